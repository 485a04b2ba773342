/*
 * Carries one field-survey entry as a mutable bean whose values are all strings except a single
 * boolean selection flag. There is no explicit constructor, so a new instance starts with every
 * string null and the flag false. Each value is stored and returned exactly as given, with no
 * parsing, range check or calculation between setter and getter.
 */
package tallavan.HealthGIS.model;

public class DataModel {

    /**
     * Accuracy, latitude and longitude are text here, unlike the double coordinates in DHAsset.
     * Callers must parse them themselves, and an empty or non-numeric value is kept unchanged.
     */
    private String accuracy;

    private String remark;

    private String photoname1;

    private String photoname2;

    /**
     * Spelled avggrith in the field, getter and setter alike, so any mapping by name must use that
     * exact spelling.
     */
    private String avggrith;

    private String latitude;

    private String longitude;

    /**
     * Capitalised field. setVideoname assigns it without this. because its parameter videoname
     * differs in case and does not shadow it.
     */
    private String Videoname;

    private String txtfilename;

    private String imgfilename;

    /**
     * Defaults to false. The getter is isSelected() but the setter is setIsSelected(), so
     * JavaBeans-style introspection sees a read-only property selected and a write-only property
     * isSelected, not one read-write pair.
     */
    private boolean isSelected;

    private String district;

    private String taluka;

    private String department;

    public String getVideoname() {
        return Videoname;
    }

    public void setVideoname(String videoname) {
        Videoname = videoname;
    }

    private String featuretype;

    private String locationname;

    private String pitdug;

    private String date;

    private String treename;

    private String area;

    private String avgheight;

    private String seedingsurvived;

    private String targetseedling;

    private String plantationseedling;

    /**
     * Stored as given. Nothing here derives it from seedingsurvived or plantationseedling, so it
     * changes only through setSurvivedpercentage and can disagree with those counts.
     */
    private String survivedpercentage;

    private String plantationid;

    private String status;

    private String tp;

    public String getFeaturetype() {
        return featuretype;
    }

    public void setFeaturetype(String featuretype) {
        this.featuretype = featuretype;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getTp() {
        return tp;
    }

    public void setTp(String tp) {
        this.tp = tp;
    }

    public String getAvggrith() {
        return avggrith;
    }

    public void setAvggrith(String avggrith) {
        this.avggrith = avggrith;
    }



    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPhotoname1() {
        return photoname1;
    }

    public void setPhotoname1(String photoname1) {
        this.photoname1 = photoname1;
    }

    public String getPhotoname2() {
        return photoname2;
    }

    public void setPhotoname2(String photoname2) {
        this.photoname2 = photoname2;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * The parameter has the same name as the field, so this. is required. Without it the
     * assignment would overwrite only the parameter.
     */
    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
    public String getImgfilename() {
        return imgfilename;
    }

    public void setImgfilename(String imgfilename) {
        this.imgfilename = imgfilename;
    }

    public String getTxtfilename() {
        return txtfilename;
    }

    public void setTxtfilename(String txtfilename) {
        this.txtfilename = txtfilename;
    }

    public String getLocationname() {
        return locationname;
    }

    public void setLocationname(String locationname) {
        this.locationname = locationname;
    }

    public String getPlantationid() {
        return plantationid;
    }

    public void setPlantationid(String plantationid) {
        this.plantationid = plantationid;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getTargetseedling() {
        return targetseedling;
    }

    public void setTargetseedling(String targetseedling) {
        this.targetseedling = targetseedling;
    }

    public String getPitdug() {
        return pitdug;
    }

    public void setPitdug(String pitdug) {
        this.pitdug = pitdug;
    }

    public String getPlantationseedling() {
        return plantationseedling;
    }

    public void setPlantationseedling(String plantationseedling) {
        this.plantationseedling = plantationseedling;
    }


    public String getTreename() {
        return treename;
    }

    public void setTreename(String treename) {
        this.treename = treename;
    }

    public String getSeedingsurvived() {
        return seedingsurvived;
    }

    public void setSeedingsurvived(String seedingsurvived) {
        this.seedingsurvived = seedingsurvived;
    }

    public String getSurvivedpercentage() {
        return survivedpercentage;
    }

    public void setSurvivedpercentage(String survivedpercentage) {
        this.survivedpercentage = survivedpercentage;
    }


    public String getAvgheight() {
        return avgheight;
    }

    public void setAvgheight(String avgheight) {
        this.avgheight = avgheight;
    }



    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    /**
     * Free text like the other fields; its format is whatever the caller of setDate supplies.
     */
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
