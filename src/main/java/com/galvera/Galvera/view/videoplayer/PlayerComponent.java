/*
 * Part of the player that hooks into its layout and receives each video.
 */
package com.galvera.Galvera.view.videoplayer;

import com.galvera.Galvera.data.VideoInfo;

public interface PlayerComponent {
   void attachLayout(GalveraGenericVideoPlayerView playerView);

   void bindVideo(VideoInfo video);
}
