/*
 * Runs a form for writing a homework assignment: a title, content, up to nine images or videos
 * with descriptions, one link, one recorded audio clip and a set of target students. The activity
 * is the view side of CreateHomeworkContract. The presenter reads the form through getCommitBean,
 * getImgPaths, getVideoPaths, getDescribes and getSendObjectJson, and answers through setDraftNum,
 * the setImgUrl/setVideoUrl/setAudioUrl setters and the onSuccess/onFail callbacks. The media grid
 * keeps three index-aligned lists, with a default placeholder tile always last in
 * mPicVideoDataList. Child screens report back through onActivityResult by request code, and the
 * form can be prefilled from an edit bean in the launch intent or from a chosen draft.
 */
package com.brarerio.android.vgbox.presentation.after_class.homework.create_homework;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.android.vgbox.bean.HomeworkBean;
import com.brarerio.android.vgbox.bean.HomeworkDraftsBean;
import com.brarerio.android.vgbox.bean.PicVideoData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.community.pic_video.CreateShareAddDescActivity;
import com.brarerio.android.vgbox.fragment.community.pic_video.MatissePhotoHelper;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.PicVideoAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.PicVideoViewHolder;
import com.brarerio.android.vgbox.matisse.Matisse;
import com.brarerio.android.vgbox.presentation.after_class.homework.create_homework.record_audio.RecordAudioDialog;
import com.brarerio.android.vgbox.presentation.after_class.homework.homework_draft.HomeworkDraftsActivity;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.select_on_stu_list.select_result.ResultBean;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.send_object.SendObjectActivity;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.send_object.SendObjectBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;
import com.brarerio.android.vgbox.widget.AudioPlayer;
import com.brarerio.android.vgbox.widget.DialogMultiSelect;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The save button is enabled only while the title is non-blank and at least one student is
 * selected. checkSave re-evaluates this after every change that could affect it.
 */
public class CreateHomeworkActivity extends BaseActivity implements CreateHomeworkContract.View {

    /**
     * Intent extra key for the students already assigned when editing; setViewFromEditBean turns
     * them into the current selection.
     */
    public static final String SEND_STU_BEAN = "send_stu_bean";
    /**
     * Intent extra key for students that SendObjectActivity receives as no_cancel_stu_list.
     */
    public static final String REPLY_STU_BEAN = "reply_stu_bean";//不能取消的
    /**
     * Intent extra key for a HomeworkBean.DataBean; its presence sets isEditFlg, so save calls
     * updateHomework instead of commitHomework.
     */
    public static final String EDIT_BEAN = "edit_bean";
    /**
     * onActivityResult also handles request code 1 (description editor) and 23 (media picker), so
     * these codes must stay distinct from those values.
     */
    private static final int SEND_OBJECT_CODE = 2;
    private static final int DRAFT_CODE = 3;
    private static final int LINK_CODE = 4;

    @BindView(R.id.et_title)
    EditText mEtTitle;//标题
    @BindView(R.id.rv_img)
    RecyclerView mRvImg;//图片
    @BindView(R.id.et_content)
    EditText mEtContent;//内容
    @BindView(R.id.tv_link_title)
    TextView mTvLinkTitle;
    @BindView(R.id.tv_audio_title)
    TextView mTvAudioTitle;
    @BindView(R.id.iv_delete_audio)
    ImageView mIvDeleteAudio;
    @BindView(R.id.iv_delete_link)
    ImageView mIvDeleteLink;
    @BindView(R.id.rl_insert_audio)
    RelativeLayout mRlInsertAudio;
    @BindView(R.id.rl_insert_link)
    RelativeLayout mRlInsertLink;
    @BindView(R.id.rl_audio_player)
    RelativeLayout mRlAudioPlayer;
    @BindView(R.id.tv_drafts)
    TextView mTvDrafts;
    @BindView(R.id.tv_objects_num)
    TextView mTvObjectsNum;//已选学员人数
    @BindView(R.id.tv_save)
    TextView mTvSave;
    /**
     * Current student selection. It is replaced as a whole by the start extra, the cached result
     * of SendObjectActivity or a draft's personnel JSON, so no reference to it should be held
     * across those points.
     */
    private SendObjectBean mSendObjectBean;
    /**
     * The one mutable payload that the presenter reads through getCommitBean. Link and audio
     * handlers fill it piece by piece, and save or the draft dialog copy the text fields into it
     * just before submitting.
     */
    private HomeworkCommitBean mCommitBean;
    /**
     * Shown at the end of onCreate and dismissed in setDraftNum once the draft count arrives.
     */
    private KProgressHUD mHud;

    private DialogMultiSelect dialogMultiSelect;//退出对话框

