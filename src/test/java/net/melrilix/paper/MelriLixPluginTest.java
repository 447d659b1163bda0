/*
 * Runs the plug-in end to end through StandInServer: each test feeds lines such as "Alex /setcam 3
 * 2" or "Alex tp x y z yaw pitch" on standard input and compares what each sender was sent. run
 * checks and strips the enable and disable log lines, so a test sees only replies. Because the
 * data folder persists, a later run can read cameras an earlier one saved.
 */
package net.melrilix.paper;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.util.List;

import org.bukkit.plugin.java.StandInServer;
import org.junit.jupiter.api.Test;

/** Each test has players of its own, as the data folder outlives a run. */
class MelriLixPluginTest {
    static List<String> run(String... input) {
        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(String.join("\n", input).getBytes(UTF_8)));
        System.setOut(new PrintStream(out, true, UTF_8));
        // Standard output is restored in finally even when the server throws, so later tests still
        // print normally.
        try { StandInServer.main(new String[0]); } catch (Exception e) { throw new AssertionError(e); } finally { System.setOut(stdout); }
        List<String> lines = out.toString(UTF_8).lines().toList();
        assertEquals("[MelriLix] MelriLix Paper plugin enabled!", lines.get(0));
        assertEquals("[MelriLix] MelriLix Paper plugin disabled!", lines.get(lines.size() - 1));
        return lines.subList(1, lines.size() - 1);
    }

    @Test
    void startsAndStops() {
        assertEquals(List.of(), run());
    }

    @Test
    void setCamStoresThePositionThatCamSends() {
        // The CAMDATA reply gives slot, x, y, z, yaw and pitch. The 64 typed at tp comes back as
        // 64.0 because coordinates are doubles.
        assertEquals(List.of("[Alex] §aCamera 3 set (Set 2)", "[Alex] §0CAMDATA:3:10.5:64.0:-2.0:90.0:-15.0"),
            run("Alex tp 10.5 64 -2 90 -15", "Alex /setcam 3 2", "Alex /cam 3 2"));
    }

    @Test
    void camBack() {
        assertEquals(List.of("[Alex] §0CAMBACK"), run("Alex /camback"));
    }

    @Test
    void listCamsInSlotOrder() {
        // Listing rounds coordinates, so -1.4 shows as -1 and 2.6 as 3. Slot 2 is listed before
        // slot 5 even though it was set later.
        run("Bea /setcam 5", "Bea tp -1.4 2.6 0 0 0", "Bea /setcam 2");
        assertEquals(List.of("[Bea] §eCameras in Set 1:", "[Bea]   §f2. §7Camera 2 §8(-1, 3, 0)", "[Bea]   §f5. §7Camera 5 §8(0, 0, 0)",
            "[Bea] §eNo cameras in Set 2"), run("Bea /listcams", "Bea /listcams 2"));
    }

    @Test
    void delCam() {
        assertEquals("[Cid] §aCamera 2 deleted (Set 1)", run("Cid /setcam 2", "Cid /delcam 2").get(1));
        assertEquals(List.of("[Cid] §cNo camera in slot 2 (Set 1)"), run("Cid /cam 2"));
    }

    @Test
    void renameCamKeepsThePosition() {
        assertEquals(List.of("[Dee] §aCamera 2 renamed to Tower (Set 1)", "[Dee] §eCameras in Set 1:", "[Dee]   §f2. §7Tower §8(1, 2, 3)"),
            run("Dee tp 1 2 3 0 0", "Dee /setcam 2", "Dee /renamecam 2 Tower", "Dee /listcams").subList(1, 4));
    }

    @Test
    void camerasSurviveARestartPerPlayer() {
        run("Eve tp 1 2 3 4 5", "Eve /setcam 1 7", "Eve /renamecam 1 Gate 7", "Fay /setcam 1 7");
        // Both players use slot 1 of set 7, yet each keeps their own camera. Fay never teleported,
        // so hers sits at the origin.
        assertEquals(List.of("[Eve] §0CAMDATA:1:1.0:2.0:3.0:4.0:5.0:Gate", "[Fay] §0CAMDATA:1:0.0:0.0:0.0:0.0:0.0"), run("Eve /cam 1 7", "Fay /cam 1 7"));
    }

    @Test
    void badInputIsRefused() {
        String console = "[console] Only players can use this command.", slot = "[Gus] §cSlot must be between 1 and 9.", empty = "[Gus] §cNo camera in slot 1 (Set 1)";
        // A non-numeric set such as x falls back to set 1, which is why /delcam 1 x deletes the
        // camera /setcam 1 x made.
        assertEquals(List.of(console, console, "[Gus] §cUsage: /cam <1-9> [set]", "[Gus] §cUsage: /renamecam <1-9> <name> [set]", slot, slot,
                "[Gus] §aCamera 1 set (Set 1)", "[Gus] §aCamera 1 deleted (Set 1)", empty, empty, empty),
            run("console cam 1", "console camback", "Gus /cam", "Gus /renamecam 1", "Gus /cam 0", "Gus /cam x",
                "Gus /setcam 1 x", "Gus /delcam 1 x", "Gus /cam 1", "Gus /delcam 1", "Gus /renamecam 1 Gate"));
    }
}
