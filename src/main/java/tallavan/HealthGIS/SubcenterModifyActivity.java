/*
 * Shows the subcenter modify layout; back returns to SubcenterActivity.
 */
package tallavan.HealthGIS;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class SubcenterModifyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subcenter_modify);
    }

    @Override
    public void onBackPressed() {

        // A new SubcenterActivity is needed because that screen finished itself when opening this
        // one.
        Intent intent = new Intent(getApplicationContext(), SubcenterActivity.class);
        startActivity(intent);
        finish();

    }
}
