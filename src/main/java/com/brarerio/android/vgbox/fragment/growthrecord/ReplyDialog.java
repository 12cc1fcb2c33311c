/*
 * Shows a dialog pinned to the bottom of the screen for replying to a growth-record entry with
 * text plus up to nine attached pictures or videos. The entry and its position come from the
 * arguments bundle. The user can pick local images, local videos or a video link. Local videos are
 * compressed and uploaded through the MultipleInput presenter, with progress shown in a HUD. Three
 * parallel lists of attachments are kept in step on every add and delete, and the send button asks
 * ReplyPresenter to commit, with the IReplyView getters exposing the text, media and descriptions.
 */
package com.brarerio.android.vgbox.fragment.growthrecord;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.Debug;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.growthrecord.model.GrowthRecDetailListBean;
import com.brarerio.android.vgbox.activity.growthrecord.model.Visitable;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.android.vgbox.bean.PicVideoData;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.fragment.community.pic_video.CreateShareAddDescActivity;
import com.brarerio.android.vgbox.fragment.community.pic_video.MatissePhotoHelper;
import com.brarerio.android.vgbox.fragment.community.pic_video.MultipleInputContract;
import com.brarerio.android.vgbox.fragment.community.pic_video.MultipleInputPresenter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.PicVideoAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.PicVideoViewHolder;
import com.brarerio.android.vgbox.fragment.community.pic_video.video_link.OnLineVideoActivity;
import com.brarerio.android.vgbox.matisse.Matisse;
import com.brarerio.android.vgbox.matisse.MimeType;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for two presenters: MultipleInputContract for video compression and upload, and
 * ReplyContact for submitting the reply.
 */
public class ReplyDialog extends AppCompatDialogFragment implements MultipleInputContract.View, ReplyContact.IReplyView {

    private static final String TAG = "ReplyDialog";

    /**
     * Argument keys; POS is read back in initData, and BEAN holds the same string as
     * GROWTH_REC_DETAIL_BEAN.
     */
    public @interface IntentType {
        String BEAN = "GrowthRecDetailBean";
        String POS = "position";
    }

    @BindView(R.id.comment_footer_cancel_button)
    Button mCommentFooterCancelButton;
    @BindView(R.id.comment_footer_edittext)
    EditText mCommentFooterEdittext;
    @BindView(R.id.rv_select_img)
    RecyclerView mRvSelectImg;

    /**
     * Maximum number of attachments, compared against imageFiles.size(), which gains one entry per
     * attached item of any kind.
     */
    private int limit = 9;

    /**
     * Items shown in the grid, ending with the placeholder entry added by initImgInfo; real items
     * sit at indexes 0 to size-2.
     */
    private List<PicVideoData> mPicVideoDataList = new ArrayList<>();
    private PicVideoAdapter adapter;
    /**
     * First-frame image of the video being uploaded, paired with the uploaded URL in
     * uploadSuccess.
     */
    private String currentImgPath;
    /**
     * imageFiles and videoFiles run parallel to the real items of mPicVideoDataList: index i in
     * each describes the same attachment, so adds and deletes must touch all three.
     */
    private List<String> imageFiles = new ArrayList<>();
    private List<String> videoFiles = new ArrayList<>();
    private Unbinder unbinder;
    private KProgressHUD hud;
    private MultipleInputContract.Presenter presenter;
    /**
     * Set directly by newInstance rather than stored in the arguments bundle.
     */
    public ReplyContact.ReplyLisenter replyLisenter;

    private ReplyContact.IReplyPresenter iReplyPresenter;
    private static final String GROWTH_REC_DETAIL_BEAN = "GrowthRecDetailBean";
    private GrowthRecDetailListBean.GrowthRecDetailBean data;
    private int position;

    /**
     * Routes the chooser's answer, delivered as the result Intent's type string, to the matching
     * picker, refusing with a toast once the limit is reached. Images may fill the remaining slots
     * (3 attached leaves 6), a local video is picked one at a time, and a link opens
     * OnLineVideoActivity with request code 2.
     */
    private void handleResultData(@SelectPicOrVideoActivity.SelectMediaType String type) {
        switch (type) {
            case "本地图片":
                if (imageFiles.size() >= limit) {
                    ToastUtil.toastCenter(getActivity(), "你最多只能选择" + limit + "个图片或者视频");
                    return;
                }
                MatissePhotoHelper.selectPhoto(this, limit - imageFiles.size(), MimeType.ofImage());
                break;
            case "本地视频":
                if (imageFiles.size() >= limit) {
                    ToastUtil.toastCenter(getActivity(), "你最多只能选择" + limit + "个图片或者视频");
                    return;
                }
                MatissePhotoHelper.selectVideo(this, 1, MimeType.ofVideo(), 3);
                break;
            case "视频链接":
                if (imageFiles.size() >= limit) {
                    ToastUtil.toastCenter(getActivity(), "你最多只能选择" + limit + "个图片或者视频");
                    return;
                }
                startActivityForResult(new Intent(getActivity(), OnLineVideoActivity.class), 2);
                break;
        }
    }

