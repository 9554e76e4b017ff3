/*
 * Starts the launch activity of an installed package through the shared application context.
 */
package com.galvera.Galvera.view;

import android.content.Intent;

import com.galvera.Galvera.utils.PackageUtils;

public final class AppLauncher {
   public static void launch(String packageName) {
      Intent intent = PackageUtils.context.getPackageManager().getLaunchIntentForPackage(packageName);
      // A package without a launch intent is skipped silently.
      if(intent != null) {
         // The new-task flag is needed because the start comes from an application context, not an
         // activity.
         PackageUtils.context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
      }
   }
}
