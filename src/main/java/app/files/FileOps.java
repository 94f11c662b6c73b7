/*
 * Static helpers that forward to java.nio.file and Android vibration APIs with fixed arguments
 * filled in, so callers pass only the parts that vary. walkTree also rethrows the checked
 * IOException of a file walk without declaring it.
 */
package app.files;

import android.os.VibrationEffect;

import java.io.IOException;
import java.nio.file.FileSystemException;
import java.nio.file.FileVisitOption;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.FileAttribute;
import java.util.Set;

public abstract class FileOps {
    public static void noop() {
    }

    /**
     * Builds a relative path that starts with the parent reference, so the elements {"a","b"} give
     * ../a/b.
     */
    public static Path resolveParent(String[] more) {
        return Paths.get("..", more);
    }

    /**
     * The empty first element contributes nothing, so {"a","b"} gives a/b.
     */
    public static Path resolvePath(String[] more) {
        return Paths.get("", more);
    }

    public static void createSymbolicLink(Path link, Path target, FileAttribute<?>[] attrs) throws IOException {
        Files.createSymbolicLink(link, target, attrs);
    }

    public static void walkTree(Path start, Set<FileVisitOption> options, FileVisitor<Path> visitor) {
        try {
            // Depth is fixed at 1, so the visitor sees the start and its direct entries but never
            // descends into subdirectories.
            Files.walkFileTree(start, options, 1, visitor);
        } catch (IOException exception) {
            // The IOException leaves unchanged; the throw keyword only satisfies the compiler,
            // because sneakyThrow never returns normally.
            throw sneakyThrow(exception);
        }
    }
    public static FileSystemException newFileSystemException(String file) {
        return new FileSystemException(file);
    }

    public static VibrationEffect createWaveformEffect(long[] timings, int[] amplitudes) {
        // A repeat index of -1 plays the waveform once, without looping.
        return VibrationEffect.createWaveform(timings, amplitudes, -1);
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
