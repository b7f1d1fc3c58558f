/*
 * Full-screen page that shows a title in the bitmap font and, below it, either word-wrapped text
 * or, while the midlet's showingInfo is set, a scrolled about image. wrapText fills lines, paint
 * draws them from firstLine and records lastVisibleLine, and keys and drags move firstLine or
 * scrollOffset against those values. Commands stay in two private slots, and the ok command
 * reaches the listener from key codes -5 and -6.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class TextScreen extends Canvas {
	String title;
	private String noDataText = "No Data ";
	private String[] lines;
	private int lineCount;
	private int firstLine;
	private int totalLines;
	/**
	 * One past the last line drawn, set by the multi-line branch of paint and compared with
	 * totalLines to allow scrolling down.
	 */
	private int lastVisibleLine;
	private int width;
	private int height;
	private Command okCommand;
	private Command backCommand;
	private CommandListener commandListener;
	private Image backgroundImage ;
	private Image menuImage = null;
	private int lineSpacing;
	private int textStartY;
	private int textX;
	private int bottomMargin;
	private int maxLineWidth;
	private int centerX;
	private int titleY;
	private int okX;
	private int okY;
	private Image aboutImage = null;
	private int	scrollOffset = 0;
	private Diwali midlet;
	/**
	 * Drag distance not yet turned into a whole line: each drag event moves it by 5, and 20
	 * (lineSpacing) shifts firstLine by one.
	 */
	private int dragRemainder = 0;
	private boolean dragging ;
	
