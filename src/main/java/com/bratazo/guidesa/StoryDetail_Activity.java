/*
 * Shows the stories of one list as swipeable pages, each rendering a title plus three
 * image-and-text sections in a WebView, with background music, an ad banner and favorite and share
 * buttons. The caller passes eight parallel string arrays and a story id. onCreate reads them,
 * builds the pager and jumps to the page whose id matches. The favorite icon is kept in step with
 * the database on start, on every page change and on each tap. The music player lives from
 * onCreate to onDestroy.
 */
package com.bratazo.guidesa;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.favorite.DatabaseHandler;
import com.example.favorite.Pojo;
import com.millennialmedia.android.MMAdView;
import com.millennialmedia.android.MMRequest;
import com.millennialmedia.android.MMSDK;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class StoryDetail_Activity extends Activity {

	ViewPager viewpagermain;
	ImageView imgfavo;
	ImageView imgshare;
	ImageView imgbackicon;
	ImageView imgplay;
	TextView txtsorydetail, txttitle;
	WebView webview;

	Bitmap bgr;
	Button btnplay, btnstop;

	String Story_Id;
	String Story_Title;
	String Story_Image;
	String Story_Des;

	String Story_Image_two;
	String Story_Des_two;
	String Story_Image_three;
	String Story_Des_three;

	int position;
	/**
	 * The eight arrays are parallel: index i of each describes the same story. Pages are counted
	 * from the description array, while ids, titles and images are read with the same page index,
	 * so all the lengths must match.
	 */
	String[] allArrayStorylisid;
	String[] allArrayStorylisttitle;
	String[] allArrayStorylistdes;
	String[] allArrayStoryimage;

	String[] allArrayStorylistdestwo;
	String[] allArrayStoryimagetwo;
	String[] allArrayStorylistdesthree;
	String[] allArrayStoryimagethree;

	/**
	 * Holds the story id from the "POSITION" extra during onCreate, then the current page index
	 * once the favorite icon is tapped.
	 */
	private int currentPosition = 0;

	Animation animslidedown;
	MediaPlayer player;
	public DatabaseHandler db;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features have to be requested before setContentView, which is why this call comes
		// first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		MMSDK.initialize(this);
		setContentView(R.layout.storydetail_activity);

		// The banner is looked up in the inflated layout, so the ad request can only be made after
		// setContentView.
		MMAdView adView = (MMAdView) findViewById(R.id.adView);
		MMRequest request = new MMRequest();
		adView.setMMRequest(request);
		adView.getAd();

		// Music starts as soon as the screen opens; the player is stopped and released in
		// onDestroy.
		mediaPlayer = MediaPlayer.create(StoryDetail_Activity.this,
				R.raw.music);
		play();

		imgbackicon = (ImageView) findViewById(R.id.img_backicon);
		imgfavo = (ImageView) findViewById(R.id.img_fav);
		imgshare = (ImageView) findViewById(R.id.img_share);
		Intent intent = getIntent();

		// Despite its key, this extra carries the story id parsed from the tapped list item, not a
		// page index; it is matched against the id array below.
		currentPosition = intent.getIntExtra("POSITION", 0);
		allArrayStorylisid = intent.getStringArrayExtra("StoryId");
		allArrayStorylisttitle = intent.getStringArrayExtra("StoryTitle");
		allArrayStorylistdes = intent.getStringArrayExtra("StoryDes");
		allArrayStoryimage = intent.getStringArrayExtra("StoryImage");

		allArrayStorylistdestwo = intent.getStringArrayExtra("StoryDesTwo");
		allArrayStoryimagetwo = intent.getStringArrayExtra("StoryImageTwo");
		allArrayStorylistdesthree = intent.getStringArrayExtra("StoryDesThree");
		allArrayStoryimagethree = intent.getStringArrayExtra("StoryImageThree");

		// These logging loops read the length of each image array, so the caller must supply all
		// three image extras.
		for (int i = 0; i < allArrayStoryimage.length; i++) {
			Log.e("Image", "" + allArrayStoryimage[i]);
		}

		for (int i = 0; i < allArrayStoryimagetwo.length; i++) {
			Log.e("Image2", "" + allArrayStoryimagetwo[i]);
		}

		for (int i = 0; i < allArrayStoryimagethree.length; i++) {
			Log.e("Image3", "" + allArrayStoryimagethree[i]);
		}

		viewpagermain = (ViewPager) findViewById(R.id.story_viewepager);
		ImagePagerAdapter adapterviewpager = new ImagePagerAdapter();
		viewpagermain.setAdapter(adapterviewpager);

		// find the page whose story id matches the selected story
		boolean found = false;
		// The id is compared as text: with currentPosition 12 the loop looks for the entry "12".
		// If no entry matches, found stays false and the pager stays on page 0.
		int index = 0;
		for (int i = 0; i < allArrayStorylisid.length; i++) {
			if (allArrayStorylisid[i].equals(String.valueOf(currentPosition))) {

				found = true;
				index = i;
				break;
			}
		}

		if (found == true) {

			viewpagermain.setCurrentItem(index);
		}

		// The handler must exist before FirstFav, which reads the favorite row for the page that
		// was just selected above.
		db = new DatabaseHandler(this);
		FirstFav();

		imgbackicon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				onBackPressed();
			}
		});

		viewpagermain.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {

				// Each page change replays the slide-down animation on the whole pager.
				animslidedown = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.slidedown);
				viewpagermain.startAnimation(animslidedown);

				// The page index is read back from the pager to get the story id, and that id's
				// favorite row decides the icon. No row shows the plain icon, and a row with the
				// same id shows the highlighted one.
				position = viewpagermain.getCurrentItem();
				Story_Id = allArrayStorylisid[position];

				List<Pojo> pojolist = db.getFavRow(Story_Id);
				if (pojolist.size() == 0) {
					imgfavo.setImageResource(R.drawable.footer_fav);
				} else {
					if (pojolist.get(0).getSId().equals(Story_Id)) {
						imgfavo.setImageResource(R.drawable.fav_hover);
					}
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});

		imgfavo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Tapping toggles the favorite. With no stored row, the current story is added;
				// with a row whose id matches, it is removed. Both helpers update the icon
				// themselves.
				currentPosition = viewpagermain.getCurrentItem();
				Story_Id = allArrayStorylisid[currentPosition];

				List<Pojo> pojolist = db.getFavRow(Story_Id);
				if (pojolist.size() == 0) {

					AddtoFav(currentPosition);

				} else {
					if (pojolist.get(0).getSId().equals(Story_Id)) {

						RemoveFav(currentPosition);

					}
				}
			}
		});

		imgshare.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The shared text joins the title and the three descriptions with "-", giving
				// "T-D1-D2-D3", and is offered to any app that handles plain-text ACTION_SEND.
				int current = viewpagermain.getCurrentItem();

				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent
						.putExtra(
								Intent.EXTRA_TEXT,
								allArrayStorylisttitle[current] + "-"
										+ allArrayStorylistdes[current] + "-"

										+ allArrayStorylistdestwo[current] + "-"
										+ allArrayStorylistdesthree[current]);
				sendIntent.setType("text/plain");
				startActivity(sendIntent);
			}
		});
	}

	/**
	 * Copies every field of the story at the given page into the Story_ fields, stores them as one
	 * favorite row and switches the icon to the highlighted state.
	 */
	public void AddtoFav(int currentPosition) {

		Story_Id = allArrayStorylisid[currentPosition];
		Story_Title = allArrayStorylisttitle[currentPosition];
		Story_Des = allArrayStorylistdes[currentPosition];
		Story_Image = allArrayStoryimage[currentPosition];

		Story_Des_two = allArrayStorylistdestwo[currentPosition];
		Story_Image_two = allArrayStoryimagetwo[currentPosition];
		Story_Des_three = allArrayStorylistdesthree[currentPosition];
		Story_Image_three = allArrayStoryimagethree[currentPosition];

		db.AddtoFavorite(new Pojo(Story_Id, Story_Title, Story_Des,
				Story_Image, Story_Des_two, Story_Image_two, Story_Des_three,
				Story_Image_three));

		Toast.makeText(getApplicationContext(), "Added to Favorite",
				Toast.LENGTH_SHORT).show();

		imgfavo.setImageResource(R.drawable.fav_hover);

	}

	/**
	 * The favorite row is removed by id alone, so only Story_Id is refreshed here.
	 */
	public void RemoveFav(int currentPosition) {

		Story_Id = allArrayStorylisid[currentPosition];
		db.RemoveFav(new Pojo(Story_Id));

		Toast.makeText(getApplicationContext(), "Removed from Favorite",
				Toast.LENGTH_SHORT).show();
		imgfavo.setImageResource(R.drawable.footer_fav);
	}

	/**
	 * Sets the icon for whatever page the pager shows right after setup, using the same rule as
	 * the page-change listener.
	 */
	public void FirstFav() {

		int current = viewpagermain.getCurrentItem();

		String storyId = allArrayStorylisid[current];

		List<Pojo> pojolist = db.getFavRow(storyId);

		if (pojolist.size() == 0) {

			imgfavo.setImageResource(R.drawable.footer_fav);

		} else {
			if (pojolist.get(0).getSId().equals(storyId)) {

				imgfavo.setImageResource(R.drawable.fav_hover);
			}
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Only the About item is handled here; every item, handled or not, still goes on to the
		// superclass.
		switch (item.getItemId()) {

		case R.id.About:

			Intent intentabout = new Intent(getApplicationContext(),
					AboutActivity.class);
			startActivity(intentabout);
			break;

		}
		return super.onOptionsItemSelected(item);
	}

	public void play() {
		mediaPlayer.start();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops and releases the player created in onCreate and drops the reference.
		mediaPlayer.stop();
		mediaPlayer.release();
		mediaPlayer = null;
	}

	private MediaPlayer mediaPlayer;

	/**
	 * Builds one page per story. Each page is a freshly inflated layout that is returned as its
	 * own key, which is what isViewFromObject compares against.
	 */
	private class ImagePagerAdapter extends PagerAdapter {

		private Activity context = StoryDetail_Activity.this;
		private LayoutInflater inflater;

		public ImagePagerAdapter() {
			inflater = getLayoutInflater();
		}

		@Override
		public int getCount() {
			// The page count comes from the first description array, so the other arrays must be
			// at least as long.
			return allArrayStorylistdes.length;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view.equals(object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {

			View imageLayout = inflater.inflate(R.layout.show_activity,
					container, false);
			assert imageLayout != null;
			TextView txttitle = (TextView) imageLayout.findViewById(R.id.text_storytitle);

			txttitle.setText(allArrayStorylisttitle[position]);

			// The activity's webview field is overwritten by each page built, so it refers to the
			// most recently instantiated page rather than the one on screen.
			webview = (WebView) imageLayout.findViewById(R.id.webView1);
			webview.setBackgroundColor(Color.parseColor("#edeeef"));
			webview.getSettings().setBuiltInZoomControls(true);

			// Decodes the story's first image into bgr; the page itself shows its images through
			// the HTML below.
			bgr = getBitmapFromAsset(allArrayStoryimage[position]);

			webview.getSettings().setDefaultTextEncodingName("UTF-8");
			String mimeType = "text/html";
			String encoding = "utf-8";
			String htmlText = allArrayStorylistdes[position];
			String imggo = allArrayStoryimage[position];
			String htmlText2 = allArrayStorylistdestwo[position];
			String htmlText3 = allArrayStorylistdesthree[position];

			String imggo3 = "<center><p><img src=file:///android_asset/story_images/"
					+ allArrayStoryimagethree[position] + " /></p></center>";
			String imggo2 = "<center><p><img src=file:///android_asset/story_images/"
					+ allArrayStoryimagetwo[position] + " /></p></center>";

			// The page order is first image, first text, second image, second text, third image,
			// third text.
			String text = "<html><head>"
					+ "<style type=\"text/css\">body{color: #1C1C1C;}"
					+ "</style></head>"
					+
					"<body>"

					+ "<center><p><img src=file:///android_asset/story_images/" + imggo + " /></p></center>"
					+ htmlText + imggo2 + htmlText2 + imggo3 + htmlText3

					+

					"</body></html>";
			// The descriptions are placed into the body as they are, so any markup in them is
			// rendered as HTML.
			webview.loadDataWithBaseURL("fake://not/needed", text, mimeType, encoding, null);

			webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

			// The page view is added to the pager and returned as the key for this position.
			container.addView(imageLayout, 0);
			return imageLayout;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		/**
		 * Opens the named file under story_images in the assets and decodes it. The stream is
		 * closed only if it was opened, and failures to open or close it are printed rather than
		 * thrown.
		 */
		private Bitmap getBitmapFromAsset(String strName) {
			AssetManager assetManager = context.getAssets();

			InputStream istr = null;
			try {
				istr = assetManager.open("story_images/" + strName);
			} catch (IOException e) {
				e.printStackTrace();
			}

			Bitmap bitmap = BitmapFactory.decodeStream(istr);
			if (istr != null) {
				try {
					istr.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			return bitmap;
		}
	}
}
