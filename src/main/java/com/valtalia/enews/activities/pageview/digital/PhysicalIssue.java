/*
 * Maps between the issue's logical spans and the physical spans the page view lays out, where a
 * frequency-based interstitial can be injected as a one-page dummy span on each side of the
 * current span and as extra pages around the current page inside a separate copy of that span.
 * swipeTo drives the flow: each swipe to a real page counts down, and at zero injectInterstitials
 * builds the extra spans and moves interstitialCenterSpanIndex. While they are present, the index
 * mapping methods add or subtract the left and right counts. The next swipe to a real page removes
 * them and restores the span copy. Every mapping method reads the same counts, center index and
 * vertical slots, so those fields must change together.
 */
package com.valtalia.enews.activities.pageview.digital;

import com.valtalia.enews.external.ExternalLibServiceHandler;
import com.valtalia.enews.interstitial.InterstitialService;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.model.Page;
import com.valtalia.enews.model.PageSpan;

import java.util.ArrayList;
import java.util.List;

public class PhysicalIssue{
	
	public enum Axis { horizontal, vertical }
	/**
	 * Lifecycle of an injected interstitial: none present, injected but not yet reached, and
	 * reached by the reader.
	 */
	public enum InterstitialsState { NO_INTERSTITIALS, UNVIEWED_INTERSTITIALS, VIEWED_INTERSTITIAL }
	
	private InterstitialsState interstitialsState	= InterstitialsState.NO_INTERSTITIALS;
	private int interstitialFinalCountdown;
	private int interstitialCountdown;
	
	/**
	 * Physical index of the span that held the current page at injection. It is one above its
	 * logical index when a left dummy span exists.
	 */
	private int interstitialCenterSpanIndex;
	/**
	 * Rows of the interstitial inside interstitialCenterSpan: [0] just above the current page and
	 * [1] just below it. Integer.MAX_VALUE marks an absent slot, which also keeps the >= tests in
	 * getLogicalCoordinates false.
	 */
	private int[] interstitialCenterSpanVerticalIndex = {Integer.MAX_VALUE, Integer.MAX_VALUE};
	
	private PageSpan interstitialLeftRightSpan = new PageSpan(); // this dummy span is injected to the 'spans' structure on next to interstitialCenterSpanIndex span
	private PageSpan interstitialCenterSpan = new PageSpan(); // this is the original spanIndex at index interstitialCenterSpanIndex which gets an interstitial added
	
	/**
	 * 1 while a dummy span sits on that side of the center span, else 0. The value is added
	 * directly into span counts and index arithmetic.
	 */
	private int leftInterstitialAddToPhysicalCount = 0;
	private int rightInterstitialAddToPhysicalCount = 0;
	
	/***
	 * index in span = lastValidIndexInSpans.get(spanIndex)
	 */
	private List<Integer> lastValidIndexInSpans = new ArrayList<Integer>();
	
	private Issue issue;
	
	/**
	 * Set by setCurrentPage while the reader stands on an interstitial, and cleared on any real
	 * page.
	 */
	private Page mInterstitialPage = null;
	
	private int index = -1;
	
	private boolean isSinglePageViewMode;
	
	private InterstitialService interstitialService;
	
	//**
	//* Returns all physical positions to be rendered for specified page index.
	//* @param pageViewIndex
	//* @return array of coordinates
	//
	public List<Coordinates> getAllPhysicalCoordinatesForPageIndex (int pageViewIndex, boolean spanView) {
		List<Coordinates> coords = new ArrayList<Coordinates>();
		// The interstitial page can appear in up to four physical places at once, so each of them
		// is listed rather than only the first match.
		if (issue.isInterstitialPage(pageViewIndex)) {
			// interstitial view
			
			if (leftInterstitialAddToPhysicalCount == 1) {
				coords.add(new Coordinates(interstitialCenterSpanIndex-1, 0));
			}
			if (rightInterstitialAddToPhysicalCount == 1) {
				coords.add(new Coordinates(interstitialCenterSpanIndex+1, 0));
			}
			
			if (interstitialCenterSpanVerticalIndex[0] != Integer.MAX_VALUE) {
				coords.add(new Coordinates(interstitialCenterSpanIndex, interstitialCenterSpanVerticalIndex[0]));	
			}
			if (interstitialCenterSpanVerticalIndex[1] != Integer.MAX_VALUE) {
				coords.add(new Coordinates(interstitialCenterSpanIndex, interstitialCenterSpanVerticalIndex[1]));
			}
		} else {
			// normal view
			
			coords.add(getPhysicalCoordinatesForPageIndex(pageViewIndex, spanView));
		}
		
		return coords;
	}
	
