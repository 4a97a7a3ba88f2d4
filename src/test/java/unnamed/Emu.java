package unnamed;

import cn.brironor.midlet.Main;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import org.microemu.DisplayComponent;
import org.microemu.EmulatorContext;
import org.microemu.MIDletBridge;
import org.microemu.MIDletContext;
import org.microemu.MicroEmulator;
import org.microemu.RecordStoreManager;
import org.microemu.app.launcher.Launcher;
import org.microemu.app.ui.noui.NoUiDisplayComponent;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.DeviceFactory;
import org.microemu.device.FontManager;
import org.microemu.device.InputMethod;
import org.microemu.device.impl.DeviceImpl;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEFontManager;
import org.microemu.device.j2se.J2SEInputMethod;
import org.microemu.util.MemoryRecordStoreManager;

/** Test helper: MicroEmulator's MIDP implementation in the test JVM, and the real game driven by keys. */
final class Emu {
    /**
     * Doubles as the booted flag. boot() sets up once per JVM, so all tests share one in-memory
     * record store, and data saved in one test is still there for later ones.
     */
    static MemoryRecordStoreManager stores;
    /**
     * Counts notifyDestroyed calls across the whole JVM, so tests compare against a count read
     * before the action, never an absolute value.
     */
    static int quits;
    /**
     * The last URL the game passed to platformRequest; returning false reports that nothing was
     * opened.
     */
    static String lastRequest;

    final Main midlet;
    final GameCanvas canvas;
    final Image screen;

    /**
     * Tests that seed the stores call this before building an Emu, and the constructor calls it
     * again; the guard keeps that to one setup.
     */
    static synchronized void boot() throws Exception {
        if (stores != null) {
            return;
        }
        EmulatorContext ctx = new EmulatorContext() {
            final DisplayComponent dc = new NoUiDisplayComponent();
            final InputMethod im = new J2SEInputMethod();
            final DeviceDisplay dd = new J2SEDeviceDisplay(this);
            final FontManager fm = new J2SEFontManager();
            public DisplayComponent getDisplayComponent() { return dc; }
            public InputMethod getDeviceInputMethod() { return im; }
            public DeviceDisplay getDeviceDisplay() { return dd; }
            public FontManager getDeviceFontManager() { return fm; }
            public InputStream getResourceAsStream(String name) { return Emu.class.getResourceAsStream(name); }
            public boolean platformRequest(String url) { return false; }
        };
        DeviceFactory.setDevice(DeviceImpl.create(ctx, Emu.class.getClassLoader(), DeviceImpl.DEFAULT_LOCATION, J2SEDevice.class));
        stores = new MemoryRecordStoreManager();
        MIDletBridge.setMicroEmulator(new MicroEmulator() {
            public RecordStoreManager getRecordStoreManager() { return stores; }
            public Launcher getLauncher() { return null; }
            public String getAppProperty(String key) { return null; }
            public InputStream getResourceAsStream(String name) { return Emu.class.getResourceAsStream(name); }
            public void notifyDestroyed(MIDletContext context) { quits++; }
            public void destroyMIDletContext(MIDletContext context) { }
            // 1 means allowed, so every permission check passes.
            public int checkPermission(String permission) { return 1; }
            public boolean platformRequest(String url) { lastRequest = url; return false; }
        });
        // Runs after the bridge holds the emulator, because it reads the emulator back from the
        // bridge.
        stores.init(MIDletBridge.getMicroEmulator());
    }

    /** Starts the real MIDlet, as the emulator does, and stops any game started before. */
    Emu() throws Exception {
        boot();
        screen = Image.createImage(240, 320);
        midlet = new Main();
        // Set before startApp so platform calls made while the game starts find this MIDlet.
        MIDletBridge.setCurrentMIDlet(midlet);
        // startApp is protected in MIDlet, hence the reflective call on MIDlet.class.
        call(MIDlet.class, midlet, "startApp");
        // Read after startApp, which must have created the canvas by then.
        canvas = (GameCanvas) get(Main.class, midlet, "canvas");
    }

    /** Answers the sound question with F2 (off) and presses a key on the title: the main menu. */
    static Emu atMainMenu() throws Exception {
        Emu e = new Emu();
        e.soundQuestion();
        e.key(-7);
        // 200 frames is about 15 s for the title to reach screen 3; on the title, down (-2) leads
        // to the main menu, screen 4.
        e.await(3, 200);
        e.key(-2);
        e.await(4, 50);
        return e;
    }

