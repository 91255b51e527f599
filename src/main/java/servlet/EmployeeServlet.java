/*
 * Lets staff answer bells. GET shows the employee page. POST finds the seat named by seatName
 * among the bell map's keys and, depending on bellType, ends a checkout by resetting the seat,
 * removes one delivered order, or clears a call. It then redirects back to the page.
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

import model.CustomerLogic;

import seat.CustomerBellList;
import seat.Seat;

/**
 * 店員による呼び鈴の応答を管理
 */
@WebServlet("/EmployeeServlet")
public class EmployeeServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;

   	public EmployeeServlet() {
        super();
    }

	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

		RequestDispatcher dispatcher = request.getRequestDispatcher("WEB-INF/jsp/employeePage.jsp");
		dispatcher.forward(request, response);
	}

	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

		String bellType = request.getParameter("bellType");
		String seatName = request.getParameter("seatName");

		ServletContext application = this.getServletContext();
		CustomerBellList customerBellList = (CustomerBellList)application.getAttribute("customerBellList");

		//座席名に一致する座席を検索
		Seat seat = null;
		// The loop has no break, so if seat numbers repeat, the last match in the map's iteration
		// order wins.
		for (Seat s : customerBellList.getCustomerBellList().keySet()) {
			if (s.getSeatNumber().equals(seatName)) {
				seat = s;
			}
		}

		switch(bellType) {
		case "accounting" :
			//会計時の呼び鈴を止める
			customerBellList.getCustomerBellList().get(seat).setAccounting(false);

			//着席していた座席のSeatオブジェクトの座席を未使用に変更
			seat.setPrice(0);
			// These getters return the seat's live collections, so clearing them empties the
			// seat's own order data for the next customer.
			seat.getOrderList().clear();
			seat.getOrderedList().clear();
			seat.setUsed(false);
			CustomerLogic cl = new CustomerLogic();
			// The SEAT table is updated from the reset seat, now unused with price 0.
			cl.setSeatDB(seat);

	    	//セッションスコープから座席情報を削除
			HttpSession session = request.getSession();
			session.removeAttribute("seat");
			break;
		case "order" :
			//呼び鈴が鳴った注文リストのキーを取得
			int orderedListCount = Integer.parseInt(request.getParameter("orderedListCount"));
			seat.getOrderedList().remove(seat.getOrderedList().get(orderedListCount));
			//注文リストが空ならば呼び鈴を止める
			if (seat.getOrderedList().isEmpty()) {
				customerBellList.getCustomerBellList().get(seat).setOrder(false);
			}
			break;
		case "call" :
			//呼び出しベルを止める
			customerBellList.getCustomerBellList().get(seat).setCall(false);
			break;
		}
		// A bellType that matches no case changes nothing and reaches this redirect, which reloads
		// the employee page with GET.
		response.sendRedirect("EmployeeServlet");
	}
}
