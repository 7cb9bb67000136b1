/*
 * Checks the manual code entry reached from the capture screen. query() types a code into
 * editBarcode, taps save, and returns the started intent, which must open ResultViewActivity with
 * the code in tmp. The code is also saved to the decode history with a format that depends on the
 * screen's state. Without further taps the result format is PRODUCT and the row is stored as
 * EAN_13. After tapping clear, as the parcel test does, the format is KD and the row is stored as
 * CODE_128.
 */
package com.garsator.MooMa3G.client.android.UI.create;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.garsator.MooMa3G.client.android.CaptureActivity;
import com.garsator.MooMa3G.client.android.CaptureActivityTest;
import com.garsator.MooMa3G.client.android.R;
import com.garsator.MooMa3G.client.android.UI.ResultViewActivity;
import com.garsator.MooMa3G.client.android.history.HistoryDatabase;
import com.garsator.MooMa3G.client.android.history.HistoryItem;
import com.google.zxing.BarcodeFormat;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.TouchHelper;

@RunWith(RobolectricTestRunner.class)
public class ManualTiaoActivityTest {

	private static Intent query(ManualTiaoActivity activity, String code) {
		((EditText) activity.findViewById(R.id.editBarcode)).setText(code);
		TouchHelper.tap(activity.findViewById(R.id.save));
		// Returns null if the tap started nothing, and callers would then throw on getComponent or
		// getStringExtra.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void typedProductCodeOpensTheResultAndIsKept() {
		// The capture screen's manual row opens the manual entry.
		CaptureActivity capture = CaptureActivityTest.openCapture();
		capture.findViewById(R.id.manual_LinearLayout).performClick();
		Intent manual = shadowOf(capture).getNextStartedActivity();
		assertEquals(ManualTiaoActivity.class.getName(), manual.getComponent().getClassName());
		ManualTiaoActivity activity = Robolectric.buildActivity(ManualTiaoActivity.class, manual).setup().get();
		// 6901234567892 has 13 digits, matching the EAN_13 format asserted for the saved row
		// below.
		Intent result = query(activity, "6901234567892");
		assertEquals(ResultViewActivity.class.getName(), result.getComponent().getClassName());
		assertEquals("6901234567892", result.getStringExtra("tmp"));
		assertEquals("PRODUCT", result.getStringExtra("resultFormat"));
		List<?> scanned = new HistoryDatabase(activity).loadHistory("decode");
		// get(0) is the row this query saved, since each test starts with empty history.
		assertEquals("6901234567892", ((HistoryItem) scanned.get(0)).result.text);
		assertEquals(BarcodeFormat.EAN_13, ((HistoryItem) scanned.get(0)).result.format);
	}

	@Test
	public void parcelTabQueriesAsParcelNumber() {
		ManualTiaoActivity activity = Robolectric.buildActivity(ManualTiaoActivity.class).setup().get();
		TouchHelper.tap(activity.findViewById(R.id.clear));
		Intent result = query(activity, "YT1234567890");
		assertEquals("KD", result.getStringExtra("resultFormat"));
		// The alphanumeric number YT1234567890 is saved as CODE_128 instead of EAN_13.
		assertEquals(BarcodeFormat.CODE_128, ((HistoryItem) new HistoryDatabase(activity).loadHistory("decode").get(0)).result.format);
	}
}
