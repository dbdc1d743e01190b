/*
 * Robolectric tests drive the static GameFeatPluginCocos2dx calls against a real AppActivity and
 * check two things: the layouts it adds to the content frame, and the SDK calls the stub
 * controller records as log lines under the tag "GameFeat". Each test first clears the static
 * controller, then builds the activity, then calls initAd. The helpers read the content frame, its
 * newest child and the logged messages in order.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import jp.basicinc.gamefeat.android.sdk.view.GameFeatIconView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameFeatPluginCocos2dxTest {

	private AppActivity activity;

	@Before
	public void startApp() throws Exception {
		// Robolectric keeps statics across tests: start each one without the bridge's controller.
		Field controller = GameFeatPluginCocos2dx.class.getDeclaredField("_gameFeatAppController");
		// The field is private, so reflection needs access granted before it can be written.
		controller.setAccessible(true);
		// The field is static, so the target object is null.
		controller.set(null, null);
		// Building the activity runs onCreate, which sets the context the plugin reads, so this
		// must come before initAd.
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		GameFeatPluginCocos2dx.initAd(1.5f, 1.5f);
	}

	private ViewGroup content() {
		return (ViewGroup) activity.findViewById(android.R.id.content);
	}

	private LinearLayout iconLayout() {
		// Returns the last child, which is the layout the latest createIcon call appended.
		return (LinearLayout) content().getChildAt(content().getChildCount() - 1);
	}

	private static List<String> gameFeatCalls() {
		// ShadowLog keeps every Log call in order, so this list is the sequence of SDK calls.
		return ShadowLog.getLogsForTag("GameFeat").stream().map(item -> item.msg).collect(Collectors.toList());
	}

	@Test
	public void createIconAddsHiddenRowOfThreeIcons() {
		GameFeatPluginCocos2dx.createIcon();

		assertEquals(1, content().getChildCount());
		LinearLayout layout = iconLayout();
		assertEquals(LinearLayout.VERTICAL, layout.getOrientation());
		assertEquals(View.INVISIBLE, layout.getVisibility());
		assertEquals(1, layout.getChildCount());
		LinearLayout row = (LinearLayout) layout.getChildAt(0);
		assertEquals(LinearLayout.HORIZONTAL, row.getOrientation());
		LinearLayout.LayoutParams rowParams = (LinearLayout.LayoutParams) row.getLayoutParams();
		assertEquals(-675, rowParams.topMargin);
		assertEquals(-120, rowParams.rightMargin);
		assertEquals(3, row.getChildCount());
		for (int i = 0; i < 3; i++) {
			GameFeatIconView icon = (GameFeatIconView) row.getChildAt(i);
			assertEquals(216, icon.getLayoutParams().width);
			assertEquals(216, icon.getLayoutParams().height);
		}
		List<String> calls = gameFeatCalls();
		// Only the first three calls and the last are pinned, so any log lines in between, such as
		// addLoader, are left unchecked.
		assertEquals(Arrays.asList("activateGF " + activity + " false true false", "init " + activity,
				"setRefreshInterval 30"), calls.subList(0, 3));
		assertEquals("startIconAd", calls.get(calls.size() - 1));
	}

	@Test
	public void iconHiddenShowsAndHidesIcons() {
		GameFeatPluginCocos2dx.createIcon();

		GameFeatPluginCocos2dx.iconHidden(false);
		assertEquals(View.VISIBLE, iconLayout().getVisibility());
		GameFeatPluginCocos2dx.iconHidden(true);
		assertEquals(View.INVISIBLE, iconLayout().getVisibility());
	}

	@Test
	public void showWallOpensWallForCurrentActivity() {
		GameFeatPluginCocos2dx.createIcon();

		GameFeatPluginCocos2dx.showWall();
		List<String> calls = gameFeatCalls();
		assertEquals("show " + activity, calls.get(calls.size() - 1));
	}

	@Test
	public void stopAndRestartIconAds() {
		GameFeatPluginCocos2dx.createIcon();
		// Clearing the log drops the creation calls, leaving only those made by stop and restart.
		ShadowLog.clear();

		GameFeatPluginCocos2dx.stop();
		GameFeatPluginCocos2dx.restart();
		assertEquals(Arrays.asList("stopIconAd", "startIconAd"), gameFeatCalls());
	}

	@Test
	@Config(qualifiers = "xxhdpi")
	public void deviceDensityComesFromConfiguration() {
		assertEquals(3.0f, GameFeatPluginCocos2dx.getDeviceDensity(), 0f);
	}

	@Test
	public void secondCreateIconReusesControllerAndAddsLayout() {
		GameFeatPluginCocos2dx.createIcon();
		GameFeatPluginCocos2dx.createIcon();

		assertEquals(2, content().getChildCount());
		// A second layout is added, but activateGF is logged only once, showing the existing
		// controller was reused.
		assertEquals(1, gameFeatCalls().stream().filter(call -> call.startsWith("activateGF")).count());
	}
}
