/*
 * Drives a feedback form: the user types content and a phone number, toggles a callback checkbox,
 * and attaches up to nine images in a reorderable grid. A presenter fetches page counts on every
 * resume and performs the submit, reading the form back through the IView getters. Views are bound
 * in onCreate before initData and initRecyclerView add their listeners, so those steps must keep
 * that order. Two lists share index positions: mPicVideoDataList holds one entry per image plus a
 * trailing default tile, and imageFiles holds just the paths. Every add, delete and move updates
 * both lists at the same index.
 */
package com.brarerio.android.vgbox.activity.mine.feedback;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tencent.smtt.sdk.WebView;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.mine.feedback.feedback_reply.FeedbackPicVideoAdapter;
import com.brarerio.android.vgbox.activity.mine.feedback.my_feedback.MyFeedbackActivity;
import com.brarerio.android.vgbox.activity.mine.feedback.user_feedback.UserFeedbackActivity;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserWithIndicatorActivity;
import com.brarerio.android.vgbox.bean.FeedbackHomeResponse;
import com.brarerio.android.vgbox.bean.PicVideoData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.community.pic_video.MatissePhotoHelper;
import com.brarerio.android.vgbox.matisse.Matisse;
import com.brarerio.android.vgbox.matisse.MimeType;
import com.brarerio.android.vgbox.util.TextViewUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the view contract so that FeedbackPresenter, which is built with this activity, can
 * pull form values and push page counts back.
 */
public class FeedbackActivity extends BaseActivity implements FeedbackContant.IView {

