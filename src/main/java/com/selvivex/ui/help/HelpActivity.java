/*
 * Shows the help screen: it binds activity_help to its view model, uses the bound toolbar as the
 * action bar with a back arrow, and sets up the RecyclerView as a list with dividers.
 * errorLoadingHelp, from the HelpMvvm.View contract, reports failures as a long snackbar.
 */
package com.selvivex.ui.help;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.selvivex.R;
import com.selvivex.databinding.ActivityHelpBinding;
import com.selvivex.ui.base.BaseActivity;

import androidx.recyclerview.widget.DividerItemDecoration;

public class HelpActivity extends BaseActivity<ActivityHelpBinding, HelpMvvm.ViewModel> implements HelpMvvm.View {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before the layout is bound so that what the component supplies exists
        // when binding happens.
        activityComponent().inject(this);

        setAndBindContentView(savedInstanceState, R.layout.activity_help);
        setSupportActionBar(getBinding().toolbar);
        // getSupportActionBar() returns the toolbar set just above; taps on its up arrow reach
        // onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Takes its direction from the layout manager so dividers fall between rows in the list's
        // own direction.
        final DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, linearLayoutManager.getOrientation());
        getBinding().recyclerview.setLayoutManager(linearLayoutManager);
        getBinding().recyclerview.addItemDecoration(dividerItemDecoration);
    }

    @Override
    public void errorLoadingHelp() {
        Snackbar.make(findViewById(android.R.id.content), getString(R.string.error_loading_help), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
