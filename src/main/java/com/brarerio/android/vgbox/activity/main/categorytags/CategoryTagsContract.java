package com.brarerio.android.vgbox.activity.main.categorytags;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.brarerio.android.vgbox.widget.ExpandableLayout;

import java.util.List;

/**
 * The category picker: groups on the left, their hobbies on the right, and the chosen hobbies as
 * tags in an expandable layout above.
 */
public class CategoryTagsContract {

    public interface IView {

        ListView getListViewLeft();

        ListView getListViewRight();

        ExpandableLayout getExpandableLayout();

        /**
         * How many hobbies may be chosen at once.
         */
        int getMaxSelectNum();

        void setScrollViewMultiLines();

        void setScrollViewSingleLine();
    }

    public interface IPresenter {

        ExpandableLayout getLayoutTags();

        void addNewChildViews(List<View> viewList);

        View addAView(View view);

        void removeAView(View view);

        void clearAllChildViews();

        int getChildViewIndex(View view);

        /**
         * True once at least one hobby is chosen.
         */
        boolean hasCategoryInfo();

        /**
         * The chosen ids and names as the picker's result ("feedBackIds", "feedBackNames").
         */
        Intent getFeedBackData();

        /**
         * The same data addressed to CategoryChangeQueueActivity, which saves it as the
         * organisation's categories.
         */
        Intent getFeedData();
    }
}
