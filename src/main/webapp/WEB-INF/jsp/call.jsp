<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>呼び出し</title>
</head>
<body>
<p>店員を呼び出しました。少々お待ちください。</p>
<p><a href="OrderServlet">メニューに戻る</a></p>
</body>
</html>
