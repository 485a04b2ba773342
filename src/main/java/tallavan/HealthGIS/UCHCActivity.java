/*
 * Runs the screen that geotags one UCHC facility: the user picks a facility from rows already
 * downloaded into the local village table, enters a bed count, takes a GPS fix, captures a photo,
 * then saves the record to the local database and can post it to a server. Activity fields carry
 * state between these steps: check_gps_button gates photo and save, fd and mapdatetime hold the
 * fix time, encodedimageT holds the Base64 photo, and ValueHolder holds the record id built from
 * user id, reference and fix time. Sending first runs savetoSQL, then a facility-number check
 * request, and only when that check succeeds the mapping upload, after which updateAssetMaster is
 * called for the row. Most success paths restart the activity to clear the form. A second path
 * (submitdata, Clear) writes a plantation record as an encoded text line and a DataModel row.
 */
package tallavan.HealthGIS;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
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
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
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
import android.widget.Toast;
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
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.DecimalFormat;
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
import tallavan.HealthGIS.model.DataModel;
import tallavan.HealthGIS.model.UCHCAsset;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements LocationListener, the map callbacks and View.OnClickListener itself, but most of
 * those interface methods have empty bodies; the handlers that do work are the anonymous listeners
 * set in onCreate, the fused-location callbacks in fetchLocation, and onMapReady.
 */
@SuppressLint("NewApi")
public class UCHCActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener , OnMapReadyCallback, LocationListener, GoogleMap.OnMyLocationButtonClickListener, GoogleMap.OnMyLocationChangeListener {
    /**
     * Name of the SharedPreferences file that onCreate reads for mobile, userid and username;
     * those three statics are then forwarded as Intent extras when the screen hands over to
     * DownloadActivity2 or MainActivity.
     */
    public static String Preference = "user_details";
    public static String mobile = "";
    /**
     * Prefixed with "U" to form the user id sent to the server and the first part of every record
     * id, so its value must be loaded from preferences before any save or upload.
     */
    public static String userid = "";
    public static String username = "";
    String localname;
    int pid = 0;
    /**
     * Filled by onMyLocationChange from the map's own location updates; the saved record takes its
     * position from point_lat, point_long and currentLocation instead.
     */
    double latitudedouble = 0;
    double longitudedouble = 0;
    double accuracydouble = 0;

    String faccu;
    String ref;
    String fuserid;


    /**
     * Request code for the bulk request in checkAndRequestPermissions; onRequestPermissionsResult
     * handles it the same way as REQUEST_CODE and fetches a location once the first listed
     * permission is granted.
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 1;


    private static DecimalFormat df = new DecimalFormat(".##");
    TextView textViewphc, textViewref, textViewnin, textViewpop, textViewfstatus, textViewaccu, textViewlat, textViewlong, textViewdate;
    TextView textViewDis, textViewTal, textviewTalcode, textviewVill, textviewdate;
    private String fid;
    private VideoView videoviewdialog;
    private Button btn_ok;
    /**
     * Copied from the latitude and longitude text views when the photo button is pressed, then
     * passed to StillImgActivity as the Latitude and Longitude extras.
     */
    public static String latitude = "";
    public static String longitude = "";
    EditText edremark, edbedcount;
    String encodedimageT, nin;
    Spinner spinnerVill, spinnerVillcode;
    float point_accuracy;
    String point_remark;
    double point_lat, point_long;
    String project = "";
    /**
     * Set from row 0 of the village table just before storedInDatabase runs and again in the send
     * path; storedInDatabase and the upload's getParams read them, so they must be filled before
     * either runs.
     */
    public static String selecteddist, fsidd, selecteddistcode, selectedtal, selectedtalcode;
    /**
     * fd holds the fix time as ddMMyyyy_HHmmss, set by fetchLocation; it is the last part of the
     * record id, and while it is still the empty string the photo button reports that no GPS
     * position has been taken.
     */
    public static String fd = "", selectedvill, selectedvillcode;
    String mapdatetime, mappingdatetime, point_date, date;
    Button butt_getgps, btn_getposition, btnphcdetails, butt_send;
    Button butt_save, butt_back, btn_takephoto;
    Button butt_refresh;
    Location currentLocation;
    ScrollView scrollView;
    DBHelper mydb;
    /**
     * Request code under which onActivityResult expects a video result carrying a "url" extra.
     */
    private int requestCodeForCamera = 3;
    VideoView videoView;
    String appversion = "";
    String msg = "File uploaded successfully";
    /**
     * Serves both as the request code for StillImgActivity and as the selector in getThumbnail: 1
     * shows the photo in imageview1 and Base64-encodes it for upload, 2 shows it in imageview2
     * only.
     */
    int capture_id = 1;
    ProgressDialog progressBar;
    ProgressDialog progressDialog;
    RequestQueue queue;
    String data[];
    boolean GpsStatus;
    int k, flag = 0;
    String filename;
    TextView txt_photoname1, txt_photoname2, tv;
    ImageView imageview1, imageview2;
    String imagename1, imagename;
    String selectedPath1 = null, selectedPath2 = null, selectedPath3 = null;
    String time, strAdd = "", bedcount;

    /**
     * Its size sets the length of checkSelected in initialize.
     */
    ArrayList<String> items = new ArrayList<String>();

    UCHCAsset uchcAsset = new UCHCAsset();
    String MobileHolder, videoname, videoflag = null;
    Location location; // location
    /**
     * Location state of the form: "0" at start, "1" after a valid Get GPS press, "" when the bed
     * count was empty, "3" after Save is pressed without a fix. fetchLocation writes coordinates
     * into the views only for "1" or "3", while photo and save accept only "1". check_save_button
     * becomes "1" when savetoSQL accepts a record, which lets the Send thread go on to upload.
     */
    String check_gps_button = "0", check_save_button = "0", filePath;
    public static String shape;
    /**
     * Record id U<userid>_UC_<ref>_<fd>, used as the s_id key for the local duplicate check, the
     * read-back before sending, the sid upload parameter and the updateAssetMaster call. For
     * userid 42 and ref 9 it is U42_UC_9_ followed by the 15-character timestamp.
     */
    String ValueHolder = "";
    /**
     * Stored as the new row's status through String.valueOf, giving the text "0".
     */
    int Point_status = 0;
    int pointid;
    String phcname, fstatus;
    LocationManager locationManager;
    int j, arraysize;
    public static boolean[] checkSelected;
    private GoogleMap mMap;
    String population;
    /**
     * Column values read back from the record table for ValueHolder in the send path;
     * UCHCSavetoServer reads phc_phcname.get(0), so these lists must be loaded before the upload
     * starts.
     */
    List<String> phc_sid, phc_remark, phc_mapping;
    List<String> phc_lat, phc_long, phc_acc;
    List<String> phc_dist, phc_tal, phc_phcname, phc_phcfacility;
    List<String> phcrefarray, phcninarray, phcpoparray, phcfstatusarray;
    List<String> line_unsentlist;
    private MydbHelper1 db1;
    SupportMapFragment supportMapFragment;
    private FusedLocationProviderClient fusedLocationproviderClient;
    private static final int REQUEST_CODE = 101;
    /**
     * progressBarStatus and fileSize are shared between the upload success thread and doOperation;
     * the send path resets both to 0 before each upload so the progress steps start again from the
     * first milestone.
     */
    private int progressBarStatus = 0;
    private Handler progressBarHandler = new Handler();
    private long fileSize = 0;

    String strname;
    /**
     * Table holding saved UCHC records, as opposed to table_name, which holds the downloaded
     * village and facility list used to fill the spinners.
     */
    String table_name1 = "uchc_table";
    RelativeLayout rlVideoPlay;
    LinearLayout layoutImage1, layoutOtherTree;
    Uri video;
    RadioButton radioButton_polygon, radioButton_point, radioButton_line;
    RadioButton rb_defalut, rb_satelight;
    EditText txtother;
    TextView txt_latitude, txt_longitude, txt_datetime, txt_acuracy;
    TextView txt_area, txt_targetSeedling, txt_pitDug, txt_plantedSeedling, txt_survivalPercentage;
    EditText editText_seedingSurvived, editText_averageHeight, editText_averagegrith;
    TextView txt_department, txt_district;
    String othertree = "";
    Spinner sp_location, sp_plantationid;
    EditText txt_remark;
    public static String checkimage;
    /**
     * Exponent and modulus that submitdata hands to EncryptData when writing the plantation text
     * file.
     */
    private static BigInteger ClientprivateKey = new BigInteger("21719");
    private static BigInteger Clientmodulus = new BigInteger("37001");
    List<String> userarray, distarray, distcodearray, talcodearray, talarray, villcodearray;
    ArrayList<String> VillList = new ArrayList<>();
    ArrayList<String> VillcodeList = new ArrayList<>();
    List<String> villarray;
    SharedPreferences pref;
    /**
     * Source table for the district, taluka, facility and village-code lists loaded in onCreate
     * and queried again on each spinner selection.
     */
    String table_name = "uchcvillage_table";
    JsonArrayRequest request;

