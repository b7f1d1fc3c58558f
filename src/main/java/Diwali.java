/*
 * Runs a devotional MIDlet. The constructor shows a splash screen, and setScreen(1) switches to a
 * canvas menu whose rows addToMenu rebuilds from menuState. commandAction is the one listener for
 * the menu and info screens: it maps menuState and the chosen row to a submenu, to a text page on
 * the shared TextScreen, or to a scene on PujaCanvas. A one-byte record in the "Diwali" record
 * store holds the sound preference. startApp seeds that record, checkSound turns it into soundOn,
 * and playSound checks soundOn before starting either looping player. Helper methods read bundled
 * resources as raw bytes or as '#key:value' pairs that get looks up.
 */
import java.io.DataInputStream;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

public class Diwali extends MIDlet implements CommandListener
{
	public  Display display;
	public  RecordStore recStore;
	public  SplashCanvas welcome;
	public  boolean exitFlag=false;
	/**
	 * soundOn is the flag playSound checks; checkSound sets it from the stored byte.
	 */
	public  boolean yesflag=false,soundOn;   
	private PujaCanvas poojaScreen=null;

	private Player laxmiPlayer;
	private Player bgPlayer;

	public  Image slider=null;

	/**
	 * Seeds the store on first run: its single byte, 0, becomes record 1, which checkSound reads
	 * as sound on.
	 */
	public  byte soundSetting[]=new byte[1];
	/**
	 * Holds the record bytes last read by checkSound; replaced by the array getSound returns, or
	 * by null when that read fails.
	 */
	public  byte savedSound[]=new byte[1];

	MenuCanvas menuList;
	private TextScreen infoScreen;    
	/**
	 * menuIndex is the row last chosen; menuState picks the list shown: 1 main menu, 2 Yatra, 3
	 * Katha, 4 Vrata, 6 Puja. addToMenu and commandAction must agree on these values.
	 */
	private byte menuIndex; byte menuState;
	private Command selectCommand=new Command("Select",Command.SCREEN,1);
	private Command exitCommand=new Command("Exit",Command.EXIT,2);
	private Command backCommand=new Command("Back",Command.BACK,3);
	private Command okCommand=new Command("Ok",Command.SCREEN,1);
	private Command yesCommand=new Command("Yes",Command.SCREEN,1);
	private Command noCommand=new Command("No",Command.EXIT,2);

	public  SplashCanvas2 startScreen=null;
	/**
	 * Pen x position for drawLetters, advanced 13 pixels per letter.
	 */
	public short lettersX=0;
    /**
     * Set when the Info page is opened from the main menu and cleared by Ok.
     */
    boolean showingInfo =false;
    /**
     * Guards the one-time setup in startApp, which MIDP may call again after a pause.
     */
    private boolean bgStarted;

