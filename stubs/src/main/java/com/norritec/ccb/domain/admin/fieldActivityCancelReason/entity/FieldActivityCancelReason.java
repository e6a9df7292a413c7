/*
 * Stand-in for the host framework: a field activity cancel reason (CI_FA_CAN_RSN), a host entity
 * read and written through the stand-in's entity store (each getter answers the property of the
 * same name in the metadata below).
 */
package com.norritec.ccb.domain.admin.fieldActivityCancelReason.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface FieldActivityCancelReason extends SimpleKeyedBusinessEntity<FieldActivityCancelReason> {

	public static final EntityProperties properties = new EntityProperties();

	public FieldActivityCancelReason_Id getId();

	public FieldActivityCancelReason_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<FieldActivityCancelReason> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<FieldActivityCancelReason> referencingProperty) {
			super(referencingProperty);
		}

		public final IdProperty<FieldActivityCancelReason> id = new IdProperty<FieldActivityCancelReason>(this, "CI_FA_CAN_RSN", "CI_FA_CAN_RSN_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_FA_CAN_RSN");
	}
}
