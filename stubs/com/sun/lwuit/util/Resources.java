// Stand-in for LWUIT, which no registry serves: just the members that Steps calls. It reads no
// LWUIT resource file, so open fails as for a missing one and the phone's own look stays.
package com.sun.lwuit.util;

import java.io.IOException;
import java.util.Hashtable;

public class Resources {

    private Resources() {
    }

    public static Resources open(String resource) throws IOException {
        throw new IOException(resource + ": no LWUIT resources are read by this stand-in");
    }

    public String[] getThemeResourceNames() {
        return new String[0];
    }

    public Hashtable getTheme(String id) {
        return null;
    }
}
