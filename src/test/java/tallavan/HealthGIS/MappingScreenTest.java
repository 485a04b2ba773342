package tallavan.HealthGIS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import org.json.JSONObject;

import java.util.Map;

import tallavan.HealthGIS.database.MydbHelper1;

/**
 * The flow every facility mapping screen shares: opened as the app opens it, on downloaded data,
 * pick a facility, get a GPS fix, take the photo, save and send the record.
 */
public abstract class MappingScreenTest extends AppTest {
    static final double LAT = 19.0761, LON = 72.8775;

    /** Signs in, puts a GPS fix on the phone and opens the screen from the dashboard button. */
    protected <T extends AppCompatActivity> T open(Class<T> screen, int dashboardButton) {
        signIn("42", "9876543210", "Test User");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        fix(12f);
        if (dashboardButton == 0) {
            return start(screen, new Intent(app, screen));
        }
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class)
                .putExtra("mobile", "9876543210").putExtra("userid", "42").putExtra("username", "Test User")
                .putExtra("remember", "Yes"));
        main.findViewById(dashboardButton).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    /** The phone's GPS fix, with this accuracy. */
    protected void fix(float accuracy) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(LAT);
        location.setLongitude(LON);
        location.setAccuracy(accuracy);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Get GPS, then waits for the fix to show. */
    protected static void getGps(Activity screen) throws Exception {
        click(screen, R.id.getgps);
        idleUntil(() -> !text(screen, R.id.tv_date).isEmpty());
    }

    /** The status of the saved records with this id, one per row. */
    protected String statuses(String table, String sid) {
        return saved(table, sid, "status");
    }

    /** A column of the saved records with this id, one per row. */
    protected String saved(String table, String sid, String column) {
        StringBuilder s = new StringBuilder();
        try (Cursor c = new MydbHelper1(app).getReadableDatabase()
                .rawQuery("SELECT " + column + " FROM " + table + " WHERE s_id=?", new String[]{sid})) {
            while (c.moveToNext()) {
                s.append(c.getString(0));
            }
        }
        return s.toString();
    }

    protected static GoogleMap map(AppCompatActivity screen) {
        final GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.myMap)).getMapAsync(m -> map[0] = m);
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }

    /** The record id the screen gives the fix shown: "U<userid>_<code>_<ref>_<ddMMyyyy_HHmmss>". */
    protected static String recordId(Activity screen, String code) {
        String date = text(screen, R.id.tv_date);
        return "U42_" + code + "_" + text(screen, R.id.tvphcRef) + "_" + date.substring(0, 2) + date.substring(3, 5)
                + date.substring(6, 10) + "_" + date.substring(11).replace(":", "");
    }

    protected JSONObject facility(String type, String name) throws Exception {
        for (JSONObject f : server.facilities(type)) {
            if (name.equals(f.getString("facility_name"))) {
                return f;
            }
        }
        throw new AssertionError(name);
    }

    /**
     * Downloads the data, opens the screen and picks the facility of this name, filling in what the
     * screen asks for before a GPS fix (building type, bed count) and a remark.
     */
    protected AppCompatActivity pick(Class<? extends AppCompatActivity> screenClass, int dashboardButton, String name)
            throws Exception {
        download("Greenvale", "Greenvale North");
        AppCompatActivity screen = open(screenClass, dashboardButton);
        select((Spinner) screen.findViewById(R.id.spin_village), name);
        if (screen.findViewById(R.id.spin_buildingtype) != null) {
            select((Spinner) screen.findViewById(R.id.spin_buildingtype), "Govt/Owned");
        }
        for (int id : new int[]{R.id.tvbedcount, R.id.UPHCbedcount, R.id.UCHCbedcount, R.id.DHCbedcount}) {
            if (screen.findViewById(id) instanceof EditText) {
                ((EditText) screen.findViewById(id)).setText("60");
            }
        }
        ((EditText) screen.findViewById(R.id.edremark)).setText("Near the bus stand");
        return screen;
    }

    /**
     * Maps the facility of this name from start to end: pick (its ref, NIN and the two facility
     * fields shown), GPS, photo, send (the record saved with status 0, then the server holds the
     * mapping and the status is 1; saving again is refused). type is the server's facility type,
     * code the record id's, phccode the code sent. Returns the mapping the server holds.
     */
    protected Map<String, String> mapsFacility(Class<? extends AppCompatActivity> screenClass, int dashboardButton, String type,
                                               String code, String table, String name, String pop, String fstatus,
                                               String phccode) throws Exception {
        AppCompatActivity screen = pick(screenClass, dashboardButton, name);
        JSONObject facility = facility(type, name);
        assertEquals(facility.getString("reference_id"), text(screen, R.id.tvphcRef));
        assertEquals(facility.getString("nin"), text(screen, R.id.tvphcnin));
        assertEquals(pop, text(screen, R.id.tvpopulation));
        assertEquals(fstatus, text(screen, R.id.tvfacility));

        getGps(screen);
        assertEquals(String.valueOf(LAT), text(screen, R.id.tv_latitude));
        assertEquals(String.valueOf(LON), text(screen, R.id.tv_longitude));
        assertEquals("12.0", text(screen, R.id.tv_accuracy));
        assertEquals(1, map(screen).getMarkers().size());
        assertEquals(LAT, map(screen).getMarkers().get(0).getPosition().latitude, 0);

        takePhoto(screen);
        assertNotNull(((ImageView) screen.findViewById(R.id.img_photo1)).getDrawable());
        assertEquals("Photo : 1", text(screen, R.id.txtphotoname1));

        String sid = recordId(screen, code);
        click(screen, R.id.btnpointsend);
        assertEquals("0", statuses(table, sid));
        assertEquals(name + "|" + facility.getString("reference_id") + "|" + facility.getString("nin"),
                saved(table, sid, "phc_name || '|' || phc_ref || '|' || phc_nin"));
        idleUntil(() -> "Record sent to server successfully".equals(lastAlert()));
        assertEquals("1", statuses(table, sid));
        click(screen, R.id.save);
        assertEquals("Record already saved successfully.", lastAlert());

        assertEquals(1, server.mappings(type).size());
        Map<String, String> m = server.mappings(type).get(0);
        assertEquals(sid, m.get("sid"));
        assertEquals(name, m.get("phcname"));
        assertEquals(phccode, m.get("phccode"));
        assertEquals(facility.getString("reference_id"), m.get("phcref"));
        assertEquals(facility.getString("nin"), m.get("phcnin"));
        assertEquals(String.valueOf(LAT), m.get("lat"));
        assertEquals(String.valueOf(LON), m.get("long"));
        assertEquals("12.0", m.get("acc"));
        assertEquals(text(screen, R.id.tv_date), m.get("mapdate"));
        assertEquals("Near the bus stand", m.get("remark"));
        assertEquals("Point(" + LAT + " " + LON + ")", m.get("shape"));
        assertEquals("U42", m.get("userid"));
        String[] keys = facility.has("thncode") ? new String[]{"dtncode", "dtename", "thncode", "thename"}
                : new String[]{"districtcode", "districtname", "subdistrict_code", "subdistrict_name"};
        String[] sent = {"dcode", "dname", "tcode", "tname"};
        for (int i = 0; i < keys.length; i++) {
            assertEquals(sent[i], facility.getString(keys[i]), m.get(sent[i]));
        }
        if (m.containsKey("mrsacdcode")) {
            assertEquals(facility.getString("tallavan_dtncode"), m.get("mrsacdcode"));
        }
        assertTrue(m.get("upload").length() > 1000);
        return m;
    }

    /** Sends the facility after the server dropped it: "Could not upload file." and the record stays unsent. */
    protected AppCompatActivity sendsARefusedNin(Class<? extends AppCompatActivity> screenClass, int dashboardButton, String type,
                                                 String code, String table, String name) throws Exception {
        AppCompatActivity screen = pick(screenClass, dashboardButton, name);
        server.facilities.remove(facility(type, name));
        getGps(screen);
        takePhoto(screen);
        click(screen, R.id.btnpointsend);
        idleUntil(() -> String.valueOf(lastAlert()).startsWith("Could not upload file"));
        assertEquals("0", statuses(table, recordId(screen, code)));
        assertTrue(server.mappings.isEmpty());
        return screen;
    }
}
