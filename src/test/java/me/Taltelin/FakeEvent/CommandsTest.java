/*
 * Runs the stub console server end to end: each run feeds command lines through standard input,
 * captures standard output as UTF-8 text, and compares it with the expected broadcasts and
 * messages. The tests also read and edit config.yml between runs to check which default messages
 * get written and that an edited file is used and left unchanged. The config file is deleted
 * before and after every test, so each test starts with no config.
 */
package me.Taltelin.FakeEvent;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Bukkit;
import org.junit.*;

public class CommandsTest {

	private final Path config = Path.of("plugins/FakeEvent/config.yml");

	@Before
	@After
	public void removeConfig() throws Exception {
		Files.deleteIfExists(config);
	}

	private String run(String lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		System.setOut(new PrintStream(out, true, UTF_8));
		Bukkit.main(new String[0]);
		return out.toString(UTF_8);
	}

	@Test
	public void enableAndBroadcast() throws Exception {
		// The first command keeps its plain form and the second has a leading slash, which the
		// stub server strips. This first run also creates config.yml, which the next assertion
		// reads.
		assertEquals("§eSteve joined the game.\n§eAlex left the game.\n", run("fakejoin Steve\n/fakeleave Alex\n"));
		assertEquals("joinmessage: '&e%p joined the game.'\nleavemessage: '&e%p left the game.'\n", Files.readString(config));
		String edited = "joinmessage: '&a%p &&co'\nleavemessage: x\n";
		Files.writeString(config, edited);
		assertEquals("§aMia &co\n", run("fakejoin Mia\n"));
		assertEquals(edited, Files.readString(config));
	}

	@Test
	public void argumentErrorsAndHelp() throws Exception {
		// One run covers a missing name, an extra name and the help command, so the expected text
		// is their outputs joined in input order.
		assertEquals("§a[FakeEvent] Use /fakeleave <playername> to fake a leave event!\n"
				+ "§a[FakeEvent] §cInvalid arguments!\n"
				+ "§aFakeEvent Commands\n§a/fakejoin <playername>\n§a/fakeleave <playername>\n"
				+ "§aFakeEvent §cv1.0§a by Morvane!\n/fakeevent\n", run("fakeleave\nfakejoin Steve Alex\nfakeevent\n"));
	}
}
