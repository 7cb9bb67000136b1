/*
 * Receives a loaded Bitmap together with the ImageView meant to show it.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.graphics.Bitmap;
import android.widget.ImageView;

public abstract interface ImageCallback
{
  public abstract void showImage(Bitmap paramBitmap, ImageView paramImageView);
}
