/*
 * Shows a push packet as a system alert dialog: onPreExecute picks a dialog builder from the
 * packet's MPS type and queues the build on the main thread, and onExecute queues the show. Both
 * posts go to the same main-looper Handler, so they run in call order; if onExecute runs first,
 * mDialog is still null and nothing appears.
 */
package com.sina.push.packetprocess;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.WindowManager;

import com.sina.push.response.PushDataPacket;
import com.sina.push.utils.LogUtil;

/**
 * 弹框加载实现类
 */
public class DialogProcess extends APacketProcess {

    ADialogBuilder mDialogBuilder = null;
    private Handler mHandler = null;
    AlertDialog mDialog = null;

    /**
     * 弹框加载实现类构造器
     */
    public DialogProcess(Context context, PushDataPacket packet) {
        super(context,packet);
        mHandler = new Handler(context.getMainLooper());
    }

    @Override
    public void onPreExecute() {
        // Type 0 gives a text-only dialog and 21 an image dialog; any other type leaves the
        // builder null, so no dialog is built or shown.
        switch (mPacket.getMPS().getType()) {
        case 0:
            mDialogBuilder = new NormalDialogBuilder(mContext, mPacket);
            break;
        case 21:
            mDialogBuilder = new ImageDialogBuilder(mContext, mPacket);
            break;
        default:
            break;
        }
        mHandler.post(new Runnable() {
            public void run() {
                if (mDialogBuilder != null)
                    mDialog = mDialogBuilder.onBuildDialog();
            }
        });

    }

    @Override
    public void onExecute() {
        mHandler.post(new Runnable() {
            public void run() {
                if (mDialog != null) {
                    LogUtil.debug("mdialog show");
                    mDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                    mDialog.show();
                    LogUtil.debug("mdialog show end");
                }
            }
        });
    }

    @Override
    public void onPostExecute() {
    }
}
