/*
 * Stand-in for the host framework: a payment tender (CI_PAY_TNDR), keyed by PAY_TENDER_ID; a host
 * entity read and written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.payment.paymentEvent.entity;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.DecimalProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.MoneyProperty;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.admin.tenderType.entity.TenderType;
import com.norritec.ccb.domain.admin.tenderType.entity.TenderType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.payment.tenderControl.entity.TenderControl;
import com.norritec.ccb.domain.payment.tenderControl.entity.TenderControl_Id;

@SuppressWarnings("rawtypes")
public interface PaymentTender extends SimpleKeyedBusinessEntity<PaymentTender> {

	public static final EntityProperties properties = new EntityProperties();

	public PaymentTender_Id getId();

	public PaymentEvent getPaymentEvent();

	public PaymentEvent_Id getPaymentEventId();

	public TenderType getTenderType();

	public TenderType_Id getTenderTypeId();

	public TenderControl_Id getTenderControlId();

	public default TenderControl fetchTenderControl() {
		TenderControl_Id id = getTenderControlId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public String getCheckNumber();

	public Money getTenderAmount();

	public Lookup getTenderStatus();

	public String getExternalReferenceId();

	public String getMicrId();

	public BigDecimal getAltTenderAmount();

	public Account getPayorAccount();

	public Account_Id getPayorAccountId();

	public Bool getIsIncludedInTenderControlBalance();

	public PaymentTenderCharacteristics getCharacteristics();

	public PaymentTender_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<PaymentTender> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<PaymentTender> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<PaymentEvent> paymentEvent = new ManyToOnePropertyValue<PaymentEvent>(this, "paymentEvent", "CI_PAY_TNDR", PaymentEvent.class, "PAY_EVENT_ID");

		public final ManyToOnePropertyValue<TenderType> tenderType = new ManyToOnePropertyValue<TenderType>(this, "tenderType", "CI_PAY_TNDR", TenderType.class, "TENDER_TYPE_CD");

		public final ManyToOnePropertyValue<TenderControl> tenderControlId = new ManyToOnePropertyValue<TenderControl>(this, "tenderControlId", "CI_PAY_TNDR", TenderControl.class, "TNDR_CTL_ID");

		public final StringProperty checkNumber = new StringProperty(new SinglePropertyStaticMetadata(this, "checkNumber", "CI_PAY_TNDR", "CHECK_NBR", false, 254, 0));

		public final MoneyProperty tenderAmount = new MoneyProperty(new SinglePropertyStaticMetadata(this, "tenderAmount", "CI_PAY_TNDR", "TENDER_AMT", false, 15, 2));

		public final LookupProperty<com.norritec.ccb.api.lookup.TenderStatusLookup> tenderStatus = new LookupProperty<com.norritec.ccb.api.lookup.TenderStatusLookup>(new SinglePropertyStaticMetadata(this, "tenderStatus", "CI_PAY_TNDR", "PAY_TENDER_STATUS_FLG", false, 4, 0));

		public final StringProperty externalReferenceId = new StringProperty(new SinglePropertyStaticMetadata(this, "externalReferenceId", "CI_PAY_TNDR", "EXT_REFERENCE_ID", false, 254, 0));

		public final StringProperty micrId = new StringProperty(new SinglePropertyStaticMetadata(this, "micrId", "CI_PAY_TNDR", "MICR_ID", false, 254, 0));

		public final DecimalProperty altTenderAmount = new DecimalProperty(new SinglePropertyStaticMetadata(this, "altTenderAmount", "CI_PAY_TNDR", "ALT_TENDER_AMT", false, 18, 6));

		public final ManyToOnePropertyValue<Account> payorAccount = new ManyToOnePropertyValue<Account>(this, "payorAccount", "CI_PAY_TNDR", Account.class, "PAYOR_ACCT_ID");

		public final BooleanProperty isIncludedInTenderControlBalance = new BooleanProperty(new SinglePropertyStaticMetadata(this, "isIncludedInTenderControlBalance", "CI_PAY_TNDR", "INCL_TNDR_CTL_BAL_SW", false, 1, 0));

		public final Characteristics characteristics = new Characteristics(this, "characteristics", "CI_PAY_TNDR_CHAR");

		public final VersionProperty version = new VersionProperty(this, "CI_PAY_TNDR");

		public final IdProperty<PaymentTender> id = new IdProperty<PaymentTender>(this, "CI_PAY_TNDR", "CI_PAY_TNDR_PK", "CI");

		public static class Characteristics extends ChildCollectionProperty {

			Characteristics(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return PaymentTenderCharacteristic.properties;
			}
		}
	}
}
