/*
 * Runs the income statistics screen: five tab headers sit above a ViewPager whose pages are the
 * fragments in fragmentList. onCreate binds the views, creates the presenter, builds four pages,
 * then asks the presenter for the tab counts. onGetTabNums fills the count labels, and it appends
 * a fifth page only when closureSize is non-zero. Header clicks and pager swipes both go through
 * setCurrentPage, which keeps curPos, the pager item and the headers' selected state in step.
 * dispatchTouchEvent closes the soft keyboard when a press lands outside the focused EditText.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.IncomeTabNum;
import com.brarerio.android.vgbox.presentation.mini_menu.TabNumChangeCallback;
import com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.course_use_income.IncomeCourseConsumeFragment2;
import com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.endclass_income.EndclassIncomeFragment;
import com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.income_detail.IncomeDetailFragment;
import com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.renewal.list.IncomeRenewalFragment;
import com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.stu_list.IncomeStuListFragment;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.PopUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 收入统计
 */
public class IncomeStatisticsActivity extends BaseActivity implements IncomeStatisticContact.IncomeTabNumView,TabNumChangeCallback{


	@BindView(R.id.iv_finish)
	ImageView mIvFinish;
	@BindView(R.id.tv_title)
	TextView mTvTitle;
	@BindView(R.id.title_bar)
	RelativeLayout mTitleBar;
	@BindView(R.id.tv_income)
        TextView mTvIncome;
        @BindView(R.id.tv_income_num)
        TextView mTvIncomeNum;
        @BindView(R.id.rl_income)
        RelativeLayout mRlIncome;
        @BindView(R.id.tv_stu_list)
        TextView mTvStuList;
        @BindView(R.id.tv_stu_list_num)
        TextView mTvStuListNum;
        @BindView(R.id.rl_stu_list)
        RelativeLayout mRlStuList;
        @BindView(R.id.tv_renewal)
        TextView mTvRenewal;
        @BindView(R.id.tv_renewal_num)
        TextView mTvRenewalNum;
        @BindView(R.id.rl_renewal)
        RelativeLayout mRlRenewal;
        @BindView(R.id.tv_class_income)
        TextView mTvClassIncome;
        @BindView(R.id.tv_class_income_num)
        TextView mTvClassIncomeNum;
        @BindView(R.id.rl_class_income)
        RelativeLayout mRlClassIncome;
        @BindView(R.id.ll_tab)
        LinearLayout mLlTab;
	@BindView(R.id.horizontal_layout)
	HorizontalScrollView horizontalScrollView;

	@BindView(R.id.view_pager)
	ViewPager mViewPager;
	@BindView(R.id.tv_endclass_income)
	TextView mTvEndclassIncome;
	@BindView(R.id.tv_endclass_income_num)
	TextView mTvEndclassIncomeNum;
	@BindView(R.id.rl_endclass_income)
	RelativeLayout mRlEndclassIncome;

	/**
	 * The pager's adapter, which hands out the instances held in fragmentList; it is notified
	 * again when onGetTabNums appends a page.
	 */
	private FragmentStatePagerAdapter viewPageAdapter;

	/**
	 * Page order here must match the header indexes used in onClick and setCurrentPage: 0 detail,
	 * 1 student list, 2 renewal, 3 course consumption, and an optional 4 for the closed-class
	 * page.
	 */
	private List<Fragment> fragmentList;

	/**
	 * Starts at -1 so that the first setCurrentPage(0) is never dropped by the same-page guard.
	 */
	private int curPos = -1 ;

	/**
	 * Only setPresenter assigns this field; onCreate calls it after constructing
	 * IncomeTabNumPresenterImpl, so setPresenter must already have run by then.
	 */
	IncomeStatisticContact.IncomeTabNumPresenter presenter;


	/**
	 * Builds the four pages that always exist; the fifth is added later, and only by onGetTabNums.
	 */
	private void initFragments(){
		fragmentList = new ArrayList<>();
		fragmentList.add(IncomeDetailFragment.newInstance());
		fragmentList.add(IncomeStuListFragment.newInstance());
		fragmentList.add(IncomeRenewalFragment.newInstance("00"));
		fragmentList.add(IncomeCourseConsumeFragment2.newInstance(0));
	}

	/**
	 * Must run after initFragments, because the adapter and the offscreen limit both read
	 * fragmentList.
	 */
	private void initViewpager(){
		viewPageAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return fragmentList.get(position);
			}

