/*
 * Hands out file paths one at a time from a single deque, skipping any that already exist under
 * FileManager's root. Callers can push urgent files to the front or drop pending ones.
 */
package com.valtalia.enews.protocol.http;

import com.valtalia.enews.util.FileManager;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FileDownloadQueue
{

    private Deque<String> fileQueue;
    private Set<String> filesAlreadySchedueled = Collections.synchronizedSet(new HashSet<String>()); //File urls, which are scheduled for download.

    public FileDownloadQueue(List<String> filesList)
    {
        this();
        // Keeps the list's order; duplicates are kept and can each be returned.
        fileQueue.addAll(filesList);
    }

    public FileDownloadQueue()
    {
        fileQueue = new ArrayDeque<String>();
    }


    private boolean fileExists(String fileUrl)
    {
        return FileManager.getInstance().getFile( fileUrl).exists();
    }

    public void addFileIntoQueue(String fileUrl, boolean addAtFront)
    {
        // Adding at the front makes this the next file returned, unless it already exists on disk.
        synchronized (fileQueue)
        {
            if(addAtFront)
                fileQueue.addFirst(fileUrl);
            else
                fileQueue.addLast(fileUrl);
        }
    }

    public String nextFileName()
    {
        synchronized (fileQueue)
        {
            String result;
            do
            {
                if(fileQueue.isEmpty())
                    return null;
                // Popped entries that already exist on disk are discarded, so null means nothing
                // remains to download.
                result = fileQueue.pop();
            } while (fileExists(result));


            return result;
        }
    }

    public void removeFileFromQueue(String fileUrl)
    {
        synchronized (fileQueue)
        {
            // Removes only the first copy if the same path was queued twice.
            fileQueue.removeFirstOccurrence( fileUrl );
        }
    }
}
