import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Splash screen that shows one centred image for about 20 ticks of 100 ms, roughly two seconds,
 * then switches to the owner's welcome screen.
 */
final class SplashCanvas2 extends Canvas implements Runnable {

    private Diwali owner;
    private Thread thread;
    private boolean running;
    private Image splashImage = null;
    private int frameTicks = 0;
    /**
     * Size is read during construction, before full-screen mode is set, so it may not cover the
     * whole screen.
     */
    private int width = this.getWidth();
    private int height = this.getHeight();
    private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
            Font.SIZE_SMALL);

    public SplashCanvas2(Diwali diwali) {
        setFullScreenMode(true);

        try {
            this.owner = diwali;
        } catch (Exception e) {
        }
    }

    /**
     * The image load fails silently; paint then leaves the image out.
     */
    public final void showNotify() {
        running = true;

        try {
            if (splashImage == null) {
                splashImage = Image.createImage("/astute.png");
            }
        } catch (Exception e) {
        }

        if (thread == null) {
            thread = new Thread(this);
            thread.start();
        } else {
            synchronized (this) {
                try {
                    this.notify();
                } catch (Exception exception) {
                }
            }
        }
    }

    public final void hideNotify() {
        running = false;


        try {

            if (splashImage
                    != null) {
                splashImage = null;
            }

            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.gc();

    }

    public final void paint(Graphics g) {
        owner.bgLight();
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, width, height);
        // The image is centred, then shifted 60 pixels down; it is null once the switch has begun.
        if (splashImage != null) g.drawImage(splashImage, (width - splashImage.getWidth()) / 2, ((height - splashImage.getHeight()) / 2 )+ 60, 0);
        g.setFont(font);
    }

    public final void run() {
        //run the animation thread

        Thread currentThread = Thread.currentThread();
        while (currentThread == thread) {
            if (!running) {
                synchronized (this) {
                    try {
                        this.wait();
                    } catch (Exception exception) {
                    }
                }
            } else {
                // Each tick is one 100 ms sleep, so 20 ticks is about two seconds.
                frameTicks++; //update determined by nominal frame rate
                if (frameTicks >= 20) //switch displays to the welcome screen
                {
                    // Setting thread to null ends the run loop after this pass.
                    thread = null;
                    splashImage = null;
                    System.gc();
                    owner.display.setCurrent(owner.welcome);

                }
                repaint();

                try {
                    Thread.sleep(100L);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }
}
