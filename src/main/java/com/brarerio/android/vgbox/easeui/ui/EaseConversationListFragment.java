/*
 * Builds the chat home screen: a searchable list of recent one-to-one and group conversations, a
 * stranger entry that summarises conversations kept out of that list, a list of joined groups that
 * have no messages, and entries for invitations and activity messages. Data comes from the
 * EMClient chat and group managers plus a local group table (GroupDao), filtered by boolean
 * attributes on each conversation's latest messages. refresh() posts one handler message per list,
 * and the handler reloads conversationList, mStrangerList and groupList in place, so the adapters
 * bound in setUpView keep seeing the same list objects. EventBus events, connection callbacks,
 * onResume and becoming visible all lead to refresh(); setUpView relies on views bound by
 * ButterKnife in onCreateView and looked up in initView.
 */
package com.brarerio.android.vgbox.easeui.ui;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMConversationListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.exchange.dynamicmessage.DynamicMessageActivcity;
import com.brarerio.android.vgbox.activity.exchange.inviteFamily.InviteFamilyActivity;
import com.brarerio.android.vgbox.activity.main.MainPageActivity;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.easeui.EaseUI;
import com.brarerio.android.vgbox.easeui.domain.EaseUser;
import com.brarerio.android.vgbox.easeui.model.EaseAtMessageHelper;
import com.brarerio.android.vgbox.easeui.utils.DateUtils;
import com.brarerio.android.vgbox.easeui.utils.EaseCommonUtils;
import com.brarerio.android.vgbox.easeui.utils.EaseSmileUtils;
import com.brarerio.android.vgbox.easeui.utils.EaseUserUtils;
import com.brarerio.android.vgbox.easeui.widget.EaseConversationList;
import com.brarerio.android.vgbox.em.DemoHelper;
import com.brarerio.android.vgbox.em.adapter.GroupAdapter;
import com.brarerio.android.vgbox.em.db.GroupDao;
import com.brarerio.android.vgbox.em.db.InviteMessgeDao;
import com.brarerio.android.vgbox.em.domain.GroupEntity;
import com.brarerio.android.vgbox.em.domain.RobotUser;
import com.brarerio.android.vgbox.em.ui.ChatActivity;
import com.brarerio.android.vgbox.em.ui.EaseGroupsActivity;
import com.brarerio.android.vgbox.em.ui.StrangerActivity;
import com.brarerio.android.vgbox.event.AcceptInviteEvent;
import com.brarerio.android.vgbox.event.BaseEvent;
import com.brarerio.android.vgbox.event.ChangeIdentyEvent;
import com.brarerio.android.vgbox.event.EmStrangerUnReadMsgNumEvent;
import com.brarerio.android.vgbox.event.FirstAcceptInviteEvent;
import com.brarerio.android.vgbox.event.JPushEvent;
import com.brarerio.android.vgbox.event.ReLoginEmEvent;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.MyListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * conversation list fragment
 */
public class EaseConversationListFragment extends EaseBaseFragment {
	private String TAG = EaseConversationListFragment.class.getSimpleName();

	protected EaseConversationList conversationListView;
	protected FrameLayout errorItemContainer;

	protected boolean isConflict;
	protected EditText query;
	protected ImageButton clearSearch;
	protected boolean hidden;
	/**
	 * List instance handed to conversationListView.init; the handler clears and refills this same
	 * object rather than replacing it, so the widget shows new data after refresh() without being
	 * initialised again.
	 */
	protected List<EMConversation> conversationList = new ArrayList<EMConversation>();
	/**
	 * Created in setUpView and shared with groupAdapter; the group long-click handler indexes into
	 * it by row position, so its order has to match what the adapter shows.
	 */
	protected List<EMGroup> groupList;
	Unbinder unbinder;

	/**
	 * Stranger conversations sorted newest first; element 0 supplies the preview on the stranger
	 * entry. Stays null until setUpView runs.
	 */
	private List<EMConversation> mStrangerList;
	@BindView(R.id.tv_invite)
	TextView tvInvite;
	@BindView(R.id.rl_invite)
	RelativeLayout rlInvite;
	@BindView(R.id.rl_message)
	RelativeLayout mRlMessage;
	@BindView(R.id.rl_stranger)
	RelativeLayout mRlStranger;
	@BindView(R.id.v_stranger_divider)
	View mVStrDiv;
	@BindView(R.id.lv_groups)
	MyListView mLvGroups;
	@BindView(R.id.tv_stranger_name)
	TextView mTvStrangerName;
	@BindView(R.id.tv_stranger_time)
	TextView mTvStrangerTime;
	@BindView(R.id.tv_stranger_msg)
	TextView mTvStrangerMsg;
	@BindView(R.id.tv_stranger_nums_hint)
	TextView mTvUnReadStrangerNum;
	private GroupAdapter groupAdapter;
	@BindView(R.id.tv_invite_nums_hint)
	TextView tvInviteNums;
	@BindView(R.id.tv_message_nums_hint)
	TextView tvMessageNum;

