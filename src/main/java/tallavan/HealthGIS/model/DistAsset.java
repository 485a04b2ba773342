/*
 * Holds location and asset data in one mutable bean that serves several record shapes. These are a
 * district, taluka and village name-and-code set, a separate department_ set of the same kind, a
 * user submission with position, dates, image and status, and a date-plus-district pair. Each
 * constructor fills only its own group, and every field it does not name stays null (id stays 0),
 * so a reader must know which constructor or setters built an instance before trusting a getter.
 * The groups are independent: district_name, district and department_distname are three separate
 * fields, and nothing copies values between them.
 */
package tallavan.HealthGIS.model;

public class DistAsset {
    private int id;
    private String sid;
    private String video;
    private String  district_name;
    private String  district_code;
    private String  taluka_name;
    private String  taluka_code;
    private String  village_name;
    private String  village_code;
    /**
     * Filled only by the sixteen-argument constructor or by their setters.
     */
    private String status, remark;
    /**
     * Has no access modifier, so unlike the other fields it is package-private, and classes in
     * tallavan.HealthGIS.model can read or write it directly, bypassing getDate and setDate.
     */
    String date;
    /**
     * Fills the six plain name/code fields plus dist_DTNCODE and talu_THNCODE. Those two are
     * assigned here before their declarations further down, which Java allows inside a
     * constructor. All eight parameters are Strings, so argument order alone decides where each
     * value lands.
     */
    public DistAsset(String district_name, String district_code, String taluka_name, String taluka_code, String village_name, String village_code, String dist_DTNCODE, String talu_THNCODE) {
        this.district_name = district_name;
        this.district_code = district_code;
        this.taluka_name = taluka_name;
        this.taluka_code = taluka_code;
        this.village_name = village_name;
        this.village_code = village_code;
        this.dist_DTNCODE = dist_DTNCODE;
        this.talu_THNCODE = talu_THNCODE;
    }
    /**
     * Sets only district_name and district_code; the taluka and village fields stay null.
     */
    public DistAsset(String district_name, String district_code) {
        this.district_name = district_name;
        this.district_code = district_code;
    }

    /**
     * The date comes first. For example, new DistAsset(d, n, c) stores d in date, n in
     * district_name and c in district_code, while passing only n and c selects the two-argument
     * constructor and leaves date null.
     */
    public DistAsset(String date, String districtname, String districtcode) {
        this.date = date;
        this.district_name = districtname;
        this.district_code = districtcode;

    }

    private String  dist_DTNCODE;
    private String  talu_THNCODE;
    private String  user_id;
    private String  user_mobile;
    private String  submission_time;
    private String  district;
    private String  taluka;
    private String  village;
    private String  latitude;
    private String  longitude;
    private String  accuracy;
    private String  asset_currentdate;
    private String  sending_date;
    private String  asset_name;
    private String  image;

    /**
     * Filled only by the six-argument constructor or their setters, and kept separate from
     * district_name and the other plain name/code fields.
     */
    private   String department_distname, department_distcode, department_taluname, department_talucode, department_villname,
           department_villcode;
    /**
     * Leaves all reference fields null and id at 0.
     */
    public DistAsset() {
    }

    // The id argument is not stored.
    public DistAsset(String id, String user_id, String user_mobile, String submission_time, String district, String taluka, String village, String latitude, String longitude, String asset_currentdate, String sending_date, String accuracy, String asset_name, String image, String status, String remark) {
        // Fills the submission group only. The district, taluka and village set here are the
        // short-named fields, not district_name, taluka_name or village_name. Latitude, longitude
        // and accuracy stay strings, and accuracy arrives after sending_date in the parameter
        // list, not beside longitude.
        this.user_id = user_id;
        this.user_mobile = user_mobile;
        this.submission_time = submission_time;
        this.district = district;
        this.taluka = taluka;
        this.village = village;
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.asset_currentdate = asset_currentdate;
        this.sending_date = sending_date;
        this.asset_name = asset_name;
        this.image = image;
        this.status = status;
        this.remark = remark;
    }


