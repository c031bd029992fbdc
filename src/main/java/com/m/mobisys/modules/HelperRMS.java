/*
 * Static helpers that move words, questions, bookmarks, offsets and settings between objects and
 * MIDP record stores. Each method opens its store, does its reads or writes and closes it again.
 * Word and question records are read by consecutive record ids starting at 1, so a record id
 * doubles as a word's line and as a paging position. Offset and Settings each hold one record at
 * id 1. Exceptions are caught, and are either printed or dropped.
 */
package com.m.mobisys.modules;

import com.m.mobisys.display.UIConstants;
import com.m.mobisys.modules.data.BOOKMARK;
import com.m.mobisys.modules.data.OFFSET;
import com.m.mobisys.modules.data.QUESTION;
import com.m.mobisys.modules.data.SETTINGS;
import com.m.mobisys.modules.data.WORD;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class HelperRMS {

	/**
	 * Appends only the words from aRecOffset onward, so earlier entries already stored are not
	 * duplicated. Each new record id is written back as both record id and line; later reads by
	 * line (getWord, CheckIfInserted) therefore find the same record.
	 */
	public static void InsertWords(Vector aWord, int aRecOffset) {
		byte[] data;
		int i, id;
		WORD word;
		try {
			RecordStore rs = RecordStore.openRecordStore("SerialWordList", true);
			
			for (i = aRecOffset; i < aWord.size(); i++) {
				word = (WORD)aWord.elementAt(i);
				data = word.toByteArray();
				id = rs.addRecord(data, 0, data.length);
				word.setRecordId(id);
				word.setLine(id);
				aWord.setElementAt(word, i);
			}
			
			rs.closeRecordStore();
		} catch (RecordStoreException e) {
		} catch (IOException e) {}
	}
	
	/**
	 * Reads up to aCount consecutive record ids from aStartRecordId. The three question types select
	 * AntonymQ, AnalogyQ and SCQ; no other type selects a store.
	 */
	public static boolean FillQuestionList(Vector aQuestion, int aCount, int aStartRecordId, short aQuestionType) {
		RecordStore rs = null;
		int i;
		boolean firstTime = true;
		QUESTION question;
		byte[] data;
		
		try {
			if (aQuestionType == UIConstants.ANTONYM_QUESTION)
				rs = RecordStore.openRecordStore("AntonymQ", true);
			else if (aQuestionType == UIConstants.ANALOGY_QUESTION)
				rs = RecordStore.openRecordStore("AnalogyQ", true);
			else
			if (aQuestionType == UIConstants.SC_QUESTION)
				rs = RecordStore.openRecordStore("SCQ", true);
			
			// A start id past the last assigned id leaves nothing to read. Only a request starting
			// at 1 clears the caller's list; any other start leaves the current page as it is.
			if (aStartRecordId >= rs.getNextRecordID()) {
				if (aStartRecordId == 1) aQuestion.removeAllElements();
				rs.closeRecordStore();
				return false;
			}
			
			// The i >= 1 guard means a start of 0 or below runs no iterations. firstTime then
			// stays true and the method returns false without touching the list.
			for (i = aStartRecordId; i < (aStartRecordId + aCount) && i >= 1; i++) {
				if (firstTime) { firstTime = false; aQuestion.removeAllElements(); }
				// When a page runs past the last record, the partial page is kept but false is
				// returned. Example: 12 records, start 11, count 10 loads ids 11 and 12, then
				// returns false at i = 13.
				if (i >= rs.getNextRecordID()) { rs.closeRecordStore(); return false; }
				data = rs.getRecord(i);
				question = new QUESTION();
				question.fromByteArray(data);
				question.setRecordId(i);
				aQuestion.addElement(question);
			}
			
			rs.closeRecordStore();
		} catch (RecordStoreException e) {
			System.out.println(e.toString());
		} catch (IOException e) {
			System.out.println(e.toString());
		}
		
		// True only if the loop body ran at least once, which includes a read that threw after the
		// list was cleared.
		if (firstTime) return false;
		else return true;
	}
	
	
	/**
	 * Assumes the list's questions sit in consecutive records starting at aStartId, in list order.
	 * A record is rewritten only when its stored user answer differs from the in-memory one. The
	 * store is opened without create, so a missing store ends in a caught exception.
	 */
	public static void updateUserAnswer(Vector aQuestion, short aQuestionType, int aStartId) {
		RecordStore rs = null;
		
		QUESTION question;
		QUESTION rQuestion; 
		int i, id;
		byte[] data;
		
		try {
			if (aQuestionType == UIConstants.ANTONYM_QUESTION)
				rs = RecordStore.openRecordStore("AntonymQ", false);
			else if (aQuestionType == UIConstants.ANALOGY_QUESTION)
				rs = RecordStore.openRecordStore("AnalogyQ", false);
			else
			if (aQuestionType == UIConstants.SC_QUESTION)
				rs = RecordStore.openRecordStore("SCQ", false);
			
			id = aStartId;
			for (i = 0; i < aQuestion.size(); i++) {
				question = (QUESTION)aQuestion.elementAt(i);
				rQuestion = new QUESTION();
				data = rs.getRecord(id);
				rQuestion.fromByteArray(data);
				
				if (question.getUserAnswer() != rQuestion.getUserAnswer()) {
					data = question.toByteArray();
					rs.setRecord(id, data, 0, data.length);
				}
				
				id++;
			}
			
			rs.closeRecordStore();
		} catch (RecordStoreException e) {
			System.out.println(e.toString());
		} catch (IOException e) {
			System.out.println(e.toString());
		}
	}
		
	
	/**
	 * aStartBookmarkId is a 1-based position in enumeration order, not a record id, because
	 * deleting bookmarks leaves gaps in the ids. Example: a start of 3 skips the first two
	 * enumerated records. With no comparator, RMS defines no particular order.
	 */
	public static boolean FillBookmarkList(Vector aBookmark, int aCount, int aStartBookmarkId) {
		RecordStore rs = null;
		boolean firstTime = true;
		
		try {
			rs = RecordStore.openRecordStore("BookmarkWord", true);
			
			RecordEnumeration records = rs.enumerateRecords(null, null, false);
			int count = 0;
			int id;
			int nextId = 1;
			while (records.hasNextElement()) {
				id = records.nextRecordId();
				if (nextId < aStartBookmarkId) {
					nextId++;
					continue;	
				}
				
				// The list is cleared only once a record at or after the start position exists. A
				// start past the end therefore keeps the old page and returns false.
				if (firstTime) {firstTime = false; aBookmark.removeAllElements();}
				
				// The check comes after clearing, so a count of 0 empties the list and still
				// returns true. With count 10, the loop stops on the eleventh qualifying record.
				if (count == aCount) break;
				BOOKMARK bookmark = new BOOKMARK();
				bookmark.setRecordId(id);
				bookmark.fromByteArray(rs.getRecord(id));
				aBookmark.addElement(bookmark);
				count++;
				
			}
			
			rs.closeRecordStore();
		} catch (RecordStoreException e) {
			System.out.println(e.toString());
		} catch (IOException e) {
			System.out.println(e.toString());
		}
		if (firstTime) return false;
		return true;
}

	
	/**
	 * Stores only questions from aRecOffset onward and records each new id on its question. Unlike
	 * InsertWords, it sets no line.
	 */
	public static void InsertQuestions(Vector aQuestions, int aRecOffset, short aQuestionType) {
		byte[] data;
		int i, recId;
		QUESTION question;
		try {
			RecordStore rs = null;
			if (aQuestionType == UIConstants.ANTONYM_QUESTION)
				rs = RecordStore.openRecordStore("AntonymQ", true);
			else if (aQuestionType == UIConstants.ANALOGY_QUESTION)
				rs = RecordStore.openRecordStore("AnalogyQ", true);
			else if (aQuestionType == UIConstants.SC_QUESTION)
				rs = RecordStore.openRecordStore("SCQ", true);
			for (i = aRecOffset; i < aQuestions.size(); i++) {
				question = (QUESTION)aQuestions.elementAt(i);
				data = question.toByteArray();
				recId = rs.addRecord(data, 0, data.length);
				question.setRecordId(recId);
			}
			rs.closeRecordStore();
		} catch (RecordStoreException e) {
		} catch (IOException e) {}
	}
	
	/**
	 * Overwrites the record named by the word's record id. It opens without create, so the store
	 * must already exist.
	 */
	public static void updateWord(WORD aWord) {
		RecordStore rs = null;
		byte[] data;
		try {
			rs = RecordStore.openRecordStore("SerialWordList",false);
			data = aWord.toByteArray();
			rs.setRecord(aWord.getRecordId(), data, 0, data.length);
			rs.closeRecordStore();
		} catch (RecordStoreException e) {
			System.out.println(e.toString());
		} catch (IOException e) {
			System.out.println(e.toString());
		}
	}
	
	/**
	 * Because words are appended with consecutive ids, this value is one more than the number of
	 * records added so far. It returns 0 if the store cannot be opened.
	 */
	public static int getNextRecordId() {
		int recordId = 0;
		try {
			RecordStore rs = RecordStore.openRecordStore("SerialWordList", true);
			recordId = rs.getNextRecordID();
			rs.closeRecordStore();
		} catch (RecordStoreException e) {}
		return recordId;
	}
	
	public static void InsertBookmark(BOOKMARK aBookmark) {
		byte[] data;
		
		try {
			RecordStore rs = RecordStore.openRecordStore("BookmarkWord", true);
			
			data = aBookmark.toByteArray();
			rs.addRecord(data, 0, data.length);
			
			rs.closeRecordStore();
		} catch (RecordStoreException e) {
		} catch (IOException e) {}
	}
	
	public static boolean CheckIfInserted(int aRecordId) {
		boolean result = false;
		
		try {
			RecordStore rs = RecordStore.openRecordStore("SerialWordList", true);
			int nextId = rs.getNextRecordID();
			if (aRecordId < nextId) {
				result = true;
			}
			rs.closeRecordStore();
		} catch (RecordStoreException e) {}
		
		return result;		
	}
	
	/**
	 * Pages through SerialWordList exactly as FillQuestionList does. The one difference is that a
	 * start past the end never clears the list.
	 */
	public static boolean FillWordList(Vector aWord, int aCount, int aStartRecordId) {
		RecordStore rsWordlist = null;
		
		int i;
		boolean firstTime = true;
		WORD word;
		byte[] data;
		
		try {
			rsWordlist = RecordStore.openRecordStore("SerialWordList", true);
			if (aStartRecordId >= rsWordlist.getNextRecordID()) {	
				rsWordlist.closeRecordStore();
				return false;
			}
			
			for (i = aStartRecordId; i < (aStartRecordId + aCount) && i >= 1; i++) {
				if (firstTime) {firstTime = false; aWord.removeAllElements();}
				if (i >= rsWordlist.getNextRecordID()) {
					rsWordlist.closeRecordStore();
					return false;
				}
				 
				data = rsWordlist.getRecord(i);
				
				word = new WORD();
				word.fromByteArray(data);
				word.setRecordId(i);
				word.setLine(i);
				aWord.addElement(word);
			}
			rsWordlist.closeRecordStore();
		} catch (RecordStoreException e) {
			System.out.println(e.toString());
		} catch (IOException e) {
			System.out.println(e.toString());
		}
		if (firstTime) return false;
		return true;
	}
	
	/**
	 * Returns null if the store cannot be opened. If a later step fails, it returns a WORD that
	 * may not be filled from the record.
	 */
	public static WORD getWord(int aRecordId) {
		WORD word = null;
		
	
		try {
			RecordStore rs = RecordStore.openRecordStore("SerialWordList",false);
			word = new WORD();
			word.fromByteArray(rs.getRecord(aRecordId));
			word.setRecordId(aRecordId);
			word.setLine(aRecordId);
			
			rs.closeRecordStore();
		} catch (RecordStoreException e) {
		} catch (IOException e) {}
		return word;
	}
	
	
	/**
	 * Deletes by the record id that FillBookmarkList set on the bookmark. Bookmarks created for
	 * InsertBookmark never get their new id back.
	 */
	public static void removeBookmark(BOOKMARK aBookmark) {
		try {
			RecordStore rs = RecordStore.openRecordStore("BookmarkWord", true);
			rs.deleteRecord(aBookmark.getRecordId());
			rs.closeRecordStore();
		} catch (RecordStoreException e) {}
	}
	
	
	/**
	 * listRecordStores returns null when the suite owns no stores. Names must match exactly,
	 * including case.
	 */
	public static boolean checkRecordStore(String aRS) {
		int i;
		String[] recordStores = RecordStore.listRecordStores();
		if (recordStores != null) {
			for (i = 0; i < recordStores.length; i++) {
				if (recordStores[i].compareTo(aRS) == 0) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * OFFSET keeps static state: it is filled from record 1 when the Offset store exists, and
	 * reset otherwise. An existing but empty store leaves OFFSET as it is.
	 */
	public static void loadOffsets() {
		boolean found = checkRecordStore("Offset");
		
		if (found) {
			try {
				byte[] data;
				RecordStore rs = RecordStore.openRecordStore("Offset", false);
				if (rs.getNextRecordID() > 1) {
					data = rs.getRecord(1);
					OFFSET.fromByteArray(data);
				}
				rs.closeRecordStore();
			} catch (RecordStoreException e) {
			} catch (IOException e) {
			}
		} else
			OFFSET.reset();
	}
	
	public static void InsertOffset() {
			try {
				byte[] off;
				
				off = OFFSET.toByteArray();
				
				RecordStore rs = RecordStore.openRecordStore("Offset", true);
				// A next id above 1 means record 1 has already been added, so it is replaced
				// rather than added a second time.
				if (rs.getNextRecordID() > 1) {
					rs.setRecord(1, off, 0, off.length);
				} else
					rs.addRecord(off, 0, off.length);
				rs.closeRecordStore();
			} catch (RecordStoreException e) {
			} catch (IOException e) {
				System.out.println(e.getMessage());
				e.printStackTrace();
			}
	}
	
	/**
	 * Uses the same single-record pattern as InsertOffset, keeping the settings in record 1.
	 */
	public static void storeSettings(SETTINGS aSettings) {
		try {
			RecordStore rs = RecordStore.openRecordStore("Settings", true);
			
			if (rs.getNextRecordID() > 1) {
				byte[] data;
				data = aSettings.toByteArray();
				rs.setRecord(1, data, 0, data.length);
			}
			else {
				byte[] data;
				data = aSettings.toByteArray();
				rs.addRecord(data, 0, data.length);
			}
			rs.closeRecordStore();
		} catch (RecordStoreException e) {
			System.out.println(e.toString());
		} catch (IOException e) {
			System.out.println(e.toString());
		}
	}
	
	/**
	 * Opens without create. An empty store leaves aSettings unchanged.
	 */
	public static void loadSettings(SETTINGS aSettings) {
		try {
			byte[] data;
			RecordStore rs = RecordStore.openRecordStore("Settings", false);
			
			if (rs.getNextRecordID() > 1) {
				data = rs.getRecord(1);
				aSettings.fromByteArray(data);
			}
			rs.closeRecordStore();
		} catch (RecordStoreException e) {
			System.out.println(e.toString());
		} catch (IOException e) {
			System.out.println(e.toString());
		}
	}
}