	/**
	 * Example with span [A,B,C] and spanPageIndex 1: inserting at 1 gives [A,I,B,C], and the
	 * second insert goes to 3, not 2, because the first insert moved B down, giving [A,I,B,I,C]
	 * with slots {1,3}. A single-page span gets no vertical slots.
	 */
	private void injectInterstitials(int spanIndex, int spanPageIndex){
		PageSpan span = issue.getSpans().get(spanIndex);
		span.getPage(spanPageIndex);
		
		Page interstitialPage = issue.addDummyInterstitial();

		interstitialLeftRightSpan.clear();
		interstitialLeftRightSpan.add(interstitialPage);
		
		interstitialCenterSpan.clear();
		// The inserts below go into this separate span object, leaving the issue's own span
		// unchanged.
		interstitialCenterSpan.addAll(issue.getSpans().get(spanIndex));
		
		if (span.size() > 1) {
			if (spanPageIndex == 0){
				interstitialCenterSpanVerticalIndex[0] = Integer.MAX_VALUE;
				interstitialCenterSpanVerticalIndex[1] = spanPageIndex + 1;
				interstitialCenterSpan.add(interstitialCenterSpanVerticalIndex[1], interstitialPage);
			} else if (spanPageIndex < span.size() - 1){
				interstitialCenterSpanVerticalIndex[0] = spanPageIndex;
				interstitialCenterSpanVerticalIndex[1] = spanPageIndex + 2;
				interstitialCenterSpan.add(interstitialCenterSpanVerticalIndex[0], interstitialPage);
				interstitialCenterSpan.add(interstitialCenterSpanVerticalIndex[1], interstitialPage);
			} else {
				interstitialCenterSpanVerticalIndex[0] = spanPageIndex;
				interstitialCenterSpanVerticalIndex[1] = Integer.MAX_VALUE;
				interstitialCenterSpan.add(interstitialCenterSpanVerticalIndex[0], interstitialPage);
			}
		} else {
			interstitialCenterSpanVerticalIndex[0] = Integer.MAX_VALUE;
			interstitialCenterSpanVerticalIndex[1] = Integer.MAX_VALUE;
		}
		
		interstitialCenterSpanIndex = spanIndex;
		
		leftInterstitialAddToPhysicalCount = 0;
		rightInterstitialAddToPhysicalCount = 0;
		
		// A left dummy takes physical index spanIndex, pushing the center to spanIndex+1. For
		// example, spanIndex 2 of 5 spans gives left dummy 2, center 3, right dummy 4 and seven
		// physical spans in all.
		if (spanIndex != 0) {
			leftInterstitialAddToPhysicalCount = 1;
			interstitialCenterSpanIndex++;
		}
		if (spanIndex != issue.getSpans().size() - 1) {
			rightInterstitialAddToPhysicalCount = 1;
		}
	}
	
	/**
	 * Dropping the left dummy moves the center back to its logical index, so later mapping treats
	 * it like any other span.
	 */
	private void removeHorizontalInterstitials() {
		if (leftInterstitialAddToPhysicalCount == 1) {
			leftInterstitialAddToPhysicalCount = 0;
			interstitialCenterSpanIndex--;
		}
	
		rightInterstitialAddToPhysicalCount = 0;
	}
	
	private void removeVerticalInterstitials() {
		interstitialCenterSpan.clear();
		interstitialCenterSpan.addAll(issue.getSpans().get(getLogicalHorizontalIndex(interstitialCenterSpanIndex)));
		
		interstitialCenterSpanVerticalIndex[0] = Integer.MAX_VALUE;
		interstitialCenterSpanVerticalIndex[1] = Integer.MAX_VALUE;
	}
	
