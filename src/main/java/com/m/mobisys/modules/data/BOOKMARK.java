/*
 * Records a dictionary position, either a stored word's record id or, when that id is -1, a raw
 * line number and byte offset, and serializes those three values for storage. getWord turns the
 * bookmark back into a fully parsed WORD by reading the matching line from a bundled wordlist
 * file.
 */
package com.m.mobisys.modules.data;

import com.m.mobisys.apps.CommonData;
import com.m.mobisys.apps.HelperFileIO;
import com.m.mobisys.modules.HelperRMS;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BOOKMARK
{
    /**
     * Not written by toByteArray, so fromByteArray leaves it unchanged.
     */
    private int recordId;
    private int wordRecordId;
    private long offset;
    private int line;
    
    public BOOKMARK()
    {
    }
    
    public void setRecordId(int aRecordId)
    {
        recordId = aRecordId;
    }
    
    public int getRecordId()
    {
        return recordId;
    }

    public int getWordRecordId()
    {
    	return wordRecordId;
    }
    
    public void setWordRecordId(int id)
    {
    	wordRecordId = id;
    }
    
    public int getBookmarkLine()
    {
    	return line;
    }
    
    public void setBookmarkLine(int line)
    {
    	this.line = line;
    }
    
    
    public void setOffset(long offset)
    {
    	this.offset = offset;
    }
    public long getOffset()
    {
    	return offset;
    }
    public WORD getWord()
    {
    	WORD word = null;
    	// -1 marks a bookmark with no stored word, so a new WORD is built from this bookmark's own
    	// line and offset.
    	if(wordRecordId == -1)
    	{
			word = new WORD();
    		int n = line / CommonData.FILE_COUNT;
    		InputStream is = this.getClass().getResourceAsStream("/dict/wordlist"+n+".txt");
            String chunk = null; 
    		String eol = new String("\n"); 
    		byte buffer[] = new byte[1024] ;
    		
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
    		int end =  chunk.indexOf(eol, 0);
    		// The line must end in a newline within the 1024 bytes read; otherwise indexOf gives
    		// -1 and substring throws.
    		String temp = chunk.substring(0, end);
    		
    		parseWordArray(temp, word);
    	}
    	else
    	{
    		// Otherwise the word comes from HelperRMS, and the file and offset are taken from that
    		// WORD rather than from this bookmark's line and offset fields.
    		word = HelperRMS.getWord(wordRecordId);
	       	int n = word.getLine() / CommonData.FILE_COUNT;
	    	InputStream is = this.getClass().getResourceAsStream("/dict/wordlist"+n+".txt");
	        String chunk = null; 
	    	String eol = new String("\n"); 
	    	byte buffer[] = new byte[1024] ;

	    	try 
	    	{  
	    	    HelperFileIO.skip(is, word.getOffset()); 
	    	    HelperFileIO.read(is, buffer); 
	    	    is.close();   
	    	}
	    	catch(IOException ex)
	    	{
	    		ex.printStackTrace();
	    	}
	    	chunk = new String(buffer);
	    	int end =  chunk.indexOf(eol, 0);
	    	String temp = chunk.substring(0, end);
	    	parseWordArray(temp, word);
    	}
    	return word;
    }
    
    
    private void parseWordArray(String aWord, WORD word)
    {    	
    	int end = 0;
        String delimiter = "/";
        
        // Splits slash-terminated fields in order: word, type, definition, synonym, antonym,
        // example. Each field needs a following slash, or substring throws on the -1 from indexOf.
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
    
    public byte[] toByteArray() throws IOException
    { 
    	ByteArrayOutputStream bout = new ByteArrayOutputStream();
    	DataOutputStream dout = new DataOutputStream(bout);

    	// Fixed 16-byte layout of two ints then a long; fromByteArray must read them in the same
    	// order.
    	dout.writeInt(wordRecordId);
    	dout.writeInt(line);
    	dout.writeLong(offset);
    		
    	dout.close();    
    	return bout.toByteArray(); 
    }
    public void fromByteArray(byte[] aData) throws IOException
    { 
    	ByteArrayInputStream bin = 
    		new ByteArrayInputStream(aData);
    	DataInputStream din = new DataInputStream(bin);
    	
    	wordRecordId = din.readInt();
    	line = din.readInt();
    	offset = din.readLong();	
    	din.close(); 
    } 
}
