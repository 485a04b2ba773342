/*
 * Lets a field user pick an RRH record from locally stored rows, take a GPS fix, photograph the
 * site, save the record to the local database and optionally post it to the server. onCreate loads
 * column lists from rrhvillage_table and fills the name spinner, and choosing a name fills the
 * reference, nin, population and facility labels. Get GPS sets check_gps_button to "1" before
 * fetchLocation, whose asynchronous callback writes coordinates, accuracy and the timestamp fd
 * into labels and fields. The photo button launches StillImgActivity, and onActivityResult loads
 * the JPEG, shows it and Base64-encodes it into encodedimageT. Save and Send both build the id
 * "U<userid>_RRH_<ref>_<fd>" and insert through storedInDatabase; Send then checks the nin with
 * the server and posts the record. Steps share many instance and static fields, so the order
 * location, then photo, then save matters.
 */
package tallavan.HealthGIS;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.provider.Settings;
import android.util.Base64;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMap.OnMyLocationButtonClickListener;
import com.google.android.gms.maps.GoogleMap.OnMyLocationChangeListener;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import tallavan.HealthGIS.database.DBHelper;
import tallavan.HealthGIS.database.MydbHelper1;
import tallavan.HealthGIS.helper.WorkaroundMapFragment;
import tallavan.HealthGIS.app.Config;
import tallavan.HealthGIS.model.RRHAsset;

/**
 * Several listener interfaces are implemented on the activity itself, but its onItemSelected,
 * onClick and onLocationChanged bodies are empty; the spinners and buttons use anonymous
 * listeners, and location comes from the fused provider instead.
 */
@SuppressLint("NewApi")
public class RRHActivity extends AppCompatActivity implements OnItemSelectedListener, View.OnClickListener, OnMapReadyCallback, LocationListener, OnMyLocationButtonClickListener, OnMyLocationChangeListener {

    /**
     * The selected district, taluka, village and code strings are static and filled at save or
     * send time, mostly from index 0 of the lists loaded in onCreate; storedInDatabase and
     * getParams read them later.
     */
    public static String selecteddist;
    public static String selectedtal;
    public static String selectedvill;
    public static String selectedvillcode;
    public static String selecteddistcode;
    public static String selectedtalcode;
    /**
     * latitude and longitude are copied from the labels by the photo button; fd is the
     * "ddMMyyyy_HHmmss" timestamp set by fetchLocation and forms the last part of every record id.
     */
    public static String latitude = "", longitude = "", fd = "";
    /**
     * Read from the "user_details" preferences in onCreate and passed on in the intents to
     * MainActivity and DownloadActivity2; a missing key leaves the value null.
     */
    public static String mobile = "", userid = "", username = "";
    /**
     * checkimage holds the photo label text tested before saving; mrsacdist is set from
     * mrsacdistarray in RRHSavetoServer and sent as "mrsacdcode".
     */
    public static String fsidd, checkimage, mrsacdist;
    String[] data;
    /**
     * Per-record working values: point_date is copied from fd by the photo button, mapdatetime and
     * date are set by fetchLocation, and phcname and bedcount are set just before the upload
     * request is built.
     */
    String fuserid, faccu, fstatus, filename,
            phcname, bedcount, ref, mapdatetime, mappingdatetime, point_remark, point_date,
            nin, date, time;
    private String fid;
    /**
     * encodedimageT is the Base64 JPEG of the first photo; getThumbnail sets it through
     * encodedimageTest and resets it to null when the image cannot be loaded. imagename is the
     * file name returned by StillImgActivity.
     */
    String encodedimageT, imagename = "", imagename1 = "";
    EditText edremark, edbedcount;
    ImageView imageview1, imageview2;
    TextView textViewdate, textViewlat, textViewlong, textViewaccu, textViewphc, textViewref, textViewnin, textViewpop,
            textViewfstatus, textViewTal, textviewTalcode, textViewDis, txt_photoname1, txt_photoname2, tvid;
    Button butt_back, btn_takephoto, butt_getgps, butt_save, butt_send, butt_refresh, btnphcdetails;
    LinearLayout layoutImage1;
    VideoView videoView;
    Spinner spinnerVill, spinnerVillcode;
    RadioButton rb_defalut, rb_satelight, radioButton_polygon, radioButton_point, radioButton_line;
    ProgressDialog progressDialog;
    SupportMapFragment supportMapFragment;
    /**
     * Updated only by onMyLocationChange.
     */
    double latitudedouble = 0.0;
    double longitudedouble = 0.0;
    double accuracydouble = 0.0;
    /**
     * Empty by default; it is appended to "/HealthGIS/data" and the video folder path, so with the
     * default value photos are read straight from /HealthGIS/data.
     */
    String project = "";
    private FusedLocationProviderClient fusedLocationproviderClient;
    private GoogleMap mMap;
    /**
     * Request code whose result onActivityResult treats as a recorded video.
     */
    private int requestCodeForCamera = 3;
    String appversion = "";
    RelativeLayout rlVideoPlay;
    /**
     * Request code for the whole batch of runtime permissions asked in checkAndRequestPermissions;
     * onRequestPermissionsResult matches on it.
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 1;
    ScrollView scrollView;
    /**
     * Used both as the startActivityForResult request code for photos and by getThumbnail to pick
     * which ImageView to fill; it starts at 1 and is set back to 1 after a second photo.
     */
    int capture_id = 1;
    int flag = 0;
    int pid = 0;
    String filePath;
    String selectedPath1 = null;
    String selectedPath2 = null;
    String videoname;
    Uri video;
    /**
     * Lists loaded per column from the database; the code treats lists from the same table as
     * parallel by index, and index 0 supplies district, taluka and their codes.
     */
    List<String> villarray, villcodearray, talarray, talcodearray, mrsacdistarray, distarray,
            distcodearray, phc_acc, phc_lat, phc_long, phc_dist, phc_phcname,
            phc_phcfacility, phc_mapping, phc_remark, userarray, phcrefarray, phcninarray, phcpoparray, phcfstatusarray,
            phc_sid, phc_tal, line_unsentlist;
    /**
     * check_gps_button is "0" at start, "1" once Get GPS runs with an RRH selected, and "3" when
     * Save is pressed without a fix; fetchLocation fills the labels only for "1" or "3".
     * check_save_button becomes "1" when savetoSQL passes its checks, and Send reads it.
     */
    String check_gps_button = "0", check_save_button = "0";
    RequestQueue queue;
    /**
     * One asset object reused for every insert; storedInDatabase overwrites all its fields before
     * each insertRRH call.
     */
    RRHAsset rrhAsset = new RRHAsset();
    double point_lat, point_long;
    float point_accuracy;
    /**
     * Stored as the record's status text, "0".
     */
    int Point_status = 0;
    /**
     * Filled from db1.getPointid and incremented in the save paths; the value is only logged
     * there.
     */
    int pointid;
    /**
     * j is set to the loop index in RRHSavetoServer and read back inside its response listener; k
     * is set to 100 on a successful upload.
     */
    int k, j;
    int arraysize;
    private MydbHelper1 db1;
    /**
     * location is the latest getLastLocation result, while currentLocation is set from it or from
     * a one-off update; onMapReady tests location but reads currentLocation, and getParams sends
     * currentLocation's coordinates.
     */
    Location currentLocation;
    Location location;
    LocationManager locationManager;
    SharedPreferences pref;
    DBHelper mydb;
    /**
     * Record id "U" + userid + "_RRH_" + ref + "_" + point_date, used as the duplicate check key,
     * the row lookup key, the "sid" parameter and the key for updateAssetMaster. With userid "42"
     * and ref "R7" it reads "U42_RRH_R7_" followed by fd.
     */
    String ValueHolder = "";
    /**
     * progressBarStatus and fileSize drive the simulated progress in doOperation; fileSize
     * persists across calls, so each call resumes counting where the last stopped.
     */
    private int progressBarStatus = 0;
    private Handler progressBarHandler = new Handler();
    private long fileSize = 0;
    /**
     * rrhvillage_table holds the downloaded RRH rows offered for mapping; rrh_table holds the
     * mapped records written by insertRRH.
     */
    String table_name = "rrhvillage_table";
    String table_name1 = "rrh_table";
    ProgressDialog progressBar;
    /**
     * Spinner item lists with a prompt at index 0, which is why the name spinner listener treats
     * position 0 as no selection.
     */
    ArrayList<String> VillList = new ArrayList<String>();
    ArrayList<String> VillcodeList = new ArrayList<String>();


