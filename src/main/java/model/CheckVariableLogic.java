/*
 * Validates menu items before they are saved. Each check method reads the item's fields through
 * its getters. If any getter returns null or throws, the method reports through displayError and
 * returns false; otherwise it returns true. The method argument only labels the error message.
 * stopApp prints a message and ends the JVM.
 */
package model;

import exception.ErrorCreateTableException;

import java.util.Objects;

import menu.Alcohol;
import menu.Food;
import menu.SoftDrink;

public class CheckVariableLogic {
	/*
	 * ErrorCreateTableException
	 *
	 * Name:
	 * 	CheckVariableLogic.java/<メソッド名>
	 */
	public boolean checkAlcohol(Alcohol alcohol,String method) {
		// Any exception from a getter, including one from a null alcohol argument, is caught below
		// and treated as invalid input.
		try {
			if(
					(Objects.isNull(alcohol.getId()))||
					(Objects.isNull(alcohol.getName()))||
					(Objects.isNull(alcohol.getPrice()))||
					(Objects.isNull(alcohol.isSour()))||
					(Objects.isNull(alcohol.getDiscription()))||
					(Objects.isNull(alcohol.getAbv()))||
					(Objects.isNull(alcohol.getDisplay()))
					) {
				this.displayError(method);
				return false;
			}
			return true;
		}catch(Exception e) {
			this.displayError(method);
			return false;
		}
	}

	public boolean checkSoftDrink(SoftDrink softDrink,String method) {
		try {
			if(
					(Objects.isNull(softDrink.getId()))||
					(Objects.isNull(softDrink.getName()))||
					(Objects.isNull(softDrink.getPrice()))||
					(Objects.isNull(softDrink.isSour()))||
					(Objects.isNull(softDrink.getDiscription()))||
					(Objects.isNull(softDrink.getDisplay()))
					) {
				this.displayError(method);
				return false;
			}
			return true;
		}catch(Exception e) {
			this.displayError(method);
			return false;
		}
	}
	/**
	 * Food has no sour flag or ABV, so only five fields are checked here.
	 */
	public boolean checkFood(Food food,String method) {
		try {
			if(
					(Objects.isNull(food.getId()))||
					(Objects.isNull(food.getName()))||
					(Objects.isNull(food.getPrice()))||
					(Objects.isNull(food.getDiscription()))||
					(Objects.isNull(food.getDisplay()))
					) {
				this.displayError(method);
				return false;
			}
			return true;
		}catch(Exception e) {
			this.displayError(method);
			return false;
		}
	}


	public boolean displayError(String method) {
		try{
			// The exception is thrown and caught here only to print its stack trace, tagged with
			// the caller's method name. The method returns false in every case.
			throw new ErrorCreateTableException("CheckVariableLogic.java/"+method+"："+"変数の形が正しくありません。");
		}catch(Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	public void stopApp() {
		System.out.println("エラー：終了します。");
		System.exit(0);
	}
}
