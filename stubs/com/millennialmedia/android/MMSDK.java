// Stand-in for the Millennial Media ad SDK, which is an ad service and is not rebuilt here: it lets the
// screens run and makes no network call.
package com.millennialmedia.android;

import android.content.Context;

public final class MMSDK {

	private MMSDK() {
	}

	public static void initialize(Context context) {
	}
}
