// Stand-in for Lottie's LottieResult (Lottie is not in the build): only a Lottie kind of AdImage uses it.
package app.animation;

/** A parsed animation or the error that stopped parsing. */
public class CompositionResult {

    public Object value;
    public Throwable exception;
}
