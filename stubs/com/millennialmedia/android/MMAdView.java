// Stand-in for the Millennial Media ad SDK's banner view, which is an ad service and is not rebuilt
// here: an empty view that takes a request and fetches no ad.
package com.millennialmedia.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MMAdView extends View {

	public MMAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setMMRequest(MMRequest request) {
	}

	public void getAd() {
	}
}
