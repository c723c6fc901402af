/*
 * Turns a received frame into a typed Packet: the frame type picks the constructor, and a cursor
 * over the body reads the fields in wire order. Unknown types give a bare Packet, and any read
 * past the end of the body comes out as PushParseException.
 */
package com.sina.push.parser;

import com.sina.push.exception.PushParseException;
import com.sina.push.message.MessageType;
import com.sina.push.net.socket.BinMessage;
import com.sina.push.response.ActionPacket;
import com.sina.push.response.AuthPacket;
import com.sina.push.response.ClickMsgPacket;
import com.sina.push.response.DisconnectPacket;
import com.sina.push.response.HeartBeatPacket;
import com.sina.push.response.Packet;
import com.sina.push.response.PushMsgPacket;
import com.sina.push.response.WesyncMsgPacket;

import java.io.UnsupportedEncodingException;

/**
 * 按消息类型解析服务端下发的BinMessage。字符串和字节数组字段前带长度(编码同BinMessage的长度字段)，整数为大端序。
 */
public class BinMessageParser {

	public static Packet parse(BinMessage msg) throws PushParseException {
		if (msg == null) {
			throw new PushParseException("message is null");
		}
		// A null body becomes an empty array, so a type that expects fields fails with an index
		// error, which is wrapped below.
		Reader r = new Reader(msg.getBody());
		Packet packet;
		try {
			switch (msg.getMsgType()) {
			case MessageType.AUTH_RESULT:
				// Java evaluates arguments left to right, so the argument order here is also the
				// read order.
				packet = new AuthPacket(r.readInt(1), r.readStr(), r.readStr(), r.readInt(2));
				break;
			case MessageType.HEARTBEAT_RESULT:
				packet = new HeartBeatPacket(r.readInt(2));
				break;
			case MessageType.PUSH_MSG:
				// msgId and feedback go into locals first because the wire order is id, flag,
				// data, while the constructor takes data before the flag.
				String msgId = r.readStr();
				int feedback = r.readInt(1);
				packet = new PushMsgPacket(msgId, r.readStr(), feedback);
				break;
			case MessageType.DISCONNECT:
				packet = new DisconnectPacket(r.readInt(4), r.readInt(4), r.readInt(1));
				break;
			case MessageType.CLICK_RESULT:
				packet = new ClickMsgPacket(r.readInt(1), r.readStr());
				break;
			case MessageType.ACTION:
				packet = new ActionPacket(r.readInt(2), r.readInt(4));
				break;
			case MessageType.WESYNC_MSG:
				packet = new WesyncMsgPacket(r.readStr(), r.readBytes());
				break;
			default:
				packet = new Packet();
				break;
			}
		} catch (RuntimeException e) {
			// Covers index errors from short bodies and the IllegalStateException that readStr
			// raises.
			throw new PushParseException("bad message type=" + msg.getMsgType(), e);
		}
		// The size is set for every type, including the bare default Packet.
		packet.setSize(msg.getSize());
		return packet;
	}

	private static class Reader {
		private final byte[] data;
		private int pos = 0;

		Reader(byte[] data) {
			this.data = data == null ? new byte[0] : data;
		}

		/**
		 * Big-endian: bytes 0x01 0x02 read with len 2 give 0x0102 = 258. With len 4 the result is
		 * negative when the top bit is set.
		 */
		int readInt(int len) {
			int value = 0;
			for (int i = 0; i < len; i++) {
				value = (value << 8) | (data[pos++] & 0xFF);
			}
			return value;
		}

		byte[] readBytes() {
			// The top two bits of the first byte give the number of length bytes (1 to 4), and the
			// low six bits start the big-endian length. For example, 0x45 0x10 gives sizeLen 2 and
			// length 0x05 << 8 | 0x10 = 1296, while a single 0x03 means 3 bytes.
			int sizeLen = ((data[pos] & 0xC0) >> 6) + 1;
			int len = data[pos] & 0x3F;
			for (int i = 1; i < sizeLen; i++) {
				len = (len << 8) | (data[pos + i] & 0xFF);
			}
			pos += sizeLen;
			byte[] out = new byte[len];
			// Throws ArrayIndexOutOfBoundsException when the stated length runs past the end of
			// the body.
			System.arraycopy(data, pos, out, 0, len);
			pos += len;
			return out;
		}

		String readStr() {
			try {
				return new String(readBytes(), "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
