/*
 * Stand-in for the host framework: a premise geographic location (CI_PREM_GEO), a host entity read
 * and written through the stand-in's entity store (each getter answers the property of the same
 * name in the metadata below).
 */
package com.norritec.ccb.domain.customerinfo.premise.entity;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.domain.common.geographicType.GeographicType;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface PremiseGeographicLocation extends CompositeKeyedBusinessEntity<PremiseGeographicLocation> {

	public static final EntityProperties properties = new EntityProperties();

	public PremiseGeographicLocation_Id getId();

	public String getGeographicValue();

	public PremiseGeographicLocation_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<PremiseGeographicLocation> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<PremiseGeographicLocation> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<Premise> premise = new ManyToOnePropertyValue<Premise>(this, "premise", "CI_PREM_GEO", Premise.class, "PREM_ID");

		public final ManyToOnePropertyValue<GeographicType> geographicType = new ManyToOnePropertyValue<GeographicType>(this, "geographicType", "CI_PREM_GEO", GeographicType.class, "GEO_TYPE_CD");

		public final StringProperty geographicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "geographicValue", "CI_PREM_GEO", "GEO_VAL", false, 4000, 0));

		public final IdProperty<PremiseGeographicLocation> id = new IdProperty<PremiseGeographicLocation>(this, "CI_PREM_GEO", "CI_PREM_GEO_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_PREM_GEO");
	}
}
