/*
 * Turns arbitrary values into readable debug text: arrays through java.util.Arrays, throwables as
 * full stack traces, Bundles and Intents by walking their contents, and anything else through
 * toString. The nested formatter and toDebugString call each other, so bundles inside bundles,
 * bundle values and selector intents are expanded in place. A second nested class computes a
 * static availability flag once when it initializes. The outer class cannot be instantiated and
 * holds label and line-separator constants, and EventLogger reads one of them to force this class
 * to initialize.
 */
package app.telemetry;

import util.StringDecoder;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Set;

public final class ObjectFormatter {
   /**
    * Loaded from a system property in the static block, so it can be null if that property is
    * unset.
    */
   public static final String lineSeparator;
   /**
    * Returned by toDebugString in place of a null value.
    */
   public static final String nullLabel;
   public static final String prefixLabel;
   public static final String suffixLabel;

   static {
      prefixLabel = StringDecoder.decode("");
      nullLabel = StringDecoder.decode("");
      suffixLabel = StringDecoder.decode("");
      lineSeparator = System.getProperty(StringDecoder.decode(""));
   }

   public ObjectFormatter() {
      // Always throws, so the class is used only through its static members.
      throw new UnsupportedOperationException(StringDecoder.decode(""));
   }

   /**
    * Picks a format by runtime type in a fixed order: null, arrays, Throwable, Bundle, Intent,
    * then plain toString.
    */
   public static String toDebugString(Object value) {
      if(value == null) {
         return nullLabel;
      } else if(value.getClass().isArray()) {
         if(value instanceof Object[]) {
            // Object arrays use deepToString, so nested arrays print their elements, e.g. an array
            // holding int[]{1, 2} prints [[1, 2]].
            return Arrays.deepToString((Object[])((Object[])value));
         } else if(value instanceof boolean[]) {
            return Arrays.toString((boolean[])((boolean[])value));
         } else if(value instanceof byte[]) {
            return Arrays.toString((byte[])((byte[])value));
         } else if(value instanceof char[]) {
            return Arrays.toString((char[])((char[])value));
         } else if(value instanceof double[]) {
            return Arrays.toString((double[])((double[])value));
         } else if(value instanceof float[]) {
            return Arrays.toString((float[])((float[])value));
         } else if(value instanceof int[]) {
            return Arrays.toString((int[])((int[])value));
         } else if(value instanceof long[]) {
            return Arrays.toString((long[])((long[])value));
         } else if(value instanceof short[]) {
            return Arrays.toString((short[])((short[])value));
         } else {
            StringBuilder message = new StringBuilder();
            message.append(StringDecoder.decode(""));
            message.append(value.getClass());
            throw new IllegalArgumentException(message.toString());
         }
      } else if(value instanceof Throwable) {
         Throwable throwable = (Throwable)value;
         StringWriter stringWriter = new StringWriter();
         // The PrintWriter writes into an in-memory buffer; flushing before toString makes sure
         // all stack trace text has reached it.
         PrintWriter printWriter = new PrintWriter(stringWriter);

         // printStackTrace prints the whole cause chain
         throwable.printStackTrace(printWriter);
         printWriter.flush();
         return stringWriter.toString();
      } else if(value instanceof Bundle) {
         // Bundles are checked before Intents and the plain fallback, so their keys and values get
         // expanded rather than printed by Bundle's own toString.
         return ObjectFormatter.IntentFormatter.bundleToString((Bundle)value);
      } else {
         // Intents get a field-by-field summary; every other object uses its own toString.
         return value instanceof Intent?ObjectFormatter.IntentFormatter.intentToString((Intent)value):value.toString();
      }
   }

   /**
    * Computes a flag once during class initialization: true only when the integer read through
    * StringDecoder is non-zero.
    */
   public static final class Availability {
      public static final boolean available;
      public static final String tagName;

      static {
         tagName = StringDecoder.decode("");
         // reading the field initializes StaticConfig
         int configValue = StaticConfig.defaultValue;
         boolean isAvailable;
         try {
            if(StringDecoder.getInt(StringDecoder.decode("")) != 0) {
               isAvailable = true;
            } else {
               isAvailable = false;
            }
         } catch (Exception e) {
            // Any exception leaves the flag false, so a failed read does not make class
            // initialization fail.
            isAvailable = false;
         }

         available = isAvailable;
      }
   }

