/*
 * Drives the plug-in through the stub server with scripted input lines such as "join Al" or
 * "console /vanish Bo", and checks that given substrings appear, in order, in what it prints.
 */
package eu.quarolin.vanishx;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.Test;

public class MainTest {

	private void check(String script, String... expected) throws Exception {
		// Main.vanishedlist is static, so it is cleared to keep one test's vanished players out of
		// the next.
		Main.vanishedlist.clear();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(script.getBytes()));
		System.setOut(new PrintStream(bytes, true, "UTF-8"));
		Server.main(null);
		String printed = bytes.toString("UTF-8");
		int at = 0;
		for (String line : expected) {
			// Each search starts where the previous match began, so entries must occur in order; a
			// miss gives -1 and fails with the whole output as the message.
			assertTrue(line + " in " + printed, (at = printed.indexOf(line, at)) >= 0);
		}
	}

	@Test
	public void vanish() throws Exception {
		check("join Al\njoin Bo\nop Al\nAl /vanish\nAl /vanish\nconsole /vanish bo\nconsole /vanish BO\nconsole /vanish Cy\nconsole /vanish\nconsole /vanishlist",
				"[Bo] can no longer see Al", "[Al] title |\u00a7aYou have been vanished!|50|50|50",
				"[Bo] can see Al", "[Al] \u00a7eYou are no longer", "[Al] can no longer see Bo",
				"Player Bo has been", "[Al] can see Bo", "Cy was not found.", "Only a player can", "No vanished players.");
	}

	@Test
	public void vanishlist() throws Exception {
		check("join Al\nconsole /vanishlist\nconsole /vanish Al\nconsole /vanishlist\nAl /vanishlist",
				"No vanished players.", "Vanished players:\n\u00a7eAl", "[Al] /vanishlist");
	}

	@Test
	public void joinAndQuit() throws Exception {
		check("join Al\nconsole /vanish Al\njoin Bo\nquit Bo\nquit Al\nconsole /vanishlist", "[Bo] can no longer see Al", "[Bo] can see Al", "No vanished");
	}
}
