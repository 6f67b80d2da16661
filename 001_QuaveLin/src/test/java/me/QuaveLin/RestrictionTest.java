/*
 * Drives the block-restriction plugin through the stub server: each test gets a fresh server over
 * a temporary plugins folder, loads the plugin from the test class path, then types lines through
 * run and compares the printed output with what a player holding given permission nodes should
 * see.
 */
package me.QuaveLin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RestrictionTest {

    /**
     * Held in a static field since java.util.logging keeps loggers only weakly; the stub names the
     * plugin's logger after the plugin, so this is the instance the plugin logs to.
     */
    private static final Logger LOG = Logger.getLogger("BlockRestriction");

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final List<String> logged = new ArrayList<>();
    private Server server;

    @Before
    public void start() throws Exception {
        // Returns the true from add, so records still pass; set before load to catch the start-up
        // message.
        LOG.setFilter(record -> logged.add(record.getMessage()));
        server = new Server(folder.getRoot());
        server.load(getClass().getClassLoader());
    }

    @Test
    public void startLogsAndWritesConfigOnlyWhenMissing() throws Exception {
        assertEquals(List.of("Block Restriction, Has Started!"), logged);
        Path config = folder.getRoot().toPath().resolve("BlockRestriction/config.yml");
        assertTrue(Files.readString(config).contains("bannedblocks"));
        Files.writeString(config, "edited");
        start();
        assertEquals("edited", Files.readString(config));
    }

    @Test
    public void rblockHeaderByBlockNodesAndNoneToConsole() {
        server.run("Alice perm block.allow.tnt");
        assertEquals("[Alice] §cYou may not place the banned blocks:", server.run("Alice /rblock").get(0));
        server.run("Alice perm block.allow.bedrock");
        assertEquals(List.of("[Alice] §aYou may place the banned blocks:", "[Alice] §7tnt, bedrock"), server.run("Alice /rblock"));
        // Empty: not even a usage line, which the stub sends when onCommand returns false.
        assertEquals(List.of(), server.run("/rblock"));
    }

    @Test
    public void bannedBlockStoppedUnlessItsNodeIsHeld() {
        server.run("Alice hold TNT 4");
        // Cancelled, so the stub's fire takes no item and the stack stays at 4.
        assertEquals(List.of("[Alice] §cYou may not place TNT", "Alice place: cancelled, hand: TNT x 4"), server.run("Alice place"));
        server.run("Alice perm block.allow.tnt");
        assertEquals(List.of("Alice place: placed, hand: TNT x 3"), server.run("Alice place"));
        server.run("Alice hold STONE 1");
        assertEquals(List.of("Alice place: placed, hand: STONE x 0"), server.run("Alice place"));
    }

    @Test
    public void pearlStoppedUnlessAThrowHolderRightClicks() {
        List<String> stopped = List.of("[Alice] §cYou may not throw ender pearls.", "Alice click: cancelled, hand: ENDER_PEARL x 2");
        server.run("Alice hold ENDER_PEARL 2");
        assertEquals(stopped, server.run("Alice click RIGHT_CLICK_AIR"));
        server.run("Alice perm enderperl.throw");
        // With the node, a left click is still cancelled; only the right click below throws, 2 to
        // 1.
        assertEquals(stopped, server.run("Alice click LEFT_CLICK_AIR"));
        assertEquals(List.of("Alice click: thrown, hand: ENDER_PEARL x 1"), server.run("Alice click RIGHT_CLICK_BLOCK"));
        server.run("Bob hold STONE 1");
        assertEquals(List.of("Bob click: clicked, hand: STONE x 1"), server.run("Bob click RIGHT_CLICK_AIR"));
    }
}
