/*
 * Integration tests for the staff side: login, the bell list of calls, orders and bills, and the
 * option actions that add, switch or delete menu items, seats and employees and update the store
 * name. Most tests log in through loggedIn, which returns a client whose cookies carry the staff
 * session, and then check both page text and database rows. Some tests call application classes
 * in-process instead of over HTTP: Menu to read the filtered menu, CounterListener with a fake
 * context to write customer history, and OptionLogic.checkText directly. The soup item is inserted
 * once before all tests. Two tests that change shared rows undo the change in finally blocks.
 */
package it;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import listener.CounterListener;
import menu.Menu;
import model.OptionLogic;

class StaffIT {
	static final String SOUP = Web.unique("IT_soup");

	@BeforeAll
	static void addMenu() throws Exception {
		Web.update("INSERT INTO FOOD(NAME, PRICE, DISCRIPTION, DISPLAY) VALUES('" + SOUP + "', 400, 'd', 1)");
	}

	@AfterAll
	static void cleanUp() throws Exception {
		Web.cleanUp();
	}

	/**
	 * Fails the calling test at once if the login page is not the staff page, so later steps never
	 * run on a client that is not logged in.
	 */
	static Web loggedIn() throws Exception {
		Web staff = new Web();
		String page = staff.post("LoginServlet", "id", "admin", "pass", "password");
		assertTrue(page.contains("従業員ページ") && page.contains("さんがログイン中"), page);
		return staff;
	}

	@Test
	void logIn() throws Exception {
		loggedIn();
		// A fresh client with a wrong password gets the error message and a link to registration.
		String page = new Web().post("LoginServlet", "id", "admin", "pass", "wrong1");
		assertTrue(page.contains("ログイン情報が正しくありません。") && page.contains("従業員登録"), page);
	}

	@Test
	void answerBells() throws Exception {
		String seatName = Web.unique("IT_");
		Web tablet = Web.seated(seatName);
		tablet.post("OrderServlet", "action", SOUP, "count", "2");
		tablet.post("OrderServlet", "order", "order");
		tablet.post("OrderServlet", "action", SOUP, "count", "1");
		tablet.post("OrderServlet", "order", "order");
		// After two orders, a staff call and a bill request, the seat has two order entries, one
		// call and one bill waiting.
		tablet.get("CallServlet");
		tablet.get("AccountingServlet");

		Web staff = loggedIn();
		String page = staff.get("EmployeeServlet");
		// The bill total is 3 soups at 400, which gives 1200.
		assertTrue(page.contains(seatName + "：呼び出し") && page.contains(seatName + "：会計 1200円"), page);
		assertTrue(page.contains(SOUP + " 2個") && page.contains(SOUP + " 1個"), page);

		// Index 0 is the first order placed, so answering it removes the 2-soup entry and keeps
		// the 1-soup one.
		page = staff.post("EmployeeServlet", "bellType", "order", "seatName", seatName, "orderedListCount", "0");
		assertTrue(!page.contains(SOUP + " 2個") && page.contains(SOUP + " 1個"), page);
		// Answering index 0 again clears the last order entry for this seat.
		page = staff.post("EmployeeServlet", "bellType", "order", "seatName", seatName, "orderedListCount", "0");
		assertFalse(page.contains(seatName + "：注文"), page);
		page = staff.post("EmployeeServlet", "bellType", "call", "seatName", seatName);
		assertFalse(page.contains(seatName + "：呼び出し"), page);
		page = staff.post("EmployeeServlet", "bellType", "accounting", "seatName", seatName);
		assertFalse(page.contains(seatName + "：会計"), page);
		// Answering the bill resets both USED and PRICE to 0, so their sum is 0.
		assertEquals("0", Web.query("SELECT USED + PRICE FROM SEAT WHERE SEATNAME = '" + seatName + "'"));

		// 次のお客様は空の注文リストから始まる
		tablet.post("CustomerServlet", "seatNumber", seatName);
		// A POST with no parameters just renders the current cart, which here shows that the new
		// session starts empty.
		page = tablet.post("OrderServlet");
		assertTrue(!page.contains(SOUP) && page.contains("合計：0円"), page);
	}

