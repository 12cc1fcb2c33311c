/*
 * Shows one course arrangement taken from the intent extra "course_arrange_bean" and lets the
 * student submit a leave request with a text reason of up to 200 characters and up to 9 attached
 * images. The images sit in a 4-column grid whose last entry is always a placeholder item
 * (isDefault) that opens the picker. mPicVideoDataList and imageFiles are kept index-aligned:
 * every entry except that trailing placeholder has its path at the same index in imageFiles. On
 * commit, local images go through the presenter's uploadImage step first, and uploadImageSuccess
 * then triggers the presenter's commit. Without local images, commit is called directly. The
 * presenter reads the request fields back through the getters here.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.stu;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.android.vgbox.bean.PicVideoData;
import com.brarerio.android.vgbox.bean.RemindPostscriptBean;
import com.brarerio.android.vgbox.bean.StuCourseArrangeListBean;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.fragment.community.pic_video.CreateShareAddDescActivity;
import com.brarerio.android.vgbox.fragment.community.pic_video.MatissePhotoHelper;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.PicVideoAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.PicVideoViewHolder;
import com.brarerio.android.vgbox.matisse.Matisse;
import com.brarerio.android.vgbox.matisse.MimeType;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;

import java.util.ArrayList;
import java.util.List;

public class StuAskForLeaveActivity extends BaseActivity implements StuAskForLeaveContract.StuAskForLeaveView{

    @BindView(R.id.iv_org_logo)
    RadiusEdgeImageView mIvOrgLogo;
    @BindView(R.id.tv_org_name)
    TextView mTvOrgName;
    @BindView(R.id.tv_course_time)
    TextView mTvCourseTime;
    @BindView(R.id.tv_ask_for_leave)
    TextView mTvAskForLeave;
    @BindView(R.id.tv_class_name)
    TextView mTvClassName;
    @BindView(R.id.tv_week_day)
    TextView mTvWeekDay;
    @BindView(R.id.tv_tea_name)
    TextView mTvTeaName;
    @BindView(R.id.tv_invite_name)
    TextView mTvStuName;
    @BindView(R.id.tv_class_address)
    TextView mTvClassAddress;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_stu_name_bottom)
    TextView mTvStuNameBottom;
    @BindView(R.id.tv_leave_time_bottom)
    TextView mTvLeaveTimeBottom;
    @BindView(R.id.rv_images)
    RecyclerView mRvImages;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.v_teacher_address_divider)
    View mVTeacherAddressDivider;
    @BindView(R.id.v_address_stu_divider)
    View mVAddressStuDivider;

    private KProgressHUD mHud;
    private PicVideoAdapter adapter;

    private List<PicVideoData> mPicVideoDataList = new ArrayList<>();

    /**
     * Paths of the picked images, in grid order. It holds one entry fewer than mPicVideoDataList
     * because the placeholder has no path here.
     */
    private List<String> imageFiles = new ArrayList<>();

    /**
     * Adapter position and item whose description is being edited, captured before starting the
     * description screen with request code 1 and read back in onActivityResult.
     */
    private int currentPos;
    private PicVideoData curSelection;

    private ItemTouchHelper helper;

    private StuCourseArrangeListBean.DataBean mDataBean;

    /**
     * Assigned only through setPresenter. Submission needs it to be set by then.
     */
    private StuAskForLeaveContract.StuAskForLeavePresenter mPresenter;
    private String mOrgId;
    private String mClassId;
    private String mCtId;
    private String mSdcId;
    private String mStudentId;
    /**
     * Full and secondary image URLs from the last successful upload. They stay null if nothing was
     * ever uploaded.
     */
    private String mPicUrls;
    private String mPicSUrls;

    private int getUploadCount() {
        // 获取本地要上传的文件个数
        int count = 0;
        for (int i = 0; i < mPicVideoDataList.size(); i++) {
            if (mPicVideoDataList.get(i) == null) {
                continue;
            }
            if (!mPicVideoDataList.get(i).isDefault && !StringUtils.isEmptyString(mPicVideoDataList.get(i).imgPath) && !mPicVideoDataList.get(i).imgPath.startsWith("http")) {
                count++;
            }
        }
        return count;
    }

    private void initData() {
        mHud = HUDUtils.create(this);
        mHud.setCancellable(false);
        // Four image cells per row, each padded by 4dp on the left and right through the item
        // decoration below.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        mRvImages.setLayoutManager(manager);
        mRvImages.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = SizeUtil.dip2px(StuAskForLeaveActivity.this, 4);
                outRect.right = SizeUtil.dip2px(StuAskForLeaveActivity.this, 4);
            }
        });
        //设置适配器
        adapter = new PicVideoAdapter();
        adapter.setShowDescFlag(true);
        adapter.setListData(mPicVideoDataList);
        mRvImages.setAdapter(adapter);
        // Items can be dragged in all four directions. Swipe flags are 0, so onSwiped is never
        // reached.
        helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                return makeMovementFlags(ItemTouchHelper.UP
                        | ItemTouchHelper.DOWN
                        | ItemTouchHelper.LEFT
                        | ItemTouchHelper.RIGHT, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                int sPos = source.getAdapterPosition();
                int tPos = target.getAdapterPosition();
                // A move is swallowed (it reports true but changes nothing) when either holder has
                // view type 1 or the target is the last slot. This keeps the placeholder pinned at
                // the end.
                if (target.getItemViewType() == 1 || source.getItemViewType() == 1
                        || tPos == mPicVideoDataList.size() - 1) {
                    return true;
                }
                // Moves the entry in both lists at the same indices so imageFiles stays aligned
                // with the grid order.
                PicVideoData picVideoData = mPicVideoDataList.remove(sPos);
                String remove = imageFiles.remove(sPos);
                mPicVideoDataList.add(tPos, picVideoData);
                imageFiles.add(tPos, remove);
                adapter.notifyItemMoved(sPos, tPos);
                return true;
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }
        });
        helper.attachToRecyclerView(mRvImages);
        // The placeholder is appended once here and must remain the last element. addItem,
        // getDescribes and uploadImageFail all rely on the last index being it.
        PicVideoData item = new PicVideoData();
        item.isDefault = true;
        mPicVideoDataList.add(item);
    }

    private void initListener() {
        // Caps the reason text at 200 characters and shows the given message when the limit is
        // hit.
        CommonUtil.setMaxInputFilter(this, mEtContent, 200, "不能超过200字");
        adapter.setImgListener(new PicVideoAdapter.ImgListener() {
            @Override
            public void onClickButton() {
                // Limits the total to 9 images and asks the picker only for the remaining slots.
                // Example: with 6 already chosen, up to 3 more can be picked.
                if (imageFiles.size() >= 9) {
                    ToastUtil.toastCenter(StuAskForLeaveActivity.this, "你最多只能选择9张图片");
                    return;
                }
                MatissePhotoHelper.selectPhoto(StuAskForLeaveActivity.this,
                        9 - imageFiles.size(), MimeType.ofImage());
            }

            @Override
            public void onClickImg(PicVideoData item, PicVideoViewHolder vh) {
                Intent intent = new Intent(StuAskForLeaveActivity.this, PhotoVideoBrowserActivity.class);
                intent.putExtra("position", vh.getAdapterPosition());
                // The cast holds because imageFiles is only ever the ArrayList created at its
                // declaration. The browser receives the clicked position, all paths and the JSON
                // descriptions.
                intent.putStringArrayListExtra("list", (ArrayList<String>) imageFiles);
                intent.putExtra("describe", getDescribes());
                startActivity(intent);
            }

            @Override
            public void onLongClick(PicVideoData item, PicVideoViewHolder vh) {
                // Only real images, at positions before the trailing placeholder, can start a
                // drag.
                if (vh.getAdapterPosition() < mPicVideoDataList.size() - 1) {
                    helper.startDrag(vh);
                }
            }
        });
        adapter.setDescListener(new PicVideoAdapter.DescListener() {
            @Override
            public void onClick(PicVideoData item, PicVideoViewHolder viewHolder) {
                Intent intent = new Intent(StuAskForLeaveActivity.this, CreateShareAddDescActivity.class);
                intent.putExtra("arg_desc", item.description);
                // The description screen is told whether it is describing a video (videoPath set)
                // or an image.
                if (!TextUtils.isEmpty(item.videoPath)) {
                    intent.putExtra("desc_type", "video_desc");
                } else {
                    intent.putExtra("desc_type", "img_desc");
                }
                curSelection = item;
                currentPos = viewHolder.getAdapterPosition();
                // Request code 1 routes the returned description to the matching branch of
                // onActivityResult.
                startActivityForResult(intent, 1);
            }
        });
        adapter.setDelListener(new PicVideoAdapter.DelListener() {
            @Override
            public void onClick(PicVideoData item, PicVideoViewHolder viewHolder) {
                int pos = viewHolder.getAdapterPosition();
                // Removes the same index from both lists so they stay aligned. The placeholder
                // never gets a delete callback path into imageFiles.
                mPicVideoDataList.remove(pos);
                imageFiles.remove(pos);
                adapter.setListData(mPicVideoDataList);
                adapter.notifyItemRemoved(pos);
            }
        });
    }

    private void initView() {
        mTvTitle.setText("我要请假");
        mTvAskForLeave.setVisibility(View.GONE);

        // When the extra is missing, the whole block is skipped. The views keep their layout
        // defaults and the id fields stay null.
        mDataBean = (StuCourseArrangeListBean.DataBean) getIntent().getSerializableExtra("course_arrange_bean");

        if (mDataBean != null) {
            mStudentId = mDataBean.getStid();
            mClassId = mDataBean.getClaid();
            mOrgId = mDataBean.getOrgid();
            mSdcId = mDataBean.getSdcid();
            mCtId = mDataBean.getCtid();

            if(!StringUtils.isEmptyString(mDataBean.getExactdate())){
                // The top line shows the formatted date plus start and end times. The bottom line
                // shows the raw date with the same times. Both expect exactdate in yyyy-MM-dd.
                mTvCourseTime.setText(TimeUtil.getTodayOrDateNoMinute(mDataBean.getExactdate(), "yyyy-MM-dd")
                        +" " + mDataBean.getStarttime()+"-"+mDataBean.getEndtime());
                mTvLeaveTimeBottom.setText(mDataBean.getExactdate()+" "+mDataBean.getStarttime()+"-"+mDataBean.getEndtime());
                mTvWeekDay.setText(TimeUtil.getWeekString(mDataBean.getExactdate(), "yyyy-MM-dd"));
            }else {
                mTvCourseTime.setText("暂无上课时间");
                mTvWeekDay.setText("-");
            }

            // Leave flag "00" means no leave yet. Any other value, including null, shows the
            // already-requested state. The button itself is hidden above on this screen.
            if (TextUtils.equals("00", mDataBean.getLeaveflg())){
                mTvAskForLeave.setSelected(false);
                mTvAskForLeave.setText("我要请假");

            }else {
                mTvAskForLeave.setSelected(true);
                mTvAskForLeave.setText("我已请假");
            }

            if(!StringUtils.isEmptyString(mDataBean.getClassName())){
                mTvClassName.setText(mDataBean.getClassName());
            }else {
                mTvClassName.setText("暂无班级信息");
            }

            PicassoUtil.showImageWithDefault(this, mDataBean.getLogosurl(),
                    mIvOrgLogo, R.mipmap.pre_default_image);
            if(!StringUtils.isEmptyString(mDataBean.getOname())){
                mTvOrgName.setText(mDataBean.getOname());
            }else {
                mTvOrgName.setText("暂无机构名");
            }


            // Four layouts depending on which of teacher name and classroom are present. The
            // divider between teacher and address shows only when both are present, and the
            // address-to-student divider always shows.
            if(StringUtils.isEmptyString(mDataBean.getName()) && StringUtils.isEmptyString(mDataBean.getClassroom())){
                mTvTeaName.setVisibility(View.VISIBLE);
                mTvTeaName.setText("暂无教师教室信息");
                mVTeacherAddressDivider.setVisibility(View.GONE);
                mVAddressStuDivider.setVisibility(View.VISIBLE);
                mTvClassAddress.setVisibility(View.GONE);
            }else if(!StringUtils.isEmptyString(mDataBean.getName()) && StringUtils.isEmptyString(mDataBean.getClassroom())){
                mTvTeaName.setVisibility(View.VISIBLE);
                mTvTeaName.setText(mDataBean.getName());
                mVTeacherAddressDivider.setVisibility(View.GONE);
                mVAddressStuDivider.setVisibility(View.VISIBLE);
                mTvClassAddress.setVisibility(View.GONE);
            }else if(!StringUtils.isEmptyString(mDataBean.getClassroom()) && StringUtils.isEmptyString(mDataBean.getName())){
                mTvClassAddress.setVisibility(View.VISIBLE);
                mTvClassAddress.setText(mDataBean.getClassroom());
                mVTeacherAddressDivider.setVisibility(View.GONE);
                mVAddressStuDivider.setVisibility(View.VISIBLE);
                mTvTeaName.setVisibility(View.GONE);
            }else {
                mTvClassAddress.setVisibility(View.VISIBLE);
                mTvTeaName.setVisibility(View.VISIBLE);
                mTvTeaName.setText(mDataBean.getName());
                mTvClassAddress.setText(mDataBean.getClassroom());
                mVTeacherAddressDivider.setVisibility(View.VISIBLE);
                mVAddressStuDivider.setVisibility(View.VISIBLE);
            }

            if(!StringUtils.isEmptyString(mDataBean.getStdName())){
                mTvStuName.setText(mDataBean.getStdName());
                mTvStuNameBottom.setText(mDataBean.getStdName());
            }else {
                mTvStuName.setText("暂无学员名");
                mTvStuNameBottom.setText("暂无学员名");
            }

        }

    }

    /**
     * Inserts the new image just before the placeholder and appends its path to imageFiles.
     * Because the placeholder's index equals imageFiles.size(), both lists grow at the same index.
     */
    public void addItem(PicVideoData item) {
        mPicVideoDataList.add(mPicVideoDataList.size() - 1, item);
        imageFiles.add(item.imgPath);
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows the reason and, unless the activity is finishing, resets the upload progress shown on
     * every item except the placeholder.
     */
    @Override
    public void uploadImageFail(String reason) {
        ToastUtil.toastCenter(StuAskForLeaveActivity.this, reason);
        if (!isViewFinished()) {
            for (int i = 0; i < mPicVideoDataList.size() - 1; i++) {
                adapter.resetProgress(i);
            }
        }
    }

    @Override
    public void uploadImageSuccess(UploadImageBeanMap bean) {
        // The URLs are kept only when the bean and its urls are non-null. Otherwise, earlier
        // values (or null) are submitted.
        if (bean != null) {
            if (bean.urls != null) {
                mPicUrls = bean.urls;
                mPicSUrls = bean.suourls;
            }
        }
        mHud.setLabel("正在提交...");
        mPresenter.commit();
    }

    /**
     * Shows the progress HUD, then uploads first if any local images remain. Otherwise it submits
     * straight away with whatever URLs are already held.
     */
    public void commit() {
        showLoading(true);
        if (getUploadCount() > 0) {
            mHud.setLabel("正在上传...");
            mPresenter.uploadImage();
        } else {
            mHud.setLabel("正在提交...");
            mPresenter.commit();
        }
    }

    @Override
    public void commitFail(String reason) {
        ToastUtil.toastCenter(this, reason);
    }

    @Override
    public void commitSuccess() {
        ToastUtil.toastCenter(this, "提交成功，请耐心等待机构处理");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public String getCiltext() {
        return mDataBean.getCiltext();
    }

    @Override
    public String getClassId() {
        return mClassId;
    }

    @Override
    public String getClassText() {
        return mDataBean.getClasstext();
    }

    /**
     * Serializes the image URLs, the image descriptions JSON and the trimmed reason text into one
     * JSON string sent as the request content.
     */
    @Override
    public String getContent() {
        RemindPostscriptBean bean = new RemindPostscriptBean();
        bean.imageUrl = getPicUrls();
        bean.imageDescription = getDescribes();
        bean.textContent = mEtContent.getText().toString().trim();
        return new Gson().toJson(bean);
    }

    @Override
    public String getCtId() {
        return mCtId;
    }

    /**
     * Returns "" when only the placeholder exists. Otherwise it returns a JSON array with one
     * string per image, in grid order, with missing descriptions as "" and newlines removed.
     * Example: descriptions "a\nb" and null, plus the placeholder, give ["ab",""].
     */
    @Override
    public String getDescribes() {
        String describes = "";
        if (mPicVideoDataList.size() > 1) {
            String[] arrDes = new String[mPicVideoDataList.size() - 1];
            for (int i = 0; i < mPicVideoDataList.size() - 1; i++) {
                String desc = mPicVideoDataList.get(i).description;
                if (!TextUtils.isEmpty(desc)) {
                    arrDes[i] = desc;
                } else {
                    arrDes[i] = "";
                }
            }
            for (int i = 0; i < arrDes.length; i++) {
                arrDes[i] = arrDes[i].replace("\n", "");
            }
            describes = new Gson().toJson(arrDes);
        }
        return describes;
    }

    @Override
    public String getEndtime() {
        return mDataBean.getEndtime();
    }

    @Override
    public String getExactdate() {
        return mDataBean.getExactdate();
    }

    @Override
    public String getOrdId() {
        return mOrgId;
    }

    @Override
    public String getPicSUrls() {
        return mPicSUrls;
    }

    @Override
    public String getPicUrls() {
        return mPicUrls;
    }

    @Override
    public String getSdcId() {
        return mSdcId;
    }

    @Override
    public String getStarttime() {
        return mDataBean.getStarttime();
    }

    @Override
    public String getStudentId() {
        return mStudentId;
    }

    @Override
    public String getStudentText() {
        return mDataBean.getStudentText();
    }

    /**
     * Same filter as getUploadCount: only non-placeholder items with a local path, skipping paths
     * that start with "http".
     */
    @Override
    public List<String> getToUploadImageList() {
        // 本地待上传的图片路径
        List<String> list = new ArrayList<>();
        for (int i = 0; i < mPicVideoDataList.size(); i++) {
            if (mPicVideoDataList.get(i) == null) {
                continue;
            }
            if (!mPicVideoDataList.get(i).isDefault && !StringUtils.isEmptyString(mPicVideoDataList.get(i).imgPath) && !mPicVideoDataList.get(i).imgPath.startsWith("http")) {
                list.add(mPicVideoDataList.get(i).imgPath);
            }
        }
        return list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 23: 选择图片返回
            if (requestCode == 23) {
                // Each picked path becomes a new item added through addItem, so it lands before
                // the placeholder and is mirrored in imageFiles.
                for (int i = 0; i < Matisse.obtainPathResult(data, this).size(); i++) {
                    addItem(new PicVideoData("", Matisse.obtainPathResult(data, this).get(i), null, false));
                }

            }
            // Writes the edited description back to the item at the position captured when the
            // description screen was opened, then redraws only that cell.
            if (requestCode == 1) {
                if (curSelection != null) {
                    String desc = data.getStringExtra("arg_desc");
                    mPicVideoDataList.get(currentPos).description = desc;
                    adapter.notifyItemChanged(currentPos);
                }
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: views are bound before initView fills them, and initData creates the
        // adapter that initListener attaches callbacks to. The presenter is created last. Its
        // reference reaches this activity only through setPresenter.
        setContentView(R.layout.activity_stu_ask_for_leave);
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
        initListener();
        new StuAskForLeavePresenter(this);
    }

    @OnClick({R.id.iv_finish, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.tv_commit:
                // Compares the current time with the course's date plus end time, both in
                // "yyyy-MM-dd HH:mm". When that comparison is true, the request is refused with a
                // course-ended toast and nothing is sent.
                if (TimeUtil.compareTwoTime(TimeUtil.getDateWithFormater("yyyy-MM-dd HH:mm"),
                        mDataBean.getExactdate()+" " + mDataBean.getEndtime(), "yyyy-MM-dd HH:mm")){
                    ToastUtil.toastCenter(this, "课程已结束，无法提交请假申请！");
                    break;
                }
                commit();
                break;
            default:
        }
    }

    @Override
    public boolean isViewFinished() {
        // Reports the activity as finished as soon as it is finishing, which is how callbacks here
        // avoid touching a closing screen.
        return isFinishing();
    }

    @Override
    public void showLoading(boolean shouldShow) {
        // The HUD is toggled only while the activity is not finishing and after initData has
        // created it.
        if (!isViewFinished() && mHud != null) {
            if (shouldShow) {
                mHud.show();
            } else {
                mHud.dismiss();
            }
        }
    }

    @Override
    public void setPresenter(StuAskForLeaveContract.StuAskForLeavePresenter presenter) {
        mPresenter = presenter;
    }
}
