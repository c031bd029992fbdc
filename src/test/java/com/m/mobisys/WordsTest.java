/*
 * Drives Learn Words as an unregistered user; @Before starts the suite and opens the list, which
 * shows ten words a page by default. The cases compare each drawn word and field with its line in
 * /dict/wordlist0.txt through Phone.word. They read read counts, learnt marks and bookmarks back
 * from the list's labels and icon colours.
 */
package com.m.mobisys;

import static com.m.mobisys.Phone.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Before;
import org.junit.Test;

/** Learn Words, reading a word and bookmarking it, as an unregistered user. */
public class WordsTest {
	@Before
	public void learnWords() {
		start();
		menu(0);
	}

	@Test
	public void pagesThroughTheWordsInFileOrder() throws Exception {
		assertEquals("Learn Words (1-10)", title());
		for (int id = 1; id <= 10; id++) assertEquals(NOT_LEARNT, iconOf(word(id)[0] + " (Not Read)"));
		// Word 11 is not drawn, so the page holds exactly ten words.
		assertFalse(text().contains(word(11)[0]));
		command("Next");
		assertEquals("Learn Words (11-20)", title());
		assertTrue(text().startsWith(word(11)[0] + " (Not Read) "));
		command("Previous");
		assertEquals("Learn Words (1-10)", title());
		command("Previous");
		assertEquals("First Word List: You are at first Word List.", dialog());
	}

	@Test
	public void readsAWordAndSavesItsReadCountAndLearntMark() throws Exception {
		command("Show");
		String[] abandon = word(1);
		assertEquals(abandon[0] + " (Reading 1st time)", title());
		String shown = text();
		// Fields 1 to 5 of the line all appear, the last four after their labels.
		for (String part : new String[] {abandon[1], "Definition: " + abandon[2], "Synonym: " + abandon[3], "Antonym: " + abandon[4], "Example: " + abandon[5], "Mark as Learnt"})
			assertTrue(part, shown.contains(part));
		command("Shortcut Keys");
		assertEquals("Shortcut Keys: Next word - Right key, Previous word - Left key, Bookmark word - 0", dialog());
		// Ten downs move the focus to Mark as Learnt.
		down(10);
		fire();
		command("Back");
		assertEquals(LEARNT, iconOf(abandon[0] + " (Read 1 time)"));

		// Word 1 is read a second time here. RIGHT and Next each move on one word, and LEFT then
		// Previous come back through word 2, its second read, to word 1, its third.
		command("Show");
		key(Canvas.RIGHT);
		assertEquals(word(2)[0] + " (Reading 1st time)", title());
		command("Next");
		assertEquals(word(3)[0] + " (Reading 1st time)", title());
		key(Canvas.LEFT);
		command("Previous");
		assertEquals(abandon[0] + " (Reading 3rd time)", title());
		command("Previous");
		assertEquals("First Word: You are at first word in the list", dialog());
		command("Main Menu");
		menu(0);
		assertEquals(NOT_LEARNT, iconOf(word(2)[0] + " (Read 2 times)"));
		assertEquals(NOT_LEARNT, iconOf(word(3)[0] + " (Read 1 time)"));
	}

	@Test
	public void bookmarksAWordFromTheListAndFromItsView() throws Exception {
		down(1);
		command("Bookmark Word");
		assertEquals("Bookmark Added: Bookmark Added Successfully.", dialog());
		assertEquals(BOOKMARKED, iconOf(word(2)[0] + " (Not Read)"));
		command("Bookmark Word");
		assertTrue(dialog().startsWith("Already Bookmarked: "));

		// Viewing word 3 counts as one read, so its label moves from "(Not Read)" to "(Read 1
		// time)".
		down(1);
		command("Show");
		key('0');
		assertEquals("Bookmark Added: Bookmark Added Successfully.", dialog());
		key('0');
		assertEquals("Already Bookmarked: Word is bookmarked already.", dialog());
		command("Back");
		assertEquals(BOOKMARKED, iconOf(word(3)[0] + " (Read 1 time)"));
	}

	@Test
	public void eachWordOfTheSecondPageOpensWithItsOwnLine() throws Exception {
		command("Next");
		command("Show");
		for (int id = 11; id <= 20; id++) {
			String[] line = word(id);
			assertEquals(line[0] + " (Reading 1st time)", title());
			assertTrue(text().contains("Definition: " + line[2] + " Synonym: " + line[3]));
			// Next on word 20 gives Last Word, so the view stops at the end of the loaded page.
			command("Next");
		}
		assertEquals("Last Word: You are at last word in the list", dialog());
	}

	@Test
	public void unregisteredUseStopsAfterTheThirtiethWord() {
		command("Next");
		command("Next");
		command("Next");
		assertEquals("Learn Words (31-40)", title());
		command("Show");
		assertTrue(dialog().startsWith("Not Registered: "));
		command("Next");
		assertTrue(dialog().startsWith("Not Registered: "));
		// The refused Next leaves the page where it was.
		assertEquals("Learn Words (31-40)", title());
	}
}
