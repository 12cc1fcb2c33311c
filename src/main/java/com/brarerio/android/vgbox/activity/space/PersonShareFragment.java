/*
 * Shows a person's shared entries in a ListView, loading them through a BaseSpacePresenter.
 * onCreate reads the newInstance arguments and registers with EventBus. bindViews sets up the
 * empty view, and initPresenter creates the presenter and requests data. The presenter answers
 * through loadDataSucess or loadDatafailed. The list field is shared by the adapter and by the
 * EventBus handlers, which change praise or favorite flags in place by position, while receiveY
 * repositions the empty view.
 */
package com.brarerio.android.vgbox.activity.space;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.ShareListBean;
import com.brarerio.android.vgbox.event.BaseEvent;
import com.brarerio.android.vgbox.event.CommonEvent;
import com.brarerio.android.vgbox.event.Yevent;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.fragment.community.CommunityListAgent;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PersonShareFragment extends FragmentBase implements CommunityListAgent.IScroolListView, BaseSpaceContact.IShareSpaceView {

    @BindView(R.id.id_stickynavlayout_innerscrollview)
    ListView listview;
    /**
     * Grows with every successful load and is never cleared; event positions index straight into
     * it.
     */
    private List<ShareListBean.DataBean> list = new ArrayList<>();
    private SpaceShareListAdapter adapter;
    /**
     * Sent to the presenter as the page number; only onCreate sets it, from the "page" argument.
     */
    private int page = 1;

    private String uid;
    private String orgid;
    private Boolean isMyspace;
    private BaseSpacePresenter baseSpacePresenter;
    private TextView tv_toast;
    private boolean isTeacher, ismine;


    /**
     * 最后一个可见条目索引
     */
    private int lastVisibleItemPosition = 0;
    /**
     * 上次listview的第一个view的top值
     */
    private int mLastFirstTop = 0;
    /**
     * 上次滚动标识
     */
    private boolean scrollFlag = false;
    private View emptyview;
    private RelativeLayout frameLayout;

    /**
     * Stores the values under the keys onCreate reads back, so the fragment must be built here for
     * getArguments() to be non-null there.
     */
    public static final PersonShareFragment newInstance(boolean isTeacher, String uid, int page, boolean ismine, String orgid) {
        PersonShareFragment f = new PersonShareFragment();
        Bundle bdl = new Bundle(2);
        bdl.putString("uid", uid);
        bdl.putString("orgid", orgid);
        bdl.putInt("page", page);
        bdl.putBoolean("isTeacher", isTeacher);
        bdl.putBoolean("ismine", ismine);
        f.setArguments(bdl);
        return f;
    }

    @Override
    public void scroolToY(int top) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_person_share;
    }

    /**
     * Requests page `page` for uid and orgid, with code "03" when isTeacher is set and "01"
     * otherwise; baseSpacePresenter must already exist.
     */
    public void addData() {
        if (isTeacher) {
            baseSpacePresenter.loadShareData("03", uid, page, orgid);
        } else {
            baseSpacePresenter.loadShareData("01", uid, page, orgid);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected Unbinder bindViews(View view) {
        Unbinder unbinder = ButterKnife.bind(this, view);
        emptyview = view.findViewById(R.id.empty_view);
        tv_toast=(TextView) view.findViewById(R.id.tv_toast);
        if(ismine){
            tv_toast.setText("暂无分享");
        }else{
            tv_toast.setText("空间主人暂无分享");
        }

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pushes the empty view down by an eighth of the phone height, e.g. 1920 / 4 / 2 = 240
        // pixels with integer division.
        layoutParams.setMargins(0, SizeUtil.getPhoneHeight(getActivity()) / 4 / 2,0,0);
        emptyview.setLayoutParams(layoutParams);
        emptyview.setVisibility(View.GONE);
        // From here the ListView shows or hides this view itself, depending on whether its adapter
        // is empty.
        listview.setEmptyView(emptyview);
        return unbinder;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // Must come before addData, which calls the presenter directly.
        baseSpacePresenter = new BaseSpacePresenter(this,getActivity());
        addData();
    }


    @Override
    public void loadDataSucess(ShareListBean mData) {
        if (mData != null) {
            // A null or empty data list adds nothing, but the adapter is still set below, so the
            // empty view can appear.
            if (mData.getData() != null && mData.getData().size() > 0) {
                list.addAll(mData.getData());
            }
            // Each successful load builds a new adapter over the same list and replaces the old
            // one.
            adapter = new SpaceShareListAdapter(getActivity(), list, this);
            listview.setAdapter(adapter);
            listview.setOnScrollListener(new AbsListView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {

                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                }
            });
        }
    }

    @Override
    public void loadDatafailed(String msg) {
        // Ignores msg and always shows the same fixed text.
        ToastUtil.toastCenter(getActivity(), "网络请求失败，请稍后重试");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casts the host to BaseSpaceActivity, so any other host activity throws
        // ClassCastException.
        isMyspace = ((BaseSpaceActivity)getActivity()).isMySpace();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        page = getArguments().getInt("page");
        uid = getArguments().getString("uid");
        orgid = getArguments().getString("orgid");
        isTeacher = getArguments().getBoolean("isTeacher");
        ismine =getArguments().getBoolean("ismine");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Type "00" sets the praise flag and "01" the favorite flag of the entry at
     * commonEvent.position; a position outside the list makes list.get throw
     * IndexOutOfBoundsException. Any other CommonEvent type still refreshes the adapter.
     */
    @Subscribe
    public void onEventMainThread(BaseEvent event) {
        if (event instanceof CommonEvent) {
            CommonEvent commonEvent = (CommonEvent) event;
            if (TextUtils.equals(commonEvent.type, "00")) {
                list.get(commonEvent.position).setPraiseflg(commonEvent.flg);
            } else if (TextUtils.equals(commonEvent.type, "01")) {
                list.get(commonEvent.position).setFavoriteflg(commonEvent.flg);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void receiveY(Yevent event) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The top margin is y plus an eighth of the phone height scaled by (1 - getnum()); with
        // height 1920 and y 100, getnum() 1 gives 100 and 0 gives 340.
        layoutParams.setMargins(0, (int) (event.getY() +SizeUtil.getPhoneHeight(getActivity()) / 8 * (1- event.getnum())),0,0);
        emptyview.setLayoutParams(layoutParams);
        Debug.log("PersonSharfrag","devuser---执行---->receiveY: "+(int) (event.getY()
                +SizeUtil.dip2px(getActivity(),(int)((1- event.getnum())*30))));
    }
}
