package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public abstract class a_2 {

    /**
     * Obtains the image orientation of the given resource.
     *
     * @param parsers        The ordered list of parsers to search through.
     * @param inputStream    The resource input stream.
     * @param byteArrayPool The byte array pool to use to help parse image headers.
     * @throws IOException
     */
    public static int getOrientation(List<ImageHeaderParser> parsers, final InputStream inputStream, final ArrayPool byteArrayPool) throws IOException {
        // A null stream gives -1, the same result as when no parser recognises the image.
        if (inputStream == null) {
            return -1;
        }

        InputStream stream = inputStream;
        // Every parser must start from the same position. A stream without mark support is wrapped
        // so it can be reset between parsers.
        if (!stream.markSupported()) {
            stream = new RecyclableBufferedInputStream(inputStream, byteArrayPool);
        }

        // Mark limit of 5 * 1024 * 1024 = 5,242,880 bytes. A parser that reads past it may leave
        // reset unable to return to the mark.
        stream.mark(5 * 1024 * 1024);

        final InputStream markedStream = stream;
        return getOrientationInternal(parsers, new OrientationReader() {
            @Override
            public int getOrientationAndRewind(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getOrientation(markedStream, byteArrayPool);
                } finally {
                    // Reset in finally so the next parser reads from the marked start, even after
                    // a parser returned early.
                    markedStream.reset();
                }
            }
        });
    }

    /**
     * A null buffer gives -1. The buffer is rewound after each parser so the next one sees it from
     * the start.
     */
    public static int getOrientation(List<ImageHeaderParser> parsers, final ByteBuffer byteBuffer, final ArrayPool byteArrayPool) throws IOException {
        if (byteBuffer == null) {
            return -1;
        }

        return getOrientationInternal(parsers, new OrientationReader() {
            @Override
            public int getOrientationAndRewind(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getOrientation(byteBuffer, byteArrayPool);
                } finally {
                    ByteBufferUtil.rewind(byteBuffer);
                }
            }
        });
    }

    /**
     * Obtains the image orientation of the given resource.
     *
     * @param parsers                   The ordered list of parsers to search through.
     * @param imageHeaderParserProvider A provider to use to open the resource.
     * @param byteArrayPool             The byte array pool to use to help parse image headers.
     * @throws IOException
     */
    public static int getOrientation(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder imageHeaderParserProvider,
                                                final ArrayPool byteArrayPool) throws IOException {
        // Each parser gets its own freshly opened buffered stream over the rewinder's descriptor,
        // rather than sharing one marked stream.
        return getOrientationInternal(parsers, new OrientationReader() {
            @Override
            public int getOrientationAndRewind(ImageHeaderParser parser) throws IOException {
                RecyclableBufferedInputStream bufferedIs = null;
                try {
                    InputStream source = new FileInputStream(imageHeaderParserProvider.rewindAndGet().getFileDescriptor());
                    bufferedIs = new RecyclableBufferedInputStream(source, byteArrayPool);
                    return parser.getOrientation(bufferedIs, byteArrayPool);
                } finally {
                    if (bufferedIs != null) {
                        bufferedIs.release();
                    }
                    imageHeaderParserProvider.rewindAndGet();
                }
            }
        });
    }

    /**
     * Asks the given {@link ImageHeaderParser}s in order for an orientation and returns the
     * first one other than -1, or -1 if none of them knows it.
     */
    public static int getOrientationInternal(List<ImageHeaderParser> parsers, OrientationReader operation) throws IOException {
        // The first result other than -1 wins, so list order sets priority. An empty list gives
        // -1. An IOException from any parser stops the search and propagates.
        for (int i = 0, size = parsers.size(); i < size; i++) {
            int orientation = operation.getOrientationAndRewind(parsers.get(i));
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    /**
     * Runs one orientation lookup against a single parser. Implementations restore the source
     * afterwards so the next parser can read it from the start.
     */
    public interface OrientationReader {
        int getOrientationAndRewind(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, final InputStream inputStream, final ArrayPool byteArrayPool)
            throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        InputStream stream = inputStream;
        // Same mark-and-reset scheme as the orientation lookup, so each parser reads the header
        // from the start.
        if (!stream.markSupported()) {
            stream = new RecyclableBufferedInputStream(inputStream, byteArrayPool);
        }
        stream.mark(5 * 1024 * 1024);

        final InputStream markedStream = stream;
        return getTypeInternal(parsers, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(markedStream);
                } finally {
                    markedStream.reset();
                }
            }
        });
    }

    /**
     * A null buffer gives UNKNOWN. The buffer is rewound after each parser.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, final ByteBuffer byteBuffer)
            throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return getTypeInternal(parsers, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(byteBuffer);
                } finally {
                    ByteBufferUtil.rewind(byteBuffer);
                }
            }
        });
    }

    /**
     * Obtains the image type from an image header in the file behind the given rewinder.
     *
     * @param parsers             The ordered list of parsers to search through.
     * @param parcelFileDescriptorRewinder Rewinder for the file descriptor to read from.
     * @param byteArrayPool       The byte array pool to use to help parse image headers.
     * @throws IOException
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder,
                                                                 final ArrayPool byteArrayPool) throws IOException {
        // Opens a new buffered stream over the descriptor for every parser tried.
        return getTypeInternal(parsers, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser parser) throws IOException {
                RecyclableBufferedInputStream bufferedIs = null;
                try {
                    InputStream source = new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor());
                    bufferedIs = new RecyclableBufferedInputStream(source, byteArrayPool);
                    return parser.getType(bufferedIs);
                } finally {
                    if (bufferedIs != null) {
                        bufferedIs.release();
                    }
                    parcelFileDescriptorRewinder.rewindAndGet();
                }
            }
        });
    }


    /**
     * Runs one type lookup against a single parser, leaving the source ready for the next.
     */
    public interface TypeReader {
        ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser parser)
                throws IOException;
    }

    /**
     * Asks the given {@link ImageHeaderParser}s in order for the image type
     * until one of them returns a known type.
     */
    public static ImageHeaderParser.ImageType getTypeInternal(List<ImageHeaderParser> parsers, TypeReader operation) throws IOException {
        // The first type other than UNKNOWN wins. An empty list gives UNKNOWN, and an IOException
        // from any parser stops the loop.
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser.ImageType type = operation.getTypeAndRewind(parsers.get(i));
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

}
