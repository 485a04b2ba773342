/*
 * Checks PostgreMydb against a live PostgreSQL server. A private helper reads the class's private
 * boolean "status" by reflection after construction. With the configured host the status is true
 * and getExtraConnection gives a connection that can run a query. With the host property pointed
 * at an address where no server listens, the status is false and no connection is handed out.
 */
package tallavan.HealthGIS.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.Test;

/** Needs the PostgreSQL server that .ci/run starts; healthgis.postgres.host (pom.xml) points at it. */
public class PostgreMydbTest {

    /**
     * Reads the private "status" field; setAccessible lets the test read it, and renaming the
     * field breaks this helper with NoSuchFieldException.
     */
    private static boolean status(PostgreMydb db) throws Exception {
        Field status = PostgreMydb.class.getDeclaredField("status");
        status.setAccessible(true);
        return status.getBoolean(db);
    }

    @Test
    public void connectsAndHandsOutWorkingConnections() throws Exception {
        PostgreMydb db = new PostgreMydb();
        assertTrue(status(db));
        Connection c = db.getExtraConnection();
        try {
            // A constant query shows the connection really reaches the server, which answers 42.
            ResultSet rs = c.createStatement().executeQuery("SELECT 6 * 7");
            assertTrue(rs.next());
            assertEquals(42, rs.getInt(1));
        } finally {
            // The connection is closed even when an assertion fails, so that no session is left
            // open on the server.
            c.close();
        }
    }

    @Test
    public void noServerAtTheAddressGivesStatusFalseAndNoConnection() throws Exception {
        // The configured host is saved so the finally block can put it back for later tests in the
        // same JVM.
        String host = System.getProperty("healthgis.postgres.host");
        // the server listens on 127.0.0.1 only (Debian's default listen_addresses 'localhost')
        System.setProperty("healthgis.postgres.host", "127.0.0.2");
        try {
            // The property is set before construction, so this instance is built against
            // 127.0.0.2.
            PostgreMydb db = new PostgreMydb();
            assertFalse(status(db));
            // With the connection failing, getExtraConnection gives null rather than throwing.
            assertNull(db.getExtraConnection());
        } finally {
            System.setProperty("healthgis.postgres.host", host);
        }
    }
}
