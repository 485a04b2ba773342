package tallavan.HealthGIS;

import org.junit.Test;

public class DHActivityTest extends MappingScreenTest {
    @Test
    public void mapsADistrictHospital() throws Exception {
        mapsFacility(DHActivity.class, R.id.dhc, "dh", "DH", "dh_table", "DH Greenvale North 2", "", "", "");
    }
}
