/*
 * Collects a phone number and a name to invite someone as a parent. On creation it fills the
 * fields from the phoneNum and contactName intent extras. It then reads the stored family's
 * student list to build a display string of the children's names and a comma-joined id string. The
 * commit button asks InputFamilyPresenter to send the invite, and the presenter reads the phone,
 * name and ids back through the IView getters.
 */
package com.brarerio.android.vgbox.activity.exchange.inviteFamily;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.EditableTextsWatcher;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class InputFamilyInfoActivity extends BaseActivity implements InputFamilyInfoContact.IView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_child)
    TextView tvChild;

    /**
     * When false, a child's non-empty notename is shown in place of its name.
     */
    private boolean isStudent;

    InputFamilyInfoContact.IPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_family_info);
        ButterKnife.bind(this);

        initData();

    }

    /**
     * childNames and systids are filled once in initData; getSystid returns systids unchanged.
     */
    String childNames = "";
    private List<User.FamilyListBean.StdListBean> childList = new ArrayList<>();
    String systids;


    private void initData() {
        title.setText("邀请家长");
        tvSave.setVisibility(View.GONE);
        // The activity serves as both the Context and the IView.
        presenter = new InputFamilyPresenter(this, this);

        EditableTextsWatcher watcher = new EditableTextsWatcher();
        watcher.setListeners(tvCommit, new TextView[]{etPhone,etName},3);

        if(!StringUtils.isEmptyString(getIntent().getStringExtra("phoneNum"))){
            etPhone.setText(getIntent().getStringExtra("phoneNum"));
            // This puts the cursor after the prefilled number.
            etPhone.setSelection(etPhone.getText().toString().length());
        }
        if(!StringUtils.isEmptyString(getIntent().getStringExtra("contactName"))){
            etName.setText(getIntent().getStringExtra("contactName"));
        }
        isStudent = UserRepository.getInstance().isStudent();
        User.FamilyListBean familyListBean = UserRepository.getInstance().getUserBean().getFamilyListBean();

        // This copies the family's student list; the name string and confirmStdList both read the
        // copy.
        childList.addAll(familyListBean.getFamilyStdList());
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder studentIds = new StringBuilder();

        // The first entry is added with no separator and each later one is prefixed. Example, not
        // a student: children with notename "Mo" and with empty notename but name "Bo", ids s1 and
        // s2, give names "Mo、Bo" and ids "s1,s2".
        if (childList != null && childList.size() > 0) {
            if (!isStudent && !StringUtils.isEmptyString(childList.get(0).getNotename())) {
                stringBuilder.append(childList.get(0).getNotename());
            } else {
                stringBuilder.append(childList.get(0).getName() == null ? "" : childList.get(0).getName());
            }
            // An id is added for every child, even one whose name is skipped, so the name count
            // can be lower than the id count.
            studentIds.append(childList.get(0).getSystid());
            for (int i = 1; i < childList.size(); i++) {
                if (!isStudent && !StringUtils.isEmptyString(childList.get(i).getNotename())) {
                    stringBuilder.append("、");
                    stringBuilder.append(childList.get(i).getNotename());
                } else {
                    if (childList.get(i).getName() != null) {
                        stringBuilder.append("、");
                        stringBuilder.append(childList.get(i).getName());
                    }
                }
                studentIds.append(",");
                studentIds.append(childList.get(i).getSystid());
            }
        }
        childNames = stringBuilder.toString();
        systids = studentIds.toString();
        tvChild.setText("当前关联学员：" +childNames);
    }

    @OnClick({R.id.img_back, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_commit:
                // A phone that matches a linked child is refused with a toast. Otherwise the
                // invite is sent only when the phone has exactly 11 characters and the name is
                // non-empty; any other input does nothing.
                if(!confirmStdList()){
                    if (etPhone.getText().length() == 11 && etName.getText().length()>0) {
                        presenter.commit();
                    }
                }else{
                    ToastUtil.toastCenter(this, "该用户是您名下学员，不能被邀请成为家长");
                }
                break;
        }
    }


    /**
     * This is an exact text match against each child's phone; children with an empty phone are
     * skipped.
     */
    private boolean confirmStdList(){
        for(int i=0;i<childList.size();i++){
            if(!StringUtils.isEmptyString(childList.get(i).getPhone())){
                if(etPhone.getText().toString().equals(childList.get(i).getPhone())){
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public String getSystid() {
        return systids;
    }

    @Override
    public String getName() {
        return etName.getText().toString();
    }

    @Override
    public String getPhone() {
        return etPhone.getText().toString();
    }

    @Override
    public void finishActivity() {
        finish();
    }
}
