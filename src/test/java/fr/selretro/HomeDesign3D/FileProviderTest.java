/*
 * Checks that FileProvider serves a file by its absolute path under the provider's authority. Two
 * written files read back byte for byte through the ContentResolver, and a path with no file
 * throws FileNotFoundException.
 */
package fr.selretro.HomeDesign3D;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FileProviderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static Uri uriOf(File file) {
        return Uri.parse("content://" + FileProvider.getAuthority() + file.getAbsolutePath());
    }

    private static byte[] read(ContentResolver resolver, File file) throws IOException {
        // Opened read-only. Both the descriptor and the stream are closed by try-with-resources,
        // even when reading fails.
        try (ParcelFileDescriptor descriptor = resolver.openFileDescriptor(uriOf(file), "r");
             FileInputStream in = new FileInputStream(descriptor.getFileDescriptor())) {
            return in.readAllBytes();
        }
    }

    @Test
    public void aSharedPathReadsThatFileAndAMissingOneIsNotFound() throws IOException {
        ContentResolver resolver = LaunchedApp.launch("amazon").get().getContentResolver();
        File plan = folder.newFile("plan.hd3d");
        File photo = folder.newFile("photo.png");
        Files.write(plan.toPath(), "walls and doors".getBytes(StandardCharsets.UTF_8));
        // Non-text bytes, so the check also covers binary content passing unchanged.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});

        assertArrayEquals("walls and doors".getBytes(StandardCharsets.UTF_8), read(resolver, plan));
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, read(resolver, photo));
        // This file is never created.
        assertThrows(FileNotFoundException.class, () -> read(resolver, new File(folder.getRoot(), "missing.hd3d")));
    }
}
