/*
 * Connects the attend-list row views to the eleven fields of NomalAttendAdapter.ViewHolder in the
 * ButterKnife pattern. The constructor looks up each view by id inside the row and stores it in
 * its field, and unbind sets those fields back to null. One binding object serves one holder, and
 * unbind may run only once per binding.
 */
package com.brarerio.android.vgbox.fragment.attend.orgManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class NomalAttendAdapter$ViewHolder_ViewBinding implements Unbinder {
    private NomalAttendAdapter.ViewHolder target;
    
      @UiThread
    public NomalAttendAdapter$ViewHolder_ViewBinding(NomalAttendAdapter.ViewHolder target, View source) {
    this.target = target;
        
                target.imgDiagram = Utils.findRequiredViewAsType(source, R.id.iv_org_logo, "field 'imgDiagram'", ImageView.class);
                target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'tvName'", TextView.class);
                target.imgComment = Utils.findRequiredViewAsType(source, R.id.img_comment, "field 'imgComment'", ImageView.class);
                target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
                target.tvClassifyBig = Utils.findRequiredViewAsType(source, R.id.tv_classify_big, "field 'tvClassifyBig'", TextView.class);
                target.tvClassifySmall = Utils.findRequiredViewAsType(source, R.id.tv_classify_small, "field 'tvClassifySmall'", TextView.class);
                target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
                target.layoutMiddle = Utils.findRequiredViewAsType(source, R.id.layout_middle, "field 'layoutMiddle'", LinearLayout.class);
                target.tvStudying = Utils.findRequiredViewAsType(source, R.id.tv_studying, "field 'tvStudying'", TextView.class);
                // Looked up as a plain View without a type check, since the field is declared as
                // View.
                target.lineDivider = Utils.findRequiredView(source, R.id.line_divider, "field 'lineDivider'");
                target.imgChain = Utils.findRequiredViewAsType(source, R.id.img_chain, "field 'imgChain'", ImageView.class);
            }
    
    @Override
    @CallSuper
    public void unbind() {
    NomalAttendAdapter.ViewHolder target = this.target;
    // target is nulled on the first call, so any second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.imgDiagram = null;
        target.tvName = null;
        target.imgComment = null;
        target.tvCommentNum = null;
        target.tvClassifyBig = null;
        target.tvClassifySmall = null;
        target.tvAddress = null;
        target.layoutMiddle = null;
        target.tvStudying = null;
        target.lineDivider = null;
        target.imgChain = null;
        }
    }
