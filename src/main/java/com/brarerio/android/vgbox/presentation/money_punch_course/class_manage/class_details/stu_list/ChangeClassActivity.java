/*
 * Lets the user move one student from the current class to another and reports success back to the
 * caller. A fragment opens the screen through start, passing ids in intent extras. onCreate reads
 * them, shows the current class name and leaves the confirm button unselected. Tapping the
 * target-class row opens SetClassActivity for a result; the first class it returns becomes
 * toClassId and sets the confirm button's selected state. Confirming with a target set sends
 * adjustClass, and only a successful answer sets RESULT_OK and closes the screen.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.stu_list;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.ClassStuPayBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModelImpl;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.add_student.set_class.SetClassActivity;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.List;

public class ChangeClassActivity extends BaseActivity {
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.root)
    RelativeLayout mRoot;
    @BindView(R.id.tv_out_class_hint)
    TextView mTvOutClassHint;
    @BindView(R.id.tv_out_class)
    TextView mTvOutClass;
    @BindView(R.id.rl_out_class)
    RelativeLayout mRlOutClass;
    @BindView(R.id.tv_to_class_hint)
    TextView mTvToClassHint;
    @BindView(R.id.tv_to_class)
    TextView mTvToClass;
    @BindView(R.id.rl_to_class)
    RelativeLayout mRlToClass;
    @BindView(R.id.tv_btn_sure)
    TextView mTvBtnSure;


    /**
     * Set only from the picker result. It is null or empty until a class is chosen, and confirm
     * does nothing while it is empty.
     */
    String toClassId;//要去的班级
    String stuId;//学生id
    String className;//当前班级名
    KProgressHUD progressHud;
    String classId;//当前班级id
    String systemId;//系统id
    String courseId;

    /**
     * The extra keys here must match those read in parseIntent and onClick; the course id is read
     * straight from the intent when the picker opens. The result goes back to fragment f under
     * requestCode.
     */
    public static void start(Fragment f, String claName, String claId, String stId, String systId, String courseId, int requestCode) {
        Intent intent = new Intent(f.getActivity(), ChangeClassActivity.class);
        intent.putExtra("arg_claid", claId);
        intent.putExtra("arg_class_name", claName);
        intent.putExtra("arg_stid", stId);
        intent.putExtra("systid", systId);
        intent.putExtra("arg_course_id", courseId);
        f.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_class);
        ButterKnife.bind(this);
        // Created before any click can reach changeClass, which shows and dismisses it.
        progressHud = HUDUtils.create(this);

        // parseIntent must run before initView, because initView displays className.
        parseIntent();
        initView();
    }

    private void parseIntent() {
        this.classId = getIntent().getStringExtra("arg_claid");
        this.className = getIntent().getStringExtra("arg_class_name");
        this.stuId = getIntent().getStringExtra("arg_stid");
        this.systemId = getIntent().getStringExtra("systid");
    }

    private void initView() {
        mTvTitle.setText("调班");
        // The selected state marks the button as ready; it starts false because no target class is
        // chosen yet.
        mTvBtnSure.setSelected(false);
        mTvOutClass.setText(className);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code leaves the chosen class and the button as they were.
        if (resultCode == RESULT_OK) {
            List<ClassStuPayBean.DataBean> list = (List<ClassStuPayBean.DataBean>) data.getSerializableExtra("class_data");
            if (list != null && list.size() > 0) {
                // Only the first returned class is used. For example, a list of two classes takes
                // element 0 and ignores the other.
                mTvToClass.setText(list.get(0).claname);
                this.toClassId = list.get(0).claid;
                // The button shows ready only when both the target class id and the student id are
                // non-empty.
                boolean isSel = !TextUtils.isEmpty(toClassId) && !TextUtils.isEmpty(stuId);
                mTvBtnSure.setSelected(isSel);
            } else {
                // An empty or absent list clears the earlier choice, so confirm does nothing
                // again.
                mTvToClass.setText("");
                this.toClassId = null;
                mTvBtnSure.setSelected(false);
            }
        }
    }

    @OnClick({R.id.iv_finish, R.id.rl_to_class, R.id.tv_btn_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.rl_to_class://调往新班级
                // Passes the current toClassId to the picker along with request code 1;
                // onActivityResult does not check the request code.
                SetClassActivity.start(this, systemId, getIntent().getStringExtra("arg_course_id"), toClassId, 1);
                break;
            case R.id.tv_btn_sure:
                // The guard checks toClassId only; the button's selected state is visual and does
                // not decide whether the request is sent.
                if (!TextUtils.isEmpty(toClassId))
                    changeClass();
                break;
        }
    }

    /**
     * On error the HUD is dismissed, the error text is shown and the screen stays open. A server-side
     * failure shows errmsg instead.
     */
    private void changeClass() {
        // The progress HUD stays up until one of the two callbacks dismisses it.
        progressHud.show();
        MoneyPunchCourseModelImpl model = new MoneyPunchCourseModelImpl();
        model.adjustClass(toClassId, stuId, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String err) {
                progressHud.dismiss();
                ToastUtil.toastCenter(ChangeClassActivity.this, err);
            }

            @Override
            public void onSuccess(ResponseData bean) {
                progressHud.dismiss();
                if (bean.isSucceed()) {
                    // RESULT_OK tells the starting fragment the move succeeded; the screen closes
                    // only on this path.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtil.toastCenter(ChangeClassActivity.this, bean.errmsg);
                }
            }
        });
    }

}
