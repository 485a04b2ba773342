// The start command (README): starts the replacement server, then launches the app under
// Robolectric as a device does, from the activity that the manifest names MAIN/LAUNCHER, and prints
// what each screen shows. The user allows every permission and taps Continue, as on a phone.
// Run it with: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
package stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ReplacementServer.start();
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo info = pm.getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(info.requestedPermissions);

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = pm.queryIntentActivities(launch, 0).get(0);
        Class<? extends Activity> first = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(first, launch).setup().get();
        show(activity);

        View next = activity.findViewById(activity.getResources().getIdentifier("btnContinue", "id", activity.getPackageName()));
        if (next != null) {
            next.performClick();
        }
        for (int i = 0; i < 10; i++) {
            Intent started = null;
            for (Intent more; (more = shadowOf(activity).getNextStartedActivity()) != null; ) {
                started = more;
            }
            if (started == null) {
                waitForNetwork();
                continue;
            }
            activity = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started)
                    .setup().get();
            waitForNetwork();
            show(activity);
        }
    }

    private static void waitForNetwork() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static void show(Activity activity) {
        System.out.println("==== " + activity.getClass().getSimpleName() + " ====");
        print(activity.getWindow().getDecorView(), activity);
    }

    private static void print(View view, Activity activity) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() > 0 && view.getId() >>> 24 == 0x7f ? activity.getResources().getResourceEntryName(view.getId()) : null;
        if (view instanceof TextView && (id != null || ((TextView) view).getText().length() > 0)) {
            System.out.println("  " + view.getClass().getSimpleName() + (id == null ? "" : " " + id) + ": " + ((TextView) view).getText());
        } else if (view instanceof Spinner && id != null) {
            Object item = ((Spinner) view).getSelectedItem();
            System.out.println("  Spinner " + id + ": " + (item == null ? "" : item) + " (" + ((Spinner) view).getCount() + " items)");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), activity);
            }
        }
    }
}