    @BindView(R.id.ll_user_feedback)
    LinearLayout llUserFeedback;
    @BindView(R.id.tv_user_feedback_red_num)
    TextView tvUserFeedbackRedNum;
    @BindView(R.id.ll_my_feedback)
    LinearLayout llMyFeedback;
    @BindView(R.id.tv_my_feedback)
    TextView tvMyFeedback;
    @BindView(R.id.tv_my_feedback_red_num)
    TextView tvMyFeedbackRedNum;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_word_number)
    TextView tvWordNumber;
    @BindView(R.id.rl_et_input_container)
    RelativeLayout rlEtInputContainer;
    @BindView(R.id.top_layout)
    RelativeLayout topLayout;
    @BindView(R.id.txt_link)
    TextView txtLink;
    @BindView(R.id.ll_link)
    LinearLayout llLink;
    @BindView(R.id.rv_mutiple_imgs)
    RecyclerView mRvMutipleImgs;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ck_select)
    CheckBox ckSelect;
    @BindView(R.id.ll_ck_select)
    LinearLayout llCkSelect;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.rl)
    RelativeLayout rl;


    private FeedbackPresenter presenter;
    /**
     * Starts as "是" and changes only in updateCallBackState, which runs from the click handler
     * and from the checked-change listener.
     */
    private String callBack = "是";
    private ItemTouchHelper helper;
    private FeedbackPicVideoAdapter adapter;
    /**
     * Grid items in display order, with the default tile from initRecyclerView always kept last,
     * so its size is one more than imageFiles.
     */
    private final List<PicVideoData> mPicVideoDataList = new ArrayList<>();
    /**
     * Image paths at the same index as their grid item, for example three images give indices 0 to
     * 2 here and 0 to 3 in mPicVideoDataList.
     */
    private final List<String> imageFiles = new ArrayList<>();

    /**
     * Creates the presenter and adds the listeners that keep the word counter, the submit button
     * and callBack in step with the inputs.
     */
    private void initData() {
        presenter = new FeedbackPresenter(this, this);
        // Prefills the phone field only when both the user bean and its user are present, and
        // otherwise leaves it empty.
        if (UserRepository.getInstance().getUserBean() != null && UserRepository.getInstance().getUserBean().getUser() != null) {
            etPhone.setText(UserRepository.getInstance().getUserBean().getUser().getPhone());
        }
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Renders the current length followed by "/200" in two colours; the length part
                // takes the first colour only when the text is non-empty.
                TextViewUtil.setSpanColorText(new String[]{String.valueOf(s.length()), "/200"}, new int[]{s.length() > 0 ? 0xff1797CE : 0xffBBBBBB, 0xffBBBBBB}, tvWordNumber);
                judgeCommit();
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                judgeCommit();
            }
        });

        // Keeps callBack and the submit button in step on every checked change, including the one
        // caused by setChecked in onClick.
        ckSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateCallBackState();
                judgeCommit();
            }
        });


    }

    /**
     * Enables and restyles the submit button from the current inputs; it runs after each edit to
     * either field and each checkbox change.
     */
    private void judgeCommit() {
        // Submit is disabled when the trimmed content is empty, or when the trimmed phone is empty
        // while the box is checked, so a blank phone with the box unchecked still allows submit.
        if (etInput.getText().toString().trim().length() <= 0 || (etPhone.getText().toString().trim().length() <= 0 && ckSelect.isChecked())) {
            tvCommit.setEnabled(false);
            tvCommit.setBackgroundResource(R.drawable.shape_solid_cccccc_radius_4);
        } else {
            tvCommit.setEnabled(true);
            tvCommit.setBackgroundResource(R.drawable.shape_solid_1797ce_radius_4);
        }
    }

    private void toGetPermission() {
        if (ContextCompat.checkSelfPermission(FeedbackActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(FeedbackActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(FeedbackActivity.this, new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,}, 1);
        }
    }

    @OnClick({R.id.btn_top_bar_left, R.id.ll_user_feedback, R.id.ll_my_feedback, R.id.ck_select, R.id.ll_ck_select, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_user_feedback:
                UserFeedbackActivity.start(this);
                break;

            case R.id.ll_my_feedback:
                MyFeedbackActivity.start(this);
                break;

            // A click on the checkbox itself has already toggled it, so only the row click needs
            // the manual toggle before callBack is refreshed.
            case R.id.ck_select:
            case R.id.ll_ck_select:
                if (view.getId() == R.id.ll_ck_select) {
                    ckSelect.setChecked(!ckSelect.isChecked());
                }
                updateCallBackState();
                break;

            case R.id.btn_top_bar_left:
                finish();
                break;
            case R.id.tv_commit:
                // The presenter gathers the fields through the IView getters when it handles the
                // submit.
                presenter.commint();
                break;
            default:
                break;
        }
    }

    private void updateCallBackState() {
        if (ckSelect.isChecked()) {
            callBack = "是";
        } else {
            callBack = "否";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pinion_feedback);
        ButterKnife.bind(this);
        // initData must follow ButterKnife.bind because it touches the bound views, and it creates
        // the presenter that onResume uses.
        initData();
        initRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the counts each time the screen returns, for example after coming back from the
        // feedback lists.
        presenter.getFeedbackPageMsg();
    }

    /**
     * Called once per picked path from onActivityResult.
     */
    public void addItem(PicVideoData item) {
        // Inserting at size - 1 puts each new item just before the default tile, so the tile stays
        // last.
        mPicVideoDataList.add(mPicVideoDataList.size() - 1, item);
        imageFiles.add(item.imgPath);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void close() {
        finish();
    }

    @Override
    public String getCallBack() {
        return callBack;
    }

    @Override
    public String getContent() {
        return etInput.getText().toString().trim();
    }

    @Override
    public String getDescribes() {

        // A size of 1 means only the default tile is present, so no images are attached and an
        // empty string is returned.
        if (mPicVideoDataList.size() > 1) {
            // One slot per image; the trailing default tile is excluded.
            String s[] = new String[mPicVideoDataList.size() - 1];
            for (int i = 0; i < mPicVideoDataList.size() - 1; i++) {
                String description = mPicVideoDataList.get(i).description;
                if (!TextUtils.isEmpty(description)) {
                    s[i] = description;
                } else {
                    s[i] = "";
                }

            }
            for (int j = 0; j < s.length; j++) {
                // Strips newlines from each description, e.g. "a\nb" becomes "ab"; null or empty
                // descriptions were already turned into "".
                s[j] = s[j].replace("\n", "");
            }
            // Gson serialises the array as a JSON array of strings, e.g. ["ab",""] for two images.
            return new Gson().toJson(s);
        } else {
            return "";
        }
    }

    @Override
    public void getFeedbackPageMsgFail(String errormsg) {
        if (isViewFinished()) return;

    }

    @Override
    public void getFeedbackPageMsgSuccess(FeedbackHomeResponse entity) {
        if (isViewFinished()) return;

        // The user feedback entry appears only when isadmin equals "01".
        llUserFeedback.setVisibility("01".equals(entity.isadmin) ? View.VISIBLE : View.GONE);
        tvUserFeedbackRedNum.setVisibility(entity.feedbackCount > 0 ? View.VISIBLE : View.GONE);
        // The badge is capped at 99, so a count of 150 shows "99"; a count of 0 hides it.
        tvUserFeedbackRedNum.setText(String.valueOf(Math.min(99, entity.feedbackCount)));

        llMyFeedback.setVisibility(entity.adviseTotal > 0 ? View.VISIBLE : View.GONE);
        // Appends the total count to the fixed label, so it shows the number even when the badge
        // is hidden.
        tvMyFeedback.setText("我的建议·" + entity.adviseTotal);
        tvMyFeedbackRedNum.setVisibility(entity.newAdviseCount > 0 ? View.VISIBLE : View.GONE);
        tvMyFeedbackRedNum.setText(String.valueOf(Math.min(99, entity.newAdviseCount)));
    }

    @Override
    public List<String> getImages() {
        return imageFiles;
    }

    @Override
    public String getPhone() {
        return etPhone.getText().toString().trim();
    }

    /**
     * Seeds the list with the default tile, then adds the click, delete, preview and drag handlers
     * and attaches a three-column grid.
     */
    public void initRecyclerView() {
        PicVideoData dataDefault = new PicVideoData();
        dataDefault.isDefault = true;
        mPicVideoDataList.add(dataDefault);
        adapter = new FeedbackPicVideoAdapter();
        adapter.setListData(mPicVideoDataList);
        adapter.setListener(new FeedbackPicVideoAdapter.Listener() {
            @Override
            public void onClickButton() {
                // Once nine paths are held, a toast is shown instead of opening the picker.
                if (imageFiles.size() >= 9) {
                    ToastUtil.toastCenter(FeedbackActivity.this,"你最多只能选择9个图片或者视频");
                } else {
                    // Asks the picker for only the remaining slots, e.g. 4 images held means up to
                    // 5 more.
                    MatissePhotoHelper.selectPhoto(FeedbackActivity.this, 9 - imageFiles.size(), MimeType.ofImage());
                }
            }

            @Override
            public void onClickDel(PicVideoData item, FeedbackPicVideoAdapter.FeedbackPicVideoViewHolder holder) {
                // The position indexes both lists, which works because image i sits at index i in
                // each.
                int adapterPosition = holder.getAdapterPosition();
                mPicVideoDataList.remove(adapterPosition);
                imageFiles.remove(adapterPosition);
                adapter.setListData(mPicVideoDataList);
                adapter.notifyItemRemoved(adapterPosition);
            }

            @Override
            public void onClickImg(PicVideoData data, FeedbackPicVideoAdapter.FeedbackPicVideoViewHolder holder) {
                Intent intent = new Intent(FeedbackActivity.this, PhotoVideoBrowserWithIndicatorActivity.class);
                // The preview gets the adapter position, which is also the index of that image in
                // the path list passed alongside.
                intent.putExtra("position", holder.getAdapterPosition());
                intent.putStringArrayListExtra("list", (ArrayList<String>) imageFiles);
                startActivity(intent);
            }

            @Override
            public void onLongClick(PicVideoData data, FeedbackPicVideoAdapter.FeedbackPicVideoViewHolder holder) {
                // Drag starts only for positions before the last, so the default tile cannot be
                // picked up.
                if (holder.getAdapterPosition() < mPicVideoDataList.size() - 1) {
                    helper.startDrag(holder);
                }
            }
        });

        mRvMutipleImgs.setLayoutManager(new GridLayoutManager(this, 3));
        mRvMutipleImgs.setAdapter(adapter);

        // Long-press dragging is turned off, so drags start only through startDrag in onLongClick.
        helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // Allows dragging in all four directions; swipe flags are 0, so onSwiped is never
                // called.
                return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();

                // The move is applied only when neither holder has view type 1 and the target is
                // not the last index, so the default tile keeps its place.
                if (target.getItemViewType() != 1 && viewHolder.getItemViewType() != 1 && toPosition != mPicVideoDataList.size() - 1) {
                    PicVideoData remove = mPicVideoDataList.remove(fromPosition);
                    String vale = imageFiles.remove(fromPosition);
                    mPicVideoDataList.add(toPosition, remove);
                    imageFiles.add(toPosition, vale);
                    adapter.notifyItemMoved(fromPosition, toPosition);
                }

                // Returns true even when the move was skipped.
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

            }

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }
        });
        helper.attachToRecyclerView(mRvMutipleImgs);
    }

    public boolean isViewFinished() {
        return isFinishing();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 23 with RESULT_OK is handled, and each returned path becomes a new
        // item through addItem.
        if (requestCode == 23 && resultCode == RESULT_OK) {
            for (int z = 0; z < Matisse.obtainPathResult(data, this).size(); z++) {
                PicVideoData item = new PicVideoData("", Matisse.obtainPathResult(data, this).get(z), null, false);
                addItem(item);
            }
        }
    }
}
