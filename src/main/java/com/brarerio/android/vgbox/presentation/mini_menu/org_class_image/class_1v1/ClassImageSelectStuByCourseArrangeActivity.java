/*
 * Lets the user pick students for a course arrangement from two pages: students with no growth
 * record yet and students who already have one. `onCreate` reads the intent extras, creates the
 * presenter and asks it for the student list by course-arrangement id. The presenter answers
 * through `getStuListSuccess` or `getStuListFail`. On success the activity builds one
 * `UnSendFragment` per non-empty group (the first page is always built), puts them in a
 * `ViewPager`, and preselects any ids that were passed in. The fragments report their selection
 * counts through `onRawNumChange`, which keeps the totals, the select-all box and the confirm
 * button in step. Confirm packs the chosen student and class ids into an intent for
 * `CreateCommentRecordActivity`.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.class_1v1;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.ClassDetailStuListBean;
import com.brarerio.android.vgbox.bean.CourseArrangeStuListBen;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.fragment.growthrecord.CreateCommentRecordActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.TopShadowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程安排 选择成员
 */
public class ClassImageSelectStuByCourseArrangeActivity extends BaseActivity implements ClassImageSelectStuByCourseArrangeContract.ClassImageSelectStuByCourseArrangeView ,ClassImageByCourseArrangeDataChangeCallback {

	private String TAG = ClassImageSelectStuByCourseArrangeActivity.class.getSimpleName();
	@BindView(R.id.ck_all) ImageView mCkAll;
	@BindView(R.id.tv_all) TextView mTvAll;
	@BindView(R.id.ll_total_hint) LinearLayout mLlTotalHint;
	@BindView(R.id.tv_select_count) TextView mTvSelectCount;
	@BindView(R.id.tv_confirm) TextView mTvConfirm;
	@BindView(R.id.iv_finish) ImageView mIvFinish;
	@BindView(R.id.tv_title) TextView mTvTitle;
	@BindView(R.id.tv_un_send_num) TextView mTvUnSendNum;
	@BindView(R.id.rl_un_send) RelativeLayout mRlUnSend;
	@BindView(R.id.tv_sended_num) TextView mTvSendedNum;
	@BindView(R.id.rl_sended) RelativeLayout mRlSended;
	@BindView(R.id.ll_tab) LinearLayout mLlTab;
	@BindView(R.id.rl_pb) RelativeLayout mRlPb;
	@BindView(R.id.pb) ProgressBar mPb;
    @BindView(R.id.rl_send) RelativeLayout mRlSend;
    @BindView(R.id.view_pager) ViewPager mViewPager;
    @BindView(R.id.fl_stu_layout) TopShadowLayout mFlBottom;

    protected KProgressHUD progressHud;

    /**
     * Starts at -1 so that the first `setCurrentPage(0)` is not skipped by the equality guard.
     */
    private int curPos = -1;
	private String mCtId;//课程安排的id
	private String mTeaName;//老师名字
	private String mTId;//老师id
	private String mStudentIdS;//课程安排的对象id
    private String mViewType;//页面来源
	/**
	 * Always the sum of `mUnSendSelectSize` and `mSendedSelectSize`, recomputed in
	 * `onRawNumChange`.
	 */
	private int selectSize;//选择总数
	private int mUnSendSelectSize;//未记录 选中数量
	private int mSendedSelectSize;//已记录 选中数量

	/**
	 * Null until `getStuListSuccess` builds it. Index 0 is the unrecorded page, and index 1 exists
	 * only when the recorded list is non-empty.
	 */
	private List<Fragment> fragmentList;

    private ClassImageSelectStuByCourseArrangeContract.ClassImageSelectStuByCourseArrangePresenter mPresenter;

	private ArrayList<ClassDetailStuListBean.DataBean> mUnSendDataList = new ArrayList<>();
	private ArrayList<ClassDetailStuListBean.DataBean> mSendedDataList = new ArrayList<>();

