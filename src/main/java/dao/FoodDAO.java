/*
 * Reads and writes the FOOD table over JDBC, and every method opens and closes its own connection.
 * Building a FoodDAO loads the MySQL driver or fails with IllegalStateException. Rows read by
 * findAll and items given to addFood go through CheckVariableLogic.checkFood: failing rows are
 * dropped from the list, and failing items are refused before the insert. checkTable probes
 * whether the table exists and createTable makes it with five columns. Database errors are printed
 * and reported as null or false.
 */
package dao;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import menu.Food;

import model.CheckVariableLogic;

/*
 * データベースにあるFOODテーブル関連の処理が記述されているクラス。
 */
public class FoodDAO {
	/* JDBC接続のユーザー名パスワードも必要 */
	private final String JDBC_URL = "jdbc:mysql://localhost:3307/orderApp?useSSL=false&useUnicode=true&characterEncoding=UTF-8";
	private final String DB_USER = "root";
	private final String DB_PASS = "";

	public FoodDAO() {
		try {
			// Registers the driver before any connection is requested; without it the object is
			// never created.
			Class.forName("com.mysql.jdbc.Driver");
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException("JDBCドライバを読み込めませんでした");
		}
	}

	/*
	 * FOODテーブルに登録されている内容を全てListに格納して返す機能
	 */
	public List<Food> findAll() {
		// データベースへ接続
		try (Connection conn = DriverManager.getConnection(JDBC_URL, DB_USER, DB_PASS)) {
			// Listの初期化
			List<Food> foodList = new ArrayList<Food>();
			// SELECT文の準備
			String sql = "SELECT ID,NAME,PRICE,DISCRIPTION,DISPLAY FROM FOOD ORDER BY ID DESC";

			// SELECTの実行
			PreparedStatement pStmt = conn.prepareStatement(sql);
			ResultSet rs = pStmt.executeQuery();
			// SELECT文の問い合わせ結果をListに入れる
			while (rs.next()) {
				int id = rs.getInt("ID");
				String name = rs.getString("NAME");
				int price = rs.getInt("PRICE");
				String discription = rs.getString("DISCRIPTION");
				// A NULL DISPLAY reads as false and 0 reads as false, so such an item is treated
				// as hidden.
				boolean display = rs.getBoolean("DISPLAY");
				// Food has no sour flag or strength, so it is built from five values in the same
				// order as the SELECT list.
				Food food = new Food(id, name, price, discription, display);
				/* 変数チェック */
				// 実行中のメソッド名
			    String method = Thread.currentThread().getStackTrace()[1].getMethodName();
			    CheckVariableLogic cvl = new CheckVariableLogic();
			    // Rows that fail validation are skipped quietly, so the returned list may be
			    // shorter than the table.
			    if(cvl.checkFood(food, method) == false) {
			    	continue;// 不正な行は一覧に入れない
			    }
				foodList.add(food);
			}

			// Ordered by descending ID, so the most recently inserted food comes first.
			return foodList;
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("FoodDAO.java：FOODテーブルを取得できません。");
		}
		// Null means the query failed, which callers can tell apart from an empty list for an
		// empty table.
		return null;
	}

	/*
	 * FOODテーブルに行を追加する。
	 */
	public boolean addFood(Food food) {
		/* 変数チェック */
		// 実行中のメソッド名
		String method = Thread.currentThread().getStackTrace()[1].getMethodName();
		CheckVariableLogic cvl = new CheckVariableLogic();
		// Refused items return false before any connection is opened.
		if(cvl.checkFood(food, method) == false) {
			System.out.println("エラー：変数の値が正しくありません。");
			return false;
		}
		// データベースへ接続
		try (Connection conn = DriverManager.getConnection(JDBC_URL, DB_USER, DB_PASS)) {
			// NULL for ID lets AUTO_INCREMENT pick the next key, whatever ID the Food object
			// carries.
			String sql = "INSERT INTO FOOD(ID, NAME, PRICE, DISCRIPTION, DISPLAY) VALUES( NULL, ?, ?, ?, ?)";
			PreparedStatement pStmt = conn.prepareStatement(sql);
			pStmt.setString(1, food.getName());
			pStmt.setInt(2, food.getPrice());
			pStmt.setString(3, food.getDiscription());
			pStmt.setBoolean(4, food.getDisplay());
			int result = pStmt.executeUpdate();
			// Success only when exactly one row was inserted.
			if (result != 1) {
				return false;
			}
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("FoodDAO.java：DBにフードを登録できません。");
		}
		return false;
	}

	/*
	 * FOODテーブルから行を削除する
	 */
	public boolean deleteFood(int id) {
		// データベースへ接続
		try (Connection conn = DriverManager.getConnection(JDBC_URL, DB_USER, DB_PASS)) {
			String sql = "DELETE FROM FOOD WHERE ID = ?";
			PreparedStatement pStmt = conn.prepareStatement(sql);
			pStmt.setInt(1, id);
			int result = pStmt.executeUpdate();
			// Deleting an ID that does not exist affects 0 rows and returns false.
			if (result != 1) {
				return false;
			}
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("FoodDAO.java：DBからフードを削除できません。");
		}
		return false;
	}

	/*
	 * FOODテーブルのDISPLAYを指定された値に切り替える。
	 */
	public boolean switchDisplay(int id, boolean isDisplay) {
		// データベースへ接続
		try (Connection conn = DriverManager.getConnection(JDBC_URL, DB_USER, DB_PASS)) {
			String sql = "UPDATE FOOD SET DISPLAY = ? WHERE ID = ?";
			PreparedStatement pStmt = conn.prepareStatement(sql);
			pStmt.setBoolean(1, isDisplay);
			pStmt.setInt(2, id);
			int result = pStmt.executeUpdate();
			// False when no FOOD row has this ID, as well as on a database error.
			if (result != 1) {
				return false;
			}
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("FoodDAO.java：DBのフード表示切替ができません。");
		}
		return false;
	}

	/*
	 * データベースにアクセスしてテーブルの中身を取ってみる このメソッドはFOODテーブルにデータを追加する前にテーブルがあるか確認するためのもの
	 */
	public boolean checkTable() {
		try (Connection conn = DriverManager.getConnection(JDBC_URL, DB_USER, DB_PASS)) {
			String sql = "SELECT ID,NAME,PRICE,DISCRIPTION,DISPLAY FROM FOOD ORDER BY ID DESC";
			PreparedStatement pStmt = conn.prepareStatement(sql);
			// The rows are never read; the call only checks that the query runs without an
			// SQLException.
			pStmt.executeQuery();
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/*
	 * FOODテーブルを作成する。
	 */
	public boolean createTable() {
		try (Connection conn = DriverManager.getConnection(JDBC_URL, DB_USER, DB_PASS)) {
			// Calling this when FOOD already exists raises an SQLException and returns false.
			String sql = "CREATE TABLE FOOD (ID INT PRIMARY KEY AUTO_INCREMENT, NAME VARCHAR(100)"
					+ ", PRICE INT, DISCRIPTION VARCHAR(255)," + "DISPLAY TINYINT(1))";
			PreparedStatement pStmt = conn.prepareStatement(sql);
			pStmt.executeUpdate();
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("FoodDAO.java：FOODテーブルを作成できません。");
		}
		return false;

	}
}
