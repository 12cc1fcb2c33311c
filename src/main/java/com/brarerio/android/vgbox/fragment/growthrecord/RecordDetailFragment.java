/*
 * Shows a growth-record detail list in a pull-to-refresh recycler whose data is driven from
 * outside. The host sets a LoadingListener, which the recycler's refresh and load-more gestures
 * call. It then pushes results back through notifyDataChanged, noData, loadComplete, setNoMore or
 * getGrowthRecDetailFail, each of which also dismisses the progress HUD shown while binding. Item
 * taps open payment details for type "06" records. Reply taps pick a dialog by record type, and
 * type "03" text replies are posted directly by homeworkCommit. The improve, delete and scroll
 * listeners must be set before initView, because initPageListener wires them only when they are
 * non-null.
 */
package com.brarerio.android.vgbox.fragment.growthrecord;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.growthrecord.adapter.MultiTypeAdapter;
import com.brarerio.android.vgbox.activity.growthrecord.holder.BaseViewHolder;
import com.brarerio.android.vgbox.activity.growthrecord.holder.HomeworkViewHolder;
import com.brarerio.android.vgbox.activity.growthrecord.model.GrowthRecDetailListBean;
import com.brarerio.android.vgbox.activity.growthrecord.model.Visitable;
import com.brarerio.android.vgbox.bean.ReplyTempBean;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.stu_reply_homework.StudentCommitHomeworkModelImpl;
import com.brarerio.android.vgbox.event.ReplyEvent;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.fragment.growthrecord.payment_detail.PaymentDetailsActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu.ReplyTextDialog;
import com.brarerio.android.vgbox.presentation.stu_reply_homework.ReplyMediaDialog;
import com.brarerio.android.vgbox.presentation.stu_reply_homework.StudentCommitHomeworkActivity;
import com.brarerio.android.vgbox.util.NetworkUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.MyXRecycler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RecordDetailFragment extends FragmentBase implements ReplyListAgent.IScroolListView, ReplyContact.ReplyLisenter {

	/**
	 * No-op: scroll requests arriving through the ReplyListAgent interface are ignored by this
	 * fragment.
	 */
	@Override
	public void scroolToY(int scrollY) {

	}

	ReplyListAgent.IScroolListView scrollListView;
	@BindView(R.id.id_stickynavlayout_innerscrollview)
    MyXRecycler mRvRecordDetail;
	@BindView(R.id.ll_empty_view)
    LinearLayout mEmptyView;

	/**
	 * Used by moveToPosition and RecyclerViewListener to turn adapter positions into child indexes
	 * of the visible rows.
	 */
	private LinearLayoutManager mLinearLayoutManager;
	View headerView;
	KProgressHUD progressHud;
	/**
	 * Position that RecyclerViewListener pins to the top after a move; set to 0 by initView and to
	 * the caller's index by scrollToTop.
	 */
	private int mIndex;
	/**
	 * Set true by moveToPosition and cleared by the next onScrolled, so the alignment correction
	 * in RecyclerViewListener runs once per move.
	 */
	private Boolean move;

	private LoadingListener mLoadingListener;
	private MultiTypeAdapter mMultiTypeAdapter;
	private ReplyDialog replyDialog;
	private ReplyTextDialog mReplyTextDialog;
	/**
	 * Emptied and refilled in place by notifyDataChanged and noData, then the adapter it was
	 * handed to is notified.
	 */
	private List<Visitable> mDataList;
	private Context mContext;
	private ReplyMediaDialog mReplyMediaDialog;
	private String replyFlg;

	private String TAG = RecordDetailFragment.class.getName();
	private OnImproveClickListener mOnImproveClickListener;
	private OnDeleteClickListener mOnDeleteClickListener;
	private OnScrollListener mOnScrollListener;

	/**
	 * The recycler callbacks call this without a null check, so setLoadingListener must be called
	 * before the user can pull to refresh or reach the end.
	 */
	public interface LoadingListener {
		void onLoadMore();

		void onRefresh();
	}

	/**
	 * Fired on every touch event on the recycler, not only when it actually scrolls.
	 */
	public interface OnScrollListener {
		void onScroll();
	}

	public interface OnDeleteClickListener {
		void onDeleteClick(View view, int position);
	}

	public interface OnImproveClickListener {
		void onImproveClick(View view, int position);
	}

	@Override
	protected int getLayoutId() {
		Debug.log(TAG, "getLayoutId");
		return R.layout.fragment_record_detail;
	}

	@Nullable
	@Override
	protected Unbinder bindViews(View view) {
		mContext = getActivity();
		progressHud = HUDUtils.create(getActivity());
		progressHud.show();
		return ButterKnife.bind(this, view);
	}

	@Override
	protected void initView() {
		Debug.log(TAG, "onCreateViewFinish1");
		mLinearLayoutManager = new LinearLayoutManager(mContext);
		mRvRecordDetail.setLayoutManager(mLinearLayoutManager);
		headerView = LayoutInflater.from(mContext).inflate(R.layout.header_view_growth_detail, mRvRecordDetail, false);
		mRvRecordDetail.setRefreshProgressStyle(0);
		mRvRecordDetail.getRefreshHeader().setBackgroundColor(getResources().getColor(R.color.weilai_color_002));
		mRvRecordDetail.addHeaderView(headerView);
		mRvRecordDetail.setPullRefreshEnabled(true);
		mRvRecordDetail.setEmptyView(mEmptyView);
		mDataList = new ArrayList<>();
		// The raw ArrayList cast matches the adapter constructor; it holds because mDataList is
		// created as an ArrayList on the line above.
		mMultiTypeAdapter = new MultiTypeAdapter((ArrayList) mDataList, mContext, "NorGrowRecDetailTypeFactoryForList");
		mRvRecordDetail.setAdapter(mMultiTypeAdapter);
		// Must come after the adapter is created, because it registers click listeners on
		// mMultiTypeAdapter.
		initPageListener();
		mIndex = 0;
		// Also sets move, so the first scroll callback re-aligns position 0 to the top.
		moveToPosition(0);

		Bundle bundle = getArguments();
		if (bundle != null) {
			// Bundle.getString yields null when the "flg" argument is absent.
			replyFlg = bundle.getString("flg");
		}
		Debug.log(TAG, "onCreateViewFinish2");
		mRvRecordDetail.setFocusableInTouchMode(false);
		mRvRecordDetail.requestFocus();
	}

	private void initPageListener() {
		mRvRecordDetail.addOnScrollListener(new RecyclerViewListener());
		mRvRecordDetail.setLoadingListener(new MyXRecycler.LoadingListener() {

			@Override
			public void onRefresh() {
				mLoadingListener.onRefresh();
			}

			@Override
			public void onLoadMore() {
				mLoadingListener.onLoadMore();

			}

		});
		mMultiTypeAdapter.setOnReplyClickListener(new MultiTypeAdapter.OnReplyClickListener() {
			@Override
			public void onReplyClick(View view, int position) {
				// When offline, only a toast appears and no reply dialog is opened.
				if(!NetworkUtil.isNetworkConnected()){
					ToastUtil.toastCenter(getActivity(),"当前网络不可用，请检查网络设置");
				}else{
					replyClick(view, position);
				}
			}
		});
		mMultiTypeAdapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				if (mDataList != null && mDataList.size() > 0) {
					// The adapter position indexes mDataList directly, and every element is
					// assumed to be a GrowthRecDetailBean.
					GrowthRecDetailListBean.GrowthRecDetailBean bean = (GrowthRecDetailListBean.GrowthRecDetailBean) mDataList.get(position);
					go2PaymentRecordActivity(bean);

				}
			}

			@Override
			public void onItemLongClick(View view, int position) {

			}

		});
		// Wired only if setOnImproveClickListener was called before initView; setting it later has
		// no effect on the adapter.
		if (mOnImproveClickListener != null) {
			mMultiTypeAdapter.setOnImproveClickListener(new MultiTypeAdapter.OnImproveClickListener() {

				@Override
				public void onImproveClick(View view, int position) {
					mOnImproveClickListener.onImproveClick(view, position);
				}
			});
		}
		if (mOnDeleteClickListener != null) {
			mMultiTypeAdapter.setOnDeleteClickListener(new MultiTypeAdapter.OnDeleteClickListener() {
				@Override
				public void onDeleteClick(View view, int position) {
					mOnDeleteClickListener.onDeleteClick(view, position);
				}
			});
		}
		if (mOnScrollListener != null) {
			mRvRecordDetail.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					mOnScrollListener.onScroll();
					// Returning false leaves the event unconsumed, so the recycler still scrolls
					// and refreshes normally.
					return false;
				}
			});
		}
	}

	/**
	 * 跳到缴费记录详情页
	 *
	 * @param bean
	 */
	private void go2PaymentRecordActivity(GrowthRecDetailListBean.GrowthRecDetailBean bean) {
		String type = bean.getType();
		// Only type "06" opens payment details; other types do nothing, and with the literal first
		// a null type simply skips navigation.
		if("06" .equals(type)) {
			Intent intent = new Intent(getActivity(), PaymentDetailsActivity.class);
			intent.putExtra("arg_growth_payment_data", bean);
			startActivity(intent);
		}
	}

	/**
	 * Pins adapter position n to the top of the list. With rows 3..8 visible, n=5 is on screen, so
	 * child 5-3=2 is scrolled up by its top offset. For n=12 the list only scrolls it into view,
	 * and RecyclerViewListener finishes the alignment. For n=0, scrollToPosition runs, and the
	 * child lookup at index -3 returns null, so no extra scroll happens.
	 */
	private void moveToPosition(int n) {
		int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();
		int lastItem = mLinearLayoutManager.findLastVisibleItemPosition();

		Debug.log(TAG, "n:" + n + "," + "firstItem:" + firstItem + "," + "lastItem:" + lastItem);

		if (n <= firstItem) {
			Debug.log(TAG, "1");
			mRvRecordDetail.scrollToPosition(n);

			if(mRvRecordDetail.getChildAt(n - firstItem)!=null){
				int top =mRvRecordDetail.getChildAt(n - firstItem).getTop();
				mRvRecordDetail.scrollBy(0, top);
			}

		} else if (n <= lastItem) {
			Debug.log(TAG, "2");
			if(mRvRecordDetail.getChildAt(n - firstItem)!=null){
				int top =mRvRecordDetail.getChildAt(n - firstItem).getTop();
				mRvRecordDetail.scrollBy(0, top);
			}
		} else {
			mRvRecordDetail.scrollToPosition(n);
			Debug.log(TAG, "3");
		}

		// Arms the one-shot correction in RecyclerViewListener for the scroll this method just
		// started.
		move = true;
	}

	/**
	 * After a move, maps mIndex to a child index and scrolls that row to the top. With mIndex=12
	 * and first visible 9, child 3 is used; if the row is still off screen, nothing happens.
	 */
	class RecyclerViewListener extends RecyclerView.OnScrollListener {
		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);
			if (move) {
				Debug.log(TAG, "4");
				move = false;
				int n = mIndex - mLinearLayoutManager.findFirstVisibleItemPosition();
				if (0 <= n && n < mRvRecordDetail.getChildCount()) {
					Debug.log(TAG, "5");
					int top = mRvRecordDetail.getChildAt(n).getTop();

					mRvRecordDetail.scrollBy(0, top);

				}
			}
		}
	}

	public void setLoadingListener(LoadingListener loadingListener) {
		mLoadingListener = loadingListener;
	}

	/**
	 * Null checks let the host call this before views are bound or after they are cleared; it also
	 * ends the initial HUD.
	 */
	public void setNoMore(boolean noMore) {
		if (mRvRecordDetail != null) {
			mRvRecordDetail.setNoMore(noMore);
		}

		if (progressHud != null && progressHud.isShowing()) {
			progressHud.dismiss();
		}
	}

	/**
	 * Leaves the current list untouched; it only reports the message and hides the HUD.
	 */
	public void getGrowthRecDetailFail(String errorInfo) {
		Debug.log(TAG, "errorInfo:" + errorInfo);
		ToastUtil.toastCenter(getActivity(), errorInfo);

		if (progressHud != null && progressHud.isShowing()) {
			progressHud.dismiss();
		}
	}

	/**
	 * Ends both load-more and refresh states, since the caller does not say which gesture started
	 * the load.
	 */
	public void loadComplete() {
		if (mRvRecordDetail != null) {
			mRvRecordDetail.loadMoreComplete();
			mRvRecordDetail.refreshComplete();
		}

		if (progressHud != null && progressHud.isShowing()) {
			progressHud.dismiss();
		}
	}

	/**
	 * Replaces the list contents and re-shows the recycler in case noData hid it.
	 */
	public void notifyDataChanged(@NonNull List<Visitable> list) {
		Debug.log(TAG, "notifyDataChanged0");
		if (mDataList != null) {
			mDataList.clear();
			mDataList.addAll(list);
			mMultiTypeAdapter.notifyDataSetChanged();
		}
		if (mRvRecordDetail != null) {
			mRvRecordDetail.setVisibility(View.VISIBLE);
		}
		if (progressHud != null && progressHud.isShowing()) {
			progressHud.dismiss();
		}
	}

	/**
	 * Unlike notifyDataChanged, mDataList is not null-checked, so this must run after initView.
	 */
	public void noData() {
		mDataList.clear();
		mMultiTypeAdapter.notifyDataSetChanged();
		if (mRvRecordDetail != null) {
			mRvRecordDetail.setVisibility(View.GONE);
		}
		if (progressHud != null && progressHud.isShowing()) {
			progressHud.dismiss();
		}
	}

	/**
	 * Stores index for the post-scroll alignment but scrolls toward position 0. The correction in
	 * RecyclerViewListener then aligns index only if it is already on screen.
	 */
	public void scrollToTop(int index) {
		mIndex = index;
		if (mRvRecordDetail != null) {
			moveToPosition(0);

		}
	}

	public void setOnScrollListener(OnScrollListener onScrollListener) {
		mOnScrollListener = onScrollListener;
	}

	public void setOnImproveClickListener(OnImproveClickListener onImproveClickListener) {
		mOnImproveClickListener = onImproveClickListener;
	}

	public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
		mOnDeleteClickListener = onDeleteClickListener;
	}

	private void replyClick(View view, final int position) {
		if (mDataList != null && mDataList.size() > 0) {
			// Type "03" records open the media reply dialog; "02" opens the text dialog; any other
			// type opens ReplyDialog.
			if(TextUtils.equals("03",((GrowthRecDetailListBean.GrowthRecDetailBean) mDataList.get(position)).getType())){
				final String textType;
				// textType is "00" for normal users and "01" otherwise, and is passed on as
				// arg_commit_homework_flg.
				if(UserRepository.getInstance().isNormal()){
					textType = "00" ;
				}else{
					textType = "01" ;
				}
				if(mReplyMediaDialog==null){
					mReplyMediaDialog = new ReplyMediaDialog(getActivity());
				}

				// A fresh dialog is built on each tap, so the listeners below capture this tap's
				// position.
				mReplyMediaDialog = new ReplyMediaDialog(getActivity());
				mReplyMediaDialog.setSelectImageClickListener(new ReplyMediaDialog.OnSelectImageClickListener() {
					@Override
					public void onSelectImage(String content) {
						Intent intent = new Intent(getActivity(), StudentCommitHomeworkActivity.class);
						intent.putExtra("arg_stu_commit_homework_data", (Serializable) mDataList.get(position));
						intent.putExtra("arg_stu_commit_homework_text_content", content);
						intent.putExtra("arg_commit_homework_flg", textType);
						// Started from the activity, so the COMMIT_HOMEWORK_CODE result goes to
						// the activity's onActivityResult rather than to this fragment.
						getActivity().startActivityForResult(intent, RequestCode.COMMIT_HOMEWORK_CODE);
						if(mReplyMediaDialog!=null) mReplyMediaDialog.dismiss();
					}
				});
				mReplyMediaDialog.setRecordVoiceClickListener(new ReplyMediaDialog.OnRecordVoiceClickListener() {
					@Override
					public void onRecordVoice(String content) {
						Intent intent = new Intent(getActivity(), StudentCommitHomeworkActivity.class);
						intent.putExtra("arg_stu_commit_homework_data", (Serializable) mDataList.get(position));
						intent.putExtra("arg_stu_commit_homework_text_content", content);
						intent.putExtra("arg_commit_homework_flg", textType);
						getActivity().startActivityForResult(intent, RequestCode.COMMIT_HOMEWORK_CODE);
						if(mReplyMediaDialog!=null) mReplyMediaDialog.dismiss();
					}

				});
				mReplyMediaDialog.setCommitClickListener(new ReplyMediaDialog.OnCommitClickListener() {
					@Override
					public void onCommitClick(String content) {
						// Text-only replies skip the commit activity and are posted straight to
						// the server.
						homeworkCommit(position,content,(GrowthRecDetailListBean.GrowthRecDetailBean) mDataList.get(position));
					}
				});
				mReplyMediaDialog.showReplyDialog(view);

			}else if(TextUtils.equals("02",((GrowthRecDetailListBean.GrowthRecDetailBean) mDataList.get(position)).getType())){


				// Closes any earlier text dialog first, so only one is shown under the
				// "replyDialog" tag; showing is skipped while the activity is finishing.
				if (mReplyTextDialog != null) {
					mReplyTextDialog.dismiss();
					mReplyTextDialog = null;
				}
				if (!getActivity().isFinishing()) {
					mReplyTextDialog = ReplyTextDialog.newInstance(new ReplyTempBean(
							((GrowthRecDetailListBean.GrowthRecDetailBean) mDataList.get(position)).getRecid(),
							((GrowthRecDetailListBean.GrowthRecDetailBean) mDataList.get(position)).getOuid(),
							((GrowthRecDetailListBean.GrowthRecDetailBean) mDataList.get(position)).getCreateuid(),
							((GrowthRecDetailListBean.GrowthRecDetailBean) mDataList.get(position)).getOrgid()), position, this);
					mReplyTextDialog.show(getActivity().getSupportFragmentManager(), "replyDialog");
				}
			}else {
				if (replyDialog != null) {
					replyDialog.dismiss();
					replyDialog = null;
				}
				if (!getActivity().isFinishing()) {
					// ReplyDialog receives the whole list plus the position rather than a single
					// record.
					replyDialog = ReplyDialog.newInstance(mDataList,
							position, this);
					replyDialog.show(getActivity().getSupportFragmentManager(),
							"replyDialog");
				}
			}

		}
	}
	/**
	 * 家庭作业点击 回复 提交评论
	 *
	 * @param position
	 * @param replyContent
	 * @param bean
	 */
	private void homeworkCommit(final int position, final String replyContent, final GrowthRecDetailListBean.GrowthRecDetailBean bean) {

		final Map<String, String> params = new HashMap<>();

		// 回复后返回的数据当本地数据，
		final GrowthRecDetailListBean.ListcommentBean comment = new GrowthRecDetailListBean.ListcommentBean();
		comment.setComment(replyContent);
		comment.setCommenttype("00");
		final User user = UserRepository.getInstance().getUserBean();
		// Non-normal users need an avatar. A missing one is replaced by the default URL, which is
		// saved back to the repository so later replies reuse it.
		if (!UserRepository.getInstance().isNormal()) {
			// 如果发表评论的人是老板或机构下的老师，不是学生就用机构老师的图像
			String napicurl = user.getUser().getPicurl();
			if (StringUtils.isEmptyString(napicurl)) {
				napicurl = "http://static.media.example/matter/teachers.png";
				user.getUser().setPicurl("http://static.media.example/matter/teachers.png");
				UserRepository.getInstance().setUserBean(user);
			}
			comment.setNapicurl(napicurl);
		}

		comment.setCreatetime(TimeUtil.getDateWithFormater("yyyy-MM-dd HH:mm:ss"));

		String uname = user.getUser().getUname();

		// Name fallbacks: an org user with no name gets the org name with a suffix, or a
		// placeholder if there is no org map. A normal user gets the first student's name with
		// "的". With an empty student list, uname stays null or empty.
		if (UserRepository.getInstance().isOrgIdenty()) {
			// 机构用户
			if (uname == null || uname.isEmpty()) {
				if (user.getOrgmap() != null) {
					uname = user.getOrgmap().getOname() + "机构的老师";
				} else {
					uname = "暂未设置昵称";
				}
			}
		} else {
			// 普通用户
			List<User.StuListBean> stuList = user.getStulist();
			if ((uname == null || uname.isEmpty()) && stuList != null) {
				if (stuList.size() > 0) {
					uname = stuList.get(0).getStname() + "的";
				}
			}
		}

		comment.setUname(uname);

		params.put("authId", UserRepository.getInstance().getAuthId());
		params.put("commenttype", "00");
		params.put("newid", bean.getRecid());
		params.put("touid", bean.getOuid());
		params.put("comments", replyContent);
		// Fields unused by a text reply are sent as empty strings rather than omitted.
		params.put("flid", "");
		params.put("newstype", "04");
		params.put("toorgid", bean.getOrgid());
		params.put("commentvideo", "");
		params.put("picdescribe", "");

		new StudentCommitHomeworkModelImpl().commit(params, new CommonCallback<StringResponseData>() {
			@Override
			public void onError(String errorMsg) {
				ToastUtil.toastCenter(getActivity(), errorMsg);
			}

			@Override
			public void onSuccess(StringResponseData data) {

				// A response can arrive yet report failure; then the server's errmsg is shown and
				// no dialog is closed.
				if (data.isSucceed()) {
					replySucess(comment, position);
				} else {
					ToastUtil.toastCenter(getActivity(), data.errmsg);
				}
			}
		});

	}

	@Override
	public void onDestroyView() {
		// Stops voice playback in every attached HomeworkViewHolder before the views are
		// destroyed; holders not attached to the layout are not visited.
		RecyclerView.LayoutManager layoutManager = mRvRecordDetail.getLayoutManager();
		for (int i = 0; i < layoutManager.getChildCount(); i++) {
			View child = layoutManager.getChildAt(i);
			RecyclerView.ViewHolder holder = mRvRecordDetail.getChildViewHolder(child);
			if (holder instanceof BaseViewHolder) {
				if (holder instanceof HomeworkViewHolder) {
					mMultiTypeAdapter.stopPlayVoice((BaseViewHolder) holder);
				}
			}
		}
		super.onDestroyView();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void replySucess(GrowthRecDetailListBean.ListcommentBean bean, int pos) {
		ToastUtil.toastCenter(getActivity(), "回复成功!");
		EventBus.getDefault().post(new ReplyEvent(UserRepository.getInstance().isNormal() ? "00" : "01", pos));
		if (!getActivity().isFinishing()) {
			if (replyDialog != null) {
				replyDialog.dismiss();
			}
		}
		if (!getActivity().isFinishing()) {
			if (mReplyTextDialog != null) {
				mReplyTextDialog.dismiss();
			}
			if (mReplyMediaDialog != null) {
				mReplyMediaDialog.dismiss();
			}
		}
	}

	@Override
	public void replyFailed(String msg) {

	}

	/**
	 * Unlike the result methods, this dismisses without checking isShowing.
	 */
	public void hideLoading() {
		if (progressHud != null) {
			progressHud.dismiss();
		}

	}

	public void showLoading() {
		if (progressHud != null) {
			progressHud.show();
		}
	}

}
