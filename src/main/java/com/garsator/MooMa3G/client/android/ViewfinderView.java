/*
 * Draws the scanning overlay and keeps it animating. onDraw paints the mask around the framing
 * square, the frame outline, a moving laser line and the recent candidate points, then schedules
 * its next redraw. Points arrive from another thread through addPossiblePoint and are mapped from
 * camera frame coordinates using the size given to setPreviewSize.
 */
package com.garsator.MooMa3G.client.android;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * 取景框：预览上方的半透明遮罩、中间的扫描框、来回移动的红线，以及解码时找到的候选点。
 */
public final class ViewfinderView extends View {

	/**
	 * Milliseconds between redraws, about twelve frames a second.
	 */
	private static final long ANIMATION_DELAY = 80L;
	/**
	 * Only the newest twenty points are kept; the oldest is dropped first.
	 */
	private static final int MAX_POINTS = 20;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int maskColor, laserColor, frameColor, pointColor;
	/** Written by the decode thread (ViewfinderPointCallback), drawn on the main thread. */
	private final List<ResultPoint> possiblePoints = new ArrayList<ResultPoint>();
	private int previewWidth, previewHeight;
	private int laserOffset;

	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		maskColor = context.getResources().getColor(R.color.viewfinder_mask);
		laserColor = context.getResources().getColor(R.color.viewfinder_laser);
		frameColor = context.getResources().getColor(R.color.viewfinder_frame);
		pointColor = context.getResources().getColor(R.color.possible_result_points);
	}

	/** The camera frame size, so that points found in it can be placed on the screen. */
	final void setPreviewSize(int width, int height) {
		previewWidth = width;
		previewHeight = height;
	}

	/** A centred square, five eighths of the shorter side. */
	final Rect getFramingRect() {
		// Example: a 480x800 view gives side 300, left 90 and top 250.
		int side = Math.min(getWidth(), getHeight()) * 5 / 8;
		int left = (getWidth() - side) / 2;
		int top = (getHeight() - side) / 2;
		return new Rect(left, top, left + side, top + side);
	}

	final void addPossiblePoint(ResultPoint point) {
		synchronized (possiblePoints) {
			possiblePoints.add(point);
			if (possiblePoints.size() > MAX_POINTS) {
				possiblePoints.remove(0);
			}
		}
		// postInvalidate is used because this runs off the main thread.
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Rect frame = getFramingRect();
		int width = getWidth();
		int height = getHeight();
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(maskColor);
		canvas.drawRect(0, 0, width, frame.top, paint);
		canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
		canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
		canvas.drawRect(0, frame.bottom, width, height, paint);

		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(3);
		paint.setColor(frameColor);
		canvas.drawRect(frame, paint);

		paint.setStyle(Paint.Style.FILL);
		paint.setColor(laserColor);
		if (frame.height() > 4) {
			// The laser steps 6 pixels a frame and wraps. With a frame height of 300 the offset
			// stays below 296, so the 2-pixel line stays inside the frame. The guard avoids a
			// modulo by zero or a negative number.
			laserOffset = (laserOffset + 6) % (frame.height() - 4);
		}
		canvas.drawRect(frame.left + 2, frame.top + 2 + laserOffset, frame.right - 1, frame.top + 4 + laserOffset, paint);

		// Without a preview size the points cannot be scaled, and dividing by zero is avoided.
		if (previewWidth > 0 && previewHeight > 0) {
			paint.setColor(pointColor);
			synchronized (possiblePoints) {
				for (ResultPoint point : possiblePoints) {
					// The frame is landscape; the screen shows it turned a quarter when portrait.
					float x, y;
					if (height > width) {
						// Example: for a 800x480 preview in a 480x800 view, point (400, 240) maps
						// to x = (480-240)*480/480 = 240 and y = 400*800/800 = 400.
						x = (previewHeight - point.getY()) * width / previewHeight;
						y = point.getX() * height / previewWidth;
					} else {
						x = point.getX() * width / previewWidth;
						y = point.getY() * height / previewHeight;
					}
					canvas.drawCircle(x, y, 6, paint);
				}
			}
		}
		// Only the frame area is redrawn on the timer, since that is where the laser moves; a new
		// point triggers a full redraw.
		postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
	}
}
