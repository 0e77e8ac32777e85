/*
 * Static helpers that each set one fixed integer option, memory-size policy or allocator, on a
 * given ImageDecoder.
 */
package app.dropdown;

import android.graphics.ImageDecoder;

public final class ImageDecoderHelper {
   public static void useLowRamMemoryPolicy(ImageDecoder decoder) {
      decoder.setMemorySizePolicy(0);
   }

   public static void useHardwareAllocator(ImageDecoder decoder) {
      decoder.setAllocator(3);
   }

   public static void useSoftwareAllocator(ImageDecoder decoder) {
      decoder.setAllocator(1);
   }
}
