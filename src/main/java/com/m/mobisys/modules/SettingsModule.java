/*
 * Wraps a SETTINGS object and reads or writes its saved reading positions. The word position is
 * chosen by the settings' serial flag, and there is one question position per question type.
 * loadSettings fills it from the Settings store when that store exists, and storeSettings writes
 * it back.
 */
package com.m.mobisys.modules;

import com.m.mobisys.apps.CommonData;
import com.m.mobisys.modules.data.SETTINGS;

public class SettingsModule {
	public SETTINGS settings = null;
	
	
	public SettingsModule() {
	
		settings = new SETTINGS();
	}
	
	/**
	 * The serial flag decides which of two saved positions is used, and setLastWordId writes that
	 * same one. Switching modes therefore keeps both positions.
	 */
	public int getLastWordId() {
		if (settings.GetSerially())
			return settings.getLastSerialWordId();
		else
			return settings.getLastRandomWordId();
	}
	
	public void setLastWordId(int aLastWordId) {
		if (settings.GetSerially())
			settings.setLastSerialWordId(aLastWordId);
		else
			settings.setLastRandomWordId(aLastWordId);
	}
	
	/**
	 * Takes CommonData's question types, not the UIConstants codes used in HelperRMS. Any other type
	 * yields 1, the first record id.
	 */
	public int getLastQuestionId(short aQuestionType) {
		int result = 1;
		
		if (aQuestionType == CommonData.ANTONYM_QUESTION)
			result = settings.getLastAntonymQId();
		else if (aQuestionType == CommonData.ANALOGY_QUESTION)
			result = settings.getLastAnalogyQId();
		else if (aQuestionType == CommonData.SC_QUESTION)
			result = settings.getLastSCQId();
		
		return result;
	}
	
	public void setLastQuestionId(int aLastQuestionId, short aQuestionType) {
		if (aQuestionType == CommonData.ANTONYM_QUESTION)
			settings.setLastAntonymQId(aLastQuestionId);
		else if (aQuestionType == CommonData.ANALOGY_QUESTION)
			settings.setLastAnalogyQId(aLastQuestionId);
		else if (aQuestionType == CommonData.SC_QUESTION)
			settings.setLastSCQId(aLastQuestionId);
	}
	
	
	public void storeSettings() {
		HelperRMS.storeSettings(settings);
	}
	
	/**
	 * Checking first matters because HelperRMS.loadSettings opens without create. When no store
	 * exists, the defaults of the new SETTINGS stay.
	 */
	public void loadSettings() {
		boolean found = HelperRMS.checkRecordStore("Settings");
		if (found) {
			HelperRMS.loadSettings(settings);
		}
	}
	
	
	
}