    /**
     * Parallel lists filled by TextReader: the key at each position pairs with the value at the
     * same position in values.
     */
    private Vector keys, values;

            
	/**
	 * Creates the Display, the glyph images and the two shared screens, then shows SplashCanvas2
	 * at once. Any exception here is swallowed, so a failure part way leaves later fields null.
	 */
	public Diwali()
	{
          keys=new Vector(); values=new Vector();
           try{

			display = Display.getDisplay(this);
            BitmapFont.loadImages();

		    // One TextScreen serves every text page; commandAction rewrites its title and text
		    // before each display, and Ok is its only command.
		    infoScreen = new TextScreen("Title",this);
			infoScreen.addCommand(okCommand);
			infoScreen.setCommandListener(this);
			
   			
			// The menu canvas starts with no rows and no commands; setScreen(1) fills it and adds
			// Select and Exit.
			menuList = new MenuCanvas(this,"Title" ,null);
			menuList.setCommandListener(this);   

            startScreen=new SplashCanvas2(this);
            display.setCurrent(startScreen);
             welcome=new SplashCanvas(this);
              }catch(Exception e){}
	}

    
    /**
     * Reads or creates the sound preference on every start, but builds the players and the puja
     * canvas only on the first call.
     */
    public void startApp()
    {
       try{
          
           try
	       {
			    // Byte 0 is the sound-on value, so a fresh install starts with sound enabled.
			    soundSetting[0]=0;
				recStore=RecordStore.openRecordStore("Diwali",true);
				// An empty store means first run, and setSound appends the default, which gets
				// record ID 1 as the store's first record. RecordStore counts nested opens of the
				// same name, so setSound's open and close leave this open in place for the close
				// below.
				if(recStore.getNumRecords()<=0 )
				setSound(soundSetting,"Diwali",1,true);
			    recStore.closeRecordStore();
                // Runs after the store is closed; getSound opens it again by name.
                checkSound();

            }
           catch(Throwable t){t.printStackTrace(); System.out.println("Constructor RMS");}
          if(!bgStarted)
             {
                bgLight();

                bgStarted=true;

              try {
                  
                // The players are created but not started; a failure leaves them null, and
                // playSound then creates them on demand.
                bgPlayer   = Manager.createPlayer(new DataInputStream (getClass().getResourceAsStream("/bg.mid")), "audio/midi");
                laxmiPlayer =  Manager.createPlayer(new DataInputStream (getClass().getResourceAsStream("/laxmi.mp3")), "audio/mpeg");

                }catch (Throwable ex) {}

                // Built once; commandAction reuses it for every puja scene, setting scene and
                // calling reset each time.
                poojaScreen=new PujaCanvas(this);
             }
          }catch(Exception e){e.printStackTrace();System.out.println("error in strApp");}
    }
	public void pauseApp(){}
	public void destroyApp(boolean unconditional){}

  
     public void checkSound()
	{
		savedSound = getSound("Diwali",1);
		   
		// Sound is on when the stored byte is 0. A failed read leaves savedSound null, the comparison
		// throws, and that exception reaches the caller.
		if(savedSound[0]==0)
		soundOn=true;
		else
		soundOn=false;
	}
	

	public void drawLetters(Graphics graphic,String str,int x,int y)
		{
			str=str.toUpperCase();
            for(int i=0;i<str.length();i++)
            {
            	// The character is mapped to a glyph column as offset from 'A', so only A to Z
            	// give valid columns. The x position comes from lettersX, not x, and lettersX advances
            	// 13 pixels per character and is never reset here, so callers must set lettersX
            	// first.
            	cropImage(graphic,null,16,13,lettersX,y,str.charAt(i)-65,false);
            	 lettersX+=13;
            	
            }
            
		}
 
      /**
       * Draws one cell of a horizontal sprite strip, where cell index spans columns index*imgWidth
       * to (index+1)*imgWidth-1. Example: imgWidth 16, index 3, x 50 puts the strip's left edge at
       * 2, so its columns 48 to 63 land inside the clip at 50 to 65.
       */
      public void cropImage(Graphics graphics,Image image,int imgWidth,int imgHeight,int x,int y,int index,boolean yNextLine)
		{
			// The clip covers one cell plus two extra pixel rows, so the neighbouring cells drawn
			// by the same call stay hidden.
			graphics.setClip(x,y,imgWidth,imgHeight+2);

			graphics.drawImage(image,x-(index*imgWidth),y,0);
			// Leaves the clip at a fixed 240 by 320 area for later drawing.
			graphics.setClip(0, 0, 240, 320);
		}
 
 
   

