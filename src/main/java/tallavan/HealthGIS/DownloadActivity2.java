/*
 * Lets a user choose a district and taluka from map-service lists, downloads every health-facility
 * list for that taluka into local tables, and saves a one-row download summary. onCreate shows the
 * last summary, fills the spinners with placeholders and requests the districts. A district choice
 * requests its talukas, and a taluka choice queues fifteen facility requests whose handlers
 * replace each facility table and set a per-type count field. The Download button waits a fixed 12
 * seconds, fetches the taluka's villages, then shows those counts and stores them in
 * download_table. Selections, scratch values and counts are instance fields shared by every
 * listener and handler.
 */
package tallavan.HealthGIS;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import tallavan.HealthGIS.database.MydbHelper1;
import tallavan.HealthGIS.model.DHAsset;
import tallavan.HealthGIS.model.DownloadAsset;
import tallavan.HealthGIS.model.GHAsset;
import tallavan.HealthGIS.model.HospitalAsset;
import tallavan.HealthGIS.model.InstituteAsset;
import tallavan.HealthGIS.model.OtherAsset;
import tallavan.HealthGIS.model.PHCAsset;
import tallavan.HealthGIS.model.RHAsset;
import tallavan.HealthGIS.model.RRHAsset;
import tallavan.HealthGIS.model.SDH100Asset;
import tallavan.HealthGIS.model.SDH50Asset;
import tallavan.HealthGIS.model.SubcenterAsset;
import tallavan.HealthGIS.model.TCUAsset;
import tallavan.HealthGIS.model.UCHCAsset;
import tallavan.HealthGIS.model.UPHCAsset;
import tallavan.HealthGIS.model.VillageAsset;
import tallavan.HealthGIS.model.WHAsset;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All state lives in instance fields shared by the button handlers, the spinner listeners and the
 * network callbacks. Nothing is passed between them as arguments, so each field holds whatever the
 * most recent callback wrote to it, and the order in which callbacks fire decides what the summary
 * and the request URLs see.
 */
public class DownloadActivity2 extends AppCompatActivity {


    /**
     * One reusable model object per facility type. Each response handler refills the same object
     * for every row and then inserts it, so a field that a handler does not set keeps the value
     * from the previous row, or from an earlier download in the same activity instance.
     */
    SubcenterAsset subvillageAsset = new SubcenterAsset();
    VillageAsset villageAsset = new VillageAsset();
    HospitalAsset hospitalAsset = new HospitalAsset();
    InstituteAsset instituteAsset = new InstituteAsset();
    DHAsset dhAsset = new DHAsset();

    UPHCAsset uphcAsset = new UPHCAsset();
    UCHCAsset uchcAsset = new UCHCAsset();
    /**
     * Filled once per completed download on the UI thread and inserted right after download_table
     * is emptied. It therefore backs the single summary row that onCreate reads back at index 0.
     */
    DownloadAsset downloadAsset = new DownloadAsset();

    PHCAsset phcAsset = new PHCAsset();

    GHAsset ghAsset = new GHAsset();
    WHAsset whAsset = new WHAsset();
    RHAsset rhAsset = new RHAsset();
    RRHAsset rrhAsset = new RRHAsset();

    SDH100Asset sdh100Asset = new SDH100Asset();

    SDH50Asset sdh50Asset = new SDH50Asset();

    TCUAsset tcuAsset = new TCUAsset();

    OtherAsset otherAsset = new OtherAsset();

    /**
     * Read from the user_details preferences in onCreate. userid is copied as is into every
     * facility and village row, and with a U prefix into the summary row; mobile is what the Back
     * button passes on.
     */
    String userid = "", username = "", mobile = "";
    /**
     * Mobile number taken from the launching intent's extras. Only the back-press dialog passes
     * this value on; the Back button sends the preference value held in mobile instead.
     */
    String MobileHolder;
    /**
     * Local database helper shared by onCreate, the response handlers, the village loader and the
     * summary step. Every list fetched here is stored through it, and each table is emptied with
     * deleteALL before its new rows go in.
     */
    private MydbHelper1 db;

    SharedPreferences pref;

    TextView tvdate, tvdistrict, tvtaluka, tvtotalvillages, tvtotalphcvillages, tvtotalsubvillages, tvtotalhospitalvillages, tvtotalinstitutevillages, tvtotaldhcvillages, tvtotaluphcvillages, tvtotaluchcvillages, tvtotalghvillages, tvtotalwhvillages, tvtotalrhvillages, tvtotalrrhvillages, tvtotalsdh100villages, tvtotalsdh50villages, tvtotaltcuvillages, tvtotalothervillages;
    Button btndownload, btnback;
    String downloadtime;
    /**
     * Column lists read from download_table in onCreate. They are read in parallel by index, and
     * only element 0 of each is shown on screen.
     */
    List<String> downloadarray, districtarray, blockarray, phcarray, subarray, hosparray, instarray, dhcarray, uphcarray, uchcarray, gharray, wharray, rharray, rrharray, sdh100array, sdh50array, tcuarray, otherarray, villarray, userarray;
    /**
     * Reassigned in several places, including each district choice. The thread that dismisses the
     * download dialog reads this field when it wakes, so a reassignment during a download changes
     * which dialog that thread dismisses.
     */
    ProgressDialog progressDialog;
    RequestQueue requestQueue;
    /**
     * Holds only the first connectivity check from onCreate. The Download handler and the
     * district-list request each declare a local of the same name and decide from their own fresh
     * check.
     */
    boolean isinternetpresent = false;
    Spinner spDistrict, spGP, spDistrictCode, spGPCode, spBlock, spBlockCode, spVillage, spVillageCode;
    /**
     * Names shown in spDistrict. Index 0 always holds the placeholder, so the code for spinner
     * position p is found at districtcodeList1 index p - 1.
     */
    ArrayList<String> districtList = new ArrayList<>();
    ArrayAdapter<String> districtAdapter;

    /**
     * Taluka names for spBlock. loadSpinnerTaluka puts a placeholder at index 0 of both this list
     * and blockcodeList1, so spinner position p maps to blockcodeList1 index p with no offset.
     */
    ArrayList<String> blockList = new ArrayList<>();
    ArrayAdapter<String> blockAdapter;

    /**
     * Taluka codes appended from PHC and subcenter rows, one per facility row, so the same code
     * can repeat. The PHC handler shows this list in spBlockCode; it is cleared on every district
     * or taluka choice.
     */
    ArrayList<String> blockcodeList = new ArrayList<>();
    ArrayAdapter<String> blockcodeAdapter;

    /**
     * Taluka codes kept parallel to blockList, placeholder included. Filled by loadSpinnerTaluka
     * and read by the taluka listener to set selectedBlockCode.
     */
    ArrayList<String> blockcodeList1 = new ArrayList<>();

    /**
     * Starts with the Select Village placeholder and then receives facility names from the PHC and
     * subcenter responses in arrival order. The downloaded village list itself goes to
     * village_table, not here.
     */
    ArrayList<String> villageList = new ArrayList<>();
    ArrayAdapter<String> villageAdapter;
    /**
     * Codes from the same PHC and subcenter rows, appended in step with villageList but with no
     * placeholder. Position p in villageList therefore lines up with index p - 1 here.
     */
    ArrayList<String> villagecodeList = new ArrayList<>();
    ArrayAdapter<String> villagecodeAdapter;

    /**
     * Static, so its contents outlive this activity instance and are shared by every instance.
     * loadSpinnerDistrict appends a placeholder to it without clearing it first, and only the
     * district listener clears it.
     */
    public static ArrayList<String> districtcodeList = new ArrayList<String>();
    ArrayAdapter<String> districtcodeAdapter;
    /**
     * Static list of district codes, parallel to districtList without that list's placeholder.
     * loadSpinnerDistrict clears and refills it; the district listener reads it with a minus-one
     * offset.
     */
    public static ArrayList<String> districtcodeList1 = new ArrayList<String>();
    /**
     * Reassigned before each enqueue. Each request is built and handed to the queue before the
     * next assignment, so reusing these fields leaves requests already added untouched.
     */
    JsonArrayRequest request;
    RequestQueue queue;
    /**
     * Scratch fields overwritten by every row parsed in every loader and response handler. A value
     * read from them is only meaningful right after its assignment inside the same loop iteration.
     */
    String district_code, district_name, block_code, block_name, village_code, village_name;
    /**
     * Current selections, written by the spinner listeners and read by the request URLs, the
     * village loader and the summary. selectedDistrictCode and selectedVillage start as empty
     * strings; the others start null until a listener assigns them. The Download check calls
     * contentEquals on selectedDistrictCode and selectedBlock.
     */
    String selectedState, selectedDistrict, selectedBlock, selectedBlockCode, selectedDistrictCode = "", selectedVillage = "", selectedVillageCode;
    /**
     * URL strings kept in fields so the anonymous listeners can assign them; each is rebuilt right
     * before it is used.
     */
    String surl, burl, gurl, hurl, iurl, alert;
    /**
     * Per-type counts. The facility handlers set them to the row count on success or to 0 through
     * downloadFailed on error, and loadSpinnerVillage sets the village count. A count keeps its
     * previous value until the new taluka's response arrives, and the Download button reads
     * whatever is here when its timer fires.
     */
    int totalphcvillagescount = 0, totalsubvillagescount = 0, totalvillagescount = 0, totalhospitalvillagescount = 0, totalinstitutevillagescount = 0, totaldhcvillagescount = 0, totaluphcvillagescount = 0, totaluchcvillagescount = 0, totalghvillagescount = 0, totalwhvillagescount = 0, totalrhvillagescount = 0, totalrrhvillagescount = 0, totalsdh100villagescount = 0, totalsdh50villagescount = 0, totaltcuvillagescount = 0, totalothervillagescount = 0;
/**
 * The state spinner receives only its placeholder in onCreate.
 */
Spinner spState, spStateCode;
ArrayAdapter<String> stateAdapter;
ArrayList<String> stateList = new ArrayList<>();

