/*
 * Parses an issue's cciobjects.json into pages, regular articles, jump sub-articles, ads,
 * clickable ads, widgets and article groups, then answers layout, lookup, file-size and
 * interstitial questions about the result. The constructor parses everything in one pass over the
 * page children. It then derives thumbnails, file lists, merged sizes, spans, section runs and
 * logical page numbers, and each later step reads lists that the earlier steps filled. The pages,
 * spans, interstitialPages and mPagesByLayoutDeskCont lists are shared and changed in place.
 * resetPageSpansWithInterstitials inserts dummy interstitial pages, and recalculateIndex then
 * rebuilds indexes, file lists and spans from the new page order. Making an article or page
 * current calls IssueManager's prioritize methods and records the page index through
 * LastIssuePage.
 */
package com.valtalia.enews.model;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.valtalia.enews.InterstitialHelper;
import com.valtalia.enews.activities.LastIssuePage;
import com.valtalia.enews.protocol.internal.IssueManager;
import com.valtalia.enews.settings.CCIIssueSettings;
import com.valtalia.enews.settings.CCISettingsManager;
import com.valtalia.enews.util.FileManager;
import com.valtalia.enews.util.IssueUtil;
import com.valtalia.enews.util.JsonFileBatchIO;

import kotlin.collections.CollectionsKt;

