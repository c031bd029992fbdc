/*
 * Drives Settings, About and Exit. The settings helper presses controls by position and saves, and
 * the cases then open Learn Words to see the list count and the shown fields change. After Exit,
 * restart reopens the suite on the same in-memory stores to check what was kept.
 */
package com.m.mobisys;

import static com.m.mobisys.Phone.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Before;
import org.junit.Test;

/** Settings, About and Exit; what is saved outlives Exit and a new start. */
public class SettingsTest {
	@Before
	public void startApp() {
		start();
	}

	/** In Settings: from the focused "10", the List Count buttons are 0 to 3 steps down, the check boxes 4 to 8. */
	static void settings(int listCount, int... checkBoxes) {
		menu(4);
		down(listCount);
		fire();
		for (int box : checkBoxes) {
			// Each move is relative to the last control pressed: settings(1, 4, 8) goes 1 down for
			// "20", then 3 more for Definition, then 4 more for Show Read Count.
			down(box - listCount);
			fire();
			listCount = box;
		}
		command("Save");
		assertEquals("Saved: Saved Successfully!!", dialog());
		command("Back");
	}

	@Test
	public void savedSettingsTakeEffectAtOnce() throws Exception {
		menu(4);
		assertEquals("Settings", title());
		assertEquals("List Count 10 20 30 50 Show in Read Mode Definition Synonym Antonym Example Show Read Count Settings ", text());
		command("Back");
		settings(1, 4, 8);
		menu(0);
		assertEquals("Learn Words (1-20)", title());
		// Twenty words, each drawn as an icon and then its text, put the twentieth word's text at
		// index 39.
		assertEquals(word(20)[0], screen().get(39));
		command("Show");
		assertEquals(word(1)[0], title());
		assertFalse(text().contains("Definition:"));
		assertTrue(text().contains("Synonym: " + word(1)[3]));

		command("Main Menu");
		// Definition stays off from the earlier save, so with Synonym, Antonym and Example also
		// toggled off, the view draws only field 1, Mark as Learnt and the word as its title.
		settings(1, 5, 6, 7);
		menu(0);
		command("Show");
		assertEquals(word(1)[1] + " Mark as Learnt " + word(1)[0] + " ", text());
		command("Next");
		assertEquals(word(2)[1] + " Mark as Learnt " + word(2)[0] + " ", text());
	}

	@Test
	public void aboutShowsTheAppAndItsMaker() {
		menu(7);
		assertEquals("About Vocabol", title());
		assertEquals("Vocabol v2.0 www.vendor.example info@vendor.example +10000000000 About Vocabol ", text());
		assertEquals("#2060c0", screen().get(1));
		command("Ok");
		assertEquals("Vocabol", title());
	}

	@Test
	public void exitKeepsSettingsWordsAnswersAndReadingPlace() throws Exception {
		settings(3, 4);
		menu(0);
		command("Bookmark Word");
		dialog();
		command("Back");
		menu(1);
		fire();
		fire();
		down(1);
		fire();
		command("Back");
		command("Back");
		command("Back");
		// Item 8 is Exit, and the launcher's List replaces the canvas.
		menu(8);
		assertFalse(current() instanceof Canvas);

		restart();
		menu(0);
		assertEquals("Learn Words (1-50)", title());
		assertEquals(BOOKMARKED, iconOf(word(1)[0] + " (Not Read)"));
		command("Next");
		assertEquals("Learn Words (51-100)", title());
		assertEquals(word(51)[0] + " (Not Read)", screen().get(1));
		command("Previous");
		command("Show");
		assertFalse(text().contains("Definition:"));
		command("Main Menu");
		menu(1);
		fire();
		assertEquals(CORRECT, iconOf("Question 1"));
	}
}
