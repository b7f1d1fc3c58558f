/*
 * Draws five interactive worship scenes on a full-screen MIDP canvas and turns taps and key
 * presses into each scene's next offering animation. A background thread started by showNotify
 * runs roughly every 100 ms. It raises tick toward 15, advances the looping background counters
 * and requests a repaint. paint draws the scene chosen by scene, and once tick is 15 it runs
 * advanceStage. That method plays four magic frames, moves to the next stage, places the new
 * stage's item at rest and enables input. An input in the tray box, or a FIRE, -6 or 53 key, then
 * starts that item's animation; paint steps it one frame per call until its end frame sets tick
 * back to 1, so the next stage follows about 14 ticks later. showNotify must run before painting
 * because it resets the counters and loads the scene's images, and hideNotify pauses the thread
 * and drops every per-scene image.
 */
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Keeps all scene state in fields: per-scene image slots that showNotify fills and hideNotify
 * empties, and step counters that the tick thread, paint and the input handlers all update. For
 * most item counters, 0 means hidden and 1 means drawn at rest, waiting for input. Middle values
 * are animation frames that paint advances one per call, and the last value is an end pose that
 * stays on screen.
 */
final class PujaCanvas extends Canvas implements Runnable {

    /**
     * Created once by the first showNotify; run keeps looping only while the thread executing it
     * is this one.
     */
    private Thread thread;
    private Font font;
    /**
     * Used for app.bgLight, app.playSound and app.stopSound, and for app.display and app.menuList
     * when leaving the canvas or showing an error alert.
     */
    private Diwali app;
    /**
     * run rotates this one character to the left on each tick, but only when it is longer than one
     * character, so the single space set by the constructor never changes.
     */
    private StringBuffer scrollText;
    /**
     * Selects the scene. Values 0 to 4 pick loadGaneshImages, loadKrishnaImages, loadShivjiImages,
     * loadDurgaImages and loadRamImages in showNotify, and the matching branch in paint,
     * advanceStage and the input handlers. Any other value loads nothing and paints only the black
     * fill and the back image. It must be set before showNotify so that the right images are
     * loaded.
     */
    byte scene;
    /**
     * Counts run ticks from 1 up to 15 and then stays at 15. paint calls advanceStage on every
     * frame while it equals 15, and every item's end frame sets it back to 1, which gives the
     * pause of about 14 ticks between stages.
     */
    private int tick;
    /**
     * Frame of the stage transition in advanceStage: values 1 to 4 draw magicImages[0] to [3], and
     * 5 means the transition is over. Each item's end frame sets it back to 1 together with tick.
     */
    private int stepState;
    private int screenHeight;
    private int screenWidth;
    /**
     * True between showNotify and hideNotify. run ticks and repaints only while it is set;
     * otherwise run waits on this canvas's monitor until showNotify calls notify.
     */
    private boolean running;
    /**
     * Scene 2 images from loadShivjiImages: four background frames, the fal, the dhup patra, three
     * fog layers and the hand-glow, om and star frame sets.
     */
    private Image[] shivjiBgImages;
    private Image shivjiFalImage;
    private Image dhupPatraImage;
    private Image[] fogImages;
    private Image[] omImages;
    private Image[] handGlowImages;
    private Image[] starImages;
    /**
     * Scene 2, stage 2: advanceStage sets it to 1, which makes paint draw the dhup patra at rest.
     * Each input then adds one without any cap, so from the first input on the resting copy is no
     * longer drawn.
     */
    private int incenseCount;
    /**
     * Set by the first input in scene 2, stage 2. While stage is still 2, it makes paint call
     * drawDhoop on every frame.
     */
    private boolean incenseActive;
    /**
     * Looping frame counters for scene 2. shivjiBgFrame cycles 1 to 4, handGlowFrame 1 to 4,
     * omFrame 1 to 4 and starFrame 1 to 7, each moving one step per paint.
     */
    private byte shivjiBgFrame;
    /**
     * Scene 2 fal item. 1 rests at the tray, input moves it to 2 (capped below 4), and paint
     * carries it through 12, which ends the stage. 13 is the end pose.
     */
    private byte falStep;
    private byte handGlowFrame;
    private byte omFrame;
    private byte starFrame;
    /**
     * Back button image drawn at (316, 605) at the end of every paint. pointerPressed's menu box
     * covers that corner.
     */
    private Image backImage;
    /**
     * The 27 points of the path drawAartiAnimation follows, indexed by pathIndex. aartiY must have
     * the same length. drawDhoop also bounds its index by this array's length, so dhoopX and
     * dhoopY must match it as well.
     */
    private short[] aartiX;
    private short[] aartiY;
    private short[] dhoopX;
    private short[] dhoopY;
    /**
     * Index into the current path, shared by drawDhoop and drawAartiAnimation. It wraps to 0 after
     * the 27th point, and reset sets it to 0.
     */
    private byte pathIndex;
    /**
     * Gate for all step input. advanceStage sets it on its fourth magic frame, and every item's
     * end frame clears it, so input is accepted only after an item has been placed.
     */
    private boolean canInteract;
    /**
     * Current stage of the scene. advanceStage raises it on its first magic frame. It starts at 0
     * after reset, so the first armed stage is 1.
     */
    private int stage;
    /**
     * For a scene's aarti stage, advanceStage sets this to 1, which makes paint flicker the aarti
     * at rest. The next input raises it past 1, so the resting flicker stops while aartiActive
     * lets the moving aarti take over.
     */
    private int actionDone;
    /**
     * The four frames of the stage transition drawn by advanceStage. showNotify loads them on
     * every show, and hideNotify keeps them.
     */
    private Image[] magicImages;
    /**
     * Scene 3 images from loadDurgaImages. deepLampImage, lowLampImage1, lowLampImage2 and
     * diyaImage are also used by scene 1's lamp chain, and the two lowLamp images are used for
     * scene 4's flames.
     */
    private Image[] durgaBgImages;
    private Image[] glowImages;
    private Image deepLampImage;
    private Image lowLampImage1;
    private Image lowLampImage2;
    private Image diyaImage;
    private Image chatraImage;
    private Image chunriImages[];
    private Image jewelleryImage;
    /**
     * Five flower images used by drawFlowerShower in scenes 2 and 3. loadGaneshImages loads the
     * same files into flowerrainImages for scene 0.
     */
    private Image[] flowerImages;
    /**
     * bgFrame1 and bgFrame2 both cycle 1, 2, 3. They start together and advance on the same
     * paints, so they always reach their case 3, which redraws the base image, on the same frame.
     */
    private byte bgFrame1;
    private byte bgFrame2;
    /**
     * Lamp chain counters. Each one moves through its frames and, on its last moving frame, starts
     * the next counter at 1. The last counter's end frame pushes every earlier counter past its
     * cases, so that only the final flickering group of flames remains.
     */
    private byte lampStep;
    private byte lampStepB;
    private byte lampStepC;
    private byte lampStepD;
    private byte hangStep;
    private byte chunriStep;
    private byte jewelleryStep;
    /**
     * Toggled by every drawDiya call, so the diya flame alternates between two images from one
     * paint to the next.
     */
    private boolean lampFlip;
    /**
     * Toggled on each paint of the lamp chain's end pose, switching the whole flame group between
     * lowLampImage2 and lowLampImage1.
     */
    private boolean lampFlipAlt;
    /**
     * While true, paint calls drawDiya. advanceStage sets it when arming the lamp stage, and the
     * chain's end frame clears it.
     */
    private boolean lampLit;
    /**
     * Counts run ticks with a period of 4; run sets smokeFlag at count 2 and clears it at count 4.
     */
    private int blinkCounter;
    /**
     * Counts run ticks with a period of 9 and picks glowStep from the count.
     */
    private int blinkCycle;
    /**
     * Scene 1 images from loadKrishnaImages: three background frames, the feather, seven mala
     * frames and the makhan.
     */
    private Image[] krishnaBgImages;
    private Image morePankhImage;
    private Image[] malaImages;
    private Image makhanImage;
    private byte krishnaFrame;
    /**
     * Scene 1 feather item. 1 rests, input moves it to 2 (capped below 6), 11 ends the stage and
     * 12 is the end pose.
     */
    private int featherStep;
    private byte lampStepE;
    /**
     * Scene 1 mala item. 1 rests, input is capped below 6, 7 ends the stage and 8 is the end pose.
     */
    private int malaStep;
    private byte makhanStep;
    /**
     * Set by the input on an aarti stage, together with raising actionDone. While the stage
     * matches, it makes paint call drawAartiAnimation.
     */
    private boolean aartiActive;
    /**
     * Scene 4 images from loadRamImages: three background frames and the prasad. Its tilak, bell,
     * aarti and lamp images share fields with scenes 0 and 3.
     */
    private Image[] ramBgImages;
    private Image prasadImage;
    private byte ramFrame;
    private byte prasadStep;
    /**
     * Set by run for two of every four ticks. drawRamScene uses it to switch its five flames
     * between the two lamp images.
     */
    private boolean smokeFlag;
    /**
     * Scene 0 images from loadGaneshImages: five background images, twelve om frames, four glow
     * frames, the tilak thali and tilak, three bell frames, dhoop, laddoo and five flowers.
     */
    private Image[] ganeshBgImages;
    private Image[] omAnimImages;
    private Image[] glowAnimImages;
    private Image tilakThaliImage;
    private Image tilakImage;
    private Image bellImage[];
    private Image dhoopImage;
    private Image laddooImage;
    private Image flowerrainImages[];
    private Image aartiImages[];
    /**
     * Glow frame 1 to 4, set only by run from blinkCycle. It is read by the glow switches in
     * scenes 3 and 0.
     */
    private byte glowStep;
    private byte ganeshBgStep;
    private byte ganeshLowerBgStep;
    /**
     * Om frame index, which run moves through 0 to 11 and wraps. It starts at 1, and paint uses it
     * directly as the omAnimImages index.
     */
    private byte ganeshOmFrame;
    /**
     * Shared by scenes 0 and 4, which draw different paths for it. bellStep is likewise shared,
     * and drawBell draws it in both scenes.
     */
    private byte tilakStep;
    private byte bellStep;
    private byte dhoopStep;
    private byte laddooStep;
    /**
     * Shared by drawFlowerShower (scenes 2 and 3) and drawFlowerRain (scene 0). The two have
     * different frame tables: the shower holds its end pose at 16, the rain at 14.
     */
    private byte flowerStep;
    /**
     * Toggled on each paint that draws the resting aarti, so the two aarti images alternate.
     */
    private boolean aartiFlip;
    /**
     * Changed only by pointerDragged, in steps of 6, and kept between -2502 and 0.
     */
    private int scrollOffset;
    /**
     * Lets drawDhoop restart the stage cycle only once after its circuits end. reset sets it back
     * to true.
     */
    private boolean firstEntry;
    /**
     * Counts finished 27-point circuits of the current path. Both path methods stop moving at 3,
     * and scene 2's aarti stage sets it back to 0.
     */
    private int circuitCount;
    /**
     * The y of the last pointer press, used by pointerDragged to decide the drag direction.
     */
    private int pointerY;

