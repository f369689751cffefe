package app.ui;

import tools.AdOverlayCustomView;

import animation.PriorityUtilities;

import flags.NodeUtilities;

import safety.TaskErrorHandler;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.KeyEvent;

import androidx.lifecycle.SnapshotHolder;

import com.google.android.gms.internal.ads.Ao;
import com.google.android.gms.internal.ads.Dl;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.pdf.core.OpenGraphValueContainer;
import app.pdf.core.OpenGraphObject;
import app.pdf.core.SharePhoto;

import org.json.JSONArray;
import org.json.JSONObject;

import clock.Clock;
import node.ChildKey;
import node.ChildrenNode;
import node.Node;
import overlay.OverlayOptions;
import serialization.PhotoJsonProcessor;
import tree.ChildResolver;
import tree.Path;
import tree.Repository;
import tree.WriteBatch;

public abstract class ImageUriUtils {

    /**
     * Returns null when this class is already in the crashing set or when any field fails to
     * convert. Callers must handle null.
     */
    public static JSONObject toJsonObject(OpenGraphValueContainer payload, PhotoJsonProcessor serializer) {
        if (TaskErrorHandler.flaggedObjects.contains(ImageUriUtils.class)) {
            return null;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            for (String key : payload.fields.keySet()) {
                Object value = payload.fields.get(key);
                jsonObject.put(key, toJsonValue(value, serializer));
            }
            return jsonObject;
        } catch (Throwable throwable) {
            TaskErrorHandler.handle(ImageUriUtils.class, throwable);
            return null;
        }
    }

    public static JSONObject toJsonObjectFromGroup(OpenGraphObject group, PhotoJsonProcessor serializer) {
        if (TaskErrorHandler.flaggedObjects.contains(ImageUriUtils.class)) {
            return null;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            for (String name : group.fields.keySet()) {
                Object value = group.fields.get(name);
                jsonObject.put(name, toJsonValue(value, serializer));
            }
            return jsonObject;
        } catch (Throwable throwable) {
            TaskErrorHandler.handle(ImageUriUtils.class, throwable);
            return null;
        }
    }

    public static Object toJsonValue(Object value, PhotoJsonProcessor serializer) {
        if (TaskErrorHandler.flaggedObjects.contains(ImageUriUtils.class)) {
            return null;
        }

        try {
            // A Java null becomes JSONObject.NULL so the key stays in the output; putting a plain
            // null would remove the key.
            if (value == null) {
                return JSONObject.NULL;
            }
            // Only these boxed types pass through unchanged. Short, Byte, BigDecimal and other
            // Number types fall through to the exception.
            if ((value instanceof String)
                    || (value instanceof Boolean)
                    || (value instanceof Double)
                    || (value instanceof Float)
                    || (value instanceof Integer)
                    || (value instanceof Long)) {
                return value;
            }
            if (value instanceof SharePhoto) {
                return PhotoJsonProcessor.serialize((SharePhoto) value);
            }
            if (value instanceof OpenGraphObject) {
                return toJsonObjectFromGroup((OpenGraphObject) value, serializer);
            }
            // Each element converts recursively, so nested lists and payloads are supported at any
            // depth.
            if (value instanceof List) {
                List<?> values = (List<?>) value;
                if (TaskErrorHandler.flaggedObjects.contains(ImageUriUtils.class)) {
                    return null;
                }

                try {
                    JSONArray jsonArray = new JSONArray();
                    for (Object entry : values) {
                        jsonArray.put(toJsonValue(entry, serializer));
                    }
                    return jsonArray;
                } catch (Throwable throwable) {
                    TaskErrorHandler.handle(ImageUriUtils.class, throwable);
                    return null;
                }
            }
            // This throw is caught just below, so an unsupported type is reported and turns into
            // null rather than escaping.
            throw new IllegalArgumentException("Invalid object found for JSON serialization: " + value);
        } catch (Throwable throwable) {
            TaskErrorHandler.handle(ImageUriUtils.class, throwable);
            return null;
        }
    }

    /**
     * If lower exceeds upper, the result depends on which side value falls: clamp(5, 10, 3) is 10,
     * but clamp(12, 10, 3) is 3.
     */
    public static int clamp(int value, int lower, int upper) {
        if (value < lower) {
            return lower;
        }
        return Math.min(value, upper);
    }

    /**
     * The key matches the "timestamp" operator that resolveServerValue looks up in its placeholder
     * map.
     */
    public static HashMap timestampMap(Clock context) {
        HashMap map = new HashMap();
        map.put("timestamp", context.millis());
        return map;
    }

