/*
 * Holds one pending request: the URL to load and the ImageView that should show it, which
 * isImageViewReused compares against the loader's map.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.widget.ImageView;

final class ImageToLoad
{

    public ImageView imageView;
    public String url;
    final FileCacheImageLoader loader;
    
    public ImageToLoad(FileCacheImageLoader loader, String url, ImageView imageView)
    {
    	super();
        this.loader = loader;
    	this.url = url;
        this.imageView = imageView;
    }
}
