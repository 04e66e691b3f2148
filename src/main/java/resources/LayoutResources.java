package resources;

/**
 * Each field copies the id of the layout resource of the same name from R.
 */
public abstract class LayoutResources {
    public static final int alert_dialog_transparency_report_item = R.layout.alert_dialog_transparency_report_item;
}
