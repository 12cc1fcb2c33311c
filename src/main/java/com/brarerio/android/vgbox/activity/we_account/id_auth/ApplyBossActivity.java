/*
 * Runs a form for applying as an organization boss or person in charge. The user enters a name and
 * an 18-character ID number, picks three ID photos and up to nine supporting images, and writes a
 * duty description. When the activity is launched with existing boss data, initData prefills the
 * fields, the three ID image addresses and the evidence list, and loadData then displays them.
 * After every edit, judgeCanCommit decides whether the bottom bar is selected, and only a selected
 * bar opens submission. Submission runs as a chain through the presenter: first any locally picked
 * ID photos are uploaded, then any locally picked evidence images, then the form is committed, and
 * each success callback starts the next step.
 */
package com.brarerio.android.vgbox.activity.we_account.id_auth;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.android.vgbox.bean.ApplyBossData;
import com.brarerio.android.vgbox.bean.OrgApplyBossStatusBean;
import com.brarerio.android.vgbox.bean.PicVideoData;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.fragment.community.pic_video.CreateShareAddDescActivity;
import com.brarerio.android.vgbox.fragment.community.pic_video.MatissePhotoHelper;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.PicVideoAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.PicVideoViewHolder;
import com.brarerio.android.vgbox.matisse.Matisse;
import com.brarerio.android.vgbox.matisse.MimeType;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.PDFViewActivity;
import com.brarerio.android.vgbox.widget.ScrollViewEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Implements the ApplyBossView contract. Form values go out to the presenter through the contract
 * getters, and upload and commit results come back through the contract callbacks.
 */
