/*
 * Maps a group transfer object to the domain Group from its meta and name, returning null for a
 * null input.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import com.evdano.moysklad.mobile.data.api.dto.common.GroupTO;
import com.evdano.moysklad.mobile.domain.mappers.MetaMapper;
import com.evdano.moysklad.mobile.domain.model.common.Group;

import io.reactivex.functions.Function;

/**
 * Маппер группы
 */
public class GroupMapper implements Function<GroupTO, Group> {

    /**
     * Set once in the constructor and reused across apply calls.
     */
    private MetaMapper mMapper;

    public GroupMapper() {
        mMapper = new MetaMapper();
    }

    @Override
    public Group apply(GroupTO groupTO) throws Exception {
        if (groupTO == null) return null;

        // A null name becomes an empty string, so this mapper never hands Group a null name.
        Group group = new Group(mMapper.apply(groupTO.getMeta()), groupTO.getName() != null ? groupTO.getName() : "");
        return group;
    }
}
