/*
 * Checks that RRHActivity, run through mapsFacility with three empty trailing arguments, sends a
 * mapping whose bedcount field is 60.
 */
package tallavan.HealthGIS;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RRHActivityTest extends MappingScreenTest {
    @Test
    public void mapsARegionalReferralHospital() throws Exception {
        assertEquals("60", mapsFacility(RRHActivity.class, R.id.RRH, "rrh", "RRH", "rrh_table",
                "RRH Greenvale North 2", "", "", "").get("bedcount"));
    }
}
