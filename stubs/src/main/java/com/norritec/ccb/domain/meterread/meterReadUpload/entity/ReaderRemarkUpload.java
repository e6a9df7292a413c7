/*
 * Stand-in for the host framework: a reader remark upload (CI_REG_READ_STG_UP), keyed by
 * MR_STAGE_UP_ID, READ_SEQ; a host entity read and written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.meterread.meterReadUpload.entity;

import java.math.BigInteger;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.DecimalProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.ccb.domain.admin.timeOfUse.entity.TimeOfUse;
import com.norritec.ccb.domain.admin.timeOfUse.entity.TimeOfUse_Id;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure_Id;

public interface ReaderRemarkUpload extends CompositeKeyedBusinessEntity<ReaderRemarkUpload> {

	public static final EntityProperties properties = new EntityProperties();

	public ReaderRemarkUpload_Id getId();

	public MeterReadUpload fetchIdMeterReadUpload();

	public BigInteger fetchIdSequence();

	public BigDecimal getRegisterReading();

	public ReadTypeLookup getReadType();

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

	public Bool getIsHighLowReviewed();

	public ReaderRemarkUpload_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<ReaderRemarkUpload> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<ReaderRemarkUpload> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<MeterReadUpload> meterReadUpload = new ManyToOnePropertyValue<MeterReadUpload>(this, "meterReadUpload", "CI_REG_READ_STG_UP", MeterReadUpload.class, "MR_STAGE_UP_ID");

		public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence", "CI_REG_READ_STG_UP", "READ_SEQ", true, 10, 0));

		public final DecimalProperty registerReading = new DecimalProperty(new SinglePropertyStaticMetadata(this, "registerReading", "CI_REG_READ_STG_UP", "REG_READING", false, 18, 6));

		public final LookupProperty<ReadTypeLookup> readType = new LookupProperty<ReadTypeLookup>(new SinglePropertyStaticMetadata(this, "readType", "CI_REG_READ_STG_UP", "READ_TYPE_FLG", false, 4, 0));

		public final ManyToOnePropertyValue<UnitOfMeasure> unitOfMeasureId = new ManyToOnePropertyValue<UnitOfMeasure>(this, "unitOfMeasureId", "CI_REG_READ_STG_UP", UnitOfMeasure.class, "UOM_CD");

		public final ManyToOnePropertyValue<TimeOfUse> timeOfUseId = new ManyToOnePropertyValue<TimeOfUse>(this, "timeOfUseId", "CI_REG_READ_STG_UP", TimeOfUse.class, "TOU_CD");

		public final BooleanProperty isHighLowReviewed = new BooleanProperty(new SinglePropertyStaticMetadata(this, "isHighLowReviewed", "CI_REG_READ_STG_UP", "HILO_REVIEW_SW", false, 1, 0));

		public final VersionProperty version = new VersionProperty(this, "CI_REG_READ_STG_UP");

		public final IdProperty<ReaderRemarkUpload> id = new IdProperty<ReaderRemarkUpload>(this, "CI_REG_READ_STG_UP", "CI_REG_READ_STG_UP_PK", "CI");
	}
}
