/*
 * Boots the game as a MIDlet: on first start it builds a GameCanvas bound to itself and shows it,
 * and quit lets other code end the application.
 */
package cn.brironor.midlet;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

import unnamed.GameCanvas;

public class Main extends MIDlet {

    private GameCanvas canvas;
    private Display display;

    protected void startApp() {
        // The null check keeps a resume after a pause from building a second canvas.
        if (canvas == null) {
            canvas = new GameCanvas(this);
            display = Display.getDisplay(this);
            display.setCurrent(canvas);
        }
    }

    protected void pauseApp() { }

    protected void destroyApp(boolean unconditional) throws MIDletStateChangeException { }

    public final void quit() {
        try {
            destroyApp(true);
            notifyDestroyed();
        } catch (MIDletStateChangeException e) {
            e.printStackTrace();
        }
    }
}
