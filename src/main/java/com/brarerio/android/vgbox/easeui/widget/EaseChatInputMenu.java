/*
 * Hosts the chat input area: a primary menu bar plus an extend panel with camera, album and a
 * horizontal strip of recent photos. The constructors inflate the containers, then init(list) must
 * be called once to attach the primary menu and wire its callbacks to the ChatInputMenuListener.
 * Opening the extend panel starts a background MediaStore scan, and the handler brings its result
 * to the main thread and builds the PhotoAdapter there. Selected photo paths are mirrored into
 * mPhotoUrlList and reported to the listener on every change, send or cancel.
 */
package com.brarerio.android.vgbox.easeui.widget;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.easeui.adapter.PhotoAdapter;
import com.brarerio.android.vgbox.easeui.domain.EaseEmojicon;
import com.brarerio.android.vgbox.easeui.domain.EaseEmojiconGroupEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class EaseChatInputMenu extends LinearLayout {
    private Context context;
    protected FrameLayout primaryMenuContainer;
    FrameLayout emojiconMenuContainer;
    protected FrameLayout chatExtendMenuContainer;
    protected LayoutInflater layoutInflater;
    protected EaseChatPrimaryMenu chatPrimaryMenu;
    /**
     * Guards init(list) so the primary menu is added to its container at most once.
     */
    private boolean inited;
    private ChatInputMenuListener listener;
    private LinearLayout mLlShotPhoto;
    private LinearLayout mLlSelectPhoto;//相册图片
    private RecyclerView mRvSelectPhoto;
    /**
     * Backing list for the PhotoAdapter, refilled from each scan result.
     */
    private ArrayList<String> lists = new ArrayList<>();
    private ArrayList<String> strs = new ArrayList<>();
    /**
     * Album photo paths grouped by the name of their parent folder, filled on the scan thread.
     */
    private HashMap<String, ArrayList<String>> mGruopMap = new HashMap<>();


    /**
     * Created in the handler when a scan result arrives, and replaced with a new adapter on every
     * later scan.
     */
    private PhotoAdapter adapter;

    /**
     * Paths currently selected in the strip. This same list object is handed to the listener on
     * each change, so it is cleared and refilled in place.
     */
    private List<String> mPhotoUrlList = new ArrayList<>();


    public EaseChatInputMenu(Context context) {
        super(context);
        init(context, null);
    }

    public EaseChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public EaseChatInputMenu(Context context, AttributeSet attrs, int defStyle) {
        // The defStyle argument is not passed on; construction is delegated to the two-argument
        // constructor.
        this(context, attrs);
    }

    /**
     * 清空已选图片
     */
    public void clearSelectPhotoAdapter() {

        mPhotoUrlList.clear();
        adapter.clearSelection();
    }

    /**
     * Built lazily the first time the extend panel opens, since the photo strip is only shown
     * there.
     */
    void initRecycleView() {
        mRvSelectPhoto = findViewById(R.id.rv_select_photo);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, LinearLayoutManager.HORIZONTAL);


        mRvSelectPhoto.setLayoutManager(mLinearLayoutManager);
        dividerItemDecoration.setDivider(R.drawable.recycler_view_divider);
        mRvSelectPhoto.addItemDecoration(dividerItemDecoration);
        mRvSelectPhoto.setNestedScrollingEnabled(false);

    }


    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.ease_widget_chat_input_menu, this);
        primaryMenuContainer = (FrameLayout) findViewById(R.id.primary_menu_container);
        emojiconMenuContainer = (FrameLayout) findViewById(R.id.emojicon_menu_container);
        chatExtendMenuContainer = (FrameLayout) findViewById(R.id.extend_menu_container);
        mLlShotPhoto = findViewById(R.id.ll_shot_photo);
        mLlSelectPhoto = findViewById(R.id.ll_select_img);

    }

    public void hideSendImgLayout() {

        chatPrimaryMenu.hideSendImgLayout();
    }

    @SuppressLint("InflateParams")
    public void init(List<EaseEmojiconGroupEntity> emojiconGroupList) {
        if (!inited) {
            if (chatPrimaryMenu == null) {
                // A menu supplied through setCustomPrimaryMenu before this call is used instead of
                // inflating the default layout.
                chatPrimaryMenu = (EaseChatPrimaryMenu) layoutInflater.inflate(R.layout.ease_layout_chat_primary_menu, null);
            }

            primaryMenuContainer.addView(chatPrimaryMenu);
            processChatMenu();
            inited = true;
        }
    }

    public void init() {
        init(null);
    }

      
    /**
     * 自定义主按钮栏
     */
    public void setCustomPrimaryMenu(EaseChatPrimaryMenu customPrimaryMenu) {
        chatPrimaryMenu = customPrimaryMenu;
    }

    public EaseChatPrimaryMenu getPrimaryMenu() {
        return chatPrimaryMenu;
    }
    
    /**
     * 设置主按钮栏及拍照、相册的点击监听
     */
    protected void processChatMenu(){

        chatPrimaryMenu.setChatPrimaryMenuListener(new EaseChatPrimaryMenuBase.EaseChatPrimaryMenuListener(){
            @Override
            public void onSendBtnClicked(String content) {
                if(listener != null){
                    listener.onSendMessage(content);
                }
            }

            @Override
            public void onToggleVoiceBtnClicked() {
                hideExtendMenuContainer();
            }

            @Override
            public void onToggleExtendClicked() {

                toggleMore();
            }

            @Override
            public void onToggleEmojiconClicked() {
                toggleEmojicon();
            }

            @Override
            public void onEditTextClicked() {
                hideExtendMenuContainer();
            }

            @Override
            public void sendSelectPhoto() {
                // The list is emptied only after onSendSelectPhoto returns, so a listener that
                // keeps the paths must copy them.
                adapter.clearSelection();
                listener.onSendSelectPhoto(mPhotoUrlList);

                mPhotoUrlList.clear();
                listener.onSelectPhotoChange(mPhotoUrlList);
            }

            @Override
            public void cancelSendSelectPhoto() {

                mPhotoUrlList.clear();
                listener.onSelectPhotoChange(mPhotoUrlList);

                adapter.clearSelection();
            }

            @Override
            public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {

                return listener != null && listener.onPressToSpeakBtnTouch(v, event);
            }
            
        });


        mLlShotPhoto.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taking a new photo first discards any album selection, and the listener is told
                // the selection is now empty.
                mPhotoUrlList.clear();
                listener.onSelectPhotoChange(mPhotoUrlList);

                if (adapter != null) {
                    adapter.clearSelection();
                }

                listener.onShotPhotoClick();
            }
        });

        mLlSelectPhoto.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSelectPhotoFromAlbumClick();
            }
        });
    }
    
    /**
     * 插入文字
     */
    public void insertText(String text){
        getPrimaryMenu().onTextInsert(text);
    }

    /**
     * Receives the scan's path list on the thread that created the view. It copies the paths into
     * lists and rebuilds the adapter, which also drops any selection shown in the strip.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            lists.clear();
            lists.addAll((List<String>) msg.obj);
            adapter = new PhotoAdapter(context, lists, strs);
            mRvSelectPhoto.setAdapter(adapter);
            adapter.setSelectPhotoChangeListener(new PhotoAdapter.SelectPhotoChangeListener() {
                @Override
                public void onSelectPhotoChange(List<String> photoUrls) {

                    mPhotoUrlList.clear();
                    mPhotoUrlList.addAll(photoUrls);
                    listener.onSelectPhotoChange(mPhotoUrlList);
                }
            });

            super.handleMessage(msg);
        }
    };

    protected void toggleMore() {


        // Only opens the panel; when it is already visible nothing happens. Closing goes through
        // hideExtendMenuContainer or onBackPressed.
        if (chatExtendMenuContainer.getVisibility() == View.GONE) {

            if (mRvSelectPhoto == null) {
                initRecycleView();
            }

            // An exception from starting the scan is swallowed so the panel still opens, showing
            // the previous strip or none.
            try {
                getImages();
            } catch (Exception e) {
            }

            hideKeyboard();

            // The panel is made visible 50 ms later, after the keyboard hide has been requested,
            // rather than in the same step.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    chatExtendMenuContainer.setVisibility(View.VISIBLE);
                }
            }, 50);
        }
    }
    
    /**
     * Same as toggleMore but without starting a photo scan, so the panel shows whatever strip it
     * already holds.
     */
    protected void toggleEmojicon(){
        if(chatExtendMenuContainer.getVisibility() == View.GONE){
            hideKeyboard();

            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    chatExtendMenuContainer.setVisibility(View.VISIBLE);
                }
            }, 50);
        }
    }

    private void hideKeyboard() {

        chatPrimaryMenu.hideKeyboard();
    }
    
    public void hideExtendMenuContainer() {
        chatExtendMenuContainer.setVisibility(View.GONE);
        chatPrimaryMenu.onExtendMenuContainerHide();
    }

    /**
     * Returns false when it consumed the back press by closing the panel, and true when the caller
     * should handle back itself.
     */
    public boolean onBackPressed(){
        if(chatExtendMenuContainer.getVisibility() == View.VISIBLE){
            hideExtendMenuContainer();
            return false;
        }
        return true;
    }
    
    public void setChatInputMenuListener(ChatInputMenuListener listener){
        this.listener = listener;
    }
    
    public interface ChatInputMenuListener{
        void onSendMessage(String content);

        void onBigExpressionClicked(EaseEmojicon emojicon);

        void onShotPhotoClick();

        void onSelectPhotoFromAlbumClick();

        void onSelectPhotoChange(List<String> photoUrls);

        void onSendSelectPhoto(List<String> photoUrls);

        boolean onPressToSpeakBtnTouch(View v, MotionEvent event);
    }

    //得到相册图片
    private void getImages() {
        // The scan needs mounted external storage. Otherwise a toast is shown and no message
        // reaches the handler, so the strip keeps its old content.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            Toast.makeText(context, "暂无外部存储", Toast.LENGTH_SHORT).show();
            return;
        }
        // The MediaStore query runs on a new thread each time the panel opens. Only the path list
        // goes back to the main thread, through the handler.
        new Thread() {
            @Override
            public void run() {
                Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                ContentResolver mContentResolver = context.getContentResolver();
                //只查询jpeg和png的图片
                Cursor mCursor = mContentResolver.query(mImageUri, null,
                        MediaStore.Images.Media.MIME_TYPE + "=? or "
                                + MediaStore.Images.Media.MIME_TYPE + "=?",
                        new String[]{"image/jpeg", "image/png"}, MediaStore.Images.Media.DATE_ADDED);

                // A null cursor ends the scan without posting anything, leaving the strip
                // unchanged.
                if (mCursor == null) {
                    return;
                }
                ArrayList<String> found = new ArrayList<>();
                try {
                while (mCursor.moveToNext()) {
//获取图片的路径
                    String path = mCursor.getString(mCursor
                            .getColumnIndex(MediaStore.Images.Media.DATA));
                    found.add(path);
//获取该图片的父路径名
                    File parentFile = new File(path).getParentFile();
                    // Only the folder's own name is the key, so same-named folders in different
                    // places share a group. For example, ".../A/Camera" and ".../B/Camera" both go
                    // under "Camera".
                    String dirPath = parentFile.getName();
//根据父路径名将图片放入到mGruopMap中
                    if (mGruopMap.containsKey(dirPath)) {
                        mGruopMap.get(dirPath).add(path);
                    } else {
                        ArrayList<String> chileList = new ArrayList<>();
                        chileList.add(path);
                        mGruopMap.put(dirPath, chileList);
                    }
                }
                } finally {
                    // Closed in finally, so the cursor is released even if reading a row throws.
                    mCursor.close();
                }
                // Rows come sorted by DATE_ADDED ascending; reversing the list puts the newest first,
                // e.g. added at times 1, 2, 3 they show as 3, 2, 1.
//通知Handler扫描图片完成
                Collections.reverse(found);
                // The list itself is the message payload; the handler copies it into lists before
                // building the adapter.
                handler.obtainMessage(0, found).sendToTarget();
            }
        }.start();
    }
}
