/*
 * Lets the user write a notice with a title, body text, up to nine images with optional
 * descriptions, and a set of recipients, then either publish it or keep it as a draft through
 * CreateNoticePresenter. The image grid is backed by mPicVideoDataList, which always ends with one
 * "add" placeholder, and by imageFiles, which holds one path per real image at the same index, so
 * every add, move, delete and upload-URL swap changes both lists together. Recipients arrive from
 * the launching intent, from SendObjectActivity through FileCacheManager, or from a chosen draft.
 * After any of these changes, and after each edit to the title or body, checkSave recomputes
 * whether the publish button is enabled. The presenter reads the form through this view's getters
 * and reports back through the onSuccess/onFail-style callbacks.
 */
package com.brarerio.android.vgbox.presentation.after_class.notice.create_notice;

import android.content.Context;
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
import android.widget.AdapterView;
import android.widget.EditText;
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
import com.brarerio.android.vgbox.bean.NotificationBean;
import com.brarerio.android.vgbox.bean.PicVideoData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.community.pic_video.CreateShareAddDescActivity;
import com.brarerio.android.vgbox.fragment.community.pic_video.MatissePhotoHelper;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.PicVideoAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.PicVideoViewHolder;
import com.brarerio.android.vgbox.matisse.Matisse;
import com.brarerio.android.vgbox.matisse.MimeType;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.select_on_stu_list.select_result.ResultBean;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.send_object.SendObjectActivity;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.send_object.SendObjectBean;
import com.brarerio.android.vgbox.presentation.after_class.notice.notice_draft.NoticeDraftsActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;
import com.brarerio.android.vgbox.widget.DialogMultiSelect;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 创建新通知
 */

public class CreateNoticeActivity extends BaseActivity implements CreateNoticeContract.View {

    /**
     * Request code for the recipient picker; it differs from 1 (used for image descriptions) so
     * onActivityResult can tell the results apart.
     */
    private static final int SEND_OBJECT_CODE = 0x2;
    /**
     * Request code for the drafts screen; its result carries the chosen draft under "draft_bean".
     */
    private static final int DRAFT_CODE = 0x3;

    @BindView(R.id.rv_img) RecyclerView mRvImg;
    @BindView(R.id.et_title) EditText mEtTitle;
    @BindView(R.id.et_content) EditText mEtContent;
    @BindView(R.id.tv_objects_num) TextView mTvObjectsNum;
    @BindView(R.id.tv_drafts) TextView mTvDrafts;
    @BindView(R.id.tv_save) TextView mTvSave;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    private PicVideoAdapter picVideoAdapter;
    private List<String> imageFiles; //存放发布的时候要上传的所有图片
    /**
     * Grid items in display order: real images first, then exactly one trailing placeholder with
     * isDefault set, so size() - 1 is the image count.
     */
    private List<PicVideoData> mPicVideoDataList;

    /**
     * Recipient groups, always replaced or refilled together. Only teachers and mAllStuList feed
     * the summary text and the commit bean; the teacher, student, class and OTO lists decide
     * whether publishing is allowed.
     */
    private List<ResultBean> mTeacherList;
    private List<ResultBean> mStuList;
    private List<ResultBean> mClassList;
    private List<ResultBean> mOTOList;
    private List<ResultBean> mAllStuList;
    private DialogMultiSelect dialogMultiSelect;
    /**
     * Adapter position of the item whose description is being edited; onActivityResult writes the
     * returned text back to this index.
     */
    private int currentPos;
    private PicVideoData curSelection;
    private KProgressHUD mHud;
    /**
     * Filled from the form just before publishing or saving a draft and handed to the presenter
     * through getCommitBean.
     */
    private NoticeCommitBean mCommitBean;
    private ContentBean mContentBean;
    private CreateNoticeContract.Presenter presenter;
    /**
     * Overall teacher and student counts reported by the presenter, shown when no explicit
     * recipients are selected.
     */
    private int mTeaTotalNum;
    private int mStuTotalNum;
    /**
     * Set only after a draft is loaded; together with mDraftId it makes "save draft" update that
     * draft and makes a successful publish delete it.
     */
    private boolean isFromDraft;
    private String mDraftId;

