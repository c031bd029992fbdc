package com.m.mobisys;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextBox;

import org.microemu.DisplayAccess;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/**
 * The suite jar running in MicroEmulator, in this JVM, with its record stores in memory: keys and
 * soft keys go in as the emulator's window sends them, and the screen is read from what the
 * current canvas draws.
 */
public class Phone {
	public static final int NOT_LEARNT = 0xE07020, LEARNT = 0x20A020, BOOKMARKED = 0xF0C000;
	public static final int UNANSWERED = 0xA0A0A0, CORRECT = 0x00D000, INCORRECT = 0xD00000;

	/**
	 * Opens the suite jar, which starts the MIDlet, and waits for its first screen. A MIDlet left by
	 * an earlier test is ended first, so that it saves into its own stores.
	 */
	public static void start() {
		Object before = MIDletBridge.getCurrentMIDlet();
		if (before != null) MIDletBridge.getCurrentMIDlet().notifyDestroyed();
		Headless.main(new String[] {"--quiet", "--rms", "memory", System.getProperty("suite.jar")});
		waitForCanvas(before);
	}

	/**
	 * After Exit the launcher lists the suite's MIDlet: Start opens it again, with the same stores.
	 * The new MIDlet has no display until its startApp makes one, so none is read before its canvas.
	 */
	public static void restart() {
		for (int i = 0; i < 200 && !(current() instanceof javax.microedition.lcdui.List); i++) sleep(50);
		Object before = MIDletBridge.getCurrentMIDlet();
		choose("Start");
		waitForCanvas(before);
	}

	private static void waitForCanvas(Object before) {
		for (int i = 0; i < 200 && (MIDletBridge.getCurrentMIDlet() == before || !(current() instanceof Canvas)); i++) sleep(50);
		settle();
	}

	/** The current MIDlet's display, or null while a MIDlet is being ended or started. */
	static DisplayAccess access() {
		MIDletAccess midlet = MIDletBridge.getMIDletAccess();
		return midlet == null ? null : midlet.getDisplayAccess();
	}

	public static Displayable current() {
		DisplayAccess display = access();
		return display == null ? null : display.getCurrent();
	}

	/**
	 * Runs r on the emulator's event thread once all earlier events are handled; when they end the
	 * MIDlet, its queue is dropped and the wait ends there; between two MIDlets there is none to wait for.
	 */
	static void onEventThread(Runnable r) {
		final boolean[] done = {false};
		DisplayAccess display = access();
		if (display == null) return;
		display.getDisplay().callSerially(() -> {
			try {
				r.run();
			} finally {
				synchronized (done) {
					done[0] = true;
					done.notifyAll();
				}
			}
		});
		synchronized (done) {
			for (long end = System.currentTimeMillis() + 10000; !done[0] && System.currentTimeMillis() < end && access() == display;) {
				try {
					done.wait(100);
				} catch (InterruptedException e) {
					throw new RuntimeException(e);
				}
			}
		}
	}

	static void settle() {
		onEventThread(() -> { });
		onEventThread(() -> { });
	}

	static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/** Presses and releases a key, given as a MIDP game action or a character. */
	public static void key(int gameActionOrChar) {
		int code = gameActionOrChar < '0' ? ((Canvas) current()).getKeyCode(gameActionOrChar) : gameActionOrChar;
		access().keyPressed(code);
		access().keyReleased(code);
		settle();
	}

	public static void up(int times) {
		for (int i = 0; i < times; i++) key(Canvas.UP);
	}

	public static void down(int times) {
		for (int i = 0; i < times; i++) key(Canvas.DOWN);
	}

	public static void fire() {
		key(Canvas.FIRE);
	}

	/** Chooses the current screen's command with this label, as its soft key or menu does. */
	public static void command(String label) {
		choose(label);
		settle();
	}

	/** Runs the command with this label on the event thread, and waits no further. */
	private static void choose(String label) {
		final DisplayAccess display = access();
		final Displayable d = display.getCurrent();
		for (Object o : display.getCurrentUI().getCommandsUI()) {
			final Command c = ((CommandUI) o).getCommand();
			if (c.getLabel().equals(label)) {
				onEventThread(() -> display.commandAction(c, d));
				return;
			}
		}
		throw new AssertionError("no command " + label + " on " + d);
	}

	public static List<String> commands() {
		List<String> labels = new ArrayList<>();
		for (Object o : access().getCurrentUI().getCommandsUI()) labels.add(((CommandUI) o).getCommand().getLabel());
		return labels;
	}

	/** The dialog now shown, as "title: text", which is then dismissed; null when none is shown. */
	public static String dialog() {
		if (!(current() instanceof Alert)) return null;
		Alert alert = (Alert) current();
		String shown = alert.getTitle() + ": " + alert.getString();
		command(commands().get(0));
		return shown;
	}

	/** Types text into the text box that fire on an editable field opened, and confirms it. */
	public static void type(String text) {
		((TextBox) current()).setString(text);
		command("OK");
	}

	/** Everything the current canvas draws, in drawing order: each text, and "#rrggbb" for each icon. */
	public static List<String> screen() {
		if (!(current() instanceof Canvas)) throw new AssertionError("not the app's canvas: " + current() + " " + dialog());
		final List<String> drawn = new ArrayList<>();
		final Graphics recorder = new Graphics() {
			public void drawString(String s, int x, int y, int anchor) {
				drawn.add(s);
			}

			public void drawImage(Image img, int x, int y, int anchor) {
				int[] rgb = new int[1];
				img.getRGB(rgb, 0, 1, 0, 0, 1, 1);
				drawn.add(String.format("#%06x", rgb[0] & 0xffffff));
			}

			public void setColor(int rgb) { }
			public void setFont(javax.microedition.lcdui.Font font) { }
			public void setClip(int x, int y, int w, int h) { }
			public void translate(int x, int y) { }
			public int getTranslateX() { return 0; }
			public int getTranslateY() { return 0; }
			public void fillRect(int x, int y, int w, int h) { }
			public void drawRect(int x, int y, int w, int h) { }
			public void fillRoundRect(int x, int y, int w, int h, int aw, int ah) { }
			public void drawRoundRect(int x, int y, int w, int h, int aw, int ah) { }
		};
		onEventThread(() -> access().paint(recorder));
		return drawn;
	}

	/** All the texts drawn, joined by spaces, so wrapped lines read as one. */
	public static String text() {
		StringBuilder b = new StringBuilder();
		for (String s : screen()) if (!s.startsWith("#")) b.append(s).append(' ');
		return b.toString();
	}

	/** Chooses a main menu item by its position, as the keys do. */
	public static void menu(int item) {
		down(item);
		fire();
	}

	/** The fields of a line of /dict/wordlist0.txt, counted from 1 as its record id. */
	public static String[] word(int id) throws java.io.IOException {
		try (java.io.BufferedReader r = new java.io.BufferedReader(new java.io.InputStreamReader(Phone.class.getResourceAsStream("/dict/wordlist0.txt")))) {
			for (int i = 1; i < id; i++) r.readLine();
			return r.readLine().split("/");
		}
	}

	/** The title: the form draws it last. */
	public static String title() {
		List<String> drawn = screen();
		return drawn.get(drawn.size() - 1);
	}

	/** The colour of the icon drawn just before text, or -1 for none. */
	public static int iconOf(String text) {
		List<String> drawn = screen();
		int i = drawn.indexOf(text);
		if (i < 0) throw new AssertionError(text + " not on screen: " + drawn);
		return i > 0 && drawn.get(i - 1).startsWith("#") ? Integer.parseInt(drawn.get(i - 1).substring(1), 16) : -1;
	}
}