	private UnSendFragment mUnSendFragment;//未发生成长记录
	private UnSendFragment mSendedFragment;//已发生成长记录

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_class_image_select_stu_by_course_arrange);
		ButterKnife.bind(this);

		initData();
		initView();
		requestData();
	}

	@OnClick({R.id.iv_finish,R.id.ck_all,R.id.tv_all,R.id.rl_un_send,R.id.rl_sended,R.id.tv_confirm})
    public void onClick(View view) {
		switch (view.getId()){
			case R.id.iv_finish:
				onBackPressed();
				break;
			case R.id.ck_all:
			case R.id.tv_all://全选
				// With both lists empty there is nothing to toggle, so the user only gets a toast.
				if(CommonUtil.isListEmpty(mUnSendDataList) && CommonUtil.isListEmpty(mSendedDataList)){
					ToastUtil.toastCenter(this,"暂无可操作学员");
					return;
				}
				// The box's selected state is set in `onRawNumChange` to mean that everything is
				// selected, so a click toggles between cancelling all and selecting all on each
				// page.
				if(mCkAll.isSelected()){
				    //取消全部
                    if(fragmentList.size() > 0 && fragmentList.get(0) != null) {
                        ((UnSendFragment)fragmentList.get(0)).cancelAll();
                    }
                    if(fragmentList.size() > 1 && fragmentList.get(1) != null) {
                        ((UnSendFragment)fragmentList.get(1)).cancelAll();
                    }
				}else {
					// 选中全部
					if(fragmentList.size() > 0 && fragmentList.get(0) != null) {
                        ((UnSendFragment)fragmentList.get(0)).selectAll();
                    }
                    if(fragmentList.size() > 1 && fragmentList.get(1) != null) {
                        ((UnSendFragment)fragmentList.get(1)).selectAll();
                    }
				}
				break;
			// The tab rows go through `setCurrentPage`, which moves the pager as well as updating
			// the tab highlight.
			case R.id.rl_un_send://未记录
				setCurrentPage(0);
				break;
			case R.id.rl_sended://已记录
				setCurrentPage(1);
				break;
			case R.id.tv_confirm:
				submitSelection();
				break;
			default:
				break;
		}
	}

    private void initData() {
        mCtId = getIntent().getStringExtra("ctid");
        mStudentIdS = getIntent().getStringExtra("arg_stids");
        mViewType = getIntent().getStringExtra("view_type");
        mTId = getIntent().getStringExtra("teacher_id");
        mTeaName = getIntent().getStringExtra("teacher_name");

        // The presenter is not stored here. `mPresenter` is assigned only through `setPresenter`,
        // and `requestData` needs it to be set by then.
        new ClassImageSelectStuByCourseArrangePresenter(this);
	}

	private void initView() {
		mTvTitle.setText("选择发送对象");
		progressHud = HUDUtils.create(this);
        initRecyclerView();
	}

	/**
	 * 设置viewpager
	 */
	private void initViewpager() {
		// The adapter reads `fragmentList` on every call, so the list must already be built when
		// this runs.
		mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {

			@Override
			public int getCount() {
				return fragmentList.size();
			}

			@Override
			public Fragment getItem(int position) {
				return fragmentList.get(position);
			}

		});

		// One less than the page count keeps every page alive. Two fragments give a limit of 1;
		// one fragment gives 0, which `ViewPager` raises to its minimum of 1.
		mViewPager.setOffscreenPageLimit(fragmentList.size()-1);

		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// On a swipe the pager is already at the new position, so `setCurrentPage` only
				// updates `curPos` and the tab highlight.
				setCurrentPage(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

        // After a load this shows the first page and highlights the unrecorded tab.
        setCurrentPage(0);
	}

	public void initRecyclerView() {

	}

	private void requestData() {
        mPresenter.getStuListByCtId();
	}

	/**
	 * 切换选中的页卡
	 */
	private void setCurrentPage(int pos) {
		// This guard stops a repeated selection from redoing work, including the `onPageSelected`
		// call that follows `setCurrentItem`.
		if(pos == curPos){
			return;
		}
        curPos = pos;
		int currentItem = mViewPager.getCurrentItem();
		if(currentItem != curPos){
			mViewPager.setCurrentItem(curPos);
		}
		mRlUnSend.setSelected(curPos == 0);
		mRlSended.setSelected(curPos == 1);
	}

    /**
     * parent layout的处理
     */
    private void setDataStatus() {
        showLoading(false);
        // The bottom bar is hidden when both groups are empty.
        mFlBottom.setVisibility(mUnSendDataList.size() <= 0 && mSendedDataList.size() <= 0 ? View.GONE : View.VISIBLE);
        mTvSelectCount.setText(String.valueOf(selectSize));
    }

    //Presenter------------
    @Override
    public String getCtId() {
        return mCtId;
    }

    @Override
    public void getStuListFail(String msg) {
        noData();
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void getStuListSuccess(CourseArrangeStuListBen bean) {
        // Both lists are cleared first so that a later success replaces the data instead of
        // appending to it.
        mUnSendDataList.clear();
        mSendedDataList.clear();

        // 未发送成长
        if (bean.notRecord != null) {
            mUnSendDataList.addAll(bean.notRecord);
        }

        // 已发送成长
        if (bean.isRecord != null) {
            mSendedDataList.addAll(bean.isRecord);
        }

        fragmentList = new ArrayList<>();

        // The unrecorded page (type 0) is always created, even when empty. The recorded page (type
        // 1) is created only when it has students.
        mUnSendFragment = UnSendFragment.newInstance(mUnSendDataList, 0);
        fragmentList.add(mUnSendFragment);

        if (!CommonUtil.isListEmpty(mUnSendDataList)) {
            mTvUnSendNum.setText(String.valueOf(mUnSendDataList.size()) + "人");
        }

        if (!CommonUtil.isListEmpty(mSendedDataList)) {
            mSendedFragment = UnSendFragment.newInstance(mSendedDataList, 1);
            fragmentList.add(mSendedFragment);
            mTvSendedNum.setText(String.valueOf(mSendedDataList.size()) + "人");
        }

        initViewpager();

        setDataStatus();

        // `mStudentIdS` is a comma-separated list of ids to preselect, for example "a,b" becomes
        // ["a","b"], and each fragment receives the same array.
        if(!StringUtils.isEmptyString(mStudentIdS) && mSendedFragment != null){
            mSendedFragment.setSelectId(mStudentIdS.split(","));
        }
        if(!StringUtils.isEmptyString(mStudentIdS) && mUnSendFragment != null){
            mUnSendFragment.setSelectId(mStudentIdS.split(","));
        }

        // The tab row appears only when both pages exist; otherwise the plain title is shown.
        if(fragmentList.size()>1){
            mLlTab.setVisibility(View.VISIBLE);
            mTvTitle.setVisibility(View.GONE);
        }else{
            mLlTab.setVisibility(View.GONE);
            mTvTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    public void noData() {
        // UI updates are skipped once the activity is finishing.
        if (isViewFinished()) return;
        setDataStatus();
    }

    @Override
    public void showLoading(boolean isShow) {
        if (isViewFinished()) return;
        if (isShow) {
            if (progressHud != null) {
                progressHud.show();
            }
        } else {
            // Hiding clears both the inline progress layout and the HUD.
            mRlPb.setVisibility(View.GONE);
            if (progressHud != null && progressHud.isShowing()) {
                progressHud.dismiss();
            }
        }
    }

    @Override
    public void setPresenter(ClassImageSelectStuByCourseArrangeContract.ClassImageSelectStuByCourseArrangePresenter presenter) {
        mPresenter = presenter;
    }
    //-----------Presenter

	/**
	 * 提交选择的成员
	 */
	protected void submitSelection() {
		// Nothing is submitted until at least one student is selected.
		if (selectSize < 1) {
			ToastUtil.toastCenter(this, "请先选择学员");
			return;
		}
		String unSendStuIds = "";
		String sendedStuIds = "";
		String unSendClassId = "";
		String sendedClassId = "";

        if (fragmentList.size() > 0 && fragmentList.get(0) != null) {
            unSendStuIds = ((UnSendFragment)fragmentList.get(0)).getSelectStuIds();
            unSendClassId = ((UnSendFragment)fragmentList.get(0)).getClassId();
        }
        if (fragmentList.size() > 1 && fragmentList.get(1) != null) {
            sendedStuIds = ((UnSendFragment)fragmentList.get(1)).getSelectStuIds();
            sendedClassId = ((UnSendFragment)fragmentList.get(1)).getClassId();
        }

		Intent intent = new Intent(this, CreateCommentRecordActivity.class);

		intent.putExtra("comment_type", "05");
		// Each page's ids are joined with a comma, and at most one stray comma is trimmed. For
		// example, "" + "," + "7,9" gives ",7,9", which becomes "7,9"; if both sides are empty,
		// "," becomes "".
		String stuIds = unSendStuIds + "," + sendedStuIds;
		String claIds = unSendClassId + "," + sendedClassId;
		if(stuIds.startsWith(",")){
			stuIds = stuIds.substring(1,stuIds.length());
		} else if(stuIds.endsWith(",")) {
			stuIds = stuIds.substring(0,stuIds.length() -1);
		}
		if(claIds.startsWith(",")){
			claIds = claIds.substring(1,claIds.length());
		} else if(claIds.endsWith(",")) {
			claIds = claIds.substring(0,claIds.length() -1);
		}
		intent.putExtra("student_id", stuIds);
		intent.putExtra("arg_stids", stuIds);
		intent.putExtra("class_id", claIds);
		intent.putExtra("ctid",mCtId );
		intent.putExtra("teacher_id", mTId);
		intent.putExtra("teacher_name", mTeaName);

        // For view type "00" this screen starts `CreateCommentRecordActivity` itself and returns
        // `RESULT_OK` with no data. For "01" and "02" the intent is handed back as the result
        // instead, and for any other value nothing is set. In every case the activity finishes.
        if ("00".equals(mViewType)) {
            setResult(RESULT_OK);
            startActivityForResult(intent, RequestCode.COMMIT_HOMEWORK_CODE);
        } else if ("01".equals(mViewType) ||
                "02".equals(mViewType)) {
            setResult(RESULT_OK, intent);
        }
		finish();
	}

    @Override
    public void onRawNumChange(int type, int rawNum, int allNum) {

		// Type 0 updates the unrecorded page's count; any other type updates the recorded page's
		// count.
		if(type == 0){
            mUnSendSelectSize = rawNum;
        } else {
            mSendedSelectSize = rawNum;
        }
        selectSize = mUnSendSelectSize + mSendedSelectSize;
        int unSendAllNum = mUnSendDataList.size();//未记录 总数量
        int recordAllNum = mSendedDataList.size();//已记录 总数量

		// Select-all is on only when `allNum` is positive and the selection covers both lists. For
		// example, with 3 unrecorded and 2 recorded students, a selection of 5 turns it on and 4
		// leaves it off.
		if(allNum > 0){
			if(unSendAllNum+recordAllNum > selectSize ){
				mCkAll.setSelected(false);
			}else {
				mCkAll.setSelected(true);
			}
		}else {
			mCkAll.setSelected(false);
		}
        // The confirm button is highlighted and the total hint is shown only while at least one
        // student is selected.
        mTvConfirm.setSelected(selectSize > 0);
        mLlTotalHint.setVisibility(selectSize > 0 ? View.VISIBLE : View.GONE);
        mTvSelectCount.setText(String.valueOf(selectSize));
    }

    @Override
    public void onDataChange() {

    }
}
