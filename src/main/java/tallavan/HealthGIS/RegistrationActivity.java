/*
 * Registers a user's mobile number and profile, then opens MainActivity. Tapping register checks
 * the network and the form, asks a registration-check endpoint whether the number is already
 * known, and asks the user to confirm. It then requests an OTP; once the typed code matches the
 * OTP response, it either posts the profile (new number) or goes straight to the dashboard (known
 * number). The text of tvcheckid carries the known/new result between these steps, and one lazily
 * built Volley queue serves every request. Separately, six spinners form a district → taluka →
 * village cascade of names and codes, where each selection starts a map-service query that fills
 * the next spinner. A saved "userid" preference forwards to MainActivity before any of this is
 * used.
 */
package tallavan.HealthGIS;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import tallavan.HealthGIS.database.MydbHelper1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the form views, validation rules, cascading location lists with their adapters, and the
 * request queue shared by the registration and OTP calls.
 */
public class RegistrationActivity extends AppCompatActivity {
    RequestQueue queue;
    JsonArrayRequest request;
    private MydbHelper1 mydb;

    RequestQueue requestQueue;
    ProgressDialog progressDialog;

    private Button btn_register;

    private AwesomeValidation awesomeValidation;
    EditText edname,edemail,edmobile,eddepartment,eddesignation;

    /**
     * Its text is the registered flag. registrationcheck clears it, then writes "1" plus the
     * server's mobile for each matching row, so empty means the number is new.
     * confirmRegistration, regUser and the OTP confirm button all branch on whether it is empty.
     */
    TextView tvcheckid;
    String mob2,mob3;

    String gp_code,block_code,district_code,bstate_code,bblock_code,bdistrict_code;
    String gp_name,block_name,district_name;
    String village_code,village_name;
    String burl,surl,vurl,gurl;

    Spinner spinnerDis;
    Spinner spinnerDiscode,spinnerTal,spinnerTalcode,spinnerVill,spinnerVillcode;

    String districtURL;
    String talukaURL,villageURL;
    /**
     * Each name list starts with a placeholder at index 0, so listener positions above 0 are real
     * names. The code lists hold no placeholder; they are refilled from a separate lookup for the
     * chosen name.
     */
    ArrayList<String> districtList = new ArrayList<>();
    ArrayList<String> districtcodeList = new ArrayList<>();
    ArrayList<String> talukaList = new ArrayList<>();
    ArrayList<String> talukacodeList = new ArrayList<>();
    ArrayList<String> villageList = new ArrayList<>();
    ArrayList<String> villagecodeList = new ArrayList<>();
    String RStateHolder="";
    String selectedVillage="";
    Dialog dialog1;
    String selectedGP;
    String selectedGPCode;
    String selectDistrictName;
    EditText txt_otp;
    /**
     * Holds the trimmed body of the last successful OTP response. The confirm button compares the
     * typed text with it, and each resend that succeeds overwrites it.
     */
    public static String otp;

    String selectedDistrictCode;
    String selectTalukaName;
    String selectedTalukaCode;
    String selectVillageName;
    String selectedVillageCode="";
    String selectedBlock;
    String selectedBlockCode;
    String selectedDistrict;
    String selectedState;
    /**
     * Appended as the token parameter to the district, taluka and village query URLs built in
     * onCreate.
     */
    String token = "";


    String userid="";
    String username="";
    String mobile="";
    /**
     * The "user_details" preferences read at start; the presence of the "userid" key decides
     * whether registration is skipped.
     */
    SharedPreferences pref;
    boolean isinternetpresent;

    ArrayAdapter<String> statecodeAdapter;
    ArrayAdapter<String> districtAdapter;
    ArrayAdapter<String> districtcodeAdapter;
    ArrayAdapter<String> blockAdapter;
    ArrayAdapter<String> blockcodeAdapter;
    ArrayAdapter<String> gpAdapter;
    ArrayAdapter<String> gpcodeAdapter;
    ArrayAdapter<String> stateAdapter;
    ArrayAdapter<String> villageAdapter;
    ArrayAdapter<String> villagecodeAdapter;

    /**
     * Static, so these values outlive this activity instance. MobileHolder is set in
     * registrationcheck and the others in regUser. They are read when building the registration
     * URL, and NameHolder is read again for the dashboard intent.
     */
    public static String NameHolder,EmailHolder,MobileHolder,DepartmentHolder,DesignationHolder;


