/*
 * Shared constants: list-size setting codes 1 to 5, question-type codes 6 to 8, a global flag, and
 * the number of words held in each word file.
 */
package com.m.mobisys.apps;

public class CommonData  {
	//Settings
	public static final short LISTCOUNT_TEN = 1; 
	public static final short LISTCOUNT_TWENTY = 2; 
	public static final short LISTCOUNT_THIRTY = 3; 
	public static final short LISTCOUNT_FIFTY = 4; 
	public static final short LISTCOUNT_HUNDRED = 5;
	
	public static final short ANTONYM_QUESTION = 6;
	public static final short ANALOGY_QUESTION = 7;
	public static final short SC_QUESTION = 8;
	
	public static boolean verified = false; 
	/**
	 * MainController divides the next record id by this value to choose which wordlist file to
	 * read.
	 */
	public static final int FILE_COUNT = 200; //Number of words in one file
}
