/*
 * Fills a cascade of district, taluka and village spinners from a local asset database and records
 * which asset type and stored date the user picks. Choosing a district looks up its code in a
 * name-to-code JSON map held in Constants and uses that code to load the talukas. Choosing a
 * taluka does the same to load the villages, and choosing a village fills the date spinner. The
 * chosen names and codes stay in fields on the activity. A sync button and the back button both
 * act on this screen: sync reloads the cascade, and back asks before closing the activity.
 */
package tallavan.HealthGIS;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.VideoView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;

import java.io.File;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import tallavan.HealthGIS.database.MyDbHandler1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for choosing an asset location. It inherits from SplashScreen and also implements the
 * spinner selection interface, although the asset spinner's working listener is the anonymous one
 * set in onCreate.
 */
@SuppressLint("NewApi")
public class PlantationActivity1 extends SplashScreen implements Spinner.OnItemSelectedListener   {

    RequestQueue requestQueue;
    JsonArrayRequest request;
    /**
     * The district, taluka, village and date spinners form a chain: each selection handler refills
     * the next spinner in this order.
     */
    Spinner spinnerDis,spinnerTal,spinnerVill,spinnerDate;
    Button btnsync,gpsbutton,savebutton,refreshbutton,buttonDownload;
    Button  btn_getposition,sendmanager;
    private GoogleMap mMap;
    String encodedimageT, encodedvideoT;
    public static boolean[] checkSelected;
    public static SharedPreferences prf;
    private PopupWindow pw;
    String fd;
    TextView textViewdbdate;
    private VideoView videoviewdialog;
    public static SharedPreferences.Editor editor;
    /**
     * The name fields (fdistrict, ftaluka, fvillage) hold the text of the current selection, and
     * the code fields (distcode, talucode, villcode) hold the values looked up for those names in
     * the Constants JSON maps.
     */
    String distcode,talucode,villcode,fdistrict,ftaluka,fvillage,time;
    String districtURL,talukaURL,villageURL;
    TextView textViewDis,textViewTal,textviewVill,textViewaccu,textViewlat,textViewlong,textviewdate;
    TextView textViewloaddate;
    private boolean expanded;


    public static final int  BITMAP_SAMPLE_SIZE = 8;
    public static final String GALLERY_DIRECTORY_NAME = "Asset_Data_Gallery";
    public static final String IMAGE_EXTENSION = "jpg";
    public static final String VIDEO_EXTENSION = "mp4";
    private String mCameraFileName;
    public static final int MEDIA_TYPE_IMAGE = 1;
    public final static int MEDIA_TYPE_VIDEO = 2;
    private int requestCodeForCamera = 3 ;
    private static final int CAMERA_CAPTURE_VIDEO_REQUEST_CODE = 200;
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;

    ImageView imgTreeButton;
    ImageView buttoncamera,videobutton;
    ImageView imvideo;

    private static final int pic_id = 123;

    LinearLayout layoutOtherTree;
    LocationManager locationManager;
    Location location;
    Boolean isGpsEnabled;
    RequestQueue queue;


    private static final int NEW_PICTURE = 1;
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 1;

    private static DecimalFormat df = new DecimalFormat(".##");

    double latitudedouble=0.0;
    double longitudedouble=0.0;
    double accuracydouble=0.0;

    String project = "";
    String othertree = "";

    EditText txtother;
    EditText remark;
    private static BigInteger ClientprivateKey = new BigInteger("21719");

    private static BigInteger ClientpublicKey = new BigInteger("59");

    private static BigInteger Clientmodulus = new BigInteger("37001");
    ProgressDialog progressDialog;
    String accuracy;
    String latitude = "", longitude = "";

    String imagename = "", imagename1 = "";
    ImageView imageview1 , imageview2;
    TextView  txt_photoname1 , txt_photoname2;
    Button btn_takephoto, btn_send;
    private static final int REQUEST_LOCATION = 1;

    View lo_condition;
    private FusedLocationProviderClient fusedLocationproviderClient;
    private FusedLocationProviderClient fusedLocationProviderClient;
    Spinner sp_plantationid, sp_location;
    File file1, file2, file3;
    String filename;
    String filePath;
    String deviceId,deviceId2;
    String imeiNumber1;

    public static String fsidd;

