/*
 * Keeps one mapped facility record as mutable fields that are stored and returned exactly as
 * given, with nothing parsed or checked. The 23-argument constructor fills all fields except
 * bed_count in one call. The no-argument constructor leaves Java defaults for the setters to
 * replace. Its fields and constructor order match RRHAsset and SDH50Asset, so the same argument
 * list builds any of the three.
 */
package tallavan.HealthGIS.model;

public class SDH100Asset {

    /**
     * Left out of both constructors, so this field is null unless setBed_count is called. As a
     * String it can hold text that is not a count.
     */
    private String bed_count;

    public String getBed_count() {
        return bed_count;
    }

    public void setBed_count(String bed_count) {
        this.bed_count = bed_count;
    }

    /**
     * Stays 0 after the no-argument constructor until setId runs, so 0 can mean "never set".
     */
    private int id;
    /**
     * The upper-case first letter is unusual among these fields, but its accessors still use the
     * lower-case spelling getPhc_sid and setPhc_sid.
     */
    private String Phc_sid;
    private String tallavan_dtecode;
    private String dtncode;
    private String dtename;
    private String thncode;
    private String thename;
    private String phc_name;
    private String phc_ref;
    private String villcode;
    private String phc_nin;
    /**
     * These coordinate fields are primitive doubles and cannot be null. Unset values read 0.0, so
     * an unfilled record reports position 0.0, 0.0 and accuracy 0.0, which look like real
     * readings.
     */
    private double latitude;
    private double longitude;
    private double accuracy;
    private String image_name;
    private String remark;
    private String phc_pop;
    private String phc_fstatus;
    private String mapping_date;
    private String sending_date;
    private String user_id;
    private String phc_flag;
    private String status;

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

    public void setTallavan_dtecode(String tallavan_dtecode) {
        this.tallavan_dtecode = tallavan_dtecode;
    }

    /**
     * Argument order is easy to get wrong because most slots are Strings that accept each other.
     * villcode is the ninth parameter and phc_ref the tenth, the reverse of the field
     * declarations, and pop fills phc_pop. Swapping the two still compiles and stores each value
     * in the wrong field.
     */
    public SDH100Asset(int id, String Phc_sid, String tallavan_dtecode, String dtncode, String dtename, String thncode,
                       String thename, String phc_name, String villcode, String phc_ref, String phc_nin, double latitude,
                       double longitude, double accuracy, String image_name, String remark, String pop,String phc_fstatus,
                       String mapping_date, String sending_date,String user_id,String phc_flag,String status) {
        this.id = id;
        // The parameter shadows the field, so dropping the this prefix would leave the field null.
        this.Phc_sid = Phc_sid;
        this.tallavan_dtecode = tallavan_dtecode;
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
        this.phc_pop = pop;
        this.phc_fstatus = phc_fstatus;
        this.mapping_date = mapping_date;
        this.sending_date = sending_date;
        this.user_id = user_id;
        this.phc_flag = phc_flag;
        this.status = status;
    }

    /**
     * Fields stay null, 0 or 0.0 until their setters are called.
     */
    public SDH100Asset() {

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
        this.Phc_sid = phc_sid;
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

    /**
     * The dates are plain Strings: no format is checked, and an empty or null value is returned as
     * stored.
     */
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
}
