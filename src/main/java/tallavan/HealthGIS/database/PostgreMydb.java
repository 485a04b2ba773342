/*
 * Builds a JDBC URL for a PostgreSQL server and, when constructed, makes one test connection on a
 * worker thread to set a status flag, closing it at once. getExtraConnection opens a fresh
 * connection with the same URL and credentials on every call. The host can be replaced through the
 * healthgis.postgres.host system property.
 */
package tallavan.HealthGIS.database;

import java.sql.Connection;
import java.sql.DriverManager;

public class PostgreMydb {
    private boolean status;
    private final String host= "10.0.2.2";
    private final String database= "postgres";
    private final int port=5432;
    private final String user= "postgres";
    private final String pass= "DB_PASSWORD";

    private Connection connection;

    /**
     * Format pattern filled once by the constructor; afterwards the field holds the finished URL.
     */
    private String url="jdbc:postgresql://%s:%d/%s";


    public PostgreMydb(){
        url=String.format(url, System.getProperty("healthgis.postgres.host", host), port, database);
        connect();
        System.out.println("connection status:"+status);
        System.out.println("*****************************************************************************************************************************"+status);
    }

    // Opens the connection on a worker thread and waits for it to finish
    private void connect() {
        Thread thread=new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Class.forName("org.postgresql.Driver");

                    connection=DriverManager.getConnection(url, user, pass);
                    // This connection only sets status and is closed at once; work needs
                    // getExtraConnection.
                    connection.close();
                    status=true;
                    System.out.println("connected:"+status);
                    System.out.println("+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++"+status);
                } catch (Exception e) {
                    status=false;
                    System.out.print(e.getMessage());
                    e.printStackTrace();
                }
            }});
        thread.start();
        try{
            // join blocks the constructor until the attempt ends, so status is final before it is
            // printed.
            thread.join();
        }catch(Exception e){
            e.printStackTrace();
            status=false;
        }
    }

    /**
     * Returns a new open connection the caller must close, or null when the driver is missing or
     * connecting fails; it runs on the calling thread.
     */
    public Connection getExtraConnection( ){
        Connection c=null;
        try{
            Class.forName("org.postgresql.Driver");

            c=DriverManager.getConnection(url, user, pass);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return c;
    }


}
