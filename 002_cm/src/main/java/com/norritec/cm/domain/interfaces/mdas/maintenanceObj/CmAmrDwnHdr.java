/*
 * Declares the read-only view of a download header together with the metadata that drives change
 * handling for it. The nested EntityProperties holder creates one property object per field, each
 * bound to a table and column name, plus a child-collection property that links to the detail
 * entity's own property holder. A single shared instance sits in the interface constant
 * properties. ReferenceProperty and ReferencePropertyValue let other entities' many-to-one
 * references to a header be compared against an earlier value or against a header id.
 * getCmAmrDwnDtls exposes the detail rows as the collection that CmAmrDwnDtl_Per reports as its
 * owning list.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.cm.api.lookup.MtrDownloadStatusLookup;

/**
 * The UDO representing MDAS Headers
 */
public interface CmAmrDwnHdr extends SimpleKeyedBusinessEntity<CmAmrDwnHdr>, SessionManagedEntity {

	/**
	 * Interface fields are implicitly public static final, so this one holder is shared by every
	 * caller. It is built with the private no-argument constructor and therefore has no
	 * referencing property.
	 */
	static EntityProperties properties = new EntityProperties();

	/** The unique identifier of this object */
	public CmAmrDwnHdr_Id getId();

	/** The SDO_ID field */
	public String getSdoID();

	/** The BILL_CYC_CD field */
	public String getBillCycle();

	/** The GRP_CD field */
	public String getGroupCd();

	/** The TOT_REC_DW field */
	public java.math.BigInteger getTotRecDw();

	/** The WIN_START_DT field */
	public Date getWindowStartDate();

	/** The WIN_END_DT field */
	public Date getWindowEndDate();

	/** The OUTMSG_ID field */
	public String getOutboundMessageId();

	/** The DWNLD_STATUS field */
	public MtrDownloadStatusLookup getMtrDownloadStatus();

	/** The BINDER_INT_NAME field */
	public String getBinderInitName();

	/** The BINDER_TYPE field */
	public String getBinderType();

	/** The BINDER_INIT_DTTM field */
	public Date getBinderInitDttm();

	/** The CRE_DTTM field */
	public DateTime getCreationDateTime();

	/** The PRE_CHK_ID field */
	public String getPreChkID();

	/** Gets CmAmrDwnDtls - the collection portal. */
	public CmAmrDwnHdrCmAmrDwnDtls getCmAmrDwnDtls();

	/** Gets the data transfer object for this object */
	public CmAmrDwnHdr_DTO getDTO();

	public class EntityProperties extends PropertyHolder<CmAmrDwnHdr> {

		/**
		 * This constructor is used when the header's properties are reached through a property of
		 * another entity, as opposed to the shared root instance.
		 */
		public EntityProperties(Property<CmAmrDwnHdr> referencingProperty) {
			super(referencingProperty);
		}

		private EntityProperties() {
			super(null);
		}

		public String getEntityName() {
			return "cmAmrDwnHdr";
		}

		public final Property[] getAllProperties() {
			// A clone is returned so that callers cannot reorder or replace entries in the
			// holder's own array.
			return ALL_PROPERTIES.clone();
		}

		/**
		 * Each metadata entry ties a property name to a space-padded table name and column name.
		 * The remaining arguments are passed through to SinglePropertyStaticMetadata unchanged.
		 */
		public final StringProperty sdoID = new StringProperty(new SinglePropertyStaticMetadata(this, "sdoID",
				"CM_AMRDWN_HDR                 ", "SDO_ID                        ", false, 10, 0));

		public final StringProperty billCycle = new StringProperty(new SinglePropertyStaticMetadata(this, "billCycle",
				"CM_AMRDWN_HDR                 ", "BILL_CYC_CD                   ", false, 4, 0));

		public final StringProperty groupCd = new StringProperty(new SinglePropertyStaticMetadata(this, "groupCd",
				"CM_AMRDWN_HDR                 ", "GRP_CD                        ", false, 254, 0));

		public final IntegerProperty totRecDw = new IntegerProperty(new SinglePropertyStaticMetadata(this, "totRecDw",
				"CM_AMRDWN_HDR                 ", "TOT_REC_DW                    ", false, 15, 0));

		public final DateProperty windowStartDate = new DateProperty(new SinglePropertyStaticMetadata(this,
				"windowStartDate", "CM_AMRDWN_HDR                 ", "WIN_START_DT                  ", false, 10, 0));

