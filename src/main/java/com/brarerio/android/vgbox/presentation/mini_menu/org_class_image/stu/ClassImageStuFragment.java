/*
 * Shows a student list for class image and comment records, with search, two sort orders, a class
 * filter, paging and multi-select for sending a new record. Loading goes through the presenter
 * given in setPresenter. initData shows cached data and then asks for the first page; refresh,
 * search, sort and class choice reset paging and reload page one, while load more appends. The
 * filters live in fields exposed through getSearchKey, getClassId, getTimeFlag and getCountFlag,
 * and list callbacks all end in setDataStatus. Selection is held by the adapter: onNumChange
 * mirrors it into the counter and select-all icon, and getSelectData turns it into ids for the
 * compose screen.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.ClassImageStuListBean;
import com.brarerio.android.vgbox.bean.share.OrgClassSimpleData;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.fragment.growthrecord.CreateCommentRecordActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.SelectClassPopAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.ClassImageDataChangeCallback;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu.class_image_notice.ClassImageNoticeActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.PopUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.TopShadowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ClassImageStuFragment extends FragmentBase implements OrgClassImageStuContract.GetOrgClassImageStuListView {
    /**
     * Request code for the notice list screen. A successful return from it reloads the first page.
     */
    private static final int NOTICE_CODE = 1;
    @BindView(R.id.tv_select_all)
    TextView mTvSelectAll;
    @BindView(R.id.iv_select_all)
    ImageView mIvSelectAll;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_stu_record_list)
    RecyclerView mRvStuRecordList;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    @BindView(R.id.tv_send_record)
    TextView mTvSendRecord;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.tv_select_num)
    TextView mTvSelectNum;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.ll_sort_by_create_time)
    LinearLayout mLlSortByCreateTime;
    @BindView(R.id.tv_sort_by_create_time)
    TextView mTvSortByCreateTime;
    @BindView(R.id.iv_sort_by_create_time)
    ImageView mIvSortByCreateTime;
	@BindView(R.id.ll_sort_by_count)
	LinearLayout mLlSortByCount;
	@BindView(R.id.tv_sort_by_count)
	TextView mTvSortByCount;
	@BindView(R.id.iv_sort_by_count)
	ImageView mIvSortByCount;
    @BindView(R.id.v_pop_target_view)
    View mVPopTargetView;
    @BindView(R.id.rl_notice_bar)
    RelativeLayout mRlNoticeBar;
    @BindView(R.id.tv_notice_count)
    TextView mTvNoticeCount;
	@BindView(R.id.ll_send)
	TopShadowLayout mLlSend;

	@BindColor(R.color.weilai_color_101)
	int blackColor;
	@BindColor(R.color.weilai_color_003)
	int blueColor;


	/**
	 * Sort flags. After a sort tap the active flag is "00" or "01" and the other is blanked to "".
	 * Creation time starts active with "00", and mCountFlag stays null until sort by count is
	 * first chosen.
	 */
	private String mTimeFlag = "00";
    private String mCountFlag;
    private KProgressHUD mHud;
    /**
     * Trimmed search text, updated on every edit and on Enter. It is null until the field is first
     * edited.
     */
    private String searchKey;


    private String mClassId;
    private List<ClassImageStuListBean.DataBean> mDataList;
    private ClassImageStuListAdapter mAdapter;

    private OrgClassImageStuContract.GetOrgClassImageStuListPresenter mPresenter;
    private ClassImageDataChangeCallback mClassImageDataChangeCallback;
    private int mSelectSize = 0;//选中的学员数量

    /**
     * Comma-joined class and student ids built by getSelectData. Both are null until the first
     * send tap and are rebuilt on each tap.
     */
    private StringBuffer claids;
    private StringBuffer stidStr;

    @Override
    public void showLoading(boolean isShow) {
        // Does nothing once the host activity is gone or finishing, or before initData has created
        // the HUD.
        if (isViewFinished()) return;
        if (mHud != null) {
            if (isShow) {
                mHud.show();
            } else {
                mHud.dismiss();
            }
        }
    }

    public static ClassImageStuFragment newInstance() {
        ClassImageStuFragment fragment = new ClassImageStuFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected Unbinder bindViews(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_class_image_stu;
    }

    /**
     * The adapter must exist before initPageListener, which registers listeners on it. mPresenter
     * is assigned only through setPresenter, so the calls at the end rely on the presenter
     * constructor having handed itself back. The cached list is requested before the first network
     * page.
     */
    @Override
    protected void initData() {
        mTvSendRecord.setSelected(true);
        // Creation-time sort starts highlighted and the count arrow starts disabled, matching the
        // default mTimeFlag of "00".
        mLlSortByCreateTime.setSelected(true);
        mLlSortByCount.setSelected(false);
	      mIvSortByCount.setEnabled(false);
	      mHud = HUDUtils.create(getActivity());
        mDataList = new ArrayList<>();
        new OrgClassImageStuPresenter(this);
        mAdapter = new ClassImageStuListAdapter(getActivity(), mDataList);
        CommonUtil.initVerticalRecycleView(getActivity(),
                mRvStuRecordList,
                R.drawable.recycler_view_divider_bg_height_10,
                R.drawable.recycler_view_divider_bg_height_0);
        mRvStuRecordList.setAdapter(mAdapter);
        initPageListener();
        mPresenter.getOrgClassImageStuListCache();
        mPresenter.getOrgClassImageStuList(false);
    }

    private void initPageListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        // Load more passes true, so results are appended instead of replacing the list.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getOrgClassImageStuList(true);
            }
        });
        mAdapter.setOnItemClickListener(new ClassImageStuListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v,String claid, String stid, String stavatar, String stname, String stsex, String age, String orgname,String claname,String ststatus, int position) {
                // A row whose readflg is "00" is flipped to "01" locally and redrawn before the
                // detail opens, so its unread mark clears without a reload.
                if(TextUtils.equals(mDataList.get(position).getReadflg(),"00")){
                    ClassImageStuListBean.DataBean dataBean = mDataList.get(position);
                    dataBean.setReadflg("01");
                    mAdapter.notifyItemChanged(position);
                }
	              Intent intent = new Intent(getActivity(),OrgClassImageStuDetailActivity.class);
	              intent.putExtra("arg_claid",claid);
	              intent.putExtra("arg_stid",stid);
	              intent.putExtra("arg_student_avatar",stavatar);
	              intent.putExtra("arg_student_name",stname);
	              intent.putExtra("arg_student_gender",stsex);
	              intent.putExtra("arg_student_age",age);
	              intent.putExtra("arg_org_name",orgname);
	              intent.putExtra("arg_class_name",claname);
	              intent.putExtra("arg_student_status",ststatus);
	              // The detail screen uses the same request code as sending, so a successful
	              // return from it also reaches onDataChange in onActivityResult.
	              startActivityForResult(intent,RequestCode.COMMIT_HOMEWORK_CODE);
            }

            @Override
            public void onItemLongClick(View v, int position) {

            }

            @Override
            public void onNumChange(int count) {
                // The count is stored so the send button can check it. Graduated students
                // (ststatus "01") are left out of the total. The select-all icon turns on when the
                // selection covers every non-graduated row: with 5 rows of which 1 is graduated,
                // unClosed is 4, so selecting 4 turns it on and selecting 3 leaves it off.
                mSelectSize = count;
                //未结业的学生数量
	              int unClosed = 0;
	              if(mDataList != null){
	                  for (ClassImageStuListBean.DataBean bean : mDataList) {
		                    if(!TextUtils.equals("01",bean.getStstatus())){
			                      unClosed++;
		                    }
	                  }
	              }
                if (mSelectSize > 0) {
                    mTvSelectNum.setVisibility(View.VISIBLE);
                    String selectNum = "共<font color='#1797ce'>" + mSelectSize + "</font>人";
                    mTvSelectNum.setText(Html.fromHtml(selectNum));
	                  if(unClosed > mSelectSize){
		                  mIvSelectAll.setSelected(false);
	                  }else {
		                  mIvSelectAll.setSelected(true);
	                  }
	                  mTvSendRecord.setSelected(true);
                }else {
                    mIvSelectAll.setSelected(false);
                    mTvSelectNum.setVisibility(View.GONE);
                    mTvSendRecord.setSelected(false);
                }
            }
        });
        mEtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter starts a search, so the matching key-up does not
                // reload a second time. Returning false leaves the event to default handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    mEtSearch.clearFocus();
                    KeyBoardUtils.closeKeybord(mEtSearch, getContext());
                    mHud.setLabel("正在加载");
                    mHud.show();
                    searchKey = mEtSearch.getText().toString().trim();
                    mRefreshLayout.setNoMoreData(false);
                    mPresenter.getOrgClassImageStuList(false);
                }
                return false;
            }
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                searchKey = mEtSearch.getText().toString().trim();
                final String typedKey = searchKey;
                // Waits 500 ms on a worker thread, then reloads on the UI thread only if the key
                // typed at this edit still equals the trimmed field text.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(500); //线程暂停0.5秒，单位毫秒
                            getActivity().runOnUiThread(new Runnable() {
                                public void run() {
                                    // Comparing against the current text drops reloads for
                                    // keystrokes overtaken within the delay. Typing "ab" quickly
                                    // starts two threads, and only the one holding "ab" reloads.
                                    if (TextUtils.equals(typedKey, mEtSearch.getText().toString().trim())) {
                                        mRefreshLayout.setNoMoreData(false);
                                        mPresenter.getOrgClassImageStuList(false);
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });
    }

    private void showSelectClassPop() {
        // The popup adapter is created on first show and reused afterwards.
        if (adapter == null) {
            adapter = new SelectClassPopAdapter(getActivity(), mClassList);
        }
        // Acts as a toggle: if the popup is already showing it is dismissed instead of reopened.
        if (!PopUtils.isPopupWindowShowing()) {
            PopUtils.showSelectClassPopupWindow(getActivity(),
                    mVPopTargetView, adapter, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            PopUtils.updatePopupWindow(position);
                            PopUtils.popupWindowDismiss();
                            // Picking the entry prepended in getClassListSuccess sets mClassId to
                            // its empty claid.
                            mClassId = mClassList.get(position).getClaid();
                            showLoading(true);
                            refreshData();
                        }
                    });
        } else {
            PopUtils.popupWindowDismiss();
        }
    }

    /**
     * Clears the no-more-data state that noMoreData leaves behind, so load more works again. It
     * then requests the first page, which replaces the list.
     */
    public void refreshData() {
        mRefreshLayout.setNoMoreData(false);
        mPresenter.getOrgClassImageStuList(false);
    }

    @OnClick({R.id.iv_select_all, R.id.tv_send_record,R.id.ll_sort_by_create_time,R.id.ll_sort_by_count,R.id.rl_notice_bar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_sort_by_create_time:
                setSortStatus("00");
                break;
	          case R.id.ll_sort_by_count:
		          setSortStatus("01");
		          break;
            case R.id.iv_select_all:
                // With no rows there is nothing to select, so the tap is ignored. Otherwise the
                // icon's current state decides whether everything is selected or cleared.
                if (mDataList == null || mDataList.size() == 0) return;
                if (mIvSelectAll.isSelected()) {
                    mAdapter.cancelAll();
                } else {
                    mAdapter.selectAll();
                }
                break;
            case R.id.tv_send_record:
		            if(mSelectSize > 0){

			            // getSelectData leaves claids empty when nothing sendable was chosen, for
			            // example only graduated students. In that case the tap ends without
			            // opening the compose screen.
			            getSelectData();
			            if (claids.length() == 0) break;

	                Intent intent = new Intent(getActivity(), CreateCommentRecordActivity.class);
	                intent.putExtra("comment_type", "00");
	                intent.putExtra("student_id", stidStr.toString());
	                intent.putExtra("class_id", claids.toString());
	                intent.putExtra("page_title", "添加影像·评语");
	                startActivityForResult(intent, RequestCode.COMMIT_HOMEWORK_CODE);
	              }else {
	                  ToastUtil.commonTip(getActivity(),"您还没有选择学生");
	              }
                break;
            case R.id.rl_notice_bar:
                //查看公告列表
                Intent noticeIntent = new Intent(getContext(), ClassImageNoticeActivity.class);
                startActivityForResult(noticeIntent, NOTICE_CODE);
                break;
        }
    }

    /**
     * Turns the adapter's position-to-checked map into comma-joined claid and stid lists, in map
     * iteration order. Unchecked entries and positions at or past the list size are dropped.
     * Graduated students (ststatus "01") are skipped, except that a lone selected graduated
     * student gives a toast and empty results. Example: checked positions 0 and 2 with claids A
     * and B and stids s1 and s2 give "A,B" and "s1,s2".
     */
    private void getSelectData(){
	      List<ClassImageStuListBean.DataBean> sltDataList = new ArrayList<>();
	      // The buffers are replaced first, so every early return leaves them empty instead of
	      // holding the previous selection.
	      claids = new StringBuffer();
	      stidStr = new StringBuffer();
	      Map<Integer, Boolean> selectData = mAdapter.getSelectData();
	      if (selectData == null || selectData.size() <= 0) {
		      //没有数据
		      return;
	      }
	      if (mDataList == null || mDataList.size() <= 0) {
		      return;
	      }
	      int maxSize = mDataList.size();
	      for (Map.Entry<Integer, Boolean> entry : selectData.entrySet()) {
		      int key = entry.getKey();
		      Boolean value = entry.getValue();
		      if (key < maxSize && value) {
			      sltDataList.add(mDataList.get(key));
		      }
	      }
	      if (sltDataList.size() <= 0) {
		      return;
	      }

	      for (int i = 0; i < sltDataList.size(); i++) {
			      if(!TextUtils.equals("01",sltDataList.get(i).getStstatus())){
				              claids.append(sltDataList.get(i).getClaid() + ",");
				              stidStr.append(sltDataList.get(i).getStid() + ",");
			      }else {
			          if(sltDataList.size() == 1){
					          ToastUtil.toastCenter(getActivity(),"该学员已结业,无法发送课堂影像·评语");
				            return;
			          }
			      }
	      }

	      if (claids.length() == 0) return;
	      // Each append leaves a trailing comma, so the last character is removed from both
	      // buffers. The check above keeps this from running on an empty buffer.
	      claids.deleteCharAt(claids.length() - 1);
	      stidStr.deleteCharAt(stidStr.length() - 1);

    }

    @Override
    public String getSearchKey() {
        return searchKey;
    }

    @Override
    public void getTotalNumSuccess(int totalNum) {
        mClassImageDataChangeCallback.onRawNumChange(0, totalNum);
    }

    /**
     * A first page clears the selection and replaces the rows. Load more appends instead, and if
     * select-all was on it selects again so the new rows are included.
     */
    @Override
    public void getListDataSuccess(List<ClassImageStuListBean.DataBean> list, boolean isLoadMore) {
        if (!isLoadMore) {
            mAdapter.cancelAll();
            mDataList.clear();
            mDataList.addAll(list);
        } else {
            mDataList.addAll(list);
            if (mIvSelectAll.isSelected()) {
                mAdapter.selectAll();
            }
        }
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }


    @Override
    public String getCountFlag() {
        return mCountFlag;
    }

    @Override
    public String getTimeFlag() {
        return mTimeFlag;
    }

    @Override
    public void noMoreData() {
        if (getActivity() == null) {
            return;
        }
        if (mRefreshLayout != null) {
            // Ends load more and sets SmartRefreshLayout's no-more-data state, which blocks
            // further load more until refreshData clears it.
            mRefreshLayout.finishLoadMore(1, true, true);
        }
    }

    @Override
    public void getListDataFail(String msg) {
        // The spinners still stop, and the empty view reflects whatever rows are already held.
        setDataStatus();
        ToastUtil.toastCenter(getActivity(), msg);
    }

    @Override
    public boolean isViewFinished() {
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void noData() {
        mDataList.clear();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

	  /**
	   * Tapping the active sort again flips its arrow and so its order flag; tapping the other
	   * sort deselects the first arrow and turns the new one on. Example from the start: tapping
	   * creation time selects its arrow and keeps mTimeFlag "00", and tapping again gives "01".
	   * Tapping count then gives mCountFlag "00" and mTimeFlag "".
	   */
	  private void setSortStatus(String type){
		  showLoading(true);
    		if(TextUtils.equals("00",type)){
    			  mTvSortByCreateTime.setSelected(true);
			      mTvSortByCount.setSelected(false);
			      mIvSortByCount.setSelected(false);
			      mIvSortByCount.setEnabled(false);
			      mIvSortByCreateTime.setEnabled(true);
			      mIvSortByCreateTime.setSelected(!mIvSortByCreateTime.isSelected());
				    mTimeFlag = mIvSortByCreateTime.isSelected() ? "00" : "01";
				    mCountFlag = "";
		    }else if(TextUtils.equals("01",type)){
			      mTvSortByCount.setSelected(true);
			      mTvSortByCreateTime.setSelected(false);
			      mIvSortByCreateTime.setSelected(false);
			      mIvSortByCreateTime.setEnabled(false);
			      mIvSortByCount.setEnabled(true);
			      mIvSortByCount.setSelected(!mIvSortByCount.isSelected());
			      mCountFlag = mIvSortByCount.isSelected() ? "00" : "01";
			      mTimeFlag = "";
		    }
		    refreshData();
	  }

    /**
     * Common end of every list result: hides the HUD and the loading placeholder and stops both
     * refresh animations. The send bar shows only when rows exist; otherwise the empty message
     * shows.
     */
    private void setDataStatus() {
        showLoading(false);
        mLlRefresh.setVisibility(View.GONE);
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (mDataList.size() > 0) {
	          mLlSend.setVisibility(View.VISIBLE);
            mTvEmptyView.setVisibility(View.GONE);
        } else {
	          mLlSend.setVisibility(View.GONE);
            mTvEmptyView.setVisibility(View.VISIBLE);
            mTvEmptyView.setText("暂未给学员发送过课堂影像·评语");
        }
    }

    @Override
    public void setPresenter(OrgClassImageStuContract.GetOrgClassImageStuListPresenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * Null until a class is picked from the popup, and "" for the all-classes entry.
     */
    @Override
    public String getClassId() {
        return mClassId;
    }

    /**
     * The list passed in is changed in place: an entry with an empty claid is put first as the
     * all-classes choice.
     */
    @Override
    public void getClassListSuccess(List<OrgClassSimpleData.DataBean> list) {
        showLoading(false);
        if(list != null && list.size() > 0){
            OrgClassSimpleData.DataBean bean = new OrgClassSimpleData.DataBean();
            bean.setClaid("");
            bean.setClaname("全部班级");
            list.add(0, bean);
            mClassList = list;
            showSelectClassPop();
        }else{
            ToastUtil.toastCenter(getActivity(), "暂无可选班级");
        }
    }

    @Override
    public void getClassListFail(String msg) {
        showLoading(false);
        ToastUtil.toastCenter(getActivity(), "获取班级信息失败：" + msg);
    }

    private List<OrgClassSimpleData.DataBean> mClassList;
    private SelectClassPopAdapter adapter;

    @Override
    public void onStop() {
        super.onStop();
        hidePop();
    }

    /**
     * Called from onPause, onStop and onDestroyView, so the popup does not outlive the visible
     * fragment.
     */
    public void hidePop() {
        if (PopUtils.isPopupWindowShowing()) {
            PopUtils.popupWindowDismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        hidePop();
    }

    @Override
    public void onDestroyView() {
      super.onDestroyView();
        hidePop();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity receives the total count and change events only if it implements the
        // callback. Otherwise the field stays null.
        if (context != null && context instanceof ClassImageDataChangeCallback) {
            mClassImageDataChangeCallback = (ClassImageDataChangeCallback) context;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled returns are ignored. After sending or viewing detail the host is told to
        // refresh; after the notice list this fragment reloads its own first page.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case RequestCode.COMMIT_HOMEWORK_CODE:
                //刷新数据
                mClassImageDataChangeCallback.onDataChange();
                break;
            case NOTICE_CODE:
                mHud.show();
                mPresenter.getOrgClassImageStuList(false);
                break;
        }
    }

    @Override
    public void setNoticeNum(int count){
        // The notice bar is hidden when the count is zero or below.
        mRlNoticeBar.setVisibility(count>0?View.VISIBLE:View.GONE);
        mTvNoticeCount.setText(String.valueOf(count));
    }
}
