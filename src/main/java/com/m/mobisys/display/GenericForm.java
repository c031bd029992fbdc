/*
 * Builds and runs one LWUIT form whose content and commands depend on an owner code read in init.
 * The owner selects a word, bookmark or search-result viewer, a multiple-choice question screen,
 * or the search, settings, license-key, unique-code or about screen. init stores the controllers,
 * reads the owner (plus a list index for word and question owners), then calls addCommands and
 * addComponents; actionPerformed and keyPressed then branch on that same owner. Next and previous
 * first save the current item through updateStatus or updateUserAnswer, then move the shared index
 * field and rebuild the content with updateComponents. Handlers read components back by their
 * position in the content pane, so the order in which addComponents adds them must match those
 * handlers.
 */
package com.m.mobisys.display;

import com.m.mobisys.apps.CommonData;
import com.m.mobisys.apps.HelperApp;
import com.m.mobisys.controller.IMainController;
import com.m.mobisys.modules.HelperRMS;
import com.m.mobisys.modules.data.BOOKMARK;
import com.m.mobisys.modules.data.QUESTION;
import com.m.mobisys.modules.data.WORD;
import com.sun.lwuit.ButtonGroup;
import com.sun.lwuit.CheckBox;
import com.sun.lwuit.Dialog;
import com.sun.lwuit.Display;
import com.sun.lwuit.Label;
import com.sun.lwuit.RadioButton;
import com.sun.lwuit.TextArea;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.plaf.Border;
import com.sun.lwuit.plaf.Style;

import java.util.Hashtable;

/**
 * One instance serves a single owner at a time; the owner set in init decides which branch every
 * later method takes.
 */
public class GenericForm extends ScreenBase implements KeyPressedListener
{
	/**
	 * Gives access to the form being filled (screenController.screen) and creates the next screen
	 * when leaving. Only init sets it, so every other method needs init to have run first.
	 */
	ScreenController screenController = null;
	/**
	 * Source of words, bookmarks, questions, list counts and settings for every owner.
	 */
	IMainController iMainController = null;
	/**
	 * Screen kind from UIConstants; stays -1 until init reads it from the Hashtable.
	 */
	short owner = -1;
	/**
	 * The Hashtable handed to init, kept as given.
	 */
	Object objGeneric = null;
	/**
	 * Position in the current list of words, bookmarks, search results or questions. Next and
	 * previous move it, and Back passes it to the list screen so that screen can restore its
	 * position.
	 */
	int index = 0;

	public GenericForm()
	{

	}

