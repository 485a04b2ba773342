package tallavan.HealthGIS;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base screen that PlantationActivity1 extends.
 */
public class SplashScreen extends AppCompatActivity {
}
