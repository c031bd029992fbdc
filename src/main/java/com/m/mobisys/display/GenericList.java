/*
 * Runs one LWUIT list screen whose title, items, commands and event handling are all chosen by the
 * owner code that init reads from a Hashtable. init treats the screen's first content component as
 * the List, styles it and selects the passed index. It then adds the owner's commands and fills
 * the list through addComponents, which pulls words, search hits, questions or bookmarks from
 * IMainController. actionPerformed handles each command and each item pick. Paging moves the
 * controller's start id and asks ScreenController to build a fresh GenericList; Show or a pick
 * opens a GenericForm at the selected index. Paging state lives in the controller, and
 * CommonData.verified limits what is reachable past fixed record ids.
 */
package com.m.mobisys.display;

import com.m.mobisys.apps.CommonData;
import com.m.mobisys.controller.IMainController;
import com.m.mobisys.modules.data.BOOKMARK;
import com.m.mobisys.modules.data.QUESTION;
import com.m.mobisys.modules.data.WORD;
import com.sun.lwuit.Component;
import com.sun.lwuit.Dialog;
import com.sun.lwuit.Label;
import com.sun.lwuit.List;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.geom.Rectangle;
import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.list.ListCellRenderer;

import java.util.Hashtable;

/**
 * One list screen whose title, items, commands and actions all depend on the owner code passed to
 * init: word lists (READ_MODE, SHOW_WORD), search results (SEARCH_WORD), question-type choice
 * (QUESTION_TYPE), question lists (the three question types) and bookmarks (SHOW_BOOKMARK).
 */
public class GenericList extends ScreenBase
{
    //Declare fields
    IMainController iMainController = null;
    /**
     * Set in init; its screen's content pane must hold a List at position 0, because init,
     * updateList and every handler cast getComponentAt(0) to List.
     */
    ScreenController screenController = null;
    /**
     * Mode code from the "Owner" entry, -1 until init runs; addCommands, addComponents and
     * actionPerformed all branch on it.
     */
    private short owner = -1;
    /**
     * Row to select on open, from the "Index" entry; updateList selects it again after each
     * rebuild.
     */
    int index = -1;
    
    //Initializes the screen from the passed owner and index
    public void init(ScreenController p_objSc , IMainController p_refIC , Object p_objGeneric)
    {
        //Setting up data sources and reading the passed data
        iMainController = p_refIC;
        screenController = p_objSc;
        // p_objGeneric must be a Hashtable holding a Short under "Owner" and an Integer under
        // "Index"; if either key is absent, the shortValue or intValue call throws
        // NullPointerException.
        Hashtable htTemp = (Hashtable) p_objGeneric;
        Short sOwner = (Short)htTemp.get("Owner");
        owner = sOwner.shortValue();
        Integer sIndex = (Integer)htTemp.get("Index");
        index = sIndex.intValue();
		
        // The form stacks its children vertically and does not scroll itself, so scrolling is left
        // to the List.
        screenController.screen.setLayout(new BoxLayout(BoxLayout.Y_AXIS));
        screenController.screen.setScrollable(false);
		
		    
        //Set up the list
        List list = (List)screenController.screen.getContentPane().getComponentAt(0);
        GenericListCellRenderer renderer = new GenericListCellRenderer();
        list.setListCellRenderer(renderer);
        list.setFixedSelection(1);
        list.getStyle().setBorder(null);
        // The selection is set before addComponents adds any items, so the scroll step below only
        // acts when the List already holds an item at that index; otherwise selected is null and
        // nothing scrolls.
        list.setSelectedIndex(index);
        // Item picks reach actionPerformed through this listener; they match no command there and
        // fall through to the owner branches at the end.
        list.addActionListener(this);
        Label selected = (Label)list.getSelectedItem();
        if(selected!=null)
        {
            // The selected label's bounds are copied into a Rectangle so the List can scroll that
            // row into view.
            Rectangle rect = new Rectangle(selected.getX() , selected.getY() , selected.getWidth() , selected.getHeight());
            list.scrollRectToVisible(rect);
        }
        //Adding commands
        addCommands();

	//Adding components
	addComponents();
    }
    //Adding Commands
    public void addCommands()
    {
        // Word, question and bookmark lists get Show, Next, Previous and Back plus one owner-specific
        // command; search results and the question-type choice get smaller sets; any other owner
        // gets no commands.
        if(owner == UIConstants.SHOW_WORD || owner == UIConstants.READ_MODE || owner == UIConstants.ANTONYM_QUESTION ||
           owner == UIConstants.ANALOGY_QUESTION || owner == UIConstants.SC_QUESTION || owner == UIConstants.SHOW_BOOKMARK)
        {
            screenController.screen.addCommand(HelperCommand.showCommand);
            screenController.screen.addCommand(HelperCommand.nextCommand);
            screenController.screen.addCommand(HelperCommand.previousCommand);
            // Each of these owners gets one extra command: Mark Unsolved for question lists,
            // Bookmark Word for word lists and Remove Bookmark for bookmarks. Each is added before
            // Back, so Back is always added last.
            if(owner == UIConstants.ANTONYM_QUESTION ||
               owner == UIConstants.ANALOGY_QUESTION || owner == UIConstants.SC_QUESTION)
                screenController.screen.addCommand(HelperCommand.markunsolvedCommand);
            if(owner == UIConstants.SHOW_WORD || owner == UIConstants.READ_MODE)
                screenController.screen.addCommand(HelperCommand.bookMarkCommand);
            if(owner == UIConstants.SHOW_BOOKMARK)
                screenController.screen.addCommand(HelperCommand.removebookmarkCommand);
            screenController.screen.addCommand(HelperCommand.backCommand);
        }
        else if(owner == UIConstants.SEARCH_WORD)
        {
            screenController.screen.addCommand(HelperCommand.showCommand);
            screenController.screen.addCommand(HelperCommand.bookMarkCommand);
            screenController.screen.addCommand(HelperCommand.backCommand);
        }
        else if(owner == UIConstants.QUESTION_TYPE)
        {
            screenController.screen.addCommand(HelperCommand.OKCommand);
            screenController.screen.addCommand(HelperCommand.backCommand);
        }
    }
	
