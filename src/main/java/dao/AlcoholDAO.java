/*
 * Reads and writes the ALCOHOL table over JDBC, and each method opens its own connection to the
 * same MySQL URL and closes it through try-with-resources. The constructor loads the driver class
 * or throws IllegalStateException, so later calls can assume the driver is registered. findAll and
 * addAlcohol both pass each Alcohol through CheckVariableLogic.checkAlcohol with the current
 * method name. Rows that fail are skipped on read, and items that fail are refused before any
 * insert. checkTable tells whether the table can be queried and createTable makes it. SQL failures
 * are printed and returned as null or false rather than rethrown.
 */
package dao;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import menu.Alcohol;

import model.CheckVariableLogic;

/*
 * データベースにあるALCOHOLテーブル関連の処理が記述されているクラス。
 */
public class AlcoholDAO {
	/* JDBC接続のユーザー名パスワードも必要 */
	private final String JDBC_URL = "jdbc:mysql://localhost:3307/orderApp?useSSL=false&useUnicode=true&characterEncoding=UTF-8";
	private final String DB_USER = "root";
	private final String DB_PASS = "";

	public AlcoholDAO() {
		try {
			// Loading the class registers the driver with DriverManager before any getConnection
			// call; turning the checked exception into an unchecked one means no AlcoholDAO is
			// built without a driver.
			Class.forName("com.mysql.jdbc.Driver");
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException("JDBCドライバを読み込めませんでした");
		}
	}

	/*
	 * ALCOHOLテーブルに登録されている内容を全てListに格納して返す機能
	 */
	public List<Alcohol> findAll() {
		// データベースへ接続
		try (Connection conn = DriverManager.getConnection(JDBC_URL, DB_USER, DB_PASS)) {
			// Listの初期化
			List<Alcohol> alcoholList = new ArrayList<Alcohol>();
			// SELECT文の準備
			String sql = "SELECT ID,NAME,PRICE,DISCRIPTION,ISSOUR,ABV,DISPLAY FROM ALCOHOL ORDER BY ID DESC";

			// SELECTの実行
			PreparedStatement pStmt = conn.prepareStatement(sql);
			ResultSet rs = pStmt.executeQuery();
			// SELECT文の問い合わせ結果をListに入れる
			while (rs.next()) {
				// Columns are read by name, so each name must match the table built by
				// createTable, including the DISCRIPTION spelling.
				int id = rs.getInt("ID");
				String name = rs.getString("NAME");
				int price = rs.getInt("PRICE");
				String discription = rs.getString("DISCRIPTION");
				// getBoolean maps the TINYINT(1) value so that 0 gives false and 1 gives true; a
				// SQL NULL also gives false, just as getInt gives 0 for a NULL price.
				boolean isSour = rs.getBoolean("ISSOUR");
				String abv = rs.getString("ABV");
				boolean display = rs.getBoolean("DISPLAY");
				// The constructor takes isSour before the description, which is not the column
				// order read above.
				Alcohol alcohol = new Alcohol(id, name, price, isSour, discription, abv, display);
				/* 変数チェック */
				// 実行中のメソッド名
			    String method = Thread.currentThread().getStackTrace()[1].getMethodName();
			    CheckVariableLogic cvl = new CheckVariableLogic();
			    // A refused row is left out without a message, so the list can hold fewer items
			    // than the table has rows.
			    if(cvl.checkAlcohol(alcohol, method) == false) {
			    	continue;// 不正な行は一覧に入れない
			    }
				alcoholList.add(alcohol);
			}

			// Rows come newest first by ID, so rows with IDs 1, 2 and 3 give a list ordered 3, 2,
			// 1, minus any the check refused.
			return alcoholList;
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("AlcoholDAO.java：ALCOHOLテーブルを取得できません。");
		}
		// Reached only after an SQLException, so a failed read gives null while an empty table
		// gives an empty list.
		return null;
	}

