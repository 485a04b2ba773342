/*
 * Runs both the shared mapping check and the refused-NIN check against SDH1Activity, passing 0 as
 * the button id together with the dh table and the SD prefix.
 */
package tallavan.HealthGIS;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SDH1ActivityTest extends MappingScreenTest {
    @Test
    public void mapsASubDistrictHospitalInItsSecondVersion() throws Exception {
        assertEquals("60", mapsFacility(SDH1Activity.class, 0, "dh", "SD", "dh_table",
                "DH Greenvale North 2", "", "", "").get("bedcount"));
    }

    @Test
    public void aRefusedNinIsReportedAndTheRecordStaysUnsent() throws Exception {
        sendsARefusedNin(SDH1Activity.class, 0, "dh", "SD", "dh_table", "DH Greenvale North 1");
    }
}
