/*
 * Stores instrument JSON files in a directory under the app cache and posts collected logs to the
 * SDK's instruments endpoint. Each file method first resolves the directory, creating it if
 * needed, and does nothing when it cannot be made or the name is null. readJson deletes a file it
 * cannot read or parse, and uploadLogs sends nothing for an empty array.
 */
package app.telemetry;

import internal.SdkChecks;
import internal.SdkUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class InstrumentFileStore {
   public static File getInstrumentDir() {
      SdkChecks.ensureInitialized();
      File dir = new File(com.facebook.FacebookSdk.applicationContext.getCacheDir(), "instrument");
      // Returns null when the directory neither exists nor can be created; the methods below check
      // for null before use.
      if(dir.exists() || dir.mkdirs()) {
         return dir;
      }

      return null;
   }

   public static void uploadLogs(String key, JSONArray array, com.facebook.GraphRequest.Callback callback) {
      if(array.length() != 0) {
         JSONObject request = new JSONObject();

         try {
            // The array is stored as its JSON text under the key, not as a nested array; a
            // JSONException abandons the upload.
            request.put(key, array.toString());
         } catch (JSONException e) {
            return;
         }

         Object[] args = new Object[1];
         SdkChecks.ensureInitialized();
         args[0] = com.facebook.FacebookSdk.applicationId;
         // Posts to a path built from the application id, e.g. id 123 gives 123/instruments, with
         // a null access token; the request runs asynchronously, so the callback fires later.
         com.facebook.GraphRequest.newPostRequest(null,String.format("%s/instruments",args),request,callback).executeAsync();
      }
   }

   public static void deleteFile(String name) {
      File dir = getInstrumentDir();
      if(dir != null) {
         if(name == null) {
            return;
         }

         (new File(dir,name)).delete();
      }

   }

   public static JSONObject readJson(String name) {
      File dir = getInstrumentDir();
      JSONObject result = null;
      if(dir != null) {
         if(name == null) {
            return result;
         }

         File file = new File(dir,name);

         try {
            // Reads the whole file as text; a missing file also lands in the catch and triggers a
            // delete attempt.
            JSONObject parsed = new JSONObject(SdkUtils.readStreamToString(new FileInputStream(file)));
            result = parsed;
         } catch (Exception e) {
            // unreadable files are discarded
            deleteFile(name);
            return result;
         }
      }

      return result;
   }

   public static void writeFile(String name, String content) {
      File dir = getInstrumentDir();
      if(dir != null) {
         if(name == null) {
            return;
         }

         if(content == null) {
            return;
         }

         File file = new File(dir,name);

         try (FileOutputStream stream = new FileOutputStream(file)) {
            // Encodes with the platform default charset; write errors are swallowed and the caller
            // is not told.
            stream.write(content.getBytes());
         } catch (Exception e) {
            return;
         }
      }

   }
}
