// Stand-in for the Google Mobile Ads SDK's AdRequest: an ad service is not rebuilt here. It carries
// no targeting; the Builder only builds it.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
