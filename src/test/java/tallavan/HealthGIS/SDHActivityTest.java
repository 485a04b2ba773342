/*
 * Checks that SDHActivity, run through mapsFacility with 0 as the button id and the dh table,
 * sends a mapping with bedcount 60.
 */
package tallavan.HealthGIS;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SDHActivityTest extends MappingScreenTest {
    @Test
    public void mapsASubDistrictHospital() throws Exception {
        assertEquals("60", mapsFacility(SDHActivity.class, 0, "dh", "SD", "dh_table",
                "DH Greenvale North 2", "", "", "").get("bedcount"));
    }
}
