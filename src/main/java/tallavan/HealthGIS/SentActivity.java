package tallavan.HealthGIS;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

/**
 * Send manager's Sent tab: the records of a facility type and sending date already sent, chosen
 * as on the Unsent tab.
 */
public class SentActivity extends UnsentActivity {

    public SentActivity() {
        layout = R.layout.activity_sent;
    }

    @Override
    List<String> records(String date) {
        return db1.getsentFile(date, type[1]);
    }

    // a sent record is only listed
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
