/*
 * Builds a fixed JSON array of areas in memory, each an id with its ordered key/action pairs. It
 * then copies the pairs of the one area whose id equals the "software_area_id" extra into a list
 * of maps, which a SimpleAdapter shows as two-line rows. The only state is shortCutList, filled
 * once in onCreate before the adapter is set. The options menu's Home item opens the home list.
 */
package com.rentevan;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ListAdapter;
import android.widget.SimpleAdapter;

import com.studiousst.qppstudio.studios.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the shortcuts of one software area, chosen by the "software_area_id" extra, from data built
 * in memory. The "category_name" extra becomes the title.
 */
public class ShortCutListActivity extends ListActivity {

	// array lists
	ArrayList<HashMap<String, String>> shortCutList;

	// JSON Node names
	private static final String TAG_ID = "id";
	/**
	 * These names are both the JSON keys that area and shortcut write and onCreate reads back.
	 * TAG_KEYS and TAG_ACTION are also the map keys that the adapter binds, so renaming one
	 * changes every use at once.
	 */
	private static final String TAG_SHORTCUTS = "shortcuts";
	private static final String TAG_KEYS = "keys";
	private static final String TAG_ACTION = "action";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent i = getIntent();
		String software_area_id = i.getStringExtra("software_area_id");
		setTitle(i.getStringExtra("category_name"));

		// Created before the try so the adapter always gets a list, even when the JSON code throws
		// part way.
		shortCutList = new ArrayList<HashMap<String, String>>();
		try {
			JSONArray jsonArrAll = new JSONArray();
			// 1 Main Windows
			jsonArrAll.put(area("1",
					shortcut("F5", "Show or hide the Playlist"),
					shortcut("F6", "Show or hide the Step sequencer"),
					shortcut("F7", "Show or hide the Piano roll"),
					shortcut("F9", "Show or hide the Mixer")));
			// 59 File Menu
			jsonArrAll.put(area("59",
					shortcut("Ctrl+O", "Open a project"),
					shortcut("Ctrl+S", "Save the project"),
					shortcut("Ctrl+Shift+S", "Save the project as"),
					shortcut("Ctrl+R", "Export a WAV file"),
					shortcut("Ctrl+Shift+R", "Export an MP3 file")));
			// 62 View Menu
			jsonArrAll.put(area("62",
					shortcut("F8", "Show or hide the Plugin picker"),
					shortcut("Alt+F8", "Show or hide the Browser"),
					shortcut("F10", "Open the MIDI settings"),
					shortcut("F11", "Open the Song info"),
					shortcut("F12", "Close all windows")));

			// pick the entry of the selected area; an area with no entry lists nothing
			for (int n = 0; n < jsonArrAll.length(); n++) {
				JSONObject c = jsonArrAll.getJSONObject(n);
				// Ids are compared as strings. An id that has no entry, such as "2", leaves the
				// list empty, as ScreensTest checks.
				if (c.getString(TAG_ID).equals(software_area_id)) {
					JSONArray shortcuts = c.getJSONArray(TAG_SHORTCUTS);
					for (int s = 0; s < shortcuts.length(); s++) {
						JSONObject shortcut = shortcuts.getJSONObject(s);
						HashMap<String, String> map = new HashMap<String, String>();
						map.put(TAG_KEYS, shortcut.getString(TAG_KEYS));
						map.put(TAG_ACTION, shortcut.getString(TAG_ACTION));
						shortCutList.add(map);
					}
					// Only the first area with a matching id is used; a later duplicate would be
					// ignored.
					break;
				}
			}
		} catch (JSONException e) {
			// Rows added before the exception stay in the list, and the screen still shows with
			// them.
			e.printStackTrace();
		}

		// simple_list_item_2 puts the keys in text1 above the action in text2, for example "F5"
		// over "Show or hide the Playlist".
		ListAdapter adapter = new SimpleAdapter(this, shortCutList,
				android.R.layout.simple_list_item_2, new String[] { TAG_KEYS, TAG_ACTION },
				new int[] { android.R.id.text1, android.R.id.text2 });
		setListAdapter(adapter);
	}

	private static JSONObject area(String id, JSONObject... shortcuts) throws JSONException {
		JSONObject area = new JSONObject();
		area.put(TAG_ID, id);
		// The varargs array becomes the array's elements in argument order, which is the order of
		// the rows.
		area.put(TAG_SHORTCUTS, new JSONArray(shortcuts));
		return area;
	}

	private static JSONObject shortcut(String keys, String action) throws JSONException {
		JSONObject shortcut = new JSONObject();
		shortcut.put(TAG_KEYS, keys);
		shortcut.put(TAG_ACTION, action);
		return shortcut;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.short_cut_list, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Any other item falls through and still returns true, so the event counts as handled.
		switch (item.getItemId()) {
		case R.id.menu_item_homescreen:
			// go to the home screen
			startActivity(new Intent(getApplicationContext(), SoftwareListActivity.class));
			break;
		}
		return true;
	}
}
