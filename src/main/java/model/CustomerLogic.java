/*
 * Helpers for the customer order flow. They find a menu item by name, save seats and customers
 * through DAOs, and format the current time and date. They also total an order, move a seat's
 * pending order into its running order list and history, and write a list of customers to a text
 * file. getNowDate supplies both the ID prefix and the file name in createFile.
 */
package model;

import dao.CustomerDAO;
import dao.SeatDAO;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import menu.FoodAndDrink;
import menu.Menu;

import seat.Order;
import seat.Seat;

public class CustomerLogic {
	public FoodAndDrink getDetail(String action,Menu menu) {
		for(FoodAndDrink value: menu.getAllMenu()) {
    		// Returns the first item whose name exactly equals action; if nothing matches, the
    		// result is null.
    		if(value.getName().equals(action)){
    		   return value;
    		}
    	}
    	return null;
	}
	public boolean setSeatDB(Seat seat) {
		SeatDAO seatDAO = new SeatDAO();
		return seatDAO.updateSeat(seat);
	}
	public boolean addCustomer(Customer customer) {
		CustomerDAO customerDAO = new CustomerDAO();
		return customerDAO.addCustomer(customer);
	}
	public String getNowTime() {
		Date nowTime = new Date();
		// Hours and minutes are not zero-padded, so 9:05 formats as 9:5.
		SimpleDateFormat sdf = new SimpleDateFormat("H:m");
		String time = sdf.format(nowTime);
		return time;
	}
	public String getNowDate() {
		Date nowDate = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		String date = sdf.format(nowDate);
		return date;
	}
	public int getSumPrice(Map<FoodAndDrink, Integer> orderList) {
		int sumPrice = 0;
    	for(FoodAndDrink key: orderList.keySet()) {
			 int value = orderList.get(key);
			 // Example: price 500 at quantity 2 plus price 300 at quantity 1 gives 1300.
			 sumPrice+= key.getPrice()*value;
		}
		return sumPrice;

	}

	public Seat doOrder(Seat seat) {
		for(FoodAndDrink key: seat.getOrder().keySet()) {
			Integer value = seat.getOrder().get(key);
			if(seat.getOrderList().containsKey(key)) {
				// Quantities accumulate: 2 already in the order list plus 1 in this order stores
				// 3.
				seat.addOrderList(key, seat.getOrderList().get(key) + value);
			}else {
				seat.addOrderList(key, value);
			}
		}
		//今回の注文を注文履歴に追加する。
		Order ordered = new Order((HashMap<FoodAndDrink,Integer>)seat.getOrder().clone());
		seat.addOrdered(ordered);
		seat.getOrder().clear();
		return seat;
	}

	public boolean createFile(List<Customer> customerList,String realPath) {
		boolean result = false;
		String customerData="";
		try{
		for(Customer c :customerList) {
			customerData+="ID : " +  getNowDate() + "_" + c.getId() + " , "+
						"TIME : "+c.getTime()+" , "+"SEATNAME : "+c.getSeatName()+" , "+
						"PRICE : "+c.getPrice() + "円 \n";
		}
		}catch(Exception e) {
			System.out.println("CustomerLogic.java："+"顧客履歴を文字列化できません。");
		}
		// The file is named after today's date, so a second call on the same day overwrites that
		// day's file.
		try (FileWriter writer = new FileWriter(realPath+File.separator+getNowDate()+".txt")){
		    writer.write(customerData);
		    result = true;
		} catch (IOException e) {
			System.out.println("CustomerLogic.java："+"顧客履歴のテキスト化に失敗しました。");
		}

		return result;
	}
}
