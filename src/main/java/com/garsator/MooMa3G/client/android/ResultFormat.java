package com.garsator.MooMa3G.client.android;

/**
 * 三种结果格式的枚举
 */
public enum ResultFormat {
    /**
	 * HTML格式
	 */
    HTML,
	/**
	 * JSON格式
	 */
	JSON,
    /**
	 * 基本格式
	 */
	TEXT;
}
