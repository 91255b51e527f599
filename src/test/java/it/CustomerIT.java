/*
 * Integration tests that drive the customer tablet flow over HTTP against a running server. They
 * check results both in the returned HTML and directly in the database. Before all tests one food
 * and one soft drink with unique names are inserted, and afterwards Web.cleanUp removes rows named
 * with the IT_ prefix. Each test seats its own client on a fresh seat, so tests share no session
 * or seat state.
 */
package it;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CustomerIT {
	/**
	 * A fresh suffix on each run keeps page-text checks from matching items left by other runs,
	 * and the IT_ prefix lets cleanUp find them.
	 */
	static final String RICE = Web.unique("IT_rice");
	static final String TEA = Web.unique("IT_tea");

	@BeforeAll
	static void addMenu() throws Exception {
		Web.update("INSERT INTO FOOD(NAME, PRICE, DISCRIPTION, DISPLAY) VALUES('" + RICE + "', 300, 'd', 1)");
		Web.update("INSERT INTO SOFTDRINK(NAME, PRICE, DISCRIPTION, ISSOUR, DISPLAY) VALUES('" + TEA + "', 150, 'd', 0, 1)");
	}

	@AfterAll
	static void cleanUp() throws Exception {
		Web.cleanUp();
	}

	@Test
	void takeSeat() throws Exception {
		String seatName = Web.unique("IT_");
		Web tablet = new Web();
		Web.update("INSERT INTO SEAT(SEATNAME) VALUES('" + seatName + "')");
		tablet.get("StartAppServlet");
		String page = tablet.post("CustomerServlet", "seatNumber", seatName);
		assertTrue(page.contains("メニュー（座席 " + seatName + "）") && page.contains(RICE), page);
		// Taking a seat marks it USED = 1.
		assertEquals("1", Web.query("SELECT USED FROM SEAT WHERE SEATNAME = '" + seatName + "'"));

		// Claiming the same seat again and claiming a name with no SEAT row both return the same
		// message.
		assertTrue(tablet.post("CustomerServlet", "seatNumber", seatName).contains("存在しないか、使用中"));
		assertTrue(tablet.post("CustomerServlet", "seatNumber", Web.unique("none")).contains("存在しないか、使用中"));
	}

	@Test
	void orderAddsToListAndPrice() throws Exception {
		String seatName = Web.unique("IT_");
		Web tablet = Web.seated(seatName);
		tablet.post("OrderServlet", "action", RICE, "count", "2");
		tablet.post("OrderServlet", "action", TEA, "count", "5");
		// A count of 0 removes the item from the cart: tea was set to 5 and then to 0, so only
		// rice remains.
		String cart = tablet.post("OrderServlet", "action", TEA, "count", "0");
		assertTrue(cart.contains(RICE) && !cart.contains(TEA), cart);
		tablet.post("OrderServlet", "action", TEA, "count", "1");

		String page = tablet.post("OrderServlet", "order", "order");
		assertTrue(page.contains(RICE + "</td><td>2個") && page.contains(TEA + "</td><td>1個"), page);
		// 2 rice at 300 plus 1 tea at 150 gives 750, which is also stored in SEAT.PRICE.
		assertTrue(page.contains("合計：750円"), page);
		assertEquals("750", Web.query("SELECT PRICE FROM SEAT WHERE SEATNAME = '" + seatName + "'"));

		tablet.post("OrderServlet", "action", RICE, "count", "1");
		page = tablet.post("OrderServlet", "order", "order");
		// The second order adds to the first: rice becomes 3, and 750 + 300 gives 1050.
		assertTrue(page.contains(RICE + "</td><td>3個") && page.contains("合計：1050円"), page);
	}

	@Test
	void callStaff() throws Exception {
		assertTrue(Web.seated(Web.unique("IT_")).get("CallServlet").contains("店員を呼び出しました"));
	}

	@Test
	void askForBill() throws Exception {
		String seatName = Web.unique("IT_");
		Web tablet = Web.seated(seatName);
		// With nothing ordered, the bill page offers ordering instead of a total.
		assertTrue(tablet.get("AccountingServlet").contains("注文する"));

		tablet.post("OrderServlet", "action", RICE, "count", "1");
		tablet.post("OrderServlet", "order", "order");
		String page = tablet.get("AccountingServlet");
		assertTrue(page.contains("座席 " + seatName + " のお会計") && page.contains("合計：300円"), page);
		// The bill request writes a CUSTOMER row whose TIME is hours and minutes of one or two
		// digits each.
		assertTrue(Web.query("SELECT TIME FROM CUSTOMER WHERE SEATNAME = '" + seatName + "'").matches("\\d{1,2}:\\d{1,2}"));
		assertEquals("300", Web.query("SELECT PRICE FROM CUSTOMER WHERE SEATNAME = '" + seatName + "'"));
	}
}
