/*
 * Keys for a video's thumbnail URL map, with medium as the only size.
 */
package com.galvera.Galvera.data;

public enum ThumbnailSize {
   MEDIUM
}
