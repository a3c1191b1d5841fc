package app.syrivel.com.pokemonwallpaper.Ultilities;

import android.app.Application;

import app.syrivel.com.pokemonwallpaper.Model.Wallpaper;

import java.util.ArrayList;

//Class save value which access in whole of app
public class Global extends Application {
    private ArrayList<Wallpaper> items;

    public ArrayList<Wallpaper> getItems() {
        return items;
    }

    public void setItems(ArrayList<Wallpaper> items) {
        this.items = items;
    }
}
