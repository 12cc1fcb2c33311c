/*
 * A fragment for editing up to four short teaching-style tags. It is prefilled from a serialized
 * TeachStyleMsg in the host activity's intent. Each tag's EditText, over-length hint, status icon
 * and icon area are wrapped in a TagBean, which tracks whether the text is at most four characters
 * long and redraws the icon when the field loses focus. A SaveDataEvent posted on the default
 * EventBus, or a direct saveData call, runs saveTags. saveTags stops while any tag is invalid;
 * otherwise it packs the four trimmed texts into a DataBean for TeacherStylePresenter. initViews
 * fills the fields before building the TagBeans, and creates the presenter that saveTags needs.
 */
package com.brarerio.android.vgbox.fragment.mine.teachersManger;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.event.SaveDataEvent;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TeacherStyleFragment extends FragmentBase implements TeacherMsgContact.ITeacherView {

    /**
     * Views assigned by the generated binding class; unbind in onDestroyView sets every one of
     * them back to null.
     */
    @BindView(R.id.tv_hint_top)
    TextView mTvHintTop;
    @BindView(R.id.et_tag1)
    EditText mEtTag1;
    @BindView(R.id.img_input_status1)
    ImageView mImgInputStatus1;
    @BindView(R.id.rl_img1)
    RelativeLayout mRlImg1;
    @BindView(R.id.tv_over_hint1)
    TextView mTvOverHint1;
    @BindView(R.id.tv_tag2)
    TextView mTvTag2;
    @BindView(R.id.et_tag2)
    EditText mEtTag2;
    @BindView(R.id.img_input_status2)
    ImageView mImgInputStatus2;
    @BindView(R.id.rl_img2)
    RelativeLayout mRlImg2;
    @BindView(R.id.tv_over_hint2)
    TextView mTvOverHint2;
    @BindView(R.id.tv_tag3)
    TextView mTvTag3;
    @BindView(R.id.et_tag3)
    EditText mEtTag3;
    @BindView(R.id.img_input_status3)
    ImageView mImgInputStatus3;
    @BindView(R.id.rl_img3)
    RelativeLayout mRlImg3;
    @BindView(R.id.tv_over_hint3)
    TextView mTvOverHint3;
    @BindView(R.id.tv_tag4)
    TextView mTvTag4;
    @BindView(R.id.et_tag4)
    EditText mEtTag4;
    @BindView(R.id.img_input_status4)
    ImageView mImgInputStatus4;
    @BindView(R.id.rl_img4)
    RelativeLayout mRlImg4;
    @BindView(R.id.tv_over_hint4)
    TextView mTvOverHint4;


    private View view;

    /**
     * Null when the intent's extras hold nothing under the key, and then initViews leaves all four
     * fields empty.
     */
    private TeacherMsgBean.TeachStyleMsg teachStyle;
    /**
     * Written only by saveTags, each holding the trimmed text of its field at the moment of the
     * last save attempt that passed validation.
     */
    private String styleTag1;
    private String styleTag2;
    private String styleTag3;
    private String styleTag4;

    private Unbinder unbinder;

    /**
     * One TagBean per tag row, added in row order 1 to 4 by initTagsListener; saveTags walks this
     * list to check validity.
     */
    private List<TagBean> tagBeanList = new ArrayList<>();
    private TeacherStylePresenter teacherStylePresenter;

    @Override
    protected void loadArguments(@Nullable Bundle savedInstanceState) {
        super.loadArguments(savedInstanceState);
        // Reads from the launching activity's intent extras, not from the fragment's own
        // arguments.
        teachStyle = (TeacherMsgBean.TeachStyleMsg) getActivity().getIntent().getExtras().getSerializable("TEACHER_TEACHSTYLE");
    }

    @Nullable
    @Override
    protected Unbinder bindViews(View view) {
        return ButterKnife.bind(this,view);
    }

    @Override

    protected void initViews() {
        super.initViews();
        // Parsed as HTML so the two example words inside font tags show in the given colour.
        mTvHintTop.setText(Html.fromHtml("添加短标签更加全面展示个人教学优势。例如：<font color='#1797ce'>启发性强</font>/<font color='#1797ce'>亲和力强 </font>等。"));
        if (teachStyle != null) {
            // The nested length checks fill the fields in order: an array of two fills tags 1 and
            // 2 and leaves 3 and 4 empty, and entries past the fourth are ignored.
            String[] styles = teachStyle.getmTeachStyle();
            if (styles.length > 0) {
                mEtTag1.setText(styles[0]);
                mEtTag1.clearFocus();
                if (styles.length > 1) {
                    mEtTag2.setText(styles[1]);
                    mEtTag2.clearFocus();
                    if (styles.length > 2) {
                        mEtTag3.setText(styles[2]);
                        mEtTag3.clearFocus();
                        if (styles.length > 3) {
                            mEtTag4.setText(styles[3]);
                            mEtTag4.clearFocus();
                        }
                    }
                }
            }
        }
        // Runs after prefilling, so each TagBean constructor's refreshStatus sees the loaded text;
        // a loaded five-character tag starts invalid and shows the tips icon.
        initTagsListener();
        teacherStylePresenter = new TeacherStylePresenter(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here, and registering with EventBus, are both undone in onDestroyView so that
        // events stop reaching a fragment whose views are gone.
        unbinder = ButterKnife.bind(this, view);
        // EventBus accepts the registration because onReceive carries @Subscribe.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // After this, the bound view fields are null.
        unbinder.unbind();
    }

    @Subscribe
    public void onReceive(SaveDataEvent event) {
        saveData(true);
    }

    //初始化每一个tag标签及其相关组件
    private void initTagsListener() {
        // Each TagBean pairs one EditText with its own hint, icon and clickable icon area, and
        // attaches its listeners in its constructor.
        tagBeanList.add(new TagBean(mEtTag1, mTvOverHint1, mImgInputStatus1, mRlImg1));
        tagBeanList.add(new TagBean(mEtTag2, mTvOverHint2, mImgInputStatus2, mRlImg2));
        tagBeanList.add(new TagBean(mEtTag3, mTvOverHint3, mImgInputStatus3, mRlImg3));
        tagBeanList.add(new TagBean(mEtTag4, mTvOverHint4, mImgInputStatus4, mRlImg4));
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_teacherstyle;
    }

    @Override
    public void saveSucess(boolean isSaved) {
    }

    @Override
    public void loadDataSucesed() {


    }

    @Override
    public void saveFailed(String msg) {
    }

    @Override
    public void loadDataFailed() {

    }

    /**
     * 校验Tag是否合法
     */
    class TagBean {

        /**
         * Views belonging to one tag row, held so the listeners below can update them.
         */
        EditText editText;
        ImageView statusImage;
        TextView overHint;
        RelativeLayout imgLayout;
        /**
         * True when the text is 0 to 4 characters long; saveTags reads it through isInputValidate.
         */
        boolean valid = true;
        /**
         * Mirrors the EditText's focus, so the icon area acts as a clear button only while the
         * field is being edited.
         */
        boolean focused = false;

        TagBean(EditText editText, TextView overHint, ImageView statusImage, RelativeLayout imgLayout) {
            this.editText = editText;
            this.statusImage = statusImage;
            this.overHint = overHint;
            this.imgLayout = imgLayout;
            // Starts with the hint hidden and the delete icon, then lets refreshStatus pick the
            // real state from the current text.
            overHint.setVisibility(View.INVISIBLE);
            statusImage.setImageResource(R.mipmap.delete_enrollstudents);
            refreshStatus();
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Validity follows every edit at once, while the icon and hint change only
                    // when focus leaves the field. Typing a fifth character sets valid to false,
                    // so a save during editing is blocked.
                    if (editText.length() > 4) {
                        valid = false;
                    } else if (editText.length() > 0) {
                        valid = true;
                    } else if (editText.length() == 0) {
                        valid = true;
                    }
                }
            });
            editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // While editing, the icon always shows delete and the over-length hint is
                    // hidden, whatever the length.
                    if (hasFocus) {
                        overHint.setVisibility(View.INVISIBLE);
                        statusImage.setVisibility(View.VISIBLE);
                        statusImage.setImageResource(R.mipmap.delete_enrollstudents);
                        focused = true;
                    } else {
                        focused = false;
                        // On losing focus, the icon and hint are redrawn from the final text.
                        TagBean.this.refreshStatus();
                    }
                }
            });
            imgLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on the icon area do nothing when the field is unfocused, when the icon
                    // shows the pass or tips state.
                    if (focused) editText.setText("");
                }
            });
            editText.clearFocus();
        }

        //刷新当前item状态
        void refreshStatus() {
            // Three cases by length: more than 4 (e.g. 5) shows the hint and tips icon and marks
            // the tag invalid; 1 to 4 shows the pass icon; 0 hides the icon. Length counts UTF-16
            // units, so four CJK characters still pass.
            if (editText.length() > 4) {
                overHint.setVisibility(View.VISIBLE);
                statusImage.setVisibility(View.VISIBLE);
                statusImage.setImageResource(R.mipmap.tips_enrollstudents);
                valid = false;
            } else if (editText.length() > 0) {
                overHint.setVisibility(View.INVISIBLE);
                statusImage.setVisibility(View.VISIBLE);
                statusImage.setImageResource(R.mipmap.through_enrollstudents);
                valid = true;
            } else if (editText.length() == 0) {
                overHint.setVisibility(View.INVISIBLE);
                statusImage.setVisibility(View.INVISIBLE);
                valid = true;
            }
        }

        //判断tag是否合法
        public boolean isInputValidate() {
            // Returns the value set by the last edit or refresh, not a fresh check of the text.
            return valid;
        }
    }

    //保存数据
    private void saveTags() {
        // The first invalid tag aborts the whole save with a centered toast; nothing is sent to
        // the presenter.
        for (TagBean item : tagBeanList) {
            if (!item.isInputValidate()) {
                ToastUtil.toastCenter(getActivity(), "请确认所填写的标签正确");
                return;
            }
        }
        // Trimmed, so surrounding spaces are not saved. Note that validity was judged on the
        // untrimmed length.
        styleTag1 = mEtTag1.getText().toString().trim();
        styleTag2 = mEtTag2.getText().toString().trim();
        styleTag3 = mEtTag3.getText().toString().trim();
        styleTag4 = mEtTag4.getText().toString().trim();

        TeacherMsgBean.DataBean mDataBean = new TeacherMsgBean.DataBean();
        TeacherMsgBean.TeachStyleMsg teachStyleMsg = new TeacherMsgBean.TeachStyleMsg();
        // Always holds four entries in field order; empty fields stay in the array as empty
        // strings rather than being dropped.
        teachStyleMsg.setmTeachStyler(new String[]{styleTag1 + "", styleTag2 + "", styleTag3 + "", styleTag4 + ""});
        mDataBean.setTeachStyleMsg(teachStyleMsg);
        // Hands the result to the presenter with the submit flag fixed to true.
        teacherStylePresenter.upLoadData(getActivity(), mDataBean, true);

    }

    @Override
    public void saveData(boolean isSubmmit) {
        // Whichever flag is passed, both the event path and direct callers run the same validation
        // and save.
        saveTags();
    }
}
