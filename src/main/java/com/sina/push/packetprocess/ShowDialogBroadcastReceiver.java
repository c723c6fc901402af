/*
 * Receives the show-dialog broadcast, takes the packet from KEY_PACKET and drives DialogProcess.
 */
package com.sina.push.packetprocess;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sina.push.response.PushDataPacket;

/**
 * 在主线程用DialogProcess显示推送弹框
 */
public class ShowDialogBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		PushDataPacket packet = intent.getParcelableExtra(PushPacketProcessManager.KEY_PACKET);
		// A broadcast without the packet extra is ignored.
		if (packet == null) {
			return;
		}
		DialogProcess process = new DialogProcess(context, packet);
		// The three steps run in order and synchronously inside onReceive.
		process.onPreExecute();
		process.onExecute();
		process.onPostExecute();
	}
}
