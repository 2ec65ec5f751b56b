/*
 * Hosts the document-binding screen. It sets up the toolbar with an up arrow and a title, reads
 * the monetary document passed under the DOCUMENT extra, and places a DocumentBindFragment built
 * from that document. The fragment reports back through DocumentBindActivityInterface. A plain
 * close just finishes the screen, while a chosen document is returned to the caller in a RESULT_OK
 * intent under the "entity" extra.
 */
package com.evdano.moysklad.mobile.view.document.edit.bind;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocSlim;
import com.evdano.moysklad.mobile.domain.model.documents.proto.monetary.IMonetaryDocument;
import com.evdano.moysklad.mobile.view.base.BaseAppActivity;

public class DocumentBindActivity extends BaseAppActivity implements DocumentBindActivityInterface {

    /**
     * Request code a caller can use with startActivityForResult for this screen; nothing in this
     * class reads it.
     */
    public static final int BIND_DOC = 117;
    public static final String DOCUMENT = "doc";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document);
        setSupportActionBar((Toolbar)findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("Привязать документ");
        IMonetaryDocument doc = null;
        Intent intent = getIntent();
        if (intent != null) {
            // doc stays null when there is no intent, and the cast fails if the extra holds a
            // non-monetary document.
            doc = (IMonetaryDocument) intent.getSerializableExtra(DOCUMENT);
        }

        // Runs only on a fresh start. After recreation the fragment manager restores the fragment
        // itself, and replacing it again would discard the restored instance.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_document, DocumentBindFragment.newInstance(doc), "bind_fragment");
            transaction.commit();
        }
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void closeScreenWithResult(IDocSlim doc) {
        Intent returnIntent = new Intent();
        // The caller reads the picked document under the "entity" key.
        returnIntent.putExtra("entity", doc);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }
}
