/*
 * Serializable holder for the fields that QueryClient.fetchBarcodeInfo copies out of a barcode
 * lookup's JSON reply: one String per reply key, plus a list of CityInfo entries. Fields the
 * parser does not fill stay null, so callers must null-check what the getters return.
 */
package com.garsator.MooMa3G.client.android.UI.query;

import java.io.Serializable;
import java.util.List;

/**
 * 二维码解码后信息
 */
public final class BarcodeInfo implements  Serializable{
	
	private String barcode;// 通用返回字段 唯一识别码

	private String name;// 通用返回字段 品名

	private String remark;// 通用返回字段 备注

	private String source; // 通用返回字段 来源

	private String press;// 通用返回字段 出版社

	private String author;// 通用返回字段 作者

	private String imageUrl;// 通用返回字段 图片

	private String imageUrlSmall;// 通用返回字段 图片小图标

	private String itemDesc; // 通用返回字段 描述

	private String type;// 通用返回字段 类型

	private String address;// 通用返回字段 地址

	private String supplier; // 通用返回字段 供应商

	private String manufacturer;// 通用返回字段 生产商

	/**
	 * When the reply has no non-null price key, QueryClient leaves the remark text here. Remark is
	 * parsed first into a still-empty price, so remark "see store" with no price gives price "see
	 * store".
	 */
	private String price; // 通用返回字段 价格

	private String spec; // 通用返回字段 规格

	/**
	 * Raw List of CityInfo objects, in reply order; stays null unless the reply's cityinfos array
	 * had at least one element.
	 */
	private List cityInfos; //通用返回字段 城市信息

	private EmptyBean extra = null;

	public final String getAddress() {
		return address;
	}

	public final void setAddress(String address) {
		this.address = address;
	}
	
	/**
	 * Keeps the caller's list reference rather than a copy, so later changes to that list show
	 * through getCityInfos.
	 */
	public final void setCityInfos(List cityinfos) {
		this.cityInfos= cityinfos;
	}
	
	public final String getAuthor() {
		return author;
	}

	public final void setAuthor(String author) {
		this.author = author;
	}

	public final String getBarcode() {
		return barcode;
	}

	public final void setRemark(String remark) {
		this.remark = remark;
	}

	public final String getRemark() {
		return remark;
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
		this.itemDesc = itemDesc;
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

	public final List getCityInfos() {
		return cityInfos;
	}

	public final void setPrice(String price) {
		this.price = price;
	}

	public final String getType() {
		return type;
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

	public final String getSupplier() {
		return supplier;
	}

	public final void setSupplier(String supplier) {
		this.supplier = supplier;
	}

	public final String getImageUrl() {
		return imageUrl;
	}

	public final void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public final String getImageUrlSmall() {
		return imageUrlSmall;
	}

	public final void setImageUrlSmall(String imageUrlSmall) {
		this.imageUrlSmall = imageUrlSmall;
	}
}
