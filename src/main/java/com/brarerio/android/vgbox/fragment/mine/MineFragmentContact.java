/*
 * Declares the view and presenter contract for loading an organization's visitor count.
 */
package com.brarerio.android.vgbox.fragment.mine;

import com.brarerio.android.vgbox.bean.OrgVisitorNumBean;

public class MineFragmentContact {
    public interface View{

        void onOrgVisitorNumSuccess(OrgVisitorNumBean orgVisitorNumBean);
    }

    public interface Presenter{

        void getOrgVisitorNum();
    }
}
