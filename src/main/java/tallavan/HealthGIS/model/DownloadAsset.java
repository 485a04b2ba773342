/*
 * A plain mutable record with no behaviour beyond storing and returning values. Every field except
 * id is a String, so counts, codes and dates are kept as text and any parsing is left to callers.
 * An object is built either empty through the no-arg constructor and then filled by setters, or in
 * one step through the 30-argument constructor, which assigns purely by position. The two routes
 * cover different fields. The long constructor never touches downloaddate, totalphc, totalsub,
 * totalvill, totaluchc, totaluphc or totaldhc, so these stay null unless their setters are called
 * afterwards. No accessor checks or copies what it is given.
 */
package tallavan.HealthGIS.model;

public class DownloadAsset {

    /**
     * These fields have no access modifier, so any class in this package can read or write them
     * directly and bypass the setters. The total* values are Strings, so ordering them as text
     * does not match numeric order: "12".compareTo("9") is negative because '1' sorts before '9'.
     */
    String totalgh, totalwh, totalrh, totalrrh, totalsdh100, totalsdh50, totaltcu, totalother,
      phc_ref, phc_nin, phc_pop, phc_fstatus, sub_ref, sub_nin, sub_pop, sub_fstatus,
      totalhospital,totalinstitute,downloaddate,totalphc,totalsub,totalvill,totaluchc,totaluphc,totaldhc;
    /**
     * The only primitive in the class; it is 0 after the no-arg constructor rather than null.
     */
    int id;
    /**
     * totalvillages is a separate field from totalvill, with its own accessors. The long
     * constructor fills only totalvillages.
     */
    String user_id,district_name,district_code,taluka_name,taluka_code,village_name,village_code,totalvillages,
      phc_name,subcenter_name,mapping_status;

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

    public String getPhc_pop() {
        return phc_pop;
    }

    public void setPhc_pop(String phc_pop) {
        this.phc_pop = phc_pop;
    }

    public String getPhc_fstatus() {
        return phc_fstatus;
    }

    public void setPhc_fstatus(String phc_fstatus) {
        this.phc_fstatus = phc_fstatus;
    }

    public String getSub_ref() {
        return sub_ref;
    }

    public void setSub_ref(String sub_ref) {
        this.sub_ref = sub_ref;
    }

    public String getSub_nin() {
        return sub_nin;
    }

    public void setSub_nin(String sub_nin) {
        this.sub_nin = sub_nin;
    }

    public String getSub_pop() {
        return sub_pop;
    }

    public void setSub_pop(String sub_pop) {
        this.sub_pop = sub_pop;
    }

    public String getSub_fstatus() {
        return sub_fstatus;
    }

