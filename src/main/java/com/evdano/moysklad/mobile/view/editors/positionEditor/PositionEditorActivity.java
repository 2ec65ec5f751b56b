/*
 * Hosts one position-editing fragment and turns its callbacks into an activity result for the
 * screen that launched it. onCreate reads the editor arguments from an injected holder: Inventory
 * arguments get an InventoryEditPositionFragment, Normal arguments whose document is IPositionable
 * get a PositionEditorFragment (with target stocks for MOVE documents), and anything else ends the
 * screen. The fragment reports back through PositionEditorActivityInterface. finishEdit returns
 * RESULT_OK with the position and stock lists, while the other callbacks return a custom result
 * code with a DocumentPosition. The holder is shared state and is cleared only once the activity
 * is finishing.
 */
package com.evdano.moysklad.mobile.view.editors.positionEditor;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.BackButtonable;
import com.evdano.moysklad.mobile.common.utils.LogUtils;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.common.Stock;
import com.evdano.moysklad.mobile.domain.model.documents.positions.DocumentPosition;
import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPosition;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocument;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IPositionable;
import com.evdano.moysklad.mobile.view.base.BaseAppActivity;
import com.evdano.moysklad.mobile.view.base.BaseFragment;
import com.evdano.moysklad.mobile.view.document.edit.common.IPositionEditorActivityArgumentHolder;
import com.evdano.moysklad.mobile.view.editors.positionEditor.inventoryPosition.InventoryEditPositionFragment;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

public class PositionEditorActivity extends BaseAppActivity implements PositionEditorActivityInterface {

    /**
     * Extra key under which archiveDocumentPosition stores the DocumentPosition; the receiving
     * screen must read it with the same key.
     */
    public static final String ARG_DOC_POSITION = "documentPosition";

    /**
     * Custom result codes that tell the caller which action the fragment took; each differs from
     * the standard RESULT_OK (-1) and RESULT_CANCELED (0).
     */
    public static final int RESULT_ADD = 20;
    public static final int RESULT_ADD_MORE = 21;
    public static final int RESULT_ADD_SCAN = 22;
    public static final int RESULT_UPDATE = 23;
    public static final int RESULT_DELETE = 24;

    /**
     * Holds the arguments set for this editor; onCreate reads them and onDestroy clears them.
     */
    @Inject
    IPositionEditorActivityArgumentHolder argumentsHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(
                ContextCompat.getDrawable(PositionEditorActivity.this, R.drawable.ic_close_white_24dp));
        // The navigation icon goes through onBackPressed, so the fragment, not the toolbar,
        // decides whether the screen closes.
        toolbar.setNavigationOnClickListener((v) -> onBackPressed());

        PositionEditorActivityArguments arguments = argumentsHolder.getArguments();
        // With no arguments and no saved state there is nothing to edit. After a restore, a null
        // still falls through to the last branch below, which logs and finishes.
        if (arguments == null){
            if (savedInstanceState == null) {
                finish();
                return;
            }
        }

        BaseFragment fragment;
        if (arguments instanceof PositionEditorActivityArguments.Inventory) {
            PositionEditorActivityArguments.Inventory args = (PositionEditorActivityArguments.Inventory) arguments;
            fragment = InventoryEditPositionFragment.Companion.newInstance(
                args.getDocumentPosition(),
                args.getStoreId(),
                args.isEdit()
            );
        }
        else if (arguments instanceof PositionEditorActivityArguments.Normal) {
            PositionEditorActivityArguments.Normal args = (PositionEditorActivityArguments.Normal)arguments;

            IDocument document = args.getDocument();
            // Only documents that implement IPositionable are edited here; any other document
            // closes the screen before a fragment is made.
            if (!(document instanceof IPositionable)) {
                finish();
                return;
            }

            // Move documents also pass target stocks, matching the finishEdit overload that
            // carries two stock lists.
            if (document.getId().getType() == EntityType.MOVE) {
                fragment = PositionEditorFragment.newInstance(document, args.getPosition(), args.getStocks(), args.getTargetStocks());
            }
            else {
                fragment = PositionEditorFragment.newInstance(document, args.getPosition(), args.getStocks());
            }
        }
        else {
            LogUtils.recordDangerousException(this, new IllegalArgumentException("no arguments in holder"));
            finish();
            return;
        }

