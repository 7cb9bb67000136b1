package com.garsator.MooMa3G.client.android.UI;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.garsator.MooMa3G.client.android.ApiClient;
import com.garsator.MooMa3G.client.android.AppConfig;
import com.garsator.MooMa3G.client.android.CaptureActivity;
import com.garsator.MooMa3G.client.android.R;
import com.garsator.MooMa3G.client.android.ResultFormat;
import com.garsator.MooMa3G.client.android.UI.query.ProductInfo;
import com.garsator.MooMa3G.client.android.UI.query.QueryClient;
import com.garsator.MooMa3G.client.android.UI.query.StorePrice;
import com.garsator.MooMa3G.client.android.toast.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Single screen for one result. State is kept in instance fields that showResult, the parse
 * helpers and the listener, task and handler objects built with this activity all share. The
 * exceptions are TAG and the two static overlay layouts.
 */
public final class ResultViewActivity extends Activity
{
    /**
     * Log tag for the static parseRetCode. That method has no activity instance and logs through
     * this tag only when AppConfig.debug is set.
     */
    private static String TAG = "ResultViewActivity";
    ImageView resultIcon;
    /**
     * Read from the IS_FAVORITE extra. It is used only when the screen was opened from history, to
     * choose the star drawable and the initial checked state of favoriteCheck.
     */
    boolean isFavorite;
    String decodeOrEncode;
    /**
     * Security type taken from the segment holding T: by parseWifi. It stays null until parseWifi
     * has run, and the Wi-Fi layout shows it as it was read.
     */
    String wifiType;
    /**
     * Created only in the query branch of showResult (KD, CODE_128, ITF and CODE_39 formats), over
     * the same list object as resultItems. It stays null for every other result.
     */
    ResultListAdapter resultAdapter;
    /**
     * Two separate QueryClient instances, both built in onCreate with this activity as context,
     * before any view is looked up.
     */
    QueryClient queryClient;
    QueryClient queryClient2;
    /**
     * Position of the entry, copied from the ITEM_NUMBER extra in onCreate.
     */
    int itemNumber;
    private SharedPreferences prefs;
    /**
     * Result icon. When the barcode extra carries bytes, this is the decoded scan image. Otherwise
     * each showResult branch assigns its own drawable only if the field is still null, so the
     * earliest assignment wins and the word drawable is used last.
     */
    private Bitmap resultBitmap = null;
    /**
     * Scanned text from the tmp extra. trimUrl rewrites this field in place, so any code that runs
     * after trimUrl sees only the extracted URL, not the full scan.
     */
    String content = "";
    /**
     * Format name from the resultFormat extra. onCreate replaces null with TEXT when the title bar
     * views exist, which happens before showResult calls equals on it.
     */
    String format = "";
    /**
     * Text shown in the body. It starts as content, and the TEL, moomaCodeType=6 and
     * moomaCodeType=5 branches replace it with the number or with the part before the query
     * string.
     */
    String displayText = "";
    /**
     * Set only by the TEL branch of showResult. onActivityResult puts it in the phone extra of the
     * insert-contact intent, so for other result types that extra is null.
     */
    private String telNumber = null;
    private TextView typeView;
    private TextView timeView;
    /**
     * Body layout added to contentContainer. Once it is non-null, a branch of showResult has
     * already built the body, and every later branch skips its own inflation and view lookups.
     */
    View contentView = null;
    private TextView titleTextView = null;
    LinearLayout bottomBar = null;
    CheckBox favoriteCheck = null;
    private TextView favoriteLabel = null;
    /**
     * Left button whose background drawable and touch listener change per result type. showResult
     * hides it first, and each branch decides whether to show it again.
     */
    FrameLayout actionLayout = null;
    /**
     * Right button that showResult always shows at the end, with the share listener attached.
     */
    FrameLayout shareLayout = null;
    /**
     * Numeric kind of the result, set by showResult. The values are 10 for product and Wi-Fi, 4
     * for phone, 2 for contact card, 3 for mail, 5 for SMS, 1 for links, 6 for geo, and 0 when no
     * branch sets one.
     */
    int resultType = 0;
    /**
     * Frame inside main_result that receives whichever body layout showResult inflates; only one
     * body is ever added per showResult run.
     */
    private FrameLayout contentContainer = null;

    /**
     * Product code shown in the first product row. The product fields after it are copied from
     * ProductInfo by buildProductSummary, and each one keeps its empty default when the lookup
     * supplies no value.
     */
    String barcodeText = "";
    String productName = "";
    String productSpec = "";
    String productPrice = "";
    String productMessage = "";
    String dataSource = "";
    String productAddress = "";
    String productAuthor = "";
    String productItemDesc = "";
    String productManufacturer = "";
    String productImageUrl = "";
    String productPress = "";
    String productDescription = "";
    String productSupplier = "";
    /**
     * Holds the last non-empty store URL found among the lookup's prices, or stays empty when
     * there is none.
     */
    String storeUrl = "";
    Bitmap productBitmap = null;

    /**
     * Default log request. Each logging branch of showResult replaces it with one that carries
     * that branch's typeId, the chosen log action and the stored latitude and longitude.
     */
    String logUrl = "http://203.0.113.10:8080/MoomaWeb/moomaApi.action?action=addLog&log.qrcodeType.typeId=1&log.logAction=1&log.addrLat=34.230787&log.addrLng=108.884636";
    /**
     * Filled by parseWifi from the segments holding S: and P:. Both stay empty when the scanned
     * text has no such segment.
     */
    String wifiSsid = "";
    String wifiPassword = "";

    /**
     * The thirteen rows, icons and texts of the product layout, bound in the PRODUCT/ISBN branch.
     * Every row starts hidden except row13. Only rowText1 is filled there, with the barcode.
     */
    LinearLayout row1 = null;
    LinearLayout row2 = null;
    LinearLayout row3 = null;
    LinearLayout row4 = null;
    LinearLayout row5 = null;
    LinearLayout row6 = null;
    LinearLayout row7 = null;
    LinearLayout row8 = null;
    LinearLayout row9 = null;
    LinearLayout row10 = null;
    LinearLayout row11 = null;
    LinearLayout row12 = null;
    LinearLayout row13 = null;
    ImageView rowIcon1 = null;
    ImageView rowIcon2 = null;
    ImageView rowIcon3 = null;
    ImageView rowIcon4 = null;
    ImageView rowIcon5 = null;
    ImageView rowIcon6 = null;
    ImageView rowIcon7 = null;
    ImageView rowIcon8 = null;
    ImageView rowIcon9 = null;
    ImageView rowIcon10 = null;
    ImageView rowIcon11 = null;
    ImageView rowIcon12 = null;
    ImageView rowIcon13 = null;
    /**
     * Product-layout buttons. searchButton stays hidden but still gets a touch listener;
     * priceCompareButton is shown.
     */
    Button searchButton = null;
    Button priceCompareButton = null;
    TextView rowText1 = null;
    TextView rowText2 = null;
    TextView rowText3 = null;
    TextView rowText4 = null;
    TextView rowText5 = null;
    TextView rowText6 = null;
    TextView rowText7 = null;
    TextView rowText8 = null;
    TextView rowText9 = null;
    TextView rowText10 = null;
    TextView rowText11 = null;
    TextView rowText12 = null;
    TextView rowText13 = null;

    /**
     * Views of the URL layout, bound in the moomaCodeType=5 branch and the plain URL branch.
     * urlRow and urlImage start hidden in both.
     */
    private TextView urlText = null;
    LinearLayout urlRow = null;
    TextView urlTitleView = null;
    ImageView urlImage = null;

    /**
     * Value of the camera extra. scan sets log action 2, encode sets 1, and any other non-null
     * value keeps the current action. When it is null, no branch builds a log request or starts a
     * log thread.
     */
    private String cameraSource = "";
    /**
     * Stored coordinates read from preferences in onCreate. They default to empty strings and are
     * appended to logUrl as plain text.
     */
    private String latitude = "";
    private String longitude = "";
    private boolean flag = false;

    /**
     * Views of the query layout, bound only in the query branch of showResult. They stay null for
     * other results.
     */
    Button queryButton = null;
    ListView resultList = null;
    private TextView companyView = null;
    private FrameLayout companySelector = null;
    LinearLayout companyRow = null;
    /**
     * Name and code returned by the picker handled in onActivityResult under request code 10001.
     * pickedName is shown in companyView.
     */
    private String pickedName = "";
    String pickedCode = "";
    ProductInfo productInfo = null;
    /**
     * Created once with this activity. Each logging branch wraps it in a new Thread, so when more
     * than one logging branch matches, several threads run the same Runnable.
     */
    Runnable locationTask = new LocationUploadRunnable(this);
    /**
     * Raw list created in the query branch and handed to resultAdapter, so the adapter and this
     * field refer to the same list.
     */
    List resultItems = null;
    Handler uiHandler = new ResultMessageHandler(this);

    /**
     * Mail fields filled by parseMailto, then contact fields by parseVCard and geo fields by
     * parseGeo. They start empty, so a key missing from the scan leaves its view with empty text
     * or its row hidden.
     */
    String mailTo = "";
    String mailSubject = "";
    String mailBody = "";
    String contactName = "";
    String contactEmail = "";
    String contactPhone = "";
    String contactPhone2 = "";
    String contactAddress = "";
    String contactOrg = "";
    String contactTitle = "";
    String contactUrl = "";
    String contactNote = "";
    String geoLat = "";
    String geoLng = "";
    String geoQuery = "";
    Handler resultHandler = new ResultStatusHandler(this);

    boolean inTitle = false;
    String htmlSource = "";
    public String extra = "";
    /**
     * Static, so each new instance's onCreate points these at its own views. The showResult
     * branches hide them again after showTip has shown them.
     */
    static FrameLayout overlayLayout = null;
    static FrameLayout tipLayout = null;
    private TextView tipView;

    /**
     * Reads the result description from the intent extras, prepares the header, the favourite star
     * and the bottom bar views, and hands off to showResult. The extras bundle is read without a
     * null check. The barcode image, format and coordinates must be set before showResult runs,
     * because its branches read them.
     */
    @Override
    protected final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // Raises the priority of the calling thread, the main thread here. Android thread
        // priorities are niceness values, so a negative number means higher priority.
        android.os.Process.setThreadPriority(-15);
        setContentView(R.layout.main_result);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();

