/*
 * Connects the guarantee-list row views to the twelve fields of OrgGuaranteeAdapter.ViewHolder.
 * The constructor finds each view by id in the row and stores it, and unbind sets every field back
 * to null. Its ids are those of the attend-list binding plus iv_each_credit, so the row layout
 * must hold all of them. Each binding serves one holder and can be unbound only once.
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

public class OrgGuaranteeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private OrgGuaranteeAdapter.ViewHolder target;
    
      @UiThread
    public OrgGuaranteeAdapter$ViewHolder_ViewBinding(OrgGuaranteeAdapter.ViewHolder target, View source) {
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
                // Looked up as a plain View, matching the field's declared type.
                target.lineDivider = Utils.findRequiredView(source, R.id.line_divider, "field 'lineDivider'");
                target.imgChain = Utils.findRequiredViewAsType(source, R.id.img_chain, "field 'imgChain'", ImageView.class);
                // The only field beyond the attend-list binding; the adapter sets its visibility
                // from creflg on every bind.
                target.imgEachCredit = Utils.findRequiredViewAsType(source, R.id.iv_each_credit, "field 'imgEachCredit'", ImageView.class);
            }
    
    @Override
    @CallSuper
    public void unbind() {
    OrgGuaranteeAdapter.ViewHolder target = this.target;
    // target is cleared on the first call, so any second unbind throws here.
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
        target.imgEachCredit = null;
        }
    }
