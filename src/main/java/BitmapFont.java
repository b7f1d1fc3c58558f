/*
 * Draws text from two glyph strip images, a normal one and a selected one, using a fixed table of
 * glyph widths. loadImages must run before any drawing: it turns the widths into each glyph's left
 * edge in the strip and loads both strips. drawString measures the text for alignment, then clips
 * to one glyph cell at a time and draws the whole strip shifted so only that glyph shows. All
 * state is static and shared by every caller.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class BitmapFont {

	/**
	 * Pixel widths of the glyphs in strip order, indexed by character code minus 33, so the
	 * entries cover codes 33 through 126.
	 */
	private static byte[] charWidths = new byte[] {
			 6, 12, 18, 15, 23, 19, 
			 7,  7,  7,  8, 17,  8, 
			11,  7, 12, 15, 14, 15, 
			14, 17, 14, 14, 15, 16, 
			15, 
			7,  9, 16, 17, 16, 
			13, 22, 18, 17, 17, 
			18, 14, 14, 18, 16, 
			12, 11, 17, 14, 19, 
			16, 20, 15, 20, 17,
			17, 17, 17, 19, 24, 
			16, 17, 17, 
			 9, 16,  8, 18, 
			18, 
			 8, 15, 14, 14, 
			14, 15, 11, 15, 
			14, 
			 7, 11, 14,  7, 
			22, 14, 16, 14, 
			14, 11, 13, 12, 
			15, 15, 20, 15, 
			16, 14, 14, 7, 
			14, 15
	};

	private static int lineHeight = 24;
	/**
	 * Left edge of each glyph in the strip, a running sum of the widths before it: 0, 6 and 18 for
	 * the first three entries.
	 */
	private static short  charOffsets[];
	private static Image  fontImages[];
	private static int spaceWidth = 4;
	private static int tabWidth  = 8;


	public static void loadImages() {
		int i;

		// calculate the offset for each char in the image text
		charOffsets = new short[charWidths.length];
		for (i = 1; i < charWidths.length ; i++) {
			charOffsets[i] = (short) (charOffsets[i - 1] + charWidths[i-1]);
		}

		// load the text images
		try {
		fontImages = new Image[2];
		
		fontImages[0] = Image.createImage("/fontstrip.png");

		
		fontImages[1] = Image.createImage("/Sel_fontstrip.png");
		}
		catch(Exception ex){
		System.out.println("---1--Sel_fontstrip.png-" + ex);
		ex.printStackTrace();
		}

	}

	static int getLineHeight() {
		return lineHeight;
	}

	private static int getCharWidth(char c) {

		// Space and tab advance the pen without drawing, and every other character outside 33..126
		// takes no width.
		if (c > ' ' && c < 127) {
			return charWidths[c - 33];
		} else if (c == ' ') {
			return spaceWidth;
		} else if (c == '\t') {
			return tabWidth;
		} else {
			return 0;
		}
	}

	static int getStringWidth(String str) {
		int width = 0;
		int i, j;

		j = str.length();

		for (i = 0; i < j ; i++) {
			width += getCharWidth(str.charAt(i));
		}

		return width;
	}

	// draws a single line from the font strip; highlight 1 uses the selected strip
	static void drawString(Graphics g, String str, int x, int y, int align, int highlight) {
		int  i, j;
		char c;
		int  xpos, ypos;
		int  charWidth;
		int  horizontalAlignment;
		int  verticalAlignment;

		horizontalAlignment = 0;
		// LEFT is tested before RIGHT and HCENTER, so combined flags resolve to left, and with no
		// flag x is taken as the left edge, as y is taken as the top.
		if ((align & Graphics.LEFT) != 0) {
			horizontalAlignment = 1;
		} else if ((align & Graphics.RIGHT) != 0) {
			horizontalAlignment = 2;
		} else if ((align & Graphics.HCENTER) != 0) {
			horizontalAlignment = 3;
		}

		verticalAlignment = 0;
		if ((align & Graphics.TOP) != 0) {
			verticalAlignment = 1;
		} else if ((align & Graphics.BOTTOM) != 0) {
			verticalAlignment = 2;
		} else if ((align & Graphics.VCENTER) != 0) {
			verticalAlignment = 3;
		}

		switch (horizontalAlignment) {
			case 2:
				x -=    getStringWidth(str);
				break;

			case 3:
				// Centering shifts left by half the measured width, so a 100-pixel string at x 180
				// starts at 130.
				x -= getStringWidth(str)/2;
				break;

			default:
				break;
		}
		

		switch (verticalAlignment) {
			case 2:
				y -= lineHeight;
				break;

			case 3:
				y -= lineHeight/2;
				break;

			default:
				break;
		}

		xpos = x;
		ypos = y;

		j = str.length();
		for (i = 0; i < j; i++) {

			charWidth = 0;
			c = str.charAt(i);

			if (c > ' ' && c < 127) {

				// Set the clip region so that only the image part we want is drawn
				g.setClip(xpos, ypos, charWidths[c - 33], lineHeight);
				switch(highlight){
				case 1 : 
				// Shifting the strip left by the glyph's offset puts that glyph's cell at xpos,
				// inside the clip.
				g.drawImage(fontImages[1],  xpos-(charOffsets[c - 33]), ypos, Graphics.TOP | Graphics.LEFT);
					break;
				default : 
				g.drawImage(fontImages[0],  xpos-(charOffsets[c - 33]), ypos, Graphics.TOP | Graphics.LEFT);
				break;
				}
				charWidth = charWidths[c - 33];

			} else {
				charWidth = getCharWidth(c);
			}
			// Advance the pointer
			xpos += charWidth;
		}

		// Reset clip limit to full view window
		g.setClip(0, 0, 360, 640);

	}

} // BitmapFont
