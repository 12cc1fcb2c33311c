package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record;

public interface OnFragmentDateCallback {


	/**
	 * 用于改变决策viewPager+RecycleView所显示的数据总数来updata标题上的数据总数。
	 *
	 * @param headNum 总人数
	 * @param totalSignInNum 总打卡人次
	 *
	 *
	 */
	public void onRawNumsChange(int headNum, int totalSignInNum);
}