    /**
     * Wires the form in a fixed order: view lookups, stored user details, permissions, the village
     * table lists, spinner and button listeners, then folder creation and the first location
     * request. The village lists must be loaded before the listeners can fire, because the spinner
     * handler and the save and send paths index into them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_u_c_h_c);
        // Written as the first quoted field of every plantation record built by submitdata.
        appversion = "1.0";
        textViewDis = (TextView) findViewById(R.id.tvdistname);
        textViewTal = (TextView) findViewById(R.id.tvtalname);
        textviewTalcode = (TextView) findViewById(R.id.tvtalcode);
        textViewphc = (TextView) findViewById(R.id.tvphcname);
        textViewref = (TextView) findViewById(R.id.tvphcRef);
        textViewnin = (TextView) findViewById(R.id.tvphcnin);
        textViewpop = (TextView) findViewById(R.id.tvpopulation);
        textViewfstatus = (TextView) findViewById(R.id.tvfacility);
        spinnerVill = (Spinner) findViewById(R.id.spin_village);
        spinnerVillcode = (Spinner) findViewById(R.id.spin_villagecode);
        textViewlat = (TextView) findViewById(R.id.tv_latitude);
        textViewlong = (TextView) findViewById(R.id.tv_longitude);
        textViewaccu = (TextView) findViewById(R.id.tv_accuracy);
        textViewdate = (TextView) findViewById(R.id.tv_date);
        edremark = (EditText) findViewById(R.id.edremark);
        edbedcount = findViewById(R.id.UCHCbedcount);
        butt_getgps = (Button) findViewById(R.id.getgps);
        btnphcdetails = (Button) findViewById(R.id.getphcdetails);
        butt_save = (Button) findViewById(R.id.save);
        butt_send = (Button) findViewById(R.id.btnpointsend);
        butt_refresh = (Button) findViewById(R.id.refresh);
        butt_back = (Button) findViewById(R.id.point_back);
        RadioGroup radioGroupmap = (RadioGroup) findViewById(R.id.rg_viewsp);
        rb_defalut = (RadioButton) findViewById(R.id.rb_de);
        rb_satelight = (RadioButton) findViewById(R.id.rb_sat);
        // The map type buttons stay hidden until fetchLocation obtains a location, because their
        // handlers call methods on mMap.
        rb_defalut.setVisibility(View.GONE);
        rb_satelight.setVisibility(View.GONE);
        radioButton_polygon = (RadioButton) this.findViewById(R.id.polygo);
        radioButton_point = (RadioButton) this.findViewById(R.id.poin);
        radioButton_line = (RadioButton) this.findViewById(R.id.lin);
        txt_photoname1 = (TextView) findViewById(R.id.txtphotoname1);
        txt_photoname2 = (TextView) findViewById(R.id.txtphotoname2);
        imageview1 = (ImageView) findViewById(R.id.img_photo1);
        imageview2 = (ImageView) findViewById(R.id.img_photo2);
        btn_takephoto = (Button) findViewById(R.id.btn_takephoto);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        tvid = (TextView) findViewById(R.id.tvid);
        layoutImage1 = (LinearLayout) findViewById(R.id.image1Layout);
        // Starting with no image names and empty image views matters because an imageview1 without
        // a drawable is one of the two signs savetoSQL uses to demand a photo.
        imagename = null;
        imagename1 = null;
        imageview1.setVisibility(View.GONE);
        imageview2.setVisibility(View.GONE);
        mydb = new DBHelper(this);
        txt_photoname1.setText("");
        txt_photoname2.setText("");
        line_unsentlist = new ArrayList<>();
        // getString returns null when a key is absent, so a screen opened before login details
        // were stored sees null in these three statics.
        pref = getSharedPreferences(Preference, Context.MODE_PRIVATE);
        mobile = pref.getString("mobile", null);
        userid = pref.getString("userid", null);
        username = pref.getString("username", null);

        // Relaxes the thread policy so disk and network calls made on the main thread are not
        // reported, then asks for the camera, storage, internet and phone-state permissions that
        // are still missing.
        if (Build.VERSION.SDK_INT >= 23) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            checkAndRequestPermissions();
        }
        // db1 serves both tables on this screen: the downloaded village list and the saved UCHC
        // records.
        db1 = new MydbHelper1(this);

        getDetails();
        // Each call returns one column of the village table as a list; later code reads index 0 of
        // several lists together as one row's district and taluka, and index i of userarray and
        // villarray together.
        userarray = db1.getarrayvalueMappingPHC("user_id", table_name);
        distarray = db1.getarrayvalueMappingPHC("d_name", table_name);
        distcodearray = db1.getarrayvalueMappingPHC("d_code", table_name);
        talarray = db1.getarrayvalueMappingPHC("t_name", table_name);
        talcodearray = db1.getarrayvalueMappingPHC("t_code", table_name);
        villarray = db1.getarrayvalueMappingPHC("v_name", table_name);
        villcodearray = db1.getarrayvalueMappingPHC("v_code", table_name);


        // Only row 0 supplies district and taluka, so the screen works with one district and
        // taluka at a time; position 0 of the facility spinner is the prompt entry, which the
        // selection handler treats as no choice.
        if (userarray.size() > 0) {

            textViewDis.setText(distarray.get(0));
            textViewTal.setText(talarray.get(0));
            textviewTalcode.setText(talcodearray.get(0));

            VillList.clear();
            VillList.add("Select UCHC Name");
            VillcodeList.clear();
            VillcodeList.add("Select Village code");

            // Loops over userarray's size while indexing villarray, so the two lists must have the
            // same length.
            for (int i = 0; i < userarray.size(); i++) {
                VillList.add(villarray.get(i));
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, VillList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerVill.setAdapter(adapter);
        } else {
            // With an empty table the non-cancelable dialog's Ok opens DownloadActivity2 with the
            // stored user details and closes this screen; the spinner still gets the prompt entry
            // so it has an adapter meanwhile.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    Intent i = new Intent(getApplicationContext(), DownloadActivity2.class);
                    i.putExtra("mobile", mobile);
                    i.putExtra("userid", userid);
                    i.putExtra("username", username);
                    i.putExtra("remember", "Yes");
                    i.putExtra("alert", "No");
                    startActivity(i);
                    finish();
                }
            });
            builder.setMessage("No record found. Please download UCHC data before mapping.").setTitle("Confirm");
            builder.setCancelable(false);
            builder.create();
            builder.create().show();


            VillList.clear();
            VillList.add("Select UCHC Name");

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, VillList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerVill.setAdapter(adapter);
        }

        // Choosing a facility loads its village codes into the code spinner and its reference,
        // NIN, population and facility status into the text views. Choosing the prompt at position
        // 0 blanks those views, and the empty population view is what Get GPS later tests to
        // demand a selection.
        spinnerVill.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Reads the text at the selected position, so selectedvill holds the prompt text
                // while position 0 is selected.
                selectedvill = spinnerVill.getItemAtPosition(spinnerVill.getSelectedItemPosition()).toString();

                int spinid = parent.getId();

                if (position > 0) {

                    // The code spinner gets villcodearray directly with no prompt entry, so its
                    // first matching code is selected straight away and selectedvillcode is set by
                    // that spinner's own listener.
                    villcodearray = db1.getarrayvaluecondition("v_code", selectedvill, table_name);
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(UCHCActivity.this, android.R.layout.simple_spinner_item, villcodearray);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinnerVillcode.setAdapter(adapter);

                    VillcodeList.clear();
                    VillcodeList.add("Select Village code");

                    for (int j = 0; j < villcodearray.size(); j++) {
                        VillcodeList.add(villcodearray.get(j));
                    }


                    // Each lookup uses the selected facility name as the condition value and
                    // returns one column of the matching rows.
                    phcrefarray = db1.getarrayvaluecondition("ref", selectedvill, table_name);
                    phcninarray = db1.getarrayvaluecondition("nin", selectedvill, table_name);
                    phcpoparray = db1.getarrayvaluecondition("pop", selectedvill, table_name);
                    phcfstatusarray = db1.getarrayvaluecondition("fstatus", selectedvill, table_name);


                    if (userarray.size() < 0) {

                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(UCHCActivity.this);
                        dlgAlert.setMessage("No UCHC found is this village.");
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

                        // When several rows share the facility name, the first match fills the
                        // form.
                        textViewref.setText(phcrefarray.get(0));
                        textViewnin.setText(phcninarray.get(0));
                        textViewpop.setText(phcpoparray.get(0));
                        textViewfstatus.setText(phcfstatusarray.get(0));

                    }
                } else {
                    // Position 0 is the prompt: the code spinner is reset to its own prompt and
                    // the facility details are blanked, which blocks Get GPS until a facility is
                    // chosen.
                    VillcodeList.clear();
                    VillcodeList.add("Select Village code");
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(UCHCActivity.this, android.R.layout.simple_spinner_item, VillcodeList);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinnerVillcode.setAdapter(adapter);

                    textViewphc.setText("");
                    textViewref.setText("");
                    textViewnin.setText("");
                    textViewpop.setText("");
                    textViewfstatus.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {


            }
        });


        spinnerVillcode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // selectedvillcode holds the chosen code text until the send path replaces it with
                // villcodearray.get(0), the first code of the facility.
                selectedvillcode = spinnerVillcode.getItemAtPosition(spinnerVillcode.getSelectedItemPosition()).toString();
                int spinid = parent.getId();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        btnphcdetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // The fused client must exist before fetchLocation, which is called right after the
        // folders are created.
        fusedLocationproviderClient = LocationServices.getFusedLocationProviderClient(this);

        // Creates the storage folders and the camera preference file before any photo can be taken
        // into them.
        createFolder();
        // Runs while check_gps_button is "0", so this first fix only stores the location, reveals
        // the map type buttons and prepares the map; the coordinate views stay blank until Get GPS
        // is pressed.
        fetchLocation();

        // Each map type button refreshes the location, unchecks the other button and switches the
        // map between normal and satellite, but only while a GPS or network provider is enabled.
        rb_defalut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {

                    fetchLocation();
                    rb_satelight.setChecked(false);
                    mMap.setMapType(mMap.MAP_TYPE_NORMAL);
                }
            }
        });
        rb_satelight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {

                    fetchLocation();
                    rb_defalut.setChecked(false);
                    mMap.setMapType(mMap.MAP_TYPE_SATELLITE);
                }
            }
        });
        // Restarting the activity resets every field, including check_gps_button, fd and the
        // captured photo, to its starting value.
        butt_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent refresh = new Intent(UCHCActivity.this, UCHCActivity.class);//Start the same Activity
                startActivity(refresh);
                finish();
            }
        });
        // Requires a valid fix: check_gps_button "1" and a non-empty accuracy view. It then
        // rejects, in order, a 0,0 position, an accuracy above 30 and an empty fd, and only after
        // all three passes asks the user to confirm before opening StillImgActivity.
        btn_takephoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (check_gps_button.contentEquals("1") && !textViewaccu.getText().toString().trim().contentEquals("")) {

                    // The ids built here use the reference shown on screen and fd from the last
                    // fix, so a new fix gives a new full_id for the same facility.
                    fuserid = "U" + userid;

                    faccu = textViewaccu.getText().toString().trim();
                    Float acc = Float.valueOf(faccu);


                    ref = textViewref.getText().toString().trim();

                    // sid names the facility without a time; full_id adds fd and has the same form
                    // as the id that storedInDatabase later saves.
                    String sid = "U" + userid + "_UC_" + ref;
                    String full_id = "U" + userid + "_UC_" + ref + "_" + fd;


                    latitude = textViewlat.getText().toString().trim();
                    longitude = textViewlong.getText().toString().trim();
                    pid = 0;
                    // point_lat, point_long and point_date are fixed at this press and later
                    // copied into the saved record, so pressing Get GPS again after taking the
                    // photo does not change them.
                    ValueHolder = full_id;
                    point_lat = Double.parseDouble(latitude);
                    point_long = Double.parseDouble(longitude);
                    point_date = fd;

                    System.out.println("<><><" + project);

                    if (project.equalsIgnoreCase("20")) {
                        project = "20" + project;
                        project = fsidd;
                    }

                    // A position of exactly 0,0 means the views held zeros instead of a real fix;
                    // the user must fetch the location again.
                    if (point_lat == 0 && point_long == 0) {

                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(UCHCActivity.this);
                        dlgAlert.setMessage("Latitude/Longitude is zero. Please get location again.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(false);
                        dlgAlert.create().show();

                    } else if (acc > 30) {

                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(UCHCActivity.this);
                        dlgAlert.setMessage("Accuracy must be less than 30");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(false);
                        dlgAlert.create().show();

                    } else {

                        if (latitude.contentEquals("") || longitude.contentEquals("")) {

                        } else {

                            // fd is filled by fetchLocation together with the coordinate views, so
                            // an empty fd here means no timestamped fix exists yet.
                            if (fd.contentEquals("")) {
                                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(UCHCActivity.this);
                                dlgAlert.setMessage("Please get GPS position first!");
                                dlgAlert.setTitle("Alert");
                                dlgAlert.setPositiveButton("OK", null);
                                dlgAlert.setCancelable(false);
                                dlgAlert.create().show();
                            } else {

                                // The dialog is not cancelable, so only its OK button leaves it,
                                // and that button is what starts the capture.
                                AlertDialog.Builder builder5 = new AlertDialog.Builder(
                                        UCHCActivity.this);
                                builder5.setPositiveButton("OK",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog,
                                                                int id) {
                                                // StillImgActivity receives the position, project,
                                                // filename, both ids, date and accuracy; its result
                                                // returns to onActivityResult under request code
                                                // capture_id, which is 1 here.
                                                Intent i = new Intent(UCHCActivity.this,
                                                        StillImgActivity.class);
                                                i.putExtra("android.intent.extra.screenOrientation",
                                                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                                Bundle b = new Bundle();
                                                b.putString("Latitude", latitude);
                                                b.putString("Longitude", longitude);
                                                if (project.equalsIgnoreCase("2020")) {
                                                    b.putString("workname",
                                                            "HealthGIS " + project);
                                                    System.out.println("workname=Mapping "
                                                            + project + "Plantation");
                                                } else {
                                                    b.putString("workname",
                                                            "HealthGIS " + project);
                                                }
                                                b.putString("project", "" + project);
                                                b.putString("filename", "" + filename);
                                                b.putString("plantid", sid);
                                                b.putString("date", fd);
                                                b.putString("acc", faccu);
                                                b.putString("fullid", full_id);

                                                i.putExtras(b);

                                                startActivityForResult(i, capture_id);
                                                pid = 1;

                                                dialog.cancel();
                                            }
                                        });
                                builder5.setMessage("Photo should be captured in landscape mode.");

                                builder5.setTitle("Alert");
                                builder5.setCancelable(false);
                                builder5.create();
                                builder5.create().show();
                            }

                        }
                    }

                } else {
                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(UCHCActivity.this);
                    dlgAlert.setMessage("Please get GPS position first !");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("OK", null);
                    dlgAlert.setCancelable(false);
                    dlgAlert.create().show();
                }
            }
        });
        // Needs an enabled location provider, a selected facility (shown by a non-empty population
        // view) and a bed count; only then does check_gps_button become "1" so fetchLocation fills
        // the coordinate views. With no provider the coordinate and date views are blanked.
        butt_getgps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                locationManager = (LocationManager) UCHCActivity.this.getSystemService(Context.LOCATION_SERVICE);
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {

                    if (!textViewpop.getText().toString().contentEquals("")) {

                        check_gps_button = "1";


                        // An empty bed count sets check_gps_button to "", so a fix taken earlier
                        // no longer lets photo or save go ahead until Get GPS is pressed again
                        // with a count.
                        if (!edbedcount.getText().toString().contentEquals("")){
                            check_gps_button = "1";

                            if (mMap != null) {
                                // Clearing removes the marker of the previous press before a new
                                // one is drawn.
                                mMap.clear();
                            }

                            fetchLocation();

                            // fetchLocation finishes asynchronously, so this marker uses
                            // currentLocation from the previous fix; when no fix exists yet it is
                            // null and no marker is drawn.
                            if (mMap != null && currentLocation != null) {
                                LatLng latLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
                                MarkerOptions markerOptions = new MarkerOptions().position(latLng).title("start mark!!");
                                mMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
                                mMap.addMarker(markerOptions);
                            }

                            // The spinner cannot be cancelled by the user; a background thread
                            // closes it after about 1.5 seconds, whether or not the fix has
                            // arrived by then.
                            progressDialog = new ProgressDialog(UCHCActivity.this);
                            progressDialog.setMessage("Getting your location, Please wait...");
                            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            progressDialog.show();
                            progressDialog.setCancelable(false);


                            Thread timer = new Thread() {
                                @Override
                                public void run() {
                                    try {
                                        sleep(1500);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    } finally {
                                        progressDialog.dismiss();
                                    }
                                }
                            };
                            timer.start();

                            if (!textViewaccu.getText().toString().trim().contentEquals("")) {
                                Float a = 0f;
                                a = Float.valueOf(0);
                                a = Float.parseFloat(textViewaccu.getText().toString().trim());
                            }
                        }else{
                            // Clearing the state here means a later photo or save press reports
                            // that no GPS position has been taken.
                            check_gps_button = "";
                            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(UCHCActivity.this);
                            dlgAlert.setMessage("Please enter total bed count. ");
                            dlgAlert.setTitle("Alert");
                            dlgAlert.setPositiveButton("OK", null);
                            dlgAlert.setCancelable(false);
                            dlgAlert.create().show();
                        }

                    } else {


                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(UCHCActivity.this);
                        dlgAlert.setMessage("Please do select UCHC from above dropdown. ");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(false);
                        dlgAlert.create().show();

                    }
                } else {


                    // Blanking these views removes the old fix from the form, so the photo button
                    // cannot reuse it.
                    textViewlat.setText("");
                    textViewlong.setText("");
                    textViewaccu.setText("");
                    textViewdate.setText("");
                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(UCHCActivity.this);
                    dlgAlert.setMessage("Please enable GPS ");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("OK", null);
                    dlgAlert.setCancelable(false);
                    dlgAlert.create().show();


                }
            }
        });

        // Performs the same checks as savetoSQL and, on success, stores the record and shows
        // alertDialog1, whose Ok restarts the screen and so clears the form.
        butt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Built from ref and point_date as they stood at the last photo press, then looked
                // up so that a second save of the same fix is refused.
                ValueHolder = "U" + userid + "_UC_" + ref + "_" + point_date;

                phc_sid = db1.getarrayvalueMapping("s_id", ValueHolder, "uchc_table");


                // Only a fix taken through a valid Get GPS press is accepted; any other state asks
                // the user to get the location first.
                if (check_gps_button.contentEquals("1")) {

                    // Get GPS is disabled from here on, so the fix stays the one checked; the
                    // restart after saving creates a fresh, enabled button.
                    butt_getgps.setEnabled(false);
                    ref = textViewref.getText().toString().trim();
                    checkimage = txt_photoname1.getText().toString().trim();
                    // Parsing fails with NumberFormatException if the accuracy view is empty or
                    // not numeric; check_gps_button "1" is set only alongside a fetch that fills
                    // it.
                    double acc = Double.parseDouble(textViewaccu.getText().toString().trim());

                    // An empty result means no row with this id exists yet.
                    if (phc_sid.size() == 0) {

                        // Requires both a drawable in imageview1 and the exact label "Photo : 1",
                        // which onActivityResult sets after a capture.
                        if (imageview1.getDrawable() == null || (!checkimage.contentEquals("Photo : 1"))) {

                            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(UCHCActivity.this);
                            dlgAlert.setMessage(" Please capture photo of location.");
                            dlgAlert.setTitle("Alert");
                            dlgAlert.setPositiveButton("OK", null);
                            dlgAlert.setCancelable(false);
                            dlgAlert.create().show();


                        } else if (acc > 30) {


                            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(UCHCActivity.this);
                            dlgAlert.setMessage("Accuracy must be less than 30");
                            dlgAlert.setTitle("Alert");
                            dlgAlert.setPositiveButton("OK", null);
                            dlgAlert.setCancelable(false);
                            dlgAlert.create().show();
                        } else {


                            // District and taluka always come from row 0 of the village table,
                            // matching what onCreate shows on screen.
                            selecteddist = distarray.get(0);
                            selecteddistcode = distcodearray.get(0);
                            selectedtal = talarray.get(0);
                            selectedtalcode = talcodearray.get(0);
                            ref = textViewref.getText().toString().trim();
                            nin = textViewnin.getText().toString().trim();
                            String a = String.valueOf(textViewaccu.getText().toString().trim());
                            BigDecimal bd = new BigDecimal(a).setScale(0, RoundingMode.UP);
                            // Keeps the first three characters of the accuracy text, so "12.345"
                            // is stored as 12.0 and "4.56" as 4.5.
                            point_accuracy = Float.parseFloat(textViewaccu.getText().toString().trim().substring(0, 3));
                            point_remark = edremark.getText().toString().trim();
                            // A blank remark is stored as a single space rather than an empty
                            // string.
                            if (point_remark.contentEquals("")) {
                                point_remark = " ";
                            } else {
                                point_remark = edremark.getText().toString().trim();
                            }


                            pointid = db1.getPointid();
                            if (pointid >= 0) {
                                System.out.println(" last pid value ++" + pointid);
                                pointid = pointid + 1;
                                storedInDatabase();
                                alertDialog1();
                                System.out.println("letest pid value++++++" + pointid);
                            } else {
                                System.out.println("pid is empty +++" + pointid);
                                storedInDatabase();
                                alertDialog1();

                            }
                        }

                    } else {

                        // A row with this id already exists, so the save is refused and the stored
                        // record is left as it is.
                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(UCHCActivity.this);
                        dlgAlert.setMessage("Record already saved successfully.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(false);
                        dlgAlert.create().show();

                    }
                } else {
                    // "3" makes a later location callback fill the coordinate views, but photo and
                    // save still require "1", which only Get GPS sets.
                    check_gps_button = "3";
                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(UCHCActivity.this);
                    dlgAlert.setMessage("Please get your location first !");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("OK", null);
                    dlgAlert.setCancelable(false);
                    dlgAlert.create().show();

                }

            }
        });

        // Runs savetoSQL on the main thread, so any dialog it raises is already queued; a short
        // thread then returns to the UI thread and uploads only when savetoSQL set
        // check_save_button to "1".
        butt_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                savetoSQL();

                // The 100 millisecond pause happens off the main thread; everything that touches
                // views runs inside runOnUiThread.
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

                                        // ValueHolder here is the id just built by savetoSQL.
                                        if (ValueHolder.length() > 0) {

                                            // Checks only for an active, connected network, not
                                            // that the server answers.
                                            Boolean isinternetpresent = isNetworkAvailable();
                                            if (!isinternetpresent) {

                                                AlertDialog.Builder dialog = new AlertDialog.Builder(UCHCActivity.this);
                                                dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        dialog.cancel();
                                                        Intent intent = new Intent(UCHCActivity.this, UCHCActivity.class);
                                                        startActivity(intent);
                                                        finish();
                                                    }
                                                });
                                                dialog.setMessage("No connectivity. Record saved successfully on your mobile. To send the record to the server, please use Send Manager .");
                                                dialog.setTitle("Alert");
                                                dialog.create();
                                                dialog.create().show();

                                            } else {

                                                // Horizontal bar from 0 to 100 that the upload
                                                // success thread advances through doOperation's
                                                // steps; the failure handlers in both request
                                                // methods dismiss it.
                                                progressBar = new ProgressDialog(UCHCActivity.this);
                                                progressBar.setCancelable(true);
                                                progressBar.setMessage("Sending File...");
                                                progressBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                                                progressBar.setProgress(0);
                                                progressBar.setMax(100);
                                                progressBar.show();
                                                progressBar.setCancelable(true);

                                                // Both counters go back to 0 so the next doOperation
                                                // run restarts its milestones at 10.
                                                progressBarStatus = 0;
                                                fileSize = 0;
                                                table_name1 = "uchc_table";
                                                // Reads the just-saved row back from the record
                                                // table by its id; phc_phcname supplies the facility
                                                // name sent in the upload.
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

                                                // Uploads only when the row was found. The shape
                                                // text puts latitude first, so latitude 12.5 and
                                                // longitude 77.25 give Point(12.5 77.25).
                                                if (phc_sid.size() > 0) {
                                                    arraysize = phc_lat.size();

                                                    shape = "Point(" + currentLocation.getLatitude() + " " + currentLocation.getLongitude() + ")";

                                                    // Starts the facility-number check; the mapping
                                                    // upload itself is queued only from that request's
                                                    // response.
                                                    UCHCidchecktoServer();

                                                }

                                                // These assignments finish before any response is
                                                // handled, because the upload is queued from the
                                                // check's response listener, which Volley runs on
                                                // the main thread after this block returns;
                                                // getParams therefore sees the values set here.
                                                selecteddist = distarray.get(0);
                                                selecteddistcode = distcodearray.get(0);
                                                selectedtal = talarray.get(0);
                                                selectedtalcode = talcodearray.get(0);
                                                selectedvill = spinnerVill.getSelectedItem().toString();
                                                // Overrides the code chosen in the code spinner with
                                                // the facility's first village code.
                                                selectedvillcode = villcodearray.get(0);
                                                ref = textViewref.getText().toString().trim();
                                                nin = textViewnin.getText().toString().trim();
                                                String a = String.valueOf(textViewaccu.getText().toString().trim());
                                                BigDecimal bd = new BigDecimal(a).setScale(0, RoundingMode.UP);
                                                // Same three-character rule as in savetoSQL:
                                                // "12.345" becomes 12.0.
                                                point_accuracy = Float.parseFloat(textViewaccu.getText().toString().trim().substring(0, 3));
                                                point_remark = edremark.getText().toString().trim();
                                                if (point_remark.equals("")) {
                                                    point_remark = " ";
                                                } else {
                                                    point_remark = edremark.getText().toString().trim();
                                                }
                                            }

                                        } else {
                                            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(UCHCActivity.this);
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
     * Asks before sending; Yes starts the facility-number check that leads to the upload, and No
     * only closes the dialog.
     */
    private void alertDialog2() {

        AlertDialog.Builder builder = new AlertDialog.Builder(UCHCActivity.this);

        builder.setMessage("do you want to send the record to server ?");
        builder.setTitle("Alert !");
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                UCHCidchecktoServer();

                dialog.cancel();
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                dialog.cancel();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    TextView tvid;

    /**
     * Shown after a successful upload; its Ok restarts the activity, which resets the form and all
     * state fields.
     */
    private void alertDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(UCHCActivity.this);

        dialog.setMessage("Record sent to server successfully");
        dialog.setTitle("Alert! ");
        dialog.setCancelable(false);
        dialog.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int which) {

                        Intent intent = new Intent(UCHCActivity.this, UCHCActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });

        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
    }


    /**
     * Shown after a local save from the Save button; its Ok restarts the activity so the next
     * facility starts from an empty form.
     */
    private void alertDialog1() {

        AlertDialog.Builder dialog = new AlertDialog.Builder(UCHCActivity.this);
        dialog.setMessage("Record saved successfully on your mobile. To send the record to the server, please use Send Manager.");
        dialog.setTitle("Alert! ");
        dialog.setCancelable(false);
        dialog.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int which) {

                        Intent intent = new Intent(UCHCActivity.this, UCHCActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();

    }

    /**
     * Copies the form state into uchcAsset and inserts it through db1.insertuchc. It reads fields
     * set by earlier steps: ref, nin, point_lat and point_long from the photo press,
     * point_accuracy and point_remark from the save checks, encodedimageT from the captured photo
     * and the selected statics.
     */
    private void storedInDatabase() {
        // A user id stored as the text "null" sends the user back to MainActivity without
        // inserting anything.
        if (userid.contentEquals("null")) {


            AlertDialog.Builder dialog = new AlertDialog.Builder(UCHCActivity.this);

            dialog.setMessage("Record are not in correct format. Please try again ");
            dialog.setTitle("Alert! ");
            dialog.setCancelable(false);
            dialog.setPositiveButton("Ok",
                    new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int which) {

                            Intent intent = new Intent(UCHCActivity.this, MainActivity.class);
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

        } else {
            // point_date is the fd value copied at the photo press; if it holds the text "null"
            // nothing is inserted and a new fix is requested.
            if (point_date.contains("null")) {

                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(UCHCActivity.this);
                dlgAlert.setMessage("Please get location again.");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK", null);
                dlgAlert.setCancelable(false);
                dlgAlert.create().show();

            } else {


                // Rebuilt from the same parts as the row's s_id, so the duplicate check, the
                // read-back before sending and the upload all use one id.
                ValueHolder = "U" + userid + "_UC_" + ref + "_" + point_date;

                uchcAsset.setUser_id("U" + userid);
                uchcAsset.setPhc_sid("U" + userid + "_UC_" + ref + "_" + point_date);
                uchcAsset.setDtename(selecteddist);
                uchcAsset.setDtncode(selecteddistcode);
                uchcAsset.setThename(selectedtal);
                uchcAsset.setThncode(selectedtalcode);
                uchcAsset.setPhc_name(selectedvill);
                uchcAsset.setVillcode(selectedvillcode);
                uchcAsset.setPhc_ref(ref);
                uchcAsset.setPhc_nin(nin);
                // The bed count is read straight from the input box at save time, not from a
                // stored field.
                uchcAsset.setBed_count(edbedcount.getText().toString().trim());
                uchcAsset.setLatitude(point_lat);
                uchcAsset.setLongitude(point_long);
                uchcAsset.setAccuracy(point_accuracy);
                // The photo is stored as the Base64 JPEG text produced by encodedimageTest, not as
                // a file path.
                uchcAsset.setImage_name(encodedimageT);
                // date is the dd-MM-yyyy part of the fix time and mapdatetime the full "dd-MM-yyyy
                // HH:mm:ss" text.
                uchcAsset.setSending_date(date);
                uchcAsset.setMapping_date(mapdatetime);
                uchcAsset.setRemark(point_remark);
                uchcAsset.setStatus(String.valueOf(Point_status));

                db1.insertuchc(uchcAsset);

            }

        }
    }

    /**
     * Posts the facility NIN to the check script. A reply containing "Successfull" leads to
     * UCHCSavetoServer; any other reply, or a network error, shows "Could not upload file." and
     * closes the progress views.
     */
    private void UCHCidchecktoServer() {

        final ProgressDialog progressDialog = new ProgressDialog(UCHCActivity.this);
        String s1 = ValueHolder;
        // The NIN is taken from the screen, not from the saved row.
        String phcnin = textViewnin.getText().toString().trim();

        // The NIN travels in the query string, URL-encoded; the POST carries no form body.
        String myurl = "http://gis-server.example:8080/MObilePHP/healthapp/uchcNincheck.php?nin="+ Uri.encode(phcnin);

        // One queue is created on first use and shared by both requests; onDestroy stops it.
        if (queue == null) queue = Volley.newRequestQueue(this.getApplicationContext());

        StringRequest stringRequest = new StringRequest(Request.Method.POST, myurl, new Response.Listener<String>() {
            @Override
            public void onResponse(String ServerResponse) {

                progressDialog.dismiss();

                // A substring test, so any reply that contains the success word counts as success.
                if (ServerResponse.toString().contains("Successfull")) {


                    UCHCSavetoServer();

                } else {

                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(UCHCActivity.this);
                    dlgAlert.setMessage("Could not upload file.");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("Ok",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    progressBar.dismiss();
                                    progressDialog.dismiss();
                                    dialog.cancel();
                                }
                            });
                    dlgAlert.setCancelable(true);
                    dlgAlert.create().show();

                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError volleyError) {
                // A network or server error gives the same message as a refused check, so the user
                // cannot tell the two apart from the dialog.
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(UCHCActivity.this);
                dlgAlert.setMessage("Could not upload file.");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                progressBar.dismiss();
                                progressDialog.dismiss();
                                dialog.cancel();
                            }
                        });
                dlgAlert.setCancelable(true);
                dlgAlert.create().show();
                progressBar.dismiss();
                progressDialog.dismiss();
            }
        });
        queue.add(stringRequest);
    }

    /**
     * Posts the saved record's fields as form parameters in one request. The loop runs once, for i
     * = 0, and copies i into the field j that the response listener checks.
     */
    private void UCHCSavetoServer() {

        final ProgressDialog progressDialog = new ProgressDialog(UCHCActivity.this);

        for (int i = 0; i < 1; i++) {
            j = i;

            // bedcount is read from the input box again; getParams also reads the box directly
            // when the body is built.
            bedcount = edbedcount.getText().toString().trim();

            // phcname comes from the row read back for ValueHolder, so the list must be loaded
            // before this call.
            phcname = phc_phcname.get(i);

            String myurl = "http://gis-server.example:8080/MObilePHP/healthapp/uchcmapping.php";

            // Reuses the queue that UCHCidchecktoServer created.
            if (queue == null) queue = Volley.newRequestQueue(this.getApplicationContext());

            StringRequest stringRequest = new StringRequest(Request.Method.POST, myurl, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    progressDialog.dismiss();

                    if (j == 0) {
                        // The reply must equal "successful!" exactly after trimming; anything else
                        // is reported as a failed upload.
                        if (response.toString().trim().contentEquals("successful!")) {
                            k = 100;

                            // updateAssetMaster is called for this id before the progress
                            // animation starts, so it runs even if the user leaves during the
                            // animation.
                            db1.updateAssetMaster(ValueHolder, "uchc_table");

                            // Each pass takes the next step from doOperation and sleeps one
                            // second, so the bar shows 10, 20, 30, 40, 70 and 100 over about six
                            // seconds.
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

                                        // Update the progress bar
                                        progressBarHandler.post(new Runnable() {
                                            // Progress values are posted to the main thread
                                            // through progressBarHandler because the loop runs on
                                            // a worker thread.
                                            public void run() {

                                                progressBar.setProgress(progressBarStatus);

                                            }
                                        });
                                    }

                                    // Reaching 100 shows alertDialog on the UI thread, whose Ok
                                    // restarts the screen.
                                    if (progressBarStatus >= 100) {

                                        runOnUiThread(new Runnable() {
                                            @Override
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
                            // The server answered but not with the success text; nothing is
                            // updated locally, so the row stays unsent for a later attempt.
                            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(UCHCActivity.this);
                            dlgAlert.setMessage("Could not upload file.");
                            dlgAlert.setTitle("Alert");
                            dlgAlert.setPositiveButton("Ok",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {
                                            progressBar.dismiss();
                                            progressDialog.dismiss();
                                            dialog.cancel();
                                        }
                                    });
                            dlgAlert.setCancelable(true);
                            dlgAlert.create().show();
                            progressBar.dismiss();
                            progressDialog.dismiss();

                        }
                    }

                }
            }, new Response.ErrorListener() {
                // Covers timeouts and connection or HTTP errors; the local row is left unchanged.
                @Override
                public void onErrorResponse(VolleyError error) {

                    progressDialog.dismiss();

                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(UCHCActivity.this);
                    dlgAlert.setMessage("Could not upload file.");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("Ok",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    progressBar.dismiss();
                                    progressDialog.dismiss();
                                    dialog.cancel();
                                }
                            });
                    dlgAlert.setCancelable(true);
                    dlgAlert.create().show();
                    progressBar.dismiss();
                    progressDialog.dismiss();
                }
            }) {

                // Volley calls this when it builds the POST body, not when the request is created,
                // so it reads the fields as they stand at that moment.
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {

                    Map<String, String> params = new HashMap<>();
                    params.put("sid", ValueHolder);
                    params.put("dcode", selecteddistcode);
                    params.put("dname", selecteddist);
                    params.put("tcode", selectedtalcode);
                    params.put("tname", selectedtal);
                    params.put("phcname", phcname);
                    params.put("phccode", selectedvillcode);
                    params.put("phcref", ref);
                    params.put("phcnin", nin);
                    // lat, long and shape come from currentLocation rather than from the saved
                    // row's point_lat and point_long.
                    params.put("lat", String.valueOf(currentLocation.getLatitude()));
                    params.put("long", String.valueOf(currentLocation.getLongitude()));
                    params.put("bedcount", edbedcount.getText().toString().trim());
                    params.put("acc", textViewaccu.getText().toString().trim());
                    // upload carries the Base64 JPEG from encodedimageT.
                    params.put("upload", encodedimageT);
                    params.put("remark", edremark.getText().toString().trim());
                    params.put("mapdate", mapdatetime);
                    params.put("userid", "U" + userid);
                    params.put("flag", "1");
                    params.put("shape", "Point(" + currentLocation.getLatitude() + " " + currentLocation.getLongitude() + ")");
                    params.put("version", "1.3");


                    return params;
                }
            };
            queue.add(stringRequest);
        }
    }

    /**
     * Collects only the permissions not yet granted and requests them in one call under
     * MY_PERMISSIONS_REQUEST_CAMERA; returns true only when none are missing. The answer arrives
     * in onRequestPermissionsResult.
     */
    private boolean checkAndRequestPermissions() {
        int permissionCAMERA = ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA);
        int storagePermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        int sto = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int inter = ContextCompat.checkSelfPermission(this, android.Manifest.permission.INTERNET);
        int mobilePermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE);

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
        // Nothing is requested when every permission is already granted.
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), MY_PERMISSIONS_REQUEST_CAMERA);
            return false;
        }
        return true;
    }

    /**
     * Handles three request codes: 1 for the first photo from StillImgActivity, 2 for a second
     * photo and 3 for a video.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // The image name comes back in the MESSAGE extra; if there is no result Intent the call
        // throws, and the empty catch leaves the photo state as it was, so Save still asks for a
        // photo.
        if (requestCode == 1) {
            fuserid = "U" + userid;
            // Same id form as ValueHolder, built from ref and point_date as set at the photo
            // press.
            fid = "U" + userid + "_UC_" + ref + "_" + point_date;
            filename = fid;

            try {

                imagename = data.getStringExtra("MESSAGE");

                String pname1 = txt_photoname1.getText().toString();

                if (pname1.equals("Phot")) {

                } else {

                }

                File file = Environment.getExternalStorageDirectory();

                // The project text is joined to "data" with no separator, so project "20" gives
                // the folder HealthGIS/data20.
                File dir = new File(file.getAbsoluteFile() + "/HealthGIS/data" + project);

                String filePath = dir.getAbsolutePath() + "/" + filename;

                System.out.println("/////////////////////" + filePath);
                selectedPath1 = filePath + ".jpg";

                // Runs while capture_id is 1, so the photo goes into imageview1 and is encoded for
                // upload.
                getThumbnail();

                // This exact label is one of the two conditions save and savetoSQL test before
                // accepting a record.
                txt_photoname1.setText("Photo : 1");


                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                builder.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        Intent i = new Intent(UCHCActivity.this, StillImgActivity.class);
                        Bundle b = new Bundle();
                        b.putString("Latitude", latitude);
                        b.putString("Longitude", longitude);
                        if (project.equalsIgnoreCase("2020")) {
                            b.putString("workname","Mapping "+project+"Plantation");
                            System.out.println("workname=Mapping "+project+"Plantation");
                        }else{
                            b.putString("workname","Mapping "+project+" Crore Plantation");
                        }
                        b.putString("project", "" +project);
                        b.putString("filename", filename);
                        b.putString("plantid","2");

                        i.putExtras(b);

                        startActivityForResult(i, capture_id);
                    }
                });
            } catch (Exception e) {
            }
        }

        // A second photo is shown in imageview2 only when capture_id is 2; capture_id is set back
        // to 1 afterwards and the name kept in imagename1.
        if (requestCode == 2) {
            imagename = data.getStringExtra("MESSAGE");

            File file = Environment.getExternalStorageDirectory();
            File dir = new File(file.getAbsoluteFile() + "/HealthGIS/data" + project);
            String filePath = dir.getAbsolutePath() + "/" + imagename1;
            selectedPath2 = filePath + ".jpg";


            getThumbnail();
            // Resetting to 1 makes the next capture target the first photo again.
            capture_id = 1;
            imagename1 = imagename;
            txt_photoname2.setText("Photo : 2");
        }


        // A video result carries its file name in the "url" extra; the file is played from the
        // video folder for the project once it is prepared.
        if (requestCode == requestCodeForCamera) {
            try {
                Bundle extras = data.getExtras();

                if (extras != null) {
                    if (extras.containsKey("url")) {
                        videoname = data.getExtras().getString("url");
                        videoname = videoname.trim();
                        System.out.println("VIDEONAME FROM CAMERA ACTIVITY" + videoname);
                        System.out.println("<< " + videoname);

                        rlVideoPlay.setVisibility(View.VISIBLE);
                        File dir1 = Environment.getExternalStorageDirectory();
                        // Video path: HealthGIS/video/<project>/<name>.mp4 under external storage.
                        File i1 = new File(dir1.getAbsolutePath() + "/HealthGIS/video/" + project + "/" + videoname + ".mp4");
                        video = Uri.parse(String.valueOf(i1));

                        videoView.setVisibility(View.VISIBLE);
                        videoView.setVideoURI(video);

                        // Playback starts only after the player reports it is prepared.
                        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                videoView.start();
                            }
                        });
                        // Confirms the recording to the user; the dialog's button only closes it.
                        showDialog1();
                    }

                    if (extras.containsKey("videoDuration")) {

                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Loads HealthGIS/data<project>/<imagename>.jpg from external storage and sizes the chosen
     * image view to 75 percent of the screen width and 45 percent of it in height. For a
     * 1080-pixel-wide screen: height (1080*6)*75/1000 = 486 and width 1080*75/100 = 810. Any
     * failure, such as a missing file, is swallowed and leaves the views unchanged.
     */
    private void getThumbnail() {
        // t is the screen width in pixels; both image view dimensions are derived from it with
        // integer arithmetic.
        int t = this.getWindowManager().getDefaultDisplay().getWidth();
        int t1 = this.getWindowManager().getDefaultDisplay().getHeight();

        File file = Environment.getExternalStorageDirectory();
        File x1 = new File(file.getAbsoluteFile() + "/HealthGIS/data" + project + "/" + imagename + ".jpg");

        try {
            FileInputStream fis = new FileInputStream(x1);
            Bitmap imageBitmap = BitmapFactory.decodeStream(fis);
            fis.close();
            Float width = new Float(imageBitmap.getWidth());
            Float height = new Float(imageBitmap.getHeight());
            Float ratio = width / height;
            int k = (t - imageBitmap.getWidth()) / 2;
            // Only the first photo is Base64-encoded; a capture with capture_id 2 is displayed but
            // not sent.
            if (capture_id == 1) {
                imageview1.getLayoutParams().height = (int) ((t * 6) * 75 / 1000);
                imageview1.getLayoutParams().width = (t * 75) / 100;
                imageview1.setImageBitmap(imageBitmap);
                imageview1.setVisibility(View.VISIBLE);
                encodedimageTest(imageBitmap);
            }
            if (capture_id == 2) {
                imageview2.getLayoutParams().height = (int) ((t * 6) * 75 / 1000);
                imageview2.getLayoutParams().width = (t * 75) / 100;
                imageview2.setImageBitmap(imageBitmap);
                imageview2.setVisibility(View.VISIBLE);
            }

            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);

            byte[] byteArray = byteArrayOutputStream.toByteArray();

        } catch (Exception e) {
        }
    }

    /**
     * Returns true without inflating a menu, so the action bar shows no items.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        return super.onOptionsItemSelected(item);
    }

    public void setimagename() {
        System.out.println("setimagename called " + imagename1);
        File file = Environment.getExternalStorageDirectory();
        new File(file.getAbsoluteFile() + "/HealthGIS/data" + project);
        System.out.print("Imagename is " + imagename1);
        System.out.println("File " + imagename1 + " Deleted");
    }

    /**
     * Writes one plantation record as an encoded text file and, after reading it back, stores it
     * through mydb.addMappedData. The folder and an empty file are created first; a missing video
     * file or a latitude of 0 stops with an alert before anything is written.
     */
    private void submitdata() {

        setimagename();
        System.out.println("Submit Data Function executrd.......");

        File file1 = null;

        File file = Environment.getExternalStorageDirectory();
        File dir = new File(file.getAbsoluteFile() + "/HealthGIS/data" + project);
        // The text file shares its base name with the first photo, so both sit side by side in the
        // project's data folder.
        filePath = dir.getAbsolutePath() + "/" + filename + ".txt";
        selectedPath3 = filePath;

        file1 = new File(filePath);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        if (!file1.exists()) {
            try {
                file1.createNewFile();
            } catch (Exception e1) {

            }
        }

        try {


            File image2file;

            // When the selected label contains "Other", the typed name is appended to it.
            if (tv.getText().toString().contains("Other")) {
                othertree = tv.getText() + txtother.getText().toString();
            } else {
                othertree = tv.getText().toString();
            }

            String puid = mydb.getUserID();

            File file11 = Environment.getExternalStorageDirectory();

            // The video path here joins "video" and the project with no slash, which is how this
            // method looks for the file.
            final File videofile = new File(file11.getAbsolutePath() + "/HealthGIS/video" + project + "/" + videoname + ".mp4");

            image2file = new File(file11.getAbsolutePath() + "/HealthGIS/data" + project + "/" + imagename1 + ".jpg");

            // A record is written only once a video of the site exists; videoflag records which
            // case applied.
            if (!videofile.exists()) {
                videoflag = "0";
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
                dlgAlert.setMessage("Please take video of site in portrait mode");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK", null);
                dlgAlert.setCancelable(false);
                dlgAlert.create().show();


            } else {
                float duplatitude = Float.parseFloat(String.valueOf(txt_latitude.getText().toString().trim()));


                // A latitude of exactly 0 is taken to mean no location has been captured yet.
                if (duplatitude == 0) {

                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
                    dlgAlert.setMessage("Please take location before saving the data");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("OK", null);
                    dlgAlert.setCancelable(false);
                    dlgAlert.create().show();


                } else {

                    videoflag = "1";


                    System.out.println(filename + " .... " + imagename1);

                    // Changes project in place: "20" becomes "2020 Plantation" and, for example,
                    // "50" becomes "50 Crore Plantation"; the DataModel later keeps only its first
                    // two characters.
                    if (project.equalsIgnoreCase("20")) {
                        project = "20" + project.trim() + " Plantation";

                    } else {
                        project = project.trim() + " Crore Plantation";
                    }

                    // Twenty-two fields, each wrapped in double quotes and joined by commas,
                    // starting with appversion and ending with videoflag.
                    String fbody = "\"" + appversion.trim() + "\"," +
                            "\"" + puid.trim() + "\"," +
                            "\"" + txt_latitude.getText().toString().trim() + "\"," +
                            "\"" + txt_longitude.getText().toString().trim() + "\"," +
                            "\"" + sp_plantationid.getSelectedItem().toString().trim() + "\"," +
                            "\"" + project.trim() + "\"," +
                            "\"" + txt_datetime.getText().toString().trim() + "\"," +
                            "\"" + sp_location.getSelectedItem().toString().trim() + "\"," +
                            "\"" + txt_area.getText().toString().trim() + "\"," +
                            "\"" + txt_targetSeedling.getText().toString().trim() + "\"," +
                            "\"" + txt_pitDug.getText().toString().trim() + "\"," +
                            "\"" + txt_plantedSeedling.getText().toString().trim() + "\"," +
                            "\"" + othertree.trim() + "\"," +
                            "\"" + editText_seedingSurvived.getText().toString().trim() + "\"," +
                            "\"" + txt_survivalPercentage.getText().toString().trim() + "\"," +
                            "\"" + editText_averageHeight.getText().toString().trim() + "\"," +
                            "\"" + editText_averagegrith.getText().toString().trim() + "\"," +
                            "\"" + txt_acuracy.getText().toString().trim() + "\"," +
                            "\"" + txt_remark.getText().toString().trim() + "\"," +
                            "\"" + filename.trim() + "\"," +
                            "\"" + imagename1.trim() + "\"," +
                            "\"" + videoflag.trim() + "\"";

                    File ifile = new File(filePath);
                    FileWriter writer = new FileWriter(ifile);

                    System.out.println("fbody FDATA=" + fbody);

                    // Each character becomes a decimal number through EncryptData, so the file
                    // holds space-separated numbers rather than the readable line.
                    String encryptdata = EncryptData(fbody, ClientprivateKey, Clientmodulus);
                    writer.append(encryptdata);

                    writer.flush();
                    writer.close();

                    // Reads the file back and accepts the save only when a line contains the whole
                    // encoded text; EncryptData output has no line breaks, so a complete write
                    // yields one matching line.
                    StringBuilder text = new StringBuilder();
                    try {
                        BufferedReader reader = new BufferedReader(new FileReader(ifile));
                        String line = null;
                        while ((line = reader.readLine()) != null) {
                            text.append(line + "\n");
                            System.out.println("" + "LINE" + line);
                            if (line != null && line.contains(encryptdata)) {
                                System.out.println("Submit data Function executrd adn file stored." + fbody);


                                // Built only after the read-back matched, so the local table gets
                                // the row only when the file on disk holds the full record.
                                DataModel obj = new DataModel();
                                obj.setLocationname(sp_location.getSelectedItem().toString());
                                obj.setPlantationid(sp_plantationid.getSelectedItem().toString());
                                obj.setArea(txt_area.getText().toString());
                                obj.setTargetseedling(txt_targetSeedling.getText().toString());
                                obj.setPitdug(txt_pitDug.getText().toString());
                                obj.setPlantationseedling(txt_plantedSeedling.getText().toString());
                                obj.setSeedingsurvived(editText_seedingSurvived.getText().toString());
                                obj.setSurvivedpercentage(txt_survivalPercentage.getText().toString());
                                obj.setAvgheight(editText_averageHeight.getText().toString());
                                obj.setLongitude(txt_longitude.getText().toString());
                                obj.setLatitude(txt_latitude.getText().toString());
                                obj.setAccuracy(txt_acuracy.getText().toString());
                                obj.setDate(txt_datetime.getText().toString());
                                obj.setRemark(txt_remark.getText().toString());
                                obj.setPhotoname1(filename);
                                obj.setPhotoname2(imagename1);
                                obj.setDistrict(txt_district.getText().toString());
                                obj.setTaluka(txt_district.getText().toString());
                                obj.setDepartment(txt_district.getText().toString());
                                // For "2020 Plantation" this stores "20".
                                obj.setTp(project.substring(0, 2).trim());
                                obj.setAvggrith(editText_averagegrith.getText().toString());

                                mydb.addMappedData(obj);
                                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
                                dlgAlert.setMessage("Data saved successfully. ");
                                dlgAlert.setTitle("Alert");
                                dlgAlert.setPositiveButton("OK", null);
                                dlgAlert.setCancelable(false);
                                dlgAlert.create().show();

                                // Resetting the views and pid prepares the form for the next
                                // plantation record; Clear resets the remaining fields.
                                imageview1.setVisibility(View.GONE);
                                imageview2.setVisibility(View.GONE);
                                txt_photoname1.setText("");
                                txt_photoname2.setText("");
                                btn_getposition.setEnabled(true);
                                pid = 0;
                                Clear();
                            } else {

                                // The file did not contain the written text; the dialog's Ok
                                // deletes the text file, the video and the second image so the
                                // mapping can be redone from scratch.
                                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
                                dlgAlert.setMessage("Mapping is not done properly , Please REDO Mapping");
                                dlgAlert.setTitle("Alert");

                                dlgAlert.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        ifile.delete();
                                        videofile.delete();
                                        image2file.delete();

                                    }
                                });

                                dlgAlert.show();
                            }
                        }
                    } catch (Exception e2) {
                        // Reading the file back failed; the same clean-up runs from the dialog's
                        // Ok.
                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
                        dlgAlert.setMessage("Mapping is not done properly , Please REDO Mapping");
                        dlgAlert.setTitle("Alert");

                        dlgAlert.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                ifile.delete();
                                videofile.delete();
                                image2file.delete();

                            }
                        });

                        dlgAlert.show();
                    }
                }

            }
        } catch (Exception e) {
            // Any earlier failure, such as an unreadable field or a failed write, ends here with
            // no file clean-up.
            e.printStackTrace();
            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
            dlgAlert.setMessage("Mapping is not done properly , Please REDO Mapping");
            dlgAlert.setTitle("Alert");
            dlgAlert.setPositiveButton("OK", null);
            dlgAlert.setCancelable(false);
            dlgAlert.create().show();
        }
    }

    /**
     * Resets the plantation form: text fields, counts set to "0", both spinners to position 0,
     * photo names, the video and the selection flags.
     */
    private void Clear() {

        flag = 0;
        pid = 0;

        txt_remark.setText("");
        txt_acuracy.setText("");
        txt_datetime.setText("");
        txt_latitude.setText("");
        txt_longitude.setText("");
        editText_seedingSurvived.setText("0");
        txt_survivalPercentage.setText("0");
        editText_averageHeight.setText("0");
        editText_averagegrith.setText("0");
        sp_location.setSelection(0);
        sp_plantationid.setSelection(0);
        txt_photoname1.setText("");
        // Setting capture_id to 1 makes the next capture target the first photo.
        capture_id = 1;
        txt_photoname1.setText("");
        txt_photoname2.setText("");
        imagename = null;
        imagename1 = null;
        tv.setText("");
        // Recreates checkSelected with every entry false.
        initialize();
        layoutOtherTree.setVisibility(View.GONE);
        txt_department.setFocusableInTouchMode(true);
        txt_department.requestFocus();
        videoname = null;
        videoView.setVideoURI(null);
        rlVideoPlay.setVisibility(View.GONE);
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }


    /**
     * True only when an active network exists and reports itself connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * New boolean arrays already hold false in Java, so the loop only restates that starting
     * state.
     */
    private void initialize() {

        checkSelected = new boolean[items.size()];
        for (int i = 0; i < checkSelected.length; i++) {
            checkSelected[i] = false;

        }

    }


    @Override
    public boolean onMyLocationButtonClick() {
        return false;
    }

    /**
     * Keeps the map's latest position and accuracy in the three double fields.
     */
    @Override
    public void onMyLocationChange(Location location) {

        latitudedouble = location.getLatitude();
        longitudedouble = location.getLongitude();
        accuracydouble = location.getAccuracy();

    }

    /**
     * Confirms a recorded video; the button only closes the dialog.
     */
    private void showDialog1() {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("Video Recorded Successfully.");
        alertDialogBuilder.setPositiveButton("O K", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int which) {

            }
        });

        final AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Plays the last video URI in a title-less dialog; its Ok button closes the dialog.
     */
    private void showDialogBox() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_info_window3);

        System.out.println("I M atafter dialog ");
        videoviewdialog = (VideoView) dialog.findViewById(R.id.videoviewdialog);

        videoviewdialog.setVideoURI(video);
        videoviewdialog.start();

        dialog.show();

        btn_ok = (Button) dialog.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }

        });

    }

    /**
     * Encodes each char of the message separately as charCode^privatekey mod modulus and joins the
     * decimal results with single spaces. A three-character message yields three numbers and two
     * spaces, an empty message yields an empty string, and equal characters always give equal
     * numbers.
     */
    public static String EncryptData(String MyMessage, BigInteger privatekey, BigInteger modulus) {
        String EncryptedMessage = "";
        for (int i = 0; i < MyMessage.length(); i++) {
            if (i > 0) {
                EncryptedMessage += " ";
            }
            // The char's UTF-16 code unit is the number that gets raised to the exponent.
            BigInteger mg = intToBigint((int) MyMessage.charAt(i));
            BigInteger encrypt = encrypt(mg, privatekey, modulus);
            EncryptedMessage += encrypt.toString();
        }
        return EncryptedMessage;
    }

    /**
     * Reverses EncryptData token by token: splits on single spaces, parses each token as an int,
     * raises it to publicKey mod modulus and casts the result to a char. An empty input gives one
     * empty token, which Integer.parseInt rejects with NumberFormatException.
     */
    public static String DecryptData(String MyMessage, BigInteger publicKey, BigInteger modulus) {
        String DecryptedMessage = "";
        String tokens[] = MyMessage.split(" ");
        for (int i = 0; i < tokens.length; i++) {
            BigInteger mg = intToBigint(Integer.parseInt(tokens[i]));
            // Each space-separated token is decrypted back to one character.
            BigInteger decrypt = decrypt(mg, publicKey, modulus);
            int ascii = decrypt.intValue();
            char ch = (char) ascii;
            DecryptedMessage += ch;

        }
        return DecryptedMessage;
    }

    /**
     * Plain modular exponentiation; the result always lies between 0 and modulus minus one.
     */
    static BigInteger encrypt(BigInteger message, BigInteger privatekey, BigInteger modulus) {
        return message.modPow(privatekey, modulus);
    }

    static BigInteger decrypt(BigInteger encrypted, BigInteger publickey, BigInteger modulus) {
        System.out.println(" encrypted.modPow(publickey, modulus);" + encrypted.modPow(publickey, modulus));
        return encrypted.modPow(publickey, modulus);
    }

    /**
     * Widens a char code or parsed token to BigInteger so it can go through modPow.
     */
    static BigInteger intToBigint(int x) {
        return BigInteger.valueOf(x);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * Re-encodes the bitmap as JPEG at quality 100 and stores it as Base64 text; this string is
     * both saved in the local record and sent as the upload parameter.
     */
    private void encodedimageTest(Bitmap imageBitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        // Base64.DEFAULT wraps the output with line breaks, so the stored and sent text spans
        // several lines.
        encodedimageT = Base64.encodeToString(byteArray, Base64.DEFAULT);

    }

    /**
     * Reverse-geocodes one address for the given point and joins all of its address lines, each
     * followed by a newline, into strAdd, which it returns.
     */
    @SuppressLint("LongLogTag")
    private String getCompleteAddressString(double LATITUDE, double LONGITUDE) {

        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        try {
            // Asks for at most one match.
            List<Address> addresses = geocoder.getFromLocation(LATITUDE, LONGITUDE, 1);
            if (addresses != null) {
                // An empty result list makes get(0) throw; the catch logs it and the method
                // returns strAdd unchanged from any earlier lookup.
                strname = addresses.get(0).getFeatureName();

                localname = addresses.get(0).getThoroughfare();
                System.out.println(localname);

                String addressline0 = addresses.get(0).getAddressLine(0);
                String locality = addresses.get(0).getLocality();
                String administrativearea = addresses.get(0).getAdminArea();
                String countryname = addresses.get(0).getCountryName();
                String postcode = addresses.get(0).getPostalCode();
                String featurename = addresses.get(0).getFeatureName();
                Address returnedAddress = addresses.get(0);
                StringBuilder strReturnedAddress = new StringBuilder("");

                // getMaxAddressLineIndex is the last index, so the loop includes it.
                for (int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); i++) {
                    strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n");
                }
                strAdd = strReturnedAddress.toString();

                System.out.println(localname);
                System.out.println(strname);

                Log.w("My Current loction address", strReturnedAddress.toString());
            } else {
                Log.w("My Current loction address", "No Address returned!");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.w("My Current loction address", "Canont get Address!");
        }
        return strAdd;
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {

    }

    /**
     * Stops the shared Volley queue's dispatchers so queued requests are not processed after the
     * screen closes.
     */
    @Override
    protected void onDestroy() {
        if (queue != null) queue.stop();
        super.onDestroy();
    }

    /**
     * Back always goes to MainActivity with the user details and remember set to "Yes", and closes
     * this screen instead of returning to the previous one.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(getApplicationContext(), MainActivity.class);
        i.putExtra("mobile", mobile);
        i.putExtra("userid", userid);
        i.putExtra("username", username);
        i.putExtra("remember", "Yes");
        startActivity(i);
        finish();
    }

    /**
     * Shows one toast naming the connection type, Wi-Fi or mobile, or a no-connection toast when
     * there is no active network.
     */
    public void checkconnection() {
        ConnectivityManager manager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        if (null != activeNetwork) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI)
                Toast.makeText(this, "WIFI Enabled", Toast.LENGTH_SHORT).show();
            if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE)
                Toast.makeText(this, "Mobile Network Enabled", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, " No Internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Creates HealthGIS with its sys and data folders under external storage and writes a default
     * camera settings file on first run.
     */
    public void createFolder() {

        File folder = new File(Environment.getExternalStorageDirectory() + "/HealthGIS");
        boolean success = true;
        // mkdir creates one level only; the subfolders are made only when the root already existed
        // or was created.
        if (!folder.exists()) {
            success = folder.mkdir();
        }
        if (success) {

            File folder5 = new File(Environment.getExternalStorageDirectory() + "/HealthGIS/sys");
            if (!folder5.exists()) {
                folder5.mkdir();
            }

            File folder1 = new File(Environment.getExternalStorageDirectory() + "/HealthGIS/data");
            if (!folder1.exists()) {
                folder1.mkdir();
            }


            try {
                File file = Environment.getExternalStorageDirectory();

                File dir = new File(file.getAbsoluteFile() + "/HealthGIS/sys/");

                if (!dir.exists()) {
                    dir.mkdirs();
                }
                String filePath2 = dir.getAbsolutePath() + "/pref.dat";

                File f = new File(filePath2);

                // The settings file is written only when it does not exist, so settings saved
                // later are not overwritten.
                if (!f.exists()) {
                    f.createNewFile();
                    BufferedWriter out = new BufferedWriter(new FileWriter(filePath2));
                    // Three lines of text: picture size, preview size and flash, each followed by
                    // a comma and a number.
                    out.write("Picture Size:640*480,0\nPreview Size:640*480,4\nFlash:OFF,0");
                    out.flush();
                    out.close();
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Counts fileSize up from where it stopped and returns at the next milestone: the first call
     * from 0 returns 10 at 1000, then 20, 30, 40, then 70 at 6000, and once the counter passes
     * 10000 it returns 100. Because fileSize persists, the send path resets it before each upload;
     * a call after reaching 100 returns 100 at once.
     */
    public int doOperation() {

        while (fileSize <= 10000) {
            fileSize++;

            if (fileSize == 1000)
                return 10;
            else if (fileSize == 2000)
                return 20;
            else if (fileSize == 3000)
                return 30;
            else if (fileSize == 4000)
                return 40;
            else if (fileSize == 6000)
                return 70;
        }
        // Reached when the counter ends at 10001; 5000 is not a milestone, so 70 jumps straight to
        // 100.
        return 100;
    }

    /**
     * Has no body; onCreate calls it before reading the village table.
     */
    public void getDetails() {

    }


    /**
     * Fetches facilities for the taluka code shown on screen and the selected facility name as a
     * JSON array over GET, then writes the facility type, reference, NIN, population and status
     * into the form.
     */
    public void getphcDetails() {

        // The taluka code is read from the on-screen view that onCreate filled from row 0 of the
        // village table.
        selectedtalcode = textviewTalcode.getText().toString().trim();
        Toast.makeText(getApplicationContext(), selectedtalcode + "--" + selectedvill, Toast.LENGTH_LONG).show();

        String durl = "http://gis-server.example:8080/MObilePHP/HealthGIS/phctrack.php?talcode=" + selectedtalcode + "&facname=" + selectedvill;
        queue = Volley.newRequestQueue(this);
        request = new JsonArrayRequest(durl, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // An empty array blanks the facility views, which in turn blocks Get GPS until a
                // facility with data is chosen.
                if (response.toString().contentEquals("[]") || response.toString().contentEquals("")) {

                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(UCHCActivity.this);
                    dlgAlert.setMessage("No UCHC found is this village.");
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

                    // Reads indices 0 and 1, so with two facilities the second overwrites the
                    // first on screen; with one, getJSONObject(1) throws a JSONException that is
                    // caught and printed, leaving the first facility's values.
                    for (int i = 0; i <= 1; i++) {
                        JSONObject jsonObject = null;
                        try {

                            jsonObject = response.getJSONObject(i);
                            phcname = jsonObject.getString("health_facilitytype");
                            ref = jsonObject.getString("reference_id");
                            nin = jsonObject.getString("nin");
                            population = jsonObject.getString("population_covered");
                            fstatus = jsonObject.getString("health_facilitystatus");

                            textViewphc.setText(phcname);
                            textViewref.setText(ref);
                            textViewnin.setText(nin);
                            textViewpop.setText(population);
                            textViewfstatus.setText(fstatus);


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        queue.add(request);

    }


    /**
     * Same checks as the Save button: a fix from Get GPS, no saved row with this id, a captured
     * photo and an accuracy of at most 30. On success it sets check_save_button to "1" and inserts
     * through storedInDatabase without the restart dialog, leaving the send path to upload the
     * row.
     */
    public void savetoSQL() {

        // The id uses ref before it is re-read from the view below, so it reflects the reference
        // set at the photo press.
        ValueHolder = "U" + userid + "_UC_" + ref + "_" + point_date;

        phc_sid = db1.getarrayvalueMapping("s_id", ValueHolder, "uchc_table");


        // Any other value of check_gps_button skips all checks and leaves check_save_button as it
        // was.
        if (check_gps_button.contentEquals("1")) {
            butt_getgps.setEnabled(false);
            ref = textViewref.getText().toString().trim();
            checkimage = txt_photoname1.getText().toString().trim();
            double acc = Double.parseDouble(textViewaccu.getText().toString().trim());

            if (phc_sid.size() == 0) {

                if (imageview1.getDrawable() == null || (!checkimage.contentEquals("Photo : 1"))) {

                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(UCHCActivity.this);
                    dlgAlert.setMessage("Please capture photo of location.");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("OK", null);
                    dlgAlert.setCancelable(false);
                    dlgAlert.create().show();


                } else if (acc > 30) {


                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(UCHCActivity.this);
                    dlgAlert.setMessage("Accuracy must be less than 30");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("OK", null);
                    dlgAlert.setCancelable(false);
                    dlgAlert.create().show();
                } else {

                    // Set before storedInDatabase runs, so the Send thread proceeds to upload even
                    // when the insert itself is skipped for a "null" date or user id.
                    check_save_button = "1";
                    selecteddist = distarray.get(0);
                    selecteddistcode = distcodearray.get(0);
                    selectedtal = talarray.get(0);
                    selectedtalcode = talcodearray.get(0);
                    ref = textViewref.getText().toString().trim();
                    nin = textViewnin.getText().toString().trim();
                    String a = String.valueOf(textViewaccu.getText().toString().trim());
                    BigDecimal bd = new BigDecimal(a).setScale(0, RoundingMode.UP);
                    // "12.345" becomes 12.0, the same three-character rule as the Save button.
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
                        pointid = pointid + 1;
                        storedInDatabase();
                        System.out.println("letest pid value++++++" + pointid);
                    } else {
                        System.out.println("pid is empty +++" + pointid);
                        storedInDatabase();

                    }



                }

            } else {

                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(UCHCActivity.this);
                dlgAlert.setMessage("Record already saved successfully.");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK", null);
                dlgAlert.setCancelable(false);
                dlgAlert.create().show();

            }
        } else {
            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(UCHCActivity.this);
            dlgAlert.setMessage("Please get your location first !");
            dlgAlert.setTitle("Alert");
            dlgAlert.setPositiveButton("OK", null);
            dlgAlert.setCancelable(false);
            dlgAlert.create().show();

        }

    }





    /**
     * Tests only the GPS provider, unlike the other location checks here, which also accept the
     * network provider.
     */
    public Boolean CheckGpsStatus() {
        locationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);

        GpsStatus = locationManager.isProviderEnabled(locationManager.GPS_PROVIDER);

        return GpsStatus;

    }


    /**
     * Acts only when a provider is enabled and fetchLocation has already stored a location. The
     * camera animates toward the fix, then moves to zoom 19 if a location permission is held;
     * without one the method returns after asking for zoom 18 and the blue location dot stays off.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {

        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {

            if (location != null) {

                // mMap is kept only inside this branch, so it stays null until a location and a
                // ready map coincide; the map type buttons and Get GPS's marker code depend on it.
                mMap = googleMap;
                LatLng latLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());

                MarkerOptions markerOptions = new MarkerOptions().position(latLng).title("I am here!") ;

                googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
                // These animations are queued one after another, so the later zoom requests
                // override the zoom of 5.
                float zoomLevel = 5; //This goes up to 21
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel));

                googleMap.getUiSettings().setZoomControlsEnabled(true);
                googleMap.getUiSettings().setCompassEnabled(true);
                googleMap.getUiSettings().setZoomGesturesEnabled(true);
                googleMap.getUiSettings().setScrollGesturesEnabled(true);
                googleMap.getUiSettings().setRotateGesturesEnabled(false);
                mMap.animateCamera(CameraUpdateFactory.zoomTo(18));

                // setMyLocationEnabled needs a location permission at runtime; without either one
                // the method stops before enabling the dot.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                googleMap.setMyLocationEnabled(true);
                // Moves instantly to zoom 19 on the current fix, replacing any animation still
                // running.
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()), 19));


            }
        }

    }


    /**
     * Variant of fetchLocation that reacts only to a non-null last location and does nothing when
     * there is none; with no provider it opens the location settings and also requests fine
     * location under REQUEST_CODE.
     */
    private void fetchLocation1() {

        // The permission check has an empty body, so execution continues either way.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {


        }
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

        // Either provider is enough, matching the test in fetchLocation.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            fusedLocationproviderClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    if (location != null) {
                        currentLocation = location;

                        mMap.clear();

                        rb_defalut.setVisibility(View.VISIBLE);
                        rb_satelight.setVisibility(View.VISIBLE);

                        // Coordinates are shown only after a Get GPS press ("1") or a Save without
                        // a fix ("3"); in any other state the views are blanked.
                        if (check_gps_button.contains("1") || check_gps_button.contains("3")) {

                            textViewlat.setText(String.valueOf(currentLocation.getLatitude()));
                            textViewlong.setText(String.valueOf(currentLocation.getLongitude()));
                            textViewaccu.setText(String.valueOf(currentLocation.getAccuracy()));

                            Calendar calendar = Calendar.getInstance();
                            SimpleDateFormat mdatetime = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                            time = mdatetime.format(calendar.getTime());
                            textViewdate.setText(time);

                            mapdatetime = time;


                            mdatetime = new SimpleDateFormat("dd-MM-yyyy_HH:mm:ss");
                            mappingdatetime = mdatetime.format(calendar.getTime());


                            SimpleDateFormat f = new SimpleDateFormat("ddMMyyyy_HHmmss");
                            fd = f.format(calendar.getTime());
                            date = time.substring(0, 10);


                        } else {
                            textViewlat.setText("");
                            textViewlong.setText("");
                            textViewaccu.setText("");
                        }


                        SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.myMap);
                        supportMapFragment.getMapAsync(UCHCActivity.this);

                        // The touch listener stops the surrounding scroll view from taking map
                        // drags, so the map can be panned inside the form.
                        scrollView = findViewById(R.id.scrollView);
                        ((WorkaroundMapFragment) supportMapFragment).setListener(new WorkaroundMapFragment.OnTouchListener() {
                            @Override
                            public void onTouch() {
                                scrollView.requestDisallowInterceptTouchEvent(true);
                            }
                        });

                    }


                }
            });
        } else {
            // no location provider is enabled
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            ActivityCompat.requestPermissions(UCHCActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE);
        }
    }

    /**
     * Reads the last known fused location. When one exists it stores it, shows the map type
     * buttons, requests the map and, for check_gps_button "1" or "3", fills the coordinate views
     * and the three timestamps. When none exists it blanks the views and asks for one
     * high-accuracy update, whose callback stores it and calls fetchLocation again. With no
     * provider enabled it opens the system location settings.
     */
    @SuppressLint("MissingPermission")
    private void fetchLocation() {

        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

        // Either GPS or network is enough; the fused client picks the source.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {


            fusedLocationproviderClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
                @Override
                public void onComplete(@NonNull Task<Location> task) {

                    // The last known location can be null, for example right after the device's
                    // location was switched on, which leads to the single-update branch below.
                    location = task.getResult();


                    if (location != null) {

                        rb_defalut.setVisibility(View.VISIBLE);
                        rb_satelight.setVisibility(View.VISIBLE);

                        currentLocation = location;

                        // The map is requested only once a location exists, so onMapReady finds
                        // location set.
                        scrollView = findViewById(R.id.scrollView);
                        supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.myMap);
                        // onMapReady is called back on this activity once the map is ready.
                        supportMapFragment.getMapAsync(UCHCActivity.this);

                        ((WorkaroundMapFragment) getSupportFragmentManager().findFragmentById(R.id.myMap)).setListener(new WorkaroundMapFragment.OnTouchListener() {
                            @Override
                            public void onTouch() {
                                scrollView.requestDisallowInterceptTouchEvent(true);
                            }
                        });

                        Geocoder gcd = new Geocoder(UCHCActivity.this, Locale.getDefault());

                        List<Address> addresses = null;
                        try {

                            // Only states "1" and "3" fill the views; the first call from onCreate
                            // runs with "0" and leaves them blank.
                            if (check_gps_button.contains("1") || check_gps_button.contains("3")) {
                                textViewlat.setText(String.valueOf(currentLocation.getLatitude()));
                                textViewlong.setText(String.valueOf(currentLocation.getLongitude()));
                                textViewaccu.setText(String.valueOf(currentLocation.getAccuracy()));

                                // Three forms of one moment: mapdatetime as "dd-MM-yyyy HH:mm:ss"
                                // for display and the record's mapping date, mappingdatetime with
                                // an underscore instead of the space, and fd below as
                                // "ddMMyyyy_HHmmss", 15 characters, for ids.
                                Calendar calendar = Calendar.getInstance();
                                SimpleDateFormat mdatetime = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                                time = mdatetime.format(calendar.getTime());
                                textViewdate.setText(time);


                                mapdatetime = time;

                                mdatetime = new SimpleDateFormat("dd-MM-yyyy_HH:mm:ss");
                                mappingdatetime = mdatetime.format(calendar.getTime());


                                SimpleDateFormat f = new SimpleDateFormat("ddMMyyyy_HHmmss");
                                fd = f.format(calendar.getTime());
                                // The first ten characters of time are its dd-MM-yyyy part, stored
                                // as the record's sending date.
                                date = time.substring(0, 10);

                            } else {
                                textViewlat.setText("");
                                textViewlong.setText("");
                                textViewaccu.setText("");
                            }


                            addresses = gcd.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {

                        // Blanking the views here means a stale fix is not shown while a fresh one
                        // is requested.
                        textViewlat.setText("");
                        textViewlong.setText("");
                        textViewaccu.setText("");
                        textViewdate.setText("");

                        // One high-accuracy update; setNumUpdates(1) ends the request after the
                        // first result, so the callback does not keep firing.
                        LocationRequest locationRequest = new LocationRequest()
                                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                                .setInterval(10000)
                                .setFastestInterval(10000)
                                .setNumUpdates(1);

                        LocationCallback locationCallback = new LocationCallback() {
                            @Override
                            public void onLocationResult(LocationResult locationResult) {
                                Location location1 = locationResult.getLastLocation();
                                if (location1 != null) {
                                    currentLocation = location1;
                                    // Calling fetchLocation again re-reads the last known
                                    // location, which is expected to hold this fresh fix, and runs
                                    // the view and map updates from there.
                                    fetchLocation();
                                }
                            }

                        };

                        // Looper.myLooper() is the main looper here, because Task listeners added
                        // without an executor run on the main thread.
                        fusedLocationproviderClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());

                    }

                }
            });
        } else {
            // no location provider is enabled
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Only the first grant result is checked, so the location is fetched whenever the first
     * permission in the request was granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, which the system delivers when a request is interrupted, skips
        // the fetch.
        if ((requestCode == MY_PERMISSIONS_REQUEST_CAMERA || requestCode == REQUEST_CODE) && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                fetchLocation();
            }

        }

    }


}
