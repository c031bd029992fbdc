/*
 * Contract the screens use to reach data: fill paged lists of words, questions and bookmarks,
 * fetch items by index, run searches, and read or change the start ids and list count kept in
 * settings. In MainController the Fill methods return false when no entries could be loaded,
 * either from stored records or from the bundled files.
 */
package com.m.mobisys.controller;

import com.m.mobisys.display.ScreenController;
import com.m.mobisys.modules.data.BOOKMARK;
import com.m.mobisys.modules.data.QUESTION;
import com.m.mobisys.modules.data.SETTINGS;
import com.m.mobisys.modules.data.WORD;

public interface IMainController {
	public boolean FillWordList(int aCurrentIndex);
	public boolean FillQuestionList(int aCurrentIndex, short aQuestionType);
	public boolean FillBookmarkList(int aCurrentIndex);
	public boolean searchWord(String aSearchText, short aType);
	
	public WORD getWordAtIndex(int aIndex, boolean aParse);
	public QUESTION getQuestionAtIndex(int aIndex);
	public BOOKMARK getBookmarkAtIndex(int aIndex);
	
	/**
	 * aOwner and aQuestionType take the screen and question-type codes; codes the implementation
	 * does not recognise get defaults.
	 */
	public int getStartQuestionId(int aOwner);
	public int getStartRecordId();
	public int getStartBookmarkId();
	public int getCount(int aOwner);
	public int getSettingsCount();
	public int getBookmarkCount();
	
	public ScreenController getScreenController();
	public SETTINGS getSettings();
	
	public void setStartQuestionId(int aStartQuestionId, int aQuestionType);
	public void setStartRecordId(int aStartRecordId);
	public void setStartBookmarkId(int aStartBookmarkId);
	public void setCount(int aCount);
	
	public void insertBookmark(BOOKMARK aBookmark);
	public void removeBookmark(int index);
	
	public void updateUserAnswer(short aQuestionType, boolean aReset);
	public void updateWord(WORD aWord);
	
	public String getSearchText();
	public String getSearchWordAtIndex(int aIndex);
	
	public WORD loadWordAtIndex(int aIndex);
}
