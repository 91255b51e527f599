/*
 * Wraps a map from menu item to count. addOrder replaces rather than adds, so addOrder(x, 2)
 * followed by addOrder(x, 3) leaves 3.
 */
package seat;

import java.util.HashMap;

import menu.FoodAndDrink;

public class Order {

	private HashMap<FoodAndDrink, Integer> _order = new HashMap<FoodAndDrink, Integer>();

	public Order() {
	}

	/**
	 * Keeps the caller's map itself, so the caller's later changes show here.
	 */
	public Order(HashMap<FoodAndDrink, Integer> order) {
		_order = order;
	}

	public HashMap<FoodAndDrink, Integer> getOrder() {
		return _order;
	}

	public void setOrder(HashMap<FoodAndDrink, Integer> order) {
		_order = order;
	}

	public void addOrder(FoodAndDrink fad, int count) {
		_order.put(fad, count);
	}

	public void removeOrder(FoodAndDrink fad) {
		_order.remove(fad);
	}
}
