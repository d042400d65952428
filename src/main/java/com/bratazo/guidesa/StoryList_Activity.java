/*
 * Lists the stories of one category read from an asset XML file, filters them by title as the user
 * types, and opens the detail screen for the tapped story. onCreate sets up the views and empty
 * collections and takes the category id from the intent. parseXML then loads that category's file
 * through a SAX handler, copies each item's eight fields into parallel arrays, and attaches the
 * adapter and the search watcher. The arrays keep the full set of stories, while
 * itemsListstorylist is what the list shows and is rebuilt on each search. A tap passes the tapped
 * item's id together with all the arrays.
 */
package com.bratazo.guidesa;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.adapter.StoryList_Adapter;
import com.example.item.Item_StoryList;
import com.example.xmlhandler.StoryList_XMLHandler;
import com.millennialmedia.android.MMAdView;
import com.millennialmedia.android.MMRequest;
import com.millennialmedia.android.MMSDK;

import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class StoryList_Activity extends Activity
{
	EditText edtsearch;
	ImageView imgback;
	String id;
	/**
	 * Parallel arrays where index i of each describes the same story; they are sent whole to the
	 * detail screen.
	 */
	String[] allArrayStorylisid;
	String[] allArrayStorylisttitle;
	String[] allArrayStorylistdes;
	String[] allArrayStoryimage;

	String[] allArrayStorylistdestwo;
	String[] allArrayStoryimagetwo;
	String[] allArrayStorylistdesthree;
	String[] allArrayStoryimagethree;

	ListView lsv;

	/**
	 * Backs the adapter; it starts as the parsed items and is refilled in place with search
	 * results.
	 */
	ArrayList<Item_StoryList> itemsListstorylist;
	private Item_StoryList objLatestBean;
	private Item_StoryList objLatestBean2;
	private Item_StoryList objLatestBean3;
	StoryList_Adapter adapterstorylistry;

	ArrayList<String> allListStorylisid;
	ArrayList<String> allListStorylisttitle;
	ArrayList<String> allListStorylistdes;
	ArrayList<String> AllListStoryimage;

	ArrayList<String> allListStorylistdestwo;
	ArrayList<String> AllListStoryimagetwo;
	ArrayList<String> allListStorylistdesthree;
	ArrayList<String> AllListStoryimagethree;
	/**
	 * Length of the search text, recomputed on every change.
	 */
	int textlength = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		MMSDK.initialize(this);
		setContentView(R.layout.storylist_activity);

		MMAdView adView = (MMAdView) findViewById(R.id.adView);
		MMRequest request = new MMRequest();
		adView.setMMRequest(request);
		adView.getAd();

		lsv = (ListView) findViewById(R.id.listView1);
		edtsearch = (EditText) findViewById(R.id.edit_search);
		edtsearch.requestFocusFromTouch();
		imgback = (ImageView) findViewById(R.id.img_backicon);

		allListStorylisid = new ArrayList<String>();
		allListStorylisttitle = new ArrayList<String>();
		allListStorylistdes = new ArrayList<String>();
		AllListStoryimage = new ArrayList<String>();

		allListStorylistdestwo = new ArrayList<String>();
		AllListStoryimagetwo = new ArrayList<String>();
		allListStorylistdesthree = new ArrayList<String>();
		AllListStoryimagethree = new ArrayList<String>();

		// The arrays start with length 0; in parseXML, toArray returns a fresh array once the
		// lists outgrow them.
		allArrayStorylisid = new String[allListStorylisid.size()];
		allArrayStorylisttitle = new String[allListStorylisttitle.size()];
		allArrayStorylistdes = new String[allListStorylistdes.size()];
		allArrayStoryimage = new String[AllListStoryimage.size()];

		allArrayStorylistdestwo = new String[allListStorylistdestwo.size()];
		allArrayStoryimagetwo = new String[AllListStoryimagetwo.size()];
		allArrayStorylistdesthree = new String[allListStorylistdesthree.size()];
		allArrayStoryimagethree = new String[AllListStoryimagethree.size()];

		Intent inte = getIntent();
		// The category id picks which asset file parseXML reads, so it must be read before that
		// call.
		id = inte.getStringExtra("id");

		parseXML();

		imgback.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				onBackPressed();
			}
		});

		lsv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {

				// position indexes the list currently shown, which may be a filtered subset. The
				// item's id ("12" becomes 12) identifies the story, and the detail screen finds
				// its page by matching that id.
				objLatestBean = itemsListstorylist.get(position);
				int pos = Integer.parseInt(objLatestBean.getStoryId());

				Intent intshow = new Intent(StoryList_Activity.this, StoryDetail_Activity.class);
				intshow.putExtra("POSITION", pos);
				intshow.putExtra("StoryId", allArrayStorylisid);
				intshow.putExtra("StoryTitle", allArrayStorylisttitle);
				intshow.putExtra("StoryDes", allArrayStorylistdes);
				intshow.putExtra("StoryImage", allArrayStoryimage);

				intshow.putExtra("StoryDesTwo", allArrayStorylistdestwo);
				intshow.putExtra("StoryImageTwo", allArrayStoryimagetwo);
				intshow.putExtra("StoryDesThree", allArrayStorylistdesthree);
				intshow.putExtra("StoryImageThree", allArrayStoryimagethree);

				startActivity(intshow);
			}
		});
	}

	private void parseXML() {
		try {

			// Create a new SAX Parser to parse the XML file
			Log.w("AndroidParseXMLActivity", "Start");
			// Any failure while opening or parsing is only logged here.
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			// Create a new ContentHandler and apply it to the XML-Reader
			StoryList_XMLHandler myXMLHandler = new StoryList_XMLHandler();
			xr.setContentHandler(myXMLHandler);
			// With category id "3", this reads the asset "categoryitem_3.xml".
			xr.parse(new InputSource(getAssets().open("categoryitem_" + id + ".xml")));

			itemsListstorylist = myXMLHandler.getItemsList();

		} catch (Exception e) {
			Log.w("AndroidParseXMLActivity", e);
		}

		for (int i = 0; i < itemsListstorylist.size(); i++) {
			objLatestBean = itemsListstorylist.get(i);

			allListStorylisid.add(objLatestBean.getStoryId());
			// Each pass appends one value per field and re-exports the list. toArray with a
			// smaller array returns a new one sized to the list, so after three items every array
			// has length 3 and the indices line up across all eight.
			allArrayStorylisid = allListStorylisid.toArray(allArrayStorylisid);

			allListStorylisttitle.add(objLatestBean.getStoryTitle());
			allArrayStorylisttitle = allListStorylisttitle.toArray(allArrayStorylisttitle);

			allListStorylistdes.add(objLatestBean.getStoryDes());
			allArrayStorylistdes = allListStorylistdes.toArray(allArrayStorylistdes);

			AllListStoryimage.add(objLatestBean.getStoryImage());
			allArrayStoryimage = AllListStoryimage.toArray(allArrayStoryimage);

			allListStorylistdestwo.add(objLatestBean.getStoryDesTwo());
			allArrayStorylistdestwo = allListStorylistdestwo.toArray(allArrayStorylistdestwo);

			AllListStoryimagetwo.add(objLatestBean.getStoryImageTwo());
			allArrayStoryimagetwo = AllListStoryimagetwo.toArray(allArrayStoryimagetwo);

			allListStorylistdesthree.add(objLatestBean.getStoryDesThree());
			allArrayStorylistdesthree = allListStorylistdesthree.toArray(allArrayStorylistdesthree);

			AllListStoryimagethree.add(objLatestBean.getStoryImageThree());
			allArrayStoryimagethree = AllListStoryimagethree.toArray(allArrayStoryimagethree);
		}

		adapterstorylistry = new StoryList_Adapter(StoryList_Activity.this, R.layout.storylist_item, itemsListstorylist);

		lsv.setAdapter(adapterstorylistry);

		edtsearch.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				// This is a case-insensitive prefix match: typing "ca" keeps "Cat" and "Cab" but
				// not "Dog". Titles shorter than the typed text are skipped first so subSequence
				// stays in range, and empty text keeps every story.
				textlength = edtsearch.getText().length();
				// Clearing is possible because results are rebuilt from the arrays, which still
				// hold every parsed story.
				itemsListstorylist.clear();
				for (int i = 0; i < allArrayStorylisttitle.length; i++) {
					if (textlength <= allArrayStorylisttitle[i].length()) {
						if (edtsearch.getText().toString()
								.equalsIgnoreCase((String) allArrayStorylisttitle[i].subSequence(0, textlength))) {
							Item_StoryList objItem = new Item_StoryList();
							objItem.setStoryId(allArrayStorylisid[i]);
							objItem.setStoryTitle(allArrayStorylisttitle[i]);
							objItem.setStoryDes(allArrayStorylistdes[i]);
							objItem.setStoryImage(allArrayStoryimage[i]);

							objItem.setStoryDesTwo(allArrayStorylistdestwo[i]);
							objItem.setStoryImageTwo(allArrayStoryimagetwo[i]);
							objItem.setStoryDesThree(allArrayStorylistdesthree[i]);
							objItem.setStoryImageThree(allArrayStoryimagethree[i]);

							itemsListstorylist.add(objItem);
						}
					}
				}

				// A new adapter is set over the rebuilt list after each change.
				adapterstorylistry = new StoryList_Adapter(StoryList_Activity.this, R.layout.storylist_item,
						itemsListstorylist);

				lsv.setAdapter(adapterstorylistry);

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

		// Only the About item opens a screen; all items are still passed to the superclass.
		case R.id.About:

			Intent intentabout = new Intent(getApplicationContext(), AboutActivity.class);
			startActivity(intentabout);
			break;

		}
		return super.onOptionsItemSelected(item);
	}
}
