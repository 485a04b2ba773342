/*
 * Records the location of a health subcentre and sends it to a server. Downloaded PHC and
 * subcentre lists are read from the local database into spinners, and the villages the user ticks
 * in a recycler list are collected through onTestNameChanged. The get-GPS button validates these
 * selections and triggers fetchLocation, which fills the coordinate fields and the map. The photo
 * button launches StillImgActivity, whose result is thumbnailed and Base64-encoded. Save or send
 * then writes one subcentre_table row per ticked village under a shared id; send also checks the
 * subcentre NIN with the server, then posts each row and the photo through one Volley queue.
 * Fields such as check_gps_button, ValueHolder, fd, point_* and Testvillagename carry state
 * between these steps, so they only work in the order GPS, photo, then save or send.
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
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import tallavan.HealthGIS.model.PHCAsset;
import tallavan.HealthGIS.model.SubcenterAsset;
import tallavan.HealthGIS.model.Subvillage;
import tallavan.HealthGIS.model.TestRecyclerViewAdapter;
import tallavan.HealthGIS.model.VillageAsset;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity implements several listener interfaces, but the class-level onClick,
 * onItemSelected, onNothingSelected, onLocationChanged and provider callbacks are empty. The
 * spinners and buttons get their own anonymous listeners in onCreate. The map and location work
 * goes through onMapReady, onMyLocationChange and the fused location client.
 */
@SuppressLint("NewApi")
public class SubcenterNewActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener,View.OnClickListener ,OnMapReadyCallback,LocationListener,GoogleMap.OnMyLocationButtonClickListener,GoogleMap.OnMyLocationChangeListener{

    /**
     * Request code for the batched permission request in checkAndRequestPermissions.
     * onRequestPermissionsResult treats it like REQUEST_CODE and retries fetchLocation when the
     * first permission in the result is granted.
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 1;
    /**
     * Request code used by fetchLocation1 when it asks for fine location permission.
     */
    private static final int REQUEST_CODE = 101;

