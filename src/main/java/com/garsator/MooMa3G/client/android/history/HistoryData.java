/*
 * Holder for a mutable list of scan records plus a selection index that starts at -1; the
 * constructor always gives it an empty list.
 */
package com.garsator.MooMa3G.client.android.history;

import java.util.ArrayList;
import java.util.List;

public class HistoryData {
	List<ScanRecord> items;
	int selectedIndex = -1;

	public HistoryData() {
		if (items == null) {
			items = new ArrayList<ScanRecord>();
		}
	}

	public final List<ScanRecord> getItems() {
		return items;
	}
}
