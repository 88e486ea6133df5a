/*
 * Forwards the billing SDK's two reports to the IAPHandler as Messages, so the Shop reacts on the
 * main thread.
 */
package com.game.bingunluoli;

import android.content.Context;

import mm.purchasesdk.OnPurchaseListener;

/** Hands each billing report to the IAPHandler as a Message. */
public class IAPListener implements OnPurchaseListener {
	private final IAPHandler iapHandler;

	public IAPListener(Context context, IAPHandler iapHandler) {
		this.iapHandler = iapHandler;
	}

	@Override
	public void onInitFinish() {
		iapHandler.obtainMessage(IAPHandler.INIT_FINISH).sendToTarget();
	}

	@Override
	public void onBillingFinish(boolean paid, String paycode) {
		// The paid flag travels as arg1, 1 or 0, and the paycode as obj; IAPHandler reads arg1 0
		// as unpaid.
		iapHandler.obtainMessage(IAPHandler.BILLING_FINISH, paid ? 1 : 0, 0, paycode).sendToTarget();
	}
}
