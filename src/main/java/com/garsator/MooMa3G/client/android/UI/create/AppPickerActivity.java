/*
 * Shows a list of the user-installed applications, one row per app with its label, package name,
 * icon and version text. onCreate shows a loading frame with a random tip, binds an empty list to
 * AppListAdapter with the list view hidden, and starts AppLoadThread with this activity.
 * loadInstalledApps builds the row maps. The handler, the back button listener and the item click
 * listener are each given this activity.
 */
package com.garsator.MooMa3G.client.android.UI.create;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garsator.MooMa3G.client.android.AppConfig;
import com.garsator.MooMa3G.client.android.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AppPickerActivity extends Activity {
	private TextView titleView;
	/**
	 * Shared list bound to listAdapter in onCreate, where it starts empty.
	 */
	ArrayList appList = null;
	AppListAdapter listAdapter;
	FrameLayout loadingFrame;
	ListView listView = null;
	Handler handler = new AppPickerHandler(this);

	// 根据包名得到应用版本
	private String getVersionName(final String packageName) {
		// Yields the package's versionName from PackageInfo, or an empty string when the package
		// manager reports no such package.
		String result = "";

		try {
			PackageManager pm = getPackageManager();

			PackageInfo packInfo = pm.getPackageInfo(packageName, 0);

			result = packInfo.versionName ;

		} catch (PackageManager.NameNotFoundException e) {

		}

		return result;
	}

	/**
	 * Each row is a map with the keys name, desc (the package name), img (the icon drawable) and
	 * targetSdkVersion, which holds the version-name text and not an SDK level. System apps are
	 * left out, so the result can be shorter than packs.
	 */
	public final ArrayList loadInstalledApps() {
		List<ApplicationInfo> packs = getPackageManager().getInstalledApplications(0);

		Map map;

		ArrayList<Map> myAppsList = new ArrayList<Map>(packs.size());

		Iterator<ApplicationInfo> iterator = packs.iterator();

		// The counter only bounds the loop, and the iterator advances once per pass, so each of
		// the packs.size() entries is visited exactly once.
		for (int i = 0; i < packs.size(); i++) {

			ApplicationInfo app = iterator.next();

			// 判断是否是非系统预装的应用程序
			if ((app.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
				// An OutOfMemoryError while loading one app's label or icon is printed and that
				// app is skipped; the loop goes on with the next entry.
				try {
					String appName = getPackageManager().getApplicationLabel(app)
							.toString();
					Drawable icon = getPackageManager().getApplicationIcon(app);

					map = new HashMap();
					map.put("name", appName);
					map.put("desc", app.packageName);
					map.put("img", icon);
					map.put("targetSdkVersion", "版本 :"+getVersionName(app.packageName));

					myAppsList.add(map);
				} catch (java.lang.OutOfMemoryError error) {
					error.printStackTrace();
				}

			}
		}

		return myAppsList;
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Changes the priority of the calling thread; with android.os.Process, lower values mean
		// higher scheduling priority.
		android.os.Process.setThreadPriority(-12);
		setContentView(R.layout.displayprogress);
		loadingFrame=(FrameLayout)findViewById(R.id.frameLayoutSJ);
		titleView=(TextView) findViewById(R.id.TvTitleSJ);

		// 获取随机语录
		int rand = (int) (Math.random() * (AppConfig.loadingTips.length - 1)) + 1;
		// The index runs from 1 to length-1. With five tips, Math.random()*4 truncates to 0..3 and
		// the +1 gives 1..4, so entry 0 is never shown.
		titleView.setText(AppConfig.loadingTips[rand]);

		listView = (ListView) findViewById(R.id.lvMain);
		loadingFrame.setVisibility(View.VISIBLE);
		appList = new ArrayList();
		listAdapter = new AppListAdapter(this, appList);
		listView.setAdapter(listAdapter);
		// The list starts hidden behind the loading frame, and nothing in onCreate swaps them
		// back.
		listView.setVisibility(View.GONE);
		new AppLoadThread(this).start();
		
		// 返回按钮
		Button button = (Button) findViewById(R.id.TvBack);
		TextView cancelName = (TextView) findViewById(R.id.TvCancel);
		if (button != null) {
			button.setOnClickListener(new AppPickerBackClickListener(this));
		}
		cancelName.setText("应用程序");
				
		// ItemListener 当一个ListView中的一个Item被触发时的监听器
		listView.setOnItemClickListener(new AppPickerItemClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		  // This only requests a collection, and the VM may do nothing.
		  System.gc();
	}

	@Override
	protected void onPause() {
		// Umeng analytics session call, paired with the one in onResume.
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		super.onResume();
	}
}
