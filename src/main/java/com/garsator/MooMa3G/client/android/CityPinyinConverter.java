package com.garsator.MooMa3G.client.android;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 城市名转拼音（天气服务按拼音取城市文件），如 "北京" -> "beijing"。
 * Lower case, no tones; characters that are not Chinese are kept as they are.
 */
final class CityPinyinConverter {

	private static CityPinyinConverter instance;
	private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

	private CityPinyinConverter() {
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		format.setVCharType(HanyuPinyinVCharType.WITH_V);
	}

	static synchronized CityPinyinConverter getInstance() {
		if (instance == null) {
			instance = new CityPinyinConverter();
		}
		return instance;
	}

	String toPinyin(String text) {
		if (text == null) {
			return "";
		}
		try {
			// pinyin4j reads known words whole (成都 -> chengdu, 重庆 -> chongqing), other characters by
			// their first reading.
			return PinyinHelper.toHanYuPinyinString(text.trim(), format, "", true).toLowerCase();
		} catch (BadHanyuPinyinOutputFormatCombination e) {
			return "";
		}
	}
}
