/*
 * Shows a list of recommended items that is filled asynchronously. onCreate creates an empty item
 * list and an adapter, binds the adapter to the ListView and puts a random tip in the loading
 * area. It then wires the back and item-click listeners and finally starts RecommendListTask with
 * this activity. loadingFrame and tipText are static, so they always point at the views of the
 * most recently created instance.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garsator.MooMa3G.client.android.AppConfig;
import com.garsator.MooMa3G.client.android.R;
import com.garsator.MooMa3G.client.android.UI.query.QueryClient;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 	精品推荐列表
 */
public class RecommendListActivity extends Activity {
	RecommendAdapter recommendAdapter;
	QueryClient recommendHelper;
	public LayoutInflater inflater = null;
	List items = null;
	public ListView listView = null;
	/**
	 * Static, so all instances share these two views, and each onCreate overwrites them with its
	 * own views.
	 */
	static FrameLayout loadingFrame;
	static TextView tipText;
	Handler uiHandler = new RecommendHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recommend_list);
		recommendHelper = new QueryClient(this);
		// The adapter is built from this same list object, so the items field and the adapter
		// start from one shared empty list.
		items = new ArrayList();
		listView = (ListView) findViewById(R.id.recommend_list);
		loadingFrame = (FrameLayout) findViewById(R.id.loading_frame);
		
		tipText= (TextView) findViewById(R.id.tips);
		
		// The index runs from 1 to length-1 and never 0; with five tips, random*4 lies in [0,4),
		// truncates to 0..3, and adding 1 gives 1..4.
		int tipNum = (int) (Math.random() * (AppConfig.tips.length - 1)) + 1;
		tipText.setText(AppConfig.tips[tipNum]);
		
		recommendAdapter = new RecommendAdapter(this, items);
		inflater = getLayoutInflater();
		listView.setAdapter(recommendAdapter);
		Button backButton = (Button) findViewById(R.id.back_btn);
		TextView titleView = (TextView) findViewById(R.id.title_txt);
		// Only the back button is null-checked; titleView is used without a check.
		if (backButton != null) {
			backButton.setOnClickListener(new RecommendBackClickListener(this));
		}
		titleView.setText("精品推荐");
		
		listView.setOnItemClickListener(new RecommendItemClickListener(this));
		// The task starts last, after the adapter and listeners are in place, and receives this
		// activity, a zero byte and an empty argument array.
		new RecommendListTask(this, (byte) 0).execute(new String[0]);
	}
	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
	}
	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		super.onResume();
	}
}
