/*
 * Stand-in for the host framework: a match event (CI_MATCH_EVT), keyed by MATCH_EVT_ID; a host
 * entity read and written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.financial.matchEvent.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface MatchEvent extends SimpleKeyedBusinessEntity<MatchEvent> {

	public static final EntityProperties properties = new EntityProperties();

	public MatchEvent_Id getId();

	public MatchEvent_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<MatchEvent> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<MatchEvent> referencingProperty) {
			super(referencingProperty);
		}

		public final VersionProperty version = new VersionProperty(this, "CI_MATCH_EVT");

		public final IdProperty<MatchEvent> id = new IdProperty<MatchEvent>(this, "CI_MATCH_EVT", "CI_MATCH_EVT_PK", "CI");
	}
}
