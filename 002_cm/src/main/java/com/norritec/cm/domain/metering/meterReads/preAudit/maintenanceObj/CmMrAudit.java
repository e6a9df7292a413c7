/*
 * Declares the audit entity's read accessors and the metadata holder that describes its columns
 * for change handling. The shared static properties instance is built through the private
 * no-argument constructor with no relative property. The public constructor instead roots a holder
 * at another property. Each property object pairs a Java property name with its table and column
 * names, and ALL_PROPERTIES gathers them for getAllProperties.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface CmMrAudit extends SimpleKeyedBusinessEntity<CmMrAudit>, SessionManagedEntity {

	/**
	 * Interface fields are implicitly static final, so this single holder is shared by every user
	 * of CmMrAudit.
	 */
	static final EntityProperties properties = new EntityProperties();

	CmMrAudit_Id getId();

	public DateTime getCreationDateTime();

	public String getOptVal();

	public String getUser();

	public CmMrAudit_DTO getDTO();

	@SuppressWarnings("hiding")
	public static class EntityProperties extends PropertyHolder<CmMrAudit> {

		public EntityProperties(Property<CmMrAudit> relativeProperty) {
			super(relativeProperty);
		}

		private EntityProperties() {
			super(null);
		}

		@Override
		public String getEntityName() {
			return "cmMrAudit";
		}

		@Override
		public final Property[] getAllProperties() {
			// Returns a copy so callers cannot reorder or replace entries in the holder's own
			// array.
			return ALL_PROPERTIES.clone();
		}

		public final DateTimeProperty creationDateTime = new DateTimeProperty(
				new SinglePropertyStaticMetadata(this, "creationDateTime", "CM_MR_AUDIT                   ",
						"CRE_DTTM                      ", false, 26, 0));

		public final StringProperty optVal = new StringProperty(
				new SinglePropertyStaticMetadata(this, "optVal", "CM_MR_AUDIT                   ",
						"OPT_VAL                       ", false, 50, 0));

		public final StringProperty user = new StringProperty(
				new SinglePropertyStaticMetadata(this, "user", "CM_MR_AUDIT                   ",
						"USER_ID                       ", false, 8, 0));

		public final IdProperty<CmMrAudit> id = new IdProperty<CmMrAudit>(this, "CM_MR_AUDIT                   ",
				"MR_AUDIT_CON", "CM  ");

		/**
		 * Instance fields initialize in text order, so this array must stay below the four
		 * properties it lists; placed above them, it would hold nulls.
		 */
		private final Property[] ALL_PROPERTIES = { creationDateTime, optVal, user, id };

		public static class ReferenceProperty extends ReferencePropertyValue {

			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propName, String tabName, String attrName,
					String owner, boolean isForeignKey, boolean isNullable) {
				super(holder, propName, tabName, attrName, owner, isForeignKey, isNullable);
			}

			/**
			 * On first call, creates the old-side value from this property's own holder, names and
			 * flags, then reuses that cached object.
			 */
			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
							getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			/**
			 * Built as a condition that is true when the current value differs from the cached
			 * old-side value.
			 */
			public Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}

			public boolean isOldVersion() {
				return false;
			}

			/**
			 * This object stands for the new side, while the value from getOldValue stands for the
			 * old side.
			 */
			public boolean isNewVersion() {
				return true;
			}
		}

		public static class ReferencePropertyValue extends ManyToOnePropertyValue<CmMrAudit> {

			public ReferencePropertyValue(PropertyHolder holder, String propName, String tabName, String attrName,
					String owner, boolean isForeignKey, boolean isNullable) {
				super(holder, propName, tabName, attrName, owner, isForeignKey, isNullable);
			}

			public Condition isEqualTo(
					@SuppressWarnings("hiding") ReferencePropertyValue otherProperty) {
				return privateEqualTo(otherProperty);
			}

			public Condition isEqualTo(CmMrAudit_Id id) {
				return privateEqualTo(id);
			}

		}

	}
}
