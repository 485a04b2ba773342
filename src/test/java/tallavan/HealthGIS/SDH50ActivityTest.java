/*
 * Checks that SDH50Activity, run through the shared mapsFacility flow, sends a mapping whose
 * bedcount field is 60.
 */
package tallavan.HealthGIS;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SDH50ActivityTest extends MappingScreenTest {
    @Test
    public void mapsAFiftyBedSubDistrictHospital() throws Exception {
        assertEquals("60", mapsFacility(SDH50Activity.class, R.id.SDH50, "sdh50", "SD5", "sdh50_table",
                "SDH50 Greenvale North 2", "", "", "").get("bedcount"));
    }
}
