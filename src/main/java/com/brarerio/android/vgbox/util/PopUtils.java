/*
 * Shows and dismisses anchored popup menus, sharing static state across calls: the inflated
 * content view, the current PopupWindow, the list adapter that updatePopupWindow refreshes, and an
 * optional view animated back on dismiss. Each show method that uses the shared window first
 * dismisses any open one, then inflates a layout. It sizes the window either from dp values or
 * from the screen height less the navigation bar. On API 24 and up it places the window beside the
 * anchor with showAtLocation; below that it falls back to showAsDropDown. List popups then attach
 * an adapter and item listener to the lv_options ListView, often capping its height. The two hint
 * and tip methods create local windows that this shared state does not track.
 */
package com.brarerio.android.vgbox.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.growthrecord.adapter.BaseUpdateAdapter;

import java.lang.reflect.Method;
import java.util.List;

/**
 * 弹出窗口工具类
 */
public class PopUtils {

	//缓存的View
	private static View view;

	/**
	 * The single popup that the show methods manage. The create helpers set it, and only
	 * popupWindowDismiss nulls it, and only while it is showing.
	 */
	private static PopupWindow popupWindow;

	//当前弹窗列表的adapter
	private static BaseUpdateAdapter popupWindowAdapter;

	/**
	 * Set by the two show methods that take a rotate view. popupWindowDismiss plays the reverse
	 * mode-select animation on it. Nothing here resets it, so it stays set for later dismissals.
	 */
	private static View mRotateView;

