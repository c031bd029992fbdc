/*
 * Builds the main menu as a list of icon labels and sends each chosen item to the next screen.
 * addComponents fills the List that ScreenController placed first in the content pane, and
 * actionPerformed reads that same list's selected index and passes a screen code as "Owner" in a
 * Hashtable to ScreenController.create. The menu has seven items when CommonData.verified is true
 * and nine when it is false, because two licence items are added before About, moving About and
 * Exit down by two. The index checks in actionPerformed must follow the order used in addLabels.
 */
package com.m.mobisys.display;

import com.m.mobisys.apps.CommonData;
import com.m.mobisys.controller.IMainController;
import com.sun.lwuit.Component;
import com.sun.lwuit.Dialog;
import com.sun.lwuit.Image;
import com.sun.lwuit.Label;
import com.sun.lwuit.List;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.list.ListCellRenderer;

import java.io.IOException;
import java.util.Hashtable;

public class MainScreen extends ScreenBase
{
	/**
	 * Set by init; screenController gives access to the shared form and screen switching,
	 * mainController loads word and bookmark data.
	 */
	ScreenController screenController;
	IMainController mainController;
	Object objGeneric;
	
	/**
	 * Indices 0 to 4 mean the same in both modes; with verified false, 7 is About and 8 is Exit,
	 * while with verified true they are 5 and 6.
	 */
	public void actionPerformed(ActionEvent actionEvent)
	{
		List list = (List)screenController.screen.getContentPane().getComponentAt(0);
		
		if ((CommonData.verified && list.getSelectedIndex()==6) || (! CommonData.verified && list.getSelectedIndex()==8))
		{
			screenController.handleExitCommand();
		}
		else if ((CommonData.verified && list.getSelectedIndex()==5) || ! CommonData.verified && list.getSelectedIndex()==7)
		{
			Hashtable htTemp = new Hashtable();
			htTemp.put("Owner", new Short(UIConstants.VOCABOL_ABOUT));
			
			screenController.create(UIConstants.GENERIC_FORM, htTemp, UIConstants.FORM); 
			
		}
		else if (list.getSelectedIndex() == 0)
		{
			//Read Mode
			mainController.FillWordList(mainController.getStartRecordId());
			
			// Words are loaded from the start record id before the list screen is created; Index 0
			// starts that screen at its first entry.
			Hashtable htTemp = new Hashtable();
			htTemp.put("Owner", new Short(UIConstants.READ_MODE));
			htTemp.put("Index",  new Integer(0));
			
			screenController.create(UIConstants.GENERIC_LIST, htTemp, UIConstants.LIST); 
		}
		else if (list.getSelectedIndex() == 3)
		{
			// A false result is shown as having no bookmarks: a dialog appears and the menu stays
			// on screen.
			boolean result = mainController.FillBookmarkList(mainController.getStartBookmarkId());
			
			if (result)
			{
				Hashtable htTemp = new Hashtable();
				htTemp.put("Owner", new Short(UIConstants.SHOW_BOOKMARK));
				htTemp.put("Index",  new Integer(0));

				screenController.create(UIConstants.GENERIC_LIST, htTemp, UIConstants.LIST); 
			}
			else
			{
				Dialog.show("No Bookmarks", "No words are bookmarked", "ok", null );
			}
		}
		else if (list.getSelectedIndex() == 1)
		{
			//Question Mode
			Hashtable htTemp = new Hashtable();
			htTemp.put("Owner", new Short(UIConstants.QUESTION_TYPE));
			htTemp.put("Index",  new Integer(0));

			screenController.create(UIConstants.GENERIC_LIST, htTemp, UIConstants.LIST);
		}
		else if (list.getSelectedIndex() == 2)
		{
			//Search
			Hashtable htTemp = new Hashtable();
			htTemp.put("Owner", new Short(UIConstants.SEARCH_SCREEN));
			
			screenController.create(UIConstants.GENERIC_FORM, htTemp, UIConstants.FORM); 
		}
		else if (list.getSelectedIndex() == 4)
		{
			//Settings
			Hashtable htTemp = new Hashtable();
			htTemp.put("Owner", new Short(UIConstants.SETTINGS_SCREEN));
			
			screenController.create(UIConstants.GENERIC_FORM, htTemp, UIConstants.FORM); 
		}
		else if (! CommonData.verified && list.getSelectedIndex() == 5)
		{
			//Get Key
			Hashtable htTemp = new Hashtable();
			// Indices 5 and 6 mean Get Unique Code and Register only when unverified; when
			// verified, the same indices were already handled above as About and Exit.
			htTemp.put("Owner", new Short(UIConstants.KEY_CODE));
			
			screenController.create(UIConstants.GENERIC_FORM, htTemp, UIConstants.FORM); 
		}
		else if (!CommonData.verified && list.getSelectedIndex() == 6)
		{
			//Enter Key
			Hashtable htTemp = new Hashtable();
			htTemp.put("Owner", new Short(UIConstants.LICENSE_KEY_CHECK));
			
			screenController.create(UIConstants.GENERIC_FORM, htTemp, UIConstants.FORM); 
		}
	}

