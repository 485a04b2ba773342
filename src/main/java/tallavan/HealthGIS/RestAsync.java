package tallavan.HealthGIS;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * GETs the url it is given and hands back the response body, or null when the request fails.
 * Callers wait for it with execute(url).get(), or take it in onPostExecute on the UI thread.
 */
public class RestAsync extends AsyncTask<String, Void, String> {

    @Override
    protected String doInBackground(String... urls) {
        try {
            HttpURLConnection con = (HttpURLConnection) new URL(urls[0]).openConnection();
            try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(con.getInputStream(), "UTF-8"))) {
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    sb.append(line).append("\n");
                }
                return sb.toString();
            } finally {
                con.disconnect();
            }
        } catch (Exception e) {
            System.out.println("RestAsync error : " + e.getMessage());
            return null;
        }
    }
}
