<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ page import="menu.*, seat.Seat, java.util.List, java.util.ArrayList" %>
<%
Seat seat = (Seat) session.getAttribute("seat");
Menu menu = (Menu) session.getAttribute("menu");
String[] titles = { "フード", "ソフトドリンク", "アルコール" };
List<List<? extends FoodAndDrink>> lists = new ArrayList<>();
lists.add(menu.getFoodList());
lists.add(menu.getSoftDrinkList());
lists.add(menu.getAlcoholList());
%>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>メニュー</title>
</head>
<body>
<h1>メニュー（座席 <%= seat.getSeatNumber() %>）</h1>
<% for (int i = 0; i < titles.length; i++) { %>
<h2><%= titles[i] %></h2>
<table>
<% for (FoodAndDrink item : lists.get(i)) {
	boolean display = item instanceof Food ? ((Food) item).getDisplay() : ((Drink) item).getDisplay();
	if (!display) continue; %>
<tr>
<td><%= item.getName() %></td>
<td><%= item.getPrice() %>円</td>
<td><%= item.getDiscription() %></td>
<td><%= item instanceof Alcohol ? "度数 " + ((Alcohol) item).getAbv() + "%" : "" %></td>
<td><form action="OrderServlet" method="post">
<input type="hidden" name="action" value="<%= item.getName() %>">
<input type="number" name="count" value="1" min="0">
<input type="submit" value="カートに入れる">
</form></td>
</tr>
<% } %>
</table>
<% } %>
<form action="OrderServlet" method="post"><input type="submit" value="注文リスト"></form>
<p><a href="CallServlet">店員を呼ぶ</a> <a href="AccountingServlet">会計</a></p>
</body>
</html>
