/*
 * Hosts the view or edit screen for one assortment item and passes results back to whichever
 * screen started it. onCreate reads the operation, assortment, id and source from the intent
 * extras, then places either ExtendedProductFragment or GoodEditFragment into content_frame.
 * Through GoodBaseActivityInterface the activity lets callers set the title, toggle a blocking
 * progress dialog, open another good, or close with a result. Results from a child copy of this
 * activity, started by openGood, arrive in onActivityResult. There the stored request source
 * decides whether an update is passed upward or the current fragments are refreshed.
 */
package com.evdano.moysklad.mobile.view.good;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.BackButtonable;
import com.evdano.moysklad.mobile.common.Updatable;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.assortment.proto.IAssortment;
import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.model.trackingscanner.ScannedBarcode;
import com.evdano.moysklad.mobile.view.base.BaseAppActivity;
import com.evdano.moysklad.mobile.view.good.productviewer.ExtendedProductFragment;

import java.math.BigDecimal;
import java.util.List;

public class GoodBaseActivity extends BaseAppActivity implements GoodBaseActivityInterface {

    /**
     * Intent extra keys, read in onCreate and written into result intents; GOOD carries the
     * IAssortment both into the screen and back out of it.
     */
    public static final String GOOD_ID = "assortment_id";
    public static final String GOOD_TYPE = "productType";
    public static final String GOOD_NAME = "productName";
    public static final String GOOD = "assortment";
    public static final String GOOD_OPERATION = "operation";
    public static final String ARG_RESERVE = "reserve";
    public static final String ARG_IN_TRANSIT = "inTransit";
    public static final String ARG_QUANTITY = "quantity";
    public static final String ARG_STOCK = "stock";
    public static final String GOOD_SOURCE = "source";

    public static final String GOOD_BARCODE = "barcode";

    /**
     * REQUEST_ASSORTMENT_VIEW is the request code openGood uses. The RESULT_ values are this
     * screen's own result codes, and onActivityResult acts only on RESULT_DELETED and
     * RESULT_UPDATED.
     */
    public static final int REQUEST_ASSORTMENT_VIEW = 99;
    public static final int REQUEST_COUNTERPARTY = 101;
    public static final int RESULT_UPDATED = 1011;
    public static final int RESULT_DELETED = 121;
    public static final int RESULT_NONE = 131;
    public static final int RESULT_BARCODE_ADDED = 141;