	/**
	 * Handles Select through nested switches, first on menuState and then on the chosen row. Each
	 * row number must match the position where addToMenu appended that label. Every exception is
	 * swallowed, so a failing branch just leaves the current screen showing.
	 */
	public void commandAction(Command c, Displayable d)
	{
		try
		{
			// The menu canvas may report its own select command, and either one counts.
			if(c==selectCommand||c==menuList.listSelectCommand)
			{
				menuIndex=(byte)(menuList.selectedIndex);
			
				switch(menuState)
				{
					case 1:
					         
							 switch(menuIndex)
			                 {
			                 	case 0 :
			                 	{
			                 	   menuState=6; 
			                 	   // addToMenu copies menuIndex into selectedIndex, so here the
			                 	   // reset runs first; menuIndex is 0 in this case anyway.
			                 	   menuList.selectedIndex=0 ; 
			                 	   addToMenu() ; 
			                 	   break;
			                 	}
			                 	case 1 :
			                 	{
			                 	   menuState=2;
			                 	   // addToMenu has just set selectedIndex to the chosen main-menu
			                 	   // row, and the next line resets it so the submenu opens on its
			                 	   // first row. Example: choosing Katha, row 2, would otherwise
			                 	   // highlight Ram.
			                 	   addToMenu();
			                 	   menuList.selectedIndex = 0;
			                 	   break;
			                 	}
			                 	case 2 :
			                 	{
			                 	   menuState=3;
			                 	   addToMenu(); 
			                 	   menuList.selectedIndex =0;
			                 	   break;
			                 	}
			                 	case 3 :
			                 	{
			                 	   menuState=4;
			                 	   addToMenu(); 
			                 	   menuList.selectedIndex =0;
			                 	   break;
			                 	}
			                 	case 4 :
			                 	{ 
			                 	   showingInfo = true;
			                 	   // Only the title is cleared here; the text is whatever wrapText
			                 	   // was last given.
			                 	   infoScreen.title=""; display.setCurrent(infoScreen);
			                 	   break;
			                 	
			                 	}
			                       
			                 }break; 
			                   
			        case 2 : 
			        {
			        	
			        	switch(menuIndex)
			        	{
			        		case 0:
			        	{
			        		// Each text page sets its title and wraps its text before display,
			        		// because the screen is shared.
			        		infoScreen.title="Vaishno Devi Yatra";
			        		infoScreen.wrapText("The shrine of Mata Vaishno Devi is one of the most visited pilgrim sites in India. Situated at a height of 5,300 ft., the site is located inside a cave in a hill. Amidst the folds of the Trikuta Bhagwati hill at a height of 5,300 ft., in the state of Jammu and Kashmir (J&K). This cave temple is at a distance of 61 kms from Jammu and the last 13 kms of the way have to be negotiated on foot by the yatris, as the devotees are called. Once at the entrance to the cave, the path turns into a narrow tunnel with a cold stream named the Charan Ganga running through it. The pilgrim has to wade through this to reach the sanctum sanctorum. The holy cave shrine of Vaishno Devi is nestled in a beautiful recess of the Trikuta Mountains forming a part of the lower Himalayas. It is located 61 km north of Jammu at a height of 5,200 feet above the sea level in the state of Jammu and Kashmir. In the cave there are images of three deities viz. Mahakali, Mahalakshmi and Mahasaraswati.");        
			        		display.setCurrent(infoScreen);
			        	}break;
			        		case 1:
			        	{
			        		infoScreen.title="Amarnath Yatra";
			        		infoScreen.wrapText("The Amarnath Yatra is organised every year by the J &K Govt. during the month of Shravan (July and August); the dates however, vary every year looking at the weather conditions and according to Purnima (Raksha Bandhan) in the month of Shravan (Vikrama Samwat).Yatra to Baba Amarnath Holy Cave for which one has to trek a height of about 14,500 ft is full of thrill and joy. The feeling of divine which is always beneath ones' heart , burst out and one realizes \u2018Moksha\u2019 as one attends the Cave and perform the prayer before the Shivlinga. Surrounded by beautiful valleys, mountains, one will always feel His presence on the paradise of the earth, the memory of which hardly vanishes with time  A journey which will rediscover the nature and its love which is always inside but one has never felt.The climatic conditions are very uncertain. Rain or snowfall may take place at any time or place during the Yatra. It is to be particularly noted that abrupt changes in temperature might occur. Sunny weather may turn into rain / snow fall in a short time. The temperature may fall upto -5 degree C. For performing this Yatra, one is required to get registered. The registration is done by J &K Govt. Tourist Offices,");        
			        		display.setCurrent(infoScreen);
			        		
			        	}break;
			        		case 2:
			        	{
			        		infoScreen.title="Jagannath Yatra";
			        		infoScreen.wrapText("Ratha yatra, the Festival of Chariot: Chariots of Shri Jagannath is celebrated every year at Puri, the temple town in Orissa, on the second (dwitiya) day of shukla pakshya (waxing cycle of moon) of Ashadh Maas (3rd month in Lunar Calendar). The presiding deities of the Jagannath Temple, Puri main temple, Lord Jagannath, Lord Balabhadra and Goddess Subhadra, with the celestial wheel [Sudarshana chakra] are taken out from the temple precincts in an elaborate ritual procession to their respective chariots. The huge, colourfully decorated chariots, are drawn by multitude of devotees on the bada danda, the grand avenue to the Gundicha Temple (Gundicha - King Indradyumna's Queen), two miles away to the North.On their way back from the Gundicha Temple, the three deities stop for a while near the Mausi Maa Temple (Aunt's abode) and have an offering of the Poda Pitha, which is a special type of pancake supposed to be the Lord's favourite. After a stay for seven days, the deities return to their abode.");
			        		display.setCurrent(infoScreen);
			        		
			        	}break;
			        		
			        	}
			        	break;
			        	
			        }   
			                       
					case 3 :
					        {
					          
					          	switch(menuIndex)
			                    {
			                 		case 0:
			                 	{
			                 		
			                 		infoScreen.title="Ganesh Katha";
						    		infoScreen.wrapText("According to the legends, Goddess Parvati was taking bath. While bathing, she created an idol made of mud, named it Lord Ganesha and placed it at the entranceway. She breathed in life to the idol and hence, Lord Ganesha was born. She instructed him to act as a guard and not allow anybody inside, unless she has finished bathing. After some time, Lord Shiva, the consort of Goddess Parvati, entered home. He was very thirsty. As he was approaching Goddess Parvati to quench his thirst, he was stopped by Lord Ganesha.Stubborn Lord Ganesha didn't allow Lord Shiva to enter the premises, where Goddess Parvati was taking bath. This made Lord Shiva very angry and consequently, he beheaded Lord Ganesha. When Goddess Parvati came to know this, she became intensely angry and grew ferocious and strong enough to destruct the world. All the Gods from swarglok and Lord Shiva himself requested the highly aggressive Goddess Parvati to calm down. In order to pacify her, Lord Shiva fixed the head of an elephant onto Lord Ganesha's body. Not satisfied with it, Goddess Parvati asked that Lord Ganesha should be worshipped before all the other gods. Since then, Lord Ganesha is invoked first, before worshipping any other deity. This story makes the foundation for the celebration of Ganesha Chaturthi in different parts of India.");
			                         display.setCurrent(infoScreen);

			                 		break;
			                 	}
			                 		
			                 		case 1:
			                 	{
			                 		infoScreen.title="Shiv Katha";
			                 		infoScreen.wrapText("It is said that Brahma sat in deep meditation holding all his vital energies and from the sound of Om that he held close to his heart, emerged Shiv. He came out of Brahma\u2019s forehead.Shiv married twice, once the grand-daughter of Brahma, named Sati and also married Sati again when she was reborn as Parvati, the daughter of the King of the Himalayas, Daksha. He had two sons, Ganesha and Kartikeya.Shiv is destroyer of evil and the most feared of the gods. He is commonly depicted seated in profound thought, with a third eye in the middle of his forehead. His hair is matted and the crescent moon sits on his head. The river Ganges flows from his head. One popular myth has it that the Divine river Ganges condescended to come down to earth after being assured that Shiv the great god of the Himalayan mountains, had been pleased with a devotees penance, and had agreed to bear the impact of the falling torrents of the river by controlling it in the matted locks of his head");
			                 		display.setCurrent(infoScreen);
			                 		
			                 	
							break; 
			                 	}
			                 	case 2:
			                 	{
			                 		infoScreen.title="Ram Katha";
			                 		infoScreen.wrapText("Ram Navami is celebrated with great zeal by Hindus all over the world. It is a festival that celebrates the birth of Lord Rama. Lord Rama, the son of King Dasharath and Queen Kaushalya is regarded as the avatar (incarnation) of Lord Vishnu, one of the supreme Hindu deity. According to the old Indian epics, Ram was born after a lot of prayers and yagya (holy bonfire) and as he was born as the royal inheritor of Ayodhya, his birth day was a joyous occasion in Ayodhya. It was very much like a dream come true for Dasharath as the lack of an heir was a big trouble for him even long after his marriage.");
			                 		display.setCurrent(infoScreen);
							break;
			                 	}
			                 }
			                 break;
					}  
						
					case 4 :
					{
					   switch(menuIndex)
			           {
			                case 0:
							{
							   infoScreen.title="Karwa Chauth";
			                   infoScreen.wrapText("The fast of Karwa Chauth is kept 9 days before Diwali. It falls on the fourth day of the Kartik month by the Hindu calendar (fourth day of the waning moon or the dark fortnight). Karwa Chauth is considered one of the most important fasts observed by the married Hindu women. On this day the women pray for the welfare and long life of their husbands. It is the most important and difficult fast observed by married Hindu women. It begins before sunrise and ends only after offering prayers and worshipping the moon at night.");
			                   display.setCurrent(infoScreen);
							break;
			                }
			                case 1:
							{
							   infoScreen.title="Shaniwar";
			                   infoScreen.wrapText("Shanivar(Saturday)is dedicated to Shani Devta (Saturn).The Saturday fast keeps away all the hurdles and misfortunes.  Saturn sits in a mirror chariot, yoked with eight black horses. The recitation of Shani Chalisa is also beneficial. On this day the devotees worship Saturn idol made of iron. Black flowers, black sesame seeds (til). Horse bean (Black urada) and black clothes are used for worship. Black articles and Mustard oil are given in donation. Devotees also feed ants with whole wheat flour.");
							display.setCurrent(infoScreen);
							break;
			                }
			                case 2:
							{
							   infoScreen.title="Shukrawar";
			                   infoScreen.wrapText("This fast is observed in many forms and for many benefits. It may be observed for the propitiation of the planet Shukra (Venus), and to ensure longevity of the son, peace of mind and harmony in the family. It is also observed in the honor of goddess of white raiment's. It is a very popular fast, and is generally observed by the ladies to please goddess Santoshi Mata. Santoshi Maa is the other form of Parvati or Durga. The devotees wear white clothes on this day and eat white food, like kheer, only once at night. Sour dishes are avoided.");
			                   display.setCurrent(infoScreen);
							break;
			               }
			           }break;
					}
			
					case 6 :
					{
						// scene takes the Puja row 0 to 4 in list order: Ganesh, Krishna, Shivji,
						// Durga, Ram. If startApp has not yet built poojaScreen, this throws and
						// the catch below hides it.
						poojaScreen.scene=menuIndex;
						poojaScreen.reset();
						display.setCurrent(poojaScreen);
					}break;
				}
			}
		 else if(c==exitCommand)
			{	System.out.println("exit mai");
				// destroyApp has an empty body, so this goes straight to notifyDestroyed.
				destroyApp(true);
				notifyDestroyed();
			}
			else if(c==backCommand)
			{
				// Back returns every submenu (2, 3, 4 and 6) to the main menu; in state 1 Back has
				// been removed from the menu.
				if(menuState==2||menuState==3||menuState==4)
				{
					menuState=1;
					addToMenu();
					menuList.selectedIndex=0;	
				}
				else if(menuState==6)
				{
					menuState=1;
					addToMenu();
					menuList.selectedIndex=0;
				}
			}else if(c==okCommand)
			{ 
				// Ok comes only from the info screen, so the menu reappears in whatever state it
				// was left.
				showingInfo =false;
 				display.setCurrent(menuList);
 			}
		}catch(Exception e){}
	
		
	}

	

