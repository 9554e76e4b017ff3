/*
 * Endscreen overlay for a finished video: it offers a replay button, an install-or-launch button
 * for the video's game, and a row of suggested videos. bindVideo resets the view's state, clears
 * the suggestion row and sends a GET search request. SuggestedVideosHandler parses the JSON reply
 * with Gson and appends each entry through addSuggestedVideo. Clicks go through small record
 * listeners to static helpers that use the shared player and video fields. attachLayout positions
 * the overlay against the player's timeline and bottom bar overlays.
 */
package com.galvera.Galvera.view.videoplayer.components;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvera.Galvera.R;
import com.galvera.Galvera.communication.EventReporter;
import com.galvera.Galvera.communication.api.HttpClient;
import com.galvera.Galvera.communication.api.HttpMethod;
import com.galvera.Galvera.communication.api.ResponseHandler;
import com.galvera.Galvera.data.GameInfo;
import com.galvera.Galvera.data.ThumbnailSize;
import com.galvera.Galvera.data.VideoInfo;
import com.galvera.Galvera.images.ImageLoader;
import com.galvera.Galvera.utils.PackageUtils;
import com.galvera.Galvera.view.AppLauncher;
import com.galvera.Galvera.view.GalveraImageView;
import com.galvera.Galvera.view.OpenStoreTask;
import com.galvera.Galvera.view.videoplayer.GalveraGenericVideoPlayerView;
import com.galvera.Galvera.view.videoplayer.PlaybackState;
import com.galvera.Galvera.view.videoplayer.PlayerComponent;
import com.galvera.Galvera.view.videoplayer.PlayerOverlay;
import com.galvera.Galvera.view.videoplayer.VideoPlayerView;
import com.google.gson.Gson;

public final class EndscreenView extends PlayerOverlay implements PlayerComponent {
   LinearLayout videoContainer;
   private View installButton;
   private View replayButton;
   View rootView;
   /**
    * Set to true when a suggestion request is sent, and reset by clearLoading once the response
    * handler has finished.
    */
   boolean loading;
   /**
    * Counts the suggested videos appended since the last bindVideo, which resets it to zero.
    */
   int suggestionCount;
   /**
    * The video last passed to bindVideo; while it is still null, install clicks do nothing.
    */
   VideoInfo video;

   public EndscreenView(Context context) {
      super(context);
      this.loading = false;
      this.suggestionCount = 0;
      this.components.clear();
      this.setState(PlaybackState.COMPLETED);
      this.rootView = this.inflate(R.layout.galvera_video_endscreen);
      this.videoContainer = this.rootView.findViewById(R.id.endscreenVideoContainer);
      this.installButton = this.rootView.findViewById(R.id.endscreenInstallButton);
      this.replayButton = this.rootView.findViewById(R.id.galveraControlReplayButton);
      View playButton = this.rootView.findViewById(R.id.galveraControlPlayButton);
      View pauseButton = this.rootView.findViewById(R.id.galveraControlPauseButton);
      // Play and pause are set to GONE, so replay is the only playback control left on the
      // endscreen.
      playButton.setVisibility(View.GONE);
      pauseButton.setVisibility(View.GONE);
      // Each listener is a record that holds this view, so its handler can reach the shared player
      // and video fields through the static helpers.
      this.replayButton.setOnClickListener(new ReplayClickListener(this));
      this.installButton.setOnClickListener(new InstallClickListener(this));
   }

   // Hands the given video to the player when it is a video player view.
   static void showVideo(EndscreenView endscreen, VideoInfo video) {
      // A player that is not a VideoPlayerView ignores suggestion clicks instead of failing on the
      // cast.
      if(endscreen.player instanceof VideoPlayerView) {
         ((VideoPlayerView)endscreen.player).setVideo(video);
      }
   }

   // Inflates a thumbnail entry for a suggested video and appends it to the container.
   static void addSuggestedVideo(EndscreenView endscreen, VideoInfo video) {
      RelativeLayout item = (RelativeLayout)endscreen.inflate(R.layout.galvera_video_endscreen_video);
      GalveraImageView thumb = item.findViewById(R.id.endscreenThumb);
      ThumbnailSize size = ThumbnailSize.MEDIUM;
      // The URL is the base URL plus the MEDIUM entry; if the map is null or has no MEDIUM key,
      // null is passed to the loader.
      ImageLoader.load(video.thumbnails != null && video.thumbnails.containsKey(size) ? video.thumbnailBaseUrl + video.thumbnails.get(size) : null, null,
            new ThumbnailLoadListener(endscreen, thumb));
      item.setOnClickListener(new SuggestedVideoClickListener(endscreen, video));
      // Items are appended in the order the handler delivers them, so the row follows the order of
      // the response array.
      endscreen.videoContainer.addView(item);
   }

