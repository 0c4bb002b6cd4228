/*
 * Turns the fixed SOFTWARES table into a list of id/title maps and shows one title per row. A tap
 * uses the row's position to read the id back from that same list and sends it to
 * SoftwareAreasListActivity.
 */
package com.rentevan;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The home screen: lists the softwares that SoftwareAreasListActivity has areas for, in its order.
 * Selecting a row opens SoftwareAreasListActivity with that software's id.
 */
public class SoftwareListActivity extends ListActivity {

	// Node names, as SoftwareAreasListActivity keeps them
	private static final String TAG_ID = "id";
	/**
	 * Only this key is bound to a view; TAG_ID rides along unseen in each map for the click
	 * handler.
	 */
	private static final String TAG_SOFTWARE = "software";

	// id and title of each software
	private static final String[][] SOFTWARES = {
			{ "1", "Getting Started" },
			{ "2", "System Settings" },
			{ "3", "Project Settings" },
			{ "4", "Introduction to FL Studio 11" },
			{ "5", "Main Menu Bar" },
			{ "6", "Building Your Song" },
			{ "7", "Using the Playlist" },
			{ "8", "Using the FL Studio Mixer and Recording Audio" },
			{ "9", "Exporting and Rendering Your Project" },
			{ "12", "Recording Automation" } };

	ArrayList<HashMap<String, String>> softwareList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		softwareList = new ArrayList<HashMap<String, String>>();
		// Table order is row order. Ids need not follow positions: the tenth row, position 9,
		// carries id "12".
		for (String[] software : SOFTWARES) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put(TAG_ID, software[0]);
			map.put(TAG_SOFTWARE, software[1]);
			softwareList.add(map);
		}

		ListAdapter adapter = new SimpleAdapter(this, softwareList,
				android.R.layout.simple_list_item_1, new String[] { TAG_SOFTWARE },
				new int[] { android.R.id.text1 });
		setListAdapter(adapter);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// on selecting a software, SoftwareAreasListActivity lists its areas
		Intent i = new Intent(getApplicationContext(), SoftwareAreasListActivity.class);
		// Indexing softwareList by position holds because the adapter shows that list unfiltered
		// and in the same order.
		i.putExtra("software_id", softwareList.get(position).get(TAG_ID));
		startActivity(i);
	}
}
