/*
 * Reads a stream to its end in 4096-byte chunks and returns every byte read; an empty stream gives
 * an empty array. The input stream is closed once the end of the stream is reached.
 */
package com.garsator.MooMa3G.client.android.UI;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class StreamUtils
{

    public static byte[] readFully(InputStream inputstream)
        throws IOException
    {
        ByteArrayOutputStream output;
        byte[] buffer;
        int count;
        output = new ByteArrayOutputStream();
        buffer = new byte[4096];
        do
        {
            count = inputstream.read(buffer);
            if(count == -1)
                break;
            output.write(buffer, 0, count);
        } while(true);
        output.close();
        inputstream.close();
        return output.toByteArray();
    }
}