    private void initData() {
        // Throws ClassCastException if the stored Serializable is not a GrowthRecDetailBean; stays
        // null when the list overload of newInstance got an empty list.
        data = (GrowthRecDetailListBean.GrowthRecDetailBean) getArguments().getSerializable(GROWTH_REC_DETAIL_BEAN);
        position = getArguments().getInt(IntentType.POS);
        // The instance is not kept here; the presenter field is filled only when setPresenter is
        // called.
        new MultipleInputPresenter(this);
        iReplyPresenter = new ReplyPresenter(this);
        // Adds the placeholder before initView hands the list to the adapter.
        initImgInfo();
        // Created on the thread running onCreateView, so progress posted from onUploadProcess
        // updates the HUD label on that thread; msg.what carries the whole percent.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                int percent = msg.what;
                hud.setLabel("上传进度:" + percent + "%");
                return true;
            }
        });
    }

    private void initListener() {
        adapter.setImgListener(new PicVideoAdapter.ImgListener() {
            @Override
            public void onClickButton() {
                showAddPicVideoDialog();
            }

            @Override
            public void onClickImg(PicVideoData data, PicVideoViewHolder holder) {
                Intent intent = new Intent(getActivity(), PhotoVideoBrowserActivity.class);
                int position = holder.getAdapterPosition();
                intent.putExtra("position", position);
                String describe = getDescribes();
                intent.putExtra("describe", describe);
                intent.putExtra("video", (ArrayList) videoFiles);
                intent.putStringArrayListExtra("list", (ArrayList) imageFiles);
                startActivity(intent);
            }

            @Override
            public void onLongClick(PicVideoData data, PicVideoViewHolder holder) {
            }
        });

        adapter.setDescListener(new PicVideoAdapter.DescListener() {
            @Override
            public void onClick(PicVideoData data, PicVideoViewHolder holder) {
                Intent intent = new Intent(getActivity(), CreateShareAddDescActivity.class);
                intent.putExtra("arg_desc", data.description);
                String type = "";
                if (!TextUtils.isEmpty(data.videoPath)) {
                    type = "video_desc";
                } else {
                    type = "img_desc";
                }
                intent.putExtra("desc_type", type);
                //记录当前的位置
                curSelection = data;
                currentPos = holder.getAdapterPosition();
                startActivityForResult(intent, 1);
            }
        });

        adapter.setDelListener(new PicVideoAdapter.DelListener() {
            @Override
            public void onClick(PicVideoData data, PicVideoViewHolder holder) {
                // Removes the same index from all three lists so they stay aligned, then re-checks
                // whether sending is allowed.
                int pos = holder.getAdapterPosition();
                mPicVideoDataList.remove(pos);
                imageFiles.remove(pos);
                videoFiles.remove(pos);
                adapter.setListData(mPicVideoDataList);
                adapter.notifyItemRemoved(pos);
                judgeCommit();
            }
        });

        mCommentFooterEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Re-evaluates the send button after every edit.
                judgeCommit();
            }
        });
    }

    private void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        hud = KProgressHUD.create(getActivity());
        // Four-column grid with 5dp of left and right spacing around each cell.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        mRvSelectImg.setLayoutManager(layoutManager);
        mRvSelectImg.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = SizeUtil.dip2px(getActivity(), 5);
                outRect.right = SizeUtil.dip2px(getActivity(), 5);
            }
        });
        adapter = new PicVideoAdapter();
        adapter.setListData(mPicVideoDataList);
        mRvSelectImg.setAdapter(adapter);
        mCommentFooterEdittext.requestFocus();
    }

    /**
     * Stores list.get(position) only when the list is non-empty, so position must then be a valid
     * index; the position itself is stored either way.
     */
    public static final ReplyDialog newInstance(List<Visitable> list, int position, ReplyContact.ReplyLisenter replyLisenter) {
        ReplyDialog fragment = new ReplyDialog();
        Bundle bundle = new Bundle();
        if (list != null && list.size() > 0) {
            bundle.putSerializable(GROWTH_REC_DETAIL_BEAN, list.get(position));
        }
        bundle.putInt(IntentType.POS, position);
        fragment.setArguments(bundle);
        fragment.replyLisenter = replyLisenter;
        return fragment;
    }

    /**
     * Stores the item as given; at runtime it must be a GrowthRecDetailBean for the cast in
     * initData.
     */
    public static final ReplyDialog newInstance(Visitable visitable, int position, ReplyContact.ReplyLisenter replyLisenter) {
        ReplyDialog fragment = new ReplyDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(GROWTH_REC_DETAIL_BEAN, visitable);
        bundle.putInt(IntentType.POS, position);
        fragment.setArguments(bundle);
        fragment.replyLisenter = replyLisenter;
        return fragment;
    }

    private static final int REQUEST_SELECT = 201;

    /**
     * Opens the picture/video chooser unless the limit is reached; its answer arrives under
     * REQUEST_SELECT.
     */
    private void showAddPicVideoDialog() {
        if (imageFiles.size() >= limit) {
            ToastUtil.toastCenter(getActivity(), "你最多只能选择" + limit + "个图片或者视频");
            return;
        }

        Intent intent = new Intent(getActivity(), SelectPicOrVideoActivity.class);
        startActivityForResult(intent, REQUEST_SELECT);
    }

    /**
     * Example: grid [A, add] becomes [A, B, add], imageFiles [a, b] and videoFiles [aVideo,
     * bVideo].
     */
    public void addItem(PicVideoData data) {
        // insert before the trailing "add" placeholder item
        mPicVideoDataList.add(mPicVideoDataList.size() - 1, data);
        // Both path lists grow even when one path is empty or null, so their indexes keep matching
        // the grid.
        imageFiles.add(data.imgPath);
        videoFiles.add(data.videoPath);
        adapter.notifyDataSetChanged();
        judgeCommit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. Codes: REQUEST_SELECT is the chooser, 1 the
        // description editor, 23 and 3 carry Matisse path results, 2 the video link.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_SELECT:
                    handleResultData(data.getType());
                    break;
                case 1:
                    // curSelection is set only by the description listener, so a result arriving
                    // before any edit request is ignored; the text goes to the item at the
                    // remembered position.
                    if (curSelection != null) {
                        String desc = data.getStringExtra("arg_desc");
                        PicVideoData currentData = mPicVideoDataList.get(currentPos);
                        Debug.log("CURRENT DESCRIPTION:", desc);
                        currentData.description = desc;
                        adapter.notifyItemChanged(currentPos);
                    }
                    break;
                case 23:
                    if (resultCode == Activity.RESULT_OK) {
                        // Each returned path becomes an image-only item.
                        for (int i = 0; i < Matisse.obtainPathResult(data, getActivity()).size(); i++) {
                            addItem(new PicVideoData("", Matisse.obtainPathResult(data, getActivity()).get(i), null, false));
                        }
                    }
                    break;
                case 3:
                    if (resultCode == Activity.RESULT_OK) {
                        for (int i = 0; i < Matisse.obtainPathResult(data, getActivity()).size(); i++) {
                            String video = Matisse.obtainPathResult(data, getActivity()).get(i);
                            Debug.log("视频地址", video);
                            // The first frame becomes the cover; if extraction fails the method
                            // returns, skipping this video and any that follow.
                            try {
                                currentImgPath = CommonUtil.getFirstFrame(video);
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtil.toastCenter(getActivity(), "视频封面不正确。");
                                return;
                            }
                            // Progress and completion come back through onUploadProcess and
                            // uploadSuccess while the HUD is shown.
                            presenter.uploadVideo(video);
                            hud.show();
                        }
                    }
                    break;
                case 2:
                    if (resultCode == Activity.RESULT_OK) {
                        // A link result supplies both the video and its cover image through
                        // extras.
                        addItem(new PicVideoData(data.getStringExtra("video"), data.getStringExtra("image"), null, false));
                    }
                    break;

            }

        }

    }

    /**
     * Marks the item isDefault; addItem and getDescribes treat the last list entry as this
     * placeholder.
     */
    public void initImgInfo() {
        PicVideoData picVideoData = new PicVideoData();
        picVideoData.isDefault = true;
        mPicVideoDataList.add(picVideoData);
    }

    @OnClick({R.id.comment_footer_cancel_button})
    public void onClick(View view) {
        if (view.getId() == R.id.comment_footer_cancel_button) {
            hud.setLabel("正在提交");
            hud.show();
            iReplyPresenter.commitReply();
        }

    }

    @Override
    public boolean isViewFinished() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return true;
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_reply_stu_space, container, false);
        initData();
        initView(rootView);
        initListener();
        return rootView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private Handler handler;


    @Override
    public void showError(String errorMsg) {
        hud.dismiss();
        Debug.log("发生错误： ", errorMsg);
        ToastUtil.toastCenter(getActivity(), errorMsg);

    }

    @Override
    public void compressFile() {
        hud.setLabel("压缩进度:0%");
    }

    @Override
    public void compressSuccess() {
        hud.setLabel("正在上传:0%");

    }

    @Override
    public void onProcess(float percent) {
        // Compression progress truncated to an int; 37.9 shows as 37%.
        hud.setLabel("压缩进度:" + (int) percent + "%");
    }

    @Override
    public void onUploadProcess(float percent) {
        Message msg = new Message();
        msg.what = (int) percent;
        handler.sendMessage(msg);
    }

    @Override
    public void uploadSuccess(UploadImageBeanMap bean) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PicVideoData data = new PicVideoData(bean.urls, currentImgPath, null, false);
                addItem(data);
                hud.dismiss();
            }
        });
    }

    @Override
    public void onUploadDone() {

    }

    @Override
    public void setPresenter(MultipleInputContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPause() {
        super.onPause();
        mCommentFooterEdittext.clearFocus();
        KeyBoardUtils.closeKeybord(mCommentFooterEdittext, getActivity());
    }

    /**
     * Send is enabled when there is non-blank text or any attachment; text of only spaces with no
     * items disables it, and one image enables it.
     */
    public void judgeCommit() {
        mCommentFooterCancelButton.setEnabled(!(mCommentFooterEdittext.getText().toString().trim().isEmpty()
                && (imageFiles == null || imageFiles.size() <= 0)
                && (videoFiles == null || videoFiles.size() <= 0)));
    }

    /**
     * Builds a JSON array of descriptions for the real items, skipping the trailing placeholder;
     * null or empty becomes "" and newlines are dropped. Descriptions "a\nb" and null give
     * ["ab",""]. Returns "" when only the placeholder exists.
     */
    public String getDescribes() {
        if (mPicVideoDataList.size() > 1) {
            int size = mPicVideoDataList.size() - 1;
            String[] descs = new String[size];
            for (int i = 0; i < mPicVideoDataList.size() - 1; i++) {
                String desc = mPicVideoDataList.get(i).description;
                if (!TextUtils.isEmpty(desc)) {
                    descs[i] = desc;
                } else {
                    descs[i] = "";
                }
            }
            for (int i = 0; i < descs.length; i++) {
                descs[i] = descs[i].replace("\n", "");
            }
            Gson gson = new Gson();

            return gson.toJson(descs);
        }
        return "";
    }

    /**
     * Remembered by the description listener and used when request code 1 returns.
     */
    private PicVideoData curSelection;
    private int currentPos;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public GrowthRecDetailListBean.GrowthRecDetailBean getDataBean() {
        // Read from the arguments in initData.
        return data;
    }

    @Override
    public int getPos() {
        return position;
    }


    @Override
    public String getContent() {
        // Trimmed text, the same test judgeCommit applies.
        return mCommentFooterEdittext.getText().toString().trim();
    }

    @Override
    public String getCommentVideo() {
        if(videoFiles != null) {
            Gson gson = new Gson();
            String[] videos = videoFiles.toArray(new String[0]);
            return gson.toJson(videos);
        }
        return "";
    }

    @Override
    public String getPicDescribe() {
        return getDescribes();
    }

    @Override
    public List<String> getImageFiles() {
        return imageFiles;
    }

    @Override
    public void dismiss() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.dismiss();
    }

    @Override
    public ReplyContact.ReplyLisenter getReplyLisenter() {
        // Hides the HUD while the activity is still alive before handing back the caller's
        // listener.
        if (!getActivity().isFinishing() && hud != null) {
            hud.dismiss();
        }
        return replyLisenter;
    }
}