    /**
     * Builds the canvas in full-screen mode with every image slot empty and every counter at its
     * starting value. Images are loaded later by showNotify, and screenWidth and screenHeight are
     * read once here for the black fill in paint.
     */
    public PujaCanvas(Diwali app) {
        font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
        scrollText = new StringBuffer(" ");
        screenHeight = getHeight();
        screenWidth = getWidth();
        shivjiBgImages = new Image[4];
        shivjiFalImage = null;
        dhupPatraImage = null;
        fogImages = new Image[3];
        omImages = new Image[4];
        handGlowImages = new Image[3];
        starImages = new Image[7];
        incenseCount = 0;
        incenseActive = false;
        shivjiBgFrame = 1;
        falStep = 0;
        handGlowFrame = 1;
        omFrame = 1;
        starFrame = 1;
        backImage = null;
        // The aarti path starts and ends near (136, 328) and (140, 328), close to the tray. It
        // climbs on the left to about y 228 and comes back down on the right, which makes one loop
        // per 27 frames.
        aartiX = new short[] {
                136, 127, 105, 83, 74, 77, 74, 82, 90, 98,
                116, 138, 157, 181, 192, 201, 210, 216, 222, 217,
                218, 214, 210, 199, 193, 178, 140
        };
        aartiY = new short[] {
                328, 326, 324, 322, 320, 305, 291, 276, 262, 246,
                234, 228, 228, 231, 238, 248, 261, 273, 286, 298,
                305, 310, 315, 318, 322, 325, 328
        };
        // Same x values as aartiX, point for point.
        dhoopX = new short[] {
                136, 127, 105, 83, 74, 77, 74, 82, 90, 98,
                116, 138, 157, 181, 192, 201, 210, 216, 222, 217,
                218, 214, 210, 199, 193, 178, 140
        };
        // At each point this path lies 13 to 32 pixels higher than aartiY, so the dhup patra
        // circles slightly above where the aarti does. For example, at index 11 the values are 196
        // here and 228 there.
        dhoopY = new short[] {
                312, 310, 305, 300, 290, 275, 261, 246, 232, 216,
                204, 196, 196, 201, 208, 218, 231, 243, 256, 268,
                282, 293, 300, 305, 308, 310, 312
        };
        magicImages = new Image[4];
        pathIndex = 0;
        stepState = 1;
        canInteract = false;
        tick = 1;
        stage = 0;
        actionDone = 0;
        durgaBgImages = new Image[5];
        glowImages = new Image[4];
        flowerImages = new Image[5];
        deepLampImage = null;
        lowLampImage1 = null;
        lowLampImage2 = null;
        diyaImage = null;
        jewelleryImage = null;
        chatraImage = null;
        chunriImages = new Image[6];
        bgFrame1 = 1;
        bgFrame2 = 1;
        lampStep = 0;
        lampStepB = 0;
        lampStepC = 0;
        lampStepD = 0;
        hangStep = 0;
        chunriStep = 0;
        jewelleryStep = 0;
        lampFlip = false;
        lampFlipAlt = false;
        lampLit = false;
        blinkCounter = 0;
        blinkCycle = 0;
        krishnaBgImages = new Image[3];
        morePankhImage = null;
        malaImages = new Image[7];
        makhanImage = null;
        krishnaFrame = 1;
        featherStep = 0;
        lampStepE = 0;
        malaStep = 0;
        makhanStep = 0;
        aartiActive = false;
        ramBgImages = new Image[3];
        prasadImage = null;
        ramFrame = 1;
        prasadStep = 0;
        smokeFlag = false;
        ganeshBgImages = new Image[5];
        omAnimImages = new Image[12];
        glowAnimImages = new Image[4];
        tilakThaliImage = null;
        tilakImage = null;
        bellImage = new Image[3];
        dhoopImage = null;
        laddooImage = null;
        flowerrainImages = new Image[5];
        aartiImages = new Image[2];
        glowStep = 1;
        ganeshBgStep = 1;
        ganeshLowerBgStep = 1;
        ganeshOmFrame = 1;
        tilakStep = 0;
        bellStep = 0;
        dhoopStep = 0;
        laddooStep = 0;
        flowerStep = 0;
        aartiFlip = false;
        scrollOffset = 0;
        firstEntry = true;
        circuitCount = 0;
        setFullScreenMode(true);
        // app is assigned inside the try before SeedRandom is constructed, so it is set even if
        // that constructor throws. Any exception here is swallowed.
        try {
            this.app = app;
            new SeedRandom(this);
            return;
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Puts every stage and item counter back to its starting value so that the scene replays from
     * stage 0; showNotify calls it on every show. Images, scene, the thread, scrollOffset and
     * pointerY keep their values. So do the looping scene 2 counters handGlowFrame, omFrame and
     * starFrame, which only changes where those loops pick up again.
     */
    public final void reset() {
        circuitCount = 0;
        stepState = 1;
        incenseActive = false;
        incenseCount = 0;
        firstEntry = true;
        shivjiBgFrame = 1;
        falStep = 0;
        canInteract = false;
        tick = 1;
        stage = 0;
        actionDone = 0;
        krishnaFrame = 1;
        featherStep = 0;
        lampStepE = 0;
        malaStep = 0;
        makhanStep = 0;
        aartiActive = false;
        pathIndex = 0;
        ramFrame = 1;
        prasadStep = 0;
        smokeFlag = false;
        bgFrame1 = 1;
        bgFrame2 = 1;
        lampStep = 0;
        lampStepB = 0;
        lampStepC = 0;
        lampStepD = 0;
        hangStep = 0;
        chunriStep = 0;
        jewelleryStep = 0;
        lampFlip = false;
        lampFlipAlt = false;
        lampLit = false;
        flowerStep = 0;
        blinkCounter = 0;
        blinkCycle = 0;
        glowStep = 1;
        ganeshBgStep = 1;
        ganeshLowerBgStep = 1;
        ganeshOmFrame = 1;
        tilakStep = 0;
        bellStep = 0;
        dhoopStep = 0;
        laddooStep = 0;
        flowerStep = 0;
        aartiFlip = false;
    }

    /**
     * Plays the four-frame transition at (126, 545), one frame per paint while tick is 15, and
     * then arms the next stage. The first frame raises stage. The fourth frame sets canInteract
     * and places the new stage's item at rest by setting its counter to 1, or sets actionDone or
     * lampLit. Later calls find stepState at 5 and return at once, until an item's end frame sets
     * tick and stepState back to 1. For example, in scene 0 after the tilak finishes, four paints
     * show magic frames 0 to 3, stage goes from 1 to 2 on the first, and bellStep becomes 1 on the
     * fourth.
     */
    private void advanceStage(Graphics graphics) {
        switch (stepState) {
        default:
            return;

        // stage is raised here, three paints before input is enabled, so the scene tables below
        // already see the new value when case 4 reaches them.
        case 1: // '\001'
            graphics.drawImage(magicImages[0], 126, 545, 0);
            stepState++;
            stage++;
            return;

        case 2: // '\002'
            graphics.drawImage(magicImages[1], 126, 545, 0);
            stepState++;
            return;

        case 3: // '\003'
            graphics.drawImage(magicImages[2], 126, 545, 0);
            stepState++;
            return;

        // This is the only case that leaves the switch without returning, so the scene tables
        // below run exactly once per transition.
        case 4: // '\004'
            graphics.drawImage(magicImages[3], 126, 545, 0);
            stepState++;
            canInteract = true;
            break;
        }
        System.out.println("process ki value" + stage);

        // Scene 1 stages: feather, lamp chain, mala, makhan, then the aarti. lampLit makes paint
        // draw the diya as soon as the lamp stage is armed, before any input.
        if (scene == 1) {
            if (stage == 1) {
                featherStep = 1;
            }
            if (stage == 2) {
                lampLit = true;
                lampStep = 1;
            }
            if (stage == 3) {
                malaStep = 1;
            }
            if (stage == 4) {
                makhanStep = 1;
            }
            if (stage == 5) {
                actionDone = 1;
            }
        }
        // Scene 2 stages: fal, dhup patra, flower shower, then the aarti. Clearing circuitCount
        // matters because drawDhoop left it at 3; without this, drawAartiAnimation would skip its
        // three circuits.
        if (scene == 2) {
            if (stage == 1) {
                falStep = 1;
            }
            if (stage == 2) {
                incenseCount = 1;
            }
            if (stage == 3) {
                flowerStep = 1;
            }
            if (stage == 4) {
                actionDone = 1;
                circuitCount = 0;
            }
        }
        // Scene 4 stages: tilak, bell, prasad, then the aarti.
        if (scene == 4) {
            if (stage == 1) {
                tilakStep = 1;
            }
            if (stage == 2) {
                bellStep = 1;
            }
            if (stage == 3) {
                prasadStep = 1;
            }
            if (stage == 4) {
                actionDone = 1;
            }
        }
        // Scene 3 stages: lamp chain, chatra, chunri, jewellery, flower shower. There is no aarti
        // stage, and since drawFlowerShower resets tick only in scene 2, the stage cycle stops
        // after the shower.
        if (scene == 3) {
            if (stage == 1) {
                lampLit = true;
                lampStep = 1;
            }
            if (stage == 2) {
                hangStep = 1;
            }
            if (stage == 3) {
                chunriStep = 1;
            }
            if (stage == 4) {
                jewelleryStep = 1;
            }
            if (stage == 5) {
                flowerStep = 1;
            }
        }
        // Scene 0 has six stages: tilak, bell, dhoop, laddoo, flower rain, then the aarti.
        if (scene == 0) {
            if (stage == 1) {
                tilakStep = 1;
            }
            if (stage == 2) {
                bellStep = 1;
            }
            if (stage == 3) {
                dhoopStep = 1;
            }
            if (stage == 4) {
                laddooStep = 1;
            }
            if (stage == 5) {
                flowerStep = 1;
            }
            if (stage == 6) {
                actionDone = 1;
            }
        }
    }

    /**
     * Loads scene 1's images. Each slot is loaded only while it is still null, so a later call
     * fills only the gaps. The first failed load ends the method, leaves the remaining slots null
     * and prints the error. The lamp, diya and aarti images come from other scenes' folders
     * because the lamp chain and aarti code draw those shared fields.
     */
    private void loadKrishnaImages() {
        try {
            for (int i = 0; i <= 2; i++) {
                if (krishnaBgImages[i] == null) {
                    krishnaBgImages[i] = Image.createImage("/krishnaji/krishna_bg" + (i + 1) + ".jpg");
                }
            }

            if (morePankhImage == null) {
                morePankhImage = Image.createImage("/krishnaji/morePankh.png");
            }
            if (deepLampImage == null) {
                deepLampImage = Image.createImage("/durgaji/Deep_L.png");
            }
            if (lowLampImage1 == null) {
                lowLampImage1 = Image.createImage("/durgaji/low1.png");
            }
            if (lowLampImage2 == null) {
                lowLampImage2 = Image.createImage("/durgaji/low2.png");
            }
            if (diyaImage == null) {
                diyaImage = Image.createImage("/durgaji/Diya.png");
            }
            // The mala has seven frames, Mala_1 to Mala_7, which fill malaImages[0] to [6].
            for (int i = 0; i <= 6; i++) {
                if (malaImages[i] == null) {
                    malaImages[i] = Image.createImage("/mala/Mala_" + (i + 1) + ".png");
                }
            }

            if (makhanImage == null) {
                makhanImage = Image.createImage("/krishnaji/Makhan.png");
            }
            for (int i = 0; i <= 1; i++) {
                if (aartiImages[i] == null) {
                    aartiImages[i] = Image.createImage("/ganesh/Aarti_" + (i + 1) + ".png");
                }
            }

        }
        catch (Exception exception) {
            exception.printStackTrace();
            System.out.println("creat krishna image");
        }
    }

    /**
     * Loads scene 4's images, using the same null-check and stop-on-first-failure pattern as the
     * other loaders. The tilak, bell and aarti images come from the ganesh folder and the lamp
     * images from the durgaji folder, because drawRamScene draws those shared fields.
     */
    private void loadRamImages() {
        try {
            for (int i = 0; i <= 2; i++) {
                if (ramBgImages[i] == null) {
                    ramBgImages[i] = Image.createImage("/ramji/ramji_bg" + (i + 1) + ".jpg");
                }
            }

            if (tilakThaliImage == null) {
                tilakThaliImage = Image.createImage("/ganesh/Tilak_thali.png");
            }
            if (tilakImage == null) {
                tilakImage = Image.createImage("/ganesh/Tilak.png");
            }
            for (int i = 0; i <= 2; i++) {
                if (bellImage[i] == null) {
                    bellImage[i] = Image.createImage("/ganesh/Bell_" + (i + 1) + ".png");
                }
            }

            if (prasadImage == null) {
                prasadImage = Image.createImage("/ramji/Prasad.png");
            }
            for (int i = 0; i <= 1; i++) {
                if (aartiImages[i] == null) {
                    aartiImages[i] = Image.createImage("/ganesh/Aarti_" + (i + 1) + ".png");
                }
            }

            if (lowLampImage1 == null) {
                lowLampImage1 = Image.createImage("/durgaji/low1.png");
            }
            if (lowLampImage2 == null) {
                lowLampImage2 = Image.createImage("/durgaji/low2.png");
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
            System.out.println("create ram image");
        }
    }

    /**
     * Loads scene 3's images with the same null-check and stop-on-first-failure pattern. The glow
     * frames go into glowImages, not glowAnimImages, because the scene 3 branch of paint reads
     * that field.
     */
    private void loadDurgaImages() {
        try {
            for (int i = 0; i <= 4; i++) {
                if (durgaBgImages[i] == null) {
                    durgaBgImages[i] = Image.createImage("/durgaji/durgaji_bg" + (i + 1) + ".jpg");
                }
            }

            for (int i = 0; i <= 3; i++) {
                if (glowImages[i] == null) {
                    glowImages[i] = Image.createImage("/glow/glow" + (i + 1) + ".png");
                }
            }

            if (deepLampImage == null) {
                deepLampImage = Image.createImage("/durgaji/Deep_L.png");
            }
            if (lowLampImage1 == null) {
                lowLampImage1 = Image.createImage("/durgaji/low1.png");
            }
            if (lowLampImage2 == null) {
                lowLampImage2 = Image.createImage("/durgaji/low2.png");
            }
            if (diyaImage == null) {
                diyaImage = Image.createImage("/durgaji/Diya.png");
            }
            if (chatraImage == null) {
                chatraImage = Image.createImage("/durgaji/Chatra.png");
            }
            // The chunri files are numbered from 0 rather than from 1, so the index is used as it
            // is.
            for (int i = 0; i <= 5; i++) {
                if (chunriImages[i] == null) {
                    chunriImages[i] = Image.createImage("/durgaji/chunri_" + i + ".png");
                }
            }

            if (jewelleryImage == null) {
                jewelleryImage = Image.createImage("/durgaji/Jwellery.png");
            }
            for (int i = 0; i <= 4; i++) {
                if (flowerImages[i] == null) {
                    flowerImages[i] = Image.createImage("/flower/flower" + (i + 1) + ".png");
                }
            }

        }
        catch (Exception exception) {
            exception.printStackTrace();
            System.out.println("create durga image");
        }
    }

    /**
     * Loads scene 2's images with the same null-check and stop-on-first-failure pattern, including
     * the five flowers used by drawFlowerShower and the aarti frames.
     */
    private void loadShivjiImages() {
        try {
            for (int i = 0; i <= 3; i++) {
                if (shivjiBgImages[i] == null) {
                    shivjiBgImages[i] = Image.createImage("/shivji/shivji_bg" + (i + 1) + ".jpg");
                }
            }

            if (shivjiFalImage == null) {
                shivjiFalImage = Image.createImage("/shivji/Shivji_fal.png");
            }
            if (dhupPatraImage == null) {
                dhupPatraImage = Image.createImage("/shivji/Dhup_patra.png");
            }
            for (int i = 0; i <= 2; i++) {
                if (fogImages[i] == null) {
                    fogImages[i] = Image.createImage("/shivji/fog" + (i + 1) + ".png");
                }
            }

            for (int i = 0; i <= 4; i++) {
                if (flowerImages[i] == null) {
                    flowerImages[i] = Image.createImage("/flower/flower" + (i + 1) + ".png");
                }
            }

            for (int i = 0; i <= 2; i++) {
                if (handGlowImages[i] == null) {
                    handGlowImages[i] = Image.createImage("/shivji/Shivji_handGlow_" + (i + 1) + ".png");
                }
            }

            for (int i = 0; i <= 3; i++) {
                if (omImages[i] == null) {
                    omImages[i] = Image.createImage("/shivji/Shivji_Om" + (i + 1) + ".png");
                }
            }

            // The star files are numbered 2 to 8, so the index is offset by two to fill
            // starImages[0] to [6].
            for (int i = 0; i <= 6; i++) {
                if (starImages[i] == null) {
                    starImages[i] = Image.createImage("/shivji/Shivji_star" + (i + 2) + ".png");
                }
            }

            for (int i = 0; i <= 1; i++) {
                if (aartiImages[i] == null) {
                    aartiImages[i] = Image.createImage("/ganesh/Aarti_" + (i + 1) + ".png");
                }
            }

        }
        catch (Exception exception) {
            exception.printStackTrace();
            System.out.println("create shivji mai");
        }
    }

    /**
     * Loads scene 0's images with the same null-check and stop-on-first-failure pattern. The glow
     * and flower files are shared with scene 3 but go into glowAnimImages and flowerrainImages,
     * which are the fields this scene's drawing code reads.
     */
    private void loadGaneshImages() {
        try {
            for (int i = 0; i <= 4; i++) {
                if (ganeshBgImages[i] == null) {
                    ganeshBgImages[i] = Image.createImage("/ganesh/ganeshji_bg" + (i + 1) + ".jpg");
                }
            }

            // Twelve om frames, /om/1.png to /om/12.png, matching the range 0 to 11 that run keeps
            // ganeshOmFrame in.
            for (int i = 0; i <= 11; i++) {
                if (omAnimImages[i] == null) {
                    omAnimImages[i] = Image.createImage("/om/" + (i + 1) + ".png");
                }
            }

            for (int i = 0; i <= 3; i++) {
                if (glowAnimImages[i] == null) {
                    glowAnimImages[i] = Image.createImage("/glow/glow" + (i + 1) + ".png");
                }
            }

            if (tilakThaliImage == null) {
                tilakThaliImage = Image.createImage("/ganesh/Tilak_thali.png");
            }
            if (tilakImage == null) {
                tilakImage = Image.createImage("/ganesh/Tilak.png");
            }
            for (int i = 0; i <= 2; i++) {
                if (bellImage[i] == null) {
                    bellImage[i] = Image.createImage("/ganesh/Bell_" + (i + 1) + ".png");
                }
            }

            if (dhoopImage == null) {
                dhoopImage = Image.createImage("/ganesh/Dhoop.png");
            }
            if (laddooImage == null) {
                laddooImage = Image.createImage("/ganesh/Laddu.png");
            }
            for (int i = 0; i <= 4; i++) {
                if (flowerrainImages[i] == null) {
                    flowerrainImages[i] = Image.createImage("/flower/flower" + (i + 1) + ".png");
                }
            }

            for (int i = 0; i <= 1; i++) {
                if (aartiImages[i] == null) {
                    aartiImages[i] = Image.createImage("/ganesh/Aarti_" + (i + 1) + ".png");
                }
            }

        }
        catch (Exception exception) {
            exception.printStackTrace();
            System.out.println("create ganesh image");
        }
    }

    /**
     * Called when the canvas becomes visible. It resets the stage state, loads the transition
     * frames, the back image and the current scene's images, and then starts the tick thread the
     * first time or wakes the paused one. Because reset runs on every show, leaving the canvas and
     * coming back always restarts the scene from its first stage.
     */
    public final void showNotify() {
        System.out.println("shownotify");
        reset();
        try {
            for (int i = 0; i <= 3; i++) {
                if (magicImages[i] == null) {
                    // The transition files are numbered 0 to 3, matching magicImages[0] to [3].
                    magicImages[i] = Image.createImage("/magics/magic" + i + ".png");
                }
            }

            if (backImage == null) {
                backImage = Image.createImage("/back.png");
            }
        }
        catch (Exception _ex) { }
        // A scene value outside 0 to 4 loads no scene images.
        switch (scene) {
        case 0: // '\0'
            loadGaneshImages();
            break;

        case 1: // '\001'
            loadKrishnaImages();
            break;

        case 2: // '\002'
            loadShivjiImages();
            break;

        case 3: // '\003'
            loadDurgaImages();
            break;

        case 4: // '\004'
            loadRamImages();
            break;
        }
        try {
            // running is set before the thread is started or woken, so the loop sees true on its
            // first check.
            running = true;
            if (thread == null) {
                thread = new Thread(this);
                thread.start();
                return;
            }
            try {
                // notify needs this canvas's monitor, the same one run waits on while paused.
                synchronized (this) {
                    notify();
                }
            }
            catch (Exception exception1) {
            }
            return;
        }
        catch (Exception exception) {
            return;
        }
    }

    /**
     * Called when the canvas is hidden. It stops the tick loop, calls app.stopSound and clears
     * every per-scene image slot so the images can be collected by the System.gc call at the end.
     * magicImages and backImage are kept, and showNotify reloads only the current scene's images
     * on the next show.
     */
    public final void hideNotify() {
        System.out.println("hide notify");
        // run reads this at the top of its next iteration and then blocks in wait until showNotify
        // sets it again.
        running = false;
        app.stopSound();
        for (int i = 0; i <= 4; i++) {
            if (durgaBgImages[i] != null) {
                durgaBgImages[i] = null;
            }
        }

        for (int i = 0; i <= 3; i++) {
            if (glowImages[i] != null) {
                glowImages[i] = null;
            }
        }

        for (int i = 0; i <= 5; i++) {
            if (chunriImages[i] != null) {
                chunriImages[i] = null;
            }
        }

        for (int i = 0; i <= 4; i++) {
            if (flowerImages[i] != null) {
                flowerImages[i] = null;
            }
        }

        deepLampImage = null;
        lowLampImage1 = null;
        lowLampImage2 = null;
        diyaImage = null;
        jewelleryImage = null;
        chatraImage = null;
        for (int i = 0; i <= 4; i++) {
            if (ganeshBgImages[i] != null) {
                ganeshBgImages[i] = null;
            }
        }

        for (int i = 0; i <= 11; i++) {
            if (omAnimImages[i] != null) {
                omAnimImages[i] = null;
            }
        }

        for (int i = 0; i <= 3; i++) {
            if (glowAnimImages[i] != null) {
                glowAnimImages[i] = null;
            }
        }

        if (tilakThaliImage != null) {
            tilakThaliImage = null;
        }
        if (tilakImage != null) {
            tilakImage = null;
        }
        for (int i = 0; i <= 2; i++) {
            if (bellImage[i] != null) {
                bellImage[i] = null;
            }
        }

        if (dhoopImage != null) {
            dhoopImage = null;
        }
        if (laddooImage != null) {
            laddooImage = null;
        }
        for (int i = 0; i <= 4; i++) {
            if (flowerrainImages[i] != null) {
                flowerrainImages[i] = null;
            }
        }

        for (int i = 0; i <= 1; i++) {
            if (aartiImages[i] != null) {
                aartiImages[i] = null;
            }
        }

        for (int i = 0; i <= 2; i++) {
            if (krishnaBgImages[i] != null) {
                krishnaBgImages[i] = null;
            }
        }

        if (morePankhImage != null) {
            morePankhImage = null;
        }
        if (deepLampImage != null) {
            deepLampImage = null;
        }
        if (lowLampImage1 != null) {
            lowLampImage1 = null;
        }
        if (lowLampImage2 != null) {
            lowLampImage2 = null;
        }
        if (diyaImage != null) {
            diyaImage = null;
        }
        for (int i = 0; i <= 6; i++) {
            if (malaImages[i] != null) {
                malaImages[i] = null;
            }
        }

        if (makhanImage != null) {
            makhanImage = null;
        }
        for (int i = 0; i <= 1; i++) {
            if (aartiImages[i] != null) {
                aartiImages[i] = null;
            }
        }

        for (int i = 0; i <= 2; i++) {
            if (ramBgImages[i] != null) {
                ramBgImages[i] = null;
            }
        }

        for (int i = 0; i <= 1; i++) {
            if (aartiImages[i] != null) {
                aartiImages[i] = null;
            }
        }

        for (int i = 0; i <= 2; i++) {
            if (bellImage[i] != null) {
                bellImage[i] = null;
            }
        }

        prasadImage = null;
        tilakImage = null;
        tilakThaliImage = null;
        if (lowLampImage1 != null) {
            lowLampImage1 = null;
        }
        if (lowLampImage2 != null) {
            lowLampImage2 = null;
        }
        for (int i = 0; i <= 3; i++) {
            if (shivjiBgImages[i] != null) {
                shivjiBgImages[i] = null;
            }
        }

        if (shivjiFalImage != null) {
            shivjiFalImage = null;
        }
        if (dhupPatraImage != null) {
            dhupPatraImage = null;
        }
        for (int i = 0; i <= 2; i++) {
            if (fogImages[i] != null) {
                fogImages[i] = null;
            }
        }

        for (int i = 0; i <= 4; i++) {
            if (flowerImages[i] != null) {
                flowerImages[i] = null;
            }
        }

        for (int i = 0; i <= 2; i++) {
            if (handGlowImages[i] != null) {
                handGlowImages[i] = null;
            }
        }

        for (int i = 0; i <= 3; i++) {
            if (omImages[i] != null) {
                omImages[i] = null;
            }
        }

        for (int i = 0; i <= 6; i++) {
            if (starImages[i] != null) {
                starImages[i] = null;
            }
        }

        for (int i = 0; i <= 1; i++) {
            if (aartiImages[i] != null) {
                aartiImages[i] = null;
            }
        }

        System.gc();
    }

    /**
     * Draws one frame: a black fill, then the branch for scene, then the back image. Each branch
     * draws its looping background frames, calls advanceStage while tick is 15, and then draws
     * every item whose counter is set, advancing moving items by one frame per call. The order of
     * the draws decides which image lands on top. Since the counters move inside paint, animation
     * speed follows the repaint rate that run drives.
     */
    public final void paint(Graphics graphics) {
        try {
            app.bgLight();
            graphics.setColor(0, 0, 0);
            // Uses the size read once in the constructor.
            graphics.fillRect(0, 0, screenWidth, screenHeight);
            graphics.setColor(255, 255, 255);
            switch (scene) {
            case 3: // '\003'
                app.playSound(2);
                // Scene 3: the base image, then an overlay at (59, 58) that alternates between
                // images 1 and 2, with no overlay on every third frame.
                graphics.drawImage(durgaBgImages[0], 0, 0, 0);
                switch (bgFrame1) {
                case 1: // '\001'
                    graphics.drawImage(durgaBgImages[1], 59, 58, 0);
                    bgFrame1++;
                    break;

                case 2: // '\002'
                    graphics.drawImage(durgaBgImages[2], 59, 58, 0);
                    bgFrame1++;
                    break;

                case 3: // '\003'
                    graphics.drawImage(durgaBgImages[0], 0, 0, 0);
                    bgFrame1 = 1;
                    break;
                }
                // Second overlay at (74, 467), running in the same three-frame rhythm as the
                // first.
                switch (bgFrame2) {
                case 1: // '\001'
                    graphics.drawImage(durgaBgImages[3], 74, 467, 0);
                    bgFrame2++;
                    break;

                case 2: // '\002'
                    graphics.drawImage(durgaBgImages[4], 74, 467, 0);
                    bgFrame2++;
                    break;

                case 3: // '\003'
                    graphics.drawImage(durgaBgImages[0], 0, 0, 0);
                    bgFrame2 = 1;
                    break;
                }

                // The glow frame and its position grow outward from (91, 182) to (25, 117) as
                // glowStep goes from 1 to 4.
                switch (glowStep) {
                case 1: // '\001'
                    graphics.drawImage(glowImages[0], 91, 182, 0);
                    System.out.println("case 1");
                    break;

                case 2: // '\002'
                    graphics.drawImage(glowImages[1], 50, 154, 0);
                    System.out.println("case2");
                    break;

                case 3: // '\003'
                    graphics.drawImage(glowImages[2], 36, 130, 0);
                    System.out.println("case 3");
                    break;

                case 4: // '\004'
                    graphics.drawImage(glowImages[3], 25, 117, 0);
                    System.out.println("case 4");
                    break;
                }

                // The deep lamp is drawn before advanceStage, so the transition frames appear on
                // top of it.
                graphics.drawImage(deepLampImage, 66, 494, 0);
                if (tick == 15) {
                    advanceStage(graphics);
                }
                // Stage 1 of scene 3. lampStep 1 draws nothing here, and only the diya shows.
                // Input moves it to 2 (capped below 8). Cases 2 to 8 slide a flame up and left by
                // about 8 pixels per frame, from (128, 534) to (80, 483), and case 8 starts
                // lampStepB. Case 9 holds the flame still at (85, 483).
                switch (lampStep) {
                case 2: // '\002'
                    graphics.drawImage(lowLampImage1, 128, 534, 0);
                    lampStep++;
                    break;

                case 3: // '\003'
                    graphics.drawImage(lowLampImage1, 120, 525, 0);
                    lampStep++;
                    break;

                case 4: // '\004'
                    graphics.drawImage(lowLampImage1, 112, 517, 0);
                    lampStep++;
                    break;

                case 5: // '\005'
                    graphics.drawImage(lowLampImage1, 104, 508, 0);
                    lampStep++;
                    break;

                case 6: // '\006'
                    graphics.drawImage(lowLampImage1, 96, 500, 0);
                    lampStep++;
                    break;

                case 7: // '\007'
                    graphics.drawImage(lowLampImage1, 88, 491, 0);
                    lampStep++;
                    break;

                case 8: // '\b'
                    graphics.drawImage(lowLampImage1, 80, 483, 0);
                    lampStepB = 1;
                    lampStep++;
                    break;

                case 9: // '\t'
                    graphics.drawImage(lowLampImage1, 85, 483, 0);
                    break;
                }

                // Second flame. It starts on the same paint that lampStep reaches case 8, because
                // this switch runs right after that one. It moves from (121, 528) to (71, 482) and
                // then starts lampStepC.
                switch (lampStepB) {
                case 1: // '\001'
                    graphics.drawImage(lowLampImage1, 121, 528, 0);
                    System.out.println("case 1");
                    lampStepB++;
                    break;

                case 2: // '\002'
                    graphics.drawImage(lowLampImage1, 113, 520, 0);
                    System.out.println("case 2");
                    lampStepB++;
                    break;

                case 3: // '\003'
                    System.out.println("case 3");
                    graphics.drawImage(lowLampImage1, 104, 513, 0);
                    lampStepB++;
                    break;

                case 4: // '\004'
                    graphics.drawImage(lowLampImage1, 96, 505, 0);
                    lampStepB++;
                    break;

                case 5: // '\005'
                    graphics.drawImage(lowLampImage1, 88, 497, 0);
                    lampStepB++;
                    break;

                case 6: // '\006'
                    graphics.drawImage(lowLampImage1, 79, 490, 0);
                    lampStepB++;
                    break;

                case 7: // '\007'
                    graphics.drawImage(lowLampImage1, 71, 482, 0);
                    lampStepC = 1;
                    lampStepB++;
                    break;

                case 8: // '\b'
                    graphics.drawImage(lowLampImage1, 76, 482, 0);
                    break;
                }
                // Third flame, from (119, 528) to (53, 482) in steps of 11 pixels, ending by
                // starting lampStepD.
                switch (lampStepC) {
                case 1: // '\001'
                    graphics.drawImage(lowLampImage1, 119, 528, 0);
                    lampStepC++;
                    break;

                case 2: // '\002'
                    graphics.drawImage(lowLampImage1, 108, 520, 0);
                    lampStepC++;
                    break;

                case 3: // '\003'
                    graphics.drawImage(lowLampImage1, 97, 513, 0);
                    lampStepC++;
                    break;

                case 4: // '\004'
                    graphics.drawImage(lowLampImage1, 86, 505, 0);
                    lampStepC++;
                    break;

                case 5: // '\005'
                    graphics.drawImage(lowLampImage1, 75, 497, 0);
                    lampStepC++;
                    break;

                case 6: // '\006'
                    graphics.drawImage(lowLampImage1, 64, 490, 0);
                    lampStepC++;
                    break;

                case 7: // '\007'
                    graphics.drawImage(lowLampImage1, 53, 482, 0);
                    lampStepD = 1;
                    lampStepC++;
                    break;

                case 8: // '\b'
                    graphics.drawImage(lowLampImage1, 58, 482, 0);
                    break;
                }
                // Fourth flame, from (120, 527) to (50, 483). Its case 7 finishes the whole chain.
                switch (lampStepD) {
                case 1: // '\001'
                    graphics.drawImage(lowLampImage1, 120, 527, 0);
                    lampStepD++;
                    break;

                case 2: // '\002'
                    graphics.drawImage(lowLampImage1, 107, 520, 0);
                    lampStepD++;
                    break;

                case 3: // '\003'
                    graphics.drawImage(lowLampImage1, 95, 512, 0);
                    lampStepD++;
                    break;

                case 4: // '\004'
                    graphics.drawImage(lowLampImage1, 82, 505, 0);
                    lampStepD++;
                    break;

                case 5: // '\005'
                    graphics.drawImage(lowLampImage1, 70, 498, 0);
                    lampStepD++;
                    break;

                case 6: // '\006'
                    graphics.drawImage(lowLampImage1, 57, 490, 0);
                    lampStepD++;
                    break;

                // Pushes lampStep from 9 to 10 and lampStepB and lampStepC from 8 to 9. None of
                // their switches draw those values, so their still flames vanish and case 8 below
                // shows all four flames as a group from the next paint. Resetting tick, stepState
                // and canInteract starts the next stage's wait, and clearing lampLit hides the
                // diya.
                case 7: // '\007'
                    graphics.drawImage(lowLampImage1, 50, 483, 0);
                    lampStepD++;
                    lampStep++;
                    lampStepB++;
                    lampStepC++;
                    tick = 1;
                    stepState = 1;
                    canInteract = false;
                    lampLit = false;
                    break;

                // End pose for the rest of the scene. Each paint alternates between lowLampImage2,
                // drawn 1 or 2 pixels right and 2 pixels lower, and lowLampImage1, which makes the
                // four flames flicker.
                case 8: // '\b'
                    if (lampFlipAlt) {
                        graphics.drawImage(lowLampImage2, 92, 485, 0);
                        graphics.drawImage(lowLampImage2, 79, 485, 0);
                        graphics.drawImage(lowLampImage2, 62, 486, 0);
                        graphics.drawImage(lowLampImage2, 48, 486, 0);
                        lampFlipAlt = false;
                    } else {
                        graphics.drawImage(lowLampImage1, 91, 483, 0);
                        graphics.drawImage(lowLampImage1, 78, 483, 0);
                        graphics.drawImage(lowLampImage1, 60, 484, 0);
                        graphics.drawImage(lowLampImage1, 47, 484, 0);
                        lampFlipAlt = true;
                    }
                    break;
                }
                if (lampLit) {
                    drawDiya(graphics);
                }
                // Each of these returns without drawing while its counter is 0, so they can be
                // called on every frame from stage 1 on.
                drawChatra(graphics);
                drawChunri(graphics);
                drawJewellery(graphics);
                drawFlowerShower(graphics);
                break;

            case 4: // '\004'
                app.playSound(2);
                drawRamScene(graphics);
                break;

            // Scene 2: the base image, then full-screen overlays 1, 2 and 3 on consecutive paints,
            // and the base alone on every fourth.
            case 2: // '\002'
                app.playSound(2);
                graphics.drawImage(shivjiBgImages[0], 0, 0, 0);
                switch (shivjiBgFrame) {
                case 1: // '\001'
                    graphics.drawImage(shivjiBgImages[1], 0, 0, 0);
                    shivjiBgFrame++;
                    break;

                case 2: // '\002'
                    graphics.drawImage(shivjiBgImages[2], 0, 0, 0);
                    shivjiBgFrame++;
                    break;

                case 3: // '\003'
                    graphics.drawImage(shivjiBgImages[3], 0, 0, 0);
                    shivjiBgFrame++;
                    break;

                case 4: // '\004'
                    graphics.drawImage(shivjiBgImages[0], 0, 0, 0);
                    shivjiBgFrame = 1;
                    break;
                }
                // The hand glow plays frames 0, 1, 2, 1 and then repeats, so it moves forward and
                // back.
                switch (handGlowFrame) {
                case 1: // '\001'
                    graphics.drawImage(handGlowImages[0], 0, 57, 0);
                    handGlowFrame++;
                    break;

                case 2: // '\002'
                    graphics.drawImage(handGlowImages[1], 0, 57, 0);
                    handGlowFrame++;
                    break;

                case 3: // '\003'
                    graphics.drawImage(handGlowImages[2], 0, 57, 0);
                    handGlowFrame++;
                    break;

                case 4: // '\004'
                    graphics.drawImage(handGlowImages[1], 0, 57, 0);
                    handGlowFrame = 1;
                    break;
                }
                // The same om frame is drawn at x 3 and x 286, so both symbols animate together
                // over a four-frame loop.
                switch (omFrame) {
                case 1: // '\001'
                    graphics.drawImage(omImages[0], 3, 7, 0);
                    graphics.drawImage(omImages[0], 286, 7, 0);
                    omFrame++;
                    break;

                case 2: // '\002'
                    graphics.drawImage(omImages[1], 3, 7, 0);
                    graphics.drawImage(omImages[1], 286, 7, 0);
                    omFrame++;
                    break;

                case 3: // '\003'
                    graphics.drawImage(omImages[2], 3, 7, 0);
                    graphics.drawImage(omImages[2], 286, 7, 0);
                    omFrame++;
                    break;

                case 4: // '\004'
                    graphics.drawImage(omImages[3], 3, 7, 0);
                    graphics.drawImage(omImages[3], 286, 7, 0);
                    omFrame = 1;
                    break;
                }
                // The same star frame is drawn at two spots, cycling through seven frames.
                switch (starFrame) {
                case 1: // '\001'
                    graphics.drawImage(starImages[0], 4, 120, 0);
                    graphics.drawImage(starImages[0], 23, 457, 0);
                    starFrame++;
                    break;

                case 2: // '\002'
                    graphics.drawImage(starImages[1], 4, 120, 0);
                    graphics.drawImage(starImages[1], 23, 457, 0);
                    starFrame++;
                    break;

                case 3: // '\003'
                    graphics.drawImage(starImages[2], 4, 120, 0);
                    graphics.drawImage(starImages[2], 23, 457, 0);
                    starFrame++;
                    break;

                case 4: // '\004'
                    graphics.drawImage(starImages[3], 4, 120, 0);
                    graphics.drawImage(starImages[3], 23, 457, 0);
                    starFrame++;
                    break;

                case 5: // '\005'
                    graphics.drawImage(starImages[4], 4, 120, 0);
                    graphics.drawImage(starImages[4], 23, 457, 0);
                    starFrame++;
                    break;

                case 6: // '\006'
                    graphics.drawImage(starImages[5], 4, 120, 0);
                    graphics.drawImage(starImages[5], 23, 457, 0);
                    starFrame++;
                    break;

                case 7: // '\007'
                    graphics.drawImage(starImages[6], 4, 120, 0);
                    graphics.drawImage(starImages[6], 23, 457, 0);
                    starFrame = 1;
                    break;
                }
                if (tick == 15) {
                    advanceStage(graphics);
                }
                // Stage 1 of scene 2. The fal rests at (156, 517), rises to y 287 by case 6, then
                // drifts right and down. Case 12 at (215, 487) ends the stage, and case 13 holds
                // it at (238, 507).
                switch (falStep) {
                case 1: // '\001'
                    graphics.drawImage(shivjiFalImage, 156, 517, 0);
                    break;

                case 2: // '\002'
                    graphics.drawImage(shivjiFalImage, 156, 477, 0);
                    falStep++;
                    break;

                case 3: // '\003'
                    graphics.drawImage(shivjiFalImage, 156, 427, 0);
                    falStep++;
                    break;

                case 4: // '\004'
                    graphics.drawImage(shivjiFalImage, 156, 387, 0);
                    falStep++;
                    break;

                case 5: // '\005'
                    graphics.drawImage(shivjiFalImage, 156, 327, 0);
                    falStep++;
                    break;

                case 6: // '\006'
                    graphics.drawImage(shivjiFalImage, 156, 287, 0);
                    falStep++;
                    break;

                case 7: // '\007'
                    graphics.drawImage(shivjiFalImage, 156, 327, 0);
                    falStep++;
                    break;

                case 8: // '\b'
                    graphics.drawImage(shivjiFalImage, 162, 377, 0);
                    falStep++;
                    break;

                case 9: // '\t'
                    graphics.drawImage(shivjiFalImage, 184, 417, 0);
                    falStep++;
                    break;

                case 10: // '\n'
                    graphics.drawImage(shivjiFalImage, 190, 457, 0);
                    falStep++;
                    break;

                case 11: // '\013'
                    graphics.drawImage(shivjiFalImage, 200, 477, 0);
                    falStep++;
                    break;

                case 12: // '\f'
                    graphics.drawImage(shivjiFalImage, 215, 487, 0);
                    falStep++;
                    tick = 1;
                    stepState = 1;
                    canInteract = false;
                    break;

                case 13: // '\r'
                    graphics.drawImage(shivjiFalImage, 238, 507, 0);
                    break;
                }
                // Resting dhup patra. It shows only until the first input raises incenseCount past
                // 1.
                if (stage == 2 && incenseCount == 1) {
                    graphics.drawImage(dhupPatraImage, 165, 558, 0);
                }
                // Once started, drawDhoop keeps being called for the rest of stage 2, including
                // the ticks after its circuits end.
                if (stage == 2 && incenseActive) {
                    drawDhoop(graphics);
                }
                // Stage 3 of scene 2 uses the shared flowerStep. Its frame 15 ends the stage, but
                // only because scene is 2.
                drawFlowerShower(graphics);
                // Stage 4 of scene 2: the aarti flickers at rest until the input raises actionDone
                // past 1, and from then on it follows the aarti path.
                if (stage == 4 && actionDone == 1) {
                    drawAartiPlace(graphics);
                }
                if (stage == 4 && aartiActive) {
                    drawAartiAnimation(graphics);
                }
                break;

            // Scene 1: the base image plus an overlay at (38, 159) alternating between images 1
            // and 2, with none on every third frame.
            case 1: // '\001'
                app.playSound(2);
                graphics.drawImage(krishnaBgImages[0], 0, 0, 0);
                switch (krishnaFrame) {
                case 1: // '\001'
                    graphics.drawImage(krishnaBgImages[1], 38, 159, 0);
                    krishnaFrame++;
                    break;

                case 2: // '\002'
                    graphics.drawImage(krishnaBgImages[2], 38, 159, 0);
                    krishnaFrame++;
                    break;

                case 3: // '\003'
                    graphics.drawImage(krishnaBgImages[0], 0, 0, 0);
                    krishnaFrame = 1;
                    break;
                }
                if (tick == 15) {
                    advanceStage(graphics);
                }
                // Feather step: 1 waits, input starts it at 2, case 11 ends the step.
                switch (featherStep) {
                case 1: // '\001'
                    graphics.drawImage(morePankhImage, 175, 575, 0);
                    break;

                // The feather climbs from (165, 525) to (134, 100), moving slightly left as it
                // rises. Case 12 holds it at (130, 70).
                case 2: // '\002'
                    graphics.drawImage(morePankhImage, 165, 525, 0);
                    featherStep++;
                    break;

                case 3: // '\003'
                    graphics.drawImage(morePankhImage, 162, 450, 0);
                    featherStep++;
                    break;

                case 4: // '\004'
                    graphics.drawImage(morePankhImage, 160, 375, 0);
                    featherStep++;
                    break;

                case 5: // '\005'
                    graphics.drawImage(morePankhImage, 155, 340, 0);
                    featherStep++;
                    break;

                case 6: // '\006'
                    graphics.drawImage(morePankhImage, 150, 300, 0);
                    featherStep++;
                    System.out.println("switch case mai6");
                    break;

                case 7: // '\007'
                    graphics.drawImage(morePankhImage, 146, 260, 0);
                    featherStep++;
                    break;

                case 8: // '\b'
                    graphics.drawImage(morePankhImage, 146, 210, 0);
                    featherStep++;
                    break;

                case 9: // '\t'
                    graphics.drawImage(morePankhImage, 142, 170, 0);
                    featherStep++;
                    break;

                case 10: // '\n'
                    graphics.drawImage(morePankhImage, 138, 130, 0);
                    featherStep++;
                    break;

                case 11: // '\013'
                    graphics.drawImage(morePankhImage, 134, 100, 0);
                    tick = 1;
                    stepState = 1;
                    featherStep++;
                    canInteract = false;
                    break;

                case 12: // '\f'
                    graphics.drawImage(morePankhImage, 130, 70, 0);
                    break;
                }
                // The krishnaji lamp chain mirrors the durgaji one but with five counters.
                switch (lampStep) {
                // Stage 2 of scene 1. lampStep 1 draws nothing here, and input moves it to 2
                // (capped below 6). Cases 2 to 6 move a flame up and left to (55, 486), and case 6
                // starts lampStepB. Case 7 holds the flame at (53, 467).
                case 2: // '\002'
                    graphics.drawImage(lowLampImage1, 82, 509, 0);
                    lampStep++;
                    break;

                case 3: // '\003'
                    graphics.drawImage(lowLampImage1, 75, 503, 0);
                    lampStep++;
                    break;

                case 4: // '\004'
                    graphics.drawImage(lowLampImage1, 68, 497, 0);
                    lampStep++;
                    break;

                case 5: // '\005'
                    graphics.drawImage(lowLampImage1, 65, 492, 0);
                    lampStep++;
                    break;

                case 6: // '\006'
                    graphics.drawImage(lowLampImage1, 55, 486, 0);
                    lampStep++;
                    lampStepB = 1;
                    break;

                case 7: // '\007'
                    graphics.drawImage(lowLampImage1, 53, 467, 0);
                    break;
                }
                // Second flame, starting on the same paint that lampStep reaches case 6 and ending
                // by starting lampStepC.
                switch (lampStepB) {
                case 1: // '\001'
                    graphics.drawImage(lowLampImage1, 80, 509, 0);
                    System.out.println("case 1");
                    lampStepB++;
                    break;

                case 2: // '\002'
                    graphics.drawImage(lowLampImage1, 70, 503, 0);
                    System.out.println("case 2");
                    lampStepB++;
                    break;

                case 3: // '\003'
                    System.out.println("case 3");
                    graphics.drawImage(lowLampImage1, 61, 497, 0);
                    lampStepB++;
                    break;

                case 4: // '\004'
                    graphics.drawImage(lowLampImage1, 52, 492, 0);
                    lampStepB++;
                    break;

                case 5: // '\005'
                    graphics.drawImage(lowLampImage1, 42, 486, 0);
                    lampStepB++;
                    lampStepC = 1;
                    break;

                case 6: // '\006'
                    graphics.drawImage(lowLampImage1, 28, 467, 0);
                    break;
                }
                // Third flame, from (77, 532) to (28, 510), ending by starting lampStepD.
                switch (lampStepC) {
                case 1: // '\001'
                    graphics.drawImage(lowLampImage1, 77, 532, 0);
                    lampStepC++;
                    break;

                case 2: // '\002'
                    graphics.drawImage(lowLampImage1, 65, 527, 0);
                    lampStepC++;
                    break;

                case 3: // '\003'
                    graphics.drawImage(lowLampImage1, 52, 521, 0);
                    lampStepC++;
                    break;

                case 4: // '\004'
                    graphics.drawImage(lowLampImage1, 40, 515, 0);
                    lampStepC++;
                    break;

                case 5: // '\005'
                    graphics.drawImage(lowLampImage1, 28, 510, 0);
                    lampStepC++;
                    lampStepD = 1;
                    break;

                case 6: // '\006'
                    graphics.drawImage(lowLampImage1, 16, 505, 0);
                    break;
                }
                // Fourth flame, from (81, 528) to (49, 498), ending by starting lampStepE.
                switch (lampStepD) {
                case 1: // '\001'
                    graphics.drawImage(lowLampImage1, 81, 528, 0);
                    lampStepD++;
                    break;

                case 2: // '\002'
                    graphics.drawImage(lowLampImage1, 73, 518, 0);
                    lampStepD++;
                    break;

                case 3: // '\003'
                    graphics.drawImage(lowLampImage1, 65, 508, 0);
                    lampStepD++;
                    break;

                case 4: // '\004'
                    graphics.drawImage(lowLampImage1, 57, 498, 0);
                    lampStepD++;
                    break;

                case 5: // '\005'
                    graphics.drawImage(lowLampImage1, 49, 498, 0);
                    lampStepD++;
                    lampStepE = 1;
                    break;

                case 6: // '\006'
                    graphics.drawImage(lowLampImage1, 51, 498, 0);
                    break;
                }
                // Fifth flame. Its case 6 finishes the whole chain.
                switch (lampStepE) {
                case 1: // '\001'
                    graphics.drawImage(lowLampImage1, 78, 528, 0);
                    lampStepE++;
                    break;

                case 2: // '\002'
                    graphics.drawImage(lowLampImage1, 68, 518, 0);
                    lampStepE++;
                    break;

                case 3: // '\003'
                    graphics.drawImage(lowLampImage1, 57, 508, 0);
                    lampStepE++;
                    break;

                case 4: // '\004'
                    graphics.drawImage(lowLampImage1, 46, 502, 0);
                    lampStepE++;
                    break;

                case 5: // '\005'
                    graphics.drawImage(lowLampImage1, 25, 500, 0);
                    lampStepE++;
                    break;

                // Pushes lampStep from 7 to 8, lampStepB, lampStepC and lampStepD from 6 to 7, and
                // this counter from 6 to 7. Only this switch draws 7, so the separate still flames
                // vanish and case 7 shows all five as a flickering group. The remaining
                // assignments start the next stage's wait and hide the diya.
                case 6: // '\006'
                    graphics.drawImage(lowLampImage1, 35, 498, 0);
                    lampStepD++;
                    lampStep++;
                    lampStepB++;
                    lampStepC++;
                    lampStepE++;
                    tick = 1;
                    stepState = 1;
                    canInteract = false;
                    lampLit = false;
                    break;

                // End pose for the rest of the scene: five flames alternating between the two lamp
                // images on each paint.
                case 7: // '\007'
                    if (lampFlipAlt) {
                        graphics.drawImage(lowLampImage2, 57, 502, 0);
                        graphics.drawImage(lowLampImage2, 38, 502, 0);
                        graphics.drawImage(lowLampImage2, 15, 502, 0);
                        graphics.drawImage(lowLampImage2, 50, 469, 0);
                        graphics.drawImage(lowLampImage2, 26, 469, 0);
                        lampFlipAlt = false;
                    } else {
                        graphics.drawImage(lowLampImage1, 56, 500, 0);
                        graphics.drawImage(lowLampImage1, 37, 500, 0);
                        graphics.drawImage(lowLampImage1, 14, 500, 0);
                        graphics.drawImage(lowLampImage1, 49, 467, 0);
                        graphics.drawImage(lowLampImage1, 25, 467, 0);
                        lampFlipAlt = true;
                    }
                    break;
                }
                if (lampLit) {
                    drawDiya(graphics);
                }
                // Stage 3 of scene 1. The mala changes image as it moves: it rises from (161, 573)
                // to y 55 by case 5, then settles back to y 143 on case 7, which ends the stage.
                // Case 8 holds frame 6 at (155, 137).
                switch (malaStep) {
                case 1: // '\001'
                    graphics.drawImage(malaImages[0], 161, 573, 0);
                    break;

                case 2: // '\002'
                    graphics.drawImage(malaImages[1], 161, 514, 0);
                    malaStep++;
                    break;

                case 3: // '\003'
                    graphics.drawImage(malaImages[2], 161, 403, 0);
                    malaStep++;
                    break;

                case 4: // '\004'
                    graphics.drawImage(malaImages[3], 150, 224, 0);
                    malaStep++;
                    break;

                case 5: // '\005'
                    graphics.drawImage(malaImages[3], 150, 55, 0);
                    malaStep++;
                    break;

                case 6: // '\006'
                    graphics.drawImage(malaImages[4], 155, 104, 0);
                    malaStep++;
                    break;

                case 7: // '\007'
                    graphics.drawImage(malaImages[5], 155, 143, 0);
                    tick = 1;
                    stepState = 1;
                    malaStep++;
                    canInteract = false;
                    break;

                case 8: // '\b'
                    graphics.drawImage(malaImages[6], 155, 137, 0);
                    break;
                }
                // Stage 4 of scene 1. The makhan rises from (149, 567) to y 277 by case 6, then
                // arcs right and down. Case 12 at (232, 527) ends the stage, and case 13 holds it
                // at (248, 547).
                switch (makhanStep) {
                case 1: // '\001'
                    graphics.drawImage(makhanImage, 149, 567, 0);
                    break;

                case 2: // '\002'
                    graphics.drawImage(makhanImage, 159, 517, 0);
                    makhanStep++;
                    break;

                case 3: // '\003'
                    graphics.drawImage(makhanImage, 159, 467, 0);
                    makhanStep++;
                    break;

                case 4: // '\004'
                    graphics.drawImage(makhanImage, 159, 397, 0);
                    makhanStep++;
                    break;

                case 5: // '\005'
                    graphics.drawImage(makhanImage, 159, 317, 0);
                    makhanStep++;
                    break;

                case 6: // '\006'
                    graphics.drawImage(makhanImage, 159, 277, 0);
                    makhanStep++;
                    break;

                case 7: // '\007'
                    graphics.drawImage(makhanImage, 159, 327, 0);
                    makhanStep++;
                    break;

                case 8: // '\b'
                    graphics.drawImage(makhanImage, 159, 377, 0);
                    makhanStep++;
                    break;

                case 9: // '\t'
                    graphics.drawImage(makhanImage, 184, 427, 0);
                    makhanStep++;
                    break;

                case 10: // '\n'
                    graphics.drawImage(makhanImage, 190, 477, 0);
                    makhanStep++;
                    break;

                case 11: // '\013'
                    graphics.drawImage(makhanImage, 203, 507, 0);
                    makhanStep++;
                    break;

                case 12: // '\f'
                    graphics.drawImage(makhanImage, 232, 527, 0);
                    makhanStep++;
                    tick = 1;
                    stepState = 1;
                    canInteract = false;
                    break;

                case 13: // '\r'
                    graphics.drawImage(makhanImage, 248, 547, 0);
                    break;
                }
                // Stage 5 of scene 1 is its aarti. It flickers at rest first, and after the input
                // it follows the aarti path.
                if (stage == 5 && actionDone == 1) {
                    drawAartiPlace(graphics);
                }
                if (stage == 5 && aartiActive) {
                    drawAartiAnimation(graphics);
                }
                break;

            // Scene 0: the base image, then an upper overlay at (60, 46) and a lower one at (78,
            // 467). Both cycle through images 1 and 2 with no overlay on every third frame, and
            // they run in lockstep.
            case 0: // '\0'
                app.playSound(2);
                graphics.drawImage(ganeshBgImages[0], 0, 0, 0);
                switch (ganeshBgStep) {
                case 1: // '\001'
                    graphics.drawImage(ganeshBgImages[1], 60, 46, 0);
                    ganeshBgStep++;
                    break;

                case 2: // '\002'
                    graphics.drawImage(ganeshBgImages[2], 60, 46, 0);
                    ganeshBgStep++;
                    break;

                case 3: // '\003'
                    graphics.drawImage(ganeshBgImages[0], 0, 0, 0);
                    ganeshBgStep = 1;
                    break;
                }
                switch (ganeshLowerBgStep) {
                case 1: // '\001'
                    graphics.drawImage(ganeshBgImages[3], 78, 467, 0);
                    ganeshLowerBgStep++;
                    break;

                case 2: // '\002'
                    graphics.drawImage(ganeshBgImages[4], 78, 467, 0);
                    ganeshLowerBgStep++;
                    break;

                case 3: // '\003'
                    graphics.drawImage(ganeshBgImages[0], 0, 0, 0);
                    ganeshLowerBgStep = 1;
                    break;
                }
                // glowAnimImages[0..3] follow glowStep (1..4), which run moves forward every
                // three ticks.
                switch (glowStep) {
                case 1: // '\001'
                    graphics.drawImage(glowAnimImages[0], 91, 182, 0);
                    break;

                case 2: // '\002'
                    graphics.drawImage(glowAnimImages[1], 50, 154, 0);
                    break;

                case 3: // '\003'
                    graphics.drawImage(glowAnimImages[2], 36, 130, 0);
                    break;

                case 4: // '\004'
                    graphics.drawImage(glowAnimImages[3], 25, 117, 0);
                    break;
                }
                // ganeshOmFrame is kept in 0..11, which matches the twelve
                // om frames.
                graphics.drawImage(omAnimImages[ganeshOmFrame], 80, 100, Graphics.TOP | Graphics.LEFT);
                // Drawn a second time at x 249 with the same index, so both om symbols stay on the
                // same frame.
                graphics.drawImage(omAnimImages[ganeshOmFrame], 249, 100, Graphics.TOP | Graphics.LEFT);
                if (tick == 15) {
                    advanceStage(graphics);
                }
                // Stage 1 of scenes 0. The thali rests at (150, 575). On the first moving frame
                // the thali is no longer drawn and the tilak takes its place, climbing from (180,
                // 530) to (180, 170) on case 10, which ends the stage. Case 11 holds it at (180,
                // 150).
                switch (tilakStep) {
                case 1: // '\001'
                    graphics.drawImage(tilakThaliImage, 150, 575, 0);
                    break;

                case 2: // '\002'
                    graphics.drawImage(tilakImage, 180, 530, 0);
                    tilakStep++;
                    break;

                case 3: // '\003'
                    graphics.drawImage(tilakImage, 180, 480, 0);
                    tilakStep++;
                    break;

                case 4: // '\004'
                    graphics.drawImage(tilakImage, 180, 420, 0);
                    tilakStep++;
                    break;

                case 5: // '\005'
                    graphics.drawImage(tilakImage, 180, 370, 0);
                    tilakStep++;
                    break;

                case 6: // '\006'
                    graphics.drawImage(tilakImage, 180, 320, 0);
                    tilakStep++;
                    break;

                case 7: // '\007'
                    graphics.drawImage(tilakImage, 180, 280, 0);
                    tilakStep++;
                    break;

                case 8: // '\b'
                    graphics.drawImage(tilakImage, 180, 220, 0);
                    tilakStep++;
                    break;

                case 9: // '\t'
                    graphics.drawImage(tilakImage, 180, 190, 0);
                    tilakStep++;
                    break;

                case 10: // '\n'
                    graphics.drawImage(tilakImage, 180, 170, 0);
                    tilakStep++;
                    tick = 1;
                    stepState = 1;
                    canInteract = false;
                    break;

                case 11: // '\013'
                    graphics.drawImage(tilakImage, 180, 150, 0);
                    break;
                }
                // Stage 2 of scene 0. The bell is drawn after the tilak, so it appears on top of
                // it.
                drawBell(graphics);
                // Stage 3 of scene 0. The dhoop rises straight up from (160, 580) to y 280 by case
                // 9, then swings left and down. Case 16 at (80, 490) ends the stage, and case 17
                // holds it at (75, 520).
                switch (dhoopStep) {
                case 1: // '\001'
                    graphics.drawImage(dhoopImage, 160, 580, 0);
                    break;

                case 2: // '\002'
                    graphics.drawImage(dhoopImage, 160, 530, 0);
                    dhoopStep++;
                    break;

                case 3: // '\003'
                    graphics.drawImage(dhoopImage, 160, 490, 0);
                    dhoopStep++;
                    break;

                case 4: // '\004'
                    graphics.drawImage(dhoopImage, 160, 450, 0);
                    dhoopStep++;
                    break;

                case 5: // '\005'
                    graphics.drawImage(dhoopImage, 160, 420, 0);
                    dhoopStep++;
                    break;

                case 6: // '\006'
                    graphics.drawImage(dhoopImage, 160, 380, 0);
                    dhoopStep++;
                    break;

                case 7: // '\007'
                    graphics.drawImage(dhoopImage, 160, 350, 0);
                    dhoopStep++;
                    break;

                case 8: // '\b'
                    graphics.drawImage(dhoopImage, 160, 300, 0);
                    dhoopStep++;
                    break;

                case 9: // '\t'
                    graphics.drawImage(dhoopImage, 160, 280, 0);
                    dhoopStep++;
                    break;

                case 10: // '\n'
                    graphics.drawImage(dhoopImage, 140, 320, 0);
                    dhoopStep++;
                    break;

                case 11: // '\013'
                    graphics.drawImage(dhoopImage, 125, 330, 0);
                    dhoopStep++;
                    break;

                case 12: // '\f'
                    graphics.drawImage(dhoopImage, 115, 350, 0);
                    dhoopStep++;
                    break;

                case 13: // '\r'
                    graphics.drawImage(dhoopImage, 105, 370, 0);
                    dhoopStep++;
                    break;

                case 14: // '\016'
                    graphics.drawImage(dhoopImage, 95, 410, 0);
                    dhoopStep++;
                    break;

                case 15: // '\017'
                    graphics.drawImage(dhoopImage, 85, 450, 0);
                    dhoopStep++;
                    break;

                case 16: // '\020'
                    graphics.drawImage(dhoopImage, 80, 490, 0);
                    dhoopStep++;
                    tick = 1;
                    stepState = 1;
                    canInteract = false;
                    break;

                case 17: // '\021'
                    graphics.drawImage(dhoopImage, 75, 520, 0);
                    break;
                }
                // Stage 4 of scene 0. The laddoo rises to y 277 by case 6, then arcs right and
                // down. Case 12 at (232, 547) ends the stage, and case 13 holds it at (258, 567).
                switch (laddooStep) {
                case 1: // '\001'
                    graphics.drawImage(laddooImage, 159, 577, 0);
                    break;

                case 2: // '\002'
                    graphics.drawImage(laddooImage, 159, 517, 0);
                    laddooStep++;
                    break;

                case 3: // '\003'
                    graphics.drawImage(laddooImage, 159, 467, 0);
                    laddooStep++;
                    break;

                case 4: // '\004'
                    graphics.drawImage(laddooImage, 159, 397, 0);
                    laddooStep++;
                    break;

                case 5: // '\005'
                    graphics.drawImage(laddooImage, 159, 317, 0);
                    laddooStep++;
                    break;

                case 6: // '\006'
                    graphics.drawImage(laddooImage, 159, 277, 0);
                    laddooStep++;
                    break;

                case 7: // '\007'
                    graphics.drawImage(laddooImage, 159, 327, 0);
                    laddooStep++;
                    break;

                case 8: // '\b'
                    graphics.drawImage(laddooImage, 159, 377, 0);
                    laddooStep++;
                    break;

                case 9: // '\t'
                    graphics.drawImage(laddooImage, 184, 427, 0);
                    laddooStep++;
                    break;

                case 10: // '\n'
                    graphics.drawImage(laddooImage, 190, 477, 0);
                    laddooStep++;
                    break;

                case 11: // '\013'
                    graphics.drawImage(laddooImage, 203, 517, 0);
                    laddooStep++;
                    break;

                case 12: // '\f'
                    graphics.drawImage(laddooImage, 232, 547, 0);
                    laddooStep++;
                    tick = 1;
                    stepState = 1;
                    canInteract = false;
                    break;

                case 13: // '\r'
                    graphics.drawImage(laddooImage, 258, 567, 0);
                    break;
                }
                // Stage 5 of scene 0 uses the shared flowerStep, drawn here with the
                // flowerrainImages table.
                drawFlowerRain(graphics);
                // Stage 6 of scene 0 is its aarti, the last stage armed for this scene.
                if (stage == 6 && actionDone == 1) {
                    drawAartiPlace(graphics);
                }
                if (stage == 6 && aartiActive) {
                    drawAartiAnimation(graphics);
                }
                break;
            }
            graphics.setColor(0, 0, 0);
            graphics.setFont(font);
            // Drawn last so the back image stays above every scene layer. Its spot matches the
            // menu box in pointerPressed.
            graphics.drawImage(backImage, 316, 605, 0);
            return;
        }
        catch (Exception exception) {
            // Any failure during drawing, such as an image that failed to load, replaces the
            // canvas with an alert. The user has to dismiss it.
            Alert alert = new Alert("Alert ", "Error : " + exception, null, null);
            alert.setTimeout(Alert.FOREVER);
            app.display.setCurrent(alert);
            return;
        }
    }

    /**
     * Moves the dhup patra and its three fog layers one path point per paint along dhoopX and
     * dhoopY. That is three circuits of 27 points, or 81 frames, after which the first paint with
     * no move left restarts the stage cycle once. For example, at pathIndex 26 in the first
     * circuit the patra is drawn at (140, 312); pathIndex becomes 27, circuitCount goes to 1, and
     * the index wraps to 0. Any exception here is swallowed, so a missing image only skips the
     * frame without raising the alert.
     */
    private void drawDhoop(Graphics graphics) {
        try {
            if (pathIndex < aartiX.length && circuitCount < 3) {
                graphics.drawImage(dhupPatraImage, dhoopX[pathIndex], dhoopY[pathIndex], 0);
                // The fog layers are placed 20 pixels left of the patra and 150 to 170 pixels
                // above it, so the smoke follows the patra around the loop.
                graphics.drawImage(fogImages[0], dhoopX[pathIndex] - 20, dhoopY[pathIndex] - 170, 0);
                graphics.drawImage(fogImages[1], dhoopX[pathIndex] - 20, dhoopY[pathIndex] - 150, 0);
                graphics.drawImage(fogImages[2], dhoopX[pathIndex] - 20, dhoopY[pathIndex] - 150, 0);
                pathIndex++;
                if (pathIndex >= dhoopX.length) {
                    circuitCount++;
                    pathIndex = 0;
                    System.out.println("shiv dhoop count mai");
                }
            } else {
                System.out.println("else mai gaya");
                // After the circuits end, stage stays 2 for about 14 more ticks, and this method
                // is still called on each paint. Without the flag, every one of those paints would
                // set tick back to 1, and tick could never reach 15.
                if (firstEntry) {
                    tick = 1;
                    stepState = 1;
                    canInteract = false;
                    firstEntry = false;
                }
            }
        }
        catch (Exception _ex) { }
    }

    /**
     * Alternates between aartiImages[1] and aartiImages[0] at the resting spot (145, 528) on each
     * call.
     */
    private void drawAartiPlace(Graphics graphics) {
        System.out.println("draw arti place mai");
        if (aartiFlip) {
            graphics.drawImage(aartiImages[0], 145, 528, 0);
            aartiFlip = false;
        } else {
            graphics.drawImage(aartiImages[1], 145, 528, 0);
            aartiFlip = true;
        }
    }

    /**
     * Moves aartiImages[1] one point per paint along aartiX and aartiY for three circuits. For
     * example, pathIndex 0 draws it at (136, 328). After that it flickers at (145, 528) the same
     * way drawAartiPlace does. It never resets tick, so the aarti is the last step of each scene
     * that has one. Exceptions are swallowed here, so a missing image draws nothing and raises no
     * alert.
     */
    private void drawAartiAnimation(Graphics graphics) {
        System.out.println("diya cont ki value" + pathIndex);
        System.out.println("diya cont ki value222222" + aartiX.length);
        System.out.println("art ki value" + circuitCount);
        try {
            if (pathIndex < aartiX.length && circuitCount < 3) {
                System.out.println("draw arti mai 11111111");
                graphics.drawImage(aartiImages[1], aartiX[pathIndex], aartiY[pathIndex], 0);
                pathIndex++;
                if (pathIndex >= aartiX.length) {
                    circuitCount++;
                    pathIndex = 0;
                }
            } else if (!aartiFlip) {
                graphics.drawImage(aartiImages[1], 145, 528, 0);
                aartiFlip = true;
            } else {
                graphics.drawImage(aartiImages[0], 145, 528, 0);
                aartiFlip = false;
            }
        }
        catch (Exception _ex) { }
    }

    /**
     * The five flowers rest together at y 580. On input, frames 2 to 7 carry them up as a group to
     * y 250. Frames 8 to 13 then spread them out and let them fall back toward y 500, and frame 13
     * ends the stage. Frame 14 holds them near y 530, and any exception is swallowed.
     */
    private void drawFlowerRain(Graphics graphics) {
        try {
            switch (flowerStep) {
            case 0: // '\0'
                break;

            case 1: // '\001'
                graphics.drawImage(flowerrainImages[0], 160, 580, 0);
                graphics.drawImage(flowerrainImages[1], 170, 580, 0);
                graphics.drawImage(flowerrainImages[2], 180, 580, 0);
                graphics.drawImage(flowerrainImages[3], 200, 580, 0);
                graphics.drawImage(flowerrainImages[4], 152, 580, 0);
                break;

            case 2: // '\002'
                graphics.drawImage(flowerrainImages[0], 160, 500, 0);
                graphics.drawImage(flowerrainImages[1], 170, 500, 0);
                graphics.drawImage(flowerrainImages[2], 180, 500, 0);
                graphics.drawImage(flowerrainImages[3], 200, 500, 0);
                graphics.drawImage(flowerrainImages[4], 152, 500, 0);
                flowerStep++;
                break;

            case 3: // '\003'
                graphics.drawImage(flowerrainImages[0], 160, 450, 0);
                graphics.drawImage(flowerrainImages[1], 170, 450, 0);
                graphics.drawImage(flowerrainImages[2], 180, 450, 0);
                graphics.drawImage(flowerrainImages[3], 200, 450, 0);
                graphics.drawImage(flowerrainImages[4], 152, 450, 0);
                flowerStep++;
                break;

            case 4: // '\004'
                graphics.drawImage(flowerrainImages[0], 160, 400, 0);
                graphics.drawImage(flowerrainImages[1], 170, 400, 0);
                graphics.drawImage(flowerrainImages[2], 180, 400, 0);
                graphics.drawImage(flowerrainImages[3], 200, 400, 0);
                graphics.drawImage(flowerrainImages[4], 152, 400, 0);
                flowerStep++;
                break;

            case 5: // '\005'
                graphics.drawImage(flowerrainImages[0], 160, 350, 0);
                graphics.drawImage(flowerrainImages[1], 170, 350, 0);
                graphics.drawImage(flowerrainImages[2], 180, 350, 0);
                graphics.drawImage(flowerrainImages[3], 200, 350, 0);
                graphics.drawImage(flowerrainImages[4], 152, 350, 0);
                flowerStep++;
                break;

            case 6: // '\006'
                graphics.drawImage(flowerrainImages[0], 160, 300, 0);
                graphics.drawImage(flowerrainImages[1], 170, 300, 0);
                graphics.drawImage(flowerrainImages[2], 180, 300, 0);
                graphics.drawImage(flowerrainImages[3], 200, 300, 0);
                graphics.drawImage(flowerrainImages[4], 152, 300, 0);
                flowerStep++;
                break;

            case 7: // '\007'
                graphics.drawImage(flowerrainImages[0], 160, 250, 0);
                graphics.drawImage(flowerrainImages[1], 170, 250, 0);
                graphics.drawImage(flowerrainImages[2], 180, 250, 0);
                graphics.drawImage(flowerrainImages[3], 200, 250, 0);
                graphics.drawImage(flowerrainImages[4], 152, 250, 0);
                flowerStep++;
                break;

            case 8: // '\b'
                graphics.drawImage(flowerrainImages[0], 87, 300, 0);
                graphics.drawImage(flowerrainImages[1], 165, 300, 0);
                graphics.drawImage(flowerrainImages[2], 151, 300, 0);
                graphics.drawImage(flowerrainImages[3], 206, 300, 0);
                graphics.drawImage(flowerrainImages[4], 125, 300, 0);
                flowerStep++;
                break;

            case 9: // '\t'
                graphics.drawImage(flowerrainImages[0], 82, 340, 0);
                graphics.drawImage(flowerrainImages[1], 176, 330, 0);
                graphics.drawImage(flowerrainImages[2], 166, 350, 0);
                graphics.drawImage(flowerrainImages[3], 220, 335, 0);
                graphics.drawImage(flowerrainImages[4], 126, 315, 0);
                flowerStep++;
                break;

            case 10: // '\n'
                graphics.drawImage(flowerrainImages[0], 80, 380, 0);
                graphics.drawImage(flowerrainImages[1], 175, 365, 0);
                graphics.drawImage(flowerrainImages[2], 161, 375, 0);
                graphics.drawImage(flowerrainImages[3], 223, 360, 0);
                graphics.drawImage(flowerrainImages[4], 126, 355, 0);
                flowerStep++;
                break;

            case 11: // '\013'
                graphics.drawImage(flowerrainImages[0], 82, 405, 0);
                graphics.drawImage(flowerrainImages[1], 176, 400, 0);
                graphics.drawImage(flowerrainImages[2], 163, 395, 0);
                graphics.drawImage(flowerrainImages[3], 222, 410, 0);
                graphics.drawImage(flowerrainImages[4], 139, 390, 0);
                flowerStep++;
                break;

            case 12: // '\f'
                graphics.drawImage(flowerrainImages[0], 82, 450, 0);
                graphics.drawImage(flowerrainImages[1], 176, 455, 0);
                graphics.drawImage(flowerrainImages[2], 164, 465, 0);
                graphics.drawImage(flowerrainImages[3], 227, 460, 0);
                graphics.drawImage(flowerrainImages[4], 139, 445, 0);
                flowerStep++;
                break;

            case 13: // '\r'
                graphics.drawImage(flowerrainImages[0], 81, 500, 0);
                graphics.drawImage(flowerrainImages[1], 179, 505, 0);
                graphics.drawImage(flowerrainImages[2], 164, 495, 0);
                graphics.drawImage(flowerrainImages[3], 226, 515, 0);
                graphics.drawImage(flowerrainImages[4], 141, 490, 0);
                flowerStep++;
                tick = 1;
                stepState = 1;
                canInteract = false;
                break;

            case 14: // '\016'
                graphics.drawImage(flowerrainImages[0], 81, 535, 0);
                graphics.drawImage(flowerrainImages[1], 126, 530, 0);
                graphics.drawImage(flowerrainImages[2], 164, 540, 0);
                graphics.drawImage(flowerrainImages[3], 227, 525, 0);
                graphics.drawImage(flowerrainImages[4], 137, 535, 0);
                // fall through

            default:
                break;
            }
        }
        catch (Exception _ex) { }
    }

    /**
     * Bell step: 1 waits at rest, input reaches 2, the bell rises and then swings through
     * bellImage frames 0,1,0,2,0,1. Case 13 ends the step and 14 holds the resting pose.
     */
    private void drawBell(Graphics graphics) {
        switch (bellStep) {
        case 0: // '\0'
            return;

        case 1: // '\001'
            graphics.drawImage(bellImage[0], 151, 470, 0);
            return;

        // Case 2 redraws the resting spot once before the rise begins, so the first input shows no
        // movement for one frame.
        case 2: // '\002'
            graphics.drawImage(bellImage[0], 151, 470, 0);
            bellStep++;
            return;

        case 3: // '\003'
            graphics.drawImage(bellImage[0], 151, 462, 0);
            bellStep++;
            return;

        case 4: // '\004'
            graphics.drawImage(bellImage[0], 151, 447, 0);
            bellStep++;
            return;

        case 5: // '\005'
            graphics.drawImage(bellImage[0], 151, 437, 0);
            bellStep++;
            return;

        case 6: // '\006'
            graphics.drawImage(bellImage[0], 151, 418, 0);
            bellStep++;
            return;

        case 7: // '\007'
            graphics.drawImage(bellImage[0], 151, 403, 0);
            bellStep++;
            return;

        case 8: // '\b'
            graphics.drawImage(bellImage[0], 151, 388, 0);
            bellStep++;
            return;

        case 9: // '\t'
            graphics.drawImage(bellImage[1], 151, 388, 0);
            bellStep++;
            return;

        case 10: // '\n'
            graphics.drawImage(bellImage[0], 151, 388, 0);
            bellStep++;
            return;

        case 11: // '\013'
            graphics.drawImage(bellImage[2], 151, 388, 0);
            bellStep++;
            return;

        case 12: // '\f'
            graphics.drawImage(bellImage[0], 151, 388, 0);
            bellStep++;
            return;

        case 13: // '\r'
            graphics.drawImage(bellImage[1], 151, 388, 0);
            bellStep++;
            tick = 1;
            stepState = 1;
            canInteract = false;
            return;

        case 14: // '\016'
            graphics.drawImage(bellImage[0], 151, 388, 0);
            break;
        }
    }

    /**
     * Draws the diya at (170, 579) with a flame above it, switching between the two lamp images
     * each call using lampFlip. paint calls it on every frame while lampLit is set, whatever the
     * stage counters are.
     */
    private void drawDiya(Graphics graphics) {
        graphics.drawImage(diyaImage, 170, 579, 0);
        if (lampFlip) {
            graphics.drawImage(lowLampImage1, 142, 550, 0);
            lampFlip = false;
        } else {
            graphics.drawImage(lowLampImage2, 143, 552, 0);
            lampFlip = true;
        }
    }

    /**
     * Stage 2 of scene 3. The chatra rests at (127, 585), and input moves it to 2 (capped below
     * 3). It climbs 40 to 65 pixels per frame up to (124, 100) on case 11, which ends the stage.
     * Case 12 holds it higher up, at (114, 30).
     */
    private void drawChatra(Graphics graphics) {
        switch (hangStep) {
        case 0: // '\0'
            return;

        case 1: // '\001'
            graphics.drawImage(chatraImage, 127, 585, 0);
            return;

        case 2: // '\002'
            graphics.drawImage(chatraImage, 127, 520, 0);
            hangStep++;
            return;

        case 3: // '\003'
            graphics.drawImage(chatraImage, 126, 470, 0);
            hangStep++;
            return;

        case 4: // '\004'
            graphics.drawImage(chatraImage, 126, 420, 0);
            hangStep++;
            return;

        case 5: // '\005'
            graphics.drawImage(chatraImage, 126, 360, 0);
            hangStep++;
            return;

        case 6: // '\006'
            graphics.drawImage(chatraImage, 126, 300, 0);
            hangStep++;
            return;

        case 7: // '\007'
            graphics.drawImage(chatraImage, 125, 250, 0);
            hangStep++;
            return;

        case 8: // '\b'
            graphics.drawImage(chatraImage, 125, 200, 0);
            hangStep++;
            return;

        case 9: // '\t'
            graphics.drawImage(chatraImage, 125, 160, 0);
            hangStep++;
            return;

        case 10: // '\n'
            graphics.drawImage(chatraImage, 125, 120, 0);
            hangStep++;
            return;

        case 11: // '\013'
            graphics.drawImage(chatraImage, 124, 100, 0);
            hangStep++;
            tick = 1;
            stepState = 1;
            canInteract = false;
            return;

        case 12: // '\f'
            graphics.drawImage(chatraImage, 114, 30, 0);
            break;
        }
    }

    /**
     * Stage 3 of scene 3. chunriImages[0] rests at the tray and [1] is the first moving frame.
     * Image [2] climbs from (125, 371) to (114, 98), then [3] and [4] settle it, with case 11
     * ending the stage. Case 12 holds image [5] at (134, 183).
     */
    private void drawChunri(Graphics graphics) {
        switch (chunriStep) {
        case 0: // '\0'
            return;

        case 1: // '\001'
            graphics.drawImage(chunriImages[0], 161, 561, 0);
            return;

        case 2: // '\002'
            graphics.drawImage(chunriImages[1], 156, 488, 0);
            chunriStep++;
            return;

        case 3: // '\003'
            graphics.drawImage(chunriImages[2], 125, 371, 0);
            chunriStep++;
            return;

        case 4: // '\004'
            graphics.drawImage(chunriImages[2], 122, 300, 0);
            chunriStep++;
            return;

        case 5: // '\005'
            graphics.drawImage(chunriImages[2], 122, 240, 0);
            chunriStep++;
            return;

        case 6: // '\006'
            graphics.drawImage(chunriImages[2], 122, 180, 0);
            chunriStep++;
            return;

        case 7: // '\007'
            graphics.drawImage(chunriImages[2], 122, 160, 0);
            chunriStep++;
            return;

        case 8: // '\b'
            graphics.drawImage(chunriImages[2], 122, 120, 0);
            chunriStep++;
            return;

        case 9: // '\t'
            graphics.drawImage(chunriImages[2], 114, 98, 0);
            chunriStep++;
            return;

        case 10: // '\n'
            graphics.drawImage(chunriImages[3], 99, 122, 0);
            chunriStep++;
            return;

        case 11: // '\013'
            graphics.drawImage(chunriImages[4], 134, 162, 0);
            chunriStep++;
            tick = 1;
            stepState = 1;
            canInteract = false;
            return;

        case 12: // '\f'
            graphics.drawImage(chunriImages[5], 134, 183, 0);
            break;
        }
    }

    /**
     * Stage 4 of scene 3. The jewellery rises from (152, 567) to y 277 by case 6, then arcs right
     * and down. Case 12 at (232, 547) ends the stage, and case 13 holds it at (248, 567).
     */
    private void drawJewellery(Graphics graphics) {
        switch (jewelleryStep) {
        case 0: // '\0'
            return;

        case 1: // '\001'
            graphics.drawImage(jewelleryImage, 152, 567, 0);
            return;

        case 2: // '\002'
            graphics.drawImage(jewelleryImage, 152, 517, 0);
            jewelleryStep++;
            return;

        case 3: // '\003'
            graphics.drawImage(jewelleryImage, 152, 467, 0);
            jewelleryStep++;
            return;

        case 4: // '\004'
            graphics.drawImage(jewelleryImage, 154, 397, 0);
            jewelleryStep++;
            return;

        case 5: // '\005'
            graphics.drawImage(jewelleryImage, 156, 317, 0);
            jewelleryStep++;
            return;

        case 6: // '\006'
            graphics.drawImage(jewelleryImage, 159, 277, 0);
            jewelleryStep++;
            return;

        case 7: // '\007'
            graphics.drawImage(jewelleryImage, 159, 327, 0);
            jewelleryStep++;
            return;

        case 8: // '\b'
            graphics.drawImage(jewelleryImage, 159, 377, 0);
            jewelleryStep++;
            return;

        case 9: // '\t'
            graphics.drawImage(jewelleryImage, 184, 427, 0);
            jewelleryStep++;
            return;

        case 10: // '\n'
            graphics.drawImage(jewelleryImage, 190, 477, 0);
            jewelleryStep++;
            return;

        case 11: // '\013'
            graphics.drawImage(jewelleryImage, 203, 517, 0);
            jewelleryStep++;
            return;

        case 12: // '\f'
            graphics.drawImage(jewelleryImage, 232, 547, 0);
            jewelleryStep++;
            tick = 1;
            stepState = 1;
            canInteract = false;
            return;

        case 13: // '\r'
            graphics.drawImage(jewelleryImage, 248, 567, 0);
            break;
        }
    }

    /**
     * Flowers rest clustered at the tray (y 566 to 591). On the first moving frame they jump to a
     * row at the top (y 10, x 76 to 264) and fall together to y 500 by frame 15. Frame 16 holds
     * them at y 520. Unlike most draw helpers it has no try, so a missing flower image reaches
     * paint's alert.
     */
    private void drawFlowerShower(Graphics graphics) {
        switch (flowerStep) {
        case 0: // '\0'
            break;

        case 1: // '\001'
            graphics.drawImage(flowerImages[0], 160, 584, 0);
            graphics.drawImage(flowerImages[1], 170, 566, 0);
            graphics.drawImage(flowerImages[2], 180, 591, 0);
            graphics.drawImage(flowerImages[3], 200, 585, 0);
            graphics.drawImage(flowerImages[4], 152, 573, 0);
            break;

        case 2: // '\002'
            graphics.drawImage(flowerImages[0], 76, 10, 0);
            graphics.drawImage(flowerImages[1], 126, 10, 0);
            graphics.drawImage(flowerImages[2], 176, 10, 0);
            graphics.drawImage(flowerImages[3], 216, 10, 0);
            graphics.drawImage(flowerImages[4], 264, 10, 0);
            flowerStep++;
            break;

        case 3: // '\003'
            graphics.drawImage(flowerImages[0], 76, 50, 0);
            graphics.drawImage(flowerImages[1], 126, 50, 0);
            graphics.drawImage(flowerImages[2], 176, 50, 0);
            graphics.drawImage(flowerImages[3], 216, 50, 0);
            graphics.drawImage(flowerImages[4], 264, 50, 0);
            flowerStep++;
            break;

        case 4: // '\004'
            graphics.drawImage(flowerImages[0], 76, 90, 0);
            graphics.drawImage(flowerImages[1], 126, 90, 0);
            graphics.drawImage(flowerImages[2], 176, 90, 0);
            graphics.drawImage(flowerImages[3], 216, 90, 0);
            graphics.drawImage(flowerImages[4], 264, 90, 0);
            flowerStep++;
            break;

        case 5: // '\005'
            graphics.drawImage(flowerImages[0], 76, 140, 0);
            graphics.drawImage(flowerImages[1], 126, 140, 0);
            graphics.drawImage(flowerImages[2], 176, 140, 0);
            graphics.drawImage(flowerImages[3], 216, 140, 0);
            graphics.drawImage(flowerImages[4], 264, 140, 0);
            flowerStep++;
            break;

        case 6: // '\006'
            graphics.drawImage(flowerImages[0], 76, 200, 0);
            graphics.drawImage(flowerImages[1], 126, 200, 0);
            graphics.drawImage(flowerImages[2], 176, 200, 0);
            graphics.drawImage(flowerImages[3], 216, 200, 0);
            graphics.drawImage(flowerImages[4], 264, 200, 0);
            flowerStep++;
            break;

        case 7: // '\007'
            graphics.drawImage(flowerImages[0], 76, 230, 0);
            graphics.drawImage(flowerImages[1], 126, 230, 0);
            graphics.drawImage(flowerImages[2], 176, 230, 0);
            graphics.drawImage(flowerImages[3], 216, 230, 0);
            graphics.drawImage(flowerImages[4], 264, 230, 0);
            flowerStep++;
            break;

        case 8: // '\b'
            graphics.drawImage(flowerImages[0], 76, 270, 0);
            graphics.drawImage(flowerImages[1], 126, 270, 0);
            graphics.drawImage(flowerImages[2], 176, 270, 0);
            graphics.drawImage(flowerImages[3], 216, 270, 0);
            graphics.drawImage(flowerImages[4], 264, 270, 0);
            flowerStep++;
            break;

        case 9: // '\t'
            graphics.drawImage(flowerImages[0], 76, 320, 0);
            graphics.drawImage(flowerImages[1], 126, 320, 0);
            graphics.drawImage(flowerImages[2], 176, 320, 0);
            graphics.drawImage(flowerImages[3], 216, 320, 0);
            graphics.drawImage(flowerImages[4], 264, 320, 0);
            flowerStep++;
            break;

        case 10: // '\n'
            graphics.drawImage(flowerImages[0], 76, 360, 0);
            graphics.drawImage(flowerImages[1], 126, 360, 0);
            graphics.drawImage(flowerImages[2], 176, 360, 0);
            graphics.drawImage(flowerImages[3], 216, 360, 0);
            graphics.drawImage(flowerImages[4], 264, 360, 0);
            flowerStep++;
            break;

        case 11: // '\013'
            graphics.drawImage(flowerImages[0], 76, 390, 0);
            graphics.drawImage(flowerImages[1], 126, 390, 0);
            graphics.drawImage(flowerImages[2], 176, 390, 0);
            graphics.drawImage(flowerImages[3], 216, 390, 0);
            graphics.drawImage(flowerImages[4], 264, 390, 0);
            flowerStep++;
            break;

        case 12: // '\f'
            graphics.drawImage(flowerImages[0], 76, 420, 0);
            graphics.drawImage(flowerImages[1], 126, 420, 0);
            graphics.drawImage(flowerImages[2], 176, 420, 0);
            graphics.drawImage(flowerImages[3], 216, 420, 0);
            graphics.drawImage(flowerImages[4], 264, 420, 0);
            flowerStep++;
            break;

        case 13: // '\r'
            graphics.drawImage(flowerImages[0], 76, 450, 0);
            graphics.drawImage(flowerImages[1], 126, 450, 0);
            graphics.drawImage(flowerImages[2], 176, 450, 0);
            graphics.drawImage(flowerImages[3], 216, 450, 0);
            graphics.drawImage(flowerImages[4], 264, 450, 0);
            flowerStep++;
            break;

        case 14: // '\016'
            graphics.drawImage(flowerImages[0], 76, 480, 0);
            graphics.drawImage(flowerImages[1], 126, 480, 0);
            graphics.drawImage(flowerImages[2], 176, 480, 0);
            graphics.drawImage(flowerImages[3], 216, 480, 0);
            graphics.drawImage(flowerImages[4], 264, 480, 0);
            flowerStep++;
            break;

        case 15: // '\017'
            graphics.drawImage(flowerImages[0], 76, 500, 0);
            graphics.drawImage(flowerImages[1], 126, 500, 0);
            graphics.drawImage(flowerImages[2], 176, 500, 0);
            graphics.drawImage(flowerImages[3], 216, 500, 0);
            graphics.drawImage(flowerImages[4], 264, 500, 0);
            flowerStep++;
            // The stage ends here only in scene 2, where the aarti stage follows. In scene 3 the
            // shower is the last armed stage, so tick is left at 15 and stepState at 5.
            if (scene == 2) {
                tick = 1;
                stepState = 1;
                canInteract = false;
            }
            break;

        case 16: // '\020'
            graphics.drawImage(flowerImages[0], 76, 520, 0);
            graphics.drawImage(flowerImages[1], 126, 520, 0);
            graphics.drawImage(flowerImages[2], 176, 520, 0);
            graphics.drawImage(flowerImages[3], 216, 520, 0);
            graphics.drawImage(flowerImages[4], 264, 520, 0);
            break;
        }
    }

    /**
     * Draws scene 4: the background loop, five lamp flames switched by smokeFlag, then the tilak,
     * bell, prasad and aarti, in that order. The background and flame blocks catch and print their
     * own exceptions, so a missing image there does not reach paint's alert. The tilak, prasad,
     * bell and resting-aarti draws below are not wrapped, so their failures go up to paint.
     */
    private void drawRamScene(Graphics graphics) {
        try {
            graphics.drawImage(ramBgImages[0], 0, 0, 0);
            switch (ramFrame) {
            case 1: // '\001'
                graphics.drawImage(ramBgImages[1], 38, 159, 0);
                ramFrame++;
                break;

            case 2: // '\002'
                graphics.drawImage(ramBgImages[2], 38, 159, 0);
                ramFrame++;
                break;

            case 3: // '\003'
                graphics.drawImage(ramBgImages[0], 0, 0, 0);
                ramFrame = 1;
                break;

            default:
                break;
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        try {
            // smokeFlag changes only every two ticks, so these flames flicker at half the rate of
            // the flame groups in scenes 1 and 3, which switch on every paint.
            if (smokeFlag) {
                graphics.drawImage(lowLampImage2, 53, 502, 0);
                graphics.drawImage(lowLampImage2, 35, 502, 0);
                graphics.drawImage(lowLampImage2, 16, 502, 0);
                graphics.drawImage(lowLampImage2, 48, 470, 0);
                graphics.drawImage(lowLampImage2, 25, 470, 0);
            } else {
                graphics.drawImage(lowLampImage1, 51, 500, 0);
                graphics.drawImage(lowLampImage1, 33, 500, 0);
                graphics.drawImage(lowLampImage1, 14, 500, 0);
                graphics.drawImage(lowLampImage1, 46, 468, 0);
                graphics.drawImage(lowLampImage1, 23, 468, 0);
            }
        }
        catch (Exception exception1) {
            exception1.printStackTrace();
            System.out.println("paint mai");
        }
        // Called after the flames and before the items, so the transition frames appear above the
        // flames but below any item drawn on the same frame.
        if (tick == 15) {
            advanceStage(graphics);
        }
        // Stage 1 of scene 4. Unlike scene 0, the first moving frame draws the thali together with
        // the tilak. The tilak then climbs from (183, 500) to (187, 125) on case 10, which ends
        // the stage. Case 11 holds it at (190, 102).
        switch (tilakStep) {
        case 1: // '\001'
            graphics.drawImage(tilakThaliImage, 150, 575, 0);
            break;

        case 2: // '\002'
            graphics.drawImage(tilakThaliImage, 150, 575, 0);
            graphics.drawImage(tilakImage, 183, 500, 0);
            tilakStep++;
            break;

        case 3: // '\003'
            graphics.drawImage(tilakImage, 181, 450, 0);
            tilakStep++;
            break;

        case 4: // '\004'
            graphics.drawImage(tilakImage, 180, 400, 0);
            tilakStep++;
            break;

        case 5: // '\005'
            graphics.drawImage(tilakImage, 188, 350, 0);
            tilakStep++;
            break;

        case 6: // '\006'
            graphics.drawImage(tilakImage, 186, 300, 0);
            tilakStep++;
            break;

        case 7: // '\007'
            graphics.drawImage(tilakImage, 185, 250, 0);
            tilakStep++;
            break;

        case 8: // '\b'
            graphics.drawImage(tilakImage, 183, 200, 0);
            tilakStep++;
            break;

        case 9: // '\t'
            graphics.drawImage(tilakImage, 182, 150, 0);
            tilakStep++;
            break;

        case 10: // '\n'
            graphics.drawImage(tilakImage, 187, 125, 0);
            tilakStep++;
            tick = 1;
            stepState = 1;
            canInteract = false;
            break;

        case 11: // '\013'
            graphics.drawImage(tilakImage, 190, 102, 0);
            break;
        }
        // Stage 2 of scene 4 uses the same drawBell as scene 0, through the shared bellStep.
        drawBell(graphics);
        // Stage 3 of scene 4. The prasad rises from (150, 567) to y 277 by case 6, then arcs right
        // and down. Case 12 ends the stage, and case 13 holds it at (248, 567).
        switch (prasadStep) {
        case 1: // '\001'
            graphics.drawImage(prasadImage, 150, 567, 0);
            break;

        case 2: // '\002'
            graphics.drawImage(prasadImage, 159, 517, 0);
            prasadStep++;
            break;

        case 3: // '\003'
            graphics.drawImage(prasadImage, 159, 467, 0);
            prasadStep++;
            break;

        case 4: // '\004'
            graphics.drawImage(prasadImage, 159, 397, 0);
            prasadStep++;
            break;

        case 5: // '\005'
            graphics.drawImage(prasadImage, 159, 317, 0);
            prasadStep++;
            break;

        case 6: // '\006'
            graphics.drawImage(prasadImage, 159, 277, 0);
            prasadStep++;
            break;

        case 7: // '\007'
            graphics.drawImage(prasadImage, 159, 327, 0);
            prasadStep++;
            break;

        case 8: // '\b'
            graphics.drawImage(prasadImage, 159, 377, 0);
            prasadStep++;
            break;

        case 9: // '\t'
            graphics.drawImage(prasadImage, 184, 427, 0);
            prasadStep++;
            break;

        case 10: // '\n'
            graphics.drawImage(prasadImage, 190, 477, 0);
            prasadStep++;
            break;

        case 11: // '\013'
            graphics.drawImage(prasadImage, 203, 517, 0);
            prasadStep++;
            break;

        case 12: // '\f'
            graphics.drawImage(prasadImage, 232, 547, 0);
            prasadStep++;
            tick = 1;
            stepState = 1;
            canInteract = false;
            break;

        case 13: // '\r'
            graphics.drawImage(prasadImage, 248, 567, 0);
            break;
        }
        // Stage 4 of scene 4 is its aarti, the last stage armed for this scene.
        if (stage == 4 && actionDone == 1) {
            drawAartiPlace(graphics);
        }
        if (stage == 4 && aartiActive) {
            drawAartiAnimation(graphics);
        }
    }

    /**
     * The tick loop. While running is set, each pass raises tick toward 15, steps ganeshOmFrame,
     * updates smokeFlag and glowStep, waits about 100 ms, rotates scrollText and requests a
     * repaint. While running is clear, it blocks until showNotify wakes it. The loop ends only if
     * thread stops referring to the executing thread, or when an exception escapes, which is
     * printed.
     */
    public final void run() {
        try {
            Thread currentThread = Thread.currentThread();
            while (currentThread == thread) {
                if (running) {
                    // The cap keeps tick at 15, so paint calls advanceStage on every frame until
                    // an item's end frame resets it.
                    if (tick < 15) {
                        tick++;
                    }
                    ganeshOmFrame++;
                    if (ganeshOmFrame > 11) {
                        ganeshOmFrame = 0;
                    }
                    // Starting from 0: count 1 leaves smokeFlag as it is, 2 sets it, 3 leaves it
                    // set, and 4 clears it and restarts the count. So smokeFlag is on for two
                    // ticks and off for two.
                    blinkCounter++;
                    if (blinkCounter == 2) {
                        smokeFlag = true;
                    } else if (blinkCounter == 4) {
                        smokeFlag = false;
                        blinkCounter = 0;
                    }
                    // Cycle of 9 ticks: the glow moves to step 1 at 1, step 2 at 3, step 3 at 6,
                    // and step 4 at 9, then the counter resets.
                    blinkCycle++;
                    // With the reset at 9, glow frames 1 to 4 last 2, 3, 3 and 1 ticks in turn.
                    if (blinkCycle == 1) {
                        glowStep = 1;
                    } else if (blinkCycle == 3) {
                        glowStep = 2;
                    } else if (blinkCycle == 6) {
                        glowStep = 3;
                    } else if (blinkCycle == 9) {
                        glowStep = 4;
                        blinkCycle = 0;
                    }
                    try {
                        synchronized (this) {
                            // A timed wait on this canvas's monitor. A notify from showNotify can
                            // end it early.
                            wait(100L);
                        }
                    }
                    catch (Exception _ex) { }
                    if (scrollText.length() > 1) {
                        char c = scrollText.charAt(0);
                        scrollText.deleteCharAt(0);
                        scrollText.append(c);
                    }
                    // repaint only asks for a paint, and the platform calls paint later. The
                    // counters paint advances therefore move at the rate of completed paints,
                    // which is at most one per loop pass.
                    repaint();
                    continue;
                }
                // paused until showNotify wakes the thread; running is read again under the lock
                // so a notify that came after the check above is not lost
                try {
                    synchronized (this) {
                        if (!running) {
                            wait();
                        }
                    }
                }
                catch (Exception _ex) { }
            }
            return;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            System.out.println("error in run : " + exception);
            return;
        }
    }

    /**
     * Moves scrollOffset by 6 per drag event while the pointer is between y 65 and 215. A drag
     * below the press point raises it toward 0, and a drag above lowers it. pointerY changes only
     * in pointerPressed, so the direction is measured from where the press began, not from the
     * previous event. From 0, the steps down go 0, -6, ... -2496 and one more to -2502. Since
     * -2502 is a multiple of 6, steps back up end exactly at 0, so the range is -2502 to 0.
     */
    public final void pointerDragged(int x, int y) {
        if (y > 65 && y < 215) {
            if (y > pointerY) {
                System.out.println("up");
                if (scrollOffset < 0) {
                    scrollOffset += 6;
                    return;
                }
            } else if (y < pointerY) {
                if (scrollOffset > -2500) {
                    scrollOffset -= 6;
                }
                System.out.println("down");
                return;
            }
        }
    }

    /**
     * Records the press y for pointerDragged. When input is enabled and the press lands inside x
     * 140 to 260, y 545 to 640, it applies the step input for the current scene and stage. A press
     * inside x 320 to 360, y 600 to 640, over the back image, returns to app.menuList whether or
     * not input is enabled. Most step inputs move an item counter from its resting value 1 and are
     * capped, so presses during the later frames of an animation change nothing.
     */
    public final void pointerPressed(int x, int y) {
        pointerY = y;
        if (canInteract && x >= 140 && x <= 260 && y >= 545 && y <= 640) {
            // Scene 2: the fal, the dhup patra (an uncapped count where any press starts
            // drawDhoop), the flowers, then the aarti. This table must stay the same as the FIRE
            // and -6/53 tables in keyPressed.
            if (scene == 2) {
                if (stage == 1 && falStep < 4) {
                    falStep++;
                }
                if (stage == 2) {
                    incenseCount++;
                    incenseActive = true;
                }
                if (stage == 3 && flowerStep < 3) {
                    flowerStep++;
                }
                if (stage == 4) {
                    actionDone++;
                    aartiActive = true;
                }
            } else if (scene == 1) {
                if (featherStep < 6) {
                    featherStep++;
                }
                if (stage == 2 && lampStep < 6) {
                    lampStep++;
                }
                if (stage == 3 && malaStep < 6) {
                    malaStep++;
                }
                if (stage == 4 && makhanStep < 3) {
                    makhanStep++;
                }
                if (stage == 5) {
                    actionDone++;
                    aartiActive = true;
                }
            } else if (scene == 4) {
                if (tilakStep < 6) {
                    tilakStep++;
                }
                if (stage == 2 && bellStep < 10) {
                    bellStep++;
                }
                if (stage == 3 && prasadStep < 4) {
                    prasadStep++;
                }
                if (stage == 4) {
                    actionDone++;
                    aartiActive = true;
                }
            } else if (scene == 3) {
                if (stage == 1 && lampStep < 8) {
                    lampStep++;
                }
                if (stage == 2 && hangStep < 3) {
                    hangStep++;
                }
                if (stage == 3 && chunriStep < 3) {
                    chunriStep++;
                }
                if (stage == 4 && jewelleryStep < 3) {
                    jewelleryStep++;
                }
                if (stage == 5 && flowerStep < 3) {
                    flowerStep++;
                }
            } else if (scene == 0) {
                if (tilakStep < 6) {
                    tilakStep++;
                }
                if (stage == 2 && bellStep < 10) {
                    bellStep++;
                }
                if (stage == 3 && dhoopStep < 4) {
                    dhoopStep++;
                }
                if (stage == 4 && laddooStep < 3) {
                    laddooStep++;
                }
                if (stage == 5 && flowerStep < 3) {
                    flowerStep++;
                }
                if (stage == 6) {
                    actionDone++;
                    aartiActive = true;
                }
            }
        }
        // This box has no canInteract test, so the menu is reachable during every animation.
        if (x >= 320 && x <= 360 && y >= 600 && y <= 640) {
            System.gc();
            app.display.setCurrent(app.menuList);
        }
    }

    /**
     * Handles key input. Key code -7 returns to the menu; the FIRE game action and key codes -6
     * and 53 each apply the same step input as a tap.
     */
    public final void keyPressed(int keyCode) {
        try {
            // The code does not return after switching to the menu, so the game-action check below
            // still runs for the same key.
            if (keyCode == -7) {
                System.gc();
                app.display.setCurrent(app.menuList);
            }
            // The FIRE table repeats the press table in pointerPressed line for line, including
            // its caps, so the three copies must be changed together.
            switch (getGameAction(keyCode)) {
            case FIRE:
                if (canInteract) {
                    if (scene == 2) {
                        if (stage == 1 && falStep < 4) {
                            falStep++;
                        }
                        if (stage == 2) {
                            incenseCount++;
                            incenseActive = true;
                        }
                        if (stage == 3 && flowerStep < 3) {
                            flowerStep++;
                        }
                        if (stage == 4) {
                            actionDone++;
                            aartiActive = true;
                            System.out.println("fire mai scrren no 2");
                        }
                    } else if (scene == 1) {
                        if (featherStep < 6) {
                            featherStep++;
                        }
                        if (stage == 2 && lampStep < 6) {
                            lampStep++;
                        }
                        if (stage == 3 && malaStep < 6) {
                            malaStep++;
                        }
                        if (stage == 4 && makhanStep < 3) {
                            makhanStep++;
                        }
                        if (stage == 5) {
                            actionDone++;
                            aartiActive = true;
                        }
                    } else if (scene == 4) {
                        if (tilakStep < 6) {
                            tilakStep++;
                        }
                        if (stage == 2 && bellStep < 10) {
                            bellStep++;
                        }
                        if (stage == 3 && prasadStep < 4) {
                            prasadStep++;
                        }
                        if (stage == 4) {
                            actionDone++;
                            aartiActive = true;
                        }
                    } else if (scene == 3) {
                        if (stage == 1 && lampStep < 8) {
                            lampStep++;
                        }
                        if (stage == 2 && hangStep < 3) {
                            hangStep++;
                        }
                        if (stage == 3 && chunriStep < 3) {
                            chunriStep++;
                        }
                        if (stage == 4 && jewelleryStep < 3) {
                            jewelleryStep++;
                        }
                        if (stage == 5 && flowerStep < 3) {
                            flowerStep++;
                        }
                    } else if (scene == 0) {
                        if (tilakStep < 6) {
                            tilakStep++;
                        }
                        if (stage == 2 && bellStep < 10) {
                            bellStep++;
                        }
                        if (stage == 3 && dhoopStep < 4) {
                            dhoopStep++;
                        }
                        if (stage == 4 && laddooStep < 3) {
                            laddooStep++;
                        }
                        if (stage == 5 && flowerStep < 3) {
                            flowerStep++;
                        }
                        if (stage == 6) {
                            actionDone++;
                            aartiActive = true;
                        }
                    }
                }
                break;
            }
            // A key that is both FIRE and -6 or 53 was handled by the FIRE case above.
            if ((keyCode == -6 || keyCode == 53) && canInteract && getGameAction(keyCode) != FIRE) {
                if (scene == 2) {
                    if (stage == 1 && falStep < 4) {
                        falStep++;
                    }
                    if (stage == 2) {
                        incenseCount++;
                        incenseActive = true;
                    }
                    if (stage == 3 && flowerStep < 3) {
                        flowerStep++;
                    }
                    if (stage == 4) {
                        actionDone++;
                        aartiActive = true;
                    }
                } else if (scene == 1) {
                    if (featherStep < 6) {
                        featherStep++;
                    }
                    if (stage == 2 && lampStep < 6) {
                        lampStep++;
                    }
                    if (stage == 3 && malaStep < 6) {
                        malaStep++;
                    }
                    if (stage == 4 && makhanStep < 3) {
                        makhanStep++;
                    }
                    if (stage == 5) {
                        actionDone++;
                        aartiActive = true;
                    }
                } else if (scene == 4) {
                    if (tilakStep < 6) {
                        tilakStep++;
                    }
                    if (stage == 2 && bellStep < 10) {
                        bellStep++;
                    }
                    if (stage == 3 && prasadStep < 4) {
                        prasadStep++;
                    }
                    if (stage == 4) {
                        actionDone++;
                        aartiActive = true;
                    }
                } else if (scene == 3) {
                    if (stage == 1 && lampStep < 8) {
                        lampStep++;
                    }
                    if (stage == 2 && hangStep < 3) {
                        hangStep++;
                    }
                    if (stage == 3 && chunriStep < 3) {
                        chunriStep++;
                    }
                    if (stage == 4 && jewelleryStep < 3) {
                        jewelleryStep++;
                    }
                    if (stage == 5 && flowerStep < 3) {
                        flowerStep++;
                    }
                } else if (scene == 0) {
                    if (tilakStep < 6) {
                        tilakStep++;
                    }
                    if (stage == 2 && bellStep < 10) {
                        bellStep++;
                    }
                    if (stage == 3 && dhoopStep < 4) {
                        dhoopStep++;
                    }
                    if (stage == 4 && laddooStep < 3) {
                        laddooStep++;
                    }
                    if (stage == 5 && flowerStep < 3) {
                        flowerStep++;
                    }
                    if (stage == 6) {
                        actionDone++;
                        aartiActive = true;
                    }
                }
            }
        }
        catch (Exception _ex) { }
    }
}