public class ApplyBossActivity extends BaseActivity implements IdAuthContract.ApplyBossView {

    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.root)
    RelativeLayout mRoot;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_id_card_num)
    EditText mEtIdCardNum;

    @BindView(R.id.tv_name_hint)
    TextView mTvNameHint;
    @BindView(R.id.iv_hold_id_card)
    ImageView mIvHoldIdCard;
    @BindView(R.id.iv_id_card_positive)
    ImageView mIvIdCardPositive;
    @BindView(R.id.iv_id_card_back)
    ImageView mIvIdCardBack;
    @BindView(R.id.ll_hold_id_card)
    LinearLayout mLlHoldIdCard;
    @BindView(R.id.ll_id_card_positive)
    LinearLayout mLlIdCardPositive;
    @BindView(R.id.ll_id_card_back)
    LinearLayout mLlIdCardBack;
    @BindView(R.id.rb_boss)
    RadioButton mRbBoss;
    @BindView(R.id.rb_person_in_charge)
    RadioButton mRbPersonInCharge;
    @BindView(R.id.radio_group)
    RadioGroup mRgIdentity;
    @BindView(R.id.et_apply_des)
    ScrollViewEditText mEtApplyDes;
    @BindView(R.id.rv_images)
    RecyclerView mRvImages;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.tv_download_model)
    TextView mTvDownloadModel;
    @BindView(R.id.rl_bottom)
    LinearLayout mRlBottom;

    /**
     * Evidence items shown in the grid. After initRecycler runs, the last element is an isDefault
     * placeholder for the add cell and all real items come before it. addItem, the picker limit,
     * drag rules and size checks all depend on that layout.
     */
    private PicVideoAdapter adapter;
    private List<PicVideoData> mPicVideoDataList = new ArrayList<>();
    /**
     * Drags are started by hand from onLongClick, because long-press drag is turned off in this
     * helper's callback.
     */
    private ItemTouchHelper helper;
    //判断是否能上下拖动
    private boolean isDragable = true;
    //传过来的用户信息以及申请信息
    OrgApplyBossStatusBean.BossinfoBean bossInfo;
    /**
     * These hold the item and adapter position whose description is being edited. For request code
     * 1, onActivityResult writes the returned text back at currentPos.
     */
    private PicVideoData curSelection;
    private int currentPos;

    /**
     * Tells onActivityResult which picker result is expected: -1 for evidence images, 0 for the
     * hand-held ID photo, 1 for the portrait side and 2 for the emblem side.
     */
    private int mType;

    /**
     * hud is shown and hidden by showLoading. mHud only has its label changed before the final
     * commit.
     */
    private KProgressHUD hud;
    private KProgressHUD mHud;

    IdAuthContract.ApplyBossPresenter presenter;

    /**
     * The three URL fields start with prefilled addresses. They take local file paths when new ID
     * photos are picked, and uploadIdImageSuccess replaces those paths with uploaded addresses.
     * getIdImage joins them in hold, positive, back order.
     */
    private String mNumber;
    private String mName;
    private String mUrlHold;
    private String mUrlPositive;
    private String mUrlBack;
    /**
     * Existing evidence items parsed from the incoming data. Deletions that fall inside its range
     * are mirrored here.
     */
    private List<PicVideoData> mOldPicVideoDataList;

    //待上传的身份证地址
    private HashMap<Integer, String> urlTemp;
    //待上传的宣誓照地址的位置索引
    private List<Integer> mUploadIndexList;
    //待上传的身份证地址的位置索引
    private LinkedHashSet<Integer> urlPosSet;

    /**
     * Must run before initListener, because initRecycler here creates the adapter that
     * initListener attaches its listeners to. Prefilled evidence items are added before
     * initRecycler appends the placeholder, which puts the placeholder last.
     */
    private void initData() {
        urlTemp = new HashMap<>();
        urlPosSet = new LinkedHashSet<>();
        bossInfo = (OrgApplyBossStatusBean.BossinfoBean) getIntent().getSerializableExtra(
                "arg_boss_data");
        if (bossInfo != null) {
            //图片地址（手持证照，证照正面、证照反面）
            String[] images = bossInfo.didpicurl.split(",");
            mUrlHold = images[0];
            mUrlPositive = images[1];
            mUrlBack = images[2];

            //姓名、身份证号
            mName = bossInfo.name;
            mNumber = bossInfo.did;

            //宣誓照
            Gson gson = new Gson();
            // imgjson is parsed as a JSON array of ApplyBossData, and getPicVideoList turns each
            // entry into a grid item.
            List<ApplyBossData> list = gson.fromJson(bossInfo.imgjson,
                    new TypeToken<List<ApplyBossData>>() {
                    }.getType());
            mOldPicVideoDataList = getPicVideoList(list);
            if (!mOldPicVideoDataList.isEmpty()) {
                mPicVideoDataList.addAll(mOldPicVideoDataList);
            }

            //申请描述
            mEtApplyDes.setText(StringUtils.handleString(bossInfo.duty));
            //申请身份
            if (TextUtils.equals("01", bossInfo.ridtype)) {
                mRbBoss.setChecked(true);
                mRbPersonInCharge.setChecked(false);
                mEtApplyDes.setHint("请描述您在机构的职位与职责，并上传公司营业执照或者其他证明文件。");
                mTvDownloadModel.setVisibility(View.GONE);
            } else {
                mRbBoss.setChecked(false);
                mRbPersonInCharge.setChecked(true);
                mEtApplyDes.setHint("请描述您在机构的职位与职责，并上传老板本人的授权证明书、公司营业执照或者其他证明文件。");
                mTvDownloadModel.setVisibility(View.VISIBLE);
            }
        }
        // The created object is not kept here. The presenter field is only assigned in
        // setPresenter.
        new ApplyBossPresenter(this);
        mUploadIndexList = new ArrayList<>();

        initRecycler();

        //设置描述最大字数为1000
        CommonUtil.setMaxInputFilter(this, mEtApplyDes, 1000, "不能超过1000字");
        // Rechecks submit eligibility on every description change. The watcher is attached after
        // the prefilled description is set.
        mEtApplyDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                judgeCanCommit();
            }
        });
    }

    private void initListener() {
        //请选身份改变事件
        mRgIdentity.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Applies the same hint text and link visibility as the prefill branch in
                // initData, this time when the user switches role.
                if (i == R.id.rb_boss) {
                    mTvDownloadModel.setVisibility(View.GONE);
                    mEtApplyDes.setHint("请描述您在机构的职位与职责，并上传公司营业执照或者其他证明文件。");
                } else {
                    mTvDownloadModel.setVisibility(View.VISIBLE);
                    mEtApplyDes.setHint("请描述您在机构的职位与职责，并上传老板本人的授权证明书、公司营业执照或者其他证明文件。");
                }
            }
        });

        adapter.setImgListener(new PicVideoAdapter.ImgListener() {
            @Override
            public void onClickButton() {
                // size is the number of real items, not counting the trailing placeholder. With 4
                // real items the picker opens for up to 5 more; with 9 or more a toast is shown
                // instead.
                int size = mPicVideoDataList.size() - 1;
                // Marks the next picker result as evidence images rather than an ID slot.
                mType = -1;
                if (size >= 9) {
                    ToastUtil.toastCenter(ApplyBossActivity.this, "你最多只能选择9个图片或者视频");
                } else {
                    MatissePhotoHelper.selectPhoto(ApplyBossActivity.this, 9 - size, MimeType.ofImage());
                }
            }

            //打开图片放大显示界面
            @Override
            public void onClickImg(PicVideoData data, PicVideoViewHolder holder) {
                Intent intent = new Intent(ApplyBossActivity.this,
                        PhotoVideoBrowserActivity.class);
                // The browser receives the tapped adapter position along with the description JSON
                // and URL list built from the current grid.
                intent.putExtra("position", holder.getAdapterPosition());
                intent.putExtra("describe", getDescribes());
                intent.putStringArrayListExtra("list",
                        getImageUrlList());
                startActivity(intent);
            }

            //长按事件
            @Override
            public void onLongClick(PicVideoData data, PicVideoViewHolder holder) {
                // The trailing placeholder can never be dragged, and a drag only starts while
                // isDragable is true.
                if (holder.getAdapterPosition() < (mPicVideoDataList.size() - 1) && isDragable) {
                    helper.startDrag(holder);
                }
            }
        });

        //打开添加描述的界面
        adapter.setDescListener(new PicVideoAdapter.DescListener() {
            @Override
            public void onClick(PicVideoData data, PicVideoViewHolder holder) {
                Intent intent = new Intent(ApplyBossActivity.this, CreateShareAddDescActivity.class);
                intent.putExtra("arg_desc", data.description);
                //图片描述和视频描述是不同类型的
                if (!TextUtils.isEmpty(data.videoPath)) {
                    intent.putExtra("desc_type", "video_desc");
                } else {
                    intent.putExtra("desc_type", "img_desc");
                }
                //保存当前的数据实体
                curSelection = data;
                // Saved so that onActivityResult knows which item to update when the description
                // editor returns.
                currentPos = holder.getAdapterPosition();
                startActivityForResult(intent, 1);
            }
        });

        //删除图片的事件
        adapter.setDelListener(new PicVideoAdapter.DelListener() {
            @Override
            public void onClick(PicVideoData data, PicVideoViewHolder holder) {
                int pos = holder.getAdapterPosition();
                // Removal is mirrored in mOldPicVideoDataList only when the position is within
                // that list's size.
                if (mOldPicVideoDataList != null && pos < mOldPicVideoDataList.size()) {
                    mOldPicVideoDataList.remove(pos);
                }
                mPicVideoDataList.remove(pos);
                adapter.setListData(mPicVideoDataList);
                adapter.notifyItemRemoved(pos);
                // A deletion can drop the evidence count below the threshold, so eligibility is
                // rechecked.
                judgeCanCommit();
            }
        });
    }

    /**
     * 判断是否可以提交
     */
    private void judgeCanCommit() {
        //姓名不能为空
        //身份证号不能为空且为18位
        //且手持证件照正面、证件照人像面、证件照国徽面都存在
        //申请描述不能为空且不超过1000字
        //宣誓照至少上传一张
        if (!TextUtils.isEmpty(mEtName.getText().toString().trim())
                && ((!TextUtils.isEmpty(mEtIdCardNum.getText().toString()
                .trim())) && mEtIdCardNum.getText().toString().trim().length() == 18)
                && (!TextUtils.isEmpty(mUrlPositive) || !TextUtils.isEmpty(urlTemp.get(1)))
                && (!TextUtils.isEmpty(mUrlBack) || !TextUtils.isEmpty(urlTemp.get(2)))
                && (!TextUtils.isEmpty(mUrlHold) || !TextUtils.isEmpty(urlTemp.get(0)))
                && !TextUtils.isEmpty(mEtApplyDes.getText().toString().trim())
                && (getUploadCount() >= 1 || (mPicVideoDataList.size() >= 2))) {
            // Every condition above must hold. An ID slot counts as filled when either its URL
            // field or its pending urlTemp entry is non-empty. Evidence passes with at least one
            // local image, or with a list size of 2 or more, which means one real item plus the
            // placeholder. The selected state is the flag onClick checks before showing the
            // confirmation dialog.
            mRlBottom.setSelected(true);
        } else {
            // Any unmet condition clears the selection, so tapping the bar only shows a hint.
            mRlBottom.setSelected(false);
        }
    }

    /**
     * Fills the form from the values initData extracted and moves each cursor to the end of its
     * text. Each image loads only when its value is non-empty; otherwise the view keeps the
     * layout's default image.
     */
    private void loadData() {
        mEtName.setText(mName);
        mEtName.setSelection(mEtName.getText().toString().trim().length());
        mEtIdCardNum.setText(mNumber);
        mEtIdCardNum.setSelection(mEtIdCardNum.getText().toString().trim().length());

        //加载3张图片
        if (!TextUtils.isEmpty(mUrlHold)) {
            Glide.with(this)
                    .load(mUrlHold)
                    .placeholder(R.mipmap.pre_default_image)
                    .error(R.mipmap.pre_default_image)
                    .into(mIvHoldIdCard);
        }

        if (!TextUtils.isEmpty(mUrlPositive)) {
            Glide.with(this)
                    .load(mUrlPositive)
                    .placeholder(R.mipmap.pre_default_image)
                    .error(R.mipmap.pre_default_image)
                    .into(mIvIdCardPositive);
        }

        if (!TextUtils.isEmpty(mUrlHold)) {
            Glide.with(this)
                    .load(mUrlHold)
                    .placeholder(R.mipmap.pre_default_image)
                    .error(R.mipmap.pre_default_image)
                    .into(mIvHoldIdCard);
        }

        if (!TextUtils.isEmpty(mUrlBack)) {
            Glide.with(this)
                    .load(mUrlBack)
                    .placeholder(R.mipmap.pre_default_image)
                    .error(R.mipmap.pre_default_image)
                    .into(mIvIdCardBack);
        }

        // Prefilled data may already meet every condition, so the bar state is computed once here.
        judgeCanCommit();
    }

    /**
     * 提示用户信息
     */
    private void showHint() {
        // Shows a toast for the first unmet condition only, checking in form order. If every check
        // passes, nothing is shown.
        if (TextUtils.isEmpty(mEtName.getText().toString().trim())) {
            ToastUtil.toastCenter(this, "请输入您的真实姓名");
        } else if (TextUtils.isEmpty(mEtIdCardNum.getText().toString().trim())) {
            ToastUtil.toastCenter(this, "请输入您的身份证号");
        } else if (mEtIdCardNum.getText().toString().trim().length() != 18) {
            // Reached by a non-empty trimmed number whose length is anything other than 18.
            ToastUtil.toastCenter(this, "请输入正确的身份证号");
        } else if (TextUtils.isEmpty(mUrlHold) && TextUtils.isEmpty(urlTemp.get(0))) {
            ToastUtil.toastCenter(this, "请上传手持证件照正面");
        } else if (TextUtils.isEmpty(mUrlPositive) && TextUtils.isEmpty(urlTemp.get(1))) {
            ToastUtil.toastCenter(this, "请上传证件照人像面");
        } else if (TextUtils.isEmpty(mUrlBack) && TextUtils.isEmpty(urlTemp.get(2))) {
            ToastUtil.toastCenter(this, "请上传证件照国徽面");
        } else if (TextUtils.isEmpty(mEtApplyDes.getText().toString().trim())) {
            ToastUtil.toastCenter(this, "请输入您在机构的职位与职责");
        } else if (mPicVideoDataList.size() < 2) {
            //宣誓照数量小于2张，未上传
            ToastUtil.toastCenter(this, "请上传公司营业执照或者其他证明文件");
        }
    }

    /**
     * 选择一张身份证照，位置由 mType 决定
     * 0:手持证件照，1：证件照人像面，2：证件照国徽面
     */
    private void addPhoto() {
        // The picker is limited to one image. onClick sets mType before calling this, so the
        // result lands in the right slot.
        MatissePhotoHelper.selectPhoto(this, 1, MimeType.ofImage());
    }

    /**
     * Starts the form for a result. On success, commitSuccess returns the entered real name under
     * arg_real_name.
     */
    public static void startActivity(Activity context, OrgApplyBossStatusBean.BossinfoBean data) {
        Intent intent = new Intent(context, ApplyBossActivity.class);
        intent.putExtra("arg_boss_data", data);
        context.startActivityForResult(intent, RequestCode.RECHARGE_MSG_DETAIL);
    }

    public void addItem(PicVideoData data, String videoPath) {
        // Inserting at size - 1 keeps the placeholder last. For example, [a, placeholder] becomes
        // [a, new, placeholder].
        mPicVideoDataList.add(mPicVideoDataList.size() - 1, data);
        adapter.notifyDataSetChanged();
    }

    private ArrayList<String> getImageUrlList() {
        ArrayList<String> imageUrlList = new ArrayList<>();
        // Collects the paths of real items for the photo browser, skipping the placeholder and any
        // item without a path.
        for (int i = 0; i < mPicVideoDataList.size(); i++) {
            if (mPicVideoDataList.get(i) != null && !mPicVideoDataList.get(i).isDefault
                    && !StringUtils.isEmptyString(mPicVideoDataList.get(i).imgPath)) {
                imageUrlList.add(mPicVideoDataList.get(i).imgPath);
            }
        }
        return imageUrlList;
    }


    @Override
    public void showLoading(boolean show) {
        // Returns early once the activity is finishing, so the dialog is not shown or dismissed on
        // a closing screen.
        if (isViewFinished()) return;
        if (show) {
            hud.show();
        } else {
            hud.dismiss();
        }
    }

    @Override
    public boolean isViewFinished() {
        return this.isFinishing();
    }

    @Override
    public void commitSuccess() {
        // Last step of the submit chain. It returns RESULT_OK with the real name and closes the
        // form.
        if (isViewFinished()) return;
        showLoading(false);
        ToastUtil.toastCenter(this, "提交成功");
        Intent intent = new Intent();
        intent.putExtra("arg_real_name", getRealName());
        setResult(Activity.RESULT_OK, intent);
        this.finish();
    }

    @Override
    public void commitFail(String error) {
        if (isViewFinished()) return;
        showLoading(false);
        ToastUtil.toastCenter(this, "提交失败：" + error);
    }

    /**
     * position:0:手持证件照；1：证件照人像面；2：证件照国徽面
     */
    @Override
    public void uploadIdImageSuccess(UploadImageBeanMap data) {
        if (isViewFinished()) return;
        if (data != null) {
            String urlStr = data.urls;
            if (urlStr != null) {
                String[] imgAddress = urlStr.split(",");
                // The addresses are applied only when their count matches the number of pending
                // slots; otherwise the callback stops here. They are read in ascending slot order,
                // the order getToUploadIdImageList builds. A single address goes to whichever one
                // slot is pending.
                if (imgAddress.length == urlTemp.size()) {
                    //保存身份证地址到数据上
                    if (imgAddress.length == 1) {
                        if (urlTemp.containsKey(0)) {
                            mUrlHold = imgAddress[0];
                        }
                        if (urlTemp.containsKey(1)) {
                            mUrlPositive = imgAddress[0];
                        }

                        if (urlTemp.containsKey(2)) {
                            mUrlBack = imgAddress[0];
                        }
                    } else if (imgAddress.length == 2) {
                        // With two addresses exactly one slot is missing from urlTemp, so only one
                        // of these branches runs. For example, with slots 0 and 2 pending, only
                        // the second branch's condition holds: hold gets the first address and
                        // back the second.
                        if (!urlTemp.containsKey(0)) {
                            mUrlPositive = imgAddress[0];
                            mUrlBack = imgAddress[1];
                        }

                        if (!urlTemp.containsKey(1)) {
                            mUrlHold = imgAddress[0];
                            mUrlBack = imgAddress[1];
                        }

                        if (!urlTemp.containsKey(2)) {
                            mUrlHold = imgAddress[0];
                            mUrlPositive = imgAddress[1];
                        }

                    } else if (imgAddress.length == 3) {
                        // All three slots were pending, so the addresses map straight to hold,
                        // positive and back.
                        mUrlHold = imgAddress[0];
                        mUrlPositive = imgAddress[1];
                        mUrlBack = imgAddress[2];
                    }

                    // With the ID photos done, the chain uploads evidence images next if any are
                    // still local; otherwise it commits directly.
                    List<String> list = getToUploadProveImageList();
                    if (list.size() > 0) {
                        presenter.uploadProveImage();
                    } else {
                        presenter.commit();
                    }
                }
            }
        }
    }

    /**
     * 上传宣誓照成功
     *
     * @param data 宣誓照的url
     */
    @Override
    public void uploadProveImageSuccess(UploadImageBeanMap data) {
        if (data != null) {
            String urlStr = data.urls;
            if (urlStr != null) {
                String[] imgAddress = urlStr.split(",");
                // suourls holds the compressed-image addresses, split in step with urls so that
                // index i of both refers to the same image.
                String[] compAddress = data.suourls.split(",");
                if (imgAddress == null || imgAddress.length == 0) {
                    return;
                }
                //拿出保存的尾部宣誓照的索引，用于对应压缩图和原图
                for (int i = 0; i < imgAddress.length; i++) {
                    // Writes happen only while the grid holds at least as many items as there are
                    // returned addresses.
                    if (mPicVideoDataList.size() >= imgAddress.length) {
                        int idx = mUploadIndexList.get(i);
                        mPicVideoDataList.get(idx).setImgPath(imgAddress[i]);
                        mPicVideoDataList.get(idx).imgCompressPath = compAddress[i];
                    }
                }
            }
        }

        // The paths are now http addresses, so getImageJson includes these images when the commit
        // reads it.
        mHud.setLabel("正在提交...");
        presenter.commit();
    }

    //上传图片失败
    @Override
    public void uploadImageFail(String error) {
        // Any failed upload stops the chain here. Pending entries stay in place, so the next
        // confirmation starts over from the ID photos.
        if (isViewFinished()) return;
        showLoading(false);
        ToastUtil.toastCenter(this, error);
    }

    @Override
    public void setPresenter(IdAuthContract.ApplyBossPresenter presenter) {
        this.presenter = presenter;
    }

    @OnClick({R.id.iv_finish, R.id.ll_hold_id_card, R.id.ll_id_card_positive
            , R.id.ll_id_card_back, R.id.rl_bottom, R.id.tv_download_model})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.ll_hold_id_card:
                // mType values 0, 1 and 2 tell onActivityResult which ID slot the single picked
                // photo fills.
                mType = 0;
                addPhoto();
                break;
            case R.id.ll_id_card_positive:
                mType = 1;
                addPhoto();
                break;
            case R.id.ll_id_card_back:
                mType = 2;
                addPhoto();
                break;
            case R.id.rl_bottom://提交申请
                // Only a bar that judgeCanCommit selected opens the confirmation; otherwise
                // showHint names the first missing item.
                if (mRlBottom.isSelected()) {
                    DialogUtil.showConcernDialog(this,
                            "确认提交老板号申请吗？",
                            "确认",
                            "取消", new DialogUtil.CommonHintCallBack() {
                                @Override
                                public void onRightClick() {
                                    // Pending ID photos go first. Their success callback continues
                                    // the chain, so this handler returns right away.
                                    if (urlTemp != null && urlTemp.size() > 0) {
                                        presenter.uploadIdImage();
                                        return;
                                    }

                                    // With no pending ID photos, the chain goes straight to
                                    // evidence upload or to commit.
                                    List<String> list = getToUploadProveImageList();
                                    if (list.size() > 0) {
                                        presenter.uploadProveImage();
                                    } else {
                                        presenter.commit();
                                    }
                                }

                                @Override
                                public void onLeftClick() {

                                }
                            });
                } else {
                    //提示输入信息
                    showHint();
                }

                break;
            case R.id.tv_download_model://下载委托证明书模板
                // Opens the authorization certificate template in the in-app PDF viewer.
                PDFViewActivity.startActivity(this,"http://static.example/certification/老板号授权证明书.pdf","授权证明书模板");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_boss);
        ButterKnife.bind(this);
        // initData must run before loadData and initListener: it reads the intent, creates the
        // adapter and extracts the values those two methods use.
        initData();
        loadData();
        initListener();

        mHud = KProgressHUD.create(this);
        // The final-commit progress dialog cannot be dismissed by the user.
        mHud.setCancellable(false);

        mTvTitle.setText("老板号申请");
        hud = HUDUtils.create(this, "正在上传");
        // Name and ID number edits recheck eligibility. These watchers are attached after loadData
        // has set the prefilled text.
        mEtIdCardNum.addTextChangedListener(inputWatcher);
        mEtName.addTextChangedListener(inputWatcher);
    }

    public void initRecycler() {
        // Four-column grid with 4dp of spacing on each side of every cell.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        mRvImages.setLayoutManager(layoutManager);
        mRvImages.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = SizeUtil.dip2px(ApplyBossActivity.this, 4);
                outRect.right = SizeUtil.dip2px(ApplyBossActivity.this, 4);
            }
        });
        // This isDefault item is the add cell. It is appended after any prefilled items and must
        // stay last.
        PicVideoData data = new PicVideoData();
        data.isDefault = true;
        mPicVideoDataList.add(data);
        adapter = new PicVideoAdapter();
        adapter.setListData(mPicVideoDataList);
        mRvImages.setAdapter(adapter);

        helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Items can be dragged in all four grid directions. Swipe flags are 0, so swiping
                // never starts.
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();

                // Moves are skipped when either holder has view type 1 or when the target is the
                // last position, which keeps the placeholder last. The list is reordered before
                // the adapter is notified so that both agree.
                if (target.getItemViewType() != 1 && viewHolder.getItemViewType() != 1 && toPosition != mPicVideoDataList.size() - 1) {
                    PicVideoData data = mPicVideoDataList.remove(fromPosition);
                    mPicVideoDataList.add(toPosition, data);
                    adapter.notifyItemMoved(fromPosition, toPosition);
                }

                return true;
            }

            @Override
            public boolean isLongPressDragEnabled() {
                // Long-press dragging is left to onLongClick, which applies the placeholder and
                // isDragable checks before calling startDrag.
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
            }
        });
        helper.attachToRecyclerView(mRvImages);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch needs RESULT_OK, so a cancelled picker or editor leaves the form unchanged.
        if (resultCode == RESULT_OK) {

            //身份证照、手持证照返回结果
            if (requestCode == 23 && mType >= 0) {

                //获取选中的照片的地址，存入temp待上传
                String bitmap = Matisse.obtainPathResult(data, this).get(0);
                //储存要上传的图片地址
                urlTemp.put(mType, bitmap);

                // The local path is stored in urlTemp for upload and also written to the slot's
                // URL field, so the preview and the eligibility checks see it immediately.
                switch (mType) {
                    case 0:// 手持证件照
                        mUrlHold = bitmap;
                        Glide.with(this)
                                .load(bitmap)
                                .placeholder(R.mipmap.pre_default_image)
                                .error(R.mipmap.pre_default_image)
                                .into(mIvHoldIdCard);

                        break;
                    case 1:// 证件照人像面
                        mUrlPositive = bitmap;
                        Glide.with(this)
                                .load(bitmap)
                                .placeholder(R.mipmap.pre_default_image)
                                .error(R.mipmap.pre_default_image)
                                .into(mIvIdCardPositive);

                        break;
                    case 2://证件照国徽面
                        mUrlBack = bitmap;
                        Glide.with(this)
                                .load(bitmap)
                                .placeholder(R.mipmap.pre_default_image)
                                .error(R.mipmap.pre_default_image)
                                .into(mIvIdCardBack);

                        break;
                }

            }

            // Writes the edited description into the item at the position saved when the editor
            // was opened.
            if (requestCode == 1 && curSelection != null) {
                String description = data.getStringExtra("arg_desc");
                PicVideoData videoData = mPicVideoDataList.get(currentPos);
                Debug.log("CURRENT DESCRIPTION:", description);
                videoData.description = description;
                adapter.notifyItemChanged(currentPos);
            }

            // Evidence picks: each returned path becomes a new non-default item inserted before
            // the placeholder.
            if (requestCode == 23 && mType < 0) {
                for (int i = 0; i < Matisse.obtainPathResult(data, this).size(); i++) {
                    PicVideoData videoData = new PicVideoData("", Matisse.obtainPathResult(data, this).get(i), null, false);
                    addItem(videoData, Matisse.obtainPathResult(data, this).get(i));
                }
            }

            // Any of these results can change eligibility, so the bar state is recomputed.
            judgeCanCommit();
        }
    }

    /**
     * 获取图片的描述
     * 格式为JSON
     *
     * @return
     */
    public String getDescribes() {
        // Builds a JSON string array of descriptions for every item except the trailing
        // placeholder, using "" for empty or missing ones. With one item described "a\nb" and one
        // undescribed, the result is ["ab",""]. When only the placeholder exists, it returns an
        // empty string.
        if (mPicVideoDataList.size() > 1) {
            String[] images = new String[mPicVideoDataList.size() - 1];
            for (int i = 0; i < mPicVideoDataList.size() - 1; i++) {
                String descrip = mPicVideoDataList.get(i).description;
                if (!TextUtils.isEmpty(descrip)) {
                    images[i] = descrip;
                } else {
                    images[i] = "" ;
                }
            }

            //处理图片说明中的换行符，防止解析出错
            for (int j = 0; j < images.length; j++) {
                // Newlines are stripped from each description before serialization.
                images[j] = images[j].replace("\n", "");
            }
            return new Gson().toJson(images);
        }

        return "";
    }

    @Override
    public String getIdImage() {
        // Comma-joined in the same hold, positive, back order that initData splits.
        return mUrlHold + "," + mUrlPositive + "," + mUrlBack;
    }

    @Override
    public String getRoleType() {
        // Boss maps to "01" and person in charge to "02", matching the codes checked in initData.
        return mRbBoss.isChecked() ? "01" : "02";
    }

    @Override
    public String getIDNumbers() {
        return mEtIdCardNum.getText().toString().trim();
    }

    @Override
    public String getRealName() {
        return mEtName.getText().toString().trim();
    }

    @Override
    public String getDuty() {
        return mEtApplyDes.getText().toString().trim();
    }

    @Override
    public String getImageJson() {
        // Serializes only items whose path is already an http address. Local images are included
        // only after uploadProveImageSuccess has replaced their paths.
        List<ApplyBossData> dataList = new ArrayList<>();
        for (int i = 0; i < mPicVideoDataList.size(); i++) {
            if (mPicVideoDataList.get(i) != null && !mPicVideoDataList.get(i).isDefault
                    && !StringUtils.isEmptyString(mPicVideoDataList.get(i).imgPath)
                    && mPicVideoDataList.get(i).imgPath.startsWith("http")) {
                ApplyBossData data = new ApplyBossData(mPicVideoDataList.get(i).imgPath,
                        StringUtils.handleString(mPicVideoDataList.get(i).description),
                        mPicVideoDataList.get(i).imgCompressPath);
                dataList.add(data);
            }
        }

        return new Gson().toJson(dataList);
    }

    @Override
    public List<String> getToUploadIdImageList() {
        // Lists pending local ID photos in slot order 0, 1, 2, skipping empty slots, and records
        // each included slot in urlPosSet. uploadIdImageSuccess maps the returned addresses back
        // using this order.
        List<String> temp = new ArrayList<>();

        if (!TextUtils.isEmpty(urlTemp.get(0))) {
            temp.add(urlTemp.get(0));
            urlPosSet.add(0);
        }

        if (!TextUtils.isEmpty(urlTemp.get(1))) {
            temp.add(urlTemp.get(1));
            urlPosSet.add(1);
        }

        if (!TextUtils.isEmpty(urlTemp.get(2))) {
            temp.add(urlTemp.get(2));
            urlPosSet.add(2);
        }

        return temp;
    }

    @Override
    public List<String> getToUploadProveImageList() {
        List<String> temp = new ArrayList<>();
        // Cleared first so that the saved indices describe only this call's list;
        // uploadProveImageSuccess reads them by position.
        mUploadIndexList.clear();
        for (int i = 0; i < mPicVideoDataList.size(); i++) {
            if (mPicVideoDataList.get(i) != null && !mPicVideoDataList.get(i).isDefault
                    && !StringUtils.isEmptyString(mPicVideoDataList.get(i).imgPath) && !mPicVideoDataList.get(i).imgPath.startsWith("http")) {
                // Stores each item's grid position, so index i here matches path i in the returned
                // list.
                mUploadIndexList.add(i); //将pic的索引保存
                temp.add(mPicVideoDataList.get(i).imgPath);
            }
        }

        return temp;
    }

    //判断要上传的宣誓照的数量
    private int getUploadCount() {
        // Applies the same filter as getToUploadProveImageList (a real item with a non-http path)
        // but leaves mUploadIndexList untouched, so judgeCanCommit can call it at any time.
        int count = 0;
        for (int i = 0; i < mPicVideoDataList.size(); i++) {
            if (mPicVideoDataList.get(i) != null && !mPicVideoDataList.get(i).isDefault
                    && !StringUtils.isEmptyString(mPicVideoDataList.get(i).imgPath) && !mPicVideoDataList.get(i).imgPath.startsWith("http")) {
                count++;
            }
        }
        return count;
    }

    TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Shared by the name and ID number fields; every change reruns the full eligibility
            // check.
            judgeCanCommit();
        }
    };

    /**
     * Converts stored entries into non-default grid items in the same order, passing each field
     * through StringUtils.handleString.
     */
    private ArrayList<PicVideoData> getPicVideoList(List<ApplyBossData> infoList1) {
        ArrayList<PicVideoData> datas = new ArrayList<>();
        for (int i = 0; i < infoList1.size(); i++) {
            PicVideoData data = new PicVideoData();
            data.isDefault = false;
            data.imgPath = StringUtils.handleString(infoList1.get(i).imgPath);
            data.imgCompressPath = StringUtils.handleString(infoList1.get(i).imgCompressPath);
            data.description = StringUtils.handleString(infoList1.get(i).describe);
            datas.add(data);
        }
        return datas;
    }
}
