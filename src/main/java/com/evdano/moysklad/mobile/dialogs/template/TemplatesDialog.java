/*
 * Shows a list of print templates and hands the tapped row's position back to a listener.
 * newInstance stores a copy of the list in the arguments, and onCreate reads it back. onAttach
 * picks the parent fragment or the activity as the listener. onViewCreated binds the list to a
 * TemplatesAdapter whose click reports the position and then dismisses. The listener is cleared in
 * onDetach, so a click after detaching only dismisses.
 */
package com.evdano.moysklad.mobile.dialogs.template;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.domain.model.documents.Template;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the print templates and reports the tapped position to the fragment that showed it.
 */
public class TemplatesDialog extends DialogFragment {

    /**
     * Bundle key shared by newInstance and onCreate.
     */
    private static final String ARG_TEMPLATES = "templates";

    /**
     * Starts empty, so the list shows no rows when the arguments are missing or hold no list.
     */
    private List<Template> mTemplates = new ArrayList<>();

    private OnTemplateChooserListener mListener;

    public interface OnTemplateChooserListener {
        void onTemplateClicked(int pos);
    }

    public static TemplatesDialog newInstance(List<Template> templates) {
        TemplatesDialog dialog = new TemplatesDialog();
        Bundle args = new Bundle();
        // Copied into an ArrayList, so any list implementation can be passed.
        args.putSerializable(ARG_TEMPLATES, new ArrayList<>(templates));
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Shown through the child fragment manager, so the listener is the parent fragment; the
        // host activity is tried otherwise.
        if (getParentFragment() instanceof OnTemplateChooserListener) {
            mListener = (OnTemplateChooserListener) getParentFragment();
        } else if (context instanceof OnTemplateChooserListener) {
            mListener = (OnTemplateChooserListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach so the dialog holds no reference to the fragment or activity after
        // leaving it.
        mListener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            final Serializable templates = getArguments().getSerializable(ARG_TEMPLATES);
            // A missing value fails the instanceof check and leaves the empty list in place.
            if (templates instanceof List) {
                mTemplates = (List<Template>) templates;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container; the fragment machinery adds the view itself.
        return inflater.inflate(R.layout.dialog_templates, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new TemplatesAdapter(mTemplates, position -> {
            if (mListener != null) {
                mListener.onTemplateClicked(position);
            }
            // Dismisses after every tap, whether or not a listener received it.
            dismiss();
        }));
    }
}
