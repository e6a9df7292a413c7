/*
 * Stand-in for the host framework: a start option of a service agreement type (CI_SS_OPT), a host
 * entity read and written through the stand-in's entity store (each getter answers the property of
 * the same name in the metadata below).
 */
package com.norritec.ccb.domain.admin.serviceAgreementType.entity;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface ServiceAgreementTypeStartOption extends CompositeKeyedBusinessEntity<ServiceAgreementTypeStartOption> {

	public static final EntityProperties properties = new EntityProperties();

	public ServiceAgreementTypeStartOption_Id getId();

	public static class EntityProperties extends PropertyHolder<ServiceAgreementTypeStartOption> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<ServiceAgreementTypeStartOption> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<ServiceAgreementType> serviceAgreementType = new ManyToOnePropertyValue<ServiceAgreementType>(this, "serviceAgreementType", "CI_SS_OPT", ServiceAgreementType.class, "CIS_DIVISION", "SA_TYPE_CD");

		public final StringProperty startOption = new StringProperty(new SinglePropertyStaticMetadata(this, "startOption", "CI_SS_OPT", "START_OPT_CD", true, 30, 0));

		public final IdProperty<ServiceAgreementTypeStartOption> id = new IdProperty<ServiceAgreementTypeStartOption>(this, "CI_SS_OPT", "CI_SS_OPT_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_SS_OPT");
	}
}
