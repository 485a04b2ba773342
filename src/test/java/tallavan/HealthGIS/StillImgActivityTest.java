/*
 * Tests the still-photo screen using the extras DHActivity sends, with native graphics so real
 * pixels can be read. The capture test first runs PermissionActivity to write sys/pref.dat. It
 * then feeds the preview surface callbacks by hand and presses capture. Finally it decodes the
 * saved JPEG under HealthGIS/data to check its size and its watermark bands. Without pref.dat the
 * screen asks to set preferences instead.
 */
package tallavan.HealthGIS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.File;
import java.io.FileInputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the watermark's pixels are drawn
public class StillImgActivityTest {

    private static Intent fromDH() { // the extras DHActivity puts (no project: HealthGIS/data)
        return new Intent(RuntimeEnvironment.getApplication(), StillImgActivity.class)
                .putExtra("Latitude", "18.52043").putExtra("Longitude", "73.85674")
                .putExtra("workname", "HealthGIS ").putExtra("project", "").putExtra("filename", "")
                .putExtra("plantid", "U7_DH_501").putExtra("date", "05032024_101530")
                .putExtra("acc", "4.0").putExtra("fullid", "U7_DH_501_05032024_101530");
    }

    @Test
    public void captureSavesTheWatermarkedPhotoUnderTheProjectAndReturnsItsName() throws Exception {
        Robolectric.buildActivity(PermissionActivity.class).setup(); // the launcher writes sys/pref.dat
        StillImgActivity activity = Robolectric.buildActivity(StillImgActivity.class, fromDH()).setup().get();
        // The picture size shown comes from pref.dat, which is why the launcher ran first.
        assertEquals("640*480", ((TextView) activity.findViewById(R.id.stillprefspin1)).getText().toString());

        // the device's window system creates the preview surface
        SurfaceView preview = (SurfaceView) ((FrameLayout) activity.findViewById(R.id.frame)).getChildAt(0);
        // Robolectric's fake holder lets the test call surfaceCreated on each registered callback
        // and then report a 480 by 640 surface change, so the preview path runs as it would on a
        // device.
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        holder.emitSurfaceChanged(PixelFormat.RGBA_8888, 480, 640);

        activity.findViewById(R.id.shared).performClick();
        // Capture ends by finishing the activity, so once that happens the file and the result are
        // both in place.
        AppTest.idleUntil(activity::isFinishing);

        ShadowActivity result = shadowOf(activity);
        // Result code 2 comes with a MESSAGE extra naming the saved photo, which equals the fullid
        // extra.
        assertEquals(2, result.getResultCode());
        String name = result.getResultIntent().getStringExtra("MESSAGE");
        assertEquals("U7_DH_501_05032024_101530", name);
        File photo = new File(Environment.getExternalStorageDirectory(), "HealthGIS/data/" + name + ".jpg");
        Bitmap image = BitmapFactory.decodeStream(new FileInputStream(photo));
        assertEquals(640, image.getWidth()); // pref.dat's picture size
        assertEquals(480, image.getHeight());
        // the watermark: blue bands at the top and bottom, white text in them
        assertEquals(Color.parseColor("#488AC7"), image.getPixel(2, 2));
        assertEquals(Color.parseColor("#488AC7"), image.getPixel(2, 477));
        // Rows 0 to 19 and 460 to 479 are searched for white text pixels.
        assertTrue(hasWhite(image, 0) && hasWhite(image, 460));
    }

    @Test
    public void withoutPrefDatItAsksToSetPreferences() {
        // The launcher is not run here, so pref.dat is absent and the screen shows the preferences
        // prompt.
        Robolectric.buildActivity(StillImgActivity.class, fromDH()).setup();
        assertEquals("Do you want to set preferences...?",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /**
     * Scans a 20-row band from top across the full width and returns on the first pure white
     * pixel; top must leave 20 rows inside the image.
     */
    private static boolean hasWhite(Bitmap image, int top) {
        for (int y = top; y < top + 20; y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                if (image.getPixel(x, y) == Color.WHITE) {
                    return true;
                }
            }
        }
        return false;
    }
}
