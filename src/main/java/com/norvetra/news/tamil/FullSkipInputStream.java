package com.norvetra.news.tamil;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Skips exactly n bytes unless the stream ends first. A result below n means the end was reached.
 * n <= 0 returns 0.
 */
final class FullSkipInputStream extends FilterInputStream {
    public FullSkipInputStream(InputStream in) {
        super(in);
    }

    @Override
    public final long skip(long n) throws IOException {
        long skipped = 0;
        while (skipped < n) {
            long current = this.in.skip(n - skipped);
            skipped += current;
            // When the stream skips nothing, read a single byte to detect the end of the stream
            if (current == 0) {
                if (this.read() < 0) {
                    break;
                }
                skipped += 1;
            }
        }

        return skipped;
    }
}
