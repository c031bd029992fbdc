/*
 * Reads each /index/<letter>.dat present as records of a UTF word, a long byte offset and an int
 * id, up to the UTF string "null", and checks each record against the word lists.
 */
package com.m.mobisys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.InputStream;

import org.junit.Test;

/** The search index agrees with the word lists, so a search result always opens its own word. */
public class ResourcesTest {
	@Test
	public void everyIndexEntryPointsAtTheLineOfItsOwnWord() throws Exception {
		int entries = 0;
		for (char letter = 'a'; letter <= 'z'; letter++) {
			InputStream index = getClass().getResourceAsStream("/index/" + letter + ".dat");
			if (index == null) continue;
			DataInputStream in = new DataInputStream(index);
			for (String word = in.readUTF(); !word.equals("null"); word = in.readUTF(), entries++) {
				long offset = in.readLong();
				int id = in.readInt();
				// Each list file holds 200 ids: id 35 opens wordlist0.txt, and id 250 would open
				// wordlist1.txt.
				InputStream list = getClass().getResourceAsStream("/dict/wordlist" + id / 200 + ".txt");
				list.skip(offset);
				// The byte after the word must be "/", so the offset falls where that word's line
				// starts.
				byte[] line = new byte[word.length() + 1];
				list.read(line);
				assertEquals(word + "/", new String(line, "US-ASCII"));
				assertEquals(word, Phone.word(id)[0]);
				assertTrue(word, word.charAt(0) == letter);
			}
		}
		assertEquals(131, entries);
	}
}
