/*
 * Declares the download-header entity: read accessors for its columns and for its collection of
 * detail rows, plus a static EntityProperties holder describing each property's table, column and
 * length for change handling. The shared properties instance is built through the private
 * constructor with no referencing property, while the public constructor serves holders nested
 * under another entity's property. getAllProperties hands out a clone of the holder's array. The
 * nested classes link the child collection to the detail entity's properties and provide a
 * many-to-one reference type whose conditions compare the reference with an old value or an id.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.cm.api.lookup.MtrDownloadStatusLookup;

import java.math.BigInteger;

public interface CmMrDwnHdr extends SimpleKeyedBusinessEntity<CmMrDwnHdr>, SessionManagedEntity {

	/**
	 * Single shared holder, created once when the interface is initialised and used wherever a
	 * header property must be named.
	 */
	public static final EntityProperties properties = new EntityProperties();

	/**
	 * Returns the Key Field value of type CmMrDwnHdr_Id.
	 */
	public CmMrDwnHdr_Id getId();

	/**
	 * Returns the field value of length 4.
	 */
	public String getBillCycle();

	/**
	 * Returns the field value of length 254.
	 */
	public String getGroupCd();

	/**
	 * Returns the field value of length 15.
	 */
	public BigInteger getTotRecDw();

	/**
	 * Returns the field value of type Date.
	 */
	public Date getWindowStartDate();

	/**
	 * Returns the field value of type Date.
	 */
	public Date getWindowEndDate();

	/**
	 * Returns the field value of length 12.
	 */
	public String getOutboundMessageId();

	/**
	 * Returns the field value of length 8.
	 */
	public String getBinderInitName();

	/**
	 * Returns the field value of length 1.
	 */
	public MtrDownloadStatusLookup getMtrDownloadStatus();

	/**
	 * Returns the child collection.
	 */
	public CmMrDwnHdrCmMrDwnDtls getCmMrDwnDtls();

	public CmMrDwnHdr_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<CmMrDwnHdr> {

		public EntityProperties(Property<CmMrDwnHdr> referencingProperty) {
			super(referencingProperty);
		}

		private EntityProperties() {
			super(null);
		}

		public String getEntityName() {
			return "cmMrDwnHdr";
		}

		/**
		 * Array clone is shallow: callers get their own array, but the Property objects in it are
		 * shared.
		 */
		public final Property[] getAllProperties() {
			return (Property[]) ALL_PROPERTIES.clone();
		}

		/**
		 * Each property joins its name to a fixed-width, space-padded table and column name and a
		 * length; the lengths match the getter docs above, for example 4 for billCycle and 254 for
		 * groupCd.
		 */
		public final StringProperty billCycle = new StringProperty(new SinglePropertyStaticMetadata(this, "billCycle",
				"CM_MR_DWN_HDR                 ", "BILL_CYC_CD                   ", false, 4, 0));

		public final StringProperty groupCd = new StringProperty(new SinglePropertyStaticMetadata(this, "groupCd",
				"CM_MR_DWN_HDR                 ", "GRP_CD                        ", false, 254, 0));

		public final IntegerProperty totRecDw = new IntegerProperty(new SinglePropertyStaticMetadata(this, "totRecDw",
				"CM_MR_DWN_HDR                 ", "TOT_REC_DW                    ", false, 15, 0));

		public final DateProperty windowStartDate = new DateProperty(new SinglePropertyStaticMetadata(this, "windowStartDate",
				"CM_MR_DWN_HDR                 ", "WIN_START_DT                  ", false, 10, 0));

		public final DateProperty windowEndDate = new DateProperty(new SinglePropertyStaticMetadata(this, "windowEndDate",
				"CM_MR_DWN_HDR                 ", "WIN_END_DT                    ", false, 10, 0));

		public final StringProperty outboundMessageId = new StringProperty(new SinglePropertyStaticMetadata(this, "outboundMessageId",
				"CM_MR_DWN_HDR                 ", "OUTMSG_ID                     ", false, 12, 0));

		public final StringProperty binderInitName = new StringProperty(new SinglePropertyStaticMetadata(this, "binderInitName",
				"CM_MR_DWN_HDR                 ", "BINDER_INT_NAME               ", false, 8, 0));

		/**
		 * The raw LookupProperty constructor is assigned to the typed field through an unchecked
		 * conversion.
		 */
		public final LookupProperty<MtrDownloadStatusLookup> mtrDownloadStatus = new LookupProperty(
				new SinglePropertyStaticMetadata(this, "mtrDownloadStatus",
				"CM_MR_DWN_HDR                 ", "DWNLD_STATUS                  ", false,
				1, 0));

		/**
		 * Child collection property naming the detail table, so conditions can follow from a
		 * header to its detail rows.
		 */
		public final CmMrDwnHdr.EntityProperties.CmMrDwnDtls cmMrDwnDtls = new CmMrDwnHdr.EntityProperties.CmMrDwnDtls(this,
				"cmMrDwnDtls", "CM_MR_DWN_DTL                 ");

		public final IdProperty<CmMrDwnHdr> id = new IdProperty(this,
				"CM_MR_DWN_HDR                 ", "PK_CMMRDWNHD", "CM  ");
		/**
		 * Declared after every field it lists; instance initializers run in textual order, so each
		 * entry already holds its object here, and moving this array above them would fill it with
		 * nulls.
		 */
		private final Property[] ALL_PROPERTIES = { billCycle,
				groupCd,
				totRecDw,
				windowStartDate,
				windowEndDate,
				outboundMessageId,
				binderInitName,
				mtrDownloadStatus,
				cmMrDwnDtls,
				id };

		/**
		 * Lets the framework reach the detail entity's shared property holder from the header's
		 * child collection.
		 */
		public static class CmMrDwnDtls extends ChildCollectionProperty {

			CmMrDwnDtls(PropertyHolder holder,
					String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			public CmMrDwnDtl.EntityProperties childProperties() {
				return CmMrDwnDtl.properties;
			}

			public PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}
		}

		/**
		 * Describes the new version of a reference to a header; the matching old value is built on
		 * first request and then reused.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {

			private CmMrDwnHdr.EntityProperties.ReferencePropertyValue oldValue;

			public ReferenceProperty(
					PropertyHolder holder,
					String propertyName,
					String tableName,
					String dbName,
					String owner,
					boolean isInPK,
					boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public CmMrDwnHdr.EntityProperties.ReferencePropertyValue getOldValue() {
				// Built with the same holder, names, key and optional flags as this property, so
				// the two sides describe the same column.
				if (oldValue == null) {
					oldValue = new CmMrDwnHdr.EntityProperties.ReferencePropertyValue(
							getPropertyHolder(),
							getPropertyName(),
							getTableName(),
							getDbName(), getOwner(),
							isPKForeignKeyProperty(),
							isOptionalFKProperty());
				}
				return oldValue;
			}

			public Condition wasChanged() {
				// True when the current reference differs from the old value.
				return isEqualTo(getOldValue()).not();
			}

			/**
			 * Fixed flags that mark this object as the new side of the comparison.
			 */
			public boolean isOldVersion() {
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}

		}

		/**
		 * Reference value of a header that can be compared with another reference value or with a
		 * header id; both overloads go through privateEqualTo.
		 */
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<CmMrDwnHdr> {

			public ReferencePropertyValue(
					PropertyHolder holder,
					String propertyName,
					String tableName,
					String dbName,
					String owner,
					boolean isInPK,
					boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public Condition isEqualTo(CmMrDwnHdr.EntityProperties.ReferencePropertyValue aValue) {
				return privateEqualTo(aValue);
			}

			public Condition isEqualTo(CmMrDwnHdr_Id anId) {
				return privateEqualTo(anId);
			}

		}

	}

}