import java.io.File;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Issue {

    private static final String TAG = "Issue";

    /**
     * Lower-cased kind values that collectWidgetsRecursive treats as widget candidates;
     * isAcceptedWidgetKind then filters text and graphics nodes further by their attributes, and
     * every other kind in this set is accepted as is.
     */
    private static final Set<String> BASE_WIDGET_KINDS = new HashSet<>(Arrays.asList(
            "widget", "photogallery", "video", "scrollablelayer", "hotspot", "popup", "text", "graphics", ""
    ));

    private String date;
    private String id;
    private String cciObjectsJsonUrl;
    private String publicationName;
    private String productNameCont;
    private String zoneCont;
    private String editionCont;
    private String uniformDate;
    private String issueName;
    private String pubDateCont;
    private String pubDateDate;
    /**
     * Stays -1 when the CciObjectsVersion attribute is absent; otherwise holds the attribute
     * string parsed as a double, e.g. "2.1" gives 2.1.
     */
    private double cciObjectsJsonVersion = -1f;
    private boolean enabledArticleIndex = false;

    /**
     * All pages in descriptor order, including interstitial pages; a page's index is its position
     * in this list, and recalculateIndex renumbers every page after dummy pages are inserted.
     */
    private List<Page> pages = new ArrayList<>();
    /**
     * Dummy pages used as interstitials; recalculateIndex appends each dummy it finds in pages,
     * and getInterstitial and moveBackCurrentInterstitial select from and rotate this list.
     */
    private List<Page> interstitialPages = new ArrayList<>();
    private List<Article> articles = new ArrayList<>();
    /**
     * Placement spec set from outside: a value containing '*' is frequency based, with the number
     * after the last '*' as the frequency; otherwise it is read as one page position or a
     * comma-separated list of positions.
     */
    private String interstitialString = "";
    private String pageType = "";
    /**
     * True when the IsSinglePages attribute parses to 1; the constructor copies it onto every
     * page's present-as-single flag.
     */
    private boolean isSinglePages = false;
    private boolean mAlignTop = false;

    private CCIArticleJsonModel mCCIArticleJsonModel = null;

    /**
     * Checked once at the end of construction; when true and the issue is not single-page, section
     * edge pages are forced to present as single.
     */
    private boolean isDivideSectionsWithSinglePages = false;
    private Map<String, String> mLayoutDeskContPagIds = new HashMap<>();

    private List<ArticleGroup> articleGroups = new ArrayList<>();

    /**
     * landscapePageFiles and portraitPageFiles are kept free of duplicates while parsing, while
     * thumbnailFiles and pagePdfFiles get one entry per page. recalculateIndex refills all four
     * with exactly one entry per page, using empty strings for dummy pages so that list positions
     * match page indexes.
     */
    private List<String> landscapePageFiles = new ArrayList<>();
    private List<String> portraitPageFiles = new ArrayList<>();
    private List<String> articlePageFiles = new ArrayList<>();
    private List<String> thumbnailFiles = new ArrayList<>();
    private List<String> pagePdfFiles = new ArrayList<>();

    /**
     * Relative path to byte size for every file of the issue. The first size seen for a path is
     * kept, so a path listed under resources, a page and an article is counted once; getFiles and
     * getTotalNumberOfFile report this map's keys.
     */
    private Map<String, Long> fileSizes = new HashMap<>();
    private List<String> resourceFiles = new ArrayList<>();
    /**
     * Running total adjusted during parsing; getSize does not read it but sums fileSizes again.
     */
    private long size = 0;
    /**
     * Largest single size among resource entries and the greatest-file values reported by each
     * page and regular article.
     */
    private long sizeOfGreatestFile = 0;
    private String path;
    private String thumbnail;
    private double thumbnailAspectRatio;
    /**
     * Article being shown; getCurrentPage reads its page, and the constructor sets it to the first
     * article of page 0, which the placeholder logic guarantees to exist.
     */
    private Article currentArticle;

    private String issueInternalId;

    private boolean isTopBarAlwaysVisible = false;

    private List<PageSpan> spans = new ArrayList<>();

    private IssueOrientation orientation;

    /**
     * -1 means no frequency; getInterstitialsFrequency also reports -1 unless this value is
     * positive and interstitialPages is not empty.
     */
    private int interstitialsFrequency = -1;
    //Index of the current interstitial in interstitialPages
    private int currentInterstitial = 0;
    private CCIIssueSettings mCCIIssueSettings;

    private boolean digital;
    /**
     * Ordered runs of consecutive pages that share a section name, each entry holding the name and
     * the ids of its pages. A section whose pages are not adjacent appears as several entries, and
     * getPageIdsBySectionPos indexes this list by run position.
     */
    private List<Map.Entry<String, List<String>>> mPagesByLayoutDeskCont = new ArrayList<>();
    private String mStatisticsDescription;

    /**
     * Ads built from page children by createAdFromPageChild; getAd searches this list.
     */
    List<Ad> ads = new ArrayList<>();
    /**
     * Jump continuation articles mapped to the trimmed JumpOriginArticleId of the article they
     * continue. These articles are never added to articles, to a page or to a group, so only the
     * sub-article lookups below find them.
     */
    private Map<Article, String> subArticles = new HashMap<>();

    /**
     * File path to last revision, filled from pages and then articles; when a later page or
     * article lists the same path, its revision overwrites the earlier one.
     */
    private Map<String, String> lastRevForPath = new HashMap<>();

    /**
     * The three model dimensions come from attributes truncated at the decimal point; all of them
     * and the aspect ratio stay 0 unless all three attributes are present and non-empty.
     */
    private int designWidth;
    private int modelPageHeight;
    private int modelPageWidth;
    private double modelPageAspectRatio;
    /**
     * Download-state holder seeded at the end of parsing with the issue path, total bytes, file
     * count, identifier and descriptor URL.
     */
    private IssueDataState dataState;
    /**
     * Widgets from all page subtrees, kept unique by id through getWidgetById.
     */
    private List<Widget> widgets = new ArrayList<>();
    private List<String> discardedFiles = CollectionsKt.listOf(new String[]{});

    private int priorityPageIndexForDownload = 0;

    public Issue(String id, String cciObjectsJsonUrl) throws JSONException {
        // Reads the descriptor from the fixed location <id>/OPS/cciobjects.json through
        // FileManager; clone uses this form to parse the issue again from disk.
        this(id, cciObjectsJsonUrl, FileManager.getInstance().getFile(id + "/OPS/cciobjects.json"));
    }

    /**
     * The order of steps matters: every page and article must exist before thumbnails, size
     * merging and spans are computed, and the article list must be complete before
     * parseArticleJson and calculateLogicalIndexes run. A missing required key (attributes,
     * ZoneCont, EditionCont, PubDateDate, IsDigital, resources, children) throws JSONException and
     * aborts construction.
     */
    public Issue(String id, String cciObjectsJsonUrl, File f) throws JSONException {
        this.id = id;
        this.cciObjectsJsonUrl = cciObjectsJsonUrl;
        this.path = FileManager.getInstance().getPath(this.id + "/");
        JSONObject cciObjects = JsonFileBatchIO.read(f);
        JSONObject attrs = cciObjects.getJSONObject("attributes");
        this.issueInternalId = cciObjects.has("") ? cciObjects.getString("") : "";

        // Prefers DigitalPublicationName; when it is absent ProductNameCont becomes mandatory, and
        // its absence throws.
        this.publicationName = attrs.has("DigitalPublicationName") ? attrs.getString("DigitalPublicationName") : attrs.getString("ProductNameCont");
        this.productNameCont = attrs.has("ProductNameCont") ? attrs.getString("ProductNameCont") : "";
        this.zoneCont = attrs.getString("ZoneCont");
        this.editionCont = attrs.getString("EditionCont");
        // Only a value that parses to 1 sets single-page mode; an empty value keeps the default
        // false, and a non-numeric value throws NumberFormatException, which is not caught here.
        if (attrs.has("IsSinglePages")) {
            String s = attrs.getString("IsSinglePages");
            if (s != null && !s.isEmpty()) {
                this.isSinglePages = Integer.parseInt(s) == 1;
            }

        }

        this.cciObjectsJsonVersion = attrs.has("CciObjectsVersion") ? Double.parseDouble(attrs.getString("CciObjectsVersion")) : -1f;

        // Boolean.valueOf yields true only for "true" in any letter case, so any other non-empty
        // value sets false; a JSONException here is only logged and the default false is kept.
        try {
            if (attrs.has("AlignTop") && !attrs.getString("AlignTop").isEmpty()) {
                this.mAlignTop = Boolean.valueOf(attrs.getString("AlignTop"));
            }
        } catch (JSONException e) {
            Log.i(TAG, "no value found for align top, using default value.", e);
        }
        if (attrs.has("pagetype")) {
            this.pageType = attrs.getString("pagetype");
        }

        this.uniformDate = attrs.getString("PubDateDate");
        // Prefers DigitalIssueName; when it is absent PubDateCont must exist or the constructor
        // throws.
        this.issueName = attrs.has("DigitalIssueName") ? attrs.getString("DigitalIssueName") : attrs.getString("PubDateCont");
        this.pubDateCont = attrs.has("PubDateCont") ? attrs.getString("PubDateCont") : null;
        this.pubDateDate = attrs.getString("PubDateDate");
        // Only the exact string "1" marks a digital issue; digital issues group pages by their
        // span value in populatePageSpans and recalculateIndex, and getLeftIndexForReplicaColumn
        // returns its argument unchanged for them.
        this.digital = attrs.getString("IsDigital").equals("1");
        // Defaults to BOTH when the attribute is missing.
        this.orientation = attrs.has("Orientation") ? IssueOrientation.fromSerialized(attrs.getString("Orientation")) :
                IssueOrientation.BOTH;
        // JSONObject.getBoolean accepts a boolean or the strings "true"/"false"; any other value
        // throws and aborts construction.
        this.isTopBarAlwaysVisible = attrs.has("IsTopBarAlwaysVisible") && attrs.getBoolean("IsTopBarAlwaysVisible");
        if (attrs.has("EnableArticleIndex")) {
            this.enabledArticleIndex = attrs.getString("EnableArticleIndex").equals("1");
        }

        this.mCCIIssueSettings = new CCIIssueSettings(attrs);

        // Model sizes are filled only when all three attributes exist and are non-empty; otherwise
        // the two else branches set every value to 0, so hasModelPageSizes reports false.
        if (attrs.has("ModelPageHeight") && attrs.has("ModelPageWidth") && attrs.has("DesignWidth")) {
            String modelPageHeight = attrs.getString("ModelPageHeight");
            String modelPageWidth = attrs.getString("ModelPageWidth");
            String designWidth = attrs.getString("DesignWidth");
            if (!TextUtils.isEmpty(modelPageHeight) && !TextUtils.isEmpty(modelPageWidth) && !TextUtils.isEmpty(designWidth)) {
                // Decimals are cut off rather than rounded before parsing: width "1024.9" becomes
                // 1024, and with height "1366" the aspect ratio is 1024/1366, about 0.75.
                if (modelPageHeight.contains(".")) {
                    modelPageHeight = modelPageHeight.substring(0, modelPageHeight.indexOf("."));
                }
                if (modelPageWidth.contains(".")) {
                    modelPageWidth = modelPageWidth.substring(0, modelPageWidth.indexOf("."));
                }
                if (designWidth.contains(".")) {
                    designWidth = designWidth.substring(0, designWidth.indexOf("."));
                }
                this.modelPageHeight = Integer.parseInt(modelPageHeight);
                this.modelPageWidth = Integer.parseInt(modelPageWidth);
                this.designWidth = Integer.parseInt(designWidth);
                this.modelPageAspectRatio = ((double) this.modelPageWidth) / this.modelPageHeight;
            } else {
                this.modelPageWidth = 0;
                this.modelPageHeight = 0;
                this.designWidth = 0;
                modelPageAspectRatio = 0;
            }
        } else {
            this.modelPageWidth = 0;
            this.modelPageHeight = 0;
            this.designWidth = 0;
            modelPageAspectRatio = 0;
        }


        // Resources are read first, so their sizes take precedence over page and article entries
        // for the same path; each value is a size string parsed as a long, and every key also goes
        // into resourceFiles.
        JSONObject resources = cciObjects.getJSONObject("resources");
        Iterator<String> iter = resources.keys();
        while (iter.hasNext()) {
            String path = iter.next();
            long size = Long.parseLong(resources.getString(path));
            if (!fileSizes.containsKey(path)) {
                fileSizes.put(path, size);
                this.size += size;
                sizeOfGreatestFile = Math.max(sizeOfGreatestFile, size);
            }
            resourceFiles.add(path);
        }
        // Only children whose kind is "Page" become pages, and a page's index is its position
        // among pages, not its position in this array.
        JSONArray pages = cciObjects.getJSONArray("children");

        // Carried across pages, so articles on consecutive pages with the same group name share
        // one ArticleGroup; a name change starts a new group, and a name that comes back later
        // gets a second group.
        ArticleGroup group = null;
        for (int i = 0; i < pages.length(); i++) {
            JSONObject pge = pages.getJSONObject(i);
            if (!pge.getString("kind").equals("Page")) {
                continue;
            }
            int index = this.pages.size();
            Page page = new Page(pge, index);

            // Page revisions go into lastRevForPath first; articles parsed afterwards overwrite
            // any shared path.
            for (String pagePath : page.getFiles()) {
                lastRevForPath.put(pagePath, page.getLastRev());
            }
            page.setPresentAsSingle(isSinglePages);
            JSONObject attributes = pge.getJSONObject("attributes");
            // Landscape and portrait file names are required keys on every page node; duplicates
            // are dropped by addPage.
            addPage(pge.getString("portraitPage"), portraitPageFiles);
            addPage(pge.getString("landscapePage"), landscapePageFiles);
            this.pages.add(page);

            // Pages flagged IsInterstitial "1" get no articles, ads or widgets here; they only
            // receive the placeholder article below.
            if (!attributes.has("IsInterstitial") || !attributes.getString("IsInterstitial").equals("1")) {
                // The section name is the page group, falling back to the layout desk when the
                // group is empty.
                String group_name = page.getPageGroup();
                if (group_name.isEmpty()) {
                    group_name = page.getLayoutDesk();
                }

                // Drops everything from the first slash onward, e.g. "Sports/Local" becomes
                // "Sports".
                group_name = group_name.replaceAll("/(.*)","");
                JSONArray children = pge.getJSONArray("children");
                for (int j = 0; j < children.length(); j++) {
                    JSONObject article_json = children.getJSONObject(j);
                    // Each child is parsed in its own try, so a malformed child only drops that
                    // child and the page's other children are still read.
                    try {
                        if (article_json.getString("kind").equals("Article") && hasValidArticleStructure(article_json)) {
                            JSONObject article_attributes = article_json.getJSONObject("attributes");
                            // A non-empty JumpOriginArticleId marks a continuation article, which
                            // goes only into subArticles.
                            if (article_attributes.has("JumpOriginArticleId") && (article_attributes.getString("JumpOriginArticleId") != null)
                                    && !article_attributes.getString("JumpOriginArticleId").isEmpty()) {
                                String baseArticlePath = id + File.separator + "OPS" + File.separator;
                                Article createdArticle = new Article(article_json, baseArticlePath, cciObjectsJsonUrl);
                                for (String articleFilePaths : createdArticle.getLastRevMapForFiles().keySet()) {
                                    this.lastRevForPath.put(articleFilePaths, createdArticle.getLastRevMapForFiles().get(articleFilePaths));
                                }
                                createdArticle.setParentIssueId(id);
                                // Sub-articles are numbered by their own count in subArticles,
                                // separately from regular article indexes.
                                createdArticle.setIndex(subArticles.size());
                                createdArticle.setPage(page);
                                // This is the group of the last regular article parsed, and it is
                                // null if no regular article has been seen yet.
                                createdArticle.setGroup(group);
                                createdArticle.parseContourList(article_json.getJSONObject("attributes"));
                                createdArticle.setCutoutFilePath(getPath() + "" + this.id + "_cutout.pdf");
                                subArticles.put(createdArticle, article_attributes.getString("JumpOriginArticleId").trim());
                            } else {
                                // A group is created only when a regular article appears and the
                                // section name differs from the current group's, so groups are
                                // ordered by first appearance.
                                if (group == null || !group_name.equals(group.getName())) {
                                    group = new ArticleGroup();
                                    group.setIndex(articleGroups.size());
                                    group.setName(group_name);
                                    // A missing LayoutDeskColor throws inside the per-child try,
                                    // so that article is skipped with a warning.
                                    group.setColor(article_attributes.getString("LayoutDeskColor"));
                                    articleGroups.add(group);
                                }
                                String path = id + File.separator + "OPS" + File.separator;
                                Article article = new Article(article_json, path, cciObjectsJsonUrl);
                                article.setParentIssueId(id);
                                for (String articleFilePaths : article.getLastRevMapForFiles().keySet()) {
                                    this.lastRevForPath.put(articleFilePaths, article.getLastRevMapForFiles().get(articleFilePaths));
                                }
                                // An article's index is its position in articles, which is what
                                // hasResourcesForArticle(int) and setCurrentArticle(int) expect.
                                article.setIndex(articles.size());
                                article.setPage(page);
                                article.setGroup(group);
                                article.parseContourList(article_json.getJSONObject("attributes"));
                                article.setCutoutFilePath(getPath() + "" + this.id + "_cutout.pdf");
                                articles.add(article);
                                page.addArticle(article);
                                group.addArticle(article);
                            }
                        } else {
                            if (article_json.get("kind").equals("")) {
                                Ad ad = createAdFromPageChild(article_json, page, id, getPath());
                                ads.add(ad);
                            } else if (article_json.getString("kind").equals("ClickableAd")) {
                                // Clickable ads are attached to the page itself rather than to the
                                // issue's ads list.
                                page.addClickableAd(new ClickableAd(article_json));
                            }
                        }
                    } catch (JSONException e) {
                        Log.w("Issue", "Could not parse article json : ", e);
                    }
                }

                // Widgets are searched across the whole page subtree, including article children.
                collectWidgetsRecursive(pge, page);
            }
            // Ensures every page has at least one article, so getArticles().get(0) is safe in
            // setCurrentPage and just below. The placeholder is built from the page id and is not
            // added to articles or to any group. Its index equals the current article count, e.g.
            // 5 after five regular articles, which is the index the next real article will take.
            if (page.getArticles().isEmpty()) {
                String pageId = page.getId();
                Article fakeArticle = new Article(pageId);
                fakeArticle.setIndex(Math.max(0, articles.size()));
                fakeArticle.setPage(page);
                page.addArticle(fakeArticle);
            }

        }

        // Throws IndexOutOfBoundsException when the descriptor has no Page children.
        this.currentArticle = this.pages.get(0).getArticles().get(0);

        // Only applied when interstitialPages already holds pages and the attribute is non-empty;
        // a non-numeric value throws NumberFormatException.
        if (attrs.has("InterstitialsFrequency") && interstitialPages.size() > 0) {
            String interstitialIntString = attrs.getString("InterstitialsFrequency");
            if (!interstitialIntString.equals("")) {
                this.interstitialsFrequency = Integer.parseInt(interstitialIntString);
            }
        }

        // The issue thumbnail and its aspect ratio come from the first page that has a non-null
        // thumbnail.
        for (Page page : this.pages) {
            if (page.getThumbnail() != null) {
                this.thumbnail = page.getThumbnail();
                this.thumbnailAspectRatio = page.getAspectRatio();
                break;
            }
        }

        // One entry per page, kept in page order even when a page's thumbnail or PDF value is
        // null.
        for (Page page : this.pages) {
            thumbnailFiles.add(page.getThumbnail());
            pagePdfFiles.add(page.getPagePdf());
        }


        // Each page's total size is added whole, and the size of each of its files that is already
        // counted is subtracted, so shared paths add nothing net. Example: resources list a.jpg at
        // 100, and a page with a.jpg 100, b.jpg 50 and size 150 adds 150 - 100 = 50.
        for (final Page page : this.pages) {
            for (Map.Entry<String, Long> entry : page.getFileSizes().entrySet()) {
                if (!fileSizes.keySet().contains(entry.getKey())) {
                    fileSizes.put(entry.getKey(), entry.getValue());
                } else {
                    this.size -= entry.getValue();
                }
            }
            this.size += page.getSize();
            sizeOfGreatestFile = Math.max(sizeOfGreatestFile, page.getSizeOfGreatestFile());
        }

        for (final Article article : this.articles) {
            articlePageFiles.add(article.getHtmlFile());
        }
        // Same merge as for pages, using each regular article's file sizes and total size.
        for (final Article article : this.articles) {
            for (Map.Entry<String, Long> entry : article.getFileSizes().entrySet()) {
                if (!fileSizes.keySet().contains(entry.getKey())) {
                    fileSizes.put(entry.getKey(), entry.getValue());
                } else {
                    this.size -= entry.getValue();
                }
            }
            this.size += article.getSize();
            sizeOfGreatestFile = Math.max(sizeOfGreatestFile, article.getSizeOfGreatestFile());
        }

        // Spans must exist before the data state and section runs are built, and before
        // isSinglePageAtColumn or isSpreadAtColumn are used.
        this.populatePageSpans(this.isDigital());

        dataState = new IssueDataState(this.getPath());
        dataState.setTotalBytes(getSize());
        dataState.setTotalNumberOfFiles(getTotalNumberOfFile());
        dataState.setIssueIdentifier(getId());
        dataState.setCCIObjectsJsonUrl(cciObjectsJsonUrl);

        this.populatePagesByLayoutDeskCont();

        // Runs after the section runs are built and changes only the pages' present-as-single
        // flags.
        if (isDivideSectionsWithSinglePages & !isSinglePages) {
            this.setSectionEdgePagesAsSingle();
        }

        this.createStatisticsDescription(attrs);
        // Needs the complete regular article list, so it runs last among the parsing steps apart
        // from numbering.
        this.parseArticleJson();
        // Depends on the final isSpread flags of the pages.
        this.calculateLogicalIndexes();
    }

    @Override
    public Issue clone() {
        // Parses the descriptor from disk again with the current URL instead of copying fields, so
        // inserted interstitials, the current article and the interstitial string are not carried
        // over; returns null when parsing fails.
        try {
            return new Issue(id, cciObjectsJsonUrl);
        } catch (JSONException e) {
            Log.e(TAG, "Could not parse '" + id + "/OPS/cciobjects.json'", e);
        }
        return null;
    }

    private void addPage(String pageUrl, List<String> pageList) {
        // Appends only when the name is not already in the list, keeping the first-seen order.
        if (!pageList.contains(pageUrl)) {
            pageList.add(pageUrl);
        }
    }

    public File getFile(String path) {
        // Resolves the path relative to <id>/OPS/ through FileManager.
        return getFile(id, path);
    }

    private File getFile(String cciObjectId, String path) {
        return FileManager.getInstance().getFile(cciObjectId + "/OPS/" + path);
    }

    public String getId() {
        return this.id;
    }

    public String getPath() {
        return path;
    }

    public boolean hasResourcesForArticle(Article article) {
        // True only when every file of the article exists on disk; an article with no files counts
        // as complete.
        return this.hasFiles(article.getFiles());
    }

    public boolean hasResourcesForArticle(int id) {
        // id is a position in articles, not an article id string.
        return this.hasResourcesForArticle(articles.get(id));
    }

    public boolean hasResourcesForPage(Page page) {
        return this.hasFiles(page.getFiles());
    }

    public boolean hasResourcesForPage(int id) {
        // id is a page index into pages.
        return this.hasResourcesForPage(pages.get(id));
    }

    private boolean hasFiles(Set<String> files) {
        for (String path : files) {
            if (!getFile(path).exists()) {
                return false;
            }
        }
        return true;
    }

    /**
     * pos is a run position in mPagesByLayoutDeskCont, not a section name.
     */
    public List<String> getPageIdsBySectionPos(int pos) {
        return mPagesByLayoutDeskCont.get(pos).getValue();
    }

    public boolean isInterstitialPage(Page page) {
        // Membership is checked by equals against the current interstitialPages contents, which
        // change as interstitials are reset.
        return interstitialPages.contains(page);
    }

    public boolean isInterstitialPage(int id) {
        return isInterstitialPage(pages.get(id));
    }


    /**
     * Sets the article with the given id as current and prioritizes it for download.
     * @param articleID {@link String} Id of the article to be changed.
     */
    public void setCurrentArticle(String articleID) {
        // Every article with a matching id becomes current in turn, so with duplicate ids the last
        // one wins; an unknown id leaves the current article unchanged.
        for (Article ar : articles) {
            if (articleID.equals(ar.getId())) {
                this.setCurrentArticle(ar);
            }
        }
    }

    public void setCurrentArticle(Article a) {
        ((IssueManager) IssueManager.getInstance()).prioritizeArticle(this, a);
        this.setCurrentArticleSansPrioritizing(a);
    }

    //Changes the current article without prioritizing it for download
    public void setCurrentArticleSansPrioritizing(Article a) {
        // The article must have a page set, or the page lookup on the next line throws;
        // placeholder articles also have their page set.
        currentArticle = a;
        LastIssuePage.rememberPage(currentArticle.getPage().getIndex());
    }

    /**
     * This method will automatically prioritize the page for download.
     * @param pageIndex {@link Integer} Index of the page to be changed.
     */
    public void setCurrentPage(int pageIndex) {

        // An index past the end is silently ignored, while a negative index throws from pages.get.
        if (pageIndex < pages.size()) {
            setCurrentPage(pages.get(pageIndex));
        }

    }


    /**
     * Prioritizes the page for download unless it is a dummy page and makes its first
     * article the current one.
     * @param page {@link Page} Page to be changed.
     */
    public void setCurrentPage(Page page) {
        // Dummy pages are not prioritized, since they hold no downloadable content.
        if(!page.isDummy()) {
            ((IssueManager) IssueManager.getInstance()).prioritizePage(this, page);
        }
        // Pages without articles keep the current article unchanged.
        if (page.getArticles() != null && page.getArticles().size() > 0) {
            setCurrentArticleSansPrioritizing(page.getArticles().get(0));
        }
    }

    /**
     * id is a position in articles.
     */
    public void setCurrentArticle(int id) {
        setCurrentArticle(articles.get(id));
    }

    public List<Page> getPages() {
        // Returns the live list, so any change a caller makes alters this issue's page order.
        return pages;
    }

    public List<Page> getinterstitialPages() {
        return interstitialPages;
    }

    public List<Article> getArticles() {
        return articles;
    }

    public Map<String, Long> getFileSizes() {
        return fileSizes;
    }

    public long getSizeOfGreatestFile() {
        return sizeOfGreatestFile;
    }

    public Set<String> getFiles() {
        // Key-set view of fileSizes, so it reflects later changes to that map.
        return fileSizes.keySet();
    }

    public boolean isDigital() {
        return digital;
    }

    public boolean isArticleExists(String articleId) {
        // Searches regular articles only; sub-articles are not found.
        for (Article ar : articles) {
            if (ar.getId().equals(articleId)) {
                return true;
            }
        }
        return false;
    }

    public PageSpan getSpan(int id) {
        return spans.get(id);
    }

    public List<PageSpan> getSpans() {
        return spans;
    }

    public void setSpans(List<PageSpan> spans) {
        this.spans = spans;
    }

    /**
     * Method to get the current page for a given index.
     * @param index The index of the page to get
     * @return The first page of the span at that index.
     */
    public Page getPageForCurrentIndex(int index) {
        // index is a span position, and the first page of that span is returned.
        return spans.get(index).getPage(0);
    }

    /**
     * Return true if the page at column is a single page.
     * @param column The page index.
     * @return true if the page at column is a single page.
     */
    public boolean isSinglePageAtColumn(int column) {
        // A column past the last span yields false instead of throwing.
        if (column < spans.size()) {
            return spans.get(column).getPage(0).getPresentAsSingle();
        }
        return false;
    }

    public boolean isSpreadAtColumn(int column) {
        if (column < spans.size()) {
            return spans.get(column).getPage(0).isSpread();
        }
        return false;
    }

    public long getSize() {

        long bytes = 0;
        for (Map.Entry<String, Long> entry : fileSizes.entrySet()) {
            bytes += entry.getValue();
        }
        return bytes;
    }

    public long getSizeOfFile(String file) {

        // Unknown paths report 0 bytes.
        if (fileSizes.containsKey(file)) {
            return fileSizes.get(file);
        }
        return 0;
    }


    public String getUniformDate() {
        return uniformDate;
    }

    public boolean isValidInterstitial() {
        return InterstitialHelper.isValidInterstitial(interstitialString);
    }

    public boolean hasSpans() {

        for (PageSpan span : spans) {

            if (span.size() > 1) {
                return true;
            }

        }
        return false;

    }

    /**
     * Returns the first interstitial page.
     * @return Page.
     */
    public Page addDummyInterstitial() {
        // Throws IndexOutOfBoundsException when interstitialPages is empty.
        return interstitialPages.get(0);
    }

    public Page getDummy() {
        // Returns the last interstitial, which after moveBackCurrentInterstitial is the one just
        // moved back; throws when the list is empty.
        return interstitialPages.get(interstitialPages.size() - 1);
    }

    public Page getDummyPage() {
        // Returns a new page each call with index 0, the dummy flag set and no PDF; callers give
        // it an id and position it themselves.
        Page page = new Page("", 0);
        page.setDummy(true);
        page.setHasPdf(false);
        return page;
    }

    private Ad createAdFromPageChild(JSONObject adJson, Page page, String issueId, String path) {
        // The ad takes its page's PDF path, layout desk as group name and page index, and the
        // issue's shared ad cutout file as output path.
        Ad ad = new Ad(adJson);
        ad.setPdfFilePath(page.getPagePdf());
        ad.setGroupName(page.getLayoutDesk());
        ad.setPageNumber(page.getIndex());
        ad.setOutputFilePath(path + "" + issueId + "_ad_cutout.pdf");
        return ad;
    }

    private void createStatisticsDescription(JSONObject attrs) throws JSONException {
        // Missing attributes are read as empty strings; zone and edition are passed to the format
        // only when both are non-empty.
        String zone = attrs.has("ZoneCont") ? attrs.getString("ZoneCont") : "";
        String edition = attrs.has("EditionCont") ? attrs.getString("EditionCont") : "";
        if (zone.isEmpty() || edition.isEmpty()) {
            mStatisticsDescription = String.format(
                    "",
                    attrs.has("ProductNameCont") ? attrs.getString("ProductNameCont") : "",
                    attrs.has("PubDateCont") ? attrs.getString("PubDateCont") : "");
        } else {
            mStatisticsDescription = String.format(
                    "",
                    attrs.has("ProductNameCont") ? attrs.getString("ProductNameCont") : "",
                    attrs.has("PubDateCont") ? attrs.getString("PubDateCont") : "",
                    zone,
                    edition);
        }
    }

    public String getProductNameCont() {
        return productNameCont;
    }

    public String getPublicationName() {
        return publicationName;
    }

    public String getEditionCont() {
        return editionCont;
    }

    public String getPubDateCont() {
        return pubDateCont;
    }

    public String getZoneCont() { return zoneCont; }

    public List<String> getArticlePageFiles() {
        return articlePageFiles;
    }

    public List<String> getLandscapePageFiles() {
        return landscapePageFiles;
    }

    public List<String> getPortraitPageFiles() {
        return portraitPageFiles;
    }

    public List<String> getPagePdfFiles() {
        return pagePdfFiles;
    }

    public List<String> getResourceFiles() {
        return resourceFiles;
    }

    public List<String> getThumbnailFiles() {
        return thumbnailFiles;
    }

    public String getPageType() {
        return pageType;
    }

    public String getIssueInternalId() {
        return issueInternalId;
    }

    public String getIssueName() {
        return issueName;
    }

    public String getServerURL() {
        // Keeps only scheme and host, dropping any port, path and query; prints and returns null
        // when the URL is null or lacks a scheme or host.
        if (getCciObjectsJsonUrl() != null) {
            Uri uri = Uri.parse(getCciObjectsJsonUrl());
            String scheme = uri.getScheme();
            String domain = uri.getHost();
            if (scheme != null && domain != null) {
                return scheme + "://" + domain;
            } else {
                System.out.println("Bad URL in getServerURL " + getCciObjectsJsonUrl());
            }
        } else {
            System.out.println("Bad URL in getServerURL " + getCciObjectsJsonUrl());
        }
        return null;
    }

    public String getIssuePath() {
        if (getCciObjectsJsonUrl() != null) {
            Uri uri = Uri.parse(getCciObjectsJsonUrl());
            // The path starts with "/", so element 0 of the split is empty. Example:
            // "/ccidist-ws/p1/p2/p3/p4/x" splits into seven elements, element 1 matches, and
            // elements 2 to 5 give "p1/p2/p3/p4".
            List<String> splitUrlPath = Arrays.asList(uri.getPath().split("/"));

            if (splitUrlPath.size() >= 6 && splitUrlPath.get(1).equals("ccidist-ws")) {
                String issuePath = splitUrlPath.get(2) + "/" +
                        splitUrlPath.get(3) + "/" +
                        splitUrlPath.get(4) + "/" +
                        splitUrlPath.get(5);
                return issuePath;
            } else {
                System.out.println("Bad URL in getIssuePath 2 " + uri);
            }
        } else {
            System.out.println("Bad URL in getIssuePath 1 " + getCciObjectsJsonUrl());
        }
        return null;
    }

    public String getArticleStatisticsDescription(Article article) {
        return String.format("", mStatisticsDescription, article.getStatisticsDescription());
    }

    public String getPageStatisticsDescription(Page page) {
        return String.format("", mStatisticsDescription, page.getStatisticsDescription());
    }

    public Ad getAd(String name) {
        // Returns the first ad whose UID occurs anywhere inside name, or null when none does.
        for (Ad ad : ads) {
            if (name.contains(ad.getUID())) {
                return ad;
            }
        }
        return null;
    }

    public int getTotalNumberOfFile() {
        // Counts distinct paths, matching the file count given to the data state.
        return getFiles().size();
    }

    public String getDate() {
        // Returns the same value as getPubDateDate.
        return pubDateDate;
    }

    public String getPubDateDate() {
        return pubDateDate;
    }

    public CCIIssueSettings getCCIIssueSettings() {
        return mCCIIssueSettings;
    }

    public void moveBackCurrentInterstitial() {
        //Move back to last of the list.
        Page dummyPage = interstitialPages.remove(currentInterstitial);
        interstitialPages.add(dummyPage);
    }

    public Page getInterstitial(String pageLayoutDesk) {
        // Resets the choice to index 0 first, which is used when the desk is empty or nothing
        // matches.
        currentInterstitial = 0;
        if (!pageLayoutDesk.equals("")) {
            int i = 0;
            // Prefers the first interstitial with exactly this layout desk; when none matches, the
            // loop below takes the first one with an empty layout desk, and if that fails too
            // index 0 stays chosen.
            for (i = 0; i < interstitialPages.size(); i++) {
                if (interstitialPages.get(i).getLayoutDesk().equals(pageLayoutDesk)) {
                    currentInterstitial = i;
                    break;
                }
            }
            if (i == interstitialPages.size()) {
                for (i = 0; i < interstitialPages.size(); i++) {
                    if (interstitialPages.get(i).getLayoutDesk().equals("")) {
                        currentInterstitial = i;
                        break;
                    }
                }
            }
        }
        // Throws IndexOutOfBoundsException when no interstitial pages are held.
        return interstitialPages.get(currentInterstitial);
    }

    public int getInterstitialsFrequency() {

        // Reports -1 unless the frequency is positive and at least one interstitial page exists.
        return (this.interstitialsFrequency > 0 && !interstitialPages.isEmpty()) ? this.interstitialsFrequency : -1;

    }

    public void setInterstitialString(String s) {
        this.interstitialString = s;
    }

    public boolean isFrequencyBased() {
        // Only the presence of '*' decides; getFrequency relies on this check.
        return !TextUtils.isEmpty(interstitialString) && interstitialString.contains("*");
    }

    /**
     * Extract the frequency from the interstitial string.
     * @return The frequency.
     */
    public int getFrequency() {
        // Parses everything after the last '*', e.g. "*4" gives 4; a non-numeric remainder throws
        // NumberFormatException.
        return Integer.parseInt(interstitialString.substring(interstitialString.lastIndexOf("*") + 1));
    }

    /**
     * This method will parse the interstitial string and will return the values of pages where the
     * interstitial has to be inserted.
     * @return An array of integers.
     */
    public int[] getStaticPositionForInterstitial() {
        // Returns null when the spec is invalid or frequency based, so callers must check those
        // first. For a list, "5,3,5,0" parses to 5, 3, 5, 0, is de-duplicated and sorted to 0, 3,
        // 5, and a leading 0 is dropped, giving [3, 5]. When IssueUtil.isOnlyDigit accepts the
        // whole string, it is returned as one position without the zero check.
        if (isValidInterstitial() && !isFrequencyBased()) {
            if (IssueUtil.isOnlyDigit(interstitialString)) {
                return new int[] {Integer.parseInt(interstitialString)};
            } else {
                List<String> numbers = Arrays.asList(interstitialString.split(","));
                Set<Integer> positionSet = new HashSet<>();
                List<Integer> positions = new ArrayList<>();
                for (String number : numbers) {
                    // Items are parsed as they are, so a value with spaces such as "3, 5" throws
                    // NumberFormatException.
                    positions.add(Integer.parseInt(number));
                }
                positionSet.addAll(positions);
                positions.clear();
                positions.addAll(positionSet);
                Collections.sort(positions);
                if (positions.get(0) == 0) {
                    positions.remove(0);
                }

                int[] numbersArray = new int[positions.size()];
                int i = 0;
                for (int number : positions) {
                    numbersArray[i] = number;
                    ++i;
                }

                return numbersArray;
            }
        } else {
            return null;
        }
    }

    public boolean getAlignTop() {
        return mAlignTop;
    }

    public int getPriorityPageIndexForDownload() {
        return priorityPageIndexForDownload;
    }

    public void setPriorityPageIndexForDownload(int priorityPageIndexForDownload) {
        this.priorityPageIndexForDownload = priorityPageIndexForDownload;
    }

    public String getPublicationDate() {
        // Prefers the PubDateCont text and falls back to PubDateDate.
        return pubDateCont != null ? pubDateCont : pubDateDate;
    }

    public List<Page> getDownloadablePages() {
        // Builds a new list of the non-dummy pages in page order, so interstitial placeholders are
        // never queued for download.
        List<Page> tempPageList = new ArrayList<>();
        for(int currIndex = 0; currIndex < pages.size(); currIndex++){
            if(!pages.get(currIndex).isDummy()){
                tempPageList.add(pages.get(currIndex));
            }
        }

        return tempPageList;
    }

    public Article getArticleById(String articleId) {
        // Same search as getArticle; sub-articles are not included.
        for (Article article : articles) {
            if (article.getId().equals(articleId)) {
                return article;
            }
        }

        return null;
    }

    public Article getSubArticleById(String articleId) {
        // Searches only the jump continuation articles.
        for (Article article : subArticles.keySet()) {
            if (article.getId().equals(articleId)) {
                return article;
            }
        }

        return null;
    }

    public String getJumpOriginArticleId(String articleId) {
        // Returns the id of the article a continuation jumps from, or null for an id that is not a
        // sub-article.
        for (Article article : subArticles.keySet()) {
            if (article.getId().equals(articleId)) {
                return subArticles.get(article);
            }
        }

        return null;
    }

    public Page getPageById(String pageId) {
        for (Page page : pages) {
            if (page.getId().equals(pageId)) {
                return page;
            }
        }

        return null;
    }

    /**
     * Calculate logical numbers for all pages starting from 1 based on spread information
     */
    private void calculateLogicalIndexes() {
        // A spread takes two logical numbers. Example: single, spread, single gives 1, 2, 4.
        int currentLogicalIndex = 1; // Starting number
        for (Page page : pages) {
            page.setLogicalIndex(currentLogicalIndex);
            currentLogicalIndex += page.isSpread() ? 2 : 1;
        }
    }


    private void collectWidgetsRecursive(JSONObject json, Page ownerPage) {
        // Visits the node and all its descendants. A node is collected when its lower-cased kind
        // is in BASE_WIDGET_KINDS, passes isAcceptedWidgetKind and has an id not yet collected,
        // and it is stored with ownerPage. The Page node itself has kind "page" and is never
        // collected.
        if (json == null) {
            return;
        }
        try {
            String kind = json.has("kind") ? json.getString("kind").toLowerCase() : null;

            if (kind != null && BASE_WIDGET_KINDS.contains(kind)) {
                JSONObject attributes = json.optJSONObject("attributes");
                boolean acceptedKind = isAcceptedWidgetKind(kind, attributes);

                if (acceptedKind) {
                    String id = json.optString("", null);

                    if (id != null && getWidgetById(id) == null) {
                        widgets.add(new Widget(json, ownerPage, null));
                    }
                }
            }

            if (json.has("children")) {
                JSONArray children = json.getJSONArray("children");

                for (int currentChild = 0; currentChild < children.length(); currentChild++) {
                    collectWidgetsRecursive(children.getJSONObject(currentChild), ownerPage);
                }
            }
        } catch (JSONException ignored) {

        }
    }

    private boolean isAcceptedWidgetKind(String kind, JSONObject attributes) {
        // text nodes need Scrollable "1" and graphics nodes need the SubType value checked below;
        // a missing attributes object rejects both, and every other candidate kind is accepted.
        switch (kind) {
            case "text": {
                return attributes != null && "1".equals(attributes.optString("Scrollable", "0"));
            }
            case "ad": {
                return attributes != null && "1".equals(attributes.optString("IsInteractiveAd", "0"));
            }
            case "graphics": {
                return attributes != null
                        && "29".equals(attributes.optString("SubType", ""));
            }
            default: {
                return true;
            }
        }
    }

    public List<Widget> getWidgets() {
        return widgets;
    }

    public Widget getWidgetById(String widgetId) {
        // Linear search; a null id never matches.
        if (widgetId == null) return null;

        for (Widget widget : widgets) {
            if (widgetId.equals(widget.getId())) {
                return widget;
            }
        }

        return null;
    }

    public String getLastRevForPath(String path) {
        // Returns null for paths no page or article listed.
        return this.lastRevForPath.get(path);
    }

    public boolean enabledArticleIndex() {
        return this.enabledArticleIndex;
    }

    public int getLeftIndexForReplicaColumn(int rightIndexOfReplicaMode) {
        // Converts a landscape column index into the position of the first span in that column for
        // print issues; digital issues return the argument unchanged. Spreads, dummy pages and
        // single pages fill a column alone, span 0 forms a column by itself, and other pages pair
        // up. Example: four normal pages followed by a spread, with column 2: span 0 gives column
        // 1, spans 1 and 2 give column 2, and the loop stops, returning 3.
        if (!this.isDigital()) {
            int leftIndexOfReplicaMode = 0;
            int sitesCount = 0;
            int i = 0;
            int leftPageExtractedCount = 0;
            while (i < spans.size() && rightIndexOfReplicaMode != leftIndexOfReplicaMode) {
                PageSpan span = getSpan(i);
                Page p = span.getPage(0);
                if (p.isSpread() || p.isDummy() || p.getPresentAsSingle()) {
                    leftIndexOfReplicaMode += 1;
                    sitesCount = sitesCount + 1;
                    leftPageExtractedCount = 0;
                } else {
                    leftPageExtractedCount += 1;
                    sitesCount = sitesCount + 1;
                    if (leftPageExtractedCount == 2 || i == 0) {
                        leftIndexOfReplicaMode += 1;
                        leftPageExtractedCount = 0;
                    }
                }

                i += 1;
            }
            return sitesCount;
        } else {
            return rightIndexOfReplicaMode;
        }
    }

    public boolean hasModelPageSizes() {
        // True only when all three model values were parsed as non-zero.
        return designWidth != 0 && modelPageHeight != 0 && modelPageWidth != 0;
    }

    public int getModelPageHeight() {
        return modelPageHeight;
    }

    public int getModelPageWidth() {
        return modelPageWidth;
    }

    public int getDesignWidth() {
        return designWidth;
    }

    public double getModelPageAspectRatio() {
        return modelPageAspectRatio;
    }

    public Article getArticle(String articleId) {
        for (Article article : articles) {
            if (articleId.equals(article.getId())) {
                return article;
            }
        }
        return null;
    }

    public List<ArticleGroup> getArticleGroups() {
        return articleGroups;
    }

    public double getCciObjectsJsonVersion() {
        return cciObjectsJsonVersion;
    }

    public String getCciObjectsJsonUrl() {
        return cciObjectsJsonUrl;
    }

    public void setCCIObjectsJsonUrl(String cciObjectsJsonUrl) {
        this.cciObjectsJsonUrl = cciObjectsJsonUrl;
    }

    public boolean isTopBarAlwaysVisible() {
        return isTopBarAlwaysVisible;
    }

    public IssueOrientation getOrientation() {
        return orientation;
    }

    public IssueDataState getDataState() {
        return dataState;
    }

    public String getInterstitialString() {
        return interstitialString;
    }

    public Article getCurrentArticle() {
        return currentArticle;
    }

    public Page getCurrentPage() {
        // Follows the current article, so it changes whenever the current article does.
        return currentArticle.getPage();
    }

    public String getThumbnail() {
        // Resolves the thumbnail chosen during parsing under <id>/OPS/.
        return getFile(thumbnail).getPath();
    }

    public double getThumbnailAspectRatio() {
        return thumbnailAspectRatio;
    }


    /**
     * Inserted Interstitials into respective position.
     * @param columnCount number of page columns shown.
     * @return List of PageSpan.
     */
    public List<PageSpan> resetPageSpansWithInterstitials(int columnCount) {

        //Remove any Dummy pages from pages and spans.
        for (int i = 0; i < pages.size(); i++) {
            Page page = pages.get(i);
            if (page.isDummy()) {
                pages.remove(page);
            }
        }
        // A span is dropped when its first page is a dummy; the dummy spans built here always hold
        // exactly one page.
        for (int i = 0; i < spans.size(); i++) {
            PageSpan spanPage = spans.get(i);
            if (spanPage.getPage(0).isDummy()) {
                spans.remove(spanPage);
            }
        }


        // An invalid spec removes all interstitials; recalculateIndex below then re-adds any dummy
        // pages still present in pages.
        if (!isValidInterstitial()) {
            interstitialPages.clear();
        }

        // Frequency-based specs keep exactly one fresh dummy page that is never inserted into
        // pages; getInterstitial returns it.
        if (isValidInterstitial() && isFrequencyBased()) {
            interstitialPages.clear();
            interstitialPages.add(getDummyPage());
        }

        // Static positions insert dummies into pages and spans: one column or fit-to-width uses
        // single-page counting, two columns use paired counting, and any other column count
        // inserts nothing. Section runs are rebuilt from spans so that each dummy joins the
        // section before it.
        if (isValidInterstitial() && !isFrequencyBased()) {
            interstitialPages.clear();
            if (columnCount == 1 || CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isPageFitToWidth()) {
                resetSpanForPortrait();
            } else if (columnCount == 2) {
                resetSpanForLandscape();
            }

            mPagesByLayoutDeskCont.clear();
            rePopulatePagesByLayoutDeskCont();

        }
        // Always runs, so page indexes, page file lists and spans are rebuilt from the final page
        // order in every case.
        recalculateIndex();

        return spans;
    }

    private void recalculateIndex() {
        // Renumbers pages by position, appends each dummy to interstitialPages and writes empty
        // file names for dummies so that file-list positions stay aligned with page indexes. Spans
        // are then rebuilt from scratch, replacing any spans inserted by resetSpanForPortrait or
        // insertPage.
        landscapePageFiles.clear();
        portraitPageFiles.clear();
        List<Page> pagesWithNewIndex = new ArrayList<>();
        pagePdfFiles.clear();
        thumbnailFiles.clear();

        for (int i = 0; i < pages.size(); i++) {
            Page page = pages.get(i);
            page.setIndex(i);
            pagesWithNewIndex.add(page);
            if (page.isDummy()) {
                interstitialPages.add(page);
                pagePdfFiles.add("");
                thumbnailFiles.add("");
                landscapePageFiles.add("");
                portraitPageFiles.add("");
            } else {
                landscapePageFiles.add(page.getLandscapeFile());
                portraitPageFiles.add(page.getPortraitFile());
                pagePdfFiles.add(page.getPagePdf());
                thumbnailFiles.add(page.getThumbnail());
            }
        }
        pages.clear();
        pages.addAll(pagesWithNewIndex);

        // Pages sharing a span on a digital issue go to one PageSpan, as in populatePageSpans.
        List<PageSpan> spansWithNewPage = new ArrayList<>();
        Map<String, PageSpan> spanCount = new HashMap<>();
        for (int j = 0; j < pages.size(); j++) {
            String span = isDigital() ? pages.get(j).getSpan() : null;
            // Example: digital pages with spans "s1", "s1", "s2" give [[p0, p1], [p2]]; a page
            // with a null span, or any page of a print issue, gets its own span.
            PageSpan pageSpan = span != null ? spanCount.get(span) : null;
            if (pageSpan == null) {
                pageSpan = new PageSpan();
                spansWithNewPage.add(pageSpan);
                if (span != null) spanCount.put(span, pageSpan);
            }
            pageSpan.add(pages.get(j));
        }
        spans.clear();
        spans.addAll(spansWithNewPage);
    }

    private boolean hasValidArticleStructure(JSONObject article_json) throws JSONException {
        return true;
    }

    /**
     * Reset Pdf Span and adjust pages array and spans array when
     * an interstitial is inserted into list.
     */
    private void resetSpanForPortrait() {
        // For each position, walks pages counting real pages, with a spread counting twice, and
        // inserts a dummy right after the page at which the count first equals the position.
        // Example: pages A, B, C and position 2 give A, B, dummy, C. With A, a spread S, then C,
        // the count jumps from 1 to 3, so nothing is inserted. Dummies already inserted are not
        // counted.
        int[] staticInterstisialList = getStaticPositionForInterstitial();

        for (int i = 0; i < staticInterstisialList.length; i++) {
            int pageNumber = 0; // pages array
            int spanNumber = 1; // spans array
            int previousNumberOfNormalPage = 0;
            while (pageNumber < pages.size()) {
                if (!pages.get(pageNumber).isDummy()) {
                    previousNumberOfNormalPage += 1;
                }
                if (pages.get(pageNumber).isSpread()) {
                    previousNumberOfNormalPage += 1;
                }

                if (previousNumberOfNormalPage == staticInterstisialList[i]) {
                    PageSpan dummySpan = new PageSpan();
                    Page dummyPage = getDummyPage();
                    dummyPage.setHasPdf(false);
                    // Ids are numbered by the order of positions, e.g. "1 th_interstitial" for the
                    // first.
                    dummyPage.setId(String.format("%d th_interstitial",i+1));
                    dummySpan.add(dummyPage);
                    // The same index is used for pages and spans, which assumes one span per page
                    // in page order.
                    pages.add(spanNumber, dummyPage);
                    spans.add(spanNumber, dummySpan);
                    break;
                }
                pageNumber += 1;
                spanNumber += 1;
            }
        }
    }


    /**
     * Counts landscape page positions: the first, last and single pages count one, a spread counts
     * two, and another normal page counts two and also consumes the next page as its partner. The
     * dummy goes right after the page where the count equals the target. Example: five normal
     * pages and target 3: page 0 gives 1, pages 1 and 2 give 3, so the dummy is inserted at index
     * 3. Targets that the count skips insert nothing.
     */
    private void insertPage(int[] staticInterstitialList) {
        for (int i = 0; i < staticInterstitialList.length; i++) {
            int spanIndex = 0;
            int position = 0;
            int insertionIndex = -1;

            // Find the correct position to insert the new PageSpan
            while (spanIndex < pages.size()) {
                Page currentPage = pages.get(spanIndex);
                if (!currentPage.isDummy()) {
                    if (currentPage.getPresentAsSingle() || spanIndex == 0 || spanIndex == pages.size() - 1) {
                        position++;
                    } else if (!(currentPage.isSpread())) {
                        position += 2;
                        spanIndex++;
                    } else {
                        position += 2;
                    }


                    if (position == staticInterstitialList[i]) {
                        insertionIndex = spanIndex + 1;
                        break;
                    }
                }
                spanIndex++;
            }

            if (insertionIndex != -1) {
                PageSpan dummySpan = new PageSpan();
                Page dummyPage = getDummyPage();
                dummyPage.setHasPdf(true);

                // Named after its insertion index, e.g. "3 th_interstitial", unlike the portrait
                // path, which numbers dummies by position order.
                dummyPage.setId(insertionIndex + " th_interstitial");

                dummySpan.add(dummyPage);

                // Insert the new PageSpan at the correct position
                pages.add(insertionIndex, dummyPage);
                spans.add(insertionIndex, dummySpan);
            }
        }
    }

    private void resetSpanForLandscape() {
        int[] staticInterstisialList = getStaticPositionForInterstitial();
        insertPage(staticInterstisialList);
        // Emptied here because recalculateIndex refills it from the dummies now present in pages.
        interstitialPages.clear();
    }

    /**
     * In case of multiple section pages it will set section edge pages as single.
     */
    private void setSectionEdgePagesAsSingle() {

        // First and last pages always present as single, and the list must not be empty. A page
        // also becomes single when it starts a new named section after index 0, or when the next
        // page's section differs. Example: sections A, A, B, B make all four pages single.
        this.pages.get(0).setPresentAsSingle(true);
        this.pages.get(this.pages.size() - 1).setPresentAsSingle(true);
        String previousSectionName = "";
        for (int i = 0; i < this.pages.size();) {
            Page page = this.pages.get(i);

            String sectionName = this.pages.get(i).getSectionName();
            if (sectionName != null && sectionName.contains("/")) {
                sectionName = sectionName.split("/")[0];
            }
            // Pages with an empty or null section name do not update previousSectionName, so they
            // never start a new section.
            if (sectionName != null && !sectionName.equals("")) {
                if (!sectionName.equals(previousSectionName)) {
                    if (i > 0) {
                        page.setPresentAsSingle(true);
                    }
                    previousSectionName = sectionName;
                }
            }

            i = i + 1;
            if (i < this.pages.size()) {
                String nextPageSectionName = this.pages.get(i).getSectionName();
                if (nextPageSectionName != null && nextPageSectionName.contains("/")) {
                    nextPageSectionName = nextPageSectionName.split("/")[0];
                }
                if (!nextPageSectionName.equals(sectionName)) {
                    page.setPresentAsSingle(true);
                }
            }
        }
    }

    private void populatePageSpans(boolean isDigital) {
        // Interstitial pages are left out. In digital issues, pages sharing a span value join one
        // PageSpan placed at the position of the first such page; print issues give every page its
        // own span. Results are appended to the existing spans list.
        Map<String, PageSpan> spanCount = new HashMap<>();
        for(int pageIndex = 0; pageIndex < pages.size(); pageIndex++){
            Page page = pages.get(pageIndex);
            if(!isInterstitialPage(page)){
                if(isDigital){
                    if(page.getSpan() != null){
                        if(!spanCount.containsKey(page.getSpan())){
                            PageSpan temps = new PageSpan();
                            spanCount.put(page.getSpan(), temps);
                            spans.add(temps);
                        }
                        spanCount.get(page.getSpan()).add(page);
                    }
                    else {
                        PageSpan temps = new PageSpan();
                        temps.add(page);
                        spans.add(temps);
                    }
                }
                else{
                    PageSpan temps = new PageSpan();
                    temps.add(page);
                    spans.add(temps);
                }
            }
        }

    }

    /**
     * Groups consecutive non-interstitial pages by their section name.
     */
    private void populatePagesByLayoutDeskCont() {
        // Example: sections A, A, B, A give [(A, [p0, p1]), (B, [p2]), (A, [p3])]; the name is the
        // page group, falling back to layout desk, cut at the first slash, and runs are appended
        // to the existing list.
        for (Page page : pages) {
            if (!isInterstitialPage(page)) {
                String sectionName = page.getPageGroup();
                if (sectionName.isEmpty()) {
                    sectionName = page.getLayoutDesk();
                }
                // Retrieve the String from Group name
                sectionName = sectionName.replaceAll("/(.*)","");
                if (!mPagesByLayoutDeskCont.isEmpty() && mPagesByLayoutDeskCont.get(mPagesByLayoutDeskCont.size() - 1).getKey().equals(sectionName)) {
                    mPagesByLayoutDeskCont.get(mPagesByLayoutDeskCont.size() - 1).getValue().add(page.getId());
                } else {
                    List<String> pagesId = new ArrayList<>();
                    pagesId.add(page.getId());

                    mPagesByLayoutDeskCont.add(new AbstractMap.SimpleEntry<>(sectionName, pagesId));
                }
            }
        }

    }

    private void rePopulatePagesByLayoutDeskCont() {
        // Walks only the first page of each span, so the second page of a digital multi-page span
        // gets no entry. A dummy page takes the name of the current run as its page group and
        // therefore extends that run instead of starting a new one.
        String previousGroupName = "";
        for (int i = 0; i < spans.size(); i++) {
            PageSpan currentSpan = spans.get(i);
            Page page = currentSpan.getPage(0);
            if (page.isDummy()) {
                page.setPageGroup(previousGroupName);
            }
            String sectionName = page.getPageGroup();
            if (sectionName.isEmpty()) {
                sectionName = page.getLayoutDesk();
            }
            // Retrieve the String from Group name
            sectionName = sectionName.replaceAll("/(.*)","");
            if (!mPagesByLayoutDeskCont.isEmpty() && mPagesByLayoutDeskCont.get(mPagesByLayoutDeskCont.size() - 1).getKey().equals(sectionName)) {
                mPagesByLayoutDeskCont.get(mPagesByLayoutDeskCont.size() - 1).getValue().add(page.getId());
            } else {
                List<String> pagesId = new ArrayList<>();
                pagesId.add(page.getId());

                mPagesByLayoutDeskCont.add(new AbstractMap.SimpleEntry<>(sectionName, pagesId));
                previousGroupName = sectionName;
            }
        }

    }

    public List<Map.Entry<String, List<String>>> getPagesByLayoutDeskCont() {
        return mPagesByLayoutDeskCont;
    }

    public CCIArticleJsonModel getCCIArticleJsonModel() { return mCCIArticleJsonModel; }

    public void parseArticleJson() {
        // Built from regular articles only, so placeholder articles and jump sub-articles are not
        // in the model.
        mCCIArticleJsonModel = new CCIArticleJsonModel(articles);
        Log.d(TAG,"Updated size of the article model list : "+Integer.toString(mCCIArticleJsonModel.getArticles().size()));
    }

    private HashMap<String, String> getLayoutDeskContOfPages() {
        // Maps each page id to its section name, derived the same way as the section runs; a
        // repeated page id keeps the last page's name.
        String sectionName;
        HashMap<String, String> apagesByLayoutDesk = new HashMap<>();
        for (Page page : pages) {
            // retrieve the layoutDeskCont from group name
            sectionName = page.getPageGroup();
            if (sectionName.isEmpty()) {
                sectionName = page.getLayoutDesk();
            }
            sectionName = sectionName.replaceAll("/(.*)","");
            apagesByLayoutDesk.put(page.getId(), sectionName);
        }

        return apagesByLayoutDesk;
    }

    /**
     * Tells whether the issue presents all pages as single pages.
     * @return A {@link Boolean} true if pages are presented as single pages, false otherwise.
     */
    public boolean isSinglePages() {
        return isSinglePages;
    }

    private int getSpanSizeForLandscapeReplica() {
        // Counts landscape columns: span 0, the last span, and spans whose first page is single, a
        // spread or a dummy each take one column, and any other span also consumes the following
        // span. Example: five normal single-page spans give columns {0}, {1, 2}, {3, 4}, so 3 is
        // returned.
        List<PageSpan> spanps = getSpans();
        int count = 0;
        for(int i = 0; i<spanps.size();i++){
            PageSpan pSpan = spanps.get(i);
            Page page = pSpan.getPage(0);
            boolean spreadOrFirstOrLast = (i == 0 || i == spanps.size()-1
                    || page.getPresentAsSingle() || page.isSpread() || page.isDummy()) ? true : false;
            if(spreadOrFirstOrLast) {
                Log.d("page_i", page.getIndex()+" spread");
            } else {
                Log.d("page_i", page.getIndex()+" not spread_or_first_or_last");
                i++;
            }
            count++;
        }
        return count;
    }

    private boolean isUnnecessaryFile(String path) {
        return discardedFiles.contains(path);
    }
}