	/**
	 * Decides whether an on-screen navigation bar is present. For the vendor matched by the
	 * manufacturer check, on API 17+ the global setting force_fsg_nav_bar decides it: non-zero
	 * means no bar, while 0 or an absent setting means a bar. Older versions on that vendor assume
	 * a bar. Other devices start from the framework bool config_showNavigationBar, which stays
	 * false if the resource is missing. They then let the qemu.hw.mainkeys property override it:
	 * "1" gives false, "0" gives true, and anything else keeps the resource value.
	 */
	public static boolean checkDeviceHasNavigationBar(Context context) {
		boolean hasNavigationBar = false;

		//通过判断设备是否有返回键、菜单键(不是虚拟键,是手机屏幕外的按键)来确定是否有navigation bar
		if (Build.MANUFACTURER.toLowerCase().contains("xiaomi")) {//如果是小米
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				int gkeyid = Settings.Global.getInt(context.getContentResolver(), "force_fsg_nav_bar", 0);
				if (gkeyid != 0) {
					hasNavigationBar = false;
				} else {
					hasNavigationBar = true;
				}
			} else {
				hasNavigationBar = true;
			}

		} else {
			Resources rs = context.getResources();
			//小米之外的 手机，使用原来方案判断
			int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
			if (id > 0) {
				hasNavigationBar = rs.getBoolean(id);
			}
			try {
				// SystemProperties is not public API, so it is reached by reflection. Any
				// exception is swallowed, and the resource-based answer stands.
				Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
				Method m = systemPropertiesClass.getMethod("get", String.class);
				String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
				if ("1".equals(navBarOverride)) {
					hasNavigationBar = false;
				} else if ("0".equals(navBarOverride)) {
					hasNavigationBar = true;
				}
			} catch (Exception e) {

			}

		}
		return hasNavigationBar;
	}

	/**
	 * Shows layout res in a popup of width by height dp. On API 24+ the popup sits above the
	 * anchor, with its right edge aligned to the anchor's right edge and its bottom 5 dp above the
	 * anchor's top.
	 */
	private static void createCourseOperationPopupWindow(Activity activity, View anchor, int width, int height, int dpValue, int res) {
		// 首先判断他是否正在显示，如果是则先将他关闭掉.
		popupWindowDismiss();
		// 判断是否已经把个View去掉
		if (view != null) {
			view = null;
		}
		view = activity.getLayoutInflater().inflate(res, null);
		DisplayMetrics dm = new DisplayMetrics();
		Display display = activity.getWindowManager().getDefaultDisplay();
		display.getMetrics(dm);
		// width and height are dp values, converted to pixels for the window size.
		popupWindow = new PopupWindow(view, SizeUtil.dip2px(activity, width), SizeUtil.dip2px(activity, height));
		// 没有背景不能点击外部收回
		popupWindow.setOutsideTouchable(true);
		// 设置获取焦点，这样点击返回按钮才会消失
		popupWindow.setFocusable(true);
		// 判断是否是N（7.0）及以上版本。
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			int[] location = new int[2];
			anchor.getLocationOnScreen(location);
			// Top edge of the popup: anchor top minus popup height minus 5 dp. For example, at
			// density 2 with anchor top 800 and height 100 dp, y = 800 - 200 - 10 = 590. The x
			// below gives right alignment: anchor x 600, measured width 100, width 150 dp gives
			// 600 + 100 - 300 = 400.
			int y = location[1] - SizeUtil.dip2px(activity, height) - SizeUtil.dip2px(activity, 5);

			popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY,
					location[0] + anchor.getMeasuredWidth() - SizeUtil.dip2px(activity, width),
					y);
		} else {
			// Before API 24 the popup is dropped below the anchor instead, so it is not raised
			// above it.
			popupWindow.showAsDropDown(anchor);
		}
	}

	/**
	 * Full-screen popup from layout_popup_window. Its transparentView is sized to cover everything
	 * from below the status bar down to the anchor's bottom, so the content starts just under the
	 * anchor. Taps on transparentView, blackView or tv_cancel each close it.
	 */
	private static void createPopupWindow(Activity activity, View anchor) {
		// 首先判断他是否正在显示，如果是则先将他关闭掉.
		popupWindowDismiss();
		view = activity.getLayoutInflater().inflate(R.layout.layout_popup_window, null);
		view.findViewById(R.id.transparentView).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindowDismiss();
			}
		});
		view.findViewById(R.id.blackView).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindowDismiss();
			}
		});
		view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindowDismiss();

			}
		});
		int[] location = new int[2];
		anchor.getLocationOnScreen(location);
		int y = location[1] + anchor.getHeight();
		// Anchor bottom in screen pixels minus the status bar height. For example, anchor top 300
		// and height 100 with a 50 px status bar gives 350. The rotate-view showPopupWindow reads
		// this height back to size its list.
		view.findViewById(R.id.transparentView).getLayoutParams().height = y - SizeUtil.getStatusBarHeight(activity);
		popupWindow = new PopupWindow(view);
		// 宽度
		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// 高度填充
		popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		// 没有背景不能点击外部收回
		popupWindow.setOutsideTouchable(true);
		// 设置获取焦点，这样点击返回按钮才会消失
		popupWindow.setFocusable(true);
		popupWindow.setAnimationStyle(R.style.popup_animation_alpha);
		// Placed at 0,0 on the decor view because the window matches the parent in both
		// directions. Its alignment with the anchor comes entirely from transparentView's height.
		popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);

	}

	/**
	 * 自定义布局的popupWindow
	 *
	 * @param activity 宿主Activity
	 * @param anchor   popupWindow的锚点View
	 * @param res      需要展示的popupWindow布局文件
	 */
	private static void createPopupWindow(Activity activity, View anchor, int res) {
		// 首先判断他是否正在显示，如果是则先将他关闭掉.
		popupWindowDismiss();
		if (view != null) {
			view = null;
		}
		// res must contain a blackView, which is looked up below and wired to dismiss.
		view = activity.getLayoutInflater().inflate(res, null);
		DisplayMetrics dm = new DisplayMetrics();
		Display display = activity.getWindowManager().getDefaultDisplay();
		display.getMetrics(dm);
		// The window spans the display width. Its height is SizeUtil.getScreenHeight; when a
		// navigation bar is present, the bar height is subtracted and, on notched screens, the
		// status bar height is added. For example, 2000 screen, 120 bar and an 80 status bar on a
		// notch gives 1960.
		int w = dm.widthPixels;
		int h;
		if (checkDeviceHasNavigationBar(activity)) {//判断底部是否有虚拟按键
			h = SizeUtil.getScreenHeight(activity) - getVirtualBarHeigh(activity) + (SizeUtil.hasNotchInScreen(activity) ? SizeUtil.getStatusBarHeight(activity) : 0);
		} else {
			h = SizeUtil.getScreenHeight(activity);
		}
		View blackView = view.findViewById(R.id.blackView);
		popupWindow = new PopupWindow(view, w, h);
		// 没有背景不能点击外部收回
		popupWindow.setOutsideTouchable(true);
		// 设置获取焦点，这样点击返回按钮才会消失
		popupWindow.setFocusable(true);

		blackView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindowDismiss();
			}
		});

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			int[] location = new int[2];
			anchor.getLocationOnScreen(location);
			// On API 24+ the window is cut to the space from the anchor's bottom to h and placed
			// at x 0 there. For example, h 1960 and anchor bottom 400 give a 1560 px window at y
			// 400, filling the rest of the screen beneath the anchor.
			int y = location[1] + anchor.getHeight();
			popupWindow.setHeight(h - y);
			popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, y);
		} else {
			popupWindow.showAsDropDown(anchor);
		}
	}

	/**
	 * 获取底部虚拟按键的高度
	 */
	public static int getVirtualBarHeigh(Context context) {
		// Returns the navigation bar height in pixels, or 0 if it cannot be found. The matched
		// vendor reads the framework dimen navigation_bar_height. Other devices subtract the
		// usable display height from the real display height; for example, 2160 - 2040 = 120.
		int vh = 0;
		//小米手机从系统资源中读取
		if (Build.MANUFACTURER.toLowerCase().contains("xiaomi")) {//如果是小米
			Resources rs = context.getResources();
			int id = rs.getIdentifier("navigation_bar_height", "dimen", "android");
			if (id > 0) {
				vh = rs.getDimensionPixelSize(id);
			}
		} else {
			WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			Display display = windowManager.getDefaultDisplay();
			DisplayMetrics dm = new DisplayMetrics();
			try {
				@SuppressWarnings({"rawtypes"})
				Class c = Class.forName("android.view.Display");
				// getRealMetrics is invoked by reflection. On any failure the stack trace is
				// printed and vh stays 0.
				@SuppressWarnings("unchecked")
				Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
				method.invoke(display, dm);
				vh = dm.heightPixels - windowManager.getDefaultDisplay().getHeight();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return vh;
	}

	/**
	 * Inflates the layout whose resource id is passed as dpValue, in a window of width by height
	 * dp. On API 24+ it places the window 1 px plus 5 dp below the anchor's bottom and 8 px right
	 * of its left edge. For example, at density 2 an anchor at (100, 300) with height 60 gives
	 * (108, 371).
	 */
	private static void createPopupWindow(Activity activity, View anchor, int width, int height, int dpValue) {
		// 首先判断他是否正在显示，如果是则先将他关闭掉.
		popupWindowDismiss();
		if (view != null) {
			view = null;
		}
		view = activity.getLayoutInflater().inflate(dpValue, null);
		DisplayMetrics dm = new DisplayMetrics();
		Display display = activity.getWindowManager().getDefaultDisplay();
		display.getMetrics(dm);
		popupWindow = new PopupWindow(view, SizeUtil.dip2px(activity, width), SizeUtil.dip2px(activity, height));
		// 没有背景不能点击外部收回
		popupWindow.setOutsideTouchable(true);
		// 设置获取焦点，这样点击返回按钮才会消失
		popupWindow.setFocusable(true);
		// 判断是否是N（7.0）及以上版本。
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			int[] location = new int[2];
			anchor.getLocationOnScreen(location);
			int y = location[1] + anchor.getHeight() + 1;

			popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + 8, y + SizeUtil.dip2px(activity, 5));
		} else {
			popupWindow.showAsDropDown(anchor);
		}
	}

	/**
	 * Closes the tracked popup only while it is showing. It then drops the window and its adapter,
	 * so updatePopupWindow stops touching the list, and plays the reverse rotate animation if a
	 * view is set. If the window was already closed by back or an outside tap, none of this runs.
	 */
	public static void popupWindowDismiss() {
		if (isPopupWindowShowing()) {
			popupWindow.dismiss();
			Debug.log("PopUtils", "popupWindowDismiss");
			popupWindow = null;
			popupWindowAdapter = null;
			if (mRotateView != null) {
				CommonUtil.startModeSelectAnimation(mRotateView, false);
			}

		}
	}

	/**
	 * Views of the cover-type picker: four options, each with a row (lt*), a label (tv*) and a
	 * marker image (img*). The constructor binds all twelve through the generated binding, so the
	 * passed view must contain every id.
	 */
	static class ViewHolder {

		@BindView(R.id.tv_single)
		TextView tvSingle;
		@BindView(R.id.img_single)
		ImageView imgSingle;
		@BindView(R.id.lt_single)
		RelativeLayout ltSingle;
		@BindView(R.id.tv_three)
		TextView tvThree;
		@BindView(R.id.img_three)
		ImageView imgThree;
		@BindView(R.id.lt_three)
		RelativeLayout ltThree;
		@BindView(R.id.tv_big)
		TextView tvBig;
		@BindView(R.id.img_big)
		ImageView imgBig;
		@BindView(R.id.lt_big)
		RelativeLayout ltBig;
		@BindView(R.id.tv_notice)
		TextView tvNotice;
		@BindView(R.id.img_notice)
		ImageView imgNotice;
		@BindView(R.id.lt_notice)
		RelativeLayout ltNotice;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}


	/**
	 * Adapter for a string list with one highlighted row. getItem returns the position rather than
	 * the string, so item listeners must index the original list. selectedPosition starts at 0, so
	 * the first row is highlighted until setSelectedPosition is called. A value outside the list
	 * highlights no row.
	 */
	public static class ListPopAdapter extends BaseUpdateAdapter {

		private Context context;
		private int selectedPosition;
		private List<String> typeList;

		/**
		 * The list is stored as given and read on every getCount and getView call. A null list
		 * makes getCount throw.
		 */
		public ListPopAdapter(Context context, List<String> data) {
			this.context = context;
			this.typeList = data;
		}

		@Override
		public int getCount() {
			return typeList.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Rows are recycled. The holder of the three child views is built once per inflated
			// row and read back from the tag afterwards.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.adapter_select_class, parent,
						false);
				holder = new ViewHolder();

				holder.itemTextView = convertView.findViewById(R.id.tv_item_record_type);
				holder.selectedIcon = convertView.findViewById(R.id.iv_item_type_selected);
				holder.divider = convertView.findViewById(R.id.v_divider);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.itemTextView.setText(typeList.get(position));

			// Both branches set both states because a recycled row may still carry another row's
			// highlight.
			if (selectedPosition == position) {
				holder.itemTextView.setSelected(true);
				holder.selectedIcon.setVisibility(View.VISIBLE);
			} else {
				holder.itemTextView.setSelected(false);
				holder.selectedIcon.setVisibility(View.GONE);
			}

			//底部隐藏分隔线
			if (position == typeList.size() - 1) {
				holder.divider.setVisibility(View.GONE);
			} else {
				holder.divider.setVisibility(View.VISIBLE);
			}
			return convertView;
		}

		@Override
		public void setSelectedPosition(int position) {
			selectedPosition = position;
		}

		public class ViewHolder {
			TextView itemTextView;
			ImageView selectedIcon;
			View divider;
		}
	}


	/**
	 * False both before any popup exists and after one closed on its own, since the window object
	 * may still be held.
	 */
	public static boolean isPopupWindowShowing() {
		return popupWindow != null && popupWindow.isShowing();
	}

	/**
	 * Moves the highlight in the open list popup and redraws it. Does nothing once
	 * popupWindowDismiss has cleared the adapter.
	 */
	public static void updatePopupWindow(int position) {
		if (popupWindowAdapter != null) {
			popupWindowAdapter.setSelectedPosition(position);
			popupWindowAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * @param activity
	 * @param anchor   anchor：PopupWindow显示的位置，一般在view的正下方
	 * @param adapter  adapter：选择菜单的adapter
	 * @param listener Listener：每项的点击事件
	 */
	public static void showPopupWindow(Activity activity, View anchor, BaseUpdateAdapter adapter, AdapterView.OnItemClickListener listener, int width, int height, int dpValue) {
		popupWindowAdapter = adapter;
		// dpValue reaches the helper as the layout to inflate, so that layout must contain
		// lv_options.
		createPopupWindow(activity, anchor, width, height, dpValue);
		//求屏幕高度
		DisplayMetrics dm = new DisplayMetrics();
		Display display = activity.getWindowManager().getDefaultDisplay();
		display.getMetrics(dm);
		int h = SizeUtil.getScreenHeight(activity);
		ListView listView = view.findViewById(R.id.lv_options);
		// The list fills the popup, whose size is already fixed by width and height in dp.
		listView.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		listView.setAdapter(adapter);
		listView.setOnItemClickListener(listener);
	}

	/**
	 * Same dp-sized popup as the other helpers, inflating res. On API 24+ it puts the popup's
	 * right edge at the anchor's right edge, moved a further dpValue dp left, 1 px below the
	 * anchor. For example, at density 2 with anchor x 500, measured width 120, width 100 dp and
	 * dpValue 10: x = 500 + 120 - 200 - 20 = 400.
	 */
	private static void createPopupWindow(Activity activity, View anchor, int width, int height, int dpValue, int res) {
		// 首先判断他是否正在显示，如果是则先将他关闭掉.
		popupWindowDismiss();
		if (view != null) {
			view = null;
		}
		view = activity.getLayoutInflater().inflate(res, null);
		DisplayMetrics dm = new DisplayMetrics();
		Display display = activity.getWindowManager().getDefaultDisplay();
		display.getMetrics(dm);
		popupWindow = new PopupWindow(view, SizeUtil.dip2px(activity, width), SizeUtil.dip2px(activity, height));
		// 没有背景不能点击外部收回
		popupWindow.setOutsideTouchable(true);
		// 设置获取焦点，这样点击返回按钮才会消失
		popupWindow.setFocusable(true);
		// 判断是否是N（7.0）及以上版本。
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			int[] location = new int[2];
			anchor.getLocationOnScreen(location);
			int y = location[1] + anchor.getHeight() + 1;
			popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY,
					location[0] + anchor.getMeasuredWidth() - SizeUtil.dip2px(activity, width)
							- SizeUtil.dip2px(activity, dpValue),
					y);
		} else {
			popupWindow.showAsDropDown(anchor);
		}

	}

	//选择班级
	public static void showSelectClassPopupWindow(Activity activity, View anchor, BaseUpdateAdapter adapter, AdapterView.OnItemClickListener listener) {
		popupWindowAdapter = adapter;
		//求屏幕高度
		DisplayMetrics dm = new DisplayMetrics();
		Display display = activity.getWindowManager().getDefaultDisplay();
		display.getMetrics(dm);
		// Full-width window. With a navigation bar, the height is the display metrics height plus
		// the status bar on notched screens; otherwise it is SizeUtil.getScreenHeight.
		int w = dm.widthPixels;
		int h;
		if (checkDeviceHasNavigationBar(activity)) {//判断底部是否有虚拟按键
			h = dm.heightPixels + (SizeUtil.hasNotchInScreen(activity) ? SizeUtil.getStatusBarHeight(activity) : 0);
		} else {
			h = SizeUtil.getScreenHeight(activity);
		}
		// The previous popup is closed only here, after sizing and before the shared view is
		// replaced.
		popupWindowDismiss();
		if (view != null) {
			view = null;
		}
		view = activity.getLayoutInflater().inflate(R.layout.layout_popup_window_select_class, null);

		View blackView = view.findViewById(R.id.blackView);
		TextView cancelView = view.findViewById(R.id.tv_cancel);
		popupWindow = new PopupWindow(view, w, h);
		// 没有背景不能点击外部收回
		popupWindow.setOutsideTouchable(true);
		// 设置获取焦点，这样点击返回按钮才会消失
		popupWindow.setFocusable(true);

		blackView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindowDismiss();
			}
		});
		cancelView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindowDismiss();
			}
		});

		int[] location = new int[2];
		anchor.getLocationOnScreen(location);
		// On API 24+ the window covers the space from the anchor's bottom to h, at x 0.
		int y = location[1] + anchor.getHeight();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			popupWindow.setHeight(h - y);
			popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, y);
		} else {
			popupWindow.showAsDropDown(anchor);
		}

		ListView listView = view.findViewById(R.id.lv_options);
		// The adapter is set after showing, and the measured height below reflects the rows it
		// holds now.
		listView.setAdapter(adapter);

		//计算ListView的高度
		int height = CommonUtil.getListViewHeight(adapter, listView);
		int maxHeight = h - y;

		//判断listView的高度是否超过可用高度
		if (height > maxHeight - SizeUtil.dip2px(activity, 198)) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			//限制ListView的最大高度
			params.height = maxHeight - SizeUtil.dip2px(activity, 198);
			listView.setLayoutParams(params);
		}

		listView.setOnItemClickListener(listener);
	}

	//字符串列表选择
	public static void showListPop(Activity activity, View anchor, List<String> data, int select, AdapterView.OnItemClickListener listener) {
		//求屏幕高度
		DisplayMetrics dm = new DisplayMetrics();
		Display display = activity.getWindowManager().getDefaultDisplay();
		display.getMetrics(dm);
		// Same layout, sizing and height cap as showSelectClassPopupWindow. Here the adapter is a
		// ListPopAdapter built from data and created after the dismiss, so updatePopupWindow can
		// move its highlight later.
		int w = dm.widthPixels;
		int h;
		if (checkDeviceHasNavigationBar(activity)) {//判断底部是否有虚拟按键
			h = dm.heightPixels + (SizeUtil.hasNotchInScreen(activity) ? SizeUtil.getStatusBarHeight(activity) : 0);
		} else {
			h = SizeUtil.getScreenHeight(activity);
		}
		popupWindowDismiss();
		if (view != null) {
			view = null;
		}
		view = activity.getLayoutInflater().inflate(R.layout.layout_popup_window_select_class, null);

		View blackView = view.findViewById(R.id.blackView);
		LinearLayout ll_cancel = view.findViewById(R.id.ll_cancel);
		// With the cancel row hidden, the popup closes by a tap on blackView, by back or an
		// outside tap, or by whatever the item listener does.
		ll_cancel.setVisibility(View.GONE);
		popupWindow = new PopupWindow(view, w, h);
		// 没有背景不能点击外部收回
		popupWindow.setOutsideTouchable(true);
		// 设置获取焦点，这样点击返回按钮才会消失
		popupWindow.setFocusable(true);

		blackView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindowDismiss();
			}
		});
		int[] location = new int[2];
		anchor.getLocationOnScreen(location);
		int y = location[1] + anchor.getHeight();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			popupWindow.setHeight(h - y);
			popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, y);
		} else {
			popupWindow.showAsDropDown(anchor);
		}

		ListView listView = view.findViewById(R.id.lv_options);

		popupWindowAdapter = new ListPopAdapter(activity, data);
		listView.setAdapter(popupWindowAdapter);
		// select is stored before notifyDataSetChanged, so the redraw already shows it
		// highlighted.
		popupWindowAdapter.setSelectedPosition(select);
		popupWindowAdapter.notifyDataSetChanged();

		//计算ListView的高度
		int height = CommonUtil.getListViewHeight(popupWindowAdapter, listView);
		int maxHeight = h - y;

		//判断listView的高度是否超过可用高度
		if (height > maxHeight - SizeUtil.dip2px(activity, 198)) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			//限制ListView的最大高度
			params.height = maxHeight - SizeUtil.dip2px(activity, 198);
			listView.setLayoutParams(params);
		}

		listView.setOnItemClickListener(listener);
	}

	//选择班级时间
	public static void showSelectClassTimePopupWindow(Activity activity, View anchor, BaseUpdateAdapter adapter, AdapterView.OnItemClickListener listener) {
		popupWindowAdapter = adapter;

		//求屏幕高度
		DisplayMetrics dm = new DisplayMetrics();
		Display display = activity.getWindowManager().getDefaultDisplay();
		display.getMetrics(dm);
		int w = dm.widthPixels;
		int h;
		if (checkDeviceHasNavigationBar(activity)) {//判断底部是否有虚拟按键
			h = dm.heightPixels + (SizeUtil.hasNotchInScreen(activity) ? SizeUtil.getStatusBarHeight(activity) : 0);
		} else {
			h = SizeUtil.getScreenHeight(activity);
		}
		popupWindowDismiss();
		if (view != null) {
			view = null;
		}
		view = activity.getLayoutInflater().inflate(R.layout.layout_popup_window_select_class_time, null);
		// Unlike the other list popups, this window is 24 dp narrower than the display, starts 400
		// dp tall, and is neither focusable nor outside-touchable. Back and outside taps therefore
		// do not close it; the item listener or a later dismiss must.
		popupWindow = new PopupWindow(view, w - SizeUtil.dip2px(activity, 24), SizeUtil.dip2px(activity, 400));
		popupWindow.setFocusable(false);

		int[] location = new int[2];
		anchor.getLocationOnScreen(location);
		int y = location[1] + anchor.getHeight();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			// On API 24+ the height becomes 40 dp per adapter row, so 5 rows give 200 dp. Placing
			// the window 12 dp from the left splits the 24 dp width cut evenly.
			popupWindow.setHeight(SizeUtil.dip2px(activity, adapter.getCount() * 40));
			popupWindow.setWidth(w - SizeUtil.dip2px(activity, 24));
			popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, SizeUtil.dip2px(activity, 12), y);
		} else {
			popupWindow.showAsDropDown(anchor);
		}

		ListView listView = view.findViewById(R.id.lv_options);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(listener);
	}

	/**
	 * Course operation menu: placed above the anchor by createCourseOperationPopupWindow. Its list
	 * wraps its content instead of filling the popup.
	 */
	public static void showCourseOPtionPopupWindow(Activity activity, View anchor, BaseUpdateAdapter adapter, AdapterView.OnItemClickListener listener, int width, int height, int dpInt, int res) {
		popupWindowAdapter = adapter;
		createCourseOperationPopupWindow(activity, anchor, width, height, dpInt, res);
		//求屏幕高度
		DisplayMetrics dm = new DisplayMetrics();
		Display display = activity.getWindowManager().getDefaultDisplay();
		display.getMetrics(dm);
		int maxHeight = SizeUtil.getScreenHeight(activity);
		ListView listView = view.findViewById(R.id.lv_options);
		listView.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		listView.setAdapter(adapter);
		listView.setOnItemClickListener(listener);
	}

	/**
	 * @param activity
	 * @param anchor   anchor：PopupWindow显示的位置，一般在view的正下方
	 * @param adapter  adapter：选择菜单的adapter
	 * @param listener Listener：每项的点击事件
	 * @param width
	 * @param height
	 * @param dpInt
	 */
	public static void showPopupWindow(Activity activity, View anchor, BaseUpdateAdapter adapter, AdapterView.OnItemClickListener listener, int width, int height, int dpInt, int res) {
		popupWindowAdapter = adapter;
		// The helper aligns the popup's right edge with the anchor and moves it dpInt dp further
		// left. The list then fills the dp-sized popup.
		createPopupWindow(activity, anchor, width, height, dpInt, res);
		//求屏幕高度
		DisplayMetrics dm = new DisplayMetrics();
		Display display = activity.getWindowManager().getDefaultDisplay();
		display.getMetrics(dm);
		int maxHeight = SizeUtil.getScreenHeight(activity);
		ListView listView = view.findViewById(R.id.lv_options);
		listView.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		listView.setAdapter(adapter);
		listView.setOnItemClickListener(listener);
	}


	/**
	 * @param activity
	 * @param rotateView
	 * @param anchor     锚点View
	 * @param adapter    选择模版的adapter
	 * @param listener   每项的点击事件
	 */
	public static void showPopupWindow(Activity activity, View rotateView, View anchor, BaseUpdateAdapter adapter, AdapterView.OnItemClickListener listener) {
		// Stored so that popupWindowDismiss can play the reverse animation on this view.
		mRotateView = rotateView;
		popupWindowAdapter = adapter;
		createPopupWindow(activity, anchor);
		//求屏幕高度
		DisplayMetrics dm = new DisplayMetrics();
		Display display = activity.getWindowManager().getDefaultDisplay();
		display.getMetrics(dm);
		int h;
		if (checkDeviceHasNavigationBar(activity)) {//判断底部是否有虚拟按键
			h = dm.heightPixels + (SizeUtil.hasNotchInScreen(activity) ? SizeUtil.getStatusBarHeight(activity) : 0);
		} else {
			h = SizeUtil.getScreenHeight(activity);
		}
		// Space for the list: h minus the strip above the anchor (transparentView's height, set by
		// createPopupWindow) minus 198 dp. For example, at density 2 with h 2000 and strip 350,
		// 2000 - 350 - 396 = 1254 px.
		int maxHeight = h - view.findViewById(R.id.transparentView).getLayoutParams().height - SizeUtil.dip2px(activity, 198);
		ListView listView = view.findViewById(R.id.lv_options);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(listener);
		int height = CommonUtil.getListViewHeight(adapter, listView);
		// The height is set every time to the smaller of the measured list and the space left, so
		// short lists shrink to fit. requestLayout is needed because the existing params object is
		// changed in place rather than replaced.
		listView.getLayoutParams().height = Math.min(maxHeight, height);
		listView.requestLayout();

	}

	/**
	 * Full-screen list popup from popUpLayout with buttons tv_left and tv_right. Their listeners
	 * are attached as given and do not close the popup themselves. The list is capped at h minus
	 * 198 dp rather than at the space under the anchor.
	 */
	public static void showPopupWindowWithButton(Activity activity, View rotateView, int popUpLayout, View anchor, BaseUpdateAdapter adapter, AdapterView.OnItemClickListener listener, View.OnClickListener leftButtonListener, View.OnClickListener rightButtonListener) {
		mRotateView = rotateView;
		popupWindowAdapter = adapter;
		createPopupWindow(activity, anchor, popUpLayout);
		//求屏幕高度
		DisplayMetrics dm = new DisplayMetrics();
		Display display = activity.getWindowManager().getDefaultDisplay();
		display.getMetrics(dm);
		int h;
		if (checkDeviceHasNavigationBar(activity)) {//判断底部是否有虚拟按键
			h = dm.heightPixels + (SizeUtil.hasNotchInScreen(activity) ? SizeUtil.getStatusBarHeight(activity) : 0);
		} else {
			h = SizeUtil.getScreenHeight(activity);
		}

		ListView listView = view.findViewById(R.id.lv_options);
		TextView tvLeft = view.findViewById(R.id.tv_left);
		TextView tvRight = view.findViewById(R.id.tv_right);
		listView.setAdapter(adapter);
		int height = CommonUtil.getListViewHeight(adapter, listView);
		if (height > h - SizeUtil.dip2px(activity, 198)) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			params.height = h - SizeUtil.dip2px(activity, 198);
			listView.setLayoutParams(params);
		}
		listView.setOnItemClickListener(listener);
		tvLeft.setOnClickListener(leftButtonListener);
		tvRight.setOnClickListener(rightButtonListener);

	}


	/**
	 * 消息通知类型筛选，position为当前选中的条目
	 *
	 * @param activity
	 * @param anchor
	 * @param position
	 */
	public static void showNoticeTypeOptionsPopupWindow(Activity activity, View anchor, int position, NoticeTypeOnClickListener listener) {

		// Uses the screen-height helper, so on API 24+ the window fills the screen beneath the
		// anchor, and tapping its blackView closes it.
		createPopupWindow(activity, anchor, R.layout.popup_window_notice_type_options);

		TextView option0 = view.findViewById(R.id.tv_options_0);
		TextView option1 = view.findViewById(R.id.tv_options_1);
		TextView option2 = view.findViewById(R.id.tv_options_2);
		TextView option3 = view.findViewById(R.id.tv_options_3);
		TextView option4 = view.findViewById(R.id.tv_options_4);
		TextView option5 = view.findViewById(R.id.tv_options_5);
		TextView option6 = view.findViewById(R.id.tv_options_6);
		ImageView arrowView = view.findViewById(R.id.iv_notification_type_arrow);
		View blackView = view.findViewById(R.id.blackView);

		//选中的条目加亮
		option0.setSelected(position == 0);
		// Fake bold on the paint marks the chosen option alongside its selected state. A position
		// outside 0..6 leaves all seven options unmarked.
		option0.getPaint().setFakeBoldText(position == 0);
		option1.setSelected(position == 1);
		option1.getPaint().setFakeBoldText(position == 1);
		option2.setSelected(position == 2);
		option2.getPaint().setFakeBoldText(position == 2);
		option3.setSelected(position == 3);
		option3.getPaint().setFakeBoldText(position == 3);
		option4.setSelected(position == 4);
		option4.getPaint().setFakeBoldText(position == 4);
		option5.setSelected(position == 5);
		option5.getPaint().setFakeBoldText(position == 5);
		option6.setSelected(position == 6);
		option6.getPaint().setFakeBoldText(position == 6);


		option0.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The callback runs before popupWindowDismiss. If it opens another popup through
				// this class, that new popup is the one dismissed.
				listener.onItem0Clicked();
				popupWindowDismiss();
			}
		});

		option1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onItem1Clicked();
				popupWindowDismiss();
			}
		});

		option2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onItem2Clicked();
				popupWindowDismiss();
			}
		});

		option3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onItem3Clicked();
				popupWindowDismiss();
			}
		});

		option4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onItem4Clicked();
				popupWindowDismiss();
			}
		});

		option5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onItem5Clicked();
				popupWindowDismiss();
			}
		});

		option6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onItem6Clicked();
				popupWindowDismiss();
			}
		});

		blackView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindowDismiss();
			}
		});

		// The arrow in the layout closes the popup too.
		arrowView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindowDismiss();
			}
		});

	}


	//在线教程弹窗
	public static void showOnlineTutorialsPopupWindow(Activity activity, View anchor, int width, int height, int dpValue, int res, OnlineTutorialsOnClickListener listener) {
		// Standalone dp-sized popup with its own placement and three rows. Each row calls its
		// listener and then dismisses.
		popupWindowDismiss();
		if (view != null) {
			view = null;
		}
		view = activity.getLayoutInflater().inflate(res, null);
		DisplayMetrics dm = new DisplayMetrics();
		Display display = activity.getWindowManager().getDefaultDisplay();
		display.getMetrics(dm);
		popupWindow = new PopupWindow(view, SizeUtil.dip2px(activity, width), SizeUtil.dip2px(activity, height));
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			int[] location = new int[2];
			anchor.getLocationOnScreen(location);
			// Example at density 2 with dpValue 10: anchor top 1800, height 100 and a ViewUtils
			// screen height of 2000 give y = 1800 - 100 - 100 - 1000 = 600. x 0 with
			// CENTER_HORIZONTAL centres the popup across the screen.
			int y = location[1] - anchor.getHeight() - SizeUtil.dip2px(activity, dpValue + 40) - ViewUtils.getScreenHeight(activity) / 2;

			popupWindow.showAtLocation(anchor, Gravity.CENTER_HORIZONTAL, 0, y);
		} else {
			popupWindow.showAsDropDown(anchor);
		}

		RelativeLayout rl_tutorials = view.findViewById(R.id.rl_tutorials);
		RelativeLayout rl_video = view.findViewById(R.id.rl_video);
		RelativeLayout rl_link = view.findViewById(R.id.rl_link);

		rl_tutorials.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				listener.onTutorialsClick();
				popupWindowDismiss();
			}
		});
		rl_video.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				listener.onVideoClick();
				popupWindowDismiss();
			}
		});
		rl_link.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				listener.onLinkClick();
				popupWindowDismiss();
			}
		});
	}

	//课后评价弹窗
	public static void showAfterClassPopupWindow(Activity activity, View anchor, int width, int height, int dpValue, int res, AfterClassOnClickListener listener) {
		// Same sizing and placement as the online-tutorials popup, with notice, question and
		// homework rows.
		popupWindowDismiss();
		if (view != null) {
			view = null;
		}
		view = activity.getLayoutInflater().inflate(res, null);
		DisplayMetrics dm = new DisplayMetrics();
		Display display = activity.getWindowManager().getDefaultDisplay();
		display.getMetrics(dm);
		popupWindow = new PopupWindow(view, SizeUtil.dip2px(activity, width), SizeUtil.dip2px(activity, height));
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			int[] location = new int[2];
			anchor.getLocationOnScreen(location);
			int x = location[0];
			int y = location[1] - anchor.getHeight() - SizeUtil.dip2px(activity, dpValue + 40) - ViewUtils.getScreenHeight(activity) / 2;

			popupWindow.showAtLocation(anchor, Gravity.CENTER_HORIZONTAL, 0, y);
		} else {
			popupWindow.showAsDropDown(anchor);
		}

		RelativeLayout rl_notice = view.findViewById(R.id.rl_notice);
		RelativeLayout rl_question = view.findViewById(R.id.rl_question);
		RelativeLayout rl_homework = view.findViewById(R.id.rl_homework);

		rl_notice.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				listener.onNoticeClick();
				popupWindowDismiss();
			}
		});
		rl_question.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				listener.onQbClick();
				popupWindowDismiss();
			}
		});
		rl_homework.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				listener.onHomeworkClick();
				popupWindowDismiss();
			}
		});
	}

	/**
	 * Callbacks for the three rows of showOnlineTutorialsPopupWindow. Each is called just before
	 * the popup is dismissed.
	 */
	public interface OnlineTutorialsOnClickListener {
		void onTutorialsClick();

		void onVideoClick();

		void onLinkClick();
	}

	/**
	 * Callbacks for the three rows of showAfterClassPopupWindow. Each is called just before the
	 * popup is dismissed.
	 */
	public interface AfterClassOnClickListener {
		void onNoticeClick();

		void onQbClick();

		void onHomeworkClick();
	}


	/**
	 * One callback per option of showNoticeTypeOptionsPopupWindow, in the order of tv_options_0 to
	 * tv_options_6.
	 */
	public interface NoticeTypeOnClickListener {
		void onItem0Clicked();

		void onItem1Clicked();

		void onItem2Clicked();

		void onItem3Clicked();

		void onItem4Clicked();

		void onItem5Clicked();

		void onItem6Clicked();
	}

	/**
	 * Callbacks for selectNewsCoverType. onSelectType gets 0 for single, 1 for three, 2 for big
	 * and 3 for notice. onDialogDismiss fires whenever that popup closes.
	 */
	public interface ClickTypeCallBack {
		void onSelectType(int type);

		void onDialogDismiss();

	}

	/**
	 * 图片封面类型选择
	 **/
	public static void selectNewsCoverType(Activity activity, View anchor, int type, ClickTypeCallBack callBack) {
		// Built on the screen-height helper. layout_select_info_type must hold all twelve
		// ViewHolder ids as well as blackView.
		createPopupWindow(activity, anchor, R.layout.layout_select_info_type);
		// Set on the window itself, so it fires however the window closes: back, outside tap,
		// blackView, popupWindowDismiss or an option's direct dismiss.
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				callBack.onDialogDismiss();
			}
		});

		ViewHolder holder = new ViewHolder(view);
		// Initial highlight: type 1 marks the three option, and any other value marks the big
		// option. The single and notice options are never preselected.
		if (type != 1) {
			holder.tvSingle.setTextColor(activity.getResources().getColor(R.color.weilai_color_101));
			holder.tvThree.setTextColor(activity.getResources().getColor(R.color.weilai_color_101));
			holder.tvBig.setTextColor(activity.getResources().getColor(R.color.weilai_color_003));
			holder.tvNotice.setTextColor(activity.getResources().getColor(R.color.weilai_color_101));
			holder.imgSingle.setVisibility(View.GONE);
			holder.imgThree.setVisibility(View.GONE);
			holder.imgBig.setVisibility(View.VISIBLE);
			holder.imgNotice.setVisibility(View.GONE);
		} else {
			holder.tvSingle.setTextColor(activity.getResources().getColor(R.color.weilai_color_101));
			holder.tvThree.setTextColor(activity.getResources().getColor(R.color.weilai_color_003));
			holder.tvBig.setTextColor(activity.getResources().getColor(R.color.weilai_color_101));
			holder.tvNotice.setTextColor(activity.getResources().getColor(R.color.weilai_color_101));
			holder.imgSingle.setVisibility(View.GONE);
			holder.imgThree.setVisibility(View.VISIBLE);
			holder.imgBig.setVisibility(View.GONE);
			holder.imgNotice.setVisibility(View.GONE);
		}
		holder.ltNotice.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The notice option reports 3 and moves the highlight but leaves the popup open.
				// The other three options close it first.
				callBack.onSelectType(3);
				holder.tvSingle.setTextColor(activity.getResources().getColor(R.color.weilai_color_101));
				holder.tvThree.setTextColor(activity.getResources().getColor(R.color.weilai_color_101));
				holder.tvBig.setTextColor(activity.getResources().getColor(R.color.weilai_color_101));
				holder.tvNotice.setTextColor(activity.getResources().getColor(R.color.weilai_color_003));
				holder.imgSingle.setVisibility(View.GONE);
				holder.imgThree.setVisibility(View.GONE);
				holder.imgBig.setVisibility(View.GONE);
				holder.imgNotice.setVisibility(View.VISIBLE);
			}
		});

		holder.ltBig.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closing the window directly still fires onDialogDismiss but skips
				// popupWindowDismiss, so the static fields are not cleared and no rotate animation
				// runs.
				popupWindow.dismiss();
				callBack.onSelectType(2);
				holder.tvSingle.setTextColor(activity.getResources().getColor(R.color.weilai_color_101));
				holder.tvThree.setTextColor(activity.getResources().getColor(R.color.weilai_color_101));
				holder.tvBig.setTextColor(activity.getResources().getColor(R.color.weilai_color_003));
				holder.tvNotice.setTextColor(activity.getResources().getColor(R.color.weilai_color_101));
				holder.imgSingle.setVisibility(View.GONE);
				holder.imgThree.setVisibility(View.GONE);
				holder.imgBig.setVisibility(View.VISIBLE);
				holder.imgNotice.setVisibility(View.GONE);
			}
		});

		holder.ltSingle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
				callBack.onSelectType(0);
				holder.tvSingle.setTextColor(activity.getResources().getColor(R.color.weilai_color_003));
				holder.tvThree.setTextColor(activity.getResources().getColor(R.color.weilai_color_101));
				holder.tvBig.setTextColor(activity.getResources().getColor(R.color.weilai_color_101));
				holder.tvNotice.setTextColor(activity.getResources().getColor(R.color.weilai_color_101));
				holder.imgSingle.setVisibility(View.VISIBLE);
				holder.imgThree.setVisibility(View.GONE);
				holder.imgBig.setVisibility(View.GONE);
				holder.imgNotice.setVisibility(View.GONE);
			}
		});

		holder.ltThree.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
				callBack.onSelectType(1);
				holder.tvSingle.setTextColor(activity.getResources().getColor(R.color.weilai_color_101));
				holder.tvThree.setTextColor(activity.getResources().getColor(R.color.weilai_color_003));
				holder.tvBig.setTextColor(activity.getResources().getColor(R.color.weilai_color_101));
				holder.tvNotice.setTextColor(activity.getResources().getColor(R.color.weilai_color_101));
				holder.imgSingle.setVisibility(View.GONE);
				holder.imgThree.setVisibility(View.VISIBLE);
				holder.imgBig.setVisibility(View.GONE);
				holder.imgNotice.setVisibility(View.GONE);
			}
		});
	}
	/**
	 * Shows hint in a small window of the given height to the left of anchor, vertically centred
	 * on it; a tap outside closes it.
	 */
	public static void createLeftHintPopupWindow(Activity activity, View anchor, String hint, int height) {
		TextView textView = new TextView(activity);
		textView.setText(hint);
		textView.setGravity(Gravity.CENTER_VERTICAL);
		int padding = SizeUtil.dip2px(activity, 8);
		textView.setPadding(padding, 0, padding, 0);
		textView.setBackgroundColor(0xcc000000);
		textView.setTextColor(0xffffffff);
		int width = SizeUtil.dip2px(activity, 200);
		// Focusable window kept only in this local, not in popupWindow, so popupWindowDismiss and
		// isPopupWindowShowing ignore it. height is used as pixels, while width is 200 dp
		// converted.
		PopupWindow hintWindow = new PopupWindow(textView, width, height, true);
		hintWindow.setOutsideTouchable(true);
		int[] location = new int[2];
		// Window coordinates match showAtLocation on the anchor's window. The hint's right edge
		// meets the anchor's left edge, and their vertical centres line up. For example, an anchor
		// at (500, 300) with height 100 and a 60 px hint gives (500 - width, 320).
		anchor.getLocationInWindow(location);
		hintWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] - width,
				location[1] + (anchor.getHeight() - height) / 2);
	}

	/**
	 * Shows tip in a small window above anchor, or below it when there is no room above; a tap
	 * outside closes it.
	 */
	public static void createUpDownTipPop(Activity activity, View anchor, String tip) {
		TextView textView = new TextView(activity);
		textView.setText(tip);
		int padding = SizeUtil.dip2px(activity, 8);
		textView.setPadding(padding, padding, padding, padding);
		textView.setBackgroundColor(0xcc000000);
		textView.setTextColor(0xffffffff);
		int width = SizeUtil.dip2px(activity, 200);
		// Measured at exactly 200 dp wide with unbounded height, so the window can be sized to the
		// wrapped text before it is shown.
		textView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		int height = textView.getMeasuredHeight();
		PopupWindow tipWindow = new PopupWindow(textView, width, height, true);
		tipWindow.setOutsideTouchable(true);
		int[] location = new int[2];
		anchor.getLocationInWindow(location);
		int x = location[0] + anchor.getWidth() / 2 - width / 2;
		// Centred horizontally on the anchor and clamped at 0 on the left. The tip goes above when
		// the anchor's top is at least the tip's height, else just under the anchor. For example,
		// an anchor at (40, 50) that is 80 wide with a 400x120 px tip gives x = 40 + 40 - 200 =
		// -120, clamped to 0. Since 50 - 120 < 0, y = 50 plus the anchor height.
		int y = location[1] - height >= 0 ? location[1] - height : location[1] + anchor.getHeight();
		tipWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, Math.max(0, x), y);
	}
}
