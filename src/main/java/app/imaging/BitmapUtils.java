package app.imaging;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Log;
import android.util.TypedValue;

import com.shockwave.pdfium.PdfiumCore;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import app.ui.ImageUriUtils;
import pdf.docscanner.documentscannerapp.fileconverter.premium.R;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.time.DurationUnit;
import kotlin.time.DurationUnitKt;
import androidx.appcompat.content.res.AppCompatResources;
import loader.DynamiteThread;
import pdf.PdfDocument;

public abstract class BitmapUtils {
    /**
     * Cached context class loader of the GmsDynamite thread.
     */
    public static ClassLoader cachedClassLoader = null;

    /**
     * Cached reference to the Thread spawned to load Dynamite.
     */
    public static Thread loaderThread = null;

    public static void checkNotNull(Object obj) {
        if (obj == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }
    public static void checkNotNullMessage(String message, Object obj) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
    }

    public static final long convertTime(long duration, DurationUnit sourceUnit, DurationUnit targetUnit) {
        Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
        Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
        return DurationUnitKt.toTimeUnit(targetUnit).convert(duration, DurationUnitKt.toTimeUnit(sourceUnit));
    }
    /**
     * Any failure while opening or drawing falls back to the error drawable; the result is null
     * only if that also fails. The document and its file are closed either way.
     */
    public static Bitmap renderFirstPage(Context context, Uri uri) {
        PdfiumCore pdfiumCore = new PdfiumCore(context);
        try (ParcelFileDescriptor pFd = context.getContentResolver().openFileDescriptor(uri, "r")) {
            PdfDocument pdfDocument = pdfiumCore.j(pFd, null);
            try {
                pdfiumCore.k(pdfDocument, 0);
                int width = pdfiumCore.g(pdfDocument);
                int height = pdfiumCore.d(pdfDocument);
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                pdfiumCore.m(pdfDocument, bitmap, 0, 0, 0, width, height, false);

                return bitmap;
            } finally {
                pdfiumCore.a(pdfDocument);
            }
        } catch (Exception e) {
            e.getMessage();
            // Return a placeholder bitmap indicating an error
            try {
                Drawable errorDrawable = AppCompatResources.getDrawable(context, R.drawable.baseline_error_24);
                // A drawable with no intrinsic size reports -1, createBitmap then throws and the
                // inner catch returns null.
                Bitmap bitmap = Bitmap.createBitmap(errorDrawable.getIntrinsicWidth(), errorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                errorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                errorDrawable.draw(canvas);
                return bitmap;
            } catch (Exception ex) {
                // Handle the case where even the error drawable cannot be loaded
                return null;
            }
        }
    }


    /**
     * Sides above 4096 px are scaled down first unless scaling fails.
     */
    public static byte[] toJpegBytes(Bitmap bitmap) {
        bitmap = downscaleBitmap(bitmap);

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        return stream.toByteArray();
    }

    /**
     * PNG is lossless, so the quality argument has no effect.
     */
    public static byte[] toPngBytes(Bitmap bitmap) {
        bitmap = downscaleBitmap(bitmap);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }

    /**
     * The cast truncates: 3 dp at density 1.5 is 4.5 px and becomes 4.
     */
    public static int dpToPx(Context context,int dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context.getResources().getDisplayMetrics()
        );
    }

