/*
 * Tests the download screen, opened from the dashboard or directly. rows reads what a download
 * wrote through MydbHelper1, and shown joins the summary TextViews in SAVED's column order, so the
 * database and the screen are compared to one string. pressDownload waits until download_table
 * names the chosen taluka, so each test selects a district and a taluka, presses and waits before
 * it checks anything.
 */
package tallavan.HealthGIS;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import tallavan.HealthGIS.database.MydbHelper1;

public class DownloadActivity2Test extends AppTest {

    /**
     * Each prefix names a "<type>village_table" table, and the 15 prefixes match the 15 facility
     * totals that follow totalvill in SAVED.
     */
    private static final String[] TYPES = {"phc", "sub", "hospital", "institute", "dh", "uphc", "uchc",
            "gh", "wh", "rh", "rrh", "sdh100", "sdh50", "tcu", "other"};
    /** The screen's summary, in the order of SAVED's columns. */
    private static final int[] SHOWN = {R.id.txtdistrictname, R.id.txttalukaname, R.id.txttotalvillages,
            R.id.txttotalphcvillages, R.id.txttotalsubvillages, R.id.txttotalihospitalvillages,
            R.id.txttotalinstitutevillages, R.id.txttotaldhcvillages, R.id.txttotaluphcvillages,
            R.id.txttotaluchcvillages, R.id.txttotalghvillages, R.id.txttotalwhvillages,
            R.id.txttotalrhvillages, R.id.txttotalrrhvillages, R.id.txttotalsdh100villages,
            R.id.txttotalsdh50villages, R.id.txttotaltcuvillages, R.id.txttotalothervillages};
    /**
     * There are 18 columns: district, taluka, village total, then one total per type. The expected
     * summaries are therefore a name pair, a village count and " n".repeat(15).
     */
    private static final String SAVED = "SELECT d_name, t_name, totalvill, totalphc, totalsub, totalhospital,"
            + " totalinstitute, totaldhc, totaluphc, totaluchc, totalgh, totalwh, totalRH, totalRRH,"
            + " totalsdh100, totalsdh50, totaltcu, totalother FROM download_table";

    private MydbHelper1 db;

    @Before
    public void openDatabase() {
        db = new MydbHelper1(app);
    }

    /** Every row of the query, its columns joined by " ", rows by "\n". */
    private String rows(String sql) {
        Cursor c = db.getReadableDatabase().rawQuery(sql, null);
        StringBuilder s = new StringBuilder();
        while (c.moveToNext()) {
            for (int i = 0; i < c.getColumnCount(); i++) {
                // The first column of each row starts a new line, except on the first row, and
                // every later column is preceded by a space. Two one-column rows "1002" and "1002"
                // give "1002\n1002", and no rows give "".
                s.append(i == 0 ? (s.length() == 0 ? "" : "\n") : " ").append(c.getString(i));
            }
        }
        c.close();
        return s.toString();
    }

    private static String shown(Activity activity) {
        StringBuilder s = new StringBuilder();
        for (int id : SHOWN) {
            s.append(s.length() == 0 ? "" : " ").append(((TextView) activity.findViewById(id)).getText());
        }
        return s.toString();
    }

    /** Presses Download and waits for its summary (12 s later) to be saved. */
    private void pressDownload(DownloadActivity2 activity, final String taluka) throws Exception {
        activity.findViewById(R.id.btndownload).performClick();
        // The check is equality, so it passes only once download_table holds a single row with
        // this taluka. A leftover row from an earlier download would give "A\nB" and keep the wait
        // going.
        idleUntil(() -> rows("SELECT t_name FROM download_table").equals(taluka));
    }

    private String alertOnDownload(Activity activity) {
        activity.findViewById(R.id.btndownload).performClick();
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void dashboardDownloadSavesAndShowsTheTalukasFacilitiesAndVillages() throws Exception {
        MainActivity dashboard = start(MainActivity.class, new Intent(app, MainActivity.class)
                .putExtra("mobile", "9876543210").putExtra("userid", "42")
                .putExtra("username", "Asha").putExtra("remember", "Yes"));
        dashboard.findViewById(R.id.btndownload).performClick();
        // This started intent is used again at the end to open a second screen, which must show
        // the summary that was saved, not one that was just computed.
        Intent opened = shadowOf(dashboard).getNextStartedActivity();
        DownloadActivity2 activity = openDownload(opened);
        select((Spinner) activity.findViewById(R.id.spinnerdistrict), "Greenvale");
        select((Spinner) activity.findViewById(R.id.spinnerblock), "Greenvale South");
        pressDownload(activity, "Greenvale South");

        for (String type : TYPES) {
            // Each per-type table holds two rows for taluka 1002, which matches the "2" counts in
            // the summary.
            assertEquals(type, "1002\n1002", rows("SELECT t_code FROM " + type + "village_table"));
        }
        assertEquals("Greenvale 101 Greenvale South 1002 Ambewadi 2 100201 0\n"
                        + "Greenvale 101 Greenvale South 1002 Borgaon 2 100202 0\n"
                        + "Greenvale 101 Greenvale South 1002 Chikhali 2 100203 0",
                rows("SELECT d_name, d_code, t_name, t_code, v_name, v_code, status FROM village_table"));
        // The expected summary is 3 villages followed by 2 of each of the 15 facility types.
        String summary = "Greenvale Greenvale South 3" + " 2".repeat(15);
        assertEquals(summary, rows(SAVED));
        assertEquals(summary, shown(activity));
        assertEquals(summary, shown(openDownload(opened)));
    }

    @Test
    public void downloadWithoutDistrictOrTalukaAlerts() throws Exception {
        // The "alert" extra is set to "Yes", as the dashboard's Download button sets it.
        DownloadActivity2 activity = openDownload(new Intent(app, DownloadActivity2.class).putExtra("alert", "Yes"));
        // The district is checked first: with no district picked the district alert shows, and
        // once a district is picked the taluka alert shows.
        assertEquals("Please select district from above fields.", alertOnDownload(activity));
        select((Spinner) activity.findViewById(R.id.spinnerdistrict), "Greenvale");
        assertEquals("Please select taluka from above fields.", alertOnDownload(activity));
    }

    @Test
    public void secondDownloadReplacesTheFirstAndATypeTheServerLacksOrFailsToSendCountsZero() throws Exception {
        signIn("42", "9876543210", "Asha");
        DownloadActivity2 activity = download("Greenvale", "Greenvale South");
        pressDownload(activity, "Greenvale South");
        // Entries in server.failing make the matching requests fail. Here the DH list fails for
        // the second download only, because the first download has already finished.
        server.failing.add("downloaddh.php");
        select((Spinner) activity.findViewById(R.id.spinnerdistrict), "Riverside");
        select((Spinner) activity.findViewById(R.id.spinnerblock), "Riverside West");
        server.failing.add("query");
        pressDownload(activity, "Riverside West");

        for (String type : TYPES) {
            // Only the DH table keeps the first download's two rows for 1002, since its second
            // fetch failed. Every other type table is emptied for Riverside West.
            assertEquals(type, type.equals("dh") ? "1002\n1002" : "", rows("SELECT t_code FROM " + type + "village_table"));
        }
        assertEquals("", rows("SELECT t_code FROM village_table"));
        // The summary counts DH as 0 even though the old DH rows remain, so the counts do not come
        // from those leftover rows.
        String summary = "Riverside Riverside West 0" + " 0".repeat(15);
        assertEquals(summary, rows(SAVED));
        assertEquals(summary, shown(activity));
        assertEquals("Could not download DH list. Please try again..", ShadowToast.getTextOfLatestToast());
    }
}
