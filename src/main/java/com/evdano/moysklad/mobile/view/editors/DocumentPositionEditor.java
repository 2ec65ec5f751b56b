/*
 * Edits one position of a trade document on a screen that hands every decision to
 * DocumentPositionEditorPresenter. onCreate reads the document, position, index and VAT flag from
 * the intent, builds the presenter, and wires the quantity and discount fields, the
 * discount/markup radio buttons and the VAT and price pickers to presenter calls. The presenter
 * drives the screen back through the view methods here. Picker results come back through
 * onActivityResult with request codes 25 and 26. Closing goes through the presenter, which either
 * calls finishOperation, returning the edited position, index, next operation and stocks as result
 * extras, or calls closeScreen.
 */
package com.evdano.moysklad.mobile.view.editors;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.filters.DecimalDigitsInputFilter;
import com.evdano.moysklad.mobile.common.formatters.QuantityFormatter;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.assortment.Assortment;
import com.evdano.moysklad.mobile.domain.model.common.Currency;
import com.evdano.moysklad.mobile.domain.model.common.Price;
import com.evdano.moysklad.mobile.domain.model.common.Stock;
import com.evdano.moysklad.mobile.domain.model.common.Vat;
import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPosition;
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.ITradeDocument;
import com.evdano.moysklad.mobile.view.base.BaseAppActivity;
import com.evdano.moysklad.mobile.view.dictionaies.common.SelectActivity;
import com.evdano.moysklad.mobile.widgets.DictionaryFieldWidget;
import com.evdano.moysklad.mobile.widgets.msimage.MsImageWidget;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

@Deprecated
public class DocumentPositionEditor extends BaseAppActivity implements PositionEditorProtocol.PositionEditorView, View.OnClickListener {

	private DocumentPositionEditorPresenter		mPresenter;
	/**
	 * Kept as a field so showDiscount can mute it while writing the field. The quantity watcher is
	 * only a local in onCreate.
	 */
	private EditorTextWatcher					mDiscountWatcher;
	private DictionaryFieldWidget				mPrice;
	private DictionaryFieldWidget				mVat;
	private DictionaryFieldWidget				mNeedToShip;
	private DictionaryFieldWidget				mTotal;
	private TextView							mUomTv;
	private MsImageWidget                       mImage;
	private MaterialEditText					etQuantity;
	private RadioButton                         rbSkidka;
	private RadioButton                         rbNacenka;
	private MaterialEditText					etDiscount;
	private TextView							mAddMore;
	/**
	 * Read again in populateView to decide whether the need-to-ship row applies.
	 */
	private ITradeDocument                      mDoc;

	private TextView mProductName;

	public static final String TAG = DocumentPositionEditor.class.getSimpleName();

	/**
	 * Tags each text watcher so the presenter can tell a quantity edit from a discount edit.
	 */
	enum EditorField {
		QUANTITY, DISCOUNT
	}

	/**
	 * Passed to onFinishEdit and sent back in the result under "nextop". In this class, back and
	 * up pass NEXT_OP_NONE and the apply button passes NEXT_OP_ADD_NEW.
	 */
	public enum EditorOperation {
		NEXT_OP_NONE, NEXT_OP_ADD_NEW, NEXT_OP_DELETE
	}

	/**
	 * Sends the full text after each edit to the presenter, tagged with its field. Setting mActive
	 * to false lets code change the text without the change reaching the presenter.
	 */
	public class EditorTextWatcher implements TextWatcher {

		private final EditorField mField;
		private boolean mActive = true;

		public EditorTextWatcher(EditorField field) {
			mField = field;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			if (mActive) {
				mPresenter.onTextFieldChanged(mField, s.toString());
			}
		}

		public void setActive(boolean b) {
			mActive = b;
		}
	}

	private RelativeLayout mProgress;
	private RelativeLayout mErrorLayout;
	private TextView mErrorText;
	private ScrollView mMainView;

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {

        return super.onKeyLongPress(keyCode, event);
    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_document_position_editor);

		mProgress = (RelativeLayout)findViewById(R.id.progressbar_layout);
		mErrorLayout = (RelativeLayout)findViewById(R.id.error_layout);
		mErrorText = (TextView)findViewById(R.id.error_text);
		mMainView = (ScrollView) findViewById(R.id.mainScrollView);

		Bundle bundle = getIntent().getExtras();

		// getExtras() must not be null and "index" must be present, because it is unboxed straight
		// to int.
		mDoc = (ITradeDocument) bundle.getSerializable("document");

		GenericPosition position = (GenericPosition)bundle.getSerializable("position");
		boolean withVat = bundle.getBoolean("withvat");
		int index = (Integer)bundle.getSerializable("index");
		Assortment product = (Assortment)bundle.getSerializable("assortment");


