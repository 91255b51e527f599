/*
 * Holds the list of seats. Both the constructor and the setter keep the given list itself rather
 * than a copy.
 */
package seat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SeatList implements Serializable {

	private List<Seat> _seatList = new ArrayList<Seat>();

	public SeatList() {
	}

	public SeatList(List<Seat> seatList) {
		setSeatList(seatList);
	}

	public List<Seat> getSeatList() {
		return _seatList;
	}

	public void setSeatList(List<Seat> seatList) {
		_seatList = seatList;
	}
}
