/*
 * Encodes and decodes the push protocol's binary frame. A frame starts with a 1–4 byte length
 * field, and the top two bits of its first byte give the field's byte count minus one. Then come
 * one flag byte, one message-type byte, one serial-number byte and the body. Builder appends the
 * three header bytes and any body fields to a buffer, and create() prefixes the length and wraps
 * the array. The public constructor wraps a frame already read from the wire. Accessors read fixed
 * offsets from the array that getAllData returns uncopied, so rewriting that array in place
 * changes what they return.
 */
package com.sina.push.net.socket;

import com.sina.push.utils.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class BinMessage {

	/**
	 * 消息第一个byte的高2bit用来表示长度字段的byte数量
	 */
	private static final char FLAG_MASK = 0xC0;
	/**
	 * Keeps the low eight bits of a byte as an unsigned value when getSize assembles the length.
	 */
	private static final char LENGTH_MASK = 0xFF;

	/**
	 * data array,转成二进制
	 */
	private byte[] totalData;

	/**
	 * 消息头部表示消息长度的byte数量
	 */
	private int sizeLength =1 ;

	/**
	 * 消息类型byte数量
	 */
	private final int msgtypeLength = 1;

	/**
	 * 序列号byte数量
	 */
	private final int serialnoLength = 1;

	/**
	 * flag byte数量
	 */
	private final int flagLength = 1;

	/**
	 * 消息主体的长度
	 */
	private int bodyLength = 0;

	/**
	 * 长度字段之后的数据长度
	 */
	private int dataLength = 3;

	/**
	 * 构建一个消息的模型
	 * 
	 * @param len 消息头部表示消息长度的byte数量
	 * @param total 构建出的消息的original byte数组
	 */
	BinMessage(int len, byte[] total) {
		super();
		// dataLength counts everything after the length field, and bodyLength drops the three
		// header bytes. A frame shorter than sizeLength + 3 therefore gives a negative body
		// length, and the copy methods then throw NegativeArraySizeException.
		this.sizeLength =len;
		//消息长度
		this.dataLength = total.length-len;
		//消息主体Body长度
		bodyLength =dataLength-msgtypeLength -serialnoLength - flagLength;
		totalData =total;
	}


	/**
	 * 构建一个消息的模型
	 *
	 * @param data
	 *            整个消息的byte[]
	 * @param sizeLength
	 *            sizeLength
	 * @param dataLen
	 *            长度字段中记录的数据长度
	 */
	public BinMessage(byte[] data, int sizeLength, int dataLen) {
		this.totalData = data;
		this.sizeLength = sizeLength;
		// dataLen is the value decoded from the length field and is only stored. bodyLength comes
		// from the real array length, so a shorter or longer array moves the body bounds but not
		// dataLength.
		this.dataLength = dataLen;
		// 消息主体Body长度
		bodyLength = totalData.length - sizeLength - msgtypeLength
				- serialnoLength - flagLength;
	}

	/**
	 * 获取整个消息的大小
	 *
	 * @return 整个消息的大小
	 */
	public int getSize() {
		// Rebuilds the length field's value big-endian, masking the first byte with 63 to drop its
		// two count bits. For 0x41 0x2C with sizeLength 2 this gives (0x01 << 8) | 0x2C = 300, the
		// number of bytes after the length field.
		int size = 0;
		for (int j = 0; j < sizeLength; j++) {
			if (j == 0) {
				size |= (totalData[j] & 63) << (8 * (sizeLength - 1 - j));
			} else {
				size |= (totalData[j] & LENGTH_MASK) << (8 * (sizeLength - 1 - j));
			}
		}
		return size;
	}

	/**
	 * 获取消息的类型
	 *
	 * @return 消息的类型
	 */
	public int getMsgType() {
		// The flag sits at sizeLength, so the type is the next byte and the serial number the one
		// after. The byte is returned signed, so values of 0x80 and above come back negative.
		return totalData[sizeLength + msgtypeLength];
	}

	/**
	 * 获取消息的序列号
	 *
	 * @return 消息的序列号
	 */
	public int getSerialNo() {
		return totalData[sizeLength + msgtypeLength + serialnoLength];
	}


	/**
	 * 获取消息的flag
	 * 
	 * @return flag
	 */
	public int getFlag() {
		// The flag is the first byte after the length field, matching the order in which Builder
		// writes flag, type and serial.
		return totalData[sizeLength];
	}

	/**
	 * 获取 消息的头部分长度
	 * 
	 * @return sizeLength
	 */
	public int getSizeLength() {
		return sizeLength;
	}

	/**
	 * 获取 加密数据的开始位置
	 * 
	 * @return 加密数据的开始位置
	 */
	public int getCipherDataStart() {
		// Flag, type and serial number stay in clear; encryption and decryption cover only the
		// bytes from this offset to the end.
		return  sizeLength + msgtypeLength + serialnoLength + flagLength;
	}

	/**
	 * 获取消息的主体
	 *
	 * @return body
	 */
	public byte[] getBody() {
		// Both constructors make start equal to sizeLength + 3, so the null branch is taken only
		// when sizeLength is below one. Otherwise the result is a copy of everything after the
		// three header bytes.
		int start =totalData.length-bodyLength;
		if(start<4){
			return null;
		}
		byte[] instr =new byte[bodyLength];
		System.arraycopy(totalData, start, instr, 0, bodyLength);
		return instr;
	}

	/**
	 * 获取消息的在消息中的主体部分
	 * 
	 * @return body
	 */
	public byte[] getCipherData() {
		// Copies the same range as getBody, starting at getCipherDataStart, but without its null
		// check.
		int length = bodyLength;
		int start = getCipherDataStart();
		byte[] msgContent = new byte[length];
		System.arraycopy(totalData, start, msgContent, 0, length);
		return msgContent;
	}

	/**
	 * 获取构建消息的所有原始的数据组
	 *
	 * @return 构建消息的所有原始的数据组
	 */
	public byte[] getAllData() {
		return totalData;
	}

	public static class BinMessageUtil {
		/**
		 * 将长度编码为1~4个byte，第一个byte的高2bit表示byte数量
		 *
		 * @param len
		 *            长度
		 * @return 编码后的byte数组
		 */
		public static byte[] getIntArray(int len) {
			// Picks the shortest form: up to 63 fits in one byte, up to 16383 in two, up to
			// 4194303 in three, and anything larger in four. The OR sets the count bits 01, 10 or
			// 11 in what becomes the first byte. For 300 the value becomes 0x412C and the result
			// is 0x41 0x2C.
			int arraylen = 1;
			if (len > 4194303) {
				len |= 0xC0000000;
				arraylen = 4;
			} else if (len > 16383) {
				len |= 0x800000;
				arraylen = 3;
			} else if (len > 63) {
				len |= 0x4000;
				arraylen = 2;
			}

			byte[] intArray = new byte[arraylen];
			int maxindex = arraylen - 1;

			// Writes big-endian from the last index backwards, keeping only the low arraylen bytes
			// of len.
			for (int i = maxindex; i >= 0; i--) {
				intArray[i] = (byte) ((len >> (8 * (maxindex - i))) & 0xFF);
			}

			return intArray;
		}
		/**
		 * 创建str的二进制数组
		 *
		 * @param str
		 * @return
		 */
		public static byte[] createStrData(String str) {
			// String.getBytes() uses the platform default charset, and the byte length, not the
			// character count, is encoded in front.
			byte[] strByte = str.getBytes();
			byte[] flagArr = createFlag(strByte.length);
			return concatByteArr(flagArr, strByte);
		}

		/**
		 * 生成消息长度的flag.
		 *
		 * @param len
		 *            消息主体长度
		 * @return 已经经过格式话的消息flag
		 */
		public static byte[] createFlag(int len) {

			// Yields the same prefix as getIntArray by another route. It finds the first non-zero
			// byte of the big-endian value and adds a leading byte when that byte's top two bits
			// are set, since they would collide with the count bits.
			byte[] intBytes = int2Byte(len);
			byte[] realBytes = null;
			int flag = 0;
			for (int i = 0; i < 4; i++) {
				if (flag == 0 && intBytes[i] != 0) {
					// For 300 (00 00 01 2C) the first non-zero byte is 0x01 at i = 2 with clear
					// top bits, so flag = 1 and it is ORed into byte 0 as 0x41, giving 0x41 0x2C.
					// For 200 (0xC8 at i = 3) the top bits are set, so flag = 1, byte 0 is 0x40
					// and 0xC8 goes to byte 1.
					flag = (intBytes[i] & FLAG_MASK) != 0 ? 4 - i : 3 - i;
					realBytes = new byte[flag + 1];
					realBytes[0] = (byte) (flag << 6);
					realBytes[flag + i - 3] |= intBytes[i];
				} else if (flag != 0) {
					realBytes[flag + i - 3] = intBytes[i];
				}
			}
			// Zero has no non-zero byte, so it encodes as the single byte 0.
			if (realBytes == null) {
				realBytes = new byte[1];
			}

			return realBytes;
		}

		/**
		 * int 转byte[]
		 *
		 * @param len
		 *            int
		 * @return byte[] 长度4
		 */
		private static byte[] int2Byte(int len) {
			byte[] b = new byte[4];
			for (int i = 0; i < 4; i++) {
				// Big-endian: b[0] holds the most significant byte.
				b[i] = (byte) (len >> (8 * (3 - i)) & 0xFF);
			}
			return b;
		}

		/**
		 * Keeps only the low byteCount bytes of len, big-endian, and drops higher ones. For
		 * example, 0x1234 with byteCount 1 gives 0x34.
		 */
		public static byte[] int2Byte(int len, int byteCount) {
			byte[] b = new byte[byteCount];
			int index = byteCount - 1;
			for (int i = index; i >= 0; i--) {
				b[i] = (byte) (len >> (8 * (index - i)) & 0xFF);
			}
			return b;
		}

		public static byte[] long2Byte(long len) {
			byte[] b = new byte[8];
			for (int i = 0; i < 8; i++) {
				// Eight bytes big-endian, most significant first.
				b[i] = (byte) (len >>> (56 - i * 8));
			}
			return b;
		}

		/**
		 * 多个byte数据合并为一个byte数据 a = concatByteArr(b1.getBytes(), b2.getBytes(),b3.getBytes);
		 *
		 * @param bArr
		 *            byte数组的数组
		 * @return byte[]
		 */
		public static byte[] concatByteArr(byte[]... bArr) {
			// Joins the arrays in argument order. The result is null only if a write reports an
			// IOException, and a null element throws NullPointerException instead.
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] bodyContent = null;

			try {
				for (byte[] b : bArr) {
					bos.write(b);
				}
				bodyContent = bos.toByteArray();
				bos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

			return bodyContent;
		}
	}

	/**
	 * Accumulates a frame body in memory. The constructor fixes the header order as flag, type,
	 * serial, so body fields follow in the order the receiver reads them.
	 */
	public static class Builder {

		private ByteArrayOutputStream buffer = new ByteArrayOutputStream();

		private int bufferSize = 0;

		public Builder(byte flag,byte type,byte no){
			super();
			setFlag(flag);
			setMsgType(type);
			setSerialNo(no);
		}


		private Builder setMsgType(byte msgtype){
			addByte(msgtype);
			return this;
		}

		private Builder setSerialNo(byte serialNo){
			addByte(serialNo);
			return this;
		}

		private Builder setFlag(byte flag) {
			addByte(flag);
			return this;
		}

		/**
		 * Writes content as a fixed-width big-endian integer of len bytes with no length prefix,
		 * so writer and reader must agree on len.
		 */
		public Builder addData(int content, int len) {
			byte[] bodyByte = BinMessageUtil.int2Byte(content, len);
			addByteArrays(bodyByte);
			return this;
		}

		public Builder addLongData(long content) {
			byte[] bodyByte = BinMessageUtil.long2Byte(content);
			addByteArrays(bodyByte);
			return this;
		}

		public Builder addData(String data) {
			// Null and empty strings both become a single 0 byte, which is also the encoded prefix
			// for length 0, so the reader sees an empty field either way.
			if (data == null || data.length()==0) {
				addByte((byte)0);
			} else {
				byte[] bodyByte = data.getBytes();
				byte[] bodyLength =BinMessageUtil.getIntArray(bodyByte.length);
				addByteArrays(bodyLength);
				addByteArrays(bodyByte);
			}
			return this;
		}

		public Builder addData(byte[] data) {
			// Unlike addData(String), a null array writes nothing, not even a zero length.
			if(data !=null){
				byte[] bodyLength =BinMessageUtil.getIntArray(data.length);
				addByteArrays(bodyLength);
				addByteArrays(data);
			}
			return this;
		}

		public BinMessage create() {
			byte[] body = buffer.toByteArray();
			int len =body.length;
			// The length field counts flag, type, serial and body, that is, everything after
			// itself. The package-private constructor then derives the body length from the
			// finished array.
			byte[] sizeArray = BinMessageUtil.getIntArray(len);
			int sizeLen = sizeArray.length;

			byte[] total = new byte[len+sizeLen];
			System.arraycopy(sizeArray, 0, total, 0, sizeLen);
			System.arraycopy(body, 0, total, sizeLen, len);
			try {
				// Closing a ByteArrayOutputStream has no effect on the bytes already taken from
				// it.
				buffer.close();
			} catch (IOException e) {
				LogUtil.error(e.getMessage());
			}
			return new BinMessage(sizeLen, total);
		}


		private void addByteArrays(byte[] data) {
			int len = data.length;
			try {
				buffer.write(data);
				bufferSize += len;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		private void addByte(byte data) {
			buffer.write(data);
			bufferSize++;
		}

	}
}
