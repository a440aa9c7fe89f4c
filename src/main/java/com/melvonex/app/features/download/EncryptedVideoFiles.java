/*
 * Hides the start of a downloaded video by moving its first 1024 bytes into a side file under
 * filesDir/videos, named by the encoded fileId, and zeroing those bytes in place.
 * readEncryptedHeader returns the saved bytes. A preference flag keyed by fileId marks files
 * already processed.
 */
package com.melvonex.app.features.download;

import android.content.SharedPreferences;

import app.device.ByteEncoder;

import com.melvonex.app.app.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class EncryptedVideoFiles {

    public static void encryptVideo(String fileId) {
        logging.Logger.Companion.d("encryptVideo:[%s]", fileId);
        App app = App.Companion.getInstance();
        SharedPreferences settings = app.getPrefs();
        // Skipping files already processed stops a second call from copying zeros over the saved
        // header.
        if (settings.getBoolean(fileId, false))
            return;

        // Uses the partial file if it exists, otherwise the final file.
        File partfile = FileDownloader.getPartFile(fileId, null, false);
        File file = partfile;
        if (!partfile.exists()) {
            file = FileDownloader.getFinalFile(fileId, null, false);
        }

        try {
            // The header is saved before it is zeroed. A file shorter than 1024 bytes leaves
            // trailing zeros in the copy, and the write extends it to 1024 bytes.
            RandomAccessFile raf = new RandomAccessFile(file, "rw");
            raf.seek(0);
            byte[] header = new byte[1024];
            raf.read(header);
            FileOutputStream fos = new FileOutputStream(App.Companion.getInstance().getFilesDir() + "/videos/" + ByteEncoder.encode(fileId.getBytes()));
            fos.write(header);
            fos.close();
            raf.seek(0);
            raf.write(new byte[1024], 0, 1024);
            raf.close();
            // The flag is set last, so a failure above leaves it unset and a later call tries
            // again.
            settings.edit().putBoolean(fileId, true).commit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a 1024-byte buffer filled by one read; any bytes the read does not fill stay zero.
     */
    public static byte[] readEncryptedHeader(String fileId) throws IOException {
        String path = App.Companion.getInstance().getFilesDir() + "/videos/" + ByteEncoder.encode(fileId.getBytes());
        File file = new File(path);
        FileInputStream fis = new FileInputStream(file);
        byte[] header = new byte[1024];
        fis.read(header);
        fis.close();
        return header;
    }
}
