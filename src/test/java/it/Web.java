/*
 * Test helper that plays both sides of the integration tests. Each instance is an HTTP client with
 * its own cookie store and acts as one tablet or staff terminal. Static methods run SQL directly
 * against the same database. send follows a 302 by fetching the last path segment of the Location
 * header, and it turns any other non-200 status into a test failure. event builds a
 * ServletContextEvent so listener methods can run without a server.
 */
package it;

import java.lang.reflect.Proxy;
import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;

/* 結合テスト用：jetty (localhost:8080) への HTTP と orderApp への JDBC */
class Web {
	static final String URL = "http://localhost:8080/";
	static final String DB = "jdbc:mysql://localhost:3307/orderApp?useSSL=false&characterEncoding=UTF-8";

	/* Cookie を保持するクライアント（タブレット、または従業員の端末） */
	final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();

	String get(String path) throws Exception {
		return send(HttpRequest.newBuilder(URI.create(URL + path)).GET());
	}

	/* 引数は name, value の順に並べる */
	String post(String path, String... params) throws Exception {
		StringBuilder form = new StringBuilder();
		// Only values are URL-encoded, and names are appended as given; an odd number of arguments
		// throws ArrayIndexOutOfBoundsException on params[i + 1].
		for (int i = 0; i < params.length; i += 2) {
			form.append(i == 0 ? "" : "&").append(params[i]).append('=')
					.append(URLEncoder.encode(params[i + 1], StandardCharsets.UTF_8));
		}
		return send(HttpRequest.newBuilder(URI.create(URL + path))
				.header("Content-Type", "application/x-www-form-urlencoded")
				.POST(HttpRequest.BodyPublishers.ofString(form.toString())));
	}

	private String send(HttpRequest.Builder request) throws Exception {
		HttpResponse<String> response = client.send(request.build(), HttpResponse.BodyHandlers.ofString());
		if (response.statusCode() == 302) {
			// HttpClient does not follow redirects by default, so the 302 arrives here. The
			// Location is cut to what follows its last slash, so a Location ending in
			// /EmployeeServlet is fetched as EmployeeServlet.
			return get(response.headers().firstValue("Location").orElseThrow().replaceFirst("^.*/", ""));
		}
		if (response.statusCode() != 200) {
			throw new AssertionError(response.statusCode() + " " + response.body());
		}
		return response.body();
	}

	/* 一意な名前（座席名など） */
	static String unique(String prefix) {
		// The nanoTime is written in base 36, so a value of 36 gives the suffix 10; calls made at
		// different times get different suffixes.
		return prefix + Long.toString(System.nanoTime(), 36);
	}

	/* 新しい座席を作り、開始画面を開いたタブレットをその座席に着かせる */
	static Web seated(String seatName) throws Exception {
		Web tablet = new Web();
		// Only SEATNAME is given, so the other SEAT columns take their defaults.
		update("INSERT INTO SEAT(SEATNAME) VALUES('" + seatName + "')");
		tablet.get("StartAppServlet");
		tablet.post("CustomerServlet", "seatNumber", seatName);
		return tablet;
	}

	/* テストで作った IT_ で始まる行を消す */
	static void cleanUp() throws SQLException {
		for (String table : new String[] { "FOOD", "SOFTDRINK", "ALCOHOL" }) {
			// The backslash makes LIKE treat the underscore literally rather than as any single
			// character, so IT_rice matches but ITxrice does not.
			update("DELETE FROM " + table + " WHERE NAME LIKE 'IT\\_%'");
		}
		update("DELETE FROM SEAT WHERE SEATNAME LIKE 'IT\\_%'");
		update("DELETE FROM CUSTOMER WHERE SEATNAME LIKE 'IT\\_%'");
	}

	/* SQL の結果の1行目1列目（なければ null） */
	static String query(String sql) throws SQLException {
		try (Connection conn = DriverManager.getConnection(DB, "root", ""); Statement st = conn.createStatement()) {
			ResultSet rs = st.executeQuery(sql);
			// A SQL NULL in the first cell also gives null, so callers cannot tell it apart from
			// no row.
			return rs.next() ? rs.getString(1) : null;
		}
	}

	static void update(String sql) throws SQLException {
		try (Connection conn = DriverManager.getConnection(DB, "root", ""); Statement st = conn.createStatement()) {
			st.executeUpdate(sql);
		}
	}

	/* getRealPath だけに答える ServletContext を持つイベント（リスナーを直接呼ぶため） */
	static ServletContextEvent event(Path root) {
		// A dynamic proxy implements ServletContext. getRealPath resolves its argument under root,
		// so WEB-INF/customerData maps to that folder inside root, and every other method returns
		// null.
		ServletContext context = (ServletContext) Proxy.newProxyInstance(Web.class.getClassLoader(),
				new Class<?>[] { ServletContext.class },
				(proxy, method, args) -> method.getName().equals("getRealPath")
						? root.resolve((String) args[0]).toString() : null);
		return new ServletContextEvent(context);
	}
}