		public final DateProperty windowEndDate = new DateProperty(new SinglePropertyStaticMetadata(this,
				"windowEndDate", "CM_AMRDWN_HDR                 ", "WIN_END_DT                    ", false, 10, 0));

		public final StringProperty outboundMessageId = new StringProperty(new SinglePropertyStaticMetadata(this,
				"outboundMessageId", "CM_AMRDWN_HDR                 ", "OUTMSG_ID                     ", false, 12, 0));

		public final LookupProperty<MtrDownloadStatusLookup> mtrDownloadStatus = new LookupProperty<MtrDownloadStatusLookup>(
				new SinglePropertyStaticMetadata(this, "mtrDownloadStatus", "CM_AMRDWN_HDR                 ",
						"DWNLD_STATUS                  ", false, 1, 0));

		public final StringProperty binderInitName = new StringProperty(new SinglePropertyStaticMetadata(this,
				"binderInitName", "CM_AMRDWN_HDR                 ", "BINDER_INT_NAME               ", false, 8, 0));

		public final StringProperty binderType = new StringProperty(new SinglePropertyStaticMetadata(this, "binderType",
				"CM_AMRDWN_HDR                 ", "BINDER_TYPE                   ", false, 5, 0));

		public final DateProperty binderInitDttm = new DateProperty(new SinglePropertyStaticMetadata(this,
				"binderInitDttm", "CM_AMRDWN_HDR                 ", "BINDER_INIT_DTTM              ", false, 10, 0));

		public final DateTimeProperty creationDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this,
				"creationDateTime", "CM_AMRDWN_HDR                 ", "CRE_DTTM                      ", false, 26, 0));

		public final StringProperty preChkID = new StringProperty(new SinglePropertyStaticMetadata(this, "preChkID",
				"CM_AMRDWN_HDR                 ", "PRE_CHK_ID                    ", false, 12, 0));

		/**
		 * This links the header to the detail table. Conditions can then reach the child
		 * properties through childProperties().
		 */
		public final CmAmrDwnDtls cmAmrDwnDtls = new CmAmrDwnDtls(this, "cmAmrDwnDtls", "CM_AMRDWN_DTL                 ");

		public final IdProperty<CmAmrDwnHdr> id = new IdProperty<CmAmrDwnHdr>(this, "CM_AMRDWN_HDR                 ",
				"CM_PKAMRDWHD", "CM  ");

		public static class ReferenceProperty extends ReferencePropertyValue {
			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			private ReferencePropertyValue oldValue;

			/**
			 * The old-value counterpart is created on first request with the same holder, names
			 * and flags as this property, and is then reused on later calls.
			 */
			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(this.getPropertyHolder(), this.getPropertyName(), this.getTableName(),
							this.getDbName(), this.getOwner(), this.isPKForeignKeyProperty(), this.isOptionalFKProperty());
				}
				return oldValue;
			}

			public com.norritec.base.api.changehandling.Condition wasChanged() {
				// A change is reported when the current value is not equal to the lazily created
				// old-value counterpart.
				return isEqualTo(getOldValue()).not();
			}

			public boolean isOldVersion() {
				// This instance stands for the new version, and the object from getOldValue stands
				// for the old one.
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}
		}

		public static class ReferencePropertyValue extends ManyToOnePropertyValue<CmAmrDwnHdr> {
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public com.norritec.base.api.changehandling.Condition isEqualTo(
				com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrDwnHdr.EntityProperties.ReferencePropertyValue other) {
				// Both overloads delegate to the same privateEqualTo, comparing either against
				// another reference value or against a header id.
				return privateEqualTo(other);
			}

			public com.norritec.base.api.changehandling.Condition isEqualTo(CmAmrDwnHdr_Id id) {
				return privateEqualTo(id);
			}
		}

		/**
		 * Instance field initializers run in the order they are written, so this array must stay
		 * after every property it lists. If it were moved above them, it would be filled with
		 * nulls.
		 */
		private final Property[] ALL_PROPERTIES = {
			sdoID, billCycle, groupCd, totRecDw, windowStartDate, windowEndDate, outboundMessageId, mtrDownloadStatus, binderInitName,
			binderType, binderInitDttm, creationDateTime, preChkID, cmAmrDwnDtls, id };

		public static class CmAmrDwnDtls extends ChildCollectionProperty {
			CmAmrDwnDtls(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			public CmAmrDwnDtl.EntityProperties childProperties() {
				// This returns the detail entity's shared holder rather than a new one, so every
				// header's collection property points at the same child metadata.
				return CmAmrDwnDtl.properties;
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}
		}
	}
}
