package com.m.mobisys.modules;

import com.m.mobisys.modules.data.SETTINGS;

public class SettingsModule {
	public SETTINGS settings = null;
	
	
	public SettingsModule() {
	
		settings = new SETTINGS();
	}
	
	/**
	 * Chooses the serial or random position by the GetSerially mode. setLastWordId writes the
	 * matching field.
	 */
	public int getLastWordId() {
		if (settings.GetSerially())
			return settings.getLastSerialWordId();
		else
			return settings.getRandomSerialWordId();
	}
	
	public void setLastWordId(int aLastWordId) {
		if (settings.GetSerially())
			settings.setLastSerialWordId(aLastWordId);
		else
			settings.setLastRandomWordId(aLastWordId);
	}
	
	/**
	 * Types 6, 7 and 8 are not the 12, 13 and 14 store codes used in HelperRMS. Any other type
	 * yields 1, the first record id.
	 */
	public int getLastQuestionId(short aQuestionType) {
		int result = 1;
		
		if (aQuestionType == 6)
			result = settings.getLastAntonymQId();
		else if (aQuestionType == 7)
			result = settings.getLastAnalogyQId();
		else if (aQuestionType == 8)
			result = settings.getLastSCQId();
		
		return result;
	}
	
	public void setLastQuestionId(int aLastQuestionId, short aQuestionType) {
		if (aQuestionType == 6)
			settings.setLastAntonymQId(aLastQuestionId);
		else if (aQuestionType == 7)
			settings.setLastAnalogyQId(aLastQuestionId);
		else if (aQuestionType == 8)
			settings.setLastSCQId(aLastQuestionId);
	}
	
	
	public void storeSettings() {
		HelperRMS.storeSettings(settings);
	}
	
	/**
	 * On a fresh install no store exists, so the values from the SETTINGS constructor are kept.
	 */
	public void loadSettings() {
		boolean found = HelperRMS.checkRecordStore("Settings");
		if (found) {
			HelperRMS.loadSettings(settings);
		}
	}
	
	
	
}
