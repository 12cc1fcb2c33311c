/*
 * A chat input bar that inflates its own layout when constructed, then, on init(), puts a primary
 * menu into its container and routes that menu's callbacks. Opening the extend panel scans the
 * device's JPEG and PNG images on a background thread and hands the paths, newest first, through
 * the handler to a horizontal photo strip. The current photo selection is mirrored into
 * mPhotoUrlList and reported to the ChatInputMenuListener, which also receives send, camera, album
 * and press-to-speak events. The photo paths call the listener and adapter without null checks, so
 * a listener must be set first, and the adapter exists only after the first scan has been
 * delivered.
 */
package com.brarerio.android.vgbox.im.widgets;

import android.annotation.SuppressLint;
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
import com.brarerio.android.vgbox.im.adapter.PhotoAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class ImChatInputMenu extends LinearLayout {
	
	/**
	 * Guards init() so the primary menu is added and its listeners are bound only once.
	 */
	private boolean inited;
	protected LayoutInflater inflater;
	protected ImChatPrimaryMenu primaryMenu;
	protected FrameLayout extendMenuContainer;
	FrameLayout primaryMenuContainer;
	FrameLayout emojiconMenuContainer;
	
	private LinearLayout mLlShotPhoto;
	private LinearLayout mLlSelectPhoto;
	
	private Context context;
	private RecyclerView mRvSelectPhoto;
	private PhotoAdapter adapter;
	private ArrayList<String> lists = new ArrayList<>();
	private ArrayList<String> strs = new ArrayList<>();
	/**
	 * Groups scanned paths by the name of their parent folder; it is filled on the scanning thread
	 * and is not cleared in this class.
	 */
	private HashMap<String, ArrayList<String>> mGruopMap = new HashMap<String, ArrayList<String>>();
	/**
	 * Holds the current selection; it is replaced on every adapter change and emptied after send,
	 * cancel or a camera click.
	 */
	private List<String> mPhotoUrlList = new ArrayList<>();

	/**
	 * The no-argument Handler is tied to the Looper of the thread that builds this view; it
	 * receives scan results in msg.obj and also runs the 50 ms delayed panel changes.
	 */
	private Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			lists = (ArrayList<String>) msg.obj;
			// A new adapter is built on every delivered scan, so selection held by the previous
			// adapter does not carry over.
			adapter=new PhotoAdapter(context,lists,strs);
			mRvSelectPhoto.setAdapter(adapter);

			//暂存选择的图片uri，当发送按钮点击时回调调用者，清空。
			adapter.setSelectPhotoChangeListener(new PhotoAdapter.SelectPhotoChangeListener() {
				@Override
				public void onSelectPhotoChange(List<String> selectList) {
					// The adapter's list is copied into this class's own list, so clearing
					// mPhotoUrlList later never empties the adapter's list.
					mPhotoUrlList.clear();
					mPhotoUrlList.addAll(selectList);
					listener.onSelectPhotoChange(mPhotoUrlList);
				}
			});
			super.handleMessage(msg);
		}
		
	};
	
	/**
	 * Called once, lazily from showExtendMenu(), when mRvSelectPhoto is still null.
	 */
	void initRvSelectPhoto(){
		//设置recyclerview
		mRvSelectPhoto= (RecyclerView) findViewById(R.id.rv_select_photo);
		LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
		linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		DividerItemDecoration dividerItemDecoration=new DividerItemDecoration(context,LinearLayoutManager.HORIZONTAL);
		mRvSelectPhoto.setLayoutManager(linearLayoutManager);
		dividerItemDecoration.setDivider(R.drawable.recycler_view_divider);
		mRvSelectPhoto.addItemDecoration(dividerItemDecoration);
		mRvSelectPhoto.setNestedScrollingEnabled(false);
	}
	
	/**
	 * Runs from every constructor; attrs is not read here.
	 */
	public void init(Context context, AttributeSet attrs) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.im_widget_chat_input_menu, this);
		primaryMenuContainer = (FrameLayout) findViewById(R.id.primary_menu_container);
		emojiconMenuContainer = (FrameLayout) findViewById(R.id.emojicon_menu_container);
		extendMenuContainer = (FrameLayout) findViewById(R.id.extend_menu_container);
		mLlShotPhoto= (LinearLayout) findViewById(R.id.ll_shot_photo);
		mLlSelectPhoto= (LinearLayout) findViewById(R.id.ll_select_img);
	}

	public ImChatInputMenu(Context context) {
		super(context);
		init(context, null);
	}

	public ImChatInputMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	/**
	 * defStyle is dropped; construction goes through the two-argument constructor.
	 */
	public ImChatInputMenu(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
    }

	/**
	 * Must follow construction and come before anything that uses primaryMenu; a menu set earlier
	 * with setCustomPrimaryMenu is used instead of the default layout, and later calls do nothing.
	 */
	@SuppressLint("InflateParams")
	public void init() {
		if(!inited) {
			if(primaryMenu == null){
				primaryMenu = (ImChatPrimaryMenu) inflater.inflate(R.layout.im_layout_chat_primary_menu, null);
			}
			primaryMenuContainer.addView(primaryMenu);
			bindListeners();
			inited = true;
		}
	}
	
	public void hideSendImgLayout(){
		primaryMenu.hideSendImgLayout();
	}
	
	/**
	 * Has effect only before init(), which otherwise inflates the default menu.
	 */
	public void setCustomPrimaryMenu(ImChatPrimaryMenu menu){
		primaryMenu = menu;
	}

	public ImChatPrimaryMenu getPrimaryMenu() {
		return primaryMenu;
	}
	
	protected void bindListeners(){
		primaryMenu.setChatPrimaryMenuListener(new ImChatPrimaryMenuBase.ImChatPrimaryMenuListener() {

			@Override
			public void onToggleVoiceBtnClicked() {
				hideExtendMenuContainer();
			}

			@Override
			public void onToggleExtendClicked() {
				showExtendMenu();
			}

			@Override
			public void onToggleEmojiconClicked() {
				showEmojiconMenu();
			}
			
			@Override
			public void onSendBtnClicked(String content) {
				if (listener != null)
					listener.onSendMessage(content);
			}
			
			@Override
			public void onEditTextClicked(){
				hideExtendMenuContainer();
			}

			@Override
			public void sendSelectPhoto() {
				// The listener receives the same list object that is emptied right after, so a
				// caller that keeps it must copy it first.
				adapter.clearSelection();
				listener.onSendSelectPhoto(mPhotoUrlList);
				mPhotoUrlList.clear();
				// Reporting the now-empty list lets the caller reset its selection state.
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
				if (listener != null) {
					return listener.onPressToSpeakBtnTouch(v, event);
				}
				return false;
			}
		});

		mLlShotPhoto.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// A camera shot discards any strip selection before the camera is requested.
				mPhotoUrlList.clear();
				listener.onSelectPhotoChange(mPhotoUrlList);
				adapter.clearSelection();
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

	public void insertText(String text){
		getPrimaryMenu().onTextInsert(text);
	}
	

	protected void showExtendMenu() {
		// Acts only while the panel is hidden, so repeated taps while it is open do nothing.
		if (extendMenuContainer.getVisibility() == View.GONE) {
			if (mRvSelectPhoto == null) {
				initRvSelectPhoto();
			}
			try{
				// The image list is rescanned on every opening; an exception from starting the
				// scan is ignored so the panel still opens.
				getImages();
			}catch (Exception e){

			}
			hideKeyboard();

			// The panel appears 50 ms after the keyboard is asked to hide, not in the same step.
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					extendMenuContainer.setVisibility(View.VISIBLE);
				}
			},50);
		}
	}
	
	protected void showEmojiconMenu() {
		if (emojiconMenuContainer.getVisibility() == View.GONE) {
			hideKeyboard();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					emojiconMenuContainer.setVisibility(View.VISIBLE);
				}
			},50);
		}
	}

	private void hideKeyboard(){
		primaryMenu.hideKeyboard();
	}
	
	public void hideExtendMenuContainer() {
		extendMenuContainer.setVisibility(View.GONE);
		primaryMenu.onExtendMenuContainerHide();
	}

	/**
	 * Returns false when the press was consumed by closing the extend panel and true otherwise;
	 * the emoji panel is not checked.
	 */
	public boolean onBackPressed() {
		if (extendMenuContainer.getVisibility() == View.VISIBLE) {
			hideExtendMenuContainer();
			return false;
		} else {
			return true;
		}
	}

	public interface ChatInputMenuListener {

		/**
		 * when send button clicked
		 * 
		 * @param content
		 *            message content
		 */
		void onSendMessage(String content);

		void onSelectPhotoFromAlbumClick();

		void onShotPhotoClick();

		void onSelectPhotoChange(List<String> photoUrl);

		void onSendSelectPhoto(List<String> photoUrlList);

		// 按住说话触摸事件
		boolean onPressToSpeakBtnTouch(View v, MotionEvent event);

	}
	
	public void setChatInputMenuListener(ChatInputMenuListener listener) {
		this.listener = listener;
	}

	/**
	 * Unlike the cancel path, this clears the selection without notifying the listener.
	 */
	public void clearSelectPhotoAdapter() {
		mPhotoUrlList.clear();
		adapter.clearSelection();
	}

	/**
	 * May be null; only the send and press-to-speak callbacks check for that.
	 */
	private ChatInputMenuListener listener;

	private void getImages() {
		// Without mounted external storage a toast is shown, no scan runs, and the strip keeps its
		// previous contents.
		if (!Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			Toast.makeText(context, "暂无外部存储", Toast.LENGTH_SHORT).show();
			return;
		}
		// 启动一个子线程类进行数据的扫描
		new Thread() {
			// The query runs off the UI thread, matching JPEG or PNG MIME types ordered by
			// DATE_ADDED ascending.
			public void run() {
				ArrayList<String> paths = new ArrayList<>();
				Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				// 通过contentProvider进行图片数据的查询，返回结果是一个游标
				Cursor cursor = context.getContentResolver().query(mImageUri,
						null,
						MediaStore.Images.Media.MIME_TYPE + "=? or "
								+ MediaStore.Images.Media.MIME_TYPE + "=?",
						new String[] { "image/jpeg", "image/png" },
						MediaStore.Images.Media.DATE_ADDED);
				// 遍历游标
				if (cursor != null) {
					while (cursor.moveToNext()) {
						// 获取每张图片的路径
						String path = cursor.getString(cursor
								.getColumnIndex(MediaStore.Images.Media.DATA));
						paths.add(path);
						// 通过path可以创建一个File对象
						File file = new File(path);
						// 通过创建的File对象的getParent（）方法找到图片文件的上一层文件，然后通过该文件的getName（）方法获取文件名，就可以得到相册名
						String albumName = file.getParentFile().getName();
						// 对mGroupMap进行数据存储
						if (mGruopMap.containsKey(albumName)) {
							mGruopMap.get(albumName).add(path);
						} else {
							// 没有找到同名相册，新建文件夹并保存当前文件
							ArrayList<String> childList = new ArrayList<String>();
							childList.add(path);
							mGruopMap.put(albumName, childList);
						}
					}
					// Reversing the ascending order puts the newest first, e.g. added times 1, 2,
					// 3 become 3, 2, 1.
					cursor.close();
					// 保存完所有图片文件后通知主线程更新UI
					Collections.reverse(paths);
					// When the cursor is null no message is sent and the strip is left unchanged.
					handler.obtainMessage(0, paths).sendToTarget();
				}
			};
		}.start();
	}

}
