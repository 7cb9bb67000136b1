/*
 * Chooses a working directory when constructed: a qrstudio folder on external storage while it is
 * mounted, otherwise the app's cache directory, and creates it if it is absent.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class AppStorage {

	public AppStorage(final Context cxt) {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			this.dir = new File(Environment.getExternalStorageDirectory(),
					"qrstudio");
		} else {
			this.dir = cxt.getCacheDir();
		}
		if (!this.dir.exists()) {
			this.dir.mkdirs();
		}
	}

	File dir;
}
