/*
 * Shows the list of areas that belong to one topic, whose id arrives in the launching intent as
 * software_id. onCreate loads an ad, stores that id, creates the empty row list and starts
 * LoadSoftwareAreas before wiring the click handlers. The task shows a blocking progress dialog
 * and builds a fixed JSON tree of topics in the background. It picks the topic whose id equals
 * software_id and flattens that topic's areas into the row maps and the software_name field.
 * onPostExecute then binds the rows and sets the title. Tapping a row passes the topic id, area id
 * and area name to ShortCutListActivity; the button opens SplashScreenActivity, and the home menu
 * item opens SoftwareListActivity.
 */
package com.rentevan;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.rentevan.helper.AlertDialogManager;
import com.rentevan.helper.JSONParser;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.studiousst.qppstudio.studios.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ListActivity supplies the ListView that getListView and setListAdapter use; rows are bound only
 * after the background task finishes, so the list stays empty while the progress dialog is up.
 */
public class SoftwareAreasListActivity extends ListActivity {

	JSONParser jsonParser = new JSONParser();
	AlertDialogManager alert = new AlertDialogManager();
	/**
	 * Created in onPreExecute and dismissed in onPostExecute; both callbacks run on the UI thread,
	 * so the field is never touched from the worker thread.
	 */
	private ProgressDialog pDialog;

	// array lists
	ArrayList<HashMap<String, String>> softwareAreasList;

	/**
	 * Topic id taken from the launching intent; it selects the topic in the background task and is
	 * copied into every row and into the button's intent.
	 */
	String software_id;
	/**
	 * Written by the background task from the chosen topic's title and read in onPostExecute as
	 * the activity title; stays null when no topic matches.
	 */
	String software_name;

	// JSON Node names
	private static final String TAG_NAME = "softwareareas";
	/**
	 * Key under which each topic holds its array of areas; each area's display name is stored
	 * under TAG_NAME instead.
	 */
	private static final String TAG_SOFTWAREAREAS = "softwarearea";
	/**
	 * Id key shared by topics and areas: topic ids are compared with software_id, while area ids
	 * are copied into each row.
	 */
	private static final String TAG_ID = "id";
	/**
	 * Key of the topic title that is copied into software_name.
	 */
	private static final String TAG_SOFTWARE = "software";

