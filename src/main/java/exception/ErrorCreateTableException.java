/*
 * Checked exception that carries only the message passed to it.
 */
package exception;

public class ErrorCreateTableException extends Exception {
	private static final long serialVersionUID = 1L;

	public ErrorCreateTableException(String msg) {
		super(msg);
	}

}
