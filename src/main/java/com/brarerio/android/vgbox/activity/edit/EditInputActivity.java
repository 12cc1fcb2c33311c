/*
 * Shows a single text-input screen titled by the intent's "title" extra. Tapping save hands the
 * work to EditInputPresenter, which reads the text, title and id back through the IView getters
 * and drives the progress HUD through showHud and dismissHud. Only for the title 添加评语 does the
 * screen read an "id" extra and cap the input at 200 characters with a live counter. The presenter
 * is built in onCreate after view binding, so its getters read views that are already bound.
 */
package com.brarerio.android.vgbox.activity.edit;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;

public class EditInputActivity extends BaseActivity implements EditInputContact.IView {
    public static final String TITLE_PARAM = "title";

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_words_count_now)
    TextView tvWordsNow;
    @BindView(R.id.tv_words_count_total)
    TextView tvWordsTotal;

    private KProgressHUD kProgressHUD;
    private EditInputContact.IPresenter presenter;
    /**
     * id stays null unless the title is 添加评语, and getId turns that null into an empty string.
     */
    private String title, id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_input);
        ButterKnife.bind(this);
        kProgressHUD = KProgressHUD.create(this);
        // The activity passes itself as both Context and IView, and the presenter later casts that
        // context to Activity to close the screen.
        presenter = new EditInputPresenter(this, this);

        handleIntentData();
    }

    private void handleIntentData() {
        title = getIntent().getStringExtra(TITLE_PARAM);

        if (title != null) {
            mTitle.setText(title);
        }

        // Putting the constant first keeps a missing title from throwing. Any other title leaves
        // the id unset and the input without a length cap.
        if ("添加评语".equals(title)) {
            id = getIntent().getStringExtra("id");

            tvWordsNow.setVisibility(View.VISIBLE);
            initWordsCountDown(etInput, tvWordsNow, tvWordsTotal, 200);
        }
    }

    @OnClick({R.id.img_back, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_save:
                // Only the label is set here. The presenter shows the HUD itself, and only after
                // it finds the input non-empty.
                kProgressHUD.setLabel("正在发布");
                presenter.save();
                break;
        }
    }

    @Override
    public String getInput() {
        return etInput.getText().toString();
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public String getId() {
        // Stores an empty string in place of a missing id, so the presenter's remarkid parameter
        // is never null.
        if (id == null) {
            id = "";
        }
        return id;
    }

    @Override
    public void showHud() {
        kProgressHUD.show();
    }

    @Override
    public void dismissHud() {
        kProgressHUD.dismiss();
    }

    /**
     * 字数倒数
     */
    private void initWordsCountDown(EditText editText, final TextView tvNow, TextView tvTotal, int totalCount) {
        tvNow.setVisibility(View.VISIBLE);
        tvTotal.setVisibility(View.VISIBLE);
        tvNow.setText("0");
        tvTotal.setText("/" + totalCount);
        // setMaxEms sets a width in ems. The character cap comes from the LengthFilter on the next
        // line, which replaces any filters already on the field.
        editText.setMaxEms(totalCount);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(totalCount)});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length, which the filter keeps at or below totalCount. For
                // example, typing 12 characters shows 12 beside /200.
                tvNow.setText("" + s.length());
            }
        });
    }
}
