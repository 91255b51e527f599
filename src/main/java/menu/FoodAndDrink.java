/*
 * Common view of menu items, so foods and drinks can share one list.
 */
package menu;

public interface FoodAndDrink {
	int getId();
	String getName();
	int getPrice();
	String getDiscription();
	void setId(int id);
}
