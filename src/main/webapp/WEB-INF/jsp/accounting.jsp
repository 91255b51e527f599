<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ page import="seat.Seat" %>
<% Seat seat = (Seat) session.getAttribute("seat"); %>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>会計</title>
</head>
<body>
<h1>座席 <%= request.getAttribute("seatName") %> のお会計</h1>
<p>合計：<%= seat.getPrice() %>円</p>
<p>店員がお会計に伺います。少々お待ちください。</p>
</body>
</html>
