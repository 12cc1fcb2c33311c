/*
 * Shows one chat conversation: the fragment loads the conversation from the IM client, watches its
 * message LiveData to fill a RecyclerView, and sends text messages that carry a JSON attribute
 * payload built from the current user. Arguments stored by newInstance are read in onCreate, and
 * onCreateView then builds the views, starts the asynchronous conversation load and registers the
 * sent and receive listeners that onDestroyView removes. The conversation field stays null until
 * loadConversationAsync succeeds, so each handler that uses it checks for null first. The
 * timestamp field is shared by the first load and pull-to-refresh: it starts one past the
 * conversation timestamp and then follows the first message of the sorted list. Taking a photo and
 * picking from the album start other activities with request codes 2 and 3.
 */
package com.brarerio.android.vgbox.im.chat;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.google.gson.Gson;
import com.telvotra.imlib.IMClient;
import com.telvotra.imlib.callback.IMCallback;
import com.telvotra.imlib.callback.IMMessageListener;
import com.telvotra.imlib.callback.IMMessageSentListener;
import com.telvotra.imlib.chat.conversation.IMConversation;
import com.telvotra.imlib.chat.messages.IMMessage;
import com.telvotra.imlib.chat.messages.MessageFactory;
import com.telvotra.imlib.utils.MessageUtils;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.createshare.activity.ActivitySelectImageTotal;
import com.brarerio.android.vgbox.activity.groupdetail.GroupDetailActivity;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.im.widgets.ImChatInputMenu;
import com.netease.nim.uikit.common.ui.widget.ImTitleBar;
import com.brarerio.android.vgbox.im.widgets.ImVoiceRecorderView;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.EmojiFilter;
import com.brarerio.android.vgbox.util.Go2SpaceUtil;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.KeyboardChangeListener;
import com.brarerio.android.vgbox.util.PathUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Holds per-conversation state taken from the arguments, plus the view references that initView
 * fills in; conversation and timestamp change later from asynchronous callbacks.
 */
public class ChatFragment extends Fragment {

    /**
     * Argument keys; ARG_IFSTRANGER holds a boolean and the others hold strings.
     */
    public static final String ARG_CONVERSATION_ID = "arg_conversation_id";
    public static final String ARG_CHAT_TYPE = "arg_chat_type";
    public static final String ARG_TITLE = "arg_title";
    public static final String ARG_FRIENDFLG = "arg_friendflg";
    public static final String ARG_IFACTIVE = "arg_ifactive";
    public static final String ARG_IFOTHERACTIVE = "arg_ifotheractive";
    public static final String ARG_IFSTRANGER = "arg_ifstranger";

    /**
     * Stores only id, type and title, so onCreate reads friendflg and ifactive as null,
     * ifotheractive as "01" and ifstranger as false.
     */
    public static ChatFragment newInstance(String conversationId, String chatType, String title) {
        ChatFragment fragment = new ChatFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CONVERSATION_ID, conversationId);
        args.putString(ARG_CHAT_TYPE, chatType);
        args.putString(ARG_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores every argument that onCreate reads except "auto_show_kb"; the three flag strings are
     * later copied unchanged into each outgoing message's attribute JSON.
     */
    public static ChatFragment newInstance(String conversationId, String chatType, String title,String friendflg,String ifactive,String ifotheractive,boolean ifstranger){
        ChatFragment fragment = new ChatFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CONVERSATION_ID, conversationId);
        args.putString(ARG_CHAT_TYPE, chatType);
        args.putString(ARG_TITLE, title);
        args.putString(ARG_FRIENDFLG,friendflg);
        args.putString(ARG_IFACTIVE,ifactive);
        args.putString(ARG_IFOTHERACTIVE,ifotheractive);
        args.putBoolean(ARG_IFSTRANGER,ifstranger);
        fragment.setArguments(args);
        return fragment;
    }

    private String conversationId;
    private String chatType;
    private String friendflg;
    private String ifactive;
    private String ifotheractive;
    /**
     * Passed to ChatRecyclerAdapter when it is built, so it cannot change once the view exists.
     */
    private boolean ifstranger;//是否为陌生人
    /**
     * Null until loadConversationAsync succeeds, and also stays null if that call fails.
     */
    private IMConversation conversation;

