/*
 * Applies results produced elsewhere to the result screen on the handler's thread. Message 0
 * either fills the product rows from the fetched product fields or, with no productInfo, shows
 * only the scanned text; message 1 puts the loaded product bitmap into the result icon; message 2
 * shows the express tracking list. Messages 0 and 2 end the loading state by hiding the static tip
 * and overlay layouts, and case 0 can start a ProductImageLoadThread that signals completion with
 * message 1 on activity.uiHandler.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.garsator.MooMa3G.client.android.AppConfig;
import com.garsator.MooMa3G.client.android.R;
import com.garsator.MooMa3G.client.android.toast.ToastUtil;

/**
 * Handler 消息处理类
 * 
 */
final class ResultMessageHandler extends Handler {

    /**
     * Dispatches on msg.what: 0 fills the result views from productInfo, 1 shows the loaded product
     * image, and 2 shows the express query list. Runs on the looper of the thread that created it.
     */
    final ResultViewActivity activity;

    ResultMessageHandler(ResultViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {

        switch (msg.what) {
            case 0:
                // Without productInfo, only the plain content is shown, with the web search button.
                if (activity.productInfo != null) {
                    // buildProductSummary turns productInfo into one string; it is later stored as
                    // activity.content, so later reads of content see the summary, not the scanned
                    // code.
                    String resString = activity.buildProductSummary(activity.productInfo);
                    
                    if (AppConfig.debug) {
                        Log.e("wop", "  商品 resString   ：   " + resString);
                    }
                    
                    // An empty summary changes no rows, but the tip and overlay are still hidden
                    // further down in this case.
                    if (!resString.equals("")) {

                        // A summary that, trimmed, carries nothing but the data-source label hides
                        // sharing, the content block and row13 instead of filling rows.
                        if ("数据来源 ：小马拍拍".equals(resString.trim())) {

                            activity.shareLayout.setVisibility(View.GONE);
                            activity.findViewById(R.id.contentContainer).setVisibility(View.GONE);
                            activity.row13.setVisibility(View.GONE);

                        } else {

                        // rowText1 shows the scanned content and has no row of its own to hide.
                        activity.rowText1.setText(activity.content);

                        // Each field below follows one pattern: its text view is set first, then
                        // its row and icon are hidden when the value is empty and shown otherwise,
                        // so a hidden row still holds its text. Each value must be non-null, as
                        // equals is called on it. Text views are numbered one ahead of their rows,
                        // e.g. rowText6 belongs to row5 and rowIcon5.
                        activity.rowText6.setText(activity.productAddress);                  
                        if (activity.productAddress.equals("")) {
                            activity.rowIcon5.setVisibility(View.GONE);
                            activity.row5.setVisibility(View.GONE);
                        } else {
                            activity.rowIcon5.setVisibility(View.VISIBLE);
                            activity.row5.setVisibility(View.VISIBLE);
                        } 
                        
                        
                        activity.rowText7.setText(activity.productAuthor);                  
                        if (activity.productAuthor.equals("")) {
                            activity.rowIcon6.setVisibility(View.GONE);
                            activity.row6.setVisibility(View.GONE);
                        } else {
                            activity.rowIcon6.setVisibility(View.VISIBLE);
                            activity.row6.setVisibility(View.VISIBLE);
                        } 
                     
                        
                        activity.rowText4.setText(activity.productPrice);                  
                        // Price also counts as empty when it is the literal placeholder "空".
                        if (activity.productPrice.equals("") || activity.productPrice.equals("空")) {
                            activity.rowIcon3.setVisibility(View.GONE);
                            activity.row3.setVisibility(View.GONE);
                        } else {
                            activity.rowIcon3.setVisibility(View.VISIBLE);
                            activity.row3.setVisibility(View.VISIBLE);
                        } 
                        
                        
                        activity.rowText10.setText(activity.productPress);                  
                        if (activity.productPress.equals("")) {
                            activity.rowIcon9.setVisibility(View.GONE);
                            activity.row9.setVisibility(View.GONE);
                        } else {
                            activity.rowIcon9.setVisibility(View.VISIBLE);
                            activity.row9.setVisibility(View.VISIBLE);
                        } 


                        activity.rowText5.setText(activity.dataSource);                  
                        // The data-source row is also hidden when the source names 快拍 or 百度, so
                        // only other sources are listed.
                        if (activity.dataSource.equals("") || activity.dataSource.contains("快拍") || activity.dataSource.contains("百度")) {
                            activity.rowIcon4.setVisibility(View.GONE);
                            activity.row4.setVisibility(View.GONE);
                        } else {
                            activity.rowIcon4.setVisibility(View.VISIBLE);
                            activity.row4.setVisibility(View.VISIBLE);
                        } 

                        
                        activity.rowText8.setText(activity.productItemDesc);                  
                        if (activity.productItemDesc.equals("")) {
                            activity.rowIcon7.setVisibility(View.GONE);
                            activity.row7.setVisibility(View.GONE);
                        } else {
                            activity.rowIcon7.setVisibility(View.VISIBLE);
                            activity.row7.setVisibility(View.VISIBLE);
                        } 
                        
                        
                        
                        activity.rowText9.setText(activity.productManufacturer);
                        
                        if (activity.productManufacturer.equals("")) {
                            activity.rowIcon8.setVisibility(View.GONE);
                            activity.row8.setVisibility(View.GONE);
                        } else {
                            activity.rowIcon8.setVisibility(View.VISIBLE);
                            activity.row8.setVisibility(View.VISIBLE);
                        } 
                        
                        
                        
                        activity.rowText11.setText(activity.productDescription);
                        
                        if (activity.productDescription.equals("")) {
                            activity.rowIcon10.setVisibility(View.GONE);
                            activity.row10.setVisibility(View.GONE);
                        } else {
                            activity.rowIcon10.setVisibility(View.VISIBLE);
                            activity.row10.setVisibility(View.VISIBLE);
                        } 
                        
                        
                        activity.rowText3.setText(activity.productSpec);                  
                        if (activity.productSpec.equals("")) {
                            activity.rowIcon2.setVisibility(View.GONE);
                            activity.row2.setVisibility(View.GONE);
                        } else {
                            activity.rowIcon2.setVisibility(View.VISIBLE);
                            activity.row2.setVisibility(View.VISIBLE);
                        } 
                        
                        
                        activity.rowText12.setText(activity.productSupplier);                  
                        if (activity.productSupplier.equals("")) {
                            activity.rowIcon11.setVisibility(View.GONE);
                            activity.row11.setVisibility(View.GONE); 
                        } else {
                            activity.rowIcon11.setVisibility(View.VISIBLE);
                            activity.row11.setVisibility(View.VISIBLE);
                        }                  
                        
                        
                        activity.rowText13.setText(activity.productMessage);                  
                        if (activity.productMessage.equals("")) {
                            activity.rowIcon12.setVisibility(View.GONE);
                            activity.row12.setVisibility(View.GONE);
                        } else {
                            activity.rowIcon12.setVisibility(View.VISIBLE);
                            activity.row12.setVisibility(View.VISIBLE);
                        } 
                        
                        
                        activity.rowText2.setText(activity.productName);                  
                        if (activity.productName.equals("")) {
                            activity.rowIcon1.setVisibility(View.GONE);
                            activity.row1.setVisibility(View.GONE);
                        } else {
                            activity.rowIcon1.setVisibility(View.VISIBLE);
                            activity.row1.setVisibility(View.VISIBLE);
                        } 
                 
                        

                        // Load product image async.
                        if (!activity.productImageUrl.equals("")) {
                            // The image is fetched off this thread only when an image URL is
                            // present; the thread sets productBitmap and then sends message 1.
                            new ProductImageLoadThread(this).start();
                        }

                        // These become visible only in this non-label branch; shareLayout keeps
                        // whatever visibility it already had.
                        activity.findViewById(R.id.contentContainer).setVisibility(View.VISIBLE);
                        activity.row13.setVisibility(View.VISIBLE);
                        activity.bottomBar.setVisibility(View.VISIBLE);
                        
                        // The search button is always made visible. Only the label varies: it
                        // names the store when storeUrl contains that host, and reads 网络搜索
                        // otherwise, including when storeUrl is empty.
                        if (!activity.storeUrl.equals("")) {

                            if (AppConfig.debug) {
                                Log.e("wop", "  商品 list_url   ：   " + activity.storeUrl);
                            }
                            if (activity.storeUrl.contains("www.amazon.cn")) {
                                activity.searchButton.setVisibility(View.VISIBLE);
                                activity.searchButton.setText("亚马逊搜索");
                            } else {
                                activity.searchButton.setVisibility(View.VISIBLE);
                                activity.searchButton.setText("网络搜索");
                            } 
                        } else {
                            activity.searchButton.setVisibility(View.VISIBLE);
                            activity.searchButton.setText("网络搜索");
                        } 
                 
                        
                        
                        
                        
                        
                        // This replacement comes last, after rowText1 was already set to the
                        // original content, so the screen still shows the scanned text while later
                        // readers of activity.content, such as the share listener, get the
                        // summary.
                        activity.content = resString;

                        }

                    }

                } else {

                    // Without product data, shareLayout is made visible here, which the product
                    // branch never does.
                    activity.rowText1.setText(activity.content);
                    activity.findViewById(R.id.contentContainer).setVisibility(View.VISIBLE);
                    activity.bottomBar.setVisibility(View.VISIBLE);
                    activity.shareLayout.setVisibility(View.VISIBLE);
                    activity.row13.setVisibility(View.VISIBLE);
                    activity.searchButton.setVisibility(View.VISIBLE);
                    activity.searchButton.setText("网络搜索");

                }
                
                // Reached on every case-0 path, including an empty summary, so the loading layers
                // are cleared each time.
                ResultViewActivity.tipLayout.setVisibility(View.GONE);
                ResultViewActivity.overlayLayout.setVisibility(View.GONE);

                break;

            case 1:
                // A null productBitmap leaves the current icon in place.
                if (activity.productBitmap != null) {
                    activity.resultIcon.setImageBitmap(activity.productBitmap);
                    activity.resultIcon.postInvalidate();
                }

                break;

            case 2:
                
                // The tip and overlay are hidden before the result check, so they close whether or
                // not items came back.
                ResultViewActivity.tipLayout.setVisibility(View.GONE);
                ResultViewActivity.overlayLayout.setVisibility(View.GONE);
                
                // A null or empty resultItems only shows a prompt to check the courier company;
                // the list and company row keep their current visibility.
                if (activity.resultItems != null && activity.resultItems.size() > 0) {

                    activity.resultList.setVisibility(View.VISIBLE);
                    activity.companyRow.setVisibility(View.GONE);

                    if (AppConfig.debug) {
                        Log.e("wop", "proInfoList:" + String.valueOf(activity.resultItems));
                    }

                    // A new adapter is built for every message 2 and replaces the one in
                    // resultAdapter; the activity is passed as both of the first two arguments.
                    activity.resultAdapter = new ResultListAdapter(activity, activity, activity.resultItems);
                    activity.resultList.setAdapter(activity.resultAdapter);
                    activity.resultAdapter.notifyDataSetChanged();
                    // notifyDataSetChanged and postInvalidate right after setAdapter ask the list
                    // to refresh with the new items.
                    activity.resultList.postInvalidate();

                } else {

                    ToastUtil.show(activity, "请确认您的快递公司！");

                }

                break;
            default:
                break;
        }
    }

}
