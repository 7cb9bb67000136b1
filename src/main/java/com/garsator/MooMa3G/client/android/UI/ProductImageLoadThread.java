package com.garsator.MooMa3G.client.android.UI;

/**
 * 
 * 加载商品图片多线程内部类
 * 
 */
final class ProductImageLoadThread extends Thread {

    final ResultMessageHandler handler;

    ProductImageLoadThread(ResultMessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {

        // Writes the product image (productBitmap) from this background thread, then posts message 1 so the image view
        // is updated on the handler's thread.
        handler.activity.productBitmap = ResultViewActivity.fetchBitmap(
                handler.activity.productImageUrl);
        handler.activity.uiHandler.sendEmptyMessage(1);

    }

}
