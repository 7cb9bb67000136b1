/*
 * Static helpers for the query classes: content-type names paired with two-digit codes, a
 * current-time formatter, and a check of whether mobile data runs over a WAP access point.
 * QueryClient calls isWapConnection before each request and passes the result on as its wap flag.
 */
package com.garsator.MooMa3G.client.android.UI.query;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class CommonUtil {
	/**
	 * Each type name is paired with the code on the line after it, numbered 01 to 08. These fields
	 * are public and not final, so any class can reassign them.
	 */
	public static String zhuduType = "zhudu";// 住哆
	public static String zhuduCode = "01";

	public static String cardType = "card";// 名片
	public static String cardCode = "02";

	public static String smsType = "sms";// 短信
	public static String smsCode = "03";

	public static String emailType = "email";// 邮件
	public static String emailCode = "04";

	public static String textType = "text";// 文本
	public static String textCode = "05";

	public static String dialType = "dial";// 电话
	public static String dialCode = "06";

	public static String urlType = "url";// 网址
	public static String urlCode = "07";

	public static String videoType = "video";// 视频
	public static String videoCode = "08";

	/**
	 * Formats the current moment with the given SimpleDateFormat pattern in the default locale,
	 * and uses the full date-and-time pattern when format is null. For example, "HH:mm" yields
	 * only hour and minute.
	 */
	public static String formatDate(String format) {
		java.util.Date curTime = new java.util.Date();
		if (format == null || format == "")
			format = "yyyy-MM-dd HH:mm:ss";
		SimpleDateFormat tempDate = new SimpleDateFormat(format);
		return tempDate.format(curTime);
	}
	/**
	 * True only when the active network is not Wi-Fi and the mobile network's extra info equals
	 * cmwap, 3gwap or uniwap, ignoring case. With no active network at all, the mobile check still
	 * runs. Any exception is printed and yields false.
	 */
	public static boolean isWapConnection(Context context) {
		try {  
	        //检测2G/3G用户是否是分配到cmwap,uniwap / 3gwap  
	         boolean wapflag = false;  
	        ConnectivityManager connectivityManager = (ConnectivityManager)context  
	                .getSystemService(Context.CONNECTIVITY_SERVICE);  
	        NetworkInfo info = connectivityManager.getActiveNetworkInfo();  
	         boolean isWifi = info != null  
	                && info.getType() == ConnectivityManager.TYPE_WIFI;  
	         if (!isWifi) {  
	            String _netName = ((ConnectivityManager) context  
	                    .getSystemService(Context.CONNECTIVITY_SERVICE))  
	                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getExtraInfo();  
	             if (_netName != null && _netName != "") {  
	                wapflag = _netName.equalsIgnoreCase("cmwap")  
	                        || _netName.equalsIgnoreCase("3gwap")  
	                        || _netName.equalsIgnoreCase("uniwap");  
	            }  
	        }  
	         return wapflag;  
	    } catch (Exception e) {  
	        e.printStackTrace();  
	    }  
	     return false;  
	}
}
