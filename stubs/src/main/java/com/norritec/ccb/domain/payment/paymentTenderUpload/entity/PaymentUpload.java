/*
 * Stand-in for the host framework: a payment upload (CI_PAY_ST), keyed by EXT_SOURCE_ID,
 * EXT_TRANSMIT_ID, EXT_BATCH_ID, EXT_REFERENCE_ID, MATCH_TYPE_CD, MATCH_VAL, SEQNO; a host entity
 * read and written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.payment.paymentTenderUpload.entity;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.MoneyProperty;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.admin.matchType.entity.MatchType;

public interface PaymentUpload extends CompositeKeyedBusinessEntity<PaymentUpload> {

	public static final EntityProperties properties = new EntityProperties();

	public PaymentUpload_Id getId();

	public PaymentTenderUpload fetchIdPaymentTenderUpload();

	public MatchType fetchIdMatchType();

	public String fetchIdMatchValue();

	public String fetchIdSequence();

	public Money getPaymentAmount();

	public PaymentUpload_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<PaymentUpload> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<PaymentUpload> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<PaymentTenderUpload> paymentTenderUpload = new ManyToOnePropertyValue<PaymentTenderUpload>(this, "paymentTenderUpload", "CI_PAY_ST", PaymentTenderUpload.class, "EXT_SOURCE_ID", "EXT_TRANSMIT_ID", "EXT_BATCH_ID", "EXT_REFERENCE_ID");

		public final ManyToOnePropertyValue<MatchType> matchType = new ManyToOnePropertyValue<MatchType>(this, "matchType", "CI_PAY_ST", MatchType.class, "MATCH_TYPE_CD");

		public final StringProperty matchValue = new StringProperty(new SinglePropertyStaticMetadata(this, "matchValue", "CI_PAY_ST", "MATCH_VAL", true, 254, 0));

		public final StringProperty sequence = new StringProperty(new SinglePropertyStaticMetadata(this, "sequence", "CI_PAY_ST", "SEQNO", true, 254, 0));

		public final MoneyProperty paymentAmount = new MoneyProperty(new SinglePropertyStaticMetadata(this, "paymentAmount", "CI_PAY_ST", "PAY_AMT", false, 15, 2));

		public final VersionProperty version = new VersionProperty(this, "CI_PAY_ST");

		public final IdProperty<PaymentUpload> id = new IdProperty<PaymentUpload>(this, "CI_PAY_ST", "CI_PAY_ST_PK", "CI");
	}
}
