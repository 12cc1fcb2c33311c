/*
 * Supplies the drawable to show for a cluster of a given item count.
 */
package com.brarerio.android.vgbox.activity.mine.OrgVisitor.amap;

import android.graphics.drawable.Drawable;

public interface ClusterRender {
    Drawable getDrawAble(int clusterNum);
}
