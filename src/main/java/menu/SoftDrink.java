/*
 * Concrete Drink that adds nothing of its own; the shorter constructor passes id 0.
 */
package menu;

public class SoftDrink extends Drink {
	public SoftDrink(int id, String name,int price,boolean isSour,String discription,boolean display) {
		super(id,name,price,isSour,discription,display);
	}
	public SoftDrink(String name,int price,boolean isSour,String discription,boolean display) {
		super(0,name,price,isSour,discription,display);
	}

}
