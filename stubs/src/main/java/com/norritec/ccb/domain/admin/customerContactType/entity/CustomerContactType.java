/*
 * Stand-in for the host framework: a customer contact type (CI_CC_TYPE), a host entity read and
 * written through the stand-in's entity store (each getter answers the property of the same name
 * in the metadata below).
 */
package com.norritec.ccb.domain.admin.customerContactType.entity;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.admin.customerContactClass.entity.CustomerContactClass;

public interface CustomerContactType extends CompositeKeyedBusinessEntity<CustomerContactType> {

	public static final EntityProperties properties = new EntityProperties();

	public CustomerContactType_Id getId();

	public CustomerContactType_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<CustomerContactType> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<CustomerContactType> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<CustomerContactClass> customerContactClass = new ManyToOnePropertyValue<CustomerContactClass>(this, "customerContactClass", "CI_CC_TYPE", CustomerContactClass.class, "CC_CL_CD");

		public final StringProperty contactType = new StringProperty(new SinglePropertyStaticMetadata(this, "contactType", "CI_CC_TYPE", "CC_TYPE_CD", true, 30, 0));

		public final IdProperty<CustomerContactType> id = new IdProperty<CustomerContactType>(this, "CI_CC_TYPE", "CI_CC_TYPE_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_CC_TYPE");
	}
}
