/*
 * Concrete menu food item with an id, name, price, description and display flag; unlike Drink it
 * has no sour flag.
 */
package menu;

public class Food implements FoodAndDrink{
	private int _id;
	private String _name;
	private int _price;
	private String _discription;
	private boolean _display;

	public Food(int id, String name,int price,String discription,boolean display) {
		this.setId(id);
		_name=name;
		_price=price;
		_discription=discription;
		_display=display;
	}
	public Food(String name,int price,String discription,boolean display) {
		// Without an id the item starts at 0 until setId assigns one.
		this.setId(0);
		_name=name;
		_price=price;
		_discription=discription;
		_display=display;
	}

	@Override
	public int getId() {
		return this._id;
	}

	@Override
	public String getName() {
		return this._name;
	}

	@Override
	public int getPrice() {
		return this._price;
	}


	@Override
	public String getDiscription(){
		return _discription;
	}

	/**
	 * getDisplay is not declared in FoodAndDrink, so callers need a Food reference to read it.
	 */
	public boolean getDisplay(){
		return _display;
	}

	@Override
	public void setId(int id) {
		this._id=id;
	}

}
