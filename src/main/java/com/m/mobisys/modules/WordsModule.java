/*
 * Keeps a page of WORD entries in a Vector, filled through HelperRMS or by insertWordArray, and
 * can complete an entry from a bundled dictionary file. getWordAtIndex reads the line at the
 * entry's stored byte offset and splits it into fields on that same stored object.
 */
package com.m.mobisys.modules;

import com.m.mobisys.apps.CommonData;
import com.m.mobisys.apps.HelperFileIO;
import com.m.mobisys.modules.data.WORD;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public class WordsModule
{
    private Vector wordList;
    /**
     * Page size: insertWordArray empties the list when it holds this many, and FillWordList passes
     * it to HelperRMS.
     */
    private int count = 10;
    
    public WordsModule()
    {
        wordList = new Vector();
    }
    
    public boolean FillWordList(int aStartRecordId)
    {
    	return HelperRMS.FillWordList(wordList, count, aStartRecordId);
    }
    
    public void setCount(int aCount)
    {
        count = aCount;
    }
    
    public int getCount()
    {
        // Number of words loaded, which can differ from the page size set by setCount.
        return wordList.size();
    }
    
    public WORD getWordAtIndex(int aIndex, boolean aParse)
    {
        WORD word =  (WORD) wordList.elementAt(aIndex);
        if(!aParse)
        	return word;
        // Integer division picks the file: record ids 0 to FILE_COUNT-1 read wordlist0.txt, and
        // the next FILE_COUNT ids read wordlist1.txt.
        int n = word.getRecordId() / CommonData.FILE_COUNT;
    	InputStream is = this.getClass().getResourceAsStream("/dict/wordlist"+n+".txt");
        String chunk = null; 
    	String eol = new String("\n"); 
    	byte buffer[] = new byte[1024] ;
    	long offset = word.getOffset();
    	try 
    	{  
    	    HelperFileIO.skip(is, offset); 
    	    HelperFileIO.read(is, buffer); 
    	    is.close();   
    	}
    	catch(IOException ex)
    	{
    		ex.printStackTrace();
    	}
    	chunk = new String(buffer);
    	// The line must end in a newline within the 1024 bytes read, or indexOf gives -1 and
    	// substring throws.
    	int end =  chunk.indexOf(eol, 0);
    	String temp = chunk.substring(0, end);
    	parseWordArray(temp, word);
        return word;
    }
    
    private void parseWordArray(String aWord, WORD word)
    {    	
    	int end = 0;
        String delimiter = "/";
        
        System.out.println("WORD======>"+aWord);
        // Expects six slash-terminated fields in order, as in "abate/v/to
        // lessen/reduce/increase/storms abate/".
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
    
    /* Inserting word in record store */
	public void insertWordArray(String[] aWordArray, long[] aOffsets)
	{
		if(count == wordList.size())
			wordList.removeAllElements();
		
		// Index of the first new entry: a list of 4 plus three non-null words gives 4, and the
		// list grows to 7.
		int recOffset = wordList.size();
		for(int i = 0; i < aWordArray.length ; i++)
		{
			if(aWordArray[i] != null) 
			{
				WORD word = new WORD();
				
				String temp = aWordArray[i];
				
				word.setWord(temp);
				word.setOffset(aOffsets[i]);
				wordList.addElement(word);
			}
		}

		HelperRMS.InsertWords(wordList, recOffset);
	}
}
