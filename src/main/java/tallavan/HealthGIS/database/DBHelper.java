package tallavan.HealthGIS.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tallavan.HealthGIS.model.DataModel;
import tallavan.HealthGIS.model.UserModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All schema work happens lazily: the file is not opened in the constructor but on the first
 * getWritableDatabase call, which runs onCreate for a new file or onUpgrade when the stored
 * version is lower than DATABASE_VERSION.
 */
public class DBHelper extends SQLiteOpenHelper {

    /**
     * An absolute path rather than a bare name, so the database file sits on external storage
     * beside the app's other folders; it is public so other code can locate the same file.
     */
    public static final String DATABASE_NAME = Environment.getExternalStorageDirectory().getAbsolutePath()+"/Vanyuktshivar/sys/forestdb";
    /**
     * Raising this number makes the next open call onUpgrade, which drops every table and
     * recreates them empty, so all downloaded and captured rows on the device are lost.
     */
    private static final int DATABASE_VERSION = 5;

    // Table Names-------------------------------------------------------------------
    private static final String TABLE_DATA_MASTER = "mst_data";
    private static final String TABLE_DATA_DOWNLOAD = "mst_download";
    private static final String TABLE_MAPPED_MASTER = "mst_mapped";
    private static final String TABLE_USER_MASTER = "mst_user";
    private static final String TABLE_DISTRICT_MASTER = "mst_district";
    private static final String TABLE_PROJECT_MASTER = "mst_project";
    private static final String TABLE_PLANTATION_MASTER = "mst_plantationdata";
    private static final String TABLE_DEPARTMENT_MASTER = "mst_departmentdata";
    private static final String TABLE_MONITOR_MASTER = "mst_monitor";

    //  Common Keys----------------------------------------------------------------------------------
    private static final String KEY_ID = "id";
    /**
     * Shared by mst_mapped, mst_monitor and mst_user; in the first two it drives the capture cycle
     * (addMappedData writes "U", updateMapStatus and updateMapStatus1 change it), in mst_user
     * updateUserStatus sets it and getUserID reads it back.
     */
    private static final String KEY_STATUS = "status";
    /**
     * Declared with DEFAULT CURRENT_TIMESTAMP in most tables, so an insert that omits it stores
     * SQLite's UTC text "YYYY-MM-DD HH:MM:SS"; getMapWorkDate and getMapWorkDate1 depend on the
     * value starting with a "YYYY-MM-DD" part.
     */
    private static final String KEY_DATE = "regdate";



    //  Seedling and project Keys--------------------------------------------------------------------------
    private static final String KEY_PLANT_SEEDL = "plant_seedl";
    /**
     * The project column present in most tables; nearly every download and read method filters on
     * it, some after trim() and some on the raw argument, so stored and queried values must match
     * exactly for "=" filters.
     */
    private static final String KEY_TP = "tp";

    //  User table Keys--------------------------------------------------------------------------
    private static final String KEY_OFFICERNAME = "officername";
    private static final String KEY_USERTYPE = "usertype";
    private static final String KEY_DESIGNATION = "designation";
    private static final String KEY_EMAILID = "emailid";
    private static final String KEY_MOBILENUMBER = "mobilenumber";
    private static final String KEY_DISTRICT = "district";
    private static final String KEY_TALUKA = "taluka";

    //  mst_data table Keys--------------------------------------------------------------------------
    private static final String KEY_PLANTID = "plant_id";
    private static final String KEY_GISCODE = "giscode";
    private static final String KEY_LATT_DD = "latt_dd";
    private static final String KEY_LONG_DD = "long_dd";
    private static final String KEY_IMPLYAGENCY = "implyagency";
    private static final String KEY_FDOFFICER_NAME = "fdoffice_name";
    private static final String KEY_SITE_COO_NA = "site_coo_na";
    private static final String KEY_SITE_COO_NO = "site_coo_no";
    private static final String KEY_DIST_NA = "dist_na";
    private static final String KEY_TALUKA_NA = "taluka_na";
    private static final String KEY_LOCA_NA = "loca_na";
    private static final String KEY_SURVEY_NO = "survey_no";
    private static final String KEY_AREA_HA = "area_ha";
    private static final String KEY_TARGET_SEEDL = "target_seedl";
    private static final String KEY_PIT_DUG = "pit_dug";

    //  mst_project table Keys--------------------------------------------------------------------------
    private static final String KEY_PROJECT = "projectname";

    //  Department table Keys--------------------------------------------------------------------------
    private static final String KEY_DEPTCODE = "code";
    private static final String KEY_DEPARTMENT = "department";

    //  Plantation table Keys--------------------------------------------------------------------------
    private static final String KEY_PLANTCODE = "code";
    /**
     * Same column name "code" as KEY_DEPTCODE; they never clash because one is used only in
     * mst_plantationdata and the other only in mst_departmentdata.
     */
    private static final String KEY_TREENAME = "treename";

    //  Download table Keys--------------------------------------------------------------------------
    private static final String KEY_TOTAL = "total";

    //  Forest Master table Keys--------------------------------------------------------------------------
    private static final String KEY_AREA = "area";
    private static final String KEY_TARGETSEEDLING = "targetseeding";
    private static final String KEY_PITDUG = "pitdug";
    private static final String KEY_PLANTATIONID = "plantationId";
    private static final String KEY_PLANTATIONSEEDLING = "plantationseedling";
    private static final String KEY_SEEDINGSURVIVED = "seedingsurvived";
    private static final String KEY_SURVIVALPERCENTAGE = "survivalpercentage";
    private static final String KEY_AVGHEIGHT = "avgheight";
    private static final String KEY_AVGGRITH = "avggrith";
    private static final String KEY_LONGITUDE = "longitude";
    private static final String KEY_LATITUDE = "latitude";
    private static final String KEY_ACCURACY = "accuracy";
    private static final String KEY_LOCATIONNAME = "locationame";
    private static final String KEY_IMGNAME1 = "imgname1";
    private static final String KEY_IMGNAME2 = "imgname2";
    private static final String KEY_REMARK = "remark";
    private static final String KEY_PD = "Pdepartment";
    private static final String KEY_VIDEONAME = "videoname";

    //  Plantation Monitor Table Keys--------------------------------------------------------------------------
    private static final String KEY_FEATURE = "featuretype";
    /**
     * In mst_monitor this file name is the key used to look up and update a record, the way
     * imgname1 is in mst_mapped.
     */
    private static final String KEY_FILENAME = "filename";


