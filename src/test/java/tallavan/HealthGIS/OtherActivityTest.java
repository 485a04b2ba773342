/*
 * Maps an other-type facility whose sent phccode is "Clinic 2", and checks that the server's bed
 * count is 60.
 */
package tallavan.HealthGIS;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class OtherActivityTest extends MappingScreenTest {
    @Test
    public void mapsAnOtherFacility() throws Exception {
        assertEquals("60", mapsFacility(OtherActivity.class, R.id.Other, "other", "OT", "other_table",
                "Other Greenvale North 2", "", "", "Clinic 2").get("bedcount"));
    }
}
