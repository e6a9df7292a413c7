/*
 * Stand-in for the host framework: a bill calculation line (CI_BSEG_CALC_LN), keyed by BSEG_ID,
 * HEADER_SEQ, SEQNO; a host entity read and written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.billing.billSegment.entity;

import java.math.BigInteger;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.DecimalProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.MoneyProperty;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface BillCalculationLine extends CompositeKeyedBusinessEntity<BillCalculationLine> {

	public static final EntityProperties properties = new EntityProperties();

	public BillCalculationLine_Id getId();

	public BillSegmentCalculationHeader fetchIdBillSegmentCalculationHeader();

	public BigInteger fetchIdSequence();

	public BigInteger getRcSequence();

	public Money getCalculatedAmount();

	public Money getBaseAmount();

	public String getDescriptionOnBill();

	public BigDecimal getBillableServiceQuantity();

	public BillCalculationLine_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<BillCalculationLine> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<BillCalculationLine> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<BillSegmentCalculationHeader> billSegmentCalculationHeader = new ManyToOnePropertyValue<BillSegmentCalculationHeader>(this, "billSegmentCalculationHeader", "CI_BSEG_CALC_LN", BillSegmentCalculationHeader.class, "BSEG_ID", "HEADER_SEQ");

		public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence", "CI_BSEG_CALC_LN", "SEQNO", true, 10, 0));

		public final IntegerProperty rcSequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "rcSequence", "CI_BSEG_CALC_LN", "RC_SEQ", false, 10, 0));

		public final MoneyProperty calculatedAmount = new MoneyProperty(new SinglePropertyStaticMetadata(this, "calculatedAmount", "CI_BSEG_CALC_LN", "CALC_AMT", false, 15, 2));

		public final MoneyProperty baseAmount = new MoneyProperty(new SinglePropertyStaticMetadata(this, "baseAmount", "CI_BSEG_CALC_LN", "BASE_AMT", false, 15, 2));

		public final StringProperty descriptionOnBill = new StringProperty(new SinglePropertyStaticMetadata(this, "descriptionOnBill", "CI_BSEG_CALC_LN", "DESCR_ON_BILL", false, 254, 0));

		public final DecimalProperty billableServiceQuantity = new DecimalProperty(new SinglePropertyStaticMetadata(this, "billableServiceQuantity", "CI_BSEG_CALC_LN", "BILL_SQ", false, 18, 6));

		public final VersionProperty version = new VersionProperty(this, "CI_BSEG_CALC_LN");

		public final IdProperty<BillCalculationLine> id = new IdProperty<BillCalculationLine>(this, "CI_BSEG_CALC_LN", "CI_BSEG_CALC_LN_PK", "CI");
	}
}
