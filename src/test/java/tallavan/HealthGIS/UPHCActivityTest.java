/*
 * Runs MappingScreenTest's shared mapsFacility check for UPHCActivity with the R.id.uphc view and
 * uphc_table, and expects "bedcount" "60".
 */
package tallavan.HealthGIS;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UPHCActivityTest extends MappingScreenTest {
    @Test
    public void mapsAnUrbanPrimaryHealthCentre() throws Exception {
        assertEquals("60", mapsFacility(UPHCActivity.class, R.id.uphc, "uphc", "UP", "uphc_table",
                "UPHC Greenvale North 2", "21001", "60", "100102").get("bedcount"));
    }
}
