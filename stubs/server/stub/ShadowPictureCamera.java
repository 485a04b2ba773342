// The camera stand-in: Robolectric has no camera device, and its own ShadowCamera hands the JPEG
// callback an empty byte[0]. This shadow of android.hardware.Camera (registered for every test in
// src/test/resources/robolectric.properties) takes a picture instead: a JPEG it draws (a sky over
// a field), of the picture size the camera parameters ask for.
package stub;

import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import javax.imageio.ImageIO;

@Implements(Camera.class)
public class ShadowPictureCamera extends ShadowCamera {
    @RealObject private Camera camera;

    @Implementation
    @Override
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
            Camera.PictureCallback jpeg) {
        if (shutter != null) {
            shutter.onShutter();
        }
        if (raw != null) {
            raw.onPictureTaken(null, camera); // no raw buffer was added, as on most devices
        }
        if (jpeg != null) {
            Camera.Size size = getParameters().getPictureSize();
            jpeg.onPictureTaken(picture(size.width, size.height), camera);
        }
    }

    private static byte[] picture(int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            int rgb = y < height / 2 ? 0x4080FF - 0x010100 * (0x40 * y / height) : 0x308030;
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
