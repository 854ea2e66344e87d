/*
 * Counts launches in the rate_it preferences and, once the count reaches the threshold, shows a
 * two-button AlertDialog. Either button sets the answered flag, after which show returns before
 * counting. The positive button also opens a store page.
 */
package com.fenrovex.funtube;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

/**
 * The app's own rate dialog. show(activity) runs on every launch and counts it; from
 * LAUNCHES_UNTIL_PROMPT launches on it shows the dialog, until the user rates or says no thanks.
 */
public class RateItDialogFragment extends DialogFragment {
    /**
     * With 4 launches stored, the next show call computes 5, and 5 >= 5 shows the dialog; every
     * later unanswered launch shows it again.
     */
    private static final int LAUNCHES_UNTIL_PROMPT = 5;
    private static final String PREFS = "rate_it";
    private static final String KEY_LAUNCHES = "launches";
    private static final String KEY_ANSWERED = "answered";

    public static void show(AppCompatActivity activity) {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // Once answered, the launch count is no longer read or written.
        if (prefs.getBoolean(KEY_ANSWERED, false)) {
            return;
        }
        int launches = prefs.getInt(KEY_LAUNCHES, 0) + 1;
        // The new count is saved before the threshold check, so launches that show the dialog are
        // counted too.
        prefs.edit().putInt(KEY_LAUNCHES, launches).apply();
        if (launches >= LAUNCHES_UNTIL_PROMPT) {
            // PREFS also serves as the fragment tag, which RateTest looks up with
            // findFragmentByTag("rate_it").
            new RateItDialogFragment().show(activity.getSupportFragmentManager(), PREFS);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The flag is stored before the app leaves for the store page.
                        answered();
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.makeup.halloween")));
                    }
                })
                .setNegativeButton(R.string.rate_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        answered();
                    }
                })
                .create();
    }

    /**
     * Writes the flag that show checks. Only the two buttons call it, so a dialog dismissed any
     * other way leaves it unset, and the prompt returns on the next launch.
     */
    private void answered() {
        getActivity().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean(KEY_ANSWERED, true).apply();
    }
}
