/*
 * Supplies the main screen's three pages by position: 0 is conversations, 1 is contacts, 2 is the
 * me page.
 */
package com.brarerio.android.vgbox.im.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brarerio.android.vgbox.im.contacts.ContactsFragment;
import com.brarerio.android.vgbox.im.conversation.IMConversationFragment;
import com.brarerio.android.vgbox.im.me.MeFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {
    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Creates a new fragment on each call. FragmentPagerAdapter calls this only when it has no
        // fragment stored for that position. The null branch is reached only for positions outside
        // 0 to 2.
        return position == 0
                ? new IMConversationFragment()
                : (position == 1
                ? new ContactsFragment() :
                (position == 2 ? new MeFragment() : null));
    }

    @Override
    public int getCount() {
        // Must equal the number of branches in getItem and the number of bottom menu items in
        // MainActivity.
        return 3;
    }
}
