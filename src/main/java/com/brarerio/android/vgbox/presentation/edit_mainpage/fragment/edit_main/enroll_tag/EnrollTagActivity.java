/*
 * Lets the user edit up to 18 tags, each in its own EditText, and returns them to the calling
 * activity as a JSON array string. onCreate gathers the bound fields, their limit labels and their
 * limit images into three parallel arrays indexed 0 to 17, pre-fills the fields from the ARG_TAG
 * extra, and wires the top bar buttons. The activity itself is the TextWatcher for every field, so
 * each edit re-checks the length budget from getLimitSubstring and toggles the image beside each
 * field. The right top bar view builds the result from fields holding something besides spaces,
 * while the back path sets no result before leaving.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.enroll_tag;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.MaxTextTwoLengthFilter;
import com.brarerio.android.vgbox.widget.TopBar;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;

public class EnrollTagActivity extends BaseActivity implements TextWatcher {

    public static final int LENGTH_LIMIT = 6;

    /**
     * Intent extra key for the incoming tags, read in onCreate either as a JSON string array or as
     * an '@'-separated string.
     */
    public final static String ARG_TAG = "arg_tag";
    /**
     * Intent extra key under which the save click returns the JSON array string of tags.
     */
    public final static String RESULT_TAG = "result_tag";

    @BindView(R.id.et_1)
    EditText et1;
    @BindView(R.id.et_2)
    EditText et2;
    @BindView(R.id.et_3)
    EditText et3;
    @BindView(R.id.et_4)
    EditText et4;
    @BindView(R.id.et_5)
    EditText et5;
    @BindView(R.id.et_6)
    EditText et6;
    @BindView(R.id.et_7)
    EditText et7;
    @BindView(R.id.et_8)
    EditText et8;
    @BindView(R.id.et_9)
    EditText et9;
    @BindView(R.id.et_10)
    EditText et10;
    @BindView(R.id.et_11)
    EditText et11;
    @BindView(R.id.et_12)
    EditText et12;
    @BindView(R.id.et_13)
    EditText et13;
    @BindView(R.id.et_14)
    EditText et14;
    @BindView(R.id.et_15)
    EditText et15;
    @BindView(R.id.et_16)
    EditText et16;
    @BindView(R.id.et_17)
    EditText et17;
    @BindView(R.id.et_18)
    EditText et18;

    @BindView(R.id.tv_limit_1)
    TextView tvLimit1;
    @BindView(R.id.tv_limit_2)
    TextView tvLimit2;
    @BindView(R.id.tv_limit_3)
    TextView tvLimit3;
    @BindView(R.id.tv_limit_4)
    TextView tvLimit4;
    @BindView(R.id.tv_limit_5)
    TextView tvLimit5;
    @BindView(R.id.tv_limit_6)
    TextView tvLimit6;
    @BindView(R.id.tv_limit_7)
    TextView tvLimit7;
    @BindView(R.id.tv_limit_8)
    TextView tvLimit8;
    @BindView(R.id.tv_limit_9)
    TextView tvLimit9;
    @BindView(R.id.tv_limit_10)
    TextView tvLimit10;
    @BindView(R.id.tv_limit_11)
    TextView tvLimit11;
    @BindView(R.id.tv_limit_12)
    TextView tvLimit12;
    @BindView(R.id.tv_limit_13)
    TextView tvLimit13;
    @BindView(R.id.tv_limit_14)
    TextView tvLimit14;
    @BindView(R.id.tv_limit_15)
    TextView tvLimit15;
    @BindView(R.id.tv_limit_16)
    TextView tvLimit16;
    @BindView(R.id.tv_limit_17)
    TextView tvLimit17;
    @BindView(R.id.tv_limit_18)
    TextView tvLimit18;

    @BindView(R.id.img_limit_1)
    ImageView imgLimit1;
    @BindView(R.id.img_limit_2)
    ImageView imgLimit2;
    @BindView(R.id.img_limit_3)
    ImageView imgLimit3;
    @BindView(R.id.img_limit_4)
    ImageView imgLimit4;
    @BindView(R.id.img_limit_5)
    ImageView imgLimit5;
    @BindView(R.id.img_limit_6)
    ImageView imgLimit6;
    @BindView(R.id.img_limit_7)
    ImageView imgLimit7;
    @BindView(R.id.img_limit_8)
    ImageView imgLimit8;
    @BindView(R.id.img_limit_9)
    ImageView imgLimit9;
    @BindView(R.id.img_limit_10)
    ImageView imgLimit10;
    @BindView(R.id.img_limit_11)
    ImageView imgLimit11;
    @BindView(R.id.img_limit_12)
    ImageView imgLimit12;
    @BindView(R.id.img_limit_13)
    ImageView imgLimit13;
    @BindView(R.id.img_limit_14)
    ImageView imgLimit14;
    @BindView(R.id.img_limit_15)
    ImageView imgLimit15;
    @BindView(R.id.img_limit_16)
    ImageView imgLimit16;
    @BindView(R.id.img_limit_17)
    ImageView imgLimit17;
    @BindView(R.id.img_limit_18)
    ImageView imgLimit18;

    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.divier6)
    View divier6;

    /**
     * Parallel arrays built in onCreate: index i of ets, tvs and imgs belongs to the same tag row,
     * so every loop over ets can use i to reach the matching image in imgs.
     */
    private EditText[] ets;
    private TextView[] tvs;
    private ImageView[] imgs;
    /**
     * Tags parsed from the ARG_TAG extra; stays null when that extra is empty.
     */
    String[] tags;

    /**
     * Read from the arg_iscompany extra; when true the top bar title is replaced.
     */
    private boolean commpanyFlg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_enroll_tag);

        // Binding must happen before the arrays below are built, because they copy the bound view
        // references; built earlier, they would hold nulls.
        ButterKnife.bind(this);


        Intent intent = getIntent();
        commpanyFlg = intent.getBooleanExtra("arg_iscompany", false);
        if (commpanyFlg) {
            topBar.setTitle("企业福利");
        }

        ets = new EditText[]{et1, et2, et3, et4, et5, et6, et7, et8, et9, et10, et11, et12, et13, et14,
                et15, et16, et17, et18};

        tvs = new TextView[]{tvLimit1, tvLimit2, tvLimit3, tvLimit4, tvLimit5, tvLimit6, tvLimit7,
                tvLimit8, tvLimit9, tvLimit10, tvLimit11, tvLimit12, tvLimit13, tvLimit14, tvLimit15,
                tvLimit16, tvLimit17, tvLimit18};

        imgs = new ImageView[]{imgLimit1, imgLimit2, imgLimit3, imgLimit4, imgLimit5, imgLimit6, imgLimit7,
                imgLimit8, imgLimit9, imgLimit10, imgLimit11, imgLimit12, imgLimit13, imgLimit14, imgLimit15,
                imgLimit16, imgLimit17, imgLimit18};

        // Registers this activity as the watcher of every field and gives each a
        // MaxTextTwoLengthFilter built with 12, the same budget that getLimitSubstring counts
        // against.
        for (EditText view : ets) {
            view.addTextChangedListener(this);
            view.setFilters(new InputFilter[]{new MaxTextTwoLengthFilter(this, 12)});
        }

        String tagsStr = getIntent().getStringExtra(ARG_TAG);

        if (!TextUtils.isEmpty(tagsStr)) {
            try {
                // Gson handles input such as ["a","b"]; input that is not a JSON array throws and
                // falls into the catch.
                tags = new Gson().fromJson(tagsStr, String[].class);
            } catch (Exception e) {  //因为gson不能解析不是JSONArray形式的数据，报错后再据此手动解析
                if (tags == null) {
                    // Fallback format: drop every '$', trim, then split on '@', so "$a@b$" becomes
                    // ["a", "b"].
                    tags = tagsStr.replace("$", "").trim().split("@");
                }
            }

            // Only the first 18 tags are shown, one per field in order, and any further tags are
            // dropped. A null tags array, or any other exception here, is caught and only printed.
            try {
                if (tags.length <= 18) {
                    for (int i = 0; i < tags.length; i++) {
                        if (i < ets.length) {
                            ets[i].setText(tags[i]);
                        }
                    }
                } else if (tags.length > 18) {
                    for (int i = 0; i < 18; i++) {
                        if (i < ets.length) {
                            ets[i].setText(tags[i]);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        topBar.getRightTextView().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Collects non-empty fields in order, skipping whitespace-only ones and
                        // removing inner spaces, so fields "a b", "", "   ", "c" give ["ab","c"];
                        // gaps between filled fields do not appear in the result.
                        JSONArray json = new JSONArray();
                        for (int i = 0; i < ets.length; i++) {
                            if (!TextUtils.isEmpty(ets[i].getText().toString())) {
                                if (!spaceListener(i))
                                    json.put(ets[i].getText().toString().replace(" ", ""));
                            }
                        }
                        Intent intent = new Intent();
                        intent.putExtra(RESULT_TAG, json.toString().replace(" ", ""));
                        // The result is set before finish so the caller receives it together with
                        // RESULT_OK.
                        setResult(Activity.RESULT_OK, intent);

                        // This local array shadows the field and holds the same 18 views in the
                        // same order.
                        EditText[] ets = new EditText[18];
                        ets[0] = et1;
                        ets[1] = et2;
                        ets[2] = et3;
                        ets[3] = et4;
                        ets[4] = et5;
                        ets[5] = et6;
                        ets[6] = et7;
                        ets[7] = et8;
                        ets[8] = et9;
                        ets[9] = et10;
                        ets[10] = et11;
                        ets[11] = et12;
                        ets[12] = et13;
                        ets[13] = et14;
                        ets[14] = et15;
                        ets[15] = et16;
                        ets[16] = et17;
                        ets[17] = et18;
                        for (int i = 0; i < ets.length; i++) {
                            // Passes whichever field has focus to KeyBoardUtils.closeKeybord
                            // before the activity finishes.
                            if (ets[i].isFocused()) {
                                KeyBoardUtils.closeKeybord(ets[i], EnrollTagActivity.this);
                            }
                        }
                        finish();
                    }
                }
        );
        topBar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Loops over all 18 fields, not only the one being edited, because one watcher serves them
        // all and s is not used to pick a field. For each field over the budget a centered toast
        // is shown; otherwise its image is hidden when the text is empty or only spaces, and shown
        // in every other case.
        for (int i = 0; i < ets.length; i++) {
            if (!TextUtils.equals(getLimitSubstring(ets[i].getText().toString()), ets[i].getText().toString())) {
                ToastUtil.toastCenter(this, "最多输入6个汉字或者12个字母");
            } else {
                String noSpace = ets[i].getText().toString().replace(" ", "");
                if (ets[i].getText().toString().length() == 0) {
                    imgs[i].setVisibility(View.GONE);
                } else if (spaceListener(i)) {
                    imgs[i].setVisibility(View.GONE);
                } else {
                    imgs[i].setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Repeats the same all-field check once the change is applied, so the image state reflects
        // the new text.
        for (int i = 0; i < ets.length; i++) {
            if (!TextUtils.equals(getLimitSubstring(ets[i].getText().toString()), ets[i].getText().toString())) {
                ToastUtil.toastCenter(this, "最多输入6个汉字或者12个字母");
            } else {
                if (ets[i].getText().toString().length() == 0) {
                    imgs[i].setVisibility(View.GONE);
                } else if (spaceListener(i)) {
                    imgs[i].setVisibility(View.GONE);
                } else {
                    imgs[i].setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        for (int i = 0; i < ets.length; i++) {
            // Identity comparison finds the field whose Editable just changed; only that field's
            // image and focus listener are updated here.
            if (ets[i].getText() == s) {
                if (!TextUtils.equals(getLimitSubstring(ets[i].getText().toString()), ets[i].getText().toString())) {
                    ToastUtil.toastCenter(this, "最多输入6个汉字或者12个字母");
                } else {
                    if (s.length() == 0) {
                        imgs[i].setVisibility(View.GONE);
                    } else if (spaceListener(i)) {
                        imgs[i].setVisibility(View.GONE);
                    } else {
                        imgs[i].setVisibility(View.VISIBLE);
                    }
                }
                final int index = i;
                // A new focus listener replaces the previous one on every edit; when the field
                // loses focus while holding only spaces it is cleared, which fires the watcher
                // again with empty text and hides its image.
                ets[i].setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (!hasFocus) {
                            if (spaceListener(index)) {
                                ets[index].setText("");
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Returns true only when field i holds exactly 1 to 12 spaces; empty text, text with any other
     * character, or more than 12 spaces give false. Callers use it to hide the image, to skip the
     * field in the result and to clear the field on focus loss.
     */
    private boolean spaceListener(int i) {
        if (TextUtils.equals(ets[i].getText(), " ")
                || TextUtils.equals(ets[i].getText(), "  ")
                || TextUtils.equals(ets[i].getText(), "   ")
                || TextUtils.equals(ets[i].getText(), "    ")
                || TextUtils.equals(ets[i].getText(), "     ")
                || TextUtils.equals(ets[i].getText(), "      ")
                || TextUtils.equals(ets[i].getText(), "       ")
                || TextUtils.equals(ets[i].getText(), "        ")
                || TextUtils.equals(ets[i].getText(), "         ")
                || TextUtils.equals(ets[i].getText(), "          ")
                || TextUtils.equals(ets[i].getText(), "           ")
                || TextUtils.equals(ets[i].getText(), "            ")
                ) {
            return true;
        }

        return false;
    }

    @Override
    public void onBackPressed() {
        // Same focused-field keyboard step as the save click; no result is set on this path before
        // super.onBackPressed.
        EditText[] ets = new EditText[18];
        ets[0] = et1;
        ets[1] = et2;
        ets[2] = et3;
        ets[3] = et4;
        ets[4] = et5;
        ets[5] = et6;
        ets[6] = et7;
        ets[7] = et8;
        ets[8] = et9;
        ets[9] = et10;
        ets[10] = et11;
        ets[11] = et12;
        ets[12] = et13;
        ets[13] = et14;
        ets[14] = et15;
        ets[15] = et16;
        ets[16] = et17;
        ets[17] = et18;
        for (int i = 0; i < ets.length; i++) {
            if (ets[i].isFocused()) {
                KeyBoardUtils.closeKeybord(ets[i], this);
            }
        }
        super.onBackPressed();
    }

    /**
     * @param content 判断内容是否超过6个汉字或12个字母
     * @return 如果超过允许范围，则返回可以符合条件的内容，否则返回原内容
     */
    private String getLimitSubstring(String content) {
        int length = content.length();
        int count = 0;
        int flag = 0;
        // Counts a character as 2 when its UTF-8 encoding is 3 bytes, as for common CJK
        // characters, and as 1 otherwise, against a budget of 12. Returns the prefix before the
        // first character that pushes the count past 12. Example: seven CJK characters reach 12 at
        // index 5 and 14 at index 6, so the first six are returned; thirteen ASCII letters return
        // the first twelve.
        for (int i = 0; i < length; i++) {
            String s1 = content.substring(i, i + 1);
            try {
                if (s1.getBytes("utf-8").length == 3) {
                    count = count + 2;
                } else {
                    count = count + 1;
                }
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is always available in Java, so this branch is not reached in practice;
                // had it been, the character would add nothing to count.
                e.printStackTrace();
            }
            // 超过指定字数 截取从0到当前的位数
            if (count > 12) {
                flag = i;
                return content.substring(0, flag);
            }
        }
        return content;
    }
}
