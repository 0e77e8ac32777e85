/*
 * Builds each category page as a two-column grid RecyclerView; the subclass supplies only the
 * adapter.
 */
package fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A category page: a grid of the category's clocks, through the adapter the subclass gives.
 */
public abstract class ClockListFragment extends Fragment {

    public abstract RecyclerView.Adapter createAdapter(Context context);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built in code with no attributes; getActivity() serves as the context for the view, the
        // layout manager and the adapter.
        RecyclerView recyclerView = new RecyclerView(getActivity(), null);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(createAdapter(getActivity()));
        return recyclerView;
    }
}
