/*
 * Drives the app screen by screen. start builds and sets up each activity, then polls until the
 * activity either starts another one, which it follows recursively, or has a list adapter, whose
 * rows it prints through shown. run holds the current screen, applies each action to it, and moves
 * on through start only when the action started something; otherwise the screen stays.
 */
package com.rentevan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.studiousst.qppstudio.studios.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: under Robolectric, the app's host here, it opens the launcher activity as Android
 * would and prints each screen that shows. The system property "actions" lists what to do in turn:
 * a number taps that row (1 is the first), "ad" presses the ad button, "home" picks the menu's
 * Home item. Run: mvn -q test -Dtest=AppRunner -Dactions=1,3
 */
@RunWith(RobolectricTestRunner.class)
public class AppRunner {

	@Test
	public void run() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Activity screen = start(context.getPackageManager()
				.getLaunchIntentForPackage(context.getPackageName()));
		// With no property, the split yields one empty string that is skipped, so only the first
		// screen is printed.
		for (String action : System.getProperty("actions", "").split(",")) {
			action = action.trim();
			if (action.isEmpty()) {
				continue;
			}
			System.out.println("> " + action);
			if (action.equals("ad")) {
				// Screens whose layout lacks the button give null, so "ad" there opens nothing.
				View button = screen.findViewById(R.id.btnTriggerAd);
				if (button != null) {
					button.performClick();
				}
			} else if (action.equals("home")) {
				shadowOf(screen).clickMenuItem(R.id.menu_item_homescreen);
			} else {
				ListView list = ((ListActivity) screen).getListView();
				// Rows are numbered from 1 in the printout, so "1" taps position 0. A non-number
				// makes parseInt throw and ends the run.
				int position = Integer.parseInt(action) - 1;
				View row = list.getAdapter().getView(position, null, list);
				// The third argument is the adapter's row id at that position, as a real tap would
				// pass.
				list.performItemClick(row, position, list.getItemIdAtPosition(position));
			}
			// Robolectric removes the intent as it returns it, so the same start is never followed
			// twice.
			Intent next = shadowOf(screen).getNextStartedActivity();
			if (next == null) {
				System.out.println("(nothing opened)");
			} else {
				screen = start(next);
			}
		}
	}

	/** Starts the activity that the intent names, lets its wait pass and its list load, and prints it. */
	private static Activity start(Intent intent) throws Exception {
		Activity activity = Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
				.setup().get();
		String name = activity.getClass().getSimpleName();
		// Each try sleeps 10 ms of real time and advances the main looper by 100 ms. The 3000 ms
		// splash therefore fires after about 30 tries, well inside the 1000.
		for (int tries = 0; tries < 1000; tries++) {
			Intent next = shadowOf(activity).getNextStartedActivity();
			if (next != null) {
				System.out.println("== " + name + " (opens the next screen)");
				// A screen that starts another while loading, such as the splash, is printed only
				// as a pass-through line, and the screen it opened becomes current.
				return start(next);
			}
			if (activity instanceof ListActivity) {
				ListAdapter adapter = ((ListActivity) activity).getListAdapter();
				if (adapter != null) {
					ListView list = ((ListActivity) activity).getListView();
					System.out.println("== " + name + ": " + activity.getTitle());
					for (int i = 0; i < adapter.getCount(); i++) {
						System.out.printf("%3d  %s%n", i + 1, shown(adapter.getView(i, null, list)));
					}
					return activity;
				}
			}
			// a loading task runs on a real thread; the splash waits on the main looper's clock
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		// Reached when, after all tries, the activity has neither opened anything nor set a list
		// adapter.
		throw new IllegalStateException(name + " showed nothing");
	}

	/** The text of the views of a row that are shown. */
	private static String shown(View view) {
		// A hidden view adds nothing, and neither do its children, since the recursion stops here.
		if (view.getVisibility() != View.VISIBLE) {
			return "";
		}
		if (view instanceof TextView) {
			return ((TextView) view).getText().toString();
		}
		StringBuilder text = new StringBuilder();
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				String child = shown(group.getChildAt(i));
				if (!child.isEmpty()) {
					// Non-empty texts are joined by two spaces, for example "F5  Show or hide the
					// Playlist" for a two-line row.
					text.append(text.length() == 0 ? "" : "  ").append(child);
				}
			}
		}
		return text.toString();
	}
}