    /** Main menu → mode 1 → car 1 → scene 1 → track 1 → no tutorial → loading → countdown → race. */
    static Emu inRace() throws Exception {
        return inRace(1);
    }

    /** As inRace(), in game mode 1 or 2. */
    static Emu inRace(int mode) throws Exception {
        Emu e = atMainMenu();
        e.toRace(mode);
        return e;
    }

    /** From the main menu into a race on the first track. */
    void toRace(int mode) throws Exception {
        // Five F1 presses: Start, mode, car, scene, track. At i == 1 the mode screen is showing,
        // so down picks mode 2 first.
        for (int i = 0; i < 5; i++) {
            if (i == 1 && mode == 2) {
                key(-2);
            }
            key(-6);
        }
        // F2 declines the tutorial.
        key(-7);
        await(10, 100);
        // Up to 150 frames (about 11 s) for the countdown; if raceStarted never turns true, it
        // does not fail here.
        for (int i = 0; i < 150 && !(Boolean) field("raceStarted"); i++) {
            frames(1);
        }
    }

    /** Waits until the splash asks whether sound is on. */
    void soundQuestion() throws Exception {
        // Stage 1 is the sound question. After 100 frames it returns without failing even if the
        // stage was not reached.
        for (int i = 0; i < 100 && ((SplashScreen) field("loader")).getStage() != 1; i++) {
            frames(1);
        }
    }

    /** Presses and releases a key, then lets the game loop take it. */
    void key(int code) throws Exception {
        press(code);
        // Each key takes four frames, about 300 ms: three held down and one after release.
        frames(3);
        release(code);
        frames(1);
    }

    void press(int code) throws Exception {
        call(javax.microedition.lcdui.Canvas.class, canvas, "keyPressed", code);
    }

    void release(int code) throws Exception {
        call(javax.microedition.lcdui.Canvas.class, canvas, "keyReleased", code);
    }

    /** Lets the game loop run n frames; it repaints the canvas itself. */
    void frames(int n) throws Exception {
        // A frame is taken as 75 ms of wall time. The loop runs on its own thread, so these waits
        // are timed, not frame-exact.
        Thread.sleep(75L * n);
    }

    /** Paints the current screen once more into an image; throws what paint throws. */
    void paint() throws Exception {
        // Paints from the test thread while the game loop may also be painting.
        call(javax.microedition.lcdui.Canvas.class, canvas, "paint", screen.getGraphics());
    }

    /** Waits until screenState is the given one. */
    void await(int screenState, int maxFrames) throws Exception {
        for (int i = 0; i < maxFrames && state() != screenState; i++) {
            frames(1);
        }
        if (state() != screenState) {
            throw new AssertionError("screen " + state() + ", expected " + screenState);
        }
    }

    int state() {
        // Static, so it is shared by every canvas, including one left from an earlier test.
        return GameCanvas.screenState;
    }

    Object field(String name) throws Exception {
        return get(GameCanvas.class, canvas, name);
    }

    void set(String name, Object value) throws Exception {
        Field f = GameCanvas.class.getDeclaredField(name);
        f.setAccessible(true);
        f.set(canvas, value);
    }

    /** Ends the game loop; a race left unfinished keeps its static pause flag, so it is cleared. */
    void stop() throws Exception {
        set("gameLoopRunning", Boolean.FALSE);
        // About two frames, so the loop thread sees the flag and leaves before the next test
        // starts.
        Thread.sleep(150);
        GameCanvas.raceOver = false;
    }

    static Object get(Class<?> c, Object o, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    static Object call(Class<?> c, Object o, String name, Object... args) throws Exception {
        for (Method m : c.getDeclaredMethods()) {
            // The first declared method with this name and argument count wins. Inherited methods
            // are not searched, so c must be the declaring class.
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                m.setAccessible(true);
                try {
                    return m.invoke(o, args);
                } catch (java.lang.reflect.InvocationTargetException e) {
                    // Unwraps the game's own exception so tests see it directly; an Error cause is
                    // wrapped in a RuntimeException.
                    throw (Exception) (e.getCause() instanceof Exception ? e.getCause() : new RuntimeException(e.getCause()));
                }
            }
        }
        throw new NoSuchMethodException(name);
    }
}
