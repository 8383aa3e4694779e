/*
 * Immutable value holding a string resource id for a title, a drawable resource id for an icon and
 * an optional key, with equality and hashing over all three fields. There is no getter for key, so
 * outside code can read only the title and the icon.
 */
package app.places;

import kotlin.jvm.internal.Intrinsics;

public final class MapPair {
    private final int title;
    private final int icon;
    private final String key;

    public final int getIcon() {
        return this.icon;
    }

    public final int getTitle() {
        return this.title;
    }

    public MapPair(int title, int icon, String key) {
        this.title = title;
        this.icon = icon;
        this.key = key;
    }

    @Override
    public boolean equals(Object other) {
        // Identity short-circuits to true. Otherwise the other object must be a MapPair with equal
        // title, icon and key, and two null keys count as equal.
        if (this != other) {
            if (other instanceof MapPair) {
                MapPair pair = (MapPair)other;
                if (this.title == pair.title) {
                    if (this.icon == pair.icon) {
                        if (Intrinsics.areEqual(this.key, pair.key)) {
                            return true;
                        }
                    }
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Hash with a multiplier of 31, where a null key contributes 0. Example: title 2, icon 3
        // and a null key give (2*31+3)*31 = 2015.
        int result = (this.title * 31 + this.icon) * 31;
        String key = this.key;
        int keyHash;
        if (key != null) {
            keyHash = key.hashCode();
        } else {
            keyHash = 0;
        }

        return result + keyHash;
    }

    @Override
    public String toString() {
        return "MapPair(title=" + this.title + ", icon=" + this.icon + ", key=" + this.key + ")";
    }
}
