/*
 * Drives Search Word: the search helper fills the form's text field, picks one of the three search
 * types and presses Ok. The cases then read the results back as drawn texts that end with the
 * title.
 */
package com.m.mobisys;

import static com.m.mobisys.Phone.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** Search Word, as an unregistered user. */
public class SearchTest {
	@Before
	public void startApp() {
		start();
	}

	/** Types text into the search form's field, picks the search type (0 to 2) and presses Ok. */
	static void search(String text, int type) {
		menu(2);
		fire();
		type(text);
		// From the text field, down(1) reaches All Words, so type 0, 1 or 2 lands on All Words,
		// History or Not Learned; type 1, for example, gives down(2).
		down(1 + type);
		fire();
		command("Ok");
	}

	static List<String> words(int from, int to) throws Exception {
		List<String> words = new ArrayList<>();
		for (int id = from; id <= to; id++) words.add(word(id)[0]);
		return words;
	}

	@Test
	public void findsEveryWordBeginningWithTheTextAndOpensEach() throws Exception {
		search("Ab", 0);
		assertEquals("Search Word", title());
		List<String> found = screen();
		// "Ab" yields words 1 to 34 in file order, and the last item drawn is the title.
		assertEquals(words(1, 34), found.subList(0, found.size() - 1));
		command("Show");
		String[] abandon = word(1);
		assertEquals(abandon[0], title());
		assertTrue(text().startsWith(abandon[1] + " Definition: " + abandon[2] + " Synonym: " + abandon[3]));
		command("Next");
		assertEquals(word(2)[0], title());
		command("Previous");
		command("Bookmark Word");
		assertEquals("Bookmark Added: Bookmark Added Successfully.", dialog());
		command("Back");
		assertEquals("Search Word", title());
		command("Back");
		assertEquals("Enter Search Word: All Words History Not Learned Words Search Word ", text());
	}

	@Test
	public void historyAndNotLearnedKeepToTheLoadedWords() throws Exception {
		menu(0);
		command("Show");
		// Ten downs reach Mark as Learnt, so word 1 is learnt before the searches.
		down(10);
		fire();
		command("Back");
		command("Back");
		search("ab", 1);
		// History lists words 1 to 10, the page that Learn Words loaded, which makes 11 items with
		// the title. Not Learned drops the learnt word 1 and leaves words 2 to 10.
		assertEquals(words(1, 10), screen().subList(0, 10));
		assertEquals(11, screen().size());
		command("Show");
		assertEquals(word(1)[0] + " (Reading 2nd time)", title());
		command("Main Menu");
		search("ab", 2);
		assertEquals(words(2, 10), screen().subList(0, 9));
		assertEquals(10, screen().size());
	}

	@Test
	public void refusesAnEmptyAnUnknownAndAnUnregisteredSearch() {
		menu(2);
		command("Ok");
		assertEquals("Enter Word: Please enter word to be search.", dialog());
		fire();
		type("abzz");
		command("Ok");
		assertEquals("No such Word: Sorry cannot find the required word.", dialog());
		fire();
		type("be");
		command("Ok");
		assertTrue(dialog().startsWith("Not Registered: "));
	}
}
