/*
 * List adapter that turns a list of string maps into rows, each with a city section and a shop
 * section. getView inflates a row or recycles one, keeping its child views in a ViewHolder stored
 * as the row's tag. It then fills the text from the map keys cityName, cityPrange, shopName and
 * shopPrice. The shopIcon URL picks the icon: each listed URL maps to a packaged drawable, and any
 * other URL goes through a FileCacheImageLoader, which either returns a cached bitmap or queues a
 * BitmapLoader while a placeholder shows. Both sections are made visible on every call and then
 * hidden according to that row's text.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;
import java.util.Map;

import com.garsator.MooMa3G.client.android.AppConfig;
import com.garsator.MooMa3G.client.android.R;

/**
 * This adapter is used to set text to the listView elements
 * */
final class CityShopAdapter extends BaseAdapter{
	/**
	 * Built once from the constructor's context and used only to inflate new rows in getView.
	 */
	private LayoutInflater inflater;
	/**
	 * Raw list read by position. Every element must be a Map<String,String>, or the casts in
	 * getView throw ClassCastException. The reference is kept as given, so edits to the caller's
	 * list change what the adapter reports.
	 */
	private List data;
	private int selected = -1;
	/**
	 * Used to build the image loader for unlisted icons and to show the debug toast.
	 */
	private Context context;
	private Bitmap defaultBitmap = null;
	
	public CityShopAdapter(Context context , List data){
		this.inflater = LayoutInflater.from(context);
		this.data = data;
		this.context = context;
	}
	
