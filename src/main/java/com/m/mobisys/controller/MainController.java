/*
 * Routes screen requests to five data modules and tops up word and question lists from bundled
 * text files when stored records run short. Each Fill method first asks its module. If that fails,
 * it works out how many entries are missing, reads them from the file at the position kept in
 * OFFSET, saves the new position and hands the lines to the module. Start ids and the list count
 * live in the SETTINGS object, which storeSettings saves and loadSettings restores.
 */
package com.m.mobisys.controller;

import com.m.mobisys.apps.CommonData;
import com.m.mobisys.apps.HelperFileIO;
import com.m.mobisys.apps.Vocabol;
import com.m.mobisys.display.ScreenController;
import com.m.mobisys.display.UIConstants;
import com.m.mobisys.modules.BookmarkModule;
import com.m.mobisys.modules.HelperRMS;
import com.m.mobisys.modules.QuestionModule;
import com.m.mobisys.modules.SearchModule;
import com.m.mobisys.modules.SettingsModule;
import com.m.mobisys.modules.WordsModule;
import com.m.mobisys.modules.data.BOOKMARK;
import com.m.mobisys.modules.data.OFFSET;
import com.m.mobisys.modules.data.QUESTION;
import com.m.mobisys.modules.data.SETTINGS;
import com.m.mobisys.modules.data.WORD;

//com.m.mobisys.controller.MainController: Main controller called by ScreenController
public class MainController implements IMainController {
	private ScreenController screenController = null;
	private WordsModule wordsModule = null;
	private QuestionModule questionModule = null;
	private SettingsModule settingsModule = null;
	private BookmarkModule bookmarkModule = null;
	private SearchModule searchModule = null;
	
	/**
	 * Settings are not loaded here; loadSettings reads them and pushes the list count into the
	 * modules.
	 */
	public MainController(ScreenController aScrController) {
		screenController = aScrController;
		
		wordsModule = new WordsModule();
		questionModule = new QuestionModule();
		settingsModule = new SettingsModule();
		bookmarkModule = new BookmarkModule();
		searchModule = new SearchModule();
	}
	
	public WORD getWordAtIndex(int aIndex, boolean aParse) {
		return wordsModule.getWordAtIndex(aIndex, aParse);
	}
	
	public QUESTION getQuestionAtIndex(int aIndex) {
		return questionModule.getQuestionAtIndex(aIndex);
	}
	
	public boolean FillWordList(int aStartRecordId) {
		boolean result = wordsModule.FillWordList(aStartRecordId);
		
		String[] wordArray = null;
		long[] offsetArray = null;
		
		if(result == false) {
			int count = 0;
			
			// If the module already holds some words but fewer than the list count, only the
			// shortfall is read; for example, a count of 20 with 7 held reads 13. Otherwise a full
			// list is read.
			if(wordsModule.getCount() > 0 && wordsModule.getCount() < settingsModule.settings.getWordListCount()) 
				count = settingsModule.settings.getWordListCount() - wordsModule.getCount();
			else 
				count = settingsModule.settings.getWordListCount();
			
			// Each word file holds FILE_COUNT (200) words, so the next record id picks the file:
			// id 450 reads wordlist2.txt and may continue into wordlist3.txt.
			int n = HelperRMS.getNextRecordId() / CommonData.FILE_COUNT;
			
			wordArray = new String[count];
			offsetArray = new long[count];
			
			long offset = OFFSET.wordlistOffset;
			
			offset = HelperFileIO.readWordF(count, wordArray, "/dict/wordlist" + n + ".txt", offset, n+1, offsetArray);
			
			// Saved so the next fill resumes right after the words just read.
			OFFSET.wordlistOffset = offset;
			
			// An empty first slot means the files gave no lines, so nothing is inserted and the
			// fill reports failure.
			if(wordArray[0] != null) { 
				wordsModule.insertWordArray(wordArray, offsetArray);
				
				result = true;
			}
			else result = false;
		}
		
		return result;
	}
	
	public boolean FillBookmarkList(int aStartBookmarkId) {
		return bookmarkModule.FillBookmarkList(aStartBookmarkId);
	}
	
	public boolean FillQuestionList(int aStartRecordId, short aQuestionType) {
		boolean result = questionModule.FillQuestionList(aStartRecordId, aQuestionType);
		
		String[] questionArray = null;
		String aResource = null;
		
		// The three question types pick the antonym, analogy and SC files; any other type leaves aResource
		// null.
		if(aQuestionType == UIConstants.ANTONYM_QUESTION) aResource = "/questions/antonym.txt";
		else if(aQuestionType == UIConstants.ANALOGY_QUESTION) aResource = "/questions/analogy.txt";
		else if(aQuestionType == UIConstants.SC_QUESTION) aResource = "/questions/SC.txt";
		
		// Same shortfall rule as FillWordList, measured against the shared list count.
		if(result == false) {
			int count = 0;
			
			if(questionModule.getCount() > 0 && questionModule.getCount() < settingsModule.settings.getWordListCount()) 
				count = settingsModule.settings.getWordListCount() - questionModule.getCount();
			else 
				count = settingsModule.settings.getWordListCount();
			
			questionArray = new String[count];
			
			// Each question type keeps its own resume position in OFFSET; an unrecognised type
			// starts from 0.
			long offset = 0;
			
			if(aQuestionType == UIConstants.ANTONYM_QUESTION) offset = OFFSET.antonymOffset; 
			else if(aQuestionType == UIConstants.ANALOGY_QUESTION) offset = OFFSET.analogyOffset;
			else if(aQuestionType == UIConstants.SC_QUESTION) offset = OFFSET.SCOffset;
			
			// next is 0, so reading never moves on to another file; a question file that runs out
			// just yields fewer lines.
			offset = HelperFileIO.readF(Vocabol.midlet.getClass().getResourceAsStream(aResource), count, questionArray, aResource, offset, 0);
			
			if(aQuestionType == UIConstants.ANTONYM_QUESTION) OFFSET.antonymOffset = offset; 
			else if(aQuestionType == UIConstants.ANALOGY_QUESTION) OFFSET.analogyOffset = offset;
			else if(aQuestionType == UIConstants.SC_QUESTION) OFFSET.SCOffset = offset;
			
			if(questionArray[0] != null) {
				questionModule.parseQuestionArray(questionArray, aQuestionType);
			
				result = true;
			}
			else result = false;
		}
		
		return result;
	}
	
