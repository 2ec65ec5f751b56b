/*
 * Binds the project_list_item layout, a LinearLayout root with one TextView for the project name.
 * bind looks up that TextView and exposes the root under two names, getRoot and
 * docChooseStatusSection. If the TextView is missing, bind throws an error that names its id.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

public final class ProjectListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the same LinearLayout as rootView.
     */
    @NonNull
    public final LinearLayout docChooseStatusSection;

    @NonNull
    public final TextView docProjectName;

    private ProjectListItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout docChooseStatusSection, @NonNull TextView docProjectName) {
        this.rootView = rootView;
        this.docChooseStatusSection = docChooseStatusSection;
        this.docProjectName = docProjectName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProjectListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProjectListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so the parent only contributes layout params. Attaching with a null
        // parent throws NullPointerException in addView.
        View root = inflater.inflate(R.layout.project_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProjectListItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // The root is cast before any lookup. A root that is not a LinearLayout therefore
            // fails with ClassCastException instead of the missing-view message.
            LinearLayout docChooseStatusSection = (LinearLayout) rootView;

            id = R.id.doc_project_name;
            TextView docProjectName = ViewBindings.findChildViewById(rootView, id);
            // A null result sends control past the return to the throw, which reports the
            // doc_project_name resource name.
            if (docProjectName == null) {
                break missingId;
            }

            return new ProjectListItemBinding((LinearLayout) rootView, docChooseStatusSection,
                    docProjectName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
