/*
 * Shows the school circle list and, for manager or creator roles, a button that sends SMS
 * invitations to everyone in bulk. Two CirclePresenter instances split the work: `presenter`
 * (built with 0) loads and pages the list, and `intentPresenter` sends invitations and is also
 * handed to the adapter. initData sets up the views by role, binds the adapter to mDataList and
 * starts loading, after which the presenter drives the view through the callback methods below.
 * Tapping the bottom bar requests a message count only when getSendAble finds at least one
 * candidate; showIntentDialog confirms a positive count before intend sends, and intentSucess
 * reloads the list.
 */
package com.brarerio.android.vgbox.fragment.circle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.android.applib.components.util.HUDUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.circle.SchoolCircleSelectAdapter;
import com.brarerio.android.vgbox.bean.CircleListBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.AutoLoadDataListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能： 人脉圈->同校同学
 */

public class CircleMySchoolFragment extends FragmentBase implements CircleContact.ICircleView,CircleContact.IIntentView {



    /**
     * Built with the one-argument constructor and shared with the adapter; intend also sends bulk
     * invitations through it.
     */
    private CirclePresenter intentPresenter;

    public static final String INTEND_ALFLAG_SELECT = "00";
    public static final String INTEND_ALFLAG_ALL = "01";//群发消息
    public static final String INTEND_ALFLAG_GETCOUNT = "03";

    private KProgressHUD kProgressHUD;
    private CirclePresenter presenter;
    /**
     * The adapter holds this same list instance, so it must be changed in place, never reassigned,
     * for notifyDataSetChanged to show the new rows.
     */
    private List<CircleListBean.DataBean> mDataList ;
    SchoolCircleSelectAdapter mAdapter;
    private String TAG = CircleMySchoolFragment.class.getName();

