/*
 * Declares the binder creation business entity: a keyed, session-managed record with a binder
 * type, a creation timestamp, an SDO ID and a user, read through getters and exported as a
 * CmBinderCreation_DTO. Its nested EntityProperties holder describes each attribute as a typed
 * property bound to a table column, so change-handling code can build conditions against them. The
 * shared `properties` instance is the root holder; other holders are created with a referencing
 * property. The nested reference classes let another entity point at a binder creation and compare
 * that link with an ID or with an old-value view of itself.
 */
package com.norritec.cm.domain.binder.binderCreation.maintenanceObj;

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

public interface CmBinderCreation
		extends
			SimpleKeyedBusinessEntity<CmBinderCreation>,
			SessionManagedEntity {

	/**
	 * As an interface field this is implicitly public static final, and it is built through the
	 * private constructor, which code inside CmBinderCreation may call.
	 */
	EntityProperties properties = new EntityProperties();

	/**
	 * The unique ID of this binder creation.
	 */
	public CmBinderCreation_Id getId();

	public static class EntityProperties
			extends
				PropertyHolder<CmBinderCreation> {

		/**
		 * Creates the root holder with no referencing property; only code within CmBinderCreation
		 * can reach it.
		 */
		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<CmBinderCreation> referencingProperty) {
			super(referencingProperty);
		}

		@Override
		public String getEntityName() {
			return "cmBinderCreation";
		}

		@Override
		public final Property[] getAllProperties() {
			// Returns a clone so callers can overwrite or reorder the array without touching the
			// holder's own list; array cloning is shallow, so the Property objects themselves are
			// shared.
			return (Property[]) ALL_PROPERTIES.clone();
		}

		public final StringProperty binderType;

		{
			// Binds binderType to the BINDER_TYPE column of CM_BINDER_CREATION; the blank-padded
			// table and column strings are passed exactly as written, so trimming them here would
			// change what the metadata receives.
			SinglePropertyStaticMetadata propertyMetadata = new SinglePropertyStaticMetadata(
					this, "binderType", "CM_BINDER_CREATION            ",
					"BINDER_TYPE                   ", false, 5, 0);
			binderType = new StringProperty(propertyMetadata);
		}

		public final DateTimeProperty creationDateTime;

		{
			SinglePropertyStaticMetadata propertyMetadata = new SinglePropertyStaticMetadata(
					this, "creationDateTime", "CM_BINDER_CREATION            ",
					"CRE_DTTM                      ", false, 26, 0);
			creationDateTime = new DateTimeProperty(propertyMetadata);
		}

		public final StringProperty sdoID;

		{
			SinglePropertyStaticMetadata propertyMetadata = new SinglePropertyStaticMetadata(
					this, "sdoID", "CM_BINDER_CREATION            ",
					"SDO_ID                        ", false, 10, 0);
			sdoID = new StringProperty(propertyMetadata);
		}

		public final StringProperty user;

		{
			SinglePropertyStaticMetadata propertyMetadata = new SinglePropertyStaticMetadata(
					this, "user", "CM_BINDER_CREATION            ",
					"USER_ID                       ", false, 8, 0);
			user = new StringProperty(propertyMetadata);
		}

		/**
		 * Unlike the four attribute properties, the key property is built directly from the holder
		 * and fixed strings rather than through SinglePropertyStaticMetadata.
		 */
		public final IdProperty<CmBinderCreation> id = new IdProperty<CmBinderCreation>(
				this, "CM_BINDER_CREATION            ", "CMBINDERCRE ", "CM  ");

		/**
		 * Field initializers and initializer blocks run in source order, so this array must stay
		 * below every property it lists; moved above them, it would capture nulls.
		 */
		private final Property[] ALL_PROPERTIES = {binderType, creationDateTime,
				sdoID, user, id};

		/**
		 * A many-to-one link from another holder to a binder creation; the two isEqualTo overloads
		 * limit comparison to another such reference or a CmBinderCreation_Id, both delegating to
		 * privateEqualTo.
		 */
		public static class ReferencePropertyValue
				extends
					ManyToOnePropertyValue<CmBinderCreation> {

			public ReferencePropertyValue(PropertyHolder propertyHolder,
					String propertyName, String tableName, String dbName,
					String owner, boolean inPK, boolean optional) {
				super(propertyHolder, propertyName, tableName, dbName, owner,
						inPK, optional);
			}

			public Condition isEqualTo(ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			public Condition isEqualTo(CmBinderCreation_Id id) {
				return privateEqualTo(id);
			}

		}

		public static class ReferenceProperty
				extends
					ReferencePropertyValue {

			/**
			 * Created lazily by getOldValue and then reused, so each call on one ReferenceProperty
			 * returns the same instance.
			 */
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder propertyHolder,
					String propertyName, String tableName, String dbName,
					String owner, boolean inPK, boolean optional) {

				super(propertyHolder, propertyName, tableName, dbName, owner,
						inPK, optional);
			}

			@SuppressWarnings("unchecked")
			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) {
					// Copies this property's holder, name, table, column, owner and key and
					// optional flags, so the old-value view targets the same column as the current
					// one.
					oldValue = new ReferencePropertyValue(this
							.getPropertyHolder(), this.getPropertyName(), this
							.getTableName(), this.getDbName(), this.getOwner(),
							this.isPKForeignKeyProperty(), this
									.isOptionalFKProperty());
				}
				return oldValue;
			}

			public Condition wasChanged() {
				// Produces a Condition for change-handling rules, not an immediate boolean: the
				// negation of "current equals old".
				return isEqualTo(getOldValue()).not();
			}

			@Override
			public boolean isOldVersion() {
				return false;
			}

			@Override
			public boolean isNewVersion() {
				return true;
			}

		}

	}

	public String getBinderType();

	public DateTime getCreationDateTime();

	public String getSdoID();

	public String getUser();

	public CmBinderCreation_DTO getDTO();

}
