/*
 * Maps a general hospital through the shared flow, and checks that opening the screen with both
 * the GPS and network location providers off starts the system location settings screen.
 */
package tallavan.HealthGIS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import org.junit.Test;

public class GHActivityTest extends MappingScreenTest {
    @Test
    public void mapsAGeneralHospital() throws Exception {
        assertEquals("60", mapsFacility(GHActivity.class, R.id.GH, "gh", "GH", "gh_table",
                "GH Greenvale North 2", "", "", "").get("bedcount"));
    }

    @Test
    public void opensWithLocationOffAndAsksToTurnItOn() {
        LocationManager locationManager = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        GHActivity screen = open(GHActivity.class, R.id.GH);
        boolean asked = false;
        // Every started intent is drained, because permission requests and other starts can come
        // first. asked becomes true if any one of them is the location settings action.
        for (Intent next; (next = shadowOf(screen).getNextStartedActivity()) != null; ) {
            asked |= Settings.ACTION_LOCATION_SOURCE_SETTINGS.equals(next.getAction());
        }
        assertTrue(asked);
    }
}
