/*
 * A screen for composing a class record. It collects text of up to 10000 characters, a grid of up
 * to 20 pictures or videos, a sending teacher, an optional class and a date. The grid items live
 * in mPicVideoDataList, which always ends with a default "add" placeholder. imageFiles and
 * videoFiles are kept index-aligned with the real items ahead of that placeholder. On submit, any
 * local images are first uploaded through mPresenter.uploadImage; uploadImageSuccess then stores
 * the returned URLs and calls mPresenter.commit, and the presenter reads the form through this
 * class's getters. Videos are uploaded as soon as they are picked, and uploadSuccess adds them to
 * the grid.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.class_record.class_1v1.detail;

import android.Manifest;
import android.app.Activity;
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
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.mine.shopManage.teachersManage.EditTextActivity;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.android.vgbox.bean.CommentRecordHistoryData;
import com.brarerio.android.vgbox.bean.IconDialogMultiSelectBean;
import com.brarerio.android.vgbox.bean.PicVideoData;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.community.pic_video.CreateShareAddDescActivity;
import com.brarerio.android.vgbox.fragment.community.pic_video.MatissePhotoHelper;
import com.brarerio.android.vgbox.fragment.community.pic_video.MultipleInputContract;
import com.brarerio.android.vgbox.fragment.community.pic_video.MultipleInputPresenter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.PicVideoAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.PicVideoViewHolder;
import com.brarerio.android.vgbox.fragment.growthrecord.CreateCommentSelectTeacherActivity;
import com.brarerio.android.vgbox.fragment.growthrecord.comment_record_history.CommentRecordHistoryActivity;
import com.brarerio.android.vgbox.matisse.Matisse;
import com.brarerio.android.vgbox.matisse.MimeType;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu.CreateClassImageContract;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.NetworkUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DialogMultiSelectICON;
import com.brarerio.android.vgbox.widget.dateTimePicker.DatePickerDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view for two contracts. CreateClassImageView supplies the form values the record
 * presenter reads (content, class id, teacher id, date, descriptions, picture and video URLs) and
 * receives its upload and commit callbacks. MultipleInputContract.View receives video upload
 * progress and the uploaded video's URL.
 */
public class CreateClassRecordActivity extends EditTextActivity implements CreateClassImageContract.CreateClassImageView, MultipleInputContract.View {

