/*
 * Edits an existing class record: it loads the record from the file cache, prefills the text,
 * date, teacher and a grid of pictures and videos, and lets the user change them before
 * publishing. mPicVideoDataList is the shared model for the grid, and addItem keeps a default plus
 * item as its last element. Local media are picked through Matisse and arrive in onActivityResult.
 * Videos are uploaded at once through the MultipleInputContract presenter. Local pictures are
 * uploaded only on commit through the update presenter, whose uploadImageSuccess writes the
 * returned URLs into the list before the final commit. The contract getters let both presenters
 * read the edited values, and the init order in onCreate matters because later steps use the
 * cached record, HUD and adapter made by earlier ones.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.class_record.class_1v1.detail;

import android.Manifest;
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
import android.view.MotionEvent;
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
import com.brarerio.android.vgbox.bean.ClassImageBigImageModuleBean;
import com.brarerio.android.vgbox.bean.IconDialogMultiSelectBean;
import com.brarerio.android.vgbox.bean.PicVideoData;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.fragment.community.pic_video.MatissePhotoHelper;
import com.brarerio.android.vgbox.fragment.community.pic_video.MultipleInputContract;
import com.brarerio.android.vgbox.fragment.community.pic_video.MultipleInputPresenter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.PicVideoAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.PicVideoViewHolder;
import com.brarerio.android.vgbox.fragment.growthrecord.CreateCommentSelectTeacherActivity;
import com.brarerio.android.vgbox.matisse.Matisse;
import com.brarerio.android.vgbox.matisse.MimeType;
import com.brarerio.android.vgbox.presentation.mini_menu.class_record.class_1v1.detail.update.UpdateClassRecordPresenter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu.OrgUpdateOneClassImageContract;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.NetworkUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;
import com.brarerio.android.vgbox.widget.DialogMultiSelectICON;
import com.brarerio.android.vgbox.widget.dateTimePicker.DatePickerDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as the view for both the record update presenter and the media upload presenter; the
 * contract getters below are what those presenters read when uploading and committing.
 */
