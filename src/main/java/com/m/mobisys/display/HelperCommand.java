/*
 * Shared Command instances for the screens; GenericList checks event commands against these fields
 * with ==, so a screen must add the same objects it tests for.
 */
package com.m.mobisys.display;

import com.sun.lwuit.Command;

//Commands used for different pages
public class HelperCommand
{
    /**
     * These fields are static and not final, so assigning a new Command to one would stop the
     * reference checks from matching commands that were already added.
     */
    public static Command showCommand = new Command("Show");
    public static Command nextCommand = new Command("Next");
    public static Command previousCommand = new Command("Previous");
    public static Command backCommand = new Command("Back");
    public static Command OKCommand = new Command("Ok");
    public static Command markunsolvedCommand = new Command("Mark Unsolved");
    public static Command bookMarkCommand = new Command("Bookmark Word");
    public static Command removebookmarkCommand = new Command("Remove Bookmark");
    public static Command showAnsCommand = new Command("Show Answer");
    public static Command saveCommand = new Command("Save");
    public static Command mainMenuCommand = new Command("Main Menu");
    public static Command shortcutCommand = new Command("Shortcut Keys");
}
