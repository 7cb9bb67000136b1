/*
 * Loads the product image from imageUrl off the UI thread, stores it in productBitmap, then posts
 * message 1 to uiHandler.
 */
package com.garsator.MooMa3G.client.android.UI;

/**
 * 商品图片
 * 
 */
final class ProductImageThread extends Thread {
	final ProductInfoHandler owner;
	ProductImageThread(ProductInfoHandler a){
		owner=a;
	}
	public final void run() {
		owner.activity.productBitmap = WebBiJiaActivity.loadBitmap(owner.activity.imageUrl);
		owner.activity.uiHandler.sendEmptyMessage(1);

	}
}