	/**
	 * References are stored before building the screen because addComponents reads
	 * screenController.screen.
	 */
	public void init(ScreenController p_objSc, IMainController p_refIC, Object p_objGeneric)
	{
		screenController = p_objSc;
		mainController = p_refIC;
		objGeneric = p_objGeneric;
		
		addCommands();
		addComponents();
	}
	
	public void addCommands()
	{
	}
	
	public void removeCommands()
	{
	}
	
	public void addComponents()
	{
		screenController.screen.setTitle("Vocabol");
		screenController.screen.setLayout(new BoxLayout(BoxLayout.Y_AXIS));
		screenController.screen.setScrollable(false);
		
		// The cast needs create to have been called with the LIST type, which adds a new List as
		// the first component of the content pane.
		List list = (List)screenController.screen.getContentPane().getComponentAt(0);
		MainScreenListCellRenderer renderer = new MainScreenListCellRenderer();
		list.setListCellRenderer(renderer);
		list.setFixedSelection(1);
		
		list.getStyle().setBorder(null);
		list.addActionListener(this);
		
		addLabels(list);
	}
	
	/**
	 * Returns the Label item itself, painting its background layout blue when selected and white
	 * otherwise; no separate focus component is drawn.
	 */
	private class MainScreenListCellRenderer implements ListCellRenderer
	{
		public Component getListCellRendererComponent(List list, Object value, int index, boolean isSelected)
		{
			Label label = (Label)value;
			     if(isSelected)
			     {
			    	 label.getStyle().setBgColor(HelperDisplay.COLOR_LAYOUT_BG);
			     }
			     else
			     {
			    	 label.getStyle().setBgColor(0xffffff);
			     }
			
			return label;
		}
		 
		public Component getListFocusComponent(List list)
		{
			return null;
		}
	}
	
	private void addLabels(List list)
	{
		try
		{
			//Learn Word
			Label label1 = new Label("Learn Words");
			label1.setIcon(Image.createImage("/read_mode.png"));
			list.addItem(label1);
			
			//Question Mode
			Label label2 = new Label("Solve Questions");
			label2.setIcon(Image.createImage("/question_mode.png"));
			list.addItem(label2);
			
			//Search
			Label label3 = new Label("Search Word");
			label3.setIcon(Image.createImage("/search.png"));
			list.addItem(label3);
			
			//Show Bookmarks
			Label label4 = new Label("Show Bookmarks");
			label4.setIcon(Image.createImage("/bookmark.png"));
			list.addItem(label4);
			
			//Settings
			Label label5 = new Label("Settings");
			label5.setIcon(Image.createImage("/settings.png"));
			list.addItem(label5);
			
			// Added only when unverified, which moves About and Exit down by two places.
			if (! CommonData.verified)
			{
				//Get Key
				Label label8 = new Label("Get Unique Code");
				label8.setIcon(Image.createImage("/unique_key.png"));
				list.addItem(label8);
				
				// Enter Key
				Label label9 = new Label("Register");
				label9.setIcon(Image.createImage("/key.png"));
				list.addItem(label9);
			}
			
			//About
			Label label6 = new Label("About");
			label6.setIcon(Image.createImage("/about.png"));
			list.addItem(label6);
			
			//Exit
			Label label7 = new Label("Exit");
			label7.setIcon(Image.createImage("/exit.png"));
			list.addItem(label7);
		}
		catch (IOException ex)
		{
			ex.printStackTrace();
		}
	}
	
	/**
	 * Left empty because ScreenController empties the shared form itself before the next screen is
	 * built.
	 */
	public void removeComponents()
	{
	}
	
	public void destroy()
	{
	}

}
