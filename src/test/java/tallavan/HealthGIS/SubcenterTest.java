/*
 * Drives the subcentre mapping flow. open() signs in, grants permissions, downloads the taluka's
 * data, plants a GPS fix and reaches SubcenterNewActivity from the dashboard with PHC, subcentre
 * and building chosen. The main test ticks villages in the checklist, gets GPS, takes a photo and
 * sends. It then compares the rows stored in subcenter_table with the mappings the stub server
 * received. Another test walks the menu to the new and modify screens. The last checks each
 * refusal in turn: no village, no location, no photo, and a server without subcentre facilities.
 */
package tallavan.HealthGIS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import tallavan.HealthGIS.database.MydbHelper1;

public class SubcenterTest extends AppTest {

    /**
     * Downloads Greenvale North with its villages (the Download button), then opens the subcentre
     * screen from the dashboard, with the permissions granted and a GPS fix at hand, and picks
     * PHC 1, subcentre 2 (their village codes are those of Ambewadi 1 and Borgaon 1) and a building.
     */
    private SubcenterNewActivity open() throws Exception {
        signIn("41", "9876543210", "Asha");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        // The download does not finish at the click, so the test waits until download_table holds
        // a row before going on.
        download("Greenvale", "Greenvale North").findViewById(R.id.btndownload).performClick();
        idleUntil(() -> !rows("SELECT user_id FROM download_table").isEmpty());
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(18.52);
        fix.setLongitude(73.85);
        fix.setAccuracy(8f);
        // Stored as the last known GPS location so the screen's GPS button finds a fix; its
        // latitude, 18.52, is checked later.
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class).putExtra("mobile", "9876543210")
                .putExtra("userid", "41").putExtra("username", "Asha").putExtra("remember", "yes"));
        main.findViewById(R.id.btnsubcenter).performClick();
        // The button's intent is checked for its target class, then replayed into a real
        // SubcenterNewActivity.
        SubcenterNewActivity screen = start(SubcenterNewActivity.class, started(main, SubcenterNewActivity.class));
        // Runs the screen's posted loading so its spinners are filled before selections are made.
        shadowOf(Looper.getMainLooper()).idle();
        select((Spinner) screen.findViewById(R.id.spin_village), "PHC Greenvale North 1");
        select((Spinner) screen.findViewById(R.id.spin_subcenter), "SC Greenvale North 2");
        select((Spinner) screen.findViewById(R.id.spin_buildingtype), "Govt/Owned");
        return screen;
    }

    /**
     * Takes the intent the activity started, asserts that it targets type, and returns it for
     * replay.
     */
    private static Intent started(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Clicks the checkbox of a village in the checklist. */
    private static void check(SubcenterNewActivity screen, String village) {
        // Only children currently laid out are searched, so the village must be on screen in the
        // RecyclerView.
        RecyclerView list = screen.findViewById(R.id.trecyclerviewid);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (village.equals(((TextView) list.getChildAt(i).findViewById(R.id.tvillagename)).getText().toString())) {
                list.getChildAt(i).findViewById(R.id.cbvillage).performClick();
                return;
            }
        }
        throw new AssertionError(village + " is not listed");
    }

    /**
     * Runs raw SQL on the app's database and returns the first column of each row as text, closing
     * the cursor after reading.
     */
    private List<String> rows(String sql) {
        Cursor cursor = new MydbHelper1(app).getReadableDatabase().rawQuery(sql, null);
        List<String> rows = new ArrayList<>();
        while (cursor.moveToNext()) {
            rows.add(cursor.getString(0));
        }
        cursor.close();
        return rows;
    }

    @Test
    public void mapsSubcentreWithItsCheckedVillagesAndSendsThem() throws Exception {
        SubcenterNewActivity screen = open();
        // Dhanori 1 is clicked twice, which unticks it, so only three villages stay selected.
        for (String village : new String[]{"Ambewadi 1", "Borgaon 1", "Dhanori 1", "Chikhali 1", "Dhanori 1"}) {
            check(screen, village);
        }
        assertEquals("3", ((TextView) screen.findViewById(R.id.tvtotalvillagesselected)).getText().toString());
        // The summary lists the selected villages with their codes in the order ticked, each
        // followed by a comma separator.
        assertEquals("Ambewadi 1 (100101) , Borgaon 1 (100102) , Chikhali 1 (100103) , ",
                ((TextView) screen.findViewById(R.id.tvselectedvillage)).getText().toString());
        click(screen, R.id.getgps);
        assertEquals("18.52", ((TextView) screen.findViewById(R.id.tv_latitude)).getText().toString());
        takePhoto(screen);
        ((EditText) screen.findViewById(R.id.edremark)).setText("Near school & temple #2");
        click(screen, R.id.btnpointsend);
        idleUntil(() -> lastAlert().equals("Record sent to server successfully."));

        // One row per selected village. flag marks the subcentre's own village (100102) and
        // phc_flag the PHC's (100101), matching open()'s note.
        List<String> saved = rows("SELECT village_code || ' ' || flag || ' ' || phc_flag FROM subcenter_table ORDER BY village_code");
        assertEquals(Arrays.asList("100101 0 1", "100102 1 0", "100103 0 0"), saved);
        // After sending, every row carries status 1.
        assertEquals(Arrays.asList("1"), rows("SELECT DISTINCT status FROM subcenter_table"));
        List<String> sent = new ArrayList<>();
        for (Map<String, String> mapping : server.mappings("sub")) {
            sent.add(mapping.get("villcode") + " " + mapping.get("flag") + " " + mapping.get("phcflag"));
        }
        // Sorted so the sent triples compare with the rows ordered by village code.
        Collections.sort(sent);
        assertEquals(saved, sent);
        // The remark, with its ampersand and hash, reaches the server unchanged.
        assertEquals("Near school & temple #2", server.mappings("sub").get(0).get("remark"));
        assertTrue(server.photos.containsKey(server.mappings("sub").get(0).get("sid")));
    }

    @Test
    public void menuOpensNewAndModifyScreensAndModifyGoesBack() {
        // Each of the menu's two buttons starts its screen, and going back from modify starts the
        // menu again.
        SubcenterActivity menu = start(SubcenterActivity.class, new Intent(app, SubcenterActivity.class));
        click(menu, R.id.subcenternew);
        started(menu, SubcenterNewActivity.class);
        click(menu, R.id.subcentermodify);
        SubcenterModifyActivity modify = start(SubcenterModifyActivity.class, started(menu, SubcenterModifyActivity.class));
        modify.onBackPressed();
        started(modify, SubcenterActivity.class);
    }

    @Test
    public void refusesWithoutVillageGpsOrPhotoAndForAnUnknownNin() throws Exception {
        SubcenterNewActivity screen = open();
        click(screen, R.id.getgps);
        // Tapping GPS before any village is ticked is refused first; saving then needs a location,
        // and after that a photo.
        assertEquals("Please do select Villages from above dropdown.", lastAlert());
        check(screen, "Ambewadi 1");
        click(screen, R.id.save);
        assertEquals("Please get your location first !", lastAlert());
        click(screen, R.id.getgps);
        click(screen, R.id.save);
        assertEquals("Please get image of location.", lastAlert());
        takePhoto(screen);
        // Removing the server's subcentre facilities makes this record's NIN unknown, so sending
        // is refused.
        server.facilities.removeAll(server.facilities("sub"));
        click(screen, R.id.btnpointsend);
        idleUntil(() -> lastAlert().equals("Could not upload file."));
        // The record was saved locally but keeps status 0, and the server received neither a
        // mapping nor a photo.
        assertEquals(Arrays.asList("0"), rows("SELECT status FROM subcenter_table"));
        assertTrue(server.mappings.isEmpty() && server.photos.isEmpty());
    }
}