	/**
	 * One count drives the settings and the word, question and bookmark modules; the search module
	 * is not updated here.
	 */
	public void setCount(int aCount) {
		settingsModule.settings.setWordListCount(aCount);
		wordsModule.setCount(aCount);
		questionModule.setCount(aCount);
		bookmarkModule.setCount(aCount);
	}
	
	public int getSettingsCount() {
		return settingsModule.settings.getWordListCount();
	}
	
	public int getBookmarkCount() {
		return bookmarkModule.getCount();
	}
	
	public BOOKMARK getBookmarkAtIndex(int idx) {
		return bookmarkModule.getBookmarkAtIndex(idx);
	}
	
	/**
	 * Word owners use words; QUESTION_TYPE and the question types use questions; SHOW_BOOKMARK uses
	 * bookmarks; SEARCH_WORD uses search.
	 * Any other owner gets 10.
	 */
	public int getCount(int aOwner) {
		int tempCount = 10;
		
		if(aOwner == UIConstants.SHOW_WORD || aOwner == UIConstants.READ_MODE) tempCount = wordsModule.getCount();
		else if(aOwner == UIConstants.QUESTION_TYPE || aOwner == UIConstants.ANALOGY_QUESTION || aOwner == UIConstants.ANTONYM_QUESTION || aOwner == UIConstants.SC_QUESTION) tempCount = questionModule.getCount();
		else if(aOwner == UIConstants.SHOW_BOOKMARK) tempCount = bookmarkModule.getCount();
		else if(aOwner == UIConstants.SEARCH_WORD) tempCount = searchModule.getCount();
		
		return tempCount;
	}


	public int getStartRecordId() {
		return settingsModule.settings.getLastSerialWordId();
	}
	
	public int getStartBookmarkId() {
		return settingsModule.settings.getLastBookmarkId();
	}
	
	/**
	 * Any type other than the three question types starts at 1.
	 */
	public int getStartQuestionId(int aOwner) {
		int startQuestion = 1;
				
		if(aOwner == UIConstants.ANTONYM_QUESTION) startQuestion = settingsModule.settings.getLastAntonymQId();
		else if(aOwner == UIConstants.ANALOGY_QUESTION) startQuestion = settingsModule.settings.getLastAnalogyQId();
		else if(aOwner == UIConstants.SC_QUESTION) startQuestion = settingsModule.settings.getLastSCQId();
		
		return startQuestion;
	}
	
	/**
	 * Types other than the three question types are ignored, matching getStartQuestionId.
	 */
	public void setStartQuestionId(int aStartQuestionId, int aQuestionType) {
		if(aQuestionType == UIConstants.ANTONYM_QUESTION) settingsModule.settings.setLastAntonymQId(aStartQuestionId);
		else if(aQuestionType == UIConstants.ANALOGY_QUESTION) settingsModule.settings.setLastAnalogyQId(aStartQuestionId);
		else if(aQuestionType == UIConstants.SC_QUESTION) settingsModule.settings.setLastSCQId(aStartQuestionId);
	}
	
	public void setStartRecordId(int aStartRecordId) {
		settingsModule.settings.setLastSerialWordId(aStartRecordId);
	}
	
	public void setStartBookmarkId(int aStartBookmarkId) {
		settingsModule.settings.setLastBookmarkId(aStartBookmarkId);
	}
	
	/**
	 * The start id for the type comes from settings through getStartQuestionId.
	 */
	public void updateUserAnswer(short aQuestionType, boolean aReset) {
		questionModule.updateUserAnswer(aQuestionType, getStartQuestionId(aQuestionType), aReset);
	}
	
	public ScreenController getScreenController() {
		return screenController;
	}
	
	public SETTINGS getSettings() {
		return settingsModule.settings;
	}
	
	public void insertBookmark(BOOKMARK aBookmark) {
		bookmarkModule.insertBookmark(aBookmark);
	}
	
	public void removeBookmark(int index) {
		bookmarkModule.removeBookmark(index);
	}
	
	public boolean searchWord(String aSearchText, short aType) {
		return searchModule.searchWord(aSearchText, aType);
	}
	
	public String getSearchText() {
		return searchModule.getSearchText();
	}
	
	public WORD loadWordAtIndex(int index) {
		return searchModule.loadWordAtIndex(index);	
	}
	
	public String getSearchWordAtIndex(int idx) {
		return searchModule.getSearchWordAtIndex(idx);
	}
	
	public void updateWord(WORD aWord) {
		HelperRMS.updateWord(aWord);
	}
	
	public void storeSettings() {
		// Resets the saved start bookmark id to 1 before persisting, so the next run reads 1 from
		// settings.
		settingsModule.settings.setLastBookmarkId(1);
		settingsModule.storeSettings();
	}
	
	public void loadSettings() {
		settingsModule.loadSettings();
		
		// Pushes the loaded list count to the modules so their page size matches the saved
		// setting.
		setCount(settingsModule.settings.getWordListCount());
	}
}