    /**
     * Binds views, reads user details, asks for permissions, loads the RRH lists, wires every
     * button, creates the location client and starts the first location fetch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rh);
        this.appversion = "1.0";
        this.textViewDis = findViewById(R.id.tvdistname);
        this.textViewTal = findViewById(R.id.tvtalname);
        this.textviewTalcode = findViewById(R.id.tvtalcode);
        this.textViewphc = findViewById(R.id.tvphcname);
        this.textViewref = findViewById(R.id.tvphcRef);
        this.textViewnin = findViewById(R.id.tvphcnin);
        this.textViewpop = findViewById(R.id.tvpopulation);
        this.textViewfstatus = findViewById(R.id.tvfacility);
        this.spinnerVill = findViewById(R.id.spin_village);
        this.spinnerVillcode = findViewById(R.id.spin_villagecode);
        this.edbedcount = findViewById(R.id.tvbedcount);
        this.textViewlat = findViewById(R.id.tv_latitude);
        this.textViewlong = findViewById(R.id.tv_longitude);
        this.textViewaccu = findViewById(R.id.tv_accuracy);
        this.textViewdate = findViewById(R.id.tv_date);
        this.edremark = findViewById(R.id.edremark);
        this.butt_getgps = findViewById(R.id.getgps);
        this.btnphcdetails = findViewById(R.id.getphcdetails);
        this.butt_save = findViewById(R.id.save);
        this.butt_send = findViewById(R.id.btnpointsend);
        this.butt_refresh = findViewById(R.id.refresh);
        this.butt_back = findViewById(R.id.point_back);
        RadioGroup rg_viewsp = findViewById(R.id.rg_viewsp);
        this.rb_defalut = findViewById(R.id.rb_de);
        this.rb_satelight = findViewById(R.id.rb_sat);
        // The map type radios stay hidden until fetchLocation gets a fix and makes them visible.
        this.rb_defalut.setVisibility(View.GONE);
        this.rb_satelight.setVisibility(View.GONE);
        this.radioButton_polygon = findViewById(R.id.polygo);
        this.radioButton_point = findViewById(R.id.poin);
        this.radioButton_line = findViewById(R.id.lin);
        this.txt_photoname1 = findViewById(R.id.txtphotoname1);
        this.txt_photoname2 = findViewById(R.id.txtphotoname2);
        this.imageview1 = findViewById(R.id.img_photo1);
        this.imageview2 = findViewById(R.id.img_photo2);
        this.btn_takephoto = findViewById(R.id.btn_takephoto);
        this.scrollView = findViewById(R.id.scrollView);
        this.tvid = (TextView) findViewById(R.id.tvid);
        this.layoutImage1 = (LinearLayout) findViewById(R.id.image1Layout);

        imagename = null;
        imagename1 = null;

        this.imageview1.setVisibility(View.GONE);
        this.imageview2.setVisibility(View.GONE);
        mydb = new DBHelper(this);
        txt_photoname1.setText("");
        txt_photoname2.setText("");
        line_unsentlist = new ArrayList<String>();

        // Preferences are private to the app; getString returns null when a key was never written.
        pref = getSharedPreferences("user_details", Context.MODE_PRIVATE);
        mobile = pref.getString("mobile", null);
        userid = pref.getString("userid", null);
        username = pref.getString("username", null);

        // From API 23 runtime permissions must be requested; the thread policy is relaxed first
        // with permitAll, which lifts StrictMode's checks for disk and network work on the main
        // thread.
        if (Build.VERSION.SDK_INT >= 23) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
            checkAndRequestPermissions();
        }
        // Each call fetches one column of rrhvillage_table as a list, so eight lists come back
        // that the code indexes in parallel.
        this.db1 = new MydbHelper1(this);
        userarray = db1.getarrayvalueMappingPHC("user_id", table_name);
        mrsacdistarray = db1.getarrayvalueMappingPHC("tallavan_dcode", table_name);
        distarray = db1.getarrayvalueMappingPHC("d_name", table_name);
        distcodearray = db1.getarrayvalueMappingPHC("d_code", table_name);
        talarray = db1.getarrayvalueMappingPHC("t_name", table_name);
        talcodearray = db1.getarrayvalueMappingPHC("t_code", table_name);
        villarray = db1.getarrayvalueMappingPHC("v_name", table_name);
        villcodearray = db1.getarrayvalueMappingPHC("v_code", table_name);
        // Only the first row's district, taluka and taluka code are shown, so every row is
        // presented as belonging to that one taluka.
        if (userarray.size() > 0) {
            textViewDis.setText(distarray.get(0));
            textViewTal.setText(talarray.get(0));
            textviewTalcode.setText(talcodearray.get(0));
            VillList.clear();
            VillList.add("Select RRH Name");
            VillcodeList.clear();
            VillcodeList.add("Select Village code");
            // Loops over userarray's size but reads villarray, so villarray must hold at least as
            // many entries as userarray.
            for (int i = 0; i < userarray.size(); i++) {
                VillList.add(villarray.get(i));
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, VillList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            this.spinnerVill.setAdapter(adapter);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    Intent intent = new Intent(RRHActivity.this.getApplicationContext(), DownloadActivity2.class);
                    intent.putExtra("mobile", mobile);
                    intent.putExtra("userid", userid);
                    intent.putExtra("username", username);
                    intent.putExtra("remember", "Yes");
                    intent.putExtra("alert", "No");
                    startActivity(intent);
                    finish();
                }
            });

            builder.setMessage("No record found. Please download RRH data before mapping.");
            builder.setTitle("Confirm");
            builder.setCancelable(false);
            builder.create();
            builder.create().show();
            VillList.clear();
            VillList.add("Select RRH Name");
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, VillList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            this.spinnerVill.setAdapter(adapter);
        }


        // Reacts to the RRH name choice: positions above 0 load the matching row's details,
        // position 0 clears them.
        this.spinnerVill.setOnItemSelectedListener(new OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Read by text, so at position 0 selectedvill holds the prompt string.
                selectedvill = spinnerVill.getItemAtPosition(spinnerVill.getSelectedItemPosition()).toString();
                int vid = parent.getId();
                if (position > 0) {
                    // Looks up the "pop" column for rows matching selectedvill and binds that list
                    // itself to the code spinner, so this spinner shows no prompt on this path;
                    // VillcodeList is filled alongside but not attached here.
                    villcodearray = db1.getarrayvaluecondition("pop", selectedvill, table_name);
                    ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(RRHActivity.this, android.R.layout.simple_spinner_item, villcodearray);
                    adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinnerVillcode.setAdapter(adapter1);
                    VillcodeList.clear();
                    VillcodeList.add("Select Region Name");
                    for (int i = 0; i < villcodearray.size(); i++) {
                        VillcodeList.add(villcodearray.get(i));
                    }
                    // Each lookup is keyed by the chosen name, and only element 0 of each is shown
                    // below, so each list needs at least one element or get(0) throws
                    // IndexOutOfBoundsException.
                    phcrefarray = db1.getarrayvaluecondition("ref", selectedvill, table_name);
                    phcninarray = db1.getarrayvaluecondition("nin", selectedvill, table_name);
                    phcpoparray = db1.getarrayvaluecondition("pop", selectedvill, table_name);
                    phcfstatusarray = db1.getarrayvaluecondition("fstatus", selectedvill, table_name);
                    if (userarray.size() < 0) {

                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(RRHActivity.this);
                        dlgAlert.setMessage("No RRH found is this village.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(false);
                        dlgAlert.create().show();
                        textViewphc.setText("");
                        textViewref.setText("");
                        textViewnin.setText("");
                        textViewpop.setText("");
                        textViewfstatus.setText("");
                    } else {
                        // The first matching row supplies the labels; ref later becomes part of
                        // the record id and nin is sent to the server check.
                        textViewref.setText(phcrefarray.get(0));
                        textViewnin.setText(phcninarray.get(0));
                        textViewpop.setText(phcpoparray.get(0));
                        textViewfstatus.setText(phcfstatusarray.get(0));

                    }
                } else {
                    // Clearing textViewref matters because Get GPS refuses to continue while the
                    // reference label is empty.
                    VillcodeList.clear();
                    VillcodeList.add("Select Region Name");
                    ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(RRHActivity.this,
                            android.R.layout.simple_spinner_item, VillcodeList);
                    adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinnerVillcode.setAdapter(adapter1);
                    textViewphc.setText("");
                    textViewref.setText("");
                    textViewnin.setText("");
                    textViewpop.setText("");
                    textViewfstatus.setText("");
                }
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        this.spinnerVillcode.setOnItemSelectedListener(new OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The choice is stored in selectedvillcode, which storedInDatabase uses on the
                // Save path; the Send path overwrites it with villcodearray.get(0).
                selectedvillcode = spinnerVillcode.getItemAtPosition(spinnerVillcode.getSelectedItemPosition()).toString();
                int vid = parent.getId();
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        this.btnphcdetails.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });

        // Created before fetchLocation, which calls getLastLocation on this client.
        this.fusedLocationproviderClient = LocationServices.getFusedLocationProviderClient(this);
        // Folders are created before any photo flow so that the capture paths under /HealthGIS
        // exist.
        createFolder();
        fetchLocation();
        // Both map type handlers act only while a location provider is on, fetch the location
        // again, uncheck the other radio and switch the map type; mMap is assigned only in
        // onMapReady, so they rely on the map having become ready.
        this.rb_defalut.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    fetchLocation();
                    rb_satelight.setChecked(false);
                    mMap.setMapType(mMap.MAP_TYPE_NORMAL);
                }
            }
        });
        this.rb_satelight.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    fetchLocation();
                    rb_defalut.setChecked(false);
                    mMap.setMapType(mMap.MAP_TYPE_SATELLITE);
                }
            }
        });
        // Restarting the activity drops every field, so the id, photo and fix all start over and
        // Get GPS is enabled again.
        this.butt_refresh.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent refresh = new Intent(RRHActivity.this, RRHActivity.class);
                startActivity(refresh);
                finish();
            }
        });
        // Checks that a fix exists, coordinates are non-zero and accuracy is within 30, then
        // launches the camera screen with the ids and fix it should stamp.
        this.btn_takephoto.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Requires Get GPS to have been pressed and the accuracy label to hold text, since
                // the label is parsed next.
                if (check_gps_button.contentEquals("1") && !textViewaccu.getText().toString().trim().contentEquals("")) {
                    fuserid = "U" + userid;
                    faccu = textViewaccu.getText().toString().trim();
                    Float acc = Float.valueOf(faccu);
                    ref = textViewref.getText().toString().trim();
                    // sid lacks the timestamp and goes to the camera as "plantid"; full_id adds fd
                    // and matches the id later built for the saved record.
                    String sid = "U" + userid + "_RRH_" + ref;
                    String full_id = "U" + userid + "_RRH_" + ref + "_" + fd;
                    latitude = textViewlat.getText().toString().trim();
                    longitude = textViewlong.getText().toString().trim();
                    pid = 0;
                    ValueHolder = full_id;
                    point_lat = Double.parseDouble(latitude);
                    point_long = Double.parseDouble(longitude);
                    point_date = fd;
                    System.out.println("<><><" + project);
                    if (project.equalsIgnoreCase("20")) {
                        project = "20" + project;
                        project = fsidd;
                    }
                    // A fix of exactly 0.0 on both axes is rejected and the user is asked to get
                    // the location again.
                    if (point_lat == 0.0 && point_long == 0.0) {
                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(RRHActivity.this);
                        dlgAlert.setMessage("Latitude/Longitude is zero. Please get location again.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(false);
                        dlgAlert.create().show();
                    } else if (!(acc > 30.0f)) {


                        if (!(latitude.contentEquals("") || longitude.contentEquals(""))) {
                            // An empty fd means no fetchLocation completion has stamped a time
                            // yet.
                            if (!fd.contentEquals("")) {
                                // The camera opens only after the user accepts the landscape
                                // instruction; the dialog cannot be cancelled.
                                AlertDialog.Builder builder5 = new AlertDialog.Builder(RRHActivity.this);
                                builder5.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        Intent intent = new Intent(RRHActivity.this, StillImgActivity.class);
                                        intent.putExtra("android.intent.extra.screenOrientation", 1);
                                        Bundle b = new Bundle();
                                        b.putString("Latitude", latitude);
                                        b.putString("Longitude", longitude);
                                        if (project.equalsIgnoreCase("2020")) {
                                            b.putString("workname", "HealthGIS " + project);
                                            System.out.println("workname=Mapping " + project + "Plantation");
                                        } else {
                                            b.putString("workname", "HealthGIS " + project);
                                        }
                                        b.putString("project", "" + project);
                                        b.putString("filename", "" + filename);
                                        b.putString("plantid", sid);
                                        b.putString("date", fd);
                                        b.putString("acc", faccu);
                                        b.putString("fullid", full_id);
                                        intent.putExtras(b);
                                        // capture_id is 1 here, so onActivityResult handles the
                                        // result as the first photo.
                                        startActivityForResult(intent, capture_id);
                                        pid = 1;
                                        dialog.cancel();
                                    }
                                });
                                builder5.setMessage("Photo should be captured in landscape mode.");
                                builder5.setTitle("Alert");
                                builder5.setCancelable(false);
                                builder5.create();
                                builder5.create().show();
                            } else {
                                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(RRHActivity.this);
                                dlgAlert.setMessage("Please get your location first !");
                                dlgAlert.setTitle("Alert");
                                dlgAlert.setPositiveButton("OK", null);
                                dlgAlert.setCancelable(false);
                                dlgAlert.create().show();
                            }
                        }
                    } else {
                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(RRHActivity.this);
                        dlgAlert.setMessage("Accuracy must be less than 30");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(false);
                        dlgAlert.create().show();
                    }
                } else {
                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(RRHActivity.this);
                    dlgAlert.setMessage("Please get your location first !");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("OK", null);
                    dlgAlert.setCancelable(false);
                    dlgAlert.create().show();
                }
            }
        });
        // Starts a fix for the selected RRH, marks the earlier position on the map and shows a
        // brief waiting dialog.
        this.butt_getgps.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    // An empty reference label means no RRH was chosen, and the record id would be
                    // incomplete.
                    if (!textViewref.getText().toString().contentEquals("")) {
                        // The flag must be set before fetchLocation, because its asynchronous
                        // callback fills the coordinate labels only when the flag is "1" or "3".
                        check_gps_button = "1";
                        check_gps_button = "1";
                        if (mMap != null) {
                            mMap.clear();
                        }
                        fetchLocation();
                        // fetchLocation completes asynchronously, so currentLocation here is the
                        // fix from an earlier call, null on the first press, and the marker shows
                        // that earlier position.
                        if (mMap != null && currentLocation != null) {
                            LatLng latLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
                            MarkerOptions markerOptions = new MarkerOptions().position(latLng).title("start mark!!");
                            mMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
                            mMap.addMarker(markerOptions);
                        }
                        // The dialog closes after a fixed 1.5 second sleep on a worker thread, not
                        // when the location actually arrives.
                        progressDialog = new ProgressDialog(RRHActivity.this);
                        progressDialog.setMessage("Getting your location, Please wait...");
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        progressDialog.show();
                        progressDialog.setCancelable(false);
                        new Thread(new Runnable() {
                            public void run() {
                                try {
                                    Thread.sleep(1500);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                progressDialog.dismiss();
                            }
                        }).start();

                        if (!textViewaccu.getText().toString().trim().contentEquals("")) {
                            Float c = Float.valueOf(0.0f);
                            c = Float.valueOf(Float.parseFloat(textViewaccu.getText().toString().trim()));

                        }
                    } else {
                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(RRHActivity.this);
                        dlgAlert.setMessage("Please do Select RRH Name from above dropdown. ");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(false);
                        dlgAlert.create().show();
                    }
                } else {
                    // With both providers off, stale coordinates are cleared so that no later step
                    // reuses them.
                    textViewlat.setText("");
                    textViewlong.setText("");
                    textViewaccu.setText("");
                    textViewdate.setText("");
                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(RRHActivity.this);
                    dlgAlert.setMessage("Please enable GPS ");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("OK", null);
                    dlgAlert.setCancelable(false);
                    dlgAlert.create().show();
                }
            }
        });
        // Validates the fix, the photo and the accuracy, stores the record locally and then shows
        // the local save dialog.
        this.butt_save.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The id uses the ref and point_date set by the photo button; if a row with this
                // s_id already exists in rrh_table, the record is reported as already saved.
                ValueHolder = "U" + userid + "_RRH_" + ref + "_" + point_date;
                phc_sid = db1.getarrayvalueMapping("s_id", ValueHolder, table_name1);
                if (check_gps_button.contentEquals("1")) {
                    // Once a save is attempted with a fix, Get GPS is disabled, which keeps the
                    // coordinates and timestamp behind the id from changing; Refresh re-enables it
                    // by restarting the activity.
                    butt_getgps.setEnabled(false);
                    ref = textViewref.getText().toString().trim();
                    checkimage = txt_photoname1.getText().toString().trim();
                    // parseDouble throws NumberFormatException if the accuracy label is empty or
                    // not numeric.
                    double acc = Double.parseDouble(textViewaccu.getText().toString().trim());
                    if (phc_sid.size() == 0) {
                        // Both conditions must hold: an image is set in the first ImageView and
                        // its label reads exactly "Photo : 1".
                        if (!(imageview1.getDrawable() == null || !checkimage.contentEquals("Photo : 1"))) {
                            if (acc <= 30) {
                                selecteddist = distarray.get(0);
                                selecteddistcode = distcodearray.get(0);
                                selectedtal = talarray.get(0);
                                selectedtalcode = talcodearray.get(0);
                                ref = textViewref.getText().toString().trim();
                                nin = textViewnin.getText().toString().trim();
                                String a = String.valueOf(textViewaccu.getText().toString().trim());
                                new BigDecimal(a).setScale(0, RoundingMode.UP);
                                // Keeps only the first three characters of the accuracy text:
                                // "23.75" becomes "23." and parses to 23.0, "4.8" stays 4.8. Text
                                // shorter than three characters would throw
                                // StringIndexOutOfBoundsException.
                                point_accuracy = Float.parseFloat(textViewaccu.getText().toString().trim().substring(0, 3));
                                point_remark = edremark.getText().toString().trim();
                                // An empty remark is stored as a single space.
                                if (point_remark.contentEquals("")) {
                                    point_remark = " ";
                                } else {
                                    point_remark = edremark.getText().toString().trim();
                                }
                                // Both branches store the record and then show alertDialog1; the
                                // incremented pointid is only logged.
                                pointid = db1.getPointid();
                                if (pointid >= 0) {
                                    System.out.println(" last pid value ++" + pointid);
                                    pointid++;
                                    storedInDatabase();
                                    alertDialog1();
                                    System.out.println("letest pid value++++++" + pointid);
                                } else {
                                    System.out.println("pid is empty +++" + pointid);
                                    storedInDatabase();
                                    alertDialog1();
                                }
                            } else {
                                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(RRHActivity.this);
                                dlgAlert.setMessage("Accuracy must be less than 30");
                                dlgAlert.setTitle("Alert");
                                dlgAlert.setPositiveButton("OK", null);
                                dlgAlert.setCancelable(false);
                                dlgAlert.create().show();
                            }
                        } else {
                            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(RRHActivity.this);
                            dlgAlert.setMessage(" Please capture photo of location.");
                            dlgAlert.setTitle("Alert");
                            dlgAlert.setPositiveButton("OK", null);
                            dlgAlert.setCancelable(false);
                            dlgAlert.create().show();
                        }
                    } else {
                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(RRHActivity.this);
                        dlgAlert.setMessage("Record already saved successfully.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(false);
                        dlgAlert.create().show();
                    }
                } else {
                    check_gps_button = "3";
                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(RRHActivity.this);
                    dlgAlert.setMessage("Please get your location first !");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("OK", null);
                    dlgAlert.setCancelable(false);
                    dlgAlert.create().show();
                }
            }
        });
        // Runs the same checks and local insert as Save, waits 100 ms on a worker thread, then
        // returns to the UI thread and uploads when check_save_button is "1".
        this.butt_send.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                savetoSQL();
                Thread timer = new Thread() {
                    public void run() {
                        try {
                            sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } finally {
                            if (check_save_button.contentEquals("1")) {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        if (ValueHolder.length() > 0) {
                                            Boolean isinternetpresent = false;
                                            isinternetpresent = isNetworkAvailable();
                                            // Without a connection the record stays in the local
                                            // table, and the dialog restarts the activity when
                                            // dismissed.
                                            if (!isinternetpresent) {
                                                AlertDialog.Builder builder = new AlertDialog.Builder(RRHActivity.this);
                                                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        dialog.cancel();
                                                        Intent intent = new Intent(RRHActivity.this, RRHActivity.class);
                                                        startActivity(intent);
                                                        finish();
                                                    }
                                                });
                                                builder.setMessage("No connectivity. Record saved successfully on your mobile. To send the record to the server, please use Send Manager.");
                                                builder.setTitle("Alert");
                                                builder.create();
                                                builder.create().show();
                                            } else {
                                                // The horizontal bar runs from 0 to 100 and is
                                                // advanced after a successful upload; the server
                                                // callbacks dismiss it.
                                                progressBar = new ProgressDialog(RRHActivity.this);
                                                progressBar.setCancelable(true);
                                                progressBar.setMessage("Sending File...");
                                                progressBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                                                progressBar.setProgress(0);
                                                progressBar.setMax(100);
                                                progressBar.show();
                                                progressBar.setCancelable(true);
                                                progressBarStatus = 0;
                                                fileSize = 0;
                                                // Reads the just-saved row back by id;
                                                // RRHSavetoServer uses phc_phcname.get(0) from these
                                                // lists.
                                                phc_sid = db1.getarrayvalueMapping("s_id", ValueHolder, table_name1);
                                                phc_lat = db1.getarrayvalueMapping("latitude", ValueHolder, table_name1);
                                                phc_long = db1.getarrayvalueMapping("longitude", ValueHolder, table_name1);
                                                phc_acc = db1.getarrayvalueMapping("accuracy", ValueHolder, table_name1);
                                                phc_mapping = db1.getarrayvalueMapping("mapping_date", ValueHolder, table_name1);
                                                phc_dist = db1.getarrayvalueMapping("dte_name", ValueHolder, table_name1);
                                                phc_tal = db1.getarrayvalueMapping("the_name", ValueHolder, table_name1);
                                                phc_phcname = db1.getarrayvalueMapping("phc_name", ValueHolder, table_name1);
                                                phc_phcfacility = db1.getarrayvalueMapping("status", ValueHolder, table_name1);
                                                phc_remark = db1.getarrayvalueMapping("remark", ValueHolder, table_name1);
                                                // The id check request is asynchronous, so the
                                                // assignments below run before any response, and
                                                // getParams reads these values later when the upload
                                                // is built.
                                                if (phc_sid.size() > 0) {
                                                    arraysize = phc_lat.size();
                                                    RRHidchecktoServer();
                                                }
                                                selecteddist = distarray.get(0);
                                                selecteddistcode = distcodearray.get(0);
                                                selectedtal = talarray.get(0);
                                                selectedtalcode = talcodearray.get(0);
                                                selectedvill = spinnerVill.getSelectedItem().toString();
                                                // villcodearray holds the list last loaded by the
                                                // name spinner listener, so this takes its first
                                                // element rather than the code spinner's choice.
                                                selectedvillcode = villcodearray.get(0);
                                                ref = textViewref.getText().toString().trim();
                                                nin = textViewnin.getText().toString().trim();
                                                String a = String.valueOf(textViewaccu.getText().toString().trim());
                                                new BigDecimal(a).setScale(0, RoundingMode.UP);
                                                point_accuracy = Float.parseFloat(textViewaccu.getText().toString().trim().substring(0, 3));
                                                point_remark = edremark.getText().toString().trim();
                                                if (point_remark.equals("")) {
                                                    point_remark = " ";
                                                } else {
                                                    point_remark = edremark.getText().toString().trim();
                                                }
                                            }
                                        } else {
                                            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(RRHActivity.this);
                                            dlgAlert.setMessage("No record to send.");
                                            dlgAlert.setTitle("Alert");
                                            dlgAlert.setPositiveButton("OK", null);
                                            dlgAlert.setCancelable(false);
                                            dlgAlert.create().show();
                                        }
                                    }
                                });
                            }
                        }
                    }
                };
                timer.start();
            }
        });
    }

    /**
     * Shown after a successful upload; its only button restarts the activity for the next record.
     */
    private void alertDialog() {

        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage("Record sent to server successfully");
        dialog.setTitle("Alert! ");
        dialog.setCancelable(false);
        dialog.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(RRHActivity.this, RRHActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
    }

    /**
     * Shown after a local save; like the upload dialog, it restarts the activity when dismissed.
     */
    private void alertDialog1() {

        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage("Record saved successfully on your mobile. To send the record to the server, please use Send Manager.");
        dialog.setTitle("Alert! ");
        dialog.setCancelable(false);
        dialog.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(RRHActivity.this, RRHActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
    }

    /**
     * Rejects the save when userid is the text "null" or point_date contains "null"; otherwise
     * copies the current fields into rrhAsset and inserts it.
     */
    private void storedInDatabase() {
        if (userid.contentEquals("null")) {

            // This dialog leads back to MainActivity with "remember" set to "no".
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage("Record are not in correct format. Please try again ");
            dialog.setTitle("Alert! ");
            dialog.setCancelable(false);
            dialog.setPositiveButton("Ok",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(RRHActivity.this, MainActivity.class);
                            intent.putExtra("mobile", mobile);
                            intent.putExtra("userid", userid);
                            intent.putExtra("username", username);
                            intent.putExtra("remember", "no");
                            startActivity(intent);
                            finish();
                        }
                    });
            AlertDialog alertDialog = dialog.create();
            alertDialog.show();

        } else if (point_date.contains("null")) {
            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
            dlgAlert.setMessage("Please get location again.");
            dlgAlert.setTitle("Alert");
            dlgAlert.setPositiveButton("OK", null);
            dlgAlert.setCancelable(false);
            dlgAlert.create().show();
        } else {
            // The same id string is kept in ValueHolder and stored as the asset's s_id, so later
            // lookups and the upload use one key.
            ValueHolder = "U" + userid + "_RRH_" + ref + "_" + point_date;
            rrhAsset.setUser_id("U" + userid);
            rrhAsset.setPhc_sid("U" + userid + "_RRH_" + ref + "_" + point_date);
            rrhAsset.setTallavan_dtecode(mrsacdistarray.get(0));
            rrhAsset.setDtename(selecteddist);
            rrhAsset.setDtncode(selecteddistcode);
            rrhAsset.setThename(selectedtal);
            rrhAsset.setThncode(selectedtalcode);
            rrhAsset.setPhc_name(selectedvill);
            rrhAsset.setVillcode(selectedvillcode);
            rrhAsset.setPhc_ref(ref);
            rrhAsset.setPhc_nin(nin);
            rrhAsset.setBed_count(edbedcount.getText().toString().trim());
            rrhAsset.setLatitude(point_lat);
            rrhAsset.setLongitude(point_long);
            rrhAsset.setAccuracy(point_accuracy);
            // The Base64 photo text itself is stored in the image name field; the sending date is
            // the "dd-MM-yyyy" part of the fix time.
            rrhAsset.setImage_name(encodedimageT);
            rrhAsset.setSending_date(date);
            rrhAsset.setMapping_date(mapdatetime);
            rrhAsset.setRemark(point_remark);
            rrhAsset.setStatus(String.valueOf(Point_status));
            db1.insertRRH(rrhAsset);
        }
    }

