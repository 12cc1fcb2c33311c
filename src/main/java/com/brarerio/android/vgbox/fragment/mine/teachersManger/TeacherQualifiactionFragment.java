/*
 * Lets the user edit up to six teacher qualification entries and hands them back to the calling
 * activity. initData reads a qualification object from the activity's intent extras. initView
 * pairs each EditText with its clear image in a TagBean, fills the fields from that object's
 * array, and then creates the presenter. A SaveDataEvent on the default EventBus runs saveData,
 * which gathers the six trimmed texts into a new DataBean and passes it to the presenter's
 * upLoadData. A save event that arrives before initView finds an empty tag list, so nothing is
 * sent.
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

/**
 * Implements the teacher view contract, but only saveData does any work; the load and save result
 * callbacks are empty.
 */
public class TeacherQualifiactionFragment extends FragmentBase implements TeacherMsgContact.ITeacherView {

    public static final String TAG = "TeacherQualifiactionFragment";

    @BindView(R.id.et_qualification1)
    EditText mEtqualification1;

    @BindView(R.id.et_qualification2)
    EditText mEtqualification2;

    @BindView(R.id.et_qualification3)
    EditText mEtqualification3;

    @BindView(R.id.et_qualification4)
    EditText mEtqualification4;

    @BindView(R.id.et_qualification5)
    EditText mEtqualification5;

    @BindView(R.id.et_qualification6)
    EditText mEtqualification6;

    @BindView(R.id.tv_hint_top)
    TextView mTvHintTop;

    @BindView(R.id.img_input_status1)
    ImageView mImgInputStatus1;

    @BindView(R.id.img_input_status2)
    ImageView mImgInputStatus2;

    @BindView(R.id.img_input_status3)
    ImageView mImgInputStatus3;

    @BindView(R.id.img_input_status4)
    ImageView mImgInputStatus4;

    @BindView(R.id.img_input_status5)
    ImageView mImgInputStatus5;

    @BindView(R.id.img_input_status6)
    ImageView mImgInputStatus6;
    /**
     * Created at the end of initView with this fragment as its view; saveTags uses it to return
     * the result.
     */
    private TeacherQualificationPresenter teacherQualificationPresenter;

    private Unbinder unbinder;
    private List<TagBean> tagBeanList = new ArrayList<>();
    /**
     * Working copies of the trimmed field texts, overwritten on every save before they are copied
     * into the array.
     */
    private String stylequalification1,stylequalification2,stylequalification3,stylequalification4,
            stylequalification5,stylequalification6;
    /**
     * Qualification object that the launching activity passes under the
     * TEACHER_QUALIFICATION_PROVE extra; when it is null, the fields start empty.
     */
    private TeacherMsgBean.TeachQualificationMsg teachQualificationMsg;



    /**
     * Pairs one qualification EditText with its ImageView. The image is visible only while the
     * field holds text, and tapping it clears the field.
     */
    class TagBean{

        EditText editText;