	@Override
	public int getCount() {
		// The row count is the list's current size, so a null list passed to the constructor makes
		// this throw NullPointerException.
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for every position, so callers asking the adapter for an item get nothing;
		// getView reads rows straight from data.
		return null;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids can't tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// A null view means there is no row to recycle, so one is inflated and its child views are
		// looked up once. Otherwise the holder saved in the tag is reused, which requires every
		// recycled view passed in to have come from this adapter.
		ViewHolder holder = null;
		if(view == null){
			holder = new ViewHolder(this);
			// Inflated with a null parent, so no parent is used to apply the root's layout
			// parameters from the layout file.
			view = inflater.inflate(R.layout.cityshoplistcontent, null);
			holder.infoFrame = (FrameLayout) view.findViewById(R.id.citySeparator_frame);
			holder.cityLayout = (LinearLayout) view.findViewById(R.id.ll_cityshop_item_city);
			holder.cityNameView = (TextView) view.findViewById(R.id.cityshop_cityname);
			holder.cityRangeView = (TextView) view.findViewById(R.id.cityshop_cityrange);
			holder.shopIconView = (ImageView) view.findViewById(R.id.cityshop_shopicon);
			holder.shopNameView = (TextView) view.findViewById(R.id.cityshop_shopname);
			holder.shopPriceView = (TextView) view.findViewById(R.id.cityshop_shopprice);
			// Storing the holder as the tag is what lets the else branch skip the findViewById
			// lookups on later calls.
			view.setTag(holder);
		}else{
			holder = (ViewHolder) view.getTag();
		}
		// Both sections are set visible first because a recycled view may still have them hidden
		// from an earlier row. The checks below then hide them for this row only.
		holder.cityLayout.setVisibility(View.VISIBLE);
		holder.infoFrame.setVisibility(View.VISIBLE);
		// The map is fetched and cast again for every key read here and below. A missing key
		// yields null, which setText shows as empty text.
		String cityName = ((Map<String,String>)data.get(position)).get("cityName");
		holder.cityNameView.setText(cityName);
		holder.cityRangeView.setText(((Map<String,String>)data.get(position)).get("cityPrange"));
		// Example: cityName "A" hides cityLayout, while null or "" leaves it visible as it was
		// reset above.
		if(cityName != null && !cityName.equals("")){
			holder.cityLayout.setVisibility(View.GONE);
		}
		String shopName = ((Map<String,String>)data.get(position)).get("shopName");
		holder.shopNameView.setText(shopName);
		
		String shopIcon = ((Map<String,String>)data.get(position)).get("shopIcon");
    	// A null icon clears the ImageView, so a recycled view never keeps the previous row's icon.
    	// Matching below is exact string equality on the whole URL. Any other text, even one
    	// differing only in case, falls through to network loading.
    	if(shopIcon != null){
    		//已知品牌的图标使用本地资源，其余的从网络加载。
    		if(shopIcon.equals("http://img.wochacha.com/brand_images/15399.png")){
    			// The first equal URL wins, and a match only sets a packaged drawable, so these
    			// rows do no loader or cache work.
    			holder.shopIconView.setImageResource(R.drawable.shop_15399);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/15435.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_15435);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/15445.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_15445);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/15447.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_15447);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/15457.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_15457);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/192.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_192);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/2181.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_2181);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/188.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_188);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/1.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_1);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/5.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_5);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/4.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_4);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/190.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_190);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/29.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_29);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/186.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_186);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/17137.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_17137);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/57.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_57);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/101.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_101);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/15461.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_15461);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/15477.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_15477);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/15487.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_15487);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/15495.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_15495);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/15525.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_15525);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/15569.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_15569);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/15585.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_15585);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/15623.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_15623);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/85.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_85);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/79.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_79);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/69.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_69);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/75.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_75);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/3.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_3);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/2.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_2);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/14831.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_14831);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/17.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_17);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/32.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_32);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/23.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_23);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/306.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_306);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/21.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_21);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/288.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_288);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/24.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_24);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/14.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_14);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/304.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_304);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/2599.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_2599);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/300.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_300);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/18.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_18);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/14769.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_14769);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/16169.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_16169);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/356.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_356);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/16995.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_16995);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/30.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_30);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/1065.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_1065);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/15661.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_15661);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/714.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_714);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/484.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_0);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/484.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_0);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/16.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_16);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/302.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_302);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/2593.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_2593);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/404.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_404);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/2075.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_2075);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/16945.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_16945);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/2985.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_2985);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/269.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_269);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/42.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_42);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/15799.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_15799);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/518.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_518);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/298.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_298);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/15657.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_15657);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/16623.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_16623);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/1273.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_1273);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/15659.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_15661);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/1249.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_1249);
    		}else if(shopIcon.equals("http://img.wochacha.com/brand_images/17119.png")){
    			holder.shopIconView.setImageResource(R.drawable.shop_17119);
    		}else{
    			// Only URLs that match none of the entries above reach this branch. A new loader
    			// is created on each call, and the view is mapped to its URL in that loader's
    			// imageUrls before the cache is checked.
    			FileCacheImageLoader loader = new FileCacheImageLoader(context);
    			ImageView iconView = holder.shopIconView;
    			loader.imageUrls.put(iconView, shopIcon);
    			// A non-null bitmap is shown at once; null means the URL is not in the memory
    			// cache.
    			Bitmap bitmap = loader.memoryCache.get(shopIcon);
    			if(bitmap != null){
    				iconView.setImageBitmap(bitmap);
    			}else{
    				//不在缓存中：后台下载，先显示默认图标。
    				ImageToLoad request = new ImageToLoad(loader, shopIcon, iconView);
    				// The request bundles the loader, the URL and the target view, and it is
    				// submitted to the loader's executorService as a BitmapLoader. getView returns
    				// without waiting for it.
    				loader.executorService.submit(new BitmapLoader(loader, request));
    				// The download drawable is set right after the request is submitted, so while
    				// it is pending the row shows a placeholder rather than a recycled row's old
    				// icon.
    				iconView.setImageResource(R.drawable.download);
    			}
        		// Garbage collection is requested on every row that reaches this branch, whether
        		// the bitmap was cached or not.
        		System.gc();
        		// With AppConfig.debug on, each unlisted URL is logged and toasted once per
        		// getView call, so scrolling back to a row repeats both.
        		if(AppConfig.debug){
        			Log.e("wop","   iconPath   =  " + shopIcon);
        			Toast.makeText(context, " 没有   ICON "+shopIcon, Toast.LENGTH_SHORT).show();
        		}
    		}
    	}else{
    		holder.shopIconView.setImageDrawable(null);
    	}
		// The price is filled for every row, whether or not the info frame ends up hidden.
		holder.shopPriceView.setText(((Map<String,String>)data.get(position)).get("shopPrice"));
		// Example: a shopName of null or "" keeps infoFrame visible, while any non-empty name
		// hides it, the same test as the city check.
		if(shopName != null && !shopName.equals("")){
			holder.infoFrame.setVisibility(View.GONE);
		}
		// The same view object, new or recycled, is handed back to the list.
		return view;
	}
}
