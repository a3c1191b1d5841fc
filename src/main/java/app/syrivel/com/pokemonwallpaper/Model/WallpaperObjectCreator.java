/*
 * Rebuilds WallpaperObject instances from a Parcel: createFromParcel delegates to parse, which
 * calls the Parcel constructor, and newArray returns an array of the given size filled with nulls.
 */
package app.syrivel.com.pokemonwallpaper.Model;

import android.os.Parcel;
import android.os.Parcelable;

final class WallpaperObjectCreator implements Parcelable.Creator {
    public WallpaperObject parse(Parcel p) {
        return new WallpaperObject(p);
    }

    public WallpaperObject[] allocate(int size) {
        return new WallpaperObject[size];
    }

    @Override
    public Object createFromParcel(Parcel p) {
        return parse(p);
    }

    @Override
    public Object[] newArray(int size) {
        return allocate(size);
    }
}
