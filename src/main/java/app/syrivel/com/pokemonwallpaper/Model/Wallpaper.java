package app.syrivel.com.pokemonwallpaper.Model;

/**
 * One entry of the other-apps feed: its icon URL, its name and its package id.
 */
public class Wallpaper {
    private String iconUrl;
    private String name;
    private String link;

    public Wallpaper(String iconUrl, String name, String link) {
        this.iconUrl = iconUrl;
        this.name = name;
        this.link = link;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }
}
