/*
 * Lets the user edit two text values, a gratitute and a major. Each has a clear icon that is
 * visible only while its own field has focus. The fragment creates its presenter in initData,
 * subscribes to EventBus when its view is created and unsubscribes when the view is destroyed.
 * When a SaveDataEvent arrives, saveData reads both fields into a TeacherMsgBean.DataBean and
 * passes it to the presenter, which sets it as the activity result and finishes the activity.
 */
package com.brarerio.android.vgbox.fragment.mine.teachersManger;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.event.FragmentEvent;
import com.brarerio.android.vgbox.event.SaveDataEvent;
import com.brarerio.android.vgbox.fragment.FragmentBase;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TeacherGratituteFragment extends FragmentBase implements TeacherMsgContact.ITeacherView {

    @BindView(R.id.et_teacher_gratitute)
    EditText mEtTeacherGratitute;
    @BindView(R.id.img_gratute_clear)
    ImageView mImgGratuteClear;
    @BindView(R.id.et_teacher_major)
    EditText mEtTeacherMajor;
    @BindView(R.id.img_major_clear)
    ImageView mImgMajorClear;

    private Unbinder unbinder;

    private View view;
    /**
     * Emptied by the clear icons and overwritten from the editors on each save. These start as
     * empty strings and are never null.
     */
    private String mGratitute = "";
    private String mMajor = "";
    private TeacherGratitutePresenter teacherGratitutePresenter;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        teacherGratitutePresenter = new TeacherGratitutePresenter(this);
        teacherGratitutePresenter.loadData();
    }

    @Nullable
    @Override
    protected Unbinder bindViews(View rootView) {
        return ButterKnife.bind(this, rootView);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Announces the ids of both editors to EventBus subscribers. It runs while listeners are
        // set up, before any user input.
        EventBus.getDefault().post(new FragmentEvent(new int[]{R.id.et_teacher_gratitute, R.id.et_teacher_major}));
        mEtTeacherMajor.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Checked because unbind nulls this field, and a focus change arriving after that
                // would otherwise throw NullPointerException.
                if (null != mImgMajorClear)
                    mImgMajorClear.setVisibility(b ? View.VISIBLE : View.INVISIBLE);
            }
        });
        mEtTeacherGratitute.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (null != mImgGratuteClear)
                    mImgGratuteClear.setVisibility(b ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teachergratitute;
    }

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Paired with unregister in onDestroyView. EventBus throws if the same object is
        // registered twice, so each view must be destroyed before the next registration.
        EventBus.getDefault().register(this);
        Debug.log("TeachGratituteFragment", "注册eventbus");

        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        Debug.log("TeachGratituteFragment", "销毁eventbus");
        // Releases the binding made in onCreateView. Calling unbind again on the same binding
        // throws IllegalStateException.
        unbinder.unbind();
    }

    @Subscribe
    public void onReceive(SaveDataEvent event) {
        // Every save request is treated as a finishing save, so the screen closes after returning
        // its data.
        saveData(true);
    }


    @OnClick({R.id.img_gratute_clear, R.id.img_major_clear})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_gratute_clear:
                mEtTeacherGratitute.setText("");
                mGratitute = "";
                break;
            case R.id.img_major_clear:
                mEtTeacherMajor.setText("");
                mMajor = "";
                break;
            default:
                break;
        }

    }

    @Override
    public void loadDataSucesed() {

    }

    @Override
    public void loadDataFailed() {

    }

    @Override
    public void saveSucess(boolean isFinish) {

    }

    @Override
    public void saveFailed(String msg) {

    }

    /**
     * Reads the editors at call time rather than relying on the cached strings, so the result
     * reflects what is on screen. Only the gratitute part of the DataBean is filled. getActivity
     * must return the hosting Activity, because the presenter casts it.
     */
    @Override
    public void saveData(boolean isFinish) {
        TeacherMsgBean.DataBean data = new TeacherMsgBean.DataBean();
        TeacherMsgBean.GratituteTeachMsg temp = new TeacherMsgBean.GratituteTeachMsg();
        mGratitute = mEtTeacherGratitute.getText().toString();
        mMajor = mEtTeacherMajor.getText().toString();
        Debug.log("TeacherGratitute", "chenchen---执行---->saveData: " + mGratitute + "  " + mMajor);
        temp.setmGratitute(mGratitute);
        temp.setmMajor(mMajor);
        data.setGratituteTeachMsg(temp);
        teacherGratitutePresenter.upLoadData(getActivity(), data, isFinish);
    }
}
