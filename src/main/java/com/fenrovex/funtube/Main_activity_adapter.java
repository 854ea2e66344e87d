package com.fenrovex.funtube;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * The video list's adapter: one row a title. Rows are indexed like the arrays it was given, which
 * the click handlers read.
 */
public class Main_activity_adapter extends ArrayAdapter<String> {

    public Main_activity_adapter(Context context, String[] vids, String[] titles, boolean search,
                                 String[] descriptions) {
        super(context, android.R.layout.simple_list_item_1, titles);
    }
}
