/*
 * Holds one dictionary entry: the headword, its byte offset into a wordlist file, parsed text
 * fields and per-user status, bookmark flag and read count. Only the headword, offset, status,
 * bookmark flag and read count go into the byte array. Type, definition, synonym, antonym,
 * example, record id and line are held in memory only, and the text fields are filled by parsing
 * the dictionary line at the stored offset.
 */
package com.m.mobisys.modules.data;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class WORD 
{
	private int _recordId;
	private String _word;
	private String _type;
	private String _definition;
	private String _synonym;
	private String _antonym;
	private String _example;
	private int _status;
	private int _line;
	private int _readCount;
	private boolean _bookmark = false;
	/**
	 * Byte position of the entry's line in its wordlist file; 0 until set.
	 */
	private long _offset = 0L;
	
	public WORD()
	{
		// A new word starts unread, with _status left at the int default 0 and _bookmark at false.
		_readCount = 0;
	}
	
	/* WORD */
	public String getWord()
	{
		return _word;
	}
	
	public void setWord(String aWord)
	{
		_word = aWord;
	}
	
	/* ID */
	public int getRecordId()
	{
		return _recordId;
	}
	
	public void setRecordId(int aRecordId)
	{
		_recordId = aRecordId;
	}
	
	/* LINE */
	public int getLine()
	{
		return _line;
	}
	
	public void setLine(int aLine)
	{
		_line = aLine;
	}
	
	/* TYPE */
	public String getType()
	{
		return _type;
	}
	
	public void setType(String aType)
	{
		_type = aType;
	}
	
	/* DEFINITION */
	public String getDefinition()
	{
		return _definition;
	}
	
	public void setDefinition(String aDefinition)
	{
		_definition = aDefinition;
	}
	
	/* SYNONYM */
	public String getSynonym()
	{
		return _synonym;
	}
	
	public void setSynonym(String aSynonym)
	{
		_synonym = aSynonym;
	}
	
	/* ANTONYM */
	public String getAntonym()
	{
		return _antonym;
	}
	
	public void setAntonym(String aAntonym)
	{
		_antonym = aAntonym;
	}
	
	/* EXAMPLE */
	public String getExample()
	{
		return _example;
	}
	
	public void setExample(String aExample)
	{
		_example = aExample;
	}
	
	/* STATUS */
	public int getStatus()
	{
		return _status;
	}
	
	public void setStatus(int aStatus)
	{
		_status = aStatus;
	}
	/* OFFSET */
	public void setOffset(long aOffset)
	{
		_offset = aOffset;
	}
	
	public long getOffset()
	{
		return _offset;
	}
	/* BOOKMARK STATUS */
	public boolean getBookmarkStatus()
	{
		return _bookmark;
	}
	
	public void setBookmarkStatus(boolean aStatus)
	{
		_bookmark = aStatus;
	}
	
	/* Read Count */
	public int getReadCount()
	{
		return _readCount;
	}
	
	public void setReadCount(int readCount)
	{
		_readCount = readCount;
	}
	public byte[] toByteArray() throws IOException
	{
	    ByteArrayOutputStream bout = new ByteArrayOutputStream();
	    DataOutputStream dout = new DataOutputStream(bout);

	    // writeUTF needs a non-null headword of at most 65535 encoded bytes, or it throws.
	    dout.writeUTF(getWord());
	    // After the string comes a long, an int, a boolean and an int (17 bytes); fromByteArray
	    // reads them in the same order.
	    dout.writeLong(_offset);
	    dout.writeInt(getStatus());
    	dout.writeBoolean(getBookmarkStatus());
    	dout.writeInt(getReadCount());
    			
    	dout.close();    
    	return bout.toByteArray(); 
	}
	    
	public void fromByteArray(byte[] data) throws IOException
	{ 
	   	ByteArrayInputStream bin = new ByteArrayInputStream(data);
	   	DataInputStream din = new DataInputStream(bin);
	   	
	    // Record id and line are not read, so they keep whatever the object already held.
	    _word = din.readUTF();
        _offset = din.readLong();
        _status = din.readInt();
        _bookmark = din.readBoolean();
        _readCount = din.readInt();
        
        din.close(); 
    } 
}
