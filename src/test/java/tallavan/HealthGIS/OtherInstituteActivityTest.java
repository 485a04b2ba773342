/*
 * Checks that OtherInstituteActivity, run through the shared mapsFacility flow, sends an institute
 * mapping whose bedcount field is 60.
 */
package tallavan.HealthGIS;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class OtherInstituteActivityTest extends MappingScreenTest {
    @Test
    public void mapsAnInstitute() throws Exception {
        assertEquals("60", mapsFacility(OtherInstituteActivity.class, R.id.btninstitue, "institute", "IN", "institute_table",
                "Institute Greenvale North 2", "21001", "60", "100102").get("bedcount"));
    }
}
