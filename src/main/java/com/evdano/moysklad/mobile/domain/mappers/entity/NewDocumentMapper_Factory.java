/*
 * Supplies NewDocumentMapper for Dagger injection by holding one Provider per document-type
 * mapper, twenty-one in all. They cover orders, invoices, inventory, cash and payment documents,
 * demands, returns, prepayments, moves, supplies, enters and losses. The constructor only stores
 * the providers, so nothing is resolved until get runs. Each get call pulls one instance from
 * every provider, in the listed order, and hands them to newInstance, which calls the
 * NewDocumentMapper constructor. create is the static entry point and takes the same providers in
 * the same order.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import com.evdano.moysklad.mobile.domain.mappers.entity.documents.CashInMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.CashOutMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.CustomerOrderMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.DocumentDemandMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.DocumentPrepaymentMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.DocumentPrepaymentReturnMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.DocumentSalesReturnMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.EnterMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.InventoryMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.InvoiceInMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.InvoiceOutMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.LossMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.MoveMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.PaymentInMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.PaymentOutMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.PurchaseOrderMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.RetailCashInMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.RetailCashOutMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.RetailDemandMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.RetailSalesReturnMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.SupplyMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewDocumentMapper_Factory implements Factory<NewDocumentMapper> {
  /**
   * Every provider field is final and set once in the constructor, and each is read only by get.
   * Its place in the list matches the argument position that newInstance and the NewDocumentMapper
   * constructor expect.
   */
  private final Provider<CustomerOrderMapper> customerOrderMapperProvider;

  private final Provider<InvoiceInMapper> invoiceInMapperProvider;

  private final Provider<InventoryMapper> inventoryMapperProvider;

  private final Provider<InvoiceOutMapper> invoiceOutMapperProvider;

  /**
   * Retail cash-in and plain cash-in have separate mapper types and separate providers, so the
   * binding of one can change without touching the other.
   */
  private final Provider<RetailCashInMapper> retailCashInMapperProvider;

  private final Provider<CashInMapper> cashInMapperProvider;

  /**
   * The ordinary demand mapper is kept apart from the retail demand mapper held in the last field,
   * each with its own provider.
   */
  private final Provider<DocumentDemandMapper> documentDemandMapperProvider;

  private final Provider<CashOutMapper> cashOutMapperProvider;

  private final Provider<PurchaseOrderMapper> purchaseOrderMapperProvider;

  private final Provider<RetailCashOutMapper> retailCashOutMapperProvider;

  private final Provider<PaymentInMapper> paymentInMapperProvider;

  private final Provider<PaymentOutMapper> paymentOutMapperProvider;

  /**
   * Sales returns also come in two kinds: this one and the retail sales return mapper further
   * down, each resolved separately.
   */
  private final Provider<DocumentSalesReturnMapper> documentSalesReturnMapperProvider;

  private final Provider<MoveMapper> moveMapperProvider;

  /**
   * Prepayment and prepayment return are distinct mapper types, so each needs its own provider,
   * even though they sit next to each other here.
   */
  private final Provider<DocumentPrepaymentMapper> documentPrepaymentMapperProvider;

  private final Provider<DocumentPrepaymentReturnMapper> documentPrepaymentReturnMapperProvider;

  private final Provider<SupplyMapper> supplyMapperProvider;

  private final Provider<EnterMapper> enterMapperProvider;

  private final Provider<LossMapper> lossMapperProvider;

  private final Provider<RetailSalesReturnMapper> retailSalesReturnMapperProvider;

  private final Provider<RetailDemandMapper> retailDemandMapperProvider;

  /**
   * Only assigns fields and calls no provider, so building the factory builds no mapper. A null
   * provider would surface only as an exception when get calls it.
   */
  public NewDocumentMapper_Factory(Provider<CustomerOrderMapper> customerOrderMapperProvider,
      Provider<InvoiceInMapper> invoiceInMapperProvider,
      Provider<InventoryMapper> inventoryMapperProvider,
      Provider<InvoiceOutMapper> invoiceOutMapperProvider,
      Provider<RetailCashInMapper> retailCashInMapperProvider,
      Provider<CashInMapper> cashInMapperProvider,
      Provider<DocumentDemandMapper> documentDemandMapperProvider,
      Provider<CashOutMapper> cashOutMapperProvider,
      Provider<PurchaseOrderMapper> purchaseOrderMapperProvider,
      Provider<RetailCashOutMapper> retailCashOutMapperProvider,
      Provider<PaymentInMapper> paymentInMapperProvider,
      Provider<PaymentOutMapper> paymentOutMapperProvider,
      Provider<DocumentSalesReturnMapper> documentSalesReturnMapperProvider,
      Provider<MoveMapper> moveMapperProvider,
      Provider<DocumentPrepaymentMapper> documentPrepaymentMapperProvider,
      Provider<DocumentPrepaymentReturnMapper> documentPrepaymentReturnMapperProvider,
      Provider<SupplyMapper> supplyMapperProvider, Provider<EnterMapper> enterMapperProvider,
      Provider<LossMapper> lossMapperProvider,
      Provider<RetailSalesReturnMapper> retailSalesReturnMapperProvider,
      Provider<RetailDemandMapper> retailDemandMapperProvider) {
    // The twenty-one assignments mirror the parameter list one to one. Adding a document mapper
    // means a new field, parameter and assignment here, plus matching changes in get, create and
    // newInstance.
    this.customerOrderMapperProvider = customerOrderMapperProvider;
    this.invoiceInMapperProvider = invoiceInMapperProvider;
    this.inventoryMapperProvider = inventoryMapperProvider;
    this.invoiceOutMapperProvider = invoiceOutMapperProvider;
    this.retailCashInMapperProvider = retailCashInMapperProvider;
    this.cashInMapperProvider = cashInMapperProvider;
    this.documentDemandMapperProvider = documentDemandMapperProvider;
    this.cashOutMapperProvider = cashOutMapperProvider;
    this.purchaseOrderMapperProvider = purchaseOrderMapperProvider;
    this.retailCashOutMapperProvider = retailCashOutMapperProvider;
    this.paymentInMapperProvider = paymentInMapperProvider;
    this.paymentOutMapperProvider = paymentOutMapperProvider;
    this.documentSalesReturnMapperProvider = documentSalesReturnMapperProvider;
    this.moveMapperProvider = moveMapperProvider;
    this.documentPrepaymentMapperProvider = documentPrepaymentMapperProvider;
    this.documentPrepaymentReturnMapperProvider = documentPrepaymentReturnMapperProvider;
    this.supplyMapperProvider = supplyMapperProvider;
    this.enterMapperProvider = enterMapperProvider;
    this.lossMapperProvider = lossMapperProvider;
    this.retailSalesReturnMapperProvider = retailSalesReturnMapperProvider;
    this.retailDemandMapperProvider = retailDemandMapperProvider;
  }

  /**
   * Produces a NewDocumentMapper on demand. Whether two calls share mapper instances depends on
   * each provider's binding, not on this method.
   */
  @Override
  public NewDocumentMapper get() {
    // Every provider is called exactly once per invocation, left to right in the listed order. If
    // one throws, the later ones are never asked and no NewDocumentMapper is built.
    return newInstance(customerOrderMapperProvider.get(), invoiceInMapperProvider.get(), inventoryMapperProvider.get(), invoiceOutMapperProvider.get(), retailCashInMapperProvider.get(), cashInMapperProvider.get(), documentDemandMapperProvider.get(), cashOutMapperProvider.get(), purchaseOrderMapperProvider.get(), retailCashOutMapperProvider.get(), paymentInMapperProvider.get(), paymentOutMapperProvider.get(), documentSalesReturnMapperProvider.get(), moveMapperProvider.get(), documentPrepaymentMapperProvider.get(), documentPrepaymentReturnMapperProvider.get(), supplyMapperProvider.get(), enterMapperProvider.get(), lossMapperProvider.get(), retailSalesReturnMapperProvider.get(), retailDemandMapperProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same providers in the same order; it adds no
   * checks or caching of its own.
   */
  public static NewDocumentMapper_Factory create(
      Provider<CustomerOrderMapper> customerOrderMapperProvider,
      Provider<InvoiceInMapper> invoiceInMapperProvider,
      Provider<InventoryMapper> inventoryMapperProvider,
      Provider<InvoiceOutMapper> invoiceOutMapperProvider,
      Provider<RetailCashInMapper> retailCashInMapperProvider,
      Provider<CashInMapper> cashInMapperProvider,
      Provider<DocumentDemandMapper> documentDemandMapperProvider,
      Provider<CashOutMapper> cashOutMapperProvider,
      Provider<PurchaseOrderMapper> purchaseOrderMapperProvider,
      Provider<RetailCashOutMapper> retailCashOutMapperProvider,
      Provider<PaymentInMapper> paymentInMapperProvider,
      Provider<PaymentOutMapper> paymentOutMapperProvider,
      Provider<DocumentSalesReturnMapper> documentSalesReturnMapperProvider,
      Provider<MoveMapper> moveMapperProvider,
      Provider<DocumentPrepaymentMapper> documentPrepaymentMapperProvider,
      Provider<DocumentPrepaymentReturnMapper> documentPrepaymentReturnMapperProvider,
      Provider<SupplyMapper> supplyMapperProvider, Provider<EnterMapper> enterMapperProvider,
      Provider<LossMapper> lossMapperProvider,
      Provider<RetailSalesReturnMapper> retailSalesReturnMapperProvider,
      Provider<RetailDemandMapper> retailDemandMapperProvider) {
    // Forwards the arguments unchanged and in order to the constructor.
    return new NewDocumentMapper_Factory(customerOrderMapperProvider, invoiceInMapperProvider, inventoryMapperProvider, invoiceOutMapperProvider, retailCashInMapperProvider, cashInMapperProvider, documentDemandMapperProvider, cashOutMapperProvider, purchaseOrderMapperProvider, retailCashOutMapperProvider, paymentInMapperProvider, paymentOutMapperProvider, documentSalesReturnMapperProvider, moveMapperProvider, documentPrepaymentMapperProvider, documentPrepaymentReturnMapperProvider, supplyMapperProvider, enterMapperProvider, lossMapperProvider, retailSalesReturnMapperProvider, retailDemandMapperProvider);
  }

  /**
   * Builds the mapper straight from already resolved mappers, which lets a caller skip providers
   * entirely; get uses this path too.
   */
  public static NewDocumentMapper newInstance(CustomerOrderMapper customerOrderMapper,
      InvoiceInMapper invoiceInMapper, InventoryMapper inventoryMapper,
      InvoiceOutMapper invoiceOutMapper, RetailCashInMapper retailCashInMapper,
      CashInMapper cashInMapper, DocumentDemandMapper documentDemandMapper,
      CashOutMapper cashOutMapper, PurchaseOrderMapper purchaseOrderMapper,
      RetailCashOutMapper retailCashOutMapper, PaymentInMapper paymentInMapper,
      PaymentOutMapper paymentOutMapper, DocumentSalesReturnMapper documentSalesReturnMapper,
      MoveMapper moveMapper, DocumentPrepaymentMapper documentPrepaymentMapper,
      DocumentPrepaymentReturnMapper documentPrepaymentReturnMapper, SupplyMapper supplyMapper,
      EnterMapper enterMapper, LossMapper lossMapper,
      RetailSalesReturnMapper retailSalesReturnMapper, RetailDemandMapper retailDemandMapper) {
    // Arguments go to the NewDocumentMapper constructor in the same positional order used
    // throughout this class.
    return new NewDocumentMapper(customerOrderMapper, invoiceInMapper, inventoryMapper, invoiceOutMapper, retailCashInMapper, cashInMapper, documentDemandMapper, cashOutMapper, purchaseOrderMapper, retailCashOutMapper, paymentInMapper, paymentOutMapper, documentSalesReturnMapper, moveMapper, documentPrepaymentMapper, documentPrepaymentReturnMapper, supplyMapper, enterMapper, lossMapper, retailSalesReturnMapper, retailDemandMapper);
  }
}
