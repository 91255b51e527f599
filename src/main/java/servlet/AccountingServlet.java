/*
 * Handles a customer's checkout request for the seat held in the session. If nothing is in the
 * seat's order list, it shows the order list page instead. Otherwise it saves a customer history
 * row, raises the seat's checkout bell and shows the checkout page.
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

import model.Customer;
import model.CustomerLogic;

import seat.CustomerBellList;
import seat.Seat;

/**
 * 会計画面に移動する
 */
@WebServlet("/AccountingServlet")
public class AccountingServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;

   	public AccountingServlet() {
        super();
    }

	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

		HttpSession session = request.getSession();
		Seat seat = (Seat)session.getAttribute("seat");

		//注文が届いていなければ注文画面へ移動
		if (seat.getOrderList().isEmpty()) {
			RequestDispatcher dispatcher = request.getRequestDispatcher("WEB-INF/jsp/orderList.jsp");
			dispatcher.forward(request, response);
		}
		else {
			//会計する座席名をリクエストスコープに保存
			String seatName = seat.getSeatNumber();
			request.setAttribute("seatName", seatName);

			//顧客履歴をデータベースに保存
			CustomerLogic cl = new CustomerLogic();
			// The record holds the seat number, the time from CustomerLogic and the seat's price
			// as text; for example, a price of 1200 becomes "1200".
			Customer customer = new Customer(seat.getSeatNumber(), cl.getNowTime(), Integer.toString(seat.getPrice()));
			// A failed save is only logged; the bell is still raised and the checkout page is
			// still shown.
			if (! cl.addCustomer(customer)) {
				System.out.println("AccountingServlet.java：顧客履歴を保存できません。");
			}

			/*
			 * 呼び鈴を押す
			 */
			ServletContext application = this.getServletContext();
			CustomerBellList customerBellList = (CustomerBellList)application.getAttribute("customerBellList");
			// The lookup needs the very Seat instance that CustomerBellList used as its key,
			// because Seat relies on identity equality.
			customerBellList.getCustomerBellList().get(seat).setAccounting(true);

			RequestDispatcher dispatcher = request.getRequestDispatcher("WEB-INF/jsp/accounting.jsp");
			dispatcher.forward(request, response);
		}
	}
}
