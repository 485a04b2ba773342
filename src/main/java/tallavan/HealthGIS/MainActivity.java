/*
 * Acts as the signed-in home screen: it reads mobile number, user id, user name and a remember
 * flag from the launching intent, keeps them in static fields and in the "user_details"
 * preferences, and asks a web service for the id by mobile number with Volley when the id is
 * unresolved or not remembered. Each facility tile opens its own activity, passing mobile and id,
 * but only while the id is not empty, "null" or "1"; otherwise it retries the lookup and shows a
 * connectivity alert. onCreate also starts a one-shot location fetch and makes sure the HealthGIS
 * folders and seed files exist on external storage.
 */
package tallavan.HealthGIS;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import tallavan.HealthGIS.database.DBHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class relies on deprecated platform calls, among them the external storage root, NetworkInfo
 * and the LocationRequest constructor, so deprecation warnings are silenced for the whole class.
 */
@SuppressWarnings("deprecation")
public class MainActivity extends AppCompatActivity {
    /**
     * Tile images that act as buttons. onCreate binds them by view id and gives most of them a
     * click handler that opens one facility screen.
     */
    @SuppressLint("StaticFieldLeak")
    ImageView btnsub,btnphc,btnhospital,btninstitute,btndownload,
            btnhelp,btnsendmanager,btnexit,
            dhc,uphc,uchc,
            btngh,btnwh,btnsdh100,btnsdh50,btnrrh,btnrh,btntcu,btnother;


    private DBHelper mydb ;

    RequestQueue queue;
    JsonArrayRequest request;

    /**
     * Static, so the current user's mobile, id and name outlive this activity instance and other
     * classes can read them. onCreate overwrites all four from the intent extras, and the lookup
     * responses overwrite the id and name.
     */
    public static String MobileHolder="",UseridHolder="",
            UsernameHolder="",remember="YES";
    /**
     * tvid shows the id returned by the web lookup, and tvlogged shows "Logged as : " followed by
     * the current user name.
     */
    @SuppressLint("StaticFieldLeak")
    TextView tvid,tvname,tvlogged;

    /**
     * Holds the application context rather than the activity, set once at the start of onCreate.
     */
    @SuppressLint("StaticFieldLeak")
    Context context;
    /**
     * Request code passed with the batch permission request in checkAndRequestPermissions.
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 1;
    /**
     * Assigned in fetchLocation and used only there, to check whether the GPS and network location
     * providers are enabled.
     */
    LocationManager locationManager;

    /**
     * Name of the private SharedPreferences file that holds userid, mobile, username and remember.
     */
    public static String Preference ="user_details";
    /**
     * Static and assigned in onCreate. The lookup response listeners write through
     * MainActivity.editor, so onCreate must run before any response arrives.
     */
    public static SharedPreferences prf;
    public static SharedPreferences.Editor editor;
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView has to run before any findViewById call below, or those lookups return
        // null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The application context is kept so it outlives this activity instance.
        context = this.getApplicationContext();

        // Locks this screen to portrait, whatever the device rotation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The client must exist before fetchLocation, which reads the last known location through
        // it.
        fusedLocationproviderClient = LocationServices.getFusedLocationProviderClient(this);
        // Runs before the intent extras are read because the location fetch does not depend on the
        // user.
        fetchLocation();

        // The launching intent must carry an extras bundle, because getExtras() is dereferenced
        // directly. A missing key makes getString return null for that field.
        MobileHolder=getIntent().getExtras().getString("mobile");

        UseridHolder=getIntent().getExtras().getString("userid");
        UsernameHolder=getIntent().getExtras().getString("username");
        // remember must be present in the extras, because it is compared at the "Yes" check below,
        // which sits outside any try block.
        remember=getIntent().getExtras().getString("remember");
        tvid=(TextView)findViewById(R.id.tvid);
        tvname=(TextView)findViewById(R.id.tvname);
        tvlogged= findViewById(R.id.tvlogged);

        // Preferences and editor are opened here, before the remember branch and before any lookup
        // response, since both write through editor.
        prf=getSharedPreferences(Preference, Context.MODE_PRIVATE);
        editor=prf.edit();
        // Shows the name from the intent at once. A later lookup response replaces it with the
        // name the server returns.
        tvlogged.setText("Logged as : "+UsernameHolder);

