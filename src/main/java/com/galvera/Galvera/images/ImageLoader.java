/*
 * Downloads and decodes an image on a background thread and hands the bitmap to a listener on the
 * main thread. The listener names its target view, and its default handling just sets the bitmap
 * on that view.
 */
package com.galvera.Galvera.images;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.galvera.Galvera.view.GalveraImageView;

import java.net.URL;

public final class ImageLoader {
   public interface Listener {
      GalveraImageView image();

      default void onLoaded(Bitmap bitmap) {
         image().setImageBitmap(bitmap);
      }
   }

   public static void load(String url, BitmapFactory.Options options, Listener listener) {
      // A null URL does nothing. A failed download, or a stream that decodes to null, never
      // reaches the listener, so the view keeps its current image.
      if(url != null) {
         new Thread(() -> {
            try {
               Bitmap bitmap = BitmapFactory.decodeStream(new URL(url).openStream(), null, options);
               if(bitmap != null) {
                  new Handler(Looper.getMainLooper()).post(() -> listener.onLoaded(bitmap));
               }
            } catch(Exception ignored) {
            }
         }).start();
      }
   }
}
