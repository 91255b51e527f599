/*
 * Reads and changes rows of the SOFTDRINK table in a MySQL database over JDBC, turning each row
 * into a SoftDrink. Each method opens its own connection from the fixed URL and credentials and
 * closes it through try-with-resources, so calls share no connection state. The constructor loads
 * the driver class first. checkTable and createTable let a caller make sure the table exists
 * before findAll, addSoftDrink, deleteSoftDrink or switchDisplay run. Rows and new drinks are
 * validated by CheckVariableLogic before use, and database errors are printed and turned into
 * false or null rather than thrown.
 */
package dao;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import menu.SoftDrink;

import model.CheckVariableLogic;

/*
 * データベースにあるSOFTDRINKテーブル関連の処理が記述されているクラス。
 */
public class SoftDrinkDAO {
	/* JDBC接続のユーザー名パスワードも必要 */
	private final String JDBC_URL = "jdbc:mysql://localhost:3307/orderApp?useSSL=false&useUnicode=true&characterEncoding=UTF-8";
	private final String DB_USER = "root";
	private final String DB_PASS = "";

	/**
	 * Fails at construction with an unchecked exception when the driver class cannot be loaded, so
	 * no instance exists without a driver.
	 */
	public SoftDrinkDAO() {
		try {
			Class.forName("com.mysql.jdbc.Driver");
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException("JDBCドライバを読み込めませんでした");
		}
	}

	/*
	 * SOFTDRINKテーブルに登録されている内容を全てListに格納して返す機能
	 */
	public List<SoftDrink> findAll() {
		// データベースへ接続
		try (Connection conn = DriverManager.getConnection(JDBC_URL, DB_USER, DB_PASS)) {
			// Listの初期化
			List<SoftDrink> softDrinkList = new ArrayList<SoftDrink>();
			// SELECT文の準備
			String sql = "SELECT ID,NAME,PRICE,DISCRIPTION,ISSOUR,DISPLAY FROM SOFTDRINK ORDER BY ID DESC";

			// SELECTの実行
			PreparedStatement pStmt = conn.prepareStatement(sql);
			// Rows arrive with the highest ID first because of ORDER BY ID DESC, and the list
			// keeps that order.
			ResultSet rs = pStmt.executeQuery();
			// SELECT文の問い合わせ結果をListに入れる
			while (rs.next()) {
				int id = rs.getInt("ID");
				String name = rs.getString("NAME");
				int price = rs.getInt("PRICE");
				String discription = rs.getString("DISCRIPTION");
				boolean isSour = rs.getBoolean("ISSOUR");
				boolean display = rs.getBoolean("DISPLAY");
				// The constructor takes isSour before the description, unlike the column order of
				// the SELECT.
				SoftDrink softDrink = new SoftDrink(id, name, price, isSour, discription, display);
				/* 変数チェック */
				// 実行中のメソッド名
			    String method = Thread.currentThread().getStackTrace()[1].getMethodName();
			    // The method name from element 1 of the stack trace, normally "findAll" here,
			    // tells the check which caller it runs for.
			    CheckVariableLogic cvl = new CheckVariableLogic();
			    // Rows that fail the check are skipped, so the list can be shorter than the table;
			    // an empty table gives an empty list.
			    if(cvl.checkSoftDrink(softDrink, method) == false) {
			    	continue;// 不正な行は一覧に入れない
			    }
				softDrinkList.add(softDrink);
			}

			return softDrinkList;
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("SoftDrinkDAO.java：SOFTDRINKテーブルを取得できません。");
		}
		// Reached only after an SQLException, so a null return means failure while an empty list
		// means no valid rows.
		return null;
	}

