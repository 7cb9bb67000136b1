/*
 * Runs on the UI thread after a load: unless the view has meanwhile been given another URL, it
 * shows the bitmap, or the loader's stub image when the bitmap is null.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.graphics.Bitmap;

final class BitmapDisplayer
    implements Runnable
{

    Bitmap bitmap;
    ImageToLoad photo;
    final FileCacheImageLoader loader;

    public BitmapDisplayer(FileCacheImageLoader loader, Bitmap bitmap, ImageToLoad photo)
    {
        super();
        this.loader = loader;
        this.bitmap = bitmap;
        this.photo = photo;
    }

    @Override
    public final void run()
    {
        if(!loader.isImageViewReused(photo))
            if(bitmap != null)
                photo.imageView.setImageBitmap(bitmap);
            else
                photo.imageView.setImageResource(loader.stubImageId);
    }
}
