/*
 * Keeps field-survey assets (points, lines and polygons, each with coordinates, a photo, a remark,
 * dates and a send status) in a local SQLite database. The helper creates four tables, one per
 * geometry kind plus a road-attribute table, and recreates them all whenever the schema version
 * changes. Insert methods copy a model object's fields into one row. Query methods read rows back
 * into model objects or string lists keyed on the shared s_id column and Sending_date column.
 * Status updates set Line_Status to "1", which moves a row from the "0" list returned by
 * getLineSendingdate to the "1" list returned by getsentFile.
 */
package tallavan.HealthGIS.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import tallavan.HealthGIS.model.LineAsset;
import tallavan.HealthGIS.model.PointAsset;
import tallavan.HealthGIS.model.PolygonAsset;

/**
 * Every public method opens the database through the SQLiteOpenHelper getters, so the first call
 * on a device is what creates or upgrades the schema.
 */
public class MyDbHandler  extends SQLiteOpenHelper {

    /**
     * Any change to this number makes onUpgrade drop every table, so stored survey data is lost on
     * that change.
     */
    public static final int DB_VERSION =40;
    public static final String DB_NAME = "DATABASE_ASSET";

    public static final String TABLE_NAME_LINE_DATA = "Line_Data";
    public static final String TABLE_NAME_POINT_DATA = "Point_Data";
    public static final String TABLE_NAME_POLYGON_DATA = "Polygon_Data";
    public static final String TABLE_NAME_LINE_ATTRIBUTE = "Line_Attribute";


    // ---- Column names---//
    public static final String KEY_ID = "id";
    /**
     * Identifier column shared by the line, point and polygon tables; it is absent from
     * Line_Attribute.
     */
    public static final String KEY_UID = "u_id";

    public static final String KEY_LINE_NO = "Line_no";
    /**
     * Every table uses this same "s_id" column, which is why the lookups, updates and deletes that
     * take a table name can all filter on "s_id=?".
     */
    public static final String KEY_LINE_ID = "s_id";
    public static final String KEY_LINE_LAT = "Line_lat";
    public static final String KEY_LINE_LONG = "Line_long";
    public static final String KEY_ROAD_TYPE = "Road_type";
    public static final String KEY_ROAD_NAME = "Road_name";
    public static final String KEY_LINE_ADDRESS ="Address";
    /**
     * The same column name as the polygon and point sending-date keys, so queries built with this
     * constant also work on the other two data tables.
     */
    public static final String KEY_LINE_SENDING_DATE = "Sending_date";

    public static final String KEY_IMAGE = "Image";
    public static final String KEY_REMARK = "Remark";
    public static final String KEY_MAPPING_DATE = "mapping_date";

    /**
     * Holds "0" or "1" in the queries here: updateAssetMaster writes "1", getLineSendingdate
     * selects "0" and getsentFile selects "1". Inserts store whatever status the model carries.
     */
    public static final String STATUS = "Line_Status";


    //----New Polygon----
    public static final String KEY_POLYGON_NO = "Polygon_no";
    /**
     * Same column as KEY_LINE_ID, so polygon rows are matched by the same s_id filters.
     */
    public static final String KEY_POLYGON_ID = "s_id";
    public static final String KEY_POLYGON_LAT = "Polygon_lat";
    public static final String KEY_POLYGON_LONG = "Polygon_long";
    public static final String KEY_POLYGON_ADDRESS ="Polygon_Address";
    public static final String KEY_POLYGON_SENDING_DATE = "Sending_date";



    //----New Point----
    public static final String KEY_POINT_LAT = "Point_lat";
    public static final String KEY_POINT_LONG = "Point_long";
    public static final String KEY_POINT_ACCURACY = "Point_Accuracy";
    /**
     * The same column name as the line sending date, so getMappingDistAssets works unchanged on
     * the point table.
     */
    public static final String KEY_POINT_SENDING_DATE = "Sending_date";

