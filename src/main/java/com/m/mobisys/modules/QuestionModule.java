/*
 * Holds a page of questions for one question type. The page is either read from that type's store
 * with FillQuestionList, or built by parsing slash-delimited strings and appending them to the
 * store. updateUserAnswer writes answers back, relying on the page's records having consecutive
 * ids.
 */
package com.m.mobisys.modules;

import com.m.mobisys.modules.data.QUESTION;

import java.util.Vector;

public class QuestionModule {
	private Vector questionList;
	private int count = 10;
	
	
	public QuestionModule() {
		questionList = new Vector();
	}
	
	public boolean FillQuestionList(int aStartQuestionId, short aQuestionType) {
		return HelperRMS.FillQuestionList(questionList,count,aStartQuestionId, aQuestionType);
	}
	
	public void parseQuestionArray(String[] aQuestionArray, short aQuestionType) {
		int end = 0, i;
		String delimiter = "/";
		QUESTION question;
		String temp;
		
		// A full page is dropped so the parsed questions start a new one. Otherwise they are
		// appended, and only the new tail from recOffset is stored. Example: count 10 with 4
		// loaded gives recOffset 4.
		if (count == questionList.size()) {
			questionList.removeAllElements();
		}
		
		int recOffset = questionList.size();
		for (i = 0; i < aQuestionArray.length; i++) {
			if (aQuestionArray[i] != null) {
				question = new QUESTION();
				temp = aQuestionArray[i];
				
				// Each entry needs seven slash-terminated fields: the question, four options, the
				// reason and the answer. A missing slash makes indexOf return -1, and substring
				// then throws.
				end = temp.indexOf(delimiter);
				question.setQuestion(temp.substring(0, end));
				temp = temp.substring(end+1);
				end = temp.indexOf(delimiter);
				
				question.setOption1(temp.substring(0, end));
				temp = temp.substring(end+1);
				end = temp.indexOf(delimiter);
				
				question.setOption2(temp.substring(0, end));
				temp = temp.substring(end+1);
				end = temp.indexOf(delimiter);
				
				question.setOption3(temp.substring(0, end));
				temp = temp.substring(end+1);
				end = temp.indexOf(delimiter);
				
				question.setOption4(temp.substring(0, end));
				temp = temp.substring(end+1);
				end = temp.indexOf(delimiter);
				
				question.setReason(temp.substring(0, end));
				temp = temp.substring(end+1);
				end = temp.indexOf(delimiter);
				
				// The answer field is trimmed before parsing, so spaces around the number are
				// allowed.
				question.setAnswer(Integer.parseInt((temp.substring(0, end)).trim()));
				questionList.addElement(question);
			}
		}
		
		HelperRMS.InsertQuestions(questionList, recOffset, aQuestionType);
	}
	
	public void setCount(int aCount) {
		count = aCount;
	}
	
	public int getCount(){ 
		return questionList.size();
	}
	
	public QUESTION getQuestionAtIndex(int aIndex) {
		return (QUESTION)questionList.elementAt(aIndex);
	}
	
	/**
	 * With aReset, every in-memory answer becomes 0 before the write-back, so each record holding
	 * a non-zero answer is rewritten.
	 */
	public void updateUserAnswer(short aQuestionType, int aStartRecordId, boolean aReset) {
		int i;
		QUESTION question;
		
		if (aReset) {
			for (i = 0; i < questionList.size(); i++) {
				question = (QUESTION)questionList.elementAt(i);
				question.setUserAnswer(0);
			}
		}
		
		HelperRMS.updateUserAnswer(questionList, aQuestionType, aStartRecordId);
	}
}