	/**
	 * Branches first on owner and then on which shared HelperCommand instance fired, comparing by
	 * reference. A command with no branch for the current owner does nothing.
	 */
	public void actionPerformed(ActionEvent action)
	{
		if (owner == UIConstants.SHOW_WORD || owner == UIConstants.SHOW_BOOKMARK || owner == UIConstants.SEARCH_WORD)
		{
			if (action.getCommand() == HelperCommand.nextCommand)
			{
				nextWord();
			}
			else if (action.getCommand() == HelperCommand.previousCommand)
			{
				previousWord();
			}
			else if (action.getCommand() == HelperCommand.backCommand)
			{
				// Saves the read count and learnt flag of the word on screen before the form is
				// replaced.
				updateStatus();
				// Go to back form
				Hashtable htTemp = new Hashtable();
				// A shown word returns to its word list (READ_MODE), while bookmarks and search results
				// return as themselves. The
				// current index is passed so the list can restore its position.
				if (owner == UIConstants.SHOW_WORD)
					htTemp.put("Owner", new Short(UIConstants.READ_MODE));
				else if (owner == UIConstants.SHOW_BOOKMARK)
					htTemp.put("Owner", new Short(UIConstants.SHOW_BOOKMARK));
				else if (owner == UIConstants.SEARCH_WORD)
					htTemp.put("Owner", new Short(UIConstants.SEARCH_WORD));
				htTemp.put("Index", new Integer(index));
				screenController.create(UIConstants.GENERIC_LIST, htTemp, UIConstants.LIST);
			}
			else if (action.getCommand() == HelperCommand.mainMenuCommand)
			{
				// Same save as Back, so leaving for the main menu also records the current word.
				updateStatus();
				screenController.create(UIConstants.MAIN_SCREEN, null, UIConstants.LIST);
			}
			else if (action.getCommand() == HelperCommand.bookMarkCommand)
			{
				// Reloads the word for the current owner and index, so the bookmark flag checked
				// below is the stored one.
				WORD word = getWord();
				if (!word.getBookmarkStatus())
				{
					// Only SHOW_WORD sets and saves the word's bookmark flag. SEARCH_WORD inserts the
					// bookmark record without changing the word.
					if (owner != UIConstants.SEARCH_WORD)
					{
						word.setBookmarkStatus(true);
						iMainController.updateWord(word);
					}
					// The bookmark stores the word's line, offset and record id, which getWord
					// later uses to rebuild the word for SHOW_BOOKMARK.
					BOOKMARK bookmark = new BOOKMARK();
					bookmark.setBookmarkLine(word.getLine());
					bookmark.setOffset(word.getOffset());
					bookmark.setWordRecordId(word.getRecordId());
					iMainController.insertBookmark(bookmark);
					Dialog.show("Bookmark Added", "Bookmark Added Successfully.", "ok", null);
				}
				else
				{
					Dialog.show("Already Bookmarked", "Word is bookmarked already.", "ok", null);
				}
			}
			else if (action.getCommand() == HelperCommand.shortcutCommand && (owner == UIConstants.SHOW_WORD || owner == UIConstants.SEARCH_WORD))
			{
				// Only the word and search viewers get this dialog; other owners that reach this
				// branch see nothing.
				Dialog.show("Shortcut Keys", "Next word - Right key, Previous word - Left key, Bookmark word - 0", "ok", null);
			}
		}
		else if (owner == UIConstants.ANTONYM_QUESTION || owner == UIConstants.ANALOGY_QUESTION || owner == UIConstants.SC_QUESTION)
		{
			// nextQuestion and previousQuestion each store the selected option before moving the
			// index.
			if (action.getCommand() == HelperCommand.nextCommand)
			{
				nextQuestion();
			}
			else if (action.getCommand() == HelperCommand.previousCommand)
			{
				previousQuestion();
			}
			else if (action.getCommand() == HelperCommand.backCommand)
			{
				// Stores the selected option for this question before the list screen is built.
				updateUserAnswer();
				// Go back to the previous form
				Hashtable htTemp = new Hashtable();
				// Question owners pass their own owner back, so the list shows the same question
				// set at the current position.
				htTemp.put("Owner", new Short(owner));
				htTemp.put("Index", new Integer(index));
				screenController.create(UIConstants.GENERIC_LIST, htTemp, UIConstants.LIST);
			}
			else if (action.getCommand() == HelperCommand.showAnsCommand)
			{
				// Show answer
				QUESTION question = iMainController.getQuestionAtIndex(index);
				// Antonym questions show the option number; the others show the reason text.
				if (owner == UIConstants.ANTONYM_QUESTION)
					Dialog.show("Answer", "The correct answer is option " + question.getAnswer(), "ok", null);
				else
					Dialog.show("Answer", question.getReason(), "ok", null);
			}
			else if (action.getCommand() == HelperCommand.mainMenuCommand)
			{
				updateUserAnswer();
				// Runs after the local save, so the question object already holds the chosen
				// answer when the controller is called.
				iMainController.updateUserAnswer(owner, false);
				// Go to main menu
				screenController.create(UIConstants.MAIN_SCREEN, null, UIConstants.LIST);
			}
			else if (action.getCommand() == HelperCommand.shortcutCommand)
			{
				Dialog.show("Shortcut Keys", "Next question - Right key, Previous question - Left key, Show Answer - 0", "ok", null);
			}
		}
		else if (owner == UIConstants.SEARCH_SCREEN)
		{
			if (action.getCommand() == HelperCommand.OKCommand)
			{
				// On the search screen the label is at position 0, the text area at 1 and the
				// three radio buttons at 2 to 4, matching the order addComponents adds them.
				TextArea textArea = (TextArea) screenController.screen.getContentPane().getComponentAt(1);
				String searchText = textArea.getText();
				// Defaults to SEARCH_TYPE_ALL when no radio button is selected. The buttons map to
				// the ALL, HISTORY and NOT_LEARNED search types in order.
				short type = UIConstants.SEARCH_TYPE_ALL;
				RadioButton rb = (RadioButton) screenController.screen.getContentPane().getComponentAt(2);
				if (rb.isSelected())
				{
					type = UIConstants.SEARCH_TYPE_ALL;
				}
				rb = (RadioButton) screenController.screen.getContentPane().getComponentAt(3);
				if (rb.isSelected())
				{
					type = UIConstants.SEARCH_TYPE_HISTORY;
				}
				rb = (RadioButton) screenController.screen.getContentPane().getComponentAt(4);
				if (rb.isSelected())
				{
					type = UIConstants.SEARCH_TYPE_NOT_LEARNED;
				}
				// An empty search text stops here with a prompt, before the registration check or
				// any search runs.
				if (searchText.compareTo("") == 0)
				{
					Dialog.show("Enter Word", "Please enter word to be search.", "ok", null);
					return;
				}
				// See if user not verified
				if ((CommonData.verified == false) && (!searchText.toLowerCase().startsWith("aa") && !searchText.toLowerCase().startsWith("ab") && !searchText.toLowerCase().startsWith("ac")
						&& !searchText.toLowerCase().startsWith("ad")))
				{
					// Reached only for an unverified user whose lowercased text starts with none
					// of aa, ab, ac or ad. For example "Abate" passes as "abate", while "bad" ends
					// here.
					Dialog.show("Not Registered", "To Register the application for this mobile please visit www.vendor.example", "ok", null);
					return;
				}
				// The result list is opened with owner SEARCH_WORD, whose entries this form later
				// loads with loadWordAtIndex.
				boolean result = iMainController.searchWord(searchText, type);
				if (result == false)
				{
					// Display no word found
					Dialog.show("No such Word", "Sorry cannot find the required word.", "ok", null);
				}
				else
				{
					// A successful search opens the result list at the first result.
					Hashtable ht = new Hashtable();
					ht.put("Owner", new Short(UIConstants.SEARCH_WORD));
					ht.put("Index", new Integer(0));
					screenController.create(UIConstants.GENERIC_LIST, ht, UIConstants.LIST);
				}
			}
			else if (action.getCommand() == HelperCommand.backCommand)
			{
				screenController.create(UIConstants.MAIN_SCREEN, null, UIConstants.LIST);
			}
		}
		else if (owner == UIConstants.SETTINGS_SCREEN)
		{
			if (action.getCommand() == HelperCommand.saveCommand)
			{
				// Read words to be shown in a list option
				RadioButton rb = (RadioButton) screenController.screen.getContentPane().getComponentAt(1);
				// Positions 1 to 4 are the 10, 20, 30 and 50 radio buttons after the "List Count"
				// label at 0. If none is selected, the stored count is left unchanged.
				if (rb.isSelected())
				{
					iMainController.setCount(10);
				}
				rb = (RadioButton) screenController.screen.getContentPane().getComponentAt(2);
				if (rb.isSelected())
				{
					iMainController.setCount(20);
				}
				rb = (RadioButton) screenController.screen.getContentPane().getComponentAt(3);
				if (rb.isSelected())
				{
					iMainController.setCount(30);
				}
				rb = (RadioButton) screenController.screen.getContentPane().getComponentAt(4);
				if (rb.isSelected())
				{
					iMainController.setCount(50);
				}
				// Positions 6 to 10 are the five checkboxes after the second label at 5. Each one
				// writes its setting whether it is checked or not.
				CheckBox cb = (CheckBox) screenController.screen.getContentPane().getComponentAt(6);
				if (cb.isSelected())
					iMainController.getSettings().SetShowDefinition(true);
				else
					iMainController.getSettings().SetShowDefinition(false);
				cb = (CheckBox) screenController.screen.getContentPane().getComponentAt(7);
				if (cb.isSelected())
					iMainController.getSettings().SetShowSynonym(true);
				else
					iMainController.getSettings().SetShowSynonym(false);
				cb = (CheckBox) screenController.screen.getContentPane().getComponentAt(8);
				if (cb.isSelected())
					iMainController.getSettings().setShowAntonym(true);
				else
					iMainController.getSettings().setShowAntonym(false);
				cb = (CheckBox) screenController.screen.getContentPane().getComponentAt(9);
				if (cb.isSelected())
					iMainController.getSettings().SetShowExample(true);
				else
					iMainController.getSettings().SetShowExample(false);
				cb = (CheckBox) screenController.screen.getContentPane().getComponentAt(10);
				if (cb.isSelected())
					iMainController.getSettings().SetShowReadCount(true);
				else
					iMainController.getSettings().SetShowReadCount(false);

				// The word viewer reads these settings each time addComponents builds it, so the
				// change shows on the next word displayed.
				Dialog.show("Saved", "Saved Successfully!!", "ok", null);
			}
			else if (action.getCommand() == HelperCommand.backCommand)
			{
				screenController.create(UIConstants.MAIN_SCREEN, null, UIConstants.LIST);
			}
		}
		else if (owner == UIConstants.LICENSE_KEY_CHECK)
		{
			if (action.getCommand() == HelperCommand.OKCommand)
			{
				TextArea text = (TextArea) screenController.screen.getContentPane().getComponentAt(1);
				// Both strings are uppercased before matchKey, so the letter case the user types
				// cannot change the result. The device code here is the same one the unique-code
				// screen displays.
				boolean check = HelperApp.matchKey(text.getText().toUpperCase(), HelperApp.getBTAddress().toUpperCase());
				if (check == true)
				{
					// Only the verified setting is written and the form stays open; Back returns
					// to the main menu.
					iMainController.getSettings().SetVerified(true);
					Dialog.show("Registered", "Thank you for Registering!!", "ok", null);
				}
				else
				{
					Dialog.show("Invalid Key", "The key entered is invalid!!", "ok", null);
				}
			}
			else if (action.getCommand() == HelperCommand.backCommand)
			{
				screenController.create(UIConstants.MAIN_SCREEN, null, UIConstants.LIST);
			}
		}
		else if (owner == UIConstants.KEY_CODE)
		{
			if (action.getCommand() == HelperCommand.OKCommand)
			{
				screenController.create(UIConstants.MAIN_SCREEN, null, UIConstants.LIST);
			}
		}
		else if (owner == UIConstants.VOCABOL_ABOUT)
		{
			// Any command returns to the main menu, since OK is the only command added for this owner.
			screenController.create(UIConstants.MAIN_SCREEN, null, UIConstants.LIST);
		}
	}

