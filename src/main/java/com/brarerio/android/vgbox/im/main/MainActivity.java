/*
 * Hosts the three main pages in a ViewPager, hides the action bar, and keeps a
 * BottomNavigationView in step with the pager in both directions. Picking a menu item moves the
 * pager to the matching index. Swiping to a page selects the menu item at that same position. The
 * menu order must therefore match the page order in MainPagerAdapter: conversation, then contacts,
 * then me.
 */
package com.brarerio.android.vgbox.im.main;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;

public class MainActivity extends BaseActivity {

    /**
     * Page indexes must match MainPagerAdapter.getItem: 0 is IMConversationFragment, 1 is
     * ContactsFragment, 2 is MeFragment.
     */
    public static final int ITEM_CONVERSATION = 0;
    public static final int ITEM_CONTACTS = 1;
    public static final int ITEM_ME = 2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        initView();
    }

    private void initView(){
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, hence the check.
        if(actionBar!=null){
            actionBar.hide();
        }

        // Both views are final because the anonymous listeners below capture them.
        final BottomNavigationView navigationView = (BottomNavigationView) findViewById(R.id.bottomSheet);
        final ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
        // activity_main is also the main page's layout: the chat shows its own bar and pager only.
        navigationView.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        findViewById(R.id.bottom_tabs).setVisibility(View.GONE);
        findViewById(R.id.pager).setVisibility(View.GONE);

        navigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // show stays false when the tapped item's page is already current, or when the
                // item is unknown. BottomNavigationView then leaves that item's selection as it
                // was.
                boolean show = false;
                if(R.id.menuConversation == item.getItemId()){
                    if(viewPager.getCurrentItem() != ITEM_CONVERSATION){
                        viewPager.setCurrentItem(ITEM_CONVERSATION);
                        show = true;
                    }
                } else if(R.id.menuContacts == item.getItemId()){
                    if(viewPager.getCurrentItem() != ITEM_CONTACTS){
                        viewPager.setCurrentItem(ITEM_CONTACTS);
                        show = true;
                    }
                } else if(R.id.menuMe == item.getItemId()){
                    if(viewPager.getCurrentItem() != ITEM_ME){
                        viewPager.setCurrentItem(ITEM_ME);
                        show = true;
                    }
                }
                // For example, tapping Contacts while on page 0 moves to page 1 and returns true,
                // so Contacts is marked selected.
                return show;
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Uses the menu item at the page's position, which relies on the menu order
                // matching the page order.
                MenuItem item = navigationView.getMenu().getItem(position);
                // setSelectedItemId calls the listener above. The pager is already on this page,
                // so the listener returns false without calling setCurrentItem again, which also
                // prevents a loop.
                navigationView.setSelectedItemId(item.getItemId());
                // Needed because the listener returned false, so setSelectedItemId alone did not
                // mark the item. For example, swiping to page 1 selects Contacts through this
                // call.
                item.setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

}
