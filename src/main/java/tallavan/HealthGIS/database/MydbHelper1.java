/*
 * Stores mapped health facilities, the villages linked to them, officer records and per-download
 * totals in a local SQLite database. The framework calls onCreate to build the tables the first
 * time the file is opened. It calls onUpgrade whenever the stored version is below DB_VERSION, and
 * onUpgrade drops the listed tables and calls onCreate again; deleteALL also reruns onCreate after
 * emptying tables. Each insert method copies the getters of one model object into a ContentValues
 * keyed by the KEY_ constants and writes a single row, and most query helpers return the first
 * column of the matching rows of a caller-named table as a list of strings. Rows carry a status
 * text that updateAssetMaster and updateVillageMapping set to "1". The unsent and sent lists for a
 * sending date are split on that value ('0' versus '1'), so a facility moves from one list to the
 * other once it is marked.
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
import tallavan.HealthGIS.model.SDHAsset;
import tallavan.HealthGIS.model.SubcenterAsset;
import tallavan.HealthGIS.model.TCUAsset;
import tallavan.HealthGIS.model.UCHCAsset;
import tallavan.HealthGIS.model.UPHCAsset;
import tallavan.HealthGIS.model.User;
import tallavan.HealthGIS.model.VillageAsset;
import tallavan.HealthGIS.model.WHAsset;

/**
 * SQLiteOpenHelper subclass. The base class opens or creates the HEALTHGIS file lazily, on the
 * first getWritableDatabase or getReadableDatabase call. It compares the version stored in the
 * file with DB_VERSION and runs onCreate for a new file or onUpgrade for an older one before
 * handing back the database. The class keeps no instance fields, so all state lives in the
 * database file. Table and column names are public constants because callers pass them into the
 * generic query methods below, which paste them straight into SQL text.
 */
public class MydbHelper1 extends SQLiteOpenHelper
{
    // Database Version
    public static final int DB_VERSION = 74;
    // Database Name
    public static final String DB_NAME = "HEALTHGIS";

    // Table Names
    public static final String TABLE_NAME_PHC = "phc_table";
    /**
     * Facility table names. Each facility table stores one row per insert call, and rows are
     * looked up by s_id. The hospital, institute, UPHC and UCHC tables share one column layout,
     * and the DH-style tables add tallavan_dcode. Callers hand these strings to methods that
     * concatenate them into SQL, so the text must match a table that exists on the device.
     */
    public static final String TABLE_NAME_HOSPITAL = "hospital_table";
    public static final String TABLE_NAME_INSTITUTE = "institute_table";
    public static final String TABLE_NAME_SUBCENTER = "subcenter_table";
    /**
     * Holds the same string as TABLE_NAME_DH. Inserts, selects, drops and deletes made through
     * either constant therefore all reach the single table dh_table. Rows written by insertSDH and
     * insertDH end up side by side, with nothing but their column contents to tell them apart.
     */
    public static final String TABLE_NAME_SDH = "dh_table";
    public static final String TABLE_NAME_UPHC = "uphc_table";
    public static final String TABLE_NAME_UCHC = "uchc_table";
    public static final String TABLE_NAME_DH = "dh_table";
    public static final String TABLE_NAME_GH = "gh_table";
    public static final String TABLE_NAME_WH = "wh_table";
    public static final String TABLE_NAME_RRH = "rrh_table";
    public static final String TABLE_NAME_RH = "rh_table";
    public static final String TABLE_NAME_TCU = "tcu_table";
    public static final String TABLE_NAME_OTHER = "other_table";
    public static final String TABLE_NAME_SDH100 = "sdh100_table";
    public static final String TABLE_NAME_SDH50 = "sdh50_table";

    /**
     * village_table lists villages with district and taluka names and codes. Its status column is
     * the mark that updateVillageMapping sets to "1" by village name, and insertVillage fills it
     * initially from getMapping_status.
     */
    public static final String TABLE_NAME_VILLAGE = "village_table";

    /**
     * user_table holds the rows written by insertUser and insertUserMobile. deleteALL() empties it
     * along with the PHC, subcenter and village tables.
     */
    public static final String TABLE_NAME_USER = "user_table";
    /**
     * Village link tables, one per facility kind. Each row records a village name and code, the
     * ref and nin of the facility it is tied to, a population value and a status text. They have
     * no status or s_id column, so the methods that filter or update on those columns fail on
     * them.
     */
    public static final String TABLE_NAME_PHCVILLAGE = "phcvillage_table";
    public static final String TABLE_NAME_HOSPITALVILLAGE = "hospitalvillage_table";
    public static final String TABLE_NAME_INSTITUTEVILLAGE = "institutevillage_table";
    public static final String TABLE_NAME_SUBVILLAGE = "subvillage_table";
    /**
     * Same string as TABLE_NAME_DHVILLAGE, so SDH and DH link rows share dhvillage_table. onCreate
     * builds the table from the SDH statement, and the later DH statement, which has the same
     * columns, finds the table already there and does nothing. onUpgrade drops this name twice,
     * and DROP TABLE IF EXISTS keeps the second drop silent.
     */
    public static final String TABLE_NAME_SDHVILLAGE = "dhvillage_table";
    public static final String TABLE_NAME_DHVILLAGE = "dhvillage_table";
    public static final String TABLE_NAME_UPHCVILLAGE = "uphcvillage_table";
    public static final String TABLE_NAME_UCHCVILLAGE = "uchcvillage_table";
    public static final String TABLE_NAME_SDH100VILLAGE = "sdh100village_table";
    public static final String TABLE_NAME_SDH50VILLAGE = "sdh50village_table";
    public static final String TABLE_NAME_GHVILLAGE = "ghvillage_table";
    public static final String TABLE_NAME_WHVILLAGE = "whvillage_table";
    public static final String TABLE_NAME_RRHVILLAGE = "rrhvillage_table";

    public static final String TABLE_NAME_RHVILLAGE = "rhvillage_table";
    public static final String TABLE_NAME_TCUVILLAGE = "tcuvillage_table";
    public static final String TABLE_NAME_OTHERVILLAGE = "othervillage_table";

    /**
     * download_table gets one row per call of insertDownloadinfo. Each row records the user, a
     * download date, district and taluka names, and per-kind facility and village counts, all
     * stored as text.
     */
    public static final String TABLE_NAME_DOWNLOAD = "download_table";

    /**
     * Primary key of every table built in onCreate, declared INTEGER PRIMARY KEY AUTOINCREMENT. No
     * insert method puts it, so SQLite assigns a value larger than any id the table has ever held,
     * even after deleteALL has emptied the table.
     */
    public static final String KEY_ID = "id";
    public static final String KEY_BUILDING = "building";

    /**
     * fstatus lives only in the link tables. functional is added to tcuvillage_table alone, where
     * inserttcuvillage fills it from getFunctional.
     */
    public static final String KEY_FSTATUS = "fstatus";
    public static final String KEY_FUNCTIONAL = "functional";

    public static final String KEY_OFFICER_NAME = "officer_name";
    public static final String KEY_OFFICE_NAME = "office_name";
    public static final String KEY_DESIGNATION = "designation";
    public static final String KEY_DEPARTMENT = "department";
    public static final String KEY_EMAILID = "email_id";
    public static final String KEY_MOBILE_NO = "mobile_no";
    public static final String KEY_PASSWORD = "password";
    /**
     * status appears in user_table, village_table and each facility table, but not in the link
     * tables or download_table. The update methods write the text "1" into it, while getsentFile
     * and getLineSendingdate compare it with '1' and '0'.
     */
    public static final String KEY_STATUS = "status";

    /**
     * s_id is the lookup key for getarrayvalueMapping, getViewImage, updateAssetMaster and
     * deleteListentry, and the value that getsentFile and getLineSendingdate return. The column
     * has no UNIQUE constraint, so one s_id can match several rows, and each of those methods then
     * acts on or returns all of them.
     */
    public static final String KEY_SID = "s_id";
    /**
     * The dtn_code/dte_name and thn_code/the_name pairs are written in each facility table from
     * getDtncode, getDtename, getThncode and getThename. The link tables store the same values
     * under d_code, d_name, t_code and t_name.
     */
    public static final String KEY_THN_CODE = "thn_code";
    public static final String KEY_THE_NAME = "the_name";
    public static final String KEY_PHC_NAME = "phc_name";
    public static final String KEY_DTN_CODE = "dtn_code";
    public static final String KEY_DTE_NAME = "dte_name";
    public static final String KEY_DVCODE = "dhc_v_code";
    /**
     * phc_ref, phc_nin and phc_v_code appear in every facility table, not only in PHC rows. Each
     * hospital-type insert fills them from the asset's getPhc_ref, getPhc_nin and getVillcode, and
     * the link tables copy the first two into ref and nin.
     */
    public static final String KEY_PHC_REF = "phc_ref";
    public static final String KEY_PVCODE = "phc_v_code";
    public static final String KEY_PHC_NIN = "phc_nin";
    /**
     * The subcenter_* columns and village_name/village_code exist only in subcenter_table. There
     * they sit next to the parent PHC columns of the same row.
     */
    public static final String KEY_SUBCENTER_NAME = "subcenter_name";
    public static final String KEY_SVCODE = "sub_v_code";
    public static final String KEY_SUBCENTER_REF = "subcenter_ref";
    public static final String KEY_SUBCENTER_NIN = "subcenter_nin";
    public static final String KEY_VILLAGE_NAME = "village_name";

    /**
     * phc_flag, like flag, is a column of subcenter_table alone. insertSubcenter writes it from
     * getPhc_flag and getFlag.
     */
    public static final String KEY_PHC_FLAG = "phc_flag";
    public static final String KEY_VILLAGE_CODE = "village_code";
    public static final String KEY_VILLAGE_FLAG = "village_flag";
    public static final String KEY_SUBCENTER_FLAG = "subcenter_flag";

    public static final String KEY_DHC_NAME = "dhc_name";
    public static final String KEY_DHC_REF = "dhc_ref";
    public static final String KEY_DHC_NIN = "dhc_nin";

    /**
     * Latitude, longitude and accuracy are declared VARCHAR, so SQLite gives them text affinity
     * and stores the values as text. A numeric comparison or sort in SQL on these columns would
     * therefore compare strings unless the value is cast first.
     */
    public static final String KEY_LATITUDE = "latitude";
    public static final String KEY_LONGITUDE = "longitude";
    public static final String KEY_ACCURACY = "accuracy";
    /**
     * image_name is declared BLOB in each facility table, and getViewImage reads it back with
     * getBlob.
     */
    public static final String KEY_IMAGE_NAME = "image_name";
    public static final String KEY_REMARK = "remark";
    public static final String KEY_MAPPING_DATE = "mapping_date";
    /**
     * sending_date drives three queries. getMappingDistAssets lists its distinct values, and
     * getsentFile and getLineSendingdate bind a caller's date against it, so rows only match when
     * the stored text is exactly equal.
     */
    public static final String KEY_SENDING_DATE = "sending_date";
    /**
     * KEY_USER_ID and KEY_USERID are the same text, user_id, so either constant names the same
     * column. Facility tables and download_table are written through the first, and village and
     * link tables through the second.
     */
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_USERID = "user_id";
    /**
     * tallavan_dcode exists in dh_table, the GH, WH, SDH100, SDH50, RRH, RH, TCU and other tables,
     * and in their link tables. It is absent from the PHC, subcenter, hospital, institute, UPHC
     * and UCHC tables and their link tables. An insert that names it for one of those tables makes
     * SQLiteDatabase.insert return -1 and store nothing.
     */
    public static final String KEY_TALLAVAN_DCODE = "tallavan_dcode";

    public static final String KEY_FLAG = "flag";
    /**
     * bedcount is a column of the hospital-type tables only; phc_table and subcenter_table have
     * none.
     */
    public static final String KEY_BEDCOUNT = "bedcount";

    /**
     * pop is a link-table column. The facility village inserts fill it from getPhc_pop or
     * getSubcenter_pop, and inserttcuvillage fills it from getAssociated.
     */
    public static final String KEY_POP = "pop";

    /**
     * District, taluka and village columns shared by village_table and the link tables.
     * download_table reuses d_name and t_name but has no code columns.
     */
    public static final String KEY_DNAME = "d_name";
    public static final String KEY_DCODE = "d_code";
    public static final String KEY_TNAME = "t_name";
    public static final String KEY_TCODE = "t_code";
    public static final String KEY_VCODE = "v_code";
    public static final String KEY_VNAME = "v_name";
    public static final String KEY_VCOUNT = "v_count";

    /**
     * ref and nin tie a link row to its facility. They are copied from the asset's phc_ref and
     * phc_nin values, including for subcenter link rows.
     */
    public static final String KEY_REF = "ref";
    public static final String KEY_NIN = "nin";
    /**
     * download_table columns. Each total is stored as VARCHAR text in the same row as the user and
     * download date.
     */
    public static final String KEY_DOWNLOADDATE = "downloaddate";
    public static final String KEY_TOTALPHC = "totalphc";

    public static final String KEY_TOTALSUB = "totalsub";
    public static final String KEY_TOTALHOSPITAL = "totalhospital";
    public static final String KEY_TOTALINSTITUTE = "totalinstitute";
    public static final String KEY_TOTALDHC = "totaldhc";
    public static final String KEY_TOTALVILL = "totalvill";
    public static final String KEY_TOTALUPHC = "totaluphc";
    public static final String KEY_TOTALUCHC = "totaluchc";
    /**
     * totaldh is created in download_table, but insertDownloadinfo puts no value for it, so it
     * stays NULL in every row that method writes.
     */
    public static final String KEY_TOTALDH = "totaldh";
    public static final String KEY_TOTALGH = "totalgh";
    public static final String KEY_TOTALWH = "totalwh";
    public static final String KEY_TOTALRRH = "totalRRH";
    public static final String KEY_TOTALRH = "totalRH";
    public static final String KEY_TOTALTCU = "totaltcu";
    public static final String KEY_TOTALOTHER = "totalother";
    public static final String KEY_TOTALSDH100 = "totalsdh100";
    public static final String KEY_TOTALSDH50 = "totalsdh50";

