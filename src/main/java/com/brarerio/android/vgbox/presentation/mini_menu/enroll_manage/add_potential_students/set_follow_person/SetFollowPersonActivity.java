/*
 * Lets the user reassign a prospective student to a follow-up person, with an optional note and up
 * to nine images, and submit the change through an AllocateFillRecordPresenter. onCreate builds
 * the commit bean and presenter, sets up the image grid, then fills the bean from the starting
 * intent. The picker dialog shows followPersonList, which the presenter callbacks refill. A choice
 * updates both the label and mCommitBean, and checkCommit leaves the submit button usable only
 * when the choice is a real change. The view contract exposes the bean and image paths through
 * getCommitBean and getImgList, and a successful submit returns the chosen name and uid to the
 * caller.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.add_potential_students.set_follow_person;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.android.vgbox.bean.FollowPeopleBean;
import com.brarerio.android.vgbox.bean.PicVideoData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.community.pic_video.CreateShareAddDescActivity;
import com.brarerio.android.vgbox.fragment.community.pic_video.MatissePhotoHelper;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.PicVideoAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.PicVideoViewHolder;
import com.brarerio.android.vgbox.matisse.Matisse;
import com.brarerio.android.vgbox.matisse.MimeType;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.allocate_fill_record.AllocateFillRecordCommitBean;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.allocate_fill_record.AllocateFillRecordContact;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.allocate_fill_record.AllocateFillRecordPresenter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 潜客分配跟进人
 */


public class SetFollowPersonActivity extends BaseActivity implements AllocateFillRecordContact.View {

    @BindView(R.id.txt_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_bar_right)
    TextView btnTopBarRight;
    @BindView(R.id.tv_follow_person)
    TextView tvFollowPerson;
    @BindView(R.id.et_other_content)
    EditText etOtherContent;
    @BindView(R.id.rv_mutiple_imgs)
    RecyclerView rvMutipleImgs;

    /**
     * intent extra data
     */
    public static final String STU_ID = "stu_id";
    /**
     * FOLLOW_UID and FOLLOW_NAME are read from the starting intent and are also used as keys in
     * the result intent after a successful submit.
     */
    public static final String FOLLOW_UID = "follow_uid";
    public static final String FOLLOW_NAME = "follow_name";

    private PicVideoAdapter picVideoAdapter;
    /**
     * Grid items, with the default add-button item kept as the last entry; every entry before it
     * lines up by index with imageFiles.
     */
    private List<PicVideoData> mPicVideoDataList;
    /**
     * curSelection and currentPos remember which item opened the description editor, so the result
     * for request code 1 can be written back to that item.
     */
    private PicVideoData curSelection;
    private int currentPos;
    /**
     * Image paths in grid order, parallel to mPicVideoDataList without its trailing add item, so
     * both lists must always be changed together by the same index.
     */
    private List<String> imageFiles; //显示被选中的图片,不包括默认图片

