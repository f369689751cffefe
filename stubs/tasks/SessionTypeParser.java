// Stand-in for Firebase Sessions (not served).
package tasks;

/** Reads a session type from its code character. */
public class SessionTypeParser {
    public static SessionType fromChar(char code) {
        switch (code) {
            case '1':
                return SessionType.FOREGROUND;
            case '2':
                return SessionType.BACKGROUND;
            default:
                return SessionType.UNINITIALIZED;
        }
    }
}