        // replace removes whatever sits in content_frame, so only this fragment is shown; the tag
        // "position" lets it be looked up later.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.custom_fade_in, R.anim.custom_fade_out);
        transaction.replace(R.id.content_frame, fragment, "position");
        transaction.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The holder is cleared only when the editor closes, so an instance recreated after a
        // configuration change finds its arguments.
        if (isFinishing()) {
            argumentsHolder.clear();
        }
    }

    /**
     * Returns RESULT_OK with the extras position, nextop and stocks. The cast requires the list to
     * be Serializable; otherwise a ClassCastException is thrown before any result is set.
     */
    @Override
    public void finishEdit(GenericPosition position, List<Stock> stocks, PositionEditorFragment.EditorOperation nextop) {
        Intent returnIntent = new Intent();

        Bundle bundle = new Bundle();
        bundle.putSerializable("position", position);
        bundle.putSerializable("nextop", nextop);
        bundle.putSerializable("stocks", (Serializable) stocks);
        returnIntent.putExtras(bundle);

        setResult(RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Same result as the single-list overload, with targetStocks added as a fourth extra.
     */
    @Override
    public void finishEdit(
        GenericPosition position,
        List<Stock> sourceStocks,
        List<Stock> targetStocks,
        PositionEditorFragment.EditorOperation nextop
    ) {
        Intent returnIntent = new Intent();

        Bundle bundle = new Bundle();
        bundle.putSerializable("position", position);
        bundle.putSerializable("nextop", nextop);
        bundle.putSerializable("stocks", (Serializable) sourceStocks);
        bundle.putSerializable("targetStocks", (Serializable) targetStocks);
        returnIntent.putExtras(bundle);

        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void onScanPositions(DocumentPosition documentPosition) {
        setResult(RESULT_ADD_SCAN, archiveDocumentPosition(documentPosition));
        finish();
    }

    /**
     * addMore picks RESULT_ADD_MORE over RESULT_ADD; a null Boolean fails on unboxing with a
     * NullPointerException.
     */
    @Override
    public void onAddPosition(DocumentPosition documentPosition, Boolean addMore) {
        if (addMore) {
            setResult(RESULT_ADD_MORE, archiveDocumentPosition(documentPosition));
        } else {
            setResult(RESULT_ADD, archiveDocumentPosition(documentPosition));
        }
        finish();
    }

    @Override
    public void onEditPosition(DocumentPosition documentPosition) {
        setResult(RESULT_UPDATE, archiveDocumentPosition(documentPosition));
        finish();
    }

    @Override
    public void onDeletePosition(DocumentPosition documentPosition) {
        setResult(RESULT_DELETE, archiveDocumentPosition(documentPosition));
        finish();
    }

    /**
     * Wraps the position in a fresh Intent under ARG_DOC_POSITION, the payload shared by every
     * on*Position result.
     */
    private Intent archiveDocumentPosition(DocumentPosition documentPosition) {
        Intent returnIntent = new Intent();

        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_DOC_POSITION, documentPosition);
        returnIntent.putExtras(bundle);

        return returnIntent;
    }

    @Override
    public void onBackPressed() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // With no fragment attached the screen just closes. Otherwise each BackButtonable fragment
        // handles back itself and the activity does not finish here, so if no attached fragment is
        // BackButtonable, back does nothing.
        if (fragments.isEmpty()) {
            closeScreen();
        } else {
            for (Fragment fragment : fragments) {
                if (fragment instanceof BackButtonable) {
                    ((BackButtonable) fragment).onBackButtonPressed();
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home item takes the same path as the system back button.
            case android.R.id.home: {
                onBackPressed();
                return true;
            }
            default: return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Finishes without setting a result, so the caller receives any result set earlier, or
     * RESULT_CANCELED by default.
     */
    @Override
    public void closeScreen() {
        finish();
    }
}