	/**
	 * Precondition: objGeneric is a Hashtable holding a Short under "Owner". Word and question
	 * owners also need an Integer under "Index"; if it is missing, intValue throws a
	 * NullPointerException.
	 */
	public void init(ScreenController screenController, IMainController iMainController, Object objGeneric)
	{
		this.screenController = screenController;
		this.iMainController = iMainController;
		this.objGeneric = objGeneric;
		Hashtable htTemp = (Hashtable) objGeneric;
		Short sOwner = (Short) htTemp.get("Owner");
		owner = sOwner.shortValue();

		if (owner == UIConstants.SHOW_WORD || owner == UIConstants.SHOW_BOOKMARK || owner == UIConstants.SEARCH_WORD
				|| owner == UIConstants.ANALOGY_QUESTION || owner == UIConstants.ANTONYM_QUESTION || owner == UIConstants.SC_QUESTION)
		{
			Integer sIndex = (Integer) htTemp.get("Index");
			index = sIndex.intValue();
		}

		// Commands come first, and both calls fill the screen held by screenController, which was
		// stored just above.
		addCommands();
		addComponents();
	}

	/**
	 * Clears the content and rebuilds it for the current index. addCommands is not called again,
	 * so the commands added in init stay in place.
	 */
	public void updateComponents()
	{
		screenController.screen.removeAll();
		addComponents();
	}

