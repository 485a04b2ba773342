/*
 * Maps a hospital whose screen shows population 21001 and facility field 60, sends phccode 100102,
 * and gets a server bed count of 60.
 */
package tallavan.HealthGIS;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HospitalActivityTest extends MappingScreenTest {
    @Test
    public void mapsAHospital() throws Exception {
        assertEquals("60", mapsFacility(HospitalActivity.class, R.id.btnhospital, "hospital", "HO", "hospital_table",
                "Hospital Greenvale North 2", "21001", "60", "100102").get("bedcount"));
    }
}
