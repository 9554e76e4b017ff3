/*
 * Video record that Gson fills from JSON; the id tags event reports.
 */
package com.galvera.Galvera.data;

import java.util.Map;

public class VideoInfo {
   public int id;
   public String videoUrl;
   public String thumbnailBaseUrl;
   public Map<ThumbnailSize, String> thumbnails;
   public GameInfo game;
}
