/*
 * Checks that SDH100Activity, run through the shared mapsFacility flow, sends a mapping whose
 * bedcount field is 60.
 */
package tallavan.HealthGIS;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SDH100ActivityTest extends MappingScreenTest {
    @Test
    public void mapsAHundredBedSubDistrictHospital() throws Exception {
        assertEquals("60", mapsFacility(SDH100Activity.class, R.id.SDH100, "sdh100", "SD1", "sdh100_table",
                "SDH100 Greenvale North 2", "", "", "").get("bedcount"));
    }
}