    private String fid;
    String fuserid, fusermobile, faccu, fdate, fstatus, fremarks, fsubmissiontime, flat, flongi;
    String Districtf, assetf;

    String first;
    String second;
    long totalSize = 0;
    String Date;
    String[] data;
    Calendar calendar;
    SimpleDateFormat simpledateformat;
    ImageView imageView;
    TextView tv,tvvideo;
    String result;
    Spinner txt_project;
    Float area,pit_dug,planted_seedling,targeted_seedlings,seedling_survived;
    ProgressBar progress;

    TextView txt_department, txt_pitDug, txt_area, txt_plantedSeedling, txt_taluka, txt_district, txt_latitude, txt_longitude, txt_acuracy, txt_targetSeedling, txt_survivalPercentage;
    EditText txt_dfl, txt_remark, editText_averageHeight, editText_averagegrith, editText_seedingSurvived;
    TextView txt_datetime;
    Button btnRecording;
    private Button btn_ok;
    String fassettime,fassetvalue;

    String[] profiledata = null;
    String[] villagedata = null;
    String[] farmerdata = null;
    LinearLayout layoutImage1, layoutImage2;
    String appversion = "";
    RelativeLayout rlVideoPlay;
    String msg = "File uploaded successfully";
    VideoView videoView;
    int capture_id = 1, flag = 0, st = 0;
    int pid = 0;

    String videoname;
    String videoflag = null;
    private static String imageStoragePath;
    public static final String KEY_IMAGE_STORAGE_PATH = "image_path";
    ScrollView scrollView;

    String selectedPath1 = null;
    String selectedPath2 = null;
    String selectedPath3 = null;

    String phonecode = "", phoneno = "", email = "";
    Uri selectedVideoPath, videoUri, video;
    ArrayList<String> items = new ArrayList<>();
    ImageView btnPlay = null;

    File extBaseDir = Environment.getExternalStorageDirectory();
    int PERMISSION_ID = 44;
    int count = 0;

    /**
     * Holds the last date chosen in the date spinner and keeps this default until the user picks
     * one.
     */
    String loaddatedb = "1";
    Constants constant = new Constants();
    /**
     * Entries shown in the asset spinner. The chosen entry's trimmed text is copied into
     * fassetvalue.
     */
    String[] Asset ={"Well","Tree",};
    Spinner assetspinner;
    String check_gps_button = "0";

    String MobileHolder = "" ;
    String UseridHolder = "" ;
    String remember = "" ;

    /**
     * Database handler built when the field is initialised with this activity as its context. It
     * supplies every list shown in the location spinners.
     */
    MyDbHandler1 db = new MyDbHandler1(this);
    public static String Preference="user_details";


