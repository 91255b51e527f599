/*
 * Holds three independent flags for one seat's bell: staff call, checkout and order. Each starts
 * false and changes only through its setter.
 */
package seat;

public class CustomerBell {

	private boolean _isCall = false;
	private boolean _isAccounting = false;
	private boolean _isOrder = false;

	public CustomerBell() {
	}

	/**
	 * Only logs the creation; the seat name is not kept.
	 */
	public CustomerBell(String seatName) {
		System.out.println("通知：座席「" + seatName + "」の呼び鈴を生成");
	}

	public boolean isCall() {
		return _isCall;
	}

	public void setCall(boolean isCall) {
		_isCall = isCall;
	}

	public boolean isAccounting() {
		return _isAccounting;
	}

	public void setAccounting(boolean isAccounting) {
		_isAccounting = isAccounting;
	}

	public boolean isOrder() {
		return _isOrder;
	}

	public void setOrder(boolean isOrder) {
		_isOrder = isOrder;
	}
}
