package app.logging;

import java.io.Writer;

/**
 * A Writer that collects the characters passed to it into lines.
 * A line is completed when a new line character is written or when
 * close() or flush() is called; the completed line is then discarded.
 */
@Deprecated
public class LogLineWriter extends Writer {

    private StringBuilder buff;
    private final String TAG;

    public LogLineWriter(String tag) {
        buff = new StringBuilder(128);
        TAG = tag;
    }

    /**
     * Empty buffer is a no-op, so repeated flushes or a trailing newline add nothing.
     */
    private void flushBuffer() {
        if (buff.length() > 0) {
            buff.toString();
            buff.delete(0, buff.length());
        }
    }

    @Override
    public void close() {
        flushBuffer();
    }

    @Override
    public void flush() {
        flushBuffer();
    }

    @Override
    public void write(char[] cs, int start, int length) {

        // Only cs[start] through cs[start + length - 1] are read; length 0 writes nothing.
        for (int i = 0; i < length; i++) {
            char c = cs[i + start];
            if (c == '\n') {
                flushBuffer();
            } else {
                buff.append(c);
            }
        }
    }
}
