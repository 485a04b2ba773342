/*
 * Follows one GPS point through MyDbHandler under Robolectric. The point is inserted with status 0
 * and a sending date, and read back with its coordinates intact. Until updateAssetMaster marks it
 * sent, its id is listed as unsent for that date; after that it is listed only by getsentFile.
 */
package tallavan.HealthGIS.database;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tallavan.HealthGIS.model.PointAsset;

@RunWith(RobolectricTestRunner.class)
public class MyDbHandlerTest {

    @Test
    public void savedPointIsReadBackAndMovesFromUnsentToSent() {
        MyDbHandler db = new MyDbHandler(RuntimeEnvironment.getApplication());
        PointAsset p = new PointAsset();
        p.setPoint_id("7");
        p.setPoint_lat(19.5);
        p.setPoint_long(73.25);
        p.setPoint_accuracy(5f);
        p.setPoint_status(0);
        p.setPoint_sending_date("06-05-2024");
        db.insertPointdata(p);

        // The point read back is the first of getAllpointgps, since this test stores only one.
        PointAsset back = db.getAllpointgps().get(0);
        // A delta of 0 demands that the stored double comes back bit for bit.
        assertEquals(19.5, back.getPoint_lat(), 0);
        assertEquals(73.25, back.getPoint_long(), 0);
        // getMappingDistAssets lists the sending dates in the named table, here the one date of
        // the stored point.
        assertEquals(asList("06-05-2024"), db.getMappingDistAssets("Point_Data"));
        assertEquals(asList("7"), db.getLineSendingdate("06-05-2024", "Point_Data"));
        // updateAssetMaster returns the number of rows it changed, so 1 means exactly the row with
        // id "7" was marked.
        assertEquals(1, db.updateAssetMaster("7", "Point_Data"));
        assertTrue(db.getLineSendingdate("06-05-2024", "Point_Data").isEmpty());
        assertEquals(asList("7"), db.getsentFile("06-05-2024", "Point_Data"));
    }
}