public TextScreen( String title, Diwali midlet )
  {
    super();
   
    lines = new String[] { null, null, null, null, null };
    width = 360;
    height = 640;
    textX = 40;
    textStartY = 165;
    bottomMargin = 120;
	this.setFullScreenMode(true);
    maxLineWidth = 280;
    centerX = width / 2;
    titleY = 145;
    lineSpacing = 20;
    okX = 15;
    okY = height - 2;
    this.title = title;
	this.midlet = midlet;
    
	
    System.out.println("form const mai");
  }

  public final void paint( Graphics g )
  {
	  try{
		System.out.println("paint mai");
	
	if (menuImage != null) {
		g.drawImage(menuImage, 0 , 0,Graphics.TOP | Graphics.LEFT);
	}
	
	if(backgroundImage!=null){
	g.drawImage(backgroundImage, 0 , 119,Graphics.TOP | Graphics.LEFT);
	}
	else{
    
	g.setColor(0 , 0 , 0);
	g.fillRect(0, 0, width, height);
	}
    
	if( title != null )
      {
        BitmapFont.drawString( g, title, centerX, titleY, Graphics.TOP|Graphics.HCENTER, 0);
   	  }

	int textY = textStartY + 10;
    g.setFont(midlet.menuList.smallFont);
	g.setColor(254, 179, 47);
	if (midlet.showingInfo) {
		
		  g.setClip(0, 150, width ,370);
		 g.drawImage(aboutImage, (width - aboutImage.getWidth() ) / 2 ,  scrollOffset, Graphics.TOP | Graphics.LEFT );
		
       System.out.println("niks");
       
	} else
    {
    
	if( lineCount == 0 )
	{
	  BitmapFont.drawString( g, noDataText, (width - BitmapFont.getStringWidth( noDataText ) ) / 2, textY, Graphics.TOP|Graphics.LEFT, 0 );
	} else if( lineCount == 1 )
    {
	  BitmapFont.drawString( g, lines[0], (width - BitmapFont.getStringWidth( lines[0] ) ) / 2, textY, Graphics.TOP|Graphics.LEFT, 0 );
    } else
    {
        int lineIndex = firstLine;
        
	  // Lines are drawn while the next would end above 520 (height minus bottomMargin), so
	  // starting at 175 with spacing 20 it fits 17 lines, from y 175 to 495.
	  while( lineIndex < lineCount && textY + lineSpacing < height - bottomMargin )
	  {
		BitmapFont.drawString( g, lines[lineIndex], textX, textY, Graphics.TOP|Graphics.LEFT, 0 );
        textY += lineSpacing;
			  
		lineIndex++;
	  }

	  lastVisibleLine = lineIndex;
	}
  }

	if (okCommand != null  && okCommand.getLabel() == "Ok"){
        BitmapFont.drawString( g, "Ok", okX, okY, Graphics.BOTTOM|Graphics.LEFT, 1);
	  }
	
	  }catch(Exception e){}
  }

  public final void removeCommand( Command command )
  {
    if( command == okCommand )
    {
      okCommand = null;
    } else if( command == backCommand )
    {
      backCommand = null;
    }
  }

  /**
   * Commands are kept in these fields and not passed to the base class, so only this canvas's own
   * key and touch handling fires them.
   */
  public final void addCommand( Command command )
  {
    int commandType = command.getCommandType();
    // Every type other than BACK, CANCEL and EXIT replaces the single ok command slot.
    if( commandType == Command.BACK || commandType == Command.CANCEL || commandType == Command.EXIT )
    {
      backCommand = command;
    } else {
      okCommand = command;
	}
  
  }

  public final void setCommandListener( CommandListener listener )
  {
    commandListener = listener;
  }

  public final void wrapText( String textToWrap )
  {
    int  charIndex = 0;
	firstLine = 0;
    lineCount = 0;
    lines[ lineCount ] = "";
	String wordBuffer = "";
	// The trailing space makes the last word flush into a line like any other word.
	String fullText = textToWrap + " ";
    char[] chars = fullText.toCharArray();
	int  charCount = chars.length;

    for( charIndex = 0; charIndex < charCount ; charIndex++ )
    {
      wordBuffer += chars[ charIndex ];
      if( BitmapFont.getStringWidth( wordBuffer ) + BitmapFont.getStringWidth( lines[ lineCount ] ) > maxLineWidth )
      {
	// A word still growing past the width moves to a fresh line; otherwise the buffer goes onto
	// the next line, or is cut when the line is empty.
	if( chars[ charIndex ] != ' ' && chars[ charIndex ] != 0x0A && chars[ charIndex ] != 0x0D && lines[ lineCount ].length() != 0 )
	{
          lineCount++;
          ensureLineCapacity( lineCount );
	  
	  lines[ lineCount ] = "";
        }
	else
	{
	  if( lines[ lineCount ].length() > 0 )
	  {
	    lineCount++;
            ensureLineCapacity( lineCount );
          } else
          {
	    // An empty line cannot hold this buffer, so its last character is dropped and read again
	    // on the next pass, which splits a word wider than 280 pixels at the last character that
	    // fits.
	    wordBuffer = wordBuffer.substring( 0, wordBuffer.length() - 1 );
	    charIndex--;
	  }

	  lines[ lineCount ] = wordBuffer;
	  wordBuffer = "";
	}
      } else if( chars[ charIndex ] == ' ' )
      {
	lines[ lineCount ] = lines[ lineCount ] + wordBuffer;
	wordBuffer = "";
      } else if( chars[ charIndex ] == 0x0A || chars[ charIndex ] == 0x0D )
      {
	lines[ lineCount ] += wordBuffer;
	lineCount++;
	ensureLineCapacity( lineCount );
        lines[ lineCount ] = "";
	wordBuffer = "";
      }
    }

    // This turns the last index into a count, so even empty text gives one line.
    lineCount++;
    ensureLineCapacity( lineCount );
    totalLines = lineCount;
  }

  private void ensureLineCapacity( int index )
  {
    // It is called after each single increment, so index can equal the length but never pass it.
    if( index == lines.length )
    {
      int newSize = lines.length + 5;
      String[] grown = new String[ newSize ];
      System.arraycopy( lines, 0, grown, 0, lines.length );
      lines = grown;
	  System.gc();
    }
  }

    public final void pointerPressed(int x , int y) {
	// Drag direction is judged against this press point, because pointerDragged never updates it.
	pointerY = y;
	// bottom-left corner acts as the left soft key
	if (x >= 0 && x <= 70 && y >= 585 && y <= 640) {
		keyPressed(-6);
	}
    }
    
	private int pointerY;
	
    public final void pointerDragged(int x ,int y) {
	if(y > 65 && y < 515){
	if(y > pointerY){
		if(midlet.showingInfo){
	                if(scrollOffset < 140)	
				scrollOffset +=5;
		}
		else {
			if(firstLine > 0)
			{
				// Four down-drag events add up to -20 and step back one line.
				dragRemainder -= 5;	
				if( dragRemainder <= -lineSpacing )
        			{
				System.out.println("greater1");
              		firstLine--;
              		dragRemainder += lineSpacing;}
			}
		}
    	}else if(y < pointerY){
		if(midlet.showingInfo){
                        if(scrollOffset > -250)	
			scrollOffset -=5;
        	}
        	else if( totalLines > lastVisibleLine )
		{
		dragging = true;
		dragRemainder += 5;
		if( dragRemainder >= lineSpacing )
        	{
		System.out.println("less1");
		firstLine++;
		dragRemainder -= lineSpacing;
        	}
        }
	
	}
	repaint();
	}
    }
		
  
  public final void keyPressed( int keyCode )
  {
	  // Codes -2 and -1 move both the text and the about image, in steps of 15, whichever mode is
	  // showing.
	  if( keyCode == -2 )
	  {
		if( totalLines > lastVisibleLine )
		{
		  firstLine++;
		}
		if(scrollOffset > -250)	
			scrollOffset -=15;
	  }else if( keyCode == -1 )
	  {
		if( firstLine > 0 )
		{
		  firstLine--;
		}
		if(scrollOffset < 90)
			scrollOffset +=15;
	}
	
	if( keyCode == -5 && okCommand != null && commandListener != null )
    {
	  commandListener.commandAction( okCommand, this );
    }
	// Code -6 fires the same ok command as -5, as does the bottom-left tap.
	if( keyCode == -6 && okCommand != null	&& commandListener != null )
    {
	  commandListener.commandAction( okCommand, this );
    }

	repaint();
  }
	
	public final void showNotify(){
	try{
		if(menuImage == null)
		menuImage=Image.createImage("/menu/menu.jpg");

		if(backgroundImage == null)
		backgroundImage=Image.createImage("/dataform.jpg");
		// Unlike the other two images, the about image is reloaded on every show.
		aboutImage = Image.createImage("/ABOUTUS.png");

	}
	catch(Exception ex){
		ex.printStackTrace();
		System.out.println("create image mai");
	}
	System.out.println("show notify form");
		// Each show starts the about image at y 140 and clears any partial drag.
		scrollOffset = 140;
		dragRemainder = 0;
	}
	public final void hideNotify(){
		// Leaving the screen turns off info mode, so the next show starts with text.
		midlet.showingInfo = false;
	}
	
}// TextScreen
