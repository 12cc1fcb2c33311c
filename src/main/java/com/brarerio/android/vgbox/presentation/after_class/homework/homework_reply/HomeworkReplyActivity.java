/*
 * Screen for writing a reply or hand-in with text, one recording and, for homework replies, up to
 * 9 pictures or videos. Intent extras set the reply type, ids and an optional reply to edit. These
 * are read before the views are set up, because initView depends on them. Sending is passed to the
 * presenter, which reads content, audio, paths and descriptions back through the View getters. It
 * writes uploaded urls back through setAudioUrl, setImgUrl and setVideoUrl by index. The three
 * media lists must stay the same length and order for those indexes to match.
 */
package com.brarerio.android.vgbox.presentation.after_class.homework.homework_reply;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.android.vgbox.bean.HomeworkBean;
import com.brarerio.android.vgbox.bean.PicVideoData;
import com.brarerio.android.vgbox.fragment.community.pic_video.CreateShareAddDescActivity;
import com.brarerio.android.vgbox.fragment.community.pic_video.MatissePhotoHelper;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.PicVideoAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.PicVideoViewHolder;
import com.brarerio.android.vgbox.matisse.Matisse;
import com.brarerio.android.vgbox.presentation.after_class.homework.create_homework.record_audio.RecordAudioDialog;
import com.brarerio.android.vgbox.presentation.after_class.homework.homework_details.HomeworkDetailsActivity;
import com.brarerio.android.vgbox.presentation.after_class.homework.homework_reply.select_student.SetReplyStudentActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.AudioPlayer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Reply to a homework or to a reply, with text and a recording.
 * reply_type: "00" a teacher replies to a student's homework, "01" and "03" answer a reply,
 * "04" a student hands in the homework (choosing the student from stu_list_bean).
 * A homework reply ("00", "04") also carries pictures and videos, picked in the rv_img grid as on
 * the create-homework screen; index i of mPicVideoDataList, mImgPaths and mVideoPaths is the same
 * item, and the grid ends with its add tile.
 * With edit_bean_stu or edit_bean_tea an existing reply is changed instead; its pictures and
 * videos start in the grid.
 */
public class HomeworkReplyActivity extends BaseActivity implements HomeworkReplyContract.View {

    /**
     * Request codes that onActivityResult uses to tell the student picker and the description
     * editor apart from the Matisse picker.
     */
    private static final int SELECT_STU_CODE = 1;
    private static final int DESC_CODE = 2;

    TextView mTvTitle;
    TextView mBtnTopBarRight;
    RelativeLayout mRlStuName;
    TextView mTvStuName;
    EditText mEtContent;
    RecyclerView mRvImg;
    ImageView mIvDeleteAudio;
    RelativeLayout mRlInsertAudio;
    RelativeLayout mRlAudioPlayer;

    private HomeworkReplyContract.Presenter presenter;
    private String mReplyType;
    private String mHomeworkId;
    private String mTuid;
    private String mRid;
    private String mStid;
    private String mTitle;
    private List<HomeworkBean.PendingReplyBean> mPendingList;
    private HomeworkBean.PendingReplyBean mPendingBean;
    /**
     * The rid of the reply being edited; null for a new reply.
     */
    private String mEditRid;

