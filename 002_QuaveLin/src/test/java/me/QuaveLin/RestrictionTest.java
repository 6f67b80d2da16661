/*
 * Tests the block-restriction plugin on the stub server, each test on a fresh server over a
 * temporary plugins folder: the default config is written only when missing, /rblocks prints a
 * four-line reply whose third line depends on the block nodes held, and a refused placement
 * empties the held stack.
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
    public void rblocksPermissionLineByBlockNodesAndNoneToConsole() {
        server.run("Alice perm block.allow.tnt");
        // Third line of the reply, after the title and a blank line.
        assertEquals("[Alice] §c§lYou Don't Have Permission To Place§8§l:", server.run("Alice /rblocks").get(2));
        server.run("Alice perm block.allow.bedrock");
        assertEquals(List.of("[Alice] §6Block Restriction", "[Alice] ", "[Alice] §2§lYou Have Permission To Place§8§l:",
                "[Alice] §7tnt, bedrock"), server.run("Alice /rblocks"));
        assertEquals(List.of(), server.run("/rblocks"));
    }

    @Test
    public void bannedBlockTakesTheStackUnlessItsNodeIsHeld() {
        server.run("Alice hold TNT 4");
        // The stub's fire takes nothing from a cancelled event, so the plugin itself sets the
        // stack to 0.
        assertEquals(List.of("[Alice] §cYou may not place TNT", "Alice place: cancelled, hand: TNT x 0"), server.run("Alice place"));
        server.run("Alice perm block.allow.tnt");
        // Refilled, as the refused placement left the hand empty; placing then takes one, 4 to 3.
        server.run("Alice hold TNT 4");
        assertEquals(List.of("Alice place: placed, hand: TNT x 3"), server.run("Alice place"));
        server.run("Alice hold STONE 1");
        assertEquals(List.of("Alice place: placed, hand: STONE x 0"), server.run("Alice place"));
    }
}
