/*
 * Verifies the cascading district, taluka, village and date spinners of PlantationActivity1
 * against rows seeded into the local MyDbHandler1 database. Districts carry a date, a name and a
 * code. Each taluka points at a district code and each village at a taluka code, so picking a
 * district narrows the talukas and picking a taluka narrows the villages. The test also checks
 * that the loaded-date label follows the date spinner and that the sync button reloads districts
 * added after launch.
 */
package tallavan.HealthGIS;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tallavan.HealthGIS.database.MyDbHandler1;
import tallavan.HealthGIS.model.DistAsset;

@RunWith(RobolectricTestRunner.class)
public class PlantationActivity1Test {

    /**
     * Reads every adapter entry of a spinner as text, so a whole list can be compared instead of
     * just the selection.
     */
    private static List<String> items(PlantationActivity1 activity, int id) {
        Spinner spinner = (Spinner) activity.findViewById(id);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            items.add(String.valueOf(spinner.getItemAtPosition(i)));
        }
        return items;
    }

    @Test
    public void spinnersCascadeFromDistrictToDate() throws Exception {
        MyDbHandler1 db = new MyDbHandler1(RuntimeEnvironment.getApplication());
        db.insertDataDistrict(new DistAsset("01-01-2024", "Greenvale", "101"));
        db.insertDataDistrict(new DistAsset("02-02-2024", "Riverside", "102"));
        // Taluka rows fill the third, fourth and seventh constructor arguments with a name, its
        // code and the district code, 101 or 102, it belongs to, as the expected spinner contents
        // confirm.
        db.insertDataTaluka(new DistAsset(null, null, "Greenvale North", "1001", null, null, "101", null));
        db.insertDataTaluka(new DistAsset(null, null, "Greenvale South", "1002", null, null, "101", null));
        db.insertDataTaluka(new DistAsset(null, null, "Riverside East", "1003", null, null, "102", null));
        // Village rows give a name, a code and, last, the taluka code that ties each village to
        // one taluka.
        db.insertDataVillage(new DistAsset(null, null, null, null, "Oakford", "50001", null, "1001"));
        db.insertDataVillage(new DistAsset(null, null, null, null, "Elmbrook", "50002", null, "1002"));
        db.insertDataVillage(new DistAsset(null, null, null, null, "Ashby", "50003", null, "1003"));

        PlantationActivity1 activity = Robolectric.buildActivity(PlantationActivity1.class).setup().get();
        // Drains posted work so the listeners that cascade one selection into the next spinner
        // have run before any list is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Greenvale", "Riverside"), items(activity, R.id.spnDist));
        assertEquals(Arrays.asList("Greenvale North", "Greenvale South"), items(activity, R.id.spnTal));
        // Only the first taluka's village shows, because the first district and its first taluka
        // are selected by default.
        assertEquals(Arrays.asList("Oakford"), items(activity, R.id.spnVil));
        assertEquals(Arrays.asList("01-01-2024", "02-02-2024"), items(activity, R.id.datespin));
        assertEquals("01-01-2024", ((TextView) activity.findViewById(R.id.loaddate)).getText().toString());

        AppTest.select((Spinner) activity.findViewById(R.id.spnTal), "Greenvale South");
        assertEquals(Arrays.asList("Elmbrook"), items(activity, R.id.spnVil));
        // Changing the district refreshes both lower levels: the talukas of code 102, then the
        // villages of its first taluka.
        AppTest.select((Spinner) activity.findViewById(R.id.spnDist), "Riverside");
        assertEquals(Arrays.asList("Riverside East"), items(activity, R.id.spnTal));
        assertEquals(Arrays.asList("Ashby"), items(activity, R.id.spnVil));
        AppTest.select((Spinner) activity.findViewById(R.id.datespin), "02-02-2024");
        assertEquals("02-02-2024", ((TextView) activity.findViewById(R.id.loaddate)).getText().toString());

        // Inserted after launch, so it shows only because the sync click rereads the table; it is
        // listed after the earlier two, in insertion order.
        db.insertDataDistrict(new DistAsset("03-03-2024", "Hillcrest", "103"));
        activity.findViewById(R.id.buttonSync).performClick();
        assertEquals(Arrays.asList("Greenvale", "Riverside", "Hillcrest"), items(activity, R.id.spnDist));
    }
}
