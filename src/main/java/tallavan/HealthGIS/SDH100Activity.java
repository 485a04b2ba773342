/*
 * Records a GPS point and a photo for one record chosen from locally downloaded rows, then stores
 * it on the device and optionally posts it to a server. onCreate fills a name spinner from the
 * sdh100village_table through MydbHelper1. Picking a name fills the reference, NIN, population and
 * status texts; the get-location button then turns the fused location fix into coordinates and
 * timestamps inside the asynchronous fetchLocation callback. The photo button hands those values
 * to StillImgActivity, and its result is turned into a thumbnail and a Base64 string by
 * getThumbnail. Saving builds the record id in ValueHolder from the user id, reference and capture
 * timestamp and inserts one sdh100_table row per id; sending saves first, then posts a NIN check
 * and, on acceptance, the full record through Volley before marking the row. The string flags
 * check_gps_button and check_save_button carry the required order of these steps.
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
import tallavan.HealthGIS.model.SDH100Asset;

/**
 * Implements several listener interfaces, but most of their methods here are empty or return a
 * constant. The spinners and buttons are driven by anonymous listeners set in onCreate; onMapReady
 * and onMyLocationChange are the interface methods that do real work.
 */
@SuppressLint("NewApi")
public class SDH100Activity extends AppCompatActivity implements AdapterView.OnItemSelectedListener,
        View.OnClickListener, OnMapReadyCallback, LocationListener, GoogleMap.OnMyLocationButtonClickListener,
        GoogleMap.OnMyLocationChangeListener {
    /**
     * Same value as the request code passed by checkAndRequestPermissions, so the answer to that
     * batch request reaches onRequestPermissionsResult under this code and can start
     * fetchLocation.
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 1;
    /**
     * Request code used by fetchLocation1 when it asks for fine location after opening the
     * location settings screen.
     */
    private static final int REQUEST_CODE = 101;
    /**
     * One flag per entry of items; initialize recreates it with every flag false.
     */
    public static boolean[] checkSelected;
    public static String checkimage;
    public static String fsidd;
    public static String mrsacdist;
    public static String selecteddist;
    public static String selecteddistcode;
    public static String selectedtal;
    public static String selectedtalcode;
    public static String selectedvill;
    public static String selectedvillcode;
    private static DecimalFormat df2 = new DecimalFormat(".##");
    /**
     * Exponent passed to EncryptData by submitdata: each character code of the record line is
     * raised to this power modulo Clientmodulus.
     */
    private static BigInteger ClientprivateKey = new BigInteger("21719");
    /**
     * Modulus for the per-character modPow in EncryptData, so every encrypted number lies between
     * 0 and one less than this value.
     */
    private static BigInteger Clientmodulus = new BigInteger("37001");
    /**
     * Static copies of the latitude and longitude texts, taken when the photo button passes its
     * checks and handed to StillImgActivity in the bundle.
     */
    public static String latitude = "";
    public static String longitude = "";
    /**
     * Capture timestamp in ddMMyyyy_HHmmss form, set by the location callbacks when the fix is
     * shown. It becomes point_date and the suffix of the record id; while it is empty the photo
     * button refuses to open the camera.
     */
    public static String fd = "";
    /**
     * onCreate opens the preferences file by the same literal name instead of through this field.
     */
    public static String Preference = "user_details";
    /**
     * Signed-in user details read from shared preferences on each onCreate; being static, they
     * also serve the dialogs that restart this screen or open other screens.
     */
    public static String mobile = "";
    public static String userid = "";
    public static String username = "";
    boolean GpsStatus;
    String MobileHolder;
    int arraysize;
    String bedcount;
    Button btn_getposition;
    private Button btn_ok;
    Button btn_takephoto;
    Button btnphcdetails;
    Button butt_back;
    Button butt_getgps;
    Button butt_refresh;
    Button butt_save;
    Button butt_send;
    Location currentLocation;
    String[] data;
    String date;
    private MydbHelper1 db1;
    List<String> distarray;
    List<String> distcodearray;
    EditText edbedcount;
    EditText editText_averageHeight;
    EditText editText_averagegrith;
    EditText editText_seedingSurvived;
    EditText edremark;
    String encodedimageT;
    String faccu;
    private String fid;
    String filePath;
    String filename;
    String fstatus;
    private FusedLocationProviderClient fusedLocationproviderClient;
    String fuserid;
    ImageView imageview1;
    ImageView imageview2;
    /**
     * Index of the upload loop in SDH100SavetoServer; the response handler only acts when it is 0,
     * which is the loop's only pass.
     */
    int mappingIndex;
    int uploadProgress;
    LinearLayout layoutImage1;
    LinearLayout layoutOtherTree;
    List<String> line_unsentlist;
    String localname;
    Location location;
    LocationManager locationManager;
    private GoogleMap mMap;
    String mapdatetime;
    String mappingdatetime;
    List<String> mrsacdistarray;
    DBHelper mydb;
    String nin;
    List<String> phc_acc;
    List<String> phc_dist;
    List<String> phc_lat;
    List<String> phc_long;
    List<String> phc_mapping;
    List<String> phc_phcfacility;
    List<String> phc_phcname;
    List<String> phc_remark;
    List<String> phc_sid;
    List<String> phc_tal;
    List<String> phcfstatusarray;
    String phcname;
    List<String> phcninarray;
    List<String> phcpoparray;
    List<String> phcrefarray;
    /**
     * Staged point values: the photo button fills latitude, longitude and date, the save paths
     * fill accuracy and remark, and storedInDatabase copies them into sdh100Asset.
     */
    float point_accuracy;
    String point_date;
    double point_lat;
    double point_long;
    String point_remark;
    int pointid;
    String population;
    SharedPreferences pref;
    ProgressDialog progressBar;
    ProgressDialog progressDialog;
    RequestQueue queue;
    RadioButton radioButton_line;
    RadioButton radioButton_point;
    RadioButton radioButton_polygon;
    RadioButton rb_defalut;
    RadioButton rb_satelight;
    String ref;
    JsonArrayRequest request;
    RelativeLayout rlVideoPlay;
    ScrollView scrollView;
    Spinner sp_location;
    Spinner sp_plantationid;
    Spinner spinnerVill;
    Spinner spinnerVillcode;
    String strname;
    SupportMapFragment supportMapFragment;
    List<String> talarray;
    List<String> talcodearray;
    TextView textViewDis;
    TextView textViewTal;
    TextView textViewaccu;
    TextView textViewdate;
    TextView textViewdbdate;
    TextView textViewfstatus;
    TextView textViewlat;
    TextView textViewlong;
    TextView textViewnin;
    TextView textViewphc;
    TextView textViewpop;
    TextView textViewref;
    TextView textviewTalcode;
    TextView textviewVill;
    TextView textviewdate;
    String time;
    TextView treeTypeView;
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
    List<String> userarray;
    Uri video;
    VideoView videoView;
    String videoname;
    private VideoView videoviewdialog;
    List<String> villarray;
    List<String> villcodearray;
    /**
     * Latest position reported by the map's my-location layer through onMyLocationChange.
     */
    double latitudedouble = 0.0D;
    double longitudedouble = 0.0D;
    double accuracydouble = 0.0D;
    String project = "";
    String othertree = "";
    /**
     * Request code whose result onActivityResult treats as a recorded video with a url extra.
     */
    private int requestCodeForCamera = 3;
    String appversion = "";
    String msg = "File uploaded successfully";
    /**
     * Request code used to launch StillImgActivity and selector in getThumbnail: 1 puts the photo
     * in imageview1 and also Base64-encodes it for upload, 2 puts it in imageview2.
     */
    int capture_id = 1;
    int flag = 0;
    int pid = 0;
    String selectedPath1 = null;
    String selectedPath2 = null;
    String selectedPath3 = null;
    String imagename = "";
    String imagename1 = "";
    String videoflag = null;
    ArrayList<String> items = new ArrayList<>();
    /**
     * Step flag: "0" at start, "1" once get-location is pressed with a reference shown, "3" when
     * save is pressed before that. The location callbacks fill the coordinate texts only for "1"
     * or "3", and photo, save and send all require "1".
     */
    String check_gps_button = "0";
    /**
     * Set to "1" only by savetoSQL after all its checks pass and the row is stored; the send
     * button's delayed runnable proceeds only when it reads "1".
     */
    String check_save_button = "0";
    String strAdd = "";
    /**
     * Single asset object reused for every insert; storedInDatabase overwrites each of its fields
     * before handing it to insertSDH100.
     */
    SDH100Asset sdh100Asset = new SDH100Asset();
    /**
     * Status saved with each new row, stored as the text "0".
     */
    int Point_status = 0;
    /**
     * Simulated upload progress: doOperation counts fileSize up and returns the next percentage,
     * and the upload thread copies it into progressBarStatus.
     */
    private int progressBarStatus = 0;
    private Handler progressBarHandler = new Handler();
    private long fileSize = 0;
    /**
     * Record id shared by save, send and upload: "U" + userid + "_SD1_" + ref + "_" + point date.
     * For userid 42 and ref R7 it is "U42_SD1_R7_" followed by the fd timestamp; sdh100_table rows
     * are looked up by it in the s_id column.
     */
    String ValueHolder = "";
    /**
     * Source table of downloaded rows for the spinners and detail texts; table_name1 below holds
     * the mapped records that are saved and uploaded.
     */
    String table_name = "sdh100village_table";
    String table_name1 = "sdh100_table";
    /**
     * Spinner items with a prompt at index 0, so position 0 always means no real choice.
     */
    ArrayList<String> VillList = new ArrayList<>();
    ArrayList<String> VillcodeList = new ArrayList<>();

    /**
     * Binds the views, loads the user from preferences, fills the name spinner from the local
     * table, starts the first location fetch and wires every button. Coordinates and the map only
     * appear later, when the asynchronous location task completes and onMapReady runs.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_sdh100);
        // Version text written as the first field of the record line in submitdata.
        this.appversion = "1.0";
        this.textViewDis = (TextView)this.findViewById(R.id.tvdistname);
        this.textViewTal = (TextView)this.findViewById(R.id.tvtalname);
        this.textviewTalcode = (TextView)this.findViewById(R.id.tvtalcode);
        this.textViewphc = (TextView)this.findViewById(R.id.tvphcname);
        this.textViewref = (TextView)this.findViewById(R.id.tvphcRef);
        this.textViewnin = (TextView)this.findViewById(R.id.tvphcnin);
        this.textViewpop = (TextView)this.findViewById(R.id.tvpopulation);
        this.textViewfstatus = (TextView)this.findViewById(R.id.tvfacility);
        this.spinnerVill = (Spinner)this.findViewById(R.id.spin_village);
        this.spinnerVillcode = (Spinner)this.findViewById(R.id.spin_villagecode);
        this.edbedcount = (EditText)this.findViewById(R.id.tvbedcount);
        this.textViewlat = (TextView)this.findViewById(R.id.tv_latitude);
        this.textViewlong = (TextView)this.findViewById(R.id.tv_longitude);
        this.textViewaccu = (TextView)this.findViewById(R.id.tv_accuracy);
        this.textViewdate = (TextView)this.findViewById(R.id.tv_date);
        this.edremark = (EditText)this.findViewById(R.id.edremark);
        this.butt_getgps = (Button)this.findViewById(R.id.getgps);
        this.btnphcdetails = (Button)this.findViewById(R.id.getphcdetails);
        this.butt_save = (Button)this.findViewById(R.id.save);
        this.butt_send = (Button)this.findViewById(R.id.btnpointsend);
        this.butt_refresh = (Button)this.findViewById(R.id.refresh);
        this.butt_back = (Button)this.findViewById(R.id.point_back);
        this.findViewById(R.id.rg_viewsp);
        this.rb_defalut = (RadioButton)this.findViewById(R.id.rb_de);
        this.rb_satelight = (RadioButton)this.findViewById(R.id.rb_sat);
        // Map-type buttons stay hidden until a location fix arrives; both location callbacks make
        // them visible.
        this.rb_defalut.setVisibility(View.GONE);
        this.rb_satelight.setVisibility(View.GONE);
        this.radioButton_polygon = (RadioButton)this.findViewById(R.id.polygo);
        this.radioButton_point = (RadioButton)this.findViewById(R.id.poin);
        this.radioButton_line = (RadioButton)this.findViewById(R.id.lin);
        this.txt_photoname1 = (TextView)this.findViewById(R.id.txtphotoname1);
        this.txt_photoname2 = (TextView)this.findViewById(R.id.txtphotoname2);
        this.imageview1 = (ImageView)this.findViewById(R.id.img_photo1);
        this.imageview2 = (ImageView)this.findViewById(R.id.img_photo2);
        this.btn_takephoto = (Button)this.findViewById(R.id.btn_takephoto);
        this.scrollView = (ScrollView)this.findViewById(R.id.scrollView);
        this.tvid = (TextView)this.findViewById(R.id.tvid);
        this.layoutImage1 = (LinearLayout)this.findViewById(R.id.image1Layout);
        // No photo yet: the names are null until onActivityResult sets them from the camera
        // screen's result.
        this.imagename = null;
        this.imagename1 = null;
        // Hidden until getThumbnail loads a photo; the save paths require imageview1 to hold a
        // drawable.
        this.imageview1.setVisibility(View.GONE);
        this.imageview2.setVisibility(View.GONE);
        this.mydb = new DBHelper(this);
        this.txt_photoname1.setText("");
        this.txt_photoname2.setText("");
        this.line_unsentlist = new ArrayList<>();
        // Each value is null when its key was never stored, since null is the default passed to
        // getString.
        this.pref = this.getSharedPreferences("user_details", Context.MODE_PRIVATE);
        mobile = this.pref.getString("mobile", null);
        userid = this.pref.getString("userid", null);
        username = this.pref.getString("username", null);
        // On API 23 and later, permitAll lets disk and network work run on the main thread, which
        // includes the Geocoder lookup inside the fetchLocation callback; the permission batch is
        // also requested here.
        if (Build.VERSION.SDK_INT >= 23) {
            StrictMode.ThreadPolicy policy = (new StrictMode.ThreadPolicy.Builder()).permitAll().build();
            StrictMode.setThreadPolicy(policy);
            this.checkAndRequestPermissions();
        }

        // Each list holds one column of table_name, and the code treats index i of every list as
        // the same row; userarray's size serves as the row count.
        this.db1 = new MydbHelper1(this);
        this.userarray = this.db1.getarrayvalueMappingPHC("user_id", this.table_name);
        this.mrsacdistarray = this.db1.getarrayvalueMappingPHC("tallavan_dcode", this.table_name);
        this.distarray = this.db1.getarrayvalueMappingPHC("d_name", this.table_name);
        this.distcodearray = this.db1.getarrayvalueMappingPHC("d_code", this.table_name);
        this.talarray = this.db1.getarrayvalueMappingPHC("t_name", this.table_name);
        this.talcodearray = this.db1.getarrayvalueMappingPHC("t_code", this.table_name);
        this.villarray = this.db1.getarrayvalueMappingPHC("v_name", this.table_name);
        this.villcodearray = this.db1.getarrayvalueMappingPHC("v_code", this.table_name);
        ArrayAdapter<String> adapter;
        // Only the first row's district and taluka are shown, and the save and send paths also
        // take index 0 of these lists.
        if (this.userarray.size() > 0) {
            this.textViewDis.setText(this.distarray.get(0));
            this.textViewTal.setText(this.talarray.get(0));
            this.textviewTalcode.setText(this.talcodearray.get(0));
            this.VillList.clear();
            this.VillList.add("Select SDH100 Name");
            this.VillcodeList.clear();
            this.VillcodeList.add("Select Village code");

            // One spinner entry per downloaded row after the prompt, so a name present in two rows
            // appears twice.
            for(int ir = 0; ir < this.userarray.size(); ++ir) {
                this.VillList.add(this.villarray.get(ir));
            }

            adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, this.VillList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            this.spinnerVill.setAdapter(adapter);
        } else {
            // With no downloaded rows, a non-cancelable dialog sends the user to DownloadActivity2
            // with the stored user details and closes this screen; the spinner meanwhile holds
            // only the prompt.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    Intent ir = new Intent(SDH100Activity.this.getApplicationContext(), DownloadActivity2.class);
                    ir.putExtra("mobile", SDH100Activity.mobile);
                    ir.putExtra("userid", SDH100Activity.userid);
                    ir.putExtra("username", SDH100Activity.username);
                    ir.putExtra("remember", "Yes");
                    ir.putExtra("alert", "No");
                    SDH100Activity.this.startActivity(ir);
                    SDH100Activity.this.finish();
                }
            });
            builder.setMessage("No record found. Please download SDH100 data before mapping.");
            builder.setTitle("Confirm");
            builder.setCancelable(false);
            builder.create();
            builder.create().show();
            this.VillList.clear();
            this.VillList.add("Select SDH100 Name");
            adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, this.VillList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            this.spinnerVill.setAdapter(adapter);
        }

        // Choosing a name loads its code list and detail texts; choosing the prompt clears them,
        // and an empty reference text makes the get-location button refuse.
        this.spinnerVill.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SDH100Activity.selectedvill = SDH100Activity.this.spinnerVill.getItemAtPosition(SDH100Activity.this.spinnerVill.getSelectedItemPosition()).toString();
                parent.getId();
                if (position > 0) {
                    // Codes are looked up by the chosen name, so a name that occurs in several
                    // rows yields several codes.
                    SDH100Activity.this.villcodearray = SDH100Activity.this.db1.getarrayvaluecondition("v_code", SDH100Activity.selectedvill, SDH100Activity.this.table_name);
                    ArrayAdapter<String> adapter1 = new ArrayAdapter<>(SDH100Activity.this, android.R.layout.simple_spinner_item, SDH100Activity.this.villcodearray);
                    adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    // The code spinner is bound to villcodearray itself, without a prompt;
                    // VillcodeList is refilled below but not bound in this branch.
                    SDH100Activity.this.spinnerVillcode.setAdapter(adapter1);
                    SDH100Activity.this.VillcodeList.clear();
                    SDH100Activity.this.VillcodeList.add("Select Village code");

                    for(int i = 0; i < SDH100Activity.this.villcodearray.size(); ++i) {
                        SDH100Activity.this.VillcodeList.add(SDH100Activity.this.villcodearray.get(i));
                    }

                    // The detail columns are queried by the same name, and the texts below show
                    // the first match of each.
                    SDH100Activity.this.phcrefarray = SDH100Activity.this.db1.getarrayvaluecondition("ref", SDH100Activity.selectedvill, SDH100Activity.this.table_name);
                    SDH100Activity.this.phcninarray = SDH100Activity.this.db1.getarrayvaluecondition("nin", SDH100Activity.selectedvill, SDH100Activity.this.table_name);
                    SDH100Activity.this.phcpoparray = SDH100Activity.this.db1.getarrayvaluecondition("pop", SDH100Activity.selectedvill, SDH100Activity.this.table_name);
                    SDH100Activity.this.phcfstatusarray = SDH100Activity.this.db1.getarrayvaluecondition("fstatus", SDH100Activity.selectedvill, SDH100Activity.this.table_name);
                    if (SDH100Activity.this.userarray.size() < 0) {
                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(SDH100Activity.this);
                        dlgAlert.setMessage("No SDH100 found is this village.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(false);
                        dlgAlert.create().show();
                        SDH100Activity.this.textViewphc.setText("");
                        SDH100Activity.this.textViewref.setText("");
                        SDH100Activity.this.textViewnin.setText("");
                        SDH100Activity.this.textViewpop.setText("");
                        SDH100Activity.this.textViewfstatus.setText("");
                    } else {
                        // Expects at least one matching row for each column; index 0 is the first
                        // match. The reference shown here gates the get-location button and
                        // becomes part of the record id.
                        SDH100Activity.this.textViewref.setText(SDH100Activity.this.phcrefarray.get(0));
                        SDH100Activity.this.textViewnin.setText(SDH100Activity.this.phcninarray.get(0));
                        SDH100Activity.this.textViewpop.setText(SDH100Activity.this.phcpoparray.get(0));
                        SDH100Activity.this.textViewfstatus.setText(SDH100Activity.this.phcfstatusarray.get(0));
                    }
                } else {
                    // The prompt was chosen: the code spinner gets only its own prompt and all
                    // detail texts are emptied.
                    SDH100Activity.this.VillcodeList.clear();
                    SDH100Activity.this.VillcodeList.add("Select Village code");
                    ArrayAdapter<String> adapter2 = new ArrayAdapter<>(SDH100Activity.this, android.R.layout.simple_spinner_item, SDH100Activity.this.VillcodeList);
                    adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    SDH100Activity.this.spinnerVillcode.setAdapter(adapter2);
                    SDH100Activity.this.textViewphc.setText("");
                    SDH100Activity.this.textViewref.setText("");
                    SDH100Activity.this.textViewnin.setText("");
                    SDH100Activity.this.textViewpop.setText("");
                    SDH100Activity.this.textViewfstatus.setText("");
                }

            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        this.spinnerVillcode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores whatever item is shown; the send path later overwrites selectedvillcode
                // with the first code of the chosen name.
                SDH100Activity.selectedvillcode = SDH100Activity.this.spinnerVillcode.getItemAtPosition(SDH100Activity.this.spinnerVillcode.getSelectedItemPosition()).toString();
                parent.getId();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        this.btnphcdetails.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });
        // The fused client must exist before fetchLocation, which calls getLastLocation on it.
        this.fusedLocationproviderClient = LocationServices.getFusedLocationProviderClient(this);
        // The storage folders and the settings file are created before any capture writes into
        // them.
        this.createFolder();
        this.fetchLocation();
        // Acts only while a location provider is on: it refetches the location, unchecks the other
        // map-type button and switches the map to the normal style.
        this.rb_defalut.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SDH100Activity.this.locationManager = (LocationManager)SDH100Activity.this.getSystemService(Context.LOCATION_SERVICE);
                if (SDH100Activity.this.locationManager.isProviderEnabled("gps") || SDH100Activity.this.locationManager.isProviderEnabled("network")) {
                    SDH100Activity.this.fetchLocation();
                    SDH100Activity.this.rb_satelight.setChecked(false);
                    mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                }

            }
        });
        // Satellite counterpart of the button above: refetches the location, unchecks the default
        // button and switches the map type.
        this.rb_satelight.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SDH100Activity.this.locationManager = (LocationManager)SDH100Activity.this.getSystemService(Context.LOCATION_SERVICE);
                if (SDH100Activity.this.locationManager.isProviderEnabled("gps") || SDH100Activity.this.locationManager.isProviderEnabled("network")) {
                    SDH100Activity.this.fetchLocation();
                    SDH100Activity.this.rb_defalut.setChecked(false);
                    mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                }

            }
        });
        // Restarts this screen, discarding all in-memory state such as the fix, the photo and the
        // step flags.
        this.butt_refresh.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent refreshActivity = new Intent(SDH100Activity.this, SDH100Activity.class);
                SDH100Activity.this.startActivity(refreshActivity);
                SDH100Activity.this.finish();
            }
        });
        // Opens the camera only after get-location set the step flag to "1"; otherwise it asks for
        // the location first.
        this.btn_takephoto.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (SDH100Activity.this.check_gps_button.contentEquals("1")) {
                    SDH100Activity.this.fuserid = "U" + SDH100Activity.userid;
                    SDH100Activity.this.faccu = SDH100Activity.this.textViewaccu.getText().toString().trim();
                    // The accuracy text must hold a number here; the location callback fills it
                    // with the fix accuracy once the flag is "1", and an empty text would throw.
                    Float acc = Float.valueOf(SDH100Activity.this.faccu);
                    SDH100Activity.this.ref = SDH100Activity.this.textViewref.getText().toString().trim();
                    // sid lacks the timestamp and full_id carries it; for userid 42 and ref R7,
                    // sid is "U42_SD1_R7" and full_id adds "_" plus fd.
                    String sid = "U" + SDH100Activity.userid + "_SD1_" + SDH100Activity.this.ref;
                    String full_id = "U" + SDH100Activity.userid + "_SD1_" + SDH100Activity.this.ref + "_" + SDH100Activity.fd;
                    SDH100Activity.latitude = SDH100Activity.this.textViewlat.getText().toString().trim();
                    SDH100Activity.longitude = SDH100Activity.this.textViewlong.getText().toString().trim();
                    SDH100Activity.this.pid = 0;
                    SDH100Activity.this.ValueHolder = full_id;
                    SDH100Activity.this.point_lat = Double.parseDouble(SDH100Activity.latitude);
                    SDH100Activity.this.point_long = Double.parseDouble(SDH100Activity.longitude);
                    // The capture timestamp becomes the point date used in every later record id,
                    // which ties the photo, the saved row and the upload together.
                    SDH100Activity.this.point_date = SDH100Activity.fd;
                    System.out.println("<><><" + SDH100Activity.this.project);
                    if (SDH100Activity.this.project.equalsIgnoreCase("20")) {
                        SDH100Activity.this.project = "20" + SDH100Activity.this.project;
                        SDH100Activity.this.project = SDH100Activity.fsidd;
                    }
                    // Both coordinates exactly zero counts as no fix.
                    if (SDH100Activity.this.point_lat == 0.0D && SDH100Activity.this.point_long == 0.0D) {
                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(SDH100Activity.this);
                        dlgAlert.setMessage("Latitude/Longitude is zero. Please get location again.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(false);
                        dlgAlert.create().show();
                    } else if (!(acc > 30.0F)) {
                        if (!SDH100Activity.latitude.contentEquals("") && !SDH100Activity.longitude.contentEquals("")) {
                            // An empty fd means no timestamped fix was shown yet, so the camera is
                            // not opened.
                            if (!SDH100Activity.fd.contentEquals("")) {
                                AlertDialog.Builder builder5 = new AlertDialog.Builder(SDH100Activity.this);
                                builder5.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // The camera screen gets the coordinates, names and ids in
                                        // a bundle, and its result returns under request code
                                        // capture_id, which is 1 here, so onActivityResult treats
                                        // it as the first photo.
                                        Intent receiver = new Intent(SDH100Activity.this, StillImgActivity.class);
                                        receiver.putExtra("android.intent.extra.screenOrientation", 1);
                                        Bundle b = new Bundle();
                                        b.putString("Latitude", SDH100Activity.latitude);
                                        b.putString("Longitude", SDH100Activity.longitude);
                                        if (SDH100Activity.this.project.equalsIgnoreCase("2020")) {
                                            b.putString("workname", "HealthGIS " + SDH100Activity.this.project);
                                            System.out.println("workname=Mapping " + SDH100Activity.this.project + "Plantation");
                                        } else {
                                            b.putString("workname", "HealthGIS " + SDH100Activity.this.project);
                                        }

                                        b.putString("project", "" + SDH100Activity.this.project);
                                        b.putString("filename", "" + SDH100Activity.this.filename);
                                        b.putString("plantid", sid);
                                        b.putString("date", SDH100Activity.fd);
                                        b.putString("acc", SDH100Activity.this.faccu);
                                        b.putString("fullid", full_id);
                                        receiver.putExtras(b);
                                        SDH100Activity.this.startActivityForResult(receiver, SDH100Activity.this.capture_id);
                                        // Marks that a capture was started; Clear and submitdata
                                        // reset it to 0.
                                        SDH100Activity.this.pid = 1;
                                        dialog.cancel();
                                    }
                                });
                                builder5.setMessage("Photo should be captured in landscape mode.");
                                builder5.setTitle("Alert");
                                builder5.setCancelable(false);
                                builder5.create();
                                builder5.create().show();
                            } else {
                                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(SDH100Activity.this);
                                dlgAlert.setMessage("Please get your location first !");
                                dlgAlert.setTitle("Alert");
                                dlgAlert.setPositiveButton("OK", null);
                                dlgAlert.setCancelable(false);
                                dlgAlert.create().show();
                            }
                        }
                    } else {
                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(SDH100Activity.this);
                        dlgAlert.setMessage("Accuracy must be less than 30");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(false);
                        dlgAlert.create().show();
                    }
                } else {
                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(SDH100Activity.this);
                    dlgAlert.setMessage("Please get your location first !");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("OK", null);
                    dlgAlert.setCancelable(false);
                    dlgAlert.create().show();
                }
            }
        });
        // Fetches a new fix and marks the location step done, provided a provider is on and a name
        // with a reference has been chosen.
        this.butt_getgps.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SDH100Activity.this.locationManager = (LocationManager)SDH100Activity.this.getSystemService(Context.LOCATION_SERVICE);
                // Neither GPS nor network provider is on: old coordinates are blanked so no stale
                // fix can pass the later checks.
                if (!SDH100Activity.this.locationManager.isProviderEnabled("gps") && !SDH100Activity.this.locationManager.isProviderEnabled("network")) {
                    SDH100Activity.this.textViewlat.setText("");
                    SDH100Activity.this.textViewlong.setText("");
                    SDH100Activity.this.textViewaccu.setText("");
                    SDH100Activity.this.textViewdate.setText("");
                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(SDH100Activity.this);
                    dlgAlert.setMessage("Please enable GPS ");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("OK", null);
                    dlgAlert.setCancelable(false);
                    dlgAlert.create().show();
                } else {
                    if (!SDH100Activity.this.textViewref.getText().toString().contentEquals("")) {
                        // Set before fetchLocation so its asynchronous callback writes the
                        // coordinates, accuracy and timestamps into the texts.
                        SDH100Activity.this.check_gps_button = "1";
                        SDH100Activity.this.check_gps_button = "1";
                        if (SDH100Activity.this.mMap != null) {
                            SDH100Activity.this.mMap.clear();
                        }
                        SDH100Activity.this.fetchLocation();
                        // fetchLocation finishes later, so the marker here uses the previous fix
                        // held in currentLocation, if any.
                        if (SDH100Activity.this.mMap != null && SDH100Activity.this.currentLocation != null) {
                            LatLng latLng = new LatLng(SDH100Activity.this.currentLocation.getLatitude(), SDH100Activity.this.currentLocation.getLongitude());
                            MarkerOptions mo = (new MarkerOptions()).position(latLng).title("start mark!!");
                            SDH100Activity.this.mMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
                            SDH100Activity.this.mMap.addMarker(mo);
                        }
                        // The spinner covers a fixed 1.5 second wait on a background thread, not
                        // the actual arrival of the fix.
                        SDH100Activity.this.progressDialog = new ProgressDialog(SDH100Activity.this);
                        SDH100Activity.this.progressDialog.setMessage("Getting your location, Please wait...");
                        SDH100Activity.this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        SDH100Activity.this.progressDialog.show();
                        SDH100Activity.this.progressDialog.setCancelable(false);
                        Thread background = new Thread(new Runnable() {
                            public void run() {
                                try {
                                    Thread.sleep(1500L);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                SDH100Activity.this.progressDialog.dismiss();
                            }
                        });
                        background.start();
                        if (!SDH100Activity.this.textViewaccu.getText().toString().trim().contentEquals("")) {
                            // result unused; fails on a non-numeric accuracy text
                            Float.parseFloat(SDH100Activity.this.textViewaccu.getText().toString().trim());
                        }
                    } else {
                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(SDH100Activity.this);
                        dlgAlert.setMessage("Please do Select SDH100 Name from above dropdown. ");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(false);
                        dlgAlert.create().show();
                    }

                }
            }
        });
        // Save-only path: it runs the same checks as savetoSQL, stores the row and then shows the
        // dialog that points the user to Send Manager.
        this.butt_save.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Record id rebuilt from the current ref and point_date; a non-empty result from
                // the s_id lookup means this record was already stored.
                SDH100Activity.this.ValueHolder = "U" + SDH100Activity.userid + "_SD1_" + SDH100Activity.this.ref + "_" + SDH100Activity.this.point_date;
                SDH100Activity.this.phc_sid = SDH100Activity.this.db1.getarrayvalueMapping("s_id", SDH100Activity.this.ValueHolder, SDH100Activity.this.table_name1);
                if (SDH100Activity.this.check_gps_button.contentEquals("1")) {
                    // The location button is disabled as soon as save is tapped after a fix, even
                    // if a later check fails.
                    SDH100Activity.this.butt_getgps.setEnabled(false);
                    SDH100Activity.this.ref = SDH100Activity.this.textViewref.getText().toString().trim();
                    SDH100Activity.checkimage = SDH100Activity.this.txt_photoname1.getText().toString().trim();
                    double acc = Double.parseDouble(SDH100Activity.this.textViewaccu.getText().toString().trim());
                    if (SDH100Activity.this.phc_sid.size() == 0) {
                        // A photo counts as taken only when imageview1 has an image and the label
                        // reads "Photo : 1", which onActivityResult sets after the first capture.
                        if (SDH100Activity.this.imageview1.getDrawable() != null && SDH100Activity.checkimage.contentEquals("Photo : 1")) {
                            if (acc <= 30.0D) {
                                SDH100Activity.selecteddist = SDH100Activity.this.distarray.get(0);
                                SDH100Activity.selecteddistcode = SDH100Activity.this.distcodearray.get(0);
                                SDH100Activity.selectedtal = SDH100Activity.this.talarray.get(0);
                                SDH100Activity.selectedtalcode = SDH100Activity.this.talcodearray.get(0);
                                SDH100Activity.this.ref = SDH100Activity.this.textViewref.getText().toString().trim();
                                SDH100Activity.this.nin = SDH100Activity.this.textViewnin.getText().toString().trim();
                                String accurarcyValue = String.valueOf(SDH100Activity.this.textViewaccu.getText().toString().trim());
                                BigDecimal accuracyFinal = new BigDecimal(accurarcyValue).setScale(0, RoundingMode.UP);
                                // The float text always has at least three characters, such as
                                // "8.0", so the cut cannot fail; "12.345" becomes "12." giving
                                // 12.0, and "9.87" becomes "9.8".
                                SDH100Activity.this.point_accuracy = Float.parseFloat(SDH100Activity.this.textViewaccu.getText().toString().trim().substring(0, 3));
                                SDH100Activity.this.point_remark = SDH100Activity.this.edremark.getText().toString().trim();
                                // An empty remark is stored as a single space.
                                if (SDH100Activity.this.point_remark.contentEquals("")) {
                                    SDH100Activity.this.point_remark = " ";
                                } else {
                                    SDH100Activity.this.point_remark = SDH100Activity.this.edremark.getText().toString().trim();
                                }

                                // Both branches store the row the same way; pointid is not set
                                // into the asset and only feeds the log lines.
                                SDH100Activity.this.pointid = SDH100Activity.this.db1.getPointid();
                                if (SDH100Activity.this.pointid >= 0) {
                                    System.out.println(" last pid value ++" + SDH100Activity.this.pointid);
                                    SDH100Activity.this.pointid++;
                                    SDH100Activity.this.storedInDatabase();
                                    SDH100Activity.this.alertDialog1();
                                    System.out.println("letest pid value++++++" + SDH100Activity.this.pointid);
                                } else {
                                    System.out.println("pid is empty +++" + SDH100Activity.this.pointid);
                                    SDH100Activity.this.storedInDatabase();
                                    SDH100Activity.this.alertDialog1();
                                }
                            } else {
                                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(SDH100Activity.this);
                                dlgAlert.setMessage("Accuracy must be less than 30");
                                dlgAlert.setTitle("Alert");
                                dlgAlert.setPositiveButton("OK", null);
                                dlgAlert.setCancelable(false);
                                dlgAlert.create().show();
                            }
                        } else {
                            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(SDH100Activity.this);
                            dlgAlert.setMessage(" Please capture photo of location.");
                            dlgAlert.setTitle("Alert");
                            dlgAlert.setPositiveButton("OK", null);
                            dlgAlert.setCancelable(false);
                            dlgAlert.create().show();
                        }
                    } else {
                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(SDH100Activity.this);
                        dlgAlert.setMessage("Record already saved successfully.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(false);
                        dlgAlert.create().show();
                    }
                } else {
                    SDH100Activity.this.check_gps_button = "3";
                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(SDH100Activity.this);
                    dlgAlert.setMessage("Please get your location first !");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("OK", null);
                    dlgAlert.setCancelable(false);
                    dlgAlert.create().show();
                }

            }
        });
        // Send: saves the record through savetoSQL, then after a short delay on a background
        // thread returns to the UI thread to upload it when the save succeeded.
        this.butt_send.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SDH100Activity.this.savetoSQL();
                Thread timer = new Thread() {
                    public void run() {
                        try {
                            sleep(100L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } finally {
                            // Runs in finally, so an interrupted sleep still continues to the
                            // check.
                            if (SDH100Activity.this.check_save_button.contentEquals("1")) {
                                SDH100Activity.this.runOnUiThread(new Runnable() {
                                    public void run() {
                                        if (SDH100Activity.this.ValueHolder.length() > 0) {
                                            Boolean isinternetpresent = SDH100Activity.this.isNetworkAvailable();
                                            // Offline: the row is already stored locally, so the
                                            // dialog only directs the user to Send Manager and
                                            // restarts this screen.
                                            if (!isinternetpresent) {
                                                AlertDialog.Builder builder5 = new AlertDialog.Builder(SDH100Activity.this);
                                                builder5.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        dialog.cancel();
                                                        Intent ir = new Intent(SDH100Activity.this, SDH100Activity.class);
                                                        SDH100Activity.this.startActivity(ir);
                                                        SDH100Activity.this.finish();
                                                    }
                                                });
                                                builder5.setMessage("No connectivity. Record saved successfully on your mobile. To send the record to the server, please use Send Manager.");
                                                builder5.setTitle("Alert");
                                                builder5.create();
                                                builder5.create().show();
                                            } else {
                                                // The progress bar is kept in a field because the
                                                // failure handlers of both network methods dismiss
                                                // it; it must exist before those requests can
                                                // answer.
                                                SDH100Activity.this.progressBar = new ProgressDialog(SDH100Activity.this);
                                                SDH100Activity.this.progressBar.setCancelable(true);
                                                SDH100Activity.this.progressBar.setMessage("Sending File...");
                                                SDH100Activity.this.progressBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                                                SDH100Activity.this.progressBar.setProgress(0);
                                                SDH100Activity.this.progressBar.setMax(100);
                                                SDH100Activity.this.progressBar.show();
                                                SDH100Activity.this.progressBar.setCancelable(true);
                                                SDH100Activity.this.progressBarStatus = 0;
                                                SDH100Activity.this.fileSize = 0L;
                                                // Reads the stored row back by its id; only the id
                                                // list decides whether the upload starts, and the
                                                // name list supplies phcname to the upload.
                                                SDH100Activity.this.phc_sid = SDH100Activity.this.db1.getarrayvalueMapping("s_id", SDH100Activity.this.ValueHolder, SDH100Activity.this.table_name1);
                                                SDH100Activity.this.phc_lat = SDH100Activity.this.db1.getarrayvalueMapping("latitude", SDH100Activity.this.ValueHolder, SDH100Activity.this.table_name1);
                                                SDH100Activity.this.phc_long = SDH100Activity.this.db1.getarrayvalueMapping("longitude", SDH100Activity.this.ValueHolder, SDH100Activity.this.table_name1);
                                                SDH100Activity.this.phc_acc = SDH100Activity.this.db1.getarrayvalueMapping("accuracy", SDH100Activity.this.ValueHolder, SDH100Activity.this.table_name1);
                                                SDH100Activity.this.phc_mapping = SDH100Activity.this.db1.getarrayvalueMapping("mapping_date", SDH100Activity.this.ValueHolder, SDH100Activity.this.table_name1);
                                                SDH100Activity.this.phc_dist = SDH100Activity.this.db1.getarrayvalueMapping("dte_name", SDH100Activity.this.ValueHolder, SDH100Activity.this.table_name1);
                                                SDH100Activity.this.phc_tal = SDH100Activity.this.db1.getarrayvalueMapping("the_name", SDH100Activity.this.ValueHolder, SDH100Activity.this.table_name1);
                                                SDH100Activity.this.phc_phcname = SDH100Activity.this.db1.getarrayvalueMapping("phc_name", SDH100Activity.this.ValueHolder, SDH100Activity.this.table_name1);
                                                SDH100Activity.this.phc_phcfacility = SDH100Activity.this.db1.getarrayvalueMapping("status", SDH100Activity.this.ValueHolder, SDH100Activity.this.table_name1);
                                                SDH100Activity.this.phc_remark = SDH100Activity.this.db1.getarrayvalueMapping("remark", SDH100Activity.this.ValueHolder, SDH100Activity.this.table_name1);
                                                if (SDH100Activity.this.phc_sid.size() > 0) {
                                                    SDH100Activity.this.arraysize = SDH100Activity.this.phc_lat.size();
                                                    // Queues the NIN check; its response is delivered on
                                                    // the main thread after this runnable ends, so the
                                                    // selections assigned below are in place before
                                                    // SDH100SavetoServer builds its request.
                                                    SDH100Activity.this.SDH100idchecktoServer();
                                                }

                                                SDH100Activity.selecteddist = SDH100Activity.this.distarray.get(0);
                                                SDH100Activity.selecteddistcode = SDH100Activity.this.distcodearray.get(0);
                                                SDH100Activity.selectedtal = SDH100Activity.this.talarray.get(0);
                                                SDH100Activity.selectedtalcode = SDH100Activity.this.talcodearray.get(0);
                                                SDH100Activity.selectedvill = SDH100Activity.this.spinnerVill.getSelectedItem().toString();
                                                // The village code sent is the first code of the
                                                // chosen name, whatever the code spinner shows.
                                                SDH100Activity.selectedvillcode = SDH100Activity.this.villcodearray.get(0);
                                                SDH100Activity.this.ref = SDH100Activity.this.textViewref.getText().toString().trim();
                                                SDH100Activity.this.nin = SDH100Activity.this.textViewnin.getText().toString().trim();
                                                String accurarcyValue = String.valueOf(SDH100Activity.this.textViewaccu.getText().toString().trim());
                                                BigDecimal accuracyFinal = new BigDecimal(accurarcyValue).setScale(0, RoundingMode.UP);
                                                SDH100Activity.this.point_accuracy = Float.parseFloat(SDH100Activity.this.textViewaccu.getText().toString().trim().substring(0, 3));
                                                SDH100Activity.this.point_remark = SDH100Activity.this.edremark.getText().toString().trim();
                                                if (SDH100Activity.this.point_remark.equals("")) {
                                                    SDH100Activity.this.point_remark = " ";
                                                } else {
                                                    SDH100Activity.this.point_remark = SDH100Activity.this.edremark.getText().toString().trim();
                                                }
                                            }
                                        } else {
                                            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(SDH100Activity.this);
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
     * Confirmation before sending: Yes starts the NIN check and No only closes the dialog.
     */
    private void alertDialog2() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("do you want to send the record to server ?");
        builder.setTitle("Alert !");
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                SDH100Activity.this.SDH100idchecktoServer();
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

    /**
     * Success dialog after the upload; OK restarts this screen so the next record starts from
     * empty state.
     */
    private void alertDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage("Record sent to server successfully");
        dialog.setTitle("Alert! ");
        dialog.setCancelable(false);
        dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent it = new Intent(SDH100Activity.this, SDH100Activity.class);
                SDH100Activity.this.startActivity(it);
                SDH100Activity.this.finish();
            }
        });
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
    }

    /**
     * Dialog after a local save; OK restarts this screen.
     */
    private void alertDialog1() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage("Record saved successfully on your mobile. To send the record to the server, please use Send Manager.");
        dialog.setTitle("Alert! ");
        dialog.setCancelable(false);
        dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent it = new Intent(SDH100Activity.this, SDH100Activity.class);
                SDH100Activity.this.startActivity(it);
                SDH100Activity.this.finish();
            }
        });
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
    }

    /**
     * Validates the user and point date, then copies the staged values and selections into
     * sdh100Asset and inserts it into sdh100_table.
     */
    private void storedInDatabase() {
        // A user id stored as the text "null" is refused: the user is sent to MainActivity with
        // remember set to "no".
        if (userid.contentEquals("null")) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage("Record are not in correct format. Please try again ");
            dialog.setTitle("Alert! ");
            dialog.setCancelable(false);
            dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Intent i = new Intent(SDH100Activity.this, MainActivity.class);
                    i.putExtra("mobile", SDH100Activity.mobile);
                    i.putExtra("userid", SDH100Activity.userid);
                    i.putExtra("username", SDH100Activity.username);
                    i.putExtra("remember", "no");
                    SDH100Activity.this.startActivity(i);
                    SDH100Activity.this.finish();
                }
            });
            AlertDialog alertDialog = dialog.create();
            alertDialog.show();
        } else if (this.point_date.contains("null")) {
            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
            dlgAlert.setMessage("Please get location again.");
            dlgAlert.setTitle("Alert");
            dlgAlert.setPositiveButton("OK", null);
            dlgAlert.setCancelable(false);
            dlgAlert.create().show();
        } else {
            // The same id is kept in ValueHolder and stored as the row's id, so later lookups and
            // updateAssetMaster find this row.
            this.ValueHolder = "U" + userid + "_SD1_" + this.ref + "_" + this.point_date;
            this.sdh100Asset.setUser_id("U" + userid);
            this.sdh100Asset.setPhc_sid("U" + userid + "_SD1_" + this.ref + "_" + this.point_date);
            // The first downloaded row supplies this district code, like the other district and
            // taluka fields.
            this.sdh100Asset.setTallavan_dtecode(this.mrsacdistarray.get(0));
            this.sdh100Asset.setDtename(selecteddist);
            this.sdh100Asset.setDtncode(selecteddistcode);
            this.sdh100Asset.setThename(selectedtal);
            this.sdh100Asset.setThncode(selectedtalcode);
            this.sdh100Asset.setPhc_name(selectedvill);
            this.sdh100Asset.setVillcode(selectedvillcode);
            this.sdh100Asset.setPhc_ref(this.ref);
            this.sdh100Asset.setPhc_nin(this.nin);
            // Bed count is read directly from its field at save time, unvalidated.
            this.sdh100Asset.setBed_count(this.edbedcount.getText().toString().trim());
            this.sdh100Asset.setLatitude(this.point_lat);
            this.sdh100Asset.setLongitude(this.point_long);
            this.sdh100Asset.setAccuracy(this.point_accuracy);
            // The image column receives the Base64 text built by encodedimageTest, not a file
            // name.
            this.sdh100Asset.setImage_name(this.encodedimageT);
            // date is the first ten characters of the display timestamp, the dd-MM-yyyy part;
            // mapping_date keeps the full timestamp.
            this.sdh100Asset.setSending_date(this.date);
            this.sdh100Asset.setMapping_date(this.mapdatetime);
            this.sdh100Asset.setRemark(this.point_remark);
            // New rows carry status "0"; a successful upload later calls updateAssetMaster on this
            // id.
            this.sdh100Asset.setStatus(String.valueOf(this.Point_status));
            this.db1.insertSDH100(this.sdh100Asset);
        }

    }

    /**
     * Posts the NIN shown on screen to the server check. A reply containing "Successfull" leads to
     * SDH100SavetoServer; any other reply or a network error shows a failure dialog and dismisses
     * progressBar, so progressBar must already exist.
     */
    private void SDH100idchecktoServer() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        final String sid = this.ValueHolder;
        String nin = this.textViewnin.getText().toString().trim();
        // The NIN is URL-encoded into the query string even though the request method is 1, which
        // is Volley's POST.
        String myurl = "http://api.example:8080/MObilePHP/healthapp/sdh100Nincheck.php?nin=" + Uri.encode(nin);
        // One request queue is created on first use, shared by both network methods and stopped in
        // onDestroy.
        if (queue == null) queue = Volley.newRequestQueue(this.getApplicationContext());
        StringRequest stringRequest = new StringRequest(1, myurl, new Response.Listener<String>() {
            public void onResponse(String ServerResponse) {
                progressDialog.dismiss();
                // A substring match, so any reply containing that exact spelling counts as
                // accepted.
                if (ServerResponse.toString().contains("Successfull")) {
                    SDH100Activity.this.SDH100SavetoServer();
                } else {
                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(SDH100Activity.this);
                    dlgAlert.setMessage("Could not upload file.");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            SDH100Activity.this.progressBar.dismiss();
                            progressDialog.dismiss();
                            dialog.cancel();
                        }
                    });
                    dlgAlert.setCancelable(true);
                    dlgAlert.create().show();
                }
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError volleyError) {
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(SDH100Activity.this);
                dlgAlert.setMessage("Could not upload file.");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        SDH100Activity.this.progressBar.dismiss();
                        progressDialog.dismiss();
                        dialog.cancel();
                    }
                });
                dlgAlert.setCancelable(false);
                dlgAlert.create().show();
                SDH100Activity.this.progressBar.dismiss();
                progressDialog.dismiss();
            }
        });
        queue.add(stringRequest);
    }

    /**
     * Posts the full record as form fields. An exact "successful!" reply marks the row in
     * sdh100_table and starts a timed progress display that ends in the success dialog; any other
     * reply or error shows the failure dialog.
     */
    private void SDH100SavetoServer() {
        final ProgressDialog progressDialog = new ProgressDialog(this);

        // Runs once with index 0, so only the first stored name and district code are used.
        for(int i = 0; i < 1; ++i) {
            this.mappingIndex = i;
            mrsacdist = this.mrsacdistarray.get(i);
            this.bedcount = this.edbedcount.getText().toString().trim();
            this.phcname = this.phc_phcname.get(i);
            String myurl = "http://api.example:8080/MObilePHP/healthapp/sdh100mapping.php";
            if (queue == null) queue = Volley.newRequestQueue(this.getApplicationContext());
            StringRequest stringRequest = new StringRequest(1, myurl, new Response.Listener<String>() {
                public void onResponse(String response) {
                    progressDialog.dismiss();
                    if (SDH100Activity.this.mappingIndex == 0) {
                        // Exact comparison after trimming, unlike the substring test in the NIN
                        // check.
                        if (response.toString().trim().contentEquals("successful!")) {
                            SDH100Activity.this.uploadProgress = 100;
                            // The local row with this id is updated only after the server confirms
                            // the upload.
                            SDH100Activity.this.db1.updateAssetMaster(SDH100Activity.this.ValueHolder, SDH100Activity.this.table_name1);
                            // The bar is filled by doOperation on a background thread with a
                            // one-second pause per step, so it advances 10, 20, 30, 40, 70, 100
                            // over about six seconds after the upload has already finished.
                            Thread background = new Thread(new Runnable() {
                                public void run() {
                                    while(SDH100Activity.this.progressBarStatus < 100) {
                                        SDH100Activity.this.progressBarStatus = SDH100Activity.this.doOperation();

                                        try {
                                            Thread.sleep(1000L);
                                        } catch (InterruptedException e) {
                                            SDH100Activity.this.progressBar.setCancelable(true);
                                            SDH100Activity.this.progressBar.dismiss();
                                            progressDialog.dismiss();
                                            e.printStackTrace();
                                        }

                                        // progressBarHandler was created with the activity on the
                                        // main thread, so the progress update runs on the UI
                                        // thread.
                                        SDH100Activity.this.progressBarHandler.post(new Runnable() {
                                            public void run() {
                                                SDH100Activity.this.progressBar.setProgress(SDH100Activity.this.progressBarStatus);
                                            }
                                        });
                                    }

                                    if (SDH100Activity.this.progressBarStatus >= 100) {
                                        // The success dialog needs the UI thread, hence
                                        // runOnUiThread from this worker thread.
                                        SDH100Activity.this.runOnUiThread(new Runnable() {
                                            public void run() {
                                                SDH100Activity.this.alertDialog();
                                            }
                                        });
                                    }

                                    SDH100Activity.this.progressBar.setCancelable(true);
                                    SDH100Activity.this.progressBar.dismiss();
                                    progressDialog.dismiss();
                                }
                            });
                            background.start();
                        } else {
                            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(SDH100Activity.this);
                            dlgAlert.setMessage("Could not upload file.");
                            dlgAlert.setTitle("Alert");
                            dlgAlert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    SDH100Activity.this.progressBar.dismiss();
                                    progressDialog.dismiss();
                                    dialog.cancel();
                                }
                            });
                            dlgAlert.setCancelable(false);
                            dlgAlert.create().show();
                            progressDialog.dismiss();
                            SDH100Activity.this.progressBar.dismiss();
                        }
                    }

                }
            }, new Response.ErrorListener() {
                public void onErrorResponse(VolleyError error) {
                    progressDialog.dismiss();
                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(SDH100Activity.this);
                    dlgAlert.setMessage("Could not upload file.");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            SDH100Activity.this.progressBar.dismiss();
                            progressDialog.dismiss();
                            dialog.cancel();
                        }
                    });
                    dlgAlert.setCancelable(false);
                    dlgAlert.create().show();
                    SDH100Activity.this.progressBar.dismiss();
                    progressDialog.dismiss();
                }
            }) {
                // Volley reads these fields when it sends the request. Coordinates come from
                // currentLocation and the accuracy, remark and bed count from the screen as they
                // are now, not from the stored row read in the send flow.
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    params.put("sid", SDH100Activity.this.ValueHolder);
                    params.put("mrsacdcode", SDH100Activity.mrsacdist);
                    params.put("dcode", SDH100Activity.selecteddistcode);
                    params.put("dname", SDH100Activity.selecteddist);
                    params.put("tcode", SDH100Activity.selectedtalcode);
                    params.put("tname", SDH100Activity.selectedtal);
                    params.put("phcname", SDH100Activity.this.phcname);
                    params.put("phccode", SDH100Activity.selectedvillcode);
                    params.put("phcref", SDH100Activity.this.ref);
                    params.put("phcnin", SDH100Activity.this.nin);
                    params.put("bedcount", SDH100Activity.this.bedcount);
                    params.put("lat", String.valueOf(SDH100Activity.this.currentLocation.getLatitude()));
                    params.put("long", String.valueOf(SDH100Activity.this.currentLocation.getLongitude()));
                    params.put("acc", SDH100Activity.this.textViewaccu.getText().toString().trim());
                    // The photo is sent inline as the Base64 text made from the first capture.
                    params.put("upload", SDH100Activity.this.encodedimageT);
                    params.put("remark", SDH100Activity.this.edremark.getText().toString().trim());
                    params.put("mapdate", SDH100Activity.this.mapdatetime);
                    params.put("userid", "U" + SDH100Activity.userid);
                    params.put("flag", "1");
                    // Latitude comes first: a fix at 10.5, 20.25 produces "Point(10.5 20.25)".
                    params.put("shape", "Point(" + SDH100Activity.this.currentLocation.getLatitude() + " " + SDH100Activity.this.currentLocation.getLongitude() + ")");
                    params.put("version", "1.3");
                    return params;
                }
            };
            queue.add(stringRequest);
        }

    }

    /**
     * Collects every listed permission not yet granted (0 is PERMISSION_GRANTED) and requests them
     * in one batch with code 1. Returns true only when all five are granted; onCreate ignores the
     * result, and location permissions are not in this batch.
     */
    private boolean checkAndRequestPermissions() {
        int permissionCAMERA = ContextCompat.checkSelfPermission(this, "android.permission.CAMERA");
        int storagePermission = ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE");
        int sto = ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
        int inter = ContextCompat.checkSelfPermission(this, "android.permission.INTERNET");
        int MobilePermission = ContextCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE");
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (storagePermission != 0) {
            listPermissionsNeeded.add("android.permission.READ_EXTERNAL_STORAGE");
        }

        if (permissionCAMERA != 0) {
            listPermissionsNeeded.add("android.permission.CAMERA");
        }

        if (sto != 0) {
            listPermissionsNeeded.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }

        if (inter != 0) {
            listPermissionsNeeded.add("android.permission.INTERNET");
        }

        if (MobilePermission != 0) {
            listPermissionsNeeded.add("android.permission.READ_PHONE_STATE");
        }

        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, (String[])listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 1);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Handles three results: request 1 is the first photo, 2 a second photo and
     * requestCodeForCamera a video. resultCode is not checked in any branch.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, such as after backing out of the camera, throws inside the try and is
        // swallowed, so the photo label stays unset and save keeps refusing.
        if (requestCode == 1) {
            this.fuserid = "U" + userid;
            // Same form as ValueHolder, so the file name matches the record id.
            this.fid = "U" + userid + "_SD1_" + this.ref + "_" + this.point_date;
            this.filename = this.fid;

            try {
                this.imagename = data.getStringExtra("MESSAGE");
                this.txt_photoname1.getText().toString().equals("Phot");

                File extBaseDir = Environment.getExternalStorageDirectory();
                // The project text is appended to "data" with no separator; with project empty the
                // folder is data itself.
                File file = new File(extBaseDir.getAbsoluteFile() + "/HealthGIS/data" + this.project);
                String filePath = file.getAbsolutePath() + "/" + this.filename;
                System.out.println("/////////////////////" + filePath);
                this.selectedPath1 = filePath + ".jpg";
                this.getThumbnail();
                // This label is what the save checks look for; it is set even if getThumbnail
                // could not load the image, but the save checks also require imageview1 to hold
                // it.
                this.txt_photoname1.setText("Photo : 1");
                AlertDialog.Builder builder5 = new AlertDialog.Builder(this);
                builder5.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent receiver = new Intent(SDH100Activity.this, StillImgActivity.class);
                        Bundle b = new Bundle();
                        b.putString("Latitude", SDH100Activity.latitude);
                        b.putString("Longitude", SDH100Activity.longitude);
                        if (SDH100Activity.this.project.equalsIgnoreCase("2020")) {
                            b.putString("workname", "Mapping " + SDH100Activity.this.project + "Plantation");
                            System.out.println("workname=Mapping " + SDH100Activity.this.project + "Plantation");
                        } else {
                            b.putString("workname", "Mapping " + SDH100Activity.this.project + " Crore Plantation");
                        }

                        b.putString("project", "" + SDH100Activity.this.project);
                        b.putString("filename", SDH100Activity.this.filename);
                        b.putString("plantid", "2");
                        receiver.putExtras(b);
                        SDH100Activity.this.startActivityForResult(receiver, SDH100Activity.this.capture_id);
                    }
                });
            } catch (Exception e1) {
                ;
            }
        }

        // Second-photo result: the thumbnail is loaded from imagename, then capture_id is reset to
        // 1 and imagename1 takes the new name.
        if (requestCode == 2) {
            this.imagename = data.getStringExtra("MESSAGE");
            File extBaseDir = Environment.getExternalStorageDirectory();
            File file = new File(extBaseDir.getAbsoluteFile() + "/HealthGIS/data" + this.project);
            String filePath = file.getAbsolutePath() + "/" + this.imagename1;
            this.selectedPath2 = filePath + ".jpg";
            this.getThumbnail();
            this.capture_id = 1;
            this.imagename1 = this.imagename;
            this.txt_photoname2.setText("Photo : 2");
        }

        // Video result: the url extra names a .mp4 file under video/<project>/, which is played
        // once prepared before a confirmation dialog; any exception is swallowed.
        if (requestCode == this.requestCodeForCamera) {
            try {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    if (bundle.containsKey("url")) {
                        this.videoname = bundle.getString("url").trim();
                        System.out.println("VIDEONAME FROM CAMERA ACTIVITY" + this.videoname);
                        System.out.println("<< " + this.videoname);
                        this.rlVideoPlay.setVisibility(View.VISIBLE);
                        File file = Environment.getExternalStorageDirectory();
                        File descriptor2 = new File(file.getAbsolutePath() + "/HealthGIS/video/" + this.project + "/" + this.videoname + ".mp4");
                        this.video = Uri.parse(String.valueOf(descriptor2));
                        this.videoView.setVisibility(View.VISIBLE);
                        this.videoView.setVideoURI(this.video);
                        this.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            public void onPrepared(MediaPlayer mp) {
                                SDH100Activity.this.videoView.start();
                            }
                        });
                        this.showDialog1();
                    }

                    bundle.containsKey("videoDuration");
                }
            } catch (Exception e1) {
                ;
            }
        }

    }

    /**
     * Decodes <imagename>.jpg from the project's data folder and shows it at 75% of the screen
     * width with a 5:3 shape; for the first photo it also stores the Base64 form. A missing or
     * unreadable file only produces a toast.
     */
    private void getThumbnail() {
        Display display = this.getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        File extBaseDir = Environment.getExternalStorageDirectory();
        File descriptor2 = new File(extBaseDir.getAbsoluteFile() + "/HealthGIS/data" + this.project + "/" + this.imagename + ".jpg");

        try {
            FileInputStream fis = new FileInputStream(descriptor2);
            Bitmap imageBitmap = BitmapFactory.decodeStream(fis);
            fis.close();
            Float width1 = new Float(imageBitmap.getWidth());
            Float height1 = new Float(imageBitmap.getHeight());
            Float ratio = width1 / height1;
            int offset = (width - imageBitmap.getWidth()) / 2;
            if (this.capture_id == 1) {
                // Height is 45% of the screen width: for a width of 1080, 1080*6*75/1000 = 486 and
                // the width below is 810, a 5:3 box.
                this.imageview1.getLayoutParams().height = width * 6 * 75 / 1000;
                this.imageview1.getLayoutParams().width = width * 75 / 100;
                this.imageview1.setImageBitmap(imageBitmap);
                this.imageview1.setVisibility(View.VISIBLE);
                this.encodedimageTest(imageBitmap);
            }

            if (this.capture_id == 2) {
                this.imageview2.getLayoutParams().height = width * 6 * 75 / 1000;
                this.imageview2.getLayoutParams().width = width * 75 / 100;
                this.imageview2.setImageBitmap(imageBitmap);
                this.imageview2.setVisibility(View.VISIBLE);
            }

            ByteArrayOutputStream bytearroutstream = new ByteArrayOutputStream();
            imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, bytearroutstream);
            byte[] imageInByte = bytearroutstream.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Could not load photo. Please capture it again.", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Returns true without inflating anything, so the options menu is empty.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the data folder path and prints log lines only; no file is touched.
     */
    public void setimagename() {
        System.out.println("setimagename called " + this.imagename1);
        File extBaseDir = Environment.getExternalStorageDirectory();
        File descriptor2 = new File(extBaseDir.getAbsoluteFile() + "/HealthGIS/data" + this.project);
        System.out.print("Imagename is " + this.imagename1);
        System.out.println("File " + this.imagename1 + " Deleted");
    }

    /**
     * Writes the plantation form as one quoted, comma-separated line, encrypted per character, to
     * <filename>.txt in the data folder, reads it back to confirm, then stores a DataModel through
     * mydb and clears the form. It stops early when the site video or a non-zero latitude is
     * missing.
     */
    private void submitdata() {
        this.setimagename();
        System.out.println("Submit Data Function executrd.......");
        File extBaseDir = Environment.getExternalStorageDirectory();
        File file = new File(extBaseDir.getAbsoluteFile() + "/HealthGIS/data" + this.project);
        this.filePath = file.getAbsolutePath() + "/" + this.filename + ".txt";
        this.selectedPath3 = this.filePath;
        File f = new File(this.filePath);
        // The folder is created first, then an empty file; a failure to create the file is ignored
        // here and surfaces when the writer opens it.
        if (!file.exists()) {
            file.mkdirs();
        }

        if (!f.exists()) {
            try {
                f.createNewFile();
            } catch (Exception e) {
                ;
            }
        }

        File image2file;
        File videofile;
        try {
            // Selecting the "Other" tree type appends the free-text entry to the type label.
            if (this.treeTypeView.getText().toString().contains("Other")) {
                this.othertree = this.treeTypeView.getText() + this.txtother.getText().toString();
            } else {
                this.othertree = this.treeTypeView.getText().toString();
            }

            String text = this.mydb.getUserID();
            File externalPath = Environment.getExternalStorageDirectory();
            videofile = new File(externalPath.getAbsolutePath() + "/HealthGIS/video" + this.project + "/" + this.videoname + ".mp4");
            image2file = new File(externalPath.getAbsolutePath() + "/HealthGIS/data" + this.project + "/" + this.imagename1 + ".jpg");
            // The site video must already exist on disk; otherwise the user is asked to record it
            // and nothing is written.
            if (!videofile.exists()) {
                this.videoflag = "0";
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
                dlgAlert.setMessage("Please take video of site in portrait mode");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK", null);
                dlgAlert.setCancelable(false);
                dlgAlert.create().show();
                return;
            }

            // A zero latitude means no fix; text that is not a number throws and ends in the outer
            // catch.
            float b = Float.parseFloat(String.valueOf(this.txt_latitude.getText().toString().trim()));
            if (b == 0.0F) {
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
                dlgAlert.setMessage("Please take location before saving the data");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK", null);
                dlgAlert.setCancelable(false);
                dlgAlert.create().show();
                return;
            }

            this.videoflag = "1";
            System.out.println(this.filename + " .... " + this.imagename1);
            // Project label rewrite: "20" becomes "2020 Plantation" and "33" becomes "33 Crore
            // Plantation"; setTp later keeps the first two characters, "20" or "33".
            if (this.project.equalsIgnoreCase("20")) {
                this.project = "20" + this.project.trim() + " Plantation";
            } else {
                this.project = this.project.trim() + " Crore Plantation";
            }

            // Twenty-two fields, each wrapped in double quotes and joined by commas, starting with
            // the app version and user id and ending with the file name, second photo name and
            // video flag.
            String fdata = "\"" + this.appversion.trim() + "\",\"" + text.trim() + "\",\"" + this.txt_latitude.getText().toString().trim() + "\",\"" + this.txt_longitude.getText().toString().trim() + "\",\"" + this.sp_plantationid.getSelectedItem().toString().trim() + "\",\"" + this.project.trim() + "\",\"" + this.txt_datetime.getText().toString().trim() + "\",\"" + this.sp_location.getSelectedItem().toString().trim() + "\",\"" + this.txt_area.getText().toString().trim() + "\",\"" + this.txt_targetSeedling.getText().toString().trim() + "\",\"" + this.txt_pitDug.getText().toString().trim() + "\",\"" + this.txt_plantedSeedling.getText().toString().trim() + "\",\"" + this.othertree.trim() + "\",\"" + this.editText_seedingSurvived.getText().toString().trim() + "\",\"" + this.txt_survivalPercentage.getText().toString().trim() + "\",\"" + this.editText_averageHeight.getText().toString().trim() + "\",\"" + this.editText_averagegrith.getText().toString().trim() + "\",\"" + this.txt_acuracy.getText().toString().trim() + "\",\"" + this.txt_remark.getText().toString().trim() + "\",\"" + this.filename.trim() + "\",\"" + this.imagename1.trim() + "\",\"" + this.videoflag.trim() + "\"";
            File ifile = new File(this.filePath);
            FileWriter writer = new FileWriter(ifile);
            System.out.println("fbody FDATA=" + fdata);

            // The file receives only the encrypted form: character codes as numbers separated by
            // spaces, with no line break.
            String encryptdata = EncryptData(fdata, ClientprivateKey, Clientmodulus);
            writer.append(encryptdata);
            writer.flush();
            writer.close();
            StringBuilder text1 = new StringBuilder();

            try {
                BufferedReader br = new BufferedReader(new FileReader(ifile));

                String line;
                while((line = br.readLine()) != null) {
                    text1.append(line + "\n");
                    System.out.println("LINE" + line);
                    // The write is accepted when a line read back contains the whole encrypted
                    // text; since that text has no line break, it must come back as a single line.
                    if (line != null && line.contains(encryptdata)) {
                        System.out.println("Submit data Function executrd adn file stored." + fdata);
                        DataModel obj = new DataModel();
                        obj.setLocationname(this.sp_location.getSelectedItem().toString());
                        obj.setPlantationid(this.sp_plantationid.getSelectedItem().toString());
                        obj.setArea(this.txt_area.getText().toString());
                        obj.setTargetseedling(this.txt_targetSeedling.getText().toString());
                        obj.setPitdug(this.txt_pitDug.getText().toString());
                        obj.setPlantationseedling(this.txt_plantedSeedling.getText().toString());
                        obj.setSeedingsurvived(this.editText_seedingSurvived.getText().toString());
                        obj.setSurvivedpercentage(this.txt_survivalPercentage.getText().toString());
                        obj.setAvgheight(this.editText_averageHeight.getText().toString());
                        obj.setLongitude(this.txt_longitude.getText().toString());
                        obj.setLatitude(this.txt_latitude.getText().toString());
                        obj.setAccuracy(this.txt_acuracy.getText().toString());
                        obj.setDate(this.txt_datetime.getText().toString());
                        obj.setRemark(this.txt_remark.getText().toString());
                        obj.setPhotoname1(this.filename);
                        obj.setPhotoname2(this.imagename1);
                        obj.setDistrict(this.txt_district.getText().toString());
                        obj.setTaluka(this.txt_district.getText().toString());
                        obj.setDepartment(this.txt_district.getText().toString());
                        obj.setTp(this.project.substring(0, 2).trim());
                        obj.setAvggrith(this.editText_averagegrith.getText().toString());
                        this.mydb.addMappedData(obj);
                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
                        dlgAlert.setMessage("Data saved successfully. ");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(false);
                        dlgAlert.create().show();
                        this.imageview1.setVisibility(View.GONE);
                        this.imageview2.setVisibility(View.GONE);
                        this.txt_photoname1.setText("");
                        this.txt_photoname2.setText("");
                        this.btn_getposition.setEnabled(true);
                        this.pid = 0;
                        this.Clear();
                    } else {
                        // A mismatch offers to delete the text file, the video and the second
                        // photo so the mapping can be redone.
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
            } catch (Exception e) {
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
        } catch (Exception e) {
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
     * Resets the plantation form, photo names and labels, selection flags and video view so the
     * next record starts empty.
     */
    private void Clear() {
        this.flag = 0;
        this.pid = 0;
        this.txt_remark.setText("");
        this.txt_acuracy.setText("");
        this.txt_datetime.setText("");
        this.txt_latitude.setText("");
        this.txt_longitude.setText("");
        this.editText_seedingSurvived.setText("0");
        this.txt_survivalPercentage.setText("0");
        this.editText_averageHeight.setText("0");
        this.editText_averagegrith.setText("0");
        this.sp_location.setSelection(0);
        this.sp_plantationid.setSelection(0);
        this.txt_photoname1.setText("");
        this.capture_id = 1;
        this.txt_photoname1.setText("");
        this.txt_photoname2.setText("");
        this.imagename = null;
        this.imagename1 = null;
        this.treeTypeView.setText("");
        this.initialize();
        this.layoutOtherTree.setVisibility(View.GONE);
        this.txt_department.setFocusableInTouchMode(true);
        this.txt_department.requestFocus();
        this.videoname = null;
        this.videoView.setVideoURI((Uri)null);
        this.rlVideoPlay.setVisibility(View.GONE);
    }

    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    public void onProviderEnabled(String provider) {
    }

    public void onProviderDisabled(String provider) {
    }

    /**
     * True only when an active network exists and reports connected; this does not show that the
     * server is reachable.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Sizes checkSelected to the current items list with every flag false.
     */
    private void initialize() {
        checkSelected = new boolean[this.items.size()];

        for(int i = 0; i < checkSelected.length; ++i) {
            checkSelected[i] = false;
        }

    }

    public boolean onMyLocationButtonClick() {
        return false;
    }

    /**
     * Keeps the map's latest my-location fix in the three double fields.
     */
    public void onMyLocationChange(Location location) {
        this.latitudedouble = location.getLatitude();
        this.longitudedouble = location.getLongitude();
        this.accuracydouble = location.getAccuracy();
    }

    private void showDialog1() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("Video Recorded Successfully.");
        alertDialogBuilder.setPositiveButton("O K", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Shows a title-less dialog (feature 1 is Window.FEATURE_NO_TITLE) that plays the recorded
     * video; its OK button closes it.
     */
    private void showDialogBox() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.activity_info_window3);
        System.out.println("I M atafter dialog ");
        this.videoviewdialog = (VideoView)dialog.findViewById(R.id.videoviewdialog);
        this.videoviewdialog.setVideoURI(this.video);
        this.videoviewdialog.start();
        dialog.show();
        this.btn_ok = (Button)dialog.findViewById(R.id.btn_ok);
        this.btn_ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Raises each character code to privatekey modulo modulus and joins the numbers with single
     * spaces; "AB" gives the result for 65, a space, then the result for 66. An empty message
     * gives an empty string.
     */
    public static String EncryptData(String MyMessage, BigInteger privatekey, BigInteger modulus) {
        String EncryptedMessage = "";
        int ir = 0;

        // each character is encrypted separately; the results are joined with spaces
        while(ir < MyMessage.length()) {
            if (ir > 0) {
                BigInteger mg = intToBigint(MyMessage.charAt(ir));
                BigInteger encrypt = encrypt(mg, privatekey, modulus);
                EncryptedMessage = EncryptedMessage + " ";
                EncryptedMessage = EncryptedMessage + encrypt.toString();
            } else {
                BigInteger mg1 = intToBigint(MyMessage.charAt(ir));
                BigInteger encrypt1 = encrypt(mg1, privatekey, modulus);
                EncryptedMessage = EncryptedMessage + encrypt1;
            }

            ++ir;
        }

        return EncryptedMessage;
    }

    /**
     * Reverses EncryptData: splits on single spaces, parses each token as an int, raises it to
     * publicKey modulo modulus and casts the result to a character. An empty input yields one
     * empty token, which fails to parse.
     */
    public static String DecryptData(String MyMessage, BigInteger publicKey, BigInteger modulus) {
        String DecryptedMessage = "";
        String[] tokens = MyMessage.split(" ");

        for(int i = 0; i < tokens.length; ++i) {
            BigInteger mg = intToBigint(Integer.parseInt(tokens[i]));
            BigInteger decrypt = decrypt(mg, publicKey, modulus);

            int ascii = decrypt.intValue();
            char c = (char)ascii;
            DecryptedMessage = DecryptedMessage + c;
        }

        return DecryptedMessage;
    }

    /**
     * Modular exponentiation of one character code, used by EncryptData.
     */
    static BigInteger encrypt(BigInteger message, BigInteger privatekey, BigInteger modulus) {
        BigInteger encrypted = message.modPow(privatekey, modulus);
        return encrypted;
    }

    static BigInteger decrypt(BigInteger encrypted, BigInteger publickey, BigInteger modulus) {
        // The power is computed twice, once for the log line and once for the return value.
        System.out.println(" encrypted.modPow(publickey, modulus);" + encrypted.modPow(publickey, modulus));
        return encrypted.modPow(publickey, modulus);
    }

    /**
     * Widens an int, or a char code passed as int, to BigInteger through a long.
     */
    static BigInteger intToBigint(int x) {
        return BigInteger.valueOf((long)x);
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    public void onNothingSelected(AdapterView<?> parent) {
    }

    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * Compresses at JPEG quality 100 and encodes with flags 0, Base64.DEFAULT, which inserts line
     * breaks into the output; the result becomes the stored image column and the upload field.
     */
    private void encodedimageTest(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        this.encodedimageT = Base64.encodeToString(byteArray, 0);
    }

    public void onLocationChanged(@NonNull Location location) {
    }

    /**
     * Reverse-geocodes one address and returns all its lines joined with newlines, also keeping
     * the street and feature names in fields. On failure, including an empty result list where
     * get(0) throws, it logs and returns whatever strAdd held before.
     */
    @SuppressLint({"LongLogTag"})
    private String getCompleteAddressString(double LATITUDE, double LONGITUDE) {
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());

        try {
            List<Address> addresses = geocoder.getFromLocation(LATITUDE, LONGITUDE, 1);
            if (addresses != null) {
                this.strname = ((Address)addresses.get(0)).getFeatureName();
                this.localname = ((Address)addresses.get(0)).getThoroughfare();
                System.out.println(this.localname);
                String address = ((Address)addresses.get(0)).getAddressLine(0);
                String city = ((Address)addresses.get(0)).getLocality();
                String state = ((Address)addresses.get(0)).getAdminArea();
                String country = ((Address)addresses.get(0)).getCountryName();
                String postalCode = ((Address)addresses.get(0)).getPostalCode();
                String knownName = ((Address)addresses.get(0)).getFeatureName();
                Address returnedAddress = (Address)addresses.get(0);
                StringBuilder strReturnedAddress = new StringBuilder("");

                // Address line indices run from 0 to getMaxAddressLineIndex inclusive.
                for(int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); ++i) {
                    strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n");
                }

                this.strAdd = strReturnedAddress.toString();
                System.out.println(this.localname);
                System.out.println(this.strname);
                Log.w("My Current loction address", strReturnedAddress.toString());
            } else {
                Log.w("My Current loction address", "No Address returned!");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.w("My Current loction address", "Canont get Address!");
        }

        return this.strAdd;
    }

    /**
     * Back opens MainActivity with the stored user details and remember "Yes" and finishes this
     * screen instead of returning to the previous one.
     */
    public void onBackPressed() {
        Intent i = new Intent(this.getApplicationContext(), MainActivity.class);
        i.putExtra("mobile", mobile);
        i.putExtra("userid", userid);
        i.putExtra("username", username);
        i.putExtra("remember", "Yes");
        this.startActivity(i);
        this.finish();
    }

    /**
     * Toasts the active network type: 1 is ConnectivityManager.TYPE_WIFI and 0 is TYPE_MOBILE; no
     * active network gives the no-connection toast.
     */
    public void checkconnection() {
        ConnectivityManager manager = (ConnectivityManager)this.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activenetwork = manager.getActiveNetworkInfo();
        if (activenetwork != null) {
            if (activenetwork.getType() == 1) {
                Toast.makeText(this, "WIFI Enabled", Toast.LENGTH_SHORT).show();
            }

            if (activenetwork.getType() == 0) {
                Toast.makeText(this, "Mobile Network Enabled", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, " No Internet connection", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Creates the app folder with its sys and data subfolders, then writes a default three-line
     * settings file to sys/pref.dat on first run; an existing file is left unchanged and write
     * errors are only logged.
     */
    public void createFolder() {
        File folder = new File(Environment.getExternalStorageDirectory() + "/HealthGIS");
        boolean success = true;
        if (!folder.exists()) {
            success = folder.mkdir();
        }

        // success is set only by the root mkdir, and both nested checks test that same value.
        if (success) {
            folder = new File(Environment.getExternalStorageDirectory() + "/HealthGIS/sys");
            if (!folder.exists()) {
                folder.mkdir();
            }

            if (success) {
                folder = new File(Environment.getExternalStorageDirectory() + "/HealthGIS/data");
                if (!folder.exists()) {
                    folder.mkdir();
                }

                if (success) {
                    try {
                        File extBaseDir = Environment.getExternalStorageDirectory();
                        File file = new File(extBaseDir.getAbsoluteFile() + "/HealthGIS/sys/");
                        if (!file.exists()) {
                            file.mkdirs();
                        }

                        String filePath = file.getAbsolutePath() + "/" + "pref.dat";
                        File f1 = new File(filePath);
                        if (!f1.exists()) {
                            f1.createNewFile();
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

    public void onClick(View v) {
    }

    /**
     * Returns the next simulated percentage by counting fileSize forward. Starting at 0, calls
     * return 10, 20, 30, 40 at counts 1000 to 4000, then 70 at 6000, then 100 once the count
     * passes 10000, so the upload thread loops six times.
     */
    public int doOperation() {
        while(true) {
            if (this.fileSize <= 10000L) {
                ++this.fileSize;
                if (this.fileSize == 1000L) {
                    return 10;
                }

                if (this.fileSize == 2000L) {
                    return 20;
                }

                if (this.fileSize == 3000L) {
                    return 30;
                }

                if (this.fileSize == 4000L) {
                    return 40;
                }

                if (this.fileSize != 6000L) {
                    continue;
                }

                return 70;
            }

            return 100;
        }
    }

    /**
     * Send-path save: the same checks as the save button, but it sets check_save_button to "1"
     * before storing and shows no dialog on success, leaving the next step to the send button's
     * runnable.
     */
    public void savetoSQL() {
        this.ValueHolder = "U" + userid + "_SD1_" + this.ref + "_" + this.point_date;
        this.phc_sid = this.db1.getarrayvalueMapping("s_id", this.ValueHolder, this.table_name1);
        if (this.check_gps_button.contentEquals("1")) {
            this.butt_getgps.setEnabled(false);
            this.ref = this.textViewref.getText().toString().trim();
            checkimage = this.txt_photoname1.getText().toString().trim();
            double acc = Double.parseDouble(this.textViewaccu.getText().toString().trim());
            if (this.phc_sid.size() == 0) {
                if (this.imageview1.getDrawable() != null && checkimage.contentEquals("Photo : 1")) {
                    if (acc <= 30.0D) {
                        // The flag is set before storedInDatabase, so the send runnable proceeds
                        // even when storedInDatabase refuses the record.
                        this.check_save_button = "1";
                        selecteddist = this.distarray.get(0);
                        selecteddistcode = this.distcodearray.get(0);
                        selectedtal = this.talarray.get(0);
                        selectedtalcode = this.talcodearray.get(0);
                        this.ref = this.textViewref.getText().toString().trim();
                        this.nin = this.textViewnin.getText().toString().trim();
                        String accurarcyValue = String.valueOf(this.textViewaccu.getText().toString().trim());
                        BigDecimal accuracyFinal = new BigDecimal(accurarcyValue).setScale(0, RoundingMode.UP);
                        this.point_accuracy = Float.parseFloat(this.textViewaccu.getText().toString().trim().substring(0, 3));
                        this.point_remark = this.edremark.getText().toString().trim();
                        if (this.point_remark.contentEquals("")) {
                            this.point_remark = " ";
                        } else {
                            this.point_remark = this.edremark.getText().toString().trim();
                        }

                        this.pointid = this.db1.getPointid();
                        if (this.pointid >= 0) {
                            System.out.println(" last pid value ++" + this.pointid);
                            ++this.pointid;
                            this.storedInDatabase();
                            System.out.println("letest pid value++++++" + this.pointid);
                        } else {
                            System.out.println("pid is empty +++" + this.pointid);
                            this.storedInDatabase();
                        }
                    } else {
                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
                        dlgAlert.setMessage("Accuracy must be less than 30");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(false);
                        dlgAlert.create().show();
                    }
                } else {
                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
                    dlgAlert.setMessage("Please capture photo of location.");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("OK", null);
                    dlgAlert.setCancelable(false);
                    dlgAlert.create().show();
                }
            } else {
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
                dlgAlert.setMessage("Record already saved successfully.");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK", null);
                dlgAlert.setCancelable(false);
                dlgAlert.create().show();
            }
        } else {
            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
            dlgAlert.setMessage("Please get your location first !");
            dlgAlert.setTitle("Alert");
            dlgAlert.setPositiveButton("OK", null);
            dlgAlert.setCancelable(false);
            dlgAlert.create().show();
        }

    }

    /**
     * Reports only the GPS provider, unlike the other checks here, which also accept the network
     * provider.
     */
    public Boolean CheckGpsStatus() {
        this.locationManager = (LocationManager)this.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        this.GpsStatus = this.locationManager.isProviderEnabled("gps");
        return this.GpsStatus;
    }

    /**
     * Takes the map only when a provider is on and fetchLocation has a fix; otherwise mMap stays
     * null. It centers on currentLocation, enables zoom and scroll controls and, when a location
     * permission is granted, turns on the my-location layer and sets zoom 19 as the last camera
     * call.
     */
    public void onMapReady(GoogleMap googleMap) {
        this.locationManager = (LocationManager)this.getSystemService(Context.LOCATION_SERVICE);
        if ((this.locationManager.isProviderEnabled("gps") || this.locationManager.isProviderEnabled("network")) && this.location != null) {
            this.mMap = googleMap;
            LatLng latLng = new LatLng(this.currentLocation.getLatitude(), this.currentLocation.getLongitude());
            MarkerOptions user_mo = (new MarkerOptions()).position(latLng).title("I am here!");
            googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 5.0F));
            googleMap.getUiSettings().setZoomControlsEnabled(true);
            googleMap.getUiSettings().setCompassEnabled(true);
            googleMap.getUiSettings().setZoomGesturesEnabled(true);
            googleMap.getUiSettings().setScrollGesturesEnabled(true);
            googleMap.getUiSettings().setRotateGesturesEnabled(false);
            this.mMap.animateCamera(CameraUpdateFactory.zoomTo(18.0F));
            if (ActivityCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0 || ActivityCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                googleMap.setMyLocationEnabled(true);
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(this.currentLocation.getLatitude(), this.currentLocation.getLongitude()), 19.0F));
            }

        }
    }

    /**
     * Variant of fetchLocation: with no provider it opens location settings and requests fine
     * location under REQUEST_CODE. On a fix it clears mMap, so onMapReady must already have set
     * the map.
     */
    private void fetchLocation1() {
        if (ActivityCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != 0) {
            ActivityCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION");
        }

        this.locationManager = (LocationManager)this.getSystemService(Context.LOCATION_SERVICE);
        if (!this.locationManager.isProviderEnabled("gps") && !this.locationManager.isProviderEnabled("network")) {
            this.startActivity((new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE);
            return;
        }

        Task<Location> task = this.fusedLocationproviderClient.getLastLocation();
        task.addOnSuccessListener(new OnSuccessListener<Location>() {
            public void onSuccess(Location location) {
                if (location != null) {
                    SDH100Activity.this.currentLocation = location;
                    SDH100Activity.this.mMap.clear();
                    //to display the satelite and default
                    SDH100Activity.this.rb_defalut.setVisibility(View.VISIBLE);
                    SDH100Activity.this.rb_satelight.setVisibility(View.VISIBLE);
                    if (!SDH100Activity.this.check_gps_button.contains("1") && !SDH100Activity.this.check_gps_button.contains("3")) {
                        SDH100Activity.this.textViewlat.setText("");
                        SDH100Activity.this.textViewlong.setText("");
                        SDH100Activity.this.textViewaccu.setText("");
                    } else {
                        SDH100Activity.this.textViewlat.setText(String.valueOf(SDH100Activity.this.currentLocation.getLatitude()));
                        SDH100Activity.this.textViewlong.setText(String.valueOf(SDH100Activity.this.currentLocation.getLongitude()));
                        SDH100Activity.this.textViewaccu.setText(String.valueOf(SDH100Activity.this.currentLocation.getAccuracy()));
                        Calendar c3 = Calendar.getInstance();
                        SimpleDateFormat dftmp = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                        SDH100Activity.this.time = dftmp.format(c3.getTime());
                        SDH100Activity.this.textViewdate.setText(SDH100Activity.this.time);
                        SDH100Activity.this.mapdatetime = SDH100Activity.this.time;
                        SimpleDateFormat df1 = new SimpleDateFormat("dd-MM-yyyy_HH:mm:ss");
                        SDH100Activity.this.mappingdatetime = df1.format(c3.getTime());
                        SimpleDateFormat sdf2 = new SimpleDateFormat("ddMMyyyy_HHmmss");
                        SDH100Activity.fd = sdf2.format(c3.getTime());
                        SDH100Activity.this.date = SDH100Activity.this.time.substring(0, 10);
                    }

                    SupportMapFragment supportMapFragment = (SupportMapFragment)SDH100Activity.this.getSupportFragmentManager().findFragmentById(R.id.myMap);
                    supportMapFragment.getMapAsync(SDH100Activity.this);
                    SDH100Activity.this.scrollView = (ScrollView)SDH100Activity.this.findViewById(R.id.scrollView);
                    ((WorkaroundMapFragment)supportMapFragment).setListener(new WorkaroundMapFragment.OnTouchListener() {
                        public void onTouch() {
                            SDH100Activity.this.scrollView.requestDisallowInterceptTouchEvent(true);
                        }
                    });
                }

            }
        });
    }

    @SuppressLint({"MissingPermission"})
    private void fetchLocation() {
        this.locationManager = (LocationManager)this.getSystemService(Context.LOCATION_SERVICE);
        if (!this.locationManager.isProviderEnabled("gps") && !this.locationManager.isProviderEnabled("network")) {
            this.startActivity((new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return;
        } else {
            Task<Location> task = this.fusedLocationproviderClient.getLastLocation();
            task.addOnCompleteListener(new OnCompleteListener<Location>() {
                public void onComplete(@NonNull Task<Location> task) {
                    // getResult throws if the task failed.
                    SDH100Activity.this.location = (Location)task.getResult();
                    if (SDH100Activity.this.location != null) {
                        //to show the radio button for satelite and default
                        SDH100Activity.this.rb_defalut.setVisibility(View.VISIBLE);
                        SDH100Activity.this.rb_satelight.setVisibility(View.VISIBLE);
                        SDH100Activity.this.currentLocation = SDH100Activity.this.location;
                        SDH100Activity.this.scrollView = (ScrollView)SDH100Activity.this.findViewById(R.id.scrollView);
                        SDH100Activity.this.supportMapFragment = (SupportMapFragment)SDH100Activity.this.getSupportFragmentManager().findFragmentById(R.id.myMap);
                        SDH100Activity.this.supportMapFragment.getMapAsync(SDH100Activity.this);
                        ((WorkaroundMapFragment)SDH100Activity.this.supportMapFragment).setListener(new WorkaroundMapFragment.OnTouchListener() {
                            public void onTouch() {
                                SDH100Activity.this.scrollView.requestDisallowInterceptTouchEvent(true);
                            }
                        });

                        try {
                            // A fix arriving before get-location is pressed leaves the texts
                            // blank, so save and photo cannot use a position the user did not
                            // request.
                            if (!SDH100Activity.this.check_gps_button.contains("1") && !SDH100Activity.this.check_gps_button.contains("3")) {
                                SDH100Activity.this.textViewlat.setText("");
                                SDH100Activity.this.textViewlong.setText("");
                                SDH100Activity.this.textViewaccu.setText("");
                            } else {
                                SDH100Activity.this.textViewlat.setText(String.valueOf(SDH100Activity.this.currentLocation.getLatitude()));
                                SDH100Activity.this.textViewlong.setText(String.valueOf(SDH100Activity.this.currentLocation.getLongitude()));
                                SDH100Activity.this.textViewaccu.setText(String.valueOf(SDH100Activity.this.currentLocation.getAccuracy()));
                                // One Calendar reading feeds all formats: the display time
                                // dd-MM-yyyy HH:mm:ss, a variant with an underscore, and fd as
                                // ddMMyyyy_HHmmss; date keeps the first ten characters,
                                // dd-MM-yyyy.
                                Calendar c3 = Calendar.getInstance();
                                SimpleDateFormat dftmp = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                                SDH100Activity.this.time = dftmp.format(c3.getTime());
                                SDH100Activity.this.textViewdate.setText(SDH100Activity.this.time);
                                SDH100Activity.this.mapdatetime = SDH100Activity.this.time;
                                SimpleDateFormat df1 = new SimpleDateFormat("dd-MM-yyyy_HH:mm:ss");
                                SDH100Activity.this.mappingdatetime = df1.format(c3.getTime());
                                SimpleDateFormat sdf2 = new SimpleDateFormat("ddMMyyyy_HHmmss");
                                SDH100Activity.fd = sdf2.format(c3.getTime());
                                SDH100Activity.this.date = SDH100Activity.this.time.substring(0, 10);
                            }
                            // The Geocoder lookup is the call that can throw IOException here; its
                            // result list is not read.
                            Geocoder geocoder = new Geocoder(SDH100Activity.this, Locale.getDefault());
                            List<Address> addresses = geocoder.getFromLocation(SDH100Activity.this.location.getLatitude(), SDH100Activity.this.location.getLongitude(), 1);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        SDH100Activity.this.textViewlat.setText("");
                        SDH100Activity.this.textViewlong.setText("");
                        SDH100Activity.this.textViewaccu.setText("");
                        SDH100Activity.this.textViewdate.setText("");
                        // Priority 100 is high accuracy with a 10 second interval, and a single
                        // update is requested, so the callback fires at most once for this
                        // request.
                        LocationRequest locationRequest = (new LocationRequest()).setPriority(100).setInterval(10000L).setFastestInterval(10000L).setNumUpdates(1);
                        LocationCallback locationCallback = new LocationCallback() {
                            public void onLocationResult(LocationResult locationResult) {
                                Location lastLocation = locationResult.getLastLocation();
                                if (lastLocation != null) {
                                    SDH100Activity.this.currentLocation = lastLocation;
                                    SDH100Activity.this.fetchLocation();
                                }
                            }
                        };
                        // The callback runs on the looper of the current thread, which is the main
                        // thread because task completion listeners are delivered there.
                        SDH100Activity.this.fusedLocationproviderClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
                    }

                }
            });
        }
    }

    /**
     * Refetches the location when the first entry of either request code's result is granted; for
     * code 1 that entry is whichever permission came first in the batch.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if ((requestCode == MY_PERMISSIONS_REQUEST_CAMERA || requestCode == REQUEST_CODE) && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            this.fetchLocation();
        }

    }

    /**
     * Stops the shared request queue so queued or in-flight requests do not deliver results to a
     * destroyed screen.
     */
    @Override
    protected void onDestroy() {
        if (queue != null) {
            queue.stop();
        }
        super.onDestroy();
    }
}