    /**
     * Posts to Config.rrhidcheckurl with the URL-encoded nin appended; a response containing
     * "Successfull" starts RRHSavetoServer, and anything else or a Volley error shows "Could not
     * upload file."
     */
    private void RRHidchecktoServer() {
        final ProgressDialog progressDialog = new ProgressDialog(RRHActivity.this);
        final String s1 = ValueHolder;
        final String nin = textViewnin.getText().toString().trim();
        String myurl = Config.rrhidcheckurl + Uri.encode(nin);
        // The queue is created once and reused by both requests; onDestroy stops it.
        if (queue == null) {
            queue = Volley.newRequestQueue(getApplicationContext());
        }
        final StringRequest stringRequest = new StringRequest(Request.Method.POST, myurl, new Response.Listener<String>() {
            @Override

            public void onResponse(String ServerResponse) {
                progressDialog.dismiss();
                // A substring match, so any response text that contains the word passes.
                if (ServerResponse.toString().contains("Successfull")) {
                    RRHSavetoServer();
                } else {
                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(RRHActivity.this);
                    dlgAlert.setMessage("Could not upload file.");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // progressBar is the send dialog created in the Send handler, which
                            // must exist before these listeners run.
                            progressBar.dismiss();
                            progressDialog.dismiss();
                            dialog.cancel();
                        }
                    });
                    dlgAlert.setCancelable(true);
                    dlgAlert.create().show();
                }

            }
        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(RRHActivity.this);
                        dlgAlert.setMessage("Could not upload file.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                progressBar.dismiss();
                                progressDialog.dismiss();
                                dialog.cancel();
                            }
                        });
                        dlgAlert.setCancelable(false);
                        dlgAlert.create().show();
                        progressBar.dismiss();
                        progressDialog.dismiss();
                    }
                });
        queue.add(stringRequest);
    }

    /**
     * Builds one POST to Config.rrhdataurl for element 0 of the lists; on an exact "successful!"
     * reply it marks the local row by id, runs the progress animation and then shows the success
     * dialog.
     */
    private void RRHSavetoServer() {
        final ProgressDialog progressDialog = new ProgressDialog(RRHActivity.this);

        // Runs once, with i as 0; j keeps the index for the response listener, and mrsacdist,
        // bedcount and phcname are fields because getParams reads them when the request is sent.
        for (int i = 0; i < 1; i++) {
            j = i;
            mrsacdist = mrsacdistarray.get(i);
            bedcount = edbedcount.getText().toString().trim();
            phcname = phc_phcname.get(i);
            String myurl = Config.rrhdataurl;
            if (queue == null) {
                queue = Volley.newRequestQueue(getApplicationContext());
            }
            StringRequest stringRequest = new StringRequest(Request.Method.POST, myurl, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    progressDialog.dismiss();
                    if (j == 0) {
                        // The reply is trimmed and compared exactly, so any other text, including
                        // a different case, goes to the failure dialog.
                        if (response.toString().trim().contentEquals("successful!")) {
                            k = 100;
                            // updateAssetMaster is keyed by the same ValueHolder id used for the
                            // insert.
                            db1.updateAssetMaster(ValueHolder, table_name1);
                            // doOperation returns 10, 20, 30, 40, 70 and then 100 on successive
                            // calls because fileSize persists, so the loop runs six times with one
                            // second sleeps, about six seconds, before alertDialog is posted to
                            // the UI thread.
                            new Thread(new Runnable() {
                                public void run() {
                                    while (progressBarStatus < 100) {
                                        progressBarStatus = doOperation();
                                        try {
                                            Thread.sleep(1000);
                                        } catch (InterruptedException e) {
                                            progressBar.setCancelable(true);
                                            progressBar.dismiss();
                                            progressDialog.dismiss();
                                            e.printStackTrace();
                                        }
                                        progressBarHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                progressBar.setProgress(progressBarStatus);
                                            }
                                        });
                                    }
                                    if (progressBarStatus >= 100) {

                                        runOnUiThread(new Runnable() {
                                            public void run() {
                                                alertDialog();
                                            }
                                        });
                                    }
                                    progressBar.setCancelable(true);
                                    progressBar.dismiss();
                                    progressDialog.dismiss();
                                }
                            }).start();
                        } else {
                            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(RRHActivity.this);
                            dlgAlert.setMessage("Could not upload file.");
                            dlgAlert.setTitle("Alert");
                            dlgAlert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    progressBar.dismiss();
                                    progressDialog.dismiss();
                                    dialog.cancel();
                                }
                            });
                            dlgAlert.setCancelable(false);
                            dlgAlert.create().show();
                            progressDialog.dismiss();
                            progressBar.dismiss();
                        }
                    }
                }
            },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            progressDialog.dismiss();
                            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(RRHActivity.this);
                            dlgAlert.setMessage("Could not upload file.");
                            dlgAlert.setTitle("Alert");
                            dlgAlert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    progressBar.dismiss();
                                    progressDialog.dismiss();
                                    dialog.cancel();
                                }
                            });
                            dlgAlert.setCancelable(false);
                            dlgAlert.create().show();
                            progressBar.dismiss();
                            progressDialog.dismiss();
                        }
                    }) {
                // Volley calls this when the request is sent, so it sends the field values current
                // at that moment, not those at queue time.
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    params.put("sid", ValueHolder);
                    params.put("mrsacdcode", mrsacdist);
                    params.put("dcode", selecteddistcode);
                    params.put("dname", selecteddist);
                    params.put("tcode", selectedtalcode);
                    params.put("tname", selectedtal);
                    params.put("phcname", phcname);
                    params.put("phccode", selectedvillcode);
                    params.put("phcref", ref);
                    params.put("phcnin", nin);
                    params.put("bedcount", bedcount);
                    // Coordinates come from currentLocation, not point_lat and point_long, and
                    // currentLocation must be non-null here.
                    params.put("lat", String.valueOf(currentLocation.getLatitude()));
                    params.put("long", String.valueOf(currentLocation.getLongitude()));
                    params.put("acc", textViewaccu.getText().toString().trim());
                    params.put("upload", encodedimageT);
                    params.put("remark", edremark.getText().toString().trim());
                    params.put("mapdate", mapdatetime);
                    params.put("userid", "U" + userid);
                    params.put("flag", "1");
                    // With latitude 19.07 and longitude 72.87 the shape is "Point(19.07 72.87)",
                    // latitude first and separated by a space.
                    params.put("shape", "Point(" + currentLocation.getLatitude() + " " + currentLocation.getLongitude() + ")");
                    params.put("version", "1.3");
                    return params;
                }
            };
            queue.add(stringRequest);
        }
    }

    /**
     * Checks camera, both storage permissions, internet and phone state, asks for all missing ones
     * in one request and returns false when a request was issued; location permissions are not
     * part of this batch.
     */
    private boolean checkAndRequestPermissions() {
        int permissionCAMERA = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int storagePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int sto = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int inter = ContextCompat.checkSelfPermission(this, Manifest.permission.INTERNET);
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
        if (mobilePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), MY_PERMISSIONS_REQUEST_CAMERA);
            return false;
        }

        return true;
    }

    /**
     * Handles photo results for request codes 1 and 2 and a video result for code 3.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {

            fuserid = "U" + userid;
            // Rebuilds the record id from ref and point_date; filename is that id, used for the
            // photo path.
            fid = "U" + userid + "_RRH_" + ref + "_" + point_date;
            filename = fid;
            // Any exception in the first photo branch, including a null data intent when the
            // capture returns without a result, is caught and ignored.
            try {
                // The "MESSAGE" extra names the JPEG that getThumbnail loads from /HealthGIS/data
                // plus project.
                imagename = data.getStringExtra("MESSAGE");
                txt_photoname1.getText().toString().equals("Phot");
                File extBaseDir = Environment.getExternalStorageDirectory();
                File file = new File(extBaseDir.getAbsoluteFile()
                        + "/HealthGIS/data" + project);
                String filePath = file.getAbsolutePath() + "/" + filename;
                System.out.println("/////////////////////" + filePath);

                selectedPath1 = filePath + ".jpg";
                getThumbnail();
                // The label is set only when an image was actually loaded, which the Save and Send
                // checks depend on.
                txt_photoname1.setText(imageview1.getDrawable() != null ? "Photo : 1" : "");
                AlertDialog.Builder builder = new AlertDialog.Builder(RRHActivity.this);
                builder.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        Intent intent = new Intent(RRHActivity.this, StillImgActivity.class);
                        Bundle b = new Bundle();
                        b.putString("Latitude", latitude);
                        b.putString("Longitude", longitude);
                        if (project.equalsIgnoreCase("2020")) {
                            b.putString("workname", "Mapping " + project + "Plantation");
                            System.out.println("workname=Mapping " + project + "Plantation");
                        } else {
                            b.putString("workname", "Mapping " + project + " Crore Plantation");
                        }
                        b.putString("project", "" + project);
                        b.putString("filename", filename);
                        b.putString("plantid", "2");
                        intent.putExtras(b);
                        startActivityForResult(intent, capture_id);
                    }
                });
            } catch (Exception ignored) {
            }
        }

        // Second photo: loads it into the second ImageView, then resets capture_id to 1 and keeps
        // the returned name in imagename1.
        if (requestCode == 2) {
            imagename = data.getStringExtra("MESSAGE");
            File extBaseDir = Environment.getExternalStorageDirectory();
            File file = new File(extBaseDir.getAbsoluteFile()
                    + "/HealthGIS/data" + project);

            String filePath = file.getAbsolutePath() + "/" + imagename1;
            selectedPath2 = filePath + ".jpg";
            getThumbnail();
            capture_id = 1;
            imagename1 = imagename;
            txt_photoname2.setText("Photo : 2");
        }

        // The "url" extra names an .mp4 under /HealthGIS/video/<project>/, which is played once
        // prepared before a confirmation dialog; exceptions in this branch are ignored.
        if (requestCode == requestCodeForCamera) {
            try {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    if (extras.containsKey("url")) {
                        videoname = (extras.getString("url")).trim();
                        System.out.println("VIDEONAME FROM CAMERA ACTIVITY" + videoname);
                        System.out.println("<< " + videoname);

                        rlVideoPlay.setVisibility(View.VISIBLE);
                        File externalPath = Environment.getExternalStorageDirectory();
                        File file = new File(externalPath.getAbsolutePath() + "/HealthGIS/video/" + project + "/" + videoname + ".mp4");
                        video = Uri.parse(String.valueOf(file));
                        videoView.setVisibility(View.VISIBLE);
                        videoView.setVideoURI(video);
                        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                videoView.start();
                            }
                        });
                        showDialog1();
                    }
                    extras.containsKey("videoDuration");
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Loads the named JPEG, fits it to the screen width and shows it; the first photo is also
     * encoded into encodedimageT.
     */
    private void getThumbnail() {

        Display display = getWindowManager().getDefaultDisplay();
        int width1 = display.getWidth();
        int height1 = display.getHeight();
        File extBaseDir = Environment.getExternalStorageDirectory();
        File file = new File(extBaseDir.getAbsoluteFile()
                + "/HealthGIS/data" + project + "/" + imagename + ".jpg");
        FileInputStream fis;
        try {
            fis = new FileInputStream(file);
            Bitmap imageBitmap = BitmapFactory.decodeStream(fis);
            fis.close();
            Float width = new Float(imageBitmap.getWidth());
            Float height = new Float(imageBitmap.getHeight());
            Float ratio = width / height;
            int offset = (width1 - imageBitmap.getWidth()) / 2;
            if (capture_id == 1) {
                // The view is 75 percent of the screen width and 45 percent of it in height: a
                // 1080 pixel wide screen gives 810 by 486.
                imageview1.getLayoutParams().height = ((width1 * 6) * 75) / 1000;
                imageview1.getLayoutParams().width = (width1 * 75) / 100;
                imageview1.setImageBitmap(imageBitmap);
                imageview1.setVisibility(View.VISIBLE);
                encodedimageTest(imageBitmap);
            }

            if (capture_id == 2) {
                imageview2.getLayoutParams().height = ((width1 * 6) * 75) / 1000;
                imageview2.getLayoutParams().width = (width1 * 75) / 100;
                imageview2.setImageBitmap(imageBitmap);
                imageview2.setVisibility(View.VISIBLE);
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] imageBytes = baos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            if (capture_id == 1) {
                imageview1.setImageDrawable(null);
                imageview1.setVisibility(View.GONE);
                encodedimageT = null;
            }
        }
    }

    /**
     * Returns true without inflating any menu, so the options menu has no items.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    /**
     * LocationManager callbacks are left empty because positions arrive through the fused location
     * client.
     */
    public void onStatusChanged(String s, int i, Bundle bundle) {
    }

    public void onProviderEnabled(String s) {
    }

    public void onProviderDisabled(String s) {
    }

    /**
     * True only when an active network reports connected; it does not show that the server is
     * reachable.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Returning false lets the map run its default my-location button behaviour.
     */
    public boolean onMyLocationButtonClick() {
        return false;
    }

    /**
     * Keeps the latest map location in the three double fields only.
     */
    @Override
    public void onMyLocationChange(Location location) {
        latitudedouble = location.getLatitude();
        longitudedouble = location.getLongitude();
        accuracydouble = location.getAccuracy();
    }

    /**
     * The spinners have their own anonymous listeners, so the activity-level ones do nothing.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Confirms a recorded video; the button only closes the dialog.
     */
    private void showDialog1() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(RRHActivity.this);

        alertDialogBuilder.setMessage("Video Recorded Successfully.");
        alertDialogBuilder.setPositiveButton("O K", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {

            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Encodes the bitmap as JPEG at quality 100; Base64.DEFAULT wraps the output with line breaks,
     * and the text is sent as the "upload" parameter.
     */
    private void encodedimageTest(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] bytes = byteArrayOutputStream.toByteArray();
        encodedimageT = Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {

    }

    /**
     * Back always opens MainActivity with the user extras and closes this screen, discarding
     * unsaved state.
     */
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.putExtra("mobile", mobile);
        intent.putExtra("userid", userid);
        intent.putExtra("username", username);
        intent.putExtra("remember", "Yes");
        startActivity(intent);
        finish();

    }

    /**
     * The queue is created only on the first request, so it may still be null here.
     */
    @Override
    protected void onDestroy() {
        if (queue != null) {
            queue.stop();
        }
        super.onDestroy();
    }

    /**
     * Only the top-level mkdir result feeds success; the sys and data folders are then created if
     * missing, and pref.dat gets three default camera lines when it does not yet exist.
     */
    public void createFolder() {
        /*create the app folders and the default camera preference file*/
        boolean success = true;
        File folder = new File(Environment.getExternalStorageDirectory() + "/HealthGIS");
        if (!folder.exists()) {
            success = folder.mkdir();
        }
        if (success) {
            File folder2 = new File(Environment.getExternalStorageDirectory() + "/HealthGIS/sys");
            if (!folder2.exists()) {
                folder2.mkdir();
            }
            if (success) {
                File folder3 = new File(Environment.getExternalStorageDirectory() + "/HealthGIS/data");
                if (!folder3.exists()) {
                    folder3.mkdir();
                }
                if (success) {
                    try {
                        File extBaseDir = Environment.getExternalStorageDirectory();
                        File file = new File(extBaseDir.getAbsoluteFile() + "/HealthGIS/sys/");
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        String filepath = file.getAbsolutePath() + "/pref.dat";
                        File f = new File(filepath);
                        if (!f.exists()) {
                            f.createNewFile();
                            BufferedWriter out = new BufferedWriter(new FileWriter(filepath));
                            out.write("Picture Size:640*480,0"
                                    + '\n' + "Preview Size:640*480,4"
                                    + '\n' + "Flash:OFF,0");
                            out.flush();
                            out.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Counts fileSize upward and returns at fixed marks: 1000 gives 10, 2000 gives 20, 3000 gives
     * 30, 4000 gives 40, 6000 gives 70, and passing 10000 gives 100; calls after that return 100
     * at once.
     */
    public int doOperation() {

        while (fileSize <= 10000) {
            fileSize++;
            if (fileSize == 1000) {

                return 10;
            } else if (fileSize == 2000) {
                return 20;
            } else if (fileSize == 3000) {
                return 30;
            } else if (fileSize == 4000) {
                return 40;
            } else if (fileSize == 6000) {
                return 70;
            }

        }
        return 100;
    }

    /**
     * Runs the same checks and local insert as Save but shows no success dialog, leaving the Send
     * handler to continue.
     */
    public void savetoSQL() {
        ValueHolder = "U" + userid + "_RRH_" + ref + "_" + point_date;
        phc_sid = db1.getarrayvalueMapping("s_id", ValueHolder, table_name1);

        if (check_gps_button.contentEquals("1")) {
            butt_getgps.setEnabled(false);
            ref = textViewref.getText().toString().trim();

            checkimage = txt_photoname1.getText().toString().trim();
            double acc = Double.parseDouble(textViewaccu.getText().toString().trim());
            if (phc_sid.size() == 0) {
                if (!(imageview1.getDrawable() == null || !checkimage.contentEquals("Photo : 1"))) {
                    if (acc <= 30) {
                        // Set as soon as every check passes, before storedInDatabase runs.
                        check_save_button = "1";
                        selecteddist = distarray.get(0);
                        selecteddistcode = distcodearray.get(0);
                        selectedtal = talarray.get(0);
                        selectedtalcode = talcodearray.get(0);
                        ref = textViewref.getText().toString().trim();
                        nin = textViewnin.getText().toString().trim();
                        String a = String.valueOf(textViewaccu.getText().toString().trim());
                        new BigDecimal(a).setScale(0, RoundingMode.UP);
                        point_accuracy = Float.parseFloat(textViewaccu.getText().toString().trim().substring(0, 3));
                        point_remark = edremark.getText().toString().trim();
                        if (point_remark.contentEquals("")) {
                            point_remark = " ";
                        } else {
                            point_remark = edremark.getText().toString().trim();
                        }
                        pointid = db1.getPointid();
                        if (pointid >= 0) {
                            System.out.println(" last pid value ++" + pointid);
                            pointid++;
                            storedInDatabase();
                            System.out.println("letest pid value++++++" + pointid);
                        } else {
                            System.out.println("pid is empty +++" + pointid);
                            storedInDatabase();
                        }
                    } else {
                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(RRHActivity.this);
                        dlgAlert.setMessage("Accuracy must be less than 30");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(false);
                        dlgAlert.create().show();
                    }
                } else {
                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(RRHActivity.this);
                    dlgAlert.setMessage("Please capture photo of location.");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("OK", null);
                    dlgAlert.setCancelable(false);
                    dlgAlert.create().show();
                }
            } else {
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(RRHActivity.this);
                dlgAlert.setMessage("Record already saved successfully.");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK", null);
                dlgAlert.setCancelable(false);
                dlgAlert.create().show();
            }
        } else {
            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(RRHActivity.this);
            dlgAlert.setMessage("Please get your location first !");
            dlgAlert.setTitle("Alert");
            dlgAlert.setPositiveButton("OK", null);
            dlgAlert.setCancelable(false);
            dlgAlert.create().show();
        }

    }

    /**
     * Configures the map only when a provider is on and location is non-null; otherwise mMap stays
     * unset.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {

        locationManager = (LocationManager) this.getSystemService(LOCATION_SERVICE);
        if ((locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) && location != null) {
            this.mMap = googleMap;
            LatLng latLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
            MarkerOptions markerOptions = new MarkerOptions().position(latLng).title("I am here!");

            googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 5));
            googleMap.getUiSettings().setZoomControlsEnabled(true);
            googleMap.getUiSettings().setCompassEnabled(true);
            googleMap.getUiSettings().setZoomGesturesEnabled(true);
            googleMap.getUiSettings().setScrollGesturesEnabled(true);
            googleMap.getUiSettings().setRotateGesturesEnabled(false);
            mMap.animateCamera(CameraUpdateFactory.zoomTo(18));
            // Without fine or coarse location permission the method returns before enabling the
            // my-location layer and the final zoom to level 19.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            googleMap.setMyLocationEnabled(true);
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()), 19));
        }

    }

    /**
     * Asks for the last known location; when none exists, it requests one high-accuracy update
     * whose callback calls this method again, and when both providers are off it opens the
     * location settings screen.
     */
    @SuppressLint("MissingPermission")
    private void fetchLocation() {
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            Task<Location> task = fusedLocationproviderClient.getLastLocation();
            task.addOnCompleteListener(new OnCompleteListener<Location>() {
                @Override
                public void onComplete(@NonNull Task<Location> task) {
                    location = task.getResult();
                    if (location != null) {
                        Geocoder geocoder = new Geocoder(RRHActivity.this, Locale.getDefault());
                        rb_defalut.setVisibility(View.VISIBLE);
                        rb_satelight.setVisibility(View.VISIBLE);
                        try {
                            currentLocation = location;
                            scrollView = (ScrollView) findViewById(R.id.scrollView);
                            // Cast to WorkaroundMapFragment so that touching the map stops the
                            // ScrollView from taking the gesture and the map can be panned inside
                            // the scrolling form.
                            supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.myMap);
                            supportMapFragment.getMapAsync(RRHActivity.this);
                            ((WorkaroundMapFragment) supportMapFragment).setListener(new WorkaroundMapFragment.OnTouchListener() {
                                @Override
                                public void onTouch() {
                                    scrollView.requestDisallowInterceptTouchEvent(true);
                                }
                            });
                            // A fix that arrives before Get GPS or Save was pressed leaves the
                            // coordinate labels empty.
                            if (!check_gps_button.contains("1") && !check_gps_button.contains("3")) {
                                textViewlat.setText("");
                                textViewlong.setText("");
                                textViewaccu.setText("");
                            } else {
                                textViewlat.setText(String.valueOf(currentLocation.getLatitude()));
                                textViewlong.setText(String.valueOf(currentLocation.getLongitude()));
                                textViewaccu.setText(String.valueOf(currentLocation.getAccuracy()));
                                Calendar calendar = Calendar.getInstance();
                                // Three formats from one instant: "dd-MM-yyyy HH:mm:ss" for the
                                // label and mapdatetime, "ddMMyyyy_HHmmss" as fd in record ids,
                                // and date is the first ten characters, "dd-MM-yyyy".
                                SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                                time = format.format(calendar.getTime());
                                textViewdate.setText(time);
                                mapdatetime = time;
                                SimpleDateFormat mdatetime = new SimpleDateFormat("dd-MM-yyyy_HH:mm:ss");
                                mappingdatetime = mdatetime.format(calendar.getTime());
                                SimpleDateFormat f = new SimpleDateFormat("ddMMyyyy_HHmmss");
                                fd = f.format(calendar.getTime());
                                date = time.substring(0, 10);
                            }
                            // Geocoder.getFromLocation can throw IOException, which the catch
                            // below logs.
                            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        textViewlat.setText("");
                        textViewlong.setText("");
                        textViewaccu.setText("");
                        textViewdate.setText("");
                        // One update only, at high accuracy and a ten second interval; its
                        // callback stores the fix and reruns fetchLocation.
                        LocationRequest locationRequest = new LocationRequest().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY).setInterval(10000)
                                .setFastestInterval(10000).setNumUpdates(1);
                        LocationCallback locationCallback = new LocationCallback() {
                            @Override
                            public void onLocationResult(LocationResult locationResult) {
                                Location location1 = locationResult.getLastLocation();
                                if (location1 != null) {
                                    currentLocation = location1;
                                    fetchLocation();
                                }
                            }
                        };
                        fusedLocationproviderClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
                    }
                }
            });
        } else {
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Only the first grant result is examined, which belongs to the first permission in the
     * requested list; when it is granted, the location fetch is retried.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            fetchLocation();
        }
    }
}
