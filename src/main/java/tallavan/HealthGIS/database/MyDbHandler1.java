/*
 * Keeps the app's local SQLite store: an asset-mapping table of captured records with status,
 * location, image and video name, a department table, district, taluka and village master tables
 * linked by code columns, and a splash table of named images. SQLiteOpenHelper creates the tables
 * on first open, and when DB_VERSION rises onUpgrade drops the five data tables and rebuilds them.
 * Insert methods fill the masters one row at a time. The list queries read the masters back and
 * also put name-to-code pairs into the shared Constants maps, since the narrower taluka and
 * village queries filter on a code rather than a name. Mapping records are found by s_id and
 * marked sent by setting Status to "1".
 */
package tallavan.HealthGIS.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tallavan.HealthGIS.Constants;
import tallavan.HealthGIS.model.DistAsset;

/**
 * Every method gets the database from getReadableDatabase or getWritableDatabase; some close it
 * afterwards and others leave it open, and the next get call opens it again when needed.
 */
public class MyDbHandler1 extends SQLiteOpenHelper {
    /**
     * Raising this number makes the helper call onUpgrade on the next open, which wipes every row
     * of the five data tables.
     */
    public static final int DB_VERSION = 14;
    public static final String DB_NAME = "DATABASE_NAME";
    public static final String TABLE_NAME_ASSETMAPPING_TABLE = "AssetMapping_Table";
    public static final String TABLE_NAME_DEPARTMENT = "Department_Table";
    public static final String TABLE_NAME_DISTRICT = "District_Details";
    public static final String TABLE_NAME_TALUKA = "Taluka_Details";
    public static final String TABLE_NAME_VILLAGE = "Village_Details";

    /**
     * Has no id column, so rows are told apart only by name; onUpgrade does not drop it, so stored
     * images survive a version change.
     */
    public static final String SPLASH_TABLE_NAME = "splash_tb";

    /**
     * Autoincrement primary key of every table except the splash table; getMaxid reads its largest
     * value from the asset-mapping table.
     */
    public static final String KEY_ID = "id";
    /**
     * Sample id grouping asset-mapping rows; each per-record lookup, delete and status update
     * filters on it, and the schema has no unique constraint, so several rows can share one value.
     */
    public static final String KEY_SAMPLE_ID = "s_id";
    public static final String KEY_USER_ID = "User_id";
    public static final String KEY_USER_MOBILE = "Usr_mobile";
    public static final String KEY_DATE = "Date";
    public static final String KEY_DISTRICT_NAME = "District_name";
    public static final String KEY_DISTRICT_CODE = "District_code";

    public static final String KEY_REMARK = "Remark";
    /**
     * Holds "0" for records not yet sent and "1" once updateAssetMaster has run for their sample
     * id; getUnsentFile and getsentFile filter on these two values.
     */
    public static final String KEY_STATUS = "Status";
    public static final String KEY_SUBMITTED_DATE_TIME = "Submission_Time";
    public static final String KEY_DISTRICT = "District";
    public static final String KEY_TALUKA = "Taluka";
    public static final String KEY_VILLAGE = "Village";
    public static final String KEY_ASSET = "Asset_name";
    public static final String KEY_LAT = "Latitude";
    public static final String KEY_LONG = "Longitude";
    public static final String KEY_ACCURACY = "Accuracy";
    public static final String KEY_ASSET_CURRENT_DATE = "Asset_Currentdate";
    /**
     * getMappingDistAssets lists the distinct values of this column, and getUnsentFile and
     * getsentFile match their argument against it.
     */
    public static final String KEY_SENDING_DATE = "Sending_date";
    public static final String KEY_IMAGE = "Image";
    public static final String KEY_VIDEO = "Video_Name";

    /**
     * Taluka rows keep their district's code here and village rows keep their taluka's code in
     * KEY_TALUCODE_FOR_VILL; these are the columns the taluka and village list queries filter on.
     */
    public static final String KEY_DISTCODE_FOR_TALU="Dist_DTNCODE";
    public static final String KEY_TALUKA_NAME="Taluka_name";
    public static final String KEY_TALUKA_CODE="Taluka_code";
    public static final String KEY_VILLAGE_NAME="Village_name";
    public static final String KEY_TALUCODE_FOR_VILL="Talu_THNCODE";
    public static final String KEY_VILLAGE_CODE="Village_code";

