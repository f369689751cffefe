/*
 * Static helpers with no shared state, mostly for converting small integer codes into names and
 * back. Event codes first go through EnumCodes.ordinal before they are named. HTML tags, network
 * types and work states use fixed switch tables, and tagName and tagFromName mirror each other
 * over 1 to 11. The other helpers build or trim strings, construct TextPart objects, set a
 * TextView color from an activity resource, and pass a provider's value to a target.
 */
package app.util;

import E6.ToolAdapter;

import H6.TextPart;

import V5.Callbacks;

import android.widget.TextView;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.DocumentEditorActivity;

import T5.Target;

import Z5.Provider;

import v.EnumCodes;

public abstract class DocHelpers {
    /**
     * True only for 3, 4 and 6, which are the codes workStateName labels SUCCEEDED, FAILED and
     * CANCELLED.
     */
    public static final boolean isFinalCode(int code) {
        return code == 3 || code == 4 || code == 6;
    }

    /**
     * The code is first mapped through EnumCodes.ordinal; only ordinals 0 and 1 have names,
     * anything else yields "Unknown".
     */
    public static final String eventTypeName(int code) {
        int ordinal = EnumCodes.ordinal(code);
        if (ordinal == 0) {
            return "integrity_detect";
        }
        return ordinal != 1 ? "Unknown" : "app_event_pred";
    }

    /**
     * Uses the same ordinal mapping as eventTypeName, but an unmatched ordinal returns a null
     * reference rather than a string, so callers must check for null.
     */
    public static final String eventTypeMtmlName(int code) {
        int ordinal = EnumCodes.ordinal(code);
        if (ordinal == 0) {
            return "MTML_INTEGRITY_DETECT";
        }
        if (ordinal != 1) {
            return null;
        }
        return "MTML_APP_EVENT_PRED";
    }

    /**
     * Returns false for 1, 2 and 3 and true for 4 and 5; any other code ends in a thrown exception
     * instead of a result.
     */
    public static boolean isNonPendingCode(int code) {
        if (code != 1 && code != 2 && code != 3) {
            if (code != 4) {
                if (code != 5) {
                    throw null;
                }
            }
            return true;
        }
        return false;
    }

    // Every part is constructed, but only the last one is returned.
    public static TextPart newTwoPart(String first, String second) {
        new TextPart(first);
        return new TextPart(second);
    }

    public static TextPart newThreePart(String first, String second, String third) {
        new TextPart(first);
        new TextPart(second);
        return new TextPart(third);
    }

    public static TextPart newFivePart(String first, String second, String third, String fourth, String fifth) {
        new TextPart(first);
        new TextPart(second);
        new TextPart(third);
        new TextPart(fourth);
        return new TextPart(fifth);
    }

    // Drops `start` characters from the front and `endTrim` characters from the back.
    public static String trimRange(String text, int endTrim, int start) {
        // For example, text "abcdef" with endTrim 1 and start 2 takes substring(2, 5), giving
        // "cde"; if start exceeds length minus endTrim, substring throws
        // StringIndexOutOfBoundsException.
        return text.substring(start, text.length() - endTrim);
    }

    public static String concat2(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }

    public static String concat3(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    public static void failCast(ToolAdapter toolAdapter) {
        throw new ClassCastException();
    }

    public static void applyTo(Provider provider, Target target, Target otherTarget) {
        // Delivers provider.get() to target first, then dispatches otherTarget through Callbacks;
        // the two targets are separate parameters and need not be the same object.
        target.accept(provider.get());
        Callbacks.dispatch(otherTarget);
    }

    public static void setTextColorRes(DocumentEditorActivity documentEditorActivity, int colorRes, TextView textView) {
        // Resolves colorRes against the activity's resources with the single-argument getColor,
        // which does not apply a theme, then sets the resulting color on the view.
        textView.setTextColor(documentEditorActivity.getResources().getColor(colorRes));
    }

    /**
     * Inverse of tagFromName: codes 1 to 11 give the lowercase tag name, so 7 gives "img", and any
     * other code throws instead of returning.
     */
    public static String tagName(int tag) {
        switch (tag) {
            case 1:
                return "h1";
            case 2:
                return "h2";
            case 3:
                return "h3";
            case 4:
                return "ul";
            case 5:
                return "ol";
            case 6:
                return "br";
            case 7:
                return "img";
            case 8:
                return "hr";
            case 9:
                return "p";
            case 10:
                return "div";
            case 11:
                return "blockquote";
            default:
                throw null;
        }
    }

    /**
     * Out-of-range values return the four-character string "null", not a null reference, unlike
     * eventTypeMtmlName.
     */
    public static String networkTypeName(int type) {
        switch (type) {
            case 1:
                return "NOT_REQUIRED";
            case 2:
                return "CONNECTED";
            case 3:
                return "UNMETERED";
            case 4:
                return "NOT_ROAMING";
            case 5:
                return "METERED";
            case 6:
                return "TEMPORARILY_UNMETERED";
            default:
                return "null";
        }
    }

    /**
     * Follows the same convention as networkTypeName: codes 1 to 6 are named and anything else
     * yields the string "null".
     */
    public static String workStateName(int state) {
        switch (state) {
            case 1:
                return "ENQUEUED";
            case 2:
                return "RUNNING";
            case 3:
                return "SUCCEEDED";
            case 4:
                return "FAILED";
            case 5:
                return "BLOCKED";
            case 6:
                return "CANCELLED";
            default:
                return "null";
        }
    }

    /**
     * Matches names exactly and case-sensitively, so "H1" or " h1" fails with
     * IllegalArgumentException; a null name is rejected first with its own message.
     */
    public static int tagFromName(String name) {
        if (name == null) {
            throw new NullPointerException("Name is null");
        }
        if (name.equals("h1")) {
            return 1;
        }
        if (name.equals("h2")) {
            return 2;
        }
        if (name.equals("h3")) {
            return 3;
        }
        if (name.equals("ul")) {
            return 4;
        }
        if (name.equals("ol")) {
            return 5;
        }
        if (name.equals("br")) {
            return 6;
        }
        if (name.equals("img")) {
            return 7;
        }
        if (name.equals("hr")) {
            return 8;
        }
        if (name.equals("p")) {
            return 9;
        }
        if (name.equals("div")) {
            return 10;
        }
        if (name.equals("blockquote")) {
            return 11;
        }
        throw new IllegalArgumentException("No enum constant com.github.irshulx.models.HtmlTag.".concat(name));
    }
}
