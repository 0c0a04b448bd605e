/*
 * Shows the saved favorite ringtones in a vertical list, and shows an empty-state layout when
 * there are none. onViewCreated finds the list and empty-state views through the host activity. It
 * then reads favorites from FavoritesStore and hands them, with the base fragment's native ads, to
 * a new RingtoneListAdapter. reloadList repeats that read-and-bind later. The list, adapter and
 * empty-state layout are static, so the adapter can show the empty state after removing the last
 * favorite, and each new fragment view overwrites them.
 */
package com.valredor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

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

public class FavoritesFragment extends BaseAdFragment {
    public static RecyclerView recyclerView;
    public static RingtoneListAdapter adapter;
    /**
     * Read by RingtoneListAdapter when a removal empties the list; it stays null until
     * onViewCreated runs.
     */
    public static RelativeLayout noFavoritesLayout;

    /**
     * Rebuilds the adapter from a fresh read of storage; onViewCreated must already have set the
     * static views.
     */
    public void reloadList() {
        List<Object> list = new ArrayList<>();
        FavoritesStore favoritesStore = new FavoritesStore();
        // If the read throws NullPointerException, list keeps the empty ArrayList, so the size
        // check below shows the empty state.
        try {
            list = favoritesStore.loadFavorites(requireActivity());
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // A null list means nothing was ever saved: the previous adapter stays attached and only
        // the empty state is shown.
        if (list != null) {
            adapter = new RingtoneListAdapter(requireActivity(), list, getNativeAds());
            recyclerView.setAdapter(adapter);
            if (list.size() > 0) {
                noFavoritesLayout.setVisibility(View.GONE);
            } else {
                noFavoritesLayout.setVisibility(View.VISIBLE);
            }
        } else {
            noFavoritesLayout.setVisibility(View.VISIBLE);
        }
    }

    public void refreshAdapter() {
        try {
            // The static adapter is null until a view has been bound; the catch logs that case.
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
        return layoutInflater.inflate(R.layout.fragment_favorites, viewGroup, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Rebinds every row on return, so icons match the current player and favorites state.
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Records the active screen in the activity's shared state.
        MainActivity.currentFragmentTag = "FragmentFavorites";
        // requireNonNull throws if the activity has no support action bar.
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setDisplayHomeAsUpEnabled(false);
        ((MainActivity) requireActivity()).setupDrawerToggle();
        recyclerView = requireActivity().findViewById(R.id.recycler_view_favorites);
        noFavoritesLayout = requireActivity().findViewById(R.id.no_favorites_found_layout);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // Tells RecyclerView that adapter changes never alter its own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Same load-and-bind as reloadList; a null result leaves this new view with no adapter and
        // shows the empty state.
        List<Object> list = new ArrayList<>();
        FavoritesStore favoritesStore = new FavoritesStore();
        try {
            list = favoritesStore.loadFavorites(requireActivity());
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        if (list != null) {
            adapter = new RingtoneListAdapter(requireActivity(), list, getNativeAds());
            recyclerView.setAdapter(adapter);
            if (list.size() > 0) {
                noFavoritesLayout.setVisibility(View.GONE);
            } else {
                noFavoritesLayout.setVisibility(View.VISIBLE);
            }
        } else {
            noFavoritesLayout.setVisibility(View.VISIBLE);
        }
    }
}