	/*
	 * SOFTDRINKテーブルに行を追加する。
	 */
	public boolean addSoftDrink(SoftDrink softDrink) {
		/* 変数チェック */
		// 実行中のメソッド名
		String method = Thread.currentThread().getStackTrace()[1].getMethodName();
		CheckVariableLogic cvl = new CheckVariableLogic();
		// Invalid input returns false before any connection is opened.
		if(cvl.checkSoftDrink(softDrink, method) == false) {
			System.out.println("エラー：変数の値が正しくありません。");
			return false;
		}
		// データベースへ接続
		try (Connection conn = DriverManager.getConnection(JDBC_URL, DB_USER, DB_PASS)) {
			// ID is passed as NULL so AUTO_INCREMENT assigns it, and the id held by the SoftDrink
			// is not written.
			String sql = "INSERT INTO SOFTDRINK(ID, NAME, PRICE, DISCRIPTION, ISSOUR, DISPLAY) VALUES( NULL, ?, ?, ?, ?, ?)";
			PreparedStatement pStmt = conn.prepareStatement(sql);
			pStmt.setString(1, softDrink.getName());
			pStmt.setInt(2, softDrink.getPrice());
			pStmt.setString(3, softDrink.getDiscription());
			pStmt.setBoolean(4, softDrink.isSour());
			pStmt.setBoolean(5, softDrink.getDisplay());
			int result = pStmt.executeUpdate();
			// Only exactly one inserted row counts as success.
			if (result != 1) {
				return false;
			}
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("SoftDrinkDAO.java：DBにソフトドリンクを登録できません。");
		}
		return false;
	}

	/*
	 * SOFTDRINKテーブルから行を削除する
	 */
	public boolean deleteSoftDrink(int id) {
		// データベースへ接続
		try (Connection conn = DriverManager.getConnection(JDBC_URL, DB_USER, DB_PASS)) {
			String sql = "DELETE FROM SOFTDRINK WHERE ID = ?";
			PreparedStatement pStmt = conn.prepareStatement(sql);
			pStmt.setInt(1, id);
			// An id with no matching row deletes zero rows and returns false instead of throwing.
			int result = pStmt.executeUpdate();
			if (result != 1) {
				return false;
			}
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("SoftDrinkDAO.java：DBからソフトドリンクを削除できません。");
		}
		return false;
	}

	/*
	 * SOFTDRINKテーブルのDISPLAYを指定された値に切り替える。
	 */
	public boolean switchDisplay(int id, boolean isDisplay) {
		// データベースへ接続
		try (Connection conn = DriverManager.getConnection(JDBC_URL, DB_USER, DB_PASS)) {
			String sql = "UPDATE SOFTDRINK SET DISPLAY = ? WHERE ID = ?";
			PreparedStatement pStmt = conn.prepareStatement(sql);
			pStmt.setBoolean(1, isDisplay);
			pStmt.setInt(2, id);
			// Only exactly one changed row counts as success; an unknown id gives false.
			int result = pStmt.executeUpdate();
			if (result != 1) {
				return false;
			}
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("SoftDrinkDAO.java：DBのソフトドリンク表示切替ができません。");
		}
		return false;
	}

	/*
	 * データベースにアクセスしてテーブルの中身を取ってみる このメソッドはSOFTDRINKテーブルにデータを追加する前にテーブルがあるか確認するためのもの
	 */
	public boolean checkTable() {
		try (Connection conn = DriverManager.getConnection(JDBC_URL, DB_USER, DB_PASS)) {
			String sql = "SELECT ID,NAME,PRICE,DISCRIPTION,ISSOUR,DISPLAY FROM SOFTDRINK ORDER BY ID DESC";
			PreparedStatement pStmt = conn.prepareStatement(sql);
			// The result set is not read; only whether the query throws matters, so a missing
			// table makes this return false.
			pStmt.executeQuery();
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/*
	 * SOFTDRINKテーブルを作成する。
	 */
	public boolean createTable() {
		try (Connection conn = DriverManager.getConnection(JDBC_URL, DB_USER, DB_PASS)) {
			// TINYINT(1) columns hold the two booleans that the other methods read and write with
			// getBoolean and setBoolean.
			String sql = "CREATE TABLE SOFTDRINK (ID INT PRIMARY KEY AUTO_INCREMENT, NAME VARCHAR(100)"
					+ ", PRICE INT, DISCRIPTION VARCHAR(255), ISSOUR TINYINT(1)," + "DISPLAY TINYINT(1))";
			PreparedStatement pStmt = conn.prepareStatement(sql);
			// A CREATE statement gives no useful row count, so success means no exception; if the
			// table already exists, the statement throws and the method returns false.
			pStmt.executeUpdate();
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("SoftDrinkDAO.java：SOFTDRINKテーブルを作成できません。");
		}
		return false;

	}
}
