/*
 * Writes a platform description into an object encoder context as four named fields, in a fixed
 * order: platform, version, build version and the jailbroken flag. Each field is read through a
 * cast to AndroidPlatformInfo, so any other PlatformInfo type fails with ClassCastException. The
 * context argument must be an ObjectEncoderContext, and it receives every add call.
 */
package app.camera;

import app.camera.Encoder;
import encoding.FieldDescriptor;
import encoding.ObjectEncoderContext;

import java.io.IOException;

public final class PlatformInfoEncoder implements Encoder {
    public static final PlatformInfoEncoder INSTANCE = new PlatformInfoEncoder();
    public static final FieldDescriptor PLATFORM_KEY = FieldDescriptor.of("platform");
    public static final FieldDescriptor VERSION_KEY = FieldDescriptor.of("version");
    public static final FieldDescriptor BUILD_VERSION_KEY = FieldDescriptor.of("buildVersion");
    public static final FieldDescriptor JAILBROKEN_KEY = FieldDescriptor.of("jailbroken");

    @Override
    public final void encode(Object source, Object context) throws IOException {
        PlatformInfo platformInfo = (PlatformInfo) source;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        objectEncoderContext.add(PLATFORM_KEY, ((AndroidPlatformInfo) platformInfo).platform);
        objectEncoderContext.add(VERSION_KEY, ((AndroidPlatformInfo) platformInfo).version);
        objectEncoderContext.add(BUILD_VERSION_KEY, ((AndroidPlatformInfo) platformInfo).buildVersion);
        objectEncoderContext.add(JAILBROKEN_KEY, ((AndroidPlatformInfo) platformInfo).jailbroken);
    }
}