    @BindView(R.id.img_arrow_teacher)
    ImageView mIvClassArrowTeacher;
    @BindView(R.id.btn_top_bar_right)
    TextView tvCommit;
    @BindView(R.id.rv_mutiple_imgs)
    RecyclerView mRvMutipleImgs;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.tv_moudle_or_history)
    TextView mTvMoudleOrHistory;
    @BindView(R.id.rl_teacher)
    RelativeLayout mRlTeacher;
    @BindView(R.id.tv_teacher_name)
    TextView mTvTeacherName;
    @BindView(R.id.rl_class)
    RelativeLayout mRlClass;
    @BindView(R.id.img_arrow)
    ImageView mIvClassArrow;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_teacher_hint)
    TextView mTvTeacherHint;//发送老师标题
    @BindView(R.id.tv_class_hint)
    TextView mTvClassHint;//发送班级标题
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_class_name)
    TextView mTvClassName;
    @BindView(R.id.tv_select_time_ymd)
    TextView mTvYMDTime;//yyyy年MM月dd日
    /**
     * Comes from the "arg_claid" extra and is replaced by class-selection results in
     * onActivityResult; getClassId passes it through StringUtils.handleString before handing it
     * out.
     */
    private String mClassId;
    private String mPicUrls;
    private String mCurYMD;
    /**
     * Time of day captured once in initTimeData. getDayTime appends it to the chosen date, so the
     * submitted time is when the screen was opened, not when it was sent.
     */
    private String mCurHM;
    private int mCurYear;
    private int mMinDay;
    private int mCurMon;
    private int mCurDay;
    private int mMaxYear;
    private int mMaxMon;
    private int mMaxDay;
    private int mMinYear;
    private int mMinMon;
    private String mOrgId;
    private String mPicSUrls;
    private KProgressHUD mHud;
    private PicVideoAdapter adapter;
    private String mVideoUrls;
    private int mShowFlg;
    /**
     * currentPos and curSelection are set when a description editor is opened. The result for
     * request code 1 is written to the item at currentPos, so it is applied by position and not by
     * the stored object.
     */
    private int currentPos;
    private PicVideoData curSelection;
    private CreateClassImageContract.CreateClassImagePresenter mPresenter;
    private MultipleInputContract.Presenter mUploadVideoPresenter;
    /**
     * Cover frame of the most recently picked video. uploadSuccess uses it as the image of the
     * item it adds once the video URL comes back.
     */
    private String currentImgPath;
    private String mTeacherId;//老师id（布置对象）
    private String mSystid;
    private String mStudentStatus = "00";//学员结业状态 01表示已结业 00表示未结业

    /**
     * Holds the image path of each real grid item at the same index as mPicVideoDataList. Every
     * add, delete and drag must change all three lists together, or previews and video lookups
     * drift onto the wrong item.
     */
    private List<String> imageFiles = new ArrayList<>();
    /**
     * Video path per grid item, aligned with imageFiles. The entry is empty or null for plain
     * pictures; getVideoUrls serializes this list as JSON.
     */
    private List<String> videoFiles = new ArrayList<>();
    private String mClassName;//班级名称

    private boolean isDragable = true;

    /**
     * Always holds the default placeholder as its last element once initImgInfo has run. Real
     * items therefore occupy indices 0..size-2, and size() > 1 means at least one attachment.
     */
    private List<PicVideoData> mPicVideoDataList = new ArrayList<>();
    private ItemTouchHelper helper;
    /**
     * Passed to mPresenter.commit. onClick blocks sending with a "select class" toast when it
     * equals "04".
     */
    private String mCommentType = "00";

    private List<IconDialogMultiSelectBean> iconBeans = new ArrayList<>();
    private DialogMultiSelectICON dialog = null;
    private String className;//班级名称
    /**
     * Filled from the SELECT_CLASS result as a map whose values are class names. The names are
     * shown joined, and an empty or null map resets the class row.
     */
    private HashMap<String, String> mSelectCourseAndClassIds;

    /**
     * Counts the items that still need uploading: non-null, not the placeholder, with a non-empty
     * imgPath that does not start with "http". For example, two local photos plus one "http..."
     * item already uploaded from a template give 2, and commit then uploads before committing.
     */
    private int getUploadCount() {
        int count = 0;
        for (int i1 = 0; i1 < mPicVideoDataList.size(); i1++) {
            if (mPicVideoDataList.get(i1) != null && !mPicVideoDataList.get(i1).isDefault && !StringUtils.isEmptyString(mPicVideoDataList.get(i1).imgPath) && !mPicVideoDataList.get(i1).imgPath.startsWith("http")) {
                count++;
            }
        }
        return count;
    }

    /**
     * Fills the editor from a history or template record. It sets the text, places the cursor at
     * the end and rebuilds the grid items from the record's comma-separated picture list and JSON
     * video and description arrays. It also copies the raw URL strings into mPicUrls, mPicSUrls
     * and mVideoUrls.
     */
    private void importDataFromMoudle(CommentRecordHistoryData.DataBean dataBean) {
        etInput.setText(dataBean.content);
        etInput.setSelection(etInput.getText().toString().length());
        String[] pics = new String[0];
        // The contentpicsurl list is preferred, and contentpicurl is used only when it is empty.
        // With both empty, pics stays a zero-length array and no items are added.
        if (!StringUtils.isEmptyString(dataBean.contentpicsurl)) {
            pics = dataBean.contentpicsurl.split(",");
        } else if (!StringUtils.isEmptyString(dataBean.contentpicurl)) {
            pics = dataBean.contentpicurl.split(",");
        }

        String[] describes = null;
        if (!TextUtils.isEmpty(dataBean.picdescribe)) {
            describes = new Gson().fromJson(dataBean.picdescribe, String[].class);
        }
        // Videos come from the JSON array when present; otherwise an all-null array the length of
        // pics is used, so each index i below has a slot.
        String[] videos = !StringUtils.isEmptyString(dataBean.contentvideo) ? new Gson().fromJson(dataBean.contentvideo, String[].class) : pics != null && pics.length > 0 ? new String[pics.length] : new String[0];
        // Pads a shorter video array with nulls up to the picture count. For example, 3 pictures
        // with ["v1"] become ["v1", null, null], so videos[i] never runs out of bounds.
        if (videos.length < pics.length) {
            videos = Arrays.copyOf(videos, pics.length);
        }
        mPicUrls = dataBean.contentpicurl;
        mPicSUrls = dataBean.contentpicsurl;
        mVideoUrls = dataBean.contentvideo;

        for (int i = 0; i < pics.length; i++) {
            // A description is used only if one exists at that index; otherwise it is "", so a
            // 1-element description array with 3 pictures gives descriptions for item 0 only.
            PicVideoData data = new PicVideoData(videos[i], pics[i], describes != null && i < describes.length ? describes[i] : "", false);
            addItem(data);
        }
    }

    private void initDialogBeans() {
        // Index 0 is local pictures and index 1 is local videos; showAddPicVideoDialog branches on
        // these positions, so the order matters.
        iconBeans.add(new IconDialogMultiSelectBean(R.mipmap.pic_ico, "本地图片", ""));
        iconBeans.add(new IconDialogMultiSelectBean(R.mipmap.video_ico, "本地视频", "视频时长最多为5分钟"));
    }

    private void initListeners() {
        adapter.setImgListener(new PicVideoAdapter.ImgListener() {
            @Override
            public void onClickButton() {
                // The limit counts imageFiles, which holds one entry per picture or video, so 20
                // is the combined maximum.
                if (imageFiles.size() >= 20) {
                    ToastUtil.toastCenter(CreateClassRecordActivity.this, "你最多只能选择20个图片或者视频");

                    return;
                }

                // Asks for at most the remaining slots. For example, with 17 items the picker
                // allows 3; results return through onActivityResult.
                MatissePhotoHelper.selectPhotoOrVideo(CreateClassRecordActivity.this, 20 - imageFiles.size(), 1, false);
            }

            @Override
            public void onClickImg(PicVideoData data, PicVideoViewHolder holder) {
                Intent intent = new Intent(CreateClassRecordActivity.this, PhotoVideoBrowserActivity.class);
                // Passes the tapped position together with the descriptions JSON and the full
                // image and video lists, which share indexing with the grid.
                intent.putExtra("position", holder.getAdapterPosition());
                intent.putExtra("describe", getDescribes());
                intent.putExtra("video", (ArrayList<String>) videoFiles);
                intent.putStringArrayListExtra("list", (ArrayList<String>) imageFiles);
                startActivity(intent);
            }

            @Override
            public void onLongClick(PicVideoData data, PicVideoViewHolder holder) {
                // Dragging is refused for the last position, which is the add placeholder, and
                // whenever isDragable is false.
                if (holder.getAdapterPosition() < mPicVideoDataList.size() - 1 && isDragable) {
                    helper.startDrag(holder);
                }
            }
        });

        adapter.setDescListener(new PicVideoAdapter.DescListener() {
            @Override
            public void onClick(PicVideoData data, PicVideoViewHolder holder) {
                Intent intent = new Intent(CreateClassRecordActivity.this, CreateShareAddDescActivity.class);
                intent.putExtra("arg_desc", data.description);
                if (!TextUtils.isEmpty(data.videoPath)) {
                    intent.putExtra("desc_type", "video_desc");
                } else {
                    intent.putExtra("desc_type", "img_desc");
                }
                curSelection = data;
                currentPos = holder.getAdapterPosition();
                // Request code 1 is handled in onActivityResult, which writes the returned
                // "arg_desc" into the item at currentPos.
                startActivityForResult(intent, 1);
            }
        });

        adapter.setDelListener(new PicVideoAdapter.DelListener() {
            @Override
            public void onClick(PicVideoData data, PicVideoViewHolder holder) {
                int pos = holder.getAdapterPosition();
                // The same index is removed from all three parallel lists. That works because the
                // placeholder sits last, so adapter positions of real items equal list indices.
                mPicVideoDataList.remove(pos);
                imageFiles.remove(pos);
                videoFiles.remove(pos);
                adapter.setListData(mPicVideoDataList);
                adapter.notifyItemRemoved(pos);

                // Removing the last attachment may leave nothing to send, so the send button state
                // is re-evaluated.
                judgeCanCommit();
            }
        });
    }

    /**
     * Splits today's date into numeric year, month and day for the picker. The maximum selectable
     * date defaults to today unless the date string holds two "#"-separated parts. The earliest
     * date is January 1 three years back; if the current year is Y, the range runs from Y-3-01-01
     * to today.
     */
    private void initTimeData() {
        mCurYMD = TimeUtil.getDateWithFormater("yyyy-MM-dd");
        mCurHM = TimeUtil.getDateWithFormater("HH:mm:ss");
        String[] YMDs = mCurYMD.split("-");
        mCurYear = Integer.parseInt(YMDs[0]);
        mCurMon = Integer.parseInt(YMDs[1]);
        mCurDay = Integer.parseInt(YMDs[2]);
        String[] mYMDs = mCurYMD.split("#");
        if (mYMDs != null && mYMDs.length == 2) {
            mMaxYear = Integer.parseInt(mYMDs[0].split("-")[0]);
            mMaxMon = Integer.parseInt(mYMDs[0].split("-")[1]);
            mMaxDay = Integer.parseInt(mYMDs[0].split("-")[2]);
        } else {
            mMaxYear = mCurYear;
            mMaxMon = mCurMon;
            mMaxDay = mCurDay;
        }
        //最小年份为当前年份-3，初始化时间
        mMinYear = mCurYear - 3;
        mMinMon = 1;
        mMinDay = 1;
        // The label uses the "yyyy年MM月dd日" pattern, which getDayTime parses back, so both places
        // must keep the same format.
        mTvYMDTime.setText(mCurYear + "年" + CommonUtil.handleZero(mCurMon + "") + "月" + CommonUtil.handleZero(mCurDay + "") + "日");
    }

    /**
     * Sets titles and the non-cancellable progress HUD. It fills the teacher row, shows the class
     * row only when a class name arrived, then builds the grid and wires the text counter. It must
     * run after initData, which reads mClassName.
     */
    private void initView() {
        tvCommit.setText("发送");
        txtTitle.setText("添加课堂记录");
        mHud = HUDUtils.create(this);
        mHud.setCancellable(false);
        mTvMoudleOrHistory.setVisibility(View.GONE);
        // Users for whom isNormal() is false start with themselves as the sending teacher, so
        // getTId returns their uid without a selection step.
        if (!UserRepository.getInstance().isNormal()) {
            mTvTeacherName.setText(UserRepository.getInstance().getTeacherInfo().getName());
            mTeacherId = UserRepository.getInstance().getTeacherInfo().getUid();
        }
        mRlTeacher.setVisibility(View.VISIBLE);
        // The arrow is hidden, but still takes space, for users where isOnlyTeacher() is true.
        mIvClassArrowTeacher.setVisibility(UserRepository.getInstance().isOnlyTeacher() ? View.INVISIBLE : View.VISIBLE);

        if (TextUtils.isEmpty(mClassName)) {
            mRlClass.setVisibility(View.GONE);
        } else {
            mRlClass.setVisibility(View.VISIBLE);
            mTvClassHint.setText("发送班级");
            mTvClassName.setText(mClassName);
            // The class is fixed by the caller, so the arrow is hidden but keeps its space.
            mIvClassArrow.setVisibility(View.INVISIBLE);
        }

        initDialogBeans();
        initRecycler();
        etInput.setOnTouchListener((v, event) -> {
            //解决嵌套滚动问题
            v.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        });

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the trimmed length. For example, 10005 characters show "超过5个字" and 9000
                // show "9000/10000", and judgeCanCommit greys the button above 10000.
                int size = etInput.getText().toString().trim().length();
                if (size > 10000) {
                    tvNum.setText("超过" + (size - 10000) + "个字");

                } else {
                    tvNum.setText(String.valueOf(size) + "/10000");
                }

                judgeCanCommit();
            }
        });
    }

    /**
     * Offers a picture or video picker. Pictures may fill the remaining slots up to 20, while
     * video picking allows one file and returns with request code 3. The dialog is dismissed only
     * after a picker is launched, and not when the limit toast is shown.
     */
    private void showAddPicVideoDialog() {
        dialog = new DialogMultiSelectICON(this, "请选择上传类型", iconBeans, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    //本地图片
                    if (imageFiles.size() >= 20) {
                        ToastUtil.toastCenter(CreateClassRecordActivity.this, "你最多只能选择9个图片或者视频");
                        return;
                    }
                    MatissePhotoHelper.selectPhoto(CreateClassRecordActivity.this, 20 - imageFiles.size(), MimeType.ofImage());
                    dialog.dismiss();
                } else if (position == 1) {
                    //本地视频
                    if (imageFiles.size() >= 20) {
                        ToastUtil.toastCenter(CreateClassRecordActivity.this, "你最多只能选择9个图片或者视频");
                        return;
                    }
                    MatissePhotoHelper.selectVideo(CreateClassRecordActivity.this, 1, MimeType.ofVideo(), 3);
                    dialog.dismiss();

                }
            }
        });
        dialog.show();
    }

    /**
     * 年月日选择
     */
    private void showYMDDialog() {
        // The picker opens on the current selection and is bounded by the max and min dates from
        // initTimeData. The chosen values overwrite mCurYear, mCurMon and mCurDay, so reopening
        // starts from the last choice.
        DatePickerDialog datePickerDialog = new DatePickerDialog.Builder(this)
                .setSelectYear(mCurYear).setSelectMonth(mCurMon).setSelectDay(mCurDay)
                .setMaxYear(mMaxYear).setMaxMonth(mMaxMon).setMaxDay(mMaxDay)
                .setMinYear(mMinYear).setMinMonth(mMinMon).setMinDay(mMinDay)
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] date) {
                        mCurYear = date[0];
                        mCurMon = date[1];
                        mCurDay = date[2];
                        mTvYMDTime.setText(mCurYear + "年" + CommonUtil.handleZero(mCurMon + "") + "月" + CommonUtil.handleZero(mCurDay + "") + "日");
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .create();
        datePickerDialog.show();
    }

    /***
     *
     * @param activity
     * @param classId
     * @param className
     * @param requestCode 请求码
     */
    public static void start(Activity activity, String classId, String className, int requestCode) {
        // Opens the screen for a result; initData reads "arg_claid" and "arg_class_name", and
        // commitSuccess returns RESULT_OK to the caller's requestCode.
        Intent mIntent = new Intent(activity, CreateClassRecordActivity.class);
        mIntent.putExtra("comment_type", "02");
        mIntent.putExtra("arg_claid", classId);
        mIntent.putExtra("arg_class_name", className);
        activity.startActivityForResult(mIntent, requestCode);
    }

    private void toGetPermission() {
        // If either storage permission is missing, camera and both storage permissions are
        // requested together under request code 1.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.CAMERA
                    , Manifest.permission.READ_EXTERNAL_STORAGE
                    , Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, 1);
        }
    }

    /**
     * Inserts before the trailing placeholder so it stays last. This requires the placeholder to
     * already be in the list, which initImgInfo ensures, and requires the adapter to exist, so
     * initRecycler must have run first.
     */
    public void addItem(PicVideoData data) {
        mPicVideoDataList.add(mPicVideoDataList.size() - 1, data);
        imageFiles.add(data.imgPath);
        videoFiles.add(data.videoPath);
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows the HUD, then takes one of two paths. If local images exist, it uploads them and
     * uploadImageSuccess continues to commit; otherwise it commits at once.
     */
    public void commit() {
        showLoading(true);

        if (getUploadCount() > 0) {
            mHud.setLabel("正在上传...");
            mPresenter.uploadImage();
        } else {
            mHud.setLabel("正在提交...");
            mPresenter.commit(mCommentType);
        }
    }


    public void commitFail(String message) {
        ToastUtil.toastCenter(this, message);
    }


    public void commitSuccess() {
        ToastUtil.toastCenter(this, "发送成功");
        setResult(RESULT_OK);
        finish();
    }


    public void compressFile() {
        mHud.setLabel("压缩进度:0%");
    }


    public void compressSuccess() {
        mHud.setLabel("正在上传:0%");
    }


    public String getClassId() {
        return StringUtils.handleString(mClassId);
    }


    public String getContent() {
        return etInput.getText().toString().trim();
    }

    /**
     * Converts the displayed "yyyy年MM月dd日" label to "yyyy-MM-dd" and appends mCurHM, giving
     * "yyyy-MM-dd HH:mm:ss".
     */
    @Override
    public String getDayTime() {
        //获取时间格式为yyyy-MM-dd HH:mm:ss
        return TimeUtil.getDateWithDifferentPattern("yyyy年MM月dd日", "yyyy-MM-dd", mTvYMDTime.getText().toString()) + " " + mCurHM;
    }

    /**
     * Builds a JSON array with one string per real item, skipping the trailing placeholder.
     * Missing descriptions become "" and line breaks are removed. For example, items described
     * "a\nb" and null give ["ab",""]; with no attachments the result is "".
     */
    @Override
    public String getDescribes() {
        String json = "";
        if (mPicVideoDataList.size() > 1) {
            String[] descs = new String[mPicVideoDataList.size() - 1];

            for (int i = 0; i < mPicVideoDataList.size() - 1; i++) {
                String content = mPicVideoDataList.get(i).description;
                if (!TextUtils.isEmpty(content)) {
                    descs[i] = content;
                } else {
                    descs[i] = "";
                }
            }

            for (int i = 0; i < descs.length; i++) {
                descs[i] = descs[i].replace("\n", "");
            }
            json = new Gson().toJson(descs);
        }


        return json;
    }

    @Override
    public String getOrgId() {
        return mOrgId;
    }


    public String getPicSUrls() {
        return StringUtils.handleString(mPicSUrls);
    }


    public String getPicUrls() {
        return StringUtils.handleString(mPicUrls);
    }


    public String getTId() {
        return mTeacherId;
    }

    /**
     * Lists the imgPath of each item that getUploadCount counts, in grid order, so the count and
     * the upload list always agree.
     */
    @Override
    public List<String> getToUploadImageList() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < mPicVideoDataList.size(); i++) {
            if (mPicVideoDataList.get(i) != null && !mPicVideoDataList.get(i).isDefault && !StringUtils.isEmptyString(mPicVideoDataList.get(i).imgPath) && !mPicVideoDataList.get(i).imgPath.startsWith("http")) {
                list.add(mPicVideoDataList.get(i).imgPath);
            }
        }
        return list;
    }


    /**
     * Serializes videoFiles as a JSON array and caches the result in mVideoUrls as a side effect;
     * entries stay index-aligned with the pictures.
     */
    public String getVideoUrls() {
        String json = "";
        if (videoFiles != null) {
            String[] temp = videoFiles.toArray(new String[0]);
            mVideoUrls = json = new Gson().toJson(temp);
        } else {
            mVideoUrls = "";
        }


        return json;
    }

    /**
     * Reads the launch extras after setting up the date fields. It must precede initView, which
     * decides the class row's visibility from mClassName.
     */
    protected void initData() {

        initTimeData();
        mSelectCourseAndClassIds = new HashMap<>();

        mClassName = getIntent().getStringExtra("arg_class_name");
        mClassId = getIntent().getStringExtra("arg_claid");
        mOrgId = getIntent().getStringExtra("org_id");
    }

    /**
     * Seeds the list with the placeholder, then optionally preloads items from "arg_pic_urls"
     * (comma-separated), "arg_video_urls" (JSON) and "arg_pic_descs". Every addItem call depends
     * on the placeholder being added first.
     */
    public void initImgInfo() {
        PicVideoData first = new PicVideoData();
        first.isDefault = true;
        mPicVideoDataList.add(first);

        String picUrls = getIntent().getStringExtra("arg_pic_urls");
        String videoUrls = getIntent().getStringExtra("arg_video_urls");
        if (!TextUtils.isEmpty(picUrls)) {
            String[] pics = picUrls.split(",");
            String videoUrlJson = videoUrls;
            String[] videos = new Gson().fromJson(videoUrlJson, String[].class);
            String describes = getIntent().getStringExtra("arg_pic_descs");
            String[] describe = null;
            // Descriptions are parsed only when the text looks like a JSON array, meaning it
            // starts with "[" and ends with "]"; otherwise every item gets a null description.
            if (!TextUtils.isEmpty(describes) && describes.startsWith("[") && describes.endsWith("]")) {
                describe = new Gson().fromJson(describes, String[].class);
            }

            // Resizes videos to the picture count, truncating or null-padding as needed. For
            // example, 2 pictures with 3 videos keep the first 2, so videos[i] is safe for every
            // picture.
            if (videos == null) {
                videos = new String[pics.length];
            } else {
                if (videos.length != pics.length) {
                    videos = Arrays.copyOf(videos, pics.length);
                }
            }

            if (pics.length > 0) {
                for (int i = 0; i < pics.length; i++) {
                    String desc1 = null;
                    if (describe != null && i < describe.length) {
                        desc1 = describe[i];
                    }
                    PicVideoData data;
                    data = new PicVideoData(videos[i], pics[i], desc1, false);
                    addItem(data);
                }
            }

        }
    }

    /**
     * Sets up a 4-column grid with 4dp horizontal spacing. The adapter is capped at 20 items and
     * backed by mPicVideoDataList itself, so list changes show after notify calls. Drag support
     * and the item listeners are attached here as well.
     */
    public void initRecycler() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        mRvMutipleImgs.setLayoutManager(layoutManager);
        mRvMutipleImgs.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = SizeUtil.dip2px(CreateClassRecordActivity.this, 4);
                outRect.right = SizeUtil.dip2px(CreateClassRecordActivity.this, 4);
            }
        });
        adapter = new PicVideoAdapter();
        adapter.setMaxCount(20);
        adapter.setShowDescFlag(false);
        adapter.setListData(mPicVideoDataList);
        mRvMutipleImgs.setAdapter(adapter);

        helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public boolean isLongPressDragEnabled() {
                // Built-in long-press dragging is off; onLongClick starts drags manually so the
                // placeholder can be excluded.
                return false;
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Items may be dragged in all four directions, and the swipe flags are 0, so
                // swiping never removes anything.
                return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int from = viewHolder.getAdapterPosition();
                int to = target.getAdapterPosition();

                // 类型1的条目与最后的添加按钮不参与拖动
                if (target.getItemViewType() != 1
                        && viewHolder.getItemViewType() != 1
                        && to != mPicVideoDataList.size() - 1) {
                    // Moves the item in all three parallel lists by the same remove-and-insert.
                    // For example, a drag from 0 to 2 turns [A,B,C,+] into [B,C,A,+].
                    PicVideoData pic = mPicVideoDataList.remove(from);
                    String img = imageFiles.remove(from);
                    String video = videoFiles.remove(from);
                    mPicVideoDataList.add(to, pic);
                    imageFiles.add(to, img);
                    videoFiles.add(to, video);
                    adapter.notifyItemMoved(from, to);

                }
                // Returns true even when the move was refused by the view-type or placeholder
                // check above.
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

            }
        });

        helper.attachToRecyclerView(mRvMutipleImgs);

        initListeners();
    }


    public boolean isViewFinished() {
        return isFinishing();
    }

    /**
     * Sets the send button's selected state. Text over 10000 characters disables it; otherwise any
     * attachment or non-blank text enables it. onClick treats an unselected button as a reason to
     * run its validation toasts.
     */
    public void judgeCanCommit() {
        if (getContent().length() > 10000) {
            tvCommit.setSelected(false);
            tvCommit.setBackgroundResource(R.drawable.rect_fill_round_color_16);
        } else if (mPicVideoDataList.size() > 1 || !TextUtils.isEmpty(getContent())) {
            tvCommit.setSelected(true);
            tvCommit.setBackgroundResource(R.drawable.rect_fill_round_color_6);
        } else {
            tvCommit.setSelected(false);
            tvCommit.setBackgroundResource(R.drawable.rect_fill_round_color_16);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the description editor; the new text replaces the description of the
        // item at currentPos.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 1) {
                //图片描述
                if (curSelection != null) {
                    String desc = data.getStringExtra("arg_desc");
                    PicVideoData temp = mPicVideoDataList.get(currentPos);
                    Debug.log("CURRENT DESCRIPTION:", desc);
                    temp.description = desc;
                    adapter.notifyItemChanged(currentPos);
                }
            }
        }

        if (requestCode == 23 && resultCode == RESULT_OK) {
            // Request code 23 is the mixed picker. Files ending in .mp4, .avi or .3gp (compared in
            // lower case) are uploaded as videos, with their first frame kept as the cover;
            // everything else is added directly as a local picture.
            for (int i = 0; i < Matisse.obtainPathResult(data, this).size(); i++) {
                String url = Matisse.obtainPathResult(data, this).get(i);
                if (url.toLowerCase().endsWith(".mp4") || url.toLowerCase().endsWith(".avi") || url.toLowerCase().endsWith(".3gp")) {
                    currentImgPath = CommonUtil.getFirstFrame(url);
                    Debug.log("视频地址", url);
                    mUploadVideoPresenter.uploadVideo(url);
                    mHud.setLabel("正在上传...");
                    showLoading(true);
                } else {
                    PicVideoData item = new PicVideoData("", url, null, false);
                    addItem(item);
                }
            }
        }

        // Request code 3 is the video-only picker. Each video's cover frame is extracted before
        // upload.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            for (int i = 0; i < Matisse.obtainPathResult(data, this).size(); i++) {
                String url = Matisse.obtainPathResult(data, this).get(i);
                Debug.log("视频地址", url);
                try {
                    currentImgPath = CommonUtil.getFirstFrame(url);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.toastCenter(this, "视频封面不正确。");
                    // A failed frame extraction stops the loop, so no later video in the same
                    // result is uploaded.
                    return;
                }
                mUploadVideoPresenter.uploadVideo(url);
                mHud.setLabel("正在上传...");
                showLoading(true);
            }
        }
        // Request code 2 returns a finished video and image pair that is added directly as one
        // item.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            String videoUrl = data.getStringExtra("video");
            String imgUrl = data.getStringExtra("image");
            PicVideoData item = new PicVideoData(videoUrl, imgUrl, null, false);
            addItem(item);
        }
        /*选择班级*/
        if (requestCode == 9901 && resultCode == Activity.RESULT_OK) {
            // A request 9901 result replaces the class id and shows the returned class name.
            mClassId = data.getStringExtra("class_id");
            className = data.getStringExtra("class_name");
            mTvClassName.setText(className);
        }

        if (requestCode == RequestCode.COMMEMT_REC_HISTORY && resultCode == RESULT_OK && data != null) {
            CommentRecordHistoryData.DataBean dataBean = (CommentRecordHistoryData.DataBean) data.getSerializableExtra("data");
            if (dataBean != null) {
                // Imports directly only when the editor text and mPicSUrls are both empty;
                // otherwise it asks before replacing.
                if (TextUtils.isEmpty(etInput.getText().toString()) && TextUtils.isEmpty(mPicSUrls)) {
                    importDataFromMoudle(dataBean);
                } else {
                    DialogUtil.showCommonHintDialog(this, "温馨提示!", "是否替换当前编辑的内容？", "取消", "替换", new int[]{0, 0, 0, R.color.weilai_color_003}, new DialogUtil.CommonHintCallBack() {
                        @Override
                        public void onLeftClick() {

                        }

                        @Override
                        public void onRightClick() {
                            // Resets to the initial state by clearing the text, all three lists
                            // and re-adding the placeholder. Then it imports, so addItem still
                            // finds the placeholder.
                            etInput.setText("");
                            mPicVideoDataList.clear();
                            PicVideoData temp1 = new PicVideoData();
                            temp1.isDefault = true;
                            mPicVideoDataList.add(temp1);
                            imageFiles.clear();
                            videoFiles.clear();
                            adapter.notifyDataSetChanged();
                            importDataFromMoudle(dataBean);
                        }
                    });
                }
            }
        }

        /*选择班级*/
        if (requestCode == RequestCode.SELECT_CLASS && resultCode == RESULT_OK && data != null) {
            // Both extras are cast to HashMap<String,String>; "arg_data" holds the selected class
            // names as values.
            mSelectCourseAndClassIds = (HashMap<String, String>) data.getSerializableExtra("arg_data");
            HashMap<String, String> classIds = (HashMap<String, String>) data.getSerializableExtra("arg_claid");


            if (mSelectCourseAndClassIds == null || mSelectCourseAndClassIds.size() <= 0) {
                //没有选择班级
                mTvClassName.setText("请选择");
                mTvClassHint.setTextColor(ContextCompat.getColor(this, R.color.weilai_color_101));
                mClassId = "";
            } else {
                //有班级
                HashSet<String> classes = new HashSet<>(mSelectCourseAndClassIds.values());
                String className = CommonUtil.getSetString(classes);
                mTvClassName.setText(className.replace(",", "、"));
                StringBuilder claIds = new StringBuilder();
                StringBuilder orgIds = new StringBuilder();
                // mClassId is built from the values of "arg_claid", joined by commas. For example,
                // {k1=v1, k2=v2} gives "v1,v2" in the map's iteration order.
                for (Map.Entry<String, String> entry : classIds.entrySet()) {
                    claIds.append(entry.getKey() + ",");
                    orgIds.append(entry.getValue() + ",");
                }

                // Drops the trailing comma; with a one-entry map, "v1," becomes "v1".
                if (claIds.length() > 1) {
                    claIds.deleteCharAt(claIds.length() - 1);
                    orgIds.deleteCharAt(orgIds.length() - 1);
                }

                mClassId = orgIds.toString();
            }
        }

        // Only the first entry of the returned teacher map is used, and the name and id are each
        // kept unchanged when empty. This branch does not check resultCode, but it does require
        // data to be non-null.
        if (requestCode == RequestCode.SELECT_TEACHER && data != null) {
            HashMap<String, String> teachers = (HashMap<String, String>) data.getSerializableExtra("arg_tea_id_name_hashmap");
            if (teachers != null && teachers.size() > 0) {
                Iterator<Map.Entry<String, String>> iterator = teachers.entrySet().iterator();
                if (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    if (!StringUtils.isEmptyString(entry.getValue())) {
                        mTvTeacherName.setText(entry.getValue());
                    }
                    if (!StringUtils.isEmptyString(entry.getKey())) {
                        mTeacherId = entry.getKey();
                    }
                }
            }
        }
        // Every result may change the attachments, so the send button state is refreshed at the
        // end.
        judgeCanCommit();
    }

    @OnClick({R.id.btn_top_bar_right, R.id.btn_top_bar_left, R.id.tv_moudle_or_history, R.id.rl_teacher, R.id.rl_select_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_top_bar_right:
                // Validation toasts run only when the button is unselected; they report the first
                // reason sending is blocked. A selected button skips straight to the network and
                // status checks.
                if (!tvCommit.isSelected()) {
                    if (TextUtils.equals("04", mCommentType)) {
                        ToastUtil.toastCenter(this, "请选择班级");
                        return;
                    }
                    if (mPicVideoDataList.size() <= 1 && TextUtils.isEmpty(getContent())) {
                        ToastUtil.toastCenter(this, "请输入内容");
                        return;
                    }
                    if (getContent().length() > 10000) {
                        ToastUtil.toastCenter(this, "字数过多，无法提交");
                        return;
                    }
                }

                // The network check runs on both paths, so an offline device never reaches commit.
                if (!NetworkUtil.isNetworkConnected()) {
                    ToastUtil.toastCenter(this, "当前网络不可用，请检查网络设置");
                    return;
                }

                // Sending is blocked when mStudentStatus is "01".
                if (TextUtils.equals("01", mStudentStatus)) {
                    ToastUtil.toastCenter(this, "学员在该班级已结业，无法上传课堂记录！");
                    return;
                }


                commit();
                break;
            case R.id.btn_top_bar_left:
                KeyBoardUtils.closeKeybord(etInput, this);
                onBackPressed();
                break;
            case R.id.tv_moudle_or_history:
                CommentRecordHistoryActivity.startActivity(this, RequestCode.COMMEMT_REC_HISTORY);
                break;

            case R.id.rl_teacher:
                // The current class id is passed so the teacher picker can use it; the result
                // arrives as SELECT_TEACHER.
                CreateCommentSelectTeacherActivity.startActivity(this, mClassId, RequestCode.SELECT_TEACHER);
                break;

            case R.id.rl_select_time:
                showYMDDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_comment_record);
        ButterKnife.bind(this);

        // The constructed presenters are not kept here. mUploadVideoPresenter and mPresenter are
        // assigned only through the setPresenter methods, so both fields stay null unless those
        // constructors call them.
        MultipleInputPresenter presenter = new MultipleInputPresenter(this);
        new CreateClassRecordPresenter(this);
        // The order is significant. initData fills mClassName for initView, initView creates the
        // adapter that addItem needs, and initImgInfo adds the placeholder before any items.
        initData();
        initView();
        initImgInfo();
        toGetPermission();
        judgeCanCommit();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String getStudentId() {
        return "";
    }


    /**
     * Shows compression progress truncated to an integer, so 42.9 displays as "压缩进度:42%".
     */
    public void onProcess(float percent) {
        mHud.setLabel("压缩进度:" + (int) percent + "%");
    }


    public void onUploadDone() {

    }


    /**
     * Posts the label change to the UI thread, so this callback may be invoked from a worker
     * thread.
     */
    public void onUploadProcess(float percent) {
        final int val = (int) percent;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mHud.setLabel("正在上传:" + val + "%");
            }
        });
    }

    @Override
    public String getCtId() {
        return "";
    }

    public void setClassId(String mClassId) {
        this.mClassId = mClassId;
    }


    public void setStudentId(String studentId) {

    }


    /**
     * The toast is shown directly, while the HUD dismissal is posted to the UI thread.
     */
    public void showError(String error) {
        Debug.log("发生错误： ", error);
        ToastUtil.toastCenter(this, error);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mHud.dismiss();
            }
        });

    }


    /**
     * Does nothing once the activity is finishing or before mHud has been created in initView.
     */
    public void showLoading(boolean isShow) {
        if (!isViewFinished() && mHud != null) {
            if (isShow) {
                mHud.show();
            } else {
                mHud.dismiss();

            }
        }
    }


    /**
     * Resets the upload progress of every real item, skipping the trailing placeholder, unless the
     * activity is finishing.
     */
    public void uploadImageFail(String errMsg) {
        ToastUtil.toastCenter(this, errMsg);
        if (!isViewFinished()) {
            for (int i = 0; i < mPicVideoDataList.size() - 1; i++) {
                adapter.resetProgress(i);
            }
        }
    }


    /**
     * Replaces the picture URL strings only when the response carries non-null urls; either way it
     * continues straight to commit with mCommentType.
     */
    public void uploadImageSuccess(UploadImageBeanMap uploadImageBeanMap) {
        if (uploadImageBeanMap != null) {
            String urls = uploadImageBeanMap.urls;
            if (urls != null) {
                mPicUrls = urls;
                mPicSUrls = uploadImageBeanMap.suourls;
            }
        }
        mHud.setLabel("正在提交...");
        mPresenter.commit(mCommentType);
    }


    /**
     * Runs on the UI thread and adds a grid item whose video is the uploaded URL and whose image
     * is the cover captured when the video was picked. It then hides the HUD and refreshes the
     * send button.
     */
    public void uploadSuccess(UploadImageBeanMap uploadImageBeanMap) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PicVideoData picVideoData = new PicVideoData(uploadImageBeanMap.urls, currentImgPath, null, false);
                addItem(picVideoData);
                mHud.dismiss();
                judgeCanCommit();
            }
        });
    }


    public void setPresenter(MultipleInputContract.Presenter presenter) {
        mUploadVideoPresenter = presenter;
    }

    @Override
    public void setPresenter(CreateClassImageContract.CreateClassImagePresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public String getShareTitle() {
        return "";
    }

    @Override
    public String getLinkUrl() {
        // Returns a fixed message string instead of a link.
        return "剪切板中未检测到有效链接";
    }

    @Override
    public String getStudentIdS() {
        return "";
    }
}
