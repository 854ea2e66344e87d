package com.fenrovex.funtube;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Keeps the context it is built with and asks the system only when isNetworkAvailable is called,
 * so it can be built before the activity is attached.
 */
public class Check_internet_connection {
    private final Context context;

    public Check_internet_connection(Context context) {
        this.context = context;
    }

    /**
     * True when a network is connected now.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
