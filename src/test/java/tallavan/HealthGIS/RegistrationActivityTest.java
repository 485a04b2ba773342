/*
 * Exercises the registration screen end to end against the stub server inherited from AppTest. A
 * new number goes through a confirmation dialog and then an OTP dialog, whose code is read from
 * the server's otps map. It ends with a success alert and the dashboard. An already registered
 * number is asked whether to continue and reaches the dashboard without a new server user. Other
 * tests cover a remembered user skipping the form, field errors that stop any dialog, and location
 * spinners that fill from the map service without delaying the screen's creation.
 */
package tallavan.HealthGIS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegistrationActivityTest extends AppTest {
    private static final String MOBILE = "9876543210";

    /**
     * Builds a fresh screen, fills every field with fixed values apart from the given mobile and
     * email, and presses Register; callers then wait for dialogs or read the field errors.
     */
    private RegistrationActivity fill(String mobile, String email) {
        RegistrationActivity activity = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edusername)).setText("Asha Patil");
        ((EditText) activity.findViewById(R.id.edemail)).setText(email);
        ((EditText) activity.findViewById(R.id.eddepartment)).setText("Health");
        ((EditText) activity.findViewById(R.id.eddesignation)).setText("Officer");
        ((EditText) activity.findViewById(R.id.edmobilenew)).setText(mobile);
        activity.findViewById(R.id.btn_register).performClick();
        return activity;
    }

    /** Answers Yes to "Are you sure you want to register?", asked once the number is checked. */
    private static void confirm() throws Exception {
        // An androidx AlertDialog is not an android.app.AlertDialog, so it is reached through
        // ShadowDialog and cast once it has become the latest dialog.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the Yes click posted to the main looper before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Presses the positive button of the latest platform alert, such as the success or the
     * already-registered message, then runs its posted work.
     */
    private static void ok() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Types a code into the OTP dialog and confirms it; the same dialog is reused after a wrong
     * code.
     */
    private static void enterOtp(Dialog dialog, String otp) {
        ((EditText) dialog.findViewById(R.id.txt_otp)).setText(otp);
        dialog.findViewById(R.id.btn_confirm).performClick();
    }

    @Test
    public void newMobileRegistersWithOtpAndOpensDashboard() throws Exception {
        final RegistrationActivity activity = fill(MOBILE, "asha@example.org");
        confirm();
        // Both conditions matter: the server must have issued the code, and the latest dialog must
        // be the one holding the OTP field.
        idleUntil(() -> server.otps.containsKey(MOBILE) && ShadowDialog.getLatestDialog().findViewById(R.id.txt_otp) != null);
        Dialog otpDialog = ShadowDialog.getLatestDialog();

        // A wrong code must raise the error alert and leave the server with no registered user.
        enterOtp(otpDialog, "000000");
        assertEquals("Wrong OTP number. Please try again..", lastAlert());
        assertTrue(server.users.isEmpty());

        // The right code is the one the stub server stored under this number.
        enterOtp(otpDialog, server.otps.get(MOBILE));
        idleUntil(() -> lastAlert().startsWith("Your Registration is successfull"));
        assertEquals("Health", server.users.get(0).get("department"));
        ok();

        // The started intent is replayed into a real MainActivity to check the name it shows, and
        // that the user id saved in the user_details preferences is the server's new user id.
        final MainActivity main = start(MainActivity.class, shadowOf(activity).getNextStartedActivity());
        idleUntil(() -> ((TextView) main.findViewById(R.id.tvlogged)).getText().toString().equals("Logged as : Asha Patil"));
        assertEquals(server.users.get(0).get("user_id"), app.getSharedPreferences("user_details", 0).getString("userid", null));
    }

    @Test
    public void registeredMobileContinuesToDashboard() throws Exception {
        // A server user holding only this mobile is enough for the screen to treat the number as
        // already registered.
        Map<String, String> user = new HashMap<>();
        user.put("mobile", MOBILE);
        server.users.add(user);
        final RegistrationActivity activity = fill(MOBILE, "asha@example.org");
        // Waits until tcheck has text before the confirmation is answered.
        idleUntil(() -> ((TextView) activity.findViewById(R.id.tcheck)).length() > 0);
        confirm();
        assertEquals("Mobile number already register. Do you want to continue?", lastAlert());
        ok();
        idleUntil(() -> server.otps.containsKey(MOBILE) && ShadowDialog.getLatestDialog().findViewById(R.id.txt_otp) != null);
        // Nothing has started yet, because continuing still requires the OTP.
        assertNull(shadowOf(activity).getNextStartedActivity());

        enterOtp(ShadowDialog.getLatestDialog(), server.otps.get(MOBILE));
        idleUntil(() -> activity.isFinishing());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(MOBILE, started.getStringExtra("mobile"));
        // Continuing with an existing number adds no server user, and the dashboard receives the
        // mobile as its extra.
        assertEquals(1, server.users.size());
    }

    @Test
    public void rememberedUserGoesStraightToDashboard() {
        // A saved sign-in makes the screen forward to the dashboard during setup and finish
        // itself, carrying the stored user id.
        signIn("41", MOBILE, "Asha Patil");
        RegistrationActivity activity = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("41", started.getStringExtra("userid"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void badMobileOrEmailShowsItsErrorAndSendsNothing() {
        // The first fill fails on the mobile and the second on the email, each with its own error
        // text; the latest toast asks for mandatory fields, and no dialog exists, so neither fill
        // went further.
        RegistrationActivity activity = fill("5876543210", "asha@example.org");
        assertEquals(app.getString(R.string.mob_error), String.valueOf(((EditText) activity.findViewById(R.id.edmobilenew)).getError()));
        activity = fill(MOBILE, "asha.example.org");
        assertEquals(app.getString(R.string.nameerror), String.valueOf(((EditText) activity.findViewById(R.id.edemail)).getError()));
        assertEquals("Please enter all mandatory fields..", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    private static List<String> items(Spinner spinner) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            items.add(String.valueOf(spinner.getItemAtPosition(i)));
        }
        return items;
    }

    /**
     * Takes the name field from each server row whose key field equals value, giving the list a
     * spinner should show, in server order.
     */
    private List<String> names(List<JSONObject> rows, String key, String value, String name) {
        List<String> names = new ArrayList<>();
        for (JSONObject row : rows) {
            if (row.optString(key).equals(value)) {
                names.add(row.optString(name));
            }
        }
        return names;
    }

    @Test
    public void spinnersFillFromTheMapServiceWithoutHoldingTheScreen() throws Exception {
        // The map service is held back 3000 ms, and setup must still finish sooner, proving the
        // spinners load without blocking the screen's creation.
        server.mapDelay = 3000;
        long opening = System.currentTimeMillis();
        RegistrationActivity activity = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        assertTrue("the screen waited for the map service", System.currentTimeMillis() - opening < 3000);
        // Reset so the later cascading requests are answered at once.
        server.mapDelay = 0;
        Spinner district = activity.findViewById(R.id.spinnerdistrict);
        Spinner taluka = activity.findViewById(R.id.spinnerblock);
        Spinner village = activity.findViewById(R.id.spinnervillage);
        List<String> districts = names(server.districts, "", "", "DTENAME");
        // Each spinner starts with a prompt entry, so it is put in front of the server's names.
        districts.add(0, "Select District");
        idleUntil(() -> items(district).equals(districts));

        select(district, "Greenvale");
        idleUntil(() -> items(taluka).equals(List.of("Select Taluka", "Greenvale North", "Greenvale South")));
        // Picking North and then South checks that the village list ends up belonging to the last
        // taluka picked, code 1002.
        select(taluka, "Greenvale North");
        select(taluka, "Greenvale South");
        List<String> villages = names(server.villages, "THNCODE", "1002", "VIL_NAME");
        villages.add(0, "Select Village");
        idleUntil(() -> items(village).equals(villages));

        select(village, villages.get(1));
        // Choosing a village fills the village-code spinner with the codes of every server village
        // bearing that name.
        List<String> codes = names(server.villages, "VIL_NAME", villages.get(1), "VINCODE");
        idleUntil(() -> items((Spinner) activity.findViewById(R.id.spinnervillagecode)).equals(codes));
    }
}
