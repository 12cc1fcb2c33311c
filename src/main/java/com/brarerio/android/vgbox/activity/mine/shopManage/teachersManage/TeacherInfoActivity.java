/*
 * Shows one teacher-profile editing screen, chosen by the flags of the launching intent:
 * loadFragment reads those flags and an "intro_size" extra, sets the title and puts the matching
 * fragment into the fl_teacher_detail container. The save button does no saving here; it posts a
 * SaveDataEvent on the default EventBus so that subscribers to that event can act on it. The
 * refresh subscriber takes view ids from a FragmentEvent and hands them to the EditTextActivity
 * base through hideSoftByEditViewIds. A touch-down while some view has focus hides the soft
 * keyboard.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.teachersManage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatEditText;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.event.BaseEvent;
import com.brarerio.android.vgbox.event.FragmentEvent;
import com.brarerio.android.vgbox.event.SaveDataEvent;
import com.brarerio.android.vgbox.fragment.mine.teachersManger.TeacherExpFragment;
import com.brarerio.android.vgbox.fragment.mine.teachersManger.TeacherGratituteFragment;
import com.brarerio.android.vgbox.fragment.mine.teachersManger.TeacherQualifiactionFragment;
import com.brarerio.android.vgbox.fragment.mine.teachersManger.TeacherSignFragment;
import com.brarerio.android.vgbox.fragment.mine.teachersManger.TeacherStyleFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TeacherInfoActivity extends EditTextActivity implements View.OnClickListener{
    private static final String TAG = "TeacherInfoActivity";
    private int flag;
    private ImageView mImgBack;
    private TextView mTitle;
    private TextView mTvSave;
    private FrameLayout mFlTeacherDetail;
    private Intent intent;
    /**
     * Default intro length, also used when the launching intent carries no "intro_size" extra.
     */
    private int introSize = 30;
    private EventBus eventBus;

    /**
     * Stays null until a FragmentEvent reaches refresh, and is handed to the base class as it is.
     */
    private int[] Ids;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_detail);
        initView();
        loadFragment();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Must run before loadFragment, because loadFragment writes into mTitle.
     */
    private void initView() {
        mImgBack = (ImageView) findViewById(R.id.img_back);
        mImgBack.setOnClickListener(this);
        mTitle = (TextView) findViewById(R.id.title);
        mTvSave = (TextView) findViewById(R.id.tv_save);
        mTvSave.setOnClickListener(this);
        mFlTeacherDetail = (FrameLayout) findViewById(R.id.fl_teacher_detail);
    }
    /**
     * 根据不用跳转加载相应Fragment
     */
    private void loadFragment(){
        intent = getIntent();
        introSize = intent.getIntExtra("intro_size",30);
        // The intent's flags act as a screen selector, so flag 3 opens the experience fragment. A
        // value outside 1, 2, 3, 5, 6 and 7 adds no fragment, leaves the title unchanged and
        // commits an empty transaction.
        flag = intent.getFlags();
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        switch (flag){
            case 1:
                mTitle.setText(getString(R.string.teacher_teachstyle));
                transaction.replace(R.id.fl_teacher_detail,new TeacherStyleFragment());
                break;
            case 3:
                mTitle.setText(getString(R.string.teacher_exp));
                transaction.replace(R.id.fl_teacher_detail,new TeacherExpFragment());
                break;
            case 2:
                mTitle.setText(getString(R.string.teacher_graduate_institutions));
                transaction.replace(R.id.fl_teacher_detail,new TeacherGratituteFragment());
                break;
            case 6:
                mTitle.setText("资格证明");
                transaction.replace(R.id.fl_teacher_detail,new TeacherQualifiactionFragment());
                break;
            // Flags 5 and 7 share TeacherSignFragment and differ only in the title: 5 shows the
            // personal signature title and 7 the personal introduction title.
            case 5:
            case 7:
                mTitle.setText(flag == 5 ? "个性签名" : "个人简介");
                Bundle bundle = new Bundle();
                bundle.putInt("intro_size",introSize);
                transaction.replace(R.id.fl_teacher_detail,new TeacherSignFragment());
                break;
        }
        // The commit is scheduled rather than run at once, so the fragment is attached after
        // onCreate returns.
        transaction.commit();
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return Ids;
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Acting only on ACTION_DOWN hides the keyboard once per gesture, not on every move event.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v != null) {
                if (!(v instanceof EditText)|| !(v instanceof AppCompatEditText)) {
                    InputMethodManager imm = (InputMethodManager) this
                            .getSystemService(INPUT_METHOD_SERVICE);
                    // The focused view's window token identifies the window whose keyboard should
                    // close, and HIDE_NOT_ALWAYS leaves a keyboard that the user opened
                    // explicitly.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
        // The event is always passed on, so taps still reach the views after the keyboard is
        // hidden.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_save:
                EventBus.getDefault().post(new SaveDataEvent());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Receives every BaseEvent delivered to this activity, but only a FragmentEvent changes Ids;
     * other event types are just logged.
     */
    @Subscribe
    public void refresh(BaseEvent event)
    {
        Debug.log(TAG,"onEventMainThread() returned: ====");

        if(event instanceof FragmentEvent)
        {
            Ids = ((FragmentEvent)event).getIds();
            Debug.log(TAG,"onEventMainThread() returned: " + Ids.toString());
        }
    }

}
