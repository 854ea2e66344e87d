/*
 * Shows a list of videos read from a bundled JSON asset, filters it by title from a search view,
 * lists favorites saved in the local SQLite database "funtube", and opens a player screen for a
 * tapped row when the network is up. The all* arrays hold the full category loaded by OpenCat,
 * while vid, title and date hold whatever list is on screen. Each list change builds a new adapter
 * plus a click listener that reads the same arrays, so a row position indexes the data it came
 * from. make_db must run before the rateapp reads and writes that drive the rate prompt.
 */
package com.fenrovex.funtube;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.kobakei.ratethisapp.RateThisApp;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Main2Activity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    private static final String TAG = "Main2Activity";
    private AdView mAdView;
    /**
     * Created with this activity as its context and checked before each player launch, so a tap
     * without a connection only shows a toast.
     */
    Check_internet_connection checkingconnection_obj = new Check_internet_connection(this);
    /**
     * Arrays for the list on screen after a search, a favorites load or a category pick; each of
     * those replaces them with new arrays rather than editing them.
     */
    String[] title;
    String[] vid;
    String[] date;
    String[] description;
    String[] allDate;
    /**
     * The full category filled by OpenCat; search_titles filters from these without changing them,
     * and the default list and its click handler index them.
     */
    String[] allvids;
    String[] allTitles;
    String[] allDescriptions;
    /**
     * Value read from rateapp by getRate in onCreate; 0 means no row yet, and onResume only
     * prompts while it is 0.
     */
    int  rating = 0;
    int opencat=0;
    /**
     * True while search_titles or fetch_favs is rebuilding the shown arrays. It is static, so every
     * instance shares it.
     */
    public static boolean fetching = false;
    /**
     * Scratch arrays sized to the full favs row count, filled by fetch_favs and then trimmed into
     * vid, title and date.
     */
    String[] tempvid;
    String[] temptitle;
    String[] tempdate;
    String[] tempdescription;
    String[] categoryTitle;
    /**
     * Asset base names: OpenCat appends ".json", so "makeup" reads makeup.json.
     */
    String[] mainCats = {"makeup"};
    // Navigation item ids, matched by index with mainCats
    int[] IDS = {R.id.nav_home};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        // The tables must exist before getRate queries rateapp a few lines below; on a first
        // launch that query would otherwise fail on a missing table.
        make_db();
        Toolbar toolbar =(Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        // rating stays 0 until Insert_nothanks writes a row, so the library is configured here only
        // after that.
        rating = getRate();
        if(rating != 0) {
            RateThisApp.Config config = new RateThisApp.Config();
            config.setUrl("market://details?id=com.makeup.halloween");
            RateThisApp.init(config);
        }
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        RateItDialogFragment.show(this);

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    // Extras are only logged; Bundle.getString gives null for a key whose value is not a String.
    if(getIntent().getExtras()!=null)
    {
        for (String key : getIntent().getExtras().keySet()) {
            String value = getIntent().getExtras().getString(key);
            Log.d(TAG, "Key: " + key + " Value: " + value);
        }
    }

mAdView = (AdView) findViewById(R.id.adView);
AdRequest adRequest = new AdRequest.Builder().build();
mAdView.loadAd(adRequest);
// Loads the default category into both array sets before the adapter is built from them; a
// JSONException leaves the arrays as they were.
if(allDescriptions ==null) {
    try {
        OpenCat(mainCats[0]);
    } catch (JSONException e) {
        e.printStackTrace();
    }
}

            final ListView listview = (ListView)findViewById(R.id.listview);
            Main_activity_adapter adapter;
            // The search handlers pass true with the filtered arrays, while this default list
            // passes false with the all* arrays.
            adapter = new Main_activity_adapter(this,allvids,allTitles,false,allDescriptions);

            listview.setAdapter(adapter);
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
// position indexes the all* arrays, which match this adapter's rows.
if(checkingconnection_obj.isNetworkAvailable()) {

    // PlayingVideo receives the link, title and date under the keys "vid", "title" and "date".
    Intent n = new Intent(Main2Activity.this, PlayingVideo.class);
    n.putExtra("vid", allvids[position]);
    n.putExtra("title", allTitles[position]);
    n.putExtra("date", allDate[position]);
startActivity(n);
}
else{

    Toast.makeText(Main2Activity.this, "Check your internet connection & try again", Toast.LENGTH_SHORT).show();
}
                }
            });

    }

    /**
     * Opens the private "funtube" database, creates its three tables and closes it; repeated calls
     * leave existing tables and rows untouched because each create uses "if not exists".
     */
    public  void make_db(){
        SQLiteDatabase db_connect;
        db_connect = openOrCreateDatabase("funtube", Context.MODE_PRIVATE, null);
        db_connect.execSQL("create table if not exists favs(title varchar,link varchar,date varchar,description varchar)") ;
        db_connect.execSQL("create table if not exists currentDate(date varint)");
        // SQLite gives "varint" columns integer affinity because the type name contains INT, so
        // the '2' that Insert_nothanks writes is stored as the integer 2.
        db_connect.execSQL("create table if not exists rateapp(nothanks varint)");
        db_connect.close();
    }

    @Override
    protected void onResume() {

        // check for the rate dialog
        if(PlayingVideo.count == 3 && rating == 0) {
            // Entered only when PlayingVideo.count is exactly 3 and no rateapp row was read at
            // launch; the callbacks decide what happens to count and to rateapp after the dialog.
            RateThisApp.setCallback(new RateThisApp.Callback() {
                @Override
                public void onYesClicked() {
                    // Yes moves count further and records a row, so getRate returns 2 on the next
                    // launch and this branch stops running.
                    PlayingVideo.count++;
                    Insert_nothanks();
                    final String appPackageName = "com.makeup.halloween";
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                    startActivity(intent);


                }

                @Override
                public void onNoClicked() {
                    Insert_nothanks();


                }

                @Override
                public void onCancelClicked() {
                    // Cancel sets count to -10, so it must rise by 13 before it equals 3 again and
                    // the dialog can return.
                    PlayingVideo.count=-10;
                }
            });

            // Moving count off 3 before showing the dialog keeps the next resume out of this
            // branch unless count is set back to 3.
            PlayingVideo.count++;
            RateThisApp.showRateDialog(Main2Activity.this);


        }

        super.onResume();
    }


    /**
     * Keeps rateapp at a single row: any existing rows are deleted before the one '2' row is
     * inserted, so repeated calls still leave one row; the cursor is only used for its count.
     */
    public void Insert_nothanks(){
        SQLiteDatabase db_connect;
        db_connect = openOrCreateDatabase("funtube",Context.MODE_PRIVATE,null);
       Cursor db_cursor =  db_connect.rawQuery("select * from rateapp",null);

        if(db_cursor.getCount()>=1){
            db_connect.delete("rateapp",null,null);

        }
        db_connect.execSQL("insert into rateapp "+
                "values('2'); ");
        db_cursor.close();
        db_connect.close();
    }

    /**
     * Returns the nothanks value of the first rateapp row, or 0 when the table is empty; onCreate
     * treats any nonzero result as already answered.
     */
    public int getRate(){
        SQLiteDatabase db_connect;
        db_connect = openOrCreateDatabase("funtube", Context.MODE_PRIVATE, null);
        int rate=0;
        Cursor db_cursor = db_connect.rawQuery("select * from rateapp", null);
        // moveToFirst returns false on an empty cursor, which is why the count is checked before
        // getInt.
        db_cursor.moveToFirst();
        if(db_cursor.getCount()>0) {
            rate = db_cursor.getInt(db_cursor.getColumnIndex("nothanks"));
        }
        db_cursor.close();
        db_connect.close();
        return  rate;
    }
    public String loadJSONFromAsset(String file) {
        String json = null;
        try {
            InputStream is = getAssets().open(file + ".json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;

    }

    /**
     * Parses the asset named by cat, expects an array under the key "abc" whose items carry
     * v_title, v_link and v_date, and writes the same values into both the all* arrays and the
     * shown arrays.
     */
    public void OpenCat(String cat) throws JSONException {
        String jsonData = loadJSONFromAsset(cat);
        JSONObject jp_obj = new JSONObject(jsonData);
        String json_check;
        if(jp_obj !=null){
            JSONArray jar_array = jp_obj.getJSONArray("abc");
            if(jar_array !=null){
                // Reading item 0 throws a JSONException on an empty array or a missing v_title, so
                // in that case no arrays are replaced.
                json_check = jar_array.getJSONObject(0).getString("v_title");
                if(json_check !=null){


                    title = new String[jar_array.length()];
                    vid = new String[jar_array.length()];
                    date = new String[jar_array.length()];
                    allDate = new String[jar_array.length()];
                    allTitles = new String[jar_array.length()];
                    allvids = new String[jar_array.length()];
                    for (int j = 0; j < jar_array.length(); j++) {

                        JSONObject c = jar_array.getJSONObject(j);
                        // Apostrophes and hyphens are stripped, so "Witch's Look - Easy" becomes
                        // "Witchs Look  Easy", and search_titles matches against this stripped
                        // text.
                        allTitles[j] = c.getString("v_title").replaceAll("'", "").replaceAll("-", "");
                        title[j] = c.getString("v_title").replaceAll("'", "").replaceAll("-","");

                        vid[j] = c.getString("v_link");
                        date[j] = c.getString("v_date");
                        allDate[j] = c.getString("v_date");
                        allvids[j] = c.getString("v_link");

                    }

                }

            }
        }

    }
    /**
     * Back first closes an open drawer; only with the drawer closed does the activity handle back
     * normally.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main2, menu);
        mAdView = (AdView) findViewById(R.id.adView);
        MenuItem item = menu.findItem(R.id.action_search);

        // The search view is set up only on API 11 and above.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            SearchManager searchManager =
                    (SearchManager) getSystemService(Context.SEARCH_SERVICE);



            if (null != item) {
                // The null checks skip all search setup when the menu has no search item or the
                // item has no action view.
                SearchView searchView = (SearchView)
                        MenuItemCompat.getActionView(item);

                if (null != searchView) {
                    searchView.setSearchableInfo(
                            searchManager.getSearchableInfo(getComponentName()));

                    // Submitting and each text change both re-filter from allTitles, rebuild the
                    // adapter on the filtered arrays and hide the ad while results show.
                    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

                        @Override
                        public boolean onQueryTextSubmit(final String newText) {
                            search_titles(newText,2);
                            mAdView.setVisibility(View.INVISIBLE);
                            final ListView listview = (ListView)findViewById(R.id.listview);
                            Main_activity_adapter adapter;
                            adapter = new Main_activity_adapter(Main2Activity.this,vid,title,true,description);

                            listview.setAdapter(adapter);
                            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view,
                                                        int position, long id) {
                                    if(checkingconnection_obj.isNetworkAvailable()) {

                                        Intent n = new Intent(Main2Activity.this, PlayingVideo.class);
                                        n.putExtra("vid", vid[position]);
                                        n.putExtra("title", title[position]);
                                        n.putExtra("date", date[position]);
                                        startActivity(n);
                                    }
                                    else{

                                        Toast.makeText(Main2Activity.this, "Check your internet connection & try again", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                            // Returning false lets the SearchView also run its default submit
                            // action.
                            return false;
                        }

                        @Override
                        public boolean onQueryTextChange(String newText) {
                            search_titles(newText,2);
                            mAdView.setVisibility(View.INVISIBLE);
                            final ListView listview = (ListView)findViewById(R.id.listview);
                            Main_activity_adapter adapter;
                            adapter = new Main_activity_adapter(Main2Activity.this,vid,title,true,description);

                            listview.setAdapter(adapter);
                            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view,
                                                        int position, long id) {
                                    if(checkingconnection_obj.isNetworkAvailable()) {

                                        Intent n = new Intent(Main2Activity.this, PlayingVideo.class);
                                        n.putExtra("vid", vid[position]);
                                        n.putExtra("title", title[position]);
                                        n.putExtra("date", date[position]);
                                        startActivity(n);
                                    }
                                    else{

                                        Toast.makeText(Main2Activity.this, "Check your internet connection & try again", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                            // Returning false leaves the SearchView to apply its default handling
                            // of the change, such as suggestions.
                            return false;
                        }
                    });


                    searchView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                        @Override
                        public void onViewAttachedToWindow(View v) {
                            // An empty filter gives empty vid, title and date arrays, so the list
                            // stays blank until the user types.
                            search_titles("",2);
                            mAdView.setVisibility(View.INVISIBLE);
                            final ListView listview = (ListView)findViewById(R.id.listview);
                            Main_activity_adapter adapter;
                            adapter = new Main_activity_adapter(Main2Activity.this,vid,title,true,description);

                            listview.setAdapter(adapter);
                            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view,
                                                        int position, long id) {
                                    if(checkingconnection_obj.isNetworkAvailable()) {

                                        Intent n = new Intent(Main2Activity.this, PlayingVideo.class);
                                        n.putExtra("vid", vid[position]);
                                        n.putExtra("title", title[position]);
                                        n.putExtra("date", date[position]);
                                        startActivity(n);
                                    }
                                    else{

                                        Toast.makeText(Main2Activity.this, "Check your internet connection & try again", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }

                        @Override
                        public void onViewDetachedFromWindow(View v) {
                            // Detaching brings the ad back and restores the all* arrays, which
                            // filtering never changes.
                            mAdView.setVisibility(View.VISIBLE);
                            final ListView listview = (ListView)findViewById(R.id.listview);
                            Main_activity_adapter adapter;
                            adapter = new Main_activity_adapter(Main2Activity.this,allvids,allTitles,false,allDescriptions);

                            listview.setAdapter(adapter);
                            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view,
                                                        int position, long id) {
                                    if(checkingconnection_obj.isNetworkAvailable()) {

                                        Intent n = new Intent(Main2Activity.this, PlayingVideo.class);
                                        n.putExtra("vid", allvids[position]);
                                        n.putExtra("title", allTitles[position]);
                                        n.putExtra("date", allDate[position]);
                                        startActivity(n);
                                    }
                                    else{

                                        Toast.makeText(Main2Activity.this, "Check your internet connection & try again", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                            Log.d("SearchView", "is detached");
                        }
                    });
                    searchView.setQueryHint("Search Halloween MakeUp");

                    // false keeps the search field expanded instead of collapsing it to an icon.
                    searchView.setIconifiedByDefault(false);
                }

            }


        }
        return true;

    }

    /**
     * Only the inputSearch item is consumed, by opening the system search; any other id returns
     * false so the item is handled elsewhere.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int current = 0;
        switch(item.getItemId()) {
            case R.id.inputSearch:
current = 1;
                onSearchRequested();
                break;
        }
            return  current==1;

    }

    public void Share_fb(){

        // Directly in browser.
        String shareLink = "https://www.facebook.com/sharer/sharer.php?u=https://play.google.com/store/apps/details?id=com.makeup.halloween";
        // The share page for the store listing opens in whatever app handles a view intent for
        // that link.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(shareLink));
        startActivity(intent);

    }

    /**
     * Opens the store page through a market: URI; startActivity throws ActivityNotFoundException
     * when no app handles that scheme.
     */
    public void Rate_us(){
        final String appPackageName = "com.makeup.halloween";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
        startActivity(intent);
    }

    /**
     * Fills vid, title and date with the entries whose title contains the filter, ignoring case
     * and keeping the original order; description is not set here.
     */
    public void search_titles(String filter,int position) {
        fetching = true;
        Log.d("Search", filter);

        int count = 0;


        // Holds matching indexes into the all* arrays; it is sized to allTitles so every title can
        // match, and only its first count slots are used.
        int[] results = new int[allTitles.length];
        if (!filter.equals("")) {
        for (int i = 0;i<allTitles.length;i++){
            // With titles {"Cat Eye Look", "Zombie", "Eyeliner"} and filter "eye", indexes 0 and 2
            // match, so count is 2 and vid becomes {allvids[0], allvids[2]}.
            if (allTitles[i].toLowerCase().contains(filter.toLowerCase())) {
                results[count] = i;
                count++;


            }
        }

        Log.d("Filter is ", filter);
                if (count > 0) {

                    vid = new String[count];
                    title = new String[count];
                    date = new String[count];

                    for (int k = 0; k < count; k++) {

                        vid[k] = allvids[results[k]];
                        title[k] = allTitles[results[k]];
                        date[k] = allDate[results[k]];
                    }

                } else {
                    vid = new String[0];
                    title = new String[0];
                    date = new String[0];

                }
            }
            else {
                // An empty filter clears the list rather than showing everything.
                vid = new String[0];
                title = new String[0];
                date = new String[0];


            }


        Log.d("Search count", "" + count);
        fetching = false;
    }

    /**
     * Loads favorites newest first into vid, title and date, then compacts them into arrays sized to the
     * rows kept.
     */
    public void fetch_favs() {
        fetching = true;
        SQLiteDatabase db_connect ;
        db_connect = openOrCreateDatabase("funtube",Context.MODE_PRIVATE,null);
        // Rows are sorted by parsed date; a date that datetime cannot parse gives NULL, which
        // SQLite sorts first in ascending order.
        Cursor db_cursor = db_connect.rawQuery("select * from favs order  by datetime(date) ASC",null);

        tempvid = new String[db_cursor.getCount()];
        temptitle = new String[db_cursor.getCount()];
        tempdate = new String[db_cursor.getCount()];
        int j = 0;
        int nullcount=0;
        // Walking from the last row backwards gives newest first; rows whose title is the text
        // "null" are skipped and counted in nullcount.
        if (db_cursor.moveToLast()) {
            do {

                if (!db_cursor.getString(db_cursor.getColumnIndex("title")).equals("null")) {
                    tempvid[j] = db_cursor.getString(db_cursor.getColumnIndex("link"));
                    temptitle[j] = db_cursor.getString(db_cursor.getColumnIndex("title"));
                    tempdate[j] = db_cursor.getString(db_cursor.getColumnIndex("date"));
                    j++;
                }
                else{
                    nullcount++;
                }


            } while (db_cursor.moveToPrevious());
        }

        // Kept rows equal getCount() minus nullcount, which is j: 5 rows with 2 "null" titles give
        // arrays of length 3, dropping the unused tail of the temp arrays.
        vid =new String[db_cursor.getCount()-nullcount];
        title = new String[db_cursor.getCount()-nullcount];
        date = new String[db_cursor.getCount()-nullcount];
        vid = Arrays.copyOfRange(tempvid, 0,vid.length);
        // Each copy uses vid.length, set by the line above, so all three arrays end up the same
        // length.
        title = Arrays.copyOfRange(temptitle, 0,vid.length);
        date = Arrays.copyOfRange(tempdate, 0,vid.length);
        db_cursor.close();
        db_connect.close();
        fetching = false;
    }



    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
  if(id==R.id.nav_share) {
      Intent sendIntent = new Intent();
      sendIntent.setAction(Intent.ACTION_SEND);
      // Sends the store link as plain text to an app that accepts ACTION_SEND.
      sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out this recipe app at: https://play.google.com/store/apps/details?id=com.makeup.halloween");
      sendIntent.setType("text/plain");
      startActivity(sendIntent);
  }
        else if(id==R.id.nav_rateus){
      Rate_us();
  }
        else if(id==R.id.nav_favs) {
      fetch_favs();
      final ListView listview = (ListView) findViewById(R.id.listview);
      Main_activity_adapter adapter;
      adapter = new Main_activity_adapter(Main2Activity.this, vid, title, false, description);

      listview.setAdapter(adapter);
      // The listener reads the vid, title and date fields at click time, so it sees whatever a
      // later search or category load has put in them.
      listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> parent, View view,
                                  int position, long id) {
              if (checkingconnection_obj.isNetworkAvailable()) {

                  Intent n = new Intent(Main2Activity.this, PlayingVideo.class);
                  n.putExtra("vid", vid[position]);
                  n.putExtra("title", title[position]);
                  n.putExtra("date", date[position]);
                  startActivity(n);
              } else {

                  Toast.makeText(Main2Activity.this, "Check your internet connection & try again", Toast.LENGTH_SHORT).show();
              }
          }
      });
  }
        else{
            // Any other id is looked up in IDS, and a match at index k loads mainCats[k]; with one
            // entry, nav_home reloads makeup.json into both array sets.
            for(int k=0;k<IDS.length;k=k+1) {
                if (id == IDS[k]) {
                    try {
                        // If parsing fails, the previous shown arrays stay, and the adapter below
                        // is built from them.
                        OpenCat(mainCats[k]);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    final ListView listview = (ListView) findViewById(R.id.listview);
                    Main_activity_adapter adapter;
                    adapter = new Main_activity_adapter(Main2Activity.this, vid, title, false, description);

                    listview.setAdapter(adapter);
                    listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view,
                                                int position, long id) {
                            if (checkingconnection_obj.isNetworkAvailable()) {

                                Intent n = new Intent(Main2Activity.this, PlayingVideo.class);
                                n.putExtra("vid", vid[position]);
                                n.putExtra("title", title[position]);
                                n.putExtra("date", date[position]);
                                startActivity(n);
                            } else {

                                Toast.makeText(Main2Activity.this, "Check your internet connection & try again", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                }

            }
        }

        // The drawer closes after every selection, and returning true marks the item as selected.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
/**
 * Only delegates to the superclass.
 */
@Override
public void onStart() {
    super.onStart();

}

/**
 * Only delegates to the superclass.
 */
@Override
public void onStop() {
    super.onStop();

}

}