    /**
     * Codes returned by the location-code lookup in the village listener; when a response has
     * several rows, the last row's values remain.
     */
    String bstate_code, bdistrict_code, bblock_code, RStateHolder = "";
    /**
     * Builds the screen, restores the last saved summary, warns when offline, wires both buttons,
     * fills the spinners with placeholders and starts the district request. Everything after that
     * is driven by the listeners registered here, which nest: the district listener registers the
     * taluka listener, and the taluka listener registers the code and village listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download2);
        // Requires the launching intent to carry extras, because getExtras() is dereferenced
        // directly. The value is kept only for the back-press dialog.
        MobileHolder = getIntent().getExtras().getString("mobile");
        tvdate = (TextView) findViewById(R.id.textViewdate);
        tvdistrict = (TextView) findViewById(R.id.txtdistrictname);
        tvtaluka = (TextView) findViewById(R.id.txttalukaname);
        tvtotalvillages = (TextView) findViewById(R.id.txttotalvillages);

        tvtotalphcvillages = (TextView) findViewById(R.id.txttotalphcvillages);
        tvtotalsubvillages = (TextView) findViewById(R.id.txttotalsubvillages);

        tvtotalhospitalvillages = (TextView) findViewById(R.id.txttotalihospitalvillages);
        tvtotalinstitutevillages = (TextView) findViewById(R.id.txttotalinstitutevillages);

        tvtotaldhcvillages = (TextView) findViewById(R.id.txttotaldhcvillages);
        tvtotaluphcvillages = (TextView) findViewById(R.id.txttotaluphcvillages);
        tvtotaluchcvillages = (TextView) findViewById(R.id.txttotaluchcvillages);
        tvtotalghvillages = (TextView) findViewById(R.id.txttotalghvillages);
        tvtotalwhvillages = (TextView) findViewById(R.id.txttotalwhvillages);
        tvtotalrhvillages = (TextView) findViewById(R.id.txttotalrhvillages);
        tvtotalrrhvillages = (TextView) findViewById(R.id.txttotalrrhvillages);
        tvtotalsdh100villages = (TextView) findViewById(R.id.txttotalsdh100villages);
        tvtotalsdh50villages = (TextView) findViewById(R.id.txttotalsdh50villages);
        tvtotaltcuvillages = (TextView) findViewById(R.id.txttotaltcuvillages);
        tvtotalothervillages = (TextView) findViewById(R.id.txttotalothervillages);
        btndownload = (Button) findViewById(R.id.btndownload);
        btnback = (Button) findViewById(R.id.btnback);

        // A key that is missing from user_details leaves the matching field null rather than
        // empty.
        pref = getSharedPreferences("user_details", MODE_PRIVATE);
        mobile = pref.getString("mobile", null);
        userid = pref.getString("userid", null);
        username = pref.getString("username", null);

        db = new MydbHelper1(this);
        // Each call returns one column of download_table as a list of strings. The lists are later
        // read at the same index, so they must come from the same rows in the same order.
        userarray = db.getarrayvalueMappingPHC("user_id", "download_table");
        downloadarray = db.getarrayvalueMappingPHC("downloaddate", "download_table");
        districtarray = db.getarrayvalueMappingPHC("d_name", "download_table");
        blockarray = db.getarrayvalueMappingPHC("t_name", "download_table");
        phcarray = db.getarrayvalueMappingPHC("totalphc", "download_table");
        subarray = db.getarrayvalueMappingPHC("totalsub", "download_table");
        villarray = db.getarrayvalueMappingPHC("totalvill", "download_table");
        hosparray = db.getarrayvalueMappingPHC("totalhospital", "download_table");
        instarray = db.getarrayvalueMappingPHC("totalinstitute", "download_table");
        dhcarray = db.getarrayvalueMappingPHC("totaldhc", "download_table");
        uphcarray = db.getarrayvalueMappingPHC("totaluphc", "download_table");
        uchcarray = db.getarrayvalueMappingPHC("totaluchc", "download_table");
        gharray = db.getarrayvalueMappingPHC("totalgh", "download_table");
        wharray = db.getarrayvalueMappingPHC("totalwh", "download_table");
        rharray = db.getarrayvalueMappingPHC("totalrh", "download_table");
        rrharray = db.getarrayvalueMappingPHC("totalrrh", "download_table");
        sdh100array = db.getarrayvalueMappingPHC("totalsdh100", "download_table");
        sdh50array = db.getarrayvalueMappingPHC("totalsdh50", "download_table");
        tcuarray = db.getarrayvalueMappingPHC("totaltcu", "download_table");
        otherarray = db.getarrayvalueMappingPHC("totalother", "download_table");

        // download_table is emptied before every summary insert, so when it has rows, element 0 is
        // the most recently saved download. Every other column list is read at index 0 on the
        // assumption that it has at least as many entries as userarray.
        if (userarray.size() > 0) {
            String download = downloadarray.get(0);
            String District = districtarray.get(0);
            String Block = blockarray.get(0);
            String totalphc = phcarray.get(0);
            String totalhospital = hosparray.get(0);
            String totalinstitute = instarray.get(0);
            String totaldhc = dhcarray.get(0);
            String totaluphc = uphcarray.get(0);
            String totaluchc = uchcarray.get(0);
            String totalgh = gharray.get(0);
            String totalwh = wharray.get(0);
            String totalrh = rharray.get(0);
            String totalrrh = rrharray.get(0);
            String totalsdh100 = sdh100array.get(0);
            String totalsdh50 = sdh50array.get(0);
            String totaltcu = tcuarray.get(0);
            String totalother = otherarray.get(0);
            String totalsub = subarray.get(0);
            String totalvillages = villarray.get(0);

            tvdate.setText(download);
            tvdistrict.setText(District);
            tvtaluka.setText(Block);

            // Concatenating with an empty string turns each value into text; a null column value
            // would appear on screen as the word null.
            tvtotalphcvillages.setText("" + totalphc);
            tvtotalsubvillages.setText("" + totalsub);
            tvtotalvillages.setText("" + totalvillages);
            tvtotalhospitalvillages.setText("" + totalhospital);
            tvtotalinstitutevillages.setText("" + totalinstitute);
            tvtotaldhcvillages.setText("" + totaldhc);
            tvtotaluphcvillages.setText("" + totaluphc);
            tvtotaluchcvillages.setText("" + totaluchc);
            tvtotalghvillages.setText("" + totalgh);
            tvtotalwhvillages.setText("" + totalwh);
            tvtotalrhvillages.setText("" + totalrh);
            tvtotalrrhvillages.setText("" + totalrrh);
            tvtotalsdh100villages.setText("" + totalsdh100);
            tvtotalsdh50villages.setText("" + totalsdh50);
            tvtotaltcuvillages.setText("" + totaltcu);
            tvtotalothervillages.setText("" + totalother);
        } else {
            // Read only when no summary row exists.
            alert = getIntent().getExtras().getString("alert");

        }



        // This check only warns. The district request further down repeats the check and is
        // skipped when offline, with no retry, so the spinners then keep only their placeholders.
        isinternetpresent = isNetworkAvailable();
        // Check for internet connection
        if (isinternetpresent == false) {
            AlertDialog.Builder builder = new AlertDialog.Builder(DownloadActivity2.this);
            // Add the buttons
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // User clicked OK button

                }
            });


            builder.setMessage("No internet connectivty. Please check internet connection");
            builder.setTitle("Alert");
            builder.create();

            AlertDialog dialog = builder.create();
            dialog.show();

        }


// Returns to MainActivity with the identity read from preferences and remember set to lowercase
// yes, then finishes so this screen does not stay on the back stack.
btnback.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        Intent dashboard = new Intent(DownloadActivity2.this, MainActivity.class);
        //Add info into next page intent
        dashboard.putExtra("mobile", mobile);
        dashboard.putExtra("userid", userid);
        dashboard.putExtra("username", username);
        dashboard.putExtra("remember", "yes");
        startActivity(dashboard);
        finish();

    }
});

// Validates connectivity and the selections, then runs the summary step. The facility tables were
// already refilled when the taluka was chosen, so this handler only fetches the village list and
// records the counts gathered so far.
btndownload.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        // Local Boolean that shadows the field; only this fresh check decides whether the download
        // proceeds.
        Boolean isinternetpresent = isNetworkAvailable();
        // Check for internet connection
        if (isinternetpresent == false) {
            AlertDialog.Builder builder = new AlertDialog.Builder(DownloadActivity2.this);
            // Add the buttons
            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // User clicked OK button

                    dialog.cancel();

                }
            });


            builder.setMessage("No internet connectivity. Please try again..");
            builder.setTitle("Alert");
            builder.create();

            AlertDialog dialog = builder.create();
            dialog.show();

        } else {
            // selectedDistrictCode stays empty until a district at position 1 or later is picked.
            // This therefore catches "no choice yet", but picking the placeholder after a real
            // choice keeps the previous code and passes this test.
            if (selectedDistrictCode.contentEquals("")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(DownloadActivity2.this);
                builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // User clicked OK button
                        dialog.dismiss();
                    }
                });


                builder.setMessage("Please select district from above fields.");
                builder.setTitle("Alert");
                builder.setCancelable(false);
                builder.create();

                AlertDialog dialog = builder.create();
                dialog.show();
            } else if (selectedBlock.contentEquals("") || selectedBlock.contentEquals("Select Taluka")) {
                // Reached when selectedBlock is empty or still holds the placeholder text Select
                // Taluka, since the listener stores the spinner's text rather than a position.
                AlertDialog.Builder builder = new AlertDialog.Builder(DownloadActivity2.this);
                builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // User clicked OK button
                        dialog.dismiss();
                    }
                });


                builder.setMessage("Please select taluka from above fields.");
                builder.setTitle("Alert");
                builder.setCancelable(false);
                builder.create();

                AlertDialog dialog = builder.create();
                dialog.show();
            } else {
                // The pattern gives day, month, four-digit year and 24-hour time. The same string
                // is shown on screen and stored in the summary row.
                Calendar cdate = Calendar.getInstance();
                SimpleDateFormat ft = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                downloadtime = ft.format(cdate.getTime());
                // Shown before the two worker threads start; setCancelable(false) keeps the user
                // from dismissing it during the wait.
                progressDialog = new ProgressDialog(DownloadActivity2.this);
                progressDialog.setMessage("Please wait. Downloading is in progress.");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.show();
                progressDialog.setCancelable(false);
                // Dismisses the dialog after a fixed 19 seconds, whatever the state of the work
                // below. The timer thread finishes its sleep at 12 seconds, so the dialog normally
                // outlasts the fetch unless the village request takes more than about 7 seconds.
                new Thread(new Runnable() {
                    public void run() {
                        try {
                            Thread.sleep(19000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Now dismiss the progress dialog
                        progressDialog.dismiss();
                    }
                }).start();




                // Waits 12 seconds before collecting results. The facility responses queued at
                // taluka selection are not awaited in any other way, so one that arrives after
                // this point still updates its table but not the counts saved below. The work sits
                // in finally, so it runs even if the sleep is interrupted.
                Thread timer = new Thread() {
                    public void run() {
                        try {
                            sleep(12000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } finally {

                            // The village table is emptied before the new list is fetched, so a
                            // failed fetch leaves it empty and the village count at 0.
                            try {
                                db.deleteALL("village_table");
                            } catch (Exception e) {
                                System.out.println(e.toString());
                            }
                            String vnameURL = "";
                            final String geometryType = "esriGeometryEnvelope";
                            final String spatialRel = "esriSpatialRelIntersects";
                            final String outFields = "THNCODE%2CVINCODE%2CVIL_NAME";
                            final String returnGeometry = "false";
                            final String returnTrueCurves = "false";
                            final String returnIdsOnly = "false";
                            final String returnCountOnly = "false";
                            final String orderByFields = "VIL_NAME";
                            final String returnZ = "false";
                            final String returnM = "false";
                            final String returnDistinctValues = "false";
                            final String returnExtentsOnly = "false";
                            final String f = "pjson";
                            final String token = "";
                            String result4 = null;

                            // The where clause, URL-encoded, matches THNCODE to selectedBlockCode.
                            // It asks for the taluka code, village code and village name fields,
                            // ordered by name, without geometry, and in JSON because f is pjson.
                            // The token parameter is sent empty.
                            vnameURL = "https://gis-portal.example/webadpgis8/rest/services/admin2011/admin_village_16/MapServer/0/query?where=THNCODE%3D%27" + selectedBlockCode + "%27&text=&objectIds=&time=&geometry=&geometryType=" + geometryType + "&inSR=&spatialRel=" + spatialRel + "&relationParam=&outFields=" + outFields + "&returnGeometry=" + returnGeometry + "&returnTrueCurves=" + returnTrueCurves + "&maxAllowableOffset=&geometryPrecision=&outSR=&returnIdsOnly=" + returnIdsOnly + "&returnCountOnly=" + returnCountOnly + "&orderByFields=" + orderByFields + "&groupByFieldsForStatistics=&outStatistics=&returnZ=" + returnZ + "&returnM=" + returnM + "&gdbVersion=&returnDistinctValues=" + returnDistinctValues + "&resultOffset=&resultRecordCount=&queryByDistance=&returnExtentsOnly=" + returnExtentsOnly + "&datumTransformation=&parameterValues=&rangeValues=&f=" + f + "&token=" + token;
                            try {
                                // get() blocks this timer thread until RestAsync delivers the
                                // response text. On interruption or an execution failure, result4
                                // stays null, and loadSpinnerVillage then records zero villages.
                                result4 = new RestAsync().execute(vnameURL).get();
                                System.out.println("==============tal res=================");
                            } catch (ExecutionException e1) {
                                e1.printStackTrace();
                            } catch (InterruptedException e1) {
                                e1.printStackTrace();
                            }
                            // Runs on the timer thread, so the village rows are inserted and
                            // totalvillagescount is set before the UI runnable below reads it.
                            loadSpinnerVillage(result4);
                            // Views may only be changed on the main thread, so the display and the
                            // summary insert are posted here. The count fields are read when this
                            // runnable actually runs, not when it is posted.
                            runOnUiThread(new Runnable() {
                                public void run() {

                                    tvdate.setText(downloadtime);
                                    tvdistrict.setText(selectedDistrict);
                                    tvtaluka.setText(selectedBlock);

                                    tvtotalphcvillages.setText("" + totalphcvillagescount);
                                    tvtotalsubvillages.setText("" + totalsubvillagescount);
                                    tvtotalvillages.setText("" + totalvillagescount);
                                    tvtotalhospitalvillages.setText("" + totalhospitalvillagescount);
                                    tvtotalinstitutevillages.setText("" + totalinstitutevillagescount);

                                    tvtotaldhcvillages.setText("" + totaldhcvillagescount);
                                    tvtotaluphcvillages.setText("" + totaluphcvillagescount);
                                    tvtotaluchcvillages.setText("" + totaluchcvillagescount);
                                    tvtotalghvillages.setText("" + totalghvillagescount);
                                    tvtotalwhvillages.setText("" + totalwhvillagescount);
                                    tvtotalrhvillages.setText("" + totalrhvillagescount);
                                    tvtotalrrhvillages.setText("" + totalrrhvillagescount);
                                    tvtotalsdh100villages.setText("" + totalsdh100villagescount);
                                    tvtotalsdh50villages.setText("" + totalsdh50villagescount);
                                    tvtotaltcuvillages.setText("" + totaltcuvillagescount);
                                    tvtotalothervillages.setText("" + totalothervillagescount);

                                    // Clearing first keeps download_table at a single row, which
                                    // onCreate relies on when it reads index 0.
                                    db.deleteALL("download_table");

                                    // The summary stores the user id with a U prefix, unlike the
                                    // facility and village rows, which store userid as is.
                                    downloadAsset.setUser_id("U" + userid);
                                    downloadAsset.setDownloaddate(downloadtime);
                                    downloadAsset.setDistrict_name(selectedDistrict);
                                    downloadAsset.setTaluka_name(selectedBlock);

                                    // Counts are stored as strings, matching how onCreate reads
                                    // them back and shows them without parsing.
                                    downloadAsset.setTotalphc(totalphcvillagescount + "");
                                    downloadAsset.setTotalsub(totalsubvillagescount + "");
                                    downloadAsset.setTotalhospital(totalhospitalvillagescount + "");
                                    downloadAsset.setTotalinstitute(totalinstitutevillagescount + "");

                                    downloadAsset.setTotaldhc(totaldhcvillagescount + "");
                                    downloadAsset.setTotaluphc(totaluphcvillagescount + "");
                                    downloadAsset.setTotaluchc(totaluchcvillagescount + "");
                                    downloadAsset.setTotalvill(totalvillagescount + "");
                                    downloadAsset.setTotalgh(totalghvillagescount + "");
                                    downloadAsset.setTotalwh(totalwhvillagescount + "");
                                    downloadAsset.setTotalrh(totalrhvillagescount + "");
                                    downloadAsset.setTotalrrh(totalrrhvillagescount + "");
                                    downloadAsset.setTotalsdh100(totalsdh100villagescount + "");
                                    downloadAsset.setTotalsdh50(totalsdh50villagescount + "");
                                    downloadAsset.setTotaltcu(totaltcuvillagescount + "");
                                    downloadAsset.setTotalother(totalothervillagescount + "");
                                    db.insertDownloadinfo(downloadAsset);
                                }
                            });
                        }
                    }
                };
                timer.start();
            }
        }
    }
});

        spState = (Spinner) findViewById(R.id.spinnerstate);
        spStateCode = (Spinner) findViewById(R.id.spinnerstatecode);
        spDistrict = (Spinner) findViewById(R.id.spinnerdistrict);
        spDistrictCode = (Spinner) findViewById(R.id.spinnerdistrictcode);
        spBlock = (Spinner) findViewById(R.id.spinnerblock);
        spBlockCode = (Spinner) findViewById(R.id.spinnerblockcode);
        spVillage = (Spinner) findViewById(R.id.spinnervillage);
        spVillageCode = (Spinner) findViewById(R.id.spinnervillagecode);

        // These lookups repeat the ones just above; this second group also binds spGP and
        // spGPCode.
        spState = (Spinner) findViewById(R.id.spinnerstate);
        spStateCode = (Spinner) findViewById(R.id.spinnerstatecode);
        spDistrict = (Spinner) findViewById(R.id.spinnerdistrict);
        spDistrictCode = (Spinner) findViewById(R.id.spinnerdistrictcode);
        spBlock = (Spinner) findViewById(R.id.spinnerblock);
        spBlockCode = (Spinner) findViewById(R.id.spinnerblockcode);
        spGP = (Spinner) findViewById(R.id.spinnergp);
        spGPCode = (Spinner) findViewById(R.id.spinnergpcode);
        spVillage = (Spinner) findViewById(R.id.spinnervillage);
        spVillageCode = (Spinner) findViewById(R.id.spinnervillagecode);


        //spinner
        //state
       stateList.add("Select State");
        // Each spinner starts with only its placeholder at index 0, and the listeners treat
        // position 0 as "nothing chosen". The district placeholder here ends in a space, while
        // loadSpinnerDistrict later writes one without it.
        stateAdapter = new ArrayAdapter<>(
                this, android.R.layout.simple_spinner_item, stateList);
        stateAdapter.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);
        spState.setAdapter(stateAdapter);


        //dist
        districtList.add("Select District ");
        districtAdapter = new ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_item, districtList);
        districtAdapter.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);
        spDistrict.setAdapter(districtAdapter);


        //blk
        blockList.add("Select Taluka");
        blockAdapter = new ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_item, blockList);
        blockAdapter.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);
        spBlock.setAdapter(blockAdapter);

        //vill
        villageList.add("Select Village");
        villageAdapter = new ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_item, villageList);
        villageAdapter.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);
        spVillage.setAdapter(villageAdapter);


        // Shared query parameters. They are final so the anonymous district listener can capture
        // them for the taluka query; returnDistinctValues is true here, unlike in the village
        // query built in the Download handler.
        final String geometryType = "esriGeometryEnvelope";
        final String spatialRel = "esriSpatialRelIntersects";
        final String outFields = "DTNCODE%2CDTENAME%2CDTMNAME";
        final String returnGeometry = "false";
        final String returnTrueCurves = "false";
        final String returnIdsOnly = "false";
        final String returnCountOnly = "false";
        final String orderByFields = "DTENAME";
        final String returnZ = "false";
        final String returnM = "false";
        final String returnDistinctValues = "true";
        final String returnExtentsOnly = "false";
        final String datumTransformation = "";
        final String rangeValues = "";
        final String f = "pjson";
        final String token = "";

        // District list query. The URL-encoded where clause 1=1 selects every feature, and only
        // the district code and two name fields are returned, as distinct values ordered by
        // DTENAME.
        surl = "https://gis-portal.example/webadpgis8/rest/services/admin2011/admin_state_2011/MapServer/2/query?where=" + "1%3D1" + "&text=&objectIds=&time=&geometry=&geometryType=" + geometryType + "&inSR=&spatialRel=" + spatialRel + "&relationParam=&outFields=" + outFields + "&returnGeometry=" + returnGeometry + "&returnTrueCurves=" + returnTrueCurves + "&maxAllowableOffset=&geometryPrecision=&outSR=&returnIdsOnly=" + returnIdsOnly + "&returnCountOnly=" + returnCountOnly + "&orderByFields=" + orderByFields + "&groupByFieldsForStatistics=&outStatistics=&returnZ=" + returnZ + "&returnM=" + returnM + "&gdbVersion=&returnDistinctValues=" + returnDistinctValues + "&resultOffset=&resultRecordCount=&queryByDistance=&returnExtentsOnly=" + returnExtentsOnly + "&datumTransformation=&parameterValues=&rangeValues=&f=" + f + "&token=" + token;

        // Two Volley queues are created, but every request in this class reaches requestQueue,
        // because queue is set to requestQueue right before each add.
        queue = Volley.newRequestQueue(this);

        requestQueue = Volley.newRequestQueue(this);


        progressDialog = new ProgressDialog(this);

        // Fresh local check that decides whether the district list is requested at all; there is
        // no later retry if it is false.
        Boolean isinternetpresent = false;
        isinternetpresent = isNetworkAvailable();

        if (isinternetpresent) {
            // The overridden onPostExecute hands the raw response text to loadSpinnerDistrict,
            // which also handles null by leaving only the placeholder.
            new RestAsync() {
                @Override
                protected void onPostExecute(String resultdist) {
                    System.out.println("==============district res=================" + resultdist);
                    loadSpinnerDistrict(resultdist);
                }
            }.execute(surl);
        }


        // Fires on every district spinner selection, including the placeholder. Each time, it
        // resets the dependent taluka and village lists, requests the talukas for the current
        // selectedDistrictCode, and registers a fresh taluka listener.
        spDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                parent.getId();
                // Position 0 is the placeholder, so names and codes are read only for real
                // choices. districtcodeList1 has no placeholder, hence position - 1. Example: with
                // districts A (code 10) and B (code 20), choosing B at position 2 reads index 1
                // and gets code 20.
                if (position > 0) {
                    selectedDistrict = spDistrict.getItemAtPosition(spDistrict
                            .getSelectedItemPosition()).toString();
                    selectedDistrictCode = districtcodeList1.get(position - 1);

                }

                // This listener is attached only to spDistrict, so this branch runs on every call.
                if (parent.getId() == R.id.spinnerdistrict) {
                    //when district dropdown changes means dependents arrays are cleared
                    blockList.clear();
                    villageList.clear();

                    // New adapters holding just the placeholders reset the taluka and village
                    // spinners. Stale names from the previous district therefore cannot be chosen
                    // while the new taluka request is pending.
                    blockList.add("Select Taluka");
                    blockAdapter = new ArrayAdapter<String>(
                            DownloadActivity2.this, android.R.layout.simple_spinner_item, blockList);
                    blockAdapter.setDropDownViewResource
                            (android.R.layout.simple_spinner_dropdown_item);
                    spBlock.setAdapter(blockAdapter);


                    villageList.add("Select Village");
                    villageAdapter = new ArrayAdapter<String>(
                            DownloadActivity2.this, android.R.layout.simple_spinner_item, villageList);
                    villageAdapter.setDropDownViewResource
                            (android.R.layout.simple_spinner_dropdown_item);
                    spVillage.setAdapter(villageAdapter);


                    //clear code lists
                    districtcodeList.clear();
                    // The static code list is emptied here, the only place it is cleared, so
                    // placeholders added by loadSpinnerDistrict do not pile up past a district
                    // choice.
                    blockcodeList.clear();
                    villagecodeList.clear();

//for get taluka list
                    burl = "https://gis-portal.example/webadpgis8/rest/services/admin2011/admin_state_2011/MapServer/3/query?where=DTNCODE+%3D%27"
                            + selectedDistrictCode
                            + "%27&text=&objectIds=&time=&geometry=&geometryType="
                            + geometryType
                            + "&inSR="
                            + "&spatialRel="
                            + spatialRel
                            + "&relationParam="
                            + "&outFields="
                            + "DTNCODE%2CTHNCODE%2CTHENAME"
                            + "&returnGeometry="
                            + returnGeometry + "&returnTrueCurves=" + returnTrueCurves +
                            "&maxAllowableOffset="
                            + "&geometryPrecision=&" +
                            "outSR=&returnIdsOnly=" + returnIdsOnly +
                            "&returnCountOnly=" + returnCountOnly +
                            "&orderByFields="
                            + "THENAME" + "&" +
                            "groupByFieldsForStatistics=&" +
                            "outStatistics=&returnZ="
                            + returnZ + "&returnM=" + returnM + "&" +
                            "gdbVersion="
                            + "&returnDistinctValues="
                            + returnDistinctValues +
                            "&resultOffset="
                            + "&resultRecordCount="
                            + "&queryByDistance="
                            + "&returnExtentsOnly="
                            + returnExtentsOnly +
                            "&datumTransformation="
                            + datumTransformation + "&parameterValues=&" +
                            "rangeValues="
                            + rangeValues + "&f="
                            + f + "&token="
                            + token;


                    progressDialog = new ProgressDialog(DownloadActivity2.this);


                    Boolean isinternetpresent = false;
                    isinternetpresent = isNetworkAvailable();

                    // The taluka query built above matches DTNCODE to selectedDistrictCode and
                    // returns THNCODE and THENAME, ordered by THENAME. At position 0 the previous
                    // code is still in place, so the request goes out for the last real district,
                    // or with an empty code before any choice.
                    if (isinternetpresent) {
                        // loadSpinnerTaluka refills blockList and blockcodeList1, each with a
                        // placeholder at index 0, and sets both taluka spinners.
                        new RestAsync() {
                            @Override
                            protected void onPostExecute(String resulttal) {
                                System.out.println("==============taluka res=================" + resulttal);
                                loadSpinnerTaluka(resulttal);
                            }
                        }.execute(burl);

                    }
                    // Registered anew on each district selection, replacing the previous taluka
                    // listener. This listener is what starts the facility downloads and registers
                    // the code and village listeners.
                    spBlock.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            //spinner position
                            selectedBlock = spBlock.getItemAtPosition(spBlock
                                    .getSelectedItemPosition()).toString();

                            // blockcodeList1 carries its own placeholder, so the position maps to
                            // it directly. Example: talukas X (code 5) and Y (code 7) give
                            // blockcodeList1 [placeholder, 5, 7], and choosing Y at position 2
                            // yields 7.
                            if (position > 0) {
                                selectedBlockCode = blockcodeList1.get(position);

                            }

                            // Resets the village spinner to its placeholder before any PHC or
                            // subcenter rows arrive for the new taluka.
                            if (parent.getId() == R.id.spinnerblock) {
                                villageList.clear();


                                villageList.add("Select Village");
                                villageAdapter = new ArrayAdapter<String>(
                                        DownloadActivity2.this, android.R.layout.simple_spinner_item, villageList);
                                villageAdapter.setDropDownViewResource
                                        (android.R.layout.simple_spinner_dropdown_item);
                                spVillage.setAdapter(villageAdapter);

                                // Both code lists are emptied so that the PHC and subcenter
                                // responses rebuild them for this taluka only.
                                villagecodeList.clear();
                                blockcodeList.clear();


//selected Taluka
                                selectedBlock = parent.getSelectedItem().toString().trim();

                                // The placeholder starts nothing. Each real choice queues fifteen
                                // independent requests, one per facility type, and Volley delivers
                                // their callbacks on the main thread in whatever order the
                                // responses arrive.
                                if (position > 0) {
                                    //phc
                                    gurl = "http://health-api.example:8080/MObilePHP/healthapp/downloadfacilitynamenew.php?talname=" + selectedBlockCode;


                                    // PHC list, queried by taluka code in the talname parameter.
                                    queue = requestQueue;
                                    // On success, the count becomes the array length,
                                    // phcvillage_table is replaced, and each row is stored and
                                    // also appended to the shared code and name lists. A response
                                    // that is not a JSON array reaches the error listener as a
                                    // parse failure.
                                    request = new JsonArrayRequest(gurl,
                                            new Response.Listener<JSONArray>() {
                                                @Override
                                                public void onResponse(JSONArray response) {
                                                    // Parsing json array response
                                                    // loop through each json object
                                                    totalphcvillagescount = response.length();

                                                    // A failure while clearing the PHC table is printed,
                                                    // and the inserts go ahead anyway.
                                                    try {
                                                        db.deleteALL("phcvillage_table");
                                                    } catch (Exception e) {
                                                        System.out.println(e.toString());
                                                    }
                                                    // A row that lacks any of the keys read below throws
                                                    // JSONException; it is printed and skipped but still
                                                    // counted. Example: ten rows with one missing nin
                                                    // give a count of 10 and nine inserts.
                                                    for (int i = 0; i < response.length(); i++) {

                                                        JSONObject person = null;
                                                        try {
                                                            person = (JSONObject) response
                                                                    .getJSONObject(i);
                                                            district_name = person.getString("districtname");
                                                            district_code = person.getString("districtcode");

                                                            block_name = person
                                                                    .getString("subdistrict_name");
                                                            block_code = person
                                                                    .getString("subdistrict_code");

                                                            village_name = person
                                                                    .getString("facility_name");

                                                            village_code = person
                                                                    .getString("village_code");
                                                            String phc_ref = person
                                                                    .getString("reference_id");
                                                            String phc_nin = person
                                                                    .getString("nin");
                                                            String phc_pop = person
                                                                    .getString("population_covered");
                                                            String phc_fstatus = person
                                                                    .getString("health_facilitytype");

                                                            // The stored row and the spinner lists take the same
                                                            // values, so spVillage and spVillageCode stay in
                                                            // step for PHC rows. Adapters are rebuilt and set
                                                            // for every row, so once the loop ends the spinners
                                                            // hold all rows received so far.
                                                            blockcodeList.add(block_code);
                                                            villageList.add(village_name);
                                                            villagecodeList.add(village_code);
                                                            blockcodeAdapter = new ArrayAdapter<String>(
                                                                    DownloadActivity2.this, android.R.layout.simple_spinner_item, blockcodeList);
                                                            villageAdapter = new ArrayAdapter<String>(
                                                                    DownloadActivity2.this, android.R.layout.simple_spinner_item, villageList);
                                                            villagecodeAdapter = new ArrayAdapter<String>(
                                                                    DownloadActivity2.this, android.R.layout.simple_spinner_item, villagecodeList);
                                                            blockcodeAdapter.setDropDownViewResource
                                                                    (android.R.layout.simple_spinner_dropdown_item);

                                                            villageAdapter.setDropDownViewResource
                                                                    (android.R.layout.simple_spinner_dropdown_item);
                                                            villagecodeAdapter.setDropDownViewResource
                                                                    (android.R.layout.simple_spinner_dropdown_item);
                                                            spBlockCode.setAdapter(blockcodeAdapter);
                                                            spVillage.setAdapter(villageAdapter);
                                                            spVillageCode.setAdapter(villagecodeAdapter);

                                                            // Facility rows store userid without the U prefix
                                                            // used in the summary.
                                                            phcAsset.setUser_id(userid);
                                                            phcAsset.setDtename(district_name);
                                                            phcAsset.setDtncode(district_code);
                                                            phcAsset.setThename(block_name);
                                                            phcAsset.setThncode(block_code);

                                                            // The facility name goes into the phc name slot, and
                                                            // health_facilitytype into the status slot.
                                                            phcAsset.setPhc_name(village_name);
                                                            phcAsset.setVillcode(village_code);
                                                            phcAsset.setPhc_ref(phc_ref);
                                                            phcAsset.setPhc_nin(phc_nin);
                                                            phcAsset.setPhc_pop(phc_pop);
                                                            phcAsset.setPhc_fstatus(phc_fstatus);

                                                            db.insertphcvillage(phcAsset);
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }

                                                }
                                            }, new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                            // On error, the count becomes 0 and a toast names the
                                            // list. The table is left as it was, because it is
                                            // only cleared on success.
                                            totalphcvillagescount = downloadFailed("PHC");
                                        }
                                    });
                                    // Adding the request to the queue
                                    queue.add(request);
                                    //------------------------------------------
                                    //subvillage
                                    gurl = "http://health-api.example:8080/MObilePHP/healthapp/downloadSUBfacilitynamenew.php?talname=" + selectedBlockCode;
                                    // Subcenter list for the same taluka code; its handler fills
                                    // subvillage_table.
                                    queue = requestQueue;
                                    request = new JsonArrayRequest(gurl,
                                            new Response.Listener<JSONArray>() {
                                                @Override
                                                public void onResponse(JSONArray response) {
                                                    // Parsing json array response
                                                    // loop through each json object
                                                    totalsubvillagescount = response.length();

                                                    // The table is replaced wholesale, so an empty array
                                                    // leaves it empty with a count of 0.
                                                    db.deleteALL("subvillage_table");
                                                    for (int i = 0; i < response.length(); i++) {

                                                        JSONObject person = null;
                                                        try {
                                                            person = (JSONObject) response
                                                                    .getJSONObject(i);
                                                            district_name = person.getString("districtname");
                                                            district_code = person.getString("districtcode");

                                                            block_name = person
                                                                    .getString("subdistrict_name");
                                                            block_code = person
                                                                    .getString("subdistrict_code");

                                                            village_name = person
                                                                    .getString("facility_name");

                                                            village_code = person
                                                                    .getString("village_code");
                                                            String sub_ref = person
                                                                    .getString("reference_id");
                                                            String sub_nin = person
                                                                    .getString("nin");
                                                            String sub_pop = person
                                                                    .getString("population_covered");
                                                            String sub_fstatus = person
                                                                    .getString("health_facilitytype");

                                                            // Subcenter rows join the same shared lists as PHC
                                                            // rows, before or after them depending on which
                                                            // response lands first. The adapters built here are
                                                            // not attached to any spinner.
                                                            blockcodeList.add(block_code);
                                                            villageList.add(village_name);
                                                            villagecodeList.add(village_code);
                                                            blockcodeAdapter = new ArrayAdapter<String>(
                                                                    DownloadActivity2.this, android.R.layout.simple_spinner_item, blockcodeList);
                                                            villageAdapter = new ArrayAdapter<String>(
                                                                    DownloadActivity2.this, android.R.layout.simple_spinner_item, villageList);
                                                            villagecodeAdapter = new ArrayAdapter<String>(
                                                                    DownloadActivity2.this, android.R.layout.simple_spinner_item, villagecodeList);
                                                            blockcodeAdapter.setDropDownViewResource
                                                                    (android.R.layout.simple_spinner_dropdown_item);

                                                            villageAdapter.setDropDownViewResource
                                                                    (android.R.layout.simple_spinner_dropdown_item);
                                                            villagecodeAdapter.setDropDownViewResource
                                                                    (android.R.layout.simple_spinner_dropdown_item);
                                                            subvillageAsset.setUser_id(userid);
                                                            subvillageAsset.setDtename(district_name);
                                                            subvillageAsset.setDtncode(district_code);
                                                            subvillageAsset.setThename(block_name);
                                                            subvillageAsset.setThncode(block_code);

                                                            // Subcenter rows use their own setters for village
                                                            // name and code, population and facility type; only
                                                            // the reference and nin go through the phc-named
                                                            // setters.
                                                            subvillageAsset.setVillage_name(village_name);
                                                            subvillageAsset.setVillage_code(village_code);
                                                            subvillageAsset.setPhc_ref(sub_ref);
                                                            subvillageAsset.setPhc_nin(sub_nin);
                                                            subvillageAsset.setSubcenter_pop(sub_pop);
                                                            subvillageAsset.setSubcenter_fstatus(sub_fstatus);

                                                            db.insertsubVillage(subvillageAsset);
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                            }, new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                            // Counts subcenters as 0 and toasts; subvillage_table
                                            // keeps its earlier rows.
                                            totalsubvillagescount = downloadFailed("Subcenter");
                                        }
                                    });

                                    // Adding the request to the queue
                                    queue.add(request);
                                    //------------------------------------------
                                    //hospital
                                    hurl = "http://health-api.example:8080/MObilePHP/healthapp/downloadhospitalnew.php?talname=" + selectedBlockCode;
                                    // Hospital list by taluka code. Rows fill the same slots as
                                    // PHC rows, but nothing is added to the spinner lists.
                                    queue = requestQueue;
                                    request = new JsonArrayRequest(hurl,
                                            new Response.Listener<JSONArray>() {
                                                @Override
                                                public void onResponse(JSONArray response) {
                                                    // Parsing json array response
                                                    totalhospitalvillagescount = response.length();
                                                    // loop through each json object
                                                    db.deleteALL("hospitalvillage_table");

                                                    // The count was already set to the array length, so
                                                    // a row skipped for a missing key is still counted.
                                                    for (int i = 0; i < response.length(); i++) {

                                                        JSONObject hospital = null;
                                                        try {
                                                            hospital = (JSONObject) response
                                                                    .getJSONObject(i);
                                                            district_name = hospital.getString("districtname");
                                                            district_code = hospital.getString("districtcode");

                                                            block_name = hospital
                                                                    .getString("subdistrict_name");
                                                            block_code = hospital
                                                                    .getString("subdistrict_code");

                                                            village_name = hospital
                                                                    .getString("facility_name");

                                                            village_code = hospital
                                                                    .getString("village_code");
                                                            String hospital_ref = hospital
                                                                    .getString("reference_id");
                                                            String hospital_nin = hospital
                                                                    .getString("nin");
                                                            String hospital_pop = hospital
                                                                    .getString("population_covered");
                                                            // For hospitals, bedcount rather than a facility
                                                            // type lands in the status slot.
                                                            String hospital_fstatus = hospital
                                                                    .getString("bedcount");


                                                            hospitalAsset.setUser_id(userid);
                                                            hospitalAsset.setDtename(district_name);
                                                            hospitalAsset.setDtncode(district_code);
                                                            hospitalAsset.setThename(block_name);
                                                            hospitalAsset.setThncode(block_code);


                                                            hospitalAsset.setPhc_name(village_name);
                                                            hospitalAsset.setVillcode(village_code);
                                                            hospitalAsset.setPhc_ref(hospital_ref);
                                                            hospitalAsset.setPhc_nin(hospital_nin);
                                                            hospitalAsset.setPhc_pop(hospital_pop);
                                                            hospitalAsset.setPhc_fstatus(hospital_fstatus);

                                                            db.inserthospitalvillage(hospitalAsset);

                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                            }, new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                            // Counts hospitals as 0 and toasts;
                                            // hospitalvillage_table keeps its earlier rows.
                                            totalhospitalvillagescount = downloadFailed("Hospital");
                                        }
                                    });

                                    // Adding the request to the queue
                                    queue.add(request);

//institute

                                    iurl = "http://health-api.example:8080/MObilePHP/healthapp/downloadinstitutenew.php?talname=" + selectedBlockCode;
                                    // Institute list by taluka code, handled like the hospital
                                    // list.
                                    queue = requestQueue;
                                    request = new JsonArrayRequest(iurl,
                                            new Response.Listener<JSONArray>() {
                                                @Override
                                                public void onResponse(JSONArray response) {
                                                    // Parsing json array response
                                                    totalinstitutevillagescount = response.length();
                                                    // loop through each json object
                                                    db.deleteALL("institutevillage_table");

                                                    // Each row is parsed into the shared scratch fields
                                                    // and then copied into instituteAsset before the
                                                    // insert.
                                                    for (int i = 0; i < response.length(); i++) {

                                                        JSONObject institute = null;
                                                        try {
                                                            institute = (JSONObject) response
                                                                    .getJSONObject(i);
                                                            district_name = institute.getString("districtname");
                                                            district_code = institute.getString("districtcode");

                                                            block_name = institute
                                                                    .getString("subdistrict_name");
                                                            block_code = institute
                                                                    .getString("subdistrict_code");

                                                            village_name = institute
                                                                    .getString("facility_name");

                                                            village_code = institute
                                                                    .getString("village_code");
                                                            String institute_ref = institute
                                                                    .getString("reference_id");
                                                            String institute_nin = institute
                                                                    .getString("nin");
                                                            String institute_pop = institute
                                                                    .getString("population_covered");
                                                            // As with hospitals, bedcount is what goes into the
                                                            // status slot.
                                                            String institute_fstatus = institute
                                                                    .getString("bedcount");


                                                            instituteAsset.setUser_id(userid);
                                                            instituteAsset.setDtename(district_name);
                                                            instituteAsset.setDtncode(district_code);
                                                            instituteAsset.setThename(block_name);
                                                            instituteAsset.setThncode(block_code);


                                                            instituteAsset.setPhc_name(village_name);
                                                            instituteAsset.setVillcode(village_code);
                                                            instituteAsset.setPhc_ref(institute_ref);
                                                            instituteAsset.setPhc_nin(institute_nin);
                                                            instituteAsset.setPhc_pop(institute_pop);
                                                            instituteAsset.setPhc_fstatus(institute_fstatus);

                                                            db.insertinstitutevillage(instituteAsset);

                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                            }, new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                            // Counts institutes as 0 and toasts;
                                            // institutevillage_table keeps its earlier rows.
                                            totalinstitutevillagescount = downloadFailed("Institute");
                                        }
                                    });

                                    // Adding the request to the queue
                                    queue.add(request);
//					----------------------------------------------
                                    //dh
                                    String DHURL = "http://health-api.example:8080/MObilePHP/healthapp/downloaddh.php?distcode="
                                            + selectedDistrictCode
                                            + "&talcode="
                                            + selectedBlockCode;
                                    // The DH list is queried by both distcode and talcode and
                                    // returns a different key set: dtncode, dtename, thncode,
                                    // thename and tallavan_dtncode instead of the district and
                                    // subdistrict names used by the talname lists.
                                    queue = requestQueue;
                                    request = new JsonArrayRequest(DHURL,
                                            new Response.Listener<JSONArray>() {
                                                @Override
                                                public void onResponse(JSONArray response) {

                                                    // Set before the loop, so it equals the number of
                                                    // array elements, whether or not each one parses.
                                                    totaldhcvillagescount = response.length();

                                                    // dhvillage_table is replaced with this taluka's
                                                    // rows; an empty array leaves it empty.
                                                    db.deleteALL("dhvillage_table");

                                                    // None of these rows touches the spinner lists; they
                                                    // only go to the database.
                                                    for (int i = 0; i < response.length(); i++) {
                                                        JSONObject person = null;
                                                        try {
                                                            person = (JSONObject) response
                                                                    .getJSONObject(i);
                                                            // tallavan_dtncode is stored separately from
                                                            // dtncode, through setTallavan_dtecode.
                                                            String tallavan_district_code = person.getString("tallavan_dtncode");
                                                            district_code = person.getString("dtncode");

                                                            district_name = person
                                                                    .getString("dtename");
                                                            block_code = person
                                                                    .getString("thncode");

                                                            block_name = person
                                                                    .getString("thename");

                                                            village_name = person
                                                                    .getString("facility_name");
                                                            String phc_ref = person
                                                                    .getString("reference_id");
                                                            String phc_nin = person
                                                                    .getString("nin");


                                                            dhAsset.setUser_id(userid);
                                                            dhAsset.setTallavan_dtecode(tallavan_district_code);
                                                            dhAsset.setDtename(district_name);
                                                            dhAsset.setDtncode(district_code);
                                                            dhAsset.setThename(block_name);
                                                            dhAsset.setThncode(block_code);

                                                            dhAsset.setPhc_name(village_name);
                                                            // These rows carry no village code, population or
                                                            // status, so those slots are set to empty strings,
                                                            // which also clears values left over from the
                                                            // previous row.
                                                            dhAsset.setVillcode("");
                                                            dhAsset.setPhc_ref(phc_ref);
                                                            dhAsset.setPhc_nin(phc_nin);
                                                            dhAsset.setPhc_pop("");
                                                            dhAsset.setPhc_fstatus("");
                                                            db.insertdhvillage(dhAsset);

                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                            }, new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                            // Counts DH as 0 and toasts; dhvillage_table keeps its
                                            // earlier rows.
                                            totaldhcvillagescount = downloadFailed("DH");
                                        }
                                    });

                                    // Adding the request to the queue
                                    queue.add(request);

//uphc
                                    String UPHCURL = "http://health-api.example:8080/MObilePHP/healthapp/downloaduphcnew.php?talname=" + selectedBlockCode;
                                    // UPHC list by taluka code. It reads the same keys as the
                                    // hospital list and maps them the same way, bedcount included.
                                    queue = requestQueue;
                                    request = new JsonArrayRequest(UPHCURL,
                                            new Response.Listener<JSONArray>() {
                                                @Override
                                                public void onResponse(JSONArray response) {
                                                    // Parsing json array response
                                                    totaluphcvillagescount = response.length();
                                                    // loop through each json object
                                                    db.deleteALL("uphcvillage_table");

                                                    // Rows go straight to uphcvillage_table after the
                                                    // table is cleared; nothing reaches the spinners.
                                                    for (int i = 0; i < response.length(); i++) {

                                                        JSONObject hospital = null;
                                                        try {
                                                            hospital = (JSONObject) response
                                                                    .getJSONObject(i);
                                                            district_name = hospital.getString("districtname");
                                                            district_code = hospital.getString("districtcode");

                                                            block_name = hospital
                                                                    .getString("subdistrict_name");
                                                            block_code = hospital
                                                                    .getString("subdistrict_code");

                                                            village_name = hospital
                                                                    .getString("facility_name");

                                                            village_code = hospital
                                                                    .getString("village_code");
                                                            String hospital_ref = hospital
                                                                    .getString("reference_id");
                                                            String hospital_nin = hospital
                                                                    .getString("nin");
                                                            String hospital_pop = hospital
                                                                    .getString("population_covered");
                                                            String hospital_fstatus = hospital
                                                                    .getString("bedcount");


                                                            uphcAsset.setUser_id(userid);
                                                            uphcAsset.setDtename(district_name);
                                                            uphcAsset.setDtncode(district_code);
                                                            uphcAsset.setThename(block_name);
                                                            uphcAsset.setThncode(block_code);


                                                            uphcAsset.setPhc_name(village_name);
                                                            uphcAsset.setVillcode(village_code);
                                                            uphcAsset.setPhc_ref(hospital_ref);
                                                            uphcAsset.setPhc_nin(hospital_nin);
                                                            uphcAsset.setPhc_pop(hospital_pop);
                                                            uphcAsset.setPhc_fstatus(hospital_fstatus);

                                                            db.insertuphcvillage(uphcAsset);

                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                            }, new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                            // Counts UPHC as 0 and toasts; uphcvillage_table keeps
                                            // its earlier rows.
                                            totaluphcvillagescount = downloadFailed("UPHC");
                                        }
                                    });

                                    // Adding the request to the queue
                                    queue.add(request);
//uchc
                                    String UCHCURL = "http://health-api.example:8080/MObilePHP/healthapp/downloaduchcnew.php?talname=" + selectedBlockCode;
                                    // UCHC list by taluka code, parsed and mapped like the UPHC
                                    // list.
                                    queue = requestQueue;
                                    request = new JsonArrayRequest(UCHCURL,
                                            new Response.Listener<JSONArray>() {
                                                @Override
                                                public void onResponse(JSONArray response) {
                                                    // Parsing json array response
                                                    totaluchcvillagescount = response.length();
                                                    // loop through each json object
                                                    db.deleteALL("uchcvillage_table");

                                                    // Each element becomes one uchcvillage_table row
                                                    // unless a key is missing, in which case it is
                                                    // skipped but already counted.
                                                    for (int i = 0; i < response.length(); i++) {

                                                        JSONObject hospital = null;
                                                        try {
                                                            hospital = (JSONObject) response
                                                                    .getJSONObject(i);
                                                            district_name = hospital.getString("districtname");
                                                            district_code = hospital.getString("districtcode");

                                                            block_name = hospital
                                                                    .getString("subdistrict_name");
                                                            block_code = hospital
                                                                    .getString("subdistrict_code");

                                                            village_name = hospital
                                                                    .getString("facility_name");

                                                            village_code = hospital
                                                                    .getString("village_code");
                                                            String hospital_ref = hospital
                                                                    .getString("reference_id");
                                                            String hospital_nin = hospital
                                                                    .getString("nin");
                                                            String hospital_pop = hospital
                                                                    .getString("population_covered");
                                                            String hospital_fstatus = hospital
                                                                    .getString("bedcount");


                                                            uchcAsset.setUser_id(userid);
                                                            uchcAsset.setDtename(district_name);
                                                            uchcAsset.setDtncode(district_code);
                                                            uchcAsset.setThename(block_name);
                                                            uchcAsset.setThncode(block_code);


                                                            uchcAsset.setPhc_name(village_name);
                                                            uchcAsset.setVillcode(village_code);
                                                            uchcAsset.setPhc_ref(hospital_ref);
                                                            uchcAsset.setPhc_nin(hospital_nin);
                                                            uchcAsset.setPhc_pop(hospital_pop);
                                                            uchcAsset.setPhc_fstatus(hospital_fstatus);

                                                            db.insertuchcvillage(uchcAsset);

                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                            }, new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                            // Counts UCHC as 0 and toasts; uchcvillage_table keeps
                                            // its earlier rows.
                                            totaluchcvillagescount = downloadFailed("UCHC");
                                        }
                                    });

                                    // Adding the request to the queue
                                    queue.add(request);
                                    //GH

                                    String GHURL = "http://health-api.example:8080/MObilePHP/healthapp/downloadgh.php?distcode="
                                            + selectedDistrictCode
                                            + "&talcode="
                                            + selectedBlockCode;
                                    // GH list by district and taluka code, using the same key set
                                    // and empty-slot mapping as the DH list.
                                    queue = requestQueue;
                                    request = new JsonArrayRequest(GHURL,
                                            new Response.Listener<JSONArray>() {
                                                @Override
                                                public void onResponse(JSONArray response) {

                                                    // The count comes from the array length before
                                                    // parsing, as in every facility handler.
                                                    totalghvillagescount = response.length();

                                                    // ghvillage_table is cleared only here, on success.
                                                    db.deleteALL("ghvillage_table");

                                                    for (int i = 0; i < response.length(); i++) {
                                                        JSONObject person = null;
                                                        try {
                                                            person = (JSONObject) response
                                                                    .getJSONObject(i);
                                                            // The tallavan district code is kept alongside
                                                            // dtncode for each row.
                                                            String tallavan_district_code = person.getString("tallavan_dtncode");
                                                            district_code = person.getString("dtncode");

                                                            district_name = person
                                                                    .getString("dtename");
                                                            block_code = person
                                                                    .getString("thncode");

                                                            block_name = person
                                                                    .getString("thename");

                                                            village_name = person
                                                                    .getString("facility_name");
                                                            String phc_ref = person
                                                                    .getString("reference_id");
                                                            String phc_nin = person
                                                                    .getString("nin");


                                                            ghAsset.setUser_id(userid);
                                                            ghAsset.setTallavan_dtecode(tallavan_district_code);
                                                            ghAsset.setDtename(district_name);
                                                            ghAsset.setDtncode(district_code);
                                                            ghAsset.setThename(block_name);
                                                            ghAsset.setThncode(block_code);

                                                            ghAsset.setPhc_name(village_name);
                                                            // Village code, population and status are blanked
                                                            // for every row.
                                                            ghAsset.setVillcode("");
                                                            ghAsset.setPhc_ref(phc_ref);
                                                            ghAsset.setPhc_nin(phc_nin);
                                                            ghAsset.setPhc_pop("");
                                                            ghAsset.setPhc_fstatus("");
                                                            db.insertghvillage(ghAsset);

                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                            }, new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                            // Counts GH as 0 and toasts; ghvillage_table keeps its
                                            // earlier rows.
                                            totalghvillagescount = downloadFailed("GH");
                                        }
                                    });

                                    // Adding the request to the queue
                                    queue.add(request);

                                    //WH
                                    String WHURL = "http://health-api.example:8080/MObilePHP/healthapp/downloadwh.php?distcode="
                                            + selectedDistrictCode
                                            + "&talcode="
                                            + selectedBlockCode;
                                    // WH list by district and taluka code, handled exactly like
                                    // the GH list.
                                    queue = requestQueue;
                                    request = new JsonArrayRequest(WHURL,
                                            new Response.Listener<JSONArray>() {
                                                @Override
                                                public void onResponse(JSONArray response) {

                                                    // Set before parsing, so skipped rows are included
                                                    // in the count.
                                                    totalwhvillagescount = response.length();

                                                    // whvillage_table is replaced only when a valid
                                                    // array arrives.
                                                    db.deleteALL("whvillage_table");

                                                    for (int i = 0; i < response.length(); i++) {
                                                        JSONObject person = null;
                                                        try {
                                                            person = (JSONObject) response
                                                                    .getJSONObject(i);
                                                            String tallavan_district_code = person.getString("tallavan_dtncode");
                                                            district_code = person.getString("dtncode");

                                                            district_name = person
                                                                    .getString("dtename");
                                                            block_code = person
                                                                    .getString("thncode");

                                                            block_name = person
                                                                    .getString("thename");

                                                            village_name = person
                                                                    .getString("facility_name");
                                                            String phc_ref = person
                                                                    .getString("reference_id");
                                                            String phc_nin = person
                                                                    .getString("nin");


                                                            // The single whAsset is refilled in full for each
                                                            // row before the insert.
                                                            whAsset.setUser_id(userid);
                                                            whAsset.setTallavan_dtecode(tallavan_district_code);
                                                            whAsset.setDtename(district_name);
                                                            whAsset.setDtncode(district_code);
                                                            whAsset.setThename(block_name);
                                                            whAsset.setThncode(block_code);

                                                            whAsset.setPhc_name(village_name);
                                                            whAsset.setVillcode("");
                                                            whAsset.setPhc_ref(phc_ref);
                                                            whAsset.setPhc_nin(phc_nin);
                                                            whAsset.setPhc_pop("");
                                                            whAsset.setPhc_fstatus("");
                                                            db.insertwhvillage(whAsset);

                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                            }, new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                            // Counts WH as 0 and toasts; whvillage_table keeps its
                                            // earlier rows.
                                            totalwhvillagescount = downloadFailed("WH");
                                        }
                                    });

                                    // Adding the request to the queue
                                    queue.add(request);
                                    //RH
                                    String RHURL = "http://health-api.example:8080/MObilePHP/healthapp/downloadrh.php?distcode="
                                            + selectedDistrictCode
                                            + "&talcode="
                                            + selectedBlockCode;
                                    // RH list by district and taluka code. It matches the DH
                                    // handling except that region_name is read as an extra key.
                                    queue = requestQueue;
                                    request = new JsonArrayRequest(RHURL,
                                            new Response.Listener<JSONArray>() {
                                                @Override
                                                public void onResponse(JSONArray response) {

                                                    // Counts every element, parsed or not.
                                                    totalrhvillagescount = response.length();

                                                    // rhvillage_table is cleared before the rows are
                                                    // inserted.
                                                    db.deleteALL("rhvillage_table");

                                                    for (int i = 0; i < response.length(); i++) {
                                                        JSONObject person = null;
                                                        try {
                                                            person = (JSONObject) response
                                                                    .getJSONObject(i);
                                                            String tallavan_district_code = person.getString("tallavan_dtncode");
                                                            district_code = person.getString("dtncode");

                                                            district_name = person
                                                                    .getString("dtename");
                                                            block_code = person
                                                                    .getString("thncode");

                                                            block_name = person
                                                                    .getString("thename");

                                                            village_name = person
                                                                    .getString("facility_name");
                                                            String phc_ref = person
                                                                    .getString("reference_id");
                                                            String phc_nin = person
                                                                    .getString("nin");
                                                            // region_name is what this handler stores in the
                                                            // population slot.
                                                            String phc_pop = person
                                                                    .getString("region_name");


                                                            rhAsset.setUser_id(userid);
                                                            rhAsset.setTallavan_dtecode(tallavan_district_code);
                                                            rhAsset.setDtename(district_name);
                                                            rhAsset.setDtncode(district_code);
                                                            rhAsset.setThename(block_name);
                                                            rhAsset.setThncode(block_code);

                                                            rhAsset.setPhc_name(village_name);
                                                            rhAsset.setVillcode("");
                                                            rhAsset.setPhc_ref(phc_ref);
                                                            rhAsset.setPhc_nin(phc_nin);
                                                            // Only RH fills the population slot from the
                                                            // response among the district-and-taluka lists; the
                                                            // others blank it.
                                                            rhAsset.setPhc_pop(phc_pop);
                                                            rhAsset.setPhc_fstatus("");
                                                            db.insertrhvillage(rhAsset);

                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                            }, new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                            // Counts RH as 0 and toasts; rhvillage_table keeps its
                                            // earlier rows.
                                            totalrhvillagescount = downloadFailed("RH");
                                        }
                                    });

                                    // Adding the request to the queue
                                    queue.add(request);

                                    //RRH
                                    String RRHURL = "http://health-api.example:8080/MObilePHP/healthapp/downloadrrh.php?distcode="
                                            + selectedDistrictCode
                                            + "&talcode="
                                            + selectedBlockCode;
                                    // RRH list by district and taluka code, handled like the DH
                                    // list.
                                    queue = requestQueue;
                                    request = new JsonArrayRequest(RRHURL,
                                            new Response.Listener<JSONArray>() {
                                                @Override
                                                public void onResponse(JSONArray response) {

                                                    // The array length becomes the RRH count before any
                                                    // row is parsed.
                                                    totalrrhvillagescount = response.length();

                                                    // rrhvillage_table is replaced with this response's
                                                    // rows.
                                                    db.deleteALL("rrhvillage_table");

                                                    for (int i = 0; i < response.length(); i++) {
                                                        JSONObject person = null;
                                                        try {
                                                            person = (JSONObject) response
                                                                    .getJSONObject(i);
                                                            String tallavan_district_code = person.getString("tallavan_dtncode");
                                                            district_code = person.getString("dtncode");

                                                            district_name = person
                                                                    .getString("dtename");
                                                            block_code = person
                                                                    .getString("thncode");

                                                            block_name = person
                                                                    .getString("thename");

                                                            village_name = person
                                                                    .getString("facility_name");
                                                            String phc_ref = person
                                                                    .getString("reference_id");
                                                            String phc_nin = person
                                                                    .getString("nin");


                                                            // Village code, population and status are blanked
                                                            // below for each RRH row.
                                                            rrhAsset.setUser_id(userid);
                                                            rrhAsset.setTallavan_dtecode(tallavan_district_code);
                                                            rrhAsset.setDtename(district_name);
                                                            rrhAsset.setDtncode(district_code);
                                                            rrhAsset.setThename(block_name);
                                                            rrhAsset.setThncode(block_code);

                                                            rrhAsset.setPhc_name(village_name);
                                                            rrhAsset.setVillcode("");
                                                            rrhAsset.setPhc_ref(phc_ref);
                                                            rrhAsset.setPhc_nin(phc_nin);
                                                            rrhAsset.setPhc_pop("");
                                                            rrhAsset.setPhc_fstatus("");
                                                            db.insertrrhvillage(rrhAsset);

                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                            }, new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                            // Counts RRH as 0 and toasts; rrhvillage_table keeps
                                            // its earlier rows.
                                            totalrrhvillagescount = downloadFailed("RRH");
                                        }
                                    });

                                    // Adding the request to the queue
                                    queue.add(request);
                                    //sdh100
                                    String SDH100URL = "http://health-api.example:8080/MObilePHP/healthapp/downloadsdh100.php?distcode="
                                            + selectedDistrictCode
                                            + "&talcode="
                                            + selectedBlockCode;
                                    // SDH100 list by district and taluka code, handled like the DH
                                    // list.
                                    queue = requestQueue;
                                    request = new JsonArrayRequest(SDH100URL,
                                            new Response.Listener<JSONArray>() {
                                                @Override
                                                public void onResponse(JSONArray response) {

                                                    // The count includes rows later skipped for a
                                                    // missing key.
                                                    totalsdh100villagescount = response.length();

                                                    // sdh100village_table is cleared only on a
                                                    // successful response.
                                                    db.deleteALL("sdh100village_table");

                                                    for (int i = 0; i < response.length(); i++) {
                                                        JSONObject person = null;
                                                        try {
                                                            person = (JSONObject) response
                                                                    .getJSONObject(i);
                                                            String tallavan_district_code = person.getString("tallavan_dtncode");
                                                            district_code = person.getString("dtncode");

                                                            district_name = person
                                                                    .getString("dtename");
                                                            block_code = person
                                                                    .getString("thncode");

                                                            block_name = person
                                                                    .getString("thename");

                                                            village_name = person
                                                                    .getString("facility_name");
                                                            String phc_ref = person
                                                                    .getString("reference_id");
                                                            String phc_nin = person
                                                                    .getString("nin");


                                                            // The same sdh100Asset object is reused and fully
                                                            // reset for each row.
                                                            sdh100Asset.setUser_id(userid);
                                                            sdh100Asset.setTallavan_dtecode(tallavan_district_code);
                                                            sdh100Asset.setDtename(district_name);
                                                            sdh100Asset.setDtncode(district_code);
                                                            sdh100Asset.setThename(block_name);
                                                            sdh100Asset.setThncode(block_code);

                                                            sdh100Asset.setPhc_name(village_name);
                                                            sdh100Asset.setVillcode("");
                                                            sdh100Asset.setPhc_ref(phc_ref);
                                                            sdh100Asset.setPhc_nin(phc_nin);
                                                            sdh100Asset.setPhc_pop("");
                                                            sdh100Asset.setPhc_fstatus("");
                                                            db.insertsdh100village(sdh100Asset);

                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                            }, new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                            // Counts SDH100 as 0 and toasts; sdh100village_table
                                            // keeps its earlier rows.
                                            totalsdh100villagescount = downloadFailed("SDH100");
                                        }
                                    });

                                    // Adding the request to the queue
                                    queue.add(request);
                                    //SDH50
                                    String SDH50URL = "http://health-api.example:8080/MObilePHP/healthapp/downloadsdh50.php?distcode="
                                            + selectedDistrictCode
                                            + "&talcode="
                                            + selectedBlockCode;
                                    // SDH50 list by district and taluka code, handled like the
                                    // SDH100 list.
                                    queue = requestQueue;
                                    request = new JsonArrayRequest(SDH50URL,
                                            new Response.Listener<JSONArray>() {
                                                @Override
                                                public void onResponse(JSONArray response) {

                                                    // The count is the element total of the array.
                                                    totalsdh50villagescount = response.length();

                                                    // sdh50village_table is replaced with this
                                                    // response's rows.
                                                    db.deleteALL("sdh50village_table");

                                                    for (int i = 0; i < response.length(); i++) {
                                                        JSONObject person = null;
                                                        try {
                                                            person = (JSONObject) response
                                                                    .getJSONObject(i);
                                                            String tallavan_district_code = person.getString("tallavan_dtncode");
                                                            district_code = person.getString("dtncode");

                                                            district_name = person
                                                                    .getString("dtename");
                                                            block_code = person
                                                                    .getString("thncode");

                                                            block_name = person
                                                                    .getString("thename");

                                                            village_name = person
                                                                    .getString("facility_name");
                                                            String phc_ref = person
                                                                    .getString("reference_id");
                                                            String phc_nin = person
                                                                    .getString("nin");


                                                            // The row's fields are copied from the shared
                                                            // scratch values set just above.
                                                            sdh50Asset.setUser_id(userid);
                                                            sdh50Asset.setTallavan_dtecode(tallavan_district_code);
                                                            sdh50Asset.setDtename(district_name);
                                                            sdh50Asset.setDtncode(district_code);
                                                            sdh50Asset.setThename(block_name);
                                                            sdh50Asset.setThncode(block_code);

                                                            sdh50Asset.setPhc_name(village_name);
                                                            sdh50Asset.setVillcode("");
                                                            sdh50Asset.setPhc_ref(phc_ref);
                                                            sdh50Asset.setPhc_nin(phc_nin);
                                                            sdh50Asset.setPhc_pop("");
                                                            sdh50Asset.setPhc_fstatus("");
                                                            db.insertsdh50village(sdh50Asset);

                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                            }, new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                            // Counts SDH50 as 0 and toasts; sdh50village_table
                                            // keeps its earlier rows.
                                            totalsdh50villagescount = downloadFailed("SDH50");
                                        }
                                    });

                                    // Adding the request to the queue
                                    queue.add(request);
//TCU
                                    String TCUURL = "http://health-api.example:8080/MObilePHP/healthapp/downloadtcu.php?distcode="
                                            + selectedDistrictCode
                                            + "&talcode="
                                            + selectedBlockCode;
                                    // TCU list by district and taluka code, with three extra keys
                                    // per row.
                                    queue = requestQueue;
                                    request = new JsonArrayRequest(TCUURL,
                                            new Response.Listener<JSONArray>() {
                                                @Override
                                                public void onResponse(JSONArray response) {

                                                    // Counted before parsing, like the other lists.
                                                    totaltcuvillagescount = response.length();

                                                    // tcuvillage_table is cleared before the inserts.
                                                    db.deleteALL("tcuvillage_table");

                                                    for (int i = 0; i < response.length(); i++) {
                                                        JSONObject person = null;
                                                        try {
                                                            person = (JSONObject) response
                                                                    .getJSONObject(i);
                                                            String tallavan_district_code = person.getString("tallavan_dtncode");
                                                            district_code = person.getString("dtncode");

                                                            district_name = person
                                                                    .getString("dtename");
                                                            block_code = person
                                                                    .getString("thncode");

                                                            block_name = person
                                                                    .getString("thename");

                                                            village_name = person
                                                                    .getString("facility_name");
                                                            // For TCU rows, health_facilitytype is read into
                                                            // village_code and stored in the village code slot.
                                                            village_code = person
                                                                    .getString("health_facilitytype");
                                                            String phc_ref = person
                                                                    .getString("reference_id");
                                                            String phc_nin = person
                                                                    .getString("nin");

                                                            // The associated, construction and functional values
                                                            // are required keys; a row without any of them is
                                                            // skipped.
                                                            String phc_associated = person
                                                                    .getString("associated");
                                                            String phc_construction = person
                                                                    .getString("construction");
                                                            String phc_functional = person
                                                                    .getString("functional");


                                                            // Population and status are not set for TCU rows, so
                                                            // tcuAsset keeps whatever values those fields
                                                            // already held.
                                                            tcuAsset.setUser_id(userid);
                                                            tcuAsset.setTallavan_dtecode(tallavan_district_code);
                                                            tcuAsset.setDtename(district_name);
                                                            tcuAsset.setDtncode(district_code);
                                                            tcuAsset.setThename(block_name);
                                                            tcuAsset.setThncode(block_code);

                                                            tcuAsset.setPhc_name(village_name);
                                                            tcuAsset.setVillcode(village_code);
                                                            tcuAsset.setPhc_ref(phc_ref);
                                                            tcuAsset.setPhc_nin(phc_nin);

                                                            // These three values have dedicated setters on the
                                                            // TCU model rather than reusing the phc-named slots.
                                                            tcuAsset.setAssociated(phc_associated);
                                                            tcuAsset.setConstruction(phc_construction);
                                                            tcuAsset.setFunctional(phc_functional);
                                                            db.inserttcuvillage(tcuAsset);

                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                            }, new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                            // Counts TCU as 0 and toasts; tcuvillage_table keeps
                                            // its earlier rows.
                                            totaltcuvillagescount = downloadFailed("TCU");
                                        }
                                    });

                                    // Adding the request to the queue
                                    queue.add(request);
                                    //other
                                    String otherURL = "http://health-api.example:8080/MObilePHP/healthapp/downloadother.php?distcode="
                                            + selectedDistrictCode
                                            + "&talcode="
                                            + selectedBlockCode;
                                    // Other-facility list by district and taluka code.
                                    queue = requestQueue;
                                    request = new JsonArrayRequest(otherURL,
                                            new Response.Listener<JSONArray>() {
                                                @Override
                                                public void onResponse(JSONArray response) {

                                                    // The count is the number of array elements.
                                                    totalothervillagescount = response.length();

                                                    // othervillage_table is replaced only when this
                                                    // response succeeds.
                                                    db.deleteALL("othervillage_table");

                                                    for (int i = 0; i < response.length(); i++) {
                                                        JSONObject person = null;
                                                        try {
                                                            person = (JSONObject) response
                                                                    .getJSONObject(i);
                                                            String tallavan_district_code = person.getString("tallavan_dtncode");
                                                            district_code = person.getString("dtncode");

                                                            district_name = person
                                                                    .getString("dtename");
                                                            block_code = person
                                                                    .getString("thncode");

                                                            block_name = person
                                                                    .getString("thename");

                                                            village_name = person
                                                                    .getString("facility_name");
                                                            // As for TCU rows, health_facilitytype goes into the
                                                            // village code slot.
                                                            village_code = person
                                                                    .getString("health_facilitytype");
                                                            String phc_ref = person
                                                                    .getString("reference_id");
                                                            String phc_nin = person
                                                                    .getString("nin");


                                                            // Population and status are blanked below, unlike in
                                                            // the TCU handler.
                                                            otherAsset.setUser_id(userid);
                                                            otherAsset.setTallavan_dtecode(tallavan_district_code);
                                                            otherAsset.setDtename(district_name);
                                                            otherAsset.setDtncode(district_code);
                                                            otherAsset.setThename(block_name);
                                                            otherAsset.setThncode(block_code);

                                                            otherAsset.setPhc_name(village_name);
                                                            otherAsset.setVillcode(village_code);
                                                            otherAsset.setPhc_ref(phc_ref);
                                                            otherAsset.setPhc_nin(phc_nin);
                                                            otherAsset.setPhc_pop("");
                                                            otherAsset.setPhc_fstatus("");
                                                            db.insertothervillage(otherAsset);

                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                            }, new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                            // Counts other facilities as 0 and toasts;
                                            // othervillage_table keeps its earlier rows.
                                            totalothervillagescount = downloadFailed("Other");
                                        }
                                    });

                                    // Adding the request to the queue
                                    queue.add(request);
                                    //--------------------------------------------------------
//SelectedblockCode
                                    spBlockCode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                            //spinner position
                                            selectedBlockCode = spBlockCode.getItemAtPosition(spBlockCode
                                                    .getSelectedItemPosition()).toString();
                                            // Both branches set selectedBlockCode to the chosen
                                            // code text, so any selection on spBlockCode, position
                                            // 0 included, replaces the code taken from
                                            // blockcodeList1. Before the PHC response, position 0
                                            // there is the Select Taluka code placeholder; after
                                            // it, the list holds PHC row codes with no
                                            // placeholder.
                                            if (position > 0) {
                                                selectedBlockCode = spBlockCode.getItemAtPosition(spBlockCode
                                                        .getSelectedItemPosition()).toString();
                                            }
                                        }

                                        @Override
                                        public void onNothingSelected(AdapterView<?> parent) {

                                        }
                                    });
                                }
                            }
                            // Registered on every taluka selection, including the placeholder. It
                            // records the village or village code depending on which spinner
                            // fired, then requests state, district and block codes for the
                            // selected names.
                            spVillage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                    if (parent.getId() == R.id.spinnerblockcode) {
                                        selectedBlockCode = parent.getSelectedItem().toString().trim();
                                    }


                                    if (parent.getId() == R.id.spinnervillagecode) {
                                        selectedVillageCode = parent.getSelectedItem().toString().trim();
                                    }

                                    // Selecting a village also attaches this same listener to
                                    // spVillageCode, so later code-spinner selections come through
                                    // the spinnervillagecode branch above.
                                    if (parent.getId() == R.id.spinnervillage) {
                                        selectedVillage = parent.getSelectedItem().toString().trim();
                                        spVillageCode.setOnItemSelectedListener(this);
                                    }

                                    // Every selection sends this lookup, built from the selected
                                    // state, district and block names as they stand in the fields.
                                    String durl = "https://location-codes.example/android_app/locationcode.php?State_Name_English=" + selectedState + "&District_Name_English=" + selectedDistrict + "&Block_Name_English=" + selectedBlock;
                                    queue = requestQueue;
                                    request = new JsonArrayRequest(durl,
                                            new Response.Listener<JSONArray>() {
                                                @Override
                                                public void onResponse(JSONArray response) {
                                                    // Parsing json array response
                                                    // loop through each json object

                                                    for (int i = 0; i < response.length(); i++) {

                                                        // Each row overwrites the three codes, so the last
                                                        // row's values remain; a row missing a key is
                                                        // printed and skipped.
                                                        JSONObject person = null;
                                                        try {
                                                            person = (JSONObject) response
                                                                    .getJSONObject(i);

                                                            bstate_code = person
                                                                    .getString("State_code");
                                                            bdistrict_code = person
                                                                    .getString("District_code");

                                                            bblock_code = person
                                                                    .getString("Block_code");

                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }

                                                }
                                            }, new Response.ErrorListener() {
                                        // Errors are ignored, which leaves the codes from the
                                        // previous lookup in place.
                                        @Override
                                        public void onErrorResponse( VolleyError error) {

                                        }
                                    });
                                    // Adding the request to the queue
                                    queue.add(request);

                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                        }


                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }


    /**
     * Parses the village query response and stores one village_table row per feature, setting
     * totalvillagescount. The count is reset to 0 first, so null input from a failed fetch gives
     * 0. It takes the feature total before the loop, so a JSON error at the 13th of 40 features
     * leaves a count of 40 with 12 rows stored. District name, district code and taluka name come
     * from the current selections, the taluka code from each feature's THNCODE, and mapping status
     * starts at 0.
     */
    private void loadSpinnerVillage(String result2) {
        totalvillagescount = 0;
        if (result2 == null) {
            return;
        }
        Map<String, String> selectedSpinners = new HashMap<String, String>();
        try {
            JSONObject jsonRootObject1 = new JSONObject(result2);

            //Get the instance of JSONArray that contains JSONObjects
            JSONArray jsonvillArray = jsonRootObject1.getJSONArray("features");

            totalvillagescount = jsonvillArray.length();
            //Iterate the jsonArray and store each village
            for (int i2 = 0; i2 < jsonvillArray.length(); i2++) {
                JSONObject jsonvillObject = jsonvillArray.getJSONObject(i2);
                JSONObject attr = jsonvillObject.getJSONObject("attributes");
                String vdname = selectedDistrict;
                String vdcode = selectedDistrictCode;
                String vtname = selectedBlock;
                String vTHNCODE = attr.getString("THNCODE");
                String vVILNAME = attr.getString("VIL_NAME");
                String vVINCODE = attr.getString("VINCODE");

                villageAsset.setUser_id(userid);
                villageAsset.setDistrict_name(vdname);
                villageAsset.setDistrict_code(vdcode);
                villageAsset.setTaluka_name(vtname);
                villageAsset.setTaluka_code(vTHNCODE);
                villageAsset.setVillage_name(vVILNAME);
                villageAsset.setVillage_code(vVINCODE);
                villageAsset.setMapping_status("0");
                db.insertVillage(villageAsset);

            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns true only when an active network exists and reports itself connected; a null active
     * network gives false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    /**
     * Asks for confirmation instead of leaving directly. No sits on the positive button and only
     * closes the dialog. Yes sits on the negative button; it opens MainActivity with the mobile
     * number from the launching intent and remember set to Yes, then finishes.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(DownloadActivity2.this);
        builder.setPositiveButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // User clicked No button

                dialog.cancel();

            }
        });
        builder.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // User clicked Yes button
                Intent dashboard = new Intent(getApplicationContext(), MainActivity.class);
                dashboard.putExtra("mobile", MobileHolder);
                dashboard.putExtra("userid", userid);
                dashboard.putExtra("username", username);
                dashboard.putExtra("remember", "Yes");
                startActivity(dashboard);
                finish();


            }
        });
        builder.setMessage("Do you want to return BACK ?");
        builder.setTitle("Confirm");
        builder.create();
        AlertDialog dialog = builder.create();
        dialog.show();

    }


    // District
    private void loadSpinnerDistrict(String response) {
        // Rebuilds districtList and districtcodeList1 from the features of the district query.
        // districtList gets a placeholder at index 0 and districtcodeList1 does not, which is why
        // the listener subtracts one. districtcodeList only gains another placeholder here without
        // being cleared. On null input, the lists hold just their placeholders and the spinners
        // keep their current adapters.
        districtList.clear();
        districtList.add("Select District");
        districtcodeList1.clear();
        districtcodeList.add("Select District code");
        // dcc collects the same codes only for the log line below.
        JSONArray dcc = new JSONArray();
        if (response == null) {
            return;
        }
        Map<String, String> selectedSpinners = new HashMap<String, String>();
        try {
            JSONObject dist = new JSONObject(response);

            //Get the instance of JSONArray that contains JSONObjects
            JSONArray jsondistArray = dist.getJSONArray("features");

            //Iterate the jsonArray
            for (int i1 = 0; i1 < jsondistArray.length(); i1++) {
                // Adapters are rebuilt and set on both spinners for every feature, so the spinners
                // end up showing the full lists; with zero features, neither adapter is replaced.
                JSONObject disct = jsondistArray.getJSONObject(i1);
                JSONObject attr = disct.getJSONObject("attributes");
                district_name = attr.getString("DTENAME");
                district_code = attr.getString("DTNCODE");
                dcc.put(district_code);
                districtList.add(district_name);
                districtcodeList1.add(district_code);
                System.out.println("dcl  " + dcc + "--" + districtcodeList1);
                districtAdapter = new ArrayAdapter<String>(
                        DownloadActivity2.this, android.R.layout.simple_spinner_item, districtList);
                ArrayAdapter<String> districtcodeAdapter = new ArrayAdapter<String>(
                        DownloadActivity2.this, android.R.layout.simple_spinner_item, districtcodeList);

                districtcodeAdapter.setDropDownViewResource
                        (android.R.layout.simple_spinner_dropdown_item);


                districtcodeAdapter.setDropDownViewResource
                        (android.R.layout.simple_spinner_dropdown_item);
                spDistrict.setAdapter(districtAdapter);
                spDistrictCode.setAdapter(districtcodeAdapter);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // District code
    private void loadSpinnerDistrictcode(String dcode) {
        // Appends district names (DTENAME) from the third feature onward to districtcodeList,
        // skipping the first two. It builds an adapter over that list but attaches it to no
        // spinner, and a JSON error is shown as a toast.
        Map<String, String> selectedSpinners = new HashMap<String, String>();
        try {
            JSONObject dist = new JSONObject(dcode);

            //Get the instance of JSONArray that contains JSONObjects
            JSONArray jsondistCode = dist.getJSONArray("features");

            //Iterate the jsonArray, starting from the third feature
            for (int i1 = 2; i1 < jsondistCode.length(); i1++) {
                JSONObject disct = jsondistCode.getJSONObject(i1);
                JSONObject attr = disct.getJSONObject("attributes");
                district_code = attr.getString("DTENAME");

                System.out.println("AAdc" + attr.getString("DTENAME"));
                districtcodeList.add(district_code);


                districtcodeAdapter = new ArrayAdapter<String>(
                        DownloadActivity2.this, android.R.layout.simple_spinner_item, districtcodeList);

                districtcodeAdapter.setDropDownViewResource
                        (android.R.layout.simple_spinner_dropdown_item);


            }


        } catch (JSONException e) {
            Toast.makeText(getApplicationContext(), e.toString() + "", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    // A facility list that could not be downloaded is said so and counts 0, not the count of the list before it.
    private int downloadFailed(String facility) {
        // Each error listener assigns this result to its own count field, so the summary saved by
        // Download records 0 for that facility type.
        Toast.makeText(getApplicationContext(), "Could not download " + facility + " list. Please try again..", Toast.LENGTH_SHORT).show();
        return 0;
    }

    /**
     * Rebuilds blockList and blockcodeList1 from the taluka query features, each with its own
     * placeholder at index 0, so positions line up one to one. blac only holds copies of the
     * current district_code for the log line. Adapters are rebuilt per feature and set on spBlock
     * and spBlockCode; null input leaves just the placeholders in the lists without replacing the
     * adapters.
     */
    private void loadSpinnerTaluka(String tal) {
        blockList.clear();
        blockList.add("Select Taluka");
        blockcodeList1.clear();
        blockcodeList1.add("Select Taluka code");
        JSONArray blac = new JSONArray();
        if (tal == null) {
            return;
        }
        Map<String, String> selectedSpinners = new HashMap<String, String>();
        try {
            JSONObject blk = new JSONObject(tal);

            //Get the instance of JSONArray that contains JSONObjects
            JSONArray jsonblkArray = blk.getJSONArray("features");

            //Iterate the jsonArray and fill the taluka lists
            for (int i1 = 0; i1 < jsonblkArray.length(); i1++) {
                // THENAME and THNCODE are read as a pair, so a feature missing either one ends the
                // loop through the catch below, with earlier features already listed.
                JSONObject talk = jsonblkArray.getJSONObject(i1);
                JSONObject attr = talk.getJSONObject("attributes");
                block_name = attr.getString("THENAME");
                block_code = attr.getString("THNCODE");
                blac.put(district_code);
                blockList.add(block_name);
                blockcodeList1.add(block_code);

                System.out.println("dcl  " + blac + "--" + blockcodeList1);
                blockAdapter = new ArrayAdapter<String>(
                        DownloadActivity2.this, android.R.layout.simple_spinner_item, blockList);
                blockcodeAdapter = new ArrayAdapter<String>(
                        DownloadActivity2.this, android.R.layout.simple_spinner_item, blockcodeList1);

                blockcodeAdapter.setDropDownViewResource
                        (android.R.layout.simple_spinner_dropdown_item);


                blockcodeAdapter.setDropDownViewResource
                        (android.R.layout.simple_spinner_dropdown_item);
                spBlock.setAdapter(blockAdapter);
                spBlockCode.setAdapter(blockcodeAdapter);


            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