    /**
     * Passing a null CursorFactory makes the helper use the default cursor class.
     */
    public MyDbHandler(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
	public void onCreate(SQLiteDatabase db) {
		try {

            // Coordinates and dates are declared VARCHAR, so values come back as text and are
            // parsed with Double.valueOf or Float.valueOf on read. SQLite does not enforce the
            // declared lengths.
            String NEW_CREATION_DATABASE_LINE = " CREATE TABLE IF NOT EXISTS " + TABLE_NAME_LINE_DATA
                    + "(" + KEY_ID  + " INTEGER PRIMARY KEY AUTOINCREMENT " + " ," + KEY_UID + " VARCHAR (15),"
                    + KEY_LINE_NO  + " VARCHAR (5),"+ KEY_LINE_ID + " VARCHAR (5)," + KEY_LINE_LAT + " VARCHAR (15),"
                    + KEY_LINE_LONG+ " VARCHAR (15),"+ KEY_ROAD_TYPE + " VARCHAR (15),"
                    + KEY_ROAD_NAME + " VARCHAR (15),"
                    + KEY_LINE_ADDRESS  + " VARCHAR (35)," +KEY_LINE_SENDING_DATE + " VARCHAR (70),"+ KEY_IMAGE+" BLOB,"
                    +KEY_MAPPING_DATE +" VARCHAR (70)," +KEY_REMARK +" VARCHAR (100),"+
                    STATUS + " VARCHAR (8))";

           Log.d("data", "Query being run is+++++++++++ : " + NEW_CREATION_DATABASE_LINE);
            // The statements run in order. If one throws, the later tables are not created, and
            // the exception is only printed.
            db.execSQL(NEW_CREATION_DATABASE_LINE);

            String NEW_CREATION_DATABASE_POINT = " CREATE TABLE IF NOT EXISTS " + TABLE_NAME_POINT_DATA
                    + "(" + KEY_ID  + " INTEGER PRIMARY KEY AUTOINCREMENT " + " ," + KEY_UID + " VARCHAR (15),"
                     + KEY_LINE_ID + " VARCHAR (5),"
                     + KEY_POINT_LAT + " VARCHAR (15),"
                     + KEY_POINT_LONG + " VARCHAR (15),"
                     + KEY_POINT_ACCURACY  + " VARCHAR (15),"+ KEY_IMAGE+" BLOB,"+ KEY_POINT_SENDING_DATE + " VARCHAR (70),"
                    +KEY_MAPPING_DATE +" VARCHAR (70)," +KEY_REMARK +" VARCHAR (100),"+
                     STATUS + " VARCHAR (8))";

           Log.d("data", "Query being run is+++++++++++ : " + NEW_CREATION_DATABASE_POINT);
            db.execSQL(NEW_CREATION_DATABASE_POINT);

            String NEW_CREATION_DATABASE_POLYGON = " CREATE TABLE IF NOT EXISTS " + TABLE_NAME_POLYGON_DATA
                    + "(" + KEY_ID  + " INTEGER PRIMARY KEY AUTOINCREMENT " + " ," + KEY_UID + " VARCHAR (15),"
                     + KEY_POLYGON_NO  + " VARCHAR (5),"
                    + KEY_LINE_ID + " VARCHAR (5),"
                    + KEY_POLYGON_LAT + " VARCHAR (15),"
                   + KEY_POLYGON_LONG + " VARCHAR (15),"
                    + KEY_POLYGON_ADDRESS  + " VARCHAR (15)," + KEY_IMAGE+" BLOB,"+ KEY_POLYGON_SENDING_DATE + " VARCHAR (70),"
                    +KEY_MAPPING_DATE +" VARCHAR (70)," +KEY_REMARK +" VARCHAR (100),"+
                    STATUS + " VARCHAR (8))";
            Log.d("data", "Query being run is+++++++++++ : " + NEW_CREATION_DATABASE_POLYGON);
            db.execSQL(NEW_CREATION_DATABASE_POLYGON);
            // Road attribute table with only s_id, road type and road name. insertLineAttri fills
            // this table, and getAllLineAssets reads from it.
            String NEW_CREATION_DATABASE_LINE_ATTRIBUTE = " CREATE TABLE IF NOT EXISTS " + TABLE_NAME_LINE_ATTRIBUTE
                    + "(" + KEY_ID  + " INTEGER PRIMARY KEY AUTOINCREMENT " + " ,"
                    + KEY_LINE_ID + " VARCHAR (5),"
                    + KEY_ROAD_TYPE + " VARCHAR (15),"
                    + KEY_ROAD_NAME  + " VARCHAR(15) )";
            Log.d("data", "Query being run is+++++++++++ : " + NEW_CREATION_DATABASE_LINE_ATTRIBUTE);
            db.execSQL(NEW_CREATION_DATABASE_LINE_ATTRIBUTE);


        }catch (Exception e) {
			// Swallowing the exception lets onCreate return normally, so the helper records the
			// new version even when a table failed to be created.
			e.printStackTrace();
		}

	}


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // All four tables are dropped whatever the old and new versions are, so an upgrade always
        // discards existing rows.
        db.execSQL("DROP TABLE IF EXISTS "+ TABLE_NAME_LINE_DATA);
        db.execSQL("DROP TABLE IF EXISTS "+ TABLE_NAME_POINT_DATA);
        db.execSQL("DROP TABLE IF EXISTS "+ TABLE_NAME_POLYGON_DATA);
        db.execSQL("DROP TABLE IF EXISTS "+ TABLE_NAME_LINE_ATTRIBUTE);


        // Recreates the schema on the same open connection, inside the helper's upgrade
        // transaction.
        onCreate(db);
    }

