/*
 * Raised when a server reply, binary or JSON, cannot be read.
 */
package com.sina.push.exception;

public class PushParseException extends Exception {

	public PushParseException(String msg) {
		super(msg);
	}

	public PushParseException(String msg, Throwable cause) {
		super(msg, cause);
	}
}
