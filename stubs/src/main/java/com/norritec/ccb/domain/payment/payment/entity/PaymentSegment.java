/*
 * Stand-in for the host framework: a payment segment (CI_PAY_SEG), keyed by PAY_SEG_ID; a host
 * entity read and written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.payment.payment.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.MoneyProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;

public interface PaymentSegment extends SimpleKeyedBusinessEntity<PaymentSegment> {

	public static final EntityProperties properties = new EntityProperties();

	public PaymentSegment_Id getId();

	public Payment getPayment();

	public Payment_Id getPaymentId();

	public ServiceAgreement getServiceAgreement();

	public ServiceAgreement_Id getServiceAgreementId();

	public Money getPaySegmentAmount();

	public Currency_Id getCurrencyId();

	public default Currency fetchCurrency() {
		Currency_Id id = getCurrencyId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public PaymentSegment_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<PaymentSegment> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<PaymentSegment> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<Payment> payment = new ManyToOnePropertyValue<Payment>(this, "payment", "CI_PAY_SEG", Payment.class, "PAY_ID");

		public final ManyToOnePropertyValue<ServiceAgreement> serviceAgreement = new ManyToOnePropertyValue<ServiceAgreement>(this, "serviceAgreement", "CI_PAY_SEG", ServiceAgreement.class, "SA_ID");

		public final MoneyProperty paySegmentAmount = new MoneyProperty(new SinglePropertyStaticMetadata(this, "paySegmentAmount", "CI_PAY_SEG", "PAY_SEG_AMT", false, 15, 2));

		public final ManyToOnePropertyValue<Currency> currencyId = new ManyToOnePropertyValue<Currency>(this, "currencyId", "CI_PAY_SEG", Currency.class, "CURRENCY_CD");

		public final VersionProperty version = new VersionProperty(this, "CI_PAY_SEG");

		public final IdProperty<PaymentSegment> id = new IdProperty<PaymentSegment>(this, "CI_PAY_SEG", "CI_PAY_SEG_PK", "CI");
	}
}
