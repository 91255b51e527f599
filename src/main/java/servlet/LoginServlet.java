/*
 * Handles employee login: GET shows the login page, and POST passes the id and pass parameters as
 * a Login to EmployeeLogic.execute. On success it loads the Employee by id and stores it in the
 * session with a new Menu, then forwards to the employee page. On a false result or any exception
 * it returns to the login page.
 */
package servlet;

import dao.EmployeesDAO;

import java.io.IOException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import menu.Menu;

import model.Employee;
import model.EmployeeLogic;
import model.Login;

/**
 * 店員のログインを管理
 */
@WebServlet("/LoginServlet")
public class LoginServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;

   	public LoginServlet() {
        super();
    }

	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

		RequestDispatcher dispatcher = request.getRequestDispatcher("WEB-INF/jsp/login.jsp");
		dispatcher.forward(request, response);
	}

	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {

		String id = request.getParameter("id");
		String pass = request.getParameter("pass");

		RequestDispatcher errorDispatcher = request.getRequestDispatcher("WEB-INF/jsp/login.jsp");
		String errorMsg = "ログイン情報が正しくありません。";
		// The message is attached up front so both failure paths forward with it already set.
		request.setAttribute("errorMsg", errorMsg);

		boolean result = false;
		try {
			Login login = new Login(id, pass);
			EmployeeLogic el = new EmployeeLogic();
			result = el.execute(login);
		}
		catch(Exception e) {
			// Any exception from building Login or running execute counts as a failed login, and
			// the return stops a second forward.
			errorDispatcher.forward(request, response);
			return;
		}

		if (result) {
			//ログイン情報をデータベースから取得
			EmployeesDAO dao = new EmployeesDAO();
			Employee employee = dao.findEmployee(id);
			HttpSession session = request.getSession();

			session.setAttribute("loginEmployee", employee);
			//メニューリストのインスタンスを生成
			Menu menu = new Menu();
			// Each successful login stores a fresh Menu, replacing one left in the session.
			session.setAttribute("menu", menu);

			RequestDispatcher dispatcher = request.getRequestDispatcher("WEB-INF/jsp/employeePage.jsp");
			dispatcher.forward(request, response);
		}
		else {
			errorDispatcher.forward(request, response);
		}
	}
}
