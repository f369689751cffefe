/*
 * Mutable holder with public fields and no methods, grouping a view with its context, resources,
 * Gson instance, listener, flags and name.
 */
package app.glide;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.google.gson.Gson;

public final class ViewState {

    public Context context;
    public Resources resources;
    public Gson gson;
    public ui.StateListener listener;

    public View view;
    /**
     * Both flags start false, as Java defaults them, until a caller sets them.
     */
    public boolean enabled;
    public boolean ready;

    public ViewHolder holder;
    public String name;

}
