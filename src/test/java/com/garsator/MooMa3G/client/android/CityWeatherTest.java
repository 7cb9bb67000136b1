/*
 * Checks the home activity's weather row against a StandInServer: a simulated position picks a
 * city, the city picks a weather file on flash.weather.com.cn, and the reply fills the texts and
 * the icon. Each test starts its own server first and stops it afterwards, and MapTestSupport sets
 * up location before any activity is built.
 */
package com.garsator.MooMa3G.client.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.garsator.MooMa3G.client.android.UI.Map.MapTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.AppHost;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CityWeatherTest {

	private StandInServer server;

	@Before
	public void startServer() throws Exception {
		server = new StandInServer(AppHost.DATA).start();
		MapTestSupport.grantLocation();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/**
	 * Counts logged requests that name the weather host, matched by substring, so every weather
	 * file asked for is counted.
	 */
	private long weatherRequests() {
		return server.log.stream().filter(line -> line.contains("flash.weather.com.cn")).count();
	}

	/** Fix in Xi'an -> city 西安 -> xian.xml -> its weather on the home panel, not fetched again within four hours. */
	@Test
	public void locationFixShowsThatCitysWeather() {
		FristScanMainActivity main = Robolectric.buildActivity(FristScanMainActivity.class).setup().get();
		MapTestSupport.locationFix(34.2614, 108.9422);
		AppHost.idleUntil(() -> "小雨转多云".equals(main.weatherDetailText.getText().toString()), 15000);
		assertEquals("小雨转多云", main.weatherDetailText.getText().toString());
		assertEquals("9℃～18℃", main.weatherTempText.getText().toString());
		assertEquals("西安", main.locationText.getText().toString());
		assertEquals(R.drawable.main_weather_rain, shadowOf(main.weatherStateIcon.getBackground()).getCreatedFromResId());
		// The last log line must be this request, so xian.xml was the newest thing asked of the
		// server.
		assertEquals("GET http://flash.weather.com.cn/wmaps/xml/xian.xml", server.log.get(server.log.size() - 1));

		// A second position a hair from the first; after one idle the weather request count must
		// still be 1.
		MapTestSupport.locationFix(34.2615, 108.9423);
		AppHost.idle();
		assertEquals(1, weatherRequests());
	}

	/** A city the weather service doesn't know keeps the weather shown before. */
	@Test
	public void unknownCityKeepsStoredWeather() {
		FristScanMainActivity main = Robolectric.buildActivity(FristScanMainActivity.class).setup().get();
		// The stored text and the shown text are both set first, so the test can tell whether the
		// reply for the new city overwrote either of them.
		main.prefs.edit().putString("frist_weather_detailed", "晴").commit();
		main.weatherDetailText.setText("晴");
		MapTestSupport.locationFix(30.5728, 104.0668);
		// Waits only for the request to go out, then idles once more so the reply is handled
		// before the checks.
		AppHost.idleUntil(() -> weatherRequests() > 0, 15000);
		AppHost.idle();
		assertEquals("GET http://flash.weather.com.cn/wmaps/xml/chengdu.xml", server.log.get(server.log.size() - 1));
		assertEquals("成都", main.locationText.getText().toString());
		assertEquals("晴", main.weatherDetailText.getText().toString());
		assertEquals("晴", main.prefs.getString("frist_weather_detailed", ""));
	}
}
