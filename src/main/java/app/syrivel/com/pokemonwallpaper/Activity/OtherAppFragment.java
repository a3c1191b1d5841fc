/*
 * Shows a grid of other apps with a fly-in animation. Each view creation builds a fresh
 * AppListHolder, and model is assigned before the grid's OtherAppAdapter is created with an
 * OtherAppListAdapter callback that holds this fragment.
 */
package app.syrivel.com.pokemonwallpaper.Activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;

import app.syrivel.com.pokemonwallpaper.R;
import app.syrivel.com.pokemonwallpaper.adapter.OtherAppAdapter;
import app.syrivel.com.pokemonwallpaper.Model.AppListHolder;

public class OtherAppFragment extends Fragment {

    AppListHolder model;
    GridView gridView;
    OtherAppAdapter adapter;

    public static OtherAppFragment newInstance() {
        return new OtherAppFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View rView = inflater.inflate(R.layout.fragment_other_app, container, false);

        //init model
        model = new AppListHolder(getActivity().getApplicationContext());

        gridView = (GridView) rView.findViewById(R.id.grid_other_app);
        adapter = new OtherAppAdapter(getActivity().getApplicationContext(), new OtherAppListAdapter(this));
        gridView.setAdapter(adapter);

        // The animation is attached to the grid and started at once, so it plays as the view first
        // appears.
        Animation anim = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.fly_in_from_center);
        gridView.setAnimation(anim);
        anim.start();

        return rView;
    }
}
