/*
 * Drives the Diwali MIDlet through MicroEmulator's Headless host and checks what each screen does
 * with keys and taps, using the live instance held in the static app field. startTheMidletOnce
 * runs first and records each distinct screen shown until the main menu appears. The job tests
 * reach screens only through onPhone, key and choose, which queue input on the host's event thread
 * and wait for it to finish. Each job test is expected to leave the main menu showing for the next
 * one. The rule tests build their own menus, pages and puja canvases and call them directly from
 * the test thread, reading private state through reflection.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * The jobs of ../shared/JOBS.md, then the rules they rest on. The real Diwali MIDlet runs in
 * MicroEmulator's Headless mode inside this JVM, started once; input reaches the screens on the
 * host's event thread, as a phone delivers it. Exit destroys the MIDlet, so its test runs last.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class DiwaliTest {

    /**
     * Main menu rows in order; choose(n) and openPage index into this order, so Puja is 0 and Info
     * is 4.
     */
    private static final String[] MAIN = {"Puja", "Yatra", "Katha", "Vrata", "Info"};
    /**
     * Key codes these tests send; in job2, both Fire and the left soft key are expected to select
     * a row, and the right soft key to go back.
     */
    private static final int FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7, UP = -1, DOWN = -2;

    /**
     * The one MIDlet instance the host created, shared by every test.
     */
    private static Diwali app;
    /**
     * Filled only during startup, in the order the screens became current.
     */
    private static final List<Displayable> shown = new ArrayList<Displayable>();

    /**
     * ok may throw so a check can read private fields by reflection while polling.
     */
    interface Check {
        boolean ok() throws Exception;
    }

    /**
     * Headless.main runs the host and never returns to this method, so it runs on its own daemon
     * thread, which keeps it from holding the JVM open. The system class loader lets the
     * instanceof Diwali test match the test's own Diwali class. In-memory RMS means every run
     * starts with no record store, which job8 relies on.
     */
    @BeforeClass
    public static void startTheMidletOnce() throws Exception {
        Thread host = new Thread(new Runnable() {
            public void run() {
                Headless.main(new String[] {"--usesystemclassloader", "--rms", "memory", "Diwali"});
            }
        });
        host.setDaemon(true);
        host.start();
        waitFor(new Check() {
            public boolean ok() {
                return MIDletBridge.getCurrentMIDlet() instanceof Diwali;
            }
        });
        app = (Diwali) MIDletBridge.getCurrentMIDlet();
        // Each poll adds the current screen if it is new, so a screen that stays up across many
        // polls is recorded once; polling stops when the main menu is current.
        waitFor(new Check() {
            public boolean ok() {
                Displayable current = app.display.getCurrent();
                if (current != null && !shown.contains(current)) {
                    shown.add(current);
                }
                return current == app.menuList;
            }
        });
    }

    /**
     * Polls every 10 ms and fails the test once 60 seconds pass without the check holding.
     */
    static void waitFor(Check check) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (!check.ok()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    /** Runs input on the host's event thread, after what it has queued (show, paint), and waits. */
    static void onPhone(final Runnable input) throws Exception {
        // The latch is counted down in finally, so input that throws still releases the waiting
        // test thread instead of stalling it for the full 60 seconds.
        final CountDownLatch done = new CountDownLatch(1);
        app.display.callSerially(new Runnable() {
            public void run() {
                try {
                    input.run();
                } finally {
                    done.countDown();
                }
            }
        });
        assertTrue(done.await(60, TimeUnit.SECONDS));
    }

    /**
     * Any screen that is neither MenuCanvas nor TextScreen is cast to PujaCanvas.
     */
    static void key(final Object screen, final int keyCode) throws Exception {
        onPhone(new Runnable() {
            public void run() {
                if (screen instanceof MenuCanvas) ((MenuCanvas) screen).keyPressed(keyCode);
                else if (screen instanceof TextScreen) ((TextScreen) screen).keyPressed(keyCode);
                else ((PujaCanvas) screen).keyPressed(keyCode);
            }
        });
    }

    /**
     * getDeclaredField reads only fields declared on the object's own class, not on its
     * superclasses.
     */
    static Field field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    static Object get(Object o, String name) throws Exception {
        return field(o, name).get(o);
    }

    static int num(Object o, String name) throws Exception {
        Object v = get(o, name);
        // Booleans become 1 or 0, so one helper reads both flags and counters.
        return v instanceof Boolean ? (((Boolean) v) ? 1 : 0) : ((Number) v).intValue();
    }

    static void set(Object o, String name, int v) throws Exception {
        Field f = field(o, name);
        // Reflection will not narrow an int into a byte field, so byte fields such as the puja's
        // need setByte.
        if (f.getType() == byte.class) f.setByte(o, (byte) v);
        else f.setInt(o, v);
    }

    static String[] items(MenuCanvas menu) throws Exception {
        // Cut to itemCount so that only the rows in use are compared.
        return Arrays.copyOf((String[]) get(menu, "items"), menu.itemCount);
    }

    static void showing(final Displayable screen) throws Exception {
        waitFor(new Check() {
            public boolean ok() {
                return app.display.getCurrent() == screen;
            }
        });
    }

    /** Picks a row of the menu on screen as the phone does: the row, then Fire. */
    static void choose(int row) throws Exception {
        // Written from the test thread; only the Fire key goes through the event thread.
        app.menuList.selectedIndex = row;
        key(app.menuList, FIRE);
    }

    static byte[] bytes(String resource) throws Exception {
        InputStream in = Diwali.class.getResourceAsStream(resource);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Reads one byte at a time until read returns -1, so the result is the whole resource.
        for (int b; (b = in.read()) != -1;) out.write(b);
        return out.toByteArray();
    }

    /** One frame's Graphics that records the images drawn and the clips set. */
    static class Frame extends Graphics {
        /**
         * Images are kept by identity, so a test can count how often one image was drawn in a
         * frame.
         */
        final List<Image> drawn = new ArrayList<Image>();
        final List<int[]> clips = new ArrayList<int[]>();

        public void drawImage(Image img, int x, int y, int anchor) {
            drawn.add(img);
        }

        /**
         * These overrides draw nothing, so painting needs no real surface.
         */
        public void setColor(int rgb) {}

        public void fillRect(int x, int y, int width, int height) {}

        public void setFont(Font font) {}

        public void setClip(int x, int y, int width, int height) {
            clips.add(new int[] {x, y, width, height});
        }
    }

    static Frame paint(PujaCanvas puja) {
        Frame frame = new Frame();
        puja.paint(frame);
        return frame;
    }

    /** A puja scene of its own, loaded as showNotify loads it, with its ticking thread stopped. */
    static PujaCanvas offscreenScene(int scene) throws Exception {
        // A new canvas, separate from the MIDlet's own puja screen and never shown.
        PujaCanvas puja = new PujaCanvas(app);
        puja.scene = (byte) scene;
        puja.showNotify();
        // The field is cleared and the thread is interrupted and joined, so from here on only the
        // test's paint calls advance the scene.
        Thread ticking = (Thread) get(puja, "thread");
        field(puja, "thread").set(puja, null);
        ticking.interrupt();
        ticking.join();
        return puja;
    }

    @Test
    public void job1StartShowsBothSplashesThenTheMainMenu() throws Exception {
        // Both splashes are expected in this order before the menu, with nothing else shown
        // between them.
        assertEquals(Arrays.asList(app.startScreen, app.welcome, app.menuList), shown);
        assertArrayEquals(MAIN, items(app.menuList));
    }

    @Test
    public void job2MenuKeysWrapAndEverySelectWayOpensASubmenuThatBackLeaves() throws Exception {
        MenuCanvas menu = app.menuList;
        // UP from row 0 wraps to the last row, 4, and DOWN from there wraps back to 0.
        key(menu, UP);
        assertEquals(4, menu.selectedIndex);
        key(menu, DOWN);
        assertEquals(0, menu.selectedIndex);

        onPhone(new Runnable() {
            public void run() {
                // The test expects a tap at y=330 to land on the third row slot, Katha, whose
                // submenu is Ganesh, Shiv and Ram.
                app.menuList.pointerPressed(180, 330);
                app.menuList.pointerReleased(180, 330);
            }
        });
        assertArrayEquals(new String[] {"Ganesh", "Shiv", "Ram"}, items(menu));
        // a tap on the fourth row slot, below the three items, selects nothing
        onPhone(new Runnable() {
            public void run() {
                app.menuList.pointerPressed(180, 430);
                app.menuList.pointerReleased(180, 430);
            }
        });
        assertEquals(0, menu.selectedIndex);
        assertSame(menu, app.display.getCurrent());
        // Right soft goes back from a submenu to the main menu.
        key(menu, RIGHT_SOFT);
        assertArrayEquals(MAIN, items(menu));

        choose(1);
        assertArrayEquals(new String[] {"VaishnoDevi", "Amarnath", "Jagannath"}, items(menu));
        key(menu, RIGHT_SOFT);
        // Row 3 is Vrata; the left soft key is expected to select it just as Fire does.
        menu.selectedIndex = 3;
        key(menu, LEFT_SOFT);
        assertArrayEquals(new String[] {"KarwaChauth", "Shanivar", "Shukrawar"}, items(menu));
        key(menu, RIGHT_SOFT);
        assertArrayEquals(MAIN, items(menu));
        showing(menu);
    }

    @Test
    public void job3EveryPujaRunsThroughItsStagesAndGoesBack() throws Exception {
        // Stage counts for Ganesh, Krishna, Shivji, Durga and Ram, in submenu order.
        final int[] stages = {6, 5, 4, 5, 4};
        final PujaCanvas puja = (PujaCanvas) get(app, "poojaScreen");
        choose(0);
        assertArrayEquals(new String[] {"Ganesh Pooja", "Krishna Pooja", "Shivji Pooja", "Durga Pooja", "Ram Pooja"},
                items(app.menuList));
        for (int scene = 0; scene < 5; scene++) {
            choose(scene);
            assertEquals(scene, puja.scene);
            for (int stage = 1; stage <= stages[scene]; stage++) {
                final int due = stage;
                waitFor(new Check() {
                    public boolean ok() throws Exception {
                        // Input is sent only once the stage is reached and the canvas accepts
                        // input.
                        return num(puja, "stage") == due && num(puja, "canInteract") == 1;
                    }
                });
                // stage % 4 rotates the four ways to act: stage 1 uses the 5 key (code 53), stage
                // 2 left soft, stage 3 a tap, stage 4 Fire. Over six stages every way is used.
                switch (stage % 4) {
                    case 0: key(puja, FIRE); break;
                    case 1: key(puja, 53); break;
                    case 2: key(puja, LEFT_SOFT); break;
                    default:
                        onPhone(new Runnable() {
                            public void run() {
                                puja.pointerPressed(200, 600);
                            }
                        });
                }
                // After each stage but the last, input must switch off again before the next
                // prompt; this is the rule tested alone further down.
                if (stage < stages[scene]) {
                    waitFor(new Check() {
                        public boolean ok() throws Exception {
                            return num(puja, "canInteract") == 0;
                        }
                    });
                }
            }
            // the last step: the aarti, or in the Durga puja the flowers, which come to rest
            final boolean durga = scene == 3;
            waitFor(new Check() {
                public boolean ok() throws Exception {
                    return durga ? num(puja, "flowerStep") == 16 : num(puja, "aartiActive") == 1;
                }
            });
            assertSame("no error alert", puja, app.display.getCurrent());
            // Even scenes leave by right soft, odd scenes by a tap near the bottom-right corner,
            // so both ways back are covered.
            if (scene % 2 == 0) {
                key(puja, RIGHT_SOFT);
            } else {
                onPhone(new Runnable() {
                    public void run() {
                        puja.pointerPressed(340, 620);
                    }
                });
            }
            showing(app.menuList);
        }
        // The five pujas are reached through a submenu of the main menu, so one more right soft
        // returns to the main menu.
        key(app.menuList, RIGHT_SOFT);
        assertArrayEquals(MAIN, items(app.menuList));
    }

    /** Opens a page from the main menu and checks its title and wrapped text. */
    static TextScreen openPage(int menuRow, int pageRow, String title) throws Exception {
        // Yatra, Katha and Vrata pages all reuse this one TextScreen.
        TextScreen page = (TextScreen) get(app, "infoScreen");
        choose(menuRow);
        choose(pageRow);
        showing(page);
        assertEquals(title, page.title);
        // More than five wrapped lines, so the page has text enough to scroll.
        assertTrue(num(page, "lineCount") > 5);
        return page;
    }

    static void okBackToMainMenu(TextScreen page, int okKey) throws Exception {
        key(page, okKey);
        showing(app.menuList);
        key(app.menuList, RIGHT_SOFT);
        assertArrayEquals(MAIN, items(app.menuList));
    }

    @Test
    public void job4YatraPageScrollsByKeysAndDrags() throws Exception {
        final TextScreen page = openPage(1, 0, "Vaishno Devi Yatra");
        // One DOWN moves the first shown line from 0 to 1.
        key(page, DOWN);
        assertEquals(1, num(page, "firstLine"));
        onPhone(new Runnable() {
            public void run() {
                page.pointerPressed(180, 300);
                // Dragging up by 10 pixels from the press, over four drag events, is expected to
                // advance exactly one more line.
                for (int i = 0; i < 4; i++) page.pointerDragged(180, 290);
            }
        });
        assertEquals(2, num(page, "firstLine"));
        key(page, UP);
        assertEquals(1, num(page, "firstLine"));
        // each glyph of the bitmap font is clipped to its cell, a whole line high
        final Frame frame = new Frame();
        onPhone(new Runnable() {
            public void run() {
                page.paint(frame);
            }
        });
        int glyphs = 0;
        for (int[] clip : frame.clips) {
            // Clips as wide as the whole 360-pixel screen are skipped; every other clip is counted
            // as a glyph cell and must be exactly one line high.
            if (clip[2] == 360) continue;
            assertEquals(BitmapFont.getLineHeight(), clip[3]);
            glyphs++;
        }
        assertTrue(glyphs > 100);
        okBackToMainMenu(page, LEFT_SOFT);
    }

    @Test
    public void job5KathaPageOpens() throws Exception {
        // Fire closes this page, while job4 and job6 use left soft, so both ok keys are covered.
        okBackToMainMenu(openPage(2, 1, "Shiv Katha"), FIRE);
    }

    @Test
    public void job6VrataPageOpens() throws Exception {
        okBackToMainMenu(openPage(3, 2, "Shukrawar"), LEFT_SOFT);
    }

    @Test
    public void job7InfoShowsTheAboutImageScrolledByKeysAndDrags() throws Exception {
        final TextScreen page = (TextScreen) get(app, "infoScreen");
        choose(4);
        showing(page);
        assertTrue(app.showingInfo);
        key(page, DOWN);
        // One DOWN on the about image moves it 125 pixels; a drag 10 pixels down then adds 5 more,
        // giving 130.
        assertEquals(125, num(page, "scrollOffset"));
        onPhone(new Runnable() {
            public void run() {
                page.pointerPressed(180, 300);
                page.pointerDragged(180, 310);
            }
        });
        assertEquals(130, num(page, "scrollOffset"));
        key(page, FIRE);
        assertFalse(app.showingInfo);
        showing(app.menuList);
        assertArrayEquals(MAIN, items(app.menuList));
    }

    @Test
    public void job8FirstStartStoresSoundOnAndEachStartReadsTheSavedChoice() throws Exception {
        RecordStore store = RecordStore.openRecordStore("Diwali", false);
        // Startup is expected to have written record 1 as a single 0 byte, which checkSound reads
        // as sound on.
        assertArrayEquals(new byte[] {0}, store.getRecord(1));
        store.closeRecordStore();
        app.checkSound();
        assertTrue(app.soundOn);

        // Storing 1 and restarting turns sound off; storing 0 again puts back the first-start
        // state that later tests and runs find.
        app.setSound(new byte[] {1}, "Diwali", 1, false);
        app.startApp();
        assertFalse(app.soundOn);
        assertArrayEquals(new byte[] {1}, app.getSound("Diwali", 1));
        app.setSound(new byte[] {0}, "Diwali", 1, false);
        app.startApp();
        assertTrue(app.soundOn);
    }

    @Test
    public void job9ResourceHelpersReadWholeResourcesAndKeyedText() throws Exception {
        // A compressed entry of a JAR on the class path, as the MIDlet's own resources are
        String inJar = "/org/microemu/device/default/device.xml";
        // Read through the plain stream as the expected bytes, so getLength must report the full
        // uncompressed length, not a partial read.
        byte[] expected = bytes(inJar);
        assertEquals(expected.length, app.getLength(inJar));
        assertArrayEquals(expected, app.readFromFile(inJar));

        // TextReader must be called first; get answers from what it loaded.
        app.TextReader("/keys.txt");
        assertEquals("Diwali", app.get("Name"));
    }

    @Test
    public void ruleMenuSelectionWrapsAndStaysInsideTheScrolledWindow() throws Exception {
        MenuCanvas menu = new MenuCanvas(app, "", null);
        // Seven items a to g; the window shows five, from firstVisible to lastVisible inclusive.
        for (char c = 'a'; c <= 'g'; c++) menu.appendItem("" + c);
        // UP from item 0 wraps to 6 and scrolls the window to 2..6, so the selection stays inside
        // it.
        menu.keyPressed(UP);
        assertEquals(6, menu.selectedIndex);
        assertEquals(2, num(menu, "firstVisible"));
        assertEquals(6, num(menu, "lastVisible"));
        menu.keyPressed(DOWN);
        assertEquals(0, menu.selectedIndex);
        assertEquals(0, num(menu, "firstVisible"));
        assertEquals(4, num(menu, "lastVisible"));
        // Five DOWNs from item 0 land on item 5, moving the window by one to 1..5.
        for (int i = 0; i < 5; i++) menu.keyPressed(DOWN);
        assertEquals(5, menu.selectedIndex);
        assertEquals(1, num(menu, "firstVisible"));
        assertEquals(5, num(menu, "lastVisible"));
        // Taps map to row slots counted from firstVisible, so y=145 in the top slot picks item 1,
        // not item 0.
        menu.pointerPressed(180, 145);
        assertEquals("the top row slot shows item 1", 1, menu.selectedIndex);
    }

    @Test
    public void ruleWrapTextKeepsLinesWithinTheWidthBreaksAtNewlinesAndSplitsLongWords() throws Exception {
        TextScreen page = new TextScreen("", app);
        String word = "WWWWWWWWWWWWWWWWWWWWWWWWWWWWWW";
        // A sentence long enough to wrap, a newline before Short, and a 30-letter word too wide
        // for one 280-pixel line.
        page.wrapText("The festival of lights is celebrated across the country with lamps and sweets.\nShort\n" + word);
        String[] lines = Arrays.copyOf((String[]) get(page, "lines"), num(page, "lineCount"));
        int shortLine = -1;
        StringBuffer split = new StringBuffer();
        for (int i = 0; i < lines.length; i++) {
            // Every line, split pieces included, must fit in 280 pixels.
            assertTrue(lines[i], BitmapFont.getStringWidth(lines[i]) <= 280);
            if (shortLine >= 0) split.append(lines[i].trim());
            if (lines[i].trim().equals("Short")) shortLine = i;
        }
        assertEquals("and sweets.", lines[shortLine - 1].trim());
        // At least three lines follow Short, so the word is split into three or more pieces, and
        // together they must spell it exactly.
        assertTrue(lines.length - shortLine > 3);
        assertEquals(word, split.toString());
    }

    @Test
    public void ruleTextScrollingStopsAtTheLastLineNeedsTwentyPixelsADragAndFiresOkOnce() throws Exception {
        TextScreen page = new TextScreen("", app);
        final int[] oks = {0};
        page.addCommand(new Command("Ok", Command.SCREEN, 1));
        page.setCommandListener(new javax.microedition.lcdui.CommandListener() {
            public void commandAction(Command c, Displayable d) {
                oks[0]++;
            }
        });
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < 8; i++) {
            text.append("Lamps are lit in every home and the streets shine through the night of the new moon. ");
        }
        page.wrapText(text.toString());
        Graphics g = Image.createImage(360, 640).getGraphics();
        int lines = num(page, "lineCount");
        // Three more DOWNs than there are lines. Each paint comes before the key, so the page
        // knows its visible range when the key arrives.
        for (int i = 0; i < lines + 3; i++) {
            page.paint(g);
            page.keyPressed(DOWN);
        }
        page.paint(g);
        // At the end, lastVisibleLine equals lineCount, and one more DOWN leaves firstLine as it
        // is.
        assertEquals(lines, num(page, "lastVisibleLine"));
        int first = num(page, "firstLine");
        assertTrue(first > 0);
        page.keyPressed(DOWN);
        assertEquals(first, num(page, "firstLine"));

        page.pointerPressed(180, 300);
        // Dragging down scrolls back. Three drags 5 pixels below the press do nothing; the fourth
        // makes 20 pixels and moves up one line.
        for (int i = 0; i < 3; i++) page.pointerDragged(180, 305);
        assertEquals(first, num(page, "firstLine"));
        page.pointerDragged(180, 305);
        assertEquals(first - 1, num(page, "firstLine"));

        // Fire and left soft each send the Ok command once, so the counter goes 1, then 2.
        page.keyPressed(FIRE);
        assertEquals(1, oks[0]);
        page.keyPressed(LEFT_SOFT);
        assertEquals(2, oks[0]);
    }

    @Test
    public void rulePujaFinishedStepLeavesInputOffUntilTheNextPrompt() throws Exception {
        for (int scene = 0; scene < 5; scene++) {
            PujaCanvas puja = offscreenScene(scene);
            set(puja, "tick", 15);
            // With tick forced to 15, four paints are expected to reach the first prompt, stage 1
            // with input on.
            for (int frame = 0; frame < 4; frame++) paint(puja);
            assertEquals(1, num(puja, "stage"));
            assertEquals(1, num(puja, "canInteract"));
            puja.keyPressed(FIRE);
            // Paints until tick leaves 15, up to 100 frames; it must fall to 1 with input still
            // off, for each of the five scenes.
            for (int frame = 0; frame < 100 && num(puja, "tick") == 15; frame++) paint(puja);
            assertEquals("scene " + scene, 1, num(puja, "tick"));
            assertEquals("scene " + scene, 0, num(puja, "canInteract"));
        }
    }

    @Test
    public void rulePujaLampsAllLightWhenInputComesDuringTheirAnimation() throws Exception {
        // scene, its lamp stage, and the frame at which the first lamp starts the next
        int[][] lamps = {{3, 1, 8}, {1, 2, 6}};
        // Each row starts the stage before the lamp stage, answers its prompt and paints until
        // lampStep reaches the given frame, then taps while the lamps are still animating.
        for (int[] lamp : lamps) {
            PujaCanvas puja = offscreenScene(lamp[0]);
            set(puja, "stage", lamp[1] - 1);
            set(puja, "tick", 15);
            for (int frame = 0; frame < 4; frame++) paint(puja);
            puja.keyPressed(FIRE);
            while (num(puja, "lampStep") < lamp[2]) paint(puja);
            puja.pointerPressed(200, 600);
            // Paints up to 100 frames while lampLit is 1; the tap must not leave any lamp unlit.
            for (int frame = 0; frame < 100 && num(puja, "lampLit") == 1; frame++) paint(puja);
            assertEquals("every lamp lights in scene " + lamp[0], 0, num(puja, "lampLit"));
        }
    }

    @Test
    public void rulePujaAnimationsMoveOneFramePerPaintAndHoldTheirRestingPose() throws Exception {
        PujaCanvas ganesh = offscreenScene(0);
        Image[] bell = (Image[]) get(ganesh, "bellImage");
        set(ganesh, "bellStep", 2);
        // From bellStep 2, each paint draws exactly one of the three bell images. The step grows
        // by one per paint up to 14 and then holds, so at step 17 it is still 14.
        for (int step = 2; step < 18; step++) {
            Frame frame = paint(ganesh);
            int bells = Collections.frequency(frame.drawn, bell[0]) + Collections.frequency(frame.drawn, bell[1])
                    + Collections.frequency(frame.drawn, bell[2]);
            assertEquals("bell at step " + step, 1, bells);
            assertEquals(Math.min(step + 1, 14), num(ganesh, "bellStep"));
        }

        Image dhoop = (Image) get(ganesh, "dhoopImage");
        set(ganesh, "dhoopStep", 16);
        // A dhoop at step 16 is drawn once and steps to 17, and input stays off.
        assertEquals(1, Collections.frequency(paint(ganesh).drawn, dhoop));
        assertEquals(17, num(ganesh, "dhoopStep"));
        assertEquals(0, num(ganesh, "canInteract"));

        PujaCanvas ram = offscreenScene(4);
        int[] frames = new int[3];
        for (int i = 0; i < 3; i++) {
            paint(ram);
            frames[i] = num(ram, "ramFrame");
        }
        // A fresh Ram scene shows ramFrame 2, 3, then 1 over three paints, wrapping after 3.
        assertArrayEquals(new int[] {2, 3, 1}, frames);
    }

    @Test
    public void ruleTextReaderKeys() throws Exception {
        app.TextReader("/keys.txt");
        assertEquals("Diya", app.get("light"));
        // Text in keys.txt before the first hash is not a key, and an empty, unknown or null key
        // gives null.
        assertNull(app.get("Text before the first hash is no entry"));
        assertNull(app.get(""));
        assertNull(app.get("unknown"));
        assertNull(app.get(null));
    }

    @Test
    public void zLastJob2ExitOnTheMainMenuDestroysTheMidlet() throws Exception {
        // Right soft on the main menu exits. The z prefix sorts this test after every job and rule
        // test, and the wait ends when the host no longer reports this MIDlet as current.
        key(app.menuList, RIGHT_SOFT);
        waitFor(new Check() {
            public boolean ok() {
                return MIDletBridge.getCurrentMIDlet() != app;
            }
        });
    }
}
