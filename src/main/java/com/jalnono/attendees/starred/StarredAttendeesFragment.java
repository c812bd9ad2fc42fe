/*
 * Shows the current event's starred attendees, with a search field in the action bar. The view
 * model factory and router arrive through the constructor, so the fragment must be created through
 * a FragmentFactory such as StarredAttendeesFragmentFactory to be recreated. onCreate gets the
 * view model. onCreateView builds the binding and the adapter using the view model's brand colors,
 * registers observers and calls initialize. onCreateOptionsMenu adds the search view, whose text
 * changes go to the view model. The view model reloads on every resume and whenever fetch is
 * called, for example by the tab host when this page is selected.
 */
package com.jalnono.attendees.starred;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.database.ORMInfo;
import com.jalnono.eccore.database.ORMMenu;
import com.jalnono.eccore.useCases.attendees.BrandColorsData;
import com.jalnono.main.R;
import com.jalnono.main.databinding.FragmentStarredAttendeesBinding;

import java.util.List;

public class StarredAttendeesFragment extends Fragment {
    private FragmentStarredAttendeesBinding dataBinding;
    private StarredAttendeesAdapter adapter;
    private StarredAttendeesViewModel viewModel;
    private final StarredAttendeesViewModelFactory viewModelFactory;
    private final StarredAttendeesRouter router;
    /**
     * Assigned in onCreateOptionsMenu. Row taps collapse it and clear its focus before navigating
     * away.
     */
    private SearchView searchView;

    public StarredAttendeesFragment(
            StarredAttendeesViewModelFactory viewModelFactory,
            StarredAttendeesRouter router
    ) {
        this.viewModelFactory = viewModelFactory;
        this.router = router;
    }

    private void hideActionBarTitle(View view) {
        this.getActionBarTitleView().setVisibility(View.GONE);
    }

    /**
     * Returns false so the SearchView still carries out its default close behaviour after the
     * title reappears.
     */
    private boolean showActionBarTitle() {
        this.getActionBarTitleView().setVisibility(View.VISIBLE);
        return false;
    }

    private void updateAttendees(List list) {
        this.adapter.setAttendees(list);
    }

    /**
     * Walks the whole view tree depth first and recolors every TextView at any depth, including
     * editable text fields, since those extend TextView. Other leaf views are left untouched.
     */
    private void changeSubViewsColor(ViewGroup v, int color) {

        for (int i = 0; i < v.getChildCount(); i++) {
            View child = v.getChildAt(i);
            if (child instanceof ViewGroup) {
                changeSubViewsColor((ViewGroup) child, color);
            }
            else if (child instanceof TextView) {
                TextView tv = (TextView) child;
                tv.setTextColor(color);
            }
        }
    }

    /**
     * Requires the host to be an AppCompatActivity whose support action bar has a custom view
     * containing title_text.
     */
    private View getActionBarTitleView() {
        return ((AppCompatActivity) getActivity()).getSupportActionBar()
                .getCustomView()
                .findViewById(R.id.title_text);
    }

    public static StarredAttendeesFragment newInstance(
            StarredAttendeesViewModelFactory viewModelFactory,
            StarredAttendeesRouter router
    ) {
        return new StarredAttendeesFragment(viewModelFactory, router);
    }

    private void setAdapter() {
        this.dataBinding.starredAttendeesList.setAdapter(this.adapter);
    }

    private void setDataBinding() {
        FragmentStarredAttendeesBinding viewDataBinding = this.dataBinding;
        viewDataBinding.setLifecycleOwner(this);
        viewDataBinding.setViewModel(this.viewModel);
    }

