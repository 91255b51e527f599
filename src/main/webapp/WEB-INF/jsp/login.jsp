<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>従業員ログイン</title>
</head>
<body>
<h1>従業員ログイン</h1>
<% if (request.getAttribute("errorMsg") != null) { %>
<p><%= request.getAttribute("errorMsg") %></p>
<% } %>
<form action="LoginServlet" method="post">
ID：<input type="text" name="id">
パスワード：<input type="password" name="pass">
<input type="submit" value="ログイン">
</form>
<%@ include file="registerForm.jsp" %>
</body>
</html>
