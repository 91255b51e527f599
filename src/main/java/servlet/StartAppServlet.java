/*
 * Handles a GET by reading seat rows into a new seat list kept in the caller's session, building a
 * call-status tracker from that same list, and publishing the tracker and store data in
 * application scope before forwarding to the result page. Each request replaces the
 * application-wide attributes for every user.
 */
package servlet;

import dao.SeatDAO;
import dao.StoreDataDAO;

import java.io.IOException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import model.StoreData;

import seat.CustomerBellList;
import seat.SeatList;

@WebServlet("/StartAppServlet")
public class StartAppServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;

	/**
	 * @throws IOException
	 * @throws ServletException
	 * @see HttpServlet#doGet(HttpServletRequest request, HttpServletResponse
	 *      response)
	 */
	protected void doGet(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		//DBから座席情報の取得
		SeatDAO seatDAO = new SeatDAO();
		// 座席リストのインスタンス
		SeatList seatList = new SeatList(seatDAO.findSeat());
		//HttpSessionスコープに座席をセット
		HttpSession session = request.getSession();
		// Kept per session, so each browser session holds its own list from a fresh query.
		session.setAttribute("seatList", seatList);

		//呼び出し状況を管理するためのインスタンス
		CustomerBellList customerBellList = new CustomerBellList(seatList);
		//applicationスコープに呼び出し状況を管理するインスタンスをセット
		ServletContext application = this.getServletContext();
		// Overwrites any tracker set by an earlier request, discarding its recorded call status.
		application.setAttribute("customerBellList", customerBellList);

		//DBから店舗情報の取得
		StoreDataDAO storeDataDAO = new StoreDataDAO();
		StoreData storeData = storeDataDAO.getStoreData();
		application.setAttribute("storeData", storeData);
		// The page sits under WEB-INF, so it is reachable only through this forward, not by direct
		// URL.
		RequestDispatcher dispatcher = request.getRequestDispatcher("WEB-INF/jsp/startResult.jsp");
		dispatcher.forward(request, response);
	}

}