    private CreateHomeworkContract.Presenter presenter;

    private PicVideoAdapter picVideoAdapter;
    /**
     * Backs the media grid; its last entry is always the isDefault placeholder, so the number of
     * real items is size() - 1.
     */
    private List<PicVideoData> mPicVideoDataList;

    /**
     * imageFiles and videoPath hold one entry per real item, at the same index as in
     * mPicVideoDataList. Images picked from the gallery get an empty video path.
     */
    private List<String> imageFiles;
    private List<String> videoPath;
    /**
     * Records which tile opened the description editor, so the result for request code 1 can be
     * written back to it.
     */
    private PicVideoData curSelection;
    private int currentPos;

    /**
     * Player for the current audio clip; it is released before being replaced and when the audio
     * is deleted.
     */
    private AudioPlayer mAudioPlayer;

    /**
     * Set once a draft is loaded. Together with mDraftId it decides between updateDraft and
     * saveDraft, and whether the draft is deleted after a successful publish.
     */
    private boolean isFromDraft;//来自草稿试图初始化
    /**
     * True only when the screen was opened with EDIT_BEAN.
     */
    private boolean isEditFlg;
    private List<HomeworkBean.SendBean> allStuList;
    private List<HomeworkBean.SendBean> replyStuList;

    /**
     * Launches the screen with students already chosen under "arg_data"; getIntentData applies
     * them.
     */
    public static void start(Context context, SendObjectBean sendObjectBean) {
        Intent starter = new Intent(context, CreateHomeworkActivity.class);
        starter.putExtra("arg_data", sendObjectBean);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_homework);
        unbinder = ButterKnife.bind(this);
        // initData and initImageRecyclerView must run before getIntentData, because prefilling
        // calls addItem and checkSave. Those need the beans, presenter, lists and adapter created
        // here.
        initView();
        initData();
        initImageRecyclerView();
        initListener();
        getIntentData();
        // The HUD stays up until the presenter's draft count reaches setDraftNum.
        mHud.show();
        presenter.getDraftsNum();
    }

    //编辑的回显数据
    private void getIntentData() {
        HomeworkBean.DataBean bean = (HomeworkBean.DataBean) getIntent().getSerializableExtra(EDIT_BEAN);
        allStuList = (List<HomeworkBean.SendBean>) getIntent().getSerializableExtra(SEND_STU_BEAN);
        replyStuList = (List<HomeworkBean.SendBean>) getIntent().getSerializableExtra(REPLY_STU_BEAN);
        // A non-null edit bean switches the screen to edit mode and fills every field from it.
        if (bean != null) {
            isEditFlg = true;
            setViewFromEditBean(bean);
        }
        // Because this runs after setViewFromEditBean, an "arg_data" selection replaces any
        // students loaded from SEND_STU_BEAN.
        if (getIntent().getSerializableExtra("arg_data") != null) {
            mSendObjectBean = ((SendObjectBean) getIntent().getSerializableExtra("arg_data"));
            setObjectNum();//设置已选学员人数
            checkSave();
        }
    }

    private void initView() {
        // Save starts unselected and disabled; checkSave is the only place that turns it on.
        mTvSave.setSelected(false);
        mTvSave.setEnabled(false);
    }

    private void initData() {
        mSendObjectBean = new SendObjectBean();
        mCommitBean = new HomeworkCommitBean();
        mHud = HUDUtils.create(this);
        presenter = new CreateHomeworkPresenter(this, this);
    }

    private void initImageRecyclerView() {
        // Three-column grid. Each tile gets 4dp on the left and right, so neighbouring tiles are
        // 8dp apart.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mRvImg.setLayoutManager(gridLayoutManager);
        mRvImg.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = SizeUtil.dip2px(CreateHomeworkActivity.this, 4);
                outRect.right = SizeUtil.dip2px(CreateHomeworkActivity.this, 4);
            }
        });
        mPicVideoDataList = new ArrayList<>();
        imageFiles = new ArrayList<>();
        videoPath = new ArrayList<>();
        picVideoAdapter = new PicVideoAdapter();
        picVideoAdapter.setSpanCount(3);
        // The placeholder tile is added once here; addItem always inserts before it.
        PicVideoData data = new PicVideoData();
        data.isDefault = true;
        mPicVideoDataList.add(data);
        picVideoAdapter.setListData(mPicVideoDataList);
        mRvImg.setAdapter(picVideoAdapter);

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Tiles can be dragged in all four directions. swipeFlags is 0, so swipe is
                // disabled and onSwiped is never reached.
                int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP
                        | ItemTouchHelper.DOWN;
                int swipeFlags = 0;
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
            }

            @Override
            public boolean isLongPressDragEnabled() {
                // Dragging starts only through startDrag in onLongClick, which excludes the last
                // (placeholder) position.
                return false;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                // A move involving view type 1, or one onto the last position, leaves the lists as
                // they are but still returns true. That keeps the placeholder at the end.
                if (target.getItemViewType() == 1 || viewHolder.getItemViewType() == 1 ||
                        toPosition == mPicVideoDataList.size() - 1) {
                    return true;
                }
                // All three lists are reordered together to keep them index-aligned. For example,
                // moving 0 to 2 removes item 0 from each list and reinserts it at index 2.
                PicVideoData img = mPicVideoDataList.remove(fromPosition);
                String path = imageFiles.remove(fromPosition);
                String url = videoPath.remove(fromPosition);
                mPicVideoDataList.add(toPosition, img);
                imageFiles.add(toPosition, path);
                videoPath.add(toPosition, url);
                picVideoAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }
        });
        itemTouchHelper.attachToRecyclerView(mRvImg);

        picVideoAdapter.setImgListener(new PicVideoAdapter.ImgListener() {
            @Override
            public void onClickButton() {
                // The limit counts real items only. With 4 already added, the picker is opened
                // with 9 - 4 = 5 as both count arguments.
                if (imageFiles.size() >= 9) {
                    ToastUtil.toastCenter(CreateHomeworkActivity.this, "你最多只能选择9个图片或视频");
                    return;
                }
                MatissePhotoHelper.selectPhotoOrVideo(CreateHomeworkActivity.this,
                        9 - imageFiles.size(), 9 - imageFiles.size(), false);

            }

            @Override
            public void onClickImg(PicVideoData data, PicVideoViewHolder holder) {
                // The browser receives the tapped position together with the describe JSON, the
                // image list and the video list. All of these share the same indexing because the
                // placeholder is last and excluded.
                Intent intent = new Intent(CreateHomeworkActivity.this, PhotoVideoBrowserActivity.class);
                intent.putExtra("position", holder.getAdapterPosition());
                intent.putExtra("describe", getDescribes());
                intent.putStringArrayListExtra("list", (ArrayList<String>) imageFiles);
                intent.putExtra("video", (ArrayList<String>) videoPath);
                startActivity(intent);
            }

            @Override
            public void onLongClick(PicVideoData data, PicVideoViewHolder holder) {
                // Long-pressing the placeholder does nothing; every other tile starts a drag.
                if (holder.getAdapterPosition() < mPicVideoDataList.size() - 1) {
                    itemTouchHelper.startDrag(holder);
                }
            }
        });
        picVideoAdapter.setDescListener(new PicVideoAdapter.DescListener() {
            @Override
            public void onClick(PicVideoData data, PicVideoViewHolder holder) {
                Intent intent = new Intent(CreateHomeworkActivity.this, CreateShareAddDescActivity.class);
                // The editor gets the current description and a type chosen by whether the item
                // has a non-empty video path.
                intent.putExtra("arg_desc", data.description);
                if (!TextUtils.isEmpty(data.videoPath)) {
                    intent.putExtra("desc_type", "video_desc");
                } else {
                    intent.putExtra("desc_type", "img_desc");
                }
                // curSelection and currentPos must be set before launching, because
                // onActivityResult uses currentPos to find the tile.
                curSelection = data;
                currentPos = holder.getAdapterPosition();
                startActivityForResult(intent, 1);
            }
        });

        picVideoAdapter.setDelListener(new PicVideoAdapter.DelListener() {
            @Override
            public void onClick(PicVideoData data, PicVideoViewHolder holder) {
                // The tapped index is removed from all three lists at once so they stay aligned.
                // The placeholder is untouched and remains last.
                int pos = holder.getAdapterPosition();
                mPicVideoDataList.remove(pos);
                imageFiles.remove(pos);
                videoPath.remove(pos);
                picVideoAdapter.setListData(mPicVideoDataList);
                picVideoAdapter.notifyItemRemoved(pos);
                checkSave();
            }
        });
    }

    private void initListener() {
        // Title input is capped at 20 characters and content at 1000, each with its own toast
        // text.
        CommonUtil.setMaxInputFilter(this, mEtTitle, 20, "不能超过20字");
        CommonUtil.setMaxInputFilter(this, mEtContent, 1000, "不能超过1000字");
        mEtTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each title edit re-runs checkSave, since a blank title disables save.
                checkSave();
            }
        });
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Content edits also re-run checkSave, although checkSave's condition reads only
                // the title and the student count.
                checkSave();
            }
        });
    }

    private void checkSave() {
        // Selected and enabled state always follow the same condition. A title of only spaces
        // trims to empty and keeps save off.
        mTvSave.setSelected(!TextUtils.isEmpty(mEtTitle.getText().toString().trim())
                && mSendObjectBean.mAllStuList.size() > 0);
        mTvSave.setEnabled(!TextUtils.isEmpty(mEtTitle.getText().toString().trim())
                && mSendObjectBean.mAllStuList.size() > 0);
    }

    //发布
    private void save() {
        // Title and content are trimmed before they are copied into the commit bean.
        mCommitBean.mTitle = mEtTitle.getText().toString().trim();
        mCommitBean.mContent = mEtContent.getText().toString().trim();
        // Joins the students' stid values with commas and drops the trailing comma. Students 11
        // and 12 give "11,12"; an empty selection gives "".
        StringBuffer buffer = new StringBuffer();
        for (ResultBean resultBean : mSendObjectBean.mAllStuList) {
            buffer.append(resultBean.stid + ",");
        }
        if (buffer.length() > 0) {
            buffer.deleteCharAt(buffer.length() - 1);
        }
        mCommitBean.mStIds = buffer.toString();
        // Edit mode updates the existing homework; otherwise a new one is committed.
        if (isEditFlg) {
            presenter.updateHomework();
        } else {
            presenter.commitHomework();
        }

    }

    private void setObjectNum() {
        List<ResultBean> mAllStuList = mSendObjectBean.mAllStuList;
        // A null or empty selection clears the label; otherwise it shows the student count.
        if (mAllStuList == null || mAllStuList.size() == 0) {
            mTvObjectsNum.setText("");
        } else {
            mTvObjectsNum.setText("已选学员" + mSendObjectBean.mAllStuList.size() + "人");
        }
    }

    //编辑时回显页面
    private void setViewFromEditBean(HomeworkBean.DataBean bean) {
        // The homework id is kept so that updateHomework targets this record.
        mCommitBean.mHomeworkId = bean.id;
        mEtTitle.setText(bean.title);
        // Places the cursor after the prefilled title.
        mEtTitle.setSelection(mEtTitle.getText().length());
        mEtContent.setText(bean.content);
        //图片
        if (!TextUtils.isEmpty(bean.contentpicurl)) {
            // contentpicurl is a comma-separated list of picture paths. contentvideo and
            // picdescribe are JSON string arrays matched to it by index; when either is empty, an
            // all-null array of the same length is used. For example, "a.jpg,b.jpg" with no video
            // data gives two image tiles.
            String[] array = bean.contentpicurl.split(",");
            String[] videoPaths = TextUtils.isEmpty(bean.contentvideo)
                    ? new String[array.length] : new Gson().fromJson(bean.contentvideo, String[].class);
            String[] contents = TextUtils.isEmpty(bean.picdescribe)
                    ? new String[array.length] : new Gson().fromJson(bean.picdescribe, String[].class);
            for (int i = 0; i < array.length; i++) {
                addItem(new PicVideoData(StringUtils.handleString(videoPaths[i]), array[i],
                        StringUtils.handleString(contents[i]), false));
            }
        }

        // The link label falls back to "插入链接" when there is no title. The link row is marked
        // selected when a URL exists.
        mCommitBean.mLinkTitle = bean.linkname;
        mCommitBean.mLinkUrl = bean.linkurl;
        mTvLinkTitle.setText(TextUtils.isEmpty(mCommitBean.mLinkTitle) ? "插入链接" : mCommitBean.mLinkTitle);
        mRlInsertLink.setSelected(!TextUtils.isEmpty(mCommitBean.mLinkUrl));
        // The delete icon is hidden when the URL is empty or equals the clipboard hint text;
        // otherwise it is shown.
        mIvDeleteLink.setVisibility(TextUtils.isEmpty(mCommitBean.mLinkUrl)
                || TextUtils.equals(bean.linkurl, "剪切板中未检测到有效链接，再次点击插入链接可重新编辑") ? View.GONE : View.VISIBLE);
        //音频
        mCommitBean.mAudioPath = bean.voiceurl;
        // The stored voicelength is converted by CommonUtil.recordTimeLength before being kept as
        // the audio length.
        mCommitBean.mAudioLength = CommonUtil.recordTimeLength(bean.voicelength);
        mRlAudioPlayer.setVisibility(TextUtils.isEmpty(mCommitBean.mAudioPath) ? View.GONE : View.VISIBLE);
        mRlInsertAudio.setSelected(!TextUtils.isEmpty(mCommitBean.mAudioPath));
        mIvDeleteAudio.setVisibility(!TextUtils.isEmpty(mCommitBean.mAudioPath) ? View.VISIBLE : View.GONE);
        // A player is created only when an audio path exists.
        if (!TextUtils.isEmpty(mCommitBean.mAudioPath)) {
            mAudioPlayer = new AudioPlayer(CreateHomeworkActivity.this,
                    mCommitBean.mAudioPath, mCommitBean.mAudioLength);
        }
        // Each student is added to both mStuList and mAllStuList. Only the id, stid and name fields
        // are filled, and id is taken from stid.
        if (allStuList != null && allStuList.size() > 0) {
            mSendObjectBean.mStuList.clear();
            mSendObjectBean.mAllStuList.clear();
            for (int i = 0; i < allStuList.size(); i++) {
                ResultBean resultBean = new ResultBean();
                resultBean.id = allStuList.get(i).stid;
                resultBean.stid = allStuList.get(i).stid;
                resultBean.name = allStuList.get(i).stname;
                mSendObjectBean.mStuList.add(resultBean);
                mSendObjectBean.mAllStuList.add(resultBean);
            }
            setObjectNum();//设置已选学员人数
        }
        // Re-evaluates save now that the title and students may have been filled.
        checkSave();
    }


    //从草稿箱的结果回显页面
    private void setViewFromDraft(HomeworkDraftsBean.DataBean bean) {
        // Clears the form and restores a lone placeholder before applying the draft. This keeps
        // the previous grid, text and students from mixing with the draft's content.
        mEtTitle.setText("");
        mEtContent.setText("");
        imageFiles.clear();
        videoPath.clear();
        mPicVideoDataList.clear();
        PicVideoData data = new PicVideoData();
        data.isDefault = true;
        mPicVideoDataList.add(data);
        picVideoAdapter.notifyDataSetChanged();
        // A fresh selection is used, so students chosen earlier are dropped unless the draft
        // carries personnel.
        mSendObjectBean = new SendObjectBean();
        isFromDraft = true;
        // The draft id is kept so a later draft save becomes updateDraft and a publish can delete
        // the draft.
        mCommitBean.mDraftId = bean.id;
        mEtTitle.setText(TextUtils.isEmpty(bean.title) ? "" : bean.title);
        mEtContent.setText(TextUtils.isEmpty(bean.content) ? "" : bean.content);
        //图片
        if (!TextUtils.isEmpty(bean.contentpicurl)) {
            String[] array = bean.contentpicurl.split(",");

            String[] videoPaths = TextUtils.isEmpty(bean.contentvideo)
                    ? new String[array.length] : new Gson().fromJson(bean.contentvideo, String[].class);
            String[] contents = TextUtils.isEmpty(bean.picdescribe)
                    ? new String[array.length] : new Gson().fromJson(bean.picdescribe, String[].class);
            // Builds tiles from the same parallel arrays as the edit path: comma-separated
            // pictures plus JSON arrays of videos and descriptions.
            for (int i = 0; i < array.length; i++) {
                addItem(new PicVideoData(StringUtils.handleString(videoPaths[i]), array[i],
                        StringUtils.handleString(contents[i]), false));
            }
        }
        mCommitBean.mLinkTitle = bean.linkname;
        mCommitBean.mLinkUrl = bean.linkurl;
        mTvLinkTitle.setText(TextUtils.isEmpty(mCommitBean.mLinkTitle) ? "插入链接" : mCommitBean.mLinkTitle);
        mRlInsertLink.setSelected(!TextUtils.isEmpty(mCommitBean.mLinkUrl));
        mIvDeleteLink.setVisibility(TextUtils.isEmpty(mCommitBean.mLinkUrl)
                || TextUtils.equals(bean.linkurl, "剪切板中未检测到有效链接，再次点击插入链接可重新编辑") ? View.GONE : View.VISIBLE);
        //音频
        mCommitBean.mAudioPath = bean.voiceurl;
        mCommitBean.mAudioLength = CommonUtil.recordTimeLength(bean.voicelength);
        mRlAudioPlayer.setVisibility(TextUtils.isEmpty(mCommitBean.mAudioPath) ? View.GONE : View.VISIBLE);
        mRlInsertAudio.setSelected(!TextUtils.isEmpty(mCommitBean.mAudioPath));
        mIvDeleteAudio.setVisibility(TextUtils.isEmpty(mCommitBean.mAudioPath) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(mCommitBean.mAudioPath)) {
            mAudioPlayer = new AudioPlayer(CreateHomeworkActivity.this,
                    mCommitBean.mAudioPath, mCommitBean.mAudioLength);
        }
        // personnel holds a JSON SendObjectBean; when present, it replaces the fresh selection
        // created above.
        if (!TextUtils.isEmpty(bean.personnel)) {
            mSendObjectBean = new Gson().fromJson(bean.personnel, new TypeToken<SendObjectBean>() {
            }.getType());
        }
        setObjectNum();//设置已选学员人数
        checkSave();
    }

    /*
     *设置草稿箱数量
     */
    @Override
    public void setDraftNum(int num) {
        // The drafts entry is shown only for a positive count, but its text is updated either way.
        mTvDrafts.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
        mTvDrafts.setText("草稿箱(" + num + ")");
        // Closes the HUD opened in onCreate, if it is still showing.
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
    }

    @Override
    public HomeworkCommitBean getCommitBean() {
        return mCommitBean;
    }

    @Override
    public void onSuccess() {
        // Presenter callbacks that arrive after the screen has started finishing are ignored.
        if (isFinishing()) {
            return;
        }
        presenter.showLoading(false);
        ToastUtil.toastCenter(this, "发布成功");
        // Publishing from a loaded draft also deletes that draft, and only when its id is
        // non-empty.
        if (isFromDraft && !TextUtils.isEmpty(mCommitBean.mDraftId)) {
            presenter.deleteDraft(mCommitBean.mDraftId);
        }
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFail(String msg) {
        if (isFinishing()) {
            return;
        }
        // Re-enables the save button that was disabled on tap, so the user can retry. It is posted
        // to the UI thread so it works whichever thread makes the callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTvSave.setEnabled(true);
            }
        });
        presenter.showLoading(false);
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void onSuccessDraft() {
        // After a successful draft save the screen closes; on failure, it stays open with the
        // message.
        presenter.showLoading(false);
        ToastUtil.toastCenter(this, "保存成功");
        finish();
    }

    @Override
    public void onFailDraft(String msg) {
        presenter.showLoading(false);
        ToastUtil.toastCenter(this, msg);
    }

    //草稿箱
    private void showDialog() {
        // "保存草稿" saves the form as a draft; "不保存" closes the screen without saving.
        String[] stringsDy = new String[]{"保存草稿", "不保存"};
        boolean[] booleanArrayDy = new boolean[]{true, false};
        dialogMultiSelect = new DialogMultiSelect(CreateHomeworkActivity.this,
                stringsDy, booleanArrayDy, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i) {
                    case 0:
                        // Copies the trimmed text into the commit bean and joins ResultBean.id
                        // values with commas. save joins stid values instead; for students loaded
                        // in setViewFromEditBean both fields hold the same value.
                        mCommitBean.mTitle = mEtTitle.getText().toString().trim();
                        mCommitBean.mContent = mEtContent.getText().toString().trim();
                        StringBuffer buffer = new StringBuffer();
                        for (ResultBean resultBean : mSendObjectBean.mAllStuList) {
                            buffer.append(resultBean.id + ",");
                        }
                        if (buffer.length() > 0) {
                            buffer.deleteCharAt(buffer.length() - 1);
                        }
                        mCommitBean.mStIds = buffer.toString();
                        // A draft loaded earlier with a known id is updated; anything else is
                        // saved as a new draft.
                        if (isFromDraft && !TextUtils.isEmpty(mCommitBean.mDraftId)) {
                            presenter.updateDraft();
                        } else {
                            presenter.saveDraft();
                        }
                        break;
                    case 1://不保存
                        finish();
                        break;
                }
                // The dialog is dismissed after either choice.
                dialogMultiSelect.dismiss();
            }
        });
        dialogMultiSelect.setFormat(1);
        dialogMultiSelect.show();
    }

    @OnClick({R.id.iv_finish, R.id.rl_send_object, R.id.tv_drafts, R.id.tv_save
            , R.id.rl_insert_link, R.id.iv_delete_link
            , R.id.rl_insert_audio, R.id.iv_delete_audio})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                // The back icon shares onBackPressed's check for unsaved input.
                onBackPressed();
                break;
            case R.id.rl_send_object:
                // Opens the student picker with type "03". The current selection goes through the
                // file cache under "notice_send_object_bean", and the same key is read back on
                // result.
                Intent intent = new Intent(CreateHomeworkActivity.this, SendObjectActivity.class);
                intent.putExtra("send_object_from_type", "03");
                intent.putExtra("no_cancel_stu_list", (Serializable) replyStuList);
                FileCacheManager.getInstance(this).cacheFile("notice_send_object_bean", mSendObjectBean);
                startActivityForResult(intent, SEND_OBJECT_CODE);
                break;
            case R.id.tv_drafts:
                startActivityForResult(new Intent(CreateHomeworkActivity.this, HomeworkDraftsActivity.class), DRAFT_CODE);
                break;
            case R.id.tv_save:
                //保存（发布）
                mTvSave.setEnabled(false);
                save();
                break;
            case R.id.rl_insert_link:
                //编辑链接工具
                Intent itLink = new Intent(CreateHomeworkActivity.this, InsertLinkActivity.class);
                itLink.putExtra("link_title", mCommitBean.mLinkTitle);
                itLink.putExtra("link_url", mCommitBean.mLinkUrl);
                startActivityForResult(itLink, LINK_CODE);
                break;
            case R.id.iv_delete_link:
                // "00" deletes the link and "01" deletes the audio; showDeleteDialog uses these
                // codes to decide what to clear.
                showDeleteDialog("00");
                break;
            case R.id.rl_insert_audio:
                showRecordAudioDialog();
                break;
            case R.id.iv_delete_audio:
                showDeleteDialog("01");
                break;
        }
    }

    // 删除链接(00)和录音(01)
    private void showDeleteDialog(String type) {
        // Shows a confirmation dialog whose wording names the link or the audio. Only the
        // right-hand "确定删除" button changes state.
        DialogUtil.showCommonHintDialog(this,
                "提示",
                "是否确定删除" + (TextUtils.equals(type, "00") ? "链接" : "音频") + "？",
                "取消",
                "确定删除",
                new int[]{0, 0, 0, R.color.weilai_color_112},
                new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRightClick() {
                        if (TextUtils.equals(type, "00")) {
                            // Empty strings mark the link as absent for onBackPressed and for the
                            // link editor's next prefill.
                            mCommitBean.mLinkTitle = "";
                            mCommitBean.mLinkUrl = "";
                            mTvLinkTitle.setText("插入链接");
                            mRlInsertLink.setSelected(false);
                            mIvDeleteLink.setVisibility(View.GONE);
                        } else if (TextUtils.equals(type, "01")) {
                            // Clears the audio path and length, hides the audio controls and
                            // releases any existing player.
                            mCommitBean.mAudioPath = "";
                            mCommitBean.mAudioLength = 0;
                            mRlInsertAudio.setSelected(false);
                            mIvDeleteAudio.setVisibility(View.GONE);
                            mRlAudioPlayer.setVisibility(View.GONE);
                            if (mAudioPlayer != null) {
                                mAudioPlayer.release();
                            }
                        }
                        checkSave();
                    }
                });
    }

    @Override
    public void setImgUrl(String imgUrl, int pos) {
        // Replaces the path at pos in both imageFiles and the grid item, keeping them aligned; pos
        // must be the index of a real item.
        imageFiles.set(pos, imgUrl);
        mPicVideoDataList.get(pos).imgPath = imgUrl;
    }

    @Override
    public void setVideoUrl(String videoUrl, int pos) {
        // Same alignment rule as setImgUrl, applied to the video path lists.
        videoPath.set(pos, videoUrl);
        mPicVideoDataList.get(pos).videoPath = videoUrl;
    }

    @Override
    public void setAudioUrl(String audioUrl) {
        mCommitBean.mAudioPath = audioUrl;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; cancelled child screens leave the form unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request code 23 carries the media picker's result, which is read through
                // Matisse.obtainPathResult.
                case 23:
                    for (int i = 0; i < Matisse.obtainPathResult(data, this).size(); i++) {
                        String path = Matisse.obtainPathResult(data, this).get(i);
                        // The extension check ignores case, so "clip.MP4" becomes a video tile
                        // whose thumbnail is its first frame. Any other path becomes an image with
                        // an empty video path.
                        if (path.toLowerCase().endsWith(".mp4") || path.toLowerCase().endsWith(".avi")
                                || path.toLowerCase().endsWith(".3gp")) {
                            addItem(new PicVideoData(path, CommonUtil.getFirstFrame(path), null, false));
                        } else {
                            addItem(new PicVideoData("", path, null, false));
                        }
                    }
                    break;
                case 1:
                    // Writes the edited description to the tile at currentPos. The local variable
                    // shadows the field, and the field only gates the update.
                    if (curSelection != null) {
                        String description = data.getStringExtra("arg_desc");
                        PicVideoData curSelection = mPicVideoDataList.get(currentPos);
                        Debug.log("CURRENT DESCRIPTION:", description);
                        curSelection.description = description;
                        picVideoAdapter.notifyItemChanged(currentPos);
                    }
                    break;
                case SEND_OBJECT_CODE:
                    // Reads back the selection that SendObjectActivity left under the same cache
                    // key written before launch.
                    mSendObjectBean = FileCacheManager.getInstance(this).getCache(
                            "notice_send_object_bean", SendObjectBean.class);
                    setObjectNum();//设置已选学员人数
                    checkSave();
                    break;
                case DRAFT_CODE:
                    // Refreshes the draft count, then loads the chosen draft from the "draft_bean"
                    // extra.
                    presenter.getDraftsNum();//更新草稿箱个数
                    setViewFromDraft((HomeworkDraftsBean.DataBean) data.getSerializableExtra("draft_bean"));
                    break;
                case LINK_CODE:
                    // A returned link always shows its title, marks the row selected and shows the
                    // delete icon.
                    mCommitBean.mLinkTitle = data.getStringExtra("link_title");
                    mCommitBean.mLinkUrl = data.getStringExtra("link_url");
                    mTvLinkTitle.setText(mCommitBean.mLinkTitle);
                    mRlInsertLink.setSelected(true);
                    mIvDeleteLink.setVisibility(View.VISIBLE);
                    checkSave();
                    break;
            }
        }
    }

    /**
     * Inserts before the placeholder and appends to the parallel lists. For example, [A,
     * placeholder] becomes [A, B, placeholder] and imageFiles becomes [a, b]; this requires the
     * placeholder to be present.
     */
    public void addItem(PicVideoData data) {
        mPicVideoDataList.add(mPicVideoDataList.size() - 1, data);
        imageFiles.add(data.imgPath);
        videoPath.add(data.videoPath);
        picVideoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Leaves without asking only when title, content, media, audio and link are all empty;
        // size() <= 1 means only the placeholder remains. The student selection is not part of
        // this check.
        if (TextUtils.isEmpty(mEtTitle.getText().toString().trim())
                && TextUtils.isEmpty(mEtContent.getText().toString().trim())
                && mPicVideoDataList.size() <= 1
                && TextUtils.isEmpty(mCommitBean.mAudioPath)
                && TextUtils.isEmpty(mCommitBean.mLinkUrl)) {
            finish();
        } else {
            showDialog();
        }
    }

    @Override
    protected String getCacheKeys() {
        // Returns two cache keys joined by a comma, each ending with the current user's cache key
        // suffix.
        return "appNoticeObjectNum" + UserRepository.getInstance().getCacheKeySuffix()
                + ",appSendNotices" + UserRepository.getInstance().getCacheKeySuffix();
    }

    @Override
    public String getSendObjectJson() {
        return new Gson().toJson(mSendObjectBean);
    }

    @Override
    public List<String> getImgPaths() {
        // Returns the live list, so a caller's changes also affect the grid's parallel list.
        return imageFiles;
    }

    @Override
    public List<String> getVideoPaths() {
        return videoPath;
    }

    @Override
    public String getDescribes() {
        // Returns a JSON array with one description per real item, the placeholder excluded; null
        // descriptions become "" and newlines are removed. For example, ["a\nb", null] gives
        // ["ab",""]. A grid with only the placeholder gives "".
        if (mPicVideoDataList.size() <= 1) {
            return "";
        }
        String[] desc = new String[mPicVideoDataList.size() - 1];
        for (int i = 0; i < mPicVideoDataList.size() - 1; i++) {
            String description = mPicVideoDataList.get(i).description;
            if (!TextUtils.isEmpty(description)) {
                desc[i] = description;
            } else {
                desc[i] = "";
            }
        }
        for (int i = 0; i < desc.length; i++) {
            desc[i] = desc[i].replace("\n", "");
        }
        return new Gson().toJson(desc);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any audio playback when the screen leaves the foreground.
        new AudioPlayer().stopAllPlayer();
    }

    //点击录制语音
    private void showRecordAudioDialog() {
        // If any of the three permissions is missing, it requests all three and does not open the
        // dialog; the user has to tap again after granting them.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO}, 1);
        } else {
            RecordAudioDialog recordAudioDialog = new RecordAudioDialog(this);
            recordAudioDialog.setRecordListener(new RecordAudioDialog.RecordListener() {
                @Override
                public void recordComplete(String audioPath, long audioLength) {
                    // Releases the previous player before handling the new recording.
                    if (mAudioPlayer != null) {
                        mAudioPlayer.release();
                    }
                    // A recording is accepted only with a non-empty path and a positive length;
                    // otherwise the UI is left unchanged.
                    if (!TextUtils.isEmpty(audioPath) && audioLength > 0) {
                        mCommitBean.mAudioPath = audioPath;//录制结束，确定按钮之后的回调
                        mCommitBean.mAudioLength = audioLength;
                        mAudioPlayer = new AudioPlayer(CreateHomeworkActivity.this, audioPath, audioLength);
                        mRlInsertAudio.setSelected(true);
                        mIvDeleteAudio.setVisibility(View.VISIBLE);
                        mRlAudioPlayer.setVisibility(View.VISIBLE);
                    }
                    checkSave();
                }
            });
            recordAudioDialog.show();
        }
    }
}
