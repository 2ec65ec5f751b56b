/*
 * Shows contact-person fields in a RecyclerView, one row per Field, and reports row taps to a
 * listener by adapter position. Each bound row shows the field's name, a phone/email line built by
 * generateContactString, and the person's position. The contact and position views are hidden when
 * they are empty. The adapter keeps the list it was given, and update refills that same list
 * object.
 */
package com.evdano.moysklad.mobile.view.counterparty.common;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.domain.model.common.ContactPerson;

import java.util.List;

public class CounterpartyViewerPersonsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_DEFAULT = 0;

    private PersonSelectListener mListener;
    private List<Field<?>> mList;

    public CounterpartyViewerPersonsAdapter(List<Field<?>> list, PersonSelectListener listener) {
        mList = list;
        mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Only one row type exists, so onCreateViewHolder always takes the TYPE_DEFAULT branch and
        // never returns null.
        return TYPE_DEFAULT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        if (viewType == TYPE_DEFAULT) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.counterparty_viewer_person_item, parent, false);
            holder = new PersonHolder(itemView);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        Field<?> field = mList.get(holder.getAdapterPosition());

        if (holder.getItemViewType() == TYPE_DEFAULT) {
            final PersonHolder defHolder = (PersonHolder) holder;
            // Only CONTACT_PERSON fields are filled in; the casts below rely on value being a
            // ContactPerson for that type, as CounterpartyEditorVmMapper builds it.
            if (field.type == FieldType.CONTACT_PERSON) {

                defHolder.name.setText(field.name);

                String contactString = generateContactString((ContactPerson) field.value);
                if (!TextUtils.isEmpty(contactString)) {
                    defHolder.contacts.setVisibility(View.VISIBLE);
                    defHolder.contacts.setText(contactString);
                } else {
                    // GONE rather than INVISIBLE collapses the line, and it also resets a recycled
                    // row that showed contacts before.
                    defHolder.contacts.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(((ContactPerson) field.value).getPosition())) {
                    defHolder.description.setVisibility(View.VISIBLE);
                    defHolder.description.setText(((ContactPerson) field.value).getPosition());
                } else {
                    defHolder.description.setVisibility(View.GONE);
                }

            }

            // The listener reads the adapter position at click time, so a row that moved after
            // binding still reports its current index.
            defHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onPersonSelected(defHolder.getAdapterPosition());
                    }
                }
            });
        }

    }

    /**
     * Обновляет список данных
     * @param newList -- список полей
     */
    public void update(List<Field<?>> newList) {
        // Clears and refills the list given to the constructor, which changes the caller's list as
        // well; notifyDataSetChanged then rebinds every row.
        mList.clear();
        mList.addAll(newList);
        this.notifyDataSetChanged();
    }

    /**
     * Формирует строку, содержащую основные способы связи с контактным лицом
     * @param person - данные контактного лица
     * @return строка
     */
    private String generateContactString(ContactPerson person) {
        StringBuilder res = new StringBuilder();

        if (!TextUtils.isEmpty(person.getPhone())) {
            res.append(person.getPhone());
        }
        // The separator is added only when a phone was written and an email follows: phone 123 and
        // email a@b give "123 • a@b", email alone gives "a@b", and neither gives an empty string,
        // which hides the contacts view.
        if (res.length() > 0 && !TextUtils.isEmpty(person.getEmail())) {
            res.append(" \u2022 ");
        }

        if (!TextUtils.isEmpty(person.getEmail())) {
            res.append(person.getEmail());
        }

        return res.toString();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface PersonSelectListener {

        void onPersonSelected(int position);

    }

    private class PersonHolder extends RecyclerView.ViewHolder {

        public final TextView name;

        public final TextView contacts;

        public final TextView description;

        public PersonHolder(View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.title);
            contacts = itemView.findViewById(R.id.contacts);
            description = itemView.findViewById(R.id.description);
        }
    }
}
