/*
 * Runs MappingScreenTest's shared mapsFacility check for TCUActivity with the R.id.TCU view and
 * tcu_table, and expects the result's "bedcount" to be "8".
 */
package tallavan.HealthGIS;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TCUActivityTest extends MappingScreenTest {
    @Test
    public void mapsATreatmentCareUnitWithItsFunctionalBeds() throws Exception {
        assertEquals("8", mapsFacility(TCUActivity.class, R.id.TCU, "tcu", "TCU", "tcu_table", "TCU Greenvale North 2",
                "PHC Greenvale North", "Complete", "TCU Type 2").get("bedcount"));
    }
}
