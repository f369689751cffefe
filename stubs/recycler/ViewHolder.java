// Stand-in for androidx.recyclerview.widget.RecyclerView.ViewHolder under the name the app's holders use.
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's list-row holder base: the real RecyclerView.ViewHolder under the name the code imports.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(View itemView) {
        super(itemView);
    }
}
