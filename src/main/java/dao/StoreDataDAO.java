/*
 * Stores a single store name in the STOREDATA table of a local MySQL database. Each method opens
 * its own connection, runs one statement and closes the connection through try-with-resources. SQL
 * failures are printed and reported as false or null rather than thrown. checkTable probes whether
 * the table can be queried, so a caller can run createTable when it fails. addStoreData inserts a
 * row, and updateStoreData rewrites the name in every row.
 */
package dao;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import model.StoreData;

public class StoreDataDAO {
	private final String JDBC_URL = "jdbc:mysql://localhost:3307/orderApp?useSSL=false&useUnicode=true&characterEncoding=UTF-8";
	private final String DB_USER = "root";
	private final String DB_PASS = "";

	/**
	 * Loads the MySQL driver class so DriverManager can find it, and turns a missing driver into
	 * an unchecked IllegalStateException.
	 */
	public StoreDataDAO() {
		try {
			Class.forName("com.mysql.jdbc.Driver");
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException("JDBCドライバを読み込めませんでした");
		}
	}

	/**
	 * Any SQLException gives false, including one for a missing table; the rows are never read.
	 */
	public boolean checkTable() {
		// データベースに接続
		try (Connection conn = DriverManager.getConnection(JDBC_URL, DB_USER, DB_PASS)) {
			// SELECT文を用意
			String sql = "SELECT STORENAME FROM STOREDATA";
			PreparedStatement pStmt = conn.prepareStatement(sql);
			// SELECT文を実行
			pStmt.executeQuery();
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	public boolean createTable() {
		// データベースに接続
		try (Connection conn = DriverManager.getConnection(JDBC_URL, DB_USER, DB_PASS)) {
			// CREATE文を用意
			String sql = "CREATE TABLE STOREDATA (STORENAME VARCHAR(100) )";
			PreparedStatement pStmt = conn.prepareStatement(sql);
			// CREATE文を実行
			pStmt.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("StoreDataDAO.java：STOREDATAテーブルを作成できません。");
			return false;
		}
		return true;
	}

	public boolean updateStoreData(StoreData storeData) {
		// データベースに接続
		try (Connection conn = DriverManager.getConnection(JDBC_URL, DB_USER, DB_PASS)) {
			// UPDATE文を準備
			String sql = "UPDATE STOREDATA SET STORENAME = ?";

			// UPDATEを実行
			PreparedStatement pStmt = conn.prepareStatement(sql);
			pStmt.setString(1, storeData.getStoreName());

			int result = pStmt.executeUpdate();
			// The UPDATE has no WHERE clause, so it touches every row and counts as success only
			// when the table holds exactly one row; an empty table gives 0 and two rows give 2,
			// both returning false.
			if (result != 1) {
				return false;
			}
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("StoreDataDAO.java：DBの店舗情報を更新できません。");
			return false;
		}
		return true;
	}

	public StoreData getStoreData() {
		StoreData storeData = null;

		// データベースに接続
		try (Connection conn = DriverManager.getConnection(JDBC_URL, DB_USER, DB_PASS)) {
			// SELECT文を準備
			String sql = "SELECT STORENAME FROM STOREDATA";

			// SELECTを実行し、結果表を取得
			PreparedStatement pStmt = conn.prepareStatement(sql);
			// Each row overwrites storeData, so the last row read wins, and an empty table leaves
			// null, which matches the result of a query error.
			ResultSet rs = pStmt.executeQuery();

			// 当該レコードが存在しない場合はnull，その他の場合店舗情報を返す
			while (rs.next()) {
				String storeName = rs.getString("STORENAME");
				// Dtoにセット
				storeData = new StoreData(storeName);
			}
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("StoreDataDAO.java：STOREDATAテーブルを取得できません。");
			return null;
		}
		return storeData;
	}

	public boolean addStoreData(StoreData storeData) {
		// データベースに接続
		try (Connection conn = DriverManager.getConnection(JDBC_URL, DB_USER, DB_PASS)) {
			// INSERT文を準備
			String sql = "INSERT INTO STOREDATA(STORENAME) VALUES(?)";
			// INSERTを実行
			PreparedStatement pStmt = conn.prepareStatement(sql);
			pStmt.setString(1, storeData.getStoreName());

			int result = pStmt.executeUpdate();
			// executeUpdate returns the inserted row count, so anything other than 1 counts as
			// failure.
			if (result != 1) {
				return false;
			}
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("StoreDataDAO.java：DBに店舗情報を登録できません。");
			return false;
		}
		return true;
	}

}
