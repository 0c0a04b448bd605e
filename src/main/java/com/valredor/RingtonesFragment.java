/*
 * Shows the full ringtone list from Utils with native ads, and remembers how far the list was
 * scrolled. onViewCreated attaches a new RingtoneListAdapter and restores the position that its
 * scroll listener saves into Utils. onResume rebuilds the adapter when Utils reports locked items
 * and mode is 0. The RecyclerView is static so the adapter can scroll it during playback, and
 * unlockItem reaches the adapter through it.
 */
package com.valredor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import be.hiphopringtoness.com.R;

import app.ringtone.options.BaseAdFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RingtonesFragment extends BaseAdFragment {
    public static RecyclerView recyclerView;
    private RingtoneListAdapter adapter;
    private List<Object> items = new ArrayList<>();
    /**
     * onResume rebuilds the list only while this is 0.
     */
    private int mode;

    /**
     * Delegates to whichever adapter the static list holds; requireNonNull throws if no adapter is
     * attached.
     */
    public void unlockItem(int i) {
        ((RingtoneListAdapter) Objects.requireNonNull(recyclerView.getAdapter())).unlock(i);
    }

    /**
     * Takes the current item list from Utils and attaches a fresh adapter, which rebinds every
     * row.
     */
    void reloadRingtones() {
        items = Utils.getInstance().getItems();
        adapter = new RingtoneListAdapter(requireActivity(), items, getNativeAds());
        recyclerView.setAdapter(adapter);
    }

    void refreshAdapter() {
        try {
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_ringtones, viewGroup, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Returns early unless items are locked and mode is 0, so only that case reloads the
            // list.
            if (!Utils.itemsLocked || mode != 0) {
                return;
            }
            try {
                // A null list ends the reload here.
                items.clear();
            } catch (NullPointerException e) {
                e.printStackTrace();
                return;
            }
            // If this attempt throws NullPointerException, a second adapter is built straight from
            // Utils; an exception there reaches the outer catch.
            try {
                items = Utils.getInstance().getItems();
                adapter = new RingtoneListAdapter(requireActivity(), items, getNativeAds());
                recyclerView.setAdapter(adapter);
            } catch (NullPointerException e) {
                adapter = new RingtoneListAdapter(requireActivity(), Utils.getInstance().getItems(), getNativeAds());
                recyclerView.setAdapter(adapter);
            }
            adapter.notifyDataSetChanged();
        } catch (NullPointerException e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Records the active screen in the activity's shared state; requireNonNull below throws if
        // there is no support action bar.
        MainActivity.currentFragmentTag = "FragmentRingtones";
        Objects.requireNonNull(((AppCompatActivity) this.requireActivity()).getSupportActionBar()).setDisplayHomeAsUpEnabled(false);
        ((MainActivity) this.requireActivity()).setupDrawerToggle();
        ((MainActivity) this.requireActivity()).showVolumeHolder();
        recyclerView = this.requireActivity().findViewById(R.id.recycler_view_ringtones);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        // Same fallback as onResume: if the first attempt throws NullPointerException, the adapter
        // is rebuilt directly from Utils.
        try {
            items = Utils.getInstance().getItems();
            adapter = new RingtoneListAdapter(this.requireActivity(), items, getNativeAds());
            recyclerView.setAdapter(adapter);
        } catch (NullPointerException e) {
            adapter = new RingtoneListAdapter(this.requireActivity(), Utils.getInstance().getItems(), getNativeAds());
            recyclerView.setAdapter(adapter);
        }
        // Saves the first visible row into Utils each time the scroll state changes, such as when
        // a fling stops.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int i) {
                super.onScrollStateChanged(recyclerView, i);
                Utils.firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
            }
        });
        // Restores the saved row, so this screen reopens where the user left it; the value is a
        // list position, ad rows included.
        recyclerView.scrollToPosition(Utils.firstVisiblePosition);
    }
}
