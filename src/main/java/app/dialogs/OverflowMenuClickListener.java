/*
 * Opens the folder overflow popup on the tapped view. The sort submenu header is recolored, and
 * then the private "mPopup" object is reached by reflection to force item icons on. Failures in
 * either step are caught, and the popup is shown on every path.
 */
package app.dialogs;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.SubMenu;
import android.view.View;
import android.widget.PopupMenu;

import java.lang.reflect.Field;

import pdf.docscanner.documentscannerapp.fileconverter.premium.R;

/**
 * Shows the folder overflow menu for DocumentListFragment, which is handled by
 * MenuItemClickListener in mode 0.
 */
public final class OverflowMenuClickListener implements View.OnClickListener {

    public final DocumentListFragment fragment;

    public OverflowMenuClickListener(DocumentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        DocumentListFragment fragment = this.fragment;
        PopupMenu popupMenu = new PopupMenu(fragment.requireContext(), view);
        popupMenu.setOnMenuItemClickListener(new MenuItemClickListener(0, fragment));
        popupMenu.inflate(R.menu.foldermore);
        try {
            Menu menu = popupMenu.getMenu();
            SubMenu subMenu = menu.findItem(R.id.sort).getSubMenu();
            SpannableString sortTitle = new SpannableString(menu.findItem(R.id.sort).getTitle());
            // If R.id.sort has no submenu, getSubMenu() returns null, and the catch skips the
            // recoloring.
            sortTitle.setSpan(new ForegroundColorSpan(fragment.requireContext().getResources().getColor(R.color.colorAccent)), 0, sortTitle.length(), 0);
            subMenu.setHeaderTitle(sortTitle);
        } catch (Exception ignored) {
        }
        // Force the popup to show the menu item icons
        try {
            Field popupField = PopupMenu.class.getDeclaredField("mPopup");
            popupField.setAccessible(true);
            Object popup = popupField.get(popupMenu);
            // The method is looked up on the popup object's runtime class with a primitive boolean
            // parameter; if it is missing, the menu still shows, without forced icons.
            popup.getClass().getDeclaredMethod("setForceShowIcon", Boolean.TYPE).invoke(popup, Boolean.TRUE);
            popupMenu.show();
        } catch (Exception e) {
            popupMenu.show();
        }
    }
}
