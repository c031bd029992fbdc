/*
 * Drives Solve Questions as an unregistered user; @Before starts the suite and opens the Question
 * Type screen, which draws its three types each after an icon. The cases page through the Antonym
 * question list, answer questions and read the answers back as icon colours, and check which types
 * and pages stay refused.
 */
package com.m.mobisys;

import static com.m.mobisys.Phone.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.lcdui.Canvas;

import org.junit.Before;
import org.junit.Test;

/** Solve Questions and answering them, as an unregistered user. */
public class QuestionsTest {
	@Before
	public void solveQuestions() {
		start();
		menu(1);
	}

	@Test
	public void pagesThroughTheAntonymQuestions() {
		// The first six items drawn are three icons and three names, and dropping the "#" entries
		// leaves the names.
		assertEquals(Arrays.asList("Antonym", "Analogy", "Sentence Completion"), screen().subList(0, 6).stream().filter(s -> !s.startsWith("#")).collect(java.util.stream.Collectors.toList()));
		command("Ok");
		assertEquals("Antonym Question", title());
		for (int i = 1; i <= 10; i++) assertEquals(UNANSWERED, iconOf("Question " + i));
		command("Next");
		// Index 0 is the first question's icon and index 1 is its label, so this reads the page's
		// first question.
		assertEquals("Question 11", screen().get(1));
		command("Previous");
		assertEquals("Question 1", screen().get(1));
		command("Previous");
		assertEquals("First question List: You are at first question List.", dialog());
		command("Back");
		assertEquals("Question Type", title());
	}

	@Test
	public void answersAQuestionAndKeepsTheAnswers() {
		fire();
		fire();
		assertTrue(text().startsWith("Choose the word most nearly opposite in meaning to ABUNDANT. scarce plentiful ample rich "));
		down(1);
		fire();
		command("Next");
		assertTrue(text().contains("ACCELERATE."));
		down(1);
		fire();
		// RIGHT goes on to question 3, and two LEFTs come back to question 1, whose answer the
		// dialog then gives.
		key(Canvas.RIGHT);
		key(Canvas.LEFT);
		key(Canvas.LEFT);
		command("Show Answer");
		assertEquals("Answer: The correct answer is option 1", dialog());
		key('0');
		assertEquals("Answer: The correct answer is option 1", dialog());
		command("Shortcut Keys");
		assertEquals("Shortcut Keys: Next question - Right key, Previous question - Left key, Show Answer - 0", dialog());
		command("Back");
		assertEquals(CORRECT, iconOf("Question 1"));
		assertEquals(INCORRECT, iconOf("Question 2"));
		assertEquals(UNANSWERED, iconOf("Question 3"));

		// Leaving to Question Type and reopening Antonym shows that the answers are kept. After
		// Mark Unsolved, question 1 shows UNANSWERED at once, and question 2 does so once the list
		// is reopened.
		command("Back");
		fire();
		assertEquals(CORRECT, iconOf("Question 1"));
		command("Next");
		command("Previous");
		assertEquals(INCORRECT, iconOf("Question 2"));
		command("Mark Unsolved");
		assertEquals(UNANSWERED, iconOf("Question 1"));
		command("Back");
		fire();
		assertEquals(UNANSWERED, iconOf("Question 2"));
	}

	@Test
	public void unregisteredUseKeepsToTheFirstAntonymQuestions() {
		down(1);
		command("Ok");
		assertTrue(dialog().startsWith("Not Registered: "));
		down(1);
		fire();
		assertTrue(dialog().startsWith("Not Registered: "));
		// Back on Antonym, three Next presses reach page 31-40, and a fourth is refused.
		up(2);
		fire();
		command("Next");
		command("Next");
		command("Next");
		assertEquals("Question 31", screen().get(1));
		command("Next");
		assertTrue(dialog().startsWith("Not Registered: "));
	}
}
