/*
 * Runs a dance-composing MIDlet. startApp builds every form, list and command. actionPerformed
 * then routes each command and list selection to the next screen. Choosing a style calls
 * createSteps, which sets the allowed step characters in sty and the style letter in styleVar, and
 * fills the compose form with numbered step images. "Dance" checks the typed text against sty and
 * starts a Stage thread with the current tempo. "Save" writes the style letter and the steps to a
 * text file in the memory card's Dance folder, and "Open" reads such a file back to restore both.
 */
import com.sun.lwuit.Button;
import com.sun.lwuit.Command;
import com.sun.lwuit.Dialog;
import com.sun.lwuit.Display;
import com.sun.lwuit.Form;
import com.sun.lwuit.Image;
import com.sun.lwuit.Label;
import com.sun.lwuit.List;
import com.sun.lwuit.TextArea;
import com.sun.lwuit.TextField;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.BorderLayout;
import com.sun.lwuit.plaf.UIManager;
import com.sun.lwuit.util.Resources;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Enumeration;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.midlet.MIDlet;

public class Steps extends MIDlet implements ActionListener {

    /**
     * opnl lists saved files, and openC replaces it on each open. imgs is rebuilt for each chosen
     * style.
     */
    List styles, poses, optsl, templ, opnl, mfl, imgs;
    String ds[] = {"HipHop", "Ballet", "Bharatanatyam", "Jazz"};
    Form cmp = null, dan, optsf, tempf, savef, opnf, about, help, mainf, f, splash;
    TextField tf, fnametf;
    /**
     * Largest number of step characters the compose field accepts.
     */
    int MAX_SIZE = 30;
    Command go = null, opts = null, backs, savec, backo, backh, backa, backt, backsa, backop, backcmp, backst, exit, war;
    String steps = null;
    long tempo = 300;
    Thread t = null;
    String styleVar = "";
    Button okay = null;
    /**
     * Pause per step in milliseconds, indexed by the tempo list: Slow 500, Medium 300, Fast 100.
     */
    long[] speed = {500, 300, 100};
    /**
     * Folder where save writes compositions and openC lists them. Selected file names are appended
     * to this path.
     */
    String url = System.getProperty("fileconn.dir.memorycard") + "Dance/";
    Dialog dlg;
    Image stepsList[];
    TextArea wl;
    String warn1 = "Enter file name!";
    String warn2 = "Enter steps !";
    String warn3 = " Memory Card not available!";
    String warn4 = "INVALID INPUT\nOnly character given beside steps are allowed";
    String warn5 = "Save failed!";
    /**
     * Allowed step characters for styles a to d, in that order. createSteps copies one into sty.
     * While sty is empty, validation rejects any non-empty input.
     */
    String stya = "123456789", styb = "123456789ABCDEF", styc = "1234567", styd = "12345678", sty = "";

