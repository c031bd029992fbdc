/*
 * Drives Show Bookmarks through Phone, the emulated handset: each case starts the suite afresh,
 * bookmarks words from Learn Words or from a search, and then reads the list back from what the
 * canvas draws. A bookmarked word is drawn after an icon of the BOOKMARKED colour, "#f0c000", and
 * the form's title is the last text drawn.
 */
package com.m.mobisys;

import static com.m.mobisys.Phone.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

/** Show Bookmarks, as an unregistered user. */
public class BookmarksTest {
	@Before
	public void startApp() {
		start();
	}

	@Test
	public void showsStepsThroughAndRemovesBookmarks() throws Exception {
		menu(3);
		assertEquals("No Bookmarks: No words are bookmarked", dialog());
		// After the dialog, the main menu keeps its focus on item 3, so three ups bring it back to
		// Learn Words before fire opens it.
		up(3);
		fire();
		command("Bookmark Word");
		dialog();
		down(1);
		command("Bookmark Word");
		dialog();
		command("Back");
		menu(3);
		assertEquals("Bookmarks", title());
		assertEquals(Arrays.asList("#f0c000", word(2)[0], "#f0c000", word(1)[0], "Bookmarks"), screen());
		command("Show");
		assertEquals(word(2)[0] + " (Reading 1st time)", title());
		assertTrue(text().contains("Definition: " + word(2)[2]));
		command("Next");
		assertEquals(word(1)[0] + " (Reading 1st time)", title());
		command("Previous");
		command("Back");
		command("Remove Bookmark");
		assertEquals("Bookmark Removed: Bookmark Removed Successfully!!", dialog());
		assertEquals(Arrays.asList("#f0c000", word(1)[0], "Bookmarks"), screen());
		command("Back");
		menu(0);
		// Word 2 was read twice, once by Show and again by Previous, and with its bookmark removed
		// its icon is NOT_LEARNT.
		assertEquals(NOT_LEARNT, iconOf(word(2)[0] + " (Read 2 times)"));
		assertEquals(BOOKMARKED, iconOf(word(1)[0] + " (Read 1 time)"));
		command("Back");
		menu(3);
		command("Remove Bookmark");
		assertEquals(Arrays.asList("No Bookmarks!!", "Bookmarks"), screen());
		assertEquals(Arrays.asList("Back"), commands());
		command("Back");
		assertEquals("Vocabol", title());
		menu(3);
		assertTrue(dialog().startsWith("No Bookmarks: "));
	}

	@Test
	public void aBookmarkFromASearchOpensItsOwnWord() throws Exception {
		SearchTest.search("ac", 0);
		command("Show");
		command("Bookmark Word");
		dialog();
		command("Main Menu");
		menu(3);
		assertEquals(Arrays.asList("#f0c000", word(35)[0], "Bookmarks"), screen());
		command("Show");
		assertEquals(word(35)[0], title());
		assertTrue(text().startsWith(word(35)[1] + " Definition: " + word(35)[2]));
	}

	@Test
	public void unregisteredUseOpensNoBookmarkPastTheThirtiethWord() {
		menu(0);
		// Three Next presses go from page 1-10 to page 31-40, so the bookmarked word lies past
		// word 30.
		command("Next");
		command("Next");
		command("Next");
		command("Bookmark Word");
		dialog();
		command("Back");
		menu(3);
		command("Show");
		assertTrue(dialog().startsWith("Not Registered: "));
	}
}
