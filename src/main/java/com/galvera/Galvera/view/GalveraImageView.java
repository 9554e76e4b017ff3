/*
 * ImageView with only the inflation constructor; image loader listeners target it.
 */
package com.galvera.Galvera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GalveraImageView extends ImageView {
   public GalveraImageView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }
}
