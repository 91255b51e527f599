/*
 * Immutable holder of an employee's name, id, password and position, as built from an EMPLOYEES
 * row. All values are set once in the constructor, with name first, and are read back through the
 * getters.
 */
package model;

public class Employee {

    private String _name;
    private String _id;
    private String _pass;
    private String _position;

    public Employee(String name, String id, String pass, String position) {
        _name = name;
        _id = id;
        _pass = pass;
        _position = position;
    }

    public String getName() {
        return _name;
    }

    public String getId() {
        return _id;
    }

    public String getPass() {
        return _pass;
    }

    public String getPosition() {
        return _position;
    }

}
