/*
 * Contract pairing the index list presenter, which loads data, with the view that supplies its
 * list widget.
 */
package com.brarerio.android.vgbox.fragment.index;

import com.brarerio.android.vgbox.widget.MyXRecycler;

public class IndexContact {
    public interface IPresenter {
        void LoadData();

    }

    public interface IView {
        MyXRecycler getDataListView();
    }
}
