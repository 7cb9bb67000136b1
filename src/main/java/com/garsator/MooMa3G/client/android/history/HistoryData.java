package com.garsator.MooMa3G.client.android.history;

import java.util.ArrayList;
import java.util.List;

public class HistoryData {
	List items;
	int selectedIndex = -1;

	public HistoryData() {
		if (items == null) {
			items = new ArrayList();
		}
	}

	/**
	 * Returns the live list, so changes made by callers affect this object.
	 */
	public final List getItems() {
		return items;
	}
}
