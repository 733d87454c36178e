package me.garbeza.hologramsnametags;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.craftbukkit.Main;

/**
 * Starts the stand-in server with the plug-in's classes folder, types the lines at its console as a
 * user would, and gives back all that it printed.
 */
final class Console {

    private Console() {
    }

    static String run(Path dir, String... lines) throws IOException {
        return runWith(dir, new String[0], lines);
    }

    static String runWith(Path dir, String[] options, String... lines) throws IOException {
        List<String> all = new ArrayList<>(Arrays.asList("--plugins", dir.resolve("plugins").toString(), "--plugin", "target/classes"));
        all.addAll(Arrays.asList(options));
        // "@write <file>=<text>" lines are the user editing a file of the data folder while the server runs.
        BufferedReader in = new BufferedReader(new StringReader(String.join("\n", lines))) {
            @Override
            public String readLine() throws IOException {
                String line = super.readLine();
                for (; line != null && line.startsWith("@write "); line = super.readLine()) {
                    String[] edit = line.substring(7).split("=", 2);
                    write(dir, edit[0], edit[1].replace("\\n", "\n"));
                }
                return line;
            }
        };
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Main.run(all.toArray(new String[0]), in, new PrintStream(bytes, true, "UTF-8"));
        String out = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        assertTrue(!out.contains("Exception"), out);
        return out;
    }

    static Path file(Path dir, String name) {
        return dir.resolve("plugins/HologramsNametags/" + name);
    }

    static String read(Path dir, String name) throws IOException {
        return new String(Files.readAllBytes(file(dir, name)), StandardCharsets.UTF_8);
    }

    static void write(Path dir, String name, String text) throws IOException {
        Files.createDirectories(file(dir, name).getParent());
        Files.write(file(dir, name), text.getBytes(StandardCharsets.UTF_8));
    }

    /** Each fragment is printed, after the one before it. */
    static void assertInOrder(String out, String... fragments) {
        int from = 0;
        for (String fragment : fragments) {
            int at = out.indexOf(fragment, from);
            assertTrue(at >= 0, "missing, in order: " + fragment + "\n" + out);
            from = at + fragment.length();
        }
    }

    /** The printed text from the last line holding that fragment on. */
    static String after(String out, String fragment) {
        int at = out.lastIndexOf(fragment);
        assertTrue(at >= 0, "missing: " + fragment + "\n" + out);
        return out.substring(at);
    }
}
