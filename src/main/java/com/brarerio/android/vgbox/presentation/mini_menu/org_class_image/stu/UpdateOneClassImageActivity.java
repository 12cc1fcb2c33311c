/*
 * Edits an existing class image-and-comment record: it restores the record's cached text, date,
 * teacher and picture/video items, lets the user change them, and sends the result through two
 * presenters that read the form back through this view's getters. The shared list
 * mPicVideoDataList backs the grid and keeps one placeholder entry (isDefault true) last, because
 * initImgInfo adds it after the old items and addItem inserts every later item before it.
 * onCreate's order matters: initView must load classImageData before initData reads it, and
 * initRecycler must create the adapter before initImgInfo calls addItem. A picked video is
 * uploaded at once and added on success, while picked photos stay local until commit. On commit,
 * local image paths are uploaded first, uploadImageSuccess writes the returned URLs back at the
 * recorded indexes, and only then does the update presenter commit.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu;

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
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.class_1v1.ClassImageSelectStuActivity;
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

public class UpdateOneClassImageActivity extends EditTextActivity
        implements OrgUpdateOneClassImageContract.UpdateOneClassImageView, MultipleInputContract.View {
    private String TAG = UpdateOneClassImageActivity.class.getSimpleName();

    /**
     * Items parsed from the cached record by getPicVideoList and copied into mPicVideoDataList in
     * initView; the delete listener also removes the entry at the deleted adapter position here
     * whenever that position is within this list's size.
     */
    private List<PicVideoData> mOldPicVideoDataList;

    /**
     * Record being edited, read from FileCacheManager under the key one_class_image_detail_data in
     * initView; the initial form values and several presenter getters read from it, so it must be
     * set before initData runs.
     */
    ClassImageBigImageModuleBean.DataBean classImageData;

    /**
     * mClassId can hold a comma-separated list; getClassId and the student-selection result
     * rewrite it to one class id per selected student.
     */
    private String mRemarkId, mStudentId, mClassId, mTeacherId;

    /**
     * mStudentIdS is a comma-separated id list whose element count is shown as the 人 count;
     * onClick refuses to commit while mStudentStatus equals "01", and it starts as "00".
     */
    private String mStudentIdS,mStudentStatus="00";

    private List<IconDialogMultiSelectBean> iconBeans = new ArrayList<>();
    private DialogMultiSelectICON dialog = null;

    /**
     * Path returned by CommonUtil.getFirstFrame for the video being uploaded; uploadSuccess later
     * uses it as that item's image.
     */
    private String currentImgPath;
    /**
     * Checked in onLongClick before a drag is started.
     */
    private boolean isDragable=true;
    /**
     * List backing the adapter; its last element is the placeholder, so its media count is size()
     * - 1.
     */
    private List<PicVideoData> mPicVideoDataList =new ArrayList<>();
    private List<PicVideoData> mUploadDataList;//待上传的数据
    /**
     * Filled by getImageFiles or getToUploadImageList; uploadImageSuccess maps the i-th returned
     * URL to the list position stored at index i here, so both must come from the same call.
     */
    private List<Integer> mUploadIndexList; // 上传的数据的index
    private MultipleInputContract.Presenter mUploadVideoPresenter;

    private OrgUpdateOneClassImageContract.UpdateOneClassImagePresenter mUpdatePresenter;
    private KProgressHUD mHud;

    @BindView(R.id.img_arrow_teacher)
    ImageView mIvClassArrowTeacher;
    @BindView(R.id.rl_teacher)
    RelativeLayout mRlTeacher;
    @BindView(R.id.rl_select_send_target)
    RelativeLayout mRlSelectSendTarget;
    @BindView(R.id.tv_moudle_or_history)
    TextView mTvMoudleOrHistory;
    @BindView(R.id.rv_mutiple_imgs)
    RecyclerView mRvMutipleImgs;
    @BindView(R.id.tv_select_time_ymd)
    TextView mTvYMDTime;
    @BindView(R.id.tv_send_target)
    TextView mTvSendTarget;
    @BindView(R.id.tv_teacher_name)
    TextView mTvTeacherName;
    @BindView(R.id.et_input)
    EditText etInput;

    @BindView(R.id.btn_top_bar_right)
    TextView tvCommit;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.tv_teacher_hint)
    TextView mTvTeacherHint;

    private PicVideoAdapter adapter;
    /**
     * Drags start only through helper.startDrag in onLongClick, because the callback turns
     * long-press dragging off.
     */
    private ItemTouchHelper helper;//条目触摸回调

    // 当期进来的年月日
    private String mCurYMD, mCurHM;//当前的年月日
    private int mCurYear, mCurMon, mCurDay;

    /**
     * Upper bound for the date picker, set to today's date in initTimeData.
     */
    private int mMaxYear, mMaxMon, mMaxDay;//最大
    /**
     * Lower bound for the date picker: January 1 of the year three years before the record's year.
     */
    private int mMinYear, mMinMon, mMinDay;//最小
    /**
     * 获取其他的图片，拼接图片表达式，
     */
    private ArrayList<String> getImageUrlList() {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < mPicVideoDataList.size(); i++) {
            // Skips the placeholder and items without an imgPath, so the returned list can be
            // shorter than the adapter's item count.
            if (mPicVideoDataList.get(i)!=null && !mPicVideoDataList.get(i).isDefault && !StringUtils.isEmptyString(mPicVideoDataList.get(i).imgPath)) {
                list.add(mPicVideoDataList.get(i).imgPath);
            }
        }
        return list;
    }
    private ArrayList<PicVideoData> getPicVideoList() { // 获取图片和视频列表
        // Rebuilds the media items from the record's comma-separated picture URLs, JSON video
        // array and description list, matching them by index.
        ArrayList<PicVideoData> list = new ArrayList<>();
        String[] picUrls = null;
        String[] videoUrls = null;
        // contentpicurl wins; contentpicsurl is used only when contentpicurl is empty.
        if (!StringUtils.isEmptyString(classImageData.getContentpicurl())) {
            picUrls = classImageData.getContentpicurl().split (",");
        } else if (!StringUtils.isEmptyString(classImageData.getContentpicsurl())) {
            picUrls = classImageData.getContentpicsurl().split (",");
        }

        // Without a JSON video array, a null-filled array as long as the picture list is used, so
        // each item simply gets no videoPath.
        if (!StringUtils.isEmptyString(classImageData.getContentvideo()) ) {
            videoUrls = new Gson().fromJson(classImageData.getContentvideo (), String[].class) ;
        } else if(picUrls!= null && picUrls.length>0){
            videoUrls = new String[picUrls.length];
        }
        else {
            videoUrls = new String[]{};
        }

        String[] picDescArr = null;
        // A description wrapped in square brackets is parsed as a JSON string array; anything else
        // is split on commas, and parse failures leave picDescArr null so no descriptions are set.
        if(!TextUtils.isEmpty(classImageData.getPicdescribe())  && classImageData.getPicdescribe().startsWith("[") && classImageData.getPicdescribe().endsWith("]")){
            try {
                picDescArr =  new Gson().fromJson(classImageData.getPicdescribe (), String[].class) ;
            }catch (Exception e){
            }
        }else{
            if(!TextUtils.isEmpty(classImageData.getPicdescribe()) ) {
                try {
                    picDescArr = classImageData.getPicdescribe().split (",");
                } catch (Exception e) {
                }
            }
        }

        // Only pictures create items: with no picture URLs the result is empty even if videos
        // exist.
        if (picUrls != null) {
            for (int i = 0; i < picUrls.length; i++) {
                PicVideoData data = new PicVideoData();
                data.isDefault = false;

                if (!StringUtils.isEmptyString(picUrls[i])) {
                    data.imgPath = picUrls[i];
                }

                // The JSON video array can be shorter than the picture list, so indexes past its
                // end get no video; for example, 3 pictures and 1 video give only the first item a
                // videoPath.
                if(i < videoUrls.length){
                    if (!StringUtils.isEmptyString(videoUrls[i])) {
                        data.videoPath = videoUrls[i];
                    }
                }

                // Descriptions are matched by index too and skipped when out of range or empty.
                if(picDescArr != null && i < picDescArr.length)
                    if(!StringUtils.isEmptyString(picDescArr[i])){
                        data.description=picDescArr[i];
                    }

                list.add(data);
            }
        }
        return list;
    }


    /**
     * Counts items whose image is still local, meaning a non-empty imgPath that does not start
     * with http; commit uploads first whenever this is above zero.
     */
    private int getUploadCount() {
        int count = 0;

        for (int i = 0; i < mPicVideoDataList.size(); i++) {
            if (mPicVideoDataList.get(i)!=null && !mPicVideoDataList.get(i).isDefault && !StringUtils.isEmptyString(mPicVideoDataList.get(i).imgPath) && !mPicVideoDataList.get(i).imgPath.startsWith("http")) {
                count++;
            }
        }
        return count;
    }
    /**
     * 获取其他的视频url列表
     */
    private ArrayList<String> getVideoUrlList() {
        // Returns one entry per non-placeholder item, passing videoPath through
        // StringUtils.handleString, so unlike getImageUrlList it keeps items that lack an imgPath.
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < mPicVideoDataList.size(); i++) {
            if (mPicVideoDataList.get(i)!=null && !mPicVideoDataList.get(i).isDefault) {
                list.add(StringUtils.handleString(mPicVideoDataList.get(i).videoPath));
            }
        }
        return list;
    }
    private void initDialogBeans() {
        // Order matters: showAddPicVideoDialog treats position 0 as the photo choice and position
        // 1 as the video choice.
        iconBeans.add(new IconDialogMultiSelectBean(R.mipmap.pic_ico, "本地图片", ""));
        iconBeans.add(new IconDialogMultiSelectBean(R.mipmap.video_ico, "本地视频", "视频时长最多为5分钟"));

    }

    /**
     * Needs adapter and helper to exist, so it is called at the end of initRecycler.
     */
    private void initListeners() {


        adapter.setImgListener(new PicVideoAdapter.ImgListener() {
            @Override
            public void onClickButton() {
                showAddPicVideoDialog();
            }

            @Override
            public void onClickImg(PicVideoData data, PicVideoViewHolder holder) {
                // Opens the browser at the tapped adapter position with the image list, the video
                // list and getDescribes as the describe extra.
                Intent intent = new Intent(UpdateOneClassImageActivity.this, PhotoVideoBrowserActivity.class);
                intent.putExtra("position", holder.getAdapterPosition());
                intent.putExtra("describe",getDescribes());
                intent.putExtra("video", getVideoUrlList());
                intent.putStringArrayListExtra("list", getImageUrlList());
                startActivity(intent);
            }

            @Override
            public void onLongClick(PicVideoData data, PicVideoViewHolder holder) {
                // The last position is the placeholder, so it can never be dragged.
                if(holder.getAdapterPosition()<mPicVideoDataList.size()-1&&isDragable){
                    helper.startDrag(holder);
                }
            }
        });

        adapter.setDelListener(new PicVideoAdapter.DelListener() {
            @Override
            public void onClick(PicVideoData data, PicVideoViewHolder holder) {
                // The same position is removed from both lists, and the adapter is given the list
                // again before the removal is announced.
                int pos = holder.getAdapterPosition();
                if (pos < mOldPicVideoDataList.size()) {
                    mOldPicVideoDataList.remove(pos);
                }
                mPicVideoDataList.remove(pos);
                adapter.setListData(mPicVideoDataList);
                adapter.notifyItemRemoved(pos);
                // Removing the last media item may disable the commit button unless the text alone
                // qualifies.
                judgeCanCommit();
            }
        });
    }

    /**
     * Sets the shown date from the record's pubdate, else its createtime, else today, each cut to
     * yyyy-MM-dd, then sets the picker bounds around it.
     */
    private void initTimeData() {
        // 获取默认进来的时间
        if (!StringUtils.isEmptyString(classImageData.getPubdate())) {
            mCurYMD = TimeUtil.getDateWithDifferentPattern("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", classImageData.getPubdate());
        } else if (!StringUtils.isEmptyString(classImageData.getCreatetime())) {
            mCurYMD = TimeUtil.getDateWithDifferentPattern("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", classImageData.getCreatetime());
        } else {
            mCurYMD = TimeUtil.getDateWithFormater("yyyy-MM-dd");
        }

        mCurHM = TimeUtil.getDateWithFormater("HH:mm:ss");
        // The yyyy-MM-dd value is split on dashes into year, month and day; any other shape makes
        // the indexing or parseInt fail.
        String[] ymdStr = mCurYMD.split("-");
        mCurYear = Integer.parseInt(ymdStr[0]);
        mCurMon = Integer.parseInt(ymdStr[1]);
        mCurDay = Integer.parseInt(ymdStr[2]);
        String cur = TimeUtil.getDateWithFormater("yyyy-MM-dd");
        String[] curYMD = cur.split("-");
        if (curYMD != null && curYMD.length == 3) {
            mMaxYear = Integer.parseInt(curYMD[0]);
            mMaxMon = Integer.parseInt(curYMD[1]);
            mMaxDay = Integer.parseInt(curYMD[2]);
        } else {
            mMaxYear = mCurYear;
            mMaxMon = mCurMon;
            mMaxDay = mCurDay;
        }
        // For a record year Y the earliest pickable date is January 1 of Y - 3.
        mMinYear = mCurYear - 3;
        mMinMon = 1;
        mMinDay = 1;

        // Same 年月日 layout that getDayTime parses back with pattern yyyy年MM月dd日, so the two must
        // stay in step.
        mTvYMDTime.setText(mCurYear + "年" + CommonUtil.handleZero(mCurMon + "") + "月" + CommonUtil.handleZero(mCurDay + "") + "日");
    }

    /**
     * Reads the cached record and the intent extras arg_stid, arg_claid, arg_remarkid and
     * arg_stids, and fills the fixed parts of the form.
     */
    private void initView() {
        tvCommit.setText("发布");
        mTvMoudleOrHistory.setVisibility(View.GONE);
        classImageData=FileCacheManager.getInstance(this).
                getCache("one_class_image_detail_data", ClassImageBigImageModuleBean.DataBean.class);


        mStudentId = getIntent().getStringExtra("arg_stid");
        mClassId = StringUtils.handleString(getIntent().getStringExtra("arg_claid"));

        mRemarkId = getIntent().getStringExtra("arg_remarkid");

        mStudentIdS = getIntent().getStringExtra("arg_stids");
        // The send-target row appears only when student ids were passed in, showing how many there
        // are.
        if (!StringUtils.isEmptyString(mStudentIdS)) {
            mRlSelectSendTarget.setVisibility(View.VISIBLE);
            mTvSendTarget.setText(mStudentIdS.split(",").length + "人");
        } else {
            mRlSelectSendTarget.setVisibility(View.GONE);
        }
        // Old items go into the working list before initImgInfo appends the placeholder, so they
        // end up ahead of it.
        mOldPicVideoDataList = getPicVideoList();

        if (!mOldPicVideoDataList.isEmpty()) {
            mPicVideoDataList.addAll(mOldPicVideoDataList);
        }
        txtTitle.setText("编辑影像·评语");

        initDialogBeans();

        mRlTeacher.setVisibility(View.VISIBLE);
        mTvTeacherName.setText(StringUtils.handleString(classImageData.getName ()));
        // The teacher defaults to the record's creator; a SELECT_TEACHER result in
        // onActivityResult replaces both the name and the id.
        mTeacherId=classImageData.getCreateuid ();
    }


    private void showAddPicVideoDialog() {

        dialog = new DialogMultiSelectICON(this, "请选择上传类型", iconBeans, new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // listcount excludes the placeholder; for example 5 items plus the placeholder
                // give listcount 5, so the photo picker may add up to 15 more.
                int listcount= mPicVideoDataList.size()-1;
                switch (position) {
                    case 0:
                        if (listcount < 20) {
                            MatissePhotoHelper.selectPhoto(UpdateOneClassImageActivity.this, 20 - listcount, MimeType.ofImage());
                        } else {
                            ToastUtil.toastCenter(UpdateOneClassImageActivity.this, "你最多只能选择9个图片或者视频");
                            // Returns without dismissing, so the dialog stays open after the
                            // toast.
                            return;
                        }

                        dialog.dismiss();
                        break;
                    case 1:
                        if(listcount >=  20){
                            ToastUtil.toastCenter(UpdateOneClassImageActivity.this, "你最多只能选择9个图片或者视频");
                            return;
                        }

                        // onActivityResult treats request code 3 as a video pick and 23 as a photo
                        // pick.
                        MatissePhotoHelper.selectVideo(UpdateOneClassImageActivity.this, 1, MimeType.ofVideo(), 3);
                        dialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });

        dialog.show();
    }

    private void showYMDDialog() {
        // The picker opens on the current selection and is limited to the min/max dates from
        // initTimeData; a pick updates mCur* and the label, which getDayTime reads.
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
                    public void onDateSelected(int[] date) {
                        //yyyy年MM月dd日
                        mCurYear = date[0];
                        mCurMon = date[1];
                        mCurDay = date[2];
                        mTvYMDTime.setText(mCurYear + "年" + CommonUtil.handleZero(mCurMon + "") + "月" + CommonUtil.handleZero(mCurDay + "") + "日");
                    }

                    @Override
                    public void onCancel() {

                    }
                }).create().show();
    }

    private void toGetPermission() {
        // Requests camera and both storage permissions together, with request code 1, when either
        // storage permission is missing.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                    android.Manifest.permission.CAMERA,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

        }
    }

    /**
     * 添加一个图片或者视频
     */
    public void addItem(PicVideoData data) {
        // Inserts just before the last element so the placeholder stays last; the placeholder must
        // already be in the list, since on an empty list size() - 1 is -1 and add throws.
        mPicVideoDataList.add(mPicVideoDataList.size() - 1, data);
        adapter.notifyDataSetChanged();
    }

    public void commit() {
        // Local images must become URLs before the record is saved, so the upload path ends in
        // uploadImageSuccess, which then calls the presenter's commit.
        if (getUploadCount() > 0) {
            mHud.setLabel("正在上传...");
            showLoading(true);
            mUpdatePresenter.uploadImage();
        } else {
            // 如果不需要上传，直接提交
            mHud.setLabel("正在提交...");
            showLoading(true);
            mUpdatePresenter.commit();
        }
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
    public String getClassId() {
        // With student ids present and a class-id count that differs from the student count,
        // mClassId is rewritten as its first id repeated once per student; for example "c1" with
        // "s1,s2,s3" becomes "c1,c1,c1". This changes the field, not only the return value.
        if(!StringUtils.isEmptyString(mStudentIdS)){
            int studentCount = mStudentIdS.split(",").length;
            int classCount = mClassId.split(",").length;

            String classIdStr = mClassId.split(",")[0];

            if (classCount != studentCount) {
                StringBuilder stringBuilder = new StringBuilder();
                for (String anMStudentIdS : mStudentIdS.split(",")) {
                    stringBuilder.append(classIdStr);
                    stringBuilder.append(",");
                }

                // Drops the trailing comma left by the loop.
                mClassId = stringBuilder.substring(0, stringBuilder.lastIndexOf(","));
            }
        }

        return StringUtils.handleString(mClassId);
    }

    @Override
    public String getContent() {
        return etInput.getText().toString().trim();
    }

    @Override
    public String getDayTime() {
        // Converts the 年月日 label back to yyyy-MM-dd and appends mCurHM with a space.
        return TimeUtil.getDateWithDifferentPattern("yyyy年MM月dd日", "yyyy-MM-dd", mTvYMDTime.getText().toString()) + " " + mCurHM;
    }

    @Override
    public File[] getImageFiles() {
        if (mPicVideoDataList == null || mPicVideoDataList.size() == 0) {
            return new File[]{};
        }
        List<File> fileList = new ArrayList<>();
        mUploadIndexList = new ArrayList<>();
        mUploadDataList = new ArrayList<>();
        for (int i = 0; i < mPicVideoDataList.size(); i++) {
            if (mPicVideoDataList.get(i)!=null &&!mPicVideoDataList.get(i).isDefault && !StringUtils.isEmptyString(mPicVideoDataList.get(i).imgPath) && !mPicVideoDataList.get(i).imgPath.startsWith("http")) {
                String imgPath = mPicVideoDataList.get(i).imgPath.replace("file://","");
                fileList.add(new File(imgPath));
                mUploadIndexList.add(i);
                mUploadDataList.add(mPicVideoDataList.get(i));
            }
        }
        File[] files = new File[fileList.size()];
        for (int i = 0; i < fileList.size(); i++) {
            files[i] = fileList.get(i);
        }
        return files;
    }

    @Override
    public String getOrgId() {
        return classImageData.getOrgid();
    }

    @Override
    public String getPicSUrls() {
        // Joins every non-placeholder imgPath with commas, in list order; gives the same string as
        // getPicUrls.
        StringBuilder imgPathBuilder = new StringBuilder();
        for (int i = 0; i < mPicVideoDataList.size(); i++) {
            if (mPicVideoDataList.get(i)!=null &&!mPicVideoDataList.get(i).isDefault && !StringUtils.isEmptyString(mPicVideoDataList.get(i).imgPath)) {
                imgPathBuilder.append(mPicVideoDataList.get(i).imgPath).append(",");
            }
        }
        // Removes the trailing comma; with no images the result is the empty string.
        if (imgPathBuilder.toString().length() >= 1) {
            return imgPathBuilder.toString().substring(0, imgPathBuilder.length() - 1);
        }
        return "";
    }

    @Override
    public String getPicUrls() {
        // Joins every non-placeholder imgPath with commas in list order, so after
        // uploadImageSuccess it holds server URLs in display order.
        StringBuilder imgPathBuilder = new StringBuilder();
        for (int i = 0; i < mPicVideoDataList.size(); i++) {
            if (mPicVideoDataList.get(i)!=null &&!mPicVideoDataList.get(i).isDefault && !StringUtils.isEmptyString(mPicVideoDataList.get(i).imgPath)) {
                imgPathBuilder.append(mPicVideoDataList.get(i).imgPath).append(",");
            }
        }
        if (imgPathBuilder.toString().length() >= 1) {
            return imgPathBuilder.toString().substring(0, imgPathBuilder.length() - 1);
        }
        return "";
    }

    @Override
    public String getRecordEdId() {
        return classImageData.getRecoedid();
    }

    @Override
    public String getRecordId() {
        return classImageData.getRecid();
    }

    @Override
    public String getRemarkId() {
        return mRemarkId;
    }

    @Override
    public String getSingleType() {
        return classImageData.getSingletype ();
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
    public String getTId() {
        return mTeacherId;
    }

    @Override
    public List<String> getToUploadImageList() {
        mUploadIndexList = new ArrayList<>();
        mUploadDataList = new ArrayList<>();
        List<String> list = new ArrayList<>();
        for (int i = 0; i < mPicVideoDataList.size(); i++) {
            if (mPicVideoDataList.get(i)!=null &&!mPicVideoDataList.get(i).isDefault && !StringUtils.isEmptyString(mPicVideoDataList.get(i).imgPath) && !mPicVideoDataList.get(i).imgPath.startsWith("http")) {
                mUploadIndexList.add(i);
                mUploadDataList.add(mPicVideoDataList.get(i));
                list.add(mPicVideoDataList.get(i).imgPath);
            }

        }
        return list;
    }

    @Override
    public String getVideoUrls() {
        // A size of 1 or less means only the placeholder remains, so there is no video list.
        if(mPicVideoDataList.size()<=1){
            return "";
        }
        // The array skips only the last element, the placeholder, and keeps one slot per item in
        // display order: for [image with video v, image without video, placeholder] the result is
        // ["v",""].
        String[] videos = new String[mPicVideoDataList.size()-1];
        for (int i = 0; i < mPicVideoDataList.size()-1; i++) {
            if (mPicVideoDataList.get(i)!=null && !StringUtils.isEmptyString(mPicVideoDataList.get(i).videoPath)) {
                videos[i] = mPicVideoDataList.get(i).videoPath;
            } else {
                videos[i] = "";
            }
        }
        return new Gson().toJson(videos);
    }

    /**
     * Creates the progress HUD, wires the text counter, restores the record's text and sets up the
     * date; needs classImageData from initView.
     */
    protected void initData() {
        mHud = HUDUtils.create(this);

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts trimmed characters against a 10000 limit; 10005 characters show 超过5个字,
                // and 42 show 42/10000.
                final int curLength = etInput.getText().toString().trim().length();
                if (curLength > 10000) {
                    tvNum.setText("超过" + (curLength - 10000) + "个字");
                } else {
                    tvNum.setText(String.valueOf(curLength) + "/10000");
                }

                // Re-evaluated on every edit, since the text alone can enable the button when
                // there is no media.
                judgeCanCommit();
            }
        });

        if (!StringUtils.isEmptyString(classImageData.getContent())) {
            etInput.setText(classImageData.getContent ());
            // Moves the cursor to the end of the restored text.
            etInput.setSelection(etInput.getText().length());
        }
        initTimeData();
    }

    public void initImgInfo() {
        // The placeholder is added before any intent items so addItem can insert ahead of it.
        PicVideoData data = new PicVideoData();
        data.isDefault = true;
        mPicVideoDataList.add(data);

        String picsUrls = getIntent().getStringExtra("arg_pic_urls");
        String videoUrls = getIntent().getStringExtra("arg_video_urls");
        if(!TextUtils.isEmpty(picsUrls)){
            String[] picUrlsArray = picsUrls.split(",");
            // Gson returns null for a null string, which the padding below handles.
            String[] videoArr = new Gson().fromJson(videoUrls, String[].class);
            String picDescribes=getIntent().getStringExtra("arg_pic_descs");
            String[] picDescArr = null;
            if(!TextUtils.isEmpty(picDescribes) && picDescribes.startsWith("[") && picDescribes.endsWith("]")){
                 picDescArr =  new Gson().fromJson(picDescribes, String[].class) ;
            }

            // Makes the video array match the picture count: missing entries become null and extra
            // ones are cut; 3 pictures and a 1-element array give [v, null, null].
            if(videoArr==null){
                videoArr = new String[picUrlsArray.length];
            }else if(videoArr.length!= picUrlsArray.length){
                videoArr = Arrays.copyOf(videoArr, picUrlsArray.length);
            }
            if(picUrlsArray.length>0){
                for(int i=0;i<picUrlsArray.length;i++){
                    // A description is used only when arg_pic_descs was a bracketed JSON array
                    // long enough for this index.
                    String describe= picDescArr==null?null : picDescArr.length>i? picDescArr[i]:null;
                    addItem(new PicVideoData(videoArr[i], picUrlsArray[i], describe,false));
                }
            }
        }
    }

    public void initRecycler() {
        // Four columns with 4dp left and right offsets per cell; the adapter is capped at 20 and
        // hides descriptions.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        mRvMutipleImgs.setLayoutManager(layoutManager);
        mRvMutipleImgs.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                //item的左右加一点padding
                outRect.left = SizeUtil.dip2px(UpdateOneClassImageActivity.this, 4);
                outRect.right = SizeUtil.dip2px(UpdateOneClassImageActivity.this, 4);
            }
        });

        adapter = new PicVideoAdapter();
        adapter.setMaxCount(20);
        adapter.setShowDescFlag(false);
        adapter.setListData(mPicVideoDataList);
        mRvMutipleImgs.setAdapter(adapter);

        helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Swiping is off; dragging may go in all four directions.
                int swipeFlags = 0;
                int dragFlags = ItemTouchHelper.LEFT
                        | ItemTouchHelper.RIGHT
                        | ItemTouchHelper.UP
                        | ItemTouchHelper.DOWN;
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();//得到拖动ViewHolder的position
                int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position
                // Moves where either holder has view type 1 are accepted without changing the
                // list.
                if (target.getItemViewType() == 1 || viewHolder.getItemViewType() == 1) {
                    return true;
                }
                // Dropping onto the last position, the placeholder, is ignored so it stays last.
                if(toPosition==mPicVideoDataList.size()-1){
                    return true;
                }
                // Moves the item in the backing list first so the list and the adapter agree after
                // notifyItemMoved.
                PicVideoData member = mPicVideoDataList.remove(fromPosition);
                mPicVideoDataList.add(toPosition, member);
                adapter.notifyItemMoved(fromPosition, toPosition);

                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public boolean isLongPressDragEnabled() {
                // Long-press dragging is off so that only onLongClick, which checks position and
                // isDragable, can start a drag.
                return false;
            }
        });

        helper.attachToRecyclerView(mRvMutipleImgs);
        initListeners();
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    public void judgeCanCommit() {
     // Any media item (size above 1) enables the button whatever the text is; with no media the
     // trimmed text must be non-empty and at most 10000 characters.
     if(mPicVideoDataList.size()>1){
         tvCommit.setEnabled(true);
         tvCommit.setBackgroundResource(R.drawable.rect_fill_round_color_6);
     }else if (getContent() == null || getContent().isEmpty() ||getContent().length() > 10000) {
            tvCommit.setEnabled(false);
            tvCommit.setBackgroundResource(R.drawable.rect_fill_round_color_16);
        } else {
            tvCommit.setEnabled(true);
            tvCommit.setBackgroundResource(R.drawable.rect_fill_round_color_6);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each picked photo is added as a local item with an empty video path; it is uploaded
        // later by commit.
        if (requestCode == 23 && resultCode == RESULT_OK) {
            for (int i = 0; i < Matisse.obtainPathResult(data, this).size(); i++) {
                addItem(new PicVideoData("", Matisse.obtainPathResult(data, UpdateOneClassImageActivity.this).get(i), null, false));
            }
        }

        if (requestCode == 3 && resultCode == RESULT_OK) {
            // Each picked video needs a first-frame image before upload; if that fails, a toast is
            // shown and any remaining picks are skipped.
            for (int i = 0; i < Matisse.obtainPathResult(data, this).size(); i++) {
                String videoUrl = Matisse.obtainPathResult(data, UpdateOneClassImageActivity.this).get(i);
                Debug.log("视频地址", videoUrl);
                try {
                    currentImgPath = CommonUtil.getFirstFrame(videoUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.toastCenter(UpdateOneClassImageActivity.this, "视频封面不正确。");
                    return;
                }
                // The item is not added here: uploadSuccess adds it once the server returns the
                // video URL.
                mUploadVideoPresenter.uploadVideo(videoUrl);
                mHud.setLabel("正在上传...");
                showLoading(true);
            }
        }

        // Handled whenever data is non-null; only the first map entry is read, and its non-empty
        // key and value replace the teacher id and name.
        if(requestCode==RequestCode.SELECT_TEACHER&&data!=null){
            HashMap<String,String> teaIdName= (HashMap<String, String>) data.getSerializableExtra("arg_tea_id_name_hashmap");
            if(teaIdName!=null&&teaIdName.size()>0){
                for (Map.Entry<String,String> entry:teaIdName.entrySet()){
                    if(!StringUtils.isEmptyString(entry.getValue())){
                        mTvTeacherName.setText(entry.getValue());
                    }
                    if(!StringUtils.isEmptyString(entry.getKey())){
                        mTeacherId=entry.getKey();
                    }
                    break;
                }
            }
        }

        // Updates the student count and rewrites mClassId the same way getClassId does.
        if (requestCode == RequestCode.SELECT_STU && resultCode == RESULT_OK) {
            mStudentIdS= data.getStringExtra("arg_stids");
            int studentCount = mStudentIdS.split(",").length;
            mTvSendTarget.setText(studentCount + "人");

            int classCount = mClassId.split(",").length;
            String classIdStr = mClassId.split(",")[0];

            if (classCount != studentCount) {
                StringBuilder stringBuilder = new StringBuilder();
                for (String anMStudentIdS : mStudentIdS.split(",")) {
                    stringBuilder.append(classIdStr);
                    stringBuilder.append(",");
                }

                mClassId = stringBuilder.substring(0, stringBuilder.lastIndexOf(","));
            }
        }

        // Any result can change the media list, so the button state is refreshed.
        judgeCanCommit();
    }

    @OnClick({R.id.btn_top_bar_left,R.id.btn_top_bar_right,R.id.rl_select_send_target,
                    R.id.rl_select_time,R.id.rl_teacher,2131301917})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_top_bar_left:
                KeyBoardUtils.closeKeybord(etInput, this);
                onBackPressed();
                break;
            case R.id.btn_top_bar_right:
                // Needs a network connection and a student status other than "01" before commit
                // runs.
                if (!NetworkUtil.isNetworkConnected()) {
                    ToastUtil.toastCenter(this, "当前网络不可用，请检查网络设置");
                    return;
                }
                if(TextUtils.equals("01",mStudentStatus)){
                    ToastUtil.toastCenter(this, "学员在该班级已结业，无法上传课堂影像·评语！");
                    return;
                }

                commit();
                break;
            case R.id.rl_select_send_target:
                Intent intentStudent =
                        new Intent(UpdateOneClassImageActivity.this, ClassImageSelectStuActivity.class);
                intentStudent.putExtra("arg_stids", mStudentIdS);
                // Only the first class id is sent to the student picker.
                intentStudent.putExtra("arg_claid", mClassId.split(",")[0]);
                intentStudent.putExtra("view_type", "02");
                startActivityForResult(intentStudent, RequestCode.SELECT_STU);

                break;
            case R.id.rl_select_time:
                showYMDDialog();
                break;
            case R.id.rl_teacher:
                CreateCommentSelectTeacherActivity.startActivity(this,mClassId,RequestCode.SELECT_TEACHER);
                break;
            default:
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter objects are not kept here; mUploadVideoPresenter and mUpdatePresenter are
        // assigned only through the setPresenter overrides.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_comment_record);
        ButterKnife.bind(this);
        new MultipleInputPresenter(this);
        new OrgUpdateOneClassImagePresenter(this);
        initView();
        initData();
        initListener();
        initRecycler();
        initImgInfo();
        toGetPermission();
        judgeCanCommit();

        // After 300 ms the soft keyboard is shown for etInput and the timer cancels itself, so it
        // runs once.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                KeyBoardUtils.showInput(UpdateOneClassImageActivity.this, etInput);
                timer.cancel();
            }
        }, 300);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onProcess(float process) {
        // Compression progress is cut to a whole number, so 42.7 shows 42%.
        mHud.setLabel("压缩进度:" + (int) process + "%");
    }

    @Override
    public void onUploadDone() {

    }

    @Override
    public void onUploadProcess(float process) {
        final int pro = (int) process;
        // The label update is posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mHud.setLabel("正在上传:" + pro + "%");
            }
        });
    }

    @Override
    public void showError(String msg) {
        // The toast is shown at once, while the HUD is dismissed through runOnUiThread.
        Debug.log("发生错误： ", msg);
        ToastUtil.toastCenter(UpdateOneClassImageActivity.this, msg);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mHud.dismiss();
            }
        });
    }

    @Override
    public void showLoading(boolean isShow) {
        // Does nothing once the activity is finishing or before mHud exists.
        if (!isViewFinished()) {
            if (mHud != null) {
                if (isShow) {
                    mHud.show();
                } else {
                    mHud.dismiss();
                }
            }
        }
    }

    @Override
    public void updateFail(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void updateSuccess() {
        ToastUtil.toastCenter(this, "编辑成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void uploadImageFail(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void uploadImageSuccess(UploadImageBeanMap map) {
        // Returned URLs are split on commas and written back in upload order, so for [local a,
        // http b, local c, placeholder] the index list is [0, 2] and "u1,u2" sets item 0 to u1 and
        // item 2 to u2.
        if (map != null && map.urls != null) {
            String[] imgPathArr = map.urls.split(",");
            if (imgPathArr == null || imgPathArr.length == 0) {
                return;
            }

            for (int i = 0; i < imgPathArr.length; i++) {
                // Writes happen only when at least as many items were queued as URLs came back.
                if (mUploadDataList.size() >= imgPathArr.length) {
                    int index = mUploadIndexList.get(i);
                    mPicVideoDataList.get(index).setImgPath(imgPathArr[i]);
                }
            }
        }
        // Commit runs even when map or its urls is null, using whatever paths the list holds.
        mHud.setLabel("正在提交...");
        mUpdatePresenter.commit();
    }

    @Override
    public void uploadSuccess(final UploadImageBeanMap map) {
        // Adds the video item on the UI thread, with the server's video URL as videoPath and the
        // saved first frame as imgPath.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final PicVideoData data = new PicVideoData(map.urls, currentImgPath, null, false);
                addItem(data);
                mHud.dismiss();
                judgeCanCommit();
            }
        });
    }

    @Override
    public void setPresenter(MultipleInputContract.Presenter presenter) {
        mUploadVideoPresenter = presenter;
    }

    @Override
    public void setPresenter(OrgUpdateOneClassImageContract.UpdateOneClassImagePresenter updateOneClassImagePresenter) {
        mUpdatePresenter = updateOneClassImagePresenter;
    }

    private void initListener() {}

    @Override
    public String getShareTitle() {
        return "";
    }

    @Override
    public String getDescribes() {
        return "";
    }
}
