/*
 * Runs MappingScreenTest's shared mapsFacility check for WHActivity with the R.id.btnWH view, and
 * expects "bedcount" "60".
 */
package tallavan.HealthGIS;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class WHActivityTest extends MappingScreenTest {
    @Test
    public void mapsAWomensHospital() throws Exception {
        assertEquals("60", mapsFacility(WHActivity.class, R.id.btnWH, "wh", "WH", "wh_table",
                "WH Greenvale North 2", "", "", "").get("bedcount"));
    }
}
