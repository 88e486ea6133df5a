package mm.purchasesdk;

import android.content.Context;

/**
 * Stand-in for the billing SDK: no billing service behind it. Every order is reported unpaid,
 * unless a test's own call to setPaid(true) says otherwise.
 */
public class Purchase {
	private static final Purchase instance = new Purchase();
	private String appId;
	private String appKey;
	private boolean paid;

	public static Purchase getInstance() {
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
		this.appId = appId;
		this.appKey = appKey;
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish();
	}

	public void order(Context context, String paycode, OnPurchaseListener listener) {
		listener.onBillingFinish(paid, paycode);
	}

	/** For tests only. */
	public void setPaid(boolean paid) {
		this.paid = paid;
	}
}
