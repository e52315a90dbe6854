package function.enums;

/**
 * Page, tab, content-type, request and event codes. value is the number sent to the server or
 * to a screen, code the string the server uses for content and filter types; getType gives each
 * constant a distinct list view type.
 */
public enum PageType {
    // culture columns (value = column id)
    人文(1), 旅游(2), 财经(3), 实事(4), 生活(5),
    文旅号精选栏目id(6),
    文旅号主页_精选, 文旅号_精选,
    // content types (value = detail page type)
    文旅号详情(1, "WLH"), 专题详情(2, "ZT"), 人物访谈详情(3, "RW"), 观点访谈(4, "GD"),
    快讯(0, "KX"), 新闻类型_单图(0, "DT"), 新闻类型_多图(0, "DUOT"), 新闻类型_无图(0, "WT"),
    新闻类型_视频(0, "SP"), 新闻类型_小图广告(0, "XTGG"), 新闻类型_大图广告(0, "DTGG"),
    // SMS code purposes, report types, upload types
    改密(1), 换绑(2), 登录(3),
    稿件举报(1, "1"), 景区投诉(2, "2"),
    上传文件_图片(1),
    // note filters, the mine tab's list pages
    我的留言_留言_全部(0, ""), 我的留言_留言_未回复(0, "0"), 我的留言_留言_已回复(0, "1"),
    我的留言_互动_全部, 我的留言_互动_回复我的, 我的留言_互动_点赞, 我的关注,
    // tabs (value = the news column each asks for)
    观看(7), 观察(8), 观点(9),
    搜索_综合(0, ""), 搜索_新闻(0, "DT"), 搜索_文旅号(0, "WLH"), 搜索_视频(0, "SP"), 搜索_专题(0, "ZT"),
    // events
    登录成功_刷新文旅号, 刷新直播品论列表, 关掉提交反馈页面, 新闻轮播图手势切换, 首页table切换,
    刷新频道, 开始动画, 关闭搜索页面, 刷新搜索结果页面, 刷新历史搜索;

    private final int value;
    private final String code;

    PageType() {
        this(0, null);
    }

    PageType(int value) {
        this(value, null);
    }

    PageType(int value, String code) {
        this.value = value;
        this.code = code;
    }

    public int getValue() {
        return value;
    }

    /**
     * The column id of a culture column.
     */
    public int getId() {
        return value;
    }

    public String getCode() {
        return code;
    }

    /**
     * The list view type of this content type (never 0, which lists keep for "other").
     */
    public int getType() {
        return ordinal() + 1;
    }
}
