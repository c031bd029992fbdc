/*
 * Checks the two registration items of the main menu: Get Unique Code shows the emulator's
 * Bluetooth address, and Register refuses a typed key and leaves both items listed.
 */
package com.m.mobisys;

import static com.m.mobisys.Phone.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.bluetooth.LocalDevice;

import org.junit.Before;
import org.junit.Test;

/** Get Unique Code and Register: the licence check refuses every key, so every limit stays. */
public class RegistrationTest {
	@Before
	public void startApp() {
		start();
	}

	@Test
	public void showsTheBluetoothAddressAsTheUniqueCode() throws Exception {
		menu(5);
		assertEquals("Unique Code", title());
		String shown = text();
		// The expected code is read through JSR-82, just as HelperApp.getBTAddress reads it, so
		// both come from the same emulated device.
		assertTrue(shown, shown.startsWith("Your unique code of your mobile is: " + LocalDevice.getLocalDevice().getBluetoothAddress() + " To Register"));
		assertTrue(shown.contains("buy the license key using the above unique code."));
		command("Ok");
		assertEquals("Vocabol", title());
	}

	@Test
	public void refusesAKeyAndKeepsTheAppUnregistered() {
		menu(6);
		assertEquals("License Key", title());
		fire();
		// Fire on the key field opens a TextBox; type sets its text and presses OK, and the key is
		// then drawn on the form.
		type("0123-4567-89AB");
		assertTrue(text().contains("0123-4567-89AB"));
		command("Ok");
		assertEquals("Invalid Key: The key entered is invalid!!", dialog());
		command("Back");
		assertTrue(screen().containsAll(Arrays.asList("Get Unique Code", "Register")));
	}
}
