/*
 * One city entry from a barcode reply: city name, id, the prange text and a raw list of PriceInfo
 * rows. QueryClient leaves that list null when the city's priceinfos array is missing or empty.
 */
package com.garsator.MooMa3G.client.android.UI.query;

import java.io.Serializable;
import java.util.List;

public final class CityInfo implements Serializable{
	private String city;
	private String id;
	private String prange;
	private List priceInfos;
	public final String getCity() {
		return city;
	}
	public final void setCity(String city) {
		this.city = city;
	}
	public final void setPriceInfos(List priceInfos) {
		this.priceInfos= priceInfos;
	}
	public final String getId() {
		return id;
	}
	public final void setId(String id) {
		this.id = id;
	}
	public final String getPrange() {
		return prange;
	}
	public final void setPrange(String prange) {
		this.prange = prange;
	}
	public final List getPriceInfos() {
		return priceInfos;
	}
}
