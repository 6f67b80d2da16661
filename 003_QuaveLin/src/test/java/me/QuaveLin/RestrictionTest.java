/*
 * Tests the block-restriction plugin on the stub server, each test loading it fresh over a
 * temporary plugins folder: the default config is kept once edited, /rblock names every banned
 * block in one line coloured by whether the player holds its node, and placing a banned block or
 * throwing a pearl is cancelled until the matching node is held.
 */
package me.QuaveLin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RestrictionTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Server server;

    @Before
    public void start() throws Exception {
        server = new Server(folder.getRoot());
        server.load(getClass().getClassLoader());
    }

    @Test
    public void startWritesConfigOnlyWhenMissing() throws Exception {
        Path config = folder.getRoot().toPath().resolve("BlockRestriction/config.yml");
        assertTrue(Files.readString(config).contains("bannedblocks"));
        Files.writeString(config, "edited");
        start();
        assertEquals("edited", Files.readString(config));
    }

    @Test
    public void rblockListsAllowedBlocksGreenOthersRedAndNoneToConsole() {
        server.run("Alice perm block.allow.tnt");
        // With only the tnt node, tnt is green (§a) and bedrock red (§c).
        assertEquals(List.of("[Alice] §6Banned blocks: §atnt, §cbedrock"), server.run("Alice /rblock"));
        assertEquals(List.of(), server.run("/rblock"));
    }

    @Test
    public void bannedBlockStoppedUnlessItsNodeIsHeld() {
        server.run("Alice hold BEDROCK 4");
        // Cancelled, so the stub takes no item and the stack stays at 4.
        assertEquals(List.of("[Alice] §cYou may not place BEDROCK", "Alice place: cancelled, hand: BEDROCK x 4"), server.run("Alice place"));
        server.run("Alice perm block.allow.bedrock");
        assertEquals(List.of("Alice place: placed, hand: BEDROCK x 3"), server.run("Alice place"));
        server.run("Alice hold DIRT 1");
        assertEquals(List.of("Alice place: placed, hand: DIRT x 0"), server.run("Alice place"));
    }

    @Test
    public void pearlStoppedUnlessAThrowHolderRightClicks() {
        List<String> stopped = List.of("[Alice] §cYou may not throw ender pearls.", "Alice click: cancelled, hand: ENDER_PEARL x 2");
        server.run("Alice hold ENDER_PEARL 2");
        assertEquals(stopped, server.run("Alice click RIGHT_CLICK_BLOCK"));
        server.run("Alice perm enderperl.throw");
        // Even with the node, a left click on a block is cancelled; a right click in the air then
        // throws, 2 to 1.
        assertEquals(stopped, server.run("Alice click LEFT_CLICK_BLOCK"));
        assertEquals(List.of("Alice click: thrown, hand: ENDER_PEARL x 1"), server.run("Alice click RIGHT_CLICK_AIR"));
        server.run("Bob hold STONE 1");
        // Not a pearl and not cancelled, so the stub reports clicked and keeps the amount.
        assertEquals(List.of("Bob click: clicked, hand: STONE x 1"), server.run("Bob click RIGHT_CLICK_AIR"));
    }
}
