/*
 * Tests the start of Steps: the splash, the Composer menu and its Help, About, Styles and Exit
 * entries. Each is driven through Phone on a MIDlet that the @Before starts with a temporary home
 * and a card.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class StartTest {

    @Rule
    public TemporaryFolder home = new TemporaryFolder();
    Steps steps;

    @Before
    public void start() throws Exception {
        steps = Phone.start(home.getRoot(), "file:///e/");
    }

    @Test
    public void showsTheSplashThenTheComposerMenu() throws Exception {
        assertEquals("the splash holds steps.png", 1, steps.splash.getComponentCount());
        assertEquals("Styles Help About", Phone.elements("Composer"));
        // Exit is the only command on the Composer menu.
        assertEquals("Exit", Phone.commands("Composer"));
    }

    @Test
    public void helpAndAboutShowTheirTextAndGoBack() throws Exception {
        Phone.pick("Composer", "Help");
        assertTrue(Phone.text("Help").startsWith("Choose a style to compose."));
        Phone.press("Help", "Back");
        Phone.pick("Composer", "About");
        // The About text must include the version line, wherever it falls.
        assertTrue(Phone.text("About").contains("Version: 1.0"));
        Phone.press("About", "Back");
        Phone.waitFor("Composer");
    }

    @Test
    public void stylesListsTheStylesAndGoesBack() throws Exception {
        Phone.pick("Composer", "Styles");
        assertEquals("HipHop Ballet Bharatanatyam Jazz", Phone.elements("Styles"));
        Phone.press("Styles", "Back");
        Phone.waitFor("Composer");
    }

    @Test
    public void exitEndsTheMIDlet() throws Exception {
        Phone.press("Composer", "Exit");
        // After Exit, MicroEmulator no longer holds this Steps as its current MIDlet.
        assertNotSame(steps, org.microemu.MIDletBridge.getCurrentMIDlet());
    }
}