        ImageView statusImage;
        /**
         * saveTags reads this through isInputValidate; a false value makes it show a toast in
         * place of uploading.
         */
        boolean inputValid = true;
        TagBean(final EditText editText, final ImageView img){
            this.editText = editText;
            this.statusImage = img;
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Any non-empty text, even whitespace alone, shows the image. An empty field
                    // hides it with GONE, so it takes no layout space.
                    if(s != null && s.length() > 0){
                        img.setVisibility(View.VISIBLE);
                    }else{
                        img.setVisibility(View.GONE);
                    }
                }
            });

            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Setting empty text fires afterTextChanged above, which then hides this same
                    // image.
                    editText.setText("");
                }
            });

        }

        public boolean isInputValidate(){

            return inputValid;

        }

    }

    /**
     * Must run after the views are bound, because each TagBean attaches listeners to the field and
     * image it receives; list order follows field order 1 to 6.
     */
    private void initTagsListener(){

        tagBeanList.add(new TagBean(mEtqualification1,mImgInputStatus1));
        tagBeanList.add(new TagBean(mEtqualification2,mImgInputStatus2));
        tagBeanList.add(new TagBean(mEtqualification3,mImgInputStatus3));
        tagBeanList.add(new TagBean(mEtqualification4,mImgInputStatus4));
        tagBeanList.add(new TagBean(mEtqualification5,mImgInputStatus5));
        tagBeanList.add(new TagBean(mEtqualification6,mImgInputStatus6));

    }

    /**
     * Each field is trimmed and prefixed with an empty string, so every slot holds a string and an
     * empty field gives "" rather than null.
     */
    private void saveTags(){

        for(TagBean bean : tagBeanList){
            if(bean.isInputValidate()){

                stylequalification1 = mEtqualification1.getText().toString().trim();
                stylequalification2 = mEtqualification2.getText().toString().trim();
                stylequalification3 = mEtqualification3.getText().toString().trim();
                stylequalification4 = mEtqualification4.getText().toString().trim();
                stylequalification5 = mEtqualification5.getText().toString().trim();
                stylequalification6 = mEtqualification6.getText().toString().trim();

                TeacherMsgBean.DataBean dataBean = new TeacherMsgBean.DataBean();
                TeacherMsgBean.TeachQualificationMsg teachQualificationMsg = new TeacherMsgBean.TeachQualificationMsg();
                // Fixed length of six, one slot per field in order. For example, fields "A" and "
                // B " followed by four empty ones give {"A","B","","","",""}.
                String[] ct = new String[6];
                ct[0]=""+stylequalification1;
                ct[1]=""+stylequalification2;
                ct[2]=""+stylequalification3;
                ct[3]=""+stylequalification4;
                ct[4]=""+stylequalification5;
                ct[5]=""+stylequalification6;
                teachQualificationMsg.setmTeachQualification(ct);
                dataBean.setTeachQulificationMsg(teachQualificationMsg);
                // true is passed as isNeedToastSucess; the presenter then sets this activity's
                // result and finishes it.
                teacherQualificationPresenter.upLoadData(getActivity(),dataBean,true);
            }else{
                // Centered toast asking the user to confirm that the tags entered are correct.
                ToastUtil.toastCenter(getActivity(),"请确认所填写的标签正确");
            }
        }

    }

    @Override
    protected void initData(@Nullable Bundle extras) {
        super.initData(extras);
        // Read from the hosting activity's intent, not from the extras bundle passed to this
        // method.
        teachQualificationMsg = (TeacherMsgBean.TeachQualificationMsg) getActivity().getIntent().getExtras().
                getSerializable("TEACHER_QUALIFICATION_PROVE");
    }

    @Nullable
    @Override
    protected Unbinder bindViews(View view) {
        return ButterKnife.bind(this,view);
    }

    @Override
    protected void initView() {
        super.initView();
        // The two example qualifications are wrapped in font tags, so Html.fromHtml shows them in
        // the given blue color.
        String text = "添加资格证明提升个人影响力和竞争力。例如："+"<font color='#1797ce'>"+
                "国家高级教师资格证"+"</font>"+"/"+"<font color='#1797ce'>"+"特级音乐教师 "+
                "</font>"+"等。";
        mTvHintTop.setText(Html.fromHtml(text));

        // Listeners are attached before the fields are filled, so any prefilled text shows its
        // field's clear image right away.
        initTagsListener();
        if (teachQualificationMsg!=null){
            String[] ct = teachQualificationMsg.getmTeachQualification();
            // Fills the fields in order and stops at the array's length. A three-entry array fills
            // fields 1 to 3 and leaves 4 to 6 empty; entries past the sixth are ignored.
            if (ct!=null&&ct.length>0){
                mEtqualification1.setText(ct[0]);
                if (ct.length>1){
                    mEtqualification2.setText(ct[1]);
                    if (ct.length>2){
                        mEtqualification3.setText(ct[2]);
                        if (ct.length>3){
                            mEtqualification4.setText(ct[3]);
                            if (ct.length>4){
                                mEtqualification5.setText(ct[4]);
                                if (ct.length>5){
                                    mEtqualification6.setText(ct[5]);
                                }
                            }
                        }
                    }
                }
            }

        }
        teacherQualificationPresenter = new TeacherQualificationPresenter(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, contentView);
        // Registered here and unregistered in onDestroyView, so save events are handled only while
        // the view exists.
        EventBus.getDefault().register(this);
        return contentView;
    }

    @Subscribe
    public void onReceive(SaveDataEvent event) {
        // Any SaveDataEvent on the default bus starts a save.
        saveData(true);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_qualification;
    }

    @Override
    public void loadDataSucesed() {
    }

    @Override
    public void loadDataFailed() {

    }

    @Override
    public void saveData(boolean isNeedToastSucess) {
        // The flag is not passed on; saveTags always hands true to the presenter.
        saveTags();
    }

    @Override
    public void saveSucess(boolean isSucess) {

    }

    @Override
    public void saveFailed(String text) {

    }

}
