/*
 * Shows the user's collected items for this tab in a RecyclerView, with pages loaded by a
 * CollectPresenter and results returned through the ICollectView callbacks below. initData builds
 * the list, adapter and presenter, then wires the listeners and requests the first page, so the
 * later callbacks find those fields set. The fragment and its adapter hold the same
 * mCollectedList, which callbacks clear or append to before notifying the adapter. Item taps open
 * a detail screen chosen by the item's ftype and flags, and the row menu cancels a collection.
 * Pull-to-refresh and load-more request pages, and praise or un-collect events from EventBus
 * reload the whole list.
 */
package com.brarerio.android.vgbox.fragment.collections;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.BaseEvent;
import com.brarerio.android.vgbox.event.CollectEvent;
import com.brarerio.android.vgbox.event.CollectManageEvent;
import com.brarerio.android.vgbox.event.PraiseEvent;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.fragment.collections.adapter.InfoShareAdapter;
import com.brarerio.android.vgbox.fragment.collections.bean.CollectOrgBean;
import com.brarerio.android.vgbox.fragment.collections.bean.InfoShareBean;
import com.brarerio.android.vgbox.presentation.campaign_custom.CustomCampaignDetailActivity;
import com.brarerio.android.vgbox.presentation.campaign_new.NewCampaignTemplateDetailActivity;
import com.brarerio.android.vgbox.presentation.collage_course.CollageCourseDetailActivity;
import com.brarerio.android.vgbox.presentation.dynamics.OrgDynamicsDetailActivity;
import com.brarerio.android.vgbox.presentation.news.CollectedCommunityDetailActivity;
import com.brarerio.android.vgbox.presentation.news.NewsDetailActivity;
import com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.graphic_tutorials.GraphicTutorialsDetailsActivity;
import com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.link_tutorials.LinkTutorialsDetailsActivity;
import com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.video_tutorials.VideoTutorialsDetailsActivity;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class InfoShareFragment extends FragmentBase implements CollectContact.ICollectView{
	private InfoShareAdapter mAdapter;

	@BindView(R.id.rv_collect_info_share)
	RecyclerView mRvCollectInfoShare;
	@BindView(R.id.ll_no_collect)
	LinearLayout mLlNoCollect;
	@BindView(R.id.smart_refresh_layout)
	SmartRefreshLayout smartRefreshLayout;
	/**
	 * The same list object is handed to the adapter in initData, and positions from adapter
	 * callbacks index straight into it.
	 */
	private List<InfoShareBean.DataBean> mCollectedList;
	private String TAG  = InfoShareFragment.class.getName();
	private KProgressHUD kProgressHUD;
	/**
	 * Total reported by the last successful load, lowered by one for each cancellation and posted
	 * to other screens as text.
	 */
	private int mTotalRows;
	private CollectPresenter mCollectPresenter;

	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_collect_info_share;
	}

	@Override
	protected Unbinder bindViews(View view) {
		// Registration is tied to view binding and undone in onDestroyView. Because the subscriber
		// below is sticky, the last sticky BaseEvent is delivered right here at registration.
		EventBus.getDefault().register(this);
		return ButterKnife.bind(this, view);
	}

	@Override
	protected void initData() {
		kProgressHUD = HUDUtils.create(getActivity());
		mRvCollectInfoShare.setLayoutManager(new LinearLayoutManager(getActivity()));
		mCollectedList = new ArrayList<>();
		mAdapter=new InfoShareAdapter(getActivity(),mCollectedList);
		mRvCollectInfoShare.setAdapter(mAdapter);
		mRvCollectInfoShare.setItemAnimator(new DefaultItemAnimator());
		mCollectPresenter = new CollectPresenter(this,0);
		initPageListener();
		// The HUD stays up until loadComplete or setNoMore dismisses it.
		kProgressHUD.show();
		mCollectPresenter.loadInfoShareData();
	}

	private void initPageListener() {
		mAdapter.setOnItemClickListener(new InfoShareAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				InfoShareBean.DataBean data = mCollectedList.get(position);
				if("02".equals(data.getFtype())){
					if(TextUtils.equals(data.getNewsdelflg(),"01")) {
						ToastUtil.toastCenter(getActivity(), "该" + mAdapter.getNewsType(data.getActivityflg()) + "已被删除，无法查看！");
						return;
					}
					if(TextUtils.equals(data.getNewsdelflg(),"02")){
						// && binds tighter than ||, so this blocks a normal user, a teacher whose
						// uid differs from the item's nuid, or an org manager whose current org
						// differs from the item's orgid. For example, a teacher opening their own
						// item passes the check.
						if(UserRepository.getInstance().isNormal()
								|| UserRepository.getInstance().isTeacher()
								&& !TextUtils.equals(data.getNuid(),UserRepository.getInstance().getUid())
								|| UserRepository.getInstance().isOrgManager()
								&& !TextUtils.equals(data.getOrgid(),UserRepository.getInstance().currentOrgid())) {
							ToastUtil.toastCenter(getActivity(),"该" + mAdapter.getNewsType(data.getActivityflg()) + "已被关闭，无法查看！");
							return;
						}
					}

					// The screen is chosen by activityflg, and any value other than "01" or "02"
					// falls through to the news screen. The three extras after the branch are
					// added in every case.
					Intent intent;
					if (TextUtils.equals("02",data.getActivityflg())) {
						//拼团课程
						intent = new Intent(getActivity(),CollageCourseDetailActivity.class);
					}else if(TextUtils.equals("01",data.getActivityflg())){
						//活动
						if(TextUtils.equals("01",data.getNtempletflg())){
							intent = new Intent(getActivity(),CustomCampaignDetailActivity.class);
						}else{
							intent = new Intent(getActivity(), NewCampaignTemplateDetailActivity.class);
							intent.putExtra("logo",data.getNapicurl());
						}
					}else {
						//新闻
						intent = new Intent(getActivity(), NewsDetailActivity.class);
						intent.putExtra("arg_common_string", data.getNewsuname());
					}
					intent.putExtra("arg_normal_news_position", position);
					intent.putExtra("arg_normal_news_data_bean", data);
					intent.putExtra("arg_nid", data.getFid());
					getActivity().startActivity(intent);
				}else if("03".equals(data.getFtype())){
					// The intent is built before the deletion check, so a deleted share returns
					// without starting anything.
					Intent intent = new Intent(getActivity(),CollectedCommunityDetailActivity.class);
					if(TextUtils.equals(data.getSharedelflg(),"01")) {
						ToastUtil.toastCenter(getActivity(), "该分享已被删除，无法查看！");
						return;
					}
					intent.putExtra("arg_normal_news_position", position);
					intent.putExtra("arg_normal_news_data_bean", data);
					getActivity().startActivity(intent);
				}else if("12".equals(data.getFtype())){
					// Tutorial items pick their screen by type, with request code 1. A type other
					// than "00", "01" or "02" makes the tap do nothing.
					if(TextUtils.equals(data.type,"00")){
						Intent intent = new Intent(getActivity(), GraphicTutorialsDetailsActivity.class);
						intent.putExtra("glid", data.glid);
						startActivityForResult(intent,1);
					}else if(TextUtils.equals(data.type,"01")){
						Intent intent = new Intent(getActivity(), VideoTutorialsDetailsActivity.class);
						intent.putExtra("glid", data.glid);
						startActivityForResult(intent,1);
					}else if(TextUtils.equals(data.type,"02")){
						Intent intent = new Intent(getActivity(), LinkTutorialsDetailsActivity.class);
						intent.putExtra("glid", data.glid);
						intent.putExtra("link_url", data.gllinkurl);
						intent.putExtra("link_title", data.title);
						startActivityForResult(intent,1);
					}

				}else if("14".equals(data.getFtype())){
					OrgDynamicsDetailActivity.startCommentActivity(getActivity(), data.getFid(), "02",
							data.getNuid(), data.getOrgid(), position,RequestCode.DYNAMIC_DETAIL);
				}

			}

			@Override
			public void onItemLongClick(View view, int position) {

			}
		});
		mAdapter.setOnMenuClickListener(new InfoShareAdapter.OnMenuClickListener() {
			@Override
			public void onClick(int position) {
				kProgressHUD.show();
				// Items with ftype "12" use the presenter overload that takes only fid. All other
				// items pass the auth id, nuid, ftype and "01". The row's position goes along so
				// cancelCollectSuccess gets it back.
				InfoShareBean.DataBean dataBean = mCollectedList.get(position);
				//用于区分咨讯收藏和在线导览收藏
				if(TextUtils.equals("12",dataBean.getFtype())){
					mCollectPresenter.cancelCollect(dataBean.getFid(), position);
				}else {
					mCollectPresenter.cancelCollect(UserRepository.getInstance().getAuthId(), dataBean.getFid(), dataBean.getNuid(),dataBean.getFtype(),"01",position);
				}
			}
		});
		ClassicsHeader header = new ClassicsHeader(getContext());
		header.setEnableLastTime(false);
		smartRefreshLayout.setRefreshHeader(header);
		// With auto load-more off, the next page is requested only when the user pulls up.
		smartRefreshLayout.setEnableAutoLoadMore(false);
		smartRefreshLayout.setEnableLoadMore(true);
		smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshlayout) {
				// Clears the end-of-list state left by finishLoadMoreWithNoMoreData, so load-more
				// works again after a refresh.
				smartRefreshLayout.setNoMoreData(false);
				mCollectPresenter.pullToRefresh(0);
			}
		});
		smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
				mCollectPresenter.loadMore(0);
			}

		});


	}


	@Override
	public void getCollectInfoShareSuccess(List<InfoShareBean.DataBean> dataBeen, int totalRows, boolean clearData) {

		// When clearData is set, the page replaces the current contents. Otherwise it is appended
		// after the rows already shown.
		if(clearData) {
			mCollectedList.clear();
		}
		mTotalRows = totalRows;
		mCollectedList.addAll(dataBeen);
		mAdapter.notifyDataSetChanged();
		// Hides the empty view and shows the RecyclerView again in case noData hid it.
		if(mCollectedList.size() > 0){
			mLlNoCollect.setVisibility(View.GONE);
			mRvCollectInfoShare.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void getCollectListFail(String errorInfo) {
		com.common.android.applib.components.util.Debug.log(TAG,"errorInfo:"+errorInfo);
		// Ends any refresh or load-more animation and hides the HUD, so a failed request does not
		// leave the spinner running.
		loadComplete();
	}

	@Override
	public void cancelCollectSuccess(int position) {
		ToastUtil.toastCenter(getActivity(),"取消收藏成功");
		// Example: with 5 rows reported, one cancellation posts "4" under the key
		// "collectInfoShare".
		mTotalRows = mTotalRows - 1;
		EventBus.getDefault().post(new CollectManageEvent("collectInfoShare",mTotalRows+""));
		// The empty view appears only when mCollectedList is already empty. This method itself
		// removes nothing from the list.
		if(mCollectedList.size() == 0){
			mLlNoCollect.setVisibility(View.VISIBLE);
		}
		kProgressHUD.dismiss();

	}

	@Override
	public void cancelCollectFail(String errorInfo) {
		// A failed cancel reloads the list from the presenter so the rows match the server again.
		mCollectPresenter.loadInfoShareData();
		com.common.android.applib.components.util.Debug.log(TAG,"cancelCollectFail:"+errorInfo);
	}

	@Override
	public void getCollectOrgSuccess(List<CollectOrgBean.DataBean> data, boolean clearData) {

	}

	@Override
	public void setNoMore(boolean noMore) {
		if(noMore == true){
			// The HUD is dismissed only when noMore is true. A false value leaves it to
			// loadComplete.
			smartRefreshLayout.finishLoadMoreWithNoMoreData();
			kProgressHUD.dismiss();
		}
	}

	@Override
	public void loadComplete() {
		// Views are set to null by unbind once the view is destroyed, and presenter results can
		// arrive after that, so the update is skipped.
		if(mRvCollectInfoShare!=null){
			smartRefreshLayout.finishRefresh();
			smartRefreshLayout.finishLoadMore();
			kProgressHUD.dismiss();
		}
	}

	@Override
	public void noData() {
		// Each view is null-checked separately because the bindings may already have been cleared.
		if(mRvCollectInfoShare!=null){
			mRvCollectInfoShare.setVisibility(View.GONE);
		}
		if(mLlNoCollect!=null){
			mLlNoCollect.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onDestroyView() {
		// Unregistering before super stops events from reaching this fragment after its views are
		// unbound.
		EventBus.getDefault().unregister(this);
		super.onDestroyView();
	}

	@Subscribe(sticky = true)
	public void refreshList(BaseEvent event) {
		if(event instanceof PraiseEvent){
			mCollectPresenter.loadInfoShareData();
		}

		// Only CollectEvents with isCollected false trigger a reload. Any other BaseEvent subclass
		// is ignored.
		if(event instanceof CollectEvent){
			//只处理从取消收藏的消息
			CollectEvent collectEvent = (CollectEvent)event;
			if(!collectEvent.isCollected){
				mCollectPresenter.loadInfoShareData();
			}
		}

	}

}
