/*
 * Body object naming documents to link to. Each constructor fills at most one field, either a
 * single meta or a list, chosen by the document type or flag, and leaves every other field null.
 * Serialization sees only that one populated field.
 */
package com.evdano.moysklad.mobile.data.api.dto;

import com.evdano.moysklad.mobile.data.api.dto.common.MetaObjectTO;
import com.evdano.moysklad.mobile.domain.model.EntityType;

import java.util.List;

public class DocumentLinkTO {

    public MetaObjectTO customerOrder;
    public MetaObjectTO purchaseOrder;
    public MetaObjectTO demand;
    public MetaObjectTO salesReturn;
    public MetaObjectTO inventory;

    public List<MetaObjectTO> supplies;
    public List<MetaObjectTO> invoicesIn;
    public List<MetaObjectTO> invoicesOut;
    public List<MetaObjectTO> demands;
    public List<MetaObjectTO> purchaseOrders;
    public List<MetaObjectTO> customerOrders;

    /**
     * link false stores the meta as customerOrder, link true as purchaseOrder; no other field is
     * touched.
     */
    @Deprecated
    public DocumentLinkTO(MetaObjectTO documentMetaTO, boolean link) {
        if (!link){
            customerOrder = documentMetaTO;
        } else {
            purchaseOrder = documentMetaTO;
        }
    }

    /**
     * Maps the type to its single-document field; for example, DEMAND sets demand. A type with no
     * case here, such as SUPPLY, leaves every field null.
     */
    public DocumentLinkTO(EntityType type, MetaObjectTO metaObjectTO){
        switch (type) {
            case CUSTOMER_ORDER: customerOrder = metaObjectTO; break;
            case PURCHASE_ORDER: purchaseOrder = metaObjectTO; break;
            case INVENTORY: inventory = metaObjectTO; break;
            case DEMAND: demand = metaObjectTO; break;
            case SALES_RETURN: salesReturn = metaObjectTO; break;

        }
    }

    /**
     * Same mapping for lists: INVOICE_IN sets invoicesIn. INVENTORY and SALES_RETURN have no list
     * case and leave every field null. The list object itself is stored, so later changes to it
     * show through.
     */
    public DocumentLinkTO(EntityType type, List<MetaObjectTO> metaObjectTOList){
        switch (type) {
            case CUSTOMER_ORDER: customerOrders = metaObjectTOList; break;
            case PURCHASE_ORDER: purchaseOrders = metaObjectTOList; break;
            case DEMAND: demands = metaObjectTOList; break;
            case INVOICE_OUT: invoicesOut = metaObjectTOList; break;
            case INVOICE_IN: invoicesIn = metaObjectTOList; break;
            case SUPPLY: supplies = metaObjectTOList; break;
        }
    }

}
