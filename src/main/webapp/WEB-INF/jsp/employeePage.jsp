<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ page import="model.Employee, seat.*, menu.FoodAndDrink, java.util.Map" %>
<%
Employee loginEmployee = (Employee) session.getAttribute("loginEmployee");
CustomerBellList customerBellList = (CustomerBellList) application.getAttribute("customerBellList");
%>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>従業員ページ</title>
</head>
<body>
<h1>従業員ページ</h1>
<% if (loginEmployee != null) { %>
<p><%= loginEmployee.getName() %>さんがログイン中</p>
<% } %>
<% if (customerBellList == null) { %>
<p>呼び鈴はまだありません（StartAppServlet を開いてください）。</p>
<% } else {
	for (Map.Entry<Seat, CustomerBell> e : customerBellList.getCustomerBellList().entrySet()) {
		Seat seat = e.getKey();
		CustomerBell bell = e.getValue();
		String seatName = seat.getSeatNumber();
		if (bell.isCall()) { %>
<form action="EmployeeServlet" method="post">
<%= seatName %>：呼び出し
<input type="hidden" name="bellType" value="call"><input type="hidden" name="seatName" value="<%= seatName %>">
<input type="submit" value="対応">
</form>
<%		}
		if (bell.isOrder()) {
			for (int i = 0; i < seat.getOrderedList().size(); i++) { %>
<form action="EmployeeServlet" method="post">
<%= seatName %>：注文
<%				for (Map.Entry<FoodAndDrink, Integer> o : seat.getOrderedList().get(i).getOrder().entrySet()) { %>
<%= o.getKey().getName() %> <%= o.getValue() %>個
<%				} %>
<input type="hidden" name="bellType" value="order"><input type="hidden" name="seatName" value="<%= seatName %>">
<input type="hidden" name="orderedListCount" value="<%= i %>">
<input type="submit" value="提供">
</form>
<%			}
		}
		if (bell.isAccounting()) { %>
<form action="EmployeeServlet" method="post">
<%= seatName %>：会計 <%= seat.getPrice() %>円
<input type="hidden" name="bellType" value="accounting"><input type="hidden" name="seatName" value="<%= seatName %>">
<input type="submit" value="会計完了">
</form>
<%		}
	}
} %>
<p><a href="OptionServlet">設定</a></p>
</body>
</html>