    /**
     * Records only the file name, a null cursor factory and DB_VERSION (74). Nothing is opened
     * here; the first database call on the helper triggers creation, upgrade or a plain open.
     */
    public MydbHelper1(Context context)
    {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Called by the framework for a file with no stored version, and called directly by onUpgrade
     * and both deleteALL methods. Every statement uses CREATE TABLE IF NOT EXISTS, so a repeat
     * call creates only the tables that are missing and leaves existing tables and rows untouched.
     */
    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // The try covers the user, facility, village, download and first four link tables. If one
        // statement fails, the rest of the block is skipped, the error is only printed, and
        // execution continues with the link tables after the catch.
        try
        {
            // The VARCHAR (n) lengths throughout these statements are not enforced by SQLite. A
            // longer string is stored whole, so the numbers set no limit on what inserts may hold.
            String CREATE_TABLE_USER = " CREATE TABLE IF NOT EXISTS "
                    + TABLE_NAME_USER
                    + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT  ,"
                    + KEY_OFFICER_NAME + " VARCHAR (30),"
                    + KEY_OFFICE_NAME + " VARCHAR (30),"
                    + KEY_DESIGNATION + " VARCHAR (40),"
                    + KEY_DEPARTMENT + " VARCHAR (40),"
                    + KEY_EMAILID + " VARCHAR (30),"
                    + KEY_MOBILE_NO + " VARCHAR (10),"
                    + KEY_PASSWORD + " VARCHAR (20),"
                    + KEY_STATUS + " VARCHAR (2))";
            Log.d("data", "Query being run is+++++++++++ : " + CREATE_TABLE_USER);
            db.execSQL(CREATE_TABLE_USER);

            // phc_table has a building column and no bedcount. That is the difference from the
            // hospital layout described below.
            String CREATE_TABLE_PHC = " CREATE TABLE IF NOT EXISTS "
                    + TABLE_NAME_PHC
                    + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT  ,"
                    + KEY_SID + " VARCHAR (35),"
                    + KEY_DTN_CODE + " VARCHAR (5),"
                    + KEY_DTE_NAME + " VARCHAR (30),"
                    + KEY_THN_CODE + " VARCHAR (5),"
                    + KEY_THE_NAME + " VARCHAR (30),"
                    + KEY_PHC_NAME + " VARCHAR (30),"
                    + KEY_PVCODE + " VARCHAR (9),"
                    + KEY_BUILDING + " VARCHAR (20),"
                    + KEY_PHC_REF + " VARCHAR (6),"
                    + KEY_PHC_NIN + " VARCHAR (10),"
                    + KEY_LATITUDE + " VARCHAR (15),"
                    + KEY_LONGITUDE + " VARCHAR (15),"
                    + KEY_ACCURACY + " VARCHAR (15),"
                    + KEY_IMAGE_NAME + " BLOB,"
                    + KEY_REMARK + " VARCHAR (100),"
                    + KEY_MAPPING_DATE + " VARCHAR (50),"
                    + KEY_SENDING_DATE + " VARCHAR (50),"
                    + KEY_USER_ID + " VARCHAR (10),"
                    + KEY_STATUS + " VARCHAR (2))";
            Log.d("data", "Query being run is+++++++++++ : " + CREATE_TABLE_PHC);
            db.execSQL(CREATE_TABLE_PHC);

            // subcenter_table repeats the parent PHC columns (name, village code, ref, nin) and
            // adds its own name, village code, ref and nin, the village it is in, and two flags.
            // insertSubcenter is the method that fills them.
            String CREATE_TABLE_SUBCENTER = " CREATE TABLE IF NOT EXISTS "
                    + TABLE_NAME_SUBCENTER
                    + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT  ,"
                    + KEY_SID + " VARCHAR (35),"
                    + KEY_DTN_CODE + " VARCHAR (5),"
                    + KEY_DTE_NAME + " VARCHAR (30),"
                    + KEY_THN_CODE + " VARCHAR (5),"
                    + KEY_THE_NAME + " VARCHAR (30),"
                    + KEY_PHC_NAME + " VARCHAR (30),"
                    + KEY_PVCODE + " VARCHAR (9),"
                    + KEY_PHC_REF + " VARCHAR (6),"
                    + KEY_PHC_NIN + " VARCHAR (10),"
                    + KEY_SUBCENTER_NAME + " VARCHAR (30),"
                    + KEY_SVCODE + " VARCHAR (9),"
                    + KEY_BUILDING + " VARCHAR (20),"
                    + KEY_SUBCENTER_REF + " VARCHAR (6),"
                    + KEY_SUBCENTER_NIN + " VARCHAR (10),"
                    + KEY_VILLAGE_NAME + " VARCHAR (30),"
                    + KEY_VILLAGE_CODE + " VARCHAR (6),"
                    + KEY_LATITUDE + " VARCHAR (15),"
                    + KEY_LONGITUDE + " VARCHAR (15),"
                    + KEY_ACCURACY + " VARCHAR (15),"
                    + KEY_IMAGE_NAME + " BLOB,"
                    + KEY_REMARK + " VARCHAR (100),"
                    + KEY_MAPPING_DATE + " VARCHAR (50),"
                    + KEY_SENDING_DATE + " VARCHAR (50),"
                    + KEY_USER_ID + " VARCHAR (10),"
                    + KEY_FLAG + " VARCHAR (2),"
                    + KEY_PHC_FLAG + " VARCHAR (2),"
                    + KEY_STATUS + " VARCHAR (2))";
            Log.d("data", "Query being run is+++++++++++ : " + CREATE_TABLE_SUBCENTER);
            db.execSQL(CREATE_TABLE_SUBCENTER);

            // Same layout as the PHC table without building and with bedcount. All the
            // hospital-type tables below share it, and some add tallavan_dcode.
            String CREATE_TABLE_HOSPITAL = " CREATE TABLE IF NOT EXISTS "
                    + TABLE_NAME_HOSPITAL
                    + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT  ,"
                    + KEY_SID + " VARCHAR (35),"
                    + KEY_DTN_CODE + " VARCHAR (5),"
                    + KEY_DTE_NAME + " VARCHAR (30),"
                    + KEY_THN_CODE + " VARCHAR (5),"
                    + KEY_THE_NAME + " VARCHAR (30),"
                    + KEY_PHC_NAME + " VARCHAR (30),"
                    + KEY_PVCODE + " VARCHAR (9),"
                    + KEY_PHC_REF + " VARCHAR (6),"
                    + KEY_PHC_NIN + " VARCHAR (10),"
                    + KEY_BEDCOUNT + " VARCHAR (5),"
                    + KEY_LATITUDE + " VARCHAR (15),"
                    + KEY_LONGITUDE + " VARCHAR (15),"
                    + KEY_ACCURACY + " VARCHAR (15),"
                    + KEY_IMAGE_NAME + " BLOB,"
                    + KEY_REMARK + " VARCHAR (100),"
                    + KEY_MAPPING_DATE + " VARCHAR (50),"
                    + KEY_SENDING_DATE + " VARCHAR (50),"
                    + KEY_USER_ID + " VARCHAR (10),"
                    + KEY_STATUS + " VARCHAR (2))";
            Log.d("data", "Query being run is+++++++++++ : " + CREATE_TABLE_HOSPITAL);
            db.execSQL(CREATE_TABLE_HOSPITAL);

            // institute_table uses exactly the hospital column list, without tallavan_dcode.
            String CREATE_TABLE_INSTITUTE = " CREATE TABLE IF NOT EXISTS "
                    + TABLE_NAME_INSTITUTE
                    + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT  ,"
                    + KEY_SID + " VARCHAR (35),"
                    + KEY_DTN_CODE + " VARCHAR (5),"
                    + KEY_DTE_NAME + " VARCHAR (30),"
                    + KEY_THN_CODE + " VARCHAR (5),"
                    + KEY_THE_NAME + " VARCHAR (30),"
                    + KEY_PHC_NAME + " VARCHAR (30),"
                    + KEY_PVCODE + " VARCHAR (9),"
                    + KEY_PHC_REF + " VARCHAR (6),"
                    + KEY_PHC_NIN + " VARCHAR (10),"
                    + KEY_BEDCOUNT + " VARCHAR (5),"
                    + KEY_LATITUDE + " VARCHAR (15),"
                    + KEY_LONGITUDE + " VARCHAR (15),"
                    + KEY_ACCURACY + " VARCHAR (15),"
                    + KEY_IMAGE_NAME + " BLOB,"
                    + KEY_REMARK + " VARCHAR (100),"
                    + KEY_MAPPING_DATE + " VARCHAR (50),"
                    + KEY_SENDING_DATE + " VARCHAR (50),"
                    + KEY_USER_ID + " VARCHAR (10),"
                    + KEY_STATUS + " VARCHAR (2))";
            Log.d("data", "Query being run is+++++++++++ : " + CREATE_TABLE_INSTITUTE);
            db.execSQL(CREATE_TABLE_INSTITUTE);

            // SDH
            String CREATE_TABLE_SDH = " CREATE TABLE IF NOT EXISTS "
                    + TABLE_NAME_SDH
                    + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT  ,"
                    + KEY_SID + " VARCHAR (35),"
                    + KEY_TALLAVAN_DCODE + " VARCHAR (5),"
                    + KEY_DTN_CODE + " VARCHAR (5),"
                    + KEY_DTE_NAME + " VARCHAR (30),"
                    + KEY_THN_CODE + " VARCHAR (5),"
                    + KEY_THE_NAME + " VARCHAR (30),"
                    + KEY_PHC_NAME + " VARCHAR (30),"
                    + KEY_PVCODE + " VARCHAR (9),"
                    + KEY_PHC_REF + " VARCHAR (6),"
                    + KEY_PHC_NIN + " VARCHAR (10),"
                    + KEY_BEDCOUNT + " VARCHAR (5),"
                    + KEY_LATITUDE + " VARCHAR (15),"
                    + KEY_LONGITUDE + " VARCHAR (15),"
                    + KEY_ACCURACY + " VARCHAR (15),"
                    + KEY_IMAGE_NAME + " BLOB,"
                    + KEY_REMARK + " VARCHAR (100),"
                    + KEY_MAPPING_DATE + " VARCHAR (50),"
                    + KEY_SENDING_DATE + " VARCHAR (50),"
                    + KEY_USER_ID + " VARCHAR (10),"
                    + KEY_STATUS + " VARCHAR (2))";
            // Because TABLE_NAME_SDH is dh_table, this statement creates dh_table, and the DH
            // statement further down finds it already there and does nothing. The two column lists
            // are identical, tallavan_dcode included, so the result is the same either way.
            Log.d("data", "Query being run is+++++++++++ : " + CREATE_TABLE_SDH);
            db.execSQL(CREATE_TABLE_SDH);

            // UPHC
            String CREATE_TABLE_UPHC = " CREATE TABLE IF NOT EXISTS "
                    + TABLE_NAME_UPHC
                    + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT  ,"
                    + KEY_SID + " VARCHAR (35),"
                    + KEY_DTN_CODE + " VARCHAR (5),"
                    + KEY_DTE_NAME + " VARCHAR (30),"
                    + KEY_THN_CODE + " VARCHAR (5),"
                    + KEY_THE_NAME + " VARCHAR (30),"
                    + KEY_PHC_NAME + " VARCHAR (30),"
                    + KEY_PVCODE + " VARCHAR (9),"
                    + KEY_PHC_REF + " VARCHAR (6),"
                    + KEY_PHC_NIN + " VARCHAR (10),"
                    + KEY_BEDCOUNT + " VARCHAR (5),"
                    + KEY_LATITUDE + " VARCHAR (15),"
                    + KEY_LONGITUDE + " VARCHAR (15),"
                    + KEY_ACCURACY + " VARCHAR (15),"
                    + KEY_IMAGE_NAME + " BLOB,"
                    + KEY_REMARK + " VARCHAR (100),"
                    + KEY_MAPPING_DATE + " VARCHAR (50),"
                    + KEY_SENDING_DATE + " VARCHAR (50),"
                    + KEY_USER_ID + " VARCHAR (10),"
                    + KEY_STATUS + " VARCHAR (2))";
            Log.d("data", "Query being run is+++++++++++ : " + CREATE_TABLE_UPHC);
            db.execSQL(CREATE_TABLE_UPHC);

            // UCHC
            String CREATE_TABLE_UCHC = " CREATE TABLE IF NOT EXISTS "
                    + TABLE_NAME_UCHC
                    + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT  ,"
                    + KEY_SID + " VARCHAR (35),"
                    + KEY_DTN_CODE + " VARCHAR (5),"
                    + KEY_DTE_NAME + " VARCHAR (30),"
                    + KEY_THN_CODE + " VARCHAR (5),"
                    + KEY_THE_NAME + " VARCHAR (30),"
                    + KEY_PHC_NAME + " VARCHAR (30),"
                    + KEY_PVCODE + " VARCHAR (9),"
                    + KEY_PHC_REF + " VARCHAR (6),"
                    + KEY_PHC_NIN + " VARCHAR (10),"
                    + KEY_BEDCOUNT + " VARCHAR (5),"
                    + KEY_LATITUDE + " VARCHAR (15),"
                    + KEY_LONGITUDE + " VARCHAR (15),"
                    + KEY_ACCURACY + " VARCHAR (15),"
                    + KEY_IMAGE_NAME + " BLOB,"
                    + KEY_REMARK + " VARCHAR (100),"
                    + KEY_MAPPING_DATE + " VARCHAR (50),"
                    + KEY_SENDING_DATE + " VARCHAR (50),"
                    + KEY_USER_ID + " VARCHAR (10),"
                    + KEY_STATUS + " VARCHAR (2))";
            Log.d("data", "Query being run is+++++++++++ : " + CREATE_TABLE_UCHC);
            db.execSQL(CREATE_TABLE_UCHC);

            // DH
            String CREATE_TABLE_DH = " CREATE TABLE IF NOT EXISTS "
                    + TABLE_NAME_DH
                    + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT  ,"
                    + KEY_SID + " VARCHAR (35),"
                    + KEY_TALLAVAN_DCODE + " VARCHAR (5),"
                    + KEY_DTN_CODE + " VARCHAR (5),"
                    + KEY_DTE_NAME + " VARCHAR (30),"
                    + KEY_THN_CODE + " VARCHAR (5),"
                    + KEY_THE_NAME + " VARCHAR (30),"
                    + KEY_PHC_NAME + " VARCHAR (30),"
                    + KEY_PVCODE + " VARCHAR (9),"
                    + KEY_PHC_REF + " VARCHAR (6),"
                    + KEY_PHC_NIN + " VARCHAR (10),"
                    + KEY_BEDCOUNT + " VARCHAR (5),"
                    + KEY_LATITUDE + " VARCHAR (15),"
                    + KEY_LONGITUDE + " VARCHAR (15),"
                    + KEY_ACCURACY + " VARCHAR (15),"
                    + KEY_IMAGE_NAME + " BLOB,"
                    + KEY_REMARK + " VARCHAR (100),"
                    + KEY_MAPPING_DATE + " VARCHAR (50),"
                    + KEY_SENDING_DATE + " VARCHAR (50),"
                    + KEY_USER_ID + " VARCHAR (10),"
                    + KEY_STATUS + " VARCHAR (2))";
            Log.d("data", "Query being run is+++++++++++ : " + CREATE_TABLE_DH);
            db.execSQL(CREATE_TABLE_DH);

            // GH
            String CREATE_TABLE_GH = " CREATE TABLE IF NOT EXISTS "
                    + TABLE_NAME_GH
                    + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT  ,"
                    + KEY_SID + " VARCHAR (35),"
                    + KEY_TALLAVAN_DCODE + " VARCHAR (5),"
                    + KEY_DTN_CODE + " VARCHAR (5),"
                    + KEY_DTE_NAME + " VARCHAR (30),"
                    + KEY_THN_CODE + " VARCHAR (5),"
                    + KEY_THE_NAME + " VARCHAR (30),"
                    + KEY_PHC_NAME + " VARCHAR (30),"
                    + KEY_PVCODE + " VARCHAR (9),"
                    + KEY_PHC_REF + " VARCHAR (6),"
                    + KEY_PHC_NIN + " VARCHAR (10),"
                    + KEY_BEDCOUNT + " VARCHAR (5),"
                    + KEY_LATITUDE + " VARCHAR (15),"
                    + KEY_LONGITUDE + " VARCHAR (15),"
                    + KEY_ACCURACY + " VARCHAR (15),"
                    + KEY_IMAGE_NAME + " BLOB,"
                    + KEY_REMARK + " VARCHAR (100),"
                    + KEY_MAPPING_DATE + " VARCHAR (50),"
                    + KEY_SENDING_DATE + " VARCHAR (50),"
                    + KEY_USER_ID + " VARCHAR (10),"
                    + KEY_STATUS + " VARCHAR (2))";
            Log.d("data", "Query being run is+++++++++++ : " + CREATE_TABLE_GH);
            db.execSQL(CREATE_TABLE_GH);

            // WH
            String CREATE_TABLE_WH = " CREATE TABLE IF NOT EXISTS "
                    + TABLE_NAME_WH
                    + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT  ,"
                    + KEY_SID + " VARCHAR (35),"
                    + KEY_TALLAVAN_DCODE + " VARCHAR (5),"
                    + KEY_DTN_CODE + " VARCHAR (5),"
                    + KEY_DTE_NAME + " VARCHAR (30),"
                    + KEY_THN_CODE + " VARCHAR (5),"
                    + KEY_THE_NAME + " VARCHAR (30),"
                    + KEY_PHC_NAME + " VARCHAR (30),"
                    + KEY_PVCODE + " VARCHAR (9),"
                    + KEY_PHC_REF + " VARCHAR (6),"
                    + KEY_PHC_NIN + " VARCHAR (10),"
                    + KEY_BEDCOUNT + " VARCHAR (5),"
                    + KEY_LATITUDE + " VARCHAR (15),"
                    + KEY_LONGITUDE + " VARCHAR (15),"
                    + KEY_ACCURACY + " VARCHAR (15),"
                    + KEY_IMAGE_NAME + " BLOB,"
                    + KEY_REMARK + " VARCHAR (100),"
                    + KEY_MAPPING_DATE + " VARCHAR (50),"
                    + KEY_SENDING_DATE + " VARCHAR (50),"
                    + KEY_USER_ID + " VARCHAR (10),"
                    + KEY_STATUS + " VARCHAR (2))";
            Log.d("data", "Query being run is+++++++++++ : " + CREATE_TABLE_WH);
            db.execSQL(CREATE_TABLE_WH);

            // SDH 100
            String CREATE_TABLE_SDH100 = " CREATE TABLE IF NOT EXISTS "
                    + TABLE_NAME_SDH100
                    + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT  ,"
                    + KEY_SID + " VARCHAR (35),"
                    + KEY_TALLAVAN_DCODE + " VARCHAR (5),"
                    + KEY_DTN_CODE + " VARCHAR (5),"
                    + KEY_DTE_NAME + " VARCHAR (30),"
                    + KEY_THN_CODE + " VARCHAR (5),"
                    + KEY_THE_NAME + " VARCHAR (30),"
                    + KEY_PHC_NAME + " VARCHAR (30),"
                    + KEY_PVCODE + " VARCHAR (9),"
                    + KEY_PHC_REF + " VARCHAR (6),"
                    + KEY_PHC_NIN + " VARCHAR (10),"
                    + KEY_BEDCOUNT + " VARCHAR (5),"
                    + KEY_LATITUDE + " VARCHAR (15),"
                    + KEY_LONGITUDE + " VARCHAR (15),"
                    + KEY_ACCURACY + " VARCHAR (15),"
                    + KEY_IMAGE_NAME + " BLOB,"
                    + KEY_REMARK + " VARCHAR (100),"
                    + KEY_MAPPING_DATE + " VARCHAR (50),"
                    + KEY_SENDING_DATE + " VARCHAR (50),"
                    + KEY_USER_ID + " VARCHAR (10),"
                    + KEY_STATUS + " VARCHAR (2))";
            Log.d("data", "Query being run is+++++++++++ : " + CREATE_TABLE_SDH100);
            db.execSQL(CREATE_TABLE_SDH100);

            // SDH 50
            String CREATE_TABLE_SDH50 = " CREATE TABLE IF NOT EXISTS "
                    + TABLE_NAME_SDH50
                    + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT  ,"
                    + KEY_SID + " VARCHAR (35),"
                    + KEY_TALLAVAN_DCODE + " VARCHAR (5),"
                    + KEY_DTN_CODE + " VARCHAR (5),"
                    + KEY_DTE_NAME + " VARCHAR (30),"
                    + KEY_THN_CODE + " VARCHAR (5),"
                    + KEY_THE_NAME + " VARCHAR (30),"
                    + KEY_PHC_NAME + " VARCHAR (30),"
                    + KEY_PVCODE + " VARCHAR (9),"
                    + KEY_PHC_REF + " VARCHAR (6),"
                    + KEY_PHC_NIN + " VARCHAR (10),"
                    + KEY_BEDCOUNT + " VARCHAR (5),"
                    + KEY_LATITUDE + " VARCHAR (15),"
                    + KEY_LONGITUDE + " VARCHAR (15),"
                    + KEY_ACCURACY + " VARCHAR (15),"
                    + KEY_IMAGE_NAME + " BLOB,"
                    + KEY_REMARK + " VARCHAR (100),"
                    + KEY_MAPPING_DATE + " VARCHAR (50),"
                    + KEY_SENDING_DATE + " VARCHAR (50),"
                    + KEY_USER_ID + " VARCHAR (10),"
                    + KEY_STATUS + " VARCHAR (2))";
            Log.d("data", "Query being run is+++++++++++ : " + CREATE_TABLE_SDH50);
            db.execSQL(CREATE_TABLE_SDH50);

            // RRH
            String CREATE_TABLE_RRH = " CREATE TABLE IF NOT EXISTS "
                    + TABLE_NAME_RRH
                    + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT  ,"
                    + KEY_SID + " VARCHAR (35),"
                    + KEY_TALLAVAN_DCODE + " VARCHAR (5),"
                    + KEY_DTN_CODE + " VARCHAR (5),"
                    + KEY_DTE_NAME + " VARCHAR (30),"
                    + KEY_THN_CODE + " VARCHAR (5),"
                    + KEY_THE_NAME + " VARCHAR (30),"
                    + KEY_PHC_NAME + " VARCHAR (30),"
                    + KEY_PVCODE + " VARCHAR (9),"
                    + KEY_PHC_REF + " VARCHAR (6),"
                    + KEY_PHC_NIN + " VARCHAR (10),"
                    + KEY_BEDCOUNT + " VARCHAR (5),"
                    + KEY_LATITUDE + " VARCHAR (15),"
                    + KEY_LONGITUDE + " VARCHAR (15),"
                    + KEY_ACCURACY + " VARCHAR (15),"
                    + KEY_IMAGE_NAME + " BLOB,"
                    + KEY_REMARK + " VARCHAR (100),"
                    + KEY_MAPPING_DATE + " VARCHAR (50),"
                    + KEY_SENDING_DATE + " VARCHAR (50),"
                    + KEY_USER_ID + " VARCHAR (10),"
                    + KEY_STATUS + " VARCHAR (2))";
            Log.d("data", "Query being run is+++++++++++ : " + CREATE_TABLE_RRH);
            db.execSQL(CREATE_TABLE_RRH);

            // RH
            String CREATE_TABLE_RH = " CREATE TABLE IF NOT EXISTS "
                    + TABLE_NAME_RH
                    + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT  ,"
                    + KEY_SID + " VARCHAR (35),"
                    + KEY_TALLAVAN_DCODE + " VARCHAR (5),"
                    + KEY_DTN_CODE + " VARCHAR (5),"
                    + KEY_DTE_NAME + " VARCHAR (30),"
                    + KEY_THN_CODE + " VARCHAR (5),"
                    + KEY_THE_NAME + " VARCHAR (30),"
                    + KEY_PHC_NAME + " VARCHAR (30),"
                    + KEY_PVCODE + " VARCHAR (9),"
                    + KEY_PHC_REF + " VARCHAR (6),"
                    + KEY_PHC_NIN + " VARCHAR (10),"
                    + KEY_BEDCOUNT + " VARCHAR (5),"
                    + KEY_LATITUDE + " VARCHAR (15),"
                    + KEY_LONGITUDE + " VARCHAR (15),"
                    + KEY_ACCURACY + " VARCHAR (15),"
                    + KEY_IMAGE_NAME + " BLOB,"
                    + KEY_REMARK + " VARCHAR (100),"
                    + KEY_MAPPING_DATE + " VARCHAR (50),"
                    + KEY_SENDING_DATE + " VARCHAR (50),"
                    + KEY_USER_ID + " VARCHAR (10),"
                    + KEY_STATUS + " VARCHAR (2))";
            Log.d("data", "Query being run is+++++++++++ : " + CREATE_TABLE_RH);
            db.execSQL(CREATE_TABLE_RH);

            // TCU
            String CREATE_TABLE_TCU = " CREATE TABLE IF NOT EXISTS "
                    + TABLE_NAME_TCU
                    + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT  ,"
                    + KEY_SID + " VARCHAR (35),"
                    + KEY_TALLAVAN_DCODE + " VARCHAR (5),"
                    + KEY_DTN_CODE + " VARCHAR (5),"
                    + KEY_DTE_NAME + " VARCHAR (30),"
                    + KEY_THN_CODE + " VARCHAR (5),"
                    + KEY_THE_NAME + " VARCHAR (30),"
                    + KEY_PHC_NAME + " VARCHAR (30),"
                    + KEY_PVCODE + " VARCHAR (9),"
                    + KEY_PHC_REF + " VARCHAR (6),"
                    + KEY_PHC_NIN + " VARCHAR (10),"
                    + KEY_BEDCOUNT + " VARCHAR (5),"
                    + KEY_LATITUDE + " VARCHAR (15),"
                    + KEY_LONGITUDE + " VARCHAR (15),"
                    + KEY_ACCURACY + " VARCHAR (15),"
                    + KEY_IMAGE_NAME + " BLOB,"
                    + KEY_REMARK + " VARCHAR (100),"
                    + KEY_MAPPING_DATE + " VARCHAR (50),"
                    + KEY_SENDING_DATE + " VARCHAR (50),"
                    + KEY_USER_ID + " VARCHAR (10),"
                    + KEY_STATUS + " VARCHAR (2))";
            Log.d("data", "Query being run is+++++++++++ : " + CREATE_TABLE_TCU);
            db.execSQL(CREATE_TABLE_TCU);

            // OTHER
            String CREATE_TABLE_OTHER = " CREATE TABLE IF NOT EXISTS "
                    + TABLE_NAME_OTHER
                    + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT  ,"
                    + KEY_SID + " VARCHAR (35),"
                    + KEY_TALLAVAN_DCODE + " VARCHAR (5),"
                    + KEY_DTN_CODE + " VARCHAR (5),"
                    + KEY_DTE_NAME + " VARCHAR (30),"
                    + KEY_THN_CODE + " VARCHAR (5),"
                    + KEY_THE_NAME + " VARCHAR (30),"
                    + KEY_PHC_NAME + " VARCHAR (30),"
                    + KEY_PVCODE + " VARCHAR (9),"
                    + KEY_PHC_REF + " VARCHAR (6),"
                    + KEY_PHC_NIN + " VARCHAR (10),"
                    + KEY_BEDCOUNT + " VARCHAR (5),"
                    + KEY_LATITUDE + " VARCHAR (15),"
                    + KEY_LONGITUDE + " VARCHAR (15),"
                    + KEY_ACCURACY + " VARCHAR (15),"
                    + KEY_IMAGE_NAME + " BLOB,"
                    + KEY_REMARK + " VARCHAR (100),"
                    + KEY_MAPPING_DATE + " VARCHAR (50),"
                    + KEY_SENDING_DATE + " VARCHAR (50),"
                    + KEY_USER_ID + " VARCHAR (10),"
                    + KEY_STATUS + " VARCHAR (2))";
            Log.d("data", "Query being run is+++++++++++ : " + CREATE_TABLE_OTHER);
            db.execSQL(CREATE_TABLE_OTHER);

            // village_table carries user_id, district, taluka and village values plus status.
            // updateVillageMapping finds rows here by v_name when it marks them.
            String CREATE_TABLE_VILLAGE = " CREATE TABLE IF NOT EXISTS "
                    + TABLE_NAME_VILLAGE
                    + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT  ,"
                    + KEY_USERID + " VARCHAR (5),"
                    + KEY_DNAME + " VARCHAR (5),"
                    + KEY_DCODE + " VARCHAR (30),"
                    + KEY_TNAME + " VARCHAR (5),"
                    + KEY_TCODE + " VARCHAR (30),"
                    + KEY_VNAME + " VARCHAR (30),"
                    + KEY_VCODE + " VARCHAR (6),"
                    + KEY_STATUS + " VARCHAR (2))";
            Log.d("data", "Query being run is+++++++++++ : " + CREATE_TABLE_PHC);
            db.execSQL(CREATE_TABLE_VILLAGE);

            // download table
            String CREATE_TABLE_DOWNLOAD = " CREATE TABLE IF NOT EXISTS "
                    + TABLE_NAME_DOWNLOAD
                    + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT  ,"
                    + KEY_USER_ID + " VARCHAR (10),"
                    + KEY_DOWNLOADDATE + " VARCHAR (15),"
                    + KEY_DNAME + " VARCHAR (5),"
                    + KEY_TNAME + " VARCHAR (5),"
                    + KEY_TOTALPHC + " VARCHAR (5),"
                    + KEY_TOTALSUB + " VARCHAR (5),"
                    + KEY_TOTALHOSPITAL + " VARCHAR (5),"
                    + KEY_TOTALINSTITUTE + " VARCHAR (5),"
                    + KEY_TOTALDHC + " VARCHAR (5),"
                    + KEY_TOTALUPHC + " VARCHAR (5),"
                    + KEY_TOTALUCHC + " VARCHAR (5),"
                    + KEY_TOTALDH + " VARCHAR (5),"
                    + KEY_TOTALGH + " VARCHAR (5),"
                    + KEY_TOTALWH + " VARCHAR (5),"
                    + KEY_TOTALSDH100 + " VARCHAR (5),"
                    + KEY_TOTALSDH50 + " VARCHAR (5),"
                    + KEY_TOTALRRH + " VARCHAR (5),"
                    + KEY_TOTALRH + " VARCHAR (5),"
                    + KEY_TOTALTCU + " VARCHAR (5),"
                    + KEY_TOTALOTHER + " VARCHAR (5),"
                    + KEY_TOTALVILL + " VARCHAR (5))";
            Log.d("data", "Query being run is+++++++++++ : " + CREATE_TABLE_DOWNLOAD);
            // download_table has no s_id, status or sending_date column, so the s_id, status and
            // date based query helpers cannot be pointed at it.
            db.execSQL(CREATE_TABLE_DOWNLOAD);

            // PHC Village table
            String CREATE_TABLE_PHCVILLAGE = " CREATE TABLE IF NOT EXISTS "
                    + TABLE_NAME_PHCVILLAGE
                    + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT  ,"
                    + KEY_USERID + " VARCHAR (5),"
                    + KEY_DNAME + " VARCHAR (5),"
                    + KEY_DCODE + " VARCHAR (30),"
                    + KEY_TNAME + " VARCHAR (5),"
                    + KEY_TCODE + " VARCHAR (30),"
                    + KEY_VNAME + " VARCHAR (30),"
                    + KEY_VCODE + " VARCHAR (6),"
                    + KEY_REF + " VARCHAR (7),"
                    + KEY_NIN + " VARCHAR (14),"
                    + KEY_POP + " VARCHAR (10),"
                    + KEY_FSTATUS + " VARCHAR (6))";
            // Village link tables: each row ties a village to one facility through ref and nin.
            // The SDH and higher-level ones below also carry tallavan_dcode.
            Log.d("data", "Query being run is+++++++++++ : " + CREATE_TABLE_PHCVILLAGE);
            db.execSQL(CREATE_TABLE_PHCVILLAGE);

            // Hospital Village table
            String CREATE_TABLE_HOSPITALVILLAGE = " CREATE TABLE IF NOT EXISTS "
                    + TABLE_NAME_HOSPITALVILLAGE
                    + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT  ,"
                    + KEY_USERID + " VARCHAR (5),"
                    + KEY_DNAME + " VARCHAR (5),"
                    + KEY_DCODE + " VARCHAR (30),"
                    + KEY_TNAME + " VARCHAR (5),"
                    + KEY_TCODE + " VARCHAR (30),"
                    + KEY_VNAME + " VARCHAR (30),"
                    + KEY_VCODE + " VARCHAR (6),"
                    + KEY_REF + " VARCHAR (7),"
                    + KEY_NIN + " VARCHAR (14),"
                    + KEY_POP + " VARCHAR (10),"
                    + KEY_FSTATUS + " VARCHAR (6))";
            Log.d("data", "Query being run is+++++++++++ : " + CREATE_TABLE_HOSPITALVILLAGE);
            db.execSQL(CREATE_TABLE_HOSPITALVILLAGE);

            // Institute Village table
            String CREATE_TABLE_INSTITUTEVILLAGE = " CREATE TABLE IF NOT EXISTS "
                    + TABLE_NAME_INSTITUTEVILLAGE
                    + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT  ,"
                    + KEY_USERID + " VARCHAR (5),"
                    + KEY_DNAME + " VARCHAR (5),"
                    + KEY_DCODE + " VARCHAR (30),"
                    + KEY_TNAME + " VARCHAR (5),"
                    + KEY_TCODE + " VARCHAR (30),"
                    + KEY_VNAME + " VARCHAR (30),"
                    + KEY_VCODE + " VARCHAR (6),"
                    + KEY_REF + " VARCHAR (7),"
                    + KEY_NIN + " VARCHAR (14),"
                    + KEY_POP + " VARCHAR (10),"
                    + KEY_FSTATUS + " VARCHAR (6))";
            Log.d("data", "Query being run is+++++++++++ : " + CREATE_TABLE_INSTITUTEVILLAGE);
            db.execSQL(CREATE_TABLE_INSTITUTEVILLAGE);

            // SUB Village table
            String CREATE_TABLE_SUBVILLAGE = " CREATE TABLE IF NOT EXISTS "
                    + TABLE_NAME_SUBVILLAGE
                    + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT  ,"
                    + KEY_USERID + " VARCHAR (5),"
                    + KEY_DNAME + " VARCHAR (5),"
                    + KEY_DCODE + " VARCHAR (30),"
                    + KEY_TNAME + " VARCHAR (5),"
                    + KEY_TCODE + " VARCHAR (30),"
                    + KEY_VNAME + " VARCHAR (30),"
                    + KEY_VCODE + " VARCHAR (6),"
                    + KEY_REF + " VARCHAR (7),"
                    + KEY_NIN + " VARCHAR (14),"
                    + KEY_POP + " VARCHAR (10),"
                    + KEY_FSTATUS + " VARCHAR (6))";
            Log.d("data", "Query being run is+++++++++++ : " + CREATE_TABLE_SUBVILLAGE);
            db.execSQL(CREATE_TABLE_SUBVILLAGE);
        }
        catch (Exception e)
        {
            // The exception is swallowed here. On a first open the framework therefore still
            // commits whatever tables were created before the failure, together with any link
            // tables below that succeed.
            e.printStackTrace();
        }

        // SDH Village table
        String CREATE_TABLE_SDHVILLAGE = " CREATE TABLE IF NOT EXISTS "
                + TABLE_NAME_SDHVILLAGE
                + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT  ,"
                + KEY_USERID + " VARCHAR (5),"
                + KEY_TALLAVAN_DCODE + " VARCHAR (5),"
                + KEY_DNAME + " VARCHAR (5),"
                + KEY_DCODE + " VARCHAR (30),"
                + KEY_TNAME + " VARCHAR (5),"
                + KEY_TCODE + " VARCHAR (30),"
                + KEY_VNAME + " VARCHAR (30),"
                + KEY_VCODE + " VARCHAR (6),"
                + KEY_REF + " VARCHAR (7),"
                + KEY_NIN + " VARCHAR (14),"
                + KEY_POP + " VARCHAR (10),"
                + KEY_FSTATUS + " VARCHAR (6))";
        // From here on the statements are outside the try, so an SQL error propagates to the
        // caller. When the framework runs onCreate inside its open transaction, that error undoes
        // every table made in this call and the open fails.
        Log.d("data", "Query being run is+++++++++++ : " + CREATE_TABLE_SDHVILLAGE);
        db.execSQL(CREATE_TABLE_SDHVILLAGE);

        // UPHC Village table
        String CREATE_TABLE_UPHCVILLAGE = " CREATE TABLE IF NOT EXISTS "
                + TABLE_NAME_UPHCVILLAGE
                + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT  ,"
                + KEY_USERID + " VARCHAR (5),"
                + KEY_DNAME + " VARCHAR (5),"
                + KEY_DCODE + " VARCHAR (30),"
                + KEY_TNAME + " VARCHAR (5),"
                + KEY_TCODE + " VARCHAR (30),"
                + KEY_VNAME + " VARCHAR (30),"
                + KEY_VCODE + " VARCHAR (6),"
                + KEY_REF + " VARCHAR (7),"
                + KEY_NIN + " VARCHAR (14),"
                + KEY_POP + " VARCHAR (10),"
                + KEY_FSTATUS + " VARCHAR (6))";
        Log.d("data", "Query being run is+++++++++++ : " + CREATE_TABLE_UPHCVILLAGE);
        db.execSQL(CREATE_TABLE_UPHCVILLAGE);

        // UCHC Village table
        String CREATE_TABLE_UCHCVILLAGE = " CREATE TABLE IF NOT EXISTS "
                + TABLE_NAME_UCHCVILLAGE
                + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT  ,"
                + KEY_USERID + " VARCHAR (5),"
                + KEY_DNAME + " VARCHAR (5),"
                + KEY_DCODE + " VARCHAR (30),"
                + KEY_TNAME + " VARCHAR (5),"
                + KEY_TCODE + " VARCHAR (30),"
                + KEY_VNAME + " VARCHAR (30),"
                + KEY_VCODE + " VARCHAR (6),"
                + KEY_REF + " VARCHAR (7),"
                + KEY_NIN + " VARCHAR (14),"
                + KEY_POP + " VARCHAR (10),"
                + KEY_FSTATUS + " VARCHAR (6))";
        Log.d("data", "Query being run is+++++++++++ : " + CREATE_TABLE_UCHCVILLAGE);
        db.execSQL(CREATE_TABLE_UCHCVILLAGE);

        // DH Village table
        String CREATE_TABLE_DHVILLAGE = " CREATE TABLE IF NOT EXISTS "
                + TABLE_NAME_DHVILLAGE
                + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT  ,"
                + KEY_USERID + " VARCHAR (5),"
                + KEY_TALLAVAN_DCODE + " VARCHAR (5),"
                + KEY_DNAME + " VARCHAR (5),"
                + KEY_DCODE + " VARCHAR (30),"
                + KEY_TNAME + " VARCHAR (5),"
                + KEY_TCODE + " VARCHAR (30),"
                + KEY_VNAME + " VARCHAR (30),"
                + KEY_VCODE + " VARCHAR (6),"
                + KEY_REF + " VARCHAR (7),"
                + KEY_NIN + " VARCHAR (14),"
                + KEY_POP + " VARCHAR (10),"
                + KEY_FSTATUS + " VARCHAR (6))";
        Log.d("data", "Query being run is+++++++++++ : " + CREATE_TABLE_DHVILLAGE);
        db.execSQL(CREATE_TABLE_DHVILLAGE);

        // GH Village table
        String CREATE_TABLE_GHVILLAGE = " CREATE TABLE IF NOT EXISTS "
                + TABLE_NAME_GHVILLAGE
                + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT  ,"
                + KEY_USERID + " VARCHAR (5),"
                + KEY_TALLAVAN_DCODE + " VARCHAR (5),"
                + KEY_DNAME + " VARCHAR (5),"
                + KEY_DCODE + " VARCHAR (30),"
                + KEY_TNAME + " VARCHAR (5),"
                + KEY_TCODE + " VARCHAR (30),"
                + KEY_VNAME + " VARCHAR (30),"
                + KEY_VCODE + " VARCHAR (6),"
                + KEY_REF + " VARCHAR (7),"
                + KEY_NIN + " VARCHAR (14),"
                + KEY_POP + " VARCHAR (10),"
                + KEY_FSTATUS + " VARCHAR (6))";
        Log.d("data", "Query being run is+++++++++++ : " + CREATE_TABLE_GHVILLAGE);
        db.execSQL(CREATE_TABLE_GHVILLAGE);

        // WH Village table
        String CREATE_TABLE_WHVILLAGE = " CREATE TABLE IF NOT EXISTS "
                + TABLE_NAME_WHVILLAGE
                + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT  ,"
                + KEY_USERID + " VARCHAR (5),"
                + KEY_TALLAVAN_DCODE + " VARCHAR (5),"
                + KEY_DNAME + " VARCHAR (5),"
                + KEY_DCODE + " VARCHAR (30),"
                + KEY_TNAME + " VARCHAR (5),"
                + KEY_TCODE + " VARCHAR (30),"
                + KEY_VNAME + " VARCHAR (30),"
                + KEY_VCODE + " VARCHAR (6),"
                + KEY_REF + " VARCHAR (7),"
                + KEY_NIN + " VARCHAR (14),"
                + KEY_POP + " VARCHAR (10),"
                + KEY_FSTATUS + " VARCHAR (6))";
        Log.d("data", "Query being run is+++++++++++ : " + CREATE_TABLE_WHVILLAGE);
        db.execSQL(CREATE_TABLE_WHVILLAGE);

        // SDH 100 Village table
        String CREATE_TABLE_SDH100VILLAGE = " CREATE TABLE IF NOT EXISTS "
                + TABLE_NAME_SDH100VILLAGE
                + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT  ,"
                + KEY_USERID + " VARCHAR (5),"
                + KEY_TALLAVAN_DCODE + " VARCHAR (5),"
                + KEY_DNAME + " VARCHAR (5),"
                + KEY_DCODE + " VARCHAR (30),"
                + KEY_TNAME + " VARCHAR (5),"
                + KEY_TCODE + " VARCHAR (30),"
                + KEY_VNAME + " VARCHAR (30),"
                + KEY_VCODE + " VARCHAR (6),"
                + KEY_REF + " VARCHAR (7),"
                + KEY_NIN + " VARCHAR (14),"
                + KEY_POP + " VARCHAR (10),"
                + KEY_FSTATUS + " VARCHAR (6))";
        Log.d("data", "Query being run is+++++++++++ : " + CREATE_TABLE_SDH100VILLAGE);
        db.execSQL(CREATE_TABLE_SDH100VILLAGE);

        // SDH 50 Village table
        String CREATE_TABLE_SDH50VILLAGE = " CREATE TABLE IF NOT EXISTS "
                + TABLE_NAME_SDH50VILLAGE
                + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT  ,"
                + KEY_USERID + " VARCHAR (5),"
                + KEY_TALLAVAN_DCODE + " VARCHAR (5),"
                + KEY_DNAME + " VARCHAR (5),"
                + KEY_DCODE + " VARCHAR (30),"
                + KEY_TNAME + " VARCHAR (5),"
                + KEY_TCODE + " VARCHAR (30),"
                + KEY_VNAME + " VARCHAR (30),"
                + KEY_VCODE + " VARCHAR (6),"
                + KEY_REF + " VARCHAR (7),"
                + KEY_NIN + " VARCHAR (14),"
                + KEY_POP + " VARCHAR (10),"
                + KEY_FSTATUS + " VARCHAR (6))";
        Log.d("data", "Query being run is+++++++++++ : " + CREATE_TABLE_UCHCVILLAGE);
        db.execSQL(CREATE_TABLE_SDH50VILLAGE);

        // RRH Village table
        String CREATE_TABLE_RRHVILLAGE = " CREATE TABLE IF NOT EXISTS "
                + TABLE_NAME_RRHVILLAGE
                + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT  ,"
                + KEY_USERID + " VARCHAR (5),"
                + KEY_TALLAVAN_DCODE + " VARCHAR (5),"
                + KEY_DNAME + " VARCHAR (5),"
                + KEY_DCODE + " VARCHAR (30),"
                + KEY_TNAME + " VARCHAR (5),"
                + KEY_TCODE + " VARCHAR (30),"
                + KEY_VNAME + " VARCHAR (30),"
                + KEY_VCODE + " VARCHAR (6),"
                + KEY_REF + " VARCHAR (7),"
                + KEY_NIN + " VARCHAR (14),"
                + KEY_POP + " VARCHAR (10),"
                + KEY_FSTATUS + " VARCHAR (6))";
        Log.d("data", "Query being run is+++++++++++ : " + CREATE_TABLE_UCHCVILLAGE);
        db.execSQL(CREATE_TABLE_RRHVILLAGE);

        // RH Village table
        String CREATE_TABLE_RHVILLAGE = " CREATE TABLE IF NOT EXISTS "
                + TABLE_NAME_RHVILLAGE
                + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT  ,"
                + KEY_USERID + " VARCHAR (5),"
                + KEY_TALLAVAN_DCODE + " VARCHAR (5),"
                + KEY_DNAME + " VARCHAR (5),"
                + KEY_DCODE + " VARCHAR (30),"
                + KEY_TNAME + " VARCHAR (5),"
                + KEY_TCODE + " VARCHAR (30),"
                + KEY_VNAME + " VARCHAR (30),"
                + KEY_VCODE + " VARCHAR (6),"
                + KEY_REF + " VARCHAR (7),"
                + KEY_NIN + " VARCHAR (14),"
                + KEY_POP + " VARCHAR (10),"
                + KEY_FSTATUS + " VARCHAR (6))";
        Log.d("data", "Query being run is+++++++++++ : " + CREATE_TABLE_RHVILLAGE);
        db.execSQL(CREATE_TABLE_RHVILLAGE);

        // TCU Village table
        String CREATE_TABLE_TCUVILLAGE = " CREATE TABLE IF NOT EXISTS "
                + TABLE_NAME_TCUVILLAGE
                + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT  ,"
                + KEY_USERID + " VARCHAR (5),"
                + KEY_TALLAVAN_DCODE + " VARCHAR (5),"
                + KEY_DNAME + " VARCHAR (5),"
                + KEY_DCODE + " VARCHAR (30),"
                + KEY_TNAME + " VARCHAR (5),"
                + KEY_TCODE + " VARCHAR (30),"
                + KEY_VNAME + " VARCHAR (30),"
                + KEY_VCODE + " VARCHAR (6),"
                + KEY_REF + " VARCHAR (7),"
                + KEY_NIN + " VARCHAR (14),"
                + KEY_POP + " VARCHAR (10),"
                + KEY_FSTATUS + " VARCHAR (6),"
                + KEY_FUNCTIONAL + " VARCHAR (6))";
        // tcuvillage_table is the only link table with a functional column, written by
        // inserttcuvillage.
        Log.d("data", "Query being run is+++++++++++ : " + CREATE_TABLE_TCUVILLAGE);
        db.execSQL(CREATE_TABLE_TCUVILLAGE);

        // Other Village table
        String CREATE_TABLE_OTHERVILLAGE = " CREATE TABLE IF NOT EXISTS "
                + TABLE_NAME_OTHERVILLAGE
                + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT  ,"
                + KEY_USERID + " VARCHAR (5),"
                + KEY_TALLAVAN_DCODE + " VARCHAR (5),"
                + KEY_DNAME + " VARCHAR (5),"
                + KEY_DCODE + " VARCHAR (30),"
                + KEY_TNAME + " VARCHAR (5),"
                + KEY_TCODE + " VARCHAR (30),"
                + KEY_VNAME + " VARCHAR (30),"
                + KEY_VCODE + " VARCHAR (6),"
                + KEY_REF + " VARCHAR (7),"
                + KEY_NIN + " VARCHAR (14),"
                + KEY_POP + " VARCHAR (10),"
                + KEY_FSTATUS + " VARCHAR (6))";
        Log.d("data", "Query being run is+++++++++++ : " + CREATE_TABLE_OTHERVILLAGE);
        db.execSQL(CREATE_TABLE_OTHERVILLAGE);
    }