    /**
     * Only builds the helper; the database file is not opened here, so a missing folder or storage
     * problem shows up on the first query, not at construction.
     */
    public DBHelper(Context applicationcontext) {
        super(applicationcontext, DATABASE_NAME, null, DATABASE_VERSION);
        // SQLite creates the database file but not its folders, so the parent directory must exist
        // before the first open; mkdirs returns false without throwing when the folders already
        // exist.
        new File(DATABASE_NAME).getParentFile().mkdirs();
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // One try wraps all nine CREATE statements: if one fails, the tables before it exist, the
        // ones after it are never created, and the error is only printed, so later queries on the
        // missing tables throw and are caught by their own methods.
        try {
            // Downloaded plantation records, one row per JSON object from addDownloadData, tagged
            // with the project in tp; every field is TEXT, including the numeric-looking area and
            // seedling counts.
            String data_MASTER = "CREATE TABLE " + TABLE_DATA_MASTER + "(" +
                    KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    KEY_PLANTID + " TEXT," +
                    KEY_GISCODE + " TEXT," +
                    KEY_LATT_DD + " TEXT," +
                    KEY_LONG_DD + " TEXT," +
                    KEY_IMPLYAGENCY + " TEXT," +
                    KEY_FDOFFICER_NAME + " TEXT," +
                    KEY_SITE_COO_NA + " TEXT," +
                    KEY_SITE_COO_NO + " TEXT," +
                    KEY_DIST_NA + " TEXT," +
                    KEY_TALUKA_NA + " TEXT," +
                    KEY_LOCA_NA + " TEXT," +
                    KEY_SURVEY_NO + " TEXT," +
                    KEY_AREA_HA + " TEXT," +
                    KEY_TARGET_SEEDL + " TEXT," +
                    KEY_PIT_DUG + " TEXT," +
                    KEY_PLANT_SEEDL + " TEXT," +
                    KEY_TP + " TEXT" +
                    ")";
            db.execSQL(data_MASTER);


            // Records captured on the device through addMappedData; imgname1 serves as the
            // per-record key for getUnsendFile, getMapInfo, updateMapStatus and the date search in
            // getMapWorkDateWise.
            String FOREST_MASTER = "CREATE TABLE " + TABLE_MAPPED_MASTER + "(" +
                    KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    KEY_LOCATIONNAME + " TEXT," +
                    KEY_PLANTATIONID + " TEXT," +
                    KEY_AREA + " TEXT," +
                    KEY_TARGETSEEDLING + " TEXT," +
                    KEY_PITDUG + " TEXT," +
                    KEY_PLANTATIONSEEDLING + " TEXT," +
                    KEY_TREENAME + " TEXT," +
                    KEY_SEEDINGSURVIVED + " TEXT," +
                    KEY_SURVIVALPERCENTAGE + " TEXT," +
                    KEY_AVGHEIGHT + " TEXT," +
                    KEY_AVGGRITH + " TEXT," +
                    KEY_LONGITUDE + " TEXT," +
                    KEY_LATITUDE + " TEXT," +
                    KEY_ACCURACY + " TEXT," +
                    KEY_DATE + " DATETIME DEFAULT CURRENT_TIMESTAMP," +
                    KEY_IMGNAME1 + " TEXT," +
                    KEY_IMGNAME2 + " TEXT," +
                    KEY_REMARK + " TEXT," +
                    KEY_STATUS + " TEXT," +
                    KEY_DISTRICT + " TEXT," +
                    KEY_TALUKA + " TEXT," +
                    KEY_DEPARTMENT + " TEXT," +
                    KEY_VIDEONAME + " TEXT," +
                    KEY_TP + " TEXT" +
                    ")";
            db.execSQL(FOREST_MASTER);

            // Holds the registered user; getUserID and getDepartmentType read status and usertype
            // from whichever row the cursor returns last.
            String USER_MASTER = "CREATE TABLE " + TABLE_USER_MASTER + "(" +
                    KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    KEY_OFFICERNAME + " TEXT," +
                    KEY_USERTYPE + " TEXT," +
                    KEY_DESIGNATION + " TEXT," +
                    KEY_DEPARTMENT + " TEXT," +
                    KEY_EMAILID + " TEXT," +
                    KEY_MOBILENUMBER + " TEXT," +
                    KEY_STATUS + " TEXT," +
                    KEY_DATE + " DATETIME DEFAULT CURRENT_TIMESTAMP" +
                    ")";
            db.execSQL(USER_MASTER);

            // District and taluka pairs per project, replaced as a set for one project by
            // addDistrictTaluka and read by getDistrict and getTaluka.
            String DISTRICT_MASTER = "CREATE TABLE " + TABLE_DISTRICT_MASTER + "(" +
                    KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    KEY_DISTRICT + " TEXT," +
                    KEY_TALUKA + " TEXT," +
                    KEY_DATE + " DATETIME DEFAULT CURRENT_TIMESTAMP," +
                    KEY_TP + " TEXT" +
                    ")";
            db.execSQL(DISTRICT_MASTER);

            String PROJECT_MASTER = "CREATE TABLE " + TABLE_PROJECT_MASTER + "(" +
                    KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    KEY_PROJECT + " TEXT," +
                    KEY_DATE + " DATETIME DEFAULT CURRENT_TIMESTAMP" +
                    ")";
            db.execSQL(PROJECT_MASTER);

            // Unlike the other tables, regdate here is plain TEXT with no default, so it holds
            // whatever string addDownloadInfo is given, and stays NULL for rows written by
            // setInfo.
            String DATA_DOWNLOAD = "CREATE TABLE " + TABLE_DATA_DOWNLOAD + "(" +
                    KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    KEY_DISTRICT + " TEXT," +
                    KEY_TALUKA + " TEXT," +
                    KEY_TOTAL + " TEXT," +
                    KEY_DATE + " TEXT," +
                    KEY_TP + " TEXT" +
                    ")";
            db.execSQL(DATA_DOWNLOAD);

            // Tree names with their code per project, replaced by addPlanatationData and listed,
            // for all projects together, by getAllTree.
            String Plant_MASTER = "CREATE TABLE " + TABLE_PLANTATION_MASTER + "(" +
                    KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    KEY_PLANTCODE + " TEXT," +
                    KEY_TREENAME + " TEXT," +
                    KEY_DATE + " DATETIME DEFAULT CURRENT_TIMESTAMP," +
                    KEY_TP + " TEXT" +
                    ")";
            db.execSQL(Plant_MASTER);

            // This table has no id column, so in SELECT * results column 0 is code and column 1 is
            // department, which getDepartmentCode relies on.
            String DEPARTMENT_MASTER = "CREATE TABLE " + TABLE_DEPARTMENT_MASTER + "(" +
                    KEY_DEPTCODE + " TEXT," +
                    KEY_DEPARTMENT + " TEXT" +
                    ")";
            db.execSQL(DEPARTMENT_MASTER);

            // Monitor records from addMonitorData; regdate is left to its default there, so each
            // row carries its insert time for getMapWorkDate1 to group by.
            String MONITOR_MASTER = "CREATE TABLE " + TABLE_MONITOR_MASTER + "(" +
                    KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    KEY_DATE + " DATETIME DEFAULT CURRENT_TIMESTAMP," +
                    KEY_DISTRICT + " TEXT," +
                    KEY_TALUKA + " TEXT," +
                    KEY_DEPARTMENT + " TEXT," +
                    KEY_LOCATIONNAME + " TEXT," +
                    KEY_PLANTATIONID + " TEXT," +
                    KEY_FEATURE + " TEXT," +
                    KEY_FILENAME + " TEXT," +
                    KEY_STATUS + " TEXT," +
                    KEY_REMARK + " TEXT," +
                    KEY_TP + " TEXT" +
                    ")";
            db.execSQL(MONITOR_MASTER);
        }catch (Exception e){
            // The exception is swallowed, so SQLiteOpenHelper still treats the database as created
            // at the current version and will not call onCreate again for it.
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int i, int i1) {
        // Each table is dropped by name before onCreate runs, so the order does not matter; the
        // version numbers passed in are ignored and every upgrade is a full reset.
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_DATA_MASTER);
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_MAPPED_MASTER);
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_USER_MASTER);
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_DATA_DOWNLOAD);
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_PLANTATION_MASTER);
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_DEPARTMENT_MASTER);
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_MONITOR_MASTER);
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_DISTRICT_MASTER);
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_PROJECT_MASTER);

        // Rebuilds all tables empty within the same open, so the caller's query that triggered the
        // upgrade runs against the new schema.
        onCreate(database);
    }

    /**
     * Returns the distinct districts stored for one project; the project is trimmed to match the
     * trimmed value addDistrictTaluka writes into tp.
     */
    public List getDistrict(String project) {
        List pointList = new ArrayList<>();
        String selectQuery = " SELECT distinct(district) FROM " + TABLE_DISTRICT_MASTER+" where "+KEY_TP+"=?";
        String[] args = new String[]{project.trim()};
        try {
            Cursor cursor = this.getWritableDatabase().rawQuery(selectQuery, args);
            // moveToFirst is false on an empty result, so the do-while body never runs and an
            // empty list is returned.
            if (cursor.moveToFirst()) {
                do {
                    pointList.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the query throws, whatever was added before the failure is returned, which may be an
        // empty list.
        return pointList;
    }
    /**
     * Builds display labels from the distinct project names in mst_project: a name equal to "2020"
     * (any case) becomes "2020 Plantation Data" and any other, say "33", becomes "33 Crore
     * Plantation".
     */
    public List getProjectNAME() {
        List pointList = new ArrayList<>();
        String selectQuery = " SELECT distinct("+KEY_PROJECT+") FROM " + TABLE_PROJECT_MASTER;
        try {
            Cursor cursor = this.getWritableDatabase().rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    System.out.println(cursor.getString(0));
                    if(cursor.getString(0).equalsIgnoreCase("2020"))
                        pointList.add((cursor.getString(0)+" Plantation Data"));
                    else
                        pointList.add((cursor.getString(0)+" Crore Plantation"));
                    System.out.println(pointList);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pointList;
    }

    /**
     * Distinct department names from mst_departmentdata; DISTINCT also hides the duplicate rows
     * that repeated addDepartment calls leave behind.
     */
    public List getDepartment() {
        List pointList = new ArrayList<>();
        String selectQuery = " SELECT distinct("+KEY_DEPARTMENT+") FROM " + TABLE_DEPARTMENT_MASTER;
        try {
            Cursor cursor = this.getWritableDatabase().rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    pointList.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pointList;
    }

    /**
     * Talukas for one district across all projects, since no tp filter is applied; the district
     * string is matched exactly, without trimming.
     */
    public List getTaluka(String dist) {
        List pointList = new ArrayList<>();
        String selectQuery = " SELECT distinct(" + KEY_TALUKA + ") FROM " + TABLE_DISTRICT_MASTER+" where "+KEY_DISTRICT+"=?";
        try {
            Cursor cursor = this.getWritableDatabase().rawQuery(selectQuery, new String[]{dist});
            if (cursor.moveToFirst()) {
                do {
                    pointList.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pointList;
    }

    /**
     * Appends one row per JSON object; nothing is deleted first, so calling it twice with the same
     * array stores every department twice.
     */
    public void addDepartment(JSONArray jsonArray) throws JSONException {
        SQLiteDatabase database = this.getWritableDatabase();
        List<String> districtlist = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject obj = jsonArray.getJSONObject(i);
            // These casts and lookups sit outside the per-row try, so a missing key throws
            // JSONException and a non-string value throws ClassCastException out of the method,
            // leaving earlier rows inserted and the database open.
            String code = (String) obj.get(KEY_DEPTCODE);
            String  dname= (String) obj.get(KEY_DEPARTMENT);
            try {
                ContentValues values = new ContentValues();
                values.put(KEY_DEPTCODE, code);
                values.put(KEY_DEPARTMENT, dname);
                // SQLiteDatabase.insert reports SQL errors by returning -1 instead of throwing,
                // and the returned row id is not checked here.
                database.insert(TABLE_DEPARTMENT_MASTER, null, values);
            } catch (Exception ex) {
                System.out.println("Exception in addDepartment : " + ex);
            }
        }
        // Closing ends this connection; the next getWritableDatabase call on the helper opens the
        // file again.
        database.close();
    }

    /**
     * Replaces the district and taluka pairs of one project: rows whose tp equals the trimmed
     * project are deleted, then each JSON object becomes a new row with that same trimmed project.
     */
    public void addDistrictTaluka(JSONArray ja, String project) throws JSONException {
        SQLiteDatabase database = this.getWritableDatabase();
        List<String> districtlist = new ArrayList<>();
        // The DELETE runs before any JSON is read, so if a later object is missing a key the
        // project is left with only the rows inserted before that object.
        database.execSQL("DELETE FROM " + TABLE_DISTRICT_MASTER+" where "+KEY_TP+"=?", new Object[]{project.trim().toString()});
        for (int i = 0; i < ja.length(); i++) {
            JSONObject obj = ja.getJSONObject(i);
            // Cast and lookup are outside the inner try, so a bad object ends the whole method
            // with an exception rather than skipping that row.
            String dist = (String) obj.get(KEY_DISTRICT);
            String talk = (String) obj.get(KEY_TALUKA);
            districtlist.add(dist);
            try {
                ContentValues values = new ContentValues();
                values.put(KEY_DISTRICT, dist);
                values.put(KEY_TALUKA, talk);
                values.put(KEY_TP, project.trim().toString());
                System.out.println("District : "+values);
                database.insert(TABLE_DISTRICT_MASTER, null, values);
            } catch (Exception ex) {
                System.out.println("Exception in addUser : " + ex);
            }
        }
        database.close();
    }

    /**
     * Appends one row per JSON object with its "project" value; existing project rows are kept,
     * and getProjectNAME's DISTINCT collapses repeats.
     */
    public void addProject(JSONArray ja) throws JSONException {
        SQLiteDatabase database = this.getWritableDatabase();
        List<String> districtlist = new ArrayList<>();
        for (int i = 0; i < ja.length(); i++) {
            // String.valueOf accepts a number as well as a string, so a JSON value 2020 is stored
            // as the text "2020", which is what getProjectNAME compares against.
            String dist = String.valueOf(ja.getJSONObject(i).get("project"));
            districtlist.add(dist);
            System.out.println("project : "+dist);
            try {
                ContentValues values = new ContentValues();
                values.put(KEY_PROJECT, dist);
                database.insert(TABLE_PROJECT_MASTER, null, values);
            } catch (Exception ex) {
                System.out.println("Exception in addUser : " + ex);
            }
        }
        database.close();
    }

    /**
     * Stores one user row and returns true once insert has been called; an insert that fails
     * inside SQLite returns -1, which is not checked, so true only means no exception reached this
     * method.
     */
    public Boolean addUser(UserModel obj) {
        Boolean rval = false;
        SQLiteDatabase database;
        try {
            database = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(KEY_OFFICERNAME, obj.getOfficername());
            // The usertype column is filled from the model's getOfficename value, while addUser2
            // fills the same column from getDepartmenttype.
            values.put(KEY_USERTYPE, obj.getOfficename());
            values.put(KEY_DESIGNATION, obj.getDesignation());
            values.put(KEY_DEPARTMENT, obj.getDepartment());
            values.put(KEY_EMAILID, obj.getEmailid());
            values.put(KEY_MOBILENUMBER, obj.getMobilenumber());
            values.put(KEY_STATUS, obj.getStatus());
            database.insert(TABLE_USER_MASTER, null, values);
            database.close();
            rval = true;
        } catch (Exception ex) {
            System.out.println("Exception in addUser : " + ex);
            rval=false;
        }
        return rval;
    }

    /**
     * Like addUser but without usertype and status, so those columns are NULL for this row and
     * getUserID or getDepartmentType can return null when it is the row they read.
     */
    public Boolean addUser1(UserModel obj) {
        Boolean rval = false;
        SQLiteDatabase database;
        try {
            database = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(KEY_OFFICERNAME, obj.getOfficername());
            values.put(KEY_DESIGNATION, obj.getDesignation());
            values.put(KEY_DEPARTMENT, obj.getDepartment());
            values.put(KEY_EMAILID, obj.getEmailid());
            values.put(KEY_MOBILENUMBER, obj.getMobilenumber());
            database.insert(TABLE_USER_MASTER, null, values);
            database.close();
            rval = true;
        } catch (Exception ex) {
            System.out.println("Exception in addUser : " + ex);
            rval=false;
        }
        System.out.println("User Added in Database from otpn form");
        return rval;
    }

    /**
     * Variant of addUser that also fills usertype, from getDepartmenttype, which is the value
     * getDepartmentType later returns.
     */
    public Boolean addUser2(UserModel obj) {
        Boolean rval = false;
        SQLiteDatabase database;
        try {
            database = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(KEY_OFFICERNAME, obj.getOfficername());
            values.put(KEY_DESIGNATION, obj.getDesignation());
            values.put(KEY_DEPARTMENT, obj.getDepartment());
            values.put(KEY_EMAILID, obj.getEmailid());
            values.put(KEY_STATUS, obj.getStatus());
            values.put(KEY_MOBILENUMBER, obj.getMobilenumber());
            values.put(KEY_USERTYPE, obj.getDepartmenttype());
            database.insert(TABLE_USER_MASTER, null, values);
            database.close();
            rval = true;
        } catch (Exception ex) {
            System.out.println("Exception in addUser2 : " + ex);
            rval=false;
        }
        System.out.println("User Added in Database from otpn form");
        return rval;
    }

    /**
     * Sets the status of every user row whose mobile number equals the argument exactly.
     */
    public Boolean updateUserStatus(String mobile, String status) {
        Boolean rval=false;
        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(KEY_STATUS, status);
            // The count of changed rows returned by update is not checked, so a mobile number that
            // matches nothing still yields true.
            db.update(TABLE_USER_MASTER, values, KEY_MOBILENUMBER + " = ?", new String[]{mobile});
            rval = true;
            System.out.println("User Status Updated");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block closes the database whether or not the update succeeded; a later
            // call reopens it.
            if (db != null)
                db.close();
        }
        return rval;
    }

    /**
     * Replaces one project's rows in mst_data with the records in the array and returns true only
     * if at least one row was processed without an exception.
     */
    public Boolean addDownloadData(JSONArray ja, String project) {
        Boolean rval = false;
        SQLiteDatabase database;
        try {
            database = this.getWritableDatabase();
            // Deletes by the trimmed project, matching the trimmed value written into tp below, so
            // a repeated download replaces rather than duplicates that project's rows.
            database.execSQL("DELETE FROM " + TABLE_DATA_MASTER+" where "+KEY_TP+"=?", new Object[]{project.trim().toString()});
            for (int i = 0; i < ja.length(); i++) {
                JSONObject obj = ja.getJSONObject(i);
                ContentValues values = new ContentValues();
                // get throws JSONException when a key is absent, so each of these fields is
                // required; only implyagency uses optString, which yields an empty string instead
                // when the key is missing.
                values.put(KEY_PLANTID, obj.get(KEY_PLANTID).toString().trim());
                values.put(KEY_GISCODE, obj.get(KEY_GISCODE).toString().trim());
                values.put(KEY_IMPLYAGENCY, obj.optString(KEY_IMPLYAGENCY).trim());
                values.put(KEY_SITE_COO_NA, obj.get(KEY_SITE_COO_NA).toString().trim());
                values.put(KEY_SITE_COO_NO, obj.get(KEY_SITE_COO_NO).toString().trim());
                values.put(KEY_DIST_NA, obj.get(KEY_DIST_NA).toString().trim());
                values.put(KEY_TALUKA_NA, obj.get(KEY_TALUKA_NA).toString().trim());
                values.put(KEY_LOCA_NA, obj.get(KEY_LOCA_NA).toString().trim());
                values.put(KEY_SURVEY_NO, obj.get(KEY_SURVEY_NO).toString().trim());
                values.put(KEY_AREA_HA, obj.get(KEY_AREA_HA).toString().trim());
                values.put(KEY_TARGET_SEEDL, obj.get(KEY_TARGET_SEEDL).toString().trim());
                values.put(KEY_PIT_DUG, obj.get(KEY_PIT_DUG).toString().trim());
                values.put(KEY_PLANT_SEEDL, obj.get(KEY_PLANT_SEEDL).toString().trim());
                values.put(KEY_TP, project.trim().toString());
                database.insert(TABLE_DATA_MASTER, null, values);
                // rval turns true inside the loop, so an empty array returns false even though the
                // project's old rows were already deleted.
                rval = true;
                System.out.println("Inserting data ....." + values);
            }
            database.close();
        } catch (Exception ex) {
            System.out.println("Exception in addDownloadData : " + ex);
            rval=false;
        }
        return rval;
    }

    /**
     * Same replace pattern as addDownloadData for tree names: the project's rows in
     * mst_plantationdata are deleted, then one row per object is inserted with code, treename and
     * the trimmed project.
     */
    public Boolean addPlanatationData(JSONArray ja, String project) {
        Boolean rval = false;
        SQLiteDatabase database;
        try {
            database = this.getWritableDatabase();
            database.execSQL("DELETE FROM " + TABLE_PLANTATION_MASTER+" where "+KEY_TP+"=?", new Object[]{project.trim().toString()});
            for (int i = 0; i < ja.length(); i++) {
                JSONObject obj = ja.getJSONObject(i);
                ContentValues values = new ContentValues();
                // Values are stored untrimmed here, unlike addDownloadData, so surrounding spaces
                // in the JSON reach getAllTree's output.
                values.put(KEY_PLANTCODE, obj.get(KEY_PLANTCODE).toString());
                values.put(KEY_TREENAME, obj.get(KEY_TREENAME).toString());
                values.put(KEY_TP, project.trim().toString());
                database.insert(TABLE_PLANTATION_MASTER, null, values);
                rval = true;
                System.out.println("Inserting Planation data ....." + values);
            }
            database.close();
        } catch (Exception ex) {
            System.out.println("Exception in addDownloadData : " + ex);
            rval=false;
        }
        return rval;
    }

    /**
     * Inserts one monitor record and returns its new row id narrowed to int; SQLiteDatabase.insert
     * returns -1 when SQLite rejects the row, and the catch returns 0, so a positive result is the
     * only success value.
     */
    public int addMonitorData(DataModel obj) {
        SQLiteDatabase db;
        int i = 0;
        try {
            db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(KEY_LOCATIONNAME, obj.getLocationname());
            values.put(KEY_PLANTATIONID, obj.getPlantationid());
            values.put(KEY_REMARK, obj.getRemark());
            values.put(KEY_FILENAME, obj.getTxtfilename());
            values.put(KEY_DISTRICT, obj.getDistrict());
            values.put(KEY_TALUKA, obj.getTaluka());
            values.put(KEY_DEPARTMENT, obj.getDepartment());
            // tp is stored exactly as the model holds it; getMapPlantationid1 compares against a
            // trimmed project, so a value with spaces would not match there.
            values.put(KEY_TP, obj.getTp());
            values.put(KEY_FEATURE, obj.getFeaturetype());
            // regdate is not set, so the column default stamps the insert time, the value
            // getMapWorkDate1 later groups and reformats.
            values.put(KEY_STATUS, obj.getStatus());

            i = (int) db.insert(TABLE_MONITOR_MASTER, null, values);
            db.close();
            System.out.println("Data Inserted Successfully "+i);
        } catch (Exception ex) {
            System.out.println("Exception in addMappedData : " + ex);
            i = 0;
        }
        return i;
    }

    /**
     * Inserts one captured record into mst_mapped with status fixed to "U", which is the state
     * getMapPlantationid and getUnsendFile select on when called with "U".
     */
    public Boolean addMappedData(DataModel obj) {
        Boolean rval = false;
        SQLiteDatabase database;
        try {
            database = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(KEY_LOCATIONNAME, obj.getLocationname());
            values.put(KEY_PLANTATIONID, obj.getPlantationid());
            values.put(KEY_AREA, obj.getArea());
            values.put(KEY_TARGETSEEDLING, obj.getTargetseedling());
            values.put(KEY_PITDUG, obj.getPitdug());
            values.put(KEY_PLANTATIONSEEDLING, obj.getPlantationseedling());
            values.put(KEY_TREENAME, obj.getTreename());
            values.put(KEY_SEEDINGSURVIVED, obj.getSeedingsurvived());
            values.put(KEY_SURVIVALPERCENTAGE, obj.getSurvivedpercentage());
            values.put(KEY_AVGHEIGHT, obj.getAvgheight());
            values.put(KEY_AVGGRITH, obj.getAvggrith());
            values.put(KEY_LONGITUDE, obj.getLongitude());
            values.put(KEY_LATITUDE, obj.getLatitude());
            values.put(KEY_ACCURACY, obj.getAccuracy());
            // regdate is written from the model, so the column default never applies here;
            // getMapWorkDate expects this string to begin with "YYYY-MM-DD", and a null here
            // stores NULL rather than the default.
            values.put(KEY_DATE, obj.getDate());
            values.put(KEY_REMARK, obj.getRemark());
            // imgname1 becomes this record's key: getUnsendFile returns it, getMapInfo and
            // updateMapStatus look the record up by it, and getMapWorkDateWise searches it for a
            // date fragment.
            values.put(KEY_IMGNAME1, obj.getPhotoname1());
            values.put(KEY_IMGNAME2, obj.getPhotoname2());
            values.put(KEY_DISTRICT, obj.getDistrict());
            values.put(KEY_TALUKA, obj.getTaluka());
            values.put(KEY_VIDEONAME, obj.getVideoname());
            values.put(KEY_DEPARTMENT, obj.getDepartment());
            values.put(KEY_TP, obj.getTp());
            values.put(KEY_STATUS, "U");
            database.insert(TABLE_MAPPED_MASTER, null, values);
            database.close();
            rval = true;
            System.out.println("Data Inserted Successfully " + values);
        } catch (Exception ex) {
            System.out.println("Exception in addMappedData : " + ex);
            rval=false;
        }
        return rval;
    }

    /**
     * Keeps one download summary row per project: rows with the trimmed tp are deleted, then one
     * new row holds the district, taluka, total, date string and tp.
     */
    public boolean addDownloadInfo(String dist, String talk, String total, String ddate, String tp) {
        Boolean rval=false;
        SQLiteDatabase database;
        try {
            System.out.println("*****************Total Count  : " + total);
            database = this.getWritableDatabase();
            // The DELETE uses the trimmed tp but the insert stores tp as given, so a value with
            // surrounding spaces is not removed by the next call with the same argument.
            database.execSQL("DELETE FROM " + TABLE_DATA_DOWNLOAD + " Where " + KEY_TP + " = ?", new Object[]{tp.trim()});
            ContentValues values = new ContentValues();
            values.put(KEY_DISTRICT, dist);
            values.put(KEY_TALUKA, talk);
            values.put(KEY_TOTAL, total);
            values.put(KEY_DATE, ddate);
            values.put(KEY_TP, tp);
            database.insert(TABLE_DATA_DOWNLOAD, null, values);
            System.out.println("addDownloadInfo : " + values);
            rval=true;
            database.close();
        } catch (Exception ex) {
            System.out.println("Exception in addDownload data : " + ex);
            rval=false;
        }
        return rval;
    }

    /**
     * Clears mst_download for all projects and writes a single row with district, taluka and the
     * department value; tp and regdate stay NULL in that row.
     */
    public boolean setInfo(String dist, String talk, String dept) {
        Boolean rval=false;
        SQLiteDatabase database;
        try {
            database = this.getWritableDatabase();
            database.execSQL("DELETE FROM " + TABLE_DATA_DOWNLOAD + "");
            ContentValues values = new ContentValues();
            values.put(KEY_DISTRICT, dist);
            values.put(KEY_TALUKA, talk);
            // The department string is stored in the total column, as mst_download has no
            // department column.
            values.put(KEY_TOTAL, dept);
            database.insert(TABLE_DATA_DOWNLOAD, null, values);
            rval=true;
            database.close();
        } catch (Exception ex) {
            System.out.println("Exception in addDownload data : " + ex);
            rval=false;
        }
        return rval;
    }

    /**
     * Reads the download summary of one project into a UserModel, ordered by id so that with
     * several rows the last inserted one is what remains in the model.
     */
    public UserModel getLastDownloadInfo(String project) {
        String selectQuery = " SELECT * FROM " + TABLE_DATA_DOWNLOAD +" Where "+ KEY_TP +" =?" + "  order by " + KEY_ID;
        String[] args = new String[]{project.trim()};
        UserModel obj = new UserModel();
        try {
            Cursor cursor = this.getWritableDatabase().rawQuery(selectQuery, args);
            if (cursor.moveToFirst()) {
                do {
                    // Values are placed by column position of mst_download (id, district, taluka,
                    // total, regdate, tp), so officername holds district, designation holds
                    // taluka, emailid holds total, mobilenumber holds regdate and status holds tp.
                    obj.setOfficername(cursor.getString(1));
                    obj.setDesignation(cursor.getString(2));
                    obj.setEmailid(cursor.getString(3));
                    obj.setMobilenumber(cursor.getString(4));
                    obj.setStatus(cursor.getString(5));
                    System.out.println(cursor.getString(1) + " " + cursor.getString(2) + " " + cursor.getString(3) + " " + cursor.getString(4)+ " " + cursor.getString(5));
                } while (cursor.moveToNext());
            }else{
                // With no row for the project, status is set to the four-letter text "null", not a
                // null reference, which is what callers can test for.
                obj.setStatus("null");
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Builds labels from the distinct tp values in mst_download, sorted ascending: "20" becomes
     * "2020 Plantation Data" by appending "20 Plantation Data", and any other value, say "33",
     * becomes "33 Crore Plantation".
     */
    public List getProject() {
        List pointList = new ArrayList<>();
        String selectQuery = " SELECT distinct(" + KEY_TP + ") FROM " + TABLE_DATA_DOWNLOAD+ " order by tp asc";
        System.out.println("******************"+selectQuery);
        try {
            Cursor cursor = this.getWritableDatabase().rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    System.out.println(cursor.getString(0));
                    // A NULL tp, as in the row written by setInfo, makes getString return null and
                    // this call throw, which the catch turns into the list built so far.
                    if(cursor.getString(0).equalsIgnoreCase("20"))
                        pointList.add((cursor.getString(0)+"20 Plantation Data"));
                    else
                        pointList.add((cursor.getString(0)+" Crore Plantation"));
                    System.out.println(pointList);

                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pointList;
    }

    /**
     * Distinct location names of one project's downloaded records, sorted by name, for the trimmed
     * project value.
     */
    public List getLocationByProfile(String project) {
        List pointList = new ArrayList<>();
        String selectQuery = " SELECT distinct(" + KEY_LOCA_NA + ") FROM " + TABLE_DATA_MASTER + " Where " + KEY_TP + " =? order by " + KEY_LOCA_NA;
        String[] args = new String[]{project.trim()};
        System.out.println("******************"+selectQuery);
        try {
            Cursor cursor = this.getWritableDatabase().rawQuery(selectQuery, args);
            if (cursor.moveToFirst()) {
                do {
                    pointList.add(cursor.getString(0));
                } while (cursor.moveToNext());
                System.out.println("pointlist"+pointList);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pointList;
    }

    /**
     * Same as getLocationByProfile but across every project in mst_data.
     */
    public List getAllLocation() {
        List pointList = new ArrayList<>();
        String selectQuery = " SELECT distinct(" + KEY_LOCA_NA + ") FROM " + TABLE_DATA_MASTER + " order by " + KEY_LOCA_NA;
        try {
            Cursor cursor = this.getWritableDatabase().rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    pointList.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pointList;
    }

    /**
     * Returns "Other" first and then the distinct tree names of all projects sorted by name, so
     * the list has at least one entry even when the table is empty or the query fails.
     */
    public ArrayList<String> getAllTree() {
        ArrayList<String> pointList = new ArrayList<>();
        String selectQuery = " SELECT distinct(" + KEY_TREENAME + ") FROM " + TABLE_PLANTATION_MASTER+" order by "+KEY_TREENAME;
        pointList.add("Other");
        try {
            Cursor cursor = this.getWritableDatabase().rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    pointList.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pointList;
    }

    /**
     * Lists distinct plantation ids from mst_data, sorted; an empty location returns ids of all
     * locations and all projects, otherwise only those of that exact location and the trimmed
     * project.
     */
    public List getAllPlantationid(String location,String Project) {
        List pointList = new ArrayList<>();
        String selectQuery;
        String[] args = null;
        // This check runs before the try, so a null location throws out of the method rather than
        // returning an empty list.
        if (location.equalsIgnoreCase("")) {
            // With no placeholders in this query, args stays null, which rawQuery accepts.
            selectQuery = "SELECT distinct(" + KEY_PLANTID + ") FROM " + TABLE_DATA_MASTER + " order by " + KEY_PLANTID + " ";
        } else {
            selectQuery = "SELECT distinct(" + KEY_PLANTID + ") FROM " + TABLE_DATA_MASTER + " where " + KEY_LOCA_NA + "=? and " + KEY_TP + " =?   order by " + KEY_PLANTID + "";
            args = new String[]{location, Project.trim()};
        }
        System.out.println(selectQuery);
        try {
            Cursor cursor = this.getWritableDatabase().rawQuery(selectQuery, args);
            if (cursor.moveToFirst()) {
                do {
                    pointList.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pointList;
    }

    /**
     * Looks up the planned figures of one plantation id in mst_data and returns them packed into a
     * UserModel; with several matching rows the last one read wins.
     */
    public UserModel getPlantationInfo(String id) {
        String selectQuery = " SELECT " + KEY_AREA_HA + "," + KEY_TARGET_SEEDL + "," + KEY_PIT_DUG + "," + KEY_PLANT_SEEDL + " FROM " + TABLE_DATA_MASTER + " where " + KEY_PLANTID + "=?";
        System.out.println("selectQuery====" +selectQuery);
        UserModel obj = new UserModel();
        try {
            Cursor cursor = this.getWritableDatabase().rawQuery(selectQuery, new String[]{id});
            if (cursor.moveToFirst()) {
                do {
                    // Reuses UserModel fields by position: department gets area_ha, designation
                    // gets target_seedl, emailid gets pit_dug and mobilenumber gets plant_seedl.
                    obj.setDepartment(cursor.getString(0));
                    obj.setDesignation(cursor.getString(1));
                    obj.setEmailid(cursor.getString(2));
                    obj.setMobilenumber(cursor.getString(3));
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            System.out.println("Exception in geting plantation info : " +e.getMessage());
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Returns the imgname1 value of every mst_mapped row for one plantation id in the given
     * status, one entry per row, so duplicates are kept.
     */
    public List getUnsendFile(String id, String st) {
        List pointList = new ArrayList<>();
        String selectQuery = " SELECT " + KEY_IMGNAME1 + " FROM " + TABLE_MAPPED_MASTER + " where " + KEY_PLANTATIONID + "=? and " + KEY_STATUS + "=?";
        System.out.println(selectQuery);
        try {
            Cursor cursor = this.getWritableDatabase().rawQuery(selectQuery, new String[]{id, st});
            if (cursor.moveToFirst()) {
                do {
                    pointList.add(cursor.getString(0));
                    System.out.println("Image name is :"+cursor.getString(0));
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            System.out.println("Exceptio in getUnsent list "+e.getMessage());
            e.printStackTrace();
        }
        return pointList;
    }

    /**
     * Counterpart of getUnsendFile for mst_monitor, returning the filename of each row with that
     * plantation id and status.
     */
    public List getUnsendFile1(String id, String st) {
        List pointList = new ArrayList<>();
        String selectQuery = " SELECT " + KEY_FILENAME + " FROM " + TABLE_MONITOR_MASTER + " where " + KEY_PLANTATIONID + "=? and " + KEY_STATUS + "=?";
        System.out.println(selectQuery);
        try {
            Cursor cursor = this.getWritableDatabase().rawQuery(selectQuery, new String[]{id, st});
            if (cursor.moveToFirst()) {
                do {
                    pointList.add(cursor.getString(0));
                    System.out.println("Image name is :" + cursor.getString(0));
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            System.out.println("Exceptio in getUnsent list " + e.getMessage());
            e.printStackTrace();
        }
        return pointList;
    }

    /**
     * Distinct plantation ids in mst_mapped with the given status and project, sorted; the project
     * is passed untrimmed, so it must equal the stored tp exactly.
     */
    public List getMapPlantationid(String st,String project) {
        List pointList = new ArrayList<>();
        String selectQuery = " SELECT distinct(" + KEY_PLANTATIONID + ") FROM " + TABLE_MAPPED_MASTER + " where " + KEY_STATUS + "=?  and "+ KEY_TP +"=? order by " + KEY_PLANTATIONID;
        System.out.println(selectQuery);
        try {
            Cursor cursor = this.getWritableDatabase().rawQuery(selectQuery, new String[]{st, project});
            if (cursor.moveToFirst()) {
                do {
                    pointList.add(cursor.getString(0));
                    System.out.println("Plant id : "+cursor.getString(0));
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            System.out.println("Exception in plantation is : "+ e.getMessage());
            e.printStackTrace();
        }
        return pointList;
    }

    /**
     * Same as getMapPlantationid for mst_monitor, but the project is trimmed before matching.
     */
    public List getMapPlantationid1(String st, String project) {
        List pointList = new ArrayList<>();
        String selectQuery = " SELECT distinct(" + KEY_PLANTATIONID + ") FROM " + TABLE_MONITOR_MASTER + " where " + KEY_STATUS + "=? and " + KEY_TP + "=? order by " + KEY_PLANTATIONID;
        String[] args = new String[]{st, project.trim()};
        System.out.println(selectQuery);
        try {
            Cursor cursor = this.getWritableDatabase().rawQuery(selectQuery, args);
            if (cursor.moveToFirst()) {
                do {
                    pointList.add(cursor.getString(0));
                    System.out.println("Plant id : " + cursor.getString(0));
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            System.out.println("Exception in plantation is : " + e.getMessage());
            e.printStackTrace();
        }
        // An empty result is replaced by a single empty-string entry, so callers always receive at
        // least one element.
        if(pointList.size()<=0)
            pointList.add("");
        return pointList;
    }

    /**
     * Loads one captured record by its imgname1 key into a DataModel; if several rows share that
     * name, the last one read fills the model, and with none the model stays as constructed.
     */
    public DataModel getMapInfo(String name) {
        String selectQuery = " SELECT "+KEY_IMGNAME1+","+KEY_IMGNAME2+","+KEY_REMARK+","+KEY_TP+","+KEY_VIDEONAME+","+KEY_TREENAME+","+KEY_SEEDINGSURVIVED+","+KEY_SURVIVALPERCENTAGE+","+KEY_AVGHEIGHT+","+KEY_AVGGRITH+","+KEY_PLANTATIONID+" FROM " + TABLE_MAPPED_MASTER+" where "+KEY_IMGNAME1+"=?";
        System.out.println("getMapINfo " +selectQuery);
        DataModel obj = new DataModel();
        try {
            Cursor cursor = this.getWritableDatabase().rawQuery(selectQuery, new String[]{name});
            if (cursor.moveToFirst()) {
                do {
                    System.out.println("Data : " + cursor.getString(1) + " : " + cursor.getString(0));
                    obj.setPhotoname1(cursor.getString(0));
                    obj.setPhotoname2(cursor.getString(1));
                    obj.setRemark(cursor.getString(2));
                    obj.setTp(cursor.getString(3));
                    obj.setVideoname(cursor.getString(4));
                    // Each value is read by its position in the SELECT list above, so adding or
                    // reordering columns there shifts every index used here.
                    obj.setSeedingsurvived(cursor.getString(6));
                    obj.setSurvivedpercentage(cursor.getString(7));
                    obj.setAvgheight(cursor.getString(8));
                    obj.setAvggrith(cursor.getString(9));
                    obj.setPlantationid(cursor.getString(10));
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Exception in getMapINfo function : " + e.getMessage());
            System.out.println("Exception in getMapINfo function : " + e.getMessage());
        }
        return obj;
    }

    /**
     * Counterpart of getMapInfo for mst_monitor, looked up by filename and copying remark, tp,
     * district, taluka and location name by position.
     */
    public DataModel getMapInfo1(String name) {
        String selectQuery = " SELECT " + KEY_REMARK + "," + KEY_TP + "," + KEY_DISTRICT + "," + KEY_TALUKA+ "," + KEY_LOCATIONNAME+" FROM " + TABLE_MONITOR_MASTER + " where " + KEY_FILENAME + "=?";
        System.out.println("getMapINfo " +selectQuery);
        DataModel obj = new DataModel();
        try {
            Cursor cursor = this.getWritableDatabase().rawQuery(selectQuery, new String[]{name});
            if (cursor.moveToFirst()) {
                do {
                    obj.setRemark(cursor.getString(0));
                    obj.setTp(cursor.getString(1));
                    obj.setDistrict(cursor.getString(2));
                    obj.setTaluka(cursor.getString(3));
                    obj.setLocationname(cursor.getString(4));
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Exception in getMapINfo1 function : " + e.getMessage());
        }
        return obj;
    }

    /**
     * Sets the status of the mst_mapped rows whose imgname1 equals the name; the changed-row count
     * is not checked, so an unknown name still returns true.
     */
    public Boolean updateMapStatus(String name, String status) {
        Boolean rval=false;
        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(KEY_STATUS, status);
            db.update(TABLE_MAPPED_MASTER, values, KEY_IMGNAME1 + " = ?", new String[]{name});
            rval = true;
            System.out.println("Update status : "+rval);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }
        return rval;
    }

    /**
     * Same as updateMapStatus for mst_monitor rows, keyed by filename.
     */
    public Boolean updateMapStatus1(String name, String status) {
        Boolean rval=false;
        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(KEY_STATUS, status);
            db.update(TABLE_MONITOR_MASTER, values, KEY_FILENAME + " = ?", new String[]{name});
            rval = true;
            System.out.println("Update status : " + rval);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }
        return rval;
    }

    /**
     * True when mst_user has at least one row; the loop over the rest only sets the same flag
     * again.
     */
    public boolean CheckUser(){
        Boolean val=false;
        String selectQuery = " SELECT * FROM " + TABLE_USER_MASTER;
        System.out.println("Check User "+selectQuery);
        DataModel obj = new DataModel();
        try {
            Cursor cursor = this.getWritableDatabase().rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    val = true;
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
            val=false;
            System.out.println("Exception in getMapINfo function : " + e.getMessage());
        }
        return val;
    }

    /**
     * Returns the status column of the last row the cursor yields; the query has no ORDER BY, so
     * with several user rows that order is SQLite's choice, and an empty table gives an empty
     * string.
     */
    public String getUserID(){
        String val="";
        String selectQuery = " SELECT "+KEY_STATUS+" FROM " + TABLE_USER_MASTER;
        System.out.println("Check User "+selectQuery);
        DataModel obj = new DataModel();
        try {
            Cursor cursor = this.getWritableDatabase().rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    val=cursor.getString(0);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
            val="";
            System.out.println("Exception in getMapINfo function : " + e.getMessage());
        }
        System.out.println("User Id : "+val);
        return val;
    }

    /**
     * Maps a department name to its code; column 0 of SELECT * is code because mst_departmentdata
     * has no id column, and when several rows match the last one read wins.
     */
    public String getDepartmentCode(String dept) {
        String selectQuery = " SELECT * FROM " + TABLE_DEPARTMENT_MASTER + " where " + KEY_DEPARTMENT + "=?";
        String code = "";
        try {
            Cursor cursor = this.getWritableDatabase().rawQuery(selectQuery, new String[]{dept});
            if (cursor.moveToFirst()) {
                do {
                    code = cursor.getString(0);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With no match the initial empty string is returned, and that is what getdataCount and
        // CheckPlantationData then match against implyagency.
        System.out.println("Department Is : " + dept+" and code is : "+code);
        return code;
    }

    /**
     * Counts mst_data rows, across all projects, whose implyagency equals the code of the given
     * department name, stepping through the cursor one row at a time.
     */
    public String getdataCount(String dept) {
        String selectQuery = " SELECT * FROM " + TABLE_DATA_MASTER + " where " + KEY_IMPLYAGENCY + "=?";
        // Resolving the code runs its own query before this one is built, so a department name not
        // in mst_departmentdata changes which rows are counted.
        String[] args = new String[]{getDepartmentCode(dept)};
        System.out.println(selectQuery);
        int count = 0;
        try {
            Cursor cursor = this.getWritableDatabase().rawQuery(selectQuery, args);
            if (cursor.moveToFirst()) {
                do {
                    count += 1;
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("Count is : " + count);
        // The count is returned as text, so zero rows give "0".
        return count+"";
    }

    /**
     * True when mst_data holds any row for any project.
     */
    public boolean CheckDownloadData() {
        Boolean val = false;
        String selectQuery = " SELECT * FROM " + TABLE_DATA_MASTER;
        System.out.println("Check User " + selectQuery);
        DataModel obj = new DataModel();
        try {
            Cursor cursor = this.getWritableDatabase().rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    val = true;
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            val = false;
            e.printStackTrace();
            System.out.println("Exception in CheckDownloadData function : " + e.getMessage());
        }
        return val;
    }

    /**
     * Counts mst_data rows matching an exact district name, taluka name and the code of the given
     * department, across all projects; an exception resets the result to 0.
     */
    public int CheckPlantationData(String dist,String talk,String dept) {
        int val = 0;
        String selectQuery = " SELECT * FROM " + TABLE_DATA_MASTER + " where "+ "("+KEY_DIST_NA+"=? and "+KEY_TALUKA_NA+"=?) and "+KEY_IMPLYAGENCY+"=?";
        String[] args = new String[]{dist, talk, getDepartmentCode(dept)};
        System.out.println("Check User " + selectQuery);
        DataModel obj = new DataModel();
        try {
            Cursor cursor = this.getWritableDatabase().rawQuery(selectQuery, args);
            if (cursor.moveToFirst()) {
                do {
                    val+=1;
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
            val = 0;
            System.out.println("Exception in CheckPlantationData function : " + e.getMessage());
        }
        return val;
    }

    /**
     * Lists the distinct capture dates in mst_mapped for projects whose tp contains the trimmed
     * project text, converted to day-month-year; LIKE with % on both sides is a substring test, so
     * one project value can match several stored ones.
     */
    public List getMapWorkDate(String project) {
        List pointList = new ArrayList<>();
        String selectQuery = " SELECT distinct(" + KEY_DATE + ") FROM " + TABLE_MAPPED_MASTER +" Where "+ KEY_TP +" LIKE ?" + "  order by " + KEY_DATE;
        String[] args = new String[]{"%" + project.trim() + "%"};
        System.out.println(selectQuery);
        try {
            Cursor cursor = this.getWritableDatabase().rawQuery(selectQuery, args);
            String[] dtarr;
            if (cursor.moveToFirst()) {
                do {
                    // A stored value "YYYY-MM-DD HH:MM:SS" is cut to its first 10 characters,
                    // "YYYY-MM-DD", split on "-" into year, month and day, and rebuilt below as
                    // "DD-MM-YYYY"; a value shorter than 10 characters throws, which ends the loop
                    // through the catch.
                    dtarr=cursor.getString(0).substring(0,10).split("-");
                    // Because distinct applies to the full timestamp, two records of the same day
                    // with different times add the same "DD-MM-YYYY" text twice.
                    pointList.add(dtarr[2]+"-"+dtarr[1]+"-"+dtarr[0]);
                    System.out.println("Work Date : "+cursor.getString(0));
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            System.out.println("Exception in getMapWorkDate is : "+ e.getMessage());
            e.printStackTrace();
        }
        // No dates, or an early failure, yields a single empty-string entry so the list is never
        // empty.
        if(pointList.size()<=0)
            pointList.add("");
        return pointList;
    }

    /**
     * Same date listing as getMapWorkDate, read from mst_monitor, where regdate comes from the
     * column default.
     */
    public List getMapWorkDate1(String project) {

        List pointList = new ArrayList<>();
        String selectQuery = " SELECT distinct(" + KEY_DATE + ") FROM " + TABLE_MONITOR_MASTER + " Where " + KEY_TP + " LIKE ?  order by " + KEY_DATE;
        String[] args = new String[]{"%" + project.trim() + "%"};
        System.out.println(selectQuery);
        try {
            Cursor cursor = this.getWritableDatabase().rawQuery(selectQuery, args);
            String[] dtarr;
            if (cursor.moveToFirst()) {
                do {
                    dtarr = cursor.getString(0).substring(0, 10).split("-");
                    pointList.add(dtarr[2] + "-" + dtarr[1] + "-" + dtarr[0]);
                    System.out.println("Work Date : " + cursor.getString(0));
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            System.out.println("Exception in getMapWorkDate is : " + e.getMessage());
            e.printStackTrace();
        }
        if (pointList.size() <= 0)
            pointList.add("");
        return pointList;
    }

    /**
     * Lists captured records of one day as display models, matching on a date fragment inside
     * imgname1 and on a project substring, with labelled text fields and file paths built under
     * the project's folder.
     */
    public List<DataModel> getMapWorkDateWise(String project,String st) {
        File extBaseDir= Environment.getExternalStorageDirectory();
        File file;
        // A project value of "20" maps to the folder "Vanyuktshivar/2020"; any other value, such
        // as "33", is used as the folder name directly.
        if(project.equalsIgnoreCase("20"))
            file = new File(extBaseDir.getAbsoluteFile()+"/Vanyuktshivar/20"+project);
        else
            file = new File(extBaseDir.getAbsoluteFile()+"/Vanyuktshivar/"+project);
        List pointList = new ArrayList<>();
        // A date string "DD-MM-YYYY" loses its dashes and is wrapped in underscores, giving
        // "_DDMMYYYY_", searched as "%_DDMMYYYY_%"; in LIKE an underscore matches any single
        // character, so the underscores only require one character on each side of the digits.
        String s="_"+st.replace("-","")+"_";
        String selectQuery = " SELECT "+ KEY_DISTRICT +","+KEY_TALUKA+","+ KEY_LOCATIONNAME +","+KEY_PLANTATIONID+","+KEY_IMGNAME1+","+KEY_IMGNAME2+","+KEY_VIDEONAME+" FROM " + TABLE_MAPPED_MASTER +" where "+ KEY_IMGNAME1 +" LIKE ? and "+ KEY_TP +" LIKE ? ";
        String[] args = new String[]{"%" + s + "%", "%" + project + "%"};
        System.out.println(selectQuery);
        try {
            Cursor cursor = this.getWritableDatabase().rawQuery(selectQuery, args);
            if (cursor.moveToFirst()) {
                do {
                    System.out.println(file.getAbsolutePath()+"/"+cursor.getString(4).trim()+".jpg");
                    DataModel dataModel = new DataModel();
                    dataModel.setDistrict("District : "+cursor.getString(0));
                    dataModel.setTaluka("Taluka : "+cursor.getString(1));
                    dataModel.setLocationname("Location : "+cursor.getString(2));
                    dataModel.setPlantationid("Plantation ID : "+cursor.getString(3));
                    // photoname1 receives the imgname1 path with ".txt" and photoname2 the
                    // imgname2 path with ".jpg"; a NULL imgname2 makes trim throw and ends the
                    // loop through the catch.
                    dataModel.setPhotoname1(file.getAbsolutePath() + "/" + cursor.getString(4).trim() + ".txt");
                    dataModel.setPhotoname2(file.getAbsolutePath() + "/" + cursor.getString(5).trim() + ".jpg");
                    pointList.add(dataModel);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            System.out.println("Exception in getMapWorkDate is : " + e.getMessage());
            e.printStackTrace();
        }
        // With no match a single blank DataModel is added, so callers always get one element and
        // must tell that case apart by its empty fields.
        if (pointList.size() <= 0)
            pointList.add(new DataModel());
        return pointList;
    }

    /**
     * Monitor counterpart of getMapWorkDateWise: the date fragment is searched in filename,
     * photoname1 gets that file's ".txt" path, and photoname2 is set to "-" since these records
     * carry no second file.
     */
    public List<DataModel> getMapWorkDateWise1(String project, String st) {
        File extBaseDir = Environment.getExternalStorageDirectory();
        File file;
        if (project.equalsIgnoreCase("20"))
            file = new File(extBaseDir.getAbsoluteFile() + "/Vanyuktshivar/20" + project);
        else
            file = new File(extBaseDir.getAbsoluteFile() + "/Vanyuktshivar/" + project);
        List pointList = new ArrayList<>();
        String s = "_" + st.replace("-", "") + "_";
        String selectQuery = " SELECT " + KEY_DISTRICT + "," + KEY_TALUKA + "," + KEY_LOCATIONNAME + "," + KEY_PLANTATIONID + "," + KEY_FILENAME + " FROM " + TABLE_MONITOR_MASTER + " where " + KEY_FILENAME + " LIKE ? and " + KEY_TP + " LIKE ? ";
        String[] args = new String[]{"%" + s + "%", "%" + project + "%"};
        System.out.println(selectQuery);
        try {
            Cursor cursor = this.getWritableDatabase().rawQuery(selectQuery, args);
            if (cursor.moveToFirst()) {
                do {
                    System.out.println(file.getAbsolutePath() + "/" + cursor.getString(4).trim() + ".jpg");
                    DataModel dataModel = new DataModel();
                    dataModel.setDistrict("District : " + cursor.getString(0));
                    dataModel.setTaluka("Taluka : " + cursor.getString(1));
                    dataModel.setLocationname("Location : " + cursor.getString(2));
                    dataModel.setPlantationid("Plantation ID : " + cursor.getString(3));
                    dataModel.setPhotoname1(file.getAbsolutePath() + "/" + cursor.getString(4).trim() + ".txt");
                    // The literal "-" fills the second file slot that getMapWorkDateWise fills
                    // with a ".jpg" path, so both lists have the same shape.
                    dataModel.setPhotoname2("-");
                    pointList.add(dataModel);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            System.out.println("Exception in getMapWorkDate is : " + e.getMessage());
            e.printStackTrace();
        }
        if (pointList.size() <= 0)
            pointList.add(new DataModel());
        return pointList;
    }

    /**
     * Returns the usertype column of the last user row the cursor yields, or an empty string when
     * mst_user is empty; rows from addUser1 hold NULL here.
     */
    public String getDepartmentType(){
        String dept="";
        String selectQuery = " SELECT "+KEY_USERTYPE+" FROM " + TABLE_USER_MASTER;
        try {
            Cursor cursor = this.getWritableDatabase().rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    dept=cursor.getString(0);
                    System.out.println("Department Type : "+cursor.getString(0));
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            System.out.println("Exception in getMapWorkDate is : " + e.getMessage());
            e.printStackTrace();
        }
        System.out.println("Department Type : "+dept);
        return dept;
    }
}
