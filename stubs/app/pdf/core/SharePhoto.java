// Stand-in for the Facebook SDK (not served): SharePhoto, a shared photo inside an Open Graph share;
// only ImageUriUtils' JSON conversion, behind the crash shield, reads it.
package app.pdf.core;

/** A photo value of a share; it carries nothing in the stand-in. */
public class SharePhoto {
}
