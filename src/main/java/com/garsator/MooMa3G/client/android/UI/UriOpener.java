/*
 * Dispatches a scanned code's text to the matching system action: dialing, SMS, e-mail, adding a
 * contact, showing a map, or opening a link. Most actions start an activity directly. A link
 * instead goes through openUrl, which either posts a code to handler at once or starts
 * UrlCheckThread to learn the content type first; ActionMessageHandler then acts on the code. The
 * state for that hand-off lives in static fields that each openUrl or showRecommend call
 * overwrites, so they describe the latest request.
 */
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

public final class UriOpener
{
  private static Thread thread;
  private static String logTag = "ShowOptionView";
  /**
   * Filled by UrlCheckThread from the response header and read by ActionMessageHandler case 0; it
   * stays empty until a check succeeds.
   */
  static String contentType = "";
  /**
   * Context of the latest openUrl or showRecommend call, used later by ActionMessageHandler to
   * start activities and show toasts; null before the first such call.
   */
  static Context context = null;
  static String url = "";
  /**
   * Set from the connection's reported URL after a 200 response; the download dialog in case 0
   * uses it instead of url.
   */
  static String downloadUrl = "";
  static PreviewTarget previewTarget = null;
  /**
   * Handler() binds to the Looper of the thread that first initializes UriOpener, which therefore
   * needs a Looper, such as the main thread; UrlCheckThread's messages are then handled there,
   * where views may be changed.
   */
  static Handler handler = new ActionMessageHandler();
  
  public static void addContact(Context context, String type, String text)
  {
    try
    {
      // Any other type does nothing; a failure such as a null type or text is printed, and no
      // contact screen opens.
      if (type.equals("ADDRESSBOOK"))
      {
        // Spaces are removed first, so splitting happens only on remaining whitespace such as line
        // breaks and on ';'; "TEL:123 456" becomes the single token "TEL:123456".
        String[] tokens = text.replace(" ", "").split("(\\s+)|;");
        System.out.println(" sddddddd ==    " + tokens);
        String notes = "";
        String homepage = "";
        String jobTitle = "";
        String company = "";
        String postal = "";
        String secondaryPhone = "";
        String phone = "";
        String email = "";
        String name = "";
        for (int i = 0; i < tokens.length; i++)
        {
          String str = tokens[i];
          // Excluding "ION:" skips a VERSION: line, which also contains "N:"; "N:Wang" gives
          // "Wang". Each field keeps the last token that matched.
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
            // A TEL: token seen after phone is set lands here, so with three TEL: lines the third
            // one wins.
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
        // Fields that never matched are passed as empty strings in the pre-filled contact screen.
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
        context.startActivity(localIntent);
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
  
  public static void handleMailto(Context context, String text)
  {
    try
    {
      // Each tag is searched within a single whitespace- or ';'-separated token; the text
      // parameter is then reused to collect the body.
      String[] tokens = text.split("(\\s+)|;");
      text = "";
      String subject = "";
      String recipient = "";
      String token;
      for (int i = 0; i < tokens.length; i = i + 1)
      {
        token = tokens[i];
        if ((token.contains("mailto:")) || (token.contains("MAILTO:")) || (token.contains("MATMSG:TO:")))
        {
          recipient = token.substring(7, token.length());
          recipient = recipient.substring(recipient.indexOf(':') + 1, recipient.length());
          if ((recipient.contains(",")) || (recipient.contains(":")) || (recipient.contains(";")) || (recipient.contains(" "))) {
            recipient = recipient.substring(0, recipient.length() - 1);
          }
        }
        if ((token.contains("SUB:")) || (token.contains("sub:")))
        {
          // Everything after the token's first ':' is kept, so "SUB:Hi" gives "Hi"; the same
          // last-character rule follows.
          subject = token.substring(token.indexOf(':') + 1, token.length());
          if ((subject.contains(",")) || (subject.contains(":")) || (subject.contains(";")) || (subject.contains(" "))) {
            subject = subject.substring(0, subject.length() - 1);
          }
        }
        // A later TXT:, txt: or BODY: token replaces an earlier one.
        if ((token.contains("TXT:")) || (token.contains("txt:")) || (token.contains("BODY:")))
        {
          token = token.substring(token.indexOf(':') + 1, token.length());
          text = token;
          if ((token.contains(",")) || (token.contains(":")) || (token.contains(";")) || (token.contains(" "))) {
            text = token.substring(0, token.length() - 1);
          }
        }
      }
      // Parts that were not found stay empty, and sendEmail still opens a mail screen with them.
      sendEmail(context, recipient, subject, text);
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
  public static void handleNormalAction(Context context, String text)
  {
    if (text.contains(":")) {
      handleMailto(context, text);
    } else {
      sendEmail(context, text.trim(), "", "");
    }
  }
  
  public static void handleSms(Activity activity, String text)
  {
    String body = null;
    String number;
    // The smsto test ignores case and the split is on ':'; "SMSTO:10086:hello" gives number
    // "10086" and body "hello", while "smsto:10086" gives the number with a null body.
    if (text.toLowerCase().contains("smsto"))
    {
      String[] parts = text.split(":");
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
      // Text without smsto still reaches SmsSender, with both number and body null.
      number = null;
    }
    new SmsSender(activity).send(number, body);
    // The tip and overlay layers are hidden after handing off.
    if (ResultViewActivity.tipLayout != null) {
      ResultViewActivity.tipLayout.setVisibility(View.GONE);
    }
    if (ResultViewActivity.overlayLayout != null) {
      ResultViewActivity.overlayLayout.setVisibility(View.GONE);
    }
  }
  
  public static void handleTel(Context context, String type, String telText)
  {
    // Only the TEL type is handled; ACTION_DIAL opens the dialer with the number filled in rather
    // than placing the call.
    if (type.equals("TEL"))
    {
      if (telText.contains("tel:"))
      {
        try
        {
          // A lowercase tel: text is already a URI and is parsed as it stands.
          context.startActivity(new Intent("android.intent.action.DIAL", Uri.parse(telText)));
        }
        catch (SecurityException localSecurityException)
        {
          localSecurityException.printStackTrace();
          ToastUtil.show(context, "打电话权限被禁用！");
        }
      }
      else if (telText.contains("TEL:"))
      {
        // The first four characters are taken as the TEL: prefix, so "TEL:10086" becomes
        // "tel:10086".
        String number = telText.substring(4, telText.length());
        try
        {
          context.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + number)));
        }
        catch (SecurityException localSecurityException)
        {
          localSecurityException.printStackTrace();
          ToastUtil.show(context, "打电话权限被禁用！");
        }
      }
      else
      {
        try
        {
          // A bare number such as "10086" gets the tel: scheme added.
          context.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + telText)));
        }
        catch (SecurityException localSecurityException)
        {
          localSecurityException.printStackTrace();
          ToastUtil.show(context, "打电话权限被禁用！");
        }
      }
    }
  }
  
