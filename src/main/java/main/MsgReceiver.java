/*
 * Base handler whose default execute discards each message; subclasses override it.
 */
package main;

public abstract class MsgReceiver {

	public void execute(String message) {
		
	}
	
}
