/*
 * Declares the read side of a meter-detail record whose key combines a parent CmSbmMtrHdr
 * reference with a sequence number, alongside a unit-of-measure string and four decimal readings.
 * The nested EntityProperties holder pairs each column with a property object carrying its table
 * and column name, and the shared constant properties is the root instance with no referencing
 * property. Reference properties keep a cached old value, so a wasChanged condition can compare a
 * row's current parent reference with its previous one.
 */
package com.norritec.cm.domain.spotBillingMachine;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DecimalProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * A generated interface with public 'get' methods for use in filtering queries.
 *
 */
public interface CmSbmMtrDtl extends CompositeKeyedBusinessEntity<CmSbmMtrDtl>,OwnedChildEntity<CmSbmMtrDtl> {

	/**
	 * Constant holding the compiled metadata for this class.
	 */
	public final static CmSbmMtrDtl.EntityProperties properties = new CmSbmMtrDtl.EntityProperties();

	/**
	* Return the key.
	*/
	public CmSbmMtrDtl_Id getId();

	/**
	* Return the manyToOnes - these always have a get<name>Id too, but it is always the id of the one side that is stored in the record.
	* This will throw a runtime exception if the underlying stored version (get<name>Id) is null.
	*/
	public CmSbmMtrHdr fetchIdCmSbmMtrHdr();

	/**
	* Return the primitives.
	*/
	public BigInteger fetchIdSeqNo();

	/**
	* Return the Primitives
	*/
	public String getUom();

	/**
	 * BigDecimal here is com.ibm.icu.math.BigDecimal, not java.math.BigDecimal, so implementations
	 * and DTOs must use the same ICU type.
	 */
	public BigDecimal getPreMr();

	public BigDecimal getCurMr();

	public BigDecimal getProvEstUnitsKVAH();

	public BigDecimal getAvgEstUnitsKVAH();

	// Get DTO:
	public CmSbmMtrDtl_DTO getDTO();

	// ******************************************
	// * Property class
	// ******************************************

	public static class EntityProperties extends com.norritec.base.support.changehandlers.PropertyHolder<CmSbmMtrDtl> {

		/**
		 * Used when these properties are reached through a reference from another entity, which is
		 * passed up to PropertyHolder as the referencing property.
		 */
		public EntityProperties(Property<CmSbmMtrDtl> referencingProperty) {
			super(referencingProperty);
		}
		/**
		 * Root holder with no referencing property; within this code only the static properties
		 * constant is built this way.
		 */
		private EntityProperties() {
			super(null);
		}


		public String getEntityName() {
			return "cmSbmMtrDtl";
		}

		/**
		 * Returns a copy, so callers can reorder or overwrite entries without altering the shared
		 * ALL_PROPERTIES array.
		 */
		public final Property [] getAllProperties() {
			return ALL_PROPERTIES.clone();
		}


		public final StringProperty uom = new StringProperty(new SinglePropertyStaticMetadata(this, "uom", "CM_SBM_MTR_DTL                ", "UOM                           " , false  , 4  , 0 ));
		public final DecimalProperty preMr = new DecimalProperty(new SinglePropertyStaticMetadata(this, "preMr", "CM_SBM_MTR_DTL                ", "PRE_MR                        " , false  , 15  , 6 ));
		public final DecimalProperty curMr = new DecimalProperty(new SinglePropertyStaticMetadata(this, "curMr", "CM_SBM_MTR_DTL                ", "CUR_MR                        " , false  , 15  , 6 ));
		public final DecimalProperty provEstUnitsKVAH = new DecimalProperty(new SinglePropertyStaticMetadata(this, "provEstUnitsKVAH", "CM_SBM_MTR_DTL                ", "PROVEST_UNITSKVAH             " , false  , 18  , 6 ));
		public final DecimalProperty avgEstUnitsKVAH = new DecimalProperty(new SinglePropertyStaticMetadata(this, "avgEstUnitsKVAH", "CM_SBM_MTR_DTL                ", "AVGEST_UNITSKVAH              " , false  , 18  , 6 ));

