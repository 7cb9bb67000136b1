package com.garsator.MooMa3G.client.android.UI;

import android.util.Log;

import com.garsator.MooMa3G.client.android.AppConfig;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Requests UriOpener.url. On a 200 response with a content type it sets contentType and
 * downloadUrl, then posts 0. A malformed URL, a non-200 response, a missing content type or an I/O
 * failure posts 5.
 */
final class UrlCheckThread
  extends Thread
{
  @Override
  public final void run()
  {
    try
    {
      URL localURL = new URL(UriOpener.url);
      HttpURLConnection localHttpURLConnection = null;
      try
      {
        localHttpURLConnection = (HttpURLConnection)localURL.openConnection();
        // Only the connect step has a timeout; reading the response has none set here.
        localHttpURLConnection.setConnectTimeout(8000);
        if (localHttpURLConnection.getResponseCode() != 200)
        {
          UriOpener.handler.sendEmptyMessage(5);
        }
        else
        {
          // Both fields are written before the message is posted, so the handler reads them after
          // they are set.
          UriOpener.contentType = localHttpURLConnection.getContentType();
          UriOpener.downloadUrl = String.valueOf(localHttpURLConnection.getURL());
          if (AppConfig.debug) {
            Log.e("wop", "connect type === " + UriOpener.contentType);
          }
          // A null or empty content type cannot be opened by its kind, so it posts 5.
          if ((UriOpener.contentType != null) && (!UriOpener.contentType.equals(""))) {
            UriOpener.handler.sendEmptyMessage(0);
          } else {
            UriOpener.handler.sendEmptyMessage(5);
          }
        }
      }
      catch (IOException localIOException)
      {
        localIOException.printStackTrace();
        UriOpener.handler.sendEmptyMessage(5);
      }
      catch (NullPointerException localNullPointerException)
      {
        localNullPointerException.printStackTrace();
        UriOpener.handler.sendEmptyMessage(5);
      }
      finally
      {
        if (localHttpURLConnection != null) {
          localHttpURLConnection.disconnect();
        }
      }
    }
    catch (MalformedURLException localMalformedURLException)
    {
      localMalformedURLException.printStackTrace();
      UriOpener.handler.sendEmptyMessage(5);
    }
    catch (SecurityException localSecurityException)
    {
      localSecurityException.printStackTrace();
    }
  }
}
