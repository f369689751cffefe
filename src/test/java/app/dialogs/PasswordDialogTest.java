/*
 * Checks that the eye-icon listeners of the password and confirm-password fields switch their
 * field between plain and masked text, swap which icon is visible, and leave the cursor at the end
 * of that field's own text. Plain views are built on the Robolectric application context, so no
 * dialog or activity is needed, and each listener is called directly through onClick.
 */
package app.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The eye icons of the PDF-password dialogs show and hide the typed password. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PasswordDialogTest {

    @Test
    public void eyeIconsRevealAndHideThePassword() {
        Application context = RuntimeEnvironment.getApplication();
        ImageView showIcon = new ImageView(context);
        ImageView hideIcon = new ImageView(context);
        EditText field = new EditText(context);
        // A password input type makes the field start masked, which is the state the show listener
        // has to undo.
        field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        field.setText("secret");

        // The view passed to onClick is the icon that was tapped; the listener acts on the views
        // it was constructed with.
        new ShowPasswordListener(showIcon, hideIcon, field).onClick(showIcon);
        assertTrue(field.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        assertEquals(View.GONE, showIcon.getVisibility());
        assertEquals(View.VISIBLE, hideIcon.getVisibility());
        // "secret" has six characters, so a selection start of 6 means the cursor was put after
        // the last one.
        assertEquals(6, field.getSelectionStart());

        // Hiding runs on the state the show listener left, so the icon visibilities checked below
        // are the reverse of those checked above.
        new HidePasswordListener(showIcon, hideIcon, field).onClick(hideIcon);
        assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(View.VISIBLE, showIcon.getVisibility());
        assertEquals(View.GONE, hideIcon.getVisibility());

        // The confirm field's icons keep its cursor in its own text, however long the other is.
        EditText confirm = new EditText(context);
        confirm.setText("ab");
        // The confirm listeners also receive the six-character password field, so the cursor
        // position of 2 checked below proves they measure the confirm field's text instead.
        new ShowConfirmPasswordListener(showIcon, hideIcon, confirm, field).onClick(showIcon);
        assertTrue(confirm.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        assertEquals(2, confirm.getSelectionStart());
        new HideConfirmPasswordListener(showIcon, hideIcon, confirm, field).onClick(hideIcon);
        assertTrue(confirm.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(2, confirm.getSelectionStart());
    }
}
