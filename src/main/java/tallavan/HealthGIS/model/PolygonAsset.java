/*
 * Holds one polygon record as a mutable bean: an int number, a String id, a u_id, one boxed
 * latitude and longitude pair, an address, an image name, two date strings, a remark and two
 * status fields. The full constructor fills these in one call, and the no-argument constructor
 * plus setters fill them one at a time. Getters return values unchanged.
 */
package tallavan.HealthGIS.model;

public class PolygonAsset {
    private  int Polygon_no;
    private  String u_id;
    private  String Polygon_id;
    /**
     * Boxed Double, so a null coordinate is kept as null. Unboxing it into a primitive then throws
     * NullPointerException.
     */
    private  Double Polygon_lat;
    private  Double Polygon_long;
    private  String Polygon_address;
    private String Polygon_imagename;
    private String polygon_sending_date;
    private String polygon_mapping_date;
    private String remark;
    /**
     * status (String) and Polygon_status (int) are independent fields with separate accessors;
     * setting one leaves the other as it was.
     */
    private String status;
    private int Polygon_status;

    public String getPolygon_imagename() {
        return Polygon_imagename;
    }

    public void setPolygon_imagename(String polygon_imagename) {
        Polygon_imagename = polygon_imagename;
    }

    /**
     * Argument order differs from field order: polygon_sending_date comes before imagnename, and
     * status comes before remark. All are String, so a positional swap compiles and puts values in
     * the wrong field.
     */
    public PolygonAsset(int id, int polygon_no, String u_id, String polygon_id, Double polygon_lat, Double polygon_long, String polygon_address, String polygon_sending_date, String imagnename, String polygon_mapping_date, String status, String remark, int polygon_status) {
        Polygon_no = polygon_no;
        this.u_id=u_id;
        Polygon_id = polygon_id;
        Polygon_lat = polygon_lat;
        Polygon_long = polygon_long;
        Polygon_address = polygon_address;
        Polygon_imagename = imagnename;
        this.polygon_sending_date = polygon_sending_date;
        this.polygon_mapping_date = polygon_mapping_date;
        this.remark = remark;
        this.status = status;
        Polygon_status = polygon_status;
    }

    /**
     * Leaves references null and Polygon_no and Polygon_status at 0 until set.
     */
    public PolygonAsset() {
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

    public int getPolygon_status() {
        return Polygon_status;
    }

    public void setPolygon_status(int polygon_status) {
        Polygon_status = polygon_status;
    }

    public int getPolygon_no() {
        return Polygon_no;
    }

    public void setPolygon_no(int polygon_no) {
        Polygon_no = polygon_no;
    }

    public String getPolygon_id() {
        return Polygon_id;
    }

    public void setPolygon_id(String polygon_id) {
        Polygon_id = polygon_id;
    }

    public Double getPolygon_lat() {
        return Polygon_lat;
    }

    public void setPolygon_lat(Double polygon_lat) {
        Polygon_lat = polygon_lat;
    }

    public Double getPolygon_long() {
        return Polygon_long;
    }

    public void setPolygon_long(Double polygon_long) {
        Polygon_long = polygon_long;
    }

    public String getPolygon_address() {
        return Polygon_address;
    }

    public void setPolygon_address(String polygon_address) {
        Polygon_address = polygon_address;
    }

    public String getPolygon_sending_date() {
        return polygon_sending_date;
    }

    public void setPolygon_sending_date(String polygon_sending_date) {
        this.polygon_sending_date = polygon_sending_date;
    }

    public String getPolygon_mapping_date() {
        return polygon_mapping_date;
    }

    /**
     * Stored as given; no date format is parsed or checked.
     */
    public void setPolygon_mapping_date(String polygon_mapping_date) {
        this.polygon_mapping_date = polygon_mapping_date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
