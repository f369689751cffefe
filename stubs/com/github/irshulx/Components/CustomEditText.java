// Stand-in for the irshulx Android-WYSIWYG-Editor's CustomEditText (not served): the EditText of
// one paragraph of the editor.
package com.github.irshulx.Components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A paragraph of the rich-text editor.
 */
public class CustomEditText extends EditText {

    public CustomEditText(Context context) {
        this(context, null);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
