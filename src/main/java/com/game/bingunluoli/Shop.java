/*
 * Shows a portrait list of twelve coin top-up items and starts a paid order when one is tapped.
 * onCreate builds the list through initView, then sets up the shared static Purchase instance,
 * giving it the app info first and then a listener backed by an IAPHandler, and shows a wait
 * dialog. A tap stores the matching pay code in the static mPaycode, and the static order method
 * then passes that code to the purchase instance. The first two items are blocked whenever the
 * static counters cishu or cishu2 are nonzero.
 */
package com.game.bingunluoli;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class Shop extends Activity {
	private final String TAG = "Shop";
	private Context context;
	private ListView lvCharge;
	/**
	 * Passed to setAppInfo in onCreate before the purchase instance is initialised.
	 */
	private static final String APPID = "YOUR_APP_ID";
	private static final String APPKEY = "YOUR_APP_KEY";
	/**
	 * Key under which readPaycode looks up a stored pay code in the "data" preferences.
	 */
	private static final String PAYCODE = "Paycode";
	/**
	 * LEASE_PAYCODE01 to LEASE_PAYCODE12 map, in order, to list positions 0 to 11 in the click
	 * handler.
	 */
	public static final String LEASE_PAYCODE01 = "YOUR_PAYCODE_01";
	public static final String LEASE_PAYCODE02 = "YOUR_PAYCODE_02";
	public static final String LEASE_PAYCODE03 = "YOUR_PAYCODE_03";
	public static final String LEASE_PAYCODE04 = "YOUR_PAYCODE_04";
	public static final String LEASE_PAYCODE05 = "YOUR_PAYCODE_05";
	public static final String LEASE_PAYCODE06 = "YOUR_PAYCODE_06";
	public static final String LEASE_PAYCODE07 = "YOUR_PAYCODE_07";
	public static final String LEASE_PAYCODE08 = "YOUR_PAYCODE_08";
	public static final String LEASE_PAYCODE09 = "YOUR_PAYCODE_09";
	public static final String LEASE_PAYCODE10 = "YOUR_PAYCODE_10";
	public static final String LEASE_PAYCODE11 = "YOUR_PAYCODE_11";
	public static final String LEASE_PAYCODE12 = "YOUR_PAYCODE_12";
	public static final int ITEM0 = 1;
	private EditText mPaycodeView;
	private ProgressDialog mProgressDialog;
	/**
	 * Static and shared with order(), which reads it, so a caller must set it before calling
	 * order.
	 */
	private static String mPaycode;
	private IAPListener mListener;
	private Button closeBtn = null;
	private TextView title = null;
	/**
	 * Assigned only in onCreate; if order runs before that, the resulting NullPointerException is
	 * caught and printed.
	 */
	public static Purchase purchase;
	/**
	 * Default returned by readPaycode when no code is stored; same value as LEASE_PAYCODE01.
	 */
	public static final String LEASE_PAYCODE = "YOUR_PAYCODE_01";
	/**
	 * One list row per entry, and the row's position selects the pay code in the click handler, so
	 * this order must match LEASE_PAYCODE01 to 12.
	 */
	String[] strChongzhi = new String[] { "1金币(0.01元)", "10金币(0.1元)",
			"100金币(1元)","200金币(2元)","400金币(4元)", "500金币(5元)","600金币(6元)", "800金币(8元)","1000金币(10元)", "1500金币(15元)","2000金币(20元)", "3000金币(30元)",  };
	String[] strChongzhi111 = new String[] { "1金币", "10金币",
			"100金币","200金币","400金币", "500金币","600金币", "800金币","1000金币", "1500金币","2000金币", "3000金币" ,  };


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.charge);
		initView();
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Same view that initView stores in closeBtn; tapping it closes the shop.
		Button returnbutton = findViewById(R.id.head_left_btn);
		returnbutton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Shop.this.finish();
			}
		});

		// Built here so showProgressDialog finds it non-null and only has to show it.
		mProgressDialog = new ProgressDialog(this);
		mProgressDialog.setIndeterminate(true);
		mProgressDialog.setMessage("请稍候...");
		IAPHandler iapHandler = new IAPHandler(this);
		// Only a starting value, because every tap on the list overwrites it.
		mPaycode = readPaycode();
		mListener = new IAPListener(this, iapHandler);
		// 获取计费管理实例
		purchase = Purchase.getInstance();
		// The app info is set before init; each step catches and prints its own exception, so init
		// is still tried if setAppInfo fails.
		try {
			// 设置应用信息
			purchase.setAppInfo(APPID, APPKEY);
		} catch (Exception e) {

			e.printStackTrace();
		}
		try {
			// 初始化计费管理实例
			purchase.init(context, mListener);
		} catch (Exception e) {

			e.printStackTrace();
		}
		// Stays up until dismissProgressDialog is called.
		showProgressDialog();

	}

	public void initView() {
		closeBtn = findViewById(R.id.head_left_btn);
		title = findViewById(R.id.head_title_textview);
		title.setText("充        值");

		lvCharge = findViewById(R.id.internal_webview);
		List<HashMap<String, Object>> mListData = getListData();
		// Maps each row's "img" and "msg" entries onto the row layout's image and text views.
		SimpleAdapter adapter = new SimpleAdapter(this,
				mListData, R.layout.list_item_charge,
				new String[] { "img", "msg" }, new int[] {
						R.id.imageView_List_Item_GameList,
						R.id.textView_List_Item_GameList });
		lvCharge.setAdapter(adapter);
		lvCharge.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Positions 0 and 1 order only while their static counter is zero and otherwise
				// show a toast refusing a repeat purchase; positions 2 to 11 always order, and any
				// other position does nothing.
				switch (position) {
				case 0:
					if(cishu == 0){
					mPaycode = LEASE_PAYCODE01;
					Shop.order(Shop.this, mListener);
					}else
					Toast.makeText(context, "该计费点不能重复购买", Toast.LENGTH_LONG).show();
					
					break;
				case 1:
					if(cishu2 == 0){
						mPaycode = LEASE_PAYCODE02;
						Shop.order(Shop.this, mListener);
						}else
						Toast.makeText(context, "该计费点不能重复购买", Toast.LENGTH_LONG).show();
					break;
				case 2:
					mPaycode = LEASE_PAYCODE03;
					Shop.order(Shop.this, mListener);
					
					break;
				case 3:
					mPaycode = LEASE_PAYCODE04;
					Shop.order(Shop.this, mListener);
					
					break;
				case 4:
					mPaycode = LEASE_PAYCODE05;
					Shop.order(Shop.this, mListener);
					
					break;
				case 5:
					mPaycode = LEASE_PAYCODE06;
					Shop.order(Shop.this, mListener);
					
					break;
				case 6:
					mPaycode = LEASE_PAYCODE07;
					Shop.order(Shop.this, mListener);
					
					break;
				case 7:
					mPaycode = LEASE_PAYCODE08;
					Shop.order(Shop.this, mListener);
					
					break;
				case 8:
					mPaycode = LEASE_PAYCODE09;
					Shop.order(Shop.this, mListener);
					
					break;
				case 9:
					mPaycode = LEASE_PAYCODE10;
					Shop.order(Shop.this, mListener);
					
					break;
				case 10:
					mPaycode = LEASE_PAYCODE11;
					Shop.order(Shop.this, mListener);
					
					break;
				case 11:
					mPaycode = LEASE_PAYCODE12;
					Shop.order(Shop.this, mListener);
					
					break;
				default:
					break;
				}

			}
		});

	}

	/**
	 * Static so it can be called with any context and listener; it uses whatever mPaycode holds at
	 * the time, and any exception from the SDK is printed rather than thrown.
	 */
	public static void order(Context context, OnPurchaseListener listener) {
		try {
			purchase.order(context, mPaycode, listener);
		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	

	/**
	 * Recreates the dialog if it has been dropped and avoids calling show on one that is already
	 * visible.
	 */
	private void showProgressDialog() {
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setMessage("请稍候.....");
		}
		if (!mProgressDialog.isShowing())
			mProgressDialog.show();
	}

	/**
	 * Does nothing when the dialog is missing or already hidden, so repeated calls are harmless.
	 */
	public void dismissProgressDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}

	/**
	 * MODE_PRIVATE keeps the "data" file readable only by this app; with no stored value the
	 * result is LEASE_PAYCODE.
	 */
	private String readPaycode() {
		SharedPreferences preferences = getSharedPreferences("data",
				Context.MODE_PRIVATE); // 只允许本程序读取此数据
		return preferences.getString(PAYCODE, LEASE_PAYCODE);
	}

	// 显示Dialog的方法
	public void showDialog(String title, String msg) {
		// A null msg is shown as "Undefined error", and the OK button only closes the dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setIcon(context.getResources().getDrawable(R.drawable.ic_launcher));
		builder.setMessage(msg == null ? "Undefined error" : msg);
		builder.setPositiveButton("OK",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.dismiss();
					}
				});
		builder.create().show();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Static, so their values persist across Shop instances in the process; a nonzero value blocks
	 * list positions 0 and 1.
	 */
	public static int cishu = 0;
	public static int cishu2 = 0;

	// 获取列表数据的方法
	public List<HashMap<String, Object>> getListData() {

		// Builds one map per strChongzhi label, all using the same chongzhi_0 icon.
		List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < strChongzhi.length; i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("img", R.drawable.chongzhi_0);
			map.put("msg", strChongzhi[i]);
			list.add(map);
		}

		return list;
	}

	
	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back closes the activity, Menu is consumed with no action, and only other keys go to the
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			finish();
		} else if (keyCode == KeyEvent.KEYCODE_MENU) {

		} else {
			return super.onKeyDown(keyCode, event);
		}

		return true;
	}



}
