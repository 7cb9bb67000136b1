/*
 * Drives the result screen for parcel codes: a screen opened through ProductLookupTest.open or a
 * scan intent, a company chosen in KuaiDiCompanyListActivity, then a tracking query whose rows are
 * read back. pickCompany hands the picker's result intent back to the result screen with
 * receiveResult, so it must run before query for rows to appear; a query with no company only
 * shows a toast. Each test starts its own StandInServer on AppHost.DATA and checks that instance's
 * request log.
 */
package com.garsator.MooMa3G.client.android.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garsator.MooMa3G.client.android.CaptureActivityTest;
import com.garsator.MooMa3G.client.android.GalleryScanTest;
import com.garsator.MooMa3G.client.android.R;
import com.google.zxing.BarcodeFormat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import standin.AppHost;
import standin.StandInServer;
import standin.TouchHelper;

/** A parcel number on the result screen: pick the company (request 10001), then query its steps. */
@RunWith(RobolectricTestRunner.class)
public class ParcelTrackingTest {

	private StandInServer server;

	@Before
	public void startServer() throws Exception {
		server = new StandInServer(AppHost.DATA).start();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Taps the company row, picks the company under LETTER at POSITION in the list and returns it. */
	private static void pickCompany(ResultViewActivity result, String letter, int position) {
		// Clicking the company row must start the picker for a result with request code 10001; the
		// receiveResult call below relies on that same started intent.
		result.findViewById(R.id.companySelectorLayout).performClick();
		ShadowActivity.IntentForResult started = shadowOf(result).getNextStartedActivityForResult();
		assertEquals(10001, started.requestCode);
		Intent pick = started.intent;
		KuaiDiCompanyListActivity list = Robolectric.buildActivity(KuaiDiCompanyListActivity.class, pick).setup().get();
		// The letter index view is found by its resource name, so "S" looks up the id letterS;
		// tapping it must show that same letter in letterPopup.
		TextView letterView = list.findViewById(list.getResources().getIdentifier("letter" + letter, "id", list.getPackageName()));
		TouchHelper.tap(letterView);
		assertEquals(letter, list.letterPopup.getText().toString());
		ListView companies = list.listView;
		// The position indexes the whole adapter, not the letter's section; the row view is
		// inflated fresh with a null convertView and then clicked as that item.
		companies.performItemClick(companies.getAdapter().getView(position, null, companies), position, position);
		assertTrue(list.isFinishing());
		// Feeding back the started intent lets the result screen match its request and read the
		// chosen company from the picker's result intent.
		shadowOf(result).receiveResult(pick, Activity.RESULT_OK, shadowOf(list).getResultIntent());
	}

	private static ResultViewActivity query(ResultViewActivity result) {
		TouchHelper.tap(result.queryButton);
		// Returns as soon as rows arrive or any toast shows, so a failed query also ends the wait
		// instead of running the full 15000 ms.
		AppHost.idleUntil(() -> result.resultList.getAdapter().getCount() > 0 || ShadowToast.getLatestToast() != null, 15000);
		return result;
	}

	private static String step(ResultViewActivity result, int position) {
		// Joins the row's time and detail texts with one space, the form the step assertions
		// compare against.
		View row = result.resultList.getAdapter().getView(position, null, result.resultList);
		return ((TextView) row.findViewById(R.id.kuaidi_time)).getText() + " "
				+ ((TextView) row.findViewById(R.id.kuaidi_detal)).getText();
	}

	@Test
	public void twoParcelsOfDifferentCompaniesListTheirSteps() {
		ResultViewActivity sf = ProductLookupTest.open("102938475610", "CODE_128");
		pickCompany(sf, "S", 91);
		assertEquals("顺丰速运", ((TextView) sf.findViewById(R.id.companyNameView)).getText().toString());
		query(sf);
		// The query must carry the chosen company's type and the scanned code as postid.
		assertTrue(server.log.contains("GET http://www.kuaidi100.com/query?type=shunfeng&postid=102938475610&id=1"));
		assertEquals(3, sf.resultList.getAdapter().getCount());
		assertEquals("2024-05-02 09:12:00 [西安] 快件已签收，签收人：本人", step(sf, 0));
		// A successful query hides the company row; the failed query in
		// queryNeedsACompanyAndTheRightOne leaves it visible.
		assertEquals(View.GONE, sf.companyRow.getVisibility());

		ResultViewActivity yt = ProductLookupTest.open("880012345678", "ITF");
		pickCompany(yt, "Y", 140);
		query(yt);
		assertEquals(2, yt.resultList.getAdapter().getCount());
		assertEquals("2024-06-10 20:16:00 [上海市] 圆通速递 上海公司 已揽收", step(yt, 1));
	}

	@Test
	public void scannedParcelCodeOpensTheParcelScreen() throws Exception {
		// Both the gallery pick and the camera scan of the same code must reach the same parcel
		// flow and the same first step.
		Intent[] scans = { GalleryScanTest.pick(GalleryScanTest.picture("102938475610", BarcodeFormat.CODE_128)),
				CaptureActivityTest.scan("102938475610", BarcodeFormat.CODE_128) };
		for (Intent scan : scans) {
			ResultViewActivity result = Robolectric.buildActivity(ResultViewActivity.class, scan).setup().get();
			pickCompany(result, "S", 91);
			query(result);
			assertEquals("2024-05-02 09:12:00 [西安] 快件已签收，签收人：本人", step(result, 0));
		}
	}

	@Test
	public void queryNeedsACompanyAndTheRightOne() {
		ResultViewActivity result = ProductLookupTest.open("102938475610", "CODE_128");
		TouchHelper.tap(result.queryButton);
		assertEquals("请先选择快递公司！", ShadowToast.getTextOfLatestToast());

		// Clearing the toast keeps the first message from ending query's wait early and from
		// satisfying the next assertion.
		ShadowToast.reset();
		pickCompany(result, "Y", 140);
		query(result);
		assertEquals("请确认您的快递公司！", ShadowToast.getTextOfLatestToast());
		assertEquals(0, result.resultList.getAdapter().getCount());
		assertEquals(View.VISIBLE, result.companyRow.getVisibility());
	}
}
