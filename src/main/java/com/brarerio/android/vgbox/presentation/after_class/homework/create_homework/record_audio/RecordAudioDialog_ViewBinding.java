/*
 * Binds RecordAudioDialog's hint, record button and cancel views by id; the one-argument
 * constructor searches the dialog window's decor view, and each lookup fails at bind time if a
 * view is missing or of another type. unbind clears the three fields and throws if called a second
 * time.
 */
package com.brarerio.android.vgbox.presentation.after_class.homework.create_homework.record_audio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class RecordAudioDialog_ViewBinding implements Unbinder {
    private RecordAudioDialog target;

    @UiThread
    public RecordAudioDialog_ViewBinding(RecordAudioDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecordAudioDialog_ViewBinding(RecordAudioDialog target, View source) {
        this.target = target;

        target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
        target.mIvRecordAudio = Utils.findRequiredViewAsType(source, R.id.iv_record_audio, "field 'mIvRecordAudio'", ImageView.class);
        target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecordAudioDialog target = this.target;
        // A null target means bindings were already cleared, so repeat calls throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvHint = null;
        target.mIvRecordAudio = null;
        target.mTvCancel = null;
    }
}
