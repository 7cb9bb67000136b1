/*
 * Opens the result screen with the extras a scan would give and checks what the lookup fills in:
 * product and book rows, the picture, the hidden parts for an unknown code and the price
 * comparison screen. open is shared with ParcelTrackingTest; it waits until the class's static
 * tipLayout is gone. Each test starts its own StandInServer on AppHost.DATA, whose request log the
 * assertions read.
 */
package com.garsator.MooMa3G.client.android.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.garsator.MooMa3G.client.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.AppHost;
import standin.StandInServer;
import standin.TouchHelper;

/** A product barcode or ISBN on the result screen, looked up on the stand-in (action 112). */
@RunWith(RobolectricTestRunner.class)
public class ProductLookupTest {

	private StandInServer server;

	@Before
	public void startServer() throws Exception {
		server = new StandInServer(AppHost.DATA).start();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Opens the result screen as ScanResultHandler does for a scanned code and waits for the lookup. */
	static ResultViewActivity open(String code, String format) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultViewActivity.class);
		intent.putExtra("tmp", code);
		intent.putExtra("resultFormat", format);
		intent.putExtra("camera", "scan");
		intent.putExtra("ITEM_NUMBER", 0);
		ResultViewActivity activity = Robolectric.buildActivity(ResultViewActivity.class, intent).setup().get();
		// The wait result is ignored, so after 15000 ms the screen is returned even if the lookup
		// never finished; tipLayout is read through the class, not the instance.
		AppHost.idleUntil(() -> ResultViewActivity.tipLayout.getVisibility() == View.GONE, 15000);
		return activity;
	}

	private static void assertRow(String text, View row, TextView value) {
		assertEquals(View.VISIBLE, row.getVisibility());
		assertEquals(text, value.getText().toString());
	}

	@Test
	public void productAndBookShowTheirRowsAndPicture() {
		ResultViewActivity water = open("6920000000012", "PRODUCT");
		assertTrue(server.log.contains("POST http://203.0.113.10:1593/CodeParity/codeApi_qrsearch_"));
		// Row views are offset by one from their texts: rowText1 holds the code, row1 pairs with
		// rowText2 and row11 with rowText12.
		assertEquals("6920000000012", water.rowText1.getText().toString());
		assertRow("清泉天然矿泉水", water.row1, water.rowText2);
		assertRow("550ml×24瓶", water.row2, water.rowText3);
		assertRow("36.00", water.row3, water.rowText4);
		assertRow("清泉饮品有限公司", water.row8, water.rowText9);
		assertRow("西北饮品批发中心", water.row11, water.rowText12);
		// row6 stays hidden for this product but carries the author for the book below.
		assertEquals(View.GONE, water.row6.getVisibility());
		assertEquals(View.VISIBLE, water.searchButton.getVisibility());
		assertEquals(View.VISIBLE, water.priceCompareButton.getVisibility());
		// The picture arrives after the rows, so it is waited for before its width is checked.
		AppHost.idleUntil(() -> water.productBitmap != null, 10000);
		assertEquals(64, water.productBitmap.getWidth());

		// The ISBN format must switch the type label and the row meanings to those of a book.
		ResultViewActivity book = open("9787111000006", "ISBN");
		assertEquals("书籍期刊", ((TextView) book.findViewById(R.id.typeView)).getText().toString());
		assertRow("条码技术与应用", book.row1, book.rowText2);
		assertRow("王立新", book.row6, book.rowText7);
		assertRow("机械工业出版社", book.row9, book.rowText10);
		assertEquals(View.GONE, book.row8.getVisibility());
	}

	@Test
	public void productIsShownOnADeviceWithoutWifi() {
		ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Removing the Wi-Fi network info must not stop the lookup.
		shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		ResultViewActivity water = open("6920000000012", "PRODUCT");
		assertRow("清泉天然矿泉水", water.row1, water.rowText2);
	}

	@Test
	public void unknownCodeHidesTheProductPart() {
		ResultViewActivity activity = open("6929999999994", "PRODUCT");
		assertEquals(View.GONE, activity.findViewById(R.id.contentContainer).getVisibility());
		assertEquals(View.GONE, activity.shareLayout.getVisibility());
		// overlayLayout is static, like tipLayout, and is checked through the class.
		assertEquals(View.GONE, ResultViewActivity.overlayLayout.getVisibility());
	}

	@Test
	public void priceButtonOpensComparisonThatListsCitiesAndShops() {
		ResultViewActivity result = open("6920000000012", "PRODUCT");
		TouchHelper.tap(result.priceCompareButton);
		Intent intent = shadowOf(result).getNextStartedActivity();
		assertEquals(WebBiJiaActivity.class.getName(), intent.getComponent().getClassName());
		// The screen was opened with format "PRODUCT", yet the comparison screen receives
		// "EAN-13", so the format is translated before the intent is built.
		assertEquals("EAN-13", intent.getStringExtra("resultFormat"));
		assertEquals("6920000000012", intent.getStringExtra("codeNo"));

		WebBiJiaActivity activity = Robolectric.buildActivity(WebBiJiaActivity.class, intent).setup().get();
		// priceAdapter stays null until the price list is loaded; the loading layout is still
		// expected to be visible after that.
		AppHost.idleUntil(() -> activity.priceAdapter != null, 15000);
		assertEquals("清泉天然矿泉水", activity.detailText2.getText().toString());
		assertEquals(View.VISIBLE, activity.loadingLayout.getVisibility());
		// 西安 with two shops, then 北京 with one: city rows show the city, shop rows the shop.
		assertEquals(5, activity.priceAdapter.getCount());
		View city = activity.priceAdapter.getView(0, null, activity.priceListView);
		assertEquals("西安", ((TextView) city.findViewById(R.id.cityshop_cityname)).getText().toString());
		// The first city's two shops take rows 1 and 2 under its city row 0, so row 2 below is its
		// second shop; that shop's 38.50 is the top of this range.
		assertEquals("35.00-38.50", ((TextView) city.findViewById(R.id.cityshop_cityrange)).getText().toString());
		// A city row hides the shop part and a shop row hides the city separator, so one layout
		// serves both kinds.
		assertEquals(View.GONE, city.findViewById(R.id.ll_cityshop_item_city).getVisibility());
		View shop = activity.priceAdapter.getView(2, null, activity.priceListView);
		assertEquals(View.GONE, shop.findViewById(R.id.citySeparator_frame).getVisibility());
		assertEquals("鲜果便利店", ((TextView) shop.findViewById(R.id.cityshop_shopname)).getText().toString());
		assertEquals("38.50", ((TextView) shop.findViewById(R.id.cityshop_shopprice)).getText().toString());
		// A brand with no bundled picture is fetched through FileCacheImageLoader.
		android.widget.ImageView icon = shop.findViewById(R.id.cityshop_shopicon);
		// Waits for both the image request and a 40-pixel bitmap in the view; the wait result is
		// not checked, so the two assertions below do that.
		AppHost.idleUntil(() -> server.log.contains("GET http://203.0.113.10:1593/CodeParity/images/brand_fresh.png")
				&& icon.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
				&& ((android.graphics.drawable.BitmapDrawable) icon.getDrawable()).getBitmap().getWidth() == 40, 15000);
		assertNotNull(((android.graphics.drawable.BitmapDrawable) icon.getDrawable()).getBitmap());
		assertEquals(40, ((android.graphics.drawable.BitmapDrawable) icon.getDrawable()).getBitmap().getWidth());
	}
}
