/*
 * Adapts a list of drawable ids to a grid: each position's view is an ImageView showing the id at
 * that position, and a view the grid recycles is reused with only its image replaced.
 */
package com.calrolin.baalaamodinipremium.Varnamala;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Shows each drawable id of the list as an image, in a view inflated from the given layout, whose
 * root is an ImageView.
 */
public class GridViewAdapter extends BaseAdapter {

    private final MainFragmentManager mainFragmentManager;
    private final ArrayList<Integer> images;
    private final int layout;

    public GridViewAdapter(MainFragmentManager mainFragmentManager, ArrayList<Integer> images,
                           int layout) {
        this.mainFragmentManager = mainFragmentManager;
        this.images = images;
        this.layout = layout;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        // The item is the drawable id itself, as an Integer.
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast needs the layout's root to be an ImageView; a recycled convertView is kept as
        // is and gets only a new image.
        ImageView imageView = (ImageView) (convertView != null ? convertView
                : mainFragmentManager.getLayoutInflater().inflate(layout, parent, false));
        imageView.setImageResource(images.get(position));
        return imageView;
    }
}
