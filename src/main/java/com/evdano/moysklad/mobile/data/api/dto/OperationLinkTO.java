/*
 * Wraps operation metas in a single operations field, keeping the very list passed to the
 * constructor.
 */
package com.evdano.moysklad.mobile.data.api.dto;

import com.evdano.moysklad.mobile.data.api.dto.common.MetaObjectTO;

import java.util.List;

public class OperationLinkTO {
    public List<MetaObjectTO> operations;

    public OperationLinkTO(List<MetaObjectTO> operations) {
        this.operations = operations;
    }
}
