/*
 * Holds one shared API key string in a class that cannot be instantiated.
 */
package com.fenrovex.funtube;

public final class Config {
    public static final String YOUTUBE_API_KEY = "YOUR_YOUTUBE_API_KEY";

    private Config() {}
}
