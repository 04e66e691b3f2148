/*
 * Exposes eleven string resource ids as static final ints. Since nothing is imported, R here is
 * the class of that name in this same package. The five report-dialog texts come first, then the
 * five reasons, then the ad label.
 */
package resources;

/**
 * Each field copies the id of the string resource of the same name from R.
 */
public abstract class StringResources {
    /**
     * Each field name must match an entry in R.string exactly, because the id is taken from that
     * field when this class compiles; a renamed resource breaks the build here rather than at run
     * time.
     */
    public static final int sas_transparencyreport_dialog_cannot_send_report_email = R.string.sas_transparencyreport_dialog_cannot_send_report_email;
    public static final int sas_transparencyreport_dialog_report_button_cancel = R.string.sas_transparencyreport_dialog_report_button_cancel;
    public static final int sas_transparencyreport_dialog_report_button_send = R.string.sas_transparencyreport_dialog_report_button_send;
    public static final int sas_transparencyreport_dialog_report_message = R.string.sas_transparencyreport_dialog_report_message;
    public static final int sas_transparencyreport_dialog_report_title = R.string.sas_transparencyreport_dialog_report_title;
    /**
     * The reason ids are listed in alphabetical order of their names. Any order in which the
     * reasons are shown is decided by the code that reads them.
     */
    public static final int sas_transparencyreport_reason_layout_issue = R.string.sas_transparencyreport_reason_layout_issue;
    public static final int sas_transparencyreport_reason_malicious_ad = R.string.sas_transparencyreport_reason_malicious_ad;
    public static final int sas_transparencyreport_reason_missing_ad = R.string.sas_transparencyreport_reason_missing_ad;
    public static final int sas_transparencyreport_reason_other = R.string.sas_transparencyreport_reason_other;
    public static final int sas_transparencyreport_reason_undesirable_ad = R.string.sas_transparencyreport_reason_undesirable_ad;
    /**
     * Stands apart from the report strings above and keeps its name exactly as R.string spells it.
     */
    public static final int talback_ad = R.string.talback_ad;
}
