/*
 * Replacement for the RateThisApp library, which no registry here serves: a rate dialog whose three
 * answers reach the Callback. Only the members the app calls are here.
 */
package com.kobakei.ratethisapp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class RateThisApp {
    private static Config sConfig = new Config();
    private static Callback sCallback;

    public static void init(Config config) {
        sConfig = config;
    }

    public static void setCallback(Callback callback) {
        sCallback = callback;
    }

    /**
     * Cancelling the dialog counts as Cancel.
     */
    public static void showRateDialog(Context context) {
        final Callback callback = sCallback;
        new AlertDialog.Builder(context)
                .setTitle("Rate this app")
                .setMessage("If you enjoy this app, would you rate it? Thanks for your support!")
                .setPositiveButton("Rate now", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Rate now only reaches onYesClicked in this stub. The RateThisApp library
                        // also opens the store page itself, and there the url set through Config
                        // changes that page; here the url is stored and never read.
                        callback.onYesClicked();
                    }
                })
                .setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onNoClicked();
                    }
                })
                .setNeutralButton("Later", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        callback.onCancelClicked();
                    }
                })
                .show();
    }

    public static class Config {
        private String mUrl;

        public void setUrl(String url) {
            mUrl = url;
        }
    }

    public interface Callback {
        void onYesClicked();

        void onNoClicked();

        void onCancelClicked();
    }
}
