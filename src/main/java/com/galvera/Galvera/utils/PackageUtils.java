/*
 * Checks whether a package is installed, using an application context stored statically by the
 * video player's constructor, which must have run first.
 */
package com.galvera.Galvera.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PackageUtils {
   public static Context context;

   public static boolean isInstalled(String packageName) {
      try {
         context.getPackageManager().getPackageInfo(packageName, 0);
         return true;
      } catch(PackageManager.NameNotFoundException e) {
         // An unknown package counts as not installed.
         return false;
      }
   }
}