    /**
     * Binds the views, resets the photo state, wires the asset spinner and the cascading location
     * listeners, and then starts the cascade by loading districts. The listeners must be attached
     * before loaddist runs, or the first automatic selection would not fill the later spinners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plantation1);
        appversion = getApplicationContext().getResources().getString(R.string.app_version);
        scrollView = (ScrollView)findViewById(R.id.scrollView);
        // From API 23 onward, this replaces the thread policy with one that permits everything, so
        // StrictMode does not flag disk or network work done on this thread.
        if (Build.VERSION.SDK_INT >= 23) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        fusedLocationproviderClient = LocationServices.getFusedLocationProviderClient(this);



        spinnerDis=(Spinner)findViewById(R.id.spnDist);
        spinnerTal=(Spinner)findViewById(R.id.spnTal);
        spinnerVill=(Spinner)findViewById(R.id.spnVil);
        spinnerDate=(Spinner)findViewById(R.id.datespin);
        buttonDownload=(Button)findViewById(R.id.buttonLoad);
        assetspinner=(Spinner)findViewById(R.id.assetspin);


        textviewdate = (TextView)findViewById(R.id.tv_date);

        textViewlat = (TextView)findViewById(R.id.tv_latitude);
        textViewlong = (TextView)findViewById(R.id.tv_longitude);
        textViewaccu = (TextView)findViewById(R.id.tv_accuracy);
        gpsbutton = (Button)findViewById(R.id.getgps);
        textViewloaddate = (TextView)findViewById(R.id.loaddate);
        savebutton = (Button)findViewById(R.id.savebutton);
        refreshbutton = (Button)findViewById(R.id.refreshbutton);

        btnsync = (Button)findViewById(R.id.buttonSync);
        sendmanager = (Button)findViewById(R.id.Sendmanager);





        Dialog dialog = new Dialog(this);


        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);

        txt_project = (Spinner) findViewById(R.id.txt_project);
        txt_photoname1 = (TextView) findViewById(R.id.txtphotoname1);
        txt_photoname2 = (TextView) findViewById(R.id.txtphotoname2);
        txt_remark = (EditText) findViewById(R.id.txt_remark);
        imageview1 = (ImageView) findViewById(R.id.img_photo1);
        imageview2 = (ImageView) findViewById(R.id.img_photo2);
        btn_takephoto = (Button) findViewById(R.id.btn_takephoto);
        btn_send = (Button) findViewById(R.id.btn_send);

        Calendar c1 = Calendar.getInstance();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat df1 = new SimpleDateFormat("yyyyMM-dd HH:mm:ss");
        String date = df1.format(c1.getTime());


        rlVideoPlay = (RelativeLayout) findViewById(R.id.rlVideoPlay);
        videoView = (VideoView) findViewById(R.id.videoView);
        btnRecording = (Button) findViewById(R.id.btnRecording);


        txt_photoname1.setText("");
        txt_photoname2.setText("");

        layoutImage1 = (LinearLayout) findViewById(R.id.image1Layout);


        // Both photo names begin as null and both previews are hidden until photos exist.
        imagename = null;
        imagename1 = null;
        imageview1.setVisibility(View.GONE);
        imageview2.setVisibility(View.GONE);

        // This registration is overwritten a few lines below, because a spinner keeps only one
        // selection listener.
        assetspinner.setOnItemSelectedListener(this);

        ArrayAdapter ad
                = new ArrayAdapter(
                this,
                android.R.layout.simple_spinner_item,
                Asset);

        ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Setting the ArrayAdapter data on the Spinner
        assetspinner.setAdapter(ad);


        // Replaces the activity listener set above. From now on asset selections go only to this
        // anonymous listener.
        assetspinner
                .setOnItemSelectedListener(
                        new AdapterView.OnItemSelectedListener() {

                            @SuppressLint("ResourceAsColor")
                            public void onItemSelected(
                                    AdapterView<?> parent, View view,
                                    int position, long id)
                            {

                                // Keeps the trimmed display text of the selected asset, for
                                // example Tree, rather than its position.
                                fassetvalue = parent.getSelectedItem().toString().trim();

                            }

                            public void onNothingSelected(AdapterView<?> arg0)
                            {
                            }
                        });




        fusedLocationproviderClient = LocationServices.getFusedLocationProviderClient(this);




            // Sync rebuilds the district list from the local database. Through the chained
            // listeners this can also refresh the taluka, village and date spinners.
            btnsync.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loaddist();
                }
            });


        // On a district pick, this stores the name and its code from the Constants map, then loads
        // that district's talukas.
        spinnerDis.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String Districtname = spinnerDis.getItemAtPosition(spinnerDis.getSelectedItemPosition()).toString();
                fdistrict = Districtname;
                try {

                    // getString throws JSONException when the name is not a key of the map. The
                    // catch then leaves distcode at its earlier value, which is null on first use,
                    // and loadtal still runs with that value.
                    distcode = Constants.jsonDistrict.getString(Districtname);
                    System.out.println(distcode);
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                loadtal();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }


        });


        // On a taluka pick, this stores the name and its code, then loads the villages for that
        // code. A missing name leaves talucode unchanged, as for districts.
        spinnerTal.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String Talukaname = spinnerTal.getItemAtPosition(spinnerTal.getSelectedItemPosition()).toString();
                ftaluka = Talukaname;
                try {
                    talucode = Constants.jsonTaluka.getString(Talukaname);
                    System.out.println(talucode);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                loadvill();


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // On a village pick, this stores the name and its code, then fills the date spinner. The
        // date list does not depend on villcode.
        spinnerVill.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String Villagename = spinnerVill.getItemAtPosition(spinnerVill.getSelectedItemPosition()).toString();
                fvillage = Villagename;
                try {
                    villcode = Constants.jsonVillage.getString(Villagename);
                    System.out.println(villcode);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                loaddate();

            }




            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // On a date pick, this keeps the chosen text in loaddatedb and shows the same text in the
        // load-date label.
        spinnerDate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

               loaddatedb = spinnerDate.getItemAtPosition(spinnerDate.getSelectedItemPosition()).toString();
               textViewloaddate.setText(loaddatedb);


            }




            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });




        // Starting the chain here means that, once districts exist in the database, the first
        // district is usually reported as selected when the spinner lays out. That report fills
        // the talukas, villages and dates in turn.
        loaddist();



    }

    private void getDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        txt_datetime.setText(dateFormat.format(new Date()));
    }



    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }



    /**
     * Asks before leaving. The button labelled No only dismisses the dialog, and the one labelled
     * Yes finishes this activity. The labels sit on the positive and negative slots in reverse of
     * their meaning, so keep them paired with these actions if they are ever moved.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setPositiveButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        builder.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Intent i = new Intent(getApplicationContext(), PermissionActivity.class);
                finish();
                finish();
            }
        });
        builder.setMessage("Confirm to Return BACK ?");
        builder.setTitle("Alert");
        builder.create();
        builder.create().show();
    }





    //Download json data
    private void startDownload(){

        String token = "" ;


        //DISTRICT
        System.out.println("==============dist=================");
        districtURL = "https://gisportal.example/webadpgis8/rest/services/jalyukt/jalyukt_villages/MapServer/0/query?where=1%3D1&text=&objectIds=&time=&geometry=&geometryType=esriGeometryEnvelope&inSR=&spatialRel=esriSpatialRelIntersects&relationParam=&outFields=DTNCODE%2Cdtname11&returnGeometry=false&returnTrueCurves=false&maxAllowableOffset=&geometryPrecision=&outSR=dtname11&returnIdsOnly=false&returnCountOnly=false&orderByFields=dtname11&groupByFieldsForStatistics=&outStatistics=&returnZ=false&returnM=false&gdbVersion=&returnDistinctValues=true&resultOffset=&resultRecordCount=&queryByDistance=&returnExtentsOnly=false&datumTransformation=&parameterValues=&rangeValues=&f=pjson&token="+token;
        String result = null;
        try {
            result = new RestAsync().execute(districtURL).get();
            System.out.println("==============dist res=================");
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        loadSpinnerDistrict(result);


        //TALUKA
        System.out.println("==============tal=================");
        talukaURL ="https://gisportal.example/webadpgis8/rest/services/jalyukt/jalyukt_villages/MapServer/0/query?where=1%3D1&text=&objectIds=&time=&geometry=&geometryType=esriGeometryEnvelope&inSR=&spatialRel=esriSpatialRelIntersects&relationParam=&outFields=thname11%2CTHNCODE%2CDTNCODE&returnGeometry=false&returnTrueCurves=false&maxAllowableOffset=&geometryPrecision=&outSR=&returnIdsOnly=false&returnCountOnly=false&orderByFields=thname11%2CTHNCODE%2CDTNCODE&groupByFieldsForStatistics=&outStatistics=&returnZ=false&returnM=false&gdbVersion=&returnDistinctValues=true&resultOffset=&resultRecordCount=&queryByDistance=&returnExtentsOnly=false&datumTransformation=&parameterValues=&rangeValues=&f=pjson&token="+token;
        String result1 = null;
        try {
            result1 = new RestAsync().execute(talukaURL).get();
            System.out.println("==============tal res=================");
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        loadSpinnerTaluka(result1);

        //VILLAGE
        System.out.println("==============vill=================");
        villageURL = "https://gisportal.example/webadpgis8/rest/services/jalyukt/jalyukt_villages/MapServer/0/query?where=1%3D1&text=&objectIds=&time=&geometry=&geometryType=esriGeometryEnvelope&inSR=&spatialRel=esriSpatialRelIntersects&relationParam=&outFields=vlname11%2CVINCODE%2CTHNCODE&returnGeometry=false&returnTrueCurves=false&maxAllowableOffset=&geometryPrecision=&outSR=&returnIdsOnly=false&returnCountOnly=false&orderByFields=vlname11%2CVINCODE%2CTHNCODE&groupByFieldsForStatistics=&outStatistics=&returnZ=false&returnM=false&gdbVersion=&returnDistinctValues=true&resultOffset=&resultRecordCount=&queryByDistance=&returnExtentsOnly=false&datumTransformation=&parameterValues=&rangeValues=&f=pjson&token="+token;
        String result2 = null;
        try {
            result2 = new RestAsync().execute(villageURL).get();
            System.out.println("==============vill res=================");
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        loadSpinnerVillage(result2);

    }

    /**
     * Fills the district spinner with the names returned by the database. An empty list gives an
     * empty spinner, and then no selection event starts the rest of the chain.
     */
    private void loaddist(){
        String[] dropdown = {"select"};

            List<String> district = db.getAllDistAssets();
        System.out.println(Constants.jsonDistrict);

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, district);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerDis.setAdapter(adapter);
        }

    /**
     * Fills the taluka spinner with the names that the database returns for the current distcode.
     * The taluka listener then picks up the new first item.
     */
    private void loadtal(){

        List<String> Taluka = db.getAllTaluAssets(distcode);
        System.out.println(Constants.jsonTaluka);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Taluka);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerTal.setAdapter(adapter);
    }

    /**
     * Fills the village spinner with the names that the database returns for the current talucode.
     * This reruns the village listener and therefore refills the dates.
     */
    private void loadvill(){

        List<String> Village = db.getAllVilAssets(talucode);
        System.out.println(Constants.jsonVillage);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Village);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerVill.setAdapter(adapter);
    }


    /**
     * Fills the date spinner with every stored date from the database, with no filtering by the
     * chosen location.
     */
    private void loaddate(){

        List<String> dbdate = db.getAllDateAssets();
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, dbdate);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerDate.setAdapter(adapter);
    }


    private void loadSpinnerDistrict(String result) {


        // Writes the time of this load into the load-date label. The pattern gives the day without
        // a leading zero, a short month name, a four-digit year and a 24-hour time, and it keeps
        // the spaces around them.
        Calendar calendar = Calendar.getInstance();
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat mdformat = new SimpleDateFormat(" d MMM yyyy HH:mm:ss ");
        time = mdformat.format(calendar.getTime());
        textViewloaddate.setText(time);

        Map<String, String> dist_list = new HashMap<String, String>();
        try {
            // Expects a top-level features array whose items each hold an attributes object with
            // the district name and code. Any missing key raises JSONException, which is printed
            // and ends the loop early.
            JSONArray distJson = new JSONObject(result).getJSONArray("features");
            for (int i = 0; i < distJson.length(); i++) {
                JSONObject obj = distJson.getJSONObject(i);

                JSONObject obj1 = obj.getJSONObject("attributes");
                String dname = obj1.getString("dtname11");
                String distcode = obj1.getString("DTNCODE");


            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void loadSpinnerTaluka(String result1) {
        Map<String, String> tal_list = new HashMap<String, String>();
        try {
            // Each taluka feature carries its name, its own code and the code of its parent
            // district, which is how a taluka is tied to a district.
            JSONArray talukaJson = new JSONObject(result1).getJSONArray("features");
            for (int j = 0; j < talukaJson.length(); j++) {
                JSONObject obj2 = talukaJson.getJSONObject(j);

                JSONObject obj3 = obj2.getJSONObject("attributes");

                String thuname = obj3.getString("thname11");
                String thucode = obj3.getString("THNCODE");
                String thudistcode = obj3.getString("DTNCODE");

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void loadSpinnerVillage(String result2) {
        Map<String, String> vill_list = new HashMap<String, String>();

        try {
            // Each village feature carries its name, its own code and the code of its parent
            // taluka, which links a village to its taluka.
            JSONArray villageJson = new JSONObject(result2).getJSONArray("features");
            for (int k = 0; k < villageJson.length(); k++) {
                JSONObject obj5 = villageJson.getJSONObject(k);

                JSONObject obj6 = obj5.getJSONObject("attributes");

                String vname = obj6.getString("vlname11");
                String vilcode = obj6.getString("VINCODE");
                String vilthnname = obj6.getString("THNCODE");

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Part of the spinner interface. The only shown registration on the asset spinner is replaced
     * in onCreate, so asset choices are handled by the anonymous listener instead.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

}