    public static final String KEY_DIST_NAME = "Department_Distname";
    public static final String KEY_DIST_CODE = "Department_Distcode";
    public static final String KEY_TALU_NAME = "Department_Taluname";
    public static final String KEY_TALU_CODE = "Department_Talucode";
    public static final String KEY_VILL_NAME = "Department_Villname";
    public static final String KEY_VILL_CODE = "Department_Villcode";
    private HashMap hp;

    /**
     * Only records name and version; the file and its tables are created on the first
     * getReadableDatabase or getWritableDatabase call.
     */
    public MyDbHandler1(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // SQLite does not enforce VARCHAR lengths, so longer text is stored in full; Image is
            // the only BLOB column, and coordinates and accuracy are kept as text.
            String CREATE_USERS_TABLE = " CREATE TABLE IF NOT EXISTS "+
                    TABLE_NAME_ASSETMAPPING_TABLE + "(" + KEY_ID  + " INTEGER PRIMARY KEY AUTOINCREMENT  ," +
                    KEY_SAMPLE_ID + " VARCHAR (30)," + KEY_USER_ID + " VARCHAR (30)," + KEY_USER_MOBILE + " VARCHAR (10)," +
                    KEY_SUBMITTED_DATE_TIME + " VARCHAR (70)," + KEY_DISTRICT + " VARCHAR (15)," + KEY_TALUKA + " VARCHAR (15)," +
                    KEY_VILLAGE + " VARCHAR (15)," + KEY_ASSET + " VARCHAR (10)," + KEY_LAT + " VARCHAR (30)," +
                    KEY_LONG + " VARCHAR (30)," + KEY_ACCURACY + " VARCHAR (10)," + KEY_ASSET_CURRENT_DATE +
                    " VARCHAR (70)," + KEY_SENDING_DATE + " VARCHAR (70)," + KEY_IMAGE + " BLOB," + KEY_VIDEO +
                    " VARCHAR (120)," + KEY_REMARK + " VARCHAR (100)," + KEY_STATUS + " VARCHAR (8))";
            Log.d("data", "Query being run is+++++++++++ : " + CREATE_USERS_TABLE);
            db.execSQL(CREATE_USERS_TABLE);


            // Integer(4) gives the code columns integer affinity, so codes are stored as numbers
            // even when written from strings.
            String CREATE_DEPARTMENT = " CREATE TABLE IF NOT EXISTS "+
                    TABLE_NAME_DEPARTMENT + "(" + KEY_ID  + " INTEGER PRIMARY KEY AUTOINCREMENT  ," +
                    KEY_DIST_NAME + " VARCHAR (15)," + KEY_DIST_CODE + " Integer(4)," + KEY_TALU_NAME + " VARCHAR (15)," +
                    KEY_TALU_CODE + " Integer(4)," + KEY_VILL_NAME + " VARCHAR (15)," + KEY_VILL_CODE + " Integer(4) )";
            Log.d("data", "Query being run is+++++++++++ : " + CREATE_DEPARTMENT);
            db.execSQL(CREATE_DEPARTMENT);


            String CREATE_DIST_MASTER = " CREATE TABLE IF NOT EXISTS "+
                    TABLE_NAME_DISTRICT + "(" + KEY_ID  + " INTEGER PRIMARY KEY AUTOINCREMENT  ," +
                    KEY_DATE + " VARCHAR (30)," + KEY_DISTRICT_NAME + " VARCHAR (8),"+ KEY_DISTRICT_CODE + " Integer(4) )";
            Log.d("data", "Query being run is+++++++++++ : " + CREATE_DIST_MASTER);
            db.execSQL(CREATE_DIST_MASTER);

            String CREATE_TALUKA_MASTER = " CREATE TABLE IF NOT EXISTS "+
                    TABLE_NAME_TALUKA + "(" +  KEY_ID  + " INTEGER PRIMARY KEY AUTOINCREMENT  ,"+
                    KEY_DISTCODE_FOR_TALU +" Integer(4),"+ KEY_TALUKA_NAME + " VARCHAR (15),"+
                    KEY_TALUKA_CODE + " Integer(6) )";
            Log.d("data", "Query being run is+++++++++++ : " + CREATE_TALUKA_MASTER);
            db.execSQL(CREATE_TALUKA_MASTER);

            String CREATE_VILLAGE_MASTER = " CREATE TABLE IF NOT EXISTS "+
                    TABLE_NAME_VILLAGE + "(" +  KEY_ID  + " INTEGER PRIMARY KEY AUTOINCREMENT  ,"+
                    KEY_TALUCODE_FOR_VILL +" Integer(6), "+ KEY_VILLAGE_NAME + " VARCHAR (15),"+ KEY_VILLAGE_CODE + " Integer(6) )";
            Log.d("data", "Query being run is+++++++++++ : " + CREATE_VILLAGE_MASTER);
            db.execSQL(CREATE_VILLAGE_MASTER);

            // The splash table is the only one kept outside the try block's earlier statements; if
            // any earlier CREATE throws, the catch skips this one too.
            db.execSQL("CREATE TABLE IF NOT EXISTS " + SPLASH_TABLE_NAME + " (name TEXT, image BLOB)");
        }catch (Exception e) {
                    // A failing statement is only printed, so the tables after it are not created
                    // while opening the database still succeeds.
                    e.printStackTrace();
                }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops the five data tables whatever oldVersion is, so all their rows are lost on any
        // version change; the splash table is left in place and onCreate only adds what is
        // missing.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_ASSETMAPPING_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_DEPARTMENT);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_DISTRICT);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_TALUKA);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_VILLAGE);
        onCreate(db);
    }

    /**
     * Empties the five data tables but keeps their definitions, so the onCreate call finds them
     * all present; the splash table keeps its rows. DELETE does not reset AUTOINCREMENT counters,
     * so new ids continue after the old maximum.
     */
    public void deleteALL() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM "+TABLE_NAME_ASSETMAPPING_TABLE);
        db.execSQL("DELETE FROM "+TABLE_NAME_DEPARTMENT);
        db.execSQL("DELETE FROM "+TABLE_NAME_DISTRICT);
        db.execSQL("DELETE FROM "+TABLE_NAME_TALUKA);
        db.execSQL("DELETE FROM "+TABLE_NAME_VILLAGE);
        onCreate(db);
    }
    /**
     * Inserts the image only when getImage finds nothing, and returns true whenever it returns, so
     * the result does not tell whether a row was written. Since getImage returns the first splash
     * row of any name, once one image is stored a call with a different name writes nothing.
     */
    public boolean insertImage(String name, Bitmap img) {

        String INSERT_SQL = "INSERT INTO " + SPLASH_TABLE_NAME +" (name,image) VALUES(?,?)";

        // Open database.
        SQLiteDatabase db = getWritableDatabase();


        SQLiteStatement insertStmt=db.compileStatement(INSERT_SQL);
        // The bitmap is compressed before the lookup, so the JPEG encoding is done even when the
        // insert is then skipped.
        byte[] imgByte=getBitmapAsByteArray(img);
        Bitmap storedBitmap = null;

        try {
            // A failing lookup is treated like "not found" and leads to an insert.
            storedBitmap = getImage(name);
        } catch (final Exception ignored) {}


        if(storedBitmap==null){

            // image not found so insert new Image to its table
            insertStmt.bindString(1, name);
            insertStmt.bindBlob(2, imgByte);
            insertStmt.executeInsert();
            // The database is closed only on the insert path; when an image already exists it
            // stays open.
            db.close();
        }

        return true;
    }
    public int numberOfRows(){
        SQLiteDatabase db = this.getReadableDatabase();
        // queryNumEntries returns a long; the cast to int keeps the exact value for any count up
        // to Integer.MAX_VALUE.
        int numRows = (int) DatabaseUtils.queryNumEntries(db, SPLASH_TABLE_NAME);
        return numRows;
    }


    /**
     * Returns the decoded image of the first row the splash table yields, or null when the table
     * is empty or the query fails; the name argument is not part of the query.
     */
    public Bitmap getImage(String name){

        String qu = "SELECT * FROM " + SPLASH_TABLE_NAME;
        Cursor cur = null;
        SQLiteDatabase db = this.getReadableDatabase();
        try {
            // An exception here leaves cur null, which falls through to the null return.
            cur = db.rawQuery(qu, new String[] {});
        } catch (final Exception ignored) {
        }
        if (cur != null) {
            if (cur.moveToFirst()) {

                int index = cur.getColumnIndexOrThrow("image");
                byte[] imgByte = cur.getBlob(index);
                cur.close();
                // Closing the cursor first does not affect decoding because the blob has already
                // been copied into a Java array; decodeByteArray gives null if the bytes are not a
                // valid image.
                return BitmapFactory.decodeByteArray(imgByte, 0, imgByte.length);
            }
            if (cur != null && !cur.isClosed()) {
                cur.close();
            }
        }
        return null;
    }

    /**
     * Encodes as JPEG at quality 0, the lowest quality and strongest compression Bitmap.compress
     * accepts, so stored bytes are small but lossy; a null bitmap throws NullPointerException.
     */
    public byte[] getBitmapAsByteArray(Bitmap bitmap)
    {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 0, outputStream);
        return outputStream.toByteArray();
    }

    /**
     * Writes one district master row from the model and closes the database; the row id that
     * insert returns is not used, so the log line appears whether or not the row was written.
     */
    public void insertDataDistrict(DistAsset cmaster) {
        // Open database for writing
        SQLiteDatabase db = this.getWritableDatabase();
        // create ContentValues to add key "column"/value
        ContentValues values = new ContentValues();
        values.put(KEY_DATE, cmaster.getDate());
        values.put(KEY_DISTRICT_NAME, cmaster.getDistrict_name());
        values.put(KEY_DISTRICT_CODE, cmaster.getDistrict_code());
        // insert row
        db.insert(TABLE_NAME_DISTRICT, null, values);
        Log.d("database", " Districtdata Successfully inserted");
        db.close();
    }

    /**
     * Stores a taluka under its district code, which is the key getAllTaluAssets later filters on.
     */
    public void insertDataTaluka(DistAsset cmaster) {
       //  Open database for writing
        SQLiteDatabase db = this.getWritableDatabase();
        // create ContentValues to add key "column"/value
        ContentValues values = new ContentValues();
        values.put(KEY_DISTCODE_FOR_TALU, cmaster.getDist_DTNCODE());
        values.put(KEY_TALUKA_NAME, cmaster.getTaluka_name());
        values.put(KEY_TALUKA_CODE, cmaster.getTaluka_code());
        // insert row
        db.insert(TABLE_NAME_TALUKA, null, values);
        Log.d("database", " Talukadata Successfully inserted");
        db.close();
    }

    /**
     * Stores a village under its taluka code, the key getAllVilAssets filters on.
     */
    public void insertDataVillage(DistAsset cmaster) {
        //  Open database for writing
        SQLiteDatabase db = this.getWritableDatabase();
        // create ContentValues to add key "column"/value
        ContentValues values = new ContentValues();
        values.put(KEY_TALUCODE_FOR_VILL, cmaster.getTalu_THNCODE());
        values.put(KEY_VILLAGE_NAME, cmaster.getVillage_name());
        values.put(KEY_VILLAGE_CODE, cmaster.getVillage_code());
        // insert row
        db.insert(TABLE_NAME_VILLAGE, null, values);
        Log.d("database", " Village data Successfully inserted");
        db.close();
    }

    /**
     * Returns each distinct sample id whose Status is "0" and whose Sending_date equals the
     * argument; an exception is printed and the ids gathered up to that point are returned.
     */
    public List getUnsentFile(String selectedDistrict) {

        String status = "0";
        List<String> UnsentList = new ArrayList<String>();
        // The status is spliced in as a literal while the date is bound as a parameter, so with
        // status "0" the clause reads Status='0' AND Sending_date=?.
        String selectQuery = " SELECT distinct (s_id)  FROM " + TABLE_NAME_ASSETMAPPING_TABLE + " where " +
                KEY_STATUS +"='" + status + "'  AND " + KEY_SENDING_DATE +"=? ";
        System.out.println(selectQuery);
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{selectedDistrict});
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    String userDist = cursor.getString(0);
                    UnsentList.add(userDist);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return UnsentList;
    }

    /**
     * Same query as getUnsentFile with Status='1', the value updateAssetMaster sets, so a sample
     * id shows up here once it has been marked sent.
     */
    public List getsentFile(String selectedDistrict) {
        String status = "1";
        List<String> sentList = new ArrayList<String>();
        String selectQuery = " SELECT distinct (s_id)  FROM " + TABLE_NAME_ASSETMAPPING_TABLE + " where  " +
                KEY_STATUS +"='" + status + "'"+ "  AND " + KEY_SENDING_DATE +"=? ";
        System.out.println(selectQuery);
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{selectedDistrict});
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    String userDist = cursor.getString(0);
                    sentList.add(userDist);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sentList;
    }


    /**
     * Reads User_id for a sample id. The loop overwrites the value on every row, so with several
     * matching rows the last one the cursor yields wins, and with none the default comes back.
     */
    public String  getViewUserid(String sid) {
        // Returned when nothing matches or the query throws, and it cannot be told apart from a
        // stored value of "1".
        String userDist ="1";
        String selectQuery = " SELECT "+KEY_USER_ID+" FROM " + TABLE_NAME_ASSETMAPPING_TABLE + " where " +KEY_SAMPLE_ID +"=? ";
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{sid});
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    userDist = cursor.getString(0);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userDist;
    }


    /**
     * Same lookup as getViewUserid for the District column: last matching row wins, "1" when none
     * match.
     */
    public String getViewDistrict(String sid) {

        String userDist ="1";
        String selectQuery = " SELECT "+ KEY_DISTRICT +" FROM " + TABLE_NAME_ASSETMAPPING_TABLE + " where " +KEY_SAMPLE_ID +"=? ";
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{sid});
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    userDist = cursor.getString(0);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userDist;

    }

    /**
     * Same lookup as getViewUserid for the Taluka column.
     */
    public String getViewtaluka(String sid) {

        String userDist ="1";

        String selectQuery = " SELECT "+ KEY_TALUKA+"  FROM " + TABLE_NAME_ASSETMAPPING_TABLE + " where " +KEY_SAMPLE_ID +"=? ";
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{sid});
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    userDist = cursor.getString(0);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userDist;

    }
    /**
     * Same lookup as getViewUserid for the Village column.
     */
    public String getViewvillage(String sid) {

        String userDist ="1";
        String selectQuery = " SELECT "+ KEY_VILLAGE +"  FROM " + TABLE_NAME_ASSETMAPPING_TABLE + " where " +KEY_SAMPLE_ID +"=? ";
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{sid});
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    userDist = cursor.getString(0);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userDist;

    }

    /**
     * Same lookup as getViewUserid for the Asset_name column, with "1" as the fallback.
     */
    public String getViewassetname(String sid) {

        String userasset ="1";
        String selectQuery = " SELECT "+ KEY_ASSET + "  FROM " + TABLE_NAME_ASSETMAPPING_TABLE + " where " +KEY_SAMPLE_ID +"=? ";

        try {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{sid});
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    userasset = cursor.getString(0);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userasset;

    }

    /**
     * Returns Latitude exactly as the text it was saved as, so the caller must parse it; "1" comes
     * back when no row matches.
     */
    public String getViewlat(String sid) {

        String userlat ="1";
        String selectQuery = " SELECT "+ KEY_LAT  +"  FROM " + TABLE_NAME_ASSETMAPPING_TABLE + " where " +KEY_SAMPLE_ID +"=? ";
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{sid});
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    userlat = cursor.getString(0);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userlat;

    }
    /**
     * Returns Longitude as stored text, with the same last-row-wins and "1" fallback rules as the
     * other lookups.
     */
    public String getViewlong(String sid) {

        String userlong ="1";
        String selectQuery = " SELECT "+ KEY_LONG   +" FROM " + TABLE_NAME_ASSETMAPPING_TABLE + " where " +KEY_SAMPLE_ID +"=? ";
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{sid});
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    userlong = cursor.getString(0);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userlong;

    }

    /**
     * Returns the Asset_Currentdate text of the last matching row, or "1" when there is none.
     */
    public String getViewMapdate(String sid) {

        String usermap ="1";
        String selectQuery = " SELECT "+ KEY_ASSET_CURRENT_DATE   +" FROM " + TABLE_NAME_ASSETMAPPING_TABLE + " where " +KEY_SAMPLE_ID +"=? ";
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{sid});
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    usermap = cursor.getString(0);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return usermap;

    }

    /**
     * Returns the Accuracy text of the last matching row, or "1" when there is none.
     */
    public String getViewacc(String sid) {

        String useracc ="1";
        String selectQuery = " SELECT "+ KEY_ACCURACY    +" FROM " + TABLE_NAME_ASSETMAPPING_TABLE + " where " +KEY_SAMPLE_ID +"=? ";
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{sid});
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    useracc = cursor.getString(0);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return useracc;

    }

    /**
     * Returns the Remark text of the last matching row, or "1" when there is none.
     */
    public String getViewremark(String sid) {

        String userDist ="1";
        String selectQuery = " SELECT "+ KEY_REMARK +"  FROM " + TABLE_NAME_ASSETMAPPING_TABLE + " where " +KEY_SAMPLE_ID +"=? ";
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{sid});
            if (cursor.moveToFirst()) {
                do {
                    userDist = cursor.getString(0);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userDist;

    }

    /**
     * Returns the Image blob of the last matching row, or an empty array when nothing matches or
     * the query throws.
     */
    public byte[] getViewImage(String sid) {

        byte[] bytesImage = new byte[0];
        String selectQuery = " SELECT "+ KEY_IMAGE +"  FROM " + TABLE_NAME_ASSETMAPPING_TABLE + " where " +KEY_SAMPLE_ID +"=? ";
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{sid});
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    bytesImage = cursor.getBlob(0);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytesImage;

    }

    /**
     * max(id) without GROUP BY yields exactly one row, so the list holds one element: the highest
     * id still present as a string, or null when the table is empty.
     */
    public List getMaxid() {

        List<String> UnsentList = new ArrayList<String>();

        String selectQuery = " SELECT max(id) FROM " + TABLE_NAME_ASSETMAPPING_TABLE + " ";
        System.out.println(selectQuery);
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    String sid = cursor.getString(0);
                    UnsentList.add(sid);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return UnsentList;
    }


    /**
     * DISTINCT applies to the name-and-code pair, not to the name alone, so a name stored with two
     * codes appears twice. Codes are read with getString, so a stored 12 reaches
     * Constants.jsonDistrict as "12".
     */
    public List<String> getAllDistAssets() {

        List<String> distList = new ArrayList<String>();
        String selectQuery = " SELECT distinct(" + KEY_DISTRICT_NAME + " ),"+KEY_DISTRICT_CODE+ "  FROM " + TABLE_NAME_DISTRICT + " ";
        try {

            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    String dtname = cursor.getString(0);
                    String distcode = cursor.getString(1);
                    distList.add(dtname);
                    Constants.jsonDistrict.put(dtname,distcode);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return distList;
    }

    /**
     * Lists each distinct Sending_date of the mapping table; these are the values getUnsentFile
     * and getsentFile take as their argument.
     */
    public List<String> getMappingDistAssets() {

        List<String> distList = new ArrayList<String>();
        String selectQuery = " SELECT distinct(" + KEY_SENDING_DATE + ")" +  " FROM " + TABLE_NAME_ASSETMAPPING_TABLE + " ";
        try {

            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    String dtmapname = cursor.getString(0);
                    distList.add(dtmapname);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return distList;
    }

    // Delete the mapping entries with the given sample id
 public void deleteListentry(String courseName) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes every row that shares the sample id, not just one, and the number of deleted
        // rows is not returned.
        db.delete(TABLE_NAME_ASSETMAPPING_TABLE, KEY_SAMPLE_ID + "=?",
                new String[]{courseName});
        db.close();
    }


    /**
     * Lists the distinct Date values of the district master table, the field insertDataDistrict
     * copies from the model.
     */
    public List<String> getAllDateAssets() {

        List<String> dateList = new ArrayList<String>();
        String selectQuery = " SELECT distinct(" + KEY_DATE + ") FROM " + TABLE_NAME_DISTRICT + " ";

        try {

            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    String date = cursor.getString(0);
                    dateList.add(date);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateList;
    }

    /**
     * Returns taluka names for one district and puts each name with its code into
     * Constants.jsonTaluka. The code is bound as text, but the column has integer affinity, so
     * SQLite turns "12" into 12 before comparing and it matches a row stored as 12.
     */
    public List<String> getAllTaluAssets(String distcode) {

        List<String> taluList = new ArrayList<String>();
         String selectQuery = " SELECT distinct(" + KEY_TALUKA_NAME + ") ,"+KEY_TALUKA_CODE+", "+KEY_DISTCODE_FOR_TALU
                 +" FROM " + TABLE_NAME_TALUKA +" where " + KEY_DISTCODE_FOR_TALU +"=? ";

        try {

            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{distcode});
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    String taluname = cursor.getString(0);
                    String talucode = cursor.getString(1);
                    cursor.getString(2);
                    taluList.add(taluname);
                    Constants.jsonTaluka.put(taluname,talucode);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return taluList;
    }


    /**
     * Returns village names for one taluka and puts each name with its code into
     * Constants.jsonVillage; the taluka code is bound as text and matched numerically, as in
     * getAllTaluAssets.
     */
    public List<String> getAllVilAssets(String talucode) {

        List<String> villList = new ArrayList<String>();
        String selectQuery = " SELECT distinct(" + KEY_VILLAGE_NAME + ")," +KEY_VILLAGE_CODE+ " , "
                +KEY_TALUCODE_FOR_VILL  +" FROM " + TABLE_NAME_VILLAGE  +" where " + KEY_TALUCODE_FOR_VILL  +"=? ";
        System.out.println("query village: "+selectQuery);
        try {

            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{talucode});
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                System.out.println("=================>in cursor: ");
                do {
                    String villname = cursor.getString(0);
                    String villcode = cursor.getString(1);
                    cursor.getString(2);
                    villList.add(villname);
                    Constants.jsonVillage.put(villname, villcode);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return villList;
    }

    /**
     * Sets Status to "1" on every row of the sample id and returns how many rows changed, 0 for an
     * unknown id; afterwards the id leaves getUnsentFile's results and appears in getsentFile's.
     */
    public int updateAssetMaster(String s) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_STATUS, "1");

        return db.update(TABLE_NAME_ASSETMAPPING_TABLE, values, KEY_SAMPLE_ID + "=?",
                new String[]{s});
    }

    // Deleting a single district row
    public void deleteContactById(int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // An id with no row deletes nothing and raises no error.
        db.delete(TABLE_NAME_DISTRICT, KEY_ID + "=?",
                new String[]{String.valueOf(id)});
        db.close();
    }

    // Getting district rows count
    public int getCount() {
        // The count covers only the district master table, not the taluka or village tables.
        String query = "SELECT  * FROM " + TABLE_NAME_DISTRICT ;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }


    /**
     * Drops nothing itself: opening the database only runs onCreate for a new file or onUpgrade
     * for an older version, and only that upgrade path drops tables.
     */
    public void Droptable() {

        this.getReadableDatabase();

    }

}
