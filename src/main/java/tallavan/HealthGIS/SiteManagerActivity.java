/*
 * Shows a two-tab screen: the Unsent tab hosts UnsentActivity and the Sent tab hosts SentActivity,
 * each launched with FLAG_ACTIVITY_CLEAR_TOP. On creation it reads the user's mobile, id and name
 * from the "user_details" preferences into static fields. Whenever the tab changes, every tab's
 * title text is coloured black. Pressing back asks for confirmation; choosing YES starts
 * MainActivity with those stored details and finishes this screen.
 */
package tallavan.HealthGIS;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TabHost;
import android.widget.TabHost.OnTabChangeListener;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;

import tallavan.HealthGIS.database.MyDbHandler;

public class SiteManagerActivity extends TabActivity implements
        OnTabChangeListener {

    TabHost tabHost = null;


    /**
     * Static, so they are shared with any other class and overwritten on every onCreate; each is
     * null when its key is missing from the preferences.
     */
    public static String mobile, userid, username;
    SharedPreferences pref;
    MyDbHandler mydb;
    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site_manager);
        mydb = new MyDbHandler(this);
        pref = getSharedPreferences("user_details", MODE_PRIVATE);
        mobile = pref.getString("mobile", null);
        userid = pref.getString("userid", null);
        username = pref.getString("username", null);
        getResources();
        tabHost = getTabHost();
        tabHost.setOnTabChangedListener(new OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {


            }
        });
        // Unsent tab
        Intent iunsent = new Intent().setClass(this, UnsentActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Tab tags "Unsent" and "Sent" must match the strings compared in onTabChanged.
        TabSpec tabSpecAndroid = tabHost
                .newTabSpec("Unsent")
                .setIndicator("Unsent")
                .setContent(iunsent);


        // Sent tab
        Intent isent = new Intent().setClass(this, SentActivity.class).addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        TabSpec tabSpecApple = tabHost
                .newTabSpec("Sent")
                .setIndicator("Sent")
                .setContent(isent);


        // Adding all TabSpec to TabHost
        tabHost.addTab(tabSpecAndroid);
        tabHost.addTab(tabSpecApple);

        // The listener active here is the empty anonymous one, so selecting the first tab does not
        // run this class's onTabChanged.
        tabHost.setCurrentTab(0);
        // TabHost keeps a single listener, so this replaces the anonymous one set above, and later
        // tab switches run onTabChanged below.
        tabHost.setOnTabChangedListener(this);
    }

    @Override
    public void onTabChanged(String tabId) {

        if (tabId.equals("Unsent")) {

        } else if (tabId.equals("Sent")) {

        }
        // Each tab indicator must contain a TextView with the id android.R.id.title; otherwise
        // findViewById returns null and setTextColor throws.
        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
            TextView tv = (TextView) tabHost.getTabWidget().getChildAt(i)
                    .findViewById(android.R.id.title);
            tv.setTextColor(Color.parseColor("#000000"));
        }
        TextView tv = (TextView) tabHost.getCurrentTabView().findViewById(
                android.R.id.title);
        tv.setTextColor(Color.parseColor("#000000"));
    }

    @Override
    public void onBackPressed() {

        AlertDialog.Builder builder = new AlertDialog.Builder(
                SiteManagerActivity.this);
        // The positive button is labelled NO and only dismisses the dialog, leaving the user on
        // the tabs.
        builder.setPositiveButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {

                dialog.cancel();
            }
        });
        builder.setNegativeButton("YES",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Passes the stored details plus remember "Yes" to MainActivity; finish
                        // then removes this screen from the back stack.
                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);

                        intent.putExtra("mobile",mobile );
                        intent.putExtra("userid",userid );
                        intent.putExtra("username", username);
                        intent.putExtra("remember", "Yes");
                        SiteManagerActivity.this.startActivity(intent);
                        finish();
                    }
                });
        builder.setMessage("Do you want to return back ?");
        builder.setTitle("Confirm");
        builder.create();
        builder.create().show();

    }
}
