/*
 * Implements the convertView holder pattern: get either inflates a new row and stores the holder
 * in its tag, or returns the holder already stored there. Views are found by id once and then
 * cached. The setters return the holder so that calls can be chained.
 */
package com.caldatra.app.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spanned;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

public class RecyclerHolder {
    private final SparseArray<View> views;
    private View rootView;
    private int position;

    private RecyclerHolder(Context context, ViewGroup parent, int layoutRes, int position) {
        this.position = position;
        this.views = new SparseArray<>();
        // attachToRoot is false, so parent only supplies layout params and the caller must add the
        // view itself.
        rootView = LayoutInflater.from(context).inflate(layoutRes, parent, false);
        rootView.setTag(this);
    }

    public static RecyclerHolder get(Context context, View convertView, ViewGroup parent, int layoutRes, int position) {

        if (convertView == null) {
            return new RecyclerHolder(context, parent, layoutRes, position);
        }
        // On reuse, convertView must carry a RecyclerHolder tag from an earlier get, or this cast
        // throws. The position argument is ignored here, so getPosition keeps the value from when
        // the holder was created.
        return (RecyclerHolder) convertView.getTag();
    }

    public View getRootView() {
        return rootView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = rootView.findViewById(viewId);
            // A null lookup is stored too, but get then returns null again, so a missing id is
            // searched on every call.
            views.put(viewId, view);
        }
        return (T) view;
    }

    public RecyclerHolder setText(int viewId, String text) {
        TextView view = findView(viewId);
        view.setText(text);
        return this;
    }

    public RecyclerHolder setSpannedText(int viewId, Spanned spanned) {
        TextView view = findView(viewId);
        view.setText(spanned);
        return this;
    }

    public RecyclerHolder setImageResource(int viewId, int resId) {
        ImageView view = findView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public RecyclerHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView view = findView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    public RecyclerHolder loadImage(int viewId, String picUrl, Context context) {
        Picasso.with(context).load(picUrl).
                into((ImageView) findView(viewId));
        return this;
    }

    public int getPosition() {
        return position;
    }
}