    /**
     * Empties the point, line and polygon tables but leaves Line_Attribute untouched. Because the
     * tables use AUTOINCREMENT, new ids continue after the highest id ever used instead of
     * restarting at 1.
     */
    public void deleteALL() {
        SQLiteDatabase db = this.getWritableDatabase();
        String qry = " DELETE FROM " + TABLE_NAME_POINT_DATA ;
        db.execSQL(qry);
        String qry1 = " DELETE FROM " + TABLE_NAME_LINE_DATA ;
        db.execSQL(qry1);
        String qry2 = " DELETE FROM " + TABLE_NAME_POLYGON_DATA ;
        db.execSQL(qry2);
        // All CREATE statements use IF NOT EXISTS, so this call leaves the existing emptied tables
        // as they are.
        onCreate(db);
    }

    /**
     * Builds one Line_Data row from the model. Address is not put, so that column stays NULL for
     * rows written here, and getAllLinegps reads it back as null.
     */
    public void insertLinedata(LineAsset ma) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
       cv.put(KEY_LINE_NO,ma.getLine_no());
        cv.put(KEY_UID,ma.getU_id());
        cv.put(KEY_LINE_ID,ma.getLine_id());
        cv.put(KEY_LINE_LAT,ma.getLine_lat());
        cv.put(KEY_LINE_LONG,ma.getLine_long());
        cv.put(KEY_ROAD_TYPE,ma.getRoad_type());
        cv.put(KEY_ROAD_NAME,ma.getRoad_name());
        cv.put(KEY_MAPPING_DATE,ma.getLine_mapping_date());
        cv.put(KEY_LINE_SENDING_DATE,ma.getLine_sending_date());
        cv.put(KEY_IMAGE, ma.getLine_imagename());
        cv.put(KEY_REMARK, ma.getRemark());
        cv.put(STATUS, ma.getLine_status());
        // The row id that insert returns, or -1 on failure, is discarded. The log line below is
        // written either way.
        db.insert(TABLE_NAME_LINE_DATA, null, cv);
        Log.d("database", " line lat long Successfully inserted");
        // Closing the helper's cached connection means the next getter call reopens the database.
        db.close(); // Closing database connection
    }

    /**
     * Writes one Point_Data row. The model's point id goes into the shared s_id column.
     */
    public void insertPointdata(PointAsset ma) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        // Point rows have no number column, so getPointid reads the autoincrement id instead.
        cv.put(KEY_LINE_ID,ma.getPoint_id());
        cv.put(KEY_UID,ma.getU_id());
        cv.put(KEY_POINT_LAT,ma.getPoint_lat());
        cv.put(KEY_POINT_LONG,ma.getPoint_long());
        cv.put(KEY_POINT_ACCURACY,ma.getPoint_accuracy());
        cv.put(KEY_IMAGE, ma.getPoint_imagename());
        cv.put(KEY_REMARK, ma.getRemark());
        cv.put(STATUS, ma.getPoint_status());
        cv.put(KEY_POINT_SENDING_DATE, ma.getPoint_sending_date());
        cv.put(KEY_MAPPING_DATE, ma.getPoint_mapping_date());
        db.insert(TABLE_NAME_POINT_DATA, null, cv);
        Log.d("database", " line lat long Successfully inserted");
        db.close(); // Closing database connection
    }

    /**
     * Writes one Polygon_Data row, storing Polygon_no separately from s_id.
     */
    public void insertPolygondata(PolygonAsset ma) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(KEY_POLYGON_NO,ma.getPolygon_no());
        cv.put(KEY_UID,ma.getU_id());
        // The polygon's id shares the s_id column with the other tables, and updateAsset renumbers
        // it.
        cv.put(KEY_LINE_ID,ma.getPolygon_id());
        cv.put(KEY_POLYGON_LAT,ma.getPolygon_lat());
        cv.put(KEY_POLYGON_LONG,ma.getPolygon_long());
        cv.put(KEY_POLYGON_ADDRESS,ma.getPolygon_address());
        cv.put(KEY_IMAGE, ma.getPolygon_imagename());
        cv.put(KEY_REMARK, ma.getRemark());
        cv.put(STATUS, ma.getPolygon_status());
        cv.put(KEY_POLYGON_SENDING_DATE, ma.getPolygon_sending_date());
        cv.put(KEY_MAPPING_DATE, ma.getPolygon_mapping_date());

        db.insert(TABLE_NAME_POLYGON_DATA, null, cv);
        Log.d("database", " line lat long Successfully inserted");
        db.close(); // Closing database connection
    }

    /**
     * Only road type and name are stored, so s_id is NULL in rows written here. getAllLineAssets
     * returns at most one null entry for all such rows, because DISTINCT treats NULLs as equal.
     */
    public void insertLineAttri(LineAsset ma) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(KEY_ROAD_TYPE,ma.getRoad_type());
        cv.put(KEY_ROAD_NAME,ma.getRoad_name());
        db.insert(TABLE_NAME_LINE_ATTRIBUTE, null, cv);
        Log.d("database", " Districtdata Successfully inserted");
        db.close(); // Closing database connection
    }

    /**
     * Returns the id of the row the cursor lists last, or 0 when the table is empty or the value
     * cannot be parsed. The query has no ORDER BY, so "last" is the order SQLite returns rows in.
     */
    public int getPointid() {
        int point_id = 0;
        String selectquery = " SELECT "+KEY_ID +"   FROM " + TABLE_NAME_POINT_DATA+ " ";
        try {

            SQLiteDatabase db = this.getReadableDatabase();
            android.database.Cursor cursor = db.rawQuery(selectquery, null);
            // start from the last row
            if (cursor.moveToLast()) {
                // After moveToLast, moveToNext is false, so the loop body runs exactly once, on
                // the last row.
                do {
                   // Integer.parseInt throws on a NULL or non-numeric value, and the catch leaves
                   // point_id at 0.
                   point_id = Integer.parseInt(cursor.getString(0));
                    System.out.println(point_id);

                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return point_id;
    }

    /**
     * Same last-row read as getPointid, but it returns Polygon_no, so the result is the number of
     * the polygon stored last, e.g. "3" gives 3.
     */
    public int getPolyid() {
        int poly_id = 0;
        String selectquery = " SELECT "+KEY_POLYGON_NO+"   FROM " + TABLE_NAME_POLYGON_DATA+ " ";
        try {

            SQLiteDatabase db = this.getReadableDatabase();
            android.database.Cursor cursor = db.rawQuery(selectquery, null);
            // start from the last row
            if (cursor.moveToLast()) {
                do {
                    poly_id = Integer.parseInt(cursor.getString(0));
                    System.out.println(poly_id);

                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return poly_id;
    }

    /**
     * Returns Line_no of the last listed line row, or 0 on an empty table or a parse failure.
     */
    public int getLineno() {
        int Line_no = 0;
        String selectquery = " SELECT "+KEY_LINE_NO+"   FROM " + TABLE_NAME_LINE_DATA+ " ";
        try {

            SQLiteDatabase db = this.getReadableDatabase();
            android.database.Cursor cursor = db.rawQuery(selectquery, null);
            // start from the last row
            if (cursor.moveToLast()) {
                do {
                    Line_no = Integer.parseInt(cursor.getString(0));
                    System.out.println(Line_no);

                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Line_no;
    }

    /**
     * Reads the Image blob from whichever table is named, matching on s_id. With several matching
     * rows the last one's image is returned, and with none the empty array is returned.
     */
    public byte[] getViewImage(String sid,String tablename) {
        byte[] bytes_image = new byte[0];
        // The table name is put into the SQL text because placeholders can only bind values. The
        // sid value itself is bound.
        String selectquery = " SELECT " + KEY_IMAGE + "  FROM " + tablename + " where "+KEY_LINE_ID+"=? ";
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            android.database.Cursor cursor = db.rawQuery(selectquery, new String[]{sid});
            if (cursor.moveToFirst()) {
                do {
                    // Each iteration overwrites bytes_image, so only the final matching row's blob
                    // survives the loop.
                    bytes_image = cursor.getBlob(0);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes_image;
    }

    /**
     * Builds one PointAsset per Point_Data row, with coordinates and accuracy parsed from text. A
     * parse failure stops the loop: points added before it stay in the list and the rest are
     * skipped.
     */
    public List<PointAsset> getAllpointgps() {

        List<PointAsset> pointlist = new ArrayList<>();

         String selectQuery = " SELECT " + KEY_POINT_LAT + "," + KEY_POINT_LONG + "," + KEY_POINT_ACCURACY
                 + " FROM " + TABLE_NAME_POINT_DATA ;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    PointAsset objPoint = new PointAsset();
                    objPoint.setPoint_lat(Double.valueOf(cursor.getString(0)));
                    objPoint.setPoint_long(Double.valueOf(cursor.getString(1)));
                    // Float.valueOf throws on a NULL accuracy, which ends the loop through the
                    // catch below.
                    objPoint.setPoint_accuracy(Float.valueOf(cursor.getString(2)));

                    pointlist.add(objPoint);

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return pointlist;
    }

    /**
     * Sets Remark on every row of the given table whose s_id equals ValueHolder, and returns the
     * number of rows changed, 0 when none match.
     */
    public int remarkupdate(String remark,String ValueHolder,String tablename) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(KEY_REMARK, remark);
        // An s_id shared by several rows, such as the vertices of one line, updates all of them at
        // once.
        return database.update(tablename, contentValues, "s_id=?", new String[]{ValueHolder});

    }

    /**
     * Marks every row of the table with this s_id as sent by setting Line_Status to "1", and
     * returns how many rows changed.
     */
    public int updateAssetMaster(String s,String tablename) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(STATUS, "1");
        int state = db.update(tablename, values, "s_id=?", new String[]{s});
        return state;
    }

    /**
     * Reads s_id, coordinates, road fields and address for every line row into LineAsset objects
     * in cursor order. A coordinate that fails to parse ends the loop, keeping only the rows
     * already added.
     */
    public List<LineAsset> getAllLinegps() {

        List<LineAsset> linelist = new ArrayList<LineAsset>();

        String selectQuery = " SELECT " + KEY_LINE_ID + "," + KEY_LINE_LAT + "," + KEY_LINE_LONG + ","
                + KEY_ROAD_NAME + "," + KEY_ROAD_TYPE + "," + KEY_LINE_ADDRESS + " FROM " + TABLE_NAME_LINE_DATA;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {

                    LineAsset objPoint = new LineAsset();
                    objPoint.setLine_id(cursor.getString(0));
                    objPoint.setLine_lat(Double.valueOf(cursor.getString(1)));
                    objPoint.setLine_long(Double.valueOf(cursor.getString(2)));
                    objPoint.setRoad_name(cursor.getString(3));
                    objPoint.setRoad_type(cursor.getString(4));
                    // Address is never written by insertLinedata, so this value is null for those
                    // rows.
                    objPoint.setLine_Address(cursor.getString(5));


                    linelist.add(objPoint);

                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return linelist;
    }

    /**
     * Same pattern as getAllLinegps for polygons: s_id, coordinates and address per row. The list
     * may be partial if a coordinate fails to parse.
     */
    public List<PolygonAsset> getAllpolygongps() {

        List<PolygonAsset> polygonlist = new ArrayList<PolygonAsset>();

        String selectQuery = " SELECT " + KEY_POLYGON_ID + "," + KEY_POLYGON_LAT + "," + KEY_POLYGON_LONG + ","
                + KEY_POLYGON_ADDRESS + " FROM " + TABLE_NAME_POLYGON_DATA;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    PolygonAsset objPoint = new PolygonAsset();
                    objPoint.setPolygon_id(cursor.getString(0));
                    objPoint.setPolygon_lat(Double.valueOf(cursor.getString(1)));
                    objPoint.setPolygon_long(Double.valueOf(cursor.getString(2)));
                    objPoint.setPolygon_address(cursor.getString(3));


                    polygonlist.add(objPoint);

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return polygonlist;
    }

    /**
     * Renames polygon rows from s_id pid-1 to pid. For example, pid 5 turns every row with s_id
     * "4" into "5". Returns the number of rows changed.
     */
    public int updateAsset(int pid) {
        int lastpid = pid-1;
        String s = String.valueOf(lastpid);
        String currentpid = String.valueOf(pid);
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_LINE_ID, currentpid);
        // Rows already carrying s_id "5" are untouched, so after the call the old and renamed rows
        // share that id.
        int state = db.update(TABLE_NAME_POLYGON_DATA, values,  "s_id=?", new String[]{s});
        return state;
    }

    /**
     * Deletes every row of the named table whose s_id matches, so all vertices of one asset are
     * removed together.
     */
    public void deleteListentry(String courseName,String tablename) {
        SQLiteDatabase database = this.getWritableDatabase();
        database.delete(tablename, "s_id=?", new String[]{courseName});
        database.close();
    }

    /**
     * Returns the given column's values, as strings, for every row with this s_id, in cursor order
     * and including duplicates.
     */
    public List getarrayvalue(String parameter, String sid,String tablename) {

        List<String> sendingdatetList = new ArrayList<>();

        // The column and table names are joined into the SQL text, so they must be real
        // identifiers. Only sid is bound as a parameter.
        String selectquery = " SELECT "+parameter+" FROM " + tablename + " where " + KEY_LINE_ID + "=? ";
        System.out.println(selectquery);

        try {
            SQLiteDatabase Mydatabase = this.getWritableDatabase();
            Cursor mCursor = Mydatabase.rawQuery(selectquery, new String[]{sid});
            if (mCursor.moveToFirst()) {
                do {
                    String sendidate;
                    sendidate = mCursor.getString(0);
                    sendingdatetList.add(sendidate);
                } while (mCursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sendingdatetList;
    }

    /**
     * Lists the distinct s_id values of rows not yet sent (status "0") whose Sending_date equals
     * selecteddate exactly as text.
     */
    public List getLineSendingdate(String selecteddate,String tablename) {

        List<String> sendingdatetList = new ArrayList<>();
        String status = "0";

        // The status literal is written into the SQL text, while the date is bound as a parameter.
        String selectquery = " SELECT distinct ("+KEY_LINE_ID+" )  FROM " + tablename + " where "
                +STATUS+"='"+ status+"'  AND " +KEY_LINE_SENDING_DATE+"=? ";
        System.out.println(selectquery);

        try {
            SQLiteDatabase Mydatabase = this.getWritableDatabase();
            Cursor mCursor = Mydatabase.rawQuery(selectquery, new String[]{selecteddate});
            if (mCursor.moveToFirst()) {
                do {
                    String sendidate;
                    sendidate = mCursor.getString(0);
                    sendingdatetList.add(sendidate);

                } while (mCursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sendingdatetList;
    }

    /**
     * Returns Sending_date for every polygon row, duplicates included. The argument plays no part
     * in the query.
     */
    public List getPolySendingdate(String linesendingdate) {

        List<String> poly_sendatetList = new ArrayList<>();
        String selectquery = " SELECT "+KEY_POLYGON_SENDING_DATE+" FROM " + TABLE_NAME_POLYGON_DATA + " ";
        System.out.println(selectquery);

        try {
            SQLiteDatabase Mydatabase = this.getWritableDatabase();
            Cursor mCursor = Mydatabase.rawQuery(selectquery, null);
            if (mCursor.moveToFirst()) {
                do {
                    String sendidate;
                    sendidate = mCursor.getString(0);
                    poly_sendatetList.add(sendidate);

                } while (mCursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return poly_sendatetList;
    }

    /**
     * Returns Sending_date for every point row, duplicates included. The argument plays no part in
     * the query.
     */
    public List getPointSendingdate(String linesendingdate) {

        List<String> point_sendatetList = new ArrayList<>();
        String selectquery = " SELECT "+KEY_POINT_SENDING_DATE+" FROM " + TABLE_NAME_POINT_DATA + " ";
        System.out.println(selectquery);

        try {
            SQLiteDatabase Mydatabase = this.getWritableDatabase();
            Cursor mCursor = Mydatabase.rawQuery(selectquery, null);
            if (mCursor.moveToFirst()) {
                do {
                    String sendidate;
                    sendidate = mCursor.getString(0);
                    point_sendatetList.add(sendidate);

                } while (mCursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return point_sendatetList;
    }

    /**
     * Lists each distinct Sending_date of the named table. This works for all three data tables
     * because they share the column name.
     */
    public List<String> getMappingDistAssets(String tablename) {

        List<String> distList = new ArrayList<String>();
        // DISTINCT keeps one entry per date, e.g. five rows dated on two days give two entries.
        String selectQuery = " SELECT distinct("+KEY_LINE_SENDING_DATE+") FROM " + tablename +" ";

        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    String dtmapname ;
                    dtmapname = cursor.getString(0);
                    distList.add(dtmapname);

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return distList;
    }

    /**
     * Like getLineSendingdate but for status "1", i.e. rows already marked by updateAssetMaster.
     * The selectedDistrict argument is matched against Sending_date.
     */
    public List getsentFile(String selectedDistrict,String tablename) {
        String status = "1";
        List<String> sentList=new ArrayList<>();
        String selectquery = " SELECT distinct ("+KEY_LINE_ID+" )  FROM " + tablename + " where "
                +STATUS+"='"+ status+"'  AND " +KEY_LINE_SENDING_DATE+"=? ";
       System.out.println(selectquery);

        try {
            SQLiteDatabase Mydatabase = this.getWritableDatabase();
            Cursor mCursor = Mydatabase.rawQuery(selectquery, new String[]{selectedDistrict});
            if (mCursor.moveToFirst()) {
                do {
                    String userDist;
                    userDist = mCursor.getString(0);
                    sentList.add(userDist);

                } while (mCursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sentList;
    }

    /**
     * Looks up points whose Point_lat text equals name. Returns a fresh PointAsset when nothing
     * matches, or the values of the last matching row otherwise.
     */
    public PointAsset  getViewPointdata(String name) {
        PointAsset obj = new PointAsset();

        // The match is a text comparison, so name must be spelled exactly as the latitude was
        // stored.
        String selectquery = " SELECT "+KEY_POINT_LAT+","+KEY_POINT_LONG+","+KEY_POINT_ACCURACY+" FROM " + TABLE_NAME_POINT_DATA + " where Point_lat=?";
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectquery, new String[]{name});

            if (cursor.moveToFirst()) {
                do {
                    // Each matching row overwrites the same object, so only the final row's values
                    // are kept.
                    obj.setPoint_lat( Double.valueOf(cursor.getString(0)));
                    obj.setPoint_long( Double.valueOf(cursor.getString(1)));
                    obj.setPoint_accuracy( Float.parseFloat(cursor.getString(2)));

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Looks up line rows whose Line_lat text equals name and keeps the last match's s_id and
     * coordinates. An empty LineAsset is returned when none match.
     */
    public LineAsset  getViewLinedata(String name) {
        LineAsset obj = new LineAsset();
        String selectquery = " SELECT "+KEY_LINE_ID+","+KEY_LINE_LAT+","+KEY_LINE_LONG+" FROM " + TABLE_NAME_LINE_DATA + " where Line_lat=?";
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectquery, new String[]{name});
            if (cursor.moveToFirst()) {
                do {
                    obj.setLine_id(cursor.getString(0));
                    obj.setLine_lat( Double.valueOf(cursor.getString(1)));
                    obj.setLine_long( Double.valueOf(cursor.getString(2)));

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return obj;
    }

    /**
     * Lists distinct s_id values from Line_Attribute, not from Line_Data.
     */
    public List<String> getAllLineAssets() {

        List<String> distList = new ArrayList<String>();
        String selectQuery = " SELECT distinct(" + KEY_LINE_ID + " )  FROM " + TABLE_NAME_LINE_ATTRIBUTE ;

        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    String dtname;
                    dtname = cursor.getString(0);
                    cursor.getString(0);

                    distList.add(dtname);

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return distList;
    }

    /**
     * Only opens the database. The open is what makes SQLiteOpenHelper run onCreate on a new file,
     * or onUpgrade when the stored version is below DB_VERSION, which drops and recreates every
     * table.
     */
    public void Droptable() {

        // The returned handle is not kept. The helper caches the open database for later calls.
        this.getReadableDatabase();

    }
}
