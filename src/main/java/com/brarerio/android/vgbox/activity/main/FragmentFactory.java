/*
 * Maps a bottom-tab index to a newly created fragment, so nothing is cached between calls. Indexes
 * 0 through 4 each map to a fixed fragment. Any other value, including a negative one, falls back
 * to MineFragmentOrg.
 */
package com.brarerio.android.vgbox.activity.main;

import android.support.v4.app.Fragment;

import com.brarerio.android.vgbox.activity.shop.ShopFragment;
import com.brarerio.android.vgbox.fragment.mine.MineFragment;
import com.brarerio.android.vgbox.fragment.mine.MineFragmentOrg;
import com.brarerio.android.vgbox.im.IMConversationListFragment;
import com.brarerio.android.vgbox.presentation.community.CommunityShareFragment;
import com.brarerio.android.vgbox.presentation.home.CoordinatorLayoutFragment;

public class FragmentFactory {

	public static Fragment createFragment(int index) {
		if (index == 0) {
			return new CoordinatorLayoutFragment();
		}else if (index == 1) {
			return new ShopFragment();
		}else if (index == 2) {
			return new CommunityShareFragment();
		}else if (index == 3) {
			return new IMConversationListFragment();
		}else if (index == 4) {
			return new MineFragment();
		} else {
			return new MineFragmentOrg();
		}
	}

}
