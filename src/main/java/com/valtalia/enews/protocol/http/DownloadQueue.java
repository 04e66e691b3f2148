/*
 * Decides the order in which an issue's files are downloaded and announces each page or article
 * once all of its files exist on disk. Shared resources come first, then page and article files in
 * index order, with pages or articles going first according to the last prioritize call. Each file
 * name is handed out at most once through a shared set. An element moves to a "fully scheduled"
 * deque once its files are handed out, and each nextFileName call checks those deques and notifies
 * for at most one finished page and one finished article.
 */
package com.valtalia.enews.protocol.http;

import com.valtalia.enews.events.notification.Notifier;
import com.valtalia.enews.manager.CCIPageManager;
import com.valtalia.enews.model.Article;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.model.Page;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class DownloadQueue
{
    private Issue issue;
    /**
     * Downloadable pages only; page indices in the queues refer to this list, not to
     * issue.getPages().
     */
    private List<Page> pageList;

    /**
     * Consumed destructively: each entry is popped once, and skipped if already scheduled or
     * present on disk.
     */
    private Deque<String> preliminaryFileQueue = new ArrayDeque<String>(); //Files whose downloading assembly is not to be notified (script... css..)
    private Deque<Integer> pageIndicesQueue = new ArrayDeque<Integer>();
    private Deque<Integer> pageIndicesFullyScheduled = new ArrayDeque<Integer>(); //Pages, whose download assembly is to be notified.
    private Deque<Integer> articleIndicesQueue = new ArrayDeque<Integer>();
    private Deque<Integer> articleIndicesFullyScheduled = new ArrayDeque<Integer>(); //Articles, whose download assembly is to be notified.

    /**
     * Shared by all three queues, so a file used by several pages or articles is handed out only
     * once.
     */
    private Set<String> filesAlreadySchedueled = Collections.synchronizedSet(new HashSet<String>()); //File urls, which are scheduled for download.

    /**
     * Set by prioritizePage and prioritizeArticle; chooses whether page or article files are tried
     * first in nextFileName.
     */
    private volatile boolean prioritizePages=true;
    private volatile Page lastPrioritizedPage;
    private volatile Article lastPrioritizedArticle;


    public DownloadQueue(Issue issue)
    {
        this.issue = issue;
        // Requires at least one downloadable page whose article list is not empty, since both are
        // indexed at 0 below.
        this.pageList = issue.getDownloadablePages();

        Page currentPage=issue.getCurrentPage();

        if(currentPage!=null)
            preliminaryFileQueue.addAll(currentPage.getFiles());
        if(!issue.getPageType().equalsIgnoreCase("html") && issue.isDigital())
        {
            preliminaryFileQueue.add("script.js");
            preliminaryFileQueue.add("articleview.css");
        }
        else//old issues and html issues
        {
            for(String fileUrl: issue.getResourceFiles() )
                preliminaryFileQueue.add(fileUrl);
        }

        for(int i=0; i< pageList.size();++i)
            pageIndicesQueue.addLast(i);

        lastPrioritizedPage = pageList.get(0);


        for(int i=0; i<issue.getArticles().size(); ++i)
            articleIndicesQueue.addLast(i);

        lastPrioritizedArticle = (Article) pageList.get(0).getArticles().get(0);

    }


    private String nextArticleFileName()
    {

        String result = nextFileNameFromQueue(articleIndicesQueue,articleIndicesFullyScheduled,new ArticleHandlers());
        return result;
    }

    /**
     * Works on the head index until all its files are handed out or found on disk, then moves that
     * index to the fully scheduled deque. Locks the index queue and then the fully scheduled
     * deque, in that order.
     */
    private String nextFileNameFromQueue(Deque<Integer> indicesQueue, Deque<Integer> fullyScheduled, ElementHandlers elementHandlers)
    {
        synchronized (indicesQueue)
        {
            while(!indicesQueue.isEmpty())
            {
                Integer index = indicesQueue.peek();


                for(String str: elementHandlers.getFileNames(index)) //If we still have more files to download in the element, get the name of the first one not scheduled yet.
                {
                    // Every file seen here is recorded as scheduled, even one already on disk, so
                    // it is never returned later.
                    if(filesAlreadySchedueled.add(str) && !fileExists(str))
                    {
                        return str;
                    }
                }
                // Reached only when the head element has no file left to hand out.
                indicesQueue.pop();

                synchronized (fullyScheduled)
                {
                    fullyScheduled.addLast(index);
                }
            }

        }
        return  null;
    }

    private String nextPageFileName()
    {
        return nextFileNameFromQueue(pageIndicesQueue, pageIndicesFullyScheduled, new PageHandlers());
    }

    private void notifyIfAPageIsDownloaded()
    {
        notifyIfAnElementIsDownloaded(pageIndicesFullyScheduled,new PageHandlers());
    }

    private void notifyIfAnArticleIsDownloaded()
    {
        notifyIfAnElementIsDownloaded(articleIndicesFullyScheduled,new ArticleHandlers());
    }

    /**
     * Checks disk presence, not scheduling, so an element is announced only after its downloads
     * finish. At most one element is removed and notified per call, and the notification is sent
     * after the lock is released.
     */
    private void notifyIfAnElementIsDownloaded(Deque<Integer> fullyScheduledIndicesQueue, ElementHandlers elementHandlers)
    {
        Integer i=null;

        synchronized (fullyScheduledIndicesQueue)
        {
            for (Iterator it = fullyScheduledIndicesQueue.iterator(); it.hasNext(); ) {
                Integer pi = (Integer) it.next();
                boolean filesReady=true;
                for(String str: elementHandlers.getFileNames(pi)) {
                    if(!fileExists(str))
                    {
                        filesReady=false;
                        break;
                    }

                }
                if(filesReady)
                {
                    it.remove();
                    i=pi;
                    break;
                }
            }
        }

        if(i!=null)
            elementHandlers.notifyDownloadFinished(i);
    }

    private boolean fileExists(String fileUrl)
    {
        return issue.getFile(fileUrl).exists();
    }


    public class PageHandlers implements ElementHandlers
    {
        @Override
        public Set<String> getFileNames(int i)
        {
            return pageList.get( i ).getFiles();
        }
        @Override
        public void notifyDownloadFinished(int i)
        {
            // Converts the position in the downloadable list into the page's position among all
            // issue pages for the notification.
            Notifier.pageDownloaded(issue.getId(), issue.getPages().indexOf(pageList.get(i)), issue.getDataState().getPercentDownloaded());
        }
    }

    public class ArticleHandlers implements ElementHandlers
    {
        @Override
        public Set<String> getFileNames(int i)
        {
            return ((Article) issue.getArticles().get(i)).getFiles();
        }

        @Override
        public void notifyDownloadFinished(int i)
        {
            Notifier.articleDownloaded(issue.getId(), i);
        }
    }

    /**
     * Lets the queue logic serve pages and articles alike through an index-to-files lookup and a
     * completion notification.
     */
    public interface ElementHandlers
    {
        Set<String> getFileNames(int index);
        void notifyDownloadFinished(int i);
    }

    /**
     * Returns the next file to download, preferring pages or articles depending on the last prioritization.
     * @return the file name, or null when no file is left to schedule
     */

    public String nextFileName()
    {
        // Completion checks run at each request, so notifications arrive as the next file is asked
        // for.
        notifyIfAPageIsDownloaded();
        notifyIfAnArticleIsDownloaded();

        synchronized (preliminaryFileQueue)
        {
            // Shared resources are returned before any page or article file, regardless of
            // prioritization.
            while(!preliminaryFileQueue.isEmpty())
            {
                String str = preliminaryFileQueue.pop();
                if(filesAlreadySchedueled.add(str) && !fileExists(str))
                    return str;
            }
        }

        if(prioritizePages)
        {
            String str = nextPageFileName();

            if(str!=null)
                return str;

            str = nextArticleFileName();
            if (str != null)
                return str;

        }
        else
        {
            String str = nextArticleFileName();
            if (str != null)
                return str;

            str = nextPageFileName();

            if(str!=null)
                return str;


        }
        return null;
    }

    public void prioritizeArticle(Article article)
    {
        prioritizePages=false;

        // The flag is switched even when the same article is prioritized again; only the
        // reordering is skipped.
        if(article==lastPrioritizedArticle)
            return;

        lastPrioritizedArticle = article;
        lastPrioritizedPage = article.getPage();

        // The article's page is moved forward too, so pages remain in a useful order if the flag
        // is switched back.
        prioritizeIndexForQueue( lastPrioritizedArticle.getIndex(), articleIndicesQueue);
        prioritizeIndexForQueue( lastPrioritizedPage.getIndex(), pageIndicesQueue);
    }


    public void prioritizePage(Page page)
    {
        prioritizePages=true;

        if(page==lastPrioritizedPage)
            return;

        lastPrioritizedPage= page;
        prioritizeIndexForQueue( page.getIndex(), pageIndicesQueue);

        // The first article is only moved forward when the page has real articles.
        if(CCIPageManager.INSTANCE.pageHasRealArticles(page))
        {
            lastPrioritizedArticle= (Article) page.getArticles().get(0);
            prioritizeIndexForQueue( lastPrioritizedArticle.getIndex(), articleIndicesQueue);
        }
    }

    private void prioritizeIndexForQueue(int index, Deque<Integer> queue)
    {
        // E.g. queue [0,1,2,3,4] with index 2 ends as [2,3,1,4,0]: the index first, then
        // neighbours by distance, the higher one of each pair first. Values are removed by
        // content, since Deque has no positional remove.
        synchronized (queue)
        {
            int prio = 0;
            int i=0;
            // Moves entries at growing distance from index, above then below, to the tail. The
            // loop ends once the number of moves equals the queue size, and index itself is
            // moved once at distance zero.
            while(i< queue.size())
            {
                if(queue.remove(index+prio))
                {
                    queue.addLast(index + prio);
                    ++i;
                }
                if(prio!=0 && queue.remove(index-prio))
                {
                    queue.addLast(index - prio);
                    ++i;
                }
                ++prio;
            }

        }
    }
}