	public PhysicalIssue(Issue issue, int initialSpanIndex, boolean isSinglePageViewMode){
		this.isSinglePageViewMode = isSinglePageViewMode;
		
		this.issue = issue;
		
		interstitialService = ExternalLibServiceHandler.INSTANCE.getLibServiceOfType(InterstitialService.class);
		
		if (issue.isValidInterstitial()) {
	        if (issue.isFrequencyBased())
	        {
				interstitialFinalCountdown	= issue.getFrequency();
				interstitialCountdown		= issue.getFrequency();
	        } else {
	        	// Without frequency, the countdown starts at -1 and only decreases, so it never
	        	// reaches the zero that swipeTo waits for.
	        	interstitialCountdown = interstitialFinalCountdown = -1;
	        	index = 0;
	        }
		}
		
		// One remembered row per logical span, each starting at the top page.
		for (int i = 0; i < issue.getSpans().size(); i++){
			lastValidIndexInSpans.add(0);
		}
	}
	
	/**
	 * Result of a navigation: the logical position reached, which is null on an interstitial, and
	 * whether the physical span layout may have changed.
	 */
	public class Change {
		public Coordinates logicalCoordinates;
		public boolean physicalUpdate;
		
		public Change(Coordinates logicalCoordinates, boolean physicalUpdate) {
			this.logicalCoordinates = logicalCoordinates;
			this.physicalUpdate = physicalUpdate;
		}
	}

	private int getPhysicalHorizontalIndex(int logicalHorizontalIndex) {
	
		if (logicalHorizontalIndex == interstitialCenterSpanIndex - leftInterstitialAddToPhysicalCount)
			return logicalHorizontalIndex + leftInterstitialAddToPhysicalCount;
		
		if (logicalHorizontalIndex > interstitialCenterSpanIndex - rightInterstitialAddToPhysicalCount)
			return logicalHorizontalIndex + leftInterstitialAddToPhysicalCount + rightInterstitialAddToPhysicalCount;
		
		return logicalHorizontalIndex;	
	}
	
	public Issue getIssue() {
		return issue;
	}
	
	/**
	 * A middle span whose first page is an ordinary single page is paired with the next span and
	 * counted once. Six such spans count as 0, 1+2, 3+4 and 5, giving 4.
	 */
	private int getSpanSizeForLandscapeReplica() {
		int spanCount = 0;
		
		for(int i = 0; i < issue.getSpans().size(); i++){
			PageSpan span = issue.getSpans().get(i);
			Page page = span.getPage(0);
			boolean isFirst = (i == 0);
			boolean isLast = (i == issue.getSpans().size() - 1);
			if (!isFirst && !isLast && !page.isSpread() && !page.getPresentAsSingle() && !issue.isInterstitialPage(page.getIndex())) {
				i++;
			}
			spanCount++;
		}
		return spanCount;
	}
	
	public boolean interstitialsInjected(){
		return leftInterstitialAddToPhysicalCount == 1 || rightInterstitialAddToPhysicalCount == 1;
	}
	
	public boolean isInterstitialLeftOrRightSpan(int spanIndex) {
		return (spanIndex == interstitialCenterSpanIndex-1 && leftInterstitialAddToPhysicalCount == 1) || (spanIndex == interstitialCenterSpanIndex+1 && rightInterstitialAddToPhysicalCount == 1);
	}
	
	public boolean isSinglePageViewMode() {
		return isSinglePageViewMode;
	}
	
	public boolean isStaticPositionInterstitial() {
		int[] staticPositionForInterstitial = issue.getStaticPositionForInterstitial();
		
		return (staticPositionForInterstitial != null && staticPositionForInterstitial.length > 0);
	}
	
	/**
	 * Injection in swipeTo needs this to be true: the service exists and supplies a view.
	 */
	public boolean isValidView(){
		return (interstitialService != null && interstitialService.provideInterstitialView() != null);
	}
	
