/*
 * Holds user preferences and resume points: last-seen ids, a page size, display flags and a
 * verified flag, saved as a fixed byte layout. The page size is kept as a CommonData code and
 * converted to and from a plain count by its getter and setter. The verified flag is mirrored into
 * CommonData.verified both when it is set and when it is restored.
 */
package com.m.mobisys.modules.data;

import com.m.mobisys.apps.CommonData;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class SETTINGS
{
	/**
	 * Resume ids for serial and random word browsing, the three question sets and bookmarks. Each
	 * starts at 1 and is saved by toByteArray.
	 */
	private int lastSerialWordId;
	private int lastRandomWordId;
	private int lastAntonymQId;
	private int lastAnalogyQId;
	private int lastSCQId;
	private int lastBookmarkId;
	private boolean serially;
	private boolean definition;
	private boolean synonym;
	private boolean antonym;
	private boolean example;
	private boolean showReadCount;
	
    /**
     * Holds a CommonData LISTCOUNT code rather than a count; getWordListCount maps it back to a
     * count.
     */
    private short wordListCount;
    private boolean verified = false;

    public SETTINGS()
    {
    	wordListCount = 10;
    	serially = true;
    	definition = true;
    	synonym = true;
    	antonym = true;
    	example = true;
        verified = false;
        lastSerialWordId = 1;
        lastRandomWordId = 1;
        lastAntonymQId = 1;
        lastAnalogyQId = 1;
        lastSCQId = 1;
        lastBookmarkId = 1;
        showReadCount = true;
    }
    
    public int getLastSerialWordId()
    {
    	return lastSerialWordId;
    }
    
    public void setLastSerialWordId(int aSerialWordId)
    {
    	lastSerialWordId = aSerialWordId;
    }
    
    public int getLastBookmarkId()
    {
    	return lastBookmarkId;
    }
    
    public void setLastBookmarkId(int aBookmarkId)
    {
    	lastBookmarkId = aBookmarkId;
    }
    
    public int getLastRandomWordId()
    {
    	return lastRandomWordId;
    }
    
    public void setLastRandomWordId(int aRandomWordId)
    {
    	lastRandomWordId = aRandomWordId;
    }
    
    public int getLastAntonymQId()
    {
    	return lastAntonymQId;
    }
    
    public void setLastAntonymQId(int aLastAntonymQId)
    {
    	lastAntonymQId = aLastAntonymQId;
    }
    
    public int getLastAnalogyQId()
    {
    	return lastAnalogyQId;
    }
    
    public void setLastAnalogyQId(int aLastAnalogyQId)
    {
    	lastAnalogyQId = aLastAnalogyQId;
    }
    
    public int getLastSCQId()
    {
    	return lastSCQId;
    }
    
    public void setLastSCQId(int aLastSCQId)
    {
    	lastSCQId = aLastSCQId;
    }
    
    public int getWordListCount()
    {
    	// Falls back to 10 when the stored value matches none of the five codes.
    	short result = 10;
    	if(wordListCount == CommonData.LISTCOUNT_TEN)
    	{
    		result = 10;
    	}
    	else if(wordListCount == CommonData.LISTCOUNT_TWENTY)
    	{
    		result = 20;
    	}
    	else if(wordListCount == CommonData.LISTCOUNT_THIRTY)
    	{
    		result = 30;
    	}
    	else if(wordListCount == CommonData.LISTCOUNT_FIFTY)
    	{
    		result = 50;
    	}
    	else if(wordListCount == CommonData.LISTCOUNT_HUNDRED)
    	{
    		result = 100;
    	}
    	return result;
    }
    
    public void setWordListCount(int aWordListCount)
    {
    	// Only 10, 20, 30, 50 and 100 are accepted, and any other value, such as 25, leaves the
    	// stored code unchanged. For example, 20 stores LISTCOUNT_TWENTY and getWordListCount then
    	// returns 20.
    	if(aWordListCount == 10)
    	{
    		wordListCount = CommonData.LISTCOUNT_TEN;
    	}
    	else if(aWordListCount == 20)
    	{
    		wordListCount = CommonData.LISTCOUNT_TWENTY;
    	}
    	else if(aWordListCount == 30)
    	{
    		wordListCount = CommonData.LISTCOUNT_THIRTY;
    	}
    	else if(aWordListCount == 50)
    	{
    		wordListCount = CommonData.LISTCOUNT_FIFTY;
    	}
    	else if(aWordListCount == 100)
    	{
    		wordListCount = CommonData.LISTCOUNT_HUNDRED;
    	}
    }
    
    public void SetSerially(boolean aSerially)
    {
    	serially = aSerially;
    }
    public boolean GetSerially()
    {
    	return serially;
    }
    
    public void SetShowReadCount(boolean aReadCount)
    {
    	showReadCount = aReadCount;
    }
    public boolean GetShowReadCount()
    {
    	return showReadCount;
    }
    
    public void SetShowDefinition(boolean aDefinition)
    {
    	definition = aDefinition;
    }
    public boolean GetShowDefinition()
    {
    	return definition;
    }
    
    public void SetShowSynonym(boolean aSynonym)
    {
    	synonym = aSynonym;
    }
    public boolean GetShowSynonym()
    {
    	return synonym;
    }
    
    public void setShowAntonym(boolean aAntonym)
    {
    	antonym = aAntonym;
    }
    public boolean GetShowAntonym()
    {
    	return antonym;
    }
    
    public void SetShowExample(boolean aExample)
    {
    	example = aExample;
    }
    public boolean GetShowExample()
    {
    	return example;
    }
    
    public void SetVerified(boolean aVerified)
    {
        verified = aVerified;
        // Also updates the shared CommonData.verified flag, so code reading it sees the same
        // value.
        CommonData.verified = aVerified;
    }
    public boolean GetVerified()
    {
        return verified;
    }
    
    public byte[] toByteArray() throws IOException
    { 
    	ByteArrayOutputStream bout = new ByteArrayOutputStream();
    	DataOutputStream dout = new DataOutputStream(bout);
    	
    	// The layout is six ints (24 bytes), one short (2) and seven booleans (7), 33 bytes in
    	// all; fromByteArray must read them in the same order.
    	dout.writeInt(lastSerialWordId);
    	dout.writeInt(lastRandomWordId);
    	dout.writeInt(lastAntonymQId);
    	dout.writeInt(lastAnalogyQId);
    	dout.writeInt(lastSCQId);
    	dout.writeInt(lastBookmarkId);
    	// Writes the stored code, so a restored value goes through the same mapping in
    	// getWordListCount.
    	dout.writeShort(wordListCount);
    	dout.writeBoolean(serially);
    	dout.writeBoolean(definition);
    	dout.writeBoolean(synonym);
    	dout.writeBoolean(antonym);
    	dout.writeBoolean(example);
    	dout.writeBoolean(verified);
    	dout.writeBoolean(showReadCount);
     	
    	dout.close();    
    	return bout.toByteArray(); 
    }
    public void fromByteArray(byte[] data) throws IOException
    { 
    	ByteArrayInputStream bin = new ByteArrayInputStream(data);
    	DataInputStream din = new DataInputStream(bin);
    	
    	lastSerialWordId = din.readInt();
    	lastRandomWordId = din.readInt();
    	lastAntonymQId = din.readInt();
    	lastAnalogyQId = din.readInt();
    	lastSCQId = din.readInt();
    	lastBookmarkId = din.readInt();
    	wordListCount = din.readShort();
    	serially = din.readBoolean();
    	definition = din.readBoolean();
    	synonym = din.readBoolean();
    	antonym = din.readBoolean();
    	example = din.readBoolean();
    	verified = din.readBoolean();
        // Restoring also sets CommonData.verified, keeping it in step with the loaded value.
        CommonData.verified = verified;
        // Read last, matching its position after verified in toByteArray; a 32-byte array would
        // make this read throw EOFException.
        showReadCount = din.readBoolean();
        din.close();  
    }
}
