/*
 * Shows a dialog listing contact persons to pick one, by phone or by email, and reports the tapped
 * row to a listener. newInstance puts the contact type and list into the fragment arguments and
 * sets the listener directly on the instance. onCreate reads the arguments back, and
 * onCreateDialog builds an AlertDialog around a RecyclerView fed by the inner adapter. The adapter
 * shows each person's name plus the phone or email chosen by the type, or a single no-contacts row
 * when the list is empty. Tapping a row calls the listener with the dialog, the row position and
 * the type; Cancel only dismisses.
 */
package com.evdano.moysklad.mobile.view.base.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.domain.model.common.ContactPerson;
import com.evdano.moysklad.mobile.view.base.viewholdrs.EmptyHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ContactsSelectDialog extends DialogFragment {

    /**
     * Argument keys for the contact list and the ContactType, written by newInstance and read back
     * in onCreate.
     */
    public static final String ARG_CONTACT_PERSONS = "contact persons";
    public static final String ARG_CONTACT_TYPE = "contact type";

    /**
     * Stays an empty list when the fragment has no arguments; otherwise onCreate replaces it with
     * the list from the arguments.
     */
    private List<ContactPerson> mList = new ArrayList<>();

    private ContactPersonAdapter mAdapter;
    private ContactsSelectDialogListener mListener;
    /**
     * The AlertDialog built in onCreateDialog, passed to the listener with each selection.
     */
    private DialogInterface mDialog;
    private ContactType mContactType;

    public ContactsSelectDialog() {
    }

    /**
     * Only the type and list go into the arguments; the listener is set on this instance and is
     * not stored in the Bundle. The list is cast to Serializable here, and onCreate reads it back
     * as an ArrayList, so callers must pass an ArrayList.
     */
    public static ContactsSelectDialog newInstance(ContactType contactType,
                                                   List<ContactPerson> list,
                                                   ContactsSelectDialogListener listener) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_CONTACT_TYPE,contactType);
        args.putSerializable(ARG_CONTACT_PERSONS,(Serializable) list);

        ContactsSelectDialog fragment = new ContactsSelectDialog();
        fragment.setArguments(args);
        fragment.setContactsSelectDialogListener(listener);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Both casts rely on newInstance having stored an ArrayList under one key and a
            // ContactType under the other.
            mList = (ArrayList<ContactPerson>) getArguments().getSerializable(ARG_CONTACT_PERSONS);
            mContactType = (ContactType) getArguments().getSerializable(ARG_CONTACT_TYPE);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // The title stays empty if the type matches neither case; PHONE and EMAIL each get their
        // own prompt.
        String title = "";
        switch (mContactType) {
            case PHONE:{
                title = "Выберите собеседника";
                break;
            }
            case EMAIL:{
                title = "Выберите получателя";
                break;
            }
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated without a parent because the builder attaches it as the dialog's content view.
        View view = inflater.inflate(R.layout.dialog_select_contacts,null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter receives the list, the type and the listener held at this point, and keeps
        // its own references to them.
        mAdapter = new ContactPersonAdapter(getContext(),mList,mContactType,mListener);
        recyclerView.setAdapter(mAdapter);

        builder.setTitle(title);
        builder.setView(view);
        // Cancel only dismisses the dialog and never calls the listener.
        builder.setNegativeButton("Отмена", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        // Kept so the adapter's click handlers, which run later, can pass this dialog to the
        // listener.
        mDialog = dialog;
        return dialog;
    }

    public void setContactsSelectDialogListener(ContactsSelectDialogListener contactsSelectDialogListener){
        mListener = contactsSelectDialogListener;
    }

    /**
     * Drops this fragment's own reference to the listener on dismissal; the adapter holds a
     * separate reference that was passed to it in onCreateDialog.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mListener != null){
            mListener = null;
        }
    }

    public enum ContactType{
        PHONE,EMAIL
    }

    /**
     * The position indexes the contact list the dialog was given, and type repeats the dialog's
     * ContactType.
     */
    public interface ContactsSelectDialogListener{
        void onContactSelected(DialogInterface dialog, int position, ContactType type);
    }

    /**
     * A non-static inner class, so its click handlers read the outer mDialog at click time. Its
     * own fields hold the constructor arguments and shadow the outer fields of the same names.
     */
    private class ContactPersonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_DEFAULT = 0;
        private static final int TYPE_EMPTY = 2;
        private ContactsSelectDialogListener mListener;
        private List<ContactPerson> mList;
        private Context mContext;
        private ContactType mContactType;

        public ContactPersonAdapter(Context context, List<ContactPerson> list,ContactType contactType,
                                    ContactsSelectDialogListener contactsSelectDialogListener) {
            mContext = context;
            mList = list;
            mContactType = contactType;
            mListener = contactsSelectDialogListener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
            // Stays null for any viewType other than the two values that getItemViewType returns.
            RecyclerView.ViewHolder holder = null;
            View v = null;
            switch (viewType) {
                case TYPE_EMPTY:
                    v = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_list_layout, parent, false);
                    holder = new EmptyHolder(v);
                    break;
                case TYPE_DEFAULT:
                    v = LayoutInflater.from(parent.getContext()).inflate(R.layout.contacts_list_item, parent, false);
                    holder = new ContactsViewHolder(v);
                    break;

            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holderObj, int position) {
            switch (holderObj.getItemViewType()) {
                case TYPE_DEFAULT:
                    // This branch is reached only when the list is non-empty, so position is a
                    // valid index into mList.
                    final ContactPerson contactPerson = mList.get(position);
                    final ContactsViewHolder contactsViewHolder = (ContactsViewHolder) holderObj;
                    contactsViewHolder.mName.setText(contactPerson.getName());
                    switch (mContactType){
                        case EMAIL:{
                            contactsViewHolder.mContact.setText(contactPerson.getEmail());
                            break;
                        }
                        case PHONE:{
                            contactsViewHolder.mContact.setText(contactPerson.getPhone());
                            break;
                        }
                    }
                    // The name, the contact text and the whole row all report the same selection.
                    // getAdapterPosition is read at click time because a recycled holder can be
                    // bound to a different position later.
                    contactsViewHolder.mName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mListener != null){
                                mListener.onContactSelected(mDialog,contactsViewHolder.getAdapterPosition(),mContactType);
                            }
                        }
                    });
                    contactsViewHolder.mContact.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mListener != null){
                                mListener.onContactSelected(mDialog,contactsViewHolder.getAdapterPosition(),mContactType);
                            }
                        }
                    });
                    contactsViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mListener != null){
                                mListener.onContactSelected(mDialog,contactsViewHolder.getAdapterPosition(),mContactType);
                            }
                        }
                    });
                    break;
                case TYPE_EMPTY:
                    ( (EmptyHolder) holderObj).emptyText.setText(R.string.error_no_contacts_found);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            // an empty list still shows one row with the "no contacts" message
            if (mList.size() == 0) return 1;
            return mList.size();
        }

        /**
         * Works with getItemCount. With 0 contacts, the single row is TYPE_EMPTY (2) and gets an
         * EmptyHolder showing the no-contacts text. With 3 contacts, rows 0 to 2 are all
         * TYPE_DEFAULT (0).
         */
        @Override
        public int getItemViewType(int position) {
            if (mList.size() == 0) return TYPE_EMPTY;
            return TYPE_DEFAULT;
        }

        /**
         * Holds the name and contact text views of one contacts_list_item row; onBindViewHolder
         * fills the contact view with the phone or the email, depending on the dialog's type.
         */
        private class ContactsViewHolder extends RecyclerView.ViewHolder{
            @NonNull
            TextView mName,mContact;

            public ContactsViewHolder(View v) {
                super(v);
                mName = v.findViewById(R.id.name);
                mContact = v.findViewById(R.id.contact);
            }
        }
    }
}
