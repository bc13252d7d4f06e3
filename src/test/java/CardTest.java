/*
 * Tests saving dances to the phone's memory card and opening them again, driving Steps through
 * Phone's screen helpers in a MicroEmulator started with a temporary user.home. The card is root e
 * of MicroEmulator's file system under that home, so dance() maps a file name to the place where
 * Steps writes and reads it. Each test can therefore check or prepare the files directly. compose
 * must run first in each test, because it starts the MIDlet and keeps it in steps; save and open
 * then expect the Compose screen to be up.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Form;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CardTest {

    @Rule
    public TemporaryFolder home = new TemporaryFolder();
    Steps steps;

    /** The Dance folder on the memory card, root e of MicroEmulator's file system. */
    File dance(String name) {
        return new File(home.getRoot(), ".microemulator/filesystem/e/Dance/" + name);
    }

    void compose(String card, String style, String typed) throws Exception {
        steps = Phone.start(home.getRoot(), card);
        Phone.pick("Composer", "Styles");
        Phone.pick("Styles", style);
        Phone.field("Compose").setString(typed);
    }

    void save(String name) throws Exception {
        Phone.press("Compose", "Options");
        Phone.pick("Options", "Save");
        Phone.field("Save").setString(name);
        Phone.press("Save", "Save");
    }

    String read(String name) throws Exception {
        return new String(Files.readAllBytes(dance(name).toPath()), "UTF-8");
    }

    /** The files that Options > Open lists, in name order. */
    String open() throws Exception {
        Phone.press("Compose", "Options");
        Phone.pick("Options", "Open");
        // The list's labels are joined by spaces, so splitting on spaces gives the names back, and
        // sorting makes the result independent of the order in which the card lists them.
        String[] files = Phone.elements("Memory Card").split(" ");
        Arrays.sort(files);
        return String.join(" ", files);
    }

    @Test
    public void saveWritesTheStyleAndStepsToTheCard() throws Exception {
        compose("file:///e/", "HipHop", "123");
        save("one");
        Phone.waitFor("Styles");
        // A saved file holds one line: a letter for the style (a for HipHop, b for Ballet)
        // followed by the typed steps, and save("one") writes one.txt.
        assertEquals("a123\n", read("one.txt"));
        // After a save Steps returns to Styles with the steps field emptied, so the next dance is
        // typed afresh.
        assertEquals("", steps.tf.getText());
        Phone.pick("Styles", "Ballet");
        Phone.field("Compose").setString("1AF");
        save("two");
        Phone.waitFor("Styles");
        assertEquals("b1AF\n", read("two.txt"));
    }

    @Test
    public void saveWarnsOfNoStepsNoNameAndNoCard() throws Exception {
        compose("file:///e/", "HipHop", "");
        Phone.press("Compose", "Options");
        Phone.pick("Options", "Save");
        assertEquals("Enter steps !", Phone.text("Error"));
        Phone.press("Error", "OK");
        Phone.press("Options", "Back");
        Phone.field("Compose").setString("12");
        save("");
        assertEquals("Enter file name!", Phone.text("Error"));
        Phone.press("Error", "OK");
        Phone.waitFor("Save");

        // This second start with card null clears fileconn.dir.memorycard, so Steps finds no card;
        // the expected message begins with a space.
        compose(null, "HipHop", "12");
        save("one");
        assertEquals(" Memory Card not available!", Phone.text("Error"));
        Phone.press("Error", "OK");
        Phone.press("Save", "Back");
        Phone.press("Options", "Back");
        assertEquals("12", Phone.field("Compose").getString());
        // A refused save leaves the typed steps in place and creates no Dance folder at all.
        assertFalse(dance("").exists());
    }

    @Test
    public void openListsTheSavedFilesAndLoadsThePickedOne() throws Exception {
        dance("").mkdirs();
        Files.write(dance("one.txt").toPath(), "a123\n".getBytes("UTF-8"));
        Files.write(dance("two.txt").toPath(), "b1AF\n".getBytes("UTF-8"));
        compose("file:///e/", "HipHop", "");
        assertEquals("one.txt two.txt", open());
        Phone.pick("Memory Card", "two.txt");
        // two.txt begins with b, so Compose comes up with Ballet's 15 step images.
        assertEquals(15, ((ChoiceGroup) ((Form) Phone.waitFor("Compose")).get(1)).size());
        // The loaded steps may reach the field after the screen is up, so the field is polled for
        // up to 200 × 25 ms, that is 5 s.
        for (int i = 0; i < 200 && !Phone.field("Compose").getString().equals("1AF"); i++) {
            Thread.sleep(25);
        }
        assertEquals("1AF", Phone.field("Compose").getString());
        Files.write(dance("three.txt").toPath(), "c7\n".getBytes("UTF-8"));
        // Open reads the card each time it lists, so a file written after the first listing shows
        // up in the second.
        assertEquals("one.txt three.txt two.txt", open());
    }
}
