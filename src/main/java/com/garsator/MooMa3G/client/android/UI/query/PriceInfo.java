/*
 * One price row inside a CityInfo: name, id, price text and icon, each copied from the matching
 * key of a priceinfos entry and left null when that key is absent or JSON null.
 */
package com.garsator.MooMa3G.client.android.UI.query;

import java.io.Serializable;

public final class PriceInfo implements Serializable {
	private String name;
	private String id;
	private String price;
	private String icon;
	public final String getName() {
		return name;
	}
	public final void setName(String name) {
		this.name = name;
	}
	public final String getId() {
		return id;
	}
	public final void setId(String id) {
		this.id = id;
	}
	public final String getPrice() {
		return price;
	}
	public final void setPrice(String price) {
		this.price = price;
	}
	public final String getIcon() {
		return icon;
	}
	public final void setIcon(String icon) {
		this.icon = icon;
	}
}
