package com.garsator.MooMa3G.client.android.UI;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.garsator.MooMa3G.client.android.AppConfig;
import com.garsator.MooMa3G.client.android.UI.Map.GridMapViewActivity;
import com.garsator.MooMa3G.client.android.toast.SmsSender;
import com.garsator.MooMa3G.client.android.toast.ToastUtil;

import java.util.regex.Pattern;

/**
 * Opens scanned content by its kind. The URL path keeps its state in static fields that
 * UrlCheckThread and ActionMessageHandler read. A second call overwrites url and context before an
 * earlier check's result is handled.
 */
public final class UriOpener
{
  private static Thread thread;
  private static String logTag = "ShowOptionView";
  static String contentType = "";
  static Context context = null;
  static String url = "";
  static String downloadUrl = "";
  static PreviewTarget previewTarget = null;
  /**
   * A Handler built with no Looper binds to the thread that creates it, so this class must first
   * load on a thread with a Looper.
   */
  static Handler handler = new ActionMessageHandler();
  
  /**
   * Acts only for type "ADDRESSBOOK". Spaces are removed first, then tokens are split on ";" or
   * other whitespace. Each value runs from after its tag to the end of its token. A later token
   * with the same tag overwrites an earlier one, except TEL. Exceptions are printed, and no
   * contact screen opens.
   */
  public static void addContact(Context paramContext, String paramString1, String paramString2)
  {
    try
    {
      if (paramString1.equals("ADDRESSBOOK"))
      {
        String[] arrayOfString = paramString2.replace(" ", "").split("(\\s+)|;");
        System.out.println(" sddddddd ==    " + arrayOfString);
        String notes = "";
        String homepage = "";
        String jobTitle = "";
        String company = "";
        String postal = "";
        String secondaryPhone = "";
        String phone = "";
        String email = "";
        String name = "";
        for (int i = 0; i < arrayOfString.length; i++)
        {
          String str = arrayOfString[i];
          // "N:" also occurs inside the "BEGIN:" tag and tags ending in "ION:", so those tokens
          // are excluded.
          if ((str.contains("N:")) && (!str.contains("BEGIN:")) && (!str.contains("ION:"))) {
            name = str.substring(str.indexOf("N:") + 2, str.length());
          }
          if (str.contains("EMAIL:")) {
            email = str.substring(str.indexOf("EMAIL:") + 6, str.length());
          }
          if ((str.contains("TEL:")) && (phone.equals("")))
          {
            // The first TEL: value is the phone, a later one the secondary phone.
            if (phone.equals("")) {
              phone = str.substring(str.indexOf("TEL:") + 4, str.length());
            }
          }
          else if ((str.contains("TEL:")) && (!str.equals(phone)))
          {
            secondaryPhone = str.substring(str.indexOf("TEL:") + 4, str.length());
          }
          if (str.contains("ADR:")) {
            postal = str.substring(str.indexOf("ADR:") + 4, str.length());
          }
          if (str.contains("ORG:")) {
            company = str.substring(str.indexOf("ORG:") + 4, str.length());
          }
          if (str.contains("TITLE:")) {
            jobTitle = str.substring(str.indexOf("TITLE:") + 6, str.length());
          }
          if (str.contains("URL:")) {
            homepage = str.substring(str.indexOf("URL:") + 4, str.length());
          }
          if (str.contains("NOTE:")) {
            notes = str.substring(str.indexOf("NOTE:") + 5, str.length());
          }
        }
        // Each setType call replaces the previous type, so the intent carries only the last one.
        Intent localIntent = new Intent("android.intent.action.INSERT");
        localIntent.setType("vnd.android.cursor.dir/person");
        localIntent.setType("vnd.android.cursor.dir/contact");
        localIntent.setType("vnd.android.cursor.dir/raw_contact");
        localIntent.putExtra("name", name);
        localIntent.putExtra("email", email);
        localIntent.putExtra("phone", phone);
        localIntent.putExtra("secondary_phone", secondaryPhone);
        localIntent.putExtra("postal", postal);
        localIntent.putExtra("company", company);
        localIntent.putExtra("job_title", jobTitle);
        localIntent.putExtra("url", homepage);
        localIntent.putExtra("notes", notes);
        paramContext.startActivity(localIntent);
        return;
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
  
  // Resolves the content type of url on a background thread; the result is posted to handler.
  private static void checkUrlType()
  {
    (thread = new UrlCheckThread()).start();
  }
  
  public static void handleMailto(Context paramContext, String paramString)
  {
    try
    {
      // Tokens are split on whitespace or ";". Fields not found stay empty, and the mail screen
      // still opens.
      String[] arrayOfString = paramString.split("(\\s+)|;");
      paramString = "";
      String str3 = "";
      String str1 = "";
      String str2;
      for (int i = 0; i < arrayOfString.length; i = i + 1)
      {
        str2 = arrayOfString[i];
        if ((str2.contains("mailto:")) || (str2.contains("MAILTO:")) || (str2.contains("MATMSG:TO:")))
        {
          str1 = str2.substring(7, str2.length());
          str1 = str1.substring(str1.indexOf(':') + 1, str1.length());
          if ((str1.contains(",")) || (str1.contains(":")) || (str1.contains(";")) || (str1.contains(" "))) {
            str1 = str1.substring(0, str1.length() - 1);
          }
        }
        if ((str2.contains("SUB:")) || (str2.contains("sub:")))
        {
          str3 = str2.substring(str2.indexOf(':') + 1, str2.length());
          if ((str3.contains(",")) || (str3.contains(":")) || (str3.contains(";")) || (str3.contains(" "))) {
            str3 = str3.substring(0, str3.length() - 1);
          }
        }
        if ((str2.contains("TXT:")) || (str2.contains("txt:")) || (str2.contains("BODY:")))
        {
          str2 = str2.substring(str2.indexOf(':') + 1, str2.length());
          paramString = str2;
          if ((str2.contains(",")) || (str2.contains(":")) || (str2.contains(";")) || (str2.contains(" "))) {
            paramString = str2.substring(0, str2.length() - 1);
          }
        }
      }
      sendEmail(paramContext, str1, str3, paramString);
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
  
  /**
   * The e-mail result's action: a tagged text (mailto:, MAILTO:, MATMSG:) goes through
   * handleMailto; a bare address opens the mail screen addressed to it.
   */
  public static void handleNormalAction(Context paramContext, String paramString)
  {
    if (paramString.contains(":")) {
      handleMailto(paramContext, paramString);
    } else {
      sendEmail(paramContext, paramString.trim(), "", "");
    }
  }
  
  public static void handleSms(Activity paramActivity, String paramString)
  {
    String body = null;
    String number;
    // The "smsto" check ignores case. "smsto:123:hi" gives number "123" and body "hi". Only the
    // third colon-separated part becomes the body. Without "smsto", the sender still runs with a
    // null number.
    if (paramString.toLowerCase().contains("smsto"))
    {
      String[] parts = paramString.split(":");
      if (parts.length >= 3)
      {
        number = parts[1];
        body = parts[2];
      }
      else if (parts.length >= 2)
      {
        number = parts[1];
      }
      else
      {
        Log.e(logTag, "sms is null");
        number = null;
      }
    }
    else
    {
      number = null;
    }
    new SmsSender(paramActivity).send(number, body);
    // The tip and overlay layers are hidden after handing off.
    if (ResultViewActivity.tipLayout != null) {
      ResultViewActivity.tipLayout.setVisibility(View.GONE);
    }
    if (ResultViewActivity.overlayLayout != null) {
      ResultViewActivity.overlayLayout.setVisibility(View.GONE);
    }
  }
  
  public static void handleTel(Context paramContext, String paramString1, String paramString2)
  {
    // Only type "TEL" acts. ACTION_DIAL opens the dialer with the number and does not place the
    // call.
    if (paramString1.equals("TEL"))
    {
      if (paramString2.contains("tel:"))
      {
        try
        {
          paramContext.startActivity(new Intent("android.intent.action.DIAL", Uri.parse(paramString2)));
        }
        catch (SecurityException localSecurityException)
        {
          localSecurityException.printStackTrace();
          ToastUtil.show(paramContext, "打电话权限被禁用！");
        }
      }
      else if (paramString2.contains("TEL:"))
      {
        // Assumes "TEL:" is the first 4 characters; "TEL:123" becomes "tel:123".
        String number = paramString2.substring(4, paramString2.length());
        try
        {
          paramContext.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + number)));
        }
        catch (SecurityException localSecurityException)
        {
          localSecurityException.printStackTrace();
          ToastUtil.show(paramContext, "打电话权限被禁用！");
        }
      }
      else
      {
        try
        {
          paramContext.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + paramString2)));
        }
        catch (SecurityException localSecurityException)
        {
          localSecurityException.printStackTrace();
          ToastUtil.show(paramContext, "打电话权限被禁用！");
        }
      }
    }
  }
  
  public static boolean isAvailable()
  {
    return true;
  }
  
  public static boolean isValidEmail(String paramString)
  {
    return Pattern.compile("^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$").matcher(paramString).matches();
  }
  
  public static void openMap(Context paramContext, String paramString1, String paramString2)
  {
    String latitude = "";
    String longitude = "";
    String street = "";
    try
    {
      // Only "GEO" is parsed, and a 4-character "geo:" prefix is assumed. Any other type opens the
      // map with empty strings. For example, "geo:1.5,2.5?q=Park" gives latitude "1.5", longitude
      // "2.5", street "Park". The two characters before '=' ("?q") are dropped.
      if (paramString1.equals("GEO"))
      {
        int commaIndex = paramString2.indexOf(',');
        latitude = paramString2.substring(4, commaIndex);
        if (paramString2.contains("q="))
        {
          int equalsIndex = paramString2.indexOf('=');
          longitude = paramString2.substring(commaIndex + 1, equalsIndex - 2);
          street = paramString2.substring(equalsIndex + 1, paramString2.length());
        }
        else
        {
          longitude = paramString2.substring(commaIndex + 1, paramString2.length());
        }
      }
    }
    catch (StringIndexOutOfBoundsException localStringIndexOutOfBoundsException)
    {
      localStringIndexOutOfBoundsException.printStackTrace();
    }
    finally
    {
      // The map is opened with whatever could be parsed, even when parsing failed.
      Intent localIntent = new Intent(paramContext, GridMapViewActivity.class);
      Bundle localBundle = new Bundle();
      localBundle.putString("latitude", latitude);
      localBundle.putString("longitude", longitude);
      localBundle.putString("street", street);
      localIntent.putExtras(localBundle);
      paramContext.startActivity(localIntent);
    }
  }
  
  public static void openUrl(Context paramContext, String paramString)
  {
    // These are stored for UrlCheckThread and ActionMessageHandler to read.
    url = paramString;
    context = paramContext;
    if (AppConfig.debug) {
      Log.e("wop", "  打开网址 ：   " + url);
    }
    // URLs of 5 characters or fewer are ignored, and no message is posted.
    if (paramString.length() > 5)
    {
      // An ".apk" ending goes straight to the download prompt (message 2) without a network check.
      if (paramString.substring(paramString.length() - 4, paramString.length()).equals(".apk"))
      {
        handler.sendEmptyMessage(2);
        return;
      }
      // A market link opens directly. If no app handles it, message 3 shows a toast and hides both
      // layers.
      if (paramString.contains("market://"))
      {
        try
        {
          paramContext.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
          if (ResultViewActivity.tipLayout != null) {
            ResultViewActivity.tipLayout.setVisibility(View.GONE);
          }
        }
        catch (ActivityNotFoundException localActivityNotFoundException)
        {
          localActivityNotFoundException.printStackTrace();
          if (AppConfig.debug) {
            Log.e("wop", " 没装应用市场！");
          }
          handler.sendEmptyMessage(3);
          return;
        }
        if (ResultViewActivity.overlayLayout != null) {
          ResultViewActivity.overlayLayout.setVisibility(View.GONE);
        }
        return;
      }
      // https and ftp skip the content-type check and open in the web view (message 1). Other URLs
      // are checked over the network.
      if ((paramString.contains("https://")) || (paramString.contains("ftp://")))
      {
        handler.sendEmptyMessage(1);
        return;
      }
      checkUrlType();
    }
  }
  
  public static void sendEmail(Context paramContext, String paramString1, String paramString2, String paramString3)
  {
    try
    {
      Intent localIntent = new Intent("android.intent.action.SENDTO");
      // SENDTO with a mailto: URI limits the chooser to mail apps. If none exists, message 4 shows
      // a toast.
      localIntent.setData(Uri.parse("mailto:" + paramString1));
      localIntent.putExtra("android.intent.extra.SUBJECT", paramString2);
      localIntent.putExtra("android.intent.extra.TEXT", paramString3);
      paramContext.startActivity(localIntent);
      return;
    }
    catch (ActivityNotFoundException localActivityNotFoundException)
    {
      localActivityNotFoundException.printStackTrace();
      handler.sendEmptyMessage(4);
    }
  }
  
  public static void showRecommend(Context paramContext, String paramString)
  {
    url = paramString;
    context = paramContext;
    if (RecommendListActivity.loadingFrame != null) {
      RecommendListActivity.loadingFrame.setVisibility(View.VISIBLE);
    }
    // Index 0 is never picked, and tips needs at least two entries. For example, with length 5,
    // random()*4 truncates to 0..3, and +1 gives 1..4.
    int i = (int)(Math.random() * (AppConfig.tips.length - 1)) + 1;
    if (RecommendListActivity.tipText != null)
    {
      RecommendListActivity.tipText.setText(AppConfig.tips[i]);
      RecommendListActivity.tipText.setVisibility(View.VISIBLE);
    }
    checkUrlType();
  }
}
