/*
 * Stand-in for the host framework: a billable charge upload (CI_BCHG_UP), a host entity read and
 * written through the stand-in's entity store (each getter answers the property of the same name
 * in the metadata below).
 */
package com.norritec.ccb.domain.customerinfo.billableChargeUpload.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;

public interface BillableChargeUpload extends SimpleKeyedBusinessEntity<BillableChargeUpload> {

	public static final EntityProperties properties = new EntityProperties();

	public BillableChargeUpload_Id getId();

	public Lookup getBillableChargeUpStatus();

	public BillableChargeUpload_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<BillableChargeUpload> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<BillableChargeUpload> referencingProperty) {
			super(referencingProperty);
		}

		public final StringProperty billableChargeUpStatus = new StringProperty(new SinglePropertyStaticMetadata(this, "billableChargeUpStatus", "CI_BCHG_UP", "BCHG_STG_STAT_FLG", false, 30, 0));

		public final ManyToOnePropertyValue<ServiceAgreement> serviceAgreementId = new ManyToOnePropertyValue<ServiceAgreement>(this, "serviceAgreementId", "CI_BCHG_UP", ServiceAgreement.class, "SA_ID");

		public final IdProperty<BillableChargeUpload> id = new IdProperty<BillableChargeUpload>(this, "CI_BCHG_UP", "CI_BCHG_UP_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_BCHG_UP");
	}
}
