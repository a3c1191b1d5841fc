/*
 * Holds one wallpaper's id, image, thumb and favorite flag and can travel in a Parcel. The Parcel
 * form is a string array of four entries, in order id, image, thumb, then "true" or "false".
 * writeToParcel writes it, and the Parcel constructor reads it back through
 * WallpaperObjectCreator.
 */
package app.syrivel.com.pokemonwallpaper.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class WallpaperObject implements Parcelable {

    private String id;
    private String image;
    private String thumb;
    private boolean favorite;

    public WallpaperObject() {
    }

    public WallpaperObject(Parcel p) {
        // The length must match the four written by writeToParcel, as readStringArray needs equal
        // lengths.
        String[] mData = new String[4];
        p.readStringArray(mData);
        id = mData[0];
        image = mData[1];
        thumb = mData[2];
        // Only the exact string "true" gives true; for example "false" or "TRUE" gives false.
        favorite = mData[3].equals("true");
    }


    public WallpaperObject(String id, String image, String thumb, boolean isFavorite) {
        super();
        this.id = id;
        this.image = image;
        this.thumb = thumb;
        this.favorite = isFavorite;
    }
    
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setFavorite(boolean favorite){
        this.favorite = favorite;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean isFavorite() {
        return favorite;
    }
    
    /**
     * The raw Creator delegates to WallpaperObjectCreator.
     */
    public static final Parcelable.Creator CREATOR = new WallpaperObjectCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        String favo = "false";
        if (favorite) {
            favo = "true";
        }
        dest.writeStringArray(new String[] { id, image, thumb, favo });
    }
}
