/*
 * Stand-in for the host framework: a device test result (CI_DV_TEST_RES, the table the code's SQL
 * writes), a row of its component keyed by DV_TEST_ID, SEQNO (the component's) and RES_SEQNO, with
 * the component type TST_COMP_TYP_CD; a host entity read and written through the stand-in's entity
 * store.
 */
package com.norritec.ccb.domain.meterread.deviceTest.entity;

import java.math.BigInteger;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.DecimalProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead_Id;

public interface DeviceTestResult extends CompositeKeyedBusinessEntity<DeviceTestResult> {

	public static final EntityProperties properties = new EntityProperties();

	public DeviceTestResult_Id getId();

	public DeviceTestComponent fetchIdDeviceTestComponent();

	public BigInteger fetchIdSequence();

	public RegisterRead_Id getRegisterReadingId();

	public default RegisterRead fetchRegisterReading() {
		RegisterRead_Id id = getRegisterReadingId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public BigDecimal getResult();

	public DeviceTestResult_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<DeviceTestResult> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<DeviceTestResult> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<DeviceTestComponent> deviceTestComponent = new ManyToOnePropertyValue<DeviceTestComponent>(this, "deviceTestComponent", "CI_DV_TEST_RES", DeviceTestComponent.class, "DV_TEST_ID", "SEQNO");

		public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence", "CI_DV_TEST_RES", "RES_SEQNO", true, 10, 0));

		public final StringProperty testComponentType = new StringProperty(new SinglePropertyStaticMetadata(this, "testComponentType", "CI_DV_TEST_RES", "TST_COMP_TYP_CD", false, 30, 0));

		public final ManyToOnePropertyValue<RegisterRead> registerReadingId = new ManyToOnePropertyValue<RegisterRead>(this, "registerReadingId", "CI_DV_TEST_RES", RegisterRead.class, "REG_READ_ID");

		public final DecimalProperty result = new DecimalProperty(new SinglePropertyStaticMetadata(this, "result", "CI_DV_TEST_RES", "RESULT", false, 18, 6));

		public final VersionProperty version = new VersionProperty(this, "CI_DV_TEST_RES");

		public final IdProperty<DeviceTestResult> id = new IdProperty<DeviceTestResult>(this, "CI_DV_TEST_RES", "CI_DV_TEST_RES_PK", "CI");
	}
}
