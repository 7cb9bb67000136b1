/*
 * List adapter for the favorites screen that renders one row per favorite and lets a row's
 * checkbox start an upload. getView reloads the favorites for the current mode from
 * HistoryDatabase, fills in the icon, text and date, and attaches an ItemTouchListener carrying
 * the row position. A tap on a row not yet uploaded runs updateFavorite on a FavoriteUploadThread,
 * which posts the record to the API and, on success, marks it uploaded in the store. The outcome
 * reaches the UI thread as a message to FavoriteUploadHandler. The static mode, "decode" or
 * "encode", is shared by every instance and reset to decode by the constructor.
 */
package com.garsator.MooMa3G.client.android.history;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsator.MooMa3G.client.android.ApiClient;
import com.garsator.MooMa3G.client.android.R;
import com.garsator.MooMa3G.client.android.login.LoginActivity;
import com.garsator.MooMa3G.client.android.result.DecodeResult;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter that renders the items of the favorite list.
 */
final class FavoriteItemAdapter extends ArrayAdapter {
  final Activity activity;
  
  /**
   * Static, so the mode set for one adapter applies to all of them; it selects which favorites
   * table getView and updateFavorite read.
   */
  public static String  mode;
  /**
   * Holds the checkbox of the row that getView rendered most recently; FavoriteUploadHandler updates this
   * one.
   */
  public CheckBox checkBox;
  public Set<Integer> selected = new HashSet<Integer>();
  /**
   * Replaced by a fresh load on every getView call; ItemTouchListener reads rows from it by
   * position.
   */
  List items =null;
  /**
   * Assigned only in getView, so updateFavorite relies on at least one row having been rendered
   * before an upload.
   */
  HistoryDatabase store = null;
  /**
   * Bound to the looper of the thread that builds the adapter. updateFavorite runs on a
   * FavoriteUploadThread, so it reports through messages: 1 on success, 0 on failure.
   */
  Handler handler = new FavoriteUploadHandler(this);
  
  
  FavoriteItemAdapter(Activity activity, List items) {
    super(activity, R.layout.favorite_list, items);
    this.activity = activity;
    mode = "decode";
  }

	public static String getMode() {
		return mode;
	}
	
	public static void setMode(String s) {
		mode = s;
	}
	
   /**
    * Runs off the UI thread. Sends the single record at the given position, wrapped in a set and
    * serialized with Gson, as the des parameter of a favorite_update action for the logged-in
    * user. Returns true only when the response's retCode is 0. A missing response or missing
    * retCode returns false without sending any message to the handler.
    */
   boolean updateFavorite(final int position) {
     String apiUrl = activity.getString(R.string.APPKEY_API_URL);
     List<NameValuePair> params = new ArrayList<NameValuePair>();
     String result = null;
     String retCode = null;
     boolean ret = false;
     
 	 Set<ScanRecord> recordSet = new HashSet<ScanRecord>();
 	 
 	 // ScanRecord reloads the row from the database by mode and position, so the position must
 	 // still index the same favorite.
 	 recordSet.add(new ScanRecord(activity, mode,position));
 	 String postData = new Gson().toJson(recordSet);
     
 	 params.add(new BasicNameValuePair("action", "favorite_update"));
 	 params.add(new BasicNameValuePair("userId", LoginActivity.getCurrentUserId()));
 	 params.add(new BasicNameValuePair("count", "60"));
 	 params.add(new BasicNameValuePair("des", postData));
     try {
 		 result = ApiClient.request(apiUrl, params);
 	} catch (Exception e) {
 		e.printStackTrace();
 	}
 	
     // A failed request leaves result null and ends here; the exception is only printed.
     if (result == null) {
         Log.e("FavoriteItemAdapter", "result = " + result);
         return false;
     }
 	
     try {
     	JSONObject jsonResponse = new JSONObject(result);
     	retCode = jsonResponse.getString("retCode");
     } catch (JSONException e) {
     	e.printStackTrace();
     }
     
     if (retCode == null) {
         Log.e("FavoriteItemAdapter", "retCode = " + retCode);
         return false;
     }
     
     // Any non-zero code counts as failure; a retCode that is not numeric makes Integer.valueOf
     // throw NumberFormatException here.
     switch (Integer.valueOf(retCode)) {
     case 0:
     	// Message 1 tells the handler to show success and switch the checkbox to the uploaded
     	// drawable, and markUploaded then persists the flag so later renders keep it.
     	handler.sendEmptyMessage(1);
         store.markUploaded(mode, position);
     	ret = true;
     	break;
 	default:
 		handler.sendEmptyMessage(0);
 		ret = false;
 		break;
     }
     
 	 return ret;
   }
 