	// software areas JSONArray
	JSONArray softwareareas = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_softwareareas);

		// Loading the ad by fetching an ad request from the ad view.
		AdView adView = this.findViewById(R.id.adView);
		// A default request with no extra settings is built and loaded each time the activity is
		// created.
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		Intent i = getIntent();

		// software id
		this.software_id = i.getStringExtra("software_id");

		// The list must exist before execute is called, because doInBackground appends to it on
		// the worker thread.
		softwareAreasList = new ArrayList<HashMap<String, String>>();
		// Runs asynchronously: onCreate goes on to set the listeners while the data is built, and
		// rows appear only once onPostExecute binds the adapter.
		new LoadSoftwareAreas().execute();

		// get listview
		ListView lv = getListView();

		/**
		 * Listview item click listener; ShortCutListActivity will be launched
		 * with the selected software area
		 * */

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			// Reads the tapped row's bound TextViews rather than softwareAreasList: album_id holds
			// the topic id, song_id the area id and album_name the area name, as the SimpleAdapter
			// in onPostExecute maps them.
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// on selecting a single software area
				// ShortCutListActivity will be launched to show its shortcuts
				Intent i = new Intent(getApplicationContext(),
						ShortCutListActivity.class);

				String selected_software_id = ((TextView) view.findViewById(R.id.album_id))
						.getText().toString();
				String software_area_id = ((TextView) view.findViewById(R.id.song_id))
						.getText().toString();
				String category_name = ((TextView) view
						.findViewById(R.id.album_name)).getText().toString();

				// send software id, area id and name to the shortcut list
				i.putExtra("software_id", selected_software_id);
				// This is the area id from the data, for example 46, not the running number shown
				// in track_no.
				i.putExtra("software_area_id", software_area_id);
				i.putExtra("category_name", category_name);

				// Starts the next screen on top of this one; this activity is not finished.
				startActivity(i);
			}
		});
		ImageButton imageView = this.findViewById(R.id.btnTriggerAd);

		// The button opens SplashScreenActivity and tells it, through form_id, which screen sent
		// it, together with the current topic id.
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent ii = new Intent(getApplicationContext(),
						SplashScreenActivity.class);
				ii.putExtra("form_id", "softwarearealist");
				// Reads the field set in onCreate, so it passes null if the intent carried no
				// software_id.
				ii.putExtra("software_id", software_id);
				startActivity(ii);
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = getMenuInflater();
		// Inflates the shortcut list menu, whose home item is handled in onOptionsItemSelected.
		menuInflater.inflate(R.menu.short_cut_list, menu);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the home item has a case; any other item falls through and the method still returns
		// true, marking the selection as handled.
		switch (item.getItemId()) {
		case R.id.menu_item_homescreen:
			// go to the home screen
			Intent intent = new Intent(getApplicationContext(), SoftwareListActivity.class);
			// No flags are set on this intent, so it simply starts SoftwareListActivity with the
			// application context.
			startActivity(intent);
			break;
		}

		return true;
	}

	/**
	 * Background Async Task to load the software areas of the selected software
	 * */
	class LoadSoftwareAreas extends AsyncTask<String, String, String> {

		/**
		 * Before starting background thread Show Progress Dialog
		 * */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog is bound to the activity as its context, and onPostExecute dismisses this
			// same field.
			pDialog = new ProgressDialog(SoftwareAreasListActivity.this);
			pDialog.setMessage("Loading...");
			pDialog.setIndeterminate(false);
			// Not cancelable, so Back cannot close it while the data is being built.
			pDialog.setCancelable(false);
			pDialog.show();
		}

		/**
		 * building the software areas from built-in data
		 * */
		protected String doInBackground(String... args) {
			// Building Parameters
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("id", software_id));

			// Collects every topic object in insertion order; the lookup below scans it from index
			// 0.
			JSONArray jsonArrAll = new JSONArray();
			// Starts as an empty object, never null. If software_id matches no entry, it stays
			// empty, the first getString below throws JSONException, its catch swallows it, the
			// list stays empty and software_name stays null, so the title is set to null.
			JSONObject json = new JSONObject();
				// All puts and the lookup share one try: if any of them throws JSONException, the
				// rest of the block is skipped and json keeps its empty value.
				try {
					// 1 Getting Started
					JSONObject jsonWordObject = new JSONObject();
					jsonWordObject.put(TAG_ID, "1");
					jsonWordObject.put(TAG_SOFTWARE, "Getting Started");
					
					JSONArray jsonWord = new JSONArray();
					JSONObject jsonWord1 = new JSONObject();
					jsonWord1.put(TAG_ID, "1");
					jsonWord1.put(TAG_NAME, "Main Windows");
					jsonWord1.put("areascount", "3");
					jsonWord.put(jsonWord1);
					JSONObject jsonWord2 = new JSONObject();
					jsonWord2.put(TAG_ID, "2");
					jsonWord2.put(TAG_NAME, "Soundcard driver selection & settings");
					jsonWord2.put("areascount", "6");
					jsonWord.put(jsonWord2);
					JSONObject jsonWord3 = new JSONObject();
					jsonWord3.put(TAG_ID, "3");
					jsonWord3.put(TAG_NAME, "ASIO Driver Setup");
					jsonWord3.put("areascount", "6");
					jsonWord.put(jsonWord3);
					JSONObject jsonWord4 = new JSONObject();
					jsonWord4.put(TAG_ID, "4");
					jsonWord4.put(TAG_NAME, "Primary Sound Driver Setup");
					jsonWord4.put("areascount", "6");
					jsonWord.put(jsonWord4);
					
					// Area ids inside a topic need not be consecutive; this topic jumps from 4 to
					// 44, and only the list position decides the shown number.
					JSONObject jsonSong44 = new JSONObject();
					jsonSong44.put(TAG_ID, "44");
					jsonSong44.put(TAG_NAME, "MIDI Setup");
					jsonSong44.put("areascount", "6");
					jsonWord.put(jsonSong44);
					JSONObject jsonSong45 = new JSONObject();
					jsonSong45.put(TAG_ID, "45");
					jsonSong45.put(TAG_NAME, "File Settings Setup");
					jsonSong45.put("areascount", "6");
					jsonWord.put(jsonSong45);
										
					jsonWordObject.put(TAG_SOFTWAREAREAS, jsonWord);
					jsonArrAll.put(jsonWordObject);
					
					// 2
					JSONObject jsonObj2 = new JSONObject();
					jsonObj2.put(TAG_ID, "2");
					jsonObj2.put(TAG_SOFTWARE, "System Settings");
					
					JSONArray jsonSongExcel = new JSONArray();
					JSONObject jsonSong46 = new JSONObject();
					jsonSong46.put(TAG_ID, "46");
					jsonSong46.put(TAG_NAME, "MIDI Settings");
					jsonSong46.put("areascount", "6");
					jsonSongExcel.put(jsonSong46);
					// Ids are strings compared with equals, so 466 here is distinct from 46 above.
					JSONObject jsonSong466 = new JSONObject();
					jsonSong466.put(TAG_ID, "466");
					jsonSong466.put(TAG_NAME, "Audio Settings");
					jsonSong466.put("areascount", "6");
					jsonSongExcel.put(jsonSong466);
					JSONObject jsonSong47 = new JSONObject();
					jsonSong47.put(TAG_ID, "47");
					jsonSong47.put(TAG_NAME, "Audio ASIO4ALL Settings");
					jsonSong47.put("areascount", "6");
					jsonSongExcel.put(jsonSong47);
					JSONObject jsonSong48 = new JSONObject();
					jsonSong48.put(TAG_ID, "48");
					jsonSong48.put(TAG_NAME, "General Settings");
					jsonSong48.put("areascount", "6");
					jsonSongExcel.put(jsonSong48);
					JSONObject jsonSong49 = new JSONObject();
					jsonSong49.put(TAG_ID, "49");
					jsonSong49.put(TAG_NAME, "File Settings");
					jsonSong49.put("areascount", "6");
					jsonSongExcel.put(jsonSong49);
					JSONObject jsonSong50 = new JSONObject();
					jsonSong50.put(TAG_ID, "50");
					jsonSong50.put(TAG_NAME, "Debugging Information");
					jsonSong50.put("areascount", "6");
					jsonSongExcel.put(jsonSong50);
					
					jsonObj2.put(TAG_SOFTWAREAREAS, jsonSongExcel);
					jsonArrAll.put(jsonObj2);
					
					// 3 Project Settings
					JSONObject jsonObj3 = new JSONObject();
					jsonObj3.put(TAG_ID, "3");
					jsonObj3.put(TAG_SOFTWARE, "Project Settings");
					
					JSONArray jsonWorkingMicrosoftOutLook = new JSONArray();
					JSONObject jsonSong51 = new JSONObject();
					jsonSong51.put(TAG_ID, "51");
					jsonSong51.put(TAG_NAME, "Project Information");
					jsonSong51.put("areascount", "6");
					jsonWorkingMicrosoftOutLook.put(jsonSong51);
					JSONObject jsonSong52 = new JSONObject();
					jsonSong52.put(TAG_ID, "52");
					jsonSong52.put(TAG_NAME, "Project General Settings");
					jsonSong52.put("areascount", "6");
					jsonWorkingMicrosoftOutLook.put(jsonSong52);
					jsonObj3.put(TAG_SOFTWAREAREAS, jsonWorkingMicrosoftOutLook);
					jsonArrAll.put(jsonObj3);
					
					// 4 Introduction to FL Studio 11
					JSONObject jsonObj4 = new JSONObject();
					jsonObj4.put(TAG_ID, "4");
					jsonObj4.put(TAG_SOFTWARE, "Introduction to FL Studio 11");
					JSONArray jsonMicrosoftOutLook = new JSONArray();
					JSONObject jsonSong54 = new JSONObject();
					jsonSong54.put(TAG_ID, "54");
					jsonSong54.put(TAG_NAME, "What's New?");
					jsonSong54.put("areascount", "6");
					jsonMicrosoftOutLook.put(jsonSong54);
					JSONObject jsonSong55= new JSONObject();
					jsonSong55.put(TAG_ID, "55");
					jsonSong55.put(TAG_NAME, "The user interface");
					jsonSong55.put("areascount", "6");
					jsonMicrosoftOutLook.put(jsonSong55);
					JSONObject jsonSong56= new JSONObject();
					jsonSong56.put(TAG_ID, "56");
					jsonSong56.put(TAG_NAME, "Making music");
					jsonSong56.put("areascount", "6");
					jsonMicrosoftOutLook.put(jsonSong56);
					JSONObject jsonSong57= new JSONObject();
					jsonSong57.put(TAG_ID, "57");
					jsonSong57.put(TAG_NAME, "Hardware controllers");
					jsonSong57.put("areascount", "6");
					jsonMicrosoftOutLook.put(jsonSong57);
					JSONObject jsonSong58= new JSONObject();
					jsonSong58.put(TAG_ID, "58");
					jsonSong58.put(TAG_NAME, "Software controllers");
					jsonSong58.put("areascount", "6");
					jsonMicrosoftOutLook.put(jsonSong58);
					
					jsonObj4.put(TAG_SOFTWAREAREAS, jsonMicrosoftOutLook);
					jsonArrAll.put(jsonObj4);
					
					// 5 Main Menu Bar
					JSONObject jsonObj5 = new JSONObject();
					jsonObj5.put(TAG_ID, "5");
					jsonObj5.put(TAG_SOFTWARE, "Main Menu Bar");
					
					JSONArray jsonTables = new JSONArray();
					JSONObject jsonSong59 = new JSONObject();
					jsonSong59.put(TAG_ID, "59");
					jsonSong59.put(TAG_NAME, "File Menu");
					jsonSong59.put("areascount", "6");
					jsonTables.put(jsonSong59);
					JSONObject jsonSong60= new JSONObject();
					jsonSong60.put(TAG_ID, "60");
					jsonSong60.put(TAG_NAME, "Edit Menu");
					jsonSong60.put("areascount", "6");
					jsonTables.put(jsonSong60);
					JSONObject jsonSong61= new JSONObject();
					jsonSong61.put(TAG_ID, "61");
					jsonSong61.put(TAG_NAME, "Channels Menu");
					jsonSong61.put("areascount", "6");
					jsonTables.put(jsonSong61);
					JSONObject jsonSong62= new JSONObject();
					jsonSong62.put(TAG_ID, "62");
					jsonSong62.put(TAG_NAME, "View Menu");
					jsonSong62.put("areascount", "6");
					jsonTables.put(jsonSong62);
					JSONObject jsonSong63= new JSONObject();
					jsonSong63.put(TAG_ID, "63");
					jsonSong63.put(TAG_NAME, "Options Menu");
					jsonSong63.put("areascount", "6");
					jsonTables.put(jsonSong63);
					JSONObject jsonSong64= new JSONObject();
					jsonSong64.put(TAG_ID, "64");
					jsonSong64.put(TAG_NAME, "Tools Menu");
					jsonSong64.put("areascount", "6");
					jsonTables.put(jsonSong64);
					JSONObject jsonSong66= new JSONObject();
					jsonSong66.put(TAG_ID, "66");
					jsonSong66.put(TAG_NAME, "Tools Dialog");
					jsonSong66.put("areascount", "6");
					jsonTables.put(jsonSong66);
					jsonObj5.put(TAG_SOFTWAREAREAS, jsonTables);
					jsonArrAll.put(jsonObj5);
					
					// 6 Building Your Song
					JSONObject jsonObj6 = new JSONObject();
					jsonObj6.put(TAG_ID, "6");
					jsonObj6.put(TAG_SOFTWARE, "Building Your Song");
					
					JSONArray jsonWritingTools = new JSONArray();
					JSONObject jsonSong69 = new JSONObject();
					jsonSong69.put(TAG_ID, "69");
					jsonSong69.put(TAG_NAME, "Introduction");
					jsonSong69.put("areascount", "6");
					jsonWritingTools.put(jsonSong69);
					JSONObject jsonSong70= new JSONObject();
					jsonSong70.put(TAG_ID, "70");
					jsonSong70.put(TAG_NAME, "Working with rhythm and percussion");
					jsonSong70.put("areascount", "6");
					jsonWritingTools.put(jsonSong70);
					JSONObject jsonSong71= new JSONObject();
					jsonSong71.put(TAG_ID, "71");
					jsonSong71.put(TAG_NAME, "Adding virtual instruments");
					jsonSong71.put("areascount", "6");
					jsonWritingTools.put(jsonSong71);
					JSONObject jsonSong72= new JSONObject();
					jsonSong72.put(TAG_ID, "72");
					jsonSong72.put(TAG_NAME, "Working with MIDI controllers and MIDI pads");
					jsonSong72.put("areascount", "6");
					jsonWritingTools.put(jsonSong72);
					JSONObject jsonSong73= new JSONObject();
					jsonSong73.put(TAG_ID, "73");
					jsonSong73.put(TAG_NAME, "Comparing pattern and song mode");
					jsonSong73.put("areascount", "6");
					jsonWritingTools.put(jsonSong73);
					JSONObject jsonSong74= new JSONObject();
					jsonSong74.put(TAG_ID, "74");
					jsonSong74.put(TAG_NAME, "Using the Piano roll feature");
					jsonSong74.put("areascount", "6");
					jsonWritingTools.put(jsonSong74);
					jsonObj6.put(TAG_SOFTWAREAREAS, jsonWritingTools);
					jsonArrAll.put(jsonObj6);
					
					// 7 Using the Playlist
					JSONObject jsonObj7 = new JSONObject();
					jsonObj7.put(TAG_ID, "7");
					jsonObj7.put(TAG_SOFTWARE, "Using the Playlist");
					
					JSONArray jsonViewAndOrganizingInformation = new JSONArray();
					JSONObject jsonSong75 = new JSONObject();
					jsonSong75.put(TAG_ID, "75");
					jsonSong75.put(TAG_NAME, "Introduction");
					jsonSong75.put("areascount", "6");
					jsonViewAndOrganizingInformation.put(jsonSong75);
					JSONObject jsonSong77= new JSONObject();
					jsonSong77.put(TAG_ID, "77");
					jsonSong77.put(TAG_NAME, "Using patterns to build a song");
					jsonSong77.put("areascount", "6");
					jsonViewAndOrganizingInformation.put(jsonSong77);
					JSONObject jsonSong78= new JSONObject();
					jsonSong78.put(TAG_ID, "78");
					jsonSong78.put(TAG_NAME, "Comparing patterns and audio");
					jsonSong78.put("areascount", "6");
					jsonViewAndOrganizingInformation.put(jsonSong78);
					JSONObject jsonSong79= new JSONObject();
					jsonSong79.put(TAG_ID, "79");
					jsonSong79.put(TAG_NAME, "Using markers and snap");
					jsonSong79.put("areascount", "6");
					jsonViewAndOrganizingInformation.put(jsonSong79);
					JSONObject jsonSong80= new JSONObject();
					jsonSong80.put(TAG_ID, "80");
					jsonSong80.put(TAG_NAME, "Viewing the playlist");
					jsonSong80.put("areascount", "6");
					jsonViewAndOrganizingInformation.put(jsonSong80);
					jsonObj7.put(TAG_SOFTWAREAREAS, jsonViewAndOrganizingInformation);
					jsonArrAll.put(jsonObj7);
					
					// 8 Using the FL Studio Mixer and Recording Audio
					JSONObject jsonObj8 = new JSONObject();
					jsonObj8.put(TAG_ID, "8");
					jsonObj8.put(TAG_SOFTWARE, "Using the FL Studio Mixer and Recording Audio");
					
					JSONArray jsonStationaryAndTemplates = new JSONArray();
					JSONObject jsonSong81 = new JSONObject();
					jsonSong81.put(TAG_ID, "81");
					jsonSong81.put(TAG_NAME, "Introduction");
					jsonSong81.put("areascount", "6");
					jsonStationaryAndTemplates.put(jsonSong81);
					JSONObject jsonSong82= new JSONObject();
					jsonSong82.put(TAG_ID, "82");
					jsonSong82.put(TAG_NAME, "Using send tracks in the mixer");
					jsonSong82.put("areascount", "6");
					jsonStationaryAndTemplates.put(jsonSong82);
					JSONObject jsonSong83= new JSONObject();
					jsonSong83.put(TAG_ID, "83");
					jsonSong83.put(TAG_NAME, "Recording external audio");
					jsonSong83.put("areascount", "6");
					jsonStationaryAndTemplates.put(jsonSong83);
					JSONObject jsonSong84= new JSONObject();
					jsonSong84.put(TAG_ID, "84");
					jsonSong84.put(TAG_NAME, "Adding effects and your effect chain");
					jsonSong84.put("areascount", "6");
					jsonStationaryAndTemplates.put(jsonSong84);
					JSONObject jsonSong85= new JSONObject();
					jsonSong85.put(TAG_ID, "85");
					jsonSong85.put(TAG_NAME, "Perfecting equalization");
					jsonSong85.put("areascount", "6");
					jsonStationaryAndTemplates.put(jsonSong85);
					JSONObject jsonSong87= new JSONObject();
					jsonSong87.put(TAG_ID, "87");
					jsonSong87.put(TAG_NAME, "Understanding master tracks and loud wars");
					jsonSong87.put("areascount", "6");
					jsonStationaryAndTemplates.put(jsonSong87);
					JSONObject jsonSong88= new JSONObject();
					jsonSong88.put(TAG_ID, "88");
					jsonSong88.put(TAG_NAME, "Getting the best out of your mixer");
					jsonSong88.put("areascount", "6");
					jsonStationaryAndTemplates.put(jsonSong88);
					JSONObject jsonSong89= new JSONObject();
					jsonSong89.put(TAG_ID, "89");
					jsonSong89.put(TAG_NAME, "Recording with or without effects");
					jsonSong89.put("areascount", "6");
					jsonStationaryAndTemplates.put(jsonSong89);
					jsonObj8.put(TAG_SOFTWAREAREAS, jsonStationaryAndTemplates);
					jsonArrAll.put(jsonObj8);
					
					// 9 Exporting and Rendering Your Project
					JSONObject jsonObj9 = new JSONObject();
					jsonObj9.put(TAG_ID, "9");
					jsonObj9.put(TAG_SOFTWARE, "Exporting and Rendering Your Project");
					
					JSONArray jsonFormatingPages = new JSONArray();
					JSONObject jsonSong90 = new JSONObject();
					jsonSong90.put(TAG_ID, "90");
					jsonSong90.put(TAG_NAME, "Introduction");
					jsonSong90.put("areascount", "6");
					jsonFormatingPages.put(jsonSong90);
					JSONObject jsonSong91= new JSONObject();
					jsonSong91.put(TAG_ID, "91");
					jsonSong91.put(TAG_NAME, "Exporting an MP3 or WAV file");
					jsonSong91.put("areascount", "6");
					jsonFormatingPages.put(jsonSong91);
					JSONObject jsonSong92= new JSONObject();
					jsonSong92.put(TAG_ID, "92");
					jsonSong92.put(TAG_NAME, "Exporting your audio stems");
					jsonSong92.put("areascount", "6");
					jsonFormatingPages.put(jsonSong92);
					JSONObject jsonSong93= new JSONObject();
					jsonSong93.put(TAG_ID, "93");
					jsonSong93.put(TAG_NAME, "Highlighting your song in the playlist");
					jsonSong93.put("areascount", "6");
					jsonFormatingPages.put(jsonSong93);
					JSONObject jsonSong94= new JSONObject();
					jsonSong94.put(TAG_ID, "94");
					jsonSong94.put(TAG_NAME, "Rendering files");
					jsonSong94.put("areascount", "6");
					jsonFormatingPages.put(jsonSong94);
					JSONObject jsonSong95= new JSONObject();
					jsonSong95.put(TAG_ID, "95");
					jsonSong95.put(TAG_NAME, "Exporting and reimporting a WAV file");
					jsonSong95.put("areascount", "6");
					jsonFormatingPages.put(jsonSong95);
					jsonObj9.put(TAG_SOFTWAREAREAS, jsonFormatingPages);
					jsonArrAll.put(jsonObj9);
					
					// 12 Recording Automation
					JSONObject jsonObj10 = new JSONObject();
					// This topic is stored under id 12, the same id as the last topic added below;
					// because the lookup stops at the first match, software_id 12 selects this
					// entry.
					jsonObj10.put(TAG_ID, "12");
					jsonObj10.put(TAG_SOFTWARE, "Recording Automation");
					
					JSONArray jsonPrinting = new JSONArray();
					JSONObject jsonSong86 = new JSONObject();
					jsonSong86.put(TAG_ID, "86");
					jsonSong86.put(TAG_NAME, "Introduction");
					jsonSong86.put("areascount", "6");
					jsonPrinting.put(jsonSong86);
					JSONObject jsonSong96= new JSONObject();
					jsonSong96.put(TAG_ID, "96");
					jsonSong96.put(TAG_NAME, "Using automation for virtual instruments and effects");
					jsonSong96.put("areascount", "6");
					jsonPrinting.put(jsonSong96);
					JSONObject jsonSong98= new JSONObject();
					jsonSong98.put(TAG_ID, "98");
					jsonSong98.put(TAG_NAME, "Creating an automation clip");
					jsonSong98.put("areascount", "6");
					jsonPrinting.put(jsonSong98);
					jsonObj10.put(TAG_SOFTWAREAREAS, jsonPrinting);
					jsonArrAll.put(jsonObj10);					
					
					// 11 Sharing Notebooks and Collaborating
					JSONObject jsonObj11 = new JSONObject();
					jsonObj11.put(TAG_ID, "11");
					jsonObj11.put(TAG_SOFTWARE, "Sharing Notebooks and Collaborating");
					
					JSONArray jsonSharingNoteBook = new JSONArray();
					// This topic has an empty area array, so choosing id 11 yields an empty list
					// while the title is still set.
					jsonObj11.put(TAG_SOFTWAREAREAS, jsonSharingNoteBook);
					jsonArrAll.put(jsonObj11);
					
					// 12 Researching with OneNote
					JSONObject jsonObj12 = new JSONObject();
					// A second entry with id 12; the lookup returns the earlier one first, so this
					// entry is reached only if that earlier id changes.
					jsonObj12.put(TAG_ID, "12");
					jsonObj12.put(TAG_SOFTWARE, "Researching with OneNote");
					
					JSONArray jsonResearchingWithOneNote = new JSONArray();
					JSONObject jsonSong99 = new JSONObject();
					jsonSong99.put(TAG_ID, "99");
					jsonSong99.put(TAG_NAME, "Using linked notes");
					jsonSong99.put("areascount", "6");
					jsonResearchingWithOneNote.put(jsonSong99);
					JSONObject jsonSong100= new JSONObject();
					jsonSong100.put(TAG_ID, "100");
					jsonSong100.put(TAG_NAME, "Using research pane");
					jsonSong100.put("areascount", "6");
					jsonResearchingWithOneNote.put(jsonSong100);
					JSONObject jsonSong101= new JSONObject();
					jsonSong101.put(TAG_ID, "101");
					jsonSong101.put(TAG_NAME, "Translating text with the mini translator");
					jsonSong101.put("areascount", "6");
					jsonResearchingWithOneNote.put(jsonSong101);
					jsonObj12.put(TAG_SOFTWAREAREAS, jsonResearchingWithOneNote);
					jsonArrAll.put(jsonObj12);
					
					
					// pick the entry of the selected software
					for (int i=0; i< jsonArrAll.length(); i++) {
						// Linear search by id. For example, software_id 3 skips ids 1 and 2,
						// matches at index 2 and takes Project Settings. software_id must not be
						// null, because equals is called on it and a NullPointerException is not
						// caught here.
						JSONObject c = jsonArrAll.getJSONObject(i);
						String software_id_json = c.getString(TAG_ID);
						if(software_id.equals(software_id_json)) {
							// Keeps the matching topic object itself; the break stops at the first
							// match, so any later entry with the same id is ignored.
							json = c;
							break;
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			try {
				if (json != null) {
					software_name = json.getString(TAG_SOFTWARE);
					// getJSONArray throws rather than returning null when the key is missing, so a
					// topic without an area array jumps to the catch below.
					softwareareas = json.getJSONArray( TAG_SOFTWAREAREAS );
					if (softwareareas != null) {
						// looping through all software areas
						for (int i = 0; i < softwareareas.length(); i++) {
							// If an area lacks its id or name, getString throws and ends the loop;
							// areas added before it stay in the list.
							JSONObject c = softwareareas.getJSONObject(i);
							// Storing each json item in variable
							String softwarearea_id = c.getString(TAG_ID);
							
							// The shown number comes from the position, not the id. For example,
							// the third area gets 3, which becomes "3." below.
							String area_no = String.valueOf(i + 1);
							String name = c.getString(TAG_NAME);
							// creating new HashMap
							HashMap<String, String> map = new HashMap<String, String>();
							// Every row repeats the topic id so the click handler can read it back
							// from album_id.
							map.put("software_id", software_id);
							map.put(TAG_ID, softwarearea_id);
							// The key softwarearea_id holds the running number with a trailing
							// period, while the real area id sits under TAG_ID.
							map.put("softwarearea_id", area_no + ".");
							map.put(TAG_NAME, name);

							// softwareAreasList is filled only here, off the UI thread; the
							// adapter is created only after this method returns, so no list view
							// reads the list while it grows.
							softwareAreasList.add(map);
						}
					}
				}
			} catch (JSONException e) {
				// A failure is only printed; the method still returns, and onPostExecute shows
				// whatever rows were added before it.
				e.printStackTrace();
			}

			// The result carries nothing; onPostExecute ignores its parameter.
			return null;
		}

		/**
		 * After completing background task Dismiss the progress dialog
		 * **/
		protected void onPostExecute(String file_url) {
			// dismiss the dialog after loading all software areas
			pDialog.dismiss();
			// updating UI from Background Thread
			runOnUiThread(new Runnable() {
				// onPostExecute already runs on the UI thread, so runOnUiThread executes this at
				// once rather than queuing it. The four map keys are bound in order to album_id,
				// song_id, track_no and album_name. These keys and view ids must stay in step with
				// what the row click handler reads back.
				public void run() {
					/**
					 * Updating parsed JSON data into ListView
					 * */
					ListAdapter adapter = new SimpleAdapter(
							SoftwareAreasListActivity.this, softwareAreasList,
							R.layout.list_item_softwareareas, new String[] {
									"software_id", TAG_ID, "softwarearea_id", TAG_NAME },
							new int[] { R.id.album_id, R.id.song_id, R.id.track_no, R.id.album_name });
					// updating listview
					setListAdapter(adapter);
					
					// Change Activity Title
					SoftwareAreasListActivity.this.setTitle(software_name);

				}
			});
		}
	}
}
