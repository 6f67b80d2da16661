/*
 * Tests the server-info plugin on the stub server: each test loads it fresh over a temporary
 * plugins folder with a filter on its logger, then checks the start-up message, that the default
 * config survives editing, and the replies of /website, /youtube and /community.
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

public class ServerInfoTest {

    private static final Logger LOG = Logger.getLogger("ServerInfo");

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final List<String> logged = new ArrayList<>();
    private Server server;

    @Before
    public void start() throws Exception {
        LOG.setFilter(record -> logged.add(record.getMessage()));
        server = new Server(folder.getRoot());
        server.load(getClass().getClassLoader());
    }

    private Path config() {
        return folder.getRoot().toPath().resolve("ServerInfo/config.yml");
    }

    /**
     * Builds a reply of a gold header, a blank line and eight grey lines numbered 1 to 8, each
     * prefixed for Alice.
     */
    private static List<String> lines(String header, String line) {
        List<String> lines = new ArrayList<>(List.of("[Alice] §6" + header, "[Alice] "));
        for (int i = 1; i <= 8; i++) {
            lines.add("[Alice] §7" + line + i);
        }
        return lines;
    }

    @Test
    public void startLogsAndWritesConfigOnlyWhenMissing() throws Exception {
        // Exact text as logged, spelling included, and only one message at start.
        assertEquals(List.of("You PLugin Has Started, Succsessfully!"), logged);
        assertTrue(Files.readString(config()).contains("Header1"));
        Files.writeString(config(), "edited");
        start();
        assertEquals("edited", Files.readString(config()));
    }

    @Test
    public void websiteShowsTheConfigFile() throws Exception {
        // Written after load; the new text in the reply shows the config is not read before the
        // command, as the stub's getConfig caches its first read, and '&6' turns into §6.
        Files.writeString(config(), "Header1: '&6Our site'\nwebsite: example.org\n");
        assertEquals(List.of("[Alice] §6Our site", "[Alice] ", "[Alice] example.org"), server.run("Alice /website"));
    }

    @Test
    public void youtubeListsEightYoutubers() {
        assertEquals(lines("YouTubers", "YouTuber "), server.run("Alice /youtube"));
    }

    @Test
    public void communityListsEightLinks() {
        assertEquals(lines("Community", "Community link "), server.run("Alice /community"));
    }

    @Test
    public void consoleGetsTheUsage() {
        assertEquals(List.of("[CONSOLE] /youtube (players only)"), server.run("/youtube"));
    }
}