			@Override
			public int getCount() {
				return fragmentList.size();
			}

		};
		mViewPager.setAdapter(viewPageAdapter);
		// The limit uses the list size at this moment (4), so the pager keeps every page built so
		// far alive instead of recreating it on each swipe.
		mViewPager.setOffscreenPageLimit(fragmentList.size());
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// A swipe lands here; setCurrentPage then updates the headers, and its guard stops
				// the loop when the page change came from setCurrentItem.
				setCurrentPage(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		// Selects the first page and header on start; since curPos is -1, this call always goes
		// through.
		setCurrentPage(0);
	}




	/**
	 * 判断当前点击屏幕事件是否需要隐藏键盘
	 * @param event 当前事件
	 * @return 是否需要隐藏
	 */
	private boolean isShouldHideKeyboard(View v, MotionEvent event){
		// A press counts as outside only when the focused view is an EditText; any other focus, or
		// no focus, never hides the keyboard.
		if (v != null && (v instanceof EditText)) {
			int[] l = {0, 0};
			v.getLocationInWindow(l);
			int left = l[0],
					top = l[1],
					bottom = top + v.getHeight(),
					right = left + v.getWidth();
			// The comparisons are strict, so a press on the border also counts as outside.
			// Example: a field at left 100, top 200, 300 wide and 50 high spans x 100–400 and y
			// 200–250, so a press at (50, 220) returns true.
			return !(event.getX() > left && event.getX() < right
					&& event.getY() > top && event.getY() < bottom);
		}
		return false;
	}

	private void setCurrentPage(int curPos){
		// Returns early when the page is already current, which ends the re-entry from
		// onPageSelected after setCurrentItem.
		if(curPos == this.curPos)
			return;
		// Asks PopUtils to dismiss its popup window before the page changes.
		PopUtils.popupWindowDismiss();
		this.curPos = curPos;
		// Scrolls the header strip to its right end for the last tab and to its left end for the
		// first, so the selected header stays in view.
		if(this.curPos ==4 ){
			horizontalScrollView.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
		}
		if(this.curPos == 0){
			horizontalScrollView.fullScroll(HorizontalScrollView.FOCUS_LEFT);
		}
		// The check skips setCurrentItem when a swipe already moved the pager, and setting it
		// otherwise triggers onPageSelected, which the guard above then stops.
		if(mViewPager.getCurrentItem() != this.curPos)
			mViewPager.setCurrentItem(this.curPos);
		// Exactly one header is selected for an index from 0 to 4; any other index clears all
		// five.
		mRlIncome.setSelected(this.curPos == 0);
		mRlStuList.setSelected(this.curPos == 1);
		mRlRenewal.setSelected( this.curPos == 2);
		mRlClassIncome.setSelected( this.curPos == 3);
		mRlEndclassIncome.setSelected(this.curPos == 4 );
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Only ACTION_DOWN is checked, so the keyboard is closed at most once per gesture.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (isShouldHideKeyboard(v, ev)) {
				KeyBoardUtils.closeKeybord((EditText)v, this);
			}
		}
		// The event is always passed on, so the press still reaches the touched view after the
		// keyboard closes.
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean isViewFinished() {
		// Lets the presenter's callbacks tell whether this screen is closing, so they can drop
		// late results.
		return isFinishing();
	}

	@Override
	public void setPresenter(IncomeStatisticContact.IncomeTabNumPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void showLoading(boolean isLoading) {

	}

	/**
	 * Maps each header to its page index, and the back arrow to onBackPressed.
	 */
	@OnClick({R.id.iv_finish, R.id.rl_income, R.id.rl_stu_list, R.id.rl_renewal, R.id.rl_class_income, R.id.rl_endclass_income})
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.iv_finish:
				onBackPressed();
				break;
			case R.id.rl_income://收入详情
				setCurrentPage(0);
				break;

			case R.id.rl_stu_list://收入学员清单
				setCurrentPage(1);
					break;

			case R.id.rl_renewal:// 续费提醒
				setCurrentPage(2);
				break;

			case R.id.rl_class_income://课程消耗
				setCurrentPage(3);
					break;

			case R.id.rl_endclass_income://结班收入
				setCurrentPage(4);
					break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		d(R.color.weilai_color_003,true);
		setContentView(R.layout.activity_income_statistics);
		ButterKnife.bind(this);
		new IncomeTabNumPresenterImpl(this);
			initFragments();
			initViewpager();
			// Runs last, because onGetTabNums may write into fragmentList and the adapter, and
			// both exist only after the two init calls.
			presenter.getIncomeTabNum();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onGetTabNums(IncomeTabNum tabNum){
		// Results that arrive while the activity is finishing are ignored, so no views or adapter
		// are touched after it closes.
		if(isViewFinished())
			return;
		// The income label is not set here; only onTabChange writes it.
		mTvStuListNum.setText(tabNum.stuSize+"");
		mTvRenewalNum.setText(tabNum.remindSize+"");
		mTvClassIncomeNum.setText(tabNum.courseSize+"");
		mTvEndclassIncomeNum.setText(tabNum.closureSize+"");
		// A zero closureSize hides the fifth header; any other value shows it and makes sure the
		// fifth page exists.
		if( tabNum.closureSize == 0 ){
			mRlEndclassIncome.setVisibility(View.GONE);
		}else{
			mRlEndclassIncome.setVisibility(View.VISIBLE);

			// The presenter can call this twice, once with cached data and once with fresh data,
			// so this check stops the closed-class page from being added a second time. Example: 4
			// pages, closureSize 3 → the page is added; on the next call there are 5 pages, so it
			// returns.
			if(fragmentList.size()==5)
				return;

			fragmentList.add(EndclassIncomeFragment.newInstance());
			viewPageAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onTabChange(int index,int tabPos) {
		switch (tabPos){
			case 0:
				mTvIncomeNum.setText(String.valueOf(index));
				break;

			case 1:
				mTvStuListNum.setText(String.valueOf(index));
				break;

			case 2:
				mTvRenewalNum.setText(String.valueOf(index));
				break;

			case 3:
				mTvClassIncomeNum.setText(String.valueOf(index));
				break;

			case 4:
				mTvEndclassIncomeNum.setText(String.valueOf(index));
				break;

		}

	}
}
