/*
 * Declares the read-side shape of the CmAmrUpDtl business entity, one getter for each field also
 * carried by CmAmrUpDtl_DTO, plus the DTO exchange and owning-list hooks. Every method except
 * thisEntity only throws UnsupportedOperationException, so any call on an instance whose subclass
 * does not override that method fails at run time. thisEntity narrows this to CmAmrUpDtl for code
 * inside the hierarchy. The two setDTO overloads and getDTO link the entity to CmAmrUpDtl_DTO,
 * whose field set matches these getters one for one.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.math.BigInteger;
import java.util.List;

/**
 * Abstract and parameterised with CmAmrUpDtl, so a concrete CmAmrUpDtl subclass is expected to
 * supply real bodies for the throwing methods below.
 */
public abstract class CmAmrUpDtl_Gen extends AbstractBusinessEntity<CmAmrUpDtl> {

	protected CmAmrUpDtl thisEntity() {
		// The unchecked cast succeeds only when the runtime object is a CmAmrUpDtl; a subclass
		// outside that type gets a ClassCastException on the first call.
		return (CmAmrUpDtl) this;
	}


	/***** IDENTIFICATION *****/

	public CmAmrUpDtl_Id getId() {
		// Overrides the base id accessor with the narrower CmAmrUpDtl_Id return type, matching the
		// cast in CmAmrUpDtl_DTO.getId, but has no stored id to return at this level.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/***** ACCOUNT ID *****/

	public String getAccountId() {
		// Counterpart of CmAmrUpDtl_DTO.getAccountId; at this level there is no field, so every
		// call throws.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/***** METER *****/

	public String getMeter() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/***** BADGE NUMBER *****/

	public String getBadgeNumber() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/***** MANUFACTURER *****/

	public String getManufacturer() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/***** SERIAL NUMBER *****/

	public String getSerialNumber() {
		// The matching DTO setter limits this value to 16 through modifyVarCharString; this getter
		// holds no value and only throws.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/***** READ DATE TIME *****/

	public DateTime getReadDateTime() {
		// The DTO's read date-time may be null, so an overriding version may also hand back null.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/***** METER READER REMARK *****/

	public String getMeterReaderRemark() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/***** METER READ SOURCE *****/

	public String getMeterReadSource() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/***** REGULAR READING KWH *****/

	public BigDecimal getRegReadKWH() {
		// Reading getters here return ICU BigDecimal, the same type the DTO stores, so values move
		// between the two without conversion.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/***** REGULAR READING KW *****/

	public BigDecimal getRegReadKw() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/***** REGULAR READING KVAH *****/

	public BigDecimal getRegReadKvah() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/***** REGULAR READING KVA *****/

	public BigDecimal getRegReadKva() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/***** KWH TOD-I *****/

	public BigDecimal getKwhTod1() {
		// Slot getters follow one pattern for kWh, kVAh and kVA, slots 1 to 7 here and slot 8
		// further down; each throws until overridden.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/***** KWH TOD-II *****/

	public BigDecimal getKwhTod2() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/***** KWH TOD-III *****/

	public BigDecimal getKwhTod3() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/***** KWH TOD-IV *****/

	public BigDecimal getKwhTod4() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/***** KWH TOD-V *****/

	public BigDecimal getKwhTod5() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/***** KWH TOD-VI *****/

	public BigDecimal getKwhTod6() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/***** KWH TOD-VII *****/

	public BigDecimal getKwhTod7() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/***** KVAH TOD-I *****/

	public BigDecimal getKvahTod1() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/***** KVAH TOD-II *****/

	public BigDecimal getKvahTod2() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/***** KVAH TOD-III *****/

	public BigDecimal getKvahTod3() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/***** KVAH TOD-IV *****/

	public BigDecimal getKvahTod4() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/***** KVAH TOD-V *****/

	public BigDecimal getKvahTod5() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/***** KVAH TOD-VI *****/

	public BigDecimal getKvahTod6() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/***** KVAH TOD-VII *****/

	public BigDecimal getKvahTod7() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/***** KVA TOD-I *****/

	public BigDecimal getKvaTod1() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/***** KVA TOD-II *****/

	public BigDecimal getKvaTod2() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/***** KVA TOD-III *****/

	public BigDecimal getKvaTod3() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/***** KVA TOD-IV *****/

	public BigDecimal getKvaTod4() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/***** KVA TOD-V *****/

	public BigDecimal getKvaTod5() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/***** KVA TOD-VI *****/

	public BigDecimal getKvaTod6() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/***** KVA TOD-VII *****/

	public BigDecimal getKvaTod7() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/***** OPER NAME *****/

	public String getOperName() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/***** UPLOAD STATUS *****/

	public String getUploadStatus() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/***** MANUAL OR AUTO FLAG *****/

	public String getAutoOrManual() {
		// Returns a plain String; nothing at this level restricts which values the flag may hold.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/***** SK *****/

	public BigInteger getMeterReadUploadStagingId() {
		// Returns java.math.BigInteger, matching the DTO field type rather than the ICU decimal
		// used for readings.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/***** REMARK *****/

	public String getRemark() {
		// The DTO limits remark to 254 through modifyVarCharString; this getter has no value of
		// its own to return.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/***** CREATION DATE TIME *****/

	public DateTime getCreationDateTime() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/***** KWH TOD-VIII *****/

	public BigDecimal getKwhTod8() {
		// Slot 8 getters sit after the creation date-time, mirroring the field order in
		// CmAmrUpDtl_DTO.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/***** KVAH TOD-VIII *****/

	public BigDecimal getKvahTod8() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/***** KVA TOD-VIII *****/

	public BigDecimal getKvaTod8() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/***** START TIME TOD1 *****/

	public String getStartTimeTod1() {
		// Slot times are text in the DTO, each limited to 20 by its setter, and these getters
		// return the same String type.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/***** END TIME TOD1 *****/

	public String getEndTimeTod1() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/***** START TIME TOD2 *****/

	public String getStartTimeTod2() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/***** END TIME TOD2 *****/

	public String getEndTimeTod2() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/***** START TIME TOD3 *****/

	public String getStartTimeTod3() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/***** END TIME TOD3 *****/

	public String getEndTimeTod3() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/***** START TIME TOD4 *****/

	public String getStartTimeTod4() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/***** END TIME TOD4 *****/

	public String getEndTimeTod4() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/***** START TIME TOD5 *****/

	public String getStartTimeTod5() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/***** END TIME TOD5 *****/

	public String getEndTimeTod5() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/***** START TIME TOD6 *****/

	public String getStartTimeTod6() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/***** END TIME TOD6 *****/

	public String getEndTimeTod6() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/***** START TIME TOD7 *****/

	public String getStartTimeTod7() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/***** END TIME TOD7 *****/

	public String getEndTimeTod7() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/***** START TIME TOD8 *****/

	public String getStartTimeTod8() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/***** END TIME TOD8 *****/

	public String getEndTimeTod8() {
		// Last field getter; like all of those before it, it throws until a subclass overrides it.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/**
	 * Overload taking the concrete DTO type; Java picks between this and the generic overload by
	 * the argument's compile-time type, so a CmAmrUpDtl_DTO variable reaches this one.
	 */
	public void setDTO (CmAmrUpDtl_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Covariant override of the base getDTO, narrowing its return to CmAmrUpDtl_DTO so callers
	 * need no cast.
	 */
	@Override
	public CmAmrUpDtl_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Generic overload chosen when the argument is typed only as DataTransferObject<CmAmrUpDtl>,
	 * even if the object is in fact a CmAmrUpDtl_DTO.
	 */
	public void setDTO (DataTransferObject<CmAmrUpDtl> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Returns the entity lists this record belongs to, each typed as SimpleEntityList<CmAmrUpDtl>;
	 * this level holds no such lists and always throws.
	 */
	public List <SimpleEntityList<CmAmrUpDtl>> getOwningLists() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

}
