package app.audio;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A song held as frames of 16-bit PCM samples (one sample per channel in each frame), read from and
 * written to uncompressed WAV files. Any other file makes create throw.
 */
public class SoundFile
{
    public interface ProgressListener
    {
        /* Called with the fraction read so far; returning false stops the reading there. */
        boolean reportProgress(double fractionComplete);
    }

    public int sampleRate;
    public int numFrames;
    private int channels;
    private byte[] data;

    public static SoundFile create(String path, ProgressListener progressListener) throws IOException
    {
        SoundFile soundFile = new SoundFile();
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(path))))
        {
            byte[] header = new byte[12];
            in.readFully(header);
            if (!new String(header, 0, 4, "US-ASCII").equals("RIFF") || !new String(header, 8, 4, "US-ASCII").equals("WAVE"))
            {
                throw new IOException("Not a WAV file: " + path);
            }
            while (true)
            {
                // Each chunk: 4-byte id, little-endian size, body padded to an even length.
                in.readFully(header, 0, 8);
                String id = new String(header, 0, 4, "US-ASCII");
                int size = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN).getInt(4);
                if (id.equals("data") && soundFile.channels > 0)
                {
                    int frameSize = 2 * soundFile.channels;
                    soundFile.data = new byte[size - size % frameSize];
                    int read = 0;
                    while (read < soundFile.data.length)
                    {
                        int count = Math.min(65536, soundFile.data.length - read);
                        in.readFully(soundFile.data, read, count);
                        read += count;
                        if (!progressListener.reportProgress((double) read / soundFile.data.length))
                        {
                            break;
                        }
                    }
                    soundFile.numFrames = read / frameSize;
                    return soundFile;
                }
                byte[] body = new byte[size + (size & 1)];
                in.readFully(body);
                if (id.equals("fmt "))
                {
                    ByteBuffer format = ByteBuffer.wrap(body).order(ByteOrder.LITTLE_ENDIAN);
                    // Format 1 is PCM; only 16 bits per sample is read.
                    if (format.getShort(0) != 1 || format.getShort(14) != 16)
                    {
                        throw new IOException("Not a 16-bit PCM WAV file: " + path);
                    }
                    soundFile.channels = format.getShort(2);
                    soundFile.sampleRate = format.getInt(4);
                }
            }
        }
    }

    /**
     * Writes numFrames frames from startFrame as a new WAV file with this song's format.
     */
    public void writeFile(File file, int startFrame, int numFrames) throws IOException
    {
        int frameSize = 2 * channels;
        int length = numFrames * frameSize;
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes("US-ASCII")).putInt(36 + length).put("WAVEfmt ".getBytes("US-ASCII")).putInt(16)
                .putShort((short) 1).putShort((short) channels).putInt(sampleRate).putInt(sampleRate * frameSize)
                .putShort((short) frameSize).putShort((short) 16).put("data".getBytes("US-ASCII")).putInt(length);
        try (FileOutputStream out = new FileOutputStream(file))
        {
            out.write(header.array());
            out.write(data, startFrame * frameSize, length);
        }
    }
}