    /**
     * Holds the screen that opened this one, taken from the GOOD_SOURCE extra. It stays DEFAULT
     * when that extra is absent, and it decides how a RESULT_UPDATED from a child is handled.
     */
    private RequestSource mSource = RequestSource.DEFAULT;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_base);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        Bundle data = getIntent().getExtras();

        GoodOperation operation = (GoodOperation)data.getSerializable(GOOD_OPERATION);
        IAssortment product = (IAssortment)data.getSerializable(GOOD);
        Id id = (Id)data.getSerializable(GOOD_ID);
        RequestSource source = (RequestSource) data.getSerializable(GOOD_SOURCE);

        if (source != null) {
            mSource = source;
        }

        Fragment fragment;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.custom_fade_in, R.anim.custom_fade_out);

        switch (operation) {
            case VIEW:
                // Stock figures come in as BigDecimal extras; a missing key yields null, which is
                // handed to the fragment unchanged.
                String productType = data.getString(GOOD_TYPE);
                BigDecimal reserve = (BigDecimal)data.getSerializable(ARG_RESERVE);
                BigDecimal inTransit = (BigDecimal)data.getSerializable(ARG_IN_TRANSIT);
                BigDecimal stock = (BigDecimal)data.getSerializable(ARG_STOCK);
                BigDecimal quantity = (BigDecimal)data.getSerializable(ARG_QUANTITY);

                // The title follows the id's entity type; any other type leaves the title as it
                // was.
                switch(id.getType()) {
                    case PRODUCT: setScreenTitle("\u0422\u043e\u0432\u0430\u0440"); break;
                    case BUNDLE: setScreenTitle("\u041a\u043e\u043c\u043f\u043b\u0435\u043a\u0442"); break;
                    case SERVICE: setScreenTitle("\u0423\u0441\u043b\u0443\u0433\u0430"); break;
                    case VARIANT: setScreenTitle("\u041c\u043e\u0434\u0438\u0444\u0438\u043a\u0430\u0446\u0438\u044f"); break;
                }
                // The id given to the fragment keeps href and msId but takes its type from the
                // GOOD_TYPE string via EntityType.getTypeSafe, not from id.getType().
                fragment = ExtendedProductFragment.newInstance(
                        new Id(EntityType.getTypeSafe(productType), id.getHref(), id.getMsId()),
                        quantity,
                        stock,
                        reserve,
                        inTransit);
                // Commit only on first creation: after recreation the fragment manager restores
                // the fragment already in content_frame, and replacing it again would discard that
                // restored state.
                if (savedInstanceState == null) {
                    fragmentTransaction.replace(R.id.content_frame, fragment);
                    fragmentTransaction.commit();
                }
                break;
            case EDIT:
                ScannedBarcode barcode = (ScannedBarcode) data.getSerializable(GOOD_BARCODE);

                fragment = GoodEditFragment.newInstance(product, barcode);
                if (savedInstanceState == null) {
                    fragmentTransaction.replace(R.id.content_frame, fragment);
                    fragmentTransaction.commit();
                }
                // The edit screen clears the title.
                setScreenTitle(null);
                break;
        }
    }

    @Override
    public void openLoginScreen() {
        super.openLoginScreen();
    }

    @Override
    public void closeScreen() {
        // RESULT_NONE carries no data, and a parent GoodBaseActivity ignores it in
        // onActivityResult.
        setResult(RESULT_NONE);
        finish();
    }

    @Override
    public void closeScreen(ScannedBarcode barcode) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        bundle.putSerializable(GoodBaseActivity.GOOD_BARCODE, barcode);

        intent.putExtras(bundle);

        setResult(RESULT_BARCODE_ADDED, intent);
        finish();
    }

    @Override
    public void closeScreen(int requestCode, IAssortment assortment) {
        Bundle resultBundle = new Bundle();
        Intent intent = new Intent();
        resultBundle.putSerializable(GoodBaseActivity.GOOD, assortment);

        intent.putExtras(resultBundle);
        setResult(requestCode, intent);
        finish();
    }

    @Override
    public void showBlockingProgressDialog(boolean isShowProgress) {
        if (isShowProgress) {
            showProgressDialog();
        } else {
            hideProgressDialog();
        }
    }

    @Override
    public void openGood(GoodOperation operation, IAssortment assortment) {
        // Starts another instance of this activity with only the GOOD and GOOD_OPERATION extras,
        // so the child's source is DEFAULT; its result comes back through onActivityResult.
        Intent intent = new Intent(this, GoodBaseActivity.class);

        Bundle args = new Bundle();
        args.putSerializable(GoodBaseActivity.GOOD, assortment);
        args.putSerializable(GoodBaseActivity.GOOD_OPERATION, operation);

        intent.putExtras(args);
        startActivityForResult(intent, GoodBaseActivity.REQUEST_ASSORTMENT_VIEW);
    }

    @Override
    public void setScreenTitle(String title) {
        setTitle(title);
    }

    @Override
    public void onBackPressed() {
        //закрываем активити только если это возможно
        List<Fragment> fragments = getSupportFragmentManager().getFragments();

        // With no fragments, nothing can handle back, so the screen closes with RESULT_NONE.
        // Otherwise each BackButtonable fragment is notified, and this method does not finish the
        // activity itself.
        if (fragments == null || fragments.isEmpty()) {
            closeScreen();
            return;
        }

        for (Fragment fragment : fragments) {
            if (fragment instanceof BackButtonable) {
                ((BackButtonable) fragment).onBackButtonPressed();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the result code is checked, never requestCode; RESULT_NONE, RESULT_BARCODE_ADDED
        // and the platform codes fall through with no effect.
        switch (resultCode) {
            // A deletion in the child also ends this screen and passes RESULT_DELETED on up the
            // chain.
            case RESULT_DELETED:
                setResult(RESULT_DELETED);
                finish();
                break;
            case RESULT_UPDATED:
                // When opened from a document, the bare update code is passed up without data and
                // the screen closes.
                if (mSource == RequestSource.DOCUMENT) {
                    setResult(RESULT_UPDATED);
                    finish();

                } else {
                    // Example: opened from the position editor, a child returns RESULT_UPDATED
                    // with the assortment under GOOD; this screen forwards that assortment with
                    // RESULT_UPDATED and finishes.
                    if (mSource == RequestSource.POSITION_EDITOR || mSource == RequestSource.ASSORTMENT_DICTIONARY) {
                        Bundle resultData = data.getExtras();
                        closeScreen(RESULT_UPDATED, (IAssortment)resultData.getSerializable(GOOD));
                    } else {
                        // With the DEFAULT source, the screen stays open and asks every Updatable
                        // fragment to reload.
                        for (Fragment fr : getSupportFragmentManager().getFragments()) {
                            if ( fr instanceof Updatable) {
                                ((Updatable) fr).onUpdate();
                            }
                        }
                    }

                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar up arrow goes through the same back handling as the system back button.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Identifies the caller that opened the screen; it is passed in the GOOD_SOURCE extra.
     */
    public enum RequestSource {
        DEFAULT,
        DOCUMENT,
        POSITION_EDITOR,
        ASSORTMENT_DICTIONARY
    }
}
