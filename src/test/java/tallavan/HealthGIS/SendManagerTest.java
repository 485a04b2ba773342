/*
 * Tests the send manager reached from the dashboard. PHC records saved straight into the local phc
 * table show in its Unsent tab, and tapping one opens an alert offering view, send and delete.
 * Sending posts the record to the stub server and moves it to the Sent tab. Deleting removes the
 * record and its image locally. A NIN the server refuses leaves the record unsent. Every saved
 * record uses DATE, so the tab's type and date filters find them all.
 */
package tallavan.HealthGIS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayOutputStream;
import java.util.Map;

import tallavan.HealthGIS.database.MydbHelper1;
import tallavan.HealthGIS.model.PHCAsset;

/** Job 22: the send manager's Unsent and Sent tabs. */
public class SendManagerTest extends AppTest {
    private static final String DATE = "05-03-2024";

    /** Saves a PHC record unsent, as PhcNewActivity's Save does; returns its record id. */
    private String savePhc(String ref, String nin, String photo) {
        // The sid is built from the reference, so each saved record gets a distinct id; the list
        // shows that id, and act searches for it.
        String sid = "U7_PH_" + ref + "_05032024_101500";
        // The coordinates 19.25 and 73.5 come back in the Point shape the server receives, and
        // photo comes back as its upload field.
        new MydbHelper1(app).insertPhc(new PHCAsset(0, sid, "101", "Greenvale", "1001", "Greenvale North",
                "PHC " + ref, "100101", "NA", ref, nin, 19.25, 73.5, 6.0, photo, "gate", "", "",
                DATE + " 10:15:00", DATE, "U7", "", "0"));
        return sid;
    }

    /**
     * Encodes a blank JPEG of the given width as Base64, so a shown image can be matched to its
     * record by its width alone.
     */
    private static String jpeg(int width) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(width, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }

    /** The dashboard's send manager button, as the user reaches it. */
    private SiteManagerActivity openSendManager() {
        // Starts the dashboard with the extras a signed-in user carries, then replays its send
        // manager intent into a real SiteManagerActivity.
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class).putExtra("mobile", "9876543210")
                .putExtra("userid", "7").putExtra("username", "Asha").putExtra("remember", "Yes"));
        main.findViewById(R.id.btnsendmanager).performClick();
        return start(SiteManagerActivity.class, shadowOf(main).getNextStartedActivity());
    }

    /** The tab's list of PHC records of DATE. */
    private static ListView records(UnsentActivity tab) throws Exception {
        // Both spinners must be set before the list holds the PHC records of DATE.
        select((Spinner) tab.findViewById(R.id.sptype), "PHC");
        select((Spinner) tab.findViewById(R.id.spdate), DATE);
        return tab.findViewById(R.id.listrecords);
    }

    /**
     * Finds the row whose item is sid, taps it and presses one button of the alert that opens. In
     * these tests neutral views, positive sends and negative deletes. Fails the test if sid is not
     * listed.
     */
    private static void act(ListView list, String sid, int button) {
        for (int i = 0; i < list.getCount(); i++) {
            if (sid.equals(list.getItemAtPosition(i))) {
                list.performItemClick(null, i, i);
                ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(sid + " is not listed");
    }

    @Test
    public void unsentRecordIsSentAndListedAsSentAnotherDeleted() throws Exception {
        String photo = jpeg(40);
        String sent = savePhc("PHC10011", "9100000001", photo);
        String other = savePhc("PHC10012", "9100000002", jpeg(30));
        SiteManagerActivity site = openSendManager();
        UnsentActivity unsent = (UnsentActivity) site.getLocalActivityManager().getActivity("Unsent");
        ListView list = records(unsent);
        assertEquals(2, list.getCount());

        act(list, sent, DialogInterface.BUTTON_NEUTRAL);
        ImageView image = unsent.findViewById(R.id.imgphoto);
        // A width of 40 is the first record's photo, while the other is 30 wide, so view showed
        // the tapped record's image.
        assertEquals(40, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());

        act(list, sent, DialogInterface.BUTTON_POSITIVE);
        idleUntil(() -> lastAlert().equals("Record sent to server successfully"));
        // The server got the record as stored: its sid, its NIN, a Point shape from the
        // coordinates, the photo text unchanged, and no bedcount for a PHC.
        Map<String, String> m = server.mappings("phc").get(0);
        assertEquals(sent, m.get("sid"));
        assertEquals("9100000001", m.get("phcnin"));
        assertEquals("Point(19.25 73.5)", m.get("shape"));
        assertEquals(photo, m.get("upload"));
        assertEquals("NA", m.get("building"));
        assertFalse(m.containsKey("bedcount"));
        // The sent record leaves the Unsent list at once, so only the other remains.
        assertEquals(1, list.getCount());
        assertEquals(other, list.getItemAtPosition(0));

        // Tab 1 hosts the Sent activity, which is also an UnsentActivity, so the same records
        // helper reads it.
        site.getTabHost().setCurrentTab(1);
        ListView sentList = records((UnsentActivity) site.getLocalActivityManager().getActivity("Sent"));
        assertEquals(1, sentList.getCount());
        assertEquals(sent, sentList.getItemAtPosition(0));

        site.getTabHost().setCurrentTab(0);
        act(list, other, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(0, list.getCount());
        // Deleting also drops the stored image, so a lookup for the deleted sid yields an empty
        // array.
        assertEquals(0, new MydbHelper1(app).getViewImage(other, "phc_table").length);
    }

    @Test
    public void refusedNinStaysUnsentWithTheScreensMessage() throws Exception {
        String sid = savePhc("PHC10011", "9999999999", jpeg(20));
        UnsentActivity unsent = (UnsentActivity) openSendManager().getLocalActivityManager().getActivity("Unsent");
        ListView list = records(unsent);
        act(list, sid, DialogInterface.BUTTON_POSITIVE);
        idleUntil(() -> lastAlert().equals("Could not upload file."));
        // No mapping reaches the server, and rereading the list still shows the record first.
        assertTrue(server.mappings.isEmpty());
        assertEquals(sid, records(unsent).getItemAtPosition(0));
    }

    @Test
    public void backInATabAsksThenReturnsToDashboard() {
        SiteManagerActivity site = openSendManager();
        Activity tab = site.getLocalActivityManager().getActivity("Unsent");
        shadowOf(tab).setParent(site); // Robolectric's getParent answers its own field, not the host
        tab.onBackPressed();
        assertEquals("Do you want to return back ?", lastAlert());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent dashboard = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), dashboard.getComponent().getClassName());
        assertTrue(site.isFinishing());
        // Replaying the intent checks that the dashboard can be built from the extras it carries.
        start(MainActivity.class, dashboard);
    }
}
