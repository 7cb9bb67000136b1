/*
 * Turns text into bitmaps and image files. QR codes are encoded by QrEncoder into a BitMatrix and
 * painted pixel by pixel into 400 by 400 ARGB bitmaps, optionally with a separate colour for the
 * three finder corners, while a one-dimensional barcode comes from zxing's MultiFormatWriter.
 * createShareImage composes a header view, logo, barcode and caption into one bitmap, and it and
 * encodeQrCode end in saveBitmap, which writes a JPEG under DCIM/CreateQR and returns its path,
 * with an empty string for failure. All methods are static and share the private size, colour,
 * margin and format fields.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.decoder.Version;
import com.garsator.MooMa3G.client.android.UI.qrcode.QrEncoder;
import com.garsator.MooMa3G.client.android.UI.qrcode.QrSettings;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import com.garsator.MooMa3G.client.android.R;

public final class QrCodeHelper {

	/**
	 * Every QR bitmap is exactly this size, and the pixel loops read the encoded matrix over the
	 * whole area, so the matrix must be at least this large.
	 */
	private static int qrWidth = 400;
	private static int qrHeight = 400;
	/**
	 * Components of the dark-module colour in encodeQrCode and createColorQrBitmap; with all three
	 * at 0 that colour is opaque black.
	 */
	private static int red = 0;
	private static int green = 0;
	private static int blue = 0;
	
	private static int margin = 12;

	/**
	 * Barcode format for createShareImage; content this format cannot encode makes the barcode
	 * null and the share image path empty.
	 */
	private static BarcodeFormat format = BarcodeFormat.EAN_13;
	
	public static Bitmap applyFade(Bitmap original){
		
		final int width = original.getWidth();
		final int height = original.getHeight();
		
		// The gradient is drawn over a copy of the original, which is left unchanged; the copy's
		// alpha fades from 0x70 at the top to 0 at the bottom.
		final Bitmap bitmap;
	
		bitmap = original.copy(Bitmap.Config.ARGB_8888, true);
		
		final Canvas canvas = new Canvas(bitmap);
			
		final Paint paint = new Paint();
		
		paint.setShader(new LinearGradient(0, 0, 0,
				height, 0x70ffffff, 0x00ffffff, Shader.TileMode.CLAMP));
		
		// DST_IN keeps the copy's pixels and multiplies their alpha by the gradient's alpha,
		// ignoring its white colour: an opaque pixel ends with alpha 0x70 (112 of 255) at the top,
		// about half that at mid-height and 0 at the bottom.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		
		canvas.drawRect(0, 0, width, height, paint);

		return bitmap;

	}

	/**
	 * Encodes contents as a barcodeFormat matrix, requested 300 pixels wide and barcodeHeight
	 * high, and paints it black on white; returns null when the writer rejects the content or
	 * format.
	 */
	private static Bitmap createBarcodeBitmap(String contents, BarcodeFormat barcodeFormat, int barcodeHeight){
		
		int barcodeWidth = 300;
		
		BitMatrix bitmatrix;
		MultiFormatWriter writer = new MultiFormatWriter();
	    try {    
	    	bitmatrix = writer.encode(contents, barcodeFormat, barcodeWidth, barcodeHeight, null);
		} catch (WriterException e) {  
			e.printStackTrace();    
			bitmatrix = null;
		} catch (IllegalArgumentException iae) {  
			iae.printStackTrace();    
			bitmatrix = null;
		}

		if (bitmatrix == null) {
			return null;
		}

	    // Size is taken from the matrix rather than the request, so the pixel array matches
	    // whatever the writer returned.
	    int width = bitmatrix.getWidth();    
	    int height = bitmatrix.getHeight();    
		int[] pixels = new int[width * height];    
		for (int y = 0; y < height; y++) {    
			int offset = y * width;    
			for (int x = 0; x < width; x++) {    
				pixels[offset + x] = bitmatrix.get(x, y) ? Color.BLACK : Color.WHITE;    
			}    
		}    
		Bitmap bitmap = Bitmap.createBitmap(width, height,Bitmap.Config.ARGB_4444);    
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height); 
		
		return bitmap;
	}
	
	/**
	 * Returns null for null or empty content, for an encoding failure, or when memory runs out.
	 * Dark modules inside the three corner squares of side finderSize get the finder colour and all
	 * other dark modules get the foreground colour.
	 */
	public static Bitmap createQrBitmap(String content, final int foreground,
			final int background, final int finder) {
		// Stays null when a WriterException or OutOfMemoryError is thrown before the bitmap is
		// created, and that null is returned.
		Bitmap bitmap = null;
		try {
			new QrEncoder();
			if (content == null || "".equals(content)) {
				return null;
			}
			if (content.length() > 0) {
				// Hints, all given as strings: UTF-8 text, error correction level M and a quiet
				// zone of 1 module.
				Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();  
				hst.put(EncodeHintType.CHARACTER_SET, "utf-8");  
				hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M+"");  
				hst.put(EncodeHintType.MARGIN, "1");  
				
				BitMatrix matrix = new QrEncoder().encode(content,BarcodeFormat.QR_CODE, qrWidth, qrHeight, hst);
				int finderSize=0;
				int[] pixels = new int[qrWidth * qrHeight];
				// The version is read from shared QrSettings state right after encoding;
				// Version.toString gives its number, so versions 1 to 20 take an explicit corner
				// size and all higher ones the default 56.
				Version v = QrSettings.version ;
				Log.e("wop", "version:::::::"+v+"  txtedit.size  ::::::"+content.length());

				// size in pixels of the finder pattern corners for each QR version
				switch (Integer.valueOf(v.toString())) {
				case 1:
					finderSize=150;
					break;

				case 2:
					finderSize=130;
					break;	
					
				case 3:
					finderSize=113;
					break;	
					
				case 4:
					finderSize=105;
					break;		
					
				case 5:
					finderSize=90;
					break;	
					
				case 6:
					finderSize=82;
					break;		
					
				case 7:
					finderSize=79;
					break;	
					
				case 8:
					finderSize=79;
					break;		
					
				case 9:
					finderSize=70;
					break;	
					
				case 10:
					finderSize=72;
					break;		
					
				case 11:
					finderSize=64;
					break;	
					
				case 12:
					finderSize=74;
					break;	
					
				case 13:
					finderSize=64;
					break;		
					
				case 14:
					finderSize=56;
					break;	
					
				case 15:
					finderSize=47;
					break;		
					
				case 16:
					finderSize=68;
					break;	
					
				case 17:
					finderSize=62;
					break;		
					
				case 18:
					finderSize=54;
					break;	
					
				case 19:
					finderSize=46;
					break;	
					
				case 20:
					finderSize=36;
					break;	

				default:
					finderSize=56;
					break;
				}
				// When finder equals foreground the corner tests are skipped and every dark module
				// gets the foreground colour; otherwise each dark pixel is tested against the
				// three corner squares.
				for (int Y = 0; Y < qrHeight; Y++) {
					if(foreground == finder){
						for (int X = 0; X < qrWidth; X++) {
							if (matrix.get(X, Y)) {
								pixels[qrWidth * Y + X] = foreground;
							} else {
								pixels[qrWidth * Y + X] = background;
							}
						}
					}else{
						for (int X = 0; X < qrWidth; X++) {
							if (matrix.get(X, Y)) {
								// The checks cover the top-left, then bottom-left, then top-right
								// corners, since QR codes have no finder pattern at the bottom
								// right. For version 1 (finderSize 150) each square spans pixels 1 to
								// 149 of 400.
								if ((X > 0 && X < finderSize) && (Y > 0 && Y < finderSize)) {
									pixels[qrWidth * Y + X] = finder;
								} else {
									// Example with finderSize 90: a dark pixel at X 40, Y 350
									// fails the top-left test but passes this one because 350 >
									// 310, so it takes the finder colour.
									if (X > 0 && X < finderSize && (Y > qrHeight - finderSize && Y < qrHeight)) {
										pixels[qrWidth * Y + X] = finder;
									} else {
										if ((X > qrWidth - finderSize && X < qrWidth)
												&& (Y > 0 && Y < finderSize)) {
											pixels[qrWidth * Y + X] = finder;
										} else {
											pixels[qrWidth * Y + X] = foreground;
										}
									}
								}
							} else {
								pixels[qrWidth * Y + X] = background;
							}
						}
					}
				
				}
				bitmap = Bitmap.createBitmap(qrWidth, qrHeight,
						Bitmap.Config.ARGB_8888);
				bitmap.setPixels(pixels, 0, qrWidth, 0, 0, qrWidth, qrHeight);
				bitmap.setDensity(100);
			}
		} catch (WriterException e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
		return bitmap;
	}
	
	/**
	 * Builds a share card and returns the path of its saved JPEG, or an empty string when any part
	 * fails to render or the save throws; barcode, logo and caption are drawn over the header at
	 * fixed offsets.
	 */
	public static String createShareImage(Context context,String contents) {
		String filePath = "";
		int margin = QrCodeHelper.margin ;
		// With margin 12 the header asks for 12 * 12 + 300 = 444 by 160 pixels.
		int wholeW = margin * 12 + 300;
		int wholeH = 160;
		
		TextView titleView = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
        		LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleView.setLayoutParams(layoutParams);
        titleView.setBackgroundResource(R.drawable.radiualltiaoma);
        titleView.setHeight(wholeH);
        titleView.setWidth(wholeW);
        // Measuring with UNSPECIFIED and laying out at the measured size gives the detached view
        // real bounds so buildDrawingCache can render it; a view with no size yields no cache.
        titleView.measure(View.MeasureSpec.makeMeasureSpec (0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));  
        titleView.layout(0, 0, titleView.getMeasuredWidth(), titleView.getMeasuredHeight());  
        titleView.buildDrawingCache();
        
        Bitmap topView = titleView.getDrawingCache();  

		// The barcode is asked for 160 - 2 * 12 = 136 pixels high and 300 wide.
		Bitmap barcodeBitmap = createBarcodeBitmap(contents, format ,wholeH - margin * 2);
		// Caption width is 300 - 2 * 12 = 276 pixels, with height 32 and text stretched
		// horizontally by 1.64.
		int infoW = (300 - margin * 2);
		
		TextView autoscaleTv = new TextView(context);
		LinearLayout.LayoutParams autoscaleTvParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		autoscaleTv.setLayoutParams(autoscaleTvParams);
		autoscaleTv.setBackgroundColor(Color.WHITE);
		autoscaleTv.setTextSize(15.0f);
		autoscaleTv.setTypeface(Typeface.DEFAULT);
		autoscaleTv.setText(contents);
		autoscaleTv.setHeight(32);
		autoscaleTv.setGravity(Gravity.CENTER );
		autoscaleTv.setWidth(infoW);
		autoscaleTv.setTextScaleX(1.64f); 
		autoscaleTv.setDrawingCacheEnabled(true);
		autoscaleTv.setTextColor(android.graphics.Color.BLACK);
		autoscaleTv.measure(View.MeasureSpec.makeMeasureSpec (0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));  
		autoscaleTv.layout(0, 0, autoscaleTv.getMeasuredWidth(), autoscaleTv.getMeasuredHeight());  
		autoscaleTv.buildDrawingCache();
        
        Bitmap infoView = autoscaleTv.getDrawingCache();
		
		BitmapFactory bitmapFactory = new BitmapFactory();
		// The logo is scaled to 100 by 100 and drawn at (22, 22) on the card.
		Bitmap bitmap = bitmapFactory.decodeResource(context.getResources(), R.drawable.icon1);
		Bitmap logImage = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
		PointF logoPoint = new PointF((float)22, (float)22);
		
		PointF barcodePoint = new PointF((float)margin, (float)margin);
		PointF infoPoint = new PointF((float)barcodePoint.x , (float)128);

		// Any missing part returns the empty path without drawing or saving; the barcode is null
		// when contents do not fit the format.
		if (barcodeBitmap == null){
			return filePath;
		}
		
		if (infoView == null){
			return filePath;
		}
		
		if (topView == null){
			return filePath;
		}
		
		if (logImage == null){
			return filePath;
		}

		// The card takes the header's measured size, so anything drawn past its edges is clipped.
		Bitmap bitmap2 = Bitmap.createBitmap(topView.getWidth(),
				topView.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap2);
		canvas.drawBitmap(topView, 0, 0, null);

		canvas.drawBitmap(logImage,  logoPoint.x,logoPoint.y, null);
		// Barcode at x = 12 * 11 + 5 = 137, y = 12; caption at x = 12 * 11 + 12 = 144, y = 128 - 5
		// = 123.
		canvas.drawBitmap(barcodeBitmap , margin * 11 + 5, barcodePoint.y, null);
		canvas.drawBitmap(infoView, (margin * 11 + infoPoint.x) ,infoPoint.y - 5, null);

		canvas.save(Canvas.ALL_SAVE_FLAG);
		canvas.restore();
		
		try {
			// Saved with value 0; on IOException filePath keeps its empty initial value.
			filePath = saveBitmap(bitmap2, "QHorse_", 0);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return filePath;
	}
	
	/**
	 * Writes bitmap as a quality-100 JPEG, which keeps no alpha, named from fileName, value and
	 * the current milliseconds joined with no separator, and returns the full path; for example
	 * QHorse_, 0 and time 123456 give QHorse_0123456.jpg.
	 */
	public static String saveBitmap(Bitmap bitmap,String fileName,int value)
			throws IOException {
		
		char separatorChar = '/';
		StringBuilder sb = new StringBuilder();
		// An unmounted card makes the root empty, so the path becomes /DCIM/CreateQR/ from the
		// filesystem root.
		sb.append(QrCodeHelper.getExternalStorageRoot());
		sb.append(separatorChar).append("DCIM").append(separatorChar);
		String picRootPath = sb.toString();
		File pic = new File(picRootPath);
		// mkdir creates one level only, so DCIM has to exist before CreateQR is made inside it.
		if (!pic.exists()) 
			pic.mkdir();

		sb.append("CreateQR").append(separatorChar);
		String dirPath = sb.toString();
		File saveDir = new File(dirPath);
		if (!saveDir.exists())
			saveDir.mkdir();

		long time = System.currentTimeMillis();
		
		sb.append(fileName).append(value).append(time).append(".jpg");
		String filePath = sb.toString();
		File savefile = new File(filePath);
		// If a directory could not be made, this constructor throws FileNotFoundException, an
		// IOException passed on to the caller.
		BufferedOutputStream bos = new BufferedOutputStream(
				new FileOutputStream(savefile));
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
		bos.flush();
		bos.close();
		return filePath;
	}
	
	/**
	 * Encodes content as a 400 by 400 QR code with the same hints as createQrBitmap, paints dark
	 * modules in the red, green and blue colour on white, saves it and returns the path; null or
	 * empty content and any caught failure give an empty string.
	 */
	public static String encodeQrCode(String content){
		try {
			new QrEncoder();
			if (content == null || "".equals(content)) {
				return "";
			}
			if (content.length() > 0) {
				Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();  
				hst.put(EncodeHintType.CHARACTER_SET, "utf-8");  
				hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M+"");  
				hst.put(EncodeHintType.MARGIN, "1");  
				
				BitMatrix matrix = new QrEncoder().encode(content,BarcodeFormat.QR_CODE, qrWidth, qrHeight, hst);
				int[] pixels = new int[qrWidth * qrHeight];
				for (int Y = 0; Y < qrHeight; Y++) {
					for (int X = 0; X < qrWidth; X++) {
						if (matrix.get(X, Y)) {
							pixels[qrWidth * Y + X] = Color.argb(255, red, green, blue);
						} else {
							pixels[qrWidth * Y + X] = Color.WHITE;
						}
					}
				}
				Bitmap bitmap = Bitmap.createBitmap(qrWidth, qrHeight,
						Bitmap.Config.ARGB_8888);
				bitmap.setPixels(pixels, 0, qrWidth, 0, 0, qrWidth, qrHeight);
				bitmap.setDensity(100);
				return saveBitmap(bitmap, "QHorse_", 0);
			}
		} catch (WriterException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
		return "";
	}
	
	public static boolean isExternalStorageMounted() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}
	
	 /**
	  * Same rendering as encodeQrCode but returns the bitmap instead of saving it, or null on
	  * empty content, WriterException or OutOfMemoryError.
	  */
	 public static Bitmap createColorQrBitmap(String content) {
	  Bitmap bitmap = null;
	  try {
	   new QrEncoder();
	   if (content == null || "".equals(content)) {
	    return null;
	   }
	   if (content.length() > 0) {
	    Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
	    hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
	    hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M + "");
	    hst.put(EncodeHintType.MARGIN, "1");
	    BitMatrix matrix = new QrEncoder().encode(content,
	      BarcodeFormat.QR_CODE, qrWidth, qrHeight, hst);
	    int[] pixels = new int[qrWidth * qrHeight];
	    for (int Y = 0; Y < qrHeight; Y++) {
	     for (int X = 0; X < qrWidth; X++) {
	      if (matrix.get(X, Y)) {
	       pixels[qrWidth * Y + X] = Color.argb(255, red,
	         green, blue);
	      } else {
	       pixels[qrWidth * Y + X] = Color.WHITE;
	      }
	     }
	    }
	    bitmap = Bitmap.createBitmap(qrWidth, qrHeight,
	      Bitmap.Config.ARGB_8888);
	    bitmap.setPixels(pixels, 0, qrWidth, 0, 0, qrWidth, qrHeight);
	    bitmap.setDensity(100);
	   }
	  } catch (WriterException e) {
	   e.printStackTrace();
	  } catch (OutOfMemoryError e) {
	   e.printStackTrace();
	  }
	  return bitmap;
	 }
	
	/**
	 * Falls back to an empty string, which saveBitmap turns into a path from the filesystem root.
	 */
	public static String getExternalStorageRoot() {
		if (isExternalStorageMounted())
			return Environment.getExternalStorageDirectory().toString();
		return "";
	}
}
