/*
 * Lists the locally saved facility records of a chosen type and sending date, and lets the user
 * view a record's photo, delete it, or send it to the server. The type spinner picks a row of
 * TYPES, whose table then fills the date spinner, and any selection relists the records. Sending
 * is two chained Volley POSTs on one shared queue: a NIN check at the type's check url, then, only
 * if that reply contains "Successfull", a form built from FIELDS to the mapping url. A reply of
 * exactly "successful!" marks the record through updateAssetMaster and refreshes the list.
 * SentActivity reuses all of this with its own layout, record query and no item action.
 */
package tallavan.HealthGIS;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tallavan.HealthGIS.app.Config;
import tallavan.HealthGIS.database.MydbHelper1;

/**
 * Send manager's Unsent tab: the records of a facility type saved on a sending date and not yet
 * sent; one's photo, Delete, or Send as its mapping screen sends it.
 */
public class UnsentActivity extends AppCompatActivity implements OnItemSelectedListener,
        OnItemClickListener {

    // facility type, its asset table, and the NIN check and mapping urls its mapping screen calls
    static final String[][] TYPES = {
            {"PHC", MydbHelper1.TABLE_NAME_PHC, "http://gis-portal.example:8080/MObilePHP/healthapp/phcNinchecknew.php?nin=", "http://gis-portal.example:8080/MObilePHP/healthapp/phcmapping.php"},
            {"Hospital", MydbHelper1.TABLE_NAME_HOSPITAL, "http://gis-server.example:8080/MObilePHP/healthapp/hospitalNinchecknew.php?nin=", "http://gis-server.example:8080/MObilePHP/healthapp/hospitalmapping.php"},
            {"Institute", MydbHelper1.TABLE_NAME_INSTITUTE, "http://survey.example:8080/MObilePHP/healthapp/instituteNinchecknew.php?nin=", "http://survey.example:8080/MObilePHP/healthapp/institutemapping.php"},
            {"UPHC", MydbHelper1.TABLE_NAME_UPHC, "http://app-server.example:8080/MObilePHP/healthapp/uphcNincheck.php?nin=", "http://app-server.example:8080/MObilePHP/healthapp/uphcmapping.php"},
            {"UCHC", MydbHelper1.TABLE_NAME_UCHC, "http://gis-server.example:8080/MObilePHP/healthapp/uchcNincheck.php?nin=", "http://gis-server.example:8080/MObilePHP/healthapp/uchcmapping.php"},
            {"DH", MydbHelper1.TABLE_NAME_DH, "http://api.example:8080/MObilePHP/healthapp/dhNincheck.php?nin=", "http://api.example:8080/MObilePHP/healthapp/dhmapping.php"},
            {"GH", MydbHelper1.TABLE_NAME_GH, "http://gis-server.example:8080/MObilePHP/healthapp/ghNincheck.php?nin=", "http://gis-server.example:8080/MObilePHP/healthapp/ghmapping.php"},
            {"WH", MydbHelper1.TABLE_NAME_WH, "http://api.example:8080/MObilePHP/healthapp/whNincheck.php?nin=", "http://api.example:8080/MObilePHP/healthapp/whmapping.php"},
            {"RH", MydbHelper1.TABLE_NAME_RH, "http://server.example:8080/MObilePHP/healthapp/rhNincheck.php?nin=", "http://server.example:8080/MObilePHP/healthapp/rhmapping.php"},
            {"RRH", MydbHelper1.TABLE_NAME_RRH, Config.rrhidcheckurl, Config.rrhdataurl},
            {"SDH100", MydbHelper1.TABLE_NAME_SDH100, "http://api.example:8080/MObilePHP/healthapp/sdh100Nincheck.php?nin=", "http://api.example:8080/MObilePHP/healthapp/sdh100mapping.php"},
            {"SDH50", MydbHelper1.TABLE_NAME_SDH50, "http://server.example:8080/MObilePHP/healthapp/sdh50Nincheck.php?nin=", "http://server.example:8080/MObilePHP/healthapp/sdh50mapping.php"},
            {"TCU", MydbHelper1.TABLE_NAME_TCU, "http://api.healthgis.example:8080/MObilePHP/healthapp/tcuNincheck.php?nin=", "http://api.healthgis.example:8080/MObilePHP/healthapp/tcumapping.php"},
            {"Other", MydbHelper1.TABLE_NAME_OTHER, "http://health-gis.example:8080/MObilePHP/healthapp/otherNincheck.php?nin=", "http://health-gis.example:8080/MObilePHP/healthapp/othermapping.php"}};

    // mapping form field and the asset table column it is read from; a column the type's table
    // lacks (building, bedcount, tallavan_dcode) is a field its screen does not send
    static final String[][] FIELDS = {{"sid", "s_id"}, {"mrsacdcode", "tallavan_dcode"},
            {"dcode", "dtn_code"}, {"dname", "dte_name"}, {"tcode", "thn_code"}, {"tname", "the_name"},
            {"phcname", "phc_name"}, {"phccode", "phc_v_code"}, {"phcref", "phc_ref"},
            {"phcnin", "phc_nin"}, {"bedcount", "bedcount"}, {"lat", "latitude"},
            {"long", "longitude"}, {"acc", "accuracy"}, {"upload", "image_name"},
            {"remark", "remark"}, {"mapdate", "mapping_date"}, {"userid", "user_id"},
            {"building", "building"}};

    // the layout of this tab; SentActivity shows its own
    int layout = R.layout.activity_unsent;
    /**
     * Opened in onCreate; every lookup, delete and update below passes type[1] to it as the table.
     */
    MydbHelper1 db1;
    Spinner sptype, spdate;
    ListView listrecords;
    /**
     * The selected TYPES row: index 0 is the name, 1 the asset table, 2 the NIN check url, 3 the
     * mapping url. It starts as the first row, matching the type spinner's first item, until a
     * selection arrives.
     */
    String[] type = TYPES[0];
    /**
     * Static, so one queue outlives each instance of the tab; built on first use by requestQueue.
     */
    private static RequestQueue sharedQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout field is read here, after any subclass constructor has set it, so
        // SentActivity gets its own view.
        setContentView(layout);
        db1 = new MydbHelper1(this);
        sptype = findViewById(R.id.sptype);
        spdate = findViewById(R.id.spdate);
        listrecords = findViewById(R.id.listrecords);
        // Names are added in TYPES order, so a type spinner position is also the TYPES index that
        // onItemSelected uses.
        List<String> names = new ArrayList<String>();
        for (String[] t : TYPES) {
            names.add(t[0]);
        }
        sptype.setAdapter(adapter(names));
        // Both spinners share this listener; onItemSelected tells them apart by the parent it is
        // given.
        sptype.setOnItemSelectedListener(this);
        spdate.setOnItemSelectedListener(this);
        listrecords.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Relisting on every resume makes the list match the database each time the tab comes back
        // into view.
        showRecords();
    }

    // the back key reaches the tab that has the focus: the send manager asks before leaving
    @Override
    public void onBackPressed() {
        getParent().onBackPressed();
    }

    ArrayAdapter<String> adapter(List<String> items) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == sptype) {
            type = TYPES[position];
            // The dates come from the chosen type's table, so the date list is rebuilt on each
            // type change before the records are listed.
            spdate.setAdapter(adapter(db1.getMappingDistAssets(type[1])));
        }
        showRecords();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    void showRecords() {
        // String.valueOf turns a null selection, as with an empty date spinner, into the text
        // "null", which is then passed to records as the date.
        listrecords.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                records(String.valueOf(spdate.getSelectedItem()))));
    }

    List<String> records(String date) {
        return db1.getLineSendingdate(date, type[1]);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list holds the strings records returned, and the tapped one is used as the record
        // key for every lookup below.
        final String sid = (String) parent.getItemAtPosition(position);
        // Fixing the type here makes each button act on the type shown when the dialog opened,
        // even if the spinner changes before a button is pressed.
        final String[] t = type;
        AlertDialog.Builder builder = new AlertDialog.Builder(UnsentActivity.this);
        builder.setTitle(sid);
        builder.setMessage("do you want to send the record to server ?");
        builder.setPositiveButton("Send", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                idchecktoServer(sid, t);
            }
        });
        builder.setNegativeButton("Delete", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The record is removed from the type's table first, so the relist no longer shows
                // it.
                db1.deleteListentry(sid, t[1]);
                showRecords();
            }
        });
        builder.setNeutralButton("Photo", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // image_name holds the photo as the screen saved it: base64 JPEG text
                byte[] image = Base64.decode(db1.getViewImage(sid, t[1]), Base64.DEFAULT);
                ((ImageView) findViewById(R.id.imgphoto)).setImageBitmap(
                        BitmapFactory.decodeByteArray(image, 0, image.length));
            }
        });
        builder.create().show();
    }

    private void idchecktoServer(final String sid, final String[] t) {
        // The record's first phc_nin value is URL-encoded before being appended to the check url,
        // so spaces or & in it cannot break the query.
        String nin = (String) db1.getarrayvalueMapping("phc_nin", sid, t[1]).get(0);
        RequestQueue queue = requestQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, t[2] + Uri.encode(nin),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String ServerResponse) {
                        // A substring test, so any reply containing the word passes; only then is
                        // the second request made.
                        if (ServerResponse.contains("Successfull")) {
                            SavetoServer(sid, t);
                        } else {
                            alert("Could not upload file.");
                        }
                    }
                }, errorListener);
        queue.add(stringRequest);
    }

    private void SavetoServer(final String sid, final String[] t) {
        RequestQueue queue = requestQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, t[3],
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // trim drops surrounding whitespace and newlines, then the match is exact
                        // and case-sensitive: "successful!\n" passes, "Successful!" does not.
                        if (response.trim().contentEquals("successful!")) {
                            // The record is marked only after the server confirms, so a rejected
                            // or failed send leaves it in place to try again.
                            db1.updateAssetMaster(sid, t[1]);
                            showRecords();
                            alert("Record sent to server successfully");
                        } else {
                            alert("Could not upload file.");
                        }
                    }
                }, errorListener) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                for (String[] f : FIELDS) {
                    // A column the type's table lacks yields an empty list and the field is left
                    // out; a null value is sent as an empty string.
                    List value = db1.getarrayvalueMapping(f[1], sid, t[1]);
                    if (!value.isEmpty()) {
                        params.put(f[0], value.get(0) == null ? "" : (String) value.get(0));
                    }
                }
                params.put("flag", "1");
                // Built from the values just read, e.g. lat "12.97" and long "77.59" give
                // "Point(12.97 77.59)".
                params.put("shape", "Point(" + params.get("lat") + " " + params.get("long") + ")");
                params.put("version", "1.3");
                return params;
            }
        };
        queue.add(stringRequest);
    }

    /**
     * Shared by both requests, so a network or HTTP failure at either step shows the same message
     * as a rejection.
     */
    private final Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            alert("Could not upload file.");
        }
    };

    // one queue on the application context serves every send for the life of the process
    private RequestQueue requestQueue() {
        if (sharedQueue == null) {
            // Built on the application context so the long-lived static queue does not keep this
            // activity alive.
            sharedQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return sharedQueue;
    }

    private void alert(String message) {
        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(UnsentActivity.this);
        dlgAlert.setMessage(message);
        dlgAlert.setTitle("Alert");
        // A null listener means Ok only dismisses the dialog; being cancelable, the back key
        // dismisses it too.
        dlgAlert.setPositiveButton("Ok", null);
        dlgAlert.setCancelable(true);
        dlgAlert.create().show();
    }
}
