/*
 * Reads and writes seat rows in a MySQL SEAT table over JDBC, mapping each row to a Seat bean.
 * Every public method opens its own connection from the fields below and closes it through
 * try-with-resources, so calls share no connection or transaction. checkTable and createTable let
 * a caller probe for the table and create it before the other methods are used. SQL errors are
 * caught, printed, and reported as false or null rather than thrown.
 */
package dao;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import seat.Seat;

public class SeatDAO {
	/* データベース接続に必要な変数 */
	private final String JDBC_URL = "jdbc:mysql://localhost:3307/orderApp?useSSL=false&useUnicode=true&characterEncoding=UTF-8";
	private final String DB_USER = "root";
	private final String DB_PASS = "";

	public SeatDAO() {
		try {
			// Loading the class registers the driver with DriverManager; if it is missing,
			// construction fails with an unchecked exception instead of every later query failing.
			Class.forName("com.mysql.jdbc.Driver");
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException("JDBCドライバを読み込めませんでした");
		}
	}

	/*
	 * SEATテーブルに登録されている内容を下記のようなListに格納して返す機能 [SEAT, SEAT]
	 */
	public List<Seat> findSeat() {
		// データベースへ接続
		try(Connection conn = DriverManager.getConnection(JDBC_URL, DB_USER, DB_PASS)){
			// Listの初期化
			List<Seat> seatList = new ArrayList<Seat>();
			// SELECT文の準備
			String sql = "SELECT ID, SEATNAME, PRICE, USED FROM SEAT ORDER BY ID DESC";

			// SELECTの実行
			PreparedStatement pStmt = conn.prepareStatement(sql);
			// Rows arrive highest ID first because of the DESC ordering; an empty table gives an
			// empty list, while a SQL error gives null after the catch.
			ResultSet rs = pStmt.executeQuery();
			// SELECT文の問い合わせ結果をListに入れる
			while (rs.next()) {
				String id = rs.getString("ID");
				String seatName = rs.getString("SEATNAME");
				int price = rs.getInt("PRICE");
				boolean used = rs.getBoolean("USED");
				Seat seat = new Seat();
				seat.setId(id);
				seat.setSeatNumber(seatName);
				seat.setPrice(price);
				seat.setUsed(used);
				seatList.add(seat);
			}
			return seatList;
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("SeatDAO.java：SEATテーブルを取得できません。");
		}
		return null;
	}

	/*
	 * SEATテーブルに行を追加する。
	 */
	public boolean addSeat(String seatName) {
		// データベースへ接続
		try (Connection conn = DriverManager.getConnection(JDBC_URL, DB_USER, DB_PASS)) {
			// ID is sent as NULL so the AUTO_INCREMENT column defined in createTable assigns it;
			// each new seat starts with price 0 and not used.
			String sql = "INSERT INTO SEAT(ID, SEATNAME, PRICE, USED) VALUES(NULL, ?, 0, 0)";
			PreparedStatement pStmt = conn.prepareStatement(sql);
			pStmt.setString(1, seatName);
			int result = pStmt.executeUpdate();
			if (result != 1) {
				return false;
			}
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("SeatDAO.java：DBに座席情報を登録できません。");
		}
		return false;
	}

	/*
	 * SEATテーブルから行を削除する
	 */
	public boolean deleteSeat(int id) {
		// データベースへ接続
		try (Connection conn = DriverManager.getConnection(JDBC_URL, DB_USER, DB_PASS)) {
			String sql = "DELETE FROM SEAT WHERE ID = ?";
			PreparedStatement pStmt = conn.prepareStatement(sql);
			pStmt.setInt(1, id);
			int result = pStmt.executeUpdate();
			// An ID that matches no row deletes nothing and returns false rather than throwing.
			if (result != 1) {
				return false;
			}
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("SeatDAO.java：DBから座席情報を削除できません。");
		}
		return false;
	}

	/*
	 * SEATテーブルの値を更新する。
	 */
	public boolean updateSeat(Seat seat) {
		// データベースへ接続
		try (Connection conn = DriverManager.getConnection(JDBC_URL, DB_USER, DB_PASS)) {
			String sql = "UPDATE SEAT SET PRICE = ?, USED = ? WHERE ID = ?";
			PreparedStatement pStmt = conn.prepareStatement(sql);
			pStmt.setInt(1, seat.getPrice());
			pStmt.setBoolean(2, seat.isUsed());
			// The bean holds its ID as a String, so it is parsed here; a non-numeric ID throws
			// NumberFormatException, which the SQLException catch does not handle, so it reaches
			// the caller.
			pStmt.setInt(3, Integer.parseInt(seat.getId()));
			int result = pStmt.executeUpdate();
			if (result != 1) {
				return false;
			}
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("SeatDAO.java：DBの座席情報を更新できません。");
		}
		return false;
	}

	/*
	 * データベースにアクセスしてテーブルの中身を取ってみる このメソッドはSEATテーブルにデータを追加する前にテーブルがあるか確認するためのもの
	 */
	public boolean checkTable() {
		try (Connection conn = DriverManager.getConnection(JDBC_URL, DB_USER, DB_PASS)) {
			String sql = "SELECT ID, SEATNAME, PRICE, USED FROM SEAT ORDER BY ID DESC";
			PreparedStatement pStmt = conn.prepareStatement(sql);
			// The result is discarded; only whether the query runs matters, so any SQLException,
			// such as a missing table, yields false.
			pStmt.executeQuery();
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/*
	 * SEATテーブルを作成する。
	 */
	public boolean createTable() {
		try (Connection conn = DriverManager.getConnection(JDBC_URL, DB_USER, DB_PASS)) {
			String sql = "CREATE TABLE SEAT (ID INT PRIMARY KEY AUTO_INCREMENT, SEATNAME VARCHAR(100), PRICE INT DEFAULT 0,"
					+ "USED TINYINT(1) DEFAULT 0)";
			PreparedStatement pStmt = conn.prepareStatement(sql);
			// If SEAT already exists, CREATE TABLE raises SQLException and this method returns
			// false.
			pStmt.executeUpdate();
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("SeatDAO.java：SEATテーブルを作成できません。");
		}
		return false;

	}

	/*
	 * 座席の着席状況をリセット
	 */
	public boolean resetSeat() {
		// データベースへ接続
		try (Connection conn = DriverManager.getConnection(JDBC_URL, DB_USER, DB_PASS)) {
			String sql = "UPDATE SEAT SET USED = FALSE";
			PreparedStatement pStmt = conn.prepareStatement(sql);
			int result = pStmt.executeUpdate();
			// 全座席が対象なので1行以上更新されていれば成功
			if (result < 1) {
				return false;
			}
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("SeatDAO.java：DBの着席状況をリセットできません。");
		}
		return false;
	}
}
