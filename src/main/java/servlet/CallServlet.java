/*
 * Rings the staff-call bell for the seat stored in the session and shows the call confirmation
 * page. It depends on the "customerBellList" application attribute and on the "seat" session
 * attribute set when the customer sat down.
 */
package servlet;

import java.io.IOException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import seat.CustomerBellList;
import seat.Seat;

/**
 * 店員呼び出し
 */
@WebServlet("/CallServlet")
public class CallServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;

   	public CallServlet() {
        super();
    }

	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

		ServletContext application = this.getServletContext();
		CustomerBellList customerBellList = (CustomerBellList)application.getAttribute("customerBellList");

		HttpSession session = request.getSession();
		Seat seat = (Seat)session.getAttribute("seat");

		//呼び鈴を鳴らす
		customerBellList.getCustomerBellList().get(seat).setCall(true);
		System.out.println("通知：座席" + seat.getSeatNumber() + "からの呼び出し。");

		// The call flag stays true until EmployeeServlet receives bellType "call" for this seat.
		RequestDispatcher dispatcher = request.getRequestDispatcher("WEB-INF/jsp/call.jsp");
		dispatcher.forward(request, response);
	}
}
