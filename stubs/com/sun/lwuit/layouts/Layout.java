// Stand-in for LWUIT, which no registry serves: just the members that Steps calls, drawn
// through the phone's own lcdui screens.
package com.sun.lwuit.layouts;

/** The phone's screens lay their items out top to bottom, whatever the layout. */
public abstract class Layout {
}
