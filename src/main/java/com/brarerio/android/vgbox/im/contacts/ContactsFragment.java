/*
 * Shows the groups cached by the IM client's group manager as a vertical list and opens a group's
 * chat when one is tapped. onCreateView builds the RecyclerView and an adapter over the fragment's
 * own groups list. onViewCreated then starts observing the cached groups LiveData. Each change
 * refills that same list in place and refreshes the adapter. The observer uses the adapter, so
 * observation has to start after onCreateView has created it.
 */
package com.brarerio.android.vgbox.im.contacts;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvotra.imlib.IMClient;
import com.telvotra.imlib.contact.group.IMGroup;
import com.brarerio.android.vgbox.im.group.IMGroupAdapter;
import com.brarerio.android.vgbox.im.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The contacts page of the chat: the user's groups, each opening its group chat when tapped.
 */
public class ContactsFragment extends Fragment {

    /**
     * The adapter gets this same list object, so updates clear and refill it rather than replacing
     * it.
     */
    private final List<IMGroup> groups = new ArrayList<>();

    private IMGroupAdapter adapter;

    private final Observer<List<IMGroup>> groupObserver = new Observer<List<IMGroup>>() {
        @Override
        public void onChanged(@Nullable List<IMGroup> imGroups) {
            // A null value from the LiveData leaves the list empty.
            groups.clear();
            if (imGroups != null) {
                groups.addAll(imGroups);
            }
            adapter.notifyDataSetChanged();
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new IMGroupAdapter(inflater.getContext(), groups);
        adapter.setOnItemClickListener(new IMGroupAdapter.OnItemClickListener() {
            @Override
            public void onItemSelected(IMGroup group, String name) {
                // The group id and the name reported by the adapter's row are passed on; the last
                // argument is null.
                AppUtils.toChat(getActivity(), group.getGroupid(), name, null);
            }

            // A long press on a group does nothing.
            @Override
            public void onItemLongClick(IMGroup group, String name) {
            }
        });
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // LiveData sends its current value to a newly active observer, so groups already in the
        // cache fill the list at once.
        IMClient.getInstance().groupManager().getCachedGroup().observe(this, groupObserver);
    }
}