    protected InputMethodManager inputMethodManager;
    private ChatRecyclerAdapter adapter;
    private ImChatInputMenu inputMenu;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    protected ImTitleBar titleBar;
    protected ImVoiceRecorderView voiceRecorderView;
    /**
     * Read from a key that neither newInstance sets, so it is false unless a caller puts
     * "auto_show_kb" into the arguments itself.
     */
    private boolean autoShowKb;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Anchor for loadMessagesAsync: set in initObserver and then replaced by the first message's
     * timestamp each time the observed list changes.
     */
    private long timestamp;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here, so the fragment has to be built through
        // newInstance or given arguments before it is added.
        conversationId = getArguments().getString(ARG_CONVERSATION_ID);
        chatType = getArguments().getString(ARG_CHAT_TYPE);
        friendflg = getArguments().getString(ARG_FRIENDFLG);
        ifactive = getArguments().getString(ARG_IFACTIVE);
        // Bundle returns the default for a missing or null entry, so the three-argument
        // newInstance gives "01".
        ifotheractive = getArguments().getString(ARG_IFOTHERACTIVE,"01");
        ifstranger = getArguments().getBoolean(ARG_IFSTRANGER,false);

        autoShowKb = getArguments().getBoolean("auto_show_kb", false);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView must run first because initData uses swipeRefreshLayout and initKeybord uses
        // recyclerView and adapter.
        View root = inflater.inflate(R.layout.fragment_chat, container, false);
        initView(root);
        initData();
        initKeybord();

        // Registered together with the view and removed in onDestroyView, so the callbacks only
        // fire while recyclerView and adapter are set.
        IMClient.getInstance().chatClient().addMessageSentListener(sentListener);
        IMClient.getInstance().chatClient().addMessageListener(reciveListener);

        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // On the first start the conversation is usually still loading, so initData's success
        // callback does the first mark-as-read; later starts are handled here.
        if (conversation != null) {
            conversation.markAllMessageAsRead(null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the two add calls in onCreateView, so a recreated view does not leave duplicate
        // listeners registered.
        IMClient.getInstance().chatClient().removeMessageSentListener(sentListener);
        IMClient.getInstance().chatClient().removeMessageListener(reciveListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (conversation != null) {
            // Runs in onDestroy, after the view and its observers are gone, so the conversation's
            // cached messages are dropped only when the fragment itself ends.
            conversation.releaseCacheMessages();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3 is the album picker started by selectPhotoFromAlbum; data must be
        // non-null with extras when this branch is taken.
        if(100 == resultCode && requestCode == 3){
            inputMenu.clearSelectPhotoAdapter();
            ArrayList<String> stringArrayList = data.getExtras().getStringArrayList("data");
            if(null != stringArrayList && stringArrayList.size() > 0){
                for(int i = 0; i < stringArrayList.size(); i++){
                }
            }
        }
    }

    private void initView(View root) {
        titleBar = root.findViewById(R.id.title_bar);
        recyclerView = root.findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets ifstranger once, at construction.
        adapter = new ChatRecyclerAdapter(getActivity(),ifstranger);
        recyclerView.setAdapter(adapter);

        // A missing or null title argument shows an empty title.
        titleBar.setTitle(getArguments().getString(ARG_TITLE, ""));
        // Kept for hideSoftInput, which hides the keyboard through the currently focused view's
        // window token.
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        adapter.setUserAvatarClickListener(new ChatRecyclerAdapter.UserAvatarClickListener() {
            @Override
            public void onUserAvatarClick(String spaceId) {
                // A 64-character id is split into two 32-character halves, the first half with
                // "02" and the second as the last argument; a 32-character id is passed whole with
                // "01" and null. Any other length does nothing, and a null id would throw here.
                if (spaceId.length() == 64) {
                    Go2SpaceUtil.goToSapce(getActivity(), spaceId.substring(0, 32), "02", spaceId.substring(32, 64));
                } else if (spaceId.length() == 32) {
                    Go2SpaceUtil.goToSapce(getActivity(), spaceId, "01", null);
                }
            }
        });

        // A chat type of "00" hides the right-hand button; every other type shows a member icon
        // that opens the group detail screen.
        if("00".equals(chatType)){
            titleBar.hideRightLayout();
        }else {
            titleBar.showRightLayout();
            titleBar.setRightImageResource(R.mipmap.chengyuan);
            titleBar.setRightLayoutClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Clearing focus first, then closing the keyboard 300 ms later on the Timer
                    // thread; the getActivity check covers the fragment being detached by then,
                    // and cancel stops the timer after its single run.
                    inputMenu.getPrimaryMenu().getEditText().clearFocus();

                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {

                        @Override
                        public void run() {
                            if(getActivity() != null){
                                KeyBoardUtils.closeKeybord(inputMenu.getPrimaryMenu().getEditText(),getActivity());
                            }
                            timer.cancel();
                        }
                    },300);

                    //如果keyboard存在
                    KeyBoardUtils.hideInputForce(getActivity());



                    // Opens group detail with conversationId as the group id.
                    toGroupInfo();
                }
            });
        }

