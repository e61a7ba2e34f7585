// Stand-in for SVGAPlayer's parser: reads an SVGA file (from the assets, a URL or a stream) into an
// SVGAVideoEntity and reports it, or onError() when the file can't be read, on the main thread.
// SVGA 2.x files are a deflated protobuf MovieEntity whose params give size, fps and frames; 1.x files
// (zip archives) get the default timing.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.WireFormat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
        this.context = context;
    }

    /**
     * SVGAPlayer decodes assets on a background thread; this stub reads and parses on the calling
     * thread and only posts the result to the main thread.
     */
    public void decodeFromAssets(String name, ParseCompletion callback) {
        try (InputStream in = context.getAssets().open(name)) {
            report(parse(readAll(in)), callback);
        } catch (IOException e) {
            report(null, callback);
        }
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        new Thread(() -> {
            SVGAVideoEntity entity;
            try (InputStream in = url.openStream()) {
                entity = parse(readAll(in));
            } catch (IOException e) {
                entity = null;
            }
            report(entity, callback);
        }).start();
    }

    /**
     * SVGAPlayer uses cacheKey to cache the decoded file, but this stub ignores it.
     */
    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback,
                                      boolean closeInputStream) {
        SVGAVideoEntity entity;
        try {
            entity = parse(readAll(inputStream));
        } catch (IOException e) {
            entity = null;
        } finally {
            if (closeInputStream) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        report(entity, callback);
    }

    private void report(SVGAVideoEntity entity, ParseCompletion callback) {
        mainHandler.post(() -> {
            if (entity != null) {
                callback.onComplete(entity);
            } else {
                callback.onError();
            }
        });
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static SVGAVideoEntity parse(byte[] data) throws IOException {
        if (data.length > 1 && data[0] == 'P' && data[1] == 'K') {
            // SVGAPlayer unzips 1.x archives and reads their spec; in this stub such a file gives
            // an entity with the default size and timing.
            return new SVGAVideoEntity(0, 0, 0, 0);
        }
        CodedInputStream movie = CodedInputStream.newInstance(inflate(data));
        for (int tag; (tag = movie.readTag()) != 0; ) {
            if (WireFormat.getTagFieldNumber(tag) == 2) {
                return params(CodedInputStream.newInstance(movie.readByteArray()));
            }
            movie.skipField(tag);
        }
        throw new IOException("no movie params");
    }

    private static SVGAVideoEntity params(CodedInputStream in) throws IOException {
        float width = 0;
        float height = 0;
        int fps = 0;
        int frames = 0;
        for (int tag; (tag = in.readTag()) != 0; ) {
            switch (WireFormat.getTagFieldNumber(tag)) {
                case 1: width = in.readFloat(); break;
                case 2: height = in.readFloat(); break;
                case 3: fps = in.readInt32(); break;
                case 4: frames = in.readInt32(); break;
                default: in.skipField(tag); break;
            }
        }
        return new SVGAVideoEntity(width, height, fps, frames);
    }

    private static byte[] inflate(byte[] data) throws IOException {
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    throw new IOException("not an SVGA file");
                }
                out.write(buffer, 0, n);
            }
        } catch (DataFormatException e) {
            throw new IOException(e);
        } finally {
            inflater.end();
        }
        return out.toByteArray();
    }
}