    private AllocateFillRecordContact.Presenter presenter;
    private FollowPersonAdapter followPersonAdapter;
    private List<FollowPeopleBean.ListBean> followPersonList;
    private AllocateFillRecordCommitBean mCommitBean;
    /**
     * True when the cached follow-person list came from a search, so the next tap on the picker
     * row reloads the full list instead of reusing the filtered one.
     */
    private boolean isSearchResult;
    /**
     * The caller's current follow-person uid, used as the baseline: choosing it again adds no
     * transfer tip and leaves submit disabled.
     */
    private String followUid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_follow_person);
        // Binding must come before the init calls, because each of them touches bound views.
        unbinder = ButterKnife.bind(this);

        initView();
        initData();
        initImageRecyclerView();
        // getIntentData must run after initData, because it writes into the mCommitBean created
        // there; initListener likewise needs the followPersonAdapter built in initData.
        getIntentData();
        initListener();
    }

    private void getIntentData() {
        String stuId = getIntent().getStringExtra(STU_ID);
        followUid = getIntent().getStringExtra(FOLLOW_UID);
        String followName = getIntent().getStringExtra(FOLLOW_NAME);

        mCommitBean.setStuId(stuId);
        mCommitBean.setFollowUid(followUid);
        mCommitBean.setFollowPerson(followName);


        // The label is set only when both uid and name are present; otherwise it is left as it is.
        if (!TextUtils.isEmpty(followUid) && !TextUtils.isEmpty(followName)) {
            tvFollowPerson.setText(followName);
        }
        // Right after the copy above, the bean's uid equals followUid, so this call starts with
        // submit disabled even when the label shows a name.
        checkCommit();
    }

    private void initView() {
        tvTitle.setText("跟进人");
    }

    private void initData() {
        mCommitBean = new AllocateFillRecordCommitBean();
        presenter = new AllocateFillRecordPresenter(this);
        ((AllocateFillRecordPresenter) presenter).setView(this);

        followPersonList = new ArrayList<>();
        followPersonAdapter = new FollowPersonAdapter(followPersonList);
    }


    private void initImageRecyclerView() {
        // Four images per row.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        rvMutipleImgs.setLayoutManager(gridLayoutManager);

        rvMutipleImgs.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Each cell gets 4dp on the left and right, so neighbouring cells sit 8dp apart.
                int padding = SizeUtil.dip2px(SetFollowPersonActivity.this, 4);
                outRect.left = padding;
                outRect.right = padding;
            }
        });

        mPicVideoDataList = new ArrayList<>();
        imageFiles = new ArrayList<>();
        picVideoAdapter = new PicVideoAdapter();
        picVideoAdapter.setShowDescFlag(false);

        //默认显示加号
        PicVideoData picVideoData = new PicVideoData();
        picVideoData.isDefault = true;
        mPicVideoDataList.add(picVideoData);
        picVideoAdapter.setListData(mPicVideoDataList);

        rvMutipleImgs.setAdapter(picVideoAdapter);

        final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public boolean isLongPressDragEnabled() {
                // Long-press dragging is off; drags start only through startDrag in onLongClick
                // below, which skips the last item.
                return false;
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                // Swiping is disabled; only drag moves are allowed.
                int swipeFlags = 0;
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                int fromPosition = source.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                //拖动加号没反应
                if (target.getItemViewType() != 1 && source.getItemViewType() != 1 && toPosition != mPicVideoDataList.size() - 1) {

                    PicVideoData picVideoData = mPicVideoDataList.remove(fromPosition);
                    String imageFile = imageFiles.remove(fromPosition);

                    mPicVideoDataList.add(toPosition, picVideoData);
                    imageFiles.add(toPosition, imageFile);

                    picVideoAdapter.notifyItemMoved(fromPosition, toPosition);
                }
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }
        });
        itemTouchHelper.attachToRecyclerView(rvMutipleImgs);


        picVideoAdapter.setImgListener(new PicVideoAdapter.ImgListener() {
            @Override
            public void onClickButton() {
                // The picker is asked only for the remaining slots, so with 3 images already
                // chosen it may return up to 6 more.
                if (imageFiles.size() >= 9) {
                    ToastUtil.toastCenter(SetFollowPersonActivity.this, "你最多只能选择9个图片");
                } else {
                    MatissePhotoHelper.selectPhoto(SetFollowPersonActivity.this, 9 - imageFiles.size(), MimeType.ofImage());
                }
            }

            /*点击已选图片,则进入图片浏览界面*/
            @Override
            public void onClickImg(PicVideoData data, PicVideoViewHolder holder) {
                Intent intent = new Intent(SetFollowPersonActivity.this, PhotoVideoBrowserActivity.class);

                intent.putExtra("position", holder.getAdapterPosition());
                intent.putStringArrayListExtra("list", (ArrayList<String>) imageFiles);

                // The describe extra repeats the note once per image, joined by commas with the
                // trailing comma removed: the note "hi" with two images gives "hi,hi". An empty
                // note sends "".
                StringBuffer buffer = new StringBuffer();
                if (!TextUtils.isEmpty(etOtherContent.getText())) {
                    for (int i = 0; i < imageFiles.size(); i++) {
                        buffer.append(etOtherContent.getText().toString() + ",");
                    }
                    buffer.deleteCharAt(buffer.length() - 1);
                }
                intent.putExtra("describe", buffer.toString());
                startActivity(intent);
            }

            /*长按，图片可进行拖动*/
            @Override
            public void onLongClick(PicVideoData data, PicVideoViewHolder holder) {
                int fromPosition = holder.getAdapterPosition();
                // Only positions before the last item can start a drag.
                if (fromPosition < mPicVideoDataList.size() - 1) {
                    itemTouchHelper.startDrag(holder);
                }

            }
        });

        picVideoAdapter.setDescListener(new PicVideoAdapter.DescListener() {
            @Override
            public void onClick(PicVideoData data, PicVideoViewHolder holder) {
                Intent intent = new Intent(SetFollowPersonActivity.this, CreateShareAddDescActivity.class);
                intent.putExtra("arg_desc", data.description);

                if (!TextUtils.isEmpty(data.videoPath)) {
                    intent.putExtra("desc_type", "video_desc");
                } else {
                    intent.putExtra("desc_type", "img_desc");
                }
                // The item and its position are saved before launching, so that onActivityResult
                // knows which item to update.
                curSelection = data;
                currentPos = holder.getAdapterPosition();
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                // Request code 1 is matched in onActivityResult.
                startActivityForResult(intent, 1);
            }
        });

        picVideoAdapter.setDelListener(new PicVideoAdapter.DelListener() {
            @Override
            public void onClick(PicVideoData data, PicVideoViewHolder holder) {
                int position = holder.getAdapterPosition();
                // Removing the same index from both lists keeps them aligned.
                mPicVideoDataList.remove(position);
                imageFiles.remove(position);
                picVideoAdapter.setListData(mPicVideoDataList);
                picVideoAdapter.notifyItemRemoved(position);
            }
        });
    }

    private void initListener() {
        // The note is capped by a 500 length filter and emoji input is rejected, both through
        // CommonUtil filters.
        etOtherContent.setFilters(new InputFilter[]{
                CommonUtil.getMaxInputFilter(this, 500, "不能超过500字"),
                CommonUtil.getEmojiInputFilter(this, "不能输入表情符号")
        });

        followPersonAdapter.setOnClickListener(new FollowPersonAdapter.OnClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // A negative position clears the selection in both the label and the bean.
                if (position < 0) {
                    tvFollowPerson.setText("");
                    mCommitBean.setFollowPerson("");
                    mCommitBean.setFollowUid("");
                } else {
                    tvFollowPerson.setText(followPersonList.get(position).getName());
                    mCommitBean.setFollowPerson(followPersonList.get(position).getName());
                    mCommitBean.setFollowUid(followPersonList.get(position).getUid());
                    // Choosing someone other than the original follow person stores a transfer tip
                    // naming the logged-in teacher and the new person. Reselecting the original
                    // clears the tip.
                    if (!TextUtils.equals(followPersonList.get(position).getUid(), followUid)) {
                        mCommitBean.setTips(UserRepository.getInstance().getUserBean().getTeacher().getName()
                                + "转让该生源给“"
                                + followPersonList.get(position).getName()
                                + "”");
                    } else {
                        mCommitBean.setTips("");
                    }
                }
                // Submit availability is rechecked before the dialog is closed.
                checkCommit();
                DialogUtil.dissmiss();
            }
        });
    }

    @OnClick({R.id.btn_top_bar_left, R.id.btn_top_bar_right, R.id.rl_follow_person})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_bar_left:
                finish();
                break;
            case R.id.btn_top_bar_right:
                // Clicks reach this case only while checkCommit has left the button clickable.
                presenter.allocateFillRecord();
                break;
            case R.id.rl_follow_person:
                // An empty query reloads the full list when the cache is empty or holds search
                // results, and onSuccessFollowPerson then opens the dialog. Otherwise the cached
                // list is shown directly.
                if (isSearchResult || followPersonList.size() == 0) {
                    presenter.getFollowPersonList("");
                } else {
                    showSelectFollowPersonDialog();
                }
                break;
            default:
                break;
        }
    }

    private void showSelectFollowPersonDialog() {
        // Text typed into the dialog's search goes to the presenter, and the results replace the
        // cached list through onSuccessFollowPerson.
        DialogUtil.showSelectFollowPerson(SetFollowPersonActivity.this, "分配跟进人", followPersonAdapter, new DialogUtil.OnSelectFollowPersonCallBack() {
            @Override
            public void onSearchCallBack(String searchStr) {
                presenter.getFollowPersonList(searchStr);
            }
        });
    }

    /*添加图片的方法*/
    public void addItem(PicVideoData pic) {
        // The new item is inserted just before the trailing add item and its path is appended to
        // imageFiles, so the index of each image matches in both lists.
        mPicVideoDataList.add(mPicVideoDataList.size() - 1, pic);
        imageFiles.add(pic.imgPath);
        picVideoAdapter.notifyDataSetChanged();
    }


    @Override
    public AllocateFillRecordCommitBean getCommitBean() {
        // A blank or whitespace-only note leaves the bean's text content unchanged; otherwise the
        // trimmed text is stored.
        if (!StringUtils.isEmptyString(etOtherContent.getText().toString().trim())) {
            mCommitBean.getContent().setTextContent(etOtherContent.getText().toString().trim());
        }
        return mCommitBean;
    }

    @Override
    public List<String> getImgList() {
        // Returns the live list that the grid edits, in its current display order.
        return imageFiles;
    }

    @Override
    public void uploadImageFail(String content) {
        ToastUtil.toastCenter(this, "上传图片失败");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 23:
                    // In the request code 23 branch, each path from Matisse.obtainPathResult
                    // becomes an image item through addItem. The path list is fetched again on
                    // every loop pass.
                    for (int i = 0; i < Matisse.obtainPathResult(data, this).size(); i++) {
                        PicVideoData picVideoData = new PicVideoData("", Matisse.obtainPathResult(data, this).get(i), null, false);
                        addItem(picVideoData);
                    }
                    break;
                case 1:
                    // The description is written to the item at the position saved when the editor
                    // was opened.
                    if (curSelection != null) {
                        String desc = data.getStringExtra("arg_desc");
                        PicVideoData picVideoData = mPicVideoDataList.get(currentPos);
                        Debug.log("CURRENT DESCRIPTION:", desc);
                        picVideoData.description = desc;
                        picVideoAdapter.notifyItemChanged(currentPos);
                    }
                    break;
            }
        }
    }


    @Override
    public void onSuccessFollowPerson(List<FollowPeopleBean.ListBean> list, boolean isSearchResult) {
        this.isSearchResult = isSearchResult;
        followPersonList.clear();
        followPersonList.addAll(list);
        // The adapter is given the currently chosen uid before the dialog is shown.
        followPersonAdapter.setSelectUid(mCommitBean.getFollowUid());
        showSelectFollowPersonDialog();
    }

    @Override
    public void onFailFollowPerson(String content) {
        // Emptying the cache makes the next tap on the picker row fetch the list again.
        followPersonList.clear();
        followPersonAdapter.notifyDataSetChanged();
        ToastUtil.toastCenter(this, "获取跟进人失败");
    }

    @Override
    public void onSuccessAllocate() {
        ToastUtil.toastCenter(this, "提交成功");
        Intent intent = new Intent();
        // The submitted name and uid are returned so the caller can update its own record.
        intent.putExtra(FOLLOW_NAME, mCommitBean.getFollowPerson());
        intent.putExtra(FOLLOW_UID, mCommitBean.getFollowUid());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onFailAllocate(String content) {
        ToastUtil.toastCenter(this, "提交失败");
    }

    /**
     * 只有选择了跟进人才能点提交按钮
     * 只有选择的跟进人和已有的跟进人不一样，且选择跟进人不为空才可点击提交按钮
     */
    private void checkCommit() {

        // Selected state and clickability are kept in step. Both need a non-empty label and a
        // chosen uid that differs from followUid: starting with uid "7", picking "7" again leaves
        // submit off, while picking anyone else turns it on.
        btnTopBarRight.setSelected(!TextUtils.isEmpty(tvFollowPerson.getText())
                && !TextUtils.equals(mCommitBean.getFollowUid(), followUid));
        btnTopBarRight.setClickable(!TextUtils.isEmpty(tvFollowPerson.getText())
                && !TextUtils.equals(mCommitBean.getFollowUid(), followUid));
    }
}
