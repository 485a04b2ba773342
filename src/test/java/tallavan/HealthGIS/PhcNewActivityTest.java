/*
 * Checks that PhcNewActivity, run through the shared mapsFacility flow, sends a PHC mapping whose
 * building field reads Govt/Owned.
 */
package tallavan.HealthGIS;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PhcNewActivityTest extends MappingScreenTest {
    @Test
    public void mapsAPrimaryHealthCentre() throws Exception {
        assertEquals("Govt/Owned", mapsFacility(PhcNewActivity.class, R.id.btnphc, "phc", "PH", "phc_table",
                "PHC Greenvale North 2", "21001", "Functional", "100102").get("building"));
    }
}
