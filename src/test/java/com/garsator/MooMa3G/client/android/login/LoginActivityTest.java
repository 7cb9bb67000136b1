/*
 * Drives LoginActivity and PersonalRegistryActivity through Robolectric against a StandInServer
 * that is started before each test from AppHost.DATA and stopped after it. Each test builds a
 * log-in screen and usually registers an account through the registration screen that the log-in
 * screen opens. It then logs in, asks for a forgotten password, changes the remember setting or
 * takes the network away. Finally it checks toasts, finishing state, LoginActivity's static state
 * and the saved preferences. Server replies are handled on the main looper, so the assertions wait
 * through toastShows or AppHost.idleUntil, which keep running it. server.log lets a test prove
 * that nothing was sent.
 */
package com.garsator.MooMa3G.client.android.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.garsator.MooMa3G.client.android.FristScanMainActivity;
import com.garsator.MooMa3G.client.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import standin.AppHost;
import standin.StandInServer;
import standin.TouchHelper;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	/**
	 * Its log lists the requests it received; tests that must send nothing assert that the log
	 * stays empty.
	 */
	private StandInServer server;

	@Before
	public void startServer() throws Exception {
		server = new StandInServer(AppHost.DATA).start();
		// The logged-in flag is static on LoginActivity and outlives any one activity, so without
		// this reset a log-in from an earlier test would carry into the next.
		LoginActivity.setLoggedIn(false);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/**
	 * Waits up to 15 s, running the main looper between checks, until the newest toast text equals
	 * the resource string. A single idle pass can come before the server's reply is handled. On
	 * timeout the message names the expected text.
	 */
	private static void toastShows(Activity activity, int resId) {
		String text = activity.getString(resId);
		assertTrue("toast " + text, AppHost.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 15000));
	}

	/** Opens registration from the log-in screen as the app does, fills it in and submits. */
	private PersonalRegistryActivity register(LoginActivity login, String account, String password) {
		TouchHelper.tap(login.findViewById(R.id.register_button));
		// The registry is built from the intent the log-in screen really started, so it gets
		// whatever extras the app passes.
		Intent intent = shadowOf(login).getNextStartedActivity();
		assertEquals(PersonalRegistryActivity.class.getName(), intent.getComponent().getClassName());
		// setup() runs create, start and resume, so the views exist before they are filled.
		PersonalRegistryActivity registry = Robolectric.buildActivity(PersonalRegistryActivity.class, intent).setup().get();
		((EditText) registry.findViewById(R.id.register_user_name)).setText(account);
		((EditText) registry.findViewById(R.id.register_nick_name)).setText("Ann");
		((EditText) registry.findViewById(R.id.register_password)).setText(password);
		((EditText) registry.findViewById(R.id.register_confirm_password)).setText(password);
		// Password and confirmation are always equal here, so only the account and password values
		// decide whether registration passes.
		TouchHelper.tap(registry.findViewById(R.id.register_register_button));
		return registry;
	}

	private static void typeAndLogIn(LoginActivity login, String account, String password) {
		((EditText) login.findViewById(R.id.edit_account)).setText(account);
		((EditText) login.findViewById(R.id.edit_password)).setText(password);
		// Buttons are tapped with a down and up touch pair rather than performClick, because they
		// react to touch events.
		TouchHelper.tap(login.findViewById(R.id.login_button));
	}

	@Test
	public void registerThenTheNewAccountLogsInAndIsRemembered() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		PersonalRegistryActivity registry = register(login, "ann@example.org", "secret1");
		toastShows(registry, R.string.register_success);
		// A successful registration finishes the registry and hands the account name back in the
		// user_name extra.
		assertTrue(registry.isFinishing());
		Intent back = shadowOf(registry).getResultIntent();
		assertEquals("ann@example.org", back.getStringExtra("user_name"));

		// The log-in screen takes the registry's result and logs the new account in.
		shadowOf(login).receiveResult(new Intent(login, PersonalRegistryActivity.class), Activity.RESULT_OK, back);
		toastShows(login, R.string.login_success);
		assertTrue(login.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		// Success also sets the log-in screen's own result: RESULT_OK with an intent naming
		// FristScanMainActivity.
		assertEquals(FristScanMainActivity.class.getName(), shadowOf(login).getResultIntent().getComponent().getClassName());
		assertTrue(LoginActivity.getLoggedIn());
		assertEquals("ann@example.org", LoginActivity.getCurrentName());
		// The user id is never typed, so it must come from the server's log-in reply.
		assertEquals("10001", LoginActivity.getCurrentUserId());
		// Mode 0 is MODE_PRIVATE. With the remember box left as it was, the name, password and id
		// just used are all kept.
		SharedPreferences user = login.getSharedPreferences("current_user", 0);
		assertEquals("ann@example.org", user.getString(LoginActivity.KEY_CURRENT_NAME, null));
		assertEquals("secret1", user.getString(LoginActivity.KEY_PASSWORD, null));
		assertEquals("10001", user.getString(LoginActivity.KEY_USER_ID, null));

		// The saved account is offered again and picking it fills the password.
		LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// accountInput and passwordInput are read statically after the second screen is built; the
		// saved account is the first suggestion in the adapter.
		assertEquals("ann@example.org", LoginActivity.accountInput.getAdapter().getItem(0));
		// The password is cleared first, which proves that setting the account text is what fills
		// it in again.
		LoginActivity.passwordInput.setText("");
		LoginActivity.accountInput.setText("ann@example.org");
		assertEquals("secret1", LoginActivity.passwordInput.getText().toString());
		// Filling in the saved account does not log in by itself, so the second screen stays open.
		assertFalse(again.isFinishing());
	}

	@Test
	public void takenAccountNameGivesItsMessage() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		toastShows(register(login, "bob@example.org", "secret1"), R.string.register_success);
		PersonalRegistryActivity second = register(login, "bob@example.org", "other22");
		toastShows(second, R.string.register_exist_failed);
		assertFalse(second.isFinishing());
		// The registering flag is cleared after the already-exists failure, so the form can be
		// sent again.
		assertFalse(second.registering);
	}

	@Test
	public void invalidRegistrationWarnsAndSendsNothing() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		PersonalRegistryActivity registry = register(login, "no-at-sign", "secret1");
		// An account without an at sign is refused before any request is made, and a dialog shows
		// the exact message asserted below.
		AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("请重新输入合法的邮箱地址！", shadowOf(warning).getMessage().toString());
		warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// idle() runs the click's queued work, delayed messages up to 5 s included, before the
		// dialog's state is checked.
		AppHost.idle();
		assertFalse(warning.isShowing());
		assertFalse(registry.isFinishing());
		// The server log is empty, so the refusal happened on the device and nothing was sent.
		assertTrue(server.log.isEmpty());
	}

	@Test
	public void wrongPasswordFailsAndRightOneLogsIn() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		toastShows(register(login, "cat@example.org", "secret1"), R.string.register_success);

		typeAndLogIn(login, "cat@example.org", "wrong11");
		toastShows(login, R.string.login_fail);
		assertFalse(login.isFinishing());
		assertFalse(LoginActivity.getLoggedIn());
		// loggingIn is cleared after the failure, which is what lets the next attempt on the same
		// screen go through.
		assertFalse(login.loggingIn);

		typeAndLogIn(login, "cat@example.org", "secret1");
		toastShows(login, R.string.login_success);
		assertTrue(LoginActivity.getLoggedIn());
		assertTrue(login.isFinishing());
	}

	@Test
	public void accountAndPasswordWithUrlCharactersLogIn() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// Sent unencoded in a form or query string, a plus would be read as a space and an
		// ampersand as a parameter break. The log-in therefore succeeds only when both characters
		// are encoded on the way out.
		toastShows(register(login, "gil+scan@example.org", "p&ss+w0rd"), R.string.register_success);
		typeAndLogIn(login, "gil+scan@example.org", "p&ss+w0rd");
		toastShows(login, R.string.login_success);
		assertEquals("gil+scan@example.org", LoginActivity.getCurrentName());
	}

	/** A wifi-only tablet (no mobile network info at all) with wifi down. */
	@Test
	public void offlineDeviceWithoutMobileRadioIsToldSo() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		ConnectivityManager network = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null mobile entry models a device with no mobile radio; with wifi also reported as
		// disconnected, no network is available at all.
		shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));

		typeAndLogIn(login, "hal@example.org", "secret1");
		// Each action gets its own offline message: log-in, forgotten password, registration, and
		// the log-in that follows a registration result.
		toastShows(login, R.string.network_not_in_use);
		forgotten(login, "hal@example.org");
		toastShows(login, R.string.network_not_connect);
		PersonalRegistryActivity registry = register(login, "hal@example.org", "secret1");
		// This toast is read at once, without waiting, so it is shown during the tap itself; the
		// registry stays open.
		assertEquals("网络未连接无法注册！", ShadowToast.getTextOfLatestToast());
		assertFalse(registry.isFinishing());
		// The offline registry never finishes with a result, so the one it would send is built by
		// hand to reach the log-in screen's result handling.
		Intent back = new Intent().putExtra("user_name", "hal@example.org").putExtra("password", "secret1");
		shadowOf(login).receiveResult(new Intent(login, PersonalRegistryActivity.class), Activity.RESULT_OK, back);
		assertEquals("网络未连接无法登录！", ShadowToast.getTextOfLatestToast());
		assertTrue(server.log.isEmpty());
	}

	@Test
	public void passwordIsNotKeptWhenRememberIsOff() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		toastShows(register(login, "dan@example.org", "secret1"), R.string.register_success);
		// performClick turns the remember box off, and the choice is saved at once under
		// save_passowrd. Reading it with a default of true makes a false value prove that it was
		// written.
		login.findViewById(R.id.remember_password_check).performClick();
		assertFalse(login.getSharedPreferences("current_user", 0).getBoolean("save_passowrd", true));
		typeAndLogIn(login, "dan@example.org", "secret1");
		toastShows(login, R.string.login_success);
		// With remembering off, the password is stored as an empty string, both in current_user
		// and in com_cmp_login under the account name.
		assertEquals("", login.getSharedPreferences("current_user", 0).getString(LoginActivity.KEY_PASSWORD, null));
		assertEquals("", login.getSharedPreferences("com_cmp_login", 0).getString("dan@example.org", null));
	}

	@Test
	public void forgottenPasswordAnswersByAddress() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		toastShows(register(login, "eve@example.org", "secret1"), R.string.register_success);

		forgotten(login, "nobody@example.org");
		// An address with no account gets the send-fail message, while the registered one gets
		// success.
		toastShows(login, R.string.personal_forget_password_send_mail_fail);
		forgotten(login, "eve@example.org");
		toastShows(login, R.string.personal_forget_password_send_mail_success);
		assertFalse(login.sendingMail);
		// The newest logged request carries the action and the address as typed, at sign included.
		assertTrue(server.log.get(server.log.size() - 1).contains("action=forgetPassword&user.email=eve@example.org"));
	}

	private static void forgotten(LoginActivity login, String email) {
		// Clearing the toasts first keeps a toast from an earlier step from satisfying the next
		// toastShows wait.
		ShadowToast.reset();
		TouchHelper.tap(login.findViewById(R.id.forget_assword_button));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(email);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	@Test
	public void personalPanelLogsARememberedUserInAndLogsOut() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		toastShows(register(login, "fay@example.org", "secret1"), R.string.register_success);
		typeAndLogIn(login, "fay@example.org", "secret1");
		toastShows(login, R.string.login_success);
		// Only the static flag is cleared; the remembered account stays in the preferences, so the
		// main screen can log it in again by itself.
		LoginActivity.setLoggedIn(false);

		FristScanMainActivity main = Robolectric.buildActivity(FristScanMainActivity.class).setup().get();
		// menu_mid_right opens the personal panel, which logs the remembered user in; idleUntil
		// waits up to 15 s for that.
		main.findViewById(R.id.menu_mid_right).performClick();
		assertTrue(AppHost.idleUntil(LoginActivity::getLoggedIn, 15000));
		assertEquals("fay@example.org您好", ((TextView) main.findViewById(R.id.personal_status)).getText().toString());
		// Tapping the panel's log-in button while logged in logs out and starts the log-in screen.
		TouchHelper.tap(main.findViewById(R.id.login_button));
		assertFalse(LoginActivity.getLoggedIn());
		assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		// The log out sticks: Home, then Me again, shows the logged-out state.
		main.findViewById(R.id.menu_left).performClick();
		main.findViewById(R.id.menu_mid_right).performClick();
		// Here idleUntil must return false, so it runs the full 3 s and proves that no automatic
		// log-in follows the log out.
		assertFalse(AppHost.idleUntil(LoginActivity::getLoggedIn, 3000));
		assertEquals(main.getString(R.string.lab_user_unlogin), ((TextView) main.findViewById(R.id.personal_status)).getText().toString());
	}
}
