package event;

import function.enums.PageType;

/**
 * An event on the bus: a page type and an optional payload.
 */
public class PageEvent {

    private final PageType pageType;
    private final Object data;

    public PageEvent(PageType pageType) {
        this(pageType, null);
    }

    public PageEvent(PageType pageType, Object data) {
        this.pageType = pageType;
        this.data = data;
    }

    public PageType getPageType() {
        return pageType;
    }

    public Object getData() {
        return data;
    }
}
