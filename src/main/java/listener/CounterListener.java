/*
 * Prepares the database when the web application starts and saves customer records when it stops.
 * On startup it works through FOOD, SOFTDRINK, ALCOHOL, EMPLOYEES, SEAT, STOREDATA and CUSTOMER in
 * that order. Any table whose checkTable returns false is created and, except CUSTOMER, seeded
 * with sample rows. If a create fails, displayError ends the JVM, so no later table is handled. On
 * shutdown, customer rows are written to a file under WEB-INF and the table is cleared only if
 * that write succeeds. The class has no fields, and each callback makes its own DAO instances.
 */
package listener;

import dao.AlcoholDAO;
import dao.CustomerDAO;
import dao.EmployeesDAO;
import dao.FoodDAO;
import dao.SeatDAO;
import dao.SoftDrinkDAO;
import dao.StoreDataDAO;

import exception.ErrorCreateTableException;

import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.servlet.annotation.WebListener;

import menu.Alcohol;
import menu.Food;
import menu.SoftDrink;

import model.Customer;
import model.CustomerLogic;
import model.Employee;
import model.StoreData;

//アプリケーション開始時と終了時の処理
@WebListener
public class CounterListener implements ServletContextListener {//イベントリスナ。アプリケーションの開始時と終了時を監視

	// アプリケーション終了時
	public void contextDestroyed(ServletContextEvent sce) {

		ServletContext application = sce.getServletContext();// アプリケーションを取得
		// まずはWEB-INFフォルダの顧客管理ファイルのパスを取得
		String realPath = application.getRealPath("WEB-INF/customerData");
		System.out.println(realPath);

		CustomerDAO customerDAO = new CustomerDAO();
		List<Customer> customerList = customerDAO.findAll();// まずは顧客情報をDBから取得

		// With an empty list no file is written and clearTable is not called.
		if (!customerList.isEmpty()) {// リストが空でないなら
			// Logicを通じてDBに保存していた顧客情報をテキストファイルとして出力
			CustomerLogic customerLogic = new CustomerLogic();
			// clearTable runs only after createFile reports success, so a failed write leaves the
			// rows in the database instead of losing them.
			if (customerLogic.createFile(customerList, realPath)) {
				System.out.println("通知：顧客履歴をテキスト出力");
				customerDAO.clearTable();// 出力後はDBのデータを消していく
			}
		} else {
			System.out.println("通知：顧客履歴はありません。");
		}

		System.out.println("通知：アプリケーションを終了しました。");
	}

