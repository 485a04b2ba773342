/*
 * Holds one PHC-level facility record: district and taluka codes and names, the PHC's name,
 * references and village code, GPS position with accuracy, an image name, a remark, population and
 * status text, dates, the user id, a flag, a status, and three further text attributes
 * (associated, construction, functional). The 26-argument constructor fills every field except
 * bed_count, which only setBed_count can set. The accessors only assign and return values, with no
 * checks or derived values. Numeric-looking data such as population and bed count is kept as
 * String.
 */
package tallavan.HealthGIS.model;

public class TCUAsset {
    /**
     * Not a constructor argument, so it stays null after either constructor until setBed_count is
     * called.
     */
    private String bed_count;
    private int id;
    /**
     * Capitalised field name; its accessors are still getPhc_sid and setPhc_sid.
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
    private double latitude;
    private double longitude;
    private double accuracy;
    private String image_name;
    private String remark;
    private String phc_pop;
    private String phc_fstatus;

    /**
     * Reads a field declared just below; Java allows a method to use a field declared later in the
     * class.
     */
    public String getAssociated() {
        return associated;
    }

    public void setAssociated(String associated) {
        this.associated = associated;
    }

    /**
     * The constructor sets this and the next two text attributes as its last three arguments, in
     * the order associated, construction, functional.
     */
    private String associated;

    public String getConstruction() {
        return construction;
    }

    public void setConstruction(String construction) {
        this.construction = construction;
    }

    private String construction;

    public String getFunctional() {
        return functional;
    }

    public void setFunctional(String functional) {
        this.functional = functional;
    }

    private String functional;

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

    private String mapping_date;
    private String sending_date;
    private String user_id;
    private String phc_flag;
    private String status;


    /**
     * The argument named pop is stored in phc_pop. villcode (argument 9) comes before phc_ref
     * (argument 10), although the fields are declared the other way round, so positional callers
     * must follow this list; swapping them still compiles. bed_count has no argument here.
     */
    public TCUAsset(int id, String Phc_sid, String tallavan_dtecode, String dtncode, String dtename, String thncode,
                    String thename,
                    String phc_name, String villcode,
                    String phc_ref, String phc_nin,
                    double latitude, double longitude, double accuracy, String image_name,
                    String remark,String pop,String phc_fstatus, String mapping_date, String sending_date, String user_id, String phc_flag,
                    String status, String associated, String construction, String functional) {
        this.id = id;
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
        // The only assignment where the argument name differs from the field name.
        this.phc_pop = pop;
        this.phc_fstatus=phc_fstatus;
        this.mapping_date = mapping_date;
        this.sending_date = sending_date;
        this.user_id = user_id;
        this.phc_flag = phc_flag;
        this.status = status;
        this.associated = associated;
        this.construction = construction;
        this.functional = functional;

    }

    /**
     * Leaves id, latitude, longitude and accuracy at zero and every String field null, bed_count
     * included.
     */
    public TCUAsset() {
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
        // The unqualified assignment reaches the field because Java names are case-sensitive: the
        // parameter phc_sid does not hide the field Phc_sid. Renaming the parameter to Phc_sid
        // would make this line assign the parameter to itself and leave the field unchanged.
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
