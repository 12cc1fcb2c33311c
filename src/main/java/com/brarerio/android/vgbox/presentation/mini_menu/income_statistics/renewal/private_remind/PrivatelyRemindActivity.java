/*
 * Records a private reminder for a student's payment. The user picks a reminder type, types a
 * note, optionally sets a day offset, and attaches up to nine images, each with an optional
 * description, then saves. Image tiles are held in mPicVideoDataList, which keeps a placeholder
 * entry last. imageFiles mirrors it with only the real image paths, in the same order, so index i
 * refers to the same image in both lists. Saving shows the HUD and asks the presenter to upload
 * local images first; uploadImageSuccess then stores the returned URLs and calls the presenter's
 * commit. The presenter reads every field back through the view getters and ends in commitSuccess
 * or commitFail.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.renewal.private_remind;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.android.vgbox.bean.PicVideoData;
import com.brarerio.android.vgbox.bean.RemindPostscriptBean;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.fragment.community.pic_video.CreateShareAddDescActivity;
import com.brarerio.android.vgbox.fragment.community.pic_video.MatissePhotoHelper;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.PicVideoAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.PicVideoViewHolder;
import com.brarerio.android.vgbox.matisse.Matisse;
import com.brarerio.android.vgbox.matisse.MimeType;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.dateTimePicker.DataPickerDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * View side of PrivatelyRemindContract. mPresenter is assigned only through setPresenter; onCreate
 * builds the presenter with this view and keeps no reference of its own.
 */
public class PrivatelyRemindActivity extends BaseActivity implements PrivatelyRemindContract.PrivatelyRemindView{

