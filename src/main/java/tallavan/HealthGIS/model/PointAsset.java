/*
 * Holds one point record as a mutable bean: identifiers, a u_id, a boxed latitude and longitude, a
 * float accuracy, date strings, an image name, a remark and an int status. The full constructor
 * fills these in one call, or the no-argument constructor leaves them for the setters. Nothing is
 * validated or converted.
 */
package tallavan.HealthGIS.model;

public class PointAsset {
    /**
     * Set only by the full constructor. This class has no getter or setter for it, so it cannot be
     * read back or changed afterwards.
     */
    private  int point_no;
    private  String Point_id;
    private String u_id;
    private  Double Point_lat;
    private  Double Point_long;
    /**
     * A float, unlike the double accuracy of the facility classes, so setting it from a double
     * needs a cast and keeps only about seven significant digits.
     */
    private  float Point_accuracy;
    private  String Point_date;
    private String Point_imagename;
    private String point_sending_date;
    private String point_mapping_date;
    private String remark;


    public String getPoint_imagename() {
        return Point_imagename;
    }

    public void setPoint_imagename(String point_imagename) {
        Point_imagename = point_imagename;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Declared after some methods, but an ordinary instance field that stays 0 until set.
     */
    private int Point_status;

    /**
     * Point_date, imagnename, point_sending_date and point_mapping_date are adjacent String
     * arguments in that order, so a swap among them compiles silently and stores values in the
     * wrong fields.
     */
    public PointAsset(int id, int point_no, String u_id, String point_id, Double point_lat, Double point_long, float point_accuracy, String point_date, String imagnename, String point_sending_date, String point_mapping_date, String remark, int point_status) {

        this.point_no = point_no;
        Point_id = point_id;
        this.u_id=u_id;
        Point_lat = point_lat;
        Point_long = point_long;
        Point_accuracy = point_accuracy;
        Point_date = point_date;
       Point_imagename =imagnename;
        this.point_sending_date = point_sending_date;
        this.point_mapping_date = point_mapping_date;
        this.remark = remark;
        Point_status = point_status;
    }


    public PointAsset() {
    }

    public String getU_id() {
        return u_id;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public int getPoint_status() {
        return Point_status;
    }

    public void setPoint_status(int point_status) {
        Point_status = point_status;
    }

    public String getPoint_id() {
        return Point_id;
    }

    public void setPoint_id(String point_id) {
        Point_id = point_id;
    }

    public Double getPoint_lat() {
        return Point_lat;
    }

    public void setPoint_lat(Double point_lat) {
        Point_lat = point_lat;
    }

    public Double getPoint_long() {
        return Point_long;
    }

    public void setPoint_long(Double point_long) {
        Point_long = point_long;
    }

    public float getPoint_accuracy() {
        return Point_accuracy;
    }

    public void setPoint_accuracy(float point_accuracy) {
        Point_accuracy = point_accuracy;
    }

    public String getPoint_date() {
        return Point_date;
    }

    /**
     * Stored as the raw string; no date format is parsed or enforced.
     */
    public void setPoint_date(String point_date) {
        Point_date = point_date;
    }

    public String getPoint_sending_date() {
        return point_sending_date;
    }

    public void setPoint_sending_date(String point_sending_date) {
        this.point_sending_date = point_sending_date;
    }

    public String getPoint_mapping_date() {
        return point_mapping_date;
    }

    public void setPoint_mapping_date(String point_mapping_date) {
        this.point_mapping_date = point_mapping_date;
    }
}
