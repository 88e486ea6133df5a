/*
 * Robolectric tests of the Shop activity over the stub Purchase, which reports every order unpaid
 * unless setPaid(true) is called. A tapped row is expected to order its paycode, and its report
 * posts a Message to the main looper. The resulting dialog or toast appears only once that looper
 * is idled.
 */
package com.game.bingunluoli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import mm.purchasesdk.Purchase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
	private Shop shop;
	private ListView rows;

	@Before
	public void openShop() {
		// The one-time counters are static and outlive each test in the same JVM, so they are
		// reset to make rows 0 and 1 buyable again.
		Shop.cishu = 0;
		Shop.cishu2 = 0;
		// Purchase is a singleton, so a paid flag left by an earlier test would carry over.
		Purchase.getInstance().setPaid(false);
		// Started as the launcher starts it.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.game.bingunluoli");
		// Checks that the launcher entry really starts the Shop before building it from that
		// intent.
		assertEquals(Shop.class.getName(), launch.getComponent().getClassName());
		shop = Robolectric.buildActivity(Shop.class, launch).setup().get();
		rows = shop.findViewById(R.id.internal_webview);
	}

	private String tapRow(int position) {
		rows.performItemClick(null, position, position);
		// Runs the posted BILLING_FINISH message; without this the handler has not shown its
		// dialog yet.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Gives the latest dialog of the test, which may be one left from an earlier tap; null
		// only when none was shown.
		return dialog == null ? null : shadowOf(dialog).getMessage().toString();
	}

	@Test
	public void opensWithTitleTwelveRowsAndClosesProgressOnInit() {
		assertEquals("充        值", ((TextView) shop.findViewById(R.id.head_title_textview)).getText().toString());
		assertEquals(12, rows.getAdapter().getCount());
		for (int i = 0; i < 12; i++) {
			View row = rows.getAdapter().getView(i, null, rows);
			assertEquals(shop.strChongzhi[i],
					((TextView) row.findViewById(R.id.textView_List_Item_GameList)).getText().toString());
			ImageView icon = row.findViewById(R.id.imageView_List_Item_GameList);
			assertEquals(R.drawable.chongzhi_0, shadowOf(icon.getDrawable()).getCreatedFromResId());
		}
		// The stub's init reports at once, so the progress dialog exists but the handler has
		// already dismissed it.
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("请稍候...", shadowOf(progress).getMessage().toString());
		assertFalse(progress.isShowing());
	}

	@Test
	public void rowOrdersItsPaycodeAndShowsUnpaid() {
		// Row positions map to paycodes one higher: position 2 gives PAYCODE03 and 11 gives
		// PAYCODE12.
		String third = tapRow(2);
		assertTrue(third, third.contains("未支付") && third.contains(Shop.LEASE_PAYCODE03));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		ImageView icon = dialog.findViewById(android.R.id.icon);
		assertEquals(R.drawable.ic_launcher, shadowOf(icon.getDrawable()).getCreatedFromResId());
		String last = tapRow(11);
		assertTrue(last, last.contains("未支付") && last.contains(Shop.LEASE_PAYCODE12));
	}

	@Test
	public void oneTimeRowsRefuseASecondOrderOnlyAfterPaid() {
		String[] paycodes = { Shop.LEASE_PAYCODE01, Shop.LEASE_PAYCODE02 };
		for (int row = 0; row < 2; row++) {
			// An unpaid order leaves the counter at 0, so the next paid tap is still allowed.
			String unpaid = tapRow(row);
			assertTrue(unpaid, unpaid.contains("未支付") && unpaid.contains(paycodes[row]));
			Purchase.getInstance().setPaid(true);
			String paid = tapRow(row);
			assertTrue(paid, paid.contains("成功") && paid.contains(paycodes[row]));
			AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
			// Clears earlier toasts so the checked text belongs to the third tap.
			ShadowToast.reset();
			tapRow(row);
			assertEquals("该计费点不能重复购买", ShadowToast.getTextOfLatestToast());
			// The refused tap shows no new dialog, so the latest is still the success one.
			assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
			// Restores unpaid so row 1 starts from the same state as row 0.
			Purchase.getInstance().setPaid(false);
		}
	}

	@Test
	public void returnButtonAndBackLeaveMenuStays() {
		// The menu key is consumed (true) but does not close the shop.
		assertTrue(shop.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
		assertFalse(shop.isFinishing());
		shop.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(shop.isFinishing());
		// A fresh activity, because the first one is already finishing after Back.
		Shop other = Robolectric.buildActivity(Shop.class).setup().get();
		other.findViewById(R.id.head_left_btn).performClick();
		assertTrue(other.isFinishing());
	}
}