  /** Returns the code and, as a string, the drawable id of the icon matching its content type. */
  private static String[] resolveIcon(String code){
    	// Matching runs on a lowercased copy, so "TEL:" and "tel:" both give the phone icon, while
    	// the original code is returned unchanged. A vCard must both start and end with its
    	// markers, and anything unmatched gets the generic QR icon.
    	String s = code.toLowerCase();
    	int imgId;
    	
    	if (s.startsWith("tel:")){
    		imgId = R.drawable.tel;
    	} else if (s.startsWith("smsto:")){
    		imgId = R.drawable.msg;
    	} else if (s.startsWith("mailto:")){
    		imgId = R.drawable.type_email;
    	} else if (s.startsWith("geo:")){
    		imgId = R.drawable.geo;
    	} else if (s.startsWith("wifi:")){
    		imgId = R.drawable.wifi;
    	} else if (s.startsWith("begin:vcard") && s.endsWith("end:vcard")){
    		imgId = R.drawable.addresses;
    	} else if (s.startsWith("www.") 
    			|| s.startsWith("http://") || s.startsWith("https://") || s.startsWith("ftp://")){
    		imgId = R.drawable.url;
    	} else if (s.startsWith("market://")){
    		imgId = R.drawable.market;
    	} else if (s.startsWith("matmsg:to:")){
    		imgId = R.drawable.type_email;
    	}else {
    		imgId = R.drawable.qr_code;
    	}
    	
    	// The drawable id travels as text in slot 1, and getView parses it back with
    	// Integer.valueOf.
    	return new String[]{code,imgId + ""};
    }
  
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    RelativeLayout layout;
    int flag = -1;
	if (convertView instanceof LinearLayout) {
        layout = (RelativeLayout) convertView;
    } else {
    	layout = (RelativeLayout) LayoutInflater.from(activity).inflate(
          R.layout.favoriteitem, parent, false);
    }  
    checkBox = (CheckBox)(layout.findViewById(R.id.favorite_check));
    // A new touch listener bound to this position is attached on every bind, so a recycled row
    // reports its current position.
    checkBox.setOnTouchListener(new ItemTouchListener(this,position));
    
    TextView contentsTextView = (TextView) layout.findViewById(R.id.history_contents);
    TextView dateTextView = (TextView) layout.findViewById(R.id.history_date);
    
    if(mode.equals("decode")){  
	    FavoriteActivity.decodeItems.get(position);		  
    }else if(mode.equals("encode")){
    	FavoriteActivity.encodeItems.get(position);
    }
    // Favorites are loaded again for each row, so the row reflects the uploaded flags currently in
    // the store.
    store = new HistoryDatabase(activity);
    items = store.loadFavorites(mode);
    // A position outside the loaded list gets an empty RelativeLayout instead of a filled row.
    if (position >= 0 && position < items.size()) {
        checkBox.setVisibility(View.VISIBLE);
        String date = null;
        String code = null;
    	HistoryItem item = (HistoryItem) items.get(position);
      	com.b.a.ScanResult result = item.result;
      	// Text, date and checkbox drawable are filled only when the stored mode matches the
      	// adapter's mode, ignoring case. Otherwise code and date stay null, so the row shows an
      	// empty text with the generic icon.
      	if(result != null && result.mode.equalsIgnoreCase(mode)){	      		
		      code = result.text;
		      // The uploaded flag maps to 1 or 0: 1 shows the already-favorited drawable, 0 the
		      // unselected one.
		      flag = result.uploaded?1:0;
		      if(flag == 1){
		    	  checkBox.setButtonDrawable(R.drawable.favorite_already_selected);
		      }
		      else {
		    	  checkBox.setButtonDrawable(R.drawable.favorite_unselected);
		      }
		      date = item.getFormattedDate();
      	}
      	String[] contents = resolveIcon(code == null ? "" : code);
      	int id = Integer.valueOf(contents[1]);
      	ImageView icon = (ImageView)layout.findViewById(R.id.code_icon);
      	
      	String format = result == null ? "" : result.format.name().toString();
        if(format.equals("CODE_128") || format.equals("ITF") || format.equals("CODE_39")){
        	icon.setBackgroundResource(R.drawable.t_qrcode_icon);
        }else if(format.equals("EAN_13") || format.equals("CODABAR") || format.equals("CODE_93")
				|| format.equals("EAN_8") || format.equals("UPC_A") || format.equals("UPC_E")){					
        	icon.setBackgroundResource(R.drawable.barcode_icon);
		}else {
			icon.setBackgroundResource(id);
		}
      	
      	String text = contents[0].toString();
		// If any of these marker characters appears and the text is GB2312 bytes read as
		// ISO-8859-1, it is decoded again as GB2312. The | operator evaluates every test but gives
		// the same result as ||.
		if(text.contains("Ã")|text.contains("Â")|text.contains("£")|text.contains("ó")|text.contains("½")|text.contains("Ð")|text.contains("Å")|text.contains("\032"))
		    text=DecodeResult.redecodeGb2312(text);
        // The text shows as stored; the wifi check runs on a lowercased copy.
        String str = text.toLowerCase();  
        // For wifi text, everything after the first ";p:" is replaced by six asterisks; for
        // example "WIFI:S:home;P:secret;;" is shown as "WIFI:S:home;P:******".
        if(str.startsWith("wifi:")) {
        	// hide the wifi password
        	int index = str.indexOf(";p:");
        	String str_temp = text.substring(0,index + 3);
        	StringBuilder stringBuilder = new StringBuilder();
        	stringBuilder.append(str_temp);
        	stringBuilder.append("******");
		    contentsTextView.setText(stringBuilder.toString());
        }else {
			contentsTextView.setText(text);
		}
        dateTextView.setText(date);
        checkBox.setVisibility(View.VISIBLE);
    } else {
    	Log.e("FavoriteItemAdapter", "-->position=" + position);
        // Returning a blank layout keeps the list drawing when the position lies past the loaded
        // favorites.
        layout = new RelativeLayout(activity);
    }

    return layout;
  }
}
