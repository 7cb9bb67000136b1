/*
 * Holds the parsed update-check reply; the version fields are filled only when needUpdate is true.
 */
package com.ralterix.lib.core;

public final class UpdateInfo{
	public boolean needUpdate;
	String versionName;
	int versionCode;
	String packageName;
	public String downloadUrl;
}