	/**
	 * Word and question owners get next and previous, one owner-specific command (show answer or
	 * bookmark), then main menu, shortcut and back. The other screens get only OK, save or back as
	 * each needs.
	 */
	public void addCommands()
	{
		if (owner == UIConstants.SHOW_WORD || owner == UIConstants.SHOW_BOOKMARK || owner == UIConstants.SEARCH_WORD
				|| owner == UIConstants.ANALOGY_QUESTION || owner == UIConstants.ANTONYM_QUESTION || owner == UIConstants.SC_QUESTION)
		{
			screenController.screen.addCommand(HelperCommand.nextCommand);
			screenController.screen.addCommand(HelperCommand.previousCommand);
			if (owner == UIConstants.ANALOGY_QUESTION || owner == UIConstants.ANTONYM_QUESTION || owner == UIConstants.SC_QUESTION)
				screenController.screen.addCommand(HelperCommand.showAnsCommand);
			if (owner == UIConstants.SHOW_WORD || owner == UIConstants.SEARCH_WORD)
				screenController.screen.addCommand(HelperCommand.bookMarkCommand);
			screenController.screen.addCommand(HelperCommand.mainMenuCommand);
			screenController.screen.addCommand(HelperCommand.shortcutCommand);
			screenController.screen.addCommand(HelperCommand.backCommand);
		}
		else if (owner == UIConstants.SEARCH_SCREEN)
		{
			screenController.screen.addCommand(HelperCommand.OKCommand);
			screenController.screen.addCommand(HelperCommand.backCommand);
		}
		else if (owner == UIConstants.SETTINGS_SCREEN)
		{
			screenController.screen.addCommand(HelperCommand.saveCommand);
			screenController.screen.addCommand(HelperCommand.backCommand);
		}
		else if (owner == UIConstants.KEY_CODE)
		{
			screenController.screen.addCommand(HelperCommand.OKCommand);
		}
		else if (owner == UIConstants.LICENSE_KEY_CHECK)
		{
			screenController.screen.addCommand(HelperCommand.OKCommand);
			screenController.screen.addCommand(HelperCommand.backCommand);
		}
		else if (owner == UIConstants.VOCABOL_ABOUT)
		{
			screenController.screen.addCommand(HelperCommand.OKCommand);
		}
	}

	public void removeCommands()
	{
	}

