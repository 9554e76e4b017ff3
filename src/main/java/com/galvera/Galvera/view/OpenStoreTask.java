package com.galvera.Galvera.view;

import android.content.Intent;
import android.net.Uri;

import com.galvera.Galvera.data.GameInfo;
import com.galvera.Galvera.utils.PackageUtils;

public record OpenStoreTask(GameInfo game) implements Runnable {
   @Override
   public void run() {
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + game.packageName));
      PackageUtils.context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
   }
}