    private void setTitleOnActionBar() {
        View titleView = this.getActionBarTitleView();
        TextView titleTextView = titleView.findViewById(com.jalnono.eccore.R.id.title_text);

        Styles styles = Styles.getInstance();
        String eventId = ORMInfo.getInstance(getContext()).getEventActual();
        int headerTextColor = styles.getBarTintColor(eventId);

        titleTextView.setVisibility(View.VISIBLE);
        titleTextView.setTextColor(headerTextColor);
        titleTextView.setText(ORMMenu.getInstance(getContext()).getItemTitle("attendees"));
        // 0 dp times any density, plus 0.5, truncates to 0, so the left padding is always zero.
        int paddingDp = (int) (0 * getResources().getDisplayMetrics().density + 0.5f);
        titleTextView.setPadding(paddingDp, 0, 0, 0);
    }

    private void setUpNoResultsView() {
        this.dataBinding.noResView.noResultsAccent.setImageDrawableForCurrentEvent(
                this.getResources().getDrawable(R.drawable.ic_bg_no_data_template)
        );
    }

    private void setViewModelBindings() {
        // The observer is bound to the view lifecycle, so it stops when the view is destroyed and
        // a new one is registered each time the view is created.
        this.viewModel.getAttendees().observe(
                this.getViewLifecycleOwner(),
                list -> this.updateAttendees(list)
        );

        this.adapter.setOnClickListener(new StarredAttendeesAdapter.OnClickListener() {
            @Override
            public void onFavouriteClicked(StarredAttendeeData attendee) {
                viewModel.toggleFavourite(attendee);
            }

            @Override
            public void onItemClicked(StarredAttendeeData attendee) {
                // Collapses the search field and clears its focus before the detail screen opens.
                searchView.onActionViewCollapsed();
                searchView.clearFocus();
                router.navigateToAttendeeDetail(getContext(), attendee.getId());
            }
        });
    }

    /**
     * Lets a host such as AttendeesTabFragment trigger a reload from outside the fragment.
     */
    public void fetch() {
        this.viewModel.reload();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu is never invoked for this fragment.
        setHasOptionsMenu(true);
        // Scoped to this fragment, so the same view model survives configuration changes. The
        // factory is only used when no view model exists yet.
        this.viewModel = new ViewModelProvider(
                this,
                this.viewModelFactory
        ).get(StarredAttendeesViewModel.class);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(com.jalnono.eccore.R.menu.main, menu);

        MenuItem menuItemSearch = menu.findItem(R.id.s_action_search);
        menuItemSearch.setVisible(true);

        this.searchView = (SearchView) menuItemSearch.getActionView();

        if (this.searchView == null) {
            return;
        }

        // Uses the current LiveData value directly, so the view model must already hold brand
        // colors when the menu is created. The same applies in onCreateView.
        BrandColorsData brandColors = this.viewModel.getBrandColors().getValue();

        changeSubViewsColor(this.searchView, brandColors.getBarTintColor());

        this.setTitleOnActionBar();

        this.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                // Every text change filters the list through the view model. Submitting adds
                // nothing, and returning false keeps the default handling.
                viewModel.search(query);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        });
        this.searchView.setOnSearchClickListener(view -> hideActionBarTitle(view));
        this.searchView.setOnCloseListener(() -> showActionBarTitle());
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        // The view is inflated against the container without being attached to it; the fragment
        // manager attaches the returned root later.
        this.dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_starred_attendees, container, false);

        BrandColorsData brandColorsData = viewModel.getBrandColors().getValue();

        this.adapter = new StarredAttendeesAdapter(brandColorsData.getPrimaryColor());

        // The order matters. The binding needs the view model set, and the adapter must be
        // attached before its click listener is set. The observer is registered before initialize
        // starts loading.
        this.setDataBinding();
        this.setAdapter();
        this.setUpNoResultsView();
        this.setViewModelBindings();
        this.viewModel.initialize();

        return this.dataBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // destroy is the counterpart of initialize in onCreateView. The binding is cleared because
        // the fragment can outlive its view.
        this.viewModel.destroy();
        this.dataBinding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs on the first resume, right after the initialize call made in onCreateView.
        this.viewModel.reload();
    }
}
