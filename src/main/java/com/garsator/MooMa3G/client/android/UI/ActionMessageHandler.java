/*
 * Turns the result codes posted through UriOpener.handler into UI actions on the handler's thread:
 * opening a web view, a video player or a download prompt, or showing a toast. Messages carry only
 * their what code. Every other input (url, downloadUrl, contentType, context) is read from
 * UriOpener's static fields, so those must be set before the message is sent. Most cases end by
 * hiding the static loading and tip views of ResultViewActivity and RecommendListActivity, each of
 * which may be null.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.garsator.MooMa3G.client.android.AppConfig;
import com.garsator.MooMa3G.client.android.toast.ToastUtil;

final class ActionMessageHandler
  extends Handler
{
  // 0: content type resolved, 1: open in web view, 2: apk download, 3: no market app, 4: no mail app, 5: invalid address
  @Override
  public final void handleMessage(Message paramMessage)
  {
    // Codes come from UriOpener.openUrl, UriOpener.sendEmail and UrlCheckThread; an unknown code
    // does nothing.
    switch (paramMessage.what)
    {
    case 0: 
      // contentType is the raw header, so a value such as "text/html; charset=utf-8" is matched by
      // contains; the checks run in order and only the first match acts.
      if (UriOpener.contentType.contains("text/"))
      {
        Intent localIntent = new Intent(UriOpener.context, WebViewActivity.class);
        Bundle localBundle = new Bundle();
        localBundle.putString("uriPath", UriOpener.url);
        localIntent.putExtras(localBundle);
        UriOpener.context.startActivity(localIntent);
      }
      else if (UriOpener.contentType.contains("image"))
      {
        PreviewTarget localPreviewTarget = UriOpener.previewTarget;
      }
      else if (UriOpener.contentType.contains("video/"))
      {
        Intent localIntent = new Intent("android.intent.action.VIEW");
        localIntent.setDataAndType(Uri.parse(UriOpener.url), "video/*");
        UriOpener.context.startActivity(localIntent);
      }
      else if (UriOpener.contentType.contains("application/"))
      {
        // Application types are offered for download from downloadUrl, the address the connection
        // reported, rather than url.
        DownloadDialog localDownloadDialog = new DownloadDialog(UriOpener.context);
        if (AppConfig.debug) {
          Log.e("wop", "  下载地址：   " + UriOpener.downloadUrl);
        }
        localDownloadDialog.downloadUrl = UriOpener.downloadUrl;
        localDownloadDialog.showConfirm();
      }
      // Case 0 can follow either openUrl or showRecommend, so it hides the views of both
      // activities.
      if (ResultViewActivity.tipLayout != null) {
        ResultViewActivity.tipLayout.setVisibility(View.GONE);
      }
      if (ResultViewActivity.overlayLayout != null) {
        ResultViewActivity.overlayLayout.setVisibility(View.GONE);
      }
      if (RecommendListActivity.loadingFrame != null) {
        RecommendListActivity.loadingFrame.setVisibility(View.GONE);
      }
      if (RecommendListActivity.tipText != null) {
        RecommendListActivity.tipText.setVisibility(View.GONE);
      }
      break;
    case 1: 
    {
      Intent localIntent = new Intent(UriOpener.context, WebViewActivity.class);
      Bundle localBundle = new Bundle();
      localBundle.putString("uriPath", UriOpener.url);
      localIntent.putExtras(localBundle);
      UriOpener.context.startActivity(localIntent);
      if (ResultViewActivity.tipLayout != null) {
        ResultViewActivity.tipLayout.setVisibility(View.GONE);
      }
      if (ResultViewActivity.overlayLayout != null) {
        ResultViewActivity.overlayLayout.setVisibility(View.GONE);
      }
      if (RecommendListActivity.loadingFrame != null) {
        RecommendListActivity.loadingFrame.setVisibility(View.GONE);
      }
      if (RecommendListActivity.tipText != null) {
        RecommendListActivity.tipText.setVisibility(View.GONE);
      }
      break;
    }
    case 2: 
    {
      // Only openUrl posts code 2, for links ending in ".apk", so the link itself is downloaded
      // and only ResultViewActivity's views are hidden.
      DownloadDialog localDownloadDialog = new DownloadDialog(UriOpener.context);
      if (AppConfig.debug) {
        Log.e("wop", "  下载地址：   " + UriOpener.url);
      }
      localDownloadDialog.downloadUrl = UriOpener.url;
      localDownloadDialog.showConfirm();
      if (ResultViewActivity.tipLayout != null) {
        ResultViewActivity.tipLayout.setVisibility(View.GONE);
      }
      if (ResultViewActivity.overlayLayout != null) {
        ResultViewActivity.overlayLayout.setVisibility(View.GONE);
      }
      break;
    }
    case 3: 
      if (AppConfig.debug) {
        Log.e("wop", " 没装应用市场！");
      }
      ToastUtil.show(UriOpener.context, "您没有安装应用市场，无法打开！");
      if (ResultViewActivity.tipLayout != null) {
        ResultViewActivity.tipLayout.setVisibility(View.GONE);
      }
      if (ResultViewActivity.overlayLayout != null) {
        ResultViewActivity.overlayLayout.setVisibility(View.GONE);
      }
      break;
    case 4: 
      // sendEmail changes no views, so none are hidden here.
      ToastUtil.show(UriOpener.context, "请安装邮件应用或登录邮箱账户！");
      break;
    case 5: 
      ToastUtil.show(UriOpener.context, "这不是一个有效的地址！");
      if (ResultViewActivity.tipLayout != null) {
        ResultViewActivity.tipLayout.setVisibility(View.GONE);
      }
      if (ResultViewActivity.overlayLayout != null) {
        ResultViewActivity.overlayLayout.setVisibility(View.GONE);
      }
      break;
    default: 
      break;
    }
  }
}
