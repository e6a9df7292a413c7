/*
 * Declares the cmDepIntTds entity stored in table CM_DEPINT_TDS. A nested PropertyHolder lists one
 * typed property per column, and the interface exposes a getter per column plus getId and getDTO.
 * The single static properties instance is the shared metadata root. Each property is built from
 * its holder, its Java name, the padded table and column names, a boolean and two integers; the
 * integers are 15 and 2 for every money column, and the second one is 0 otherwise. ALL_PROPERTIES
 * gathers every field for getAllProperties. The nested reference classes build comparison
 * conditions against a CmDepIntTds id. No setters are declared; getDTO returns the type that the
 * page maintenance class casts to in its add and change hooks.
 */
package com.norritec.cm.domain.depositeInterest.mo.cmDepIntTds;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.MoneyProperty;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface CmDepIntTds extends SimpleKeyedBusinessEntity<CmDepIntTds>,SessionManagedEntity{

	/** This property holds all the metadata for all the properties. */
	static final EntityProperties properties = new EntityProperties();
	/**
	 * Every property is an instance field, so each EntityProperties object builds its own set of
	 * property objects bound to itself through the this argument.
	 */
	static class EntityProperties extends PropertyHolder<CmDepIntTds> {
		/**
		 * Lets this entity's properties be nested under a parent property; the shared instance
		 * uses the private constructor with a null parent instead.
		 */
		public EntityProperties(Property<CmDepIntTds> parentProperty) {
			super(parentProperty);
		}
		private EntityProperties() {
			super(null);
		}
		/**
		 * Returns the lower-camel entity name, which is distinct from the CM_DEPINT_TDS table name
		 * given to each property.
		 */
		public String getEntityName() {
			return "cmDepIntTds";
		}

		public final Property[] getAllProperties() {
			// clone copies only the array. Callers can reorder or replace entries without touching
			// ALL_PROPERTIES, but they still share the same Property objects.
			return (Property[]) ALL_PROPERTIES.clone();
		}


		/**
		 * The arguments are, in order: this holder, the property name, the table and column names
		 * padded with trailing spaces, false, then two integers. For string properties the first
		 * integer varies, e.g. 5 here, 1 for statusFlag and 400 for errorMsg, and the second is 0.
		 */
		public final StringProperty discom = new StringProperty(new SinglePropertyStaticMetadata(
				this, "discom", "CM_DEPINT_TDS                 ", "DISCOM                        ", false,
				5, 0));

		public final StringProperty zonSpId = new StringProperty(new SinglePropertyStaticMetadata(
				this, "zonSpId", "CM_DEPINT_TDS                 ", "ZON_SP_ID                     ", false,
				50, 0));

		public final StringProperty zoneName = new StringProperty(new SinglePropertyStaticMetadata(
				this, "zoneName", "CM_DEPINT_TDS                 ", "ZONE_NAME                     ", false,
				254, 0));

		public final StringProperty cirSpId = new StringProperty(new SinglePropertyStaticMetadata(
				this, "cirSpId", "CM_DEPINT_TDS                 ", "CIR_SP_ID                     ", false,
				50, 0));

		public final StringProperty circleName = new StringProperty(new SinglePropertyStaticMetadata(
				this, "circleName", "CM_DEPINT_TDS                 ", "CIRCLE_NAME                   ", false,
				254, 0));

		/**
		 * The Java name and the column name can differ, as divisionCode maps to DIVCODE here,
		 * billCycle to BILL_CYC_CD and panCardNo to PAN_NO.
		 */
		public final StringProperty divisionCode = new StringProperty(new SinglePropertyStaticMetadata(
				this, "divisionCode", "CM_DEPINT_TDS                 ", "DIVCODE                       ", false,
				8, 0));

		public final StringProperty divName = new StringProperty(new SinglePropertyStaticMetadata(
				this, "divName", "CM_DEPINT_TDS                 ", "DIV_NAME                      ", false,
				254, 0));

		public final StringProperty town = new StringProperty(new SinglePropertyStaticMetadata(
				this, "town", "CM_DEPINT_TDS                 ", "TOWN                          ", false,
				20, 0));

		public final StringProperty sdoID = new StringProperty(new SinglePropertyStaticMetadata(
				this, "sdoID", "CM_DEPINT_TDS                 ", "SDO_ID                        ", false,
				10, 0));

		public final StringProperty sdoName = new StringProperty(new SinglePropertyStaticMetadata(
				this, "sdoName", "CM_DEPINT_TDS                 ", "SDO_NAME                      ", false,
				254, 0));

		public final StringProperty groupCd = new StringProperty(new SinglePropertyStaticMetadata(
				this, "groupCd", "CM_DEPINT_TDS                 ", "GRP_CD                        ", false,
				254, 0));

		public final StringProperty billCycle = new StringProperty(new SinglePropertyStaticMetadata(
				this, "billCycle", "CM_DEPINT_TDS                 ", "BILL_CYC_CD                   ", false,
				4, 0));

		public final StringProperty accountId = new StringProperty(new SinglePropertyStaticMetadata(
				this, "accountId", "CM_DEPINT_TDS                 ", "ACCT_ID                       ", false,
				10, 0));

		public final StringProperty entityName = new StringProperty(new SinglePropertyStaticMetadata(
				this, "entityName", "CM_DEPINT_TDS                 ", "ENTITY_NAME                   ", false,
				254, 0));

		public final StringProperty panCardNo = new StringProperty(new SinglePropertyStaticMetadata(
				this, "panCardNo", "CM_DEPINT_TDS                 ", "PAN_NO                        ", false,
				100, 0));

		public final StringProperty masterSaId = new StringProperty(new SinglePropertyStaticMetadata(
				this, "masterSaId", "CM_DEPINT_TDS                 ", "MAS_SA_ID                     ", false,
				10, 0));

		public final StringProperty masteSaStatus = new StringProperty(new SinglePropertyStaticMetadata(
				this, "masteSaStatus", "CM_DEPINT_TDS                 ", "MAS_SA_STATUS                 ", false,
				20, 0));

		/**
		 * First of four id, amount and interest triples: acdESaId, depAcdEAmt and depIntAcdEAmt.
		 * The acdNe, mtSNe and mtSE groups follow in the same order as in STRUCTURE.
		 */
		public final StringProperty acdESaId = new StringProperty(new SinglePropertyStaticMetadata(
				this, "acdESaId", "CM_DEPINT_TDS                 ", "ACD_E_SA_ID                   ", false,
				10, 0));

		public final MoneyProperty depAcdEAmt = new MoneyProperty(new SinglePropertyStaticMetadata(
				this, "depAcdEAmt", "CM_DEPINT_TDS                 ", "DEP_AMT_ACD_E                 ", false,
				15, 2));

		public final MoneyProperty depIntAcdEAmt = new MoneyProperty(new SinglePropertyStaticMetadata(
				this, "depIntAcdEAmt", "CM_DEPINT_TDS                 ", "DEP_INT_ACD_E                 ", false,
				15, 2));

		public final StringProperty acdNeSaId = new StringProperty(new SinglePropertyStaticMetadata(
				this, "acdNeSaId", "CM_DEPINT_TDS                 ", "ACD_NE_SA_ID                  ", false,
				10, 0));

		public final MoneyProperty depAcdNeAmt = new MoneyProperty(new SinglePropertyStaticMetadata(
				this, "depAcdNeAmt", "CM_DEPINT_TDS                 ", "DEP_AMT_ACD_NE                ", false,
				15, 2));

		public final MoneyProperty depIntAcdNeAmt = new MoneyProperty(new SinglePropertyStaticMetadata(
				this, "depIntAcdNeAmt", "CM_DEPINT_TDS                 ", "DEP_INT_ACD_NE                ", false,
				15, 2));

		public final StringProperty mtSNeSaId = new StringProperty(new SinglePropertyStaticMetadata(
				this, "mtSNeSaId", "CM_DEPINT_TDS                 ", "MT_S_NE_SA_ID                 ", false,
				10, 0));

		public final MoneyProperty depMtSNeAmt = new MoneyProperty(new SinglePropertyStaticMetadata(
				this, "depMtSNeAmt", "CM_DEPINT_TDS                 ", "DEP_AMT_MT_S_NE               ", false,
				15, 2));

		public final MoneyProperty depIntMtSNeAmt = new MoneyProperty(new SinglePropertyStaticMetadata(
				this, "depIntMtSNeAmt", "CM_DEPINT_TDS                 ", "DEP_INT_MT_S_NE               ", false,
				15, 2));

		public final StringProperty mtSESaId = new StringProperty(new SinglePropertyStaticMetadata(
				this, "mtSESaId", "CM_DEPINT_TDS                 ", "MT_S_E_SA_ID                  ", false,
				10, 0));

		public final MoneyProperty depMtSEAmt = new MoneyProperty(new SinglePropertyStaticMetadata(
				this, "depMtSEAmt", "CM_DEPINT_TDS                 ", "DEP_AMT_MT_S_E                ", false,
				15, 2));

		public final MoneyProperty depIntMtSEAmt = new MoneyProperty(new SinglePropertyStaticMetadata(
				this, "depIntMtSEAmt", "CM_DEPINT_TDS                 ", "DEP_INT_MT_S_E                ", false,
				15, 2));

		/**
		 * totalDepAmt, totalDepIntAmt and tdsAmt are plain stored columns; nothing in this
		 * interface derives them from the four groups above.
		 */
		public final MoneyProperty totalDepAmt = new MoneyProperty(new SinglePropertyStaticMetadata(
				this, "totalDepAmt", "CM_DEPINT_TDS                 ", "TOT_DEP_AMT                   ", false,
				15, 2));

		public final MoneyProperty totalDepIntAmt = new MoneyProperty(new SinglePropertyStaticMetadata(
				this, "totalDepIntAmt", "CM_DEPINT_TDS                 ", "TOT_DEP_INT                   ", false,
				15, 2));

		public final MoneyProperty tdsAmt = new MoneyProperty(new SinglePropertyStaticMetadata(
				this, "tdsAmt", "CM_DEPINT_TDS                 ", "TDS_AMT                       ", false,
				15, 2));

		public final StringProperty depAdjType = new StringProperty(new SinglePropertyStaticMetadata(
				this, "depAdjType", "CM_DEPINT_TDS                 ", "DEP_ADJ_TYPE                  ", false,
				8, 0));

		public final StringProperty tdsAdjType = new StringProperty(new SinglePropertyStaticMetadata(
				this, "tdsAdjType", "CM_DEPINT_TDS                 ", "TDS_ADJ_TYPE                  ", false,
				8, 0));

		/**
		 * The two DateTime properties use 26 and 0 as their integers.
		 */
		public final DateTimeProperty creationDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(
				this, "creationDateTime", "CM_DEPINT_TDS                 ", "CRE_DTTM                      ", false,
				26, 0));

		public final DateTimeProperty tdsCreDttm = new DateTimeProperty(new SinglePropertyStaticMetadata(
				this, "tdsCreDttm", "CM_DEPINT_TDS                 ", "TDS_CRE_DTTM                  ", false,
				26, 0));

		public final StringProperty statusFlag = new StringProperty(new SinglePropertyStaticMetadata(
				this, "statusFlag", "CM_DEPINT_TDS                 ", "STATUS_FLG                    ", false,
				1, 0));

		public final StringProperty errorMsg = new StringProperty(new SinglePropertyStaticMetadata(
				this, "errorMsg", "CM_DEPINT_TDS                 ", "ERROR_MSG                     ", false,
				400, 0));

		/**
		 * The key property is built from this holder, the table name and two further padded
		 * strings rather than from SinglePropertyStaticMetadata; getId returns the matching
		 * CmDepIntTds_Id.
		 */
		public final IdProperty<CmDepIntTds> id
				= new IdProperty(this,"CM_DEPINT_TDS                 ","PK_CMDEPINT ","CM  ");

		/**
		 * Must stay below every property field. Instance initialisers run in textual order, so
		 * placing this above them would fill the array with nulls. It holds all 39 properties with
		 * id last, and a new property field is reported by getAllProperties only if it is also
		 * added here.
		 */
		private final Property[] ALL_PROPERTIES = { discom,zonSpId,zoneName,cirSpId,circleName,divisionCode,divName,town,sdoID,sdoName,groupCd,billCycle,accountId,entityName,panCardNo,masterSaId,masteSaStatus,acdESaId,depAcdEAmt,depIntAcdEAmt,acdNeSaId,depAcdNeAmt,depIntAcdNeAmt,mtSNeSaId,depMtSNeAmt,depIntMtSNeAmt,mtSESaId,depMtSEAmt,depIntMtSEAmt,totalDepAmt,totalDepIntAmt,tdsAmt,depAdjType,tdsAdjType,creationDateTime,tdsCreDttm,statusFlag,errorMsg,id };
		
		
		/** change handler */public static class ReferencePropertyValue extends ManyToOnePropertyValue<CmDepIntTds> {
			/** Constructor which accepts the property metadata. */
			public ReferencePropertyValue(PropertyHolder parent, String pname, String tableName, String dbName, String owner, boolean isInPrimaryKey, boolean isOptional) {
				// Passes the reference metadata unchanged to ManyToOnePropertyValue: the holder,
				// property name, table, db name, owner, and the primary-key and optional flags.
				super(parent, pname, tableName, dbName, owner, isInPrimaryKey, isOptional);
			}

			/** Builds a condition of the form: equals to  */
			public Condition isEqualTo(CmDepIntTds_Id id) {
				// Builds an equality condition against a concrete key through the inherited
				// privateEqualTo.
				return privateEqualTo(id);
			}

			/** Builds a condition of the form: equals to  */
			public Condition isEqualTo(ReferencePropertyValue other) {
				// The same comparison against another reference value, which is how
				// ReferenceProperty compares itself with its old value.
				return privateEqualTo(other);
			}
		}

		/** change handler */public static class ReferenceProperty extends ReferencePropertyValue {
			/**
			 * Created on the first getOldValue call and reused on every later call.
			 */
			private ReferencePropertyValue oldValue;

			/** Constructor which accepts the property metadata. */
			public ReferenceProperty(PropertyHolder parent, String pname, String tableName, String dbName, String owner, boolean isInPrimaryKey, boolean isOptional) {
				super(parent, pname, tableName, dbName, owner, isInPrimaryKey, isOptional);
			}
			
			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) {
					// Rebuilt from this property's own getters, so the old value has the same
					// holder, name, table, db name, owner and flags.
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), 
						getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			public Condition wasChanged() {
				// Negates equality with the old value, so the condition holds when the reference
				// differs from it.
				return this.isEqualTo(getOldValue()).not();
			}
			/**
			 * Together with isNewVersion returning true, this marks the object as the current
			 * side; the cached oldValue is a plain ReferencePropertyValue, which does not override
			 * either method.
			 */
			public boolean isOldVersion() {
				return false;
			}
			public boolean isNewVersion() {
				return true;
			}
		}
	}

	/**
	 * Typed key getter; its type is the CmDepIntTds_Id that copyEntityRoot in the page base
	 * narrows newId to.
	 */
	public CmDepIntTds_Id getId();

	/** Value of the DISCOM column */
	public String getDiscom();

	/** Value of the ZON_SP_ID column */
	public String getZonSpId();

	/** Value of the ZONE_NAME column */
	public String getZoneName();

	/** Value of the CIR_SP_ID column */
	public String getCirSpId();

	/** Value of the CIRCLE_NAME column */
	public String getCircleName();

	/** Value of the DIVCODE column */
	public String getDivisionCode();

	/** Value of the DIV_NAME column */
	public String getDivName();

	/** Value of the TOWN column */
	public String getTown();

	/** Value of the SDO_ID column */
	public String getSdoID();

	/** Value of the SDO_NAME column */
	public String getSdoName();

	/** Value of the GRP_CD column */
	public String getGroupCd();

	/** Value of the BILL_CYC_CD column */
	public String getBillCycle();

	/** Value of the ACCT_ID column */
	public String getAccountId();

	/** Value of the ENTITY_NAME column */
	public String getEntityName();

	/** Value of the PAN_NO column */
	public String getPanCardNo();

	/** Value of the MAS_SA_ID column */
	public String getMasterSaId();

	/** Value of the MAS_SA_STATUS column */
	public String getMasteSaStatus();

	/** Value of the ACD_E_SA_ID column */
	public String getAcdESaId();

	/** Value of the DEP_AMT_ACD_E column */
	public Money getDepAcdEAmt();

	/** Value of the DEP_INT_ACD_E column */
	public Money getDepIntAcdEAmt();

	/** Value of the ACD_NE_SA_ID column */
	public String getAcdNeSaId();

	/** Value of the DEP_AMT_ACD_NE column */
	public Money getDepAcdNeAmt();

	/** Value of the DEP_INT_ACD_NE column */
	public Money getDepIntAcdNeAmt();

	/** Value of the MT_S_NE_SA_ID column */
	public String getMtSNeSaId();

	/** Value of the DEP_AMT_MT_S_NE column */
	public Money getDepMtSNeAmt();

	/** Value of the DEP_INT_MT_S_NE column */
	public Money getDepIntMtSNeAmt();

	/** Value of the MT_S_E_SA_ID column */
	public String getMtSESaId();

	/** Value of the DEP_AMT_MT_S_E column */
	public Money getDepMtSEAmt();

	/** Value of the DEP_INT_MT_S_E column */
	public Money getDepIntMtSEAmt();

	/** Value of the TOT_DEP_AMT column */
	public Money getTotalDepAmt();

	/** Value of the TOT_DEP_INT column */
	public Money getTotalDepIntAmt();

	/** Value of the TDS_AMT column */
	public Money getTdsAmt();

	/** Value of the DEP_ADJ_TYPE column */
	public String getDepAdjType();

	/** Value of the TDS_ADJ_TYPE column */
	public String getTdsAdjType();

	/** Value of the CRE_DTTM column */
	public DateTime getCreationDateTime();

	/** Value of the TDS_CRE_DTTM column */
	public DateTime getTdsCreDttm();

	/** Value of the STATUS_FLG column */
	public String getStatusFlag();

	/** Value of the ERROR_MSG column */
	public String getErrorMsg();

	/**
	 * Returns the CmDepIntTds_DTO type that the page base casts newDTO to before calling
	 * beforeAddRoot and beforeChangeRoot.
	 */
	public CmDepIntTds_DTO getDTO();

}
