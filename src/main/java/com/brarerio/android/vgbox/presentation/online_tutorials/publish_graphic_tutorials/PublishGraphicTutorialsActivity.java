/*
 * Runs a screen for composing a tutorial from a title row plus a mixed, ordered list of text rows
 * and image or video rows, then hands it off for publishing. All rows live in dataBeanList, which
 * PostPublishAdapter renders. The adapter's focusEditInfo records which row has focus, and picked
 * or photographed media are inserted at that row. The "下一步" button checks the rows, builds
 * contentItemList and mTitle, and opens the cover screen. When the cover result comes back,
 * mCoverPath is stored and presenter.publish() is called, and the getters here expose the gathered
 * values through the contract's View interface. The visible-range choice goes to and from
 * VisibleRangeSelectActivity through a file cache entry.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.TakePhotoHelper;
import com.common.android.applib.components.util.TakePhotoImpl;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.android.vgbox.bean.HomeworkBean;
import com.brarerio.android.vgbox.fragment.community.pic_video.MatissePhotoHelper;
import com.brarerio.android.vgbox.fragment.community.pic_video.MediaTypeUtils;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.matisse.Matisse;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.select_on_stu_list.select_result.ResultBean;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.send_object.SendObjectBean;
import com.brarerio.android.vgbox.presentation.online_tutorials.VisibleRangeSelectActivity;
import com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials.ViewHolder.ContentViewHolder;
import com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials.ViewHolder.ImageVideoViewHolder;
import com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials.bean.ContentItem;
import com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials.bean.FocusEditInfo;
import com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials.bean.PostPublishItem;
import com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials.bean.TitleItem;
import com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials.utils.ForumsPublishUtils;
import com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials.utils.ForumsUtils;
import com.brarerio.android.vgbox.presentation.online_tutorials.tutorials_cover.TutorialsCoverActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PublishGraphicTutorialsActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener, PublishGraphicTutorialsContract.View{


    /**
     * Request codes for startActivityForResult. onActivityResult also matches the literal 23,
     * which is where Matisse picker paths are read.
     */
    private static final int SEND_OBJECT_CODE = 2;
    private static final int COVER_CODE = 1;
    @BindView(R.id.txt_title)
    TextView mTvTitle;
    @BindView(R.id.img_take_image)
    ImageView mImgTakeImage;
    @BindView(R.id.img_select_image)
    ImageView mImgSelectImage;
    @BindView(R.id.img_keyboard)
    ImageView mImgKeyboard;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_top_bar_right)
    TextView mBtnTopBarRight;
    @BindView(R.id.tv_text)
    TextView mTvText;

    /**
     * Created in initView, so initListener and any use of focusEditInfo must come after initView
     * has run.
     */
    private PostPublishAdapter mAdapter;

    /**
     * Rows are edited in place by index, and each edit is followed by mAdapter.notifyDataChanged.
     * The list starts as a TitleItem followed by one ContentItem.
     */
    private List<PostPublishItem> dataBeanList;

    /**
     * Created lazily by getTakePhoto(). initData reads this field directly, so it relies on
     * onCreate calling getTakePhoto() first.
     */
    private TakePhoto takePhoto;
    /**
     * Holds the pending TakePhoto call while a permission request is open, so
     * onRequestPermissionsResult can resume it.
     */
    private InvokeParam invokeParam;

    /**
     * Starts with selectAll set to true in initData. It is replaced from the file cache when the
     * visible-range screen returns.
     */
    private SendObjectBean mSendObjectBean = new SendObjectBean();

    private List<HomeworkBean.SendBean> allStuList;

    private List<HomeworkBean.SendBean> replyStuList;
    private PublishGraphicTutorialsContract.Presenter presenter;

    /**
     * The next three fields are filled by publish() and the cover result, and returned through the
     * View getters.
     */
    private String mTitle;

    private List<ContentItem> contentItemList;

    private String mCoverPath;

    /**
     * Recomputed by checkSave() for the back-press decision. publish() also rewrites
     * isHaveContent.
     */
    private boolean isHaveTitle;
    private boolean isHaveContent;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto store its own state in the same bundle before the activity saves the
        // rest.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Besides restoring TakePhoto state, this call creates the takePhoto instance that
        // initData uses.
        getTakePhoto().onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_graphic_tutorials);
        // Binding must happen before initView, which writes to the bound views.
        unbinder = ButterKnife.bind(this);
        initData();
        initView();
        initListener();
    }

    @Override
    public List<ContentItem> getContentItemList() {
        return contentItemList;
    }

    @Override
    public String getTutorialsTitle() {
        return mTitle;
    }

    @Override
    public String getCoverPath() {
        return mCoverPath;
    }

    @Override
    public String getStids() {
        // Joins the stid of every selected student with commas, then drops the trailing comma. For
        // example, stids 12 and 34 build "12,34," and return "12,34". An empty list returns "".
        StringBuilder stids = new StringBuilder();
        for (ResultBean r : mSendObjectBean.mAllStuList) {
            stids.append(r.stid + ",");
        }
        if (stids.length() > 1) {
            stids.deleteCharAt(stids.length() - 1);
        }
        return stids.toString();
    }

    /**
     * Scans the rows and stops at the first one that holds input: a non-empty title, non-empty
     * text, or media. Only the flag for that row is set, which is enough because onBackPressed
     * treats either flag as "has input".
     */
    private void checkSave() {
        isHaveTitle = false;
        isHaveContent = false;
        for (PostPublishItem a : dataBeanList) {
            if (a.viewType == 5) {
                TitleItem b = (TitleItem) a;
                if (!TextUtils.isEmpty(b.title)) {
                    isHaveTitle = true;
                    break;
                }
            }

            if (a.viewType == 6) {
                ContentItem b = (ContentItem) a;
                if(!TextUtils.isEmpty(b.content)){
                    isHaveContent = true;
                    break;
                }
            }

            if (a.viewType == 7) {
                ContentItem b = (ContentItem) a;
                // A media row counts as input if any of its local or remote image or video paths
                // is set.
                if (!TextUtils.isEmpty(b.picInfo.localImagePath) || !TextUtils.isEmpty(b.picInfo.picUrl)
                        || !TextUtils.isEmpty(b.picInfo.localVideoPath) || !TextUtils.isEmpty(b.picInfo.videoUrl)) {
                    isHaveContent = true;
                    break;
                }
            }
        }
    }

    private void initData() {
        mSendObjectBean.selectAll = true;
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        // Turns on TakePhoto's image-correction option for camera shots.
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
        presenter = new PublishGraphicTutorialsPresenter(this, this);
    }

    private void initListener() {
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<PostPublishItem>() {
            @Override
            public void onItemClick(PostPublishItem item, int position) {
            }
        });

        mAdapter.setImageVideoListener(new ImageVideoViewHolder.ImageVideoListener() {
            @Override
            public void onClickDelete(int position) {
                // Handles deleting a media row. It merges away an empty neighbouring text row so
                // that no blank text block is left behind.
                if (position < 1 && position > dataBeanList.size() - 2) return;
                // The deletion only proceeds when the row above or the row below is a text row
                // (viewType 6). Otherwise the click does nothing.
                if (dataBeanList.get(position - 1).viewType == 6
                        || dataBeanList.get(position + 1).viewType == 6) {

                } else return;
                // If the text above is empty, the media row and that text row are both removed,
                // higher index first so the lower index stays valid. For example, [title, "", img,
                // "abc"] with img at 2 becomes [title, "abc"], and focus goes to row 1.
                if (TextUtils.isEmpty(((ContentItem) dataBeanList.get(position - 1)).content)) {
                    mAdapter.focusEditInfo.etFocusPosition = position - 1;
                    dataBeanList.remove(position);
                    dataBeanList.remove(position - 1);
                    mAdapter.notifyDataChanged(-1, false);
                } else if (TextUtils.isEmpty(((ContentItem) dataBeanList.get(position + 1)).content)) {
                    mAdapter.focusEditInfo.etFocusPosition = position - 1;
                    dataBeanList.remove(position + 1);
                    dataBeanList.remove(position);
                    mAdapter.notifyDataChanged(-1, false);
                } else {
                    mAdapter.focusEditInfo.etFocusPosition = position - 1;
                    dataBeanList.remove(position);
                    mAdapter.notifyDataChanged(-1, false);
                }
            }

            @Override
            public void onClickImage(ContentItem item, int position) {
                // Opens the browser on the full image list. The start index is found by this
                // item's remote URL, or by its local path when it has no URL.
                Intent intent = new Intent(PublishGraphicTutorialsActivity.this, PhotoVideoBrowserActivity.class);
                ArrayList<String> imgList = ForumsPublishUtils.getImgList(dataBeanList);
                intent.putExtra("position", imgList.indexOf(TextUtils.isEmpty(item.picInfo.picUrl) ? item.picInfo.localImagePath : item.picInfo.picUrl));
                intent.putExtra("describe", ForumsPublishUtils.getDescription(dataBeanList));
                intent.putStringArrayListExtra("list", ForumsPublishUtils.getImgList(dataBeanList));
                intent.putExtra("video", ForumsPublishUtils.getVideoList(dataBeanList));
                PublishGraphicTutorialsActivity.this.startActivity(intent);
            }
        });

        mAdapter.setBackListener(new ContentViewHolder.BackListener() {
            @Override
            public void onBack(int position) {
                // When a text row reports a back action and the row above it is also text, that
                // row is removed and the keyboard is hidden.
                if (dataBeanList.size() < 2) return;
                if (dataBeanList.get(position - 1).viewType == 6) {
                    dataBeanList.remove(position);
                    mAdapter.notifyDataChanged(-1, false);
                    KeyBoardUtils.hideInputForce(PublishGraphicTutorialsActivity.this);
                }
            }
        });

    }

    private void initView() {
        mTvTitle.setText("图文教程");
        mBtnTopBarRight.setText("下一步");
        mBtnTopBarRight.setSelected(true);

        // The initial rows are a TitleItem at index 0 and one ContentItem after it.
        dataBeanList = new ArrayList<>();
        TitleItem titleItem = new TitleItem();
        dataBeanList.add(titleItem);

        dataBeanList.add(new ContentItem("00", true));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mAdapter = new PostPublishAdapter();
        mAdapter.setListData(dataBeanList);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Inserts picked media relative to the focused row. It locates the last TitleItem and acts on
     * the focused row according to its kind.
     */
    private void insertImageVideoItem(List<ContentItem> list, FocusEditInfo focusInfo) {
        if (dataBeanList.size() < 2) return;
        // If focus is on the title, media are appended to the end, and the later checks skip
        // because the row at focusPosition is not a ContentItem.
        int focusPosition = focusInfo.etFocusPosition;
        int titlePosition = 0;
        for (int i = 0; i < dataBeanList.size(); i++)
            if (dataBeanList.get(i) instanceof TitleItem) titlePosition = i;
        //点击顶点上方或者底部最后文本框，调整hint的文字
        if (focusPosition <= titlePosition + 1)
            ((ContentItem) dataBeanList.get(dataBeanList.size() - 1)).isHasHint = false;
        // If the focused row is text and must be cut, its content becomes the text before the
        // cursor, minus one trailing newline. The text after the cursor, minus one leading
        // newline, goes into a new ContentItem placed after the inserted media. For example,
        // "ab|cd" gives [..., "ab", media..., "cd"].
        if (focusPosition <= titlePosition)//光标在主题框时插入列表,要在光标不动的情况下插入
            dataBeanList.addAll(ForumsPublishUtils.makeUpInsertList(list, 3));//插入图片或视频
        //首先分割数据，然后再插入图片 全是文字
        if (focusInfo.isNeedCut && dataBeanList.get(focusPosition) instanceof ContentItem
                && ((ContentItem) dataBeanList.get(focusPosition)).isTextContent()) {
            //光标在前半部需要删除后半部的换行\n
            if (focusInfo.focusEditBeforeText.endsWith("\n"))
                focusInfo.focusEditBeforeText = focusInfo.focusEditBeforeText.substring(0, focusInfo.focusEditBeforeText.length() - 1);
            ((ContentItem) dataBeanList.get(focusPosition)).content = focusInfo.focusEditBeforeText;//光标前的文字
        }
        //光标在文字中
        if (dataBeanList.get(focusPosition) instanceof ContentItem
                && ((ContentItem) dataBeanList.get(focusPosition)).isTextContent()) {
            // Without a cut, the media go directly after the focused text row.
            if (focusInfo.isNeedCut) {
                List<ContentItem> list1 = new ArrayList<>();
                list1.addAll(ForumsPublishUtils.makeUpInsertList(list, 4));
                if (focusInfo.focusEditAfterText.startsWith("\n"))
                    focusInfo.focusEditAfterText = focusInfo.focusEditAfterText.substring(1, focusInfo.focusEditAfterText.length());
                ContentItem contentFootItem = new ContentItem("00");
                contentFootItem.content = focusInfo.focusEditAfterText;
                list1.add(contentFootItem);
                dataBeanList.addAll(focusPosition + 1, list1);
            } else {
                dataBeanList.addAll(focusPosition + 1, ForumsPublishUtils.makeUpInsertList(list, 3));
            }
        }


        // A focused media row gets the new media placed right after it.
        if (dataBeanList.get(focusPosition) instanceof ContentItem
                && ((ContentItem) dataBeanList.get(focusPosition)).isImageVideo())
            dataBeanList.addAll(focusPosition + 1, ForumsPublishUtils.makeUpInsertList(list, 2));
        // After any insertion, focus moves to the last row.
        mAdapter.focusEditInfo.etFocusPosition = dataBeanList.size() - 1;
        mAdapter.notifyDataChanged(-1, false);
        KeyBoardUtils.hideInputForce(PublishGraphicTutorialsActivity.this);
    }

    /**
     * Checks the rows and collects, in display order, the text rows that are not blank after
     * trimming and every media row into contentItemList. An empty title, or a media row whose file
     * is gone, stops with a toast and does not open the cover screen.
     */
    private void publish() {

        contentItemList = new ArrayList<>();

        isHaveContent = false;
        for (PostPublishItem a : dataBeanList) {
            if (a.viewType == 5) {
                TitleItem b = (TitleItem) a;
                if (TextUtils.isEmpty(b.title)) {
                    ToastUtil.toastCenter(this,"标题还空着哎~补上吧~");
                    return;
                } else {
                    mTitle = b.title;
                }
            }
            if (a.viewType == 6) {
                ContentItem b = (ContentItem) a;
                // Text rows that are null or only whitespace are left out and do not count as
                // content.
                if(b.content != null)if(!b.content.trim().isEmpty()){
                    contentItemList.add(b);
                    isHaveContent = true;
                }
            }
            if (a.viewType == 7) {
                ContentItem b = (ContentItem) a;
                // Video rows need their local video file to exist. Every media row, videos
                // included, also needs its localImagePath file to exist.
                if (b.picInfo.isVideo() && !new File(b.picInfo.localVideoPath).exists()) {
                    ToastUtil.toastCenter(this,"您所选的视频可能丢了，重新选个呗~");
                    return;
                }
                if (!new File(b.picInfo.localImagePath).exists()) {
                    ToastUtil.toastCenter(this,"您所选的图片可能丢了，重新选个呗~");
                    return;
                }
                contentItemList.add(b);
                isHaveContent = true;
            }
        }

        if (!isHaveContent) {
            ToastUtil.toastCenter(this,"写点什么再发布吧~");
            return;
        }


        // The current cover is passed in so it can be shown again. Publishing continues in
        // onActivityResult under COVER_CODE.
        Intent intent = new Intent(this, TutorialsCoverActivity.class);
        intent.putExtra("pic_cover",mCoverPath);
        startActivityForResult(intent, COVER_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto gets the result first, which routes camera results to takeSuccess.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled picker, are ignored.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 23:
                    // Every picked path is checked before anything is inserted. A zero-length
                    // file, or a video whose first frame can't be read, aborts the whole batch
                    // with a toast.
                    List<String> pathList = Matisse.obtainPathResult(data, this);
                    List<ContentItem> list = new ArrayList<>();
                    for (int i = 0; i < pathList.size(); i++) {
                        String path = pathList.get(i);
                        if (new File(path).length() == 0) {
                            ToastUtil.toastCenter(this, "选择的文件中包含不合法文件，请重新选择");
                            return;
                        }
                        if (MediaTypeUtils.isVideo(path)) {
                            //是视频
                            String coverPath = "";
                            try {
                                coverPath = CommonUtil.getFirstFrame(path);
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtil.toastCenter(this, "视频封面不正确");
                                return;
                            }
                            list.add(new ContentItem("01", ForumsUtils.getVideoItem(coverPath, path)));
                        } else {
                            list.add(new ContentItem("01", ForumsUtils.getImageItem(path)));
                        }
                    }
                    // All picked items are inserted together at the current focus.
                    insertImageVideoItem(list, mAdapter.focusEditInfo);
                    break;
                case SEND_OBJECT_CODE:
                    // The visible-range screen returns its choice under the same cache key that
                    // was written before it was launched.
                    mSendObjectBean = FileCacheManager.getInstance(this).getCache("notice_send_object_bean", SendObjectBean.class);
                    setObjectNum();
                    break;
                case COVER_CODE:
                    // After the cover path is stored, the presenter is started. The getters above
                    // supply the title, content, cover and stids that were gathered.
                    mCoverPath = data.getStringExtra("pic_cover");
                    presenter.publish();
                    break;
            }
        }
    }

    private void setObjectNum() {
        // Sets the label to "all students visible", or to the count of selected students.
        if (mSendObjectBean.selectAll) {
            mTvText.setText("全部学员可见");
        } else {
            mTvText.setText("已选学员" + mSendObjectBean.mAllStuList.size() + "人");
        }
    }

    /**
     * Wraps TakePhotoImpl through TakePhotoInvocationHandler bound to this activity. The wrapped
     * calls then go through invoke() for a permission check.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // WAIT means a permission request is pending, so the call's parameters are kept to be
        // replayed later.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Uses the stored invokeParam to continue or drop the pending TakePhoto call.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public void onBackPressed() {
        checkSave();
        // Leaves at once when nothing has been entered. Otherwise it asks for confirmation first.
        if(!isHaveTitle && !isHaveContent) {
            super.onBackPressed();
        }else {
            DialogUtil.showTipsDialog(this,"确认取消上传教程？","我再看看","确认取消",new DialogUtil.CommonHintCallBack(){

                @Override
                public void onRightClick() {
                    // Calls the superclass method directly, so this override and its dialog are
                    // not run again.
                    PublishGraphicTutorialsActivity.super.onBackPressed();
                }

                @Override
                public void onLeftClick() {
                }
            });
        }
    }

    @OnClick({
            R.id.btn_top_bar_right,
            R.id.img_select_image,
            R.id.img_take_image,
            R.id.img_keyboard,
            R.id.btn_top_bar_left,
            R.id.tv_text,
            R.id.fl_recycler
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_bar_left:
                onBackPressed();
                break;
            case R.id.btn_top_bar_right:
                publish();
                break;
            case R.id.img_select_image:
                KeyBoardUtils.hideInputForce(this);
                // Caps media at 15 in total, and the picker allows only what remains. For example,
                // with 4 already placed, up to 11 can be chosen.
                if (ForumsUtils.getSelectedImageCount(dataBeanList) >= 15) {
                    ToastUtil.toastCenter(this, "你最多只能选择15个图片或视频");
                    return;
                }
                MatissePhotoHelper.selectPhotoOrVideo(this, 15 - ForumsUtils.getSelectedImageCount(dataBeanList), 15 - ForumsUtils.getSelectedImageCount(dataBeanList), false);
                break;
            case R.id.img_take_image:
                KeyBoardUtils.hideInputForce(this);
                // A camera shot comes back through takeSuccess.
                TakePhotoHelper helper = new TakePhotoHelper(this, getTakePhoto(), false);
                helper.selectByCamera();
                break;
            case R.id.fl_recycler:
                // Tapping the area around the list focuses the last row.
                mAdapter.focusEditInfo.etFocusPosition = dataBeanList.size() - 1;
                mAdapter.notifyDataChanged(dataBeanList.size() - 1, true);
                break;
            case R.id.img_keyboard:
                // Toggles the keyboard. When it is shown, it is hidden. Otherwise the focused row
                // is renotified with true, the same way a tap on the list area is handled.
                if (KeyBoardUtils.isSoftShowing(this)) {
                    mImgKeyboard.setImageResource(R.mipmap.jianpan_ico);
                    KeyBoardUtils.hideInputForce(this);
                } else {
                    mImgKeyboard.setImageResource(R.mipmap.jianpan_down_ico);
                    mAdapter.notifyDataChanged(mAdapter.focusEditInfo.etFocusPosition, true);
                }
                break;
            case R.id.tv_text:
                Intent intent =new Intent(this, VisibleRangeSelectActivity.class);
                intent.putExtra("send_object_from_type","04");
                intent.putExtra("no_cancel_stu_list",(Serializable) replyStuList);
                // The current selection is cached before launch so the range screen can start from
                // it.
                FileCacheManager.getInstance(this).cacheFile("notice_send_object_bean",mSendObjectBean);
                startActivityForResult(intent,SEND_OBJECT_CODE);
                break;
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        // Inserts the camera photo's original path as one image row at the focused position.
        if (result != null) {
            String imgPath = result.getImage().getOriginalPath();
            List<ContentItem> list = new ArrayList<>();
            list.add(new ContentItem("01", ForumsUtils.getImageItem(imgPath)));
            insertImageVideoItem(list, mAdapter.focusEditInfo);
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // Camera failures and cancellations are only logged, and the rows are left unchanged.
        Debug.log(d, msg);
    }

    @Override
    public void takeCancel() {
        Debug.log(d, "取消拍摄");
    }

    @Override
    public void onSuccess() {
        ToastUtil.toastCenter(this,"发布成功");
        // Reports success to the caller and closes the screen.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFail(String msg) {
        // Shows the failure message and keeps the screen open, so the tutorial can be published
        // again.
        ToastUtil.toastCenter(this,msg);
    }
}
