/*
 * Builds a query from the event name, an optional value and the player's current video id, then
 * sends a POST to the given path without waiting for the reply.
 */
package com.galvera.Galvera.communication;

import com.galvera.Galvera.communication.api.HttpClient;
import com.galvera.Galvera.communication.api.HttpMethod;
import com.galvera.Galvera.view.videoplayer.VideoPlayerView;

public final class EventReporter {
   public static void report(VideoPlayerView player, String name, String value, String path) {
      // With path event/click, name appstoreButton, a null value and id 1, this gives
      // /event/click?name=appstoreButton&id=1.
      String query = "?name=" + name + (value != null ? "&value=" + value : "") + "&id=" + player.video.id;
      HttpClient.request(HttpMethod.POST, "/" + path + query, null, null);
   }
}
