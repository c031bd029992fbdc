/*
 * Keeps a page of bookmarks in memory, loaded from the BookmarkWord record store through
 * HelperRMS. Removing a bookmark updates both the page and the store. Inserting one writes only to
 * the store, so it appears after the next FillBookmarkList.
 */
package com.m.mobisys.modules;

import com.m.mobisys.modules.data.BOOKMARK;

import java.util.Vector;

public class BookmarkModule {
	private Vector bookmarkList;
	/**
	 * The page size passed to FillBookmarkList. getCount reports how many bookmarks are actually
	 * loaded.
	 */
	private int count = 10;
	
	public BookmarkModule() {
		bookmarkList = new Vector();
	}
	
	public boolean FillBookmarkList(int aBookmarkId) {
		return HelperRMS.FillBookmarkList(bookmarkList,count,aBookmarkId);
	}
	
	public void insertBookmark(BOOKMARK aBookmark) {
		HelperRMS.InsertBookmark(aBookmark);
	}
	
	public void removeBookmark(int aIndex) {
		BOOKMARK bookmark = (BOOKMARK)bookmarkList.elementAt(aIndex);
		bookmarkList.removeElementAt(aIndex);
		HelperRMS.removeBookmark(bookmark);
	}

	public void setCount(int aCount) {
		count = aCount;
	}
	
	public int getCount() {
		return bookmarkList.size();
	}
	
	public BOOKMARK getBookmarkAtIndex(int aIndex) {
		return (BOOKMARK)bookmarkList.elementAt(aIndex);
	}
}
