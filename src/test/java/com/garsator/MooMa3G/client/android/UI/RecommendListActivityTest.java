package com.garsator.MooMa3G.client.android.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.garsator.MooMa3G.client.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.AppHost;
import standin.StandInServer;

/** The recommended apps list, loaded from the app's server (action=jp). */
@RunWith(RobolectricTestRunner.class)
public class RecommendListActivityTest {

	private StandInServer server;

	@Before
	public void startServer() throws Exception {
		server = new StandInServer(AppHost.DATA).start();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void listsTheRecommendedApps() {
		RecommendListActivity activity = Robolectric.buildActivity(RecommendListActivity.class).setup().get();
		AppHost.idleUntil(() -> activity.listView.getAdapter().getCount() > 0, 15000);
		assertTrue(server.log.contains("GET http://api.example/moomaApi.action?action=jp"));
		assertEquals(2, activity.listView.getAdapter().getCount());
		assertEquals(View.GONE, RecommendListActivity.loadingFrame.getVisibility());
		assertEquals("精品推荐", ((TextView) activity.findViewById(R.id.title_txt)).getText().toString());
		View row = activity.listView.getAdapter().getView(1, null, activity.listView);
		assertEquals("公交到站", ((TextView) row.findViewById(R.id.recommend_name)).getText().toString());
		assertEquals("实时查看公交车到站时间。", ((TextView) row.findViewById(R.id.recommend_describe)).getText().toString());
		assertTrue(AppHost.idleUntil(() -> server.log.contains("GET http://203.0.113.10:1593/CodeParity/images/app_bus.png"), 10000));
	}
}
