/*
 * Hosts UserResumeAdapter's two-row list in a ListView, with a progress bar that follows the
 * adapter's load callbacks. The list's scroll state hides or shows the host BaseSpaceActivity's
 * bottom bar. uid and orgid travel through the arguments set by newInstance and are read in
 * onCreate before the adapter is built in onViewCreated. On UpdateTeaCommentEvent the adapter is
 * replaced, and the old one is unregistered first so it stops receiving events.
 */
package com.brarerio.android.vgbox.activity.space;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.event.BaseEvent;
import com.brarerio.android.vgbox.event.UpdateTeaCommentEvent;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.fragment.community.CommunityListAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

// 封装scrollview 和 webview
public class WebFragment extends FragmentBase implements CommunityListAgent.IScroolListView,
        UserResumeAdapter.OnWebViewLoadListener {

    private String uid;
    private String orgid;

    private ListView lv;
    private boolean scrollFlag = false;// 标记是否滑动 true滑动，false未滑动
    private ProgressBar progressHUD;
    /**
     * Read in onAttach and later passed to showBottomBar when scrolling stops.
     */
    private Boolean isMyspace;
    // 当前列表使用的适配器，销毁或替换时需注销其事件订阅
    private UserResumeAdapter adapter;

    /**
     * The bundle keys "uid" and "orgid" must match the ones read in onCreate.
     */
    public static final WebFragment newInstance(String uid, String orgid) {
        WebFragment webFragment = new WebFragment();
        Bundle bundle = new Bundle(2);
        bundle.putString("uid", uid);
        bundle.putString("orgid", orgid);
        webFragment.setArguments(bundle);
        return webFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must be a BaseSpaceActivity, or this cast throws.
        isMyspace = ((BaseSpaceActivity)getActivity()).isMySpace();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uid = getArguments().getString("uid");
        orgid = getArguments().getString("orgid");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_web, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter registered itself on EventBus in its constructor, so it has to be
        // unregistered here along with the fragment.
        EventBus.getDefault().unregister(this);
        if (adapter != null) {
            adapter.unregister();
        }
    }

    @Subscribe
    public void onEventMainThread(BaseEvent event) {
        // 刷新公开个人评论数据
        if(event instanceof UpdateTeaCommentEvent) {
            // Unregistering before replacement keeps the discarded adapter from reacting to later
            // events. The new adapter's getView then rebuilds row 1 and loads the page again.
            if (adapter != null) {
                adapter.unregister();
            }
            adapter = new UserResumeAdapter(getActivity(), orgid,
                    uid,this);
            lv.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        lv = (ListView) view.findViewById(R.id.id_stickynavlayout_innerscrollview);
        progressHUD = (ProgressBar) view.findViewById(R.id.pb);
        // Built after arguments are read in onCreate, so uid and orgid are already set.
        adapter = new UserResumeAdapter(getActivity(), orgid,
                uid,this);
        lv.setAdapter(adapter);
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The values follow AbsListView's scroll states. 0 is idle, which shows the bottom
                // bar; 1 (touch scroll) and 2 (fling) both hide it.
                switch (scrollState) {
                    case 0: // 停止滑动
                        scrollFlag = false;
                        break;
                    case 1: // 正在前后滑动
                        scrollFlag = true;
                        break;
                    case 2: // 正在上下滑动
                        scrollFlag = true;
                        break;

                }
                if (scrollFlag) {
                    // 隐藏UI
                    ((BaseSpaceActivity) getActivity()).dismissBottomBar();
                } else {
                    // 显示UI
                    ((BaseSpaceActivity) getActivity()).showBottomBar(isMyspace);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
            }
        });
        // onViewCreated can run again when the view is recreated, and EventBus throws if the same
        // subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void scroolToY(int y) {

    }

    @Override
    public void onWebLoadEnd() {
        // Called from the adapter when the page raises a JS alert.
        progressHUD.setVisibility(View.GONE);
    }

    @Override
    public void onWebLoadStrt() {
        // Called from the adapter each time its WebView is set up and starts loading.
        progressHUD.setVisibility(View.VISIBLE);
    }
}
