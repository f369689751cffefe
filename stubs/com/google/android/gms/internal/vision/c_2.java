// Stand-in for Mobile Vision's native text-recognizer binder proxy (play-services-vision, not
// served): its binder runs Tesseract in this process (TesseractRecognizer) on the bitmap wrapped
// in the call and replies with the recognised lines.
package com.google.android.gms.internal.vision;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.util.Log;

import binder.BinderProxy;
import dynamic.BinderWrapper;

/**
 * Proxy to the text recognizer; call 3 recognises the text of a frame.
 */
public class c_2 extends BinderProxy {
    public static final String DESCRIPTOR = "com.google.android.gms.vision.text.internal.client.INativeTextRecognizer";

    /** The recognizer side of the binder. */
    static final class RecognizerBinder extends Binder {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            if (code != 3) {
                return false;
            }
            data.enforceInterface(DESCRIPTOR);
            IBinder frame = data.readStrongBinder();
            e_2[] lines = new e_2[0];
            Object wrapped = frame instanceof BinderWrapper ? ((BinderWrapper) frame).wrapped : null;
            if (wrapped instanceof Bitmap) {
                try {
                    lines = TesseractRecognizer.recognize((Bitmap) wrapped);
                } catch (Throwable t) {
                    // Recognition that fails finds no text, as the native recognizer would.
                    Log.e("TextNativeHandle", "Tesseract failed", t);
                }
            }
            if (reply != null) {
                reply.writeNoException();
                reply.writeTypedArray(lines, 0);
            }
            return true;
        }
    }

    public c_2() {
        super(new RecognizerBinder(), DESCRIPTOR);
    }
}
