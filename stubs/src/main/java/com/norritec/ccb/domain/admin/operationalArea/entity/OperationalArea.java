/*
 * Stand-in for the host framework: an operational area (CI_OP_AREA), a host entity read and
 * written through the stand-in's entity store (each getter answers the property of the same name
 * in the metadata below).
 */
package com.norritec.ccb.domain.admin.operationalArea.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface OperationalArea extends SimpleKeyedBusinessEntity<OperationalArea> {

	public static final EntityProperties properties = new EntityProperties();

	public OperationalArea_Id getId();

	public OperationalArea_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<OperationalArea> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<OperationalArea> referencingProperty) {
			super(referencingProperty);
		}

		public final IdProperty<OperationalArea> id = new IdProperty<OperationalArea>(this, "CI_OP_AREA", "CI_OP_AREA_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_OP_AREA");
	}
}
