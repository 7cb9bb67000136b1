/*
 * Fills the product result screen of WebBiJiaActivity on the handler's thread. Message 0 builds
 * the product text, sets each detail row from the activity's string fields, hides empty rows,
 * starts ProductImageThread for the picture and attaches the price list. Message 1, which that
 * thread posts, shows the loaded picture. Both messages only read and write activity fields, so
 * those fields must be filled before the messages are sent.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.garsator.MooMa3G.client.android.AppConfig;

/**
 * 初始化结果界面
 * 
 */
final class ProductInfoHandler extends Handler {
	final WebBiJiaActivity activity;
	ProductInfoHandler(WebBiJiaActivity a){
		activity=a;
	}	
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// Without a product only the code is shown, and the detail rows are left untouched.
			if (activity.product != null) {
				String resString = WebBiJiaActivity.buildProductInfo(activity, activity.product);
				if(AppConfig.debug)Log.e("wop", "  商品 resString   ：   "+resString);
				// An empty resString skips every row update, but the loading views are still
				// swapped below.
				if (!resString.equals("")) {
					// The code is shown here before it is overwritten with resString further down,
					// so this row keeps the old value.
					activity.detailText1.setText(activity.code);
					activity.detailText2.setText(activity.productName);
					// Each string field is compared with equals, so all of them must be non-null;
					// an empty value hides its row and icon together, and a non-empty one shows
					// both.
					if (activity.productName.equals("")) {
						activity.detailRow1.setVisibility(View.GONE);
						activity.detailIcon1.setVisibility(View.GONE);
					} else {
						activity.detailRow1.setVisibility(View.VISIBLE);
						activity.detailIcon1.setVisibility(View.VISIBLE);
					}
					activity.detailText3.setText(activity.spec);
					if (activity.spec.equals("")) {
						activity.detailRow2.setVisibility(View.GONE);
						activity.detailIcon2.setVisibility(View.GONE);
					} else {
						activity.detailRow2.setVisibility(View.VISIBLE);
						activity.detailIcon2.setVisibility(View.VISIBLE);
					}
					activity.detailText4.setText(activity.price);
					if (activity.price.equals("")) {
						activity.detailRow3.setVisibility(View.GONE);
						activity.detailIcon3.setVisibility(View.GONE);
					} else {
						activity.detailRow3.setVisibility(View.VISIBLE);
						activity.detailIcon3.setVisibility(View.VISIBLE);
					}
					activity.detailText5.setText(activity.dataSource);
					// The data-source row is also hidden when its text contains either of two
					// fixed marker words.
					if (activity.dataSource.equals("") || activity.dataSource.contains("快拍") || activity.dataSource.contains("百度")) {
						activity.detailRow4.setVisibility(View.GONE);
						activity.detailIcon4.setVisibility(View.GONE);
					} else {
						activity.detailRow4.setVisibility(View.VISIBLE);
						activity.detailIcon4.setVisibility(View.VISIBLE);
					}
					activity.detailText6.setText(activity.address);
					if (activity.address.equals("")) {
						activity.detailRow5.setVisibility(View.GONE);
						activity.detailIcon5.setVisibility(View.GONE);
					} else {
						activity.detailRow5.setVisibility(View.VISIBLE);
						activity.detailIcon5.setVisibility(View.VISIBLE);
					}
					activity.detailText7.setText(activity.author);
					if (activity.author.equals("")) {
						activity.detailRow6.setVisibility(View.GONE);
						activity.detailIcon6.setVisibility(View.GONE);
					} else {
						activity.detailRow6.setVisibility(View.VISIBLE);
						activity.detailIcon6.setVisibility(View.VISIBLE);
					}
					activity.detailText8.setText(activity.intro);
					if (activity.intro.equals("")) {
						activity.detailRow7.setVisibility(View.GONE);
						activity.detailIcon7.setVisibility(View.GONE);
					} else {
						activity.detailRow7.setVisibility(View.VISIBLE);
						activity.detailIcon7.setVisibility(View.VISIBLE);
					}
					activity.detailText9.setText(activity.manufacturer);
					if (activity.manufacturer.equals("")) {
						activity.detailRow8.setVisibility(View.GONE);
						activity.detailIcon8.setVisibility(View.GONE);
					} else {
						activity.detailRow8.setVisibility(View.VISIBLE);
						activity.detailIcon8.setVisibility(View.VISIBLE);
					}
					activity.detailText10.setText(activity.publisher);
					if (activity.publisher.equals("")) {
						activity.detailRow9.setVisibility(View.GONE);
						activity.detailIcon9.setVisibility(View.GONE);
					} else {
						activity.detailRow9.setVisibility(View.VISIBLE);
						activity.detailIcon9.setVisibility(View.VISIBLE);
					}
					activity.detailText11.setText(activity.licenseNo);
					if (activity.licenseNo.equals("")) {
						activity.detailRow10.setVisibility(View.GONE);
						activity.detailIcon10.setVisibility(View.GONE);
					} else {
						activity.detailRow10.setVisibility(View.VISIBLE);
						activity.detailIcon10.setVisibility(View.VISIBLE);
					}
					activity.detailText12.setText(activity.supplier);
					if (activity.supplier.equals("")) {
						activity.detailRow11.setVisibility(View.GONE);
						activity.detailIcon11.setVisibility(View.GONE);
					} else {
						activity.detailRow11.setVisibility(View.VISIBLE);
						activity.detailIcon11.setVisibility(View.VISIBLE);
					}
					// The picture is loaded only for a non-empty imageUrl, and its result arrives
					// later as message 1.
					if (!activity.imageUrl.equals("")) {
						new ProductImageThread(this).start();
					}

					// Row 12 and the second action button are hidden on every path of message 0.
					activity.detailIcon12.setVisibility(View.GONE);
					activity.detailRow12.setVisibility(View.GONE);
					activity.actionButton2.setVisibility(View.GONE);

					if (!activity.remark.equals("")) {
						if(AppConfig.debug)Log.e("wop", "  商品 list_url   ：   "+activity.remark);

						// A remark that is non-empty but lacks this host leaves actionButton1 as
						// it was; only an empty remark hides it.
						if (activity.remark.contains("www.amazon.cn")) {
							activity.actionButton1.setVisibility(View.VISIBLE);
							activity.actionButton1.setText("亚马逊搜索");
						}

					} else {
						activity.actionButton1.setVisibility(View.GONE);
					}
					activity.code = resString;
					// The price list adapter is replaced only when there are result rows;
					// otherwise the previous adapter stays.
					if (activity.resultRows != null && activity.resultRows.size() > 0) {
						activity.priceAdapter = new CityShopAdapter(activity, activity.resultRows);
						activity.priceListView.setAdapter(activity.priceAdapter);
					}
				}
			} else {
				activity.detailText1.setText(activity.code);
				activity.detailIcon12.setVisibility(View.GONE);
				activity.detailRow12.setVisibility(View.GONE);
				activity.actionButton2.setVisibility(View.GONE);
			}
			// Both the product and no-product paths end by hiding loadingFrame and showing
			// loadingLayout.
			activity.loadingFrame.setVisibility(View.GONE);
			activity.loadingLayout.setVisibility(View.VISIBLE);
			break;
		case 1:
			if (activity.productBitmap != null) {
				activity.headerImage.setImageBitmap(activity.productBitmap);
				activity.headerImage.postInvalidate();
			}
			break;
		}
	}
}
