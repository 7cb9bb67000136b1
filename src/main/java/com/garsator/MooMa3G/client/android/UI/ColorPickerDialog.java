/*
 * Dialog that hosts a ColorPickerView sized from the screen, starting with black as its color; the
 * title and OnColorPickedListener are kept in package-visible fields.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.WindowManager;

import com.garsator.MooMa3G.client.android.R;

/**
 * 条码颜色筛选
 * 
 */
public final class ColorPickerDialog extends Dialog {

	Context context;
	String title;
	int color;
	OnColorPickedListener listener;
	private final boolean hideTitle=false;
	private final String tag = "ColorPicker";
	private int screenHeight = 0;
	private int screenWidth = 0;

	public ColorPickerDialog(Context c, String title, OnColorPickedListener OnColorPickedListener) 
	{    
		super(c, R.style.PauseDialog);
		context = c;
		this.listener = OnColorPickedListener;
		this.color = Color.BLACK;
		this.title = title;
	}


	protected final void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		WindowManager windowManager = getWindow().getWindowManager(); 
		screenHeight = windowManager.getDefaultDisplay().getHeight(); 
		screenWidth = windowManager.getDefaultDisplay().getWidth(); 
		// The picker takes 60% of the screen height and 90% of its width; an 800x480 display gives
		// 480 by 432 pixels.
		int pickerHeight = (int) (screenHeight*.6f); 
		int pickerWidth = (int) ( (int)screenWidth*.9f); 
		ColorPickerView picker = new ColorPickerView(this, context, pickerHeight, pickerWidth);
		setContentView(picker);
	}
}
