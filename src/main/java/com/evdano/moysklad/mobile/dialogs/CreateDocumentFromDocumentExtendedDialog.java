/*
 * Deprecated bottom sheet that lists EntityType values and reports the one the user taps. The list
 * travels through the fragment arguments and is read into mTypes in onCreate. onCreateView binds
 * the RecyclerView from R.layout.dialog_create_documents, and onViewCreated attaches an adapter. A
 * tap calls the listener and then dismisses the sheet. It has no cancel callback.
 */
package com.evdano.moysklad.mobile.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.domain.model.EntityType;

import java.io.Serializable;
import java.util.List;

@Deprecated
public class CreateDocumentFromDocumentExtendedDialog extends BottomSheetDialogFragment {

    private static final String ARG_TYPE_LIST = "types";
    private RecyclerView recyclerView;
    private List<EntityType> mTypes;

    /**
     * Kept only in a field, not in the arguments, so every use checks it for null.
     */
    private OnNewDocumentCreateListener mListener;

    public interface OnNewDocumentCreateListener {
        void selected(EntityType type);
    }

    public CreateDocumentFromDocumentExtendedDialog() {
    }

    private void setListener(OnNewDocumentCreateListener listener) {
        mListener = listener;
    }

    public static CreateDocumentFromDocumentExtendedDialog newInstance(List<EntityType> types, OnNewDocumentCreateListener listener) {
        CreateDocumentFromDocumentExtendedDialog fragment = new CreateDocumentFromDocumentExtendedDialog();

        Bundle args = new Bundle();
        // The cast throws ClassCastException when the list implementation is not Serializable.
        args.putSerializable(ARG_TYPE_LIST, (Serializable) types);
        fragment.setArguments(args);
        fragment.setListener(listener);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            final Object types = getArguments().getSerializable(ARG_TYPE_LIST);

            // If the argument is absent or not a List, mTypes stays null and is handed to the
            // adapter as is.
            if (types instanceof List) {
                mTypes = (List<EntityType>) types;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.dialog_create_documents, container, false);

        recyclerView = view.findViewById(R.id.recyclerView);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final EntityTypeListAdapter adapter =
                new EntityTypeListAdapter(mTypes, getContext(), position -> {
                    if (mListener != null) {
                        mListener.selected(mTypes.get(position));
                    }

                    // Guarded because getDialog() returns null when the fragment is not hosted as
                    // a dialog.
                    if (getDialog() != null) {
                        getDialog().dismiss();
                    }
                });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(false);
        recyclerView.setAdapter(adapter);
    }

}
