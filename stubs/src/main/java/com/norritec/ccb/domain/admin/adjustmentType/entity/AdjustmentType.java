/*
 * Stand-in for the host framework: an adjustment type (CI_ADJ_TYPE), a host entity read and
 * written through the stand-in's entity store (each getter answers the property of the same name
 * in the metadata below).
 */
package com.norritec.ccb.domain.admin.adjustmentType.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.MoneyProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.api.lookup.AdjustmentFreezeOptionLookup;

@SuppressWarnings("rawtypes")
public interface AdjustmentType extends SimpleKeyedBusinessEntity<AdjustmentType> {

	public static final EntityProperties properties = new EntityProperties();

	public AdjustmentType_Id getId();

	public AdjustmentFreezeOptionLookup getAdjustmentFreezeOption();

	public AdjustmentTypeCharacteristics getCharacteristics();

	public Money getDefaultAmount();

	public AdjustmentType_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<AdjustmentType> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<AdjustmentType> referencingProperty) {
			super(referencingProperty);
		}

		public final LookupProperty<AdjustmentFreezeOptionLookup> adjustmentFreezeOption = new LookupProperty<AdjustmentFreezeOptionLookup>(new SinglePropertyStaticMetadata(this, "adjustmentFreezeOption", "CI_ADJ_TYPE", "FREEZE_OPT_FLG", false, 30, 0));

		public final MoneyProperty defaultAmount = new MoneyProperty(new SinglePropertyStaticMetadata(this, "defaultAmount", "CI_ADJ_TYPE", "DFLT_AMT", false, 19, 2));

		public final Characteristics characteristics = new Characteristics(this, "characteristics", "CI_ADJ_TYPE_CHAR");

		public final IdProperty<AdjustmentType> id = new IdProperty<AdjustmentType>(this, "CI_ADJ_TYPE", "CI_ADJ_TYPE_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_ADJ_TYPE");

		public static class Characteristics extends ChildCollectionProperty {

			Characteristics(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return AdjustmentTypeCharacteristic.properties;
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

		public static class ReferencePropertyValue extends ManyToOnePropertyValue<AdjustmentType> {

			public ReferencePropertyValue(PropertyHolder propertyHolder, String propertyName, String tableName, String dbName,
					String dbOwner, boolean fkIsPK, boolean fkIsOptional) {
				super(propertyHolder, propertyName, tableName, dbName, dbOwner, fkIsPK, fkIsOptional);
			}

			public Condition isEqualTo(ReferencePropertyValue valueToCompare) {
				return privateEqualTo(valueToCompare);
			}

			public Condition isEqualTo(AdjustmentType_Id valueToCompare) {
				return privateEqualTo(valueToCompare);
			}

			@Override
			public String getReferencedTableName() {
				return "CI_ADJ_TYPE";
			}
		}
	}
}
