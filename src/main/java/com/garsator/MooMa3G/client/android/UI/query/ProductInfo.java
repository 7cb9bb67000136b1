/*
 * Serializable result of a product lookup, filled by QueryClient.fetchProductInfo from the JSON
 * reply. It holds descriptive strings, a price with its average, StorePrice rows under prices,
 * StoreInfo rows under stores, and a server message. Fields missing from the reply stay null, and
 * each list stays null unless its array had at least one element.
 */
package com.garsator.MooMa3G.client.android.UI.query;

import java.io.Serializable;
import java.util.List;

/**
 * 二维码解码后信息
 */
public final class ProductInfo implements  Serializable{
	
	private String name;// 通用返回字段 品名

	private String source; // 通用返回字段 来源

	private String press;// 通用返回字段 出版社

	private String author;// 通用返回字段 作者

	private String imageUrl;// 通用返回字段 图片

	private String imageUrlSmall;// 通用返回字段 图片小图标

	private String itemDesc; // 通用返回字段 描述

	private String barcode;// 通用返回字段 编码

	private String address; // 通用返回字段 地址

	private String supplier;

	private String manufacturer;// 通用返回字段 生产商

	/**
	 * Holds the reply's price, or the average price when the reply had no non-null price. With
	 * price absent and avg_price "12.5", both fields end as "12.5".
	 */
	private String price; // 通用返回字段 价格

	private String spec;// 通用返回字段 规格

	/**
	 * StoreInfo objects, one per element of the reply's stores array, in reply order.
	 */
	private List stores; // 通用返回字段 stores

	/**
	 * StorePrice objects, one per element of the reply's prices array, in reply order.
	 */
	private List prices; //通用返回字段 prices 价格列表

	private String avgPrice; //通用返回字段 平均价格

	/**
	 * Set from the reply's message key; parsing does not stop when it is present, so a reply can
	 * carry it alongside product fields.
	 */
	private String message;

	private String description;

	private EmptyBean extra = null;

	public final String getAddress() {
		return address;
	}

	public final void setAddress(String address) {
		this.address = address;
	}
	
	/**
	 * Keeps the caller's list reference, not a copy; setStores does the same.
	 */
	public final void setPrices(List prices) {
		this.prices= prices;
	}
	
	public final String getAuthor() {
		return author;
	}

	public final void setAuthor(String author) {
		this.author = author;
	}
	
	public final void setStores(List stores) {
		this.stores=stores;
	}

	public final String getBarcode() {
		return barcode;
	}

	public final void setAvgPrice(String avgPrice) {
		this.avgPrice = avgPrice;
	}
	
	public final String getItemDesc() {
		return itemDesc;
	}

	public final void setBarcode(String barcode) {
		this.barcode = barcode;
	}

	public final String getManufacturer() {
		return manufacturer;
	}

	public final void setItemDesc(String itemDesc) {
		this.itemDesc= itemDesc;
	}

	public final String getName() {
		return name;
	}

	public final void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	public final String getPress() {
		return press;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getPrice() {
		return price;
	}

	public final void setPress(String press) {
		this.press = press;
	}

	public final String getDescription() {
		return description;
	}

	public final void setPrice(String price) {
		this.price = price;
	}

	public final List getPrices() {
		return prices;
	}

	public final void setSource(String source) {
		this.source = source;
	}

	public final String getSpec() {
		return spec;
	}

	public final void setSpec(String spec) {
		this.spec = spec;
	}

	public final List getStores() {
		return stores;
	}

	public final void setSupplier(String supplier) {
		this.supplier=supplier;
	}

	public final String getSupplier() {
		return supplier;
	}

	public final void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public final String getImageUrl() {
		return imageUrl;
	}

	public final void setImageUrlSmall(String imageUrlSmall) {
		this.imageUrlSmall = imageUrlSmall;
	}

	public final String getImageUrlSmall() {
		return imageUrlSmall;
	}

	public final void setMessage(String message) {
		this.message = message;
	}
	
	public final String getMessage() {
		return message;
	}
}
