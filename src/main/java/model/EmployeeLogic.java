/*
 * Checks a login by asking EmployeesDAO for a matching employee and returns true only when one is
 * found.
 */
package model;

import dao.EmployeesDAO;

public class EmployeeLogic {

	public boolean execute(Login login) {
        EmployeesDAO dao = new EmployeesDAO();
        Employee employee = dao.findByLogin(login);

        if (employee!=null) {
            return true;
        }
        return false;
    }

}