    /**
     * Drops the tables in the list below and rebuilds them through onCreate, so the rows they held
     * are lost on every version change. onDowngrade is not overridden, so a file whose stored
     * version is above 74 makes the open fail with the framework's default exception.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME_USER);
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME_PHC);
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME_HOSPITAL);
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME_INSTITUTE);
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME_SUBCENTER);
        // TABLE_NAME_SDH and TABLE_NAME_DH name the same table. This drop removes dh_table, and
        // the next one finds nothing, which IF EXISTS turns into no error.
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME_SDH);
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME_DH);
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME_GH);
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME_WH);
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME_SDH100);
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME_SDH50);
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME_RRH);
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME_RH);
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME_TCU);
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME_OTHER);
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME_VILLAGE);
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME_PHCVILLAGE);
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME_HOSPITALVILLAGE);
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME_INSTITUTEVILLAGE);
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME_SUBVILLAGE);
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME_DOWNLOAD);
        // dhvillage_table is dropped here and again a few statements later. The second DROP is a
        // no-op for the same reason.
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME_DHVILLAGE);
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME_UCHCVILLAGE);
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME_UPHCVILLAGE);
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME_DHVILLAGE);
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME_GHVILLAGE);
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME_WHVILLAGE);
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME_SDH100VILLAGE);
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME_SDH50VILLAGE);
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME_RRHVILLAGE);
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME_RHVILLAGE);
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME_TCUVILLAGE);
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME_OTHERVILLAGE);
        // Runs in the same transaction as the drops, so the rebuilt schema and the new version are
        // committed together. A failure in the part of onCreate outside its try rolls back the
        // drops as well.
        onCreate(db);
    }

    /**
     * Removes every row of the named table but keeps the table itself, then calls onCreate, which
     * creates only missing tables. tablename is pasted into the SQL, so it must be an existing
     * table; otherwise execSQL throws to the caller, because nothing here catches it. The database
     * is left open.
     */
    public void deleteALL(String tablename)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        // A DELETE without WHERE does not reset the table's AUTOINCREMENT counter. If the last row
        // removed had id 40, the next inserted row gets 41, not 1.
        db.execSQL("DELETE FROM "+tablename);
        onCreate(db);
    }

    /**
     * Empties only user_table, phc_table, subcenter_table and village_table. The other facility
     * tables, the link tables and download_table keep their rows, and the onCreate call then only
     * restores tables that are missing.
     */
    public void deleteALL()
    {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM "+TABLE_NAME_USER);
        db.execSQL("DELETE FROM "+TABLE_NAME_PHC);
        db.execSQL("DELETE FROM "+TABLE_NAME_SUBCENTER);
        db.execSQL("DELETE FROM "+TABLE_NAME_VILLAGE);
        onCreate(db);
    }

    /**
     * Returns the value of column parameter, as text, from every row of tablename, unfiltered and
     * in the order SQLite yields them. A bad column or table name makes rawQuery throw before any
     * row is read, and the catch then returns the empty list. Only the first result column is
     * read, so a parameter of "s_id, phc_name" returns just the s_id values.
     */
    public List getarrayvalueMappingSUB(String parameter,String tablename)
    {
        List<String> sendingdatetList = new ArrayList<String>();
        String selectQuery = " SELECT "+parameter+" FROM "+tablename;

        System.out.println(selectQuery);

        try
        {
            // The database is fetched but not closed. The helper keeps it open for the next call,
            // unlike the insert methods, which close it after each write.
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);
            // moveToFirst returns false when there are no rows, which skips the do-while entirely.
            // Without this check the body would read from a cursor that has no current row.
            if (cursor.moveToFirst())
            {
                do
                {
                    String sendidate = cursor.getString(0);
                    sendingdatetList.add(sendidate);
                }
                while (cursor.moveToNext());
            }
            cursor.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return sendingdatetList;
    }

    /**
     * Like getarrayvalueMappingSUB, but restricted to rows of tablename whose status column equals
     * the given status. Tables without a status column make the query fail, and the list comes
     * back empty.
     */
    public List getarrayvalueMappingCondition(String parameter,String status,String tablename)
    {
        List<String> sendingdatetList = new ArrayList<String>();
        // status is added to the SQL unquoted rather than bound. "1" gives WHERE status = 1, and
        // because the column has text affinity SQLite compares it as the text '1', matching rows
        // marked by updateAssetMaster. A value that is neither a number nor a quoted literal is
        // read as a column name, and the query fails into the catch.
        String selectQuery = " SELECT "+parameter+" FROM "+tablename+" WHERE status = "+status;

        System.out.println(selectQuery);

        try
        {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst())
            {
                do
                {
                    String sendidate = cursor.getString(0);
                    sendingdatetList.add(sendidate);
                }
                while (cursor.moveToNext());
            }
            cursor.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return sendingdatetList;
    }

    /**
     * Same query shape and result as getarrayvalueMappingSUB: every value of one column from
     * tablename, or an empty list on no rows or a failing query. The two can be used
     * interchangeably on any table.
     */
    public List getarrayvalueMappingPHC(String parameter,String tablename)
    {
        List<String> sendingdatetList = new ArrayList<String>();
        String selectQuery = " SELECT "+parameter+" FROM "+tablename;

        System.out.println(selectQuery);

        try
        {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst())
            {
                do
                {
                    String sendidate = cursor.getString(0);
                    sendingdatetList.add(sendidate);
                }
                while (cursor.moveToNext());
            }
            cursor.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return sendingdatetList;
    }

    /**
     * Like getarrayvalueMappingSUB, but limited to rows whose s_id equals sid. sid is bound as a
     * parameter, so it is compared as text and needs no quoting. Because s_id is not unique, two
     * rows sharing one s_id return a two-element list. Tables without an s_id column, such as the
     * link tables, make the query fail and return an empty list.
     */
    public List getarrayvalueMapping(String parameter,String sid,String tablename)
    {
        List<String> sendingdatetList = new ArrayList<String>();
        String selectQuery = " SELECT "+parameter+" FROM "+tablename+" where s_id=? ";

        System.out.println(selectQuery);

        try
        {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{sid});
            if (cursor.moveToFirst())
            {
                do
                {
                    String sendidate = cursor.getString(0);
                    sendingdatetList.add(sendidate);
                }
                while (cursor.moveToNext());
            }
            cursor.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return sendingdatetList;
    }

    /**
     * Filters on v_name, not s_id. The argument named sid is bound to v_name, so the method suits
     * village_table and the link tables, whose rows carry v_name. Matching is exact text equality,
     * case-sensitive under SQLite's default BINARY collation, and a table without v_name yields an
     * empty list.
     */
    public List getarrayvaluecondition(String parameter,String sid,String tablename)
    {
        List<String> sendingdatetList = new ArrayList<String>();
        String selectQuery = " SELECT "+parameter+" FROM "+tablename+" where v_name=? ";

        System.out.println(selectQuery);

        try
        {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{sid});
            if (cursor.moveToFirst())
            {
                do
                {
                    String sendidate = cursor.getString(0);
                    sendingdatetList.add(sendidate);
                }
                while (cursor.moveToNext());
            }
            cursor.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return sendingdatetList;
    }

    /**
     * Identical query and result to getarrayvaluecondition; either can serve the same call.
     */
    public List getarrayvaluecondition1(String parameter,String sid, String tablename)
    {
        List<String> sendingdatetList = new ArrayList<String>();
        String selectQuery = " SELECT "+parameter+" FROM "+tablename+" where v_name=? ";

        System.out.println(selectQuery);

        try
        {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{sid});
            if (cursor.moveToFirst())
            {
                do
                {
                    String sendidate = cursor.getString(0);
                    sendingdatetList.add(sendidate);
                }
                while (cursor.moveToNext());
            }
            cursor.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return sendingdatetList;
    }

    // s_ids already sent (status 1) on the given sending date
    public List getsentFile(String selectedDistrict,String tablename)
    {
        // This status is quoted, so the comparison is text against text. The date comes in through
        // the argument named selectedDistrict and is bound to sending_date. DISTINCT collapses
        // rows that share an s_id, so three such rows with status '1' on that date produce a
        // single element.
        String status = "1";
        List<String> sentList = new ArrayList<String>();
        String selectQuery = " SELECT distinct (s_id)  FROM "+tablename+" where " +
                " status='"+ status +"'  AND sending_date=? ";
        System.out.println(selectQuery);

        try
        {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{selectedDistrict});
            if (cursor.moveToFirst())
            {
                do
                {
                    String userDist = cursor.getString(0);
                    sentList.add(userDist);
                }
                while (cursor.moveToNext());
            }
            cursor.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return sentList;
    }

    /**
     * Reads only phc_table and returns the id of the last row the cursor yields, or 0 when the
     * table is empty or the query fails. moveToLast places the cursor on that row, and the
     * following moveToNext returns false at once, so the loop body runs a single time. With no
     * ORDER BY, SQLite does not promise which row comes last.
     */
    public int getPointid()
    {
        int point_id = 0;
        String selectQuery = " SELECT id   FROM " +TABLE_NAME_PHC+" ";
        try
        {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToLast())
            {
                do
                {
                    // The INTEGER id is read with getString and parsed back with Integer.parseInt.
                    // Any parse failure lands in the catch and leaves point_id at 0.
                    point_id = Integer.parseInt(cursor.getString(0));
                    System.out.println(point_id);
                }
                while (cursor.moveToNext());
            }
            cursor.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return point_id;
    }

    /**
     * Writes one phc_table row from a PHCAsset and sets no id, so SQLite assigns one. insert
     * returns the new row id, or -1 after logging an error when SQLite rejects the row. That
     * result is not passed on, and the success log line below prints either way.
     */
    public void insertPhc(PHCAsset phcAsset)
    {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // KEY_USER_ID is put again further down with getUser_id. ContentValues keeps only the last
        // value per key, so the stored user_id is getUser_id, not getId.
        values.put(KEY_USER_ID, phcAsset.getId());
        values.put(KEY_SID, phcAsset.getPhc_sid());
        values.put(KEY_DTN_CODE, phcAsset.getDtncode());
        values.put(KEY_DTE_NAME, phcAsset.getDtename());
        values.put(KEY_THN_CODE, phcAsset.getThncode());
        values.put(KEY_THE_NAME, phcAsset.getThename());
        values.put(KEY_PHC_NAME, phcAsset.getPhc_name());
        values.put(KEY_PVCODE, phcAsset.getVillcode());
        values.put(KEY_BUILDING, phcAsset.getBuilding());
        values.put(KEY_PHC_REF, phcAsset.getPhc_ref());
        values.put(KEY_PHC_NIN, phcAsset.getPhc_nin());
        values.put(KEY_LATITUDE,phcAsset.getLatitude());
        values.put(KEY_LONGITUDE, phcAsset.getLongitude());
        values.put(KEY_ACCURACY, phcAsset.getAccuracy());
        values.put(KEY_IMAGE_NAME, phcAsset.getImage_name());
        values.put(KEY_REMARK, phcAsset.getRemark());
        values.put(KEY_MAPPING_DATE, phcAsset.getMapping_date());
        values.put(KEY_SENDING_DATE, phcAsset.getSending_date());
        values.put(KEY_USER_ID, phcAsset.getUser_id());
        values.put(KEY_STATUS, phcAsset.getStatus());
        // inserting row
        db.insert(TABLE_NAME_PHC, null, values);
        Log.d("database", " PHP dta Successfully inserted");
        // Closing releases the helper's shared connection. The helper notices the closed instance
        // on the next getWritableDatabase or getReadableDatabase call and opens a fresh one.
        db.close();
    }

    /**
     * Writes one subcenter_table row. The parent PHC name, village code, ref and nin sit alongside
     * the subcenter's own values, and flag and phc_flag are copied from the asset as given. As in
     * insertPhc, user_id ends up as getUser_id because that key is put twice.
     */
    public void insertSubcenter(SubcenterAsset subcenterAsset)
    {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_USER_ID, subcenterAsset.getId());
        values.put(KEY_SID, subcenterAsset.getSub_sid());
        values.put(KEY_DTN_CODE, subcenterAsset.getDtncode());
        values.put(KEY_DTE_NAME, subcenterAsset.getDtename());
        values.put(KEY_THN_CODE, subcenterAsset.getThncode());
        values.put(KEY_THE_NAME, subcenterAsset.getThename());
        values.put(KEY_PHC_NAME, subcenterAsset.getPhc_name());
        values.put(KEY_PVCODE, subcenterAsset.getPvillcode());
        values.put(KEY_PHC_REF, subcenterAsset.getPhc_ref());
        values.put(KEY_PHC_NIN, subcenterAsset.getPhc_nin());
        values.put(KEY_SUBCENTER_NAME, subcenterAsset.getSubcenter_name());
        values.put(KEY_SVCODE, subcenterAsset.getSvillcode());
        values.put(KEY_BUILDING, subcenterAsset.getBuilding());
        values.put(KEY_SUBCENTER_REF, subcenterAsset.getSubcenter_ref());
        values.put(KEY_SUBCENTER_NIN, subcenterAsset.getSubcenter_nin());
        values.put(KEY_VILLAGE_NAME, subcenterAsset.getVillage_name());
        values.put(KEY_VILLAGE_CODE, subcenterAsset.getVillage_code());
        values.put(KEY_LATITUDE, subcenterAsset.getLatitude());
        values.put(KEY_LONGITUDE,subcenterAsset.getLongitude());
        values.put(KEY_ACCURACY, subcenterAsset.getAccuracy());
        values.put(KEY_IMAGE_NAME, subcenterAsset.getImage_name());
        values.put(KEY_REMARK, subcenterAsset.getRemark());
        values.put(KEY_MAPPING_DATE, subcenterAsset.getMapping_date());
        values.put(KEY_SENDING_DATE, subcenterAsset.getSending_date());
        values.put(KEY_USER_ID, subcenterAsset.getUser_id());
        values.put(KEY_FLAG, subcenterAsset.getFlag());
        values.put(KEY_PHC_FLAG, subcenterAsset.getPhc_flag());
        values.put(KEY_STATUS, subcenterAsset.getStatus());
        // inserting row
        db.insert(TABLE_NAME_SUBCENTER, null, values);
        Log.d("database", " Subcenter dta Successfully inserted");
        db.close();
    }

    /**
     * Writes one hospital_table row, with bedcount taken from getBed_count and the phc_* columns
     * from the hospital asset's getPhc_* values. No tallavan_dcode is put, matching the table,
     * which lacks that column.
     */
    public void insertHospital(HospitalAsset hospitalAsset)
    {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // Replaced later by the getUser_id put under the same key.
        values.put(KEY_USER_ID, hospitalAsset.getId());
        values.put(KEY_SID, hospitalAsset.getPhc_sid());
        values.put(KEY_DTN_CODE, hospitalAsset.getDtncode());
        values.put(KEY_DTE_NAME, hospitalAsset.getDtename());
        values.put(KEY_THN_CODE, hospitalAsset.getThncode());
        values.put(KEY_THE_NAME, hospitalAsset.getThename());
        values.put(KEY_PHC_NAME, hospitalAsset.getPhc_name());
        values.put(KEY_PVCODE, hospitalAsset.getVillcode());
        values.put(KEY_PHC_REF, hospitalAsset.getPhc_ref());
        values.put(KEY_PHC_NIN, hospitalAsset.getPhc_nin());
        values.put(KEY_BEDCOUNT, hospitalAsset.getBed_count());
        values.put(KEY_LATITUDE,hospitalAsset.getLatitude());
        values.put(KEY_LONGITUDE, hospitalAsset.getLongitude());
        values.put(KEY_ACCURACY, hospitalAsset.getAccuracy());
        values.put(KEY_IMAGE_NAME, hospitalAsset.getImage_name());
        values.put(KEY_REMARK, hospitalAsset.getRemark());
        values.put(KEY_MAPPING_DATE, hospitalAsset.getMapping_date());
        values.put(KEY_SENDING_DATE, hospitalAsset.getSending_date());
        values.put(KEY_USER_ID, hospitalAsset.getUser_id());
        values.put(KEY_STATUS, hospitalAsset.getStatus());
        // inserting row
        db.insert(TABLE_NAME_HOSPITAL, null, values);
        Log.d("database", " PHP dta Successfully inserted");
        db.close();
    }

    /**
     * Same puts as insertHospital, into institute_table, from an InstituteAsset.
     */
    public void insertInstitute(InstituteAsset instituteAsset)
    {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_USER_ID, instituteAsset.getId());
        values.put(KEY_SID, instituteAsset.getPhc_sid());
        values.put(KEY_DTN_CODE, instituteAsset.getDtncode());
        values.put(KEY_DTE_NAME, instituteAsset.getDtename());
        values.put(KEY_THN_CODE, instituteAsset.getThncode());
        values.put(KEY_THE_NAME, instituteAsset.getThename());
        values.put(KEY_PHC_NAME, instituteAsset.getPhc_name());
        values.put(KEY_PVCODE, instituteAsset.getVillcode());
        values.put(KEY_PHC_REF, instituteAsset.getPhc_ref());
        values.put(KEY_PHC_NIN, instituteAsset.getPhc_nin());
        values.put(KEY_BEDCOUNT, instituteAsset.getBed_count());
        values.put(KEY_LATITUDE,instituteAsset.getLatitude());
        values.put(KEY_LONGITUDE, instituteAsset.getLongitude());
        values.put(KEY_ACCURACY, instituteAsset.getAccuracy());
        values.put(KEY_IMAGE_NAME, instituteAsset.getImage_name());
        values.put(KEY_REMARK, instituteAsset.getRemark());
        values.put(KEY_MAPPING_DATE, instituteAsset.getMapping_date());
        values.put(KEY_SENDING_DATE, instituteAsset.getSending_date());
        values.put(KEY_USER_ID, instituteAsset.getUser_id());
        values.put(KEY_STATUS, instituteAsset.getStatus());
        // inserting row
        db.insert(TABLE_NAME_INSTITUTE, null, values);
        Log.d("database", " PHP dta Successfully inserted");
        db.close();
    }

    /**
     * Writes into dh_table, the same table insertDH uses. tallavan_dcode is not put here, so SDH rows
     * leave it NULL, while DH rows fill it.
     */
    public void insertSDH(SDHAsset sdhAsset)
    {
        // The row lands in dh_table through TABLE_NAME_SDH. Whatever getId returns is put under
        // user_id first, then replaced by getUser_id.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_USER_ID, sdhAsset.getId());
        values.put(KEY_SID, sdhAsset.getPhc_sid());
        values.put(KEY_DTN_CODE, sdhAsset.getDtncode());
        values.put(KEY_DTE_NAME, sdhAsset.getDtename());
        values.put(KEY_THN_CODE, sdhAsset.getThncode());
        values.put(KEY_THE_NAME, sdhAsset.getThename());
        values.put(KEY_PHC_NAME, sdhAsset.getPhc_name());
        values.put(KEY_PVCODE, sdhAsset.getVillcode());
        values.put(KEY_PHC_REF, sdhAsset.getPhc_ref());
        values.put(KEY_PHC_NIN, sdhAsset.getPhc_nin());
        values.put(KEY_BEDCOUNT, sdhAsset.getBed_count());
        values.put(KEY_LATITUDE,sdhAsset.getLatitude());
        values.put(KEY_LONGITUDE, sdhAsset.getLongitude());
        values.put(KEY_ACCURACY, sdhAsset.getAccuracy());
        values.put(KEY_IMAGE_NAME, sdhAsset.getImage_name());
        values.put(KEY_REMARK, sdhAsset.getRemark());
        values.put(KEY_MAPPING_DATE, sdhAsset.getMapping_date());
        values.put(KEY_SENDING_DATE, sdhAsset.getSending_date());
        values.put(KEY_USER_ID, sdhAsset.getUser_id());
        values.put(KEY_STATUS, sdhAsset.getStatus());
        // inserting row
        db.insert(TABLE_NAME_SDH, null, values);
        Log.d("database", " SDH dta Successfully inserted");
        db.close();
    }

    /**
     * uphc_table has no tallavan_dcode column, so none is put here. The same holds for uchc_table and
     * insertuchc.
     */
    public void insertuphc(UPHCAsset uphcAsset)
    {
        // Writes one uphc_table row with the hospital-type columns, bedcount included. The status
        // value is taken from the asset, so a row is only seen by getLineSendingdate if getStatus
        // returns "0".
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_USER_ID, uphcAsset.getId());
        values.put(KEY_SID, uphcAsset.getPhc_sid());
        values.put(KEY_DTN_CODE, uphcAsset.getDtncode());
        values.put(KEY_DTE_NAME, uphcAsset.getDtename());
        values.put(KEY_THN_CODE, uphcAsset.getThncode());
        values.put(KEY_THE_NAME, uphcAsset.getThename());
        values.put(KEY_PHC_NAME, uphcAsset.getPhc_name());
        values.put(KEY_PVCODE, uphcAsset.getVillcode());
        values.put(KEY_PHC_REF, uphcAsset.getPhc_ref());
        values.put(KEY_PHC_NIN, uphcAsset.getPhc_nin());
        values.put(KEY_BEDCOUNT, uphcAsset.getBed_count());
        values.put(KEY_LATITUDE,uphcAsset.getLatitude());
        values.put(KEY_LONGITUDE, uphcAsset.getLongitude());
        values.put(KEY_ACCURACY, uphcAsset.getAccuracy());
        values.put(KEY_IMAGE_NAME, uphcAsset.getImage_name());
        values.put(KEY_REMARK, uphcAsset.getRemark());
        values.put(KEY_MAPPING_DATE, uphcAsset.getMapping_date());
        values.put(KEY_SENDING_DATE, uphcAsset.getSending_date());
        values.put(KEY_USER_ID, uphcAsset.getUser_id());
        values.put(KEY_STATUS, uphcAsset.getStatus());
        // inserting row
        db.insert(TABLE_NAME_UPHC, null, values);
        Log.d("database", "UPHC dta Successfully inserted");
        db.close();
    }

    /**
     * Field for field the same as insertuphc, writing into uchc_table from a UCHCAsset.
     */
    public void insertuchc(UCHCAsset uchcAsset)
    {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_USER_ID, uchcAsset.getId());
        values.put(KEY_SID, uchcAsset.getPhc_sid());
        values.put(KEY_DTN_CODE, uchcAsset.getDtncode());
        values.put(KEY_DTE_NAME, uchcAsset.getDtename());
        values.put(KEY_THN_CODE, uchcAsset.getThncode());
        values.put(KEY_THE_NAME, uchcAsset.getThename());
        values.put(KEY_PHC_NAME, uchcAsset.getPhc_name());
        values.put(KEY_PVCODE, uchcAsset.getVillcode());
        values.put(KEY_PHC_REF, uchcAsset.getPhc_ref());
        values.put(KEY_PHC_NIN, uchcAsset.getPhc_nin());
        values.put(KEY_BEDCOUNT, uchcAsset.getBed_count());
        values.put(KEY_LATITUDE,uchcAsset.getLatitude());
        values.put(KEY_LONGITUDE, uchcAsset.getLongitude());
        values.put(KEY_ACCURACY, uchcAsset.getAccuracy());
        values.put(KEY_IMAGE_NAME, uchcAsset.getImage_name());
        values.put(KEY_REMARK, uchcAsset.getRemark());
        values.put(KEY_MAPPING_DATE, uchcAsset.getMapping_date());
        values.put(KEY_SENDING_DATE, uchcAsset.getSending_date());
        values.put(KEY_USER_ID, uchcAsset.getUser_id());
        values.put(KEY_STATUS, uchcAsset.getStatus());
        // inserting row
        db.insert(TABLE_NAME_UCHC, null, values);
        Log.d("database", "UCHC dta Successfully inserted");
        db.close();
    }

    /**
     * Writes into dh_table like insertSDH, but also puts tallavan_dcode, so DH rows carry that
     * code while SDH rows in the same table do not.
     */
    public void insertDH(DHAsset dhAsset)
    {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_USER_ID, dhAsset.getId());
        values.put(KEY_SID, dhAsset.getPhc_sid());
        // The asset getter is getTallavan_dtecode while the column is tallavan_dcode; the value is
        // copied as is.
        values.put(KEY_TALLAVAN_DCODE, dhAsset.getTallavan_dtecode());
        values.put(KEY_DTN_CODE, dhAsset.getDtncode());
        values.put(KEY_DTE_NAME, dhAsset.getDtename());
        values.put(KEY_THN_CODE, dhAsset.getThncode());
        values.put(KEY_THE_NAME, dhAsset.getThename());
        values.put(KEY_PHC_NAME, dhAsset.getPhc_name());
        values.put(KEY_PVCODE, dhAsset.getVillcode());
        values.put(KEY_PHC_REF, dhAsset.getPhc_ref());
        values.put(KEY_PHC_NIN, dhAsset.getPhc_nin());
        values.put(KEY_BEDCOUNT, dhAsset.getBed_count());
        values.put(KEY_LATITUDE,dhAsset.getLatitude());
        values.put(KEY_LONGITUDE, dhAsset.getLongitude());
        values.put(KEY_ACCURACY, dhAsset.getAccuracy());
        values.put(KEY_IMAGE_NAME, dhAsset.getImage_name());
        values.put(KEY_REMARK, dhAsset.getRemark());
        values.put(KEY_MAPPING_DATE, dhAsset.getMapping_date());
        values.put(KEY_SENDING_DATE, dhAsset.getSending_date());
        values.put(KEY_USER_ID, dhAsset.getUser_id());
        values.put(KEY_STATUS, dhAsset.getStatus());
        // inserting row
        db.insert(TABLE_NAME_DH, null, values);
        Log.d("database", " SDH dta Successfully inserted");
        db.close();
    }

    /**
     * Writes one gh_table row. GH, WH, SDH100, SDH50, RRH, RH, Other and TCU inserts all put the
     * same keys, tallavan_dcode included, and differ only in the asset type and target table.
     */
    public void insertGH(GHAsset ghAsset)
    {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_USER_ID, ghAsset.getId());
        values.put(KEY_SID, ghAsset.getPhc_sid());
        values.put(KEY_TALLAVAN_DCODE, ghAsset.getTallavan_dtecode());
        values.put(KEY_DTN_CODE, ghAsset.getDtncode());
        values.put(KEY_DTE_NAME, ghAsset.getDtename());
        values.put(KEY_THN_CODE, ghAsset.getThncode());
        values.put(KEY_THE_NAME, ghAsset.getThename());
        values.put(KEY_PHC_NAME, ghAsset.getPhc_name());
        values.put(KEY_PVCODE, ghAsset.getVillcode());
        values.put(KEY_PHC_REF, ghAsset.getPhc_ref());
        values.put(KEY_PHC_NIN, ghAsset.getPhc_nin());
        values.put(KEY_BEDCOUNT, ghAsset.getBed_count());
        values.put(KEY_LATITUDE,ghAsset.getLatitude());
        values.put(KEY_LONGITUDE, ghAsset.getLongitude());
        values.put(KEY_ACCURACY, ghAsset.getAccuracy());
        values.put(KEY_IMAGE_NAME, ghAsset.getImage_name());
        values.put(KEY_REMARK, ghAsset.getRemark());
        values.put(KEY_MAPPING_DATE, ghAsset.getMapping_date());
        values.put(KEY_SENDING_DATE, ghAsset.getSending_date());
        values.put(KEY_USER_ID, ghAsset.getUser_id());
        values.put(KEY_STATUS, ghAsset.getStatus());
        // inserting row
        db.insert(TABLE_NAME_GH, null, values);
        Log.d("database", " SDH dta Successfully inserted");
        db.close();
    }

    /**
     * Same key set as insertGH, into wh_table from a WHAsset.
     */
    public void insertWH(WHAsset whAsset)
    {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_USER_ID, whAsset.getId());
        values.put(KEY_SID, whAsset.getPhc_sid());
        values.put(KEY_TALLAVAN_DCODE, whAsset.getTallavan_dtecode());
        values.put(KEY_DTN_CODE, whAsset.getDtncode());
        values.put(KEY_DTE_NAME, whAsset.getDtename());
        values.put(KEY_THN_CODE, whAsset.getThncode());
        values.put(KEY_THE_NAME, whAsset.getThename());
        values.put(KEY_PHC_NAME, whAsset.getPhc_name());
        values.put(KEY_PVCODE, whAsset.getVillcode());
        values.put(KEY_PHC_REF, whAsset.getPhc_ref());
        values.put(KEY_PHC_NIN, whAsset.getPhc_nin());
        values.put(KEY_BEDCOUNT, whAsset.getBed_count());
        values.put(KEY_LATITUDE,whAsset.getLatitude());
        values.put(KEY_LONGITUDE, whAsset.getLongitude());
        values.put(KEY_ACCURACY, whAsset.getAccuracy());
        values.put(KEY_IMAGE_NAME, whAsset.getImage_name());
        values.put(KEY_REMARK, whAsset.getRemark());
        values.put(KEY_MAPPING_DATE, whAsset.getMapping_date());
        values.put(KEY_SENDING_DATE, whAsset.getSending_date());
        values.put(KEY_USER_ID, whAsset.getUser_id());
        values.put(KEY_STATUS, whAsset.getStatus());
        // inserting row
        db.insert(TABLE_NAME_WH, null, values);
        Log.d("database", " SDH dta Successfully inserted");
        db.close();
    }

    /**
     * Same key set as insertGH, into sdh100_table from an SDH100Asset.
     */
    public void insertSDH100(SDH100Asset sdh100Asset)
    {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_USER_ID, sdh100Asset.getId());
        values.put(KEY_SID, sdh100Asset.getPhc_sid());
        values.put(KEY_TALLAVAN_DCODE, sdh100Asset.getTallavan_dtecode());
        values.put(KEY_DTN_CODE, sdh100Asset.getDtncode());
        values.put(KEY_DTE_NAME, sdh100Asset.getDtename());
        values.put(KEY_THN_CODE, sdh100Asset.getThncode());
        values.put(KEY_THE_NAME, sdh100Asset.getThename());
        values.put(KEY_PHC_NAME, sdh100Asset.getPhc_name());
        values.put(KEY_PVCODE, sdh100Asset.getVillcode());
        values.put(KEY_PHC_REF, sdh100Asset.getPhc_ref());
        values.put(KEY_PHC_NIN, sdh100Asset.getPhc_nin());
        values.put(KEY_BEDCOUNT, sdh100Asset.getBed_count());
        values.put(KEY_LATITUDE,sdh100Asset.getLatitude());
        values.put(KEY_LONGITUDE, sdh100Asset.getLongitude());
        values.put(KEY_ACCURACY, sdh100Asset.getAccuracy());
        values.put(KEY_IMAGE_NAME, sdh100Asset.getImage_name());
        values.put(KEY_REMARK, sdh100Asset.getRemark());
        values.put(KEY_MAPPING_DATE, sdh100Asset.getMapping_date());
        values.put(KEY_SENDING_DATE, sdh100Asset.getSending_date());
        values.put(KEY_USER_ID, sdh100Asset.getUser_id());
        values.put(KEY_STATUS, sdh100Asset.getStatus());
        // inserting row
        db.insert(TABLE_NAME_SDH100, null, values);
        Log.d("database", " SDH dta Successfully inserted");
        db.close();
    }

    /**
     * Same key set as insertGH, into sdh50_table from an SDH50Asset.
     */
    public void insertSDH50(SDH50Asset sdh50Asset)
    {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_USER_ID, sdh50Asset.getId());
        values.put(KEY_SID, sdh50Asset.getPhc_sid());
        values.put(KEY_TALLAVAN_DCODE, sdh50Asset.getTallavan_dtecode());
        values.put(KEY_DTN_CODE, sdh50Asset.getDtncode());
        values.put(KEY_DTE_NAME, sdh50Asset.getDtename());
        values.put(KEY_THN_CODE, sdh50Asset.getThncode());
        values.put(KEY_THE_NAME, sdh50Asset.getThename());
        values.put(KEY_PHC_NAME, sdh50Asset.getPhc_name());
        values.put(KEY_PVCODE, sdh50Asset.getVillcode());
        values.put(KEY_PHC_REF, sdh50Asset.getPhc_ref());
        values.put(KEY_PHC_NIN, sdh50Asset.getPhc_nin());
        values.put(KEY_BEDCOUNT, sdh50Asset.getBed_count());
        values.put(KEY_LATITUDE,sdh50Asset.getLatitude());
        values.put(KEY_LONGITUDE, sdh50Asset.getLongitude());
        values.put(KEY_ACCURACY, sdh50Asset.getAccuracy());
        values.put(KEY_IMAGE_NAME, sdh50Asset.getImage_name());
        values.put(KEY_REMARK, sdh50Asset.getRemark());
        values.put(KEY_MAPPING_DATE, sdh50Asset.getMapping_date());
        values.put(KEY_SENDING_DATE, sdh50Asset.getSending_date());
        values.put(KEY_USER_ID, sdh50Asset.getUser_id());
        values.put(KEY_STATUS, sdh50Asset.getStatus());
        // inserting row
        db.insert(TABLE_NAME_SDH50, null, values);
        Log.d("database", " SDH dta Successfully inserted");
        db.close();
    }

    /**
     * Same key set as insertGH, into rrh_table from an RRHAsset.
     */
    public void insertRRH(RRHAsset rrhAsset)
    {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_USER_ID, rrhAsset.getId());
        values.put(KEY_SID, rrhAsset.getPhc_sid());
        values.put(KEY_TALLAVAN_DCODE, rrhAsset.getTallavan_dtecode());
        values.put(KEY_DTN_CODE, rrhAsset.getDtncode());
        values.put(KEY_DTE_NAME, rrhAsset.getDtename());
        values.put(KEY_THN_CODE, rrhAsset.getThncode());
        values.put(KEY_THE_NAME, rrhAsset.getThename());
        values.put(KEY_PHC_NAME, rrhAsset.getPhc_name());
        values.put(KEY_PVCODE, rrhAsset.getVillcode());
        values.put(KEY_PHC_REF, rrhAsset.getPhc_ref());
        values.put(KEY_PHC_NIN, rrhAsset.getPhc_nin());
        values.put(KEY_BEDCOUNT, rrhAsset.getBed_count());
        values.put(KEY_LATITUDE,rrhAsset.getLatitude());
        values.put(KEY_LONGITUDE, rrhAsset.getLongitude());
        values.put(KEY_ACCURACY, rrhAsset.getAccuracy());
        values.put(KEY_IMAGE_NAME, rrhAsset.getImage_name());
        values.put(KEY_REMARK, rrhAsset.getRemark());
        values.put(KEY_MAPPING_DATE, rrhAsset.getMapping_date());
        values.put(KEY_SENDING_DATE, rrhAsset.getSending_date());
        values.put(KEY_USER_ID, rrhAsset.getUser_id());
        values.put(KEY_STATUS, rrhAsset.getStatus());
        // inserting row
        db.insert(TABLE_NAME_RRH, null, values);
        Log.d("database", " SDH dta Successfully inserted");
        db.close();
    }

    /**
     * Same key set as insertGH, into rh_table from an RHAsset.
     */
    public void insertRH(RHAsset rhAsset)
    {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_USER_ID, rhAsset.getId());
        values.put(KEY_SID, rhAsset.getPhc_sid());
        values.put(KEY_TALLAVAN_DCODE, rhAsset.getTallavan_dtecode());
        values.put(KEY_DTN_CODE, rhAsset.getDtncode());
        values.put(KEY_DTE_NAME, rhAsset.getDtename());
        values.put(KEY_THN_CODE, rhAsset.getThncode());
        values.put(KEY_THE_NAME, rhAsset.getThename());
        values.put(KEY_PHC_NAME, rhAsset.getPhc_name());
        values.put(KEY_PVCODE, rhAsset.getVillcode());
        values.put(KEY_PHC_REF, rhAsset.getPhc_ref());
        values.put(KEY_PHC_NIN, rhAsset.getPhc_nin());
        values.put(KEY_BEDCOUNT, rhAsset.getBed_count());
        values.put(KEY_LATITUDE,rhAsset.getLatitude());
        values.put(KEY_LONGITUDE, rhAsset.getLongitude());
        values.put(KEY_ACCURACY, rhAsset.getAccuracy());
        values.put(KEY_IMAGE_NAME, rhAsset.getImage_name());
        values.put(KEY_REMARK, rhAsset.getRemark());
        values.put(KEY_MAPPING_DATE, rhAsset.getMapping_date());
        values.put(KEY_SENDING_DATE, rhAsset.getSending_date());
        values.put(KEY_USER_ID, rhAsset.getUser_id());
        values.put(KEY_STATUS, rhAsset.getStatus());
        // inserting row
        db.insert(TABLE_NAME_RH, null, values);
        Log.d("database", " SDH dta Successfully inserted");
        db.close();
    }

    /**
     * Same key set as insertGH, into other_table from an OtherAsset.
     */
    public void insertOther(OtherAsset otherAsset)
    {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_USER_ID, otherAsset.getId());
        values.put(KEY_SID, otherAsset.getPhc_sid());
        values.put(KEY_TALLAVAN_DCODE, otherAsset.getTallavan_dtecode());
        values.put(KEY_DTN_CODE, otherAsset.getDtncode());
        values.put(KEY_DTE_NAME, otherAsset.getDtename());
        values.put(KEY_THN_CODE, otherAsset.getThncode());
        values.put(KEY_THE_NAME, otherAsset.getThename());
        values.put(KEY_PHC_NAME, otherAsset.getPhc_name());
        values.put(KEY_PVCODE, otherAsset.getVillcode());
        values.put(KEY_PHC_REF, otherAsset.getPhc_ref());
        values.put(KEY_PHC_NIN, otherAsset.getPhc_nin());
        values.put(KEY_BEDCOUNT, otherAsset.getBed_count());
        values.put(KEY_LATITUDE,otherAsset.getLatitude());
        values.put(KEY_LONGITUDE, otherAsset.getLongitude());
        values.put(KEY_ACCURACY, otherAsset.getAccuracy());
        values.put(KEY_IMAGE_NAME, otherAsset.getImage_name());
        values.put(KEY_REMARK, otherAsset.getRemark());
        values.put(KEY_MAPPING_DATE, otherAsset.getMapping_date());
        values.put(KEY_SENDING_DATE, otherAsset.getSending_date());
        values.put(KEY_USER_ID, otherAsset.getUser_id());
        values.put(KEY_STATUS, otherAsset.getStatus());
        // inserting row
        db.insert(TABLE_NAME_OTHER, null, values);
        Log.d("database", " SDH dta Successfully inserted");
        db.close();
    }

    /**
     * Same key set as insertGH, into tcu_table. The TCU-specific associated, construction and
     * functional values go only into the link row written by inserttcuvillage.
     */
    public void insertTCU(TCUAsset tcuAsset)
    {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_USER_ID, tcuAsset.getId());
        values.put(KEY_SID, tcuAsset.getPhc_sid());
        values.put(KEY_TALLAVAN_DCODE, tcuAsset.getTallavan_dtecode());
        values.put(KEY_DTN_CODE, tcuAsset.getDtncode());
        values.put(KEY_DTE_NAME, tcuAsset.getDtename());
        values.put(KEY_THN_CODE, tcuAsset.getThncode());
        values.put(KEY_THE_NAME, tcuAsset.getThename());
        values.put(KEY_PHC_NAME, tcuAsset.getPhc_name());
        values.put(KEY_PVCODE, tcuAsset.getVillcode());
        values.put(KEY_PHC_REF, tcuAsset.getPhc_ref());
        values.put(KEY_PHC_NIN, tcuAsset.getPhc_nin());
        values.put(KEY_BEDCOUNT, tcuAsset.getBed_count());
        values.put(KEY_LATITUDE,tcuAsset.getLatitude());
        values.put(KEY_LONGITUDE, tcuAsset.getLongitude());
        values.put(KEY_ACCURACY, tcuAsset.getAccuracy());
        values.put(KEY_IMAGE_NAME, tcuAsset.getImage_name());
        values.put(KEY_REMARK, tcuAsset.getRemark());
        values.put(KEY_MAPPING_DATE, tcuAsset.getMapping_date());
        values.put(KEY_SENDING_DATE, tcuAsset.getSending_date());
        values.put(KEY_USER_ID, tcuAsset.getUser_id());
        values.put(KEY_STATUS, tcuAsset.getStatus());
        // inserting row
        db.insert(TABLE_NAME_TCU, null, values);
        Log.d("database", " SDH dta Successfully inserted");
        db.close();
    }

    /*
	 *INSERT USER MOBILE Details in User Table
	 */
    public void insertUserMobile(User user)
    {
        // Puts the same eight user columns as insertUser, so the two methods store identical rows;
        // id is assigned by SQLite.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_OFFICER_NAME, user.getOfficername	());
        values.put(KEY_OFFICE_NAME, user.getOfficename());
        values.put(KEY_DESIGNATION, user.getDesignation());
        values.put(KEY_DEPARTMENT, user.getDepartment());
        values.put(KEY_EMAILID, user.getEmailid());
        values.put(KEY_MOBILE_NO, user.getMobilenumber());
        values.put(KEY_PASSWORD, user.getPassword());
        values.put(KEY_STATUS, user.getStatus());

        // inserting row
        db.insert(TABLE_NAME_USER, null, values);
        Log.d("database", " USER data Successfully inserted");
        db.close();
    }

    /*
	 *INSERT USER  Details in User Table
	 */
    public void insertUser(User user)
    {
        // No lookup for an existing user is made first. Calling this twice with the same User
        // stores two rows that differ only in id.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_OFFICER_NAME, user.getOfficername	());
        values.put(KEY_OFFICE_NAME, user.getOfficename());
        values.put(KEY_DESIGNATION, user.getDesignation());
        values.put(KEY_DEPARTMENT, user.getDepartment());
        values.put(KEY_EMAILID, user.getEmailid());
        values.put(KEY_MOBILE_NO, user.getMobilenumber());
        values.put(KEY_PASSWORD, user.getPassword());
        values.put(KEY_STATUS, user.getStatus());

        // inserting row
        db.insert(TABLE_NAME_USER, null, values);
        Log.d("database", " USER data Successfully inserted");
        db.close();
    }


    /*
   *INSERT PHC Village Details in PHC Village Table
   */
    public void insertphcvillage(PHCAsset phcAsset)
    {
        // Writes one phc link row. v_name receives getPhc_name and v_code getVillcode, while ref
        // and nin come from getPhc_ref and getPhc_nin, which ties the row to the facility with
        // those values. pop and fstatus take getPhc_pop and getPhc_fstatus.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_USERID, phcAsset.getUser_id());
        values.put(KEY_DNAME, phcAsset.getDtename());
        values.put(KEY_DCODE, phcAsset.getDtncode());
        values.put(KEY_TNAME, phcAsset.getThename());
        values.put(KEY_TCODE, phcAsset.getThncode());
        values.put(KEY_VNAME, phcAsset.getPhc_name());
        values.put(KEY_VCODE, phcAsset.getVillcode());
        values.put(KEY_REF, phcAsset.getPhc_ref());
        values.put(KEY_NIN, phcAsset.getPhc_nin());
        values.put(KEY_POP, phcAsset.getPhc_pop());
        values.put(KEY_FSTATUS, phcAsset.getPhc_fstatus());

        // inserting row
        db.insert(TABLE_NAME_PHCVILLAGE, null, values);
        Log.d("database", " PHC Village data Successfully inserted");
        db.close();
    }

    /*
       *INSERT Hospital Village Details in Hospital Village Table
       */
    public void inserthospitalvillage(HospitalAsset hospitalAsset)
    {
        // Same mapping as insertphcvillage, into hospitalvillage_table from a HospitalAsset. No
        // tallavan_dcode is put, as that table has none.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_USERID, hospitalAsset.getUser_id());
        values.put(KEY_DNAME, hospitalAsset.getDtename());
        values.put(KEY_DCODE, hospitalAsset.getDtncode());
        values.put(KEY_TNAME, hospitalAsset.getThename());
        values.put(KEY_TCODE, hospitalAsset.getThncode());
        values.put(KEY_VNAME, hospitalAsset.getPhc_name());
        values.put(KEY_VCODE, hospitalAsset.getVillcode());
        values.put(KEY_REF, hospitalAsset.getPhc_ref());
        values.put(KEY_NIN, hospitalAsset.getPhc_nin());
        values.put(KEY_POP, hospitalAsset.getPhc_pop());
        values.put(KEY_FSTATUS, hospitalAsset.getPhc_fstatus());

        // inserting row
        db.insert(TABLE_NAME_HOSPITALVILLAGE, null, values);
        Log.d("database", " Hospital Village data Successfully inserted");
        db.close();
    }

    /*
        *INSERT Institute Village Details in Institute Village Table
        */
    public void insertinstitutevillage(InstituteAsset instituteAsset)
    {
        // Same mapping as insertphcvillage, into institutevillage_table from an InstituteAsset.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_USERID, instituteAsset.getUser_id());
        values.put(KEY_DNAME, instituteAsset.getDtename());
        values.put(KEY_DCODE, instituteAsset.getDtncode());
        values.put(KEY_TNAME, instituteAsset.getThename());
        values.put(KEY_TCODE, instituteAsset.getThncode());
        values.put(KEY_VNAME, instituteAsset.getPhc_name());
        values.put(KEY_VCODE, instituteAsset.getVillcode());
        values.put(KEY_REF, instituteAsset.getPhc_ref());
        values.put(KEY_NIN, instituteAsset.getPhc_nin());
        values.put(KEY_POP, instituteAsset.getPhc_pop());
        values.put(KEY_FSTATUS, instituteAsset.getPhc_fstatus());

        // inserting row
        db.insert(TABLE_NAME_INSTITUTEVILLAGE, null, values);
        Log.d("database", " Institute Village data Successfully inserted");
        db.close();
    }

    /*
       *INSERT DH Village Details in DH Village Table
       */
    public void insertdhvillage(DHAsset dhAsset)
    {
        // Adds tallavan_dcode to the usual link-row mapping and writes into dhvillage_table. That
        // is the same table SDH link rows use, because TABLE_NAME_SDHVILLAGE holds the same name.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_USERID, dhAsset.getUser_id());
        values.put(KEY_TALLAVAN_DCODE, dhAsset.getTallavan_dtecode());
        values.put(KEY_DNAME, dhAsset.getDtename());
        values.put(KEY_DCODE, dhAsset.getDtncode());
        values.put(KEY_TNAME, dhAsset.getThename());
        values.put(KEY_TCODE, dhAsset.getThncode());
        values.put(KEY_VNAME, dhAsset.getPhc_name());
        values.put(KEY_VCODE, dhAsset.getVillcode());
        values.put(KEY_REF, dhAsset.getPhc_ref());
        values.put(KEY_NIN, dhAsset.getPhc_nin());
        values.put(KEY_POP, dhAsset.getPhc_pop());
        values.put(KEY_FSTATUS, dhAsset.getPhc_fstatus());

        // inserting row
        db.insert(TABLE_NAME_DHVILLAGE, null, values);
        Log.d("database", " SDH Village data Successfully inserted");
        db.close();
    }

    /*
   *INSERT UPHC Village Details in UPHC Village Table
   */
    public void insertuphcvillage(UPHCAsset uphcAsset)
    {
        // Same mapping as insertphcvillage, into uphcvillage_table, without tallavan_dcode.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_USERID, uphcAsset.getUser_id());
        values.put(KEY_DNAME, uphcAsset.getDtename());
        values.put(KEY_DCODE, uphcAsset.getDtncode());
        values.put(KEY_TNAME, uphcAsset.getThename());
        values.put(KEY_TCODE, uphcAsset.getThncode());
        values.put(KEY_VNAME, uphcAsset.getPhc_name());
        values.put(KEY_VCODE, uphcAsset.getVillcode());
        values.put(KEY_REF, uphcAsset.getPhc_ref());
        values.put(KEY_NIN, uphcAsset.getPhc_nin());
        values.put(KEY_POP, uphcAsset.getPhc_pop());
        values.put(KEY_FSTATUS, uphcAsset.getPhc_fstatus());

        // inserting row
        db.insert(TABLE_NAME_UPHCVILLAGE, null, values);
        Log.d("database", " SDH Village data Successfully inserted");
        db.close();
    }

    /*
      *INSERT UCHC Village Details in UCHC Village Table
      */
    public void insertuchcvillage(UCHCAsset uchcAsset)
    {
        // Same mapping as insertuphcvillage, into uchcvillage_table from a UCHCAsset.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_USERID, uchcAsset.getUser_id());
        values.put(KEY_DNAME, uchcAsset.getDtename());
        values.put(KEY_DCODE, uchcAsset.getDtncode());
        values.put(KEY_TNAME, uchcAsset.getThename());
        values.put(KEY_TCODE, uchcAsset.getThncode());
        values.put(KEY_VNAME, uchcAsset.getPhc_name());
        values.put(KEY_VCODE, uchcAsset.getVillcode());
        values.put(KEY_REF, uchcAsset.getPhc_ref());
        values.put(KEY_NIN, uchcAsset.getPhc_nin());
        values.put(KEY_POP, uchcAsset.getPhc_pop());
        values.put(KEY_FSTATUS, uchcAsset.getPhc_fstatus());

        // inserting row
        db.insert(TABLE_NAME_UCHCVILLAGE, null, values);
        Log.d("database", " UCHC Village data Successfully inserted");
        db.close();
    }

    /*
     *INSERT GH Village Details in GH Village Table
     */
    public void insertghvillage(GHAsset ghAsset)
    {
        // Link-row mapping plus tallavan_dcode, into ghvillage_table. The WH, RH, RRH, SDH100,
        // SDH50 and Other variants below follow the same pattern.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_USERID, ghAsset.getUser_id());
        values.put(KEY_TALLAVAN_DCODE, ghAsset.getTallavan_dtecode());
        values.put(KEY_DNAME, ghAsset.getDtename());
        values.put(KEY_DCODE, ghAsset.getDtncode());
        values.put(KEY_TNAME, ghAsset.getThename());
        values.put(KEY_TCODE, ghAsset.getThncode());
        values.put(KEY_VNAME, ghAsset.getPhc_name());
        values.put(KEY_VCODE, ghAsset.getVillcode());
        values.put(KEY_REF, ghAsset.getPhc_ref());
        values.put(KEY_NIN, ghAsset.getPhc_nin());
        values.put(KEY_POP, ghAsset.getPhc_pop());
        values.put(KEY_FSTATUS, ghAsset.getPhc_fstatus());

        // inserting row
        db.insert(TABLE_NAME_GHVILLAGE, null, values);
        Log.d("database", " GH Village data Successfully inserted");
        db.close();
    }

    /*
      *INSERT WH Village Details in WH Village Table
      */
    public void insertwhvillage(WHAsset whAsset)
    {
        // Same mapping as insertghvillage, into whvillage_table.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_USERID, whAsset.getUser_id());
        values.put(KEY_TALLAVAN_DCODE, whAsset.getTallavan_dtecode());
        values.put(KEY_DNAME, whAsset.getDtename());
        values.put(KEY_DCODE, whAsset.getDtncode());
        values.put(KEY_TNAME, whAsset.getThename());
        values.put(KEY_TCODE, whAsset.getThncode());
        values.put(KEY_VNAME, whAsset.getPhc_name());
        values.put(KEY_VCODE, whAsset.getVillcode());
        values.put(KEY_REF, whAsset.getPhc_ref());
        values.put(KEY_NIN, whAsset.getPhc_nin());
        values.put(KEY_POP, whAsset.getPhc_pop());
        values.put(KEY_FSTATUS, whAsset.getPhc_fstatus());

        // inserting row
        db.insert(TABLE_NAME_WHVILLAGE, null, values);
        Log.d("database", " WH Village data Successfully inserted");
        db.close();
    }

    /*
   *INSERT RH Village Details in RH Village Table
   */
    public void insertrhvillage(RHAsset rhAsset)
    {
        // Same mapping as insertghvillage, into rhvillage_table.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_USERID, rhAsset.getUser_id());
        values.put(KEY_TALLAVAN_DCODE, rhAsset.getTallavan_dtecode());
        values.put(KEY_DNAME, rhAsset.getDtename());
        values.put(KEY_DCODE, rhAsset.getDtncode());
        values.put(KEY_TNAME, rhAsset.getThename());
        values.put(KEY_TCODE, rhAsset.getThncode());
        values.put(KEY_VNAME, rhAsset.getPhc_name());
        values.put(KEY_VCODE, rhAsset.getVillcode());
        values.put(KEY_REF, rhAsset.getPhc_ref());
        values.put(KEY_NIN, rhAsset.getPhc_nin());
        values.put(KEY_POP, rhAsset.getPhc_pop());
        values.put(KEY_FSTATUS, rhAsset.getPhc_fstatus());

        // inserting row
        db.insert(TABLE_NAME_RHVILLAGE, null, values);
        Log.d("database", " RH Village data Successfully inserted");
        db.close();
    }

    /*
      *INSERT RRH Village Details in RRH Village Table
      */
    public void insertrrhvillage(RRHAsset rrhAsset)
    {
        // Same mapping as insertghvillage, into rrhvillage_table.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_USERID, rrhAsset.getUser_id());
        values.put(KEY_TALLAVAN_DCODE, rrhAsset.getTallavan_dtecode());
        values.put(KEY_DNAME, rrhAsset.getDtename());
        values.put(KEY_DCODE, rrhAsset.getDtncode());
        values.put(KEY_TNAME, rrhAsset.getThename());
        values.put(KEY_TCODE, rrhAsset.getThncode());
        values.put(KEY_VNAME, rrhAsset.getPhc_name());
        values.put(KEY_VCODE, rrhAsset.getVillcode());
        values.put(KEY_REF, rrhAsset.getPhc_ref());
        values.put(KEY_NIN, rrhAsset.getPhc_nin());
        values.put(KEY_POP, rrhAsset.getPhc_pop());
        values.put(KEY_FSTATUS, rrhAsset.getPhc_fstatus());

        // inserting row
        db.insert(TABLE_NAME_RRHVILLAGE, null, values);
        Log.d("database", " RRH Village data Successfully inserted");
        db.close();
    }

    /*
     *INSERT SDH100 Village Details in SDH100 Village Table
     */
    public void insertsdh100village(SDH100Asset sdh100Asset)
    {
        // Same mapping as insertghvillage, into sdh100village_table.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_USERID, sdh100Asset.getUser_id());
        values.put(KEY_TALLAVAN_DCODE, sdh100Asset.getTallavan_dtecode());
        values.put(KEY_DNAME, sdh100Asset.getDtename());
        values.put(KEY_DCODE, sdh100Asset.getDtncode());
        values.put(KEY_TNAME, sdh100Asset.getThename());
        values.put(KEY_TCODE, sdh100Asset.getThncode());
        values.put(KEY_VNAME, sdh100Asset.getPhc_name());
        values.put(KEY_VCODE, sdh100Asset.getVillcode());
        values.put(KEY_REF, sdh100Asset.getPhc_ref());
        values.put(KEY_NIN, sdh100Asset.getPhc_nin());
        values.put(KEY_POP, sdh100Asset.getPhc_pop());
        values.put(KEY_FSTATUS, sdh100Asset.getPhc_fstatus());

        // inserting row
        db.insert(TABLE_NAME_SDH100VILLAGE, null, values);
        Log.d("database", " SDH100 Village data Successfully inserted");
        db.close();
    }

    /*
     *INSERT SDH50 Village Details in SDH50 Village Table
     */
    public void insertsdh50village(SDH50Asset sdh50Asset)
    {
        // Same mapping as insertghvillage, into sdh50village_table.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_USERID, sdh50Asset.getUser_id());
        values.put(KEY_TALLAVAN_DCODE, sdh50Asset.getTallavan_dtecode());
        values.put(KEY_DNAME, sdh50Asset.getDtename());
        values.put(KEY_DCODE, sdh50Asset.getDtncode());
        values.put(KEY_TNAME, sdh50Asset.getThename());
        values.put(KEY_TCODE, sdh50Asset.getThncode());
        values.put(KEY_VNAME, sdh50Asset.getPhc_name());
        values.put(KEY_VCODE, sdh50Asset.getVillcode());
        values.put(KEY_REF, sdh50Asset.getPhc_ref());
        values.put(KEY_NIN, sdh50Asset.getPhc_nin());
        values.put(KEY_POP, sdh50Asset.getPhc_pop());
        values.put(KEY_FSTATUS, sdh50Asset.getPhc_fstatus());

        // inserting row
        db.insert(TABLE_NAME_SDH50VILLAGE, null, values);
        Log.d("database", " SDH50 Village data Successfully inserted");
        db.close();
    }

    /*
 *INSERT TCU Village Details in TCU Village Table
 */
    public void inserttcuvillage(TCUAsset tcuAsset)
    {
        // The TCU link row reuses the shared columns differently from the other link inserts: pop
        // gets getAssociated, fstatus gets getConstruction, and the extra functional column gets
        // getFunctional.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_USERID, tcuAsset.getUser_id());
        values.put(KEY_TALLAVAN_DCODE, tcuAsset.getTallavan_dtecode());
        values.put(KEY_DNAME, tcuAsset.getDtename());
        values.put(KEY_DCODE, tcuAsset.getDtncode());
        values.put(KEY_TNAME, tcuAsset.getThename());
        values.put(KEY_TCODE, tcuAsset.getThncode());
        values.put(KEY_VNAME, tcuAsset.getPhc_name());
        values.put(KEY_VCODE, tcuAsset.getVillcode());
        values.put(KEY_REF, tcuAsset.getPhc_ref());
        values.put(KEY_NIN, tcuAsset.getPhc_nin());
        // pop and fstatus keep their column names here but hold the associated and construction
        // values.
        values.put(KEY_POP, tcuAsset.getAssociated());
        values.put(KEY_FSTATUS, tcuAsset.getConstruction());
        values.put(KEY_FUNCTIONAL, tcuAsset.getFunctional());

        // inserting row
        db.insert(TABLE_NAME_TCUVILLAGE, null, values);
        Log.d("database", " TCU Village data Successfully inserted");
        db.close();
    }

    /*
   *INSERT Other Village Details in Other Village Table
   */
    public void insertothervillage(OtherAsset otherAsset)
    {
        // Same mapping as insertghvillage, into othervillage_table from an OtherAsset.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_USERID, otherAsset.getUser_id());
        values.put(KEY_TALLAVAN_DCODE, otherAsset.getTallavan_dtecode());
        values.put(KEY_DNAME, otherAsset.getDtename());
        values.put(KEY_DCODE, otherAsset.getDtncode());
        values.put(KEY_TNAME, otherAsset.getThename());
        values.put(KEY_TCODE, otherAsset.getThncode());
        values.put(KEY_VNAME, otherAsset.getPhc_name());
        values.put(KEY_VCODE, otherAsset.getVillcode());
        values.put(KEY_REF, otherAsset.getPhc_ref());
        values.put(KEY_NIN, otherAsset.getPhc_nin());
        values.put(KEY_POP, otherAsset.getPhc_pop());
        values.put(KEY_FSTATUS, otherAsset.getPhc_fstatus());

        // inserting row
        db.insert(TABLE_NAME_OTHERVILLAGE, null, values);
        Log.d("database", " OTHER Village data Successfully inserted");
        db.close();
    }

    /*
   *INSERT Sub center Village Details in Sub center Village Table
 */

    public void insertsubVillage(SubcenterAsset subvillageAsset) {
        // Unlike the facility link inserts, v_name and v_code come from the subcenter's village
        // (getVillage_name, getVillage_code), not the facility name. ref and nin are still the
        // parent PHC's getPhc_ref and getPhc_nin, and pop and fstatus use the subcenter getters.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_USERID, subvillageAsset.getUser_id());
        values.put(KEY_DNAME, subvillageAsset.getDtename());
        values.put(KEY_DCODE, subvillageAsset.getDtncode());
        values.put(KEY_TNAME, subvillageAsset.getThename());
        values.put(KEY_TCODE, subvillageAsset.getThncode());
        values.put(KEY_VNAME, subvillageAsset.getVillage_name());
        values.put(KEY_VCODE, subvillageAsset.getVillage_code());
        values.put(KEY_REF, subvillageAsset.getPhc_ref());
        values.put(KEY_NIN, subvillageAsset.getPhc_nin());
        values.put(KEY_POP, subvillageAsset.getSubcenter_pop());
        values.put(KEY_FSTATUS, subvillageAsset.getSubcenter_fstatus());

        // inserting row
        db.insert(TABLE_NAME_SUBVILLAGE, null, values);
        Log.d("database", " Sub center Village data Successfully inserted");
        db.close();
    }

