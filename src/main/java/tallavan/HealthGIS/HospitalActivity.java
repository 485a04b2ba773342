/*
 * Lets a field user pick a hospital from locally downloaded records, take a GPS fix and a photo,
 * store a mapping record in the local database and optionally post it to a server. onCreate fills
 * the hospital spinner from hospitalvillage_table, and a selection copies the hospital's
 * reference, NIN, population and status into text views. Get GPS sets check_gps_button to "1" and
 * fetchLocation fills coordinates and timestamps. Take Photo hands the record id to
 * StillImgActivity, whose result is loaded and Base64-encoded. Save and Send both validate the fix
 * and photo and insert via storedInDatabase; Send then checks the NIN on the server before
 * HospitalSavetoServer posts the form. Most state moves between these callbacks through instance
 * and static fields.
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
import tallavan.HealthGIS.model.HospitalAsset;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the adapter, click, map and location listener interfaces directly, but most of those
 * implementations have empty bodies. The spinners and buttons are wired to anonymous listeners in
 * onCreate, and onMapReady and onMyLocationChange are the interface methods that hold real code.
 */
@SuppressLint("NewApi")
public class HospitalActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener, OnMapReadyCallback, LocationListener, GoogleMap.OnMyLocationButtonClickListener, GoogleMap.OnMyLocationChangeListener {
    /**
     * Result of the last CheckGpsStatus call: whether the GPS provider alone is enabled, without
     * counting the network provider.
     */
    boolean GpsStatus;
    String MobileHolder;
    /**
     * Count of latitude rows found for the record id, taken on Send just before the NIN check
     * starts.
     */
    int arraysize;
    /**
     * Bed count text read from edbedcount at upload time and posted as the bedcount form field.
     */
    String bedcount;
    Button btn_getposition;
    private Button btn_ok;
    Button btn_takephoto;
    Button btnphcdetails;

    Spinner spinnerVill,spinnerVillcode;
    Button butt_back;
    Button butt_getgps;
    Button butt_refresh;
    Button butt_save;
    Button butt_send;
    /**
     * Request code for the startup permission batch; onRequestPermissionsResult treats it the same
     * as REQUEST_CODE and refetches the location on a grant.
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 1;
    /**
     * Latest fix from the fused provider, written by fetchLocation, fetchLocation1 and the
     * one-shot update callback. HospitalSavetoServer posts its latitude and longitude rather than
     * the stored point_lat and point_long, and the Get GPS marker and onMapReady read it too; it
     * stays null until a first fix arrives.
     */
    Location currentLocation;
    String[] data;
    /**
     * Two-decimal formatter; fetchLocation and fetchLocation1 each declare a local
     * SimpleDateFormat also named df, which hides this field inside them.
     */
    private static DecimalFormat df = new DecimalFormat(".##");
    
    ImageView imageview1;
    ImageView imageview2;
    /**
     * Copied from the loop index in HospitalSavetoServer so the Volley callback can read it after
     * the loop has ended.
     */
    int j;
    /**
     * Set to 100 when the upload reply is accepted.
     */
    int k;
    
    LinearLayout layoutImage1;
    LinearLayout layoutOtherTree;

    String encodedimageT;
    String fuserid;
   
    RelativeLayout rlVideoPlay;
    

    /**
     * Per-hospital columns read from hospitalvillage_table when a hospital name is chosen; the
     * first element of each is shown in the matching text view.
     */
    List<String> phcfstatusarray;
    List<String> phcninarray;
    List<String> phcpoparray;
    List<String> phcrefarray;
    /**
     * Accuracy stored in the record, parsed from the first three characters of the accuracy text.
     */
    float point_accuracy;
    /**
     * Copy of fd taken when Take Photo is pressed, so the record id, the photo file name and the
     * stored row all carry the timestamp of that same fix.
     */
    String point_date;
    /**
     * Coordinates parsed from the latitude and longitude text when Take Photo is pressed; these
     * are the values storedInDatabase writes.
     */
    double point_lat;
    double point_long;
    /**
     * Remark text for the stored record; a blank remark is replaced by a single space before
     * saving.
     */
    String point_remark;
    /**
     * Value from db1.getPointid(), incremented by one when it is zero or more, and logged before
     * and after the increment.
     */
    int pointid;

    /**
     * Columns of hospitalvillage_table read in onCreate; index 0 of each supplies the district and
     * taluka shown on screen and stored with every record.
     */
    List<String> distarray;
    List<String> distcodearray;
    List<String> talarray;
    List<String> talcodearray;
    TextView textViewdbdate;
    
    /**
     * Label text of the first photo slot; Save and savetoSQL require it to equal "Photo : 1",
     * which onActivityResult sets after a photo has been loaded.
     */
    public static String checkimage;
    
    String filePath;
    String filename;
    /**
     * Suffix appended to the HealthGIS data and video folder paths and passed to StillImgActivity;
     * it starts empty, and Take Photo replaces it with the static fsidd when it equals "20".
     */
    String project = "";
    String othertree = "";
    
    RadioButton radioButton_line;

    RadioButton radioButton_point;

    RadioButton radioButton_polygon;
    RadioButton rb_defalut;
    RadioButton rb_satelight;

    /**
     * Volley queue created on first use by the upload methods, replaced on every getphcDetails
     * call, and stopped in onDestroy.
     */
    RequestQueue queue;
    JsonArrayRequest request;
    ScrollView scrollView;
    Spinner sp_location;
    Spinner sp_plantationid;
    SupportMapFragment supportMapFragment;
    List<String> villarray;
    List<String> villcodearray;
   
    String faccu;
    private String fid;
    List<String>phc_sid;
    List<String>phc_lat;
    List<String>phc_long;
    List<String>phc_acc;
    List<String>phc_mapping;
    List<String>phc_remark;
    List<String>phc_dist;
    List<String>phc_tal;
    List<String>phc_phcname;
    List<String>phc_phcfacility;
    /**
     * Exponent and modulus passed to EncryptData by submitdata; each character code of the written
     * text is raised to this exponent modulo Clientmodulus.
     */
    private static BigInteger ClientprivateKey = new BigInteger("21719");
    private static BigInteger Clientmodulus = new BigInteger("37001");
    String  nin,ref;
    String phcname,fstatus,population;
    List<String> line_unsentlist;
   
    /**
     * Request code used when fetchLocation1 asks for fine location permission.
     */
    private static final int REQUEST_CODE = 101;
    private FusedLocationProviderClient fusedLocationproviderClient;

    TextView textViewDis;
    TextView textViewphc;
    TextView textViewref;
    TextView textViewnin;
    TextView textViewpop;
    TextView textViewfstatus;
    
    TextView textViewTal;
    TextView textViewaccu;
    TextView textViewdate;
    TextView textViewlat;
    TextView textViewlong;
    /**
     * Static copies of the chosen district, taluka and hospital values; Save and Send fill them
     * from index 0 of the downloaded lists and from the spinners, and storedInDatabase and the
     * upload form read them.
     */
    public static String selecteddist,selecteddistcode;
    public static String selectedtal,selectedtalcode;
    public static String selectedvill,selectedvillcode;
    public static String fsidd;
    TextView textviewTalcode;
    TextView textviewVill;
    TextView textviewdate;
    
    TextView tv;
    TextView tvid;
    TextView txt_acuracy;
    TextView txt_area;
    TextView txt_datetime;
    TextView txt_department;
    TextView txt_district;
    TextView txt_latitude;
    TextView txt_longitude;
    TextView txt_photoname1;
    TextView txt_photoname2;
    TextView txt_pitDug;
    TextView txt_plantedSeedling;
    EditText txt_remark;
    TextView txt_survivalPercentage;
    TextView txt_targetSeedling;
    EditText txtother;
    EditText edbedcount;
    EditText editText_averageHeight;
    EditText editText_averagegrith;
    EditText editText_seedingSurvived;
    List<String> userarray;
    Uri video;
    VideoView videoView;
    String videoname;
    private VideoView videoviewdialog;
    /**
     * One flag per entry of items, rebuilt with every entry false by initialize.
     */
    public static boolean[] checkSelected;
    
    EditText edremark;
    /**
     * Coordinate text captured when Take Photo is pressed and handed to StillImgActivity as the
     * Latitude and Longitude extras.
     */
    public static String latitude="";
    public static String longitude="";

    /**
     * Fix time formatted ddMMyyyy_HHmmss by fetchLocation. It has no spaces or colons, so it can
     * end the record id and photo file name, and an empty value tells Take Photo that no usable
     * fix has been taken.
     */
    public static String fd = "";
    private GoogleMap mMap;
    
    /**
     * Last position reported through onMyLocationChange.
     */
    double latitudedouble=0;
    double longitudedouble=0;
    double accuracydouble=0;
    
    SharedPreferences pref;
    
    String time,mapdatetime;
    String appversion= "";
    String msg="File uploaded successfully";
	/**
	 * Request code for the photo activity and selector for the image slot in getThumbnail: 1 fills
	 * imageview1 and encodes the image, 2 fills imageview2; it is set back to 1 after a second
	 * photo and by Clear.
	 */
	int capture_id=1;
	int flag=0;
	int pid=0;
	String selectedPath1 = null;
	String selectedPath2 = null;
	String selectedPath3 = null;
	Location location;
	String localname;
    String imagename = "";
    String imagename1 = "";

    String videoflag=null;

    ArrayList<String> items = new ArrayList<String>();
    /**
     * Gate on the GPS step: "0" at start, "1" once Get GPS passes its checks, "" when the bed
     * count is blank, and "3" when Save is pressed without a fix. fetchLocation fills the
     * coordinate fields only when it contains "1" or "3", so the fetch made in onCreate leaves
     * them blank.
     */
    String check_gps_button="0";
    /**
     * Set to "1" by savetoSQL once a record passes the photo and accuracy checks; Send's delayed
     * thread reads it to decide whether to go on to the upload.
     */
    String check_save_button="0";
    
    String strname;
    String strAdd = "";

    /**
     * Single asset object reused for every insert; storedInDatabase overwrites all of its fields
     * before each db1.insertHospital call.
     */
    HospitalAsset hospitalAsset=new HospitalAsset();
    LocationManager locationManager;
    /**
     * Status written into each new record, stored as the string "0".
     */
    int Point_status=0;

