/*
 * Opens the folder overflow popup for a DocumentsFragment, and picks in it go to
 * MenuItemClickListener in mode 1. The sort entry's submenu header is tinted with the accent
 * color, and then reflection asks the popup to show item icons. A failure in either step is
 * caught, and the popup is still shown.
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

public final class DocumentsOverflowMenuListener implements View.OnClickListener {

    public final DocumentsFragment fragment;

    public DocumentsOverflowMenuListener(DocumentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        DocumentsFragment fragment = this.fragment;
        PopupMenu popupMenu = new PopupMenu(fragment.requireContext(), view);
        // Mode 1 selects the DocumentsFragment branch of MenuItemClickListener, which matches the
        // fragment held here.
        popupMenu.setOnMenuItemClickListener(new MenuItemClickListener(1, fragment));
        popupMenu.inflate(R.menu.foldermore);
        try {
            Menu menu = popupMenu.getMenu();
            SubMenu subMenu = menu.findItem(R.id.sort).getSubMenu();
            SpannableString sortTitle = new SpannableString(menu.findItem(R.id.sort).getTitle());
            // The span runs from index 0 to the title's length, so the whole header takes the
            // accent color.
            sortTitle.setSpan(new ForegroundColorSpan(fragment.requireContext().getResources().getColor(R.color.colorAccent)), 0, sortTitle.length(), 0);
            subMenu.setHeaderTitle(sortTitle);
        } catch (Exception ignored) {
        }
        // Force the popup to show the menu item icons
        try {
            // If PopupMenu has no "mPopup" field, or its object has no setForceShowIcon(boolean),
            // the catch shows the menu without forced icons.
            Field popupField = PopupMenu.class.getDeclaredField("mPopup");
            popupField.setAccessible(true);
            Object popup = popupField.get(popupMenu);
            popup.getClass().getDeclaredMethod("setForceShowIcon", Boolean.TYPE).invoke(popup, Boolean.TRUE);
            popupMenu.show();
        } catch (Exception e) {
            popupMenu.show();
        }
    }
}
