// Stand-in for the AdMob SDK (not served): the internal AdRequest data.
package j3;

/** A native ad request built from RequestDataBuilder. */
public class RequestData {
    public final RequestDataBuilder builder;

    public RequestData(RequestDataBuilder builder) {
        this.builder = builder;
    }
}
