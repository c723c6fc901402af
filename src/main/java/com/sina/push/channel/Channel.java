/*
 * Contract for a push transport: it is set up once, handles each service command and is closed on
 * shutdown.
 */
package com.sina.push.channel;

import com.sina.push.model.Command;

/**
 * 推送通道
 */
public interface Channel {

	void init();

	void close();

	void operate(Command command);
}
