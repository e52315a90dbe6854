package function.base.fragment;

/**
 * A tab pager page (see BaseTabPagerFragment) for pages with an indicator-style tab bar.
 */
public abstract class BaseMagicIndicatorPagerFragment extends BaseTabPagerFragment {
}