    TextView textViewDis,textViewTal,textViewselectedvillage,texttotalvillagesselected, textviewTalcode,
            textViewphc,textViewref, textViewnin, textViewpop, textViewfstatus,textViewlat,textViewlong,textViewaccu,textViewdate,tvsub_referenceid,tvsub_nin, tvsub_population, tvsub_facilitystatus;
    CheckBox chkAll;
    /**
     * These selections are static, so they outlive a restart of this activity within the same
     * process. selectedvillsub is the subcentre name from spin_subcenter, and
     * selectedsubvillagecode is its village code, which storedInDatabase compares with each ticked
     * village to set the flag column.
     */
    public static String selectedvillsub,selectedsubvillagecode,selectedsubcenter;
    String phcnin, phcref, ref, nin, population, fstatus,phcname;
    Spinner spinnerVill, spinnerVillcode, spin_subcenter, spinn_subvill, spinn_subvillagecode, spinnerbuildingType,sp_plantationid,sp_location;
    /**
     * selectedvill is the PHC name and selectedvillcode its village code; the selectedtal and
     * selecteddist fields are taken from the first PHC row at save time. shape is rebuilt before
     * sending as "Point(<lat> <long>)" from currentLocation.
     */
    public static String selectedvill,selectedvillcode,selectedtal,selectedtalcode,selecteddist,selecteddistcode,shape;
    /**
     * buildingname starts empty and becomes "NA" while the building spinner is on its prompt; the
     * GPS button rejects both. fd is the compact ddMMyyyy_HHmmss timestamp of the last accepted
     * fix and becomes the suffix of the record id.
     */
    public static String buildingname = "", latitude = "", longitude = "", fd = "", mobile = "", userid = "", username = "";
    Button butt_getgps,btnphcdetails, butt_send, butt_save, butt_refresh, butt_back,btn_takephoto,btn_getposition;
    private Button btn_ok;
    RadioButton  rb_defalut, rb_satelight,radioButton_polygon,radioButton_line,radioButton_point;
    String subref, subnin;
    EditText edbedcount,edremark,editText_seedingSurvived, editText_averageHeight,editText_averagegrith;
    private MydbHelper1 db1;
    private List<VillageAsset> lstvillage;
    TestRecyclerViewAdapter tmyadapter;
    int arraysize;
    /**
     * Index 0 is the prompt; the building spinner listener maps it to "NA" and stores entries 1
     * and 2 verbatim, including the leading space of the third entry.
     */
    String[] buildingType = { "Select Type", "Govt/Owned", " Private/Rented" };
    /**
     * One flag per entry of items, rebuilt all-false by initialize.
     */
    public static boolean[] checkSelected;
    List<String> userarray, distarray, distcodearray, talarray, talcodearray,villarray, villcodearray, villagenamearray, villagecodearray, phcrefarray, phcninarray, phcpoparray, phcfstatusarray,sub_villname,sub_villcode,
            sub_lat,sub_long,sub_acc,sub_remark,sub_mapping,sub_userid,sub_flag,sub_sid,line_unsentlist, sub_dist,sub_distcode,sub_tal,sub_talcode,sub_subcentername,sub_subcentervcode,sub_subcenterref,sub_subcenternin,sub_phcname,sub_phcvcode,sub_phcref,sub_phcnin,phc_flag,subrefarray, subninarray, subpoparray, subfstatusarray;
    List<String> userarray1, distarray1, distcodearray1, talarray1, talcodearray1,villarray1, villcodearray1;
    /**
     * df has no callers in the code shown.
     */
    private static DecimalFormat df = new DecimalFormat(".##");
    /**
     * Exponent and modulus that submitdata passes to EncryptData when it writes its record file.
     */
    private static BigInteger ClientprivateKey = new BigInteger("21719");
    private static BigInteger Clientmodulus = new BigInteger("37001");
    private String fid;
    /**
     * Full record id "U<userid>_SC_<subcentre ref>_<fd>", set by the photo button once its checks
     * pass. Save and send look up subcentre_table rows whose s_id equals it, and send treats an
     * empty value as "no record to send".
     */
    String ValueHolder = "";
    String mapdatetime, mappingdatetime, time, date, MobileHolder;
    EditText txt_remark,txtother;
    int uploadProgress, currentIndex, m, n;
    ImageView imageview1,imageview2;
    LocationManager locationManager;
    TextView txt_photoname1,txt_pitDug,txt_photoname2,txt_district,txt_latitude,txt_longitude,txt_acuracy,txt_targetSeedling,
            txt_plantedSeedling,txt_department,txt_area,txt_datetime,txt_survivalPercentage,tv,tvid;
    public static String checkimage, fsidd;
    String faccu, fuserid, project = "";
    String othertree = "";
    ScrollView scrollView;
    private int  requestCodeForCamera =3;
    String filePath, filename, imagename = "", imagename1 = "", appversion = "";
    /**
     * capture_id is the request code passed to StillImgActivity. onActivityResult's photo branch
     * matches 1, and getThumbnail uses it to choose imageview1 or imageview2. pid is set to 1
     * after the camera is launched and reset to 0 by the photo button and Clear.
     */
    int capture_id = 1,flag=0, pid = 0;
    String encodedimageT;
    String selectedPath1 = null;
    String selectedPath2 = null;
    String selectedPath3=null;
    String videoname,videoflag = null;
    RelativeLayout rlVideoPlay;
    LinearLayout layoutImage1, layoutOtherTree;
    DBHelper mydb;
    RecyclerView recyclerView;
    ArrayList<String> items = new ArrayList<String>();
    SubcenterAsset subcenterAsset=new SubcenterAsset();
    VillageAsset villageAsset=new VillageAsset();
    /**
     * Gate for the capture flow. It is "0" at start, "1" after the GPS button passes its PHC
     * check, and "" after a failed check. The fetch methods copy coordinates into the text views
     * only when it contains "1" or "3"; the photo, save and send steps require exactly "1".
     */
    String check_gps_button="0";
    /**
     * Set to "1" by savetoSQL once a record passes its checks; the send button's delayed thread
     * uploads only when it is "1".
     */
    String check_save_button="0";
    /**
     * Point_status is written as the status column through String.valueOf, so saved rows start
     * with "0".
     */
    int pointid,Point_status = 0;
    /**
     * Static counter incremented by each upload response handled in SubcenterSavetoServer.
     */
    static int responseCount = 0;
    /**
     * location holds the raw result of the last getLastLocation call, and currentLocation the fix
     * used for the map marker and the shape string. onMapReady checks location but reads
     * currentLocation.
     */
    Location location,currentLocation;
    private FusedLocationProviderClient fusedLocationproviderClient;
    private GoogleMap mMap;
    String subphcref,subphcnin,subphcvcode,subphcname, subsid,localname,subdist,subdistcode,subtal,subtalcode,subcentername,subcentervcode,subcenterref,subcenternin,subvillname,subvillcode,sublat,sublong,subacc,subremark,subuserid,subflag,phcflag;
    VideoView videoView;
    private VideoView videoviewdialog;
    ProgressDialog progressDialog,progressBar;
    Uri video;String strname,strAdd = "";SharedPreferences pref;
    RequestQueue queue;
    JsonArrayRequest request;
    PHCAsset phcAsset=new PHCAsset();
    private int progressBarStatus = 0;
    private Handler progressBarHandler = new Handler();
    private long fileSize = 0;
    /**
     * Loop counter of SubcenterSavetoServer, shared with its response listeners.
     * SubcenterPhotoSavetoServer sets it to 0 before Volley delivers any response on the main
     * thread, so each village response is handled by the villageIndex == 0 branch.
     */
    int villageIndex=0;
    /**
     * Number of ticked villages, parsed back from the count label in onTestNameChanged.
     */
    public static int totalvill=0;
    float point_accuracy;
    String point_date, point_remark;
    double point_lat, point_long;
    /**
     * Filled by onMyLocationChange from the map's own location layer, separately from
     * currentLocation.
     */
    double latitudedouble = 0.0, longitudedouble = 0.0, accuracydouble = 0.0;
    /**
     * Source tables read through MydbHelper1: PHC rows for the first spinner and subcentre rows
     * for spin_subcenter.
     */
    String table_name = "phcvillage_table";
    String table_name1 = "subvillage_table";
    /**
     * Spinner item lists with a prompt at index 0, so spinner position p corresponds to the
     * database list entry p - 1.
     */
    ArrayList<String> VillList = new ArrayList<>();
    ArrayList<String> VillcodeList = new ArrayList<>();
    ArrayList<String> VillList1 = new ArrayList<>();
    ArrayList<String> VillcodeList1 = new ArrayList<>();
    List<String> line_villagelist = new ArrayList<String>();
    /**
     * Ticked village names and codes as parallel lists, replaced by onTestNameChanged.
     * storedInDatabase and SubcenterSavetoServer both iterate them. They stay null until the
     * adapter reports a selection, and the GPS button refuses to proceed while the
     * selected-village label is empty.
     */
    List<String> Testvillagename,Testvillagecode;
    Subvillage subvillage=new Subvillage();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_subcenter_new);
        // appversion goes into the record written by submitdata. The send URL carries its own
        // version=1.3 literal, so both must change together.
        appversion = "1.3";


        textViewDis = (TextView) findViewById(R.id.tvdistname);
        textViewTal = (TextView) findViewById(R.id.tvtalname);

        textViewselectedvillage=(TextView)findViewById(R.id.tvselectedvillage);
        texttotalvillagesselected=(TextView)findViewById(R.id.tvtotalvillagesselected);
        textviewTalcode = (TextView) findViewById(R.id.tvtalcode);

        textViewphc = (TextView) findViewById(R.id.tvphcname);
        textViewref = (TextView) findViewById(R.id.tvphcRef);
        textViewnin = (TextView) findViewById(R.id.tvphcnin);
        textViewpop = (TextView) findViewById(R.id.tvpopulation);
        textViewfstatus = (TextView) findViewById(R.id.tvfacility);

        spinnerVill = (Spinner) findViewById(R.id.spin_village);
        spin_subcenter = (Spinner) findViewById(R.id.spin_subcenter);


        spinnerVillcode = (Spinner) findViewById(R.id.spin_villagecode);
        spinnerbuildingType = (Spinner) findViewById(R.id.spin_buildingtype);

        textViewlat=(TextView)findViewById(R.id.tv_latitude);
        textViewlong=(TextView)findViewById(R.id.tv_longitude);
        textViewaccu=(TextView)findViewById(R.id.tv_accuracy);
        textViewdate=(TextView)findViewById(R.id.tv_date);
        edbedcount=(EditText)findViewById(R.id.tvbedcount);
        edremark=(EditText)findViewById(R.id.edremark);

        butt_getgps = (Button) findViewById(R.id.getgps);
        btnphcdetails = (Button)findViewById(R.id.getphcdetails);
        butt_save = (Button) findViewById(R.id.save);
        butt_send = (Button) findViewById(R.id.btnpointsend);

        tvsub_referenceid = (TextView) findViewById(R.id.subRef);
        tvsub_nin = (TextView) findViewById(R.id.subnin);
        tvsub_population = (TextView) findViewById(R.id.subpopulation);
        tvsub_facilitystatus = (TextView) findViewById(R.id.subfacilitystatus);
        spinn_subvillagecode = (Spinner) findViewById(R.id.spin_subvillagecode);

        butt_refresh = (Button) findViewById(R.id.refresh);
        butt_back = (Button) findViewById(R.id.point_back);

        findViewById(R.id.rg_viewsp);

        rb_defalut = (RadioButton) findViewById(R.id.rb_de);
        rb_satelight = (RadioButton) findViewById(R.id.rb_sat);
        // The map-type radios stay hidden until fetchLocation receives a non-null fix.
        rb_defalut.setVisibility(View.GONE);
        rb_satelight.setVisibility(View.GONE);



        radioButton_polygon=(RadioButton)findViewById(R.id.polygo);
        radioButton_point=(RadioButton)findViewById(R.id.poin);
        radioButton_line=(RadioButton)findViewById(R.id.lin);


        txt_photoname1 = (TextView) findViewById(R.id.txtphotoname1);
        txt_photoname2 = (TextView) findViewById(R.id.txtphotoname2);
        imageview1 = (ImageView) findViewById(R.id.img_photo1);
        imageview2 = (ImageView) findViewById(R.id.img_photo2);
        btn_takephoto=(Button)findViewById(R.id.btn_takephoto);


        scrollView =(ScrollView) findViewById(R.id.scrollView);


        tvid = (TextView) findViewById(R.id.tvid);



        layoutImage1 = (LinearLayout) findViewById(R.id.image1Layout);

        // A null imagename marks that no photo result has arrived yet; the two photo thumbnails
        // stay hidden until getThumbnail loads one.
        imagename = null;
        imagename1 = null;


        imageview1.setVisibility(View.GONE);
        imageview2.setVisibility(View.GONE);
        mydb = new DBHelper(this);

        txt_photoname1.setText("");
        txt_photoname2.setText("");
       line_unsentlist = new ArrayList<String>();
        // User identity saved at login; each value is null when its key is missing.
        // storedInDatabase refuses to save when userid is the text "null".
        pref = getSharedPreferences("user_details", MODE_PRIVATE);
        mobile = pref.getString("mobile", null); // getting String
        userid = pref.getString("userid", null);
        username = pref.getString("username", null);



        // From API 23, the permit-all thread policy lets disk and network calls made on the main
        // thread, such as the Geocoder lookup in fetchLocation, run without strict-mode checks.
        // This block also starts the runtime permission request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            checkAndRequestPermissions();
        }

        db1 = new MydbHelper1(this);
        lstvillage = new ArrayList<>();

        recyclerView = (RecyclerView) findViewById(R.id.trecyclerviewid);
        recyclerView.setNestedScrollingEnabled(true);


        // getDetails has an empty body, so this call has no effect.
        getDetails();

        // Parallel column lists from the PHC table that are read by the same index. Entry 0 of the
        // district and taluka lists later becomes the district and taluka of every saved record.
        userarray = db1.getarrayvalueMappingPHC("user_id",table_name);
        distarray = db1.getarrayvalueMappingPHC("d_name",table_name);
        distcodearray = db1.getarrayvalueMappingPHC("d_code",table_name);
        talarray = db1.getarrayvalueMappingPHC("t_name",table_name);
        talcodearray = db1.getarrayvalueMappingPHC("t_code",table_name);
        villarray = db1.getarrayvalueMappingPHC("v_name",table_name);
        villcodearray = db1.getarrayvalueMappingPHC("v_code",table_name);


        // Village names and codes from village_table feed the tickable recycler list below.
        villagenamearray = db1.getarrayvalueMappingSUB("v_name","village_table");
        villagecodearray = db1.getarrayvalueMappingSUB("v_code","village_table");



                // With PHC rows present, the first row's district and taluka are shown and the
                // spinner gets the prompt followed by every PHC name. With none, the spinner holds
                // only the prompt.
                if (userarray.size() > 0) {
                    textViewDis.setText(distarray.get(0));
                    textViewTal.setText(talarray.get(0));
                    VillList.clear();
                    VillList.add("Select PHC Name");
                    VillcodeList.clear();
                    VillcodeList.add("Select Village code");
                    for (int index = 0; index < userarray.size(); index++) {
                        VillList.add(villarray.get(index));
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, VillList);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinnerVill.setAdapter(adapter);
                } else {

                    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("No record found. Please download PHC and Subcentre data before mapping.");
                    builder.setTitle("Confirm");
                    builder.setCancelable(false);
                    builder.create();
                    builder.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            Intent intent = new Intent(getApplicationContext(), DownloadActivity2.class);

                            intent.putExtra("alert", "No");
                            startActivity(intent);
                            finish();
                        }

                    });
                    VillList.clear();
                    VillList.add("Select PHC Name");
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, VillList);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinnerVill.setAdapter(adapter);

                }

                // Builds one VillageAsset per village_table row with a 1-based serial number (the
                // first village gets "1"), pairing names and codes by index. The list is built
                // only when the PHC table has rows.
                if(userarray.size()>0)
                {
                    for (int index = 0; index < villagenamearray.size(); index++) {

                        villageAsset=new VillageAsset();
                        villageAsset.setSrno(String.valueOf(index+1));
                        villageAsset.setVillage_name(villagenamearray.get(index));
                        villageAsset.setVillage_code(villagecodearray.get(index));
                        lstvillage.add(villageAsset);


                    }
                    setuprecyclerview(lstvillage);
                }




                // PHC spinner: position 0 is the prompt and clears the PHC fields and code
                // spinner. Any other position looks up code, ref, nin, population and status rows
                // whose name equals the chosen PHC.
                spinnerVill.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        selectedvill = spinnerVill.getItemAtPosition(spinnerVill.getSelectedItemPosition()).toString();
                        parent.getId();
                        if (position > 0) {

                            // villcodearray is replaced by the codes of the chosen PHC; send later
                            // reads its entry 0 as the PHC village code.
                            villcodearray = db1.getarrayvaluecondition("v_code", selectedvill,table_name);


                            ArrayAdapter<String> adapter = new ArrayAdapter<>(SubcenterNewActivity.this, android.R.layout.simple_spinner_item, villcodearray);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spinnerVillcode.setAdapter(adapter);
                            VillcodeList.clear();
                            VillcodeList.add("Select Village code");
                            for (int i = 0; i < villcodearray.size(); i++)
                                VillcodeList.add(villcodearray.get(i));


                            phcrefarray = db1.getarrayvaluecondition("ref", selectedvill,table_name);
                            phcninarray = db1.getarrayvaluecondition("nin", selectedvill,table_name);
                            phcpoparray = db1.getarrayvaluecondition("pop", selectedvill,table_name);
                            phcfstatusarray = db1.getarrayvaluecondition("fstatus", selectedvill,table_name);


                            if (userarray.size() < 0) {
                                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(SubcenterNewActivity.this);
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
                            } else {
                                // The first matching row fills the fields, so with duplicate PHC
                                // names only the first row's values are shown.
                                textViewref.setText(phcrefarray.get(0));
                                textViewnin.setText(phcninarray.get(0));
                                textViewpop.setText(phcpoparray.get(0));
                                textViewfstatus.setText(phcfstatusarray.get(0));

                                // phcref and phcnin are read back trimmed from the views;
                                // storedInDatabase writes them into each subcentre row.
                                phcref = textViewref.getText().toString().trim();
                                phcnin = textViewnin.getText().toString().trim();

                            }
                        } else {

                            VillcodeList.clear();
                            VillcodeList.add("Select Village code");
                            ArrayAdapter<String> adapter = new ArrayAdapter<>(SubcenterNewActivity.this, android.R.layout.simple_spinner_item, VillcodeList);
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


                // Stores the chosen PHC village code in the static selectedvillcode;
                // storedInDatabase sets phc_flag to "1" on the ticked village whose code equals
                // it.
                spinnerVillcode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                        selectedvillcode = spinnerVillcode.getItemAtPosition(spinnerVillcode.getSelectedItemPosition()).toString();
                        parent.getId();

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });


                ArrayAdapter adbuilding = new ArrayAdapter(this, android.R.layout.simple_spinner_item, buildingType);
                adbuilding.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerbuildingType.setAdapter(adbuilding);

                // Maps the prompt to "NA" and the other two positions to their buildingType text;
                // the GPS button blocks on "NA".
                spinnerbuildingType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    @SuppressLint("ResourceAsColor")
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        if (position == 0) {
                            buildingname = "NA";
                        } else if (position == 1) {
                            buildingname = buildingType[1];
                        } else if (position == 2) {
                            buildingname = buildingType[2];
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }


                });





        // Same column lists for the subcentre table. When both tables have rows, the district and
        // taluka labels end up showing this table's first row, because it is filled second.
        userarray1 = db1.getarrayvalueMappingSUB("user_id",table_name1);
        distarray1 = db1.getarrayvalueMappingSUB("d_name",table_name1);
        distcodearray1 = db1.getarrayvalueMappingSUB("d_code",table_name1);
        talarray1= db1.getarrayvalueMappingSUB("t_name",table_name1);
        talcodearray1 = db1.getarrayvalueMappingSUB("t_code",table_name1);
        villarray1 = db1.getarrayvalueMappingSUB("v_name",table_name1);
        villcodearray1 = db1.getarrayvalueMappingSUB("v_code",table_name1);

        if (userarray1.size() > 0) {
           textViewDis.setText(distarray1.get(0));
           textViewTal.setText(talarray1.get(0));
            VillList1.clear();
            VillList1.add("Select Subcentre Name");
            VillcodeList1.clear();
            VillcodeList1.add("Select Village code");
            for (int index = 0; index < userarray1.size(); index++) {
                VillList1.add(villarray1.get(index));
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, VillList1);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spin_subcenter.setAdapter(adapter);
        } else {

            // With no subcentre rows, a non-cancelable dialog sends the user to DownloadActivity2
            // with their identity extras and closes this screen.
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    Intent intent = new Intent(getApplicationContext(), DownloadActivity2.class);
                    intent.putExtra("mobile", mobile);
                    intent.putExtra("userid", userid);
                    intent.putExtra("username", username);
                    intent.putExtra("remember", "Yes");
                    startActivity(intent);
                    finish();
                }

            });
            builder.setMessage("No record found. Please download PHC and Subcentre data before mapping.");
            builder.setTitle("Confirm");
            builder.setCancelable(false);
            builder.create();
            builder.create().show();
            VillList1.clear();
            VillList1.add("Select PHC Name");
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, VillList1);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spin_subcenter.setAdapter(adapter);

        }


        // Subcentre spinner, mirroring the PHC spinner: it looks up rows by subcentre name and
        // fills the sub* views. It captures subref, which forms the record id, and subnin, which
        // the server check sends.
        spin_subcenter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                selectedvillsub = spin_subcenter.getItemAtPosition(spin_subcenter.getSelectedItemPosition()).toString();
                parent.getId();
                if (position > 0) {

                    villcodearray1 = db1.getarrayvaluecondition("v_code", selectedvillsub,table_name1);
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(SubcenterNewActivity.this, android.R.layout.simple_spinner_item, villcodearray1);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinn_subvillagecode.setAdapter(adapter);
                    VillcodeList1.clear();
                    VillcodeList1.add("Select Village code");
                    for (int i = 0; i < villcodearray1.size(); i++)
                        VillcodeList1.add(villcodearray1.get(i));


                    subrefarray = db1.getarrayvaluecondition("ref", selectedvillsub,table_name1);
                    subninarray = db1.getarrayvaluecondition("nin", selectedvillsub,table_name1);
                    subpoparray = db1.getarrayvaluecondition("pop", selectedvillsub,table_name1);
                    subfstatusarray = db1.getarrayvaluecondition("fstatus", selectedvillsub,table_name1);


                    if (userarray1.size() < 0) {
                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(SubcenterNewActivity.this);
                        dlgAlert.setMessage("No PHC found is this village.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(false);
                        dlgAlert.create().show();
                        textViewphc.setText("");
                        tvsub_referenceid.setText("");
                        tvsub_nin.setText("");
                        tvsub_population.setText("");
                        tvsub_facilitystatus.setText("");
                    } else {
                        // The subcentre population text filled here is what the GPS button tests
                        // to confirm that a subcentre was chosen; the PHC population text plays
                        // the same role for the PHC.
                        tvsub_referenceid.setText(subrefarray.get(0));
                        tvsub_nin.setText(subninarray.get(0));
                        tvsub_population.setText(subpoparray.get(0));
                        tvsub_facilitystatus.setText(subfstatusarray.get(0));

                        subref = tvsub_referenceid.getText().toString().trim();
                        subnin = tvsub_nin.getText().toString().trim();

                    }
                } else {

                    VillcodeList1.clear();
                    VillcodeList1.add("Select Village code");
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(SubcenterNewActivity.this, android.R.layout.simple_spinner_item, VillcodeList1);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinn_subvillagecode.setAdapter(adapter);
                    textViewphc.setText("");
                    tvsub_referenceid.setText("");
                    tvsub_nin.setText("");
                    tvsub_population.setText("");
                    tvsub_facilitystatus.setText("");
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Stores the subcentre's village code, which storedInDatabase compares with each ticked
        // village code to set the flag column.
        spinn_subvillagecode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                selectedsubvillagecode = spinn_subvillagecode.getItemAtPosition(spinn_subvillagecode.getSelectedItemPosition()).toString();
                parent.getId();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The fused client must exist before fetchLocation runs, because fetchLocation calls
        // getLastLocation on it.
        fusedLocationproviderClient = LocationServices.getFusedLocationProviderClient(this);

        // Ensures the HealthGIS folders and pref.dat exist, then starts a location fetch. If no
        // location provider is enabled, the fetch opens the system location settings instead.
        createFolder();
       fetchLocation();

        // Refetches the location and switches the map to normal view. mMap is assigned only in
        // onMapReady after a fix, and these radios are shown only once a fix arrives.
        rb_defalut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);


                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                        locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {

                    fetchLocation();
                    rb_satelight.setChecked(false);
                    mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                }

            }
        });
        /**
         *  Switch the map between normal and hybrid (satellite) view
         */
        rb_satelight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);


                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                        locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {

                    fetchLocation();
                    rb_defalut.setChecked(false);

                    mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                }
            }
        });
        // Restarting the activity rebuilds every view and field, but static selections such as
        // selectedvill persist.
        butt_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent refresh = new Intent(SubcenterNewActivity.this, SubcenterNewActivity.class);
                startActivity(refresh);//Start the same Activity
                finish(); //finish Activity.

            }
        });

        // The checks run in order: a provider is enabled, at least one village is ticked, a
        // building type is chosen, a PHC is chosen (its population text is set), and a subcentre
        // is chosen. Each failure shows its own alert; only a full pass leaves check_gps_button at
        // "1" and requests a fix.
        butt_getgps.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                        locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {

                    if(!textViewselectedvillage.getText().toString().contentEquals(""))
                    {
                        if(!buildingname.contentEquals("NA") && !buildingname.contentEquals("")) {


                                // The flag becomes "1" before the PHC and subcentre checks; their
                                // failure branches set it back to empty.
                                check_gps_button = "1";
                                if(!textViewpop.getText().toString().contentEquals(""))
                                {
                                    check_gps_button = "1";
                                    if (!tvsub_population.getText().toString().contentEquals("")) {
                                        check_gps_button = "1";
                                       check_gps_button="1";

                                        // fetchLocation completes asynchronously, so the marker
                                        // placed right after it uses the currentLocation from an
                                        // earlier fix. A fresh fix updates the text fields when
                                        // its callback runs.
                                        if (mMap != null) {
                                            mMap.clear();
                                        }
                                        fetchLocation();
                                        if (mMap != null && currentLocation != null) {
                                            LatLng latLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
                                            MarkerOptions markerOptions = new MarkerOptions().position(latLng).title("start mark!!");
                                            mMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
                                            mMap.addMarker(markerOptions);
                                        }

                                        // The spinner dialog closes after a fixed 1.5-second wait
                                        // on a worker thread; the wait is not tied to when the fix
                                        // arrives.
                                        progressDialog = new ProgressDialog(SubcenterNewActivity.this);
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
                                        }).start();

                                        if (!textViewaccu.getText().toString().trim().contentEquals("")) {
                                            Float.parseFloat(textViewaccu.getText().toString().trim());
                                        }

                                    }

                                    else
                                    {   check_gps_button = "";
                                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(SubcenterNewActivity.this);
                                        dlgAlert.setMessage("Please do select Subcentre from above dropdown.");
                                        dlgAlert.setTitle("Alert");
                                        dlgAlert.setPositiveButton("OK", null);
                                        dlgAlert.setCancelable(false);
                                        dlgAlert.create().show();
                                    }


                                }
                                else
                                {   check_gps_button = "";
                                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(SubcenterNewActivity.this);
                                    dlgAlert.setMessage("Please do select PHC from above dropdown.");
                                    dlgAlert.setTitle("Alert");
                                    dlgAlert.setPositiveButton("OK", null);
                                    dlgAlert.setCancelable(false);
                                    dlgAlert.create().show();
                                }

                        }
                        else
                        {
                            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(SubcenterNewActivity.this);
                            dlgAlert.setMessage("Please do select building type from above dropdown. ");
                            dlgAlert.setTitle("Alert");
                            dlgAlert.setPositiveButton("OK", null);
                            dlgAlert.setCancelable(false);
                            dlgAlert.create().show();
                        }
                    }

                    else
                    {
                        check_gps_button = "";
                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(SubcenterNewActivity.this);
                        dlgAlert.setMessage("Please do select Villages from above dropdown.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(false);
                        dlgAlert.create().show();
                    }

                } else {

                    textViewlat.setText("");
                    textViewlong.setText("");
                    textViewaccu.setText("");
                    textViewdate.setText("");
                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(SubcenterNewActivity.this);
                    dlgAlert.setMessage("Please enable GPS ");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("OK", null);
                    dlgAlert.setCancelable(false);
                    dlgAlert.create().show();
                }

            }
        });

        // Before launching the camera, the photo button needs a passed GPS check and a shown
        // accuracy. It builds the record id from the subcentre ref and fd: for example userid 7
        // and ref 45 give sid "U7_SC_45" and full_id "U7_SC_45_<fd>". It stores full_id in
        // ValueHolder, the key that save and send later use.
        btn_takephoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (check_gps_button.contentEquals("1") && !textViewaccu.getText().toString().trim().contentEquals("")) {
                    fuserid = "U" + userid;
                    faccu = textViewaccu.getText().toString().trim();
                    Float acc = Float.valueOf(faccu);
                    ref = tvsub_referenceid.getText().toString().trim();
                    final String sid = "U" + userid + "_SC_" + ref;
                    final String full_id = "U" + userid + "_SC_" + ref + "_" + fd;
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

                    // A 0,0 position is rejected outright. Otherwise accuracy must not exceed 30:
                    // 30.0 passes because the test is !(acc > 30), while 30.1 shows the accuracy
                    // alert.
                    if (point_lat == 0 && point_long == 0) {
                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(SubcenterNewActivity.this);
                        dlgAlert.setMessage("Latitude/Longitude is zero. Please get location again.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(false);
                        dlgAlert.create().show();
                    } else if (!(acc > 30)) {
                        // An empty fd means no accepted fix has filled the timestamp yet, so the
                        // user is sent back to get a location.
                        if (!latitude.contentEquals("") && !longitude.contentEquals("")) {
                            if (!fd.contentEquals("")) {
                                AlertDialog.Builder builder5 = new AlertDialog.Builder(SubcenterNewActivity.this);
                                builder5.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Launches the capture screen with the coordinates,
                                        // labels, current filename, ids, date and accuracy. The
                                        // request code is capture_id, so the result arrives in
                                        // onActivityResult's photo branch.
                                        Intent intent = new Intent(SubcenterNewActivity.this, StillImgActivity.class);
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
                                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(SubcenterNewActivity.this);
                                dlgAlert.setMessage("Please get your location first !");
                                dlgAlert.setTitle("Alert");
                                dlgAlert.setPositiveButton("OK", null);
                                dlgAlert.setCancelable(false);
                                dlgAlert.create().show();
                            }
                        }
                    } else {
                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(SubcenterNewActivity.this);
                        dlgAlert.setMessage("Accuracy must be less than 30");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(false);
                        dlgAlert.create().show();
                    }
                } else {
                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(SubcenterNewActivity.this);
                    dlgAlert.setMessage("Please get your location first !");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("OK", null);
                    dlgAlert.setCancelable(false);
                    dlgAlert.create().show();
                }
            }
        });


        // Saves locally without sending, using the same checks as savetoSQL but with a 30 metre
        // limit, and ends with alertDialog1, whose OK restarts the screen.
        butt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(check_gps_button.contentEquals("1")) {
                    butt_getgps.setEnabled(false);
                    checkimage = txt_photoname1.getText().toString().trim();
                    double acc = Double.parseDouble(textViewaccu.getText().toString().trim());
                    // Any existing row whose s_id equals ValueHolder means this capture was
                    // already saved. Stored ids are built from subref and point_date, which match
                    // the ref and fd used for ValueHolder.
                    sub_sid = db1.getarrayvalueMapping("s_id", ValueHolder,"subcenter_table");
                    if (sub_sid.size()==0){
                        // A photo counts as taken only when imageview1 has a drawable and the
                        // label reads exactly "Photo : 1", which onActivityResult sets after
                        // loading the image.
                        if (imageview1.getDrawable() != null && checkimage.contentEquals("Photo : 1")) {
                            if (acc <= 30) {

                                // Entry 0 of the PHC table lists gives the district and taluka, so
                                // every record uses the first PHC row's district and taluka.
                                selecteddist = distarray.get(0);
                                selecteddistcode = distcodearray.get(0);
                                selectedtal = talarray.get(0);
                                selectedtalcode = talcodearray.get(0);

                                String newString = String.valueOf(textViewaccu.getText().toString().trim());
                                BigDecimal bd = new BigDecimal(newString);
                                bd = bd.setScale(0, RoundingMode.UP);
                                // point_accuracy keeps only the first three characters of the
                                // accuracy text: "12.345" becomes "12." and is parsed as 12.0, and
                                // "123.4" becomes 123. Text shorter than three characters makes
                                // substring throw.
                                point_accuracy = Float.parseFloat(textViewaccu.getText().toString().trim().substring(0, 3));

                                point_remark = edremark.getText().toString().trim();
                                // An empty remark is replaced by a single space before storing.
                                if (point_remark.equals("")) {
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



                            } else {
                                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(SubcenterNewActivity.this);
                                dlgAlert.setMessage("Accuracy must be less than 30");
                                dlgAlert.setTitle("Alert");
                                dlgAlert.setPositiveButton("OK", null);
                                dlgAlert.setCancelable(false);
                                dlgAlert.create().show();
                            }

                        } else {
                            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(SubcenterNewActivity.this);
                            dlgAlert.setMessage("Please get image of location.");
                            dlgAlert.setTitle("Alert");
                            dlgAlert.setPositiveButton("OK", null);
                            dlgAlert.setCancelable(false);
                            dlgAlert.create().show();
                        }
                    }
                    else
                    {
                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(SubcenterNewActivity.this);
                        dlgAlert.setMessage("Record already saved successfully.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(false);
                        dlgAlert.create().show();

                    }
                } else {
                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(SubcenterNewActivity.this);
                    dlgAlert.setMessage("Please get your location first !");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("OK", null);
                    dlgAlert.setCancelable(false);
                    dlgAlert.create().show();

                }
            }
        });
        // Send first runs savetoSQL synchronously. A worker thread then waits 100 ms and, if
        // savetoSQL set check_save_button, continues on the UI thread: with no network it reports
        // a local save and restarts; otherwise it shows the progress bar, reloads the saved rows
        // and starts the server check.
        butt_send.setOnClickListener(new View.OnClickListener() {
            @Override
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


                                        // An empty ValueHolder means the photo step never ran, so
                                        // there is no record id to look up.
                                        if (ValueHolder.length() > 0) {

                                            Boolean isinternetpresent = isNetworkAvailable();
                                            if (!isinternetpresent) {
                                                AlertDialog.Builder builder = new AlertDialog.Builder(SubcenterNewActivity.this);
                                                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        dialog.cancel();
                                                        Intent intent = new Intent(SubcenterNewActivity.this, SubcenterNewActivity.class);
                                                        startActivity(intent);
                                                        finish();
                                                    }
                                                });
                                                builder.setMessage("No connectivity. Record saved successfully on your mobile. To send the record to the server, please use Send Manager");
                                                builder.setTitle("Alert");
                                                builder.create();
                                                builder.create().show();
                                            } else {

                                                progressBar = new ProgressDialog(SubcenterNewActivity.this);

                                                progressBar.setCancelable(true);
                                                progressBar.setMessage("Sending File...");
                                                progressBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                                                progressBar.setProgress(0);
                                                progressBar.setMax(100);
                                                progressBar.setCancelable(true);
                                                progressBar.show();
                                                progressBarStatus = 0;

                                                fileSize = 0;


                                                // Each column is read for every row with s_id equal
                                                // to ValueHolder. storedInDatabase writes one such
                                                // row per ticked village, so index i of each list is
                                                // the i-th row, which SubcenterSavetoServer pairs
                                                // with Testvillagename i.
                                                String sub_table_name = "subcenter_table";
                                                sub_sid = db1.getarrayvalueMapping("s_id", ValueHolder,sub_table_name);
                                                sub_distcode = db1.getarrayvalueMapping("dtn_code", ValueHolder,sub_table_name);
                                                sub_dist = db1.getarrayvalueMapping("dte_name", ValueHolder,sub_table_name);
                                                sub_talcode = db1.getarrayvalueMapping("thn_code", ValueHolder,sub_table_name);
                                                sub_tal = db1.getarrayvalueMapping("the_name", ValueHolder,sub_table_name);
                                                sub_phcname = db1.getarrayvalueMapping("phc_name", ValueHolder,sub_table_name);
                                                sub_phcvcode = db1.getarrayvalueMapping("phc_v_code", ValueHolder,sub_table_name);
                                                sub_phcref = db1.getarrayvalueMapping("phc_ref", ValueHolder,sub_table_name);
                                                sub_phcnin = db1.getarrayvalueMapping("phc_nin", ValueHolder,sub_table_name);
                                                sub_subcentername = db1.getarrayvalueMapping("subcenter_name", ValueHolder,sub_table_name);
                                                sub_subcentervcode = db1.getarrayvalueMapping("sub_v_code", ValueHolder,sub_table_name);
                                                sub_subcenterref = db1.getarrayvalueMapping("subcenter_ref", ValueHolder,sub_table_name);
                                                sub_subcenternin = db1.getarrayvalueMapping("subcenter_nin", ValueHolder,sub_table_name);
                                                sub_villname = db1.getarrayvalueMapping("village_name", ValueHolder,sub_table_name);
                                                sub_villcode = db1.getarrayvalueMapping("village_code", ValueHolder,sub_table_name);
                                                sub_lat = db1.getarrayvalueMapping("latitude", ValueHolder,sub_table_name);
                                                sub_long = db1.getarrayvalueMapping("longitude", ValueHolder,sub_table_name);
                                                sub_acc = db1.getarrayvalueMapping("accuracy", ValueHolder,sub_table_name);
                                                sub_remark = db1.getarrayvalueMapping("remark", ValueHolder,sub_table_name);

                                                sub_mapping = db1.getarrayvalueMapping("mapping_date", ValueHolder,sub_table_name);
                                                sub_userid = db1.getarrayvalueMapping("user_id", ValueHolder,sub_table_name);
                                                sub_flag = db1.getarrayvalueMapping("flag", ValueHolder,sub_table_name);
                                                phc_flag = db1.getarrayvalueMapping("phc_flag", ValueHolder,sub_table_name);
                                                // The shape uses currentLocation, which may differ
                                                // from the latitude and longitude stored in the row
                                                // if a later fix replaced it.
                                                shape = "Point(" + currentLocation.getLatitude() + " " + currentLocation.getLongitude() + ")";



                                                // The server calls start only when at least one
                                                // saved row matched. The selection fields refreshed
                                                // below are read after the request is queued.
                                                if (sub_sid.size() > 0) {
                                                    arraysize = sub_lat.size();
                                                    SubcenteridchecktoServer();

                                                }

                                                selecteddist = distarray.get(0);
                                                selecteddistcode = distcodearray.get(0);
                                                selectedtal = talarray.get(0);
                                                selectedtalcode = talcodearray.get(0);
                                                selectedvill = spinnerVill.getSelectedItem().toString();
                                                selectedvillcode = villcodearray.get(0);

                                                ref = textViewref.getText().toString().trim();
                                                nin = textViewnin.getText().toString().trim();

                                                String newString = String.valueOf(textViewaccu.getText().toString().trim());
                                                BigDecimal bd = new BigDecimal(newString);
                                                bd = bd.setScale(0, RoundingMode.UP);
                                                point_accuracy = Float.parseFloat(textViewaccu.getText().toString().trim().substring(0, 3));

                                                point_remark = edremark.getText().toString().trim();
                                                if (point_remark.equals("")) {
                                                    point_remark = " ";
                                                } else {
                                                    point_remark = edremark.getText().toString().trim();
                                                }


                                            }
                                        } else {
                                            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(SubcenterNewActivity.this);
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
     * Both buttons only close the dialog.
     */
    private void alertDialog2() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do you want to send the record to server ?");


        builder.setTitle("Alert !");
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();


            }

        });


        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();

            }

        });


        AlertDialog alertDialog = builder.create();


        alertDialog.show();
    }

    /**
     * OK restarts the activity, which clears the form for the next record.
     */
    private void alertDialog() {

        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage("Record sent to server successfully.");
        dialog.setTitle("Alert! ");
        dialog.setCancelable(false);
        dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,   int which) {
                Intent intent = new Intent(SubcenterNewActivity.this, SubcenterNewActivity.class);
                startActivity(intent);
                finish();
            }
        });


        AlertDialog alertDialog = dialog.create();

        alertDialog.show();

    }
    /**
     * Shown after a local save; OK restarts the activity so the next record starts from an empty
     * form.
     */
    private void alertDialog1() {

        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage("Record saved successfully on your mobile. To send the record to the server, please use Send Manager. ");
        dialog.setTitle("Alert! ");
        dialog.setCancelable(false);
        dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(SubcenterNewActivity.this, SubcenterNewActivity.class);
                startActivity(intent);
                finish();
            }
        });


        AlertDialog alertDialog = dialog.create();

        alertDialog.show();

    }

    /**
     * Writes one subcentre_table row per ticked village. It exits with an alert when userid is the
     * text "null" (OK goes back to MainActivity) or when point_date contains "null".
     */
    private void storedInDatabase() {

        if (userid.contentEquals("null")) {

            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage("Record are not in correct format. Please try again ");
            dialog.setTitle("Alert! ");
            dialog.setCancelable(false);
            dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(SubcenterNewActivity.this, MainActivity.class);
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
            if(point_date.contains("null"))
            {
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(SubcenterNewActivity.this);
                dlgAlert.setMessage("Please get location again.");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK", null);
                dlgAlert.setCancelable(false);
                dlgAlert.create().show();
            }
            else
            {
                // One subcentre record per selected village
                for (int i = 0; i < Testvillagename.size(); i++) {

                    subcenterAsset.setUser_id("U" + userid);
                    // Every row of one capture gets the same s_id,
                    // "U<userid>_SC_<subref>_<point_date>". Ticking three villages therefore
                    // yields three rows that share it, and send fetches all three by that key.
                    subcenterAsset.setSub_sid("U" + userid + "_SC_" + subref + "_" + point_date);

                    subcenterAsset.setDtename(selecteddist);
                    subcenterAsset.setDtncode(selecteddistcode);
                    subcenterAsset.setThename(selectedtal);
                    subcenterAsset.setThncode(selectedtalcode);
                    subcenterAsset.setPhc_name(selectedvill);
                    subcenterAsset.setPvillcode(selectedvillcode);
                    subcenterAsset.setPhc_ref(phcref);
                    subcenterAsset.setPhc_nin(phcnin);

                    subcenterAsset.setSubcenter_name(selectedvillsub);
                    subcenterAsset.setSvillcode(selectedsubvillagecode);
                    subcenterAsset.setBuilding(buildingname);

                    subcenterAsset.setSubcenter_ref(subref);
                    subcenterAsset.setSubcenter_nin(subnin);

                    subcenterAsset.setVillage_name(Testvillagename.get(i));
                    subcenterAsset.setVillage_code(Testvillagecode.get(i));
                    subcenterAsset.setLatitude(point_lat);
                    subcenterAsset.setLongitude(point_long);
                    subcenterAsset.setAccuracy(point_accuracy);
                    // The image column holds the Base64 JPEG text that getThumbnail produced
                    // through encodedimageTest.
                    subcenterAsset.setImage_name(encodedimageT);
                    subcenterAsset.setSending_date(date);
                    subcenterAsset.setMapping_date(mapdatetime);

                    subcenterAsset.setRemark(point_remark);

                    // flag marks the ticked village that hosts the subcentre, and phc_flag marks
                    // the one matching the PHC village code. For ticked codes A and B with
                    // subcentre code B and PHC code A, the rows get flag 0/1 and phc_flag 1/0.
                    if(selectedsubvillagecode.equals(Testvillagecode.get(i))) {
                        subcenterAsset.setFlag(String.valueOf("1"));
                    }
                    else{
                        subcenterAsset.setFlag(String.valueOf("0"));
                    }
                    if(selectedvillcode.equals(Testvillagecode.get(i))) {
                        subcenterAsset.setPhc_flag(String.valueOf("1"));
                    }
                    else{
                        subcenterAsset.setPhc_flag(String.valueOf("0"));
                    }

                    subcenterAsset.setStatus(String.valueOf(Point_status));
                    db1.insertSubcenter(subcenterAsset);

                    // Each ticked village name is passed to updateVillageMapping on village_table
                    // after its row is inserted.
                    db1.updateVillageMapping(Testvillagename.get(i), "village_table");


                }
            }



        }
    }

    /**
     * Posts the subcentre NIN to the server check. A response containing "Successfull" starts
     * SubcenterSavetoServer; any other response or a network error shows "Could not upload file.",
     * whose OK closes the progress bar.
     */
    private void SubcenteridchecktoServer() {

        final ProgressDialog progressDialog = new ProgressDialog(this);


        //Number Checking
        String is = ValueHolder;


        // The NIN is taken from the view at send time, not from the saved row, and is URI-encoded
        // into the query.
        subcenternin = tvsub_nin.getText().toString().trim();

        String myurl = "http://health.example:8080/MObilePHP/healthapp/subNinchecknew.php?subnin=" + Uri.encode(subcenternin);


        // The queue is created once and reused by later requests; onDestroy stops it.
        if (queue == null) queue = Volley.newRequestQueue(this.getApplicationContext());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, myurl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String ServerResponse) {

                        progressDialog.dismiss();
                        if (ServerResponse.toString().contains("Successfull")) {

                            SubcenterSavetoServer();

                        } else {
                            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(SubcenterNewActivity.this);
                            dlgAlert.setMessage("Could not upload file.");
                            dlgAlert.setTitle("Alert");
                            dlgAlert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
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
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {


                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(SubcenterNewActivity.this);
                        dlgAlert.setMessage("Could not upload file.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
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

        );

        queue.add(stringRequest);
    }






    /**
     * Queues one POST per ticked village, built from saved row i, and then queues the photo
     * upload. The photo request is queued right after the village requests, without waiting for
     * their responses.
     */
    private void SubcenterSavetoServer() {

        for (villageIndex=0;villageIndex<Testvillagename.size();villageIndex++) {
            currentIndex = villageIndex;


            subsid = sub_sid.get(villageIndex);
            subdistcode = sub_distcode.get(villageIndex);
            subdist = sub_dist.get(villageIndex);
            subtalcode = sub_talcode.get(villageIndex);
            subtal = sub_tal.get(villageIndex);
            subphcname = sub_phcname.get(villageIndex);
            subphcvcode = sub_phcvcode.get(villageIndex);
            subphcref = sub_phcref.get(villageIndex);
            subphcnin = sub_phcnin.get(villageIndex);
            subcentername = sub_subcentername.get(villageIndex);
            subcentervcode = sub_subcentervcode.get(villageIndex);
            subcenterref = sub_subcenterref.get(villageIndex);
            subcenternin = sub_subcenternin.get(villageIndex);
            subvillname = sub_villname.get(villageIndex);
            subvillcode = sub_villcode.get(villageIndex);
            sublat = sub_lat.get(villageIndex);
            sublong = sub_long.get(villageIndex);
            subacc = sub_acc.get(villageIndex);
            subremark = sub_remark.get(villageIndex);
            mapdatetime = sub_mapping.get(villageIndex);
            subuserid = sub_userid.get(villageIndex);
            subflag = sub_flag.get(villageIndex);
            phcflag=phc_flag.get(villageIndex);

            // shape is rebuilt from currentLocation on each pass, so every village request carries
            // the same point.
            shape = "Point(" + currentLocation.getLatitude() + " " + currentLocation.getLongitude() + ")";

        // Free-text values are URI-encoded, while ids, codes, coordinates and dates are inserted
        // as stored. The remark and building are taken from the current screen state, not from the
        // saved row.
        String myurl = "http://health.example:8080/MObilePHP/healthapp/subcentermapping.php?sid=" + subsid + "&dcode=" + subdistcode + "&dname=" + Uri.encode(subdist) + "&tcode=" + subtalcode + "&tname=" + Uri.encode(subtal) + "&phcname=" + Uri.encode(subphcname) + "&phccode=" + subphcvcode + "&phcref=" + subphcref + "&phcnin=" + Uri.encode(subphcnin) +  "&subname=" + Uri.encode(subcentername) + "&subcode=" + subcentervcode + "&subref=" + subcenterref + "&subnin=" + Uri.encode(subcenternin) + "&villname=" + Uri.encode(Testvillagename.get(villageIndex)) + "&villcode=" + subvillcode + "&lat=" + sublat + "&long=" + sublong + "&acc=" + subacc + "&remark=" + Uri.encode(edremark.getText().toString().trim()) + "&mapdate=" + mapdatetime + "&userid=" + subuserid + "&flag=" + subflag +"&phcflag=" +phcflag + "&shape=" + shape + "&version=1.3&building=" + buildingname;


        if (queue == null) queue = Volley.newRequestQueue(this.getApplicationContext());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, myurl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {


                        progressDialog.dismiss();
                        if (villageIndex == 0) {
                            responseCount++;

                            // Only the exact trimmed reply "successful!" counts. updateAssetMaster
                            // is then called for the ValueHolder rows of subcentre_table, and a
                            // worker thread animates the progress bar before the confirmation
                            // dialog.
                            if (response.toString().trim().contentEquals("successful!")) {

                                uploadProgress = 100;
                                db1.updateAssetMaster(ValueHolder, "subcenter_table");

                                new Thread(new Runnable() {

                                    public void run() {
                                        // Each pass asks doOperation for the next value and sleeps
                                        // one second. With fileSize reset to 0 by the send button,
                                        // the values run 10, 20, 30, 40, 70, 100, so the bar fills
                                        // in about six seconds.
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
                                            //Update the progress bar
                                            progressBarHandler.post(new Runnable() {
                                                public void run() {
                                                    progressBar.setProgress(progressBarStatus);
                                                }
                                            });
                                        }


                                        //Once the progress bar has reached 100%, tell the user the record was sent

                                        if (progressBarStatus >= 100) {
                                            // Dialogs must be shown on the UI thread, so the
                                            // confirmation is posted with runOnUiThread; its OK
                                            // restarts the activity.
                                            runOnUiThread(new Runnable() {
                                                public void run() {


                                                    AlertDialog.Builder dialog = new AlertDialog.Builder(SubcenterNewActivity.this);
                                                    dialog.setMessage("Record sent to server successfully.");
                                                    dialog.setTitle("Alert! ");
                                                    dialog.setCancelable(false);
                                                    dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int which) {


                                                            Intent intent = new Intent(SubcenterNewActivity.this, SubcenterNewActivity.class);
                                                            startActivity(intent);
                                                            finish();
                                                        }
                                                    });


                                                    AlertDialog alertDialog = dialog.create();
                                                    alertDialog.show();
                                                }
                                            });
                                        }

                                        progressBar.setCancelable(true);
                                        progressBar.dismiss();
                                        progressDialog.dismiss();


                                    }

                                }).start();
                            } else {
                                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(SubcenterNewActivity.this);
                                dlgAlert.setMessage("Could not upload file.");
                                dlgAlert.setTitle("Alert");
                                dlgAlert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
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
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {

                        progressDialog.dismiss();
                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(SubcenterNewActivity.this);
                        dlgAlert.setMessage("Could not upload file.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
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

        );

        queue.add(stringRequest);

        }


        // Runs as soon as the village requests are queued, before any of them is answered.
        SubcenterPhotoSavetoServer();
    }


    /**
     * Sends the captured photo as form fields sid and upload in a single POST. The loop runs once,
     * for index 0, and because every row of a capture shares one s_id, that one upload covers all
     * village rows.
     */
    private void SubcenterPhotoSavetoServer() {

        final ProgressDialog progressDialog = new ProgressDialog(this);
        for (int i = 0; i < 1; i++)
        {
            villageIndex = i;

            subsid = sub_sid.get(i);
        String myurl = "http://health.example:8080/MObilePHP/healthapp/subcentermappingphoto.php";


        if (queue == null) queue = Volley.newRequestQueue(this.getApplicationContext());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, myurl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {


                        progressDialog.dismiss();
                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(SubcenterNewActivity.this);
                        dlgAlert.setMessage("Could not upload file.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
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

        ) {
            // Volley calls getParams to build the POST body; encodedimageT is read when the
            // request is sent.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();

                params.put("sid", subsid);
                params.put("upload", encodedimageT);
                return params;
            }

        };

        queue.add(stringRequest);

        }

    }

    /**
     * Collects whichever of five permissions are not yet granted and requests them in one call. It
     * returns true only when none are missing; onCreate ignores the returned value.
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
     * The photo result, request code 1, is handled here. The filename becomes
     * "U<userid>_SC_<ref>_<point_date>", the captured image name comes from the MESSAGE extra, and
     * getThumbnail loads it and sets the "Photo : 1" label that save requires. Any exception is
     * swallowed, so a result with no data leaves the photo label unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            fuserid = "U"+userid;
            fid = "U"+userid + "_SC_" + ref + "_"+ point_date;
            // The next launch of the capture screen passes this filename back to StillImgActivity.
            filename = fid;
                try {
                    imagename = data.getStringExtra("MESSAGE");
                    txt_photoname1.getText().toString().equals("Phot");
                    File extBaseDir = Environment.getExternalStorageDirectory();
                    File file = new File(extBaseDir.getAbsoluteFile() +
                            "/HealthGIS/data"+project);
                    String filePath = file.getAbsolutePath() +
                            "/"+filename;
                    System.out.println("/////////////////////"+filePath);
                    selectedPath1 = filePath + ".jpg";
                    getThumbnail();
                    txt_photoname1.setText("Photo : 1");

                    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setNegativeButton("Yes", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int id) {


                            Intent intent = new Intent(SubcenterNewActivity.this,
                                    StillImgActivity.class);

                            Bundle b = new Bundle();
                            b.putString("Latitude", latitude);
                            b.putString("Longitude", longitude);
                            if (project.equalsIgnoreCase("2020")) {
                                b.putString("workname", "Mapping " + project+"Plantation");
                                System.out.println("workname=Mapping " + project+"Plantation");
                            }
                            else {
                                b.putString("workname", "Mapping " + project+" Crore Plantation");
                            }
                            b.putString("project", "" + project);
                            b.putString("filename", filename);

                            b.putString("plantid", "2");
                            intent.putExtras(b);

                            startActivityForResult(intent, capture_id);

                        }

                    });

                } catch (Exception e) {
                }
        } else if (requestCode == 2) {
            // Second-photo result. getThumbnail runs while capture_id is still 2, so it fills
            // imageview2; capture_id is then reset to 1 and imagename1 keeps this image name.
            imagename = data.getStringExtra("MESSAGE");
            File extBaseDir = Environment.getExternalStorageDirectory();
            File file = new File(extBaseDir.getAbsoluteFile() +
                    "/HealthGIS/data" + project);
            String filePath = file.getAbsolutePath() +
                    "/"+imagename1;
            selectedPath2 = filePath + ".jpg";
            getThumbnail();
            capture_id = 1;
            imagename1=imagename;
            txt_photoname2.setText("Photo : 2");
        }
        else if (requestCode == requestCodeForCamera) {
            try {


                Bundle extras = data.getExtras();
                if (extras != null) {
                    if (extras.containsKey("url")) {
                        videoname = extras.getString("url").trim();
                        System.out.println("VIDEONAME FROM CAMERA ACTIVITY" + videoname);

                        System.out.println("<< " + videoname);
                        rlVideoPlay.setVisibility(View.VISIBLE);
                        File externalPath = Environment.getExternalStorageDirectory();
                        File file = new File(externalPath.getAbsolutePath() +
                                "/HealthGIS/video/"+project+"/"+videoname+".mp4");
                        video = Uri.parse(String.valueOf(file));

                        videoView.setVisibility(View.VISIBLE);
                        videoView.setVideoURI(video);
                        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener(){

                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                videoView.start();

                            }});
                        showDialog1();


                    }

                    extras.containsKey("videoDuration");
                }
            } catch (Exception e) {


            }

        }
    }

    /**
     * Decodes HealthGIS/data<project>/<imagename>.jpg and sizes the chosen image view with integer
     * arithmetic relative to the screen width. A 1080-pixel screen gives width 1080*75/100 = 810
     * and height 6*1080*75/1000 = 486. For capture_id 1 it also sets encodedimageT. On any error
     * the method returns quietly and both views are left unchanged.
     */
    private void getThumbnail() {
        Display display = getWindowManager().getDefaultDisplay();
        int width1 = display.getWidth();
        display.getHeight();
        File extBaseDir = Environment.getExternalStorageDirectory();
        File file = new File(extBaseDir.getAbsoluteFile() +
                "/HealthGIS/data"+project+"/"+imagename+".jpg");
        try {
            FileInputStream fis = new FileInputStream(file);
            Bitmap imageBitmap1 = BitmapFactory.decodeStream(fis);
            fis.close();

            Float width = new Float(imageBitmap1.getWidth());
            Float height = new Float(imageBitmap1.getHeight());
            Float ratio = width / height;

            int sid = (width1 - imageBitmap1.getWidth()) / 2;

            if (capture_id == 1) {
                imageview1.getLayoutParams().height = 6*width1*75/(1000);
                imageview1.getLayoutParams().width = width1*75/(100);
                imageview1.setImageBitmap(imageBitmap1);
                imageview1.setVisibility(View.VISIBLE);
                encodedimageTest(imageBitmap1);
            }
            if (capture_id == 2) {
                imageview2.getLayoutParams().height = 6*width1*75/(1000);
                imageview2.getLayoutParams().width = width1*75/(100);
                imageview2.setImageBitmap(imageBitmap1);
                imageview2.setVisibility(View.VISIBLE);
            }

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            imageBitmap1.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] byteArray = baos.toByteArray();

        } catch (Exception e) {
        }
    }
    /**
     * Returns true without adding any items to the menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();

        return super.onOptionsItemSelected(item);
    }

    public void setimagename() {
        System.out.println("setimagename called " + imagename1);
        File extBaseDir = Environment.getExternalStorageDirectory();
        new File(extBaseDir.getAbsoluteFile() +
                "/HealthGIS/data"+project);

        System.out.print("Imagename is " + imagename1);
        System.out.println("File " + imagename1 + " Deleted");


    }

    /**
     * Writes a plantation record file: it ensures the folder and <filename>.txt exist, rejects a
     * missing video or a zero latitude, and builds a quoted record line. That line is encrypted
     * with EncryptData and written. After reading the file back, a line containing the ciphertext
     * leads to storing a DataModel and clearing the form; any other line leads to an alert whose
     * OK deletes the text, video and second image files.
     */
    private void submitdata() {
        setimagename();

        System.out.println("Submit Data Function executrd.......");
        File extBaseDir = Environment.getExternalStorageDirectory();
        File file = new File(extBaseDir.getAbsoluteFile() +
                "/HealthGIS/data"+project);
        filePath = file.getAbsolutePath() +
                "/"+filename+".txt";
        selectedPath3=filePath;
        File f = new File(filePath);
        if(!file.exists()) {
            file.mkdirs();
        }
        if(!f.exists()) {
            try {
                f.createNewFile();
            } catch(Exception ex) {

            }
        }
        try{

            // A tree type containing "Other" gets the free-text entry appended directly after it.
            if (tv.getText().toString().contains("Other")) {
                othertree = tv.getText() + txtother.getText().toString();
            } else {
                othertree = tv.getText().toString();
            }




            String puid = mydb.getUserID();
            String fbody = "";

            File externalPath = Environment.getExternalStorageDirectory();
            final File videofile = new File(externalPath.getAbsolutePath() +
                    "/HealthGIS/video"+project+"/"+videoname+".mp4");

            final File image2file = new File(externalPath.getAbsolutePath() +
                    "/HealthGIS/data"+project+"/"+imagename1+".jpg");

            // The video check comes first, then the latitude check; either failure shows its
            // prompt and writes nothing.
            if(!videofile.exists()){
                videoflag="0";
                AlertDialog.Builder dlgAlert  = new AlertDialog.Builder(this);
                dlgAlert.setMessage("Please take video of site in portrait mode");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK",null);
                dlgAlert.setCancelable(false);
                dlgAlert.create().show();
                return;
            }
            else if(Float.parseFloat(String.valueOf(txt_latitude.getText().toString().trim())) == 0)
            {

                AlertDialog.Builder dlgAlert  = new AlertDialog.Builder(this);
                dlgAlert.setMessage("Please take location before saving the data");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK",null);
                dlgAlert.setCancelable(false);
                dlgAlert.create().show();
                return;
            }else{
                videoflag="1";
                System.out.println(filename+" .... "+imagename1);


                // Expands project into a label: "20" becomes "2020 Plantation", while any other
                // value v becomes "v Crore Plantation". setTp later keeps the first two
                // characters, so "2020 Plantation" yields "20".
                if (project.equalsIgnoreCase("20")) {
                    project = "20"+project.trim()+" Plantation";
                }
                else {
                    project = project.trim()+" Crore Plantation";
                }

                // Each value is wrapped in double quotes and joined by commas, so two values a and
                // b produce "a","b". The order is app version, stored user id, coordinates,
                // plantation id, project label, date, location, area, seedling and pit counts,
                // other tree, survival figures, height, girth, accuracy, remark, photo name,
                // second image name and video flag.
                fbody = "\""+appversion.trim()+"\",\""+puid.trim()+"\",\""+txt_latitude.getText().toString().trim() + "\",\""+txt_longitude.getText().toString().trim()+"\",\"" +sp_plantationid.getSelectedItem().toString().trim()+"\",\""+
                        project.trim()+
                        "\",\""+txt_datetime.getText().toString().trim()+"\",\"" +
                        sp_location.getSelectedItem().toString().trim()+"\",\""+txt_area.getText().toString().trim()+"\",\""+
                        txt_targetSeedling.getText().toString().trim()+"\",\""+txt_pitDug.getText().toString().trim()+"\",\""+
                        txt_plantedSeedling.getText().toString().trim()+"\",\""+othertree.trim()+"\",\""+editText_seedingSurvived.getText().toString().trim()+"\",\""+
                        txt_survivalPercentage.getText().toString().trim()+"\",\""+editText_averageHeight.getText().toString().trim()+"\",\""+editText_averagegrith.getText().toString().trim()+"\",\""+txt_acuracy.getText().toString().trim()+"\",\""+txt_remark.getText().toString().trim()+"\",\""+filename.trim()+"\",\""+
                        imagename1.trim()+"\",\""+videoflag.trim()+"\"";
            }


            File ifile = new File(filePath);

            FileWriter writer = new FileWriter(ifile);
            System.out.println("fbody FDATA=" + fbody);
            // The file holds only the ciphertext, one space-separated number per character,
            // written without a newline, so reading it back yields a single line to compare.
            String encryptdata = EncryptData(fbody, ClientprivateKey, Clientmodulus);

            writer.append(encryptdata);

            writer.flush();
            writer.close();
            StringBuilder text = new StringBuilder();

            try {
                BufferedReader reader = new BufferedReader(new FileReader(ifile));
                String line;
                while ((line = reader.readLine()) != null) {
                    text.append(line +"\n");
                    System.out.println("LINE"+line);
                    if(line != null && line.contains(encryptdata)){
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
                        mydb.addMappedData(obj);
                        AlertDialog.Builder dlgAlert  = new AlertDialog.Builder(this);
                        dlgAlert.setMessage("Data saved successfully. ");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK",null);
                        dlgAlert.setCancelable(false);
                        dlgAlert.create().show();
                        imageview1.setVisibility(View.GONE);
                        imageview2.setVisibility(View.GONE);
                        txt_photoname1.setText("");
                        txt_photoname2.setText("");

                        btn_getposition.setEnabled(true);

                        pid = 0;
                        // After a stored record, Clear resets the plantation form and the capture
                        // state for the next entry.
                        Clear();
                    }else{
                        AlertDialog.Builder dlgAlert  = new AlertDialog.Builder(this);
                        dlgAlert.setMessage("Mapping is not done properly , Please REDO Mapping");
                        dlgAlert.setTitle("Alert");

                        dlgAlert.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {

                                // On OK, the text file, the video and the second image of this
                                // attempt are deleted.
                                ifile.delete();
                                videofile.delete();
                                image2file.delete();
                            }
                        });

                        dlgAlert.show();
                    }
                }

            } catch (Exception ex) {
                try {
                    AlertDialog.Builder dlgAlert  = new AlertDialog.Builder(this);
                    dlgAlert.setMessage("Mapping is not done properly , Please RE-DO Mapping");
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
                } catch (Exception e) {
                    e.printStackTrace();
                    AlertDialog.Builder dlgAlert  = new AlertDialog.Builder(this);
                    dlgAlert.setMessage("Mapping is not done properly , Please RE-DO Mapping");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("OK",null);
                    dlgAlert.setCancelable(false);
                    dlgAlert.create().show();
                }
            }
        }

        catch (Exception ex){
            ex.printStackTrace();
            AlertDialog.Builder dlgAlert  = new AlertDialog.Builder(this);
            dlgAlert.setMessage("Mapping is not done properly , Please RE-DO Mapping");
            dlgAlert.setTitle("Alert");
            dlgAlert.setPositiveButton("OK",null);
            dlgAlert.setCancelable(false);
            dlgAlert.create().show();
        }
    }

    /**
     * Resets the plantation form. Counts go back to "0", spinners to their prompts, and photo
     * labels to empty; capture_id returns to 1, image and video names are cleared, the checkbox
     * flags are rebuilt through initialize, and the other-tree and video areas are hidden.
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
     * True when an active network exists and reports itself connected; it does not test whether
     * the server is reachable.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return (activeNetworkInfo != null && activeNetworkInfo.isConnected());
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view,
                               int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {


    }



    /**
     * Sizes checkSelected to the current items list, with every entry false.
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
     * The map's location layer reports here; these doubles are kept apart from the fused-client
     * fix in currentLocation.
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
     * Plays the field video in a title-less dialog; its OK button dismisses the dialog.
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
            public void onClick(View arg0) {
                dialog.dismiss();
            }

        });

    }
    /**
     * Turns each character code c into c^privatekey mod modulus using BigInteger.modPow and joins
     * the decimal results with single spaces, so a two-character message yields two numbers
     * separated by one space. An empty message yields an empty string.
     */
    public static String EncryptData(String MyMessage, BigInteger privatekey, BigInteger modulus) {
        String EncryptedMessage = "";

        for (int i = 0; i < MyMessage.length(); i++) {
            if (i > 0) {
                EncryptedMessage = EncryptedMessage + " ";
            }
            BigInteger mg = intToBigint((int) MyMessage.charAt(i));

            BigInteger encrypt = encrypt(mg, privatekey, modulus);


            EncryptedMessage += encrypt.toString();
        }


        return EncryptedMessage;
    }

    /**
     * Reverses EncryptData: it splits on single spaces, parses each token as an int, raises it to
     * publicKey mod modulus and casts the result to a char. An empty input gives one empty token,
     * on which Integer.parseInt throws.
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
     * Plain modular exponentiation, message^privatekey mod modulus.
     */
    static BigInteger encrypt(BigInteger message, BigInteger privatekey, BigInteger modulus) {
        BigInteger encrypt = message.modPow(privatekey, modulus);
        return encrypt;

    }

    /**
     * The same modular exponentiation as encrypt; the value is computed twice here, once for the
     * log line and once for the return.
     */
    static BigInteger decrypt(BigInteger encrypted, BigInteger publickey, BigInteger modulus) {
        System.out.println(" encrypted.modPow(publickey, modulus);" +  encrypted.modPow(publickey, modulus));
        return  encrypted.modPow(publickey, modulus);

    }

    /**
     * Wraps a character code as a BigInteger for modPow.
     */
    static BigInteger intToBigint(int x) {
        BigInteger encrypt = BigInteger.valueOf(x);
        return encrypt;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture){

    }


    /**
     * Compresses the bitmap as JPEG at quality 100 and stores its Base64 text in encodedimageT.
     * Base64.DEFAULT wraps the text with line breaks, and storedInDatabase and the photo upload
     * both use this string.
     */
    private void encodedimageTest(Bitmap bitmap1) {
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        bitmap1.compress(Bitmap.CompressFormat.JPEG, 100, bao);
        byte[] byteArray = bao.toByteArray();
        encodedimageT = Base64.encodeToString(byteArray, Base64.DEFAULT);

    }

    //**************************************************************************************************************************//
    //                                     GET  LATITUDE  AND LONGITUDE   AND ACCURACY
    //**************************************************************************************************************************//

    private void fetchLocation1() {

        // Without fine or coarse location, it asks for fine location under REQUEST_CODE and stops;
        // a grant makes onRequestPermissionsResult call fetchLocation, not this method.
        if (ActivityCompat.checkSelfPermission(this,Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED){

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},REQUEST_CODE);
            return;
        }

        // On a non-null last location, the coordinates and timestamps are written only while
        // check_gps_button holds "1" or "3". Three formats come from one Calendar reading: time
        // "dd-MM-yyyy HH:mm:ss", mappingdatetime with an underscore, and fd "ddMMyyyy_HHmmss".
        // date keeps the first ten characters of time, which is exactly the dd-MM-yyyy part.
        Task<Location> task = fusedLocationproviderClient.getLastLocation();
        task.addOnSuccessListener(new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                if (location != null) {

                    currentLocation = location;

                    if(!check_gps_button.contains("1") && !check_gps_button.contains("3"))
                    {
                        textViewlat.setText("");
                        textViewlong.setText("");
                        textViewaccu.setText("");
                    }

                    else
                    {
                        textViewlat.setText(String.valueOf(currentLocation.getLatitude()));
                        textViewlong.setText(String.valueOf(currentLocation.getLongitude()));
                        textViewaccu.setText(String.valueOf(currentLocation.getAccuracy()));


                        Calendar calendar = Calendar.getInstance();
                        SimpleDateFormat sm = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                        time = sm.format(calendar.getTime());
                        textViewdate.setText(time);

                          mapdatetime = time;


                        SimpleDateFormat smz = new SimpleDateFormat("dd-MM-yyyy_HH:mm:ss");
                        mappingdatetime = smz.format(calendar.getTime());


                        SimpleDateFormat format11 = new SimpleDateFormat("ddMMyyyy_HHmmss");
                        fd = format11.format(calendar.getTime());

                        date = time.substring(0, 10);
                    }
                    // The map fragment must be a WorkaroundMapFragment for the cast to succeed.
                    // Its touch hook stops the ScrollView from taking the gesture, so the map can
                    // be panned inside the scrolling form.
                    SupportMapFragment supportMapFragment = (SupportMapFragment)getSupportFragmentManager().findFragmentById(R.id.myMap);
                    supportMapFragment.getMapAsync(SubcenterNewActivity.this);
                    scrollView = (ScrollView) findViewById(R.id.scrollView);

                    ((WorkaroundMapFragment) supportMapFragment)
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


  /**
   * Requests high-accuracy updates every 10 s (fastest 3 s) and removes them on the first result,
   * which makes it a one-shot fix. Without a location permission it returns before requesting.
   */
  private void getCurrentLocation() {
         LocationRequest locationRequest = new LocationRequest();
         locationRequest.setInterval(10000);
         locationRequest.setFastestInterval(3000);
         locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
       LocationServices.getFusedLocationProviderClient(SubcenterNewActivity.this).requestLocationUpdates(locationRequest,new LocationCallback() {
           @Override
           public void onLocationResult(LocationResult locationResult) {
               super.onLocationResult(locationResult);
               LocationServices.getFusedLocationProviderClient(getApplicationContext()).removeLocationUpdates(this);

               if (locationResult != null && locationResult.getLocations().size() > 0){

                   // The newest fix is the last entry of the result's list.
                   int latestlocIndex = locationResult.getLocations().size() - 1;
                   double lati = locationResult.getLocations().get(latestlocIndex).getLatitude();
                   double longi = locationResult.getLocations().get(latestlocIndex).getLongitude();

                   double acc = locationResult.getLocations().get(latestlocIndex).getAccuracy();
                   String accu = String.valueOf(acc);
                   try {
                       // Accuracy text is cut to five characters, so 12.345678 shows as "12.34". A
                       // shorter value such as "3.9" makes substring throw, and the catch shows it
                       // uncut.
                       accu = accu.substring(0, 5);
                       textViewaccu.setText(String.format(String.valueOf(accu)));


                   } catch (Exception ex) {
                       textViewaccu.setText(String.format(String.valueOf(accu)));

                   }

                   textViewlat.setText(String.format(String.valueOf(lati)));
                   textViewlong.setText(String.format(String.valueOf(longi)));
                   Location location = new Location("providerNA");
                   location.setLongitude(longi);
                   location.setLatitude(lati);


               } else {
                   textViewlat.setText(String.format(String.valueOf("")));
                   textViewlong.setText(String.format(String.valueOf("")));
                   textViewaccu.setText(String.format(String.valueOf("")));

               }
           }
       }, Looper.getMainLooper());
   }




    @Override
    public void onLocationChanged(@NonNull Location location) {

    }


    /**
     * Reverse-geocodes one result and joins all its address lines, each followed by a newline,
     * into strAdd. When the lookup fails or returns an empty list, the exception is logged and the
     * previous strAdd is returned.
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

                String address = addresses.get(0).getAddressLine(0);
                String city = addresses.get(0).getLocality();
                String state = addresses.get(0).getAdminArea();
                String country = addresses.get(0).getCountryName();
                String postalCode = addresses.get(0).getPostalCode();
                String knownName = addresses.get(0).getFeatureName();

                Address returnAddress = addresses.get(0);

                StringBuilder strReturnedAddress = new StringBuilder("");

                for (int i = 0; i <= returnAddress.getMaxAddressLineIndex(); i++) {
                    strReturnedAddress.append(returnAddress.getAddressLine(i)).append("\n");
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

    /**
     * Back goes to MainActivity with the user's identity extras and closes this screen instead of
     * popping the stack.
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
     * Shows a toast for Wi-Fi, mobile data, or no active network.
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
     * Creates HealthGIS with its sys and data folders on external storage. The first time, it
     * writes pref.dat with three camera setting lines. success reflects only the top-level mkdir;
     * the later folder creations do not update it.
     */
    public  void createFolder()
    {
        boolean success = true;
        File folder = new File(Environment.getExternalStorageDirectory() + "/HealthGIS");
        if (!folder.exists()) {
            success = folder.mkdir();
        }
        if (success) {
            File folder1 = new File(Environment.getExternalStorageDirectory() + "/HealthGIS/sys");
            if (!folder1.exists()) {
                folder1.mkdir();
            }
        }
        if (success) {
            File folder1 = new File(Environment.getExternalStorageDirectory() + "/HealthGIS/data");
            if (!folder1.exists()) {
                folder1.mkdir();
            }
        }
        if (success) {
            try {
                File extBaseDir = Environment.getExternalStorageDirectory();
                File file = new File(extBaseDir.getAbsoluteFile() +
                        "/HealthGIS/sys/");

                if(!file.exists()) {
                    file.mkdirs();
                }
                String filePath = file.getAbsolutePath() +
                        "/pref.dat";

                File f = new File(filePath);
                if(!f.exists()) {
                    f.createNewFile();
                    BufferedWriter out = new BufferedWriter(new FileWriter(filePath));
                    out.write("Picture Size:640*480,0\n" +
                            "Preview Size:640*480,4\n" +
                            "Flash:OFF,0");
                    out.flush();
                    out.close();
                }
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {


    }




    /**
     * Advances the shared fileSize counter and returns at fixed milestones: 10, 20, 30 and 40 at
     * each thousand up to 4000, 70 at 6000, and 100 once the count passes 10000. Each call resumes
     * from the previous count, so successive calls from 0 return 10, 20, 30, 40, 70, 100.
     */
    public int doOperation() {

        // Simulated upload progress steps for the progress bar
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
            } else if(fileSize == 6000){
                return 70;
            }

        }
        return 100;

    }


    /**
     * Empty body; the call in onCreate does nothing.
     */
    public void getDetails() {

    }


    /**
     * Fetches PHC details for the current taluka code and the selected PHC name as a JSON array,
     * and shows an alert and clears the fields when the array is empty. Network errors are
     * ignored.
     */
    public void getphcDetails() {

        selectedtalcode = textviewTalcode.getText().toString().trim();


        String durl = "http://health.example:8080/MObilePHP/HealthGIS/phctrack.php?talcode="+selectedtalcode+"&facname="+selectedvill;

        // Each call replaces the shared queue with a new one, so onDestroy stops only the latest
        // queue.
        queue = Volley.newRequestQueue(this);
        request = new JsonArrayRequest(durl, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                if (response.toString().contentEquals("[]") || response.toString().contentEquals("")) {
                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(SubcenterNewActivity.this);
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
                } else {

                    // Reads elements 0 and 1, each overwriting the views, so a second element
                    // wins. With a one-element array, getJSONObject(1) throws a JSONException that
                    // is caught after the first element's values are shown.
                    for (int i = 0; i <= 1; i++) {
                        JSONObject jo = null;


                        try {


                            jo = response.getJSONObject(i);


                            phcname = jo.getString("health_facilitytype");
                            ref = jo.getString("reference_id");
                            nin = jo.getString("nin");
                            population = jo.getString("population_covered");
                            fstatus = jo.getString("health_facilitystatus");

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
     * Performs the save checks used by send. It differs from the save button in accepting accuracy
     * up to 40, so a 35 metre fix passes here but not there. It sets check_save_button to "1" and
     * shows no confirmation dialog.
     */
    public void savetoSQL() {

        if(check_gps_button.contentEquals("1")) {
            butt_getgps.setEnabled(false);
            checkimage = txt_photoname1.getText().toString().trim();
            double acc = Double.parseDouble(textViewaccu.getText().toString().trim());
            sub_sid = db1.getarrayvalueMapping("s_id", ValueHolder,"subcenter_table");
            if (sub_sid.size()==0){
                if (imageview1.getDrawable() != null && checkimage.contentEquals("Photo : 1")) {
                    if (acc <= 40) {
                        check_save_button = "1";
                        selecteddist = distarray.get(0);
                        selecteddistcode = distcodearray.get(0);
                        selectedtal = talarray.get(0);
                        selectedtalcode = talcodearray.get(0);

                        String newString = String.valueOf(textViewaccu.getText().toString().trim());
                        BigDecimal bd = new BigDecimal(newString);
                        bd = bd.setScale(0, RoundingMode.UP);
                        point_accuracy = Float.parseFloat(textViewaccu.getText().toString().trim().substring(0, 3));

                        point_remark = edremark.getText().toString().trim();
                        if (point_remark.equals("")) {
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



                    } else {
                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(SubcenterNewActivity.this);
                        dlgAlert.setMessage("Accuracy must be less than 30");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(false);
                        dlgAlert.create().show();
                    }

                } else {
                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(SubcenterNewActivity.this);
                    dlgAlert.setMessage("Please get image of location.");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("OK", null);
                    dlgAlert.setCancelable(false);
                    dlgAlert.create().show();
                }
            }
            else
            {
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(SubcenterNewActivity.this);
                dlgAlert.setMessage("Record already saved successfully.");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK", null);
                dlgAlert.setCancelable(false);
                dlgAlert.create().show();

            }
        } else {
            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(SubcenterNewActivity.this);
            dlgAlert.setMessage("Please get your location first !");
            dlgAlert.setTitle("Alert");
            dlgAlert.setPositiveButton("OK", null);
            dlgAlert.setCancelable(false);
            dlgAlert.create().show();

        }
    }
    /**
     * The adapter receives this activity as its listener, and onTestNameChanged handles the
     * village selections it reports.
     */
    private void setuprecyclerview(List<VillageAsset> lstAnime) {

        tmyadapter = new TestRecyclerViewAdapter(this, lstAnime, this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(tmyadapter);

    }
    /**
     * Adopts the adapter's lists as the ticked villages and builds the label with a trailing
     * separator after each entry. Names A and B with codes 1 and 2 give "A (1) , B (2) , " and a
     * count of 2.
     */
    public void onTestNameChanged(ArrayList<String> selectedtest,ArrayList<String> selectedtestid) {

        Testvillagename = new ArrayList<String>();
        Testvillagecode = new ArrayList<String>();
        Testvillagename = selectedtest;
        Testvillagecode = selectedtestid;

        line_villagelist.clear();
        for (int i = 0; i < Testvillagecode.size(); i++) {
            line_villagelist.add(Testvillagename.get(i) + " (" + Testvillagecode.get(i) + ") ");
        }
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < line_villagelist.size(); i++) {
            final String selectedsubvillagecode = line_villagelist.get(i);
            sb.append(selectedsubvillagecode);
            sb.append(", ");
        }
        texttotalvillagesselected.setText(""+line_villagelist.size());
        totalvill=Integer.parseInt(texttotalvillagesselected.getText().toString().trim());
        textViewselectedvillage.setText(sb.toString());



    }
    public void onTestIDChanged(ArrayList<String> selectedtestid) {

    }

    @SuppressLint("MissingPermission")
    private void fetchLocation() {


        // With neither GPS nor network enabled, it opens the system location settings and stops;
        // the user must trigger another fetch afterwards.
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) &&
                !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {



            // A non-null last location reveals the map-type radios, loads the map and fills the
            // fields under the check_gps_button rule. A null result clears the fields and requests
            // a single high-accuracy update.
            fusedLocationproviderClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
            @Override
            public void onComplete(@NonNull Task<Location> task) {

                location = task.getResult();
                if (location != null) {
                    rb_defalut.setVisibility(View.VISIBLE);
                    rb_satelight.setVisibility(View.VISIBLE);
                    currentLocation = location;
                    SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager()
                            .findFragmentById(R.id.myMap);
                    scrollView = (ScrollView) findViewById(R.id.scrollView);

                    supportMapFragment.getMapAsync(SubcenterNewActivity.this);


                    ((WorkaroundMapFragment) supportMapFragment)
                            .setListener(new WorkaroundMapFragment.OnTouchListener() {

                                @Override
                                public void onTouch() {

                                    scrollView.requestDisallowInterceptTouchEvent(true);

                                }
                            });


                    try {
                        Geocoder geocoder = new Geocoder(SubcenterNewActivity.this,
                                Locale.getDefault());


                        if(!check_gps_button.contains("1") && !check_gps_button.contains("3"))
                        {
                            textViewlat.setText("");
                            textViewlong.setText("");
                            textViewaccu.setText("");
                        }

                        else
                        {
                            textViewlat.setText(String.valueOf(currentLocation.getLatitude()));
                            textViewlong.setText(String.valueOf(currentLocation.getLongitude()));
                            textViewaccu.setText(String.valueOf(currentLocation.getAccuracy()));
                            Calendar calendar = Calendar.getInstance();

                            SimpleDateFormat sm = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                            time = sm.format(calendar.getTime());
                            textViewdate.setText(time);
                            mapdatetime = time;


                            SimpleDateFormat smz = new SimpleDateFormat("dd-MM-yyyy_HH:mm:ss");
                            mappingdatetime = smz.format(calendar.getTime());


                            SimpleDateFormat format11 = new SimpleDateFormat("ddMMyyyy_HHmmss");
                            fd = format11.format(calendar.getTime());

                            date = time.substring(0, 10);
                        }
                        List<Address> address = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    textViewlat.setText("");
                    textViewlong.setText("");
                    textViewaccu.setText("");
                    textViewdate.setText("");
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
                                // Once an update has arrived, calling fetchLocation again lets
                                // getLastLocation return a fix, so the second pass takes the
                                // non-null branch.
                                fetchLocation();
                            }
                        }
                    };
                    fusedLocationproviderClient.requestLocationUpdates(locationRequest,
                            locationCallback, Looper.myLooper());
                }

            }
        });
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first result entry is checked, so a batch where the first permission is granted
        // retries fetchLocation even if others were denied.
        if((requestCode == MY_PERMISSIONS_REQUEST_CAMERA || requestCode == REQUEST_CODE) && (grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)){
            fetchLocation();
        }
    }

    /**
     * Acts only when a provider is enabled and a last location exists, and only then assigns mMap.
     * It centres on currentLocation and turns on the gesture controls. Without a location
     * permission it returns before enabling the my-location layer and before the final moveCamera
     * to zoom 19.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {

            if (location!= null){


            mMap = googleMap;
            LatLng latLng = new LatLng(currentLocation.getLatitude() ,currentLocation.getLongitude());
            MarkerOptions markerOptions = new MarkerOptions().position(latLng).title("I am here!");
            googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 5));
            googleMap.getUiSettings().setZoomControlsEnabled(true);
            googleMap.getUiSettings().setCompassEnabled(true);
            googleMap.getUiSettings().setZoomGesturesEnabled(true);
            googleMap.getUiSettings().setScrollGesturesEnabled(true);
            googleMap.getUiSettings().setRotateGesturesEnabled(false);
            mMap.animateCamera(CameraUpdateFactory.zoomTo(18));
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED){
                return;
            }
            googleMap.setMyLocationEnabled(true);

            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()),
                    19f));


            }
        }


    }






    @Override
    protected void onDestroy() {
        // Stops the shared Volley queue when the activity is destroyed.
        if (queue != null) {
            queue.stop();
        }
        super.onDestroy();
    }
}
