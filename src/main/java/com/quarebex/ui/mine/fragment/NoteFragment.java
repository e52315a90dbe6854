/*
 * A tabbed pager of note lists. It supplies three NoteItemFragment pages, each created with a
 * different PageType, plus matching tab titles and the fragment_interaction layout to
 * BaseMagicIndicatorPagerFragment.
 */
package com.quarebex.ui.mine.fragment;

import androidx.fragment.app.Fragment;

import com.quarebex.R;

import function.base.fragment.BaseMagicIndicatorPagerFragment;
import function.enums.PageType;

import java.util.ArrayList;

public class NoteFragment extends BaseMagicIndicatorPagerFragment {

    public ArrayList<Fragment> fragments = new ArrayList<>();
    public static NoteFragment newInstance() {
        return new NoteFragment();
    }

    @Override
    public ArrayList<Fragment> getFragments() {
        // The order f1, f2, f3 must match the order of getTitles(), because tab i is labelled with
        // title i and shows fragment i.
        NoteItemFragment f1 = NoteItemFragment.newInstance(PageType.我的留言_留言_全部);
        NoteItemFragment f2 = NoteItemFragment.newInstance(PageType.我的留言_留言_未回复);
        NoteItemFragment f3 = NoteItemFragment.newInstance(PageType.我的留言_留言_已回复);

        fragments.add(f1);
        fragments.add(f2);
        fragments.add(f3);
        return fragments;
    }

    @Override
    public String[] getTitles() {
        return new String[]{"全部", "未回复", "已回复"};
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_interaction;
    }
}