    /** The image's media store URI, or null when the store can't take it. */
    public static Uri insertImage(Context context, Bitmap bitmap) {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG,100,outStream);
        String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "DocumentScanner", null);
        Uri insert = url == null ? null : Uri.parse(url);
        return insert;
    }



    /**
     * Returns capacity larger than {@code size} that's enough to keep the load factor < 0.75f when filling {@code size}
     * elements.
     */
    public static int expandedCapacity(int size) {
        // Negative sizes come back unchanged. Example: 10 becomes 10 / 0.75 + 1 = 14; sizes from
        // 2^30 up give Integer.MAX_VALUE.
        if (size >= 0) {
            if (size < 3) { ++size; }
            else if (size < Integer.MAX_VALUE / 2 + 1) { size = (int) (size / 0.75f + 1.0f); }
            else { size = Integer.MAX_VALUE; }
        }
        return size;
    }

    /**
     * Returns null when nothing applies (before API 31, adjustment undefined or zero, null
     * typeface). Example: weight 400 with +300 gives 700; results stay within the 1 to 1000 range
     * Typeface.create accepts.
     */
    public static Typeface adjustTypefaceWeight(Configuration configuration, Typeface typeface) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && configuration.fontWeightAdjustment != Integer.MAX_VALUE) {
            int fontWeightAdjustment = configuration.fontWeightAdjustment;
            if (fontWeightAdjustment != 0 && typeface != null) {
                int weight = typeface.getWeight();
                weight += fontWeightAdjustment;
                weight = ImageUriUtils.clamp(weight, 1, 1000);
                return Typeface.create(typeface, weight, typeface.isItalic());
            }
        }
        return null;
    }

    /**
     * Bitmaps no larger than 4096 on either side, and any failure while scaling, return the input
     * object itself.
     */
    public static Bitmap downscaleBitmap(Bitmap bitmap) {
        try {
            int originalHeight = bitmap.getHeight();
            int targetHeight = 4096;
            int targetWidth = 4096;

            if (originalHeight > targetHeight || bitmap.getWidth() > targetWidth) {
                // Aspect ratio of the source bitmap
                float originalWidth = bitmap.getWidth();
                float originalHeight2 = bitmap.getHeight();
                double aratio = (double) originalHeight2 / originalWidth;

                // In this block targetHeight ends up as the output width and targetWidth as the
                // output height, the order createBitmap takes them. Example: 8000x4000 gives
                // aspect 0.5, a 4096x2048 bitmap and scale 0.512.
                if (bitmap.getWidth() >= bitmap.getHeight()) {
                    // Landscape orientation
                    targetWidth = (int) (aratio * targetWidth);
                } else {
                    // Portrait orientation
                    targetHeight = (int) (targetWidth / aratio);
                }

                // Create a new bitmap with the calculated target size
                Bitmap downscaledBitmap = Bitmap.createBitmap(targetHeight, targetWidth, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(downscaledBitmap);
                // Output width over source width, e.g. 2048 / 4000 = 0.512 for a 4000x8000
                // portrait.
                float scale = ((float) targetHeight) / originalWidth;


                Matrix transformation = new Matrix();
                transformation.postTranslate(0, (targetWidth-originalHeight2 * scale) / 2.0f);
                // preScale applies the scale before the translation added above, so the offset is
                // in output pixels; it centers the image vertically and is 0 when the sizes divide
                // exactly.
                transformation.preScale(scale, scale);

                // Draw the scaled bitmap on the canvas
                Paint paint = new Paint();
                paint.setFilterBitmap(true);
                canvas.drawBitmap(bitmap, transformation, paint);

                return downscaledBitmap;
            }

            return bitmap; // Return the original bitmap if no scaling needed
        } catch (Exception e) {
            return bitmap; // Return the original bitmap if an exception occurs
        }
    }

    /**
     * Prepares a picked, captured or loaded image for the app: the same as downscaleBitmap, so no
     * side exceeds 4096 px. The other names are those the callers use.
     */
    public static Bitmap prepareBitmap(Bitmap bitmap) {
        return downscaleBitmap(bitmap);
    }

    public static Bitmap prepare(Bitmap bitmap) {
        return downscaleBitmap(bitmap);
    }

    public static Bitmap normalize(Bitmap bitmap) {
        return downscaleBitmap(bitmap);
    }

    public static Bitmap copyBitmap(Bitmap bitmap) {
        return downscaleBitmap(bitmap);
    }

    /** JPEG bytes of the image, as written to page files. */
    public static byte[] toByteArray(Bitmap bitmap) {
        return toJpegBytes(bitmap);
    }

    public static byte[] toBytes(Bitmap bitmap) {
        return toJpegBytes(bitmap);
    }

    /** The first page of a PDF, scaled so its longer side is at most 400 px. */
    public static Bitmap loadThumbnail(Context context, Uri pdfUri) {
        Bitmap page = renderFirstPage(context, pdfUri);
        if (page == null) {
            return null;
        }
        int longer = Math.max(page.getWidth(), page.getHeight());
        if (longer <= 400) {
            return page;
        }
        float scale = 400f / longer;
        return Bitmap.createScaledBitmap(page, Math.max(1, Math.round(page.getWidth() * scale)),
                Math.max(1, Math.round(page.getHeight() * scale)), true);
    }

    /**
     * Stores the image where the crop screen can read it: in the media store (the caller deletes
     * it there afterwards), or, when the store refuses it, as a JPEG in the cache folder.
     */
    public static Uri cacheImage(Context context, Bitmap bitmap) {
        try {
            Uri stored = insertImage(context, bitmap);
            if (stored != null) {
                return stored;
            }
        } catch (RuntimeException e) {
            Log.w("BitmapUtils", "Media store refused the image", e);
        }
        java.io.File file = new java.io.File(context.getCacheDir(), "image_" + System.currentTimeMillis() + ".jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (java.io.IOException e) {
            Log.e("BitmapUtils", "Cannot write " + file, e);
            return null;
        }
        return Uri.fromFile(file);
    }

    /**
     * Returns -1 when the style gives the attribute no resource.
     */
    public static int resolveResourceId(Context context, int attrId) {
        TypedArray a = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{ attrId });
        int resourceId = a.getResourceId(0, -1);
        a.recycle();
        return resourceId;
    }



    /**
     * Zero pairs give the shared empty map, one an immutable singletonMap, more a mutable
     * LinkedHashMap where a repeated key keeps its first position and its last value.
     */
    public static Map mapOf(ArrayList pairs) {
        // Builds an insertion-ordered map from the given pairs.
        int size = pairs.size();
        switch (size) {
            case 0:
                return MapsKt.emptyMap();
            case 1:
                Pair pair = (Pair) pairs.get(0);
                Intrinsics.checkNotNullParameter(pair, "pair");
                Map singletonMap = Collections.singletonMap(pair.getFirst(), pair.getSecond());
                Intrinsics.checkNotNullExpressionValue(singletonMap, "singletonMap(pair.first, pair.second)");
                return singletonMap;
            default:
                {
                    // Example: 4 pairs give capacity 6, so filling does not resize.
                    LinkedHashMap<Object, Object> linkedHashMap = new LinkedHashMap<Object, Object>(expandedCapacity(pairs.size()));
                    for (Pair pair1 : (Iterable<Pair>) (Iterable<?>) pairs) {
                        linkedHashMap.put(pair1.getFirst(), pair1.getSecond());
                    }
                    return linkedHashMap;
                }
        }
    }

    /**
     * Returns the context class loader of the GmsDynamite thread, cached after the first lookup.
     */
    public static synchronized ClassLoader getDynamiteClassLoader() {
        // A null loader is not cached, so later calls read the thread again; the thread reference
        // itself stays cached.
        if (cachedClassLoader == null) {
            // Find or start the GmsDynamite thread whose context class loader is read below.
            if (loaderThread == null) {
                loaderThread = getContextClassLoaderThread();
            }
            ClassLoader classLoader = null;
            if (loaderThread != null) {
                synchronized (loaderThread) {
                    try {
                        classLoader = loaderThread.getContextClassLoader();
                    } catch (SecurityException e) {
                        Log.w("DynamiteLoaderV2CL",
                                "Failed to get thread context classloader "
                                        + e.getMessage());
                    }
                }
            }
            cachedClassLoader = classLoader;
        }
        return cachedClassLoader;
    }
    /**
     * Finds the GmsDynamite thread in the dynamiteLoader thread group, creating and starting it
     * with a null context class loader when it does not exist yet.
     *
     * @return Thread object or null if the thread could not be obtained
     */
    private static Thread getContextClassLoaderThread() {
        ThreadGroup threadGroup = Looper.getMainLooper().getThread().getThreadGroup();
        if (threadGroup == null) {
            return null;
        }
        Thread thread = null;
        // Locking Void.class serializes this find-or-create across the whole process, including
        // with any other code that locks the same class object.
        synchronized (Void.class) {
            try {
                int activeGroupCount = threadGroup.activeGroupCount();
                ThreadGroup[] threadGroups = new ThreadGroup[activeGroupCount];
                // enumerate also walks subgroups, so the group is found at any depth; each array
                // holds at most as many entries as the count read just before.
                threadGroup.enumerate(threadGroups);
                ThreadGroup loaderGroup = null;
                for (int i = 0; i < activeGroupCount; i++) {
                    if ("dynamiteLoader".equals(threadGroups[i].getName())) {
                        loaderGroup = threadGroups[i];
                        break;
                    }
                }
                if (loaderGroup == null) {
                    loaderGroup = new ThreadGroup(threadGroup, "dynamiteLoader");
                }
                int activeCount = loaderGroup.activeCount();
                Thread[] threads = new Thread[activeCount];
                loaderGroup.enumerate(threads);
                Thread existingThread = null;
                for (int i = 0; i < activeCount; i++) {
                    if ("GmsDynamite".equals(threads[i].getName())) {
                        existingThread = threads[i];
                        break;
                    }
                }
                if (existingThread != null) {
                    return existingThread;
                }
                thread = new DynamiteThread(loaderGroup, "GmsDynamite");
                // The thread starts with a null context class loader; getDynamiteClassLoader reads
                // whatever loader it holds at that time.
                thread.setContextClassLoader(null);
                thread.start();
                return thread;
            } catch (SecurityException e) {
                Log.w(
                        "DynamiteLoaderV2CL",
                        "Failed to enumerate thread/threadgroup " + e.getMessage());
            }
        }
        // Reached only after a SecurityException: null, or the constructed thread if the exception
        // came after construction.
        return thread;
    }
}
