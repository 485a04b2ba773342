/*
 * Runs a permission gate at app start: on API 23 and later it shows one button per runtime
 * permission, paints each with the allow or denied drawable, and asks the platform for that
 * permission when tapped. Once storage, location, camera, phone-state and internet are granted
 * (audio and SMS are shown but not required), it prepares a HealthGIS folder tree on external
 * storage and, if a network is up, asks a server for the live version number. A newer version
 * leads to an APK download into HealthGIS/sys, a signature check against the installed app and an
 * install intent. Otherwise the user moves on to MainActivity or RegistrationActivity. The grant
 * flags, the shared perms array and mProgressDialog are state shared between the click handler,
 * the permission callback and the two background tasks.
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
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;

import tallavan.HealthGIS.app.Config;
import tallavan.HealthGIS.database.DBHelper;

/**
 * Activity that acts as its own click listener for all eight buttons, so onClick dispatches on the
 * view id.
 */
public class PermissionActivity extends AppCompatActivity implements View.OnClickListener {
    Button btnStorage,btnLocation,btnCamera,btnPhone,btnContinue,btnSMS,btnVideo,btnInternet;
    Boolean isinternetpresent = false;
    /**
     * One-slot array reused for every request: each button writes its permission name into index 0
     * before calling requestPermissions, so every request carries exactly one permission and the
     * callback reads only index 0.
     */
    String []perms={""};
    /**
     * Request code sent with every permission request; onRequestPermissionsResult ignores results
     * that carry any other code.
     */
    int permsRequestCode = 200;
    /**
     * Per-permission flags, 0 until a grant is seen and then 1. They are set only by
     * CheckPermissionStatus and onRequestPermissionsResult and are never assigned 0 again in this
     * class, so a grant seen once counts for the rest of the activity's life.
     */
    int storageGranted = 0,locationGranted=0,cameraGranted=0,phoneGranted=0,smsGranted=0,audioGranted=0,reservedFlag=0,internetGranted=0;
    SharedPreferences pref;
    /**
     * Filled from the user_details preferences in onCreate and forwarded as extras whenever the
     * activity hands over to MainActivity; each is null when its key was never stored.
     */
    String userid, username, mobile, remember;
    /**
     * Id passed to showDialog and dismissDialog so the managed dialog built in onCreateDialog is
     * the one dismissed after the download.
     */
    public static final int DIALOG_DOWNLOAD_PROGRESS = 0;
    /**
     * Shared by both tasks: CheckVersion stores its spinner here, and onCreateDialog later
     * replaces it with the download bar that onProgressUpdate feeds.
     */
    private ProgressDialog mProgressDialog;
    DBHelper dbhelper;
    /**
     * Wires the buttons, prepares the folders and loads the stored user details. It then either
     * moves straight to the version check or MainActivity, or leaves the permission screen up for
     * the user.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        // Locking portrait also keeps a rotation from recreating the activity and resetting the
        // button state partway through the flow.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // A fresh VmPolicy builder with no detections builds an empty policy, so this replaces any
        // VM policy set earlier with one that flags nothing.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        btnContinue=(Button)findViewById(R.id.btnContinue);
        btnStorage=(Button)findViewById(R.id.btnStorage);
        btnCamera=(Button)findViewById(R.id.btnCamera);
        btnLocation=(Button)findViewById(R.id.btnLocation);
        btnPhone=(Button)findViewById(R.id.btnPhone);
        btnSMS=(Button)findViewById(R.id.btnSMS);
        btnVideo=(Button)findViewById(R.id.btnVideo);
        btnInternet=(Button)findViewById(R.id.btnInternet);
        btnStorage.setOnClickListener(this);
        btnCamera.setOnClickListener(this);
        btnLocation.setOnClickListener(this);
        btnPhone.setOnClickListener(this);
        btnSMS.setOnClickListener(this);
        btnContinue.setOnClickListener(this);
        btnVideo.setOnClickListener(this);
        btnInternet.setOnClickListener(this);
        // Runs before any permission check; if the base folder cannot be made, createFolder skips
        // the inner folders and the settings file.
        createFolder();

        pref = getSharedPreferences("user_details", Context.MODE_PRIVATE);
        userid = pref.getString("userid", null); // getting String
        username = pref.getString("username", null); // getting String
        mobile = pref.getString("mobile", null); // getting String

        try {
            // Below API 23 permissions are granted at install, so the screen is skipped. With a
            // network the version check runs; without one the user goes straight to MainActivity
            // with the stored details.
            if(!canCallPermission())
            {

                isinternetpresent = isNetworkAvailable();
                if(isinternetpresent) {
                    CheckVersion chkVersion = new CheckVersion();
                    chkVersion.execute();
                }
                else{
                        Intent i = new Intent(PermissionActivity.this, MainActivity.class);
                        i.putExtra("userid",userid);
                        i.putExtra("username", username);
                        i.putExtra("mobile", mobile);
                        // remember is always sent as the fixed string "yes" rather than a stored
                        // value.
                        i.putExtra("remember", "yes");
                        startActivity(i);
                        finish();

                }
            }

            else {
                // On API 23 and later the buttons are painted once here. CheckPermissionStatus
                // then repaints all seven and sets the flags that the check below depends on.
                int count=0;
                if(hasPermission("android.permission.WRITE_EXTERNAL_STORAGE") ){
                    btnStorage.setBackgroundDrawable(getResources().getDrawable(R.drawable.allow));
                    count+=1;
                }else{
                    btnStorage.setBackgroundDrawable(getResources().getDrawable(R.drawable.denied));
                }
                if(hasPermission("android.permission.ACCESS_FINE_LOCATION") ){
                    btnLocation.setBackgroundDrawable(getResources().getDrawable(R.drawable.allow));
                    count+=1;
                }else{
                    btnLocation.setBackgroundDrawable(getResources().getDrawable(R.drawable.denied));
                }
                if(hasPermission("android.permission.CAMERA")){
                    btnCamera.setBackgroundDrawable(getResources().getDrawable(R.drawable.allow));
                    count+=1;
                }else{
                    btnCamera.setBackgroundDrawable(getResources().getDrawable(R.drawable.denied));
                }
                if(hasPermission("android.permission.RECORD_AUDIO")){
                    btnVideo.setBackgroundDrawable(getResources().getDrawable(R.drawable.allow));
                    count+=1;
                }else{
                    btnVideo.setBackgroundDrawable(getResources().getDrawable(R.drawable.denied));
                }
                if(hasPermission("android.permission.READ_PHONE_STATE")){
                    btnPhone.setBackgroundDrawable(getResources().getDrawable(R.drawable.allow));
                    count+=1;
                }
                if(hasPermission("android.permission.INTERNET")){
                    btnPhone.setBackgroundDrawable(getResources().getDrawable(R.drawable.allow));
                    count+=1;
                }
                CheckPermissionStatus();
                // Only these five flags gate the flow; audio and SMS may stay denied. When the
                // gate fails nothing further happens here, and the user stays on the screen to tap
                // the buttons and Continue.
                if(((storageGranted>0)&&(locationGranted>0)&&(cameraGranted>0)&&(phoneGranted>0))&&(internetGranted>0)){

                    isinternetpresent = isNetworkAvailable();
                    if(isinternetpresent) {
                        CheckVersion chkVersion = new CheckVersion();
                        chkVersion.execute();
                    }
                    else{
                            Intent i = new Intent(PermissionActivity.this, MainActivity.class);

                            i.putExtra("userid",userid);
                            i.putExtra("username", username);
                            i.putExtra("mobile", mobile);
                            i.putExtra("remember", "yes");
                            startActivity(i);
                            finish();


                    }

                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();

        }

    }
    //To check for internet connectivity
    private boolean isNetworkAvailable() {
        // getActiveNetworkInfo returns null when there is no default network, so the null test
        // must come before isConnected; any connected network counts.
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
    /**
     * Repaints every button from the live permission state and raises the matching flag for each
     * grant. It never lowers a flag: a flag already at 1 stays 1 even if the check now fails. The
     * Continue button is made visible on every call.
     */
    public void CheckPermissionStatus() {
        int count=0;
        if(hasPermission("android.permission.WRITE_EXTERNAL_STORAGE") ){
            btnStorage.setBackgroundDrawable(getResources().getDrawable(R.drawable.allow));
            count+=1;
            storageGranted=1;
        }else{
            btnStorage.setBackgroundDrawable(getResources().getDrawable(R.drawable.denied));
        }
        if(hasPermission("android.permission.ACCESS_FINE_LOCATION") ){
            btnLocation.setBackgroundDrawable(getResources().getDrawable(R.drawable.allow));
            count+=1;
            locationGranted=1;
        }else{
            btnLocation.setBackgroundDrawable(getResources().getDrawable(R.drawable.denied));
        }
        if(hasPermission("android.permission.CAMERA")){
            btnCamera.setBackgroundDrawable(getResources().getDrawable(R.drawable.allow));
            count+=1;
            cameraGranted=1;
        }else{
            btnCamera.setBackgroundDrawable(getResources().getDrawable(R.drawable.denied));
        }
        if(hasPermission("android.permission.RECORD_AUDIO")){
            btnVideo.setBackgroundDrawable(getResources().getDrawable(R.drawable.allow));
            count+=1;
            audioGranted=1;
        }else{
            btnVideo.setBackgroundDrawable(getResources().getDrawable(R.drawable.denied));
        }
        if(hasPermission("android.permission.READ_PHONE_STATE")){
            btnPhone.setBackgroundDrawable(getResources().getDrawable(R.drawable.allow));
            count+=1;
            phoneGranted=1;
        }else{
            btnPhone.setBackgroundDrawable(getResources().getDrawable(R.drawable.denied));
        }
        if(hasPermission("android.permission.READ_SMS")){
            btnSMS.setBackgroundDrawable(getResources().getDrawable(R.drawable.allow));
            count+=1;
            smsGranted=1;
        }else{
            btnSMS.setBackgroundDrawable(getResources().getDrawable(R.drawable.denied));
        }
        if(hasPermission("android.permission.INTERNET")){
            btnInternet.setBackgroundDrawable(getResources().getDrawable(R.drawable.allow));
            count+=1;
            internetGranted=1;
        }else{
            btnInternet.setBackgroundDrawable(getResources().getDrawable(R.drawable.denied));
        }

        btnContinue.setVisibility(View.VISIBLE);

    }

