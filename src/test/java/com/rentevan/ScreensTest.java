/*
 * Robolectric tests that build each screen with the extras the other screens pass, read its rows
 * back as text, and check what a tap, the ad button or the Home item starts by taking the next
 * started intent. areas waits for the areas screen's list adapter, which its loading task sets
 * later. afterSplash advances the main looper's clock by exactly SPLASH_TIME_OUT so that the
 * splash's posted Runnable runs.
 */
package com.rentevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.studiousst.qppstudio.studios.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Test
	public void areasScreenListsTheNumberedAreasOfItsSoftware() throws Exception {
		SoftwareAreasListActivity areas = areas("1");

		// The title comes from the software id. Each row joins the two views with one space: "1."
		// and "Main Windows" become "1. Main Windows".
		assertEquals("Getting Started", areas.getTitle());
		assertEquals(Arrays.asList("1. Main Windows", "2. Soundcard driver selection & settings",
				"3. ASIO Driver Setup", "4. Primary Sound Driver Setup", "5. MIDI Setup",
				"6. File Settings Setup"), rows(areas, R.id.track_no, R.id.album_name));
	}

	@Test
	public void tappingAnAreaOpensItsShortcuts() throws Exception {
		SoftwareAreasListActivity areas = areas("2");
		// Position 2 is the third row of software 2's areas.
		tap(areas, 2);
		Intent opened = shadowOf(areas).getNextStartedActivity();

		assertEquals(ShortCutListActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("2", opened.getStringExtra("software_id"));
		assertEquals("47", opened.getStringExtra("software_area_id"));
		assertEquals("Audio ASIO4ALL Settings", opened.getStringExtra("category_name"));

		// Built directly with area "1", so this does not depend on the intent just checked.
		ShortCutListActivity shortcuts = shortcuts("1", "Main Windows");
		assertEquals("Main Windows", shortcuts.getTitle());
		assertEquals(Arrays.asList("F5 Show or hide the Playlist", "F6 Show or hide the Step sequencer",
				"F7 Show or hide the Piano roll", "F9 Show or hide the Mixer"),
				rows(shortcuts, android.R.id.text1, android.R.id.text2));
	}

	@Test
	public void adButtonOpensTheSplashWhichReturnsToTheAreas() throws Exception {
		SoftwareAreasListActivity areas = areas("5");
		// The ad button on the areas screen must carry the software id through the splash and
		// back.
		areas.findViewById(R.id.btnTriggerAd).performClick();
		Intent ad = shadowOf(areas).getNextStartedActivity();

		assertEquals(SplashScreenActivity.class.getName(), ad.getComponent().getClassName());
		assertEquals("softwarearealist", ad.getStringExtra("form_id"));
		assertEquals("5", ad.getStringExtra("software_id"));

		Intent back = afterSplash(ad);
		assertEquals(SoftwareAreasListActivity.class.getName(), back.getComponent().getClassName());
		assertEquals("5", back.getStringExtra("software_id"));

		// A plain ACTION_MAIN has no "form_id", so the splash takes its default branch to the home
		// list.
		Intent launched = afterSplash(new Intent(Intent.ACTION_MAIN));
		assertEquals(SoftwareListActivity.class.getName(), launched.getComponent().getClassName());
	}

	@Test
	public void homeItemOpensTheHomeListWhoseRowsOpenTheirAreas() throws Exception {
		// Both list screens inflate a menu whose Home item leads to the same home list.
		assertEquals(SoftwareListActivity.class.getName(), pickHome(areas("1")).getComponent().getClassName());
		assertEquals(SoftwareListActivity.class.getName(),
				pickHome(shortcuts("1", "Main Windows")).getComponent().getClassName());

		SoftwareListActivity home = Robolectric.buildActivity(SoftwareListActivity.class).setup().get();
		List<String> softwares = rows(home, android.R.id.text1);
		// There are ten SOFTWARES rows. The last one, position 9, carries id "12", which checks
		// that ids come from the table and not from positions.
		assertEquals(10, softwares.size());
		assertEquals("Recording Automation", softwares.get(9));
		tap(home, 9);
		Intent opened = shadowOf(home).getNextStartedActivity();
		assertEquals(SoftwareAreasListActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("12", opened.getStringExtra("software_id"));
	}

	@Test
	public void listsWithoutDataAreEmpty() throws Exception {
		// Software 11 has a title but no areas; an unknown id such as "999" also gives an empty
		// list rather than a failure.
		SoftwareAreasListActivity noAreas = areas("11");
		assertEquals("Sharing Notebooks and Collaborating", noAreas.getTitle());
		assertEquals(0, noAreas.getListAdapter().getCount());

		assertEquals(0, areas("999").getListAdapter().getCount());

		// Area "2" has no entry in ShortCutListActivity's array, so only the title shows.
		ShortCutListActivity noShortcuts = shortcuts("2", "Soundcard driver selection & settings");
		assertEquals("Soundcard driver selection & settings", noShortcuts.getTitle());
		assertEquals(0, noShortcuts.getListAdapter().getCount());
	}

	/** Opens the areas screen and waits for its loading task to set the list. */
	private static SoftwareAreasListActivity areas(String softwareId) throws InterruptedException {
		SoftwareAreasListActivity activity = Robolectric.buildActivity(SoftwareAreasListActivity.class,
				new Intent().putExtra("software_id", softwareId)).setup().get();
		// Up to 500 tries of a 10 ms real sleep plus one main-looper idle. It returns after the
		// last try whether or not the adapter is set.
		for (int tries = 0; activity.getListAdapter() == null && tries < 500; tries++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return activity;
	}

	private static ShortCutListActivity shortcuts(String areaId, String name) {
		// "software_id" is passed as the areas screen does, although ShortCutListActivity reads
		// only the other two extras.
		return Robolectric.buildActivity(ShortCutListActivity.class, new Intent()
				.putExtra("software_id", "1").putExtra("software_area_id", areaId)
				.putExtra("category_name", name)).setup().get();
	}

	/** The texts of the given views of each row, as the list shows them. */
	private static List<String> rows(ListActivity activity, int... ids) {
		List<String> rows = new ArrayList<String>();
		ListView list = activity.getListView();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			StringBuilder text = new StringBuilder();
			for (int id : ids) {
				// Each id must name a TextView in the row. Texts are joined by one space.
				text.append(text.length() == 0 ? "" : " ").append(((TextView) row.findViewById(id)).getText());
			}
			rows.add(text.toString());
		}
		return rows;
	}

	private static void tap(ListActivity activity, int position) {
		ListView list = activity.getListView();
		// The position doubles as the row id, which matches what SimpleAdapter reports.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	private static Intent pickHome(Activity activity) {
		// The activity's own onCreateOptionsMenu fills the RoboMenu, so the test uses the real
		// menu resource.
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		MenuItem home = menu.findItem(R.id.menu_item_homescreen);
		assertEquals("Home", home.getTitle());
		activity.onOptionsItemSelected(home);
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Starts the splash with the intent, lets its wait pass and gives what it opened. */
	private static Intent afterSplash(Intent intent) {
		SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, intent).setup().get();
		// The Runnable is due exactly SPLASH_TIME_OUT ms after it was posted, so idling for that
		// long runs it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashScreenActivity.SPLASH_TIME_OUT));
		assertTrue(splash.isFinishing());
		return shadowOf(splash).getNextStartedActivity();
	}
}
