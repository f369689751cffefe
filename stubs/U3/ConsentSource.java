// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package U3;

/** Where a consent setting came from. */
public enum ConsentSource {
    UNSET('0'),
    API('1'),
    MANIFEST('2'),
    INITIALIZATION('3'),
    TCF('4');

    /** Code character used when the settings are written as text. */
    public final char code;

    ConsentSource(char code) {
        this.code = code;
    }
}
