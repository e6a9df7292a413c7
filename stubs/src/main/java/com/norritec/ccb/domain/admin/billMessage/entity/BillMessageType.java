/*
 * Stand-in for the host framework: a bill message type (CI_BILL_MSG), a host entity read and
 * written through the stand-in's entity store (each getter answers the property of the same name
 * in the metadata below).
 */
package com.norritec.ccb.domain.admin.billMessage.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface BillMessageType extends SimpleKeyedBusinessEntity<BillMessageType> {

	public static final EntityProperties properties = new EntityProperties();

	public BillMessageType_Id getId();

	public BillMessageType_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<BillMessageType> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<BillMessageType> referencingProperty) {
			super(referencingProperty);
		}

		public final IdProperty<BillMessageType> id = new IdProperty<BillMessageType>(this, "CI_BILL_MSG", "CI_BILL_MSG_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_BILL_MSG");
	}
}
