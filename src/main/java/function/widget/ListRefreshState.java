package function.widget;

/**
 * Paging state of a refresh list.
 */
public enum ListRefreshState {
    /** idle, ready to load the next page */
    LS_INIT,
    /** loading the first page again */
    LS_REFRESH,
    /** loading the next page */
    LS_LOAD_MORE,
    /** the last page came back empty */
    LS_NO_MORE
}
