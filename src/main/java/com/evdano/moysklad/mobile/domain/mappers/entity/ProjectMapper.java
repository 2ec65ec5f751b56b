/*
 * Converts a ProjectTO into a Project, mapping its meta through a MetaMapper and turning the
 * string id and account id into UUIDs.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import com.evdano.moysklad.mobile.data.api.dto.common.ProjectTO;
import com.evdano.moysklad.mobile.domain.mappers.MetaMapper;
import com.evdano.moysklad.mobile.domain.model.common.Project;

import io.reactivex.functions.Function;

import java.util.UUID;

@Deprecated
public class ProjectMapper implements Function<ProjectTO, Project> {
    private MetaMapper mMapper = new MetaMapper();

    @Override
    public Project apply(ProjectTO to) throws Exception {
        // Null input yields null, so optional nested projects need no check by the caller.
        if (to == null) return null;
        // A malformed id makes UUID.fromString throw IllegalArgumentException out of apply, while
        // absent ids stay null.
        return new Project(
                mMapper.apply(to.getMeta()),
                to.getName(),
                to.getDescription(),
                to.getCode(),
                to.getId() != null ? UUID.fromString(to.getId()) : null,
                to.getAccountId() != null ? UUID.fromString(to.getAccountId()) : null
        );
    }
}