	public Change jumpTo(int spanIndex, int spanPageIndex, boolean spanView) {
		Coordinates coordinates = setCurrentPage(spanIndex, spanPageIndex, spanView);
		return new Change(coordinates, false);
	}
	
	/**
	 * Landing on the interstitial returns null and leaves the issue's current page and
	 * lastValidIndexInSpans unchanged. swipeTo reads that null as the interstitial being viewed.
	 */
	private Coordinates setCurrentPage(int spanIndex, int spanPageIndex, boolean spanView) {
		Page page = getPhysicalSpan(spanIndex).getPage(spanPageIndex);
		if (page.isDummy() && issue.isInterstitialPage(page)) {
			mInterstitialPage = page;
			return null;
		}
		
		mInterstitialPage = null;
		
		issue.setCurrentPage(page);
		
		Coordinates coordinates = getLogicalCoordinates(spanIndex, spanPageIndex);
		
		// Stores the row per logical span so getLastValidIndexInPhysicalSpan can restore it on
		// return.
		lastValidIndexInSpans.set(coordinates.horizontal, coordinates.vertical);
		
		return coordinates;
	}
	
	public void setSinglePageViewMode(boolean isSinglePageViewMode) {
		this.isSinglePageViewMode = isSinglePageViewMode;
	}
	
	/**
	 * With frequency 3, the third swipe to a real page brings the countdown to 0, injects around
	 * that page and resets it to 3. While interstitials are present, the next real-page swipe
	 * removes them instead. Landing on the interstitial marks it viewed and restarts the
	 * countdown.
	 */
	public Change swipeTo(int physicalHorizontalIndex, int physicalVerticalIndex, Axis axis, boolean spanView) {

		Coordinates logicalCoordinates = setCurrentPage(physicalHorizontalIndex, physicalVerticalIndex, spanView);
		
		boolean physicalUpdate = true;
		
		if (logicalCoordinates != null) {
			interstitialCountdown--;
			if(interstitialsState == InterstitialsState.NO_INTERSTITIALS) {
				if (issue.isFrequencyBased() && issue.getFrequency() != -1 && interstitialCountdown == 0) {
					if (issue.isValidInterstitial() && issue.isFrequencyBased() && this.isValidView()) {
						injectInterstitials(logicalCoordinates.horizontal, logicalCoordinates.vertical);
						interstitialsState = InterstitialsState.UNVIEWED_INTERSTITIALS;
					}
					// The countdown resets even when no view was available, so the next attempt
					// waits a full period.
					interstitialCountdown = issue.isFrequencyBased() ? issue.getFrequency() : -1;
				} else {
					physicalUpdate = false;
				}
			} else {
				// Both removals run before the state returns to NO_INTERSTITIALS, after which
				// getPhysicalSpan serves logical spans again.
				removeHorizontalInterstitials();
				removeVerticalInterstitials();
				issue.moveBackCurrentInterstitial();
				interstitialsState = InterstitialsState.NO_INTERSTITIALS;
			}
		} else {
			if(axis == Axis.vertical) {
				// A vertical swipe reached the interstitial inside the center span, so the side
				// dummies are removed. After a horizontal swipe they stay, and no layout change is
				// reported.
				removeHorizontalInterstitials();
			} else {
				physicalUpdate = false;
			}
			interstitialCountdown = issue.isFrequencyBased() ? issue.getFrequency() : -1;
			interstitialsState = InterstitialsState.VIEWED_INTERSTITIAL;
		}
		
		return new Change(logicalCoordinates, physicalUpdate);
	}
	
	public Page getInterstitialPage() {
		return mInterstitialPage;
	}
	