    @Override
    public void onClick(View view) {
        // Each permission button follows one pattern: write the name into perms[0], request it on
        // API 23 and later, then repaint. requestPermissions returns at once and the answer
        // arrives later in onRequestPermissionsResult, so the CheckPermissionStatus call right
        // after a request shows the state before the user has answered.
        switch (view.getId()){
            case R.id.btnCamera:
                try {
                    perms[0] = "android.permission.CAMERA";
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(perms, permsRequestCode);
                    }
                    CheckPermissionStatus();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;

            // Continue re-reads the permission state, then applies the same five-flag gate as
            // onCreate before moving on.
            case R.id.btnContinue:
                try {
                    CheckPermissionStatus();
                    if(((storageGranted>0)&&(locationGranted>0)&&(cameraGranted>0)&&(phoneGranted>0))&&(internetGranted>0)) {
                        createFolder();
                        isinternetpresent = isNetworkAvailable();
                        if(isinternetpresent) {
                            CheckVersion chkVersion = new CheckVersion();
                            chkVersion.execute();
                        }
                        else{
                            // The offline path reloads the stored details into locals that shadow
                            // the fields. A user with both mobile and userid stored goes to
                            // MainActivity and anyone else to RegistrationActivity; for example, a
                            // fresh install with no saved details lands on registration.
                            pref = getSharedPreferences("user_details", Context.MODE_PRIVATE);
                            String mobile = pref.getString("mobile", null); // getting String
                            String userid = pref.getString("userid", null);
                            String username = pref.getString("username", null); // getting String
                            if (pref.contains("mobile") && pref.contains("userid")) {

                                    Intent i = new Intent(PermissionActivity.this, MainActivity.class);

                                    i.putExtra("mobile", mobile);
                                    i.putExtra("userid", userid);
                                    i.putExtra("remember", "yes");
                                    i.putExtra("username", username);

                                startActivity(i);
                                finish();
                            }
                            else {
                                Intent intent1 = new Intent(PermissionActivity.this, RegistrationActivity.class);
                                startActivity(intent1);
                                finish();
                            }
                            Intent i;
                            i = new Intent(PermissionActivity.this, RegistrationActivity.class);
                            finish();


                        }
                    }
                    else{

                        // Shown when any of the five required flags is still 0; the user stays on
                        // this screen after dismissing it.
                        AlertDialog.Builder builder = new AlertDialog.Builder(PermissionActivity.this);
                        builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
                        builder.setMessage("Please Allow All Required Permission First.");
                        builder.setTitle("Information");
                        builder.setCancelable(false);
                        builder.create();
                        builder.create().show();

                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;

            case R.id.btnInternet:
                try {
                    perms[0] = "android.permission.INTERNET";
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(perms, permsRequestCode);
                    }
                    CheckPermissionStatus();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

                break;

            case R.id.btnLocation:
                try {
                    // Location asks in turn for four names, and each request overwrites perms[0]
                    // before the next. Only ACCESS_FINE_LOCATION is checked by
                    // CheckPermissionStatus and the callback, so it alone decides the location
                    // flag.
                    perms[0] = "android.permission.ACCESS_FINE_LOCATION";
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(perms, permsRequestCode);
                        perms[0] = "android.permission.ACCESS_GPS";
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestPermissions(perms, permsRequestCode);
                            perms[0] = "android.permission.ACCESS_LOCATION";
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                requestPermissions(perms, permsRequestCode);
                                perms[0] = "android.permission.LOCATION_HARDWARE";
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    requestPermissions(perms, permsRequestCode);
                                }
                            }
                        }

                    }
                    CheckPermissionStatus();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;
            case R.id.btnPhone:
                try {
                    perms[0] = "android.permission.READ_PHONE_STATE";
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(perms, permsRequestCode);
                    }
                    CheckPermissionStatus();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;
            case R.id.btnSMS:
                try {
                    perms[0] = "android.permission.READ_SMS";
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(perms, permsRequestCode);
                    }
                    CheckPermissionStatus();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;
            case R.id.btnStorage:
                try {
                    // Storage requests write access and then read access, but only
                    // WRITE_EXTERNAL_STORAGE sets the storage flag.
                    perms[0] = "android.permission.WRITE_EXTERNAL_STORAGE";
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(perms, permsRequestCode);
                        perms[0] = "android.permission.READ_EXTERNAL_STORAGE";
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestPermissions(perms, permsRequestCode);
                        }
                    }
                    CheckPermissionStatus();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;
            case R.id.btnVideo:
                try {
                    perms[0] = "android.permission.RECORD_AUDIO";
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(perms, permsRequestCode);
                    }
                    CheckPermissionStatus();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
        }
    }

    /**
     * True from API 23, one level past LOLLIPOP_MR1, which is where runtime permissions begin.
     */
    private boolean canCallPermission(){
        return Build.VERSION.SDK_INT>Build.VERSION_CODES.LOLLIPOP_MR1;
    }
    /**
     * On API 23 and later the answer is checkSelfPermission's result. On older levels the method
     * returns true, because permissions there come with the install.
     */
    private boolean hasPermission(String perm){
        if(canCallPermission()){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return(checkSelfPermission(perm)== PackageManager.PERMISSION_GRANTED);
            }
            try{
                File sdcard = Environment.getExternalStorageDirectory();
                File folder = new File(sdcard.getAbsoluteFile() + "/HealthGIS");//your application folder name
                if (folder.exists()) {
                    System.out.println("File Exist"+folder);
                }
                else{
                    GenerateEnvironment();
                    createFolder();
                    System.out.println("File not Exist");
                }
                dbhelper=new DBHelper(this.getApplicationContext());
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }


        return true;
    }
    /**
     * Reads only the first entry of each result, which matches the single-permission requests sent
     * from onClick. A grant raises the flag and paints the button. A denial changes nothing, so
     * the button keeps whatever drawable the last status pass gave it; for example, a denied
     * CAMERA request leaves cameraGranted at 0, and Continue then shows the alert.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Empty arrays, which the platform delivers for an interrupted request, are ignored along
        // with foreign request codes.
        if(requestCode==permsRequestCode && grantResults.length>0 && permissions.length>0){

            if((grantResults[0]==PackageManager.PERMISSION_GRANTED)&&(permissions[0].equals("android.permission.WRITE_EXTERNAL_STORAGE"))){
                btnStorage.setBackgroundDrawable(getResources().getDrawable(R.drawable.allow));
                storageGranted=1;
            }
            if((grantResults[0]==PackageManager.PERMISSION_GRANTED)&&(permissions[0].equals("android.permission.READ_SMS"))){
                btnSMS.setBackgroundDrawable(getResources().getDrawable(R.drawable.allow));
                smsGranted=1;
            }
            if((grantResults[0]==PackageManager.PERMISSION_GRANTED)&&(permissions[0].equals("android.permission.READ_PHONE_STATE"))){
                btnPhone.setBackgroundDrawable(getResources().getDrawable(R.drawable.allow));
                phoneGranted=1;
            }
            if((grantResults[0]==PackageManager.PERMISSION_GRANTED)&&(permissions[0].equals("android.permission.ACCESS_FINE_LOCATION"))){
                btnLocation.setBackgroundDrawable(getResources().getDrawable(R.drawable.allow));
                locationGranted=1;
            }
            if((grantResults[0]==PackageManager.PERMISSION_GRANTED)&&(permissions[0].equals("android.permission.CAMERA"))){
                btnCamera.setBackgroundDrawable(getResources().getDrawable(R.drawable.allow));
                cameraGranted=1;
            }
            if((grantResults[0]==PackageManager.PERMISSION_GRANTED)&&(permissions[0].equals("android.permission.RECORD_AUDIO"))){
                btnVideo.setBackgroundDrawable(getResources().getDrawable(R.drawable.allow));
                audioGranted=1;
            }


            try {

                // After any answer, granted or not, this makes sure the HealthGIS folder exists
                // and opens a DBHelper on the application context. Failures, such as missing
                // storage access, are printed and swallowed.
                File sdcard = Environment.getExternalStorageDirectory();
                File folder = new File(sdcard.getAbsoluteFile() + "/HealthGIS");//your application folder name
                if (folder.exists()) {
                    System.out.println("File Exist"+folder);
                }
                else{
                    GenerateEnvironment();
                    createFolder();
                    System.out.println("File not Exist");
                }
                dbhelper=new DBHelper(this.getApplicationContext());

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

        }

    }

    public void GenerateEnvironment() {

    }


    /**
     * Builds HealthGIS, HealthGIS/sys and HealthGIS/data under external storage and writes
     * sys/pref.dat once. Only the first mkdir result is kept in success, so the inner folders and
     * the file are attempted whenever the base folder exists or was just made, even if an inner
     * mkdir fails.
     */
    public void createFolder() {

        boolean success;

        File folder = new File(Environment.getExternalStorageDirectory()+"/HealthGIS");//your application folder name
        if (!folder.exists()) { success = folder.mkdir(); } else { success = true; }

        if (success)//then create inner folder
        {
            File files = new File(Environment.getExternalStorageDirectory()+"/HealthGIS/sys");
            if (!files.exists()) { files.mkdir(); }
            if (success)//then create inner folder
            {
                File imgFolder = new File(Environment.getExternalStorageDirectory()+"/HealthGIS/data");
                if (!imgFolder.exists()) { imgFolder.mkdir(); }

                if (success)//then create inner folder
                {

                    try {

                        File sdcard = Environment.getExternalStorageDirectory();
                        File ipconfigFolder = new File(sdcard.getAbsoluteFile() + "/HealthGIS/sys/");//sys folder
                        if (!ipconfigFolder.exists()) {
                            ipconfigFolder.mkdirs();
                        }
                        // The settings file is written only when it is absent, so later edits to
                        // pref.dat survive repeated calls. Its three lines hold default picture,
                        // preview and flash settings.
                        String imgsource = ipconfigFolder.getAbsolutePath()+"/pref.dat";
                        File source = new File(imgsource);
                        if (!source.exists()) {
                            source.createNewFile();
                            BufferedWriter out;
                            out = new BufferedWriter(new FileWriter(imgsource));
                            out.write("Picture Size:640*480,0\nPreview Size:640*480,4\nFlash:OFF,0");
                            out.flush();
                            out.close();
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                }

            }
        }

    }

    /**
     * Starts the APK download from Config.apkurl; it is reached only from the Ok button of the
     * upgrade dialog.
     */
    private void startDownload() {
        String url = Config.apkurl;
        new DownloadFileAsync().execute(url);
    }


    /**
     * Managed-dialog hook run by showDialog. For the download id it builds a horizontal bar whose
     * default range of 0 to 100 matches the percentages sent to onProgressUpdate, and it stores
     * that bar in mProgressDialog.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DIALOG_DOWNLOAD_PROGRESS: //we set this to 0
                mProgressDialog = new ProgressDialog(this);
                mProgressDialog.setMessage("Downloading App..");
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                mProgressDialog.setCancelable(false);
                mProgressDialog.show();
                return mProgressDialog;

            default:
                return null;
        }
    }


    /**
     * Downloads the APK to HealthGIS/sys/HealthGIS.apk off the main thread and reports progress in
     * percent. A null result means success and leads to installApk; a non-null result is the
     * exception text.
     */
    class DownloadFileAsync extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showDialog(DIALOG_DOWNLOAD_PROGRESS);
        }
        @Override
        protected String doInBackground(String... aurl) {
            try {
                URL url = new URL(aurl[0]);
                URLConnection conexion = url.openConnection();
                conexion.connect();

                // Content length from the response headers; it is the divisor for every progress
                // value below.
                int lenghtOfFile = conexion.getContentLength();



                File sdcard1 = Environment.getExternalStorageDirectory();
                File folder1 = new File(sdcard1.getAbsoluteFile() + "/HealthGIS");//your application folder name

                if (!folder1.exists()) {
                    folder1.mkdirs();
                    System.out.println("GenerateEnvironment : Make Directory");
                } else if (folder1.exists()) {
                    folder1.renameTo(new File(sdcard1.getAbsoluteFile() + "/HealthGIS/sys"));
                    folder1.mkdirs();
                }


                File ipconfigFolder1 = new File(sdcard1.getAbsoluteFile() + "/HealthGIS/sys");//sys folder
                if (!ipconfigFolder1.exists()) {
                    ipconfigFolder1.mkdirs();
                }


                // The bytes come from a second openStream call on the URL; the connection opened
                // above is used only for its length.
                try (InputStream input = new BufferedInputStream(url.openStream());
                     OutputStream output = new FileOutputStream(ipconfigFolder1.getPath()+"/HealthGIS.apk")) {

                byte data[] = new byte[1024];

                long total = 0;
                int count;

                while ((count = input.read(data)) != -1) {
                    total += count;
                    // total is a long, so total*100 cannot overflow on large files. For example,
                    // 512000 of 2048000 bytes gives "25".
                    publishProgress(""+(int)((total*100)/lenghtOfFile));
                    output.write(data, 0, count);
                }

                output.flush();
                output.close();
                input.close();
                }
            } catch (Exception e) {
                System.out.println("Exception in downloading : "+e);
                // On any failure the partial APK is deleted, so no half-written file stays in sys,
                // and the exception text becomes the result.
                new File(Environment.getExternalStorageDirectory().getAbsoluteFile() + "/HealthGIS/sys/HealthGIS.apk").delete();
                return e.toString();
            }
            return null;

        }
        @Override
        protected void onProgressUpdate(String... progress) {
            // Runs on the UI thread with the percent string published above; parseInt receives a
            // value that was built from an int.
            mProgressDialog.setProgress(Integer.parseInt(progress[0]));
        }
        @Override
        protected void onPostExecute(String unused) {
            // Dismisses the bar first. A non-null result, meaning a failed download, sends the
            // user on to MainActivity instead of installing.
            dismissDialog(DIALOG_DOWNLOAD_PROGRESS);
            if (unused != null) {
                Intent i = new Intent(PermissionActivity.this, MainActivity.class);
                i.putExtra("userid", userid);
                i.putExtra("username", username);
                i.putExtra("mobile", mobile);
                i.putExtra("remember", "yes");
                startActivity(i);
                finish();
                return;
            }
            installApk();
        }
    }


    /**
     * Checks the downloaded APK, then hands it to the system installer. If the file is missing an
     * empty one is created; an empty file holds no readable package, so the signature check
     * returns false and nothing is installed.
     */
    private void installApk() {
        try {
            File sdcard = Environment.getExternalStorageDirectory();
            File folder = new File(sdcard.getAbsoluteFile() + "/HealthGIS/sys/HealthGIS.apk");
            if (!folder.exists()) {
                // Create the file.
                try {
                    folder.createNewFile();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                System.out.println("GenerateEnvironment : Make Directory"); }
            // Installation goes ahead only when the archive has this app's package name and the
            // same signing certificates as the installed copy.
            if (!isSignedLikeThisApp(folder)) {
                System.out.println("Downloaded package does not match the installed app signature");
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);



            // From API 24 a FileProvider content Uri with a read grant is passed instead of a file
            // Uri. getUriForFile throws if no provider with this authority is declared, and the
            // catch below prints that error.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                 try{
                     System.out.println("GOES HERE");
                     StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                     StrictMode.setVmPolicy(builder.build());
                     Uri apkUri = FileProvider.getUriForFile(getApplicationContext(), ".providerHealthGIS", folder);
                     intent.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true);
                     intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                     intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                     intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                     startActivity(intent);

                    }

                 catch (Exception e){
                        e.printStackTrace();
                     System.out.println(e.toString());
                 }

            } else {
                // Below API 24 a plain file Uri is handed to the installer.
                intent.setDataAndType(Uri.fromFile(folder), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }


        } catch (Exception e) {

            e.printStackTrace();

        }

    }


    /**
     * Returns true only when the archive parses, has at least one signature and carries this app's
     * package name, and when its signature array equals the installed one element by element and
     * in order. Any missing piece gives false.
     */
    private boolean isSignedLikeThisApp(File apk) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    /**
     * Fetches the live version string from the server and compares it with this app's versionName,
     * deciding between offering an upgrade and moving on.
     */
    public class CheckVersion extends AsyncTask<String,String,String> {

        @Override
        protected void onPreExecute() {
            // Spinner shown while the request runs; it is stored in the shared mProgressDialog and
            // dismissed at the end of onPostExecute.
            mProgressDialog = ProgressDialog.show(PermissionActivity.this,
                    "", "Please Wait...");
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            String line = null;
            try {
                //Connect to the website
                URL url = new URL("http://versions.example:8080/MObilePHP/healthapp/versionlive.php");
                HttpURLConnection con;
                con = (HttpURLConnection) url.openConnection();
                StringBuilder sb = new StringBuilder();
                // Reads the whole body line by line and re-adds each newline; the trim below
                // strips them, so a one-line reply such as "1.4\n" becomes "1.4".
                try (BufferedReader bufferedReader=new BufferedReader(new InputStreamReader(con.getInputStream()))) {
                    while ((line=bufferedReader.readLine())!=null){
                        sb.append(line+"\n");
                    }
                } finally {
                    con.disconnect();
                }
                System.out.println("Version from server : "+sb.toString().trim());
                return sb.toString().trim();

            }catch(Exception e){
                System.out.println("Version Error : "+e.getMessage());
                // A null result makes Float.parseFloat throw in onPostExecute, which sends the
                // user to RegistrationActivity.
                return null;
            }

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            PackageInfo pInfo = null;
            try {
                try {
                    pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // If the package lookup failed, pInfo is still null and this dereference throws
                // into the outer catch.
                String version = pInfo.versionName;
                System.out.println("Version Name : "+version + " result : "+result);
                if (version != null) {
                    // Both versions are parsed as floats, so only plain decimal strings compare.
                    // For example, server "1.4" against versionName "1.3" shows the upgrade
                    // dialog, while "1.3" against "1.3" goes to RegistrationActivity. A
                    // versionName such as "1.3.1" fails to parse and also ends in the catch, which
                    // opens RegistrationActivity.
                    if (Float.parseFloat(result) > Float.parseFloat(version)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(PermissionActivity.this);
                        // Ok starts the download. Cancel reloads the stored details into locals
                        // and goes to MainActivity. The dialog is cancelable, so Back just closes
                        // it and leaves the user on this screen.
                        builder.setPositiveButton("Ok",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int id) {
                                        startDownload();

                                    }
                                });
                        builder.setNegativeButton("Cancel",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int id) {
                                        dialog.dismiss();
                                        pref = getSharedPreferences("user_details", Context.MODE_PRIVATE);
                                        String mobile = pref.getString("mobile", null); // getting String
                                        String userid = pref.getString("userid", null);
                                        String username = pref.getString("username", null); // getting String
                                        Intent i;
                                        i=new Intent(PermissionActivity.this,MainActivity.class);
                                        i.putExtra("userid",userid);
                                        i.putExtra("username", username);
                                        i.putExtra("mobile", mobile);
                                        i.putExtra("remember", "yes");
                                        startActivity(i);
                                        finish();
                                    }
                                });
                        builder.setMessage("New Version Available,Upgrade it?");
                        builder.setTitle("Confirm");
                        builder.setCancelable(true);
                        builder.create().show();


                    }
                    else{
                        Intent i=new Intent(PermissionActivity.this,RegistrationActivity.class);
                        startActivity(i);
                        finish();
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
                Intent intent=new Intent(PermissionActivity.this,RegistrationActivity.class);
                startActivity(intent);
                finish();
            }
            // Runs on every path, including after another activity has been started, so the
            // spinner is closed when the task ends.
            if(mProgressDialog.isShowing())
                mProgressDialog.dismiss();
        }
    }
}
