// Stand-in for the Millennial Media ad SDK's ad request, which is an ad service and is not rebuilt here.
package com.millennialmedia.android;

public class MMRequest {
}
