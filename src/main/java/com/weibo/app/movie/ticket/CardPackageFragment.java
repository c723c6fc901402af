/*
 * A BuyTicketFragment variant whose back icon always shows and whose back navigation closes the
 * screen through its listener.
 */
package com.weibo.app.movie.ticket;

import android.support.v4.app.Fragment;

public class CardPackageFragment extends BuyTicketFragment{
	
	public static Fragment getInstance(String url, String title){
		// newInstance takes the title before the url, the reverse of this method's parameter
		// order.
		Fragment fragment = newInstance(CardPackageFragment.class, title, url);
		return fragment;
	}
	
	/**
	 * 返回按钮始终显示
	 */
	@Override
	protected void setBackIconVisible(boolean visible){
		super.setBackIconVisible(true);
	}
	
	@Override
	protected void onGoBackEnd() {
		if (mListener != null) {
			mListener.onClose();// 用户返回，关闭界面
		}
	}

}
