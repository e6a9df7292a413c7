/*
 * Stand-in for the host framework: a field activity step (CI_FA_STEP), keyed by FA_ID,
 * STEP_SEQ_NBR; a host entity read and written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.fieldorder.fieldActivity.entity;

import java.math.BigInteger;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.api.lookup.FieldActivityStepTypeActionLookup;
import com.norritec.ccb.domain.meterread.deviceTest.entity.DeviceTest;
import com.norritec.ccb.domain.meterread.deviceTest.entity.DeviceTest_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory_Id;

public interface FieldActivityStep extends CompositeKeyedBusinessEntity<FieldActivityStep> {

	public static final EntityProperties properties = new EntityProperties();

	public FieldActivityStep_Id getId();

	public FieldActivity fetchIdFieldActivity();

	public BigInteger fetchIdStepSequence();

	public FieldActivityStepTypeActionLookup getFaStepTypeAction();

	public ServicePointMeterHistory_Id getSpMeterHistoryId();

	public default ServicePointMeterHistory fetchSpMeterHistory() {
		ServicePointMeterHistory_Id id = getSpMeterHistoryId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public MeterRead_Id getMeterReadId();

	public default MeterRead fetchMeterRead() {
		MeterRead_Id id = getMeterReadId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public DeviceTest_Id getDeviceTestId();

	public default DeviceTest fetchDeviceTest() {
		DeviceTest_Id id = getDeviceTestId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public FieldActivityStep_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<FieldActivityStep> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<FieldActivityStep> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<FieldActivity> fieldActivity = new ManyToOnePropertyValue<FieldActivity>(this, "fieldActivity", "CI_FA_STEP", FieldActivity.class, "FA_ID");

		public final IntegerProperty stepSequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "stepSequence", "CI_FA_STEP", "STEP_SEQ_NBR", true, 10, 0));

		public final LookupProperty<FieldActivityStepTypeActionLookup> faStepTypeAction = new LookupProperty<FieldActivityStepTypeActionLookup>(new SinglePropertyStaticMetadata(this, "faStepTypeAction", "CI_FA_STEP", "FA_STEP_TY_ACT_FLG", false, 4, 0));

		public final ManyToOnePropertyValue<ServicePointMeterHistory> spMeterHistoryId = new ManyToOnePropertyValue<ServicePointMeterHistory>(this, "spMeterHistoryId", "CI_FA_STEP", ServicePointMeterHistory.class, "SP_MTR_HIST_ID");

		public final ManyToOnePropertyValue<MeterRead> meterReadId = new ManyToOnePropertyValue<MeterRead>(this, "meterReadId", "CI_FA_STEP", MeterRead.class, "MR_ID");

		public final ManyToOnePropertyValue<DeviceTest> deviceTestId = new ManyToOnePropertyValue<DeviceTest>(this, "deviceTestId", "CI_FA_STEP", DeviceTest.class, "DV_TEST_ID");

		public final VersionProperty version = new VersionProperty(this, "CI_FA_STEP");

		public final IdProperty<FieldActivityStep> id = new IdProperty<FieldActivityStep>(this, "CI_FA_STEP", "CI_FA_STEP_PK", "CI");
	}
}
