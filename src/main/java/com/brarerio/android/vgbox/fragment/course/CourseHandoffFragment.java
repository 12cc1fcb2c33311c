/*
 * Lets the user enter a refund amount, confirm it in a dialog and submit it, then leaves the
 * screen. newInstance stores an optional title hint that onViewCreated shows above the form.
 * onCreateView inflates the layout and finds the views by hand, wiring only the commit button to
 * onClick. A commit with an empty amount shows a toast; otherwise the dialog's confirm button
 * creates a CourseHandOffPresenter and passes it the amount, and either result callback backs out
 * of the activity.
 */
package com.brarerio.android.vgbox.fragment.course;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

public class CourseHandoffFragment extends FragmentBase implements CourseHandoffContact.ICourseHandoffView,View.OnClickListener{

    private View view;
    private EditText mEtMonkey;
    private TextView mTvLeft;
    private TextView mTvCommit;
    private String monkey;
    private TextView mTvHintTop;
    private CourseHandOffPresenter courseHandOffPresenter;
    private String hint;

    /**
     * getArguments is non-null when the fragment comes from newInstance, which always sets a
     * bundle, even an empty one.
     */
    private void initPageData() {
        Bundle bundle = getArguments();
        hint = bundle.getString("titleHint");
    }

    private void loadPageData() {
        if (hint != null) {
            mTvHintTop.setText("" + hint);
        }
    }

    @Nullable
    @Override
    protected Unbinder onBindViews(View view) {
        return ButterKnife.bind(this,view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_handoff;
    }

    /**
     * The key is omitted when titleHint is null. loadPageData then leaves the hint from the layout in
     * place.
     */
    public static final CourseHandoffFragment newInstance(String titleHint){
        CourseHandoffFragment fragment = new CourseHandoffFragment();
        Bundle bundle = new Bundle(2);
        if (titleHint != null) {
            bundle.putString("titleHint", titleHint);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Only the commit button is given this listener in onCreateView, so tv_commit is the only id
     * that reaches here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
                saveData();
                break;
        }
    }

    private void saveData(){
        // The amount is captured before the dialog opens, so saveMonekey submits the value that
        // was checked here.
        monkey=mEtMonkey.getText().toString();
        if(StringUtils.isEmptyString(monkey)){
            ToastUtil.toastCenter(getActivity(),"退费金额不为空");
        }else{
            DialogUtil.showAcceptDialog(getActivity(),"提交后不可更改，您确认要退费吗?", "确认", "取消", new DialogUtil.CommonHintCallBack() {
                @Override
                public void onRightClick() {
                    saveMonekey();
                }

                // The left button does nothing here, so nothing is submitted.
                @Override
                public void onLeftClick() {

                }
            });
        }
    }

    private void saveMonekey(){
        // A new presenter is built on every confirmed submit.
        courseHandOffPresenter=new CourseHandOffPresenter(this);
        courseHandOffPresenter.saveData( monkey);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with a null parent and stores the result in the inherited rootView field.
        rootView = inflater.inflate(getLayoutId(), null);
        mTvHintTop = (TextView) rootView.findViewById(R.id.tv_hint_top);
        mTvLeft = (TextView) rootView.findViewById(R.id.tv_left);
        mEtMonkey = (EditText) rootView.findViewById(R.id.et_monkey);
        mTvCommit = (TextView) rootView.findViewById(R.id.tv_commit);
        mTvCommit.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before loadPageData, which reads the hint that initPageData sets.
        initPageData();
        loadPageData();
    }

    @Override
    public void saveDataSucess() {
        getActivity().onBackPressed();
    }

    /**
     * Failure leaves the screen just as success does; the message is not displayed.
     */
    @Override
    public void saveDataFailed(String message) {
        getActivity().onBackPressed();
    }
}
