/*
 * Serves the store settings screen. GET forwards straight to option.jsp. POST picks one operation
 * by the "action" parameter: menu visibility, menu, seat and employee add or delete go through
 * OptionLogic, and the store name goes through StoreDataDAO. Each branch starts from a default
 * invalid-input message and replaces it only when its operation reports success. The message is
 * passed to the JSP as the "result" request attribute.
 */
package servlet;

import dao.StoreDataDAO;

import java.io.IOException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import model.Employee;
import model.OptionLogic;
import model.StoreData;

@WebServlet("/OptionServlet")
public class OptionServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;

	/**
	 * @see HttpServlet#HttpServlet()
	 */
	public OptionServlet() {
		super();
	}

	/**
	 * @see HttpServlet#doGet(HttpServletRequest request, HttpServletResponse
	 *      response)
	 */
	protected void doGet(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		RequestDispatcher dispatcher = request.getRequestDispatcher("WEB-INF/jsp/option.jsp");
		dispatcher.forward(request, response);
	}

	/**
	 * @see HttpServlet#doPost(HttpServletRequest request, HttpServletResponse
	 *      response)
	 */
	protected void doPost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		String action = request.getParameter("action");
		OptionLogic ol = new OptionLogic();
		// Default message meaning the input is invalid; a branch whose operation returns false
		// leaves this text in place.
		String result = "入力が正しくありません。";
		// Set before the switch so that the catch blocks, which forward without reaching the final
		// setAttribute, still carry the default message.
		request.setAttribute("result", result);
		RequestDispatcher dispatcher = request.getRequestDispatcher("WEB-INF/jsp/option.jsp");
		// An action that matches no case falls through to the final forward with the default
		// message.
		switch (action) {
		case "switchMenu":
			try {

				String switchMenuType = request.getParameter("menuType");
				// parseInt throws NumberFormatException when the id is missing or not numeric; the
				// catch below turns that into the default message.
				int switchMenuId = Integer.parseInt(request.getParameter("switchMenuId"));
				// Boolean.valueOf(String) gives true only for "true" in any letter case, so a
				// missing or misspelled value hides the menu.
				boolean isDisplay = Boolean.valueOf(request.getParameter("isDisplay"));
				if (ol.switchMenu(switchMenuType, switchMenuId, isDisplay)) {
					result = "更新しました。";
					System.out.println("通知：メニューの表示を切り替えました。");
				}
			} catch (Exception e) {
				// On any failure, forward at once with the default result and return, skipping the
				// shared forward at the end.
				dispatcher.forward(request, response);
				return;
			}
			break;
		case "deleteMenu":
			try {

				String deleteMenuType = request.getParameter("menuType");
				// The menu id to delete is read from the parameter named "deleteMenu".
				int deleteMenuId = Integer.parseInt(request.getParameter("deleteMenu"));
				if (ol.deleteMenu(deleteMenuType, deleteMenuId)) {
					result = "メニューを削除しました。";
					System.out.println("通知：メニューをDBから削除しました。");
				}
			} catch (Exception e) {
				dispatcher.forward(request, response);
				return;
			}
			break;
		case "addSeat":
			String addSeatName = request.getParameter("addSeatName");
			if (ol.addSeat(addSeatName)) {
				result = "座席を追加しました。";
				System.out.println("通知：座席をDBに登録しました。");
			}
			break;
		case "deleteSeat":
			// This case has no try block, so a non-numeric id escapes doPost as a
			// NumberFormatException.
			int deleteSeatId = Integer.parseInt(request.getParameter("deleteSeatId"));
			if (ol.deleteSeat(deleteSeatId)) {
				result = "座席を削除しました。";
				System.out.println("通知：座席をDBから削除しました。");
			}
			break;
		case "addMenu":
			try {
				String menuType = request.getParameter("menuType");
				String addMenuName = request.getParameter("name");
				int price = Integer.parseInt(request.getParameter("price"));
				String discription = request.getParameter("discription");
				boolean display = Boolean.valueOf(request.getParameter("display"));
				boolean isSour = Boolean.valueOf(request.getParameter("isSour"));
				String abv = request.getParameter("abv");
				// createItem builds the menu item from the form values and addMenu stores it; an
				// exception from either lands in the catch below.
				if (ol.addMenu(ol.createItem(menuType, addMenuName, price, discription, display, isSour, abv))) {
					result = "メニューを追加しました。";
					System.out.println("通知：メニューをDBに登録しました。");
				}
			} catch (Exception e) {
				dispatcher.forward(request, response);
				return;
			}
			break;
		case "addEmployee":
			String addEmployeeName = request.getParameter("name");
			String id = request.getParameter("id");
			String pass = request.getParameter("pass");
			String position = request.getParameter("position");
			// All four fields must pass checkText before an Employee is built; otherwise the
			// invalid-characters message is shown.
			if (ol.checkText(addEmployeeName, id, pass, position)) {
				Employee employee = new Employee(addEmployeeName, id, pass, position);
				if(ol.addEmployee(employee)) {
				result = "従業員を追加しました。";
				}
				System.out.println("通知：従業員をDBに登録しました。");
			} else {
				result = "使用できない文字が含まれています。";
			}

			break;
		case "deleteEmployee":
			String deleteEmployeeId = request.getParameter("deleteEmployeeId");
			if (ol.deleteEmployee(deleteEmployeeId)) {
				result = "従業員を削除しました。";
				System.out.println("通知：従業員をDBから削除しました。");
			}
			break;
		case "updateStoreData":
			String storeName = request.getParameter("storeName");
			//applicationスコープからstoreDataを取得
			ServletContext application = this.getServletContext();
			// The StoreData object is shared through application scope, so setting its name
			// changes it for every request, whether or not the DB update succeeds.
			StoreData storeData =(StoreData)application.getAttribute("storeData");
			//storeData更新
			storeData.setStoreName(storeName);
			StoreDataDAO storeDataDAO =new StoreDataDAO();
			//DB更新
			if(storeDataDAO.updateStoreData(storeData)) {
				
				result = "店舗情報を更新しました。";
			System.out.println("通知：DBの店舗情報を更新しました。");
			}else {
				System.out.println("エラー：DBの店舗情報を更新できません。");
			}
			break;
		// Unlike the other cases, this one sets the result and forwards to registerForm.jsp
		// itself, then returns without reaching the final forward.
		case "addEmployeeOnlyStuff":
			//従業員を登録し、registerForm.jspへ遷移する。
			String osName = request.getParameter("name");
			String osId = request.getParameter("id");
			String osPass = request.getParameter("pass");
			String osPosition = request.getParameter("position");
			if(ol.checkText(osName,osId,osPass,osPosition)) {
				//入力値に問題がなければインスタンス生成とDB登録
				Employee osEmployee =new Employee(osName,osId,osPass,osPosition);
				if (ol.addEmployee(osEmployee)) {
					result ="登録完了しました。";
					System.out.println("通知：従業員をDBに登録しました。");
				}
			}else {
				result ="使用できない文字が含まれています。";
			}
			request.setAttribute("result", result);
			RequestDispatcher registerDispatcher = request.getRequestDispatcher("WEB-INF/jsp/registerForm.jsp");
			registerDispatcher.forward(request, response);
			return;
		}
		// Replaces the attribute set before the switch with the outcome of the branch that ran.
		request.setAttribute("result", result);
		dispatcher.forward(request, response);
	}

}