	/**
	 * Returns null unless the interstitial has been viewed. With center 3 and both dummies,
	 * physical 2 gives 2 and physical 4 gives 3. When vertical slots exist, the horizontal result
	 * is replaced by interstitialCenterSpanIndex, or by the physical index when that is left of
	 * the center.
	 */
	public Coordinates getInterstitialsCoordinate(int physicalHorizontalIndex, int physicalVerticalIndex) {
		if(interstitialsState == InterstitialsState.VIEWED_INTERSTITIAL) { 
			int logicalhorizontalIndex	= -1;
			int logicalVerticalIndex	= 0;
			
			if(interstitialCenterSpanIndex == 0){
				logicalhorizontalIndex = physicalHorizontalIndex;
			}else if(physicalHorizontalIndex == interstitialCenterSpanIndex-1 && leftInterstitialAddToPhysicalCount == 1){
				logicalhorizontalIndex = physicalHorizontalIndex;
			}else if(physicalHorizontalIndex == interstitialCenterSpanIndex+1 && rightInterstitialAddToPhysicalCount == 1){
				logicalhorizontalIndex = physicalHorizontalIndex - 1;
			}	
			
			if(interstitialCenterSpanVerticalIndex[0] != Integer.MAX_VALUE || interstitialCenterSpanVerticalIndex[1] != Integer.MAX_VALUE) {
				// With slots {1,3}, physical row 3 becomes 2 and row 1 stays 1.
				if(interstitialCenterSpanVerticalIndex[0] != Integer.MAX_VALUE && interstitialCenterSpanVerticalIndex[1] != Integer.MAX_VALUE && interstitialCenterSpanVerticalIndex[1] == physicalVerticalIndex) {
					physicalVerticalIndex--;
				}
				
				if(physicalHorizontalIndex >= interstitialCenterSpanIndex) {
					logicalhorizontalIndex = interstitialCenterSpanIndex;
				} else {
					logicalhorizontalIndex = physicalHorizontalIndex;
				}		
				logicalVerticalIndex = physicalVerticalIndex;
			}
			
		
			return new Coordinates(logicalhorizontalIndex, logicalVerticalIndex);
		}
		else {
			return null;
		}
	}
	
	public int getLastValidIndexInPhysicalSpan(int physicalHorizontalIndex) {
		// Side dummies hold one page, so their row is 0.
		if (isInterstitialLeftOrRightSpan(physicalHorizontalIndex))
			return 0;
		
		int horizontalIndex = getLogicalHorizontalIndex(physicalHorizontalIndex);
		return lastValidIndexInSpans.get(horizontalIndex);
	}
	
	/**
	 * With center 3, both dummies and five logical spans, physical 0 to 6 map to 0,1,2,2,2,3,4.
	 * Dummy indices also map to a logical span, so callers that need the dummies test
	 * isInterstitialLeftOrRightSpan first.
	 */
	public int getLogicalHorizontalIndex(int physicalHorizontalIndex) {
		if (physicalHorizontalIndex <= interstitialCenterSpanIndex) {
			if(physicalHorizontalIndex == interstitialCenterSpanIndex)
				return physicalHorizontalIndex - leftInterstitialAddToPhysicalCount;
			else
				return physicalHorizontalIndex;
		} else {
			return physicalHorizontalIndex - leftInterstitialAddToPhysicalCount - rightInterstitialAddToPhysicalCount;
		}
	}
	
	private Coordinates getLogicalCoordinates(int physicalHorizontalIndex, int physicalVerticalIndex) {
		int logicalHorizontalIndex = getLogicalHorizontalIndex(physicalHorizontalIndex);
		
		int logicalVerticalIndex = physicalVerticalIndex;
		// Each inserted interstitial at or above a row pushes the real page down by one. With
		// slots {1,3}, row 2 (B) gives 1 and row 4 (C) gives 2.
		if (interstitialsState != InterstitialsState.NO_INTERSTITIALS) {
			if (physicalHorizontalIndex == interstitialCenterSpanIndex && physicalVerticalIndex >= interstitialCenterSpanVerticalIndex[0]) {
				logicalVerticalIndex--;
			}
			if (physicalHorizontalIndex == interstitialCenterSpanIndex && physicalVerticalIndex >= interstitialCenterSpanVerticalIndex[1]) {
				logicalVerticalIndex--;
			}
		}
		
		return new Coordinates(logicalHorizontalIndex, logicalVerticalIndex);
	}
	
