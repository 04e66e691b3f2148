/*
 * Adds lifecycle wiring to ShowPageViewMenuFragment. onCreate enables the options menu, the
 * showpageview menu resource is inflated into it, and a tap on the showPageView item calls
 * showPageViewSelected. The root view is held in contentView_ from onCreateView until
 * onDestroyView so ids can be looked up. A class-keyed bean map is kept alongside. A nested
 * builder creates this subclass and hands it the builder's arguments.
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

public final class ShowPageViewMenuFragment_
  extends ShowPageViewMenuFragment
  implements HasViews
{
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private View contentView_;
  private final Map<Class<?>, Object> beans_ = new HashMap();
  
  public static ShowPageViewMenuFragment_.FragmentBuilder_ builder()
  {
    return new ShowPageViewMenuFragment_.FragmentBuilder_();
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
    // The notifier is swapped in only for the duration of init_ and the base onCreate, then the
    // earlier notifier is restored, so view listeners registered in that window belong to this
    // fragment.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    
    init_(savedInstanceState);
    // init_ runs first, so the options-menu flag is already set when the base class's onCreate
    // executes.
    super.onCreate(savedInstanceState);
    
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }
  
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
  {
    inflater.inflate(MenuIds.showpageview, menu);
    super.onCreateOptionsMenu(menu, inflater);
  }
  
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    // Falls back to the filler layout when the base class builds no view; it is not attached here,
    // as the fragment manager attaches what this method returns.
    if (contentView_ == null) {
      contentView_ = inflater.inflate(LayoutIds.filler, container, false);
    }
    return contentView_;
  }
  
  public void onDestroyView()
  {
    super.onDestroyView();
    // Reset after the base teardown so later id lookups return null rather than search a destroyed
    // hierarchy.
    contentView_ = null;
  }
  
  public boolean onOptionsItemSelected(MenuItem item)
  {
    // Consumes only the show-page-view item; other items are passed to the base class.
    if (item.getItemId() == ViewIds.showPageView) {
      showPageViewSelected();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
  
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // Fires after the base onViewCreated, once the hierarchy can be searched.
    onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  public <T> void putBean(Class<T> type, T bean)
  {
    beans_.put(type, bean);
  }
  
  public static class FragmentBuilder_
    extends FragmentBuilder<FragmentBuilder_, ShowPageViewMenuFragment>
  {
    public ShowPageViewMenuFragment build_()
    {
      ShowPageViewMenuFragment_ fragment_ = new ShowPageViewMenuFragment_();
      // Copies the builder's collected arguments onto the new fragment before it is returned.
      fragment_.setArguments(args);
      return fragment_;
    }
    
    public ShowPageViewMenuFragment build()
    {
      return build_();
    }
  }
}
