package dev.lorvevex;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Runs the plug-in as the stand-in server loads it, from target/classes, and reads what each player
 * and the console receive.
 */
public class MainTest {
	/**
	 * Relative to the working directory, like the classes folder loaded below; the tests read and
	 * edit the config that the plug-in saves here.
	 */
	private final Path config = new File("plugins/ServerSystem/config.yml").toPath();
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final PrintStream stdout = System.out;
	private Server server;

	@Before
	public void start() throws Exception {
		// Removes any config left by an earlier test, such as the greeting rewritten in
		// serverreloadReadsConfigAgain, so each test starts from the plug-in's bundled defaults.
		Files.deleteIfExists(config);
		// UTF-8, so the section signs in colour codes decode back intact in run.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server = new Server();
		// Loading also points the static Bukkit door at this instance and enables the plug-in, so
		// its config file exists before any test line runs.
		server.load(new File("classes"));
	}

	@After
	public void stop() {
		System.setOut(stdout);
	}

	private String run(String... lines) {
		for (String line : lines) {
			server.run(line);
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	@Test
	public void startWritesConfigAndWiresCommandsForPlayersOnly() throws Exception {
		// The console's fly gets the players-only line and then the usage line, because a false
		// return makes Command print usage; vanish refuses too but returns true, so no usage
		// follows.
		String out = run("cmd console fly on", "cmd console vanish");
		assertTrue(new String(Files.readAllBytes(config), StandardCharsets.UTF_8).contains("group-format:"));
		assertTrue(out.contains("[console] §cEste comando solo puede ser ejecutado por jugadores! \n[console] /fly [on|off] [jugador]\n"
				+ "[console] §cEste comando solo puede ser ejecutado por jugadores! "));
	}

	@Test
	public void flyForSelfAndTarget() {
		String out = run("join Steve server.fly", "join Alex", "cmd Steve fly on", "cmd Steve fly off Alex");
		assertTrue(out.contains("[Steve] flying on\n[Steve] sound LEVEL_UP\n[Steve] §2§LServerSystem§f> §c§aModo de vuelo activado"));
		assertTrue(out.contains("[Alex] flying off"));
		assertTrue(out.contains("[Alex] §2§LServerSystem§f> §c§eSteve §bha desactivado tu modo de vuelo"));
		assertTrue(out.contains("[Steve] §2§LServerSystem§f> §c§bHas §cdesactivado §bel modo de vuelo de §6Alex"));
	}

	@Test
	public void flyRefusals() {
		// Alex lacks permission, Steve's bare fly is refused with usage, and the unknown target
		// Nadie leaves no one flying.
		String out = run("join Alex", "join Steve server.admin", "cmd Alex fly on", "cmd Steve fly", "cmd Steve fly on Nadie");
		assertTrue(out.contains("[Alex] §cNo tienes permiso para usar /fly"));
		assertTrue(out.contains("[Steve] §2Fly§f> §c Uso incorrecto"));
		assertTrue(out.contains("[Steve] /fly [on|off] [jugador]"));
		assertFalse(out.contains("flying on"));
	}

	@Test
	public void gmForSelfAndTarget() {
		String out = run("join Steve server.gm", "join Alex", "cmd Steve gm 1 Alex", "cmd Steve gm 0");
		assertTrue(out.contains("[Alex] game mode CREATIVE"));
		assertTrue(out.contains("[Alex] §2Gamemode§f> §b El jugador §eSteve §b §bha cambiado tu modo de juego a §6Creativo!"));
		assertTrue(out.contains("[Steve] game mode SURVIVAL"));
		assertTrue(out.contains("[Steve] §2Gamemode§f> §bTu modo de juego ahora es §6Survival"));
	}

	@Test
	public void gmRefusals() {
		// A missing mode and the unknown mode 5 both get the anvil sound and a hint, and nobody's
		// game mode changes.
		String out = run("join Alex", "join Steve server.admin", "cmd Alex gm 1", "cmd Steve gm", "cmd Steve gm 5");
		assertTrue(out.contains("[Alex] §cNo tienes permiso para usar /gm"));
		assertTrue(out.contains("[Steve] sound ANVIL_USE"));
		assertTrue(out.contains("[Steve] §2Gamemode§f> §c Gamemode <1/2/3/0>"));
		assertFalse(out.contains("game mode"));
	}

	@Test
	public void bcReachesEveryoneOnlyWithPermissionAndText() {
		// Broadcasts reach players in join order, then the console; the console holds every
		// permission here, so its bc gives Alex the bare hola line.
		String out = run("join Steve server.bc", "join Alex", "cmd Steve bc hola a todos", "cmd Alex bc hola", "cmd Steve bc", "cmd console bc hola");
		assertTrue(out.contains("[Steve] §4[§cAnuncio§4] §fhola a todos\n[Alex] §4[§cAnuncio§4] §fhola a todos\n[console] §4[§cAnuncio§4] §fhola a todos"));
		assertTrue(out.contains("[Alex] §cNo tienes permiso para usar /bc"));
		assertTrue(out.contains("[Steve] §fUsa: §c/bc §b<message>"));
		assertTrue(out.contains("[Alex] §4[§cAnuncio§4] §fhola\n"));
	}

	@Test
	public void serverreloadReadsConfigAgain() throws Exception {
		run("join Steve server.reload", "join Bob");
		// Edits the saved config on disk before any reload, so only a reload makes the new
		// greeting show.
		Files.write(config, new String(Files.readAllBytes(config), StandardCharsets.UTF_8).replace("Bienvenido al servidor!", "Hola otra vez").getBytes(StandardCharsets.UTF_8));
		// Carl joins after Bob's refused reload and still gets the old greeting; Alex joins after
		// Steve's reload and gets the edited one.
		String out = run("cmd Bob serverreload", "join Carl", "cmd Steve serverreload", "join Alex", "cmd console serverreload");
		assertTrue(out.contains("[Bob] §2ServerSystem§f> §cNo tienes permiso para recargar la configuracion"));
		assertTrue(out.contains("[Carl] §aBienvenido al servidor!"));
		assertTrue(out.contains("[Steve] §2ServerSystem§f> §cReload Complete"));
		assertTrue(out.contains("[Alex] §aHola otra vez"));
		assertTrue(out.contains("[console] §2ServerSystem§f> §cReload Complete"));
	}

	@Test
	public void vanishHidesFromPlayersOnlineAndJoiningThenShows() {
		// Carl, who joins while Ana is vanished, is kept from seeing her by the join listener; the
		// v alias then shows her again in join order, and Bob's refused command hides nobody.
		String out = run("join Ana server.admin", "join Bob", "cmd Ana vanish", "join Carl", "cmd Ana v", "cmd Bob v");
		assertTrue(out.contains("[Bob] no longer sees Ana"));
		assertTrue(out.contains("[Carl] no longer sees Ana"));
		assertTrue(out.contains("[Bob] sees Ana again\n[Carl] sees Ana again"));
		assertTrue(out.contains("[Bob] §cNo tienes permiso para ejecutar este comando"));
		assertFalse(out.contains("no longer sees Bob"));
	}

	@Test
	public void joinAndQuitMessagesReplaced() {
		// Alex sees Steve's quit line because the quitting player is removed before the message
		// goes out; the default "the game" text never appears.
		String out = run("join Steve", "join Alex", "quit Steve");
		assertTrue(out.contains("[Steve] §8[§a+§8] §7Alex"));
		assertTrue(out.contains("[Alex] §8[§c-§8] §7Steve"));
		assertFalse(out.contains("the game"));
	}

	@Test
	public void onlyAdminsToldVersion() {
		String out = run("join Steve server.admin", "join Alex");
		assertTrue(out.contains("[Steve] §eServer§6System§8: §cYou are using 1.4 version"));
		assertFalse(out.contains("[Alex] §eServer"));
	}

	@Test
	public void tabHeaderAndFooterSentOnJoin() {
		String out = run("join Alex");
		assertTrue(out.contains("[Alex] tab header: §2§lServerSystem\n[Alex] tab footer: §7Bienvenido al servidor"));
	}

	@Test
	public void greetingLinesOnJoin() {
		String out = run("join Alex");
		assertTrue(out.contains("[Alex] §aBienvenido al servidor!\n[Alex] §7Usa /fly y /gm si tienes permiso"));
	}

	@Test
	public void chatFormattedByEnabledGroupEntryOnly() {
		String out = run("join Ana group.admin", "join Bob group.vip", "chat Ana hola", "chat Bob hola");
		assertTrue(out.contains("[Bob] §c[Admin] §fAna§7: hola"));
		assertTrue(out.contains("[Ana] <Bob> hola"));
	}
}
