package com.garsator.MooMa3G.client.android.UI;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.garsator.MooMa3G.client.android.AppConfig;
import com.garsator.MooMa3G.client.android.toast.ToastUtil;

/**
 * Handler 消息处理类
 * 
 */
final class ResultMessageHandler extends Handler {

    /**
     * Dispatches on msg.what: 0 fills the result views from rawResult, 1 shows the loaded product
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
                // Without rawResult, only the plain content is shown, with the web search button.
                if (activity.rawResult != null) {
                    String resString = ResultViewActivity.parseResult(activity, activity.rawResult);
                    
                    if (AppConfig.debug) {
                        Log.e("wop", "  商品 resString   ：   " + resString);
                    }
                    
                    // An empty parse result leaves every view untouched. Only the overlay layers
                    // below are hidden.
                    if (!resString.equals("")) {

                        // A trimmed result equal to this exact label hides the data source, result
                        // and link layouts instead of filling any field.
                        if ("数据来源 ：小马拍拍".equals(resString.trim())) {

                            activity.dataSourceView.setVisibility(View.GONE);
                            activity.resultLayout.setVisibility(View.GONE);
                            activity.linksLayout.setVisibility(View.GONE);

                        } else {

                        // The title shows activity.content from before the parse, because content
                        // is replaced with resString only at the end of this branch.
                        activity.titleView.setText(activity.content);

                        activity.addressView.setText(activity.address);                  
                        // Each field follows the same rule: set the text, then hide its label and
                        // row when empty. Every field must be non-null here, since equals is
                        // called on it.
                        if (activity.address.equals("")) {
                            activity.addressLabel.setVisibility(View.GONE);
                            activity.addressRow.setVisibility(View.GONE);
                        } else {
                            activity.addressLabel.setVisibility(View.VISIBLE);
                            activity.addressRow.setVisibility(View.VISIBLE);
                        } 
                        
                        
                        activity.authorView.setText(activity.author);                  
                        if (activity.author.equals("")) {
                            activity.authorLabel.setVisibility(View.GONE);
                            activity.authorRow.setVisibility(View.GONE);
                        } else {
                            activity.authorLabel.setVisibility(View.VISIBLE);
                            activity.authorRow.setVisibility(View.VISIBLE);
                        } 
                     
                        
                        activity.priceView.setText(activity.price);                  
                        // Price is also hidden when it is the literal "空".
                        if (activity.price.equals("") || activity.price.equals("空")) {
                            activity.priceLabel.setVisibility(View.GONE);
                            activity.priceRow.setVisibility(View.GONE);
                        } else {
                            activity.priceLabel.setVisibility(View.VISIBLE);
                            activity.priceRow.setVisibility(View.VISIBLE);
                        } 
                        
                        
                        activity.avgPriceView.setText(activity.avgPrice);                  
                        if (activity.avgPrice.equals("")) {
                            activity.avgPriceLabel.setVisibility(View.GONE);
                            activity.avgPriceRow.setVisibility(View.GONE);
                        } else {
                            activity.avgPriceLabel.setVisibility(View.VISIBLE);
                            activity.avgPriceRow.setVisibility(View.VISIBLE);
                        } 


                        activity.extraView.setText(activity.extra);                  
                        // Extra is also hidden when it contains either of the two fixed substrings
                        // checked here.
                        if (activity.extra.equals("") || activity.extra.contains("快拍") || activity.extra.contains("百度")) {
                            activity.extraLabel.setVisibility(View.GONE);
                            activity.extraRow.setVisibility(View.GONE);
                        } else {
                            activity.extraLabel.setVisibility(View.VISIBLE);
                            activity.extraRow.setVisibility(View.VISIBLE);
                        } 

                        
                        activity.descView.setText(activity.desc);                  
                        if (activity.desc.equals("")) {
                            activity.descLabel.setVisibility(View.GONE);
                            activity.descRow.setVisibility(View.GONE);
                        } else {
                            activity.descLabel.setVisibility(View.VISIBLE);
                            activity.descRow.setVisibility(View.VISIBLE);
                        } 
                        
                        
                        
                        activity.manufacturerView.setText(activity.manufacturer);
                        
                        if (activity.manufacturer.equals("")) {
                            activity.manufacturerLabel.setVisibility(View.GONE);
                            activity.manufacturerRow.setVisibility(View.GONE);
                        } else {
                            activity.manufacturerLabel.setVisibility(View.VISIBLE);
                            activity.manufacturerRow.setVisibility(View.VISIBLE);
                        } 
                        
                        
                        
                        activity.barcodeView.setText(activity.barcode);
                        
                        if (activity.barcode.equals("")) {
                            activity.barcodeLabel.setVisibility(View.GONE);
                            activity.barcodeRow.setVisibility(View.GONE);
                        } else {
                            activity.barcodeLabel.setVisibility(View.VISIBLE);
                            activity.barcodeRow.setVisibility(View.VISIBLE);
                        } 
                        
                        
                        activity.specView.setText(activity.spec);                  
                        if (activity.spec.equals("")) {
                            activity.specLabel.setVisibility(View.GONE);
                            activity.specRow.setVisibility(View.GONE);
                        } else {
                            activity.specLabel.setVisibility(View.VISIBLE);
                            activity.specRow.setVisibility(View.VISIBLE);
                        } 
                        
                        
                        activity.sourceView.setText(activity.source);                  
                        if (activity.source.equals("")) {
                            activity.sourceLabel.setVisibility(View.GONE);
                            activity.sourceRow.setVisibility(View.GONE); 
                        } else {
                            activity.sourceLabel.setVisibility(View.VISIBLE);
                            activity.sourceRow.setVisibility(View.VISIBLE);
                        }                  
                        
                        
                        activity.messageView.setText(activity.message);                  
                        if (activity.message.equals("")) {
                            activity.messageLabel.setVisibility(View.GONE);
                            activity.messageRow.setVisibility(View.GONE);
                        } else {
                            activity.messageLabel.setVisibility(View.VISIBLE);
                            activity.messageRow.setVisibility(View.VISIBLE);
                        } 
                        
                        
                        activity.nameView.setText(activity.name);                  
                        if (activity.name.equals("")) {
                            activity.nameLabel.setVisibility(View.GONE);
                            activity.nameRow.setVisibility(View.GONE);
                        } else {
                            activity.nameLabel.setVisibility(View.VISIBLE);
                            activity.nameRow.setVisibility(View.VISIBLE);
                        } 
                 
                        

                        // Load product image async.
                        if (!activity.imageUrl.equals("")) {
                            new ProductImageLoadThread(this).start();
                        }

                        activity.resultLayout.setVisibility(View.VISIBLE);
                        activity.linksLayout.setVisibility(View.VISIBLE);
                        activity.footerLayout.setVisibility(View.VISIBLE);
                        
                        // The search button is always made visible. Only the label varies: it
                        // names the store when listUrl contains that host, and reads 网络搜索
                        // otherwise, including when listUrl is empty.
                        if (!activity.listUrl.equals("")) {

                            if (AppConfig.debug) {
                                Log.e("wop", "  商品 list_url   ：   " + activity.listUrl);
                            }
                            if (activity.listUrl.contains("www.amazon.cn")) {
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
                 
                        
                        
                        
                        
                        
                        // Replaced only after all views are filled. Later share and scan actions
                        // that read activity.content then get the parsed text.
                        activity.content = resString;

                        }

                    }

                } else {

                    activity.titleView.setText(activity.content);
                    activity.resultLayout.setVisibility(View.VISIBLE);
                    activity.footerLayout.setVisibility(View.VISIBLE);
                    activity.dataSourceView.setVisibility(View.VISIBLE);
                    activity.linksLayout.setVisibility(View.VISIBLE);
                    activity.searchButton.setVisibility(View.VISIBLE);
                    activity.searchButton.setText("网络搜索");

                }
                
                // Reached on every case-0 path, including an empty parse result, so the loading
                // overlay always clears.
                ResultViewActivity.tipLayer.setVisibility(View.GONE);
                ResultViewActivity.overlayLayer.setVisibility(View.GONE);

                break;

            case 1:
                // A failed load leaves productImage null, and the image view keeps what it showed.
                if (activity.productImage != null) {
                    activity.productImageView.setImageBitmap(activity.productImage);
                    activity.productImageView.postInvalidate();
                }

                break;

            case 2:
                
                // The overlays are hidden before the list check, so they clear even when nothing
                // is found.
                ResultViewActivity.tipLayer.setVisibility(View.GONE);
                ResultViewActivity.overlayLayer.setVisibility(View.GONE);
                
                // A null or empty list only shows a toast; the list and noResultView keep their
                // previous visibility. A non-empty list gets a fresh adapter every time.
                if (activity.proInfoList != null && activity.proInfoList.size() > 0) {

                    activity.resultList.setVisibility(View.VISIBLE);
                    activity.noResultView.setVisibility(View.GONE);

                    if (AppConfig.debug) {
                        Log.e("wop", "proInfoList:" + String.valueOf(activity.proInfoList));
                    }

                    activity.resultAdapter = new ResultListAdapter(activity, activity, activity.proInfoList);
                    activity.resultList.setAdapter(activity.resultAdapter);
                    activity.resultAdapter.notifyDataSetChanged();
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
