/*
 * Exercises DBHelper under Robolectric against the application context. One test stores a user,
 * then reads it back through CheckUser and getUserID, and checks where the database file lives.
 * The other stores a mapped record and follows its photo name from the "U" list to the "S" list
 * once updateMapStatus has run.
 */
package tallavan.HealthGIS.database;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tallavan.HealthGIS.model.DataModel;
import tallavan.HealthGIS.model.UserModel;

@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {

    /**
     * Each test method gets a fresh test instance, so this helper is built anew per test.
     */
    private final DBHelper db = new DBHelper(RuntimeEnvironment.getApplication());

    @Test
    public void storedUserGivesTheUserIdFromItsDatabaseUnderExternalStorage() {
        UserModel u = new UserModel();
        u.setOfficername("Asha Rao");
        u.setMobilenumber("9000000001");
        u.setStatus("U55");

        assertTrue(db.addUser(u));
        assertTrue(db.CheckUser());
        // The user id read back is the value given to setStatus, "U55".
        assertEquals("U55", db.getUserID());
        // DATABASE_NAME is a whole path, not a bare name, and it must end under
        // /Vanyuktshivar/sys.
        assertTrue(DBHelper.DATABASE_NAME.endsWith("/Vanyuktshivar/sys/forestdb"));
        // After addUser the database exists as a file at that path.
        assertTrue(new File(DBHelper.DATABASE_NAME).isFile());
    }

    @Test
    public void mappedRecordIsUnsentUntilItsStatusIsUpdated() {
        DataModel d = new DataModel();
        d.setPlantationid("PL9");
        d.setPhotoname1("IMG_PL9_1");
        d.setRemark("near road");
        d.setTp("Q9");

        assertTrue(db.addMappedData(d));
        // getUnsendFile takes a plantation id and a status and lists photo names; a record added
        // with no status set shows up under "U".
        assertEquals(asList("IMG_PL9_1"), db.getUnsendFile("PL9", "U"));
        assertEquals("near road", db.getMapInfo("IMG_PL9_1").getRemark());
        // The status is changed by photo name, so the record then lists under "S" and no longer
        // under "U" for the same plantation.
        assertTrue(db.updateMapStatus("IMG_PL9_1", "S"));
        assertTrue(db.getUnsendFile("PL9", "U").isEmpty());
        assertEquals(asList("IMG_PL9_1"), db.getUnsendFile("PL9", "S"));
    }
}
