/*
 * Serializable holder for the store name; the no-argument constructor leaves the name null until
 * setStoreName is called.
 */
package model;

import java.io.Serializable;

public class StoreData implements Serializable{
	private String _storeName;
	public StoreData(){}
	public StoreData(String storeName){
		this.setStoreName(storeName);
	}

	public String getStoreName() {
		return _storeName;
	}

	public void setStoreName(String storeName) {
		this._storeName = storeName;
	}

}
