/*
 * One store from a product reply's stores array, holding its name, phone and address; the class
 * has setters only.
 */
package com.garsator.MooMa3G.client.android.UI.query;

import java.io.Serializable;

public final class StoreInfo implements Serializable{
	private String name;
	private String phone;
	private String address;
	public final void setName(String name) {
		this.name = name;
	}
	public final void setPhone(String phone) {
		this.phone = phone;
	}
	public final void setAddress(String address) {
		this.address = address;
	}
}
