/*
 * Shows a paged list of message-board interaction entries and hands all loading to a
 * LeaveMessagePresenter, which calls back through IView. Setup binds the views, wraps dataList in
 * the adapter, then asks the presenter for the first page, which comes from cache and then from
 * the network. Reaching the bottom of the list asks for the next page until noMoreData has been
 * reported. Each success replaces dataList's contents with the presenter's gathered list and
 * switches between the list and the empty-message layout. The progress HUD is shown and dismissed
 * around loads when the presenter asks for it.
 */
package com.brarerio.android.vgbox.activity.mine.leavemessage.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.mine.leavemessage.adapter.MessageDynamicAdapter;
import com.brarerio.android.vgbox.activity.mine.leavemessage.presenter.LeaveMessageContact;
import com.brarerio.android.vgbox.activity.mine.leavemessage.presenter.LeaveMessagePresenter;
import com.brarerio.android.vgbox.bean.DyMessageBoardBean;
import com.brarerio.android.vgbox.widget.AutoLoadDataListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 留言动态
 */

public class MessageDynamicActivity extends BaseActivity implements LeaveMessageContact.IView{

	@BindView(R.id.img_back)
	ImageView imgBack;
	@BindView(R.id.title)
	TextView title;
	@BindView(R.id.tv_save)
	TextView tvSave;
	@BindView(R.id.list_view)
	AutoLoadDataListView listView;
	@BindView(R.id.lt_no_message)
	LinearLayout ltNoMessage;

	/**
	 * Same list instance the adapter reads, so it is refilled in place rather than reassigned.
	 */
	List<DyMessageBoardBean.DataBean>dataList;
	KProgressHUD progressHud;

	LeaveMessageContact.IPresenter presenter;
	MessageDynamicAdapter adapter;
	/**
	 * Set by noMoreData and never cleared in this class, so later scroll-to-bottom events stop
	 * asking for pages for the rest of this screen's life.
	 */
	boolean noMore;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_message_dynamic);
		ButterKnife.bind(this);
		initData();
	}

	private void initData() {
		// The HUD must exist before loadDyData runs, because when no cached page parses the
		// presenter calls showProgress at once.
		progressHud = HUDUtils.create(this);
		dataList = new ArrayList<>();
		adapter = new MessageDynamicAdapter(this,dataList);
		listView.setAdapter(adapter);

		// Presenter is created after the adapter and HUD, since its first load can call back into
		// both straight away.
		presenter = new LeaveMessagePresenter(this);
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		presenter.loadDyData(false);
		title.setText("留言互动");
		tvSave.setVisibility(View.GONE);

		listView.setOnScrollToBottomListener(new AutoLoadDataListView.ScrollToBottomListener() {
			@Override
			public void OnScrollToBottom() {
				// Guard against paging past the end; the loading hint is shown before the request
				// so the footer reacts immediately.
				if(!noMore){
					listView.loadingHint();
					presenter.loadDyData(true);
				}
			}
		});
	}

	@OnClick(R.id.img_back)
	public void onViewClicked() {
		finish();
	}

	@Override
	public void onRequestSuccess(List list, boolean load) {
		progressHud.dismiss();
		// The presenter passes its whole gathered list, not just the new page, so clearing first
		// avoids showing earlier pages twice; with pages of 10 and 8 items the list ends at 18.
		dataList.clear();
		dataList.addAll(list);
		listView.onRefreshComplete();
		// An empty result hides the list and shows the empty-message layout; otherwise the layouts
		// swap back and the adapter redraws.
		if(dataList.size() == 0){
			ltNoMessage.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}else {
			ltNoMessage.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onRequestFail() {
		progressHud.dismiss();
	}

	@Override
	public void LoadingData() {
		listView.loadingHint();
		listView.onRefreshComplete();
	}

	@Override
	public void noData() {
		if (progressHud != null){
			progressHud.dismiss();
		}
		dataList.clear();
		// noData empties the shared list and the footer state together so the adapter has nothing
		// stale to draw.
		listView.noData();
		adapter.notifyDataSetChanged();
		ltNoMessage.setVisibility(View.VISIBLE);
	}

	@Override
	public void noMoreData() {
		noMore = true;
		listView.noMoreHint();
		listView.onRefreshComplete();
	}

	@Override
	public void loadComplete() {
		if (progressHud != null){
			progressHud.dismiss();
		}
		if (listView != null){
			listView.setRefreshing(false);
		}
	}

	@Override
	public void showProgress() {
		progressHud.show();
	}

	@Override
	public void dissMissProgress() {
		progressHud.dismiss();
	}

	@Override
	public Context getActivityContext() {
		return this;
	}

	@Override
	public void replySuccess() {

	}
}
