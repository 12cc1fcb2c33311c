/*
 * Lets the user write or edit one quiz question, either essay or choice type, with a title, a
 * description, an answer text, up to 9 images for the question and 9 for the answer, and for
 * choice questions an option list edited in a separate screen. Each of the three RecyclerView
 * lists (question images, answer images, options) keeps a placeholder entry at its end, and every
 * add, move and save step keeps or strips it. Text watchers, type switches and list changes write
 * into one shared QuestionCommitBean and re-run checkSave, which enables the save button. Saving
 * copies the lists into the bean and hands it to the presenter, which reads it back through
 * getCommitBean and replies through onSuccess, onFailUploadImg or onFail. Results from the photo
 * picker, the description editor and the option editor come back through onActivityResult, routed
 * by request code and by mPicType.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.little_question.commit_little_question.add_question;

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

import com.common.android.applib.components.util.Debug;
import com.google.gson.Gson;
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
import com.brarerio.android.vgbox.presentation.mini_menu.little_question.commit_little_question.QuestionCommitBean;
import com.brarerio.android.vgbox.presentation.mini_menu.little_question.commit_little_question.edit_options.EditOptionsActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.ViewUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddQuestionActivity extends BaseActivity implements AddQuestionContract.View{

    @BindView(R.id.rl_essay_question)
    RelativeLayout mRlEssayQuestion;
    @BindView(R.id.tv_essay_question)
    TextView mTvEssayQuestion;
    @BindView(R.id.rl_choice_question)
    RelativeLayout mRlChoiceQuestion;
    @BindView(R.id.tv_choice_question)
    TextView mTvChoiceQuestion;
    @BindView(R.id.rv_question)
    RecyclerView mRvQuestion;
    @BindView(R.id.et_question_description)
    EditText mEtQuestionDescription;
    @BindView(R.id.rv_answer)
    RecyclerView mRvAnswer;
    @BindView(R.id.et_answer)
    EditText mEtAnswer;
    @BindView(R.id.txt_title)
    TextView mTvTitle;
    @BindView(R.id.btn_top_bar_right)
    TextView mBtnTopBarRight;
    @BindView(R.id.ll_options)
    LinearLayout mLlOptions;
    @BindView(R.id.rv_options)
    RecyclerView mRvOptions;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.tv_answer_star)
    TextView mTvAnswerStar;
    @BindView(R.id.tv_answer_hint)
    TextView mTvAnswerHint;

    /**
     * Type codes stored in QuestionCommitBean.questionType and compared by setQuestionType,
     * checkSave and setViewFromBean.
     */
    public static final String ESSAY_QUESTION = "00";

    public static final String CHOICE_QUESTION = "01";

    /**
     * Intent extra key; when it carries a bean, the activity switches to edit mode and fills its
     * views from that bean.
     */
    public static final String QUESTION_BEAN = "question_bean";

    /**
     * PICQ and PICA are the values of mPicType that tell onActivityResult which image list a
     * picker or description result belongs to.
     */
    private static final int PICQ = 1;

    private static final int PICA = 2;

    /**
     * Request code for EditOptionsActivity; it is matched only against requestCode, never against
     * mPicType.
     */
    private static final int ADD_OPTIONS_CODE = 2;

    /**
     * Set by whichever image list last opened the picker or the description editor, so a later
     * request from the other list overwrites it before its result is read.
     */
    private int mPicType;

    /**
     * Adapter position of the image whose description is being edited; captured before the editor
     * starts and used when request code 1 returns.
     */
    private int currentPos;

    private AddQuestionContract.Presenter presenter;

    /**
     * Shared state: filled by the text watchers, setQuestionType and save, replaced wholesale in
     * getIntentData when editing, and read by the presenter via getCommitBean.
     */
    private QuestionCommitBean mQuestionBean;

    private PicVideoAdapter picAdapterA;

    private PicVideoAdapter picAdapterQ;

    /**
     * 题目图片 *
     */
    private List<PicVideoData> mPicDataListQ;

    /**
     * 答案图片
     */
    private List<PicVideoData> mPicDataListA;

    /**
     * Paths of the question images, index-aligned with mPicDataListQ without its trailing
     * placeholder; every add, move and delete changes both lists at the same index.
     */
    private List<String> imageFilesQ;

    /**
     * Same layout for answer images; its size also lets an essay answer count as filled in
     * checkSave.
     */
    private List<String> imageFilesA;

    /**
     * Choice options, whose last entry is a placeholder created as Option(true, ""); checkSave and
     * the drag rules skip it and save removes it from the bean's copy.
     */
    private List<QuestionCommitBean.Option> mOptionsList;

    private ChoiceOptionsAdapter mOptionsAdapter;

    /**
     * True only when a bean arrived through QUESTION_BEAN; passed to presenter.addQuestion on
     * save.
     */
    private boolean mEditFlg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_question);
        unbinder = ButterKnife.bind(this);
        initData();
        initView();
        initQuestionRecyclerView();
        initAnswerRecyclerView();
        initOptionsRecyclerView();
        initListener();
        getIntentData();
    }

    /**
     * Starts with an empty bean; getIntentData may later replace it with a bean passed in for
     * editing.
     */
    private void initData(){
        mQuestionBean = new QuestionCommitBean();
        presenter = new AddQuestionPresenter(this,this);
    }

    private void initView(){
        // Starts as a new essay question with save disabled; checkSave turns it on once the essay
        // rule is met.
        mTvTitle.setText("添加题目");
        mBtnTopBarRight.setText("保存");
        mBtnTopBarRight.setEnabled(false);
        setQuestionType(ESSAY_QUESTION);
    }

    /**
     * A qbid extra sets the id on the new bean, but if QUESTION_BEAN is also present the bean is
     * replaced, so the id then comes from the passed bean instead. Because initListener has
     * already attached the text watchers, the setText calls in setViewFromBean fire them and
     * rewrite title and answer into the replaced bean.
     */
    private void getIntentData(){
        String id = getIntent().getStringExtra("qbid");
        if (!TextUtils.isEmpty(id)){
            mQuestionBean.qbId = id;
        }
        if (getIntent().getSerializableExtra(QUESTION_BEAN) != null) {
            mEditFlg = true;
            mQuestionBean = (QuestionCommitBean) getIntent().getSerializableExtra(QUESTION_BEAN);
            setViewFromBean(mQuestionBean);
        }
    }

    private void initListener(){
        // Caps the title at 20 characters and description and answer at 400, showing the given
        // message when the limit is hit; the description has no watcher and is only read in save.
        CommonUtil.setMaxInputFilter(this,mEtTitle,20,"不能超过20字");
        CommonUtil.setMaxInputFilter(this,mEtQuestionDescription,400,"不能超过400字");
        CommonUtil.setMaxInputFilter(this,mEtAnswer,400,"不能超过400字");
        mEtTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so a title of only spaces counts as empty in checkSave.
                mQuestionBean.title = mEtTitle.getText().toString().trim();
                checkSave();
            }
        });
        mEtAnswer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed as well; an answer of only spaces does not satisfy the essay rule unless
                // an answer image exists.
                mQuestionBean.answer = mEtAnswer.getText().toString().trim();
                checkSave();
            }
        });
    }

    /**
     * Decides whether the save button is enabled, with selected mirroring enabled for styling.
     * Essay: the title must be non-empty and there must be answer text or at least one answer
     * image, e.g. title "A", empty answer, one answer image gives enabled. Choice: every option
     * before the placeholder needs content or an image; the default list of two empty options plus
     * placeholder stops at index 0, so save stays disabled. Any other type string leaves the
     * button unchanged.
     */
    private void checkSave(){
        if (TextUtils.equals(mQuestionBean.questionType,ESSAY_QUESTION)){
            mBtnTopBarRight.setSelected(!TextUtils.isEmpty(mQuestionBean.title) &&
                    (!TextUtils.isEmpty(mQuestionBean.answer) || imageFilesA.size() > 0));
            mBtnTopBarRight.setEnabled(!TextUtils.isEmpty(mQuestionBean.title) &&
                    (!TextUtils.isEmpty(mQuestionBean.answer) || imageFilesA.size() > 0));
        } else if (TextUtils.equals(mQuestionBean.questionType,CHOICE_QUESTION)){
            boolean flg = true;
            // Stops one short of the end so the placeholder option is never tested.
            for (int i = 0; i < mOptionsList.size() - 1; i++) {
                if (TextUtils.isEmpty(mOptionsList.get(i).content) &&
                        TextUtils.isEmpty(mOptionsList.get(i).imgUrl)) {
                    flg = false;
                    break;
                }
            }
            mBtnTopBarRight.setSelected(flg && !TextUtils.isEmpty(mQuestionBean.title));
            mBtnTopBarRight.setEnabled(flg && !TextUtils.isEmpty(mQuestionBean.title));
        }
    }

    /**
     * The presenter pulls the bean through this after save has filled it.
     */
    @Override
    public QuestionCommitBean getCommitBean(){
        return mQuestionBean;
    }

    @OnClick({R.id.rl_choice_question,R.id.btn_top_bar_left,R.id.btn_top_bar_right,R.id.rl_essay_question})
    public void onViewClicked(View view) {
        // Both type tabs call setQuestionType, the left top-bar button closes without saving and
        // the right one saves.
        switch (view.getId()){
            case R.id.rl_choice_question:
                setQuestionType(CHOICE_QUESTION);
                break;
            case R.id.btn_top_bar_left:
                finish();
                break;
            case R.id.btn_top_bar_right:
                save();
                break;
            case R.id.rl_essay_question:
                setQuestionType(ESSAY_QUESTION);
                break;
                default:
                    break;
        }
    }

    /**
     * @param questionType 问题类型
     * */
    private void setQuestionType(String questionType){
        // Writes the type first because every following line reads it back from the bean. The
        // chosen tab is selected and gets the check-mark drawable with 4dp padding, the other
        // loses both; the options panel shows only for choice questions, where the answer loses
        // its required star and its hint marks it optional. checkSave runs last because the rules
        // differ by type.
        mQuestionBean.questionType = questionType;
        mRlEssayQuestion.setSelected(TextUtils.equals(questionType,ESSAY_QUESTION));
        mTvEssayQuestion.setCompoundDrawablesWithIntrinsicBounds(null,null, TextUtils.equals(mQuestionBean.questionType, ESSAY_QUESTION)?getResources().getDrawable(R.mipmap.duigou_type): null,null);
        mTvEssayQuestion.setCompoundDrawablePadding(ViewUtils.dp2px(this,TextUtils.equals(mQuestionBean.questionType, ESSAY_QUESTION)?4.0F:0.0F));
        mRlChoiceQuestion.setSelected(TextUtils.equals(mQuestionBean.questionType,CHOICE_QUESTION));
        mTvChoiceQuestion.setCompoundDrawablesWithIntrinsicBounds(null,null, TextUtils.equals(mQuestionBean.questionType, CHOICE_QUESTION)?getResources().getDrawable(R.mipmap.duigou_type): null,null);
        mTvChoiceQuestion.setCompoundDrawablePadding(ViewUtils.dp2px(this,TextUtils.equals(mQuestionBean.questionType, CHOICE_QUESTION)?4.0F:0.0F));
        mLlOptions.setVisibility(TextUtils.equals(mQuestionBean.questionType,CHOICE_QUESTION)?View.VISIBLE:View.GONE);
        mTvAnswerStar.setText(TextUtils.equals(mQuestionBean.questionType,CHOICE_QUESTION)?"":"*");
        mTvAnswerHint.setText(TextUtils.equals(mQuestionBean.questionType,ESSAY_QUESTION)?"答案及解析":"答案解析");
        mEtAnswer.setHint(TextUtils.equals(mQuestionBean.questionType,ESSAY_QUESTION)?"请输入答案及解题思路（必填）":"请输入解题思路（选填）");
        checkSave();
    }

    /**
     * Fills every view from a saved bean and switches the title to edit mode. The type is applied
     * before the lists are filled, so the final checkSave is what settles the save button.
     */
    private void setViewFromBean(QuestionCommitBean tempBean){
        mTvTitle.setText("修改题目");

        setQuestionType(tempBean.questionType);
        mEtTitle.setText(tempBean.title);
        mEtTitle.setSelection(mEtTitle.getText().length());

        mEtQuestionDescription.setText(tempBean.description);

        String[] questionImgDes;
        // The descriptions JSON is parsed afresh on every pass; index i of that array is paired
        // with path i, matching the order save wrote them, since getDescribes skips only the
        // trailing placeholder. With no stored JSON, an empty array of the same size gives each
        // image a null description.
        int size = tempBean.desImgList.size();
        for (int i = 0; i < size; i++) {
            if (!TextUtils.isEmpty(tempBean.questionImgDes)) {
                questionImgDes = new Gson().fromJson(tempBean.questionImgDes, String[].class);
            } else {
                questionImgDes = new String[size];
            }
            PicVideoData data = new PicVideoData(tempBean.desImgList.get(i), questionImgDes[i], false);
            addItemQ(data);
        }

        mEtAnswer.setText(tempBean.answer);

        String[] answerImgDes;
        // Same pairing of paths and description array for the answer images.
        for (int i = 0; i < tempBean.answerImgList.size(); i++) {
            if (!TextUtils.isEmpty(tempBean.answerImgDes)) {
                answerImgDes = new Gson().fromJson(tempBean.answerImgDes, String[].class);
            } else {
                answerImgDes = new String[tempBean.answerImgList.size()];
            }
            PicVideoData data = new PicVideoData(tempBean.answerImgList.get(i), answerImgDes[i], false);
            addItemA(data);
        }

        // The saved list had its placeholder removed by save, so it is appended again here; the
        // image flag turns on if any real option has an image.
        if(TextUtils.equals(tempBean.questionType,CHOICE_QUESTION)){
            mOptionsList.clear();
            mOptionsList.addAll(tempBean.optionList);
            mOptionsList.add(new QuestionCommitBean().new Option(true,""));
            for (int i = 0; i < mOptionsList.size() - 1; i++) {
                if (!TextUtils.isEmpty(mOptionsList.get(i).imgUrl)) {
                    mOptionsAdapter.setImgFlg(true);
                    break;
                }
            }
            mOptionsAdapter.notifyDataSetChanged();
        }

        checkSave();
    }

    /**
     * Inserts before the placeholder so it stays last, e.g. [img1, placeholder] becomes [img1,
     * img2, placeholder], and the path goes to the same index of imageFilesA.
     */
    public void addItemA(PicVideoData data) {
        mPicDataListA.add(mPicDataListA.size()-1,data);
        imageFilesA.add(data.imgPath);
        picAdapterA.notifyDataSetChanged();
    }

    public void addItemQ(PicVideoData data) {
        mPicDataListQ.add(mPicDataListQ.size()-1,data);
        imageFilesQ.add(data.imgPath);
        picAdapterQ.notifyDataSetChanged();
    }

    /**
     * Builds the answer image grid: 4 columns with 4dp side gaps, seeded with one isDefault
     * placeholder. Dragging starts only from onLongClick, never on the placeholder, and a drop
     * onto the placeholder's position is refused, so the placeholder always stays last.
     */
    private void initAnswerRecyclerView(){
        GridLayoutManager mGLayoutManager = new GridLayoutManager(AddQuestionActivity.this, 4);
        mRvAnswer.setLayoutManager(mGLayoutManager);
        mRvAnswer.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = SizeUtil.dip2px(AddQuestionActivity.this, 4);
                outRect.right = SizeUtil.dip2px(AddQuestionActivity.this, 4);
            }
        });

        mPicDataListA = new ArrayList<>();
        imageFilesA = new ArrayList<>();
        picAdapterA = new PicVideoAdapter();
        PicVideoData data = new PicVideoData();
        data.isDefault = true;
        mPicDataListA.add(data);
        picAdapterA.setListData(mPicDataListA);
        mRvAnswer.setAdapter(picAdapterA);
        final ItemTouchHelper touchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                return makeMovementFlags(ItemTouchHelper.LEFT|ItemTouchHelper.RIGHT|ItemTouchHelper.UP|ItemTouchHelper.DOWN,0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder src, RecyclerView.ViewHolder target) {
                int fromPosition = src.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                // Holders whose view type is 1 are left where they are; returning true without
                // touching the lists keeps data and adapter unchanged.
                if (target.getItemViewType() == 1 || src.getItemViewType() == 1) {
                    return true;
                }
                if (toPosition == mPicDataListA.size() - 1) {
                    return true;
                }
                // Removes and reinserts in both lists at the same indices so paths stay aligned
                // with the displayed items.
                PicVideoData toPicIm = mPicDataListA.remove(fromPosition);
                String imagePath = imageFilesA.remove(fromPosition);
                mPicDataListA.add(toPosition, toPicIm);
                imageFilesA.add(toPosition, imagePath);
                picAdapterA.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }
        });
        touchHelper.attachToRecyclerView(mRvAnswer);

        picAdapterA.setImgListener(new PicVideoAdapter.ImgListener() {
            @Override
            public void onClickButton() {
                // Caps the list at 9 images and asks the picker for only the remaining slots, e.g.
                // 3 images allow 6 more; the result arrives as request code 23.
                if(imageFilesA.size()>=9){
                    ToastUtil.toastCenter(AddQuestionActivity.this,"你最多只能选择9个图片");
                }else{
                    mPicType = PICA;
                    MatissePhotoHelper.selectPhoto(AddQuestionActivity.this, 9-imageFilesA.size(), MimeType.ofImage());
                }

            }

            @Override
            public void onClickImg(PicVideoData data, PicVideoViewHolder holder) {
                Intent intent = new Intent(AddQuestionActivity.this, PhotoVideoBrowserActivity.class);
                intent.putExtra("position",holder.getAdapterPosition());
                // The cast holds because imageFilesA is created as an ArrayList in this method.
                intent.putStringArrayListExtra("list", (ArrayList<String>) imageFilesA);
                // The description JSON from getDescribes lines up with the path list, so the
                // browser can show each image with its text.
                intent.putExtra("describe", getDescribes(mPicDataListA));
                startActivity(intent);
            }

            @Override
            public void onLongClick(PicVideoData data, PicVideoViewHolder holder) {
                if (holder.getAdapterPosition() < mPicDataListA.size() - 1) {
                    touchHelper.startDrag(holder);
                }
            }
        });

        picAdapterA.setDescListener(new PicVideoAdapter.DescListener() {

            @Override
            public void onClick(PicVideoData data, PicVideoViewHolder holder) {
                // Remembers the position and list before opening the editor, since
                // onActivityResult for request code 1 relies on both; descriptions are capped at
                // 100 characters and desc_type follows whether the item has a video path.
                currentPos = holder.getAdapterPosition();
                mPicType = PICA;
                Intent intent = new Intent(AddQuestionActivity.this, CreateShareAddDescActivity.class);
                intent.putExtra("arg_desc", data.description);
                intent.putExtra("des_length", 100);
                if (!TextUtils.isEmpty(data.videoPath)) {
                    intent.putExtra("desc_type", "video_desc");
                } else {
                    intent.putExtra("desc_type", "img_desc");
                }
                startActivityForResult(intent, 1);
            }
        });

        picAdapterA.setDelListener(new PicVideoAdapter.DelListener() {
            @Override
            public void onClick(PicVideoData data, PicVideoViewHolder holder) {
                // Removes the same index from both lists, then re-runs checkSave because removing
                // the last answer image can disable save for an essay question.
                int adapterPosition = holder.getAdapterPosition();
                mPicDataListA.remove(adapterPosition);
                imageFilesA.remove(adapterPosition);
                picAdapterA.setListData(mPicDataListA);
                picAdapterA.notifyItemRemoved(adapterPosition);
                checkSave();
            }
        });
    }

    /**
     * Mirrors initAnswerRecyclerView for the question images, tagging requests with PICQ; question
     * images play no part in checkSave, so its delete handler does not re-check.
     */
    private void initQuestionRecyclerView(){
        GridLayoutManager mGLayoutManager = new GridLayoutManager(AddQuestionActivity.this, 4);
        mRvQuestion.setLayoutManager(mGLayoutManager);
        mRvQuestion.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = SizeUtil.dip2px(AddQuestionActivity.this, 4);
                outRect.right = SizeUtil.dip2px(AddQuestionActivity.this, 4);
            }
        });

        mPicDataListQ = new ArrayList<>();
        imageFilesQ = new ArrayList<>();
        picAdapterQ = new PicVideoAdapter();
        PicVideoData data = new PicVideoData();
        data.isDefault = true;
        mPicDataListQ.add(data);
        picAdapterQ.setListData(mPicDataListQ);
        mRvQuestion.setAdapter(picAdapterQ);
        final ItemTouchHelper touchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                return makeMovementFlags(ItemTouchHelper.LEFT|ItemTouchHelper.RIGHT|ItemTouchHelper.UP|ItemTouchHelper.DOWN,0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder src, RecyclerView.ViewHolder target) {
                int fromPosition = src.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                if (target.getItemViewType() == 1 || src.getItemViewType() == 1) {
                    return true;
                }
                // Dropping onto the placeholder's slot is refused so the add placeholder stays at
                // the end.
                if (toPosition == mPicDataListQ.size() - 1) {
                    return true;
                }
                PicVideoData toPicIm = mPicDataListQ.remove(fromPosition);
                String imagePath = imageFilesQ.remove(fromPosition);
                mPicDataListQ.add(toPosition, toPicIm);
                imageFilesQ.add(toPosition, imagePath);
                picAdapterQ.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }
        });
        touchHelper.attachToRecyclerView(mRvQuestion);

        //图片列表点击事件
        picAdapterQ.setImgListener(new PicVideoAdapter.ImgListener() {
            @Override
            public void onClickButton() {
                if(imageFilesQ.size()>=9){
                    ToastUtil.toastCenter(AddQuestionActivity.this,"你最多只能选择9个图片");
                }else{
                    mPicType = PICQ;
                    // The remaining slot count, 9 minus current images, limits how many the picker
                    // returns.
                    MatissePhotoHelper.selectPhoto(AddQuestionActivity.this, 9-imageFilesQ.size(), MimeType.ofImage());
                }

            }

            @Override
            public void onClickImg(PicVideoData data, PicVideoViewHolder holder) {
                Intent intent = new Intent(AddQuestionActivity.this, PhotoVideoBrowserActivity.class);
                intent.putExtra("position",holder.getAdapterPosition());
                intent.putStringArrayListExtra("list", (ArrayList<String>) imageFilesQ);
                intent.putExtra("describe", getDescribes(mPicDataListQ));
                startActivity(intent);
            }

            @Override
            public void onLongClick(PicVideoData data, PicVideoViewHolder holder) {
                if (holder.getAdapterPosition() < mPicDataListQ.size() - 1) {
                    touchHelper.startDrag(holder);
                }
            }
        });

        picAdapterQ.setDescListener(new PicVideoAdapter.DescListener() {

            @Override
            public void onClick(PicVideoData data, PicVideoViewHolder holder) {
                currentPos = holder.getAdapterPosition();
                mPicType = PICQ;
                Intent intent = new Intent(AddQuestionActivity.this,CreateShareAddDescActivity.class);
                intent.putExtra("arg_desc", data.description);
                intent.putExtra("des_length",100);
                if (!TextUtils.isEmpty(data.videoPath)) {
                    intent.putExtra("desc_type","video_desc");
                } else {
                    intent.putExtra("desc_type","img_desc");
                }
                startActivityForResult(intent, 1);
            }
        });

        picAdapterQ.setDelListener(new PicVideoAdapter.DelListener() {
            @Override
            public void onClick(PicVideoData data, PicVideoViewHolder holder) {
                int adapterPosition = holder.getAdapterPosition();
                mPicDataListQ.remove(adapterPosition);
                imageFilesQ.remove(adapterPosition);
                picAdapterQ.setListData(mPicDataListQ);
                picAdapterQ.notifyItemRemoved(adapterPosition);
            }
        });
    }

    /**
     * Builds the options grid: 3 columns with 3dp side gaps, starting with two empty options plus
     * the placeholder. Options move by long-click drag like the image lists, and clearView redraws
     * every item once a drag ends.
     */
    private void initOptionsRecyclerView(){
        GridLayoutManager mGLayoutManager = new GridLayoutManager(AddQuestionActivity.this, 3);
        mRvOptions.setLayoutManager(mGLayoutManager);
        mRvOptions.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = SizeUtil.dip2px(AddQuestionActivity.this, 3);
                outRect.right = SizeUtil.dip2px(AddQuestionActivity.this, 3);
            }
        });

        mOptionsList = new ArrayList<>();
        mOptionsList.add(new QuestionCommitBean().new Option(false,""));
        mOptionsList.add(new QuestionCommitBean().new Option(false,""));
        mOptionsList.add(new QuestionCommitBean().new Option(true,""));
        mOptionsAdapter = new ChoiceOptionsAdapter(mOptionsList);
        mRvOptions.setAdapter(mOptionsAdapter);
        final ItemTouchHelper touchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                return makeMovementFlags(ItemTouchHelper.LEFT|ItemTouchHelper.RIGHT|ItemTouchHelper.UP|ItemTouchHelper.DOWN,0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder src, RecyclerView.ViewHolder target) {
                int fromPosition = src.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                if (target.getItemViewType() == 1 || src.getItemViewType() == 1) {
                    return true;
                }
                if (toPosition == mOptionsList.size() - 1) {
                    return true;
                }
                QuestionCommitBean.Option toPicIm = mOptionsList.remove(fromPosition);
                mOptionsList.add(toPosition, toPicIm);
                mOptionsAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                mOptionsAdapter.notifyDataSetChanged();
            }
        });
        touchHelper.attachToRecyclerView(mRvOptions);

        mOptionsAdapter.setOnClickListener(new ChoiceOptionsAdapter.OnClickListener() {
            @Override
            public void onLongClick(int position, ChoiceOptionsAdapter.CommonViewHolder holder) {
                if (holder.getAdapterPosition() < mOptionsList.size() - 1) {
                    touchHelper.startDrag(holder);
                }
            }

            @Override
            public void onOptionClick(int position) {
                // Both a tap on an option and the placeholder's button open the option editor with
                // the whole list, placeholder included; the clicked position is not used.
                Intent intent = new Intent(AddQuestionActivity.this, EditOptionsActivity.class);
                intent.putExtra("options_list", (Serializable)mOptionsList);
                startActivityForResult(intent, ADD_OPTIONS_CODE);
            }

            @Override
            public void onButtonClick() {
                Intent intent = new Intent(AddQuestionActivity.this, EditOptionsActivity.class);
                intent.putExtra("options_list", (Serializable)mOptionsList);
                startActivityForResult(intent, ADD_OPTIONS_CODE);
            }
        });
    }

    /**
     * Adds before the placeholder so it stays last.
     */
    private void addOptionItem(QuestionCommitBean.Option option){
        mOptionsList.add(mOptionsList.size() - 1,option);
        mOptionsAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a JSON array of image descriptions, skipping the trailing placeholder, with null or
     * empty descriptions written as "" and newlines removed. Example: [a with "x\ny", b with null,
     * placeholder] gives ["xy",""]. A list holding only the placeholder returns "".
     */
    public String getDescribes(List<PicVideoData> picList){
        if (picList.size() > 1){
            String describes[] = new String[picList.size()-1];
            for (int i = 0; i < picList.size() - 1; i++) {
                PicVideoData tempData = picList.get(i);
                if (!TextUtils.isEmpty(tempData.description)){
                    describes[i] = tempData.description;
                } else {
                    describes[i] = "";
                }
            }

            for (int i = 0; i < describes.length; i++) {
                describes[i] = describes[i].replace("\n", "");
            }
            return new Gson().toJson(describes);
        }else{
            return "";
        }

    }

    /**
     * Assigns a new 32-character UUID only when the bean has no id, so edits keep their id. It
     * then copies description, image paths, description JSON and options into the bean; options
     * are copied whatever the type, and the placeholder is removed from the bean's copy only,
     * leaving mOptionsList intact for further edits.
     */
    private void save() {
        if (TextUtils.isEmpty(mQuestionBean.qbId)) {
            mQuestionBean.qbId = CommonUtil.get32UUID();
        }

        // Unlike title and answer, the description is stored untrimmed.
        mQuestionBean.description = mEtQuestionDescription.getText().toString();
        mQuestionBean.desImgList.clear();
        mQuestionBean.desImgList.addAll(imageFilesQ);
        mQuestionBean.questionImgDes = getDescribes(mPicDataListQ);
        mQuestionBean.answerImgList.clear();
        mQuestionBean.answerImgList.addAll(imageFilesA);
        mQuestionBean.answerImgDes = getDescribes(mPicDataListA);
        mQuestionBean.optionList.clear();
        mQuestionBean.optionList.addAll(mOptionsList);
        mQuestionBean.optionList.remove(mQuestionBean.optionList.size() - 1);

        presenter.addQuestion(mEditFlg);
    }

    @Override
    public void onSuccess() {
        ToastUtil.toastCenter(this,"保存成功");
        Intent intent = new Intent();
        intent.putExtra("qbid",mQuestionBean.qbId);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void onFailUploadImg(String msg){
        Debug.log(d,msg);
        ToastUtil.toastCenter(this,"上传图片出错");
    }

    @Override
    public void onFail(String msg) {
        Debug.log(d,msg);
        ToastUtil.toastCenter(this,"保存失败");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode== RESULT_OK){
            switch (requestCode){
                case 1:
                    String desc = data.getStringExtra("arg_desc");
                    if (mPicType == PICQ) {
                        mPicDataListQ.get(currentPos).description = desc;
                        picAdapterQ.notifyItemChanged(currentPos);
                    } else if (mPicType == PICA) {
                        mPicDataListA.get(currentPos).description = desc;
                        picAdapterA.notifyItemChanged(currentPos);
                    }

                    break;
                case 23:
                    // Each picked path becomes a local image with an empty first field; only
                    // answer images re-run checkSave, as only they affect the essay rule.
                    for (int i = 0; i < Matisse.obtainPathResult(data,this).size(); i++) {
                        PicVideoData pvLocal = new PicVideoData("", Matisse.obtainPathResult(data,this).get(i),null,false);
                        if(mPicType == PICQ){
                            addItemQ(pvLocal);
                        }else if(mPicType == PICA){
                            addItemA(pvLocal);
                            checkSave();
                        }
                    }
                    break;
                case ADD_OPTIONS_CODE:
                    if (data != null) {
                        mOptionsList.clear();
                        // The returned list replaces the current one whole; the loops that follow
                        // and save still treat its last entry as the placeholder.
                        mOptionsList.addAll((List<QuestionCommitBean.Option>) data.getSerializableExtra("options_list"));
                        // The flag is reset before the scan, so it ends true only if some option
                        // before the placeholder has an image.
                        mOptionsAdapter.setImgFlg(false);
                        for (int i = 0; i < mOptionsList.size() - 1; i++) {
                            if (!TextUtils.isEmpty(mOptionsList.get(i).imgUrl)) {
                                mOptionsAdapter.setImgFlg(true);
                                break;
                            }
                        }
                        mOptionsAdapter.notifyDataSetChanged();
                        checkSave();
                    }
                    break;
                    default:
                        break;
            }
        }

    }
}