	/**
	 * Only x equal to 1 has an effect: it installs Select and Exit, enters state 1 and shows the
	 * main menu.
	 */
	public void setScreen(int x)
	{

	
		if(x==1)
		{ 
			menuList.setMenuCommand(selectCommand);
			menuList.setMenuCommand(exitCommand);
			menuState=1;
			addToMenu();
			display.setCurrent(menuList);
		}
	}


	/**
	 * Rebuilds the list for menuState. It clears all rows, appends labels in the order
	 * commandAction indexes them, and swaps Back and Exit. Select is added only in state 1 and
	 * stays while submenus show. Any other state leaves the list empty.
	 */
	public void addToMenu()
	{

		// Each branch sets selectedIndex from menuIndex; commandAction resets it afterwards where
		// the new list should start at row 0.
		deleteAll();
		if(menuState==1)
		{
			menuList.selectedIndex=menuIndex;
			menuList.setTitle("");
			menuList.appendItem("Puja");
			menuList.appendItem("Yatra");
			menuList.appendItem("Katha");
			menuList.appendItem("Vrata");
			menuList.appendItem("Info");
			menuList.setMenuCommand(selectCommand);
			menuList.setMenuCommand(exitCommand);
			menuList.removeCommand(backCommand);
		}
		else if(menuState==2)
		{
			menuList.setTitle("");
			menuList.selectedIndex=menuIndex;
			menuList.appendItem("VaishnoDevi");
			menuList.appendItem("Amarnath");
			menuList.appendItem("Jagannath");

			menuList.setMenuCommand(backCommand);
			menuList.removeCommand(exitCommand);
		}
		else if(menuState==3)
		{
			menuList.setTitle("");
			menuList.selectedIndex=menuIndex;
			menuList.appendItem("Ganesh");
			menuList.appendItem("Shiv");
		    menuList.appendItem("Ram");
			menuList.setMenuCommand(backCommand);
			menuList.removeCommand(exitCommand);
		}
		else if(menuState==4)
		{
			menuList.setTitle("");
			menuList.selectedIndex=menuIndex;
			menuList.appendItem("KarwaChauth");
			menuList.appendItem("Shanivar");
			menuList.appendItem("Shukrawar");

			menuList.setMenuCommand(backCommand);
			menuList.removeCommand(exitCommand);
		}
		else if(menuState==6)
		{
			menuList.setTitle("");
			menuList.selectedIndex=menuIndex;
			menuList.appendItem("Ganesh Pooja");
			menuList.appendItem("Krishna Pooja");
		    menuList.appendItem("Shivji Pooja");
		    menuList.appendItem("Durga Pooja");
		    menuList.appendItem("Ram Pooja");
			menuList.setMenuCommand(backCommand);
			menuList.removeCommand(exitCommand);
		}
	}