        // The scanned or stored text travels under the key tmp. Every branch of showResult reads
        // it through content.
        content = extras.getString("tmp");

        itemNumber = extras.getInt("ITEM_NUMBER");
        isFavorite = extras.getBoolean("IS_FAVORITE");
        historyOrFavorite = extras.getString("HISTORY_OR_FAVORITE");
        decodeOrEncode = extras.getString("decodeOrencode");
        format = extras.getString("resultFormat");

        cameraSource = extras.getString("camera");

        // Coordinates saved under the preference keys frist_location_lat and frist_location_lon.
        // They are empty until something stores them.
        latitude = prefs.getString("frist_location_lat", "");
        longitude = prefs.getString("frist_location_lon", "");

        if (AppConfig.debug)
            Log.i("wop", "  resultFormat =   " + this.format);

        // Optional image of the scanned code. A missing array leaves resultBitmap null, and an
        // empty one also gives null, so showResult then falls back to a type drawable.
        byte[] barcodeBytes = extras.getByteArray("barcode");

        if (barcodeBytes != null)
        {
            resultBitmap = barcodeBytes.length != 0 ? BitmapFactory.decodeByteArray(barcodeBytes, 0, barcodeBytes.length) : null;
        }

        queryClient = new QueryClient(this);
        queryClient2 = new QueryClient(this);
        resultIcon = (ImageView)findViewById(R.id.historyResultImage);
        typeView = (TextView)findViewById(R.id.typeView);
        timeView = (TextView)findViewById(R.id.timeTextView);
        contentContainer = (FrameLayout)findViewById(R.id.contentContainer);
        // The static overlay and tip fields are set here, so a later instance of this activity
        // replaces them.
        overlayLayout = ((FrameLayout)findViewById(R.id.overlay));
        tipLayout = (FrameLayout)findViewById(R.id.tipLayout);
        tipView = (TextView)findViewById(R.id.tipTextView);
        // Both start hidden. showTip shows them, and most showResult branches hide them once the
        // body is built.
        tipLayout.setVisibility(View.GONE);
        overlayLayout.setVisibility(View.GONE);
        bottomBar = (LinearLayout)findViewById(R.id.bottomLayout);
        favoriteCheck = (CheckBox)findViewById(R.id.favoriteCheckBox);
        favoriteLabel = (TextView)findViewById(R.id.favoriteTextView);
        actionLayout = (FrameLayout)findViewById(R.id.leftActionLayout);
        shareLayout = (FrameLayout)findViewById(R.id.rightActionLayout);

        // FAVORITE hides the star entirely. HISTORY shows it in the stored state. Any other value,
        // including null, leaves the star as the layout defines it.
        if (historyOrFavorite != null && historyOrFavorite.equals("FAVORITE"))
        {
            favoriteCheck.setVisibility(View.GONE);
            favoriteLabel.setVisibility(View.GONE);
        }
        else if (historyOrFavorite != null && historyOrFavorite.equals("HISTORY"))
        {
            if (isFavorite)
                favoriteCheck.setButtonDrawable(R.drawable.star_on);
            else
                favoriteCheck.setButtonDrawable(R.drawable.star_off);

            // This runs before showResult attaches HistoryToggleListener, so restoring the initial
            // state does not fire the listener.
            favoriteCheck.setChecked(isFavorite);
        }
        Button backButton = (Button)findViewById(R.id.myBackButton);
        TextView titleView = (TextView)findViewById(R.id.myLabelView);

