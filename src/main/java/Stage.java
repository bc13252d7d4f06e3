/*
 * Plays a composed dance on the given form by showing each step's image in turn and waiting tempo
 * milliseconds between steps. The image path joins the style letter and the step character: style
 * "b" with step 'A' loads "/bA.png". The counter i is never reset, so a Stage instance plays its
 * steps once. Any exception ends playback silently.
 */
import com.sun.lwuit.Display;
import com.sun.lwuit.Form;
import com.sun.lwuit.Image;
import com.sun.lwuit.Label;
import com.sun.lwuit.layouts.BorderLayout;

import java.io.InputStream;

import javax.microedition.media.Player;

class Stage implements Runnable {

    Form f;
    Image img;
    /**
     * Index of the next step to show, and the only loop state.
     */
    int i = 0;
    String fnm = "";
    char dsteps[];
    int len = 0;
    long tempo;
    InputStream in;
    Player p;
    String styleVar = "";
    int defMusic = -1;

    public Stage(Form f, char[] dsteps, long tempo, String styleVar) {
        this.f = f;
        len = dsteps.length;
        this.dsteps = dsteps;
        this.tempo = tempo;
        this.styleVar = styleVar;
    }

    public void run() {
        try {
            synchronized (this) {
                while (i < len) {
                    fnm = "/" + styleVar + dsteps[i] + ".png";
                    img = Image.createImage(fnm);
                    img.scale(200,200);
                    // The form is changed on LWUIT's event thread, which also paints it.
                    Display.getInstance().callSeriallyAndWait(new Runnable() {

                        public void run() {
                            if (f.getComponentCount() != 0) {
                                f.removeAll();
                            }
                            f.setLayout(new BorderLayout());
                            f.addComponent(BorderLayout.CENTER, new Label(img));
                            f.show();
                        }
                    });
                    // The pause is in milliseconds. Steps.speed gives 500, 300 or 100.
                    Thread.sleep(tempo);
                    i++;
                }
            }
        } catch (Exception e) {
        }
    }
}
