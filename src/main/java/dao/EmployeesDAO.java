/*
 * Handles the EMPLOYEES table: finding an employee by ID and password for login, finding one by ID
 * alone, inserting, deleting, and probing for or creating the table. Each method opens and closes
 * its own connection with the fixed URL and credentials. An SQLException is caught and printed,
 * then reported as null or false. Because ID is the table's primary key, each lookup and delete
 * affects at most one row.
 */
package dao;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import model.Employee;
import model.Login;

/*
 * データベースにあるEMPLOYEESテーブル関連の処理が記述されているクラス。
 */
public class EmployeesDAO {
	/* JDBC接続のユーザー名パスワードも必要 */
	private final String JDBC_URL = "jdbc:mysql://localhost:3307/orderApp?useSSL=false&useUnicode=true&characterEncoding=UTF-8";
	private final String DB_USER = "root";
	private final String DB_PASS = "";

	/**
	 * Loads the MySQL driver class. If it cannot be found, construction fails with an
	 * IllegalStateException.
	 */
	public EmployeesDAO() {
		try {
			Class.forName("com.mysql.jdbc.Driver");
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException("JDBCドライバを読み込めませんでした");
		}
	}

	/*
	 * IDとパスワードが一致する従業員を返す。一致しなければnull
	 */
	public Employee findByLogin(Login login) {
		// データベースへ接続
		try (Connection conn = DriverManager.getConnection(JDBC_URL, DB_USER, DB_PASS)) {
			// SELECT文の準備
			String sql = "SELECT ID, NAME, PASS, POSITION FROM EMPLOYEES WHERE ID = ? AND PASS = ?";
			// Both values are bound as parameters, so a row matches only when both ID and PASS are
			// exactly equal.
			PreparedStatement pStmt = conn.prepareStatement(sql);
			pStmt.setString(1, login.getId());
			pStmt.setString(2, login.getPass());

			// SELECTの実行
			ResultSet rs = pStmt.executeQuery();
			if (rs.next()) {
				// The Employee constructor takes name first, then id, pass and position, which is
				// not the column order of the SELECT.
				return new Employee(rs.getString("NAME"), rs.getString("ID"), rs.getString("PASS"), rs.getString("POSITION"));
			}
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("EmployeesDAO.java：EMPLOYEESテーブルを取得できません。");
		}
		// Returns null both when nothing matches and when a database error occurs, so callers
		// cannot tell these apart.
		return null;
	}

	/*
	 * IDが一致する従業員を返す。一致しなければnull
	 */
	public Employee findEmployee(String id) {
		// データベースへ接続
		try (Connection conn = DriverManager.getConnection(JDBC_URL, DB_USER, DB_PASS)) {
			// SELECT文の準備
			String sql = "SELECT ID, NAME, PASS, POSITION FROM EMPLOYEES WHERE ID = ?";
			PreparedStatement pStmt = conn.prepareStatement(sql);
			// Same lookup as findByLogin but by ID alone, with no password check.
			pStmt.setString(1, id);

			// SELECTの実行
			ResultSet rs = pStmt.executeQuery();
			if (rs.next()) {
				return new Employee(rs.getString("NAME"), rs.getString("ID"), rs.getString("PASS"), rs.getString("POSITION"));
			}
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("EmployeesDAO.java：EMPLOYEESテーブルを取得できません。");
		}
		return null;
	}

	/*
	 * EMPLOYEESテーブルに行を追加する。
	 */
	public boolean addEmployee(Employee employee) {
		// データベースへ接続
		try (Connection conn = DriverManager.getConnection(JDBC_URL, DB_USER, DB_PASS)) {
			// The caller supplies ID. A duplicate ID breaks the primary key and raises an
			// SQLException, which is printed and returns false.
			String sql = "INSERT INTO EMPLOYEES(ID, NAME, PASS, POSITION) VALUES(?, ?, ?, ?)";
			PreparedStatement pStmt = conn.prepareStatement(sql);
			pStmt.setString(1, employee.getId());
			pStmt.setString(2, employee.getName());
			pStmt.setString(3, employee.getPass());
			pStmt.setString(4, employee.getPosition());
			int result = pStmt.executeUpdate();
			if (result != 1) {
				return false;
			}
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("EmployeesDAO.java：DBに従業員を登録できません。");
		}
		return false;
	}

	/*
	 * EMPLOYEESテーブルから行を削除する
	 */
	public boolean deleteEmployee(String id) {
		// データベースへ接続
		try (Connection conn = DriverManager.getConnection(JDBC_URL, DB_USER, DB_PASS)) {
			String sql = "DELETE FROM EMPLOYEES WHERE ID = ?";
			PreparedStatement pStmt = conn.prepareStatement(sql);
			pStmt.setString(1, id);
			int result = pStmt.executeUpdate();
			// Returns false when no row has that ID, because zero rows were deleted.
			if (result != 1) {
				return false;
			}
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("EmployeesDAO.java：DBから従業員を削除できません。");
		}
		return false;
	}

	/*
	 * データベースにアクセスしてテーブルの中身を取ってみる このメソッドはEMPLOYEESテーブルにデータを追加する前にテーブルがあるか確認するためのもの
	 */
	public boolean checkTable() {
		// Returns true only if the SELECT runs. A missing table or a connection failure gives
		// false, with only the stack trace printed.
		try (Connection conn = DriverManager.getConnection(JDBC_URL, DB_USER, DB_PASS)) {
			String sql = "SELECT ID, NAME, PASS, POSITION FROM EMPLOYEES";
			PreparedStatement pStmt = conn.prepareStatement(sql);
			pStmt.executeQuery();
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/*
	 * EMPLOYEESテーブルを作成する。
	 */
	public boolean createTable() {
		try (Connection conn = DriverManager.getConnection(JDBC_URL, DB_USER, DB_PASS)) {
			// All columns are VARCHAR(100). The primary key on ID is what limits the lookups and
			// the delete to one row.
			String sql = "CREATE TABLE EMPLOYEES (ID VARCHAR(100) PRIMARY KEY, NAME VARCHAR(100)"
					+ ", PASS VARCHAR(100), POSITION VARCHAR(100))";
			PreparedStatement pStmt = conn.prepareStatement(sql);
			pStmt.executeUpdate();
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("EmployeesDAO.java：EMPLOYEESテーブルを作成できません。");
		}
		return false;

	}
}
