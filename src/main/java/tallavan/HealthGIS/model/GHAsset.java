/*
 * Holds one record as text fields for codes, names, phc_* details, status, flag, dates, remark and
 * an image name, plus three doubles for latitude, longitude and accuracy. A record comes either
 * from the empty constructor followed by setters, or from the 23-argument constructor. That
 * constructor takes no bed_count, so setBed_count is the only way to fill it. Every accessor
 * stores or returns its field unchanged, with no range or format check.
 */
package tallavan.HealthGIS.model;

/**
 * Has the same shape as HospitalAsset and InstituteAsset plus tallavan_dtecode, which only this class
 * and its constructor carry.
 */
public class GHAsset {


    /**
     * Every String here is null after the no-arg constructor. Phc_sid starts with a capital
     * letter, unlike the other fields.
     */
    private String Phc_sid,
            tallavan_dtecode,
            dtncode,
            thncode,
            dtename,
            thename,
            phc_name,
            phc_ref,
            phc_nin,
            phc_fstatus,
            phc_pop,
            phc_flag,
            status,
            remark,
            mapping_date,
            user_id,
            sending_date,
            villcode,
            bed_count,
            image_name;

    /**
     * Plain doubles default to 0.0 when never set, so an unset position reads back as 0.0, 0.0,
     * the same as a real coordinate there.
     */
    private double latitude,
            longitude,
            accuracy;


    /**
     * Defaults to 0 when built through the empty constructor.
     */
    private int id;

    // constructor
    public GHAsset() {

    }

    /**
     * The parameter order does not follow the field declaration order: dtename comes before
     * thncode, and villcode sits after phc_name. Since almost all arguments are Strings, a swapped
     * pair compiles without error, and callers must match this exact sequence.
     */
    public GHAsset(int id, String phc_sid, String tallavan_dtecode, String dtncode, String dtename,
                   String thncode, String thename, String phc_name, String villcode, String phc_ref,
                   String phc_nin, double latitude, double longitude, double accuracy,
                   String image_name, String remark,
                   String pop, String phc_fstatus,
                   String mapping_date, String sending_date, String user_id,
                   String phc_flag, String status) {

        this.id = id;
        this.Phc_sid = phc_sid;
        this.tallavan_dtecode = tallavan_dtecode;
        this.dtncode = dtncode;
        this.dtename = dtename;
        this.thncode = thncode;
        this.thename = thename;
        this.phc_name = phc_name;
        this.phc_ref = phc_ref;
        this.villcode = villcode;
        this.phc_nin = phc_nin;
        // Latitude, longitude and accuracy are stored as given; a value such as latitude 95.0 is
        // accepted without complaint.
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.image_name = image_name;
        this.remark = remark;
        // The argument named pop lands in phc_pop. No field is named pop.
        this.phc_pop = pop;
        this.phc_fstatus = phc_fstatus;
        this.mapping_date = mapping_date;
        this.sending_date = sending_date;
        this.user_id = user_id;
        this.phc_flag = phc_flag;
        this.status = status;

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPhc_sid() {
        return Phc_sid;
    }

    /**
     * The parameter phc_sid differs in case from the field Phc_sid, so the bare assignment targets
     * the field without needing this.
     */
    public void setPhc_sid(String phc_sid) {
        Phc_sid = phc_sid;
    }

    public String getDtncode() {
        return dtncode;
    }

    public void setDtncode(String dtncode) {
        this.dtncode = dtncode;
    }

    public String getDtename() {
        return dtename;
    }

    public void setDtename(String dtename) {
        this.dtename = dtename;
    }

    public String getThncode() {
        return thncode;
    }

    public void setThncode(String thncode) {
        this.thncode = thncode;
    }

    public String getThename() {
        return thename;
    }

    public void setThename(String thename) {
        this.thename = thename;
    }

    public String getPhc_name() {
        return phc_name;
    }

    public void setPhc_name(String phc_name) {
        this.phc_name = phc_name;
    }

    public String getPhc_ref() {
        return phc_ref;
    }

    public void setPhc_ref(String phc_ref) {
        this.phc_ref = phc_ref;
    }

    public String getVillcode() {
        return villcode;
    }

    public void setVillcode(String villcode) {
        this.villcode = villcode;
    }

    public String getPhc_nin() {
        return phc_nin;
    }

    public void setPhc_nin(String phc_nin) {
        this.phc_nin = phc_nin;
    }

    public double getLatitude() {
        return latitude;
    }

    /**
     * Accepts any double, including NaN or values outside the usual coordinate range.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getAccuracy() {
        return accuracy;
    }

    /**
     * No sign or range check, so a negative accuracy is stored as is.
     */
    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }

    public String getImage_name() {
        return image_name;
    }

    public void setImage_name(String image_name) {
        this.image_name = image_name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getMapping_date() {
        return mapping_date;
    }

    public void setMapping_date(String mapping_date) {
        this.mapping_date = mapping_date;
    }

    public String getSending_date() {
        return sending_date;
    }

    public void setSending_date(String sending_date) {
        this.sending_date = sending_date;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getPhc_flag() {
        return phc_flag;
    }

    public void setPhc_flag(String phc_flag) {
        this.phc_flag = phc_flag;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPhc_fstatus() {
        return phc_fstatus;
    }

    public void setPhc_fstatus(String phc_fstatus) {
        this.phc_fstatus = phc_fstatus;
    }

    public String getPhc_pop() {
        return phc_pop;
    }

    public void setPhc_pop(String phc_pop) {
        this.phc_pop = phc_pop;
    }

    public String getTallavan_dtecode() {
        return tallavan_dtecode;
    }

    /**
     * This is the one field without a counterpart in the hospital and institute records; it is set
     * here or through the long constructor.
     */
    public void setTallavan_dtecode(String tallavan_dtecode) {
        this.tallavan_dtecode = tallavan_dtecode;
    }

    /**
     * Returns null unless setBed_count was called, because no constructor assigns it.
     */
    public String getBed_count() {
        return bed_count;
    }

    /**
     * The count is a String, so callers must parse it themselves before doing arithmetic.
     */
    public void setBed_count(String bed_count) {
        this.bed_count = bed_count;
    }
}
