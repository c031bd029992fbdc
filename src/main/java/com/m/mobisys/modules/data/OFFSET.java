/*
 * Holds four shared long offsets in static fields and packs them into, or restores them from, a
 * fixed 32-byte array. Instances carry no state of their own.
 */
package com.m.mobisys.modules.data;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class OFFSET
{
	public static long wordlistOffset;
	public static long antonymOffset;
	public static long analogyOffset;
	public static long SCOffset;
	
	static
	{
		wordlistOffset = 0;
		antonymOffset = 0;
		analogyOffset = 0;
		SCOffset = 0;
	}
	
	public OFFSET()
	{	
	}
	
	/**
	 * The order wordlist, antonym, analogy, SC must match fromByteArray.
	 */
	public static byte[] toByteArray() throws IOException
	{
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		DataOutputStream dout = new DataOutputStream(bout);
		
		dout.writeLong(wordlistOffset);
		dout.writeLong(antonymOffset);
		dout.writeLong(analogyOffset);
		dout.writeLong(SCOffset);
		
		byte[] off = bout.toByteArray();
		dout.close();
		return off;
	}
    /**
     * A shorter array makes readLong throw EOFException after the earlier fields were already
     * overwritten.
     */
    public static void fromByteArray(byte[] data) throws IOException
    {  
    	ByteArrayInputStream bin = 
    		new ByteArrayInputStream(data);
    	DataInputStream din = new DataInputStream(bin);
    	
    	wordlistOffset = din.readLong();
    	antonymOffset = din.readLong();
    	analogyOffset = din.readLong();
    	SCOffset = din.readLong();
    	
    	din.close(); 
    }
    
    /**
     * Sets the same zeros as the static initializer.
     */
    public static void reset()
    {
		wordlistOffset = 0;
		antonymOffset = 0;
		analogyOffset = 0;
		SCOffset = 0;
    }
}
