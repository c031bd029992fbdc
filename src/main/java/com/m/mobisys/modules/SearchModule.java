/*
 * Finds dictionary words that start with a given prefix by scanning a per-letter index resource,
 * and keeps three parallel lists of word, byte offset and line. loadWordAtIndex then reads that
 * word's line from a dictionary text resource at the stored offset and merges it into any saved
 * WORD record. searchWord must run first, since it fills the lists that the other methods read.
 */
package com.m.mobisys.modules;

import com.m.mobisys.apps.CommonData;
import com.m.mobisys.apps.HelperFileIO;
import com.m.mobisys.display.UIConstants;
import com.m.mobisys.modules.data.WORD;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public class SearchModule {
	/**
	 * searchWord, searchOffset and searchLine always grow together, so one index addresses the
	 * same entry in all three.
	 */
	private Vector searchWord = null; 
	private Vector searchOffset = null;
	private Vector searchLine = null;
	private String searchText = null;
	/**
	 * Set by searchWord and read by fromByteArray to choose the filter.
	 */
	private short type;
	
	/* Constructor */
	public SearchModule() {
		searchWord = new Vector();
		searchOffset = new Vector();
		searchLine = new Vector();
	}
	
	/**
	 * The index file is chosen by the first lowercase character, so empty text throws. SEARCH_TYPE_ALL
	 * keeps every prefix match, SEARCH_TYPE_HISTORY keeps inserted lines only, and
	 * SEARCH_TYPE_NOT_LEARNED keeps inserted lines with status 0.
	 */
	public boolean searchWord(String aSearchText,short aType) {
		boolean result = true;
		type = aType;
		searchText = aSearchText;
		// The index file is picked by the lowercased first character. Example: "Apple" opens
		// /index/a.dat.
		String f = "/index/" + (searchText.toLowerCase()).charAt(0) + ".dat";
		InputStream is = getClass().getResourceAsStream(f);
		
		byte[] buffer = new byte[1024];
		boolean done = false;
		int bytesRead = 0, temp;
		
		
		// first pass only measures the resource length
		while (!done) {
			try {
				buffer = null;
				buffer = new byte[HelperFileIO.CHUNK_SIZE];
				if((temp = is.read(buffer)) == -1)
				{
					done = true;
					is.close();
				}
				else{
					bytesRead += temp;
				}
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
		
		is = getClass().getResourceAsStream(f);
		buffer = null;
		buffer = new byte[bytesRead];
		try {
			// The buffer has exactly the measured length and is read until full.
			HelperFileIO.read(is, buffer);
			is.close();
			fromByteArray(buffer,aSearchText);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		// Also false when reading or parsing the index failed before any match was added.
		if(searchWord.size() == 0)
			result = false;
		return result;
	}
	
	/**
	 * Each index record is a UTF word, a long offset and an int line. Reading stops after a record
	 * whose word is "null" in any case, and that record is never matched. If the data ends before
	 * such a record, readUTF throws an EOFException, which goes to the caller. Every filter
	 * matches the prefix case-insensitively.
	 */
	private void fromByteArray(byte [] aBuffer,String aSearchText) throws IOException {
		ByteArrayInputStream bin = new ByteArrayInputStream(aBuffer);
		DataInputStream din = new DataInputStream(bin);
		
		searchWord.removeAllElements();
		searchOffset.removeAllElements();
		searchLine.removeAllElements();
		String word = "";
		long offset = 0;
		int line = 0;
		while (word.toLowerCase().compareTo("null") != 0) {
			word = din.readUTF();
			offset = din.readLong();
			line = din.readInt();
			
			if (type == UIConstants.SEARCH_TYPE_ALL) {
				if ((word.toLowerCase().compareTo("null") != 0) && word.toLowerCase().startsWith(aSearchText.toLowerCase())) {
					searchWord.addElement(word);
					searchOffset.addElement(new Long(offset));
					searchLine.addElement(new Integer(line));
				}
			} else if (type == UIConstants.SEARCH_TYPE_HISTORY) {
				// CheckIfInserted opens the word store again for each candidate, so history
				// searches cost one store open per prefix match.
				if (HelperRMS.CheckIfInserted(line) && (word.toLowerCase().compareTo("null") != 0) && word.toLowerCase().startsWith(aSearchText.toLowerCase())) {
					searchWord.addElement(word);
					searchOffset.addElement(new Long(offset));
					searchLine.addElement(new Integer(line));
				}
			}
			else if (type == UIConstants.SEARCH_TYPE_NOT_LEARNED) {
				if (HelperRMS.CheckIfInserted(line) && (word.toLowerCase().compareTo("null") != 0) && word.toLowerCase().startsWith(aSearchText.toLowerCase())) {
					// Keeps only matches whose saved record has status 0.
					WORD w = HelperRMS.getWord(line);
					if (w.getStatus() == 0) {
						searchWord.addElement(word);
						searchOffset.addElement(new Long(offset));
						searchLine.addElement(new Integer(line));
					}
				}
			}
		} 
	}
	
	public int getCount() {
		return searchWord.size();
	}
	
	public String getSearchText() {
		return searchText;
	}
	
	public String getSearchWordAtIndex(int aIndex) {
		return (String)searchWord.elementAt(aIndex);
	}
	
	/**
	 * The line chooses the text file as line / CommonData.FILE_COUNT. The id stays -1 when no
	 * record exists for the line. Up to 1024 bytes are read from the stored offset, and the text
	 * is cut at the first newline.
	 */
	public WORD loadWordAtIndex(int aIndex) { 
		WORD word = null;
		int id = -1;
		Integer iLine = (Integer)searchLine.elementAt(aIndex);
		int line = iLine.intValue();
		
		if (HelperRMS.CheckIfInserted(line)) {
			word = HelperRMS.getWord(line);
			id = word.getRecordId();
		}
		
		int n = line / CommonData.FILE_COUNT;
		InputStream is = getClass().getResourceAsStream("/dict/wordlist" + n + ".txt");
		String chunk = null;
		String eol = new String("\n");
		byte[] buffer = new byte[1024];
		Long lOff = (Long)searchOffset.elementAt(aIndex);
		long offset = lOff.longValue();
		try {
			HelperFileIO.skip(is, offset);
		
			HelperFileIO.read(is, buffer);
			is.close();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		// Decodes with the platform's default encoding.
		chunk = new String(buffer);
		int end = chunk.indexOf(eol,0);
		String temp = chunk.substring(0,end); 
		if (word == null)
			word = new WORD();
		parseWordArray(temp,word);
		word.setOffset(offset);
		word.setRecordId(id);
		word.setLine(line);
		
		return word;
	}
	
	/**
	 * Reads six slash-terminated fields in order: word, type, definition, synonym, antonym and
	 * example. Any text after the sixth slash is ignored.
	 */
	private void parseWordArray(String aWord, WORD word) {
		int end = 0;
		String delimiter = "/";
		word.setWord(aWord.substring(0, end = aWord.indexOf(delimiter)));
		aWord = aWord.substring(end + 1);
		word.setType(aWord.substring(0, end = aWord.indexOf(delimiter)));
		aWord = aWord.substring(end + 1);
		word.setDefinition(aWord.substring(0, end = aWord.indexOf(delimiter)));
		aWord = aWord.substring(end + 1);
		word.setSynonym(aWord.substring(0, end = aWord.indexOf(delimiter)));
		aWord = aWord.substring(end + 1);
		word.setAntonym(aWord.substring(0, end = aWord.indexOf(delimiter)));
		aWord = aWord.substring(end + 1);
		word.setExample(aWord.substring(0, end = aWord.indexOf(delimiter)));
	}
	
	public void updateStatus() {
	}
	
}