	/*
	 * ALCOHOLテーブルに行を追加する。
	 */
	public boolean addAlcohol(Alcohol alcohol) {
		/* 変数チェック */
		// 実行中のメソッド名
		String method = Thread.currentThread().getStackTrace()[1].getMethodName();
		CheckVariableLogic cvl = new CheckVariableLogic();
		// The check runs before connecting, so an invalid item never touches the database.
		if(cvl.checkAlcohol(alcohol, method) == false) {
			System.out.println("エラー：変数の値が正しくありません。");
			return false;
		}
		// データベースへ接続
		try (Connection conn = DriverManager.getConnection(JDBC_URL, DB_USER, DB_PASS)) {
			// ID is sent as NULL so AUTO_INCREMENT assigns it, and any ID held by the Alcohol
			// object is ignored.
			String sql = "INSERT INTO ALCOHOL(ID, NAME, PRICE, DISCRIPTION, ISSOUR, ABV, DISPLAY) VALUES( NULL, ?, ?, ?, ?, ?, ?)";
			PreparedStatement pStmt = conn.prepareStatement(sql);
			pStmt.setString(1, alcohol.getName());
			pStmt.setInt(2, alcohol.getPrice());
			pStmt.setString(3, alcohol.getDiscription());
			pStmt.setBoolean(4, alcohol.isSour());
			pStmt.setString(5, alcohol.getAbv());
			pStmt.setBoolean(6, alcohol.getDisplay());
			int result = pStmt.executeUpdate();
			if (result != 1) {
				return false;
			}
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("AlcoholDAO.java：DBにアルコールを登録できません。");
		}
		return false;
	}

	/*
	 * ALCOHOLテーブルから行を削除する
	 */
	public boolean deleteAlcohol(int id) {
		// データベースへ接続
		try (Connection conn = DriverManager.getConnection(JDBC_URL, DB_USER, DB_PASS)) {
			String sql = "DELETE FROM ALCOHOL WHERE ID = ?";
			PreparedStatement pStmt = conn.prepareStatement(sql);
			pStmt.setInt(1, id);
			int result = pStmt.executeUpdate();
			// An ID that matches no row gives a count of 0 and so false, the same answer as a
			// database error.
			if (result != 1) {
				return false;
			}
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("AlcoholDAO.java：DBからアルコールを削除できません。");
		}
		return false;
	}

	/*
	 * ALCOHOLテーブルのDISPLAYを指定された値に切り替える。
	 */
	public boolean switchDisplay(int id, boolean isDisplay) {
		// データベースへ接続
		try (Connection conn = DriverManager.getConnection(JDBC_URL, DB_USER, DB_PASS)) {
			String sql = "UPDATE ALCOHOL SET DISPLAY = ? WHERE ID = ?";
			PreparedStatement pStmt = conn.prepareStatement(sql);
			pStmt.setBoolean(1, isDisplay);
			pStmt.setInt(2, id);
			int result = pStmt.executeUpdate();
			// False when no row has this ID.
			if (result != 1) {
				return false;
			}
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("AlcoholDAO.java：DBのアルコール表示切替ができません。");
		}
		return false;
	}

	/*
	 * データベースにアクセスしてテーブルの中身を取ってみる このメソッドはALCOHOLテーブルにデータを追加する前にテーブルがあるか確認するためのもの
	 */
	public boolean checkTable() {
		try (Connection conn = DriverManager.getConnection(JDBC_URL, DB_USER, DB_PASS)) {
			String sql = "SELECT ID,NAME,PRICE,DISCRIPTION,ISSOUR,ABV,DISPLAY FROM ALCOHOL ORDER BY ID DESC";
			PreparedStatement pStmt = conn.prepareStatement(sql);
			// The result is discarded, because only whether the query throws matters; a missing
			// table and a failed connection both give false.
			pStmt.executeQuery();
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/*
	 * ALCOHOLテーブルを作成する。
	 */
	public boolean createTable() {
		try (Connection conn = DriverManager.getConnection(JDBC_URL, DB_USER, DB_PASS)) {
			// Fails with an SQLException, and so returns false, if ALCOHOL already exists.
			String sql = "CREATE TABLE ALCOHOL (ID INT PRIMARY KEY AUTO_INCREMENT, NAME VARCHAR(100)"
					+ ", PRICE INT, DISCRIPTION VARCHAR(255), ISSOUR TINYINT(1), ABV VARCHAR(10)," + "DISPLAY TINYINT(1))";
			PreparedStatement pStmt = conn.prepareStatement(sql);
			pStmt.executeUpdate();
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("AlcoholDAO.java：ALCOHOLテーブルを作成できません。");
		}
		return false;

	}
}
