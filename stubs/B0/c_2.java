// Stand-in for BouncyCastle's DataLengthException as iText shaded it (renamed B0.c_2): only the iText crypto kind of ActionDispatcher throws it.
package B0;

/** Input or output too short. */
public class c_2 extends RuntimeException {

    public c_2(String message) {
        super(message);
    }
}
