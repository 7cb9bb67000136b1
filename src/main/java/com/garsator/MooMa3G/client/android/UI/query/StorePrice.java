/*
 * One element of a product reply's prices array: store name, price, url, and a raw list of
 * ProductItem listings. QueryClient leaves that list null when the entry's list array is missing
 * or empty.
 */
package com.garsator.MooMa3G.client.android.UI.query;

import java.io.Serializable;
import java.util.List;

public final class StorePrice implements Serializable {
	private String url;
	private String price;
	private String storeName;
	private List list;

	public final String getUrl() {
		return url;
	}

	public final void setPrice(String price) {
		this.price = price;
	}

	public final void setList(List list) {
		this.list = list;
	}

	public final void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public final void setUrl(String url) {
		this.url = url;
	}
}
