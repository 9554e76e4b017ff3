/*
 * Base for views laid over the player. Each one has a root view, a type key used for lookup and a
 * state that decides when the player shows it. Subclasses can also keep child components.
 */
package com.galvera.Galvera.view.videoplayer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class PlayerOverlay implements PlayerComponent {
   protected final List<PlayerComponent> components = new ArrayList<>();
   public GalveraGenericVideoPlayerView player;
   private final Context context;
   /**
    * Null until set. The player shows the overlay while its playback state equals this value.
    */
   PlaybackState state;

   protected PlayerOverlay(Context context) {
      this.context = context;
   }

   protected void setState(PlaybackState state) {
      this.state = state;
   }

   protected View inflate(int layout) {
      // No parent is passed, so the root gets no layout params from its XML.
      return LayoutInflater.from(context).inflate(layout, null);
   }

   public abstract View getRoot();

   public abstract String getType();
}
