/*
 * Stand-in for the host framework: a business object status reason (F1_BUS_OBJ_STATUS_RSN), a host
 * entity read and written through the stand-in's entity store (each getter answers the property of
 * the same name in the metadata below).
 */
package com.norritec.base.domain.common.businessObjectStatusReason;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface BusinessObjectStatusReason extends SimpleKeyedBusinessEntity<BusinessObjectStatusReason> {

	public static final EntityProperties properties = new EntityProperties();

	public BusinessObjectStatusReason_Id getId();

	public BusinessObjectStatusReason_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<BusinessObjectStatusReason> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<BusinessObjectStatusReason> referencingProperty) {
			super(referencingProperty);
		}

		public final IdProperty<BusinessObjectStatusReason> id = new IdProperty<BusinessObjectStatusReason>(this, "F1_BUS_OBJ_STATUS_RSN", "F1_BUS_OBJ_STATUS_RSN_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "F1_BUS_OBJ_STATUS_RSN");
	}
}