  public static boolean isAvailable()
  {
    return true;
  }
  
  public static boolean isValidEmail(String email)
  {
    return Pattern.compile("^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$").matcher(email).matches();
  }
  
  public static void openMap(Context context, String type, String geoText)
  {
    String latitude = "";
    String longitude = "";
    String street = "";
    try
    {
      // Any other type leaves all three values empty, and the finally block still opens the map
      // with them.
      if (type.equals("GEO"))
      {
        int commaIndex = geoText.indexOf(',');
        // Expects geo:lat,lng with an optional ?q=street: "geo:39.9,116.4?q=Main" gives latitude
        // "39.9", longitude "116.4" and street "Main"; the four skipped characters are the geo:
        // prefix.
        latitude = geoText.substring(4, commaIndex);
        if (geoText.contains("q="))
        {
          int equalsIndex = geoText.indexOf('=');
          // Ending two characters before the first '=' cuts off the "?q" in front of it.
          longitude = geoText.substring(commaIndex + 1, equalsIndex - 2);
          street = geoText.substring(equalsIndex + 1, geoText.length());
        }
        else
        {
          longitude = geoText.substring(commaIndex + 1, geoText.length());
        }
      }
    }
    catch (StringIndexOutOfBoundsException localStringIndexOutOfBoundsException)
    {
      // Text without a comma makes indexOf return -1, so the first substring throws and all three
      // values stay empty.
      localStringIndexOutOfBoundsException.printStackTrace();
    }
    finally
    {
      // The map is opened with whatever could be parsed, even when parsing failed.
      Intent localIntent = new Intent(context, GridMapViewActivity.class);
      Bundle localBundle = new Bundle();
      localBundle.putString("latitude", latitude);
      localBundle.putString("longitude", longitude);
      localBundle.putString("street", street);
      localIntent.putExtras(localBundle);
      context.startActivity(localIntent);
    }
  }
  
  public static void openUrl(Context callerContext, String link)
  {
    // Both statics are set before any branch because ActionMessageHandler and UrlCheckThread read
    // them after this method has returned.
    url = link;
    context = callerContext;
    if (AppConfig.debug) {
      Log.e("wop", "  打开网址 ：   " + url);
    }
    if (link.length() > 5)
    {
      if (link.substring(link.length() - 4, link.length()).equals(".apk"))
      {
        handler.sendEmptyMessage(2);
        return;
      }
      if (link.contains("market://"))
      {
        try
        {
          // The market link goes to whichever app handles it; only when none exists is code 3
          // posted.
          callerContext.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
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
      // Only https and ftp links open in the web view without a check; any other link, plain http
      // included, has its content type checked first.
      if ((link.contains("https://")) || (link.contains("ftp://")))
      {
        handler.sendEmptyMessage(1);
        return;
      }
      checkUrlType();
    }
  }
  
  public static void sendEmail(Context context, String address, String subject, String body)
  {
    try
    {
      Intent localIntent = new Intent("android.intent.action.SENDTO");
      // The address goes into the mailto URI while subject and body travel as extras; SENDTO
      // limits the target to apps that handle mailto.
      localIntent.setData(Uri.parse("mailto:" + address));
      localIntent.putExtra("android.intent.extra.SUBJECT", subject);
      localIntent.putExtra("android.intent.extra.TEXT", body);
      context.startActivity(localIntent);
      return;
    }
    catch (ActivityNotFoundException localActivityNotFoundException)
    {
      localActivityNotFoundException.printStackTrace();
      // Without a mail app the failure is reported as code 4 on the handler's thread instead of
      // being thrown to the caller.
      handler.sendEmptyMessage(4);
    }
  }
  
  public static void showRecommend(Context callerContext, String link)
  {
    url = link;
    context = callerContext;
    if (RecommendListActivity.loadingFrame != null) {
      RecommendListActivity.loadingFrame.setVisibility(View.VISIBLE);
    }
    // The index falls in 1 to length−1, so entry 0 is never picked: with 5 tips, a random value of
    // 0.99 gives (int)(3.96) + 1 = 4.
    int tipIndex = (int)(Math.random() * (AppConfig.tips.length - 1)) + 1;
    if (RecommendListActivity.tipText != null)
    {
      RecommendListActivity.tipText.setText(AppConfig.tips[tipIndex]);
      RecommendListActivity.tipText.setVisibility(View.VISIBLE);
    }
    // Unlike openUrl, every link is checked here; ActionMessageHandler case 0 later hides the
    // loading frame and tip shown above.
    checkUrlType();
  }
}
