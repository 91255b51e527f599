/*
 * Id and password pair that EmployeeLogic checks; both are set once and have no setters.
 */
package model;

public class Login {

    private String _id;
    private String _pass;

    public Login(String id, String pass) {
        _id = id;
        _pass = pass;
    }

    public String getId() {
        return _id;
    }

    public String getPass() {
        return _pass;
    }

}
