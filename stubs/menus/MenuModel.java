// Stand-in for AppCompat's MenuBuilder (restricted in appcompat) under the name the code imports: only library code uses it.
package menus;

/** A menu model. */
public class MenuModel {
}
