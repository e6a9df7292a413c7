/*
 * Stand-in for the host framework: a cis division (CI_CIS_DIVISION), a host entity read and
 * written through the stand-in's entity store (each getter answers the property of the same name
 * in the metadata below).
 */
package com.norritec.ccb.domain.admin.cisDivision.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.common.HostRows;

@SuppressWarnings("rawtypes")
public interface CisDivision extends SimpleKeyedBusinessEntity<CisDivision> {

	public static final EntityProperties properties = new EntityProperties();

	public CisDivision_Id getId();

	public CisDivision_DTO getDTO();

	/** The description in the language table CI_CIS_DIVISION_L. */
	public default String fetchLanguageDescription() {
		return HostRows.languageDescription("CI_CIS_DIVISION", getId());
	}

	public static class EntityProperties extends PropertyHolder<CisDivision> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<CisDivision> referencingProperty) {
			super(referencingProperty);
		}

		public final IdProperty<CisDivision> id = new IdProperty<CisDivision>(this, "CI_CIS_DIVISION", "CI_CIS_DIVISION_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_CIS_DIVISION");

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

		public static class ReferencePropertyValue extends ManyToOnePropertyValue<CisDivision> {

			public ReferencePropertyValue(PropertyHolder propertyHolder, String propertyName, String tableName, String dbName,
					String dbOwner, boolean fkIsPK, boolean fkIsOptional) {
				super(propertyHolder, propertyName, tableName, dbName, dbOwner, fkIsPK, fkIsOptional);
			}

			public Condition isEqualTo(ReferencePropertyValue valueToCompare) {
				return privateEqualTo(valueToCompare);
			}

			public Condition isEqualTo(CisDivision_Id valueToCompare) {
				return privateEqualTo(valueToCompare);
			}

			@Override
			public String getReferencedTableName() {
				return "CI_CIS_DIVISION";
			}
		}
	}
}
