/*
 * Lists the browser's bookmarks so the user can pick one. onCreate queries the bookmarks provider,
 * turns each row into a map with title, url and a favicon bitmap, and binds the maps to
 * BookmarkListAdapter. The cursor is kept in a field and closed in onDestroy. The Link extra only
 * changes the header text, and item clicks and the back button go to listener classes built with
 * this activity.
 */
package com.garsator.MooMa3G.client.android.UI.create;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.provider.Browser;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garsator.MooMa3G.client.android.AppConfig;
import com.garsator.MooMa3G.client.android.R;
import com.garsator.MooMa3G.client.android.toast.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BookmarkPickerActivity extends Activity {

	/**
	 * Tag for the warning that is logged when the query returns no cursor, and only while
	 * AppConfig.debug is on.
	 */
	private static final String logTag = BookmarkPickerActivity.class
			.getSimpleName();
	
	private TextView titleView;
	ArrayList items = null;
	
	public ListView listView = null;
	Cursor cursor = null;
	private List bookmarks;
	private FrameLayout loadingFrame;

	@Override
    protected final void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.displayprogress);
		
		loadingFrame=(FrameLayout)findViewById(R.id.frameLayoutSJ);
		titleView=(TextView) findViewById(R.id.TvTitleSJ);
		
		// 获取随机语录
		int rand = (int) (Math.random() * (AppConfig.loadingTips.length - 1)) + 1;
		// Same range as the other pickers: entries 1 to length-1 can be picked, and entry 0 never
		// is.
		titleView.setText(AppConfig.loadingTips[rand]);
		
		// The query and the row loop below run on this thread before the frame is hidden again at
		// the end of onCreate.
		loadingFrame.setVisibility(View.VISIBLE);
		String link = "";
		if (getIntent() != null) {
			if (getIntent().getExtras() != null) {
				// A bundle without a Link key gives null here, and the check before the header
				// text allows for that.
				link = getIntent().getExtras().getString("Link");
			}
		}
		listView = (ListView) findViewById(R.id.lvMain);
		// Selects only rows with bookmark = 1, most visited first, so the list keeps that order.
		cursor = getContentResolver().query(Browser.BOOKMARKS_URI,
				Browser.HISTORY_PROJECTION, "bookmark = 1", null,
				Browser.BookmarkColumns.VISITS + " DESC");
		if (cursor == null) {
			if (AppConfig.debug) {
				Log.w(logTag, "No cursor returned for bookmark query");
			}
			ToastUtil.show(BookmarkPickerActivity.this, "没有找到书签数据！");
			finish();
		} else {
			bookmarks = new ArrayList();
			while (cursor != null && cursor.moveToNext()) {
				// One map per bookmark row, keyed title, url and biticon.
				Map map = new HashMap();
				String title = cursor.getString(cursor
						.getColumnIndex(Browser.BookmarkColumns.TITLE));
				String url = cursor.getString(cursor
						.getColumnIndex(Browser.BookmarkColumns.URL));
				byte imageBytes[] = cursor.getBlob(cursor
						.getColumnIndex(Browser.BookmarkColumns.FAVICON));
				Bitmap bitmap;
				// A bookmark with no stored favicon gets the bitmap of the app_icon drawable
				// instead.
				if (imageBytes != null) {
					bitmap = BitmapFactory.decodeByteArray(imageBytes, 0,
							imageBytes.length);
				} else {
					BitmapDrawable defaultIcon = (BitmapDrawable) getResources()
							.getDrawable(R.drawable.app_icon);
					bitmap = defaultIcon.getBitmap();
				}
				map.put("title", title);
				map.put("url", url);
				map.put("biticon", bitmap);
				bookmarks.add(map);
			}
		}
		BookmarkListAdapter adapter = new BookmarkListAdapter(this, bookmarks);
		listView.setAdapter(adapter);
		
		Button button = (Button) findViewById(R.id.TvBack);
		TextView cancelName = (TextView) findViewById(R.id.TvCancel);
		if (button != null) {
			button.setOnClickListener(new BookmarkBackClickListener(this));
		}
		cancelName.setText("书签二维码");
		// When Link equals URL, the header is set twice and this second text wins. With no extras,
		// link stays an empty string and the first text remains.
		if (link != null && link.equals("URL")) {
			cancelName.setText("浏览器书签");
		}
		
		// ItemListener 当一个ListView中的一个Item被触发时的监听器
		listView.setOnItemClickListener(new BookmarkItemClickListener(this));
		
		loadingFrame.setVisibility(View.GONE);
	}

	@Override
	protected final void onDestroy() {
		// The item click listener reads the cursor by position, so it stays open until here.
		if (cursor != null) {
			cursor.close();
		}
		super.onDestroy();
	}

	@Override
	protected final void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected final void onResume() {
		MobclickAgent.onResume(this);
		super.onResume();
	}
}
