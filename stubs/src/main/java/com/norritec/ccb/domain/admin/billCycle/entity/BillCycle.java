/*
 * Stand-in for the host framework: a bill cycle (CI_BILL_CYC), a host entity read and written
 * through the stand-in's entity store (each getter answers the property of the same name in the
 * metadata below).
 */
package com.norritec.ccb.domain.admin.billCycle.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

@SuppressWarnings("rawtypes")
public interface BillCycle extends SimpleKeyedBusinessEntity<BillCycle> {

	public static final EntityProperties properties = new EntityProperties();

	public BillCycle_Id getId();

	public BillCycleSchedules getSchedules();

	public static class EntityProperties extends PropertyHolder<BillCycle> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<BillCycle> referencingProperty) {
			super(referencingProperty);
		}

		public final Schedules schedules = new Schedules(this, "schedules", "CI_BILL_CYC_SCH");

		public final IdProperty<BillCycle> id = new IdProperty<BillCycle>(this, "CI_BILL_CYC", "CI_BILL_CYC_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_BILL_CYC");

		public static class Schedules extends ChildCollectionProperty {

			Schedules(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return BillCycleSchedule.properties;
			}
		}

		/** A reference to this entity from another entity's row. */
		public static class ReferenceProperty extends ReferencePropertyValue {

			public ReferenceProperty(PropertyHolder propertyHolder, String propertyName, String tableName, String dbName, String dbOwner,
					boolean fkIsPK, boolean fkIsOptional) {
				super(propertyHolder, propertyName, tableName, dbName, dbOwner, fkIsPK, fkIsOptional);
			}

			private ReferencePropertyValue oldValue;

			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
							isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			public Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}
		}

		public static class ReferencePropertyValue extends ManyToOnePropertyValue<BillCycle> {

			public ReferencePropertyValue(PropertyHolder propertyHolder, String propertyName, String tableName, String dbName,
					String dbOwner, boolean fkIsPK, boolean fkIsOptional) {
				super(propertyHolder, propertyName, tableName, dbName, dbOwner, fkIsPK, fkIsOptional);
			}

			public Condition isEqualTo(ReferencePropertyValue valueToCompare) {
				return privateEqualTo(valueToCompare);
			}

			public Condition isEqualTo(BillCycle_Id valueToCompare) {
				return privateEqualTo(valueToCompare);
			}

			@Override
			public String getReferencedTableName() {
				return "CI_BILL_CYC";
			}
		}
	}
}
