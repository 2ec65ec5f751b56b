/*
 * Android fragment acting as the view of a task editor presenter. onCreate builds the presenter.
 * onCreateView then binds the widgets, attaches listeners that forward typing, taps, clear buttons
 * and the add-link button to that presenter, and subscribes it; this relies on onCreate running
 * first. The presenter calls back through view methods: populateView renders a TaskVm, and
 * openDictionaryScreen and openDateTimeDialog launch pickers. Picker results return to the
 * presenter as onDictResultReceived, either through onActivityResult or through a callback.
 * Closing, login and the progress dialog are delegated to the host activity held in mListener.
 */
package com.evdano.moysklad.mobile.view.task.edit;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.snackbar.Snackbar;
import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.BackButtonable;
import com.evdano.moysklad.mobile.common.formatters.DateFormatter;
import com.evdano.moysklad.mobile.common.navigation.dto.IntentPayload;
import com.evdano.moysklad.mobile.dialogs.CreateTaskLinkExtendedDialog;
import com.evdano.moysklad.mobile.dialogs.InformationalFragmentDialog;
import com.evdano.moysklad.mobile.dialogs.SimpleFragmentDialog;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.common.Employee;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase;
import com.evdano.moysklad.mobile.domain.providers.MsSupportedTypesProvider;
import com.evdano.moysklad.mobile.view.base.BaseFragment;
import com.evdano.moysklad.mobile.view.dictionaies.common.SelectActivity;
import com.evdano.moysklad.mobile.view.dictionaies.common.SelectTabsActivity;
import com.evdano.moysklad.mobile.view.task.edit.viewmodel.TaskVm;
import com.evdano.moysklad.mobile.widgets.BaseTwoFieldWidget;
import com.evdano.moysklad.mobile.widgets.DictionaryFieldWidget;
import com.evdano.moysklad.mobile.widgets.ITwoFieldWidget;
import com.evdano.moysklad.mobile.widgets.datetimepickerdialog.DateTimePicker;
import com.evdano.moysklad.mobile.widgets.datetimepickerdialog.SimpleDateTimePicker;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.io.Serializable;
import java.util.Date;
import com.evdano.moysklad.mobile.view.utils.ViewExtensionsKt;

public class TaskEditorFragment extends BaseFragment implements TaskEditorProtocol.ITaskEditorView, BackButtonable {
    /**
     * Null when the host does not implement TaskEditActivityInterface, and again after onDetach.
     * Methods that check it become no-ops in that state.
     */
    private TaskEditActivityInterface mListener;
    private TaskEditorProtocol.ITaskEditorPresenter mPresenter;
    private View mFragment;

    private MaterialEditText mDescription;
    private DictionaryFieldWidget mAssignee;
    private DictionaryFieldWidget mLinkedEntity;
    private AppCompatButton mAddLink;
    /**
     * Two-part widget: the left part shows the date, the right part the time.
     */
    private ITwoFieldWidget mDate;

    private NestedScrollView mMainView;
    private RelativeLayout mProgressLayout;
    private RelativeLayout mErrorLayout;
    private TextView mErrorText;