    /**
     * Progress percentage advanced by doOperation after a successful upload; reset to 0 on each
     * Send.
     */
    private int progressBarStatus = 0;
    /**
     * Handler created on the main thread together with the activity, so progress updates posted to
     * it run on the UI thread.
     */
    private Handler progressBarHandler = new Handler();
    /**
     * SharedPreferences file holding the logged-in user's mobile, userid and username.
     */
    public static String Preference="user_details";
    public static String mobile = "";

    /**
     * Counter stepped by doOperation; reset to 0 on Send so the progress sequence starts over from
     * the beginning.
     */
    private long fileSize = 0;
    String date;
    
    public static String userid = "";
    public static String username = "";
    private MydbHelper1 db1;

    /**
     * Record id "U<userid>_HO_<ref>_<timestamp>", rebuilt by Save, savetoSQL and storedInDatabase.
     * It is used to query hospital_table and is sent as the sid. For userid 12 and ref R7 it reads
     * U12_HO_R7_ followed by the fd timestamp.
     */
    String ValueHolder = "";
   
    DBHelper mydb;
    /**
     * Local table of downloaded hospital rows that fill the spinner and the detail fields.
     */
    String table_name="hospitalvillage_table";
    /**
     * Local table of mapped hospital records written by storedInDatabase and read back on Send.
     */
    String table_name1="hospital_table";
    /**
     * Request code routed to the video branch of onActivityResult.
     */
    private int requestCodeForCamera = 3;
    ProgressDialog progressBar;
    ProgressDialog progressDialog;

    /**
     * Spinner contents: position 0 is a placeholder prompt, so a real choice has position 1 or
     * more.
     */
    ArrayList<String> VillList = new ArrayList<String>();
    ArrayList<String> VillcodeList = new ArrayList<String>();
    String mappingdatetime;
    /**
     * Binds the views, loads the session from SharedPreferences, fills the hospital spinner from
     * the local download and wires every button. Without downloaded rows it shows a dialog whose
     * one way out opens DownloadActivity2. The fused location client is created before the first
     * fetchLocation call, since fetchLocation uses it; that first fetch loads the map but leaves
     * the coordinate fields empty because check_gps_button is still "0".
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital);

        // Version label written into the text record built by submitdata; the upload form sends
        // its own version value.
        appversion="1.0";
        textViewDis = (TextView) findViewById(R.id.tvdistname);
        textViewTal = (TextView) findViewById(R.id.tvtalname);
        textviewTalcode = (TextView) findViewById(R.id.tvtalcode);
        textViewphc=findViewById(R.id.tvphcname);
        textViewref=findViewById(R.id.tvphcRef);
        textViewnin=findViewById(R.id.tvphcnin);
        textViewpop=findViewById(R.id.tvpopulation);
        textViewfstatus=findViewById(R.id.tvfacility);
        spinnerVill = (Spinner)findViewById(R.id.spin_village);
        spinnerVillcode = (Spinner) findViewById(R.id.spin_villagecode);
        edbedcount = (EditText)findViewById(R.id.tvbedcount);
        textViewlat = (TextView) findViewById(R.id.tv_latitude);
        textViewlong = (TextView) findViewById(R.id.tv_longitude);
        textViewaccu = (TextView) findViewById(R.id.tv_accuracy);
        textViewdate = (TextView) findViewById(R.id.tv_date);
    
        edremark = (EditText) findViewById(R.id.edremark);
        
        butt_getgps = (Button) findViewById(R.id.getgps);
        btnphcdetails=findViewById(R.id.getphcdetails);
      
        butt_save = (Button) findViewById(R.id.save);
        butt_send = (Button) findViewById(R.id.btnpointsend);
        butt_refresh = (Button) findViewById(R.id.refresh);
        butt_back = (Button) findViewById(R.id.point_back);

        findViewById(R.id.rg_viewsp);
        rb_defalut=(RadioButton)findViewById(R.id.rb_de);
        rb_satelight=(RadioButton)findViewById(R.id.rb_sat);
        // The map type buttons stay hidden until fetchLocation or fetchLocation1 receives a fix
        // and shows them.
        rb_defalut.setVisibility(View.GONE);
        rb_satelight.setVisibility(View.GONE);
        radioButton_polygon = (RadioButton) findViewById(R.id.polygo);
        radioButton_point = (RadioButton) findViewById(R.id.poin);
        radioButton_line = (RadioButton) findViewById(R.id.lin);
        
        //Photo...
        txt_photoname1 = (TextView) findViewById(R.id.txtphotoname1);
        txt_photoname2 = (TextView) findViewById(R.id.txtphotoname2);
        imageview1 = (ImageView) findViewById(R.id.img_photo1);
        imageview2 = (ImageView) findViewById(R.id.img_photo2);
        btn_takephoto = (Button) findViewById(R.id.btn_takephoto);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        tvid = (TextView) findViewById(R.id.tvid);
        layoutImage1 = (LinearLayout) findViewById(R.id.image1Layout);

        // No photo yet: both image names are cleared and the preview views are hidden until
        // onActivityResult loads one.
        imagename = null;
        imagename1 = null;
        
        imageview1.setVisibility(View.GONE);
        imageview2.setVisibility(View.GONE);
        
        mydb = new DBHelper(HospitalActivity.this);

        txt_photoname1.setText("");
        txt_photoname2.setText("");

        line_unsentlist = new ArrayList<>();

        //Check the Permission is project is running on Marshmallow or later..
        pref =getSharedPreferences(Preference,MODE_PRIVATE);
        

        // Each value is null when its key is absent from the preferences file.
        mobile=pref.getString("mobile", null);
        userid=pref.getString("userid", null);
        username=pref.getString("username", null);
                
	    // On API 23 and later the thread policy is relaxed with permitAll, so disk and network
	    // calls on the main thread are not flagged, and the startup permission batch is requested.
	    if(Build.VERSION.SDK_INT >= 23)
        {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            checkAndRequestPermissions();
        }  
	    

		//My DATABASE:
        db1 = new MydbHelper1(this);
 
       
	    // getDetails has an empty body.
	    getDetails();
     
		 //Database Work...

		userarray=db1.getarrayvalueMappingPHC("user_id",table_name);
		distarray=db1.getarrayvalueMappingPHC("d_name",table_name);
		distcodearray=db1.getarrayvalueMappingPHC("d_code",table_name);
		talarray=db1.getarrayvalueMappingPHC("t_name",table_name);
        talcodearray=db1.getarrayvalueMappingPHC("t_code",table_name);
        villarray=db1.getarrayvalueMappingPHC("v_name",table_name);
        villcodearray=db1.getarrayvalueMappingPHC("v_code",table_name);
		

		// With rows present, district and taluka come from the first row, and the spinner gets the
		// placeholder plus every v_name in order.
		if(userarray.size()>0) {
		    textViewDis.setText(distarray.get(0));
		    textViewTal.setText(talarray.get(0));
		    textviewTalcode.setText(talcodearray.get(0));
		    VillList.clear();
		    VillList.add("Select Hospital Name");
		    VillcodeList.clear();
		    VillcodeList.add("Select Village code");
            for(int i=0;i<userarray.size();i++) {
                VillList.add(villarray.get(i));
            }
           
            //Dropdown for Village of perticular taluka
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(HospitalActivity.this,
                android.R.layout.simple_spinner_item,VillList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerVill.setAdapter(adapter);
        }else{
            // No downloaded rows: a non-cancellable dialog sends the user to DownloadActivity2
            // with the session values and finishes this screen, while the spinner still gets its
            // placeholder so it is not left empty.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                @Override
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
            builder.setMessage("No record found. Please download Hospital data before mapping.");
            builder.setTitle("Confirm");
            builder.setCancelable(false);
            builder.create();
            builder.create().show();
            VillList.clear();
            VillList.add("Select Hospital Name");
            //Dropdown for Village of perticular taluka
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(HospitalActivity.this,
                    android.R.layout.simple_spinner_item,VillList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerVill.setAdapter(adapter);

        }
        
        // Choosing a hospital loads its village codes and details; choosing the placeholder clears
        // them.
        spinnerVill.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stored in the static selectedvill, which later becomes the phc_name of the saved
                // record and the facility name used in getphcDetails.
                selectedvill = spinnerVill.getItemAtPosition(spinnerVill.getSelectedItemPosition()).toString();
                parent.getId();
                
                if(position>0) {
                    /*ASSIGNING VALUE FROM DATABASE*/
                    villcodearray= db1.getarrayvaluecondition("v_code",selectedvill,table_name);
                    //Dropdown for Village of perticular taluka
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(HospitalActivity.this,
                            android.R.layout.simple_spinner_item,villcodearray);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinnerVillcode.setAdapter(adapter);
                    // VillcodeList gets the placeholder plus the codes, but the adapter just bound
                    // to the spinner uses villcodearray.
                    VillcodeList.clear();
                    VillcodeList.add("Select Village code");
                    for(int k=0;k<villcodearray.size();k++) {
                        VillcodeList.add(villcodearray.get(k));
                    }
                    // Each of these columns is also looked up by the selected name.
                    phcrefarray= db1.getarrayvaluecondition("ref",selectedvill,table_name);
                    phcninarray= db1.getarrayvaluecondition("nin",selectedvill,table_name);
                    phcpoparray= db1.getarrayvaluecondition("pop",selectedvill,table_name);
                    phcfstatusarray= db1.getarrayvaluecondition("fstatus",selectedvill,table_name);

