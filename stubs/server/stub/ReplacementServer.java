// The replacement server: a small working stand-in for the app's servers, which can't be reached
// here. It serves http on port 8080 and https on port 443 of 127.0.0.1 (the test JVM resolves every
// host name the app calls to this machine through stubs/hosts, and trusts stubs/tls.jks), ignores
// the Host and dispatches on the path. Its data (districts, talukas, villages, facilities, the live
// version) is stubs/server/data.json; users, OTPs, mappings and photos it is sent are kept in memory.
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class ReplacementServer {
    static final File DIR = new File("stubs/server");
    private static ReplacementServer running;

    /** A request as the app sent it: its path and its query and form parameters, decoded. */
    public static final class Call {
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final String rawQuery;

        Call(String path, String rawQuery) {
            this.path = path;
            this.rawQuery = rawQuery;
        }

        public String get(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }
    }

    // The JVM's HTTP client sends a url's spaces raw, where Android's HTTP stack percent-encodes
    // them (and other characters a url can't hold); the app builds query strings with raw spaces.
    // So, for every run against this server, http(s) urls are encoded as on a phone.
    static {
        try {
            final URL http = new URL("http://localhost/"), https = new URL("https://localhost/");
            URL.setURLStreamHandlerFactory(new URLStreamHandlerFactory() {
                @Override
                public URLStreamHandler createURLStreamHandler(final String protocol) {
                    return !protocol.startsWith("http") ? null : new URLStreamHandler() {
                        @Override
                        protected int getDefaultPort() {
                            return protocol.equals("https") ? 443 : 80;
                        }

                        @Override
                        protected URLConnection openConnection(URL url) throws IOException {
                            StringBuilder encoded = new StringBuilder();
                            for (byte b : url.toString().getBytes(StandardCharsets.UTF_8)) {
                                encoded.append(b > ' ' && "\"<>\\^`{|}".indexOf(b) < 0 ? String.valueOf((char) b) : String.format("%%%02X", b & 0xff));
                            }
                            return new URL(protocol.equals("https") ? https : http, encoded.toString()).openConnection();
                        }
                    };
                }
            });
        } catch (MalformedURLException e) {
            throw new IllegalStateException(e);
        } catch (Error factoryAlreadySet) {
            // another sandbox of this JVM installed it
        }
    }

    private final HttpServer http;
    private final HttpsServer https;
    private final SecureRandom random = new SecureRandom();
    /** Live version answered by versionlive.php; a setting of the server. */
    public String liveVersion;
    public final List<JSONObject> districts = new ArrayList<>();
    public final List<JSONObject> talukas = new ArrayList<>();
    public final List<JSONObject> villages = new ArrayList<>();
    public final List<JSONObject> facilities = new ArrayList<>();
    /** Registered users: username, department, designation, mobile, email, user_id. */
    public final List<Map<String, String>> users = Collections.synchronizedList(new ArrayList<>());
    /** The last OTP made for each mobile. */
    public final Map<String, String> otps = Collections.synchronizedMap(new HashMap<>());
    /** Stored mappings: every parameter of an accepted *mapping.php request, plus "type". */
    public final List<Map<String, String>> mappings = Collections.synchronizedList(new ArrayList<>());
    /** Photos sent by subcentermappingphoto.php, by record id (base64 as sent). */
    public final Map<String, String> photos = Collections.synchronizedMap(new HashMap<>());
    /** Endpoints (last path parts, such as "downloaddh.php" or the map service's "query") that answer 500. */
    public final Set<String> failing = Collections.synchronizedSet(new HashSet<>());
    /** Milliseconds the map service waits before it answers, as on a slow network. */
    public volatile int mapDelay;

    /** Starts the server once for this JVM, or hands back the one running, its state cleared. */
    public static synchronized ReplacementServer start() throws Exception {
        if (running == null) {
            running = new ReplacementServer();
        }
        running.reset();
        return running;
    }

    private ReplacementServer() throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 8080), 0);
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance(new File("stubs/tls.jks"), password);
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        for (HttpServer server : new HttpServer[]{http, https}) {
            server.createContext("/", this::serve);
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
        }
    }

    /** Reloads the data file and forgets what the app sent. */
    public synchronized void reset() throws Exception {
        JSONObject data = new JSONObject(new String(Files.readAllBytes(new File(DIR, "data.json").toPath()), StandardCharsets.UTF_8));
        liveVersion = data.getString("liveVersion");
        fill(districts, data.getJSONArray("districts"));
        fill(talukas, data.getJSONArray("talukas"));
        fill(villages, data.getJSONArray("villages"));
        fill(facilities, data.getJSONArray("facilities"));
        users.clear();
        otps.clear();
        mappings.clear();
        photos.clear();
        failing.clear();
        mapDelay = 0;
    }

    private static void fill(List<JSONObject> list, JSONArray array) throws Exception {
        list.clear();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getJSONObject(i));
        }
    }

    /** The facilities of one type ("phc", "sub", "hospital", ... as in data.json). */
    public List<JSONObject> facilities(String type) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject f : facilities) {
            if (f.optString("type").equals(type)) {
                list.add(f);
            }
        }
        return list;
    }

    /** The stored mappings of one type. */
    public List<Map<String, String>> mappings(String type) {
        List<Map<String, String>> list = new ArrayList<>();
        synchronized (mappings) {
            for (Map<String, String> m : mappings) {
                if (type.equals(m.get("type"))) {
                    list.add(m);
                }
            }
        }
        return list;
    }

    private void serve(HttpExchange exchange) {
        try {
            String rawQuery = exchange.getRequestURI().getRawQuery();
            Call call = new Call(exchange.getRequestURI().getPath(), rawQuery);
            parse(rawQuery, call.params);
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(body.toString(StandardCharsets.UTF_8), call.params);
            }
            Object answer = answer(call);
            byte[] bytes;
            String contentType;
            if (answer instanceof byte[]) {
                bytes = (byte[]) answer;
                contentType = "application/vnd.android.package-archive";
            } else if (answer != null) {
                bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
                contentType = answer instanceof String ? "text/plain; charset=UTF-8" : "application/json; charset=UTF-8";
            } else {
                bytes = ("Not found: " + call.path).getBytes(StandardCharsets.UTF_8);
                contentType = "text/plain; charset=UTF-8";
            }
            exchange.getResponseHeaders().set("Content-Type", contentType);
            exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                exchange.sendResponseHeaders(500, -1);
            } catch (Exception ignored) {
            }
        } finally {
            exchange.close();
        }
    }

    static void parse(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(name), decode(value));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** The answer to one call: a String (text), a JSON value, bytes (a file), or null (404). */
    Object answer(Call call) throws Exception {
        String path = call.path;
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (failing.contains(name)) {
            throw new IOException(name + " is failing");
        }
        if (path.contains("/MapServer/")) {
            Thread.sleep(mapDelay);
            return mapQuery(path, call);
        }
        switch (name) {
            case "versionlive.php":
                return liveVersion;
            case "HealthGIS.apk":
                return Files.readAllBytes(new File(DIR, "HealthGIS.apk").toPath());
            case "OTP":
                return otp(call.get("Mobile"));
            case "registrationcheck.php":
                return registrationCheck(call.get("mobile"));
            case "reg.php":
                return register(call);
            case "userid.php":
                return userId(call.get("mobile"));
            case "locationcode.php":
                return locationCode(call);
            case "subcentermappingphoto.php":
                return subcentrePhoto(call);
            default:
        }
        if (name.startsWith("download") && name.endsWith(".php")) {
            return download(name, call);
        }
        Matcher nincheck = Pattern.compile("(\\w+?)Nincheck(new)?\\.php").matcher(name);
        if (nincheck.matches()) {
            String type = nincheck.group(1);
            return findFacility(type, call.get("sub".equals(type) ? "subnin" : "nin")) != null
                    ? "Successfull" : "NIN not found for " + type;
        }
        Matcher mapping = Pattern.compile("(\\w+?)(center)?mapping\\.php").matcher(name);
        if (mapping.matches()) {
            return storeMapping(mapping.group(1), call);
        }
        return null;
    }

    private JSONObject findFacility(String type, String nin) {
        for (JSONObject f : facilities(type)) {
            if (f.optString("nin").equals(nin)) {
                return f;
            }
        }
        return null;
    }

    // ---- Registration and login

    private String otp(String mobile) {
        String otp = String.valueOf(100000 + random.nextInt(900000));
        otps.put(mobile, otp);
        return otp;
    }

    private Map<String, String> user(String mobile) {
        synchronized (users) {
            for (Map<String, String> u : users) {
                if (u.get("mobile").equals(mobile)) {
                    return u;
                }
            }
        }
        return null;
    }

    private JSONArray registrationCheck(String mobile) throws Exception {
        JSONArray answer = new JSONArray();
        Map<String, String> u = user(mobile);
        if (u != null) {
            answer.put(new JSONObject().put("mobile", u.get("mobile")));
        }
        return answer;
    }

    private synchronized String register(Call call) {
        String mobile = call.get("mobile");
        if (!mobile.matches("[6-9][0-9]{9}") || call.get("username").isEmpty()) {
            return "Invalid registration";
        }
        if (user(mobile) != null) {
            return "Mobile number already registered";
        }
        Map<String, String> u = new LinkedHashMap<>();
        for (String key : new String[]{"username", "department", "designation", "mobile", "email"}) {
            u.put(key, call.get(key));
        }
        u.put("user_id", String.valueOf(41 + users.size()));
        users.add(u);
        return "successful!";
    }

    private JSONArray userId(String mobile) throws Exception {
        JSONArray answer = new JSONArray();
        Map<String, String> u = user(mobile);
        if (u != null) {
            answer.put(new JSONObject().put("user_id", u.get("user_id")).put("name", u.get("username")));
        }
        return answer;
    }

    // ---- Map service (ArcGIS REST query): where (1=1, FIELD='value' joined with AND), outFields,
    // orderByFields and returnDistinctValues over the districts, talukas and villages.

    private JSONObject mapQuery(String path, Call call) throws Exception {
        List<JSONObject> rows;
        if (path.endsWith("admin_state_2011/MapServer/2/query")) {
            rows = districts;
        } else if (path.endsWith("admin_state_2011/MapServer/3/query")) {
            rows = talukas;
        } else if (path.endsWith("admin_village_16/MapServer/0/query")) {
            rows = villages;
        } else {
            return new JSONObject().put("error", new JSONObject().put("code", 400).put("message", "No such layer"));
        }
        Map<String, String> where = new LinkedHashMap<>();
        // Only "1=1" or equality terms of the form FIELD='value' joined by AND are understood
        // here; an ArcGIS map service accepts general SQL where clauses, which this answers with
        // an "Invalid where" error.
        String clause = call.get("where").trim();
        if (!clause.replace(" ", "").equals("1=1")) {
            for (String term : clause.split("(?i)\\s+AND\\s+")) {
                Matcher m = Pattern.compile("\\s*(\\w+)\\s*=\\s*'([^']*)'\\s*").matcher(term);
                if (!m.matches()) {
                    return new JSONObject().put("error", new JSONObject().put("code", 400).put("message", "Invalid where: " + clause));
                }
                where.put(m.group(1), m.group(2));
            }
        }
        List<String> outFields = fields(call.get("outFields"));
        List<JSONObject> selected = new ArrayList<>();
        for (JSONObject row : rows) {
            boolean match = true;
            for (Map.Entry<String, String> w : where.entrySet()) {
                match &= row.optString(w.getKey()).equals(w.getValue());
            }
            if (match) {
                JSONObject attributes = new JSONObject();
                for (java.util.Iterator<String> keys = row.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    if (outFields.contains("*") || outFields.contains(key)) {
                        attributes.put(key, row.getString(key));
                    }
                }
                selected.add(attributes);
            }
        }
        // Each order field is compared as a plain ascending string; a term such as "NAME DESC",
        // which an ArcGIS service would sort descending, is taken here as one field name that no
        // row has, so it leaves the order unchanged.
        final List<String> order = fields(call.get("orderByFields"));
        if (!order.isEmpty()) {
            selected.sort(new Comparator<JSONObject>() {
                @Override
                public int compare(JSONObject a, JSONObject b) {
                    for (String key : order) {
                        int c = a.optString(key).compareTo(b.optString(key));
                        if (c != 0) {
                            return c;
                        }
                    }
                    return 0;
                }
            });
        }
        if ("true".equals(call.get("returnDistinctValues"))) {
            LinkedHashSet<String> seen = new LinkedHashSet<>();
            List<JSONObject> distinct = new ArrayList<>();
            for (JSONObject a : selected) {
                if (seen.add(a.toString())) {
                    distinct.add(a);
                }
            }
            selected = distinct;
        }
        JSONArray features = new JSONArray();
        for (JSONObject a : selected) {
            features.put(new JSONObject().put("attributes", a));
        }
        return new JSONObject().put("features", features);
    }

    private static List<String> fields(String list) {
        List<String> fields = new ArrayList<>();
        for (String f : list.split(",")) {
            if (!f.trim().isEmpty()) {
                fields.add(f.trim());
            }
        }
        return fields;
    }

    // ---- Facility downloads: PHC, subcentre, hospital, institute, UPHC, UCHC by taluka code
    // (talname); DH, GH, WH, RH, RRH, SDH100, SDH50, TCU and other by distcode and talcode.

    private static final Map<String, String> DOWNLOADS = new HashMap<>();

    static {
        String[] pairs = {"downloadfacilitynamenew.php", "phc", "downloadSUBfacilitynamenew.php", "sub",
                "downloadhospitalnew.php", "hospital", "downloadinstitutenew.php", "institute",
                "downloaduphcnew.php", "uphc", "downloaduchcnew.php", "uchc", "downloaddh.php", "dh",
                "downloadgh.php", "gh", "downloadwh.php", "wh", "downloadrh.php", "rh", "downloadrrh.php", "rrh",
                "downloadsdh100.php", "sdh100", "downloadsdh50.php", "sdh50", "downloadtcu.php", "tcu",
                "downloadother.php", "other"};
        for (int i = 0; i < pairs.length; i += 2) {
            DOWNLOADS.put(pairs[i], pairs[i + 1]);
        }
    }

    private JSONArray download(String name, Call call) throws Exception {
        String type = DOWNLOADS.get(name);
        if (type == null) {
            return null;
        }
        JSONArray answer = new JSONArray();
        for (JSONObject f : facilities(type)) {
            boolean match = call.params.containsKey("talname")
                    ? f.optString("subdistrict_code").equals(call.get("talname"))
                    : f.optString("dtncode").equals(call.get("distcode")) && f.optString("thncode").equals(call.get("talcode"));
            if (match) {
                JSONObject row = new JSONObject(f.toString());
                row.remove("type");
                answer.put(row);
            }
        }
        return answer;
    }

    private JSONArray locationCode(Call call) throws Exception {
        JSONArray answer = new JSONArray();
        for (JSONObject t : talukas) {
            if (t.getString("THENAME").equals(call.get("Block_Name_English"))) {
                answer.put(new JSONObject().put("State_code", "27").put("District_code", t.getString("DTNCODE"))
                        .put("Block_code", t.getString("THNCODE")));
            }
        }
        return answer;
    }

    // ---- Mapping uploads: a mapping is stored when its record id, coordinates and NIN are valid.

    private String storeMapping(String type, Call call) {
        String nin = call.get("sub".equals(type) ? "subnin" : "phcnin");
        if (call.get("sid").isEmpty() || findFacility(type, nin) == null) {
            return "Invalid mapping";
        }
        try {
            Double.parseDouble(call.get("lat"));
            Double.parseDouble(call.get("long"));
        } catch (NumberFormatException e) {
            return "Invalid mapping";
        }
        Map<String, String> m = new LinkedHashMap<>(call.params);
        m.put("type", type);
        mappings.add(m);
        return "successful!";
    }

    private String subcentrePhoto(Call call) {
        if (call.get("sid").isEmpty() || call.get("upload").isEmpty()) {
            return "Invalid photo";
        }
        photos.put(call.get("sid"), call.get("upload"));
        return "successful!";
    }
}
