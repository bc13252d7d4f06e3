// Stand-in for LWUIT, which no registry serves: just the members that Steps calls, drawn
// through the phone's own lcdui screens.
package com.sun.lwuit;

import java.io.IOException;

public class Image {

    javax.microedition.lcdui.Image image;
    /** The resource the image came from. */
    String name;

    public static Image createImage(String path) throws IOException {
        Image i = new Image();
        i.image = javax.microedition.lcdui.Image.createImage(path);
        i.name = path;
        return i;
    }

    /** Scales this image to width x height, taking the nearest pixel. */
    public void scale(int width, int height) {
        int w = image.getWidth(), h = image.getHeight();
        int[] from = new int[w * h];
        image.getRGB(from, 0, w, 0, 0, w, h);
        int[] to = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                to[y * width + x] = from[(y * h / height) * w + x * w / width];
            }
        }
        image = javax.microedition.lcdui.Image.createRGBImage(to, width, height, true);
    }
}