                    if(userarray.size()<0) {
                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(HospitalActivity.this);
                        dlgAlert.setMessage("No Hospital found is this village.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(false);
                        dlgAlert.create().show();
                        textViewphc.setText("");
                        textViewref.setText("");
                        textViewnin.setText("");
                        textViewpop.setText("");
                        textViewfstatus.setText("");
                    }else{
                        // Shows the first matching row. Filling textViewpop matters beyond
                        // display, because Get GPS refuses to run while that view is empty.
                        textViewref.setText(phcrefarray.get(0));
                        textViewnin.setText(phcninarray.get(0));
                        textViewpop.setText(phcpoparray.get(0));
                        textViewfstatus.setText(phcfstatusarray.get(0));
                    }
                }else{
                    // Back on the placeholder: the code spinner gets only its prompt and the
                    // detail views are emptied, which again blocks Get GPS.
                    VillcodeList.clear();
                    VillcodeList.add("Select Village code");
                    //Dropdown for Village of perticular taluka
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(HospitalActivity.this,
                            android.R.layout.simple_spinner_item,VillcodeList);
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
                // The static selectedvillcode follows the code spinner; Send later overwrites it
                // with the first entry of villcodearray.
                selectedvillcode = spinnerVillcode.getItemAtPosition(spinnerVillcode.getSelectedItemPosition()).toString();
                parent.getId();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

  
        // Handler with an empty body; tapping this button does nothing.
        btnphcdetails.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
		

        // Created before fetchLocation and before any handler that calls it, since each of them
        // uses this client.
        fusedLocationproviderClient = LocationServices.getFusedLocationProviderClient(HospitalActivity.this);
        // Ensures the HealthGIS folders and the sys/pref.dat file exist before any photo work
        // starts.
        createFolder();
        fetchLocation();

        // Both map type buttons refetch the location and switch the map type. They act only when a
        // location provider is on, and they rely on mMap, which onMapReady assigns.
        rb_defalut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                if ((locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) || (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))) {
                    fetchLocation();
                    rb_satelight.setChecked(false);

                    mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                }

            }
        });



        rb_satelight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                if ((locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) || (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))) {
                    fetchLocation();
                    rb_defalut.setChecked(false);

                    mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                }
            }
        });



        // Starts a fresh copy of this activity and finishes the current one, which resets every
        // field and flag.
        butt_refresh.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                Intent refresh = new Intent(HospitalActivity.this,HospitalActivity.class);
                startActivity(refresh);
                finish();
            }

        });

        // Take Photo: validates the fix and then, after a notice to hold the phone in landscape,
        // opens StillImgActivity with the coordinates, the record id and the fix time.
        btn_takephoto.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
                // Requires that Get GPS succeeded and that the accuracy view holds text.
                if (check_gps_button.contentEquals("1") && !textViewaccu.getText().toString().trim().contentEquals("")){

                    // faccu keeps the accuracy text; it is also passed to the photo activity as
                    // the acc extra.
                    fuserid="U"+userid;
                    faccu = textViewaccu.getText().toString().trim();
                    Float acc = Float.valueOf(faccu);
                    ref = textViewref.getText().toString().trim();
    			 	
    			    // sid leaves out the timestamp while full_id ends with fd, the same shape as
    			    // ValueHolder.
    			    String sid = "U" + userid + "_" + "HO" + "_" + ref;
                    String full_id = "U" + userid + "_" + "HO" + "_" + ref + "_" + fd;
                    latitude = textViewlat.getText().toString().trim();
                    longitude = textViewlong.getText().toString().trim();
                    pid = 0;
                    ValueHolder = full_id;

                    // The fix becomes the record's coordinates and timestamp at this point, before
                    // any of the checks below.
                    point_lat=Double.parseDouble(latitude);
                    point_long=Double.parseDouble(longitude);
                    point_date=fd;
    			
                    System.out.println("<><><"+project);
                    if(project.equalsIgnoreCase("20")){
                        project = "20"+project;
                        project = fsidd;
                    }
                    
                    // A fix of exactly 0,0 is treated as no fix.
                    if (point_lat==0 && point_long==0){
                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(HospitalActivity.this);
                        dlgAlert.setMessage("Latitude/Longitude is zero. Please get location again.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(false);
                        dlgAlert.create().show();
                    }else{
                        // Accuracy above 30 is refused; exactly 30 passes, so 30.0 is accepted and
                        // 30.5 is not.
                        if(acc>30){
                            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(HospitalActivity.this);
                            dlgAlert.setMessage("Accuracy must be less than 30");
                            dlgAlert.setTitle("Alert");
                            dlgAlert.setPositiveButton("OK", null);
                            dlgAlert.setCancelable(false);
                            dlgAlert.create().show();
                        }else {
                            if(latitude.contentEquals("") || longitude.contentEquals("")){
                                // do nothing.
                            }else{
                                // fd is filled only by a fetch that ran with check_gps_button at
                                // "1" or "3"; empty means there is no usable fix yet.
                                if (fd.contentEquals("")) {
                                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(HospitalActivity.this);
                                    dlgAlert.setMessage("Please get your location first !");
                                    dlgAlert.setTitle("Alert");
                                    dlgAlert.setPositiveButton("OK", null);
                                    dlgAlert.setCancelable(false);
                                    dlgAlert.create().show();
                                } else {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(HospitalActivity.this);

                                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            // Launched with request code capture_id, normally 1,
                                            // so onActivityResult treats the result as the first
                                            // photo.
                                            Intent intent = new Intent(HospitalActivity.this, StillImgActivity.class);
                                            intent.putExtra("android.intent.extra.screenOrientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("Latitude", latitude);
                                            bundle.putString("Longitude", longitude);
                                            // Both branches put the same workname, "HealthGIS "
                                            // followed by project.
                                            if (project.equalsIgnoreCase("2020")){
                                                bundle.putString("workname", "HealthGIS "+project);
                                                System.out.println("workname=Mapping "+project+"Plantation");
                                            }else
                                                bundle.putString("workname", "HealthGIS " + project);
                                            bundle.putString("project", ""+project);
                                            bundle.putString("filename", "" + filename);
                                            bundle.putString("plantid", sid);
                                            bundle.putString("date", fd);
                                            bundle.putString("acc", faccu);
                                            bundle.putString("fullid", full_id);
                                            intent.putExtras(bundle);

                                            startActivityForResult(intent, capture_id);
                                            // pid marks that a capture was started.
                                            pid = 1;

                                            dialog.cancel();
                                        }
                                    });


                                    builder.setMessage("Photo should be captured in landscape mode.");
                                    builder.setTitle("Alert");
                                    builder.setCancelable(false);
                                    builder.create();
                                    builder.create().show();
                                }
                            }
                        }
                    }
	        	 	
                }else {
                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(HospitalActivity.this);
                    dlgAlert.setMessage("Please get your location first !");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("OK", null);
                    dlgAlert.setCancelable(false);
                    dlgAlert.create().show();
                }
        	}	
        });

        // Get GPS: needs a provider on, a selected hospital and a bed count; then it marks the GPS
        // step done, clears the map and starts a location fetch.
        butt_getgps.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                // With both GPS and network providers off, the fix fields are blanked so earlier
                // values cannot be carried into a record.
                if ((!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) && (!locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))) {

                    textViewlat.setText("");
                    textViewlong.setText("");
                    textViewaccu.setText("");
                    textViewdate.setText("");
                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(HospitalActivity.this);
                    dlgAlert.setMessage("Please enable GPS ");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("OK", null);
                    dlgAlert.setCancelable(false);
                    dlgAlert.create().show();
                } else {

                    // textViewpop is filled only by a hospital selection, so empty text means no
                    // hospital has been chosen.
                    if(textViewpop.getText().toString().contentEquals("")){
                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(HospitalActivity.this);
                        dlgAlert.setMessage("Please do select Hospital Name from above dropdown. ");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(false);
                        dlgAlert.create().show();
                    }else {
                        // Set to "1" first and reset to "" when the bed count is blank, so a
                        // missing bed count leaves the GPS step incomplete.
                        check_gps_button = "1";
                        if (edbedcount.getText().toString().contentEquals("")) {
                            check_gps_button = "";
                            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(HospitalActivity.this);
                            dlgAlert.setMessage("Please enter total bed count. ");
                            dlgAlert.setTitle("Alert");
                            dlgAlert.setPositiveButton("OK", null);
                            dlgAlert.setCancelable(false);
                            dlgAlert.create().show();
                        } else {
                            check_gps_button = "1";
                            // Old markers are removed before the new fix is shown.
                            if (mMap != null) {
                                mMap.clear();
                            }

                            // fetchLocation delivers its result in a later callback on the main
                            // thread, so the marker below uses whatever currentLocation held
                            // before this click.
                            fetchLocation();

                            if (currentLocation != null && mMap != null) {
                                LatLng latLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
                                MarkerOptions markerOptions = new MarkerOptions().position(latLng).title("start mark!!");
                                mMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
                                mMap.addMarker(markerOptions);
                            }

                            // Spinner dialog shown for about 1.5 seconds while the fix arrives; a
                            // background thread sleeps and then dismisses it.
                            progressDialog = new ProgressDialog(HospitalActivity.this);
                            progressDialog.setMessage("Getting your location, Please wait...");
                            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

                            progressDialog.show();
                            progressDialog.setCancelable(false);

                            // Keep the progress dialog up for a short moment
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
                            }).start();

                            if (!textViewaccu.getText().toString().trim().contentEquals("")) {

                                Float acc = 0.0f;
                                acc = Float.valueOf(textViewaccu.getText().toString().trim());
                            }
                        }
                    }
                }
            }

        });

        // save work...
        butt_save.setOnClickListener(new View.OnClickListener() {
            // Save: checks the GPS step, that no record with this id exists, that a photo was
            // loaded and that accuracy is at most 30, then inserts the record and shows a dialog
            // that restarts the screen.
            public void onClick(View v)
            {

                // The id uses ref and point_date from the Take Photo step, the same values the
                // photo file name was built from.
                ValueHolder = "U"+ userid +"_"+ "HO" +"_"+ ref +"_"+ point_date;
                phc_sid = db1.getarrayvalueMapping("s_id",ValueHolder,table_name1);

                if(check_gps_button.contentEquals("1")){
                    // Get GPS is disabled from the first Save attempt on, so the fix cannot change
                    // after it.
                    butt_getgps.setEnabled(false);

                    ref = textViewref.getText().toString().trim();
                    checkimage = txt_photoname1.getText().toString().trim();
                    // Reads the accuracy text written by fetchLocation.
                    double acc = Double.parseDouble(textViewaccu.getText().toString().trim());

                    // An empty result means no record with this id is stored yet; a match shows
                    // the already-saved message instead.
                    if (phc_sid.size()==0){
                        // imageview1 has a drawable and the label reads "Photo : 1" only after
                        // getThumbnail has loaded the first photo; a failed load clears the
                        // drawable.
                        if (imageview1.getDrawable()==null || !checkimage.contentEquals("Photo : 1")){
                            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(HospitalActivity.this);
                            dlgAlert.setMessage(" Please capture photo of location.");
                            dlgAlert.setTitle("Alert");
                            dlgAlert.setPositiveButton("OK", null);
                            dlgAlert.setCancelable(false);
                            dlgAlert.create().show();

                        }else {
                            if (acc <= 30) {
                                // District and taluka come from the first downloaded row, the same
                                // values shown at the top of the form.
                                selecteddist = distarray.get(0);
                                selecteddistcode = distcodearray.get(0);
                                selectedtal = talarray.get(0);
                                selectedtalcode = talcodearray.get(0);
                                ref = textViewref.getText().toString().trim();
                                nin = textViewnin.getText().toString().trim();
                                String a = String.valueOf(textViewaccu.getText().toString().trim());
                                new BigDecimal(a).setScale(0, RoundingMode.UP);
                                // Only the first three characters are parsed: "12.345" becomes
                                // 12.0 and "7.25" becomes 7.2. Float text carries a decimal point,
                                // so an accuracy of 5 appears as "5.0" and still has three
                                // characters.
                                point_accuracy = Float.parseFloat(textViewaccu.getText().toString().trim().substring(0, 3));
                                point_remark = edremark.getText().toString().trim();
                                // Blank remarks are stored as one space.
                                if (point_remark.contentEquals("")) {
                                    point_remark = " ";
                                } else {
                                    point_remark = edremark.getText().toString().trim();
                                }

                                //Mydb connect
                                pointid = db1.getPointid();
                                // Both branches insert the same way and show the saved dialog;
                                // they differ only in their logging and the increment of pointid.
                                if (pointid >= 0) {
                                    System.out.println(" last pid value ++" + pointid);
                                    pointid = pointid + 1;
                                    // method for inserting data to database..
                                    storedInDatabase();
                                    alertDialog1();
                                    System.out.println("letest pid value++++++" + pointid);
                                } else {
                                    System.out.println("pid is empty +++" + pointid);
                                    // method for inserting data to database..
                                    storedInDatabase();
                                    alertDialog1();
                                }
                            } else {
                                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(HospitalActivity.this);
                                dlgAlert.setMessage("Accuracy must be less than 30");
                                dlgAlert.setTitle("Alert");
                                dlgAlert.setPositiveButton("OK", null);
                                dlgAlert.setCancelable(false);
                                dlgAlert.create().show();
                            }
                        }

                    }
                    else {
                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(HospitalActivity.this);
                        dlgAlert.setMessage("Record already saved successfully.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(false);
                        dlgAlert.create().show();
                    }
                }else{
                    // Marks that Save was tried without a fix; fetchLocation treats "3" like "1"
                    // and fills the fields on the next fetch.
                    check_gps_button = "3";
                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(HospitalActivity.this);
                    dlgAlert.setMessage("Please get your location first !");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("OK", null);
                    dlgAlert.setCancelable(false);
                    dlgAlert.create().show();
                }

            }        });

        //Send Button
        butt_send.setOnClickListener(new View.OnClickListener() {
            // Send: runs savetoSQL on the main thread, then a worker waits 100 ms and, if
            // savetoSQL accepted the record, continues on the UI thread with the upload.
            public void onClick(View v)
            {
                savetoSQL();
                Thread timer = new Thread(){
                    public void run(){
                        try{
                            sleep(100);
                        }catch(InterruptedException e){
                            e.printStackTrace();
                        }finally{
                            // check_save_button stays "0" when savetoSQL refused the record, and
                            // then nothing further happens.
                            if(check_save_button.contentEquals("1")){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (ValueHolder.length() > 0) {

                                            // Offline, the record stays in the local table and the
                                            // dialog restarts the screen.
                                            Boolean isinternetpresent = isNetworkAvailable();
                                            if (isinternetpresent != true) {

                                                AlertDialog.Builder builder = new AlertDialog.Builder(HospitalActivity.this);
                                                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        dialog.cancel();
                                                        Intent intent = new Intent(HospitalActivity.this, HospitalActivity.class);
                                                        startActivity(intent);
                                                        finish();
                                                    }

                                                });
                                                builder.setMessage("No connectivity. Record saved successfully on your mobile. To send the record to the server, please use Send Manager.");
                                                builder.setTitle("Alert");
                                                builder.create();
                                                builder.create().show();

                                            } else {
                                                // Horizontal bar from 0 to 100, advanced by the
                                                // thread HospitalSavetoServer starts after a
                                                // successful upload.
                                                progressBar = new ProgressDialog(HospitalActivity.this);
                                                progressBar.setCancelable(true);
                                                progressBar.setMessage("Sending File...");
                                                progressBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                                                progressBar.setProgress(0);
                                                progressBar.setMax(100);
                                                progressBar.show();
                                                progressBar.setCancelable(true);

                                                //reset progress bar status
                                                progressBarStatus = 0;
                                                // Both counters go back to zero so doOperation runs
                                                // its full sequence again.
                                                fileSize = 0;
                                                // Reads back the stored record's columns by id;
                                                // phc_phcname supplies the phcname form field in
                                                // HospitalSavetoServer.
                                                phc_sid = db1.getarrayvalueMapping("s_id", ValueHolder, table_name1);
                                                phc_lat = db1.getarrayvalueMapping("latitude",ValueHolder,table_name1);
                                                phc_long = db1.getarrayvalueMapping("longitude",ValueHolder,table_name1);
                                                phc_acc = db1.getarrayvalueMapping("accuracy",ValueHolder,table_name1);
                                                phc_mapping = db1.getarrayvalueMapping("mapping_date",ValueHolder,table_name1);
                                                phc_dist = db1.getarrayvalueMapping("dte_name",ValueHolder,table_name1);
                                                phc_tal = db1.getarrayvalueMapping("the_name",ValueHolder,table_name1);
                                                phc_phcname= db1.getarrayvalueMapping("phc_name",ValueHolder,table_name1);
                                                phc_phcfacility= db1.getarrayvalueMapping("status",ValueHolder,table_name1);
                                                phc_remark = db1.getarrayvalueMapping("remark",ValueHolder,table_name1);

                                                // The server steps start only when a stored row with
                                                // this id exists.
                                                if (phc_sid.size() > 0) {
                                                    arraysize = phc_lat.size();

                                                    HospitalidchecktoServer();
                                                }
                                                // These assignments run after the request is queued.
                                                // They repeat savetoSQL's district and taluka values
                                                // and also take the hospital name from the spinner
                                                // and the code from the first entry of
                                                // villcodearray, values the upload form also reads.
                                                selecteddist = distarray.get(0);
                                                selecteddistcode = distcodearray.get(0);
                                                selectedtal = talarray.get(0);
                                                selectedtalcode = talcodearray.get(0);
                                                selectedvill = spinnerVill.getSelectedItem().toString();
                                                selectedvillcode=villcodearray.get(0);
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
                                            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(HospitalActivity.this);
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
     * Asks whether to send; Yes starts the NIN check and upload chain, No just closes the dialog.
     */
    private void alertDialog2() {
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            //Setting message manually and performing action on button click
            builder.setMessage("do you want to send the record to server ?")
                    .setTitle("Alert !")
                    .setCancelable(false)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            HospitalidchecktoServer();

                            dialog.cancel();
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            //  Action for 'NO' Button
                            dialog.cancel();
                        }
                    });

            //Creating dialog box
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }

    /**
     * Shown after the upload progress reaches 100; Ok restarts the screen to clear the form.
     */
    private void alertDialog() {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    dialog.setMessage("Record sent to server successfully");
                    dialog.setTitle("Alert! ");
                    dialog.setCancelable(false);
                    dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {

                            Intent intent = new Intent(HospitalActivity.this, HospitalActivity.class);
                            startActivity(intent);
                            finish();


                        }
                    });
                    AlertDialog alertDialog = dialog.create();
                    alertDialog.show();
    
    }

    /**
     * Shown after a local save; Ok restarts the screen so the next record starts from a clean
     * form.
     */
    private void alertDialog1() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage("Record saved successfully on your mobile. To send the record to the server, please use Send Manager.");
                    dialog.setTitle("Alert! ");
        dialog.setCancelable(false);
        dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {

                            Intent intent = new Intent(HospitalActivity.this, HospitalActivity.class);
                            startActivity(intent);
                            finish();


                        }
                    });
                    AlertDialog alertDialog = dialog.create();
                    alertDialog.show();
        
    }

    /**
     * Copies the current form values into hospitalAsset and inserts it into hospital_table through
     * db1. It refuses when the user id is the text "null" or point_date contains "null", treating
     * each as a missing value.
     */
    private void storedInDatabase() {
        if (userid.contentEquals("null")) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage("Record are not in correct format. Please try again ");
            dialog.setTitle("Alert! ");
            dialog.setCancelable(false);
            dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {

                    // Sends the user to MainActivity with remember set to "no".
                    Intent intent = new Intent(HospitalActivity.this, MainActivity.class);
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
            if (point_date.contains("null")) {
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(HospitalActivity.this);
                dlgAlert.setMessage("Please get location again.");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK", null);
                dlgAlert.setCancelable(false);
                dlgAlert.create().show();
            } else {
            	
                // Rebuilt from the same parts as the stored sid just below, so the later lookup on
                // Send finds this row.
                ValueHolder = "U"+ userid +"_"+ "HO" +"_"+ ref +"_"+ point_date;

							hospitalAsset.setUser_id("U"+ userid);
				            hospitalAsset.setPhc_sid("U"+ userid +"_"+ "HO" +"_"+ ref +"_"+ point_date);
				            hospitalAsset.setDtename(selecteddist);
				            hospitalAsset.setDtncode(selecteddistcode);
				            hospitalAsset.setThename(selectedtal);
				            hospitalAsset.setThncode(selectedtalcode);
                            hospitalAsset.setPhc_name(selectedvill);
                            hospitalAsset.setVillcode(selectedvillcode);
				            hospitalAsset.setPhc_ref(ref);
				            hospitalAsset.setPhc_nin(nin);
                            // The bed count is read straight from the field at save time.
                            hospitalAsset.setBed_count(edbedcount.getText().toString().trim());
                            hospitalAsset.setLatitude(point_lat);
				            hospitalAsset.setLongitude(point_long);
				            hospitalAsset.setAccuracy(point_accuracy);
				            // The photo travels inside the record as the Base64 text produced by
				            // encodedimageTest.
				            hospitalAsset.setImage_name(encodedimageT);
				            // date is the day part of the fix time and mapdatetime the full
				            // display timestamp, both set by fetchLocation.
				            hospitalAsset.setSending_date(date);
                            hospitalAsset.setMapping_date(mapdatetime);
				            hospitalAsset.setRemark(point_remark);
				            hospitalAsset.setStatus(String.valueOf(Point_status));
                //calling the method...
				            db1.insertHospital(hospitalAsset);

                        	
            }
        }
    }


    /**
     * Posts the hospital's NIN to the server; a reply containing "Successfull" continues with
     * HospitalSavetoServer, while any other reply or a network error shows the upload failure
     * dialog. These dialogs dismiss progressBar, which the Send path creates before calling this.
     */
    private void HospitalidchecktoServer(){

        final ProgressDialog progressDialog = new ProgressDialog(HospitalActivity.this);
        String s1 = ValueHolder;
        String hospitalnin=textViewnin.getText().toString().trim();
        // The NIN is URL-encoded into the query string.
        String myurl = "http://gis-server.example:8080/MObilePHP/healthapp/hospitalNinchecknew.php?nin="+Uri.encode(hospitalnin);

        // Once created, one queue is reused across requests.
        if (queue == null) {
            queue = Volley.newRequestQueue(getApplicationContext());
        }

        StringRequest stringRequest = new StringRequest(Request.Method.POST, myurl, new Response.Listener<String>() {

            @Override
            public void onResponse(String ServerResponse) {

                progressDialog.dismiss();
               
                // Substring match, so any reply that contains the word passes.
                if (ServerResponse.toString().contains("Successfull")) {
                	
                	
                    HospitalSavetoServer();
                            
                } else{

                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(HospitalActivity.this);
                    dlgAlert.setMessage("Could not upload file.");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("Ok",
                            new DialogInterface.OnClickListener() {
                                public void onClick(
                                        DialogInterface dialog,
                                        int id) {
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
            public void onErrorResponse(VolleyError volleyError) {
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(HospitalActivity.this);
                dlgAlert.setMessage("Could not upload file.");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialog,
                                    int id) {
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
   * Posts the mapped record as form fields. The loop runs one pass with i at 0, so one request is
   * sent, for the first row Send read back. An exact "successful!" reply passes the id to
   * db1.updateAssetMaster and starts the progress thread, whose end shows the sent dialog;
   * anything else shows the failure dialog.
   */
  private void HospitalSavetoServer()
    {
        final ProgressDialog progressDialog = new ProgressDialog(HospitalActivity.this);
        for (int i=0; i < 1 ; i++) {
            // j keeps 0 for the response check below.
            j = i;
            
            // The bed count is taken from the field again rather than from the stored row.
            bedcount=edbedcount.getText().toString().trim();
            phcname = phc_phcname.get(i);

            String myurl = "http://gis-server.example:8080/MObilePHP/healthapp/hospitalmapping.php";

            if (queue == null) {
                queue = Volley.newRequestQueue(getApplicationContext());
            }

            StringRequest stringRequest = new StringRequest(Request.Method.POST, myurl, new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    progressDialog.dismiss();
                    if (j == 0) {
                        // Whitespace is trimmed, but the text must otherwise match exactly.
                        if (response.toString().trim().contentEquals("successful!")) {
                            k=100;
                            db1.updateAssetMaster(ValueHolder,table_name1);
                        
                             		        new Thread(new Runnable() {
                                                @Override
                                                public void run() {

                                                    // doOperation returns 10, 20, 30, 40, 70 and then
                                                    // 100, and each step is followed by a one second
                                                    // sleep, so the bar fills in about six seconds.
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

                                                        // Progress is posted to the main-thread handler
                                                        // because the bar is a view.
                                                        progressBarHandler.post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                progressBar.setProgress(progressBarStatus);
                                                            }
                                                        });
                                                    }

                                                    // The loop ends only at 100 or more, so this check
                                                    // holds whenever it is reached, and the success
                                                    // dialog is shown on the UI thread.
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
                            }else {
                              
                                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(HospitalActivity.this);
                                dlgAlert.setMessage("Could not upload file.");
                                dlgAlert.setTitle("Alert");
                                dlgAlert.setPositiveButton("Ok",
                                        new DialogInterface.OnClickListener() {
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
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    progressDialog.dismiss();
                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(HospitalActivity.this);
                    dlgAlert.setMessage("Could not upload file.");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int id)
                        {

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
                // Volley calls getParams when it builds the request body, so the values are read
                // at that moment. Coordinates come from currentLocation, not the stored point_lat
                // and point_long, and shape puts latitude before longitude: a fix at 18.5, 73.8 is
                // sent as "Point(18.5 73.8)".
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();

                    params.put("sid",ValueHolder);
                    params.put("dcode", selecteddistcode);
                    params.put("dname", selecteddist);
                    params.put("tcode", selectedtalcode);
                    params.put("tname", selectedtal);
                    params.put("phcname",phcname);
                    params.put("phccode", selectedvillcode);
                    params.put("phcref",ref);
                    params.put("phcnin",nin);
                    params.put("bedcount",bedcount);
                    params.put("lat", String.valueOf(currentLocation.getLatitude()));
                    params.put("long", String.valueOf(currentLocation.getLongitude()));
                    // Accuracy is sent as the full text, while the stored record kept only three
                    // characters of it.
                    params.put("acc",  textViewaccu.getText().toString().trim());
                    // The Base64 photo text goes in the upload field.
                    params.put("upload", encodedimageT);
                    params.put("remark", edremark.getText().toString().trim());
                    params.put("mapdate", mapdatetime);
                    params.put("userid", "U"+ userid);
                    params.put("flag","1");
                    params.put("shape","Point("+ currentLocation.getLatitude() +
                            " " + currentLocation.getLongitude() + ")");
                    params.put("version","1.3");
                    return params;
                }
            };
            queue.add(stringRequest);
        }

    }

    /**
     * Collects whichever of the camera, storage, internet and phone state permissions are not yet
     * granted and requests them in one batch with code 1. It returns false when a request was made
     * and true when all five were already granted. Location permissions are not part of this
     * batch.
     */
    private boolean checkAndRequestPermissions() {
    	
        int permissionCAMERA = ContextCompat.checkSelfPermission(this,Manifest.permission.CAMERA);
        int storagePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int sto = ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE);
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
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),
            		MY_PERMISSIONS_REQUEST_CAMERA);
            return false;
        }

        return true;
    }
    
    /**
     * Handles three results: request code 1 is the first photo, 2 a second photo and 3 a recorded
     * video. Each reads its file from external storage under the HealthGIS folders.
     */
    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {

            // The expected photo name repeats the record id pattern with the timestamp from Take
            // Photo.
            fuserid="U"+userid;
            fid="U"+ userid +"_"+ "HO" +"_"+ ref +"_"+ point_date;
    		filename=fid;


            try {

                // StillImgActivity returns the saved image name under MESSAGE; getThumbnail opens
                // HealthGIS/data plus project plus that name with a .jpg extension. If no result
                // intent comes back this call throws, and the catch below leaves the photo fields
                // as they were.
                imagename = data.getStringExtra("MESSAGE");
                txt_photoname1.getText().toString().equals("Phot");

                //Preprocess the String
                File f1 = Environment.getExternalStorageDirectory();
                File imagePath =
                        new File(f1.getAbsoluteFile()
                                + "/HealthGIS/data" + project);
                String filePath = imagePath
                        .getAbsolutePath()+"/"+filename;

                System.out.println("/////////////////////" + filePath);

                // selectedPath1 is the expected photo path for this record id.
                selectedPath1 = filePath+ ".jpg";

                getThumbnail();

                // Setting this label is part of what Save checks before it accepts a record.
                txt_photoname1.setText("Photo : 1");

                AlertDialog.Builder builder = new AlertDialog.Builder(HospitalActivity.this);

                builder.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        Intent intent = new Intent(HospitalActivity.this, StillImgActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("Latitude", latitude);
                        bundle.putString("Longitude", longitude);
                        if (project.equalsIgnoreCase("2020")){
                            bundle.putString("workname", "Mapping "+project+"Plantation");
                            System.out.println("workname=Mapping "+project+"Plantation");
                        }else
                            bundle.putString("workname", "Mapping "+project+" "+"Crore Plantation");
                        bundle.putString("project", ""+project);
                        bundle.putString("filename", filename);
                        bundle.putString("plantid", "2" );

                        intent.putExtras(bundle);
                        startActivityForResult(intent, capture_id);

                    }
                });


            } catch (Exception e) {
            }



        }
        // A second photo: getThumbnail runs with capture_id as it stands, then capture_id is set
        // back to 1 and imagename1 keeps the returned name.
        if (requestCode == 2) {
            imagename = data.getStringExtra("MESSAGE");

            File f1 = Environment.getExternalStorageDirectory();
            File imagePath =
                    new File(f1.getAbsoluteFile()
                            + "/HealthGIS/data" + project);
            String filePa = imagePath
                    .getAbsolutePath() + "/" + imagename1;

            selectedPath2 = filePa + ".jpg";

            getThumbnail();
            capture_id = 1;
                if (capture_id == 1) {
                    imagename1 = imagename;
                }
            txt_photoname2.setText("Photo : 2");
        }

        // Video result: the url extra names an mp4 under HealthGIS/video plus project, which plays
        // in videoView once prepared while a confirmation dialog is shown. Any exception in this
        // branch is swallowed.
        if (requestCode == requestCodeForCamera)
        {
            try
            {
                Bundle bundle = data.getExtras();
                if (bundle != null)
                {
                    if (bundle.containsKey("url")) {
                        videoname = bundle.getString("url").trim();


                        System.out.println("VIDEONAME FROM CAMERA ACTIVITY" +videoname);

                        System.out.println("<< " + videoname);

                        rlVideoPlay.setVisibility(View.VISIBLE);
                        File externalPath = Environment.getExternalStorageDirectory();
                        File externalPathAbsolutePath= new File(externalPath.getAbsolutePath() + "/HealthGIS/video/"+ project + "/" +videoname+".mp4");
                        video = Uri.parse(String.valueOf(externalPathAbsolutePath));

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
                    bundle.containsKey("videoDuration");
                }
            }
            catch(Exception e){}
    }
}




    
   
    /**
     * Loads the image named by imagename from the data folder, shows it sized from the screen
     * width and, for slot 1, stores its Base64 text in encodedimageT.
     */
    private void getThumbnail() {
        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();

        File f1 = Environment.getExternalStorageDirectory();
        File imagePath1 =
                new File(f1.getAbsoluteFile()
                        +"/HealthGIS/data"+project+"/"+imagename +".jpg");
        try {
            FileInputStream fis = new FileInputStream(imagePath1);
            Bitmap imageBitmap = BitmapFactory.decodeStream(fis);
            fis.close();

            Float imgwidth = new Float(imageBitmap.getWidth());
            Float imgheight = new Float(imageBitmap.getHeight());
            Float ratio = imgwidth / imgheight;

            int padding = ((width - imageBitmap.getWidth()) / 2);

            if (capture_id == 1) {
                // Height is 45 percent and width 75 percent of the screen width: on a 1080 pixel
                // wide screen that gives 1080 * 6 * 75 / 1000 = 486 by 1080 * 75 / 100 = 810.
                imageview1.getLayoutParams().height = width * 6 * 75 / 1000;
                imageview1.getLayoutParams().width = width * 75 / 100;
                imageview1.setImageBitmap(imageBitmap);
                imageview1.setVisibility(View.VISIBLE);

                // Only the first slot feeds the upload and the stored record.
                encodedimageTest(imageBitmap);
            }
            if (capture_id == 2) {
                imageview2.getLayoutParams().height = width * 6 * 75 / 1000;
                imageview2.getLayoutParams().width = width * 75 / 100;
                imageview2.setImageBitmap(imageBitmap);
                imageview2.setVisibility(View.VISIBLE);
            }

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] byteArr = baos.toByteArray();

        } catch (Exception e) {
            e.printStackTrace();
            // On any failure in slot 1 the preview and the encoded text are cleared, so Save's
            // photo check fails and the user has to capture again.
            if (capture_id == 1) {
                imageview1.setImageDrawable(null);
                encodedimageT = null;
            }
        }
    }

    /**
     * Reports the menu as shown without adding any items.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Prints imagename1 to standard output; it does not touch any file on disk.
     */
    public void setimagename() {

        System.out.println("setimagename called " + imagename1);
        File f1 = Environment.getExternalStorageDirectory();
        new File(f1.getAbsoluteFile()
                + "/HealthGIS/data" + project);
        System.out.print("Imagename is " + imagename1);
        System.out.println("File " + imagename1 + " Deleted");
    }



    /**
     * Builds a quoted, comma-separated line from the plantation form fields, encrypts it with
     * EncryptData and writes it to <filename>.txt in the data folder, then reads the file back
     * and, when the line matches, stores a DataModel through mydb and clears the form. A missing
     * video file or a latitude of zero stops it with an alert; other failures end in the
     * redo-mapping dialog.
     */
    private void submitdata() {
        setimagename();
        System.out.println("Submit Data Function executrd.......");
        File f1 = Environment.getExternalStorageDirectory();
        File imagePath =
                new File(f1.getAbsoluteFile()
                        + "/HealthGIS/data" + project);
        filePath = imagePath.getAbsolutePath() + "/" + filename+".txt";
        selectedPath3 = filePath;

        File f = new File(filePath);

        // The folder is created before the file so createNewFile has a parent to write into.
        if (!imagePath.exists())
        {
            imagePath.mkdirs();
        }

        if (!f.exists()) {
            try {
                f.createNewFile();
            } catch (Exception e) {
            }
        }

        try {

            if (tv.getText().toString().contains("Other"))
            {
                othertree = tv.getText() + txtother.getText().toString();
            }else {
                othertree = tv.getText().toString();
            }
            String puid = mydb.getUserID();

            File externalPath = Environment.getExternalStorageDirectory();
            File externalPathAbsolutePathV= new File(externalPath.getAbsolutePath() + "/HealthGIS/video"+ project + "/" +videoname+".mp4" );
            File externalPathAbsolutePathI= new File(externalPath.getAbsolutePath() + "/HealthGIS/data"+ project + "/" +imagename1+".jpg" );

            // The video must already exist on disk; videoflag records the outcome and is written
            // into the text line.
            if (!externalPathAbsolutePathV.exists()) {
                videoflag = "0";
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(HospitalActivity.this);
                dlgAlert.setMessage("Please take video of site in portrait mode");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK", null);
                dlgAlert.setCancelable(false);
                dlgAlert.create().show();

            } else if (Float.parseFloat(String.valueOf(txt_latitude.getText().toString().trim())) == 0) {
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(HospitalActivity.this);
                dlgAlert.setMessage("Please take location before saving the data");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK", null);
                dlgAlert.setCancelable(false);
                dlgAlert.create().show();
            } else {

                videoflag="1";

                System.out.println(filename + " .... "+imagename1);


                // project becomes a label: "20" turns into "2020 Plantation", and anything else
                // gets " Crore Plantation" appended.
                if (project.equalsIgnoreCase("20")){
                    project = "20"+project.trim()+" Plantation";
                }else{
                    project = project.trim()+" Crore Plantation";
                }

                // Each value is wrapped in double quotes and joined by commas, so values a and b
                // become "a","b"; the line ends with the file name, the second image name and
                // videoflag.
                String fbody = "\""+appversion.trim()+ "\",\"" + puid.trim()+ "\",\"" + txt_latitude.getText().toString().trim()+ "\",\"" + txt_longitude.getText().toString().trim()+ "\",\"" + sp_plantationid.getSelectedItem().toString().trim()+ "\",\"" +
                        project.trim()+ "\",\"" + txt_datetime.getText().toString().trim()+ "\",\"" + sp_location.getSelectedItem().toString().trim()+ "\",\""+txt_area.getText().toString().trim()+ "\",\""+txt_targetSeedling.getText().toString().trim()+
                        "\",\""+txt_pitDug.getText().toString().trim()+ "\",\""+txt_plantedSeedling.getText().toString().trim()+ "\",\""+othertree.trim()+ "\",\""+editText_seedingSurvived.getText().toString().trim()+  "\",\""+txt_survivalPercentage.getText().toString().trim()+  "\",\""+editText_averageHeight.getText().toString().trim()+
                        "\",\""+editText_averagegrith.getText().toString().trim()+  "\",\""+txt_acuracy.getText().toString().trim()+ "\",\""+txt_remark.getText().toString().trim()+
                        "\",\""+filename.trim()+ "\",\"" + imagename1.trim()+"\",\"" + videoflag.trim()+"\"" ;
                final File ifile = new File(filePath);
                FileWriter writer = new FileWriter(ifile);
                System.out.println("fbody FDATA="+fbody);

                // The encrypted text holds only digits and spaces, so it is written as a single
                // line.
                String encryptdata=EncryptData(fbody,ClientprivateKey,Clientmodulus);
                writer.append(encryptdata);
                writer.flush();
                writer.close();

                StringBuilder text = new StringBuilder();

                try {
                    BufferedReader reader = new BufferedReader(new FileReader(ifile));
                    String line;

                    while ((line = reader.readLine()) != null)
                    {
                        text.append(line + "\n");
                        System.out.println("LINE"+line);

                        // The read-back line must contain the encrypted text just written, which
                        // confirms the file on disk before the row is stored.
                        if(line !=null && line.contains(encryptdata)) {
                            System.out.println("Submit data Function executrd adn file stored."+fbody);

                            DataModel obj=new DataModel();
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
                            // tp keeps the first two characters of the project label, such as "20"
                            // from "2020 Plantation".
                            obj.setTp(project.substring(0, 2).trim());
                            obj.setAvggrith(editText_averagegrith.getText().toString());

                            mydb.addMappedData(obj);
                            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(HospitalActivity.this);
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
                            // Clear resets the form for the next entry.
                            Clear();

                        } else {
                            //code for Mapping issue ....

                            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(HospitalActivity.this);
                            dlgAlert.setMessage("Mapping is not done properly , Please REDO Mapping");
                            dlgAlert.setTitle("Alert");
                            // On a mismatch, Ok deletes the text file along with the video and the
                            // second image so the mapping can be redone from scratch.
                            dlgAlert.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,int id)
                                {
                                    ifile.delete();
                                    // deleting video and image..
                                    externalPathAbsolutePathV.delete();
                                    externalPathAbsolutePathI.delete();
                                }
                            });
                            dlgAlert.show();
                        }
                    }
                } catch (Exception e)
                {
                    //code for Mapping issue ....
                    try {
                        // The same redo dialog is built for a read failure; if building it throws
                        // as well, a plain alert without the delete action is shown.
                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(HospitalActivity.this);
                        dlgAlert.setMessage("Mapping is not done properly , Please REDO Mapping");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setNegativeButton("Ok", new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog,int id)
                            {
                                ifile.delete();
                                externalPathAbsolutePathV.delete();
                                externalPathAbsolutePathI.delete();
                            }
                        } );
                        dlgAlert.show();
                    } catch (Exception evv){
                        evv.printStackTrace();
                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(HospitalActivity.this);
                        dlgAlert.setMessage("Mapping is not done properly , Please REDO Mapping");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(false);
                        dlgAlert.create().show();
                    }
                }
            } } catch (Exception e) {
            // Covers failures outside the read-back, such as writing the file.
            e.printStackTrace();
            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(HospitalActivity.this);
            dlgAlert.setMessage("Mapping is not done properly , Please REDO Mapping");
            dlgAlert.setTitle("Alert");
            dlgAlert.setPositiveButton("OK", null);
            dlgAlert.setCancelable(false);
            dlgAlert.create().show();
        } }

    /**
     * Resets the plantation form: numeric fields go to "0", spinners to their first entry, both
     * photo names are cleared, capture_id returns to 1, the selection flags are rebuilt and the
     * video view is emptied and hidden.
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
        sp_location.setSelection(0) ;
        sp_plantationid.setSelection(0) ;
        txt_photoname1.setText("");
        
        capture_id = 1;
        txt_photoname1.setText("");
        txt_photoname2.setText("");
        imagename = null;
        imagename1 = null;

        tv.setText("");
        initialize();
        layoutOtherTree.setVisibility(View.GONE);
        txt_department.setFocusableInTouchMode(true);
        txt_department.requestFocus();
        videoname=null;
        videoView.setVideoURI(null);
        rlVideoPlay.setVisibility(View.GONE);

    }

    /**
     * The LocationListener callbacks here have empty bodies.
     */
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
     * True when an active network exists and reports connected; it says nothing about whether the
     * server answers.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    /**
     * Sizes checkSelected to items and sets every entry to false; new Java boolean arrays already
     * start false, so the loop restates that.
     */
    private void initialize () {
        checkSelected = new boolean[items.size()];

        for ( int i = 0 ; i < checkSelected.length ; i ++) {
            checkSelected[i] = false;
        }

    }

    @Override
    public boolean onMyLocationButtonClick() {
        return false;
    }

    /**
     * Keeps the latest map-reported position and accuracy in the double fields.
     */
    @Override
    public void onMyLocationChange(Location location) {


        latitudedouble=location.getLatitude();
        longitudedouble=location.getLongitude();
        accuracydouble=location.getAccuracy();
    }

    /**
     * Confirms a recorded video; its button just closes the dialog.
     */
    private void showDialog1() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("Video Recorded Successfully.");
        alertDialogBuilder.setPositiveButton("O K", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Plays the recorded video in a title-less dialog whose OK button dismisses it.
     */
    private void showDialogBox(){
        Dialog dialog =new Dialog(this);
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

    // Each character is encrypted on its own; the results are joined with spaces.
    public static String EncryptData(String MyMessage, BigInteger privatekey, BigInteger modulus) {
        // Each character code c becomes c raised to privatekey modulo modulus, written in decimal,
        // with one space between values. With a toy exponent 3 and modulus 33, "A" (65) reduces to
        // 32 and 32 cubed mod 33 is 32, so the output is "32". Codes at or above the modulus are
        // reduced first, so different characters can give the same value.
        String encryptedText = "";
        for (int i = 0; i < MyMessage.length(); i++) {
            if (i > 0) {
                encryptedText = encryptedText + " ";
            }
            BigInteger charValue = intToBigint(MyMessage.charAt(i));
            BigInteger encryptedValue = encrypt(charValue, privatekey, modulus);
            encryptedText = encryptedText + encryptedValue.toString();
        }
        return encryptedText;
    }

    /**
     * Reverses EncryptData: splits on single spaces, parses each part as an int, raises it to
     * publicKey modulo modulus and casts the result to a char. An empty message splits into one
     * empty part, which Integer.parseInt rejects with NumberFormatException.
     */
    public static String DecryptData(String MyMessage, BigInteger publicKey, BigInteger modulus) {
        String decryptedText = "";
        String[] parts = MyMessage.split(" ");
        for (int i = 0; i < parts.length; i++) {
            BigInteger encryptedValue = intToBigint(Integer.parseInt(parts[i]));
            BigInteger decryptedValue = decrypt(encryptedValue, publicKey, modulus);
            char ch = (char) decryptedValue.intValue();
            decryptedText = decryptedText + ch;
        }
        return decryptedText;
    }

    /**
     * BigInteger.modPow; a modulus that is not positive makes it throw ArithmeticException.
     */
    static BigInteger encrypt(BigInteger message, BigInteger privatekey, BigInteger modulus) {
        return message.modPow(privatekey, modulus);
    }

    /**
     * Same operation as encrypt with the other exponent; the result is also printed to standard
     * output.
     */
    static BigInteger decrypt(BigInteger encrypted, BigInteger publickey, BigInteger modulus) {
        System.out.println(" encrypted.modPow(publickey, modulus);" + encrypted.modPow(publickey, modulus));
        return encrypted.modPow(publickey, modulus);
    }

    /**
     * A char passed here widens to its UTF-16 code unit value.
     */
    static BigInteger intToBigint(int x) {
        return BigInteger.valueOf(x);
    }


    /**
     * Empty implementations of interfaces the class declares; the real handlers are the anonymous
     * listeners set in onCreate.
     */
    @Override
    public void onClick(View v) {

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
     * JPEG at quality 100, then Base64 with the DEFAULT flag, which inserts line breaks into the
     * text; this string is what storedInDatabase saves and the upload sends.
     */
    private void encodedimageTest(Bitmap bitmap) {

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] imageInByteArray = byteArrayOutputStream.toByteArray();

        encodedimageT = Base64.encodeToString(imageInByteArray, Base64.DEFAULT);
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {

    }
    /**
     * Reverse-geocodes one address for the point and joins its address lines, each followed by a
     * newline, into strAdd. An empty list makes get(0) throw, which the catch logs; on any failure
     * the previous strAdd is returned.
     */
    @SuppressLint("LongLogTag")
    private String getCompleteAddressString(double LATITUDE, double LONGITUDE) {
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(LATITUDE, LONGITUDE, 1);
            if (addresses != null) {
                strname=addresses.get(0).getFeatureName();
                localname=addresses.get(0).getThoroughfare();
                System.out.println(localname);
                String strReturnedAddress = addresses.get(0).getAddressLine(0);
                String strLocality = addresses.get(0).getLocality();
                String strState = addresses.get(0).getAdminArea();
                String strCountry = addresses.get(0).getCountryName();
                String strPinCode = addresses.get(0).getPostalCode();
                String knownName = addresses.get(0).getFeatureName();
                Address returnedAddress = addresses.get(0);
                StringBuilder strReturnedAddress1 = new StringBuilder("");

                // The bound is inclusive because getMaxAddressLineIndex is the last valid index.
                for (int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); i++) {
                    strReturnedAddress1.append(returnedAddress.getAddressLine(i)).append("\n");
                }
                strAdd = strReturnedAddress1.toString();
                System.out.println(localname);
                System.out.println(strname);
                Log.w("My Current loction address", strReturnedAddress1.toString());
            } else {
                Log.w("My Current loction address", "No Address returned!");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.w("My Current loction address", "Canont get Address!");
        }
        return strAdd;
    }

    /**
     * Back returns to MainActivity with the session values and remember set to "Yes", closing this
     * screen.
     */
    @Override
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
     * Stops the queue so pending requests do not run after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        if (queue != null) {
            queue.stop();
        }
        super.onDestroy();
    }
    /**
     * Shows a toast for no network, Wi-Fi or mobile data; other network types show nothing.
     */
    public void checkconnection() {
        ConnectivityManager mConnectivity = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = mConnectivity.getActiveNetworkInfo();
        if (info == null) {
            Toast.makeText(this, " No Internet connection", Toast.LENGTH_SHORT).show();
        } else {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                Toast.makeText(this, "WIFI Enabled", Toast.LENGTH_SHORT).show();
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                Toast.makeText(this, "Mobile Network Enabled", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Creates HealthGIS and its sys and data subfolders, then writes a default pref.dat in sys if
     * none exists. success comes only from the top folder's mkdir, so the later checks depend on
     * that first step alone.
     */
    public void createFolder() {

        boolean success = true;
        File folder = new File(Environment.getExternalStorageDirectory()
                + "/HealthGIS");
        if (!folder.exists()) {
            success = folder.mkdir();
        }

        if (success) {
            File folder1 = new File(Environment.getExternalStorageDirectory()
                    + "/HealthGIS/sys");
            if (!folder1.exists()) {
                folder1.mkdir();
            }
            if (success) {
                File folder2 = new File(Environment.getExternalStorageDirectory()
                        + "/HealthGIS/data");
                if (!folder2.exists()) {
                    folder2.mkdir();


                }

                if (success) {
                    try {
                        File f1 = Environment.getExternalStorageDirectory();
                        File imagePath =
                                new File(f1.getAbsoluteFile()
                                        + "/HealthGIS/sys/");

                        if (!imagePath.exists()) {
                            imagePath.mkdirs();
                        }
                        // The defaults cover picture size, preview size and flash, one setting per
                        // line.
                        String filePa = imagePath.getAbsolutePath() + "/" + "pref.dat";
                        File f = new File(filePa);
                        if (!f.exists()) {
                            f.createNewFile();
                            BufferedWriter bw = new BufferedWriter(new FileWriter(filePa));
                            String file_content = "Picture Size:640*480,0\n" + "Preview Size:640*480,4\n" + "Flash:OFF,0";
                            bw.write(file_content);
                            bw.flush();
                            bw.close();


                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
    /**
     * Steps fileSize up until it hits a milestone: from 0 it returns 10 at 1000, 20 at 2000, 30 at
     * 3000, 40 at 4000, 70 at 6000, and 100 once the counter passes 10000. fileSize is kept
     * between calls, so six calls walk the full sequence and later calls return 100 at once.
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
     * Empty body; onCreate calls it before loading the local lists.
     */
    public void getDetails() {
    }

    /**
     * Requests facility details by taluka code and selected facility name, then shows them. An
     * empty array alerts and clears the detail views; otherwise objects 0 and 1 are read in turn,
     * so a second object overwrites the first, and a one-element array throws JSONException on
     * index 1, which is caught after the first object is shown.
     */
    public void getphcDetails()
    {

        selectedtalcode=textviewTalcode.getText().toString().trim();

        Toast.makeText(getApplicationContext(), selectedtalcode+"--"+selectedvill, Toast.LENGTH_LONG).show();
        String durl = "http://gis-server.example:8080/MObilePHP/HealthGIS/phctrack.php?talcode="+Uri.encode(selectedtalcode)+"&facname="+Uri.encode(selectedvill);

        // A new queue replaces the shared field on each call.
        queue = Volley.newRequestQueue(this);
        request = new JsonArrayRequest(durl,new Response.Listener<JSONArray>() {


            @Override
            public void onResponse(JSONArray response) {
                // An empty JSONArray prints as "[]".
                if(response.toString().contentEquals("[]") || response.toString().contentEquals("")){
                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(HospitalActivity.this);
                    dlgAlert.setMessage("No PHC found is this village.");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("OK", null);
                    dlgAlert.setCancelable(false);
                    dlgAlert.create().show();
                    textViewphc.setText("");
                    textViewref.setText("");
                    textViewnin.setText("");
                    textViewpop.setText("");
                    textViewfstatus.setText("");
                }else{
                    for(int i=0; i <= 1 ;i++){
                        try {
                            JSONObject jsonObject=response.getJSONObject(i);
                            phcname=jsonObject.getString("health_facilitytype");
                            ref=jsonObject.getString("reference_id");
                            nin=jsonObject.getString("nin");
                            population=jsonObject.getString("population_covered");
                            fstatus=jsonObject.getString("health_facilitystatus");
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

            // Network errors are ignored without any message.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }
        );
        queue.add(request);
    }

    /**
     * Same checks and insert as the Save button, without the closing dialog; it also sets
     * check_save_button to "1" once the photo and accuracy checks pass, which lets Send's delayed
     * step go on.
     */
    public void savetoSQL()
    {

        ValueHolder = "U"+ userid +"_"+ "HO" +"_"+ ref +"_"+ point_date;
        phc_sid = db1.getarrayvalueMapping("s_id",ValueHolder,table_name1);

        if(check_gps_button.contentEquals("1")){
            butt_getgps.setEnabled(false);

            ref = textViewref.getText().toString().trim();
            checkimage = txt_photoname1.getText().toString().trim();
            double acc = Double.parseDouble(textViewaccu.getText().toString().trim());

            if (phc_sid.size()==0){
                if (imageview1.getDrawable()==null || !checkimage.contentEquals("Photo : 1")){
                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(HospitalActivity.this);
                    dlgAlert.setMessage("Please capture photo of location.");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("OK", null);
                    dlgAlert.setCancelable(false);
                    dlgAlert.create().show();

                }else {
                    if (acc <= 30) {
                        // Set before storedInDatabase runs; Send then looks the id up in
                        // hospital_table and uploads only when a row is found.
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

                        //Mydb connect
                        pointid = db1.getPointid();
                        if (pointid >= 0) {
                            System.out.println(" last pid value ++" + pointid);
                            pointid = pointid + 1;
                            // method for inserting data to database..
                            storedInDatabase();
                            System.out.println("letest pid value++++++" + pointid);
                        } else {
                            System.out.println("pid is empty +++" + pointid);
                            // method for inserting data to database..
                            storedInDatabase();
                        }
                    } else {
                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(HospitalActivity.this);
                        dlgAlert.setMessage("Accuracy must be less than 30");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(false);
                        dlgAlert.create().show();
                    }
                }

            }
            else {
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(HospitalActivity.this);
                dlgAlert.setMessage("Record already saved successfully.");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK", null);
                dlgAlert.setCancelable(false);
                dlgAlert.create().show();
            }
        }else{
            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(HospitalActivity.this);
            dlgAlert.setMessage("Please get your location first !");
            dlgAlert.setTitle("Alert");
            dlgAlert.setPositiveButton("OK", null);
            dlgAlert.setCancelable(false);
            dlgAlert.create().show();
        }

    }

    /**
     * Checks the GPS provider only; network location is not counted.
     */
    public Boolean CheckGpsStatus(){
        locationManager = (LocationManager) getApplicationContext()
                .getSystemService(Context.LOCATION_SERVICE);
        GpsStatus = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return GpsStatus;
    }

    /**
     * Runs when the map is ready and, with a provider on and a fix known, stores the map in mMap,
     * centers on currentLocation with every gesture but rotation enabled, and turns on the
     * my-location layer when a location permission is granted. The final moveCamera at zoom 19
     * places the view without animation.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if ((locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) || (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))) {
            // location and currentLocation are set together in fetchLocation, so a non-null
            // location means the coordinates below are available.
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
                mMap.animateCamera( CameraUpdateFactory.zoomTo( 18.0f ) );


                // Without fine or coarse location permission it stops before enabling the
                // my-location layer.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                googleMap.setMyLocationEnabled(true);
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()), 19));
            }
        }
    }

    /**
     * Variant of fetchLocation that reads the last known location through a success listener and
     * clears mMap when a fix arrives. When both providers are off it opens the location settings
     * and asks for fine location permission with REQUEST_CODE.
     */
    private void fetchLocation1() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
        {
        }
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        if ((locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) || (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)))
        {
            fusedLocationproviderClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location1) {
                    if (location1 != null) {
                        currentLocation = location1;
                        mMap.clear();
                        rb_defalut.setVisibility(View.VISIBLE);
                        rb_satelight.setVisibility(View.VISIBLE);

                        // Same rule as fetchLocation: fields are filled only after Get GPS or a
                        // Save without a fix.
                        if (check_gps_button.contains("1") || (check_gps_button.contains("3"))) {
                            textViewlat.setText(String.valueOf(currentLocation.getLatitude()));
                            textViewlong.setText(String.valueOf(currentLocation.getLongitude()));
                            textViewaccu.setText(String.valueOf(currentLocation.getAccuracy()));
                            Calendar c = Calendar.getInstance();

                            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                            String formattedDate = df.format(c.getTime());

                            time = formattedDate;
                            textViewdate.setText(time);
                            mapdatetime = formattedDate;
                            SimpleDateFormat mdf = new SimpleDateFormat("dd-MM-yyyy_HH:mm:ss");
                            String formattedmapDate = mdf.format(c.getTime());

                            mappingdatetime = formattedmapDate;
                            
                            SimpleDateFormat fdf = new SimpleDateFormat("ddMMyyyy_HHmmss");
                            String formattedfdDate = fdf.format(c.getTime());
                            fd = formattedfdDate;
                            // The first ten characters of the display time are its dd-MM-yyyy date
                            // part.
                            String datee = time.substring(0, 10);
                            date = datee;
                        }else {
                            textViewlat.setText("");
                            textViewlong.setText("");
                            textViewaccu.setText("");
                        }

                        SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.myMap);
                        supportMapFragment.getMapAsync(HospitalActivity.this);

                        scrollView = (ScrollView)findViewById(R.id.scrollView);
                        ((WorkaroundMapFragment) getSupportFragmentManager()
                                .findFragmentById(R.id.myMap))
                                .setListener(new WorkaroundMapFragment.OnTouchListener() {
                                    @Override
                                    public void onTouch() {
                                        scrollView.requestDisallowInterceptTouchEvent(true);
                                    }
                                });
                    }
                }
            });
        }
        else
        {
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE
            );
        }


    }

    /**
     * Fetches the last known location asynchronously; with no provider on it opens the location
     * settings instead. A fix is stored in location and currentLocation, binds the map and its
     * touch listener, and fills the coordinate views and timestamps when check_gps_button allows.
     * With no last location it asks for one high-accuracy update whose callback stores it and
     * calls fetchLocation again.
     */
    @SuppressLint("MissingPermission")
    private void fetchLocation() {

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        if ((!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) && (!locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)))
        {
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

        }else {
        fusedLocationproviderClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>()
        {
            @Override
            public void onComplete(@NonNull Task<Location> task)
            {
                location= task.getResult();

                if (location != null)
                {
                    rb_defalut.setVisibility(View.VISIBLE);
                    rb_satelight.setVisibility(View.VISIBLE);
                    currentLocation = location;
                    scrollView = (ScrollView)findViewById(R.id.scrollView);
                    // getMapAsync leads to onMapReady, which assigns mMap.
                    supportMapFragment = (SupportMapFragment) getSupportFragmentManager()
                            .findFragmentById(R.id.myMap);
                    supportMapFragment.getMapAsync(HospitalActivity.this);
                    ((WorkaroundMapFragment) getSupportFragmentManager()
                            .findFragmentById(R.id.myMap))
                            .setListener(new WorkaroundMapFragment.OnTouchListener() {
                                @Override
                                public void onTouch() {
                                    // Stops the scroll view from taking touch events that begin on
                                    // the map, so the map can be panned inside it.
                                    scrollView.requestDisallowInterceptTouchEvent(true);
                                }
                            });
                    Geocoder gcd = new Geocoder(HospitalActivity.this,
                            Locale.getDefault());

                    try {

                        if (check_gps_button.contains("1") || (check_gps_button.contains("3"))) {
                            textViewlat.setText(String.valueOf(currentLocation.getLatitude()));
                            textViewlong.setText(String.valueOf(currentLocation.getLongitude()));
                            textViewaccu.setText(String.valueOf(currentLocation.getAccuracy()));
                            // One Calendar instant feeds all three formats, so the display time,
                            // the mapping time and fd agree to the second.
                            Calendar c = Calendar.getInstance();

                            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                            String formattedDate = df.format(c.getTime());
                            time = formattedDate;
                            textViewdate.setText(time);
                            mapdatetime = formattedDate;
                            SimpleDateFormat mdf = new SimpleDateFormat("dd-MM-yyyy_HH:mm:ss");
                            String formattedmapDate = mdf.format(c.getTime());
                            mappingdatetime = formattedmapDate;

                            // fd uses an underscore as its only separator, which suits record ids
                            // and file names.
                            SimpleDateFormat fdf = new SimpleDateFormat("ddMMyyyy_HHmmss");
                            String formattedfdDate = fdf.format(c.getTime());
                            fd = formattedfdDate;

                            String datee = time.substring(0, 10);
                            date = datee;
                        }else {
                            textViewlat.setText("");
                            textViewlong.setText("");
                            textViewaccu.setText("");
                        }
                        List<Address> addresses = gcd.getFromLocation(location.getLatitude(), location.getLongitude(),
                                1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                else {
                    // No cached fix: the fields are blanked so stale values cannot be used.
                    textViewlat.setText("");
                    textViewlong.setText("");
                    textViewaccu.setText("");
                    textViewdate.setText("");
                    // A single update at high accuracy; each further null result from
                    // getLastLocation registers another one.
                    LocationRequest locationRequest = new LocationRequest().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY).setInterval(10000).setFastestInterval(10000).setNumUpdates(1);
                    LocationCallback locationCallback = new LocationCallback() {


                        @Override
                        public void onLocationResult(LocationResult locationResult)
                        {
                            Location location1= locationResult.getLastLocation();
                            if (location1 != null) {
                                currentLocation = location1;
                                // The second pass reads getLastLocation again and follows the same
                                // path.
                                fetchLocation();
                            }
                        }

                    };
                    fusedLocationproviderClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
                }
            }
        });}
    }

    /**
     * A grant for either the location request or the startup batch triggers a new fetch; only
     * grantResults[0] is checked, which for the startup batch is whichever permission was listed
     * first.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if ((requestCode == REQUEST_CODE || requestCode == MY_PERMISSIONS_REQUEST_CAMERA) && grantResults.length > 0) {

            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                fetchLocation();
            }
        }
    }
}
