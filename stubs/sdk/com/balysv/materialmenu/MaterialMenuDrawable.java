// Stand-in for the material-menu library, which Maven Central does not serve: only the icon states the app names.
package com.balysv.materialmenu;

/**
 * Unlike the library's class, this one is no Drawable and draws nothing; only the icon state names
 * exist.
 */
public class MaterialMenuDrawable {

    /** The shapes the menu icon morphs between. */
    public enum IconState {
        BURGER, ARROW, X, CHECK
    }
}
