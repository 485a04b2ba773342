package tallavan.HealthGIS;

import org.json.JSONObject;

/**
 * Name to code maps shared between MyDbHandler1, which fills them, and PlantationActivity1,
 * which reads them.
 */
public class Constants {
    public static JSONObject jsonDistrict = new JSONObject();
    public static JSONObject jsonTaluka = new JSONObject();
    public static JSONObject jsonVillage = new JSONObject();
}
