/*
 * Takes menu orders for one seat. A GET shows the menu page. A POST changes the cart of the Seat
 * stored in the session and, when asked, places the order. Placing it sends the cart through
 * CustomerLogic, stores the total, and flags the seat in the application-wide bell list, then the
 * order list page is shown. The session attributes "seat" and "menu" and the application attribute
 * "customerBellList" must already be set.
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

import menu.FoodAndDrink;
import menu.Menu;

import model.CustomerLogic;

import seat.CustomerBellList;
import seat.Seat;

/**
 * 注文の受付を管理
 */
@WebServlet("/OrderServlet")
public class OrderServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;

   	public OrderServlet() {
        super();
    }

	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

    	RequestDispatcher dispatcher = request.getRequestDispatcher("WEB-INF/jsp/menu.jsp");
		dispatcher.forward(request, response);
	}

	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

		// action names the menu item and count its quantity. The cart changes only when both are
		// present.
		String action = request.getParameter("action");
		String count = request.getParameter("count");
		HttpSession session = request.getSession();
		Seat seat = (Seat)session.getAttribute("seat");
		Menu menu = (Menu)session.getAttribute("menu");
		CustomerLogic cl = new CustomerLogic();

		//選ばれた商品をカートに入れる（個数0ならカートから外す）
		if (action != null && count != null) {
			FoodAndDrink item = cl.getDetail(action, menu);
			// A negative count leaves the cart unchanged. A value that is not a number throws
			// NumberFormatException.
			int orderCount = Integer.parseInt(count);
			if (orderCount > 0) {
				seat.addOrder(item, orderCount);
			}
			else if (orderCount == 0) {
				seat.removeOrder(item);
			}
		}

		//カートの中身を注文する
		if (request.getParameter("order") != null && !seat.getOrder().isEmpty()) {
			cl.doOrder(seat);
			// The total is set before setSeatDB, so the seat passed there carries the new price.
			seat.setPrice(cl.getSumPrice(seat.getOrderList()));
			cl.setSeatDB(seat);

			//注文の呼び鈴を鳴らす
			ServletContext application = this.getServletContext();
			CustomerBellList customerBellList = (CustomerBellList)application.getAttribute("customerBellList");
			// The bell list is keyed by the session's Seat object itself. Setting its order flag
			// is how the new order is signalled.
			customerBellList.getCustomerBellList().get(seat).setOrder(true);
			System.out.println("通知：座席" + seat.getSeatNumber() + "からの注文。");
		}

		RequestDispatcher dispatcher = request.getRequestDispatcher("WEB-INF/jsp/orderList.jsp");
		dispatcher.forward(request, response);
	}
}
