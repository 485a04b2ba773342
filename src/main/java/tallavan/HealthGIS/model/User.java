package tallavan.HealthGIS.model;

/**
 * Plain holder for one user of the user table (MydbHelper1.insertUser / insertUserMobile): the
 * user master's fields and a password.
 */
public class User extends UserModel {

    private String password;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

}