    public static TaskEditorFragment newInstance(IntentPayload payload) {
        TaskEditorFragment fragment = new TaskEditorFragment();
        Bundle bundle = new Bundle();
        // onCreate reads the payload back under the same key, so the two strings must match.
        bundle.putSerializable("fragment_payload", payload);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        mFragment = inflater.inflate(R.layout.fragment_task_editor, container, false);

        mMainView = (NestedScrollView) mFragment.findViewById(R.id.main_view);
        mProgressLayout = (RelativeLayout) mFragment.findViewById(R.id.progressbar_layout);
        mErrorLayout = (RelativeLayout) mFragment.findViewById(R.id.error_layout);
        mErrorText = (TextView) mFragment.findViewById(R.id.error_text);

        mDescription = (MaterialEditText) mFragment.findViewById(R.id.task_edit_field_desc);
        mLinkedEntity = (DictionaryFieldWidget) mFragment.findViewById(R.id.task_linked_entity);
        mAssignee = (DictionaryFieldWidget) mFragment.findViewById(R.id.task_assignee);
        mDate = (ITwoFieldWidget) mFragment.findViewById(R.id.task_date);
        mAddLink = (AppCompatButton) mFragment.findViewById(R.id.task_add_link);

        mAddLink.setOnClickListener(v -> mPresenter.onAddLinkClicked());

        // Only afterTextChanged reports, and it sends the whole current text on each edit. setText
        // in populateView also fires this watcher, so the rendered description is reported back to
        // the presenter as well.
        mDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mPresenter.onTextChanged(FieldType.DESCRIPTION, s.toString());
            }
        });

        // Subscribes only after every view reference is bound, because the presenter may call
        // populateView or the show methods right away.
        mPresenter.subscribe();
        return mFragment;
    }

    /**
     * A null fieldType removes the listener. Otherwise a clear tap reports a null result for the
     * field, and a field tap asks the presenter to open that field's picker.
     */
    private void setDictionaryFieldListener(final DictionaryFieldWidget dw, final FieldType fieldType) {
        if (fieldType == null)
            dw.setOnClickListener((DictionaryFieldWidget.DictionaryFieldListener) null);
        else
            dw.setOnClickListener(new DictionaryFieldWidget.DictionaryFieldListener() {
                @Override
                public void onClearClick() {
                    mPresenter.onDictResultReceived(fieldType, null);
                }

                @Override
                public void onFieldClick() {
                    mPresenter.onDictPressed(fieldType);
                }
            });
    }
    /**
     * The linked widget can show either an agent or an operation, so its taps go to dedicated
     * presenter methods rather than carrying a field type.
     */
    private void setLinkDictionaryFieldListener(final DictionaryFieldWidget dw) {
        dw.setOnClickListener(new DictionaryFieldWidget.DictionaryFieldListener() {
            @Override
            public void onClearClick() {
                mPresenter.onLinkDictClear();
            }

            @Override
            public void onFieldClick() {
                mPresenter.onLinkDictPressed();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays null when the fragment was created without arguments, and the presenter receives
        // it as is.
        IntentPayload intentPayload = null;
        if (getArguments() != null) {
            intentPayload = (IntentPayload) getArguments().getSerializable("fragment_payload");
        }
        setHasOptionsMenu(true);
        // The menu exists but stays hidden until setupFieldsInteractions shows it after the first
        // normal render, so Save cannot be tapped before the task is displayed.
        setMenuVisibility(false);
        mPresenter = new TaskEditorPresenter(intentPayload).withContext(getContext());
        mPresenter.onCreate(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof TaskEditActivityInterface) {
            mListener = (TaskEditActivityInterface) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void showErrorDialog(String tittle, String body) {
        // The same tag names the dialog and registers it with the child fragment manager.
        final String ERR_TAG = "errTag";
        InformationalFragmentDialog dialog = InformationalFragmentDialog.newInstance(body, tittle, ERR_TAG);
        dialog.show(getChildFragmentManager(), ERR_TAG);
    }

    @Override
    public void showSnackbar(String message, Boolean state, String tag) {
        // Shown only while a host is attached, anchored to this fragment's root view.
        if (mListener != null) {
            Snackbar snackbar = Snackbar.make(mFragment, message, Snackbar.LENGTH_LONG);
            snackbar.show();
        }
    }

    @Override
    public void showErrorUi(String err) {
        // Hides the main and progress layouts and disables the options menu, so Save is
        // unavailable on the error screen.
        showMainUi(false);
        showProgressUi(false);
        mErrorLayout.setVisibility(View.VISIBLE);
        mErrorText.setText(err);
        mErrorText.setContentDescription(err);
        setHasOptionsMenu(false);
    }


    @Override
    public void openLoginScreen() {
        mListener.openLoginScreen();
    }

    @Override
    public void showMainUi(boolean visible) {
        // Always hides the error layout and enables the menu. showProgressUi disables the menu, so
        // call order decides the result: populateView calls progress(false) and then main(true),
        // which leaves the menu enabled. The reverse order would leave it disabled.
        mErrorLayout.setVisibility(View.GONE);
        mMainView.setVisibility(visible ? View.VISIBLE : View.GONE);

        setHasOptionsMenu(true);
    }

    @Override
    public void showProgressUi(boolean visible) {
        mErrorLayout.setVisibility(View.GONE);
        mProgressLayout.setVisibility(visible ? View.VISIBLE : View.GONE);

        setHasOptionsMenu(false);
    }

    @Override
    public void showParentProgressBar(boolean visible) {
        // Delegates to the host's progress dialog and does nothing while detached.
        if (mListener != null) {
            if (visible) {
                mListener.showProgressDialog();
            } else {
                mListener.hideProgressDialog();
            }
        }

    }

    @Override
    public void populateView(TaskVm vm) {
        // Only NORMAL and ERROR are handled. Any other state leaves the screen as it was.
        switch (vm.viewState) {
            case NORMAL:
                showProgressUi(false);
                showMainUi(true);

                ViewExtensionsKt.setMEHint(mDescription, vm.description.title);
                mDescription.setText(vm.description.value);
                mDescription.setError(vm.description.error);
                mDescription.setContentDescription(vm.description.title);

                mAssignee.setHint(vm.assignee.title);
                // Only a non-null assignee writes text into the widget.
                if (vm.assignee.value != null)
                    mAssignee.setText(vm.assignee.value.getName());
                mAssignee.setError(vm.assignee.error);
                mAssignee.setContentDescription(vm.assignee.title);


                // The agent takes precedence over the operation. When neither is set, the add-link
                // button is shown instead.
                if (vm.agent.value != null) {
                    mLinkedEntity.setHint(vm.agent.title);
                    mLinkedEntity.setVisibility(View.VISIBLE);
                    mAddLink.setVisibility(View.GONE);
                    mLinkedEntity.setText(vm.agent.value.getName());
                } else if (vm.operation.value != null) {
                    mLinkedEntity.setHint(vm.operation.title);
                    mLinkedEntity.setVisibility(View.VISIBLE);
                    mAddLink.setVisibility(View.GONE);
                    mLinkedEntity.setText(vm.operation.value.getName());
                } else mAddLink.setVisibility(View.VISIBLE);


                // One date value fills both halves: the left with the "dd.MM.yyyy" pattern and the
                // right with "HH:mm". A time of 9:05 shows as "09:05".
                mDate.setLeftHint(vm.date.title);
                if (vm.date.value != null) {
                    mDate.changeLeftText(DateFormatter.dateFormat(vm.date.value, "dd.MM.yyyy"));
                    mDate.changeRightText(DateFormatter.dateFormat(vm.date.value, "HH:mm"));
                }
                mDate.setError(vm.date.error);

                // Runs on every NORMAL render, replacing the listeners set by the previous render.
                setupFieldsInteractions();
                break;
            case ERROR:
                showMainUi(false);
                showProgressUi(false);
                showErrorUi(vm.errorMsg);
                break;
        }
    }

    private void setupFieldsInteractions() {
        // Makes the editable fields visible, wires their listeners to the presenter and finally
        // reveals the menu.
        mDescription.setVisibility(View.VISIBLE);
        mDate.setVisibility(View.VISIBLE);
        mAssignee.setVisibility(View.VISIBLE);

        //TODO: лучше разнести по методам конкретные описания полей
        mLinkedEntity.setClickable(true);
        setLinkDictionaryFieldListener(mLinkedEntity);
        // Tapping the time half requests a TIME picker, but the picker reports its result as DATE
        // because the chosen Date carries both date and time.
        mDate.setOnClickListener(new BaseTwoFieldWidget.TwoFieldListener() {
            @Override
            public void onClearClick() {
                mPresenter.onDictResultReceived(FieldType.DATE, null);
            }

            @Override
            public void onLeftFieldClick() {
                mPresenter.onDictPressed(FieldType.DATE);
            }

            @Override
            public void onRightFieldClick() {
                mPresenter.onDictPressed(FieldType.TIME);
            }
        });
        setDictionaryFieldListener(mAssignee, FieldType.ASSIGNEE);
        mAssignee.setClickable(true);

        setMenuVisibility(true);
    }

    @Override
    public void showLinkButton() {
        mAddLink.setVisibility(View.VISIBLE);
        mLinkedEntity.setVisibility(View.GONE);
    }

    @Override
    public void openDateTimeDialog(Date defDate, DateTimePicker.TabType type) {
        // Whichever tab opened the picker, the chosen value goes back under FieldType.DATE. The
        // picker is shown on getFragmentManager rather than the child manager.
        SimpleDateTimePicker simpleDateTimePicker = SimpleDateTimePicker.make(
                getString(R.string.task_edit_date_time_dialog_title),
                defDate,
                "dd:MM:yy HH:mm",
                date -> mPresenter.onDictResultReceived(FieldType.DATE, date),
                getFragmentManager(),
                true,
                type
        );
        simpleDateTimePicker.show();
    }

    @Override
    public void showNewLinkSelector() {
        // The type picked in the dialog goes back to the presenter through onLinkTypeSelected.
        CreateTaskLinkExtendedDialog.Companion.newInstance(MsSupportedTypesProvider.getSupportedTaskLinkTypes(), type -> mPresenter.onLinkTypeSelected(type)).show(getChildFragmentManager(), "dialog");
    }

    @Override
    public void showCloseDialog() {
        // The positive button asks the presenter to close, and the negative button only dismisses
        // the dialog.
        SimpleFragmentDialog dialog = SimpleFragmentDialog.newInstance(getContext().getString(R.string.task_edit_close_dialog_title), "edit",
                getString(R.string.task_edit_close_dialog_positive_btn), getString(R.string.task_edit_close_dialog_negative_btn),
                new SimpleFragmentDialog.SimpleFragmentDialogListener(){

                    @Override
                    public void onSimpleFragmentDialogPositiveClick(DialogInterface dialog, String tag) {
                        mPresenter.onCloseConfirmed();
                    }

                    @Override
                    public void onSimpleFragmentDialogNegativeClick(DialogInterface dialog, String tag) {
                        dialog.dismiss();
                    }
                });

        dialog.show(getChildFragmentManager(), "closeDialog");
    }

    @Override
    public <T> void openDictionaryScreen(FieldType field, T entity) {
        // CLEAR_TOP with SINGLE_TOP reuses an existing picker activity on top of the stack instead
        // of stacking a new one.
        int IP = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        Intent simpleTabsSelectActivityIntent = new Intent(getActivity(), SelectActivity.class);
        simpleTabsSelectActivityIntent.setFlags(IP);
        Bundle bundle = new Bundle();

        // Both intents are built up front, but at most one is launched for a given field.
        Intent dropdownTabsSelectActivity = new Intent(getActivity(), SelectTabsActivity.class);
        dropdownTabsSelectActivity.setFlags(IP);

        // Request codes 2 (agent), 40 (operation) and 8 (assignee) must match the switch in
        // onActivityResult. The agent and assignee pickers receive the current entity, which must
        // be Serializable or the cast throws. The operation picker receives none. Other field
        // types launch nothing.
        switch (field) {
            case AGENT: {
                dropdownTabsSelectActivity.putExtra("entityType", EntityType.COUNTERPARTY);
                dropdownTabsSelectActivity.putExtra("entity", (Serializable) entity);
                dropdownTabsSelectActivity.putExtra("customname", getString(R.string.entity_type_agent_full_name));
                startActivityForResult(dropdownTabsSelectActivity, 2);
                break;
            }
            case OPERATION: {
                bundle.putSerializable("entityType", EntityType.TASK_OPERATION);
                simpleTabsSelectActivityIntent.putExtra("customname", getString(R.string.entity_type_operation_full_name));
                simpleTabsSelectActivityIntent.putExtras(bundle);
                startActivityForResult(simpleTabsSelectActivityIntent, 40);
                break;
            }
            case ASSIGNEE: {
                bundle.putSerializable("entityType", EntityType.EMPLOYEE);
                bundle.putSerializable("entity", (Serializable) entity);
                simpleTabsSelectActivityIntent.putExtra("customname", getString(R.string.entity_type_assigned_full_name));
                simpleTabsSelectActivityIntent.putExtras(bundle);
                startActivityForResult(simpleTabsSelectActivityIntent, 8);
                break;
            }
        }
    }

    @Override
    public void closeScreen(int code) {
        if (mListener != null) mListener.closeScreen(code);
    }

    @Override
    public void closeScreen() {
        if (mListener != null) mListener.closeScreen();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled or failed results and results without extras are ignored. The current field
        // value then stays as it was.
        if (resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                Serializable entity;
                // Maps the request code back to its field type. getSerializable returns null when
                // "entity" is absent, and the presenter then receives null, the same as a clear
                // tap.
                switch (requestCode) {
                    //TODO: придумать что-то с повторением
                    case 40:
                        entity = bundle.getSerializable("entity");
                        mPresenter.onDictResultReceived(FieldType.OPERATION, (IDocBase) entity);
                        break;
                    case 8:
                        entity = bundle.getSerializable("entity");
                        mPresenter.onDictResultReceived(FieldType.ASSIGNEE, (Employee) entity);
                        break;
                    case 2:
                        entity = bundle.getSerializable("entity");
                        mPresenter.onDictResultReceived(FieldType.AGENT, (Counterparty) entity);
                        break;
                }
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates the task menu before calling super, so the editor's items are added first.
        inflater.inflate(R.menu.menu_task_edit, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Hides the keyboard before handling any item. Items other than Save return false, so the
        // default menu handling continues.
        hideKeyboard();
        int id = item.getItemId();
        if (id == R.id.action_save) {
            mPresenter.onSaveClicked();
            return true;
        } else return false;
    }

    @Override
    public void onBackButtonPressed() {
        // The null check covers a back press that arrives before onCreate has built the presenter.
        // Close handling runs before unsubscribing.
        if (mPresenter != null) {
            mPresenter.onClosePressed();
            mPresenter.unsubscribe();
        }
    }
}
