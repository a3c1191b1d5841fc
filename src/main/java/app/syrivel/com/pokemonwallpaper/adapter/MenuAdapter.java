/*
 * Supplies menu rows to a list from a TitleSource. It inflates menu_cell once per row view and
 * reuses that view through a MenuViewHolder stored in the view's tag. The row count and each row's
 * text come from the TitleSource, and the position doubles as the item id.
 */
package app.syrivel.com.pokemonwallpaper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.syrivel.com.pokemonwallpaper.R;
import app.syrivel.com.pokemonwallpaper.callback.TitleSource;

public class MenuAdapter extends BaseAdapter {
    private static LayoutInflater inflater = null;
    private Context context;
    private TitleSource menu;

    public MenuAdapter(Context context, TitleSource menu) {
        this.context = context;
        this.menu = menu;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return menu.getCount();
    }

    @Override
    public Object getItem(int position) {
        return menu.getTitle(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        MenuViewHolder holder;
        // A null view means no recycled row is available, so the layout is inflated and its child
        // lookups are cached. Otherwise the cached holder is read back from the tag.
        if (view == null) {
            view = inflater.inflate(R.layout.menu_cell, parent, false);
            holder = new MenuViewHolder();
            holder.nameText = (TextView) view.findViewById(R.id.txt_item_name);
            holder.selectedView = (FrameLayout) view.findViewById(R.id.selected_view);
            holder.flameView = (ImageView) view.findViewById(R.id.imageFlame);
            view.setTag(holder);
        } else {
            holder = (MenuViewHolder) view.getTag();
        }
        holder.nameText.setText(menu.getTitle(position));
        // Only the row at position 2 shows the flame image. Every other row hides it, which also
        // clears it on a recycled view that was last bound at position 2.
        holder.flameView.setVisibility(position == 2 ? View.VISIBLE : View.INVISIBLE);
        return view;
    }
}
