/*
 * Stand-in for the host framework: a service agreement sp field activity (CI_SA_SP_FA), a host
 * entity read and written through the stand-in's entity store (each getter answers the property of
 * the same name in the metadata below).
 */
package com.norritec.ccb.domain.customerinfo.serviceAgreement.entity;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;

public interface ServiceAgreementSpFieldActivity extends CompositeKeyedBusinessEntity<ServiceAgreementSpFieldActivity> {

	public static final EntityProperties properties = new EntityProperties();

	public ServiceAgreementSpFieldActivity_Id getId();

	public FieldActivity fetchIdFieldActivity();

	public ServiceAgreementSpFieldActivity_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<ServiceAgreementSpFieldActivity> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<ServiceAgreementSpFieldActivity> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<ServiceAgreementServicePoint> serviceAgreementServicePoint = new ManyToOnePropertyValue<ServiceAgreementServicePoint>(this, "serviceAgreementServicePoint", "CI_SA_SP_FA", ServiceAgreementServicePoint.class, "SA_SP_ID");

		public final ManyToOnePropertyValue<FieldActivity> fieldActivity = new ManyToOnePropertyValue<FieldActivity>(this, "fieldActivity", "CI_SA_SP_FA", FieldActivity.class, "FA_ID");

		public final IdProperty<ServiceAgreementSpFieldActivity> id = new IdProperty<ServiceAgreementSpFieldActivity>(this, "CI_SA_SP_FA", "CI_SA_SP_FA_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_SA_SP_FA");
	}
}
