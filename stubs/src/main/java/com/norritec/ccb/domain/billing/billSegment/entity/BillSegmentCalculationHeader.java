/*
 * Stand-in for the host framework: a bill segment calculation header (CI_BSEG_CALC), keyed by
 * BSEG_ID, HEADER_SEQ; a host entity read and written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.billing.billSegment.entity;

import java.math.BigInteger;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.MoneyProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.rate.rateSchedule.entity.RateSchedule;
import com.norritec.ccb.domain.rate.rateSchedule.entity.RateSchedule_Id;
import com.norritec.ccb.domain.rate.rateVersion.entity.RateVersion;
import com.norritec.ccb.domain.rate.rateVersion.entity.RateVersion_Id;

@SuppressWarnings("rawtypes")
public interface BillSegmentCalculationHeader extends CompositeKeyedBusinessEntity<BillSegmentCalculationHeader> {

	public static final EntityProperties properties = new EntityProperties();

	public BillSegmentCalculationHeader_Id getId();

	public BillSegment fetchIdBillSegment();

	public BigInteger fetchIdHeaderSequence();

	public Money getCalculatedAmount();

	public Date getEffectiveDate();

	public Date getStartDate();

	public Date getEndDate();

	public RateSchedule_Id getRateScheduleId();

	public default RateSchedule fetchRateSchedule() {
		RateSchedule_Id id = getRateScheduleId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public RateVersion_Id getRateVersionId();

	public default RateVersion fetchRateVersion() {
		RateVersion_Id id = getRateVersionId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public Currency_Id getCurrencyId();

	public default Currency fetchCurrency() {
		Currency_Id id = getCurrencyId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public BillSegmentCalculationHeaderBillCalculationLines getBillCalculationLines();

	public BillSegmentCalculationHeader_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<BillSegmentCalculationHeader> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<BillSegmentCalculationHeader> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<BillSegment> billSegment = new ManyToOnePropertyValue<BillSegment>(this, "billSegment", "CI_BSEG_CALC", BillSegment.class, "BSEG_ID");

		public final IntegerProperty headerSequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "headerSequence", "CI_BSEG_CALC", "HEADER_SEQ", true, 10, 0));

		public final MoneyProperty calculatedAmount = new MoneyProperty(new SinglePropertyStaticMetadata(this, "calculatedAmount", "CI_BSEG_CALC", "CALC_AMT", false, 15, 2));

		public final DateProperty effectiveDate = new DateProperty(new SinglePropertyStaticMetadata(this, "effectiveDate", "CI_BSEG_CALC", "EFFDT", false, 10, 0));

		public final DateProperty startDate = new DateProperty(new SinglePropertyStaticMetadata(this, "startDate", "CI_BSEG_CALC", "START_DT", false, 10, 0));

		public final DateProperty endDate = new DateProperty(new SinglePropertyStaticMetadata(this, "endDate", "CI_BSEG_CALC", "END_DT", false, 10, 0));

		public final ManyToOnePropertyValue<RateSchedule> rateScheduleId = new ManyToOnePropertyValue<RateSchedule>(this, "rateScheduleId", "CI_BSEG_CALC", RateSchedule.class, "RS_CD");

		public final ManyToOnePropertyValue<RateVersion> rateVersionId = new ManyToOnePropertyValue<RateVersion>(this, "rateVersionId", "CI_BSEG_CALC", RateVersion.class, "RS_CD", "EFFDT");

		public final ManyToOnePropertyValue<Currency> currencyId = new ManyToOnePropertyValue<Currency>(this, "currencyId", "CI_BSEG_CALC", Currency.class, "CURRENCY_CD");

		public final BillCalculationLines billCalculationLines = new BillCalculationLines(this, "billCalculationLines", "CI_BSEG_CALC_LN");

		public final VersionProperty version = new VersionProperty(this, "CI_BSEG_CALC");

		public final IdProperty<BillSegmentCalculationHeader> id = new IdProperty<BillSegmentCalculationHeader>(this, "CI_BSEG_CALC", "CI_BSEG_CALC_PK", "CI");

		public static class BillCalculationLines extends ChildCollectionProperty {

			BillCalculationLines(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return BillCalculationLine.properties;
			}
		}
	}
}
