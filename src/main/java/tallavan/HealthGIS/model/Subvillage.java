/*
 * Holds one village-mapping row that links a user, a district, a taluka, a PHC and a subcenter to
 * a village, with population, status and mapping fields for both the PHC and the subcenter. The
 * 20-argument constructor fills all 20 fields, and the empty constructor leaves them to the
 * setters. Every value except id is a String, counts and populations included, so callers must
 * parse them before doing arithmetic. The accessors only read or assign, with no checks.
 */
package tallavan.HealthGIS.model;

public class Subvillage {
    /**
     * The fields have no access modifier, so code in tallavan.HealthGIS.model can change them without
     * going through the setters.
     */
    int id;
    String user_id;
    String district_name;
    String district_code;
    String taluka_code;
    String taluka_name;
    String phc_ref;

    /**
     * Arguments map one to one onto fields of the same name, but phc_name and subcenter_name come
     * late, as arguments 17 and 18 after village_code, not next to phc_ref and sub_ref. A
     * positional call that swaps any two String arguments still compiles and stores the values in
     * the wrong fields.
     */
    public Subvillage(int id, String user_id, String district_name, String district_code, String taluka_code, String taluka_name, String phc_ref, String phc_nin, String phc_pop, String phc_fstatus, String sub_ref, String sub_nin, String sub_pop, String sub_fstatus, String village_name, String village_code, String phc_name, String subcenter_name, String mapping_status, String totalvillages) {
        this.id = id;
        this.user_id = user_id;
        this.district_name = district_name;
        this.district_code = district_code;
        this.taluka_code = taluka_code;
        this.taluka_name = taluka_name;
        this.phc_ref = phc_ref;
        this.phc_nin = phc_nin;
        this.phc_pop = phc_pop;
        this.phc_fstatus = phc_fstatus;
        this.sub_ref = sub_ref;
        this.sub_nin = sub_nin;
        this.sub_pop = sub_pop;
        this.sub_fstatus = sub_fstatus;
        this.village_name = village_name;
        this.village_code = village_code;
        this.phc_name = phc_name;
        this.subcenter_name = subcenter_name;
        this.mapping_status = mapping_status;
        this.totalvillages = totalvillages;
    }

    /**
     * These fields are declared after the constructor but are ordinary instance fields all the
     * same; declaration order does not affect the assignments above.
     */
    String phc_nin;
    /**
     * PHC and subcenter populations are text; "1200" must be turned into a number with something
     * like Integer.parseInt before it can be summed, and that throws on null or non-numeric text.
     */
    String phc_pop;
    String phc_fstatus;
    String sub_ref;
    String sub_nin;
    String sub_pop;
    String sub_fstatus;
    String village_name;
    String village_code;
    String phc_name;
    String subcenter_name;
    String mapping_status;
    /**
     * The village total is also text and stays null unless the constructor or setTotalvillages
     * supplies it.
     */
    String totalvillages;

    /**
     * Leaves id at 0 and every String field null until the setters run.
     */
    public Subvillage() {
    }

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

    public String getTaluka_code() {
        return taluka_code;
    }

    public void setTaluka_code(String taluka_code) {
        this.taluka_code = taluka_code;
    }

    public String getTaluka_name() {
        return taluka_name;
    }

    public void setTaluka_name(String taluka_name) {
        this.taluka_name = taluka_name;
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

    public String getTotalvillages() {
        return totalvillages;
    }

    public void setTotalvillages(String totalvillages) {
        this.totalvillages = totalvillages;
    }
}
