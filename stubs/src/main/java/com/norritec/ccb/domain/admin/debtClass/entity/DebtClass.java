/*
 * Stand-in for the host framework: a debt class (CI_DEBT_CL), a host entity read and written
 * through the stand-in's entity store (each getter answers the property of the same name in the
 * metadata below).
 */
package com.norritec.ccb.domain.admin.debtClass.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface DebtClass extends SimpleKeyedBusinessEntity<DebtClass> {

	public static final EntityProperties properties = new EntityProperties();

	public DebtClass_Id getId();

	public DebtClass_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<DebtClass> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<DebtClass> referencingProperty) {
			super(referencingProperty);
		}

		public final IdProperty<DebtClass> id = new IdProperty<DebtClass>(this, "CI_DEBT_CL", "CI_DEBT_CL_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_DEBT_CL");
	}
}
