/*
 * Game tied to a video: the package to launch or install, plus an icon URL.
 */
package com.galvera.Galvera.data;

public class GameInfo {
   public String packageName;
   public Icon icon;

   public static class Icon {
      public String url;
   }
}
