/*
 * Holds one multiple-choice question with four options, an explanation, the correct answer and the
 * user's chosen answer, and converts it to and from a byte array. The two conversion methods must
 * use the same field order, and the record id is kept only in memory.
 */
package com.m.mobisys.modules.data;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class QUESTION
{
	private String _question;
	private String _option1;
	private String _option2;
	private String _option3;
	private String _option4;
	private String _reason;
	private int _answer;
	/**
	 * Starts at 0 until set. It is saved with the question, so a restored question keeps the
	 * user's choice.
	 */
	private int _userAnswer = 0;
	private int _recordId;
	
	public QUESTION()
	{
	}
	
	public int getRecordId()
	{
		return _recordId;
	}
	
	public void setRecordId(int aRecordId)
	{
		_recordId = aRecordId;
	}
	
	public String getQuestion()
	{
		return _question;
	}
	
	public void setQuestion(String aQuestion)
	{
		_question = aQuestion;
	}
	
	public void setOption1(String aOption1)
	{
		_option1 = aOption1;
	}
	
	public String getOption1()
	{
		return _option1;
	}
	
	public void setOption2(String aOption2)
	{
		_option2 = aOption2;
	}
	
	public String getOption2()
	{
		return _option2;
	}
	
	public void setOption3(String aOption3)
	{
		_option3 = aOption3;
	}
	
	public String getOption3()
	{
		return _option3;
	}
	
	public void setOption4(String aOption4)
	{
		_option4 = aOption4;
	}
	
	public String getOption4()
	{
		return _option4;
	}
	
	public void setReason(String aReason)
	{
		_reason = aReason;
	}
	
	public String getReason()
	{
		return _reason;
	}
	
	public void setAnswer(int aAnswer)
	{
		_answer = aAnswer;
	}
	
	public int getAnswer()
	{
		return _answer;
	}
	
	public void setUserAnswer(int aUserAnswer)
	{
		_userAnswer = aUserAnswer;
	}
	
	public int getUserAnswer()
	{
		return _userAnswer;
	}
	
	public byte[] toByteArray() throws IOException
	{
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		DataOutputStream dout = new DataOutputStream(bout);
		
		// writeUTF throws NullPointerException on a null string, so all six text fields must be
		// set before saving. Each string is also limited to 65535 encoded bytes.
		dout.writeUTF(getQuestion());
		dout.writeUTF(getOption1());
		dout.writeUTF(getOption2());
		dout.writeUTF(getOption3());
		dout.writeUTF(getOption4());
		dout.writeUTF(getReason());
		dout.writeInt(getAnswer());
		dout.writeInt(getUserAnswer());
		
		dout.close(); 
    	return bout.toByteArray(); 
	}
	
    public void fromByteArray(byte[] data) throws IOException
    { 
    	ByteArrayInputStream bin = new ByteArrayInputStream(data);
    	DataInputStream din = new DataInputStream(bin);
    	
    	_question = din.readUTF();
    	_option1 = din.readUTF();
    	_option2 = din.readUTF();
    	_option3 = din.readUTF();
    	_option4 = din.readUTF();
    	_reason = din.readUTF();
    	// Two ints follow the six strings. The record id is not read, so it keeps its current
    	// value.
    	_answer = din.readInt();
    	_userAnswer = din.readInt();
    	
    	din.close();  
    } 
}