    public void startApp() {
        Display.init(this);
        try {
            Resources th = Resources.open("/MyTheme2.res");
            UIManager.getInstance().setThemeProps(th.getTheme(th.getThemeResourceNames()[0]));
        } catch (IOException io) {
        }

        splash = new Form();
        splash.setLayout(new BorderLayout());
        try {
            Image i = Image.createImage("/steps.png");
            Label img = new Label(i);
            splash.addComponent(BorderLayout.CENTER, img);
            // show is called 1000 times on the splash. The mainf.show at the end of startApp then
            // replaces it.
            for (int k = 0; k < 1000; k++) {
                splash.show();
            }
        } catch (Exception e) {
        }
        wl = new TextArea("");
        wl.setEditable(false);
        wl.setSingleLineTextArea(false);
        dlg = new Dialog("Error");
        dlg.setLayout(new BorderLayout());
        dlg.addComponent(BorderLayout.CENTER, wl);
        wl.setHeight(100);
        war = new Command("OK");
        // The dialog's OK command comes back to actionPerformed as war, which disposes the dialog.
        dlg.addCommandListener(this);
        dlg.addCommand(war);
        styles = new List(ds);
        styles.setFocus(true);
        poses = new List();
        styles.addActionListener(this);
        
           f = new Form();
        f.setTitle("Styles");
        f.setLayout(new BorderLayout());
        backst = new Command("Back");
        f.addCommand(backst);
        f.addCommandListener(this);
        f.addComponent(BorderLayout.CENTER, styles);

     
        cmp = new Form("Compose");
        opnf = new Form("Memory Card");
        backop = new Command("Back");
        opnf.addCommand(backop);
        opnf.addCommandListener(this);
        tf = new TextField("");
        tf.setMaxSize(MAX_SIZE);
        tf.setConstraint(TextField.ANY);
        cmp.addComponent(tf);
        backcmp = new Command("Back");
        cmp.addCommand(backcmp);
        dan = new Form("Stage");
        go = new Command("Dance");
        backs = new Command("Back");
        cmp.addCommand(go);
        dan.addCommand(backs);
        dan.addCommandListener(this);
        cmp.addCommandListener(this);
        opts = new Command("Options");
        cmp.addCommand(opts);
        String optl[] = {"Open", "Save", "Set Tempo"};
        optsl = new List(optl);
        optsf = new Form("Options");
        backo = new Command("Back");
        optsf.addCommand(backo);
        optsf.addComponent(optsl);
        optsl.addActionListener(this);
        optsf.addCommandListener(this);
        tempf = new Form("Set Tempo");
        String templl[] = {"Slow", "Medium", "Fast"};
        templ = new List(templl);
        templ.addActionListener(this);
        tempf.addComponent(templ);
        backt = new Command("Back");
        tempf.addCommand(backt);
        tempf.addCommandListener(this);
        savef = new Form("Save");
        fnametf = new TextField(20);
        savef.addComponent(fnametf);
        savec = new Command("Save");
        savef.addCommand(savec);
        backsa = new Command("Back");
        savef.addCommand(backsa);
        savef.addCommandListener(this);
        opnl = new List();
        opnl.addActionListener(this);
        about = new Form("About");
        help = new Form("Help");
        backh = new Command("Back");
        backa = new Command("Back");
        TextArea ta = new TextArea("Steps  helps you to compose dance in a very simple way."
                + "It supports variety of dance styles namely ballet,jazz,hip-hop,bharatanatyam(indian classical)."
                + "A choreographer might have the steps in his mind and its here Steps comes into play as a simple and "
                + "useful application to visualise his/her imagination." + "\n \n Developed by Nira & Tavi\n Application: Steps \n Version: 1.0");
        ta.setEditable(false);
        about.addComponent(ta);

        about.addCommand(backa);
        about.addCommandListener(this);
        TextArea help1 = new TextArea("Choose a style to compose.\n"
                + "Compose using  the numbers given for the steps and click 'Dance' from Menu to play it\n"
                + "You can then Save and also Open an already saved composition from Memory Card\n"
                + "Set tempo as slow,fast or medium\n");
        help1.setEditable(false);
        help.addComponent(help1);
        help.addCommand(backh);
        help.addCommandListener(this);

        mainf = new Form("Composer");
        exit = new Command("Exit");
        mainf.addCommand(exit);
        mainf.addCommandListener(this);
        String mnf[] = {"Styles", "Help", "About"};
        mfl = new List(mnf);
        mfl.setPreferredW(100);
        mfl.addActionListener(this);
        mainf.addComponent(mfl);
        mainf.show();
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
    }

