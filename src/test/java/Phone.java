import static org.junit.Assert.fail;

import java.io.File;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/**
 * Starts Steps in MicroEmulator as the README's start command does, and works the phone's
 * screens as a user would: commands and picks go through the phone's display.
 */
class Phone {

    static DisplayAccess da;

    /** Starts Steps with home as user.home; card is the memory card's URL, or null for none. */
    static Steps start(File home, String card) throws Exception {
        System.setProperty("user.home", home.getPath());
        if (card == null) {
            System.clearProperty("fileconn.dir.memorycard");
        } else {
            System.setProperty("fileconn.dir.memorycard", card);
        }
        Headless.main(new String[] {"--appclassloader", "system", "--impl", "org.microemu.cldc.file.FileSystem", "Steps"});
        da = MIDletBridge.getMIDletAccess().getDisplayAccess();
        return (Steps) MIDletBridge.getCurrentMIDlet();
    }

    /** Waits until the phone shows a screen with this title. */
    static Displayable waitFor(String title) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            Displayable d = da.getCurrent();
            if (d != null && title.equals(d.getTitle())) {
                return d;
            }
            Thread.sleep(25);
        }
        fail("the phone does not show " + title);
        return null;
    }

    /** The labels of the commands on the screen with this title. */
    static String commands(String title) throws InterruptedException {
        waitFor(title);
        Vector ui = da.getCurrentUI().getCommandsUI();
        String s = "";
        for (int i = 0; i < ui.size(); i++) {
            s += " " + ((CommandUI) ui.elementAt(i)).getCommand().getLabel();
        }
        return s.trim();
    }

    static void press(String title, String label) throws InterruptedException {
        waitFor(title);
        Vector ui = da.getCurrentUI().getCommandsUI();
        for (int i = 0; i < ui.size(); i++) {
            Command c = ((CommandUI) ui.elementAt(i)).getCommand();
            if (c.getLabel().equals(label)) {
                da.commandAction(c, da.getCurrent());
                return;
            }
        }
        fail("no command " + label + " on " + title);
    }

    /** The elements of the list on the screen with this title. */
    static String elements(String title) throws InterruptedException {
        List l = (List) waitFor(title);
        String s = "";
        for (int i = 0; i < l.size(); i++) {
            s += " " + l.getString(i);
        }
        return s.trim();
    }

    /** Picks an element of the implicit list on the screen with this title. */
    static void pick(String title, String element) throws InterruptedException {
        List l = (List) waitFor(title);
        for (int i = 0; i < l.size(); i++) {
            if (l.getString(i).equals(element)) {
                l.setSelectedIndex(i, true);
                da.commandAction(List.SELECT_COMMAND, l);
                return;
            }
        }
        fail("no " + element + " in " + title);
    }

    static TextField field(String title) throws InterruptedException {
        return (TextField) ((Form) waitFor(title)).get(0);
    }

    static String text(String title) throws InterruptedException {
        return ((StringItem) ((Form) waitFor(title)).get(0)).getText();
    }
}
