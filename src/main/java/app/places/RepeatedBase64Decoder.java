package app.places;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Base64-decodes the input five times, each round's UTF-8 text feeding the next. Every
 * intermediate level must itself be valid base64, or Base64.decode throws.
 */
public final class RepeatedBase64Decoder {
    public final String decodeRepeatedly(final String input) {
        String decodedString = input;

        // Perform the decoding loop 5 times
        for (int i = 1; i < 6; i++) {
            // Decode base64 string into bytes
            byte[] base64decodedBytes = Base64.decode(decodedString, Base64.DEFAULT);

            // Convert bytes into string using UTF-8 encoding
            Charset charset = Charset.forName("utf-8");
            decodedString = new String(base64decodedBytes, charset);
        }

        // Return the final decoded string
        return decodedString;
    }

}
