/*
 * Stand-in for the host framework: a revenue class (CI_REV_CL), a host entity read and written
 * through the stand-in's entity store (each getter answers the property of the same name in the
 * metadata below).
 */
package com.norritec.ccb.domain.admin.revenueClass.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface RevenueClass extends SimpleKeyedBusinessEntity<RevenueClass> {

	public static final EntityProperties properties = new EntityProperties();

	public RevenueClass_Id getId();

	public RevenueClass_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<RevenueClass> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<RevenueClass> referencingProperty) {
			super(referencingProperty);
		}

		public final IdProperty<RevenueClass> id = new IdProperty<RevenueClass>(this, "CI_REV_CL", "CI_REV_CL_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_REV_CL");
	}
}