    /**
     * An int independent of sid. No constructor assigns it, so it reads 0 until setId is called.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }


    public String getSid() {
        return sid;
    }

    /**
     * The parameter is named id but is written to sid; the int id field is left unchanged.
     */
    public void setSid(String id) {
        this.sid = id;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public String getDistrict_code() {
        return district_code;
    }

    public void setDistrict_code(String district_code) {
        this.district_code = district_code;
    }

    public String getTaluka_name() {
        return taluka_name;
    }

    public void setTaluka_name(String taluka_name) {
        this.taluka_name = taluka_name;
    }

    public String getTaluka_code() {
        return taluka_code;
    }

    public void setTaluka_code(String taluka_code) {
        this.taluka_code = taluka_code;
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

    public String getDist_DTNCODE() {
        return dist_DTNCODE;
    }

    public void setDist_DTNCODE(String dist_DTNCODE) {
        this.dist_DTNCODE = dist_DTNCODE;
    }

    public String getTalu_THNCODE() {
        return talu_THNCODE;
    }

    public void setTalu_THNCODE(String talu_THNCODE) {
        this.talu_THNCODE = talu_THNCODE;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_mobile() {
        return user_mobile;
    }

    public void setUser_mobile(String user_mobile) {
        this.user_mobile = user_mobile;
    }

    public String getSubmission_time() {
        return submission_time;
    }

    public void setSubmission_time(String submission_time) {
        this.submission_time = submission_time;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getTaluka() {
        return taluka;
    }

    public void setTaluka(String taluka) {
        this.taluka = taluka;
    }

    public String getVillage() {
        return village;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public String getAsset_currentdate() {
        return asset_currentdate;
    }

    public void setAsset_currentdate(String asset_currentdate) {
        this.asset_currentdate = asset_currentdate;
    }

    public String getSending_date() {
        return sending_date;
    }

    public void setSending_date(String sending_date) {
        this.sending_date = sending_date;
    }

    public String getAsset_name() {
        return asset_name;
    }

    public void setAsset_name(String asset_name) {
        this.asset_name = asset_name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark){
        this.remark = remark;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDepartment_distname() {
        return department_distname;
    }

    public void setDepartment_distname(String department_distname) {
        this.department_distname = department_distname;
    }

    public String getDepartment_distcode() {
        return department_distcode;
    }

    public void setDepartment_distcode(String department_distcode) {
        this.department_distcode = department_distcode;
    }

    public String getDepartment_taluname() {
        return department_taluname;
    }

    public void setDepartment_taluname(String department_taluname) {
        this.department_taluname = department_taluname;
    }

    public String getDepartment_talucode() {
        return department_talucode;
    }

    public void setDepartment_talucode(String department_talucode) {
        this.department_talucode = department_talucode;
    }

    public String getDepartment_villname() {
        return department_villname;
    }

    public void setDepartment_villname(String department_villname) {
        this.department_villname = department_villname;
    }

    public String getDepartment_villcode() {
        return department_villcode;
    }

    public void setDepartment_villcode(String department_villcode) {
        this.department_villcode = department_villcode;
    }

    /**
     * Six Strings select this constructor, which writes only the department_ fields. Eight Strings
     * select the one that writes the plain district, taluka and village fields, so the argument
     * count alone decides which group is set.
     */
    public DistAsset(String department_distname, String department_distcode, String department_taluname, String department_talucode, String department_villname, String department_villcode) {
        this.department_distname = department_distname;
        this.department_distcode = department_distcode;
        this.department_taluname = department_taluname;
        this.department_talucode = department_talucode;
        this.department_villname = department_villname;
        this.department_villcode = department_villcode;
    }

    /**
     * Returns null for instances built by any constructor other than the three-argument one,
     * unless setDate or same-package code has assigned it.
     */
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
