import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Help and score text, drawn outlined like the menu text.
 */
public class MyFont
{
	static Font HelpFont1 = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	static Font HelpFont3 = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
	
	/**
	 * align 0 starts str at x, any other value centres it on x. The text's top is 3 px above y,
	 * so labels drawn at H-10 fill the 13 px boxes at H-13.
	 */
	static void drawHelpString(Graphics g, String str, int x, int y, int align, Font f)
	{
		Fontclass.draw(g, str, x, y-3, Graphics.TOP | (align == 0 ? Graphics.LEFT : Graphics.HCENTER), f, 0xffffff);
	}
}
