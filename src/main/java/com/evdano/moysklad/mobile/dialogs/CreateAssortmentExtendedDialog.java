/*
 * Shows a bottom sheet that lists EntityType values and reports the one the user taps. newInstance
 * puts the list into the fragment arguments, and onCreate reads it back into mTypes. onCreateView
 * finds the RecyclerView, and onViewCreated gives it an adapter. A tap first calls the selection
 * listener with the chosen type and then dismisses the sheet. An optional cancel listener is told
 * when the sheet is cancelled instead.
 */
package com.evdano.moysklad.mobile.dialogs;

import android.content.DialogInterface;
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

public class CreateAssortmentExtendedDialog extends BottomSheetDialogFragment {

    private static final String ARG_TYPE_LIST = "types";
    private RecyclerView mRecyclerView;
    /**
     * Set only in onCreate; it stays null if the arguments hold no List.
     */
    private List<EntityType> mTypes;
    /**
     * Unlike the types, both listeners live only in fields and not in the arguments, which is why
     * each use is null-checked.
     */
    private DialogInterface.OnCancelListener mOnCancelListener = null;

    private OnNewAssortmentCreateListener mListener;

    public interface OnNewAssortmentCreateListener {
        void selected(EntityType type);
    }

    public CreateAssortmentExtendedDialog() {
    }

    private void setListener(OnNewAssortmentCreateListener listener) {
        mListener = listener;
    }

    private void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        mOnCancelListener = listener;
    }

    public static CreateAssortmentExtendedDialog newInstance(List<EntityType> types, OnNewAssortmentCreateListener listener) {
        CreateAssortmentExtendedDialog fragment = new CreateAssortmentExtendedDialog();

        Bundle args = new Bundle();
        // The cast throws ClassCastException if the given List implementation is not Serializable.
        args.putSerializable(ARG_TYPE_LIST, (Serializable) types);
        fragment.setArguments(args);
        fragment.setListener(listener);

        return fragment;
    }

    public static CreateAssortmentExtendedDialog newInstance(List<EntityType> types,
                                                             DialogInterface.OnCancelListener onCancelListener,
                                                             OnNewAssortmentCreateListener listener) {

        // Reuses the two-argument factory so arguments and the selection listener are set the same
        // way; only the cancel listener is added here.
        CreateAssortmentExtendedDialog fragment = newInstance(types, listener);
        fragment.setOnCancelListener(onCancelListener);

        return fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

        // A selection closes the sheet through dismiss(), not cancel, so this listener does not
        // fire after a tap on an item.
        if (mOnCancelListener != null) {
            mOnCancelListener.onCancel(dialog);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            final Object types = getArguments().getSerializable(ARG_TYPE_LIST);

            // A missing or non-List value leaves mTypes null; the cast is unchecked, so the
            // element type is not verified here.
            if (types instanceof List) {
                mTypes = (List<EntityType>) types;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.dialog_create_assortments, container, false);

        mRecyclerView = view.findViewById(R.id.recyclerView);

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

                    // getDialog() can be null when the fragment is not shown as a dialog, so
                    // dismiss is guarded.
                    if (getDialog() != null) {
                        getDialog().dismiss();
                    }
                });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setAdapter(adapter);
    }

}
