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
	public boolean checkAlcohol(Alcohol Alcohol,String method) {
		try {
			if(
					(Objects.isNull(Alcohol.getId()))||
					(Objects.isNull(Alcohol.getName()))||
					(Objects.isNull(Alcohol.getPrice()))||
					(Objects.isNull(Alcohol.isSour()))||
					(Objects.isNull(Alcohol.getDiscription()))||
					(Objects.isNull(Alcohol.getAbv()))||
					(Objects.isNull(Alcohol.getDisplay()))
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

	public boolean checkSoftDrink(SoftDrink SoftDrink,String method) {
		try {
			if(
					(Objects.isNull(SoftDrink.getId()))||
					(Objects.isNull(SoftDrink.getName()))||
					(Objects.isNull(SoftDrink.getPrice()))||
					(Objects.isNull(SoftDrink.isSour()))||
					(Objects.isNull(SoftDrink.getDiscription()))||
					(Objects.isNull(SoftDrink.getDisplay()))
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
	public boolean checkFood(Food Food,String method) {
		try {
			if(
					(Objects.isNull(Food.getId()))||
					(Objects.isNull(Food.getName()))||
					(Objects.isNull(Food.getPrice()))||
					(Objects.isNull(Food.getDiscription()))||
					(Objects.isNull(Food.getDisplay()))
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
