/*
 * Stand-in for the host framework: a rate version (CI_RV), keyed by RS_CD, EFFDT; a host entity
 * read and written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.rate.rateVersion.entity;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.rate.rateSchedule.entity.RateSchedule;

public interface RateVersion extends CompositeKeyedBusinessEntity<RateVersion> {

	public static final EntityProperties properties = new EntityProperties();

	public RateVersion_Id getId();

	public RateSchedule fetchIdRateSchedule();

	public Date fetchIdEffectiveDate();

	public RateVersion_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<RateVersion> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<RateVersion> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<RateSchedule> rateSchedule = new ManyToOnePropertyValue<RateSchedule>(this, "rateSchedule", "CI_RV", RateSchedule.class, "RS_CD");

		public final DateProperty effectiveDate = new DateProperty(new SinglePropertyStaticMetadata(this, "effectiveDate", "CI_RV", "EFFDT", true, 10, 0));

		public final VersionProperty version = new VersionProperty(this, "CI_RV");

		public final IdProperty<RateVersion> id = new IdProperty<RateVersion>(this, "CI_RV", "CI_RV_PK", "CI");
	}
}