        // Any touch on the list hides the keyboard and the image-send panel; returning false
        // leaves the event to the RecyclerView so scrolling still works.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideSoftInput();
                inputMenu.hideSendImgLayout();
                return false;
            }
        });
        // Assigned after the title bar listener that uses it, which is fine because that listener
        // only reads inputMenu on a later click.
        inputMenu = root.findViewById(R.id.input_menu);
        voiceRecorderView = root.findViewById(R.id.voice_recorder);
        inputMenu.init();
        // setFilters replaces the whole filter array, so EmojiFilter is the only filter on the
        // text box.
        inputMenu.getPrimaryMenu().getEditText().setFilters(new InputFilter[]{new EmojiFilter()});
        inputMenu.setChatInputMenuListener(new ImChatInputMenu.ChatInputMenuListener() {
            @Override
            public void onSendMessage(String content) {
                // Null or empty text is dropped, so sendTextMessage never receives empty content.
                if (!TextUtils.isEmpty(content))
                    sendTextMessage(content);
            }

            @Override
            public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
                return voiceRecorderView.onPressToSpeakBtnTouch(v, event, new ImVoiceRecorderView.ImVoiceRecorderCallback() {
                    @Override
                    public void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength) {

                    }
                });
            }

            @Override
            public void onShotPhotoClick() {
                takePhoto();
            }

            @Override
            public void onSelectPhotoFromAlbumClick() {
                selectPhotoFromAlbum();
            }

            @Override
            public void onSelectPhotoChange(List<String> urls) {
                // The send-image button is enabled only while at least one photo is selected; the
                // same list is copied into mPhotoUrlList so the album picker opens with it
                // preselected.
                if (urls.size() > 0) {
                    inputMenu.getPrimaryMenu().setSendImgButtonStatus(true);
                } else {
                    inputMenu.getPrimaryMenu().setSendImgButtonStatus(false);
                }
                mPhotoUrlList.clear();
                mPhotoUrlList.addAll(urls);
            }

            @Override
            public void onSendSelectPhoto(List<String> urls) {
                // Each selected string is parsed as a Uri and checked in turn; checkPhotoUri only
                // shows a toast for pictures it cannot find.
                if(null != urls && urls.size() > 0){
                    for(int i = 0; i < urls.size(); i++){
                        //检查uri
                        checkPhotoUri(Uri.parse(urls.get(i)));
                    }
                }
            }
        });
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputMenu.getPrimaryMenu().getEditText().clearFocus();

                // Same delayed keyboard close as the member button, but the back handling below
                // runs right away without waiting for the timer.
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {

                    @Override
                    public void run() {
                        if(getActivity() != null){
                            KeyBoardUtils.closeKeybord(inputMenu.getPrimaryMenu().getEditText(),getActivity());
                        }
                        timer.cancel();
                    }
                },300);

                onBackPressed();
            }
        });

        swipeRefreshLayout = root
                .findViewById(R.id.srl);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With no conversation loaded yet the spinner is stopped at once; otherwise the
                // loaded messages arrive through the LiveData observer, so both callbacks only
                // stop the spinner.
                swipeRefreshLayout.setRefreshing(true);
                if (conversation == null) {
                    swipeRefreshLayout.setRefreshing(false);
                    return;
                }
                // Loads with the anchor that the observer last set from the first message of the
                // sorted list, with a count of 5.
                conversation.loadMessagesAsync(timestamp, 5, new IMCallback<List<IMMessage>>() {
                    @Override
                    public void onSucceed(List<IMMessage> messages) {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Exception e) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
            }
        });

    }


    private void initData() {
        // The spinner stays on until the conversation load either succeeds or fails.
        swipeRefreshLayout.setRefreshing(true);
        IMClient.getInstance().chatClient().loadConversationAsync(conversationId, false, new IMCallback<IMConversation>() {
            @Override
            public void onSucceed(IMConversation conv) {
                swipeRefreshLayout.setRefreshing(false);
                // Assigned before initObserver runs, since initObserver does nothing while the
                // field is null.
                conversation = conv;
                if (conversation != null) {
                    conversation.markAllMessageAsRead(null);
                }
                initObserver();
            }

            @Override
            public void onError(Exception e) {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void initObserver() {
        if (conversation != null) {
            // Starting one past the conversation timestamp, e.g. 1000 gives 1001, which is then
            // passed to the first load below.
            timestamp = conversation.getTimestamp() + 1;
            LiveData<List<IMMessage>> liveData = conversation.getConversationMessagesLiveData();
            // The load result is not read through a callback; it arrives through the LiveData
            // observed next, which is bound to the fragment's lifecycle.
            conversation.loadMessagesAsync(timestamp, 5, null);
            liveData.observe(this, new Observer<List<IMMessage>>() {
                @Override
                public void onChanged(@Nullable List<IMMessage> messages) {
                    if (messages == null) {
                        adapter.setMessages(null);
                        adapter.notifyDataSetChanged();
                        swipeRefreshLayout.setRefreshing(false);
                    } else {
                        // Read before the data is swapped, because the item count changes after
                        // notify; e.g. 10 items with item 9 visible gives true, and after an 11th
                        // message the list scrolls to position 10.
                        boolean isLastShowing = isLastShowing();
                        // After sorting, the first message's timestamp becomes the next refresh
                        // anchor, and the last index is the scroll target.
                        MessageUtils.sortMessage(messages, true);
                        adapter.setMessages(messages);
                        adapter.notifyDataSetChanged();
                        if (!messages.isEmpty()) {
                            timestamp = messages.get(0).getTimestamp();
                        }
                        if (isLastShowing) {
                            int position = messages.size() - 1;
                            if (position >= 0) {
                                recyclerView.scrollToPosition(position);
                            }
                        }
                    }
                }
            });
        }
    }

    private boolean isLastShowing() {
        // With an empty list both sides are -1 (no visible position, count 0), so an empty list
        // counts as showing the last item.
        return layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1;
    }

    private void initKeybord(){

        // Each time the keyboard opens, the list jumps to its last item so the newest message
        // stays visible above the keyboard.
        new KeyboardChangeListener(getActivity()).setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                if(isShow){
                    recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                }
            }
        });
    }

    protected void sendTextMessage(String content) {
        AttributeBean attributeBean = new AttributeBean();
        // The flag is "01" when isNormal() is true and "00" otherwise; normal users send an empty
        // orgid, other users send their own.
        attributeBean.setIsnormal(UserRepository.getInstance().isNormal()?"01":"00");
        attributeBean.setMsg(content);
        attributeBean.setOrgid(
                UserRepository.getInstance().isNormal()?"":UserRepository.getInstance().getUserBean().getUser().getOrgid());
        // getUserBean().getUser() must be non-null, or building the payload throws before anything
        // is sent.
        attributeBean.setPicurl(UserRepository.getInstance().getUserBean().getUser().getPicurl());
        attributeBean.setUname(UserRepository.getInstance().getUserBean().getUser().getUname());

        attributeBean.setFriendflg(friendflg);
        attributeBean.setIfactive(ifactive);
        attributeBean.setIfotheractive(ifotheractive);

        Gson gson = new Gson();
        // The Gson-serialized attributes travel with the text as the message's extra JSON field.
        String json = gson.toJson(attributeBean);

        IMClient.getInstance().chatClient().sendMessage(MessageFactory
                .createSendTextMessage(conversationId, chatType, content,json));
    }

    /**
     * Every send state (sending, sent, failed) scrolls to the last item, so the user's own message
     * stays in view whatever the outcome.
     */
    private IMMessageSentListener sentListener = new IMMessageSentListener() {
        @Override
        public void onMessageSending(String msgId) {
            if (recyclerView != null && adapter != null) {
                recyclerView.scrollToPosition(adapter.getItemCount() - 1);
            }
        }

        @Override
        public void onMessageSent(String msgId) {
            if (recyclerView != null && adapter != null) {
                recyclerView.scrollToPosition(adapter.getItemCount() - 1);
            }
        }

        @Override
        public void onMessageSentFailed(String msgID) {
            if (recyclerView != null && adapter != null) {
                recyclerView.scrollToPosition(adapter.getItemCount() - 1);
            }
        }
    };


    /**
     * Kept in a field so the file path outlives the camera activity started with request code 2.
     */
    protected File photoFile;
    /**
     * Mirrors the current photo selection from onSelectPhotoChange; it is only cleared and
     * refilled, so it stays the ArrayList that selectPhotoFromAlbum casts it to.
     */
    private List<String> mPhotoUrlList = new ArrayList<>();
    protected void takePhoto() {
        if (CommonUtil.isSdcardExist()) {
            // The name is the user id followed by the current milliseconds, e.g. uid "u1" at
            // 123456 ms gives "u1123456.jpg".
            photoFile = new File(PathUtil.getInstance().getImagePath(), UserRepository.getInstance().getUid()
                    + System.currentTimeMillis() + ".jpg");
            //noinspection ResultOfMethodCallIgnored
            photoFile.getParentFile().mkdirs();
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                Intent takePics = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                takePics.putExtra(MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(getActivity(), "com.brarerio.android.vgbox.file_provider", photoFile));
                startActivityForResult(takePics, 2);
            } else {
                startActivityForResult(
                    new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile)),
                    2);
            }
        } else {
            // Without external storage no file is created and no camera is started.
            Toast.makeText(getActivity(), R.string.sd_card_does_not_exist, Toast.LENGTH_SHORT).show();
        }
    }

    protected void selectPhotoFromAlbum() {
        Intent intent = new Intent(getActivity(), ActivitySelectImageTotal.class);
        // The current selection is sent under "selected" so the picker can show it as already
        // chosen.
        intent.putStringArrayListExtra("selected", (ArrayList<String>) mPhotoUrlList);
        startActivityForResult(intent, 3);
    }

    protected void checkPhotoUri(Uri uri){
        String[] projection = { MediaStore.Images.Media.DATA };
        // Asks the content resolver for the MediaStore DATA column of the uri.
        Cursor cursor = getActivity().getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            int column_index = cursor.getColumnIndex(projection[0]);
            // The path is null when the cursor has no row or lacks the column, and the literal
            // text "null" is treated the same as null below.
            final String picturePath = (cursor.moveToFirst() && column_index >= 0) ? cursor.getString(column_index) : null;
            cursor.close();
            if ((picturePath == null || picturePath.equals("null"))) {
                Toast toast = Toast.makeText(getActivity(), R.string.cant_find_pictures, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        } else {
            // A null cursor means the resolver could not answer, so the uri's path is tried as a
            // plain file path instead.
            File file = new File(uri.getPath());
            if (!file.exists()) {
                Toast toast = Toast.makeText(getActivity(), R.string.cant_find_pictures, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
    }

    public void onBackPressed() {
        // The input menu sees the back press first; the activity only goes back when it returns
        // true, otherwise the press stops here.
        if (inputMenu.onBackPressed()) {
            getActivity().onBackPressed();
        }
    }

    protected void hideSoftInput() {
        // Skips the call when the window's soft input mode is the hidden state; without a focused
        // view there is no window token, so nothing is hidden.
        if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getActivity().getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    private void toGroupInfo(){
        Intent intent = new Intent(getActivity(), GroupDetailActivity.class);
        // conversationId doubles as the group id, so this screen only makes sense for group
        // conversations.
        intent.putExtra("arg_group_id",conversationId);
        startActivity(intent);

    }

    private IMMessageListener reciveListener = new IMMessageListener() {
        @Override
        public void onMessage(List<IMMessage> messages) {
            // Any incoming message scrolls to the last item, whether or not the user was reading
            // older messages.
            if (recyclerView != null && adapter != null) {
                recyclerView.scrollToPosition(adapter.getItemCount() - 1);
            }
            // the conversation is loaded asynchronously and may not be available yet
            if (conversation != null) {
                conversation.markAllMessageAsRead(null);
            }
        }
    };
}
