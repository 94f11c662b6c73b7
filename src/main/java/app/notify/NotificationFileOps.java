/*
 * Static wrappers around framework calls with fixed arguments: lookup and creation of a
 * notification channel under one shared id, path and tree-walk helpers, exception factories, a
 * timestamp formatter and a bitmap decode option setter. Unlike FileOps.walkTree, the walk here
 * takes its depth from the caller and lets IOException propagate as a declared exception.
 */
package app.notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

import java.io.IOException;
import java.nio.file.FileSystem;
import java.nio.file.FileSystemException;
import java.nio.file.FileSystemLoopException;
import java.nio.file.FileVisitOption;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.format.DateTimeFormatter;
import java.util.Set;

public abstract class NotificationFileOps {
    public static void noop() {
    }

    public static NotificationChannel getAvailabilityChannel(NotificationManager manager) {
        // Uses the same id as createAvailabilityChannel, so once that channel is registered with
        // the manager this finds it. It returns null while no channel with that id exists.
        return manager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static NotificationChannel createAvailabilityChannel(String name) {
        // Importance 4 equals NotificationManager.IMPORTANCE_HIGH.
        return new NotificationChannel("com.google.android.gms.availability", name, 4);
    }

    public static java.nio.file.Path resolveInFileSystem(FileSystem fs, String[] more) {
        return fs.getPath("", more);
    }

    public static void walkTree(java.nio.file.Path start, Set<FileVisitOption> options, int maxDepth, FileVisitor<java.nio.file.Path> visitor) throws IOException {
        Files.walkFileTree(start, options, maxDepth, visitor);
    }

    public static FileSystemLoopException newFileSystemLoopException(String file) {
        return new FileSystemLoopException(file);
    }
    public static FileSystemException newDeleteFailedException() {
        // The message refers to suppressed exceptions, so it is only accurate if each individual
        // delete failure is added with addSuppressed before the exception is thrown.
        return new FileSystemException("Failed to delete one or more files. See suppressed exceptions for details.");
    }

    public static DateTimeFormatter timestampFormatter() {
        // Minute precision on a 24-hour clock, with no seconds: a time of 14:05:59 prints its time
        // part as 14:05.
        return DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        // BitmapFactory.Options.inPreferredColorSpace exists only from API level 26 onward.
        options.inPreferredColorSpace = colorSpace;
    }
}
