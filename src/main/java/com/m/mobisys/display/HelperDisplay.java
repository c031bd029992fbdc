/*
 * Holds shared LWUIT display state and helpers: one static Form with a painted background, icon
 * images loaded on demand, two fonts, and a factory for read-only text areas. ScreenController
 * calls getForm to build the form that its screens reuse, and destroy to empty it before the next
 * screen is added. initImages loads an image only while its field is still null, so calling it
 * again reloads nothing already loaded. getTextArea sets a text area's height by splitting its
 * text into lines that fit the form's inner width.
 */
package com.m.mobisys.display;

import com.m.mobisys.apps.HelperApp;
import com.sun.lwuit.Font;
import com.sun.lwuit.Form;
import com.sun.lwuit.Graphics;
import com.sun.lwuit.Image;
import com.sun.lwuit.Painter;
import com.sun.lwuit.TextArea;
import com.sun.lwuit.geom.Rectangle;
import com.sun.lwuit.plaf.Border;
import com.sun.lwuit.plaf.Style;
import com.sun.lwuit.plaf.UIManager;

import java.io.IOException;
import java.util.Hashtable;

public class HelperDisplay
{
	/**
	 * The background painter reads this static field each time it paints, so it always draws
	 * against whichever form getForm created last.
	 */
	public static Form form = null;
	
	/**
	 * Colour painted around the content panel and used as the selection colour; LAYOUT_BORDER is
	 * the inset in pixels on each side, so the panel is the form width minus 8.
	 */
	public static int COLOR_LAYOUT_BG = 0x85bae4;
	public static int LAYOUT_BORDER = 4;
	
	public static Image sadImage = null;
	public static Image happyImage = null;
	public static Image noAnswer = null;
	public static Image correctAnswer = null;
	public static Image incorrectAnswer = null;
	public static Image bookmarkImage = null;
	public static Image antonymImage = null;
	public static Image analogyImage = null;
	public static Image SCImage = null;
	public static Image searchImage = null;
	public static Image smallLogoImage = null;

	public static Font normalFont = Font.getDefaultFont();
	public static Font boldFont = Font.createSystemFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
	
	/**
	 * Loading stops at the first image that throws, so images after it stay null until a later
	 * call succeeds; the error is only printed.
	 */
	public static void initImages()
	{
		try
		{
			if (sadImage == null)
				sadImage = Image.createImage("/sad.png");
			if (happyImage == null)
				happyImage = Image.createImage("/happy.png");
			if (bookmarkImage == null)
				bookmarkImage = Image.createImage("/bookmark.png");
			if (noAnswer == null)
				noAnswer = Image.createImage("/no_answer.png");
			if (correctAnswer == null)
				correctAnswer = Image.createImage("/correct_answer.png");
			if (incorrectAnswer == null)
				incorrectAnswer = Image.createImage("/incorrect_answer.png");
			if (analogyImage == null)
				analogyImage = Image.createImage("/analogy.png");
			if (antonymImage == null)
				antonymImage = Image.createImage("/antonym.png");
			if (SCImage == null)
				SCImage = Image.createImage("/sentencecompletion.png");
			if (smallLogoImage == null)
				smallLogoImage = Image.createImage("/logo-small.png");
		}
		catch (IOException io)
		{
			System.out.println(io.toString());
		}
	}

	/**
	 * Creates a new Form on every call and replaces the static field; the theme properties go to
	 * the global UIManager, so they affect every component, not only this form.
	 */
	public static Form getForm()
	{
		form = new Form("VOCABOL");
		
		Painter painter = new Painter()
		{
			public void paint(Graphics g, Rectangle rect)
			{
				// Title and menu get a round border again on every paint, before any drawing.
				Style titleStyle = form.getTitleStyle();
				Border b = Border.createRoundBorder(10, 10);
				titleStyle.setBorder(b);
				form.setTitleStyle(titleStyle);
				
				form.setMenuStyle(titleStyle);
				
				// Fills the whole area with the layout blue, then draws a white rounded panel
				// outlined in black at the content pane's y and height; on a 240-pixel-wide form
				// the panel runs from x 4 to x 236.
				g.setColor(COLOR_LAYOUT_BG);
				g.fillRect(rect.getX(), rect.getY(), rect.getSize().getWidth(), rect.getSize().getHeight());
				
				g.setColor(0xffffff);
				g.fillRoundRect(LAYOUT_BORDER, form.getContentPane().getY(), rect.getSize().getWidth()-(2*LAYOUT_BORDER), form.getContentPane().getHeight(),10,10);		
				
				g.setColor(0x000000);
				g.drawRoundRect(LAYOUT_BORDER, form.getContentPane().getY(), rect.getSize().getWidth()-(2*LAYOUT_BORDER), form.getContentPane().getHeight(),10,10);
			}
		};

		// set the style to transparent so the painter will actually be visible
		Style st = new Style();
		st.setBgTransparency(100);
		st.setBgPainter(painter);
		form.setStyle(st);
		
		// Colours are hex strings without a prefix: black text on the layout blue for selections,
		// blue title text.
		Hashtable themeProps = new Hashtable();
		themeProps.put("fgSelectionColor", "0");
		themeProps.put("bgSelectionColor", "85bae4");
		themeProps.put("Title.fgColor", "0000ff");
		
		UIManager.getInstance().setThemeProps(themeProps);
		return form;
	}
	
	/**
	 * Removes every command and component so the same form can be refilled for the next screen; a
	 * null form is ignored.
	 */
	public static void destroy(Form frm)
	{
		if (frm != null)
		{
			frm.removeAllCommands();
			frm.removeAll();
		}
	}
	
	public static TextArea getTextArea(String text, Form screen, final KeyPressedListener listener)
	{
		// Each key press goes to the listener first and then to the normal TextArea handling; the
		// listener must not be null or a key press throws.
		TextArea textArea = new TextArea(text)
		{
			public void keyPressed(int keyCode)
			{
				listener.keyPressed(keyCode);
				super.keyPressed(keyCode);
			}
		};

		// One row per line returned by splitting the text at the inner width less 2 pixels in
		// normalFont, so the area is tall enough for every line.
		String[] lines = HelperApp.splitToLines(text, screen.getWidth() - (2*LAYOUT_BORDER)-2, HelperDisplay.normalFont);
		textArea.setRows(lines.length);

		textArea.setBorderPainted(false);
		textArea.setEditable(false);
		
		textArea.setWidth(screen.getWidth() - (2*LAYOUT_BORDER));
		
		return textArea;
	}

}
