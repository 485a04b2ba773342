/*
 * Drives the permission launcher under Robolectric by granting or denying permissions on the
 * shadowed application, launching the screen and pressing Continue or a permission button. The
 * tests cover five outcomes. Button backgrounds follow the grant state. Continue opens
 * registration and writes sys/pref.dat once everything is granted. A dialog blocks Continue when
 * one permission is missing. An offline device with a saved user goes to the dashboard. A newer
 * live version on the stub server brings an update prompt and a download. The server stub, app,
 * signIn and idleUntil are inherited from AppTest.
 */
package tallavan.HealthGIS;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

public class PermissionActivityTest extends AppTest {
    /**
     * The five permissions a test grants together when the screen must see everything allowed; the
     * missing-permission test then denies one of them again.
     */
    private static final String[] ALL = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.INTERNET};

    /**
     * Reads the drawable resource a button's background came from, so allow and denied are told
     * apart without comparing bitmaps.
     */
    private int background(PermissionActivity activity, int id) {
        return shadowOf(((Button) activity.findViewById(id)).getBackground()).getCreatedFromResId();
    }

    /**
     * setup() runs create, start and resume, so the returned screen already reflects whatever was
     * granted before this call.
     */
    private static PermissionActivity launch() {
        return Robolectric.buildActivity(PermissionActivity.class).setup().get();
    }

    @Test
    public void launcherShowsEachPermissionButtonByItsState() {
        // Granted before launch, because the backgrounds are read from the state at start;
        // storage, location and phone stay denied.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.INTERNET);
        PermissionActivity activity = launch();

        assertEquals(R.drawable.allow, background(activity, R.id.btnCamera));
        assertEquals(R.drawable.allow, background(activity, R.id.btnInternet));
        assertEquals(R.drawable.denied, background(activity, R.id.btnStorage));
        assertEquals(R.drawable.denied, background(activity, R.id.btnLocation));
        assertEquals(R.drawable.denied, background(activity, R.id.btnPhone));
    }

    @Test
    public void allGrantedContinueOpensRegistration() throws Exception {
        final PermissionActivity activity = launch();
        // Granted only after launch, so it is the Continue click, not creation, that sees every
        // permission allowed.
        shadowOf(app).grantPermissions(ALL);
        activity.findViewById(R.id.btnContinue).performClick();

        // The next screen is not started right at the click, so the test waits for it before
        // reading the intent and the written pref.dat.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(RegistrationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "HealthGIS/sys/pref.dat").exists());
    }

    @Test
    public void buttonRequestsItsPermissionAndContinueWithOneMissingShowsDialog() {
        PermissionActivity activity = launch();
        shadowOf(app).grantPermissions(ALL);
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity.findViewById(R.id.btnContinue).performClick();
        assertEquals("Please Allow All Required Permission First.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.btnCamera).performClick();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void offlineContinueOpensDashboardWithSavedUser() {
        signIn("41", "9876543210", "Asha Patil");
        PermissionActivity activity = launch();
        shadowOf(app).grantPermissions(ALL);
        // A null active network makes the device look offline, which sends Continue to the
        // dashboard with the signed-in user's id rather than to registration.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        activity.findViewById(R.id.btnContinue).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("41", started.getStringExtra("userid"));
    }

    @Test
    public void newerLiveVersionOffersUpdateAndForeignApkIsNotInstalled() throws Exception {
        server.liveVersion = "1.4";
        shadowOf(app).grantPermissions(ALL);
        final PermissionActivity activity = launch();
        // The version check runs after launch without any click, so the test waits until the
        // latest alert carries the upgrade question.
        idleUntil(() -> "New Version Available,Upgrade it?".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));

        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        final File apk = new File(Environment.getExternalStorageDirectory(), "HealthGIS/sys/HealthGIS.apk");
        // The dialog shown while the new file downloads; once it closes, the file is complete and
        // can be compared.
        final Dialog progress = ShadowDialog.getLatestDialog();
        idleUntil(() -> !progress.isShowing());
        // The saved file must equal the stub server's apk byte for byte, and no activity is
        // started to install it.
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/HealthGIS.apk").toPath()), Files.readAllBytes(apk.toPath()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
