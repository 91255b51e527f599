<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>座席番号の入力</title>
</head>
<body>
<h1>座席番号の入力</h1>
<% if ("error".equals(request.getParameter("action"))) { %>
<p>その座席は存在しないか、使用中です。</p>
<% } %>
<form action="CustomerServlet" method="post">
座席名：<input type="text" name="seatNumber">
<input type="submit" value="着席">
</form>
</body>
</html>
