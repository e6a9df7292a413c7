/*
 * Stand-in for the host framework: a device test component (CI_DV_TEST_COMP), keyed by DV_TEST_ID,
 * SEQNO (the device test page's component rows), with its results; a host entity read and written
 * through the stand-in's entity store.
 */
package com.norritec.ccb.domain.meterread.deviceTest.entity;

import java.math.BigInteger;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register_Id;

public interface DeviceTestComponent extends CompositeKeyedBusinessEntity<DeviceTestComponent> {

	public static final EntityProperties properties = new EntityProperties();

	public DeviceTestComponent_Id getId();

	public DeviceTest fetchIdDeviceTest();

	public BigInteger fetchIdSequence();

	public Register_Id getRegisterId();

	public default Register fetchRegister() {
		Register_Id id = getRegisterId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public DeviceTestResults getResults();

	public DeviceTestComponent_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<DeviceTestComponent> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<DeviceTestComponent> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<DeviceTest> deviceTest = new ManyToOnePropertyValue<DeviceTest>(this, "deviceTest", "CI_DV_TEST_COMP", DeviceTest.class, "DV_TEST_ID");

		public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence", "CI_DV_TEST_COMP", "SEQNO", true, 10, 0));

		public final ManyToOnePropertyValue<Register> registerId = new ManyToOnePropertyValue<Register>(this, "registerId", "CI_DV_TEST_COMP", Register.class, "REG_ID");

		public final VersionProperty version = new VersionProperty(this, "CI_DV_TEST_COMP");

		public final Results results = new Results(this, "results", "CI_DV_TEST_RES");

		public final IdProperty<DeviceTestComponent> id = new IdProperty<DeviceTestComponent>(this, "CI_DV_TEST_COMP", "CI_DV_TEST_COMP_PK", "CI");

		public static class Results extends ChildCollectionProperty {

			Results(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return DeviceTestResult.properties;
			}
		}
	}
}
