/*
 * Maps a district hospital through the shared mapsFacility flow and checks that the server's
 * mapping carries the bed count of 60 typed in.
 */
package tallavan.HealthGIS;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DHActivityTest extends MappingScreenTest {
    @Test
    public void mapsADistrictHospital() throws Exception {
        assertEquals("60", mapsFacility(DHActivity.class, R.id.dhc, "dh", "DH", "dh_table",
                "DH Greenvale North 2", "", "", "").get("bedcount"));
    }
}
