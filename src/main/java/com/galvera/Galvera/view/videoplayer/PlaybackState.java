/*
 * Playback phases that an overlay's visibility can be tied to.
 */
package com.galvera.Galvera.view.videoplayer;

public enum PlaybackState {
   PLAYING,
   COMPLETED
}
