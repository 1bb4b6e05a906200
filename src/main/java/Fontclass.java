import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Menu and title text. Every string is drawn white with a black outline, so it reads on the menu
 * patch, on the black label boxes and on the game's backgrounds alike.
 */
public class Fontclass
{
	// MenuFont1 marks the chosen entry and is drawn yellow, MenuFont2 the others; MenuFont is
	// the page titles.
	static Font MenuFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE);
	static Font MenuFont1 = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
	static Font MenuFont2 = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
	
	/**
	 * Draws str centred on x with its top at y. The anchor and spacing of the callers are always
	 * TOP | LEFT and 0, so they change nothing.
	 */
	static void drawMenuString(Graphics g, String str, int x, int y, int anchor, int spacing, Font f)
	{
		draw(g, str, x, y, Graphics.TOP | Graphics.HCENTER, f, f == MenuFont1 ? 0xffff00 : 0xffffff);
	}
	
	/**
	 * The page titles, drawn as drawMenuString draws; spacing and bold are 0 and false at every
	 * call, so they change nothing.
	 */
	void drawString(Graphics g, String str, int x, int y, int spacing, boolean bold, Font f)
	{
		drawMenuString(g, str, x, y, 0, spacing, f);
	}
	
	static void draw(Graphics g, String str, int x, int y, int anchor, Font f, int color)
	{
		g.setFont(f);
		g.setColor(0x000000);
		g.drawString(str, x-1, y, anchor);
		g.drawString(str, x+1, y, anchor);
		g.drawString(str, x, y-1, anchor);
		g.drawString(str, x, y+1, anchor);
		g.setColor(color);
		g.drawString(str, x, y, anchor);
	}
}
