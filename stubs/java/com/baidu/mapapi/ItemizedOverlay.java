// Stand-in for the Baidu map SDK v1 (com.baidu.mapapi): markers drawn at their items' points.
package com.baidu.mapapi;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemizedOverlay<Item extends OverlayItem> extends Overlay {
	private final Drawable defaultMarker;
	private final List<Item> populated = new ArrayList<Item>();

	public ItemizedOverlay(Drawable defaultMarker) {
		this.defaultMarker = defaultMarker;
	}

	/** Puts the bottom centre of the marker on the point. */
	protected static Drawable boundCenterBottom(Drawable marker) {
		int w = marker.getIntrinsicWidth();
		int h = marker.getIntrinsicHeight();
		marker.setBounds(-w / 2, -h, w - w / 2, 0);
		return marker;
	}

	protected abstract Item createItem(int i);

	public abstract int size();

	/** Reads the items through size() and createItem(). */
	protected final void populate() {
		populated.clear();
		for (int i = 0; i < size(); i++) {
			populated.add(createItem(i));
		}
	}

	public final Item getItem(int i) {
		return populated.get(i);
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		if (shadow || defaultMarker == null) {
			return;
		}
		for (Item item : populated) {
			Point p = mapView.getProjection().toPixels(item.getPoint(), null);
			canvas.save();
			canvas.translate(p.x, p.y);
			defaultMarker.draw(canvas);
			canvas.restore();
		}
	}
}
