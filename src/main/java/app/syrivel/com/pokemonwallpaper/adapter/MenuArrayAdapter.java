/*
 * An ArrayAdapter whose count and items come from a TitleSource rather than from the list passed
 * to the constructor.
 */
package app.syrivel.com.pokemonwallpaper.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import app.syrivel.com.pokemonwallpaper.callback.TitleSource;

import java.util.ArrayList;

public class MenuArrayAdapter extends ArrayAdapter {
    private TitleSource menu;

    public MenuArrayAdapter(Context context, int resource, int textViewResourceId, ArrayList<String> objects) {
        super(context, resource, textViewResourceId, objects);
    }

    public String getMenuItem(int position) {
        return this.menu.getTitle(position);
    }

    /**
     * setMenu must be called before the list asks for the count or an item, since both read the
     * menu field, which the constructor leaves null.
     */
    public void setMenu(TitleSource menu) {
        this.menu = menu;
    }

    @Override
    public int getCount() {
        return menu.getCount();
    }

    @Override
    public Object getItem(int position) {
        return this.getMenuItem(position);
    }
}
