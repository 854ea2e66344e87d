/*
 * Opens PlayingVideo with the intent that a tap on a Main2Activity row started, so each test
 * covers the handoff of vid, title and date between the two screens. The favourites test then
 * sends the stored rows back through Main2Activity's drawer.
 */
package com.fenrovex.funtube;

import static com.fenrovex.funtube.Main2ActivityTest.ALL;
import static com.fenrovex.funtube.Main2ActivityTest.drawer;
import static com.fenrovex.funtube.Main2ActivityTest.launch;
import static com.fenrovex.funtube.Main2ActivityTest.rows;
import static com.fenrovex.funtube.Main2ActivityTest.tap;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayingVideoTest {

    static PlayingVideo open(Main2Activity main, int row) {
        // tap yields null when no activity was started, so the list has to be online for this to
        // build.
        return Robolectric.buildActivity(PlayingVideo.class, tap(main, row)).setup().get();
    }

    static String text(PlayingVideo video, int id) {
        return ((TextView) video.findViewById(id)).getText().toString();
    }

    @Test
    public void openingAVideoShowsItsTitleAndDatePlaysItsIdAndCountsIt() {
        // count is static and survives from test to test in the same JVM, so it is reset before
        // counting one opening.
        PlayingVideo.count = 0;
        PlayingVideo video = open(launch(), 3);
        assertEquals(ALL.get(3), text(video, R.id.video_title));
        assertEquals("2016-10-12", text(video, R.id.video_date));
        // The player view shows the id it was asked to load, so its text proves which video would
        // play.
        assertEquals("v4mpQu33n04", text(video, R.id.youtube_view));
        assertEquals(1, PlayingVideo.count);
    }

    @Test
    public void addedFavouritesAreListedNewestFirst() {
        Main2Activity main = launch();
        // Each open builds a new PlayingVideo. Its add button inserts a row into the same funtube
        // database that main reads.
        open(main, 4).findViewById(R.id.add_fav).performClick();
        assertEquals("Added to favourites", ShadowToast.getTextOfLatestToast());
        open(main, 2).findViewById(R.id.add_fav).performClick();
        open(main, 5).findViewById(R.id.add_fav).performClick();

        drawer(main, R.id.nav_favs);
        // Added in the order 4, 2, 5, they are listed 5, 4, 2.
        assertEquals(Arrays.asList(ALL.get(5), ALL.get(4), ALL.get(2)), rows(main));
    }
}