   public static final class IntentFormatter {
      /**
       * Builds key=value text with an opening and a closing string; an empty bundle returns a
       * separate fixed string without entering the loop.
       */
      public static String bundleToString(Bundle bundle) {
         Iterator keys = bundle.keySet().iterator();
         if(!keys.hasNext()) {
            return StringDecoder.decode("");
         } else {
            StringBuilder builder = new StringBuilder(128);
            // Starts as a decoded opening string placed before the first pair, then becomes a
            // comma and space for every later pair.
            String separator = StringDecoder.decode("");

            while(true) {
               builder.append(separator);
               String key = (String)keys.next();
               Object entry = bundle.get(key);
               builder.append(key).append('=');
               String entryText;
               if(entry instanceof Bundle) {
                  String bundleText;
                  // guard against a bundle containing itself
                  if(entry == bundle) {
                     bundleText = StringDecoder.decode("");
                  } else {
                     // A nested bundle is expanded through a recursive call; other values,
                     // including Intents and arrays, go through toDebugString.
                     bundleText = bundleToString((Bundle)entry);
                  }

                  entryText = bundleText;
               } else {
                  entryText = ObjectFormatter.toDebugString(entry);
               }

               builder.append(entryText);
               // The loop ends only here, after the closing text follows the last pair; e.g. keys
               // a and b with values 1 and 2 give a=1, b=2 between the opening and closing text.
               if(!keys.hasNext()) {
                  builder.append(StringDecoder.decode(""));
                  return builder.toString();
               }

               separator = ", ";
            }
         }
      }

      /**
       * Appends each present intent field in a fixed order, after a decoded opening, and separates
       * fields with single spaces.
       */
      public static String intentToString(Intent intent) {
         StringBuilder builder = new StringBuilder(128);
         builder.append(StringDecoder.decode(""));
         String action = intent.getAction();
         // Used only for the commas between category names; first tracks whether any field has
         // been written, so no leading space appears.
         boolean firstCategory = true;
         boolean first;
         if(action != null) {
            builder.append(StringDecoder.decode(""));
            builder.append(action);
            first = false;
         } else {
            first = true;
         }

         Set categories = intent.getCategories();
         if(categories != null) {
            if(!first) {
               builder.append(' ');
            }

            builder.append(StringDecoder.decode(""));
            Iterator categoryIterator = categories.iterator();

            // Categories are joined with commas and no spaces, e.g. categories A and B give A,B.
            while(categoryIterator.hasNext()) {
               String category = (String)categoryIterator.next();
               if(!firstCategory) {
                  builder.append(',');
               }

               builder.append(category);
               firstCategory = false;
            }

            builder.append(StringDecoder.decode(""));
            first = false;
         }

         Uri data = intent.getData();
         if(data != null) {
            if(!first) {
               builder.append(' ');
            }

            builder.append(StringDecoder.decode(""));
            builder.append(data);
            first = false;
         }

         String type = intent.getType();
         if(type != null) {
            if(!first) {
               builder.append(' ');
            }

            builder.append(StringDecoder.decode(""));
            builder.append(type);
            first = false;
         }

         int flags = intent.getFlags();
         // Flags appear only when non-zero and in hex without a prefix, e.g. 0x10000000 prints as
         // 10000000.
         if(flags != 0) {
            if(!first) {
               builder.append(' ');
            }

            builder.append(StringDecoder.decode(""));
            builder.append(Integer.toHexString(flags));
            first = false;
         }

         String packageName = intent.getPackage();
         if(packageName != null) {
            if(!first) {
               builder.append(' ');
            }

            builder.append(StringDecoder.decode(""));
            builder.append(packageName);
            first = false;
         }

         ComponentName component = intent.getComponent();
         if(component != null) {
            if(!first) {
               builder.append(' ');
            }

            builder.append(StringDecoder.decode(""));
            // Uses the component's short flattened form, which shortens the class name when it
            // starts with the package name.
            builder.append(component.flattenToShortString());
            first = false;
         }

         Rect sourceBounds = intent.getSourceBounds();
         if(sourceBounds != null) {
            if(!first) {
               builder.append(' ');
            }

            builder.append(StringDecoder.decode(""));
            builder.append(sourceBounds.toShortString());
            first = false;
         }

         ClipData clipData = intent.getClipData();
         if(clipData != null) {
            if(!first) {
               builder.append(' ');
            }

            // ClipData text is written into the same builder by StringDecoder.appendClipData.
            StringDecoder.appendClipData(clipData,builder);
            first = false;
         }

         Bundle extras = intent.getExtras();
         if(extras != null) {
            if(!first) {
               builder.append(' ');
            }

            builder.append(StringDecoder.decode(""));
            builder.append(bundleToString(extras));
            // The brace closes the extras section opened by the decoded label above.
            builder.append('}');
            first = false;
         }

         Intent selector = intent.getSelector();
         // The selector comes last, so first is not updated after it because no separator can
         // follow.
         if(selector != null) {
            if(!first) {
               builder.append(' ');
            }

            builder.append(StringDecoder.decode(""));
            String selectorText;
            // guard against an intent selecting itself
            if(selector == intent) {
               selectorText = StringDecoder.decode("");
            } else {
               // A different selector intent is formatted recursively with the same rules and
               // embedded between decoded labels.
               selectorText = intentToString(selector);
            }

            builder.append(selectorText);
            builder.append(StringDecoder.decode(""));
         }

         // The closing text is appended even when no field was present, so an intent with nothing
         // set still yields its opening and closing text.
         builder.append(StringDecoder.decode(""));
         return builder.toString();
      }
   }
}
