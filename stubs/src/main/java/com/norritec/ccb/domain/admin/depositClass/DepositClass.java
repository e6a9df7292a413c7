/*
 * Stand-in for the host framework: a deposit class (CI_DEP_CL), a host entity read and written
 * through the stand-in's entity store (each getter answers the property of the same name in the
 * metadata below).
 */
package com.norritec.ccb.domain.admin.depositClass;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface DepositClass extends SimpleKeyedBusinessEntity<DepositClass> {

	public static final EntityProperties properties = new EntityProperties();

	public DepositClass_Id getId();

	public DepositClass_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<DepositClass> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<DepositClass> referencingProperty) {
			super(referencingProperty);
		}

		public final IdProperty<DepositClass> id = new IdProperty<DepositClass>(this, "CI_DEP_CL", "CI_DEP_CL_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_DEP_CL");
	}
}
