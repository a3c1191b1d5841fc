package app.syrivel.com.pokemonwallpaper.Model;

/**
 * What WallpaperModel tells its observers: whether the ads need a refresh, whether the list
 * changed, whether a fetch is still running, and how many new wallpapers it found.
 */
public class FetchStatus {
    private final boolean adRefreshNeeded;
    private final boolean dataChanged;
    private final boolean loading;
    private final int newWallpaperCount;

    public FetchStatus(boolean adRefreshNeeded, boolean dataChanged, boolean loading, int newWallpaperCount) {
        this.adRefreshNeeded = adRefreshNeeded;
        this.dataChanged = dataChanged;
        this.loading = loading;
        this.newWallpaperCount = newWallpaperCount;
    }

    public boolean isAdRefreshNeeded() {
        return adRefreshNeeded;
    }

    public boolean isDataChanged() {
        return dataChanged;
    }

    public boolean isLoading() {
        return loading;
    }

    public int getNewWallpaperCount() {
        return newWallpaperCount;
    }
}
