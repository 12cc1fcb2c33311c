/*
 * Renders a five-tab bottom bar whose child views come from an inflated layout, tracks which tab
 * is selected, and shows badges on each tab. After inflation, onFinishInflate looks up each tab's
 * container, label, number badge and dot badge, and attaches one shared click listener to the five
 * containers. A click maps the container id to an index, restyles the tabs through setCurSelected,
 * and reports either a new selection or a repeat tap to the registered callback. Badge counts
 * arrive either as five raw numbers or as a server response, and tab 5 can instead show a renewal
 * tip decided from the repository's current user.
 */
package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.HomeRedCntResponse;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;

public class Tabs extends RelativeLayout{

    /**
     * Tab indexes 0 to 4. mClickListener, setOneSelected and mCurSelected all use these values, so
     * adding a tab needs a constant, view ids and a branch in each of those places.
     */
    public final static int TAB_1 = 0x00;
    public final static int TAB_2 = 0x01;
    public final static int TAB_3 = 0x02;
    public final static int TAB_4 = 0x03;
    public final static int TAB_5 = 0x04;

    /**
     * onClickANewTab fires after the selection has already been restyled. onSameItemClick fires
     * when the tapped index equals mCurSelected, and nothing is restyled.
     */
    public interface ITabClickCallback {
        void onClickANewTab(int index);
        void onSameItemClick(int index);
    }

    /**
     * Null until setTabClickCallback is called, but clicks still change the selection without it.
     */
    private ITabClickCallback mTabClickCallback = null;

    private RelativeLayout rlTab1;
    private RelativeLayout rlTab2;
    private RelativeLayout rlTab3;
    private RelativeLayout rlTab4;
    private RelativeLayout rlTab5;

    private TextView tvTab1;
    private TextView tvTab2;
    private TextView tvTab3;
    private TextView tvTab4;
    private TextView tvTab5;

    private TextView tvTab1RedNum;
    private TextView tvTab2RedNum;
    private TextView tvTab3RedNum;
    private TextView tvTab4RedNum;
    private TextView tvTab5RedNum;

    private TextView tvTab1RedDot;
    private TextView tvTab2RedDot;
    private TextView tvTab3RedDot;
    private TextView tvTab4RedDot;
    private TextView tvTab5RedDot;

    //续费提示
    private TextView tvTab5Payment;

    public void setTabClickCallback(ITabClickCallback tabClickCallback) {
        this.mTabClickCallback = tabClickCallback;
    }

