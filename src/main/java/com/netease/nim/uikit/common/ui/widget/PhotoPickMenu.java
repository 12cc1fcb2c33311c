/*
 * Drives a photo-picking panel: a horizontal strip of gallery images backed by PhotoAdapter, send
 * and cancel buttons, and entries that open the camera or the album. The constructor runs init
 * first, which sets the context, the handler and the adapter, because the image scan started at
 * the end posts to that handler. The scan runs on a background thread that queries MediaStore for
 * JPEG and PNG images and groups their paths by parent folder. It then passes the newest-first
 * list to the handler, which appends it to the list shared with the adapter on the handler's
 * thread. The selection set reaches this class through the adapter's listener and goes to
 * OnClickListener when send is pressed.
 */
package com.netease.nim.uikit.common.ui.widget;

import android.app.Activity;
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
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.media.picker.PickImageHelper;
import com.netease.nim.uikit.common.util.storage.StorageType;
import com.netease.nim.uikit.common.util.storage.StorageUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class PhotoPickMenu {

    public final static String MIME_JPEG = "image/jpeg";

    public static final String JPG = ".jpg";

    private LinearLayout mLlShotPhoto;
    private LinearLayout mLlSelectPhoto;
    private PhotoAdapter adapter;
    private Context context;
    private ArrayList<String> lists = new ArrayList<>();
    /**
     * Maps a parent folder name to the image paths in it; it is filled on the scan thread.
     */
    private HashMap<String, ArrayList<String>> mGruopMap = new HashMap<>();

    /**
     * Emptied together with the adapter selection in clearSelectPhotoAdapter.
     */
    private List<String> mPhotoUrlList = new ArrayList<>();

    /**
     * Limits multi-select through the album picker to 9; the inline strip uses its own cap of 15
     * in PhotoAdapter.
     */
    private static final int PICK_IMAGE_COUNT = 9;

    private static final int PORTRAIT_IMAGE_WIDTH = 720;

    /**
     * Built once in the constructor, so every camera and album launch shares the same settings and
     * temp output path.
     */
    private final PickImageHelper.PickImageOption option;

    transient private int index;

    private final int requestCode;

    private boolean crop = false;
    private boolean multiSelect;
    private Set<String> selectData;

    /**
     * init must come before getImages, since the scan thread sends its result through myHandler
     * and the handler then touches adapter.
     */
    public PhotoPickMenu(View view, Activity context) {
        init(view, context);
        option = new PickImageHelper.PickImageOption();
        option.multiSelect = true;
        option.multiSelectMaxCount = PICK_IMAGE_COUNT;
        // crop is false here, so the 720 by 720 output size only matters if cropping is turned on.
        option.crop = crop;
        option.cropOutputImageWidth = PORTRAIT_IMAGE_WIDTH;
        option.cropOutputImageHeight = PORTRAIT_IMAGE_WIDTH;
        option.outputPath = tempFile();
        // With index at its default of 0, this gives (0 + 1) << 8 plus 4, which is 260.
        requestCode = generateRequestCode(4);
        getImages();
    }


    private void getImages() {
        // 判断是否有SD卡
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(context, "暂无外部存储", Toast.LENGTH_SHORT).show();
            return;// 没有SD卡直接返回
        }
        // EXTERNAL_CONTENT_URI:外部URI
        // 利用线程异步扫描相册里的图片
        new Thread() {
            @Override
            public void run() {
                Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                // 获得ContentResolver
                ContentResolver cr = context.getContentResolver();
                //只查询jpeg和png的图片
                Cursor cursor = cr.query(mImageUri, null, MediaStore.Images.Media.MIME_TYPE + "=? or "
                                + MediaStore.Images.Media.MIME_TYPE + "=?",
                        new String[]{MIME_JPEG, "image/png"}, MediaStore.Images.Media.DATE_ADDED);
                // A null cursor ends the thread without posting, which also leaves the list empty.
                if (cursor == null)
                    return;
                final ArrayList<String> found = new ArrayList<>();
                while (cursor.moveToNext()) {
                    // 获得图片的路径
                    String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    found.add(path);
                    // 获取该图片的父路径名
                    File parentFile1 = new File(path);
                    String parentName = parentFile1.getParentFile().getName();
                    // 根据父路径名将图片放入到mGruopMap中
                    if (mGruopMap.containsKey(parentName)) {
                        mGruopMap.get(parentName).add(path);
                    } else {
                        ArrayList<String> childList = new ArrayList<>();
                        childList.add(path);
                        mGruopMap.put(parentName, childList);
                    }
                }
                cursor.close();
                // The query sorts by DATE_ADDED ascending, so reversing puts the newest images
                // first.
                Collections.reverse(found);
                // Message code 0 carries the found list to the handler, so lists is only modified
                // on the handler's thread.
                myHandler.obtainMessage(0, found).sendToTarget();
            }
        }.start();
    }

    /**
     * 以弱引用持有Activity的Handler
     */
    private class MyHandler extends Handler {
        /**
         * A weak reference lets the Activity be collected while a scan result is still pending;
         * results that arrive after that are dropped.
         */
        private final WeakReference<Activity> mActivity;

        private MyHandler(Activity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    case 0:
                        // Appends to the same list object the adapter reads, and then a full
                        // notify shows the new rows.
                        lists.addAll((List<String>) msg.obj);
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        }
    }

    private MyHandler myHandler;


    private PickImageHelper pickImageHelper;

    /**
     * Produces a unique ".jpg" name from a 32-character UUID, placed in the temp storage area.
     */
    private String tempFile() {
        return StorageUtil.getWritePath(StringUtil.get32UUID() + JPG, StorageType.TYPE_TEMP);
    }

    public void clearSelectPhotoAdapter() {
        mPhotoUrlList.clear();
        adapter.clearSelection();
    }

    /**
     * Rejects any code above 8 bits and moves index plus one into the higher bits. For example, 4
     * with index 0 yields 0x104.
     */
    protected int generateRequestCode(int requestCode) {
        if ((requestCode & 0xFFFFFF00) != 0) {
            throw new IllegalArgumentException("Can only use lower 8 bits for requestCode");
        }
        return ((index + 1) << 8) + (requestCode & 255);
    }

    public void init(View view, Activity context) {
        this.context = context;
        // A Handler built with no Looper argument binds to the calling thread's looper, so init is
        // expected to run on the UI thread.
        myHandler = new MyHandler(context);

        LinearLayout mLlSelectPhoto = (LinearLayout) view.findViewById(R.id.ll_select_img);

        LinearLayout mLlShotPhoto = view.findViewById(R.id.ll_shot_photo);

        TextView mBtnPhotoCancel = (TextView) view.findViewById(R.id.btn_send_photo_cancel);
        final TextView mBtnPhotoSend = (TextView) view.findViewById(R.id.btn_send_photo);

        mBtnPhotoSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // selectData stays null until the adapter reports its first change. The set passed
                // on is the adapter's own, and clearSelectPhotoAdapter empties it right after, so
                // a receiver that keeps it must copy it.
                if (onClickListener != null && selectData != null) {
                    onClickListener.onSendPhoto(selectData);
                    clearSelectPhotoAdapter();
                }
            }
        });

        mBtnPhotoCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.onCancel();
                }
            }
        });


        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_select_photo);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);//设置布局模式
        recyclerView.setNestedScrollingEnabled(false);

        // Shares lists with the handler, which appends the scanned paths and then notifies.
        adapter = new PhotoAdapter(context, lists);

        adapter.setSelectPhotoChangeListener(new PhotoAdapter.SelectPhotoChangeListener() {
            @Override
            public void onSelectPhotoChange(Set<String> selectData) {

                // Stores the adapter's live set rather than a snapshot.
                PhotoPickMenu.this.selectData = selectData;

                if (selectData != null && selectData.size() > 0) {
                    mBtnPhotoSend.setEnabled(true);
                } else {
                    mBtnPhotoSend.setEnabled(false);
                }
            }
        });

        recyclerView.setAdapter(adapter);

        mLlShotPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the strip's selection before opening the camera, so a later send does not
                // mix strip choices with the captured photo.
                clearSelectPhotoAdapter();
                PickImageHelper.pickImageByCamera(PhotoPickMenu.this.context, requestCode, option);
            }
        });

        mLlSelectPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                clearSelectPhotoAdapter();

                PickImageHelper.pickImageByAlbum(PhotoPickMenu.this.context, requestCode, option);
            }
        });
    }

    /**
     * Stays null until setOnClickListener is called; until then the send and cancel buttons do
     * nothing.
     */
    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * 点击监听
     */
    public interface OnClickListener {

        /**
         * 发送图片
         */
        void onSendPhoto(Set<String> selectData);

        /**
         * 取消
         */
        void onCancel();

    }


    /**
     * A separate callback shape that reports selections as Lists rather than the Set used by
     * OnClickListener.
     */
    public interface PhotoPickMenuClickListener {

        /**
         * 拍照
         */
        void onShotPhotoClick();

        /**
         * 从相册选择
         */
        void onSelectPhotoFromAlbumClick();

        /**
         * 选择的图片地址
         */
        void onSelectPhotoChange(List<String> selectData);

        /**
         * 发送
         */
        void onSendSelectPhoto(List<String> selectData);


    }
}