        try{
            // An id that contains "null" anywhere, or that is exactly "1", counts as unresolved.
            // Only then does the code check connectivity and look the id up again; any other id is
            // taken as it is.
            if(!UseridHolder.contains("null")&&!UseridHolder.contentEquals("1")){
            }else{
                Boolean isinternetpresent;
                // Checks for an active, connected network before starting the request, so the user
                // sees an alert rather than a failed lookup.
                isinternetpresent=isNetworkAvailable();
                if(!isinternetpresent){
                    AlertDialog.Builder dlgAlert =new AlertDialog.Builder(this);
                    dlgAlert.setMessage("No connectivity. Please connect to Internet.");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("OK", null);
                    dlgAlert.setCancelable(true);
                    dlgAlert.create().show();
                }else{
                    // Asynchronous; UseridHolder keeps its current value until the response
                    // arrives.
                    getuserid();
                }
            }
        }catch (Exception e){
            // Any exception thrown in the block, for example when the userid extra is absent and
            // UseridHolder is null, is printed together with the id and mobile, and startup goes
            // on.
            System.out.println(UseridHolder+"----"+MobileHolder+"------"+e.toString());
        }
        // The comparison is exact and case-sensitive, so "Yes" stores the intent values in
        // preferences, while "YES", "yes" or any other value takes the lookup branch.
        if(remember.contentEquals("Yes")){
            editor.putString("userid", UseridHolder);
            editor.putString("mobile", MobileHolder);
            editor.putString("username", UsernameHolder);
            editor.putString("remember", "Yes");
            editor.commit();

        }else{
            // Uri.encode percent-escapes the mobile number for the query string, so a value such
            // as "+1 555" is sent as "%2B1%20555".
            String durl="http://userservice.example:8080/MObilePHP/healthapp/userid.php?mobile="+Uri.encode(MobileHolder);


            // A fresh queue is created here, and getuserid reuses it when it is not null.
            // onDestroy stops whichever queue is held.
            queue = Volley.newRequestQueue(this);
            // The response is expected to be a JSON array of objects with "user_id" and "name"
            // fields.
            request = new JsonArrayRequest(durl,
                    new Response.Listener<JSONArray>() {

                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onResponse(JSONArray response) {
                            // Indexes 0 and 1 are read in turn, each in its own try block. With
                            // two objects, the second overwrites the first. With one, index 1
                            // throws a JSONException that is caught and printed, so index 0
                            // stands. With an empty array, nothing changes.
                            for (int i = 0; i <= 1; i++) {
                                JSONObject jsonObject = null;
                                try {
                                    jsonObject = response.getJSONObject(i);
                                    // Updates the shared static id, which the tile handlers check
                                    // before they open any facility screen.
                                    UseridHolder=jsonObject.getString("user_id");
                                    UsernameHolder=jsonObject
                                            .getString("name");
                                    tvid.setText(UseridHolder);
                                    tvlogged.setText("Logged as : "+UsernameHolder);

                                    // Stores the id, mobile and name under remember "Yes", so a
                                    // later start from these preferences can skip the lookup.
                                    MainActivity.editor.putString("userid", jsonObject.getString("user_id"));
                                    MainActivity.editor.putString("mobile", MobileHolder);
                                    MainActivity.editor.putString("username", UsernameHolder);
                                    MainActivity.editor.putString("remember", "Yes");
                                    // commit writes synchronously on the main thread and returns
                                    // once the preferences are saved.
                                    MainActivity.editor.commit();

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                        }

                    }, new Response.ErrorListener() {

                // A failed lookup from onCreate is ignored without a message. The id keeps its
                // intent value until a tile tap calls getuserid, whose error listener does show a
                // toast.
                @Override
                public void onErrorResponse(VolleyError error) {


                }
            });
            // Queued requests are delivered on the main thread, which is why the listener can
            // update the text views directly.
            queue.add(request);

        }


        // Binds each tile by view id. The handlers below read these fields, so binding must come
        // before setOnClickListener.
        btndownload= (ImageView) findViewById(R.id.btndownload);
        btnsub= (ImageView) findViewById(R.id.btnsubcenter);
        btnphc= (ImageView) findViewById(R.id.btnphc);
        btnhospital= (ImageView) findViewById(R.id.btnhospital);
        btninstitute= (ImageView) findViewById(R.id.btninstitue);
        btnsendmanager= (ImageView) findViewById(R.id.btnsendmanager);
        dhc= (ImageView) findViewById(R.id.dhc);
        uchc= (ImageView) findViewById(R.id.uchc);
        uphc= (ImageView) findViewById(R.id.uphc);
        btngh= (ImageView) findViewById(R.id.GH);
        btnwh= (ImageView) findViewById(R.id.btnWH);
        btnsdh100= (ImageView) findViewById(R.id.SDH100);
        btnsdh50= (ImageView) findViewById(R.id.SDH50);
        btnrrh= (ImageView) findViewById(R.id.RRH);
        btnrh= (ImageView) findViewById(R.id.RH);
        btntcu= (ImageView) findViewById(R.id.TCU);
        btnother= (ImageView) findViewById(R.id.Other);

        // Every facility tile handler follows the same pattern: a valid id opens the target screen
        // with mobile, login and remember extras and then finishes this one; an invalid id starts
        // a fresh lookup and shows the connectivity alert.
        btnphc.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try{
                    // The id must not be empty, "null" or "1", checked by exact match. This
                    // differs from the substring "null" check in onCreate.
                    if(!UseridHolder.contentEquals("")&&!UseridHolder.contentEquals("null")&&!UseridHolder.contentEquals("1")){
                        Intent intent=new Intent(MainActivity.this,PhcNewActivity.class);
                        intent.putExtra("mobile",MobileHolder);
                        // The user id travels under the key "login", not "userid", so target
                        // screens must read that key.
                        intent.putExtra("login",UseridHolder);
                        intent.putExtra("remember", "Yes");
                        startActivity(intent);
                        // Finishing removes this screen from the back stack, so Back in the target
                        // screen does not return here.
                        finish();
                    }else{
                        // The lookup is asynchronous, so the alert is shown at once. A second tap
                        // after a successful response passes the guard.
                        getuserid();
                        AlertDialog.Builder dlgAlert =new AlertDialog.Builder(MainActivity.this);
                        dlgAlert.setMessage("No connectivity. Please connect to Internet.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(true);
                        dlgAlert.create().show();
                    }
                }catch (Exception e){
                    System.out.println(e.toString());
                }

            }
        });
        btnsub.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try{
                    if(!UseridHolder.contentEquals("")&&!UseridHolder.contentEquals("null")&&!UseridHolder.contentEquals("1")){

                        Intent intent=new Intent(MainActivity.this,SubcenterNewActivity.class);
                        intent.putExtra("mobile",MobileHolder);
                        intent.putExtra("login",UseridHolder);
                        intent.putExtra("remember", "Yes");
                        startActivity(intent);
                        finish();
                    }else{
                        getuserid();
                        AlertDialog.Builder dlgAlert =new AlertDialog.Builder(MainActivity.this);
                        dlgAlert.setMessage("No connectivity. Please connect to Internet.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(true);
                        dlgAlert.create().show();
                    }
                }catch (Exception e){
                    System.out.println(e.toString());
                }

            }
        });
        btnhospital.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try{
                    if(!UseridHolder.contentEquals("")&&!UseridHolder.contentEquals("null")&&!UseridHolder.contentEquals("1")){
                        Intent intent=new Intent(MainActivity.this,HospitalActivity.class);
                        intent.putExtra("mobile",MobileHolder);
                        intent.putExtra("login",UseridHolder);
                        intent.putExtra("remember", "Yes");
                        startActivity(intent);
                        finish();
                    }else{
                        getuserid();
                        AlertDialog.Builder dlgAlert =new AlertDialog.Builder(MainActivity.this);
                        dlgAlert.setMessage("No connectivity. Please connect to Internet.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(true);
                        dlgAlert.create().show();
                    }
                }catch (Exception e){
                    System.out.println(e.toString());
                }





            }
        });
        btninstitute.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try{
                    if(!UseridHolder.contentEquals("")&&!UseridHolder.contentEquals("null")&&!UseridHolder.contentEquals("1")){
                        Intent intent=new Intent(MainActivity.this,OtherInstituteActivity.class);
                        intent.putExtra("mobile",MobileHolder);
                        intent.putExtra("login",UseridHolder);
                        intent.putExtra("remember", "Yes");
                        startActivity(intent);
                        finish();

                    }else{
                        getuserid();
                        AlertDialog.Builder dlgAlert =new AlertDialog.Builder(MainActivity.this);
                        dlgAlert.setMessage("No connectivity. Please connect to Internet.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(true);
                        dlgAlert.create().show();
                    }
                }catch (Exception e){
                    System.out.println(e.toString());
                }

            }
        });
        btndownload.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try{
                    if(!UseridHolder.contentEquals("")&&!UseridHolder.contentEquals("null")&&!UseridHolder.contentEquals("1")){
                        Intent intent=new Intent(MainActivity.this,DownloadActivity2.class);
                        intent.putExtra("mobile",MobileHolder);
                        intent.putExtra("login",UseridHolder);
                        intent.putExtra("remember", "Yes");
                        // Only the download screen gets the extra "alert" flag, besides the usual
                        // three extras.
                        intent.putExtra("alert","Yes");
                        startActivity(intent);
                        finish();

                    }else{
                        getuserid();
                        AlertDialog.Builder dlgAlert =new AlertDialog.Builder(MainActivity.this);
                        dlgAlert.setMessage("No connectivity. Please connect to Internet.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(true);
                        dlgAlert.create().show();
                    }
                }catch (Exception e){
                    System.out.println(e.toString());
                }



            }
        });
        btnsendmanager.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try{
                    // Unlike the other tiles, this one accepts the id "1" and starts
                    // SiteManagerActivity with no extras at all.
                    if(!UseridHolder.contentEquals("")&&!UseridHolder.contentEquals("null")){
                        Intent intent=new Intent(MainActivity.this,SiteManagerActivity.class);
                        startActivity(intent);
                        finish();
                    }else{
                        AlertDialog.Builder dlgAlert =new AlertDialog.Builder(MainActivity.this);
                        dlgAlert.setMessage("No connectivity. Please connect to Internet.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(true);
                        dlgAlert.create().show();
                        // Here the alert is built and shown before the lookup starts. The other
                        // tiles start the lookup first, but since the call is asynchronous the
                        // user sees the same result.
                        getuserid();
                    }
                }catch (Exception e){
                    System.out.println(e.toString());
                }

            }
        });
        dhc.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try{
                    if(!UseridHolder.contentEquals("")&&!UseridHolder.contentEquals("null")&&!UseridHolder.contentEquals("1")){
                        Intent intent=new Intent(MainActivity.this,DHActivity.class);
                        intent.putExtra("mobile",MobileHolder);
                        intent.putExtra("login",UseridHolder);
                        intent.putExtra("remember", "Yes");
                        startActivity(intent);
                        finish();

                    }else{
                        getuserid();
                        AlertDialog.Builder dlgAlert =new AlertDialog.Builder(MainActivity.this);
                        dlgAlert.setMessage("No connectivity. Please connect to Internet.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(true);
                        dlgAlert.create().show();
                    }
                }catch (Exception e){
                    System.out.println(e.toString());
                }



            }
        });
        uchc.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                try{
                    if(!UseridHolder.contentEquals("")&&!UseridHolder.contentEquals("null")&&!UseridHolder.contentEquals("1")){
                        Intent intent=new Intent(MainActivity.this,UCHCActivity.class);
                        intent.putExtra("mobile",MobileHolder);
                        intent.putExtra("login",UseridHolder);
                        intent.putExtra("remember", "Yes");
                        startActivity(intent);
                        finish();

                    }else{
                        getuserid();
                        AlertDialog.Builder dlgAlert =new AlertDialog.Builder(MainActivity.this);
                        dlgAlert.setMessage("No connectivity. Please connect to Internet.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(true);
                        dlgAlert.create().show();
                    }
                }catch (Exception e){
                    System.out.println(e.toString());
                }



            }
        });
        uphc.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try{
                    if(!UseridHolder.contentEquals("")&&!UseridHolder.contentEquals("null")&&!UseridHolder.contentEquals("1")){
                        Intent intent=new Intent(MainActivity.this,UPHCActivity.class);
                        intent.putExtra("mobile",MobileHolder);
                        intent.putExtra("login",UseridHolder);
                        intent.putExtra("remember", "Yes");
                        startActivity(intent);
                        finish();
                    }else{
                        getuserid();
                        AlertDialog.Builder dlgAlert =new AlertDialog.Builder(MainActivity.this);
                        dlgAlert.setMessage("No connectivity. Please connect to Internet.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(true);
                        dlgAlert.create().show();
                    }
                }catch (Exception e){
                    System.out.println(e.toString());
                }

            }
        });
        btngh.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                try{
                    if(!UseridHolder.contentEquals("")&&!UseridHolder.contentEquals("null")&&!UseridHolder.contentEquals("1")){
                        Intent intent=new Intent(MainActivity.this,GHActivity.class);
                        intent.putExtra("mobile",MobileHolder);
                        intent.putExtra("login",UseridHolder);
                        intent.putExtra("remember", "Yes");
                        startActivity(intent);
                        finish();
                    }else{
                        getuserid();
                        AlertDialog.Builder dlgAlert =new AlertDialog.Builder(MainActivity.this);
                        dlgAlert.setMessage("No connectivity. Please connect to Internet.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(true);
                        dlgAlert.create().show();
                    }
                }catch (Exception e){
                    System.out.println(e.toString());
                }



            }
        });
        btnwh.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try{
                    if(!UseridHolder.contentEquals("")&&!UseridHolder.contentEquals("null")&&!UseridHolder.contentEquals("1")){
                        Intent intent=new Intent(MainActivity.this,WHActivity.class);
                        intent.putExtra("mobile",MobileHolder);
                        intent.putExtra("login",UseridHolder);
                        intent.putExtra("remember", "Yes");
                        startActivity(intent);
                        finish();
                    }else{
                        getuserid();
                        AlertDialog.Builder dlgAlert =new AlertDialog.Builder(MainActivity.this);
                        dlgAlert.setMessage("No connectivity. Please connect to Internet.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(true);
                        dlgAlert.create().show();
                    }
                }catch (Exception e){
                    System.out.println(e.toString());
                }


            }
        });
        btnsdh100.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                try{
                    if(!UseridHolder.contentEquals("")&&!UseridHolder.contentEquals("null")&&!UseridHolder.contentEquals("1")){
                        Intent intent=new Intent(MainActivity.this,SDH100Activity.class);
                        intent.putExtra("mobile",MobileHolder);
                        intent.putExtra("login",UseridHolder);
                        intent.putExtra("remember", "Yes");
                        startActivity(intent);
                        finish();

                    }else{
                        getuserid();
                        AlertDialog.Builder dlgAlert =new AlertDialog.Builder(MainActivity.this);
                        dlgAlert.setMessage("No connectivity. Please connect to Internet.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(true);
                        dlgAlert.create().show();
                    }
                }catch (Exception e){
                    System.out.println(e.toString());
                }




            }
        });
        btnsdh50.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                try{
                    if(!UseridHolder.contentEquals("")&&!UseridHolder.contentEquals("null")&&!UseridHolder.contentEquals("1")){
                        Intent intent=new Intent(MainActivity.this,SDH50Activity.class);
                        intent.putExtra("mobile",MobileHolder);
                        intent.putExtra("login",UseridHolder);
                        intent.putExtra("remember", "Yes");
                        startActivity(intent);
                        finish();

                    }else{
                        getuserid();
                        AlertDialog.Builder dlgAlert =new AlertDialog.Builder(MainActivity.this);
                        dlgAlert.setMessage("No connectivity. Please connect to Internet.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(true);
                        dlgAlert.create().show();
                    }
                }catch (Exception e){
                    System.out.println(e.toString());
                }




            }
        });
        btnrrh.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                try{
                    if(!UseridHolder.contentEquals("")&&!UseridHolder.contentEquals("null")&&!UseridHolder.contentEquals("1")){
                        Intent intent=new Intent(MainActivity.this,RRHActivity.class);
                        intent.putExtra("mobile",MobileHolder);
                        intent.putExtra("login",UseridHolder);
                        intent.putExtra("remember", "Yes");
                        startActivity(intent);
                        finish();

                    }else{
                        getuserid();
                        AlertDialog.Builder dlgAlert =new AlertDialog.Builder(MainActivity.this);
                        dlgAlert.setMessage("No connectivity. Please connect to Internet.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(true);
                        dlgAlert.create().show();
                    }
                }catch (Exception e){
                    System.out.println(e.toString());
                }



            }
        });
        btnrh.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                try{
                    if(!UseridHolder.contentEquals("")&&!UseridHolder.contentEquals("null")&&!UseridHolder.contentEquals("1")){
                        Intent intent=new Intent(MainActivity.this,RHActivity.class);
                        intent.putExtra("mobile",MobileHolder);
                        intent.putExtra("login",UseridHolder);
                        intent.putExtra("remember", "Yes");
                        startActivity(intent);
                        finish();

                    }else{
                        getuserid();
                        AlertDialog.Builder dlgAlert =new AlertDialog.Builder(MainActivity.this);
                        dlgAlert.setMessage("No connectivity. Please connect to Internet.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(true);
                        dlgAlert.create().show();
                    }
                }catch (Exception e){
                    System.out.println(e.toString());
                }




            }
        });
        btntcu.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                try{
                    if(!UseridHolder.contentEquals("")&&!UseridHolder.contentEquals("null")&&!UseridHolder.contentEquals("1")){
                        Intent intent=new Intent(MainActivity.this,TCUActivity.class);
                        intent.putExtra("mobile",MobileHolder);
                        intent.putExtra("login",UseridHolder);
                        intent.putExtra("remember", "Yes");
                        startActivity(intent);
                        finish();

                    }else{
                        getuserid();
                        AlertDialog.Builder dlgAlert =new AlertDialog.Builder(MainActivity.this);
                        dlgAlert.setMessage("No connectivity. Please connect to Internet.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(true);
                        dlgAlert.create().show();
                    }
                }catch (Exception e){
                    System.out.println(e.toString());
                }




            }
        });
        btnother.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                try{
                    if(!UseridHolder.contentEquals("")&&!UseridHolder.contentEquals("null")&&!UseridHolder.contentEquals("1")){
                        Intent intent=new Intent(MainActivity.this,OtherActivity.class);
                        intent.putExtra("mobile",MobileHolder);
                        intent.putExtra("login",UseridHolder);
                        intent.putExtra("remember", "Yes");
                        startActivity(intent);
                        finish();

                    }else{
                        getuserid();
                        AlertDialog.Builder dlgAlert =new AlertDialog.Builder(MainActivity.this);
                        dlgAlert.setMessage("No connectivity. Please connect to Internet.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(true);
                        dlgAlert.create().show();
                    }

                }catch (Exception e){
                    System.out.println(e.toString());
                }




            }
        });


        // Prepares the app's folder layout under the external storage root: HealthGIS/sys holds
        // the .dat files and HealthGIS/data is created empty. An IOException is printed and does
        // not stop the activity.
        try {

            File extBaseDir1 = Environment.getExternalStorageDirectory();
            File filefolder1= new File((extBaseDir1.getAbsoluteFile() + "/HealthGIS/sys"));
            File filefolder2= new File((extBaseDir1.getAbsoluteFile() + "/HealthGIS/data/"));
            String storageDirectory = filefolder1.toString();


            // pref.dat, Config.dat and draftlist.dat all live in HealthGIS/sys.
            File file=new File(storageDirectory, "pref.dat");
            File file1=new File(storageDirectory, "Config.dat");
            File file2=new File(storageDirectory,"draftlist.dat");
            // mkdirs returns false without throwing when a folder already exists, so running this
            // on every start is harmless.
            extBaseDir1.mkdirs();
            filefolder1.mkdirs();
            filefolder2.mkdirs();

            // pref.dat is seeded only when it is absent, so values written to it later survive
            // restarts.
            if(!file.exists()){
                file.createNewFile();
                FileOutputStream fileOut=new FileOutputStream(file,true);
                OutputStreamWriter outputStream=new OutputStreamWriter(fileOut);
                // Three newline-separated lines in "label:value,number" form. Closing the writer
                // also closes fileOut.
                outputStream.write("Picture Size:640*480,0"+"\n"+"Preview Size:640*480,4"+"\n"+"Flash:OFF,0");
                outputStream.close();
                fileOut.flush();
                fileOut.close();
            }


            // Config.dat and draftlist.dat are created empty if they are missing, and existing
            // content is left untouched.
            if(!file1.exists()){
                file1.createNewFile();

            }

            if(!file2.exists()){
                file2.createNewFile();

            }



        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        // The queue may still be null when no lookup ran. Stopping it halts its dispatcher threads
        // when the activity goes away.
        if (queue != null) {
            queue.stop();
        }
        super.onDestroy();
    }




    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @SuppressWarnings("unused")
    public void onRegisterActivity(View view) {

        // Unlike the tile handlers, this does not finish, so Back from registration returns to
        // this screen.
        Intent intent = new Intent(this, RegistrationActivity.class);
        // start your next activity
        startActivity(intent);
    }

    public void onExitActivity(View v) {
        // The positive button is labelled "No" and only dismisses the dialog, while the negative
        // "Yes" button ends the process. Callers that change the labels must keep that mapping.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setPositiveButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // User cancelled the dialog
                        dialog.cancel();

                    }
                });

        builder.setNegativeButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Exits the whole JVM process with status 0, which also ends any other
                        // activity of the app without the usual lifecycle callbacks.
                        Runtime.getRuntime().exit(0);
                    }
                });


        // Set other dialog properties
        builder.setMessage("Confirm To Return Back ?");
        builder.setTitle("Alert");
        builder.create();
        // Create the AlertDialog
        builder.create().show();
    }

    /**
     * Copies the activity title into the given text view. A missing view id is silently skipped.
     */
    public void setTitleFromActivityLabel(int textViewId) {
        TextView tv = (TextView) findViewById(textViewId);
        if (tv != null)
            tv.setText(getTitle());
    }

    /**
     * Uses the application context, so the toast does not hold on to this activity.
     */
    public void toast(String msg) {
        Toast.makeText(getApplicationContext(),
                msg,
                Toast.LENGTH_SHORT)
                .show();
    }

    // FOR DEBUG
    public void trace(String msg) {
        // Logs under the tag "Demo" and echoes the same text as a short toast.
        Log.d("Demo", msg);
        toast(msg);
    }

    public void GenerateEnvironment() {
    }

    /*
        This method is for Back Button Pressed
    */
    @Override
    public void onBackPressed() {
        // Back is intercepted: nothing closes until the user confirms. As in onExitActivity, the
        // positive slot holds "No" and the negative slot holds "Yes".
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setPositiveButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // User cancelled the dialog
                        dialog.cancel();

                    }
                });

        builder.setNegativeButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The process ends here, so control does not reach the finish() call that
                        // follows.
                        Runtime.getRuntime().exit(0);
                        finish();

                    }
                });

        // Set other dialog properties
        builder.setMessage("Confirm to EXIT ?");
        builder.setTitle("Alert");
        builder.create();
        // Create the AlertDialog
        builder.create().show();
    }

    /**
     * Checks six permissions one by one and collects each one not yet granted. Returns true only
     * when all six are granted; otherwise it asks for the missing ones and returns false.
     */
    private boolean checkAndRequestPermissions() {
        int permissionCAMERA = ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA);
        int storagePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int sto = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int inter = ContextCompat.checkSelfPermission(this, Manifest.permission.INTERNET);
        int recordAudio = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        int mobilePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (storagePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (permissionCAMERA != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (sto != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (inter != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.INTERNET);
        }
        if (recordAudio != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.RECORD_AUDIO);
        }
        if (mobilePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            // All missing permissions are asked for in one system dialog with request code 1. The
            // user's answers arrive later in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), MY_PERMISSIONS_REQUEST_CAMERA);
            return false;
        }

        return true;


    }


    /**
     * Looks up the user id and name for MobileHolder on the web service and, on success, updates
     * the static holders, the two text views and the stored preferences. It relies on onCreate
     * having set the views and the editor.
     */
    public void getuserid() {

        // Same endpoint and encoding as the lookup in onCreate, built from the current
        // MobileHolder at call time.
        String durl="http://userservice.example:8080/MObilePHP/healthapp/userid.php?mobile="+Uri.encode(MobileHolder);


        // Reuses the queue created in onCreate when there is one, so repeated tile taps do not
        // start a new queue each time.
        if (queue == null) {
            queue = Volley.newRequestQueue(this);
        }
        // Each call replaces the request field, but earlier requests already added to the queue
        // still run, so several quick taps can produce several responses.
        request = new JsonArrayRequest(durl,
                new Response.Listener<JSONArray>() {

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onResponse(JSONArray response) {
                        // Same parsing as in onCreate: the last readable object among indexes 0
                        // and 1 determines the id and name.
                        for (int i = 0; i <= 1; i++) {
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = response.getJSONObject(i);
                                UseridHolder=jsonObject.getString("user_id");
                                UsernameHolder=jsonObject
                                        .getString("name");
                                tvid.setText(UseridHolder);
                                tvlogged.setText("Logged as : "+UsernameHolder);
                                MainActivity.editor.putString("userid", jsonObject.getString("user_id"));
                                MainActivity.editor.putString("mobile", MobileHolder);
                                MainActivity.editor.putString("username", UsernameHolder);
                                MainActivity.editor.putString("remember", "Yes");
                                MainActivity.editor.commit();

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }

                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Unlike the onCreate lookup, a network or server failure here is reported to the
                // user.
                toast("Unable to get user id. Please check Internet connection.");

            }
        });
        queue.add(request);


    }


    /**
     * Receives the last known location when the fetch completes. It stays null if no fix is
     * available.
     */
    Location location;
    private FusedLocationProviderClient fusedLocationproviderClient;
    /**
     * Permission checks are suppressed, so the location calls assume the location permission has
     * already been granted.
     */
    @SuppressLint("MissingPermission")
    private void fetchLocation() {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // If both the GPS and network providers are off, the user is sent to the system location
        // settings and no fetch happens. The fetch is not retried when the user comes back.
        if (!(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) &&!(locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER))) {
            // Ask the user to turn on location services
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }else{
            // getLastLocation returns the cached fix, which can be null when the device has none
            // yet.
            Task<Location> task = fusedLocationproviderClient.getLastLocation();
            // The completion listener runs on the main thread, so Looper.myLooper() below returns
            // the main looper.
            task.addOnCompleteListener(new OnCompleteListener<Location>() {
                @Override
                public void onComplete(@NonNull Task<Location> task) {
                    // getResult is read without first checking isSuccessful.
                    location = task.getResult();
                    if (location != null) {
                        try {
                            Geocoder geocoder = new Geocoder(MainActivity.this, Locale.getDefault());
                            // Reverse-geocodes to at most one address. The returned list is not
                            // kept, and an IOException from the geocoder is printed.
                            geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }else {
                        // With no cached fix, it asks for exactly one high-accuracy update.
                        // setNumUpdates(1) ends the request after the first fix, so the 10000 ms
                        // intervals only affect how soon that fix arrives.
                        LocationRequest locationRequest = new LocationRequest().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY).setInterval(10000).setFastestInterval(10000).setNumUpdates(1);
                        LocationCallback locationCallback = new LocationCallback() {
                            @Override
                            public void onLocationResult(LocationResult locationResult) {
                                // The fix is read but not stored, so the location field is not
                                // updated by this path.
                                locationResult.getLastLocation();
                            }
                        };
                        fusedLocationproviderClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
                    }
                }
            });
        }

    }

    /**
     * Returns true only when there is an active network and it reports itself as connected. A
     * missing network (null info) counts as offline.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 100 is acted on. The batch request in checkAndRequestPermissions uses
        // code 1, so its results reach only the superclass.
        if(requestCode==100){
            // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when both
            // of the first two results are granted. For example, granted plus denied gives -1, and
            // the location fetch is skipped.
            if (grantResults.length > 0
                    &&  grantResults[0] + grantResults[1]  == PackageManager.PERMISSION_GRANTED) {
                fetchLocation();
            }
        }

    }
}
