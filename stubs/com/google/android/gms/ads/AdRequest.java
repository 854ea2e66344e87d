/*
 * Stand-in for the Google Mobile Ads AdRequest, which can't be had here: it carries nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
