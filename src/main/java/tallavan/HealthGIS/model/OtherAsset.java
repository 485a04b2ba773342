/*
 * Holds one facility record as a mutable bean: codes and names, a location with an accuracy value,
 * an image name, dates, flags and status strings, plus an int id. The full constructor fills all
 * of them in one call except bed_count, while the no-argument constructor plus setters fill them
 * one at a time. Getters hand back the stored values unchanged, and no field is validated, trimmed
 * or parsed.
 */
package tallavan.HealthGIS.model;

public class OtherAsset {
    private  int id;
    private  String Phc_sid;
    private  String tallavan_dtecode;
    private  String dtncode;
    private  String dtename;
    private  String thncode;
    private  String thename;
    private  String phc_name;
    private  String phc_ref;
    private  String villcode;
    private  String phc_nin;
    /**
     * Primitive double, so it cannot hold null and reads 0.0 when never set. An unset location
     * therefore looks the same as a real 0.0 coordinate.
     */
    private  double latitude;
    private  double longitude;
    private  double accuracy;
    private  String image_name;
    private  String remark;
    /**
     * Kept as String, like bed_count below, so any numeric use of these values needs parsing by
     * the caller, which can fail on non-numeric text.
     */
    private String phc_pop;
    private String phc_fstatus;
    private String mapping_date;
    private String sending_date;
    private String user_id;
    private String phc_flag;
    private String status;
    /**
     * Not a constructor parameter, so it stays null on records built with the full constructor
     * until setBed_count is called.
     */
    private String bed_count;


    public String getBed_count() {
        return bed_count;
    }

    public void setBed_count(String bed_count) {
        this.bed_count = bed_count;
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

    public void setTallavan_dtecode(String tallavan_dtecode) {
        this.tallavan_dtecode = tallavan_dtecode;
    }

    /**
     * Parameter order differs from field order: villcode comes before phc_ref, and the argument
     * named pop fills phc_pop. As these are all String, a swapped positional argument compiles and
     * lands in the wrong field, so check calls against this signature rather than the field list.
     */
    public OtherAsset(int id, String phc_sid, String tallavan_dtecode, String dtncode, String dtename, String thncode, String thename, String phc_name, String villcode, String phc_ref, String phc_nin, double latitude, double longitude, double accuracy, String image_name, String remark,String pop,String phc_fstatus,String mapping_date,String sending_date,String user_id, String phc_flag, String status) {
        this.id = id;
        Phc_sid = phc_sid;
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
        this.phc_fstatus =phc_fstatus;
        this.mapping_date =mapping_date;
        this.sending_date=sending_date;
        this.user_id=user_id;
        this.phc_flag=phc_flag;
        this.status=status;
    }

    /**
     * Leaves strings null and numeric fields at 0 or 0.0, for callers that fill the record through
     * setters.
     */
    public OtherAsset() {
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
     * No range check: NaN or a value outside -90 to 90 is stored as given.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Like latitude, accepts any double, including values outside -180 to 180.
     */
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getAccuracy() {
        return accuracy;
    }

    /**
     * Stored as given; this class attaches no bound and no unit to it.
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

    /**
     * Independent of phc_fstatus and phc_flag. Each is set and read on its own, and nothing here
     * keeps them consistent with one another.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