	/**
	 * Removes row 0 repeatedly; the count is read once into j, so the number of passes does not
	 * depend on how removeItem changes itemCount.
	 */
	public void deleteAll()
	{
		for(int i=0,j=menuList.itemCount;i<j;i++)
		menuList.removeItem(0);
	}

    /**
     * The resource is opened twice: once to count its bytes and once to read them all.
     */
    public byte[] readFromFile(String file)
	{
		// A missing resource gives a length of 0 from getLength, so the result is an empty array.
		byte[] temp=new byte[getLength(file)];

		DataInputStream dis=new DataInputStream(getClass().getResourceAsStream(file));
		try
		{
			dis.readFully(temp,0,temp.length);
			dis.close();
		}catch(Exception e){}
		return temp;
	}


	/**
	 * Counts the resource's bytes by reading one byte at a time to end of stream. A missing
	 * resource or a read error ends the count early and returns what was counted so far, 0 if
	 * nothing.
	 */
	public int getLength(String file)
	{
		int length=0;
		DataInputStream dis=new DataInputStream(getClass().getResourceAsStream(file));
		try
		{
			while(dis.read()!=-1)
				length++;
			dis.close();
		}catch(Exception e){}
		return length;
	}

	
	 public void bgLight()
	{
		// Renewed on every paint of the animated screens, so the light stays on while they run.
		display.flashBacklight(5000);
	}
	