	/**
	 * Fills the content pane for the current owner and index. Positions are read back later by
	 * actionPerformed, updateStatus and updateUserAnswer, so changing the order here breaks those
	 * readers.
	 */
	public void addComponents()
	{
		if (owner == UIConstants.SHOW_WORD || owner == UIConstants.SHOW_BOOKMARK || owner == UIConstants.SEARCH_WORD)
		{
			screenController.screen.setTitle("Show Word");
			WORD word = null;
			// Shared foreground style for the heading labels of the word viewer.
			Style st = new Style();
			st.setFgColor(255);
			word = getWord();

			String data = null;
			// One is added because the title counts the viewing now in progress, which
			// updateStatus saves on leaving. A stored count of 0 shows "Reading 1st time" and 1
			// shows "2nd"; counts above 3 take "th", so 4 gives "4th". A record id of -1 gets the
			// plain word instead.
			int readCount = word.getReadCount() + 1;
			if (word.getRecordId() != -1 && iMainController.getSettings().GetShowReadCount() == true)
			{
				if (readCount == 1)
				{
					data = word.getWord() + " (Reading " + readCount + "st time)";
				}
				else if (readCount == 2)
				{
					data = word.getWord() + " (Reading " + readCount + "nd time)";
				}
				else if (readCount == 3)
				{
					data = word.getWord() + " (Reading " + readCount + "rd time)";
				}
				else
				{
					data = word.getWord() + " (Reading " + readCount + "th time)";
				}
			}
			else
			{
				data = word.getWord();
			}

			// Replaces the "Show Word" title set at the start of this branch.
			screenController.screen.setTitle(data);
			Label type = new Label(word.getType());
			type.setStyle(st);
			screenController.screen.getContentPane().addComponent(type);
			// Add definition if required
			if (iMainController.getSettings().GetShowDefinition())
			{
				Label def = new Label("Definition:");
				def.setStyle(st);
				screenController.screen.getContentPane().addComponent(def);
				TextArea definition = HelperDisplay.getTextArea(word.getDefinition(), screenController.screen, this);
				screenController.screen.getContentPane().addComponent(definition);
			}
			// Add synonym if required
			if (iMainController.getSettings().GetShowSynonym())
			{
				Label syn = new Label("Synonym:");
				syn.setStyle(st);
				screenController.screen.getContentPane().addComponent(syn);
				TextArea synonym = HelperDisplay.getTextArea(word.getSynonym(), screenController.screen, this);
				screenController.screen.getContentPane().addComponent(synonym);
			}
			// Add antonym if required
			if (iMainController.getSettings().GetShowAntonym())
			{
				Label ant = new Label("Antonym:");
				ant.setStyle(st);
				screenController.screen.getContentPane().addComponent(ant);
				TextArea antonym = HelperDisplay.getTextArea(word.getAntonym(), screenController.screen, this);
				screenController.screen.getContentPane().addComponent(antonym);
			}
			// Add example if required
			if (iMainController.getSettings().GetShowExample())
			{
				Label ex = new Label("Example:");
				ex.setStyle(st);
				screenController.screen.getContentPane().addComponent(ex);
				TextArea example = HelperDisplay.getTextArea(word.getExample(), screenController.screen, this);
				screenController.screen.getContentPane().addComponent(example);
			}
			// The learnt checkbox is added last so that updateStatus can find it at the final
			// position. A status of 1 means learnt, and that pre-checks the box.
			if (word.getRecordId() != -1)
			{
				// Add learnt checkbox
				CheckBox cb = new CheckBox("Mark as Learnt")
				{
					// Forwards the key to the form first, so left, right and 0 keep working while
					// the checkbox has focus, and then lets the checkbox handle it.
					public void keyPressed(int keyCode)
					{
						GenericForm.this.keyPressed(keyCode);
						super.keyPressed(keyCode);
					}
				};
				if (word.getStatus() == 1)
				{
					cb.setSelected(true);
				}
				screenController.screen.getContentPane().addComponent(cb);
			}
			// Slot 2 depends on which sections are shown. With definitions on, it is the
			// definition text area after the type label and the "Definition:" heading; with every
			// section off, the last component takes the focus.
			screenController.screen.setFocused(screenController.screen.getContentPane().getComponentAt(Math.min(2, screenController.screen.getContentPane().getComponentCount() - 1)));
			// Scrolls to the first component so each rebuilt word opens at the top.
			screenController.screen.scrollComponentToVisible(screenController.screen.getContentPane().getComponentAt(0));
		}
		else if (owner == UIConstants.SEARCH_SCREEN)
		{
			TextArea searchText = new TextArea();
			// The text area is given the form width less 100.
			searchText.setWidth(screenController.screen.getWidth() - 100);
			Style st = searchText.getStyle();
			st.setBorder(Border.createRoundBorder(10, 10));
			searchText.setStyle(st);
			Style sty = new Style();
			sty.setFgColor(255);
			Label label = new Label("Enter Search Word:");
			label.setStyle(sty);
			screenController.screen.addComponent(label);
			screenController.screen.addComponent(searchText);
			ButtonGroup bg = new ButtonGroup();
			RadioButton rb = new RadioButton("All Words");
			// All Words is selected from the start, the same type that actionPerformed falls back
			// to.
			rb.setSelected(true);
			bg.add(rb);
			screenController.screen.addComponent(rb);
			rb = new RadioButton("History");
			bg.add(rb);
			screenController.screen.addComponent(rb);
			rb = new RadioButton("Not Learned Words");
			bg.add(rb);
			screenController.screen.addComponent(rb);
		}
		else if (owner == UIConstants.SETTINGS_SCREEN)
		{
			// Layout: label at 0, count radio buttons at 1 to 4, second label at 5, checkboxes at
			// 6 to 10, as the save branch expects. A stored count other than 10, 20, 30 or 50
			// leaves every radio button unselected.
			screenController.screen.setTitle("Settings");
			Label label = new Label("List Count");
			screenController.screen.addComponent(label);
			ButtonGroup bg = new ButtonGroup();
			RadioButton rb = new RadioButton("10");
			if (iMainController.getSettings().getWordListCount() == 10)
			{
				rb.setSelected(true);
			}
			bg.add(rb);
			screenController.screen.getContentPane().addComponent(rb);
			rb = new RadioButton("20");
			if (iMainController.getSettings().getWordListCount() == 20)
			{
				rb.setSelected(true);
			}
			bg.add(rb);
			screenController.screen.getContentPane().addComponent(rb);
			rb = new RadioButton("30");
			if (iMainController.getSettings().getWordListCount() == 30)
			{
				rb.setSelected(true);
			}
			bg.add(rb);
			screenController.screen.getContentPane().addComponent(rb);
			rb = new RadioButton("50");
			if (iMainController.getSettings().getWordListCount() == 50)
			{
				rb.setSelected(true);
			}
			bg.add(rb);
			screenController.screen.getContentPane().addComponent(rb);
			label = new Label("Show in Read Mode");
			screenController.screen.addComponent(label);
			CheckBox cb = new CheckBox("Definition");
			if (iMainController.getSettings().GetShowDefinition())
			{
				cb.setSelected(true);
			}
			screenController.screen.getContentPane().addComponent(cb);
			cb = new CheckBox("Synonym");
			if (iMainController.getSettings().GetShowSynonym())
			{
				cb.setSelected(true);
			}
			screenController.screen.getContentPane().addComponent(cb);
			cb = new CheckBox("Antonym");
			if (iMainController.getSettings().GetShowAntonym())
			{
				cb.setSelected(true);
			}
			screenController.screen.getContentPane().addComponent(cb);
			cb = new CheckBox("Example");
			if (iMainController.getSettings().GetShowExample())
			{
				cb.setSelected(true);
			}
			screenController.screen.getContentPane().addComponent(cb);
			cb = new CheckBox("Show Read Count");
			if (iMainController.getSettings().GetShowReadCount())
			{
				cb.setSelected(true);
			}
			screenController.screen.getContentPane().addComponent(cb);
		}
		else if (owner == UIConstants.LICENSE_KEY_CHECK)
		{
			// The label goes at position 0 and the key text area at 1, which the OK branch reads.
			screenController.screen.setTitle("License Key");
			Label label = new Label("Enter License Key:");
			TextArea text = new TextArea();
			Style st = text.getStyle();
			st.setBorder(Border.createRoundBorder(10, 10));
			text.setStyle(st);
			screenController.screen.getContentPane().addComponent(label);
			screenController.screen.getContentPane().addComponent(text);
		}
		else if (owner == UIConstants.KEY_CODE)
		{
			screenController.screen.setTitle("Unique Code");
			TextArea text = HelperDisplay.getTextArea("Your unique code of your mobile is:", screenController.screen, this);
			screenController.screen.getContentPane().addComponent(text);
			// Shows the same device code that the license check compares the typed key against.
			String str = HelperApp.getBTAddress();
			Style st = new Style();
			st.setFgColor(255);
			Label label = new Label(str);
			label.setStyle(st);
			screenController.screen.getContentPane().addComponent(label);
			text = HelperDisplay.getTextArea("To Register the application for this mobile buy the license key using the above unique code. Please visit www.vendor.example to buy license key.", screenController.screen, this);
			screenController.screen.getContentPane().addComponent(text);
		}
		else if (owner == UIConstants.VOCABOL_ABOUT)
		{
			screenController.screen.setTitle("About Vocabol");
			// Display name and version
			Label label = new Label("Vocabol v2.0");
			label.setAlignment(Label.CENTER);
			screenController.screen.getContentPane().addComponent(label);
			label = new Label();
			label.setIcon(HelperDisplay.smallLogoImage);
			label.setAlignment(Label.CENTER);
			screenController.screen.getContentPane().addComponent(label);
			label = new Label("www.vendor.example");
			label.setAlignment(Label.CENTER);
			screenController.screen.getContentPane().addComponent(label);
			label = new Label("info@vendor.example");
			label.setAlignment(Label.CENTER);
			screenController.screen.getContentPane().addComponent(label);
			label = new Label("+10000000000");
			label.setAlignment(Label.CENTER);
			screenController.screen.getContentPane().addComponent(label);
		}
		else if (owner == UIConstants.ANALOGY_QUESTION || owner == UIConstants.ANTONYM_QUESTION || owner == UIConstants.SC_QUESTION)
		{
			// Layout: question text at 0 and options 1 to 4 at positions 1 to 4, which
			// updateUserAnswer relies on. A stored user answer of 1 to 4 pre-selects that option;
			// any other value leaves all four unselected.
			QUESTION question = iMainController.getQuestionAtIndex(index);
			TextArea ques = HelperDisplay.getTextArea(question.getQuestion(), screenController.screen, this);
			screenController.screen.getContentPane().addComponent(ques);
			ButtonGroup bg = new ButtonGroup();
			RadioButton rb = getRadioButton(question.getOption1());
			if (question.getUserAnswer() == 1)
				rb.setSelected(true);
			bg.add(rb);
			screenController.screen.getContentPane().addComponent(rb);
			rb = getRadioButton(question.getOption2());
			if (question.getUserAnswer() == 2)
				rb.setSelected(true);
			bg.add(rb);
			screenController.screen.getContentPane().addComponent(rb);
			rb = getRadioButton(question.getOption3());
			if (question.getUserAnswer() == 3)
				rb.setSelected(true);
			bg.add(rb);
			screenController.screen.getContentPane().addComponent(rb);
			rb = getRadioButton(question.getOption4());
			if (question.getUserAnswer() == 4)
				rb.setSelected(true);
			bg.add(rb);
			screenController.screen.getContentPane().addComponent(rb);
			// Focus starts on the question text.
			screenController.screen.setFocused(screenController.screen.getContentPane().getComponentAt(0));
		}
	}