    private String mAudioPath;
    private long mAudioLength;
    private AudioPlayer mAudioPlayer;
    private List<String> mImgPaths = new ArrayList<>();
    private List<String> mVideoPaths = new ArrayList<>();
    private List<PicVideoData> mPicVideoDataList = new ArrayList<>();
    private PicVideoAdapter mPicVideoAdapter;
    /**
     * Grid position of the item whose description is being edited. It is stored when the editor
     * opens and read when its result returns.
     */
    private int mDescPos;
    /**
     * The text of the reply being edited, shown once the views are up.
     */
    private String mEtContentText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_reply);
        unbinder = ButterKnife.bind(this);
        // The presenter gets this activity both as its view and as its context.
        presenter = new HomeworkReplyPresenter(this, this);
        // Order matters here. initView reads mEditRid, mEtContentText and mPendingList. The add
        // tile must be appended after any edited items that setEditData has put into the grid
        // list.
        getIntentData();
        initView();
    }

    @SuppressWarnings("unchecked")
    private void getIntentData() {
        Intent intent = getIntent();
        mReplyType = intent.getStringExtra("reply_type");
        // With no reply_type extra, the screen acts as a teacher's reply to homework.
        if (mReplyType == null) mReplyType = "00";
        mHomeworkId = intent.getStringExtra(HomeworkDetailsActivity.HOMEWORK_ID);
        mTuid = intent.getStringExtra("tuid");
        mRid = intent.getStringExtra("rid");
        mStid = intent.getStringExtra("stid");
        mTitle = intent.getStringExtra("title");
        mPendingList = (List<HomeworkBean.PendingReplyBean>) intent.getSerializableExtra("stu_list_bean");
        // With exactly one pending student, that student is chosen in advance. With several, the
        // user must pick one.
        if (mPendingList != null && mPendingList.size() == 1) {
            mPendingBean = mPendingList.get(0);
        }

        HomeworkBean.ReplyBean stuBean = (HomeworkBean.ReplyBean) intent.getSerializableExtra("edit_bean_stu");
        HomeworkBean.ReplyBean.TeaReplyBean teaBean = (HomeworkBean.ReplyBean.TeaReplyBean) intent.getSerializableExtra("edit_bean_tea");
        // If both extras are present, the student reply wins. Only the student reply passes
        // picture descriptions.
        if (stuBean != null) {
            mEditRid = stuBean.rid;
            setEditData(stuBean.content, stuBean.voiceurl, stuBean.voicelength, stuBean.contentpicurl, stuBean.contentvideo, stuBean.picdescribe);
        } else if (teaBean != null) {
            mEditRid = teaBean.rid;
            setEditData(teaBean.content, teaBean.voiceurl, teaBean.voicelength, teaBean.contentpicurl, teaBean.contentvideo, null);
        }
    }

    private void setEditData(String content, String voiceUrl, String voiceLength, String picUrl, String video, String describe) {
        mEtContentText = content;
        // An empty voice url becomes null, so showAudio treats the reply as having no recording.
        mAudioPath = TextUtils.isEmpty(voiceUrl) ? null : voiceUrl;
        mAudioLength = CommonUtil.recordTimeLength(voiceLength);
        if (!TextUtils.isEmpty(picUrl)) {
            // Picture urls are comma separated, while videos and descriptions are JSON arrays
            // matched by index. Shorter arrays are padded with "". For example, "a,b" with videos
            // ["v"] gives video paths ["v", ""].
            String[] urls = picUrl.split(",");
            String[] videos = TextUtils.isEmpty(video) ? null : new Gson().fromJson(video, String[].class);
            String[] describes = TextUtils.isEmpty(describe) ? null : new Gson().fromJson(describe, String[].class);
            for (int i = 0; i < urls.length; i++) {
                mImgPaths.add(urls[i]);
                mVideoPaths.add(videos != null && i < videos.length ? videos[i] : "");
                mPicVideoDataList.add(new PicVideoData(mVideoPaths.get(i), urls[i],
                        describes != null && i < describes.length ? describes[i] : "", false));
            }
        }
    }

    private void initView() {
        // The title changes for editing; the send button text is the same in both modes.
        mTvTitle.setText(mEditRid != null ? "编辑回复" : "回复");
        mBtnTopBarRight.setText("发送");
        if (mEtContentText != null) {
            mEtContent.setText(mEtContentText);
        }
        // The student row shows only for a new hand-in ("04") that has a non-empty pending list.
        // send() relies on this visibility to decide whether a student is required.
        boolean pickStudent = mEditRid == null && TextUtils.equals(mReplyType, "04") && mPendingList != null && mPendingList.size() > 0;
        mRlStuName.setVisibility(pickStudent ? View.VISIBLE : View.GONE);
        showStudent();

        // Answers to a reply ("01", "03") go up without pictures.
        boolean withPictures = !TextUtils.equals(mReplyType, "01") && !TextUtils.equals(mReplyType, "03");
        mRvImg.setVisibility(withPictures ? View.VISIBLE : View.GONE);
        if (withPictures) {
            initImageRecyclerView();
        }
        showAudio();
    }

    private void initImageRecyclerView() {
        // The add tile is appended after any edited items, so it is always the last grid entry.
        // Each index below it matches mImgPaths and mVideoPaths.
        mRvImg.setLayoutManager(new GridLayoutManager(this, 3));
        PicVideoData add = new PicVideoData();
        add.isDefault = true;
        mPicVideoDataList.add(add);
        mPicVideoAdapter = new PicVideoAdapter();
        mPicVideoAdapter.setSpanCount(3);
        mPicVideoAdapter.setListData(mPicVideoDataList);
        mRvImg.setAdapter(mPicVideoAdapter);
        mPicVideoAdapter.setImgListener(new PicVideoAdapter.ImgListener() {
            @Override
            public void onClickButton() {
                // The limit counts mImgPaths, which leaves out the add tile.
                if (mImgPaths.size() >= 9) {
                    ToastUtil.toastCenter(HomeworkReplyActivity.this, "你最多只能选择9个图片或视频");
                    return;
                }
                // Only the remaining slots may be picked. For example, with 4 items already
                // chosen, up to 5 more can be added.
                MatissePhotoHelper.selectPhotoOrVideo(HomeworkReplyActivity.this,
                        9 - mImgPaths.size(), 9 - mImgPaths.size(), false);
            }

            @Override
            public void onClickImg(PicVideoData data, PicVideoViewHolder holder) {
                Intent intent = new Intent(HomeworkReplyActivity.this, PhotoVideoBrowserActivity.class);
                // The adapter position can serve as the index into mImgPaths and mVideoPaths,
                // because the add tile comes after every media item.
                intent.putExtra("position", holder.getAdapterPosition());
                intent.putExtra("describe", getDescribes());
                // The casts hold because both fields are created as ArrayList.
                intent.putStringArrayListExtra("list", (ArrayList<String>) mImgPaths);
                intent.putExtra("video", (ArrayList<String>) mVideoPaths);
                startActivity(intent);
            }

            @Override
            public void onLongClick(PicVideoData data, PicVideoViewHolder holder) {
            }
        });
        mPicVideoAdapter.setDescListener(new PicVideoAdapter.DescListener() {
            @Override
            public void onClick(PicVideoData data, PicVideoViewHolder holder) {
                Intent intent = new Intent(HomeworkReplyActivity.this, CreateShareAddDescActivity.class);
                intent.putExtra("arg_desc", data.description);
                // An item with a video path opens the video description editor; any other item
                // opens the image one.
                intent.putExtra("desc_type", TextUtils.isEmpty(data.videoPath) ? "img_desc" : "video_desc");
                mDescPos = holder.getAdapterPosition();
                startActivityForResult(intent, DESC_CODE);
            }
        });
        mPicVideoAdapter.setDelListener(new PicVideoAdapter.DelListener() {
            @Override
            public void onClick(PicVideoData data, PicVideoViewHolder holder) {
                // The same index is removed from all three lists so that uploads and descriptions
                // stay aligned.
                int pos = holder.getAdapterPosition();
                mPicVideoDataList.remove(pos);
                mImgPaths.remove(pos);
                mVideoPaths.remove(pos);
                mPicVideoAdapter.notifyItemRemoved(pos);
            }
        });
    }

    /**
     * Adds a picked picture or video before the add tile.
     */
    private void addItem(PicVideoData data) {
        // Inserting at size - 1 places the new item just before the add tile, which stays last.
        mPicVideoDataList.add(mPicVideoDataList.size() - 1, data);
        mImgPaths.add(data.imgPath);
        mVideoPaths.add(data.videoPath);
        mPicVideoAdapter.notifyDataSetChanged();
    }

    private void showStudent() {
        // With no student chosen, the row shows a prompt instead of a name.
        mTvStuName.setText(mPendingBean != null ? mPendingBean.stname : "请选择学员");
    }

    private void showAudio() {
        // A recording needs both a path and a positive length. An edited reply whose voice length
        // parses to 0 shows no player.
        boolean hasAudio = !TextUtils.isEmpty(mAudioPath) && mAudioLength > 0;
        // The old player is released before a new one is made, so only the current recording has a
        // player.
        if (mAudioPlayer != null) {
            mAudioPlayer.release();
            mAudioPlayer = null;
        }
        if (hasAudio) {
            mAudioPlayer = new AudioPlayer(this, mAudioPath, mAudioLength);
        }
        // The insert row appears selected while a recording exists, and the delete icon and player
        // show only then.
        mRlInsertAudio.setSelected(hasAudio);
        mIvDeleteAudio.setVisibility(hasAudio ? View.VISIBLE : View.GONE);
        mRlAudioPlayer.setVisibility(hasAudio ? View.VISIBLE : View.GONE);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_bar_left:
                finish();
                break;
            case R.id.btn_top_bar_right:
                send();
                break;
            case R.id.rl_stu_name:
                Intent intent = new Intent(this, SetReplyStudentActivity.class);
                intent.putExtra(SetReplyStudentActivity.STU_LIST_BEAN, (Serializable) mPendingList);
                intent.putExtra(SetReplyStudentActivity.STU_BEAN, mPendingBean);
                startActivityForResult(intent, SELECT_STU_CODE);
                break;
            case R.id.rl_insert_audio:
                showRecordAudioDialog();
                break;
            case R.id.iv_delete_audio:
                // Clearing both fields hides the player, and send() then counts the reply as
                // having no audio.
                mAudioPath = null;
                mAudioLength = 0;
                showAudio();
                break;
        }
    }

    private void send() {
        // A reply needs at least one of text, a recording, or a picture or video.
        if (TextUtils.isEmpty(getContent()) && TextUtils.isEmpty(mAudioPath) && mImgPaths.isEmpty()) {
            ToastUtil.toastCenter(this, "请输入回复内容");
            return;
        }
        // An edit skips the student check and goes to updateReply. The presenter reads the edited
        // content through the getters.
        if (mEditRid != null) {
            presenter.updateReply(mHomeworkId, mEditRid);
            return;
        }
        // The student is required only when the picker row is visible, which is set in initView.
        if (mRlStuName.getVisibility() == View.VISIBLE && mPendingBean == null) {
            ToastUtil.toastCenter(this, "请选择学员");
            return;
        }
        presenter.commitReply(mHomeworkId, mTuid, mRid, mStid, mTitle, mPendingBean);
    }

    private void showRecordAudioDialog() {
        // Recording needs both the record and the write permission. After they are requested, the
        // method returns without opening the dialog, so the dialog opens only on a later tap once
        // both are granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO}, 1);
            return;
        }
        RecordAudioDialog dialog = new RecordAudioDialog(this);
        dialog.setRecordListener(new RecordAudioDialog.RecordListener() {
            @Override
            public void recordComplete(String audioPath, long audioLength) {
                // A recording with no path or no length leaves any previous recording in place.
                if (!TextUtils.isEmpty(audioPath) && audioLength > 0) {
                    mAudioPath = audioPath;
                    mAudioLength = audioLength;
                    showAudio();
                }
            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chosen student replaces the earlier choice, and the row text is refreshed.
        if (requestCode == SELECT_STU_CODE && resultCode == RESULT_OK && data != null) {
            mPendingBean = (HomeworkBean.PendingReplyBean) data.getSerializableExtra(SetReplyStudentActivity.STU_BEAN);
            showStudent();
        }
        if (requestCode == MatissePhotoHelper.REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            for (String path : Matisse.obtainPathResult(data, this)) {
                // A file counts as a video only by its extension, checked in lower case. Anything
                // else is added as a picture.
                if (path.toLowerCase().endsWith(".mp4") || path.toLowerCase().endsWith(".avi")
                        || path.toLowerCase().endsWith(".3gp")) {
                    String cover;
                    try {
                        // A video whose first frame cannot be read is skipped with a toast, and
                        // the rest of the picked files are still added.
                        cover = CommonUtil.getFirstFrame(path);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.toastCenter(this, "视频封面不正确。");
                        continue;
                    }
                    // The first constructor argument is the video path and the second the cover
                    // image shown in the grid.
                    addItem(new PicVideoData(path, cover, null, false));
                } else {
                    addItem(new PicVideoData("", path, null, false));
                }
            }
        }
        // The description returned from the editor is stored on the item at the position saved
        // when the editor opened.
        if (requestCode == DESC_CODE && resultCode == RESULT_OK && data != null) {
            mPicVideoDataList.get(mDescPos).description = data.getStringExtra("arg_desc");
            mPicVideoAdapter.notifyItemChanged(mDescPos);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops through a fresh AudioPlayer whenever the screen is paused.
        new AudioPlayer().stopAllPlayer();
    }

    @Override
    public void onFail(String msg) {
        // Both results hide the loading state that the presenter shows.
        presenter.showLoading(false);
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void onSuccess() {
        presenter.showLoading(false);
        ToastUtil.toastCenter(this, "发送成功");
        // RESULT_OK tells the calling screen that a reply was sent.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public String getReplyType() {
        return mReplyType;
    }

    @Override
    public String getContent() {
        // Whitespace-only text counts as empty in send().
        return mEtContent.getText().toString().trim();
    }

    @Override
    public String getAudioPath() {
        return mAudioPath;
    }

    @Override
    public long getAudioLength() {
        return mAudioLength;
    }

    @Override
    public List<String> getVideoPaths() {
        // These getters return the live lists. setImgUrl and setVideoUrl overwrite entries in
        // place, so later reads see the given urls.
        return mVideoPaths;
    }

    @Override
    public List<String> getImgPaths() {
        return mImgPaths;
    }

    @Override
    public String getDescribes() {
        // One description per picture or video, as a JSON array; "" with none.
        if (mImgPaths.isEmpty()) {
            return "";
        }
        // The array is sized from mImgPaths, so the trailing add tile gets no entry. Line breaks
        // are removed. For example, two items, the second without a description, give ["x",""].
        String[] describes = new String[mImgPaths.size()];
        for (int i = 0; i < describes.length; i++) {
            String description = mPicVideoDataList.get(i).description;
            describes[i] = TextUtils.isEmpty(description) ? "" : description.replace("\n", "");
        }
        return new Gson().toJson(describes);
    }

    @Override
    public void setAudioUrl(String audioUrl) {
        mAudioPath = audioUrl;
    }

    @Override
    public void setImgUrl(String imgUrl, int index) {
        // The index must be below mImgPaths.size(); set does not grow the list.
        mImgPaths.set(index, imgUrl);
    }

    @Override
    public void setVideoUrl(String videoUrl, int index) {
        mVideoPaths.set(index, videoUrl);
    }
}
