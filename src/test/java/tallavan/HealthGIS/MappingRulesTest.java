package tallavan.HealthGIS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The rules and error paths every mapping screen shares, once through the DH screen. */
public class MappingRulesTest extends MappingScreenTest {

    private DHActivity pick() throws Exception {
        download("Greenvale", "Greenvale North");
        DHActivity screen = open(DHActivity.class, R.id.dhc);
        select((Spinner) screen.findViewById(R.id.spin_village), "DH Greenvale North 1");
        return screen;
    }

    @Test
    public void withoutDownloadedDataTheScreenSendsTheUserToDownload() {
        DHActivity screen = open(DHActivity.class, R.id.dhc);
        assertEquals("No record found. Please download DH data before mapping.", lastAlert());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        do { // past the permission requests
            next = shadowOf(screen).getNextStartedActivity();
        } while (next.getComponent() == null || next.getComponent().getClassName().equals(DHActivity.class.getName()));
        assertEquals(DownloadActivity2.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void photoNeedsGpsAndSaveNeedsPhotoGoodAccuracyAndOneRecord() throws Exception {
        DHActivity screen = pick();
        click(screen, R.id.btn_takephoto);
        assertEquals("Please get your location first !", lastAlert());

        getGps(screen);
        click(screen, R.id.save);
        assertEquals("Please capture photo of location.", lastAlert().trim());

        takePhoto(screen);
        fix(45f);
        getGps(screen);
        idleUntil(() -> text(screen, R.id.tv_accuracy).equals("45.0"));
        click(screen, R.id.save);
        assertEquals("Accuracy must be less than 30", lastAlert());

        fix(12f);
        getGps(screen);
        idleUntil(() -> text(screen, R.id.tv_accuracy).equals("12.0"));
        click(screen, R.id.save);
        assertEquals("Record saved successfully on your mobile. To send the record to the server, please use Send Manager.", lastAlert());
        assertEquals("0", statuses("dh_table", "U42_DH_DH10011_" + screen.point_date));
        click(screen, R.id.save);
        assertEquals("Record already saved successfully.", lastAlert());
        assertEquals("0", statuses("dh_table", "U42_DH_DH10011_" + screen.point_date));
    }

    @Test
    public void aNinTheServerRefusesLeavesTheRecordUnsent() throws Exception {
        DHActivity screen = pick();
        server.facilities.remove(server.facilities("dh").get(0));
        getGps(screen);
        takePhoto(screen);
        click(screen, R.id.btnpointsend);
        idleUntil(() -> String.valueOf(lastAlert()).startsWith("Could not upload file"));
        assertEquals("0", statuses("dh_table", "U42_DH_DH10011_" + screen.point_date));
        assertTrue(server.mappings.isEmpty());
    }
}