/*
 *INSERT Village Details in Village Table
 */

    public void insertVillage(VillageAsset villageAsset) {
        // Writes one village_table row. status starts as getMapping_status and later becomes "1"
        // through updateVillageMapping.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_USERID, villageAsset.getUser_id());
        values.put(KEY_DNAME, villageAsset.getDistrict_name());
        values.put(KEY_DCODE, villageAsset.getDistrict_code());
        values.put(KEY_TNAME, villageAsset.getTaluka_name());
        values.put(KEY_TCODE, villageAsset.getTaluka_code());
        values.put(KEY_VNAME, villageAsset.getVillage_name());
        values.put(KEY_VCODE, villageAsset.getVillage_code());
        values.put(KEY_STATUS, villageAsset.getMapping_status());

        // inserting row
        db.insert(TABLE_NAME_VILLAGE, null, values);
        Log.d("database", " Village data Successfully inserted");
        db.close();
    }

    /*
   *INSERT Download Details in Download Table
     */

    public void insertDownloadinfo(DownloadAsset downloadAsset) {
        // Writes one download_table row of totals as given by the asset. totaldh is not among the
        // puts, so that column is NULL in rows written here.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_USER_ID, downloadAsset.getUser_id());
        values.put(KEY_DOWNLOADDATE, downloadAsset.getDownloaddate());
        values.put(KEY_DNAME, downloadAsset.getDistrict_name());
        values.put(KEY_TNAME, downloadAsset.getTaluka_name());
        values.put(KEY_TOTALPHC, downloadAsset.getTotalphc());
        values.put(KEY_TOTALSUB, downloadAsset.getTotalsub());
        values.put(KEY_TOTALHOSPITAL, downloadAsset.getTotalhospital());
        values.put(KEY_TOTALINSTITUTE, downloadAsset.getTotalinstitute());
        values.put(KEY_TOTALVILL, downloadAsset.getTotalvill());
        values.put(KEY_TOTALDHC, downloadAsset.getTotaldhc());
        values.put(KEY_TOTALUPHC, downloadAsset.getTotaluphc());
        values.put(KEY_TOTALUCHC, downloadAsset.getTotaluchc());
        values.put(KEY_TOTALGH, downloadAsset.getTotalgh());
        values.put(KEY_TOTALWH, downloadAsset.getTotalwh());
        values.put(KEY_TOTALRH, downloadAsset.getTotalrh());
        values.put(KEY_TOTALRRH, downloadAsset.getTotalrrh());
        values.put(KEY_TOTALSDH100, downloadAsset.getTotalsdh100());
        values.put(KEY_TOTALSDH50, downloadAsset.getTotalsdh50());
        values.put(KEY_TOTALTCU, downloadAsset.getTotaltcu());
        values.put(KEY_TOTALOTHER, downloadAsset.getTotalother());

        // inserting row
        db.insert(TABLE_NAME_DOWNLOAD, null, values);
        Log.d("database", " Download data Successfully inserted");
        db.close();
    }

    /**
     * Sets status to "1" on every row of tablename whose v_name equals villagename and returns the
     * number of rows changed; 0 means no name matched. Only tables with both v_name and status
     * fit, which among those built here is village_table. On a link table, update throws to the
     * caller, because unlike insert it does not catch the error. The database stays open.
     */
    public int updateVillageMapping(String villagename,String tablename)
    {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_STATUS, "1");
        return db.update(tablename, values, KEY_VNAME+"=?", new String[]{villagename});
    }

    /**
     * Sets status to "1" on every row of a facility table whose s_id equals s and returns how many
     * rows changed. Two rows sharing s give 2. After the call those rows drop out of
     * getLineSendingdate and appear in getsentFile for their sending date.
     */
    public int updateAssetMaster(String s,String tablename)
    {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_STATUS, "1");
        return db.update(tablename, values, KEY_SID+"=?", new String[]{s});
    }

    // getting distinct sending dates
    public List<String> getMappingDistAssets(String tablename)
    {
        // Distinct values are compared as exact text, so two different spellings of one day come
        // back as two entries. The list follows the order SQLite returns and is empty if the table
        // has no sending_date column or the query fails.
        List<String> distList = new ArrayList<String>();
        String selectQuery = " SELECT distinct("+KEY_SENDING_DATE+") FROM "+tablename+" ";
        try
        {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst())
            {
                do
                {
                    String dtmapname = cursor.getString(0);
                    distList.add(dtmapname);
                }
                while (cursor.moveToNext());
            }
            cursor.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return distList;
    }

    /**
     * Returns the image_name blob of the matching row. Each pass of the loop replaces bytesImage,
     * so with several rows for one s_id the last row read wins.
     */
    public byte[] getViewImage(String sid,String tablename)
    {
        // Starting with an empty array means no match or a failing query hands the caller a
        // zero-length array instead of null.
        byte[] bytesImage = new byte[0];
        String selectQuery = " SELECT image_name  FROM "+tablename+" where s_id=? ";
        try
        {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{sid});
            if (cursor.moveToFirst())
            {
                do
                {
                    bytesImage = cursor.getBlob(0);
                }
                while (cursor.moveToNext());
            }
            cursor.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return bytesImage;
    }

    /**
     * Counterpart of getsentFile: returns each distinct s_id with status '0' on the given sending
     * date, bound through selecteddate. Rows with status "1", or with any value other than '0',
     * are left out.
     */
    public List getLineSendingdate(String selecteddate,String tablename)
    {
        List<String> sendingdatetList = new ArrayList<String>();
        String status = "0";
        String selectQuery = " SELECT distinct (s_id)  " +
                "FROM "+tablename+" where status='"+status+"'  AND sending_date=? ";
        System.out.println(selectQuery);
        try
        {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{selecteddate});
            if (cursor.moveToFirst())
            {
                do
                {
                    String sendidate = cursor.getString(0);
                    sendingdatetList.add(sendidate);
                }
                while (cursor.moveToNext());
            }
            cursor.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return sendingdatetList;
    }

    /**
     * Deletes every row of tablename whose s_id equals the value passed as courseName, then closes
     * the database. The deleted-row count from delete is not returned. An unknown table or a
     * missing s_id column makes delete throw to the caller.
     */
    public void deleteListentry(String courseName,String tablename)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(tablename, KEY_SID + "=?", new String[]{courseName});
        db.close();
    }
}