	/**
	 * Builds an option button that forwards key presses to the form before handling them itself,
	 * like the learnt checkbox does.
	 */
	private RadioButton getRadioButton(String text)
	{
		RadioButton rb = new RadioButton(text)
		{
			public void keyPressed(int keyCode)
			{
				GenericForm.this.keyPressed(keyCode);
				super.keyPressed(keyCode);
			}
		};
		return rb;
	}

	/**
	 * SHOW_WORD reads from the word list and SEARCH_WORD from the search results. SHOW_BOOKMARK
	 * takes the bookmark's word and copies the bookmark's stored record id onto it. Any other
	 * owner returns null.
	 */
	private WORD getWord()
	{
		WORD word = null;

		if (owner == UIConstants.SHOW_WORD)
		{
			word = iMainController.getWordAtIndex(index, true);
		}
		else if (owner == UIConstants.SHOW_BOOKMARK)
		{
			BOOKMARK bookmark = iMainController.getBookmarkAtIndex(index);
			word = bookmark.getWord();
			word.setRecordId(bookmark.getWordRecordId());
		}
		else if (owner == UIConstants.SEARCH_WORD)
		{
			word = iMainController.loadWordAtIndex(index);
		}
		return word;
	}

	public void removeComponents()
	{
	}

	public void destroy()
	{
	}

