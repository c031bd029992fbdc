/*
 * Starts the suite and checks that the main menu lists its nine items in order under the title
 * Vocabol, once the icons are dropped.
 */
package com.m.mobisys;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class StartTest {
	@Test
	public void showsTheMainMenuForAnUnregisteredUser() {
		Phone.start();
		assertEquals("Vocabol", Phone.title());
		assertEquals(Arrays.asList("Learn Words", "Solve Questions", "Search Word", "Show Bookmarks", "Settings",
				"Get Unique Code", "Register", "About", "Exit", "Vocabol"), Phone.screen().stream().filter(s -> !s.startsWith("#")).collect(java.util.stream.Collectors.toList()));
	}
}
