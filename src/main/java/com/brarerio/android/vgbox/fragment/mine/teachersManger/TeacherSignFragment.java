/*
 * Edits a single teacher sign text and returns it to the calling activity. initData reads the
 * length limit from the INTRO_SIZE extra, 50 if absent, and the current text from TEACHER_SIGN.
 * initView caps the field at that limit, fills it, puts the cursor at the end, and keeps a count
 * label in step with typing. Shortly after the view is created, a timer asks KeyBoardUtils to show
 * the keyboard. A SaveDataEvent on the default EventBus returns the field text under TEACHER_SIGN
 * with RESULT_OK and finishes the activity.
 */
package com.brarerio.android.vgbox.fragment.mine.teachersManger;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.event.SaveDataEvent;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TeacherSignFragment extends FragmentBase {

    public static final String TAG = "TeacherExpFragment";

    @BindView(R.id.et_teacher_exp_detail)
    EditText mEtTeacherExpDetail;

    @BindView(R.id.tv_text_count)
    TextView mTvTextCount;

    private Unbinder unbinder;

    /**
     * Updated after every edit; saveData reads the field itself, not this copy.
     */
    private String sign = "";
    // 默认内容的最大字数
    private int size = 50;
    private Intent intent;

    /**
     * Intent extra key for the maximum length; a caller that leaves it out gets 50.
     */
    public static final String INTRO_SIZE = "intro_size";

    @Override
    protected void initData(@Nullable Bundle extras) {
        super.initData(extras);
        intent = getActivity().getIntent();
        size = intent.getIntExtra(INTRO_SIZE,50);
        sign = intent.getExtras().getString("TEACHER_SIGN");
    }

    @Nullable
    @Override
    protected Unbinder bindViews(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    protected void initView() {
        super.initView();
        // LengthFilter also applies to setText, so a prefilled sign longer than size is cut to its
        // first size characters.
        mEtTeacherExpDetail.setFilters(new InputFilter[]{new InputFilter.LengthFilter(size)});
        // When StringUtils.isEmptyString reports the sign empty, the field is set to an empty
        // string.
        mEtTeacherExpDetail.setText(!StringUtils.isEmptyString(sign) ? sign + "" : "");
        // Puts the cursor after the text, so typing appends.
        mEtTeacherExpDetail.setSelection(mEtTeacherExpDetail.getText().length());
        // Label shows length/limit; 12 characters under the default limit show 12/50.
        mTvTextCount.setText(mEtTeacherExpDetail.getText().length()+"/" +size);
        mEtTeacherExpDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mTvTextCount.setText(mEtTeacherExpDetail.getText().length()+"/" +size);

            }

            @Override
            public void afterTextChanged(Editable s) {
                sign =mEtTeacherExpDetail.getText()+"";

            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, contentView);
        EventBus.getDefault().register(this);
        // The task runs once, 300 ms later, on the timer's own thread, then cancels the timer.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                KeyBoardUtils.showInput(getActivity(),mEtTeacherExpDetail);
                timer.cancel();
            }
        }, 300);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_sign;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Subscribe
    public void onReceive(SaveDataEvent event) {
        saveData();
    }

    public void saveData() {
        // A new intent replaces the launch intent held in the field; the text is read from the
        // field at save time.
        intent = new Intent();
        intent.putExtra("TEACHER_SIGN",""+mEtTeacherExpDetail.getText().toString());
        getActivity().setResult(Activity.RESULT_OK,intent);
        getActivity().finish();
    }

}
