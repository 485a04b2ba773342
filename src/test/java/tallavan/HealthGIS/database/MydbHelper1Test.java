/*
 * Exercises MydbHelper1's tables under Robolectric: PHC records, PHC-village links, villages, the
 * download summary and users. Records move from unsent to sent with updateAssetMaster and
 * disappear with deleteListentry. The generic getarrayvalue* lookups are checked with one column
 * name and one table name at a time. Values with a single quote, column names in another case and
 * unknown columns are among the cases covered.
 */
package tallavan.HealthGIS.database;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tallavan.HealthGIS.model.DownloadAsset;
import tallavan.HealthGIS.model.PHCAsset;
import tallavan.HealthGIS.model.User;
import tallavan.HealthGIS.model.VillageAsset;

@RunWith(RobolectricTestRunner.class)
public class MydbHelper1Test {

    /**
     * Made afresh per test, so the rows one test inserts are only those that test relies on.
     */
    private final MydbHelper1 db = new MydbHelper1(RuntimeEnvironment.getApplication());

    /**
     * Builds a PHC record whose ref is "R-" plus its id; every record has sending date
     * "06-05-2024" and status "0", which is the unsent state the first test starts from.
     */
    private PHCAsset phc(String sid, String name, String villcode) {
        PHCAsset a = new PHCAsset();
        a.setPhc_sid(sid);
        a.setPhc_name(name);
        a.setVillcode(villcode);
        a.setPhc_ref("R-" + sid);
        a.setSending_date("06-05-2024");
        a.setStatus("0");
        return a;
    }

    @Test
    public void savedRecordIsUnsentForItsSendingDateUntilMarkedSent() {
        // The one record is stored with status "0", so it shows up under its sending date as
        // unsent.
        db.insertPhc(phc("P1", "Alpha PHC", "500101"));

        assertEquals(asList("06-05-2024"), db.getMappingDistAssets("phc_table"));
        assertEquals(asList("P1"), db.getLineSendingdate("06-05-2024", "phc_table"));
        // getarrayvalueMapping reads column phc_name of the rows whose id is "P1".
        assertEquals(asList("Alpha PHC"), db.getarrayvalueMapping("phc_name", "P1", "phc_table"));
        // One row is changed, the record with id P1, which then lists as sent and not as unsent.
        assertEquals(1, db.updateAssetMaster("P1", "phc_table"));
        assertTrue(db.getLineSendingdate("06-05-2024", "phc_table").isEmpty());
        assertEquals(asList("P1"), db.getsentFile("06-05-2024", "phc_table"));
        // After deletion the sent list for the date is empty as well, so the row itself is gone
        // and not just moved.
        db.deleteListentry("P1", "phc_table");
        assertTrue(db.getsentFile("06-05-2024", "phc_table").isEmpty());
    }

    @Test
    public void villageRowsAreFoundByTheirBoundName() {
        // The name holds a single quote, so the lookup must still find the row when that quote is
        // part of the value searched for.
        db.insertphcvillage(phc("P1", "O'Neil PHC", "500101"));
        db.insertphcvillage(phc("P2", "Beta PHC", "500102"));
        // getarrayvaluecondition returns the asked column, here the village code, of rows matched
        // by name; P2's row is not returned.
        assertEquals(asList("500101"), db.getarrayvaluecondition("v_code", "O'Neil PHC", "phcvillage_table"));
        // The ref column holds "R-" plus the id, as built by phc().
        assertEquals(asList("R-P2"), db.getarrayvaluecondition("ref", "Beta PHC", "phcvillage_table"));

        VillageAsset v = new VillageAsset();
        v.setVillage_name("Oakfield");
        v.setMapping_status("0");
        db.insertVillage(v);
        // updateVillageMapping changes one row by village name, and afterwards the mapping column
        // reads "1", as the next lookup by "1" shows.
        assertEquals(1, db.updateVillageMapping("Oakfield", "village_table"));
        assertEquals(asList("Oakfield"), db.getarrayvalueMappingCondition("v_name", "1", "village_table"));
    }

    @Test
    public void downloadSummaryReadsBackColumnByColumn() {
        DownloadAsset d = new DownloadAsset();
        d.setUser_id("U7");
        d.setDistrict_name("Greenvale");
        d.setTotalphc("2");
        d.setTotalrrh("4");
        db.insertDownloadinfo(d);

        // The summary is read column by column with getarrayvalueMappingPHC, one value per stored
        // row.
        assertEquals(asList("U7"), db.getarrayvalueMappingPHC("user_id", "download_table"));
        assertEquals(asList("Greenvale"), db.getarrayvalueMappingPHC("d_name", "download_table"));
        assertEquals(asList("2"), db.getarrayvalueMappingPHC("totalphc", "download_table"));
        // DownloadActivity2 reads "totalrrh" from the column created as totalRRH
        assertEquals(asList("4"), db.getarrayvalueMappingPHC("totalrrh", "download_table"));
        // A column the table lacks gives an empty list, not an exception.
        assertTrue(db.getarrayvalueMappingPHC("no_such_column", "download_table").isEmpty());
    }

    @Test
    public void bothUserInsertsStoreTheUser() {
        User u = new User();
        u.setOfficername("Asha Rao");
        u.setMobilenumber("9000000001");
        // insertUser and insertUserMobile each add a row, so changing the mobile between the calls
        // leaves two rows in insertion order.
        db.insertUser(u);
        u.setMobilenumber("9000000002");
        db.insertUserMobile(u);

        assertEquals(asList("9000000001", "9000000002"), db.getarrayvalueMappingPHC("mobile_no", "user_table"));
        assertEquals(asList("Asha Rao", "Asha Rao"), db.getarrayvalueMappingPHC("officer_name", "user_table"));
    }
}
