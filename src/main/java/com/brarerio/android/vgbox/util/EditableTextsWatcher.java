/*
 * Drives the background, label and clickability of one response view from the contents of a set of
 * text views. setListeners or setContactListener stores the response view, the watched views and a
 * mode, then attaches one TextWatcher per view and, in most modes, computes the starting state. On
 * each edit, afterTextChanged records per-position emptiness in ifEmptyTags and calls doResponse.
 * doResponse shows bg_003_angle_2 and makes the view clickable when checkAllStatus passes (and
 * images are ready, if required); otherwise it shows bg_004_angle_2. setImgsReady feeds image
 * readiness in, and a linked watcher can be re-evaluated from GETCODE_ONLY edits. A setListeners
 * variant must run before any other method, because they all read the stored arrays and views.
 */
package com.brarerio.android.vgbox.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;

/**
 * 定义编辑框列表,根据需要修改监听
 */

public class EditableTextsWatcher {

    /**
     * 只需要获取验证码按钮常亮
     */
    public static final int GETCODE_ONLY = 1;

    /**
     * 提交验证码有数字,有验证码
     */
    public static final int COMMIT_YESNUM_YESCODE = 2;
    /**
     * 提交验证码,有数字，无验证码
     */
    public static final int COMMIT_YESNUM_NOCODE = 3;
    /**
     * 提交验证码无数字,无验证码
     */
    public static final int COMMIT_NONUM_NOCODE = 4;

    /**
     * 获取通讯录有数字 无验证码
     */
    public static final int COMMIT_CONTACT_YESNUM_NOCODE = 5;

    /**
     * 监听并且作出响应的目标组件
     */
    TextView responsedView, etPhoneNum;
    /**
     * Set only in COMMIT_YESNUM_YESCODE mode, for the view whose id is et_code. While it is
     * non-null, checkAllStatus demands exactly 6 characters in it.
     */
    private TextView etValidateCode;

    /**
     * 监听目标的时候的响应类型
     */
    private int responseType = 0;

    /**
     * 监听的编辑Edit列表
     */
    private TextView[] listenedViews;
    /**
     * When hasImgs is true, doResponse and allListenedReady also require imgsGetReady, which only
     * setImgsReady changes.
     */
    private boolean hasImgs = false, imgsGetReady = false;

    /**
     * Despite the name, true means the view at that index is non-empty or exempt. The array is
     * indexed like listenedViews and replaced on every setListeners call.
     */
    private boolean[] ifEmptyTags;

    /**
     * Another watcher whose state is recomputed on every edit in GETCODE_ONLY mode.
     */
    private EditableTextsWatcher linkedWatcher;

    class EditableTextListener implements TextWatcher {

        /**
         * Index into ifEmptyTags. The no-argument constructor leaves it at 0 and is used only in
         * modes that never write a tag.
         */
        private int position;

        EditableTextListener(int position) {
            this.position = position;
        }

        EditableTextListener() {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Branches on the outer responseType. COMMIT_CONTACT_YESNUM_NOCODE has no case here
            // because that mode overrides afterTextChanged.
            switch (responseType) {
                case GETCODE_ONLY:
                    if (linkedWatcher != null)
                        linkedWatcher.doResponse();
                    // Highlights only when exactly 11 characters are entered and the label still
                    // reads 获取验证码. Any other label keeps the bg_004_angle_2 background.
                    if (s.length() == 11 && "获取验证码".equals(responsedView.getText().toString()))
                        responsedView.setBackgroundResource(R.drawable.bg_003_angle_2);
                    else
                        responsedView.setBackgroundResource(R.drawable.bg_004_angle_2);
                    break;
                case COMMIT_YESNUM_YESCODE:
                case COMMIT_YESNUM_NOCODE:
                    // The tag for this position is updated first, so that doResponse sees the edit
                    // when it checks the whole form.
                    ifEmptyTags[position] = !(s.length() == 0);
                    doResponse();
                    break;
                case COMMIT_NONUM_NOCODE:
                    ifEmptyTags[position] = !(s.length() == 0);
                    doResponse();
                    break;
            }
        }
    }

    private void doResponse() {
        if (hasImgs) {
            // The grey branch sets only the background and leaves clickability as it was.
            if (!imgsGetReady || !checkAllStatus()) {
                responsedView.setBackgroundResource(R.drawable.bg_004_angle_2);
            } else {
                responsedView.setBackgroundResource(R.drawable.bg_003_angle_2);
                responsedView.setClickable(true);
            }
        } else {
            if (!checkAllStatus())
                responsedView.setBackgroundResource(R.drawable.bg_004_angle_2);
            else {
                responsedView.setBackgroundResource(R.drawable.bg_003_angle_2);
                responsedView.setClickable(true);
            }
        }
    }

