/*
 * Renders the counterparty's common fields as a RecyclerView list, choosing each row's layout and
 * behaviour from its Field type. getItemViewType maps field types to six view types.
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills it,
 * casting the Field value to what that type carries: a colour int for the state header, a
 * BigDecimal for the balance, a FileRepresentation for files and strings for the rest. Taps on
 * phone, email, link, file and comment rows are forwarded to the ClickActionListener. The list is
 * held by reference and replaced in place by update.
 */
package com.evdano.moysklad.mobile.view.counterparty.view.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.file.FileRepresentation;
import com.evdano.moysklad.mobile.common.formatters.StringFormatter;
import com.evdano.moysklad.mobile.view.counterparty.common.Field;
import com.evdano.moysklad.mobile.view.counterparty.common.FieldType;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public final class CounterpartyViewerComonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Balance, contact and default rows share one layout but stay separate view types, so
     * RecyclerView pools their holders apart. This keeps the colours and click listeners set for
     * one kind of row out of the others.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_DEFAULT = 1;
    private static final int TYPE_CONTACT = 2;
    private static final int TYPE_BALANCE = 3;
    private static final int TYPE_MULTILINE = 4;
    private static final int TYPE_COMMENT = 5;

    /**
     * Callbacks for tappable rows. Each one receives a string; for files it is the href, not the
     * displayed file name.
     */
    public interface ClickActionListener {

        void onCommentClick(String comment);

        void onLinkPressed(String link);

        void onEmailPressed(String email);

        void onPhonePressed(String phone);

        void onFilePressed(String href);
    }

    private final List<Field<?>> mList;

    private final ClickActionListener mListener;

    public CounterpartyViewerComonAdapter(List<Field<?>> list, ClickActionListener listener) {
        this.mList = list;
        this.mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder stays null only for an id outside the six constants, and getItemViewType
        // never returns such an id.
        @Nullable RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case TYPE_HEADER: {
                final View view =
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.counterparty_viewer_common_item_state, parent, false);

                holder = new ItemStateHolder(view);
            }
            break;

            case TYPE_BALANCE:
            case TYPE_CONTACT:
            case TYPE_DEFAULT: {
                final View view =
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.counterparty_viewer_common_item, parent, false);

                holder = new ItemHolder(view);
            }
            break;

            case TYPE_MULTILINE: {
                final View view =
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.counterparty_viewer_multiline_item, parent, false);

                holder = new MultilineHolder(view);
            }
            break;

            case TYPE_COMMENT: {
                final View view =
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.counterparty_viewer_comment_item, parent, false);

                holder = new CommentHolder(view);
            }
            break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final Field field = mList.get(position);

        switch (holder.getItemViewType()) {
            case TYPE_HEADER: {
                final ItemStateHolder itemStateHolder = (ItemStateHolder) holder;

                // The background is set only when the value is an Integer colour; otherwise the
                // layout's own background stays.
                if (field.value instanceof Integer) {
                    itemStateHolder.itemView.setBackgroundColor((int) field.value);
                }

                itemStateHolder.name.setText(field.name);
            }
            break;

            case TYPE_COMMENT: {
                final CommentHolder commentHolder = (CommentHolder) holder;

                // toString needs a non-null value; the string captured here is exactly what the
                // click hands to onCommentClick.
                final String comment = field.value.toString();

                commentHolder.name.setText(field.name);
                commentHolder.value.setText(comment);

                commentHolder.itemView.setOnClickListener(view -> {
                    if (mListener != null) {
                        mListener.onCommentClick(comment);
                    }
                });
            }
            break;

            case TYPE_MULTILINE: {
                final MultilineHolder multilineHolder = (MultilineHolder) holder;

                multilineHolder.name.setText(field.name);
                multilineHolder.value.setText(field.value.toString());
            }
            break;

            case TYPE_BALANCE: {
                final ItemHolder itemHolder = (ItemHolder) holder;

                itemHolder.name.setText(field.name);

                final BigDecimal balanceValue = (BigDecimal) field.value;
                // The sign decides the colour. ZERO.compareTo(balance) > 0 means the balance is
                // below zero, so -5 is shown green, 5 bright red and 0 black.
                if (BigDecimal.ZERO.compareTo(balanceValue) > 0) {
                    itemHolder.value.setTextColor(this.getColor(itemHolder, R.color.green));
                } else if (BigDecimal.ZERO.compareTo(balanceValue) < 0) {
                    itemHolder.value.setTextColor(this.getColor(itemHolder, R.color.bright_red));
                } else {
                    itemHolder.value.setTextColor(this.getColor(itemHolder, R.color.docTxtBlack));
                }

                // The formatter receives the raw BigDecimal; any scaling is left to
                // StringFormatter.
                itemHolder.value.setText(StringFormatter.formatJustPriceDividedByHundred(balanceValue));
            }
            break;

            case TYPE_CONTACT: {
                final ItemHolder itemHolder = (ItemHolder) holder;

                itemHolder.name.setText(field.name);
                // A null value clears the text instead of failing; for files the branch below then
                // replaces it with the file name.
                itemHolder.value.setText(field.value != null ? field.value.toString() : null);

                // Every type that getItemViewType maps to TYPE_CONTACT has its own case here, so
                // each such row gets the cyan colour and a click listener.
                switch (field.type) {
                    case PHONE: {
                        itemHolder.value.setTextColor(this.getColor(itemHolder, R.color.poor_cyan));
                        itemHolder.itemView.setOnClickListener(view -> {
                            if (mListener != null) {
                                // The String cast holds because the mapper stores phone, email and
                                // link values as strings.
                                mListener.onPhonePressed((String) field.value);
                            }
                        });
                    }
                    break;

                    case EMAIL: {
                        itemHolder.value.setTextColor(this.getColor(itemHolder, R.color.poor_cyan));
                        itemHolder.itemView.setOnClickListener(view -> {
                            if (mListener != null) {
                                mListener.onEmailPressed((String) field.value);
                            }
                        });
                    }
                    break;

                    case ATTRIBUTE_LINK: {
                        itemHolder.value.setTextColor(this.getColor(itemHolder, R.color.poor_cyan));
                        itemHolder.itemView.setOnClickListener(view -> {
                            if (mListener != null) {
                                mListener.onLinkPressed((String) field.value);
                            }
                        });
                    }
                    break;

                    case FILE: {
                        itemHolder.value.setTextColor(this.getColor(itemHolder, R.color.poor_cyan));

                        final FileRepresentation file = (FileRepresentation) field.value;

                        // Without a file, the name and cleared value set above remain, and the
                        // click below does nothing.
                        if (file != null) {
                            itemHolder.name.setText(field.name);
                            itemHolder.value.setText(file.getFileName());
                        }

                        itemHolder.itemView.setOnClickListener(view -> {
                            if (file != null) {
                                if (mListener != null) {
                                    mListener.onFilePressed(file.getHref());
                                }
                            }
                        });
                    }
                    break;

                    default:
                }
            }
            break;

            case TYPE_DEFAULT: {
                final ItemHolder itemHolder = (ItemHolder) holder;

                final String value = field.value.toString();

                itemHolder.name.setText(field.name);
                itemHolder.value.setText(value);
            }
            break;

            default:
        }
    }

    /**
     * Resolves the colour resource through the row's own context, since the adapter keeps no
     * context of its own.
     */
    private int getColor(RecyclerView.ViewHolder holder, @ColorRes int colorId) {
        return ContextCompat.getColor(holder.itemView.getContext(), colorId);
    }

    /**
     * Copies into the held list and redraws all rows. Passing this adapter's own list would empty
     * it, because clear runs first.
     */
    public void update(List<Field<?>> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {

        // The checks run in order and the first match decides: balance, then the four tappable
        // types, then address, comment and finally the state header.
        final Field field = mList.get(position);

        if (field.type == FieldType.BALANCE) {
            return TYPE_BALANCE;
        }

        final Set<FieldType> contactTypes = Collections.unmodifiableSet(EnumSet.of(
                FieldType.PHONE,
                FieldType.EMAIL,
                FieldType.ATTRIBUTE_LINK,
                FieldType.FILE
        ));

        if (contactTypes.contains(field.type)) {
            return TYPE_CONTACT;
        }

        if (field.type == FieldType.ACTUAL_ADDRESS) {
            return TYPE_MULTILINE;
        }

        if (field.type == FieldType.COMMENT) {
            return TYPE_COMMENT;
        }

        // STATE becomes the header only at position 0. At any other position it falls through to
        // TYPE_DEFAULT and is drawn as plain text, which is why the mapper insists on putting it
        // at index 0.
        if (field.type == FieldType.STATE && position == 0) {
            return TYPE_HEADER;
        }

        return TYPE_DEFAULT;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Header holder with only a title; the state colour goes on the whole row's background.
     */
    private static final class ItemStateHolder extends RecyclerView.ViewHolder {

        public final TextView name;

        public ItemStateHolder(@NonNull View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.title);
        }
    }

    private static final class MultilineHolder extends RecyclerView.ViewHolder {

        public final TextView name;
        public final TextView value;

        public MultilineHolder(@NonNull View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.counterparty_field_name);
            value = itemView.findViewById(R.id.counterparty_field_value);
        }
    }

    /**
     * Uses the same view ids as ItemHolder; only the inflated comment layout differs.
     */
    private static final class CommentHolder extends RecyclerView.ViewHolder {

        public final TextView name;
        public final TextView value;

        public CommentHolder(@NonNull View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.counterparty_field_name);
            value = itemView.findViewById(R.id.counterparty_field_value);
        }
    }

    /**
     * Shared by balance, contact and default rows, which all inflate the same layout.
     */
    private static final class ItemHolder extends RecyclerView.ViewHolder {

        public final TextView name;
        public final TextView value;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.counterparty_field_name);
            value = itemView.findViewById(R.id.counterparty_field_value);
        }
    }
}
