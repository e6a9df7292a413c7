/*
 * Stand-in for the host framework: a meter read remark (CI_MR_REM), keyed by READER_REM_CD, MR_ID;
 * a host entity read and written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.meterread.meterRead.entity;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.api.lookup.MeterReadRemarkStatusLookup;
import com.norritec.ccb.domain.admin.meterReaderRemark.entity.MeterReaderRemark;

public interface MeterReadRemark extends CompositeKeyedBusinessEntity<MeterReadRemark> {

	public static final EntityProperties properties = new EntityProperties();

	public MeterReadRemark_Id getId();

	public MeterReaderRemark fetchIdMeterReaderRemark();

	public MeterRead fetchIdMeterRead();

	public MeterReadRemarkStatusLookup getMeterReadRemarkStatus();

	public Bool getIsEligibleForProcessing();

	public MeterReadRemark_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<MeterReadRemark> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<MeterReadRemark> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<MeterReaderRemark> meterReaderRemark = new ManyToOnePropertyValue<MeterReaderRemark>(this, "meterReaderRemark", "CI_MR_REM", MeterReaderRemark.class, "READER_REM_CD");

		public final ManyToOnePropertyValue<MeterRead> meterRead = new ManyToOnePropertyValue<MeterRead>(this, "meterRead", "CI_MR_REM", MeterRead.class, "MR_ID");

		public final LookupProperty<MeterReadRemarkStatusLookup> meterReadRemarkStatus = new LookupProperty<MeterReadRemarkStatusLookup>(new SinglePropertyStaticMetadata(this, "meterReadRemarkStatus", "CI_MR_REM", "MR_REM_STATUS_FLG", false, 4, 0));

		public final BooleanProperty isEligibleForProcessing = new BooleanProperty(new SinglePropertyStaticMetadata(this, "isEligibleForProcessing", "CI_MR_REM", "ELIG_FOR_PROC_SW", false, 1, 0));

		public final VersionProperty version = new VersionProperty(this, "CI_MR_REM");

		public final IdProperty<MeterReadRemark> id = new IdProperty<MeterReadRemark>(this, "CI_MR_REM", "CI_MR_REM_PK", "CI");
	}
}
