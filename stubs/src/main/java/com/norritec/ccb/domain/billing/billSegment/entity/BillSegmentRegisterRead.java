/*
 * Stand-in for the host framework: a bill segment register read (CI_BSEG_READ), keyed by BSEG_ID,
 * SP_ID, SEQNO; a host entity read and written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.billing.billSegment.entity;

import java.math.BigInteger;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.DecimalProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.api.lookup.HowToUseLookup;
import com.norritec.ccb.api.lookup.HowToUseReadLookup;
import com.norritec.ccb.domain.admin.timeOfUse.entity.TimeOfUse;
import com.norritec.ccb.domain.admin.timeOfUse.entity.TimeOfUse_Id;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead_Id;

public interface BillSegmentRegisterRead extends CompositeKeyedBusinessEntity<BillSegmentRegisterRead> {

	public static final EntityProperties properties = new EntityProperties();

	public BillSegmentRegisterRead_Id getId();

	public BillSegment fetchIdBillSegment();

	public String fetchIdServicePointIdString();

	public BigInteger fetchIdSequence();

	public UnitOfMeasure_Id getUnitOfMeasureId();

	public default UnitOfMeasure fetchUnitOfMeasure() {
		UnitOfMeasure_Id id = getUnitOfMeasureId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public TimeOfUse_Id getTimeOfUseId();

	public default TimeOfUse fetchTimeOfUse() {
		TimeOfUse_Id id = getTimeOfUseId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public RegisterRead_Id getEndRegisterReadingId();

	public default RegisterRead fetchEndRegisterReading() {
		RegisterRead_Id id = getEndRegisterReadingId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public RegisterRead_Id getStartRegisterReadId();

	public default RegisterRead fetchStartRegisterRead() {
		RegisterRead_Id id = getStartRegisterReadId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public BigDecimal getEndRegisterReading();

	public BigDecimal getStartRegisterReading();

	public DateTime getEndReadDateTime();

	public DateTime getStartReadDateTime();

	public BigDecimal getMeasuredQuantity();

	public Bool getMeasuresPeakQuantity();

	public HowToUseLookup getHowToUse();

	public HowToUseReadLookup getHowToUseRead();

	public BigDecimal getRegisterConstant();

	public BigDecimal getUsePercent();

	public BillSegmentRegisterRead_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<BillSegmentRegisterRead> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<BillSegmentRegisterRead> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<BillSegment> billSegment = new ManyToOnePropertyValue<BillSegment>(this, "billSegment", "CI_BSEG_READ", BillSegment.class, "BSEG_ID");

		public final StringProperty servicePointIdString = new StringProperty(new SinglePropertyStaticMetadata(this, "servicePointIdString", "CI_BSEG_READ", "SP_ID", true, 254, 0));

		public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence", "CI_BSEG_READ", "SEQNO", true, 10, 0));

		public final ManyToOnePropertyValue<UnitOfMeasure> unitOfMeasureId = new ManyToOnePropertyValue<UnitOfMeasure>(this, "unitOfMeasureId", "CI_BSEG_READ", UnitOfMeasure.class, "UOM_CD");

		public final ManyToOnePropertyValue<TimeOfUse> timeOfUseId = new ManyToOnePropertyValue<TimeOfUse>(this, "timeOfUseId", "CI_BSEG_READ", TimeOfUse.class, "TOU_CD");

		public final ManyToOnePropertyValue<RegisterRead> endRegisterReadingId = new ManyToOnePropertyValue<RegisterRead>(this, "endRegisterReadingId", "CI_BSEG_READ", RegisterRead.class, "END_REG_READ_ID");

		public final ManyToOnePropertyValue<RegisterRead> startRegisterReadId = new ManyToOnePropertyValue<RegisterRead>(this, "startRegisterReadId", "CI_BSEG_READ", RegisterRead.class, "START_REG_READ_ID");

		public final DecimalProperty endRegisterReading = new DecimalProperty(new SinglePropertyStaticMetadata(this, "endRegisterReading", "CI_BSEG_READ", "END_REG_READING", false, 18, 6));

		public final DecimalProperty startRegisterReading = new DecimalProperty(new SinglePropertyStaticMetadata(this, "startRegisterReading", "CI_BSEG_READ", "START_REG_READING", false, 18, 6));

		public final DateTimeProperty endReadDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "endReadDateTime", "CI_BSEG_READ", "END_READ_DTTM", false, 26, 0));

		public final DateTimeProperty startReadDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "startReadDateTime", "CI_BSEG_READ", "START_READ_DTTM", false, 26, 0));

		public final DecimalProperty measuredQuantity = new DecimalProperty(new SinglePropertyStaticMetadata(this, "measuredQuantity", "CI_BSEG_READ", "MSR_QTY", false, 18, 6));

		public final BooleanProperty measuresPeakQuantity = new BooleanProperty(new SinglePropertyStaticMetadata(this, "measuresPeakQuantity", "CI_BSEG_READ", "MSR_PEAK_QTY_SW", false, 1, 0));

		public final LookupProperty<HowToUseLookup> howToUse = new LookupProperty<HowToUseLookup>(new SinglePropertyStaticMetadata(this, "howToUse", "CI_BSEG_READ", "HOW_TO_USE_FLG", false, 4, 0));

		public final LookupProperty<HowToUseReadLookup> howToUseRead = new LookupProperty<HowToUseReadLookup>(new SinglePropertyStaticMetadata(this, "howToUseRead", "CI_BSEG_READ", "HOW_TO_USE_READ_FLG", false, 4, 0));

		public final DecimalProperty registerConstant = new DecimalProperty(new SinglePropertyStaticMetadata(this, "registerConstant", "CI_BSEG_READ", "REG_CONST", false, 18, 6));

		public final DecimalProperty usePercent = new DecimalProperty(new SinglePropertyStaticMetadata(this, "usePercent", "CI_BSEG_READ", "USE_PCT", false, 18, 6));

		public final VersionProperty version = new VersionProperty(this, "CI_BSEG_READ");

		public final IdProperty<BillSegmentRegisterRead> id = new IdProperty<BillSegmentRegisterRead>(this, "CI_BSEG_READ", "CI_BSEG_READ_PK", "CI");
	}
}
