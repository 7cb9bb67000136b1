/*
 * Export button handler that turns both in-memory history lists into one plain-text report and
 * passes it to HistoryActivity.exportHistory. Scan records come first under their own heading,
 * then encode records under a second heading, each numbered from 1 with CRLF line ends. For every
 * record the text is first repaired if it looks misdecoded, then labelled with a Chinese type name
 * chosen from its content or its barcode format.
 */
package com.garsator.MooMa3G.client.android.history;

import android.content.DialogInterface;

import com.garsator.MooMa3G.client.android.result.DecodeResult;

final class ExportTextListener implements DialogInterface.OnClickListener {
	final HistoryActivity activity;
	ExportTextListener(HistoryActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		String data = "扫码记录：\r\n";
		String encodeData = "\r\n\r\n生码记录：\r\n";
		String  contentText = "";
		String typeText = "";

		// Each entry is written as "(n)", the type label, two spaces and the content; for example
		// a second scan of "tel:123" gives "(2)电话二维码  tel:123".
		int size = HistoryActivity.decodeHistory.size();
		for (int n = 0; n < size; n++) {
			contentText = ((HistoryItem) HistoryActivity.decodeHistory.get(n)).result.text.toString();
			// Either marker set triggers the same repair: text that is GB2312 bytes read as
			// ISO-8859-1 is decoded again as GB2312.
			if(contentText.contains("Â")|contentText.contains("£")|contentText.contains("ó")|contentText.contains("½")|contentText.contains("Ð")|contentText.contains("Å")|contentText.contains("\032"))
			contentText=DecodeResult.redecodeGb2312(contentText);
			else if(contentText.contains("ｴ")|contentText.contains("¿")|contentText.contains("ｸ")|contentText.contains("ｺ")|contentText.contains("ﾗ")|contentText.contains("ﾓ")|contentText.contains("Ñ"))
			contentText=DecodeResult.redecodeGb2312(contentText);
			// The format name is the default label. The chain below overrides it, and the first
			// matching test wins, so order matters. Content tests use contains rather than
			// startsWith, so a marker anywhere in the text counts.
			typeText = ((HistoryItem) HistoryActivity.decodeHistory.get(n)).result.format.toString();
			if(contentText.contains("tel:")){
				typeText = "电话二维码";
			}else if(contentText.contains("TEL:") && !contentText.contains("N:")){
				typeText = "电话二维码";
			}else if(contentText.contains("N:") && contentText.contains("TEL:")){
				// Reached only when lowercase tel: is absent and both N: and TEL: occur, as in
				// "MECARD:N:Li;TEL:123;", which is labelled a contact card.
				typeText = "名片二维码";
			}else if(contentText.contains("MAILTO:") || contentText.contains("mailto:") || contentText.contains("MATMSG:")){
				typeText = "邮件二维码";
			}else if(contentText.contains("SMSTO:") || contentText.contains("smsto:")){
				typeText = "短信二维码";
			}else if(contentText.contains("Http://") || contentText.contains("http://") || contentText.contains("ftp://")){
				typeText = "链接二维码";
			}else if(contentText.contains("geo:") || contentText.contains("GEO:")){
				typeText = "地图二维码";
			}else if(typeText.equals("EAN_13") || typeText.equals("CODABAR") || typeText.equals("CODE_93")
					|| typeText.equals("EAN_8") || typeText.equals("UPC_A") || typeText.equals("UPC_E")){					
				typeText = "条形码";
			}else if(contentText.contains("WIFI:") || contentText.contains("wifi:")){
				typeText = "WIFI二维码";
			}else if(contentText.contains("market://") || contentText.contains("MARKET://")){
				typeText = "应用二维码";
			}else if(typeText.equals("CODE_128") || typeText.equals("ITF") || typeText.equals("CODE_39")){					
				typeText = "快递码";
			}
			// QR_CODE becomes the plain-text label only when no test above has already replaced
			// the format name.
			if(typeText.equals("QR_CODE")){
				typeText = "文本二维码";
			}
			data += "(" + (n+1) + ")" + typeText + "  " + contentText + "\r\n";  
		}
		
		// The encode list goes through the same repair and labelling and collects into encodeData,
		// which already starts with two blank lines and its own heading.
		size = HistoryActivity.encodeHistory.size();
		for (int n = 0; n < size; n++) {
			contentText = ((HistoryItem) HistoryActivity.encodeHistory.get(n)).result.text.toString();
			if(contentText.contains("Â")|contentText.contains("£")|contentText.contains("ó")|contentText.contains("½")|contentText.contains("Ð")|contentText.contains("Å")|contentText.contains("\032"))
			contentText=DecodeResult.redecodeGb2312(contentText);
			else if(contentText.contains("ｴ")|contentText.contains("¿")|contentText.contains("ｸ")|contentText.contains("ｺ")|contentText.contains("ﾗ")|contentText.contains("ﾓ")|contentText.contains("Ñ"))
			contentText=DecodeResult.redecodeGb2312(contentText);
			typeText = ((HistoryItem) HistoryActivity.encodeHistory.get(n)).result.format.toString();
			if(contentText.contains("tel:")){
				typeText = "电话二维码";
			}else if(contentText.contains("TEL:") && !contentText.contains("N:")){
				typeText = "电话二维码";
			}else if(contentText.contains("N:") && contentText.contains("TEL:")){
				typeText = "名片二维码";
			}else if(contentText.contains("MAILTO:") || contentText.contains("mailto:") || contentText.contains("MATMSG:")){
				typeText = "邮件二维码";
			}else if(contentText.contains("SMSTO:") || contentText.contains("smsto:")){
				typeText = "短信二维码";
			}else if(contentText.contains("Http://") || contentText.contains("http://") || contentText.contains("ftp://")){
				typeText = "链接二维码";
			}else if(contentText.contains("geo:") || contentText.contains("GEO:")){
				typeText = "地图二维码";
			}else if(typeText.equals("EAN_13") || typeText.equals("CODABAR") || typeText.equals("CODE_93")
					|| typeText.equals("EAN_8") || typeText.equals("UPC_A") || typeText.equals("UPC_E")){					
				typeText = "条形码";
			}else if(contentText.contains("WIFI:") || contentText.contains("wifi:")){
				typeText = "WIFI二维码";
			}else if(contentText.contains("market://") || contentText.contains("MARKET://")){
				typeText = "应用二维码";
			}else if(typeText.equals("CODE_128") || typeText.equals("ITF") || typeText.equals("CODE_39")){					
				typeText = "快递码";
			}
			if(typeText.equals("QR_CODE")){
				typeText = "文本二维码";
			}
			encodeData += "(" + (n+1) + ")" + typeText + "  " + contentText + "\r\n";  
		}
		// Appending after both loops puts the whole encode section after every scan entry.
		data += encodeData;
		HistoryActivity.exportHistory(activity, data);
	}
}
