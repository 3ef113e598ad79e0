// Stand-in for JLog's qiniu.JLogQiniu: remembers the settings and the token source for uploading
// the log files, and collects the files to upload (zipped into one file when asked).
package com.jiongbull.jlog.qiniu;

import com.jiongbull.jlog.Settings;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class JLogQiniu {
    private static Settings settings;
    private static QiniuInterface tokenSource;
    private static boolean zip;
    private static boolean deleteAfterUpload;

    private JLogQiniu() {
    }

    /**
     * @param zip               upload the finished log files as one zip file
     * @param deleteAfterUpload delete the log files once the upload succeeded
     */
    public static synchronized void init(Settings logSettings, QiniuInterface token, boolean zip,
                                         boolean deleteAfterUpload) {
        JLogQiniu.settings = logSettings;
        JLogQiniu.tokenSource = token;
        JLogQiniu.zip = zip;
        JLogQiniu.deleteAfterUpload = deleteAfterUpload;
    }

    public static synchronized Settings getSettings() {
        return settings;
    }

    public static synchronized QiniuInterface getTokenSource() {
        return tokenSource;
    }

    public static synchronized boolean isDeleteAfterUpload() {
        return deleteAfterUpload;
    }

    /** The finished log files: every .log file of the log directory but the one being written. */
    public static List<File> listLogFiles() {
        List<File> files = new ArrayList<>();
        Settings s = getSettings();
        if (s == null) {
            return files;
        }
        File current = s.getCurrentLogFile();
        File[] all = s.getLogDirFile().listFiles();
        if (all == null) {
            return files;
        }
        for (File f : all) {
            if (f.isFile() && f.getName().endsWith(".log") && !f.equals(current)) {
                files.add(f);
            }
        }
        return files;
    }

    /** The files to send: the log files themselves, or one zip of them made in zipDir. */
    public static List<File> filesToUpload(List<File> logFiles, File zipDir) throws IOException {
        synchronized (JLogQiniu.class) {
            if (!zip || logFiles.isEmpty()) {
                return logFiles;
            }
        }
        if (!zipDir.exists() && !zipDir.mkdirs()) {
            throw new IOException("cannot create " + zipDir);
        }
        File out = new File(zipDir, getSettings().getLogPrefix() + System.currentTimeMillis() + ".zip");
        byte[] buffer = new byte[8192];
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(out))) {
            for (File f : logFiles) {
                zos.putNextEntry(new ZipEntry(f.getName()));
                try (InputStream in = new FileInputStream(f)) {
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        zos.write(buffer, 0, n);
                    }
                }
                zos.closeEntry();
            }
        }
        List<File> result = new ArrayList<>();
        result.add(out);
        return result;
    }
}
