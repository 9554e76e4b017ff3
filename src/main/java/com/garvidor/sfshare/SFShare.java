/*
 * Sends a share intent from the given Unity activity, pairing the joined text with the app's
 * bundled icon.
 */
package com.garvidor.sfshare;

import android.content.Intent;
import android.net.Uri;

import com.unity3d.player.UnityPlayerActivity;

public class SFShare {
	public UnityPlayerActivity activity;
	public SFShare(UnityPlayerActivity act){
		activity = act;
	}
	public void shareAction(String text, String second, String url){
		
		// The URI names the drawable app_icon in this app's own package.
		Uri uri = Uri.parse("android.resource://" + activity.getPackageName() + "/drawable/app_icon");
		
		 Intent shareIntent = new Intent(Intent.ACTION_SEND);
		 // Text, second and url are joined as three newline-separated lines.
		 shareIntent.putExtra(Intent.EXTRA_TEXT, text+"\n" +second+"\n"+url);
		 shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
		 // A wildcard type is used because the intent carries both text and a stream.
		 shareIntent.setType("*/*");
		 activity.startActivity(shareIntent);
	}
}
