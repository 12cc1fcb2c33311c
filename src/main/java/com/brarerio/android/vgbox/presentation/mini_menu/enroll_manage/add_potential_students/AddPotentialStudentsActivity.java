/*
 * A form screen for creating a new prospective-student record or editing an existing one,
 * depending on whether the starting intent carries EDIT_STU_BEAN. onCreate binds the views, builds
 * the lists and adapters, shows a progress HUD and asks the presenter for option settings. When
 * the settings arrive, initOptionSettings applies their show and required rules and builds the
 * custom options, then calls getIntentData to fill the fields in edit mode. Pickers, dialogs and
 * child screens write into the shared mCommitBean, and each change reruns checkSave to enable or
 * disable the submit button. The presenter reads the bean, the image list and the duplicate flag
 * through the View methods and reports back through the on* callbacks.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.add_potential_students;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.brarerio.android.vgbox.bean.EnrollOptionsSettingsBean;
import com.brarerio.android.vgbox.bean.FollowPeopleBean;
import com.brarerio.android.vgbox.bean.PicVideoData;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.community.pic_video.CreateShareAddDescActivity;
import com.brarerio.android.vgbox.fragment.community.pic_video.MatissePhotoHelper;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.PicVideoAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.PicVideoViewHolder;
import com.brarerio.android.vgbox.matisse.Matisse;
import com.brarerio.android.vgbox.matisse.MimeType;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.add_schedule.SetCourseScheduleNormalConditionActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.add_potential_students.set_come_from.SetComeFromActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.add_potential_students.set_contact_way.SetContactWayActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.add_potential_students.set_follow_person.FollowPersonAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.add_potential_students.set_follow_person.SetFollowPersonActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.qr_code.options_settings.OptionsCommitBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DropUpShowDialog;
import com.brarerio.android.vgbox.widget.dateTimePicker.DataPickerDialog;
import com.brarerio.android.vgbox.widget.dateTimePicker.DoubleListDataPickerDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the contract's View side: the presenter reads form state through getCommitBean,
 * getImgList and getFlg, and reports results through the onSuccess/onFail callbacks and
 * uploadImageFail.
 */
