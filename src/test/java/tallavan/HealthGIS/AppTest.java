package tallavan.HealthGIS;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import stub.ReplacementServer;

/**
 * Base of the tests that run the app against the replacement server: starts it (state cleared),
 * signs in a user as the dashboard leaves it in the preferences, and drives the screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** Runs DownloadActivity2's AsyncTasks when a test idles, so their answers arrive in the order asked. */
    private static final PausedExecutorService BACKGROUND = new PausedExecutorService();
    protected ReplacementServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        server = ReplacementServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    /** Saves a signed-in user in "user_details", as MainActivity does after userid.php. */
    protected void signIn(String userid, String mobile, String username) {
        app.getSharedPreferences("user_details", Context.MODE_PRIVATE).edit()
                .putString("userid", userid).putString("mobile", mobile)
                .putString("username", username).putString("remember", "Yes").commit();
    }

    /** Runs the main looper (Volley delivers there) until the condition holds, for up to 20 s. */
    protected static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        do {
            BACKGROUND.runAll();
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("timed out waiting");
    }

    /** Picks the item once the spinner holds it: map-service lists load in the background. */
    protected static void select(Spinner spinner, String item) throws Exception {
        idleUntil(() -> {
            for (int i = 0; i < spinner.getCount(); i++) {
                if (item.equals(String.valueOf(spinner.getItemAtPosition(i)))) {
                    spinner.setSelection(i);
                    return true;
                }
            }
            return false;
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity named by an intent the app sent. */
    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens DownloadActivity2, whose map-service lists load in the background while the test idles. */
    protected static DownloadActivity2 openDownload(Intent intent) {
        ShadowPausedAsyncTask.overrideExecutor(BACKGROUND);
        return start(DownloadActivity2.class, intent);
    }

    /**
     * Downloads the facilities of a district's taluka through DownloadActivity2, as the user does
     * from the dashboard: picking the taluka fetches every facility list into the phone's database.
     */
    protected DownloadActivity2 download(String district, String taluka) throws Exception {
        final DownloadActivity2 activity = openDownload(new Intent(app, DownloadActivity2.class).putExtra("alert", ""));
        select((Spinner) activity.findViewById(R.id.spinnerdistrict), district);
        select((Spinner) activity.findViewById(R.id.spinnerblock), taluka);
        final tallavan.HealthGIS.database.MydbHelper1 db = new tallavan.HealthGIS.database.MydbHelper1(app);
        idleUntil(() -> DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "othervillage_table") > 0
                && DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "phcvillage_table") > 0);
        return activity;
    }

    protected static String lastAlert() {
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
    }

    protected static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Take photo, OK to the landscape hint, and the photo screen's result: its JPEG where it saves it. */
    protected static void takePhoto(Activity screen) throws Exception {
        click(screen, R.id.btn_takephoto);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent photo;
        do { // past the permission requests
            photo = shadowOf(screen).getNextStartedActivityForResult().intent;
        } while (!new ComponentName(screen, StillImgActivity.class).equals(photo.getComponent()));
        String name = photo.getStringExtra("plantid") + "_" + photo.getStringExtra("date");
        File dir = new File(Environment.getExternalStorageDirectory(), "HealthGIS/data" + photo.getStringExtra("project"));
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".jpg"))) {
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(photo, 2, new Intent().putExtra("MESSAGE", name));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
