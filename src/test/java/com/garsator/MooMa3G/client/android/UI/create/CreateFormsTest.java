/*
 * Fills each create form, taps its submit control, and through create() checks the whole chain.
 * The form must start CreateResultActivity with a type number and text_share, and finish itself.
 * The result screen's qrView must decode through QrDecode back to that text, and exactly one row
 * must be saved under the encode history. Native graphics mode gives the drawn code real pixels
 * for QrDecode to read. The tests use type 0 for text, 1 card, 2 link, 3 phone, 4 email and 5 SMS,
 * and the saved row's text can differ from the shared text, as the phone and link cases show.
 */
package com.garsator.MooMa3G.client.android.UI.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsator.MooMa3G.client.android.R;
import com.garsator.MooMa3G.client.android.UI.CreateResultActivity;
import com.garsator.MooMa3G.client.android.UI.QrDecode;
import com.garsator.MooMa3G.client.android.history.HistoryDatabase;
import com.garsator.MooMa3G.client.android.history.HistoryItem;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.result.EmailAddressParsedResult;
import com.google.zxing.client.result.ResultParser;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import standin.TouchHelper;

/** Each create form: what it encodes, the history row it saves, and the code the result screen shows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreateFormsTest {

	private static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	/** Taps the create button; checks the result screen it opens shows a code of text, and returns the history row. */
	private static String create(Activity activity, int button, int type, String text) throws Exception {
		TouchHelper.tap(activity.findViewById(button));
		Intent created = shadowOf(activity).getNextStartedActivity();
		assertEquals(CreateResultActivity.class.getName(), created.getComponent().getClassName());
		// The default of -1 makes a missing type extra fail, instead of reading as 0, the text
		// type.
		assertEquals(type, created.getIntExtra("type", -1));
		assertEquals(text, created.getStringExtra("text_share"));
		assertTrue("the form closes", activity.isFinishing());
		CreateResultActivity result = Robolectric.buildActivity(CreateResultActivity.class, created).setup().get();
		assertEquals(text, QrDecode.decode(QrDecode.shown((ImageView) result.findViewById(R.id.qrView))));
		// Robolectric gives each test fresh app data, so the single expected row is the one this
		// tap saved. A second save would make the size 2.
		List<?> encoded = new HistoryDatabase(activity).loadHistory("encode");
		assertEquals(1, encoded.size());
		// Returns the saved text so that each test can compare it separately, since it may differ
		// from text_share.
		return ((HistoryItem) encoded.get(0)).result.text;
	}

	private static <T extends Activity> T open(Class<T> form) {
		return Robolectric.buildActivity(form).setup().get();
	}

	@Test
	public void text() throws Exception {
		WordCreateActivity form = open(WordCreateActivity.class);
		type(form, R.id.shareTextInput, "明天 9:00 见");
		assertEquals("明天 9:00 见", create(form, R.id.share_enter_btn, 0, "明天 9:00 见"));
	}

	@Test
	public void emptyTextIsRefused() {
		WordCreateActivity form = open(WordCreateActivity.class);
		TouchHelper.tap(form.findViewById(R.id.share_enter_btn));
		assertNull(shadowOf(form).getNextStartedActivity());
		// With the field left empty, no activity starts and the toast shows the
		// msg_empty_create_text string.
		assertEquals(form.getString(R.string.msg_empty_create_text), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void phone() throws Exception {
		TelCreateActivity form = open(TelCreateActivity.class);
		type(form, R.id.editTelnumber, "13800138000");
		// Only the number is encoded and shared, while history stores it with a tel: prefix:
		// 13800138000 becomes tel:13800138000.
		assertEquals("tel:13800138000", create(form, R.id.TvSubmit, 3, "13800138000"));
	}

	@Test
	public void email() throws Exception {
		EmailCreateActivity form = open(EmailCreateActivity.class);
		type(form, R.id.editText_type_email_to, "li@example.com");
		type(form, R.id.editText_type_email_subject, "Lunch");
		type(form, R.id.editText_type_email_text, "At noon");
		// Each MATMSG field ends with a semicolon, and a space separates it from the next field.
		// The last field ends with the semicolon alone.
		String mail = "MATMSG:TO:li@example.com; SUB:Lunch; BODY:At noon;";
		assertEquals(mail, create(form, R.id.TvSubmit, 4, mail));
	}

	@Test
	public void emailSubjectAndBodyKeepTheirSemicolonsAndColons() {
		EmailCreateActivity form = open(EmailCreateActivity.class);
		type(form, R.id.editText_type_email_to, "li@example.com");
		type(form, R.id.editText_type_email_subject, "Lunch; 12:30");
		type(form, R.id.editText_type_email_text, "Bring: tea; cups");
		TouchHelper.tap(form.findViewById(R.id.TvSubmit));
		String mail = shadowOf(form).getNextStartedActivity().getStringExtra("text_share");
		// ResultParser chooses the parsed type from the text itself, so if the text no longer
		// reads as an email, this cast throws.
		EmailAddressParsedResult read = (EmailAddressParsedResult) ResultParser.parseResult(
				new Result(mail, null, null, BarcodeFormat.QR_CODE));
		assertEquals("Lunch; 12:30", read.getSubject());
		assertEquals("Bring: tea; cups", read.getBody());
	}

	@Test
	public void sms() throws Exception {
		SMSCreateActivity form = open(SMSCreateActivity.class);
		type(form, R.id.editSmsnumber, "10086");
		type(form, R.id.editSmsmsg, "CXLL");
		// The message follows the second colon, and for SMS the shared and saved text are
		// identical.
		assertEquals("SMSTO:10086:CXLL;", create(form, R.id.TvSubmit, 5, "SMSTO:10086:CXLL;"));
	}

	@Test
	public void link() throws Exception {
		LinkCreateActivity form = open(LinkCreateActivity.class);
		type(form, R.id.etbrowser, "www.example.com/a");
		assertEquals("http://www.example.com/a", create(form, R.id.TvSubmit, 2, "www.example.com/a"));
	}

	@Test
	public void card() throws Exception {
		CardCreateActivity form = open(CardCreateActivity.class);
		type(form, R.id.etCardName, "Li Lei");
		type(form, R.id.etCardPhone, "13800138000");
		type(form, R.id.etCardEmail, "li@example.com");
		type(form, R.id.etCardCompany, "Example Ltd");
		type(form, R.id.etCardTitle, "Engineer");
		type(form, R.id.etCardNote, "Met at the fair");
		// The expected order N, EMAIL, TEL, ORG, TITLE, NOTE differs from the order the fields are
		// filled, so the card is expected in the form's own field order, not in typing order.
		String card = "BEGIN:VCARD\nVERSION:1.0\nN:Li Lei\nEMAIL:li@example.com\nTEL:13800138000\nORG:Example Ltd\n"
				+ "TITLE:Engineer\nNOTE:Met at the fair\nEND:VCARD";
		assertEquals(card, create(form, R.id.TvSubmit, 1, card));
	}

	@Test
	public void cardWithoutPhoneIsRefused() {
		CardCreateActivity form = open(CardCreateActivity.class);
		type(form, R.id.etCardName, "Li Lei");
		TouchHelper.tap(form.findViewById(R.id.TvSubmit));
		assertNull(shadowOf(form).getNextStartedActivity());
		// A name alone is refused: with no phone nothing starts, and the toast text is compared
		// literally.
		assertEquals("请输入电话！", ShadowToast.getTextOfLatestToast());
	}
}
