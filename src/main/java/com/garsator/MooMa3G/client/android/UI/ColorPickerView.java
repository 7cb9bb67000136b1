/*
 * Draws a colour picker: a hue ring, a centre disc showing the current colour, and a horizontal
 * swatch from black through that colour to white. onTouchEvent decides which region a touch is in,
 * using the same origin shift that onDraw applies with canvas.translate. It then updates
 * centerPaint's colour and the selection flags and calls invalidate so that onDraw repaints. A
 * touch that starts and ends on the centre disc passes the colour to the owning
 * ColorPickerDialog's listener and dismisses the dialog.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.view.MotionEvent;
import android.view.View;

final class ColorPickerView extends View {
	private Paint ringPaint;
	/**
	 * True while the current gesture began on the hue ring. It also decides whether onDraw copies
	 * the centre colour into the swatch's middle stop.
	 */
	private boolean inWheel;
	private Paint swatchPaint;
	private Paint centerPaint;
	private final int[] hueColors;
	private final int[] swatchColors;
	private boolean centerSelected;
	private boolean centerHighlighted;
	private int height, width;
	private float radius;
	private float innerRadius;
	private Paint textPaint;
	private Paint borderPaint;

	private float left;
	private float top;
	private float right;
	private float bottom;
	private Shader shader;
	private boolean inSwatch;

	final ColorPickerDialog dialog;

	public ColorPickerView(ColorPickerDialog dialog, Context ctx, int height, int width) {
		super(ctx);
		this.dialog = dialog;
		inWheel = true;
		this.height = height;
		this.width = width;
		setMinimumHeight(height);
		setMinimumWidth(width);
		setBackgroundColor(Color.WHITE);

		// Red at both ends closes the sweep, so the ring has no seam where the gradient starts and
		// ends.
		hueColors = new int[] { Color.RED, Color.MAGENTA, Color.BLUE, Color.CYAN, Color.GREEN, Color.YELLOW, Color.RED };
		Shader s = new SweepGradient(0, 0, hueColors, null);
		this.ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.ringPaint.setShader(s);
		this.ringPaint.setStyle(Paint.Style.STROKE);
		this.ringPaint.setStrokeWidth(72);

		// The ring radius scales with the view width, less part of the 72px stroke. For width 480:
		// 240 * 0.7 - 43.2 = 124.8.
		this.radius = (this.width / 2) * 0.7F - this.ringPaint.getStrokeWidth()
				* 0.6F;
		this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.textPaint.setColor(Color.BLACK);
		this.textPaint.setTextSize((this.width / 2) * 0.1F);
		centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		centerPaint.setColor(dialog.color);
		centerPaint.setStrokeWidth(5);
		// The centre disc is half the ring's inner edge. For radius 124.8: (124.8 - 36) * 0.5 =
		// 44.4.
		innerRadius = radius - ringPaint.getStrokeWidth() / 2;
		innerRadius *= 0.5;

		// onDraw replaces the middle stop with the current colour while a ring drag is active.
		swatchColors = new int[] { 0xFF000000, centerPaint.getColor(),
				0xFFFFFFFF };

		borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		borderPaint.setColor(Color.parseColor("#72A1D1"));
		borderPaint.setStrokeWidth(4);

		swatchPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		swatchPaint.setStrokeWidth(5);
		// The swatch spans the ring's outer diameter, sits below the ring and is 50px tall. left
		// equals -right, which interpolateCenter relies on.
		left = -radius - ringPaint.getStrokeWidth() * 0.5f;
		top = radius + ringPaint.getStrokeWidth() * 0.5f
				+ borderPaint.getStrokeMiter() * 0.5f + 15;
		right = radius + ringPaint.getStrokeWidth() * 0.5f;
		bottom = top + 50;
	}

	/**
	 * This is a rounded linear step, for example lerp(0, 255, 0.5) = Math.round(127.5) = 128.
	 */
	private static int lerp(int stVal, int endVal, float lerpVal) {
		return Math.round((endVal - stVal) * lerpVal) + stVal;
	}

	@Override
	protected final void onDraw(Canvas canvas) {
		canvas.drawText(dialog.title, 20, 50, textPaint);
		// Moves the origin to the wheel centre. onTouchEvent subtracts the same offset (width/2,
		// height/2 - 50), so the two must change together.
		canvas.translate(width / 2, height / 2 - 50);
		canvas.drawCircle(0, 0, innerRadius, centerPaint);

		if (centerSelected || centerHighlighted) {
			// setAlpha alters the paint's colour, so the colour is saved here and restored after
			// the outline is drawn.
			int cc = centerPaint.getColor();
			centerPaint.setStyle(Paint.Style.STROKE);

			if (centerSelected) {
				centerPaint.setAlpha(0xFF);
			} else if (centerHighlighted) {
				centerPaint.setAlpha(0x90);
			}
			canvas.drawCircle(0, 0, innerRadius + centerPaint.getStrokeWidth(),
					centerPaint);

			centerPaint.setStyle(Paint.Style.FILL);
			centerPaint.setColor(cc);
		}
		canvas.drawOval(new RectF(-radius, -radius, radius, radius), ringPaint);

		// Only a ring drag feeds the swatch's middle stop. During a swatch drag the stop stays
		// fixed, so the swatch does not shift under the finger.
		if (inWheel) {
			swatchColors[1] = centerPaint.getColor();
		}
		shader = new LinearGradient(left, 0, right, 0, swatchColors, null,
				Shader.TileMode.MIRROR);
		swatchPaint.setShader(shader);
		canvas.drawRect(left, top, right, bottom, swatchPaint);

		// 底部矩形(选中的颜色边界)
		float dis = borderPaint.getStrokeWidth() / 2;
		// 左
		canvas.drawLine(left - dis, top - 2 * dis, left - dis, bottom + 2 * dis,
				borderPaint);
		// 上
		canvas.drawLine(left - 2 * dis, top - dis, right + 2 * dis, top - dis,
				borderPaint);
		// 右
		canvas.drawLine(right + dis, top - 2 * dis, right + dis,
				bottom + 2 * dis, borderPaint);
		// 下
		canvas.drawLine(left - 2 * dis, bottom + dis, right + 2 * dis, bottom
				+ dis, borderPaint);

		super.onDraw(canvas);
	}

	@Override
	protected final void onMeasure(int MeasureSpecW, int MeasureSpecH) {
		// Ignores the parent's specs and passes the fixed size given to the constructor.
		super.onMeasure(width, height);
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		float x = event.getX() - width / 2;
		float y = event.getY() - height / 2 + 50;
		boolean inRing = false;
		boolean inCenter = false;
		boolean onSwatch = false;

		float outer = radius + ringPaint.getStrokeWidth() / 2;
		float inner = radius - ringPaint.getStrokeWidth() / 2;

		// Both sides carry π, so this compares squared distance to squared radii. The ring band
		// runs from radius - 36 to radius + 36.
		double v = Math.PI * (x * x + y * y);
		if (v < Math.PI * outer * outer && v > Math.PI * inner * inner) {
			inRing = true;
		}

		if (v < Math.PI * innerRadius * innerRadius) {
			inCenter = true;
		}

		if (x <= right && x >= left && y <= bottom && y >= top) {
			onSwatch = true;
		}

		switch (event.getAction()) {
		// Down records the region where the gesture starts. It falls through to the move case, so
		// the first touch already picks a colour.
		case MotionEvent.ACTION_DOWN:
			inWheel = inRing;
			inSwatch = onSwatch;
			centerSelected = inCenter;
		case MotionEvent.ACTION_MOVE:
			// The colour changes only while the finger is still in the region where the gesture
			// started.
			if (inWheel && inRing) {
				float angle = (float) Math.atan2(y, x);
				// atan2 returns -π..π. Dividing by 2π and wrapping negatives gives 0..1 around the
				// ring; for example, straight below the centre (y > 0 on screen) gives 0.25.
				float unit = (float) (angle / (2 * Math.PI));
				if (unit < 0) {
					unit += 1;
				}
				centerPaint.setColor(interpolate(hueColors, unit));
			} else if (inSwatch && onSwatch) {
				centerPaint.setColor(interpolateCenter(swatchColors, x));
			}

			// A press that began on the centre stays selected while over it. It drops to
			// highlighted, a dimmer outline, when the finger leaves, and becomes selected again on
			// return.
			if ((centerSelected && inCenter)
					|| (centerHighlighted && inCenter)) {
				centerSelected = true;
				centerHighlighted = false;
			} else if (centerSelected || centerHighlighted) {
				centerSelected = false;
				centerHighlighted = true;
			} else {
				centerSelected = false;
				centerHighlighted = false;
			}

			invalidate();
			break;
		case MotionEvent.ACTION_UP:
			// Only a release over the centre, from a press that started there, reports the colour.
			// With no listener the dialog stays open.
			if (centerSelected && inCenter) {
				if (dialog.listener != null) {
					dialog.listener.onColorPicked(centerPaint.getColor());
					dialog.dismiss();
				}
			}

			// All gesture flags are cleared so the next down starts fresh.
			if (inWheel) {
				inWheel = false;
			}

			if (inSwatch) {
				inSwatch = false;
			}

			if (centerSelected) {
				centerSelected = false;
			}

			if (centerHighlighted) {
				centerHighlighted = false;
			}
			invalidate();
			break;
		}
		return true;
	}

	private int interpolate(int colors[], float unit) {
		if (unit <= 0) {
			return colors[0];
		}
		if (unit >= 1) {
			return colors[colors.length - 1];
		}
		// Seven stops give six segments. Unit 0.25 gives pos 1.5, so i = 1 and the result is
		// halfway between MAGENTA and BLUE.
		float pos = unit * (colors.length - 1);
		int i = (int) pos;
		pos -= i;

		int c0 = colors[i];
		int c1 = colors[i + 1];
		int a = lerp(Color.alpha(c0), Color.alpha(c1), pos);
		int r = lerp(Color.red(c0), Color.red(c1), pos);
		int g = lerp(Color.green(c0), Color.green(c1), pos);
		int b = lerp(Color.blue(c0), Color.blue(c1), pos);

		return Color.argb(a, r, g, b);
	}

	// 左半边在黑色与中心色之间插值，右半边在中心色与白色之间插值
	private int interpolateCenter(int colors[], float unit) {
		// Example with right = 160.8: x = -80.4 gives unit 0.5, halfway between black and the
		// middle colour, and x = 160.8 gives 1, pure white.
		int i;
		if (unit < 0) {
			i = 0;
			unit = (right + unit) / right;
		} else {
			i = 1;
			unit = unit / right;
		}
		float pos = unit;

		int c0 = colors[i];
		int c1 = colors[i + 1];
		int a = lerp(Color.alpha(c0), Color.alpha(c1), pos);
		int r = lerp(Color.red(c0), Color.red(c1), pos);
		int g = lerp(Color.green(c0), Color.green(c1), pos);
		int b = lerp(Color.blue(c0), Color.blue(c1), pos);

		return Color.argb(a, r, g, b);
	}
}
