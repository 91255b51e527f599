/*
 * Holds a customer's id, seat name, time and price, all as strings with no parsing or checks.
 */
package model;

public class Customer {
	private String _id;
	private String _seatName;
	private String _time;
	private String _price;
	/**
	 * Values go through the setters, so logic added to a setter also applies at construction.
	 */
	public Customer(String id, String seatName,String time,String price) {
		this.setId(id);
		this.setSeatName(seatName);
		this.setTime(time);
		this.setPrice(price);
	}
	/**
	 * This constructor leaves the id null until setId is called.
	 */
	public Customer(String seatName,String time,String price) {
		this.setSeatName(seatName);
		this.setTime(time);
		this.setPrice(price);
	}

	public String getId() {
		return _id;
	}
	public void setId(String id) {
		this._id = id;
	}
	public String getSeatName() {
		return _seatName;
	}
	public void setSeatName(String seatName) {
		this._seatName = seatName;
	}
	public String getTime() {
		return _time;
	}
	public void setTime(String time) {
		this._time = time;
	}
	public String getPrice() {
		return _price;
	}
	public void setPrice(String price) {
		this._price = price;
	}


}
