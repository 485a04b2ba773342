/*
 * Entry screen for subcenter mapping, with one button that opens SubcenterNewActivity and one that
 * opens SubcenterModifyActivity. It loads the user's mobile, id and name from the "user_details"
 * preferences into static fields. Each navigation, including back, finishes this screen so it does
 * not stay on the back stack.
 */
package tallavan.HealthGIS;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class SubcenterActivity extends AppCompatActivity {

    Button butt_newmapping,butt_madifymapping;

    SharedPreferences pref;

    /**
     * The empty-string defaults last only until onCreate, which stores null for any key missing
     * from the preferences.
     */
    public static String mobile = "", userid="", username="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subcenter);


        butt_newmapping = (Button)findViewById(R.id.subcenternew);
        butt_madifymapping = (Button)findViewById(R.id.subcentermodify);

        pref = getSharedPreferences("user_details", MODE_PRIVATE);

        mobile = pref.getString("mobile", null);
        userid = pref.getString("userid", null);
        username = pref.getString("username", null);



        butt_newmapping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(SubcenterActivity.this, SubcenterNewActivity.class);
                SubcenterActivity.this.startActivity(intent);
                // Finishing means returning from the next screen needs an explicit restart of this
                // activity.
                finish();
            }
        });

        butt_madifymapping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SubcenterActivity.this, SubcenterModifyActivity.class);
                SubcenterActivity.this.startActivity(intent);
                finish();
            }
        });
    }
    @Override
    public void onBackPressed() {


            // Back always goes to a fresh MainActivity rather than to the previous screen, without
            // passing any extras.
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
            finish();


    }
}
