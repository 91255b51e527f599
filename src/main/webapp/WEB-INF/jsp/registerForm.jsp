<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<h2>従業員登録</h2>
<% if (request.getAttribute("result") != null) { %>
<p><%= request.getAttribute("result") %></p>
<% } %>
<form action="OptionServlet" method="post">
<input type="hidden" name="action" value="addEmployeeOnlyStuff">
名前：<input type="text" name="name">
ID：<input type="text" name="id">
パスワード（英数字6文字以上）：<input type="password" name="pass">
役職：<select name="position"><option>スタッフ</option><option>管理人</option></select>
<input type="submit" value="登録">
</form>
<p><a href="LoginServlet">ログイン画面へ</a></p>
