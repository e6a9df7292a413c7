/*
 * Stand-in for the host framework: an adjustment upload (CI_ADJ_STG_UP), keyed by ADJ_STG_UP_ID; a
 * host entity read and written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.adjustment.adjustmentUploadStaging.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.MoneyProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.api.lookup.AdjustmentSuspenseLookup;
import com.norritec.ccb.api.lookup.AdjustmentUploadStatusLookup;
import com.norritec.ccb.domain.adjustment.adjustmentStagingControl.entity.AdjustmentStagingControl;
import com.norritec.ccb.domain.adjustment.adjustmentStagingControl.entity.AdjustmentStagingControl_Id;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;

public interface AdjustmentUpload extends SimpleKeyedBusinessEntity<AdjustmentUpload> {

	public static final EntityProperties properties = new EntityProperties();

	public AdjustmentUpload_Id getId();

	public AdjustmentStagingControl_Id getAdjustmentStagingControlIDId();

	public default AdjustmentStagingControl fetchAdjustmentStagingControlID() {
		AdjustmentStagingControl_Id id = getAdjustmentStagingControlIDId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public AdjustmentSuspenseLookup getAdjustmentSuspense();

	public AdjustmentType_Id getAdjustmentTypeId();

	public default AdjustmentType fetchAdjustmentType() {
		AdjustmentType_Id id = getAdjustmentTypeId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public AdjustmentUploadStatusLookup getAdjustmentUploadStatus();

	public Date getCreatedDate();

	public Money getCurrentAmount();

	public ServiceAgreement_Id getServiceAgreementId();

	public default ServiceAgreement fetchServiceAgreement() {
		ServiceAgreement_Id id = getServiceAgreementId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public AdjustmentUpload_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<AdjustmentUpload> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<AdjustmentUpload> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<AdjustmentStagingControl> adjustmentStagingControlIDId = new ManyToOnePropertyValue<AdjustmentStagingControl>(this, "adjustmentStagingControlIDId", "CI_ADJ_STG_UP", AdjustmentStagingControl.class, "ADJ_STG_CTL_ID");

		public final LookupProperty<AdjustmentSuspenseLookup> adjustmentSuspense = new LookupProperty<AdjustmentSuspenseLookup>(new SinglePropertyStaticMetadata(this, "adjustmentSuspense", "CI_ADJ_STG_UP", "ADJ_SUSP_FLG", false, 4, 0));

		public final ManyToOnePropertyValue<AdjustmentType> adjustmentTypeId = new ManyToOnePropertyValue<AdjustmentType>(this, "adjustmentTypeId", "CI_ADJ_STG_UP", AdjustmentType.class, "ADJ_TYPE_CD");

		public final LookupProperty<AdjustmentUploadStatusLookup> adjustmentUploadStatus = new LookupProperty<AdjustmentUploadStatusLookup>(new SinglePropertyStaticMetadata(this, "adjustmentUploadStatus", "CI_ADJ_STG_UP", "ADJ_STG_UP_STATUS_FLG", false, 4, 0));

		public final DateProperty createdDate = new DateProperty(new SinglePropertyStaticMetadata(this, "createdDate", "CI_ADJ_STG_UP", "CRE_DT", false, 10, 0));

		public final MoneyProperty currentAmount = new MoneyProperty(new SinglePropertyStaticMetadata(this, "currentAmount", "CI_ADJ_STG_UP", "ADJ_AMT", false, 15, 2));

		public final ManyToOnePropertyValue<ServiceAgreement> serviceAgreementId = new ManyToOnePropertyValue<ServiceAgreement>(this, "serviceAgreementId", "CI_ADJ_STG_UP", ServiceAgreement.class, "SA_ID");

		public final VersionProperty version = new VersionProperty(this, "CI_ADJ_STG_UP");

		public final IdProperty<AdjustmentUpload> id = new IdProperty<AdjustmentUpload>(this, "CI_ADJ_STG_UP", "CI_ADJ_STG_UP_PK", "CI");
	}
}
