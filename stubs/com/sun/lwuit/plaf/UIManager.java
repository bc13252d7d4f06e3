// Stand-in for LWUIT, which no registry serves: just the members that Steps calls. The phone's
// lcdui screens keep their own look, so a theme changes nothing.
package com.sun.lwuit.plaf;

import java.util.Hashtable;

public class UIManager {

    private static UIManager instance = new UIManager();

    public static UIManager getInstance() {
        return instance;
    }

    public void setThemeProps(Hashtable themeProps) {
    }
}
