/*
 * Keeps the favorites list as one JSON array in a private SharedPreferences file, with Gson
 * converting between the array and SoundItem objects. Every change loads the whole list, edits it
 * in memory and writes all of it back through saveFavorites.
 */
package com.valredor;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FavoritesStore {
    /**
     * Nothing checks for duplicates, so an item that is already stored is appended again; a
     * missing list starts empty.
     */
    public void addFavorite(Context context, SoundItem soundItem) {
        List<Object> favorites = loadFavorites(context);
        if (favorites == null) {
            favorites = new ArrayList<>();
        }
        favorites.add(soundItem);
        saveFavorites(context, favorites);
    }

    /**
     * Reads the same file and key as loadFavorites; null means nothing was ever saved.
     */
    public List<Object> getFavorites(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("FavoritesDataSaver", Context.MODE_PRIVATE);
        if (sharedPreferences.contains("MyFavoriteItems")) {
            // Wrapping the Arrays.asList view in an ArrayList makes the list resizable, which the
            // add, remove and clear methods need.
            return new ArrayList<>(Arrays.asList(new Gson().fromJson(sharedPreferences.getString("MyFavoriteItems", null), SoundItem[].class)));
        }
        return null;
    }

    public List<Object> loadFavorites(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("FavoritesDataSaver", Context.MODE_PRIVATE);
        if (sharedPreferences.contains("MyFavoriteItems")) {
            return new ArrayList<>(Arrays.asList(new Gson().fromJson(sharedPreferences.getString("MyFavoriteItems", null), SoundItem[].class)));
        }
        return null;
    }

    /**
     * Saves an empty list in place of the stored favorites; with nothing saved there is nothing
     * to clear.
     */
    public void clearFavorites(Context context) {
        List<Object> favorites = loadFavorites(context);
        if (favorites != null) {
            favorites.clear();
            saveFavorites(context, favorites);
        }
    }

    public void removeFavorite(Context context, SoundItem soundItem) {
        List<Object> favorites = loadFavorites(context);
        if (favorites != null) {
            // Removes only the first entry equal to soundItem, so matching depends on
            // SoundItem.equals.
            favorites.remove(soundItem);
            saveFavorites(context, favorites);
        }
    }

    public void saveFavorites(Context context, List<Object> list) {
        SharedPreferences.Editor edit = context.getSharedPreferences("FavoritesDataSaver", Context.MODE_PRIVATE).edit();
        edit.putString("MyFavoriteItems", new Gson().toJson(list));
        // commit writes synchronously on the calling thread.
        edit.commit();
    }
}
