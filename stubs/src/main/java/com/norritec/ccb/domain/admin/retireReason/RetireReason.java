/*
 * Stand-in for the host framework: a retire reason (CI_RETIRE_RSN), a host entity read and written
 * through the stand-in's entity store (each getter answers the property of the same name in the
 * metadata below).
 */
package com.norritec.ccb.domain.admin.retireReason;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface RetireReason extends SimpleKeyedBusinessEntity<RetireReason> {

	public static final EntityProperties properties = new EntityProperties();

	public RetireReason_Id getId();

	public RetireReason_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<RetireReason> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<RetireReason> referencingProperty) {
			super(referencingProperty);
		}

		public final IdProperty<RetireReason> id = new IdProperty<RetireReason>(this, "CI_RETIRE_RSN", "CI_RETIRE_RSN_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_RETIRE_RSN");
	}
}
