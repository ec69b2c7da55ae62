/*
 * Asks a list of image header parsers, in list order, for an image's orientation or type, and
 * stops at the first parser that gives a definite answer. Each public method takes one kind of
 * source: an InputStream, a ByteBuffer or a ParcelFileDescriptorRewinder. It wraps that source in
 * a callback that runs one parser and then returns the source to its start, so every parser reads
 * the same bytes. The private loops d and h do the iterating and apply the "no answer" value,
 * which is -1 for orientation and UNKNOWN for type.
 */
package com.bumptech.glide.load;

import stream.BufferedInputStreamWrapper;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import buffer.BufferCleaner;
import pool.ArrayPool;

public final class a_2 {

    /**
     * Runs one parser for its image type; each implementation closes over the source that the
     * parser should read.
     */
    private interface h_2 {
        ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * Runs one parser for its orientation; a result of -1 tells the loop in d to try the next
     * parser.
     */
    private interface g_2 {
        int a(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * Returns -1 at once for a null stream, without asking any parser.
     */
    public static int b(List<ImageHeaderParser> parsers, InputStream is, final ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return -1;
        }
        // A stream that cannot mark is wrapped in a pooled buffered wrapper so mark and reset
        // work; the mark that follows allows 5242880 bytes (5 × 1024 × 1024) of reading, and a
        // parser that reads past that limit leaves reset no longer guaranteed.
        if (!is.markSupported()) {
            is = new BufferedInputStreamWrapper(is, byteArrayPool);
        }
        // Mark so every parser can reset the stream to the start.
        is.mark(5242880);
        final InputStream markedStream = is;
        return d(parsers, new g_2() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getOrientation(markedStream, byteArrayPool);
                } finally {
                    // The reset sits in finally, so the stream returns to the mark whether the
                    // parser returns or throws, and the next parser starts from the same byte.
                    markedStream.reset();
                }
            }
        });
    }

    /**
     * Returns -1 for a null buffer; otherwise every parser reads the same buffer instance.
     */
    public static int c(List<ImageHeaderParser> parsers, final ByteBuffer buffer, final ArrayPool byteArrayPool) throws IOException {
        if (buffer == null) {
            return -1;
        }
        return d(parsers, new g_2() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getOrientation(buffer, byteArrayPool);
                } finally {
                    // Restores the buffer through BufferCleaner after each parser, on success or
                    // exception, before the loop moves on.
                    BufferCleaner.rewind(buffer);
                }
            }
        });
    }

    /**
     * There is no null check here, so the rewinder must be non-null; each parser reads through its
     * own new FileInputStream over the descriptor that a() returns.
     */
    public static int a(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final ArrayPool byteArrayPool) throws IOException {
        return d(parsers, new g_2() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                BufferedInputStreamWrapper buffered = null;
                int orientation;
                try {
                    buffered = new BufferedInputStreamWrapper(new FileInputStream(parcelFileDescriptorRewinder.a().getFileDescriptor()), byteArrayPool);
                    orientation = parser.getOrientation(buffered, byteArrayPool);
                } catch (Throwable th) {
                    if (buffered != null) {
                        buffered.release();
                    }
                    parcelFileDescriptorRewinder.a();
                    throw th;
                }
                buffered.release();
                // The normal path repeats the release and the a() call from the catch branch,
                // discarding a()'s result, so the same steps happen before the next parser whether
                // or not this one threw.
                parcelFileDescriptorRewinder.a();
                return orientation;
            }
        });
    }

    /**
     * Example: with parsers returning -1, 6 and then anything, the result is 6 and the third
     * parser is never called; an empty list gives -1, and a parser that throws ends the loop with
     * that exception.
     */
    private static int d(List<ImageHeaderParser> parsers, g_2 callback) throws IOException {
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            int result = callback.a(parsers.get(i));
            if (result != -1) {
                return result;
            }
        }
        return -1;
    }

    /**
     * Returns UNKNOWN for a null stream; the stream is marked the same way as for orientation, but
     * getType receives no pool.
     */
    public static ImageHeaderParser.ImageType f(List<ImageHeaderParser> parsers, InputStream is, final ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!is.markSupported()) {
            is = new BufferedInputStreamWrapper(is, byteArrayPool);
        }
        // Mark so every parser can reset the stream to the start.
        is.mark(5242880);
        final InputStream markedStream = is;
        return h(parsers, new h_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(markedStream);
                } finally {
                    // Resets even when getType throws, so the next parser reads from the marked
                    // start.
                    markedStream.reset();
                }
            }
        });
    }

    /**
     * Returns UNKNOWN for a null buffer; no pool is involved for type detection.
     */
    public static ImageHeaderParser.ImageType g(List<ImageHeaderParser> parsers, final ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return h(parsers, new h_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(buffer);
                } finally {
                    BufferCleaner.rewind(buffer);
                }
            }
        });
    }

    /**
     * Follows the same open, parse, release and a() sequence as the orientation variant, but calls
     * getType.
     */
    public static ImageHeaderParser.ImageType e(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final ArrayPool byteArrayPool) throws IOException {
        return h(parsers, new h_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                BufferedInputStreamWrapper buffered = null;
                ImageHeaderParser.ImageType type;
                try {
                    buffered = new BufferedInputStreamWrapper(new FileInputStream(parcelFileDescriptorRewinder.a().getFileDescriptor()), byteArrayPool);
                    type = parser.getType(buffered);
                } catch (Throwable th) {
                    if (buffered != null) {
                        buffered.release();
                    }
                    parcelFileDescriptorRewinder.a();
                    throw th;
                }
                buffered.release();
                parcelFileDescriptorRewinder.a();
                return type;
            }
        });
    }

    /**
     * Works like d, with UNKNOWN as the "no answer" value: the first other type wins, and an empty
     * list gives UNKNOWN.
     */
    private static ImageHeaderParser.ImageType h(List<ImageHeaderParser> parsers, h_2 callback) throws IOException {
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType result = callback.a(parsers.get(i));
            if (result != ImageHeaderParser.ImageType.UNKNOWN) {
                return result;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