    public void actionPerformed(com.sun.lwuit.events.ActionEvent e) {
        if (e.getSource() == styles) {
            // The list index becomes a style letter by char arithmetic: index 0 gives 'a' and
            // index 3 gives 'd'.
            createSteps((char) (97 + styles.getSelectedIndex()));
        } else if (e.getCommand() == go) {

            steps = tf.getText();
            if (steps.length() == 0) {
                wl.setText(warn2);
                dlg.show();
            } else if (steps.length() != 0) {
                // Uppercasing lets a typed "1a" match the uppercase step 'A' in styb.
                steps = steps.toUpperCase();
                System.out.println("st:" + steps);
                char dsteps[] = steps.toCharArray();
                int va = validation(dsteps);
                steps = "";
                if (va == 1) {
                    dan.show();
                    // Each Dance starts a fresh Stage thread. It captures the tempo and styleVar
                    // current at that moment, so later tempo changes do not affect a dance already
                    // playing.
                    t = new Thread(new Stage(dan, dsteps, tempo, styleVar));
                    t.start();
                } else {
                    wl.setText(warn4);
                    dlg.show();
                }
            }
        } else if (e.getSource() == opts) {
            optsf.show();
        } else if (e.getSource() == optsl) {
            // The options list order is 0 Open, 1 Save, 2 Set Tempo.
            if (optsl.getSelectedIndex() == 2) {
                tempf.show();
            } else if (optsl.getSelectedIndex() == 1) {
               
                // Save is offered only when there are steps to write. Otherwise the warning dialog
                // appears instead of the save form.
                if (tf.getText().length() == 0) {
                    
                    System.out.println("w2:" + tf.getText());
                    wl.setText(warn2);
                    dlg.show();
                } else {   
                    savef.show();
                }
            } else if (optsl.getSelectedIndex() == 0) {
                // openC reads the memory card, so listing runs on its own thread and opnf is shown
                // once the list is filled.
                new Thread() {

                    public void run() {
                        try {
                            synchronized (this) {
                                openC();
                                opnf.show();
                            }
                        } catch (Exception e) {
                        }
                    }
                }.start();
            }
        } else if (e.getSource() == templ) {
            // Choosing Medium, at index 1, sets tempo to 300.
            tempo = speed[templ.getSelectedIndex()];
            cmp.show();
        } else if (e.getSource() == backs) {
            cmp.show();
        } else if (e.getCommand() == savec) {
            synchronized (this) {
                // After a successful save the compose field is cleared and the styles list is
                // shown again; a blank file name or a failed save only shows a warning.
                new Thread() {

                    public void run() {
                        try {
                            if (!fnametf.getText().equals("")) {
                                if (save()) {
                                    cmp.removeAll();
                                    tf.setText("");
                                    cmp.addComponent(tf);
                                    f.show();
                                }
                            } else {
                                wl.setText(warn1);
                                dlg.show();
                            }
                        } catch (Exception e) {
                            wl.setText(warn5);
                            dlg.show();
                        }
                    }
                }.start();
            }
        } else if (e.getSource() == opnl) {
            new Thread() {

                public void run() {
                    try {
                        synchronized (this) {
                            // The list item is the bare file name, as returned by the folder
                            // listing, so it is appended to the Dance folder path.
                            String uri = url + opnl.getSelectedItem();
                            String composed = getComposed(uri);
                            // first char is the style, the trailing line break is dropped
                            char styl = composed.charAt(0);
                            String steps = composed.substring(1, composed.length() - 1);
                            // createSteps clears tf, so the loaded steps must be set after it. In
                            // the other order they would be wiped.
                            createSteps(styl);
                            tf.setText(steps);
                        }
                    } catch (Exception e) {
                    }
                }
            }.start();
        } else if (e.getSource() == mfl) {
            int sel = mfl.getSelectedIndex();
            if (sel == 0) {
                f.show();
            } else if (sel == 1) {
                help.show();
            } else if (sel == 2) {
                about.show();
            }
        } else if (e.getSource() == backo) {
            cmp.show();
        } else if (e.getSource() == backh) {
            mainf.show();
        } else if (e.getSource() == backa) {
            mainf.show();
        } else if (e.getSource() == backt || e.getSource() == backsa || e.getSource() == backop) {
            optsf.show();
        } else if (e.getSource() == backcmp) {
            // Leaving the compose form drops the typed steps and the step list, keeping only the
            // empty field, before returning to the styles list.
            cmp.removeAll();
            tf.setText("");
            cmp.addComponent(tf);
            f.show();
        } else if (e.getSource() == backst) {
            mainf.show();
        } else if (e.getSource() == exit) {
            // The MIDlet ends only through notifyDestroyed, since destroyApp does nothing.
            this.destroyApp(true);
            this.notifyDestroyed();
        } else if (e.getSource() == war) {
            dlg.dispose();
        }

    }

    /**
     * Returns 1 when every character occurs in sty, and -1 at the first one that does not. With
     * sty "1234567", input "38" fails on '8'. An empty array returns 1, but the Dance handler
     * rejects empty text before calling this.
     */
    int validation(char value[]) {
        for (int i = 0; i < value.length; i++) {
            int ind = sty.indexOf(value[i]);
            System.out.println("index:" + ind);
            if (ind == -1) {
                return -1;
            }
        }
        return 1;
    }

    /**
     * Reads the whole file one byte at a time and casts each byte to a char, with no charset
     * decoding. The stream and then the connection are closed even when reading fails.
     */
    String getComposed(String url) throws IOException {
        FileConnection fc = null;
        StringBuffer buf = new StringBuffer();
        fc = (FileConnection) Connector.open(url);
        try {
            InputStream is = fc.openInputStream();
            try {
                int ch;
                while ((ch = is.read()) != -1) {
                    buf.append((char) ch);
                }
            } finally {
                is.close();
            }
        } finally {
            fc.close();
        }
        return new String(buf);
    }

