/*
 * Checks startup. Calling the listener's init directly must leave all seven tables present and no
 * seat marked as used. The start page must show the store name and the seat count read from the
 * database.
 */
package it;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import listener.CounterListener;

class StartIT {

	@Test
	void startUpCreatesTablesAndFreesSeats(@TempDir Path root) throws Exception {
		String seatName = Web.unique("U");
		// A seat left with USED = 1 shows whether startup frees seats that are in use.
		Web.update("INSERT INTO SEAT(SEATNAME, PRICE, USED) VALUES('" + seatName + "', 0, 1)");

		new CounterListener().contextInitialized(Web.event(root));

		for (String table : new String[] { "FOOD", "SOFTDRINK", "ALCOHOL", "EMPLOYEES", "SEAT", "STOREDATA", "CUSTOMER" }) {
			assertEquals(table, Web.query("SELECT TABLE_NAME FROM information_schema.TABLES WHERE TABLE_SCHEMA = 'orderApp' AND TABLE_NAME = '" + table + "'"));
		}
		assertEquals("0", Web.query("SELECT COUNT(*) FROM SEAT WHERE USED = 1"));
		Web.update("DELETE FROM SEAT WHERE SEATNAME = '" + seatName + "'");
	}

	@Test
	void startPageShowsStoreNameAndSeatCount() throws Exception {
		String page = new Web().get("StartAppServlet");
		assertTrue(page.contains(Web.query("SELECT STORENAME FROM STOREDATA")), page);
		assertTrue(page.contains("座席を" + Web.query("SELECT COUNT(*) FROM SEAT") + "席"), page);
	}
}
