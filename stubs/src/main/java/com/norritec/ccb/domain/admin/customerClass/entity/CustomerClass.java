/*
 * Stand-in for the host framework: a customer class (CI_CUST_CL), a host entity read and written
 * through the stand-in's entity store (each getter answers the property of the same name in the
 * metadata below).
 */
package com.norritec.ccb.domain.admin.customerClass.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.common.HostRows;

@SuppressWarnings("rawtypes")
public interface CustomerClass extends SimpleKeyedBusinessEntity<CustomerClass> {

	public static final EntityProperties properties = new EntityProperties();

	public CustomerClass_Id getId();

	public CustomerClassControls getControls();

	public CustomerClass_DTO getDTO();

	/** The description in the language table CI_CUST_CL_L. */
	public default String fetchLanguageDescription() {
		return HostRows.languageDescription("CI_CUST_CL", getId());
	}

	public static class EntityProperties extends PropertyHolder<CustomerClass> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<CustomerClass> referencingProperty) {
			super(referencingProperty);
		}

		public final Controls controls = new Controls(this, "controls", "CI_CUST_CL_CNTL");

		public final IdProperty<CustomerClass> id = new IdProperty<CustomerClass>(this, "CI_CUST_CL", "CI_CUST_CL_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_CUST_CL");

		public static class Controls extends ChildCollectionProperty {

			Controls(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return CustomerClassControl.properties;
			}
		}
	}
}