	@Test
	void menuItemAddSwitchDelete() throws Exception {
		Web staff = loggedIn();
		String name = Web.unique("IT_sake");
		assertTrue(staff.post("OptionServlet", "action", "addMenu", "menuType", "alcohol", "name", name, "price", "500",
				"discription", "d", "display", "true", "isSour", "true", "abv", "15").contains("メニューを追加しました。"));
		// The ID is found by matching every field sent, which also shows how each was stored: true
		// as 1 and the ABV as the text 15.
		String id = Web.query("SELECT ID FROM ALCOHOL WHERE NAME = '" + name + "' AND PRICE = 500 AND ISSOUR = 1 AND ABV = '15' AND DISPLAY = 1");

		assertTrue(staff.post("OptionServlet", "action", "switchMenu", "menuType", "alcohol", "switchMenuId", id,
				"isDisplay", "false").contains("更新しました。"));
		assertEquals("0", Web.query("SELECT DISPLAY FROM ALCOHOL WHERE ID = " + id));

		assertTrue(staff.post("OptionServlet", "action", "deleteMenu", "menuType", "alcohol", "deleteMenu", id)
				.contains("メニューを削除しました。"));
		// query gives null when no row matches, which is how the deletion is confirmed.
		assertNull(Web.query("SELECT ID FROM ALCOHOL WHERE ID = " + id));
	}

	@Test
	void seatAddDelete() throws Exception {
		Web staff = loggedIn();
		String name = Web.unique("IT_");
		assertTrue(staff.post("OptionServlet", "action", "addSeat", "addSeatName", name).contains("座席を追加しました。"));
		String id = Web.query("SELECT ID FROM SEAT WHERE SEATNAME = '" + name + "'");
		assertTrue(staff.post("OptionServlet", "action", "deleteSeat", "deleteSeatId", id).contains("座席を削除しました。"));
		assertNull(Web.query("SELECT ID FROM SEAT WHERE ID = " + id));
	}

	@Test
	void employeeAddDelete() throws Exception {
		Web staff = loggedIn();
		String id = Web.unique("it");
		assertTrue(staff.post("OptionServlet", "action", "addEmployee", "name", "山田", "id", id, "pass", "abc123",
				"position", "管理人").contains("従業員を追加しました。"));
		assertEquals("山田 管理人", Web.query("SELECT CONCAT(NAME, ' ', POSITION) FROM EMPLOYEES WHERE ID = '" + id + "'"));
		assertTrue(staff.post("OptionServlet", "action", "deleteEmployee", "deleteEmployeeId", id).contains("従業員を削除しました。"));
		assertNull(Web.query("SELECT ID FROM EMPLOYEES WHERE ID = '" + id + "'"));
	}

	@Test
	void storeNameUpdate() throws Exception {
		Web staff = loggedIn();
		staff.get("StartAppServlet");
		// The current name is saved so that finally can restore it whether or not an assertion
		// fails.
		String original = Web.query("SELECT STORENAME FROM STOREDATA");
		String name = Web.unique("食堂");
		try {
			assertTrue(staff.post("OptionServlet", "action", "updateStoreData", "storeName", name).contains("店舗情報を更新しました。"));
			assertEquals(name, Web.query("SELECT STORENAME FROM STOREDATA"));
			// A new client with no session sees the new name on the start page.
			assertTrue(new Web().get("StartAppServlet").contains(name));
		} finally {
			Web.update("UPDATE STOREDATA SET STORENAME = '" + original + "'");
		}
	}

	@Test
	void invalidSettingsAreRefused() throws Exception {
		Web staff = loggedIn();
		// A price that is not a number is refused.
		assertTrue(staff.post("OptionServlet", "action", "addMenu", "menuType", "food", "name", "IT_x", "price", "abc",
				"discription", "d").contains("入力が正しくありません。"));
		// A symbol in the name fails the character check.
		assertTrue(staff.post("OptionServlet", "action", "addEmployee", "name", "山田!", "id", Web.unique("it"), "pass",
				"abc123", "position", "スタッフ").contains("使用できない文字が含まれています。"));
	}

