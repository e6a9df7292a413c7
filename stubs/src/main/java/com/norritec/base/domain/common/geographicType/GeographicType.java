/*
 * Stand-in for the host framework: a geographic type (CI_GEO_TYPE), a host entity read and written
 * through the stand-in's entity store (each getter answers the property of the same name in the
 * metadata below).
 */
package com.norritec.base.domain.common.geographicType;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface GeographicType extends SimpleKeyedBusinessEntity<GeographicType> {

	public static final EntityProperties properties = new EntityProperties();

	public GeographicType_Id getId();

	public GeographicType_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<GeographicType> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<GeographicType> referencingProperty) {
			super(referencingProperty);
		}

		public final IdProperty<GeographicType> id = new IdProperty<GeographicType>(this, "CI_GEO_TYPE", "CI_GEO_TYPE_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_GEO_TYPE");
	}
}