		// Id Property.
		public final IdProperty<CmSbmMtrDtl> id = new IdProperty<CmSbmMtrDtl>(this, "CM_SBM_MTR_DTL                ", "SBMMTRDTL_PK", "CM  ");
		/**
		 * seqNo is the only property here passed true, and it is the simple part of the composite
		 * id.
		 */
		public final IntegerProperty seqNo = new IntegerProperty(new SinglePropertyStaticMetadata(this,"seqNo", "CM_SBM_MTR_DTL                ", "SEQ_NO                        ", true, 2,0));
		//ID ManyToOne Object properties;
		public final com.norritec.cm.domain.spotBillingMachine.CmSbmMtrHdr.EntityProperties.ReferenceProperty cmSbmMtrHdrId = new com.norritec.cm.domain.spotBillingMachine.CmSbmMtrHdr.EntityProperties.ReferenceProperty(this, "cmSbmMtrHdrId", "CM_SBM_MTR_DTL                ", "SBMMTRDTL_FK", "CM  ", true ,  false );

	/**
	 * Builds the parent header's property holder with cmSbmMtrHdrId as its referencing property,
	 * so conditions on parent columns are reached through this detail's foreign key; each call
	 * returns a new holder.
	 */
	public final com.norritec.cm.domain.spotBillingMachine.CmSbmMtrHdr.EntityProperties lookOnParentCmSbmMtrHdr() {
		return new com.norritec.cm.domain.spotBillingMachine.CmSbmMtrHdr.EntityProperties(cmSbmMtrHdrId);
	}

		/**
		 * Field initializers run in textual order, so this array must stay below every property it
		 * lists or it would capture nulls; it holds eight entries, with the id last.
		 */
		private final Property [] ALL_PROPERTIES = { uom, preMr, curMr, provEstUnitsKVAH, avgEstUnitsKVAH, seqNo, cmSbmMtrHdrId, id };

		public static class ReferenceProperty extends ReferencePropertyValue {

			/**
			 * Built lazily by getOldValue and then reused for every later call on this property.
			 */
			private ReferencePropertyValue oldValue = null;

	public ReferenceProperty(PropertyHolder propertyHolder,  String fieldName, String tableName, String columnName, String owner, boolean pkForeignKey, boolean optionalFK){
				super(propertyHolder, fieldName,  tableName, columnName, owner, pkForeignKey, optionalFK);
			}

	public ReferencePropertyValue getOldValue() {
			if (this.oldValue == null) {
				this.oldValue = new ReferencePropertyValue(getPropertyHolder(), this.getPropertyName(),this.getTableName(), this.getDbName(), this.getOwner(), this.isPKForeignKeyProperty(), this.isOptionalFKProperty());
				}

			return(this.oldValue);
			}

			/**
			 * True when the current reference differs from its previous value, found by negating
			 * an equality condition against the cached old value.
			 */
			public Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}

			/**
			 * This object stands for the new version of the reference; the old version is the
			 * plain ReferencePropertyValue from getOldValue.
			 */
			public boolean isOldVersion() {
				return(false);
			}

			public boolean isNewVersion() {
				return(true);
			}
		}

		public static class ReferencePropertyValue extends ManyToOnePropertyValue<CmSbmMtrDtl> {
			public ReferencePropertyValue(PropertyHolder propertyHolder, String fieldName, String tableName, String columnName, String owner, boolean pkForeignKey, boolean optionalFK){
				super(propertyHolder, fieldName, tableName, columnName, owner, pkForeignKey, optionalFK);
			}

			/**
			 * Both overloads delegate to privateEqualTo, one comparing with another reference
			 * value and one with a concrete detail id.
			 */
			public Condition isEqualTo(ReferencePropertyValue property) {
				return( privateEqualTo(property) );
			}

	 		public Condition isEqualTo(CmSbmMtrDtl_Id id) {
				return( privateEqualTo(id) );
			}

			public String getReferencedTableName() { return "CM_SBM_MTR_DTL";}
		}
	}
}
