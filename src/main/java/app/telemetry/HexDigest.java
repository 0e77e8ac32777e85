/*
 * Hashes a string's encoded bytes with the configured MessageDigest algorithm and returns the hash
 * as lower-case hex text, two digits per byte.
 */
package app.telemetry;

import util.StringDecoder;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public final class HexDigest {
   public static final String algorithm = StringDecoder.decode("");

   public static String hexDigest(String input) throws UnsupportedEncodingException, NoSuchAlgorithmException {
      byte[] bytes = input.getBytes(StringDecoder.decode(""));
      MessageDigest digest = MessageDigest.getInstance(algorithm);
      digest.update(bytes);
      byte[] hash = digest.digest();
      // end always equals hash.length, so every byte of the hash is converted.
      int end = 0 + hash.length;
      if(end > hash.length) {
         end = hash.length;
      }

      String hex = "";

      // two hex digits per byte
      for(int index = 0; index < end; ++index) {
         // ORing with -256 sets the upper 24 bits, so toHexString always gives eight digits and
         // substring(6) keeps the last two; e.g. byte 0x0A gives ffffff0a, then 0a.
         hex = hex + Integer.toHexString(hash[index] & 255 | -256).substring(6);
      }

      Locale locale = Locale.getDefault();
      return hex.toLowerCase(locale);
   }
}
