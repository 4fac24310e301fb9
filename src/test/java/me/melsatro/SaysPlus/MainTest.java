/*
 * Feeds typed command lines to ConsoleServer, captures what it prints to standard output, and
 * compares those lines with the expected broadcasts, lists, refusals and usage replies. Each call
 * to run builds a new server, which creates a new instance of the plug-in's main class. Its output
 * opens with the enable line and closes with the disable line, and replies strips both. Expected
 * strings start with the section sign and a code character, which is how ChatColor renders a
 * colour.
 */
package me.melsatro.SaysPlus;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;
import stubs.ConsoleServer;

/** Loads the plug-in through plugin.yml in the stand-in server, with the operator Alice and the player Bob online. */
public class MainTest {
	private static final String REFUSAL = "\u00A7cI'm sorry, but you do not have permission to perform this command. Please contact the server administrators if you believe that this is in error.";
	private static final String USAGE = "\u00A7cUsage: /say <color or number> <message>";

	/** Every line printed for the typed lines, enable and disable lines included. */
	private static List<String> run(String typed) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream original = System.out;
		// Every Sender writes through System.out.println, so swapping the stream captures all
		// replies. Autoflush is on, and the finally block restores the real stream even when serve
		// throws, so later tests don't write into a stale buffer.
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		try {
			new ConsoleServer("+Alice", "Bob").serve(MainTest.class.getClassLoader(), new BufferedReader(new StringReader(typed)));
		} finally {
			System.setOut(original);
		}
		// Splitting on \R accepts any line terminator that println emits on the platform. Java's
		// split drops the trailing empty string, so the last element is the disable line.
		return Arrays.asList(out.toString(StandardCharsets.UTF_8).split("\\R"));
	}

	/** The lines printed between the enable and disable lines. */
	private static List<String> replies(String typed) throws Exception {
		List<String> lines = run(typed);
		// This assumes run returned at least the enable and disable lines. With typed = "" that is
		// exactly two lines, and the result is empty.
		return lines.subList(1, lines.size() - 1);
	}

	/**
	 * A broadcast reaches the console first, then the players in the order passed to the
	 * constructor, so Alice comes before Bob.
	 */
	private static List<String> toAll(String message) {
		return List.of("CONSOLE <- " + message, "Alice <- " + message, "Bob <- " + message);
	}

	@Test
	public void enablesOnLoadAndDisablesAtTheEnd() throws Exception {
		assertEquals(List.of("[SaysPlus] Plugin has been enabled!", "[SaysPlus] Plugin has been disabled!"), run(""));
	}

	@Test
	public void broadcastsInTheColourNamed() throws Exception {
		// The expected text keeps a space after the last word. The console line "say red" and
		// Alice's "/say red" produce the same broadcast.
		assertEquals(toAll("\u00A7c[Server] hello world "), replies("say red hello world\n"));
		assertEquals(toAll("\u00A74[Server] alert "), replies("Alice: /say dark-red alert\n"));
		assertEquals(toAll("\u00A7c[Server] bored now "), replies("Alice: /say red bored now\n"));
		assertEquals(toAll("\u00A7a[Server] evergreen trees "), replies("say green evergreen trees\n"));
	}

	@Test
	public void broadcastsPresetsWithoutTheWordsAfterThem() throws Exception {
		assertEquals(toAll("\u00A7c[Server] Server restarting, join again in a few minutes."), replies("say 1\n"));
		// Only the preset is broadcast, so "more words" is ignored after the number 2.
		assertEquals(toAll("\u00A7c[Server] Server reloading, expect lag..."), replies("say 2 more words\n"));
	}

	@Test
	public void listsColoursToTheSenderAlone() throws Exception {
		assertEquals(List.of("Alice <- \u00A7aThere are all colors avaliable: yellow, pink, red, green, blue, gold, aqua, white, gray, dark-aqua, dark-purple, dark-red and dark-green."),
				replies("Alice: /saycolor\n"));
	}

	@Test
	public void listsPresetsToTheSenderAlone() throws Exception {
		assertEquals(List.of("CONSOLE <- \u00A7aThere are all numbers of predefined messages avaliable: 1: Server restarting, join again in a few minutes, 2: Server reloading, expect lag..."),
				replies("saylist\n"));
	}

	@Test
	public void refusesPlayersWithoutPermissionAndAnswersBadUsage() throws Exception {
		// Bob was named without "+", so every permission check fails and each of the three
		// commands draws the same refusal, sent only to him.
		assertEquals(List.of("Bob <- " + REFUSAL, "Bob <- " + REFUSAL, "Bob <- " + REFUSAL),
				replies("Bob: /say red hi\nBob: /saycolor\nBob: /saylist\n"));
		// A bare "say" with no arguments and an unknown colour both draw the usage line, sent only
		// to whoever typed the command: the console first, then Alice.
		assertEquals(List.of("CONSOLE <- " + USAGE, "Alice <- " + USAGE), replies("say\nAlice: /say purple hi\n"));
	}
}
