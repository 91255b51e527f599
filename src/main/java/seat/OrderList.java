/*
 * Keeps a map of item counts next to a list of Order objects in the order they were added.
 */
package seat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import menu.FoodAndDrink;

public class OrderList {

	private HashMap<FoodAndDrink, Integer> _orderList = new HashMap<FoodAndDrink, Integer>();
	private List<Order> _orderedList = new ArrayList<Order>();

	public HashMap<FoodAndDrink, Integer> getOrderList() {
		return _orderList;
	}

	public List<Order> getOrderedList() {
		return _orderedList;
	}

	public void addOrderList(FoodAndDrink fad, int count) {
		_orderList.put(fad, count);
	}

	public void addOrdered(Order order) {
		_orderedList.add(order);
	}

	/**
	 * Removes only the first element equal to the argument; Order keeps identity equality, so that
	 * means the same instance.
	 */
	public void removeOrdered(Order order) {
		_orderedList.remove(order);
	}
}