    private OnClickListener mClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Any view other than the five containers returns early, so no callback fires for an
            // unknown id.
            int index = 0;
            if (v.getId() == R.id.rl_tab1) {
                index = TAB_1;
            } else if (v.getId() == R.id.rl_tab2) {
                index = TAB_2;
            } else if (v.getId() == R.id.rl_tab3) {
                index = TAB_3;
            } else if (v.getId() == R.id.rl_tab4) {
                index = TAB_4;
            } else if (v.getId() == R.id.rl_tab5) {
                index = TAB_5;
            } else {
                return;
            }
            // Because mCurSelected starts at 0 (TAB_1) before any tab is styled as selected, a
            // first tap on tab 1 goes to onSameItemClick instead of highlighting it.
            if (mCurSelected != index) {
                setCurSelected(index);
                if (null != mTabClickCallback) {
                    mTabClickCallback.onClickANewTab(index);
                }
            } else {
                if (null != mTabClickCallback) {
                    mTabClickCallback.onSameItemClick(index);
                }
            }
        }
    };


    /**
     * Index of the selected tab. It is written only by setCurSelected and is not range-checked, so
     * a value outside 0 to 4 clears every tab's styling and highlights none.
     */
    private int mCurSelected;

    /**
     * Only the attribute-set constructor is provided, so the bar is meant to be created by XML
     * layout inflation.
     */
    public Tabs(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Resets all five tabs to unselected styling, which lets setCurSelected leave exactly one tab
     * highlighted.
     */
    public void clearAllSelected() {
        setOneSelected(TAB_1, false);
        setOneSelected(TAB_2, false);
        setOneSelected(TAB_3, false);
        setOneSelected(TAB_4, false);
        setOneSelected(TAB_5, false);
    }

    /**
     * A selected tab gets the selected state on its container, so state-list drawables can react,
     * plus 17-size bold text. An unselected tab gets 15-size regular text. The method returns
     * quietly if the container has not been looked up yet, that is, before onFinishInflate, and
     * ignores indexes outside 0 to 4.
     */
    public void setOneSelected(int index, boolean isSelect) {
        if (index == TAB_1) {
            if (null == rlTab1) {
                return;
            }
            rlTab1.setSelected(isSelect);
            tvTab1.setTextSize(isSelect ? 17 : 15);
            tvTab1.setTypeface(isSelect ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        } else if (index == TAB_2) {
            if (null == rlTab2) {
                return;
            }
            rlTab2.setSelected(isSelect);
            tvTab2.setTextSize(isSelect ? 17 : 15);
            tvTab2.setTypeface(isSelect ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        } else if (index == TAB_3) {
            if (null == rlTab3) {
                return;
            }
            rlTab3.setSelected(isSelect);
            tvTab3.setTextSize(isSelect ? 17 : 15);
            tvTab3.setTypeface(isSelect ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        } else if (index == TAB_4) {
            if (null == rlTab4) {
                return;
            }
            rlTab4.setSelected(isSelect);
            tvTab4.setTextSize(isSelect ? 17 : 15);
            tvTab4.setTypeface(isSelect ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        } else if (index == TAB_5) {
            if (null == rlTab5) {
                return;
            }
            rlTab5.setSelected(isSelect);
            tvTab5.setTextSize(isSelect ? 17 : 15);
            tvTab5.setTypeface(isSelect ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    public void setShareStatus(int index, int status) {

    }

    public void setKeTangNewNotice(boolean isHasNewNoticeTask) {

    }

    public void setKeHouNewNotice(boolean isHasNewNoticeFace) {

    }

    public int getCurSelected() {
        return mCurSelected;
    }

    /**
     * Stores the index first, then clears and re-highlights the tabs. It does not notify the
     * callback, so a selection made in code is silent.
     */
    public void setCurSelected(int selected) {
        mCurSelected = selected;
        clearAllSelected();
        setOneSelected(selected, true);
    }

    public void setHint(int index, TextView tvHint) {
    }

    public void setIMCount(int count) {

    }

    public void setMineCount(int count) {

    }

    public void setMinePoint(int count) {

    }

    public void setMineTabReddotVisiable(boolean isShowRedCircle) {

    }

    /**
     * Tabs 1 to 3 only ever show the dot for a positive count, never the number. Tabs 4 and 5 show
     * the count, capped at 99, in the number badge. A zero or negative value hides both badges.
     * All badge fields are used directly, so this must run after inflation.
     */
    public void setNoticeNum(int num1, int num2, int num3, int num4, int num5) {
        if (num1 > 0) {
            tvTab1RedNum.setVisibility(View.GONE);
            tvTab1RedDot.setVisibility(View.VISIBLE);
        } else {
            tvTab1RedNum.setVisibility(GONE);
            tvTab1RedDot.setVisibility(GONE);
        }

        if (num2 > 0) {
            tvTab2RedNum.setVisibility(View.GONE);
            tvTab2RedDot.setVisibility(View.VISIBLE);
        } else {
            tvTab2RedNum.setVisibility(GONE);
            tvTab2RedDot.setVisibility(GONE);
        }

        if (num3 > 0) {
            tvTab3RedNum.setVisibility(View.GONE);
            tvTab3RedDot.setVisibility(View.VISIBLE);
        } else {
            tvTab3RedNum.setVisibility(GONE);
            tvTab3RedDot.setVisibility(GONE);
        }

        if (num4 > 0) {
            tvTab4RedNum.setText(getNumText(num4));
            tvTab4RedNum.setVisibility(View.VISIBLE);
            tvTab4RedDot.setVisibility(View.GONE);
        } else {
            tvTab4RedNum.setVisibility(GONE);
            tvTab4RedDot.setVisibility(GONE);
        }

        if (num5 > 0) {
            tvTab5RedNum.setText(getNumText(num5));
            tvTab5RedNum.setVisibility(View.VISIBLE);
            tvTab5RedDot.setVisibility(View.GONE);
        } else {
            tvTab5RedNum.setVisibility(GONE);
            tvTab5RedDot.setVisibility(GONE);
        }
    }

    /**
     * Leaves tabs 2 and 3 untouched. A null or unsuccessful response keeps every count at zero,
     * which hides the tab 1 and tab 4 badges and the tab 5 count. Tab 1 prefers the number:
     * attendanceRecord 0 with newTaskCnt 2 gives dot1 = 2, so only the dot shows, while
     * attendanceRecord 3 shows "3" even when dot1 is positive.
     */
    public void setNoticeNum(HomeRedCntResponse redCnt) {
        int num1 = 0, num4 = 0, num5 = 0, dot1 = 0;
        if (redCnt != null && redCnt.isSucceed()) {
            HomeRedCntResponse.HomePageRedData homedata = redCnt.homePageRedData;
            num1 = homedata == null ? 0 : homedata.attendanceRecord;
            dot1 = homedata == null ? 0 : homedata.newUserFaceCnt + homedata.newTaskCnt + homedata.newClassRecordCnt + homedata.newRemarkCnt;

            HomeRedCntResponse.InviteRedData inviteRedData = redCnt.inviteRedData;
            // The tab 4 number is the sum of the invite, praise and comment counts. For example,
            // 60 + 30 + 20 = 110 displays as "99".
            num4 = inviteRedData == null ? 0 : inviteRedData.invitecount + inviteRedData.praisecnt + inviteRedData.commentcnt;

            HomeRedCntResponse.MineRedData mineRedData = redCnt.mineRedData;
            num5 = mineRedData == null ? 0 : mineRedData.newsReadflg + mineRedData.orgReadflg + mineRedData.newAdviseCount;
        }
        if (num1 > 0) {
            tvTab1RedNum.setText(getNumText(num1));
            tvTab1RedNum.setVisibility(View.VISIBLE);
            tvTab1RedDot.setVisibility(GONE);
        } else if (dot1 > 0) {
            tvTab1RedNum.setVisibility(GONE);
            tvTab1RedDot.setVisibility(View.VISIBLE);
        } else {
            tvTab1RedNum.setVisibility(GONE);
            tvTab1RedDot.setVisibility(GONE);
        }

        if (num4 > 0) {
            tvTab4RedNum.setText(getNumText(num4));
            tvTab4RedNum.setVisibility(View.VISIBLE);
            tvTab4RedDot.setVisibility(GONE);
        } else {
            tvTab4RedNum.setVisibility(GONE);
            tvTab4RedDot.setVisibility(GONE);
        }

        // The payment tip takes priority over tab 5's count. When the tip is shown, both tab 5
        // badges are hidden whatever num5 is.
        if (needShowPaymentTip()) {
            tvTab5Payment.setVisibility(View.VISIBLE);
            tvTab5RedNum.setVisibility(GONE);
            tvTab5RedDot.setVisibility(GONE);
        } else {
            tvTab5Payment.setVisibility(GONE);
            if (num5 > 0) {
                tvTab5RedNum.setText(getNumText(num5));
                tvTab5RedNum.setVisibility(View.VISIBLE);
                tvTab5RedDot.setVisibility(GONE);
            } else {
                tvTab5RedNum.setVisibility(GONE);
                tvTab5RedDot.setVisibility(GONE);
            }
        }
    }

    /**
     * 是否需要显示机构续费提示
     *
     * @return true，显示提示；否则false
     */
    private boolean needShowPaymentTip() {
        // Returns true only when the repository reports a shop owner or higher role, a user bean
        // exists, and its ispay value is anything other than "01", including null.
        User user = UserRepository.getInstance().getUserBean();
        return UserRepository.getInstance().isShopownerAndHigher() && user != null && !"01".equals(user.getIspay());
    }

    /**
     * Caps the displayed value at 99, so 150 becomes "99". Callers pass only positive counts.
     */
    private String getNumText(int num) {
        return String.valueOf(Math.min(num, 99));
    }

    /**
     * The five container lookups must find their views, because listeners are attached to them
     * without null checks.
     */
    private void initViews() {
        rlTab1 = findViewById(R.id.rl_tab1);
        rlTab2 = findViewById(R.id.rl_tab2);
        rlTab3 = findViewById(R.id.rl_tab3);
        rlTab4 = findViewById(R.id.rl_tab4);
        rlTab5 = findViewById(R.id.rl_tab5);

        tvTab1 = findViewById(R.id.tv_tab1);
        tvTab2 = findViewById(R.id.tv_tab2);
        tvTab3 = findViewById(R.id.tv_tab3);
        tvTab4 = findViewById(R.id.tv_tab4);
        tvTab5 = findViewById(R.id.tv_tab5);

        tvTab1RedNum = findViewById(R.id.tv_tab1_red_num);
        tvTab2RedNum = findViewById(R.id.tv_tab2_red_num);
        tvTab3RedNum = findViewById(R.id.tv_tab3_red_num);
        tvTab4RedNum = findViewById(R.id.tv_tab4_red_num);
        tvTab5RedNum = findViewById(R.id.tv_tab5_red_num);

        tvTab1RedDot = findViewById(R.id.tv_tab1_red_dot);
        tvTab2RedDot = findViewById(R.id.tv_tab2_red_dot);
        tvTab3RedDot = findViewById(R.id.tv_tab3_red_dot);
        tvTab4RedDot = findViewById(R.id.tv_tab4_red_dot);
        tvTab5RedDot = findViewById(R.id.tv_tab5_red_dot);

        tvTab5Payment = findViewById(R.id.tv_tab5_payment);

        rlTab1.setOnClickListener(mClickListener);
        rlTab2.setOnClickListener(mClickListener);
        rlTab3.setOnClickListener(mClickListener);
        rlTab4.setOnClickListener(mClickListener);
        rlTab5.setOnClickListener(mClickListener);
    }

    /**
     * Child views exist only once inflation finishes, so lookups and listeners are wired here
     * rather than in the constructor.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    public void setHomeTabRedDot(int flag) {

    }

    public void setMineStatus(int certst, int canreceive, int getcertst) {

    }

    public void seShareCount(int count) {

    }

    public void setExchangeCount(int opentime, int opensuccesstime) {

    }

    public void setJihuiRefreshVisiable(boolean isShow) {

    }

    public void setHomeTabNum(int commentnum) {

    }

    public void setAfterClassTabNum(int commentnum) {

    }

    public void setHomeTabHourDeductionNum(int scheducount) {

    }
}
