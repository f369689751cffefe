// Stand-in for androidx.core.widget.ContentLoadingProgressBar under the name the code imports: only a library kind of com.bumptech.glide.LibraryJobRunnable uses it.
package views;

/** A progress view shown after a delay. */
public class LoadingView {
    public void setVisibility(int visibility) {
    }
}
