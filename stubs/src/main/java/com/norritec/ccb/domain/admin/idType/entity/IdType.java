/*
 * Stand-in for the host framework: an id type (CI_ID_TYPE), a host entity read and written through
 * the stand-in's entity store (each getter answers the property of the same name in the metadata
 * below).
 */
package com.norritec.ccb.domain.admin.idType.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface IdType extends SimpleKeyedBusinessEntity<IdType> {

	public static final EntityProperties properties = new EntityProperties();

	public IdType_Id getId();

	public IdType_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<IdType> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<IdType> referencingProperty) {
			super(referencingProperty);
		}

		public final IdProperty<IdType> id = new IdProperty<IdType>(this, "CI_ID_TYPE", "CI_ID_TYPE_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_ID_TYPE");
	}
}