	// アプリケーション起動時
	public void contextInitialized(ServletContextEvent sce) {
		FoodDAO foodDAO = new FoodDAO();
		SoftDrinkDAO softDrinkDAO = new SoftDrinkDAO();
		AlcoholDAO alcoholDAO = new AlcoholDAO();
		EmployeesDAO employeesDAO = new EmployeesDAO();
		SeatDAO seatDAO = new SeatDAO();
		CustomerDAO customerDAO = new CustomerDAO();
		StoreDataDAO storeDataDAO = new StoreDataDAO();

		// テーブルFOODのチェック
		if (!foodDAO.checkTable()) {// テーブルデータがないなら
			// Sample rows are added only right after a successful create; a table that checkTable
			// accepts is left as it is and never reseeded.
			if (foodDAO.createTable()) {
				// テーブルにテストデータを格納していく.
				Food testFood1 = new Food("TestFood1", 100, "Test Discription", true);
				Food testFood2 = new Food("TestFood2", 200, "Test Discription", true);
				Food testFood3 = new Food("TestFood3", 300, "Test Discription", true);
				foodDAO.addFood(testFood1);
				foodDAO.addFood(testFood2);
				foodDAO.addFood(testFood3);

				System.out.println("通知：FOODテーブルのテストデータを登録しました。");
			} else {
				String errorMsg = "FOOD";
				// エラー表示して終了
				displayError(errorMsg);
			}
		}

		// テーブルSOFTDRINKのチェック
		if (!softDrinkDAO.checkTable()) {// テーブルデータがないなら
			if (softDrinkDAO.createTable()) {
				// テーブルにテストデータを格納していく.
				SoftDrink testSoftDrink1 = new SoftDrink("TestSoftDrink1", 100, true, "Test Discription", true);
				SoftDrink testSoftDrink2 = new SoftDrink("TestSoftDrink2", 200, false, "Test Discription", true);
				SoftDrink testSoftDrink3 = new SoftDrink("TestSoftDrink3", 300, false, "Test Discription", true);
				softDrinkDAO.addSoftDrink(testSoftDrink1);
				softDrinkDAO.addSoftDrink(testSoftDrink2);
				softDrinkDAO.addSoftDrink(testSoftDrink3);

				System.out.println("通知：SOFTDRINKテーブルのテストデータを登録しました。");
			} else {
				String errorMsg = "SOFTDRINK";
				// エラー表示して終了
				displayError(errorMsg);
			}
		}

		// テーブルALCOHOLのチェック
		if (!alcoholDAO.checkTable()) {// テーブルデータがないなら
			if (alcoholDAO.createTable()) {// テーブルを作成
				// テーブルにテストデータを格納していく.
				Alcohol testAlcohol1 = new Alcohol("TestAlcohol1", 100, true, "Test Discription", "40", true);
				Alcohol testAlcohol2 = new Alcohol("TestAlcohol2", 200, false, "Test Discription", "10", true);
				Alcohol testAlcohol3 = new Alcohol("TestAlcohol3", 300, false, "Test Discription", "5", true);
				alcoholDAO.addAlcohol(testAlcohol1);
				alcoholDAO.addAlcohol(testAlcohol2);
				alcoholDAO.addAlcohol(testAlcohol3);

				System.out.println("通知：ALCOHOLテーブルのテストデータを登録しました。");
			} else {
				String errorMsg = "ALCOHOL";
				// エラー表示して終了
				displayError(errorMsg);
			}
		}

		// テーブルEMPLOYEESのチェック
		if (!employeesDAO.checkTable()) {// テーブルがなければ
			if (employeesDAO.createTable()) {// テーブルを作成
				// The only seeded employee, so a fresh database has exactly one account to sign in
				// with.
				Employee testUser = new Employee("TestUser", "admin", "password", "管理者");
				employeesDAO.addEmployee(testUser);

				System.out.println("通知：EMPLOYEESテーブルのテストデータを登録しました。");
			} else {
				String errorMsg = "EMPLOYEES";
				// エラー表示して終了
				displayError(errorMsg);
			}
		}

		// テーブルSEATのチェック
		if (!seatDAO.checkTable()) {// テーブルがなければ
			if (seatDAO.createTable()) {// テーブルを作成
				// テーブルにテストデータを格納していく.
				seatDAO.addSeat("S1");

				System.out.println("通知：SEATテーブルのテストデータを登録しました。");
			} else {
				String errorMsg = "SEAT";
				// エラー表示して終了
				displayError(errorMsg);
			}
		}

		// テーブルSTOREDATAのチェック
		if (!storeDataDAO.checkTable()) {// テーブルがなければ
			if (storeDataDAO.createTable()) {// テーブルを作成
				// テーブルにテストデータを格納していく.
				StoreData storeData = new StoreData("StoreName");
				// Unlike the other seeded tables, no notice is printed after this row is added.
				storeDataDAO.addStoreData(storeData);
			} else {
				String errorMsg = "STOREDATA";
				// エラー表示して終了
				displayError(errorMsg);
			}
		}

		// テーブルCUSTOMERのチェック
		if (!customerDAO.checkTable()) {// テーブルがなければ
			// CUSTOMER is created empty; it is only filled while the application runs and is
			// emptied again at shutdown.
			if (!customerDAO.createTable()) {
				String errorMsg = "CUSTOMER";
				// エラー表示して終了
				displayError(errorMsg);
			}
		}

		// 座席情報をすべてリセット
		if (seatDAO.resetSeat()) {
			System.out.println("通知：SEATテーブルの着席状況をリセットしました。");
		}

		System.out.println("通知：アプリケーションを起動しました。");
	}

	// エラー表示のメソッド
	public void displayError(String errorMsg) {
		try {
			// The exception is thrown and caught at once, only to print a stack trace that carries
			// the table name before exiting.
			throw new ErrorCreateTableException("CounterListener.java：" + errorMsg + "テーブルを作成できません。");// カスタム例外
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("エラー：終了します。");
			// System.exit stops the whole JVM, including the servlet container and any other
			// applications it hosts, not just this one.
			System.exit(1);// 0は正常終了，0以外は異常終了
		}
	}
}