    /**
     * Writes the style letter, then the steps, then println's line break, to the named .txt file
     * in the Dance folder, creating folder and file if absent and replacing what the file held.
     * Without a memory card only the warning is shown and false is returned.
     */
    boolean save() throws Exception {
        String chkmc = System.getProperty("fileconn.dir.memorycard");
        System.out.println("chekm" + chkmc);
        if (chkmc == null) {
            wl.setText(warn3);
            dlg.show();
            return false;
        } else {
            // The style letter goes first so the Open handler can take it from the first character
            // and call createSteps with it.
            String steps = styleVar + tf.getText();
            String filename = fnametf.getText();
            String url = this.url + filename + ".txt";

            FileConnection fc = null;
            // The Dance folder must exist before a file can be created inside it. This connection
            // is only for checking and making the folder.
            FileConnection fc1 = (FileConnection) Connector.open(this.url);
            try {
                if (!fc1.exists()) {
                    fc1.mkdir();
                }

            } finally {
                fc1.close();
            }
            fc = (FileConnection) Connector.open(url);
            try {
                if (!fc.exists()) {
                    fc.create();
                }
                // Truncating to zero removes an older, longer save of the same name, so no old
                // characters remain after the new line.
                fc.truncate(0);
                OutputStream os = fc.openOutputStream();
                PrintStream ps = new PrintStream(os);
                try {
                    ps.println(steps);
                    // PrintStream keeps write errors to itself
                    if (ps.checkError()) {
                        throw new IOException();
                    }
                } finally {
                    ps.close();
                }
            } finally {
                fc.close();
            }
        }
        return true;
    }

    /**
     * Fills opnl with the entries of the Dance folder and adds it to opnf. Any failure is
     * swallowed and leaves the list with whatever was added before it.
     */
    void openC() {
        FileConnection fc = null;
        // A non-empty list from an earlier open is removed and replaced, so entries do not pile
        // up. The new list needs the listener again so selections reach actionPerformed.
        if (opnl.size() != 0) {
            opnf.removeComponent(opnl);
            opnl = null;
        }
        if (opnl == null) {
            opnl = new List();
            opnl.addActionListener(this);
        }
        try {
            fc = (FileConnection) Connector.open(url);
            Enumeration files = fc.list();
            while (files.hasMoreElements()) {
                String fileName = (String) files.nextElement();

                opnl.addItem(fileName);
            }
            opnf.addComponent(opnl);

        }
        catch (Exception e) {
        }
        finally {
            if (fc != null) {
                try {
                    fc.close();
                }
                catch (Exception e) {
                }
            }
        }
    }

    /**
     * Sets up the compose form for style letter 'a' to 'd', and ignores any other character. Step
     * counts are 9, 15, 7 and 8, matching the lengths of stya to styd.
     */
    void createSteps(char j) {
        int stpl = 0;
        // Subtracting 97 turns 'a' into 0 and 'd' into 3.
        int m = j - 97;
        if (m >= 0 && m <= 3) {
            if (m == 0) {
                stpl = 9;
                this.sty = stya;
            } else if (m == 1) {
                stpl = 15;
                this.sty = styb;

            } else if (m == 2) {
                stpl = 7;
                this.sty = styc;
            } else if (m == 3) {
                stpl = 8;
                this.sty = styd;
            }
            // styleVar keeps the letter for image paths, for Stage and as the first character of
            // saved files.
            styleVar = String.valueOf(j);
            stepsList = new Image[stpl];
            // l is the 1-based step number and itr is its slot in stepsList.
            int l = 1, itr = 0;
            char in;
            // steps above 9 are named with letters A, B, ...
            while (l <= stpl) {
                // l = 3 gives 51, which is '3'. l = 10 gives 65, 'A'. l = 15 gives 'F', the last
                // character of styb.
                if (l > 9) {
                    in = (char) (l + 55);
                } else {
                    in = (char) (l + 48);
                }
                // An image that fails to load leaves its slot null, and the renderer leaves such
                // items unchanged.
                try {
                    stepsList[itr] = Image.createImage("/" + styleVar + in + ".png");
                } catch (Exception e) {
                }
                l++;
                itr++;
            }
            imgs = new List(stepsList);
            imgs.setListCellRenderer(new StepsListRenderer());
            // The form is emptied and rebuilt, so only the new style's field and step list remain.
            // The field is also cleared.
            cmp.removeAll();
            tf.setText("");
            cmp.addComponent(tf);
            cmp.addComponent(imgs);
            cmp.show();
        }
    }
}
