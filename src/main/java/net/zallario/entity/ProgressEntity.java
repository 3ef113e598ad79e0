/*
 * HttpEntityWrapper that sends the wrapped body through a counting stream and reports progress
 * after every write. Because of this, one part of a file can report its progress against the whole
 * file's size.
 */
package net.zallario.entity;

import net.zallario.callback.ProgressListener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 写出请求体时报告进度：offset 为此前已上传的字节数，total 为整个文件的大小
 */
public class ProgressEntity extends HttpEntityWrapper {
    private final ProgressListener listener;
    /**
     * Bytes of the file already sent before this entity began.
     */
    private final long offset;
    private final long total;

    public ProgressEntity(HttpEntity wrapped, ProgressListener listener, long offset, long total) {
        super(wrapped);
        this.listener = listener;
        this.offset = offset;
        this.total = total;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        // Without a listener, the body is written straight to the given stream with no counting.
        super.writeTo(listener == null ? out : new CountingOutputStream(out));
    }

    private final class CountingOutputStream extends FilterOutputStream {
        private long written;

        CountingOutputStream(OutputStream out) {
            super(out);
        }

        @Override
        public void write(byte[] b, int off, int len) throws IOException {
            // Bulk writes are overridden as well, because FilterOutputStream would otherwise split
            // them into single-byte writes.
            out.write(b, off, len);
            written += len;
            // For example, with offset 4 MB, 1 MB written and total 10 MB, this reports 5 MB of
            // 10. min keeps the reported figure from going past total.
            listener.onProgress(Math.min(total, offset + written), total);
        }

        @Override
        public void write(int b) throws IOException {
            out.write(b);
            written++;
            listener.onProgress(Math.min(total, offset + written), total);
        }
    }
}
