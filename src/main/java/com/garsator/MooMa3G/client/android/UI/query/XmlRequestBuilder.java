/*
 * Builds the XML request body as one string. The root cmp element holds a head (software name,
 * version, timestamp, action) and a body with device attributes and the barcode type and id.
 * Device values come from public static fields, which stay empty strings until assigned elsewhere.
 * Only the two barcode values pass through escapeXml.
 */
package com.garsator.MooMa3G.client.android.UI.query;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import org.apache.http.cookie.Cookie;

/**
 * 请求xml组装
 * 
 */
public final class XmlRequestBuilder {

    public static String deviceId = "";
    // 用户代理
    public static String userAgent = "";
    // 操作系统：手机操作系统类型
    public static String osVersion = "";
    // 屏幕尺寸
    public static String screen = "";
    // WIFI网卡MAC地址
    public static String wifiMac = "";
    // 软件发布版本号
    public static String softVersion = "";
    // 位置信息
    public static String location = "";
    public static final Cookie cookie = null;

    /**
     * 获取请求的xml数据
     */
    public static String buildXml(String barcodeType, String codeId,
            int action, Context context) {

        // buildXmlDocument returns null for a non-Activity context or after an exception, and
        // calling toString on that null throws NullPointerException here.
        return buildXmlDocument(barcodeType, action, codeId, context)
                .toString();
    }

    /**
     * Parameters come in the order barcodeType, action, codeId, which differs from buildXml.
     */
    private static StringBuilder buildXmlDocument(String barcodeType,
            int action, String codeId, Context context) {
        try {
            StringBuilder sb = null;
            // For any other Context sb stays null, and null is returned.
            if (context instanceof Activity) {// 仅对Activity生成xml
                sb = new StringBuilder();
                sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
                sb.append("<cmp>");
                sb.append("<head"
                        + " softname=\""
                        + "小马拍拍"
                        + "\" softver=\""
                        + softVersion
                        + "\" timestamp=\""
                        + CommonUtil.formatDate("")
                        + "\" action=\"" + action + "\"/>");

                sb.append("<body>");
                // Device values are concatenated as-is, unlike the barcode values below.
                sb.append("<device ua=\"" + userAgent + "\" os=\"" + osVersion
                        + "\" screen=\"" + screen + "\" deviceid=\"" + deviceId
                        + "\" wifimac=\"" + wifiMac + "\" location=\""
                        + location + "\"/>");
                // htmlEncode turns markup characters into entities, so "a&b" becomes "a&amp;b". A
                // null value comes back as null, and string concatenation writes it as the text
                // "null".
                sb.append("<barcode type=\"" + escapeXml(barcodeType) + "\" codeid=\""
                        + escapeXml(codeId) + "\"/>");
                sb.append("</body>");

                sb.append("</cmp>");

            }

            return sb;
        } catch (Exception e) {
            // Any exception while building, for example from CommonUtil.formatDate, is printed and
            // the method falls through to return null.
            e.printStackTrace();
        }

        return null;

    }

    // 转义属性值中的xml特殊字符，null保持原样
    private static String escapeXml(String value) {
        if (value == null) {
            return null;
        }
        return TextUtils.htmlEncode(value);
    }
}
