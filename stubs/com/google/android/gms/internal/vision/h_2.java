// Stand-in for Mobile Vision's TextRecognizer native handle (play-services-vision, not served):
// instead of loading the "ocr" dynamite module it hands out the Tesseract-backed recognizer
// (c_2), when Tesseract's English data is installed.
package com.google.android.gms.internal.vision;

import android.content.Context;

/**
 * Native handle of the text recognizer; i() is null while the recognizer is not available.
 */
public class h_2 {
    public boolean a;
    public boolean b;
    public Context c;
    public Object d;
    public String e;
    public String f;
    public g h;
    private c_2 handle;

    public synchronized Object i() {
        if (handle == null && TesseractRecognizer.isAvailable()) {
            handle = new c_2();
        }
        return handle;
    }
}
