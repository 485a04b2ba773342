package tallavan.HealthGIS;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GHActivityTest extends MappingScreenTest {
    @Test
    public void mapsAGeneralHospital() throws Exception {
        assertEquals("60", mapsFacility(GHActivity.class, R.id.GH, "gh", "GH", "gh_table",
                "GH Greenvale North 2", "", "", "").get("bedcount"));
    }
}
