package issuearchive

/**
 * The e-paper issue archive's store (provided by AppModule).
 */
interface IssueArchiveRepo