    private void doSetListeners() {
        switch (responseType) {
            case GETCODE_ONLY:
                // Only the first view is watched in this mode. The doResponse below sees an
                // all-false ifEmptyTags, so it sets bg_004_angle_2 whenever at least one view was
                // passed.
                listenedViews[0].addTextChangedListener(new EditableTextListener());
                doResponse();
                break;
            case COMMIT_YESNUM_YESCODE:
                for (int i = 0; i < listenedViews.length; i++) {
                    // In this mode the phone view gets no watcher. Its tag is preset to true so
                    // the tag loop does not block, and its 11-character rule is still enforced
                    // through etPhoneNum.
                    if (listenedViews[i].getId() == R.id.et_num || listenedViews[i].getId() == R.id.et_phone || listenedViews[i].getId() == R.id.et_phone_num) {
                        etPhoneNum = listenedViews[i];
                        ifEmptyTags[i] = true;
                    } else {
                        if (listenedViews[i].getId() == R.id.et_code)
                            etValidateCode = listenedViews[i];
                        listenedViews[i].addTextChangedListener(new EditableTextListener(i));
                    }
                }
                doResponse();
                break;
            case COMMIT_YESNUM_NOCODE:
                for (int i = 0; i < listenedViews.length; i++) {
                    if (listenedViews[i].getId() == R.id.et_num || listenedViews[i].getId() == R.id.et_phone || listenedViews[i].getId() == R.id.et_phone_num) {
                        etPhoneNum = listenedViews[i];
                    }
                    // Here the phone view is watched too, so its own edits set its tag.
                    listenedViews[i].addTextChangedListener(new EditableTextListener(i));

                }
                doResponse();
                break;
            case COMMIT_NONUM_NOCODE:
                for (int i = 0; i < listenedViews.length; i++) {
                    listenedViews[i].addTextChangedListener(new EditableTextListener(i));
                }
                doResponse();
                break;
            case COMMIT_CONTACT_YESNUM_NOCODE:
                for (int i = 0; i < listenedViews.length; i++) {
                    if (listenedViews[i].getId() == R.id.et_num || listenedViews[i].getId() == R.id.et_phone || listenedViews[i].getId() == R.id.et_phone_num) {
                        etPhoneNum = listenedViews[i];
                    }
                    // Contact mode ignores tags. Empty text shows the 手机通讯录 label, highlighted.
                    // Non-empty text shows 下一步, highlighted only if etPhoneNum has 11 characters,
                    // so one of the views must carry a phone id. No starting state is computed for
                    // this mode.
                    listenedViews[i].addTextChangedListener(new EditableTextListener() {
                        @Override
                        public void afterTextChanged(Editable s) {
                            if (s.length() == 0) {
                                responsedView.setText("手机通讯录");
                                responsedView.setBackgroundResource(R.drawable.bg_003_angle_2);

                            } else {
                                responsedView.setText("下一步");
                                if (etPhoneNum.getText().length() == 11) {
                                    responsedView.setBackgroundResource(R.drawable.bg_003_angle_2);
                                } else {
                                    responsedView.setBackgroundResource(R.drawable.bg_004_angle_2);
                                }
                            }
                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            super.beforeTextChanged(s, start, count, after);
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            super.onTextChanged(s, start, before, count);
                        }
                    });

                }
        }
    }

    /**
     * Returns false at the first failure: a phone view not exactly 11 characters, a code view not
     * exactly 6, or any false tag. With no views at all, it returns true.
     */
    private boolean checkAllStatus() {
        //验证手机号及验证码
        if (etPhoneNum != null) {
            if (etPhoneNum.getText().length() != 11)
                return false;
        }
        if (etValidateCode != null) {
            if (etValidateCode.getText().length() != 6) {
                return false;
            }
        }

        for (boolean b : ifEmptyTags) {
            if (!b) {
                return false;
            }
        }

        return true;
    }

    /**
     * 1. 确定目标ResponseView
     * 2. 确定所要监听的TextView列表
     * 3. 确定监听响应的类型
     *
     * @param responsedView
     * @param textViews
     * @param responseType
     */
    public void setListeners(TextView responsedView, TextView[] textViews, int responseType, boolean hasImgs) {
        // This overload also sets hasImgs and allocates a fresh, all-false tag array, so each call
        // starts the form from "empty".
        this.responsedView = responsedView;
        this.listenedViews = textViews;
        this.responseType = responseType;
        this.hasImgs = hasImgs;
        this.ifEmptyTags = new boolean[textViews.length];
        for (int i = 0; i < ifEmptyTags.length; i++)
            ifEmptyTags[i] = false;
        doSetListeners();
    }

    /**
     * This overload leaves hasImgs at its previous value, which is false unless an earlier call
     * set it.
     */
    public void setListeners(TextView responsedView, TextView[] textViews, int responseType) {
        this.responsedView = responsedView;
        this.listenedViews = textViews;
        this.responseType = responseType;
        this.ifEmptyTags = new boolean[textViews.length];
        doSetListeners();
    }

    /**
     * Does the same as the three-argument setListeners. The responseType passed in decides the
     * behaviour, so it is expected to be COMMIT_CONTACT_YESNUM_NOCODE.
     */
    public void setContactListener(TextView responsedView, TextView[] textViews, int responseType) {
        this.responsedView = responsedView;
        this.listenedViews = textViews;
        this.responseType = responseType;
        this.ifEmptyTags = new boolean[textViews.length];
        doSetListeners();
    }

    /**
     * Re-evaluates at once. This requires a prior setListeners call, because doResponse reads
     * responsedView and ifEmptyTags.
     */
    public void setImgsReady(boolean imgGetReady) {
        this.imgsGetReady = imgGetReady;
        doResponse();
    }

    /**
     * Uses the same condition that makes doResponse highlight the view, but only reports it and
     * changes nothing.
     */
    public boolean allListenedReady() {
        if (hasImgs) {
            if (imgsGetReady && checkAllStatus())
                return true;
        } else
            return checkAllStatus();
        return false;
    }

    public void setLinkedWatcher(EditableTextsWatcher linkedWatcher) {
        this.linkedWatcher = linkedWatcher;
    }
}
