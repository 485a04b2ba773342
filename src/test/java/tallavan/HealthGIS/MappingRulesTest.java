/*
 * Checks the rules all mapping screens share, once each through the DH screen. With nothing
 * downloaded, the screen sends the user to the download screen and finishes. A photo needs a GPS
 * fix first, and a save needs a photo, an accuracy under 30 and no earlier save of the same
 * record. A send the server refuses leaves the record unsent, and pressing Get GPS before any fix
 * exists waits for the first fix.
 */
package tallavan.HealthGIS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The rules and error paths every mapping screen shares, once through the DH screen. */
public class MappingRulesTest extends MappingScreenTest {

    @Test
    public void withoutDownloadedDataTheScreenSendsTheUserToDownload() {
        // No download() is called, so the screen opens with no DH data.
        DHActivity screen = open(DHActivity.class, R.id.dhc);
        assertEquals("No record found. Please download DH data before mapping.", lastAlert());
        // Pressing the negative button of the no-record alert is what leads to the download
        // screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        do { // past the permission requests and the dashboard's own start of this screen
            next = shadowOf(screen).getNextStartedActivity();
        } while (next.getComponent() == null || next.getComponent().getClassName().equals(DHActivity.class.getName()));
        assertEquals(DownloadActivity2.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void photoNeedsGpsAndSaveNeedsPhotoGoodAccuracyAndOneRecord() throws Exception {
        Activity screen = pick(DHActivity.class, R.id.dhc, "DH Greenvale North 1");
        click(screen, R.id.btn_takephoto);
        assertEquals("Please get your location first !", lastAlert());

        getGps(screen);
        click(screen, R.id.save);
        assertEquals("Please capture photo of location.", lastAlert().trim());

        takePhoto(screen);
        String sid = recordId(screen, "DH");
        // The 45 m fix is shown as "45.0" and the save is refused because 45 is not below 30. The
        // 12 m fix that follows is accepted.
        fix(45f);
        getGps(screen);
        idleUntil(() -> text(screen, R.id.tv_accuracy).equals("45.0"));
        click(screen, R.id.save);
        assertEquals("Accuracy must be less than 30", lastAlert());

        fix(12f);
        getGps(screen);
        idleUntil(() -> text(screen, R.id.tv_accuracy).equals("12.0"));
        click(screen, R.id.save);
        assertEquals("Record saved successfully on your mobile. To send the record to the server, please use Send Manager.",
                lastAlert());
        // statuses joins one status per row, so "0" means exactly one saved, unsent record. A
        // duplicate saved by the second press would read "00".
        assertEquals("0", statuses("dh_table", sid));
        click(screen, R.id.save);
        assertEquals("Record already saved successfully.", lastAlert());
        assertEquals("0", statuses("dh_table", sid));
    }

    @Test
    public void aNinTheServerRefusesLeavesTheRecordUnsentAndSendingAgainSavesNoSecondRecord() throws Exception {
        Activity screen = sendsARefusedNin(DHActivity.class, R.id.dhc, "dh", "DH", "dh_table", "DH Greenvale North 1");
        String sid = recordId(screen, "DH");
        // After the refused send, pressing send again reports the record as already saved, tries
        // the upload again and fails again. The record still shows one "0" row and the server has
        // no mapping.
        click(screen, R.id.btnpointsend);
        assertEquals("Record already saved successfully.", lastAlert());
        idleUntil(() -> String.valueOf(lastAlert()).startsWith("Could not upload file"));
        assertEquals("0", statuses("dh_table", sid));
        assertTrue(server.mappings.isEmpty());
    }

    @Test
    public void getGpsBeforeTheFirstFixWaitsForItAndPhotoWaitsForTheFix() throws Exception {
        // The screen is started directly rather than through open(), so no fix exists when Get GPS
        // is pressed.
        download("Greenvale", "Greenvale North");
        signIn("42", "9876543210", "Test User");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DHActivity screen = start(DHActivity.class, new Intent(app, DHActivity.class));
        select((Spinner) screen.findViewById(R.id.spin_village), "DH Greenvale North 1");
        click(screen, R.id.getgps);
        click(screen, R.id.btn_takephoto);
        assertEquals("Please get your location first !", lastAlert());

        fix(12f);
        LocationManager locationManager = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        // simulateLocation delivers the fix to the screen's location listener, which then shows
        // accuracy 12.0 and the fixed latitude.
        shadowOf(locationManager).simulateLocation(locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
        idleUntil(() -> text(screen, R.id.tv_accuracy).equals("12.0"));
        assertEquals(String.valueOf(LAT), text(screen, R.id.tv_latitude));
    }
}
