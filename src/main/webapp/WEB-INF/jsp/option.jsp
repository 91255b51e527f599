<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ page import="menu.*, seat.*" %>
<%
Menu menu = (Menu) session.getAttribute("menu");
CustomerBellList customerBellList = (CustomerBellList) application.getAttribute("customerBellList");
String menuTypes = "<select name=\"menuType\"><option value=\"food\">フード</option>"
		+ "<option value=\"softDrink\">ソフトドリンク</option><option value=\"alcohol\">アルコール</option></select>";
%>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>設定</title>
</head>
<body>
<h1>設定</h1>
<% if (request.getAttribute("result") != null) { %>
<p><%= request.getAttribute("result") %></p>
<% } %>

<h2>メニュー</h2>
<% if (menu != null) { %>
<table>
<% for (Food f : menu.getFoodList()) { %>
<tr><td>food</td><td><%= f.getId() %></td><td><%= f.getName() %></td><td><%= f.getDisplay() ? "表示" : "非表示" %></td></tr>
<% } %>
<% for (SoftDrink d : menu.getSoftDrinkList()) { %>
<tr><td>softDrink</td><td><%= d.getId() %></td><td><%= d.getName() %></td><td><%= d.getDisplay() ? "表示" : "非表示" %></td></tr>
<% } %>
<% for (Alcohol a : menu.getAlcoholList()) { %>
<tr><td>alcohol</td><td><%= a.getId() %></td><td><%= a.getName() %></td><td><%= a.getDisplay() ? "表示" : "非表示" %></td></tr>
<% } %>
</table>
<% } %>
<form action="OptionServlet" method="post">
<input type="hidden" name="action" value="addMenu">
<%= menuTypes %>
名前：<input type="text" name="name">
価格：<input type="text" name="price">
説明：<input type="text" name="discription">
表示：<input type="checkbox" name="display" value="true" checked>
サワー：<input type="checkbox" name="isSour" value="true">
度数：<input type="text" name="abv">
<input type="submit" value="メニュー追加">
</form>
<form action="OptionServlet" method="post">
<input type="hidden" name="action" value="switchMenu">
<%= menuTypes %>
ID：<input type="text" name="switchMenuId">
<select name="isDisplay"><option value="true">表示</option><option value="false">非表示</option></select>
<input type="submit" value="表示切替">
</form>
<form action="OptionServlet" method="post">
<input type="hidden" name="action" value="deleteMenu">
<%= menuTypes %>
ID：<input type="text" name="deleteMenu">
<input type="submit" value="メニュー削除">
</form>

<h2>座席</h2>
<% if (customerBellList != null) { %>
<table>
<% for (Seat s : customerBellList.getCustomerBellList().keySet()) { %>
<tr><td><%= s.getId() %></td><td><%= s.getSeatNumber() %></td></tr>
<% } %>
</table>
<% } %>
<form action="OptionServlet" method="post">
<input type="hidden" name="action" value="addSeat">
座席名：<input type="text" name="addSeatName">
<input type="submit" value="座席追加">
</form>
<form action="OptionServlet" method="post">
<input type="hidden" name="action" value="deleteSeat">
ID：<input type="text" name="deleteSeatId">
<input type="submit" value="座席削除">
</form>

<h2>従業員</h2>
<form action="OptionServlet" method="post">
<input type="hidden" name="action" value="addEmployee">
名前：<input type="text" name="name">
ID：<input type="text" name="id">
パスワード（英数字6文字以上）：<input type="password" name="pass">
役職：<select name="position"><option>スタッフ</option><option>管理人</option></select>
<input type="submit" value="従業員追加">
</form>
<form action="OptionServlet" method="post">
<input type="hidden" name="action" value="deleteEmployee">
ID：<input type="text" name="deleteEmployeeId">
<input type="submit" value="従業員削除">
</form>

<h2>店舗</h2>
<form action="OptionServlet" method="post">
<input type="hidden" name="action" value="updateStoreData">
店舗名：<input type="text" name="storeName">
<input type="submit" value="店舗名変更">
</form>

<p><a href="EmployeeServlet">従業員ページへ</a></p>
</body>
</html>