public class UpdateClassRecordActivity extends EditTextActivity
        implements OrgUpdateOneClassImageContract.UpdateOneClassImageView, MultipleInputContract.View {

    @BindView(R.id.et_input)
    EditText etInput;

    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.rv_mutiple_imgs)
    RecyclerView mRvMutipleImgs;
    @BindView(R.id.rl_class)
    RelativeLayout mRlClass;
    @BindView(R.id.tv_class_hint)
    TextView mTvClassHint;
    @BindView(R.id.tv_class_name)
    TextView mTvClassName;
    @BindView(R.id.img_arrow)
    ImageView mIvClassArrow;
    @BindView(R.id.tv_select_time_ymd)
    TextView mTvYMDTime;

    @BindView(R.id.rl_teacher)
    RelativeLayout mRlTeacher;
    @BindView(R.id.tv_teacher_hint)
    TextView mTvTeacherHint;
    @BindView(R.id.tv_teacher_name)
    TextView mTvTeacherName;
    @BindView(R.id.img_arrow_teacher)
    ImageView mIvClassArrowTeacher;
    @BindView(R.id.tv_moudle_or_history)
    TextView mTvMoudleOrHistory;
    @BindView(R.id.btn_top_bar_right)
    TextView tvCommit;
    @BindView(R.id.txt_title)
    TextView txtTitle;

    /**
     * Compared against "01" in onClick; while it holds any other value, publishing goes on to
     * commit.
     */
    private String mStudentStatus = "00";
    private MultipleInputContract.Presenter mUploadVideoPresenter;

    /**
     * Holds the first-frame cover of the video being uploaded; uploadSuccess pairs it with the
     * returned video URLs, so it must be set before uploadVideo is called.
     */
    private String currentImgPath;

    @Override
    public void onUploadDone() {
    }

    private PicVideoAdapter adapter;
    private ItemTouchHelper helper;
    private boolean isDragable = true;

    private List<IconDialogMultiSelectBean> iconBeans = new ArrayList<>();
    private DialogMultiSelectICON dialog = null;
    private List<PicVideoData> mPicVideoDataList = new ArrayList<>();

    /**
     * Progress is truncated to a whole percent, e.g. 42.7 becomes 42, and the label update is
     * posted to the UI thread.
     */
    @Override
    public void onUploadProcess(final float progress) {
        final int progressPercent = (int) progress;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mHud.setLabel("正在上传:" + progressPercent + "%");
            }
        });
    }


    /**
     * Adds the uploaded video as a grid item, using the returned URLs as its video value and
     * currentImgPath as its picture, then hides the HUD and refreshes the publish button.
     */
    @Override
    public void uploadSuccess(final UploadImageBeanMap map) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PicVideoData data = new PicVideoData(map.urls, currentImgPath, null, false);
                addItem(data);
                mHud.dismiss();
                judgeCanCommit();
            }
        });
    }

    /**
     * Order matters: the dialog listener treats index 0 as the picture picker and index 1 as the
     * video picker.
     */
    private void initDialogBeans() {
        iconBeans.add(new IconDialogMultiSelectBean(R.mipmap.pic_ico, "本地图片", ""));
        iconBeans.add(new IconDialogMultiSelectBean(R.mipmap.video_ico, "本地视频", "视频时长最多为5分钟"));
    }

    /**
     * Collects the picture paths of real items only, skipping nulls, the default plus item and
     * entries without a picture; the photo browser receives this list.
     */
    private ArrayList<String> getImageUrlList() {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < mPicVideoDataList.size(); i++) {
            if (mPicVideoDataList.get(i) != null
                    && !mPicVideoDataList.get(i).isDefault
                    && !StringUtils.isEmptyString(mPicVideoDataList.get(i).imgPath)) {
                list.add(mPicVideoDataList.get(i).imgPath);
            }
        }
        return list;
    }

    /**
     * Keeps every real item, even one without a picture, passing its video path through
     * StringUtils.handleString; positions can therefore differ from getImageUrlList when some item
     * lacks a picture.
     */
    private ArrayList<String> getVideoUrlList() {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < mPicVideoDataList.size(); i++) {
            if (mPicVideoDataList.get(i) != null
                    && !mPicVideoDataList.get(i).isDefault) {
                list.add(StringUtils.handleString(mPicVideoDataList.get(i).videoPath));
            }
        }
        return list;
    }

    /**
     * Builds the existing pictures, videos and descriptions of the cached record.
     */
    private ArrayList<PicVideoData> getPicVideoList() {
        ArrayList<PicVideoData> list = new ArrayList<>();
        String[] picUrlArr;
        // Prefers contentpicurl and falls back to contentpicsurl; with neither, the array is empty
        // and the loop below adds nothing.
        if (!StringUtils.isEmptyString(e.getContentpicurl())) {
            picUrlArr = e.getContentpicurl().split(",");
        } else if (!StringUtils.isEmptyString(e.getContentpicsurl())) {
            picUrlArr = e.getContentpicsurl().split(",");
        } else {
            picUrlArr = new String[0];
        }

        String[] videoUrlArr;
        // Videos are stored as a JSON string array; without one, an array of nulls matching the
        // picture count lets the loop below treat every index the same way.
        if (!StringUtils.isEmptyString(e.getContentvideo())) {
            videoUrlArr = new Gson().fromJson(e.getContentvideo(), String[].class);
        } else if (picUrlArr.length > 0) {
            videoUrlArr = new String[picUrlArr.length];
        } else {
            videoUrlArr = new String[0];
        }

        String[] descs = null;
        // A bracketed value is parsed as a JSON array and anything else is split on commas; a
        // parse failure leaves descs null, so items simply get no description.
        if (!TextUtils.isEmpty(e.getPicdescribe())
                && e.getPicdescribe().startsWith("[") && e.getPicdescribe().endsWith("]")) {
            try {
                descs = new Gson().fromJson(e.getPicdescribe(), String[].class);
            } catch (Exception ex) {
                // descriptions stay unset
            }
        } else if (!TextUtils.isEmpty(e.getPicdescribe())) {
            try {
                descs = e.getPicdescribe().split(",");
            } catch (Exception ex) {
                // descriptions stay unset
            }
        }

        // Each picture index becomes one item, paired by index with the video and description
        // arrays; e.g. pictures "a,b" with videos ["v",""] give item a with video v and item b
        // with none.
        for (int i = 0; i < picUrlArr.length; i++) {
            PicVideoData data = new PicVideoData();
            data.isDefault = false;
            if (!StringUtils.isEmptyString(picUrlArr[i])) {
                data.imgPath = picUrlArr[i];
            }
            if (i < videoUrlArr.length && !StringUtils.isEmptyString(videoUrlArr[i])) {
                data.videoPath = videoUrlArr[i];
            }
            if (descs != null && i < descs.length && !StringUtils.isEmptyString(descs[i])) {
                data.description = descs[i];
            }
            list.add(data);
        }
        return list;
    }

    private void initListeners() {
        adapter.setImgListener(new PicVideoAdapter.ImgListener() {
            @Override
            public void onClickButton() {
                // Tapping the plus item opens the picture/video type chooser.
                showAddPicVideoDialog();
            }

            @Override
            public void onClickImg(PicVideoData data, PicVideoViewHolder holder) {
                // Opens the browser at the tapped position with the current picture and video
                // lists; positions line up only while every real item has a picture.
                Intent intent = new Intent(UpdateClassRecordActivity.this, PhotoVideoBrowserActivity.class);
                intent.putExtra("position", holder.getAdapterPosition());
                intent.putExtra("describe", getDescribes());
                intent.putExtra("video", getVideoUrlList());
                intent.putStringArrayListExtra("list", getImageUrlList());
                startActivity(intent);
            }

            @Override
            public void onLongClick(PicVideoData data, PicVideoViewHolder holder) {
                // The last position holds the plus item, so it is never dragged; drag is started
                // manually here because the touch helper turns off long-press drag.
                if (holder.getAdapterPosition() < mPicVideoDataList.size() - 1 && isDragable) {
                    helper.startDrag(holder);
                }
            }
        });
        adapter.setDelListener(new PicVideoAdapter.DelListener() {
            @Override
            public void onClick(PicVideoData data, PicVideoViewHolder holder) {
                int adapterPosition = holder.getAdapterPosition();
                // The old-item list is trimmed at the same index because initView put the cached
                // items at the front of the grid list.
                if (adapterPosition < mOldPicVideoDataList.size()) {
                    mOldPicVideoDataList.remove(adapterPosition);
                }
                mPicVideoDataList.remove(adapterPosition);
                // The adapter is given the list again before the removal is notified, then
                // judgeCanCommit rechecks whether anything is left to publish.
                adapter.setListData(mPicVideoDataList);
                adapter.notifyItemRemoved(adapterPosition);

                judgeCanCommit();
            }
        });
    }

    /**
     * Record date as yyyy-MM-dd; initTimeData splits it into the current year, month and day
     * fields.
     */
    private String mCurYMD;
    /**
     * Time of day captured when the screen opened; getDayTime appends it to whatever date is
     * chosen.
     */
    private String mCurHM;
    private int mCurYear, mCurMon, mCurDay;
    /**
     * Upper bound for the date picker, taken from today's date.
     */
    private int mMaxYear, mMaxMon, mMaxDay;
    /**
     * Lower bound for the date picker: January 1 of three years before the record's year.
     */
    private int mMinYear, mMinMon, mMinDay;
    private String mClassId;
    private String mClassName;
    private String mStudentId;
    /**
     * Comma-separated student ids from the launch extras, replaced by the student selection
     * result.
     */
    private String mStudentIdS;

    /**
     * Requires e to be loaded by initView; takes the record's pubdate, else its createtime, else
     * today, and keeps only the date part.
     */
    private void initTimeData() {
        if (!StringUtils.isEmptyString(e.getPubdate())) {
            mCurYMD = TimeUtil.getDateWithDifferentPattern("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd",
                    e.getPubdate());
        } else if (!StringUtils.isEmptyString(e.getCreatetime())) {
            mCurYMD = TimeUtil.getDateWithDifferentPattern("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd",
                    e.getCreatetime());
        } else {
            mCurYMD = TimeUtil.getDateWithFormater("yyyy-MM-dd");
        }
        mCurHM = TimeUtil.getDateWithFormater("HH:mm:ss");
        // Expects yyyy-MM-dd, so the three parts are year, month and day; any other shape fails in
        // parseInt or the index access.
        String[] fs = mCurYMD.split("-");
        mCurYear = Integer.parseInt(fs[0]);
        mCurMon = Integer.parseInt(fs[1]);
        mCurDay = Integer.parseInt(fs[2]);

        // The maximum is today; if today's string does not split into three parts, the record date
        // is used as the maximum instead.
        String[] nowTime = TimeUtil.getDateWithFormater("yyyy-MM-dd").split("-");
        if (nowTime == null || nowTime.length != 3) {
            mMaxYear = mCurYear;
            mMaxMon = mCurMon;
            mMaxDay = mCurDay;
        } else {
            mMaxYear = Integer.parseInt(nowTime[0]);
            mMaxMon = Integer.parseInt(nowTime[1]);
            mMaxDay = Integer.parseInt(nowTime[2]);
        }

        // With a record year Y, the earliest selectable day is the first of January of Y minus 3.
        mMinYear = mCurYear - 3;
        mMinMon = 1;
        mMinDay = 1;

        // Month and day go through handleZero before the label is built; getDayTime parses this
        // same label back into a date.
        mTvYMDTime.setText(mCurYear + "年"
                + CommonUtil.handleZero(mCurMon + "") + "月"
                + CommonUtil.handleZero(mCurDay + "") + "日");
    }

    /**
     * Reads the cached record into e and the launch extras; it must run before initData and
     * initImgInfo, which read e and append to the list filled here.
     */
    private void initView() {
        txtTitle.setText("编辑课堂记录");
        tvCommit.setText("发布");

        mTvMoudleOrHistory.setVisibility(View.GONE);
        // The whole screen depends on this cached record; the getters for org, single type and
        // record ids read it directly.
        e = FileCacheManager.getInstance(this).getCache("one_class_image_detail_data", ClassImageBigImageModuleBean.DataBean.class);

        mStudentId = getIntent().getStringExtra("arg_stid");
        mClassId = getIntent().getStringExtra("arg_claid");
        // The class id is passed through handleString before other code splits it on commas.
        mClassId = StringUtils.handleString(mClassId);
        mClassName = getIntent().getStringExtra("arg_claname");
        mRemarkId = getIntent().getStringExtra("arg_remarkid");
        mStudentIdS = getIntent().getStringExtra("arg_stids");

        // Without a class name the class row is hidden; otherwise it is shown read-only, with its
        // arrow made invisible.
        if (TextUtils.isEmpty(mClassName)) {
            mRlClass.setVisibility(View.GONE);
        } else {
            mRlClass.setVisibility(View.VISIBLE);
            mTvClassHint.setText("发送班级");
            mTvClassName.setText(mClassName);
            mIvClassArrow.setVisibility(View.INVISIBLE);
        }

        mRlTeacher.setVisibility(View.VISIBLE);
        // The teacher defaults to the record's author; the teacher picker result can replace both
        // the name and the id.
        mTvTeacherName.setText(StringUtils.handleString(e.getName()));
        mTeacherId = e.getCreateuid();


        // Existing media go into the grid first, so old items take the leading positions;
        // initImgInfo adds the plus item after them.
        mOldPicVideoDataList = getPicVideoList();
        if (!mOldPicVideoDataList.isEmpty()) {
            mPicVideoDataList.addAll(mOldPicVideoDataList);
        }

        initDialogBeans();
    }

    /**
     * Builds a new chooser each time and keeps it in dialog so the item listener can dismiss it.
     */
    private void showAddPicVideoDialog() {
        dialog = new DialogMultiSelectICON(this, "请选择上传类型", iconBeans, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Subtracts the plus item; with 5 real items the picture picker is offered 20 - 5
                // = 15 more, and at 20 or more nothing opens.
                int realCount = mPicVideoDataList.size() - 1;
                switch (i) {
                    case 0:
                        if (realCount >= 20) {
                            ToastUtil.toastCenter(UpdateClassRecordActivity.this, "你最多只能选择9个图片或者视频");
                            return;
                        }
                        MatissePhotoHelper.selectPhoto(UpdateClassRecordActivity.this, 20 - realCount, MimeType.ofImage());
                        dialog.dismiss();
                        break;
                    case 1:
                        if (realCount >= 20) {
                            ToastUtil.toastCenter(UpdateClassRecordActivity.this, "你最多只能选择9个图片或者视频");
                            return;
                        }
                        // Videos are picked one at a time; onActivityResult handles request code 3
                        // as video results.
                        MatissePhotoHelper.selectVideo(UpdateClassRecordActivity.this, 1, MimeType.ofVideo(), 3);
                        dialog.dismiss();
                        break;
                }
            }
        });
        dialog.show();
    }

    /**
     * Opens the picker on the current date, bounded by today and the lower limit from
     * initTimeData; a selection updates the fields and the label, and cancel changes nothing.
     */
    private void showYMDDialog() {
        new DatePickerDialog.Builder(this)
                .setSelectYear(mCurYear)
                .setSelectMonth(mCurMon)
                .setSelectDay(mCurDay)
                .setMaxYear(mMaxYear)
                .setMaxMonth(mMaxMon)
                .setMaxDay(mMaxDay)
                .setMinYear(mMinYear)
                .setMinMonth(mMinMon)
                .setMinDay(mMinDay)
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] times) {
                        mCurYear = times[0];
                        mCurMon = times[1];
                        mCurDay = times[2];

                        mTvYMDTime.setText(mCurYear + "年"
                                + CommonUtil.handleZero(mCurMon + "") + "月"
                                + CommonUtil.handleZero(mCurDay + "") + "日");
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create()
                .show();
    }


    /**
     * Creates the HUD, wires the text box and prefills it from the record; initTimeData runs last
     * and needs the date label already bound.
     */
    protected void initData() {
        mHud = HUDUtils.create(this);
        etInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                // Stops parent views from intercepting touches so the text box can scroll its own
                // content; returning false lets the box handle the event normally.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts trimmed characters against 10000; e.g. 10005 characters show an overflow
                // of 5, and judgeCanCommit then disables publishing when no media are present.
                int max = 10000;
                int length = etInput.getText().toString().trim().length();
                if (length > max) {
                    tvNum.setText("超过" + (length - max) + "个字");
                } else {
                    tvNum.setText(String.valueOf(length) + "/" + max);
                }
                judgeCanCommit();
            }
        });
        // setText fires the watcher, so the counter and button state match the prefilled text; the
        // cursor is then moved to the end.
        if(!StringUtils.isEmptyString(e.getContent())) {
            etInput.setText(e.getContent());
            etInput.setSelection(etInput.getText().length());
        }

        initTimeData();
    }

    /**
     * Cached media items as built by getPicVideoList; the delete listener keeps them index-aligned
     * with the front of the grid list.
     */
    private List<PicVideoData> mOldPicVideoDataList;

    /**
     * Appends the plus item, then adds any media passed in the launch extras before it; needs the
     * adapter from initRecycler because addItem notifies it.
     */
    public void initImgInfo() {
        //添加 +
        PicVideoData plus = new PicVideoData();
        plus.isDefault = true;
        mPicVideoDataList.add(plus);


        String picUrls = getIntent().getStringExtra("arg_pic_urls");
        String videoUrls = getIntent().getStringExtra("arg_video_urls");
        if (!TextUtils.isEmpty(picUrls)) {

            String[] picUrlArr = picUrls.split(",");
            // The video extra is parsed as a JSON string array; a missing value leads to the null
            // branch below.
            String[] videoUrlArr = new Gson().fromJson(videoUrls, String[].class);

            String desStr = getIntent().getStringExtra("arg_pic_descs");
            String[] descs = null;

            if (!TextUtils.isEmpty(desStr) && desStr.startsWith("[") && desStr.endsWith("]")) {
                descs = new Gson().fromJson(desStr, String[].class);
            }

            // Fits the video array to the picture count so videoLen[i] stays in range: e.g. 3
            // pictures and 1 video give [v, null, null], while extra videos are cut off.
            String[] videoLen = null;
            if (videoUrlArr == null) {
                videoLen = new String[picUrlArr.length];
            } else if (videoUrlArr.length != picUrlArr.length) {
                videoLen = Arrays.copyOf(videoUrlArr, picUrlArr.length);
            } else {
                videoLen = videoUrlArr;
            }

            if (picUrlArr.length > 0) {
                for (int i = 0; i < picUrlArr.length; i++) {
                    String tempDesc = null;
                    if (descs != null && i < descs.length) {
                        tempDesc = descs[i];
                    }


                    // Passes the video entry first and the picture path second, the same order
                    // used by the other PicVideoData constructions in this class.
                    addItem(new PicVideoData(videoLen[i], picUrlArr[i], tempDesc, false));
                }
            }
        }
    }


    /**
     * Sets up a four-column grid with 4dp side gaps, an adapter capped at 20 items and
     * drag-to-reorder, then attaches the item listeners.
     */
    public void initRecycler() {
        GridLayoutManager gm = new GridLayoutManager(this, 4);
        mRvMutipleImgs.setLayoutManager(gm);
        mRvMutipleImgs.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = SizeUtil.dip2px(UpdateClassRecordActivity.this, 4);
                outRect.right = SizeUtil.dip2px(UpdateClassRecordActivity.this, 4);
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
                // Drag is started only from the adapter's long-click listener.
                return false;
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView,
                                        RecyclerView.ViewHolder viewHolder) {
                // Items may move in all four directions; the zero swipe flags turn swiping off.
                final int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
                return makeMovementFlags(dragFlags, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView,
                                  RecyclerView.ViewHolder viewHolder,
                                  RecyclerView.ViewHolder target) {

                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                // No item of view type 1 moves, and nothing may land on the last slot, so the plus
                // item stays at the end; e.g. dragging position 1 to 3 removes that item and
                // reinserts it at 3.
                if (target.getItemViewType() != 1 && viewHolder.getItemViewType() != 1
                        && toPosition != mPicVideoDataList.size() - 1) {
                    PicVideoData data = mPicVideoDataList.remove(fromPosition);

                    mPicVideoDataList.add(toPosition, data);
                    adapter.notifyItemMoved(fromPosition, toPosition);
                }

                // Returns true even when the move was refused.
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }
        });
        helper.attachToRecyclerView(mRvMutipleImgs);

        initListeners();
    }

    /**
     * Publishing is allowed when any real media item exists; otherwise the trimmed text must be
     * non-empty and at most 10000 characters.
     */
    public void judgeCanCommit() {
        if (mPicVideoDataList.size() > 1) {
            tvCommit.setEnabled(true);
            tvCommit.setBackgroundResource(R.drawable.rect_fill_round_color_6);
        } else {
            if (getContent() == null || getContent().isEmpty() || getContent().length() > 10000) {
                tvCommit.setEnabled(false);
                tvCommit.setBackgroundResource(R.drawable.rect_fill_round_color_16);
            } else {
                tvCommit.setEnabled(true);
                tvCommit.setBackgroundResource(R.drawable.rect_fill_round_color_6);
            }
        }
    }


    @Override
    public String getDescribes() {
        return "";
    }

    public void addItem(PicVideoData data) {
        // Inserts before the last element so the plus item stays last; the list must already hold
        // the plus item.
        mPicVideoDataList.add(mPicVideoDataList.size() - 1, data);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onProcess(float percent) {
        // Shows compression progress truncated to a whole percent.
        mHud.setLabel("压缩进度:" + (int) percent + "%");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles results from the media pickers and the selection screens, then refreshes the
        // publish button at the end.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 23 && resultCode == RESULT_OK) {
            // Each returned picture path becomes an item with an empty video value;
            // obtainPathResult is called again on every iteration.
            for (int i = 0; i < Matisse.obtainPathResult(data, this).size(); i++) {
                addItem(new PicVideoData("", Matisse.obtainPathResult(data, this).get(i), null, false));
            }
        }

        if (requestCode == 3 && resultCode == RESULT_OK) {
            for (int i = 0; i < Matisse.obtainPathResult(data, this).size(); i++) {
                final String path = Matisse.obtainPathResult(data, this).get(i);
                Debug.log("视频地址", path);
                try {
                    // The first frame becomes the item's cover; if it cannot be taken, the method
                    // returns, skipping any remaining results and the final button check.
                    currentImgPath = CommonUtil.getFirstFrame(path);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.toastCenter(this, "视频封面不正确。");
                    return;
                }
                // The upload result arrives in uploadSuccess or showError, which dismiss the HUD
                // shown here.
                mUploadVideoPresenter.uploadVideo(path);
                mHud.setLabel("正在上传...");
                showLoading(true);
            }
        }

        if (requestCode == RequestCode.SELECT_STU && resultCode == RESULT_OK) {
            mStudentIdS = data.getStringExtra("arg_stids");
            // When class and student counts differ, the class id list is rebuilt with the first
            // class repeated once per student, e.g. "c1" with "s1,s2,s3" becomes "c1,c1,c1".
            int stuSize = mStudentIdS.split(",").length;
            int claSize = mClassId.split(",").length;
            String itemClaid = mClassId.split(",")[0];
            if (claSize != stuSize) {
                StringBuilder sb = new StringBuilder();
                String[] stuStr = mStudentIdS.split(",");
                for (String item : stuStr) {
                    sb.append(itemClaid).append(",");
                }
                mClassId = sb.substring(0, sb.lastIndexOf(","));
            }
        }

        //选的老师
        if (requestCode == RequestCode.SELECT_TEACHER
                && data != null) {
            // Only data is checked here, not the result code; the first entry of the returned map
            // is used, its key as the teacher id and its value as the name, each applied only when
            // non-empty, and with several entries the map's iteration order decides which one is
            // first.
            HashMap<String, String> resultMap = (HashMap<String, String>) data.getSerializableExtra("arg_tea_id_name_hashmap");
            if (resultMap != null && resultMap.size() > 0) {
                Object[] tid = resultMap.entrySet().toArray();
                Map.Entry it = (Map.Entry) tid[0];
                if (!StringUtils.isEmptyString((String) it.getValue())) {
                    mTvTeacherName.setText((String) it.getValue());
                }
                if (!StringUtils.isEmptyString((String) it.getKey())) {
                    mTeacherId = (String) it.getKey();
                }
            }
        }

        judgeCanCommit();
    }

    private String mTeacherId;
    private String mRemarkId;

    @Override
    public String getContent() {
        // Trimmed, so leading or trailing whitespace does not count toward the length rules.
        return etInput.getText().toString().trim();
    }

    @Override
    public String getPicUrls() {
        String urls = "";
        for (int i = 0; i < mPicVideoDataList.size(); i++) {
            if (mPicVideoDataList.get(i) != null
                    && !mPicVideoDataList.get(i).isDefault
                    && !StringUtils.isEmptyString(mPicVideoDataList.get(i).imgPath)) {
                urls += mPicVideoDataList.get(i).imgPath + ",";
            }
        }
        if (urls.length() >= 1) {
            urls = urls.substring(0, urls.length() - 1);
        }
        return urls;
    }

    @Override
    public String getPicSUrls() {
        String urls = "";
        for (int i = 0; i < mPicVideoDataList.size(); i++) {
            if (mPicVideoDataList.get(i) != null
                    && !mPicVideoDataList.get(i).isDefault
                    && !StringUtils.isEmptyString(mPicVideoDataList.get(i).imgPath)) {
                urls += mPicVideoDataList.get(i).imgPath + ",";
            }
        }
        if (urls.length() >= 1) {
            urls = urls.substring(0, urls.length() - 1);
        }
        return urls;
    }

    @Override
    public File[] getImageFiles() {

        if (mPicVideoDataList == null || mPicVideoDataList.size() == 0) {
            return new File[0];
        }
        List<File> files = new ArrayList<>();
        mUploadIndexList = new ArrayList<>();
        mUploadDataList = new ArrayList<>();
        for (int i = 0; i < mPicVideoDataList.size(); i++) {
            if (mPicVideoDataList.get(i) != null
                    && !mPicVideoDataList.get(i).isDefault
                    && !StringUtils.isEmptyString(mPicVideoDataList.get(i).imgPath)
                    && !mPicVideoDataList.get(i).imgPath.startsWith("http")) {
                files.add(new File(mPicVideoDataList.get(i).imgPath.replace("file://", "")));

                mUploadIndexList.add(i);
                mUploadDataList.add(mPicVideoDataList.get(i));
            }
        }
        File[] files1 = new File[files.size()];
        for (int i = 0; i < files.size(); i++) {
            files1[i] = files.get(i);
        }
        return files1;
    }


    @Override
    public List<String> getToUploadImageList() {
        List<String> localPaths = new ArrayList<>();
        mUploadIndexList = new ArrayList<>();
        mUploadDataList = new ArrayList<>();
        for (int i = 0; i < mPicVideoDataList.size(); i++) {
            if (mPicVideoDataList.get(i) != null
                    && !mPicVideoDataList.get(i).isDefault
                    && !StringUtils.isEmptyString(mPicVideoDataList.get(i).imgPath)
                    && !mPicVideoDataList.get(i).imgPath.startsWith("http")) {
                localPaths.add(mPicVideoDataList.get(i).imgPath);

                mUploadIndexList.add(i);
                mUploadDataList.add(mPicVideoDataList.get(i));
            }
        }
        return localPaths;
    }

    /**
     * Grid positions of the pictures sent for upload, in upload order; uploadImageSuccess writes
     * returned URLs back at these positions, so the grid must not be reordered during an upload.
     */
    private List<Integer> mUploadIndexList;
    private List<PicVideoData> mUploadDataList;

    @Override
    public String getDayTime() {
        return TimeUtil.getDateWithDifferentPattern("yyyy年MM月dd日", "yyyy-MM-dd",
                    mTvYMDTime.getText().toString()) + " " + mCurHM;
    }
    @Override
    public String getTId() {
        return mTeacherId;
    }

    @Override
    public String getVideoUrls() {
        if (mPicVideoDataList.size() <= 1) {
            return "";
        }

        String[] videosStrArr = new String[mPicVideoDataList.size() - 1];

        for (int i = 0; i < mPicVideoDataList.size() - 1; i++) {
            if (mPicVideoDataList.get(i) != null && !StringUtils.isEmptyString(mPicVideoDataList.get(i).videoPath)) {
                videosStrArr[i] = mPicVideoDataList.get(i).videoPath;
            } else {
                videosStrArr[i] = "";
            }
        }

        return new Gson().toJson(videosStrArr);
    }

    /**
     * Cached record loaded in initView; most record ids and defaults are read from it.
     */
    ClassImageBigImageModuleBean.DataBean e;
    /**
     * Local pictures are uploaded first and uploadImageSuccess then commits; when no item has a
     * local picture path, the commit goes straight out.
     */
    public void commit(){
        if(getUploadCount() > 0) {
            mHud.setLabel("正在上传...");
            showLoading(true);
            mUpdatePresenter.uploadImage();
        }else {
            mHud.setLabel("正在提交...");
            showLoading(true);
            mUpdatePresenter.commit();
        }
    }
    @Override
    public String getClassId() {
        // Only the first id of the comma list is sent, e.g. "c1,c1,c1" gives "c1"; an empty id
        // gives an empty string.
        return TextUtils.isEmpty(mClassId) ? "" : mClassId.split(",")[0];
    }

    @Override
    public String getOrgId() {
        return e.getOrgid();
    }

    @Override
    public String getSingleType() {
        return e.getSingletype();
    }

    @Override
    public String getStudentId() {
        return StringUtils.handleString(mStudentId);
    }

    @Override
    public String getStudentIdS() {
        return mStudentIdS;
    }

    @Override
    public String getRecordId() {
        return e.getRecid();
    }

    @Override
    public String getRecordEdId() {
        return e.getRecoedid();
    }

    @Override
    public String getRemarkId() {
        return mRemarkId;
    }

    @Override
    public String getShareTitle() {
        return "";
    }

    @Override
    public void compressFile() {
        mHud.setLabel("压缩进度:0%");
    }

    @Override
    public void compressSuccess() {
        mHud.setLabel("正在上传:0%");
    }

    @Override
    public void uploadImageFail(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void uploadImageSuccess(UploadImageBeanMap urlBean) {
        if(urlBean != null && urlBean.urls != null) {
            String[] uploadedImages = urlBean.urls.split(",");
            if(uploadedImages == null || uploadedImages.length == 0) {
                return;
            }
            for(int i = 0;i < uploadedImages.length;i ++) {
                if (mUploadDataList.size() >= uploadedImages.length) {
                    int dataIdx = mUploadIndexList.get(i);
                    mPicVideoDataList.get(dataIdx).setImgPath(uploadedImages[i]);
                }
            }
        }
        mHud.setLabel("正在提交...");
        mUpdatePresenter.commit();
    }

    @Override
    public void updateSuccess() {
        ToastUtil.toastCenter(this,"编辑成功");
        setResult(RESULT_OK);
        finish();
    }

    private KProgressHUD mHud;


    /**
     * Counts real items whose picture path is local rather than http; commit uses it to decide
     * whether an upload must come first.
     */
    private int getUploadCount() {
        int count = 0;
        for (int i = 0; i < mPicVideoDataList.size(); i++) {
            if (mPicVideoDataList.get(i) != null
                    && !mPicVideoDataList.get(i).isDefault
                    && !StringUtils.isEmptyString(mPicVideoDataList.get(i).imgPath)
                    && !mPicVideoDataList.get(i).imgPath.startsWith("http")) {  //视频或图片
               count ++;
            }
        }
        return count;
    }

    @OnClick({R.id.btn_top_bar_left, R.id.btn_top_bar_right, R.id.rl_teacher, R.id.rl_select_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_top_bar_left:
                KeyBoardUtils.closeKeybord(etInput, this);
                onBackPressed();
                break;
            case R.id.btn_top_bar_right:
                if (!NetworkUtil.isNetworkConnected()) {
                    ToastUtil.toastCenter(this, "当前网络不可用，请检查网络设置");
                } else {
                    if (TextUtils.equals("01", mStudentStatus)) {
                        ToastUtil.toastCenter(this, "学员在该班级已结业，无法上传课堂影像·评语！");
                    } else {
                        commit();
                    }
                }
                break;
            case R.id.rl_select_time:
                showYMDDialog();
                break;
            case R.id.rl_teacher:
                // The class id string is passed to the teacher picker; its result comes back as
                // SELECT_TEACHER in onActivityResult.
                CreateCommentSelectTeacherActivity.startActivity(this, mClassId, RequestCode.SELECT_TEACHER);
                break;
        }
    }



    /**
     * Set through setPresenter; commit and uploadImageSuccess call into it.
     */
    private OrgUpdateOneClassImageContract.UpdateOneClassImagePresenter mUpdatePresenter;
    @Override
    public void setPresenter(OrgUpdateOneClassImageContract.UpdateOneClassImagePresenter presenter) {
        mUpdatePresenter = presenter;
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void showLoading(boolean isShow) {
        if(!isViewFinished() && mHud != null) {
            if(isShow) {
                mHud.show();
            }else {
                mHud.dismiss();
            }
        }
    }

    @Override
    public void updateFail(String err) {
        ToastUtil.toastCenter(this, err);
    }

    @Override
    public void setPresenter(MultipleInputContract.Presenter presenter) {
        mUploadVideoPresenter = presenter;
    }
    @Override
    public void showError(String err) {
        Debug.log("发生错误： ", err);
        ToastUtil.toastCenter(this, err);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mHud.dismiss();
            }
        });
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_comment_record);
        ButterKnife.bind(this);

        new MultipleInputPresenter(this);
        new UpdateClassRecordPresenter(this);
        initView();
        initData();
        initListener();
        initRecycler();
        initImgInfo();
        toGetPermission();
        judgeCanCommit();

        // The keyboard is requested after 300 ms from the timer's own thread, and the timer
        // cancels itself after that single run.
        final Timer t = new Timer();
        t.schedule(new TimerTask() {
            @Override
            public void run() {
                KeyBoardUtils.showInput(UpdateClassRecordActivity.this, etInput);
                t.cancel();
            }
        }, 300);
    }

    /**
     * Checks read and write storage; if either is missing, it requests camera, read and write
     * storage together under request code 1.
     */
    private void toGetPermission() {
        int hasCameraPermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        int hasWriteStoragePermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (hasCameraPermission != PackageManager.PERMISSION_GRANTED
                || hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initListener() {
    }

}
