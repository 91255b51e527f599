/*
 * Loads foods, soft drinks and alcohol through their DAOs at construction and merges them into one
 * combined list. The getters return the lists themselves, so changes made by callers show up in
 * this Menu.
 */
package menu;

import dao.AlcoholDAO;
import dao.FoodDAO;
import dao.SoftDrinkDAO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Menu implements Serializable{
	private List<Food> _foodList = new ArrayList<Food>();
	private List<SoftDrink> _softDrinkList = new ArrayList<SoftDrink>();
	private List<Alcohol> _alcoholList = new ArrayList<Alcohol>();
	private List<FoodAndDrink> _allMenu = new ArrayList<FoodAndDrink>();
	public Menu (){
		FoodDAO fd = new FoodDAO();
		// The empty lists from the field initializers are replaced by the DAO results.
		_foodList = fd.findAll();
		SoftDrinkDAO sd = new SoftDrinkDAO();
		_softDrinkList = sd.findAll();
		AlcoholDAO ad = new AlcoholDAO();
		_alcoholList = ad.findAll();


		try {
			//個別のリストすべてを_allMenuにまとめる。
			for(Food f: _foodList) {
				_allMenu.add(f);
			}
			for(SoftDrink f: _softDrinkList) {
				_allMenu.add(f);
			}
			for(Alcohol f: _alcoholList) {
				_allMenu.add(f);
			}
		}catch(Exception e) {
			System.out.println("Menu.java："+"すべてのメニューを取得できません。");
			System.out.println("エラー：終了します。");
			// Any exception while merging, such as a null list from a DAO, ends the whole program
			// with exit status 0.
			System.exit(0);
		}
	}

	public List<FoodAndDrink> getAllMenu(){
		return _allMenu;
	}
	public List<Food> getFoodList(){
		return _foodList;
	}
	public List<SoftDrink> getSoftDrinkList(){
		return _softDrinkList;
	}

	public List<Alcohol> getAlcoholList(){
		return _alcoholList;
	}
}