  /**
   * Starts one looping track: 1 is the MP3 at /laxmi.mp3, 2 the MIDI at /bg.mid, and any other
   * index does nothing. Returns at once when soundOn is false or that player is already started.
   */
  public void playSound(int index)
    {

	  	try
        {
            if(!soundOn)
            return;
          switch(index)
          {
             

             case 1:
             {
                  
                  // Created here if creation in startApp failed.
                  if(laxmiPlayer==null)
                  laxmiPlayer =  Manager.createPlayer(new DataInputStream (getClass().getResourceAsStream("/laxmi.mp3")), "audio/mpeg");
                  if(laxmiPlayer.getState()==Player.STARTED)
                  return;
                  // A loop count of -1 repeats until stopped.
                  laxmiPlayer.setLoopCount(-1);
                  laxmiPlayer.start();
                 
             }
             break;

           case 2:
           {
                // Rebuilt here after stopSound has closed it and set it to null.
                if(bgPlayer==null)
                bgPlayer   = Manager.createPlayer(new DataInputStream (getClass().getResourceAsStream("/bg.mid")), "audio/midi");
                if(bgPlayer.getState()==Player.STARTED)
                return;
                bgPlayer.setLoopCount(-1);
                bgPlayer.start();
             
           }
           break;

          }
      } catch (Exception ex) {}
    }

