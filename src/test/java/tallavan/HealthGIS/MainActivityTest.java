/*
 * Tests the dashboard. Once the server knows the user's mobile, the shown user id, the login line
 * and the stored user_details preferences come from the server's record. Each button then opens
 * its screen with the user's extras. Without a user id, the buttons only alert, and Back asks to
 * confirm exit.
 */
package tallavan.HealthGIS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;
import java.util.Map;

public class MainActivityTest extends AppTest {
    private static final String MOBILE = "9876543210";

    /** Opens the dashboard as RegistrationActivity does after registering. */
    private MainActivity open() {
        // The extras carry remember "no" and userid "1". The first test expects "41" and "Yes"
        // afterwards, so the values it reads back are not these extras.
        return start(MainActivity.class, new Intent(app, MainActivity.class).putExtra("mobile", MOBILE)
                .putExtra("remember", "no").putExtra("userid", "1").putExtra("username", "Asha Patil"));
    }

    @Test
    public void dashboardTakesUserFromServerAndButtonsOpenTheirScreens() throws Exception {
        Map<String, String> user = new HashMap<>();
        user.put("mobile", MOBILE);
        user.put("username", "Asha Patil");
        user.put("user_id", "41");
        server.users.add(user);
        final MainActivity activity = open();
        // Waits until tvid shows the server's user_id of 41, which tells the test the user lookup
        // has finished.
        idleUntil(() -> ((TextView) activity.findViewById(R.id.tvid)).getText().toString().equals("41"));
        assertEquals("Logged as : Asha Patil", ((TextView) activity.findViewById(R.id.tvlogged)).getText().toString());
        SharedPreferences prefs = app.getSharedPreferences("user_details", 0);
        assertEquals("41 " + MOBILE + " Asha Patil Yes", prefs.getString("userid", null) + " " + prefs.getString("mobile", null)
                + " " + prefs.getString("username", null) + " " + prefs.getString("remember", null));

        // Holds pairs of a button id and the screen class it must start, read two at a time. Only
        // the first pair, Download, must also carry alert "Yes", and the last pair, the send
        // manager, is checked for its class only.
        Object[] buttons = {R.id.btndownload, DownloadActivity2.class, R.id.btnsubcenter, SubcenterNewActivity.class,
                R.id.btnphc, PhcNewActivity.class, R.id.btnhospital, HospitalActivity.class, R.id.btninstitue, OtherInstituteActivity.class,
                R.id.dhc, DHActivity.class, R.id.uphc, UPHCActivity.class, R.id.uchc, UCHCActivity.class, R.id.GH, GHActivity.class,
                R.id.btnWH, WHActivity.class, R.id.SDH100, SDH100Activity.class, R.id.SDH50, SDH50Activity.class,
                R.id.RRH, RRHActivity.class, R.id.RH, RHActivity.class, R.id.TCU, TCUActivity.class, R.id.Other, OtherActivity.class,
                R.id.btnsendmanager, SiteManagerActivity.class};
        for (int i = 0; i < buttons.length; i += 2) {
            activity.findViewById((Integer) buttons[i]).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) buttons[i + 1]).getName(), started.getComponent().getClassName());
            if (i == 0) {
                assertEquals("Yes", started.getStringExtra("alert"));
            }
            if (i < buttons.length - 2) { // the send manager gets no extras
                // The "login" extra carries the server's user id 41, not the "1" the dashboard was
                // opened with.
                assertEquals(MOBILE + " 41 Yes", started.getStringExtra("mobile") + " " + started.getStringExtra("login")
                        + " " + started.getStringExtra("remember"));
            }
        }
    }

    @Test
    public void withoutUserIdButtonsAlertAndBackAsksToExit() throws Exception {
        // No user is added to server.users here, so the dashboard never gets a user id.
        final MainActivity activity = open();
        activity.findViewById(R.id.btnphc).performClick();
        assertEquals("No connectivity. Please connect to Internet.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // The PHC button shows the connectivity alert and starts no screen.
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.onBackPressed();
        assertEquals("Confirm to EXIT ?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }
}
