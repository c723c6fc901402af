/*
 * One step of the long-connection state machine, run through request().
 */
package com.sina.push.connection.state;

/**
 * 长连接的一个状态(连接、登录、数据)，request()执行该状态并返回SocketPushTask.SWITCH_*结果码
 */
public interface IPushState {
	int request();
}