    public static Uri insertBitmapIntoGallery(Activity activity, Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        // insertImage gives null when the media store could not take the picture.
        String url = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, "Title", null);
        return url == null ? null : Uri.parse(url);
    }

    public static TypedValue resolveThemeAttribute(Context context, int attributeResId) {
        TypedValue value = new TypedValue();
        // Passing true follows references so the value holds final data. Returns null when the
        // theme lacks the attribute.
        if (context.getTheme().resolveAttribute(attributeResId, value, true)) {
            return value;
        }
        return null;
    }

    public static boolean getThemeBoolean(Context context, int attributeResId, boolean defaultValue) {
        TypedValue value = resolveThemeAttribute(context, attributeResId);
        // An unresolved attribute or any other type yields defaultValue.
        return value != null && value.type == TypedValue.TYPE_INT_BOOLEAN ? value.data != 0 : defaultValue;
    }

    /**
     * Only a map containing ".sv" counts as a placeholder; anything else is returned as is. A
     * string operator is replaced only for "timestamp" with an entry in placeHolders; otherwise
     * the placeholder map itself is returned.
     */
    public static Object resolveServerValue(Object value, Ao context, Map placeHolders) {
        if (!(value instanceof Map)) {
            return value;
        }

        Map map = (Map) value;
        if (!map.containsKey(".sv")) {
            return value;
        }

        Object operator = map.get(".sv");
        Object result = null;
        if (operator instanceof String) {
            String operatorName = (String) operator;
            if ("timestamp".equals(operatorName) && placeHolders.containsKey(operatorName)) {
                result = placeHolders.get(operatorName);
            }
            return result == null ? value : result;
        }

        if (!(operator instanceof Map)) {
            return value;
        }

        Map operatorMap = (Map) operator;
        if (!operatorMap.containsKey("increment")) {
            return value;
        }

        // The form {"increment": n} is resolved; a missing or non-numeric delta leaves the
        // placeholder untouched.
        Object delta = operatorMap.get("increment");
        if (!(delta instanceof Number)) {
            return value;
        }

        Number deltaNumber = (Number) delta;
        result = deltaNumber;
        Node snapshot = context.D();
        // Adds the delta to an existing numeric leaf, using double math if either side is a Double
        // or Float: 2.5 plus 1 gives 3.5, 5 plus 3 gives 8L. Otherwise the delta alone is
        // returned.
        if (snapshot.isLeaf() && (snapshot.getValue() instanceof Number)) {
            Number existingNumber = (Number) snapshot.getValue();
            if ((result instanceof Double) || (result instanceof Float) || (existingNumber instanceof Double) || (existingNumber instanceof Float)) {
                return existingNumber.doubleValue() + deltaNumber.doubleValue();
            }
            // Overflow happens only when both addends share a sign that the sum lacks.
            // Long.MAX_VALUE plus 1 wraps negative and is caught.
            long sum = deltaNumber.longValue() + existingNumber.longValue();
            // On long overflow, fall back to double addition.
            if (((deltaNumber.longValue() ^ sum) & (existingNumber.longValue() ^ sum)) < 0L) {
                return deltaNumber.doubleValue() + existingNumber.doubleValue();
            }
            return sum;
        }
        return deltaNumber;
    }

    public static WriteBatch resolveServerValues(WriteBatch data, Repository reference, Path path, HashMap values) {
        WriteBatch result = WriteBatch.EMPTY;
        for (Map.Entry pathEntry : (Iterable<Map.Entry>) data.entries) {
            // Placeholders are resolved against the absolute child path, but the batch keeps each
            // write under its relative key.
            Path childPath = path.child((Path) pathEntry.getKey());
            Node resolved = resolveServerValueNode((Node) pathEntry.getValue(), new Ao(reference, 17, childPath), values);
            result = result.addWrite((Path) pathEntry.getKey(), resolved);
        }
        return result;
    }

    public static Node resolveServerValueNode(Node node, Ao context, Map values) {
        Object priority = node.getPriority().getValue();
        // The priority is resolved too, addressed as the ".priority" child.
        Object updatedPriority = resolveServerValue(priority, context.B(ChildKey.fromName(".priority")), values);
        if (node.isLeaf()) {
            Object value = resolveServerValue(node.getValue(), context, values);
            // Returns the same node when neither value nor priority changed. The == check covers
            // both priorities being null.
            if (value.equals(node.getValue())
                    && ((priority == updatedPriority)
                            || ((updatedPriority != null)
                                    && (priority != null)
                                    && updatedPriority.equals(priority)))) {
                return node;
            }
            return NodeUtilities.createNode(value, PriorityUtilities.parsePriority(updatedPriority));
        }
        // An empty node has no children to resolve.
        if (node.isEmpty()) {
            return node;
        }

        ChildrenNode parent = (ChildrenNode) node;
        SnapshotHolder holder = new SnapshotHolder(parent, 16);
        parent.forEachChild(new ChildResolver(context, values, holder), false);
        // The priority is reapplied only when it differs from the rebuilt node's.
        if (!((Node) holder.rootNode).getPriority().equals(updatedPriority)) {
            return ((Node) holder.rootNode).withPriority(PriorityUtilities.parsePriority(updatedPriority));
        }
        return (Node) holder.rootNode;
    }

    public static TypedValue getRequiredThemeAttribute(int attributeResId, Context context, String componentName) {
        TypedValue value = resolveThemeAttribute(context, attributeResId);
        if (value != null) {
            return value;
        }
        // Fails fast with the component and attribute resource names when the theme leaves the
        // attribute unset.
        throw new IllegalArgumentException(
                String.format(
                        "%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                        componentName,
                        context.getResources().getResourceName(attributeResId)));
    }

    public abstract void onDismissed();

    public abstract boolean isSkippable();

    public abstract void finishHost();

    public abstract void setTitle(CharSequence title);

    public abstract void setCloseable(boolean closeable);

    public abstract void setCustomView(AdOverlayCustomView view);

    public OverlayOptions getAdOverlayOptions(Dl adContext) {
        return null;
    }

    public boolean onKeyEvent(KeyEvent event) {
        return false;
    }

    public abstract boolean onKeyPressed(int keyCode, KeyEvent event);

    public boolean isLoading() {
        return false;
    }

    public void refresh() {}

    public abstract void onError(Throwable throwable);

    public boolean isReady() {
        return false;
    }

    public abstract void setVisible(boolean visible);

    public abstract void setFullscreen(boolean fullscreen);

    public abstract int getOrientation();

    public boolean isOverlayVisible() {
        return false;
    }

    public abstract Context getContext();
}
