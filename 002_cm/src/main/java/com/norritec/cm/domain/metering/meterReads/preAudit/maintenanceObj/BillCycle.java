/*
 * Declares a bill cycle entity that adds a collection of CM binder detail children to the base
 * bill cycle. Its nested EntityProperties holds one metadata object per persistent property, each
 * built with its table and column names, and a single static properties instance exposes them.
 * ReferenceProperty and ReferencePropertyValue build equality and change conditions on references
 * to a bill cycle, against either another reference or an id.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycleSchedule;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycleSchedules;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.admin.billCycle.BillCycle_Language;

/**
 * Bill cycle extended with a collection of CM binder detail children.
 *
 */
public interface BillCycle extends com.norritec.ccb.domain.admin.billCycle.entity.BillCycle {
	
	/**
	 * Metadata holder whose fields describe each property by name, table and column; getEntityName
	 * reports billCycle.
	 */
	public static class EntityProperties
	extends PropertyHolder<com.norritec.ccb.domain.admin.billCycle.entity.BillCycle>
{
	public String getEntityName() {
		return "billCycle";
	}

	/**
	 * Passes a null referencing property; the static properties field below is created through
	 * this constructor.
	 */
	private EntityProperties() {
		super(null);
	}

	public EntityProperties(Property<com.norritec.ccb.domain.admin.billCycle.entity.BillCycle> referencingProperty) {
		super(referencingProperty);
	}

	/**
	 * Returns a copy so callers cannot reorder or overwrite the shared array.
	 */
	public final Property[] getAllProperties() {
		return (Property[]) ALL_PROPERTIES.clone();
	}

	public final StringProperty languageDescription = new StringProperty(
			new SinglePropertyStaticMetadata(this, "languageDescription",
					"CI_BILL_CYC_L                 ",
					"DESCR                         ", false, 60, 0));

	public final Schedules schedules = new Schedules(this, "schedules",
			"CI_BILL_CYC_SCH               ");

	/**
	 * Child collection stored in the CM binder detail table; its child metadata comes from
	 * CmBinderDetail.properties.
	 */
	public final CmBinderDetails cmBinderDetails = new CmBinderDetails(this, "cmBinderDetails", "CM_BINDER_DETAIL              ");


	public final IdProperty<com.norritec.ccb.domain.admin.billCycle.entity.BillCycle> id = new IdProperty(this,
			"CI_BILL_CYC                   ",
			"CI_CXC036P0 ", "C1  ");

	public final VersionProperty version = new VersionProperty(this,
			"CI_BILL_CYC                   ");
	
	/**
	 * Must stay below the property fields: instance initializers run in textual order, so
	 * declaring the array earlier would fill it with nulls.
	 */
	private final Property[] ALL_PROPERTIES = {
			languageDescription,
			schedules,
			cmBinderDetails,
			id,
			version };

	/**
	 * Schedules and CmBinderDetails each return the child entity's static metadata as both the
	 * typed and the untyped child properties.
	 */
	public static class Schedules extends ChildCollectionProperty {
		Schedules(PropertyHolder holder,
				String shortName, String propertyTableName) {
			super(holder, shortName, propertyTableName);
		}

		public BillCycleSchedule.EntityProperties childProperties() {
			return BillCycleSchedule.properties;
		}

		public PropertyHolder getAbstractChildProperties() {
			return (PropertyHolder) childProperties();
		}
	}

	public static class CmBinderDetails extends ChildCollectionProperty {
		CmBinderDetails(PropertyHolder holder,
				String shortName, String propertyTableName) {
			super(holder, shortName, propertyTableName);
		}

		public CmBinderDetail.EntityProperties childProperties() {
			return CmBinderDetail.properties;
		}

		public PropertyHolder getAbstractChildProperties() {
			return childProperties();
		}
	}

	/**
	 * Reference to a bill cycle on the new-version side; its old value is a separate
	 * ReferencePropertyValue built from the same holder, names and flags.
	 */
	public static class ReferenceProperty extends ReferencePropertyValue {
		public ReferenceProperty(PropertyHolder holder,
				String shortName, String tableName, String keyName,
				String fieldName, boolean pkForeignKeyProperty,
				boolean optionalFKProperty) {
			super(holder, shortName, tableName, keyName, fieldName,
					pkForeignKeyProperty, optionalFKProperty);
		}

		private ReferencePropertyValue oldValue = null;

		/**
		 * Built on the first call and cached, so every later call and every wasChanged condition
		 * compares against the same instance.
		 */
		public ReferencePropertyValue getOldValue() {
			if (oldValue == null)
				oldValue = new ReferencePropertyValue(this.getPropertyHolder(),
						this.getPropertyName(), this.getTableName(),
						this.getDbName(), this.getOwner(),
						this.isPKForeignKeyProperty(),
						this.isOptionalFKProperty());
			return oldValue;
		}

		/**
		 * True when the current reference differs from the old value, expressed as a negated
		 * equality condition.
		 */
		public Condition wasChanged() {
			return this.isEqualTo(this.getOldValue()).not();
		}

		/**
		 * Fixed answers: this property always stands for the new version, never the old.
		 */
		public boolean isOldVersion() {
			return false;
		}

		public boolean isNewVersion() {
			return true;
		}
	}

	public static class ReferencePropertyValue
			extends
			com.norritec.ccb.domain.admin.billCycle.entity.BillCycle.EntityProperties.ReferencePropertyValue {
		public ReferencePropertyValue(PropertyHolder holder,
				String shortName, String tableName, String keyName,
				String fieldName, boolean pkForeignKeyProperty,
				boolean optionalFKProperty) {
			super(holder, shortName, tableName, keyName, fieldName,
					pkForeignKeyProperty, optionalFKProperty);
		}

		/**
		 * Both overloads delegate to privateEqualTo; the id overload first widens the typed id to
		 * EntityId.
		 */
		public Condition isEqualTo(
				BillCycle.EntityProperties.ReferencePropertyValue rhsProperty) {
			return this.privateEqualTo(rhsProperty);
		}

		public Condition isEqualTo(BillCycle_Id rhsId) {
			return this.privateEqualTo((EntityId) rhsId);
		}
	}
}

	/**
	 * Single shared metadata instance, created through the private constructor.
	 */
	public static final EntityProperties properties = new EntityProperties();

	public BillCycle_Id getId();

	public BillCycleSchedules getSchedules();

	/**
	 * Returns the CM binder detail children as a typed list; see BillCycleCmBinderDetails.
	 */
	public BillCycleCmBinderDetails getCmBinderDetails();

	public com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_DTO getDTO_2();

	public BillCycle_Language fetchLanguageEntity();

	/**
	 * Fetches the 'languageDescription' property.
	 */
	public abstract java.lang.String fetchLanguageDescription();

}
