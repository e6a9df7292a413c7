/*
 * Stand-in for the host framework: a payment tender upload (CI_PAY_TNDR_ST), keyed by
 * EXT_SOURCE_ID, EXT_TRANSMIT_ID, EXT_BATCH_ID, EXT_REFERENCE_ID; a host entity read and written
 * through the stand-in's entity store.
 */
package com.norritec.ccb.domain.payment.paymentTenderUpload.entity;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.MoneyProperty;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.api.lookup.PaymentTenderStagingStatusLookup;
import com.norritec.ccb.domain.admin.tenderType.entity.TenderType;
import com.norritec.ccb.domain.admin.tenderType.entity.TenderType_Id;
import com.norritec.ccb.domain.payment.depositControlStaging.entity.TenderControlStaging;

public interface PaymentTenderUpload extends CompositeKeyedBusinessEntity<PaymentTenderUpload> {

	public static final EntityProperties properties = new EntityProperties();

	public PaymentTenderUpload_Id getId();

	public TenderControlStaging fetchIdTenderControlStaging();

	public String fetchIdExternalReferenceId();

	public Date getAccountingDate();

	public String getCheckNumber();

	public String getMicrId();

	public String getCustomerId();

	public PaymentTenderStagingStatusLookup getPaymentTenderStagingStatus();

	public Money getTenderAmount();

	public TenderType_Id getTenderTypeId();

	public default TenderType fetchTenderType() {
		TenderType_Id id = getTenderTypeId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public String getName();

	public PaymentTenderUpload_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<PaymentTenderUpload> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<PaymentTenderUpload> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<TenderControlStaging> tenderControlStaging = new ManyToOnePropertyValue<TenderControlStaging>(this, "tenderControlStaging", "CI_PAY_TNDR_ST", TenderControlStaging.class, "EXT_SOURCE_ID", "EXT_TRANSMIT_ID", "EXT_BATCH_ID");

		public final StringProperty externalReferenceId = new StringProperty(new SinglePropertyStaticMetadata(this, "externalReferenceId", "CI_PAY_TNDR_ST", "EXT_REFERENCE_ID", true, 254, 0));

		public final DateProperty accountingDate = new DateProperty(new SinglePropertyStaticMetadata(this, "accountingDate", "CI_PAY_TNDR_ST", "ACCOUNTING_DT", false, 10, 0));

		public final StringProperty checkNumber = new StringProperty(new SinglePropertyStaticMetadata(this, "checkNumber", "CI_PAY_TNDR_ST", "CHECK_NBR", false, 254, 0));

		public final StringProperty micrId = new StringProperty(new SinglePropertyStaticMetadata(this, "micrId", "CI_PAY_TNDR_ST", "MICR_ID", false, 254, 0));

		public final StringProperty customerId = new StringProperty(new SinglePropertyStaticMetadata(this, "customerId", "CI_PAY_TNDR_ST", "CUST_ID", false, 254, 0));

		public final LookupProperty<PaymentTenderStagingStatusLookup> paymentTenderStagingStatus = new LookupProperty<PaymentTenderStagingStatusLookup>(new SinglePropertyStaticMetadata(this, "paymentTenderStagingStatus", "CI_PAY_TNDR_ST", "PAY_TND_STG_ST_FLG", false, 4, 0));

		public final MoneyProperty tenderAmount = new MoneyProperty(new SinglePropertyStaticMetadata(this, "tenderAmount", "CI_PAY_TNDR_ST", "TENDER_AMT", false, 15, 2));

		public final ManyToOnePropertyValue<TenderType> tenderTypeId = new ManyToOnePropertyValue<TenderType>(this, "tenderTypeId", "CI_PAY_TNDR_ST", TenderType.class, "TENDER_TYPE_CD");

		public final StringProperty name = new StringProperty(new SinglePropertyStaticMetadata(this, "name", "CI_PAY_TNDR_ST", "NAME1", false, 254, 0));

		public final VersionProperty version = new VersionProperty(this, "CI_PAY_TNDR_ST");

		public final IdProperty<PaymentTenderUpload> id = new IdProperty<PaymentTenderUpload>(this, "CI_PAY_TNDR_ST", "CI_PAY_TNDR_ST_PK", "CI");
	}
}
