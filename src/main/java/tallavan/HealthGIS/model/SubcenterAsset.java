/*
 * Holds one mapped subcenter record as plain mutable fields: district and taluka codes and names,
 * the parent PHC's name and references, subcenter identifiers, village codes, GPS position with
 * accuracy, an image name, a remark, text dates, the user id, three flags and a status. Values
 * come either from the 31-argument constructor, which assigns every field, or from the setters
 * after the empty constructor. Accessors only copy values in and out, with no checks or derived
 * values. Population and all dates stay as text, so any arithmetic or date comparison has to
 * happen in calling code.
 */
package tallavan.HealthGIS.model;

public class SubcenterAsset {
    /**
     * Integer key that stays 0 when the empty constructor is used and setId is never called.
     */
    private int id;
    /**
     * Filled from the constructor parameter named sub_id and from setSub_sid, whose parameter is
     * also named sub_id; the field itself is spelled sub_sid.
     */
    private String sub_sid;
    private String dtncode;
    private String dtename;
    private String thncode;
    private String thename;
    private String phc_name;
    private String phc_ref;
    private String phc_nin;
    private String subcenter_name;
    private String subcenter_ref;
    private String pvillcode;
    private String svillcode;

    public String getPvillcode() {
        return pvillcode;
    }

    public void setPvillcode(String pvillcode) {
        this.pvillcode = pvillcode;
    }

    public String getSvillcode() {
        return svillcode;
    }

    public void setSvillcode(String svillcode) {
        this.svillcode = svillcode;
    }

    /**
     * This getter and the three accessors around it use fields declared further down the class,
     * which Java allows inside method bodies.
     */
    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getPhc_flag() {
        return phc_flag;
    }

    public void setPhc_flag(String phc_flag) {
        this.phc_flag = phc_flag;
    }

    private String building;
    private String subcenter_nin;

    public String getSubcenter_pop() {
        return subcenter_pop;
    }

    public void setSubcenter_pop(String subcenter_pop) {
        this.subcenter_pop = subcenter_pop;
    }

    public String getSubcenter_fstatus() {
        return subcenter_fstatus;
    }

    public void setSubcenter_fstatus(String subcenter_fstatus) {
        this.subcenter_fstatus = subcenter_fstatus;
    }

    /**
     * These two have no private modifier, so any class in tallavan.HealthGIS.model can read or write
     * them directly without the setters. The population is kept as a String, so callers must parse
     * it themselves.
     */
    String subcenter_pop;
    String subcenter_fstatus;
    private String village_name;
    private String village_code;
    /**
     * Latitude, longitude and accuracy are primitive doubles, so an object built with the empty
     * constructor reports 0.0 for each until the setters run, and no null can mark a missing fix.
     */
    private double latitude;
    private double longitude;
    private double accuracy;
    private String image_name;
    private String remark;
    /**
     * Both dates are kept exactly as passed in; nothing here parses or checks their format.
     */
    private String mapping_date;
    private String sending_date;
    private String user_id;

    /**
     * The three flags are separate fields with their own accessors, so setting one leaves the
     * other two unchanged.
     */
    private String flag ;
    private String subcenter_flag;
    private String phc_flag;

    private String status;

    /**
     * The parameter order is not the field order: pvillcode and svillcode are arguments 11 and 12,
     * before building (13) and subcenter_ref (14), although subcenter_ref is declared before
     * pvillcode. Callers must follow this parameter list, because swapping two neighbouring String
     * arguments still compiles and puts the values into the wrong fields.
     */
    public SubcenterAsset(int id, String sub_id, String dtncode, String dtename, String thncode, String thename,
                          String phc_name, String phc_ref, String phc_nin, String subcenter_name, String pvillcode,
                          String svillcode, String building, String subcenter_ref,
                    String subcenter_nin,String subcenter_pop, String subcenter_fstatus, String village_name, String village_code,
                    double latitude, double longitude, double accuracy, String image_name,
                    String remark, String mapping_date, String sending_date, String user_id, String flag,String subcenter_flag, String phc_flag,
                    String status) {
        this.id = id;
        this.sub_sid = sub_id;
        this.dtncode = dtncode;
        this.dtename = dtename;
        this.thncode = thncode;
        this.thename = thename;
        this.phc_name = phc_name;
        this.phc_ref = phc_ref;
        this.phc_nin = phc_nin;
        this.subcenter_name = subcenter_name;
        this.subcenter_ref = subcenter_ref;
        this.pvillcode = pvillcode;
        this.svillcode = svillcode;
        this.building = building;
        this.subcenter_nin = subcenter_nin;
        this.subcenter_pop = subcenter_pop;
        this.subcenter_fstatus = subcenter_fstatus;
        this.village_name = village_name;
        this.village_code = village_code;
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.image_name = image_name;
        this.remark = remark;
        this.mapping_date = mapping_date;
        this.sending_date = sending_date;
        this.user_id = user_id;
        this.flag = flag;
        this.subcenter_flag = subcenter_flag;
        this.phc_flag = phc_flag;
        this.status = status;
    }

    /**
     * Leaves every String field null and id, latitude, longitude and accuracy at zero, so all
     * values must come from the setters.
     */
    public SubcenterAsset() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSub_sid() {
        return sub_sid;
    }

    public void setSub_sid(String sub_id) {
        this.sub_sid = sub_id;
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

    public String getPhc_nin() {
        return phc_nin;
    }

    public void setPhc_nin(String phc_nin) {
        this.phc_nin = phc_nin;
    }

    public String getSubcenter_name() {
        return subcenter_name;
    }

    public void setSubcenter_name(String subcenter_name) {
        this.subcenter_name = subcenter_name;
    }

    public String getSubcenter_ref() {
        return subcenter_ref;
    }

    public void setSubcenter_ref(String subcenter_ref) {
        this.subcenter_ref = subcenter_ref;
    }

    public String getSubcenter_nin() {
        return subcenter_nin;
    }

    public void setSubcenter_nin(String subcenter_nin) {
        this.subcenter_nin = subcenter_nin;
    }

    public String getVillage_name() {
        return village_name;
    }

    public void setVillage_name(String village_name) {
        this.village_name = village_name;
    }

    public String getVillage_code() {
        return village_code;
    }

    public void setVillage_code(String village_code) {
        this.village_code = village_code;
    }

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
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

    public String getSubcenter_flag() {
        return subcenter_flag;
    }

    public void setSubcenter_flag(String subcenter_flag) {
        this.subcenter_flag = subcenter_flag;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
