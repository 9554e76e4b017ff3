/*
 * A Unity activity that creates an SFShare bound to itself and exposes it as a public field.
 */
package com.garvidor.sfshare;

import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;

public class UnityShareActivity extends UnityPlayerActivity {
	public SFShare share = new SFShare(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
