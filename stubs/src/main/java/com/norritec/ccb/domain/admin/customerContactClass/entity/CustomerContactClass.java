/*
 * Stand-in for the host framework: a customer contact class (CI_CC_CL), a host entity read and
 * written through the stand-in's entity store (each getter answers the property of the same name
 * in the metadata below).
 */
package com.norritec.ccb.domain.admin.customerContactClass.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface CustomerContactClass extends SimpleKeyedBusinessEntity<CustomerContactClass> {

	public static final EntityProperties properties = new EntityProperties();

	public CustomerContactClass_Id getId();

	public CustomerContactClass_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<CustomerContactClass> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<CustomerContactClass> referencingProperty) {
			super(referencingProperty);
		}

		public final IdProperty<CustomerContactClass> id = new IdProperty<CustomerContactClass>(this, "CI_CC_CL", "CI_CC_CL_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_CC_CL");
	}
}
