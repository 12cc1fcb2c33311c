// Stand-in for MZBannerView (com.zhouwei.mzbanner), which Maven Central does not serve: makes one
// holder for each banner page.
package com.zhouwei.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {

    VH createViewHolder();
}
