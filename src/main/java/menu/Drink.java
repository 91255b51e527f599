/*
 * Abstract base for drinks that holds the id, name, price, sour flag, description and display flag
 * a subclass passes to its only constructor.
 */
package menu;

public abstract class Drink implements FoodAndDrink{
	private int _id;
	private String _name;
	private int _price;
	private boolean _isSour;
	private String _discription;
	private boolean _display;
	public Drink(int id, String name,int price,boolean isSour,String discription,boolean display){
		// The id is the only field with a setter, so it is the only value that can change after
		// construction.
		this.setId(id);
		_name=name;
		_price=price;
		this._isSour=isSour;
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

	public boolean isSour() {
		return this._isSour;
	}


	@Override
	public String getDiscription(){
		return this._discription;
	}

	public boolean getDisplay(){
		return _display;
	}

	@Override
	public void setId(int id) {
		this._id=id;
	}
}
