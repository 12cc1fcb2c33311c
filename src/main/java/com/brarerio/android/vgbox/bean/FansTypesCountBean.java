/*
 * Extends BaseResponseBean from another package with a single nested object holding five int
 * counts.
 */
package com.brarerio.android.vgbox.bean;

import brarerio.android.alivideo.base.BaseResponseBean;

public class FansTypesCountBean extends BaseResponseBean{

    /**
     * Null until set; the counts inside default to 0.
     */
    public ListBean map;

    public static class ListBean{

        public int allfanscnt;
        public int ggfanscnt;
        public int hbfanscnt;
        public int newviscnt;
        public int orgviscnt;

    }
}
