/*
 * Player with one endscreen overlay. Each new video is bound to every overlay, then its URL is
 * loaded and playback starts.
 */
package com.galvera.Galvera.view.videoplayer;

import android.content.Context;
import android.net.Uri;

import com.galvera.Galvera.data.VideoInfo;
import com.galvera.Galvera.view.videoplayer.components.EndscreenView;

public class VideoPlayerView extends GalveraGenericVideoPlayerView {
   public VideoInfo video;

   public VideoPlayerView(Context context) {
      super(context, new EndscreenView(context));
   }

   public void setVideo(VideoInfo video) {
      // Stored first, so overlays and event reports that read player.video see the new video.
      this.video = video;
      for(PlayerOverlay overlay : overlays.values()) {
         overlay.bindVideo(video);
      }
      videoView.setVideoURI(Uri.parse(video.videoUrl));
      // Playing shows only PLAYING overlays, which hides an endscreen that is showing.
      play();
   }
}
