/*
 * Lets the user write a reply with text and up to 9 pictures, then submit it. Pictures come back
 * from the picker in onActivityResult and are kept in two parallel lists. mPicVideoDataList drives
 * the adapter and keeps the add item at its end, while imageFiles holds only the paths, so index i
 * means the same picture in both. Deletes and drags change both lists together to keep that
 * alignment. Submitting hands the paths and text to FeedbackReplyViewModel and waits on its
 * LiveData; on success the screen posts a FeedbackReplyEvent, returns RESULT_OK and closes.
 */
package com.brarerio.android.vgbox.activity.mine.feedback.feedback_reply;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.base.BaseResult;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserWithIndicatorActivity;
import com.brarerio.android.vgbox.bean.FeedbackReplyResponse;
import com.brarerio.android.vgbox.bean.PicVideoData;
import com.brarerio.android.vgbox.event.FeedbackReplyEvent;
import com.brarerio.android.vgbox.fragment.community.pic_video.MatissePhotoHelper;
import com.brarerio.android.vgbox.matisse.Matisse;
import com.brarerio.android.vgbox.matisse.MimeType;
import com.brarerio.android.vgbox.util.TextViewUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FeedbackReplyActivity extends BaseActivity {

    /**
     * Intent extra keys, written by start and read back in init.
     */
    public static final String KEY_ADVISE_ID = "KEY_ADVISE_ID";
    public static final String KEY_TOUID = "KEY_TOUID";
    public static final String KEY_TYPE = "KEY_TYPE";

    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_word_number)
    TextView tvWordNumber;
    @BindView(R.id.rv_multiple_image)
    RecyclerView rvMultipleImage;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    private FeedbackPicVideoAdapter adapter;
    private final List<PicVideoData> mPicVideoDataList = new ArrayList<>();
    private final List<String> imageFiles = new ArrayList<>();
    /**
     * Created in initRecyclerView after the listener that uses it. Drags start only through
     * helper.startDrag, because automatic long-press dragging is turned off.
     */
    private ItemTouchHelper helper;
    /**
     * 反馈主表id
     */
    private String adviseid;
    private String touid;
    private String type;

    private FeedbackReplyViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_reply);
        unbinder = ButterKnife.bind(this);
        initStatusBar(true);
        init();
        initRecyclerView();
    }

    private void init() {
        adviseid = getIntent().getStringExtra(FeedbackReplyActivity.KEY_ADVISE_ID);
        touid = getIntent().getStringExtra(FeedbackReplyActivity.KEY_TOUID);
        type = getIntent().getStringExtra(FeedbackReplyActivity.KEY_TYPE);
        tvTitle.setText("回复");
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                TextView textView;
                textView = tvWordNumber;
                // The counter shows the current length over 200, for example "12/200" with the
                // number in blue. At length 0 the number turns grey and the commit button is
                // disabled, so a reply with no characters cannot be submitted.
                TextViewUtil.setSpanColorText(new String[]{String.valueOf(s.length()), "/200"},
                        new int[]{s.length() > 0 ? 0xff1797CE : 0xffBBBBBB, 0xffBBBBBB},
                        textView);
                if (s.length() > 0) {
                    tvCommit.setEnabled(true);
                    tvCommit.setBackgroundResource(R.drawable.shape_solid_1797ce_radius_4);
                } else {
                    tvCommit.setEnabled(false);
                    tvCommit.setBackgroundResource(R.drawable.shape_solid_cccccc_radius_4);
                }
            }
        });

        viewModel = ViewModelProviders.of(this).get(FeedbackReplyViewModel.class);
        // With this activity as owner, results reach the observer only while the activity is
        // started. The ViewModel outlives configuration changes, so a submit still in flight
        // reports to the recreated activity.
        viewModel.getCommitMLD().observe(this, this::onCommitResult);
    }

    private void onCommitResult(BaseResult<FeedbackReplyResponse> baseResult) {
        // The loading dialog shown in onClick is dismissed first, so it also closes on failure. A
        // null result is ignored.
        dismissLoading();
        if (baseResult == null) {
            return;
        }
        if (baseResult.isSuccess) {
            FeedbackReplyResponse data = baseResult.data;
            // replyData is filled in by the ViewModel on success, so receivers of the event can
            // show the new reply without reloading.
            EventBus.getDefault().post(new FeedbackReplyEvent(data.replyData));
            ToastUtil.toastCenter(this, "提交成功");
            setResult(RESULT_OK);
            finish();
        } else {
            ToastUtil.toastCenter(this, baseResult.message);
        }
    }

    /**
     * 启动
     */
    public static void start(Activity activity, String adviseid, String touid, String type, int resultCode) {
        if (activity == null) {
            return;
        }
        Intent starter = new Intent(activity, FeedbackReplyActivity.class);
        starter.putExtra(FeedbackReplyActivity.KEY_ADVISE_ID, adviseid);
        starter.putExtra(FeedbackReplyActivity.KEY_TOUID, touid);
        starter.putExtra(FeedbackReplyActivity.KEY_TYPE, type);
        activity.startActivityForResult(starter, resultCode);
    }

    public void initRecyclerView() {

        //初始化添加或相机按钮
        PicVideoData picVideoData = new PicVideoData();
        picVideoData.isDefault = true;
        mPicVideoDataList.add(picVideoData);

        adapter = new FeedbackPicVideoAdapter();
        adapter.setListData(mPicVideoDataList);
        adapter.setListener(new FeedbackPicVideoAdapter.Listener() {

            @Override
            public void onClickButton() { //打开相册
                // The cap counts only real pictures, so the picker is asked for the remainder:
                // with 4 already chosen, it may return at most 5.
                if (imageFiles.size() >= 9) {
                    ToastUtil.toastCenter(FeedbackReplyActivity.this, "你最多只能选择9个图片或者视频");
                    return;
                }
                MatissePhotoHelper.selectPhoto(FeedbackReplyActivity.this, 9 - imageFiles.size(), MimeType.ofImage());
            }

            @Override
            public void onClickDel(PicVideoData picVideoData, FeedbackPicVideoAdapter.FeedbackPicVideoViewHolder holder) {
                //删除图片
                int position = holder.getAdapterPosition();
                // Only picture cells show the delete badge, so position indexes a real picture.
                // The same index is removed from both lists to keep them aligned.
                mPicVideoDataList.remove(position);
                imageFiles.remove(position);
                adapter.setListData(mPicVideoDataList);
                adapter.notifyItemRemoved(position);
            }

            @Override
            public void onClickImg(PicVideoData picVideoData, FeedbackPicVideoAdapter.FeedbackPicVideoViewHolder holder) {
                //查看大图(查看图片和视频)
                Intent intent = new Intent(FeedbackReplyActivity.this, PhotoVideoBrowserWithIndicatorActivity.class);
                intent.putExtra("position", holder.getAdapterPosition());
                // The cast holds because imageFiles is created as an ArrayList. The browser gets
                // the paths without the add item, and position still matches because both lists
                // share indexes.
                intent.putStringArrayListExtra("list", (ArrayList<String>) imageFiles);
                startActivity(intent);
            }

            @Override
            public void onLongClick(PicVideoData picVideoData, FeedbackPicVideoAdapter.FeedbackPicVideoViewHolder holder) {
                //长按拖动图片

                //判断最后一项不能拖动
                if (holder.getAdapterPosition() >= mPicVideoDataList.size() - 1) {
                    return;
                }
                //手动开启拖动
                helper.startDrag(holder);
            }
        });

        rvMultipleImage.setLayoutManager(new GridLayoutManager(this, 3));
        rvMultipleImage.setAdapter(adapter);

        //拖动
        helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public boolean isLongPressDragEnabled() {
                // Automatic long-press dragging is off so that onLongClick can refuse the add item
                // before it calls startDrag.
                return false;
            }

            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // Dragging is allowed in all four directions to suit the grid. The swipe flags are
                // 0, so swiping is disabled.
                return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN, 0);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();
                int targetPosition = target.getAdapterPosition();
                // Returning true without touching the lists leaves the order unchanged in these
                // cases.
                if (target.getItemViewType() == 1 || viewHolder.getItemViewType() == 1) {
                    return true;
                }
                //最后一项不能拖动
                if (targetPosition == mPicVideoDataList.size() - 1) {
                    return true;
                }
                // Removing and then inserting at the target index moves one item. For example,
                // moving 0 to 2 turns [a, b, c, add] into [b, c, a, add]. imageFiles gets the same
                // move so the indexes stay aligned.
                PicVideoData remove = mPicVideoDataList.remove(fromPosition);
                String image = imageFiles.remove(fromPosition);
                mPicVideoDataList.add(targetPosition, remove);
                imageFiles.add(targetPosition, image);

                // notifyItemMoved animates the move to match the list, which is already reordered.
                adapter.notifyItemMoved(fromPosition, targetPosition);
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

            }
        });
        helper.attachToRecyclerView(rvMultipleImage);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 23 with RESULT_OK is handled here, and the returned paths are read
        // through Matisse.
        if (requestCode == 23) {
            if (resultCode == RESULT_OK) {

                for (int i = 0; i < Matisse.obtainPathResult(data, this).size(); i++) {
                    PicVideoData picVideoData = new PicVideoData("", Matisse.obtainPathResult(data, this).get(i), null, false);
                    // Each new picture goes just before the add item at the end, and its path is
                    // appended to imageFiles, keeping both lists aligned. For example, [a, add]
                    // plus b gives [a, b, add] and [a, b].
                    mPicVideoDataList.add(mPicVideoDataList.size() - 1, picVideoData);
                    imageFiles.add(picVideoData.imgPath);
                    adapter.notifyDataSetChanged();
                }

            }
        }

    }

    @OnClick({R.id.iv_finish, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_commit:
                // The dialog is made non-cancellable so it stays up until onCommitResult dismisses
                // it.
                loadingDialog.setCancellable(false);
                showLoading();
                // The text is trimmed before sending. imageFiles may be empty, in which case the
                // ViewModel skips the upload.
                viewModel.commit(imageFiles, adviseid,
                        etInput.getText().toString().trim(),
                        touid, type);
                break;
        }
    }

}
