/*
 * Stacks a full-size video view under overlays and shows only the overlays whose state matches the
 * playback state. Construction registers each overlay by type, gives it a reference to the player
 * and lets it attach its layout. After that, the start and end of playback switch which overlays
 * are visible.
 */
package com.galvera.Galvera.view.videoplayer;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.galvera.Galvera.utils.PackageUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class GalveraGenericVideoPlayerView extends RelativeLayout {
   /**
    * Insertion order keeps overlays in constructor order. An overlay with a repeated type replaces
    * the earlier entry, which stays in the layout but is no longer toggled.
    */
   final Map<String, PlayerOverlay> overlays = new LinkedHashMap<>();
   public final VideoView videoView;

   public GalveraGenericVideoPlayerView(Context context, PlayerOverlay... overlays) {
      super(context);
      // Stores the application context for the package and launch helpers, so those work only once
      // a player exists.
      PackageUtils.context = context.getApplicationContext();
      videoView = new VideoView(context);
      videoView.setOnCompletionListener(mediaPlayer -> show(PlaybackState.COMPLETED));
      addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
      for(PlayerOverlay overlay : overlays) {
         overlay.player = this;
         this.overlays.put(overlay.getType(), overlay);
         addView(overlay.getRoot());
         overlay.attachLayout(this);
      }
      // At first, only overlays whose state is still null are shown.
      show(null);
   }

   public PlayerOverlay findOverlay(String type) {
      return overlays.get(type);
   }

   public void play() {
      videoView.start();
      show(PlaybackState.PLAYING);
   }

   public void pause() {
      videoView.pause();
   }

   /**
    * An overlay is visible only on an exact state match. Pausing doesn't call this, so visibility
    * stays as it was.
    */
   void show(PlaybackState state) {
      for(PlayerOverlay overlay : overlays.values()) {
         overlay.getRoot().setVisibility(overlay.state == state ? VISIBLE : GONE);
      }
   }
}