    private PrivatelyRemindContract.PrivatelyRemindPresenter mPresenter;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.tv_select_remind_type)
    TextView mTvRemindType;
    @BindView(R.id.et_input)
    EditText mEtContent;
    @BindView(R.id.rv_mutiple_imgs)
    RecyclerView mRvImages;

    @BindView(R.id.ll_set_remind_time)
    LinearLayout mLlSetRemindTime;
    @BindView(R.id.tv_repeat_type)
    TextView mTvRepeatType;
    @BindView(R.id.rl_set_remind_time)
    RelativeLayout mRlSetRemindTime;


    private String mStudentId;
    private String mPaymentId;
    private String mClassId;
    private String mStudentName;
    private String mClassName;
    /**
     * Backing list shared with the adapter, so changes here must be followed by an adapter notify
     * call. initData appends the placeholder, and addItem inserts before it to keep it last.
     */
    private List<PicVideoData> mPicVideoDataList = new ArrayList<>();
    /**
     * mPicUrls and mPicSUrls stay null until uploadImageSuccess fills them from the upload
     * response; the presenter reads them through getPicUrls and getPicSUrls.
     */
    private String mPicUrls;
    private String mPicSUrls;
    private KProgressHUD mHud;
    private ItemTouchHelper helper;
    private PicVideoAdapter adapter;
    /**
     * Local paths only, with no placeholder, so its size is the real image count used for the
     * nine-image limit.
     */
    private List<String> imageFiles = new ArrayList<>();
    /**
     * curSelection and currentPos are set when the description editor opens and are read back in
     * onActivityResult for request code 1.
     */
    private PicVideoData curSelection;
    private int currentPos;
    //几天后设置提醒
    private int mAfterDay = 0;


    /**
     * Marks the save button selected only when a reminder type has been chosen; the note text has
     * no effect, even though the text watcher also calls this.
     */
    private void checkCanCommit() {
        if (!StringUtils.isEmptyString(mTvRemindType.getText().toString())) {
            mTvSave.setSelected(true);
        } else {
            mTvSave.setSelected(false);
        }
    }

    private int getUploadCount() {
        int count = 0;
        for (int i = 0; i < mPicVideoDataList.size(); i++) {
            if (mPicVideoDataList.get(i) != null
                    && !mPicVideoDataList.get(i).isDefault
                    && !StringUtils.isEmptyString(mPicVideoDataList.get(i).imgPath)
                    && !mPicVideoDataList.get(i).imgPath.startsWith("http")) {
                count++;
            }
        }
        return count;
    }

    /**
     * Must run before initListener, because the adapter and the ItemTouchHelper that initListener
     * wires up are created here.
     */
    private void initData() {
        mStudentId = getIntent().getStringExtra("student_id");
        mPaymentId = getIntent().getStringExtra("arg_paymentid");
        mClassId = getIntent().getStringExtra("class_id");
        mStudentName = getIntent().getStringExtra("student_name");
        mClassName = getIntent().getStringExtra("class_name");

        mHud = HUDUtils.create(this);
        mHud.setCancellable(false);
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        mRvImages.setLayoutManager(manager);
        // Adds 4dp to the left and right of every tile, so two neighbouring columns end up 8dp
        // apart.
        mRvImages.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = SizeUtil.dip2px(PrivatelyRemindActivity.this, 4);
                outRect.right = SizeUtil.dip2px(PrivatelyRemindActivity.this, 4);
            }
        });
        adapter = new PicVideoAdapter();
        adapter.setShowDescFlag(true);
        adapter.setListData(mPicVideoDataList);
        mRvImages.setAdapter(adapter);


        // Drag is allowed in all four directions and swipe is disabled. Long-press drag is turned
        // off here, so a drag starts only when onLongClick calls helper.startDrag.
        helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                int swipeFlags = 0;
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                int fromPos = source.getAdapterPosition();
                int targetPos = target.getAdapterPosition();

                // No move happens when either holder has view type 1 or the target is the last
                // (placeholder) slot. The method still returns true in that case.
                if (target.getItemViewType() == 1 || source.getItemViewType() == 1 || targetPos == mPicVideoDataList.size() - 1) {
                    //如果拖的或者目标position为最后一项 不可以拖
                } else {
                    // Both lists are moved the same way to keep their indices aligned. Moving 0 to
                    // 2 in [a,b,c,placeholder] gives [b,c,a,placeholder], and imageFiles becomes
                    // [b,c,a].
                    PicVideoData fromData = mPicVideoDataList.remove(fromPos);
                    String fromFile = imageFiles.remove(fromPos);
                    mPicVideoDataList.add(targetPos, fromData);
                    imageFiles.add(targetPos, fromFile);
                    adapter.notifyItemMoved(fromPos, targetPos);
                }
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }
        });

        helper.attachToRecyclerView(mRvImages);

        // The placeholder is added last, so addItem can insert every new image just before it.
        PicVideoData data = new PicVideoData();
        data.isDefault = true;
        mPicVideoDataList.add(data);
    }

    private void initListener() {
        adapter.setImgListener(new PicVideoAdapter.ImgListener() {
            @Override
            public void onClickButton() {
                // The limit counts real images in imageFiles, and the picker is asked only for the
                // remaining slots: with 6 images it may return 3 more.
                if (imageFiles.size() >= 9) {
                    ToastUtil.toastCenter(PrivatelyRemindActivity.this, "你最多只能选择9张图片");
                    return;
                }
                MatissePhotoHelper.selectPhoto(PrivatelyRemindActivity.this, 9 - imageFiles.size(), MimeType.ofImage());
            }

            @Override
            public void onClickImg(PicVideoData picVideoData, PicVideoViewHolder holder) {
                // The adapter position is used as an index into imageFiles. This works because
                // real images share indices in both lists.
                Intent intent = new Intent(PrivatelyRemindActivity.this, PhotoVideoBrowserActivity.class);
                intent.putExtra("position", holder.getAdapterPosition());
                intent.putStringArrayListExtra("list", (ArrayList<String>) imageFiles);
                intent.putExtra("describe", getDescribes());
                startActivity(intent);
            }

            @Override
            public void onLongClick(PicVideoData picVideoData, PicVideoViewHolder holder) {
                // The last position is the placeholder, so it can never be dragged.
                if (holder.getAdapterPosition() < mPicVideoDataList.size() - 1) {
                    helper.startDrag(holder);
                }
            }
        });
        adapter.setDescListener(new PicVideoAdapter.DescListener() {
            @Override
            public void onClick(PicVideoData picVideoData, PicVideoViewHolder holder) {
                Intent intent = new Intent(PrivatelyRemindActivity.this, CreateShareAddDescActivity.class);
                intent.putExtra("arg_desc", picVideoData.description);
                if (!TextUtils.isEmpty(picVideoData.videoPath)) {
                    intent.putExtra("desc_type", "video_desc");
                } else {
                    intent.putExtra("desc_type", "img_desc");
                }
                // Remembered so that the description returned for request code 1 is written to
                // this tile.
                curSelection = picVideoData;
                currentPos = holder.getAdapterPosition();
                startActivityForResult(intent, 1);
            }
        });
        adapter.setDelListener(new PicVideoAdapter.DelListener() {
            @Override
            public void onClick(PicVideoData picVideoData, PicVideoViewHolder holder) {
                // The same index is removed from both lists so they stay aligned.
                int pos = holder.getAdapterPosition();
                mPicVideoDataList.remove(pos);
                imageFiles.remove(pos);
                adapter.setListData(mPicVideoDataList);
                adapter.notifyItemRemoved(pos);
            }
        });

        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkCanCommit();
            }
        });

    }

    private void initView() {
        mTvTitle.setText("已私下提醒");
    }

    /**
     * The extra keys must match those read in initData. The caller gets RESULT_OK through
     * requestCode when commitSuccess finishes the screen.
     */
    public static void startActivity(Activity activity, String student_id, String paymentid, String classId, String name, String class_name, int requestCode) {
        Intent intent = new Intent(activity, PrivatelyRemindActivity.class);
        intent.putExtra("student_id", student_id);
        intent.putExtra("arg_paymentid", paymentid);
        intent.putExtra("class_id", classId);
        intent.putExtra("student_name", name);
        intent.putExtra("class_name", class_name);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privately_remind);
        ButterKnife.bind(this);
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
        initListener();
        new PrivatelyRemindPresenter(this);
    }


    /**
     * Inserts the image before the placeholder and appends its path to imageFiles: [a,placeholder]
     * plus b gives [a,b,placeholder] and [a,b].
     */
    public void addItem(PicVideoData data) {
        mPicVideoDataList.add(mPicVideoDataList.size() - 1, data);
        imageFiles.add(data.imgPath);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch requires RESULT_OK, so a cancelled picker or editor leaves the state
        // unchanged.
        if (resultCode == RESULT_OK) {
            // 选择图片返回
            if (requestCode == 23) {
                // obtainPathResult is called on every loop pass, both for the bound check and for
                // the element read.
                for (int i = 0; i < Matisse.obtainPathResult(data, PrivatelyRemindActivity.this).size(); i++) {
                    addItem(new PicVideoData("", Matisse.obtainPathResult(data, PrivatelyRemindActivity.this).get(i), null, false));
                }
            }
            // 选择提醒方式返回
            if (requestCode == RequestCode.SELECT_REMIND_TYPE) {
                // An empty returned type is ignored, so the previous choice stays.
                if (!StringUtils.isEmptyString(data.getStringExtra("remind_type"))) {
                    mTvRemindType.setText(data.getStringExtra("remind_type"));
                    checkCanCommit();
                }
            }
            // Writes the edited description into the tile at the position saved when the editor
            // was opened.
            if (requestCode == 1 && curSelection != null) {
                String res = data.getStringExtra("arg_desc");
                mPicVideoDataList.get(currentPos).description = res;
                adapter.notifyItemChanged(currentPos);
            }
        }
    }

    /**
     * When local images exist, upload comes first and uploadImageSuccess continues with the
     * presenter's commit. Otherwise the presenter commits directly. The HUD is shown here in both
     * cases.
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
    public void commitFail(String error) {
        ToastUtil.toastCenter(this, error);
    }

    @Override
    public void commitSuccess() {
        setResult(RESULT_OK);
        this.finish();
    }

    @Override
    public String getClassId() {
        return mClassId;
    }

    @Override
    public String getClassName() {
        return mClassName;
    }

    @Override
    public String getContent() {
        // Wraps the trimmed note in a RemindPostscriptBean and returns it as JSON; an empty note
        // still produces a bean.
        RemindPostscriptBean bean = new RemindPostscriptBean();
        bean.textContent = mEtContent.getText().toString().trim();
        return new Gson().toJson(bean);
    }

    /**
     * Builds a JSON array of descriptions for every entry except the last one (the placeholder).
     * Missing descriptions become "" and newlines are removed, so ["x\ny", null] gives ["xy",""].
     * With only the placeholder present it returns "" rather than an empty array.
     */
    @Override
    public String getDescribes() {
        String describe = "";
        if (mPicVideoDataList.size() > 1) {
            String[] arr = new String[mPicVideoDataList.size() - 1];
            for (int i = 0; i < mPicVideoDataList.size() - 1; i++) {
                String desc = mPicVideoDataList.get(i).description;
                if (!TextUtils.isEmpty(desc)) {
                    arr[i] = desc;
                } else {
                    arr[i] = "";
                }
            }
            //去除图片中描述的换行符
            for (int i = 0; i < arr.length; i++) {
                arr[i] = arr[i].replace("\n", "");
            }

            describe = new Gson().toJson(arr);
        }
        return describe;
    }

    @Override
    public String getFlag() {
        return "01";
    }

    @Override
    public String getPaymentId() {
        return mPaymentId;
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
    public String getRemindType() {
        return mTvRemindType.getText().toString().trim();
    }

    @Override
    public String getStudentId() {
        return mStudentId;
    }

    @Override
    public String getStudentName() {
        return mStudentName;
    }

    @Override
    public List<String> getToUploadImageList() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < mPicVideoDataList.size(); i++) {
            if (mPicVideoDataList.get(i) != null
                    && !mPicVideoDataList.get(i).isDefault
                    && !StringUtils.isEmptyString(mPicVideoDataList.get(i).imgPath)
                    && !mPicVideoDataList.get(i).imgPath.startsWith("http")) {
                list.add(mPicVideoDataList.get(i).imgPath);
            }
        }
        return list;
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @OnClick({R.id.iv_finish, R.id.rl_set_remind_time, R.id.ll_set_remind_time, R.id.tv_save, R.id.rl_select_remind_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.ll_set_remind_time:
                // Uses the selected state of the row as the toggle that shows or hides the
                // time-setting row.
                if (!mLlSetRemindTime.isSelected()) {
                    mRlSetRemindTime.setVisibility(View.VISIBLE);
                    mLlSetRemindTime.setSelected(true);
                } else {
                    mRlSetRemindTime.setVisibility(View.GONE);
                    mLlSetRemindTime.setSelected(false);
                }
                break;
            // The picker opens at the previously chosen day count, or at 29 while mAfterDay is
            // still 0 because nothing has been chosen yet.
            case R.id.rl_set_remind_time:
                //选择提醒时间
                DataPickerDialog.getAfterDaysPickerDialog(this,
                        mAfterDay > 0 ? mAfterDay : 29,
                        new DataPickerDialog.OnDataSelectedListener() {
                            @Override
                            public void onDataSelected(String time, int afterDay) {
                                // The label shows the picked text, and the count is kept so the
                                // picker reopens at it.
                                mTvRepeatType.setText(time);
                                mAfterDay = afterDay;
                            }

                            @Override
                            public void onCancel() {
                            }
                        }).show();
                break;
            case R.id.rl_select_remind_type:
                Intent intent = new Intent(this, SelectRemindTypeActivity.class);
                // Passes the current type to the selection screen; its answer is handled in
                // onActivityResult under RequestCode.SELECT_REMIND_TYPE.
                intent.putExtra("remind_type", mTvRemindType.getText().toString());
                startActivityForResult(intent, RequestCode.SELECT_REMIND_TYPE);
                break;
            case R.id.tv_save:
                // Saving needs a reminder type; without one only a toast is shown.
                if (!StringUtils.isEmptyString(mTvRemindType.getText().toString())) {
                    commit();
                } else {
                    ToastUtil.toastCenter(this, "请填写提醒方式");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading(boolean isShow) {
        // Skips the HUD while the activity is finishing, or if called before initData has created
        // it.
        if (!isViewFinished() && mHud != null) {
            if (isShow) {
                mHud.show();
            } else {
                mHud.dismiss();
            }
        }
    }

    @Override
    public void uploadImageFail(String error) {
        ToastUtil.toastCenter(this, error);
        if (!isViewFinished()) {
            // Resets upload progress on every tile except the last, which is the placeholder.
            for (int i = 0; i < mPicVideoDataList.size() - 1; i++) {
                adapter.resetProgress(i);
            }
        }
    }

    @Override
    public void uploadImageSuccess(UploadImageBeanMap urls) {
        // The stored URLs are replaced only when the response carries urls. The commit below runs
        // either way, so a response without urls leaves the earlier values, which are null on the
        // first upload.
        if (urls != null && urls.urls != null) {
            mPicUrls = urls.urls;
            mPicSUrls = urls.suourls;
        }

        mHud.setLabel("正在提交...");
        mPresenter.commit();
    }

    @Override
    public void setPresenter(PrivatelyRemindContract.PrivatelyRemindPresenter presenter) {
        this.mPresenter = presenter;
    }
}
