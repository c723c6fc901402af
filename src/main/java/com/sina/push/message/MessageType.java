/*
 * Single table of frame type bytes. The message classes here send types between 1 and 23, and
 * BinMessageParser builds typed packets only for 32 to 38. Any other type, including VERSION_ACK
 * and RC4_KEY_ACK, parses to a plain Packet.
 */
package com.sina.push.message;

/**
 * 长连接消息类型(BinMessage第2个字节)。客户端发出的消息和服务端下发的数据包(见BinMessageParser)共用此编号表。
 */
public final class MessageType {
	public static final byte VERSION = 1;
	public static final byte VERSION_ACK = 2;
	public static final byte RC4_KEY = 3;
	public static final byte RC4_KEY_ACK = 4;
	public static final byte CONNECT = 16;
	public static final byte AUTH = 17;
	public static final byte HEARTBEAT = 18;
	public static final byte PUSH_FEEDBACK = 19;
	public static final byte CLICK_FEEDBACK = 20;
	public static final byte DELETE_FEEDBACK = 21;
	public static final byte ACTION_FEEDBACK = 22;
	public static final byte UPLOAD = 23;
	public static final byte AUTH_RESULT = 32;
	public static final byte HEARTBEAT_RESULT = 33;
	public static final byte PUSH_MSG = 34;
	public static final byte DISCONNECT = 35;
	public static final byte CLICK_RESULT = 36;
	public static final byte ACTION = 37;
	public static final byte WESYNC_MSG = 38;

	/**
	 * Private constructor, so only the constants are used.
	 */
	private MessageType() {
	}
}
