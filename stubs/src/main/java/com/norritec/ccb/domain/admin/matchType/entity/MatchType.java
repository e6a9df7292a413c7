/*
 * Stand-in for the host framework: a match type (CI_MATCH_TYPE), a host entity read and written
 * through the stand-in's entity store (each getter answers the property of the same name in the
 * metadata below).
 */
package com.norritec.ccb.domain.admin.matchType.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface MatchType extends SimpleKeyedBusinessEntity<MatchType> {

	public static final EntityProperties properties = new EntityProperties();

	public MatchType_Id getId();

	public MatchType_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<MatchType> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<MatchType> referencingProperty) {
			super(referencingProperty);
		}

		public final IdProperty<MatchType> id = new IdProperty<MatchType>(this, "CI_MATCH_TYPE", "CI_MATCH_TYPE_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_MATCH_TYPE");
	}
}
