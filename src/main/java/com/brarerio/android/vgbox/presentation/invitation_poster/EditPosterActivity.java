/*
 * Lets the user edit an organisation's name, short name and a category or other text, prefilled
 * from a StartPictureBean passed in the intent, then sends them to the server. onCreate fills the
 * fields, opens the keyboard after a delay and attaches one watcher that enables the save button.
 * Saving validates the fields, shows a progress dialog and posts a map through
 * StartPictureDataSource; on success it sets RESULT_OK and closes. The timer, subscriber and
 * dialog are kept in fields so onDestroy can stop them.
 */
package com.brarerio.android.vgbox.presentation.invitation_poster;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.main.categorytags.CategoryTagsActivity;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.StartPictureBean;
import com.brarerio.android.vgbox.data.datasource.StartPictureDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import rx.Subscriber;

public class EditPosterActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.et_org_name)
    EditText etOrgName;
    @BindView(R.id.et_other_content)
    EditText etOtherContent;
    @BindView(R.id.et_org_name_for_short)
    EditText etOrgNameForShort;
    Unbinder unbinder;
    private StartPictureDataSource dataSource;
    private StartPictureBean startPictureBean;
    private Timer timer;
    private Subscriber<ResponseData> saveSubscriber;
    private KProgressHUD saveHud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_poster);
        unbinder = ButterKnife.bind(this);

        initData();
        initListener();
    }

    private void initData() {
        title.setText("自定义内容编辑");
        dataSource = new StartPictureDataSource();
        // This is null when the caller sends no extra, and every use below checks for null first.
        startPictureBean = (StartPictureBean) getIntent().getSerializableExtra("arg_edit_poster");
        if (startPictureBean != null && startPictureBean.getMap() != null) {
            StartPictureBean.MapBean mapBean = startPictureBean.getMap();
            if (!StringUtils.isEmptyString(mapBean.getOname())) {
                etOrgName.setText(mapBean.getOname());
                etOrgName.setSelection(mapBean.getOname().length());
            }
            if (!StringUtils.isEmptyString(mapBean.getLname())) {
                etOtherContent.setText(mapBean.getLname());
            }
            // This runs after the lname check, so when both values are non-empty the rbiotype
            // value replaces the lname text in the same field.
            if (!StringUtils.isEmptyString(mapBean.getRbiotype())) {
                etOtherContent.setText(mapBean.getRbiotype());
            }
            if (!StringUtils.isEmptyString(mapBean.getOabbreviation())) {
                etOrgNameForShort.setText(mapBean.getOabbreviation());
            }
        }

        // Schedules one run, 300 ms later, on the timer's own thread, to request the keyboard for
        // the name field.
        timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                KeyBoardUtils.showInput(EditPosterActivity.this, etOrgName);
            }
        }, 300);
    }

    private void initListener() {
        // One watcher serves all three fields, so the button state is worked out again from every
        // field whenever any one of them changes.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The short name needs at least two characters and the others need one: with name
                // "A", other "B" and short name "C" the button stays unclickable, and a second
                // short-name character enables it. Spaces count toward these lengths.
                if (etOrgName.getText().length() > 0 && etOtherContent.getText().length() > 0 && etOrgNameForShort.getText().length() > 1) {
                    tvSave.setClickable(true);
                    tvSave.setTextColor(getResources().getColor(R.color.weilai_color_1102));
                } else {
                    tvSave.setClickable(false);
                    tvSave.setTextColor(getResources().getColor(R.color.weilai_color_104));
                }
            }
        };

        // These listeners are attached after initData, so prefilled text does not run the watcher
        // and the button's state first changes on the next edit.
        etOrgName.addTextChangedListener(textWatcher);
        etOtherContent.addTextChangedListener(textWatcher);
        etOrgNameForShort.addTextChangedListener(textWatcher);

    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        if (saveSubscriber != null) {
            // Unsubscribing drops a pending save result, so onNext will not call finish on a
            // destroyed activity.
            saveSubscriber.unsubscribe();
        }
        if (saveHud != null) {
            saveHud.dismiss();
        }
        // Unbinding after super clears the view fields and the click listeners.
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick({R.id.img_back, R.id.ll_category, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_category:
                // Opens the tag picker with no selected ids and the current other-content text as
                // names. It is started without asking for a result, so nothing it returns is read
                // here.
                Intent intent = new Intent(this, CategoryTagsActivity.class);
                intent.putExtra("selectedIds", "");
                intent.putExtra("selectedNames", etOtherContent.getText().toString());
                intent.putExtra("updateOrgInfo", false);
                startActivity(intent);
                break;
            case R.id.tv_save:
                save();
                break;
        }
    }

    private void save() {
        // The checks run in field order and stop at the first empty trimmed value, showing one
        // message. Unlike the watcher, they let a one-character short name pass.
        if (StringUtils.isEmptyString(etOrgName.getText().toString().trim())) {
            ToastUtil.toastCenter(this, "请输入机构名");
            return;
        }
        if (StringUtils.isEmptyString(etOtherContent.getText().toString().trim())) {
            ToastUtil.toastCenter(this, "请输入课程分类或其他内容");
            return;
        }
        if (StringUtils.isEmptyString(etOrgNameForShort.getText().toString().trim())) {
            ToastUtil.toastCenter(this, "请输入机构简称");
            return;
        }

        final KProgressHUD hud = KProgressHUD.create(this);
        saveHud = hud;
        hud.setLabel("正在保存");
        hud.show();
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("orgid", UserRepository.getInstance().currentOrgid());
        if (startPictureBean != null && startPictureBean.getMap() != null) {
            // picid is sent only when the passed bean has a non-empty one.
            if (!StringUtils.isEmptyString(startPictureBean.getMap().getPicid())) {
                map.put("picid", startPictureBean.getMap().getPicid());
            }
        }
        map.put("oname", etOrgName.getText().toString().trim());
        // This value is sent untrimmed, unlike oname and oabbreviation.
        map.put("rbiotype", etOtherContent.getText().toString());
        map.put("oabbreviation", etOrgNameForShort.getText().toString().trim());

        // The subscriber is stored in saveSubscriber within the same expression, so onDestroy can
        // cancel it.
        dataSource.changeStartPictureMsg(map, saveSubscriber = new Subscriber<ResponseData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                hud.dismiss();
                // Shows the raw exception text, and the activity stays open for another try.
                ToastUtil.toastCenter(EditPosterActivity.this, e.toString());
            }

            @Override
            public void onNext(ResponseData responseData) {
                hud.dismiss();
                ToastUtil.toastCenter(EditPosterActivity.this, "编辑成功!");
                // RESULT_OK tells a caller that started this for a result that the edit succeeded.
                EditPosterActivity.this.setResult(RESULT_OK);
                EditPosterActivity.this.finish();
            }
        });

    }
}
