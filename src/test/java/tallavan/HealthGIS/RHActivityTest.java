/*
 * Checks that RHActivity, run through mapsFacility with a region string passed for two arguments,
 * sends a mapping whose bedcount field is 60.
 */
package tallavan.HealthGIS;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RHActivityTest extends MappingScreenTest {
    @Test
    public void mapsARuralHospital() throws Exception {
        assertEquals("60", mapsFacility(RHActivity.class, R.id.RH, "rh", "RH", "rh_table",
                "RH Greenvale North 2", "Region Greenvale North 2", "", "Region Greenvale North 2").get("bedcount"));
    }
}
