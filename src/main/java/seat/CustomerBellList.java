/*
 * Builds one bell per seat of a SeatList and keeps them in a map keyed by the Seat object itself.
 */
package seat;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class CustomerBellList implements Serializable {

	/**
	 * Seat does not override equals or hashCode, so get finds a bell only when given the exact
	 * Seat instance used as the key here.
	 */
	private Map<Seat, CustomerBell> _customerBellList = new HashMap<Seat, CustomerBell>();

	public CustomerBellList(SeatList seatList) {
		try {
			for (Seat s : seatList.getSeatList()) {
				CustomerBell cb = new CustomerBell(s.getSeatNumber());
				_customerBellList.put(s, cb);
			}
		}
		catch (Exception e) {
			System.out.println("CustomerBellList.java：すべての座席の呼び鈴を生成できません。");
			System.out.println("エラー：終了します。");
			// Any exception while filling the map stops the whole JVM.
			System.exit(0);
		}
		System.out.println("通知：" + seatList.getSeatList().size() + "席の呼び鈴を生成しました。");
	}

	public Map<Seat, CustomerBell> getCustomerBellList() {
		return _customerBellList;
	}
}