    /**
     * Sets up the layout, the network warning, validation rules and the saved-login redirect, and
     * wires the register button. It then starts the district query and attaches the selection
     * listeners that drive the location cascade.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_new);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        mydb = new MydbHelper1(this);

        // Only warns; setup continues without a network, and the register button checks
        // connectivity again on every tap.
        isinternetpresent = isNetworkAvailable();
        if (!isinternetpresent)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    // The register handler overwrites this flag with a fresh isNetworkAvailable
                    // result before using it, so setting it here does not skip that check.
                    isinternetpresent = true;
                }
            });
            builder.setMessage("No Internet Connectivty Please Check Internet connection");
            builder.setTitle("Alert");
            builder.create();
            builder.create().show();
        }

        tvcheckid = (TextView) findViewById(R.id.tcheck);
        edname = (EditText) findViewById(R.id.edusername);
        edemail = (EditText) findViewById(R.id.edemail);
        eddepartment = (EditText) findViewById(R.id.eddepartment);
        eddesignation = (EditText) findViewById(R.id.eddesignation);
        edmobile = (EditText) findViewById(R.id.edmobilenew);
        eddesignation = (EditText) findViewById(R.id.eddesignation);


        progressDialog = new ProgressDialog(this);
        // Rules added below are checked together by validate() in the register handler, which
        // returns false if any field fails its pattern.
        awesomeValidation = new AwesomeValidation(ValidationStyle.BASIC);

        // Name pattern: one or more letters or spaces, at most one dot, then any letters or
        // spaces. "A. Sharma" passes, while "A1" and an empty field fail. The same pattern is used
        // for department and designation.
        awesomeValidation.addValidation(this, R.id.edusername, "^[A-Za-z\\s]{1,}[\\.]{0,1}[A-Za-z\\s]{0,}$", R.string.nameerror);
        awesomeValidation.addValidation(this, R.id.edemail, Patterns.EMAIL_ADDRESS, R.string.nameerror);
        // Mobile must be exactly ten digits starting with 6 to 9. "9876543210" passes;
        // "5876543210" and the nine-digit "987654321" fail.
        awesomeValidation.addValidation(this, R.id.edmobilenew, "^[6-9]{1}[0-9]{9}$", R.string.mob_error);
        awesomeValidation.addValidation(this, R.id.eddepartment, "^[A-Za-z\\s]{1,}[\\.]{0,1}[A-Za-z\\s]{0,}$", R.string.nameerror);
        awesomeValidation.addValidation(this, R.id.eddesignation, "^[A-Za-z\\s]{1,}[\\.]{0,1}[A-Za-z\\s]{0,}$", R.string.nameerror);

        btn_register = (Button) findViewById(R.id.btn_register);


        // Missing keys read as null here; only whether "userid" exists decides the redirect below.
        pref = getSharedPreferences("user_details", MODE_PRIVATE);
        userid = pref.getString("userid",null);
        username = pref.getString("username",null);
        mobile = pref.getString("mobile",null);

        // For a remembered user, the stored values go to MainActivity with remember "yes" and this
        // activity finishes. openDashboard instead sends remember "no" with a fixed userid.
        Intent i = new Intent(this, MainActivity.class);
        if (pref.contains("userid")) {
            i.putExtra("userid", userid);
            i.putExtra("username", username);
            i.putExtra("mobile", mobile);
            i.putExtra("remember","yes");
            startActivity(i);
            finish();
        }


        // Each tap re-checks connectivity, then validation. Only when both pass does it store the
        // trimmed mobile and start the server check; either failure just shows a toast.
        btn_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    isinternetpresent = isNetworkAvailable();
                    if (isinternetpresent) {
                        if (awesomeValidation.validate()) {
                        mob3=edmobile.getText().toString().trim();
                        registrationcheck();}
                        else{
                            Toast.makeText(getApplicationContext(), "Please enter all mandatory fields..", Toast.LENGTH_LONG).show();
                        }
                    }else
                    {
                        Toast.makeText(getApplicationContext(), "No internet connectivty. Please check internet connection.", Toast.LENGTH_LONG).show();
                    }
                }
        });


        // ==================    District, Block, Village Section=====================

        spinnerDis = (Spinner) findViewById(R.id.spinnerdistrict);
        spinnerDiscode = (Spinner) findViewById(R.id.spinnerdistrictcode);
        spinnerTal = (Spinner) findViewById(R.id.spinnerblock);
        spinnerTalcode = (Spinner) findViewById(R.id.spinnerblockcode);
        spinnerVill = (Spinner) findViewById(R.id.spinnervillage);
        spinnerVillcode = (Spinner) findViewById(R.id.spinnervillagecode);


//            ===============district name ========================
        System.out.println("==============dist=================");

        // Queries map-service layer 2 for all districts, returning only DTNCODE and DTENAME as
        // JSON, ordered by code then name. The names fill spinnerDis.
        districtURL="https://portal.gis-service.example/webadpgis8/rest/services/admin2011/admin_state_2011/" +
                "MapServer/2/query?where=1%3D1&text=&objectIds=&time=&geometry=&geometryType=esriGeometryEnvelope&inSR=&spatialRel=esriSpatialRelIntersects&relationParam=&outFields=" +
                "DTNCODE%2CDTENAME&returnGeometry=false&returnTrueCurves=false&maxAllowableOffset=&geometryPrecision=&outSR=&returnIdsOnly=false&returnCountOnly=false&" +
                "orderByFields=DTNCODE%2CDTENAME&groupByFieldsForStatistics=&outStatistics=&returnZ=false&returnM=false&gdbVersion=&returnDistinctValues=false&resultOffset=&" +
                "resultRecordCount=&queryByDistance=&returnExtentsOnly=false&datumTransformation=&parameterValues=&rangeValues=&f=pjson&token="+token;

        // The placeholder is added before the asynchronous load, so it stays at index 0 and the
        // district listener treats position 0 as nothing chosen. loadSpinnerDistrict appends after
        // it without clearing.
        districtList.add("Select District");
        // The result string handed to onPostExecute is parsed by loadSpinnerDistrict; a null
        // result changes nothing.
        new RestAsync() {
            @Override
            protected void onPostExecute(String res) {
                loadSpinnerDistrict(res);
                System.out.println("==============dist res=================");
            }
        }.execute(districtURL);





        // District step of the cascade. A real district triggers a lookup of its code; choosing
        // the placeholder empties the district code spinner and resets the taluka lists.
        spinnerDis.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Same item as position; this name is placed in the code query below.
                selectDistrictName = spinnerDis.getItemAtPosition(spinnerDis.getSelectedItemPosition()).toString();
                if (position > 0){
                //=======================district code===========================================
                System.out.println("==============dist code=================");
                // Looks up DTNCODE for the chosen name. Single quotes are doubled because the name
                // sits inside a quoted where clause: a name like Dang's is sent as Dang''s, so the
                // quote does not end the literal early.
                String dcodeURL = "https://portal.gis-service.example/webadpgis8/rest/services/admin2011/admin_state_2011/MapServer/2/query?where=DTENAME%3D%27"+ Uri.encode(selectDistrictName.replace("'", "''")) + "%27&text=&objectIds=&time=&geometry=&geometryType=esriGeometryEnvelope&inSR=&spatialRel=esriSpatialRelIntersects&" +
                        "relationParam=&outFields=DTNCODE&returnGeometry=false&returnTrueCurves=false&maxAllowableOffset=&geometryPrecision=&outSR=&returnIdsOnly=false&returnCountOnly=false&orderByFields=&groupByFieldsForStatistics=" +
                        "&outStatistics=&returnZ=false&returnM=false&gdbVersion=&returnDistinctValues=false&resultOffset=&resultRecordCount=&queryByDistance=&returnExtentsOnly=false&datumTransformation=&parameterValues=&rangeValues=&" +
                        "f=pjson&token=YOUR_GIS_TOKEN";

                new RestAsync() {
                    @Override
                    protected void onPostExecute(String res) {
                        loadSpinnerDistrictcode(res);
                        System.out.println("==============tal res=================");
                    }
                }.execute(dcodeURL);
            }else{ loaddist();
                    loadtal();     }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // District code step. Index 0 holds the first code returned by the district lookup, and
        // selecting it fetches the talukas for that code; any other position resets the taluka
        // lists.
        spinnerDiscode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                selectedDistrictCode = spinnerDiscode.getItemAtPosition(spinnerDiscode.getSelectedItemPosition()).toString();
                    if (position == 0) {
                    //=======================taluka name===========================================

                    System.out.println("==============tal name=================");


                    // Queries layer 3 for taluka names and codes whose DTNCODE equals the selected
                    // code, ordered by name then code; only THENAME is read from the result.
                    talukaURL = "https://portal.gis-service.example/webadpgis8/rest/services/admin2011/admin_state_2011/MapServer/3/query?where=DTNCODE%3D%27"+selectedDistrictCode+"%27&text=&objectIds=&time=&geometry=&geometryType=esriGeometryEnvelope&inSR=&spatialRel=esriSpatialRelIntersects&relationParam=&" +
                            "outFields=THENAME%2CTHNCODE&returnGeometry=false&returnTrueCurves=false&maxAllowableOffset=&geometryPrecision=&outSR=&returnIdsOnly=false&returnCountOnly=false&orderByFields=THENAME%2CTHNCODE&groupByFieldsForStatistics=&out" +
                            "Statistics=&returnZ=false&returnM=false&gdbVersion=&returnDistinctValues=false&resultOffset=&resultRecordCount=&queryByDistance=&returnExtentsOnly=false&datumTransformation=&parameterValues=&rangeValues=&f=pjson&token="+token;

                    new RestAsync() {
                        @Override
                        protected void onPostExecute(String res) {
                            loadSpinnerTaluka(res);
                            System.out.println("==============tal res=================");
                        }
                    }.execute(talukaURL);
                } else {
                        // Not index 0, so the taluka spinners go back to placeholder-only and
                        // empty.
                        loadtal(); }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {


            }
        });

        // Taluka name step. A real name looks up its THNCODE; choosing the placeholder resets the
        // village lists.
        spinnerTal.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                selectTalukaName = spinnerTal.getItemAtPosition(spinnerTal.getSelectedItemPosition()).toString();
                    if (position > 0) {
                    //=======================taluka code===========================================
                    System.out.println("==============taluka code=================");
                    // Filtering on both DTNCODE and THENAME keeps a taluka name that also exists
                    // in another district from returning that district's code. Quotes in the name
                    // are doubled as in the district lookup.
                    String tcodeURL = "https://portal.gis-service.example/webadpgis8/rest/services/admin2011/admin_state_2011/MapServer/3/query?where=DTNCODE%3D%27"+selectedDistrictCode+"%27+AND+THENAME%3D%27"+Uri.encode(selectTalukaName.replace("'", "''"))+"%27&text=&objectIds=&time=&geometry=&geometryType=esriGeometryEnvelope&inSR=&spatialRel=esriSpatialRelIntersects&" +
                            "relationParam=&outFields=THENAME%2CTHNCODE&returnGeometry=false&returnTrueCurves=false&maxAllowableOffset=&geometryPrecision=&outSR=&returnIdsOnly=false&returnCountOnly=false&orderByFields=THENAME%2CTHNCODE&groupByFieldsForStat" +
                            "istics=&outStatistics=&returnZ=false&returnM=false&gdbVersion=&returnDistinctValues=false&resultOffset=&resultRecordCount=&queryByDistance=&returnExtentsOnly=false&datumTransformation=&parameterValues=&rangeValues=&f=pjson&token="+token;

                    new RestAsync() {
                        @Override
                        protected void onPostExecute(String res) {
                            loadSpinnerTalukacode(res);
                            System.out.println("==============tal res=================");
                        }
                    }.execute(tcodeURL);
                }else{loadvill();  }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Taluka code step, mirroring the district code spinner. Index 0 holds the first code
        // returned, and selecting it fetches that taluka's villages; other positions reset the
        // village lists.
        spinnerTalcode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                selectedTalukaCode = spinnerTalcode.getItemAtPosition(spinnerTalcode.getSelectedItemPosition()).toString();

                    if (position == 0) {

                    //=======================village name===========================================
                    System.out.println("==============tal code=================");


                    // Queries the village layer for all fields where THNCODE matches, with
                    // distinct values requested; only VIL_NAME is read from each feature.
                    String vnameURL = "https://portal.gis-service.example/webadpgis8/rest/services/admin2011/admin_village_16/MapServer/0/query?where=THNCODE%3D%27"+selectedTalukaCode+"%27&text=&objectIds=&time=&geometry=&geometryType=esriGeometryEnvelope&inSR=&spatialRel=esriSpatialRelIntersects&" +
                            "relationParam=&outFields=*&returnGeometry=false&returnTrueCurves=false&maxAllowableOffset=&geometryPrecision=&outSR=&returnIdsOnly=false&returnCountOnly=false&orderByFields=&groupByFieldsForStatistics" +
                            "=&outStatistics=&returnZ=false&returnM=false&gdbVersion=&returnDistinctValues=true&resultOffset=&resultRecordCount=&queryByDistance=&returnExtentsOnly=false&datumTransformation=&parameterValues=" +
                            "&rangeValues=&f=pjson&token="+token;

                    new RestAsync() {
                        @Override
                        protected void onPostExecute(String res) {
                            loadSpinnerVillage(res);
                            System.out.println("==============tal res=================");
                        }
                    }.execute(vnameURL);
                }
                else{ loadvill();         }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Village name step. A real name fetches its VINCODE; choosing the placeholder does
        // nothing here, so the previous code list stays in place.
        spinnerVill.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                selectVillageName = spinnerVill.getItemAtPosition(spinnerVill.getSelectedItemPosition()).toString();

                if (position > 0) {
                    //=======================villagecode===========================================
                    System.out.println("==============village code=================");

                    // Filters by the selected taluka code and the village name, with quotes in the
                    // name doubled.
                    String vcodeURL = "https://portal.gis-service.example/webadpgis8/rest/services/admin2011/admin_village_16/MapServer/0/query?where=THNCODE%3D%27"+selectedTalukaCode+"%27+AND+VIL_NAME%3D%27"+Uri.encode(selectVillageName.replace("'", "''"))+"%27&text=&objectIds=&time=&geometry=&geometryType=esriGeometryEnvelope&inSR=&spatialRel=esriSpatialRelIntersects&relationParam=&ou" +
                            "tFields=VINCODE+&returnGeometry=false&returnTrueCurves=false&maxAllowableOffset=&geometryPrecision=&outSR=&returnIdsOnly=false&returnCountOnly=false&orderByFields=VINCODE+&groupByFieldsForStatistics=&out" +
                            "Statistics=&returnZ=false&returnM=false&gdbVersion=&returnDistinctValues=false&resultOffset=&resultRecordCount=&queryByDistance=&returnExtentsOnly=false&datumTransformation=&parameterValues=&rangeValues=&f=pjson&token="+token;

                    new RestAsync() {
                        @Override
                        protected void onPostExecute(String res) {
                            loadSpinnerVillagecode(res);
                            System.out.println("==============tal res=================");
                        }
                    }.execute(vcodeURL);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinnerVillcode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Records the chosen village code, the last link of the cascade.
                selectedVillageCode = spinnerVillcode.getItemAtPosition(spinnerVillcode.getSelectedItemPosition()).toString();


            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    //    ====District load Function=====================================

    private void loaddist() {

        // Empties the district code list and binds an empty adapter, so no code stays selected
        // after the district placeholder is chosen.
        districtcodeList.clear();
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, districtcodeList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerDiscode.setAdapter(adapter);
                }
    /**
     * Resets the taluka name spinner to just its placeholder and the taluka code spinner to empty;
     * called when the district selection falls back to the placeholder or off index 0 of the code
     * spinner.
     */
    private void loadtal() {

        //   ===================Taluka Load Function=============================

        talukaList.clear();
        talukaList.add("Select Taluka");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, talukaList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerTal.setAdapter(adapter);
        //   ===================Taluka code Load Function=============================
        talukacodeList.clear();
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, talukacodeList);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerTalcode.setAdapter(adapter1);
    }

    /**
     * Resets the village name spinner to its placeholder and the village code spinner to empty, in
     * the same way as loadtal.
     */
    private void loadvill() {

        //   ===================vill name Load Function=============================

        villageList.clear();
        villageList.add("Select Village");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, villageList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerVill.setAdapter(adapter);
        //   ================vill code Load Function=============================

        villagecodeList.clear();
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, villagecodeList);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerVillcode.setAdapter(adapter1);
    }

    /**
     * Appends each feature's DTENAME to districtList after the placeholder and binds the spinner.
     * The list is not cleared here; it depends on onCreate adding the placeholder once before the
     * single call.
     */
    private void loadSpinnerDistrict(String result) {
        // A null result leaves the list and spinner untouched.
        if (result == null) {
            return;
        }
        Map<String, String> statelist = new HashMap<String, String>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONArray jsonArray = jsonObject.getJSONArray("features");

            // Each pass binds a fresh adapter over the growing list, so after the last pass every
            // name is shown. With zero features no adapter is bound at all.
            for (int i = 0; i < jsonArray.length(); i++) {


                String districtname = jsonArray.getJSONObject(i).getJSONObject("attributes").getString("DTENAME");
                districtList.add(districtname);

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, districtList);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerDis.setAdapter(adapter);


            }

        } catch (JSONException e) {
            // On malformed JSON, names added before the failure remain and only the stack trace is
            // printed.
            e.printStackTrace();
        }
    }

    /**
     * Clears the code list and fills it with every DTNCODE in the response. The first code lands
     * at index 0, which is the position the code spinner listener acts on.
     */
    private void loadSpinnerDistrictcode(String result) {
        if (result == null) {
            return;
        }
        districtcodeList.clear();
        Map<String, String> statelist = new HashMap<String, String>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONArray jsonArray = jsonObject.getJSONArray("features");

            for (int i = 0; i < jsonArray.length(); i++) {


                String districtcode = jsonArray.getJSONObject(i).getJSONObject("attributes").getString("DTNCODE");
                districtcodeList.add(districtcode);

                ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, districtcodeList);
                adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerDiscode.setAdapter(adapter1);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the list and re-adds the placeholder, so switching districts replaces the talukas
     * instead of accumulating them.
     */
    private void loadSpinnerTaluka(String result2) {
        if (result2 == null) {
            return;
        }
        talukaList.clear();
        talukaList.add("Select Taluka");
        Map<String, String> blocklist = new HashMap<String, String>();
        try {
            JSONObject jsonObject = new JSONObject(result2);
            JSONArray jsonArray = jsonObject.getJSONArray("features");


            for (int j = 0; j < jsonArray.length(); j++) {


                String talukaname = jsonArray.getJSONObject(j).getJSONObject("attributes").getString("THENAME");
                talukaList.add(talukaname);


                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, talukaList);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerTal.setAdapter(adapter);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Refills the taluka code list from THNCODE values; the first code is the one the taluka code
     * listener uses to fetch villages.
     */
    private void loadSpinnerTalukacode(String result2) {
        if (result2 == null) {
            return;
        }
        talukacodeList.clear();
        Map<String, String> blocklist = new HashMap<String, String>();
        try {
            JSONObject jsonObject = new JSONObject(result2);
            JSONArray jsonArray = jsonObject.getJSONArray("features");


            for (int j = 0; j < jsonArray.length(); j++) {

                String talukacode = jsonArray.getJSONObject(j).getJSONObject("attributes").getString("THNCODE");
                talukacodeList.add(talukacode);


                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, talukacodeList);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerTalcode.setAdapter(adapter);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the village list as placeholder plus every VIL_NAME in the response; a null result
     * keeps the previous list.
     */
    private void loadSpinnerVillage(String result2) {
        if (result2 == null) {
            return;
        }
        villageList.clear();
        villageList.add("Select Village");
        Map<String, String> blocklist = new HashMap<String, String>();
        try {
            JSONObject jsonObject = new JSONObject(result2);
            JSONArray jsonArray = jsonObject.getJSONArray("features");


            for (int k = 0; k < jsonArray.length(); k++) {


                String villagename = jsonArray.getJSONObject(k).getJSONObject("attributes").getString("VIL_NAME");
                villageList.add(villagename);


                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, villageList);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerVill.setAdapter(adapter);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Refills the village code list from VINCODE values, so index 0 becomes the code the village
     * code listener stores first.
     */
    private void loadSpinnerVillagecode(String result2) {
        if (result2 == null) {
            return;
        }
        villagecodeList.clear();
        Map<String, String> blocklist = new HashMap<String, String>();
        try {
            JSONObject jsonObject = new JSONObject(result2);
            JSONArray jsonArray = jsonObject.getJSONArray("features");


            for (int k = 0; k < jsonArray.length(); k++) {

                String villagecode = jsonArray.getJSONObject(k).getJSONObject("attributes").getString("VINCODE");
                villagecodeList.add(villagecode);


                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, villagecodeList);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerVillcode.setAdapter(adapter);



            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }





// Internet Connectivity check

    private boolean isNetworkAvailable() {
        // Returns true only when an active network exists and reports itself connected; no active
        // network gives false.
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }




    /**
     * Clears the previous result and records the mobile in MobileHolder for regUser. It then GETs
     * the check endpoint with the encoded mobile; any successful array response, even an empty
     * one, leads on to confirmRegistration.
     */
    public void registrationcheck() {
        new ProgressDialog(this);
        // Cleared first so a result from an earlier check cannot mark a new number as known.
        tvcheckid.setText("");
        String mobnew =edmobile.getText().toString().trim();
        MobileHolder =mobnew;
        String durl="http://app.health-service.example:8080/MObilePHP/healthapp/registrationcheck.php?mobile="+Uri.encode(mobnew);

        RequestQueue queue = getRequestQueue();
        JsonArrayRequest request = new JsonArrayRequest(durl, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                System.out.println(response + "no response");
                // Each row overwrites tvcheckid with "1" plus its mobile, so one or more rows
                // leave it non-empty. An empty array leaves it "", and the number counts as new. A
                // row without "mobile" is skipped by the catch.
                for (int i = 0; i < response.length(); i++) {
                    try {
                        JSONObject jsonObject = response.getJSONObject(i);
                        String checkid = jsonObject.getString("mobile").toString();

                        tvcheckid.setText("1"+ checkid);
                        mob2 =checkid;

                            } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Called after the loop whatever the row count; the dialog's buttons read the flag
                // written above.
                confirmRegistration();
            }

        }, new Response.ErrorListener() {
            // A network or parse failure only shows a toast; no confirmation dialog follows.
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), "Unable to verify mobile number. Please try again.", Toast.LENGTH_LONG).show();
            }
        });

        queue.add(request);

     }

    /**
     * After the user agrees, a new number goes straight to SendOTP. A known number gets a second
     * prompt, and accepting it also calls SendOTP; any "No" just closes the dialog.
     */
    public void confirmRegistration(){

        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle("Are you sure you want to register?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Read when the button is pressed, not when the dialog is built, so it
                        // reflects the latest check result.
                        String id = tvcheckid.getText().toString().trim();
                        if (id.length()==0){
                            SendOTP();

                        }else{
                            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(RegistrationActivity.this);
                            dlgAlert.setMessage("Mobile number already register. Do you want to continue?");
                            dlgAlert.setTitle("Alert");
                            dlgAlert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                    SendOTP();
                                    dialog.cancel();

                                }
                            });
                            dlgAlert.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                            dlgAlert.setCancelable(true);
                            dlgAlert.create().show();

                        }

                    }})
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .show();

    }

    /**
     * Posts the profile for a new number only, showing a progress dialog until the server answers.
     * On success, the user confirms and goes to the dashboard.
     */
    public void regUser(){

        // Guard: with a known number (non-empty flag) nothing is sent and no progress dialog
        // appears.
        String id = tvcheckid.getText().toString().trim();
        if (id.length()==0){
             progressDialog.setMessage("Please Wait, We are Inserting Your Data on Server");
        progressDialog.show();

        NameHolder= edname.getText().toString().trim();
        DepartmentHolder= eddepartment.getText().toString().trim();
        DesignationHolder= eddesignation.getText().toString().trim();
        mob2 = edmobile.getText().toString().trim();
        EmailHolder= edemail.getText().toString().trim();
        selectedGP="";

            // Values travel URL-encoded in the query string even though the method is POST. The
            // mobile comes from MobileHolder, which registrationcheck set from the same field.
            final String myurl ="http://app.health-service.example:8080/MObilePHP/healthapp/reg.php?username="+Uri.encode(NameHolder)+"&department="+Uri.encode(DepartmentHolder)+"&designation="+Uri.encode(DesignationHolder)+"&mobile="+Uri.encode(MobileHolder)+"&email="+Uri.encode(EmailHolder);
          RequestQueue queue = getRequestQueue();

            StringRequest stringRequest = new StringRequest(Request.Method.POST,myurl,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String ServerResponse) {

                            progressDialog.dismiss();

                            // Only the exact body "successful!" counts as registered; any other
                            // body, including an error text, is shown as the number already being
                            // registered.
                            if(ServerResponse.equals("successful!")) {

                                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(RegistrationActivity.this);
                                dlgAlert.setMessage("Your Registration is successfull. Please click ok to continue..");
                                dlgAlert.setTitle("Alert");
                                // The dialog is not cancelable, so OK is the way out; it opens the
                                // dashboard and finishes this activity.
                                dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        openDashboard();
                                    }
                                });

                                dlgAlert.setCancelable(false);
                                dlgAlert.create().show();

                            }
                            else {
                                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(RegistrationActivity.this);
                                dlgAlert.setMessage("Mobile number already register. Please try alternate mobile number to register..");
                                dlgAlert.setTitle("Alert");
                                dlgAlert.setPositiveButton("OK", null);

                                dlgAlert.setCancelable(true);
                                dlgAlert.create().show();
                            }
                        }
                    },
                    new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            // Progress is dismissed on both outcomes, so the wait dialog never
                            // stays up after a reply or failure.
                            progressDialog.dismiss();
                            Toast.makeText(getApplicationContext(), "Registration failed. Please try again.", Toast.LENGTH_LONG).show();

                        }
                    });

            queue.add(stringRequest);
        }

    }


    //  ====================================OTP Verification Section==========================================



    /**
     * Requests an OTP for the entered mobile number and shows the verification dialog.
     */
    public void SendOTP() {

        // The base address comes from the "healthgis.otp.server" system property if set, otherwise
        // the built-in default, with the OTP service path appended.
        String otpurl = System.getProperty("healthgis.otp.server", "http://203.0.113.10:6080") + "/OtpService/Resource/OTP";
        // On success, the reply becomes the expected code and a verification dialog is built; on
        // failure, an alert is shown.
        StringRequest strReq = new StringRequest(Request.Method.POST, otpurl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // The whole trimmed response body is taken as the code to match.
                otp = response.trim();
                Dialog dialog1 = new Dialog(RegistrationActivity.this);
                dialog1.setTitle("OTP");

                // Window features must be requested before setContentView, which is why these
                // calls come first.
                dialog1.requestWindowFeature(Window.FEATURE_LEFT_ICON);
                dialog1.requestWindowFeature(Window.FEATURE_RIGHT_ICON);
                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);

                dialog1.setContentView(R.layout.activity_otp);

                dialog1.setCancelable(true);

                EditText txt_otp = (EditText) dialog1.findViewById(R.id.txt_otp);
                Button button_save = (Button) dialog1.findViewById(R.id.btn_confirm);
                Button button_resend = (Button) dialog1.findViewById(R.id.btn_resend);

                // Resend issues a fresh request; a successful reply replaces otp and builds
                // another dialog.
                button_resend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        SendOTP();

                    }
                });


                button_save.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        try {
                            // Exact, case-sensitive match of the untrimmed input against otp, so a
                            // stray space in the typed code makes it fail.
                            if (txt_otp.getText().toString().equals(otp)) {
                                // Empty flag means a new number, so the profile is posted first. A
                                // known number skips registration, closes this dialog and goes to
                                // the dashboard.
                                if (tvcheckid.getText().toString().trim().length() == 0) {
                                    regUser();
                                } else {
                                    dialog1.dismiss();
                                    openDashboard();
                                }
                                                    }
                                            else{
                                // A mismatch leaves the OTP dialog open so the user can retype or
                                // resend.
                                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(RegistrationActivity.this);
                                dlgAlert.setMessage("Wrong OTP number. Please try again..");
                                dlgAlert.setTitle("Alert");
                                dlgAlert.setPositiveButton("OK", null);

                                dlgAlert.setCancelable(true);
                                dlgAlert.create().show();


                      }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
                dialog1.show();
                // Set after show, so the final state is not cancelable: back presses and outside
                // taps do not close the OTP dialog.
                dialog1.setCancelable(false);

                dialog1.setFeatureDrawableResource(Window.FEATURE_RIGHT_ICON, R.mipmap.ic_launcher);



            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                System.out.println("Error : " + error);

                // Any request failure, including a timeout, shows a maintenance message; OK only
                // closes it.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                        RegistrationActivity.this);

                alertDialogBuilder.setTitle("Message");

                alertDialogBuilder.setMessage("Server is under maintenance. Please try after sometime.");

                alertDialogBuilder.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {

                            }
                        });

                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();

            }
        }) {
            // Sends Mobile (the trimmed field) and App as form parameters in the POST body.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                params.put("Mobile", edmobile.getText().toString().trim());
                params.put("App", "HealthGIS");

                return params;
            }
        };

        // 5000 ms timeout and zero retries mean a slow server produces the error dialog rather
        // than a repeated OTP request.
        strReq.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        getRequestQueue().add(strReq);
    }


    /**
     * Lazily creates one Volley queue on the application context; registrationcheck, regUser and
     * SendOTP all add to it, and onDestroy stops it.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    /**
     * Passes the mobile, remember "no", userid "1" and NameHolder to MainActivity and finishes
     * this activity. Nothing is written to the saved preferences here.
     */
    private void openDashboard() {
        Intent in = new Intent(getApplicationContext(), MainActivity.class);
        in.putExtra("mobile",edmobile.getText().toString().trim());
        in.putExtra("remember","no");
        in.putExtra("userid","1");
        // NameHolder is assigned only in regUser, so on the known-number path it holds whatever an
        // earlier regUser in this process set, or null.
        in.putExtra("username",NameHolder);

        startActivity(in);
        finish();
    }

    /**
     * The queue exists only if a request was made; stopping it halts its dispatchers when the
     * activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Runs the default back handling and then finishes this activity.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();
        Intent in = new Intent(getApplicationContext(), PermissionActivity.class);
        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        finish();
    }

}
