/*
 * Robolectric tests that drive Main2Activity through its list, toolbar search and navigation
 * drawer, then check the rows, the started intents and the toasts. Its static helpers (launch,
 * rows, tap, drawer) are imported by PlayingVideoTest and RateTest. Rows are read from whatever
 * adapter the ListView holds at that moment, so the same helper checks the full list, search
 * results and favourites.
 */
package com.fenrovex.funtube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {
    /**
     * The expected rows at launch, in order, with their double spaces kept; other tests name rows
     * by index into it.
     */
    static final List<String> ALL = Arrays.asList("Zombie Face  Easy Tutorial", "Witchs Green Skin Look",
            "Sugar Skull  Day of the Dead", "Vampire Queens Dark Lips", "CatEye Black Cat Makeup",
            "Zombie Hands with Fake Blood");

    static Main2Activity launch() {
        // setup runs create, start and resume. The idle call then runs anything posted to the main
        // looper, so dialogs and list changes have happened before the test asserts.
        Main2Activity activity = Robolectric.buildActivity(Main2Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static List<String> rows(Main2Activity activity) {
        // The adapter is fetched on each call, so after a search or a drawer choice it shows the
        // list's current rows.
        ListAdapter adapter = list(activity).getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            rows.add((String) adapter.getItem(i));
        }
        return rows;
    }

    static ListView list(Main2Activity activity) {
        return (ListView) activity.findViewById(R.id.listview);
    }

    /** Taps a row and returns the intent it started, or null. */
    static Intent tap(Main2Activity activity, int row) {
        shadowOf(list(activity)).performItemClick(row);
        // getNextStartedActivity removes the intent it returns, so a tap that starts nothing
        // yields null rather than an earlier intent.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void assertOpens(Intent intent, String vid, String title, String date) {
        // These are the three extras that PlayingVideo.onCreate reads.
        assertEquals(PlayingVideo.class.getName(), intent.getComponent().getClassName());
        assertEquals(vid, intent.getStringExtra("vid"));
        assertEquals(title, intent.getStringExtra("title"));
        assertEquals(date, intent.getStringExtra("date"));
    }

    static void drawer(Main2Activity activity, int item) {
        NavigationView nav = (NavigationView) activity.findViewById(R.id.nav_view);
        // Runs the drawer item's action as a tap would, then waits for the drawer to settle.
        nav.getMenu().performIdentifierAction(item, 0);
        settle(activity);
    }

    /** Lets the drawer's animation end, as the frames that draw it would. */
    static void settle(Main2Activity activity) {
        // idleFor advances the paused clock by one second. computeScroll lets the DrawerLayout
        // take the settle step that a drawn frame would trigger, and the final idle runs whatever
        // that posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.drawer_layout).computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launchShowsToolbarToggleAdAndEveryAssetTitle() {
        Main2Activity activity = launch();
        assertEquals(ALL, rows(activity));
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        assertNotNull(toolbar.getNavigationIcon());
        assertNotNull(toolbar.getMenu().findItem(R.id.action_search));
        // The ad bar is visible at launch; the search test expects it to be INVISIBLE while the
        // search is open.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void tappingARowOpensItsVideoOnlyWhenOnline() {
        Main2Activity activity = launch();
        assertOpens(tap(activity, 1), "w1tchGr33n2", "Witchs Green Skin Look", "2016-10-05");

        ConnectivityManager manager =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, Check_internet_connection.isNetworkAvailable returns false.
        // The same tap then starts nothing and shows the toast instead.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertNull(tap(activity, 1));
        assertEquals("Check your internet connection & try again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchFiltersTitlesAndClosingRestoresTheList() {
        Main2Activity activity = launch();
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        // Expanding the search is expected to empty the list and hide the ad before anything is
        // typed.
        toolbar.getMenu().performIdentifierAction(R.id.action_search, 0);
        MenuItem item = toolbar.getMenu().findItem(R.id.action_search);
        SearchView search = (SearchView) item.getActionView();
        assertEquals("Search Halloween MakeUp", search.getQueryHint());
        assertTrue(rows(activity).isEmpty());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.adView).getVisibility());

        // "ZOMBIE" matches rows 0 and 5 regardless of case; submitting "hands" leaves only row 5.
        // Tapping filtered row 0 must open row 5's id and date, so the ids and dates are filtered
        // in step with the titles.
        search.setQuery("ZOMBIE", false);
        assertEquals(Arrays.asList(ALL.get(0), ALL.get(5)), rows(activity));
        search.setQuery("hands", true);
        assertEquals(Arrays.asList(ALL.get(5)), rows(activity));
        assertOpens(tap(activity, 0), "zMbH4nds006", ALL.get(5), "2016-10-25");

        // Collapsing the search restores all six rows and the ad, and row 1 again maps to its own
        // video.
        item.collapseActionView();
        assertEquals(ALL, rows(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
        assertOpens(tap(activity, 1), "w1tchGr33n2", ALL.get(1), "2016-10-05");
    }

    @Test
    public void searchWithAnEmptyOrUnmatchedFilterListsNothing() {
        Main2Activity activity = launch();
        // Both an empty filter and "Cat-Eye", which the title "CatEye" does not contain, leave the
        // title, vid and date arrays empty.
        activity.search_titles("", 2);
        assertEquals(0, activity.title.length);
        activity.search_titles("Cat-Eye", 2);
        assertEquals(0, activity.vid.length);
        assertEquals(0, activity.date.length);
    }

    @Test
    public void drawerHomeReloadsTheCategory() {
        Main2Activity activity = launch();
        // A fresh test database has no favourites, so this list is expected to be empty.
        drawer(activity, R.id.nav_favs);
        assertTrue(rows(activity).isEmpty());
        drawer(activity, R.id.nav_home);
        assertEquals(ALL, rows(activity));
        assertOpens(tap(activity, 2), "sUg4rSku1l3", ALL.get(2), "2016-10-09");
    }

    @Test
    public void drawerFavouritesListsNewestFirstWithoutNullTitles() {
        Main2Activity activity = launch();
        SQLiteDatabase db = activity.openOrCreateDatabase("funtube", Context.MODE_PRIVATE, null);
        // The expected order is New, Mid, Old, Undated: sorted by date from newest, with the
        // "soon" row after every dated row and the row titled "null" left out. This is neither
        // insertion order nor its reverse.
        String[][] favs = {{"Old", "id1", "2016-01-01"}, {"null", "id0", "2016-12-01"},
                {"Undated", "id4", "soon"}, {"New", "id2", "2016-09-01"}, {"Mid", "id3", "2016-05-01"}};
        for (String[] fav : favs) {
            // No table is created here, so the test relies on the launch having created favs in
            // the funtube database.
            db.execSQL("insert into favs(title,link,date) values(?,?,?)", fav);
        }
        db.close();

        drawer(activity, R.id.nav_favs);
        assertEquals(Arrays.asList("New", "Mid", "Old", "Undated"), rows(activity));
        assertOpens(tap(activity, 0), "id2", "New", "2016-09-01");
    }

    @Test
    public void drawerShareSendsTheStoreLinkAndShareFbOpensTheSharer() {
        Main2Activity activity = launch();
        drawer(activity, R.id.nav_share);
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.makeup.halloween"));

        // Share_fb is called directly rather than through a drawer item.
        activity.Share_fb();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().contains("sharer.php?u=https://play.google.com"));
    }

    @Test
    public void drawerRateUsOpensTheStoreAndBackClosesTheDrawerFirst() {
        Main2Activity activity = launch();
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        // Passing false opens the drawer at once, with no animation to wait for.
        drawer.openDrawer(GravityCompat.START, false);
        drawer(activity, R.id.nav_rateus);
        assertEquals("market://details?id=com.makeup.halloween",
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        drawer.openDrawer(GravityCompat.START, false);
        // The first back press only closes the open drawer and leaves the activity running; the
        // second one finishes it.
        activity.onBackPressed();
        settle(activity);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
