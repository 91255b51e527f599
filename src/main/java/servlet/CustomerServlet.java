/*
 * Lets a customer claim a seat by number. GET shows the seat number form. POST looks the number up
 * in the session's SeatList, marks the seat used, stores it in the session as "seat" and updates
 * the SEAT table through CustomerLogic. On success it puts a new Menu in the session and shows the
 * menu page; every failure returns to the form with action=error.
 */
package servlet;

import java.io.IOException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import menu.Menu;

import model.CustomerLogic;

import seat.Seat;
import seat.SeatList;

/**
 * 座席への着席を管理
 */
@WebServlet("/CustomerServlet")
public class CustomerServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;

   	public CustomerServlet() {
        super();
    }

	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

    	RequestDispatcher dispatcher = request.getRequestDispatcher("WEB-INF/jsp/seatNumberForm.jsp");
		dispatcher.forward(request, response);
	}

	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

		String seatNumber = request.getParameter("seatNumber");
		HttpSession session = request.getSession();
		SeatList seatList = (SeatList)session.getAttribute("seatList");
		//エラー時の転送先
		RequestDispatcher errorDispatcher = request.getRequestDispatcher("WEB-INF/jsp/seatNumberForm.jsp?action=error");
		for (Seat s : seatList.getSeatList()) {
			//入力された座席が存在するかのチェック
			if (s.getSeatNumber().equals(seatNumber)) {
				if (s.isUsed()) {//使用中ならエラー
					errorDispatcher.forward(request, response);
				}
				else {
					//Seatオブジェクトの座席を利用中に変更
					s.setUsed(true);
					session.setAttribute("seat", s);

					/*
					 * データベースのSEATテーブルを更新
					 */
					CustomerLogic cl = new CustomerLogic();
					if (cl.setSeatDB(s)) {
						//メニューリストのインスタンスを生成
						Menu menu = new Menu();
						session.setAttribute("menu", menu);
						System.out.println("通知：" + seatNumber + "に着席しました。");
						RequestDispatcher dispatcher = request.getRequestDispatcher("WEB-INF/jsp/menu.jsp");
						dispatcher.forward(request, response);
					}
					else {
						System.out.println("CustomerServlet：SEATテーブルを更新できませんでした。");
						errorDispatcher.forward(request, response);
					}
				}
				// Returning here stops the loop after the first matching seat, so the forward at
				// the end runs only when no seat matched.
				return;
			}
		}
		//入力された座席が見つからなければエラー
		errorDispatcher.forward(request, response);
	}
}
