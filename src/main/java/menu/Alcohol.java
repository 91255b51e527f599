/*
 * Menu item for an alcoholic drink that adds an ABV string to the shared drink fields.
 */
package menu;

public class Alcohol extends Drink {
	private String _abv;

	public Alcohol(int id, String name,int price,boolean isSour,String discription,String abv,boolean display) {
		super(id,name,price,isSour,discription,display);
		_abv=abv;	}
	public Alcohol(String name,int price,boolean isSour,String discription,String abv,boolean display) {
		// This constructor takes no id and passes 0 to the parent.
		super(0,name,price,isSour,discription,display);
		_abv=abv;
	}


	public String getAbv() {
		return _abv;
	}





}
