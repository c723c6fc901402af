/*
 * Carries the server's numeric error code along with its message, as thrown by
 * ResponseDataParser.checkResponse.
 */
package com.sina.push.exception;

/**
 * 服务端返回的错误
 */
public class PushApiException extends Exception {

	private int errorCode;

	public PushApiException(int errorCode, String msg) {
		super(msg);
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}

	@Override
	public String toString() {
		return "PushApiException[" + errorCode + "]: " + getMessage();
	}
}
