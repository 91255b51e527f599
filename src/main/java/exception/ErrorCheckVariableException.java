/*
 * Checked exception that carries only the message passed to it.
 */
package exception;

public class ErrorCheckVariableException extends Exception{
	private static final long serialVersionUID = 1L;
	
	public ErrorCheckVariableException(String msg) {
		super(msg);
	}
}
