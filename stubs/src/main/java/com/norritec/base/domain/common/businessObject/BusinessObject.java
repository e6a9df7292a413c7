/*
 * Stand-in for the host framework: a business object (F1_BUS_OBJ), a host entity read and written
 * through the stand-in's entity store (each getter answers the property of the same name in the
 * metadata below).
 */
package com.norritec.base.domain.common.businessObject;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface BusinessObject extends SimpleKeyedBusinessEntity<BusinessObject> {

	public static final EntityProperties properties = new EntityProperties();

	public BusinessObject_Id getId();

	public BusinessObject_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<BusinessObject> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<BusinessObject> referencingProperty) {
			super(referencingProperty);
		}

		public final IdProperty<BusinessObject> id = new IdProperty<BusinessObject>(this, "F1_BUS_OBJ", "F1_BUS_OBJ_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "F1_BUS_OBJ");
	}
}
