/*
 * Gives every bindable name one int id so binding code can refer to a property by number; the
 * named ids run from 1 to 89 without a gap, one per name, and _all sits outside that run at 0.
 */
package com.selvivex;

/**
 * Ids of the bindable properties and layout variables: 0 stands for all properties, the others
 * follow the names in sorted order.
 */
public class BR {
  /**
   * Stays at 0 whatever the sort gives, so it never collides with a named id.
   */
  public static final int _all = 0;

  /**
   * First id after the reserved 0; a new name that sorts earlier would move this and every later
   * value up by one, so callers should use the constant, not the number.
   */
  public static final int adapter = 1;

  public static final int agb = 2;

  public static final int backgroundColor = 3;

  public static final int badge = 4;

  public static final int badgeColor = 5;

  public static final int badgeColorDark = 6;

  public static final int bottomNavVisible = 7;

  public static final int buttonEnabled = 8;

  public static final int buttonText = 9;

  public static final int buying = 10;

  public static final int clickableSection = 11;

  public static final int clickedFollowTopics = 12;

  public static final int color = 13;

  public static final int data = 14;

  public static final int description = 15;

  public static final int eMail = 16;

  public static final int eMailError = 17;

  /**
   * Distinct from eMail (16): the sort is case-sensitive, so uppercase M comes before lowercase m
   * and the order is eMail, eMailError, email.
   */
  public static final int email = 18;

  public static final int emptyRegionData = 19;

  public static final int error = 20;

  public static final int errorLoadingArticle = 21;

  public static final int errorLoadingComments = 22;

  public static final int errorLoadingHeadlines = 23;

  public static final int errorLoadingRegionData = 24;

  public static final int errorLoadingWeather = 25;

  public static final int favoriteIcon = 26;

  public static final int finishedSorting = 27;

  public static final int firstName = 28;

  public static final int firstNameError = 29;

  public static final int handler = 30;

  public static final int hasDescriptionText = 31;

  public static final int hasInternet = 32;

  public static final int headlineText = 33;

  public static final int icon = 34;

  public static final int iconVisibility = 35;

  public static final int imageUrl = 36;

  public static final int isLoading = 37;

  /**
   * isMoreLoadingVisible (38) and moreLoadingVisible (51) are separate ids, sorted far apart by
   * their first letters.
   */
  public static final int isMoreLoadingVisible = 38;

  public static final int isVisible = 39;

  public static final int kicker = 40;

  public static final int lastName = 41;

  public static final int lastNameError = 42;

  public static final int lead = 43;

  public static final int loaded = 44;

  public static final int loading = 45;

  public static final int loadingHeadlines = 46;

  public static final int loadingRegionData = 47;

  public static final int loadingWeather = 48;

  public static final int message = 49;

  public static final int messageError = 50;

  public static final int moreLoadingVisible = 51;

  public static final int newsletter = 52;

  public static final int noCommentsFound = 53;

  public static final int noInterestsSelected = 54;

  public static final int password = 55;

  public static final int passwordCheck = 56;

  public static final int passwordCheckError = 57;

  public static final int passwordError = 58;

  public static final int player = 59;

  public static final int progress = 60;

  public static final int reason = 61;

  public static final int regionSelected = 62;

  public static final int sendAnonymous = 63;

  public static final int showComments = 64;

  public static final int showDescriptionOverlay = 65;

  public static final int showEmptyView = 66;

  public static final int showIndicator = 67;

  public static final int showMoreRepliesButton = 68;

  public static final int showSelectedWeather = 69;

  public static final int source = 70;

  public static final int startButtonText = 71;

  public static final int startPoster = 72;

  public static final int startPosterVisibility = 73;

  public static final int subject = 74;

  public static final int subjectError = 75;

  public static final int textColor = 76;

  public static final int thumbedDown = 77;

  public static final int thumbedUp = 78;

  public static final int title = 79;

  public static final int titleError = 80;

  public static final int toolbarTitle = 81;

  public static final int userName = 82;

  public static final int userNameError = 83;

  /**
   * Same case rule as email: userName (82) and userNameError (83) come before username (84)
   * because N sorts before n.
   */
  public static final int username = 84;

  public static final int vm = 85;

  public static final int weatherIcon = 86;

  public static final int weatherIconVisibility = 87;

  public static final int weatherText = 88;

  /**
   * Last and highest id, 89, which equals the number of named ids because they start at 1 with no
   * gap.
   */
  public static final int webPageLoading = 89;
}