    public void setSub_fstatus(String sub_fstatus) {
        this.sub_fstatus = sub_fstatus;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public String getTaluka_name() {
        return taluka_name;
    }

    public void setTaluka_name(String taluka_name) {
        this.taluka_name = taluka_name;
    }


    /**
     * Leaves every String null and id 0, so code that builds the object this way must call each
     * setter whose getter it later reads.
     */
    public DownloadAsset(){}


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getDistrict_code() {
        return district_code;
    }

    public void setDistrict_code(String district_code) {
        this.district_code = district_code;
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

    public String getPhc_name() {
        return phc_name;
    }

    public void setPhc_name(String phc_name) {
        this.phc_name = phc_name;
    }

    public String getSubcenter_name() {
        return subcenter_name;
    }

    public void setSubcenter_name(String subcenter_name) {
        this.subcenter_name = subcenter_name;
    }

    public String getMapping_status() {
        return mapping_status;
    }

    public void setMapping_status(String mapping_status) {
        this.mapping_status = mapping_status;
    }

    public String getTotalhospital() {
        return totalhospital;
    }

    /**
     * The parameter name differs from the field, so the assignment needs no qualification beyond
     * this. The value is stored exactly as passed.
     */
    public void setTotalhospital(String totalhosp) {
        this.totalhospital = totalhosp;
    }

    public String getTotalinstitute() {
        return totalinstitute;
    }

    /**
     * Stores the argument unchanged; nothing relates it to totalhospital or to the per-type
     * totals.
     */
    public void setTotalinstitute(String totalinst) {
        this.totalinstitute = totalinst;
    }

    public String getDownloaddate() {
        return downloaddate;
    }

    /**
     * The date is kept as an opaque String; no format is parsed or enforced.
     */
    public void setDownloaddate(String downloaddate) {
        this.downloaddate = downloaddate;
    }

    public String getTotalphc() {
        return totalphc;
    }

    public void setTotalphc(String totalphc) {
        this.totalphc = totalphc;
    }

    public String getTotalsub() {
        return totalsub;
    }

    public void setTotalsub(String totalsub) {
        this.totalsub = totalsub;
    }

    /**
     * Backed by totalvill, which only this setter fills. It is unrelated to totalvillages.
     */
    public String getTotalvill() {
        return totalvill;
    }

    public void setTotalvill(String totalvill) {
        this.totalvill = totalvill;
    }

    public String getTotalvillages() {
        return totalvillages;
    }

    /**
     * Writes totalvillages, not totalvill, even though the parameter is spelled differently from
     * both.
     */
    public void setTotalvillages(String totavillages) {
        this.totalvillages = totavillages;
    }

    /**
     * Arguments bind by position only, and 29 of the 30 are Strings, so swapping two of them still
     * compiles. For example, passing taluka_code into the district_code slot silently stores it
     * under district_code.
     */
    public DownloadAsset(int id, String user_id, String district_name, String district_code, String taluka_name, String taluka_code,
                         String village_name, String village_code, String totalhospital, String totalinstitute,String totalgh,
                         String totalwh, String totalrh, String totalrrh, String totalsdh100, String totalsdh50, String totaltcu,
                         String totalother, String totalvillages, String phc_name, String phc_ref, String phc_nin,
                         String phc_pop, String phc_fstatus, String subcenter_name, String sub_ref, String sub_nin, String sub_pop,
                         String sub_fstatus, String mapping_status) {

        // Each assignment is independent of the others, so their order has no effect. The list
        // simply mirrors the parameter order.
        this.id = id;
        this.user_id = user_id;
        this.district_name = district_name;
        this.district_code = district_code;
        this.taluka_name = taluka_name;
        this.taluka_code = taluka_code;
        this.village_name = village_name;
        this.village_code = village_code;
        // The class does not check that totalhospital agrees with the totalgh through totalother
        // breakdown stored below. Each value is kept as given.
        this.totalhospital = totalhospital;
        this.totalinstitute = totalinstitute;
        this.totalgh = totalgh;
        this.totalwh = totalwh;
        this.totalrh = totalrh;
        this.totalrrh = totalrrh;
        this.totalsdh100 = totalsdh100;
        this.totalsdh50 = totalsdh50;
        this.totaltcu = totaltcu;
        this.totalother = totalother;
        // Only totalvillages is filled here; totalvill stays null on this path.
        this.totalvillages = totalvillages;
        this.phc_name = phc_name;
        this.phc_ref = phc_ref;
        this.phc_nin = phc_nin;
        this.phc_pop = phc_pop;
        this.phc_fstatus = phc_fstatus;
        this.subcenter_name = subcenter_name;
        this.sub_ref = sub_ref;
        this.sub_nin = sub_nin;
        this.sub_pop = sub_pop;
        this.sub_fstatus = sub_fstatus;
        this.mapping_status = mapping_status;
    }

    public String getTotalgh() {
        return totalgh;
    }

    public void setTotalgh(String totalgh) {
        this.totalgh = totalgh;
    }

    public String getTotalwh() {
        return totalwh;
    }

    public void setTotalwh(String totalwh) {
        this.totalwh = totalwh;
    }

    public String getTotalrh() {
        return totalrh;
    }

    public void setTotalrh(String totalrh) {
        this.totalrh = totalrh;
    }

    public String getTotalrrh() {
        return totalrrh;
    }

    public void setTotalrrh(String totalrrh) {
        this.totalrrh = totalrrh;
    }

    public String getTotalsdh100() {
        return totalsdh100;
    }

    public void setTotalsdh100(String totalsdh100) {
        this.totalsdh100 = totalsdh100;
    }

    public String getTotalsdh50() {
        return totalsdh50;
    }

    public void setTotalsdh50(String totalsdh50) {
        this.totalsdh50 = totalsdh50;
    }

    public String getTotaltcu() {
        return totaltcu;
    }

    public void setTotaltcu(String totaltcu) {
        this.totaltcu = totaltcu;
    }

    public String getTotalother() {
        return totalother;
    }

    public void setTotalother(String totalother) {
        this.totalother = totalother;
    }

    /**
     * This field and the two below are never set by either constructor, so they are null until
     * their setters run.
     */
    public String getTotaldhc() {
        return totaldhc;
    }

    public void setTotaldhc(String totaldhc) {
        this.totaldhc = totaldhc;
    }

    public String getTotaluphc() {
        return totaluphc;
    }

    public void setTotaluphc(String totaluphc) {
        this.totaluphc = totaluphc;
    }

    public String getTotaluchc() {
        return totaluchc;
    }

    public void setTotaluchc(String totaluchc) {
        this.totaluchc = totaluchc;
    }
}
