package tallavan.HealthGIS;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.widget.Button;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {

    private int background(PermissionActivity activity, int id) {
        return shadowOf(((Button) activity.findViewById(id)).getBackground()).getCreatedFromResId();
    }

    @Test
    public void launcherShowsEachPermissionButtonByItsState() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.INTERNET);
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();

        assertEquals(R.drawable.allow, background(activity, R.id.btnCamera));
        assertEquals(R.drawable.allow, background(activity, R.id.btnInternet));
        assertEquals(R.drawable.denied, background(activity, R.id.btnStorage));
        assertEquals(R.drawable.denied, background(activity, R.id.btnLocation));
        assertEquals(R.drawable.denied, background(activity, R.id.btnPhone));
    }
}
