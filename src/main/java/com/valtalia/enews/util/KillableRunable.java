package com.valtalia.enews.util;

/**
 * A posted Runnable that does nothing once it was marked killed.
 */
public abstract class KillableRunable implements Runnable {
    private volatile boolean isKilled;

    public void setIsKilled(boolean isKilled) {
        this.isKilled = isKilled;
    }

    public boolean isKilled() {
        return isKilled;
    }

    @Override
    public void run() {
        if (!isKilled) {
            doWork();
        }
    }

    public abstract void doWork();
}
