/*
 * Holds one record with text fields for codes, names, phc_* values, flag, status, remark, dates
 * and an image name, and doubles for latitude, longitude and accuracy. Instances are either
 * created empty and filled through setters, or created through the 22-argument constructor that
 * assigns by position. bed_count is outside that constructor, so only setBed_count sets it. All
 * values, counts and dates included, stay Strings, with parsing left to whoever reads them.
 */
package tallavan.HealthGIS.model;

/**
 * Has the same fields and accessors as InstituteAsset; GHAsset adds tallavan_dtecode on top. No
 * accessor validates or converts what it stores.
 */
public class HospitalAsset {


    /**
     * All Strings start null under the no-arg constructor. Phc_sid differs in case from its getter
     * and setter names.
     */
    private String Phc_sid,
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
            image_name,
            bed_count;

    /**
     * Unset doubles read back as 0.0, which cannot be told apart from a stored zero.
     */
    private double latitude,
            longitude,
            accuracy;


    /**
     * Stays 0 unless assigned through the long constructor or setId.
     */
    private int id;

    // constructor
    public HospitalAsset() {

    }

    /**
     * Positional binding over mostly String parameters means a swapped argument compiles silently.
     * Note that dtename precedes thncode, and villcode follows phc_name, unlike the field list
     * above.
     */
    public HospitalAsset(int id, String phc_sid, String dtncode, String dtename,
                         String thncode, String thename, String phc_name, String villcode, String phc_ref,
                         String phc_nin, double latitude, double longitude, double accuracy,
                         String image_name, String remark,
                         String pop, String phc_fstatus,
                         String mapping_date, String sending_date, String user_id,
                         String phc_flag, String status) {

        this.id = id;
        this.Phc_sid = phc_sid;
        this.dtncode = dtncode;
        this.dtename = dtename;
        this.thncode = thncode;
        this.thename = thename;
        this.phc_name = phc_name;
        this.phc_ref = phc_ref;
        this.villcode = villcode;
        this.phc_nin = phc_nin;
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.image_name = image_name;
        this.remark = remark;
        // The pop argument is stored as phc_pop.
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

    public void setPhc_sid(String phc_sid) {
        // Works unqualified because the parameter phc_sid and the field Phc_sid differ in case.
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
     * Stored without any range check, so out-of-range or NaN values pass through.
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

    /**
     * The date String is kept verbatim; no format is required.
     */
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

    /**
     * Null unless setBed_count was called, since neither constructor assigns bed_count.
     */
    public String getBed_count() {
        return bed_count;
    }

    /**
     * Stored as text; a value like "twelve" is kept just as readily as "12".
     */
    public void setBed_count(String bed_count) {
        this.bed_count = bed_count;
    }
}
