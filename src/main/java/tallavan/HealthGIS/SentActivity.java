package tallavan.HealthGIS;

import androidx.appcompat.app.AppCompatActivity;

public class SentActivity extends AppCompatActivity {
}