   // Opens the store page when the game is missing, otherwise launches the game.
   static void onInstallClicked(EndscreenView endscreen) {
      if(endscreen.video != null) {
         GameInfo game = endscreen.video.game;
         // Install state is checked again at click time, so a game installed after bindVideo set
         // the label gets launched rather than sent to the store.
         if(!PackageUtils.isInstalled(game.packageName)) {
            // Playback pauses before the store opens, and the task is posted to the root view's
            // queue so it runs on the UI thread after this click returns.
            endscreen.player.pause();
            OpenStoreTask task = new OpenStoreTask(game);
            endscreen.rootView.post(task);
            EventReporter.report((VideoPlayerView)endscreen.player, "appstoreButton", null, "event/click");
         } else {
            AppLauncher.launch(game.packageName);
            EventReporter.report((VideoPlayerView)endscreen.player, "playgameButton", null, "event/click");
         }
      }
   }

   /**
    * Called after each response has been processed; it clears the loading flag and returns false
    * in every case.
    */
   static boolean clearLoading(EndscreenView endscreen) {
      endscreen.loading = false;
      return false;
   }

   @Override
   public final void attachLayout(GalveraGenericVideoPlayerView playerView) {
      // Overlays are looked up by the type strings "timeline" and "bottombar"; if one is missing
      // or has no root, its rule is skipped and that side of the endscreen fills the parent.
      PlayerOverlay timeline = playerView.findOverlay("timeline");
      PlayerOverlay bottomBar = playerView.findOverlay("bottombar");
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
      if(timeline != null && timeline.getRoot() != null) {
         // With both rules set, the endscreen's bottom edge meets the top of the timeline and its
         // top edge meets the bottom of the bottom bar.
         params.addRule(RelativeLayout.ABOVE, timeline.getRoot().getId());
      }

      if(bottomBar != null && bottomBar.getRoot() != null) {
         params.addRule(RelativeLayout.BELOW, bottomBar.getRoot().getId());
      }

      this.rootView.setLayoutParams(params);
   }

   @Override
   public final void bindVideo(VideoInfo video) {
      this.video = video;
      this.suggestionCount = 0;
      this.loading = false;
      // Old suggestions are removed and the row scrolls back to the start, so entries from the
      // previous video do not linger.
      this.videoContainer.removeAllViews();
      this.videoContainer.scrollTo(0, 0);
      if(!this.loading) {
         this.loading = true;
         // For a video id of 42 the path becomes
         // /search?type=video&custom=suggested_videos&id=42&flatten=true&limit=8, which asks for
         // up to eight suggestions.
         String path = String.format("/search?type=video&custom=suggested_videos&id=%d&flatten=true&limit=8", this.video.id);
         HttpClient.request(HttpMethod.GET, path, null, new SuggestedVideosHandler(this));
      }

      // The button is hidden when the game or its package name is missing or empty; otherwise its
      // label depends on whether the package is installed.
      if(this.installButton == null || this.video.game == null || this.video.game.packageName == null || this.video.game.packageName.length() <= 0) {
         if(this.installButton != null) {
            this.installButton.setVisibility(View.GONE);
            return;
         }
      } else {
         TextView label = this.installButton.findViewById(R.id.endscreenInstallButtonText);
         GalveraImageView icon = this.installButton.findViewById(R.id.endscreenInstallButtonImage);
         this.installButton.setVisibility(View.VISIBLE);
         if(PackageUtils.isInstalled(this.video.game.packageName)) {
            label.setText(R.string.galvera_launch_game_text);
         } else {
            label.setText(R.string.galvera_install_game_text);
         }

         // The game icon is loaded into the button's image view through GameIconLoadListener.
         ImageLoader.load(this.video.game.icon.url, null, new GameIconLoadListener(this, icon));
      }

   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }

   @Override
   public final String getType() {
      return "endscreen";
   }

   record ReplayClickListener(EndscreenView endscreen) implements View.OnClickListener {
      @Override
      public void onClick(View view) {
         endscreen.player.play();
      }
   }

   record InstallClickListener(EndscreenView endscreen) implements View.OnClickListener {
      @Override
      public void onClick(View view) {
         onInstallClicked(endscreen);
      }
   }

   record SuggestedVideoClickListener(EndscreenView endscreen, VideoInfo video) implements View.OnClickListener {
      @Override
      public void onClick(View view) {
         showVideo(endscreen, video);
      }
   }

   /**
    * Holds the target thumbnail view for the image loader callback.
    */
   record ThumbnailLoadListener(EndscreenView endscreen, GalveraImageView image) implements ImageLoader.Listener {
   }

   record GameIconLoadListener(EndscreenView endscreen, GalveraImageView image) implements ImageLoader.Listener {
   }

   record SuggestedVideosHandler(EndscreenView endscreen) implements ResponseHandler {
      @Override
      public void onResponse(String body) {
         if(body != null) {
            // The body is parsed as a JSON array of VideoInfo; when the body is null, parsing is
            // skipped but the loading flag is still cleared.
            for(VideoInfo video : new Gson().fromJson(body, VideoInfo[].class)) {
               addSuggestedVideo(endscreen, video);
               endscreen.suggestionCount++;
            }
         }
         clearLoading(endscreen);
      }
   }
}
