// Stand-in for the Unity engine's UnityPlayerActivity, which the Unity build supplies; the engine is not rebuilt here.
package com.unity3d.player;

/**
 * Empty, unlike Unity's, which creates the player view.
 */
public class UnityPlayerActivity extends android.app.Activity {
}
