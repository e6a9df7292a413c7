/*
 * Stand-in for the host framework: a rate schedule (CI_RS), keyed by RS_CD; a host entity read and
 * written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.rate.rateSchedule.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface RateSchedule extends SimpleKeyedBusinessEntity<RateSchedule> {

	public static final EntityProperties properties = new EntityProperties();

	public RateSchedule_Id getId();

	public RateSchedule_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<RateSchedule> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<RateSchedule> referencingProperty) {
			super(referencingProperty);
		}

		public final VersionProperty version = new VersionProperty(this, "CI_RS");

		public final IdProperty<RateSchedule> id = new IdProperty<RateSchedule>(this, "CI_RS", "CI_RS_PK", "CI");
	}
}
