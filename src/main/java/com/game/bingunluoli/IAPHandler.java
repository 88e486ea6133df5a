package com.game.bingunluoli;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Shows the billing reports on the Shop, on the main thread. */
public class IAPHandler extends Handler {
	static final int INIT_FINISH = 1;
	static final int BILLING_FINISH = 2;
	private final Shop shop;

	public IAPHandler(Shop shop) {
		super(Looper.getMainLooper());
		this.shop = shop;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == INIT_FINISH) {
			shop.dismissProgressDialog();
		} else if (msg.what == BILLING_FINISH) {
			String paycode = (String) msg.obj;
			if (msg.arg1 == 0) {
				shop.showDialog("订购结果", "订购失败：未支付，计费点 " + paycode);
				return;
			}
			// Rows 0 and 1 can be bought once.
			if (Shop.LEASE_PAYCODE01.equals(paycode))
				Shop.cishu++;
			else if (Shop.LEASE_PAYCODE02.equals(paycode))
				Shop.cishu2++;
			shop.showDialog("订购结果", "订购成功，计费点 " + paycode);
		}
	}
}