        // When either title-bar view is missing, format is not defaulted, no lookup starts and
        // showResult is never called, so the screen keeps only the header set up above.
        if (backButton != null && titleView != null)
        {
            backButton.setOnClickListener(new FinishClickListener(this));
            titleView.setText(R.string.layout_result_title);

            // showResult calls format.equals many times, so null is replaced here before that
            // happens.
            if (format == null)
                format = "TEXT";

            // Starts the asynchronous product lookup before showResult builds the product layout.
            // The first string passed is the code type, EAN-13 or ISBN, and the second is the
            // scanned code.
            if (format.equals("PRODUCT"))
                new ProductInfoTask(this, (byte)0).execute(new String[] {
                    "EAN-13", content
                });
            else if (format.equals("ISBN"))
                new ProductInfoTask(this, (byte)0).execute(new String[] {
                    "ISBN", content
                });

            // Runs on the main thread right after the lookup has been started, so the product body
            // and tip overlay are built before any lookup result arrives.
            showResult();
        }
    }

    /**
     * Source list of the entry, read from the HISTORY_OR_FAVORITE extra. Only the values FAVORITE
     * and HISTORY change anything in onCreate.
     */
    private String historyOrFavorite;

    /**
     * Sends the request through ApiClient, expecting a JSON reply, and returns the integer in its
     * retCode field. A null or empty request returns 1 without any network call, and an
     * IOException returns -3. The call blocks on the network, so it must not run on the Android
     * main thread.
     */
    public static int parseRetCode(String request)
    {
        // 1 is both the initial value and the value returned for a null or empty request.
        int result = 1;
        String retCode;
        String reply;

        if (request == null || request.equals(""))
        {
            result = 1;
        }
        else
        {
            retCode = null;
            try
            {
                // The reply is taken as text so that it can be logged and parsed with JSONTokener
                // below.
                reply = ApiClient.request(request, ResultFormat.JSON).toString();
            }
            catch (IOException ioexception)
            {
                reply = null;
                ioexception.printStackTrace();
            }

            if (reply == null)
            {
                // -3 marks a request that threw an IOException; the stack trace is printed and no
                // parsing is attempted.
                result = -3;
            }
            else
            {
                if (AppConfig.debug)
                    Log.e(TAG, reply);
                try
                {
                    // nextValue parses the first JSON value in the reply, which is cast to an
                    // object here so its retCode member can be read.
                    JSONObject jsonobject = (JSONObject)(new JSONTokener(reply)).nextValue();
                    retCode = jsonobject.getString("retCode");
                }
                catch (JSONException jsonexception)
                {
                    jsonexception.printStackTrace();
                }

                // retCode arrives as a string and is converted here. For a reply whose retCode is
                // "0", the method returns 0.
                result = Integer.valueOf(retCode);
            }
        }

        return result;
    }

    /**
     * Returns a random whole number as a decimal string of at most 15 digits, with no leading
     * zeros. The bounds are built as the strings "0.0e14" and "9." followed by fifteen nines and
     * "e14". Parsed as doubles, these are 0 and just under 10^15.
     */
    public static String generateRandomNumber()
    {
        StringBuilder stringbuilder;
        StringBuilder stringbuilder1;

        stringbuilder = new StringBuilder("0");
        stringbuilder1 = new StringBuilder("9");
        stringbuilder.append(".0e14");
        stringbuilder1.append(".");

        for (int i = 0; i < 15; i++)
            stringbuilder1.append(9);

        stringbuilder1.append("e14");
        // d is 0 and d1 is about 999999999999999.9, the largest value below 10^15 that the string
        // spells out.
        double d = Double.parseDouble(stringbuilder.toString());
        double d1 = Double.parseDouble(stringbuilder1.toString());
        // nextDouble is in [0, 1), so the product is below d1 + 1 and the modulo leaves it
        // unchanged; adding d, which is 0, keeps it too. For a draw of 0.5 the value is about
        // 499999999999999.95.
        double d2 = Math.abs(new Random().nextDouble() * d1) % ((d1 - d) + 1D) + d;
        // BigDecimal keeps the exact binary value of the double. Everything from the first '.'
        // onward is then dropped, so a draw of 0.5 returns "499999999999999". A draw of exactly 0
        // gives "0", which has no point, and that is returned as is.
        String s = (new BigDecimal(d2)).toString();
        int j = s.indexOf('.');

        if (j > 0)
            s = s.substring(0, j);

        return s;
    }

    // Builds the text summary of a product lookup and stores the individual values in the fields.
    String buildProductSummary(ProductInfo info)
    {
        // The summary is built line by line. Each non-empty value adds a line of the form label,
        // full-width colon, value, newline, and is also copied into its product field.
        int i = 0;
        String summary = "";
        // The barcode line comes first and, unlike the other values, is only put in the summary,
        // not copied into a field.
        String barcode = info.getBarcode();
        if (barcode != null && !barcode.equals(""))
            summary = "条码 ：" + barcode + "\n";
        String name = info.getName();
        if (name != null && !name.equals(""))
        {
            summary = summary + "名称 ：" + name + "\n";
            productName = name;
        }
        String spec = info.getSpec();
        if (spec != null && !spec.equals(""))
        {
            summary = summary + "规格 ：" + spec + "\n";
            productSpec = spec;
        }
        String price = info.getPrice();
        if (price != null && !price.equals(""))
        {
            summary = summary + "定价：" + price + "\n";
            productPrice = price;
        }
        String description = info.getDescription();
        if (description != null && !description.equals(""))
        {
            summary = summary + "说明：" + description + "\n";
            productMessage = description;
        }
        // The compared literal is never empty, so the data-source line is always appended and
        // dataSource is always set.
        if (!"小马拍拍".equals(""))
        {
            summary = summary + "数据来源 ：" + "小马拍拍" + "\n";
            dataSource = "小马拍拍";
        }
        String address = info.getAddress();
        if (address != null && !address.equals(""))
        {
            summary = summary + "地址 ：" + address + "\n";
            productAddress = address;
        }
        String author = info.getAuthor();
        if (author != null && !author.equals(""))
        {
            // The author line is preceded by two extra newlines, which leave blank lines before it
            // in the summary.
            summary = summary + "\n\n作者：" + author + "\n";
            productAuthor = author;
        }
        String intro = info.getItemDesc();
        if (intro != null && !intro.equals(""))
        {
            summary = summary + "简介 ：" + intro + "\n";
            productItemDesc = intro;
        }
        String manufacturer = info.getManufacturer();
        if (manufacturer != null && !manufacturer.equals(""))
        {
            summary = summary + "制造商 ：" + manufacturer + "\n";
            productManufacturer = manufacturer;
        }
        // The image URL only goes into productImageUrl and adds no line to the summary.
        String imageUrl = info.getImageUrl();
        if (imageUrl != null && !imageUrl.equals(""))
        {
            productImageUrl = imageUrl;
        }
        String remark = info.getMessage();
        if (remark != null)
        {
            remark.equals("");
        }
        String publisher = info.getPress();
        if (publisher != null && !publisher.equals(""))
        {
            summary = summary + "出版社 ：" + publisher + "\n";
            productPress = publisher;
        }
        // This reads getDescription again, the same getter as the earlier description line. Its
        // value appears under a second label, and productDescription ends up equal to
        // productMessage.
        String license = info.getDescription();
        if (license != null && !license.equals(""))
        {
            summary = summary + "生产许可 ：" + license + "\n";
            productDescription = license;
        }
        String supplier = info.getSupplier();
        if (supplier != null && !supplier.equals(""))
        {
            summary = summary + "供应商 ：" + supplier + "\n";
            productSupplier = supplier;
        }
        // Every store entry is checked in order, and each non-empty URL overwrites storeUrl. For
        // URLs "", "a" and "b" the result is "b".
        List stores = info.getPrices();
        if (stores != null && stores.size() > 0)
        {
            for (int j = 0; j < stores.size(); j++)
            {
                String url = ((StorePrice)stores.get(j)).getUrl();
                if (url != null && !url.equals(""))
                    storeUrl = url;
            }
        }
        List relatedItems = info.getStores();
        if (relatedItems != null && relatedItems.size() > 0)
        {
            for (; i < relatedItems.size(); i++) {}
            return summary;
        }
        return summary;
    }

    /**
     * Returns true when the package manager knows packageName. The GET_UNINSTALLED_PACKAGES flag
     * also counts an app that was uninstalled but kept its data. A null or empty name returns
     * false without asking the package manager.
     */
    private static boolean isPackageInstalled(Context context, String packageName)
    {
        boolean installed = false;

        if (packageName != null && !"".equals(packageName))
        {
            try
            {
                // getApplicationInfo throws NameNotFoundException for an unknown package, so
                // reaching the next line means the package was found.
                context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
                installed = true;
            }
            catch (PackageManager.NameNotFoundException namenotfoundexception)
            {
                installed = false;
            }
        }

        return installed;
    }

    // Shows the loading overlay with a random tip text.
    final void showTip()
    {
        // Chooses an index from 1 up to tips.length - 1, so tips[0] is never shown. With 5 tips, a
        // draw of 0.99 gives 1 + 3.96 = 4.96, which truncates to index 4.
        int i = (int)((1 + Math.random() * (AppConfig.tips.length - 1)));
        this.tipView.setText(AppConfig.tips[i]);
        // Both the static overlay and the tip layout must be shown; each showResult branch that
        // hides them again hides both.
        overlayLayout.setVisibility(View.VISIBLE);
        tipLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Downloads imageUrl with a GET and decodes the body into a Bitmap. It returns null for a
     * malformed URL, a protocol or I/O failure, or a body that BitmapFactory cannot decode. The
     * call blocks on the network, so it must run off the Android main thread.
     */
    static Bitmap fetchBitmap(String imageUrl)
    {
        HttpURLConnection connection = null;
        Bitmap bitmap = null;

        try
        {
            connection = (HttpURLConnection)(new URL(imageUrl)).openConnection();
            connection.setRequestMethod("GET");
            // Only the connect timeout is set, 5000 ms; reading the body has no timeout set here.
            connection.setConnectTimeout(5000);
            connection.connect();
            InputStream inputstream = connection.getInputStream();
            // decodeStream returns null when the stream is not a decodable image, and that null is
            // returned as is.
            bitmap = BitmapFactory.decodeStream(inputstream);
            inputstream.close();
            connection.disconnect();
            return bitmap;
        }
        catch (MalformedURLException malformedurlexception)
        {
            malformedurlexception.printStackTrace();
        }
        catch (ProtocolException protocolexception)
        {
            protocolexception.printStackTrace();
        }
        catch (IOException ioexception)
        {
            ioexception.printStackTrace();
        }

        return bitmap;
    }

    /**
     * Builds the result body from format and content, in the fixed order of checks below. Any
     * branch that finds contentView still null inflates its layout and sets it. Branches that
     * match afterwards can still change resultType, the icon, the type label and the action
     * button. When no branch inflated anything, the plain-text layout at the end does.
     */
    private void showResult()
    {
        // A scan image from the intent takes precedence. Type drawables are assigned only while
        // resultBitmap is still null.
        if (resultBitmap != null && resultIcon != null)
        {
            resultIcon.setImageBitmap(resultBitmap);
        }

        // Log action default. The scan and encode checks in each branch overwrite it, and the
        // value persists into later branches of the same call.
        int log_action = 2;
        // Uses the current time, not a stored scan time. hh is the 12-hour field, so 14:05 shows
        // as 02:05.
        String timeText = (new SimpleDateFormat("yyyy-MM-dd hh:mm")).format(new Date());
        timeView.setText(timeText);
        actionLayout.setVisibility(View.GONE);
        // A static flag on CaptureActivity records whether the current content carries the
        // moomaCodeType= marker; every call overwrites it.
        if(content.contains("moomaCodeType="))
        {
            CaptureActivity.isMoomaCode = true;
        }
        else 
        {
            CaptureActivity.isMoomaCode = false;
        }
        // Reset so that a result matching no typed branch reports 0.
        resultType = 0;
        if (AppConfig.debug)
        	Log.e("wop", "  扫码结果：   " + content);

        displayText = content;
        // typeLabel is the label written to typeView at the end. Later branches and the final
        // fallback overwrite it, so the last assignment on the path taken is the one shown.
        String typeLabel = format;
        // Product branch, taken for EAN product codes and ISBNs. It runs first, so its layout wins
        // whenever contentView is null at that point.
        if (format.equals("PRODUCT") || format.equals("ISBN"))
        {
            displayText = content;
            resultType = 10;

            // A product with no scan image gets the generic product drawable.
            if (resultBitmap == null)
            {
                resultBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.product);
                resultIcon.setImageBitmap(resultBitmap);
            }
            ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
            // A network type the device lacks has no info and counts as not connected. With neither
            // connected a toast is shown, but the branch still builds its views.
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if ((wifiInfo == null || !wifiInfo.isConnected()) && (mobileInfo == null || !mobileInfo.isConnected()))
                ToastUtil.show(this, "网络未连接,无法获取网络数据，请连接网络！");
            if (contentView == null)
            {
                // This branch shows the tip overlay but, unlike most branches, does not hide it
                // again itself.
                showTip();
                contentView = getLayoutInflater().inflate(R.layout.main_listview, null);
                contentContainer.addView(contentView);
                // Every row, every icon except rowIcon1, and both buttons start hidden. Only
                // row13, its icon and the price-compare button are shown again below.
                row1 = (LinearLayout)contentView.findViewById(R.id.row01);
                row1.setVisibility(View.GONE);
                row2 = (LinearLayout)contentView.findViewById(R.id.row02);
                row2.setVisibility(View.GONE);
                row3 = (LinearLayout)contentView.findViewById(R.id.row03);
                row3.setVisibility(View.GONE);
                row4 = (LinearLayout)contentView.findViewById(R.id.row04);
                row4.setVisibility(View.GONE);
                row5 = (LinearLayout)contentView.findViewById(R.id.row05);
                row5.setVisibility(View.GONE);
                row6 = (LinearLayout)contentView.findViewById(R.id.row06);
                row6.setVisibility(View.GONE);
                row7 = (LinearLayout)contentView.findViewById(R.id.row07);
                row7.setVisibility(View.GONE);
                row8 = (LinearLayout)contentView.findViewById(R.id.row08);
                row8.setVisibility(View.GONE);
                row9 = (LinearLayout)contentView.findViewById(R.id.row09);
                row9.setVisibility(View.GONE);
                row10 = (LinearLayout)contentView.findViewById(R.id.row10);
                row10.setVisibility(View.GONE);
                row11 = (LinearLayout)contentView.findViewById(R.id.row11);
                row11.setVisibility(View.GONE);
                row12 = (LinearLayout)contentView.findViewById(R.id.row12);
                row12.setVisibility(View.GONE);
                row13 = (LinearLayout)contentView.findViewById(R.id.row13);
                row13.setVisibility(View.GONE);
                rowIcon1 = (ImageView)contentView.findViewById(R.id.rowImg01);
                rowIcon2 = (ImageView)contentView.findViewById(R.id.rowImg02);
                rowIcon2.setVisibility(View.GONE);
                rowIcon3 = (ImageView)contentView.findViewById(R.id.rowImg03);
                rowIcon3.setVisibility(View.GONE);
                rowIcon4 = (ImageView)contentView.findViewById(R.id.rowImg04);
                rowIcon4.setVisibility(View.GONE);
                rowIcon5 = (ImageView)contentView.findViewById(R.id.rowImg05);
                rowIcon5.setVisibility(View.GONE);
                rowIcon6 = (ImageView)contentView.findViewById(R.id.rowImg06);
                rowIcon6.setVisibility(View.GONE);
                rowIcon7 = (ImageView)contentView.findViewById(R.id.rowImg07);
                rowIcon7.setVisibility(View.GONE);
                rowIcon8 = (ImageView)contentView.findViewById(R.id.rowImg08);
                rowIcon8.setVisibility(View.GONE);
                rowIcon9 = (ImageView)contentView.findViewById(R.id.rowImg09);
                rowIcon9.setVisibility(View.GONE);
                rowIcon10 = (ImageView)contentView.findViewById(R.id.rowImg10);
                rowIcon10.setVisibility(View.GONE);
                rowIcon11 = (ImageView)contentView.findViewById(R.id.rowImg11);
                rowIcon11.setVisibility(View.GONE);
                rowIcon12 = (ImageView)contentView.findViewById(R.id.rowImg12);
                rowIcon12.setVisibility(View.GONE);
                rowIcon13 = (ImageView)contentView.findViewById(R.id.rowImg13);
                rowIcon13.setVisibility(View.GONE);
                searchButton = (Button)contentView.findViewById(R.id.searchButton);
                searchButton.setVisibility(View.GONE);
                priceCompareButton = (Button)contentView.findViewById(R.id.priceCompareButton);
                priceCompareButton.setVisibility(View.GONE);
                rowText1 = (TextView)contentView.findViewById(R.id.rowText01);
                rowText2 = (TextView)contentView.findViewById(R.id.rowText02);
                rowText3 = (TextView)contentView.findViewById(R.id.rowText03);
                rowText4 = (TextView)contentView.findViewById(R.id.rowText04);
                rowText5 = (TextView)contentView.findViewById(R.id.rowText05);
                rowText6 = (TextView)contentView.findViewById(R.id.rowText06);
                rowText7 = (TextView)contentView.findViewById(R.id.rowText07);
                rowText8 = (TextView)contentView.findViewById(R.id.rowText08);
                rowText9 = (TextView)contentView.findViewById(R.id.rowText09);
                rowText10 = (TextView)contentView.findViewById(R.id.rowText10);
                rowText11 = (TextView)contentView.findViewById(R.id.rowText11);
                rowText12 = (TextView)contentView.findViewById(R.id.rowText12);
                rowText13 = (TextView)contentView.findViewById(R.id.rowText13);
                rowIcon13.setVisibility(View.VISIBLE);
                row13.setVisibility(View.VISIBLE);
                priceCompareButton.setVisibility(View.VISIBLE);
                searchButton.setOnTouchListener(new SearchTouchListener(this));
                priceCompareButton.setOnTouchListener(new PriceCompareTouchListener(this));
                // A barcode whose first two digits are 97, as in the 978 and 979 book ranges, gets
                // the book label instead of the barcode label. The length check only requires more
                // than three characters.
                typeLabel = "条形码";
                if (displayText.length() > 3 && content.substring(0, 2).equals("97"))
                    typeLabel = "书籍期刊";
                // The first row shows the code, and barcodeText keeps a copy of it.
                rowText1.setText(displayText);
                barcodeText = displayText;
                // Every logging branch repeats this pattern. The request carries a typeId for the
                // kind of result (14 here), the log action and the stored coordinates. It is
                // written before the thread starts, so it is already in place when locationTask
                // begins.
                if (cameraSource != null)
                {
                    if (cameraSource.equals("scan"))
                        log_action = 2;
                    else if (cameraSource.equals("encode"))
                        log_action = 1;
                
                    logUrl = (new StringBuilder()).append("http://203.0.113.10:8080/MoomaWeb/moomaApi.action?action=addLog&log.qrcodeType.typeId=14&log.logAction=").append(log_action).append("&log.addrLat=").append(latitude).append("&log.addrLng=").append(longitude).toString();
                    (new Thread(locationTask)).start();
                
                    if (AppConfig.debug)
                        Log.i("wop", (new StringBuilder()).append("  上传定位信息 =   ").append(logUrl).toString());
                }                
            }
        }
        // Phone branch. content is expected to start with a four-character scheme, so "tel:12345"
        // gives the number "12345".
        if (format.equals("TEL"))
        {
            telNumber = content.substring(4, content.length());
            displayText = telNumber;
            resultType = 4;

            if (resultBitmap == null)
            {
                resultBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.contact);
                resultIcon.setImageBitmap(resultBitmap);
            }
            // The phone layout and its log request are built only when no earlier branch made a
            // body.
            if (contentView == null)
            {
                showTip();
                contentView = getLayoutInflater().inflate(R.layout.main_phone, null);
                contentContainer.addView(contentView);
                ((TextView)contentView.findViewById(R.id.phoneTextView)).setText(displayText);

                if (cameraSource != null)
                {
                    if (cameraSource.equals("scan"))
                        log_action = 2;
                    else if (cameraSource.equals("encode"))
                        log_action = 1;
                
                    logUrl = (new StringBuilder()).append("http://203.0.113.10:8080/MoomaWeb/moomaApi.action?action=addLog&log.qrcodeType.typeId=1&log.logAction=").append(log_action).append("&log.addrLat=").append(latitude).append("&log.addrLng=").append(longitude).toString();
                    (new Thread(locationTask)).start();
                
                    if (AppConfig.debug)
                        Log.i("wop", (new StringBuilder()).append("  上传定位信息 =   ").append(logUrl).toString());
                }
                // The body is complete here, so the overlay that showTip showed is hidden again.
                tipLayout.setVisibility(View.GONE);
                overlayLayout.setVisibility(View.GONE);
                typeLabel = "电话";
            }
            // The dial button is set up even when an earlier branch built the body, so this
            // listener replaces any set before.
            actionLayout.setVisibility(View.VISIBLE);
            actionLayout.setBackgroundResource(R.drawable.phone_do);
            actionLayout.setOnTouchListener(new DialTouchListener(this));
        }
        // Contact-card branch. parseVCard runs first, so the contact fields are filled before the
        // card views read them.
        if (format.equals("ADDRESSBOOK"))
        {
            parseVCard(content);
            resultType = 2;

            if (resultBitmap == null)
            {
                resultBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ncontact);
                resultIcon.setImageBitmap(resultBitmap);
            }
            if (contentView == null)
            {
                showTip();
                contentView = getLayoutInflater().inflate(R.layout.main_contact, null);
                contentContainer.addView(contentView);
                ImageView imageview = (ImageView)contentView.findViewById(R.id.contactImg01);
                LinearLayout linearlayout = (LinearLayout)contentView.findViewById(R.id.contactRow01);
                ImageView imageview1 = (ImageView)contentView.findViewById(R.id.contactImg02);
                LinearLayout linearlayout1 = (LinearLayout)contentView.findViewById(R.id.contactRow02);
                ImageView imageview2 = (ImageView)contentView.findViewById(R.id.contactImg03);
                LinearLayout linearlayout2 = (LinearLayout)contentView.findViewById(R.id.contactRow03);
                ImageView imageview3 = (ImageView)contentView.findViewById(R.id.contactImg04);
                LinearLayout linearlayout3 = (LinearLayout)contentView.findViewById(R.id.contactRow04);
                ImageView imageview4 = (ImageView)contentView.findViewById(R.id.contactImg05);
                LinearLayout linearlayout4 = (LinearLayout)contentView.findViewById(R.id.contactRow05);
                TextView textview = (TextView)contentView.findViewById(R.id.contactTextView01);
                TextView textview1 = (TextView)contentView.findViewById(R.id.contactTextView02);
                TextView textview2 = (TextView)contentView.findViewById(R.id.contactTextView03);
                TextView textview3 = (TextView)contentView.findViewById(R.id.contactTextView04);
                TextView textview4 = (TextView)contentView.findViewById(R.id.contactTextView05);
                TextView textview5 = (TextView)contentView.findViewById(R.id.contactTextView06);
                // The name view is always shown, even when empty. Each of the five rows below it
                // is hidden when its value is empty.
                textview.setText(contactName);
                textview1.setText(contactEmail);
                textview2.setText(contactPhone);
                textview3.setText(contactAddress);
                textview4.setText(contactOrg);
                textview5.setText(contactTitle);

                // A hidden row also hides its icon. The null tests cover fields that parseVCard
                // never set, though the fields start as empty strings.
                if (contactEmail == null || contactEmail.equals(""))
                {
                    imageview.setVisibility(View.GONE);
                    linearlayout.setVisibility(View.GONE);
                }
                if (contactPhone == null || contactPhone.equals(""))
                {
                    imageview1.setVisibility(View.GONE);
                    linearlayout1.setVisibility(View.GONE);
                }
                if (contactAddress == null || contactAddress.equals(""))
                {
                    imageview2.setVisibility(View.GONE);
                    linearlayout2.setVisibility(View.GONE);
                }
                if (contactOrg == null || contactOrg.equals(""))
                {
                    imageview3.setVisibility(View.GONE);
                    linearlayout3.setVisibility(View.GONE);
                }
                if (contactTitle == null || contactTitle.equals(""))
                {
                    imageview4.setVisibility(View.GONE);
                    linearlayout4.setVisibility(View.GONE);
                }
                if (cameraSource != null)
                {
                    if (cameraSource.equals("scan"))
                        log_action = 2;
                    else if (cameraSource.equals("encode"))
                        log_action = 1;
                    logUrl = (new StringBuilder()).append("http://203.0.113.10:8080/MoomaWeb/moomaApi.action?action=addLog&log.qrcodeType.typeId=4&log.logAction=").append(log_action).append("&log.addrLat=").append(latitude).append("&log.addrLng=").append(longitude).toString();
                    (new Thread(locationTask)).start();
                    if (AppConfig.debug)
                        Log.i("wop", (new StringBuilder()).append("  上传定位信息 =   ").append(logUrl).toString());
                }
                tipLayout.setVisibility(View.GONE);
                overlayLayout.setVisibility(View.GONE);
                typeLabel = "名片";
            }
            // The add-contact button is set whenever the format is ADDRESSBOOK, whether or not
            // this branch built the body.
            actionLayout.setVisibility(View.VISIBLE);
            actionLayout.setBackgroundResource(R.drawable.ncontact_add);
            actionLayout.setOnTouchListener(new AddContactTouchListener(this));
        }
        // First of four linked mail checks. Only one of the four can run, and an EMAIL_ADDRESS
        // format wins over the text patterns. Each one uses its own touch listener.
        if (format.equals("EMAIL_ADDRESS"))
        {
            // parseMailto fills mailTo, mailSubject and mailBody before the mail views read them.
            parseMailto(content);
            resultType = 3;

            if (resultBitmap == null)
            {
                resultBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.event);
                resultIcon.setImageBitmap(resultBitmap);
            }
            if (contentView == null)
            {
                showTip();
                contentView = getLayoutInflater().inflate(R.layout.message_sendmail, null);
                contentContainer.addView(contentView);
                TextView toView = (TextView)contentView.findViewById(R.id.mailtoView);
                TextView subjectView = (TextView)contentView.findViewById(R.id.mailSubjectView);
                TextView bodyView = (TextView)contentView.findViewById(R.id.mailBodyView);
                // Text size in sp shrinks by 1 for every 4 characters, from 24 down to a
                // floor of 16. 20 characters give 19, and 32 or more give 16.
                int textSize = Math.max(16, 24 - displayText.length() / 4);
                toView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                subjectView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                bodyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

                // An empty part leaves the view with the layout's own text instead of setting an
                // empty one.
                if (!mailTo.equals(""))
                    toView.setText(mailTo);
                if (!mailSubject.equals(""))
                    subjectView.setText(mailSubject);
                if (!mailBody.equals(""))
                    bodyView.setText(mailBody);
                if (cameraSource != null)
                {
                    if (cameraSource.equals("scan"))
                        log_action = 2;
                    else if (cameraSource.equals("encode"))
                        log_action = 1;
                
                    logUrl = (new StringBuilder()).append("http://203.0.113.10:8080/MoomaWeb/moomaApi.action?action=addLog&log.qrcodeType.typeId=2&log.logAction=").append(log_action).append("&log.addrLat=").append(latitude).append("&log.addrLng=").append(longitude).toString();
                    (new Thread(locationTask)).start();
                
                    if (AppConfig.debug)
                        Log.i("wop", (new StringBuilder()).append("  上传定位信息 =   ").append(logUrl).toString());
                }
                tipLayout.setVisibility(View.GONE);
                overlayLayout.setVisibility(View.GONE);
                typeLabel = "邮箱";
            }

            // The mail button uses EmailTouchListener only for the EMAIL_ADDRESS format; the
            // pattern-matched forms below use other listeners.
            actionLayout.setVisibility(View.VISIBLE);
            actionLayout.setBackgroundResource(R.drawable.email);
            actionLayout.setOnTouchListener(new EmailTouchListener(this));
        } else    
        if (content.contains("MAILTO:") && content.contains("SUB:") && content.contains("TXT:"))
        {
            parseMailto(content);
            resultType = 3;

            if (resultBitmap == null)
            {
                resultBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.event);
                resultIcon.setImageBitmap(resultBitmap);
            }
            if (contentView == null)
            {
                showTip();
                contentView = getLayoutInflater().inflate(R.layout.message_sendmail, null);
                contentContainer.addView(contentView);
                TextView toView = (TextView)contentView.findViewById(R.id.mailtoView);
                TextView subjectView = (TextView)contentView.findViewById(R.id.mailSubjectView);
                TextView bodyView = (TextView)contentView.findViewById(R.id.mailBodyView);
                int textSize = Math.max(16, 24 - displayText.length() / 4);
                toView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                subjectView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                bodyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                if (!mailTo.equals(""))
                    toView.setText(mailTo);
                if (!mailSubject.equals(""))
                    subjectView.setText(mailSubject);
                if (!mailBody.equals(""))
                    bodyView.setText(mailBody);
                if (cameraSource != null)
                {
                    if (cameraSource.equals("scan"))
                        log_action = 2;
                    else if (cameraSource.equals("encode"))
                        log_action = 1;
                
                    logUrl = (new StringBuilder()).append("http://203.0.113.10:8080/MoomaWeb/moomaApi.action?action=addLog&log.qrcodeType.typeId=2&log.logAction=").append(log_action).append("&log.addrLat=").append(latitude).append("&log.addrLng=").append(longitude).toString();
                    (new Thread(locationTask)).start();
                
                    if (AppConfig.debug)
                        Log.i("wop", (new StringBuilder()).append("  上传定位信息 =   ").append(logUrl).toString());
                }
                tipLayout.setVisibility(View.GONE);
                overlayLayout.setVisibility(View.GONE);
                typeLabel = "邮箱";
            }

            actionLayout.setVisibility(View.VISIBLE);
            actionLayout.setBackgroundResource(R.drawable.email);
            actionLayout.setOnTouchListener(new MailtoTouchListener(this));
        } else
        if (content.contains("mailto:") && content.contains("sub:") && content.contains("txt:"))
        {
            parseMailto(content);
            resultType = 3;

            if (resultBitmap == null)
            {
                resultBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.event);
                resultIcon.setImageBitmap(resultBitmap);
            }
            if (contentView == null)
            {
                showTip();
                contentView = getLayoutInflater().inflate(R.layout.message_sendmail, null);
                contentContainer.addView(contentView);
                TextView toView = (TextView)contentView.findViewById(R.id.mailtoView);
                TextView subjectView = (TextView)contentView.findViewById(R.id.mailSubjectView);
                TextView bodyView = (TextView)contentView.findViewById(R.id.mailBodyView);
                int textSize = Math.max(16, 24 - displayText.length() / 4);
                toView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                subjectView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                bodyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

                if (!mailTo.equals(""))
                    toView.setText(mailTo);
                if (!mailSubject.equals(""))
                    subjectView.setText(mailSubject);
                if (!mailBody.equals(""))
                    bodyView.setText(mailBody);
                if (cameraSource != null)
                {
                    if (cameraSource.equals("scan"))
                        log_action = 2;
                    else if (cameraSource.equals("encode"))
                        log_action = 1;
                
                    logUrl = (new StringBuilder()).append("http://203.0.113.10:8080/MoomaWeb/moomaApi.action?action=addLog&log.qrcodeType.typeId=2&log.logAction=").append(log_action).append("&log.addrLat=").append(latitude).append("&log.addrLng=").append(longitude).toString();
                    (new Thread(locationTask)).start();
                
                    if (AppConfig.debug)
                        Log.i("wop", (new StringBuilder()).append("  上传定位信息 =   ").append(logUrl).toString());
                }
                tipLayout.setVisibility(View.GONE);
                overlayLayout.setVisibility(View.GONE);
                typeLabel = "邮箱";
            }

            actionLayout.setVisibility(View.VISIBLE);
            actionLayout.setBackgroundResource(R.drawable.email);
            actionLayout.setOnTouchListener(new LowerCaseMailtoTouchListener(this));
        } else if (content.contains("MATMSG:TO:") && content.contains("SUB:") && content.contains("BODY:"))
        {
            parseMailto(content);
            resultType = 3;

            if (resultBitmap == null)
            {
                resultBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.event);
                resultIcon.setImageBitmap(resultBitmap);
            }
            if (contentView == null)
            {
                showTip();
                contentView = getLayoutInflater().inflate(R.layout.message_sendmail, null);
                contentContainer.addView(contentView);
                TextView toView = (TextView)contentView.findViewById(R.id.mailtoView);
                TextView subjectView = (TextView)contentView.findViewById(R.id.mailSubjectView);
                TextView bodyView = (TextView)contentView.findViewById(R.id.mailBodyView);
                int textSize = Math.max(16, 24 - displayText.length() / 4);
                toView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                subjectView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                bodyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                if (!mailTo.equals(""))
                    toView.setText(mailTo);
                if (!mailSubject.equals(""))
                    subjectView.setText(mailSubject);
                if (!mailBody.equals(""))
                    bodyView.setText(mailBody);

                if (cameraSource != null)
                {
                    if (cameraSource.equals("scan"))
                        log_action = 2;
                    else if (cameraSource.equals("encode"))
                        log_action = 1;
                
                    logUrl = (new StringBuilder()).append("http://203.0.113.10:8080/MoomaWeb/moomaApi.action?action=addLog&log.qrcodeType.typeId=2&log.logAction=").append(log_action).append("&log.addrLat=").append(latitude).append("&log.addrLng=").append(longitude).toString();
                    (new Thread(locationTask)).start();
                
                    if (AppConfig.debug)
                        Log.i("wop", (new StringBuilder()).append("  上传定位信息 =   ").append(logUrl).toString());
                }
                tipLayout.setVisibility(View.GONE);
                overlayLayout.setVisibility(View.GONE);
                typeLabel = "邮箱";
            }

            actionLayout.setVisibility(View.VISIBLE);
            actionLayout.setBackgroundResource(R.drawable.email);
            actionLayout.setOnTouchListener(new MatmsgTouchListener(this));
        }
        // SMS branch. resultType and the icon are set before the split, and the split parts are
        // used only if this branch builds the body.
        if (format.equals("SMS"))
        {
            resultType = 5;

            if (resultBitmap == null)
            {
                resultBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.message);
                resultIcon.setImageBitmap(resultBitmap);
            }
            // Splits on ':' or newline, so "SMSTO:12345:hello" gives the number "12345" and the
            // text "hello". Only parts[2] is used, so a message holding its own ':' is shown only up
            // to that colon.
            String[] parts = displayText.split(":|\n");
            if (contentView == null)
            {
                showTip();
                contentView = getLayoutInflater().inflate(R.layout.output_sms, null);
                contentContainer.addView(contentView);
                TextView numberView = (TextView)contentView.findViewById(R.id.smsNumberTextView);
                TextView messageView = (TextView)contentView.findViewById(R.id.smsMessageTextView);

                // With fewer than two parts, both views keep the layout's text. With exactly two,
                // only the number is set.
                if (parts.length >= 3)
                {
                    numberView.setText(parts[1].trim());
                    messageView.setText(parts[2]);
                } else
                if (parts.length >= 2)
                    numberView.setText(parts[1].trim());
                if (cameraSource != null)
                {
                    if (cameraSource.equals("scan"))
                        log_action = 2;
                    else if (cameraSource.equals("encode"))
                        log_action = 1;
                
                    logUrl = (new StringBuilder()).append("http://203.0.113.10:8080/MoomaWeb/moomaApi.action?action=addLog&log.qrcodeType.typeId=3&log.logAction=").append(log_action).append("&log.addrLat=").append(latitude).append("&log.addrLng=").append(longitude).toString();
                    (new Thread(locationTask)).start();
                
                    if (AppConfig.debug)
                        Log.i("wop", (new StringBuilder()).append("  上传定位信息 =   ").append(logUrl).toString());
                }
                tipLayout.setVisibility(View.GONE);
                overlayLayout.setVisibility(View.GONE);
                typeLabel = "短信";
            }

            // The SMS button is set for every SMS result, even when another branch built the body.
            actionLayout.setVisibility(View.VISIBLE);
            actionLayout.setBackgroundResource(R.drawable.message_do);
            actionLayout.setOnTouchListener(new SmsTouchListener(this));
        }
        // Image marker. This branch builds no body of its own, so unless an earlier branch set
        // contentView, the text fallback at the end builds it.
        if (content.contains("moomaCodeType=7"))
        {
            if (resultBitmap == null)
            {
                resultBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.image);
                resultIcon.setImageBitmap(resultBitmap);
            }

            if (cameraSource != null)
            {
                if (cameraSource.equals("scan"))
                    log_action = 2;
                else if (cameraSource.equals("encode"))
                    log_action = 1;

                logUrl = (new StringBuilder()).append("http://203.0.113.10:8080/MoomaWeb/moomaApi.action?action=addLog&log.qrcodeType.typeId=7&log.logAction=").append(log_action).append("&log.addrLat=").append(latitude).append("&log.addrLng=").append(longitude).toString();
                (new Thread(locationTask)).start();

                if (AppConfig.debug)
                    Log.i("wop", (new StringBuilder()).append("  上传定位信息 =   ").append(logUrl).toString());
            }
            // The action button is hidden here, but a later matching branch in the same call can
            // show it again.
            actionLayout.setVisibility(View.GONE);
            typeLabel = "图片";
        }
        // Start of a second linked chain: video marker, link marker, the chat-link prefix, then
        // generic URLs. Only one of the four can run.
        if (content.contains("moomaCodeType=6"))
        {
            // The tip is shown before the contentView check, and it is hidden again only inside
            // that check.
            showTip();

            if (resultBitmap == null)
            {
                resultBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.video);
                resultIcon.setImageBitmap(resultBitmap);
            }
            if (contentView == null)
            {
                // The shown text is everything before "?moomaCodeId", so "v?moomaCodeId=3" shows
                // "v".
                int queryIndex = content.indexOf("?moomaCodeId");
                displayText = content.substring(0, queryIndex);
                contentView = getLayoutInflater().inflate(R.layout.sub_result, null);
                contentContainer.addView(contentView);
                titleTextView = (TextView)contentView.findViewById(R.id.resultTitle);
                int textSize = Math.max(16, 24 - displayText.length() / 4);
                titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                titleTextView.setText(displayText);
                tipLayout.setVisibility(View.GONE);
                overlayLayout.setVisibility(View.GONE);
                typeLabel = "视频";
            }

            if (cameraSource != null)
            {
                if (cameraSource.equals("scan"))
                    log_action = 2;
                else if (cameraSource.equals("encode"))
                    log_action = 1;
                
                logUrl = (new StringBuilder()).append("http://203.0.113.10:8080/MoomaWeb/moomaApi.action?action=addLog&log.qrcodeType.typeId=6&log.logAction=").append(log_action).append("&log.addrLat=").append(latitude).append("&log.addrLng=").append(longitude).toString();
                (new Thread(locationTask)).start();
                if (AppConfig.debug)
                    Log.i("wop", (new StringBuilder()).append("  上传定位信息 =   ").append(logUrl).toString());
            }
            // The video button is set up whether or not this branch built the body.
            actionLayout.setVisibility(View.VISIBLE);
            actionLayout.setBackgroundResource(R.drawable.video_do);
            actionLayout.setOnTouchListener(new StripQueryTouchListener(this));
        } else
        if (content.contains("moomaCodeType=5"))
        {
            resultType = 1;
            int queryIndex = content.indexOf('?');
            String url = content.substring(0, queryIndex);
            displayText = url;
            if (resultBitmap == null)
            {
                resultBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.link);
                resultIcon.setImageBitmap(resultBitmap);
            }

            if (contentView == null)
            {
                // trimUrl rewrites the content field, but url and displayText were taken before it
                // runs, so they keep the part before '?'.
                trimUrl();
                showTip();
                contentView = getLayoutInflater().inflate(R.layout.main_url, null);
                contentContainer.addView(contentView);
                urlRow = (LinearLayout)contentView.findViewById(R.id.urlRow);
                urlRow.setVisibility(View.GONE);
                urlText = (TextView)contentView.findViewById(R.id.myHistorySummaryView);
                urlTitleView = (TextView)contentView.findViewById(R.id.myHistoryTitleView);
                urlImage = (ImageView)contentView.findViewById(R.id.resultImageView);
                urlImage.setVisibility(View.GONE);
                urlText.setText(displayText);
                // Starts a background title fetch for the part before '?', not for the trimmed
                // content.
                fetchUrlTitle(url);
                if (cameraSource != null)
                {
                    if (cameraSource.equals("scan"))
                        log_action = 2;
                    else if (cameraSource.equals("encode"))
                        log_action = 1;
                
                    logUrl = (new StringBuilder()).append("http://203.0.113.10:8080/MoomaWeb/moomaApi.action?action=addLog&log.qrcodeType.typeId=5&log.logAction=").append(log_action).append("&log.addrLat=").append(latitude).append("&log.addrLng=").append(longitude).toString();
                    (new Thread(locationTask)).start();
                
                    if (AppConfig.debug)
                        Log.i("wop", (new StringBuilder()).append("  上传定位信息 =   ").append(logUrl).toString());
                }
                typeLabel = "网址";
            }

            actionLayout.setVisibility(View.VISIBLE);
            actionLayout.setBackgroundResource(R.drawable.link_do);
            // The listener keeps the url computed above, so the later rewrite of content by
            // trimUrl does not change where it goes.
            actionLayout.setOnTouchListener(new NetworkUrlTouchListener(this, url));
        } else
        if (content.contains("http://weixin.qq.com/"))
        {
            typeLabel = "微信";
            displayText = content;
            if (resultBitmap == null)
            {
                resultBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.link);
                resultIcon.setImageBitmap(resultBitmap);
            }
            actionLayout.setVisibility(View.VISIBLE);

            if (contentView == null)
            {
                showTip();
                contentView = getLayoutInflater().inflate(R.layout.main_weixin, null);
                contentContainer.addView(contentView);
                ((TextView)contentView.findViewById(R.id.weixinTextView)).setText(displayText);
                if (cameraSource != null)
                {
                    if (cameraSource.equals("scan"))
                        log_action = 2;
                    else if (cameraSource.equals("encode"))
                        log_action = 1;
                    logUrl = (new StringBuilder()).append("http://203.0.113.10:8080/MoomaWeb/moomaApi.action?action=addLog&log.qrcodeType.typeId=15&log.logAction=").append(log_action).append("&log.addrLat=").append(latitude).append("&log.addrLng=").append(longitude).toString();
                    (new Thread(locationTask)).start();
                
                    if (AppConfig.debug)
                        Log.i("wop", (new StringBuilder()).append("  上传定位信息 =   ").append(logUrl).toString());
                }
                tipLayout.setVisibility(View.GONE);
                overlayLayout.setVisibility(View.GONE);
                typeLabel = "微信";
            }

            actionLayout.setBackgroundResource(R.drawable.ncontact_add);

            // The button is hidden when the package is not installed, but its background and
            // listener are still set below.
            if (!isPackageInstalled(this, "com.tencent.mm"))
                actionLayout.setVisibility(View.GONE);
            actionLayout.setOnTouchListener(new WeChatScanTouchListener(this));
        } else
        if (format.equals("URI") || (contentView == null && content.contains("http://")) || content.contains("https://") || content.contains("ftp://"))
        {
            resultType = 1;
            actionLayout.setVisibility(View.VISIBLE);
            actionLayout.setBackgroundResource(R.drawable.link_do);
            // The tip shown here is hidden at the end of this branch, whichever inner path runs.
            showTip();
            // App-store links get the app label, the sub_result layout and typeId 10, but only
            // when no body exists yet.
            if (content.contains("market://"))
            {
                if (contentView == null)
                {
                    typeLabel = "应用程序";
                    if (resultBitmap == null)
                    {
                        resultBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.nemail_do);
                        resultIcon.setImageBitmap(resultBitmap);
                    }
                    contentView = getLayoutInflater().inflate(R.layout.sub_result, null);
                    contentContainer.addView(contentView);
                    titleTextView = (TextView)contentView.findViewById(R.id.resultTitle);
                    int textSize = Math.max(16, 24 - displayText.length() / 4);
                    titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                    titleTextView.setText(displayText);

                    if (cameraSource != null)
                    {
                        if (cameraSource.equals("scan"))
                            log_action = 2;
                        else if (cameraSource.equals("encode"))
                            log_action = 1;
                        logUrl = (new StringBuilder()).append("http://203.0.113.10:8080/MoomaWeb/moomaApi.action?action=addLog&log.qrcodeType.typeId=10&log.logAction=").append(log_action).append("&log.addrLat=").append(latitude).append("&log.addrLng=").append(longitude).toString();
                        (new Thread(locationTask)).start();
                
                        if (AppConfig.debug)
                        {
                            Log.i("wop", (new StringBuilder()).append("  上传定位信息 =   ").append(logUrl).toString());
                            typeLabel = "应用程序";
                        }
                    }
                }
            }
            else if (!content.contains("http") && !content.contains("www.") && !content.contains("ftp://"))
            {
                actionLayout.setVisibility(View.GONE);
                typeLabel = "文本";
            }
            else if (!content.contains("http://") && !content.contains("https://") && !content.contains("ftp://"))
            {
                actionLayout.setVisibility(View.GONE);
                typeLabel = "文本";
            }
            else if (contentView == null)
            {
                if (resultBitmap == null)
                {
                    resultBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.link);
                    resultIcon.setImageBitmap(resultBitmap);
                }
                typeLabel = "网址";
                // trimUrl shortens content before the title fetch, while displayText still holds
                // the full scan, so the summary shows the untrimmed text and the fetch uses the
                // trimmed URL.
                trimUrl();
                contentView = getLayoutInflater().inflate(R.layout.main_url, null);
                contentContainer.addView(contentView);
                urlRow = (LinearLayout)contentView.findViewById(R.id.urlRow);
                urlRow.setVisibility(View.GONE);
                urlText = (TextView)contentView.findViewById(R.id.myHistorySummaryView);
                urlTitleView = (TextView)contentView.findViewById(R.id.myHistoryTitleView);
                urlImage = (ImageView)contentView.findViewById(R.id.resultImageView);
                urlImage.setVisibility(View.GONE);
                urlText.setText(displayText);
                fetchUrlTitle(content);
                if (cameraSource != null)
                {
                    if (cameraSource.equals("scan"))
                        log_action = 2;
                    else if (cameraSource.equals("encode"))
                        log_action = 1;
                    logUrl = (new StringBuilder()).append("http://203.0.113.10:8080/MoomaWeb/moomaApi.action?action=addLog&log.qrcodeType.typeId=5&log.logAction=").append(log_action).append("&log.addrLat=").append(latitude).append("&log.addrLng=").append(longitude).toString();
                    (new Thread(locationTask)).start();
                
                    if (AppConfig.debug)
                        Log.i("wop", (new StringBuilder()).append("  上传定位信息 =   ").append(logUrl).toString());
                }
            }

            tipLayout.setVisibility(View.GONE);
            overlayLayout.setVisibility(View.GONE);
            // This listener replaces any set earlier in the call, including for the plain-text
            // cases.
            actionLayout.setOnTouchListener(new NetworkOpenUrlTouchListener(this));
        }
        // Wi-Fi branch. parseWifi runs on every call, but the SSID and type views are filled only
        // when this branch builds the body. Its resultType 10 is the same value as the product
        // branch.
        if (format.equals("WIFI"))
        {
            resultType = 10;
            if (resultBitmap == null)
            {
                resultBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.wifi);
                resultIcon.setImageBitmap(resultBitmap);
            }
            actionLayout.setVisibility(View.VISIBLE);
            showTip();
            parseWifi();
            if (contentView == null)
            {
                contentView = getLayoutInflater().inflate(R.layout.main_wifi, null);
                contentContainer.addView(contentView);
                TextView ssidView = (TextView)contentView.findViewById(R.id.wifiSsidView);
                TextView wifiTypeView = (TextView)contentView.findViewById(R.id.wifiTypeView);
                ssidView.setText(wifiSsid);
                wifiTypeView.setText(wifiType);

                if (cameraSource != null)
                {
                    if (cameraSource.equals("scan"))
                        log_action = 2;
                    else if (cameraSource.equals("encode"))
                        log_action = 1;
                    logUrl = (new StringBuilder()).append("http://203.0.113.10:8080/MoomaWeb/moomaApi.action?action=addLog&log.qrcodeType.typeId=13&log.logAction=").append(log_action).append("&log.addrLat=").append(latitude).append("&log.addrLng=").append(longitude).toString();
                    (new Thread(locationTask)).start();
                
                    if (AppConfig.debug)
                        Log.i("wop", (new StringBuilder()).append("  上传定位信息 =   ").append(logUrl).toString());
                }
                typeLabel = "WIFI";
            }
            // Hidden whether or not this branch built the body, because showTip above always ran.
            tipLayout.setVisibility(View.GONE);
            overlayLayout.setVisibility(View.GONE);

            actionLayout.setBackgroundResource(R.drawable.link_do);
            actionLayout.setOnTouchListener(new WifiConnectTouchListener(this));
        }
        // Entered for the GEO format or for any content holding "geo:". In every case the tip is
        // hidden and the location button is set up afterwards.
        if (format.equals("GEO") || content.contains("geo:"))
        {
            // parseGeo runs before the views are filled, so geoLat, geoLng and geoQuery hold their
            // parsed values here.
            resultType = 6;

            if (resultBitmap == null)
            {
                resultBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mappoint);
                resultIcon.setImageBitmap(resultBitmap);
            }
            showTip();
            parseGeo(content);
            if (contentView == null)
            {
                contentView = getLayoutInflater().inflate(R.layout.main_geo, null);
                contentContainer.addView(contentView);
                TextView latView = (TextView)contentView.findViewById(R.id.geoLatView);
                TextView lngView = (TextView)contentView.findViewById(R.id.geoLngView);
                TextView queryView = (TextView)contentView.findViewById(R.id.geoQueryView);
                latView.setText(geoLat);
                lngView.setText(geoLng);
                queryView.setText(geoQuery);
                if (cameraSource != null)
                {
                    if (cameraSource.equals("scan"))
                        log_action = 2;
                    else if (cameraSource.equals("encode"))
                        log_action = 1;
                    logUrl = (new StringBuilder()).append("http://203.0.113.10:8080/MoomaWeb/moomaApi.action?action=addLog&log.qrcodeType.typeId=0&log.logAction=").append(log_action).append("&log.addrLat=").append(latitude).append("&log.addrLng=").append(longitude).toString();
                    (new Thread(locationTask)).start();
                
                    if (AppConfig.debug)
                        Log.i("wop", (new StringBuilder()).append("  上传定位信息 =   ").append(logUrl).toString());
                }
                typeLabel = "经纬度";
            }
            tipLayout.setVisibility(View.GONE);
            overlayLayout.setVisibility(View.GONE);

            actionLayout.setVisibility(View.VISIBLE);
            actionLayout.setBackgroundResource(R.drawable.location);
            actionLayout.setOnTouchListener(new GeoLocationTouchListener(this));
        }
        // The KD format and three linear barcode formats share the query layout. This branch sends
        // no log request and leaves resultType as it was.
        if (format.equals("KD") || format.equals(BarcodeFormat.CODE_128.toString()) || format.equals(BarcodeFormat.ITF.toString()) || format.equals(BarcodeFormat.CODE_39.toString()))
        {
            showTip();
            if (contentView == null)
            {
                contentView = getLayoutInflater().inflate(R.layout.main_query, null);
                contentContainer.addView(contentView);
                titleTextView = (TextView)contentView.findViewById(R.id.resultTitle);
                queryButton = (Button)contentView.findViewById(R.id.queryButton);
                resultList = (ListView)contentView.findViewById(R.id.resultListView);
                companySelector = (FrameLayout)contentView.findViewById(R.id.companySelectorLayout);
                companyView = (TextView)contentView.findViewById(R.id.companyNameView);
                // A fresh list backs resultAdapter, and resultItems refers to the same list
                // object.
                resultItems = new ArrayList();
                resultAdapter = new ResultListAdapter(this, this, resultItems);
                resultList.setAdapter(resultAdapter);
                companyRow = (LinearLayout)contentView.findViewById(R.id.companyRow);
                int textSize = Math.max(16, 24 - displayText.length() / 4);
                titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                titleTextView.setText(displayText);

                if (resultBitmap == null)
                {
                    resultBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.express);
                    resultIcon.setImageBitmap(resultBitmap);
                }
                // The company picker's answer comes back through onActivityResult under request
                // code 10001, which writes the name into companyView.
                companySelector.setOnClickListener(new KuaiDiCompanyClickListener(this));
                queryButton.setOnTouchListener(new QueryTouchListener(this));
            }
            tipLayout.setVisibility(View.GONE);
            overlayLayout.setVisibility(View.GONE);
            // This label is set whether or not this branch built the body, so it overrides labels
            // set by branches that ran earlier.
            typeLabel = "快递单";
        }

        // Last resort for the icon: the word drawable, used when neither the intent nor any branch
        // supplied one.
        if (resultBitmap == null)
        {
            resultBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.word);
            resultIcon.setImageBitmap(resultBitmap);
        }
        // Plain-text fallback, taken only when no branch above inflated a body. It shows
        // displayText in sub_result and logs typeId 16.
        if (contentView == null)
        {
            showTip();
            contentView = getLayoutInflater().inflate(R.layout.sub_result, null);
            contentContainer.addView(contentView);
            titleTextView = (TextView)contentView.findViewById(R.id.resultTitle);
            int textSize = Math.max(16, 24 - displayText.length() / 4);
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            titleTextView.setText(displayText);

            if (cameraSource != null)
            {
                if (cameraSource.equals("scan"))
                    log_action = 2;
                else if (cameraSource.equals("encode"))
                    log_action = 1;
                logUrl = (new StringBuilder()).append("http://203.0.113.10:8080/MoomaWeb/moomaApi.action?action=addLog&log.qrcodeType.typeId=16&log.logAction=").append(log_action).append("&log.addrLat=").append(latitude).append("&log.addrLng=").append(longitude).toString();
                (new Thread(locationTask)).start();
                
                if (AppConfig.debug)
                    Log.i("wop", (new StringBuilder()).append("  上传定位信息 =   ").append(logUrl).toString());
            }
            tipLayout.setVisibility(View.GONE);
            overlayLayout.setVisibility(View.GONE);
            typeLabel = "文本";
        }      
        // These steps run for every result, after all branches. The favourite listener is attached
        // only now, after onCreate has set the initial checked state.
        bottomBar.setVisibility(View.VISIBLE);
        favoriteCheck.setOnCheckedChangeListener(new HistoryToggleListener(this));
        shareLayout.setVisibility(View.VISIBLE);
        shareLayout.setOnTouchListener(new ShareTouchListener(this));
        // Shows whichever label the branches above assigned last, or the raw format name when none
        // of them assigned one.
        typeView.setText(typeLabel);
    }
    /**
     * Splits content on ';' and sets at most one field per segment, checking T: first, then S:,
     * then P:. For "WIFI:T:WPA;S:home;P:pw;;" the segments give wifiType "WPA", wifiSsid "home"
     * and wifiPassword "pw". A field with no matching segment keeps its previous value.
     */
    private void parseWifi()
    {
        String[] segments = content.split(";");

        for (int j = 0; j < segments.length; j++)
        {
            String segment = segments[j];

            try
            {
                if (segment.contains("T:"))
                {
                    // The value is everything after the first "T:" in the segment, so the leading
                    // "WIFI:" of the first segment is dropped.
                    wifiType = segment.substring(segment.indexOf("T:") + 2, segment.length());
                } else
                if (segment.contains("S:"))
                {
                    wifiSsid = segment.substring(2 + segment.indexOf("S:"), segment.length());
                } else
                if (segment.contains("P:"))
                    wifiPassword = segment.substring(2 + segment.indexOf("P:"), segment.length());
            }
            catch (StringIndexOutOfBoundsException stringindexoutofboundsexception)
            {
                stringindexoutofboundsexception.printStackTrace();
            }
        }
    }
    /**
     * Fills mailTo, mailSubject and mailBody from mailto, MAILTO or MATMSG text. Each token may
     * set several fields, because the checks are separate ifs, and a later matching token
     * overwrites an earlier value.
     */
    private void parseMailto(String text)
    {
        // Spaces are deleted before the split, so only ';' and other whitespace such as newlines
        // separate tokens.
        String[] tokens = text.replace(" ", "").split("(\\s+)|;");

        for (int i = 0; i < tokens.length; i++)
        {
            String token = tokens[i];

            if (token.contains("mailto:") || token.contains("MAILTO:") || token.contains("MATMSG:TO:"))
            {
                String address = token.substring(7, token.length());
                mailTo = address.substring(1 + address.indexOf(':'), address.length());
                // A value containing ',', ':', ';' or a space loses its last character, so "x@y,"
                // becomes "x@y".
                if (mailTo.contains(",") || mailTo.contains(":") || mailTo.contains(";") || mailTo.contains(" "))
                    mailTo = mailTo.substring(0, -1 + mailTo.length());
            }
            if (token.contains("SUB:") || token.contains("sub:"))
            {
                // The subject is everything after the first ':' in its token, so "SUB:hi" gives
                // "hi".
                mailSubject = token.substring(1 + token.indexOf(':'), token.length());
                if (mailSubject.contains(",") || mailSubject.contains(":") || mailSubject.contains(";") || mailSubject.contains(" "))
                    mailSubject = mailSubject.substring(0, -1 + mailSubject.length());
            }
            if (token.contains("TXT:") || token.contains("txt:") || token.contains("BODY:"))
            {
                // TXT:, txt: and BODY: all fill the body, taken after the first ':' of the token.
                mailBody = token.substring(1 + token.indexOf(':'), token.length());
                if (mailBody.contains(",") || mailBody.contains(":") || mailBody.contains(";") || mailBody.contains(" "))
                    mailBody = mailBody.substring(0, -1 + mailBody.length());
            }
        }
    }

    // Cuts the content down to the first URL, ending at the first separator.
    private void trimUrl()
    {
        // Cuts content down to one URL, or to the text before the first separator when no scheme
        // is found.
        int j;
        if (content.contains("http://"))
        {
            j = content.indexOf("http://");
        }
        else
        {
            if (content.contains("https://"))
            {
                j = content.indexOf("https://");
            }
            else
            {
                if (content.contains("ftp://"))
                {
                    j = content.indexOf("ftp://");
                }
                else
                {
                    j = 0;
                }
            }
        }

        // j is 0 both when no scheme was found and when the scheme starts the text. Either way,
        // the whole text goes through the same separator cut below.
        if (j != 0)
        {
            String s1 = content.substring(j, content.length());

            // Separators are tried in a fixed order: ASCII comma, full-width comma, ideographic
            // full stop, ASCII semicolon, full-width semicolon, then space. The first kind present
            // decides where the cut falls, even if another kind appears earlier. With a scheme at
            // index 4 and a comma after it, content becomes the text from index 4 up to that
            // comma.
            if (s1.contains(","))
            {
                content = s1.substring(0, s1.indexOf(','));
            }
            else if (s1.contains("，"))
            {
                content = s1.substring(0, s1.indexOf('，'));
            }
            else if (s1.contains("。"))
            {
                content = s1.substring(0, s1.indexOf('。'));
            }
            else if (s1.contains(";"))
            {
                content = s1.substring(0, s1.indexOf(';'));
            }
            else if (s1.contains("；"))
            {
                content = s1.substring(0, s1.indexOf('；'));
            }
            else if (s1.contains(" "))
            {
                content = s1.substring(0, s1.indexOf(' '));
            }
            else
            {
                content = s1;
            }
        }
        else
        {
            String s = content.substring(0, content.length());

            if (s.contains(","))
            {
                content = s.substring(0, s.indexOf(','));
            }
            else if (s.contains("，"))
            {
                content = s.substring(0, s.indexOf('，'));
            }
            else if (s.contains("。"))
            {
                content = s.substring(0, s.indexOf('。'));
            }
            else if (s.contains(";"))
            {
                content = s.substring(0, s.indexOf(';'));
            }
            else if (s.contains("；"))
            {
                content = s.substring(0, s.indexOf('；'));
            }
            else if (s.contains(" "))
            {
                content = s.substring(0, s.indexOf(' '));
            }
            else
            {
                content = s;
            }
        }
    }

    /**
     * Reads contact fields from vCard or MECARD-style text. "MECARD:N:Ann;TEL:123;TEL:456;;" gives
     * contactName "Ann", contactPhone "123" and contactPhone2 "456". Keys that are absent leave
     * their fields unchanged.
     */
    private void parseVCard(String s)
    {
        // Spaces are deleted before the split, so tokens are separated only by newlines and ';',
        // and each value loses its inner spaces.
        String as[] = s.replace(" ", "").split("\n|;| ");

        for (int i = 0; i < as.length; i++)
        {
            String s1 = as[i].trim();

            // Any token holding N: counts as a name, including FN:. Tokens holding BEGIN: or ION:,
            // as in VERSION:, are excluded.
            if (s1.contains("N:") && !s1.contains("BEGIN:") && !s1.contains("ION:"))
            {
                contactName = s1.substring(2 + s1.indexOf("N:"), s1.length());
            }

            if (s1.contains("EMAIL:"))
            {
                // The value is whatever follows the key, wherever the key sits in the token, so a
                // prefix before EMAIL: is dropped too.
                contactEmail = s1.substring(6 + s1.indexOf("EMAIL:"), s1.length());
            }

            if (s1.contains("TEL:") && contactPhone.equals(""))
            {
                // The first TEL: value is the phone, a later one the second phone.
                if (contactPhone.equals(""))
                {
                    contactPhone = s1.substring(4 + s1.indexOf("TEL:"), s1.length());
                }
            }
            else
            {
                // This compares the whole token, key included, with the stored number, so every
                // later TEL: token normally passes and the last one becomes contactPhone2.
                if (s1.contains("TEL:") && !s1.equals(contactPhone))
                {
                    contactPhone2 = s1.substring(4 + s1.indexOf("TEL:"), s1.length());
                }
            }

            if (s1.contains("ADR:"))
            {
                contactAddress = s1.substring(4 + s1.indexOf("ADR:"), s1.length());
            }

            if (s1.contains("ORG:"))
            {
                contactOrg = s1.substring(4 + s1.indexOf("ORG:"), s1.length());
            }

            if (s1.contains("TITLE:"))
            {
                contactTitle = s1.substring(6 + s1.indexOf("TITLE:"), s1.length());
            }

            if (s1.contains("URL:"))
            {
                // URL and NOTE values are stored in contactUrl and contactNote, but the card
                // layout built in showResult shows neither.
                contactUrl = s1.substring(4 + s1.indexOf("URL:"), s1.length());
            }

            if (s1.contains("NOTE:"))
            {
                contactNote = s1.substring(5 + s1.indexOf("NOTE:"), s1.length());
            }
        }
    }

    /**
     * Only the GEO format is parsed. "geo:34.2,108.8?q=park" gives the latitude "34.2" (after the
     * 4-character "geo:"), the longitude "108.8" and the query "park". The text must start with a
     * 4-character scheme and contain a ','; without one the fields keep their values.
     */
    private void parseGeo(String text)
    {
        try
        {
            // This local content shadows the field. It is the given text with its spaces removed,
            // which is what the positions below are counted in.
            String content = text.replace(" ", "");
            
            if (format.equals("GEO"))
            {
                int commaIndex = content.indexOf(',');
                geoLat = content.substring(4, commaIndex);

                if (content.contains("q="))
                {
                    int equalsIndex = content.indexOf('=');
                    // The two characters before '=' are assumed to be "?q", so the longitude ends
                    // two places before it. The query is everything after the first '='.
                    geoLng = content.substring(1 + commaIndex, -2 + equalsIndex);
                    geoQuery = content.substring(1 + equalsIndex, content.length());
                }
                else
                {
                    geoLng = content.substring(1 + commaIndex, content.length());
                }
            }
        }
        catch (StringIndexOutOfBoundsException stringindexoutofboundsexception)
        {
            stringindexoutofboundsexception.printStackTrace();
        }
    }

    /**
     * Each call starts a new HtmlTitleFetchThread with this activity and the given URL, so the
     * fetch runs off the calling thread.
     */
    private void fetchUrlTitle(String url)
    {
        (new HtmlTitleFetchThread(this, url)).start();
    }

    /**
     * Handles results only when resultCode is RESULT_OK. Request code 10001 carries the picked
     * company, and 34952 opens the system insert-contact screen with the phone number.
     */
    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);

        if (resultCode == RESULT_OK)
            switch(requestCode) {
            case 10001:
                // The picker returns its selection in the name and code extras. The name is shown
                // at once, and the code is kept in pickedCode.
                pickedName = intent.getStringExtra("name");
                pickedCode = intent.getStringExtra("code");
                companyView.setText(pickedName);
                // postInvalidate queues a redraw of the company view.
                companyView.postInvalidate();
                break;
            case 34952:
               	Intent intent2 = new Intent("android.intent.action.INSERT");
                intent2.setType("vnd.android.cursor.dir/person");
                // setType replaces the previous type each time, so only the last MIME type set is
                // sent.
                intent2.setType("vnd.android.cursor.dir/contact");
                intent2.setType("vnd.android.cursor.dir/raw_contact");
                // telNumber is set only by the TEL branch, so for other result types this extra is
                // null.
                intent2.putExtra("phone", telNumber);
                startActivity(intent2);
                break;
            default:
                break;
            }
            
        return;
    }

    /**
     * The analytics agent's pause and resume calls are paired with the activity lifecycle, before
     * the superclass call in each.
     */
    @Override
    protected final void onPause()
    {
        MobclickAgent.onPause(this);
        super.onPause();
    }

    @Override
    protected final void onResume()
    {
        MobclickAgent.onResume(this);
        super.onResume();
    }
}
