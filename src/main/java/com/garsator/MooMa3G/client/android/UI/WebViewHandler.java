/*
 * Main-thread handler for WebViewActivity: 0 shows and 1 hides the loading bar, 2 opens clickedUrl
 * in a video player, and 3 turns the body text collected by HtmlFetchThread into a full page and
 * renders it with pageUri as base URL.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.garsator.MooMa3G.client.android.AppConfig;

/**
 * 网页主线程
 * 
 */
final class WebViewHandler extends Handler {

	final WebViewActivity activity;

	WebViewHandler(WebViewActivity a) {
		activity = a;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.zoomSeekBar.setVisibility(View.VISIBLE);
			break;
		case 1:
			activity.zoomSeekBar.setVisibility(View.INVISIBLE);
			break;
		case 2:
			Intent displayIntent = new Intent(Intent.ACTION_VIEW);
			displayIntent.setDataAndType(Uri.parse(activity.clickedUrl), "video/*");
			activity.startActivity(displayIntent);
			break;
		case 3:
			if(AppConfig.debug) Log.e("wop"," qian:htmlSource  = " + activity.htmlSource);
			// When the fetched text contains both apology phrases, it is replaced by a fixed
			// not-found page instead of being edited.
			if (activity.htmlSource.contains("对不起") && activity.htmlSource.contains("抱歉")) {
				activity.htmlSource = "<html xmlns=\"http://www.w3.org/1999/xhtml\"> <body>"
						+ "<style type=\"text/css\">" + "    img{ height:50px; width:50px;}" + "</style>"
						+ "<div>"
						+ "\t<div class=\"title\" ><img src=\"http://203.0.113.1:88/barcode.png\" alt=\"barcode\"/>比价结果 --小马拍拍 (西安市)</div>"
						+ "\t<p></p>" + "\t<p></p>" + "\t<div>对不起，您所查找条码的数据不存在！</div>"
						+ "\t</body></html>";
			} else {
				// Otherwise the body is wrapped in html tags, newlines are removed, and a fixed
				// image path, brand name and price label are rewritten.
				activity.htmlSource = "<html xmlns=\"http://www.w3.org/1999/xhtml\">" + activity.htmlSource;
				activity.htmlSource = activity.htmlSource.replaceAll("\n", "").trim();
				activity.htmlSource = activity.htmlSource.replaceAll("iphone.wochacha.com/img/iphone/barcode.png",
						"http://203.0.113.1:88/barcode.png");
				activity.htmlSource = activity.htmlSource.replaceAll("我查查", "小马拍拍 ");
				activity.htmlSource = activity.htmlSource.replaceAll("全国均价:", "平均价:");
				activity.htmlSource = activity.htmlSource + "</html>";
			}
			
			if(AppConfig.debug)Log.e("wop", " after:htmlSource  = " + activity.htmlSource);
			// Using pageUri as the base lets relative links and images in the rewritten text
			// resolve against the original page.
			activity.webView.loadDataWithBaseURL(activity.pageUri, activity.htmlSource.trim(), "text/html", "UTF-8", null);
			break;
		}
	}
}
