/*
 * Tests composing and dancing: picking a style fills Compose with that style's step images, Dance
 * plays the typed steps on the Stage screen, and Options sets the tempo. The @Before starts Steps
 * with a card and opens Styles, so each test begins on the Styles list. dance() watches the
 * phone's current screen from the test thread while the MIDlet's dance thread steps.t runs. For
 * each new image item it records the item's alternate text, which is the image's resource name,
 * and the image's size.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.ImageItem;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ComposeTest {

    @Rule
    public TemporaryFolder home = new TemporaryFolder();
    Steps steps;
    /** The image that the Stage showed last; the next Dance shows it until its first step. */
    Object last;

    @Before
    public void start() throws Exception {
        steps = Phone.start(home.getRoot(), "file:///e/");
        Phone.pick("Composer", "Styles");
    }

    /** Picks the style; returns the labels of the step images on Compose, "-" for no image. */
    String compose(String style) throws Exception {
        Phone.pick("Styles", style);
        // Item 0 of Compose is the steps text field and item 1 is the choice group of step images.
        ChoiceGroup images = (ChoiceGroup) ((Form) Phone.waitFor("Compose")).get(1);
        String s = "";
        for (int i = 0; i < images.size(); i++) {
            // Every element adds one character, imaged or not, so the string's length always
            // equals the group's size.
            s += images.getImage(i) == null ? "-" : images.getString(i);
        }
        return s;
    }

    /** Types the steps and presses Dance; returns the images that the Stage showed, in order. */
    String dance(String typed) throws Exception {
        Phone.field("Compose").setString(typed);
        Phone.press("Compose", "Dance");
        Phone.waitFor("Stage");
        String shown = "";
        // The loop ends only when the dance thread dies, so all of one dance's screens are read
        // before the test goes on; a step must stay up longer than the 5 ms poll to be recorded.
        while (steps.t.isAlive()) {
            Displayable d = Phone.da.getCurrent();
            // Only a one-item form is a Stage image, and comparing the item by identity with last
            // records a screen once, however many polls see it.
            if (d instanceof Form && ((Form) d).size() == 1 && ((Form) d).get(0) != last) {
                ImageItem item = (ImageItem) ((Form) d).get(0);
                last = item;
                shown += " " + item.getAltText() + " " + item.getImage().getWidth() + "x" + item.getImage().getHeight();
            }
            Thread.sleep(5);
        }
        return shown.trim();
    }

    @Test
    public void eachStyleShowsItsStepImages() throws Exception {
        assertEquals("123456789", compose("HipHop"));
        // Compose carries Back, Dance and Options, in that order.
        assertEquals("Back Dance Options", Phone.commands("Compose"));
        Phone.field("Compose").setString("12");
        Phone.press("Compose", "Back");
        assertEquals("123456789ABCDEF", compose("Ballet"));
        // The 12 typed under HipHop does not carry over: going Back and picking another style
        // starts with an empty field.
        assertEquals("", Phone.field("Compose").getString());
        Phone.press("Compose", "Back");
        assertEquals("1234567", compose("Bharatanatyam"));
        Phone.press("Compose", "Back");
        assertEquals("12345678", compose("Jazz"));
    }

    @Test
    public void danceShowsTheStepsInOrderAndGoesBack() throws Exception {
        compose("HipHop");
        // Steps play in typed order, not sorted: 132 shows a1, a3 and then a2, each at 200 × 200.
        assertEquals("/a1.png 200x200 /a3.png 200x200 /a2.png 200x200", dance("132"));
        Phone.press("Stage", "Back");
        Phone.press("Compose", "Back");
        compose("Ballet");
        // Lower-case letters pick the same steps as upper case, so abc shows Ballet's A, B and C.
        assertEquals("/bA.png 200x200 /bB.png 200x200 /bC.png 200x200", dance("abc"));
    }

    @Test
    public void danceWarnsOfNoStepsAndOfStepsTheStyleLacks() throws Exception {
        compose("Bharatanatyam");
        Phone.press("Compose", "Dance");
        assertEquals("Enter steps !", Phone.text("Error"));
        Phone.press("Error", "OK");
        Phone.field("Compose").setString("19");
        Phone.press("Compose", "Dance");
        // Bharatanatyam has seven steps, 1 to 7, so the 9 in 19 is refused.
        assertTrue(Phone.text("Error").startsWith("INVALID INPUT\n"));
        Phone.press("Error", "OK");
        Phone.waitFor("Compose");
        // A refused input starts no dance thread, so steps.t is still null.
        assertNull(steps.t);
    }

    @Test
    public void setTempoSetsTheNextDancesTempo() throws Exception {
        compose("Jazz");
        // A style opens with tempo 300, the same value that Medium sets.
        assertEquals(300, steps.tempo);
        String[] names = {"Slow", "Medium", "Fast"};
        long[] tempo = {500, 300, 100};
        // Slow, Medium and Fast set 500, 300 and 100, and each value is checked on steps.tempo
        // once Compose is back up.
        for (int i = 0; i < 3; i++) {
            Phone.press("Compose", "Options");
            Phone.pick("Options", "Set Tempo");
            Phone.pick("Set Tempo", names[i]);
            Phone.waitFor("Compose");
            assertEquals(tempo[i], steps.tempo);
        }
        Phone.press("Compose", "Options");
        Phone.pick("Options", "Set Tempo");
        // Backing out of Set Tempo and Options without a pick returns to Compose.
        Phone.press("Set Tempo", "Back");
        Phone.press("Options", "Back");
        Phone.waitFor("Compose");
    }
}
