<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ page import="model.StoreData, seat.SeatList" %>
<%
StoreData storeData = (StoreData) application.getAttribute("storeData");
SeatList seatList = (SeatList) session.getAttribute("seatList");
%>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title><%= storeData.getStoreName() %></title>
</head>
<body>
<h1><%= storeData.getStoreName() %></h1>
<p>座席を<%= seatList.getSeatList().size() %>席読み込みました。</p>
<p><a href="CustomerServlet">お客様：座席に着く</a></p>
<p><a href="LoginServlet">従業員：ログイン</a></p>
</body>
</html>
