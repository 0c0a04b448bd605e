package com.valredor;

/**
 * One sound of the list; id is its index into RingtoneResources and R.array.sound_names. Stored by
 * FavoritesStore with Gson, and equal to another item with the same id.
 */
public class SoundItem {
    /**
     * Only id takes part in equals and hashCode, so changing selected or locked never moves an
     * item in a set or map.
     */
    private final int id;
    private final String name;
    private final int icon;
    private final int iconPlaying;
    private boolean selected;
    private boolean locked;

    public SoundItem(int id, String name, int icon, int iconPlaying, boolean locked) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.iconPlaying = iconPlaying;
        this.locked = locked;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public int getIconPlaying() {
        return iconPlaying;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /**
     * Name, icons and flags are ignored, so a stored favourite equals a freshly built item with
     * the same id.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof SoundItem && ((SoundItem) other).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
