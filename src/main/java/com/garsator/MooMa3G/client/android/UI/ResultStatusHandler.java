package com.garsator.MooMa3G.client.android.UI;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.garsator.MooMa3G.client.android.AppConfig;
import com.garsator.MooMa3G.client.android.history.HistoryDatabase;

/**
 * Dispatches on msg.what. Code 3 shows and saves the fetched title, 4 and 5 report the wifi
 * result, 6 and 7 only log, and 8 just hides the tip. Codes 3, 4, 5 and 8 all hide the static
 * tipLayout and overlayLayout.
 */
final class ResultStatusHandler extends Handler {
    final ResultViewActivity activity;
    ResultStatusHandler(ResultViewActivity activity){
        this.activity = activity;
    }
    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 8:{
                ResultViewActivity.tipLayout.setVisibility(View.GONE);
                ResultViewActivity.overlayLayout.setVisibility(View.GONE);
                break;
            }
            case 4:{//wifi连接成功
                Toast.makeText(activity, "wifi\u8fde\u63a5\u6210\u529f\uff01", Toast.LENGTH_LONG).show();
                ResultViewActivity.tipLayout.setVisibility(View.GONE);
                ResultViewActivity.overlayLayout.setVisibility(View.GONE);
                break;
            }
            case 5:{//wifi未连接成功
                Toast.makeText(activity, "wifi\u672a\u6210\u529f\u8fde\u63a5\uff01", Toast.LENGTH_LONG).show();
                ResultViewActivity.tipLayout.setVisibility(View.GONE);
                ResultViewActivity.overlayLayout.setVisibility(View.GONE);
                break;
            }
            
            case 6:{
                if(AppConfig.debug){
                    Log.e("wop", "\u4e0a\u4f20\u6210\u529f\uff01\uff01");
                }
                break;
            }
            case 7:{
                
                if(AppConfig.debug){
                    Log.e("wop", "\u4e0a\u4f20\u5931\u8d25\uff01\uff01");
                }
                
                break;
            }
            case 3:{
                // htmlSource must be non-null here. An empty title returns without hiding the tip
                // or overlay.
                if(!activity.htmlSource.equals("")){
                    // the title still contains mis-decoded characters
                    if(activity.htmlSource.contains("??")|activity.htmlSource.contains("\u001a\u001a")|activity.htmlSource.contains("\u951f\u65a4\u62f7")|activity.htmlSource.contains("\u3f3f")|activity.htmlSource.contains("\u00ef\u00bf\u00bd")|activity.htmlSource.contains("\ufffd\ufffd")|activity.htmlSource.contains("\u00fd\u00ff")){

                        // A title matching any of these patterns is neither saved nor shown; only
                        // the tip and overlay are hidden. The null check on tipLayout also covers
                        // overlayLayout.
                        if(ResultViewActivity.tipLayout != null){
                            
                            ResultViewActivity.tipLayout.setVisibility(View.GONE);
                            ResultViewActivity.overlayLayout.setVisibility(View.GONE);
                        }
                        return;
                    }else{
                        
                        // Only a title free of those patterns is stored in history, paired with
                        // displayText, and shown in urlTitleView.
                        HistoryDatabase hisdb = new HistoryDatabase(activity);
                        hisdb.saveItem(activity.displayText, activity.htmlSource);
                        if(activity.urlRow != null){
                            activity.urlRow.setVisibility(View.VISIBLE);
                        }
                        if(activity.bottomBar != null){
                            activity.bottomBar.setVisibility(View.VISIBLE);
                        }
                        if(activity.urlTitleView != null){
                            activity.urlTitleView.setText(activity.htmlSource);
                            activity.urlTitleView.postInvalidate();
                        }
                        
                        if(ResultViewActivity.tipLayout != null){

                            ResultViewActivity.tipLayout.setVisibility(View.GONE);
                            ResultViewActivity.overlayLayout.setVisibility(View.GONE);
                        }
                        break;
                    }
                }else{
                    return;
                }
            }
        }
    }
}