	/**
	 * Maps the raw key to a game action, so left and right work on devices with different key
	 * codes. Left and right act as previous and next; the character '0' bookmarks in the word and
	 * search viewers and shows the answer on question screens.
	 */
	public void keyPressed(int keyCode)
	{
		int game = Display.getInstance().getGameAction(keyCode);
		if (game == Display.GAME_LEFT)
		{
			if (owner == UIConstants.SHOW_WORD || owner == UIConstants.SHOW_BOOKMARK || owner == UIConstants.SEARCH_WORD)
			{
				previousWord();
			}
			else if (owner == UIConstants.ANALOGY_QUESTION || owner == UIConstants.ANTONYM_QUESTION || owner == UIConstants.SC_QUESTION)
			{
				previousQuestion();
			}
		}
		else if (game == Display.GAME_RIGHT)
		{
			if (owner == UIConstants.SHOW_WORD || owner == UIConstants.SHOW_BOOKMARK || owner == UIConstants.SEARCH_WORD)
			{
				nextWord();
			}
			else if (owner == UIConstants.ANALOGY_QUESTION || owner == UIConstants.ANTONYM_QUESTION || owner == UIConstants.SC_QUESTION)
			{
				nextQuestion();
			}
		}
		else if (keyCode == '0')
		{
			// Does the same as the bookmark command in actionPerformed. The bookmark viewer is not
			// included, so 0 does nothing there.
			if (owner == UIConstants.SHOW_WORD || owner == UIConstants.SEARCH_WORD)
			{
				WORD word = getWord();
				if (!word.getBookmarkStatus())
				{
					if (owner != UIConstants.SEARCH_WORD)
					{
						word.setBookmarkStatus(true);
						iMainController.updateWord(word);
					}
					BOOKMARK bookmark = new BOOKMARK();
					bookmark.setBookmarkLine(word.getLine());
					bookmark.setOffset(word.getOffset());
					bookmark.setWordRecordId(word.getRecordId());
					iMainController.insertBookmark(bookmark);
					Dialog.show("Bookmark Added", "Bookmark Added Successfully.", "ok", null);
				}
				else
				{
					Dialog.show("Already Bookmarked", "Word is bookmarked already.", "ok", null);
				}
			}
			else if (owner == UIConstants.ANALOGY_QUESTION || owner == UIConstants.ANTONYM_QUESTION || owner == UIConstants.SC_QUESTION)
			{
				QUESTION question = iMainController.getQuestionAtIndex(index);
				if (owner == UIConstants.ANTONYM_QUESTION)
					Dialog.show("Answer", "The correct answer is option " + question.getAnswer(), "ok", null);
				else
					Dialog.show("Answer", question.getReason(), "ok", null);
			}
		}
	}

	/**
	 * Saves the current word before moving. At index 0 the index stays at 0, a dialog is shown and
	 * the content is not rebuilt.
	 */
	private void previousWord()
	{
		updateStatus();
		index--;
		if (index < 0)
		{
			index = 0;
			Dialog.show("First Word", "You are at first word in the list", "ok", null);
			return;
		}
		updateComponents();
	}

