/*
 * Stand-in for the host framework: a device test (CI_DV_TEST), keyed by DV_TEST_ID; a host entity
 * read and written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.meterread.deviceTest.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.api.lookup.DeviceTestStatusLookup;
import com.norritec.ccb.domain.meterread.item.entity.Item;
import com.norritec.ccb.domain.meterread.item.entity.Item_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;

@SuppressWarnings("rawtypes")
public interface DeviceTest extends SimpleKeyedBusinessEntity<DeviceTest> {

	public static final EntityProperties properties = new EntityProperties();

	public DeviceTest_Id getId();

	public Meter_Id getMeterId();

	public default Meter fetchMeter() {
		Meter_Id id = getMeterId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public Item_Id getItemId();

	public default Item fetchItem() {
		Item_Id id = getItemId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public DeviceTestStatusLookup getDeviceTestStatus();

	public DateTime getTestStopDateTime();

	public DeviceTestComponents getComponents();

	public DeviceTest_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<DeviceTest> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<DeviceTest> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<Meter> meterId = new ManyToOnePropertyValue<Meter>(this, "meterId", "CI_DV_TEST", Meter.class, "MTR_ID");

		public final ManyToOnePropertyValue<Item> itemId = new ManyToOnePropertyValue<Item>(this, "itemId", "CI_DV_TEST", Item.class, "ITEM_ID");

		public final LookupProperty<DeviceTestStatusLookup> deviceTestStatus = new LookupProperty<DeviceTestStatusLookup>(new SinglePropertyStaticMetadata(this, "deviceTestStatus", "CI_DV_TEST", "DV_TEST_STAT_FLG", false, 4, 0));

		public final DateTimeProperty testStopDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "testStopDateTime", "CI_DV_TEST", "TEST_STOP_DTTM", false, 26, 0));

		public final Components components = new Components(this, "components", "CI_DV_TEST_COMP");

		public final VersionProperty version = new VersionProperty(this, "CI_DV_TEST");

		public final IdProperty<DeviceTest> id = new IdProperty<DeviceTest>(this, "CI_DV_TEST", "CI_DV_TEST_PK", "CI");

		public static class Components extends ChildCollectionProperty {

			Components(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return DeviceTestComponent.properties;
			}
		}
	}
}
