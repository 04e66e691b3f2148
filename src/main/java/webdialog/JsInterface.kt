package webdialog

/**
 * The handler a WebDialogFragment hands to its WebView (configureWebView) to talk with the dialog;
 * subclasses bring the members their pages call.
 */
interface JsInterface