    /**
     * Publishing starts disabled until checkSave finds a title, some content and at least one
     * recipient group.
     */
    private void initView(){
        mTvSave.setSelected(false);
        mTvSave.setEnabled(false);
    }

    /**
     * Must run before getIntentData and the listeners, because both read these lists and the
     * presenter.
     */
    private void initData() {
        mCommitBean = new NoticeCommitBean();
        mContentBean = new ContentBean();
        presenter = new CreateNoticePresenter(CreateNoticeActivity.this, this);
        mHud = HUDUtils.create(this);
        mTeacherList = new ArrayList<>();
        mStuList = new ArrayList<>();
        mClassList = new ArrayList<>();
        mOTOList = new ArrayList<>();
        mAllStuList = new ArrayList<>();
    }

    /**
     * Sets up a three-column image grid with a 4dp horizontal gap on each side of every cell, plus
     * drag-to-reorder, the picker, preview, description editing and delete handlers.
     */
    private void initImageRecyclerView(){
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mRvImg.setLayoutManager(manager);
        mRvImg.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = SizeUtil.dip2px(CreateNoticeActivity.this, 4);
                outRect.right = SizeUtil.dip2px(CreateNoticeActivity.this, 4);
            }
        });
        mPicVideoDataList = new ArrayList<>();
        imageFiles = new ArrayList<>();
        picVideoAdapter = new PicVideoAdapter();
        picVideoAdapter.setSpanCount(3);
        // 有且只有一个图片添加 item
        PicVideoData data = new PicVideoData();
        data.isDefault = true;
        // The placeholder is added first, so each real image is later inserted before it.
        mPicVideoDataList.add(data);
        picVideoAdapter.setListData(mPicVideoDataList);
        mRvImg.setAdapter(picVideoAdapter);
        // RecyclerView 拖动事件，只有照片之间能发生拖动，图片与添加照片之间不能拖动
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Drag is allowed in all four directions and swipe is turned off; restricting
                // which items may move is left to onMove.
                return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int formPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                // 1 为添加照片 item 的类型
                if (target.getItemViewType() != 1
                        && viewHolder.getItemViewType() != 1
                        && toPosition != mPicVideoDataList.size() - 1) {
                    // The item is moved in both lists at the same indices so imageFiles stays
                    // aligned with the grid. Example: dragging position 0 onto position 2 with
                    // four images moves the first path to index 2 in imageFiles too.
                    PicVideoData data = mPicVideoDataList.remove(formPosition);
                    String imgPath = imageFiles.remove(formPosition);
                    mPicVideoDataList.add(toPosition, data);
                    imageFiles.add(toPosition, imgPath);
                    picVideoAdapter.notifyItemMoved(formPosition, toPosition);
                }
                // Returns true even when the move was refused because the target or source is the
                // placeholder, or the target is the last slot.
                return true;
            }

            @Override
            public boolean isLongPressDragEnabled() {
                // Long-press dragging is off here and started by hand in onLongClick, so the
                // placeholder can never be picked up.
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

        });
        itemTouchHelper.attachToRecyclerView(mRvImg);
        picVideoAdapter.setImgListener(new PicVideoAdapter.ImgListener() {
            /* 照片选择 */
            @Override
            public void onClickButton() {
                // With nine images already present the picker is not opened; otherwise it asks
                // only for the remaining room, e.g. 7 images leave 2 slots.
                if (imageFiles.size() >= 9){
                    ToastUtil.toastCenter(CreateNoticeActivity.this, "你最多只能选择9个图片");
                    return;
                }
                MatissePhotoHelper.selectPhoto(CreateNoticeActivity.this, 9 - imageFiles.size(), MimeType.ofImage());
            }
            /* 照片预览 */
            @Override
            public void onClickImg(PicVideoData data, PicVideoViewHolder viewHolder) {
                Intent intent = new Intent(CreateNoticeActivity.this, PhotoVideoBrowserActivity.class);
                // Passes the tapped position, the JSON description array and the full path list,
                // so the browser can page through every image in grid order.
                intent.putExtra("position",viewHolder.getAdapterPosition());
                intent.putExtra("describe", getDescribes());
                intent.putStringArrayListExtra("list", (ArrayList<String>) imageFiles);
                startActivity(intent);
            }
            /* item 的长按拖动 */
            @Override
            public void onLongClick(PicVideoData data, PicVideoViewHolder viewHolder) {
                if (viewHolder.getAdapterPosition() < mPicVideoDataList.size() - 1) {
                    itemTouchHelper.startDrag(viewHolder);
                }
            }
        });
        /* 描述 */
        picVideoAdapter.setDescListener(new PicVideoAdapter.DescListener() {
            @Override
            public void onClick(PicVideoData data, PicVideoViewHolder viewHolder) {
                Intent intent = new Intent(CreateNoticeActivity.this, CreateShareAddDescActivity.class);
                intent.putExtra("arg_desc", data.description);
                if (!TextUtils.isEmpty(data.videoPath)) {
                    intent.putExtra("desc_type", "video_desc");
                } else {
                    intent.putExtra("desc_type", "img_desc");
                }
                // Both the item and its position are remembered because the result comes back
                // asynchronously in onActivityResult under request code 1.
                curSelection = data;
                currentPos = viewHolder.getAdapterPosition();
                startActivityForResult(intent, 1);
            }
        });
        /* 删除 */
        picVideoAdapter.setDelListener(new PicVideoAdapter.DelListener() {
            @Override
            public void onClick(PicVideoData data, PicVideoViewHolder viewHolder) {
                // The same index is removed from both lists, then checkSave runs because removing
                // the last image can leave no content.
                int position = viewHolder.getAdapterPosition();
                mPicVideoDataList.remove(position);
                imageFiles.remove(position);
                picVideoAdapter.setListData(mPicVideoDataList);
                picVideoAdapter.notifyItemRemoved(position);
                checkSave();
            }
        });
    }

    private void initListener(){
        // Caps the title at 20 characters and the body at 1000, each with its own warning text.
        CommonUtil.setMaxInputFilter(this, mEtTitle, 20, "不能超过20字");
        CommonUtil.setMaxInputFilter(this, mEtContent, 1000, "不能超过1000字");

        mEtTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit to the title or body re-runs the publish-button check.
                checkSave();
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
                checkSave();
            }
        });
    }

    /**
     * 获取上个页面传递来的对象数据
     */
    private void getIntentData() {
        // Called when the screen is opened through start() with a preselected set of recipients;
        // those lists replace the empty ones made in initData.
        if (getIntent().getSerializableExtra("arg_data")!=null) {
            SendObjectBean data = (SendObjectBean) getIntent().getSerializableExtra("arg_data");
            mTeacherList = data.mTeacherList;
            mStuList = data.mStuList;
            mClassList = data.mClassList;
            mOTOList = data.mOTOList;
            mAllStuList = data.mAllStuList;

            setObjectNum();
            checkSave();
        }
    }

    /**
     * When any teacher or student is selected it shows those two counts; otherwise it shows the
     * totals reported by the presenter, which stay 0 until setObjectNum(int, int) arrives.
     */
    private void setObjectNum() {
        // 1.是否有单独选中的教师 -> 展示选中数量
        // 2.是否选中的学员（这里主要是班级全选） -> 展示选中数量
        if ((mTeacherList != null && mTeacherList.size() > 0)
                || (mAllStuList != null && mAllStuList.size() > 0) ) {
            mTvObjectsNum.setText("已选导师"+mTeacherList.size()+"人，已选学员"+mAllStuList.size()+"人");
        } else { // 否则默认发给：全部导师+全部学员
            mTvObjectsNum.setText("全部导师"+mTeaTotalNum+"人，全部学员"+mStuTotalNum+"人");
        }
    }

    /**
     * 发布
     */
    private void save(){
        // Copies the title and body from the form into the beans the presenter reads; the body
        // text and image descriptions go into mContentBean.
        mCommitBean.setTitle(mEtTitle.getText().toString().trim());
        mContentBean.textContent = mEtContent.getText().toString().trim();
        mContentBean.imageDescription = getDescribes();
        // Builds a comma-separated teacher id string with no trailing comma. Example: ids 5 and 7
        // produce "5,7", and an empty list produces "".
        StringBuffer tuIdsBuffer = new StringBuffer();
        for (ResultBean bean : mTeacherList) {
            tuIdsBuffer.append(bean.id+",");
        }
        if (tuIdsBuffer.length() > 0) {
            tuIdsBuffer.deleteCharAt(tuIdsBuffer.length()-1);
        }
        mCommitBean.setTuids(tuIdsBuffer.toString());
        // The list is cleared first, so publishing again does not keep entries from an earlier
        // attempt.
        mCommitBean.getSendId().clear();
        for (ResultBean bean : mAllStuList) {
            NoticeCommitBean.SendId sendId = new NoticeCommitBean.SendId();
            sendId.setSystid(bean.id);
            sendId.setStuids(bean.uid);
            // Each selected student becomes one JSON string that holds the entry's id as systid
            // and its uid as stuids.
            mCommitBean.getSendId().add(new Gson().toJson(sendId));
        }
        // Runs only after both beans are filled, since the presenter reads them through the
        // getters.
        presenter.createNotice();
    }

    /**
     * 设置图片地址。
     * @param num 图片位置
     * @param imgUrls 图片地址。（图片上传成功之后，生成图片地址，然后创建对象保存信息）
     */
    @Override
    public void setImgUrl(List<Integer> num, String[] imgUrls) {
        // num and imgUrls are paired by index. Each uploaded URL overwrites the local path at the
        // grid position num[i] in both lists, so later reads of getImgList return URLs.
        for (int i = 0; i < imgUrls.length; i++) {
            imageFiles.set(num.get(i), imgUrls[i]);
            mPicVideoDataList.get(num.get(i)).imgPath=imgUrls[i];
        }
    }

    @Override
    public void setObjectNum(int mTeaTotalNum, int mStuTotalNum) {
        // Stores the totals, refreshes the summary text and closes the loading HUD opened in
        // onCreate.
        this.mTeaTotalNum = mTeaTotalNum;
        this.mStuTotalNum = mStuTotalNum;

        setObjectNum();
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
    }

    @Override
    public String getTeacherListJson() {
        // Serializes the recipient list as it currently is, so the presenter sees the latest
        // picker or draft selection.
        return new Gson().toJson(mTeacherList);
    }

    @Override
    public String getStuListJson() {
        return new Gson().toJson(mStuList);
    }

    @Override
    public String getClassListJson() {
        return new Gson().toJson(mClassList);
    }

    @Override
    public String getOTOListJson() {
        return new Gson().toJson(mOTOList);
    }

    @Override
    public String getAllStuListJson() {
        return new Gson().toJson(mAllStuList);
    }

    @Override
    public NoticeCommitBean getCommitBean() {
        return mCommitBean;
    }

    @Override
    public ContentBean getContentBean() {
        return mContentBean;
    }

    /**
     * The drafts button is shown only when at least one draft exists, with the count in its label.
     */
    @Override
    public void setDraftNum(int size) {
        if (size > 0){
            mTvDrafts.setVisibility(View.VISIBLE);
        } else {
            mTvDrafts.setVisibility(View.GONE);
        }
        mTvDrafts.setText("草稿箱("+size+")");

        if (mHud.isShowing()) { // 没有草稿也要关闭
            mHud.dismiss();
        }
    }

    @Override
    public List<String> getImgList() {
        // Returns the live path list rather than a copy, so setImgUrl's replacements appear in it.
        return imageFiles;
    }

    /***
     * IMAGE的描述添加
     */
    @Override
    public String getDescribes() {
        // The trailing placeholder is skipped, so the array has one entry per real image, with
        // null or empty descriptions turned into "".
        if (mPicVideoDataList.size() > 1) {
            String[] listDesc = new String[mPicVideoDataList.size() - 1];
            for (int i = 0;i<mPicVideoDataList.size()-1;i++) {
                String structureDesc = mPicVideoDataList.get(i).description;
                if (!TextUtils.isEmpty(structureDesc)) {
                    listDesc[i] = structureDesc;
                } else {
                    listDesc[i] = "";
                }
            }
            for (int i = 0; i < listDesc.length; i++){
                listDesc[i] = listDesc[i].replace("\n","");    //去除说明内的\n
            }

            // Example: two images with descriptions "a\nb" and none give ["ab",""]. With no images
            // the method returns an empty string instead of "[]".
            return new Gson().toJson(listDesc);
        } else {
            return "";
        }
    }

    /**
     * 判断是否可以保存
     */
    private void checkSave() {
        // Publishing requires a non-blank title, a non-blank body or at least one image, and a
        // non-empty teacher, student, class or OTO list. mAllStuList is not part of this check.
        mTvSave.setSelected(!TextUtils.isEmpty(mEtTitle.getText().toString().trim())
                && ((!TextUtils.isEmpty(mEtContent.getText().toString().trim()))// 内容不为空
                || (mPicVideoDataList.size() > 1)) //有图片
                && (mTeacherList.size() > 0
                || mStuList.size() > 0
                || mClassList.size() > 0
                || mOTOList.size() > 0)
        );
        // The enabled state uses the same condition as the selected state, so the button's look
        // and clickability always match.
        mTvSave.setEnabled(!TextUtils.isEmpty(mEtTitle.getText().toString().trim())
                && ((!TextUtils.isEmpty(mEtContent.getText().toString().trim()))// 内容不为空
                || (mPicVideoDataList.size() > 1)) //有图片
                && (mTeacherList.size() > 0
                || mStuList.size() > 0
                || mClassList.size() > 0
                || mOTOList.size() > 0)
        );
    }

    public void addItem(PicVideoData picVideoData){
        // Inserts just before the placeholder and appends the path, which keeps both lists aligned
        // because the placeholder has no entry in imageFiles.
        mPicVideoDataList.add(mPicVideoDataList.size()-1,picVideoData);
        imageFiles.add(picVideoData.imgPath);
        picVideoAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the form stays as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode){
                case 23:
                    // In the branch for code 23, the picked paths are read with Matisse and each
                    // becomes a new image item, with no description, before the placeholder.
                    for (int i = 0; i < Matisse.obtainPathResult(data,this).size(); i++){
                        PicVideoData picVideoData = new PicVideoData("",Matisse.obtainPathResult(data,this).get(i),null,false);
                        addItem(picVideoData);
                    }
                    checkSave();
                    break;
                case 1:
                    /* 描述 */
                    if (curSelection != null) {
                        // The description is written to the position saved when the editor was
                        // opened, not looked up from curSelection.
                        String desc = data.getStringExtra("arg_desc");
                        PicVideoData picVideoData = mPicVideoDataList.get(currentPos);
                        Debug.log("CURRENT DESCRIPTION:", desc);
                        picVideoData.description = desc;
                        picVideoAdapter.notifyItemChanged(currentPos);
                    }
                    break;
                case SEND_OBJECT_CODE: {
                    // 获取选择的对象
                    SendObjectBean bean = FileCacheManager.getInstance(this)
                            .getCache("notice_send_object_bean", SendObjectBean.class);

                    // The picker returns its selection through the same FileCacheManager key used
                    // when it was opened, not through the result intent.
                    mTeacherList = bean.mTeacherList;
                    mStuList = bean.mStuList;
                    mClassList = bean.mClassList;
                    mOTOList = bean.mOTOList;
                    mAllStuList = bean.mAllStuList;
                    setObjectNum();
                    checkSave();
                    break;
                }
                case DRAFT_CODE:
                    /* 草稿数据 */
                    Serializable bean = data.getSerializableExtra("draft_bean");
                    // Loading a draft replaces everything currently in the form.
                    setViewFromDraft((NotificationBean.DataBean) bean);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 草稿选中发送
     * @param bean item bean
     */
    private void setViewFromDraft(NotificationBean.DataBean bean) {
        // 重置上一次内容
        mEtTitle.setText("");
        // Clears the form and rebuilds the grid with only the placeholder before the draft's
        // content is applied.
        mEtContent.setText("");
        imageFiles.clear();
        mPicVideoDataList.clear();
        PicVideoData data = new PicVideoData();
        data.isDefault = true;
        mPicVideoDataList.add(data); //添加图标默认图片
        picVideoAdapter.notifyDataSetChanged();

        mTeacherList.clear();
        mStuList.clear();
        mClassList.clear();
        mOTOList.clear();
        mAllStuList.clear();

        // The draft id is stored so a later "save draft" updates this draft and a successful
        // publish deletes it.
        isFromDraft = true;
        mDraftId = bean.getId();
        mEtTitle.setText(TextUtils.isEmpty(bean.getTitle())? "" : bean.getTitle());
        if(!TextUtils.isEmpty(bean.getContent())){
            ContentBean contentBean = new Gson().fromJson(bean.getContent(),
                    new TypeToken<ContentBean>(){}.getType());
            mEtContent.setText(contentBean.textContent);
            if(!TextUtils.isEmpty(contentBean.imageUrl)){
                // imageUrl is a comma-separated list, and imageDescription is a JSON array matched
                // to it by index; each pair is added through addItem so imageFiles stays aligned.
                List<String> images = CommonUtil.stringToList(contentBean.imageUrl,",");
                String[] imagesDescs = new Gson().fromJson(contentBean.imageDescription,
                        new TypeToken<String[]>(){}.getType());
                for (int i = 0; i < images.size(); i++) {
                    PicVideoData item = new PicVideoData("",images.get(i),imagesDescs[i],false);
                    addItem(item);
                }
            }
        }

        // Each recipient group is stored in the draft as its own JSON array field and is appended
        // to the list that was just cleared.
        if (!TextUtils.isEmpty(bean.getSendclanames())) {
            List<ResultBean> teacherList = new Gson().fromJson(bean.getSendclanames(),
                    new TypeToken<List<ResultBean>>(){}.getType());
            this.mTeacherList.addAll(teacherList);
        }

        if (!TextUtils.isEmpty(bean.getSendstids())) {
            List<ResultBean> stuList = new Gson().fromJson(bean.getSendstids(),
                    new TypeToken<List<ResultBean>>(){}.getType());
            this.mStuList.addAll(stuList);
        }

        if (!TextUtils.isEmpty(bean.getSendclaids())) {
            List<ResultBean> classList = new Gson().fromJson(bean.getSendclaids(),
                    new TypeToken<List<ResultBean>>(){}.getType());
            this.mClassList.addAll(classList);
        }

        if (!TextUtils.isEmpty(bean.getSendstnames())) {
            List<ResultBean> oTOList = new Gson().fromJson(bean.getSendstnames(),
                    new TypeToken<List<ResultBean>>(){}.getType());
            this.mOTOList.addAll(oTOList);
        }

        if (!TextUtils.isEmpty(bean.getSendobjinfo())) {
            List<ResultBean> allStuList = new Gson().fromJson(bean.getSendobjinfo(),
                    new TypeToken<List<ResultBean>>(){}.getType());
            this.mAllStuList.addAll(allStuList);
        }

        // Refresh the summary and the button state once every group is restored.
        setObjectNum();
        checkSave();

    }

    /**
     * Handles the back arrow, the recipient row, the drafts button and the publish button.
     */
    @OnClick({R.id.iv_finish, R.id.rl_send_object, R.id.tv_drafts, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish: // 返回按钮
                onBackPressed();
                break;
            case R.id.rl_send_object: //选择接收对象
                Intent intent = new Intent(this, SendObjectActivity.class);
                // The current selection goes through FileCacheManager under
                // "notice_send_object_bean", and the picker writes its result back under the same
                // key.
                intent.putExtra("send_object_from_type","01");

                SendObjectBean bean = new SendObjectBean();
                bean.mTeacherList=mTeacherList;
                bean.mAllStuList=mAllStuList;
                bean.mStuList = mStuList;
                bean.mClassList = mClassList;
                bean.mOTOList = mOTOList;
                FileCacheManager.getInstance(this).cacheFile("notice_send_object_bean",bean);
                startActivityForResult(intent, SEND_OBJECT_CODE);
                break;
            case R.id.tv_drafts: //草稿箱
                // The result is handled in the DRAFT_CODE branch of onActivityResult.
                startActivityForResult(new Intent(this, NoticeDraftsActivity.class), DRAFT_CODE);
                break;
            case R.id.tv_save: //一键发布
                save();
                break;
        }
    }
    //--------------退出提示框（保存到草稿还是不保存）--------------------------------------

    /**
     * 点击退出，若有内容询问是否退出，若无内容直接退出
     */
    @Override
    public void onBackPressed() {
        // Closes at once only when the title and body are blank and there are no images;
        // recipients alone do not trigger the prompt.
        if (TextUtils.isEmpty(mEtTitle.getText().toString().trim())
                && TextUtils.isEmpty(mEtContent.getText().toString().trim())
                && mPicVideoDataList.size() <= 1){
            finish();
        }else {
            showDialog();
        }
    }

    /**
     * 弹窗：(1)保存草稿();(2)不保存。
     */
    private void showDialog() {
        // Option 0 keeps the notice as a draft and option 1 discards it; the screen closes only
        // after the presenter reports that the draft was saved.
        String[] dialogSelect = new String[] { "保存草稿", "不保存"};
        boolean[] dialogDoubtBoolean = new boolean[]{ true,false };
        dialogMultiSelect= new DialogMultiSelect(this, dialogSelect,dialogDoubtBoolean, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i) {
                    case 0:
                        /* 保存草稿 */
                        //获取要保存的所有数据，生成json
                        mCommitBean.setTitle(mEtTitle.getText().toString().trim());
                        mContentBean.textContent = mEtContent.getText().toString().trim();
                        mContentBean.imageDescription = getDescribes();
                        // A loaded draft is updated in place; otherwise a new draft is created.
                        if (isFromDraft && !TextUtils.isEmpty(mDraftId)) {
                            presenter.updateDraft(mDraftId);
                        } else {
                            presenter.saveDraft();
                        }
                        break;
                    case 1:
                        finish();
                        break;
                }
                // The dialog is dismissed for both choices.
                dialogMultiSelect.dismiss();
            }
        });
        dialogMultiSelect.setFormat(1);
        dialogMultiSelect.show();
    }

    //-------------------------------------------

    @Override
    public void onSuccess() {
        ToastUtil.toastCenter(this, "发布成功");
        // After publishing a notice that came from a draft, that draft is removed so the published
        // content is not kept twice.
        if (isFromDraft && !TextUtils.isEmpty(mDraftId)) {
            presenter.deleteDraft(mDraftId);
        }
        // Reports success to a caller that opened this screen for a result before closing.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFail(String string) {
        ToastUtil.toastCenter(this, string);
    }

    @Override
    public void onDraftSuccess() {
        ToastUtil.toastCenter(this, "保存成功");
        finish();
    }

    @Override
    public void onDraftFail(String string) {
        ToastUtil.toastCenter(this,string);
    }

    @Override
    public void onUpdateDraftSuccess() {
        ToastUtil.toastCenter(this, "保存成功");
        finish();
    }

    @Override
    public void onUpdateDraftFail(String string) {
        ToastUtil.toastCenter(this,string);
    }

    /**
     * Opens the screen with a preselected recipient bean, which getIntentData reads back from
     * "arg_data".
     */
    public static void start(Context context, SendObjectBean bean) {
        Intent intent = new Intent(context, CreateNoticeActivity.class);
        intent.putExtra("arg_data",bean);
        context.startActivity(intent);
    }

    /**
     * Binds the views, builds the data and lists before the grid and listeners that use them,
     * applies any intent recipients, then shows the HUD while the presenter fetches the recipient
     * totals.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_notice);
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
        initImageRecyclerView();
        initListener();
        getIntentData();

        // The HUD is closed by setObjectNum(int, int) or setDraftNum, whichever the presenter
        // calls.
        mHud.show();
        presenter.getObjectNum();
    }

    /**
     * Returns two cache keys, the notice object count and the sent notices, each with the current
     * user's suffix and joined by a comma.
     */
    @Override
    protected String getCacheKeys() {
            return "appNoticeObjectNum"
                    + UserRepository.getInstance().getCacheKeySuffix()
                    + ",appSendNotices"
                    + UserRepository.getInstance().getCacheKeySuffix();
    }
}
