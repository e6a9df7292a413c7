/*
 * Declares the read-only contract of the Cmchkpradt entity and a shared metadata holder that maps
 * each of its values onto a column of the CM_CHK_PRADT table. The interface has getters but no
 * setters; values travel in a Cmchkpradt_DTO obtained from getDTO. The properties holder supplies
 * typed Property objects for building conditions and for navigating to the bill cycle, the service
 * point and the CmChkPradtRd child rows. Reference properties pair the current foreign-key value
 * with an old value built on first use, so a change can be tested as a Condition.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.cm.api.lookup.BinderStatusLookup;

public interface Cmchkpradt extends SimpleKeyedBusinessEntity<Cmchkpradt>, SessionManagedEntity {

	/**
	 * Interface fields are implicitly static and final, so this is one root holder shared by all
	 * callers. It is built with the private constructor and so has no referencing property, unlike
	 * holders created for navigation from another entity.
	 */
	EntityProperties properties = new EntityProperties();

	Cmchkpradt_Id getId();
	
	BinderStatusLookup getBinderStatus();
	Date getBinderInitDttm();
	Date getLastMaxDateBinder();
	Date getIssueDate();
	DateTime getCreationDateTime();
	Date getWindowStartDate();
	Date getWindowEndDate();
	String getBinderinitby();
	String getPrintFlg();
	DateTime getSfbDateTime();
	DateTime getBillCompDateTime();
	/**
	 * Returns the bill cycle entity itself, whereas the service point is exposed as an id with a
	 * separate fetchServicePoint lookup.
	 */
	BillCycle getBillCycle();
	ServicePoint_Id getServicePointId();
    ServicePoint fetchServicePoint();
    CmchkpradtCmChkPradtRds getCmChkPradtRds();
    Cmchkpradt_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<Cmchkpradt> {

		/**
		 * Used when this entity is reached through another entity's reference property, which is
		 * handed on to PropertyHolder.
		 */
		public EntityProperties(Property<Cmchkpradt> referencingProperty) {
			super(referencingProperty);
		}

		private EntityProperties() {
			super(null);
		}

		public String getEntityName() {
			return "cmchkpradt";
		}

		/**
		 * Hands out a shallow copy, so a caller can overwrite or reorder slots without disturbing
		 * ALL_PROPERTIES; the Property objects themselves are still shared.
		 */
		@Override
		public final Property[] getAllProperties() {
			return (Property[]) ALL_PROPERTIES.clone();
		}

		/**
		 * Each column property passes this holder, its Java-side name, the space-padded table and
		 * column names, and size values to SinglePropertyStaticMetadata.
		 */
		public final LookupProperty<BinderStatusLookup> binderStatus = new LookupProperty(
				new SinglePropertyStaticMetadata(this, "binderStatus", "CM_CHK_PRADT                  ",
					         "BINDER_STATUS                 ", false, 4, 0));
		public final DateProperty binderInitDttm = new DateProperty(
				new SinglePropertyStaticMetadata(this, "binderInitDttm", "CM_CHK_PRADT                  ",
						"BINDER_INIT_DTTM              ", false, 10, 0));
		public final DateProperty lastMaxDateBinder = new DateProperty(
				new SinglePropertyStaticMetadata(this, "lastMaxDateBinder", "CM_CHK_PRADT                  ",
						"LAST_MAX_DATE_BINDER          ", false, 10, 0));
		public final DateProperty issueDate = new DateProperty(
				new SinglePropertyStaticMetadata(this, "issueDate", "CM_CHK_PRADT                  ",
						"ISSUE_DATE                    ", false, 10, 0));
		public final DateTimeProperty creationDateTime = new DateTimeProperty(
				new SinglePropertyStaticMetadata(this, "creationDateTime", "CM_CHK_PRADT                  ",
						"CRE_DTTM                      ", false, 26, 0));
		public final DateProperty windowStartDate = new DateProperty(
				new SinglePropertyStaticMetadata(this, "windowStartDate", "CM_CHK_PRADT                  ",
						"WIN_START_DT                  ", false, 10, 0));
		public final DateProperty windowEndDate = new DateProperty(
				new SinglePropertyStaticMetadata(this, "windowEndDate", "CM_CHK_PRADT                  ",
						"WIN_END_DT                    ", false, 10, 0));
		public final StringProperty binderinitby = new StringProperty(
				new SinglePropertyStaticMetadata(this, "binderinitby", "CM_CHK_PRADT                  ",
						"BINDERINITBY                  ", false, 10, 0));
		/**
		 * Sized 1 here, the same value Cmchkpradt_DTO.setPrintFlg passes to modifyVarCharString.
		 */
		public final StringProperty printFlg = new StringProperty(
				new SinglePropertyStaticMetadata(this, "printFlg", "CM_CHK_PRADT                  ",
						"PRINT_FLG                     ", false, 1, 0));
		public final DateTimeProperty sfbDateTime = new DateTimeProperty(
				new SinglePropertyStaticMetadata(this, "sfbDateTime", "CM_CHK_PRADT                  ",
						"SFB_DTTM                      ", false, 26, 0));
		public final DateTimeProperty billCompDateTime = new DateTimeProperty(
				new SinglePropertyStaticMetadata(this, "billCompDateTime", "CM_CHK_PRADT                  ",
						"BILL_COM_DTTM                 ", false, 26, 0));	
		/**
		 * Foreign-key reference to BillCycle and the path used by lookOnBillCycle; it differs from
		 * servicePointId's arguments only in the final flag.
		 */
		public final BillCycle.EntityProperties.ReferenceProperty billCycleId = new BillCycle.EntityProperties.ReferenceProperty(
				this, "billCycleId", "CM_CHK_PRADT                  ", "FK2CHKPRA   ", "CM  ", false, false);
		public final ServicePoint.EntityProperties.ReferenceProperty servicePointId = new ServicePoint.EntityProperties.ReferenceProperty(
				this, "servicePointId", "CM_CHK_PRADT                  ", "FK1CHKPRA   ", "CM  ", false, true);
		/**
		 * Child collection over the CM_CHK_PRADT_RD table, whose element properties come from
		 * CmChkPradtRd.properties.
		 */
		public final CmChkPradtRds cmChkPradtRds = new CmChkPradtRds(this, "cmChkPradtRds", 
				"CM_CHK_PRADT_RD               ");
		/**
		 * Primary-key property of CM_CHK_PRADT, typed to Cmchkpradt.
		 */
		public final IdProperty<Cmchkpradt> id = new IdProperty<Cmchkpradt>(this,
				"CM_CHK_PRADT                  ", "PKCHKPRA    ", "CM  ");

		/**
		 * Each call creates a new BillCycle holder rooted at billCycleId, so conditions built from
		 * it go through this entity's bill cycle reference.
		 */
		public final BillCycle.EntityProperties lookOnBillCycle() {
			return new BillCycle.EntityProperties(billCycleId);
		}
		
        /**
         * Same pattern as lookOnBillCycle for the service point, except the reference is cast to a
         * raw Property before being passed in.
         */
        public final ServicePoint.EntityProperties lookOnServicePoint() {
            return new ServicePoint.EntityProperties((Property) servicePointId);
        }

		/**
		 * Must stay below every field it lists: instance fields initialise in textual order, so
		 * moving it above them would fill the array with nulls. This is the array getAllProperties
		 * copies.
		 */
		private final Property[] ALL_PROPERTIES = { binderStatus,
				(Property) binderInitDttm, (Property) lastMaxDateBinder,
				(Property) issueDate, (Property) creationDateTime, (Property) windowStartDate,				
				(Property) windowEndDate, (Property) binderinitby, (Property) printFlg,
				(Property) sfbDateTime, (Property) billCompDateTime, billCycleId,
				cmChkPradtRds, (Property) servicePointId, id}; 

		/**
		 * Typed view of the child rows; childProperties returns the shared CmChkPradtRd.properties
		 * holder, not one rooted at this collection.
		 */
		public static class CmChkPradtRds extends ChildCollectionProperty {

			CmChkPradtRds(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			public CmChkPradtRd.EntityProperties childProperties() {
				return CmChkPradtRd.properties;
			}

			/**
			 * Untyped access for framework code, returning the same holder as childProperties.
			 */
			public PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}
		}

		/**
		 * Current-value side of a reference, which builds its old-value twin on demand.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {

			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			/**
			 * On the first call, builds the old value from this property's own holder, name,
			 * table, db name, owner and flags, then caches it, so repeated wasChanged calls
			 * compare against the same object.
			 */
			public ReferencePropertyValue getOldValue() {
				if (this.oldValue == null) {
					this.oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), 
							getTableName(),
							getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return this.oldValue;
			}

			/**
			 * Yields a Condition that holds when the current reference is not equal to the old
			 * value.
			 */
			public Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}

			/**
			 * This object always stands for the new version; the old version is the separate
			 * ReferencePropertyValue returned by getOldValue.
			 */
			public boolean isOldVersion() {
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}
		}

		/**
		 * Equality conditions accept either another reference value or a Cmchkpradt_Id, and both
		 * delegate to privateEqualTo.
		 */
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<Cmchkpradt> {
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public Condition isEqualTo(Cmchkpradt.EntityProperties.ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			public Condition isEqualTo(Cmchkpradt_Id id) {
				return privateEqualTo(id);
			}
		}
	}
}