public class AddPotentialStudentsActivity extends BaseActivity implements AddPotentialStudentContact.View {
    @BindView(R.id.txt_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_bar_right)
    TextView tvCommit;
    @BindView(R.id.tv_operator)
    TextView tvOperator;
    @BindView(R.id.tv_priority)
    TextView tvPriority;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_contact_way)
    TextView tvContactWay;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_come_from)
    TextView tvComeFrom;
    @BindView(R.id.tv_intention_course)
    TextView tvIntentionCourse;
    @BindView(R.id.tv_course_category)
    TextView tvCourseCategory;
    @BindView(R.id.et_other_content)
    EditText etOtherContent;
    @BindView(R.id.rv_custom_options)
    RecyclerView mRvCustomOptions;
    @BindView(R.id.rv_mutiple_imgs)
    RecyclerView rvMutipleImgs;
    @BindView(R.id.rl_come_from)
    RelativeLayout rlComeFrom;
    @BindView(R.id.iv_arrow_come_from)
    ImageView ivArrowComeFrom;
    @BindView(R.id.rl_grade)
    RelativeLayout mRlGrade;
    @BindView(R.id.tv_point_grade)
    TextView mTvPointGrade;
    @BindView(R.id.rl_school)
    RelativeLayout mRlSchool;
    @BindView(R.id.et_school)
    EditText mEtSchool;
    @BindView(R.id.tv_point_school)
    TextView mTvPointSchool;
    @BindView(R.id.rl_address)
    RelativeLayout mRlAddress;
    @BindView(R.id.et_address)
    EditText mEtAddress;
    @BindView(R.id.tv_point_address)
    TextView mTvPointAddress;
    @BindView(R.id.rl_interest)
    RelativeLayout mRlInterest;
    @BindView(R.id.et_interest)
    EditText mEtInterest;
    @BindView(R.id.tv_point_interest)
    TextView mTvPointInterest;
    /**
     * Progress overlay shown before the settings request and before follow-person requests from
     * the operator row; the matching success and failure callbacks dismiss it only if it is still
     * showing.
     */
    private KProgressHUD mHud;
    private AddPotentialStudentContact.Presenter presenter;
    private DropUpShowDialog priorityDialog;
    /**
     * The record being built and submitted. initData creates an empty one, and getIntentData
     * replaces it with the intent's bean in edit mode; every picker and child-screen result writes
     * into whichever instance is current.
     */
    private PotentialStudentCommitBean mCommitBean;
    /**
     * Backing list handed to followPersonAdapter in initData, so it is only cleared and refilled
     * in place, never reassigned, or the adapter would keep showing the old list.
     */
    private List<FollowPeopleBean.ListBean> followPersonList;
    private FollowPersonAdapter followPersonAdapter;
    private PicVideoAdapter picVideoAdapter;

    /**
     * Image paths kept index-aligned with mPicVideoDataList minus its trailing add-button item:
     * entry i here and item i there are the same image, so adds, moves and deletes must touch both
     * lists at the same index.
     */
    private List<String> imageFiles;
    /**
     * Display list for the image grid; its last element is the placeholder add-button item created
     * in initImageRecyclerView, and addItem inserts new images just before it so it stays last.
     */
    private List<PicVideoData> mPicVideoDataList;

    /**
     * curSelection and currentPos are set when the description editor is opened, and are read back
     * when that editor returns with request code 1.
     */
    private PicVideoData curSelection;
    private boolean isSearchResult;//标志跟进人列表是否为搜索结果，是的话重新请求完整列表
    private int currentPos;

    private static final String ADD_STU_FLG = "01";//添加标志
    private static final String EDIT_STU_FLG = "02";//编辑标志
    private String addEditFlg;//用于标志事添加还是编辑
    /**
     * Intent extra key; a non-null serializable value under it switches the screen into edit mode
     * in getIntentData.
     */
    public static final String EDIT_STU_BEAN = "edit_stu_bean";
    /**
     * The request codes below must stay distinct from the literal codes 1 and 23 that
     * onActivityResult also handles, or one result would be routed to the wrong branch.
     */
    private static final int COME_FROM_CODE = 0X4;
    private static final int CONTACT_WAY_CODE = 0X3;
    private static final int INTENTION_COURSE_CODE = 0X5;
    private static final int SET_FOLLOW_PERSON_CODE = 0X6;
    private static final int COURSE_CATEGORY_CODE = 0X7;
    /**
     * Custom fields built from the settings' customcontent, keeping only options marked shown;
     * optionNecessity "00" makes one required in checkSave, and optionContent is filled from the
     * adapter's text watcher or merged from saved data in edit mode.
     */
    private List<PotentialStudentCommitBean.CustomOptions> mCustomOptionList;
    private CustomOptionAdapter mCustomOptionAdapter;
    /**
     * Views whose text must be non-empty before submit is enabled. initData adds five fixed ones,
     * and initOptionSettings may append the grade view and the school, address and interest
     * EditTexts (EditText is a TextView, so they fit here).
     */
    private List<TextView> mRequiredTextView;
    /**
     * Result extra key set by onSuccessAdd to "01" or "02".
     */
    public static final String ADD_TYPE = "add_type";
    /**
     * Stays null until onSettingsSuccess stores it, which is why showGradePickerDialog and
     * initOptionSettings check it before use.
     */
    private EnrollOptionsSettingsBean.EnrStuQrcodeSetting mSettingsBean;
    private int selectPositionCustom;
    /**
     * Set to true only after the user confirms adding a record whose name or phone already exists;
     * getFlg turns it into "01", otherwise "00", for the presenter. Once set it is never reset.
     */
    private boolean familar = false;

    /**
     * 检查是否需要保存
     */
    private void checkSave() {
        // Submit is enabled only when three checks all pass: the trimmed name is non-empty, every
        // view in mRequiredTextView has text, and every custom option with necessity "00" has
        // content. Any failure disables the button and returns at once; for example a name of "  "
        // trims to empty and disables it.
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            tvCommit.setSelected(false);
            tvCommit.setClickable(false);
            return;
        }
        // The required list can grow after settings load, so the loop reads its current size each
        // call rather than a fixed set.
        for (int i = 0; i < mRequiredTextView.size(); i++) {
            if (TextUtils.isEmpty(mRequiredTextView.get(i).getText())) {
                tvCommit.setSelected(false);
                tvCommit.setClickable(false);
                return;
            }
        }
        // Optional custom options (any necessity other than "00") are skipped even when empty.
        for (int i = 0; i < mCustomOptionList.size(); i++) {
            if (TextUtils.equals(mCustomOptionList.get(i).optionNecessity, "00")) {
                if (TextUtils.isEmpty(mCustomOptionList.get(i).optionContent)) {
                    tvCommit.setSelected(false);
                    tvCommit.setClickable(false);
                    return;
                }
            }

        }
        // Selected state drives the button's look and clickable state gates the tap, so both are
        // set together in every branch.
        tvCommit.setSelected(true);
        tvCommit.setClickable(true);
    }

    /**
     * Only acts when the intent carries EDIT_STU_BEAN; otherwise the add-mode title and flag from
     * initView stay. It runs at the end of initOptionSettings, so the custom option list from
     * settings already exists when saved values are merged into it.
     */
    private void getIntentData() {
        if (getIntent().getSerializableExtra(EDIT_STU_BEAN) != null) {
            tvTitle.setText("编辑生源信息");
            tvCommit.setText("保存");
            addEditFlg = EDIT_STU_FLG;
            mCommitBean = (PotentialStudentCommitBean) getIntent().getSerializableExtra(EDIT_STU_BEAN);
            tvOperator.setText(mCommitBean.getFollowPerson());
            // Priority codes "01", "02" and "03" map to the same three labels that
            // showPriorityDialog writes; any other value leaves the priority text empty, which
            // keeps submit disabled.
            if (TextUtils.equals(mCommitBean.getPriority(), "01")) {
                tvPriority.setText("快速跟进");
            } else if (TextUtils.equals(mCommitBean.getPriority(), "02")) {
                tvPriority.setText("正常跟进");
            } else if (TextUtils.equals(mCommitBean.getPriority(), "03")) {
                tvPriority.setText("长期跟进");
            }
            etName.setText(mCommitBean.getStudentName());
            etName.setSelection(etName.getText().toString().length());
            // Shows the first non-empty contact in the fixed order phone, WeChat ID, WeChat
            // screenshot, QQ, the same order the contact-way result branch uses.
            if (!TextUtils.isEmpty(mCommitBean.getPhone())) {
                tvContactWay.setText("电话：" + mCommitBean.getPhone());
            } else if (!TextUtils.isEmpty(mCommitBean.getWechat())) {
                tvContactWay.setText("微信：" + mCommitBean.getWechat());
            } else if (!TextUtils.isEmpty(mCommitBean.getWechatImg())) {
                tvContactWay.setText("微信：" + "已截图");
            } else if (!TextUtils.isEmpty(mCommitBean.getQQNumber())) {
                tvContactWay.setText("QQ：" + mCommitBean.getQQNumber());
            }

            // Age text examples: age "5" with month "3" gives "5 岁 3个月"; age "5" with no month
            // gives "5 岁"; no age gives an empty text even if a month is stored.
            if (!TextUtils.isEmpty(mCommitBean.getAge()) && !TextUtils.isEmpty(mCommitBean.getAgeMon())) {
                tvAge.setText(mCommitBean.getAge() + " 岁 " + mCommitBean.getAgeMon() + "个月");
            } else if (!TextUtils.isEmpty(mCommitBean.getAge())) {
                tvAge.setText(mCommitBean.getAge() + " 岁");
            } else {
                tvAge.setText("");
            }

            // Only a value equal to Constants.SEX_WOMAN shows 女; any other non-empty value shows
            // 男. An empty gender leaves the field blank.
            if (!TextUtils.isEmpty(mCommitBean.getGender())) {
                tvGender.setText(TextUtils.equals(mCommitBean.getGender(), Constants.SEX_WOMAN) ? "女" : "男");
            }

            tvGrade.setText(mCommitBean.getGrade());
            mEtSchool.setText(mCommitBean.getSchool());
            mEtAddress.setText(mCommitBean.getAddress());
            mEtInterest.setText(mCommitBean.getInterest());
            // Saved custom content is a JSON list of options matched to the current settings by
            // title. Saved options whose title is no longer in the settings are dropped, and with
            // duplicate titles indexOf takes the first saved match.
            if (!TextUtils.isEmpty(mCommitBean.getCustomcontent())) {
                List<PotentialStudentCommitBean.CustomOptions> customOptions = new Gson().fromJson(mCommitBean.getCustomcontent(), new TypeToken<List<PotentialStudentCommitBean.CustomOptions>>() {
                }.getType());
                List<String> optionTitle = new ArrayList<>();
                for (int i = 0; i < customOptions.size(); i++) {
                    optionTitle.add(customOptions.get(i).optionTitle);
                }
                for (int i = 0; i < mCustomOptionList.size(); i++) {
                    if (optionTitle.contains(mCustomOptionList.get(i).optionTitle)) {
                        mCustomOptionList.get(i).optionContent = customOptions.get(optionTitle.indexOf(mCustomOptionList.get(i).optionTitle)).optionContent;
                    }
                }
                mCustomOptionAdapter.notifyDataSetChanged();
            }

            tvComeFrom.setText(mCommitBean.getComeFrom());
            // Entry type "02" locks the source: the row is disabled and its arrow hidden, so
            // SetComeFromActivity cannot be opened for this record.
            rlComeFrom.setEnabled(!TextUtils.equals(mCommitBean.getEntryType(), "02"));
            ivArrowComeFrom.setVisibility(TextUtils.equals(mCommitBean.getEntryType(), "02") ? View.GONE : View.VISIBLE);

            if (!TextUtils.isEmpty(mCommitBean.getCiltype())) {
                // Stored categories are comma-separated; only the display swaps commas for 、, for
                // example "a,b" shows as "a、b", while the bean keeps the commas.
                tvCourseCategory.setText(mCommitBean.getCiltype().replaceAll(",", "、"));
            } else {
                tvCourseCategory.setText("");
            }

            if (!TextUtils.isEmpty(mCommitBean.getContent().getTextContent())) {
                etOtherContent.setText(mCommitBean.getContent().getTextContent());
            }

            // Image URLs are comma-separated. Descriptions are parsed as a JSON string array when
            // the text starts with "[" and ends with "]", otherwise split on commas; a parse
            // failure sets describes to null so every image gets a null description.
            if (!TextUtils.isEmpty(mCommitBean.getContent().getImageUrl())) {
                String[] urls = mCommitBean.getContent().getImageUrl().split(",");
                // Defaults to an all-null array of the URL count, which is what remains when no
                // description text is stored.
                String[] describes = new String[urls.length];
                if (!TextUtils.isEmpty(mCommitBean.getContent().getImageDescription()) && mCommitBean.getContent().getImageDescription().startsWith("[") && mCommitBean.getContent().getImageDescription().endsWith("]")) {
                    try {
                        describes = new Gson().fromJson(mCommitBean.getContent().getImageDescription(),
                                String[].class);
                    } catch (Exception e) {
                        describes = null;
                    }
                } else if (!TextUtils.isEmpty(mCommitBean.getContent().getImageDescription())) {
                    try {
                        describes = mCommitBean.getContent().getImageDescription().split(",");
                    } catch (Exception e) {
                        describes = null;
                    }
                }
                for (int i = 0; i < urls.length; i++) {
                    // URLs beyond the description count get null; for example three URLs and two
                    // descriptions leave the third null. Going through addItem keeps imageFiles
                    // aligned with the grid.
                    addItem(new PicVideoData(urls[i], describes != null && i < describes.length ? describes[i] : null, false));
                }
            }

            // Recomputes submit state once all saved values have been written into the views.
            checkSave();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Setup order matters: initData creates mRequiredTextView and the presenter, initView
        // creates the custom option list, and initImageRecyclerView creates the image lists that
        // getIntentData's addItem calls need later, after the settings come back.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_potential_students);
        unbinder = ButterKnife.bind(this);
        initData();
        initView();
        initImageRecyclerView();
        initListener();
        // The HUD is dismissed by onSettingsSuccess or onSettingsFail, whichever the presenter
        // calls.
        mHud.show();
        presenter.getOptionSettings();
    }

    private void initData() {
        mCommitBean = new PotentialStudentCommitBean();
        // The presenter is given this Activity both in its constructor and through setView.
        presenter = new AddPotentialStudentPresenter(this);
        ((AddPotentialStudentPresenter) presenter).setView(this);
        mHud = HUDUtils.create(this);


        followPersonList = new ArrayList<>();
        followPersonAdapter = new FollowPersonAdapter(followPersonList);

        // These five are always required regardless of settings; a missing priority, age, gender,
        // contact way or source keeps submit disabled.
        mRequiredTextView = new ArrayList<>();
        mRequiredTextView.add(tvPriority);
        mRequiredTextView.add(tvAge);
        mRequiredTextView.add(tvGender);
        mRequiredTextView.add(tvContactWay);
        mRequiredTextView.add(tvComeFrom);
    }

    private void initView() {
        tvTitle.setText("添加潜在生源");
        addEditFlg = ADD_STU_FLG;
        // Submit starts unclickable until checkSave finds every required value present.
        tvCommit.setClickable(false);
        // For organisations whose K12 flag is "01", grade and school rows start hidden;
        // initOptionSettings later sets their visibility again from the settings, so the settings
        // win once loaded.
        mRlGrade.setVisibility(TextUtils.equals("01", UserRepository.getInstance().getUserBean().getOrgmap().getK12()) ? View.GONE : View.VISIBLE);
        mRlSchool.setVisibility(TextUtils.equals("01", UserRepository.getInstance().getUserBean().getOrgmap().getK12()) ? View.GONE : View.VISIBLE);
        mCustomOptionList = new ArrayList<>();
        mCustomOptionAdapter = new CustomOptionAdapter(mCustomOptionList);
        mRvCustomOptions.setLayoutManager(new LinearLayoutManager(this));
        mRvCustomOptions.setAdapter(mCustomOptionAdapter);
    }

    private void initImageRecyclerView() {
        // Four columns with 4dp of horizontal spacing on each side of every cell.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        rvMutipleImgs.setLayoutManager(layoutManager);
        rvMutipleImgs.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = SizeUtil.dip2px(AddPotentialStudentsActivity.this, 4);
                outRect.right = SizeUtil.dip2px(AddPotentialStudentsActivity.this, 4);
            }
        });
        mPicVideoDataList = new ArrayList<>();
        imageFiles = new ArrayList<>();
        picVideoAdapter = new PicVideoAdapter();
        picVideoAdapter.setShowDescFlag(false);
        // The isDefault item is the add button; it is placed first into an empty list so that it
        // stays the last element as images are inserted before it.
        PicVideoData data = new PicVideoData();
        data.isDefault = true;
        mPicVideoDataList.add(data);

        picVideoAdapter.setListData(mPicVideoDataList);
        rvMutipleImgs.setAdapter(picVideoAdapter);

        // Long-press dragging is switched off and swipe flags are 0, so items move only when
        // onLongClick starts a drag explicitly, and swiping never removes items.
        final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                final int swipeFlags = 0;
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPos = viewHolder.getAdapterPosition();
                int targetPos = target.getAdapterPosition();
                // 类型 1 为添加按钮，不参与拖动
                if (target.getItemViewType() == 1
                        || viewHolder.getItemViewType() == 1
                        || targetPos == mPicVideoDataList.size() - 1) {
                    return true;
                }

                // Both lists are moved at the same indices so imageFiles keeps the display order.
                // For example dragging index 0 to 2 in [A,B,C,+] gives [B,C,A,+], and imageFiles
                // goes from [A,B,C] to [B,C,A].
                PicVideoData data = mPicVideoDataList.remove(fromPos);
                String picItem = imageFiles.remove(fromPos);

                mPicVideoDataList.add(targetPos, data);
                imageFiles.add(targetPos, picItem);
                picVideoAdapter.notifyItemMoved(fromPos, targetPos);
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
                // Caps the selection at nine images and asks the picker only for the remaining
                // slots; with six chosen, at most three more are requested.
                if (imageFiles.size() >= 9) {
                    ToastUtil.toastCenter(AddPotentialStudentsActivity.this, "你最多只能选择9个图片");
                    return;
                }
                MatissePhotoHelper.selectPhoto(AddPotentialStudentsActivity.this, 9 - imageFiles.size(), MimeType.ofImage());
            }

            @Override
            public void onClickImg(PicVideoData data, PicVideoViewHolder holder) {
                Intent intent = new Intent(AddPotentialStudentsActivity.this,
                        PhotoVideoBrowserActivity.class);
                // The adapter position indexes imageFiles directly because the add button sits
                // after all images.
                intent.putExtra("position", holder.getAdapterPosition());
                intent.putStringArrayListExtra("list", (ArrayList<String>) imageFiles);
                // Builds one describe entry per image by repeating the other-content text,
                // comma-joined: text "hi" with two images gives "hi,hi". deleteCharAt drops the
                // trailing comma; empty text sends an empty string.
                StringBuffer stringBuffer = new StringBuffer();
                if (!TextUtils.isEmpty(etOtherContent.getText())) {
                    for (int i = 0; i < imageFiles.size(); i++) {
                        stringBuffer.append(etOtherContent.getText().toString() + ",");
                    }
                    stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                }

                intent.putExtra("describe", stringBuffer.toString());
                startActivity(intent);
            }

            @Override
            public void onLongClick(PicVideoData data, PicVideoViewHolder holder) {
                // The add button at the last position never starts a drag.
                if (holder.getAdapterPosition() < mPicVideoDataList.size() - 1) {
                    itemTouchHelper.startDrag(holder);
                }
            }
        });

        picVideoAdapter.setDescListener(new PicVideoAdapter.DescListener() {
            @Override
            public void onClick(PicVideoData data, PicVideoViewHolder holder) {
                Intent intent = new Intent(AddPotentialStudentsActivity.this,
                        CreateShareAddDescActivity.class);
                intent.putExtra("arg_desc", data.description);
                if (!TextUtils.isEmpty(data.videoPath)) {
                    intent.putExtra("desc_type", "video_desc");
                } else {
                    intent.putExtra("desc_type", "img_desc");
                }
                // Remembers which item opened the editor so the result for request code 1 updates
                // the same position.
                curSelection = data;
                currentPos = holder.getAdapterPosition();
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                AddPotentialStudentsActivity.this.startActivityForResult(intent, 1);
            }
        });

        picVideoAdapter.setDelListener(new PicVideoAdapter.DelListener() {
            @Override
            public void onClick(PicVideoData data, PicVideoViewHolder holder) {
                // Removes the same index from both lists to keep them aligned; the add button is
                // not passed to this listener by the shown code's indexing, which relies on the
                // image being before it.
                int pos = holder.getAdapterPosition();
                mPicVideoDataList.remove(pos);
                imageFiles.remove(pos);
                picVideoAdapter.setListData(mPicVideoDataList);
                picVideoAdapter.notifyItemRemoved(pos);
            }
        });
    }

    private void initListener() {
        // Name is limited to 10 characters and the free-text content to 500, each with its own
        // warning message.
        CommonUtil.setMaxInputFilter(this, etName, 10, "不能超过10字");
        etOtherContent.setFilters(new InputFilter[]{CommonUtil.getMaxInputFilter(this, 500, "不能超过500字")});
        // Each watcher reruns checkSave after every edit, because the name is always required and
        // school, address and interest may be added to the required list by settings.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkSave();
            }
        });

        mEtSchool.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkSave();
            }
        });

        mEtAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkSave();
            }
        });

        mEtInterest.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkSave();
            }
        });

        // A negative position clears the follow person, its uid and the tip. Otherwise the chosen
        // person is stored, and when their uid differs from the current user's, a tip is built
        // naming the current teacher and the chosen person, worded as an assignment (分配) for org
        // managers and a transfer (转让) otherwise.
        followPersonAdapter.setOnClickListener(new FollowPersonAdapter.OnClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position < 0) {
                    tvOperator.setText("");
                    mCommitBean.setFollowPerson("");
                    mCommitBean.setFollowUid("");
                    mCommitBean.setTips("");
                } else {
                    tvOperator.setText(followPersonList.get(position).getName());
                    mCommitBean.setFollowPerson(followPersonList.get(position).getName());
                    mCommitBean.setFollowUid(followPersonList.get(position).getUid());
                    if (TextUtils.equals(followPersonList.get(position).getUid(), UserRepository.getInstance().getUid())) {
                        mCommitBean.setTips("");
                    } else {
                        mCommitBean.setTips(UserRepository.getInstance().getUserBean().getTeacher().getName()
                                + (UserRepository.getInstance().isOrgManager() ? "分配" : "转让")
                                + "该生源给“" + followPersonList.get(position).getName() + "”");
                    }
                }
                DialogUtil.dissmiss();
            }
        });

        // The adapter reports each custom field's text by position; storing it in
        // mCustomOptionList lets checkSave and the submit step see it.
        mCustomOptionAdapter.setOnClickListener(new CustomOptionAdapter.OnClickListener() {
            @Override
            public void onTextWatcher(int position, String text) {
                mCustomOptionList.get(position).optionContent = text;
                checkSave();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored, so backing out of a child screen leaves the
        // form unchanged.
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {
                // Result of the description editor; the description is written into the item at
                // currentPos, the position recorded when the editor was opened.
                case 1:
                    if (curSelection != null) {
                        String desc = data.getStringExtra("arg_desc");
                        PicVideoData itemData = mPicVideoDataList.get(currentPos);
                        Debug.log("CURRENT DESCRIPTION:", desc);
                        itemData.description = desc;
                        picVideoAdapter.notifyItemChanged(currentPos);
                    }
                    break;
                // Code 23 reads Matisse path results and adds each path as a new grid item through
                // addItem, keeping imageFiles in step.
                case 23:
                    for (int i = 0; i < Matisse.obtainPathResult(data, this).size(); i++) {
                        addItem(new PicVideoData("", Matisse.obtainPathResult(data, this).get(i), null, false));
                    }
                    break;

                case COME_FROM_CODE: {
                    String comeFrom = data.getStringExtra("come_from");
                    tvComeFrom.setText(comeFrom);
                    mCommitBean.setComeFrom(comeFrom);
                    checkSave();
                    break;
                }
                // All four contact values are stored even when empty, so clearing one in the child
                // screen clears it here. The display shows the first non-empty one; if all are
                // empty the text is blank, which disables submit because tvContactWay is required.
                case CONTACT_WAY_CODE: {
                    String phone = data.getStringExtra("phone");
                    String wechat = data.getStringExtra("wx_number");
                    String wxPic = data.getStringExtra("wx_pic");
                    String qq = data.getStringExtra("qq_number");
                    if (!TextUtils.isEmpty(phone)) {
                        tvContactWay.setText("电话：" + phone);
                    } else if (!TextUtils.isEmpty(wechat)) {
                        tvContactWay.setText("微信：" + wechat);
                    } else if (!TextUtils.isEmpty(wxPic)) {
                        tvContactWay.setText("微信：" + "已截图");
                    } else if (!TextUtils.isEmpty(qq)) {
                        tvContactWay.setText("QQ：" + qq);
                    } else {
                        tvContactWay.setText("");
                    }
                    mCommitBean.setPhone(phone);
                    mCommitBean.setWechat(wechat);
                    mCommitBean.setWechatImg(wxPic);
                    mCommitBean.setQQNumber(qq);
                    checkSave();
                    break;
                }
                case INTENTION_COURSE_CODE:
                    String name = data.getStringExtra("course_name");
                    String id = data.getStringExtra("course_id");
                    tvIntentionCourse.setText(name);
                    mCommitBean.setIntentionCourse(name);
                    mCommitBean.setIntentionCourseId(id);
                    break;
                // Edit-mode follow-person change from SetFollowPersonActivity;
                // setResult(RESULT_OK) is set at once, so the caller gets an OK result even if the
                // user then leaves without saving.
                case SET_FOLLOW_PERSON_CODE:
                    String followPersonName = data.getStringExtra("follow_name");
                    String followPersonUid = data.getStringExtra("follow_uid");
                    mCommitBean.setFollowPerson(followPersonName);
                    mCommitBean.setFollowUid(followPersonUid);
                    tvOperator.setText(followPersonName);
                    this.setResult(RESULT_OK);
                    break;

                // The intention-course row launches with this request code; both the course name
                // and its id are stored.
                case RequestCode.SET_COURSE_NAME: {
                    String courseName = data.getStringExtra("arg_course_name");
                    String courseCode = data.getStringExtra("arg_course_id");
                    tvIntentionCourse.setText(courseName);
                    mCommitBean.setIntentionCourse(courseName);
                    mCommitBean.setIntentionCourseId(courseCode);
                    break;
                }
                // The chosen category name is stored as ciltype without change; only
                // getIntentData's display swaps commas for 、.
                case COURSE_CATEGORY_CODE: {
                    tvCourseCategory.setText(data.getStringExtra("arg_course_name"));
                    mCommitBean.setCiltype(data.getStringExtra("arg_course_name"));
                    break;
                }
            }
        }
    }

    /**
     * One handler for the back button, the submit button and every picker row, dispatched by view
     * id.
     */
    @OnClick({R.id.btn_top_bar_left, R.id.btn_top_bar_right, R.id.ll_operator, R.id.ll_priority, R.id.rl_age, R.id.rl_gender, R.id.rl_come_from, R.id.rl_contact_way, R.id.rl_intention_course, R.id.rl_grade, R.id.rl_course_category})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_bar_left:
                finish();
                break;
            case R.id.btn_top_bar_right:
                // Submit first copies the trimmed free-text fields into the bean, because only
                // picker results are written into it as they change.
                mCommitBean.setStudentName(etName.getText().toString().trim());
                mCommitBean.getContent().setTextContent(etOtherContent.getText().toString().trim());
                mCommitBean.setSchool(mEtSchool.getText().toString().trim());
                mCommitBean.setAddress(mEtAddress.getText().toString().trim());
                mCommitBean.setInterest(mEtInterest.getText().toString().trim());
                // Only custom options with content are serialized, so blank optional fields are
                // left out of the JSON sent in customcontent.
                List<PotentialStudentCommitBean.CustomOptions> customOptionsList = new ArrayList<>();
                for (int i = 0; i < mCustomOptionList.size(); i++) {
                    if (!TextUtils.isEmpty(mCustomOptionList.get(i).optionContent)) {
                        customOptionsList.add(mCustomOptionList.get(i));
                    }
                }
                mCommitBean.setCustomcontent(new Gson().toJson(customOptionsList));
                // The mode flag chooses between the presenter's add and edit calls; the presenter
                // reads the bean back through getCommitBean.
                if (TextUtils.equals(addEditFlg, ADD_STU_FLG)) {
                    presenter.addPotentialStu();
                } else if (TextUtils.equals(addEditFlg, EDIT_STU_FLG)) {
                    presenter.editPotentialStu();
                }
                break;
            case R.id.ll_operator:
                if (TextUtils.equals(addEditFlg, ADD_STU_FLG)) {
                    // In add mode the list is fetched again when it is empty or when the last
                    // result was a search, so the dialog never opens on a filtered list; otherwise
                    // the cached full list is shown. Edit mode instead opens a separate screen
                    // with the record's id and current follower.
                    if (isSearchResult || followPersonList.size() == 0) {
                        mHud.show();
                        presenter.getFollowPersonList("");
                    } else {
                        showSelectFollowPersonDialog();
                    }
                } else if (TextUtils.equals(addEditFlg, EDIT_STU_FLG)) {
                    Intent intent = new Intent(AddPotentialStudentsActivity.this, SetFollowPersonActivity.class);
                    intent.putExtra("stu_id", mCommitBean.getStudentId());
                    intent.putExtra("follow_uid", mCommitBean.getFollowUid());
                    intent.putExtra("follow_name", mCommitBean.getFollowPerson());
                    startActivityForResult(intent, SET_FOLLOW_PERSON_CODE);
                }
                break;
            case R.id.ll_priority:
                showPriorityDialog();
                break;
            case R.id.rl_age:
                showAgeWithMonthPickerDialog();
                break;
            case R.id.rl_gender:
                showGenderDialog();
                break;
            case R.id.rl_come_from:
                Intent comeFromIntent = new Intent(AddPotentialStudentsActivity.this, SetComeFromActivity.class);
                comeFromIntent.putExtra("come_from", mCommitBean.getComeFrom());
                startActivityForResult(comeFromIntent, COME_FROM_CODE);
                break;
            case R.id.rl_grade:
                showGradePickerDialog();
                break;
            case R.id.rl_contact_way:
                Intent contactWayIntent = new Intent(AddPotentialStudentsActivity.this, SetContactWayActivity.class);
                contactWayIntent.putExtra("phone", mCommitBean.getPhone());
                contactWayIntent.putExtra("wx_number", mCommitBean.getWechat());
                contactWayIntent.putExtra("wx_pic", mCommitBean.getWechatImg());
                contactWayIntent.putExtra("qq_number", mCommitBean.getQQNumber());
                startActivityForResult(contactWayIntent, CONTACT_WAY_CODE);
                break;
            case R.id.rl_intention_course:
                Intent intent = new Intent(this, SetCourseScheduleNormalConditionActivity.class);
                intent.putExtra("view_type", 2);
                // if_edit is true only when no intention-course id has been selected yet.
                intent.putExtra("if_edit", TextUtils.isEmpty(mCommitBean.getIntentionCourseId()));
                intent.putExtra("select_id", mCommitBean.getIntentionCourseId());
                intent.putExtra("common_input_content", mCommitBean.getIntentionCourse());
                intent.putExtra("arg_common_flag", true);
                startActivityForResult(intent, RequestCode.SET_COURSE_NAME);
                break;
            case R.id.rl_course_category:
                // The course-category row opens the same condition screen with arg_common_flag
                // false and returns on COURSE_CATEGORY_CODE.
                Intent intent1 = new Intent(this, SetCourseScheduleNormalConditionActivity.class);
                intent1.putExtra("view_type", 2);
                intent1.putExtra("if_edit", false);
                intent1.putExtra("select_id", mCommitBean.getIntentionCourse());
                intent1.putExtra("common_input_content", mCommitBean.getIntentionCourse());
                intent1.putExtra("arg_common_flag", false);
                startActivityForResult(intent1, COURSE_CATEGORY_CODE);
                break;
        }
    }

    private void showGradePickerDialog() {
        List<String> grade = new ArrayList<>();
        // The "不选择" entry, which clears the grade, is offered only when the settings mark grade as
        // optional ("01").
        if (mSettingsBean != null && TextUtils.equals(mSettingsBean.gradenecessity, "01")) {
            grade.add("不选择");
        }
        grade.add("小班");
        grade.add("中班");
        grade.add("大班");
        grade.add("一年级");
        grade.add("二年级");
        grade.add("三年级");
        grade.add("四年级");
        grade.add("五年级");
        grade.add("六年级");
        grade.add("初一");
        grade.add("初二");
        grade.add("初三");
        grade.add("高一");
        grade.add("高二");
        grade.add("高三");

        // With no grade chosen, the dialog starts at the middle index: 15 entries give index 7 and
        // 16 entries (with "不选择" first) give 8, both landing on 五年级.
        DataPickerDialog dataPickerDialog = new DataPickerDialog.Builder(this)
                .setData(grade)
                .setSelection(TextUtils.isEmpty(tvGrade.getText().toString()) ? grade.size() / 2 : grade.indexOf(tvGrade.getText().toString()))
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String selectedData, int position) {
                        // Choosing "不选择" clears both the display and the stored grade instead of
                        // storing the label.
                        if (TextUtils.equals(selectedData, "不选择")) {
                            tvGrade.setText("");
                            mCommitBean.setGrade("");
                        } else {
                            tvGrade.setText(selectedData);
                            mCommitBean.setGrade(tvGrade.getText().toString());
                        }
                        checkSave();
                    }

                    @Override
                    public void onCancel() {

                    }
                }).create();
        dataPickerDialog.show();
    }

    /**
     * 显示性别选择弹窗
     */
    private void showGenderDialog() {
        List<String> gender = new ArrayList<>();
        gender.add("男");
        gender.add("女");
        // Always starts on 男, whatever is currently chosen.
        DataPickerDialog dataPickerDialog = new DataPickerDialog.Builder(this)
                .setData(gender)
                .setSelection(0)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String selectedData, int position) {
                        tvGender.setText(selectedData);
                        // 男 is stored as "01" and anything else as "02".
                        mCommitBean.setGender(TextUtils.equals(selectedData, "男") ? "01" : "02");
                        checkSave();
                    }

                    @Override
                    public void onCancel() {

                    }
                }).create();
        dataPickerDialog.show();
    }

    /**
     * 显示多列选择弹窗（显示年龄）
     */
    private void showAgeWithMonthPickerDialog() {
        List<String> age = new ArrayList<>();
        List<String> month = new ArrayList<>();
        // Ages 0 to 79 and months 0 to 12 are labelled with a leading space, such as " 5 岁" and "
        // 3个月"; the stored values are looked up in the same format to set the starting row.
        for (int i = 0; i < 80; i++) {
            age.add(" " + String.valueOf(i) + " 岁");
        }
        for (int i = 0; i <= 12; i++) {
            month.add(" " + String.valueOf(i) + "个月");
        }
        // An empty age or month starts that column at index 8, which is age 8 or month 8. A stored
        // age of 5 builds " 5 岁" and starts at index 5.
        DoubleListDataPickerDialog dialog = new DoubleListDataPickerDialog.Builder(this)
                .setData(age, month)
                .setSelection(TextUtils.isEmpty(mCommitBean.getAge()) ? 8 : age.indexOf(" " + mCommitBean.getAge() + " 岁"), TextUtils.isEmpty(mCommitBean.getAgeMon()) ? 8 : month.indexOf(" " + mCommitBean.getAgeMon() + "个月"))
                .setRightVisible(!TextUtils.isEmpty(mCommitBean.getAgeMon()))
                .setOnClickListener(new DoubleListDataPickerDialog.OnClickListener() {
                    @Override
                    public void onRightClick(String[] data) {
                        // Both columns are passed through CommonUtil.getNum before storing.
                        mCommitBean.setAge(CommonUtil.getNum(data[0]));
                        mCommitBean.setAgeMon(CommonUtil.getNum(data[1]));
                        if (!TextUtils.isEmpty(mCommitBean.getAge()) && !TextUtils.isEmpty(mCommitBean.getAgeMon())) {
                            tvAge.setText(mCommitBean.getAge() + " 岁 " + mCommitBean.getAgeMon() + "个月");
                        } else if (!TextUtils.isEmpty(mCommitBean.getAge())) {
                            tvAge.setText(mCommitBean.getAge() + " 岁");
                        } else if (!TextUtils.isEmpty(mCommitBean.getAgeMon())) {
                            mCommitBean.setAge("0");
                            tvAge.setText("0 岁 " + mCommitBean.getAgeMon() + "个月");
                        } else {
                            tvAge.setText("");
                        }
                        checkSave();
                    }

                    @Override
                    public void onLeftClick() {

                    }
                })
                .create();
        dialog.show();
    }

    private void showPriorityDialog() {
        // Ignores taps while the dialog is already open so a second dialog is not stacked on the
        // first.
        if (priorityDialog != null && priorityDialog.isShowing()) {
            return;
        }
        priorityDialog = new DropUpShowDialog(this, R.style.transdialog);
        priorityDialog.setTvTitle("优先级");
        List<View> views = new ArrayList<>();
        views.add(DialogUtil.generateMiddleItemView(this, "快速跟进", -1));
        views.add(DialogUtil.generateMiddleItemView(this, "正常跟进", -1));
        views.add(DialogUtil.generateMiddleItemView(this, "长期跟进", -1));

        priorityDialog.addViews(views);

        priorityDialog.setDialogItemClickListener(new DropUpShowDialog.DialogItemClickListener() {
            @Override
            public void onClick(int position) {
                // Positions 0, 1 and 2 store priority codes "01", "02" and "03", matching the
                // labels getIntentData maps back.
                switch (position) {
                    case 0:
                        tvPriority.setText("快速跟进");
                        mCommitBean.setPriority("01");
                        break;
                    case 1:
                        tvPriority.setText("正常跟进");
                        mCommitBean.setPriority("02");
                        break;
                    case 2:
                        tvPriority.setText("长期跟进");
                        mCommitBean.setPriority("03");
                        break;
                }
                priorityDialog.dismiss();
                checkSave();
            }
        });

        priorityDialog.show();
    }

    /**
     * 显示分配跟进人弹窗
     */
    private void showSelectFollowPersonDialog() {
        // Typing a search sends the text to the presenter; the reply comes through
        // onSuccessFollowPerson, which records whether it was a search and opens the dialog again
        // with the new list.
        DialogUtil.showSelectFollowPerson(this, "分配跟进人员", followPersonAdapter, new DialogUtil.OnSelectFollowPersonCallBack() {
            @Override
            public void onSearchCallBack(String content) {
                mHud.show();
                presenter.getFollowPersonList(content);
            }
        });
    }

    /**
     * Returns the live bean, so the presenter sees every value written into it up to the call.
     */
    @Override
    public PotentialStudentCommitBean getCommitBean() {
        return mCommitBean;
    }

    /**
     * Returns the live path list, in the order currently shown in the grid.
     */
    @Override
    public List<String> getImgList() {
        return imageFiles;
    }

    @Override
    public void onSuccessAdd() {
        ToastUtil.toastCenter(this, "添加生源成功");
        Intent intent = new Intent();
        // ADD_TYPE is "01" when no follow uid is set, or when the current user is a teacher and
        // the follower is someone else; otherwise "02". For example, a teacher assigning the
        // record to a colleague gives "01", and keeping it gives "02".
        intent.putExtra(ADD_TYPE, (TextUtils.isEmpty(mCommitBean.getFollowUid()) || (UserRepository.getInstance().isTeacher() && !TextUtils.equals(mCommitBean.getFollowUid(), UserRepository.getInstance().getUid()))) ? "01" : "02");
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Tells the presenter whether the user has confirmed adding a duplicate.
     */
    @Override
    public String getFlg() {
        return familar ? "01" : "00";
    }

    @Override
    public void onFailAdd(String errMsg) {
        // Branches on exact message text. The first message only shows a toast. The second asks
        // for confirmation, and 是 sets familar and resubmits the add, so getFlg then returns "01".
        // Any other message is shown as is.
        if (TextUtils.equals("存在相同信息学员，是否强制添加？", errMsg)) {
            ToastUtil.toastCenter(this, "该生源已经存在！");
        } else if (TextUtils.equals("该姓名已存在或该电话号码已存在", errMsg)) {
            DialogUtil.showTipsDialog(this, "该姓名已存在或该电话号码已存在，是否录入？", "否", "是", new DialogUtil.CommonHintCallBack() {
                @Override
                public void onRightClick() {
                    familar = true;
                    presenter.addPotentialStu();
                }

                @Override
                public void onLeftClick() {

                }
            });
        } else {
            ToastUtil.toastCenter(this, errMsg);
        }
    }

    @Override
    public void onSuccessEdit() {
        ToastUtil.toastCenter(this, "保存成功");
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onFailEdit(String errMsg) {
        ToastUtil.toastCenter(this, errMsg);
    }

    @Override
    public void onSuccessFollowPerson(List<FollowPeopleBean.ListBean> list, boolean isSearchResult) {
        // Dismissing only when showing lets search requests that did not show the HUD through this
        // path finish without error.
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        // Records whether this list is a search result so the next operator tap refetches the full
        // list; the list is refilled in place and the current follower's uid is marked before the
        // dialog opens.
        this.isSearchResult = isSearchResult;
        this.followPersonList.clear();
        this.followPersonList.addAll(list);
        followPersonAdapter.setSelectUid(mCommitBean.getFollowUid());
        showSelectFollowPersonDialog();
    }

    @Override
    public void onFailFollowPerson(String errMsg) {
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        // Clearing the list makes the next operator tap in add mode fetch again, because an empty
        // list triggers a request.
        this.followPersonList.clear();
        followPersonAdapter.notifyDataSetChanged();
        ToastUtil.toastCenter(this, "获取跟进人失败");
    }

    /**
     * Inserts before the add button at size minus 1, for example [A,+] becomes [A,B,+], and
     * appends the path to imageFiles, keeping both lists aligned by index.
     */
    public void addItem(PicVideoData picData) {
        mPicVideoDataList.add(mPicVideoDataList.size() - 1, picData);

        imageFiles.add(picData.imgPath);
        picVideoAdapter.notifyDataSetChanged();
    }

    @Override
    public void uploadImageFail(String errMsg) {
        ToastUtil.toastCenter(this, "上传图片失败");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears focus from every input when the screen pauses.
        etName.clearFocus();
        etOtherContent.clearFocus();
        mEtSchool.clearFocus();
        mEtAddress.clearFocus();
        mEtInterest.clearFocus();
        for (int i = 0; i < mRequiredTextView.size(); i++) {
            mRequiredTextView.get(i).clearFocus();
        }
    }

    @Override
    public void onSettingsSuccess(EnrollOptionsSettingsBean.EnrStuQrcodeSetting settings) {
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        // Stores the settings before applying them, because showGradePickerDialog reads
        // mSettingsBean later.
        mSettingsBean = settings;
        initOptionSettings();
    }

    @Override
    public void onSettingsFail(String msg) {
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        ToastUtil.toastCenter(this, msg);
    }

    /**
     * * 设置选项显示与必填
     */
    private void initOptionSettings() {
        // Without settings nothing is changed, so the defaults from initView stay.
        if (mSettingsBean == null) {
            return;
        }
        // The same rule repeats for grade, school, address and hobby: show "00" makes the row
        // visible, necessity "00" shows the required mark and the 必填 hint, and only when both are
        // "00" is the view added to the required list. For example school shown with necessity
        // "01" is visible, hinted 选填 and optional.
        mRlGrade.setVisibility(TextUtils.equals(mSettingsBean.gradeshow, "00") ? View.VISIBLE : View.GONE);
        mTvPointGrade.setVisibility(TextUtils.equals(mSettingsBean.gradenecessity, "00") ? View.VISIBLE : View.GONE);
        tvGrade.setHint(TextUtils.equals(mSettingsBean.gradenecessity, "00") ? "必填" : "选填");
        if (TextUtils.equals(mSettingsBean.gradeshow, "00") && TextUtils.equals(mSettingsBean.gradenecessity, "00")) {
            mRequiredTextView.add(tvGrade);
        }

        mRlSchool.setVisibility(TextUtils.equals(mSettingsBean.schoolshow, "00") ? View.VISIBLE : View.GONE);
        mTvPointSchool.setVisibility(TextUtils.equals(mSettingsBean.schoolnecessity, "00") ? View.VISIBLE : View.GONE);
        mEtSchool.setHint(TextUtils.equals(mSettingsBean.schoolnecessity, "00") ? "必填" : "选填");
        if (TextUtils.equals(mSettingsBean.schoolshow, "00") && TextUtils.equals(mSettingsBean.schoolnecessity, "00")) {
            mRequiredTextView.add(mEtSchool);
        }

        mRlAddress.setVisibility(TextUtils.equals(mSettingsBean.addressshow, "00") ? View.VISIBLE : View.GONE);
        mTvPointAddress.setVisibility(TextUtils.equals(mSettingsBean.addressnecessity, "00") ? View.VISIBLE : View.GONE);
        mEtAddress.setHint(TextUtils.equals(mSettingsBean.addressnecessity, "00") ? "必填" : "选填");
        if (TextUtils.equals(mSettingsBean.addressshow, "00") && TextUtils.equals(mSettingsBean.addressnecessity, "00")) {
            mRequiredTextView.add(mEtAddress);
        }

        mRlInterest.setVisibility(TextUtils.equals(mSettingsBean.hobbyshow, "00") ? View.VISIBLE : View.GONE);
        mTvPointInterest.setVisibility(TextUtils.equals(mSettingsBean.hobbynecessity, "00") ? View.VISIBLE : View.GONE);
        mEtInterest.setHint(TextUtils.equals(mSettingsBean.hobbynecessity, "00") ? "必填" : "选填");
        if (TextUtils.equals(mSettingsBean.hobbyshow, "00") && TextUtils.equals(mSettingsBean.hobbynecessity, "00")) {
            mRequiredTextView.add(mEtInterest);
        }

        // Rebuilds the custom option list from the settings JSON, keeping only options whose
        // optionShow is "00" and copying their necessity and title; the content starts empty until
        // the user types or edit data is merged.
        if (!TextUtils.isEmpty(mSettingsBean.customcontent)) {
            mCustomOptionList.clear();
            List<OptionsCommitBean> mCustomOptionCommitList = new Gson().fromJson(mSettingsBean.customcontent, new TypeToken<List<OptionsCommitBean>>() {
            }.getType());
            for (int i = 0; i < mCustomOptionCommitList.size(); i++) {
                if (TextUtils.equals(mCustomOptionCommitList.get(i).optionShow, "00")) {
                    PotentialStudentCommitBean.CustomOptions commitBean = new PotentialStudentCommitBean.CustomOptions();
                    commitBean.optionNecessity = mCustomOptionCommitList.get(i).optionNecessity;
                    commitBean.optionTitle = mCustomOptionCommitList.get(i).optionTitle;
                    mCustomOptionList.add(commitBean);
                }
            }
            mCustomOptionAdapter.notifyDataSetChanged();
        }
        // Called last so that edit-mode data is merged into the option list and checked against
        // the required views just built.
        getIntentData();
    }
}