    //Removing Commands
    public void removeCommands()
    {
        // removeAllCommands clears every command on the screen, not only the ones addCommands put
        // there.
        screenController.screen.removeAllCommands();
    }
	
    //Adding Components
    public void addComponents()
    {
        // Sets the title and appends one Label per item for the current owner; any owner not
        // tested here gets no title and no items.
        if(owner == UIConstants.SHOW_WORD || owner == UIConstants.READ_MODE)
        {
            int startCnt = iMainController.getStartRecordId();
            // The title shows the inclusive record range of the page. For example, start id 31
            // with a count of 30 gives "Learn Words (31-60)".
            int endCnt = iMainController.getStartRecordId() + iMainController.getCount(owner) - 1;
            screenController.screen.setTitle("Learn Words (" + startCnt + "-" + endCnt + ")");
            List list = (List)screenController.screen.getContentPane().getComponentAt(0);
            for(int i=0 ; i < iMainController.getCount(owner) ; i++)
            {
                WORD word = iMainController.getWordAtIndex(i,false);
                String title = null;
                // With read counts shown, a count of 0 gives "(Not Read)", 1 gives "(Read 1
                // time)", and 2 or more use "times", e.g. "(Read 3 times)".
                if(iMainController.getSettings().GetShowReadCount()==true)
                {
                    if(word.getReadCount()==0)
                        title = word.getWord() + " (Not Read)";
                    else if (word.getReadCount()==1)
                        title = word.getWord() + " (Read " + word.getReadCount() + " time)";
                    else
                        title = word.getWord() + " (Read " + word.getReadCount() + " times)";
                }                        
                else
                    title = word.getWord();
                Label label = new Label(title);
                // The bookmark icon takes precedence over the status icon; otherwise status 0 gets
                // the sad icon and any other status gets the happy one.
                if(word.getBookmarkStatus()==true)
                {
                    label.setIcon(HelperDisplay.bookmarkImage);
		    list.addItem(label);
                }
                else
                {	
                    if(word.getStatus()==0)
                    label.setIcon(HelperDisplay.sadImage);
                    else
                    label.setIcon(HelperDisplay.happyImage);
                    list.addItem(label);
                }
            }
        }
        
        else if(owner == UIConstants.SEARCH_WORD)
        {
            screenController.screen.setTitle("Search Word");
            List list = (List)screenController.screen.getContentPane().getComponentAt(0);
            for(int i=0;i< iMainController.getCount(owner); i++)
            {
                // Search hits come back as plain strings, so these rows carry text only and no
                // icon.
                String word = iMainController.getSearchWordAtIndex(i);
                Label searchWord = new Label(word);
                list.addItem(searchWord);
            }
        }
        else if(owner == UIConstants.QUESTION_TYPE)
        {
            screenController.screen.setTitle("Question Type");
            List list = (List)screenController.screen.getContentPane().getComponentAt(0);
            // actionPerformed maps selected positions 0, 1 and 2 back to antonym, analogy and
            // sentence completion, so this adding order must stay in step with it.
            Label label = new Label("Antonym");
            label.setIcon(HelperDisplay.antonymImage);
            list.addItem(label);
            label = new Label("Analogy");
            label.setIcon(HelperDisplay.analogyImage);
            list.addItem(label);
            label = new Label("Sentence Completion");
			label.setIcon(HelperDisplay.SCImage);
            list.addItem(label);
        }
        else if(owner == UIConstants.ANTONYM_QUESTION || owner == UIConstants.ANALOGY_QUESTION || owner == UIConstants.SC_QUESTION)
        {
            if(owner == UIConstants.ANTONYM_QUESTION)
                screenController.screen.setTitle("Antonym Question");
            else if (owner == UIConstants.ANALOGY_QUESTION)
                screenController.screen.setTitle("Analogy Question");
            else if (owner == UIConstants.SC_QUESTION)
                screenController.screen.setTitle("Sentence Completion Question");

            List list = (List)screenController.screen.getContentPane().getComponentAt(0);
            for(int i=0;i < iMainController.getCount(owner); i++)
            {
                QUESTION question = iMainController.getQuestionAtIndex(i);
                // Rows are labelled with the question's stored record id, not with its position in
                // the list.
                Label label = new Label("Question " + question.getRecordId());
                // A user answer of 0 counts as unanswered; any other value is compared with the
                // stored answer to choose the correct or incorrect icon.
                if(question.getUserAnswer()==0)
                    label.setIcon(HelperDisplay.noAnswer);
                else if(question.getUserAnswer()==question.getAnswer())
                    label.setIcon(HelperDisplay.correctAnswer);
                else
                    label.setIcon(HelperDisplay.incorrectAnswer);
                list.addItem(label);
            }
        }
        else if(owner == UIConstants.SHOW_BOOKMARK)
	{
            screenController.screen.setTitle("Bookmarks");
            List list = (List)screenController.screen.getContentPane().getComponentAt(0);
            // The bookmark list is sized by getBookmarkCount rather than getCount(owner), and each
            // row shows the text of the word held by the bookmark.
            for(int i=0 ;i < iMainController.getBookmarkCount() ; i++)
            {
                WORD word = iMainController.getBookmarkAtIndex(i).getWord();
                Label label = new Label(word.getWord());
                label.setIcon(HelperDisplay.bookmarkImage);
                list.addItem(label);
            }
	}
    }
    //Action Binding
    public void actionPerformed(ActionEvent action)
    {
        //Custom Back Command
        if(action.getCommand()==HelperCommand.backCommand)
        {
            //If there are selected answers from user for a question, update them without marking them solved
            if(owner == UIConstants.ANTONYM_QUESTION || owner == UIConstants.ANALOGY_QUESTION || owner == UIConstants.SC_QUESTION)
		iMainController.updateUserAnswer(owner,false);
            // Question lists return to the question-type chooser (QUESTION_TYPE) at index 0, a
            // GenericList like the list pages.
            if(owner == UIConstants.SEARCH_WORD)
            {
                //We have to go to search page
                Hashtable htTemp = new Hashtable();
                // Back from search results reopens the search screen as a GenericForm rather than
                // going to the main menu.
                htTemp.put("Owner",new Short(UIConstants.SEARCH_SCREEN));
                screenController.create(UIConstants.GENERIC_FORM,htTemp,UIConstants.FORM);
            }
            else if(owner == UIConstants.ANTONYM_QUESTION || owner == UIConstants.ANALOGY_QUESTION || owner == UIConstants.SC_QUESTION)
            {
                //We have to go to question type selection
                Hashtable htTemp = new Hashtable();
                htTemp.put("Owner",new Short(UIConstants.QUESTION_TYPE));
                htTemp.put("Index",new Integer(0));
                screenController.create(UIConstants.GENERIC_LIST,htTemp,UIConstants.LIST);
            }
            else
	    {
                //We have to go to main menu page
                screenController.create(UIConstants.MAIN_SCREEN,null,UIConstants.LIST);
            }
        }
        else if(action.getCommand()==HelperCommand.bookMarkCommand)
        {
            // Bookmark Word acts on the selected row: word lists take the word from the loaded
            // page, while search results load it by index.
            List list = (List)screenController.screen.getContentPane().getComponentAt(0);
            int selectedIndex = list.getSelectedIndex();
            WORD word = null;
            // addCommands gives this command only to word-list and search owners, which are the
            // only two cases that set word here.
            if(owner == UIConstants.READ_MODE || owner == UIConstants.SHOW_WORD)
                word = iMainController.getWordAtIndex(selectedIndex,false);
            else if(owner == UIConstants.SEARCH_WORD)
                word = iMainController.loadWordAtIndex(selectedIndex);
            // A word that is already bookmarked only gets a dialog, so the same word is never
            // inserted twice from here.
            if(word.getBookmarkStatus()==false)
            {
                // For search hits the word's own bookmark flag is neither set nor saved; only the
                // bookmark record below is inserted.
                if(owner != UIConstants.SEARCH_WORD)
                {
                    word.setBookmarkStatus(true);
                    iMainController.updateWord(word);
                }
                // The bookmark keeps the word's line, offset and record id; the record id is read
                // back when Show or Remove Bookmark runs on the bookmark list.
                BOOKMARK bookmark = new BOOKMARK();
                bookmark.setBookmarkLine(word.getLine());
                bookmark.setOffset(word.getOffset());
                bookmark.setWordRecordId(word.getRecordId());
                iMainController.insertBookmark(bookmark);
                Dialog.show("Bookmark Added","Bookmark Added Successfully.","ok",null);
                // The same row is selected again with scrolling, and its label gets the star in
                // place, so the list is not rebuilt.
                list.setSelectedIndex(selectedIndex,true);
                Label selected = (Label)list.getSelectedItem();
                selected.setIcon(HelperDisplay.bookmarkImage);
            }
            else
            {
                Dialog.show("Already Bookmarked","Word is bookmarked already. Star image shows the word is bookmarked.","ok",null);
            }
        }
        else if(action.getCommand()==HelperCommand.nextCommand)
        {
            //Load Next list of words
            if(owner == UIConstants.SHOW_WORD || owner == UIConstants.READ_MODE)
            {
                // An unverified install may page forward only while the start id is 30 or less.
                // For example, start 1 pages on, but start 31 is refused.
                if(CommonData.verified==false && iMainController.getStartRecordId() > 30)
                {
                    Dialog.show("Not Registered","To Register the application for this mobile please visit www.appvendor.example","ok",null);
                    return;
                }
                // The page is filled first, and the start id moves only when the fill returns
                // true; a false result keeps the current page and reports that it is the last
                // list.
                boolean result = iMainController.FillWordList(iMainController.getStartRecordId() + iMainController.getSettingsCount());
                if(result == true)
                {
                    Hashtable htTemp = new Hashtable();
                    // The next page always reopens as READ_MODE, even when this screen was SHOW_WORD.
                    htTemp.put("Owner",new Short(UIConstants.READ_MODE));
                    htTemp.put("Index",new Integer(0));
		    int start =  iMainController.getStartRecordId();
		    int acount = iMainController.getSettingsCount();
		    // The new start is the id the page was filled from, the old start plus the list size;
		    // for example, 1 plus 30 gives 31, even when the new page is shorter.
		    int recordId = start + acount;
                    iMainController.setStartRecordId(recordId);
                    screenController.create(UIConstants.GENERIC_LIST,htTemp,UIConstants.LIST);
                }
                else
                {
                    Dialog.show("Last Word List", "You are at last Word List.", "ok", null);
                }
            }
            else if(owner == UIConstants.SHOW_BOOKMARK)
            {
                // Bookmarks use the same order as words: fill from the next start id, and advance
                // the start only when the fill succeeds.
                boolean result = iMainController.FillBookmarkList(iMainController.getStartBookmarkId() + iMainController.getSettingsCount());
                if(result == true)
                {
                    Hashtable htTemp = new Hashtable();
                    htTemp.put("Owner",new Short(UIConstants.SHOW_BOOKMARK));
                    htTemp.put("Index",new Integer(0));
                    // Like the word list, the bookmark start advances by the settings count.
                    iMainController.setStartBookmarkId(iMainController.getStartBookmarkId() + iMainController.getSettingsCount());
                    screenController.create(UIConstants.GENERIC_LIST,htTemp,UIConstants.LIST);
                }
                else
                {
                    Dialog.show("Last Bookmark list","You are at last Bookmark List.","ok",null);
                }
            }
            else if(owner == UIConstants.ANTONYM_QUESTION || owner == UIConstants.ANALOGY_QUESTION || owner == UIConstants.SC_QUESTION)
            {

	    //In free mode only the first antonym questions can be browsed
               if(CommonData.verified==false)
               {
                    // For analogy and SC questions check stays true, so unregistered Next is always
                    // refused; for antonyms it is refused once the start reaches 30 (>=, unlike the > 30
                    // test for words).
                    boolean check = true;
                    if (owner == UIConstants.ANTONYM_QUESTION)
                    {
                       check = (iMainController.getStartQuestionId(owner) >= 30 ? true : false);
                    }
                    if (check == true)
                    {
                        Dialog.show("Not Registered","To Register the application for this mobile please visit www.appvendor.example","ok",null);
                        return;
                    }
			
                }	
                // Answers on the current page are saved without being marked, before the page
                // changes and before the fill below.
                iMainController.updateUserAnswer(owner , false);
                boolean result = iMainController.FillQuestionList(iMainController.getStartQuestionId(owner) + iMainController.getSettingsCount(),owner);
                if(result == true)
                {
                    Hashtable htTemp = new Hashtable();
                    htTemp.put("Owner",new Short(owner));
                    htTemp.put("Index",new Integer(0));
					    
					// After a good fill the question start id moves forward by the settings count.
					// For example, start 1 with a count of 10 becomes 11.
					int start = iMainController.getStartQuestionId(owner);
					int acount = iMainController.getSettingsCount();
					int recordId = start + acount;
					iMainController.setStartQuestionId(recordId,owner);
                    screenController.create(UIConstants.GENERIC_LIST,htTemp,UIConstants.LIST);
                }
                else
                {
                    Dialog.show("Last Question List", "You are at last Question List.", "ok", null);
                }
            }
        }
        else if(action.getCommand()==HelperCommand.previousCommand)
        {
            if(owner == UIConstants.SHOW_WORD || owner == UIConstants.READ_MODE)
            {
                if(iMainController.getStartRecordId()==1)
                    Dialog.show("First Word List", "You are at first Word List.", "ok", null);
                else
                {
                    // Going back steps one settings count down and clamps at 1. For example, start
                    // 11 with a count of 30 goes to 1 rather than -19. The check above handles
                    // start 1 itself.
                    int start = iMainController.getStartRecordId() - iMainController.getSettingsCount();
                    if(start < 1)
                        start = 1;
                    // If this fill returns false, no dialog appears and the screen stays as it is.
                    boolean result = iMainController.FillWordList(start);
                    if(result == true)
                    {
                        Hashtable htTemp = new Hashtable();
                        htTemp.put("Owner",new Short(UIConstants.READ_MODE));
                        htTemp.put("Index",new Integer(0));
                        if(start < 1)
                            iMainController.setStartRecordId(1);
                        else
                            iMainController.setStartRecordId(start);
                        screenController.create(UIConstants.GENERIC_LIST,htTemp,UIConstants.LIST);
                    }
                }
            }
            else if(owner == UIConstants.SHOW_BOOKMARK)
            {
                // Bookmark pages go back the same way, with a first-page dialog at start 1 and the
                // new start clamped at 1.
                if(iMainController.getStartBookmarkId()==1)
                    Dialog.show("First bookmark List","You are at first bookmark List.","ok",null);
                else
                {
                    int start = iMainController.getStartBookmarkId() - iMainController.getSettingsCount();
                    if(start < 1)
                        start = 1;
                    boolean result = iMainController.FillBookmarkList(start);
                    if(result == true)
                    {
                        Hashtable htTemp = new Hashtable();
                        htTemp.put("Owner",new Short(UIConstants.SHOW_BOOKMARK));
                        htTemp.put("Index",new Integer(0));
			if(start < 1)
                            iMainController.setStartBookmarkId(1);
                        else
                            iMainController.setStartBookmarkId(start);
                        screenController.create(UIConstants.GENERIC_LIST,htTemp,UIConstants.LIST);
                    }
                }
            }
            else if(owner == UIConstants.ANTONYM_QUESTION || owner == UIConstants.ANALOGY_QUESTION || owner == UIConstants.SC_QUESTION)
            {
                // Answers are saved before the first-page check, so they are written even when
                // Previous stays on the same page.
                iMainController.updateUserAnswer(owner , false);
                if(iMainController.getStartQuestionId(owner) == 1)
                    Dialog.show("First question List" , "You are at first question List.","ok",null);
                else
                {
                    // For example, start 21 with a count of 30 gives -9, which is clamped to 1
                    // before the fill.
                    int start = iMainController.getStartQuestionId(owner) - iMainController.getSettingsCount();
                    if(start < 1)
                        start = 1;
                    boolean result = iMainController.FillQuestionList(start,owner);
                    if(result == true)
                    {
                        Hashtable htTemp = new Hashtable();
                        htTemp.put("Owner",new Short(owner));
                        htTemp.put("Index",new Integer(0));
                        iMainController.setStartQuestionId(start,owner);
						screenController.create(UIConstants.GENERIC_LIST,htTemp,UIConstants.LIST);
                    }
                }
            }

        }
        else if(action.getCommand()== HelperCommand.showCommand)
        {
            List list = (List)screenController.screen.getContentPane().getComponentAt(0);
            Hashtable htTemp = new Hashtable();
            // The selected position is passed on so the GenericForm opens at that item.
            htTemp.put("Index",new Integer(list.getSelectedIndex()));
            if(owner == UIConstants.SHOW_WORD || owner == UIConstants.READ_MODE || owner == UIConstants.SEARCH_WORD ||
               owner == UIConstants.SHOW_BOOKMARK)
            {
                if(owner == UIConstants.SHOW_WORD || owner == UIConstants.READ_MODE)
                {
			// An unverified install may open only words whose record id is 30 or lower; here
			// getWordAtIndex is called with true, while the list fill passes false.
			if(CommonData.verified==false)
	                    {
                        WORD word = iMainController.getWordAtIndex(list.getSelectedIndex(), true);
			if(word.getRecordId() > 30)
			    {
			    Dialog.show("Not Registered","To Register the application for this mobile please visit www.appvendor.example","ok",null);
			    return;
			    }
                     }
                    
                    // READ_MODE and SHOW_WORD both open the form as SHOW_WORD.
                    htTemp.put("Owner",new Short(UIConstants.SHOW_WORD));
                    screenController.create(UIConstants.GENERIC_FORM,htTemp,UIConstants.FORM);
                }
                else if(owner == UIConstants.SHOW_BOOKMARK)
		{
                    if(CommonData.verified==false)
                    {
                        BOOKMARK bookmark = iMainController.getBookmarkAtIndex(list.getSelectedIndex());
                        WORD word = bookmark.getWord();
                        // The bookmark's stored word record id is copied into its word before the
                        // registration check reads it.
                        word.setRecordId(bookmark.getWordRecordId());
			if(word.getRecordId() > 30)
                    	    {
                    	    Dialog.show("Not Registered","To Register the application for this mobile please visit www.appvendor.example","ok",null);
                    	    return;
	                    }
                    }
		htTemp.put("Owner",new Short(UIConstants.SHOW_BOOKMARK));
                    screenController.create(UIConstants.GENERIC_FORM,htTemp,UIConstants.FORM);
		}
                
                else if(owner == UIConstants.SEARCH_WORD)
                {
                    // Search results open in the form with no registration check.
                    htTemp.put("Owner" , new Short(UIConstants.SEARCH_WORD));
                    screenController.create(UIConstants.GENERIC_FORM,htTemp,UIConstants.FORM);
                }
            }
            else if(owner == UIConstants.ANTONYM_QUESTION || owner == UIConstants.ANALOGY_QUESTION || owner == UIConstants.SC_QUESTION)
            {
                // Question lists open the form under their own owner code, with no registration
                // check.
                htTemp.put("Owner",new Short(owner));
                screenController.create(UIConstants.GENERIC_FORM,htTemp,UIConstants.FORM);
            }
        }
        else if(action.getCommand()==HelperCommand.removebookmarkCommand)
        {
	    if(owner == UIConstants.SHOW_BOOKMARK)
            {
		List list=(List)screenController.screen.getContentPane().getComponentAt(0);
                // The bookmark's stored record id is copied into its word and the bookmark flag is
                // cleared; when that id is -1 the word update is skipped and only the bookmark is
                // removed.
                WORD word = iMainController.getBookmarkAtIndex(list.getSelectedIndex()).getWord();
                word.setRecordId(iMainController.getBookmarkAtIndex(list.getSelectedIndex()).getWordRecordId());
                word.setBookmarkStatus(false);
                if(word.getRecordId()!=-1)
                    iMainController.updateWord(word);
                // Removal goes by list position, so it runs before the list is rebuilt and its
                // positions change.
                iMainController.removeBookmark(list.getSelectedIndex());
                if(iMainController.getBookmarkCount()==0)
                {
                    // Once no bookmarks remain, the List is swapped for a centred label and every
                    // command except Back is dropped, because the other commands read a List at
                    // position 0.
                    screenController.screen.getContentPane().removeComponent(list);
                    Label label = new Label("No Bookmarks!!");
                    label.setAlignment(Component.CENTER);
                    screenController.screen.getContentPane().addComponent(label);
                    screenController.screen.removeAllCommands();
                    screenController.screen.addCommand(HelperCommand.backCommand);
                }
                else
                {
                    Dialog.show("Bookmark Removed","Bookmark Removed Successfully!!","ok",null);
		    // updateList rebuilds the List from the controller, so the removed row disappears and
		    // the remaining icons are read again.
		    updateList();
                }
            }
        }
        else if(action.getCommand()==HelperCommand.OKCommand)
        {
            if(owner == UIConstants.QUESTION_TYPE)
            {
                // Shadows the field; positions follow the item order added for QUESTION_TYPE: 0
                // Antonym, 1 Analogy, 2 Sentence Completion.
                short owner = 0;
                boolean result=false;
                List list = (List)screenController.screen.getContentPane().getComponentAt(0);
                if(list.getSelectedIndex()==0)
                {
                    owner = UIConstants.ANTONYM_QUESTION;
                    result = iMainController.FillQuestionList(iMainController.getStartQuestionId(owner), owner);
                }
                else if(list.getSelectedIndex()==1)
                {
                    // An unverified install can open only the antonym questions; analogy and
                    // sentence completion stop here.
                    if(CommonData.verified==false)
                    {
                        Dialog.show("Not Registered","To Register the application for this mobile please visit www.appvendor.example","ok",null);
                        return;
			}
                    owner = UIConstants.ANALOGY_QUESTION;
                    result = iMainController.FillQuestionList(iMainController.getStartQuestionId(owner), owner);
                }
                else if(list.getSelectedIndex()==2)
                {
                    if(CommonData.verified==false)
                    {
                        Dialog.show("Not Registered","To Register the application for this mobile please visit www.appvendor.example","ok",null);
                        return;
			}
	            owner = UIConstants.SC_QUESTION;
                    result = iMainController.FillQuestionList(iMainController.getStartQuestionId(owner), owner);
                }
				
                Hashtable htTemp = new Hashtable();
                htTemp.put("Owner",new Short(owner));
                htTemp.put("Index",new Integer(0));				
                screenController.create(UIConstants.GENERIC_LIST,htTemp,UIConstants.LIST);
            }
        }
        else if(action.getCommand()==HelperCommand.markunsolvedCommand)
        {
            //Marking
            iMainController.updateUserAnswer(owner ,true);
            //Refresh List
            updateList();
        }
        //Selection of a list item
        else if(owner == UIConstants.ANTONYM_QUESTION || owner == UIConstants.ANALOGY_QUESTION || owner == UIConstants.SC_QUESTION)
        {
            // Events that match no command fall through to these owner branches, which treat them
            // as a row pick; a picked question opens in the form at its position.
            List list = (List)screenController.screen.getContentPane().getComponentAt(0);
            Hashtable htTemp = new Hashtable();
            htTemp.put("Owner",new Short(owner));
            htTemp.put("Index",new Integer(list.getSelectedIndex()));
            screenController.create(UIConstants.GENERIC_FORM,htTemp,UIConstants.FORM);
        }
        else if(owner == UIConstants.QUESTION_TYPE)
        {
            // Repeats the Ok handling, so picking a question type and pressing Ok lead to the same
            // question list and registration checks.
            short owner = 0;
            boolean result=false;
            List list = (List)screenController.screen.getContentPane().getComponentAt(0);
            if(list.getSelectedIndex()==0)
            {
                owner = UIConstants.ANTONYM_QUESTION;
                result = iMainController.FillQuestionList(iMainController.getStartQuestionId(owner), owner);
            }
            else if(list.getSelectedIndex()==1)
            {
                if(CommonData.verified==false)
                {
                    Dialog.show("Not Registered","To Register the application for this mobile please visit www.appvendor.example","ok",null);
                    return;
                }
                owner = UIConstants.ANALOGY_QUESTION;
                result = iMainController.FillQuestionList(iMainController.getStartQuestionId(owner), owner);
            }
            else if(list.getSelectedIndex()==2)
            {
                if(CommonData.verified==false)
                {
                    Dialog.show("Not Registered","To Register the application for this mobile please visit www.appvendor.example","ok",null);
                    return;
                }
                owner = UIConstants.SC_QUESTION;
                result = iMainController.FillQuestionList(iMainController.getStartQuestionId(owner), owner);
            }

            Hashtable htTemp = new Hashtable();
            htTemp.put("Owner",new Short(owner));
            htTemp.put("Index",new Integer(0));
            screenController.create(UIConstants.GENERIC_LIST,htTemp,UIConstants.LIST);
        }
        else if(owner == UIConstants.SEARCH_WORD || owner == UIConstants.SHOW_WORD || owner == UIConstants.READ_MODE || owner == UIConstants.SHOW_BOOKMARK)
        {
            // Picking a word, bookmark or search hit opens the form as Show does, but without
            // Show's registration checks.
            List list = (List)screenController.screen.getContentPane().getComponentAt(0);
            Hashtable htTemp = new Hashtable();
            htTemp.put("Index",new Integer(list.getSelectedIndex()));
            if(owner == UIConstants.READ_MODE || owner == UIConstants.SHOW_WORD)
            {
                htTemp.put("Owner",new Short(UIConstants.SHOW_WORD));
                screenController.create(UIConstants.GENERIC_FORM,htTemp,UIConstants.FORM);
            }
            else if(owner == UIConstants.SHOW_BOOKMARK)
            {
                htTemp.put("Owner",new Short(UIConstants.SHOW_BOOKMARK));
                screenController.create(UIConstants.GENERIC_FORM,htTemp,UIConstants.FORM);
            }
            else if(owner == UIConstants.SEARCH_WORD)
            {
                htTemp.put("Owner",new Short(UIConstants.SEARCH_WORD));
                screenController.create(UIConstants.GENERIC_FORM,htTemp,UIConstants.FORM);
            }
        }
    }
    /**
     * Replaces the List with a new one, set up as in init, and then refills it through
     * addComponents, which reads titles, icons and answers from the controller again.
     */
    void updateList()
    {
        List list = (List)screenController.screen.getContentPane().getComponentAt(0);
        // The old List is removed before the new one is added, so the new List ends up at position
        // 0, where every handler looks for it.
        screenController.screen.getContentPane().removeComponent(list);
        list = new List();
        GenericListCellRenderer renderer = new GenericListCellRenderer();
        list.setListCellRenderer(renderer);
        list.setFixedSelection(1);
        list.getStyle().setBorder(null);
        // The index from init is selected, not the row the user was on, and it is set before
        // addComponents adds the items.
        list.setSelectedIndex(index);
        list.addActionListener(this);
        screenController.screen.getContentPane().addComponent(list);
	addComponents();
    }
    /**
     * Both bodies are empty; this screen holds nothing beyond its fields and the List in the
     * content pane.
     */
    public void removeComponents()
    {}
    public void destroy()
    {}
    //CellRenderer
    private class GenericListCellRenderer implements ListCellRenderer
    {
        /**
         * The stored Label is itself returned as the cell, so its text and icon come from
         * addComponents; only the background changes, to the layout colour when selected and to
         * white otherwise.
         */
        public Component getListCellRendererComponent(List list, Object value, int index, boolean isSelected)
        {
            Label label = (Label)value;
            if(isSelected)
                label.getStyle().setBgColor(HelperDisplay.COLOR_LAYOUT_BG);
	    else
                label.getStyle().setBgColor(0xFFFFFF);
	    return label;
	}
        public Component getListFocusComponent(List list)
	{
            // No focus component is given, so the selected row is shown only by its background
            // colour.
            return null;
	}
    }
}
