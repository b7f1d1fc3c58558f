import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

/**
 * Full-screen menu drawn on a fixed 360x640 layout, holding up to maxItems strings with a window
 * of at most visibleRows rows shown; a background thread repaints it so the selected row can
 * animate.
 */
public final class MenuCanvas extends Canvas implements Runnable
{

    private int screenWidth = 360;
    private int screenHeight = 640;

    private int listTop = 80;

    private int itemSpacing = 70;
    private int maxItems = 20;

    private CommandListener commandListener;
    private String title;
    int itemCount = 0;
    int selectedIndex = 0;
    /**
     * The array is sized once from maxItems, so appendItem past 20 items throws
     * ArrayIndexOutOfBoundsException.
     */
    private String[] items = new String[maxItems];
    private int firstVisible = 0;
    private int lastVisible = 0;
    private Command selectCommand;
    private Command backCommand;
    Command listSelectCommand = List.SELECT_COMMAND;
    Font smallFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
            Font.SIZE_SMALL);
    private Font titleFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
            Font.SIZE_MEDIUM);

    private int rowHeight;

    private byte visibleRows = 5;
    private Diwali owner;
    private Thread thread;
    private boolean running;

    private Image menuBackground = null;

    /**
     * Touch hit boxes are fixed screen rectangles for the five row slots; slot k shows item
     * firstVisible + k, and a slot below the last item selects nothing.
     */
    public final void pointerPressed(int x, int y) {

        // menu rows select the matching item
        if (x >= 30 && x <= 330) {
            // A press only moves the highlight; selection fires on release in pointerReleased.
            if( y >= 115 && y <= 175 && firstVisible < itemCount )
            {
                selectedIndex = firstVisible;
            }
        }

        if (x >= 30 && x <= 330) {
            if( y >= 215 && y <= 270 && firstVisible + 1 < itemCount )
            {
                selectedIndex = firstVisible + 1;
            }
        }

        if (x >= 30 && x <= 330) {
            if( y >= 305 && y <= 365 && firstVisible + 2 < itemCount )
            {
                selectedIndex = firstVisible + 2;
            }
        }

        if (x >= 30 && x <= 330) {
            if( y >= 400 && y <= 460 && firstVisible + 3 < itemCount )
            {
                selectedIndex = firstVisible + 3;
            }
        }

        if (x >= 30 && x <= 330) {
            if( y >= 495 && y <= 555 && firstVisible + 4 < itemCount )
            {
                selectedIndex = firstVisible + 4;
            }
        }

        // for select (left soft key)
        if (x >= 0 && x <= 70  ) {
            // Taps in the bottom corners are fed through keyPressed with the soft key codes so
            // touch and keys share one path.
            if( y >= 580 && y <= 640 )
            {
                keyPressed(-6);

            }
        }
        // Back or exit (right soft key)
        if (x >= 250 && x <= 360  ) {
            if( y >= 580 && y <= 640 )
            {
                keyPressed(-7);

            }
        }
    }

    /**
     * Release inside any row box that holds an item fires the select command without checking
     * which row was pressed, so the item acted on is whatever selectedIndex holds from the press.
     */
    public final void pointerReleased(int x, int y) {

        if (x >= 30 && x <= 330) {
            if( y >= 115 && y <= 175 && firstVisible < itemCount )
            {

                owner.commandAction(List.SELECT_COMMAND, this);

            }
        }

        if (x >= 30 && x <= 330) {
            if( y >= 215 && y <= 270 && firstVisible + 1 < itemCount )
            {

                owner.commandAction(List.SELECT_COMMAND, this);

            }
        }

        if (x >= 30 && x <= 330) {
            if( y >= 305 && y <= 365 && firstVisible + 2 < itemCount )
            {

                owner.commandAction(List.SELECT_COMMAND, this);

            }
        }

        if (x >= 30 && x <= 330) {
            if( y >= 400 && y <= 460 && firstVisible + 3 < itemCount )
            {

                owner.commandAction(List.SELECT_COMMAND, this);

            }
        }

        if (x >= 30 && x <= 330) {
            if( y >= 495 && y <= 555 && firstVisible + 4 < itemCount )
            {

                owner.commandAction(List.SELECT_COMMAND, this);

            }
        }



    }

    /**
     * Keeps selectedIndex inside the window firstVisible..lastVisible of at most visibleRows rows,
     * then clamps the window to the item range.
     */
    private void clampScroll() {
        if (selectedIndex < firstVisible) {
            firstVisible = selectedIndex;
            // With visibleRows 5 and selectedIndex 2 the window becomes 2..6 before clamping.
            lastVisible = firstVisible + visibleRows - 1;

        } else if (selectedIndex > lastVisible) {
            lastVisible = selectedIndex;
            firstVisible = lastVisible - visibleRows + 1;

        } else if (lastVisible - firstVisible < visibleRows - 1) {
            // Widens a short window upward by one row, which happens after removeItem shrinks the
            // list.
            firstVisible -= 1;

        }
        // clamp values
        if (lastVisible >= itemCount) {
            lastVisible = itemCount - 1;
        }
        if (firstVisible < 0) {
            firstVisible = 0;
        }


    }

    /**
     * Game actions only apply while the owner is not exiting, but soft keys -6 and -7 are handled
     * regardless.
     */
    public final void keyPressed(int keyCode) {
        if (!owner.exitFlag) {

            System.out.println("menu no" + owner.menuState);
            // Restarting the animation at frame 1 makes the newly selected row play its highlight
            // sequence.
            animFrame = 1;
            switch (getGameAction(keyCode)) {
                case UP:
                    if (itemCount > 0) {
                        // Wraps upward: from index 0 with 5 items, ((0-1)%5+5)%5 gives 4; Java's
                        // negative remainder is why itemCount is added back.
                        selectedIndex = ((selectedIndex - 1) % itemCount + itemCount) % itemCount;
                        clampScroll();
                    }
                    break;
                case DOWN:
                    if (itemCount > 0) {
                        selectedIndex = (selectedIndex + 1) % itemCount;
                        clampScroll();
                    }
                    break;
                case FIRE:
                    owner.commandAction(List.SELECT_COMMAND, this);
                    break;
                default:
                    break;
            }
        }
        switch (keyCode) {
            case -7: // right soft key
                if (backCommand != null) {
                    // Assumes setCommandListener was called whenever a back command is set.
                    commandListener.commandAction(backCommand, this);
                }
                break;
            case -6: // left soft key
                owner.commandAction(List.SELECT_COMMAND, this);
                break;
        }
        repaint();
    }

    public MenuCanvas(Diwali diwali, String title, Image bgPic) {

        this.owner = diwali;
        this.title = title;

        setFullScreenMode(true);
        try {
            // Row height comes from the bitmap font; if this throws, rowHeight stays 0 and rows
            // are spaced by itemSpacing alone.
            rowHeight = BitmapFont.getLineHeight();
            Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
        } catch (Exception e) {
        }
    }

    /**
     * Images are loaded on each show because hideNotify drops them; a failed load leaves that slot
     * null and paint skips it where it checks.
     */
    public final void showNotify() {

        try {

            if (menuBackground == null) {
                menuBackground = Image.createImage("/menu/menu.jpg");
            }

            for (int i = 0; i <= 7; i++) {

                if (frameImages[i] == null) {
                    frameImages[i] = Image.createImage("/menu/" + (i + 1) + ".png");
                }


            }
        } catch (Exception e) {
            System.out.println("create image mai");
            e.printStackTrace();
        }


        owner.welcome.animating = false;
        running = true;
        // The repaint thread is created once and afterwards woken from its wait when the canvas is
        // shown again.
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

    /**
     * Clearing running parks the thread in wait(); images are released to free memory while
     * hidden.
     */
    public final void hideNotify() {
        running = false;

        try {


            if (menuBackground != null) {
                menuBackground = null;
            }


            for (int i = 0; i <= 7; i++) {
                if (frameImages[i] != null) {
                    frameImages[i] = null;
                }

            }
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }




    }

    public final void run() {
        Thread currentThread = Thread.currentThread();
        // The loop ends only when thread no longer refers to this thread.
        while (currentThread == thread) {
            if (!running) {
                synchronized (this) {
                    try {
                        // read again under the lock, so a notify from showNotify is not lost
                        if (!running) this.wait();
                    } catch (Exception exception) {
                    }
                }
            } else {
                repaint();

                synchronized (this) {
                    try {
                        // Waiting about 40 ms between repaints gives roughly 25 frames per second,
                        // and notify can end the wait early.
                        this.wait(40L);
                    } catch (Exception exception) {
                    }
                }

            }
        }
    }
    private byte animFrame = 1;
    private Image[] frameImages = new Image[8];

    public final void paint(Graphics g) {

        try {


            g.setColor(255, 255, 255);
            owner.bgLight();

            g.setFont(smallFont);

            // clear display

            g.setColor(255, 255, 255);
            g.fillRect(0, 0, screenWidth, screenHeight);

            g.setClip(0, 0, 360, 640);





            // title
            g.setColor(0, 0, 0);
            if (menuBackground != null) {
                g.drawImage(menuBackground, 0, 0, 0);
            }


            if (title != null) {
                // Centres the title assuming about 13 pixels per character: an 8-character title
                // starts at (360-104)/2 = 128.
                owner.lettersX = (short) ((screenWidth - title.length() * 13) / 2);
                g.setFont(titleFont);
                g.setColor(255, 255, 255);
                owner.drawLetters(g, title, owner.lettersX, 56);
            }

            // draw items:
            int j = 0;
            g.setColor(255, 0, 0);
            g.setFont(smallFont);
            if (itemCount <= 0) {
                // Centres using title's width, so a null title here throws and falls into the
                // catch.
                owner.drawLetters(g, "No Data", ((screenWidth - g.getFont().stringWidth(title)) / 2) + 1, listTop);
            } else {
                for (int i = firstVisible; i <= lastVisible; i++) {

                    // the selected row steps through the frame images, one per paint
                    if (selectedIndex == i) {
                        // animFrame advances one step per paint from 1 to 8 and then stays at 8,
                        // where the item text appears; each frame image has its own x offset.
                        switch (animFrame) {
                            case 1:

                                if (frameImages[0] != null) {

                                    g.drawImage(frameImages[0], 91, listTop + 2 + j * (rowHeight + itemSpacing) + 20, 0);
                                }
                                animFrame++;
                                break;
                            case 2:

                                if (frameImages[1] != null) {

                                    g.drawImage(frameImages[1], 90, listTop + 2 + j * (rowHeight + itemSpacing) + 20, 0);
                                }
                                animFrame++;
                                break;
                            case 3:

                                if (frameImages[2] != null) {

                                    g.drawImage(frameImages[2], 76, listTop + 2 + j * (rowHeight + itemSpacing) + 20, 0);
                                }
                                animFrame++;
                                break;
                            case 4:

                                if (frameImages[3] != null) {

                                    g.drawImage(frameImages[3], 63, listTop + 2 + j * (rowHeight + itemSpacing) + 20, 0);
                                }
                                animFrame++;
                                break;
                            case 5:

                                if (frameImages[4] != null) {

                                    g.drawImage(frameImages[4], 53, listTop + 2 + j * (rowHeight + itemSpacing) + 20, 0);
                                }
                                animFrame++;
                                break;
                            case 6:

                                if (frameImages[5] != null) {

                                    g.drawImage(frameImages[5], 38, listTop + 2 + j * (rowHeight + itemSpacing) + 20, 0);
                                }
                            animFrame++;
                            break;
                        case 7:

                            if (frameImages[6] != null) {

                                g.drawImage(frameImages[6], 28, listTop + 2 + j * (rowHeight + itemSpacing) + 20, 0);
                            }
                            animFrame++;
                            break;
                        case 8:
                            if (frameImages[7] != null) {
                                g.drawImage(frameImages[7], 18, listTop + 2 + j * (rowHeight + itemSpacing) + 20, 0);
                            }
                            animFrame = 8;

                            BitmapFont.drawString(g, items[i], 170, listTop + 2 + j * (rowHeight + itemSpacing) + 60, Graphics.HCENTER | Graphics.VCENTER, 0);

                            break;
                    }
                } else {

                    // Unselected rows always show the last frame image with the text.
                    g.drawImage(frameImages[7], 18, listTop + 2 + j * (rowHeight + itemSpacing) + 20, 0);

                    BitmapFont.drawString(g, items[i], 170, listTop + 2 + j * (rowHeight + itemSpacing) + 60, Graphics.HCENTER | Graphics.VCENTER, 0);

                }

                j++;
            }
        }
        // soft buttons
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
        g.setColor(255, 255, 255);

        if (selectCommand != null) {
            // Labels are compared with ==, so this matches only the same String instance, such as
            // a shared literal.
            if (selectCommand.getLabel() == "Select") {
                BitmapFont.drawString(g, "Select", 5, 635, Graphics.BOTTOM | Graphics.LEFT, 1);
            }
        }

        if (backCommand != null) {
            if (backCommand.getLabel() == "Back") {
                BitmapFont.drawString(g, "Back", 280, 635, Graphics.BOTTOM | Graphics.LEFT, 1);
            } else {
                BitmapFont.drawString(g, "Exit", 280, 635, Graphics.BOTTOM | Graphics.LEFT, 1);
            }
            System.out.println("");
        }
        g.setClip(0, 0, 360, 640);
        if (owner.exitFlag) {
            System.out.println("in menu exit flag");
            g.setColor(0, 0, 0);
            g.setColor(0, 0, 0);

        }
            }catch(Exception e)
        {e.printStackTrace();
        System.out.println("menu paint mai");
        }

    }

    public final void removeCommand(Command cmd) {
        if (cmd == selectCommand) {
            selectCommand = null;
        } else if (cmd == backCommand) {
            backCommand = null;
        }
    }

    /**
     * BACK, CANCEL and EXIT commands go to the right soft key; any other type becomes the select
     * command.
     */
    public final void setMenuCommand(Command cmd) {
        int type = cmd.getCommandType();
        if (type != Command.BACK
                && type != Command.CANCEL
                && type != Command.EXIT) {
            selectCommand = cmd;
        } else {
            backCommand = cmd;
        }
    }

    public final void setCommandListener(CommandListener l) {
        commandListener = l;
    }

    public final void appendItem(String item) {
        // No bounds check: the 21st item overflows the array.
        items[itemCount] = item;
        itemCount++;


        // expand last displayed row
        if (lastVisible - firstVisible < visibleRows - 1) {
            if (lastVisible < itemCount - 1) // and they fit...
            {
                lastVisible++;
            }
        }
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    // shifts every item up one place, dropping the first one

    public final void removeItem(int index) {
        // Ignores the index argument and always removes the first item.
        if (0 >= itemCount) {
            return;
        }

        if (itemCount > 0) {
            for (int i = 0; i < itemCount - 1; i++) {
                items[i] = items[i + 1];

            }
            items[itemCount - 1] = null;
            itemCount--;
            // Pulls the selection back one place only when it sat on the last visible row past the
            // new end.
            if (selectedIndex >= itemCount) {
                if (selectedIndex != 0) {
                    if (lastVisible == selectedIndex) {
                        selectedIndex -= 1;
                    }
                }
            }
            clampScroll();
            repaint();
        }

    }
}
