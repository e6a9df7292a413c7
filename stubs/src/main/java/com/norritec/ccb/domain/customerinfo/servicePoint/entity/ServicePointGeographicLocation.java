/*
 * Stand-in for the host framework: a service point geographic location (CI_SP_GEO), a host entity
 * read and written through the stand-in's entity store (each getter answers the property of the
 * same name in the metadata below).
 */
package com.norritec.ccb.domain.customerinfo.servicePoint.entity;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.domain.common.geographicType.GeographicType;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface ServicePointGeographicLocation extends CompositeKeyedBusinessEntity<ServicePointGeographicLocation> {

	public static final EntityProperties properties = new EntityProperties();

	public ServicePointGeographicLocation_Id getId();

	public String getGeographicValue();

	public GeographicType fetchIdGeographicType();

	public ServicePointGeographicLocation_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<ServicePointGeographicLocation> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<ServicePointGeographicLocation> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<ServicePoint> servicePoint = new ManyToOnePropertyValue<ServicePoint>(this, "servicePoint", "CI_SP_GEO", ServicePoint.class, "SP_ID");

		public final ManyToOnePropertyValue<GeographicType> geographicType = new ManyToOnePropertyValue<GeographicType>(this, "geographicType", "CI_SP_GEO", GeographicType.class, "GEO_TYPE_CD");

		public final StringProperty geographicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "geographicValue", "CI_SP_GEO", "GEO_VAL", false, 4000, 0));

		public final IdProperty<ServicePointGeographicLocation> id = new IdProperty<ServicePointGeographicLocation>(this, "CI_SP_GEO", "CI_SP_GEO_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_SP_GEO");
	}
}
