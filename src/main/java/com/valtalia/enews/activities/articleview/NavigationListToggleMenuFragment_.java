/*
 * Adds Android fragment lifecycle wiring to NavigationListToggleMenuFragment. It turns on the
 * options menu during onCreate, inflates the navigationlisttoggle menu resource, and sends taps on
 * the navigationListToggle item to the parent's navigationListToggleSelected. Between onCreateView
 * and onDestroyView it keeps the fragment's root view for id lookups. It also keeps a class-keyed
 * bean map and a builder that creates the fragment with the builder's argument bundle attached.
 */
package com.valtalia.enews.activities.articleview;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.FragmentBuilder;

import app.resources.LayoutIds;
import app.resources.MenuIds;
import app.resources.ViewIds;

public final class NavigationListToggleMenuFragment_
  extends NavigationListToggleMenuFragment
  implements HasViews
{
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private View contentView_;
  private final Map<Class<?>, Object> beans_ = new HashMap();
  
  public static NavigationListToggleMenuFragment_.FragmentBuilder_ builder()
  {
    return new NavigationListToggleMenuFragment_.FragmentBuilder_();
  }
  
  public <T> T getBean(Class<T> type)
  {
    return (T)beans_.get(type);
  }
  
  private void init_(Bundle savedInstanceState)
  {
    setHasOptionsMenu(true);
  }
  
  public <T extends View> T internalFindViewById(int id)
  {
    if (contentView_ == null) {
      return null;
    }
    return contentView_.findViewById(id);
  }
  
  public void onCreate(Bundle savedInstanceState)
  {
    // Makes this fragment's notifier the current one while init_ and the base onCreate run, then
    // puts the previous one back, so listeners registered during creation attach here.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }
  
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
  {
    inflater.inflate(MenuIds.navigationlisttoggle, menu);
    super.onCreateOptionsMenu(menu, inflater);
  }
  
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // When the base class returns no view, the filler layout is inflated unattached (attachToRoot
    // false) because the fragment manager adds the returned view to the container itself.
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      contentView_ = inflater.inflate(LayoutIds.filler, container, false);
    }
    return contentView_;
  }
  
  public void onDestroyView()
  {
    super.onDestroyView();
    // Cleared after the base teardown, so internalFindViewById returns null until the next
    // onCreateView.
    contentView_ = null;
  }
  
  public boolean onOptionsItemSelected(MenuItem item)
  {
    // Only the toggle item is handled here and reported as consumed; every other id goes to the
    // base class.
    if (item.getItemId() == ViewIds.navigationListToggle) {
      navigationListToggleSelected();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
  
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // Listeners are told only after the base onViewCreated, when the view hierarchy exists.
    onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  public <T> void putBean(Class<T> type, T bean)
  {
    beans_.put(type, bean);
  }
  
  public static class FragmentBuilder_
    extends FragmentBuilder<FragmentBuilder_, NavigationListToggleMenuFragment>
  {
    public NavigationListToggleMenuFragment build_()
    {
      NavigationListToggleMenuFragment_ fragment_ = new NavigationListToggleMenuFragment_();
      // args is the argument bundle collected by the builder; build() just delegates to build_().
      fragment_.setArguments(args);
      return fragment_;
    }
    
    public NavigationListToggleMenuFragment build()
    {
      return build_();
    }
  }
}
