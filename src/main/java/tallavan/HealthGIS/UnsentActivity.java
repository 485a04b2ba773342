package tallavan.HealthGIS;

import androidx.appcompat.app.AppCompatActivity;

public class UnsentActivity extends AppCompatActivity {
}
