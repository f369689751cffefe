// Stand-in for Lottie's NetworkCache provider (renamed D4.m_2; Lottie is not in the build): only a Lottie kind of ActionDispatcher reads it.
package D4;

/** Holds the context whose cache folder the network cache uses. */
public class m_2 {

    public Object r;
}
