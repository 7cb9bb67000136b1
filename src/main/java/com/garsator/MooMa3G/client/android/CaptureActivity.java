package com.garsator.MooMa3G.client.android;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;

import com.b.a.ScanResult;
import com.garsator.MooMa3G.client.android.UI.ResultViewActivity;
import com.garsator.MooMa3G.client.android.UI.create.ManualTiaoActivity;
import com.garsator.MooMa3G.client.android.history.HistoryDatabase;
import com.garsator.MooMa3G.client.android.result.DecodeResult;
import com.garsator.MooMa3G.client.android.result.EncodeHandlerFactory;
import com.garsator.MooMa3G.client.android.share.ShareActivity;
import com.garsator.MooMa3G.client.android.toast.ToastUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.ByteArrayOutputStream;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

/**
 * 摄像头扫码：预览帧交给解码线程（ZXing），解出后提示音/震动、按设置存历史，并打开结果页。
 * Started by CaptureStartAnimationListener with the extra camera_type ("camera"). Its manual row opens
 * ManualTiaoActivity, its menu's Share opens ShareActivity.
 */
public final class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

	private static final String TAG = CaptureActivity.class.getSimpleName();
	static final int DECODE_SUCCEEDED = 1;
	static final int DECODE_FAILED = 2;

	/** Set by the result screen when the content holds "moomaCodeType=", read by the web page. */
	public static boolean isMoomaCode = false;

	String cameraType;
	ViewfinderView viewfinderView;
	SurfaceView previewView;
	Camera camera;
	int previewWidth, previewHeight;
	boolean hasSurface;
	private BeepPlayer beepPlayer;
	private HandlerThread decodeThread;
	private Handler decodeHandler;
	private final MultiFormatReader reader = new MultiFormatReader();

	/** Decode results come back here, on the main thread. */
	final Handler captureHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == DECODE_SUCCEEDED) {
				handleDecode((Result) msg.obj, msg.getData().getByteArray("barcode"));
			} else if (msg.what == DECODE_FAILED) {
				requestPreviewFrame();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.scan_capture);
		cameraType = getIntent().getStringExtra("camera_type");
		viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
		previewView = (SurfaceView) findViewById(R.id.preview_view);
		beepPlayer = new BeepPlayer(this);
		findViewById(R.id.manual_LinearLayout).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				startActivity(new Intent(CaptureActivity.this, ManualTiaoActivity.class));
			}
		});

		Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
		hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX,
				BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E,
				BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.ITF));
		hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, new ViewfinderPointCallback(viewfinderView));
		reader.setHints(hints);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.capture, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menu_share) {
			startActivity(new Intent(this, ShareActivity.class));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onResume() {
		super.onResume();
		beepPlayer.loadPreferences();
		decodeThread = new HandlerThread("decode");
		decodeThread.start();
		decodeHandler = new Handler(decodeThread.getLooper());
		SurfaceHolder holder = previewView.getHolder();
		if (hasSurface) {
			openCamera(holder);
		} else {
			// The camera starts when the preview surface exists.
			holder.addCallback(this);
		}
	}

	@Override
	protected void onPause() {
		captureHandler.removeCallbacksAndMessages(null);
		closeCamera();
		if (decodeThread != null) {
			decodeThread.quit();
			decodeThread = null;
		}
		if (!hasSurface) {
			previewView.getHolder().removeCallback(this);
		}
		super.onPause();
	}

	public void surfaceCreated(SurfaceHolder holder) {
		if (!hasSurface) {
			hasSurface = true;
			openCamera(holder);
		}
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		hasSurface = false;
	}

	private void openCamera(SurfaceHolder holder) {
		if (camera != null) {
			return;
		}
		try {
			camera = Camera.open();
			if (camera == null) {
				throw new RuntimeException("no back camera");
			}
			Camera.Parameters parameters = camera.getParameters();
			Camera.Size best = bestPreviewSize(parameters.getSupportedPreviewSizes());
			if (best != null) {
				parameters.setPreviewSize(best.width, best.height);
			}
			List<String> focusModes = parameters.getSupportedFocusModes();
			if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
				parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
			}
			camera.setParameters(parameters);
			Camera.Size size = camera.getParameters().getPreviewSize();
			previewWidth = size.width;
			previewHeight = size.height;
			viewfinderView.setPreviewSize(previewWidth, previewHeight);
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				camera.setDisplayOrientation(90);
			}
			camera.setPreviewDisplay(holder);
			camera.startPreview();
			requestPreviewFrame();
		} catch (Exception e) {
			Log.w(TAG, "camera: " + e);
			closeCamera();
			ToastUtil.show(this, R.string.msg_camera_framework_bug);
			finish();
		}
	}

	/** The supported size nearest in pixels to the screen's. */
	private Camera.Size bestPreviewSize(List<Camera.Size> sizes) {
		if (sizes == null || sizes.isEmpty()) {
			return null;
		}
		int screen = getResources().getDisplayMetrics().widthPixels * getResources().getDisplayMetrics().heightPixels;
		Camera.Size best = null;
		for (Camera.Size size : sizes) {
			if (best == null || Math.abs(size.width * size.height - screen) < Math.abs(best.width * best.height - screen)) {
				best = size;
			}
		}
		return best;
	}

	private void closeCamera() {
		if (camera != null) {
			camera.setOneShotPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	final void requestPreviewFrame() {
		if (camera != null) {
			camera.setOneShotPreviewCallback(this);
		}
	}

	/** A preview frame (NV21: the luminance plane first) goes to the decode thread. */
	public void onPreviewFrame(final byte[] data, Camera frameCamera) {
		final int width = previewWidth, height = previewHeight;
		if (data == null || decodeHandler == null || data.length < width * height) {
			requestPreviewFrame();
			return;
		}
		decodeHandler.post(new Runnable() {
			public void run() {
				decode(data, width, height);
			}
		});
	}

	/** Runs on the decode thread. A frame held upright in portrait is also tried turned a quarter. */
	final void decode(byte[] data, int width, int height) {
		PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
		Result result = decodeSource(source);
		if (result == null) {
			byte[] turned = new byte[width * height];
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					turned[x * height + height - y - 1] = data[y * width + x];
				}
			}
			source = new PlanarYUVLuminanceSource(turned, height, width, 0, 0, height, width, false);
			result = decodeSource(source);
		}
		if (result == null) {
			captureHandler.sendEmptyMessage(DECODE_FAILED);
			return;
		}
		int[] pixels = source.renderThumbnail();
		Bitmap thumbnail = Bitmap.createBitmap(pixels, source.getThumbnailWidth(), source.getThumbnailHeight(),
				Bitmap.Config.ARGB_8888);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		thumbnail.compress(Bitmap.CompressFormat.PNG, 100, png);
		Message message = Message.obtain(captureHandler, DECODE_SUCCEEDED, result);
		Bundle bundle = new Bundle();
		bundle.putByteArray("barcode", png.toByteArray());
		message.setData(bundle);
		message.sendToTarget();
	}

	private Result decodeSource(PlanarYUVLuminanceSource source) {
		try {
			return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
		} catch (ReaderException e) {
			return null;
		} finally {
			reader.reset();
		}
	}

	/** 解码成功：提示音，存历史（设置里打开保存时），打开结果页。 */
	final void handleDecode(Result rawResult, byte[] barcode) {
		beepPlayer.playBeepAndVibrate();
		ScanResult scanResult = new ScanResult(rawResult.getText(), rawResult.getRawBytes(), rawResult.getResultPoints(),
				rawResult.getBarcodeFormat(), System.currentTimeMillis(), "decode");
		DecodeResult decodeResult = EncodeHandlerFactory.create(this, scanResult);
		if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("preferences_save", true)) {
			new HistoryDatabase(this).saveScanIfEnabled(scanResult, decodeResult);
		}
		String text = scanResult.toString();
		Intent intent = new Intent(this, ResultViewActivity.class);
		Bundle bt = new Bundle();
		bt.putString("tmp", text.equals("") ? decodeResult.getDisplayContents().toString() : text);
		bt.putString("resultFormat", ScanResultHandler.resultFormat(scanResult, decodeResult));
		bt.putString("camera", "scan");
		bt.putInt("ITEM_NUMBER", 0);
		bt.putString("decodeOrencode", scanResult.mode);
		bt.putByteArray("barcode", barcode);
		intent.putExtras(bt);
		startActivity(intent);
		finish();
	}
}
