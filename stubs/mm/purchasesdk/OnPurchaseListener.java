package mm.purchasesdk;

/** Stand-in for the billing SDK's callback: the two reports that the stand-in Purchase makes. */
public interface OnPurchaseListener {
	void onInitFinish();

	void onBillingFinish(boolean paid, String paycode);
}