	@BindView(R.id.scrollView)
	ScrollView scrollView;

	/**
	 * Handler codes for the three list reloads; the handler also uses 0 and 1 for connection
	 * changes and 5 for the group info toast, so these values must not collide with those.
	 */
	private static final int REFRESH_CONVERSATION = 2;
	private static final int REFRESH_STRANGER = 3;
	private static final int REFRESH_GROUP = 4;

	private Dialog groupDialog;
	TextView hnameView;
	TextView hmessageView;
	TextView hmesnumView;
	private GroupDao groupDao;
	/**
	 * Last unread count received through EmStrangerUnReadMsgNumEvent; it only drives the badge's
	 * visibility, not its text.
	 */
	protected int strUnReadCount;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Binding has to happen before initData, which writes tvInvite. EventBus registration here
		// pairs with the unregister in onDestroyView.
		View view = inflater.inflate(R.layout.ease_fragment_conversation_list, container, false);
		 unbinder= ButterKnife.bind(this,view);
		EventBus.getDefault().register(this);
		initData();
		return view;
	}

	/**
	 * Chooses the invite label from the current identity. It runs once at view creation and again
	 * on each ChangeIdentyEvent.
	 */
	private void initData() {
		if(UserRepository.getInstance().isOrgIdenty()){
			tvInvite.setText("推荐机构/接受邀请");
		}else{
			tvInvite.setText("邀请家人/接受邀请");
		}
	}

	@OnClick({R.id.rl_invite,R.id.rl_message,R.id.rl_stranger,R.id.rl_groups})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.rl_invite:
				startActivity(new Intent(getContext(), InviteFamilyActivity.class));
				break;
			case R.id.rl_message:
				// The activity message entry hides itself when opened and only reappears when a
				// JPushEvent of type "07" brings a positive count.
				mRlMessage.setVisibility(View.GONE);
				Intent intent = new Intent(getContext(), DynamicMessageActivcity.class);
				intent.putExtra("flg","01");
				startActivity(intent);
				break;
			// 陌生人
			case R.id.rl_stranger:
				startActivity(new Intent(getContext(), StrangerActivity.class));
				break;
			case R.id.rl_groups:
				startActivity(new Intent(getContext(), EaseGroupsActivity.class));
				break;
		}
	}


	/**
	 * Receives every BaseEvent subclass. The checks are separate ifs, so a ChangeIdentyEvent both
	 * relabels the invite entry and triggers a full reload.
	 */
	@Subscribe
	public void refresh(BaseEvent event) {
		/*切换身份刷新*/
		if(event instanceof ChangeIdentyEvent){
			Log.e(TAG,"ChangeIdentyEvent");
			initData();
		}
		if (event instanceof ChangeIdentyEvent
				|| event instanceof ReLoginEmEvent
				|| event instanceof FirstAcceptInviteEvent
				||event instanceof AcceptInviteEvent) {
			refresh();
		}
		if(event instanceof JPushEvent){
			if(((JPushEvent) event).type.equals("07")){
				/*说明：动态消息的未读消息提醒*/
				int num = ((JPushEvent) event).bean.getDynamicCount();
				if(num > 0){
					// Display caps at 99, e.g. 150 shows "99" and 5 shows "5"; a count of zero or
					// less leaves the entry and its badge as they were.
					tvMessageNum.setText(String.valueOf(num > 99 ? 99 : num));
					mRlMessage.setVisibility(View.VISIBLE);
				}
			}
			if(((JPushEvent) event).type.equals("08")){
				/*说明：好友邀请*/
				int count = ((JPushEvent) event).count;
				// Three cases: zero or less hides the badge, 1 to 99 shows the number, anything
				// larger shows "99" (e.g. 120 gives "99").
				if(count <=0){
					tvInviteNums.setVisibility(View.GONE);
				}else if(count <= 99){
					tvInviteNums.setVisibility(View.VISIBLE);
					tvInviteNums.setText(String.valueOf(count));
				}else{
					tvInviteNums.setVisibility(View.VISIBLE);
					tvInviteNums.setText("99");
				}
			}
		}
		if(event instanceof EmStrangerUnReadMsgNumEvent){
			strUnReadCount = ((EmStrangerUnReadMsgNumEvent) event).getUnReadMsgNum();
			// Only visibility changes here; the badge text is not set from the count. The cast
			// below requires the host activity to be MainPageActivity.
			if (strUnReadCount > 0)
				mTvUnReadStrangerNum.setVisibility(View.VISIBLE);
			else
				mTvUnReadStrangerNum.setVisibility(View.GONE);
			/*更新未读消息条数*/
			((MainPageActivity)getActivity()).updateUnreadLabel();
		}

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// When the saved state carries the conflict flag, this returns before
		// super.onActivityCreated, so the base class work in that call is skipped for this
		// recreation.
		if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false))
			return;
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	protected void initView() {
		// Looks up the widgets that ButterKnife does not bind; setUpView uses all four, so this
		// has to run first.
		inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		conversationListView = (EaseConversationList) getView().findViewById(R.id.list);
		query = (EditText) getView().findViewById(R.id.query);
		clearSearch = (ImageButton) getView().findViewById(R.id.search_clear);
		errorItemContainer = (FrameLayout) getView().findViewById(R.id.fl_error_item);
	}

	@Override
	protected void setUpView() {
		// Order matters: groupDao must exist before the long-click handlers use it, and the lists
		// are filled before the widgets and adapter receive them.
		groupDao = new GroupDao(getActivity());
		conversationList.addAll(loadConversationList());
		groupList = new ArrayList<>();
		groupList.addAll(loadGroupList());
		groupAdapter = new GroupAdapter(getActivity(), 1, groupList);
		mLvGroups.setAdapter(groupAdapter);
		// Keeps the returned list object; later reloads clear and refill it, so this assignment
		// happens only here.
		mStrangerList = loadStrangerConversationList();
		refreshStrangerInfo();
		conversationListView.init(conversationList);
		// The item click handler is installed only if a listener was set before setUpView; setting
		// one later changes the field but attaches nothing.
		if(listItemClickListener != null) {
			conversationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					EMConversation conversation = conversationListView.getItem(position);
					listItemClickListener.onListItemClicked(conversation);
				}
			});
		}
		conversationListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int i, long l) {
				// Asks for confirmation; the left button does nothing and only the right button
				// deletes.
				DialogUtil.showConcernDialog(getActivity(), "您确定要删除该会话吗？", "确认", "取消", new DialogUtil.CommonHintCallBack() {
					@Override
					public void onLeftClick() {

					}

					@Override
					public void onRightClick() {
						// The item is looked up by position when the user confirms, not when the
						// long press happened.
						EMConversation tobeDeleteCons = conversationListView.getItem(i);
						if (tobeDeleteCons != null) {
							// For a group conversation the @-me marker is dropped and the local
							// if_delete flag is set to "01"; convertGroupList keeps that flag and
							// loadGroupList only lists groups flagged "00", so the group does not
							// move to the group list.
							if (tobeDeleteCons.getType() == EMConversation.EMConversationType.GroupChat) {
								EaseAtMessageHelper.get().removeAtMeGroup(tobeDeleteCons.conversationId());
								ContentValues values = new ContentValues();
								values.put("if_delete", "01");
								groupDao.updateGroupFlg(tobeDeleteCons.conversationId(), values);
							}
							try {
								// Deletes the conversation together with its messages (second
								// argument true), then removes matching rows from the invite
								// table. Any exception is only printed, and refresh still runs
								// afterwards.
								EMClient.getInstance().chatManager().deleteConversation(tobeDeleteCons
										.conversationId(), true);
								InviteMessgeDao inviteMessgeDao = new InviteMessgeDao(getActivity());
								inviteMessgeDao.deleteMessage(tobeDeleteCons.conversationId());
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						refresh();
						/*更新未读消息条数*/
						((MainPageActivity)getActivity()).updateUnreadLabel();
					}
				});
				return true;
			}
		});
		// Registered here and removed in onDestroy.
		EMClient.getInstance().addConnectionListener(connectionListener);

		query.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Every keystroke refilters the list; the clear button is shown only while there
				// is text, and INVISIBLE keeps its layout space.
				conversationListView.filter(s);
				if (s.length() > 0) {
					clearSearch.setVisibility(View.VISIBLE);
				} else {
					clearSearch.setVisibility(View.INVISIBLE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		clearSearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				query.getText().clear();
				hideSoftKeyboard();
			}
		});

		// Hides the keyboard on any touch and returns false so the list still scrolls and receives
		// clicks.
		conversationListView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				hideSoftKeyboard();
				return false;
			}
		});

		mLvGroups.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				// enter group chat
				Intent intent = new Intent(getActivity(), ChatActivity.class);
				// it's group chat
				intent.putExtra("chatType", 2);
				// Group id is passed under the "userId" key, and ifActive is set to true for the
				// opened chat.
				intent.putExtra("userId", ((EMGroup) groupAdapter.getItem(i)).getGroupId());
				Log.e(TAG,"mLvGroups:"+((EMGroup) groupAdapter.getItem(i)).getDescription());
				intent.putExtra("ifActive", true);
				startActivityForResult(intent, 0);

			}
		});
		mLvGroups.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int i, long l) {
				DialogUtil.showConcernDialog(getActivity(), "您确定要删除该会话吗？", "确认", "取消",
						new DialogUtil.CommonHintCallBack() {
							@Override
							public void onLeftClick() {

							}

							@Override
							public void onRightClick() {
								ContentValues values = new ContentValues();
								values.put("if_delete", "01");
								// Reads groupList directly by position; after the flag is written,
								// refresh reloads the group list, which leaves out groups flagged
								// "01".
								groupDao.updateGroupFlg(groupList.get(i).getGroupId(), values);
								refresh();
								/*更新未读消息条数*/
								((MainPageActivity)getActivity()).updateUnreadLabel();
							}
						});
				return true;
			}
		});

		errorItemContainer.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Log.e("EaseConversationFrg","onClick");
				// Tapping the error bar retries login on a new thread, using the user name from
				// EaseUserUtils and the md5 of the repository uid as the password.
				new Thread(){
					@Override
					public void run() {
						final String uid = UserRepository.getInstance().getUid();
						EMClient.getInstance().login(EaseUserUtils.getEmUserName(),
								CommonUtil.md5Password(uid), new EMCallBack() {
							@Override
							public void onSuccess() {
								// After login the error bar is hidden and groups and conversations
								// are loaded into memory, then name and avatar from UserRepository
								// are copied onto the current EaseUser and the profile manager.
								errorItemContainer.setVisibility(View.GONE);
								Log.e("EaseConversationFrg","login: onSuccess");
								EaseUser easeUser = EaseUI.getInstance().getUserProfileProvider().getUser(EaseUserUtils.getEmUserName());

								EMClient.getInstance().groupManager().loadAllGroups();
								EMClient.getInstance().chatManager().loadAllConversations();

								easeUser.setNick(UserRepository.getInstance().getUserBean().getUser().getUname());
								easeUser.setAvatar(UserRepository.getInstance().getUserBean().getUser().getPicurl());
								DemoHelper.getInstance().getUserProfileManager().updateCurrentUserNickName(UserRepository.getInstance().getUserBean().getUser().
										getUname());
								 // updatePushNickname returns false on failure; that case is only
								 // logged.
								 boolean updatenick = EMClient.getInstance().pushManager().updatePushNickname(
										MyApplication.currentUserNick.trim());
								if (!updatenick) {
									Log.e("EaseConversationFrg", "update current user nick fail");
								}

								DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();
							}

							@Override
							public void onProgress(int progress, String status) {
								Log.d("EaseConversationFrg","login: onProgress");
							}

							@Override
							public void onError(int code, String message) {
								Log.e("EaseConversationFrg","login: onErrorCode:" + code + "message:" + message);
							}
						});
					}
				}.start();
			}
		});

	}

	/**
	 * Every list reload and connection change runs here, on the looper of the thread that created
	 * this handler, so refresh() can be called from SDK callbacks.
	 */
	protected Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				// 连接断开
				case 0:
					onConnectionDisconnected();
					break;

				// 连接成功
				case 1:
					onConnectionConnected();
					break;

				case REFRESH_CONVERSATION:
					Log.e(TAG, "REFRESH_CONVERSATION");
					// Clears and refills in place while holding the list's lock, then redraws the
					// widget if it exists.
					synchronized (conversationList) {
						conversationList.clear();
						conversationList.addAll(loadConversationList());
						if (conversationListView != null) {
							conversationListView.refresh();
						}
					}
					break;

				case REFRESH_STRANGER:
					Log.e(TAG, "REFRESH_STRANGER");
					// Requires setUpView to have assigned mStrangerList, since this locks on it
					// and refills it in place.
					synchronized (mStrangerList) {
						mStrangerList.clear();
						mStrangerList.addAll(loadStrangerConversationList());
						refreshStrangerInfo();
					}
					break;

				case REFRESH_GROUP:
					Log.e(TAG, "REFRESH_GROUP");
					refreshGroupsList();
					break;
				// 获取群聊信息失败
				case 5:
					Toast.makeText(getActivity(), R.string.Failed_to_get_group_chat_information, Toast.LENGTH_LONG).show();
					break;
			}
		}
	};

	/**
	 * Reloads the empty-group list and notifies the adapter that shares groupList.
	 */
	private void refreshGroupsList() {
		String username = EMClient.getInstance().getCurrentUser();
		Log.e(TAG, "getCurrentUser1" + username);
		synchronized (groupList) {
			List<EMGroup> newGroupList = loadGroupList();
			// An empty result still passes this check, so the visible group list is cleared when
			// no group qualifies.
			if (newGroupList != null && newGroupList.size() >= 0) {
				Log.e(TAG, "refreshGroupsList");
				groupList.clear();
				groupList.addAll(newGroupList);
				groupAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * 刷新陌生人入口的显示信息
	 */
	private void refreshStrangerInfo() {
		// With no strangers the entry and its divider are hidden. Otherwise the badge reflects the
		// unread total and the preview comes from element 0, the newest conversation, since the
		// list is sorted newest first.
		if (mStrangerList != null && mStrangerList.size() > 0) {
			if (ifHasUnReadMsg() > 0) {
				mTvUnReadStrangerNum.setVisibility(View.VISIBLE);
			} else
				mTvUnReadStrangerNum.setVisibility(View.GONE);
			mRlStranger.setVisibility(View.VISIBLE);
			mVStrDiv.setVisibility(View.VISIBLE);
			EMConversation conversation = mStrangerList.get(0);
			EMMessage message = conversation.getLastMessage();
			String username = message.getFrom();
			EaseUser user = EaseUserUtils.getUserInfo(username);
			// Shows the nickname only when it is non-empty and differs from the username;
			// otherwise it falls back to the message's "fromnick" attribute, and if reading that
			// throws HyphenateException the old text stays.
			if (user != null && !StringUtils.isEmptyString(user.getNick()) && !user.getNick().equals(user
					.getUsername()))
				mTvStrangerName.setText(user.getNick() + "：");
			else
				try {
					if (conversation.getLastMessage() != null)
						mTvStrangerName.setText(conversation.getLastMessage().getStringAttribute("fromnick") + "：");
				} catch (HyphenateException e) {
					e.printStackTrace();
				}
			mTvStrangerMsg.setText(EaseSmileUtils.getSmiledText(getContext(), EaseCommonUtils.getMessageDigest
					(message, getActivity())), TextView.BufferType.SPANNABLE);
			// Time and text both come from the conversation's last message, which may differ from
			// the message used for sorting.
			mTvStrangerTime.setText(DateUtils.getTimestampString(new Date(message.getMsgTime())));
		} else {
			mRlStranger.setVisibility(View.GONE);
			mVStrDiv.setVisibility(View.GONE);
		}
	}

	/**
	 * 统计陌生人会话的未读消息总数
	 *
	 * @return
	 */
	public int ifHasUnReadMsg() {
		// Sums only positive unread counts, e.g. counts 2, 0 and 3 give 5.
		int size = 0;
		for (int i = 0; i < mStrangerList.size(); i++) {
				int size1 = mStrangerList.get(i).getUnreadMsgCount();
			if (size1 > 0) {
				size = size + size1;
			}
		}
		return size;
	}

	protected void onConnectionConnected() {
		errorItemContainer.setVisibility(View.GONE);
	}

	protected void onConnectionDisconnected() {
	}


	/**
	 * 刷新页面
	 */
	public void refresh() {
		// Each reload is posted only if one is not already pending, so a burst of calls yields at
		// most one pending reload per list.
		if (!handler.hasMessages(REFRESH_CONVERSATION)) {
			handler.sendEmptyMessage(REFRESH_CONVERSATION);
		}
		if (!handler.hasMessages(REFRESH_STRANGER)) {
			handler.sendEmptyMessage(REFRESH_STRANGER);
		}
		if (!handler.hasMessages(REFRESH_GROUP)) {
			handler.sendEmptyMessage(REFRESH_GROUP);
		}
	}

	/**
	 * 获取全部群组列表
	 */
	private List<EMGroup> loadGroupList() {
		String username = EMClient.getInstance().getCurrentUser();
		Log.e(TAG, "getCurrentUser2" + username);
		List<EMGroup> groupList;
		// All groups the SDK currently holds in memory for the signed-in user.
		groupList = EMClient.getInstance().groupManager().getAllGroups();

		GroupDao groupDao = new GroupDao(getActivity());
		// Reads the saved flags for the current uid, then saves one row per SDK group, carrying
		// any "01" flag over from the saved rows.
		List<GroupEntity> groups = groupDao.getGroupListByUserName(UserRepository.getInstance().getUid());
		groupDao.saveGroupList(convertGroupList(groupList, groups));
		List<EMGroup> noConList = new ArrayList<>();
		if (groupList != null && groupList.size() > 0)
			for (int i = 0; i < groupList.size(); i++) {
				EMGroup group = groupList.get(i);
				EMConversation conversation = EMClient.getInstance().chatManager().getConversation(group.getGroupId());
				// Only groups without a conversation or with no messages are candidates; groups
				// that have messages appear in the conversation list instead.
				if (conversation == null || (conversation != null && conversation.getAllMsgCount() <= 0)) {
					// Flags are read again after the save, so a candidate is kept only when its
					// row holds "00"; a group deleted by long press holds "01" and is dropped.
					List<GroupEntity> groupFlgList = groupDao.getGroupListByUserName(UserRepository.getInstance()
							.getUid());
					for (int j = 0; j < groupFlgList.size(); j++) {
						if (group.getGroupId().equals(groupFlgList.get(j).getGroupId())) {
							if ("00".equals(groupFlgList.get(j).getDelFlg())) {
								noConList.add(group);
							}
						}
					}

				}
			}
		// The result is in reverse of the SDK's group order.
		Collections.reverse(noConList);
		return noConList;
	}

	/**
	 * Builds one row per SDK group with the current uid, defaulting the flag to "00" and copying
	 * "01" from a saved row with the same id; the first such match ends the inner search.
	 */
	private List<GroupEntity> convertGroupList(List<EMGroup> groupList, List<GroupEntity>
			groupFlgList) {
		List<GroupEntity> convertList = new ArrayList<>();
		for (int i = 0; i < groupList.size(); i++) {
			GroupEntity groupEntity = new GroupEntity();
			groupEntity.setGroupId(groupList.get(i).getGroupId());
			groupEntity.setUsername(UserRepository.getInstance().getUid());
			groupEntity.setDelFlg("00");
			for (int j = 0; j < groupFlgList.size(); j++) {
				if (groupList.get(i).getGroupId().equals(groupFlgList.get(j).getGroupId())) {
					if ("01".equals(groupFlgList.get(j).getDelFlg())) {
						groupEntity.setDelFlg("01");
						break;
					}
				}
			}
			convertList.add(groupEntity);
		}

		return convertList;
	}

	private boolean ifNeedUpdate(List<EMGroup> groupList, List<GroupEntity>
			groups) {
		boolean flg = false;
		for (int i = 0; i < groupList.size(); i++) {
		}
		return flg;
	}

	/**
	 * 获取全部对话列表
	 */
	public List<EMConversation> loadConversationList() {
		// get all conversations
		Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
		// Logs how many conversations the SDK holds before filtering.
		Log.e("对话长度", "" + conversations.size());

		// Each kept conversation is paired with the timestamp it is sorted by.
		List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();

		/**
		 * 用Pair将时间与对话项关联，然后根据时间排序
		 */
		synchronized (conversations) {
				List<String> usernames = new ArrayList<>();
				for (EMConversation conversation : conversations.values()) {
					Log.e(TAG, "conversation isGroup:" + conversation.isGroup());
					Log.e(TAG, "conversation getType:" + conversation.getType());
					/*普通好友消息*/
					if (conversation.getAllMessages().size() != 0 && !conversation.isGroup()) {

						// otherMsg is the latest message from the other side and myMsg the latest
						// overall; when their senders match, the latest message came from the
						// other side.
						EMMessage otherMsg = conversation.getLatestMessageFromOthers();
						EMMessage myMsg = conversation.getLastMessage();
						/*只有je_from是别人的时候，才会走此条件*/
						if (otherMsg != null && otherMsg.getFrom().equals(myMsg.getFrom())) {
							// When the other side sent last, friendFlg or ifOtherActive on that
							// message qualifies the conversation, keyed by that message's time.
							if (otherMsg.getBooleanAttribute("friendFlg", false)) {
									usernames.add(otherMsg.getFrom());
									usernames.add(otherMsg.getTo());
									sortList.add(new Pair<Long, EMConversation>(conversation
											.getLatestMessageFromOthers().getMsgTime(), conversation));
							} else {
								/*如果其他人的消息满足输入联系有效性，加入最近联系人列表*/
								if (otherMsg.getBooleanAttribute("ifOtherActive", false)) {
										usernames.add(otherMsg.getFrom());
										usernames.add(otherMsg.getTo());
										sortList.add(new Pair<Long, EMConversation>(conversation
												.getLatestMessageFromOthers().getMsgTime(), conversation));
								}

							}
						} else {
							/*把最近的消息如果是自己主动发送且只有不迈条件，加入最近联系人*/
							EMMessage msg = conversation.getLastMessage();
							// When the user sent last or no message came from the other side,
							// friendFlg or ifActive on the last message qualifies it, keyed by the
							// last message time.
							if (msg.getBooleanAttribute("friendFlg", false)) {
									usernames.add(msg.getFrom());
									usernames.add(msg.getTo());
									sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage()
											.getMsgTime(), conversation));
							} else {
								/*如果主动联系人满足信任条件，加入最近联系人普通好友消息*/
								if (msg.getBooleanAttribute("ifActive", false)) {
									usernames.add(msg.getFrom());
									usernames.add(msg.getTo());
									sortList.add(new Pair<Long, EMConversation>(conversation
											.getLastMessage().getMsgTime(),conversation));
								}
							}
						}
					} else {
						/*群对话消息*/
						if (conversation.getAllMessages().size() != 0 && conversation.isGroup()) {
							// Group conversations with at least one message are always kept,
							// whatever their attributes.
							EMMessage msg = conversation.getLastMessage();
							usernames.add(msg.getFrom());
							usernames.add(msg.getTo());
							sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(),
									conversation));
						}

					}
				}
				// Builds one RobotUser per distinct name collected above; a name seen in several
				// conversations is added once.
				Map<String, RobotUser> userlist = new HashMap<String, RobotUser>();
				for (String username : usernames) {
					if (!userlist.containsKey(username)) {
						RobotUser user = new RobotUser(username);
						EaseCommonUtils.setUserInitialLetter(user);
						userlist.put(username, user);
					}
				}
				// 哪怕是空的，也要覆盖之前的robotlist
				DemoHelper.getInstance().setRobotList(userlist);

				for (EMConversation conversation : conversations.values()) {
					// Runs on the last message of every conversation in the map, including the
					// ones not kept in the list.
					DemoHelper.handleExtendData(conversation.getLastMessage(), false);
				}
		}
		try {
			// Sorts newest first; an exception is only printed and leaves the order in which the
			// entries were collected.
			sortConversationByLastChatTime(sortList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		List<EMConversation> list = new ArrayList<EMConversation>();
		for (Pair<Long, EMConversation> sortItem : sortList) {
			list.add(sortItem.second);
		}
		return list;
	}

	/**
	 * 获取全部陌生人列表
	 */
	public List<EMConversation> loadStrangerConversationList() {
		// get all conversations
		Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();

		// Keeps only one-to-one conversations, using the opposite attribute tests of
		// loadConversationList: from the other side it needs ifActive without friendFlg or
		// ifOtherActive, from the user it needs ifOtherActive without friendFlg or ifActive.
		// Neither case can also satisfy the main list, so the two lists never share a
		// conversation.
		List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();

		/**
		 * 用Pair将时间与对话项关联，然后根据时间排序
		 */
		synchronized (conversations) {
				List<String> usernames = new ArrayList<>();
				for (EMConversation conversation : conversations.values()) {
					/*普通好友消息*/
					if (conversation.getAllMessages().size() != 0 && !conversation.isGroup()) {

						EMMessage otherMsg = conversation.getLatestMessageFromOthers();
						EMMessage myMsg = conversation.getLastMessage();
						/*只有je_from是别人的时候，才会走此条件*/
						if (otherMsg != null && otherMsg.getFrom().equals(myMsg.getFrom())) {
							/*非好友、带 ifActive 且不带 ifOtherActive 的消息加入陌生人列表*/
							if (!otherMsg.getBooleanAttribute("friendFlg", false) && otherMsg.getBooleanAttribute("ifActive", false)
									&& !otherMsg.getBooleanAttribute("ifOtherActive", false)) {
										usernames.add(otherMsg.getFrom());
										usernames.add(otherMsg.getTo());
										sortList.add(new Pair<Long, EMConversation>(conversation.getLatestMessageFromOthers().getMsgTime(), conversation));
							}
						} else {
							EMMessage msg = conversation.getLastMessage();
							/*非好友、不带 ifActive 且带 ifOtherActive 的消息加入陌生人列表*/
							if (!msg.getBooleanAttribute("friendFlg", false) && !msg.getBooleanAttribute("ifActive", false)
									&& msg.getBooleanAttribute("ifOtherActive", false)) {
										usernames.add(msg.getFrom());
										usernames.add(msg.getTo());
										sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
							}
						}
					}
				}
		}
		try {
			sortConversationByLastChatTime(sortList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		List<EMConversation> list = new ArrayList<EMConversation>();
		for (Pair<Long, EMConversation> sortItem : sortList) {
			list.add(sortItem.second);
		}
		return list;
	}

	/**
	 * 根据最后一条消息的时间排序
	 *
	 * @param conversationList
	 */
	private void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> conversationList) {
		// Orders by time descending, e.g. 100, 300, 200 becomes 300, 200, 100; equal times compare
		// as 0, and Collections.sort is stable, so those keep the map's iteration order.
		Collections.sort(conversationList, new Comparator<Pair<Long, EMConversation>>() {
			@Override
			public int compare(final Pair<Long, EMConversation> con1, final Pair<Long, EMConversation> con2) {

				if (con1.first.equals(con2.first)) {
					return 0;
				} else if (con2.first.longValue() > con1.first.longValue()) {
					return 1;
				} else {
					return -1;
				}
			}

		});
	}

	/**
	 * Read only in setUpView, so it has to be set before that runs.
	 */
	private EaseConversationListItemClickListener listItemClickListener;

	protected EMConversationListener convListener = new EMConversationListener() {

		@Override
		public void onCoversationUpdate() {
			refresh();
		}
	};


	/**
	 * Callbacks only post handler messages, so view changes happen on the handler's thread.
	 */
	protected EMConnectionListener connectionListener = new EMConnectionListener() {

		@Override
		public void onDisconnected(int error) {
			// 这几种错误码只标记冲突，不按普通断开处理
			if (error == 207 || error == 206 || error == 305) {
				// The conflict flag stops refresh in onHiddenChanged and is written into saved
				// state; code 0 reaches onConnectionDisconnected, which does nothing here.
				isConflict = true;
			} else {
				handler.sendEmptyMessage(0);
			}
		}

		@Override
		public void onConnected() {
			// Handled as code 1, which hides the error bar.
			handler.sendEmptyMessage(1);
		}
	};

	@Override
	protected void hideSoftKeyboard() {
		// Hides the keyboard only when the window's soft input mode is not STATE_HIDDEN and some
		// view currently has focus.
		if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
			if (getActivity().getCurrentFocus() != null)
				inputMethodManager.hideSoftInputFromWindow(getActivity()
						.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * set conversation list item click listener
	 *
	 * @param listItemClickListener
	 */
	public void setConversationListItemClickListener(EaseConversationListItemClickListener listItemClickListener) {
		// Must be called before setUpView for list item clicks to reach the listener.
		this.listItemClickListener = listItemClickListener;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		this.hidden = hidden;
		// Reloads when the fragment becomes visible again, unless a conflict was flagged.
		if (!hidden && !isConflict) {
			Log.e(TAG, "onHiddenChanged");
			refresh();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.e(TAG, "onResume");
		// Reloads on every resume; refresh() coalesces this with any reload already pending.
		refresh();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Pairs with the registration in onCreateView; unbinding releases the ButterKnife views
		// bound there.
		EventBus.getDefault().unregister(EaseConversationListFragment.this);
		unbinder.unbind();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in setUpView; this outlives onDestroyView, so connection
		// callbacks can still post until now.
		EMClient.getInstance().removeConnectionListener(connectionListener);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The flag is stored only when set, and onActivityCreated reads it back with a default of
		// false.
		if (isConflict) {
			outState.putBoolean("isConflict", true);
		}
	}

	/**
	 * conversation list item click listener
	 */
	public interface EaseConversationListItemClickListener {
		/**
		 * on conversation list item clicked
		 *
		 * @param conversation
		 */
		void onListItemClicked(EMConversation conversation);
	}

}