    public void stopSound()
    {
             try
			 {
	    	  // laxmiPlayer is deallocated but kept, so it can be started again. bgPlayer is closed
	    	  // and set to null, so playSound builds a new one next time.
	    	  if(laxmiPlayer!=null)
	    	  {
			      laxmiPlayer.stop();
				  laxmiPlayer.deallocate();
	    	  }
			     if(bgPlayer!=null)
			     {
	    		     bgPlayer.stop();
	    		     bgPlayer.close();
			         bgPlayer=null;
	    	      }
	    	 System.gc();
	    	  
			 }catch(Exception e){}
    }	

    /**
     * Writes data to storeName. When newrec is true it appends a new record and ignores record_no;
     * otherwise it overwrites record record_no. The store is opened and closed around the write,
     * and any failure, such as a missing record, is swallowed.
     */
    public void setSound(byte data[],String storeName,int record_no,boolean newrec)
	{
		try
	    {
	        recStore=RecordStore.openRecordStore(storeName,true);

			if(newrec)
			recStore.addRecord(data, 0, data.length);
			else
			recStore.setRecord(record_no,data,0,data.length);

			recStore.closeRecordStore();


          	 }catch(Exception ee){}

	}

	/**
	 * Returns the record's bytes, or null if the store cannot be opened or the record is absent.
	 */
	public  byte[] getSound(String storeName,int record_num)
	{
        byte[] rec=null;
		try
		{
            recStore=RecordStore.openRecordStore(storeName,true);

			// getRecord returns its own array, so the one allocated here is replaced.
			// getRecordSize still throws first on a missing record ID, which keeps rec null.
			rec=new byte[recStore.getRecordSize(record_num)];
			rec=recStore.getRecord(record_num);
			recStore.closeRecordStore();

		}
		catch(Exception e){}
		return rec;
    }
    
     /**
      * Parses a resource of entries written as #key:value. The key stops at ':', newline or '#',
      * and the value runs to the next '#'. Keys are lowercased and trimmed, values are trimmed
      * with newlines dropped, and each byte becomes one char. Empty keys are skipped. Example:
      * "#Name:Diya\nLamp#" adds key "name" with value "DiyaLamp".
      */
     public void TextReader(String filename)
	{
		DataInputStream dis=null;
		int j=0; 
		byte x=0; 
		int offset=0; 
		String key=null, value=null; 
		try
		{
			dis=new DataInputStream(this.getClass().getResourceAsStream((filename)));
			// Each read is cast to byte so that end of stream, -1, can be compared as a byte in
			// every loop test.
			x=(byte)dis.read();
			while(x!=-1)
			{
				key="";
				value="";
				// Skips any text before the next '#'.
				while(x!=-1&&x!=(byte)'#')
				{
					x=(byte)dis.read();
				}
				while((x=(byte)dis.read())!=-1&&x!=(byte)':'&&x!=(byte)'\n'&&x!=(byte)'#')
				key+=""+(char)x;
				if(key.trim().length()>0)
				{
					// The byte that ended the key is dropped, so the value starts with the byte
					// after it.
					x=(byte)dis.read();
					while((x!=-1)&&(x!=(byte)'#'))
					{
						if(x!=(byte)'\n')
						value+=""+(char)x;
						x=(byte)dis.read();
					}
					// A repeated key is appended again, and get finds the first copy.
					keys.addElement(key.toLowerCase().trim());
					values.addElement(value.trim());
				}
			}
		}
		catch(Exception e)
		{}
		finally
		{
			try{dis.close();}
			catch(Exception e){}
		}
	}

	/**
	 * Looks up a value by lowercasing the key to match TextReader's stored form. An unknown key
	 * makes indexOf return -1 and elementAt throw, and a null key throws too; both cases return
	 * null.
	 */
	public  String get(String key)
	{
       try
		{
		   return((String)values.elementAt(keys.indexOf(key.toLowerCase())));
		}        
		catch(Exception e)
		{}
		return null;
    }
    

       	
}