	@Test
	void invalidMenuItemsAreLeftOut() throws Exception {
		Web staff = loggedIn();
		try {
			// 説明のないメニューは登録しない
			for (String type : new String[] { "food", "softDrink", "alcohol" }) {
				// Without a description, the add is refused for each of the three menu types.
				assertTrue(staff.post("OptionServlet", "action", "addMenu", "menuType", type, "name", "IT_bad", "price", "100")
						.contains("入力が正しくありません。"), type);
			}
			// 保存済みの不正な行は一覧から外れ、アプリは止まらない
			Web.update("INSERT INTO FOOD(NAME, PRICE, DISPLAY) VALUES('IT_bad', 100, 1)");
			Web.update("INSERT INTO SOFTDRINK(NAME, PRICE, ISSOUR, DISPLAY) VALUES('IT_bad', 100, 0, 1)");
			Web.update("INSERT INTO ALCOHOL(NAME, PRICE, ISSOUR, ABV, DISPLAY) VALUES('IT_bad', 100, 0, '5', 1)");
			Menu menu = new Menu();
			// Menu reads the tables in-process; the bad rows are left out while valid items such
			// as the soup still load.
			assertTrue(menu.getAllMenu().stream().noneMatch(m -> m.getName().equals("IT_bad")));
			assertTrue(menu.getFoodList().stream().anyMatch(f -> f.getName().equals(SOUP)));
		} finally {
			for (String table : new String[] { "FOOD", "SOFTDRINK", "ALCOHOL" }) {
				Web.update("DELETE FROM " + table + " WHERE NAME = 'IT_bad'");
			}
		}
	}

	@Test
	void register() throws Exception {
		String id = Web.unique("it");
		// Registration needs no login, and the response stays on the registration form with a
		// success message.
		String page = new Web().post("OptionServlet", "action", "addEmployeeOnlyStuff", "name", "佐藤", "id", id,
				"pass", "abc123", "position", "スタッフ");
		assertTrue(page.contains("従業員登録") && page.contains("登録完了しました。"), page);
		assertEquals("スタッフ", Web.query("SELECT POSITION FROM EMPLOYEES WHERE ID = '" + id + "'"));
		// cleanUp does not touch EMPLOYEES, so the row is deleted here.
		Web.update("DELETE FROM EMPLOYEES WHERE ID = '" + id + "'");
	}

	@Test
	void shutdownWritesCustomerHistory(@TempDir Path root) throws Exception {
		// The listener writes under WEB-INF/customerData, which the fake context resolves inside
		// the temporary root.
		Path folder = Files.createDirectories(root.resolve("WEB-INF/customerData"));
		Web.update("INSERT INTO CUSTOMER(SEATNAME, TIME, PRICE) VALUES('IT_a', '12:5', 1234)");
		// The count is taken after the insert, so the file must have one line for every CUSTOMER
		// row, including rows left by other tests.
		int count = Integer.parseInt(Web.query("SELECT COUNT(*) FROM CUSTOMER"));

		new CounterListener().contextDestroyed(Web.event(root));

		// The file is named after today's date in yyyyMMdd form with .txt appended.
		List<String> lines = Files.readAllLines(folder.resolve(LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + ".txt"));
		assertEquals(count, lines.size());
		assertTrue(lines.stream().anyMatch(l -> l.contains("TIME : 12:5 , SEATNAME : IT_a , PRICE : 1234円")), lines.toString());
		// Writing the history also empties CUSTOMER.
		assertEquals("0", Web.query("SELECT COUNT(*) FROM CUSTOMER"));
	}

	@Test
	void checkTextRejectsEachField() {
		OptionLogic ol = new OptionLogic();
		// The first call is a valid baseline. Each later call breaks one field: a symbol in the
		// name, a hyphen in the ID, a three-character password, and a position that is not
		// accepted.
		assertTrue(ol.checkText("山田", "yamada", "abc123", "管理人"));
		assertFalse(ol.checkText("山田!", "yamada", "abc123", "管理人"));
		assertFalse(ol.checkText("山田", "ya-mada", "abc123", "管理人"));
		assertFalse(ol.checkText("山田", "yamada", "abc", "管理人"));
		assertFalse(ol.checkText("山田", "yamada", "abc123", "店長"));
	}
}