	public Coordinates getPhysicalCoordinatesForPageIndex(int pageViewIndex, boolean spanView) {
		// Linear scan in which the first physical span whose getIndex is not -1 wins. The second
		// coordinate is the row inside that span.
		for (int i = 0; i < getTotalPhysicalSpanCount(); i++) {
			PageSpan span = getPhysicalSpan(i);
			int horizontalIndex = span.getIndex(pageViewIndex);
			if (horizontalIndex != -1) {
				return new Coordinates(i, horizontalIndex);
			}
		}
		
		throw new IllegalArgumentException("Page with spanIndex " + pageViewIndex + " did not appear in any span");
	}
	
	public Page getPhysicalPage(int physicalHorizontalIndex, int physicalVerticalIndex) {
		return getPhysicalSpan(physicalHorizontalIndex).getPage(physicalVerticalIndex);
	}
	
	public PageSpan getPhysicalSpan(int physicalHorizontalIndex) {
		// Dummy and center spans are served only while interstitials are present for a valid
		// frequency-based issue. Otherwise the index is mapped to a logical span.
		if(issue.isValidInterstitial() && issue.isFrequencyBased() && interstitialsState != InterstitialsState.NO_INTERSTITIALS) {
			if (isInterstitialLeftOrRightSpan(physicalHorizontalIndex)) {
				return interstitialLeftRightSpan;
			}
			
			if (physicalHorizontalIndex == interstitialCenterSpanIndex) {
				return interstitialCenterSpan;
			}
		}
		
		int horizontalIndex = getLogicalHorizontalIndex(physicalHorizontalIndex);
		return issue.getSpans().get(horizontalIndex);
	}
	
	public int getPhysicalSpanCount(boolean isPortrait) {
		// Digital and portrait layouts show one physical span per logical span, while landscape
		// replica pairs spans. The dummy counts are added in every case.
		if (issue.isDigital()) {
			return issue.getSpans().size() + leftInterstitialAddToPhysicalCount + rightInterstitialAddToPhysicalCount;
		}

		if (isPortrait) {
			return issue.getSpans().size() + leftInterstitialAddToPhysicalCount + rightInterstitialAddToPhysicalCount;
		} else {
			return getSpanSizeForLandscapeReplica() + leftInterstitialAddToPhysicalCount + rightInterstitialAddToPhysicalCount;
		}
	}
	
	public int getPhysicalSpanHeight(int physicalHorizontalIndex) {			
		int spanSize = getPhysicalSpan(physicalHorizontalIndex).size();
		
		return spanSize;
	}
	
	public int getSpanIndex(int physicalHorizontalIndex) {
		// get physical id for the added span
		int spanIndex;
		// Dummy spans get ids just past the logical range, size() and size()+1 (5 and 6 for five
		// spans), so they never collide with a logical index.
		if (physicalHorizontalIndex == interstitialCenterSpanIndex-1 && leftInterstitialAddToPhysicalCount == 1) {
			spanIndex = issue.getSpans().size();
		}else if (physicalHorizontalIndex == interstitialCenterSpanIndex+1 && rightInterstitialAddToPhysicalCount == 1) {
			spanIndex = issue.getSpans().size() + 1;
		}else {
			spanIndex = getLogicalHorizontalIndex(physicalHorizontalIndex);
		}
		
		return spanIndex;
	}
	
	public int getTotalPhysicalSpanCount() {
		return issue.getSpans().size() + leftInterstitialAddToPhysicalCount + rightInterstitialAddToPhysicalCount;
	}
	
	public int getIndexInPhysicalSpan(int spanIndex,
			int pageIndex) {
			
			// For the interstitial page in the center span, -2 means it sits in vertical slots,
			// and -1 means the center span holds no copy of it.
			if(spanIndex == interstitialCenterSpanIndex && issue.isInterstitialPage(pageIndex)) {
				if(interstitialCenterSpanVerticalIndex[0] != Integer.MAX_VALUE || interstitialCenterSpanVerticalIndex[1] != Integer.MAX_VALUE) {
					return -2;
				}
				
				return -1;
			}
			
			PageSpan physicalSpan = getPhysicalSpan(spanIndex);
			
			return physicalSpan.getIndex(pageIndex);		
		}
	
	
}
