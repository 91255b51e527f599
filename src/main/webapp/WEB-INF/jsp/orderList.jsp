<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ page import="menu.FoodAndDrink, seat.Seat, java.util.Map" %>
<% Seat seat = (Seat) session.getAttribute("seat"); %>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>注文リスト</title>
</head>
<body>
<h1>カート</h1>
<table>
<% for (Map.Entry<FoodAndDrink, Integer> e : seat.getOrder().entrySet()) { %>
<tr><td><%= e.getKey().getName() %></td><td><%= e.getValue() %>個</td></tr>
<% } %>
</table>
<form action="OrderServlet" method="post">
<input type="hidden" name="order" value="order">
<input type="submit" value="注文する">
</form>
<h1>注文済み</h1>
<table>
<% for (Map.Entry<FoodAndDrink, Integer> e : seat.getOrderList().entrySet()) { %>
<tr><td><%= e.getKey().getName() %></td><td><%= e.getValue() %>個</td></tr>
<% } %>
</table>
<p>合計：<%= seat.getPrice() %>円</p>
<p><a href="OrderServlet">メニューに戻る</a> <a href="CallServlet">店員を呼ぶ</a> <a href="AccountingServlet">会計</a></p>
</body>
</html>
