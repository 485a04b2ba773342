/*
 * Exercises MyDbHandler1's district, taluka and village tables under Robolectric. Each level is
 * stored with the code of its parent and listed by that parent code. Listing also leaves
 * name-to-code entries in the static JSON maps of Constants (jsonDistrict, jsonTaluka,
 * jsonVillage). Those maps are shared by the whole JVM, so the tests check single keys and not
 * whole maps.
 */
package tallavan.HealthGIS.database;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tallavan.HealthGIS.Constants;
import tallavan.HealthGIS.model.DistAsset;

@RunWith(RobolectricTestRunner.class)
public class MyDbHandler1Test {

    /**
     * Built per test instance on the Robolectric application, so each test starts from the
     * database that this run's sandbox gives it.
     */
    private final MyDbHandler1 db = new MyDbHandler1(RuntimeEnvironment.getApplication());

    @Test
    public void districtsFillTheSharedDistrictMap() throws Exception {
        DistAsset d = new DistAsset();
        d.setDate("06-05-2024");
        d.setDistrict_name("Greenvale");
        d.setDistrict_code("101");
        db.insertDataDistrict(d);

        // getAllDistAssets lists district names; the Constants.jsonDistrict check comes after it
        // and expects "Greenvale" to map to its code, "101".
        assertEquals(asList("Greenvale"), db.getAllDistAssets());
        assertEquals("101", Constants.jsonDistrict.getString("Greenvale"));
        // The date stored with the district is listed by getAllDateAssets.
        assertEquals(asList("06-05-2024"), db.getAllDateAssets());
    }

    @Test
    public void talukasAndVillagesAreListedUnderTheirParentCode() throws Exception {
        // Two talukas are stored under different district codes, so that listing by "101" shows
        // that rows of the other district are left out.
        db.insertDataTaluka(taluka("101", "Greenvale North", "1001"));
        db.insertDataTaluka(taluka("102", "Riverside East", "1003"));
        DistAsset v = new DistAsset();
        v.setTalu_THNCODE("1001");
        v.setVillage_name("Oakfield");
        v.setVillage_code("500101");
        db.insertDataVillage(v);

        // Only the taluka whose district code is "101" is listed, and its name maps to "1001" in
        // Constants.jsonTaluka.
        assertEquals(asList("Greenvale North"), db.getAllTaluAssets("101"));
        assertEquals("1001", Constants.jsonTaluka.getString("Greenvale North"));
        assertEquals(asList("Oakfield"), db.getAllVilAssets("1001"));
        assertEquals("500101", Constants.jsonVillage.getString("Oakfield"));
        // Taluka "1003" has no villages, so the list is empty rather than null.
        assertEquals(asList(), db.getAllVilAssets("1003"));
    }

    /**
     * Builds a taluka row: the parent district code goes in Dist_DTNCODE, which getAllTaluAssets
     * filters on.
     */
    private DistAsset taluka(String distcode, String name, String code) {
        DistAsset t = new DistAsset();
        t.setDist_DTNCODE(distcode);
        t.setTaluka_name(name);
        t.setTaluka_code(code);
        return t;
    }
}