	/**
	 * Saves the current word, applies the registration limit, then moves forward within the list
	 * size.
	 */
	private void nextWord()
	{
		updateStatus();
		if (owner == UIConstants.READ_MODE || owner == UIConstants.SHOW_WORD)
		{
			// Limit unregistered users to the first 30 words; the last word of a page has no next
			// word to check and answers "Last Word" below.
			if (CommonData.verified == false && index + 1 < iMainController.getCount(owner))
			{
				// Checks the next word's record id before moving. For example, at index 4 with the
				// next word's id 31, an unverified user gets the dialog and index stays 4.
				WORD word = iMainController.getWordAtIndex(index + 1, true);
				if (word.getRecordId() > 30)
				{
					Dialog.show("Not Registered", "To Register the application for this mobile please visit www.vendor.example", "ok", null);
					return;
				}
			}
		}
		else if (owner == UIConstants.SHOW_BOOKMARK)
		{
			// For bookmarks the check reads the word of the bookmark at the current index.
			if (CommonData.verified == false)
			{
				BOOKMARK bookmark = iMainController.getBookmarkAtIndex(index);
				WORD word = bookmark.getWord();
				word.setRecordId(bookmark.getWordRecordId());
				if (word.getRecordId() > 30)
				{
					Dialog.show("Not Registered", "To Register the application for this mobile please visit www.vendor.example", "ok", null);
					return;
				}
			}
		}

		// Increments, then rolls back if past the end. With a count of 10 at index 9, the index
		// becomes 10, fails the check and returns to 9 with a dialog.
		index++;
		if (((owner == UIConstants.SHOW_WORD && index >= iMainController.getCount(owner)) || (owner == UIConstants.SHOW_BOOKMARK && index >= iMainController.getBookmarkCount())
				|| (owner == UIConstants.SEARCH_WORD && index >= iMainController.getCount(owner))))
		{
			index--;
			Dialog.show("Last Word", "You are at last word in the list", "ok", null);
			return;
		}
		updateComponents();
	}

	/**
	 * Increments the read count and writes it with the learnt flag straight to HelperRMS. It only
	 * writes when the word has a record id other than -1, because only then is a learnt checkbox
	 * added as the last component.
	 */
	private void updateStatus()
	{
		// Index of the last component, which is the learnt checkbox whenever one was added.
		int cnt = screenController.screen.getContentPane().getComponentCount() - 1;
		if (owner == UIConstants.SHOW_BOOKMARK)
		{
			BOOKMARK bookmark = iMainController.getBookmarkAtIndex(index);
			CheckBox cb = null;
			if (bookmark.getWordRecordId() != -1)
			{
				cb = (CheckBox) screenController.screen.getContentPane().getComponentAt(cnt);
				WORD word = bookmark.getWord();
				// The read count is taken from the bookmark's word and raised by one before being
				// saved.
				word.setReadCount(bookmark.getWord().getReadCount() + 1);
				if (cb.isSelected())
				{
					word.setStatus(1);
				}
				else
				{
					word.setStatus(0);
				}
				HelperRMS.updateWord(word);
			}
		}
		else
		{
			WORD word = getWord();
			word.setReadCount(word.getReadCount() + 1);
			if (word.getRecordId() != -1)
			{
				CheckBox cb = (CheckBox) screenController.screen.getContentPane().getComponentAt(cnt);
				if (cb.isSelected())
				{
					word.setStatus(1);
				}
				else
				{
					word.setStatus(0);
				}
				HelperRMS.updateWord(word);
			}
		}
	}

	/**
	 * Stores the selected option, then moves forward. Past the end it rolls back with a dialog
	 * that uses the same "Last Word" text as the word viewer.
	 */
	private void nextQuestion()
	{
		updateUserAnswer();
		index++;
		if (index >= iMainController.getCount(owner))
		{
			index--;
			Dialog.show("Last Word", "You are at last word in the list", "ok", null);
			return;
		}
		updateComponents();
	}

	/**
	 * Stores the selected option, then moves back. Below zero the index is held at 0 with a dialog
	 * and the content is not rebuilt.
	 */
	private void previousQuestion()
	{
		updateUserAnswer();
		index--;
		if (index < 0)
		{
			index = 0;
			Dialog.show("First Word", "You are at first word in the list", "ok", null);
			return;
		}
		updateComponents();
	}

	/**
	 * Reads the option buttons at positions 1 to 4. If none is selected, the question's stored
	 * answer is left as it was; the button group allows at most one to be selected.
	 */
	private void updateUserAnswer()
	{
		QUESTION question = iMainController.getQuestionAtIndex(index);
		RadioButton rb = (RadioButton) screenController.screen.getContentPane().getComponentAt(1);
		if (rb.isSelected())
			question.setUserAnswer(1);
		rb = (RadioButton) screenController.screen.getContentPane().getComponentAt(2);
		if (rb.isSelected())
			question.setUserAnswer(2);
		rb = (RadioButton) screenController.screen.getContentPane().getComponentAt(3);
		if (rb.isSelected())
			question.setUserAnswer(3);
		rb = (RadioButton) screenController.screen.getContentPane().getComponentAt(4);
		if (rb.isSelected())
			question.setUserAnswer(4);

	}

}