    @BindView(R.id.tv_hint_top)
    TextView mTvHintTop;
    @BindView(R.id.list_view)
    AutoLoadDataListView mListView;
    @BindView(R.id.ll_no_user)
    LinearLayout mLlNoUser;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;//发送邀请
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle_school;
    }

    @Override
    protected void initData() {
        // The three role checks are separate ifs, so the last match wins; a user who is both
        // teacher and manager ends with the bottom bar visible.
        if (UserRepository.getInstance().isNormal()){
            mTvHintTop.setText("指同班学员、家人及所在机构教师教练");
            mLlBottom.setVisibility(View.GONE);
        }
        if (UserRepository.getInstance().isTeacher()){
            mTvHintTop.setText("指同班学员、家人及所在机构教师教练");
            mLlBottom.setVisibility(View.GONE);
        }
        if (UserRepository.getInstance().isManager() || UserRepository.getInstance().isCreater()){
            mTvHintTop.setText("指同班学员、家人及所在机构教师教练");
            mLlBottom.setVisibility(View.VISIBLE);
        }
        // Runs before the presenters exist; the listeners read `presenter` only when they fire.
        initPageListener();//初始化点击事件
        kProgressHUD = HUDUtils.create(getActivity());
        // Pull-to-refresh is off, so further pages come only from the scroll-to-bottom listener.
        mListView.setMode(PullToRefreshBase.Mode.DISABLED);
        presenter = new CirclePresenter(this,0);
        intentPresenter = new CirclePresenter(this);
        mDataList = new ArrayList<>();
        mAdapter = new SchoolCircleSelectAdapter(getActivity(),mDataList,false,0,intentPresenter);
        mListView.setAdapter(mAdapter);
        presenter.loadData();
    }

    private void initPageListener() {
        mListView.setOnScrollToBottomListener(new AutoLoadDataListView.ScrollToBottomListener() {
            @Override
            public void OnScrollToBottom() {
                mListView.loadingHint();
                presenter.getCircleList(true);
            }
        });
        mLlBottom.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // Checks the loaded rows locally before asking the presenter for a count, so an
                // empty candidate set shows a toast and makes no request.
                if (getSendAble() > 0){
                    presenter.appSelectMsgCount();
                }else {
                    ToastUtil.toastCenter(getActivity(),"暂无可邀请的人");
                }

            }
        });
    }

    @Override
    protected Unbinder bindViews(View view) {
        return ButterKnife.bind(this,view);
    }

    @Override
    public void getCircleListFail(String result) {
        ToastUtil.toastCenter(getActivity(),result);
    }

    @Override
    public void getCircleListSuccess(List<CircleListBean.DataBean> list,boolean isAddData) {
        // When isAddData is true the list is replaced, otherwise the new rows are appended to what
        // is already shown.
        if (isAddData){
            mDataList.clear();
        }
        mDataList.addAll(list);
        mAdapter.notifyDataSetChanged();
        // The view may already be unbound when a late callback arrives, so each list access is
        // null-guarded.
        if (mListView !=null)
            mListView.onRefreshComplete();

        // The bar's colour shows whether any invitable row remains, using colour 004 for none and
        // 003 otherwise.
        if (getSendAble()<=0){
            mLlBottom.setBackgroundResource(R.color.weilai_color_004);
        }else {
            mLlBottom.setBackgroundResource(R.color.weilai_color_003);
        }
    }

    /**
     * Counts rows with invflg "02" and no last login time, for example rows ("02", null), ("02",
     * "t") and ("01", null) give 1; the loop scans the whole list on each call.
     */
    public int getSendAble(){
        int i = 0;
        for (int j = 0; j < mDataList.size(); j++) {
            if ("02".equals(mDataList.get(j).getInvflg())){
                if (mDataList.get(j).getLastlogintime()==null){
                    ++i;
                }
            }
        }
        return i;
    }

    @Override
    public void noMoreData() {
        if (mListView != null){
            mListView.noMoreHint();
            mListView.onRefreshComplete();
        }
    }


    @Override
    public void showProgress() {
        if (kProgressHUD != null){
            kProgressHUD.setLabel("正在加载");
            kProgressHUD.show();
        }
        if (mListView != null){
            mListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void LoadingData() {
        if (mListView != null){
            mListView.loadingHint();
            mListView.onRefreshComplete();
        }
    }

    @Override
    public void dissProgress() {
        if (kProgressHUD !=null && kProgressHUD.isShowing()){
            kProgressHUD.dismiss();
        }
        if (mListView != null){
            mListView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void netError() {
        if (mListView != null){
            mListView.netError();
            mListView.onRefreshComplete();
        }
    }

    @Override
    public void noData() {
        //暂无数据
        if (mListView != null){
            mListView.setVisibility(View.GONE);
        }
        mLlNoUser.setVisibility(View.VISIBLE);
    }

    @Override
    public void showIntentDialog(String result) {
        // The count arrives as a string, and a non-numeric value throws NumberFormatException;
        // zero or less skips the dialog and greys the bar.
        if (Integer.parseInt(result)>0){
            DialogUtil.showConcernDialog(getActivity(), "您确定要群发短信邀请(共" + result + "条)吗？", "确认", "取消", new DialogUtil.CommonHintCallBack() {
                @Override
                public void onRightClick() {
                    intend();
                }

                @Override
                public void onLeftClick() {
                    DialogUtil.dissmiss();
                }
            });
        }else {
            mLlBottom.setBackgroundResource(R.color.weilai_color_004);
        }

    }



    private void intend(){
        // A null first argument with the ALL flag means every candidate; the HUD opened here is
        // closed in intentFailed or intentSucess.
        intentPresenter.intentMsg(null,INTEND_ALFLAG_ALL);
        kProgressHUD.setLabel("正在群发...");
        kProgressHUD.show();
    }

    @Override
    public void intentFailed(String result) {
        kProgressHUD.dismiss();
        ToastUtil.toastCenter(getActivity(),result);
    }

    @Override
    public void intentSucess(String intentFlag) {
        kProgressHUD.dismiss();
        switch (intentFlag){
            case INTEND_ALFLAG_SELECT:
                ToastUtil.toastCenter(getActivity(),"发送成功");
                break;
            case INTEND_ALFLAG_ALL:
                ToastUtil.toastCenter(getActivity(),"群发成功");
                break;
            default:
                break;
        }
        // Reloads after every successful send, including flags that show no toast, so the bar
        // colour and rows reflect the new invitation state.
        presenter.getCircleList(false);
    }


}
