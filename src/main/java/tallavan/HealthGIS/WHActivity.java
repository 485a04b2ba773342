/*
 * Drives one field-mapping screen: the user picks a WH record from reference rows that were
 * downloaded earlier, takes a GPS fix, captures a photo, saves a point record to a local table and
 * uploads it. onCreate loads parallel column lists from MydbHelper1 and fills the WH spinner. Get
 * GPS sets check_gps_button and calls fetchLocation, whose callback writes coordinates and
 * timestamps. The photo result is shown by getThumbnail and Base64-encoded. Save runs
 * storedInDatabase; send runs savetoSQL, then WHidchecktoServer, whose success response starts
 * WHSavetoServer. Instance fields such as ref, point_date and ValueHolder pass values between
 * handlers, so the order GPS, photo, save/send matters.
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
import android.view.Display;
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
import tallavan.HealthGIS.model.WHAsset;

@SuppressLint("NewApi")
public class WHActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener, OnMapReadyCallback,  LocationListener, GoogleMap.OnMyLocationButtonClickListener, GoogleMap.OnMyLocationChangeListener {

    /**
     * Has the same value, 1, as the request code used by checkAndRequestPermissions, so the result
     * of that batch request reaches the shared case in onRequestPermissionsResult and can trigger
     * fetchLocation.
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 1;
    /**
     * The pattern ".##" prints at most two fraction digits and no integer zero, so 0.5 formats as
     * ".5" and 3.14159 as "3.14".
     */
    private static DecimalFormat df = new DecimalFormat(".##");
    /**
     * Exponent and modulus passed by submitdata to EncryptData; each character code is raised to
     * this exponent modulo Clientmodulus, so every output number lies between 0 and the modulus
     * minus one.
     */
    private static BigInteger ClientprivateKey = new BigInteger("21719");
    private static BigInteger Clientmodulus = new BigInteger("37001");
    /**
     * Text copies of the coordinates, taken from the text views by the photo handler and put into
     * the camera Intent bundle.
     */
    public static String latitude = "";
    public static String longitude = "";
    /**
     * fd is the fix timestamp in ddMMyyyy_HHmmss form, set by fetchLocation; Preference names the
     * SharedPreferences file that holds mobile, userid and username.
     */
    public static String fd = "", Preference = "user_details", mobile = "", userid = "", username = "";
    /**
     * Set by WHSavetoServer from the first row of mrsacdistarray and posted as the mrsacdcode
     * parameter.
     */
    public static String mrsacdist;
    /**
     * Rebuilt by initialize with one false entry per element of items.
     */
    public static boolean[] checkSelected;

    /**
     * Overwritten by onMyLocationChange each time the map reports a new position.
     */
    double latitudedouble = 0.0, longitudedouble = 0.0, accuracydouble = 0.0;

    TextView tv, tvid, txt_latitude, txt_longitude, txt_acuracy, txt_department, txt_targetSeedling, txt_pitDug, txt_plantedSeedling, txt_survivalPercentage, txt_district, txt_area, txt_datetime, txt_photoname1, txt_photoname2;
    EditText txt_remark;
    TextView textViewDis,textViewTal,textviewTalcode,textViewref,textViewphc,textViewfstatus,textViewpop,textViewnin,textviewdate;
    TextView textViewlat, textViewlong, textViewaccu, textViewdate, textViewdbdate, textviewVill;
    EditText editText_seedingSurvived, editText_averageHeight, editText_averagegrith, txtother,edbedcount,edremark;
    String project = "",phcname, othertree = "", mapdatetime, ref;
    /**
     * District and taluka values are copied from row 0 of the reference lists at save or send
     * time; selectedvill comes from the spinner text and selectedvillcode from the village-code
     * spinner or the first matching code.
     */
    public static String selecteddist, selectedtal, selecteddistcode, selectedtalcode, selectedvill, selectedvillcode;
    /**
     * Request code that onActivityResult treats as a video result carrying a "url" extra.
     */
    private int requestCodeForCamera = 3;
    RequestQueue queue;
    JsonArrayRequest request;
    ImageView  imageview1, imageview2;
    /**
     * One instance reused for every save; storedInDatabase sets every field it needs before
     * passing it to insertWH.
     */
    WHAsset whAsset = new WHAsset();
    Button btnphcdetails, butt_refresh, btn_takephoto, btn_getposition, butt_getgps, butt_save, butt_send, butt_back;
    private Button btn_ok;
    String appversion = "", msg = "File uploaded successfully",nin,population,bedcount;
    /**
     * capture_id is both the request code for the camera activity and the switch in getThumbnail
     * choosing imageview1 (1) or imageview2 (2); pid becomes 1 once the camera has been launched.
     */
    int capture_id = 1, flag = 0, pid = 0;
    LinearLayout layoutImage1, layoutOtherTree;
    String selectedPath1 = null, selectedPath2 = null, selectedPath3 = null, imagename = "", imagename1 = "", videoflag = null;
    ArrayList<String> items = new ArrayList<>();
    DBHelper mydb;
    SharedPreferences pref;
    Location location;
    LocationManager locationManager;
    int arraysize,j,k;
    /**
     * State of the location step: "0" at start, "1" after Get GPS is pressed with a WH chosen, "3"
     * after Save is pressed without a fix. fetchLocation fills the coordinate views only for "1"
     * or "3", and the photo and save paths accept only "1".
     */
    String check_gps_button = "0";
    /**
     * Set to "1" only by savetoSQL when every check passes and is never reset here, so once set,
     * later Send presses go on to the upload stage.
     */
    String check_save_button = "0";

    SupportMapFragment supportMapFragment;
    ScrollView scrollView;
    Spinner sp_location, sp_plantationid,spinnerVill,spinnerVillcode;
    boolean GpsStatus;
    Location currentLocation;
    private FusedLocationProviderClient fusedLocationproviderClient;
    /**
     * Lists of one column each, as returned by MydbHelper1. The onCreate lists are index-aligned
     * by row of whvillage_table; the phc_* lists are read from wh_table for the current
     * ValueHolder during send.
     */
    List<String> userarray,mrsacdistarray, distarray, distcodearray, talarray, talcodearray,
            villarray,villcodearray, phc_sid, phc_lat, phc_long, phc_acc, phc_mapping,
            phc_dist, phc_tal, phc_phcname, phc_phcfacility, phc_remark;
    List<String> line_unsentlist;
    List<String> phcrefarray,phcninarray,phcpoparray,phcfstatusarray;
    int pointid;
    private String fid;
    String faccu;
    String strname,localname;
    String mappingdatetime;
    String MobileHolder, time, date, strAdd = "";
    String[] data;
    RadioButton radioButton_line, radioButton_point, radioButton_polygon, rb_defalut, rb_satelight;
    /**
     * Stored as the status text "0" in every record that storedInDatabase builds.
     */
    int Point_status = 0;
    float point_accuracy;
    double point_lat;
    double point_long;
    String point_date;
    String point_remark;
    /**
     * progressBarStatus and fileSize are the shared counters stepped by doOperation and shown by
     * the upload progress thread.
     */
    private int progressBarStatus = 0;
    private Handler progressBarHandler = new Handler();
    private long fileSize = 0;
    ProgressDialog progressBar,progressDialog;
    private GoogleMap mMap;
    public static String fsidd;
    /**
     * Request code for the fine-location request in fetchLocation1; onRequestPermissionsResult
     * handles it in the same case as the camera code.
     */
    private static final int REQUEST_CODE = 101;

    RelativeLayout rlVideoPlay;
    VideoView videoView;
    private VideoView videoviewdialog;
    Uri video;
    String videoname;
    String encodedimageT,filePath,filename,fuserid,fstatus;
    private MydbHelper1 db1;
    /**
     * Record id in the form U<userid>_WH_<ref>_<point_date>; with userid "7", ref "R12" and
     * timestamp T it reads "U7_WH_R12_T". Save, send, upload and the row update all look records
     * up by this key.
     */
    String ValueHolder = "";
    public static String checkimage;
    /**
     * table_name holds the downloaded reference rows read in onCreate; table_name1 holds mapped
     * records written by storedInDatabase and read back on send.
     */
    String table_name = "whvillage_table";
    String table_name1 = "wh_table";
    /**
     * Position 0 of both lists is a placeholder prompt, so spinner position p > 0 corresponds to
     * reference row p - 1.
     */
    ArrayList<String> VillList = new ArrayList<String>();
    ArrayList<String> VillcodeList = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wh);
        // Written as the first field of the record text built by submitdata.
        appversion = "1.0";

        textViewDis = findViewById(R.id.tvdistname);
        textViewTal = findViewById(R.id.tvtalname);
        textviewTalcode = findViewById(R.id.tvtalcode);
        textViewphc = findViewById(R.id.tvphcname);
        textViewref = findViewById(R.id.tvphcRef);
        textViewnin = findViewById(R.id.tvphcnin);
        textViewpop = findViewById(R.id.tvpopulation);
        textViewfstatus = findViewById(R.id.tvfacility);
        spinnerVill = findViewById(R.id.spin_village);
        spinnerVillcode = findViewById(R.id.spin_villagecode);
        edbedcount=findViewById(R.id.tvbedcount);
        textViewlat = findViewById(R.id.tv_latitude);
        textViewlong = findViewById(R.id.tv_longitude);
        textViewaccu = findViewById(R.id.tv_accuracy);
        textViewdate = findViewById(R.id.tv_date);
        edremark = findViewById(R.id.edremark);

        butt_getgps = findViewById(R.id.getgps);
        btnphcdetails = findViewById(R.id.getphcdetails);
        butt_save = findViewById(R.id.save);
        butt_send = findViewById(R.id.btnpointsend);
        butt_refresh = findViewById(R.id.refresh);
        butt_back = findViewById(R.id.point_back);

        findViewById(R.id.rg_viewsp);
        rb_defalut = findViewById(R.id.rb_de);
        rb_satelight = findViewById(R.id.rb_sat);
        // The map-type buttons stay hidden until fetchLocation or fetchLocation1 receives a
        // non-null location and shows them.
        rb_defalut.setVisibility(View.GONE);
        rb_satelight.setVisibility(View.GONE);

        radioButton_polygon = findViewById(R.id.polygo);
        radioButton_point = findViewById(R.id.poin);
        radioButton_line = findViewById(R.id.lin);
        txt_photoname1 = findViewById(R.id.txtphotoname1);
        txt_photoname2 = findViewById(R.id.txtphotoname2);
        imageview1 = findViewById(R.id.img_photo1);
        imageview2 = findViewById(R.id.img_photo2);
        btn_takephoto = findViewById(R.id.btn_takephoto);
        scrollView = findViewById(R.id.scrollView);
        tvid = findViewById(R.id.tvid);
        layoutImage1 = findViewById(R.id.image1Layout);

        // Both image names start null and both previews are hidden; the save checks later require
        // imageview1 to hold a drawable, so a record cannot be saved before a photo has loaded.
        imagename  = null;
        imagename1 = null;
        imageview1.setVisibility(View.GONE);
        imageview2.setVisibility(View.GONE);

        mydb = new DBHelper(this);
        txt_photoname1.setText("");
        txt_photoname2.setText("");
        line_unsentlist = new ArrayList<String>();
        pref = getSharedPreferences(Preference, Context.MODE_PRIVATE);
        // Credentials default to null when absent; they are concatenated into ids such as "U" +
        // userid and passed on to other activities.
        mobile = pref.getString("mobile", null);
        userid = pref.getString("userid", null);
        username = pref.getString("username", null);

        // On API 23 and later the thread policy permits all operations on the UI thread, which
        // covers the synchronous Geocoder call in fetchLocation, and any missing runtime
        // permissions are requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            checkAndRequestPermissions();
        }

        // The helper must exist before the reference columns below are read.
        db1  = new MydbHelper1(this);

        /*PHC ref details*/
        userarray = db1.getarrayvalueMappingPHC("user_id", table_name);
        mrsacdistarray=db1.getarrayvalueMappingPHC("tallavan_dcode",table_name);
        distarray=db1.getarrayvalueMappingPHC("d_name",table_name);
        distcodearray=db1.getarrayvalueMappingPHC("d_code",table_name);
        talarray=db1.getarrayvalueMappingPHC("t_name",table_name);
        talcodearray=db1.getarrayvalueMappingPHC("t_code",table_name);
        villarray=db1.getarrayvalueMappingPHC("v_name",table_name);
        villcodearray=db1.getarrayvalueMappingPHC("v_code",table_name);


        /**************get phc details*************/

        if (userarray.size()>0)
        {
            // The header shows district, taluka and taluka code from row 0 only, so every row is
            // displayed as belonging to that first row's taluka.
            textViewDis.setText(distarray.get(0));
            textViewTal.setText(talarray.get(0));
            textviewTalcode.setText(talcodearray.get(0));

            VillList.clear();
            // Placeholder at position 0; the spinner listener treats that position as "nothing
            // chosen".
            VillList.add("Select WH Name");

            VillcodeList.clear();
            VillcodeList.add("Select Village code");

            // One spinner entry per reference row, in table order; a name that appears in several
            // rows appears several times. villarray must have at least as many entries as
            // userarray.
            for (int i = 0; i < userarray.size(); i++)
            {
                VillList.add(villarray.get(i));
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, VillList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerVill.setAdapter(adapter);

        }
        else
        {
            // With no reference rows the only way on is this non-cancelable dialog, whose Ok opens
            // DownloadActivity2 with the stored credentials and closes this screen.
            AlertDialog.Builder builder = new AlertDialog.Builder(WHActivity.this);
            builder.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    Intent intent = new Intent(getApplicationContext(), DownloadActivity2.class);
                    intent.putExtra("mobile", mobile);
                    intent.putExtra("userid", userid);
                    intent.putExtra("username", username);
                    intent.putExtra("remember", "Yes");
                    intent.putExtra("alert", "No");
                    startActivity(intent);
                    finish();
                }
            });
            builder.setMessage("No record found. Please download WH data before mapping.");
            builder.setTitle("Confirm");
            builder.setCancelable(false);
            builder.create();
            builder.create().show();


            // The spinner still gets the placeholder so its listener sees position 0 and clears
            // the detail views.
            VillList.clear();
            VillList.add("Select WH Name");

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(WHActivity.this, android.R.layout.simple_spinner_item, VillList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerVill.setAdapter(adapter);
        }



        /****************************end Reference Details************************************************/
        spinnerVill.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reads the chosen text from the spinner rather than from position, so it is the
                // WH name that filters the queries below.
                selectedvill = spinnerVill.getItemAtPosition(spinnerVill.getSelectedItemPosition()).toString();

                int spinnerID = parent.getId();
                // Position 0 is the placeholder; any real choice filters the reference table by
                // that name.
                if (position>0)
                {
                    // Codes of all rows whose name matches go straight into the code spinner with
                    // no placeholder, so its first entry is selected at once; VillcodeList
                    // receives the same codes behind a prompt.
                    villcodearray = db1.getarrayvaluecondition("v_code", selectedvill, table_name);

                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(WHActivity.this, android.R.layout.simple_spinner_item, villcodearray);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinnerVillcode.setAdapter(adapter);


                    VillcodeList.clear();
                    VillcodeList.add("Select Village code");
                    for (int i = 0; i < villcodearray.size(); i++)
                    {
                        VillcodeList.add(villcodearray.get(i));
                    }

                    // Each column is filtered by the same name, so index 0 of every list is the
                    // first matching row. Get GPS later requires textViewref to be non-empty,
                    // which is what this selection provides.
                    phcrefarray = db1.getarrayvaluecondition("ref", selectedvill, table_name);
                    phcninarray = db1.getarrayvaluecondition("nin", selectedvill, table_name);
                    phcpoparray = db1.getarrayvaluecondition("pop", selectedvill, table_name);
                    phcfstatusarray = db1.getarrayvaluecondition("fstatus", selectedvill, table_name);


                    if (userarray.size()<0)
                    {
                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(WHActivity.this);
                        dlgAlert.setMessage("No WH found is this village.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(false);
                        dlgAlert.create().show();
                        textViewphc.setText("");
                        textViewref.setText("");
                        textViewnin.setText("");
                        textViewpop.setText("");
                        textViewfstatus.setText("");

                    }
                    else
                    {
                        // Precondition: at least one row matches the chosen name, because index 0
                        // is read from each list.
                        textViewref.setText(phcrefarray.get(0));
                        textViewnin.setText(phcninarray.get(0));
                        textViewpop.setText(phcpoparray.get(0));
                        textViewfstatus.setText(phcfstatusarray.get(0));
                    }
                }
                else
                {
                    // Choosing the placeholder resets the code spinner and clears the detail
                    // views, so Get GPS refuses again until a WH is chosen.
                    VillcodeList.clear();
                    VillcodeList.add("Select Village code");

                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(WHActivity.this, android.R.layout.simple_spinner_item, VillcodeList);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinnerVillcode.setAdapter(adapter);

                    textViewphc .setText("");
                    textViewref .setText("");
                    textViewnin .setText("");
                    textViewpop .setText("");
                    textViewfstatus .setText("");
                }

            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        /*Village code*/
        spinnerVillcode.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // This choice can be replaced on send, where selectedvillcode is set again to the
                // first code of the chosen WH.
                selectedvillcode = spinnerVillcode.getItemAtPosition(spinnerVillcode.getSelectedItemPosition()).toString();

                int spinnerID = parent.getId();

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        btnphcdetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // The location client must exist before fetchLocation runs below, because fetchLocation
        // reads it at once.
        fusedLocationproviderClient = LocationServices.getFusedLocationProviderClient(this);
        // Creates the HealthGIS storage folders and the camera preference file before any photo is
        // taken.
        createFolder();

        fetchLocation();

        rb_defalut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The map type changes only when a location provider is on. fetchLocation
                // refreshes the fix first; mMap has to be set by onMapReady by then, which happens
                // only after a non-null fix.
                locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {

                    fetchLocation();
                    rb_satelight.setChecked(false);
                    mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                }
            }
        });

        rb_satelight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {

                    fetchLocation();
                    rb_defalut.setChecked(false);
                    mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                }
            }
        });

        butt_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Restarts the activity, which drops every field value, including the fix, the
                // photo and the check flags.
                Intent refresh = new Intent(WHActivity.this, WHActivity.class);
                startActivity(refresh);
                finish();
            }
        });

        btn_takephoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

                // A photo is allowed only after Get GPS set the flag to "1" and the accuracy view
                // holds text.
                if(check_gps_button.contentEquals("1") && !textViewaccu.getText().toString().trim().contentEquals("")) {

                    // The accuracy and coordinate strings come from String.valueOf in
                    // fetchLocation, so they parse as numbers. sid is U<userid>_WH_<ref> and
                    // full_id adds the fd timestamp.
                    fuserid 		= "U" + userid;
                    faccu           = textViewaccu.getText().toString().trim();
                    Float acc       = Float.valueOf(faccu);
                    ref             = textViewref.getText().toString().trim();
                    String sid 	    = "U" + userid + "_WH_" + ref;
                    String full_id 	 = "U" + userid + "_WH_" + ref + "_" + fd;
                    latitude        = textViewlat.getText().toString().trim();
                    longitude       = textViewlong.getText().toString().trim();
                    pid             = 0;
                    ValueHolder 	= full_id;
                    point_lat       =  Double.parseDouble(latitude);
                    point_long      =  Double.parseDouble(longitude);

                    // point_date freezes this fix's timestamp for the record id; pressing Get GPS
                    // again changes fd, but point_date stays the same until the next photo.
                    point_date      = fd;

                    System.out.println("<><><" + project);
                    // When project equals "20" it ends up as the static fsidd, because the
                    // concatenated value is replaced at once; with project still empty this branch
                    // is skipped.
                    if (project.equalsIgnoreCase("20"))
                    {
                        project = "20" + project;
                        project = fsidd;
                    }

                    // Checks run in a fixed order: zero coordinates, accuracy above 30, empty
                    // coordinate text, empty timestamp; only when all pass does the camera prompt
                    // appear.
                    if ((point_lat==0.0 && point_long==0.0))
                    {
                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(WHActivity.this);
                        dlgAlert.setMessage("Latitude/Longitude is zero. Please get location again.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK",null);
                        dlgAlert.setCancelable(false);
                        dlgAlert.create().show();
                    }
                    else  if(acc>30){

                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(WHActivity.this);
                        dlgAlert.setMessage("Accuracy must be less than 30");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(false);
                        dlgAlert.create().show();

                    }
                    else{

                        if (latitude.contentEquals("") || longitude.contentEquals("")) {

                            //Do Nothing
                        } else {

                            if (fd.contentEquals("")) {

                                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(WHActivity.this);
                                dlgAlert.setMessage("Please get your location first !");
                                dlgAlert.setTitle("Alert");
                                dlgAlert.setPositiveButton("OK", null);
                                dlgAlert.setCancelable(false);
                                dlgAlert.create().show();

                            } else {

                                // After the landscape hint, StillImgActivity is started with
                                // request code capture_id, which is 1 here, so its result lands in
                                // the requestCode == 1 branch of onActivityResult.
                                AlertDialog.Builder builder5 = new AlertDialog.Builder(WHActivity.this);
                                builder5.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        final Intent intent = new Intent(getApplicationContext(), StillImgActivity.class);
                                        intent.putExtra("android.intent.extra.screenOrientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                                        // The bundle carries the coordinates, labels and ids the
                                        // camera screen needs; "filename" is the value left by the
                                        // previous capture, because onActivityResult sets filename
                                        // only after a result arrives.
                                        Bundle b = new Bundle();
                                        b.putString("Latitude", latitude);
                                        b.putString("Longitude", longitude);

                                        // Both branches put the same workname, "HealthGIS "
                                        // followed by project.
                                        if (project.equalsIgnoreCase("2020")) {
                                            b.putString("workname", "HealthGIS " + project);
                                            System.out.println("workname=Mapping" + " " + project + "Plantation");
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
                                        startActivityForResult(intent, capture_id);
                                        // Marks that the camera was launched for this record.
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
                }
                else {

                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(WHActivity.this);
                    dlgAlert.setMessage("Please get your location first !");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("OK", null);
                    dlgAlert.setCancelable(false);
                    dlgAlert.create().show();
                }

            }
        });

        butt_getgps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

                // Get GPS does nothing but clear and warn when neither GPS nor network location is
                // enabled.
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
                {
                    // A WH must be chosen first; a non-empty reference view is how the handler
                    // knows it was.
                    if(!textViewref.getText().toString().contentEquals(""))
                    {

                        // The flag is set before fetchLocation so its asynchronous callback writes
                        // the fix into the coordinate views.
                        check_gps_button = "1";
                        check_gps_button = "1";
                        // Old markers are cleared; fetchLocation answers asynchronously, so the
                        // marker added here uses currentLocation from an earlier fix, or none at
                        // all on the first press.
                        if (mMap != null) {
                            mMap.clear();
                        }
                        fetchLocation();

                        if (currentLocation != null && mMap != null) {
                            LatLng latLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
                            MarkerOptions markerOptions = new MarkerOptions().position(latLng).title("start mark!!");
                            mMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
                            mMap.addMarker(markerOptions);
                        }

                        // The spinner dialog stays up for a fixed 1.5 seconds on a background
                        // thread; it is not tied to the fix arriving.
                        progressDialog = new ProgressDialog(WHActivity.this);
                        progressDialog.setMessage("Getting your location, Please wait...");
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        progressDialog.show();
                        progressDialog.setCancelable(false);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {

                                try {
                                    Thread.sleep(1500);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                progressDialog.dismiss();
                            }
                        }).start(); //end show progress

                        if (!textViewaccu.getText().toString().trim().contentEquals("")) {
                            Float acc =0.0f;

                            acc = Float.parseFloat(textViewaccu.getText().toString().trim());

                        }
                    }
                    else
                    {
                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(WHActivity.this);
                        dlgAlert.setMessage("Please do Select WH Name from above dropdown. ");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(false);
                        dlgAlert.create().show();
                    }
                }

                else
                {
                    // With location off, any earlier fix and timestamp are cleared so they cannot
                    // be used for a photo or a save.
                    textViewlat.setText("");
                    textViewlong.setText("");
                    textViewaccu.setText("");
                    textViewdate .setText("");

                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(WHActivity.this);
                    dlgAlert.setMessage("Please enable GPS ");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("OK", null);
                    dlgAlert.setCancelable(false);
                    dlgAlert.create().show();
                }
            }
        });


        butt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The key is rebuilt from point_date, set when the photo was started, and looked
                // up in wh_table; a non-empty result means this record is already saved.
                ValueHolder = "U" + userid + "_WH_" + ref + "_" + point_date;
                phc_sid 	 = db1.getarrayvalueMapping("s_id",ValueHolder, table_name1);

                if(check_gps_button.contentEquals("1")) {

                    // Get GPS is disabled from here on, so the fix used for this record cannot
                    // change after a save attempt.
                    butt_getgps.setEnabled(false);

                    ref = textViewref.getText().toString().trim();
                    checkimage  = txt_photoname1.getText().toString().trim();
                    double acc = Double.parseDouble(textViewaccu.getText().toString().trim());


                    // Only a new key can be saved; a second Save for the same photo only shows the
                    // "already saved" message.
                    if (phc_sid.size()==0) {

                        // Both a loaded preview and the "Photo : 1" label set by onActivityResult
                        // are required, so a failed image load blocks saving.
                        if (imageview1.getDrawable() != null && checkimage.contentEquals("Photo : 1")  ) {


                            if (acc <= 30) {
                                // Location names and codes come from reference row 0, the same row
                                // shown in the header.
                                selecteddist = distarray.get(0);
                                selecteddistcode = distcodearray.get(0);
                                selectedtal = talarray.get(0);
                                selectedtalcode = talcodearray.get(0);

                                ref = textViewref.getText().toString().trim();
                                nin=textViewnin.getText().toString().trim();

                                String accuracyText = String.valueOf(textViewaccu.getText().toString().trim());
                                BigDecimal bd = new BigDecimal(accuracyText).setScale(0, RoundingMode.UP);

                                // Only the first three characters are parsed: "12.345" gives 12.0,
                                // "5.23" gives 5.2 and "123.4" gives 123.0. String.valueOf of a
                                // float always contains a decimal point, so the text has at least
                                // three characters, for example "8.0".
                                point_accuracy = Float.parseFloat(textViewaccu.getText().toString().trim().substring(0, 3));

                                point_remark = edremark.getText().toString().trim();
                                // An empty remark is stored as a single space.
                                if (point_remark.contentEquals(""))
                                {
                                    point_remark = " ";
                                }
                                else
                                {
                                    point_remark = edremark.getText().toString().trim();
                                }

                                // Both branches store the record and show the saved-locally
                                // dialog, whose Ok restarts the screen; the next id is logged
                                // only.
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
                            } else {

                                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(WHActivity.this);
                                dlgAlert.setMessage("Accuracy must be less than 30");
                                dlgAlert.setTitle("Alert");
                                dlgAlert.setPositiveButton("OK", null);
                                dlgAlert.setCancelable(false);
                                dlgAlert.create().show();
                            }

                        } else {
                            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(WHActivity.this);
                            dlgAlert.setMessage(" Please capture photo of location.");
                            dlgAlert.setTitle("Alert");
                            dlgAlert.setPositiveButton("OK", null);
                            dlgAlert.setCancelable(false);
                            dlgAlert.create().show();
                        }
                    }
                    else
                    {
                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(WHActivity.this);
                        dlgAlert.setMessage("Record already saved successfully.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(false);
                        dlgAlert.create().show();
                    }
                }
                else {

                    // Setting "3" lets a later fetchLocation callback fill the coordinate views,
                    // but the photo and save checks still need "1", so Get GPS must be pressed.
                    check_gps_button= "3";
                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(WHActivity.this);
                    dlgAlert.setMessage("Please get your location first !");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("OK", null);
                    dlgAlert.setCancelable(false);
                    dlgAlert.create().show();
                }

            }
        });

        //send button
        butt_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Runs the save checks synchronously; only a full pass sets check_save_button to
                // "1" and inserts the row.
                savetoSQL();

                // A short background sleep, then the rest runs on the UI thread via runOnUiThread,
                // because dialogs and views must be touched there.
                Thread timer = new Thread() {
                    public void run() {
                        /*
                         * Sleep briefly, then continue on the UI thread.
                         */
                        try {
                            sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();

                        } finally {
                            if(check_save_button.contentEquals("1")) {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        if (ValueHolder.length() == 0) {
                                            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(WHActivity.this);
                                            dlgAlert.setMessage("No record to send.");
                                            dlgAlert.setTitle("Alert");
                                            dlgAlert.setPositiveButton("OK", null);
                                            dlgAlert.setCancelable(false);
                                            dlgAlert.create().show();
                                        } else {

                                            // Without a connection the record stays on the device
                                            // only; Ok restarts the screen.
                                            Boolean isinternetpresent = isNetworkAvailable();
                                            if (!isinternetpresent) {
                                                AlertDialog.Builder builder = new AlertDialog.Builder(WHActivity.this);
                                                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        dialog.cancel();
                                                        Intent intent = new Intent(getApplicationContext(), WHActivity.class);
                                                        startActivity(intent);
                                                        finish();
                                                    }
                                                });
                                                builder.setMessage("No connectivity. Record saved successfully on your mobile. To send the record to the server, please use Send Manager.");
                                                builder.setTitle("Alert");
                                                builder.create();
                                                builder.create().show();
                                            } else {

                                                // A horizontal 0 to 100 bar; progressBarStatus and
                                                // fileSize are reset so doOperation starts its steps
                                                // from the beginning.
                                                progressBar = new ProgressDialog(WHActivity.this);
                                                progressBar.setCancelable(true);
                                                progressBar.setMessage("Sending File...");
                                                progressBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                                                progressBar.setProgress(0);
                                                progressBar.setMax(100);
                                                progressBar.show();

                                                progressBar.setCancelable(true);

                                                progressBarStatus = 0;
                                                fileSize = 0;

                                                // Reads back the stored record's columns by its key;
                                                // these lists feed WHSavetoServer, which takes the
                                                // WH name from phc_phcname.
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


                                                // The upload starts only when the record exists in
                                                // wh_table; when storedInDatabase refused to insert,
                                                // nothing is sent.
                                                if (phc_sid.size()>0) {

                                                    arraysize = phc_lat.size();
                                                    WHidchecktoServer();
                                                }

                                                // These assignments run in this UI-thread task,
                                                // before the nin-check response can be delivered, so
                                                // WHSavetoServer's parameters see them; the village
                                                // code is the first code of the chosen WH.
                                                selecteddist = distarray.get(0);
                                                selecteddistcode = distcodearray.get(0);
                                                selectedtal = talarray.get(0);
                                                selectedtalcode = talcodearray.get(0);
                                                selectedvill = spinnerVill.getSelectedItem().toString();
                                                selectedvillcode = villcodearray.get(0);

                                                ref = textViewref.getText().toString().trim();
                                                nin=textViewnin.getText().toString().trim();

                                                String accuracyText = String.valueOf(textViewaccu.getText().toString().trim());
                                                BigDecimal bd = new BigDecimal(accuracyText).setScale(0, RoundingMode.UP);

                                                // Same three-character truncation as on Save, for
                                                // example "9.87" gives 9.8.
                                                point_accuracy = Float.parseFloat(textViewaccu.getText().toString().trim().substring(0, 3));

                                                point_remark = edremark.getText().toString().trim();
                                                if (point_remark.equals("")) {
                                                    point_remark = " ";
                                                } else {
                                                    point_remark = edremark.getText().toString().trim();
                                                }

                                            }
                                        }
                                    }
                                });
                            }
                        }
                    }
                };
                timer.start();

            } //send onclick close
        }); //send button onClick close
    } //oncreate close

    /**
     * Asks for confirmation and, on Yes, starts the same nin check and upload chain used by Send.
     */
    private void alertDialog2() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("do you want to send the record to server ?");
        builder.setTitle("Alert !");
        builder.setCancelable(false);

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                WHidchecktoServer();
                dialog.cancel();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }



    /**
     * Final success dialog of the upload chain; Ok restarts the screen with empty fields.
     */
    private void alertDialog() {

        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage("Record sent to server successfully");
        dialog.setTitle("Alert! ");
        dialog.setCancelable(false);
        dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                Intent intent = new Intent(getApplicationContext(), WHActivity.class);
                startActivity(intent);
                finish();
            }
        });
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
    }


    /**
     * Shown after a local save; Ok restarts the screen so the next point starts from empty state.
     */
    private void alertDialog1() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage("Record saved successfully on your mobile. To send the record to the server, please use Send Manager.");
        dialog.setTitle("Alert! ");
        dialog.setCancelable(false);
        dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                Intent intent = new Intent(getApplicationContext(), WHActivity.class);
                startActivity(intent);
                finish();
            }
        });
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();

    }

    private void storedInDatabase() {


        // A stored userid equal to the text "null" is treated as a bad session, and Ok returns to
        // MainActivity with remember set to "no".
        if (userid.contentEquals("null")) {

            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage("Record are not in correct format. Please try again ");
            dialog.setTitle("Alert! ");
            dialog.setCancelable(false);
            dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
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
        }
        else
        {

            // A timestamp containing "null" is refused, and the user is asked to take the location
            // again.
            if (point_date.contains("null"))
            {
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(WHActivity.this);
                dlgAlert.setMessage("Please get location again.");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK", null);
                dlgAlert.setCancelable(false);
                dlgAlert.create().show();


            }
            else{
                // The stored id uses the same U<userid>_WH_<ref>_<point_date> form as ValueHolder,
                // so the send path can find the row by that key.
                ValueHolder  = "U" + userid + "_WH_" + ref+"_" + point_date;
                whAsset.setUser_id("U" + userid);
                whAsset.setPhc_sid("U" + userid + "_WH_" + ref+"_" + point_date);
                // mrsacdistarray row 0 is used, consistent with the other fields taken from
                // reference row 0.
                whAsset.setTallavan_dtecode(mrsacdistarray.get(0));
                whAsset.setDtename(selecteddist);
                whAsset.setDtncode(selecteddistcode);
                whAsset.setThename(selectedtal);
                whAsset.setThncode(selectedtalcode);
                whAsset.setPhc_name(selectedvill);
                whAsset.setVillcode(selectedvillcode);
                whAsset.setPhc_ref(ref);
                whAsset.setPhc_nin(nin);
                // Bed count is read from the edit text at save time and is not checked.
                whAsset.setBed_count(edbedcount.getText().toString().trim());

                whAsset.setLatitude(point_lat);
                whAsset.setLongitude(point_long);
                whAsset.setAccuracy(point_accuracy);
                // Stores the Base64 JPEG text made by encodedimageTest, which is null when no
                // photo was decoded.
                whAsset.setImage_name(encodedimageT);
                // date is the dd-MM-yyyy part of the fix time, and mapdatetime the full dd-MM-yyyy
                // HH:mm:ss value, both set by fetchLocation.
                whAsset.setSending_date(date);
                whAsset.setMapping_date(mapdatetime);
                whAsset.setRemark(point_remark);
                // Every new record is stored with status "0"; after a successful upload,
                // updateAssetMaster is called for it.
                whAsset.setStatus(String.valueOf(Point_status));

                db1.insertWH(whAsset);
            }
        }
    }


    private void WHidchecktoServer() {
        final ProgressDialog progressDialog = new ProgressDialog(WHActivity.this);
        final  String s1 = ValueHolder;
        // The nin is URI-encoded into the query string of a POST with no body parameters.
        final  String nin=textViewnin.getText().toString().trim();
        String myurl = "http://api.example:8080/MObilePHP/healthapp/whNincheck.php?nin=" + Uri.encode(nin);
        // The queue is created once and shared with WHSavetoServer; onDestroy stops it.
        if (queue == null) queue = Volley.newRequestQueue(getApplicationContext());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, myurl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String ServerResponse) {

                        progressDialog.dismiss();
                        // A response containing "Successfull" anywhere starts the mapping upload;
                        // any other text ends the chain with a failure dialog.
                        if (ServerResponse.toString().contains("Successfull")) {
                            WHSavetoServer();
                        }
                        else {

                            AlertDialog.Builder dlgAlert  = new AlertDialog.Builder(WHActivity.this);
                            dlgAlert.setMessage("Could not upload file.");
                            dlgAlert.setTitle("Alert");
                            dlgAlert.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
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
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // On a network or HTTP error the error text is shown in a toast and a
                        // dialog, and the progress dialogs are dismissed at once and again on Ok.
                        Toast.makeText(getApplicationContext(), volleyError.toString(), Toast.LENGTH_LONG).show();

                        AlertDialog.Builder dlgAlert  = new AlertDialog.Builder(WHActivity.this);
                        dlgAlert.setMessage("Could not upload file.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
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

    private void WHSavetoServer() {
        final ProgressDialog progressDialog = new ProgressDialog(WHActivity.this);
        // The loop body runs once with i = 0; j keeps that index in a field so the response
        // listener can test it.
        for (int i = 0; i < 1; i++) {
            j = i;
            // mrsacdist, bedcount and phcname are taken when the request is built; the other
            // parameters are read later, in getParams.
            mrsacdist=mrsacdistarray.get(i);
            bedcount=edbedcount.getText().toString().trim();
            phcname=phc_phcname.get(i);
            String myurl = "http://api.example:8080/MObilePHP/healthapp/whmapping.php";
            if (queue == null) queue = Volley.newRequestQueue(getApplicationContext());
            StringRequest stringRequest = new StringRequest(Request.Method.POST, myurl,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            progressDialog.dismiss();
                            if (j == 0) {

                                // Only the exact trimmed text "successful!" counts as success; the
                                // stored row is then updated by its key before the progress
                                // animation starts.
                                if (response.toString().trim().contentEquals("successful!")) {
                                    k = 100;
                                    db1.updateAssetMaster(ValueHolder,table_name1);


                                    // Each pass takes the next doOperation step, sleeps one second
                                    // and posts the value to the bar; doOperation returns 10, 20,
                                    // 30, 40, 70 and then 100, so the bar finishes after six
                                    // passes, about six seconds.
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
                                                    public void run() {
                                                        progressBar.setProgress(progressBarStatus);
                                                    }
                                                });
                                            }
                                            // After reaching 100 the success dialog is shown on
                                            // the UI thread, and its Ok restarts the screen.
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

                                    // Any other response text is reported as a failed upload, and
                                    // the local row is left without the update.
                                    AlertDialog.Builder dlgAlert  = new AlertDialog.Builder(WHActivity.this);
                                    dlgAlert.setMessage("Could not upload file.");
                                    dlgAlert.setTitle("Alert");
                                    dlgAlert.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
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
                            Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_SHORT).show();
                            AlertDialog.Builder dlgAlert  = new AlertDialog.Builder(WHActivity.this);
                            dlgAlert.setMessage("Could not upload file.");
                            dlgAlert.setTitle("Alert");
                            dlgAlert.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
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

                    })

            {

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("sid", ValueHolder);
                    params.put("mrsacdcode",mrsacdist);
                    params.put("dcode",selecteddistcode);
                    params.put("dname",selecteddist);
                    params.put("tcode",selectedtalcode);
                    params.put("tname",selectedtal);
                    params.put("phcname",phcname);
                    params.put("phccode",selectedvillcode);
                    params.put("phcref",ref);
                    params.put("phcnin",nin);
                    params.put("bedcount",bedcount);
                    params.put("lat",  String.valueOf(currentLocation.getLatitude()));
                    params.put("long", String.valueOf(currentLocation.getLongitude()));
                    params.put("acc",textViewaccu.getText().toString().trim());
                    params.put("upload",encodedimageT);
                    params.put("remark",edremark.getText().toString().trim());
                    params.put("mapdate",mapdatetime);
                    params.put("userid","U"+userid);
                    params.put("flag", "1");
                    // Shape text puts latitude first, then longitude: a fix at 18.52, 73.85 gives
                    // "Point(18.52 73.85)".
                    params.put("shape","Point("+currentLocation.getLatitude()+" "+ currentLocation.getLongitude()+")");
                    params.put("version","1.3");
                    return params;
                }

            };
            queue.add(stringRequest);
        }
    }

    /**
     * Collects the permissions among camera, storage, internet and phone state that are not yet
     * granted and requests them together with request code 1; returns false when a request was
     * made, true when all were already granted.
     */
    private boolean checkAndRequestPermissions() {
        int permissionCAMERA = ContextCompat.checkSelfPermission(WHActivity.this, Manifest.permission.CAMERA);
        int storagePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);

        int sto = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int inter = ContextCompat.checkSelfPermission(this, Manifest.permission.INTERNET);
        int mobilePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);

        List<String> listPermissionsNeeded = new ArrayList<String>();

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
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 1);

            return false;
        }

        return true;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the first photo, because the camera is started with capture_id, which
        // is 1.
        if (requestCode == 1)
        {
            // The photo's base name is the record id, built from the same parts as ValueHolder.
            fuserid 		= "U" + userid;
            fid 			= "U" + userid + "_WH_" + ref + "_" + point_date;
            filename        = fid;


            try {
                // MESSAGE carries the saved image's name. A cancelled capture returns null data,
                // and the exception is caught by the empty handler, so nothing on screen changes.
                imagename = data.getStringExtra("MESSAGE");
                boolean s2 = txt_photoname1.getText().toString().equals("Phot");
                File extBaseDir = Environment.getExternalStorageDirectory();
                File file = new File(extBaseDir.getAbsoluteFile() + "/HealthGIS/data" + project);

                String filePath  = file.getAbsolutePath() + "/" + filename;
                System.out.println("/////////////////////"+filePath);

                // Full path of the first photo, under /HealthGIS/data followed by project.
                selectedPath1 = filePath + ".jpg";
                // Loads imagename's JPEG into imageview1 and encodes it, because capture_id is
                // still 1.
                getThumbnail();
                // This label is one of the two checks that Save and savetoSQL need before storing.
                txt_photoname1.setText("Photo : 1");
                AlertDialog.Builder builder = new AlertDialog.Builder(WHActivity.this);
                builder.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        final Intent intent = new Intent(getApplicationContext(), StillImgActivity.class);
                        Bundle b = new Bundle();
                        b.putString("Latitude", latitude);
                        b.putString("Longitude", longitude);

                        if (project.equalsIgnoreCase("2020")) {
                            b.putString("workname", "Mapping" + " " + project + "Plantation");
                            System.out.println("workname=Mapping" + " " + project + "Plantation");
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
            }catch (Exception e) { }

        }

        else if (requestCode == 2) {
            // The second-photo branch loads the preview with the current capture_id, then sets
            // capture_id back to 1 and remembers the name as imagename1.
            imagename = data.getStringExtra("MESSAGE");
            File extBaseDir = Environment.getExternalStorageDirectory();
            File file = new File(extBaseDir.getAbsoluteFile() + "/HealthGIS/data" + project);

            String filePath = file.getAbsolutePath() + "/" + imagename1;
            selectedPath2 = filePath + ".jpg";
            getThumbnail();
            capture_id 	    = 1;
            imagename1      = imagename;
            txt_photoname2.setText("Photo : 2");

        }


        // Video result: the "url" extra names an mp4 under /HealthGIS/video/<project>/, which is
        // played as soon as it is prepared, followed by a confirmation dialog; errors are
        // swallowed by the empty handler.
        if (requestCode == requestCodeForCamera) {
            try {
                Bundle extras = data.getExtras();
                if (extras != null) {

                    if (extras.containsKey("url")) {
                        videoname = extras.getString("url").trim();
                        System.out.println("VIDEONAME FROM CAMERA ACTIVITY" + videoname);
                        System.out.println("<< " + videoname);


                        rlVideoPlay.setVisibility(View.VISIBLE);
                        File externalPath = Environment.getExternalStorageDirectory();
                        File file = new File(externalPath.getAbsolutePath() + "/HealthGIS/video/" +project+"/"+videoname + ".mp4");
                        video = Uri.parse(String.valueOf(file));

                        videoView.setVisibility(View.VISIBLE);
                        videoView.setVideoURI(video);
                        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            public void onPrepared(MediaPlayer mp) {
                                videoView.start();
                            }
                        });

                        showDialog1();

                    }



                    if (extras.containsKey("videoDuration")) {
                    }


                }
            }catch (Exception e) { }


        }
    }


    private void getThumbnail() {

        // Only the screen width is used, to size the preview.
        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();

        File extBaseDir = Environment.getExternalStorageDirectory();
        // Reads /HealthGIS/data<project>/<imagename>.jpg; a missing or undecodable file ends in
        // the empty catch, so the preview stays hidden and saving is refused.
        File file = new File(extBaseDir.getAbsoluteFile() + "/HealthGIS/data" +project+"/"+imagename+".jpg");

        try {
            FileInputStream fis = new FileInputStream(file);
            Bitmap imageBitmap = BitmapFactory.decodeStream(fis);
            fis.close();
            Float width1 = new Float(imageBitmap.getWidth());
            Float height1 = new Float(imageBitmap.getHeight());
            Float ratio = width1 / height1;
            int left = (width - imageBitmap.getWidth()) / 2;

            if (capture_id == 1) {
                // The preview is 75% of the screen width and 45% of it in height: on a
                // 1080-pixel-wide screen, 810 by 486.
                imageview1.getLayoutParams().height = ((width * 6) * 75) / 1000;
                imageview1.getLayoutParams().width = (width * 75) / 100;
                imageview1.setImageBitmap(imageBitmap);
                imageview1.setVisibility(View.VISIBLE);
                // Only the first photo is Base64-encoded into encodedimageT, the value later
                // stored and uploaded.
                encodedimageTest(imageBitmap);

            }

            if (capture_id == 2) {
                imageview2.getLayoutParams().height = ((width * 6) * 75) / 1000;
                imageview2.getLayoutParams().width = (width * 75) / 100;
                imageview2.setImageBitmap(imageBitmap);
                imageview2.setVisibility(View.VISIBLE);
            }

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] b = baos.toByteArray();

        }
        catch (Exception e) {
        }

    }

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
        File extBaseDir = Environment.getExternalStorageDirectory();
        File file = new File(extBaseDir.getAbsoluteFile() + "/HealthGIS/data" + project);
        System.out.print("Imagename is " + imagename1);
        System.out.println("File " + imagename1 + " Deleted");
    }

    private void submitdata() {
        setimagename();
        System.out.println("Submit Data Function executrd.......");



        File extBaseDir = Environment.getExternalStorageDirectory();
        File file = new File(extBaseDir.getAbsoluteFile() + "/HealthGIS/data" + project);
        // The record text file is named after filename with .txt and kept in the project's data
        // folder; the folder and an empty file are created first, and failures there are ignored.
        filePath = file.getAbsolutePath() + "/" + filename+".txt";
        selectedPath3 = filePath;
        boolean success = true;
        File f = new File(filePath);
        if (!file.exists()) {
            success = file.mkdirs();
        }
        if (!f.exists()) {
            try {
                success = f.createNewFile();
            } catch (Exception e) {}
        }

        File videofile;
        File image2file;
        File ifile;



         try{


            // A tree label containing "Other" gets the free-text entry appended to it.
            if (tv.getText().toString().contains("Other")) {
                othertree = tv.getText() + txtother.getText().toString();
            } else {
                othertree = tv.getText().toString();
            }


            String puid = mydb.getUserID();
            File externalPath = Environment.getExternalStorageDirectory();
            videofile = new File(externalPath.getAbsolutePath() + "/HealthGIS/video" + project + "/" + videoname + ".mp4");
            image2file = new File(externalPath.getAbsolutePath() + "/HealthGIS/data" + project + "/" + imagename1 + ".jpg");



            // A missing site video stops the save with videoflag "0".
            if (!videofile.exists()) {

                videoflag = "0";
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
                dlgAlert.setMessage("Please take video of site in portrait mode");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK", null);
                dlgAlert.setCancelable(false);
                dlgAlert.create().show();
                return;
            }

            // A latitude of zero stops the save; text that does not parse as a number throws and
            // reaches the outer catch, which shows the redo message.
            if (Float.parseFloat(String.valueOf(txt_latitude.getText().toString().trim())) == 0) {
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
                dlgAlert.setMessage("Please take location before saving the data");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK", null);
                dlgAlert.setCancelable(false);
                dlgAlert.create().show();
                return;
            }else {


                videoflag = "1";
                System.out.println(filename + " .... " + imagename1);


            // The project label is rewritten: "20" becomes "2020 Plantation", and any other value
            // such as "50" becomes "50 Crore Plantation". Later, its first two characters are
            // stored as the project type.
            if (project.equalsIgnoreCase("20")) {
                project = "20" + project.trim() + " Plantation";
            } else {
                project = project.trim() + " Crore Plantation";
            }


            // Every field is wrapped in double quotes and the fields are joined by commas, in the
            // order that the record file keeps.
            String fbody = "\"" +appversion.trim() + "\",\"" + puid.trim() +
                    "\",\"" + txt_latitude.getText().toString().trim() + "\",\"" + txt_longitude.getText().toString().trim()+
                    "\",\"" + sp_plantationid.getSelectedItem().toString().trim() +
                    "\",\"" + project.trim() + "\",\"" + txt_datetime.getText().toString().trim() + "\",\"" + sp_location.getSelectedItem().toString().trim()
                    + "\",\"" + txt_area.getText().toString().trim() + "\",\"" + txt_targetSeedling.getText().toString().trim()
                    + "\",\"" + txt_pitDug.getText().toString().trim() + "\",\"" + txt_plantedSeedling.getText().toString().trim()
                    + "\",\"" + othertree.trim() + "\",\"" + editText_seedingSurvived.getText().toString().trim()
                    + "\",\"" + txt_survivalPercentage.getText().toString().trim() + "\",\"" + editText_averageHeight.getText().toString().trim()
                    + "\",\"" + editText_averagegrith.getText().toString().trim()+ "\",\"" + txt_acuracy.getText().toString().trim()+ "\",\"" + txt_remark.getText().toString().trim() + "\",\"" + filename.trim()
                    + "\",\"" + imagename1.trim() + "\",\"" + videoflag.trim() + "\"";



             // FileWriter without append replaces any earlier content, so the file holds only this
             // record in encrypted form.
             ifile = new File(filePath);
            FileWriter writer = new FileWriter(ifile);
                System.out.println("fbody FDATA=" +fbody);
                String encryptdata = EncryptData(fbody, ClientprivateKey, Clientmodulus);
                writer.append(encryptdata);
                writer.flush();
                writer.close();

            StringBuilder text = new StringBuilder();
              try {

                // EncryptData produces only digits and spaces, with no newline, so the whole
                // record sits on one line; finding it on reading back confirms the write before
                // the record is added to the local database.
                BufferedReader reader = new BufferedReader(new FileReader(ifile));
                String line;
                while ((line = reader.readLine()) != null) {
                    text.append(line + "\n");
                    System.out.println( "LINE" + line);
                    if(  (line != null) && ( line.contains(encryptdata))) {


                            System.out.println("Submit data Function executrd adn file stored." + fbody);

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
                            obj.setTp(project.substring(0, 2).trim());
                            obj.setAvggrith(editText_averagegrith.getText().toString());
                            // After the file check passes the record also goes to DBHelper, and
                            // Clear resets the form for the next entry.
                            mydb.addMappedData(obj);
                            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
                            dlgAlert.setMessage("Data saved successfully. ");
                            dlgAlert.setTitle("Alert");
                            dlgAlert.setPositiveButton("OK", null);
                            dlgAlert.setCancelable(false);
                            dlgAlert.create().show();

                            imageview1.setVisibility(View.GONE);
                            imageview2.setVisibility(View.GONE);

                            txt_photoname1.setText("");
                            txt_photoname2.setText("");
                            btn_getposition.setEnabled(true);
                            pid = 0;
                            Clear();





                    } else {

                        // If the read-back does not match, Ok deletes the text file, the video and
                        // the second image so the mapping can be redone.
                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
                        dlgAlert.setMessage("Mapping is not done properly , Please REDO Mapping");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setNegativeButton("Ok",new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                ifile.delete();
                                videofile.delete();
                                image2file.delete();

                            }
                        });
                        dlgAlert.show();

                    }
                    }
                return;
            }
                catch (Exception e2) {
            // Any exception while writing or reading the file leads to the same redo dialog and
            // deletes the same three files.
            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
            dlgAlert.setMessage("Mapping is not done properly , Please REDO Mapping");
            dlgAlert.setTitle("Alert");
            dlgAlert.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    ifile.delete();
                    videofile.delete();
                    image2file.delete();

                }
            });
            dlgAlert.show();
            return;

        }



            }

        }catch (Exception e){
            // Failures before the file step, such as a missing view or number parsing, show the
            // redo message without deleting files.
            e.printStackTrace();
            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
            dlgAlert.setMessage("Mapping is not done properly , Please REDO Mapping");
            dlgAlert.setTitle("Alert");
            dlgAlert.setPositiveButton("OK", null);
            dlgAlert.setCancelable(false);
            dlgAlert.create().show();
            return;
        }


    }

    /**
     * Resets the form, counters and photo state; capture_id goes back to 1 and imagename and
     * imagename1 to null, so the next capture is treated as the first photo again.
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
        sp_plantationid .setSelection(0);
        txt_photoname1.setText("");
        capture_id = 1;
        txt_photoname1.setText("");
        txt_photoname2.setText("");
        imagename = null;
        imagename1 = null;
        tv.setText("");

        // Rebuilds checkSelected as all false, sized to items.
        initialize();
        layoutOtherTree.setVisibility(View.GONE);
        txt_department.setFocusableInTouchMode(true);
        txt_department.requestFocus();

        videoname = null;
        videoView.setVideoURI(null);
        rlVideoPlay.setVisibility(View.GONE);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    /**
     * True only when an active network exists and reports that it is connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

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

    @Override
    public void onMyLocationChange(Location location) {
        // Keeps the map's latest position in the double fields; the record and upload paths use
        // currentLocation instead.
        latitudedouble = location.getLatitude();
        longitudedouble = location.getLongitude();
        accuracydouble = location.getAccuracy();
    }

    private void showDialog1() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("Video Recorded Successfully.");
        alertDialogBuilder.setPositiveButton("O K", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Plays the current video Uri in a dialog without a title; the Ok button only dismisses it.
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
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Inverse of EncryptData: splits on single spaces, raises each number to publicKey modulo
     * modulus and casts the result to a char. The input must hold only integer tokens; an empty
     * string gives one empty token and Integer.parseInt throws.
     */
    public static String DecryptData(String MyMessage, BigInteger publicKey, BigInteger modulus) {
        String DecryptedMessage = "";
        String[] tokens = MyMessage.split(" ");

        for (int i = 0; i < tokens.length; i++) {
            BigInteger mg = intToBigint(Integer.parseInt(tokens[i]));
            BigInteger decrypt = decrypt(mg, publicKey, modulus);
            int ascii = decrypt.intValue();
            char ch = (char) ascii;
            DecryptedMessage = DecryptedMessage + ch;
        }
        return DecryptedMessage;
    }
    /**
     * Computes message^privatekey mod modulus with BigInteger.modPow.
     */
    static BigInteger encrypt(BigInteger message, BigInteger privatekey, BigInteger modulus) {
        return message.modPow(privatekey, modulus);

    }

    /**
     * Turns each UTF-16 char code c into the decimal text of c^privatekey mod modulus, joined by
     * single spaces with no trailing space: "AB" becomes "x y" with one number per letter, and an
     * empty message gives "".
     */
    public static String EncryptData(String MyMessage, BigInteger privatekey, BigInteger modulus) {
        String EncryptedMessage = "";

        for (int i = 0; i < MyMessage.length(); i++) {
            if (i > 0)
                EncryptedMessage = EncryptedMessage + " ";
            BigInteger mg = intToBigint(MyMessage.charAt(i));
            BigInteger encrypt = encrypt(mg, privatekey, modulus);
            EncryptedMessage = EncryptedMessage + encrypt.toString();
        }

        return EncryptedMessage;
    }

    /**
     * Same modular power as encrypt; the result is printed once before it is returned.
     */
    static BigInteger decrypt(BigInteger encrypted, BigInteger publickey, BigInteger modulus) {
        System.out.println(" encrypted.modPow(publickey, modulus);" + encrypted.modPow(publickey, modulus));
        return encrypted.modPow(publickey, modulus);
    }

    static BigInteger intToBigint(int x) {
        return BigInteger.valueOf(x);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Compresses at JPEG quality 100 and encodes with Base64.DEFAULT, which wraps the output into
     * lines; the text is kept in encodedimageT for the database and the upload.
     */
    private void encodedimageTest(Bitmap bitmap) {

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] imageByteArray = byteArrayOutputStream.toByteArray();
        encodedimageT = Base64.encodeToString(imageByteArray, Base64.DEFAULT);

    }

    @Override
    public void onLocationChanged(@NonNull Location location) {

    }
    // Function to get String Address.
    @SuppressLint("LongLogTag")
    private String getCompleteAddressString(double LATITUDE, double LONGITUDE) {
        // Asks the Geocoder for at most one address. The fields strname, localname and strAdd are
        // updated only on success, so after a failure the previous strAdd is returned; an empty
        // result list throws on get(0) and is caught.
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());

        try {
            List<Address> addresses = geocoder.getFromLocation(LATITUDE, LONGITUDE, 1);
            if (addresses != null) {
                strname = addresses.get(0).getFeatureName();
                localname = addresses.get(0).getThoroughfare();

                System.out.println(localname);

                String address = addresses.get(0).getAddressLine(0);
                String city = addresses.get(0).getLocality();
                String state = addresses.get(0).getAdminArea();
                String country = addresses.get(0).getCountryName();
                String postalCode = addresses.get(0).getPostalCode();
                String knownName = addresses.get(0).getFeatureName();
                Address returnedAddress = addresses.get(0);
                StringBuilder strReturnedAddress = new StringBuilder("");

                // Joins every address line of the first result, each followed by a newline.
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
    public void onBackPressed() {

        // Back always opens MainActivity with the stored credentials and remember set to "Yes",
        // then closes this screen.
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.putExtra("mobile", mobile);
        intent.putExtra("userid", userid);
        intent.putExtra("username", username);
        intent.putExtra("remember", "Yes");
        startActivity(intent);
        finish();

    }

    /*
     * Check Internet Connection
     */
    public void checkconnection(){

        // Shows a toast for Wi-Fi, mobile data or no connection; other network types show nothing.
        ConnectivityManager manager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork  = manager.getActiveNetworkInfo();

        if (activeNetwork != null) { // connected to the internet
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                android.widget.Toast.makeText(this, "WIFI Enabled", android.widget.Toast.LENGTH_SHORT).show();
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                android.widget.Toast.makeText(this, "Mobile Network Enabled", android.widget.Toast.LENGTH_SHORT).show();
            }
        } else {
            android.widget.Toast.makeText(this, " No Internet connection", android.widget.Toast.LENGTH_SHORT).show();
        }

    }

    public void createFolder() {
        // Creates /HealthGIS, then its sys and data subfolders; the subfolders are attempted only
        // when the root folder already existed or was just created.
        File folder = new File(Environment.getExternalStorageDirectory() + "/HealthGIS");
        boolean success = true;
        if (!folder.exists()) {
            success = folder.mkdir();
        }
        if (success) {
            File folder1 = new File(Environment.getExternalStorageDirectory() + "/HealthGIS/sys");
            if (!folder1.exists()) {
                folder1.mkdir();
            }
            if (success) {
                File folder2 = new File(Environment.getExternalStorageDirectory() + "/HealthGIS/data");
                if (!folder2.exists()) {
                    folder2.mkdir();
                }
                if (success) {
                    try {
                        File extBaseDir = Environment.getExternalStorageDirectory();
                        File file = new File(extBaseDir.getAbsoluteFile() + "/HealthGIS/sys/");

                        if (!file.exists()) {
                            file.mkdirs();
                        }

                        // pref.dat is written only when it does not exist yet, so existing camera
                        // settings are kept; the default text is three lines giving the picture
                        // size, the preview size and the flash setting.
                        String filePath = file.getAbsolutePath() + "/pref.dat";
                        File f = new File(filePath);
                        if (!f.exists()) {
                            f.createNewFile();

                            BufferedWriter out = new BufferedWriter(new FileWriter(filePath));
                            out.write("Picture Size:640*480,0\nPreview Size:640*480,4\nFlash:OFF,0");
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

    @Override
    public void onClick(View v) {
    }

    /**
     * Steps fileSize on from where the last call stopped and returns at the next checkpoint: 1000
     * gives 10, 2000 gives 20, 3000 gives 30, 4000 gives 40 and 6000 gives 70; 5000 has no
     * checkpoint. After that, the count runs past 10000 and returns 100, as does every later call
     * until fileSize is reset.
     */
    public int doOperation()
    {
        // Simulated progress steps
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
     * Repeats the Save button's checks and storage without the restart dialog, so Send can go on
     * to upload in the same session.
     */
    public void savetoSQL(){

        ValueHolder = "U" + userid + "_WH_" + ref + "_" + point_date;
        phc_sid = db1.getarrayvalueMapping("s_id",ValueHolder, table_name1);


        if(check_gps_button.contentEquals("1")) {

            butt_getgps.setEnabled(false);

            ref = textViewref.getText().toString().trim();
            checkimage  = txt_photoname1.getText().toString().trim();
            double acc = Double.parseDouble(textViewaccu.getText().toString().trim());


            if (phc_sid.size()==0) {

                if (imageview1.getDrawable() != null && checkimage.contentEquals("Photo : 1")  ) {


                    if (acc <= 30) {
                        // The flag is set before storedInDatabase runs its own userid and date
                        // checks, so Send may continue after a refused insert; the send path then
                        // finds no row and uploads nothing.
                        check_save_button = "1";
                        selecteddist = distarray.get(0);
                        selecteddistcode = distcodearray.get(0);
                        selectedtal = talarray.get(0);
                        selectedtalcode = talcodearray.get(0);

                        ref = textViewref.getText().toString().trim();
                        nin=textViewnin.getText().toString().trim();

                        String accuracyText = String.valueOf(textViewaccu.getText().toString().trim());
                        BigDecimal bd = new BigDecimal(accuracyText).setScale(0, RoundingMode.UP);

                        // Same truncation as elsewhere: "27.91" is stored as 27.0.
                        point_accuracy = Float.parseFloat(textViewaccu.getText().toString().trim().substring(0, 3));

                        point_remark = edremark.getText().toString().trim();
                        if (point_remark.contentEquals(""))
                        {
                            point_remark = " ";
                        }
                        else
                        {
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
                    } else {

                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(WHActivity.this);
                        dlgAlert.setMessage("Accuracy must be less than 30");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(false);
                        dlgAlert.create().show();
                    }

                } else {
                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(WHActivity.this);
                    dlgAlert.setMessage("Please capture photo of location.");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("OK", null);
                    dlgAlert.setCancelable(false);
                    dlgAlert.create().show();
                }
            }
            else
            {
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(WHActivity.this);
                dlgAlert.setMessage("Record already saved successfully.");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK", null);
                dlgAlert.setCancelable(false);
                dlgAlert.create().show();

            }
        }
        else {


            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(WHActivity.this);
            dlgAlert.setMessage("Please get your location first !");
            dlgAlert.setTitle("Alert");
            dlgAlert.setPositiveButton("OK", null);
            dlgAlert.setCancelable(false);
            dlgAlert.create().show();
        }


    }

    /**
     * Reports the GPS provider only; network location is not counted here.
     */
    public Boolean CheckGpsStatus()
    {
        locationManager = (LocationManager) getApplicationContext().getSystemService(LOCATION_SERVICE);
        GpsStatus = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        return GpsStatus;
    }

    @Override
    public void onMapReady(GoogleMap googleMap)
    {

        // The map is set up only when a provider is on and a fix is already known; mMap is
        // assigned only in this branch, so the map-type buttons depend on it.
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {

            if (location != null) {

                mMap = googleMap;
                LatLng latLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
                MarkerOptions markerOptions = new MarkerOptions().position(latLng).title("I am here!");

                googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 5));
                googleMap.getUiSettings().setZoomControlsEnabled(true);
                googleMap.getUiSettings().setCompassEnabled(true);
                googleMap.getUiSettings().setZoomGesturesEnabled(true);
                googleMap.getUiSettings().setScrollGesturesEnabled(true);
                googleMap.getUiSettings().setRotateGesturesEnabled(false);
                // The camera ends at zoom 18, and then at 19 through the final instant move, which
                // runs only when fine or coarse location permission is granted; without it, the
                // my-location layer stays off.
                mMap.animateCamera(CameraUpdateFactory.zoomTo(18));
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                googleMap.setMyLocationEnabled(true);
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()), 19));
            }
        }
    }

    private void fetchLocation1()
    {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
        }

        // With every provider off the location settings screen opens and fine location is
        // requested with REQUEST_CODE; otherwise the last known location is used.
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {

            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            ActivityCompat.requestPermissions(WHActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE);

        } else {

            Task<Location> task = fusedLocationproviderClient.getLastLocation();
            task.addOnSuccessListener(new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    if (location != null) {
                        // Clears the map through mMap, which onMapReady must already have set, and
                        // shows the map-type buttons.
                        currentLocation = location;
                        mMap.clear();
                        rb_defalut.setVisibility(View.VISIBLE);
                        rb_satelight.setVisibility(View.VISIBLE);

                        // Coordinates and timestamps are written only after Get GPS ("1") or a
                        // refused Save ("3"); in any other state the views are cleared.
                        if ((check_gps_button.contains("1")) || (check_gps_button.contains("3"))) {

                            textViewlat.setText(String.valueOf(currentLocation.getLatitude()));
                            textViewlong.setText(String.valueOf(currentLocation.getLongitude()));
                            textViewaccu.setText(String.valueOf(currentLocation.getAccuracy()));
                            Calendar c = Calendar.getInstance();
                            SimpleDateFormat df            = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                            time                           = df.format(c.getTime());
                            textViewdate.setText(time);
                            mapdatetime                    =   time;
                            SimpleDateFormat sdf1          = new SimpleDateFormat("dd-MM-yyyy_HH:mm:ss");
                            mappingdatetime                = sdf1.format(c.getTime());

                            SimpleDateFormat sdf5 = new SimpleDateFormat("ddMMyyyy_HHmmss");
                            fd          = sdf5.format(c.getTime());
                            date        = time.substring(0, 10);
                        }

                        else {
                            textViewlat.setText("");
                            textViewlong.setText("");
                            textViewaccu.setText("");
                        }

                        SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.myMap);
                        supportMapFragment.getMapAsync(WHActivity.this);


                        scrollView = (ScrollView) findViewById(R.id.scrollView);

                        ((WorkaroundMapFragment) supportMapFragment).setListener(new WorkaroundMapFragment.OnTouchListener() {
                            @Override
                            public void onTouch() {
                                scrollView.requestDisallowInterceptTouchEvent(true);
                            }
                        });
                    }
                }
            });
        }
    }

    @SuppressLint("MissingPermission")
    private void fetchLocation()

    {
        // With both providers off the user is sent to the location settings and nothing else
        // happens; the next button press has to fetch again.
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {

            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

        } else {

            fusedLocationproviderClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {

                @Override
                public void onComplete(@NonNull Task<Location> task) {

                    // A failed task ends here silently, and the views keep their previous values.
                    if (!task.isSuccessful()) {
                        return;
                    }
                    location = task.getResult();

                    if (location != null) {

                        rb_defalut.setVisibility(View.VISIBLE);
                        rb_satelight.setVisibility(View.VISIBLE);
                        currentLocation = location;

                        scrollView = findViewById(R.id.scrollView);

                        // getMapAsync is requested on every successful fix, so onMapReady runs
                        // again and re-centres the map on currentLocation; the fragment in the
                        // layout must be a WorkaroundMapFragment for the cast.
                        supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.myMap);
                        supportMapFragment.getMapAsync(WHActivity.this);



                        ((WorkaroundMapFragment) supportMapFragment).setListener(new WorkaroundMapFragment.OnTouchListener() {
                            @Override
                            public void onTouch() {
                                scrollView.requestDisallowInterceptTouchEvent(true);
                            }
                        });

                        try {
                            Geocoder geocoder;
                            List<Address> addresses;
                            geocoder = new Geocoder(WHActivity.this, Locale.getDefault());
                            addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1); // 1 is the maximum number of results
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                            // The three timestamps come from one Calendar reading: mapdatetime as
                            // dd-MM-yyyy HH:mm:ss, mappingdatetime with an underscore, and fd as
                            // ddMMyyyy_HHmmss for ids. date takes the first ten characters, which
                            // is the dd-MM-yyyy part.
                            if ((check_gps_button.contains("1")) || (check_gps_button.contains("3"))) {

                                textViewlat.setText(String.valueOf(currentLocation.getLatitude()));
                                textViewlong.setText(String.valueOf(currentLocation.getLongitude()));
                                textViewaccu.setText(String.valueOf(currentLocation.getAccuracy()));
                                Calendar c = Calendar.getInstance();
                                SimpleDateFormat df            = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                                time                           = df.format(c.getTime());
                                textViewdate.setText(time);
                                mapdatetime                    =   time;
                                SimpleDateFormat sdf1          = new SimpleDateFormat("dd-MM-yyyy_HH:mm:ss");
                                mappingdatetime                = sdf1.format(c.getTime());

                                SimpleDateFormat sdf5 = new SimpleDateFormat("ddMMyyyy_HHmmss");
                                fd          = sdf5.format(c.getTime());
                                date        = time.substring(0, 10);
                            }

                            else {

                                textViewlat.setText("");
                                textViewlong.setText("");
                                textViewaccu.setText("");

                            }
                    }

                    else {

                        // With no last known location the fields are cleared and one high-accuracy
                        // update is requested; the callback stores it in currentLocation and runs
                        // fetchLocation again to read the new last location.
                        textViewlat.setText("");
                        textViewlong.setText("");
                        textViewaccu.setText("");
                        textViewdate .setText("");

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
                                    fetchLocation();
                                }
                            }
                        };

                        fusedLocationproviderClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
                    }
                }
            });
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Both the batch request (code 1) and the location request (101) reach this case; only the
        // first result is checked, and when it is granted the location is fetched again.
        switch (requestCode)
        {
            case MY_PERMISSIONS_REQUEST_CAMERA:
            case REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    fetchLocation();
                }
                break;
        }

    }

    @Override
    protected void onDestroy() {
        // Stops the shared Volley queue so no further requests are dispatched after the screen is
        // destroyed.
        if (queue != null) {
            queue.stop();
        }
        super.onDestroy();
    }
}
