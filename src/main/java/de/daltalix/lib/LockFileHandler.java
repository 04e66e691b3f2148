/*
 * Detects unclean shutdowns with a marker file: onResume creates daltalix.lock and onStop deletes
 * it. Finding the file already present on resume means the previous run never reached onStop, so a
 * Crashed event is logged for every session type.
 */
package de.daltalix.lib;

import android.content.Context;

import java.io.File;
import java.io.IOException;

public class LockFileHandler implements ContextListener {

  public static File lockFile;

  public static File getLockFile(Context context) {
    if (lockFile == null) {
      File dir = new File(context.getFilesDir(), "daltalix");
      if (!dir.exists()) {
        dir.mkdirs();
      }
      lockFile = new File(dir, "daltalix" + ".lock");
    }
    return lockFile;
  }

  @Override
  public void onResume(Context context) {
    // If the lock file exists the last run was not properly shut down
    File lockFile = getLockFile(context);
    if (lockFile.exists()) {
      // The existing file is left in place rather than recreated, so it still marks the current
      // run and is removed at the next onStop.
      SessionManager.logEventForAllTypes(new IOLApplicationEventPrivate(IOLApplicationEventPrivate.IOLApplicationEventPrivateType.Crashed));
    } else {
      try {
        lockFile.createNewFile();
      } catch (IOException e) {
        Logger.warn(e + " when creating crash log file:" + e.getMessage());
      } catch (Exception e) {
        Logger.warn(e + " when creating crash log file:" + e.getMessage());
      }
    }
  }

  @Override
  public void onStart(Context context) {
  }

  @Override
  public void onStop(Context context) {
    File lockFile = getLockFile(context);
    if (lockFile.exists()) {
      lockFile.delete();
    }
  }
}
