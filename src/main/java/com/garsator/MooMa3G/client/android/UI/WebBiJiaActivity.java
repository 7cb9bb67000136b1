/*
 * Shows product details and a per-city price list for a scanned code. onCreate reads the
 * resultFormat and codeNo extras and inflates a detail layout and a price layout into two
 * containers. It hides all twelve detail rows, icons 2 to 12 and both action buttons, then starts
 * BarcodeInfoTask with the format and code. buildProductInfo turns a BarcodeInfo into labelled
 * text, copies each non-empty value into this activity's String fields, and rebuilds resultRows as
 * a flat list of city maps, each followed by its shop maps. loadBitmap downloads and decodes one
 * image over HTTP GET.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garsator.MooMa3G.client.android.AppConfig;
import com.garsator.MooMa3G.client.android.R;
import com.garsator.MooMa3G.client.android.UI.query.BarcodeInfo;
import com.garsator.MooMa3G.client.android.UI.query.CityInfo;
import com.garsator.MooMa3G.client.android.UI.query.QueryClient;
import com.garsator.MooMa3G.client.android.UI.query.PriceInfo;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class WebBiJiaActivity extends Activity {
	private View detailView = null;
	private View pricePanel = null;
	private FrameLayout detailContainer = null;
	private FrameLayout priceContainer = null;
	LinearLayout detailRow1 = null;
	LinearLayout detailRow2 = null;
	LinearLayout detailRow3 = null;
	LinearLayout detailRow4 = null;
	LinearLayout detailRow5 = null;
	LinearLayout detailRow6 = null;
	LinearLayout detailRow7 = null;
	LinearLayout detailRow8 = null;
	LinearLayout detailRow9 = null;
	LinearLayout detailRow10 = null;
	LinearLayout detailRow11 = null;
	LinearLayout detailRow12 = null;
	ImageView detailIcon1 = null;
	ImageView detailIcon2 = null;
	ImageView detailIcon3 = null;
	ImageView detailIcon4 = null;
	ImageView detailIcon5 = null;
	ImageView detailIcon6 = null;
	ImageView detailIcon7 = null;
	ImageView detailIcon8 = null;
	ImageView detailIcon9 = null;
	ImageView detailIcon10 = null;
	ImageView detailIcon11 = null;
	ImageView detailIcon12 = null;
	Button actionButton1 = null;
	Button actionButton2 = null;
	TextView detailText1 = null;
	TextView detailText2 = null;
	TextView detailText3 = null;
	TextView detailText4 = null;
	TextView detailText5 = null;
	TextView detailText6 = null;
	TextView detailText7 = null;
	TextView detailText8 = null;
	TextView detailText9 = null;
	TextView detailText10 = null;
	TextView detailText11 = null;
	TextView detailText12 = null;
	ImageView headerImage;
	/**
	 * Rebuilt by buildProductInfo on each call; it holds city maps and shop maps mixed in one
	 * list.
	 */
	List resultRows;
	ListView priceListView;
	CityShopAdapter priceAdapter;
	QueryClient dataHelper;
	LinearLayout loadingLayout;
	FrameLayout loadingFrame;
	private TextView tipText;
	String productName = "";
	String spec = "";
	String price = "";
	String dataSource = "";
	String address = "";
	String author = "";
	String intro = "";
	String manufacturer = "";
	String imageUrl = "";
	String publisher = "";
	String licenseNo = "";
	String supplier = "";
	String remark = "";
	Bitmap productBitmap = null;
	private String format;
	BarcodeInfo product = null;
	Handler uiHandler = new ProductInfoHandler(this);
	String code;

	// Builds the product description text, stores the single values in the activity
	// and fills resultRows with one row per city followed by that city's shop rows
	static String buildProductInfo(WebBiJiaActivity activity, BarcodeInfo info) {
		// Each value is appended only when it is non-null and non-empty. A missing value adds no
		// line, and the matching activity field keeps its previous content, which is an empty
		// string by default.
		String text = "";
		String barcode = info.getBarcode();
		if (barcode != null && !barcode.equals("")) {
			// The barcode is written into the text but is not copied to any activity field, and it
			// uses = because it is the first possible line.
			text = "条码 ：" + barcode + "\n";
		}
		String name = info.getName();
		if (name != null && !name.equals("")) {
			text += "名称 ：" + name + "\n";
			activity.productName = name;
		}
		String specValue = info.getSpec();
		if (specValue != null && !specValue.equals("")) {
			text += "规格 ：" + specValue + "\n";
			activity.spec = specValue;
		}
		String priceValue = info.getPrice();
		if (priceValue != null && !priceValue.equals("")) {
			text += "定价：" + priceValue + "\n";
			activity.price = priceValue;
		}
		// The condition compares two constants, so the source line is added on every call, right
		// after the price line when one is present.
		if (!"小马拍拍".equals("")) {
			text += "数据来源 ：" + "小马拍拍" + "\n";
		}
		String addressValue = info.getAddress();
		if (addressValue != null && !addressValue.equals("")) {
			text += "地址 ：" + addressValue + "\n";
			activity.address = addressValue;
		}
		String authorValue = info.getAuthor();
		if (authorValue != null && !authorValue.equals("")) {
			// Unlike the other entries, the author line is preceded by two blank lines, which sets
			// it apart from the lines above.
			text += "\n\n作者：" + authorValue + "\n";
			activity.author = authorValue;
		}
		String introValue = info.getItemDesc();
		if (introValue != null && !introValue.equals("")) {
			text += "简介 ：" + introValue + "\n";
			activity.intro = introValue;
		}
		String manufacturerValue = info.getManufacturer();
		if (manufacturerValue != null && !manufacturerValue.equals("")) {
			text += "制造商 ：" + manufacturerValue + "\n";
			activity.manufacturer = manufacturerValue;
		}
		String imageUrlValue = info.getImageUrl();
		if (imageUrlValue != null && !imageUrlValue.equals("")) {
			// imageUrl (the picture address) is stored on the activity but never added to the returned text.
			activity.imageUrl = imageUrlValue;
		}
		String note = info.getRemark();
		if (note != null) {
			note.equals("");
		}
		String publisherValue = info.getPress();
		if (publisherValue != null && !publisherValue.equals("")) {
			text += "出版社 ：" + publisherValue + "\n";
			activity.publisher = publisherValue;
		}
		// No reply key carries a licence; type is never filled either, so this row stays hidden.
		String licenseValue = info.getType();
		if (licenseValue != null && !licenseValue.equals("")) {
			text += "生产许可 ：" + licenseValue + "\n";
			activity.licenseNo = licenseValue;
		}
		String supplierValue = info.getSupplier();
		if (supplierValue != null && !supplierValue.equals("")) {
			text += "供应商 ：" + supplierValue + "\n";
			activity.supplier = supplierValue;
		}
		// A new list replaces the old one on every call, so rows from an earlier product are
		// dropped, not merged.
		activity.resultRows = new ArrayList();
		List cityPrices = info.getCityInfos();
		if (cityPrices != null) {
			// The rows are flat. City A with two shops and city B with one shop gives the rows A,
			// A1, A2, B, B1, five in all. City maps use the city keys and shop maps use the shop
			// keys, so the two kinds differ by their key set.
			for (int i = 0; i < cityPrices.size(); i++) {
				CityInfo city = (CityInfo) cityPrices.get(i);
				Map<String, Object> cityRow = new HashMap<String, Object>();
				cityRow.put("cityId", city.getId());
				cityRow.put("cityName", city.getCity());
				cityRow.put("cityPrange", city.getPrange());
				activity.resultRows.add(cityRow);
				List shops = city.getPriceInfos();
				// Only the outer city list is null-checked, so each CityInfo must return a
				// non-null shop list here.
				for (int j = 0; j < shops.size(); j++) {
					PriceInfo shop = (PriceInfo) shops.get(j);
					Map<String, Object> shopRow = new HashMap<String, Object>();
					shopRow.put("shopIcon", shop.getIcon());
					shopRow.put("shopId", shop.getId());
					shopRow.put("shopName", shop.getName());
					shopRow.put("shopPrice", shop.getPrice());
					activity.resultRows.add(shopRow);
				}
			}
		}
		if (AppConfig.debug) {
			// Logged only when debug is on; the text and the rows are built the same way either
			// way.
			Log.e("wop", "  listPrices    =   " + cityPrices);
		}
		return text;
	}

	/**
	 * Blocking network call, so it has to run off the main thread; recent Android versions throw
	 * NetworkOnMainThreadException on the UI thread.
	 */
	static Bitmap loadBitmap(String imageUrl) {
		URL url = null;
		Bitmap bitmap = null;

		try {
			url = new URL(imageUrl);
			HttpURLConnection httpURLConnection = (HttpURLConnection) url
					.openConnection();
			httpURLConnection.setRequestMethod("GET");
			// The 5000 ms limit covers only the connect step; no read timeout is set, so reading
			// the image body can take longer.
			httpURLConnection.setConnectTimeout(5000);
			httpURLConnection.connect();
			InputStream inputStream = httpURLConnection.getInputStream();
			// decodeStream returns null when the bytes are not a decodable image, so a successful
			// connection can still yield null.
			bitmap = BitmapFactory.decodeStream(inputStream);
			inputStream.close();
			httpURLConnection.disconnect();
		} catch (MalformedURLException e2) {
			e2.printStackTrace();
		} catch (ProtocolException e1) {
			e1.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Null when the URL is malformed, the connection or read fails, or the data cannot be
		// decoded; callers must handle a null bitmap.
		return bitmap;
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_prouct_info);
		
		loadingLayout = (LinearLayout) findViewById(R.id.loading_layout);
		// The loading layout starts hidden, while loadingFrame and the random tip are set up for
		// the loading display.
		loadingLayout.setVisibility(View.GONE);
		loadingFrame = (FrameLayout) findViewById(R.id.loading_frame);
		tipText = (TextView) findViewById(R.id.tips);
		
		// Same tip choice as elsewhere: with five tips the index is 1..4, and index 0 is never
		// picked.
		int tipNum = (int) (Math.random() * (AppConfig.tips.length - 1)) + 1;
		tipText.setText(AppConfig.tips[tipNum]);
		
		// The intent must carry extras with both keys; format and code are only used at the end of
		// this method, as the task arguments.
		Bundle extras = getIntent().getExtras();
		format = extras.getString("resultFormat");
		code = extras.getString("codeNo");
		dataHelper = new QueryClient(this);
		Button backButton = (Button) findViewById(R.id.bijia_back_btn);
		TextView titleView = (TextView) findViewById(R.id.bijia_title_txt);
		if (backButton != null) {
			backButton.setOnClickListener(new BackClickListener(this));
		}

		titleView.setText("网络比价");

		detailContainer = (FrameLayout) this
				.findViewById(R.id.product_detail_container);
		// Inflated with a null parent and then added to the container, so the root's layout_
		// attributes from the XML are not applied and addView uses default layout params.
		detailView = this.getLayoutInflater().inflate(R.layout.productinfo,
				null);
		detailContainer.addView(detailView);
		priceContainer = (FrameLayout) this
				.findViewById(R.id.price_container);
		pricePanel = this.getLayoutInflater().inflate(R.layout.priceinfo,
				null);
		priceContainer.addView(pricePanel);
		// Looked up in the activity's own view tree, unlike the rows, icons and texts, which are
		// searched inside detailView.
		headerImage = (ImageView) findViewById(R.id.other_image);
		// All twelve rows start GONE, so no detail line shows until each row is made visible
		// again.
		detailRow1 = (LinearLayout) detailView.findViewById(R.id.contnet1);
		detailRow1.setVisibility(View.GONE);
		detailRow2 = (LinearLayout) detailView.findViewById(R.id.contnet2);
		detailRow2.setVisibility(View.GONE);
		detailRow3 = (LinearLayout) detailView.findViewById(R.id.contnet3);
		detailRow3.setVisibility(View.GONE);
		detailRow4 = (LinearLayout) detailView.findViewById(R.id.contnet4);
		detailRow4.setVisibility(View.GONE);
		detailRow5 = (LinearLayout) detailView.findViewById(R.id.contnet5);
		detailRow5.setVisibility(View.GONE);
		detailRow6 = (LinearLayout) detailView.findViewById(R.id.contnet6);
		detailRow6.setVisibility(View.GONE);
		detailRow7 = (LinearLayout) detailView.findViewById(R.id.contnet7);
		detailRow7.setVisibility(View.GONE);
		detailRow8 = (LinearLayout) detailView.findViewById(R.id.contnet8);
		detailRow8.setVisibility(View.GONE);
		detailRow9 = (LinearLayout) detailView.findViewById(R.id.contnet9);
		detailRow9.setVisibility(View.GONE);
		detailRow10 = (LinearLayout) detailView.findViewById(R.id.contnet10);
		detailRow10.setVisibility(View.GONE);
		detailRow11 = (LinearLayout) detailView.findViewById(R.id.contnet11);
		detailRow11.setVisibility(View.GONE);
		detailRow12 = (LinearLayout) detailView.findViewById(R.id.contnet12);
		detailRow12.setVisibility(View.GONE);

		// Icon 1 is the only icon left visible; icons 2 to 12 and both action buttons start GONE.
		detailIcon1 = (ImageView) detailView.findViewById(R.id.icon1);
		detailIcon2 = (ImageView) detailView.findViewById(R.id.icon2);
		detailIcon2.setVisibility(View.GONE);
		detailIcon3 = (ImageView) detailView.findViewById(R.id.icon3);
		detailIcon3.setVisibility(View.GONE);
		detailIcon4 = (ImageView) detailView.findViewById(R.id.icon4);
		detailIcon4.setVisibility(View.GONE);
		detailIcon5 = (ImageView) detailView.findViewById(R.id.icon5);
		detailIcon5.setVisibility(View.GONE);
		detailIcon6 = (ImageView) detailView.findViewById(R.id.icon6);
		detailIcon6.setVisibility(View.GONE);
		detailIcon7 = (ImageView) detailView.findViewById(R.id.icon7);
		detailIcon7.setVisibility(View.GONE);
		detailIcon8 = (ImageView) detailView.findViewById(R.id.icon8);
		detailIcon8.setVisibility(View.GONE);
		detailIcon9 = (ImageView) detailView.findViewById(R.id.icon9);
		detailIcon9.setVisibility(View.GONE);
		detailIcon10 = (ImageView) detailView.findViewById(R.id.icon10);
		detailIcon10.setVisibility(View.GONE);
		detailIcon11 = (ImageView) detailView.findViewById(R.id.icon11);
		detailIcon11.setVisibility(View.GONE);
		detailIcon12 = (ImageView) detailView.findViewById(R.id.icon12);
		detailIcon12.setVisibility(View.GONE);
		
		actionButton1 = (Button) detailView.findViewById(R.id.btn1);
		actionButton1.setVisibility(View.GONE);
		actionButton2 = (Button) detailView.findViewById(R.id.btn2);
		actionButton2.setVisibility(View.GONE);

		detailText1 = (TextView) detailView.findViewById(R.id.contnet_title1);
		detailText2 = (TextView) detailView.findViewById(R.id.contnet_title2);
		detailText3 = (TextView) detailView.findViewById(R.id.contnet_title3);
		detailText4 = (TextView) detailView.findViewById(R.id.contnet_title4);
		detailText5 = (TextView) detailView.findViewById(R.id.contnet_title5);
		detailText6 = (TextView) detailView.findViewById(R.id.contnet_title6);
		detailText7 = (TextView) detailView.findViewById(R.id.contnet_title7);
		detailText8 = (TextView) detailView.findViewById(R.id.contnet_title8);
		detailText9 = (TextView) detailView.findViewById(R.id.contnet_title9);
		detailText10 = (TextView) detailView.findViewById(R.id.contnet_title10);
		detailText11 = (TextView) detailView.findViewById(R.id.contnet_title11);
		detailText12 = (TextView) detailView.findViewById(R.id.contnet_title12);
		detailIcon12.setVisibility(View.GONE);
		detailRow12.setVisibility(View.GONE);
		actionButton2.setVisibility(View.GONE);
		// The price list lives in the inflated price panel, so it is searched there rather than in
		// the activity layout.
		priceListView = (ListView) pricePanel.findViewById(R.id.priceciti_list);
		// Started last, once every view reference is set; the argument array holds format first
		// and then code.
		new BarcodeInfoTask(this, (byte) 0).execute(new String[]{format, code});
	}
}
