/*
 * Shows a splash picture with a 12-frame animation in all four corners, then hands over to the
 * midlet's screen 1. A background thread started by showNotify advances the frame and a tick
 * counter, repaints, and waits about 50 ms per tick. After 35 ticks it calls setScreen(1) and
 * clears animThread, which ends its loop. showNotify loads the images, and hideNotify drops them
 * and clears animating, so the thread blocks on this object until a later showNotify notifies it.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

final class SplashCanvas extends Canvas implements Runnable {

   
    private Diwali midlet;
    private int width;
    private int height;
	private Thread animThread;
	boolean animating;
	private int frameTick = 0;
	/**
	 * Frame shown, cycling 0 through 11, where frame i comes from /om/(i+1).png.
	 */
	private byte frameIndex = 1;	
	private Image frontImage = null;
	private Image [] frameImages = new Image [12];

    public SplashCanvas( Diwali midlet ) {
    	this.width = 360;
	this.height = 640;
	    Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
		this.setFullScreenMode(true);
           
		this.midlet = midlet;
    }
    
    
    public final void keyPressed( int keyCode ) {
    }

    public final void paint( Graphics g ) {
		// clears the old drawing
	try{
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, width, height);
	
		// Once the tick count reaches 35, only the black fill is drawn.
		if(frameTick < 35)	{
			g.drawImage(frontImage, 0, 0, Graphics.TOP | Graphics.LEFT );
			g.drawImage(frameImages[frameIndex], 0, 2, Graphics.TOP | Graphics.LEFT);
			g.drawImage(frameImages[frameIndex], 0, 584, Graphics.TOP | Graphics.LEFT);
			g.drawImage(frameImages[frameIndex], 310, 2, Graphics.TOP | Graphics.LEFT);
			g.drawImage(frameImages[frameIndex], 310, 584, Graphics.TOP | Graphics.LEFT);
		}
	}catch(Exception e){
		System.out.println("paint catch mai");
		e.printStackTrace();
	}
    }


	public final void showNotify(){
	try{	
	if(frontImage == null)
		frontImage=Image.createImage("/front/front.jpg");
		
		for(int i = 0 ; i <= 11 ; i++ ){		
			if(frameImages[i] == null)
				frameImages[i]= Image.createImage("/om/" + ( i + 1 ) + ".png");
		}
	}
	catch(Exception ex){
		ex.printStackTrace();
		System.out.println("create image mai");
	}

	
	
    	animating = true;
		// The thread is created only once, and later shows wake the existing one from its wait.
		if(animThread == null) {
		
			animThread = new Thread(this);
			animThread.start();
		} else {
		    try{
			synchronized( this )
			{
			    notify();
			}
		    }
		    catch( Exception e )
		    {
			
		    }
		}
	}

	public final void hideNotify(){
	try{
		frontImage = null;
		for(int i = 0 ; i <= 11 ; i++ ){
			if(frameImages[i] != null)
				frameImages[i] = null;
		}
		System.gc();
	}catch(Exception ex){
		ex.printStackTrace();
		
	}
	
    	animating = false;
	}  
		
	
    public final void run() {
		Thread thisThread = Thread.currentThread();
			
		while(animThread == thisThread) {
			if(animating) 
			{
				frameIndex++;
				if( frameIndex > 11)
				frameIndex = 0;
				
				frameTick++;
				// Past 34 ticks the midlet switches to the menu, and clearing animThread ends the
				// loop after this pass.
				if(frameTick > 34)
				{
				    midlet.setScreen(1);
				    animThread = null;
				 System.gc();
				}
				
				repaint();
				
				try {
				synchronized( this )
				{
				    // The timed wait sets the pace of about one tick per 50 ms, and a notify can
				    // wake it early.
				    wait( 50 );
				}
				
				} catch (Exception doNothing) {}						
			} else {
			  
					try {
						synchronized( this )
						{
						    wait();
						}
					} catch (Exception doNothing) {}
				}
		}
	}
}
