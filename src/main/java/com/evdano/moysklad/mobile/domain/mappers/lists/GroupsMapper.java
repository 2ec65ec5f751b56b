/*
 * Maps a paged group response into domain Group objects. It sends each row through one
 * GroupMapper, which is created in the constructor and reused on every call.
 */
package com.evdano.moysklad.mobile.domain.mappers.lists;

import com.evdano.moysklad.mobile.data.api.dto.DataList;
import com.evdano.moysklad.mobile.data.api.dto.common.GroupTO;
import com.evdano.moysklad.mobile.domain.mappers.entity.GroupMapper;
import com.evdano.moysklad.mobile.domain.model.common.Group;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class GroupsMapper implements Function<DataList<GroupTO>, List<Group>> {
    private GroupMapper mMapper;

    public GroupsMapper() {
        mMapper = new GroupMapper();
    }

    @Override
    public List<Group> apply(DataList<GroupTO> inGroups) throws Exception {
        // Only a null page is checked and returns null; the page's rows must be non-null.
        if (inGroups == null) return null;

        // Mapping is synchronous and keeps row order. The first exception from GroupMapper aborts
        // the whole list.
        return Observable.fromIterable(inGroups.getRows())
                .map(groupTO -> mMapper.apply(groupTO))
                .toList().blockingGet();
    }
}
