package history;

/**
 * One search-history entry: when and what was searched, and whether the entry is selected.
 */
public class SearchHistoryBean {

    private long time;
    private String keyword;
    private boolean selected;

    public SearchHistoryBean() {
    }

    public SearchHistoryBean(long time, String keyword, boolean selected) {
        this.time = time;
        this.keyword = keyword;
        this.selected = selected;
    }

    public String getKeyword() {
        return keyword;
    }
}
