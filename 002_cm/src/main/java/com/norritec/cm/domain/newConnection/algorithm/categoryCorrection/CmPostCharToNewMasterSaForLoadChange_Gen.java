/*
 * Turns eleven soft parameters, by position, into characteristic types for the load-change
 * algorithm. Each getter reads its parameter, builds a characteristic type id and fetches the
 * entity. It then hands both to validateSoftEntityExists under the parameter's name and index.
 * Positions 0 and 1 are read with no null check, while positions 2 to 10 return null when unset.
 * validateParameterTypes calls every getter once, so each configured id goes through that check
 * together.
 */
package com.norritec.cm.domain.newConnection.algorithm.categoryCorrection;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmPostCharToNewMasterSaForLoadChange_Gen extends
	AbstractAlgorithmComponent implements CmPostCharToNewMasterSaForLoadChange {
	public CmPostCharToNewMasterSaForLoadChange_Gen() {
	}
	
	
	/**
	 * Reads soft parameter 0; unlike the later getters it has no null check, so the id is built
	 * from whatever value getSoftParameter returns.
	 */
	public final CharacteristicType getLthtChar() {
	
		String idValue = this.getSoftParameter(0);
		CharacteristicType_Id id = new CharacteristicType_Id( idValue );
		CharacteristicType lthtChar = id.getEntity();
		this.validateSoftEntityExists( "lthtChar", 0, (EntityId) id, lthtChar );

		return lthtChar;
	}

	/**
	 * Reads soft parameter 1 the same way as position 0, with no early null return. The
	 * implementation uses this type to read the case value and to write the derived TCON value to
	 * the case and the account.
	 */
	public final CharacteristicType getTCon() {
	
		String idValue = this.getSoftParameter(1);
		CharacteristicType_Id id = new CharacteristicType_Id( idValue );
		CharacteristicType tCon = id.getEntity();
		this.validateSoftEntityExists( "tCon", 1, (EntityId) id, tCon );

		return tCon;
	}

	
	/**
	 * Returns null when parameter 2 is unset, so callers must check for null before use, as invoke
	 * does before reading the phase value.
	 */
	public final CharacteristicType getTypeOfPhase() {
		
		String idValue = this.getSoftParameter(2);
		if (idValue == null) {
			return null;
		}
		CharacteristicType_Id id = new CharacteristicType_Id( idValue );
		CharacteristicType TypeOfPhase = id.getEntity();
		this.validateSoftEntityExists( "TypeOfPhase", 2, (EntityId) id, TypeOfPhase );

		return TypeOfPhase;
	}

	
	/**
	 * Reads parameter 3; like the other getters, it builds a new id and fetches the entity again
	 * on every call, and nothing is cached.
	 */
	public final CharacteristicType getUsageType() {
		
		String idValue = this.getSoftParameter(3);
		if (idValue == null) {
			return null;
		}
		CharacteristicType_Id id = new CharacteristicType_Id( idValue );
		CharacteristicType usageType = id.getEntity();
		this.validateSoftEntityExists( "usageType", 3, (EntityId) id, usageType );

		return usageType;
	}

	
	/**
	 * Reads parameter 4; the implementation writes the value of this type to both the account and
	 * the premise.
	 */
	public final CharacteristicType getBillingOption() {
		
		String idValue = this.getSoftParameter(4);
		if (idValue == null) {
			return null;
		}
		CharacteristicType_Id id = new CharacteristicType_Id( idValue );
		CharacteristicType billingOption = id.getEntity();
		this.validateSoftEntityExists( "billingOption", 4, (EntityId) id, billingOption );

		return  billingOption;
	}

	
	/**
	 * Parameters 5 and 6, read by this getter and the next, hold the force-average characteristic
	 * types, and each getter returns null when its parameter is unset.
	 */
	public final CharacteristicType getForceAverageKW() {
		
		String idValue = this.getSoftParameter(5);
		if (idValue == null) {
			return null;
		}
		CharacteristicType_Id id = new CharacteristicType_Id( idValue );
		CharacteristicType forceAverageKW = id.getEntity();
		this.validateSoftEntityExists( "forceAverageKW", 5, (EntityId) id, forceAverageKW );

		return forceAverageKW;
	}

	
	public final CharacteristicType getForceAverageKV() {
		
		String idValue = this.getSoftParameter(6);
		if (idValue == null) {
			return null;
		}
		CharacteristicType_Id id = new CharacteristicType_Id( idValue );
		CharacteristicType forceAverageKV = id.getEntity();
		this.validateSoftEntityExists( "forceAverageKV", 6, (EntityId) id, forceAverageKV );

		return forceAverageKV;
	}

	
	/**
	 * Parameters 7 to 10 hold two extra account and two extra premise characteristic types; invoke
	 * copies each one only when its getter returns non-null.
	 */
	public final CharacteristicType getAcctChar1() {
		
		String idValue = this.getSoftParameter(7);
		if (idValue == null) {
			return null;
		}
		CharacteristicType_Id id = new CharacteristicType_Id( idValue );
		CharacteristicType acctChar1 = id.getEntity();
		this.validateSoftEntityExists( "acctChar1", 7, (EntityId) id, acctChar1 );

		return acctChar1;
	}

	
	public final CharacteristicType getAcctChar2() {
		
		String idValue = this.getSoftParameter(8);
		if (idValue == null) {
			return null;
		}
		CharacteristicType_Id id = new CharacteristicType_Id( idValue );
		CharacteristicType acctChar2 = id.getEntity();
		this.validateSoftEntityExists( "acctChar2", 8, (EntityId) id, acctChar2 );

		return acctChar2;
	}

	
	public final CharacteristicType getPremChar1() {
		
		String idValue = this.getSoftParameter(9);
		if (idValue == null) {
			return null;
		}
		CharacteristicType_Id id = new CharacteristicType_Id( idValue );
		CharacteristicType premChar1 = id.getEntity();
		this.validateSoftEntityExists( "premChar1", 9, (EntityId) id, premChar1 );

		return premChar1;
	}

	
	public final CharacteristicType getPremChar2() {
		
		String idValue = this.getSoftParameter(10);
		if (idValue == null) {
			return null;
		}
		CharacteristicType_Id id = new CharacteristicType_Id( idValue );
		CharacteristicType premChar2 = id.getEntity();
		this.validateSoftEntityExists( "premChar2", 10, (EntityId) id, premChar2 );

		return premChar2;
	}

	
	/**
	 * Calls every getter in order so that each configured parameter passes through
	 * validateSoftEntityExists; the returned values are discarded.
	 */
	protected final void validateParameterTypes()
	{
		this.getLthtChar();
		this.getTCon();
		this.getTypeOfPhase();
		this.getUsageType();
		this.getBillingOption();
		this.getForceAverageKW();
		this.getForceAverageKV();
		this.getAcctChar1();
		this.getAcctChar2();
		this.getPremChar1();
		this.getPremChar2();
	}



}
