/*
 * Reads newline-separated records from bundled text resources in batches, starting at a saved
 * position. readF and readWordF follow the same pattern: skip to the offset, read 4096-byte
 * chunks, cut out complete lines, carry any partial line into the next chunk, and return the
 * position just after the last line taken so the caller can resume there. readWordF also records
 * where each word starts and can continue into the next numbered word file. Both close the stream
 * and reset OFFSET.wordlistOffset once the stream is exhausted.
 */
package com.m.mobisys.apps;

import com.m.mobisys.modules.data.OFFSET;

import java.io.IOException;
import java.io.InputStream;

//com.m.mobisys.apps.HelperFileIO: This class reads from the words DB, antonym DB, analogy DB, etc.
public class HelperFileIO {
	
	/**
	 * Bytes requested per read call; a line longer than this is assembled from several chunks
	 * through the carried-over string.
	 */
	public static int CHUNK_SIZE = 4096;
	
	/**
	 * One skip call may pass over fewer bytes than asked, so this skips until n bytes are passed
	 * or the stream ends.
	 */
	public static void skip(InputStream is, long n) throws IOException {
		long skipped;
		while(n > 0 && (skipped = is.skip(n)) > 0) n -= skipped;
	}
	
	/**
	 * One read call may return fewer bytes than asked, so this reads until buffer is full or the
	 * stream ends.
	 */
	public static void read(InputStream is, byte[] buffer) throws IOException {
		int got = 0, n;
		while(got < buffer.length && (n = is.read(buffer, got, buffer.length - got)) > 0) got += n;
	}
	
	/**
	 * Fills aArray with up to count lines from is after skipping offset bytes, and returns the new
	 * offset. Example: stream "ab\ncd\nef", offset 0, count 2 stores "ab" and "cd" and returns 6,
	 * so the next call starts at "ef". A final line with no newline is never stored.
	 */
	public static long readF(InputStream is, int count, String[] aArray, String aResource,long offset, int next) {
		String str = null;
		
		byte[] buffer = new byte[CHUNK_SIZE];
		
		boolean done = false;
		
		int bytesRead = 0;
		int start = 0;
		int end = 0;
		int pos = 0;
		
		long l = 0L;
		
		String lineEnd = new String("\n");
		
		l = offset;
		
		try {
			skip(is, l);
		}
		catch(IOException ex) {
			ex.printStackTrace();
		}
		
		while(!done) {
			start = 0;
			end = 0;
			try {
				buffer = null;
				buffer = new byte[CHUNK_SIZE];
				bytesRead = is.read(buffer);
			}
			catch(IOException ex) {
				ex.printStackTrace();
			}
			
			if(bytesRead == -1) {
				done = true;
				continue;
			}
			
			// Text left over from the previous chunk is put in front of the new one, so a line
			// split across a chunk boundary comes out whole.
			if(str == null) str = new String(buffer, 0, bytesRead);
			else str = str.concat(new String(buffer, 0, bytesRead));
			
			while((end = str.indexOf(lineEnd, start)) >= 0) {
				String temp = str.substring(start, end);
					
				aArray[pos] = temp;
				
				start = end + 1;
				pos++;
				
				if(pos == count) break;
			}
			
			// start is the number of characters consumed from the current string, so adding it
			// makes l point at the first line not yet returned.
			if(pos == count) {
				l += start;
				break;
			}
			
			// The unfinished tail is kept for the next chunk; l excludes it, so a later resume
			// reads that line again from its start.
			if(start < str.length()) {
				l += start;
				
				str = str.substring(start, str.length());
			}
			else {
				l += start;
				
				str = null;
			}
		}
		
		//Not enough lines: continue reading with the next word file
		if(pos < count && next != 0 && next <= 18) {
			// With next 0, as MainController passes, this branch is skipped; a next above 18 also
			// ends the chain. The missing lines are appended after those already stored.
			int no = count - pos;
			
			String[] anArray = new String[count - pos];
			
			l = readF(is, count - pos, anArray, "/dict/wordlist" + next + ".txt", 0L, next+1);
			
			for(int i = 0; i < no; i++) {
				aArray[pos] = anArray[i];
				
				pos++;
			}
		}
		
		try {
			// One extra byte probes for end of stream; if nothing is left, the shared word-file
			// offset goes back to 0.
			if(is.read() == -1) {
				OFFSET.wordlistOffset = 0L;
			}
			
			is.close();
		}
		catch(IOException ex) {
			ex.printStackTrace();
		}
		
		return l;
	}
	
	/**
	 * Like readF, but opens aResource itself, keeps only the text before the first "/" of each
	 * line, and writes each line's start position into aOffsets. A line with no "/" makes
	 * substring throw StringIndexOutOfBoundsException.
	 */
	public static long readWordF(int count, String[] aArray, String aResource,long offset, int next, long[] aOffsets) {
		String str = null;
		
		InputStream is = Vocabol.midlet.getClass().getResourceAsStream(aResource);
		
		byte[] buffer = new byte[CHUNK_SIZE];
		
		boolean done = false;
		
		int bytesRead = 0;
		int start = 0;
		int end = 0;
		int pos = 0;
		
		long l = 0L;
		
		String lineEnd = new String("\n");
		
		l = offset;
		
		try {
			skip(is, l);
		}
		catch(IOException ex) {
			ex.printStackTrace();
		}
		
		while(!done) {
			start = 0;
			end = 0;
			try {
				buffer = null;
				buffer = new byte[CHUNK_SIZE];
				bytesRead = is.read(buffer);
			}
			catch(IOException ex) {
				ex.printStackTrace();
			}
			
			if(bytesRead == -1) {
				done = true;
				continue;
			}
			
			if(str == null) str = new String(buffer, 0, bytesRead);
			else str = str.concat(new String(buffer, 0, bytesRead));
			
			while((end = str.indexOf(lineEnd, start)) >= 0) {
				String temp = str.substring(start, end);
					
				aArray[pos] = temp.substring(0, temp.indexOf("/"));
				// l is where the current string begins in the file and start is the line's index
				// within it, so their sum is the line's position in the file.
				aOffsets[pos] = l + start;
				
				start = end + 1;
				pos++;
				
				if(pos == count) break;
			}
			
			if(pos == count) {
				l += start;
				break;
			}
			
			if(start < str.length()) {
				l += start;
				
				str = str.substring(start, str.length());
			}
			else {
				l += start;
				
				str = null;
			}
		}
		
		//Not enough words: continue reading with the next word file
		if(pos < count && next != 0 && next <= 18) {
			
			int no = count - pos;
			long[] anOffsets = new long[count - pos];
			
			String[] anArray = new String[count - pos];
			
			// The shortfall is read from wordlist{next} starting at 0, so the returned offset
			// belongs to that later file; next+1 chains onward up to file 18. Example: with count
			// 20 and 5 words left in wordlist2, the other 15 come from wordlist3.
			l = readWordF(count - pos, anArray, "/dict/wordlist" + next + ".txt", 0L, next+1,anOffsets);
			
			for(int i = 0; i < no; i++) {
				aArray[pos] = anArray[i];
				aOffsets[pos] = anOffsets[i];
				
				pos++;
			}
		}
		
		try {
			if(is.read() == -1) {
				OFFSET.wordlistOffset = 0L;
			}
			
			is.close();
		}
		catch(IOException ex) {
			ex.printStackTrace();
		}
		return l;
	}
}
