/*
 * Stand-in for the host framework: a dispatch group (CI_DISP_GRP), a host entity read and written
 * through the stand-in's entity store (each getter answers the property of the same name in the
 * metadata below).
 */
package com.norritec.ccb.domain.admin.dispatchGroup.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface DispatchGroup extends SimpleKeyedBusinessEntity<DispatchGroup> {

	public static final EntityProperties properties = new EntityProperties();

	public DispatchGroup_Id getId();

	public DispatchGroup_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<DispatchGroup> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<DispatchGroup> referencingProperty) {
			super(referencingProperty);
		}

		public final IdProperty<DispatchGroup> id = new IdProperty<DispatchGroup>(this, "CI_DISP_GRP", "CI_DISP_GRP_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_DISP_GRP");
	}
}
