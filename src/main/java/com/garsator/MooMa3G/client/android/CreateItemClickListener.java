/*
 * Maps a tap in the create menu grid to the screen that builds that kind of code. The tapped
 * position is first stored in the activity's adapter so the selection highlight is redrawn.
 * Positions 0 to 6 open their screen with startActivity. Positions 7, 8 and 9 use
 * startActivityForResult with request codes 2, 1 and 3, so the activity's result handler can tell
 * those picks apart. Positions above 9 only update the selection.
 */
package com.garsator.MooMa3G.client.android;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.AdapterView;

import com.garsator.MooMa3G.client.android.UI.Map.GeoCreateActivity;
import com.garsator.MooMa3G.client.android.UI.create.AppPickerActivity;
import com.garsator.MooMa3G.client.android.UI.create.CardCreateActivity;
import com.garsator.MooMa3G.client.android.UI.create.EmailCreateActivity;
import com.garsator.MooMa3G.client.android.UI.create.LinkCreateActivity;
import com.garsator.MooMa3G.client.android.UI.create.SMSCreateActivity;
import com.garsator.MooMa3G.client.android.UI.create.TelCreateActivity;
import com.garsator.MooMa3G.client.android.UI.create.WifiActivity;
import com.garsator.MooMa3G.client.android.UI.create.WordCreateActivity;
import com.garsator.MooMa3G.client.android.toast.ToastUtil;

final class CreateItemClickListener implements AdapterView.OnItemClickListener {
	final FristScanMainActivity activity;
	
	

	CreateItemClickListener(FristScanMainActivity paramFristScanMainActivity) {
		this.activity = paramFristScanMainActivity;
	}
	/**
	 * @param parent
	 *            The AdapterView where the click happened.
	 * @param view
	 *            The view within the AdapterView that was clicked (this will be
	 *            a view provided by the adapter)
	 * @param position
	 *            The position of the view in the adapter.
	 * @param id
	 *            The row id of the item that was clicked.
	 */
	@Override
	public void onItemClick(AdapterView paramAdapterView,
			View view, int position, long paramLong) {
		// Invalidating the data set makes the grid redraw every item, so the new selected position
		// shows.
		this.activity.createAdapter.setSelectedPosition(position);
		this.activity.createAdapter.notifyDataSetInvalidated();
		// Case numbers must follow the adapter's item order; reordering the menu means reordering
		// these cases.
		switch (position) 
		{

		case 0:// 调用文本页面
			this.activity.startActivity(new Intent(
					this.activity, WordCreateActivity.class));
			break;
		case 1:// 调用名片页面
			this.activity.startActivity(new Intent(
					this.activity, CardCreateActivity.class));
			break;
		case 2:// 调用URL页面
			this.activity.startActivity(new Intent(
					this.activity, LinkCreateActivity.class));
			break;
		case 3:// 调用电话页面
			this.activity.startActivity(new Intent(
					this.activity, TelCreateActivity.class));
			break;
		case 4:// 调用邮箱页面
			this.activity.startActivity(new Intent(
					this.activity, EmailCreateActivity.class));
			break;
		case 5:// 调用短信息页面
			this.activity.startActivity(new Intent(
					this.activity, SMSCreateActivity.class));
			break;
		case 6:// 调用地理位置页面
			this.activity.startActivity(new Intent(
					this.activity, GeoCreateActivity.class));
			break;
		case 7:// 调用应用信息页面
			// An explicit class name with ACTION_PICK opens the in-app picker, and its result
			// comes back under request code 2.
			try
			{
				Intent intent=new Intent(Intent.ACTION_PICK);
				// On a launcher task reset, this picker is cleared from the task, so returning to
				// the app lands on the main screen.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
				intent.setClassName(this.activity, AppPickerActivity.class.getName());
				this.activity.startActivityForResult(intent, 2);	
			}catch (ActivityNotFoundException e)
			{
				e.printStackTrace();
			}

			break;
		case 8:// 调用电话联系人页面

			try
			{
				// Opens the system contacts picker; the pick returns under request code 1, and
				// ActivityNotFoundException is caught so the tap simply does nothing if no app
				// handles it.
				Intent i = new Intent(Intent.ACTION_PICK,
						android.provider.ContactsContract.Contacts.CONTENT_URI);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
				this.activity.startActivityForResult(i, 1);

			}catch (ActivityNotFoundException e)
			{
				e.printStackTrace();
			}
			break;
		case 9:// 调用wifi选择页面
			// The Wi-Fi screen opens only when Wi-Fi is connected; getNetworkInfo returns null
			// when the device has no Wi-Fi, which counts as not connected.
			ConnectivityManager conman = (ConnectivityManager) this.activity.getSystemService(
					Context.CONNECTIVITY_SERVICE);
			NetworkInfo wifiInfo = conman.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			boolean wifiConnected = wifiInfo != null && wifiInfo.isConnected();

			if (wifiConnected) {
				try
				{
					Intent intent=new Intent(Intent.ACTION_PICK);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
					intent.setClassName(this.activity, WifiActivity.class.getName());
					this.activity.startActivityForResult(intent, 3);	
				}catch (ActivityNotFoundException e)
				{
					e.printStackTrace();
				}
			}
			else
			{
				// Otherwise a toast says no data can be read without Wi-Fi.
				ToastUtil.show(this.activity, "wifi未连接无法获取数据！");
				break;
			}

			break;
		}
	}
}
