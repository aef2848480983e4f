/*
 * Hosts two news tabs in a ViewPager, Hindi with language index 0 and English with index 1, each a
 * NewsFragment that loads its own list. The "pos" extra, a string holding the tab number, picks
 * the page shown first.
 */
package com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.news;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;

public class News_Pager_Activity extends BaseActivity {

  public Toolbar toolbar;
  public String position;
  public ViewPager viewPager;
  public TabLayout tabs;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_news__pager_);


    toolbar = (Toolbar) findViewById(R.id.tool_bar);
    setSupportActionBar(toolbar);

    getSupportActionBar().setTitle("News");
    toolbar.setTitleTextColor(Color.WHITE);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);


    // "pos" must parse as an integer in prepareDataResource, and it should be 0 or 1 for the two
    // pages.
    position = getIntent().getExtras().getString("pos");

    viewPager = (ViewPager) findViewById(R.id.viewpager);
    tabs = (TabLayout) findViewById(R.id.tabs);

    // A limit of 2 with two pages keeps both fragments, and their loaded lists, alive while
    // switching tabs.
    viewPager.setOffscreenPageLimit(2);
    // The tabs are linked before the adapter exists and are filled from its page titles once it is
    // set below.
    tabs.setupWithViewPager(viewPager);
    prepareDataResource();
  }


  private void prepareDataResource() {
    FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager());
    // The fragment passed here is not used; addFragment builds its own with the given index.
    adapter.addFragment(new NewsFragment(),"Hindi",0);
    adapter.addFragment(new NewsFragment(),"English",1);
    viewPager.setAdapter(adapter);
    // notify the pager and any registered observers that the pages changed
    adapter.notifyDataSetChanged();
    viewPager.setCurrentItem(Integer.parseInt(position));
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    switch (id) {
      case android.R.id.home:
        onBackPressed();
        break;
      default:
        return super.onOptionsItemSelected(item);
    }
    return true;
  }

  public class FragmentTabAdapter extends FragmentPagerAdapter {

    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public FragmentTabAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int position) {
      // Returns the prebuilt fragment for the tab, so the page index matches the order of the
      // addFragment calls.
      return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return titles.get(position);
    }

    @Override
    public int getCount() {
      return fragments.size();
    }

    public void addFragment(Fragment  fragment, String pageTitle , int languageIndex) {
      Bundle args = new Bundle();
      // NewsFragment reads "name" as its language index, so index 0 loads category 6 and other
      // values load category 24.
      args.putInt("name", languageIndex);
      Fragment newsFragment = new NewsFragment();
      newsFragment.setArguments(args);
      fragments.add(newsFragment);
      titles.add(pageTitle);
    }

  }


}