		// With no "position" extra, the document's first position is edited, so the document must
		// then have at least one position.
		if (position != null) {
			mPresenter = new DocumentPositionEditorPresenter(position, index, mDoc, this);
		} else {
			mPresenter = new DocumentPositionEditorPresenter((GenericPosition) mDoc.getPositions().get(0), index, mDoc, this);
		}
		// The presenter is created and started before the UI is set up, but subscribe is called
		// only at the end of onCreate.
		mPresenter.onCreate(this);

		Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(myToolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_black_24dp));

		// The up arrow, like the back button, does not finish directly. The presenter decides how
		// the screen closes.
		myToolbar.setNavigationOnClickListener((v)->{
			mPresenter.onFinishEdit(EditorOperation.NEXT_OP_NONE);
		});

		setupUi();

		// The VAT field is shown only when the "withvat" extra is true.
		mVat.setVisibility(withVat ? View.VISIBLE : View.GONE);

		mAddMore = (TextView) findViewById(R.id.apply);
		mAddMore.setOnClickListener(this);

		mDiscountWatcher = new EditorTextWatcher(EditorField.DISCOUNT);
		TextWatcher quantityWatcher = new EditorTextWatcher(EditorField.QUANTITY);

		etQuantity.addTextChangedListener(quantityWatcher);
		etDiscount.addTextChangedListener(mDiscountWatcher);

        // While focused, the discount is shown without "%" for editing. When focus leaves, "%" is
        // appended for display. mDiscountWatcher stays active during these setText calls, so each
        // one also reaches the presenter.
        etDiscount.setOnFocusChangeListener((v, hasFocus) -> {
                    String s;

                    if (hasFocus) {

                        s = etDiscount.getText().toString().replace("%", "");
                        etDiscount.setText(s);

                    } else {

                        s = etDiscount.getText().toString();
                        s.replace("%", "");
                        etDiscount.setText(s + "%");

                    }
                }
        );

		rbSkidka.setOnClickListener(this);
		rbNacenka.setOnClickListener(this);

		mVat.setOnClickListener(new DictionaryFieldWidget.DictionaryFieldListener() {
			@Override
			public void onFieldClick() {
				mPresenter.onVatPressed();
			}

			@Override
			public void onClearClick() {}
		});
		mPrice.setOnClickListener(new DictionaryFieldWidget.DictionaryFieldListener() {
			@Override
			public void onFieldClick() {
				mPresenter.onPricePressed();
			}

			@Override
			public void onClearClick() {}
		});

		// Called last, after setupUi and every listener are in place, because the view methods the
		// presenter may call use those widgets and mDiscountWatcher.
		mPresenter.subscribe();
	}

	@Override
	public void correctViewForBundle() {
		// TYPE_CLASS_NUMBER without the decimal flag asks the keyboard for whole numbers only.
		etQuantity.setInputType( InputType.TYPE_CLASS_NUMBER );
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// 25 and 26 match the request codes in openVatDictionary and openPriceDictionary. The
		// picked entity arrives under "entity", and results that are not RESULT_OK are ignored.
		switch (requestCode) {
			case 25: // VAT picked
				if(resultCode == RESULT_OK) {
					Vat vat = (Vat) data.getExtras().getSerializable("entity");
					mPresenter.onVatSelected(vat);
				}
				break;
			case 26: // price picked
				if(resultCode == RESULT_OK) {
					Price price = (Price) data.getExtras().getSerializable("entity");
					mPresenter.onPriceSelected(price);
				}
				break;
		}
	}

	@Override
	public void onBackPressed() {
		// super is not called, so the screen stays open until the presenter calls finishOperation
		// or closeScreen.
		mPresenter.onFinishEdit(EditorOperation.NEXT_OP_NONE);
	}

	private void setupUi() {
		mProductName = (TextView) findViewById(R.id.position_edit_name);

		mVat = (DictionaryFieldWidget) findViewById(R.id.vat);
		mPrice = (DictionaryFieldWidget) findViewById(R.id.price);

		mTotal = (DictionaryFieldWidget) findViewById(R.id.total);
		mNeedToShip = (DictionaryFieldWidget) findViewById(R.id.needToShip);
		mUomTv = (TextView) findViewById(R.id.uom);
		mImage = (MsImageWidget) findViewById(R.id.doc_position_img);

		etQuantity = (MaterialEditText) findViewById(R.id.position_edit_quantity);
		rbSkidka = (RadioButton) findViewById(R.id.radio_skidka);
		rbNacenka = (RadioButton) findViewById(R.id.radio_nacenka);
		etDiscount = (MaterialEditText) findViewById(R.id.position_edit_discount);
		// setFilters replaces any earlier filters. The discount filter set here is replaced again
		// whenever setDiscountMarkupLimits runs.
		etQuantity.setFilters(new InputFilter[] {new DecimalDigitsInputFilter(1E09)});
		etDiscount.setFilters(new InputFilter[] {new DecimalDigitsInputFilter(100.)});
	}

	@Override
	public void populateView(PosEditorViewModel vm) {
		mProductName.setText(vm.title);
		mPrice.setText(vm.price);
		// The need-to-ship row appears only when the value is non-null and the document already
		// has an id of type CUSTOMER_ORDER. In every other case it is hidden.
		if(vm.needToShip != null && mDoc.getId() != null && mDoc.getId().getType() == EntityType.CUSTOMER_ORDER) {
			mNeedToShip.setVisibility(View.VISIBLE);
			mNeedToShip.setText(QuantityFormatter.format(vm.needToShip));
		} else {
			mNeedToShip.setVisibility(View.GONE);
		}
		mVat.setText(vm.vat);
		mUomTv.setText(vm.uom);
		mTotal.setText(vm.totalSum);
		mImage.setHref(vm.url, vm.name);

	}

	@Override
	public void updateTotal(String sum) {
	}

	@Override
	public void showDiscount(BigDecimal discount) {
		// The watcher is muted so that writing the presenter's own value does not come back to it
		// as a user edit.
		mDiscountWatcher.setActive(false);
		etDiscount.setText(discount.toString());
		mDiscountWatcher.setActive(true);
	}

	@Override
	public void showStocks(String available, String inStock, String reserve, String inWay, GenericPosition.Availability style) {
		// Fills available, in-stock, reserve and in-transit values and shows the stock bar. The
		// availability cell is then colored by style, and a style not listed in the switch keeps
		// its current background.
		LinearLayout stockbar = (LinearLayout) findViewById(R.id.position_stock_layout);

		TextView tv = (TextView) findViewById(R.id.position_edit_available);
		TextView tvInStock = (TextView) findViewById(R.id.pos_inStock);
		TextView tvReserve = (TextView) findViewById(R.id.pos_reserve);
		TextView inTransit = (TextView) findViewById(R.id.pos_inTransit);

		tv.setText(available);
		tvInStock.setText(inStock);
		tvReserve.setText(reserve);
		inTransit.setText(inWay);

		stockbar.setVisibility(View.VISIBLE);

		LinearLayout layout = (LinearLayout) findViewById(R.id.position_avail_layout);
		switch (style) {
			case AVAILIBALE:
				layout.setBackgroundColor(Color.parseColor("#4D7409"));
				break;
			case AVAILIBALE_TRANSIT:
				layout.setBackgroundColor(Color.parseColor("#ffc107"));
				break;
			case NOT_AVAILIBALE:
				layout.setBackgroundColor(Color.parseColor("#d0021b"));
				break;
		}
	}

	@Override
    public void showStocksDemand(String stock, String reserve, String transit, GenericPosition.Availability style) {
        LinearLayout stockbar = (LinearLayout) findViewById(R.id.position_stock_layout);
        View lv = findViewById(R.id.position_avail_layout);
        lv.setVisibility(View.GONE);
        TextView t1 = (TextView) findViewById(R.id.pos_inStock);//запас
        t1.setTextColor(Color.WHITE);
        ((TextView) findViewById(R.id.pos_inStock_hint)).setTextColor(Color.WHITE);

        TextView t2 = (TextView) findViewById(R.id.pos_reserve);//в резерве
        TextView t3 = (TextView) findViewById(R.id.pos_inTransit);//в пути

        t1.setText(stock);
        t2.setText(reserve);
        t3.setText(transit);

        stockbar.setVisibility(View.VISIBLE);

        LinearLayout layout = (LinearLayout) findViewById(R.id.position_stock_cell);
        switch (style) {
            case AVAILIBALE:
                layout.setBackgroundColor(Color.parseColor("#4D7409"));
                break;
            case AVAILIBALE_TRANSIT:
                layout.setBackgroundColor(Color.parseColor("#ffc107"));
                break;
            case NOT_AVAILIBALE:
                layout.setBackgroundColor(Color.parseColor("#d0021b"));
                break;
        }


    }



	@Override
	public void hideStocks() {
		LinearLayout stockbar = (LinearLayout) findViewById(R.id.position_stock_layout);
		stockbar.setVisibility(View.GONE);
	}

	@Override
    public void showQuantityAndDiscount(BigDecimal quantity, BigDecimal discount, Boolean isDiscount) {
        // The discount is shown as an absolute value, and isDiscount, which must not be null,
        // picks the hint and the radio button instead of a sign. Both watchers stay active, so
        // these setText calls also reach the presenter.
        etDiscount.setText(discount.abs().toString());
        etQuantity.setText(quantity.toString());

		if (isDiscount) {
			etDiscount.setHint("Скидка");
			rbSkidka.setChecked(true);
		} else {
			etDiscount.setHint("Наценка");
			rbNacenka.setChecked(true);
		}

	}

	@Override
	public void openVatDictionary(BigDecimal vatRate) {
		Intent intent = new Intent(this, SelectActivity.class);

		Bundle bundle = new Bundle();
		// The current rate is wrapped in a Vat and sent as the preselected entity, together with
		// the entity type the picker should list.
		bundle.putSerializable("entity", new Vat("", vatRate));
		bundle.putSerializable("entityType", EntityType.VAT);
		intent.putExtras(bundle);

		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivityForResult(intent, 25);
	}

	@Override
	public void openPriceDictionary(Price price, List<Price> priceTypes, Currency currency) {
		Intent intent = new Intent(this, SelectActivity.class);

		Bundle bundle = new Bundle();
		bundle.putSerializable("entity", price);
		bundle.putSerializable("entityType", EntityType.PRICE);
		// The price list is cast to Serializable, so the caller must pass a List implementation
		// that is serializable, such as ArrayList.
		bundle.putSerializable("prices", (Serializable) priceTypes);
		bundle.putSerializable("currency", currency);
		intent.putExtras(bundle);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivityForResult(intent, 26);
	}

	@Override
	public void finishOperation(GenericPosition position, Integer index, List<Stock> options, EditorOperation nextOp) {
		// The keyboard is hidden before finish so it does not stay open over the previous screen.
		hideSoftKeyboard();

		Intent intent = new Intent();

		Bundle bundle = new Bundle();
bundle.putSerializable("position", position);
bundle.putSerializable("index", index);
bundle.putSerializable("nextop", nextOp);
// The stocks list is cast to Serializable like the price list, with the same requirement. The
// receiver reads these four keys.
bundle.putSerializable("stocks", (Serializable) options);

intent.putExtras(bundle);
setResult(RESULT_OK, intent);

finish();
	}

	@Override
	public void closeScreen() {
		finish();
	}

	/**
	 * Only the filter object is replaced. Any text already in etDiscount is left untouched.
	 */
	@Override
	public void setDiscountMarkupLimits(int discountOrMarkup, BigDecimal newLimit) {
		// 0 - discount, 1 - markup
		if (discountOrMarkup == 0 || discountOrMarkup == 1) {
			// Values of discountOrMarkup other than 0 and 1 leave the filter unchanged. intValue drops the
			// fraction, so a newLimit of 150.7 gives a limit of 150.
			etDiscount.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(newLimit.intValue())});
		}
	}

	public void hideSoftKeyboard() {
		// The focused view supplies the window token. With nothing focused, the method does
		// nothing.
		if(getCurrentFocus()!=null) {
			InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		}
	}

	@Override
	public void onClick(View v) {
		// The radio buttons report discount (true) or markup (false) to the presenter. The apply
		// button finishes the edit and asks for a new position next.
		switch (v.getId()) {
			case R.id.radio_skidka:
				mPresenter.onDiscountSelectorSwitched(true);
				break;
			case R.id.radio_nacenka:
				mPresenter.onDiscountSelectorSwitched(false);
				break;
			case R.id.apply:
				mPresenter.onFinishEdit(EditorOperation.NEXT_OP_ADD_NEW);
				break;
		}
	}

	@Override
	public void showErrorUi(String msg) {
		// The main content and the apply button are hidden first, so the error layout takes their
		// place.
		showMainUi(false);
		mErrorText.setText(msg);
		mErrorLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void showMainUi(boolean b) {
		mMainView.setVisibility(b ? View.VISIBLE : View.GONE);
		mAddMore.setVisibility(b ? View.VISIBLE : View.GONE);
	}

	@Override
	public void showParentProgressBar(boolean b) {

	}

	@Override
	public void showProgressUi(boolean b) {
		// Progress and main content are shown in turn: showing progress hides the main UI, and
		// hiding it brings the main UI back. The error layout is not touched here.
		mProgress.setVisibility(b ? View.VISIBLE : View.GONE);
		showMainUi(!b);
	}

    @Override
    public void showSnackbar(String message, Boolean errorStyle, String actionText) {

    }

    @Override
    public void showErrorDialog(String s, String s1) {

    }

}
