/*
 * Supplies the rows of a terms ListView from a list of Term objects, each row built through the
 * item_terms binding. A row shows the term's purpose, or its message when the purpose is null or
 * empty, and a check image that depends on the accepted flag. refreshAdapter swaps in a new list
 * and redraws, and getView reuses recycled rows through the binding attached to them.
 */
package com.jalnono.terms.platform;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.jalnono.eccore.model.Term;
import com.jalnono.main.R;
import com.jalnono.main.databinding.ItemTermsBinding;

import java.util.ArrayList;

/**
 * One row per term (item_terms): its purpose, with a check mark once it has been accepted.
 */
public class TermsListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Handed to the check image with its drawable on every row.
     */
    private String eventId;
    /**
     * Starts empty, so getCount is 0 until the first refresh.
     */
    private ArrayList<Term> terms = new ArrayList<>();

    public TermsListAdapter(Context context, String eventId) {
        this.context = context;
        this.eventId = eventId;
    }

    public void refreshAdapter(ArrayList<Term> termsList) {
        // A null list becomes an empty one, so getCount and getItem never touch null; a non-null
        // list is kept as given, not copied.
        this.terms = termsList != null ? termsList : new ArrayList<Term>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return terms.size();
    }

    @Override
    public Term getItem(int position) {
        return terms.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a different term after a refresh reorders
        // the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemTermsBinding binding;
        if (convertView == null) {
            // A new row is inflated through ItemTermsBinding, which attaches the binding to its
            // root and lets a recycled row recover it below.
            binding = ItemTermsBinding.inflate(LayoutInflater.from(context), parent, false);
            convertView = binding.getRoot();
        } else {
            binding = DataBindingUtil.getBinding(convertView);
        }

        Term term = getItem(position);
        // For example, purpose "" and message "M" show "M"; purpose "P" shows "P" whatever the
        // message is.
        String text = term.getPurpose() != null && !term.getPurpose().equals("") ? term.getPurpose() : term.getMessage();
        binding.termsText.setText(text);

        // Accepted is kept as the text "true" or "false".
        int check = "true".equals(term.getAccepted()) ? R.drawable.ic_check_selected : R.drawable.ic_check_default;
        binding.termsCheckImage.setImageDrawable(context.getResources().getDrawable(check), eventId);
        return convertView;
    }
}
