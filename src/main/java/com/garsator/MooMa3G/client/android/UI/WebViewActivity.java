/*
 * Shows one web page in a configured WebView with forward, back, reload and close controls.
 * onCreate warns by toast when neither Wi-Fi nor mobile data is connected but carries on. It reads
 * the uriPath extra and the saved first latitude and longitude, then enables JavaScript, DOM
 * storage, zoom and databases. URLs containing a particular search path are handed to an
 * HtmlFetchThread, and every other URL is loaded straight into the WebView. onDestroy deletes the
 * WebView database files and clears its cache, history and form data.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ZoomButtonsController;

import com.garsator.MooMa3G.client.android.AppConfig;
import com.garsator.MooMa3G.client.android.R;
import com.garsator.MooMa3G.client.android.toast.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;

public class WebViewActivity extends Activity {
    WebView webView = null;
    ImageButton toolButton1 = null;
    ImageButton toolButton2 = null;
    ImageButton toolButton3 = null;
    private SharedPreferences preferences;
    String pageUri = null;
    final String mimeType = "text/html";
    final String encoding = "utf-8";
    SeekBar zoomSeekBar = null;
    String clickedUrl = "";
    /**
     * The default 8 is replaced by the device's SDK_INT in onCreate before the zoom check reads
     * it.
     */
    private int sdkVersion = 8;	//系统版本号
    String latitude = "";
    String longitude = "";
    
    private WebViewClient webViewClient = new WebPageClient(this);
    WebChromeClient chromeClient = new ChromeClient(this);

    // Starts the background worker thread of the given activity
    static void startWorkerThread(WebViewActivity activity) {
        new WorkerThread(activity).start();
    }

    /**
     * Returns at once; the download runs on a new HtmlFetchThread that receives this activity and
     * the URL.
     */
    public final void loadInBackground(String url){
        HtmlFetchThread fetchThread = new HtmlFetchThread(this, url);
        fetchThread.start();
	}

    String htmlSource = "";
    boolean inBody = false;
    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_web_view);
        
        // Sets the calling thread, which is the main thread here, to Linux priority -20, the most
        // urgent value, since lower numbers mean higher priority.
        android.os.Process.setThreadPriority(-20);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    	NetworkInfo network2G = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
    	NetworkInfo network3G = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

	    // This only warns and loading continues. getNetworkInfo can return null on devices without
	    // that network type, which is why both results are null-checked.
	    if(!((network2G != null && network2G.isConnected()) || (network3G != null && network3G.isConnected()))) {
			ToastUtil.show(this, "网络未连接,请连接网络！");
		}
		
		// Get android's system SDK version
        sdkVersion = android.os.Build.VERSION.SDK_INT;
		
		if(AppConfig.debug) { Log.e("wop", " VERSION_SDK_INT  = " + sdkVersion); }
        
        Bundle bundle = getIntent().getExtras();
        // The intent must carry extras with uriPath; if it is missing, pageUri.contains below
        // throws NullPointerException.
        pageUri = bundle.getString("uriPath");
        
        // Both values fall back to an empty string when nothing has been saved under these keys.
        latitude = preferences.getString("frist_location_lat", "");
        longitude = preferences.getString("frist_location_lon", "");
        
        webView = (WebView) findViewById(R.id.custom_webkit);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true) ;
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        
        // Hide zoom controls before API level 14
        if(sdkVersion < 14) {
        	// Only below API level 14 is the built-in zoom button bar removed through reflection;
        	// newer levels keep the default controls.
        	setZoomControlGone(webView);
        }
      
        webView.getSettings().setDatabaseEnabled(true);
        // One private app directory serves as both the WebView database path and the geolocation
        // database path.
        String databasePath = this.getApplicationContext()
                .getDir("database", Context.MODE_PRIVATE).getPath();
        webView.getSettings().setDatabasePath(databasePath);

        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setGeolocationDatabasePath(databasePath);

        webView.getSettings().setPluginsEnabled(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(webViewClient);
        
        if(AppConfig.debug){
    	  Log.e("wop", " uriPath  = " + pageUri);

      }
        // URLs containing this search path are fetched on a background thread instead of loadUrl;
        // any other URL goes straight to the WebView.
        if(pageUri.contains("android.wochacha.com/Qrsearch")){
        	loadInBackground(pageUri);
		}else {
			 webView.loadUrl(pageUri);
		}
        
        
        // Focus lets the WebView receive key events, which the key listener set below depends on.
        webView.requestFocus();
        zoomSeekBar = (SeekBar) findViewById(R.id.zoom_seekbar);

        webView.setOnKeyListener(new BackKeyListener(this));

        toolButton1 = (ImageButton) findViewById(R.id.web_page_forward_btn);
        toolButton2 = (ImageButton) findViewById(R.id.web_page_back_btn);
        toolButton3 = (ImageButton) findViewById(R.id.web_page_refresh_btn);

    	toolButton1.setOnTouchListener(new ForwardTouchListener(this));
        toolButton2.setOnTouchListener(new BackTouchListener(this));
        toolButton3.setOnTouchListener(new ReloadTouchListener(this));

        Button closeButton = (Button) this.findViewById(R.id.back_btn);
        TextView titleView = (TextView) this.findViewById(R.id.title_txt);
        // The title and the close listener are set only when both views exist in the layout.
        if(closeButton != null && titleView != null) {
            titleView.setText(R.string.custom_web_title);
            closeButton.setOnClickListener(new WebCloseClickListener(this));
        }

    }

    Handler messageHandler = new WebViewHandler(this);
	
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 清除历史数据库.
        deleteDatabase("webview.db");
        deleteDatabase("webviewCache.db");
        // 清除表单数据.
        webView.clearFormData();
        webView.clearAnimation();
        webView.clearDisappearingChildren();
        webView.clearFocus();
        webView.clearSslPreferences();
        // 清除缓存.
        webView.clearCache(true);
        // 清除匹配项.
        webView.clearMatches();
        // 清除历史.
        webView.clearHistory();
        //清除内容
        webView.clearView();
        System.gc();
    }
    @Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
	}
	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		super.onResume();
	}
	
	 // 隐藏webview的缩放按钮  
    public void setZoomControlGone(View view) {   
        Field field;    
        try {   
            field = WebView.class.getDeclaredField("mZoomButtonsController");   
            field.setAccessible(true);    
            ZoomButtonsController mZoomButtonsController = new ZoomButtonsController(view);   
            mZoomButtonsController.getZoomControls().setVisibility(View.GONE);   
            try {   
                field.set(view, mZoomButtonsController);   
            } catch (IllegalArgumentException e) {   
                e.printStackTrace();   
            } catch (IllegalAccessException e) {   
                e.printStackTrace();   
            }   
        } catch (SecurityException e) {   
            e.printStackTrace();   
        } catch (NoSuchFieldException e) {   
            e.printStackTrace();   
        }   
    }

}
