package de.daltalix.lib;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Runnable that logs any unexpected exception thrown by its task.
 */
public abstract class SessionTask implements Runnable {

    /**
     * Exceptions never leave run(). Errors are not caught and still propagate to the caller.
     */
    @Override
    public void run() {
        try {
            execute();
        } catch(Exception e) {
            // Unexpected exceptions are always logged with their stack trace so they can be reported.
            Logger.error("An unexpected Exception has been thrown. Please report the following stacktrace to ExampleAnalytics.\n");
            Logger.error("ExampleAnalytics library version 2.4.0(706)" + "\n");
            // If writing out the stack trace fails, the trace goes to standard error, and only in
            // debug mode.
            try {
                final StringWriter sw = new StringWriter();
                final PrintWriter pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                pw.close();
                Logger.error(sw.toString());
            } catch (Exception exc) {
                if (SessionManager.isDebugEnabled()) {
                    e.printStackTrace();
                }
            }
        }
    }

    public abstract void execute();
}
