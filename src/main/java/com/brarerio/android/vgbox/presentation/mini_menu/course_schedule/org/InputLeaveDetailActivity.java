/*
 * Runs a leave-entry screen with text rows for the student, time, class, course and hours, a note
 * input, and a four-column grid of picked images. The user can add images to the grid, drag them
 * into a new order, delete them and give each one a description. Two parallel lists hold the grid
 * state. mPicVideoDataList feeds the adapter and ends with a placeholder add cell, while
 * imageFiles keeps the matching image paths in the same order without that placeholder. Results
 * from the image picker and the description editor come back through onActivityResult under
 * request codes 23 and 1.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org;

import android.app.Activity;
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
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.android.vgbox.bean.PicVideoData;
import com.brarerio.android.vgbox.fragment.community.pic_video.CreateShareAddDescActivity;
import com.brarerio.android.vgbox.fragment.community.pic_video.MatissePhotoHelper;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.PicVideoAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.PicVideoViewHolder;
import com.brarerio.android.vgbox.matisse.Matisse;
import com.brarerio.android.vgbox.matisse.MimeType;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class InputLeaveDetailActivity extends BaseActivity{

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_leave_stu)
    TextView mTvLeaveStu;
    @BindView(R.id.tv_leave_time)
    TextView mTvLeaveTime;
    @BindView(R.id.tv_class)
    TextView mTvClass;
    @BindView(R.id.tv_course_name)
    TextView mTvCourseName;
    @BindView(R.id.tv_class_hour)
    TextView mTvClassHour;
    @BindView(R.id.et_input)
    EditText mEtInput;
    @BindView(R.id.rv_mutiple_imgs)
    RecyclerView mRvImages;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    private KProgressHUD mHud;

    /**
     * Adapter data. After initView, its last element is the isDefault placeholder, so real items
     * occupy indices 0 to size-2.
     */
    private List<PicVideoData> mPicVideoDataList = new ArrayList<>();

    /**
     * Image paths for mPicVideoDataList without the placeholder. Index i here matches index i
     * there, which is why every add, remove and move updates both lists.
     */
    private List<String> imageFiles = new ArrayList<>();
    private String mPicUrls;
    private String mPicSUrls;
    private PicVideoAdapter adapter;
    private ItemTouchHelper helper;
    /**
     * curSelection and currentPos record which grid cell opened the description editor, so the
     * returned text can be written back to that position.
     */
    private PicVideoData curSelection;
    private int currentPos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_leave_detail);
        ButterKnife.bind(this);
        this.unbinder = ButterKnife.bind(this);
        // initView must run before initListener, because the listeners are set on the adapter that
        // initView creates.
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        adapter.setImgListener(new PicVideoAdapter.ImgListener() {
            @Override
            public void onClickButton() {
                // Caps the grid at nine images, and the picker is asked only for the remaining
                // slots. For example, with 6 images already chosen it may return at most 3.
                if (imageFiles.size()>=9) {
                    ToastUtil.toastCenter(InputLeaveDetailActivity.this, "你最多只能选择9张图片");
                    return;
                }
                MatissePhotoHelper.selectPhoto(InputLeaveDetailActivity.this, 9-imageFiles.size(), MimeType.ofImage());
            }

            @Override
            public void onClickImg(PicVideoData item, PicVideoViewHolder holder) {
                Intent intent = new Intent(InputLeaveDetailActivity.this,PhotoVideoBrowserActivity.class);

                intent.putExtra("position", holder.getAdapterPosition());
                intent.putStringArrayListExtra("list", (ArrayList) imageFiles);
                startActivity(intent);
            }

            @Override
            public void onLongClick(PicVideoData item, PicVideoViewHolder holder) {
                // Only real items can start a drag, because the last adapter position is the
                // placeholder. With 3 images plus the placeholder, positions 0 to 2 drag and
                // position 3 does not. The drag is started here by hand because
                // isLongPressDragEnabled returns false.
                if (holder.getAdapterPosition() < mPicVideoDataList.size() - 1) {
                    helper.startDrag(holder);
                }
            }
        });
        adapter.setDescListener(new PicVideoAdapter.DescListener() {
            @Override
            public void onClick(PicVideoData item, PicVideoViewHolder holder) {
                Intent intent = new Intent(InputLeaveDetailActivity.this, CreateShareAddDescActivity.class);
                intent.putExtra("arg_desc",item.description);
                // The editor is told whether the item is a video or an image by whether videoPath
                // has text.
                if (!TextUtils.isEmpty(item.videoPath)) {
                    intent.putExtra("desc_type", "video_desc");
                } else {
                    intent.putExtra("desc_type", "img_desc");
                }
                curSelection = item;
                currentPos = holder.getAdapterPosition();
                // Request code 1 sends the edited text back to the requestCode == 1 branch of
                // onActivityResult.
                startActivityForResult(intent, 1);
            }
        });
        adapter.setDelListener(new PicVideoAdapter.DelListener() {
            @Override
            public void onClick(PicVideoData item, PicVideoViewHolder holder) {
                int position = holder.getAdapterPosition();
                // The same index is removed from both lists to keep them aligned, and then the
                // adapter is told which row disappeared.
                mPicVideoDataList.remove(position);
                imageFiles.remove(position);
                adapter.setListData(mPicVideoDataList);
                adapter.notifyItemRemoved(position);
            }
        });
    }

    private void initView() {
        mTvTitle.setText("录入请假");
        mHud = HUDUtils.create(this);
        mHud.setCancellable(false);
        // Four cells per row, each padded 4dp on the left and right (converted to pixels) for
        // horizontal gaps.
        GridLayoutManager manager = new GridLayoutManager(this,4);
        mRvImages.setLayoutManager(manager);
        mRvImages.addItemDecoration(new RecyclerView.ItemDecoration() {
                                   @Override
                                   public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                                       int gap = SizeUtil.dip2px(InputLeaveDetailActivity.this, 4);
                                       outRect.left = gap;
                                       outRect.right = gap;
                                   }
        });
        adapter = new PicVideoAdapter();
        adapter.setShowDescFlag(true);
        adapter.setListData(mPicVideoDataList);
        mRvImages.setAdapter(adapter);
        helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Dragging in all four directions lets an item move across rows and columns of the
                // grid. Passing 0 for the swipe flags turns swiping off.
                int drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                int swip = 0;

                return makeMovementFlags(drag, swip);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPos = viewHolder.getAdapterPosition();
                int toPos = target.getAdapterPosition();
                // the trailing "add" item never moves and nothing is dropped onto it
                if (target.getItemViewType() != 1 && viewHolder.getItemViewType() !=1 && toPos != mPicVideoDataList.size() - 1 ) {
                    // The entry is moved by removing it and inserting it again in both lists, so
                    // they keep the same order. Moving from 0 to 2 in [A,B,C,+] removes A to give
                    // [B,C,+], then inserts it at 2 to give [B,C,A,+].
                    PicVideoData fromData = mPicVideoDataList.remove(fromPos);
                    String filePath = imageFiles.remove(fromPos);
                    mPicVideoDataList.add(toPos, fromData);
                    imageFiles.add(toPos,filePath);
                    adapter.notifyItemMoved(fromPos, toPos);
                }

                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

        });
        helper.attachToRecyclerView(mRvImages);
        // Seeds the list with the isDefault placeholder, which stays at the end because addItem
        // always inserts before it.
        PicVideoData item = new PicVideoData();
        item.isDefault = true;
        mPicVideoDataList.add(item);
    }

    public void addItem(PicVideoData item) {
        // Inserts just before the placeholder so the placeholder stays last, and appends the path
        // to imageFiles at the matching slot. With [A,+], adding B gives [B's list as A,B,+] and
        // paths [a,b].
        mPicVideoDataList.add(mPicVideoDataList.size() - 1, item);
        imageFiles.add(item.imgPath);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 23) {
                // Each path the picker returned is wrapped in a new PicVideoData and added through
                // addItem, so both lists grow together.
                for (int i = 0; i < Matisse.obtainPathResult(data,this).size(); i++) {
                    PicVideoData item = new PicVideoData("",Matisse.obtainPathResult(data,this).get(i),null,false);
                    addItem(item);
                }
            }
            if (requestCode == 1) {
                // The description is written to the position saved when the editor opened, and
                // only that cell is redrawn.
                if(curSelection != null){
                    String desc = data.getStringExtra("arg_desc");
                    mPicVideoDataList.get(currentPos).description = desc;
                    adapter.notifyItemChanged(currentPos);
                }
            }

        }
    }

    private void initData() {

    }

    @OnClick({R.id.iv_finish,R.id.tv_commit,R.id.rl_leave_stu,R.id.rl_leave_time,R.id.rl_class,R.id.rl_course_name,R.id.rl_class_hour})
    public void onClick(View v){
        // A tap on commit runs the validation and shows any returned message as a centred toast.
        // The back icon calls onBackPressed.
        switch (v.getId()) {
            case R.id.tv_commit:
                String msg = checkCanCommit();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.toastCenter(this,msg);
                }
                break;
            case R.id.iv_finish:
            onBackPressed();
                break;
            case R.id.rl_leave_stu:
                break;
            case R.id.rl_leave_time:
                break;
            case R.id.rl_class:
                break;
            case R.id.rl_course_name:
                break;
            case R.id.rl_class_hour:
                break;
        }
    }
    /**
     * Counts the items still to upload. It skips null entries, the placeholder, items with no
     * image path, and paths beginning with http. For example, a local file, a path starting with
     * http and the placeholder give a count of 1.
     */
    private int getUploadCount() {
        int count = 0;
        for (int i = 0; i < mPicVideoDataList.size(); i++) {
            if (mPicVideoDataList.get(i) == null || mPicVideoDataList.get(i).isDefault) {
                continue;
            }
            if(StringUtils.isEmptyString(mPicVideoDataList.get(i).imgPath) || mPicVideoDataList.get(i).imgPath.startsWith("http")) {
                continue;
            }
            count++;
        }
        return count;
    }
    public void commit() {


    }
    /**
     * Returns the first missing-field message, checking the student before the time, or null when
     * both are filled. It also sets the commit button's selected state, which is true only when
     * both fields have text.
     */
    private String checkCanCommit() {
        if(TextUtils.isEmpty(mTvLeaveStu.getText().toString()) || TextUtils.isEmpty(mTvLeaveTime.getText().toString())){
            if (TextUtils.isEmpty(mTvLeaveStu.getText().toString())) {
                mTvCommit.setSelected(false);
                return "请选择请假学员";
            }
            if (TextUtils.isEmpty(mTvLeaveTime.getText().toString())) {
                mTvCommit.setSelected(false);
                return "请选择请假时间";
            }

        } else {
            mTvCommit.setSelected(true);
        }

        return null;
    }
}
