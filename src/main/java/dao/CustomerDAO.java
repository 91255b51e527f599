/*
 * Stores and reads rows of the CUSTOMER table, the customer history with seat name, time and
 * price. Each public method opens its own connection with the fixed URL, user and password, runs
 * one statement, and closes the connection when its try-with-resources block ends. An SQLException
 * is caught and printed, and the method then returns an empty list or false, so callers see a
 * plain result instead of an exception. checkTable tests whether the table exists, and createTable
 * builds it with the columns the other methods read and write.
 */
package dao;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import model.Customer;

/*
 * データベースにあるCUSTOMERテーブル（顧客履歴）関連の処理が記述されているクラス。
 */
public class CustomerDAO {
	/* JDBC接続のユーザー名パスワードも必要 */
	private final String JDBC_URL = "jdbc:mysql://localhost:3307/orderApp?useSSL=false&useUnicode=true&characterEncoding=UTF-8";
	private final String DB_USER = "root";
	private final String DB_PASS = "";

	/**
	 * Loads the MySQL driver class by name. If the driver is missing, an IllegalStateException is
	 * thrown, so no instance exists without a usable driver.
	 */
	public CustomerDAO() {
		try {
			Class.forName("com.mysql.jdbc.Driver");
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException("JDBCドライバを読み込めませんでした");
		}
	}

	/*
	 * CUSTOMERテーブルに登録されている内容を全てListに格納して返す機能
	 */
	public List<Customer> findAll() {
		// Listの初期化
		List<Customer> customerList = new ArrayList<Customer>();
		// データベースへ接続
		try (Connection conn = DriverManager.getConnection(JDBC_URL, DB_USER, DB_PASS)) {
			// SELECT文の準備
			String sql = "SELECT ID, SEATNAME, TIME, PRICE FROM CUSTOMER ORDER BY ID";

			// SELECTの実行
			PreparedStatement pStmt = conn.prepareStatement(sql);
			// The rows are read inside the try block because the connection must still be open
			// while the ResultSet is walked.
			ResultSet rs = pStmt.executeQuery();
			// SELECT文の問い合わせ結果をListに入れる
			while (rs.next()) {
				String id = rs.getString("ID");
				String seatName = rs.getString("SEATNAME");
				String time = rs.getString("TIME");
				String price = rs.getString("PRICE");
				// Every column is read as a String, including the integer ID and PRICE, because
				// Customer takes four strings.
				Customer customer = new Customer(id, seatName, time, price);
				customerList.add(customer);
			}
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("CustomerDAO.java：CUSTOMERテーブルを取得できません。");
		}
		// If an SQLException is thrown part way through, the list keeps the rows read before it,
		// or none at all. It is never null, so callers can always iterate it.
		return customerList;
	}

	/*
	 * CUSTOMERテーブルに行を追加する。
	 */
	public boolean addCustomer(Customer customer) {
		// データベースへ接続
		try (Connection conn = DriverManager.getConnection(JDBC_URL, DB_USER, DB_PASS)) {
			// ID is given as NULL, so the AUTO_INCREMENT column from createTable assigns it. The
			// Customer's own id is not used.
			String sql = "INSERT INTO CUSTOMER(ID, SEATNAME, TIME, PRICE) VALUES( NULL, ?, ?, ?)";
			PreparedStatement pStmt = conn.prepareStatement(sql);
			pStmt.setString(1, customer.getSeatName());
			pStmt.setString(2, customer.getTime());
			pStmt.setString(3, customer.getPrice());
			int result = pStmt.executeUpdate();
			// Success means exactly one row was inserted. Any other count gives false.
			if (result != 1) {
				return false;
			}
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("CustomerDAO.java：DBに顧客履歴を登録できません。");
		}
		return false;
	}

	/*
	 * CUSTOMERテーブルの行をすべて削除する
	 */
	public boolean clearTable() {
		// データベースへ接続
		try (Connection conn = DriverManager.getConnection(JDBC_URL, DB_USER, DB_PASS)) {
			String sql = "DELETE FROM CUSTOMER";
			PreparedStatement pStmt = conn.prepareStatement(sql);
			// The count of deleted rows is ignored, so an already empty table still returns true.
			pStmt.executeUpdate();
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("CustomerDAO.java：DBの顧客履歴を削除できません。");
		}
		return false;
	}

	/*
	 * データベースにアクセスしてテーブルの中身を取ってみる このメソッドはCUSTOMERテーブルがあるか確認するためのもの
	 */
	public boolean checkTable() {
		// Works as an existence probe. If the query runs, it returns true. Any SQLException, such
		// as a missing table or an unreachable server, gives false with no message printed.
		try (Connection conn = DriverManager.getConnection(JDBC_URL, DB_USER, DB_PASS)) {
			String sql = "SELECT ID, SEATNAME, TIME, PRICE FROM CUSTOMER";
			PreparedStatement pStmt = conn.prepareStatement(sql);
			pStmt.executeQuery();
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/*
	 * CUSTOMERテーブルを作成する。
	 */
	public boolean createTable() {
		try (Connection conn = DriverManager.getConnection(JDBC_URL, DB_USER, DB_PASS)) {
			// Fails with an SQLException, and returns false, if CUSTOMER already exists.
			String sql = "CREATE TABLE CUSTOMER (ID INT PRIMARY KEY AUTO_INCREMENT, SEATNAME VARCHAR(100)"
					+ ", TIME VARCHAR(100), PRICE INT)";
			PreparedStatement pStmt = conn.prepareStatement(sql);
			pStmt.executeUpdate();
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("CustomerDAO.java：CUSTOMERテーブルを作成できません。");
		}
		return false;

	}
}
