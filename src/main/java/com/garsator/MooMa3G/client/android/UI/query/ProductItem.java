/*
 * One listing inside a StorePrice's list: image, name, price and url text from a list entry. The
 * class exposes only setters.
 */
package com.garsator.MooMa3G.client.android.UI.query;

import java.io.Serializable;

public final class ProductItem implements Serializable{
	private String img;
	private String name;
	private String price;
	private String url;
	public final void setImg(String img) {
		this.img = img;
	}
	public final void setName(String name) {
		this.name = name;
	}
	public final void setPrice(String price) {
		this.price = price;
	}
	public final void setUrl(String url) {
		this.url = url;
	}
}
