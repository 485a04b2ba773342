/*
 * Runs MappingScreenTest's shared mapsFacility check for UCHCActivity with the R.id.uchc view and
 * uchc_table, and expects "bedcount" "60".
 */
package tallavan.HealthGIS;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UCHCActivityTest extends MappingScreenTest {
    @Test
    public void mapsAnUrbanCommunityHealthCentre() throws Exception {
        assertEquals("60", mapsFacility(UCHCActivity.class, R.id.uchc, "uchc", "UC", "uchc_table",
                "UCHC Greenvale North 2", "21001", "60", "100102").get("bedcount"));
    }
}
