/*
 * Stand-in for the host framework: a read out type (CI_READ_OUT_TYPE), a host entity read and
 * written through the stand-in's entity store (each getter answers the property of the same name
 * in the metadata below).
 */
package com.norritec.ccb.domain.admin.readOutType.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface ReadOutType extends SimpleKeyedBusinessEntity<ReadOutType> {

	public static final EntityProperties properties = new EntityProperties();

	public ReadOutType_Id getId();

	public ReadOutType_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<ReadOutType> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<ReadOutType> referencingProperty) {
			super(referencingProperty);
		}

		public final IdProperty<ReadOutType> id = new IdProperty<ReadOutType>(this, "CI_READ_OUT_TYPE", "CI_READ_OUT_TYPE_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_READ_OUT_TYPE");
	}
}
