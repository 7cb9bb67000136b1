package com.garsator.MooMa3G.client.android.UI;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class StreamUtils
{

    /**
     * Reads to end of stream in 4 KB chunks, then closes the input, so the caller must not reuse
     * it. Empty input gives an empty array.
     */
    public static byte[] readFully(InputStream inputstream)
        throws IOException
    {
        ByteArrayOutputStream bytearrayoutputstream;
        byte abyte0[];
        int i;
        bytearrayoutputstream = new ByteArrayOutputStream();
        abyte0 = new byte[4096];
        do
        {
            i = inputstream.read(abyte0);
            if(i == -1)
                break;
            bytearrayoutputstream.write(abyte0, 0, i);
        } while(true);
        bytearrayoutputstream.close();
        inputstream.close();
        byte[] data = bytearrayoutputstream.toByteArray();
        return data;
    }
}
