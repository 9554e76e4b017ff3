/*
 * Robolectric tests for the share action and the full endscreen flow against a mock HTTP server.
 * The flow covers suggestions loading into the list, completion showing the endscreen, the install
 * button reporting a click and opening the store or the game, replay hiding the endscreen and a
 * picked suggestion switching the video.
 */
package com.galvera.Galvera.view.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.galvera.Galvera.R;
import com.galvera.Galvera.communication.api.HttpClient;
import com.galvera.Galvera.data.VideoInfo;
import com.garvidor.sfshare.UnityShareActivity;
import com.google.gson.Gson;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {
   /**
    * Built per test instance, so each test gets a fresh activity.
    */
   final UnityShareActivity activity = Robolectric.setupActivity(UnityShareActivity.class);

   @Test
   public void shareSendsTheThreeLines() {
      activity.share.shareAction("Score 10", "Beat it", "http://game");
      Intent intent = shadowOf(activity).getNextStartedActivity();
      assertEquals(Intent.ACTION_SEND, intent.getAction());
      // The three arguments are joined with newlines into the text extra.
      assertEquals("Score 10\nBeat it\nhttp://game", intent.getStringExtra(Intent.EXTRA_TEXT));
   }

   @Test
   public void endscreenListsSuggestionsAndOpensTheStore() throws Exception {
      MockWebServer server = new MockWebServer();
      for(int i = 0; i < 3; i++) {
         // Each reply lists videos 2 and 3. Only video 3 has a game, with a package Robolectric
         // reports as installed, so any request that takes a reply gets the same list.
         server.enqueue(new MockResponse().setBody("[{id:2,videoUrl:'v2'},{id:3,videoUrl:'v3',game:{packageName:'com.garvidor.sfshare',icon:{}}}]"));
      }
      HttpClient.baseUrl = "http://localhost:" + server.getPort();
      VideoPlayerView player = new VideoPlayerView(activity);
      activity.setContentView(player);
      player.setVideo(new Gson().fromJson("{id:1,videoUrl:'v1',game:{packageName:'g',icon:{}}}", VideoInfo.class));
      LinearLayout list = player.findViewById(R.id.endscreenVideoContainer);
      // Waits up to 100 rounds of 50 ms for both suggestions, idling the main looper so callbacks
      // posted from request threads run.
      for(int i = 0; i < 100 && list.getChildCount() < 2; i++) {
         Thread.sleep(50);
         shadowOf(Looper.getMainLooper()).idle();
      }
      // takeRequest returns requests in arrival order, and the first is the suggestion search for
      // video 1.
      assertEquals("/search?type=video&custom=suggested_videos&id=1&flatten=true&limit=8", server.takeRequest().getPath());
      View endscreen = player.findOverlay("endscreen").getRoot();
      // Completion is fired by hand because no media actually plays.
      shadowOf(player.videoView).getOnCompletionListener().onCompletion(null);
      assertEquals(View.VISIBLE, endscreen.getVisibility());
      player.findViewById(R.id.endscreenInstallButton).performClick();
      // The next request is the click event, which has no value part.
      assertEquals("POST /event/click?name=appstoreButton&id=1 HTTP/1.1", server.takeRequest().getRequestLine());
      shadowOf(Looper.getMainLooper()).idle();
      // Package g isn't installed, so the store page opens; idling first lets main-looper work
      // finish.
      assertEquals("market://details?id=g", shadowOf(activity).getNextStartedActivity().getDataString());
      player.findViewById(R.id.galveraControlReplayButton).performClick();
      // Replay starts playback again, and the PLAYING state hides the endscreen.
      assertEquals(View.GONE, endscreen.getVisibility());
      list.getChildAt(1).performClick();
      // Child 1 is the second suggestion, id 3.
      assertEquals(3, player.video.id);
      player.findViewById(R.id.endscreenInstallButton).performClick();
      // Video 3's game package is installed, so the button launches that app, whose launch
      // activity is UnityShareActivity.
      assertEquals(UnityShareActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
   }
}
