/*
 * Mutable holder for one linked document shown on a document screen: its state, counterparty, id,
 * name, sum, moment and an applicability flag, all as public fields with no logic.
 */
package com.evdano.moysklad.mobile.view.document.view.viewmodel;

import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.model.common.State;
import com.evdano.moysklad.mobile.domain.model.counterparty.proto.IAgentBase;
import com.evdano.moysklad.mobile.domain.providers.sum.SumModel;

import java.util.Date;

public class LinkedDocViewModel {

    public State state;
    public IAgentBase counterparty;
    public Id docId;
    public String docName;
    public SumModel sumModel;
    public Date docMoment;
    public boolean isApplicable;

}
