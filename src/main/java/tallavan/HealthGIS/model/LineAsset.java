/*
 * Holds one line record as a mutable bean. The full constructor fills every field in one call,
 * while the no-argument constructor and setters let a caller fill them one at a time. Getters
 * return exactly what was stored, and nothing is checked or converted on the way in or out.
 */
package tallavan.HealthGIS.model;

import java.util.List;

public class LineAsset {
    private  int id;
    private String u_id;
    private  int line_no;
    private String line_id;
    /**
     * Boxed Double, so an unset coordinate stays null rather than 0.0. Unboxing a null value into
     * a primitive double throws NullPointerException.
     */
    private  Double Line_lat;
    private  Double Line_long;
    private  String Road_name;
    private  String Road_type;
    private  String Line_Address;
    private String Line_imagename;
    /**
     * Raw List with no element type, so a list of any element type compiles here and a caller must
     * cast what it reads back.
     */
    private List latitude;
    private String line_sending_date;
    private String line_mapping_date;
    private String remark;
    /**
     * Plain int, so a record built with the no-argument constructor reports 0 here until
     * setLine_status is called.
     */
    private int line_status;

    public String getLine_imagename() {
        return Line_imagename;
    }

    public void setLine_imagename(String line_imagename) {
        Line_imagename = line_imagename;
    }

    /**
     * Argument order differs from field order: imagnename comes ninth, before line_Address. Both
     * are String, so swapping them still compiles and stores the address as the image name.
     */
    public  LineAsset(int id, String u_id, int line_no, String line_id, Double line_lat, Double line_long, String road_name, String road_type, String imagnename, String line_Address, List latitude, String line_sending_date, String line_mapping_date, String remark, int line_status) {
        this.id = id;
        this.u_id=u_id;
        this.line_no = line_no;
        this.line_id = line_id;
        Line_lat = line_lat;
        Line_long = line_long;
        Road_name = road_name;
        Road_type = road_type;
        Line_Address = line_Address;
        Line_imagename = imagnename;
        this.latitude = latitude;
        this.line_sending_date = line_sending_date;
        this.line_mapping_date = line_mapping_date;
        this.remark = remark;
        this.line_status = line_status;
    }

    public String getU_id() {
        return u_id;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Leaves every reference field null and id, line_no and line_status at 0, for callers that
     * fill the record through setters.
     */
    public LineAsset() {
    }

    public int getLine_status() {
        return line_status;
    }

    public void setLine_status(int line_status) {
        this.line_status = line_status;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLine_id() {
        return line_id;
    }

    public void setLine_id(String line_id) {
        this.line_id = line_id;
    }

    public int getLine_no() {
        return line_no;
    }

    public void setLine_no(int line_no) {
        this.line_no = line_no;
    }

    public Double getLine_lat() {
        return Line_lat;
    }

    public void setLine_lat(Double line_lat) {
        Line_lat = line_lat;
    }

    public Double getLine_long() {
        return Line_long;
    }

    public void setLine_long(Double line_long) {
        Line_long = line_long;
    }

    public String getRoad_name() {
        return Road_name;
    }

    public void setRoad_name(String road_name) {
        Road_name = road_name;
    }

    public String getRoad_type() {
        return Road_type;
    }

    public void setRoad_type(String road_type) {
        Road_type = road_type;
    }

    public String getLine_Address() {
        return Line_Address;
    }

    public void setLine_Address(String line_Address) {
        Line_Address = line_Address;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it also change this record.
     * setLatitude likewise keeps the caller's list rather than a copy.
     */
    public List getLatitude() {
        return latitude;
    }

    public void setLatitude(List latitude) {
        this.latitude = latitude;
    }

    public String getLine_sending_date() {
        return line_sending_date;
    }

    public void setLine_sending_date(String line_sending_date) {
        this.line_sending_date = line_sending_date;
    }

    public String getLine_mapping_date() {
        return line_mapping_date;
    }

    public void setLine_mapping_date(String line_mapping_date) {
        this.line_mapping_date = line_mapping_date;
    }
}
